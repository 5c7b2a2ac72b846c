/*
 * Lists the columns of one table from JDBC metadata as Column objects and marks those in the
 * table's primary key. open reads the primary key column names first and then opens the inherited
 * _query on the column metadata. Each hasNext call moves the cursor, and the next call after it
 * builds a Column from that row. Before open or after close, hasNext returns false and next
 * returns null.
 */
package com.sybase.mobilink;

import java.sql.SQLException;
import java.util.ArrayList;

public class ColumnSet extends DatabaseObjectSet {
    /**
     * The RSC_ values are 1-based column positions in a JDBC getColumns row. Position 4 also holds
     * the column name in getPrimaryKeys rows.
     */
    static final int RSC_NAME                                   = 4;
    static final int RSC_TYPE_NAME                              = 6;
    static final int RSC_WIDTH                                  = 7;
    static final int RSC_SCALE                                  = 9;
    static final int RSC_NULLABLE                               = 11;
    static final int RSC_COMMENT                                = 12;
    static final int RSC_DEFAULT                                = 13;
    static final int RSC_ID                                     = 17;
    static final int RSC_IS_NULLABLE                            = 18;

    private Table _table;

    /**
     * Filled by open. next needs it, so open must come before next.
     */
    private ArrayList<String> _primaryKeyColumnNames;

    public ColumnSet( Database database,
                      Table table ) {
        super( database );
        _table = table;
    }

    public Table getTable() {
        return _table;
    }

    public void open() throws MLException {
        // The key names are loaded before the column cursor opens. This way the separate key query
        // is closed again before column rows are read.
        _loadPrimaryKeyColumnNames();
        try {
            _query.open( _database.getDatabaseMetaData().getColumns( null, _table.getOwner().getName(), _table.getName(), null ) );
        } catch ( SQLException ex ) {
            throw new MLException( ex, _database.getMLConnection() );
        }
        _isOpened = true;
    }

    public void close() throws MLException {
        if ( _isOpened ) {
            _query.close();
        }
        _isOpened = false;
    }

    /**
     * Moves the cursor on, so call it exactly once before each next.
     */
    public boolean hasNext() throws MLException {
        if ( !_isOpened ) {
            return false;
        }
        return _query.next();
    }

    public Column next() throws MLException {
        if ( !_isOpened ) {
            return null;
        }
        Column column = new Column( _database, _table );
        column.load( _query );
        // The match is exact and case-sensitive. The list is searched from the start for every
        // column.
        column.setInPrimaryKey( _primaryKeyColumnNames.contains( column.getName() ) );
        return column;
    }

    private void _loadPrimaryKeyColumnNames() throws MLException {
        SQLQuery query = _database.createQuery();
        _primaryKeyColumnNames = new ArrayList<String>();
        try {
            // A null catalog means the catalog is not used to filter the keys.
            query.open( _database.getDatabaseMetaData().getPrimaryKeys( null, _table.getOwner().getName(), _table.getName() ) );
            while ( query.next() ) {
                String columnName = query.getString( RSC_NAME );
                _primaryKeyColumnNames.add( columnName );
            }
        } catch ( SQLException ex ) {
            throw new MLException( ex, _database.getMLConnection() );
        } catch ( MLException ex ) {
            throw ex;
        } finally {
            // Runs on success and on failure, so the key query never stays open.
            query.close();
        }
    }
}
