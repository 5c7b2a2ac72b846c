package com.sybase.mobilink;

/**
 * Class NotifierSet reads the notifiers of a consolidated database from ml_property.
 */
public class NotifierSet extends PropertyBasedObjectSet {

	public NotifierSet( Database database )
	{
		super( database );
	}

	@Override
	public PropertyBasedObject newObjectInstance()
	{
		return new Notifier( this );
	}

	@Override
	public String getComponentName()
	{
		return "SIS";
	}

	@Override
	public String getPropertySetNamePrefix()
	{
		return "NOTIFIER(";
	}

	@Override
	public String getPropertySetNameSuffix()
	{
		return ")";
	}
}
