/*
 * Runs a modal two-page wizard that adds a connection script for one chosen version and
 * synchronization event to a script set. showDialog refuses to open when the database has no
 * versions. It then builds the wizard and, after a successful finish, selects the new item and
 * focuses its script editor. Both pages fill one shared ConnectionScript. The version page sets
 * the version and event and records the event in _eventName. The sharing page reads _eventName to
 * list the existing scripts for that event, then sets either a language or an existing script id.
 * The dialog's deploy creates the script from those settings and passes the resulting business
 * object back through an ObjectRef.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.ConnectionScript;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Script;
import com.sybase.mobilink.SyncEvent;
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

class ConnectionScriptWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Header icon loaded once for the class and passed to both page controllers.
     */
    private static final ImageIcon ICON_CONNSCRIPT_WIZ = SQLAnyImageLoader.getImageIcon(
        "connscriptwiz", 1005);                                   //NOI18N

    private ConnectionScriptSetBO _scriptSetBO;
    private DatabaseBO _databaseBO;
    private Database _database;
    /**
     * Out-parameter supplied by showDialog; deploy stores the created ConnectionScriptBO in its
     * object field, and it stays null if creation fails.
     */
    private ObjectRef _newItem;
    /**
     * The single unsaved script that both pages configure and deploy finally creates.
     */
    private ConnectionScript _script;
    /**
     * Written by the version page's verify and read by the sharing page's refresh to filter
     * existing scripts by event.
     */
    private String _eventName;
    /**
     * Kept so the version page can ask the sharing page to refresh when the event selection
     * changes.
     */
    private ConnectionScriptWizSharedPage _sharedPage;

    //**********************************************************************************************
    //  open dialog
    //**********************************************************************************************

    static boolean showDialog(Window frame, ConnectionScriptSetBO scriptSetBO) {
        DatabaseBO databaseBO = scriptSetBO.getDatabaseBO();
        try {
            // Checked before any dialog is built: with no versions, the version table would be
            // empty, proceed could never be enabled, and the wizard could not finish.
            if(databaseBO.getVersionSetBO().getItemCount() == 0) {
                Support.showError(frame, Support.getString("CONNSCRIPT_ERRM_NO_VERSIONS"));
                return(false);
            }
        } catch (SQLAnyException e) {
            Support.showSQLAnyException(frame, e);
            return(false);
        }

        SCDialogSupport sc = Support.createDialogSupport(frame);
        // Stays empty unless deploy succeeds, so the follow-up below is skipped on cancel or on a
        // creation error.
        ObjectRef newItem = new ObjectRef();

        try {
            // The constructor can throw because the version page loads the version list while it
            // is being built.
            sc.setDialogController(new ConnectionScriptWizard(sc, scriptSetBO, newItem));
        } catch (SQLAnyException e) {
            Support.showSQLAnyException(frame, e);
            return(false);
        }

        sc.setTitle(Support.getString("CONNSCRIPT_WIZ_WINT"));
        sc.setResizable(true);
        sc.setStandardButtons(true);
        sc.setHelpButton(false);
        sc.setModal(true);

        boolean ok = sc.render();

        // Selection and editor focus need both a true result from render and an item stored by
        // deploy.
        if(ok && newItem.object != null) {
            ConnectionScriptBO connscriptBO = (ConnectionScriptBO)newItem.object;
            connscriptBO.select((byte)1);
            Support.setSelectedDetailsTab(Support.getString("TABP_SCRIPT"));
            connscriptBO.getScriptEditorPanel().getEditor().requestFocus();
        }

        return(ok);
    }

    //**********************************************************************************************
    //  ctor
    //**********************************************************************************************

    private ConnectionScriptWizard(SCDialogSupport sc, ConnectionScriptSetBO scriptSetBO,
        ObjectRef newItem) throws SQLAnyException {

        // Two empty slots, filled below; their order is the order in which the pages appear.
        super(sc, new SCPageController[2]);

        _scriptSetBO = scriptSetBO;
        _databaseBO = scriptSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();
        _newItem = newItem;
        // Bound to the database but not yet created; the pages only set its properties.
        _script = new ConnectionScript(_database);

        _pageControllers[0] = new ConnectionScriptWizVersionPage(sc);
        // Stored both in the page array and in _sharedPage, so the version page can reach it
        // later.
        _pageControllers[1] = _sharedPage = new ConnectionScriptWizSharedPage(sc);
    }

    //**********************************************************************************************
    //  deploy
    //**********************************************************************************************

    public boolean deploy() {
        try {
            // Creates the script from the values both pages set; an MLException shows an error and
            // returns false, leaving _newItem empty.
            _script.create();

            ConnectionScriptBO connscriptBO;
            // For a shared script the set is reloaded, and the item is looked up by the display
            // name built from the script rather than wrapped by hand.
            if(_script.isShared()) {
                _scriptSetBO.refresh();

                String displayName = ConnectionScriptBO.getDisplayName(_script);
                connscriptBO = (ConnectionScriptBO)_scriptSetBO.findItem(displayName);
            } else {
                // An unshared script is wrapped in a new business object and added to the set
                // directly.
                connscriptBO = new ConnectionScriptBO(_scriptSetBO, _script);
                _scriptSetBO.addItem(connscriptBO, true);
            }

            _newItem.object = connscriptBO;
            return(true);
        } catch (MLException e) {
            Support.showMLException(getJDialog(), e,
                Support.getString("CONNSCRIPT_ERRM_CREATE_FAILED"));          //NOI18N
            return(false);
        }
    }

    //**********************************************************************************************
    //  releaseResources
    //**********************************************************************************************

    public void releaseResources() {
        // Drops every reference held by the wizard before the base class releases the pages.
        _scriptSetBO = null;
        _databaseBO = null;
        _database = null;
        _newItem = null;
        _script = null;
        _eventName = null;
        _sharedPage = null;
        super.releaseResources();
    }

    //**********************************************************************************************
    //  ConnectionScriptWizVersionPage
    //**********************************************************************************************

    private class ConnectionScriptWizVersionPage extends SQLAnyBaseWizardPageController
        implements ListSelectionListener {

        private SybMultiLineLabel _introTextMultiLineLabel;
        private SybLabel _versionTextLabel;
        private SQLAnyTable _versionTable;
        private SybLabel _eventTextLabel;
        /**
         * Offers the fixed connection-script event names; exactly one must be chosen.
         */
        private SQLAnyList _eventList;

        //******************************************************************************************
        //  ConnectionScriptWizVersionPage ctor
        //******************************************************************************************

        private ConnectionScriptWizVersionPage(SCDialogSupport sc) throws SQLAnyException {

            super(sc, ICON_CONNSCRIPT_WIZ,
                Support.getString("CONNSCRIPT_WIZ_WIZT_VERSION"),         //NOI18N
                Support.getString("CONNSCRIPT_WIZ_WIZD_VERSION"));        //NOI18N

            _introTextMultiLineLabel = new SybMultiLineLabel(
                Support.getString("CONNSCRIPT_WIZ_SENT_INTRO"));          //NOI18N
            // The layout arguments follow GridBagConstraints order; rows 1 to 5 stack the intro
            // text, the version label and table, and the event label and list.
            _panel.add(_introTextMultiLineLabel,
                1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _versionTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(
                    Support.getString("TBLH_NAME"),                           //NOI18N
                    Support.getString("TBLH_NAME_TTIP")),                     //NOI18N
                new SQLAnyTableColumnInfo(
                    Support.getString("TBLH_DESCRIPTION"),                    //NOI18N
                    Support.getString("TBLH_DESCRIPTION_TTIP"))});            //NOI18N
            // Single selection lets verify and deploy read exactly one selected row.
            _versionTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _versionTable.getScrollPane().setPreferredSize(new Dimension(600, 100));
            _versionTextLabel = new SybLabel(Support.getString("CONNSCRIPT_WIZ_QUEM_VERSION"));  //NOI18N
            _versionTextLabel.setLabelFor(_versionTable);
            _panel.add(_versionTextLabel,
                1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            // Vertical weight 0.5 here and on the event list splits extra height evenly between
            // the two lists.
            _panel.add(_versionTable.getScrollPane(),
                1, 3, 0, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _eventList = new SQLAnyList();
            _eventList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _eventList.getScrollPane().setPreferredSize(new Dimension(600, 100));
            _eventTextLabel = new SybLabel(Support.getString("CONNSCRIPT_WIZ_QUEM_EVENT"));        //NOI18N
            _eventTextLabel.setLabelFor(_eventList);
            _panel.add(_eventTextLabel,
                1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_eventList.getScrollPane(),
                1, 5, 0, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Runs last because it fills the table and list created above.
            _init();
        }

        //******************************************************************************************
        //  _init
        //******************************************************************************************

        private void _init() throws SQLAnyException {
            // The first cell of each row carries the Version object as user data, so deploy can
            // read its id without a second lookup.
            Iterator iter = _databaseBO.getVersionSetBO().getItems(1);
            while(iter.hasNext()) {
                VersionBO versionBO = (VersionBO)iter.next();
                Version version = versionBO.getVersion();
                _versionTable.addRow(new Object[] {
                    new SQLAnyIconTextUserData(versionBO.getImage(), version.getName(), version),
                    version.getDescription() });
            }
            _eventList.setListData(SyncEvent.CONNSCRIPT_EVENTS);
            // Listeners are attached only after the data is loaded. This page is built before
            // _sharedPage is assigned, so a selection event fired during loading would reach
            // valueChanged with a null _sharedPage.
            _versionTable.addListSelectionListener(this);
            _eventList.addListSelectionListener(this);
        }

        //******************************************************************************************
        //  enableComponents
        //******************************************************************************************

        public void enableComponents() {
            // Proceed is enabled only when both a version row and an event are selected; -1 means
            // nothing is selected.
            setProceedButtonsEnabled(
                _versionTable.getSelectedRow() != -1 &&
                _eventList.getSelectedIndex() != -1);
        }

        //******************************************************************************************
        //  verify
        //******************************************************************************************

        public boolean verify() {
            // Relies on enableComponents: proceed is disabled unless both selections exist, so
            // neither index is -1 here.
            String versionName = _versionTable.getTextAt(_versionTable.getSelectedRow(), 0);
            String eventName = _eventList.getTextAt(_eventList.getSelectedIndex());

            // Builds the same display name that identifies items in the script set, so a duplicate
            // version and event pair is detected by name lookup.
            String scriptName = ConnectionScriptBO.getDisplayName(versionName, eventName);

            try {
                // An existing item with that name rejects the page and puts focus back on the
                // event list, so the user can pick another event.
                if(_scriptSetBO.getItem(scriptName) != null) {
                    Support.showError(getJDialog(),
                        Support.getString("CONNSCRIPT_ERRM_VERSION_AND_EVENT_EXISTS"));       //NOI18N
                    _eventList.requestFocusInWindow();
                    return(false);
                }
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return(false);
            }

            // Saved only after the duplicate check passes, so the sharing page filters by an event
            // that was accepted.
            _eventName = eventName;
            return(true);
        }

        //******************************************************************************************
        //  deploy
        //******************************************************************************************

        public boolean deploy() {
            // User data in column 0 is the Version attached in _init.
            Version version = (Version)_versionTable.getUserDataAt(_versionTable.getSelectedRow(), 0);
            _script.setVersionId(version.getId());
            _script.setVersionName(version.getName());
            _script.setEventName(_eventList.getTextAt(_eventList.getSelectedIndex()));
            return(true);
        }

        //******************************************************************************************
        //  releaseResources
        //******************************************************************************************

        public void releaseResources() {
            // Listeners are removed before the components are destroyed, so no selection callback
            // runs during teardown.
            _versionTable.removeListSelectionListener(this);
            _eventList.removeListSelectionListener(this);

            _versionTable.destroy();
            _eventList.destroy();

            _introTextMultiLineLabel = null;
            _versionTextLabel = null;
            _versionTable = null;
            _eventTextLabel = null;
            _eventList = null;

            super.releaseResources();
        }

        //******************************************************************************************
        //  valueChanged
        //******************************************************************************************

        public void valueChanged(ListSelectionEvent evt) {
            // Only an event change invalidates the sharing page, because its script list is
            // filtered by event; a version change only re-evaluates the buttons.
            if(evt.getSource() == _eventList) {
                _sharedPage.setRefresh();
            }
            enableComponents();
        }
    }

    //**********************************************************************************************
    //  ConnectionScriptWizSharedPage
    //**********************************************************************************************

    private class ConnectionScriptWizSharedPage extends SQLAnyBaseWizardPageController
        implements ItemListener, ListSelectionListener {

        private SybMultiLineLabel _shareTextMultiLineLabel;
        private SybRadioButton _unsharedRadioButton;
        private SybLabel _languageTextLabel;
        private SybRadioButton _sqlRadioButton;
        private SybRadioButton _javaRadioButton;
        private SybRadioButton _dnetRadioButton;
        private SybRadioButton _sharedRadioButton;
        private SybLabel _scriptTextLabel;
        private SQLAnyTable _scriptTable;
        private SybLabel _finishTextLabel;

        //******************************************************************************************
        //  ConnectionScriptWizSharedPage ctor
        //******************************************************************************************

        private ConnectionScriptWizSharedPage(SCDialogSupport sc) {

            super(sc, ICON_CONNSCRIPT_WIZ,
                Support.getString("CONNSCRIPT_WIZ_WIZT_SHARED"),              //NOI18N
                Support.getString("CONNSCRIPT_WIZ_WIZD_SHARED"),              //NOI18N
                16777280);

            // Row 0 holds the question, row 1 the unshared choice, rows 2 and 3 the indented
            // language label and three language buttons in columns 1 to 3, row 4 the shared
            // choice, rows 5 and 6 the indented script table with all of the extra height, and row
            // 7 the closing text.
            _shareTextMultiLineLabel = new SybMultiLineLabel(
                Support.getString("CONNSCRIPT_WIZ_QUES_SHARE"));              //NOI18N
            _panel.add(_shareTextMultiLineLabel,
                1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _unsharedRadioButton = new SybRadioButton(
                Support.getString("CONNSCRIPT_WIZ_RADB_UNSHARED"));        //NOI18N
            _panel.add(_unsharedRadioButton,
                1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _languageTextLabel = new SybLabel(
                Support.getString("CONNSCRIPT_WIZ_QUES_LANGUAGE"));        //NOI18N
            _sqlRadioButton = new SybRadioButton(
                Support.getString("CONNSCRIPT_WIZ_RADB_SQL"));             //NOI18N
            _javaRadioButton = new SybRadioButton(
                Support.getString("CONNSCRIPT_WIZ_RADB_JAVA"));            //NOI18N
            _dnetRadioButton = new SybRadioButton(
                Support.getString("CONNSCRIPT_WIZ_RADB_DNET"));            //NOI18N
            // Makes the three language buttons mutually exclusive.
            SQLAnyButtonGroup.createButtonGroup(
                new SybRadioButton[] { _sqlRadioButton, _javaRadioButton, _dnetRadioButton});
            _panel.add(_languageTextLabel,
                1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0);
            _panel.add(_sqlRadioButton,
                1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(_javaRadioButton,
                2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_dnetRadioButton,
                3, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _sharedRadioButton = new SybRadioButton(
                Support.getString("CONNSCRIPT_WIZ_RADB_SHARED"));           //NOI18N
            _panel.add(_sharedRadioButton,
                1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            // The user data in the first column holds the existing script, which deploy reads when
            // sharing.
            _scriptTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(
                    Support.getString("TBLH_VERSION"),                        //NOI18N
                    Support.getString("TBLH_VERSION_TTIP")),                  //NOI18N
                new SQLAnyTableColumnInfo(
                    Support.getString("TBLH_EVENT"),                          //NOI18N
                    Support.getString("TBLH_EVENT_TTIP")),                    //NOI18N
                new SQLAnyTableColumnInfo(
                    Support.getString("TBLH_SCRIPT_ID"),                      //NOI18N
                    Support.getString("TBLH_SCRIPT_ID_TTIP"))});              //NOI18N
            _scriptTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _scriptTable.getScrollPane().setPreferredSize(new Dimension(575, 100));
            // Sizes the script id column to the width of its header text.
            _scriptTable.setColumnWidthToFit(2, new String[] {
                Support.getString("TBLH_SCRIPT_ID")});                        //NOI18N
            _scriptTextLabel = new SybLabel(Support.getString("CONNSCRIPT_WIZ_QUEM_SCRIPT"));  //NOI18N
            _scriptTextLabel.setLabelFor(_scriptTable);
            _panel.add(_scriptTextLabel,
                1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0);
            _panel.add(_scriptTable.getScrollPane(),
                1, 6, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            // A separate group from the language buttons, so choosing shared does not clear the
            // language choice.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _unsharedRadioButton,
                _sharedRadioButton });
            _finishTextLabel = new SybLabel(Support.getString("CONNSCRIPT_WIZ_SENT_FINISH")); //NOI18N
            _panel.add(_finishTextLabel,
                1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _init();
        }

        //******************************************************************************************
        //  _init
        //******************************************************************************************

        private void _init() {
            // Radio toggles and table selections all route to enableComponents.
            _unsharedRadioButton.addItemListener(this);
            _sharedRadioButton.addItemListener(this);
            _scriptTable.addListSelectionListener(this);
        }

        //******************************************************************************************
        //  refresh
        //******************************************************************************************

        public void refresh() {
            // Cleared first so repeated refreshes do not accumulate rows.
            _scriptTable.clear();

            try {
                Iterator iter = _scriptSetBO.getItems(1);
                while(iter.hasNext()) {
                    ConnectionScriptBO scriptBO = (ConnectionScriptBO)iter.next();
                    ConnectionScript script = scriptBO.getConnectionScript();
                    // Keeps only scripts for the event chosen on the previous page; equals is
                    // called on the script's event name, so a null _eventName matches nothing.
                    if(script.getEventName().equals(_eventName)) {
                        _scriptTable.addRow(
                            new Object[] {
                                new SQLAnyIconTextUserData(
                                    scriptBO.getImage(),
                                    script.getVersionName(),
                                    script),
                                script.getEventName(),
                                new Integer(script.getScriptId())});
                    }
                }
            } catch (SQLAnyException e) {
                // On error the rows added so far remain, and the empty-table check below still
                // runs.
                Support.showSQLAnyException(getJDialog(), e);
            }
            // With nothing to share, unshared is forced; enableComponents also disables the shared
            // button when the table is empty. For example, an event that has no existing scripts
            // gives 0 rows, so the unshared button is selected and the shared button is disabled.
            if(_scriptTable.getRowCount() == 0) {
                _unsharedRadioButton.setSelected(true);
            }
        }

        //******************************************************************************************
        //  enableComponents
        //******************************************************************************************

        public void enableComponents() {
            // The unshared choice enables the language controls and disables the script table;
            // shared does the reverse.
            boolean unshared = _unsharedRadioButton.isSelected();
            _languageTextLabel.setEnabled(unshared);
            _sqlRadioButton.setEnabled(unshared);
            _javaRadioButton.setEnabled(unshared);
            _dnetRadioButton.setEnabled(unshared);
            // Sharing is offered only when at least one script for the event exists.
            _sharedRadioButton.setEnabled(_scriptTable.getRowCount() > 0);
            _scriptTextLabel.setEnabled(!unshared);
            _scriptTable.setEnabled(!unshared);
            // Proceed needs either the unshared choice, or the shared choice with a script row
            // selected.
            setProceedButtonsEnabled(unshared || _scriptTable.getSelectedRow() != -1);
        }

        //******************************************************************************************
        //  deploy
        //******************************************************************************************

        public boolean deploy() {

            if(_unsharedRadioButton.isSelected()) {
                // language codes: 0 = SQL, 1 = Java, 2 = .NET
                int language;
                // Code 2 is chosen when neither SQL nor Java is selected, which includes the case
                // where no language button is selected at all.
                if(_sqlRadioButton.isSelected()) {
                    language = 0;
                } else if(_javaRadioButton.isSelected()) {
                    language = 1;
                } else {
                    language = 2;
                }
                _script.setLanguage((byte)language);
                // The shared flag set here decides which branch the dialog's deploy takes after
                // creation.
                _script.setShared(false);
            } else {
                // Reads the script attached as user data in refresh and reuses its script id for
                // the new connection script.
                Script script = (Script)_scriptTable.getUserDataAt(_scriptTable.getSelectedRow(), 0);
                _script.setScriptId(script.getScriptId());
                _script.setShared(true);
            }
            return(true);
        }

        //******************************************************************************************
        //  releaseResources
        //******************************************************************************************

        public void releaseResources() {
            // Listeners are detached before the table is destroyed, mirroring the version page's
            // teardown order.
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

        //******************************************************************************************
        //  itemStateChanged
        //******************************************************************************************

        public void itemStateChanged(ItemEvent e) {
            // Either sharing radio button changing state re-evaluates which controls and buttons
            // are enabled.
            enableComponents();
        }

        //******************************************************************************************
        //  valueChanged
        //******************************************************************************************

        public void valueChanged(ListSelectionEvent e) {
            // A table selection change can enable proceed when the shared choice is active.
            enableComponents();
        }
    }
}
