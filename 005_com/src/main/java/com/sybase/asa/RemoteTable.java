/*
 * Holds one table or view reported by sp_remote_tables for a RemoteServer and maps the reported
 * type string to a byte id. Its columns are fetched on first request through sp_remote_columns
 * and, when the database reports remote primary keys as available, flagged with the results of
 * sp_remote_primary_keys. compareTo orders by name, then owner, and RemoteServer uses it to sort
 * its table list.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class RemoteTable implements Comparable<RemoteTable>
{
    
    ////////////////////////////////////////////////////////////////////////////
    // Public constants
    
    public final static byte UNKNOWN = 0;
    public final static byte GBL_TEMP = 1;
    public final static byte SYSTEM_TABLE = 2;
    public final static byte SYSTEM_VIEW = 3;
    public final static byte TABLE = 4;
    public final static byte VIEW = 5;

    
    ////////////////////////////////////////////////////////////////////////////
    // Private constants

    private final static String STR_GBL_TEMP = "GLOBAL TEMPORARY";
    private final static String STR_SYSTEM_TABLE = "SYSTEM TABLE";
    private final static String STR_SYSTEM_VIEW = "SYSTEM VIEW";
    private final static String STR_TABLE = "TABLE";
    private final static String STR_VIEW = "VIEW";

    /**
     * Default-locale collator shared by all instances for name and owner comparison.
     */
    private final static Collator COLLATOR = Collator.getInstance();

    /**
     * {0} server name, {1} table name, {2} owner, {3} database name; the last two may be the bare
     * NULL.
     */
    private final static String SQL_CALL_SP_REMOTE_COLUMNS =
        "CALL dbo.sp_remote_columns( {0}, {1}, {2}, {3} )";
    
    private final static String SQL_CALL_SP_REMOTE_PRIMARY_KEYS =
        "CALL dbo.sp_remote_primary_keys( {0}, {1}, {2}, {3} )";

    private final static String SQL_NULL =
        "NULL";

    
    ////////////////////////////////////////////////////////////////////////////
    // Private members
    
    private RemoteServer _remoteServer;
    private String _databaseName;
    private String _owner;
    private String _name;
    private String _type;
    private byte _typeId;
    private ArrayList<RemoteColumn> _columns;
    private boolean _areColumnsLoaded;
    
    
    ////////////////////////////////////////////////////////////////////////////
    // Public interface methods
    
    public RemoteTable(RemoteServer remoteServer, String databaseName, String owner, String name, String type)
    {
        _remoteServer = remoteServer;
        _databaseName = databaseName;
        _owner = owner;
        _name = name;
        _type = type;

        // The type match ignores case; null or any unlisted string gives UNKNOWN, e.g. "view"
        // gives VIEW.
        if (type == null) {
            _typeId = UNKNOWN;
        } else if (type.equalsIgnoreCase(STR_GBL_TEMP)) {
            _typeId = GBL_TEMP;
        } else if (type.equalsIgnoreCase(STR_SYSTEM_TABLE)) {
            _typeId = SYSTEM_TABLE;
        } else if (type.equalsIgnoreCase(STR_SYSTEM_VIEW)) {
            _typeId = SYSTEM_VIEW;
        } else if (type.equalsIgnoreCase(STR_TABLE)) {
            _typeId = TABLE;
        } else if (type.equalsIgnoreCase(STR_VIEW)) {
            _typeId = VIEW;
        } else {
            _typeId = UNKNOWN;
        }
    }


    public RemoteServer getRemoteServer()
    {
        return _remoteServer;
    }


    public String getDatabaseName()
    {
        return _databaseName;
    }

    
    public String getOwner()
    {
        return _owner;
    }
    
    
    public String getName()
    {
        return _name;
    }
    
    
    /**
     * @return the source type (as it comes from sp_remote_tables)
     */
    public String getType()
    {
        return _type;
    }
    
    
    public byte getTypeId()
    {
        return _typeId;
    }
    
    
    public ArrayList<RemoteColumn> getRemoteColumns() throws SAException
    {
        // Columns are loaded once per object; there is no reload path, so a new RemoteTable is
        // needed to see remote changes.
        if (!_areColumnsLoaded) {
            _loadColumns();
        }
        return _columns;
    }
    
    
    ////////////////////////////////////////////////////////////////////////////
    // Methods from Comparable interface
    
    public int compareTo(RemoteTable o)
    {
        // Equal names fall back to owner, where a null owner sorts before any non-null owner and
        // two null owners compare equal.
        if (o == this) {
            return 0;
        }
        
        String thatName = o.getName();
        int result = COLLATOR.compare(_name, thatName);
        if (result != 0) {
            return result;
        }
        
        String thatOwner = o.getOwner();
        if (_owner == null) {
            return thatOwner == null ? 0 : -1;
        }
        if (thatOwner == null) {
            return 1;
        }
        return COLLATOR.compare(_owner, thatOwner);
    }

    
    ////////////////////////////////////////////////////////////////////////////
    // Private implementation methods

    private void _loadColumns() throws SAException 
    {
        Database database = _remoteServer.getDatabase();
        SQLQuery query = database.createQuery();
        // Maps Short domain numbers to domain names, used to name each remote column's type.
        HashMap domainHashMap = database.getDomainHashMap();
        
        _columns = new ArrayList<RemoteColumn>();
        
        String sql = MessageText.format(SQL_CALL_SP_REMOTE_COLUMNS,
            new Object[] {
                database.quoteString(_remoteServer.getName()),
                database.quoteString(_name),
                (_owner != null && _owner.length() > 0)
                    ? database.quoteString(_owner) : SQL_NULL,
                (_databaseName != null && _databaseName.length() > 0)
                    ? database.quoteString(_databaseName) : SQL_NULL } );
        try {
            query.open(sql);
            while (query.next()) {
                // The first three columns are read and dropped; column 4 gives the column name and
                // 5 to 8 the domain, length, decimal places and nullability.
                query.getString(1);
                query.getString(2);
                query.getString(3);
                String colName = query.getString(4);
                short domain = query.getShort(5);
                int colLength = query.getInt(6);
                short decPlaces = query.getShort(7);
                short nullability = query.getShort(8);
                
                String domainName = (String) domainHashMap.get(new Short(domain));
                // A domain of 0, or one absent from the map, marks the domain invalid; any
                // non-zero nullability value means nullable.
                boolean domainValid = (domain != 0 && domainName != null);
                boolean nullable = (nullability != 0);
                RemoteColumn remoteCol;
                remoteCol = new RemoteColumn(this, colName, domainValid, domainName, colLength, decPlaces, nullable);            
                _columns.add(remoteCol);
            }
        } finally {
            query.close();
        }
        
        // Primary-key flags are applied only when the database reports remote primary keys as
        // available; otherwise every column stays outside the key.
        if (database.areRemotePrimaryKeysAvailable()) {
            HashSet<String> pkColumnNames = new HashSet<String>();
            sql = MessageText.format(SQL_CALL_SP_REMOTE_PRIMARY_KEYS,
                new Object[] {
                    database.quoteString(_remoteServer.getName()),
                    database.quoteString(_name),
                    (_owner != null && _owner.length() > 0)
                        ? database.quoteString(_owner) : SQL_NULL,
                    (_databaseName != null && _databaseName.length() > 0)
                        ? database.quoteString(_databaseName) : SQL_NULL } );
            try {
                query.open(sql);
                while (query.next()) {
                    query.getString(1);
                    query.getString(2);
                    query.getString(3);
                    String colName = query.getString(4);
                    query.getShort(5);
                    query.getString(6);
                    pkColumnNames.add(colName);
                }
                
                // Columns are marked by exact, case-sensitive name match against the key column
                // set.
                int n = _columns.size();
                for (int i = 0; i < n; i++) {
                    RemoteColumn remoteCol = _columns.get(i);
                    if (pkColumnNames.contains(remoteCol.getName())) {
                        remoteCol.setInPrimaryKey(true);
                    }
                }
            } catch (SAException ex) {
                // Errors are ignored for generic servers.
                if (_remoteServer.getServerType() != RemoteServer.GENERIC) {
                    throw ex;
                }
            } finally {
                query.close();
            }
        }
        
        // Reached only when both queries succeed or a GENERIC server's key lookup failed.
        _areColumnsLoaded = true;
    }
    
    
}
