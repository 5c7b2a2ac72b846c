/*
 * Presents one system trigger as a leaf node in a management-console tree. It builds localized
 * display strings from the trigger's constraint, tables, event, timing and action, and it supplies
 * details panels, task lists and a context menu. onCommand then carries out the chosen command,
 * mostly by going through the owning trigger-set object and its database object. Details panels
 * are created on first use and cached: close() releases them, and releaseResources() drops every
 * reference, so methods that read the trigger or its owner need it to run afterward. Printing
 * collects the definitions of all selected triggers into one editor and prints them as a single
 * job.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.SystemTrigger;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.plugin.PrintingDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * Business object for a system trigger.
 */
class SystemTriggerBO extends SQLAnyBaseContainer {

    // action constants
    static final int PROFILE_SYS_TRIGGER_SET_RESULTS = 3037;
    /**
     * These ids come back to onCommand when the matching task item is chosen. They are handled by
     * explicit cases there, so they must stay distinct from the literal command ids in that switch
     * and below 3153, where the default branch starts treating ids as database indexes.
     */
    static final int PROFILE_DB_RESULTS = 3038;
    static final int PROFILE_DB_SETTINGS = 3039;
    static final int HELP_ON_TRIGGERS = 3040;
    static final int WORK_WITH_ANOTHER_SYS_TRIGGER = 3041;
    static final int WORK_WITH_DB = 3042;

    // icons
    static final ImageIcon ICON_SYSTRIG = IndexBO.ICON_FKEY;
    /**
     * The system-trigger icons are shared with the index object's foreign-key icons, so changing
     * those constants changes both nodes.
     */
    static final ImageIcon ICON_SYSTRIG_L = IndexBO.ICON_FKEY_L;

    /**
     * Separates the owner-qualified name from the event name in the static getDisplayName.
     */
    private static final String STR_SPACE_DASH_SPACE = " - ";

    /**
     * Both panels are built lazily by their getters; close() releases them and resets them to null
     * so the next getter builds a fresh one.
     */
    private CodeDetailsPanel _codeDetailsPanel;
    private ProfileItemDetailsPanel _profileItemDetailsPanel;

    private SystemTriggerSetBO _systemTriggerSetBO;
    private SystemTrigger _systemTrigger;
    /**
     * Taken from the trigger in the constructor; the profile panel is constructed with it.
     */
    private Database _database;

    /**
     * Returns the internationalized display name of the specified system
     * trigger. The format is constructed from the object's constraint name,
     * foreign table name, foreign table schema (owner), and event.
     */
    static String getDisplayName(final SystemTrigger systemTrigger) {
        // The event part comes from the static getDisplayEvent, so the node name always uses the
        // table-cell (TBLC) wording, whatever the context.
        return getDisplayName(
            systemTrigger.getConstraintName(), systemTrigger.getForeignTableName(),
            systemTrigger.getForeignTableOwner(), getDisplayEvent(systemTrigger));
    }

    /**
     * Returns the internationalized display name of a system trigger built
     * from the constraint name, the owner-qualified foreign table name and
     * the event name, separated by a dash.
     */
    static String getDisplayName(final String constraintName,
        final String foreignTableName, final String foreignTableOwner,
        final String eventName) {
        // With constraint "fk1", table "orders" and owner "dba" on a delete trigger, the result is
        // the name-with-owner that SQLAnyUtils builds from ("fk1", "orders", "dba"), then " - ",
        // then the localized delete text. A null or empty constraint is replaced by the unnamed
        // placeholder first.
        return (SQLAnyUtils.buildNameWithNameWithOwner(getDisplayConstraintName(constraintName),
            foreignTableName, foreignTableOwner)
            + STR_SPACE_DASH_SPACE + eventName);
    }

    /**
     * Returns the internationalized display name for the specified constraint
     * name. If the name is <code>null</code> or empty, then a parenthesized
     * placeholder name is returned.
     */
    static String getDisplayConstraintName(final String constraintName) {
        // Null and empty names both fall back to the label-style placeholder; the instance variant
        // lets the caller choose the label or table-cell key instead.
        return (constraintName != null && constraintName.length() > 0) ? constraintName
            : Support.getString("LABL_UNNAMED_PARENTHESIZED");
    }

    /**
     * Returns the internationalized event name of the specified system
     * trigger.
     */
    static String getDisplayEvent(final SystemTrigger systemTrigger) {
        return getDisplayEvent(systemTrigger.getEvent());
    }

    /**
     * Returns the internationalized event name used for a system trigger's
     * display name.
     *
     * See also non-static method <code>getDisplayEvent(boolean)</code>.
     */
    static String getDisplayEvent(final byte event) {
        // Event code 2 maps to the delete key and 8 to the update-columns key. Any other byte,
        // including 0, yields the unknown placeholder rather than an error.
        String eventName;
        switch (event) {
        case 2:
            eventName = Support.getString("TBLC_DELETE");
            break;
        case 8:
            eventName = Support.getString("TBLC_UPDATE_COLUMNS");
            break;
        default:
            eventName = Support.getString("TBLC_UNKNOWN_PARENTHESIZED");
            break;
        }
        return eventName;
    }

    SystemTriggerBO(final SystemTriggerSetBO systemTriggerSetBO,
        final SystemTrigger systemTrigger) {
        // The display name is computed before any field of this object is assigned, which is why
        // only the static helpers can be used in the super call.
        super(getDisplayName(systemTrigger), false, systemTriggerSetBO,
            new ASAScriptable(systemTrigger));
        _systemTriggerSetBO = systemTriggerSetBO;
        _systemTrigger = systemTrigger;
        // Cached because the profile details panel is built from it; releaseResources() clears it.
        _database = systemTrigger.getDatabase();
    }

    /**
     * Gets the system trigger set business object that is used to construct
     * this object and, therefore, is the owner of this object.
     */
    SystemTriggerSetBO getSystemTriggerSetBO() {
        return _systemTriggerSetBO;
    }

    /**
     * Gets this object's SystemTrigger.
     */
    SystemTrigger getSystemTrigger() {
        return _systemTrigger;
    }

    /**
     * The first call creates the panel; later calls return the same instance until close() or
     * releaseResources() sets the field back to null.
     */
    CodeDetailsPanel getCodeDetailsPanel() {
        // lazy instantiation
        if (_codeDetailsPanel == null) {
            _codeDetailsPanel = new CodeDetailsPanel();
        } else {
            return _codeDetailsPanel;
        }
        return _codeDetailsPanel;
    }

    /**
     * The panel is built from the database cached by the constructor. If it is rebuilt after
     * releaseResources(), it receives a null database.
     */
    ProfileItemDetailsPanel getProfileItemDetailsPanel() {
        // lazy instantiation
        if (_profileItemDetailsPanel == null) {
            _profileItemDetailsPanel = new ProfileItemDetailsPanel(_database);
        } else {
            return _profileItemDetailsPanel;
        }
        return _profileItemDetailsPanel;
    }

    String getDisplayObjectId() {
        final BigDecimal objectId = _systemTrigger.getObjectId();
        // A trigger without an object id shows an empty string, so the column never displays
        // "null".
        return (objectId != null) ? String.valueOf(objectId) : "";
    }

    /**
     * isForLabel selects the LABL_ key for dialog labels or the TBLC_ key for table cells;
     * getDisplayName(int) passes false.
     */
    String getDisplayConstraintName(boolean isForLabel) {
        final String constraintName = _systemTrigger.getConstraintName();
        return (constraintName != null && constraintName.length() > 0) ? constraintName
            : Support.getString(isForLabel
                ? "LABL_UNNAMED_PARENTHESIZED"
                : "TBLC_UNNAMED_PARENTHESIZED");
    }

    /**
     * Same code-to-text mapping as the static variant (2 is delete, 8 is update columns), but the
     * caller chooses between label and table-cell wording.
     */
    String getDisplayEvent(boolean isForLabel) {
        String eventName;
        switch (_systemTrigger.getEvent()) {
        case 2:
            eventName = Support.getString(isForLabel
                ? "LABL_DELETE" : "TBLC_DELETE");
            break;
        case 8:
            eventName = Support.getString(isForLabel
                ? "LABL_UPDATE_COLUMNS"
                : "TBLC_UPDATE_COLUMNS");
            break;
        default:
            eventName = Support.getString(isForLabel
                ? "LABL_UNKNOWN_PARENTHESIZED"
                : "TBLC_UNKNOWN_PARENTHESIZED");
            break;
        }
        return eventName;
    }

    String getDisplayTiming(boolean isForLabel) {
        String timing;
        // Timing code 0 maps to before and 1 to after; anything else shows the unknown
        // placeholder.
        switch (_systemTrigger.getTiming()) {
        case 0:
            timing = Support.getString(isForLabel
                ? "LABL_BEFORE" : "TBLC_BEFORE");
            break;
        case 1:
            timing = Support.getString(isForLabel
                ? "LABL_AFTER" : "TBLC_AFTER");
            break;
        default:
            timing = Support.getString(isForLabel
                ? "LABL_UNKNOWN_PARENTHESIZED"
                : "TBLC_UNKNOWN_PARENTHESIZED");
            break;
        }
        return timing;
    }

    String getDisplayAction(boolean isForLabel) {
        String action;
        // Action code 1 maps to cascade, 2 to set null and 3 to set default. Any other value,
        // including 0, shows the unknown placeholder.
        switch (_systemTrigger.getAction()) {
        case 1:
            action = Support.getString(isForLabel
                ? "LABL_CASCADE" : "TBLC_CASCADE");
            break;
        case 2:
            action = Support.getString(isForLabel
                ? "LABL_SET_NULL" : "TBLC_SET_NULL");
            break;
        case 3:
            action = Support.getString(isForLabel
                ? "LABL_SET_DEFAULT" : "TBLC_SET_DEFAULT");
            break;
        default:
            action = Support.getString(isForLabel
                ? "LABL_UNKNOWN_PARENTHESIZED"
                : "TBLC_UNKNOWN_PARENTHESIZED");
            break;
        }
        return action;
    }

    public Icon getLargeImage() {
        return ICON_SYSTRIG_L;
    }

    public boolean open() {
        // A system trigger has no children, so opening always succeeds and populate() has nothing
        // to load.
        return true;
    }

    public void populate() throws SQLAnyException {
        // nothing to populate
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    @Override
    public void close() {
        // release resources
        if (_codeDetailsPanel != null) {
            _codeDetailsPanel.releaseAllResources();
            _codeDetailsPanel = null;
        }
        if (_profileItemDetailsPanel != null) {
            _profileItemDetailsPanel.releaseAllResources();
            _profileItemDetailsPanel = null;
        }

        // The panels are released before the superclass closes.
        super.close();
    }

    public Object[] getDetailsPanels(final JFrame parent) {
        // The array is built on the first call and reused while _detailsPanels stays non-null.
        // Whether it includes the profile panel therefore depends on the mode at the time it was
        // built.
        if (_detailsPanels != null) {
            return _detailsPanels;
        }
        // In profiling mode the profile panel follows the code panel as a second details panel.
        if (ModeManager.isProfiling()) {
            _detailsPanels = new Object[] {
                getCodeDetailsPanel(), getProfileItemDetailsPanel()
            };
        } else {
            _detailsPanels = new Object[] {
                getCodeDetailsPanel()
            };
        }
        return _detailsPanels;
    }

    public SCTaskList[] getSCTaskLists() {
        // Stays null when neither debugging nor profiling is active; the layout of the returned
        // lists depends on that.
        DefaultSCTaskList profileTaskList = null;

        // debug or profile mode task list, if in one of those modes
        if (ModeManager.isDebugging()) {
            // Debugging is checked first, so it takes precedence when both modes report true.
            profileTaskList = DatabaseBO.getDebugOrProfileModeTaskList(
                _systemTriggerSetBO.getDatabaseBO().getDatabase(),
                getTaskListExpansionState(0));
        }
        else if (ModeManager.isProfiling()) {
            // The three profiling items carry ids handled in onCommand. The settings item's text
            // reflects whether profiling was enabled at the moment the list was built.
            profileTaskList = new DefaultSCTaskList(
                Support.getString("TSKL_SYS_TRIGGER_PROFILE"),
                new SCTaskItem[] {
                    new DefaultSCTaskItem(
                        PROFILE_SYS_TRIGGER_SET_RESULTS,
                        Support.getString("TASK_PROFILE_SYS_TRIGGER_SET_RESULTS"),
                        _systemTriggerSetBO.getImage(true), null),
                    new DefaultSCTaskItem(
                        PROFILE_DB_RESULTS,
                        Support.getString("TASK_PROFILE_DB_RESULTS"),
                        SQLAnyImageLoader.getImageIcon("database",
                            1001), null),
                    new DefaultSCTaskItem(
                        PROFILE_DB_SETTINGS, (_systemTriggerSetBO
                            .getDatabaseBO().getDatabase().isProfilingEnabled() ? Support
                            .getString("TASK_PROFILE_SETTINGS_ON")
                            : Support
                                .getString("TASK_PROFILE_SETTINGS_OFF")),
                        SQLAnyImageLoader.getImageIcon("modeprofile",
                            1001), null),
                },
                null, getTaskListExpansionState(0));
        }

        DefaultSCTaskList connectedDatabasesTaskList;
        DefaultSCTaskList otherTaskList;
        // Without a mode-specific list, the two lists use expansion slots 0 and 1. With one, slot
        // 0 belongs to the mode list and the others shift to 1 and 2, so each list keeps its own
        // remembered state.
        if (profileTaskList == null) {
            connectedDatabasesTaskList =
                ProviderBO.getAllConnectedDatabasesTaskList(
                    _systemTriggerSetBO.getDatabaseBO().getDatabase(),
                    getTaskListExpansionState(0));
            otherTaskList =
                ProviderBO.getOtherTaskList(
                    new DefaultSCTaskItem[] {
                        new DefaultSCTaskItem(
                            WORK_WITH_ANOTHER_SYS_TRIGGER,
                            Support.getString("TASK_PROFILE_WORK_WITH_SYS_TRIGGER"),
                            ICON_SYSTRIG, null),
                        new DefaultSCTaskItem(
                            WORK_WITH_DB,
                            MessageText.format(
                                Support.getString("TASK_WORK_WITH_DB"),
                                new Object[] {
                                    _systemTriggerSetBO.getDatabaseBO().getDatabase().getName(),
                                }),
                            _systemTriggerSetBO.getDatabaseBO().getImage(true), null),
                        new DefaultSCTaskItem(
                            HELP_ON_TRIGGERS,
                            Support.getString("TASK_HELP_ON_TRIGGERS"),
                            SQLAnyImageLoader.getImageIcon("help16.png",
                                1006), null),
                    },
                    getTaskListExpansionState(1));
            return new DefaultSCTaskList[] {
                connectedDatabasesTaskList, otherTaskList
            };
        }

        // Same two lists as above, built with expansion slots 1 and 2 because slot 0 is taken by
        // the mode list placed first in the result.
        connectedDatabasesTaskList =
            ProviderBO.getAllConnectedDatabasesTaskList(
                _systemTriggerSetBO.getDatabaseBO().getDatabase(),
                getTaskListExpansionState(1));
        otherTaskList =
            ProviderBO.getOtherTaskList(
                new DefaultSCTaskItem[] {
                    new DefaultSCTaskItem(
                        WORK_WITH_ANOTHER_SYS_TRIGGER,
                        Support.getString("TASK_PROFILE_WORK_WITH_SYS_TRIGGER"),
                        ICON_SYSTRIG, null),
                    new DefaultSCTaskItem(
                        WORK_WITH_DB,
                        MessageText.format(
                            Support.getString("TASK_WORK_WITH_DB"),
                            new Object[] {
                                _systemTriggerSetBO.getDatabaseBO().getDatabase().getName(),
                            }),
                        _systemTriggerSetBO.getDatabaseBO().getImage(true), null),
                    new DefaultSCTaskItem(
                        HELP_ON_TRIGGERS,
                        Support.getString("TASK_HELP_ON_TRIGGERS"),
                        SQLAnyImageLoader.getImageIcon("help16.png",
                            1006), null),
                },
                getTaskListExpansionState(2));
        return new DefaultSCTaskList[] {
            profileTaskList, connectedDatabasesTaskList,
            otherTaskList
        };
    }

    @Override
    public Icon getImage(final boolean isSmallImage) {
        return ICON_SYSTRIG;
    }

    @Override
    public String getDisplayName(final int columnId) {
        // An unrecognized column id returns the empty string.
        String displayName = "";
        switch (columnId) {
        case 0:
            // Column 0 uses the inherited name given to the superclass at construction; columns 1
            // to 13 read the trigger directly, with numeric ids converted through String.valueOf.
            displayName = getDisplayName();
            break;
        //---------------------------------
        case 1:
            displayName = getDisplayConstraintName(false);
            break;
        case 2:
            displayName = String.valueOf(_systemTrigger.getTriggerId());
            break;
        case 3:
            displayName = getDisplayObjectId();
            break;
        case 4:
            displayName = _systemTrigger.getIndexName();
            break;
        case 5:
            displayName = _systemTrigger.getForeignTableName();
            break;
        case 6:
            displayName = String.valueOf(_systemTrigger.getForeignTableId());
            break;
        case 7:
            displayName = _systemTrigger.getForeignTableOwner();
            break;
        case 8:
            displayName = getDisplayEvent(false);
            break;
        case 9:
            displayName = _systemTrigger.getPrimaryTableName();
            break;
        case 10:
            displayName = String.valueOf(_systemTrigger.getPrimaryTableId());
            break;
        case 11:
            displayName = _systemTrigger.getPrimaryTableOwner();
            break;
        case 12:
            displayName = getDisplayTiming(false);
            break;
        case 13:
            displayName = getDisplayAction(false);
            break;
        }
        return displayName;
    }

    @Override
    public SCMenu getContextMenu(boolean triggersOnTaskBar, Enumeration items) {
        final SQLAnyMenu contextMenu = new SQLAnyMenu();

        // When the SQL tab is showing, print uses command 3003, which onCommand hands to the code
        // panel's editor item. Otherwise it uses 3035, which is batchable and prints the
        // definitions of every selected trigger.
        if (_isSQLTabPageSelected()) {
            // Display a single print item to print the text in the SQL
            // Viewer
            contextMenu.addItem(new SQLAnyMenuItem(3003,
                Support.ICON_PRINT, Support.getString("SYSTRIG_CTXT_MENE_PRINT"),
                Support.getString("MHNT_PRINT"), KeyStroke.getKeyStroke(KeyEvent.VK_P,
                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        } else {
            // Display a print menu item (a batch item is provided that
            // prints multiple selections)
            contextMenu.addItem(new SQLAnyMenuItem(3035, Support.ICON_PRINT,
                Support.getString("SYSTRIG_CTXT_MENE_PRINT"),
                Support.getString("MHNT_PRINT"),
                KeyStroke.getKeyStroke(KeyEvent.VK_P,
                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        }

        // Argument-less items are placed between the print, go-to-table, copy and properties
        // groups.
        contextMenu.addItem(new SQLAnyMenuItem());
        contextMenu.addItem(new SQLAnyMenuItem(3023, Support
            .getString("SYSTRIG_CTXT_MENU_GO_TO_TABLE"),
            Support.getString("SYSTRIG_CTXT_MHNT_GO_TO_TABLE"), KeyStroke
                .getKeyStroke(KeyEvent.VK_G,
                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));

        contextMenu.addItem(new SQLAnyMenuItem());
        contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY, Support
            .getString("SYSTRIG_CTXT_MENU_COPY"), Support
            .getString("MHNT_COPY")));

        contextMenu.addItem(new SQLAnyMenuItem());
        contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
            Support.getString("SYSTRIG_CTXT_MENU_PROPERTIES"),
            Support.getString("MHNT_PROPERTIES")));

        return contextMenu;
    }

    public int getEnabledViewerToolBarButtons(final Enumeration items) {
        return 72;
    }

    @Override
    public void onCommand(final JFrame parent, final int id, final Enumeration items,
        final int flags) {
        // Used only by the default branch to count connected databases while looking for the
        // requested one.
        int count = 0;
        switch (id) {
        case 102:
            copyItems(parent, items);
            break;

        case 107:
            SystemTriggerProperties.showDialog(parent, this);
            break;

        case 3004:
        case 3005:
        case 3006:
            // Code panel handles the command
            getCodeDetailsPanel().getEditorSCItem().onCommand(parent, id, items, flags);
            break;

        // other commands
        case 3023:
            _goToTable(parent);
            break;
        case 3003:
            getCodeDetailsPanel().getEditorSCItem().onCommand(parent, id, items, flags);
            break;
        case 3035:
            // getBatchList gathers the selected items for 3035, which isOkToBatch allows;
            // _printItems casts each entry to SystemTriggerBO.
            _printItems(parent, getBatchList(3035, items));
            break;
        case 210:
        case 211:
            // track the expansion state of the task lists
            updateTaskListExpansionStates(id, flags);
            break;
            // Profiling-related tasks
        case PROFILE_SYS_TRIGGER_SET_RESULTS:
            // The owner node is selected first, then the details tab is switched to its profiling
            // results.
            _systemTriggerSetBO.select();
            Support.setSelectedDetailsTab(Support
                .getString("TABP_PROFILING_RESULTS"));
            break;
        case PROFILE_DB_RESULTS:
            _systemTriggerSetBO.getDatabaseBO().select();
            Support.setSelectedDetailsTab(Support
                .getString("TABP_PROFILING_RESULTS"));
            break;
        case PROFILE_DB_SETTINGS:
            // Opens the database properties dialog with page argument 4, which this code passes
            // for the profiling settings task.
            DatabaseProperties.showDialog(parent, _systemTriggerSetBO.getDatabaseBO(),
                4);
            break;
        case HELP_ON_TRIGGERS:
            Support.showHelpIndex("HELP_SA_TRIGGER_TASK", parent, true);
            break;
        case WORK_WITH_DB:
            _systemTriggerSetBO.getDatabaseBO().select();
            Support.setSelectedDetailsTab(Support
                .getString("TABP_CONTENTS"));
            break;
        case WORK_WITH_ANOTHER_SYS_TRIGGER:
            _systemTriggerSetBO.select();
            Support.setSelectedDetailsTab(Support
                .getString("TABP_SYSTEM_TRIGGERS"));
            break;
        // database
        case 3100:
        case 3101:
        case 3102:
            _systemTriggerSetBO.getDatabaseBO().onCommand(parent, id, items, flags);
            break;
        // provider
        case 3150:
        case 3151:
        case 3152:
            Support.getProviderBO().onCommand(parent, id, items, flags);
            break;
        default:
            // select another connected database
            if (id >= 3153) {
                DatabaseBO databaseBO;
                for (Database database : SAConnection
                    .getAllConnectedDatabasesForRegisteredConnections()) {
                    if (count == (id - 3153)) {
                        databaseBO = ProviderBO.getDatabaseBO(DatabaseBO
                            .getDisplayName(database));
                        if (databaseBO != null) {
                            databaseBO.select();
                        }
                        break;
                    }
                    count++;
                }
            }
            break;
        }
    }

    @Override
    public boolean isOkToBatch(final int action) {
        // Marking 3035 batchable lets one print command cover all selected triggers instead of
        // running once per item.
        return (action == 3035) || super.isOkToBatch(action);
    }

    @Override
    public SCItem4 getDuplicateItem() {
        // Returns this object rather than a copy.
        return this;
    }

    public String getSCItemType() {
        return Support.getString("TBLC_SYSTEM_TRIGGER");
    }

    @Override
    public void releaseResources() {
        // release resources
        _codeDetailsPanel = null;
        _profileItemDetailsPanel = null;

        // After these references are cleared, display, task-list and command methods that read the
        // owner or the trigger would throw NullPointerException.
        _systemTriggerSetBO = null;
        _systemTrigger = null;
        _database = null;

        super.releaseResources();
    }

    public SCSearchOption[] getSCSearchOptions() {
        return SQLAnySupport.loadSearchOptions(this.getSCProfile(),
            ProviderBO.SEARCH_OPTIONS_SQL);
    }

    private boolean _isSQLTabPageSelected() {
        // The selected tab is matched against the localized SQL tab name. A null tab name, meaning
        // no tab is selected, counts as not selected.
        final String selectedDetailsTab = Support.getViewerSupport().getSelectedDetailsTabName();
        return (selectedDetailsTab != null && selectedDetailsTab.equals(Support
            .getString("TABP_SQL")));
    }

    private void _goToTable(final JFrame parent) {
        final TableSetBO tableSetBO = _systemTriggerSetBO.getDatabaseBO().getTableSetBO();
        try {
            // The table set is populated and expanded before selection so the tree holds the node
            // being looked up. That node is the trigger's foreign table, named by foreign table
            // and owner. Failures are reported to the user instead of being thrown.
            tableSetBO.populate();
            tableSetBO.expand();
            tableSetBO.selectTreeItem(TableBO.getDisplayName(_systemTrigger
                .getForeignTableName(), _systemTrigger.getForeignTableOwner()));
        } catch (final SQLAnyException e) {
            Support.handleSQLAnyException(parent, e);
        }
    }

    private void _printItems(final JFrame parent, final ArrayList batchList) {
        // Gathers every printed trigger's display name followed by a space for the print job
        // title; triggers A and B give "A B ".
        final StringBuilder fileName = new StringBuilder();
        final SCEditor editor = new SCEditor();
        editor.setEditorType(WsqlParser.getInstance());

        SystemTriggerBO systemTriggerBO;
        SystemTrigger systemTrigger;
        final int size = batchList.size();
        for (int i = 0; i < size; i++) {
            systemTriggerBO = (SystemTriggerBO)batchList.get(i);
            systemTrigger = systemTriggerBO.getSystemTrigger();
            fileName.append(systemTriggerBO.getDisplayName()).append(' ');
            try {
                // A definition that fails to load is reported, and the loop continues with the
                // next trigger. That trigger's name is already in the title by then.
                editor.append(systemTrigger.getDefinition(false));
                // Two newlines go between consecutive definitions but none after the last, so
                // three triggers get two blank-line gaps.
                if (i < (size - 1)) {
                    // blank line between consecutive definitions
                    editor.append("\n");
                    editor.append("\n");
                }
            } catch (final SAException e) {
                Support.handleSAException(parent, e, MessageText.format(Support
                    .getString("PRINT_ERRM_COULD_NOT_PRINT"), new Object[] {
                    systemTriggerBO.getDisplayName()
                }));
            }
        }
        // Printing is skipped only for an empty batch. Each entry adds at least a space, so the
        // job still prints when every definition failed.
        if (fileName.length() > 0) {
            editor.print(parent, fileName.toString(), PrintingDialog.create(parent, fileName
                .toString(), editor));
        }
    }
}
