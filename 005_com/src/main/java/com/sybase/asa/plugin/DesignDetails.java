/*
 * Shows one tab per connected database and one per server, and shows a disabled placeholder button
 * whenever there are no tabs. addDatabase creates the tabbed pane on demand and adds a server tab
 * only if that server has none yet. removeDatabase drops the database tab, drops the server tab
 * once no database tab of that server remains, and restores the placeholder when the pane is
 * empty. The most recently constructed panel is reachable through getInstance.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Server;
import com.sybase.asa.messageViewer.DBMessageViewer;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * Container for the design details panes.
 */
class DesignDetails extends JPanel
{
    /**
     * Disabled, borderless and unfocusable, so it acts as a plain message label.
     */
    private JButton _unconnectedLabel = null;
    private JTabbedPane _tabbedPane = null;
    /**
     * Set by the latest constructor and cleared by releaseResources; getInstance returns null
     * before the first construction or after a release.
     */
    private static DesignDetails _instance = null;
    
    DesignDetails()
    {
	super();
	createUI();
	_instance = this;
    }
    
    static DesignDetails getInstance()
    {
	return _instance;
    }
    
    private void createUI()
    {
	setLayout(new BorderLayout());
	_unconnectedLabel = new JButton(Support.getString("SQLVIEWER_SENT_DESIGN_DETAILS_PLACEHOLDER"));
	_unconnectedLabel.setEnabled(false);
	_unconnectedLabel.setBorderPainted(false);
	_unconnectedLabel.setFocusable(false);
	add(_unconnectedLabel, BorderLayout.CENTER);
    }
    
    void addDatabase(Database db)
    {	
	DatabasePage dbp = null;
	boolean bFound = false;
	ServerPage sp = null;
	
	createTabbedPane();
	
	Server server = db.getServer();
	int count = _tabbedPane.getTabCount();
	// Scans for a server page whose server is this database's server; on a match sp refers to it.
	for (int i = 0; i < count; i++) {
	    Component comp = _tabbedPane.getComponentAt(i);
	    if (comp != null && comp instanceof ServerPage) {
		sp = (ServerPage)comp;
		bFound = (((ServerPage)comp).getServer() == server);
		if (bFound)
		    break;
	    }
	}
	if (!bFound) {
	    sp = new ServerPage(server);
	    // Server tabs go in front of the first database tab. For example, tabs [S1, D1] plus a
	    // database on a new server S2 become [S1, S2, D1, D2].
	    int idx = _tabbedPane.indexOfTab(DatabaseBO.ICON_DATABASE);
	    if (idx == -1)
		idx = _tabbedPane.getTabCount();
	    _tabbedPane.insertTab(sp.getTitle(), 
		       server.isNetworkServer() ? ServerBO.ICON_SERVER 
					        : ServerBO.ICON_ENGINE,
			               sp, null, idx);		
	}
	dbp = new DatabasePage(db);	
	// The database tab is always appended, so adding the same database twice gives two tabs.
	_tabbedPane.addTab(dbp.getTitle(), DatabaseBO.ICON_DATABASE, dbp, null);
    }
    
    void removeDatabase(Database db)
    {
	if (_tabbedPane == null)
	    return;
	
	int count = _tabbedPane.getTabCount();
	for (int i = 0; i < count; i++) {
	    Component comp = _tabbedPane.getComponentAt(i);
	    if (comp != null && comp instanceof DatabasePage) {
		DatabasePage dbp = (DatabasePage)comp;
		if (dbp.getDatabase() == db) {
		    _tabbedPane.remove(comp);
		    dbp.releaseResources();
		    break;
		}
	    }
	}
	
	// The server tab stays while any remaining database page reports the same server.
	boolean bFound = false;
	Server server = db.getServer();
	count = _tabbedPane.getTabCount();
	for (int i = 0; i < count; i++) {
	    Component comp = _tabbedPane.getComponentAt(i);
	    if (comp != null && comp instanceof DatabasePage) {
		if (server == ((DatabasePage)comp).getServer()) {
		    bFound = true;
		    break;
		}
	    }
	}
	if (!bFound) {
	    for (int i = 0; i < count; i++) {
		Component comp = _tabbedPane.getComponentAt(i);
		if (comp != null && comp instanceof ServerPage) {
		    ServerPage sp = (ServerPage)comp;
		    if (sp.getServer() == server) {
			_tabbedPane.remove(i);
			sp.releaseResources();
			break;
		    }
		}
	    }
	}

	// When the last tab is gone, the pane is detached and the placeholder takes its place.
	if (_tabbedPane.getTabCount() == 0) {
	    remove(_tabbedPane);
	    add(_unconnectedLabel);
	}
    }
    
    void addStatementForDatabase(String stmt, // IN 
				 Database db)  // IN
    {
	if (_tabbedPane == null)
	    return;
	
	int count = _tabbedPane.getTabCount();
	for (int i = 0; i < count; i++) {
	    Component comp = _tabbedPane.getComponentAt(i);
	    if (comp != null && comp instanceof DatabasePage) {
		DatabasePage dbp = (DatabasePage)comp;
		if (dbp.getDatabase() == db) {
		    ((DatabasePage)comp).addStatement(stmt);
		    break;
		}
	    }
	}
    }

    /**
     * Enable DB Message logging in all of the server pages
     */
    void enableDBMessageLogging(boolean set)
    {
        if (_tabbedPane != null) {
            int count = _tabbedPane.getTabCount();
	    for (int i = 0; i < count; i++) {
		Component comp = _tabbedPane.getComponentAt(i);
		if (comp != null && comp instanceof ServerPage) {
                    DBMessageViewer viewer = ((ServerPage)comp).getDBMessageViewer();
                    if (viewer != null) {
                        if (set) {
                            viewer.refresh();
                        } else {
                            viewer.stopRefreshing();
                        }
                    }
                }
            }
        }
    }

    void releaseResources()
    {
	_unconnectedLabel = null;
	// Pages still in the pane are not released here.
	_tabbedPane = null; // we do a manual release of the database pages;
	_instance = null;
    }
    
    private void createTabbedPane()
    {
	// The placeholder is removed on every add. The pane is re-added only when it is new or empty,
	// because removeDatabase detaches it when its tab count drops to 0.
	remove(_unconnectedLabel);
	if (_tabbedPane == null) {
	    _tabbedPane = new JTabbedPane(SwingConstants.BOTTOM);
	    add(_tabbedPane);
	} else if (_tabbedPane.getTabCount() == 0) { 
	    add(_tabbedPane);
	}
    }
    
    @Override
    public void requestFocus() {
	if (_tabbedPane != null) {
	    _tabbedPane.requestFocus();
	}
    }
    
    @Override
    public boolean requestFocusInWindow() {
	if (_tabbedPane != null) {
	    return _tabbedPane.requestFocusInWindow();
	} else {
	    return false;
	}
    }
}
