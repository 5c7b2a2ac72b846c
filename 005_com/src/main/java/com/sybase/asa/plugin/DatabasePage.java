/*
 * A panel that fills its whole area with one DBSQLViewer bound to the database's connection, and
 * takes its title and server from that database. Statements passed to addStatement go to the
 * viewer. After releaseResources, the viewer and database references are cleared and further
 * statements are ignored.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Server;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Panel showing the SQL statements traced for a database.
 */
class DatabasePage extends JPanel
{
    Database _database;
    DBSQLViewer _viewer;
    
    DatabasePage(Database database)
    {
        _database = database;
        setLayout(new BorderLayout());
        _viewer = new DBSQLViewer(database.getSAConnection());
        add(_viewer);
    }

    String getTitle()
    {
        return _database.getName();
    }
    
    Database getDatabase()
    {
        return _database;
    }

    Server getServer()
    {
        return _database.getServer();
    }

    void addStatement(String statement)
    {
        // The null check means a statement arriving after releaseResources is silently dropped.
        if (_viewer != null) {
                _viewer.traceSQL(statement, null, false, false);
        }
    }
    
    void releaseResources()
    {
        _database = null;
        if (_viewer != null) {
            _viewer.releaseResources();
            _viewer = null;
        }
    }
    
}
