/*
 * Presents one database event as a tree container whose child items are that event's schedules,
 * loaded from the event when the container is first opened. It turns the event's properties into
 * table and label text, builds the context menu, creation menu, toolbar and task lists, and routes
 * every command ID back to a handler in onCommand. Enabling, triggering, deleting, printing and
 * pasting schedules all act on the wrapped Event and then redisplay or remove the item. The code
 * and profiling panels are created lazily and released in close.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Event;
import com.sybase.asa.EventTriggerCondition;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Schedule;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.PrintingDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * Container item for a single event: it is a child of an EventSetBO and owns ScheduleBO children,
 * and most database work goes through the wrapped Event.
 */
class EventBO extends SQLAnyBaseContainer {

    /**
     * Command IDs for the profiling and navigation tasks; getSCTaskLists builds task items with
     * these values and onCommand dispatches on them.
     */
    static final int PROFILE_EVENT_SET_RESULTS =3037;
    static final int PROFILE_DB_RESULTS =3038;
    static final int PROFILE_DB_SETTINGS =3039;
    static final int HELP_ON_EVENTS =3040;
    static final int WORK_WITH_ANOTHER_EVENT =3041;
    static final int WORK_WITH_DB =3042;

    /**
     * The enabled and disabled icon pairs are chosen by getImage and getLargeImage from the
     * event's current enabled flag, so they change whenever the event is toggled.
     */
    static final ImageIcon  ICON_EVENT = SQLAnyImageLoader.getImageIcon(
     "event", 1001);
    static final ImageIcon  ICON_EVENT_DISABLED = SQLAnyImageLoader.getImageIcon(
     "eventdisabled", 1001);
    static final ImageIcon  ICON_EVENT_L = SQLAnyImageLoader.getImageIcon(
     "event", 1002);
    static final ImageIcon  ICON_EVENT_DISABLED_L = SQLAnyImageLoader.getImageIcon(
     "eventdisabled", 1002);

    static final ImageIcon  ICON_NEW_SCHEDULE = SQLAnyImageLoader.getImageIcon(
     "newschedule", 1000);

    /**
     * Column identifiers for this container's schedule table; the constructor registers them with
     * their headers and widths.
     */
    static final int COL_NAME =1;
    static final int COL_START_DATE =2;
    static final int COL_START_TIME =3;
    static final int COL_RECURRENCE =4;

    /**
     * Label text uses the FULL date and time styles, and table cells use MEDIUM date with SHORT
     * time; getDisplayNextScheduledTime picks between them.
     */
    private static final DateFormat LABEL_DATE_TIME_FORMAT =
     DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);

    private static final DateFormat TABLE_DATE_TIME_FORMAT =
     DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

    /**
     * Only schedule items can be pasted or dropped onto an event; the context menu, toolbar mask,
     * paste and drop checks all use this list.
     */
    static final String[] PASTABLE_CLASS_NAMES =
     new String[] { "com.sybase.asa.plugin.ScheduleBO" };

    /**
     * Separator placed between trigger conditions in getDisplayTriggerConditions.
     */
    private static final String STR_SPACE_AMPERSAND_SPACE = " & ";

    //--------------------------------------------------------------------------
    // BO's private data
    //--------------------------------------------------------------------------

    private CodeDetailsPanel _codeDetailsPanel;
    /**
     * Created on first use by its getter and released and set to null in close, so the next call
     * builds a new panel.
     */
    private ProfileItemDetailsPanel _profileItemDetailsPanel;
    private EventSetBO _eventSetBO;
    private Event _event;
    /**
     * Cached from the event at construction so the profiling panel can be built without asking the
     * event again.
     */
    private Database _database;

    //--------------------------------------------------------------------------
    // BO's static methods
    //--------------------------------------------------------------------------

    static String getDisplayName(Database database, long eventID ) throws SAException {
        // Looks up an event's name by its numeric ID without needing a loaded Event object.
        return Event.getName(database, eventID);
    }

    //--------------------------------------------------------------------------
    // BO's constructor
    //--------------------------------------------------------------------------

    EventBO(EventSetBO parent, Event event) {
        // The display name is fixed from the event's name at construction, and the event is
        // wrapped in an ASAScriptable for the base container.
        super(event.getName(), false, parent, new ASAScriptable(event));

        _eventSetBO = parent;
        _event = event;

        // Must be set before getProfileItemDetailsPanel runs, because that panel is constructed
        // from this database.
        _database = event.getDatabase();

        // The four headers give column widths of 100, 100, 125 and 225, and the int array lists
        // the same four columns in that order.
        setHeadingInfo(
            new SQLAnyHeader[] {
                new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 100),
                new SQLAnyHeader(Support.getString("TBLH_START_DATE"), Support.getString("TBLH_START_DATE_TTIP"), COL_START_DATE, 100),
                new SQLAnyHeader(Support.getString("TBLH_START_TIME"), Support.getString("TBLH_START_TIME_TTIP"), COL_START_TIME, 125),
                new SQLAnyHeader(Support.getString("TBLH_RECURRENCE"), Support.getString("TBLH_RECURRENCE_TTIP"), COL_RECURRENCE, 225)
            },
            new int[] { COL_NAME, COL_START_DATE, COL_START_TIME, COL_RECURRENCE },
            COL_NAME );
    }

    EventSetBO getEventSetBO() {
        return _eventSetBO;
    }

    Event getEvent() {
        return _event;
    }

    CodeDetailsPanel getCodeDetailsPanel() {
        // Lazy creation: the first call builds the panel, and later calls return the same instance
        // until close clears it.
        if (_codeDetailsPanel != null) {
            return _codeDetailsPanel;
        }

        _codeDetailsPanel = new CodeDetailsPanel();
        return _codeDetailsPanel;
    }

    ProfileItemDetailsPanel getProfileItemDetailsPanel() {
        if (_profileItemDetailsPanel != null) {
            return _profileItemDetailsPanel;
        }

        // The profiling panel needs the event's database, so it depends on _database having been
        // set in the constructor.
        _profileItemDetailsPanel = new ProfileItemDetailsPanel(_database);
        return _profileItemDetailsPanel;
    }


    
    String getDisplayObjectId(){
    	BigDecimal id = _event.getObjectId();
    	// A null object ID shows as an empty string rather than "null".
    	return id!=null?String.valueOf(id):"";
    }
    
    
    String getDisplayLocation(boolean isLabel) {
    	// Location codes 0, 1 and 2 map to all, consolidated and remote databases, and any other
    	// value shows an "unknown" text. isLabel picks the LABL_ resource key for property labels
    	// or the TBLC_ key for table cells.
    	switch (_event.getLocation()){
    	case 0:
    		return Support.getString(isLabel ? "LABL_ALL_DATABASES" : "TBLC_ALL_DATABASES");
    	case 1:
    		return Support.getString(isLabel ? "LABL_CONSOLIDATED_DATABASE" : "TBLC_CONSOLIDATED_DATABASE");
    	case 2:
    		return Support.getString(isLabel ? "LABL_REMOTE_DATABASES":"TBLC_REMOTE_DATABASES");
    	default:
    		return Support.getString(isLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
    	}
    }
    

    String getDisplayNextScheduledTime(boolean isLabel) {
        Timestamp ts = _event.getNextScheduledTime();

        // An event with no next scheduled time shows as an empty cell or label.
        if (ts == null) {
            return "";
        }

        return isLabel ? LABEL_DATE_TIME_FORMAT.format(ts) :
         TABLE_DATE_TIME_FORMAT.format(ts);
    }

    String getDisplaySystemEvent() {
        String systemEvent = _event.getSystemEvent();

        // A null or empty system event name gives an empty string; otherwise the name itself is
        // used as the resource key for its display text.
        if (systemEvent == null || systemEvent.length() == 0) {
            return "";
        }

        return Support.getString(systemEvent);
    }

    String getDisplayTriggerConditions() {
        ArrayList triggerConditions = _event.getTriggerConditions();

        // Conditions are joined with " & ", so two conditions whose display strings are A and B
        // give "A & B"; a null or empty list gives "".
        if (triggerConditions == null || triggerConditions.size() == 0) {
            return "";
        }

        StringBuilder buff = new StringBuilder(128);
        EventTriggerCondition triggerCondition;
        int count = triggerConditions.size();

        for (int i = 0; i < count; ++i) {
            triggerCondition = (EventTriggerCondition) triggerConditions.get(i);

            // The separator goes before every condition except the first, so no separator leads or
            // trails.
            if (i > 0) {
                buff.append(STR_SPACE_AMPERSAND_SPACE);
            }

            buff.append(triggerCondition.getDisplayString());
        }

        return buff.toString();
    }

    //--------------------------------------------------------------------------
    // BO's methods
    //--------------------------------------------------------------------------

    public Icon getLargeImage() {
        // The large icon reflects whether the event is enabled right now.
        return _event.isEnabled() ? ICON_EVENT_L : ICON_EVENT_DISABLED_L;
    }

    public Comparable getComparable(int columnType) {
        switch (columnType) {
            // Column 7 sorts on the raw Timestamp instead of the formatted text that
            // getDisplayName returns for the same column, so times order chronologically. Any
            // other column returns null, which leaves the base sorting in place.
            case 7:
                 return _event.getNextScheduledTime();

            default:
                 return null; // use default behavior
        }
    }

    public void deleteItems(JFrame parent, ArrayList items, boolean needConfirmation) {
        // determine whether there is any possible maintenance plan issue
        int count = items.size();

        // The first pass only warns: each maintenance-plan event in the selection gets a warning
        // that can be suppressed through the profile setting named here, and nothing is deleted
        // until the confirmation below.
        for (int i = 0; i < count; ++i) {
            EventBO eventBO = (EventBO) items.get(i);
            Event event = eventBO.getEvent();

            if (event.isMaintenancePlanEvent()) {
                String message = MessageText.format(
                 (String)Support.getString("MAINTPLAN_WARN_DELETING_EVENT"),
                 new Object[] { event.getName(), event.getMaintenancePlanName() });
                DoNotShowAgainDialog.showDialog(parent, message, Support.getProfile(),
                 "ShowMaintenancePlanWarningdDialog", false, true, false, false,
                 false, SQLAnySupport.getWarningImage(), null, null, null);
            }
        }

        // If the user declines the confirmation, nothing is deleted.
        if(needConfirmation) {
            if (!DeleteObjectsDialog.showDialog(parent, items))
                return;
        }

        // The try wraps the whole loop, so the first SAException ends it and the items after the
        // failing one stay in place.
        try {
            count = items.size();

            for (int i = 0; i < count; ++i) {
                EventBO eventBO = (EventBO) items.get(i);

                // delete the event
                // remove the BO from the UI
                eventBO.getEvent().delete();
                // The tree item is removed only after its event has been deleted in the database.
                eventBO.remove();
            }
        } catch(SAException e) {
             Support.handleSAException(parent, e,
              Support.getString("EVENT_ERRM_DELETE_FAILED"));
        }
    }

    public boolean pasteItem(JFrame parent, Object item, ObjectRef newName) {
        // The pasted item is cast to ScheduleBO, which relies on the paste checks accepting only
        // schedule items. The dialog result is returned, and newName is passed through for the
        // dialog to use.
        return ScheduleDuplicateDialog.showDialog(
         parent, (ScheduleBO) item, this, newName);
    }

    void triggerEvent(JFrame parent) {
        // Triggering happens in the dialog, which gets this item so it can reach the event.
        EventTriggerDialog.showDialog(parent, this);
    }

    void toggleEnabled(JFrame parent, ArrayList items) {
        // After the scan, the flag is true if any selected event is disabled. It is then passed to
        // setEnabled, so a mixed selection is enabled as a whole, and a selection that is all
        // enabled is disabled as a whole.
        boolean setDisabled = false;
        Iterator iterator = items.iterator();
        Event event;

        while (iterator.hasNext()) {
            if (!((EventBO) iterator.next()).getEvent().isEnabled()) {
                setDisabled = true; // enable all if any is disabled
                break;
            }
        }

        iterator = items.iterator();    // -- reset the iterator

        // Maintenance-plan warnings appear only when the selection is about to be disabled.
        if (!setDisabled) {
            // determine whether there is any possible maintenance plan issue
            while (iterator.hasNext()) {
                event = ((EventBO) iterator.next()).getEvent();
                if (event.isMaintenancePlanEvent()) {
                    String message = MessageText.format(Support.getString(
                     "MAINTPLAN_WARN_DISABLING_EVENT"),
                     new Object[] { event.getName(), event.getMaintenancePlanName() });
                    DoNotShowAgainDialog.showDialog(parent, message, Support.getProfile(),
                     "ShowMaintenancePlanWarningdDialog", false, true, false, false,
                     false, SQLAnySupport.getWarningImage(), null, null, null);
                }
            }

            // The warning loop used up the iterator, so it is reset again before the update loop.
            iterator = items.iterator();    // -- reset the iterator
        }

        while (iterator.hasNext()) {
            EventBO eventBO = (EventBO) iterator.next();
            event = eventBO.getEvent();

            try {
                // Each event is changed inside beginModify and doModify, and only then
                // redisplayed. A failure is reported for that event alone, and the loop goes on to
                // the others.
                event.beginModify();
                event.setEnabled(setDisabled);
                event.doModify();
                eventBO.redisplay();
            } catch (SAException e) {
                Support.showSAException(parent, e, Support.getString("EVENT_ERRM_MODIFY_FAILED"));
            }
        }
    }

    //--------------------------------------------------------------------------
    // SCBaseItem2 methods
    //--------------------------------------------------------------------------

    //
    // public - satisfies SCObject method requirements
    //

    public boolean open() {
        // Opening an item that is already open does nothing and reports success.
        if (isOpened()) {
            return true;
        }

        try {
            populate();
            return true;
        } catch (SQLAnyException e) {
            // Load errors are reported here and turned into a false result, so callers of open
            // never see the exception.
            Support.handleSQLAnyException(e);
            return false;
        }
    }

    public void populate() throws SQLAnyException {
        // Schedules are loaded only once; after that, a call returns at once until the opened flag
        // is reset.
        if (isOpened())
            return;

        // Existing children are cleared first so that a reload cannot duplicate ScheduleBO items.
        clearItems();

        try {
            ArrayList schedules = _event.getSchedules(true); //load immediately any schedule associated with the event

            for (Iterator it = schedules.iterator(); it.hasNext();) {
                addItem(new ScheduleBO(this, (Schedule) it.next() ));
            }
        } catch (SAException e) {
            // Specialized Exceptions
            throw new SQLAnyException(Support.getString(
             "SCHEDULE_ERRM_LOAD_SET_FAILED"), e);
        }

        // Set only after every schedule has been added, so a failed load leaves the item unopened
        // and the next open tries again.
        setOpened(true);
    }

    //
    // public - overrides SCObject methods
    //

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    //
    // public - overrides SCContainerItem methods
    //

    public SCMenu getCreationMenu() {
        // The menu is built once and cached in the inherited field.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();

        // Command 3030 opens the schedule wizard in onCommand, and 3029 (new event) is sent on to
        // the code panel's editor item.
        _creationMenu.addItem(new SQLAnyMenuItem(
         3030, ICON_NEW_SCHEDULE,
         Support.getString(
         "SCHEDULE_TABP_CREA_MENE_SCHEDULE"), Support.getString("CREA_MHNT_NEW_SCHEDULE")));
        _creationMenu.addItem(new SQLAnyMenuItem());
        _creationMenu.addItem(new SQLAnyMenuItem(
         3029,
         EventSetBO.ICON_NEW_EVENT, Support.getString(
         "SCHEDULE_TABP_CREA_MENE_EVENT"), Support.getString("CREA_MHNT_NEW_EVENT")));

        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        // The null entry between the two buttons takes up a slot in the array between the
        // new-event and new-schedule buttons.
        _creationToolBar = new SQLAnyToolBarButton[] {
         new SQLAnyToolBarButton( 3029, EventSetBO.ICON_NEW_EVENT,
          Support.getString("CREA_TTIP_NEW_EVENT")), null,
         new SQLAnyToolBarButton( 3030, ICON_NEW_SCHEDULE,
          Support.getString("CREA_TTIP_NEW_SCHEDULE"))
        };

        return _creationToolBar;
    }

    // overrides SCContainerItem.close()
    //    . CodeDetailsPanel and ProfileItemDetailsPanel release their resources

    public void close() {
        // Each panel is released and its reference set to null before the base close runs, so the
        // lazy getters build new panels after the item is reopened.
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

    // overrides SCItem4.getDetailsPanels() method

    public Object[] getDetailsPanels(JFrame parent) {
        // Once built, the cached array is returned without checking the mode again.
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        // In profiling mode a third panel with profiling details is added after the code and
        // schedule-list panels.
        if (ModeManager.isProfiling()) {
            _detailsPanels = new Object[] { getCodeDetailsPanel(),
             Support.createDetailsListPanel(Support.getString("TABP_SCHEDULES")),
             getProfileItemDetailsPanel() };
        } else {
            _detailsPanels = new Object[] { getCodeDetailsPanel(),
             Support.createDetailsListPanel(Support.getString("TABP_SCHEDULES")) };
        }

        return _detailsPanels;
    }

    // overrides SCItem5.getSCTaskLists() method

    public SCTaskList[] getSCTaskLists() {
        DefaultSCTaskList objectTasks;

        // The object task list depends on the mode. Debug and design modes offer only the trigger
        // task. Profiling mode adds shortcuts to the event-set results, the database results and
        // the profiling settings.
        if (ModeManager.isDebugging()) {
            objectTasks = new DefaultSCTaskList ( Support.getString("TSKL_EVENT_DEBUG"),
             new SCTaskItem[] {
             new DefaultSCTaskItem(
              3031, Support.getString("TASK_TRIGGER_EVENT"), SQLAnyImageLoader.getImageIcon("event", 1001), null),
             }, null, getTaskListExpansionState(0) );
        } else if (ModeManager.isProfiling()) {
            objectTasks = new DefaultSCTaskList( Support.getString("TSKL_EVENT_PROFILE"),
             new SCTaskItem[] {
             new DefaultSCTaskItem(3031, Support.getString("TASK_TRIGGER_EVENT"), SQLAnyImageLoader.getImageIcon("event", 1001), null),
             new DefaultSCTaskItem( PROFILE_EVENT_SET_RESULTS,
              Support.getString("TASK_PROFILE_EVENT_SET_RESULTS"),
              _eventSetBO.getImage(true), null ),
             new DefaultSCTaskItem(PROFILE_DB_RESULTS,
              Support.getString("TASK_PROFILE_DB_RESULTS"), SQLAnyImageLoader.getImageIcon("database", 1001), null),
             new DefaultSCTaskItem(PROFILE_DB_SETTINGS,
              (_eventSetBO.getDatabaseBO().getDatabase().isProfilingEnabled() ?
              Support.getString("TASK_PROFILE_SETTINGS_ON") :
              Support.getString("TASK_PROFILE_SETTINGS_OFF")), SQLAnyImageLoader.getImageIcon("modeprofile", 1001), null)
            }, null, getTaskListExpansionState(
             0) );
        } else {
            objectTasks = new DefaultSCTaskList( Support.getString("TSKL_EVENT_DESIGN"),
             new SCTaskItem[] {
                new DefaultSCTaskItem(3031, Support.getString("TASK_TRIGGER_EVENT"), SQLAnyImageLoader.getImageIcon("event", 1001), null),
                }, null, getTaskListExpansionState(0));
        }

        // The three lists use expansion-state slots 0, 1 and 2, which
        // updateTaskListExpansionStates keeps up to date through commands 210 and 211.
        DefaultSCTaskList connectionListList = ProviderBO.getAllConnectedDatabasesTaskList(
         _eventSetBO.getDatabaseBO().getDatabase(),
         getTaskListExpansionState(1) );

        DefaultSCTaskList otherTasks = ProviderBO.getOtherTaskList( new DefaultSCTaskItem[] {
         new DefaultSCTaskItem(
          EventBO.WORK_WITH_ANOTHER_EVENT,
          Support.getString("TASK_PROFILE_WORK_WITH_EVENT"),
          SQLAnyImageLoader.getImageIcon("event", 1001), null ),
         new DefaultSCTaskItem(
          EventBO.WORK_WITH_DB, MessageText.format(
          (String)Support.getString("TASK_WORK_WITH_DB"),
          new Object[] { _eventSetBO.getDatabaseBO().getDatabase().getName() }),
          _eventSetBO.getDatabaseBO().getImage(true), null ),
         new DefaultSCTaskItem(HELP_ON_EVENTS,
          Support.getString("TASK_HELP_ON_EVENTS"), SQLAnyImageLoader.getImageIcon(
          "help16.png", 1006), null)
          }, getTaskListExpansionState(2) );

        // Returned in display order: the object tasks, then the connected databases, then the
        // other tasks.
        return new DefaultSCTaskList[] { objectTasks, connectionListList, otherTasks };
    }

    //
    // public - overrides SCItem methods
    //

    public Icon getImage(boolean largeImage) {
        // The largeImage argument is ignored; the small icon is always returned, chosen by the
        // enabled flag.
        return _event.isEnabled() ? ICON_EVENT : ICON_EVENT_DISABLED;
    }

    public String getDisplayName(int columnType) {
        switch (columnType) {
            // Column 0 and COL_NAME both show the event name.
            case 0:
            case COL_NAME:
                 return _event.getName();
            case 2:
                // The numeric ID is turned into text here, so sorting on this column compares
                // strings unless getComparable supplies a value for it.
                return String.valueOf(_event.getId());
            case 3:
            	return getDisplayObjectId();
            case 4:
                return _event.getCreator();
            case 5:
                 return Support.getYesNoTableString(_event.isEnabled());
            case 6:
            	return getDisplayLocation(false);
  
            case 7:
                 return getDisplayNextScheduledTime(false);

            case 8:
                 return getDisplaySystemEvent();

            case 9:
                 return getDisplayTriggerConditions();
            case 10:
                // Whitespace in the comment is compressed so that a multi-line comment fits in one
                // table cell.
                return SQLAnyUtils.compressWhitespace(_event.getComment());
            default:
                 return "";
        }
    }

    //
    // public - overrides SCItem2 methods
    //

    public SCMenu getContextMenu(boolean single, Enumeration items) {
        SQLAnyMenu menu;

        menu = new SQLAnyMenu();

        // Save and Revert appear only for a multiple selection while the SQL tab is showing.
        if (!single && _isSQLTabPageSelected()) {
            menu.addItem(new SQLAnyMenuItem(3001, Support.ICON_SAVE_TO_DB,
             Support.getString("EVENT_CTXT_MENU_SAVE"), Support.getString("EVENT_CTXT_MHNT_SAVE"),
             KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().
             getMenuShortcutKeyMask())));
            menu.addItem(new SQLAnyMenuItem(3002,
             Support.getString("EVENT_CTXT_MENU_REVERT"), Support.getString("EVENT_CTXT_MHNT_REVERT")));

            menu.addItem(new SQLAnyMenuItem());
        }

        // With the SQL tab showing, print (3003) goes to the editor; on any other tab, 3035 prints
        // the selected events' scripts through _printItems.
        if (_isSQLTabPageSelected()) {
            menu.addItem(new SQLAnyMenuItem(3003,
             Support.ICON_PRINT, Support.getString("EVENT_CTXT_MENE_PRINT"),
             Support.getString("MHNT_PRINT"), KeyStroke.getKeyStroke(KeyEvent.VK_P,
             Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        } else {
            menu.addItem(new SQLAnyMenuItem(3035,
             Support.ICON_PRINT, Support.getString("EVENT_CTXT_MENE_PRINT"),
             Support.getString("MHNT_PRINT"), KeyStroke.getKeyStroke(KeyEvent.VK_P,
             Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        }

        menu.addItem(new SQLAnyMenuItem());
        SQLAnyMenuItem item = new SQLAnyMenuItem(3031,
         Support.getString("EVENT_CTXT_MENE_TRIGGER"), Support.getString("EVENT_CTXT_MHNT_TRIGGER"));
        // Trigger is greyed out while the event is disabled.
        item.setEnabled(_event.isEnabled());
        menu.addItem(item);

        menu.addItem(new SQLAnyMenuItem());

        menu.addItem(new SQLAnyMenuItem(3036,
         Support.getString("EVENT_CTXT_MENU_EDIT_IN_NEW_WINDOW"),
         Support.getString("EVENT_CTXT_MHNT_EDIT_IN_NEW_WINDOW"), KeyStroke.getKeyStroke(KeyEvent.VK_E,
         Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));

        menu.addItem(new SQLAnyMenuItem());

        // A checkable item whose check mark reflects the enabled state; choosing it sends 3032,
        // which runs toggleEnabled.
        item = new SQLAnyMenuItem(4,
         3032, Support.getString("EVENT_CTXT_MENU_ENABLED"),
         Support.getString("EVENT_CTXT_MHNT_ENABLED"));
        item.setSelected(_event.isEnabled());
        menu.addItem(item);

        menu.addItem(new SQLAnyMenuItem());
        menu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT,
         Support.getString("EVENT_CTXT_MENU_CUT"), Support.getString("MHNT_CUT")));
        menu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
         Support.getString("EVENT_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));
        menu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
         Support.getString("EVENT_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));

        menu.addItem(new SQLAnyMenuItem());
        item = new SQLAnyMenuItem(103,
         Support.ICON_PASTE, Support.getString("EVENT_CTXT_MENU_PASTE"),
         Support.getString("MHNT_PASTE"));

        menu.addItem(item);
        // Paste is enabled only when the clipboard items match PASTABLE_CLASS_NAMES.
        item.setEnabled(arePastable(items, PASTABLE_CLASS_NAMES));

        menu.addItem(new SQLAnyMenuItem());
        menu.addItem(new SQLAnyMenuItem(107,
         Support.ICON_PROPERTIES, Support.getString("EVENT_CTXT_MENU_PROPERTIES"),
         Support.getString("MHNT_PROPERTIES")));

        return menu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration items) {
        // Adds the paste button to the base mask only when the items can be pasted here.
        return addPasteToMask( 108, items, PASTABLE_CLASS_NAMES );
    }

    public void onCommand(JFrame parent, int command, Enumeration items, int tempID) {
        try {
            switch (command) {
                case 210:
                case 211:
                     // Commands 210 and 211 record which task lists are expanded or collapsed.
                     updateTaskListExpansionStates(command, tempID);
                     break;
                case 3032:
                    // getBatchList gathers every selected item for this command, which isOkToBatch
                    // allows for 3032 and 3035.
                    toggleEnabled(parent, getBatchList(command, items));
                    break;
                case 3031:
                    triggerEvent(parent);
                    break;
                case 3036:
                    Support.openSQLEditor(this, _event);
                    break;
                case 101:
                    cutItems(parent, items);
                    break;
                case 102:
                    copyItems(parent, items);
                    break;
                case 106:
                    deleteItems(parent, items);
                    break;
                case 103:
                case 104:
                case 105:
                    pasteItems(parent, items, PASTABLE_CLASS_NAMES);
                    break;
                case 3035:
                    _printItems(parent, getBatchList(command, items));
                    break;
                case 3001:
                case 3002:
                case 3003:
                case 3004:
                case 3005:
                case 3006:
                case 3007:
                case 3008:
                case 3029:
                    // Editor commands, including save, revert, SQL-tab print and new event, go to
                    // the code panel's editor item, creating the panel first if needed.
                    getCodeDetailsPanel().getEditorSCItem().onCommand(parent, command, items, tempID);
                    break;
                case 3030:
                    ScheduleWizard.showDialog(parent, this);
                    break;
                case 107:
                    EventProperties.showDialog(parent, this);
                    break;
                case PROFILE_EVENT_SET_RESULTS:
                    _eventSetBO.select();
                    Support.setSelectedDetailsTab( Support.getString("TABP_PROFILING_RESULTS") );
                    break;
                case PROFILE_DB_RESULTS:
                    _eventSetBO.getDatabaseBO().select();
                    Support.setSelectedDetailsTab( Support.getString("TABP_PROFILING_RESULTS") );
                    break;
                case PROFILE_DB_SETTINGS:
                    // Opens the database properties dialog with the value 4 passed as its last
                    // argument.
                    DatabaseProperties.showDialog(parent, _eventSetBO.getDatabaseBO(), 4);
                    break;
                case HELP_ON_EVENTS:
                    Support.showHelpIndex("HELP_SA_EVENT_TASK", parent,
                            true );
                    break;
                case WORK_WITH_ANOTHER_EVENT:
                    _eventSetBO.select();
                    Support.setSelectedDetailsTab( Support.getString("TABP_EVENTS") );
                    break;
                case WORK_WITH_DB:
                    _eventSetBO.getDatabaseBO().select();
                    Support.setSelectedDetailsTab( Support.getString("TABP_CONTENTS") );
                    break;
                case 3150:
                case 3151:
                case 3152:
                    // Commands 3150 to 3152 are handled by the provider item.
                    Support.getProviderBO().onCommand(parent, command, items, tempID);
                    break;
                default:
                     // commands from 3153 on select a connected database by position
                     if (command >= 3153) {
                        // The offset from 3153 counts position in the list of connected databases:
                        // command 3155 gives offset 2, so the third database is looked up by its
                        // display name and selected if it has a tree item.
                        int index = 0;

                        Iterator it =  SAConnection.getAllConnectedDatabasesForRegisteredConnections().iterator();

                        while (it.hasNext()) {
                            Database dBase = (Database) it.next();

                            if (index == command - 3153) {
                                DatabaseBO db = ProviderBO.getDatabaseBO(
                                 DatabaseBO.getDisplayName(dBase));

                                if (db != null) {
                                    db.select();
                                }

                                break;
                            }

                            ++index;
                        }
                    }

                    break;
            }
        } catch (SQLAnyException e) {
             // SQLAnyException from any handler, such as paste or the wizard, is shown here
             // instead of being passed to the caller.
             Support.showSQLAnyException(parent, e);
        }
    }



    public boolean isOkToBatch(int command) {
        // Printing (3035) and enable toggling (3032) run on the whole selection at once, along
        // with whatever the base class allows.
        return (command == 3035 || command == 3032 ||
         super.isOkToBatch(command));
    }	

    public int queryDropItems(int action, DataFlavor[] flavors, Enumeration items) {
        // A drop is offered as a copy only for schedule items; anything else is refused.
        return arePastable(items, PASTABLE_CLASS_NAMES) ? DnDConstants.ACTION_COPY : DnDConstants.ACTION_NONE;
    }

    public SCItem4 getDuplicateItem() {
        try {
            // The copy wraps a duplicated Event under the same event set. On failure the error is
            // shown and null is returned.
            Event newEvent = _event.duplicate();

            return new EventBO(_eventSetBO, newEvent);
        } catch (SAException e) {
            // Specialized Exception
            Support.handleSAException(e, Support.getString("ERRM_COPY_FAILED"));
        }

        return null;
    }

    //--------------------------------------------------------------------------
    // SCObject methods
    //--------------------------------------------------------------------------


    public String getSCItemType() {
        return Support.getString("TBLC_EVENT");
    }

    //--------------------------------------------------------------------------
    // SCMessageEmitter methods
    //--------------------------------------------------------------------------

    // perform cleanup operations, clearing memory
    // in preparation for the BO to be released

    public void releaseResources() {
        // References are dropped without calling releaseAllResources, unlike close; the base
        // release runs last.
        _codeDetailsPanel = null;
        _profileItemDetailsPanel = null;
        _eventSetBO = null;
        _event = null;

        _database = null;

        super.releaseResources();
    }

    public SCSearchOption[] getSCSearchOptions()
    {
        // Search options are read from this item's profile using the provider's SQL option keys.
        return SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderBO.SEARCH_OPTIONS_SQL );
    }
    
    //--------------------------------------------------------------------------
    // private
    //--------------------------------------------------------------------------



    private boolean _isSQLTabPageSelected() {
        String tabName = Support.getViewerSupport().getSelectedDetailsTabName();
        // The tab is compared by its localized title, so the check depends on the resource string
        // and the viewer's tab name matching exactly.
        return tabName != null && tabName.equals(Support.getString("TABP_SQL"));
    }

    private void _printItems(JFrame parent, ArrayList items) {
        // Names are collected with a trailing space each, so events E1 and E2 give the title "E1
        // E2 ". Their scripts are separated by a blank line, made by two newlines added after each
        // script except the last.
        StringBuilder names = new StringBuilder();
        SCEditor editor = new SCEditor();

        editor.setEditorType( WsqlParser.getInstance() );

        Iterator iterator = items.iterator();
        Event event;
        int count = items.size();
        EventBO eventBO;
        int index =0;
        while (iterator.hasNext()) {
            eventBO = (EventBO) iterator.next();
            event = eventBO.getEvent();

            // The name is added before the script is fetched, so an event whose script fails still
            // appears in the title even though its text is missing.
            names.append(event.getName());
            names.append(' ');

            try {
                editor.append(event.getScript());
                if(index < count-1) {
                    editor.append("\n");
                    editor.append("\n");
                }
            } catch(SAException e) {
                Support.handleSAException(parent, e, MessageText.format(
                 (String) Support.getString("PRINT_ERRM_COULD_NOT_PRINT"),
                 new Object[] { event.getName() }));
             }
             // index counts every item, including failed ones, so the separator check matches
             // positions in the item list.
             index++;
        }

        // Printing is skipped only for an empty item list, because every item adds to names.
        if (names.length() > 0) {
            editor.print(parent,
             names.toString(), PrintingDialog.create(parent,
             names.toString(), editor));
        }
    }


}
