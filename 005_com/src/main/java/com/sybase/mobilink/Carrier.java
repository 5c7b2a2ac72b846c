/*
 * Keeps a carrier's network provider id, SMS email domain and SMS email user prefix as named
 * string properties, read and written through the inherited getStringProperty and setProperty. The
 * overrides hand the base class the component "SIS" and the prefix and suffix that wrap the
 * carrier name. CarrierSet builds each carrier it reads through the package-private constructor.
 */
package com.sybase.mobilink;

/**
 * Class Carrier is a set of carrier properties kept in ml_property under component
 * "SIS" and property set "CARRIER(name)".
 */
public class Carrier extends PropertyBasedObject {

	/**
	 * Property names under which the three carrier values are stored; each getter and its setter
	 * share one name, so a rename changes both.
	 */
	private static final String P_NETWORK_PROVIDER_ID = "network_provider_id";
	private static final String P_SMS_EMAIL_DOMAIN = "sms_email_domain";
	private static final String P_SMS_EMAIL_USER_PREFIX = "sms_email_user_prefix";

	public Carrier()
	{
		this( null, false );
	}

	public Carrier( Database database )
	{
		this( database, false );
	}

	public Carrier( Database database, boolean initialize )
	{
		super( database, initialize );
	}

	// Used by CarrierSet.
	Carrier( CarrierSet objects )
	{
		super( objects );
	}

	public String getNetworkProviderId()
	{
		return getStringProperty( P_NETWORK_PROVIDER_ID, null );
	}

	public void setNetworkProviderId( String id )
	{
		setProperty( P_NETWORK_PROVIDER_ID, id );
	}

	public String getSMSEmailDomain()
	{
		return getStringProperty( P_SMS_EMAIL_DOMAIN, null );
	}

	public void setSMSEmailDomain( String domain )
	{
		setProperty( P_SMS_EMAIL_DOMAIN, domain );
	}

	public String getSMSEmailUserPrefix()
	{
		return getStringProperty( P_SMS_EMAIL_USER_PREFIX, null );
	}

	public void setSMSEmailUserPrefix( String prefix )
	{
		setProperty( P_SMS_EMAIL_USER_PREFIX, prefix );
	}

	@Override
	public PropertyBasedObject newObjectInstance()
	{
		// Makes a fresh carrier on the same database through the one-argument constructor, so
		// initialize is false.
		return new Carrier( _database );
	}

	@Override
	public String getComponentName()
	{
		return "SIS";
	}

	@Override
	public String getPropertySetNamePrefix()
	{
		// With the suffix below, a carrier named X maps to the property set "CARRIER(X)";
		// CarrierSet returns the same strings, so the two classes must change together.
		return "CARRIER(";
	}

	@Override
	public String getPropertySetNameSuffix()
	{
		return ")";
	}
}
