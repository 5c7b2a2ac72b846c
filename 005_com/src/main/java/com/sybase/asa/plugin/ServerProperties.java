/*
 * Builds and runs the modal property dialog for one database server, with four tabs: read-only
 * identity details, a live table of server-level properties, a few server options (quitting time,
 * new connections, remembering the last statement), and request-logging settings. The outer
 * controller takes the server from the ServerBO and refreshes its options before any tab is built,
 * because each tab constructor fills its controls from that server at once. Each options tab reads
 * state in its _init, registers listeners only afterwards, and marks itself modified when the user
 * changes a control. Its verify checks the input and its deploy writes it back to the shared
 * Server. A load failure while building any tab aborts the whole dialog.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAProperty;
import com.sybase.asa.SAException;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog controller that owns the four tab controllers and the ServerBO/Server pair that the inner
 * page classes read and write through the enclosing instance.
 */
class ServerProperties extends SQLAnyBasePropertiesDialogController {

    /**
     * Business object for the server; supplies display text, images and the child database and
     * connected-user objects listed on the logging tab.
     */
    private ServerBO _serverBO;
    /**
     * Server from _serverBO.getServer(), cached so every page queries and updates the same
     * instance; set to null in releaseResources, so pages must not touch it after that.
     */
    private Server _server;
    /**
     * Shared icon placed beside every property name in the extended-info table.
     */
    private static final ImageIcon ICON_PROPERTIES = SQLAnyImageLoader.getImageIcon("properties", 1001);
    /**
     * Edit mask for the quitting-time field; each '#' is one digit slot, so a complete entry has
     * fourteen digits plus the fixed separators.
     */
    private static final String STR_MASK = "####-##-## ##:##:##";
    /**
     * Size in KB shown in the maximum-log-size spinner when the server reports no positive maximum
     * size, or when logging is off.
     */
    static final int DEFAULT_LOG_FILE_SIZE = 100;
    /**
     * File count shown in the number-of-files spinner unless the server reports both a positive
     * maximum size and a positive file count.
     */
    static final int DEFAULT_LOG_FILE_NUM = 1;

    /**
     * Shows the Server Properties dialog. 
     * 
     * @param parent  The Window which owns the properties dialog.
     * @param bo      The associated ServerBO.
     * @return        true if the properties have been set, false otherwise.
     */
    static boolean showDialog(Window parent, ServerBO bo)
    {
        // Create the dialog support first, because the controller constructor needs it to build
        // its pages.
        SCDialogSupport dlgSupport = Support.createDialogSupport(parent);
        try {
            // Building the controller refreshes server options and loads every tab, so any failure
            // to read from the server surfaces here as SQLAnyException.
            dlgSupport.setDialogController(new ServerProperties(dlgSupport, bo));
        } catch (SQLAnyException ex) {
            // On a load failure the error is reported against the parent window and the dialog is
            // never rendered, so the caller receives false.
            Support.handleSQLAnyException(parent, ex);
            return false;
        }
        // The title is a localized pattern with the server's display name substituted as its first
        // argument.
        dlgSupport.setTitle(MessageText.format(
            Support.getString("SERVER_PROP_WINT"), new Object[] { bo.getDisplayName() }));
        dlgSupport.setResizable(true);
        dlgSupport.setStandardButtons(true);
        dlgSupport.setModal(true);
        // Modal rendering blocks until the dialog closes; the returned flag is what showDialog
        // hands back to its caller.
        return dlgSupport.render();
    }

    /**
     * Private constructor; dialogs are created only through showDialog, which also handles the
     * SQLAnyException it can throw.
     */
    private ServerProperties(SCDialogSupport parent, ServerBO bo) throws SQLAnyException
    {
        // Reserve four page slots; the slots are filled below in tab order.
        super(parent, new SCPageController[4]);
        _serverBO = bo;
        // Fields are assigned before the pages are built because each page constructor reads
        // _server and _serverBO through the enclosing instance.
        _server = bo.getServer();
        try {
            // Options are refreshed once, up front, so that all four pages read consistent current
            // values instead of stale cached ones.
            _server.refreshServerOptions();
        } catch (SAException ex) {
            // Wrap the library exception so showDialog can report it with a localized message.
            throw new SQLAnyException(Support.getString("SERVER_ERRM_LOAD_OPTIONS_FAILED"), ex);
        }
        // Page order here sets tab order. The last three constructors can throw SQLAnyException,
        // which propagates and cancels the dialog.
        _pageControllers[0] = new ServerPropGeneralPage(parent);
        _pageControllers[1] = new ServerPropExtendedInfoPage(parent);
        _pageControllers[2] = new ServerPropOptionsPage(parent);
        _pageControllers[3] = new ServerPropRequestLoggingPage(parent);
    }

    /**
     * Outer-level deploy only resets the dialog's modified state and always reports success;
     * server writes happen in the deploy methods of the options and logging pages.
     */
    public boolean deploy()
    {
        clearModified();
        return true;
    }

    /**
     * Drop the references to the server objects before the base class releases its own resources;
     * afterwards no page may call into _server.
     */
    public void releaseResources()
    {
        _serverBO = null;
        _server = null;
        super.releaseResources();
    } 

    /**
     * Read-only tab with the server icon and name, its type, product name and version, machine
     * name, and operating system name and version; it has no listeners, verify or deploy.
     */
    private class ServerPropGeneralPage extends SQLAnyBasePropertiesPageController
    {

        private ServerPropGeneralPage(SCDialogSupport dlgSupport)
        {
            // Rows 0-8 are laid out as label/value pairs in columns 0 and 1; serverIconLabel and
            // serverNameLabel already exist because field initializers run before this constructor
            // body.
            super(dlgSupport, Support.getString("TABP_GENERAL"));
            // Add the components to the controlBase panel component.
            _panel.add(serverIconLabel, 0, 0, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(serverNameLabel, 1, 0, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            // A grid width of 0 is GridBagConstraints.REMAINDER, so the separator spans every
            // remaining column of row 1.
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            typeLabel = new SybLabel();
            _panel.add(typeTextLabel, 0, 2, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(typeLabel, 1, 2, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);                 
            productNameTextLabel = new SybLabel(Support.getString("LABC_PRODUCT"));
            productNameLabel = new SybLabel();
            _panel.add(productNameTextLabel, 0, 3, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(productNameLabel, 1, 3, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            productVersionTextLabel = new SybLabel(Support.getString("LABC_VERSION"));
            productVersionLabel = new SybLabel();
            _panel.add(productVersionTextLabel, 0, 4, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(productVersionLabel, 1, 4, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);    
            _panel.add(new JSeparator(), 0, 5, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            machineNameTextLabel = new SybLabel(Support.getString("LABC_COMPUTER"));
            machineNameLabel = new SybLabel();
            _panel.add(machineNameTextLabel, 0, 6, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(machineNameLabel, 1, 6, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            platformNameTextLabel = new SybLabel(Support.getString("LABC_OPERATING_SYSTEM"));
            platformNameLabel = new SybLabel();
            _panel.add(platformNameTextLabel, 0, 7, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);                
            _panel.add(platformNameLabel, 1, 7, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);    
            platformVersionTextLabel = new SybLabel(Support.getString("LABC_OPERATING_SYSTEM_VERSION"));
            platformVersionLabel = new SybLabel();
            _panel.add(platformVersionTextLabel, 0, 8, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);               
            _panel.add(platformVersionLabel, 1, 8, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            // Glue with weight 1.0 in both directions takes up all extra space, keeping the rows
            // pinned to the top-left when the dialog is resized.
            _panel.add(Box.createGlue(), 0, 10, 0, 1, 1.0, 1.0, 
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);     
            // Fill the labels only after they have all been created and placed.
            _init();
        }

        /**
         * Copies values straight from the Server and ServerBO; the true argument selects the
         * display variant used for these labels.
         */
        private void _init()
        {
            serverIconLabel.setIcon(_serverBO.getLargeImage());
            serverNameLabel.setText(_server.getName());
            typeLabel.setText(_serverBO.getDisplayServerType(true));
            productNameLabel.setText(_server.getProductName());
            productVersionLabel.setText(_server.getProductVersion());
            machineNameLabel.setText(_serverBO.getDisplayMachineName(true));
            platformNameLabel.setText(_server.getPlatformName());
            platformVersionLabel.setText(_server.getPlatformVersion());
        }

        /**
         * Opens the help topic for this tab; map is passed through unchanged.
         */
        public void showHelp(boolean map)
        {
            Support.showHelpIndex("HELP_SA_SERVER_PROP_GENERAL", _dialogSupport, map);
        }

        public void releaseResources()
        {
            super.releaseResources();
        }

        /**
         * Created in field initializers because the constructor adds them before assigning any
         * other label.
         */
        private SybLabel serverIconLabel = new SybLabel();
        private SybLabel serverNameLabel = new SybLabel();
        private SybLabel typeLabel, productNameLabel, productVersionLabel;
        private SybLabel machineNameLabel, platformNameLabel, platformVersionLabel;
        private SybLabel typeTextLabel, productNameTextLabel, productVersionTextLabel;
        private SybLabel machineNameTextLabel, platformNameTextLabel, platformVersionTextLabel;

    }

    /**
     * Tab showing every server-level property as a name/value table, plus a read-only field with
     * the description of the selected row; a button or F5 reloads only the values.
     */
    private class ServerPropExtendedInfoPage extends SQLAnyBasePropertiesPageController implements ActionListener, ListSelectionListener
    {

        private ServerPropExtendedInfoPage(SCDialogSupport dlgSupport) throws SQLAnyException
        {
            super(dlgSupport, Support.getString("TABP_EXTENDED_INFO"));
            // Create the Properties Table
            propertiesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {  
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),    
                new SQLAnyTableColumnInfo(Support.getString("TBLH_VALUE"), Support.getString("TBLH_VALUE_TTIP"))
            });
            // Single selection, because the description field can show only one row's description.
            propertiesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Preferred size for the scroll pane; the glue-free layout lets the table absorb extra
            // space through its 1.0 weights.
            propertiesTable.getScrollPane().setPreferredSize(new Dimension(400, 300));
            propertiesTextLabel = new SybLabel(Support.getString("SERVER_PROP_SNCM_PROPERTIES"));
            // Associate the caption with the table so its mnemonic moves focus to the table.
            propertiesTextLabel.setLabelFor(propertiesTable);
            // Create the Refresh Button
            refreshButton = new SybButton(Support.getString("SERVER_PROP_BTTN_REFRESH_PROPERTIES"));
            // Add components to the panel
            _panel.add(propertiesTextLabel, 0, 0, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(propertiesTable.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, 
                GridBagConstraints.WEST, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS, 0, 0); 
            // The refresh button sits at column 1 of row 2, sharing that row with the description
            // caption placed at column 0 below.
            _panel.add(refreshButton, 1, 2, 1, 1, 0.0, 0.0, 
                GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            // Create the description text field
            descriptionTextField = new SQLAnyTextField();
            // The description is for display only; it changes through selection, not typing.
            descriptionTextField.setEditable(false);
            descriptionTextLabel = new SybLabel(Support.getString("SERVER_PROP_LBCM_DESCRIPTION"));
            descriptionTextLabel.setLabelFor(descriptionTextField);        
            // Add components the panel
            _panel.add(descriptionTextLabel, 0, 2, 1, 1, 0.0, 0.0, 
                GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(descriptionTextField, 0, 3, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);          
            // Load the table after all components exist, since _init also wires listeners to the
            // button and table.
            _init();
        }

        /**
         * Fills one row per server-level property. Column 0 carries the property name with its
         * description as user data, and column 1 carries the value.
         */
        private void _init() throws SQLAnyException
        {
            // Add the server level properties to the table.
            try {
                // Convert to an array so rows are added in the server's iteration order;
                // _refreshProperties later relies on that same order.
                ASAProperty props[] = _server.getServerLevelProperties().toArray(new ASAProperty[0]);
                for (int i = 0; i < props.length; i++) {
                    propertiesTable.addRow(new Object[] { 
                        new SQLAnyIconTextUserData(ICON_PROPERTIES, props[i].name, props[i].descr),
                        props[i].value                       
                    });                    
                }
            } catch (SAException ex) {
                // A load failure here aborts dialog construction, unlike a failed refresh, which
                // is only reported.
                throw new SQLAnyException(Support.getString("SERVER_ERRM_LOAD_PROPERTIES_FAILED"), ex);
            }
            // Nothing is selected yet at this point, so this clears the description field.
            _showPropertyDescription();            
            // Listeners are attached after the rows are added, so filling the table triggers no
            // description updates.
            propertiesTable.addListSelectionListener(this);
            refreshButton.addActionListener(this);
            // F5 refreshes whenever the dialog window has focus, not just when the button does.
            refreshButton.registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        }

        /**
         * Shows the selected property's description. A null, blank or name-identical description
         * is replaced with the localized "no description" text, and an empty string is shown when
         * no row is selected.
         */
        private void _showPropertyDescription()
        {
            // -1 means no row is selected, for example before onSetActive has run.
            int row = propertiesTable.getSelectedRow();
            if(row != -1) {
                String str = (String)propertiesTable.getUserDataAt(row, 0);
                // A description equal to the name text adds nothing, so it is treated like a
                // missing one; for example a property whose description equals its name shows the
                // placeholder.
                if (str != null && str.trim().length() > 0 && !str.equals(propertiesTable.getTextAt(row, 0))) {
                    descriptionTextField.setText(str);
                } else {
                    descriptionTextField.setText(Support.getString("LABL_NO_DESCRIPTION_AVAILABLE"));
                }
                // Moving the caret to 0 keeps the start of a long description visible in the
                // single-line field.
                descriptionTextField.setCaretPosition(0);
            } else {
                // if none is select we should set to empty
                descriptionTextField.setText("");
            }
          
        }

        /**
         * Reloads the values only: row i of the model is assumed to hold props[i], so the server
         * must return the same properties in the same order as when _init filled the table.
         */
        private void _refreshProperties()
        {
            ASAProperty props[];
            try {
                int i = 0, rowCount = 0;
                // Re-query the server each time so the values reflect its current state.
                props = _server.getServerLevelProperties().toArray(new ASAProperty[0]);              
                // Update the property values.
                for (i = 0; i < props.length; i++) {
                    // Translate the model index into the current view row, since setValueAt
                    // addresses rows as displayed.
                    rowCount = propertiesTable.convertRowIndexToView(i);
                    propertiesTable.setValueAt(props[i].value, rowCount, 1);
                }
            } catch (SAException ex) {
                // Failures are shown in a message box over this dialog and leave the table with
                // its previous values.
                Support.showSAException(getJDialog(), ex, Support.getString("SERVER_ERRM_LOAD_PROPERTIES_FAILED"));
            }
        }

        /**
         * Selects the first row of the server level properties table if no row is selected
         */
        public boolean onSetActive()
        {
            // Selecting row 0 fires valueChanged, which fills the description field for the first
            // property.
            if (propertiesTable.getSelectedRow() == -1) {
                propertiesTable.selectRow(0);
            }
            return super.onSetActive();
        }

        public void showHelp(boolean map)
        {
            Support.showHelpIndex("HELP_SA_SERVER_PROP_EXTENDED", _dialogSupport, map);
        }

        public void releaseResources()
        {
            // Undo every registration made in _init, including the F5 keystroke, before destroying
            // the table.
            propertiesTable.removeListSelectionListener(this);
            refreshButton.removeActionListener(this);
            refreshButton.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
            propertiesTable.destroy();
            super.releaseResources();
        }

        /**
         * Both the refresh button and the F5 keystroke arrive here.
         */
        public void actionPerformed(ActionEvent e)
        {
            _refreshProperties();
        }

        /**
         * Keep the description in step with every selection change.
         */
        public void valueChanged(ListSelectionEvent e)
        {
            _showPropertyDescription();
        }

        /**
         * Grid table holding one name/value row per server-level property, with the description as
         * user data on column 0.
         */
        private SQLAnyTable propertiesTable;
        private SybButton refreshButton;
        private SQLAnyTextField descriptionTextField;
        private SybLabel propertiesTextLabel;
        private SybLabel descriptionTextLabel;

    }

    /**
     * Tab for the server's current time, a scheduled quitting time, and the
     * disable-new-connections and remember-last-statement switches; any edit marks the page
     * modified, and deploy writes all three options.
     */
    private class ServerPropOptionsPage extends SQLAnyBasePropertiesPageController 
        implements ActionListener, DocumentListener, ItemListener
    {

        /**
         * The constructor can throw because _init reads options from the server.
         */
        private ServerPropOptionsPage(SCDialogSupport dlgSupport) throws SQLAnyException
        {
            super(dlgSupport, Support.getString("TABP_OPTIONS"));
            // Create the current time label and refresh button
            currentTimeLabel = new SybLabel(); 
            // The refresh button re-reads the server clock into currentTimeLabel;
            // currentTimeTextLabel was created by its field initializer before this body runs.
            refreshButton = new SybButton(Support.getString("SERVER_PROP_BTTN_REFRESH_TIME"));
            // Add components to the panel
            _panel.add(currentTimeTextLabel, 0, 0, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(currentTimeLabel, 1, 0, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(refreshButton, 2, 0, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            // Masked input using STR_MASK; setPreferredWidthToFit sizes it to the mask.
            quittingTimeMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
            quittingTimeMaskedTextField.setPreferredWidthToFit();
            quittingTimeTextLabel = new SybLabel(Support.getString("SERVER_PROP_LBCM_QUITTING_TIME"));
            quittingTimeTextLabel.setLabelFor(quittingTimeMaskedTextField);
            // Add components to the panel
            _panel.add(quittingTimeTextLabel, 0, 1, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(quittingTimeMaskedTextField, 1, 1, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 2, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            // Create the CheckBoxes
            disableNewConnectionsCheckBox = new SybCheckBox(Support.getString("SERVER_PROP_CHKB_DISABLE_NEW_CONN"));
            // Each check box mirrors one server option loaded in _init and written in deploy.
            enableRememberLastStatementCheckBox = new SybCheckBox(Support.getString("SERVER_PROP_CHKB_REM_LAST_STAT"));
            // Add the components to the panel
            _panel.add(disableNewConnectionsCheckBox, 0, 3, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(enableRememberLastStatementCheckBox, 0, 4, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // Glue with full weights pushes the controls to the top of the tab.
            _panel.add(Box.createGlue(), 0, 5, 0, 1, 1.0, 1.0, 
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Load the server values before any listener exists, so initialization does not mark
            // the page modified.
            _init();
        }

        /**
         * Shows the current time, loads the three options, then registers the listeners. Any
         * SAException becomes SQLAnyException and aborts the dialog.
         */
        private void _init() throws SQLAnyException
        {
            // Time failures are only reported, so a missing clock value does not stop the rest of
            // the page from loading.
            _refreshCurrentTime();
            try {
                String str = _server.getQuittingTime();
                // A null or empty quitting time leaves the mask empty, which deploy later maps
                // back to null.
                if (str != null && str.length() > 0) 
                quittingTimeMaskedTextField.setText(str);
                // setSelected here fires no modification, because the item listeners are added
                // below.
                disableNewConnectionsCheckBox.setSelected(_server.areConnectionsDisabled());
                enableRememberLastStatementCheckBox.setSelected(_server.getRememberLastStatement());
            } catch (SAException ex) {
                // Same localized message as the outer option refresh, since both failures mean the
                // options could not be read.
                throw new SQLAnyException(Support.getString("SERVER_ERRM_LOAD_OPTIONS_FAILED"), ex);
            }
            // As on the properties tab, F5 works anywhere in the focused dialog window.
            refreshButton.addActionListener(this);
            refreshButton.registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
            quittingTimeMaskedTextField.getDocument().addDocumentListener(this);
            disableNewConnectionsCheckBox.addItemListener(this);
            enableRememberLastStatementCheckBox.addItemListener(this);
        }

        /**
         * Reads the server timestamp and shows it without its fractional seconds.
         */
        private void _refreshCurrentTime()
        {
            try {
                String s = _server.getCurrentTimestamp();
                // Keeps everything before the first '.', so a value ending in ".123" loses that
                // part.
                s = s.substring(0, s.indexOf('.'));
                currentTimeLabel.setText(s);
            } catch (SAException ex) {
                // Shown without a parent dialog because this can run during construction, before
                // the dialog exists.
                Support.showSAException(ex, Support.getString("SERVER_ERRM_LOAD_CURRENT_TIME_FAILED"));
            }
        }

        /**
         * Rejects a quitting time with some digits filled and others not; an empty field or a
         * complete one passes.
         */
        public boolean verify()
        {
            // Check quitting time
            if (quittingTimeMaskedTextField.isPartiallySpecified()) {
                // Show the error, then focus the field so the user can complete it, and block the
                // dialog from closing.
                Support.showError(getJDialog(), Support.getString("SERVER_ERRM_QUITTING_TIME_INVALID"));
                quittingTimeMaskedTextField.requestFocusInWindow();
                return false;
            }
            return true;
        }

        /**
         * Writes the quitting time and both switches in that order; the first SAException stops
         * the remaining writes, shows an error and returns false.
         */
        public boolean deploy()
        {
            try {
                // An empty mask clears the quitting time on the server by passing null instead of
                // the mask text.
                if (quittingTimeMaskedTextField.isEmpty()) {
                    _server.setQuittingTime(null);
                } else {
                    // Sends the mask text as entered; verify has already ensured that it is
                    // complete.
                    _server.setQuittingTime(quittingTimeMaskedTextField.getText());
                }
                // Booleans come straight from the check boxes' current states.
                _server.setConnectionsDisabled(disableNewConnectionsCheckBox.isSelected());
                _server.setRememberLastStatement(enableRememberLastStatementCheckBox.isSelected());                     
            } catch (SAException ex) {
                Support.showSAException(getJDialog(), ex, Support.getString("SERVER_ERRM_SAVE_OPTIONS_FAILED"));
                return false;
            }
            return true;
        }

        public void showHelp(boolean map)
        {
            Support.showHelpIndex("HELP_SA_SERVER_PROP_OPTIONS", _dialogSupport, map);
        }

        /**
         * Remove exactly the listeners and F5 binding added in _init.
         */
        public void releaseResources()
        {
            refreshButton.removeActionListener(this);
            refreshButton.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
            quittingTimeMaskedTextField.getDocument().removeDocumentListener(this);
            disableNewConnectionsCheckBox.removeItemListener(this);
            enableRememberLastStatementCheckBox.removeItemListener(this);
            super.releaseResources();
        }

        /**
         * Both the refresh button and the F5 keystroke re-read the server time.
         */
        public void actionPerformed(ActionEvent actionevent)
        {
            _refreshCurrentTime();
        }

        /**
         * Every change to the quitting-time document, whether typing or deleting, marks the page
         * modified.
         */
        public void changedUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        /**
         * Either check box toggling marks the page modified.
         */
        public void itemStateChanged(ItemEvent e)
        {
            setModified(true);
        }

        private SybLabel currentTimeLabel;
        private SybButton refreshButton;
        private SQLAnyMaskedTextField quittingTimeMaskedTextField;
        private SybCheckBox disableNewConnectionsCheckBox, enableRememberLastStatementCheckBox;
        /**
         * Created in its field initializer so that it exists when the constructor adds it to row
         * 0.
         */
        private SybLabel currentTimeTextLabel = new SybLabel(Support.getString("LABC_CURRENT_TIME"));
        private SybLabel quittingTimeTextLabel;
        
    }

    /**
     * Tab configuring request-level logging: on/off, which connections, which request kinds, the
     * log file, replace-on-start and size limits. The settings are encoded as a bit flag that
     * _init decodes and deploy rebuilds, and enableComponents greys out options the server or
     * current choices do not allow.
     */
    private class ServerPropRequestLoggingPage extends SQLAnyBasePropertiesPageController implements DocumentListener, ItemListener, ChangeListener
    {

        /**
         * Builds four sub-panels in rows 2 to 5 (connections, request kinds, file name, replace),
         * then the size/count row at 6 and glue at 7, reusing the subPanel field for each.
         */
        private ServerPropRequestLoggingPage(SCDialogSupport dlgSupport) throws SQLAnyException
        {
            super(dlgSupport, Support.getString("TABP_REQUEST_LOGGING"));       
            // The explanatory text spans the full width at the top, weighted horizontally so it
            // can wrap.
            _panel.add(multiLineLabel, 0, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            // Create the check box
            enableLoggingCheckBox = new SybCheckBox(Support.getString("SERVER_PROP_CHKB_ENABLE_LOGGING"));
            _panel.add(enableLoggingCheckBox, 0, 1, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);        
            // Information about connection used for logging
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            // First radio group: all connections, one database, or one connection; the combo boxes
            // sit in column 1 next to their radio buttons.
            allConnectionsRadioButton = new SybRadioButton(Support.getString("SERVER_PROP_RADB_ALL_CONN"));
            subPanel.add(allConnectionsRadioButton, 0, 0, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);           
            databaseNameRadioButton = new SybRadioButton(Support.getString("SERVER_PROP_RADB_DATABASE"));
            subPanel.add(databaseNameRadioButton, 0, 1, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            databaseNameComboBox = new SQLAnyComboBox();
            subPanel.add(databaseNameComboBox, 1, 1, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            connectionNameRadioButton = new SybRadioButton(Support.getString("SERVER_PROP_RADB_USER"));
            subPanel.add(connectionNameRadioButton, 0, 2, 1, 0, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            connectionNameComboBox = new SQLAnyComboBox();
            subPanel.add(connectionNameComboBox, 1, 2, 0, 0, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);            
            // Group the three connection-scope radio buttons.
            SQLAnyButtonGroup.createButtonGroup( 
                new SybRadioButton[] {
                    allConnectionsRadioButton, databaseNameRadioButton, 
                    connectionNameRadioButton
                });
            // The connection-scope sub-panel is indented under the enable check box.
            _panel.add(subPanel, 0, 2, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            // Information to log
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            // Second radio group: all requests, or only the request kinds ticked below.
            allRequestsRadioButton = new SybRadioButton(Support.getString("SERVER_PROP_RADB_ALL_REQUESTS"));
            subPanel.add(allRequestsRadioButton, 0, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            selectedRequestsRadioButton = new SybRadioButton(Support.getString("SERVER_PROP_RADB_SEL_REQUESTS"));
            subPanel.add(selectedRequestsRadioButton, 0, 1, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            // Group the two request-scope radio buttons, separate from the connection-scope group.
            SQLAnyButtonGroup.createButtonGroup( 
                new SybRadioButton[] {allRequestsRadioButton, selectedRequestsRadioButton});
            sqlRequestsCheckBox = new SybCheckBox(Support.getString("SERVER_PROP_CHCK_SQL"));
            subPanel.add(sqlRequestsCheckBox, 0, 2, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0);
            hostVariablesCheckBox = new SybCheckBox(Support.getString("SERVER_PROP_CHCK_HOST_VAR"));
            subPanel.add(hostVariablesCheckBox, 1, 2, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            procFuncCheckBox = new SybCheckBox(Support.getString("SERVER_PROP_CHCK_PROC_FUNC"));
            subPanel.add(procFuncCheckBox, 0, 3, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);
            triggersCheckBox = new SybCheckBox(Support.getString("SERVER_PROP_CHCK_TRIGGERS"));
            subPanel.add(triggersCheckBox, 1, 3, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            plansCheckBox = new SybCheckBox(Support.getString("SERVER_PROP_CHCK_PLAN"));
            subPanel.add(plansCheckBox, 0, 4, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            blocksCheckBox = new SybCheckBox(Support.getString("SERVER_PROP_CHCK_BLOCKS"));
            subPanel.add(blocksCheckBox, 1, 4, 0, 0, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // The request-kind sub-panel is placed at row 3, also indented.
            _panel.add(subPanel, 0, 3, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            /* Destination one */
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            // File name editor with a browse button; the numeric arguments configure the editor
            // and are passed as they stand.
            logFileNameEditor = new SQLAnyFileNameEditor(Support.getString("SERVER_PROP_BTTE_BROWSE"), 4, false, 35184372088832L);
            logFileNameEditor.getTextField().setPreferredWidth(200);
            logFileNameTextLabel = new SybLabel(Support.getString("SERVER_PROP_LBCM_LOG_FILE_NAME"));
            logFileNameTextLabel.setLabelFor(logFileNameEditor.getTextField());
            logFileNameEditor.alignLeftLabel(logFileNameTextLabel);    
            subPanel.add(logFileNameTextLabel, 0, 0, 1, 1, 0.0, 0.0, 
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            subPanel.add(logFileNameEditor, 1, 0, 0, 0, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // The file name row at 4 opens the indented block that the replace row at 5 closes.
            _panel.add(subPanel, 0, 4, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0);
            // Replace gets its own sub-panel so it can be indented under the file name.
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            replaceCheckBox = new SybCheckBox(Support.getString("SERVER_PROP_CHCK_REPLACE"));
            subPanel.add(replaceCheckBox, 0, 0, 0, 0, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(subPanel, 0, 5, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            /* Log size and number */    
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            // Size limit: a check box, a spinner in KB and the unit label; the file count row sits
            // beneath it.
            maxLogFileSizeCheckBox = new SybCheckBox(Support.getString("SERVER_PROP_CHKB_LOG_SIZE"));
            subPanel.add(maxLogFileSizeCheckBox, 0, 0, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Spinner holding the maximum size in KB; deploy multiplies its value by 1024 to get
            // bytes.
            maxLogFileSizeSpinner = new SQLAnyIntegerSpinner(1, 1, 999999);      
            subPanel.add(maxLogFileSizeSpinner, 1, 0, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            KBLabel = new SybLabel(Support.getString("SERVER_PROP_LABL_KB"));
            subPanel.add(KBLabel, 2, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            numFilesLabel = new SybLabel(Support.getString("SERVER_PROP_LABC_NUM_FILES"));
            subPanel.add(numFilesLabel, 0, 1, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            // Spinner for the number of log files, enabled only when a size limit is selected and
            // the server supports file-size management.
            maxLogFilesSpinner = new SQLAnyIntegerSpinner(1, 1, 9999);
            numFilesLabel.setLabelFor(maxLogFilesSpinner);
            subPanel.add(maxLogFilesSpinner, 1, 1, 0, 0, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(subPanel, 0, 6, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            // Glue absorbs the remaining vertical space below the size row.
            _panel.add(Box.createGlue(), 0, 7, 0, 0, 1.0, 1.0, 
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);      
            // Load the settings after every control exists, because _init touches nearly all of
            // them.
            _init();
        }

        /**
         * Decodes the server's logging flag into the controls, fills the database and connection
         * lists, selects the logging target, loads file and size settings, then applies enable
         * rules and finally attaches listeners.
         */
        private void _init() throws SQLAnyException
        {
            // Initialize the components as appropriate
            int requestLoggingFlag = 0;
            // -1 means no specific connection or database, matching the value deploy sends for all
            // connections.
            int connectionId = -1;
            int databaseId = -1;
            // The file editor is told whether the server is local, so file browsing is chosen
            // accordingly.
            if(_server.isLocal()) {
                logFileNameEditor.setMachine((byte) 1);
            } else {
                logFileNameEditor.setMachine((byte) 2);
            }
            // The editor needs the dialog support, presumably to parent its browse dialog.
            logFileNameEditor.setDialogSupport(_dialogSupport);
            logFileNameEditor.setConnectionLocal(_server.isLocal());
            try {    
                // Flag bits as decoded below: 0x02 all requests, 0x01 SQL, 0x04 host variables,
                // 0x10 procedures, 0x20 triggers, 0x08 plans, 0x80 blocks, 0x40 replace.
                requestLoggingFlag = _server.getRequestLevelLogging();
                // A flag of 0 leaves all request controls at their defaults, with logging
                // unchecked.
                if (requestLoggingFlag == 0) { // the request logging is off
                    enableLoggingCheckBox.setSelected(false);
                } else { // request logging is on
                    // Logging all requests.
                    if ((requestLoggingFlag & 0x02) != 0) {
                        // Each recognized bit turns on the enable check box; a flag holding only
                        // 0x40 therefore leaves it unchecked. For example 0x05 ticks SQL and host
                        // variables under selected requests.
                        enableLoggingCheckBox.setSelected(true);
                        allRequestsRadioButton.setSelected(true);
                    } 
                    // Logging SQL requests.
                    if ((requestLoggingFlag & 0x01) != 0)        {
                        enableLoggingCheckBox.setSelected(true);
                        selectedRequestsRadioButton.setSelected(true);
                        sqlRequestsCheckBox.setSelected(true);
                    } 
                    // Logging Host variables.
                    if ((requestLoggingFlag & 0x04) != 0)        {
                        enableLoggingCheckBox.setSelected(true);
                        selectedRequestsRadioButton.setSelected(true);
                        hostVariablesCheckBox.setSelected(true);
                    } 
                    // Logging Procedure/Function.
                    if ((requestLoggingFlag & 0x10) != 0) {
                        enableLoggingCheckBox.setSelected(true);
                        selectedRequestsRadioButton.setSelected(true);
                        procFuncCheckBox.setSelected(true);
                    } 
                    // Logging Triggers.
                    if ((requestLoggingFlag & 0x20) != 0) {
                        enableLoggingCheckBox.setSelected(true);
                        selectedRequestsRadioButton.setSelected(true);
                        triggersCheckBox.setSelected(true);
                    }
                    // Logging plans options.
                    if ((requestLoggingFlag & 0x08) != 0) {
                        enableLoggingCheckBox.setSelected(true);
                        selectedRequestsRadioButton.setSelected(true);
                        plansCheckBox.setSelected(true);
                    } 
                    // Logging blocks.
                    if ((requestLoggingFlag & 0x80) != 0) {
                        enableLoggingCheckBox.setSelected(true);
                        selectedRequestsRadioButton.setSelected(true);
                        blocksCheckBox.setSelected(true);
                    }            
                }
                // Both combo boxes are filled even when logging is off, so the user can pick a
                // target after enabling it.
                Vector tmpV = null;
                SQLAnyIconTextUserData icoUserData = null;
                // Add connected databases to the database name combo box.            
                tmpV = new Vector();
                // Only databases that are currently connected are listed; each entry keeps its
                // DatabaseBO as user data for id matching here and in deploy.
                Iterator dbs = _serverBO.getItems(1);
                while (dbs.hasNext()) {                
                    DatabaseBO dbBO = (DatabaseBO)dbs.next();
                    if (dbBO.getDatabase().isConnected()) {
                        icoUserData = new SQLAnyIconTextUserData(dbBO.getImage(),
                            dbBO.getDisplayName(0), dbBO);
                        tmpV.add(icoUserData);
                    }
                }
                // The model wraps the vector built above; an empty vector gives an empty combo.
                databaseNameComboBox.setModel(new DefaultComboBoxModel(tmpV));
                tmpV = new Vector();
                // Every connected user is listed, with the BO kept as user data so its connection
                // id can be compared and sent back.
                Iterator users = _serverBO.getAllConnectedUserSetBO().getItems(1);
                while (users.hasNext()) {
                    ConnectedUserBO userBO = (ConnectedUserBO)users.next();
                    // The shown text nests display names 1, 2 and 3 through buildNameWithUser.
                    icoUserData = new SQLAnyIconTextUserData(userBO.getImage(), 
                        SQLAnyUtils.buildNameWithUser(userBO.getDisplayName(1),
                            SQLAnyUtils.buildNameWithUser(userBO.getDisplayName(2),
                                userBO.getDisplayName(3))), userBO);
                    tmpV.add(icoUserData);
                }                                
                // Install the connection list; setSelectedItem below must use these same entry
                // objects.
                connectionNameComboBox.setModel(new DefaultComboBoxModel(tmpV));
                // get the database id and the connection id of the log
                // The database logging to
                if (requestLoggingFlag != 0) {
                    // Default to all connections; the loops below override this only when a listed
                    // database or connection matches.
                    allConnectionsRadioButton.setSelected(true);                    
                    // Both ids are read from the server; a database id other than -1 takes
                    // precedence over a connection id.
                    databaseId = _server.getRequestLevelLogDatabaseId();
                    // The connection logging to
                    connectionId = _server.getRequestLevelLogConnectionId();
                    // If the database id matches no connected database in the list, all
                    // connections stays selected.
                    if (databaseId != -1) {                    
                        // select the database name from the drop down list
                        DefaultComboBoxModel model = (DefaultComboBoxModel)databaseNameComboBox.getModel();
                        for(int i = 0; i < model.getSize(); i++) {
                            icoUserData = (SQLAnyIconTextUserData)model.getElementAt(i);
                            // Match on database id, then stop at the first hit.
                            if (((DatabaseBO)icoUserData.userData).getDatabase().getDatabaseId() == databaseId) {
                                databaseNameComboBox.setSelectedItem(icoUserData);
                                databaseNameRadioButton.setSelected(true);
                                break;
                            }
                        }
                    } else if (connectionId != -1) {
                        // Same search over connections, comparing connection ids.
                        DefaultComboBoxModel model = (DefaultComboBoxModel)connectionNameComboBox.getModel();
                        for(int i = 0; i < model.getSize(); i++) {
                            icoUserData = (SQLAnyIconTextUserData)model.getElementAt(i);
                            if (((ConnectedUserBO)icoUserData.userData).getConnectedUser().getConnectionId() == connectionId) {
                                connectionNameComboBox.setSelectedItem(icoUserData);
                                connectionNameRadioButton.setSelected(true);
                                break;                                
                            }
                        }                  
                    } 
                }
                // set max files and size
                maxLogFilesSpinner.setValue(DEFAULT_LOG_FILE_NUM); 
                // Set the defaults first; they remain unless the server reports real limits below.
                maxLogFileSizeSpinner.setValue(DEFAULT_LOG_FILE_SIZE);
                // File name, replace and size limits are read only when logging is on.
                if (requestLoggingFlag != 0) {
                    logFileNameEditor.setFileName(_server.getRequestLevelLogFile());
                    // Replace the log file.
                    if ((requestLoggingFlag & 0x40) != 0) {
                        replaceCheckBox.setSelected(true);
                    }            
                    // The server size is in bytes and is shown in KB, with integer division:
                    // 102400 bytes shows as 100, and 1000 bytes shows as 0.
                    if (_server.getMaxLogFileSize() > 0) {
                        // The server is queried again here rather than reusing the value tested
                        // above.
                        maxLogFileSizeSpinner.setValue(_server.getMaxLogFileSize() / 1024);
                        maxLogFileSizeCheckBox.setEnabled(true);
                        maxLogFileSizeCheckBox.setSelected(true); 
                        maxLogFileSizeSpinner.setEnabled(true);
                        KBLabel.setEnabled(true);
                        // A file count is shown only when a positive size limit exists and the
                        // server reports a positive count; otherwise the spinner keeps
                        // DEFAULT_LOG_FILE_NUM.
                        if(_server.getMaxLogFiles() > 0) {
                            maxLogFilesSpinner.setValue(_server.getMaxLogFiles());
                            numFilesLabel.setEnabled(true);
                            maxLogFilesSpinner.setEnabled(true);
                        }
                    }
                }   
            } catch (SAException ex) {                
                throw new SQLAnyException(Support.getString("SERVER_ERRM_LOAD_OPTIONS_FAILED"), ex);
            }            
            // Apply the enable rules to the loaded state before listeners exist, so this pass does
            // not mark the page modified.
            enableComponents();
            //add listeners now
            enableLoggingCheckBox.addItemListener(this);
            // Listeners come last because every setSelected and setValue above would otherwise
            // have marked the page modified.
            allRequestsRadioButton.addItemListener(this);
            databaseNameRadioButton.addItemListener(this);
            connectionNameRadioButton.addItemListener(this);
            selectedRequestsRadioButton.addItemListener(this);
            logFileNameEditor.addDocumentListener(this);
            sqlRequestsCheckBox.addItemListener(this);
            hostVariablesCheckBox.addItemListener(this);
            procFuncCheckBox.addItemListener(this);
            triggersCheckBox.addItemListener(this);
            plansCheckBox.addItemListener(this);
            blocksCheckBox.addItemListener(this);
            replaceCheckBox.addItemListener(this);
            maxLogFileSizeCheckBox.addItemListener(this);
            maxLogFileSizeSpinner.addChangeListener(this);
            maxLogFileSizeSpinner.getTextField().getDocument().addDocumentListener(this);
            maxLogFilesSpinner.addChangeListener(this);
            maxLogFilesSpinner.getTextField().getDocument().addDocumentListener(this);
        }

        /**
         * Recomputes the enabled state of every control from the enable check box, the two radio
         * groups, the size check box, and the server's support for legacy mode, file-size
         * management, maximum size and host variables.
         */
        public void enableComponents() 
        {  
            // With logging off, the branch below disables everything except the enable check box
            // itself.
            boolean enableLog = enableLoggingCheckBox.isSelected();
            // Request logging
            allConnectionsRadioButton.setEnabled(enableLog);
            allRequestsRadioButton.setEnabled(enableLog);
            selectedRequestsRadioButton.setEnabled(enableLog);
            // SQL requests can be picked only under selected requests; unlike the other kinds, it
            // does not depend on the legacy test.
            sqlRequestsCheckBox.setEnabled(enableLog && selectedRequestsRadioButton.isSelected());
            logFileNameTextLabel.setEnabled(enableLog);
            logFileNameEditor.setEnabled(enableLog);
            // enable
            if(enableLog) {
                // SQLRequests                
                procFuncCheckBox.setEnabled(selectedRequestsRadioButton.isSelected() && !_server.isLegacy());
                // Triggers, plans and blocks follow the same rule as procedures: selected requests
                // on a non-legacy server.
                triggersCheckBox.setEnabled(selectedRequestsRadioButton.isSelected() && !_server.isLegacy());
                plansCheckBox.setEnabled(selectedRequestsRadioButton.isSelected() && !_server.isLegacy());
                blocksCheckBox.setEnabled(selectedRequestsRadioButton.isSelected() && !_server.isLegacy());
                // Replace is available for either request scope, but not on legacy servers.
                replaceCheckBox.setEnabled(!_server.isLegacy());
                // Database and connection targets need file-size management support; each combo is
                // also enabled only while its radio button is chosen.
                databaseNameRadioButton.setEnabled(_server.isRequestLogFileSizeManagementSupported());
                databaseNameComboBox.setEnabled(_server.isRequestLogFileSizeManagementSupported() & databaseNameRadioButton.isSelected());
                connectionNameRadioButton.setEnabled(_server.isRequestLogFileSizeManagementSupported());
                connectionNameComboBox.setEnabled(_server.isRequestLogFileSizeManagementSupported() & connectionNameRadioButton.isSelected());
                // Max files
                numFilesLabel.setEnabled(_server.isRequestLogFileSizeManagementSupported() & maxLogFileSizeCheckBox.isSelected());
                // The file count needs both file-size management support and a selected size
                // limit.
                maxLogFilesSpinner.setEnabled(_server.isRequestLogFileSizeManagementSupported() & maxLogFileSizeCheckBox.isSelected());
                // Max size
                maxLogFileSizeCheckBox.setEnabled(_server.isMaxRequestLogSizeSupported());
                // The size spinner and KB label depend on max-size support and the size check box
                // being selected.
                maxLogFileSizeSpinner.setEnabled(_server.isMaxRequestLogSizeSupported() & maxLogFileSizeCheckBox.isSelected());
                KBLabel.setEnabled(_server.isMaxRequestLogSizeSupported() & maxLogFileSizeCheckBox.isSelected());
                // Host variables need server support and selected requests.
                hostVariablesCheckBox.setEnabled(_server.isRequestLogFileHostVariablesSupported() & selectedRequestsRadioButton.isSelected());
            } else {
                // disable                
                databaseNameRadioButton.setEnabled(false);
                // Disabling leaves the selections as they are; deploy still reads them but ignores
                // them while logging is off.
                databaseNameComboBox.setEnabled(false);
                connectionNameRadioButton.setEnabled(false);
                connectionNameComboBox.setEnabled(false);
                numFilesLabel.setEnabled(false);
                maxLogFileSizeCheckBox.setEnabled(false);
                maxLogFileSizeSpinner.setEnabled(false);
                KBLabel.setEnabled(false);
                maxLogFilesSpinner.setEnabled(false);   
                hostVariablesCheckBox.setEnabled(false);
                procFuncCheckBox.setEnabled(false);
                triggersCheckBox.setEnabled(false);
                plansCheckBox.setEnabled(false);
                blocksCheckBox.setEnabled(false);
                replaceCheckBox.setEnabled(false);
            }
        }

        /**
         * Checks in order: at least one request kind, a non-blank file name, a size of at least 1,
         * and a file count of at least 1. The first failure focuses the offending field and
         * returns false.
         */
        public boolean verify()
        {
            // Log anything
            if (enableLoggingCheckBox.isSelected() && selectedRequestsRadioButton.isSelected() && 
                !sqlRequestsCheckBox.isSelected() && !procFuncCheckBox.isSelected() && 
                !triggersCheckBox.isSelected() && !plansCheckBox.isSelected() &&
                !blocksCheckBox.isSelected()) {
                // Host variables are not in this test, so selected requests with only host
                // variables ticked is rejected.
                Support.showError(getJDialog(), Support.getString("SERVER_ERRM_NO_REQUEST_CHOSEN"));
                sqlRequestsCheckBox.requestFocusInWindow();
                return false;
            }
            // Log file name
            if (enableLoggingCheckBox.isSelected() && logFileNameEditor.getFileName().trim().length() == 0) {
                // The name is trimmed, so an all-space name counts as empty.
                Support.showError(getJDialog(), Support.getString("SERVER_ERRM_LOG_FILE_NAME_EMPTY"));
                logFileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }
            // Max log file size
            if (maxLogFileSizeCheckBox.isSelected() && maxLogFileSizeSpinner.getIntValue() < 1) {
                // The size check runs whenever the size check box is selected, even if logging
                // itself is off.
                Support.showError(getJDialog(), Support.getString("SERVER_ERRM_LOG_FILE_SIZE"));            
                maxLogFileSizeSpinner.getTextField().requestFocusInWindow();
                return false;
            }
            // The file count is validated under the size check box too, because the count is only
            // used with a size limit.
            if (maxLogFileSizeCheckBox.isSelected() && maxLogFilesSpinner.getIntValue() < 1) {
                Support.showError(getJDialog(), Support.getString("SERVER_ERRM_LOG_FILES"));                  
                maxLogFilesSpinner.getTextField().requestFocusInWindow();
                return false;
            }
            return true;
        }

        /**
         * Writes the logging target, file name and size limits first, then the rebuilt flag last.
         * Any SAException stops the sequence, shows an error and returns false.
         */
        public boolean deploy()
        {
            // Stays 0 when logging is off, so the final call turns request logging off.
            int requestLogFlag = 0;
            // Read once so the whole deploy follows one consistent choice.
            boolean enableLog = enableLoggingCheckBox.isSelected();
            try {
                // Only one of the three target branches runs; all connections on a server without
                // file-size management sets no ids.
                if (enableLog) {
                    // The database logging to
                    if (allConnectionsRadioButton.isSelected() &&
                    _server.isRequestLogFileSizeManagementSupported()) {
                        // -1 for both ids means no specific database or connection.
                        _server.setRequestLevelLogDatabaseId(-1);
                        _server.setRequestLevelLogConnectionId(-1);
                    } else if (databaseNameRadioButton.isSelected()) {
                        // The selected entry's user data is the DatabaseBO stored in _init.
                        DefaultComboBoxModel model = (DefaultComboBoxModel)databaseNameComboBox.getModel();
                        SQLAnyIconTextUserData dbUserData = (SQLAnyIconTextUserData)model.getSelectedItem();
                        DatabaseBO dbBO = (DatabaseBO)dbUserData.userData;
                        _server.setRequestLevelLogDatabaseId(dbBO.getDatabase().getDatabaseId());
                    } else if (connectionNameRadioButton.isSelected()) {
                        DefaultComboBoxModel model = (DefaultComboBoxModel)connectionNameComboBox.getModel();
                        SQLAnyIconTextUserData connUserData = (SQLAnyIconTextUserData)model.getSelectedItem();
                        ConnectedUserBO connBO = (ConnectedUserBO)connUserData.userData;
                        _server.setRequestLevelLogConnectionId(connBO.getConnectedUser().getConnectionId());
                    }
                    // Trailing and leading spaces are dropped before the name is sent.
                    String fileName = logFileNameEditor.getFileName().trim();
                    // If there is no dot anywhere in the path, ".rlg" is appended and shown in the
                    // editor: "trace" becomes "trace.rlg". A dot in a folder name also counts, so
                    // that path is left as is.
                    if (fileName.toLowerCase().indexOf('.') == -1) {
                        fileName = fileName + '.' + "rlg";
                        logFileNameEditor.setFileName(fileName);
                    }
                    // The file name is written before the flag that enables logging.
                    _server.setRequestLevelLogFile(fileName);
                    // Max request log size - in bytes
                    if (maxLogFileSizeCheckBox.isSelected()) {
                        // The KB value is converted to bytes: 100 becomes 102400.
                        _server.setMaxLogFileSize(maxLogFileSizeSpinner.getIntValue() * 1024);
                        // The file count is sent only when the server supports file-size
                        // management.
                        if (_server.isRequestLogFileSizeManagementSupported()) {
                            _server.setMaxLogFiles(maxLogFilesSpinner.getIntValue());
                        }
                    }else {
                        // With no size limit, both size and count are reset to 0.
                        _server.setMaxLogFileSize(0);
                        _server.setMaxLogFiles(0);
                    }
                    // All requests encodes as 0x02, plus 0x40 for replace; the individual kind
                    // check boxes are ignored in this case.
                    if (allRequestsRadioButton.isSelected()) {
                        // For example all requests with replace gives 0x02 | 0x40 = 0x42.
                        requestLogFlag = 0x02; // Log all requests
                        if ( replaceCheckBox.isSelected()) {
                            requestLogFlag |= 0x40;
                        }
                    } else if(selectedRequestsRadioButton.isSelected()){
                        // Each ticked kind ORs in its bit; SQL plus host variables plus plans
                        // gives 0x01 | 0x04 | 0x08 = 0x0D.
                        if (sqlRequestsCheckBox.isSelected()) { // SQL requests
                            requestLogFlag |= 0x01;
                        }
                        if (hostVariablesCheckBox.isSelected()) { // Host variables
                            requestLogFlag |= 0x04;
                        }
                        if (procFuncCheckBox.isSelected()) { // Procedure/function
                            requestLogFlag |= 0x10;
                        }                        
                        if (triggersCheckBox.isSelected()) { // Trigger
                            requestLogFlag |= 0x20;
                        }
                        if (plansCheckBox.isSelected()) { // Plans 
                            requestLogFlag |= 0x08; 
                        }                
                        if (blocksCheckBox.isSelected()) { // Blocks
                            requestLogFlag |= 0x80; 
                        }                    
                        // Replace adds 0x40 in this branch as well.
                        if ( replaceCheckBox.isSelected()) {
                            requestLogFlag |= 0x40;
                        }
                    }
                } else {
                    // When logging is off, the target ids and limits are reset only where the
                    // server supports them.
                    if (_server.isRequestLogFileSizeManagementSupported()) {
                        _server.setRequestLevelLogDatabaseId(-1);
                        _server.setRequestLevelLogConnectionId(-1);
                    }
                    if (_server.isMaxRequestLogSizeSupported()) {
                        _server.setMaxLogFileSize(0);
                    }
                    if (_server.isRequestLogFileSizeManagementSupported()) {                    
                        _server.setMaxLogFiles(0);
                    }
                }
                // Sending the flag last means the target and file settings are in place before
                // logging is switched on or off.
                _server.setRequestLevelLogging(requestLogFlag);
            } catch (SAException ex) {
                // An error is shown and false returned, so the dialog stays open; the writes made
                // before the error are not undone.
                Support.showSAException(getJDialog(), ex, Support.getString("SERVER_ERRM_SAVE_OPTIONS_FAILED"));
                return false;
            }
            return true;
        }

        public void showHelp(boolean map)
        {
            Support.showHelpIndex("HELP_SA_SERVER_PROP_REQUEST_LOGGING", _dialogSupport, map);
        }

        /**
         * Removes every listener that _init attached, including both spinners' change listeners
         * and their text-field document listeners.
         */
        public void releaseResources()
        {
            enableLoggingCheckBox.removeItemListener(this);
            allRequestsRadioButton.removeItemListener(this);
            databaseNameRadioButton.removeItemListener(this);
            connectionNameRadioButton.removeItemListener(this);
            selectedRequestsRadioButton.removeItemListener(this);
            logFileNameEditor.removeDocumentListener(this);
            maxLogFileSizeCheckBox.removeItemListener(this);
            hostVariablesCheckBox.removeItemListener(this);
            procFuncCheckBox.removeItemListener(this);
            triggersCheckBox.removeItemListener(this);
            plansCheckBox.removeItemListener(this);
            blocksCheckBox.removeItemListener(this);
            sqlRequestsCheckBox.removeItemListener(this);
            maxLogFileSizeSpinner.removeChangeListener(this);
            maxLogFileSizeSpinner.getTextField().getDocument().removeDocumentListener(this);
            maxLogFilesSpinner.removeChangeListener(this);
            maxLogFilesSpinner.getTextField().getDocument().removeDocumentListener(this);
            replaceCheckBox.removeItemListener(this);
            super.releaseResources();
        }

        /**
         * Text changes in the file name or either spinner's text field only mark the page
         * modified; enable rules do not depend on text.
         */
        public void changedUpdate(DocumentEvent documentevent)
        {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent documentevent)
        {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent documentevent)
        {
            setModified(true);
        }

        /**
         * Check boxes and radio buttons affect enable rules, so those are recomputed before
         * marking the page modified.
         */
        public void itemStateChanged(ItemEvent e)
        {
            enableComponents();
            setModified(true);
        }

        /**
         * Spinner value changes also rerun enableComponents and mark the page modified.
         */
        public void stateChanged(ChangeEvent e)
        {
            enableComponents();
            setModified(true);
        }

        /**
         * Master switch for request logging; its state drives enableComponents and every branch of
         * deploy.
         */
        private SybCheckBox enableLoggingCheckBox;
        private SybRadioButton allConnectionsRadioButton;
        private SybRadioButton connectionNameRadioButton;
        private SQLAnyComboBox connectionNameComboBox;
        private SybRadioButton databaseNameRadioButton;
        private SQLAnyComboBox databaseNameComboBox;
        private SybRadioButton allRequestsRadioButton;
        private SybRadioButton selectedRequestsRadioButton;
        private SybCheckBox sqlRequestsCheckBox;
        private SybCheckBox hostVariablesCheckBox;
        private SybCheckBox procFuncCheckBox;
        private SybCheckBox triggersCheckBox;
        private SybCheckBox plansCheckBox;
        private SybCheckBox blocksCheckBox; 
        private SybLabel logFileNameTextLabel;
        private SQLAnyFileNameEditor logFileNameEditor;
        private SybCheckBox replaceCheckBox;
        private SybCheckBox maxLogFileSizeCheckBox;
        private SQLAnyIntegerSpinner maxLogFileSizeSpinner;
        private SybLabel KBLabel;
        private SybLabel numFilesLabel;
        private SQLAnyIntegerSpinner maxLogFilesSpinner;
        /**
         * Created in its field initializer so it exists when the constructor adds it to row 0.
         */
        private SybMultiLineLabel multiLineLabel = new SybMultiLineLabel(Support.getString("SERVER_PROP_SENT_REQUEST_LOGGING"));
        /**
         * Reused for each group built in the constructor; after construction it holds only the
         * last one, the size panel.
         */
        private SQLAnyGridBagPanel subPanel;

    }
}
