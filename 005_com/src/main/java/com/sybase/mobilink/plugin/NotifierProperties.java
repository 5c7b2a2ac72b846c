/*
 * Builds and runs a modal, resizable properties dialog for one notifier, with four tab pages:
 * general settings, database connection, polling interval and event SQL statements. showDialog
 * creates the controller, sets up the dialog support and renders it. Each page's _init reads
 * current values from the shared _notifier before attaching listeners that flag the page as
 * modified, and each page's deploy copies its controls back onto that same object. The dialog's
 * own deploy submits those changes with doModify, and cancel calls cancelModify. The constructor
 * calls beginModify, which pairs with those two calls. releaseResources on each level detaches
 * listeners and drops references.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.MLException;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Outer controller that owns the notifier being edited and the business object that wraps it. Both
 * fields are shared by the four inner page classes, which read and write them directly.
 */
class NotifierProperties extends SQLAnyBasePropertiesDialogController {

    /**
     * Wrapper used for the dialog title, the large icon, refreshing the display name after a
     * rename and looking up sibling notifiers by name in verify.
     */
    private com.sybase.mobilink.plugin.NotifierBO _notifierBO;
    
    /**
     * Fetched once from _notifierBO in the constructor. Every page reads its initial values from
     * this object and writes its edits back into it.
     */
    private com.sybase.mobilink.Notifier _notifier;

    /**
     * Static entry point: the constructor is private, so dialogs are created only through here.
     * The result is whatever render reports for the modal dialog.
     */
    static boolean showDialog(Window parentWindow, com.sybase.mobilink.plugin.NotifierBO notifierBO) {

        SCDialogSupport dialogSupport = Support.createDialogSupport(parentWindow);

        NotifierProperties notifierProperties = 
            new NotifierProperties(dialogSupport, notifierBO);

        dialogSupport.setDialogController(notifierProperties);
        // The resource pattern gets the notifier's current display name as its single argument, so
        // the title names the item being edited.
        dialogSupport.setTitle(MessageText.format(Support.getString("NOTIFIER_PROP_WINT"), 
            new Object[] { notifierBO.getDisplayName() }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * Fills the four page slots and then starts a modify session on the notifier. The page
     * constructors run their _init methods here, so they read the notifier's values before
     * beginModify is called.
     */
    private NotifierProperties(SCDialogSupport dialogSupport, 
                               com.sybase.mobilink.plugin.NotifierBO notifierBO) {

        // The array has four slots to match the four pages assigned to _pageControllers just
        // below. Index order is General, Connection, Polling, Events.
        super(dialogSupport, new SCPageController[4]);

        _notifierBO = notifierBO;
        _notifier = notifierBO.getNotifier();

        _pageControllers[0] = new NotifierPropGeneralPage(dialogSupport);
        _pageControllers[1] = new NotifierPropConnectionPage(dialogSupport);
        _pageControllers[2] = new NotifierPropPollingPage(dialogSupport);
        _pageControllers[3] = new NotifierPropEventsPage(dialogSupport);

        // Opens the edit session that deploy closes with doModify and cancel closes with
        // cancelModify. Each dialog therefore needs exactly one of those two calls.
        _notifier.beginModify();
    }

    /**
     * Commits the edit session. If doModify reports true, the wrapper's display name is taken from
     * the notifier's possibly renamed name and the node is redisplayed. The modified flag is
     * cleared whenever no exception occurs. On MLException an error is shown and false is
     * returned, so the modified state is kept and the user can correct the input and try again.
     */
    public boolean deploy() {
        
        try {
            if (_notifier.doModify()) {
                _notifierBO.setDisplayName(_notifier.getName());
                _notifierBO.redisplay();
            }
            clearModified();
            return true;
        } catch (MLException e) {
            Support.showMLException(getJDialog(), e, 
                Support.getString("NOTIFIER_ERRM_MODIFY_FAILED"));
        }
        return false;
    }

    /**
     * Abandons the edit session started in the constructor and always lets the dialog close.
     */
    public boolean cancel() {
        
        _notifier.cancelModify();
        return true;
    }

    /**
     * Drops the outer references before the base class releases the pages. After this, no page
     * method may touch _notifier or _notifierBO.
     */
    @Override
    public void releaseResources() {
        
        _notifierBO = null;
        _notifier = null;
        
        super.releaseResources();
    }

    /**
     * First tab: notifier name, a fixed type label, the enabled, control-window and
     * shared-connection flags, and a free-text description. Any edit marks the page modified.
     */
    private class NotifierPropGeneralPage extends SQLAnyBasePropertiesPageController
            implements DocumentListener, 
                       ItemListener {

        private SybLabel _notifierIconLabel = new SybLabel();
        
        /**
         * Holds the notifier's name. verify and deploy both trim it, so leading and trailing
         * spaces are never stored.
         */
        private SQLAnyTextField _notifierNameTextField = new SQLAnyTextField();

        private SybLabel _typeTextLabel;
        /**
         * Always shows the fixed notifier-type resource string, not a value read from the
         * notifier.
         */
        private SybLabel _typeLabel;

        private SybCheckBox _enabledCheckBox;
        private SybCheckBox _guiCheckBox;
        private SybCheckBox _sharedDatabaseConnectionCheckBox;

        private SybLabel _descriptionTextLabel;
        private SQLAnyTextArea _descriptionTextArea;

        /**
         * Lays out rows 0 to 8 with separators between groups. The numeric arguments follow the
         * order of the GridBagConstraints constructor (x, y, width, height, weights, anchor, fill,
         * insets, padding). A width of 0 is GridBagConstraints.REMAINDER, which stretches a
         * component to the end of its row.
         */
        private NotifierPropGeneralPage(SCDialogSupport dialogSupport) {

            super(dialogSupport, Support.getString("TABP_GENERAL"));

            // Notifier icon and notifier name text field

            _panel.add(_notifierIconLabel, 
                0, 0, 1, 1,
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);

            // Starts in column 1 after the icon and spans the rest of the row. Weight 1.0 with
            // HORIZONTAL fill lets it widen with the dialog.
            _panel.add(_notifierNameTextField, 
                1, 0, 0, 1,
                1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);

            _panel.add(new JSeparator(), 
                0, 1, 0, 1,
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);

            // Type label

            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            
            _typeLabel = new SybLabel(Support.getString("LABL_NOTIFIER"));

            _panel.add(_typeTextLabel, 
                0, 2, 1, 1, 
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);
            
            _panel.add(_typeLabel, 
                1, 2, 1, 1, 
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);

            _panel.add(new JSeparator(), 
                0, 3, 0, 1, 
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);

            // Check boxes

            _enabledCheckBox = new SybCheckBox(
                                    Support.getString("NOTIFIER_PROP_CHKB_ENABLED"));
            
            // The three check boxes each span a full row. Their FIRST, MIDDLE and LAST insets
            // space them as one block.
            _panel.add(_enabledCheckBox, 
                0, 4, 0, 1, 
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_FIRST, 
                0, 0);

            _guiCheckBox = new SybCheckBox(
                                Support.getString("NOTIFIER_PROP_CHKB_DISPLAY_CONTROL_WINDOW"));

            _panel.add(_guiCheckBox, 
                0, 5, 0, 1, 
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 
                0, 0);

            _sharedDatabaseConnectionCheckBox = new SybCheckBox(
                                                    Support.getString("NOTIFIER_PROP_CHKB_SHARED_DATABASE_CONNECTION"));

            _panel.add(_sharedDatabaseConnectionCheckBox, 
                0, 6, 0, 1,
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_LAST, 
                0, 0);

            _panel.add(new JSeparator(), 
                0, 7, 0, 1, 
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);

            // Description text label and description text area

            _descriptionTextArea = new SQLAnyTextArea();
            // The preferred size is set on the scroll pane because the scroll pane, not the text
            // area, is what gets added to the panel.
            _descriptionTextArea.getScrollPane().setPreferredSize(new Dimension(300, 100));

            _descriptionTextLabel = new SybLabel(Support.getString("NOTIFIER_PROP_LBCM_DESCRIPTION"));
            _descriptionTextLabel.setLabelFor(_descriptionTextArea);

            _panel.add(_descriptionTextLabel, 
                0, 8, 1, 1, 
                0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);

            // This is the only cell on the page with weights 1.0 and 1.0 and fill BOTH, so the
            // description area takes all extra space when the dialog is resized.
            _panel.add(_descriptionTextArea.getScrollPane(), 
                1, 8, 1, 1, 
                1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);

            // Called last so that every field it touches has already been created.
            _init();
        }

        /**
         * Loads the controls from _notifier before adding listeners. setText fires document events
         * and setSelected fires item events, and either would mark a freshly opened page as
         * modified if the listeners were already attached.
         */
        private void _init() {

            // Initialize the components
            _notifierIconLabel.setIcon(_notifierBO.getLargeImage());
            _notifierNameTextField.setText(_notifier.getName());
            _enabledCheckBox.setSelected(_notifier.isEnabled());
            _guiCheckBox.setSelected(_notifier.isGUIEnabled());
            _sharedDatabaseConnectionCheckBox.setSelected(_notifier.hasSharedDatabaseConnection());
            _descriptionTextArea.setText(_notifier.getDescription());

            // Add listeners
            _notifierNameTextField.getDocument().addDocumentListener(this);
            _enabledCheckBox.addItemListener(this);
            _guiCheckBox.addItemListener(this);
            _sharedDatabaseConnectionCheckBox.addItemListener(this);
            _descriptionTextArea.getDocument().addDocumentListener(this);
        }

        /**
         * Rejects an empty or whitespace-only name and a name already used by another notifier in
         * the same set. Both failures show an error and return focus to the name field. The lookup
         * runs only when the trimmed name differs from the current name, so keeping " N1 " on a
         * notifier already named "N1" is accepted without querying. A failed lookup shows the
         * exception and returns false.
         */
        public boolean verify() {

            String name = _notifierNameTextField.getText().trim();
            if (name.length() == 0) {
                Support.showError(getJDialog(), Support.getString("NOTIFIER_ERRM_NAME_EMPTY"));
                _notifierNameTextField.requestFocusInWindow();
                return false;
            }

            // See if the name has changed and a notifier already exists with the same name
            if (!name.equals(_notifier.getName())) {
                try {
                    // A non-null result from the sibling set means the name is already taken by a
                    // different notifier.
                    if (_notifierBO.getNotifierSetBO().getItem(name) != null) {
                        Support.showError(getJDialog(), Support.getString("NOTIFIER_ERRM_NAME_EXISTS"));
                        _notifierNameTextField.requestFocusInWindow();
                        return false;
                    }
                } catch (SQLAnyException e) {
                    Support.showSQLAnyException(getJDialog(), e);
                    return false;
                }
            }

            return true;
        }

        /**
         * Copies all five values onto the notifier. The name is trimmed the same way verify
         * checked it, while the description is stored exactly as typed.
         */
        public boolean deploy() {
            
            _notifier.setName(_notifierNameTextField.getText().trim());
            _notifier.setEnabled(_enabledCheckBox.isSelected());
            _notifier.setGUIEnabled(_guiCheckBox.isSelected());
            _notifier.setSharedDatabaseConnection(_sharedDatabaseConnectionCheckBox.isSelected());
            _notifier.setDescription(_descriptionTextArea.getText());
            
            return true;
        }

        public void showHelp(boolean modal) {
            
            Support.showHelpIndex("HELP_ML_NOTIFIER_PROP_GENERAL", _dialogSupport, modal);
        }

        /**
         * Listeners are removed through the fields, so this must happen before the fields are set
         * to null below.
         */
        @Override
        public void releaseResources() {

            // Remove listeners
            _notifierNameTextField.getDocument().removeDocumentListener(this);
            _enabledCheckBox.removeItemListener(this);
            _guiCheckBox.removeItemListener(this);
            _sharedDatabaseConnectionCheckBox.removeItemListener(this);
            _descriptionTextArea.getDocument().removeDocumentListener(this);

            // Null out member data
            _notifierIconLabel = null;
            _notifierNameTextField = null;
            _typeTextLabel = null;
            _typeLabel = null;
            _enabledCheckBox = null;
            _guiCheckBox = null;
            _sharedDatabaseConnectionCheckBox = null;
            _descriptionTextLabel = null;
            _descriptionTextArea = null;

            super.releaseResources();
        }

        ///////////////////////////////////////////////////////////////////
        // DocumentListener interface implementation
        ///////////////////////////////////////////////////////////////////

        public void changedUpdate(DocumentEvent e) {
            
            // Any insert, remove or attribute change in the name or description document marks the
            // page modified.
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            
            setModified(true);
        }

        ///////////////////////////////////////////////////////////////////
        // ItemListener interface implementation
        ///////////////////////////////////////////////////////////////////

        public void itemStateChanged(ItemEvent e) {
            
            // Fires for every check box toggle, whichever of the three it was.
            setModified(true);
        }
    }

    /**
     * Second tab: a radio group for isolation levels 0 to 3 and a free-form connection string.
     * Each change flags the page modified.
     */
    private class NotifierPropConnectionPage extends SQLAnyBasePropertiesPageController
            implements ItemListener, 
                       DocumentListener {

        private SQLAnyGroupBoxGridBagPanel _isolationLevelPanel = new SQLAnyGroupBoxGridBagPanel(
            Support.getString("GRPB_ISOLATION_LEVEL"));

        /**
         * One button per isolation level, in order 0 to 3. _init and deploy map each button to the
         * integer with the same digit.
         */
        private SybRadioButton _level0RadioButton = new SybRadioButton(Support.getString("NOTIFIER_PROP_RADB_ISOLATION_LEVEL_0"));
        private SybRadioButton _level1RadioButton = new SybRadioButton(Support.getString("NOTIFIER_PROP_RADB_ISOLATION_LEVEL_1"));
        private SybRadioButton _level2RadioButton = new SybRadioButton(Support.getString("NOTIFIER_PROP_RADB_ISOLATION_LEVEL_2"));
        private SybRadioButton _level3RadioButton = new SybRadioButton(Support.getString("NOTIFIER_PROP_RADB_ISOLATION_LEVEL_3"));

        private SybLabel _connectionStringTextLabel;
        private SQLAnyTextField _connectionStringTextField;
        
        private NotifierPropConnectionPage(SCDialogSupport dialogSupport) {

            super(dialogSupport, Support.getString("TABP_CONNECTION"));

            // Isolation level panel

            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] 
                    { _level0RadioButton, _level1RadioButton, _level2RadioButton, 
                      _level3RadioButton });

            // The four buttons were placed in one button group just above, so selecting one clears
            // the others. Each takes its own full-width row inside the group box.
            _isolationLevelPanel.add(_level0RadioButton, 
                0, 0, 0, 1, 
                1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 
                0, 0);

            _isolationLevelPanel.add(_level1RadioButton, 
                0, 1, 0, 1, 
                1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 
                0, 0);

            _isolationLevelPanel.add(_level2RadioButton, 
                0, 2, 0, 1, 
                1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 
                0, 0);

            _isolationLevelPanel.add(_level3RadioButton, 
                0, 3, 0, 1, 
                1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_LAST, 
                0, 0);

            // The group box spans the whole first row and grows only horizontally. The glue row
            // added later soaks up the spare height.
            _panel.add(_isolationLevelPanel, 
                0, 0, 0, 1, 
                1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);

            // Connection string

            _connectionStringTextField = new SQLAnyTextField();
            
            _connectionStringTextLabel = new SybLabel(Support.getString("NOTIFIER_PROP_LBCM_CONNECTION_STRING"));
            _connectionStringTextLabel.setLabelFor(_connectionStringTextField);

            _panel.add(_connectionStringTextLabel, 
                0, 1, 0, 1, 
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);

            _panel.add(_connectionStringTextField, 
                0, 2, 0, 1, 
                1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);
            
            // This constraint keeps everything together vertically.
            _panel.add(Box.createGlue(), 
                0, 3, 0, 0, 
                1.0, 1.0, 
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS_NONE, 
                0, 0);

            _init();
        }

        /**
         * Selects the button for the stored level. A level outside 0 to 3 leaves every button
         * unselected, and then deploy's chain matches none and never calls setIsolationLevel, so
         * the stored value is left as it was.
         */
        private void _init() {
            
            switch (_notifier.getIsolationLevel()) {
                case 0:
                    _level0RadioButton.setSelected(true);
                    break;
                case 1:
                    _level1RadioButton.setSelected(true);
                    break;
                case 2:
                    _level2RadioButton.setSelected(true);
                    break;
                case 3:
                    _level3RadioButton.setSelected(true);
                    break;
            }

            // Set before the document listener is added, so loading the stored string does not
            // mark the page modified.
            _connectionStringTextField.setText(_notifier.getConnectionString());
            
            // Add listeners
            _level0RadioButton.addItemListener(this);
            _level1RadioButton.addItemListener(this);
            _level2RadioButton.addItemListener(this);
            _level3RadioButton.addItemListener(this);
            _connectionStringTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Writes back the level of the selected button, checking 0 to 3 in order, and the trimmed
         * connection string. For example, with level 2 selected and "  dsn=x " typed, the notifier
         * receives 2 and "dsn=x".
         */
        public boolean deploy() {
            
            if (_level0RadioButton.isSelected()) {
                _notifier.setIsolationLevel(0);
            } else if (_level1RadioButton.isSelected()) {
                _notifier.setIsolationLevel(1);
            } else if (_level2RadioButton.isSelected()) {
                _notifier.setIsolationLevel(2);
            } else if (_level3RadioButton.isSelected()) {
                _notifier.setIsolationLevel(3);
            }
            
            _notifier.setConnectionString(_connectionStringTextField.getText().trim());

            return true;
        }

        public void showHelp(boolean modal) {
            
            Support.showHelpIndex("HELP_ML_NOTIFIER_PROP_CONNECTION", _dialogSupport, modal);
        }

        @Override
        public void releaseResources() {

            // Remove listeners 
            _level0RadioButton.removeItemListener(this);
            _level1RadioButton.removeItemListener(this);
            _level2RadioButton.removeItemListener(this);
            _level3RadioButton.removeItemListener(this);
            // Removed before the field is nulled below, for the same reason as on the General
            // page.
            _connectionStringTextField.getDocument().removeDocumentListener(this);

            // Null out member data
            _isolationLevelPanel = null;
            _level0RadioButton = null;
            _level1RadioButton = null;
            _level2RadioButton = null;
            _level3RadioButton = null;
            _connectionStringTextLabel = null;
            _connectionStringTextField = null;

            super.releaseResources();
        }

        ///////////////////////////////////////////////////////////////////
        // ItemListener interface implementation
        ///////////////////////////////////////////////////////////////////

        public void itemStateChanged(ItemEvent e) {

            // Switching the selection fires one event for the button turned off and one for the
            // button turned on. Both simply set the modified flag.
            setModified(true);            
        }

        ///////////////////////////////////////////////////////////////////
        // DocumentListener interface implementation
        ///////////////////////////////////////////////////////////////////

        public void changedUpdate(DocumentEvent e) {
            
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {

            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {

            setModified(true);
        }
    }

    /**
     * Third tab: the polling interval, chosen either from a fixed list in a combo box or as custom
     * hours, minutes and seconds. The radio buttons decide which controls are enabled and which
     * source deploy uses.
     */
    private class NotifierPropPollingPage extends SQLAnyBasePropertiesPageController
            implements ItemListener, 
                       ChangeListener, 
                       DocumentListener {

        private SybRadioButton _predefinedPollingRadioButton = new SybRadioButton(Support.getString("NOTIFIER_PROP_RADC_POLLING_PREDEFINED"));

        /**
         * Each entry pairs a display string with a NotifierBO constant as user data. _init
         * searches this data with an Integer seconds count and deploy casts it to Integer for
         * secondsToInterval, so each constant is handled as a number of seconds.
         */
        private SQLAnyComboBox _predefinedPollingComboBox = new SQLAnyComboBox(new Object[] {
            new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_30SEC"), NotifierBO.POLL_30SEC),
            new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_1MIN"), NotifierBO.POLL_1MIN),
            new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_5MIN"), NotifierBO.POLL_5MIN),
            new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_10MIN"), NotifierBO.POLL_10MIN),
            new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_15MIN"), NotifierBO.POLL_15MIN),
            new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_20MIN"), NotifierBO.POLL_20MIN),
            new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_30MIN"), NotifierBO.POLL_30MIN),
            new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_1HR"), NotifierBO.POLL_1HR),
            new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_2HR"), NotifierBO.POLL_2HR),
            new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_4HR"), NotifierBO.POLL_4HR),
            new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_8HR"), NotifierBO.POLL_8HR),
            new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_12HR"), NotifierBO.POLL_12HR)
        });

        /**
         * Lives in _customPollingPanel rather than directly in _panel, so it can sit above the row
         * of spinners.
         */
        private SybRadioButton _customPollingRadioButton;
        private SQLAnyGridBagPanel _customPollingPanel;

        private SybLabel _everyTextLabel;
        private SQLAnyIntegerSpinner _hoursSpinner;
        private SybLabel _hoursTextLabel;
        private SQLAnyIntegerSpinner _minutesSpinner;
        private SybLabel _minutesTextLabel;
        private SQLAnyIntegerSpinner _secondsSpinner;
        private SybLabel _secondsTextLabel;
        
        private NotifierPropPollingPage(SCDialogSupport dialogSupport) {

            super(dialogSupport, Support.getString("TABP_POLLING"));
            
            // Predefined polling

            _panel.add(_predefinedPollingRadioButton, 
                0, 0, 1, 1, 
                0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_FIRST, 
                0, 0);

            _panel.add(_predefinedPollingComboBox, 
                1, 0, 0, 1, 
                1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_FIRST, 
                0, 0);

            // Custom polling

            _customPollingPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            _customPollingRadioButton = new SybRadioButton(
                                            Support.getString("NOTIFIER_PROP_RADC_POLLING_CUSTOM"));

            _customPollingPanel.add(_customPollingRadioButton, 
                0, 0, 0, 1, 
                1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 
                0, 0);

            _everyTextLabel = new SybLabel(Support.getString("NOTIFIER_PROP_LABL_POLLING_EVERY"));

            // Created with the arguments 0, 0, 23, matching an hour field. The minute and second
            // spinners below use 0, 0, 59, which caps a custom interval at 23 hours, 59 minutes
            // and 59 seconds.
            _hoursSpinner = new SQLAnyIntegerSpinner(0, 0, 23);
            
            _hoursTextLabel = new SybLabel(Support.getString("NOTIFIER_PROP_LBLM_POLLING_HOURS"));
            _hoursTextLabel.setLabelFor(_hoursSpinner);

            _minutesSpinner = new SQLAnyIntegerSpinner(0, 0, 59);
            
            _minutesTextLabel = new SybLabel(Support.getString("NOTIFIER_PROP_LBLM_POLLING_MINUTES"));
            _minutesTextLabel.setLabelFor(_minutesSpinner);

            _secondsSpinner = new SQLAnyIntegerSpinner(0, 0, 59);
            
            _secondsTextLabel = new SybLabel(Support.getString("NOTIFIER_PROP_LBLM_POLLING_SECONDS"));
            _secondsTextLabel.setLabelFor(_secondsSpinner);

            // Row 1 of the custom panel holds the "every" label, then a spinner and unit label for
            // hours, minutes and seconds in columns 1 to 6. The last label ends the row.
            _customPollingPanel.add(_everyTextLabel, 
                0, 1, 1, 1,
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 
                0, 0);

            _customPollingPanel.add(_hoursSpinner, 
                1, 1, 1, 1,
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_LAST, 
                0, 0);

            _customPollingPanel.add(_hoursTextLabel, 
                2, 1, 1, 1,
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_LAST, 
                0, 0);

            _customPollingPanel.add(_minutesSpinner, 
                3, 1, 1, 1,
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_LAST, 
                0, 0);

            _customPollingPanel.add(_minutesTextLabel, 
                4, 1, 1, 1,
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_LAST, 
                0, 0);

            _customPollingPanel.add(_secondsSpinner, 
                5, 1, 1, 1,
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_LAST, 
                0, 0);

            _customPollingPanel.add(_secondsTextLabel, 
                6, 1, 0, 1,
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_LAST, 
                0, 0);

            // The custom block sits in row 1 under the predefined row and does not stretch. The
            // glue below keeps both rows at the top.
            _panel.add(_customPollingPanel,
                0, 1, 0, 1,
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_NONE, 
                0, 0);

            // Button group to ensure only one is selected at a time

            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] 
                    { _predefinedPollingRadioButton, _customPollingRadioButton });
           
            // This constraint keeps everything together vertically.
            
            _panel.add(Box.createGlue(), 
                0, 2, 0, 0, 
                1.0, 1.0, 
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS_NONE, 
                0, 0);

            _init();
        }

        /**
         * Converts the stored interval both to a total number of seconds and to hour, minute and
         * second parts. If the total equals one combo entry's user data, Predefined is selected
         * with that entry; otherwise Custom is selected. For example, parts 0, 1, 30 give 90
         * seconds, which selects Predefined only if one entry's constant equals 90.
         */
        private void _init() {

            String interval = _notifier.getPollingInterval();
            int seconds = com.sybase.mobilink.IntervalHelper.intervalToSeconds(interval);
            int[] components = com.sybase.mobilink.IntervalHelper.intervalToComponents(interval);

            // findUserData returns -1 when no entry carries an equal Integer, which sends the code
            // to the custom branch.
            int index = _predefinedPollingComboBox.findUserData(new Integer(seconds));
            if (index != -1) {
                _predefinedPollingRadioButton.setSelected(true);
                _predefinedPollingComboBox.setSelectedIndex(index);
            } else {
                _customPollingRadioButton.setSelected(true);
            }

            // The spinners are filled in both branches, so switching to Custom later starts from
            // the current interval. Index 0, 1 and 2 are hours, minutes and seconds, the same
            // order deploy passes to componentsToInterval.
            _hoursSpinner.setValue(components[0]);
            _minutesSpinner.setValue(components[1]);
            _secondsSpinner.setValue(components[2]);

            // Add listeners
            _predefinedPollingRadioButton.addItemListener(this);
            _predefinedPollingComboBox.addItemListener(this);
            _customPollingRadioButton.addItemListener(this);
            _hoursSpinner.addChangeListener(this);
            // Each spinner reports both value changes and edits to its text field document, so
            // typing a digit counts as a modification even before the spinner commits the value.
            _hoursSpinner.getTextField().getDocument().addDocumentListener(this);
            _minutesSpinner.addChangeListener(this);
            _minutesSpinner.getTextField().getDocument().addDocumentListener(this);
            _secondsSpinner.addChangeListener(this);
            _secondsSpinner.getTextField().getDocument().addDocumentListener(this);
        }

        /**
         * Only one input source is active at a time: with Predefined selected, the combo box is
         * enabled and the "every" label, spinners and unit labels are disabled, and with Custom
         * selected it is the other way round. The two radio buttons themselves always stay
         * enabled.
         */
        public void enableComponents() {

            boolean predefined = _predefinedPollingRadioButton.isSelected();

            _predefinedPollingComboBox.setEnabled(predefined);
            _everyTextLabel.setEnabled(!predefined);
            _hoursSpinner.setEnabled(!predefined);
            _hoursTextLabel.setEnabled(!predefined);
            _minutesSpinner.setEnabled(!predefined);
            _minutesTextLabel.setEnabled(!predefined);
            _secondsSpinner.setEnabled(!predefined);
            _secondsTextLabel.setEnabled(!predefined);
        }

        /**
         * Builds the interval string from whichever source is selected: the chosen entry's seconds
         * through secondsToInterval, or the three spinner values through componentsToInterval. For
         * example, Custom with 1, 30, 0 passes hours 1, minutes 30 and seconds 0.
         */
        public boolean deploy() {
            
            String interval;

            if (_predefinedPollingRadioButton.isSelected()) {
                interval = com.sybase.mobilink.IntervalHelper.secondsToInterval(
                              ((Integer)_predefinedPollingComboBox.getSelectedUserData())
                                  .intValue());
            } else {
                interval = com.sybase.mobilink.IntervalHelper.componentsToInterval(
                              _hoursSpinner.getIntValue(), 
                              _minutesSpinner.getIntValue(), 
                              _secondsSpinner.getIntValue());
            }

            _notifier.setPollingInterval(interval);

            return true;
        }

        public void showHelp(boolean modal) {
            
            Support.showHelpIndex("HELP_ML_NOTIFIER_PROP_POLLING", _dialogSupport, modal);
        }

        @Override
        public void releaseResources() {

            // Remove listeners
            _predefinedPollingRadioButton.removeItemListener(this);
            _predefinedPollingComboBox.removeItemListener(this);
            _customPollingRadioButton.removeItemListener(this);
            // Each spinner is detached as both a ChangeListener and a DocumentListener, matching
            // the two registrations made in _init.
            _hoursSpinner.removeChangeListener(this);
            _hoursSpinner.getTextField().getDocument().removeDocumentListener(this);
            _minutesSpinner.removeChangeListener(this);
            _minutesSpinner.getTextField().getDocument().removeDocumentListener(this);
            _secondsSpinner.removeChangeListener(this);
            _secondsSpinner.getTextField().getDocument().removeDocumentListener(this);

            // Null out member data
            _predefinedPollingRadioButton = null;
            _predefinedPollingComboBox = null;
            _customPollingRadioButton = null;
            _customPollingPanel = null;
            _everyTextLabel = null;
            _hoursSpinner = null;
            _hoursTextLabel = null;
            _minutesSpinner = null;
            _minutesTextLabel = null;
            _secondsSpinner = null;
            _secondsTextLabel = null;
            
            super.releaseResources();
        }

        ///////////////////////////////////////////////////////////////////
        // ItemListener interface implementation
        ///////////////////////////////////////////////////////////////////

        public void itemStateChanged(ItemEvent e) {
            
            Object o = e.getSource();

            if ((o == _predefinedPollingRadioButton) 
                 || (o == _customPollingRadioButton)) {
                
                enableComponents();
            }
            
            setModified(true);
        }

        ///////////////////////////////////////////////////////////////////
        // ChangeListener interface implementation
        ///////////////////////////////////////////////////////////////////

        public void stateChanged(ChangeEvent e) {
            
            // Fires when a spinner's value changes, for example through its arrow buttons.
            setModified(true);
        }

        ///////////////////////////////////////////////////////////////////
        // DocumentListener interface implementation
        ///////////////////////////////////////////////////////////////////

        public void changedUpdate(DocumentEvent e) {
            
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {

            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {

            setModified(true);
        }
    }

    /**
     * Fourth tab: a single-selection table with one row per event name, and an SQL editor bound to
     * the selected row. The editor writes each keystroke back into the row, and deploy stores
     * every row's SQL as a property named after the event.
     */
    private class NotifierPropEventsPage extends SQLAnyBasePropertiesPageController
            implements ListSelectionListener, 
                       DocumentListener {
        
        private SybLabel _eventsLabel;
        /**
         * Column 0 shows the event name and holds the full SQL as the cell's user data. Column 1
         * shows only a whitespace-compressed copy of the SQL for display. deploy reads the SQL
         * from the user data, never from column 1.
         */
        private SQLAnyTable _eventsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
            new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), 
            new SQLAnyTableColumnInfo(Support.getString("TBLH_SQL_STATEMENT"), Support.getString("TBLH_SQL_STATEMENT_TTIP"))
        });

        private SybLabel _sqlStatementTextLabel;
        private SQLAnyEditor _sqlStatementEditor;

        /**
         * True only while _refreshSQLStatement replaces the editor text. The document listener
         * checks it so that loading a row is neither copied back into the table nor counted as a
         * user edit.
         */
        private boolean _isAdjusting;

        private NotifierPropEventsPage(SCDialogSupport dialogSupport) {
            
            super(dialogSupport, Support.getString("TABP_EVENTS"));

            // Single selection keeps a one-to-one link between the editor and a single row, which
            // _refreshSQLStatement and _updateSQLStatement both rely on.
            _eventsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _eventsTable.getScrollPane().setPreferredSize(new Dimension(300, 150));

            _eventsLabel = new SybLabel(Support.getString("NOTIFIER_PROP_LBCM_EVENTS"));
            _eventsLabel.setLabelFor(_eventsTable);

            _panel.add(_eventsLabel, 
                0, 0, 0, 1, 
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);

            // The table and the editor each have weighty 0.5, so they split any extra height
            // equally.
            _panel.add(_eventsTable.getScrollPane(), 
                0, 1, 0, 1, 
                1.0, 0.5, 
                GridBagConstraints.WEST, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);

            _sqlStatementEditor = new SQLAnyEditor();
            // The completer is built on the notifier's database connection, taken through
            // getMLConnection, so that connection must be available when the page is built.
            _sqlStatementEditor.setTextCompleterClient(
                new SQLAnyTextCompleterClient(_notifier.getDatabase().getMLConnection().getConnection()));
            _sqlStatementEditor.getScrollPane().setPreferredSize(new Dimension(300, 100));

            _sqlStatementTextLabel = new SybLabel(Support.getString("NOTIFIER_PROP_SNCM_SQL_STATEMENT"));
            _sqlStatementTextLabel.setLabelFor(_sqlStatementEditor);

            _panel.add(_sqlStatementTextLabel, 
                0, 2, 0, 1, 
                0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);

            _panel.add(_sqlStatementEditor.getScrollPane(), 
                0, 3, 0, 1, 
                1.0, 0.5, 
                GridBagConstraints.WEST, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS, 
                0, 0);

            _init();
        }

        /**
         * Adds one row per EVENT_NAMES entry, in array order. Each event's SQL is read with null
         * as the default, and the same string is kept as the user data and, compressed, as the
         * column 1 text.
         */
        private void _init() {
            
            // Initialize the table with the event SQL statements
            int length = com.sybase.mobilink.plugin.NotifierBO.EVENT_NAMES.length;
            for (int i=0; i<length; i++) {
                String eventName = com.sybase.mobilink.plugin.NotifierBO.EVENT_NAMES[i];
                String eventSQL = _notifier.getStringProperty(eventName, null);
                _eventsTable.addRow(new Object[] { new SQLAnyTextUserData(eventName, eventSQL), 
                                                   SQLAnyUtils.compressWhitespace(eventSQL) });
            }

            // Size first column to fit names
            _eventsTable.setColumnWidthToFit(0, com.sybase.mobilink.plugin.NotifierBO.EVENT_NAMES);

            // Add listeners
            _eventsTable.addListSelectionListener(this);
            _sqlStatementEditor.getDocument().addDocumentListener(this);
        }

        /**
         * The SQL label and editor are usable only while a row is selected.
         */
        public void enableComponents() {

            boolean hasSelection = !_eventsTable.isSelectionEmpty();

            _sqlStatementTextLabel.setEnabled(hasSelection);
            _sqlStatementEditor.setEnabled(hasSelection);
        }

        /**
         * Shows the selected row's full SQL in the editor, or clears it when nothing is selected.
         * setText fires document events, so _isAdjusting is raised around it to stop
         * _handleDocumentEvent from writing the same text back and setting the modified flag. The
         * flag is lowered before enableComponents runs.
         */
        private void _refreshSQLStatement() {

            int row = _eventsTable.getSelectedRow();

            _isAdjusting = true;

            if (row != -1) {
                String eventSQL = (String)_eventsTable.getUserDataAt(row, 0);
                _sqlStatementEditor.setText(eventSQL);
            } else {
                // Set text to empty
                _sqlStatementEditor.setText("");
            }

            _isAdjusting = false;

            // Enable/disable components
            enableComponents();
        }

        /**
         * Copies the trimmed editor text into the selected row: the full text into column 0's user
         * data and a whitespace-compressed copy into column 1. With no selection, nothing is
         * changed.
         */
        private void _updateSQLStatement() {

            int row = _eventsTable.getSelectedRow();
            if (row != -1) {
                String eventSQL = _sqlStatementEditor.getText().trim();

                _eventsTable.setUserDataAt(eventSQL, row, 0);
                _eventsTable.setTextAt(SQLAnyUtils.compressWhitespace(eventSQL), row, 1);
            }
        }

        /**
         * Writes every row, edited or not, back as a notifier property. It assumes the table still
         * holds EVENT_NAMES.length rows in the order _init added them. A row that was never edited
         * carries the value first read, including null, and an edited row carries its trimmed
         * text.
         */
        public boolean deploy() {

            int length = com.sybase.mobilink.plugin.NotifierBO.EVENT_NAMES.length;
            for (int i=0; i<length; i++) {
                String eventName = _eventsTable.getTextAt(i, 0);
                String eventSQL = (String)_eventsTable.getUserDataAt(i, 0);
                _notifier.setProperty(eventName, eventSQL);
            }

            return true;
        }

        public void showHelp(boolean modal) {
            
            Support.showHelpIndex("HELP_ML_NOTIFIER_PROP_EVENTS", _dialogSupport, modal);
        }

        @Override
        public void releaseResources() {
            
            // Remove listeners
            _eventsTable.removeListSelectionListener(this);
            // The listeners are removed before destroy and before the fields are nulled, so
            // neither object calls back into a half-released page.
            _sqlStatementEditor.getDocument().removeDocumentListener(this);

            // Destroy the table and the editor
            _eventsTable.destroy();
            _sqlStatementEditor.destroy();
            
            // Null out member data
            _eventsLabel = null;
            _eventsTable = null;
            _sqlStatementTextLabel = null;
            _sqlStatementEditor = null;

            super.releaseResources();
        }

        ///////////////////////////////////////////////////////////////////
        // ListSelectionListener interface implementation
        ///////////////////////////////////////////////////////////////////

        public void valueChanged(ListSelectionEvent e) {

            // Every selection change, including to no selection, reloads the editor and updates
            // which controls are enabled.
            _refreshSQLStatement();
        }

        ///////////////////////////////////////////////////////////////////
        // DocumentListener interface implementation
        ///////////////////////////////////////////////////////////////////

        public void changedUpdate(DocumentEvent e) {

            _handleDocumentEvent();
        }

        public void insertUpdate(DocumentEvent e) {
            
            _handleDocumentEvent();
        }

        public void removeUpdate(DocumentEvent e) {

            _handleDocumentEvent();
        }

        /**
         * Common handler for all three document callbacks. During a programmatic refresh it
         * returns at once. Otherwise, each user edit is saved straight into the selected row and
         * the page is marked modified; for example, typing into the editor while the third row is
         * selected rewrites that row's stored SQL on every keystroke.
         */
        private void _handleDocumentEvent() {

            if (_isAdjusting) {
                return;
            }

            _updateSQLStatement();
            setModified(true);
        }
    }
}
