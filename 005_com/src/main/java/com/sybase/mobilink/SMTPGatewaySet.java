package com.sybase.mobilink;

/**
 * Class SMTPGatewaySet reads the SMTP gateways of a consolidated database from ml_property.
 */
public class SMTPGatewaySet extends GatewaySet {

	public SMTPGatewaySet( Database database )
	{
		super( database );
	}

	@Override
	public PropertyBasedObject newObjectInstance()
	{
		return new SMTPGateway( this );
	}

	@Override
	public String getComponentName()
	{
		return "SIS";
	}

	@Override
	public String getPropertySetNamePrefix()
	{
		return "SMTP(";
	}

	@Override
	public String getPropertySetNameSuffix()
	{
		return ")";
	}
}
