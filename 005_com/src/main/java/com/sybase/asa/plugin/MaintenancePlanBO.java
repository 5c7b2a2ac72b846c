/*
 * Shows one maintenance plan as a container node whose children are the plan's run reports, listed
 * in a table with start, finish, duration and success columns. The constructor sets the column
 * headings. open and populate load the reports once and mark the node opened, so later calls skip
 * the reload. Menus, toolbar buttons and details panels are built on first request and cached in
 * inherited fields. onCommand routes each command id to a local helper, the parent plan set, the
 * database node or the provider. Running the plan and jumping to it both go through its companion
 * event in the database's event set, and deleting a plan also drops that event.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Event;
import com.sybase.asa.MaintenancePlan;
import com.sybase.asa.MaintenancePlanReport;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.TimeZone;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * Each instance wraps a single plan and keeps a reference to the plan set node that created it;
 * releaseResources clears both references.
 */
class MaintenancePlanBO extends SQLAnyBaseContainer
{
    /**
     * Column ids are passed both to the headers and to the column order array in the constructor,
     * and the start-time column is also the initial sort column.
     */
    static final int COL_START_TIME = 1;
    static final int COL_FINISH_TIME = 2;
    static final int COL_DURATION = 3;
    static final int COL_SUCCESS = 4;

    /**
     * Command ids handled in onCommand; 3001 to 3006 lie below the 3100 and 3150 ranges that
     * onCommand forwards to the database and provider nodes.
     */
    static final int NEW_MAINTENANCE_PLAN = 3001;

    static final int GO_TO_EVENT = 3002;
    static final int RUN_NOW = 3003;
    static final int WORK_WITH_ANOTHER_MAINTP = 3004;
    static final int WORK_WITH_DB = 3005;
    static final int HELP_ON_MAINTPLANS = 3006;

    /**
     * Both icons use the same image name with different ids: getImage returns the first for either
     * size, and getLargeImage returns the second.
     */
    static final ImageIcon ICON_MAINTPLAN = SQLAnyImageLoader.getImageIcon("maintplan", 1001);
    static final ImageIcon ICON_MAINTPLAN_L = SQLAnyImageLoader.getImageIcon("maintplan", 1002);

    static final String STR_EVENT_NAME_SUFFIX = "_event";
    static final String STR_SCHEDULE_NAME_SUFFIX = "_schedule";

    /**
     * Both formats use the JVM's default locale and time zone. DateFormat is not synchronized, so
     * these shared instances assume callers on a single thread.
     */
    private static final DateFormat LABEL_DATE_TIME_FORMAT = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
    private static final DateFormat TABLE_DATE_TIME_FORMAT = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    /**
     * A zero-offset zone makes the Calendar in getDisplayDuration read a millisecond count as
     * plain elapsed time, with no local zone or daylight-saving shift.
     */
    private static final String STR_GMT0 = "GMT+0";

    /**
     * A null timestamp gives an empty string, so a plan that has never run shows a blank cell.
     * bLabel true selects the FULL date and time form, and false selects a MEDIUM date with a
     * SHORT time for table cells.
     */
    static String getDisplayTimestamp(Timestamp timestamp, boolean bLabel)
    {
        String str = "";
        if (timestamp != null)
            str = (bLabel ? LABEL_DATE_TIME_FORMAT.format(timestamp) : TABLE_DATE_TIME_FORMAT.format(timestamp));
        return str;
    }

    /**
     * Treats the duration as milliseconds after the epoch in a GMT+0 calendar and reads the fields
     * back. For example, 3723004 ms gives 0 days, 1 h, 2 min, 3 s and 4 ms, which formats as
     * "01:02:03.004". 90061005 ms gives "1:01:01:01.005". A duration of zero returns the empty
     * string.
     */
    static String getDisplayDuration(long duration)
    {
        String str = "";
        if (duration != 0)
        {
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(STR_GMT0));
            StringBuilder sb = new StringBuilder();

            cal.setTimeInMillis(duration);
            // DAY_OF_YEAR is 1 on the epoch day itself, so subtracting 1 gives the number of whole
            // days elapsed.
            int day = cal.get(Calendar.DAY_OF_YEAR) - 1;
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            int second = cal.get(Calendar.SECOND);
            int ms = cal.get(Calendar.MILLISECOND);

            // The day count and its colon appear only once a whole day has passed, while hours,
            // minutes and seconds are always padded to two digits.
            if (day > 0)
                sb.append(day).append(':');
            if (hour < 10)
                sb.append('0');
            sb.append(hour).append(':');
            if (minute < 10)
                sb.append('0');
            sb.append(minute).append(':');

            if (second < 10)
                sb.append('0');
            sb.append(second).append('.');
            // Two separate checks pad milliseconds to three digits: 5 becomes "005", 42 becomes
            // "042", and 100 or more is left as is.
            if (ms < 10)
                sb.append('0');
            if (ms < 100)
                sb.append('0');
            sb.append(ms);

            str = sb.toString();
        }
        return str;
    }

    private MaintenancePlanSetBO _maintenancePlanSetBO;
    private MaintenancePlan _maintenancePlan;

    /**
     * The plan name becomes this node's name in the base container. The heading widths are 150,
     * 125, 100 and 75, and start time is passed as the sort column with false as the last
     * argument.
     */
    MaintenancePlanBO(MaintenancePlanSetBO mpSetBO, MaintenancePlan maintenancePlan)
    {
        super(maintenancePlan.getPlanName(), false, mpSetBO, new ASAScriptable(maintenancePlan));
        _maintenancePlanSetBO = mpSetBO;
        _maintenancePlan = maintenancePlan;

        setHeadingInfo(new SQLAnyHeader[]
                {
                    new SQLAnyHeader(Support.getString("TBLH_START_TIME"), Support.getString("TBLH_START_TIME_TTIP"),
                    COL_START_TIME, 150),
                    new SQLAnyHeader(Support.getString("TBLH_FINISH_TIME"), Support.getString("TBLH_FINISH_TIME_TTIP"),
                    COL_FINISH_TIME, 125),
                    new SQLAnyHeader(Support.getString("TBLH_DURATION"), Support.getString("TBLH_DURATION_TTIP"),
                    COL_DURATION, 100),
                    new SQLAnyHeader(Support.getString("TBLH_SUCCESSFUL"), Support.getString("TBLH_SUCCESSFUL_TTIP"),
                    COL_SUCCESS, 75)
                },
                new int[]
                {
                    COL_START_TIME, COL_FINISH_TIME, COL_DURATION, COL_SUCCESS
                },
                COL_START_TIME, false);
    }

    MaintenancePlanSetBO getMaintenancePlanSetBO()
    {
        return _maintenancePlanSetBO;
    }

    MaintenancePlan getMaintenancePlan()
    {
        return _maintenancePlan;
    }

    public Icon getLargeImage()
    {
        return ICON_MAINTPLAN_L;
    }

    /**
     * Sort keys exist only for imd 5, 6 and 7, the same indexes that getDisplayName formats as
     * timestamps or a duration. Every other index returns null.
     */
    public Comparable getComparable(int imd)
    {
        Comparable c = null;
        switch (imd)
        {
            case 5: // next scheduled time
                c = (Comparable) _maintenancePlan.getNextScheduledTime();
                break;
            case 6: // last start time
                c = (Comparable) _maintenancePlan.getLastStartTime();
                break;
            case 7: // last run duration
                c = (Comparable) _maintenancePlan.getLastRunDuration();
                break;
        }
        return c;
    }

    /**
     * With bConfirm set, a cancelled confirmation dialog returns before anything is removed. For
     * each selected node, the companion event is dropped and its event-set node removed, and then
     * the plan and its own node are removed.
     */
    public void deleteItems(JFrame parent, ArrayList scis, boolean bConfirm)
    {
        if (bConfirm)
        {
            if (!DeleteObjectsDialog.showDialog(parent, scis))
                return;
        }

        // Looked up once before the loop; its event set is searched by event name to find the tree
        // node of each dropped event.
        DatabaseBO dbBO = _maintenancePlanSetBO.getDatabaseBO();

        try
        {
            int nItems = scis.size();
            for (int i = 0; i < nItems; ++i)
            {
                MaintenancePlanBO mpBO = (MaintenancePlanBO) scis.get(i);
                MaintenancePlan mp = mpBO.getMaintenancePlan();

                // check for the companion event
                try
                {
                    Event event = mp.getEvent(false);
                    if (event != null)
                    {
                        event.delete();
                        EventBO eBO = (EventBO) dbBO.getEventSetBO().findItem(event.getName());
                        if (eBO != null)
                            eBO.remove();
                    }
                }
                catch (SAException sae)
                {
                    // no event, not a problem
                }

                // remove the maintenance plan
                mp.delete();
                // The tree node is removed only after the plan's database delete returns. If
                // mp.delete throws, the loop ends in the outer catch: earlier items stay deleted
                // and later ones are untouched.
                mpBO.remove();
            }
        }
        catch (SAException sae)
        {
            // One error dialog reports the first failure, and no further items are processed.
            Support.handleSAException(parent, sae, Support.getString("MAINTPLAN_ERRM_DELETE_FAILED"));
        }
    }

    /**
     * Returns true at once if the reports are already loaded. A load failure is reported here and
     * gives false, leaving the node unopened.
     */
    public boolean open()
    {
        if (isOpened())
            return true;
        try
        {
            populate();
            return true;
        }
        catch (SQLAnyException sqlae)
        {
            Support.handleSQLAnyException(sqlae);
            return false;
        }
    }

    /**
     * The isOpened guard makes this a one-time load. clearItems runs first so leftover report
     * nodes are not duplicated. setOpened is reached only after every report node is added; on
     * failure the wrapped exception leaves the node unopened, so a later open tries again.
     */
    public void populate() throws SQLAnyException
    {
        if (isOpened())
            return;
        clearItems();
        try
        {
            for (MaintenancePlanReport report : _maintenancePlan.getReports(true))
                addItem(new MaintenancePlanReportBO(this, report));
        }
        catch (SAException sae)
        {
            throw new SQLAnyException(Support.getString("MAINTPLANREPORT_ERRM_LOAD_SET_FAILED"), sae);
        }
        setOpened(true);
    }

    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    /**
     * Built once and cached in the inherited field. Its single item carries NEW_MAINTENANCE_PLAN,
     * which onCommand handles by opening the wizard on the plan set rather than on this plan.
     */
    public SCMenu getCreationMenu()
    {
        if (_creationMenu != null)
            return _creationMenu;
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_MAINTENANCE_PLAN,
                MaintenancePlanSetBO.ICON_NEW_MAINTPLAN,
                Support.getString("MAINTPLAN_TABP_CREA_MENE_MAINTPLAN"),
                Support.getString("CREA_MHNT_NEW_MAINTENANCE_PLAN")));
        return _creationMenu;
    }

    /**
     * Cached like the creation menu, and it issues the same new-plan command id.
     */
    public SCToolBarButton[] getCreationToolBarButtons()
    {
        if (_creationToolBar != null)
            return _creationToolBar;
        _creationToolBar = new SQLAnyToolBarButton[]
        {
            new SQLAnyToolBarButton(NEW_MAINTENANCE_PLAN, MaintenancePlanSetBO.ICON_NEW_MAINTPLAN, Support.getString("CREA_TTIP_NEW_MAINTENANCE_PLAN"))
        };
        return _creationToolBar;
    }

    /**
     * Cached after the first call, so the parent frame is used only the first time; the single
     * panel lists the reports under the reports tab title.
     */
    public Object[] getDetailsPanels(JFrame parent)
    {
        if (_detailsPanels != null)
            return _detailsPanels;
        _detailsPanels = new Object[]
        {
            Support.createDetailsListPanel(Support.getString("TABP_REPORTS"))
        };
        return _detailsPanels;
    }

    /**
     * In debug or profile mode the first list comes from DatabaseBO; otherwise it is a design list
     * holding the run-now task. The design branch always builds a list, so the two-list layout
     * below happens only when the debug or profile helper returns null.
     */
    public SCTaskList[] getSCTaskLists()
    {
        DefaultSCTaskList maintPlanTaskList = null;
        if (ModeManager.isDebugging() || ModeManager.isProfiling())
        {
            maintPlanTaskList = DatabaseBO.getDebugOrProfileModeTaskList(_maintenancePlanSetBO.getDatabaseBO().getDatabase(),
                    getTaskListExpansionState(0));
        }
        else
        {
            maintPlanTaskList = new DefaultSCTaskList(Support.getString("TSKL_MAINTPLAN_DESIGN"),
                    new SCTaskItem[]
                    {
                        new DefaultSCTaskItem(RUN_NOW, Support.getString("TASK_RUN_MAINTPLAN"),
                        SQLAnyImageLoader.getImageIcon("maintplan", 1001),
                        null)
                    }, null,
                    getTaskListExpansionState(0));
        }

        DefaultSCTaskList[] taskLists;
        // Expansion-state slots follow list positions: with no first list, the selection and other
        // lists use slots 0 and 1, and with a first list the three lists use slots 0, 1 and 2.
        if (maintPlanTaskList == null)
        {
            DefaultSCTaskList selectionTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_maintenancePlanSetBO.getDatabaseBO().getDatabase(),
                    getTaskListExpansionState(0));
            DefaultSCTaskList otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[]
                    {
                        new DefaultSCTaskItem(WORK_WITH_ANOTHER_MAINTP, Support.getString("TASK_WORK_WITH_MAINTPLAN"),
                SQLAnyImageLoader.getImageIcon("maintplan", 1001),
                null),
                        new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[]
                            {
                                _maintenancePlanSetBO.getDatabaseBO().getDatabase().getName()
                            }),
                _maintenancePlanSetBO.getDatabaseBO().getImage(true), null),
                        new DefaultSCTaskItem(HELP_ON_MAINTPLANS, Support.getString("TASK_HELP_ON_MAINTPLANS"),
                SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                null)
                    }, getTaskListExpansionState(1));
            taskLists = new DefaultSCTaskList[]
                    {
                        selectionTaskList,
                        otherTaskList
                    };
        }
        else
        {
            DefaultSCTaskList selectionTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_maintenancePlanSetBO.getDatabaseBO().getDatabase(),
                    getTaskListExpansionState(1));
            DefaultSCTaskList otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[]
                    {
                        new DefaultSCTaskItem(WORK_WITH_ANOTHER_MAINTP, Support.getString("TASK_WORK_WITH_MAINTPLAN"),
                SQLAnyImageLoader.getImageIcon("maintplan", 1001),
                null),
                        new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[]
                            {
                                _maintenancePlanSetBO.getDatabaseBO().getDatabase().getName()
                            }),
                _maintenancePlanSetBO.getDatabaseBO().getImage(true), null),
                        new DefaultSCTaskItem(HELP_ON_MAINTPLANS, Support.getString("TASK_HELP_ON_MAINTPLANS"),
                SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                null)
                    }, getTaskListExpansionState(2));
            taskLists = new DefaultSCTaskList[]
                    {
                        maintPlanTaskList,
                        selectionTaskList,
                        otherTaskList
                    };
        }
        return taskLists;
    }

    /**
     * The same small icon is returned whatever large is; getLargeImage supplies the large one.
     */
    public Icon getImage(boolean large)
    {
        return ICON_MAINTPLAN;
    }

    /**
     * Any index not listed leaves the empty string.
     */
    public String getDisplayName(int imd)
    {
        String displayName = "";
        switch (imd)
        {
            case 0: // PlanName
            case 1:
                displayName = _maintenancePlan.getPlanName();
                break;
            case 2: // EventName
                displayName = _maintenancePlan.getEventName();
                break;
            case 3: // Validating?
                displayName = Support.getYesNoTableString(_maintenancePlan.doValidate());
                break;
            case 4: // Backing up?
                displayName = Support.getYesNoTableString(_maintenancePlan.doBackup());
                break;
            case 5: // next scheduled time
                displayName = getDisplayTimestamp(_maintenancePlan.getNextScheduledTime(), false);
                break;
            case 6: // last start time
                displayName = getDisplayTimestamp(_maintenancePlan.getLastStartTime(), false);
                break;
            case 7: // last run duration
                displayName = getDisplayDuration(_maintenancePlan.getLastRunDuration());
                break;
            case 8: // last run successful?
                // if we never ran, then we have no success
                displayName = (_maintenancePlan.getLastFinishTime() == null ? "" :
                    Support.getYesNoTableString(_maintenancePlan.wasLastRunSuccessful()));
                break;
        }
        return displayName;
    }

    /**
     * Built once and cached, so later calls ignore selectionMade and scis. Ids 101, 102, 106 and
     * 107 are the cut, copy, delete and properties commands that onCommand handles first. The
     * go-to-event item is bound to G plus the platform's menu shortcut modifier.
     */
    public SCMenu getContextMenu(boolean selectionMade, Enumeration scis)
    {
        if (_contextMenu != null)
            return _contextMenu;
        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(GO_TO_EVENT,
                Support.getString("MAINTPLAN_CTXT_MENU_GO_TO_EVENT"),
                Support.getString("MAINTPLAN_CTXT_MHNT_GO_TO_EVENT"),
                KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        _contextMenu.addItem(new SQLAnyMenuItem()); // separator
        _contextMenu.addItem(new SQLAnyMenuItem(RUN_NOW,
                Support.getString("MAINTPLAN_CTXT_MENU_RUN_NOW"),
                Support.getString("MAINTPLAN_CTXT_MHNT_RUN_NOW")));
        _contextMenu.addItem(new SQLAnyMenuItem()); // separator
        _contextMenu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT,
                Support.getString("MAINTPLAN_CTXT_MENU_CUT"), Support.getString("MHNT_CUT")));
        _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
                Support.getString("MAINTPLAN_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));
        _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
                Support.getString("MAINTPLAN_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));
        _contextMenu.addItem(new SQLAnyMenuItem()); // separator
        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
                Support.getString("MAINTPLAN_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    /**
     * Returns the same fixed value whatever the selection is.
     */
    public int getEnabledViewerToolBarButtons(Enumeration scis)
    {
        return 108;
    }

    /**
     * Routes each command id. 107 opens the wizard on this plan, while NEW_MAINTENANCE_PLAN opens
     * it on the plan set. 210 and 211 store task list expansion states, 3100 to 3107 go to the
     * database node, and 3150 to 3152 go to the provider.
     */
    public void onCommand(JFrame parent, int cmd, Enumeration scis, int param)
    {
        switch (cmd)
        {
            case 101: // cut
                cutItems(parent, scis);
                break;
            case 102: // copy
                copyItems(parent, scis);
                break;
            case 106: // delete
                deleteItems(parent, scis);
                break;
            case 107: // properties
                MaintenancePlanWizard.showDialog(parent, this);
                break;
            case 210:
            case 211:
                updateTaskListExpansionStates(cmd, param);
                break;
            case NEW_MAINTENANCE_PLAN:
                MaintenancePlanWizard.showDialog(parent, _maintenancePlanSetBO);
                break;
            case GO_TO_EVENT:
                _goToEvent(parent);
                break;
            case RUN_NOW:
                _runNow(parent);
                break;
            case WORK_WITH_ANOTHER_MAINTP:
                _maintenancePlanSetBO.select();
                break;
            case WORK_WITH_DB:
                _maintenancePlanSetBO.getDatabaseBO().select();
                Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
                break;
            case HELP_ON_MAINTPLANS:
                Support.showHelpIndex("HELP_SA_MAINTPLAN_TASK", parent, true);
                break;
            case 3100:
            case 3101:
            case 3102:
            case 3103:
            case 3104:
            case 3105:
            case 3106:
            case 3107:
                _maintenancePlanSetBO.getDatabaseBO().onCommand(parent, cmd, scis, param);
                break;
            case 3150:
            case 3151:
            case 3152:
                Support.getProviderBO().onCommand(parent, cmd, scis, param);
                break;
            default:
                // commands from 3153 upward select the connected database
                // at that offset in the list of connected databases
                if (cmd >= 3153)
                {
                    // Counts positions in the connected-database list. For example, cmd 3155
                    // selects the database at index 2, the third one. If the list is shorter than
                    // the offset, the loop ends without selecting anything.
                    int test = 0;
                    for (Database db : SAConnection.getAllConnectedDatabasesForRegisteredConnections())
                    {
                        if (test == cmd - 3153)
                        {
                            // The tree node is found by the database's display name; if none is
                            // found, the selection is skipped and the loop still stops.
                            DatabaseBO dbBO = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(db));
                            if (dbBO != null)
                                dbBO.select();
                            break;
                        }
                        ++test;
                    }
                }
                break;
        }
    }

    /**
     * The copy is made from a duplicate plan under the same plan set. On failure the error is
     * shown and null is returned.
     */
    public SCItem4 getDuplicateItem()
    {
        try
        {
            MaintenancePlan result = _maintenancePlan.duplicate();
            return new MaintenancePlanBO(_maintenancePlanSetBO, result);
        }
        catch (SAException sae)
        {
            Support.handleSAException(sae, Support.getString("ERRM_COPY_FAILED"));
        }
        return null;
    }

    public String getSCItemType()
    {
        return Support.getString("TBLC_MAINTENANCE_PLAN");
    }

    /**
     * References are cleared before the base class releases its own resources, so this node must
     * not be used after this call.
     */
    public void releaseResources()
    {
        _maintenancePlanSetBO = null;
        _maintenancePlan = null;
        super.releaseResources();
    }

    /**
     * Finds the event node by the plan's event name and shows an error if there is none. Otherwise
     * the event set is expanded before the event is selected by name, so that its child nodes are
     * in the tree when the selection is made.
     */
    private void _goToEvent(JFrame parent)
    {
        EventSetBO esBO = _maintenancePlanSetBO.getDatabaseBO().getEventSetBO();
        String eventName = _maintenancePlan.getEventName();
        try
        {
            EventBO eBO = (EventBO) esBO.getItem(eventName);
            if (eBO == null)
                Support.showError(parent, Support.getString("MAINTPLAN_ERRM_NO_EVENT"));
            else
            {
                esBO.expand();
                esBO.selectTreeItem(eventName);
            }
        }
        catch (SQLAnyException sae)
        {
            Support.handleSQLAnyException(parent, sae);
        }
    }

    /**
     * The lookup and the trigger sit in separate try blocks, so lookup errors and trigger errors
     * each get their own message. A missing event or a disabled event each shows a specific error
     * and returns false before anything is triggered.
     */
    private boolean _runNow(JFrame parent)
    {
        EventBO eBO;
        try
        {
            EventSetBO esBO = _maintenancePlanSetBO.getDatabaseBO().getEventSetBO();
            eBO = (EventBO) esBO.getItem(_maintenancePlan.getEventName());
            if (eBO == null)
            {
                Support.showError(parent, Support.getString("MAINTPLAN_ERRM_RUN_FAILED_NO_EVENT"));
                return false;
            }
            // Checks the event's enabled flag and refuses to trigger a disabled event.
            if (!eBO.getEvent().isEnabled())
            {
                Support.showError(parent, Support.getString("MAINTPLAN_ERRM_RUN_FAILED_EVENT_DISABLED"));
                return false;
            }
        }
        catch (SQLAnyException sqlae)
        {
            Support.handleSQLAnyException(parent, sqlae);
            return false;
        }

        try
        {
            eBO.getEvent().trigger(null);
        }
        catch (SAException sae)
        {
            Support.handleSAException(parent, sae, Support.getString("MAINTPLAN_ERRM_RUN_FAILED_UNKNOWN"));
            return false;
        }

        // show a message box that the job was started
        DoNotShowAgainDialog.showDialog(
                parent,
                MessageText.format(Support.getString("MAINTPLAN_SENT_STARTED"), new Object[]
                {
                    _maintenancePlan.getPlanName()
                }),
                Support.getProfile(),
                "ShowMaintenancePlanStartedDialog",
                false,
                true,
                false,
                false,
                false,
                SQLAnySupport.getInformationImage(),
                null,
                null,
                null);

        // Reaching this point means only that the trigger call returned without error; it says
        // nothing about whether the plan's run later succeeds. The start message above is shown
        // through DoNotShowAgainDialog under the profile key ShowMaintenancePlanStartedDialog.
        return true;
    }
}
