/*
 * Wraps one TableLock as a leaf item of a TableLockSetBO and turns its fields into text for the
 * details columns. Each call to getDisplayName checks whether the lock's database is legacy and
 * reads the column number through the matching layout. getDisplayLockType maps the raw lock class
 * and type codes onto localized labels for the lock type column. The item holds the parent set and
 * the lock until releaseResources drops them.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.TableLock;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import java.util.Enumeration;

import javax.swing.Icon;

class TableLockBO extends SQLAnyBaseItem {

    private TableLockSetBO _tableLockSetBO;
    private TableLock _tableLock;

    /**
     * The item is named by the connection id as text, so several locks held by one connection give
     * items with the same name.
     */
    TableLockBO(TableLockSetBO tableLockSetBO, TableLock tableLock) {
        super(String.valueOf(tableLock.getConnectionId()), tableLockSetBO);
        _tableLockSetBO = tableLockSetBO;
        _tableLock = tableLock;
    }

    TableLockSetBO getTableLockSetBO() {
        return _tableLockSetBO;
    }

    TableLock getTableLock() {
        return _tableLock;
    }

    /**
     * Returns a localized label, or null when no branch matches. The class is compared
     * case-insensitively. The type string is then searched for code letters in a fixed order,
     * case-sensitively, and the first hit wins. For example, class "Row" with type "IW" has no 'R'
     * but has 'I', so it yields TBLC_INTENT even though 'W' is also present.
     */
    String getDisplayLockType() {
        String lockClass = _tableLock.getLockClass();
        String lockType = _tableLock.getLockType();

        // Legacy locks skip the class and test only the type letters, in the order S, E, P, A.
        if(!_tableLock.getDatabase().isLegacy()) {
            if(lockClass.toLowerCase().equals("schema")) {
                if(lockType.indexOf('S') != -1) {
                    return Support.getString("TBLC_SHARED");
                } else if(lockType.indexOf('E') != -1) {
                    return Support.getString("TBLC_EXCLUSIVE");
                }
            } else if(lockClass.toLowerCase().equals("row")) {
                if(lockType.indexOf('R') != -1) {
                    return Support.getString("TBLC_READ");
                } else if(lockType.indexOf('I') != -1) {
                    return Support.getString("TBLC_INTENT");
                } else if(lockType.indexOf('W') != -1) {
                    return Support.getString("TBLC_WRITE");
                }
            } else if(lockClass.toLowerCase().equals("table")) {
                if(lockType.indexOf('S') != -1) {
                    return Support.getString("TBLC_SHARED");
                } else if(lockType.indexOf('I') != -1) {
                    return Support.getString("TBLC_INTENT");
                } else if(lockType.indexOf('E') != -1) {
                    return Support.getString("TBLC_EXCLUSIVE");
                }
            } else if(lockClass.toLowerCase().equals("position")) {
                if(lockType.indexOf('P') != -1) {
                    return Support.getString("TBLC_PHANTOM");
                } else if(lockType.indexOf('I') != -1) {
                    return Support.getString("TBLC_INSERT");
                }
            }
        } else {
            //Legacy...
            if(lockType.indexOf('S') != -1) {
                return Support.getString("TBLC_SHARED");
            } else if(lockType.indexOf('E') != -1) {
                return Support.getString("TBLC_EXCLUSIVE");
            } else if(lockType.indexOf('P') != -1) {
                return Support.getString("TBLC_PHANTOM");
            } else if(lockType.indexOf('A') != -1) {
                return Support.getString("TBLC_ANTIPHANTOM");
            }
        }

        // Reached for an unrecognized class, or for a type holding none of the letters tested for
        // its class; getDisplayName passes this null through for the lock type column.
        return null;
    }

    public Icon getLargeImage() {
        return ConnectedUserBO.ICON_CONNUSER_L;
    }

    public Icon getImage(boolean isSelected) {
        return ConnectedUserBO.ICON_CONNUSER;
    }

    /**
     * Both layouts number their columns from 1, so the same number means different fields: column
     * 2 is the connection id on a non-legacy database but the user on a legacy one. Column 0 maps
     * to each layout's first column, and a number with no case yields an empty string.
     */
    public String getDisplayName(int column) {
        if(!_tableLock.getDatabase().isLegacy()) {
            //Asahi tblLock...
            switch(column) {

                case 0 :
                case TableLockSetBO.COL_CONN_NAME :
                    return _tableLock.getConnectionName();

                case TableLockSetBO.COL_CONN_ID :
                    return String.valueOf(_tableLock.getConnectionId());

                case TableLockSetBO.COL_USER_ID :
                    return _tableLock.getUserName();

                case TableLockSetBO.COL_TABLE_TYPE :
                    return _tableLock.getTableType();

                case TableLockSetBO.COL_TABLE_NAME :
                    // Non-legacy table names are qualified with the creator; the legacy layout
                    // returns the bare table name.
                    return TableBO.getDisplayName(_tableLock.getTableName(),_tableLock.getTableCreator());

                case TableLockSetBO.COL_INDEX_ID :
                    return String.valueOf(_tableLock.getIndexId());

                case TableLockSetBO.COL_LOCK_CLASS :
                    return _tableLock.getLockClass();

                case TableLockSetBO.COL_LOCK_DURATION :
                    return _tableLock.getLockDuration();

                case TableLockSetBO.COL_LOCK_TYPE :
                    return getDisplayLockType();

                case TableLockSetBO.COL_ROW_IDENTIFIER :
                    return _tableLock.getRowIdentifier();
            }
        } else {
            //Classic tblLock...
            switch(column) {
                case 0 :
                case TableLockSetBO.LEGACY_COL_CONN_ID :
                    return String.valueOf(_tableLock.getConnectionId());

                case TableLockSetBO.LEGACY_COL_USER :
                    return _tableLock.getUserName();

                case TableLockSetBO.LEGACY_COL_TABLE :
                    return _tableLock.getTableName();

                case TableLockSetBO.LEGACY_COL_LOCK_TYPE :
                    return getDisplayLockType();

                case TableLockSetBO.LEGACY_COL_LOCK_NAME :
                    return _tableLock.getLockName();
            }
        }

        return "";
    }

    public int getEnabledViewerToolBarButtons(Enumeration enum_) {
        return 0;
    }

    public String getSCItemType() {
        return Support.getString("TBLC_TABLE_LOCK");
    }

    /**
     * Clears both references before the base class releases its own state, so the item must not be
     * used for display afterward.
     */
    public void releaseResources() {
        _tableLockSetBO = null;
        _tableLock = null;
        super.releaseResources();
    }
}
