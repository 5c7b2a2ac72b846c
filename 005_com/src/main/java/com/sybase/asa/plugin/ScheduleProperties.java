/*
 * Shows a modal two-page properties dialog for one schedule. The General page edits the start time
 * (a single time or a window), and an optional start date. The Recurrence page edits a repeat
 * interval with its units and a set of week or month days. showDialog shows a warning first if the
 * schedule's event belongs to a maintenance plan, but it opens the dialog either way. The outer
 * controller holds the shared _scheduleBO and _schedule, which both inner pages read and write.
 * The constructor builds the pages, whose _init loads the widgets from _schedule, and then calls
 * beginModify; page deploy methods call setters on _schedule, the outer deploy calls doModify, and
 * cancel calls cancelModify.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.Schedule;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCalendar;
import com.sybase.sqlanywhere.util.SQLAnyCalendarChangeEvent;
import com.sybase.sqlanywhere.util.SQLAnyCalendarChangeListener;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Date;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog controller that owns the two page controllers and the schedule being edited. The pages
 * are inner classes, so they reach _schedule and the TIME_FORMAT and STR_MASK constants directly
 * rather than being handed them.
 */
class ScheduleProperties extends SQLAnyBasePropertiesDialogController {
    // private instance fields
    private ScheduleBO _scheduleBO;
    /**
     * Taken from _scheduleBO.getSchedule() in the constructor and nulled in releaseResources;
     * every page method that touches it must run between those two points.
     */
    private Schedule _schedule;

    // private static constants
    private static final DateFormat TIME_FORMAT = new SimpleDateFormat(
            "HH:mm");
    /**
     * TIME_FORMAT both formats values into the masked fields and parses them back in the General
     * page's deploy; STR_MASK gives each field four digit slots around a colon, matching the
     * "HH:mm" pattern, so a value such as 07:45 round-trips unchanged.
     */
    private static final String STR_MASK = "##:##";

    /**
     * Show the dialog to modify this schedule's properties
     * 
     * @param parent
     *            The parent frame of the dialog
     * @param scheduleBO
     *            The <code>ScheduleBO</code> object representing the schedule
     *            to modify
     */
    static boolean showDialog(Window parent, ScheduleBO scheduleBO) {
        // Check if this schedule belongs to a maintenance plan
        if (scheduleBO.getSchedule().getEvent().isMaintenancePlanEvent())
            DoNotShowAgainDialog.showDialog(parent, MessageText.format(Support
                    .getString("MAINTPLAN_WARN_MODIFYING_SCHEDULE"),
                    new Object[] { scheduleBO.getSchedule().getEvent()
                            .getMaintenancePlanName() }), Support.getProfile(),
                    "ShowMaintenancePlanWarningdDialog",
                    false, true, false, false, false, SQLAnySupport
                            .getWarningImage(), null, null, null);
        // Create the dialog
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        // Set the dialog's controller
        dialogSupport
                .setDialogController(new ScheduleProperties(dialogSupport,
                        scheduleBO));
        // Set the dialog's title
        dialogSupport.setTitle(MessageText.format(Support
                .getString("SCHEDULE_PROP_WINT"),
                new Object[] { scheduleBO.getDisplayName() }));
        // Show the dialog
        dialogSupport.setResizable(true);
        // The dialog is resizable and modal; the value render returns is handed straight back to
        // the caller of showDialog.
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    /**
     * Fills slot 0 of _pageControllers with the General page and slot 1 with the Recurrence page,
     * after handing a two-slot SCPageController array to the superclass.
     */
    private ScheduleProperties(SCDialogSupport dialogSupport,
            ScheduleBO scheduleBO) {
        super(dialogSupport, new SCPageController[2]);
        // Set the schedule business object and schedule
        _scheduleBO = scheduleBO;
        // _schedule must be assigned before the pages are built, because each page constructor
        // ends by calling _init, which reads _schedule immediately.
        _schedule = scheduleBO.getSchedule();
        // Initialize the "General" page
        _pageControllers[0] = new SchedulePropGeneralPage(dialogSupport);
        // Initialize the "Recurrence" page
        _pageControllers[1] = new SchedulePropRecurrencePage(dialogSupport);
        // Begin modification of this schedule
        _schedule.beginModify();
    }

    /**
     * Commits the edits that the pages set on _schedule. The business object is redisplayed only
     * when doModify returns true, yet the modified flag is cleared and true is returned in both
     * cases.
     */
    public boolean deploy() {
        try {
            // Update this schedule
            if (_schedule.doModify())
                // Re-display the schedule
                _scheduleBO.redisplay();
            // Clear the modified flag
            clearModified();
            return true;
        } catch (SAException e) {
            // On an SAException the error is shown over this dialog and false is returned;
            // clearModified is skipped, so the dialog still counts as modified.
            Support.showSAException(getJDialog(), e, Support
                    .getString("SCHEDULE_ERRM_MODIFY_FAILED"));
            return false;
        }
    }

    /**
     * Ends the modify session that the constructor opened with beginModify and always reports
     * success.
     */
    public boolean cancel() {
        // Cancel modification of this schedule
        _schedule.cancelModify();
        return true;
    }

    /**
     * After this both fields are null, so neither deploy, cancel nor any page method that reads
     * _schedule may be called again.
     */
    @Override
    public void releaseResources() {
        // Null out the schedule business object and schedule
        _scheduleBO = null;
        _schedule = null;
        super.releaseResources();
    }

    // Inner classes
    private class SchedulePropGeneralPage extends
            SQLAnyBasePropertiesPageController implements DocumentListener,
            ItemListener, SQLAnyCalendarChangeListener {
        // private instance fields
        private SybLabel scheduleNameLabel;
        /**
         * Filled in _init with the name of the schedule's event; the text is display only and is
         * never written back.
         */
        private SybLabel eventLabel;
        private SybRadioButton atRadioButton;
        /**
         * Holds the single start time used when the "at" button is selected; enableComponents
         * disables it in "between" mode.
         */
        private SQLAnyMaskedTextField timeMaskedTextField;
        private SybRadioButton betweenRadioButton;
        /**
         * Start of the time window used in "between" mode; _init seeds it with the same text as
         * timeMaskedTextField, so switching modes keeps the start time.
         */
        private SQLAnyMaskedTextField startTimeMaskedTextField;
        private SybLabel andTextLabel;
        /**
         * End of the time window; it has a value even in "at" mode, because _init pre-fills it so
         * that switching to "between" shows a usable end time.
         */
        private SQLAnyMaskedTextField endTimeMaskedTextField;
        /**
         * Decides whether deploy stores the calendar's date as the start date or sets it to null;
         * it also drives whether the calendar is enabled.
         */
        private SybCheckBox startDateCheckBox;
        private SQLAnyCalendar calendar;
        /**
         * Created in the field initializer, so the icon label already exists when the constructor
         * body adds it at grid cell 0,0.
         */
        private SybLabel scheduleIconLabel = new SybLabel(
                ScheduleBO.ICON_SCHEDULE_L);
        private SybLabel typeTextLabel;
        private SybLabel typeLabel;
        private SybLabel eventTextLabel;
        private SybLabel startTimeTextLabel;

        // Constructor
        private SchedulePropGeneralPage(SCDialogSupport dialogSupport) {
            // Lays the page out on a grid with titles in column 0 and values in columns 1 to 4.
            // The rows run from 0 (icon and name) through 8 (glue). The widgets are filled only at
            // the end, by _init.
            super(dialogSupport, Support.getString("TABP_GENERAL"));
            // Add the name label and icon
            scheduleNameLabel = new SybLabel();
            _panel.add(scheduleIconLabel, 0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(scheduleNameLabel, 1, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // A grid width of 0 equals GridBagConstraints.REMAINDER, so each separator, and later
            // the calendar and the glue, spans from its start column to the end of the row.
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // Add the type title and label
            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            typeLabel = new SybLabel(Support.getString("LABL_SCHEDULE"));
            _panel.add(typeTextLabel, 0, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(typeLabel, 1, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // Add the event title and label
            eventTextLabel = new SybLabel(Support.getString("LABC_EVENT"));
            eventLabel = new SybLabel();
            _panel.add(eventTextLabel, 0, 3, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(eventLabel, 1, 3, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 4, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // Add the start time title
            startTimeTextLabel = new SybLabel(Support
                    .getString("LABC_START_TIME"));
            _panel.add(startTimeTextLabel, 0, 5, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // Add the "at" radio button
            atRadioButton = new SybRadioButton(Support
                    .getString("SCHEDULE_PROP_RADB_START_AT"));
            // All three time fields share STR_MASK, which is why verify can test each of them the
            // same way with isFullySpecified.
            timeMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
            timeMaskedTextField.setPreferredWidthToFit();
            _panel.add(atRadioButton, 1, 5, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(timeMaskedTextField, 2, 5, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            // Add the "between" radio button
            betweenRadioButton = new SybRadioButton(Support
                    .getString("SCHEDULE_PROP_RADB_START_BETWEEN"));
            startTimeMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
            startTimeMaskedTextField.setPreferredWidthToFit();
            endTimeMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
            endTimeMaskedTextField.setPreferredWidthToFit();
            andTextLabel = new SybLabel(Support
                    .getString("SCHEDULE_PROP_LBLM_AND"));
            andTextLabel.setLabelFor(endTimeMaskedTextField);
            _panel.add(betweenRadioButton, 1, 6, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(startTimeMaskedTextField, 2, 6, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(andTextLabel, 3, 6, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(endTimeMaskedTextField, 4, 6, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // Create the button group
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                    atRadioButton, betweenRadioButton });
            // Add the check box to specify the start date
            startDateCheckBox = new SybCheckBox(Support
                    .getString("SCHEDULE_PROP_CHKC_START_DATE"));
            calendar = new SQLAnyCalendar();
            // NORTHWEST keeps the check box at the top of row 7, level with the top edge of the
            // taller calendar beside it.
            _panel.add(startDateCheckBox, 0, 7, 1, 1, 0.0, 0.0,
                    GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // The calendar starts at column 1 and spans the rest of row 7; it uses no insets of
            // its own.
            _panel.add(calendar, 1, 7, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // glue
            _panel.add(Box.createGlue(), 0, 8, 0, 1, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Called last because it fills every widget created above and then attaches this page
            // as their listener.
            _init();
        }

        // private methods
        private void _init() {
            // Set the schedule name and event
            scheduleNameLabel.setText(_schedule.getName());
            // Both labels are read-only views of the schedule; nothing on this page changes the
            // name or the event.
            eventLabel.setText(_schedule.getEvent().getName());
            Date startDate;
            // A non-null start date checks the box and moves the calendar to that date. A null
            // date leaves the box clear, but the calendar still gets today's date, so checking the
            // box later has a value ready to store.
            if ((startDate = _schedule.getStartDate()) != null) {
                startDateCheckBox.setSelected(true);
                GregorianCalendar cal = new GregorianCalendar();
                cal.setTime(startDate);
                calendar.setCalendar(cal);
            } else {
                startDateCheckBox.setSelected(false);
                calendar.setCalendar(new GregorianCalendar());
            }
            // Set the start time
            Time startTime = _schedule.getStartTime();
            // One formatted string seeds both start fields; for example, a start time of 09:05
            // shows as "09:05" in both the "at" field and the "between" start field.
            String startTimeString = TIME_FORMAT.format(startTime);
            timeMaskedTextField.setText(startTimeString);
            startTimeMaskedTextField.setText(startTimeString);
            // Set the start time and end time radio buttons
            Time endTime = _schedule.getEndTime();
            // A null end time means the schedule fires at a single time, so "at" is selected. The
            // hidden end field gets the same hour with minute 59; for example, a start of 14:20
            // pre-fills 14:59.
            if (endTime == null) {
                atRadioButton.setSelected(true);
                GregorianCalendar cal = new GregorianCalendar();
                cal.setTime(startTime);
                cal.set(GregorianCalendar.MINUTE, 59);
                endTimeMaskedTextField.setText(TIME_FORMAT
                        .format(cal.getTime()));
            } else {
                // A non-null end time means a time window, so "between" is selected and the real
                // end time is shown.
                betweenRadioButton.setSelected(true);
                endTimeMaskedTextField.setText(TIME_FORMAT.format(endTime));
            }
            // Add listeners
            atRadioButton.addItemListener(this);
            // Listeners are attached only after every field is filled; otherwise the setSelected
            // and setText calls above would fire events that call setModified(true) on an
            // unchanged page.
            timeMaskedTextField.getDocument().addDocumentListener(this);
            betweenRadioButton.addItemListener(this);
            startTimeMaskedTextField.getDocument().addDocumentListener(this);
            endTimeMaskedTextField.getDocument().addDocumentListener(this);
            startDateCheckBox.addItemListener(this);
            calendar.addCalendarChangeListener(this);
        }

        /**
         * Derives all enablement from two controls. "at" enables only the single time field, while
         * "between" enables the start field, the "and" label and the end field. The calendar
         * follows the start-date box.
         */
        public void enableComponents() {
            boolean atSelected = atRadioButton.isSelected();
            boolean startDateSelected = startDateCheckBox.isSelected();
            timeMaskedTextField.setEnabled(atSelected);
            startTimeMaskedTextField.setEnabled(!atSelected);
            andTextLabel.setEnabled(!atSelected);
            endTimeMaskedTextField.setEnabled(!atSelected);
            calendar.setEnabled(startDateSelected);
        }

        /**
         * Checks only the fields of the selected mode, in screen order. Each field must first be
         * fully specified and then pass isValid24HourTime on its getText(false) value. The first
         * failure shows its message, moves focus to that field and returns false, so later fields
         * are not checked.
         */
        @Override
        public boolean verify() {
            if (atRadioButton.isSelected()) {
                if (!timeMaskedTextField.isFullySpecified()) {
                    Support.showError(getJDialog(), Support
                            .getString("SCHEDULE_ERRM_TIME_INVALID"));
                    timeMaskedTextField.requestFocusInWindow();
                    return false;
                }
                if (!SQLAnyUtils.isValid24HourTime(timeMaskedTextField
                        .getText(false))) {
                    Support.showError(getJDialog(), Support
                            .getString("SCHEDULE_ERRM_TIME_OUT_OF_RANGE"));
                    timeMaskedTextField.requestFocusInWindow();
                    return false;
                }
            } else {
                // In "between" mode the start field is checked before the end field; the single
                // "at" field is ignored even if it holds partial input.
                if (!startTimeMaskedTextField.isFullySpecified()) {
                    Support.showError(getJDialog(), Support
                            .getString("SCHEDULE_ERRM_TIME_INVALID"));
                    startTimeMaskedTextField.requestFocusInWindow();
                    return false;
                }
                if (!SQLAnyUtils.isValid24HourTime(startTimeMaskedTextField
                        .getText(false))) {
                    Support.showError(getJDialog(), Support
                            .getString("SCHEDULE_ERRM_TIME_OUT_OF_RANGE"));
                    startTimeMaskedTextField.requestFocusInWindow();
                    return false;
                }
                // The end field goes through the same two checks as the start field.
                if (!endTimeMaskedTextField.isFullySpecified()) {
                    Support.showError(getJDialog(), Support
                            .getString("SCHEDULE_ERRM_TIME_INVALID"));
                    endTimeMaskedTextField.requestFocusInWindow();
                    return false;
                }
                if (!SQLAnyUtils.isValid24HourTime(endTimeMaskedTextField
                        .getText(false))) {
                    Support.showError(getJDialog(), Support
                            .getString("SCHEDULE_ERRM_TIME_OUT_OF_RANGE"));
                    endTimeMaskedTextField.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }

        /**
         * Turns the selected mode's field text into java.sql.Time values through TIME_FORMAT. In
         * "at" mode the end time is set to null, which is exactly what _init reads back as "at"
         * mode.
         */
        @Override
        public boolean deploy() {
            try {
                if (atRadioButton.isSelected()) {
                    // Update the start time and set the end time to null
                    _schedule.setStartTime(new Time(TIME_FORMAT.parse(
                            timeMaskedTextField.getText()).getTime()));
                    _schedule.setEndTime(null);
                } else {
                    // Update the start time and end time
                    _schedule.setStartTime(new Time(TIME_FORMAT.parse(
                            startTimeMaskedTextField.getText()).getTime()));
                    _schedule.setEndTime(new Time(TIME_FORMAT.parse(
                            endTimeMaskedTextField.getText()).getTime()));
                }
            } catch (ParseException e) {
                // A parse failure shows the exception details and returns false before the start
                // date is touched.
                Support.showDetailsError(getJDialog(), e, Support
                        .getString("SCHEDULE_ERRM_TIME_INVALID"));
                return false;
            }
            // A checked box stores the calendar's date, converted through its epoch milliseconds
            // to java.sql.Date; a clear box stores null, which _init maps back to a clear box.
            if (startDateCheckBox.isSelected())
                // Update the start date
                _schedule.setStartDate(new Date(calendar.getCalendar().getTime()
                        .getTime()));
            else
                // Set the start date to null
                _schedule.setStartDate(null);
            return true;
        }

        /**
         * Opens the help topic for this page, passing through the modal flag the caller gave.
         */
        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_SA_SCHEDULE_PROP_GENERAL",
                    _dialogSupport, modal);
        }

        /**
         * Removes each listener that _init added, then destroys the three masked fields and the
         * calendar, and only then lets the superclass release its part.
         */
        @Override
        public void releaseResources() {
            // Remove listeners
            atRadioButton.removeItemListener(this);
            timeMaskedTextField.getDocument().removeDocumentListener(this);
            betweenRadioButton.removeItemListener(this);
            startTimeMaskedTextField.getDocument().removeDocumentListener(this);
            endTimeMaskedTextField.getDocument().removeDocumentListener(this);
            startDateCheckBox.removeItemListener(this);
            calendar.removeCalendarChangeListener(this);
            // Destroy the components
            timeMaskedTextField.destroy();
            startTimeMaskedTextField.destroy();
            endTimeMaskedTextField.destroy();
            calendar.destroy();
            super.releaseResources();
        }

        // implements DocumentListener
        public void changedUpdate(DocumentEvent event) {
            // The three document callbacks only mark the page modified; typing never changes which
            // controls are enabled, so enableComponents is not needed here.
            setModified(true);
        }

        // implements DocumentListener
        public void insertUpdate(DocumentEvent event) {
            setModified(true);
        }

        // implements DocumentListener
        public void removeUpdate(DocumentEvent event) {
            setModified(true);
        }

        // implements ItemListener
        public void itemStateChanged(ItemEvent event) {
            // Radio button and check box changes can alter enablement, so besides marking the page
            // modified this also recomputes which controls are enabled.
            setModified(true);
            enableComponents();
        }

        // implements SQLAnyCalendarChangeListener
        public void valueChanged(SQLAnyCalendarChangeEvent event) {
            // Fires when the user picks another date; it only marks the page modified.
            setModified(true);
        }
    }

    /**
     * Page that edits the repeat interval and the days the schedule runs on. It reads from and
     * writes to the same shared _schedule as the General page.
     */
    private class SchedulePropRecurrencePage extends
            SQLAnyBasePropertiesPageController implements ItemListener,
            ChangeListener, DocumentListener, SQLAnyTableCheckListener {
        // private instance fields
        private SybCheckBox intervalCheckBox = new SybCheckBox(Support
                .getString("SCHEDULE_PROP_CHKB_REPEAT_EVERY"));
        private SQLAnyIntegerSpinner intervalSpinner = new SQLAnyIntegerSpinner(
                1, 1, 99);
        /**
         * Each unit carries a Byte code: 0 for hours, 1 for minutes, 2 for seconds. deploy stores
         * the selected code as the interval units, and the switch in _init maps the same codes
         * back to these labels.
         */
        private SQLAnyComboBox intervalUnitsComboBox = new SQLAnyComboBox(
                new Object[] {
                        new SQLAnyTextUserData(Support
                                .getString("SCHEDULE_INTERVAL_UNITS_HOURS"),
                                new Byte((byte) 0)),
                        new SQLAnyTextUserData(Support
                                .getString("SCHEDULE_INTERVAL_UNITS_MINUTES"),
                                new Byte((byte) 1)),
                        new SQLAnyTextUserData(Support
                                .getString("SCHEDULE_INTERVAL_UNITS_SECONDS"),
                                new Byte((byte) 2)) });
        /**
         * Enables the two day radio buttons; deploy stores days only while it is checked.
         */
        private SybCheckBox daysCheckBox;
        private SybRadioButton daysOfTheWeekRadioButton;
        /**
         * Used when the days units are 0; _init checks each stored day in it, and deploy reads the
         * checked days back.
         */
        private ASADaysOfTheWeekChooser daysOfTheWeekChooser;
        private SybRadioButton daysOfTheMonthRadioButton;
        /**
         * Used when the days units are 1, with the same load and save path as the week chooser.
         */
        private ASADaysOfTheMonthChooser daysOfTheMonthChooser;
        /**
         * Reused for two sub-panels; each one holds a radio button above its chooser. After
         * construction the field refers to the month panel.
         */
        private SQLAnyGridBagPanel subPanel;

        // Constructor
        private SchedulePropRecurrencePage(SCDialogSupport dialogSupport) {
            // Row 0 holds the interval check box, spinner and units. Row 1 holds the "trigger on"
            // check box. Rows 2 and 3 hold the week and month sub-panels, and row 4 holds glue
            // that takes up any extra space.
            super(dialogSupport, Support.getString("TABP_RECURRENCE"));
            // --- "Recurrence" page ---
            // Add the repeat every check box
            _panel.add(intervalCheckBox, 0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            // Add the interval spinner
            _panel.add(intervalSpinner, 1, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            // Add the units combo box
            _panel.add(intervalUnitsComboBox, 2, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            // Add the trigger on check box
            daysCheckBox = new SybCheckBox(Support
                    .getString("SCHEDULE_PROP_CHKC_TRIGGER_ON"));
            _panel.add(daysCheckBox, 0, 1, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            // The week radio button and chooser go into a sub-panel of their own, so the chooser
            // sits directly below its button in one grid cell of the page.
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            daysOfTheWeekRadioButton = new SybRadioButton(Support
                    .getString("SCHEDULE_PROP_RADC_DAYS_OF_THE_WEEK"));
            subPanel.add(daysOfTheWeekRadioButton, 0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            daysOfTheWeekChooser = new ASADaysOfTheWeekChooser();
            subPanel.add(daysOfTheWeekChooser, 0, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            _panel.add(subPanel, 0, 2, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            // The first sub-panel was already added at row 2, so reassigning the field only starts
            // a new panel for the month controls.
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            daysOfTheMonthRadioButton = new SybRadioButton(Support
                    .getString("SCHEDULE_PROP_RADC_DAYS_OF_THE_MONTH"));
            subPanel.add(daysOfTheMonthRadioButton, 0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            daysOfTheMonthChooser = new ASADaysOfTheMonthChooser();
            subPanel.add(daysOfTheMonthChooser, 0, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            _panel.add(subPanel, 0, 3, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            // Create the button group
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                    daysOfTheWeekRadioButton, daysOfTheMonthRadioButton });
            // glue
            _panel.add(Box.createGlue(), 0, 4, 0, 1, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Initialize components
            _init();
        }

        // private methods
        private void _init() {
            // Set the interval and its units
            int interval;
            // unitsText is the display label of the stored unit code; the combo box is selected by
            // that text.
            String unitsText;
            // Any positive interval checks the box and loads the spinner. Zero or less leaves the
            // box clear and the spinner at its initial value, which is the form deploy uses when
            // it writes 0 for "no interval".
            if ((interval = _schedule.getInterval()) > 0) {
                intervalCheckBox.setSelected(true);
                intervalSpinner.setValue(interval);
                // Unit codes other than 0, 1 and 2 fall back to the hours label.
                switch (_schedule.getIntervalUnits()) {
                case 0:
                    unitsText = Support
                            .getString("SCHEDULE_INTERVAL_UNITS_HOURS");
                    break;
                case 1:
                    unitsText = Support
                            .getString("SCHEDULE_INTERVAL_UNITS_MINUTES");
                    break;
                case 2:
                    unitsText = Support
                            .getString("SCHEDULE_INTERVAL_UNITS_SECONDS");
                    break;
                default:
                    unitsText = Support
                            .getString("SCHEDULE_INTERVAL_UNITS_HOURS");
                }
                intervalUnitsComboBox.setSelectedItem(unitsText);
            } else
                intervalCheckBox.setSelected(false);
            // Set the days and days units
            int[] days;
            int length;
            // A null or empty days array leaves the box clear; otherwise the units pick which
            // radio button is selected and which chooser gets the stored days checked.
            if ((days = _schedule.getDays()) != null
                    && (length = days.length) > 0) {
                daysCheckBox.setSelected(true);
                // A units value other than 0 or 1 leaves the days box checked but selects neither
                // radio button and checks no day in either chooser.
                switch (_schedule.getDaysUnits()) {
                case 0:
                    daysOfTheWeekRadioButton.setSelected(true);
                    for (int i = 0; i < length; i++)
                        daysOfTheWeekChooser.setDayChecked(days[i], true);
                    break;
                case 1:
                    daysOfTheMonthRadioButton.setSelected(true);
                    for (int i = 0; i < length; i++)
                        daysOfTheMonthChooser.setDayChecked(days[i], true);
                    break;
                default:
                }
            } else
                daysCheckBox.setSelected(false);
            // Add listeners
            intervalCheckBox.addItemListener(this);
            // The spinner gets both a change listener and a listener on its text field's document,
            // so stepping the value and typing a value both mark the page modified.
            intervalSpinner.addChangeListener(this);
            intervalSpinner.getTextField().getDocument().addDocumentListener(
                    this);
            intervalUnitsComboBox.addItemListener(this);
            daysCheckBox.addItemListener(this);
            daysOfTheWeekRadioButton.addItemListener(this);
            daysOfTheWeekChooser.addTableCheckListener(this);
            daysOfTheMonthRadioButton.addItemListener(this);
            daysOfTheMonthChooser.addTableCheckListener(this);
        }

        /**
         * The interval spinner and units follow the interval check box. The day radio buttons
         * follow the days check box, and each chooser is enabled only when the days box is checked
         * and its own radio button is selected.
         */
        public void enableComponents() {
            boolean intervalSelected = intervalCheckBox.isSelected();
            boolean daysSelected = daysCheckBox.isSelected();
            intervalSpinner.setEnabled(intervalSelected);
            intervalUnitsComboBox.setEnabled(intervalSelected);
            daysOfTheWeekRadioButton.setEnabled(daysSelected);
            daysOfTheWeekChooser.setEnabled(daysSelected
                    && daysOfTheWeekRadioButton.isSelected());
            daysOfTheMonthRadioButton.setEnabled(daysSelected);
            daysOfTheMonthChooser.setEnabled(daysSelected
                    && daysOfTheMonthRadioButton.isSelected());
        }

        /**
         * Rejects only a checked interval whose spinner value is 0; in that case it shows an
         * error, focuses the spinner's text field and returns false.
         */
        @Override
        public boolean verify() {
            if (intervalCheckBox.isSelected()
                    && intervalSpinner.getIntValue() == 0) {
                Support.showError(getJDialog(), Support
                        .getString("SCHEDULE_ERRM_INTERVAL_EMPTY"));
                intervalSpinner.getTextField().requestFocusInWindow();
                return false;
            }
            return true;
        }

        /**
         * A clear interval box writes an interval of 0 and leaves the units as they were. A
         * checked box writes the spinner value and the Byte code of the selected unit.
         */
        @Override
        public boolean deploy() {
            if (intervalCheckBox.isSelected()) {
                // Update the interval and interval units
                _schedule.setInterval(intervalSpinner.getIntValue());
                // The cast relies on every combo item carrying a Byte as its user data, as built
                // in the field initializer.
                _schedule.setIntervalUnits(((Byte) intervalUnitsComboBox
                        .getSelectedUserData()).byteValue());
            } else
                // Set the interval to 0 (i.e. no interval)
                _schedule.setInterval(0);
            // The week button writes days units 0 and the else branch writes units 1, matching
            // _init's switch. If the days box is checked with neither button selected, the else
            // branch saves the month chooser's days with units 1. A clear days box stores null
            // days, which _init shows as a clear box.
            if (daysCheckBox.isSelected()) {
                if (daysOfTheWeekRadioButton.isSelected()) {
                    // Update the days and days units
                    _schedule.setDays(daysOfTheWeekChooser.getCheckedDays());
                    _schedule
                            .setDaysUnits((byte) 0);
                } else {
                    // Update the days and days units
                    _schedule.setDays(daysOfTheMonthChooser.getCheckedDays());
                    _schedule
                            .setDaysUnits((byte) 1);
                }
            } else
                // Set the days to null
                _schedule.setDays(null);
            return true;
        }

        /**
         * Opens this page's help topic, passing through the modal flag the caller gave.
         */
        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_SA_SCHEDULE_PROP_RECURRENCE",
                    _dialogSupport, modal);
        }

        /**
         * Detaches every listener that _init added, including the one on the spinner's text field
         * document, then destroys both day choosers before the superclass releases its part.
         */
        @Override
        public void releaseResources() {
            // Remove listeners
            intervalCheckBox.removeItemListener(this);
            intervalSpinner.removeChangeListener(this);
            intervalSpinner.getTextField().getDocument()
                    .removeDocumentListener(this);
            intervalUnitsComboBox.removeItemListener(this);
            daysCheckBox.removeItemListener(this);
            daysOfTheWeekRadioButton.removeItemListener(this);
            daysOfTheWeekChooser.removeTableCheckListener(this);
            daysOfTheMonthRadioButton.removeItemListener(this);
            daysOfTheMonthChooser.removeTableCheckListener(this);
            // Destroy the components
            daysOfTheWeekChooser.destroy();
            daysOfTheMonthChooser.destroy();
            super.releaseResources();
        }

        // implements ItemListener
        public void itemStateChanged(ItemEvent event) {
            // Check box and radio button changes can alter enablement, so besides marking the page
            // modified this also recomputes which controls are enabled.
            setModified(true);
            enableComponents();
        }

        // implements ChangeListener
        public void stateChanged(ChangeEvent event) {
            // Fires when the spinner's value changes; it only marks the page modified.
            setModified(true);
        }

        // implements DocumentListener
        public void changedUpdate(DocumentEvent event) {
            // This and the two document callbacks below track typing in the spinner's text field;
            // they only mark the page modified.
            setModified(true);
        }

        // implements DocumentListener
        public void insertUpdate(DocumentEvent event) {
            setModified(true);
        }

        // implements DocumentListener
        public void removeUpdate(DocumentEvent event) {
            setModified(true);
        }

        // implements SQLAnyTableCheckListener
        public void valueChanged(SQLAnyTableCheckEvent event) {
            // Fires when a day is checked or cleared in either chooser; both choosers share this
            // one handler.
            setModified(true);
        }
    }
}
