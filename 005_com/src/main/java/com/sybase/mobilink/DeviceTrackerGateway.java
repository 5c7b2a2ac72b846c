/*
 * Holds one device tracker gateway's settings in the property map inherited through Gateway, with
 * typed getters and setters over four keys. Three of the keys hold the names of other gateways
 * (SMTP, UDP and sync), and setDefaults fills them with default names. The name Default-SMTP is
 * also the name SMTPGateway.isDefaultGateway accepts. getConfirmDelivery is overridden so that an
 * unset key reads as true. The component SIS and the DEVICE_TRACKER( prefix and ) suffix returned
 * at the end place these settings in ml_property.
 */
package com.sybase.mobilink;

/**
 * Class DeviceTrackerGateway is a set of device tracker gateway properties kept in ml_property under component
 * "SIS" and property set "DEVICE_TRACKER(name)".
 */
public class DeviceTrackerGateway extends Gateway {

	private static final String P_CONFIRM_DELIVERY = "confirm_delivery";
	private static final String P_SMTP_GATEWAY = "smtp_gateway";
	private static final String P_UDP_GATEWAY = "udp_gateway";
	private static final String P_SYNC_GATEWAY = "sync_gateway";

	/**
	 * Delivery confirmation defaults to on here, while Gateway's own getter falls back to false;
	 * the getConfirmDelivery override below applies this value instead.
	 */
	public static final boolean D_CONFIRM_DELIVERY = true;
	public static final String D_SMTP_GATEWAY = "Default-SMTP";
	public static final String D_UDP_GATEWAY = "Default-UDP";
	public static final String D_SYNC_GATEWAY = "Default-SYNC";

	public DeviceTrackerGateway()
	{
		this( null, false );
	}

	public DeviceTrackerGateway( Database database )
	{
		this( database, false );
	}

	public DeviceTrackerGateway( Database database, boolean initialize )
	{
		super( database, initialize );
	}

	// Used by DeviceTrackerGatewaySet.
	DeviceTrackerGateway( DeviceTrackerGatewaySet objects )
	{
		super( objects );
	}

	@Override
	void setDefaults()
	{
		super.setDefaults();
		// Booleans are stored as the inherited yes/no text constants, so after setDefaults
		// getConfirmDelivery reads back true.
		getProperties().put( P_CONFIRM_DELIVERY, D_CONFIRM_DELIVERY ? STR_YES : STR_NO );
		getProperties().put( P_SMTP_GATEWAY, D_SMTP_GATEWAY );
		getProperties().put( P_UDP_GATEWAY, D_UDP_GATEWAY );
		getProperties().put( P_SYNC_GATEWAY, D_SYNC_GATEWAY );
	}

	@Override
	public boolean getConfirmDelivery()
	{
		return getBooleanProperty( P_CONFIRM_DELIVERY, D_CONFIRM_DELIVERY );
	}

	@Override
	public void setConfirmDelivery( boolean confirm )
	{
		setProperty( P_CONFIRM_DELIVERY, confirm );
	}

	public boolean hasSMTPGateway()
	{
		// False only when smtp_gateway has no value; getSMTPGateway falls back to null, not
		// D_SMTP_GATEWAY, so an object whose map lacks the key reports no SMTP gateway. The UDP
		// and sync checks below work the same way.
		return getSMTPGateway() != null;
	}

	public String getSMTPGateway()
	{
		return getStringProperty( P_SMTP_GATEWAY, null );
	}

	public void setSMTPGateway( String name )
	{
		setProperty( P_SMTP_GATEWAY, name );
	}

	public boolean hasUDPGateway()
	{
		return getUDPGateway() != null;
	}

	public String getUDPGateway()
	{
		return getStringProperty( P_UDP_GATEWAY, null );
	}

	public void setUDPGateway( String name )
	{
		setProperty( P_UDP_GATEWAY, name );
	}

	public boolean hasSyncGateway()
	{
		return getSyncGateway() != null;
	}

	public String getSyncGateway()
	{
		return getStringProperty( P_SYNC_GATEWAY, null );
	}

	public void setSyncGateway( String name )
	{
		setProperty( P_SYNC_GATEWAY, name );
	}

	@Override
	public boolean isDefaultGateway()
	{
		String name = getName();
		// Exact, case-sensitive match; a null name gives false.
		return name != null && name.equals( "Default-DeviceTracker" );
	}

	@Override
	public PropertyBasedObject newObjectInstance()
	{
		// The new instance shares this object's database and uses the public constructor with
		// initialize false, not the package-private constructor that takes a set.
		return new DeviceTrackerGateway( _database );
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
