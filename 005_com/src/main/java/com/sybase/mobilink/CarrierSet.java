package com.sybase.mobilink;

/**
 * Class CarrierSet reads the carriers of a consolidated database from ml_property.
 */
public class CarrierSet extends PropertyBasedObjectSet {

	public CarrierSet( Database database )
	{
		super( database );
	}

	@Override
	public PropertyBasedObject newObjectInstance()
	{
		return new Carrier( this );
	}

	@Override
	public String getComponentName()
	{
		return "SIS";
	}

	@Override
	public String getPropertySetNamePrefix()
	{
		return "CARRIER(";
	}

	@Override
	public String getPropertySetNameSuffix()
	{
		return ")";
	}
}
