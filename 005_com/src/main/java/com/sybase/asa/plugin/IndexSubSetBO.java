/*
 * Builds one tab of a table, materialized view or dbspace by filtering the database-wide
 * IndexSetBO down to the indexes, constraints and check constraints that belong to that owner.
 * Each of the three constructors fixes the type, stores the owner and the shared index set, and
 * sets the display name, profile key prefix and column headings. open and populate rebuild the
 * child IndexSubBO and CheckConstraintBO items only when this container is unopened, the index set
 * is unopened, or the index set carries a newer timestamp; notification 207 calls refresh under
 * the same test. The type also picks the cached creation menu and toolbar, and onCommand either
 * opens a wizard for a creation command or forwards the command to the owner.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.CheckConstraint;
import com.sybase.asa.CheckConstraintSet;
import com.sybase.asa.Database;
import com.sybase.asa.Index;
import com.sybase.asa.SAException;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * An object model that represents a sub-set of the set of all indexes in the
 * system: the constraints or indexes of a <i>table</i>, the indexes of a
 * materialized view, or the indexes stored in a dbspace.
 */
class IndexSubSetBO extends SQLAnyBaseDetailsContainer {

    /**
     * Specifies that this <code>IndexSubSetBO</code> represents the constraints
     * defined on a particular table.
     */
    static final byte TABLE_CONSTRAINTS = 0;

    /**
     * Specifies that this <code>IndexSubSetBO</code> represents the foreign key
     * constraints of other tables that reference a particular table.
     */
    static final byte TABLE_REFERENCING_CONSTRAINTS = 1;

    /**
     * Specifies that this <code>IndexSubSetBO</code> represents the indexes
     * created on a particular table.
     */
    static final byte TABLE_INDEXES = 2;

    /**
     * Specifies that this <code>IndexSubSetBO</code> represents the indexes
     * defined on a particular materialized view.
     */
    static final byte MATVIEW_INDEXES = 3;

    /**
     * Specifies that this <code>IndexSubSetBO</code> represents the indexes
     * defined on a particular dbspace.
     */
    static final byte DBSPACE = 4;

    // sets a primary key constraint on this table
    static final int SET_PKEY = 3051;

    // creates a new foreign key constraint on this table
    static final int NEW_FKEY = 3052;

    // creates a new unique constraint on this table
    static final int NEW_UNIQUE = 3053;

    // creates a new table CHECK constraint on this table
    static final int NEW_TABLE_CHECK = 3054;

    // creates a new column CHECK constraint for this table
    static final int NEW_COLUMN_CHECK = 3055;

    // creates a new index for this table/view
    static final int NEW_INDEX = 3056;

    // creates a new table
    static final int NEW_TABLE = 3057;

    // creates a new global temporary table
    static final int NEW_GBLTEMP = 3058;

    // creates a new proxy table
    static final int NEW_PROXY = 3059;

    // creates a new view
    static final int NEW_VIEW = 3060;

    // creates a new materialized view
    static final int NEW_MATVIEW = 3061;

    // creates a new dbspace
    static final int NEW_DBSPACE = 3062;

    ///////////////////////// icons /////////////////////////

    static final ImageIcon ICON_NEW_FKEY = SQLAnyImageLoader.getImageIcon(
            "newfkey", 1000);

    /**
     * These icons are loaded once, when the class initializes, and every instance's menus and
     * toolbars share them; the foreign key icon above is loaded the same way.
     */
    static final ImageIcon ICON_NEW_UNIQUE = SQLAnyImageLoader.getImageIcon(
            "newunique", 1000);

    /**
     * The table check icon is used by both the creation menu item and the toolbar button for
     * NEW_TABLE_CHECK.
     */
    static final ImageIcon ICON_NEW_TABLECHECK = SQLAnyImageLoader
            .getImageIcon("newtablecheck", 1000);

    /**
     * The column check icon is used by both the creation menu item and the toolbar button for
     * NEW_COLUMN_CHECK.
     */
    static final ImageIcon ICON_NEW_COLUMNCHECK = SQLAnyImageLoader
            .getImageIcon("newcolumncheck", 1000);

    ////////////////////// profile keys /////////////////////
    // prefixes for profile keys used by this class
    private static final String STR_DOT_TABLE_DOT_CONSTRAINTS = ".Table.Constraints";

    /**
     * Like the other suffixes, this one is appended to the class name in a constructor, so each
     * kind of tab gets its own profile key prefix.
     */
    private static final String STR_DOT_TABLE_DOT_REFERENCING_CONSTRAINTS = ".Table.ReferencingConstraints";

    /**
     * Suffix for the table indexes tab, giving the prefix
     * com.sybase.asa.plugin.IndexSubSetBO.Table.Indexes.
     */
    private static final String STR_DOT_TABLE_DOT_INDEXES = ".Table.Indexes";

    /**
     * Suffix used by the view constructor for the materialized view indexes tab.
     */
    private static final String STR_DOT_VIEW = ".View";

    /**
     * Suffix used by the dbspace constructor.
     */
    private static final String STR_DOT_DBSPACE = ".Dbspace";

    ////////////////////// instance variables /////////////////////
    // the type of index set
    private byte _type;

    // the table business object
    private TableBO _tableBO;

    // the view business object
    private ViewBO _viewBO;

    // the dbspace business object
    private DbspaceBO _dbspaceBO;

    // the business object/set for all indexes
    private IndexSetBO _indexSetBO;

    // the set of check constraints of the table
    private CheckConstraintSet _checkConstraints;

    // the database model object
    private Database _database;

    // initializes with a type for this index container (table constraints,
    // referencing constraints or indexes)
    IndexSubSetBO(TableBO tableBO, byte type) {
        // The table constructor passes an empty display name to the superclass, and the switch
        // below sets the real, localized name for each table type.
        super("", tableBO);

        // Each constructor assigns exactly one of _tableBO, _viewBO and _dbspaceBO and leaves the
        // other two null, so the getters, populate, the menus and onCommand all rely on _type to
        // know which owner is present.
        _type = type;
        _tableBO = tableBO;
        // All sub-sets of a database share this single IndexSetBO. This container never loads
        // indexes on its own: populate filters that set's items, and open and onNotify compare
        // this container's timestamp with the set's.
        _indexSetBO = tableBO.getTableSetBO().getDatabaseBO().getIndexSetBO();
        // The Database is kept for the named-constraint availability test and the Windows CE
        // server test used by populate, the creation menu and the toolbar.
        _database = tableBO.getTable().getDatabase();

        // Only the three table types are handled here. Any other byte, including MATVIEW_INDEXES
        // or DBSPACE, leaves the display name, profile key prefix and headings unset; those two
        // types are built by the view and dbspace constructors instead.
        switch (type) {
        case TABLE_CONSTRAINTS:
            // The check constraint set is fetched only for the constraints tab.
            // getCheckConstraints therefore returns null for every other type, and populate reads
            // the set only in the TABLE_CONSTRAINTS case.
            _checkConstraints = _tableBO.getTable().getCheckConstraints();
            setDisplayName(Support.getString("TABP_CONSTRAINTS"));
            // The prefix is the class name plus a suffix, for example
            // com.sybase.asa.plugin.IndexSubSetBO.Table.Constraints, which keeps the profile keys
            // of each kind of tab apart.
            setProfileKeyPrefix(getClass().getName()
                    + STR_DOT_TABLE_DOT_CONSTRAINTS);
            // Each header gets a localized title, a tooltip, a number and a width, and the id
            // header also gets a true flag. Every value in the int array that follows equals the
            // number of one header here, and the trailing 5 equals the number of the first, name
            // header.
            setHeadingInfo(new SQLAnyHeader[] {
                    new SQLAnyHeader(Support.getString("TBLH_NAME"), Support
                            .getString("TBLH_NAME_TTIP"),
                            5, 100),
                    new SQLAnyHeader(Support.getString("TBLH_ID"), Support
                            .getString("TBLH_ID_TTIP"),
                            6, 55, true),
                    new SQLAnyHeader(Support.getString("TBLH_INDEX"), Support
                            .getString("TBLH_INDEX_TTIP"),
                            1, 100),
                    new SQLAnyHeader(Support.getString("TBLH_TYPE"), Support
                            .getString("TBLH_TYPE_TTIP"),
                            11, 125),
                    new SQLAnyHeader(Support.getString("TBLH_UNIQUE"), Support
                            .getString("TBLH_UNIQUE_TTIP"),
                            12, 50),
                    new SQLAnyHeader(Support.getString("TBLH_COLUMNS"), Support
                            .getString("TBLH_COLUMNS_TTIP"),
                            13, 125),
                    new SQLAnyHeader(Support
                            .getString("TBLH_PRIMARY_CONSTRAINT"), Support
                            .getString("TBLH_PRIMARY_CONSTRAINT_TTIP"),
                            15, 100),
                    new SQLAnyHeader(Support.getString("TBLH_PRIMARY_INDEX"),
                            Support.getString("TBLH_PRIMARY_INDEX_TTIP"),
                            14, 100),
                    new SQLAnyHeader(Support
                            .getString("TBLH_PRIMARY_TABLE_NAME"), Support
                            .getString("TBLH_PRIMARY_TABLE_NAME_TTIP"),
                            16, 100),
                    new SQLAnyHeader(Support
                            .getString("TBLH_PRIMARY_TABLE_OWNER"), Support
                            .getString("TBLH_PRIMARY_TABLE_OWNER_TTIP"),
                            17, 100),
                    new SQLAnyHeader(Support
                            .getString("TBLH_PRIMARY_CONSTRAINT_TYPE"), Support
                            .getString("TBLH_PRIMARY_CONSTRAINT_TYPE_TTIP"),
                            18, 100),
                    new SQLAnyHeader(Support
                            .getString("TBLH_PRIMARY_COLUMNS"), Support
                            .getString("TBLH_PRIMARY_COLUMNS_TTIP"),
                            19, 125),
                    new SQLAnyHeader(Support.getString("TBLH_ALLOWS_NULL"),
                            Support.getString("TBLH_ALLOWS_NULL_TTIP"),
                            20, 75),
                    new SQLAnyHeader(Support.getString("TBLH_MATCH_TYPE"),
                            Support.getString("TBLH_MATCH_TYPE_TTIP"),
                            21, 75),
                    new SQLAnyHeader(Support.getString("TBLH_UPDATE_ACTION"),
                            Support.getString("TBLH_UPDATE_ACTION_TTIP"),
                            22, 100),
                    new SQLAnyHeader(Support.getString("TBLH_DELETE_ACTION"),
                            Support.getString("TBLH_DELETE_ACTION_TTIP"),
                            23, 100),
                    new SQLAnyHeader(Support
                            .getString("TBLH_CHECK_ON_COMMIT"), Support
                            .getString("TBLH_CHECK_ON_COMMIT_TTIP"),
                            24, 100),
                    new SQLAnyHeader(Support.getString("TBLH_DEFINITION"),
                            Support.getString("TBLH_DEFINITION_TTIP"),
                            28, 150),
                    new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support
                            .getString("TBLH_COMMENT_TTIP"),
                            29, 150) },
                    new int[] { 5,
                            11,
                            12,
                            13,
                            28 },
                    5);
            break;

        // The referencing tab shows object name and owner headers (7 and 9) in place of the type
        // and definition headers, and its int array picks 7 and 9 where the constraints tab picks
        // 11 and 28.
        case TABLE_REFERENCING_CONSTRAINTS:
            setDisplayName(Support.getString("TABP_REFERENCING_CONSTRAINTS"));
            // This gives the prefix
            // com.sybase.asa.plugin.IndexSubSetBO.Table.ReferencingConstraints.
            setProfileKeyPrefix(getClass().getName()
                    + STR_DOT_TABLE_DOT_REFERENCING_CONSTRAINTS);
            setHeadingInfo(new SQLAnyHeader[] {
                    new SQLAnyHeader(Support.getString("TBLH_NAME"), Support
                            .getString("TBLH_NAME_TTIP"),
                            5, 100),
                    new SQLAnyHeader(Support.getString("TBLH_ID"), Support
                            .getString("TBLH_ID_TTIP"),
                            6, 55, true),
                    new SQLAnyHeader(Support.getString("TBLH_INDEX"), Support
                            .getString("TBLH_INDEX_TTIP"),
                            1, 100),
                    new SQLAnyHeader(Support.getString("TBLH_OBJECT_NAME"),
                            Support.getString("TBLH_OBJECT_NAME_TTIP"),
                            7, 100),
                    new SQLAnyHeader(Support.getString("TBLH_OBJECT_OWNER"),
                            Support.getString("TBLH_OBJECT_OWNER_TTIP"),
                            9, 100),
                    new SQLAnyHeader(Support.getString("TBLH_UNIQUE"), Support
                            .getString("TBLH_UNIQUE_TTIP"),
                            12, 50),
                    new SQLAnyHeader(Support.getString("TBLH_COLUMNS"), Support
                            .getString("TBLH_COLUMNS_TTIP"),
                            13, 200),
                    new SQLAnyHeader(Support
                            .getString("TBLH_PRIMARY_CONSTRAINT"), Support
                            .getString("TBLH_PRIMARY_CONSTRAINT_TTIP"),
                            15, 100),
                    new SQLAnyHeader(Support.getString("TBLH_PRIMARY_INDEX"),
                            Support.getString("TBLH_PRIMARY_INDEX_TTIP"),
                            14, 100),
                    new SQLAnyHeader(Support
                            .getString("TBLH_PRIMARY_CONSTRAINT_TYPE"), Support
                            .getString("TBLH_PRIMARY_CONSTRAINT_TYPE_TTIP"),
                            18, 100),
                    new SQLAnyHeader(Support
                            .getString("TBLH_PRIMARY_COLUMNS"), Support
                            .getString("TBLH_PRIMARY_COLUMNS_TTIP"),
                            19, 200),
                    new SQLAnyHeader(Support.getString("TBLH_ALLOWS_NULL"),
                            Support.getString("TBLH_ALLOWS_NULL_TTIP"),
                            20, 75),
                    new SQLAnyHeader(Support.getString("TBLH_MATCH_TYPE"),
                            Support.getString("TBLH_MATCH_TYPE_TTIP"),
                            21, 75),
                    new SQLAnyHeader(Support.getString("TBLH_UPDATE_ACTION"),
                            Support.getString("TBLH_UPDATE_ACTION_TTIP"),
                            22, 100),
                    new SQLAnyHeader(Support.getString("TBLH_DELETE_ACTION"),
                            Support.getString("TBLH_DELETE_ACTION_TTIP"),
                            23, 100),
                    new SQLAnyHeader(Support
                            .getString("TBLH_CHECK_ON_COMMIT"), Support
                            .getString("TBLH_CHECK_ON_COMMIT_TTIP"),
                            24, 100),
                    new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support
                            .getString("TBLH_COMMENT_TTIP"),
                            29, 150) },
                    new int[] { 5,
                            7,
                            9,
                            12,
                            13 },
                    5);
            break;

        // The indexes tab numbers its name header 1 instead of 5, so its trailing value is 1. It
        // adds object id, physical index id, dbspace, clustered and format headers, and the
        // id-style headers carry the true flag.
        case TABLE_INDEXES:
            setDisplayName(Support.getString("TABP_INDEXES"));
            setProfileKeyPrefix(getClass().getName()
                    + STR_DOT_TABLE_DOT_INDEXES);
            setHeadingInfo(new SQLAnyHeader[] {
                    new SQLAnyHeader(Support.getString("TBLH_NAME"), Support
                            .getString("TBLH_NAME_TTIP"),
                            1, 100),
                    new SQLAnyHeader(Support.getString("TBLH_ID"), Support
                            .getString("TBLH_ID_TTIP"),
                            2, 50, true),
                    new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"),
                            Support.getString("TBLH_OBJECT_ID_TTIP"),
                            3, 55, true),
                    new SQLAnyHeader(Support
                            .getString("TBLH_PHYSICAL_INDEX_ID"), Support
                            .getString("TBLH_PHYSICAL_INDEX_ID_TTIP"),
                            4, 60, true),
                    new SQLAnyHeader(Support.getString("TBLH_CONSTRAINT"),
                            Support.getString("TBLH_CONSTRAINT_TTIP"),
                            5, 100),
                    new SQLAnyHeader(Support.getString("TBLH_TYPE"), Support
                            .getString("TBLH_TYPE_TTIP"),
                            11, 100),
                    new SQLAnyHeader(Support.getString("TBLH_UNIQUE"), Support
                            .getString("TBLH_UNIQUE_TTIP"),
                            12, 50),
                    new SQLAnyHeader(Support.getString("TBLH_COLUMNS"), Support
                            .getString("TBLH_COLUMNS_TTIP"),
                            13, 165),
                    new SQLAnyHeader(Support.getString("TBLH_DBSPACE"), Support
                            .getString("TBLH_DBSPACE_TTIP"),
                            25, 100),
                    new SQLAnyHeader(Support.getString("TBLH_CLUSTERED"),
                            Support.getString("TBLH_CLUSTERED_TTIP"),
                            26, 75),
                    new SQLAnyHeader(Support.getString("TBLH_FORMAT"), Support
                            .getString("TBLH_FORMAT_TTIP"),
                            27, 75),
                    new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support
                            .getString("TBLH_COMMENT_TTIP"),
                            29, 125) },
                    new int[] { 1,
                            4,
                            11, 12,
                            13,
                            26 },
                    1);
            break;

        // An unrecognized type falls through with only the fields assigned above.
        default:
            break;
        }
    }

    // initializes for a view (only indexes are valid on a view)
    IndexSubSetBO(ViewBO viewBO) {
        // The view constructor always sets MATVIEW_INDEXES and passes the localized indexes title
        // straight to the superclass instead of calling setDisplayName.
        super(Support.getString("TABP_INDEXES"), viewBO);

        // _tableBO, _dbspaceBO and _checkConstraints stay null here, so table-only commands and
        // getCheckConstraints have nothing to work with for a view.
        _type = MATVIEW_INDEXES;
        _viewBO = viewBO;
        // The view constructor reaches the shared index set through the view set's database
        // business object, which is the same IndexSetBO the table and dbspace constructors reach
        // through their own sets.
        _indexSetBO = viewBO.getViewSetBO().getDatabaseBO().getIndexSetBO();
        _database = viewBO.getView().getDatabase();

        // This gives the prefix com.sybase.asa.plugin.IndexSubSetBO.View.
        setProfileKeyPrefix(getClass().getName() + STR_DOT_VIEW);
        // The view headings leave out the constraint and type headers. The int array picks headers
        // 1, 4, 12, 13, 25 and 26, and the trailing 1 again matches the name header.
        setHeadingInfo(new SQLAnyHeader[] {
                new SQLAnyHeader(Support.getString("TBLH_NAME"), Support
                        .getString("TBLH_NAME_TTIP"),
                        1, 100),
                new SQLAnyHeader(Support.getString("TBLH_ID"), Support
                        .getString("TBLH_ID_TTIP"), 2,
                        50, true),
                new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support
                        .getString("TBLH_OBJECT_ID_TTIP"),
                        3, 55, true),
                new SQLAnyHeader(Support.getString("TBLH_PHYSICAL_INDEX_ID"),
                        Support.getString("TBLH_PHYSICAL_INDEX_ID_TTIP"),
                        4, 60, true),
                new SQLAnyHeader(Support.getString("TBLH_UNIQUE"), Support
                        .getString("TBLH_UNIQUE_TTIP"), 12,
                        50),
                new SQLAnyHeader(Support.getString("TBLH_COLUMNS"), Support
                        .getString("TBLH_COLUMNS_TTIP"),
                        13, 165),
                new SQLAnyHeader(Support.getString("TBLH_DBSPACE"), Support
                        .getString("TBLH_DBSPACE_TTIP"), 25, 100),
                new SQLAnyHeader(Support.getString("TBLH_CLUSTERED"), Support
                        .getString("TBLH_CLUSTERED_TTIP"),
                        26, 75),
                new SQLAnyHeader(Support.getString("TBLH_FORMAT"), Support
                        .getString("TBLH_FORMAT_TTIP"), 27,
                        75),
                new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support
                        .getString("TBLH_COMMENT_TTIP"),
                        29, 125) }, new int[] {
                1, 4,
                12, 13,
                25, 26 },
                1);
    }

    // initializes for a dbspace
    IndexSubSetBO(DbspaceBO dbspaceBO) {
        // The dbspace constructor, like the view constructor, passes the localized indexes title
        // to the superclass and fixes its type as DBSPACE.
        super(Support.getString("TABP_INDEXES"), dbspaceBO);

        _type = DBSPACE;
        _dbspaceBO = dbspaceBO;
        // The chain through the dbspace set and the database business object ends at the same
        // shared IndexSetBO that the other constructors use.
        _indexSetBO = dbspaceBO.getDbspaceSetBO().getDatabaseBO()
                .getIndexSetBO();
        _database = dbspaceBO.getDbspace().getDatabase();

        // This gives the prefix com.sybase.asa.plugin.IndexSubSetBO.Dbspace.
        setProfileKeyPrefix(getClass().getName() + STR_DOT_DBSPACE);
        // Because a dbspace tab can list indexes of many objects, these headings add object name,
        // table id, object owner, object type and index type, and leave out the dbspace header.
        // The int array picks 1, 7, 9, 11, 12 and 13.
        setHeadingInfo(new SQLAnyHeader[] {
                new SQLAnyHeader(Support.getString("TBLH_NAME"), Support
                        .getString("TBLH_NAME_TTIP"),
                        1, 100),
                new SQLAnyHeader(Support.getString("TBLH_ID"), Support
                        .getString("TBLH_ID_TTIP"), 2,
                        50, true),
                new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support
                        .getString("TBLH_OBJECT_ID_TTIP"),
                        3, 55, true),
                new SQLAnyHeader(Support.getString("TBLH_PHYSICAL_INDEX_ID"),
                        Support.getString("TBLH_PHYSICAL_INDEX_ID_TTIP"),
                        4, 60, true),
                new SQLAnyHeader(Support.getString("TBLH_CONSTRAINT"), Support
                        .getString("TBLH_CONSTRAINT_TTIP"),
                        5, 100),
                new SQLAnyHeader(Support.getString("TBLH_OBJECT_NAME"),
                        Support.getString("TBLH_OBJECT_NAME_TTIP"),
                        7, 100),
                new SQLAnyHeader(Support.getString("TBLH_TABLE_ID"), Support
                        .getString("TBLH_TABLE_ID_TTIP"),
                        8, 55, true),
                new SQLAnyHeader(Support.getString("TBLH_OBJECT_OWNER"),
                        Support.getString("TBLH_OBJECT_OWNER_TTIP"),
                        9, 100),
                new SQLAnyHeader(Support.getString("TBLH_OBJECT_TYPE"),
                        Support.getString("TBLH_OBJECT_TYPE_TTIP"),
                        10, 100),
                new SQLAnyHeader(Support.getString("TBLH_INDEX_TYPE"),
                        Support.getString("TBLH_INDEX_TYPE_TTIP"),
                        11, 100),
                new SQLAnyHeader(Support.getString("TBLH_UNIQUE"), Support
                        .getString("TBLH_UNIQUE_TTIP"), 12,
                        50),
                new SQLAnyHeader(Support.getString("TBLH_COLUMNS"), Support
                        .getString("TBLH_COLUMNS_TTIP"),
                        13, 150),
                new SQLAnyHeader(Support.getString("TBLH_CLUSTERED"), Support
                        .getString("TBLH_CLUSTERED_TTIP"),
                        26, 75),
                new SQLAnyHeader(Support.getString("TBLH_FORMAT"), Support
                        .getString("TBLH_FORMAT_TTIP"), 27,
                        75),
                new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support
                        .getString("TBLH_COMMENT_TTIP"),
                        29, 100) }, new int[] {
                1, 7,
                9,
                11, 12,
                13 }, 1);
    }

    /**
     * Gets the type associated with this index container.
     * 
     * @return the type
     * @see #TABLE_CONSTRAINTS
     * @see #TABLE_REFERENCING_CONSTRAINTS
     * @see #TABLE_INDEXES
     * @see #MATVIEW_INDEXES
     * @see #DBSPACE
     */
    byte getType() {
        return _type;
    }

    /**
     * Tests whether this business object represents constraints.
     * 
     * @return true if a constraint container; false otherwise
     */
    boolean isConstraintSetBO() {
        // This returns true for TABLE_CONSTRAINTS and TABLE_REFERENCING_CONSTRAINTS only; the
        // three index types return false.
        return _type == TABLE_CONSTRAINTS || _type == TABLE_REFERENCING_CONSTRAINTS;
    }

    /**
     * Gets the table that this container belongs to. Invalid if this represents
     * indexes on a view or dbspace.
     * 
     * @return the business object
     */
    TableBO getTableBO() {
        // This is null unless the table constructor built this container, so callers check getType
        // or isConstraintSetBO first.
        return _tableBO;
    }

    /**
     * Gets the dbspace that this container belongs to. Invalid if this
     * represents indexes on a table or view.
     * 
     * @return the business object
     */
    DbspaceBO getDbspaceBO() {
        // This is null unless the dbspace constructor built this container.
        return _dbspaceBO;
    }

    /**
     * Gets the mapped object that contains all indexes.
     * 
     * @return the mapped business object
     */
    IndexSetBO getIndexSetBO() {
        // Every sub-set of one database returns the same shared object here.
        return _indexSetBO;
    }

    /**
     * Gets the set of check constraints of the table.
     * 
     * @return the set
     */
    CheckConstraintSet getCheckConstraints() {
        // This is null unless the type is TABLE_CONSTRAINTS; the set is opened and closed by
        // populate each time it loads.
        return _checkConstraints;
    }

    /**
     * Finds an index business object in this model object if it exists.
     * 
     * @param tableId
     *            the table id
     * @param indexId
     *            the index id
     * @return the index business object or null if not found
     */
    IndexSubBO findIndexSubBO(long tableId, long indexId) {
        // The scan covers only the items held now. It returns null before populate has run and
        // when nothing matches.
        Enumeration e = getItems();

        while (e.hasMoreElements()) {
            Object obj = e.nextElement();
            // Check constraint items are skipped because they carry no Index. Every other item is
            // cast to IndexSubBO, and any other item type would raise ClassCastException.
            if (obj instanceof CheckConstraintBO) {
                continue;
            }

            IndexSubBO indexBO = (IndexSubBO) obj;
            Index index = indexBO.getIndexBO().getIndex();
            // Both ids must match. For example, tableId 412 with indexId 3 returns the first child
            // whose Index has table id 412 and index id 3; an index id 3 under table 500 is passed
            // over.
            if (index.getTableId() == tableId && index.getIndexId() == indexId) {
                return indexBO;
            }
        }

        return null;
    }

    /**
     * Processes notifications sent to this container.
     * 
     * @param frame
     *            the frame
     * @param type
     *            the notification type
     * @param paramArray
     *            the parameter array
     * @param status
     *            status which varies based on the notification type
     */
    @Override
    public boolean onNotify(JFrame frame, int type, Enumeration paramArray,
            int status) {

        // Only notification 207 is handled here. Every notification, handled or not, is still
        // passed to the superclass, and its result is returned.
        switch (type) {
        case 207:
            // refresh unless this container is already up to date with the
            // indexSetBO
            if (!isOpened() || !_indexSetBO.isOpened()
                    || getTimestamp() < _indexSetBO.getTimestamp()) {
                // The refresh test mirrors the guard in open and populate. For example, a
                // timestamp of 100 here against 150 on the index set means the set changed after
                // this tab was filled.
                refresh();
            }
            break;

        default:
            break;
        }

        return super.onNotify(frame, type, paramArray, status);
    }

    /**
     * Opens this container.
     * 
     * @return true if already opened or successfully opened; false on failure
     */
    public boolean open() {
        // When the container is current, open skips populate entirely. populate repeats the same
        // test, so a direct call also returns at once when nothing has changed.
        if (!isOpened() || !_indexSetBO.isOpened()
                || getTimestamp() < _indexSetBO.getTimestamp()) {
            try {
                populate();
            } catch (SQLAnyException ex) {
                // A load failure is reported through Support and turned into a false result
                // instead of being propagated to the caller.
                Support.handleSQLAnyException(ex);
                return false;
            }
        }

        // The result is true both when the container was already current and after a successful
        // populate.
        return true;
    }

    /**
     * Populates this index container with business objects. These business
     * objects represent the indexes that are associated with this table, view
     * or dbspace.
     * 
     * @exception SQLAnyException
     *                identifies errors occurring while populating
     */
    public void populate() throws SQLAnyException {

        // nothing to do if already up to date
        if (isOpened() && _indexSetBO.isOpened()
                && getTimestamp() >= _indexSetBO.getTimestamp()) {
            // This early return is the exact negation of the test in open and onNotify, and it
            // keeps the existing children untouched.
            return;
        }

        // get rid of any children of this business object first, they'll be
        // regenerated
        clearItems();

        // The loop walks the shared index set's items, fetched with argument 1, and keeps those
        // belonging to this owner. Each match is wrapped in a new IndexSubBO built from this
        // container and the IndexBO.
        Iterator it = _indexSetBO.getItems(1);
        String objectName;
        String objectOwner;

        // Each case assigns objectName, and objectOwner where it is used, before its loop. DBSPACE
        // matches on the name alone.
        switch (_type) {
        case MATVIEW_INDEXES:
            objectName = _viewBO.getView().getName();
            objectOwner = _viewBO.getView().getOwner();

            while (it.hasNext()) {
                IndexBO indexBO = (IndexBO) it.next();
                Index index = indexBO.getIndex();

                // Names and owners are compared ignoring case, so an index on MYVIEW owned by dba
                // matches a view named myview owned by DBA.
                if (index.getObjectName().equalsIgnoreCase(objectName)
                        && index.getObjectOwner().equalsIgnoreCase(objectOwner)) {
                    addItem(new IndexSubBO(this, indexBO));
                }
            }

            break;

        case TABLE_CONSTRAINTS:
            objectName = _tableBO.getTable().getName();
            objectOwner = _tableBO.getTable().getOwner();
            byte indexType;

            while (it.hasNext()) {
                IndexBO indexBO = (IndexBO) it.next();
                Index index = indexBO.getIndex();

                indexType = index.getIndexType();

                // Only indexes of types 10, 20 and 30 on this table are kept here. TABLE_INDEXES,
                // by contrast, keeps every index on the table whatever its type.
                if ((indexType == 10
                        || indexType == 20
                        || indexType == 30)
                        && index.getObjectName().equalsIgnoreCase(objectName)
                        && index.getObjectOwner().equalsIgnoreCase(objectOwner)) {
                    addItem(new IndexSubBO(this, indexBO));
                }
            }

            // Check constraints are loaded only when the database reports named constraints as
            // available; otherwise the tab lists just the index-based constraints.
            if (_database.areNamedConstraintsAvailable()) {
                try {
                    // On each populate the set is opened, read to the end and closed, adding one
                    // CheckConstraintBO per constraint after all the index-based items.
                    _checkConstraints.open();

                    while (_checkConstraints.hasNext()) {
                        CheckConstraint constraint = _checkConstraints.next();
                        addItem(new CheckConstraintBO(this, constraint));
                    }

                    _checkConstraints.close();
                } catch (SAException ex) {
                    // An SAException is rethrown as a SQLAnyException carrying a localized message
                    // and the cause. The setOpened and setTimestamp calls below are then skipped,
                    // and any items added before the failure remain.
                    throw new SQLAnyException(Support
                            .getString("CHECK_ERRM_LOAD_SET_FAILED"), ex);
                }
            }

            break;

        case TABLE_REFERENCING_CONSTRAINTS:
            objectName = _tableBO.getTable().getName();
            objectOwner = _tableBO.getTable().getOwner();

            while (it.hasNext()) {
                IndexBO indexBO = (IndexBO) it.next();
                Index index = indexBO.getIndex();

                // This matches type 20 indexes whose primary table name and owner equal this
                // table's, ignoring case, so the tab lists such indexes whatever object they are
                // defined on.
                if (index.getIndexType() == 20
                        && index.getPrimaryTableName().equalsIgnoreCase(
                                objectName)
                        && index.getPrimaryTableOwner().equalsIgnoreCase(
                                objectOwner)) {
                    addItem(new IndexSubBO(this, indexBO));
                }
            }

            break;

        case TABLE_INDEXES:
            objectName = _tableBO.getTable().getName();
            objectOwner = _tableBO.getTable().getOwner();

            while (it.hasNext()) {
                IndexBO indexBO = (IndexBO) it.next();
                Index index = indexBO.getIndex();

                // Every index of the table is kept, whatever its type, so entries shown on the
                // constraints tab also appear on this tab.
                if (index.getObjectName().equalsIgnoreCase(objectName)
                        && index.getObjectOwner().equalsIgnoreCase(objectOwner)) {
                    addItem(new IndexSubBO(this, indexBO));
                }
            }

            break;

        case DBSPACE:
            objectName = _dbspaceBO.getDbspace().getName();

            while (it.hasNext()) {
                IndexBO indexBO = (IndexBO) it.next();
                Index index = indexBO.getIndex();
                String dbspace = index.getDbspace();

                // Indexes whose dbspace is null are skipped rather than compared, and the dbspace
                // names are compared ignoring case.
                if (dbspace != null && dbspace.equalsIgnoreCase(objectName)) {
                    addItem(new IndexSubBO(this, indexBO));
                }
            }

            break;

        default:
            break;
        }

        // The container is marked opened and stamped only after a full pass. A later open or
        // notification compares this new timestamp with the index set's.
        setOpened(true);
        setTimestamp();
    }

    /**
     * Gets the SCProfile to use for this model object.
     * 
     * @return the default profile
     */
    public SCProfile getSCProfile() {
        // Every container of this class uses the same profile returned by Support.
        return Support.getProfile();
    }

    /**
     * Gets the creation menu for this detailscontainer.
     * 
     * @return the creation menu
     */
    public SCMenu getCreationMenu() {
        // The menu is built once per container and cached in the inherited _creationMenu. Enabled
        // states computed below, such as the named-constraint and Windows CE tests, are therefore
        // fixed at the first build.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();
        SQLAnyMenuItem menuItem;

        switch (_type) {
        // The menu holds foreign key and unique items, then table check and column check items
        // that are enabled only when named constraints are available, then the three table
        // creation items. The argument-less items sit between these groups.
        case TABLE_CONSTRAINTS:
            _creationMenu.addItem(new SQLAnyMenuItem(NEW_FKEY,
                    ICON_NEW_FKEY, Support
                            .getString("CONSTRAINT_TABP_CREA_MENE_FOREIGN_KEY"),
                    Support.getString("CREA_MHNT_NEW_FOREIGN_KEY")));

            _creationMenu
                    .addItem(new SQLAnyMenuItem(NEW_UNIQUE, ICON_NEW_UNIQUE,
                            Support
                                    .getString("CONSTRAINT_TABP_CREA_MENE_UNIQUE_CONSTRAINT"),
                            Support.getString("CREA_MHNT_NEW_UNIQUE_CONSTRAINT")));

            _creationMenu.addItem(new SQLAnyMenuItem());

            menuItem = new SQLAnyMenuItem(NEW_TABLE_CHECK,
                    ICON_NEW_TABLECHECK, Support
                            .getString("CONSTRAINT_TABP_CREA_MENE_TABLE_CHECK_CONSTRAINT"),
                    Support.getString("CREA_MHNT_NEW_TABLE_CHECK_CONSTRAINT"));
            menuItem.setEnabled(_database.areNamedConstraintsAvailable());
            _creationMenu.addItem(menuItem);

            menuItem = new SQLAnyMenuItem(NEW_COLUMN_CHECK,
                    ICON_NEW_COLUMNCHECK, Support
                            .getString("CONSTRAINT_TABP_CREA_MENE_COLUMN_CHECK_CONSTRAINT"),
                    Support.getString("CREA_MHNT_NEW_COLUMN_CHECK_CONSTRAINT"));
            menuItem.setEnabled(_database.areNamedConstraintsAvailable());
            _creationMenu.addItem(menuItem);

            _creationMenu.addItem(new SQLAnyMenuItem());

            _creationMenu.addItem(new SQLAnyMenuItem(NEW_TABLE,
                    TableSetBO.ICON_NEW_TABLE, Support
                            .getString("CONSTRAINT_TABP_CREA_MENE_TABLE"),
                    Support.getString("CREA_MHNT_NEW_TABLE")));

            _creationMenu
                    .addItem(new SQLAnyMenuItem(NEW_GBLTEMP,
                            TableSetBO.ICON_NEW_GBLTEMPTABLE, Support
                                    .getString("CONSTRAINT_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE"),
                            Support.getString("CREA_MHNT_NEW_GLOBAL_TEMPORARY_TABLE")));

            menuItem = new SQLAnyMenuItem(NEW_PROXY,
                    TableSetBO.ICON_NEW_PROXYTABLE, Support
                            .getString("CONSTRAINT_TABP_CREA_MENE_PROXY_TABLE"),
                    Support.getString("CREA_MHNT_NEW_PROXY_TABLE"));
            // The proxy table item is disabled when the server reports Windows CE, and the same
            // test is repeated for each table type and for the toolbar button.
            menuItem.setEnabled(!_database.getServer().isWindowsCE());

            _creationMenu.addItem(menuItem);
            break;

        // The referencing tab offers only the three table creation items.
        case TABLE_REFERENCING_CONSTRAINTS:
            _creationMenu.addItem(new SQLAnyMenuItem(NEW_TABLE,
                    TableSetBO.ICON_NEW_TABLE, Support
                            .getString("CONSTRAINT_TABP_CREA_MENE_TABLE"),
                    Support.getString("CREA_MHNT_NEW_TABLE")));

            _creationMenu
                    .addItem(new SQLAnyMenuItem(NEW_GBLTEMP,
                            TableSetBO.ICON_NEW_GBLTEMPTABLE, Support
                                    .getString("CONSTRAINT_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE"),
                            Support.getString("CREA_MHNT_NEW_GLOBAL_TEMPORARY_TABLE")));

            menuItem = new SQLAnyMenuItem(NEW_PROXY,
                    TableSetBO.ICON_NEW_PROXYTABLE, Support
                            .getString("CONSTRAINT_TABP_CREA_MENE_PROXY_TABLE"),
                    Support.getString("CREA_MHNT_NEW_PROXY_TABLE"));
            menuItem.setEnabled(!_database.getServer().isWindowsCE());
            _creationMenu.addItem(menuItem);

            break;

        // The index types start with NEW_INDEX, which onCommand routes to the index wizard with
        // this container's owner.
        case TABLE_INDEXES:
            _creationMenu.addItem(new SQLAnyMenuItem(NEW_INDEX,
                    IndexSetBO.ICON_NEW_INDEX, Support
                            .getString("INDEX_TABP_CREA_MENE_INDEX"), Support
                            .getString("CREA_MHNT_NEW_INDEX")));

            _creationMenu.addItem(new SQLAnyMenuItem());
            _creationMenu.addItem(new SQLAnyMenuItem(NEW_TABLE,
                    TableSetBO.ICON_NEW_TABLE, Support
                            .getString("INDEX_TABP_CREA_MENE_TABLE"), Support
                            .getString("CREA_MHNT_NEW_TABLE")));

            _creationMenu
                    .addItem(new SQLAnyMenuItem(NEW_GBLTEMP,
                            TableSetBO.ICON_NEW_GBLTEMPTABLE, Support
                                    .getString("INDEX_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE"),
                            Support.getString("CREA_MHNT_NEW_GLOBAL_TEMPORARY_TABLE")));

            menuItem = new SQLAnyMenuItem(NEW_PROXY,
                    TableSetBO.ICON_NEW_PROXYTABLE, Support
                            .getString("INDEX_TABP_CREA_MENE_PROXY_TABLE"),
                    Support.getString("CREA_MHNT_NEW_PROXY_TABLE"));
            menuItem.setEnabled(!_database.getServer().isWindowsCE());

            _creationMenu.addItem(menuItem);
            break;

        // The view tab offers index creation plus view and materialized view creation, but no
        // table items, because _tableBO is null here.
        case MATVIEW_INDEXES:
            _creationMenu.addItem(new SQLAnyMenuItem(NEW_INDEX,
                    IndexSetBO.ICON_NEW_INDEX, Support
                            .getString("INDEX_TABP_CREA_MENE_INDEX"), Support
                            .getString("CREA_MHNT_NEW_INDEX")));

            _creationMenu.addItem(new SQLAnyMenuItem());
            _creationMenu.addItem(new SQLAnyMenuItem(NEW_VIEW,
                    ViewSetBO.ICON_NEW_VIEW, Support
                            .getString("INDEX_TABP_CREA_MENE_VIEW"), Support
                            .getString("CREA_MHNT_NEW_VIEW")));

            _creationMenu.addItem(new SQLAnyMenuItem(NEW_MATVIEW,
                    ViewSetBO.ICON_NEW_MATVIEW, Support
                            .getString("INDEX_TABP_CREA_MENE_MATERIALIZED_VIEW"),
                    Support.getString("CREA_MHNT_NEW_MATERIALIZED_VIEW")));

            break;

        // The dbspace tab offers index creation and dbspace creation only.
        case DBSPACE:
            _creationMenu.addItem(new SQLAnyMenuItem(NEW_INDEX,
                    IndexSetBO.ICON_NEW_INDEX, Support
                            .getString("INDEX_TABP_CREA_MENE_INDEX"), Support
                            .getString("CREA_MHNT_NEW_INDEX")));

            _creationMenu.addItem(new SQLAnyMenuItem());
            _creationMenu.addItem(new SQLAnyMenuItem(NEW_DBSPACE,
                    DbspaceSetBO.ICON_NEW_DBSPACE, Support
                            .getString("INDEX_TABP_CREA_MENE_DBSPACE"),
                    Support.getString("CREA_MHNT_NEW_DBSPACE")));
            break;

        // An unrecognized type leaves an empty menu, which is still cached and returned.
        default:
            break;
        }

        return _creationMenu;
    }

    /**
     * Gets the creation toolbar buttons for this detailscontainer.
     * 
     * @return the creation toolbar buttons
     */
    public SCToolBarButton[] getCreationToolBarButtons() {
        // The toolbar is cached in the inherited _creationToolBar in the same way as the menu; the
        // null entries in each array sit between button groups.
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        // The proxy button is built for every type but placed only in the three table toolbars,
        // and its enabled state uses the Windows CE test.
        SQLAnyToolBarButton newProxyBtn = new SQLAnyToolBarButton(NEW_PROXY,
                TableSetBO.ICON_NEW_PROXYTABLE,
                Support.getString("CREA_TTIP_NEW_PROXY_TABLE"));
        newProxyBtn.setEnabled(!_database.getServer().isWindowsCE());

        switch (_type) {
        // Only this toolbar carries SET_PKEY, whose command opens the primary key wizard for
        // _tableBO.
        case TABLE_CONSTRAINTS:
            SQLAnyToolBarButton newTableCheckBtn = new SQLAnyToolBarButton(
                    NEW_TABLE_CHECK, ICON_NEW_TABLECHECK, Support
                            .getString("CREA_TTIP_NEW_TABLE_CHECK_CONSTRAINT"));
            newTableCheckBtn.setEnabled(_database
                    .areNamedConstraintsAvailable());
            SQLAnyToolBarButton newColumnCheckBtn = new SQLAnyToolBarButton(
                    NEW_COLUMN_CHECK, ICON_NEW_COLUMNCHECK, Support
                            .getString("CREA_TTIP_NEW_COLUMN_CHECK_CONSTRAINT"));
            newColumnCheckBtn.setEnabled(_database
                    .areNamedConstraintsAvailable());
            _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(NEW_TABLE,
                            TableSetBO.ICON_NEW_TABLE, Support
                                    .getString("CREA_TTIP_NEW_TABLE")),
                    new SQLAnyToolBarButton(NEW_GBLTEMP,
                            TableSetBO.ICON_NEW_GBLTEMPTABLE, Support
                                    .getString("CREA_TTIP_NEW_GLOBAL_TEMPORARY_TABLE")),
                    newProxyBtn,
                    null,
                    new SQLAnyToolBarButton(SET_PKEY, IndexBO.ICON_PKEY,
                            Support
                                    .getString("TABLE_CTXT_TTIP_SET_PRIMARY_KEY")),
                    new SQLAnyToolBarButton(NEW_FKEY, ICON_NEW_FKEY, Support
                            .getString("CREA_TTIP_NEW_FOREIGN_KEY")),
                    new SQLAnyToolBarButton(NEW_UNIQUE, ICON_NEW_UNIQUE,
                            Support.getString("CREA_TTIP_NEW_UNIQUE_CONSTRAINT")),
                    null, newTableCheckBtn, newColumnCheckBtn, };
            break;

        case TABLE_REFERENCING_CONSTRAINTS:
            _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(NEW_TABLE,
                            TableSetBO.ICON_NEW_TABLE, Support
                                    .getString("CREA_TTIP_NEW_TABLE")),
                    new SQLAnyToolBarButton(NEW_GBLTEMP,
                            TableSetBO.ICON_NEW_GBLTEMPTABLE, Support
                                    .getString("CREA_TTIP_NEW_GLOBAL_TEMPORARY_TABLE")),
                    newProxyBtn };
            break;

        case TABLE_INDEXES:
            _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(NEW_TABLE,
                            TableSetBO.ICON_NEW_TABLE, Support
                                    .getString("CREA_TTIP_NEW_TABLE")),
                    new SQLAnyToolBarButton(NEW_GBLTEMP,
                            TableSetBO.ICON_NEW_GBLTEMPTABLE, Support
                                    .getString("CREA_TTIP_NEW_GLOBAL_TEMPORARY_TABLE")),
                    newProxyBtn,
                    null,
                    new SQLAnyToolBarButton(NEW_INDEX,
                            IndexSetBO.ICON_NEW_INDEX, Support
                                    .getString("CREA_TTIP_NEW_INDEX")) };
            break;

        case MATVIEW_INDEXES:
            _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(NEW_VIEW, ViewSetBO.ICON_NEW_VIEW,
                            Support.getString("CREA_TTIP_NEW_VIEW")),
                    new SQLAnyToolBarButton(NEW_MATVIEW,
                            ViewSetBO.ICON_NEW_MATVIEW, Support
                                    .getString("CREA_TTIP_NEW_MATERIALIZED_VIEW")),
                    null,
                    new SQLAnyToolBarButton(NEW_INDEX,
                            IndexSetBO.ICON_NEW_INDEX, Support
                                    .getString("CREA_TTIP_NEW_INDEX")) };
            break;

        case DBSPACE:
            _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(NEW_DBSPACE,
                            DbspaceSetBO.ICON_NEW_DBSPACE, Support
                                    .getString("CREA_TTIP_NEW_DBSPACE")),
                    null,
                    new SQLAnyToolBarButton(NEW_INDEX,
                            IndexSetBO.ICON_NEW_INDEX, Support
                                    .getString("CREA_TTIP_NEW_INDEX")) };
            break;

        // An unrecognized type leaves _creationToolBar null, so null is returned and the arrays
        // are rebuilt on each call.
        default:
            break;
        }

        // For every recognized type the array is built on the first call and returned unchanged
        // afterwards.
        return _creationToolBar;
    }

    /**
     * Processes a command from either the menu or toolbar for this
     * detailscontainer. Commands not handled here are passed on to the
     * owning table, view or dbspace.
     * 
     * @param frame
     *            the frame which generated this event
     * @param commandID
     *            the command identifier
     * @param paramArray
     *            an optional enumeration of parameter strings
     * @param source
     *            value which varies based on where this command
     *            originates
     * 
     * @see #onNotify
     */
    public void onCommand(JFrame frame, int commandID, Enumeration paramArray,
            int source) {
        // Creation commands open wizards here. SET_PKEY, NEW_TABLE, NEW_GBLTEMP and NEW_PROXY
        // dereference _tableBO, and NEW_DBSPACE dereferences _dbspaceBO; in this class they are
        // offered only on the tabs whose constructor sets those fields.
        switch (commandID) {
        case SET_PKEY:
            PrimaryKeyWizard.showDialog(frame, _tableBO);
            break;

        case NEW_FKEY:
            // The foreign key, unique and check constraint wizards receive this container. The
            // check wizard's boolean is true for NEW_COLUMN_CHECK and false for NEW_TABLE_CHECK.
            ForeignKeyWizard.showDialog(frame, this);
            break;

        case NEW_UNIQUE:
            UniqueConstraintWizard.showDialog(frame, this);
            break;

        case NEW_TABLE_CHECK:
            CheckConstraintWizard.showDialog(frame, this, false);
            break;

        case NEW_COLUMN_CHECK:
            CheckConstraintWizard.showDialog(frame, this, true);
            break;

        case NEW_INDEX:
            // NEW_INDEX passes exactly one of the table, view or dbspace owner to the index
            // wizard, chosen by _type, with the other two null. For either constraint type nothing
            // happens.
            switch (_type) {
            case TABLE_INDEXES:
                IndexWizard.showDialog(frame, _indexSetBO, _tableBO, null,
                        null, (byte) 2);
                break;

            case MATVIEW_INDEXES:
                IndexWizard.showDialog(frame, _indexSetBO, null, _viewBO, null,
                        (byte) 2);
                break;

            case DBSPACE:
                IndexWizard.showDialog(frame, _indexSetBO, null, null,
                        _dbspaceBO, (byte) 2);
                break;

            default:
                break;
            }

            break;

        case NEW_TABLE:
            TableWizard.showDialog(frame, _tableBO.getTableSetBO(), false);
            break;

        case NEW_GBLTEMP:
            TableWizard.showDialog(frame, _tableBO.getTableSetBO(), true);
            break;

        case NEW_PROXY:
            ProxyTableWizard.showDialog(frame, _tableBO.getTableSetBO(), null,
                    null, (byte) 1);
            break;

        case NEW_DBSPACE:
            DbspaceWizard.showDialog(frame, _dbspaceBO.getDbspaceSetBO(),
                    (byte) 1);
            break;

        default:
            // Any other command goes to the owner business object chosen by _type, so commands
            // handled by the table, view or dbspace also work from this tab.
            switch (_type) {
            case TABLE_CONSTRAINTS:
            case TABLE_REFERENCING_CONSTRAINTS:
            case TABLE_INDEXES:
                _tableBO.onCommand(frame, commandID, paramArray, source);
                break;

            case MATVIEW_INDEXES:
                _viewBO.onCommand(frame, commandID, paramArray, source);
                break;

            case DBSPACE:
                _dbspaceBO.onCommand(frame, commandID, paramArray, source);
                break;

            default:
                break;
            }

            break;
        }
    }

    /**
     * Releases all objects referenced by this container.
     */
    @Override
    public void releaseResources() {
        // Every owner and model reference is dropped before the superclass releases its own. open,
        // populate and onCommand dereference these fields, so the container is not used after this
        // call.
        _tableBO = null;
        _viewBO = null;
        _dbspaceBO = null;
        _indexSetBO = null;
        _checkConstraints = null;
        _database = null;

        super.releaseResources();
    }
}
