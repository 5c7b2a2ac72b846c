/*
 * Keeps an editable copy of one column's permission flags alongside the ColumnPermission it came
 * from, if any. grant, grantWithGrant and revoke change only the copy. changed compares the copy
 * with the backing object, and resetChanged writes it back or, for a name-only entry, creates the
 * backing object.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ColumnPermission;

class ColumnPermissionBO {
    private ColumnPermission _permissionObj = null;

    private boolean _hasPerm;
    private boolean _isGrantable;
    private String _name = "";
    private boolean _isRevoked = false;

    ColumnPermissionBO(ColumnPermission p, int plimit) {
	_permissionObj = p;
	_hasPerm = p.hasPermission();
	_isGrantable = p.isGrantable();
	_name = p.getColumnName();
    }

    /**
     * A name-only entry has no backing object, so changed reports false for it until resetChanged
     * creates one.
     */
    ColumnPermissionBO(String name) {
	_permissionObj = null;
	_hasPerm = false;
	_isGrantable = false;
	_name = name;
    }

    ColumnPermission getPermission() {
	return _permissionObj;
    }

    String getColumnName() {
	return _name;
    }

    boolean isGranted() {
	return _hasPerm;
    }

    boolean isWithGrant() {
	return _isGrantable;
    }

    void grant() {
	_hasPerm = true;
	_isGrantable = false;
    }

    void grantWithGrant() {
	_hasPerm = true;
	_isGrantable = true;
    }

    void revoke() {
	_hasPerm = false;
	_isGrantable = false;
    }

    String getDisplayName() {
	String str = "";

	// An ungranted column gives ""; a grantable column named c1 gives "c1*".
	if (!isGranted()) {
	    return str;
	};
	str = _name;

	if (isWithGrant()) {
	    // The '*' character is add to the tail of "with grant
	    // option" permission.
	    str = str.concat("*");
	}
	return str;
    }

    boolean changed() {
	if (_permissionObj == null) {
	    return false;
	}

	if (_hasPerm != _permissionObj.hasPermission() ||
	    _isGrantable != _permissionObj.isGrantable()) {
	    return true;
	}
	return false;
    }

    void resetChanged() {
	if (_permissionObj != null) {
	    _permissionObj.setPermission(_hasPerm);
	    _permissionObj.setGrantable(_isGrantable);
	}
	else {
	    _permissionObj = new ColumnPermission(_name, _hasPerm, _isGrantable);
	}
    }
}
