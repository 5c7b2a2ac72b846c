/*
 * Holds one grantee's privileges on one table, view or procedure as int bit masks, lets the UI
 * change them, and writes the changes back through Table, View or Procedure grant and revoke
 * calls. _permissions and _grantable are the working values, and _permissionObj holds the last
 * saved state, or null for a permission not yet saved. Each save method compares the two, skips
 * the work if nothing changed, revokes the existing grant, grants the working bits again and
 * copies the result back into _permissionObj. Tables also keep three per-column lists selected by
 * the masks 16, 1 and 8. A privilege that has any granted column entries is left out of the
 * table-wide grant and saved per column instead.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Column;
import com.sybase.asa.ColumnPermission;
import com.sybase.asa.Database;
import com.sybase.asa.Permission;
import com.sybase.asa.Procedure;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.asa.TablePermission;
import com.sybase.asa.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

/** This class represents a single Permission. It can be used to add
 * or edit new or existing Permission objects.
 *
 */
class PermissionBO {

    /**
     * Working privilege bits. grant, grantWithGrant, revoke and setRevoked change them, and the
     * save methods compare them with _permissionObj.
     */
    private int _permissions;
    /**
     * Bits held with grant option. revoke and setRevoked clear them together with the matching
     * privilege bits.
     */
    private int _grantable;
    /**
     * Fixed at construction. isGranted and isWithGrant report only bits inside it, and setRevoked
     * clears only these bits from _permissions.
     */
    private int _permMask;
    /**
     * The last saved state; it is null until the first save of a permission built from names.
     */
    private Permission _permissionObj = null;

    private String _name = "";            // name of Table, View or Procedure
    private String _owner = "";
    private String _grantee = "";
    private boolean _isRevoked = false;
    /**
     * Bit set of REFERENCED_COLS, SELECT_COLS and UPDATE_COLS recording which column lists have
     * already been loaded.
     */
    private int _columnListFilled = 0;

    private Vector<ColumnPermissionBO> _columnRefPerms = new Vector<ColumnPermissionBO>();
    private Vector<ColumnPermissionBO> _columnSelPerms = new Vector<ColumnPermissionBO>();
    private Vector<ColumnPermissionBO> _columnUpdPerms = new Vector<ColumnPermissionBO>();
    /**
     * Holds the same three Vector objects as the fields above, in the order select, update,
     * references, so entries added through either path are seen by both. This array is what gets
     * passed to the column permissions dialog.
     */
    private Vector[] _columnPerms = { _columnSelPerms, _columnUpdPerms, _columnRefPerms };

    // Flags in _columnListFilled telling which column lists are loaded.
    private static final int REFERENCED_COLS = 1;
    private static final int SELECT_COLS = 2;
    private static final int UPDATE_COLS = 4;

    /** Data is supplied from an existing permission.
     *  @param permission The permission to wrap.
     *  @param permMask The permission type. This is the bit (eg SELECT) to look for in
     *                  the _permission bit value.
     */
    PermissionBO(Permission permission, int permMask) {
        // The privilege and grantable masks are int values read once here, so later changes to the
        // Permission object are not picked up until a save syncs them.
        _permissionObj = permission;
        _permissions = permission.getPrivileges();
        _grantable = permission.getGrantable();
        _permMask = permMask;
        _grantee = _permissionObj.getGrantee();
        _owner = _permissionObj.getObjectOwner();
        _name = _permissionObj.getObjectName();
    }

    /**
     * _permissionObj stays null, so isNew() is true and _grantable starts at 0. The first save
     * then builds the Permission object.
     */
    PermissionBO(String name, String owner, String grantee, int priv, int permMask) {
        _name = name;
        _owner = owner;
        _grantee = grantee;
        _permissions = priv;
        _permMask = permMask;
    }

    Permission getPermission() {
        return _permissionObj;
    }

    String getObjectName() {
        return _name;
    }

    String getObjectOwner() {
        return _owner;
    }

    String getGrantee() {
        return _grantee;
    }

    /**
     * All three masks must share a bit. For example, with _permissions 0x9 and _permMask 0x1,
     * asking about 0x8 returns false even though that bit is set in _permissions.
     */
    boolean isGranted(int permMask) {
        return (permMask & _permissions & _permMask) != 0;
    }

    boolean isWithGrant(int permMask) {
        return (permMask & _grantable & _permMask) != 0;
    }

    /**
     * Adding a table-wide privilege also revokes the granted column entries for that same mask, so
     * the privilege is not saved again as a column subset. Column lists are cleared only for a
     * mask of exactly 16, 1 or 8; combined masks leave them untouched.
     */
    void grant(int permMask) {
        _permissions |= permMask;
        _revokeColumnPermissions(permMask);
    }

    void grantWithGrant(int permMask){
        _permissions |= permMask;
        _grantable |= permMask;
        _revokeColumnPermissions(permMask);
    }

    /**
     * Clears both the privilege and its grant option, then clears the matching column entries, as
     * grant does.
     */
    void revoke(int permMask) {
        _permissions &= ~permMask; // Remove the permission from the _permissions field.
        _grantable &= ~permMask;   // Also remove from the _grantable fields

        _revokeColumnPermissions(permMask);
    }

    /**
     * Nothing is sent to the database unless this permission is new, a mask differs from the saved
     * one, it is marked revoked, or a column entry changed.
     */
    void saveTablePermissions(Database database) throws SAException {
        int ptPrivs = _permissions;
        int ptGrantable = _grantable;

        if (_permissionObj == null ||
                _permissionObj.getPrivileges() != _permissions ||
                _permissionObj.getGrantable() != _grantable ||
                _isRevoked       || didColumnPermsChange())
        {

            Table table = new Table(database);
            table.setName(_name);
            table.setOwner(_owner);
            String[] gN = new String[] {getGrantee()};

            int rev_col = 0;

            // rev_col gathers the privileges (16, 1, 8) that have granted column entries. Those
            // bits are removed from the table-wide grant and saved per column further down.
            if(isColumnSubset(16))
                rev_col = rev_col | 16;

            if(isColumnSubset(1))
                rev_col = rev_col | 1;

            if(isColumnSubset(8))
                rev_col = rev_col | 8;

            // && binds tighter than ||, so this revokes mask 63 when the permission is marked
            // revoked, or when it already exists with non-zero privileges. In the revoked case the
            // saved state is set to zero and the method returns without any grants.
            if(_isRevoked || !isNew() && (_permissionObj.getPermPrivileges() != 0)) {
                table.revoke(63, gN);

                if( _isRevoked)
                {
                    updateTablePerm(0, 0);
                    _isRevoked = false;
                    return;
                }

            }

            // For example, _permissions 0x9 with one granted select column gives rev_col 1, so
            // only 0x8 is granted table-wide.
            ptPrivs &= ~rev_col;


            // No grant is made when nothing is left or only the 4096 bit remains. The bits without
            // grant option are granted plain, and the grantable bits are granted separately below
            // with the option.
            if (ptPrivs != 0 &&
                    ptPrivs != 4096) {
                table.grant(ptPrivs & ~ptGrantable, false, gN);
            }

            ptGrantable &= ~rev_col;

            if (ptGrantable != 0) {
                table.grant(ptGrantable, true, gN);
            }

            // The saved state records the masks that were stripped of column bits, not the full
            // working masks.
            updateTablePerm(ptPrivs, ptGrantable);

            // Column grants come after the table-wide revoke and grants, so the revoke of mask 63
            // cannot undo them.
            if((rev_col & 16) != 0)
                saveColumnPermissions(table, 16);

            if((rev_col & 1) != 0)
                saveColumnPermissions(table, 1);

            if((rev_col & 8) != 0)
                saveColumnPermissions(table, 8);

        }
    }


    /**
     * Same revoke-then-regrant pattern as for tables, with no column handling and a revoke mask of
     * 15.
     */
    void saveViewPermissions(Database database) throws SAException {
        if (_permissionObj == null ||
                _permissionObj.getPrivileges() != _permissions ||
                _permissionObj.getGrantable() != _grantable ||
                _isRevoked) {

            View view = new View(database);
            view.setName(_name);
            view.setOwner(_owner);
            String[] gN = new String[] {getGrantee()};



            if(_isRevoked || !isNew() && (_permissionObj.getPermPrivileges() != 0)) {
                // there exists a permission for this user and this view.
                // This should always be the case if we are in an edit.
                // Revoking Current privileges.
                // there should only be 4 valid permission for Views.
                view.revoke(15, gN);

                if( _isRevoked)
                {
                    // setRevoked has already cleared the _permMask bits and all grantable bits, so
                    // this records the reduced working masks.
                    updateCurrentPerm(15);
                    _isRevoked = false;
                    return;
                }
            }

            if (_permissions != 0 &&
                    _permissions != 4096) {
                // granting something other than no permissions or
                // the grantor permission alone.
                view.grant(_permissions & ~_grantable, false, gN);
            }

            if ( _grantable!= 0 ) {
                view.grant(_grantable, true, gN);
            }

            updateCurrentPerm(15);
        }
    }

    /**
     * Unlike tables and views, only the privilege mask is compared with the saved state, not the
     * grantable mask. The revoke call takes only the grantee list.
     */
    void saveProcPermissions(Database database) throws SAException {
        if (_permissionObj == null ||
                _permissionObj.getPrivileges() != _permissions ||
                _isRevoked) {

            Procedure proc = new Procedure(database);
            proc.setName(_name);
            proc.setOwner(_owner);
            String[] gN = new String[] {getGrantee()};


            if(_isRevoked || !isNew() && (_permissionObj.getPermPrivileges() != 0)) {
                // there exists a permission for this user and this procedure.
                // This should always be the case if we are in an edit.
                // Revoking Current privileges.
                proc.revoke(gN);
                if( _isRevoked)
                {
                    updateCurrentPerm(8192);
                    _isRevoked = false;
                    return;
                }
            }

            // Bits 0x4000 and 0x1000 are ignored. For example, _permissions 0x1000 alone makes no
            // grant call.
            if ((_permissions & ~0x5000) != 0) {
                // granting anything besides the grantor and group bits.
                // Execute is the only available privilege, so we don't bother checking
                // if it is granted or not.
                proc.grant(gN);
            }

            updateCurrentPerm(8192);

        }
    }

    /**
     * Setting the flag to true clears this permission's _permMask bits and every grantable bit.
     * Setting it back to false restores nothing.
     */
    void setRevoked(boolean value) {
        _isRevoked = value;
        if(_isRevoked) {
            _permissions &= ~_permMask;
            _grantable = 0;
        }
    }

    boolean isRevoked() {
        return _isRevoked;
    }

    boolean isNew()  {
        return _permissionObj == null;
    }

    /**
     * The test looks at bit 0x1000 of the working privileges.
     */
    boolean isGroup() {
        return (_permissions & 0x1000) != 0;
    }

    /**
     * Reads _permissionObj directly, so this must not be called on a new permission, where that
     * field is null.
     */
    boolean isFunction() {
        return _permissionObj.isFunction();
    }

    /**
     * The list is loaded on first use only, and the flag is set after a successful fill. The
     * result is a comma-separated list of the granted columns.
     */
    String getColumnsInRefPerm(Database database)  throws SAException{
        if( (_columnListFilled & REFERENCED_COLS) == 0 ) {
            fillColumnList(database, _columnRefPerms, 16);
            _columnListFilled |= REFERENCED_COLS;
        }

        return getColumnList(_columnRefPerms, 16);
    }

    String getColumnsInSelPerm(Database database)  throws SAException{
        if( (_columnListFilled & SELECT_COLS) == 0 ) {
            fillColumnList(database, _columnSelPerms, 1);
            _columnListFilled |= SELECT_COLS;
        }

        return getColumnList(_columnSelPerms, 1);
    }

    String getColumnsInUpdPerm(Database database)  throws SAException{
        if( (_columnListFilled & UPDATE_COLS) == 0 ) {
            fillColumnList(database, _columnUpdPerms, 8);
            _columnListFilled |= UPDATE_COLS;
        }

        return getColumnList(_columnUpdPerms, 8);
    }

    /**
     * Revokes every granted column entry in the list selected by permMask. Masks other than 16, 1
     * or 8 select no list and nothing happens.
     */
    private void _revokeColumnPermissions(int permMask)
    {
        Vector perm = getListFromPriv(permMask);
        ColumnPermissionBO cBO;

        if(perm == null)
            return;

        int counter;
        int perm_size = perm.size();

        for(counter=0; counter < perm_size; counter++)
        {
            cBO = (ColumnPermissionBO) perm.get(counter);
            if(cBO.isGranted())
                cBO.revoke();
        }
    }

    /**
     * Returns true as soon as one entry in the selected list is granted. It returns false for an
     * empty or unloaded list and for any mask other than 16, 1 or 8.
     */
    boolean isColumnSubset(int permMask)
    {
        Vector perm = getListFromPriv(permMask);

        if(perm == null)
            return false;

        ColumnPermissionBO cBO;

        for(int counter=0; counter < perm.size(); counter++) {
            cBO = (ColumnPermissionBO) perm.elementAt(counter);
            if(cBO.isGranted()) {
                return true;
            }
        }

        return false;

    }

    /**
     * The frame-parent and dialog-parent overloads pass the same shared _columnPerms array, so
     * this object's column lists are handed to the dialog.
     */
    boolean showTableColumnPermissionsDialog(JFrame parent_frame, TableBO tbo,
                                             ArrayList cl)
    {
        return TableColumnPermissionsDialog.showDialog(parent_frame, this, tbo, cl,
                                                       _columnPerms);
    }

    boolean showTableColumnPermissionsDialog(JDialog parent_dlg, TableBO tbo,
                                             ArrayList cl)
    {
        return TableColumnPermissionsDialog.showDialog(parent_dlg, this, tbo, cl,
                                                       _columnPerms);
    }

    boolean hasAnyColumnPerms()
    {
        return isColumnSubset(16) ||
               isColumnSubset(1)  ||
               isColumnSubset(8);
    }

    /**
     * Reports whether any entry in any of the three lists has its changed flag set.
     * saveColumnPermissions clears those flags.
     */
    boolean didColumnPermsChange() {
        int counter;

        for(counter=0; counter<_columnRefPerms.size(); counter++)
            if(_columnRefPerms.elementAt(counter).changed())
                return true;

        for(counter=0; counter<_columnSelPerms.size(); counter++)
            if(_columnSelPerms.elementAt(counter).changed())
                return true;

        for(counter=0; counter<_columnUpdPerms.size(); counter++)
            if(_columnUpdPerms.elementAt(counter).changed())
                return true;

        return false;
    }


    /**
     * Splits the selected list into columns held with grant option and columns granted without it.
     * Each group is then granted in its own call, with the names in the array slot that matches
     * permMask and the other two slots left null.
     */
    void saveColumnPermissions(Table table, int permMask) throws SAException {
        Vector list;
        Vector col_list_without_grant = new Vector();
        Vector col_list_with_grant = new Vector();
        ColumnPermissionBO cBO;

        String[] referenced = null;
        String[] select = null;
        String[] update = null;
        String[] gN = new String[] {getGrantee()};

        if(permMask == 16)
            list = _columnRefPerms;
        else if(permMask == 1)
            list = _columnSelPerms;
        else if(permMask == 8)
            list = _columnUpdPerms;
        else
            return;

        int counter;

        for(counter=0; counter < list.size(); counter++)
        {
            cBO = (ColumnPermissionBO) list.elementAt(counter);

            // isWithGrant is checked first, so a column held with grant option lands only in the
            // with-grant group.
            if(cBO.isWithGrant())
                col_list_with_grant.add(cBO.getColumnName());
            else if(cBO.isGranted())
                col_list_without_grant.add(cBO.getColumnName());
        }

        if(col_list_without_grant.size() > 0)
        {
            String []cbo = new String[col_list_without_grant.size()];

            for(int c2=0; c2< col_list_without_grant.size(); c2++)
                cbo[c2] = (String) col_list_without_grant.elementAt(c2);

            if(permMask == 16) {
                referenced = cbo;
            }
            else if(permMask == 1) {
                select = cbo;
            }
            else if(permMask == 8){
                update = cbo;
            }
            table.grant(permMask, false, gN, referenced, select, update);
        }

        if(col_list_with_grant.size() > 0)
        {
            String []cbo = new String[col_list_with_grant.size()];

            for(int c2=0; c2< col_list_with_grant.size(); c2++)
                cbo[c2] = (String) col_list_with_grant.elementAt(c2);

            if(permMask == 16) {
                referenced = cbo;
            }
            else if(permMask == 1) {
                select = cbo;
            }
            else if(permMask == 8){
                update = cbo;
            }
            table.grant(permMask, true, gN, referenced, select, update);
        }

        // Changed flags are reset only after both grants succeed; if a grant throws, they stay set
        // and the next save retries.
        for(counter=0; counter < list.size(); counter++) {
            cBO = (ColumnPermissionBO) list.elementAt(counter);
            cBO.resetChanged();
        }
    }

    /**
     * Builds one new entry per table column in each of the three lists and marks all three as
     * loaded, so the lazy getters never query the database. Only the references list is checked to
     * decide whether this has already run.
     */
    void fillDefaultColumnLists(Table tb) throws SAException{
        if(_columnRefPerms.size() > 0 )
            return;

        ColumnPermissionBO colPermBO;

        for (Column column1 : tb.getColumns(false)) {
            colPermBO = new ColumnPermissionBO(column1.getName());
            _columnRefPerms.add(colPermBO);

            colPermBO = new ColumnPermissionBO(column1.getName());
            _columnSelPerms.add(colPermBO);

            colPermBO = new ColumnPermissionBO(column1.getName());
            _columnUpdPerms.add(colPermBO);
        }
        _columnListFilled = REFERENCED_COLS | SELECT_COLS | UPDATE_COLS;
    }

    /**
     * Joins the display names of the granted entries with ", ". For example, entries A, B and C
     * with only A and C granted give "A, C", and no granted entries give an empty string.
     */
    private String getColumnList(Vector list, int key) {
        String str = "";

        ColumnPermissionBO cBO;

        for(int counter=0; counter < list.size(); counter++)
        {
            cBO = (ColumnPermissionBO) list.elementAt(counter);

            if(cBO.isGranted())
            {
                if(str.length() != 0)
                    str = str.concat(", ");
                str = str.concat(cBO.getDisplayName());
            }
        }

        return str;
    }

    /**
     * Loads all three lists at once and marks them all as loaded.
     */
    void fillColumnLists(Database database)  throws SAException{
        fillColumnList(database, _columnRefPerms, 16);
        fillColumnList(database, _columnSelPerms, 1);
        fillColumnList(database, _columnUpdPerms, 8);

        _columnListFilled = REFERENCED_COLS | SELECT_COLS | UPDATE_COLS;
    }

    /**
     * Casts _permissionObj to TablePermission, so it must be an existing table permission. New
     * entries are appended to vList without clearing it first.
     */
    private void fillColumnList(Database database, Vector<ColumnPermissionBO> vList, int permMask) throws SAException {
        Iterator iterator;
        ColumnPermission cPermission;
        ColumnPermissionBO colPermBO;


        iterator = ((TablePermission)_permissionObj).getColumnPermissionList(database, permMask).iterator();

        while(iterator.hasNext()) {
            cPermission = (ColumnPermission) iterator.next();
            colPermBO = new ColumnPermissionBO(cPermission, permMask);
            vList.add(colPermBO);
        }
    }

    /**
     * Maps 16 to the references list, 1 to the select list and 8 to the update list, and returns
     * null for any other mask.
     */
    private Vector getListFromPriv(int permMask) {
        Vector list = null;

        if(permMask == 16)
            list = _columnRefPerms;
        else if(permMask == 1)
            list = _columnSelPerms;
        else if(permMask == 8)
            list = _columnUpdPerms;

        return list;
    }

    /**
     * An existing permission takes the current working masks. A new one is built with them and
     * with permPrivileges as its last argument.
     */
    private void updateCurrentPerm(int permPrivileges) {
        if (_permissionObj != null ) {
            _permissionObj.setPrivileges(_permissions);
            _permissionObj.setGrantable(_grantable);
        } else {
            // If matching Permission is null, create a new permission object.
            _permissionObj = new Permission(getObjectName(), getObjectOwner(), getGrantee(),
                                            _permissions, _grantable, permPrivileges);
        }
    }


    /**
     * Stores the given masks, which may differ from the working fields, and clears _isRevoked only
     * when the permission already exists. A new permission is built as a TablePermission with the
     * trailing arguments 0 and 63.
     */
    private void updateTablePerm(int permPrivileges, int permGrant) {
        if (_permissionObj != null ) {
            _permissionObj.setPrivileges(permPrivileges);
            _permissionObj.setGrantable(permGrant);
            _isRevoked = false;
        } else {
            // If matching Permission is null, create a new permission object.
            _permissionObj  = new TablePermission(getObjectName(), getObjectOwner(), getGrantee(),
                                                  permPrivileges, permGrant, 0, 63);
        }
    }
}
