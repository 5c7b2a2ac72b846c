/*
 * Hosts a DBMessageViewer for one server and acts as its connection agent, lending out the
 * server's current default connection. The constructor registers the panel as a server listener,
 * defaultConnectionChanged swaps in the new default connection, and releaseResources unregisters
 * the panel and destroys the viewer. getConnection and freeConnection coordinate through the
 * _connectionBusy flag under the panel's monitor.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAConnection;
import com.sybase.asa.Server;
import com.sybase.asa.ServerListener;
import com.sybase.asa.messageViewer.DBMessageViewer;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.util.DBConnectionAgent;

import java.awt.BorderLayout;
import java.sql.Connection;

import javax.swing.JPanel;

/**
 * Panel showing the server's message viewer; it hands out the server's
 * default connection to the viewer, one user at a time.
 */
class ServerPage
        extends JPanel
        implements ServerListener, DBConnectionAgent
{
    Server _server;
    DBMessageViewer _viewer = null;
    Connection _connection = null;
    boolean _connectionBusy = false;

    ServerPage( Server server )
    {
        _server = server;
        // Starts with the server's current connection; later changes arrive through
        // defaultConnectionChanged.
        _connection = _server.getConnection();
        setLayout( new BorderLayout() );
        _viewer = new DBMessageViewer( this );
        DBMessageViewer.setHelpFolder( SQLAnyHelpManager.getJavaPath(),
                SQLAnyHelpManager.getHelpPrefix(),
                SQLAnyHelpManager.getHelpSuffix() );
        add(_viewer);
        _server.addServerListener(this);
    }

    String getTitle()
    {
        return _server.getName();
    }

    Server getServer()
    {
        return _server;
    }

    DBMessageViewer getDBMessageViewer()
    {
        return _viewer;
    }

    void releaseResources()
    {
        if (_server != null)
        {
            _server.removeServerListener(this);
            _server = null;
        }
        if (_viewer != null)
        {
            remove(_viewer);
            _viewer.destroy();
            _viewer = null;
        }
    }

    /*
	 * ServerListener overrides
	 */
    public void defaultConnectionChanged( Server server, SAConnection oldDefault, SAConnection newDefault )
    {
        if (_viewer != null)
        {
            // The agent is detached before _connection is replaced and reattached afterwards; once
            // releaseResources has nulled the viewer, changes are ignored.
            _viewer.setConnectionAgent( null );
            _connection = newDefault.getConnection();
            _viewer.setConnectionAgent( this );
        }
    }

	/*
	 *  DBConnectionAgent overrides
	 */
    public synchronized void freeConnection(Connection conn)
    {
        // Only the connection currently lent out clears the busy flag; notifyAll wakes every
        // waiter in getConnection, and each one rechecks the flag.
        if (conn == _connection)
        {
            _connectionBusy = false;
            notifyAll();
        }
    }

    public synchronized Connection getConnection()
    {
        // Blocks until the connection is free, then marks it busy, so each caller must hand it
        // back through freeConnection; an interrupt is printed and the wait resumes.
        while (_connectionBusy)
        {
            try
            {
                wait();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        _connectionBusy = true;
        return _connection;
    }
}
