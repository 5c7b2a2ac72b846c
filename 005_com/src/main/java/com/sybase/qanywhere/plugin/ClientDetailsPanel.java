/*
 * Shows the clients of one server store as a table in the viewer and handles creating and deleting
 * clients and opening their properties. The panel fills itself once from ServerStore.getClients,
 * wraps each ClientMetaData in an inner ClientBO item, and keeps that list until it is cleared.
 * Each ClientBO fetches its inbound and outbound message counts the first time the matching column
 * is drawn, then keeps them. Panel commands other than new-client go to the owning ServerStoreBO.
 * Row commands go to the ClientBO, which reaches the store through the panel's _serverStoreBO
 * field.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.qanywhere.ClientMetaData;
import com.sybase.qanywhere.QAException;
import com.sybase.qanywhere.ServerStore;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Lists the clients of one server store. Menus, toolbar buttons and every command other than
 * 3019 are passed on to that server store BO.
 */
class ClientDetailsPanel extends SQLAnyBaseDetailsContainer {

    /**
     * Every store call, name check and delegated menu or command in this file goes through the
     * server store BO given here.
     */
    ClientDetailsPanel(ServerStoreBO serverStoreBO) {
        super(Support.getString("TABP_CLIENTS"), serverStoreBO); //$NON-NLS-1$

        _serverStoreBO = serverStoreBO;

        // The column indexes 2, 4 and 5 are the ones ClientBO.getDisplayName switches on.
        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), 2, -1), //$NON-NLS-1$ //$NON-NLS-2$
            new SQLAnyHeader(Support.getString("TBLH_INBOUND_MSGS"), Support.getString("TBLH_INBOUND_MSGS_TTIP"), 4, -1), //$NON-NLS-1$ //$NON-NLS-2$
            new SQLAnyHeader(Support.getString("TBLH_OUTBOUND_MSGS"), Support.getString("TBLH_OUTBOUND_MSGS_TTIP"), 5, -1) //$NON-NLS-1$ //$NON-NLS-2$
        });
    }

    @Override
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Populates this panel with the clients of the server store.
     */
    public void populate() throws SQLAnyException {
        // Once the panel is opened, later calls keep the current items. Only clearing the opened
        // flag makes this reload.
        if (isOpened()) {
            return;
        }

        // Clearing before the fetch keeps a second fill from listing each client twice.
        clearItems();

        ClientMetaData[] clients = null;
        // A store error becomes an SQLAnyException and the panel stays unopened, so the next open
        // tries again. Because clearItems has already run, the panel is empty until then.
        try {
            clients = _serverStoreBO.getServerStore().getClients();
        } catch (QAException e) {
            throw new SQLAnyException(Support.getString("SRVR_CLIENT_PROP_FOR_LIST_ERRM"), e); //$NON-NLS-1$
        }

        for (int i = 0; i < clients.length; i++) {
            addItem(new ClientBO(this, clients[i]));
        }

        setOpened(true);
    }

    @Override
    public boolean open() {
        boolean opened = true;
        // A failed fill is reported here instead of thrown, and false tells the caller the panel
        // could not open. An already opened panel answers true without touching the store.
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
        // 3019 is the only command the panel handles itself. Any other number goes unchanged to
        // the server store BO.
        switch (command) {
        case 3019:
            handleNewClient(source);
            break;

        default:
            _serverStoreBO.onCommand(source, command, selectedObjs, param);
            break;
        }
    }

    /**
     * Asks for the name of a new client, creates it in the server store and opens its
     * properties. A name already in use is asked for again.
     */
    void handleNewClient(JFrame source) {
        // Selects this panel's tab in the viewer before the dialog appears, so the client added
        // below lands in the visible list.
        Support.getViewerSupport().setSelectedDetailsTabByName(getDisplayName());

        // The name lives outside the loop and refills the dialog field on each pass, so a rejected
        // name is shown again for editing rather than cleared.
        String name = ""; //$NON-NLS-1$
        while (true) {
            ValueEditorDialog ved = new ValueEditorDialog(source, Support.getString("LABL_NEW_CLIENT")); //$NON-NLS-1$
            // Cancelling the dialog ends the command with nothing created.
            if (!ved.create(null,
                    new String[] { Support.getString("LABC_CLIENT_NAME") }, //$NON-NLS-1$
                    new String[] { name },
                    new ValueEditorDialog.FieldType[] { ValueEditorDialog.FieldType.SINGLE_LINE })) {
                return;
            }
            // Blanks at either end are trimmed, so a name of only spaces counts as empty and is
            // asked for again.
            name = ved.getNewValue(0).trim();
            if (name.length() == 0) {
                Support.getViewerSupport().messageBoxString(source, Support.getString("ERRM_CLIENT_NAME_EMPTY"), 2); //$NON-NLS-1$
                continue;
            }
            // isNameInUse answers with the message key for the clash, or null when the name is
            // free. The key picks the text shown before the dialog reopens.
            String errMsgKey = _serverStoreBO.isNameInUse(name);
            if (errMsgKey == null) {
                break;
            }
            Support.getViewerSupport().messageBoxString(source, Support.getString(errMsgKey), 2);
        }

        // The client is created in the store first. Only then are a ClientBO added and its
        // properties dialog opened, so a failed create adds no row.
        try {
            ClientMetaData client = _serverStoreBO.getServerStore().createClient(name);
            ClientBO clientBO = new ClientBO(this, client);
            // The new item joins the list at once instead of waiting for a reload.
            addItem(clientBO, isOpened(), true);
            ServerClientProperties.showDialog(source, _serverStoreBO, name, client);
        } catch (QAException e) {
            // A QAException from the create, the add or the properties dialog is reported with the
            // duplicate-name text, formatted with the entered name.
            Support.handleQAException(e, MessageText.format(Support.getString("ERRM_DUP_CLIENT_NAME"), new Object[] { name })); //$NON-NLS-1$
        }
    }

    /**
     * Set in the constructor and set to null by releaseResources.
     */
    private ServerStoreBO _serverStoreBO;

    /**
     * BO used to model a client of the server store in the viewer.
     */
    class ClientBO extends SQLAnyBaseItem {

        /**
         * The item's label is taken from the client's name at creation. getName reads the metadata
         * again each time.
         */
        ClientBO(ClientDetailsPanel pnl, ClientMetaData client) {
            super(client.getName(), pnl);
            _client = client;
            // -1 means the count has not been fetched yet.
            _rxMsgCount = -1;
            _txMsgCount = -1;
        }

        String getName() {
            return _client.getName();
        }

        @Override
        public Icon getImage(boolean small) {
            return SQLAnyImageLoader.getImageIcon("qaclient", 1001); //$NON-NLS-1$
        }

        @Override
        public String getDisplayName(int columnIndex) {
            // Columns 0 and 2 both give the name, 4 and 5 give message counts, and any other index
            // gives an empty string.
            switch (columnIndex) {
                case 0:
                case 2:
                    return _client.getName();

                case 4:
                    // The count is fetched once per item and reused on later redraws. A failed
                    // fetch stores 0 and reports the error, so the error is shown once and the
                    // column then reads 0 without retrying.
                    if (_rxMsgCount == -1) {
                        try {
                            _rxMsgCount = _serverStoreBO.getServerStore().getInboundMessageCount(_client.getName());
                        } catch (QAException e) {
                            _rxMsgCount = 0;
                            Support.handleQAException(e, MessageText.format(Support.getString("DESTINATION_ALIASES_INBOUND_ERRM"), new Object[] { _client.getName() })); //$NON-NLS-1$
                        }
                    }
                    return Integer.toString(_rxMsgCount);

                case 5:
                    // Same pattern as the inbound count, using the store's outbound count for this
                    // client.
                    if (_txMsgCount == -1) {
                        try {
                            _txMsgCount = _serverStoreBO.getServerStore().getOutboundMessageCount(_client.getName());
                        } catch (QAException e) {
                            _txMsgCount = 0;
                            Support.handleQAException(e, MessageText.format(Support.getString("DESTINATION_ALIASES_OUTBOUND_ERRM"), new Object[] { _client.getName() })); //$NON-NLS-1$
                        }
                    }
                    return Integer.toString(_txMsgCount);

                default:
                    return ""; //$NON-NLS-1$
            }
        }

        @Override
        public void onCommand(JFrame source, int command, Enumeration selectedObjs, int param) {
            // Commands 100 and 107 both open properties, but only for the first selected item.
            // Command numbers not listed here do nothing.
            switch (command) {
            case 100:
            case 107:
                if (selectedObjs.hasMoreElements()) {
                    ClientBO curBO = (ClientBO) selectedObjs.nextElement();
                    ServerClientProperties.showDialog(source, _serverStoreBO, curBO.getName(), curBO._client);
                }
                break;

            case 106:
                handleDelete(source, selectedObjs);
                break;
            }
        }

        /**
         * Deletes the selected clients, asking first what to do with the messages of a client
         * that has any.
         */
        private void handleDelete(JFrame source, Enumeration selectedObjs) {
            // The selection is copied into a list because an Enumeration can be walked only once,
            // and the items are needed first for the dialog and then for the deletes.
            ArrayList list = new ArrayList();
            while (selectedObjs.hasMoreElements()) {
                list.add(selectedObjs.nextElement());
            }

            // Nothing is deleted unless the shared confirmation dialog returns true.
            if (DeleteObjectsDialog.showDialog(source, list, false, null)) {
                ServerStore serverStore = _serverStoreBO.getServerStore();
                // i is declared outside the loop so the catch block can name the client whose step
                // failed.
                int i = 0;
                try {
                    for (; i < list.size(); i++) {
                        ClientBO curBO = (ClientBO) list.get(i);
                        String name = curBO.getName();
                        // Only a client that has messages gets the extra dialog. A client without
                        // messages is deleted straight away.
                        if (serverStore.clientHasMessages(name)) {
                            ServerClientDeletionConfirmationDialog dialog = new ServerClientDeletionConfirmationDialog(source, name);
                            // Declining for one client ends the whole command. Clients already
                            // deleted stay deleted, later ones are kept, and refreshParent is not
                            // reached.
                            if (!dialog.shouldDeleteClient()) {
                                return;
                            }
                            boolean toClient = dialog.shouldDeleteMessagesToClient();
                            boolean fromClient = dialog.shouldDeleteMessagesFromClient();
                            // Messages are deleted only when at least one direction was chosen.
                            // The client itself is deleted either way.
                            if (toClient || fromClient) {
                                serverStore.deleteClientMessages(name, toClient, fromClient);
                            }
                        }
                        // The item's store messages are refreshed before its client is deleted
                        // from the store.
                        Support.refreshStoreMessages(curBO);
                        serverStore.deleteClient(name);
                    }
                } catch (QAException e) {
                    // The first failure stops the loop and leaves the later clients in place. The
                    // list is still refreshed below.
                    Support.showQAException(e, ((ClientBO) list.get(i)).getName());
                }
                refreshParent();
            }
        }

        @Override
        public SCMenu getContextMenu(boolean multipleSelection, Enumeration selectedItems) {
            // The menu is built on first use and kept, so the arguments never change it: delete
            // (106), a separator, then properties (107).
            if (_contextMenu == null) {
                _contextMenu = new SQLAnyMenu();
                _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
                                        Support.getString("CLIENT_DETAILS_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE"))); //$NON-NLS-1$ //$NON-NLS-2$
                _contextMenu.addItem(new SQLAnyMenuItem());
                _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
                                        Support.getString("DATABASE_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES"))); //$NON-NLS-1$ //$NON-NLS-2$
            }
            return _contextMenu;
        }

        private ClientMetaData _client;
        private int _rxMsgCount;
        private int _txMsgCount;
    }
}
