/*
 * Builds the table-locks folder under a database: it lists each lock of the database's
 * TableLockSet as a TableLockBO child and sets up the column headers those children fill. The
 * constructor picks the header layout once, from whether the database is legacy.
 * TableLockBO.getDisplayName reads the same column constants to choose its values. Each open()
 * reloads the whole list through populate, which walks the lock set from open() through
 * hasNext()/next() to close().
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.TableLock;
import com.sybase.asa.TableLockSet;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.util.SQLAnyException;

class TableLockSetBO extends SQLAnyBaseDetailsContainer {

    // we define our columns in a contiguous sequence of integer constants.
    // Some are only applicable for the legacy db...
    // field positions...
    static final int LEGACY_COL_CONN_ID = 1;
    static final int LEGACY_COL_USER = 2;
    static final int LEGACY_COL_TABLE = 3;
    static final int LEGACY_COL_LOCK_TYPE = 4;
    static final int LEGACY_COL_LOCK_NAME = 5;

    /**
     * These numbers reuse the range 1 to 5 taken by the legacy constants, so 3 means the user here
     * but the table in the legacy layout. The layout chosen here must agree with the one
     * TableLockBO picks through isLegacy.
     */
    static final int COL_CONN_NAME = 1;
    static final int COL_CONN_ID = 2;
    static final int COL_USER_ID = 3;
    static final int COL_TABLE_TYPE = 4;
    static final int COL_TABLE_NAME = 5;
    static final int COL_INDEX_ID = 6;
    static final int COL_LOCK_CLASS = 7;
    static final int COL_LOCK_DURATION = 8;
    static final int COL_LOCK_TYPE = 9;
    static final int COL_ROW_IDENTIFIER = 10;

    private DatabaseBO _databaseBO;
    /**
     * Fetched once in the constructor and reused by every populate.
     */
    private TableLockSet _tableLocks;

    TableLockSetBO(DatabaseBO databaseBO) {
        super(Support.getString("TABP_TABLE_LOCKS"), databaseBO);
        _databaseBO = databaseBO;
        _tableLocks = _databaseBO.getDatabase().getTableLocks();

        // what header columns we use depends on the database version.
        if(!_databaseBO.getDatabase().isLegacy()) {
            // Ten headers, each bound to a COL_ constant and given a width. The int array names
            // the same ten columns in header order. The legacy branch below does the same with its
            // five LEGACY_COL_ constants.
            setHeadingInfo(
                new SQLAnyHeader[] {
                    new SQLAnyHeader(
                        Support.getString("TBLH_CONNECTION_NAME"),
                        Support.getString("TBLH_CONNECTION_NAME_TTIP"),
                        TableLockSetBO.COL_CONN_NAME, 100),
                    new SQLAnyHeader(
                        Support.getString("TBLH_CONNECTION_ID"),
                        Support.getString("TBLH_CONNECTION_ID_TTIP"),
                        TableLockSetBO.COL_CONN_ID, 100,
                        true),
                    new SQLAnyHeader(
                        Support.getString("TBLH_USER"),
                        Support.getString("TBLH_USER_TTIP"),
                        TableLockSetBO.COL_USER_ID, 100),
                    new SQLAnyHeader(
                        Support.getString("TBLH_TABLE_TYPE"),
                        Support.getString("TBLH_TABLE_TYPE_TTIP"),
                        TableLockSetBO.COL_TABLE_TYPE, 100),
                    new SQLAnyHeader(
                        Support.getString("TBLH_TABLE"),
                        Support.getString("TBLH_TABLE_TTIP"),
                        TableLockSetBO.COL_TABLE_NAME, 150),
                    new SQLAnyHeader(
                        Support.getString("TBLH_INDEX_ID"),
                        Support.getString("TBLH_INDEX_ID_TTIP"),
                        TableLockSetBO.COL_INDEX_ID, 100, true),
                    new SQLAnyHeader(
                        Support.getString("TBLH_LOCK_CLASS"),
                        Support.getString("TBLH_LOCK_CLASS_TTIP"),
                        TableLockSetBO.COL_LOCK_CLASS, 100),
                    new SQLAnyHeader(
                        Support.getString("TBLH_LOCK_DURATION"),
                        Support.getString("TBLH_LOCK_DURATION_TTIP"),
                        TableLockSetBO.COL_LOCK_DURATION, 100),
                    new SQLAnyHeader(
                            Support.getString("TBLH_LOCK_TYPE"),
                            Support.getString("TBLH_LOCK_TYPE_TTIP"),
                            TableLockSetBO.COL_LOCK_TYPE, 100),
                    new SQLAnyHeader(
                        Support.getString("TBLH_ROW_ID"),
                        Support.getString("TBLH_ROW_ID_TTIP"),
                        TableLockSetBO.COL_ROW_IDENTIFIER, 100, true)
                },
                new int[] {
                    TableLockSetBO.COL_CONN_NAME,
                    TableLockSetBO.COL_CONN_ID,
                    TableLockSetBO.COL_USER_ID,
                    TableLockSetBO.COL_TABLE_TYPE,
                    TableLockSetBO.COL_TABLE_NAME,
                    TableLockSetBO.COL_INDEX_ID,
                    TableLockSetBO.COL_LOCK_CLASS,
                    TableLockSetBO.COL_LOCK_DURATION,
                    TableLockSetBO.COL_LOCK_TYPE,
                    TableLockSetBO.COL_ROW_IDENTIFIER
                },
                1);
        } else {
            //original implementation...
            setHeadingInfo(
                new SQLAnyHeader[] {
                    new SQLAnyHeader(
                        Support.getString("TBLH_CONNECTION_ID"),
                        Support.getString("TBLH_CONNECTION_ID_TTIP"),
                        TableLockSetBO.LEGACY_COL_CONN_ID, 100,
                        true),
                    new SQLAnyHeader(
                        Support.getString("TBLH_USER"),
                        Support.getString("TBLH_USER_TTIP"),
                        TableLockSetBO.LEGACY_COL_USER, 100),
                    new SQLAnyHeader(
                        Support.getString("TBLH_TABLE"),
                        Support.getString("TBLH_TABLE_TTIP"),
                        TableLockSetBO.LEGACY_COL_TABLE, 150),
                    new SQLAnyHeader(
                        Support.getString("TBLH_LOCK_TYPE"),
                        Support.getString("TBLH_LOCK_TYPE_TTIP"),
                        TableLockSetBO.LEGACY_COL_LOCK_TYPE, 100),
                    new SQLAnyHeader(
                        Support.getString("TBLH_LOCK_NAME"),
                        Support.getString("TBLH_LOCK_NAME_TTIP"),
                        TableLockSetBO.LEGACY_COL_LOCK_NAME, 100,
                        true)
                },
                new int[] {
                    TableLockSetBO.LEGACY_COL_CONN_ID,
                    TableLockSetBO.LEGACY_COL_USER,
                    TableLockSetBO.LEGACY_COL_TABLE,
                    TableLockSetBO.LEGACY_COL_LOCK_TYPE,
                    TableLockSetBO.LEGACY_COL_LOCK_NAME
                },
                1);
        }
    }

    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    TableLockSet getTableLocks() {
        return _tableLocks;
    }

    /**
     * There is no isOpened() check here, so each open() reads the locks again. A failure is
     * reported through Support.handleSQLAnyException and returned as false.
     */
    public boolean open() {
        try {
            populate();
            return true;
        } catch(SQLAnyException e) {
            Support.handleSQLAnyException(e);
            return false;
        }
    }

    public void populate() throws SQLAnyException {
        // close() runs first on every call, before the lock set is opened and walked.
        close();

        try {
            _tableLocks.open();

            TableLock tableLock;
            while(_tableLocks.hasNext()) {
                tableLock = _tableLocks.next();
                // Each lock becomes a child with a back reference to this set. An empty lock set
                // adds no children, but the container still ends up opened.
                addItem(new TableLockBO(this,tableLock));
            }

            _tableLocks.close();
        } catch(SAException e) {
            // An SAException from opening, walking or closing the set is rethrown with a localized
            // message. setOpened(true) below is then skipped, so the container is marked opened
            // only after a complete walk.
            throw new SQLAnyException(Support.getString(
                "TABLELOCK_ERRM_LOAD_SET_FAILED"), e);
        }

        setOpened(true);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Drops the database and lock-set references before the base class releases its own state;
     * populate must not run after this.
     */
    public void releaseResources() {
        _databaseBO = null;
        _tableLocks = null;
        super.releaseResources();
    }

    /**
     * Without the dynamic search option, the search finishes at once: the viewer is told it is
     * complete and true is returned. With the option selected, the method returns false and does
     * not notify the viewer.
     */
    public boolean search(String searchString, int[] options, String[] args) {
        if(!SQLAnySearchOption.isOptionSelected(
                ProviderBO.SEARCH_OPTION_DYNAMIC, options)) {
            Support.getViewerSupport().searchComplete(this);
            return true;
        }

        return false;
    }
}
