package com.sybase.mobilink;

/**
 * Class Gateway is the base of the gateways a notifier sends its messages through
 * (UDP, SMTP, synchronization and device tracker gateways).
 */
public abstract class Gateway extends PropertyBasedObject {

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
		return null;
	}

	public void setConfirmTimeout( String timeout )
	{
	}

	/** Only gateways that can confirm delivery keep the setting. */
	public boolean getConfirmDelivery()
	{
		return false;
	}

	public void setConfirmDelivery( boolean confirm )
	{
	}

	public boolean getListenersAre900()
	{
		return false;
	}

	public void setListenersAre900( boolean listeners900 )
	{
	}
}
