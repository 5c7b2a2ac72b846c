/*
 * Represents one database trigger as a node in a tree-and-list management console, under its
 * owning trigger set. It turns the Trigger's fields into display strings for the table columns and
 * labels. It lazily builds a code panel, plus a profiling panel in profiling mode, and builds task
 * lists and a context menu that depend on the current mode and selected tab. onCommand routes the
 * numeric command ids from those menus and task items to the code editor, dialogs, navigation,
 * deletion and printing. The trigger, its set and its database are held for the object's life
 * until releaseResources clears them, so no method may run after that call.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Trigger;
import com.sybase.asa.TriggerNameData;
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
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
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
 * Business object for a single trigger.
 */

class TriggerBO extends SQLAnyBaseContainer {

    //////////////////////////
    // task list item tags
    //////////////////////////

    static final int PROFILE_TRIGGER_SET_RESULTS = 3037;
    /**
     * These tags, like the one above, become the ids of the task items built in getSCTaskLists and
     * come back as command ids in onCommand's switch. Each must stay distinct from every other
     * command id handled there.
     */
    static final int PROFILE_DB_RESULTS = 3038;
    static final int PROFILE_DB_SETTINGS = 3039;
    static final int HELP_ON_TRIGGERS = 3040;
    static final int WORK_WITH_ANOTHER_TRIGGER = 3041;
    static final int WORK_WITH_DB = 3042;

    /**
     * Shared by every trigger node; getImage returns the small icon whatever size is asked for,
     * and getLargeImage returns the large one.
     */
    static final ImageIcon ICON_TRIGGER = SQLAnyImageLoader.getImageIcon("trigger", 1001);
    static final ImageIcon ICON_TRIGGER_L = SQLAnyImageLoader.getImageIcon("trigger", 1002);

    /**
     * Created on first request by their getters and released and cleared by close, so each
     * TriggerBO holds at most one of each at a time.
     */
    private CodeDetailsPanel _codeDetailsPanel;
    private ProfileItemDetailsPanel _profileItemDetailsPanel;
    /**
     * The owning set; used to remove deleted triggers, to reach the database node for task lists
     * and navigation, and to select the set.
     */
    private TriggerSetBO _triggerSetBO;
    private Trigger _trigger;
    /**
     * Taken from the trigger at construction and used only to build the profiling panel.
     */
    private Database _database;

    // all static

    static String getDisplayName(Database database, long tableId, long triggerId)
        throws SAException {

        // Looks up the names by id in the database and can throw SAException. It then formats them
        // exactly as the other overloads do, so a name built from ids matches the name of a loaded
        // node.
        TriggerNameData triggerNameData = Trigger.getTriggerNameData(database, tableId, triggerId);
        return getDisplayName(triggerNameData.triggerName, triggerNameData.tableName,
            triggerNameData.tableOwner);
    }

    static String getDisplayName(Trigger trigger) {

        // The constructor uses this form to name the node before any field is set.
        return (getDisplayName(trigger.getName(), trigger.getTableName(), trigger.getTableOwner()));
    }

    static String getDisplayName(String triggerName, String tableName, String tableOwner) {

        // Every overload ends here, so all trigger names combine the trigger name with the table
        // name and table owner in one format.
        return (SQLAnyUtils.buildNameWithNameWithOwner(triggerName, tableName, tableOwner));
    }

    // constructors

    TriggerBO(TriggerSetBO triggerSetBO, Trigger trigger) {

        // setting name to a display name using trigger/table/creator gives us
        // something for the display name and solves sorting problems because
        // the TriggerBO objects get sorted by name (under a TriggerSetBO)
        super(getDisplayName(trigger), false, triggerSetBO, new ASAScriptable(trigger));

        // Assigned only after super returns, which is why the super call reads the trigger
        // parameter rather than these fields.
        _triggerSetBO = triggerSetBO;
        _trigger = trigger;
        _database = trigger.getDatabase();
    }

    TriggerSetBO getTriggerSetBO() {

        return (_triggerSetBO);
    }

    Trigger getTrigger() {

        return (_trigger);
    }

    // methods related to producing SCDetailsPanels

    CodeDetailsPanel getCodeDetailsPanel() {

        // Cached after first use; close clears it, so a later call builds a new panel.
        if (_codeDetailsPanel != null) {
            return (_codeDetailsPanel);
        }

        _codeDetailsPanel = new CodeDetailsPanel();
        return (_codeDetailsPanel);
    }

    ProfileItemDetailsPanel getProfileItemDetailsPanel() {

        if (_profileItemDetailsPanel != null) {
            return (_profileItemDetailsPanel);
        }

        // Bound to the database captured in the constructor.
        _profileItemDetailsPanel = new ProfileItemDetailsPanel(_database);
        return (_profileItemDetailsPanel);
    }

    // methods for building display strings

    String getDisplayObjectId() {

        // A null object id yields an empty string for column 3 rather than the text "null".
        BigDecimal objectId = _trigger.getObjectId();
        return (objectId != null ? String.valueOf(objectId) : "");
    }

    String getDisplayDialectName(boolean forLabel) {

        // A null or empty dialect falls back to the unknown text. forLabel picks the LABL_
        // resource key instead of the TBLC_ key; the column code in getDisplayName(int) always
        // passes false.
        String dialectName = _trigger.getDialectName();
        if (dialectName != null && dialectName.length() > 0) {
            return (dialectName);
        }
        return (Support.getString(forLabel ? "LABL_UNKNOWN_PARENTHESIZED"
            : "TBLC_UNKNOWN_PARENTHESIZED"));
    }

    String getDisplayEvents(boolean forLabel) {

        byte events = _trigger.getEvents();

        // event bits: 1 insert, 2 delete, 4 update, 8 update of columns
        ArrayList list = new ArrayList();
        // Each set bit adds one entry, always in insert, delete, update, update-of-columns order.
        // For example, events 5 has bits 1 and 4, giving insert then update, while events 0 passes
        // an empty list to buildDisplayStringList.
        if ((events & 1) != 0) {
            list.add(Support.getString(forLabel ? "LABL_INSERT" : "TBLC_INSERT"));
        }
        if ((events & 2) != 0) {
            list.add(Support.getString(forLabel ? "LABL_DELETE" : "TBLC_DELETE"));
        }
        if ((events & 4) != 0) {
            list.add(Support.getString(forLabel ? "LABL_UPDATE" : "TBLC_UPDATE"));
        }
        if ((events & 8) != 0) {
            list.add(Support.getString(forLabel ? "LABL_UPDATE_COLUMNS" : "TBLC_UPDATE_COLUMNS"));
        }
        return (SQLAnyUtils.buildDisplayStringList(list));
    }

    String getDisplayTiming(boolean forLabel) {

        // Timing 0 maps to before, 1 to after and 2 to conflict; any other value falls through to
        // the unknown text below.
        switch (_trigger.getTiming()) {
            case 0:
                return (Support.getString(forLabel ? "LABL_BEFORE" : "TBLC_BEFORE"));
            case 1:
                return (Support.getString(forLabel ? "LABL_AFTER" : "TBLC_AFTER"));
            case 2:
                return (Support.getString(forLabel ? "LABL_CONFLICT" : "TBLC_CONFLICT"));
        }
        return (Support.getString(forLabel ? "LABL_UNKNOWN_PARENTHESIZED"
            : "TBLC_UNKNOWN_PARENTHESIZED"));
    }

    String getDisplayLevel(boolean forLabel) {

        // A plain boolean, so unlike timing and dialect there is no unknown case: anything not
        // statement level shows as row level.
        if (_trigger.isStatementLevel()) {
            return (Support.getString(forLabel ? "LABL_STATEMENT_LEVEL" : "TBLC_STATEMENT_LEVEL"));
        }
        return (Support.getString(forLabel ? "LABL_ROW_LEVEL" : "TBLC_ROW_LEVEL"));
    }

    // SCTreeCapable methods

    public Icon getLargeImage() {

        return (ICON_TRIGGER_L);
    }

    // SCShellListViewerCapable methods

    public void deleteItems(JFrame frame, ArrayList items, boolean doingUI) {

        // With doingUI set, cancelling the confirmation dialog deletes nothing. Without it, the
        // items are deleted with no prompt.
        if (doingUI && !DeleteObjectsDialog.showDialog(frame, items)) {
            return;
        }

        // One try covers the whole loop, so an SAException on one trigger stops the remaining
        // deletions. Triggers already deleted stay deleted, and a single error message is shown.
        try {
            TriggerBO triggerBO;
            Object currentItem;
            int ii;
            int itemCount = items.size();
            for (ii = 0; ii < itemCount; ii++) {
                currentItem = items.get(ii);
                // A selection may mix trigger nodes and their sub-nodes; a sub-node maps to its
                // parent TriggerBO, and any other item is skipped.
                if (currentItem instanceof TriggerBO) {
                    triggerBO = (TriggerBO) currentItem;
                } else if (currentItem instanceof TriggerSubBO) {
                    triggerBO = ((TriggerSubBO) currentItem).getTriggerBO();
                } else {
                    continue;
                }

                Trigger trigger = triggerBO.getTrigger();
                // The database delete comes first, and the set removes the trigger from its views
                // only if that delete did not throw.
                trigger.delete();
                triggerBO.getTriggerSetBO().removeFromAll(trigger);
            }
        } catch (SAException e) {
            Support.handleSAException(frame, e, Support.getString("TRIGGER_ERRM_DELETE_FAILED"));
        }
    }

    // SCList methods

    public boolean open() {

        // Opening always succeeds, and populate has nothing to load.
        return (true);
    }

    public void populate() throws SQLAnyException {

        // do nothing
    }

    public SCProfile getSCProfile() {

        return (Support.getProfile());
    }

    public void close() {

        // Each panel frees its resources and the field is cleared, so the lazy getters create
        // fresh panels if the node is shown again.
        if (_codeDetailsPanel != null) {
            _codeDetailsPanel.releaseAllResources();
            _codeDetailsPanel = null;
        }
        if (_profileItemDetailsPanel != null) {
            _profileItemDetailsPanel.releaseAllResources();
            _profileItemDetailsPanel = null;
        }
        super.close();
    }

    // SCViewerCapable methods

    public Object[] getDetailsPanels(JFrame frame) {

        // Once the inherited array exists it is returned unchanged, so the profiling test below
        // runs only while that field is null.
        if (_detailsPanels != null) {
            return (_detailsPanels);
        }

        if (ModeManager.isProfiling()) {
            _detailsPanels = new Object[] { getCodeDetailsPanel(), getProfileItemDetailsPanel() };
        } else {
            _detailsPanels = new Object[] { getCodeDetailsPanel() };
        }

        return (_detailsPanels);
    }

    public SCTaskList[] getSCTaskLists() {

        DefaultSCTaskList taskList1;
        DefaultSCTaskList taskList2;

        // Debugging and normal mode both leave taskList1 null and take the two-list layout below;
        // only profiling mode adds the profiling list in front.
        if (ModeManager.isDebugging()) {
            // no tasks in debug mode
            taskList1 = null;
        } else if (ModeManager.isProfiling()) {
            taskList1 = new DefaultSCTaskList(Support.getString("TSKL_TRIGGER_PROFILE"),
                new SCTaskItem[] {
                        new DefaultSCTaskItem(PROFILE_TRIGGER_SET_RESULTS, Support
                            .getString("TASK_PROFILE_TRIGGER_SET_RESULTS"), _triggerSetBO
                            .getImage(true), null),
                        new DefaultSCTaskItem(PROFILE_DB_RESULTS, Support
                            .getString("TASK_PROFILE_DB_RESULTS"), SQLAnyImageLoader.getImageIcon(
                            "database", 1001), null),
                        new DefaultSCTaskItem(
                            PROFILE_DB_SETTINGS,
                            _triggerSetBO.getDatabaseBO().getDatabase().isProfilingEnabled() ? Support
                                .getString("TASK_PROFILE_SETTINGS_ON")
                                : Support.getString("TASK_PROFILE_SETTINGS_OFF"),
                            SQLAnyImageLoader.getImageIcon("modeprofile",
                                1001), null) }, null,
                getTaskListExpansionState(0));
        } else {
            taskList1 = null;
        }

        // The expansion-state index follows list position. Normal or debug mode returns connected
        // databases at 0 and other tasks at 1; profiling returns profiling at 0, connected
        // databases at 1 and other tasks at 2.
        if (taskList1 == null) {
            taskList1 = ProviderBO.getAllConnectedDatabasesTaskList(_triggerSetBO.getDatabaseBO()
                .getDatabase(), getTaskListExpansionState(0));

            // The same three items as the third list below; only the expansion-state index
            // differs, so any change to them must be made in both places.
            taskList2 = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                    new DefaultSCTaskItem(WORK_WITH_ANOTHER_TRIGGER, Support
                        .getString("TASK_PROFILE_WORK_WITH_TRIGGER"), SQLAnyImageLoader
                        .getImageIcon("trigger", 1001), null),
                    new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support
                        .getString("TASK_WORK_WITH_DB"), new Object[] { _triggerSetBO
                        .getDatabaseBO().getDatabase().getName() }), _triggerSetBO.getDatabaseBO()
                        .getImage(true), null),
                    new DefaultSCTaskItem(HELP_ON_TRIGGERS, Support
                        .getString("TASK_HELP_ON_TRIGGERS"), SQLAnyImageLoader.getImageIcon(
                        "help16.png", 1006), null) }, 
                        getTaskListExpansionState(1));

            // The profiling branch skips this early return and builds its second and third lists
            // after it.
            return (new DefaultSCTaskList[] { taskList1, taskList2 });
        }

        taskList2 = ProviderBO.getAllConnectedDatabasesTaskList(_triggerSetBO.getDatabaseBO()
            .getDatabase(), getTaskListExpansionState(1));
        DefaultSCTaskList taskList3 = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                new DefaultSCTaskItem(WORK_WITH_ANOTHER_TRIGGER, Support
                    .getString("TASK_PROFILE_WORK_WITH_TRIGGER"), SQLAnyImageLoader.getImageIcon(
                    "trigger", 1001), null),
                new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support
                    .getString("TASK_WORK_WITH_DB"), new Object[] { _triggerSetBO.getDatabaseBO()
                    .getDatabase().getName() }), _triggerSetBO.getDatabaseBO().getImage(true), null),
                new DefaultSCTaskItem(HELP_ON_TRIGGERS, Support.getString("TASK_HELP_ON_TRIGGERS"),
                    SQLAnyImageLoader.getImageIcon("help16.png", 1006), null) }, 
                    getTaskListExpansionState(2));

        return (new DefaultSCTaskList[] { taskList1, taskList2, taskList3 });
    }

    // SCTabularCapable methods

    public Icon getImage(boolean isLarge) {

        // The isLarge flag is ignored here.
        return (ICON_TRIGGER);
    }

    public String getDisplayName(int column) {

        // Columns 0 to 12 map to fields of the trigger, and any other index gives an empty string.
        // Column 0 is the node name from the constructor, in trigger, table and owner form.
        switch (column) {
            case 0:
                return (getDisplayName());

            case 1:
                return (_trigger.getName());
            case 2:
                return (String.valueOf(_trigger.getTriggerId()));
            case 3:
                return (getDisplayObjectId());
            case 4:
                return (_trigger.getTableName());
            case 5:
                return (String.valueOf(_trigger.getTableId()));
            case 6:
                return (_trigger.getTableOwner());
            case 7:
                return (getDisplayDialectName(false));
            case 8:
                return (getDisplayEvents(false));
            case 9:
                return (getDisplayTiming(false));
            case 10:
                return (getDisplayLevel(false));
            case 11:
                return (String.valueOf(_trigger.getOrder()));
            case 12:
                // Whitespace in the comment is compressed so multi-line comments fit one table
                // row.
                return (SQLAnyUtils.compressWhitespace(_trigger.getComment()));
        }

        return ("");
    }

    // SCTaskCapable methods

    public SCMenu getContextMenu(boolean ignore, Enumeration selectedItems) {

        SQLAnyMenu menu = new SQLAnyMenu();

        // Save and revert are offered only when the SQL tab is showing and ignore is false. Both
        // are forwarded to the code editor in onCommand.
        if (!ignore && _isSQLTabPageSelected()) {
            menu.addItem(new SQLAnyMenuItem(
                3001, 
                Support.ICON_SAVE_TO_DB, 
                Support.getString("TRIGGER_CTXT_MENU_SAVE"), 
                Support.getString("TRIGGER_CTXT_MHNT_SAVE"), 
                KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
            menu.addItem(new SQLAnyMenuItem(
                3002, 
                Support.getString("TRIGGER_CTXT_MENU_REVERT"), 
                Support.getString("TRIGGER_CTXT_MHNT_REVERT")));

            menu.addItem(new SQLAnyMenuItem());
        }

        // Add print menu item and appropriate accelerator
        if (_isSQLTabPageSelected()) {
            menu.addItem(new SQLAnyMenuItem(
                3003, 
                Support.ICON_PRINT, 
                Support.getString("TRIGGER_CTXT_MENE_PRINT"), 
                Support.getString("MHNT_PRINT"), 
                KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        } else {
            menu.addItem(new SQLAnyMenuItem(
                3035, 
                Support.ICON_PRINT, 
                Support.getString("TRIGGER_CTXT_MENE_PRINT"), 
                Support.getString("MHNT_PRINT"), 
                KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        }
        menu.addItem(new SQLAnyMenuItem());

        // The ids 3023, 3036, 102, 106 and 107 below are each handled by a case in onCommand.
        menu.addItem(new SQLAnyMenuItem(
            3023, 
            Support.getString("TRIGGER_CTXT_MENU_GO_TO_TABLE"), 
            Support.getString("TRIGGER_CTXT_MHNT_GO_TO_TABLE"), 
            KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));

        menu.addItem(new SQLAnyMenuItem());

        menu.addItem(new SQLAnyMenuItem(
            3036, 
            Support.getString("TRIGGER_CTXT_MENU_EDIT_IN_NEW_WINDOW"), 
            Support.getString("TRIGGER_CTXT_MHNT_EDIT_IN_NEW_WINDOW"), 
            KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));

        menu.addItem(new SQLAnyMenuItem());

        menu.addItem(new SQLAnyMenuItem(
            102, 
            Support.ICON_COPY, 
            Support.getString("TRIGGER_CTXT_MENU_COPY"), 
            Support.getString("MHNT_COPY")));
            
        menu.addItem(new SQLAnyMenuItem(
            106, 
            Support.ICON_DELETE, 
            Support.getString("TRIGGER_CTXT_MENU_DELETE"), 
            Support.getString("MHNT_DELETE")));

        menu.addItem(new SQLAnyMenuItem());

        menu.addItem(new SQLAnyMenuItem(
            107, 
            Support.ICON_PROPERTIES, 
            Support.getString("TRIGGER_CTXT_MENU_PROPERTIES"), 
            Support.getString("MHNT_PROPERTIES")));

        return (menu);
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {

        return (104);
    }

    // SCListener methods

    public void onCommand(JFrame frame, int commandId, Enumeration selectedItems, int modifiers) {

        DatabaseBO databaseBO;
        // ii counts positions while scanning connected databases in the default case.
        int ii = 0;

        switch (commandId) {
            case 102:
                copyItems(frame, selectedItems);
                break;

            case 106:
                deleteItems(frame, selectedItems);
                break;

            // Both ids open the same properties dialog for this trigger.
            case 100:
            case 107:
                TriggerProperties.showDialog(frame, this);
                break;

            // These record which task lists are expanded or collapsed, the states later read
            // through getTaskListExpansionState when the lists are rebuilt.
            case 210:
            case 211:
                updateTaskListExpansionStates(commandId, modifiers);
                break;

            // commands handled by the code editor
            case 3001:
            case 3002:
            case 3003:
            case 3004:
            case 3005:
            case 3006:
            case 3007:
            case 3008:
            case 3019:
            case 3020:
            case 3021:
                // Goes through the getter, so the code panel is created if it does not exist yet.
                getCodeDetailsPanel().getEditorSCItem().onCommand(frame, commandId,
                    selectedItems, modifiers);
                break;

            case 3022:
                // The set is expanded first, so this node is visible in the tree before it is
                // selected.
                _triggerSetBO.expand();
                select();
                break;

            case 3023:
                _goToTable(frame);
                break;

            case 3035:
                // 3035 is batchable, so getBatchList can gather every selected item into one list
                // and _printItems prints them in a single job.
                _printItems(frame, getBatchList(3035, selectedItems));
                break;

            case 3036:
                Support.openSQLEditor(this, _trigger);
                break;

            // task list commands
            case TriggerBO.PROFILE_TRIGGER_SET_RESULTS:
                // The task cases below match the ids given to the task items in getSCTaskLists,
                // and each moves the selection and picks a details tab.
                _triggerSetBO.select();
                Support.setSelectedDetailsTab(Support.getString("TABP_PROFILING_RESULTS"));
                break;
            case TriggerBO.PROFILE_DB_RESULTS:
                _triggerSetBO.getDatabaseBO().select();
                Support.setSelectedDetailsTab(Support.getString("TABP_PROFILING_RESULTS"));
                break;
            case TriggerBO.PROFILE_DB_SETTINGS:
                // Opens the database properties dialog, passing 4 as its final argument.
                DatabaseProperties.showDialog(frame, _triggerSetBO.getDatabaseBO(), 4);
                break;

            case TriggerBO.WORK_WITH_ANOTHER_TRIGGER:
                _triggerSetBO.select();
                Support.setSelectedDetailsTab(Support.getString("TABP_SYSTEM_TRIGGERS"));
                break;
            case TriggerBO.WORK_WITH_DB:
                _triggerSetBO.getDatabaseBO().select();
                Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
                break;
            case TriggerBO.HELP_ON_TRIGGERS:
                Support.showHelpIndex("HELP_SA_TRIGGER_TASK", frame, true);
                break;

            case 3150:
            case 3151:
            case 3152:
                // These ids are handled by the provider node rather than by the trigger.
                Support.getProviderBO().onCommand(frame, commandId, selectedItems, modifiers);
                break;

            default:
                // commands from 3153 on select one of the connected databases
                if (commandId >= 3153) {
                    // The offset from 3153 is an index into this array. For example, command 3155
                    // selects the database at index 2, if that database still has a node. An index
                    // past the end matches nothing, so the command does nothing.
                    Database[] databases = SAConnection
                        .getAllConnectedDatabasesForRegisteredConnections().toArray(new Database[0]);
                    for (Database database2 : databases) {
                        if (ii == commandId - 3153) {
                            // is this database still loaded in SC, is yes then
                            // select it.
                            databaseBO = ProviderBO.getDatabaseBO(DatabaseBO
                                .getDisplayName(database2));

                            if (databaseBO != null) {
                                databaseBO.select();
                            }
                            break;
                        }
                        ii++;
                    }
                }
                break;
        }
    }

    public boolean isOkToBatch(int commandId) {

        // Printing is the only command this class adds to the batchable set; all others defer to
        // the base class.
        if (commandId == 3035) {
            return (true);
        }
        return (super.isOkToBatch(commandId));
    }

    public SCItem4 getDuplicateItem() {

        // The node serves as its own duplicate.
        return (this);
    }

    // SCShellItem methods

    public String getSCItemType() {

        return (Support.getString("TBLC_TRIGGER"));
    }

    // SQLAnyBase methods

    public void releaseResources() {

        // After this call every method that reads the trigger, set or database would dereference
        // null, so the object must not be displayed or sent commands afterwards.
        _codeDetailsPanel = null;
        _profileItemDetailsPanel = null;
        _triggerSetBO = null;
        _trigger = null;
        _database = null;

        super.releaseResources();
    }

    public SCSearchOption[] getSCSearchOptions() {

        return (SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderBO.SEARCH_OPTIONS_SQL));
    }

    // --------------------------
    // private methods
    // --------------------------

    private boolean _isSQLTabPageSelected() {

        // if the details tabbed pane is in the SQL tab page then this will
        // be true

        String selectedTabPageName = Support.getViewerSupport().getSelectedDetailsTabName();

        // A null tab name counts as not on the SQL tab. The comparison uses the localized tab
        // label, so it follows the same resource string as the tab itself.
        if (selectedTabPageName != null
            && selectedTabPageName.equals(Support.getString("TABP_SQL"))) {

            return (true);
        }

        return (false);
    }

    private void _goToTable(JFrame frame) {

        // The table set is populated before it is expanded and searched, so the table's node
        // exists when selectTreeItem looks for it. A failure is reported and nothing is selected.
        TableSetBO tableSetBO = _triggerSetBO.getDatabaseBO().getTableSetBO();

        try {
            tableSetBO.populate();
            tableSetBO.expand();

            // TableBO's name format is used so the lookup string matches the table node's display
            // name.
            tableSetBO.selectTreeItem(TableBO.getDisplayName(_trigger.getTableName(), _trigger
                .getTableOwner()));

        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(frame, e);
        }
    }

    private void _printItems(JFrame frame, ArrayList items) {

        StringBuilder title = new StringBuilder();
        // One editor gathers every selected trigger's source, so all of them print as one
        // document.
        SCEditor printEditor = new SCEditor();
        printEditor.setEditorType(WsqlParser.getInstance());

        TriggerBO triggerBO;
        Trigger trigger;
        int itemCount = items.size();

        for (int ii = 0; ii < itemCount; ii++) {
            Object currentItem = items.get(ii);
            if (currentItem instanceof TriggerBO) {
                triggerBO = (TriggerBO) currentItem;
            } else if (currentItem instanceof TriggerSubBO) {
                triggerBO = ((TriggerSubBO) currentItem).getTriggerBO();
            } else {
                continue;
            }

            // Names are joined with spaces, leaving a trailing space. A trigger's name is added
            // before its source is fetched, so it stays in the title even if that fetch fails.
            title.append(triggerBO.getDisplayName()).append(' ');
            trigger = triggerBO.getTrigger();
            try {
                // Unlike deleteItems, the catch is inside the loop, so a failure on one trigger is
                // reported and printing continues with the next.
                printEditor.append(trigger.getSource(false, (byte) 2, (byte) 0));
                // Two newlines are added between sources but not after the last item's source.
                if (ii < itemCount - 1) {
                    // if there is more in the queue then add some space
                    printEditor.append("\n");
                    printEditor.append("\n");
                }

            } catch (SAException e) {
                Support.handleSAException(frame, e, MessageText.format(Support
                    .getString("PRINT_ERRM_COULD_NOT_PRINT"),
                    new Object[] { triggerBO.getDisplayName() }));
            }
        }

        // An empty title means no trigger items were selected, so no print dialog is shown.
        if (title.length() > 0) {
            printEditor.print(frame, title.toString(), PrintingDialog.create(frame, title.toString(),
                printEditor));
        }
    }
}
