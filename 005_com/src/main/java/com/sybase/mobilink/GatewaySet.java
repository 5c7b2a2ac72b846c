package com.sybase.mobilink;

/**
 * Class GatewaySet is the base of the sets of gateways of one kind.
 */
public abstract class GatewaySet extends PropertyBasedObjectSet {

	public GatewaySet( Database database )
	{
		super( database );
	}
}
