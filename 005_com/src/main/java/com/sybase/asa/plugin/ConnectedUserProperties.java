/*
 * Builds and shows a modal, resizable properties dialog for one connected user, with a General tab
 * and an Extended Info tab. showDialog creates the dialog support and then the private
 * constructor. The constructor takes the ConnectedUser from the business object and builds both
 * page controllers. A SQLAnyException raised while they are built is reported to the parent, and
 * the dialog is not shown. Both inner pages read the outer _connectedUser and _connectedUserBO
 * fields, so those fields are assigned before either page is constructed. The General page fills
 * its labels once; the Extended Info page lists property name/value rows, shows the selected row's
 * description, and re-reads values on Refresh or F5.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAProperty;
import com.sybase.asa.ConnectedUser;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The implementation for the properties dialog for an actual connected user.
 *
 * @see         ConnectedUserBO
 */
class ConnectedUserProperties extends SQLAnyBasePropertiesDialogController {

    /**
     * Loaded once when the class is initialized and shared by every row added to the extended-info
     * table.
     */
    private static final ImageIcon ICON_PROPERTIES =
        SQLAnyImageLoader.getImageIcon("properties", 1001);

    /**
     * Read by both inner page controllers while they build and refresh; set to null in
     * releaseResources.
     */
    private ConnectedUserBO _connectedUserBO;
    private ConnectedUser _connectedUser;


    /**
     * Returns false without rendering if building the controller fails; otherwise it sets the
     * title, buttons and modality and returns whatever render reports.
     */
    static boolean showDialog(Window parent, ConnectedUserBO connectedUserBO) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

        try {
            // NOTE: this step is the part that needs to throw a
            // SQLAnyException (it actually gets the connected user info,
            // which may throw)
            dialogSupport.setDialogController(
                new ConnectedUserProperties(dialogSupport, connectedUserBO));

        } catch (SQLAnyException e) {
            // The method returns before the title or buttons are set, so a failed load never shows
            // a half-built dialog.
            Support.handleSQLAnyException(parent, e);
            return false;
        }

        // The localized title pattern gets the user's display name as its single argument.
        dialogSupport.setTitle(
            MessageText.format(
                Support.getString("CONNUSER_PROP_WINT"),
                new Object[]{connectedUserBO.getDisplayName()}));

        // These settings are applied after the controller is attached, just before rendering.
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        // The result of render is handed straight back to the caller.
        return dialogSupport.render();
    }


    /**
     * Throws SQLAnyException only through the Extended Info page, whose constructor loads the
     * connection-level properties; the General page constructor declares no exception.
     */
    private ConnectedUserProperties(SCDialogSupport dialogSupport,
            ConnectedUserBO connectedUserBO) throws SQLAnyException {

        // Two slots, one per tab, filled below in tab order.
        super(dialogSupport, new SCPageController[2]);

        _connectedUserBO = connectedUserBO;
        // This must be assigned before the pages are created, because each page constructor calls
        // its _init, which reads _connectedUser through the outer instance.
        _connectedUser = connectedUserBO.getConnectedUser();

        // Slot 0 becomes the first tab and slot 1 the second.
        _pageControllers[0] =
            new ConnectedUserPropGeneralPage(dialogSupport);
        _pageControllers[1] =
            new ConnectedUserPropExtendedInfoPage(dialogSupport);
    }


    @Override
    public void releaseResources() {
        // Clears the outer references before the base class releases the rest.
        _connectedUserBO = null;
        _connectedUser = null;
        super.releaseResources();
    }


    /**
     * A fixed grid of caption/value label pairs, with the caption in column 0 and the value in
     * column 1. The values are filled once by _init and never refreshed while the dialog is open.
     */
    private class ConnectedUserPropGeneralPage
            extends SQLAnyBasePropertiesPageController {

        /**
         * The value labels are created empty and get their text in _init.
         */
        private SybLabel connectionIdLabel;
        private SybLabel userNameLabel;
        private SybLabel connectionNameLabel;
        private SybLabel communicationLinkLabel;
        private SybLabel nodeAddressLabel;
        private SybLabel lastRequestTypeLabel;
        private SybLabel lastRequestTimeLabel;
        private SybLabel blockedOnConnectionLabel;

        // these are just here for the icon
        private SybLabel connectedUserIconLabel =
            new SybLabel(ConnectedUserBO.ICON_CONNUSER_L);

        // labels used just for the text:
        private SybLabel typeTextLabel;
        /**
         * Shows fixed localized text rather than data from the connected user.
         */
        private SybLabel typeLabel;
        private SybLabel userNameTextLabel;
        private SybLabel connectionNameTextLabel;
        private SybLabel communicationLinkTextLabel;
        private SybLabel nodeAddressTextLabel;
        private SybLabel lastRequestTypeTextLabel;
        private SybLabel lastRequestTimeTextLabel;
        private SybLabel blockedOnConnectionTextLabel;


        /**
         * Rows 0 to 11 are laid out top to bottom, with separators on rows 1, 4 and 8. The glue on
         * row 13 takes all spare space, with weight 1.0 in both directions, so the label rows stay
         * packed at the top when the dialog is resized.
         */
        private ConnectedUserPropGeneralPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_GENERAL"));

            // The connection ID sits beside the large icon in the header row 0.
            connectionIdLabel = new SybLabel();
            _panel.add(connectedUserIconLabel, 0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(connectionIdLabel, 1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            // A width of 0 matches GridBagConstraints.REMAINDER, so the separator spans the rest
            // of its row.
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);


            // "Type"
            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            typeLabel = new SybLabel(Support.getString("LABL_CONNECTED_USER"));
            _panel.add(typeTextLabel, 0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(typeLabel, 1, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // "User"
            userNameTextLabel = new SybLabel(Support.getString("LABC_USER"));
            userNameLabel = new SybLabel();
            _panel.add(userNameTextLabel, 0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(userNameLabel, 1, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 4, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);


            // "Connection Name"
            connectionNameTextLabel =
                new SybLabel(Support.getString("LABC_CONNECTION_NAME"));
            connectionNameLabel = new SybLabel();
            _panel.add(connectionNameTextLabel, 0, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(connectionNameLabel, 1, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // "Communication Link"
            communicationLinkTextLabel =
                new SybLabel(Support.getString("LABC_COMMUNICATION_LINK"));
            communicationLinkLabel = new SybLabel();
            _panel.add(communicationLinkTextLabel, 0, 6, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(communicationLinkLabel, 1, 6, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // "Node Address"
            nodeAddressTextLabel =
                new SybLabel(Support.getString("LABC_NODE_ADDRESS"));
            nodeAddressLabel = new SybLabel();
            _panel.add(nodeAddressTextLabel, 0, 7, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(nodeAddressLabel, 1, 7, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 8, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);


            // "Last Request Type"
            lastRequestTypeTextLabel =
                new SybLabel(Support.getString("LABC_LAST_REQUEST_TYPE"));
            lastRequestTypeLabel = new SybLabel();
            _panel.add(lastRequestTypeTextLabel, 0, 9, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(lastRequestTypeLabel, 1, 9, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // "Last Request Time"
            lastRequestTimeTextLabel =
                new SybLabel(Support.getString("LABC_LAST_REQUEST_TIME"));
            lastRequestTimeLabel = new SybLabel();
            _panel.add(lastRequestTimeTextLabel, 0, 10, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(lastRequestTimeLabel, 1, 10, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // "Blocked on Connection"
            blockedOnConnectionTextLabel =
                new SybLabel(Support.getString("LABC_BLOCKED_ON_CONNECTION"));
            blockedOnConnectionLabel = new SybLabel();
            _panel.add(blockedOnConnectionTextLabel, 0, 11, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(blockedOnConnectionLabel, 1, 11, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);


            // glue:
            _panel.add(Box.createGlue(), 0, 13, 0, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // This is called only after every label has been created; calling it earlier would
            // call setText on null fields.
            _init();
        }


        // initializes this page
        private void _init() {
            // String.valueOf turns the connection ID into label text.
            connectionIdLabel.setText(
                String.valueOf(_connectedUser.getConnectionId()));
            // The user name and the blocked-on value come from the business object's display
            // helpers, not directly from the ConnectedUser.
            userNameLabel.setText(_connectedUserBO.getDisplayUser());
            connectionNameLabel.setText(_connectedUser.getConnectionName());
            communicationLinkLabel.setText(_connectedUser.getCommunicationLink());
            nodeAddressLabel.setText(_connectedUser.getNodeAddress());
            lastRequestTypeLabel.setText(_connectedUser.getLastRequestType());
            lastRequestTimeLabel.setText(_connectedUser.getLastRequestTime());
            blockedOnConnectionLabel.setText(_connectedUserBO.getDisplayBlockedOnConnection());
        }


        /**
         * Each tab passes its own help key, so help opens the topic for the tab being shown.
         */
        public void showHelp(boolean controllerHelp) {
            Support.showHelpIndex("HELP_SA_CONNUSER_PROP_GENERAL", _dialogSupport, controllerHelp);
        }


        /**
         * Only delegates; this page registers no listeners that would need removing.
         */
        @Override
        public void releaseResources() {
            super.releaseResources();
        }

    }


    /**
     * Lists each connection-level property as a name/value row and shows the selected row's
     * description below the table. Refresh, clicked or pressed as F5, re-reads only the values.
     */
    private class ConnectedUserPropExtendedInfoPage
            extends SQLAnyBasePropertiesPageController implements ActionListener, ListSelectionListener {

        /**
         * Column 0 holds an SQLAnyIconTextUserData with the property name as text and its
         * description as user data; column 1 holds the value.
         */
        private SQLAnyTable propertiesTable;
        private SybButton refreshButton;
        private SQLAnyTextField descriptionTextField;

        private SybLabel propertiesTextLabel;
        private SybLabel descriptionTextLabel;


        /**
         * A failure to load the properties propagates out of here and aborts construction of the
         * whole dialog.
         */
        private ConnectedUserPropExtendedInfoPage(
                SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport, Support.getString("TABP_EXTENDED_INFO"));

            // builds the properties table
            propertiesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]{
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                    Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_VALUE"),
                    Support.getString("TBLH_VALUE_TTIP"))});
            // Single selection keeps the description field tied to exactly one row.
            propertiesTable.setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);
            // Gives the table a starting size of 400 by 300 pixels inside its scroll pane.
            propertiesTable.getScrollPane().setPreferredSize(
                new Dimension(400, 300));

            propertiesTextLabel =
                new SybLabel(Support.getString("CONNUSER_PROP_SNCM_PROPERTIES"));
            // setLabelFor ties the caption's mnemonic to the table, so pressing it moves focus
            // there.
            propertiesTextLabel.setLabelFor(propertiesTable);

            refreshButton = new SybButton(Support.getString("CONNUSER_PROP_BTTN_REFRESH"));

            //location = 0,0, size = 0,1, weightx/y = 0.0/0.0, anchor = WEST, fill = NONE
            _panel.add(propertiesTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            //location = 0,1, size = 0,1, weightx/y = 1.0/1.0, anchor = WEST, fill = BOTH
            _panel.add(propertiesTable.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            // The button shares row 2 with the description caption: the caption is in column 0 and
            // the button is anchored north-east in column 1.
            _panel.add(refreshButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            descriptionTextField = new SQLAnyTextField();
            // The field only displays descriptions; the user cannot edit them.
            descriptionTextField.setEditable(false);

            descriptionTextLabel =
                new SybLabel(Support.getString("CONNUSER_PROP_LBCM_DESCRIPTION"));
            descriptionTextLabel.setLabelFor(descriptionTextField);

            _panel.add(descriptionTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // Row 3 spans the remaining columns and fills horizontally, so long descriptions get
            // the full width.
            _panel.add(descriptionTextField, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // This runs after every widget exists, because _init fills the table and attaches
            // listeners to the button.
            _init();
        }


        /**
         * Adds one row per property, in the order the properties are returned. An SAException is
         * wrapped in a SQLAnyException with a localized message, so the caller sees only the
         * plugin's exception type.
         */
        private void _init() throws SQLAnyException {
            try {
                // Each property's name and description travel together in the column 0 cell;
                // _showPropertyDescription later reads the description back from that cell's user
                // data.
                for (ASAProperty properties
                        : _connectedUser.getConnectionLevelProperties()) {
                    propertiesTable.addRow(new Object[]{
                        new SQLAnyIconTextUserData(ICON_PROPERTIES,
                            properties.name, properties.descr),
                        properties.value});
                }
            } catch (SAException e) {
                throw new SQLAnyException(
                    Support.getString("CONNUSER_ERRM_LOAD_PROPERTIES_FAILED"),
                    e);
            }

            // The description is set directly here because the selection listener is attached only
            // on the next line and would not see earlier changes.
            _showPropertyDescription();
            propertiesTable.addListSelectionListener(this);
            refreshButton.addActionListener(this);
            // F5 calls the same actionPerformed as a click whenever any component in the dialog
            // window has focus.
            refreshButton.registerKeyboardAction(this,
                KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        }


        /**
         * Chooses the text for the description field from the selected row. With no selection (-1)
         * the field is cleared. If the row's description is null, blank, or identical to the name
         * shown in column 0, a localized no-description message appears instead. For example, a
         * property added with name "X" and description "X" shows that message.
         */
        private void _showPropertyDescription() {
            int rowIndex = propertiesTable.getSelectedRow();
            if (rowIndex != -1) {
                // Row index comes from the view selection and is passed unchanged to
                // getUserDataAt; column 0 is where _init stored the description.
                String description = (String) propertiesTable.getUserDataAt(
                    rowIndex, 0);
                if ((description == null) || (description.trim().length() == 0)
                        || description.equals(
                            propertiesTable.getTextAt(rowIndex, 0))) {
                    descriptionTextField.setText(Support.getString("LABL_NO_DESCRIPTION_AVAILABLE"));
                } else {
                    descriptionTextField.setText(description);
                }
                // Moving the caret to 0 shows the start of a long description instead of its end.
                descriptionTextField.setCaretPosition(0);
            } else {
                descriptionTextField.setText("");
            }
        }


        /**
         * Fetches the properties again and writes only their values into column 1. It relies on
         * the list coming back in the same order as when the rows were added, so the nth property
         * maps to model row n. If the table is sorted, convertRowIndexToView finds where that row
         * is displayed: for example, the property at model index 2 could be updated in view row 0.
         */
        private void _refreshProperties() {
            int modelIndex = 0;

            try {
                for (ASAProperty properties
                    : _connectedUser.getConnectionLevelProperties()) {
                    // rows were added in property order; map to the sorted view
                    int rowIndex = propertiesTable.convertRowIndexToView(modelIndex++);
                    // Names and descriptions are left as they are; only the value cell changes.
                    propertiesTable.setValueAt(properties.value, rowIndex, 1);
                }
            } catch (SAException e) {
                // Errors are shown in a dialog instead of thrown, because this runs from an event
                // handler. Rows updated before the failure keep their new values.
                Support.showSAException(getJDialog(), e,
                    Support.getString("CONNUSER_ERRM_LOAD_PROPERTIES_FAILED"));
            }
        }


        /**
         * Selects the first item in the properties table if no other item
         * is selected.
         *
         * @return          the result of the superclass method
         */
        @Override
        public boolean onSetActive() {
            // Selects the first row when the tab becomes active with nothing selected, which fires
            // valueChanged and fills the description field.
            if (propertiesTable.getSelectedRow() == -1) {
                propertiesTable.selectRow(0);
            }

            // The base class's result is returned unchanged.
            return super.onSetActive();
        }


        public void showHelp(boolean controllerHelp) {
            Support.showHelpIndex("HELP_SA_CONNUSER_PROP_EXTENDED", _dialogSupport, controllerHelp);
        }


        @Override
        public void releaseResources() {
            // Removes the listeners and the F5 binding before the table is destroyed, so no event
            // reaches this page after release.
            propertiesTable.removeListSelectionListener(this);
            refreshButton.removeActionListener(this);

            refreshButton.unregisterKeyboardAction(KeyStroke.getKeyStroke(
                KeyEvent.VK_F5, 0));
            propertiesTable.destroy();

            super.releaseResources();
        }


        /**
         * Both the Refresh button and the F5 key binding arrive here.
         */
        public void actionPerformed(ActionEvent event) {
            _refreshProperties();
        }


        /**
         * This ListSelectionListener method is called when the selection
         * changes in the properties table.
         *
         * @param       e the selection event
         */
        public void valueChanged(ListSelectionEvent e) {
            // Any change of selection, including clearing it, redraws the description field.
            _showPropertyDescription();
        }
    }
}
