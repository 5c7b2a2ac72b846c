package com.sybase.mobilink;

/**
 * Class SyncGatewaySet reads the synchronization gateways of a consolidated database from ml_property.
 */
public class SyncGatewaySet extends GatewaySet {

	public SyncGatewaySet( Database database )
	{
		super( database );
	}

	@Override
	public PropertyBasedObject newObjectInstance()
	{
		return new SyncGateway( this );
	}

	@Override
	public String getComponentName()
	{
		return "SIS";
	}

	@Override
	public String getPropertySetNamePrefix()
	{
		return "SYNC(";
	}

	@Override
	public String getPropertySetNameSuffix()
	{
		return ")";
	}
}
