package com.sybase.mobilink;

/**
 * Class GlobalNotificationSettings holds the notification properties that apply to every
 * notifier: component "SIS", property set "global" of ml_property.
 */
public class GlobalNotificationSettings extends PropertyBasedObject {

	/**
	 * Reads the global settings of the database; with none stored the set is empty.
	 */
	public static GlobalNotificationSettings createGlobalNotificationSettings( Database database ) throws MLException
	{
		GlobalNotificationSettings settings = new GlobalNotificationSettings( database );
		settings.load();
		return settings;
	}

	public GlobalNotificationSettings( Database database )
	{
		super( database );
		setName( "" );
	}

	@Override
	public PropertyBasedObject newObjectInstance()
	{
		return new GlobalNotificationSettings( _database );
	}

	@Override
	public String getComponentName()
	{
		return "SIS";
	}

	@Override
	public String getPropertySetNamePrefix()
	{
		return "global";
	}

	@Override
	public String getPropertySetNameSuffix()
	{
		return "";
	}
}
