/*
 * Holds one notifier's settings as typed getters and setters over five keys in the inherited
 * property map. Each getter falls back to the matching D_ constant when the key has no value, and
 * the connection string falls back to null. NotifierSet builds instances through the
 * package-private constructor, while newObjectInstance and NotificationUtils use the public ones.
 * The component SIS with the NOTIFIER( prefix and ) suffix places the settings in ml_property.
 */
package com.sybase.mobilink;

/**
 * Class Notifier is a set of notifier properties kept in ml_property under component
 * "SIS" and property set "NOTIFIER(name)".
 */
public class Notifier extends PropertyBasedObject {

	private static final String P_CONNECT_STRING = "connect_string";
	private static final String P_ISOLATION = "isolation";
	private static final String P_POLL_EVERY = "poll_every";
	private static final String P_GUI = "gui";
	private static final String P_ENABLE_SHARED_DB_CONN = "enable_shared_db_conn";

	/**
	 * These defaults are only fallbacks when reading; unlike the gateway classes, this class does
	 * not override setDefaults to write them into the map.
	 */
	public static final int D_ISOLATION = 1;
	/**
	 * Uses the interval form that IntervalHelper reads, here 30 seconds.
	 */
	public static final String D_POLL_EVERY = "30S";
	public static final boolean D_GUI = true;
	public static final boolean D_ENABLE_SHARED_DB_CONN = false;

	public Notifier()
	{
		this( null, false );
	}

	public Notifier( Database database )
	{
		this( database, false );
	}

	public Notifier( Database database, boolean initialize )
	{
		super( database, initialize );
	}

	// Used by NotifierSet.
	Notifier( NotifierSet objects )
	{
		super( objects );
	}

	public String getConnectionString()
	{
		// No default, so a notifier with no stored connection string returns null.
		return getStringProperty( P_CONNECT_STRING, null );
	}

	public void setConnectionString( String connectionString )
	{
		setProperty( P_CONNECT_STRING, connectionString );
	}

	public int getIsolationLevel()
	{
		return getIntProperty( P_ISOLATION, D_ISOLATION );
	}

	public void setIsolationLevel( int level )
	{
		setProperty( P_ISOLATION, level );
	}

	public String getPollingInterval()
	{
		return getStringProperty( P_POLL_EVERY, D_POLL_EVERY );
	}

	/**
	 * The text is stored as given; it is not checked against the interval syntax here.
	 */
	public void setPollingInterval( String interval )
	{
		setProperty( P_POLL_EVERY, interval );
	}

	public boolean isGUIEnabled()
	{
		return getBooleanProperty( P_GUI, D_GUI );
	}

	public void setGUIEnabled( boolean enabled )
	{
		setProperty( P_GUI, enabled );
	}

	public boolean hasSharedDatabaseConnection()
	{
		return getBooleanProperty( P_ENABLE_SHARED_DB_CONN, D_ENABLE_SHARED_DB_CONN );
	}

	public void setSharedDatabaseConnection( boolean shared )
	{
		setProperty( P_ENABLE_SHARED_DB_CONN, shared );
	}

	@Override
	public PropertyBasedObject newObjectInstance()
	{
		return new Notifier( _database );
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
