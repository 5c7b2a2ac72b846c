package com.sybase.mobilink;

/**
 * Class Gateway is the base of the gateways a notifier sends its messages through
 * (UDP, SMTP, synchronization and device tracker gateways).
 */
public abstract class Gateway extends PropertyBasedObject {

	// Properties the delivery page reads and writes through this common type.
	private static final String P_CONFIRM_TIMEOUT = "confirm_timeout";
	private static final String P_CONFIRM_DELIVERY = "confirm_delivery";
	private static final String P_LISTENERS_ARE_900 = "listeners_are_900";

	public Gateway( Database database, boolean initialize )
	{
		super( database, initialize );
	}

	Gateway( PropertyBasedObjectSet objects )
	{
		super( objects );
	}

	/** Returns true if this is the gateway of its kind the server creates by default. */
	public abstract boolean isDefaultGateway();

	/** Only gateways with a confirm_timeout property return true. */
	public boolean hasConfirmTimeout()
	{
		return false;
	}

	public String geConfirmTimeout()
	{
		return getStringProperty( P_CONFIRM_TIMEOUT, null );
	}

	public void setConfirmTimeout( String timeout )
	{
		setProperty( P_CONFIRM_TIMEOUT, timeout );
	}

	public boolean getConfirmDelivery()
	{
		return getBooleanProperty( P_CONFIRM_DELIVERY, false );
	}

	public void setConfirmDelivery( boolean confirm )
	{
		setProperty( P_CONFIRM_DELIVERY, confirm );
	}

	public boolean getListenersAre900()
	{
		return getBooleanProperty( P_LISTENERS_ARE_900, false );
	}

	public void setListenersAre900( boolean listeners900 )
	{
		setProperty( P_LISTENERS_ARE_900, listeners900 );
	}
}
