package com.sybase.mobilink;

/**
 * Class UDPGatewaySet reads the UDP gateways of a consolidated database from ml_property.
 */
public class UDPGatewaySet extends GatewaySet {

	public UDPGatewaySet( Database database )
	{
		super( database );
	}

	@Override
	public PropertyBasedObject newObjectInstance()
	{
		return new UDPGateway( this );
	}

	@Override
	public String getComponentName()
	{
		return "SIS";
	}

	@Override
	public String getPropertySetNamePrefix()
	{
		return "UDP(";
	}

	@Override
	public String getPropertySetNameSuffix()
	{
		return ")";
	}
}
