/*
 * Runs a modal two-page wizard that adds a table script to a synchronization table. showDialog
 * refuses to open the wizard when the database has no versions. Otherwise it builds and renders
 * the wizard, and on success it selects the new script node and puts focus in its script editor.
 * The first page picks a version and an event and rejects a pair the table already has. The second
 * page chooses between a new unshared script in a chosen language and reuse of an existing script
 * for the same event. Both pages write into the one TableScript the wizard holds, and the wizard's
 * own deploy creates it and hands the resulting node back through an ObjectRef.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Script;
import com.sybase.mobilink.SyncEvent;
import com.sybase.mobilink.SyncTable;
import com.sybase.mobilink.TableScript;
import com.sybase.mobilink.Version;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// table script wizard
class TableScriptWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Header icon passed to both page controllers.
     */
    private static final ImageIcon ICON_TABLESCRIPT_WIZ =
            SQLAnyImageLoader.getImageIcon(
                    "tablescriptwiz",
                    1005);

    private SyncTableBO _syncTableBO;
    private DatabaseBO _databaseBO;
    private Database _database;
    private SyncTable _syncTable;
    /**
     * Holder shared with showDialog; deploy stores the created TableScriptBO here so the caller
     * can select it once the dialog has closed.
     */
    private ObjectRef _newItem;
    /**
     * The single script object that both pages' deploy methods fill in and that the wizard's
     * deploy finally creates.
     */
    private TableScript _script;

    // save these parameters for later global access
    private String _eventName;
    /**
     * Kept so the version page can mark this page for refresh when the event selection changes.
     */
    private TableScriptWizSharedPage _sharedPage;

    /**
     * Returns the render result, or false after showing the error when the version check or the
     * wizard construction throws SQLAnyException.
     */
    static boolean showDialog(Window parent, SyncTableBO bo) {
        
        DatabaseBO databaseBO = bo.getSyncTableSetBO().getDatabaseBO();

        try {
            // A table script is tied to a version, so with an empty version set the wizard is
            // never shown.
            if (databaseBO.getVersionSetBO().getItemCount() == 0) {
                Support.showError(parent,
                        Support.getString("TABLESCRIPT_ERRM_NO_VERSIONS"));
                return false;
            }
        } catch (SQLAnyException ex) {
            Support.showSQLAnyException(parent, ex);
            return false;
        }

        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

        // Starts empty; the wizard's deploy fills it with the node of the new script.
        ObjectRef ref = new ObjectRef();
        try {
            dialogSupport.setDialogController(
                    new TableScriptWizard(dialogSupport, bo, ref));
        } catch (SQLAnyException ex) {
            Support.showSQLAnyException(parent, ex);
            return false;
        }
        dialogSupport.setTitle(Support.getString("TABLESCRIPT_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        // Blocks until the modal dialog closes.
        boolean success = dialogSupport.render();

        // select the new table script and show its script editor
        if (success) {
            // Acts only when deploy has stored a node in the holder.
            if (ref.object != null) {
                TableScriptBO scriptBO = (TableScriptBO) ref.object;
                scriptBO.select((byte) 1);
                // always shows the table script's script editor
                Support.setSelectedDetailsTab(Support.getString(
                        "TABP_SCRIPT"));
                // set focus on script editor
                scriptBO.getScriptEditorPanel().getEditor().requestFocus();
            }
        }
        return success;
    }

    /**
     * Builds the script object against the table's database before the pages, because both pages
     * write into it. The version page reads the version set while it is built, so its
     * SQLAnyException propagates out of this constructor.
     */
    private TableScriptWizard(SCDialogSupport dialogSupport,
            SyncTableBO bo, ObjectRef ref) throws SQLAnyException {
        // Two slots, filled below with the version page and then the shared page, in that order.
        super(dialogSupport, new SCPageController[2]);

        _syncTableBO = bo;
        _databaseBO = bo.getSyncTableSetBO().getDatabaseBO();
        _database = _databaseBO.getDatabase();
        _syncTable = _syncTableBO.getSyncTable();
        _newItem = ref;
        _script = new TableScript(_database, _syncTable);
        _pageControllers[0] = new TableScriptWizVersionPage(dialogSupport);
        // NB. the second tab's contents depend on the first tab's contents
        _pageControllers[1] = _sharedPage =
                new TableScriptWizSharedPage(dialogSupport);

    }

    /**
     * Shared and unshared scripts reach the model by different routes. For a shared script the
     * sync table's items are reloaded and the node is found by its display name. For an unshared
     * one a new node wraps _script and is added directly. On MLException the error is shown under
     * the dialog and false is returned.
     */
    public boolean deploy() {
        // on finish, create the sync Table Script and update related contents
        // (Data Model and GUI) as necessary
        try {
            _script.create();
            TableScriptBO bo;
            if (_script.isShared()) {
                // shared script: reload the items and look up the new one
                _syncTableBO.refresh();
                bo = (TableScriptBO) _syncTableBO.findItem(
                        TableScriptBO.getDisplayName(_script));
            } else {
                bo = new TableScriptBO(_syncTableBO, _script);
                _syncTableBO.addItem(bo, true);
            }
            _newItem.object = bo;
            return true;
        } catch (MLException mlEx) {
            Support.showMLException(getJDialog(), mlEx,
                    Support.getString("TABLESCRIPT_ERRM_CREATE_FAILED"));
            return false;
        }
    }

    /**
     * Drops every reference the wizard holds and calls the base class last.
     */
    public void releaseResources() {
        // release the member variables
        _syncTableBO = null;
        _databaseBO = null;
        _database = null;
        _syncTable = null;
        _newItem = null;
        _script = null;
        _eventName = null;
        _sharedPage = null;
        
        super.releaseResources();
    }

    /**
     * First page: a version table and an event list, each single-selection; the proceed buttons
     * stay disabled until both have a selection.
     */
    private class TableScriptWizVersionPage
    extends SQLAnyBaseWizardPageController implements ListSelectionListener {

        private SybMultiLineLabel _introTextMultiLineLabel =
                new SybMultiLineLabel(
                Support.getString("TABLESCRIPT_WIZ_SENT_INTRO"));
        // versions
        private SybLabel _versionTextLabel;
        private SQLAnyTable _versionTable;
        // events
        private SybLabel _eventTextLabel;
        private SQLAnyList _eventList;

        private TableScriptWizVersionPage(SCDialogSupport dialogSupport)
                throws SQLAnyException {
            super(dialogSupport, ICON_TABLESCRIPT_WIZ,
                    Support.getString("TABLESCRIPT_WIZ_WIZT_VERSION"),
                    Support.getString("TABLESCRIPT_WIZ_WIZD_VERSION"));

            _panel.add(_introTextMultiLineLabel,
                    1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            SQLAnyTableColumnInfo[] colInfo = new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                    Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_DESCRIPTION"),
                    Support.getString("TBLH_DESCRIPTION_TTIP"))
            };
            // Two columns, name and description; the name cell also carries the Version object as
            // user data (see _init).
            _versionTable = new SQLAnyTable(colInfo);
            // Single selection, so verify and deploy read exactly one row.
            _versionTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // prepare a big space to fit most "names" and "descriptions"
            _versionTable.getScrollPane().setPreferredSize(
                    new Dimension(600, 100));
            // Label bound to the table with setLabelFor so the label is associated with that
            // component.
            _versionTextLabel = new SybLabel(
                    Support.getString("TABLESCRIPT_WIZ_QUEM_VERSION"));
            _versionTextLabel.setLabelFor(_versionTable);
            _panel.add(_versionTextLabel,
                    1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST,
                    0, 0);
            _panel.add(_versionTable.getScrollPane(),
                    1, 3, 0, 1, 1.0, 0.5, GridBagConstraints.WEST,
                    GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _eventList = new SQLAnyList();
            _eventList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // prepare a big space to fit most names
            _eventList.getScrollPane().setPreferredSize(
                    new Dimension(600, 100));
            _eventTextLabel = new SybLabel(
                    Support.getString("TABLESCRIPT_WIZ_QUEM_EVENT"));
            _eventTextLabel.setLabelFor(_eventList);
            _panel.add(_eventTextLabel,
                    1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST,
                    0, 0);
            _panel.add(_eventList.getScrollPane(),
                    1, 5, 0, 1, 1.0, 0.5, GridBagConstraints.WEST,
                    GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // Fills the table and list; may throw SQLAnyException while reading versions.
            _init();

        }

        private void _init() throws SQLAnyException {
            // populate version table
            VersionSetBO versionSetBO = _databaseBO.getVersionSetBO();
            // Iterates the version set's items; each is a VersionBO wrapping a Version.
            Iterator iter = versionSetBO.getItems(1);
            while (iter.hasNext()) {
                VersionBO bo = (VersionBO) iter.next();
                Version version = bo.getVersion();
                // Column 0 holds icon, name text and the Version as user data, which deploy reads
                // back with getUserDataAt; column 1 is the plain description.
                _versionTable.addRow(new Object[] {
                        new SQLAnyIconTextUserData(bo.getImage(),
                                version.getName(), version),
                        version.getDescription()
                    });
            }
            // then populate event list
            _eventList.setListData(SyncEvent.TABLESCRIPT_EVENTS);

            // Listeners are attached only once both widgets are filled.
            _versionTable.addListSelectionListener(this);
            _eventList.addListSelectionListener(this);
        }

        /**
         * Called from valueChanged on every selection change in either widget.
         */
        public void enableComponents() {
            // enable proceed page buttons if this component's input widgets
            // are filled
            setProceedButtonsEnabled(_versionTable.getSelectedRow() != -1 &&
                    _eventList.getSelectedIndex() != -1);
        }

        /**
         * Builds the display name from the selected version text and event text and rejects the
         * page when the sync table already has an item of that name, moving focus to the event
         * list. It assumes a row and an event are selected, which enableComponents enforces before
         * proceeding.
         */
        public boolean verify() {
            String versionName = _versionTable.getTextAt(
                    _versionTable.getSelectedRow(), 0);
            String eventName = _eventList.getTextAt(
                    _eventList.getSelectedIndex());
            String displayName = TableScriptBO.getDisplayName(
                    versionName, eventName);
            try {
                if (_syncTableBO.getItem(displayName) != null) {
                    Support.showError(getJDialog(), Support.getString(
                    "TABLESCRIPT_ERRM_VERSION_AND_EVENT_EXISTS"));
                    _eventList.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException ex) {
                // A lookup failure is shown and also blocks the page.
                Support.showSQLAnyException(getJDialog(), ex);
                return false;
            }

            // store the selected event name for subsequent reference
            _eventName = eventName;

            return true;
        }

        /**
         * Copies the chosen version id and name and the event text into the shared _script; the
         * Version comes from the user data of column 0.
         */
        public boolean deploy() {
            Version version = (Version) _versionTable.getUserDataAt(
                    _versionTable.getSelectedRow(), 0);
            _script.setVersionId(version.getId());
            _script.setVersionName(version.getName());
            _script.setEventName(_eventList.getTextAt(
                    _eventList.getSelectedIndex()));
            return true;
        }

        /**
         * Listeners are removed before the widgets are destroyed, then all references are dropped.
         */
        public void releaseResources() {

            _versionTable.removeListSelectionListener(this);
            _eventList.removeListSelectionListener(this);

            _versionTable.destroy();
            _eventList.destroy();

            _versionTable = null;
            _versionTextLabel = null;
            _eventTextLabel = null;
            _eventList = null;
            _introTextMultiLineLabel = null;
            super.releaseResources();
        }

        /**
         * Only an event change marks the shared page for refresh, because its script list is
         * filtered by event alone; a version change leaves that list the same.
         */
        public void valueChanged(ListSelectionEvent event) {
            // set sharedPage refresh to true whenever this _eventList's
            // selection is changed
            if (event.getSource() == _eventList) {
                _sharedPage.setRefresh();
            }
            enableComponents();
        }
    }

    /**
     * Second page: either a new unshared script with a language, or an existing script chosen from
     * those with the same event, to be shared.
     */
    private class TableScriptWizSharedPage
    extends SQLAnyBaseWizardPageController
    implements ItemListener, ListSelectionListener {

        private SybMultiLineLabel _shareTextMultiLineLabel =
                new SybMultiLineLabel(
                Support.getString("TABLESCRIPT_WIZ_QUES_SHARE"));

        private SybRadioButton _unsharedRadioButton;
        private SybLabel _languageTextLabel;
        private SybRadioButton _sqlRadioButton;
        private SybRadioButton _javaRadioButton;
        private SybRadioButton _dnetRadioButton;
        private SybRadioButton _sharedRadioButton;

        private SybLabel _scriptTextLabel;
        private SQLAnyTable _scriptTable;

        private SybLabel _finishTextLabel;


        private TableScriptWizSharedPage(SCDialogSupport dialogSupport) {
            // Same header icon as the version page, with an extra style flag passed to the base
            // constructor.
            super(dialogSupport, ICON_TABLESCRIPT_WIZ,
                    Support.getString("TABLESCRIPT_WIZ_WIZT_SHARED"),
                    Support.getString("TABLESCRIPT_WIZ_WIZD_SHARED"),
                    16777280);

            _panel.add(_shareTextMultiLineLabel,
                    1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,
                    0, 0);

            _unsharedRadioButton = new SybRadioButton(
                    Support.getString("TABLESCRIPT_WIZ_RADB_UNSHARED"));
            _panel.add(_unsharedRadioButton,
                    1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST,
                    0, 0);
            _languageTextLabel = new SybLabel(
                    Support.getString("TABLESCRIPT_WIZ_QUES_LANGUAGE"));
            _sqlRadioButton = new SybRadioButton(
                    Support.getString("TABLESCRIPT_WIZ_RADB_SQL"));
            _javaRadioButton = new SybRadioButton(
                    Support.getString("TABLESCRIPT_WIZ_RADB_JAVA"));
            _dnetRadioButton = new SybRadioButton(
                    Support.getString("TABLESCRIPT_WIZ_RADB_DNET"));
            // Groups the three language buttons so that at most one is selected.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{
                    _sqlRadioButton, _javaRadioButton, _dnetRadioButton});
            _panel.add(_languageTextLabel,
                    1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0);
            _panel.add(_sqlRadioButton,
                    1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT,
                    0, 0);
            _panel.add(_javaRadioButton,
                    2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                    0, 0);
            _panel.add(_dnetRadioButton,
                    3, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                    0, 0);

            _sharedRadioButton = new SybRadioButton(
                    Support.getString("TABLESCRIPT_WIZ_RADB_SHARED"));
            _panel.add(_sharedRadioButton,
                    1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST,
                    0, 0);
            // set up script table
            SQLAnyTableColumnInfo[] colInfo = new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_VERSION"),
                    Support.getString("TBLH_VERSION_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_EVENT"),
                    Support.getString("TBLH_EVENT_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_SCRIPT_ID"),
                    Support.getString("TBLH_SCRIPT_ID_TTIP"))
            };
            // Columns are version, event and script id; column 0 carries the TableScript as user
            // data for deploy.
            _scriptTable = new SQLAnyTable(colInfo);
            _scriptTable.setSelectionMode(
                    ListSelectionModel.SINGLE_SELECTION);
            _scriptTable.getScrollPane().setPreferredSize(
                    new Dimension(575, 100));
            // Sizes the script id column to fit its header text.
            _scriptTable.setColumnWidthToFit(2, new String[]{
                    Support.getString("TBLH_SCRIPT_ID")});
            _scriptTextLabel = new SybLabel(
                    Support.getString("TABLESCRIPT_WIZ_QUEM_SCRIPT"));
            _scriptTextLabel.setLabelFor(_scriptTable);
            _panel.add(_scriptTextLabel,
                    1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0);
            _panel.add(_scriptTable.getScrollPane(),
                    1, 6, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                    GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT,
                    0, 0);
            // The unshared and shared buttons form their own group, separate from the language
            // group.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{
                    _unsharedRadioButton, _sharedRadioButton});

            _finishTextLabel = new SybLabel(
                    Support.getString("TABLESCRIPT_WIZ_SENT_FINISH"));
            _panel.add(_finishTextLabel,
                    1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        /**
         * Both radio buttons and the script table re-run enableComponents through the listener
         * methods below.
         */
        private void _init() {

            _unsharedRadioButton.addItemListener(this);
            _sharedRadioButton.addItemListener(this);

            _scriptTable.addListSelectionListener(this);
        }

        /**
         * Clears the table first, so repeated visits do not stack rows. It then lists each script
         * of the sync table whose event equals _eventName from verify. If nothing matches,
         * unshared is forced on, since shared then has nothing to pick. A lookup error is shown
         * and leaves whatever rows were added before it.
         */
        public void refresh() {

            _scriptTable.clear();

            // populate the script table
            try {
                Iterator iter = _syncTableBO.getItems(1);
                while (iter.hasNext()) {
                    TableScriptBO bo = (TableScriptBO) iter.next();
                    TableScript tableScript = bo.getTableScript();
                    // show scripts whose event is the same as the user
                    // selected
                    if (tableScript.getEventName().equals(_eventName)) {
                        _scriptTable.addRow(new Object[] {
                                new SQLAnyIconTextUserData(bo.getImage(),
                                        tableScript.getVersionName(),
                                        tableScript),
                                tableScript.getEventName(),
                                new Integer(tableScript.getScriptId())
                            });
                    }
                }
            } catch (SQLAnyException ex) {
                Support.showSQLAnyException(getJDialog(), ex);
            }
            // Example: a new event with no scripts yet gives 0 rows, so unshared is selected and
            // enableComponents later disables the shared button.
            if (_scriptTable.getRowCount() == 0) {
                _unsharedRadioButton.setSelected(true);
            }
        }

        /**
         * The language controls follow the unshared choice and the script table follows the shared
         * choice. The shared button is enabled only when the table has rows. Proceeding is allowed
         * with unshared selected, or with a script row selected while shared is chosen.
         */
        public void enableComponents() {
            boolean isUnshared = _unsharedRadioButton.isSelected();
            // is unshared, the first four widgets are enabled
            _languageTextLabel.setEnabled(isUnshared);
            _sqlRadioButton.setEnabled(isUnshared);
            _javaRadioButton.setEnabled(isUnshared);
            _dnetRadioButton.setEnabled(isUnshared);
            // table scripts for shared
            _sharedRadioButton.setEnabled(_scriptTable.getRowCount() > 0);
            _scriptTextLabel.setEnabled(!isUnshared);
            _scriptTable.setEnabled(!isUnshared);
            // proceed when unshared or a shared script is selected
            setProceedButtonsEnabled(isUnshared ||
                    _scriptTable.getSelectedRow() != -1);
        }

        /**
         * Unshared maps the language buttons to a byte code: SQL gives 0, Java gives 1, and any
         * other case gives 2, including when no language button is selected. Shared copies the
         * script id of the selected row's script and marks _script shared, which makes the
         * wizard's deploy refresh and look up the node.
         */
        public boolean deploy() {
            if (_unsharedRadioButton.isSelected()) {
                byte language;
                if (_sqlRadioButton.isSelected()) {
                    language = 0;
                } else if (_javaRadioButton.isSelected()) {
                    language = 1;
                } else {
                    language = 2;
                }
                _script.setLanguage(language);
                _script.setShared(false);
            } else {
                // The row's user data is the TableScript stored by refresh, read here as a Script
                // for its id.
                Script script = (Script) _scriptTable.getUserDataAt(
                        _scriptTable.getSelectedRow(), 0);
                _script.setScriptId(script.getScriptId());
                _script.setShared(true);
            }
            return true;
        }

        /**
         * Detaches all three listeners before destroying the table and dropping references.
         */
        public void releaseResources() {

            _unsharedRadioButton.removeItemListener(this);
            _sharedRadioButton.removeItemListener(this);

            _scriptTable.removeListSelectionListener(this);

            _scriptTable.destroy();

            _shareTextMultiLineLabel = null;
            _unsharedRadioButton = null;
            _languageTextLabel = null;
            _sqlRadioButton = null;
            _javaRadioButton = null;
            _dnetRadioButton = null;
            _sharedRadioButton = null;
            _scriptTextLabel = null;
            _scriptTable = null;
            _finishTextLabel = null;

            super.releaseResources();
        }

        /**
         * Any change to either radio button re-evaluates which controls are enabled.
         */
        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }

        /**
         * A new script row selection can enable the proceed buttons.
         */
        public void valueChanged(ListSelectionEvent event) {
            enableComponents();
        }
    }
}
