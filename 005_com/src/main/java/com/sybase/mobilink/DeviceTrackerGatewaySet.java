package com.sybase.mobilink;

/**
 * Class DeviceTrackerGatewaySet reads the device tracker gateways of a consolidated database from ml_property.
 */
public class DeviceTrackerGatewaySet extends GatewaySet {

	public DeviceTrackerGatewaySet( Database database )
	{
		super( database );
	}

	@Override
	public PropertyBasedObject newObjectInstance()
	{
		return new DeviceTrackerGateway( this );
	}

	@Override
	public String getComponentName()
	{
		return "SIS";
	}

	@Override
	public String getPropertySetNamePrefix()
	{
		return "DEVICE_TRACKER(";
	}

	@Override
	public String getPropertySetNameSuffix()
	{
		return ")";
	}
}
