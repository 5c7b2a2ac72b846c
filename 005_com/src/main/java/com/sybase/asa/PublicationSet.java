/*
 * Builds SQL that lists replication publications with their owner, sync settings and remarks, and
 * walks the result as Publication objects. getQueryStatement picks between a current-catalog query
 * and a legacy one, and open runs its all-publications form on the inherited _query. Callers open
 * first, then call hasNext before each next, because hasNext advances the cursor and next builds a
 * Publication from the current row; close ends the query. While not opened, hasNext returns false
 * and next returns null.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class PublicationSet extends DatabaseObjectSet {

	/**
	 * One-based positions of the select-list columns below, in the same order in both the current
	 * and legacy queries, so a row is read by position whichever catalog produced it.
	 */
	final static int RSC_ID					= 1;
	final static int RSC_OBJECT_ID			= 2;
	final static int RSC_NAME				= 3;
	final static int RSC_OWNER				= 4;
	final static int RSC_SYNC_TYPE			= 5;
	final static int RSC_HAS_SYNC			= 6;
    final static int RSC_SERVER_CONN_TYPE   = 7;
    final static int RSC_SERVER_CONNECT     = 8;
    final static int RSC_OPTION			 	= 9;
	final static int RSC_COMMENT			= 10;
    
    /**
     * The left outer join keeps publications with no site-less sync row; for those has_syssync_row
     * is 'N' and the three sync columns are null. Publications whose creator is in dbx_filter_list
     * are left out.
     */
    static private final String SQL_SELECT = 
        "SELECT P.publication_id, P.object_id, P.publication_name, U.user_name, P.sync_type," +
        " IFNULL( S.sync_id, 'N', 'Y' ) AS has_syssync_row," +
        " S.server_conn_type, S.server_connect, S.\"option\"," +
        " P.remarks" +
        " FROM SYS.SYSPUBLICATION P" +
        " JOIN SYS.SYSUSER U ON U.user_id = P.creator" +
        " LEFT OUTER JOIN SYS.SYSSYNC2 S ON S.publication_id = P.publication_id AND S.site_name IS NULL" +
        " WHERE P.\"type\" = 'R'" +
        " AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

    static private final String SQL_SELECT_PUB = 
        SQL_SELECT + " AND U.user_name = '{0}' AND P.publication_name = '{1}'";

    static private final String SQL_SELECT_PUBS =
        SQL_SELECT + " ORDER BY P.publication_name, U.user_name";

    /**
     * Same column layout as SQL_SELECT, but object_id and sync_type come back null and users come
     * from SYSUSERPERMS. {0} is the sync table name, so owner and name shift to {1} and {2}.
     */
    static private final String SQL_LEGACY_SELECT = 
        "SELECT P.publication_id, NULL, P.publication_name, U.user_name, NULL," +
        " IFNULL( S.sync_id, 'N', 'Y' ) AS has_syssync_row," +
        " S.server_conn_type, S.server_connect, S.\"option\"," +
        " P.remarks" +
        " FROM SYS.SYSPUBLICATION P" +
        " JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator" +
        " LEFT OUTER JOIN SYS.{0} S ON S.publication_id = P.publication_id AND S.site_name IS NULL" +
        " WHERE P.\"type\" = 'R'" +
        " AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

    static private final String SQL_LEGACY_SYSSYNC = "SYSSYNC";
    static private final String SQL_LEGACY_SYSSYNC2 = "SYSSYNC2";

    static private final String SQL_LEGACY_SELECT_PUB = 
        SQL_LEGACY_SELECT + " AND U.user_name = '{1}' AND P.publication_name = '{2}'";

    static private final String SQL_LEGACY_SELECT_PUBS =
        SQL_LEGACY_SELECT + " ORDER BY P.publication_name, U.user_name";

    // Returns null when only one of owner and name is given.
    static public String getQueryStatement(Database connectedDB, String owner, String name)
    {
        String syncTableName;
        String stmt;

        // Legacy catalogs join SYSSYNC2 when the database reports it available, otherwise SYSSYNC.
        if (connectedDB.isLegacy()) {
            if (connectedDB.isSYSSYNC2Available()) {
                syncTableName = SQL_LEGACY_SYSSYNC2;
            } else {
                syncTableName = SQL_LEGACY_SYSSYNC;
            }

            if (owner == null && name == null) {
                stmt = MessageText.format(SQL_LEGACY_SELECT_PUBS, new Object[] {
                    syncTableName
                });
            } else if (owner != null && name != null) {
                // Owner and name go through prepareString before being placed inside the quoted
                // literals.
                stmt = MessageText.format(SQL_LEGACY_SELECT_PUB, new Object[] { 
                    syncTableName,
                    connectedDB.prepareString(owner),
                    connectedDB.prepareString(name)
                });
            } else {
                stmt = null;
            }
        } else {
            if (owner == null && name == null) {
                // The list query has no placeholders, so it is used as is without formatting.
                stmt = SQL_SELECT_PUBS;
            } else if (owner != null && name != null) {
                stmt = MessageText.format(SQL_SELECT_PUB, new Object[] {
                    connectedDB.prepareString(owner),
                    connectedDB.prepareString(name)
                });
            } else {
                stmt = null;
            }
        }
        return stmt;
    }

	public PublicationSet(Database db)
	{
		super(db);
	}

	public void open()
	throws SAException
	{
		// Passing null for both owner and name always yields the ordered all-publications
		// statement, never null.
		_query.open(getQueryStatement(_database, null, null));
		_isOpened = true;
	}

	public void close()
	throws SAException
	{
		// Guarded so that closing an unopened or already closed set only clears the flag.
		if (_isOpened) {
			_query.close();
		}
		_isOpened = false;
	}
    
    public boolean hasNext()
    throws SAException {
        if (!_isOpened) {
        	return false;
        }

        return _query.next();
    }
    
    public Publication next()
    throws SAException {
        if (!_isOpened) {
        	return null;
        }

        // Reads the row that the last hasNext call moved to, so hasNext must have returned true
        // first.
        Publication pub =  new Publication(_database);
        pub.load(_query);
        return pub;
    }
}
