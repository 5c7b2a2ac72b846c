package com.sybase.qanywhere.plugin;

import com.sybase.central.SCProfile;
import com.sybase.qanywhere.Database;
import com.sybase.qanywhere.MessageFilter;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * Business object of a connected message store. The subclasses show a client or a server
 * store; this class holds the store, its message filter and the commands both kinds share.
 */
abstract class DatabaseBO extends SQLAnyBaseContainer {

    private Database _database;

    /**
     * The filter of the store's messages panel, kept while the store is shown.
     */
    protected MessageFilter _filter = new MessageFilter();

    DatabaseBO(ProviderBO parent, Database database, boolean opened) {
        // A store reached without a data source name and not on a SQL Anywhere server has no
        // display name; its catalog name stands in.
        super(database.getDisplayName() != null ? database.getDisplayName() : database.getCatalogName(),
              opened, parent);
        _database = database;
    }

    Database getDatabase() {
        return _database;
    }

    /**
     * Shows the properties of the store.
     */
    protected abstract void showStoreProperties(JFrame parent);

    /**
     * Adds the store's child items, if it has any.
     */
    protected abstract void populateStore();

    public boolean open() {
        if (!isOpened()) {
            try {
                populate();
            } catch (SQLAnyException e) {
                Support.handleSQLAnyException(e);
                return false;
            }
        }
        return true;
    }

    public void populate() throws SQLAnyException {
        if (isOpened())
            return;
        clearItems();
        populateStore();
        setOpened(true);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Column 2 is the store name, 3 its host and 9 its product version.
     */
    public String getDisplayName(int column) {
        switch (column) {
            case 0:
            case 2:
                return getDisplayName();
            case 3: {
                String host = _database.getDatabaseHost();
                return host == null ? "" : host;
            }
            case 9:
                return _database.getProductName() + " " + _database.getProductVersion();
            default:
                return "";
        }
    }

    /**
     * Disconnects the store and leaves its registration; refreshUI redraws the provider's
     * folders afterwards.
     */
    void disconnect(boolean refreshUI) {
        Support.disconnect(_database, true, refreshUI);
    }

    /**
     * Makes the store's messages panel reload its messages.
     */
    void refreshMessagesPanel() {
        if (_detailsPanels != null) {
            for (int i = 0; i < _detailsPanels.length; i++) {
                if (_detailsPanels[i] instanceof MessageDetailsPanel) {
                    ((MessageDetailsPanel) _detailsPanels[i]).refresh();
                }
            }
        }
    }

    public void onCommand(JFrame parent, int id, Enumeration selectedChildren, int data) {
        switch (id) {
            case 107:
                showStoreProperties(parent);
                break;
            case 210:
            case 211:
                updateTaskListExpansionStates(id, data);
                break;
            case 3013:
                disconnect(true);
                break;
            case 3015:
                ServerStoreWizard.showDialog(parent, null);
                break;
            default:
                Support.getProviderBO().onCommand(parent, id, selectedChildren, data);
                break;
        }
    }

    public void close() {
        _detailsPanels = null;
        super.close();
    }

    public void releaseResources() {
        _detailsPanels = null;
        super.releaseResources();
    }
}
