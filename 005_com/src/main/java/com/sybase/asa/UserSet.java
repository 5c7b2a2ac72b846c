/*
 * Builds and runs a catalog query that lists database users with their authority flags, remote
 * (message) settings and remarks, and hands them out one User at a time. getQueryStatement picks
 * one of eight SQL texts by whether the database is legacy, whether one user name is asked for,
 * and the subset byte. Legacy texts read SYS.SYSUSERPERMS, and the other texts join
 * SYS.SYSUSERAUTHORITY once per authority. The constructor stores the subset, and open runs the
 * list query on the inherited _query and marks the set open. Callers then alternate hasNext, which
 * advances the cursor, with next, which builds a User and has it load the current row; close ends
 * the query.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

/** A set of Users.*/
public class UserSet extends DatabaseObjectSet {

    // Values for _type.
    public static final byte ALL = 0;

    /**
     * Selects only rows whose consolidate column is NULL, which includes every user with no
     * matching SYS.SYSREMOTEUSER/SYS.SYSREMOTETYPE pair, because the outer join then leaves that
     * column NULL.
     */
    public static final byte USERS = 1;

    /**
     * Selects only rows with a non-NULL consolidate column, which needs a SYS.SYSREMOTEUSER row
     * whose type_id also matches a SYS.SYSREMOTETYPE row, since those two tables are inner-joined
     * before the outer join.
     */
    public static final byte SRUSERS = 2;

    // Result set column indexes.
    static final int RSC_ID = 1;

    /**
     * These are 1-based result set positions that must match the column order of every SELECT text
     * below; moving a column in one query without the others shifts what is read at each position.
     */
    static final int RSC_OBJECT_ID = 2;

    static final int RSC_NAME = 3;

    /**
     * Positions 4 to 10 hold authority flags; in legacy queries positions 7 and 8 are selected as
     * NULL, and so is position 2.
     */
    static final int RSC_DBA = 4;

    static final int RSC_RESOURCE = 5;

    static final int RSC_REMOTE_DBA = 6;

    static final int RSC_BACKUP = 7;

    static final int RSC_VALIDATE = 8;

    static final int RSC_GROUP = 9;

    static final int RSC_PUBLISHER = 10;

    static final int RSC_CONSOLIDATE = 11;

    /**
     * Holds SYS.SYSREMOTETYPE.type_name, which is NULL for users without a remote-user row.
     */
    static final int RSC_MESSAGE_TYPE = 12;

    static final int RSC_ADDRESS = 13;

    static final int RSC_FREQUENCY = 14;

    static final int RSC_SEND_TIME = 15;

    /**
     * Current queries take this from SYS.SYSREMARK by object_id, while legacy queries read
     * U.remarks straight from SYS.SYSUSERPERMS.
     */
    static final int RSC_COMMENT = 16;
    
    // Predicate to order by user name.
    private static final String SQL_ORDER_BY
        = " ORDER BY U.user_name";
    
    // Query to select users.

    private static final String SQL_SELECT = "SELECT U.user_id, U.object_id, U.user_name,"
            + " IFNULL( AD.auth, 'N', 'Y' ) AS dbaauth,"
            + " IFNULL( AR.auth, 'N', 'Y' ) AS resourceauth,"
            + " IFNULL( AM.auth, 'N', 'Y' ) AS remotedbaauth,"
            + " IFNULL( AB.auth, 'N', 'Y' ) AS backupauth,"
            + " IFNULL( AV.auth, 'N', 'Y' ) AS validateauth,"
            + " IFNULL( AG.auth, 'N', 'Y' ) AS user_group,"
            + " IFNULL( AP.auth, 'N', 'Y' ) AS publishauth,"
            + " M.\"consolidate\","
            + " T.type_name, M.\"address\", M.frequency, M.send_time,"
            + " R.remarks" + " FROM SYS.SYSUSER U"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AD"
            + " ON AD.user_id = U.user_id AND AD.auth = 'DBA'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AR"
            + " ON AR.user_id = U.user_id AND AR.auth = 'RESOURCE'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AM"
            + " ON AM.user_id = U.user_id AND AM.auth = 'REMOTE DBA'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AB"
            + " ON AB.user_id = U.user_id AND AB.auth = 'BACKUP'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AV"
            + " ON AV.user_id = U.user_id AND AV.auth = 'VALIDATE'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AG"
            + " ON AG.user_id = U.user_id AND AG.auth = 'GROUP'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AP"
            + " ON AP.user_id = U.user_id AND AP.auth = 'PUBLISH'"
            + " LEFT OUTER JOIN"
            + " ( SYS.SYSREMOTEUSER M"
            + " JOIN SYS.SYSREMOTETYPE T ON T.type_id = M.type_id )"
            + " ON M.user_id = U.user_id"
            + " LEFT OUTER JOIN SYS.SYSREMARK R"
            + " ON R.object_id = U.object_id";
    
    /**
     * Each IFNULL(auth, 'N', 'Y') gives 'N' when the outer join found no SYS.SYSUSERAUTHORITY row
     * for that authority and 'Y' when it found one. For example, a user with only a 'DBA' row gets
     * Y at position 4 and N at positions 5 to 10. The {0} inside the quotes is filled by
     * MessageText.format in getQueryStatement. There is no ORDER BY, because the query filters on
     * one name.
     */
    private static final String SQL_SELECT_USER =
    		"SELECT U.user_id, U.object_id, U.user_name,"
            + " IFNULL( AD.auth, 'N', 'Y' ) AS dbaauth,"
            + " IFNULL( AR.auth, 'N', 'Y' ) AS resourceauth,"
            + " IFNULL( AM.auth, 'N', 'Y' ) AS remotedbaauth,"
            + " IFNULL( AB.auth, 'N', 'Y' ) AS backupauth,"
            + " IFNULL( AV.auth, 'N', 'Y' ) AS validateauth,"
            + " IFNULL( AG.auth, 'N', 'Y' ) AS user_group,"
            + " IFNULL( AP.auth, 'N', 'Y' ) AS publishauth,"
            + " M.\"consolidate\","
            + " T.type_name, M.\"address\", M.frequency, M.send_time,"
            + " R.remarks" + " FROM SYS.SYSUSER U"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AD"
            + " ON AD.user_id = U.user_id AND AD.auth = 'DBA'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AR"
            + " ON AR.user_id = U.user_id AND AR.auth = 'RESOURCE'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AM"
            + " ON AM.user_id = U.user_id AND AM.auth = 'REMOTE DBA'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AB"
            + " ON AB.user_id = U.user_id AND AB.auth = 'BACKUP'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AV"
            + " ON AV.user_id = U.user_id AND AV.auth = 'VALIDATE'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AG"
            + " ON AG.user_id = U.user_id AND AG.auth = 'GROUP'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AP"
            + " ON AP.user_id = U.user_id AND AP.auth = 'PUBLISH'"
            + " LEFT OUTER JOIN"
            + " ( SYS.SYSREMOTEUSER M"
            + " JOIN SYS.SYSREMOTETYPE T ON T.type_id = M.type_id )"
            + " ON M.user_id = U.user_id"
            + " LEFT OUTER JOIN SYS.SYSREMARK R"
            + " ON R.object_id = U.object_id"
            + " WHERE U.user_name = '{0}'";
    
    /**
     * Same columns and joins as the single-user text, limited to the USERS subset and sorted by
     * user name.
     */
    private static final String SQL_SELECT_USERS =
    		"SELECT U.user_id, U.object_id, U.user_name,"
            + " IFNULL( AD.auth, 'N', 'Y' ) AS dbaauth,"
            + " IFNULL( AR.auth, 'N', 'Y' ) AS resourceauth,"
            + " IFNULL( AM.auth, 'N', 'Y' ) AS remotedbaauth,"
            + " IFNULL( AB.auth, 'N', 'Y' ) AS backupauth,"
            + " IFNULL( AV.auth, 'N', 'Y' ) AS validateauth,"
            + " IFNULL( AG.auth, 'N', 'Y' ) AS user_group,"
            + " IFNULL( AP.auth, 'N', 'Y' ) AS publishauth,"
            + " M.\"consolidate\","
            + " T.type_name, M.\"address\", M.frequency, M.send_time,"
            + " R.remarks" + " FROM SYS.SYSUSER U"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AD"
            + " ON AD.user_id = U.user_id AND AD.auth = 'DBA'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AR"
            + " ON AR.user_id = U.user_id AND AR.auth = 'RESOURCE'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AM"
            + " ON AM.user_id = U.user_id AND AM.auth = 'REMOTE DBA'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AB"
            + " ON AB.user_id = U.user_id AND AB.auth = 'BACKUP'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AV"
            + " ON AV.user_id = U.user_id AND AV.auth = 'VALIDATE'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AG"
            + " ON AG.user_id = U.user_id AND AG.auth = 'GROUP'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AP"
            + " ON AP.user_id = U.user_id AND AP.auth = 'PUBLISH'"
            + " LEFT OUTER JOIN"
            + " ( SYS.SYSREMOTEUSER M"
            + " JOIN SYS.SYSREMOTETYPE T ON T.type_id = M.type_id )"
            + " ON M.user_id = U.user_id"
            + " LEFT OUTER JOIN SYS.SYSREMARK R"
            + " ON R.object_id = U.object_id"
            + " WHERE M.\"consolidate\" IS NULL"
            + " ORDER BY U.user_name";

    /**
     * Same columns and joins, limited to the SRUSERS subset and sorted by user name.
     */
    private static final String SQL_SELECT_SRUSERS =
    		"SELECT U.user_id, U.object_id, U.user_name,"
            + " IFNULL( AD.auth, 'N', 'Y' ) AS dbaauth,"
            + " IFNULL( AR.auth, 'N', 'Y' ) AS resourceauth,"
            + " IFNULL( AM.auth, 'N', 'Y' ) AS remotedbaauth,"
            + " IFNULL( AB.auth, 'N', 'Y' ) AS backupauth,"
            + " IFNULL( AV.auth, 'N', 'Y' ) AS validateauth,"
            + " IFNULL( AG.auth, 'N', 'Y' ) AS user_group,"
            + " IFNULL( AP.auth, 'N', 'Y' ) AS publishauth,"
            + " M.\"consolidate\","
            + " T.type_name, M.\"address\", M.frequency, M.send_time,"
            + " R.remarks" + " FROM SYS.SYSUSER U"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AD"
            + " ON AD.user_id = U.user_id AND AD.auth = 'DBA'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AR"
            + " ON AR.user_id = U.user_id AND AR.auth = 'RESOURCE'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AM"
            + " ON AM.user_id = U.user_id AND AM.auth = 'REMOTE DBA'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AB"
            + " ON AB.user_id = U.user_id AND AB.auth = 'BACKUP'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AV"
            + " ON AV.user_id = U.user_id AND AV.auth = 'VALIDATE'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AG"
            + " ON AG.user_id = U.user_id AND AG.auth = 'GROUP'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AP"
            + " ON AP.user_id = U.user_id AND AP.auth = 'PUBLISH'"
            + " LEFT OUTER JOIN"
            + " ( SYS.SYSREMOTEUSER M"
            + " JOIN SYS.SYSREMOTETYPE T ON T.type_id = M.type_id )"
            + " ON M.user_id = U.user_id"
            + " LEFT OUTER JOIN SYS.SYSREMARK R"
            + " ON R.object_id = U.object_id"
            + " WHERE M.\"consolidate\" IS NOT NULL"
            + " ORDER BY U.user_name";
    
    /**
     * Same columns and joins with no WHERE clause, so every row of SYS.SYSUSER is returned, sorted
     * by name.
     */
    private static final String SQL_SELECT_ALL_USERS =
    		"SELECT U.user_id, U.object_id, U.user_name,"
            + " IFNULL( AD.auth, 'N', 'Y' ) AS dbaauth,"
            + " IFNULL( AR.auth, 'N', 'Y' ) AS resourceauth,"
            + " IFNULL( AM.auth, 'N', 'Y' ) AS remotedbaauth,"
            + " IFNULL( AB.auth, 'N', 'Y' ) AS backupauth,"
            + " IFNULL( AV.auth, 'N', 'Y' ) AS validateauth,"
            + " IFNULL( AG.auth, 'N', 'Y' ) AS user_group,"
            + " IFNULL( AP.auth, 'N', 'Y' ) AS publishauth,"
            + " M.\"consolidate\","
            + " T.type_name, M.\"address\", M.frequency, M.send_time,"
            + " R.remarks" + " FROM SYS.SYSUSER U"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AD"
            + " ON AD.user_id = U.user_id AND AD.auth = 'DBA'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AR"
            + " ON AR.user_id = U.user_id AND AR.auth = 'RESOURCE'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AM"
            + " ON AM.user_id = U.user_id AND AM.auth = 'REMOTE DBA'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AB"
            + " ON AB.user_id = U.user_id AND AB.auth = 'BACKUP'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AV"
            + " ON AV.user_id = U.user_id AND AV.auth = 'VALIDATE'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AG"
            + " ON AG.user_id = U.user_id AND AG.auth = 'GROUP'"
            + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AP"
            + " ON AP.user_id = U.user_id AND AP.auth = 'PUBLISH'"
            + " LEFT OUTER JOIN"
            + " ( SYS.SYSREMOTEUSER M"
            + " JOIN SYS.SYSREMOTETYPE T ON T.type_id = M.type_id )"
            + " ON M.user_id = U.user_id" + " LEFT OUTER JOIN SYS.SYSREMARK R"
            + " ON R.object_id = U.object_id" + " ORDER BY U.user_name";
    
    /* SQL queries for legacy databases. */

    private static final String SQL_LEGACY_SELECT =
    		"SELECT U.user_id, NULL, U.user_name,"
            + " U.dbaauth,"
            + " U.resourceauth,"
            + " U.remotedbaauth,"
            + " NULL AS backupauth,"
            + " NULL AS validateauth,"
            + " U.user_group,"
            + " U.publishauth,"
            + " M.\"consolidate\","
            + " T.type_name, M.\"address\", M.frequency, M.send_time,"
            + " U.remarks"
            + " FROM SYS.SYSUSERPERMS U"
            + " LEFT OUTER JOIN"
            + " ( SYS.SYSREMOTEUSER M"
            + " JOIN SYS.SYSREMOTETYPE T ON T.type_id = M.type_id )"
            + " ON M.user_id = U.user_id";

    private static final String SQL_LEGACY_ORDER_BY =
    		" ORDER BY U.user_name";

    /**
     * Legacy single-user lookup: it reads flags and remarks directly from SYS.SYSUSERPERMS,
     * returns NULL for object_id, backup and validate, and fills {0} the same way as the current
     * form.
     */
    private static final String SQL_LEGACY_SELECT_USER =
    		"SELECT U.user_id, NULL, U.user_name,"
            + " U.dbaauth,"
            + " U.resourceauth,"
            + " U.remotedbaauth,"
            + " NULL AS backupauth,"
            + " NULL AS validateauth,"
            + " U.user_group,"
            + " U.publishauth,"
            + " M.\"consolidate\","
            + " T.type_name, M.\"address\", M.frequency, M.send_time,"
            + " U.remarks"
            + " FROM SYS.SYSUSERPERMS U"
            + " LEFT OUTER JOIN"
            + " ( SYS.SYSREMOTEUSER M"
            + " JOIN SYS.SYSREMOTETYPE T ON T.type_id = M.type_id )"
            + " ON M.user_id = U.user_id"
            + " WHERE U.user_name = '{0}'";
    
    /**
     * Legacy form of the USERS subset, with the same NULL-consolidate filter and name order.
     */
    private static final String SQL_LEGACY_SELECT_USERS =
    		"SELECT U.user_id, NULL, U.user_name,"
            + " U.dbaauth,"
            + " U.resourceauth,"
            + " U.remotedbaauth,"
            + " NULL AS backupauth,"
            + " NULL AS validateauth,"
            + " U.user_group,"
            + " U.publishauth,"
            + " M.\"consolidate\","
            + " T.type_name, M.\"address\", M.frequency, M.send_time,"
            + " U.remarks"
            + " FROM SYS.SYSUSERPERMS U"
            + " LEFT OUTER JOIN"
            + " ( SYS.SYSREMOTEUSER M"
            + " JOIN SYS.SYSREMOTETYPE T ON T.type_id = M.type_id )"
            + " ON M.user_id = U.user_id"
            + " WHERE M.\"consolidate\" IS NULL"
            + " ORDER BY U.user_name";

    /**
     * Legacy form of the SRUSERS subset, with the same non-NULL-consolidate filter and name order.
     */
    private static final String SQL_LEGACY_SELECT_SRUSERS =
    		"SELECT U.user_id, NULL, U.user_name,"
            + " U.dbaauth,"
            + " U.resourceauth,"
            + " U.remotedbaauth,"
            + " NULL AS backupauth,"
            + " NULL AS validateauth,"
            + " U.user_group,"
            + " U.publishauth,"
            + " M.\"consolidate\","
            + " T.type_name, M.\"address\", M.frequency, M.send_time,"
            + " U.remarks"
            + " FROM SYS.SYSUSERPERMS U"
            + " LEFT OUTER JOIN"
            + " ( SYS.SYSREMOTEUSER M"
            + " JOIN SYS.SYSREMOTETYPE T ON T.type_id = M.type_id )"
            + " ON M.user_id = U.user_id"
            + " WHERE M.\"consolidate\" IS NOT NULL"
            + " ORDER BY U.user_name";
    
    /**
     * Legacy form of the ALL subset, unfiltered and ordered by user name.
     */
    private static final String SQL_LEGACY_SELECT_ALL_USERS =
    		"SELECT U.user_id, NULL, U.user_name,"
            + " U.dbaauth,"
            + " U.resourceauth,"
            + " U.remotedbaauth,"
            + " NULL AS backupauth,"
            + " NULL AS validateauth,"
            + " U.user_group,"
            + " U.publishauth,"
            + " M.\"consolidate\","
            + " T.type_name, M.\"address\", M.frequency, M.send_time,"
            + " U.remarks"
            + " FROM SYS.SYSUSERPERMS U"
            + " LEFT OUTER JOIN"
            + " ( SYS.SYSREMOTEUSER M"
            + " JOIN SYS.SYSREMOTETYPE T ON T.type_id = M.type_id )"
            + " ON M.user_id = U.user_id" + " ORDER BY U.user_name";

    /**
     * Returns the SQL text to run. A non-null name wins over subset and gives a single-user query;
     * otherwise subset picks the list query. For example, a legacy database with a null name and
     * SRUSERS gives SQL_LEGACY_SELECT_SRUSERS. A non-legacy database with name "sales" gives
     * SQL_SELECT_USER, with {0} replaced by database.prepareString("sales"). With a null name, a
     * subset other than 0, 1 or 2 matches no case, and the method returns null.
     */
    public static String getQueryStatement(Database database, String name,
            byte subset) {
        String statement = null;
        // Legacy and current databases need different SQL texts, because the legacy texts read
        // SYS.SYSUSERPERMS rather than SYS.SYSUSERAUTHORITY and SYS.SYSREMARK.
        if (database.isLegacy()) {
            if (name == null) {
                switch (subset) {
                case ALL:
                    statement = SQL_LEGACY_SELECT_ALL_USERS;
                    break;
                case USERS:
                    statement = SQL_LEGACY_SELECT_USERS;
                    break;
                case SRUSERS:
                    statement = SQL_LEGACY_SELECT_SRUSERS;
                    break;
                }
            } else {
                // The name goes through database.prepareString before being placed between the
                // quotes of the WHERE clause.
                statement = MessageText.format(SQL_LEGACY_SELECT_USER,
                        new Object[] { database.prepareString(name) });
            }
        } else {
            // This mirrors the legacy branch exactly, with the current texts in place of the
            // legacy ones.
            if (name == null) {
                switch (subset) {
                case ALL:
                    statement = SQL_SELECT_ALL_USERS;
                    break;
                case USERS:
                    statement = SQL_SELECT_USERS;
                    break;
                case SRUSERS:
                    statement = SQL_SELECT_SRUSERS;
                    break;
                }
            } else {
                statement = MessageText.format(SQL_SELECT_USER,
                        new Object[] { database.prepareString(name) });
            }
        }
        // This can be null when a null name comes with an unrecognised subset.
        return statement;
    }

    /**
     * Only the subset is stored here, and the database goes to the superclass; no query runs until
     * open is called.
     */
    public UserSet(Database database, byte subset) {
        super(database);
        // Remember the type of set to create.
        _type = subset;
    }

    /**
     * Returns the subset byte given to the constructor, unchanged.
     */
    public byte getType() {
        return _type;
    }

    /**
     * Always asks for the list form (name null), so a UserSet never runs the single-user queries.
     * _isOpened is set only after _query.open returns, so if it throws, the set stays closed and
     * hasNext and next report no rows.
     */
    @Override
    public void open() throws SAException {
        // Execute the query.
        _query.open(getQueryStatement(_database, null, _type));
        // We are now open.
        _isOpened = true;
    }

    /**
     * Closes the query only if open succeeded, and clears the flag in every case, so calling close
     * twice or before open leaves _query untouched.
     */
    @Override
    public void close() throws SAException {
        if (_isOpened)
            _query.close();
        _isOpened = false;
    }

    /**
     * Each call moves the cursor forward one row, so calling it twice without next skips a row.
     * Callers must call hasNext before every next.
     */
    @Override
    public boolean hasNext() throws SAException {
        // Check that we are open.
        if (!_isOpened) {
            // A set that was never opened, or was closed, looks empty rather than throwing.
            return false;
        }
        // Move the cursor and return whether there is another row.
        return _query.next();
    }

    /**
     * Does not move the cursor: it reads the row that the last hasNext moved to, so calling it
     * twice in a row builds two Users from the same row.
     */
    @Override
    public User next() throws SAException {
        // Check that we are open.
        if (!_isOpened) {
            // Returns null instead of throwing when the set is not open.
            return null;
        }
        // Create a new user.
        User user = new User(_database);
        // Load it from the result set.
        user.load(_query);
        // Each call builds a new User, and nothing is cached in the set.
        return user;
    }

    // Requested type, ALL, USERS or SRUSERS.
    private byte _type;
}
