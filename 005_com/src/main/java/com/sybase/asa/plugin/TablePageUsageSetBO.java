/*
 * Builds the table page-usage folder under a database, turning each row of the database's
 * TablePageUsageSet into a TablePageUsageBO child. The constructor picks one of three column
 * layouts from what the usage set reports it carries, testing object ids first and owners second.
 * Each layout gets its own profile key prefix. Loading happens once: after the first successful
 * populate, both open() and populate() return early. The walk clears the items, skips rows whose
 * table id is 999999991 or more, and marks the container opened only when it completes.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.TablePageUsage;
import com.sybase.asa.TablePageUsageSet;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.util.SQLAnyException;

class TablePageUsageSetBO extends SQLAnyBaseDetailsContainer {

    // used below to help get profile key.
    private static final String STR_DOT_WITH_OWNER_AND_OBJECT_ID = ".WithOwnerAndObjectId";
    /**
     * Each suffix is appended to the class name, giving one prefix per layout. For example, the
     * owner-only layout stores its column settings under the class name followed by ".WithOwner",
     * apart from the other two layouts.
     */
    private static final String STR_DOT_WITH_OWNER = ".WithOwner";
    private static final String STR_DOT_WITHOUT_OWNER = ".WithoutOwner";

    /**
     * COL_NAME through COL_PCT_OF_FILE span 1 to 9 and are shared with
     * TablePageUsageBO.getDisplayName. Each layout uses a subset of these numbers, and a number
     * always means the same field whichever layout is active.
     */
    static final int COL_NAME = 1;

    static final int COL_ID = 2;
    static final int COL_OBJECT_ID = 3;
    static final int COL_OWNER = 4;

    static final int COL_TBLPGS_COUNT = 5;
    static final int COL_TBLPGS_PCT_USED = 6;
    static final int COL_IDXPGS_COUNT = 7;
    static final int COL_IDXPGS_PCT_USED = 8;
    static final int COL_PCT_OF_FILE = 9;

    private DatabaseBO _databaseBO;
    /**
     * Fetched once in the constructor. Its getIncludesObjectIds and getIncludesOwners flags fix
     * the layout, and populate reuses the same set.
     */
    private TablePageUsageSet _tablePageUsages;

    TablePageUsageSetBO(DatabaseBO databaseBO) {
        super(Support.getString("TABP_TABLE_PAGE_USAGE"), databaseBO);
        _databaseBO = databaseBO;

        _tablePageUsages = _databaseBO.getDatabase().getTablePageUsages();

        // what header columns we use depends on if the TablePageUsage object
        // harvested it's ids.
        if (_tablePageUsages.getIncludesObjectIds()) {
            // Here we add unique prefixes to the profile save key so that the
            // profile will remember how each column is sized, dependent on
            // the model.

            setProfileKeyPrefix(this.getClass().getName() +
                TablePageUsageSetBO.STR_DOT_WITH_OWNER_AND_OBJECT_ID);

            // Nine headers cover every column. The int array leaves out COL_ID and COL_OBJECT_ID
            // and lists the other seven in header order.
            setHeadingInfo(
                new SQLAnyHeader[] {
                    new SQLAnyHeader(
                        Support.getString("TBLH_NAME"),
                        Support.getString("TBLH_NAME_TTIP"),
                        TablePageUsageSetBO.COL_NAME, 125),
                    new SQLAnyHeader(
                        Support.getString("TBLH_ID"),
                        Support.getString("TBLH_ID_TTIP"),
                        TablePageUsageSetBO.COL_ID, 50, true),
                    new SQLAnyHeader(
                        Support.getString("TBLH_OBJECT_ID"),
                        Support.getString("TBLH_OBJECT_ID_TTIP"),
                        TablePageUsageSetBO.COL_OBJECT_ID, 55, true),
                    new SQLAnyHeader(
                        Support.getString("TBLH_OWNER"),
                        Support.getString("TBLH_OWNER_TTIP"),
                        TablePageUsageSetBO.COL_OWNER, 125),
                    new SQLAnyHeader(Support.getString("TBLH_TABLE_PAGES_COUNT"),
                        Support.getString("TBLH_TABLE_PAGES_COUNT_TTIP"),
                        TablePageUsageSetBO.COL_TBLPGS_COUNT, 60, true),
                    new SQLAnyHeader(Support.getString("TBLH_TABLE_PAGES_PERCENT_USED"),
                        Support.getString("TBLH_TABLE_PAGES_PERCENT_USED_TTIP"),
                        TablePageUsageSetBO.COL_TBLPGS_PCT_USED, 60, true),
                    new SQLAnyHeader(Support.getString("TBLH_INDEX_PAGES_COUNT"),
                        Support.getString("TBLH_INDEX_PAGES_COUNT_TTIP"),
                        TablePageUsageSetBO.COL_IDXPGS_COUNT, 60, true),
                    new SQLAnyHeader(Support.getString("TBLH_INDEX_PAGES_PERCENT_USED"),
                        Support.getString("TBLH_INDEX_PAGES_PERCENT_USED_TTIP"),
                        TablePageUsageSetBO.COL_IDXPGS_PCT_USED, 60, true),
                    new SQLAnyHeader(Support.getString("TBLH_PERCENT_OF_FILE"),
                        Support.getString("TBLH_PERCENT_OF_FILE_TTIP"),
                        TablePageUsageSetBO.COL_PCT_OF_FILE, 60, true)
                },
                new int[] {
                    TablePageUsageSetBO.COL_NAME,
                    TablePageUsageSetBO.COL_OWNER,
                    TablePageUsageSetBO.COL_TBLPGS_COUNT,
                    TablePageUsageSetBO.COL_TBLPGS_PCT_USED,
                    TablePageUsageSetBO.COL_IDXPGS_COUNT,
                    TablePageUsageSetBO.COL_IDXPGS_PCT_USED,
                    TablePageUsageSetBO.COL_PCT_OF_FILE
                },
                1);
        } else if (_tablePageUsages.getIncludesOwners()) {

            // Reached only when object ids are absent but owners are present. Because the
            // object-id test comes first, a set reporting both uses the previous layout.
            setProfileKeyPrefix(this.getClass().getName() + TablePageUsageSetBO.STR_DOT_WITH_OWNER);
            // Eight headers, without the object-id column. The int array again leaves out COL_ID
            // and lists the remaining seven.
            setHeadingInfo(
                new SQLAnyHeader[] {
                    new SQLAnyHeader(
                        Support.getString("TBLH_NAME"),
                        Support.getString("TBLH_NAME_TTIP"),
                        TablePageUsageSetBO.COL_NAME, 125),
                    new SQLAnyHeader(
                        Support.getString("TBLH_ID"),
                        Support.getString("TBLH_ID_TTIP"),
                        TablePageUsageSetBO.COL_ID, 50, true),
                    new SQLAnyHeader(
                        Support.getString("TBLH_OWNER"),
                        Support.getString("TBLH_OWNER_TTIP"),
                        TablePageUsageSetBO.COL_OWNER, 125),
                    new SQLAnyHeader(Support.getString("TBLH_TABLE_PAGES_COUNT"),
                        Support.getString("TBLH_TABLE_PAGES_COUNT_TTIP"),
                        TablePageUsageSetBO.COL_TBLPGS_COUNT, 60, true),
                    new SQLAnyHeader(Support.getString("TBLH_TABLE_PAGES_PERCENT_USED"),
                        Support.getString("TBLH_TABLE_PAGES_PERCENT_USED_TTIP"),
                        TablePageUsageSetBO.COL_TBLPGS_PCT_USED, 60, true),
                    new SQLAnyHeader(Support.getString("TBLH_INDEX_PAGES_COUNT"),
                        Support.getString("TBLH_INDEX_PAGES_COUNT_TTIP"),
                        TablePageUsageSetBO.COL_IDXPGS_COUNT, 60, true),
                    new SQLAnyHeader(Support.getString("TBLH_INDEX_PAGES_PERCENT_USED"),
                        Support.getString("TBLH_INDEX_PAGES_PERCENT_USED_TTIP"),
                        TablePageUsageSetBO.COL_IDXPGS_PCT_USED, 60, true),
                    new SQLAnyHeader(Support.getString("TBLH_PERCENT_OF_FILE"),
                        Support.getString("TBLH_PERCENT_OF_FILE_TTIP"),
                        TablePageUsageSetBO.COL_PCT_OF_FILE, 60, true)
                },
                new int[] {
                    TablePageUsageSetBO.COL_NAME,
                    TablePageUsageSetBO.COL_OWNER,
                    TablePageUsageSetBO.COL_TBLPGS_COUNT,
                    TablePageUsageSetBO.COL_TBLPGS_PCT_USED,
                    TablePageUsageSetBO.COL_IDXPGS_COUNT,
                    TablePageUsageSetBO.COL_IDXPGS_PCT_USED,
                    TablePageUsageSetBO.COL_PCT_OF_FILE
                },
                1);
        } else {
            // Used when the set carries neither object ids nor owners.
            setProfileKeyPrefix(this.getClass().getName() + TablePageUsageSetBO.STR_DOT_WITHOUT_OWNER);
            // Seven headers and no owner column, so the name column widens from 125 to 250. The
            // int array omits COL_ID and lists six columns.
            setHeadingInfo(
                new SQLAnyHeader[] {
                    new SQLAnyHeader(
                        Support.getString("TBLH_NAME"),
                        Support.getString("TBLH_NAME_TTIP"),
                        TablePageUsageSetBO.COL_NAME, 250),
                    new SQLAnyHeader(
                        Support.getString("TBLH_ID"),
                        Support.getString("TBLH_ID_TTIP"),
                        TablePageUsageSetBO.COL_ID, 50, true),
                    new SQLAnyHeader(Support.getString("TBLH_TABLE_PAGES_COUNT"),
                        Support.getString("TBLH_TABLE_PAGES_COUNT_TTIP"),
                        TablePageUsageSetBO.COL_TBLPGS_COUNT, 60, true),
                    new SQLAnyHeader(Support.getString("TBLH_TABLE_PAGES_PERCENT_USED"),
                        Support.getString("TBLH_TABLE_PAGES_PERCENT_USED_TTIP"),
                        TablePageUsageSetBO.COL_TBLPGS_PCT_USED, 60, true),
                    new SQLAnyHeader(Support.getString("TBLH_INDEX_PAGES_COUNT"),
                        Support.getString("TBLH_INDEX_PAGES_COUNT_TTIP"),
                        TablePageUsageSetBO.COL_IDXPGS_COUNT, 60, true),
                    new SQLAnyHeader(Support.getString("TBLH_INDEX_PAGES_PERCENT_USED"),
                        Support.getString("TBLH_INDEX_PAGES_PERCENT_USED_TTIP"),
                        TablePageUsageSetBO.COL_IDXPGS_PCT_USED, 60, true),
                    new SQLAnyHeader(Support.getString("TBLH_PERCENT_OF_FILE"),
                        Support.getString("TBLH_PERCENT_OF_FILE_TTIP"),
                        TablePageUsageSetBO.COL_PCT_OF_FILE, 60, true)
                },
                new int[] {
                    TablePageUsageSetBO.COL_NAME,
                    TablePageUsageSetBO.COL_TBLPGS_COUNT,
                    TablePageUsageSetBO.COL_TBLPGS_PCT_USED,
                    TablePageUsageSetBO.COL_IDXPGS_COUNT,
                    TablePageUsageSetBO.COL_IDXPGS_PCT_USED,
                    TablePageUsageSetBO.COL_PCT_OF_FILE
                },
                1);
        }
    }

    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    TablePageUsageSet getTablePageUsages() {
        return _tablePageUsages;
    }

    /**
     * A failed load is reported through Support.handleSQLAnyException and returns false. It leaves
     * the container unopened, so a later open() tries the load again.
     */
    public boolean open() {
        // don't repopulate if we've already done so once this session.
        if (isOpened()) {
            return true;
        }

        try {
            populate();
            return true;
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(e);
            return false;
        }
    }

    /**
     * The guard is repeated so that a direct populate() call does nothing once the data is loaded.
     * clearItems() runs before the set is opened, so a retry after a failed walk starts without
     * the rows added before the failure.
     */
    public void populate() throws SQLAnyException {
        // don't repopulate if we've already done so once this session.
        if (isOpened()) {
            return;
        }

        // clear out any existing items.
        clearItems();

        try {
            _tablePageUsages.open();

            TablePageUsage usage;
            while (_tablePageUsages.hasNext()) {
                usage = _tablePageUsages.next();

                // skip entries whose table ids are at or above the reserved
                // high range.
                if (usage.getTableId() >= 999999991L) {
                    // A skipped row gets no child item, and the loop moves on to the next row.
                    continue;
                }
                // add each table to this categories set
                addItem(new TablePageUsageBO(this,usage));
            }

            // The set is closed only after the walk finishes. An SAException from open, hasNext,
            // next or close is rethrown with a localized message, and setOpened(true) is skipped.
            _tablePageUsages.close();
        } catch (SAException e) {
            throw new SQLAnyException(Support.getString(
                "TABLEPAGE_ERRM_LOAD_SET_FAILED"), e);
        }

        // From here on, open() and populate() return at once, so these methods do not read updated
        // usage figures again.
        setOpened(true);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Drops the database and usage-set references before the base class releases its own state;
     * populate must not run after this.
     */
    public void releaseResources() {
        _databaseBO = null;
        _tablePageUsages = null;
        super.releaseResources();
    }

    /**
     * Same contract as TableLockSetBO.search. Without the dynamic option, the viewer is told the
     * search is complete and true is returned. With it selected, the method returns false and
     * nothing is signalled.
     */
    public boolean search(String searchString, int[] options, String[] args) {

        if (!SQLAnySearchOption.isOptionSelected(
            ProviderBO.SEARCH_OPTION_DYNAMIC, options)) {
            Support.getViewerSupport().searchComplete(this);
            return true;
        }

        return false;
    }
}
