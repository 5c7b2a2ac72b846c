/*
 * Adds two boolean settings, confirm_delivery and confirm_action, to the gateway properties that
 * the base class keeps. The D_ constants are the defaults handed to each read, and setDefaults
 * also stores the delivery default.
 */
package com.sybase.mobilink;

/**
 * Class SyncGateway is a set of synchronization gateway properties kept in ml_property under component
 * "SIS" and property set "SYNC(name)".
 */
public class SyncGateway extends Gateway {

	private static final String P_CONFIRM_DELIVERY = "confirm_delivery";
	private static final String P_CONFIRM_ACTION = "confirm_action";

	public static final boolean D_CONFIRM_DELIVERY = true;
	public static final boolean D_CONFIRM_ACTION = false;

	public SyncGateway()
	{
		// A gateway with no database and with initialize false.
		this( null, false );
	}

	public SyncGateway( Database database )
	{
		this( database, false );
	}

	public SyncGateway( Database database, boolean initialize )
	{
		super( database, initialize );
	}

	// Used by SyncGatewaySet.
	SyncGateway( SyncGatewaySet objects )
	{
		super( objects );
	}

	@Override
	void setDefaults()
	{
		super.setDefaults();
		// Only confirm_delivery is seeded, stored as the yes or no string; confirm_action gets no
		// entry and rests on the default passed when it is read.
		getProperties().put( P_CONFIRM_DELIVERY, D_CONFIRM_DELIVERY ? STR_YES : STR_NO );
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

	public boolean getConfirmAction()
	{
		return getBooleanProperty( P_CONFIRM_ACTION, D_CONFIRM_ACTION );
	}

	public void setConfirmAction( boolean action )
	{
		setProperty( P_CONFIRM_ACTION, action );
	}

	@Override
	public boolean isDefaultGateway()
	{
		String name = getName();
		// Only the exact name Default-SYNC counts; a null name never does.
		return name != null && name.equals( "Default-SYNC" );
	}

	@Override
	public PropertyBasedObject newObjectInstance()
	{
		// The new instance gets this gateway's database but none of its properties.
		return new SyncGateway( _database );
	}

	@Override
	public String getComponentName()
	{
		return "SIS";
	}

	@Override
	public String getPropertySetNamePrefix()
	{
		return "SYNC(";
	}

	@Override
	public String getPropertySetNameSuffix()
	{
		return ")";
	}
}
