package com.sybase.qanywhere.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.qanywhere.DestinationAlias;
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
 * Lists the destination aliases of one server store. Menus, toolbar buttons and every command
 * other than 3018 are passed on to that server store BO, so the panel only works while
 * _serverStoreBO is set.
 */
class DestinationAliasDetailsPanel extends SQLAnyBaseDetailsContainer {

    // Constructors

    /**
     * Creates a new destination alias details panel for the given server store BO.
     *
     * @param serverStoreBO  the server store BO this destination alias details panel is associated with
     */
    DestinationAliasDetailsPanel(ServerStoreBO serverStoreBO) {
        super(Support.getString("DESTINATION_ALIASES_TABP"), serverStoreBO); //$NON-NLS-1$

        _serverStoreBO = serverStoreBO;

        // The column indexes 2, 4 and 5 given to the headers are the ones
        // DestinationAliasBO.getDisplayName switches on. A new column needs a matching case there,
        // or its cells show an empty string.
        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), //$NON-NLS-1$ //$NON-NLS-2$
                2, -1),
            new SQLAnyHeader(Support.getString("DESTINATION_INBOUND_TBLH"), Support.getString("DESTINATION_INBOUND_TTIP"), //$NON-NLS-1$ //$NON-NLS-2$
                4, -1),
            new SQLAnyHeader(Support.getString("DESTINATION_OUTBOUND_TBLH"), Support.getString("DESTINATION_OUTBOUND_TTIP"), //$NON-NLS-1$ //$NON-NLS-2$
                5, -1)
        });
    }



    // Overridden Methods

    /**
     * Returns the SCProfile associated with this BO panel.
     *
     * @return   the SCProfile associated with this BO panel
     */
    @Override
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }


    /**
     * Populates this destination alias details panel's child items.
     *
     * @exception SQLAnyException  thrown when a problem occured while trying to populate this details panel
     */
    public void populate()
        throws SQLAnyException {

        // Once populated, the list is not reloaded here; the opened flag has to be cleared first.
        if (isOpened()) {
            return;
        }

        // Items are cleared before the store is read, so a failed read leaves the panel empty
        // rather than holding the old entries.
        clearItems();

        DestinationAlias[] aliases = null;

        try {
            ServerStore serverStore = _serverStoreBO.getServerStore();
            aliases = serverStore.getDestinationAliases();
        } catch (QAException e) {
            // The QAException is wrapped so callers handle a single exception type; the panel
            // stays unopened.
            throw new SQLAnyException(Support.getString("DESTINATION_ALIASES_ERRM"), e); //$NON-NLS-1$
        }

        for (int i = 0; i < aliases.length; i++) {
            addItem(new DestinationAliasBO(this, aliases[i]));
        }

        // Set only after every alias has been added, so an exception above leaves the panel
        // unopened and the next open() tries again.
        setOpened(true);
    }


    /**
     * Handles when this BO is opened by the user in the Details Pane.
     *
     * @return   <code>true</code> if this BO has been successfully opened; <code>false</code> otherwise
     */
    @Override
    public boolean open() {

        // An already opened panel counts as success without touching the store.
        boolean opened = true;

        if (!isOpened()) {
            try {
                populate();
            } catch (SQLAnyException e) {
                // The error is reported here and false is returned instead of throwing.
                Support.handleSQLAnyException(e);
                opened = false;
            }
        }

        return opened;
    }


    /**
     * Releases any resources associated with this destination alias details panel.
     */
    @Override
    public void releaseResources() {
        // After this, the menu, toolbar and command methods that delegate to the server store BO
        // must not be called.
        _serverStoreBO = null;
    }


    /**
     * Retrieves this BO's context menu, which is the server store BO's context menu.
     *
     * @param  multipleSelection  whether more than one item is selected
     * @param  selectedItems      the selected items
     *
     * @return                    this BO's context menu
     */
    @Override
    public SCMenu getContextMenu(boolean multipleSelection,
                                 Enumeration  selectedItems) {

        return _serverStoreBO.getContextMenu(multipleSelection, selectedItems);
    }


    /**
     * Retrieves this BO's creation menu.
     *
     * @return   this BO's creation menu
     */
    @Override
    public SCMenu getCreationMenu() {
        return _serverStoreBO.getCreationMenu();
    }


    /**
     * Retrieves this BO's specific creation tool bar buttons.
     *
     * @return   an array of SCToolBarButton representing the creation tool bar buttons;
     *           <code>null</code> if this BO does not have any special creation tool bar button
     */
    @Override
    public SCToolBarButton[] getCreationToolBarButtons() {
        return _serverStoreBO.getCreationToolBarButtons();
    }


    /**
     * Executes the specified command against this major folder. Command 3018 creates
     * a new destination alias; all other commands are passed on to the server store BO.
     *
     * @param  source        the source of this command
     * @param  command       the command to be executed
     * @param  selectedObjs  an enumeration of all the selected objects when this command was issued
     * @param  param         this commands param
     */
    @Override
    public void onCommand(JFrame      source,
                          int         command,
                          Enumeration selectedObjs,
                          int         param) {

        // Only 3018 is handled here; every other command goes to the server store BO unchanged.
        switch (command) {
        case 3018:
            handleNewDestinationAlias(source);
            break;

        default:
            _serverStoreBO.onCommand(source, command, selectedObjs, param);
            break;
        }
    }



    // Nested Classes

    /**
     * An object of this type validates the value editor dialog to create the new Destination
     * Alias. This validator validates that the name of the Destination Alias and the
     * expansion of the Destination Alias are not <code>null</code> or have a
     * length different from 0.
     */
    static class DestinationAliasValidator implements ValueEditorDialog.Validator {

        // Implementation of interface Validator

        /**
         * Validate the contents of the value editor dialog when attempting to add a new
         * destination alias. If the name or the expansion has not been entered, a message
         * is displayed.
         *
         * @param  dialog   the dialog component containing the components that employ this
         *                  class validation scheme
         * @param  values   a String array containing all the values in each of the value editor
         *                  dialog fields
         *
         * @return          0 if the dialog components are valid; otherwise the 1-based position
         *                  of the field that did not validate
         */
        public int validateValueEditorDialogContents(ValueEditorDialog dialog,
                                                                       String[] values) {

            String errorMsg = null;
            int    rc = 0;

            // The name is checked first, so when both fields are empty only the name error is
            // shown and 1 is returned.
            if (values[0] == null || values[0].length() == 0) {
                errorMsg = Support.getString("DESTINATION_ALIASES_NAME_CANT_BE_EMPTY_ERRM"); //$NON-NLS-1$
                rc = 1;
            } else if (values[1] == null || values[1].length() == 0) {
                errorMsg = Support.getString("DESTINATION_ALIASES_EXPANSION_CANT_BE_EMPTY_ERRM"); //$NON-NLS-1$
                rc = 2;
            }

            if (errorMsg != null) {
                // A message is shown only on failure; a result of 0 shows nothing.
                Support.getViewerSupport().messageBoxString(dialog, errorMsg, 2);
            }

            return rc;
        }

    }  // End of nested class DestinationAliasValidator



    // Private Methods

    /**
     * Handles when a user wants to create a new destination alias. This method
     * will prompt the user for the new destination alias's name and expansion.
     *
     * @param  source  the JFrame used as the source for any UI presented to the user
     */
    void handleNewDestinationAlias(JFrame source) {

        // Brings this panel's tab forward so the added item is visible.
        Support.getViewerSupport().setSelectedDetailsTabByName(getDisplayName());

        // Starts true so the dialog is shown at least once.
        boolean            nameInUse = true;
        ValueEditorDialog  ved = null;
        String             name = ""; //$NON-NLS-1$
        String             expansion = ""; //$NON-NLS-1$
        DestinationAliasValidator validator = new DestinationAliasValidator();

        // The dialog is shown again, prefilled with the last name, until isNameInUse returns null.
        // Cancelling in any round returns without creating anything.
        while (nameInUse) {
            ved = new ValueEditorDialog(source, Support.getString("DESTINATION_ALIASES_VAL_WINT")); //$NON-NLS-1$

            if (!ved.create(Support.getString("DESTINATION_ALIASES_VAL_SENT"), //$NON-NLS-1$
                    new String[] { Support.getString("DESTINATION_ALIASES_ALIAS_LABC"), Support.getString("DESTINATION_ALIASES_DEST_LABC") }, //$NON-NLS-1$ //$NON-NLS-2$
                    new String[] { name, expansion },
                    new ValueEditorDialog.FieldType[] { ValueEditorDialog.FieldType.SINGLE_LINE, ValueEditorDialog.FieldType.MULTI_LINE },
                    validator)) {

                return;
            }

            name = ved.getNewValue(0);

            String errMsgKey = _serverStoreBO.isNameInUse(name);
            if (errMsgKey != null) {
                Support.getViewerSupport().messageBoxString(source, Support.getString(errMsgKey), 2);
            } else {
                nameInUse = false;
            }
        }

        // ved is the dialog from the last round, whose name was accepted, so the expansion comes
        // from that same entry.
        expansion = ved.getNewValue(1);

        DestinationAlias.Member[] internalExpansion = parseExpansion(expansion);
        DestinationAlias alias = new DestinationAlias(name, internalExpansion);
        try {
            // The alias is stored before the item is added, so a QAException adds no item for an
            // alias the store refused.
            _serverStoreBO.getServerStore().addDestinationAlias(alias);
            addItem(new DestinationAliasBO(this, alias), isOpened(), true);
        } catch (QAException e) {
            Support.handleQAException(e, MessageText.format(Support.getString("DESTINATION_ALIASES_ADD_ERRM"), new Object[] { name })); //$NON-NLS-1$
        }
    }



    /**
     * Splits the given destination alias expansion into a set of destination alias members.
     * Each line holds a client, optionally followed by a '.' and an alias.
     *
     * @param  text  a text with client/alias as part of a destination alias expansion
     *
     * @return       the destination alias members (client/alias)
     */
    private DestinationAlias.Member[] parseExpansion(String text) {

        // Splitting on "\n" drops trailing empty lines ("c1\n\n" gives one member) but keeps inner
        // ones: "c1\n\nc2" gives three members, the middle one with an empty name. For example,
        // "c1.a1\n c2 " gives the members ("c1", "a1") and ("c2", null).
        String[]                   clients = text.split("\n"); //$NON-NLS-1$
        DestinationAlias.Member[]  result = new DestinationAlias.Member[clients.length];

        for (int i = 0; i < clients.length; i++) {
            String name  = null;
            String alias = null;

            // Only the first '.' separates the parts: "c1.a.b" gives client "c1" and alias "a.b".
            int idx = clients[i].indexOf('.');
            if (idx == -1) {
                // With no '.', the alias stays null. Trimming also drops a '\r' left by "\r\n"
                // line ends.
                name = clients[i].trim();
            } else {
                name = clients[i].substring(0, idx).trim();
                alias = clients[i].substring(idx + 1).trim();
            }

            result[i] = new DestinationAlias.Member(name, alias, null);
        }

        return result;
    }



    // Data Members

    private ServerStoreBO _serverStoreBO;



    // Inner Classes

    /**
     * BO used to model a destination alias in the viewer.
     */
    class DestinationAliasBO extends SQLAnyBaseItem {

        // Constructors

        DestinationAliasBO(DestinationAliasDetailsPanel pnl, DestinationAlias alias) {

            super(alias.getName(), pnl);

            _alias      = alias;
            // -1 means the count has not been fetched yet. getDisplayName fetches each count on
            // first use and keeps it for the life of this BO.
            _rxMsgCount = -1;
            _txMsgCount = -1;
        }



        // Public Methods

        String getName() {
            return _alias.getName();
        }



        // Overridden Methods

        /**
         * Retrieves the BO image's.
         *
         * @param small <code>true</code> if you want the small image's; <code>false</code>
         *              otherwise
         *
         * @return this BO's image
         */
        @Override
        public Icon getImage(boolean small) {
            return SQLAnyImageLoader.getImageIcon("qadestinationalias", 1001); //$NON-NLS-1$
        }


        /**
         * Returns a String reprensenting this BO's display name.
         *
         * @param columnIndex  this BO's display name when the the info view contains
         *                     the specified column index
         *
         * @return             a String reprensenting this BO's display name
         */
        @Override
        public String getDisplayName(int columnIndex) {
            String name;

            // Columns 0 and 2 both show the alias name; any other unknown column shows an empty
            // string.
            switch(columnIndex) {
                case 0:
                case 2:
                    name = _alias.getName();
                    break;

                case 4:
                    // Fetched from the store only on the first display; later repaints reuse the
                    // cached value.
                    if (_rxMsgCount == -1) {
                        try {
                            ServerStore serverStore = _serverStoreBO.getServerStore();
                            _rxMsgCount = serverStore.getInboundMessageCount(_alias.getName());
                        } catch (QAException e) {
                            // A failed fetch is cached as 0, so the error is reported once rather
                            // than on every repaint, and the cell shows 0.
                            _rxMsgCount = 0;
                            String errMsg = MessageText.format(Support.getString("DESTINATION_ALIASES_INBOUND_ERRM"), new Object[] { _alias.getName() }); //$NON-NLS-1$
                            Support.handleQAException(e, errMsg);
                        }
                    }

                    name = Integer.toString(_rxMsgCount);
                    break;

                case 5:
                    // Follows the same lazy fetch and 0-on-failure rule as the inbound count.
                    if (_txMsgCount == -1) {
                        try {
                            ServerStore serverStore = _serverStoreBO.getServerStore();
                            _txMsgCount = serverStore.getOutboundMessageCount(_alias.getName());
                        } catch (QAException e) {
                            _txMsgCount = 0;
                            String errMsg = MessageText.format(Support.getString("DESTINATION_ALIASES_OUTBOUND_ERRM"), new Object[] { _alias.getName() }); //$NON-NLS-1$
                            Support.handleQAException(e, errMsg);
                        }
                    }

                    name = Integer.toString(_txMsgCount);
                    break;

                default:
                    name = ""; //$NON-NLS-1$
                    break;
            }

            return name;
        }


        /**
         * Executes the specified command against this object. Commands 100 and 107 open
         * the Properties dialog associated with this object; command 106 removes the
         * selected destination aliases from the database.
         *
         * @param  source        the source of this command
         * @param  command       the command to be executed
         * @param  selectedObjs  an enumeration of all the selected objects when this command was issued
         * @param  param         this commands param
         */
        @Override
        public void onCommand(JFrame      source,
                              int         command,
                              Enumeration selectedObjs,
                              int         param) {

            // 100 and 107 both open the properties; 107 is the id the context menu below uses.
            // Other commands are ignored.
            switch (command) {
            case 100:
            case 107:
                openPropertySheetForClient(source, selectedObjs);
                break;

            case 106:
                handleDelete(source, selectedObjs);
                break;
            }
        }



        // Private Methods

        /**
        * Attempts to delete the selected destination aliases.
        */
        private void handleDelete(JFrame source, Enumeration selectedObjs) {
            // Put the BO's in an Array List
            ArrayList list = new ArrayList();

            // Every selected object is cast to DestinationAliasBO, so the selection must contain
            // only destination aliases; anything else throws ClassCastException.
            while (selectedObjs.hasMoreElements()) {
                DestinationAliasBO curBO = (DestinationAliasBO)selectedObjs.nextElement();

                list.add(curBO);
            }

            // Call the static method
            if (DeleteObjectsDialog.showDialog(source, list, false, null)) {
                ServerStore serverStore = _serverStoreBO.getServerStore();
                // i is declared outside the try so the catch can name the alias that failed.
                // Aliases before i are already deleted, and those after it are not attempted.
                int         i = 0;

                try {
                    for (; i < list.size(); i++) {
                        DestinationAliasBO curBO = (DestinationAliasBO)list.get(i);
                        DestinationAlias curAlias = curBO._alias;
                        String           serverName = curAlias.getName();

                        // The user is asked only when the store reports messages for this name;
                        // otherwise the alias is deleted without a further prompt.
                        if (serverStore.clientHasMessages(serverName)) {
                            ServerClientDeletionConfirmationDialog dialog = new ServerClientDeletionConfirmationDialog(source, serverName);
                            if (dialog.shouldDeleteClient()) {
                                boolean deleteMessagesToClient= dialog.shouldDeleteMessagesToClient();
                                boolean deleteMessagesFromClient= dialog.shouldDeleteMessagesFromClient();
                                if (deleteMessagesToClient || deleteMessagesFromClient) {
                                    // When neither box is ticked, the messages stay and only the
                                    // alias is deleted.
                                    serverStore.deleteClientMessages(serverName, deleteMessagesToClient, deleteMessagesFromClient);
                                }
                            } else {
                                // Declining stops the whole loop: the remaining aliases are kept
                                // and refreshParent is skipped, while aliases already handled stay
                                // deleted.
                                return;
                            }
                        }


                        // Runs before the alias is removed from the store.
                        Support.refreshStoreMessages(curBO);

                        serverStore.deleteDestinationAlias(curAlias);
                    }
                } catch (QAException e) {
                    String errMsg = MessageText.format(Support.getString("DESTINATION_ALIASES_DEL_ERRM"), new Object[] { ((DestinationAliasBO)list.get(i)).getName() }); //$NON-NLS-1$
                    Support.showQAException(e, errMsg);
                }

                // Also runs after a failure, so the list drops the aliases deleted before it.
                refreshParent();
            }
        }


        /**
         * Shows the property sheet for the selected destination alias.
         */
        private void openPropertySheetForClient(JFrame source, Enumeration selectedObjs) {
            // Only the first selected object is used; further selections are ignored.
            if (selectedObjs.hasMoreElements()) {
                DestinationAliasBO curBO = (DestinationAliasBO)selectedObjs.nextElement();
                String  serverName = curBO.getName();

                ServerClientProperties.showDialog(source, _serverStoreBO, serverName, _alias);
            }
        }


        /**
         * Creates this destination alias's context menu.
         *
         * @return  this destination alias's context menu
         */
        @Override
        public SCMenu getContextMenu(boolean multipleSelection, Enumeration selectedItems) {
            // Built once per BO and reused. The ids 106 and 107 are the ones onCommand handles.
            if (_contextMenu == null) {
                _contextMenu = new SQLAnyMenu();
                _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
                                        Support.getString("DESTINATION_ALIAS_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE"))); //$NON-NLS-1$ //$NON-NLS-2$
                _contextMenu.addItem(new SQLAnyMenuItem());
                _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
                                        Support.getString("DATABASE_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES"))); //$NON-NLS-1$ //$NON-NLS-2$
            }

            return _contextMenu;
        }



        // Data Members

        private DestinationAlias   _alias;
        private int                _rxMsgCount;
        private int                _txMsgCount;

    }  // End of nested class DestinationAliasBO

}
