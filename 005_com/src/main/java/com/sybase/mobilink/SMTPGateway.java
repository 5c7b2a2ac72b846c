/*
 * Holds one SMTP gateway's settings as typed getters and setters over the server, sender, user and
 * password keys, alongside the confirmation and listener keys that Gateway already handles.
 * setDefaults writes the server and sender, and their getters fall back to the same constants.
 * User and password have no default. The gateway named Default-SMTP is the one
 * DeviceTrackerGateway names by default in its smtp_gateway key.
 */
package com.sybase.mobilink;

/**
 * Class SMTPGateway is a set of SMTP gateway properties kept in ml_property under component
 * "SIS" and property set "SMTP(name)".
 */
public class SMTPGateway extends Gateway {

	private static final String P_SERVER = "server";
	private static final String P_SENDER = "sender";
	private static final String P_USER = "user";
	private static final String P_PASSWORD = "password";

	public static final String D_SERVER = "mail";
	public static final String D_SENDER = "anonymous";

	public SMTPGateway()
	{
		this( null, false );
	}

	public SMTPGateway( Database database )
	{
		this( database, false );
	}

	public SMTPGateway( Database database, boolean initialize )
	{
		super( database, initialize );
	}

	// Used by SMTPGatewaySet.
	SMTPGateway( SMTPGatewaySet objects )
	{
		super( objects );
	}

	@Override
	void setDefaults()
	{
		super.setDefaults();
		getProperties().put( P_SERVER, D_SERVER );
		getProperties().put( P_SENDER, D_SENDER );
	}

	public String getServer()
	{
		return getStringProperty( P_SERVER, D_SERVER );
	}

	public void setServer( String server )
	{
		setProperty( P_SERVER, server );
	}

	public String getSender()
	{
		return getStringProperty( P_SENDER, D_SENDER );
	}

	public void setSender( String sender )
	{
		setProperty( P_SENDER, sender );
	}

	public String getUser()
	{
		// Null when no user is stored, which isAuthenticationRequired reads as no authentication
		// needed.
		return getStringProperty( P_USER, null );
	}

	public void setUser( String user )
	{
		setProperty( P_USER, user );
	}

	public String getPassword()
	{
		return getStringProperty( P_PASSWORD, null );
	}

	public void setPassword( String password )
	{
		setProperty( P_PASSWORD, password );
	}

	/** A user name set means the mail server asks for authentication. */
	public boolean isAuthenticationRequired()
	{
		return getUser() != null;
	}

	@Override
	public boolean isDefaultGateway()
	{
		String name = getName();
		// Exact, case-sensitive match; a null name gives false.
		return name != null && name.equals( "Default-SMTP" );
	}

	@Override
	public PropertyBasedObject newObjectInstance()
	{
		// The new instance shares this object's database and is built with initialize false.
		return new SMTPGateway( _database );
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
