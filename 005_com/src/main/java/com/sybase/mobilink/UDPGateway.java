package com.sybase.mobilink;

/**
 * Represents a Mobile Link UDP gateway, which identifies the UDP address and the ports to
 * associate with a user.
 */
public class UDPGateway extends Gateway {
	
	// UDP gateway properties.
	private static final String P_CONFIRM_TIMEOUT = "confirm_timeout";
	/**
	 * These keys are used both by the accessors and by DEFAULTS. Renaming one means changing both.
	 */
	private static final String P_LISTENERS_ARE_900 = "listeners_are_900";
	private static final String P_SENDER = "sender";
	private static final String P_SENDER_PORT = "sender_port";
	private static final String P_LISTENER_PORT = "listener_port";
	
	// Default property values.
	public static final String D_CONFIRM_TIMEOUT = "60S";
	public static final boolean D_LISTENERS_ARE_900 = false;
	public static final String D_SENDER = "localhost";
	/**
	 * -1 means no sender port. setSenderPort clears the property for any port of 0 or less, so
	 * reads fall back to this value.
	 */
	public static final int D_SENDER_PORT = -1;
	public static final int D_LISTENER_PORT = 5001;	
	
	/**
	 * Values are stored as text: booleans as "yes" or "no", and ints in decimal, for example "-1"
	 * and "5001".
	 */
	private static final String[][] DEFAULTS = {
		{ P_CONFIRM_TIMEOUT, D_CONFIRM_TIMEOUT },
		{ P_LISTENERS_ARE_900, D_LISTENERS_ARE_900 ? "yes" : "no" },
		{ P_SENDER, D_SENDER },
		{ P_SENDER_PORT, String.valueOf(D_SENDER_PORT) },
		{ P_LISTENER_PORT, String.valueOf(D_LISTENER_PORT) },
	};

	// ******************************************************************************
	// *                                 Constructors                                *
	// ******************************************************************************

	/**
	 * Creates an internal representation of a Mobile Link UDP gateway. This call is not
	 * connected to any database, and can therefore only be used for local processing.
	 * For example, this object is a good place holder for properties that are subsequently
	 * used for SQL statement generation.
	 */
	public UDPGateway()
	{
		// There is no database and no initialization, so the object serves only for local property
		// handling.
		this( null, false );
	}

	/**
	 * Creates an in-memory representation of a Mobile Link UDP gateway.
	 * 
	 * @param database	Database where gateway populates properties from (if 'initialize' set to true),
	 * and where gateway <i>conceptually</i> belongs to.
	 */
	public UDPGateway( Database database )
	{
		this( database, false );
	}

	/**
	 * Creates an in-memory representation of a Mobile Link UDP gateway.
	 * 
	 * @param database	Database where gateway populates properties from (if 'initialize' set to true),
	 * and where gateway <i>conceptually</i> belongs to.
	 * @param initialize 	If true, gateway properties are populated from the database,
	 * otherwise gateway properties are set to empty values.
	 */
	public UDPGateway( Database database, boolean initialize )
	{
		super( database, initialize );
	}
	
	// Used by UDPGatewaySet.
	UDPGateway( UDPGatewaySet udpgateways )
	{
		// Package-private, used by UDPGatewaySet.
		super( udpgateways );
	}

	// ******************************************************************************
	// *                                  Properties                                 *
	// ******************************************************************************
	
	// Populate gateway properties with default values.
	@Override
	void setDefaults()
	{
		// The base defaults go in first, so the UDP entries below replace any base entry with the
		// same key.
		super.setDefaults();

		for ( int iPos=0; iPos < DEFAULTS.length; iPos++ ) {
			String[] saProperty = DEFAULTS[iPos];
			getProperties().put( saProperty[0], saProperty[1] );
		}
	}

	/** Returns the local UDP socket used to send UDP packets. */
	public String getSender()
	{
		return getStringProperty( P_SENDER, D_SENDER );
	}

	/** Modifies the local UDP socket used to send UDP packets. */
	public void setSender( String udpAddress )
    {
		setProperty( P_SENDER, udpAddress );
	}

	/** Returns the port on which the local UDP socket will be bound. */
	public int getSenderPort()
	{
		return getIntProperty( P_SENDER_PORT, D_SENDER_PORT );
	}
	
	/** Modifies the port on which the local UDP socket will be bound. */
	public void setSenderPort( int port )
    {
		// A port of 0 or less removes the property rather than storing it. No upper bound is
		// checked here.
		if ( port <= 0 )
			setProperty( P_SENDER_PORT, (String)null );
		else
			setProperty( P_SENDER_PORT, port );
	}

	/** Returns the UDP port to monitor for incoming UDP messages. */
	public int getListenerPort()
	{
		// The fallback is -1, not D_LISTENER_PORT, so an unset listener port reads as -1 unless
		// setDefaults has run.
		return getIntProperty( P_LISTENER_PORT, -1 );
	}
	
	/** Modifies the UDP port to monitor for incoming UDP messages. */
	public void setListenerPort( int port )
    {
		// Ports outside 1 to 65535 are stored as 5001 instead of being cleared. For example, 70000
		// becomes 5001.
		if ( port <= 0 || port > 65535 )
			setProperty( P_LISTENER_PORT, D_LISTENER_PORT );
		else
			setProperty( P_LISTENER_PORT, port );
	}

	/** Returns true if the gateway is the default UDP gateway, otherwise false. */
	@Override
	public boolean isDefaultGateway()
	{
		String name = getName();
		// This is an exact, case-sensitive match. A null name gives false.
		return name != null && name.equals( "Default-UDP" );
	}

	/**
	 * Returns true if the UDP gateway has a confirm_timeout property, otherwise
	 * returns false.
	 */
	@Override
	public boolean hasConfirmTimeout()
	{
		// UDP gateways always carry a confirm_timeout property.
		return true;
	}

	/**
	 * Returns the UDP gateway confirm_timeout property.
	 */
	@Override
	public String geConfirmTimeout()
	{
		return getStringProperty( P_CONFIRM_TIMEOUT, D_CONFIRM_TIMEOUT );
	}

	/**
	 * Modifies the UDP gateway confirm_timeout property.
	 */
	@Override
	public void setConfirmTimeout( String timeout )
	{
		setProperty( P_CONFIRM_TIMEOUT, timeout );
	}

	/**
	 * Returns the UDP gateway listeners_are_900 property.
	 */
	@Override
	public boolean getListenersAre900()
	{
		return getBooleanProperty( P_LISTENERS_ARE_900, D_LISTENERS_ARE_900 );
	}

	/**
	 * Modifies the UDP gateway listeners_are_900 property.
	 */
	@Override
	public void setListenersAre900( boolean listeners900 )
	{
		setProperty( P_LISTENERS_ARE_900, listeners900 );
	}

	// ******************************************************************************
	// *                               Public Methods                                *
	// ******************************************************************************

	/** Returns a new instance of this object. */
	@Override
	public PropertyBasedObject newObjectInstance()
	{
		// The new instance shares the database but gets none of this gateway's properties.
		return new UDPGateway( _database );
	}
	
	// Provides SQL for identifying the gateway.
	@Override
	public String getPropertySetNamePrefix()
	{
		// This pairs with getPropertySetNameSuffix. Changing one without the other leaves the
		// parenthesis unbalanced.
		return "UDP(";
	}
	
	@Override
	public String getComponentName()
	{
		// The component name is returned as is, for every UDP gateway.
		return "SIS";
	}
	
	@Override
	public String getPropertySetNameSuffix()
	{
		return ")";
	}

}
