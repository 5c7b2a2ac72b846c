/*
 * Holds one column's name, fixed at construction, with two independently settable flags recording
 * whether a permission is held on that column and whether it is grantable.
 */
package com.sybase.asa;

public class
ColumnPermission
{
    private String		_name;
    private boolean		_hasPerm;
    private boolean		_isGrantable;

    public
    ColumnPermission (
	String name,
	boolean hasPerm,
	boolean isGrantable
	)
    {
	_name = name;
	_hasPerm = hasPerm;
	_isGrantable = isGrantable;
    }

    public String
    getColumnName ()
    {
	return (_name);
    }

    public boolean
    hasPermission ()
    {
	return (_hasPerm);
    }

    public void
    setPermission (
	boolean hasPerm
	)
    {
	_hasPerm = hasPerm;
    }

    public boolean
    isGrantable ()
    {
	return (_isGrantable);
    }

    /**
     * Changes only the grantable flag and never checks or alters the permission flag.
     */
    public void
    setGrantable (
	boolean isGrantable
	)
    {
	_isGrantable = isGrantable;
    }
}
