package com.sybase.asa.plugin;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.NativeSupport;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPropertyData;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTable;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableChangeEvent;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableChangeListener;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Implements the "Windows CE (Message Types...)" dialog that is shown during
 * administrative tasks for "Windows CE" devices.
 */
class CeMessageTypesDialog extends SQLAnyBaseDialogController {

    // ========================================================================
    // Instance Variables
    // ========================================================================

    /** The list of message types. */
    private Vector _messageTypes;

    // ========================================================================
    // Constructors
    // ========================================================================

    /**
     * Creates a new CeMessageTypesDialog controller with the given page
     * controllers and dialog support.
     * 
     * @param dialogSupport
     *            the dialog support the page controllers use to communicate
     *            with the dialog window
     * @param messageTypes
     *            the list of message types for the connected CE device
     */
    private CeMessageTypesDialog(SCDialogSupport dialogSupport, Vector messageTypes) {
        super(dialogSupport, new SCPageController[1]);

        // Must be set before the page is created, because the page constructor's _init reads
        // _messageTypes.
        _messageTypes = messageTypes;

        _pageControllers[0] = new CeMessageTypesDialogPage(dialogSupport);
    }

    // ========================================================================
    // Static methods
    // ========================================================================

    /**
     * Shows a "Windows CE - Message Types..." dialog box and returns true if a
     * method is called that causes the dialog box to close with a "true"
     * parameter.
     * 
     * @param owner
     *            the parent window of the dialog box
     * @return true if OK was clicked, false if Cancel was clicked or CE failed
     *         to connect
     */
    static boolean showDialog(Window owner) {
        // open and connect to the Windows CE device, exit early on cancel
        boolean canceled = !CeConnectDialog.showDialog(owner);

        // return early if connect was canceled
        if (canceled) {
            return false;
        }

        // obtain message types
        Vector messageTypes;
        try {
            // The wait indicator is ended again in the catch, so it stops on a link error too.
            Support.getViewerSupport().startWait();
            messageTypes = NativeSupport.ceGetMessageTypes();
            Support.getViewerSupport().endWait();

            // early exit if no message types were returned
            if (messageTypes == null || messageTypes.size() == 0) {
                Support.showError(owner, Support.getString("CE_MSGTYPES_DLG_ERRM_NO_MESSAGE_TYPES"));
                _ceDisconnect();
                return false;
            }
        } catch (UnsatisfiedLinkError ule) {
            Support.getViewerSupport().endWait();
            Support.showDetailsError(owner, ule, Support.getString("CE_MSGTYPES_DLG_ERRM_GET_MSGTYPES_FAILED"));
            _ceDisconnect();
            return false;
        }

        // create the page controllers and add them to the dialog controller
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        // The page constructor queries the parameters of every message type natively here, while
        // the device connection is still open.
        SCDialogController dialogController = new CeMessageTypesDialog(dialogSupport, messageTypes);
        dialogSupport.setDialogController(dialogController);

        // show the dialog and return the result
        dialogSupport.setTitle(Support.getString("CE_MSGTYPES_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        // The connection is closed by deploy() on OK and by onCancel() on Cancel.
        return dialogSupport.render();
    }

    /**
     * Disconnects from the CE device. If any errors occur, they are ignored.
     */
    private static void _ceDisconnect() {
        try {
            // Disconnect is best effort. A missing native entry point is ignored.
            NativeSupport.ceDisconnect();

        } catch (UnsatisfiedLinkError ule) {
            // ignore
        }
    }

    // ========================================================================
    // Inner Classes
    // ========================================================================

    /** Parameter for a message type. */
    private static class MessageTypeParameter {
        /** The parameter name. */
        String name;

        /** The parameter value. */
        String value;

        /** True if this parameter has been modified and should be set. */
        boolean isModified;

        /**
         * Creates a new MessageTypeParameter initialized with the specified
         * parameter name and value.
         * 
         * @param name
         *            the parameter name
         * @param value
         *            the parameter value
         */
        MessageTypeParameter(String name, String value) {
            this.name = name;
            this.value = value;
            // Starts false, so deploy() sends only values the user has edited.
            this.isModified = false;
        }

    } // class: MessageTypeParameter

    /**
     * A page controller for the Message Types dialog.
     */
    private class CeMessageTypesDialogPage
            extends
            SQLAnyBasePageController
            implements
            ListSelectionListener,
            SQLAnyPropertyTableChangeListener {

        // ================================================================
        // Instance Variables
        // ================================================================

        /** The message types table. */
        private SQLAnyTable messageTypesTable;

        /** The parameters property table. */
        private SQLAnyPropertyTable parametersPropertyTable;

        // Labels for the controls in the Message Types dialog
        private SybLabel messageTypesTextLabel;
        private SybLabel parametersTextLabel;

        // ================================================================
        // Constructors
        // ================================================================

        private CeMessageTypesDialogPage(SCDialogSupport dialogSupport) {
            super(dialogSupport);

            // Create the components

            // message types table
            messageTypesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] { new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")) });
            // Single selection, because the parameters table shows the parameters of one message
            // type at a time.
            messageTypesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            messageTypesTable.getScrollPane().setPreferredSize(new Dimension(400, 100));
            messageTypesTextLabel = new SybLabel(Support.getString("CE_MSGTYPES_DLG_SNCM_MESSAGE_TYPES"));
            messageTypesTextLabel.setLabelFor(messageTypesTable);
            _panel.add(messageTypesTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // This table and the parameters table both have weighty 0.5, so they share extra
            // vertical space equally.
            _panel.add(messageTypesTable.getScrollPane(), 0, 1, 0, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(), 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // parameters table
            parametersPropertyTable = new SQLAnyPropertyTable(new SQLAnyTableColumnInfo[] { new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_VALUE"), Support.getString("TBLH_VALUE_TTIP")) });
            parametersPropertyTable.getScrollPane().setPreferredSize(new Dimension(400, 200));
            parametersTextLabel = new SybLabel(Support.getString("CE_MSGTYPES_DLG_SNCM_PARAMETERS"));
            parametersTextLabel.setLabelFor(parametersPropertyTable);
            _panel.add(parametersTextLabel, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(parametersPropertyTable.getScrollPane(), 0, 4, 0, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            // initialize the page based on the initial values specified in the
            // constructor
            _init();
        }

        // ================================================================
        // Instance Methods
        // ================================================================

        /**
         * Initializes the contents of text fields, etc.
         */
        private void _init() {
            // initialize the message types table
            Support.getViewerSupport().startWait();
            try {
                // add the list of message types
                int messageTypeCount = _messageTypes.size();
                for (int i = 0; i < messageTypeCount; i++) {
                    // The vector from ceGetMessageTypes holds message type names as Strings.
                    String messageTypeName = (String) _messageTypes.get(i);

                    // get the message type parameters
                    Vector nameValuePairs = NativeSupport.ceGetMessageTypeParameters(messageTypeName);

                    // skip message types that do not have any parameters
                    int nameValuePairCount;
                    // A null or empty result drops the message type from the table entirely.
                    if (nameValuePairs == null || (nameValuePairCount = nameValuePairs.size()) == 0) {
                        continue;
                    }

                    // build an array of parameters
                    MessageTypeParameter[] parameters = new MessageTypeParameter[nameValuePairCount / 2];
                    for (int j = 0, k = 0; j < nameValuePairCount; j += 2, k++) {
                        parameters[k] = new MessageTypeParameter((String) nameValuePairs.get(j), (String) nameValuePairs.get(j + 1));
                    }

                    // add the message type and its parameter array to the
                    // table
                    messageTypesTable.addRow(new Object[] { new SQLAnyIconTextUserData(MessageTypeBO.ICON_MSGTYPE, messageTypeName, parameters) });
                }

            } catch (UnsatisfiedLinkError ule) {
                // A link error stops the loop. Rows already added stay, and the listeners are
                // still registered below.
                Support.showDetailsError(ule, Support.getString("CE_MSGTYPES_DLG_ERRM_GET_PARAMETERS_FAILED"));
            }
            // Outside the try, so the wait indicator ends after a caught error as well.
            Support.getViewerSupport().endWait();

            // add listeners for when elements of the tables are chosen
            messageTypesTable.addListSelectionListener(this);
            // Listeners are added only after the rows are loaded, so filling the table fires no
            // callbacks here.
            parametersPropertyTable.addPropertyTableChangeListener(this);
        }

        /**
         * Update the enable state of components based on the UI state.
         */
        public void enableComponents() {
            // if a message type is selected, enable the parameter controls
            boolean enable = messageTypesTable.getSelectedRow() != -1;
            parametersTextLabel.setEnabled(enable);
            parametersPropertyTable.setEnabled(enable);
        }

        /**
         * Refresh the parameter list controls based upon the selected message
         * type.
         */
        private void _refreshParametersList() {
            // make sure a message type is selected
            int row = messageTypesTable.getSelectedRow();
            // The table is cleared before the -1 check, so losing the selection leaves it empty.
            parametersPropertyTable.clear();
            if (row == -1) {
                return;
            }

            // add the parameters to the table
            MessageTypeParameter[] parameters = (MessageTypeParameter[]) messageTypesTable.getUserDataAt(row, 0);
            // The row's user data is the parameter array stored in _init. Rows are added in array
            // order, so model row i is parameters[i].
            for (int i = 0; i < parameters.length; i++) {
                MessageTypeParameter parameter = parameters[i];
                parametersPropertyTable.addRow(new Object[] { parameter.name, new SQLAnyPropertyData(parameter.value) });
            }
            // The view is sorted by name, so edits must be mapped back to model rows (see
            // _updateParameterValue).
            parametersPropertyTable.setSortColumn(0);
        }

        /**
         * Update the value of the specified parameter.
         * 
         * @param event
         *            SQLAnyPropertyTableChangeEvent containing the updated
         *            information
         */
        private void _updateParameterValue(SQLAnyPropertyTableChangeEvent event) {
            // make sure the parameter is valid
            int row = messageTypesTable.getSelectedRow();
            if (row == -1) {
                return;
            }
            MessageTypeParameter[] parameters = (MessageTypeParameter[]) messageTypesTable.getUserDataAt(row, 0);
            // The event row is a view index in the sorted table. The model index matches the
            // position in the parameters array.
            int column = parametersPropertyTable.convertRowIndexToModel(event.getRow());
            MessageTypeParameter parameter = parameters[column];

            // update the parameter value
            parameter.value = (String) event.getValue();
            // Marks the value so deploy() sends it. Values are kept only in memory until then.
            parameter.isModified = true;
        }

        // ================================================================
        // Overridden Methods
        // ================================================================

        /** Deploy new parameter values. */
        public boolean deploy() {
            // A failed set shows an error but does not stop the loop, and deploy still returns
            // true.
            _dialogSupport.startWait();
            try {
                // loop through all of the affected message types
                int messageTypeCount = messageTypesTable.getRowCount();
                for (int i = 0; i < messageTypeCount; i++) {
                    // Column 0 holds both the name text and the parameter array as user data.
                    String messageTypeName = messageTypesTable.getTextAt(i, 0);
                    MessageTypeParameter[] parameters = (MessageTypeParameter[]) messageTypesTable.getUserDataAt(i, 0);

                    // loop through all of the affected parameters
                    for (int j = 0; j < parameters.length; j++) {
                        MessageTypeParameter parameter = parameters[j];

                        // deploy the message type parameter
                        if (parameter.isModified
                                && !NativeSupport.ceSetMessageTypeParameter(messageTypeName, parameter.name, parameter.value)) {
                            Support.showError(getJDialog(), Support.getString("CE_MSGTYPES_DLG_ERRM_SET_PARAMETER_FAILED"));
                        }
                    }
                }
            } catch (UnsatisfiedLinkError ule) {
                Support.showDetailsError(getJDialog(), ule, Support.getString("CE_MSGTYPES_DLG_ERRM_SET_PARAMETER_FAILED"));
            }
            // Both run after the try, so the wait ends and the device is disconnected even after a
            // link error.
            _dialogSupport.endWait();
            _ceDisconnect();
            return true;
        }

        /**
         * Called just before the page is made active (i.e. visible) in the
         * dialog box. Overridden to select the first item in each table.
         * 
         * @return false if the superclass failed to activate the page,
         *         otherwise true
         */
        public boolean onSetActive() {
            // call the super function first
            if (!super.onSetActive()) {
                return false;
            }

            // select the first item in the tables
            if (messageTypesTable.getRowCount() > 0) {
                // Selecting row 0 fires valueChanged, which fills the parameters table. The check
                // below depends on that order.
                messageTypesTable.selectRow(0);
            }
            if (parametersPropertyTable.getRowCount() > 0) {
                parametersPropertyTable.selectRow(0);
            }
            return true;
        }

        /**
         * Called when the Cancel button is pressed.
         * 
         * @return true if no errors were encountered when undoing changes
         */
        public boolean onCancel() {
            // Cancel disconnects without sending any edited values.
            _ceDisconnect();
            return super.onCancel();
        }

        /**
         * Shows the help topic associated with this dialog.
         * 
         * @param isDialogModal
         *            whether the dialog is modal (or else it is not modal); see
         *            Support.showHelpIndex (String, SCDialogSupport, boolean)
         *            for more information
         */
        public void showHelp(boolean isDialogModal) {
            Support.showHelpIndex("HELP_SA_CE_MSGTYPES_DLG", _dialogSupport, isDialogModal);
        }

        /** Dereferences resources held. */
        public void releaseResources() {
            messageTypesTable.removeListSelectionListener(this);
            parametersPropertyTable.removePropertyTableChangeListener(this);

            super.releaseResources();
        }

        // ================================================================
        // Interface Methods
        // ================================================================

        /**
         * Sets up the parameter name and value pairs.
         * 
         * @param event
         *            ListSelectionEvent describing the affected item
         */
        public void valueChanged(ListSelectionEvent event) {
            // The list is refreshed first so enableComponents sees the new selection state.
            _refreshParametersList();
            enableComponents();
        }

        /**
         * Updates the parameter value.
         * 
         * @param event
         *            SQLAnyPropertyTableChangeEvent containing the updated
         *            information
         */
        public void valueChanged(SQLAnyPropertyTableChangeEvent event) {
            _updateParameterValue(event);
        }

    } // class: CeMessageTypesDialogPage

} // class: CeMessageTypesDialog
