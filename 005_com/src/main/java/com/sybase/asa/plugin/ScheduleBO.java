/*
 * Adapts one database schedule to a tree or list item under its event item: it supplies the icons,
 * the column texts and sort keys, a context menu and the handling of its commands. The column
 * methods read the wrapped Schedule each time they are called, so the texts follow its current
 * state. Deleting removes each selected schedule from the database and then from the tree, and
 * duplicating wraps a copy of the schedule under the same event item. Once releaseResources has
 * run, both references are null, so no display or command method should be called after it.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.Schedule;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.sql.Date;
import java.sql.Time;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class ScheduleBO extends SQLAnyBaseItem {
    /**
     * Both icons are shared by every schedule item: getImage returns this one whether or not the
     * item is open, and getLargeImage returns the other one.
     */
    static final ImageIcon ICON_SCHEDULE = SQLAnyImageLoader.getImageIcon("schedule", 1001);
    static final ImageIcon ICON_SCHEDULE_L = SQLAnyImageLoader.getImageIcon("schedule", 1002);

    private EventBO _eventBO;
    private Schedule _schedule;

    /**
     * These static formatters use the default locale: the default date style for the start-date
     * column and SHORT time style for the start-time column.
     */
    private static final DateFormat DATE_FORMAT = DateFormat.getDateInstance();
    private static final DateFormat TIME_FORMAT = DateFormat.getTimeInstance(DateFormat.SHORT);

    private static final String STR_SPACE_DASH_SPACE = " - ";
    private static final String STR_COMMA_SPACE = ", ";

    /**
     * The item's name is taken from the schedule once, here, and the ASAScriptable wraps the same
     * schedule.
     */
    ScheduleBO(EventBO eventBO, Schedule schedule) {
        super(schedule.getName(), eventBO, new ASAScriptable(schedule));
        _eventBO = eventBO;
        _schedule = schedule;
    }

    EventBO getEventBO() {
        return _eventBO;
    }

    Schedule getSchedule() {
        return _schedule;
    }

    /**
     * Gets the displayable start date.
     *
     * @return start date.
     */
    String getDisplayStartDate() {
        String displayStartDate;
        Date startDate = _schedule.getStartDate();

        // A schedule without a start date shows an empty cell instead of a formatted date.
        if (startDate != null) {
            displayStartDate = DATE_FORMAT.format(startDate);
        } else {
            displayStartDate = "";
        }

        return displayStartDate;
    }

    /**
     * Gets the displayable start time, followed by the end time if one is set.
     *
     * @return start time.
     */
    String getDisplayStartTime() {
        Time startTime = _schedule.getStartTime();
        Time endTime = _schedule.getEndTime();

        String timeString = TIME_FORMAT.format(startTime);

        // Without an end time only the start is shown; with one, e.g. 9:00 AM and 5:00 PM, the
        // text becomes "9:00 AM - 5:00 PM".
        if (endTime != null) {
            timeString += (STR_SPACE_DASH_SPACE + TIME_FORMAT.format(endTime));
        }

        return timeString;
    }

    /**
     * Gets the schedule recurrence.
     *
     * @return schedule recurrence.
     */
    String getDisplayRecurrence() {
        String displayRecurrence;

        // A schedule that does not recur gets an empty recurrence cell, and none of the interval
        // or day fields are read.
        if (!_schedule.isRecurring()) {
            displayRecurrence = "";
        } else {
            int interval = _schedule.getInterval();
            // An interval of zero or less means there is no "every N units" part in the text.
            boolean showInterval = interval > 0;

            String intervalUnitsString = null;
            String daysString = null;

            int[] days = _schedule.getDays();
            boolean showDays = days != null && days.length > 0;

            // An unknown interval or days unit code clears this flag and both show flags, so the
            // days switch is skipped and the result is an empty string.
            boolean validScheduleType = true;

            if (showInterval) {
                switch (_schedule.getIntervalUnits()) {
                    case 0: // hours
                        intervalUnitsString = Support.getString("SCHEDULE_INTERVAL_UNITS_HOURS");
                        break;
                    case 1: // minutes
                        intervalUnitsString = Support.getString("SCHEDULE_INTERVAL_UNITS_MINUTES");
                        break;
                    case 2: // seconds
                        intervalUnitsString = Support.getString("SCHEDULE_INTERVAL_UNITS_SECONDS");
                        break;
                    default:
                        validScheduleType = false;
                        showInterval = false;
                        showDays = false;
                }
            }

            boolean dayOfMonth = false;
            boolean containsLastDay = false;
            boolean containsOtherDay = false;

            if (validScheduleType && showDays) {
                switch (_schedule.getDaysUnits()) {
                    case 0: // days of week
                        // getShortWeekdays is indexed by the Calendar weekday constants (1 =
                        // Sunday through 7 = Saturday, index 0 empty), so each stored day is used
                        // directly as an index; e.g. {2, 4} gives "Mon, Wed" in an English locale.
                        DateFormatSymbols dfs = new DateFormatSymbols();
                        String[] shortWeekDays = dfs.getShortWeekdays();

                        StringBuilder sb = new StringBuilder(64);
                        int len = days.length;
                        for (int i = 0; i < len; i++) {
                            if (sb.length() > 0) {
                                sb.append(STR_COMMA_SPACE);
                            }
                            sb.append(shortWeekDays[days[i]]);
                        }
                        daysString = sb.toString();
                        break;

                    case 1: // days of month
                        dayOfMonth = true;
                        sb = new StringBuilder(128);
                        len = days.length;
                        // Numbered days are listed in stored order and the last-day marker is
                        // always moved to the end; e.g. {15, 0, 1} gives "15, 1, " followed by the
                        // localized last-day text.
                        for (int i = 0; i < len; i++) {
                            // 0 stands for the last day of the month
                            if (days[i] == 0) {
                                containsLastDay = true;
                            } else {
                                if (sb.length() > 0) {
                                    sb.append(STR_COMMA_SPACE);
                                }
                                sb.append(String.valueOf(days[i]));
                                containsOtherDay = true;
                            }
                        }

                        if (containsLastDay) {
                            if (sb.length() > 0) {
                                sb.append(STR_COMMA_SPACE);
                            }
                            sb.append(Support.getString("SCHEDULE_TBLC_LAST_DAY"));
                        }

                        daysString = sb.toString();
                        break;

                    default:
                        validScheduleType = false;
                        showInterval = false;
                        showDays = false;
                }
            }

            // Picks one of the localized templates from the flags: interval only, days only, or
            // interval with days; the month variants also have a wording for the case where the
            // only day is the last one.
            if (!validScheduleType) {
                displayRecurrence = "";
            } else if (showInterval && !showDays) {
                displayRecurrence = MessageText.format(Support.getString("SCHEDULE_TBLC_INTERVAL_ONLY"),
                        new Object[] {String.valueOf(interval), intervalUnitsString});
            } else if (!showInterval && showDays) {
                if (dayOfMonth) {
                    // When the last day is the only day, a fixed phrase is used instead of a list,
                    // so the text never reads as a list holding only the last-day marker.
                    if (containsLastDay && !containsOtherDay) {
                        displayRecurrence = Support.getString("SCHEDULE_TBLC_LAST_DAY_OF_MONTH_ONLY");
                    } else {
                        displayRecurrence = MessageText.format(Support.getString("SCHEDULE_TBLC_DAYS_OF_MONTH_ONLY"),
                                new Object[] {daysString});
                    }
                } else {
                    displayRecurrence = MessageText.format(Support.getString("SCHEDULE_TBLC_DAYS_OF_WEEK_ONLY"),
                            new Object[] {daysString});
                }
            } else {
                // This branch also receives the case where showInterval and showDays are both
                // false, so a maintainer adding cases should check this ordering.
                if (dayOfMonth) {
                    if (containsLastDay && !containsOtherDay) {
                        displayRecurrence = MessageText.format(
                                Support.getString("SCHEDULE_TBLC_INTERVAL_AND_LAST_DAY_OF_MONTH"),
                                new Object[] {String.valueOf(interval), intervalUnitsString});
                    } else {
                        displayRecurrence = MessageText.format(
                                Support.getString("SCHEDULE_TBLC_INTERVAL_AND_DAYS_OF_MONTH"),
                                new Object[] {String.valueOf(interval), intervalUnitsString, daysString});
                    }
                } else {
                    displayRecurrence = MessageText.format(
                            Support.getString("SCHEDULE_TBLC_INTERVAL_AND_DAYS_OF_WEEK"),
                            new Object[] {String.valueOf(interval), intervalUnitsString, daysString});
                }
            }
        }

        return displayRecurrence;
    }

    public Icon getLargeImage() {
        return ICON_SCHEDULE_L;
    }

    /**
     * Returns sort keys per column; name, column 1 and recurrence give null, and the start-date
     * column gives the Date itself, which is null when no start date is set.
     */
    public Comparable getComparable(int column) {
        Comparable comparable = null;

        switch (column) {
            case 0: // NAME
                break;

            case 1:
                break;

            case 2: // START DATE
                comparable = _schedule.getStartDate();
                break;

            case 3: // START TIME
                Time startTime = _schedule.getStartTime();
                Time endTime = _schedule.getEndTime();
                // When an end time exists, a new Time is built from the start time's millisecond
                // value plus an amount taken from the end time's hour and minute fields; otherwise
                // the plain start time is the key.
                if (endTime != null) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(endTime);
                    long l = startTime.getTime();

                    l += (c.get(Calendar.HOUR) * 100);
                    l += c.get(Calendar.MINUTE);

                    comparable = new Time(l);
                } else {
                    comparable = startTime;
                }
                break;

            case 4: // RECURRENCE
                break;
        }

        return comparable;
    }

    /**
     * Every element of items must be a ScheduleBO, since each one is cast without a check.
     */
    public void deleteItems(final JFrame frame, final ArrayList items, boolean showConfirmation) {
        // The maintenance-plan warning is based on this item's event and appears before any
        // confirmation; the dialog's profile key lets the user suppress it for later deletions.
        if (_eventBO.getEvent().isMaintenancePlanEvent()) {
            String msg = MessageText.format(Support.getString("MAINTPLAN_WARN_DELETING_SCHEDULE"),
                    new Object[] {_eventBO.getEvent().getMaintenancePlanName()});
            DoNotShowAgainDialog.showDialog(frame, msg, Support.getProfile(),
                    "ShowMaintenancePlanWarningdDialog", false, true, false, false, false,
                    SQLAnySupport.getWarningImage(), null, null, null);
        }

        // With showConfirmation false the confirmation dialog is skipped and deletion starts at
        // once.
        if (!showConfirmation || DeleteObjectsDialog.showDialog(frame, items)) {
            try {
                int size = items.size();
                ScheduleBO scheduleBO;
                Schedule schedule;

                // A failure stops the loop: schedules before it are already gone from both the
                // database and the tree, and later ones are left untouched.
                for (int i = 0; i < size; i++) {
                    scheduleBO = (ScheduleBO) items.get(i);
                    schedule = scheduleBO.getSchedule();
                    // The database delete comes first, so a failed delete leaves that item in the
                    // tree.
                    schedule.delete();
                    scheduleBO.remove();
                }
            } catch (SAException e) {
                Support.handleSAException(frame, e, Support.getString("SCHEDULE_ERRM_DELETE_FAILED"));
            }
        }
    }

    public Icon getImage(boolean open) {
        return ICON_SCHEDULE;
    }

    /**
     * Columns 0 and 1 both show the schedule name, and an unknown column gives an empty string.
     */
    public String getDisplayName(int column) {
        String displayName = "";

        switch (column) {
            case 0: // NAME
            case 1:
                displayName = _schedule.getName();
                break;

            case 2: // START DATE
                displayName = getDisplayStartDate();
                break;

            case 3: // START TIME
                displayName = getDisplayStartTime();
                break;

            case 4: // RECURRENCE
                displayName = getDisplayRecurrence();
                break;
        }

        return displayName;
    }

    public SCMenu getContextMenu(boolean throwAway, Enumeration items) {
        // The menu is built once and cached in the inherited field, so later calls return the same
        // instance.
        if (_contextMenu != null) {
            return (_contextMenu);
        }

        _contextMenu = new SQLAnyMenu();

        // These command ids (101 cut, 102 copy, 106 delete, 107 properties) must match the cases
        // in onCommand.
        _contextMenu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT,
                Support.getString("SCHEDULE_CTXT_MENU_CUT"), Support.getString("MHNT_CUT")));

        _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
                Support.getString("SCHEDULE_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));

        _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
                Support.getString("SCHEDULE_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));

        _contextMenu.addItem(new SQLAnyMenuItem());

        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
                Support.getString("SCHEDULE_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration items) {
        return 108;
    }

    public void onCommand(JFrame frame, int command, Enumeration items, int arg) {
        switch (command) {
            case 101: // cut
                cutItems(frame, items);
                break;

            case 102: // copy
                copyItems(frame, items);
                break;

            case 106: // delete
                // This call passes the enumeration to the two-argument deleteItems overload, not
                // to the ArrayList form defined above.
                deleteItems(frame, items);
                break;

            // Both 100 and 107 open the properties dialog for this item.
            case 100:
            case 107: // properties
                ScheduleProperties.showDialog(frame, this);
                break;
        }
    }

    /**
     * The copy is only built in memory and wrapped under the same event item; unlike the duplicate
     * dialog's deploy, no create call is made here. On failure the error is reported and null is
     * returned.
     */
    public SCItem4 getDuplicateItem() {
        try {
            Schedule duplicateSchedule = _schedule.duplicate();
            ScheduleBO duplicateScheduleItem = new ScheduleBO(_eventBO, duplicateSchedule);
            return duplicateScheduleItem;
        } catch (SAException e) {
            Support.handleSAException(e, Support.getString("ERRM_COPY_FAILED"));
        }

        return null;
    }

    public String getSCItemType() {
        return Support.getString("TBLC_SCHEDULE");
    }

    @Override
    public void releaseResources() {
        // The references are cleared before the base class releases its own state; after this the
        // getters return null.
        _eventBO = null;
        _schedule = null;

        super.releaseResources();
    }
}
