/*
 * Collects the settings for a new schedule on a database event through a modal four-page wizard
 * (name, start time, interval, days), then creates that schedule. showDialog may first show a
 * maintenance-plan warning, then builds the dialog with a ScheduleWizard as its controller. The
 * constructor makes one in-memory Schedule bound to the event's database and event, and creates
 * the four inner page controllers, which all share it. Each page's deploy copies its inputs into
 * that shared Schedule, and the wizard's own deploy calls create on it and adds a matching
 * ScheduleBO to the event. Each page registers listeners in its _init and removes them in its
 * releaseResources.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Event;
import com.sybase.asa.SAException;
import com.sybase.asa.Schedule;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCalendar;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Date;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// Wizard pages:
//
// 1. Name:
//  a. The schedule's name needs to be specified before proceeding past this page.
//  b. The schedule's name cannot match an existing item of the event.
//
// 2. Start Time:
//  a. If "Start at" is selected, then the time must be specified before proceeding past this page.
//  b. If "Start between" is selected, then the start and end times must be specified before proceeding past this page.
//
// 3. Interval:
//  a. If the "Repeat every" checkbox is checked, the interval must not be zero.
//  b. If the "Repeat every" checkbox is unchecked, there is nothing to check.
//
// 4. Days:
//  a. No checks are made on this page.

class ScheduleWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Header icon passed to the constructor of every one of the four pages.
     */
    private static final ImageIcon ICON_SCHEDULE_WIZ = SQLAnyImageLoader.getImageIcon("schedulewiz", 1005);
    /**
     * 24-hour hours:minutes pattern, used both to prefill the time fields and to parse them in
     * deploy; parsing "14:30" yields 14:30 local time on 1 January 1970, and only that time of day
     * reaches the Schedule.
     */
    private static final DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
    /**
     * Edit mask for the three time fields, laid out to match TIME_FORMAT so that a filled field's
     * text can be parsed by it.
     */
    private static final String STR_MASK = "##:##";

    /**
     * Owning event's business object: the Name page looks up existing items on it, and deploy adds
     * the new ScheduleBO to it.
     */
    private EventBO _eventBO;
    private Event _event;
    private Database _database;
    /**
     * Schedule being built; every page's deploy writes into it, and the wizard's deploy calls
     * create on it.
     */
    private Schedule _schedule;

    /**
     * Opens up the schedule wizard.  For maintenance plan events, a warning will be popped up.
     */
    static boolean showDialog(Window owner, EventBO eventBO) {

        // The warning only interrupts; its result is ignored, so the wizard opens afterwards
        // either way.
        if (eventBO.getEvent().isMaintenancePlanEvent()) {
            DoNotShowAgainDialog.showDialog(owner,
                    MessageText.format(Support.getString("MAINTPLAN_WARN_CREATING_SCHEDULE"), new Object[] { eventBO.getEvent().getMaintenancePlanName() }),
                    Support.getProfile(),
                    "ShowMaintenancePlanWarningdDialog",
                    false, true, false, false, false,
                    SQLAnySupport.getWarningImage(),
                    null, null, null);
        }

        // The controller must be set before render, which shows the modal dialog; render's result
        // is passed straight back to the caller.
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        dialogSupport.setDialogController(new ScheduleWizard(dialogSupport, eventBO));
        dialogSupport.setTitle(Support.getString("SCHEDULE_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();

    }
    private ScheduleWizard(SCDialogSupport dialogSupport, EventBO eventBO) {

        // The base class receives an array of four slots, and the lines below fill them in step
        // order: Name, Start Time, Interval, Days.
        super(dialogSupport, new SCPageController[ 4 ]);
        _eventBO = eventBO;
        _event = eventBO.getEvent();
        _database = _event.getDatabase();
        // The pages only set properties on this object; nothing touches the database until create
        // is called in deploy.
        _schedule = new Schedule(_database, _event);
        _pageControllers[ 0 ] = new ScheduleWizNamePage(dialogSupport);
        _pageControllers[ 1 ] = new ScheduleWizStartTimePage(dialogSupport);
        _pageControllers[ 2 ] = new ScheduleWizIntervalPage(dialogSupport);
        _pageControllers[ 3 ] = new ScheduleWizDaysPage(dialogSupport);

    }

    /**
     * This is called when the wizard is complete.
     */
    public boolean deploy() {
        // create runs first so that the ScheduleBO added to the event wraps a schedule that
        // already exists; if either create or addItem throws SAException, the error is shown and
        // false is returned.
        try {
            _schedule.create();
            ScheduleBO schedBO = new ScheduleBO(_eventBO, _schedule);
            _eventBO.addItem(schedBO, true, true);
        } catch (SAException e) {
            Support.showSAException(getJDialog(), e, Support.getString("SCHEDULE_ERRM_CREATE_FAILED"));
            return false;
        }
        return true;
    }

    /**
     * Clears the shared references before the base class releases the pages; after this, no page's
     * deploy can be used.
     */
    public void releaseResources() {

        _eventBO = null;
        _event = null;
        _database = null;
        _schedule = null;
        super.releaseResources();

    }

    /**
     * Name page of the schedule wizard.
     */
    private class ScheduleWizNamePage
            extends SQLAnyBaseWizardPageController
            implements DocumentListener {

        /**
         * Created when declared, so it already exists when the constructor sizes it and attaches
         * its label.
         */
        private SQLAnyTextField scheduleNameTextField = new SQLAnyTextField();
        private SybLabel scheduleNameTextLabel;

        private ScheduleWizNamePage(SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_SCHEDULE_WIZ, Support.getString("SCHEDULE_WIZ_WIZT_NAME"),
                    Support.getString("SCHEDULE_WIZ_WIZD_NAME"));
            scheduleNameTextField.setPreferredWidth(500);
            scheduleNameTextLabel = new SybLabel(Support.getString("SCHEDULE_WIZ_QUEM_NAME"));
            scheduleNameTextLabel.setLabelFor(scheduleNameTextField);

            _panel.add(scheduleNameTextLabel, 1, 2, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(scheduleNameTextField, 1, 3, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Runs after the field is on the panel; from then on every edit re-evaluates the
            // proceed buttons.
            _init();

        }

        private void _init() {
            scheduleNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Proceeding needs a non-blank name after trimming; for example, "   " disables the
         * buttons and " daily " enables them.
         */
        public void enableComponents() {
            setProceedButtonsEnabled(scheduleNameTextField.getText().trim().length() > 0);
        }

        /**
         * This is called before proceeding to the next page.
         */
        public boolean verify() {

            // The lookup uses the same trimmed text that deploy stores, so " daily " clashes with
            // an existing "daily". A null result means no item has that name and the page may
            // proceed. A lookup failure is shown and blocks the page; a clash shows the
            // name-exists error and puts focus back in the field.
            try {
                if (_eventBO.getItem(scheduleNameTextField.getText().trim()) == null) {
                    return true;
                }

            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }
            Support.showError(getJDialog(), Support.getString("SCHEDULE_ERRM_NAME_EXISTS"));
            scheduleNameTextField.requestFocusInWindow();
            return false;

        }

        public boolean deploy() {

            // Stores the trimmed name, so surrounding spaces never reach the schedule.
            _schedule.setName(scheduleNameTextField.getText().trim());
            return true;

        }

        public void releaseResources() {

            // Removes the listener added in _init before the base class releases the page.
            scheduleNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();

        }

        // --- Event Listeners ---

        public void changedUpdate(DocumentEvent event) {
            // Each of the three document callbacks just recomputes the proceed state, because any
            // insert, removal or attribute change can empty or fill the name.
            enableComponents();
        }

        public void insertUpdate(DocumentEvent event) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent event) {
            enableComponents();
        }
    }

    /**
     * Start time page of the schedule wizard.
     */
    private class ScheduleWizStartTimePage
            extends SQLAnyBaseWizardPageController
            implements DocumentListener,
            ItemListener {

        /**
         * "Start at" radio button; when it is selected, only the single time field is used.
         */
        private SybRadioButton atRadioButton;
        private SQLAnyMaskedTextField timeMaskedTextField;
        /**
         * "Start between" radio button; when it is selected, the start and end fields are used
         * instead.
         */
        private SybRadioButton betweenRadioButton;
        private SQLAnyMaskedTextField startTimeMaskedTextField;
        private SybLabel andTextLabel;
        private SQLAnyMaskedTextField endTimeMaskedTextField;
        private SybCheckBox startDateCheckBox;
        /**
         * Start date picker; it is read in deploy only while startDateCheckBox is checked.
         */
        private SQLAnyCalendar calendar;
        private SybMultiLineLabel startDateTextMultiLineLabel;

        private ScheduleWizStartTimePage(SCDialogSupport wizDialogSupport) {

            super(wizDialogSupport, ICON_SCHEDULE_WIZ, Support.getString("SCHEDULE_WIZ_WIZT_START_TIME"),
                    Support.getString("SCHEDULE_WIZ_WIZD_START_TIME"), 16777312);
            atRadioButton = new SybRadioButton(Support.getString("SCHEDULE_WIZ_RADB_START_AT"));
            timeMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
            timeMaskedTextField.setPreferredWidthToFit();

            _panel.add(atRadioButton, 1, 1, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(timeMaskedTextField, 2, 1, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            betweenRadioButton = new SybRadioButton(Support.getString("SCHEDULE_WIZ_RADB_START_BETWEEN"));
            startTimeMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
            startTimeMaskedTextField.setPreferredWidthToFit();
            endTimeMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
            endTimeMaskedTextField.setPreferredWidthToFit();
            andTextLabel = new SybLabel(Support.getString("SCHEDULE_WIZ_LBLM_AND"));
            andTextLabel.setLabelFor(endTimeMaskedTextField);

            _panel.add(betweenRadioButton, 1, 2, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(startTimeMaskedTextField, 2, 2, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(andTextLabel, 3, 2, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(endTimeMaskedTextField, 4, 2, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // Groups the two radio buttons so that only one start mode is selected at a time.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { atRadioButton, betweenRadioButton });

            startDateTextMultiLineLabel = new SybMultiLineLabel(Support.getString("SCHEDULE_WIZ_SENT_START_DATE"));
            _panel.add(startDateTextMultiLineLabel, 1, 3, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            startDateCheckBox = new SybCheckBox(Support.getString("SCHEDULE_WIZ_CHKC_START_DATE"));
            calendar = new SQLAnyCalendar();
            _panel.add(startDateCheckBox, 1, 4, 0, 1, 0.0, 0.0, 18, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(calendar, 1, 5, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

            _panel.add(Box.createGlue(), 1, 6, 0, 1, 1.0, 1.0, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();

        }

        private void _init() {

            // "Start at" is the initial mode, so enableComponents disables the between fields
            // until the user switches.
            atRadioButton.setSelected(true);

            // Default to the next top of the hour, ending 59 minutes later.
            GregorianCalendar rightNow = new GregorianCalendar();
            // Moves one hour ahead and zeroes the minutes; seconds stay but the format drops them.
            // At 09:40 both start fields show 10:00 and the end shows 10:59. At 23:40 the clock
            // wraps to 00:00 of the next day.
            rightNow.add(Calendar.HOUR_OF_DAY, 1);
            rightNow.set(Calendar.MINUTE, 0);
            String startString = TIME_FORMAT.format(rightNow.getTime());
            timeMaskedTextField.setText(startString);
            startTimeMaskedTextField.setText(startString);
            rightNow.add(Calendar.MINUTE, 59);
            String endString = TIME_FORMAT.format(rightNow.getTime());
            endTimeMaskedTextField.setText(endString);
            // The calendar gets rightNow after the 59 minutes were added, so its date is the day
            // of the prefilled end time, which is tomorrow in the 23:40 case.
            calendar.setCalendar(rightNow);

            // Listeners are added only after the prefill, so setting the initial text does not
            // call back into enableComponents.
            atRadioButton.addItemListener(this);
            timeMaskedTextField.getDocument().addDocumentListener(this);
            betweenRadioButton.addItemListener(this);
            startTimeMaskedTextField.getDocument().addDocumentListener(this);
            endTimeMaskedTextField.getDocument().addDocumentListener(this);
            startDateCheckBox.addItemListener(this);

        }

        public void enableComponents() {

            // Each call recomputes the whole page from the current radio and checkbox states, so
            // the order of events does not matter.
            boolean timeSelected = atRadioButton.isSelected();
            boolean startDateSelected = startDateCheckBox.isSelected();

            timeMaskedTextField.setEnabled(timeSelected);
            startTimeMaskedTextField.setEnabled(!timeSelected);
            andTextLabel.setEnabled(!timeSelected);
            endTimeMaskedTextField.setEnabled(!timeSelected);
            // Turning the checkbox off only disables the calendar; its date is kept, but deploy
            // ignores it.
            calendar.setEnabled(startDateSelected);
            // The at mode needs its one field fully filled, and the between mode needs both of its
            // fields filled. For example, in between mode with start "10:00" and end "11:" the
            // buttons stay off.
            setProceedButtonsEnabled((timeSelected && timeMaskedTextField.isFullySpecified()) || ((!timeSelected) && startTimeMaskedTextField.isFullySpecified() && endTimeMaskedTextField.isFullySpecified()));

        }

        /**
         * Called before proceeding.  Times must be valid
         */
        public boolean verify() {

            // Being fully filled only means every mask position has a digit, so each field in the
            // chosen mode is also checked with isValid24HourTime. The first field that fails gets
            // the out-of-range error and focus, and later fields are not checked.
            if (atRadioButton.isSelected()) {
                if (!SQLAnyUtils.isValid24HourTime(timeMaskedTextField.getText(false))) {
                    Support.showError(getJDialog(), Support.getString("SCHEDULE_ERRM_TIME_OUT_OF_RANGE"));
                    timeMaskedTextField.requestFocusInWindow();
                    return false;
                }
            } else {
                if (!SQLAnyUtils.isValid24HourTime(startTimeMaskedTextField.getText(false))) {
                    Support.showError(getJDialog(), Support.getString("SCHEDULE_ERRM_TIME_OUT_OF_RANGE"));
                    startTimeMaskedTextField.requestFocusInWindow();
                    return false;
                }
                if (!SQLAnyUtils.isValid24HourTime(endTimeMaskedTextField.getText(false))) {
                    Support.showError(getJDialog(), Support.getString("SCHEDULE_ERRM_TIME_OUT_OF_RANGE"));
                    endTimeMaskedTextField.requestFocusInWindow();
                    return false;
                }
            }
            return true;

        }

        /**
         * This is called when the wizard is complete.
         */
        public boolean deploy() {

            try {
                if (atRadioButton.isSelected()) {
                    // In at mode the end time is set to null, so a start time left over from an
                    // earlier visit to between mode cannot survive.
                    _schedule.setStartTime(new Time(TIME_FORMAT.parse(timeMaskedTextField.getText()).getTime()));
                    _schedule.setEndTime(null);
                } else {
                    _schedule.setStartTime(new Time(TIME_FORMAT.parse(startTimeMaskedTextField.getText()).getTime()));
                    _schedule.setEndTime(new Time(TIME_FORMAT.parse(endTimeMaskedTextField.getText()).getTime()));
                }
            } catch (ParseException e) {
                Support.showDetailsError(getJDialog(), e, Support.getString("SCHEDULE_ERRM_TIME_INVALID"));
                return false;
            }
            // The start date is copied from the calendar only while the box is checked; otherwise
            // it is set to null, so no start date is recorded.
            if (startDateCheckBox.isSelected()) {
                _schedule.setStartDate(new Date(calendar.getCalendar().getTime().getTime()));
            } else {
                _schedule.setStartDate(null);
            }
            return true;

        }

        /**
         * Removes every listener that _init added, then destroys the three masked fields and the
         * calendar before the base class releases the page.
         */
        public void releaseResources() {

            atRadioButton.removeItemListener(this);
            timeMaskedTextField.getDocument().removeDocumentListener(this);
            betweenRadioButton.removeItemListener(this);
            startTimeMaskedTextField.getDocument().removeDocumentListener(this);
            endTimeMaskedTextField.getDocument().removeDocumentListener(this);
            startDateCheckBox.removeItemListener(this);
            timeMaskedTextField.destroy();
            startTimeMaskedTextField.destroy();
            endTimeMaskedTextField.destroy();
            calendar.destroy();
            super.releaseResources();

        }

        // --- Event listeners ---

        public void changedUpdate(DocumentEvent event) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent event) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent event) {
            enableComponents();
        }

        /**
         * Radio buttons and the start-date checkbox share this handler, and each change refreshes
         * both enabling and the proceed state.
         */
        public void itemStateChanged(ItemEvent event) {
            enableComponents();
        }
    }

    /**
     * Interval page of the schedule wizard.
     */
    private class ScheduleWizIntervalPage
            extends SQLAnyBaseWizardPageController
            implements ItemListener {

        /**
         * "Repeat every" checkbox; while unchecked, the spinner and unit list are disabled and
         * deploy stores an interval of 0.
         */
        private SybCheckBox intervalCheckBox;
        private SQLAnyIntegerSpinner intervalSpinner;
        private SQLAnyComboBox intervalUnitsComboBox;
        /**
         * Explanatory text, created when declared so it can be placed first on the panel in the
         * constructor.
         */
        private SybMultiLineLabel intervalTextMultiLineLabel = new SybMultiLineLabel(Support.getString("SCHEDULE_WIZ_SENT_INTERVAL"));

        private ScheduleWizIntervalPage(SCDialogSupport wizDialogSupport) {

            super(wizDialogSupport, ICON_SCHEDULE_WIZ, Support.getString("SCHEDULE_WIZ_WIZT_INTERVAL"),
                    Support.getString("SCHEDULE_WIZ_WIZD_INTERVAL"), 16777312);

            _panel.add(intervalTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            intervalCheckBox = new SybCheckBox(Support.getString("SCHEDULE_WIZ_CHKB_REPEAT_EVERY"));
            intervalSpinner = new SQLAnyIntegerSpinner(1, 1, 99);

            // Each entry pairs its display text with a Byte code, and deploy passes the Byte, not
            // the text, to setIntervalUnits: hours give 0, minutes give 1 and seconds give 2.
            intervalUnitsComboBox = new SQLAnyComboBox(new Object[] {
                new SQLAnyTextUserData(Support.getString("SCHEDULE_INTERVAL_UNITS_HOURS"), new Byte((byte) 0)),
                new SQLAnyTextUserData(Support.getString("SCHEDULE_INTERVAL_UNITS_MINUTES"), new Byte((byte) 1)),
                new SQLAnyTextUserData(Support.getString("SCHEDULE_INTERVAL_UNITS_SECONDS"), new Byte((byte) 2)) });

            _panel.add(intervalCheckBox, 1, 1, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(intervalSpinner, 2, 1, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(intervalUnitsComboBox, 3, 1, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(Box.createGlue(), 1, 2, 0, 1, 1.0, 1.0, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();

        }

        private void _init() {
            // Only the checkbox is watched; spinner and combo changes need no reaction because
            // this page never changes the proceed buttons.
            intervalCheckBox.addItemListener(this);
        }

        /**
         * Proceeding is never blocked here; a zero interval is caught by verify instead.
         */
        public void enableComponents() {
            boolean enable = intervalCheckBox.isSelected();
            intervalSpinner.setEnabled(enable);
            intervalUnitsComboBox.setEnabled(enable);
        }

        /**
         * Called before proceeding past this page.  The interval has to be valid.
         */
        public boolean verify() {

            // The spinner value is checked only while repeating is on; with the box off, any value
            // passes.
            if (intervalCheckBox.isSelected() && intervalSpinner.getIntValue() == 0) {
                Support.showError(getJDialog(), Support.getString("SCHEDULE_ERRM_INTERVAL_EMPTY"));
                intervalSpinner.getTextField().requestFocusInWindow();
                return false;
            } else {
                return true;
            }

        }

        /**
         * This is called when the wizard is complete.
         */
        public boolean deploy() {

            // Units are written only together with a non-zero interval; with the box off the
            // interval is set to 0 and the units already on the Schedule are left unchanged.
            if (intervalCheckBox.isSelected()) {
                _schedule.setInterval(intervalSpinner.getIntValue());
                _schedule.setIntervalUnits((Byte) intervalUnitsComboBox.getSelectedUserData());
            } else {
                _schedule.setInterval(0);
            }
            return true;

        }

        public void releaseResources() {
            intervalCheckBox.removeItemListener(this);
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent event) {
            enableComponents();
        }
    }

    /**
     * Days page of the schedule wizard.
     */
    private class ScheduleWizDaysPage
            extends SQLAnyBaseWizardPageController
            implements ItemListener {

        private SybCheckBox daysCheckBox;
        private SybRadioButton daysOfTheWeekRadioButton;
        private ASADaysOfTheWeekChooser daysOfTheWeekChooser;
        private SybRadioButton daysOfTheMonthRadioButton;
        private ASADaysOfTheMonthChooser daysOfTheMonthChooser;
        private SybMultiLineLabel daysTextMultiLineLabel = new SybMultiLineLabel(Support.getString("SCHEDULE_WIZ_SENT_DAYS"));
        /**
         * Reused for two wrappers, one per radio button and its chooser; after construction it
         * refers to the days-of-the-month wrapper.
         */
        private SQLAnyGridBagPanel subPanel;
        private SybLabel finishTextLabel;

        private ScheduleWizDaysPage(SCDialogSupport wizDialogSupport) {

            super(wizDialogSupport, ICON_SCHEDULE_WIZ, Support.getString("SCHEDULE_WIZ_WIZT_DAYS"),
                    Support.getString("SCHEDULE_WIZ_WIZD_DAYS"), 16777280);
            // Master switch; when unchecked, deploy clears the days and both choosers are
            // disabled.
            daysCheckBox = new SybCheckBox(Support.getString("SCHEDULE_WIZ_CHKC_TRIGGER_ON"));

            _panel.add(daysTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(daysCheckBox, 1, 1, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            daysOfTheWeekRadioButton = new SybRadioButton(Support.getString("SCHEDULE_WIZ_RADC_DAYS_OF_THE_WEEK"));
            subPanel.add(daysOfTheWeekRadioButton, 0, 0, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            daysOfTheWeekChooser = new ASADaysOfTheWeekChooser();
            subPanel.add(daysOfTheWeekChooser, 0, 1, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            _panel.add(subPanel, 1, 2, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            // A fresh panel is needed here because the first one has already been added to row 2
            // of the page.
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            daysOfTheMonthRadioButton = new SybRadioButton(Support.getString("SCHEDULE_WIZ_RADC_DAYS_OF_THE_MONTH"));
            subPanel.add(daysOfTheMonthRadioButton, 0, 0, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            daysOfTheMonthChooser = new ASADaysOfTheMonthChooser();
            subPanel.add(daysOfTheMonthChooser, 0, 1, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            _panel.add(subPanel, 1, 3, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            // Groups the two radio buttons so that only one kind of day list can be picked.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { daysOfTheWeekRadioButton, daysOfTheMonthRadioButton });

            _panel.add(Box.createGlue(), 1, 4, 0, 1, 1.0, 1.0, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            finishTextLabel = new SybLabel(Support.getString("SCHEDULE_WIZ_SENT_FINISH"));

            _panel.add(finishTextLabel, 1, 5, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _init();

        }

        private void _init() {

            // A radio button fires an item event both when it is selected and when it is
            // deselected, so switching modes re-enables the right chooser.
            daysCheckBox.addItemListener(this);
            daysOfTheWeekRadioButton.addItemListener(this);
            daysOfTheMonthRadioButton.addItemListener(this);

        }

        public void enableComponents() {

            // A chooser is enabled only when the master checkbox is on and its own radio button is
            // selected; both radio buttons follow only the checkbox.
            boolean daysEnabled = daysCheckBox.isSelected();
            daysOfTheWeekRadioButton.setEnabled(daysEnabled);
            daysOfTheWeekChooser.setEnabled(daysEnabled && daysOfTheWeekRadioButton.isSelected());
            daysOfTheMonthRadioButton.setEnabled(daysEnabled);
            daysOfTheMonthChooser.setEnabled(daysEnabled && daysOfTheMonthRadioButton.isSelected());

        }

        /**
         * This is called when the wizard is complete.
         */

        public boolean deploy() {

            // The week branch is taken only when its radio button is selected; any other state,
            // including neither button being selected, falls to the month branch. The days units
            // are set to 0 for week days and 1 for month days.
            if (daysCheckBox.isSelected()) {
                if (daysOfTheWeekRadioButton.isSelected()) {
                    _schedule.setDays(daysOfTheWeekChooser.getCheckedDays());
                    _schedule.setDaysUnits((byte) 0);
                } else {
                    _schedule.setDays(daysOfTheMonthChooser.getCheckedDays());
                    _schedule.setDaysUnits((byte) 1);
                }
            } else {
                // Null days with the checkbox off; the days units already on the Schedule are left
                // unchanged.
                _schedule.setDays(null);
            }
            return true;

        }

        public void releaseResources() {

            // Removes the three listeners added in _init and destroys both choosers before the
            // base class releases the page.
            daysCheckBox.removeItemListener(this);
            daysOfTheWeekRadioButton.removeItemListener(this);
            daysOfTheMonthRadioButton.removeItemListener(this);
            daysOfTheWeekChooser.destroy();
            daysOfTheMonthChooser.destroy();
            super.releaseResources();

        }

        // --- Event listeners ---

        public void itemStateChanged(ItemEvent event) {
            // The checkbox and both radio buttons share this handler, and each change recomputes
            // enabling through enableComponents.
            enableComponents();
        }
    }
}
