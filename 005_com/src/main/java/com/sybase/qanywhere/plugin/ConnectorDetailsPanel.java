/*
 * Shows the connectors of one server store as a table of name, type and state, and deletes
 * connectors or opens their properties. The panel fills itself once from ServerStore.getConnectors
 * and wraps each Connector in an inner ConnectorBO. refresh clears the opened flag so the next
 * open reloads. Type and state are read from the connector each time their column is drawn and
 * turned into text by Support. Panel commands all go to the owning ServerStoreBO, and row commands
 * go to the ConnectorBO.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.qanywhere.ClientMetaData;
import com.sybase.qanywhere.Connector;
import com.sybase.qanywhere.QAException;
import com.sybase.qanywhere.ServerStore;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Lists the connectors of one server store with their type and state. Menus, toolbar buttons
 * and commands other than delete and properties are passed on to that server store BO.
 */
class ConnectorDetailsPanel extends SQLAnyBaseDetailsContainer {

    ConnectorDetailsPanel(ServerStoreBO serverStoreBO) {
        super(Support.getString("TABP_CONNECTORS"), serverStoreBO); //$NON-NLS-1$

        // Every store call and delegated menu or command in this file goes through this BO.
        // releaseResources sets it to null.
        _serverStoreBO = serverStoreBO;

        // The column indexes 2, 3 and 4 are the ones ConnectorBO.getDisplayName switches on.
        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), 2, -1), //$NON-NLS-1$ //$NON-NLS-2$
            new SQLAnyHeader(Support.getString("TBLH_TYPE"), Support.getString("TBLH_TYPE_TTIP"), 3, -1), //$NON-NLS-1$ //$NON-NLS-2$
            new SQLAnyHeader(Support.getString("TBLH_CONNECTOR_STATE"), Support.getString("TBLH_CONNECTOR_STATE_TTIP"), 4, -1) //$NON-NLS-1$ //$NON-NLS-2$
        });
    }

    @Override
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Populates this panel with the connectors of the server store.
     */
    public void populate() throws SQLAnyException {
        // An opened panel keeps its items. refresh clears the flag to force a reload.
        if (isOpened()) {
            return;
        }

        // Items are cleared before the fetch, so a failed fetch leaves the panel empty and
        // unopened.
        clearItems();

        Connector[] connectors = null;
        try {
            connectors = _serverStoreBO.getServerStore().getConnectors();
        } catch (QAException e) {
            throw new SQLAnyException(Support.getString("ERRM_LIST_OF_CONNECTORS"), e); //$NON-NLS-1$
        }

        for (int i = 0; i < connectors.length; i++) {
            addItem(new ConnectorBO(this, connectors[i]));
        }

        setOpened(true);
    }

    /**
     * Reloads the connectors from the server store.
     */
    @Override
    public void refresh() {
        // Clearing the flag first makes open call populate, which clears and refills the list. A
        // load error is reported by open, not thrown from here.
        setOpened(false);
        open();
    }

    @Override
    public boolean open() {
        boolean opened = true;
        // Errors are reported here and false is returned. An opened panel returns true without
        // reading the store.
        if (!isOpened()) {
            try {
                populate();
            } catch (SQLAnyException e) {
                Support.handleSQLAnyException(e);
                opened = false;
            }
        }
        return opened;
    }

    @Override
    public void releaseResources() {
        _serverStoreBO = null;
    }

    @Override
    public SCMenu getContextMenu(boolean multipleSelection, Enumeration selectedItems) {
        return _serverStoreBO.getContextMenu(multipleSelection, selectedItems);
    }

    @Override
    public SCMenu getCreationMenu() {
        return _serverStoreBO.getCreationMenu();
    }

    @Override
    public SCToolBarButton[] getCreationToolBarButtons() {
        return _serverStoreBO.getCreationToolBarButtons();
    }

    @Override
    public void onCommand(JFrame source, int command, Enumeration selectedObjs, int param) {
        // No command is handled by the panel itself; every one goes to the server store BO.
        _serverStoreBO.onCommand(source, command, selectedObjs, param);
    }

    private ServerStoreBO _serverStoreBO;

    /**
     * BO used to model a connector in the viewer.
     */
    class ConnectorBO extends SQLAnyBaseItem {

        ConnectorBO(ConnectorDetailsPanel pnl, Connector connector) {
            super(connector.getName(), pnl);
            _connector = connector;
        }

        @Override
        public Icon getImage(boolean small) {
            return SQLAnyImageLoader.getImageIcon("qaconnector", 1001); //$NON-NLS-1$
        }

        @Override
        public String getDisplayName(int columnIndex) {
            // A QAException from reading any column gives the unknown label instead of failing the
            // row.
            try {
                switch (columnIndex) {
                    case 0:
                    case 2:
                        return _connector.getName();
                    case 3:
                        // Type and state are asked of the connector on every draw rather than kept
                        // in this item.
                        return Support.getConnectorTypeText(_connector.getType());
                    case 4:
                        return Support.getConnectorStateText(_connector.getState());
                    default:
                        return ""; //$NON-NLS-1$
                }
            } catch (QAException e) {
                return Support.getString("LABL_UNKNOWN_PARENTHESIZED"); //$NON-NLS-1$
            }
        }

        @Override
        public void onCommand(JFrame source, int command, Enumeration selectedObjs, int param) {
            // Commands 100 and 107 open properties for the first selected item only. Other command
            // numbers do nothing here.
            switch (command) {
            case 100:
            case 107:
                if (selectedObjs.hasMoreElements()) {
                    ConnectorBO curBO = (ConnectorBO) selectedObjs.nextElement();
                    // A connector is a client of the server store, so its properties are a client's.
                    String name = curBO._connector.getName();
                    // The metadata is built from just the name rather than taken from the store's
                    // client list.
                    ServerClientProperties.showDialog(source, _serverStoreBO, name, new ClientMetaData(name));
                }
                break;

            case 106:
                handleDelete(source, selectedObjs);
                break;
            }
        }

        /**
         * Deletes the selected connectors from the server store.
         */
        private void handleDelete(JFrame source, Enumeration selectedObjs) {
            // The selection is copied into a list because the Enumeration can be read only once,
            // and the items are needed for both the dialog and the deletes.
            ArrayList list = new ArrayList();
            while (selectedObjs.hasMoreElements()) {
                list.add(selectedObjs.nextElement());
            }

            if (DeleteObjectsDialog.showDialog(source, list, false, null)) {
                ServerStore serverStore = _serverStoreBO.getServerStore();
                // The first failure ends the loop and leaves the later connectors in place. The
                // message uses a general title rather than a connector's name, and the list is
                // refreshed either way.
                try {
                    for (int i = 0; i < list.size(); i++) {
                        ConnectorBO curBO = (ConnectorBO) list.get(i);
                        // Connectors are deleted without asking about their messages. The item's
                        // store messages are refreshed before each delete.
                        Support.refreshStoreMessages(curBO);
                        serverStore.deleteConnector(curBO._connector.getName());
                    }
                } catch (QAException e) {
                    Support.showQAException(e, Support.getString("DELETING_CONNECTORS_DLG_TITLE")); //$NON-NLS-1$
                }
                refreshParent();
            }
        }

        @Override
        public SCMenu getContextMenu(boolean multipleSelection, Enumeration selectedItems) {
            // Built once and reused: delete (106), a separator, then properties (107).
            if (_contextMenu == null) {
                _contextMenu = new SQLAnyMenu();
                _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
                                        Support.getString("CONNECTORS_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE"))); //$NON-NLS-1$ //$NON-NLS-2$
                _contextMenu.addItem(new SQLAnyMenuItem());
                _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
                                        Support.getString("DATABASE_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES"))); //$NON-NLS-1$ //$NON-NLS-2$
            }
            return _contextMenu;
        }

        /**
         * This connector's name labels the row and also names the client whose properties are
         * shown.
         */
        private Connector _connector;
    }
}
