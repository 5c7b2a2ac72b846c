/*
 * Builds a modal two-tab dialog that creates or edits a Schedule belonging to a named event. The
 * general tab covers the name, a single start time or a time window, and an optional start date;
 * the recurrence tab covers a repeat interval and the days the schedule runs on. The outer
 * controller holds the schedule, event name, existing names and new/edit flag, and both page
 * controllers read that shared state through their _properties reference. Each page fills its
 * components from the schedule in _init and only then attaches itself as a listener. On OK, each
 * page's verify checks the input and deploy writes it back to the schedule.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASACalendarChangeEvent;
import com.sybase.asa.ASACalendarChangeListener;
import com.sybase.asa.ASACellCheckEvent;
import com.sybase.asa.ASACellCheckListener;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.Schedule;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Date;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

class EventScheduleProperties extends ASAPropertiesDialogController {

  /**
   * The schedule both pages read in _init and write in deploy; it is nulled in releaseResources,
   * so the pages must not touch it after that.
   */
  Schedule _schedule;
  String _eventName;
  /**
   * Null when editing an existing schedule. When creating, it supplies the names used to build a
   * default name and to reject duplicates.
   */
  String[] _existingScheduleNames;
  /**
   * Derived once from existingScheduleNames in the constructor; it decides create versus edit
   * behaviour throughout.
   */
  boolean _isNew;

  /**
   * A convenience method for displaying this property page dialog.
   * 
   * @param parentComponent
   *          The parent component used to determine the dialog owner.
   * @param schedule
   *          The schedule to create or edit.
   * @param eventName
   *          The name of the event the schedule belongs to.
   * @param existingScheduleNames
   *          The names of the existing schedules, or null when editing.
   * @return the result of rendering the dialog.
   */
  static boolean showDialog(final Container parentComponent,
      final Schedule schedule, final String eventName,
      final String[] existingScheduleNames) {

    // The dialog support object is created first because both the controller and its pages need it
    // at construction.
    SCDialogSupport dialogSupport = Support.createDialogSupport(parentComponent);

    EventScheduleProperties dialogController = new EventScheduleProperties(
        dialogSupport, schedule, eventName, existingScheduleNames);

    dialogSupport.setDialogController(dialogController);
    // Uses the same null test as _isNew: non-null existing names give the "new" title and null
    // gives the "edit" title.
    dialogSupport.setTitle(Support
        .getString(existingScheduleNames != null
            ? "EVENT_SCHEDULE_PROP_NEW_WINT"
            : "EVENT_SCHEDULE_PROP_EDIT_WINT"));
    dialogSupport.setResizable(true);
    dialogSupport.setStandardButtons(true);
    dialogSupport.setModal(true);

    // Returns whatever render reports once the modal dialog closes.
    return dialogSupport.render();
  }

  // constants

  /**
   * The time format
   */
  static final DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

  /**
   * Creates a new properties dialog controller for the given schedule
   */
  EventScheduleProperties(final SCDialogSupport dialogSupport,
      Schedule schedule, final String eventName,
      final String[] existingScheduleNames) {

    // Two slots, filled just below: index 0 holds the general page and index 1 the recurrence
    // page.
    super(dialogSupport, new SCPageController[2]);

    _schedule = schedule;
    _eventName = eventName;
    _existingScheduleNames = existingScheduleNames;
    _isNew = existingScheduleNames != null;

    _pageControllers[0] = new EventSchedulePropGeneralPage(this, dialogSupport,
        new EventSchedulePropGeneralPageGO());

    _pageControllers[1] = new EventSchedulePropRecurrencePage(this,
        dialogSupport, new EventSchedulePropRecurrencePageGO());

    // Only an existing schedule is put into modify mode; cancel undoes it with cancelModify under
    // the same condition, so the two calls stay paired.
    if (!_isNew) {
      _schedule.beginModify();
    }
  }

  @Override
  public boolean cancel() {
    if (!_isNew) {
      _schedule.cancelModify();
    }
    // Always returns true, so cancelling is never refused.
    return true;
  }

  @Override
  public void releaseResources() {
    // Drops the shared references before the superclass releases its own resources.
    _schedule = null;
    _eventName = null;
    _existingScheduleNames = null;
    super.releaseResources();
  }

  // class EventSchedulePropGeneralPage

  static class EventSchedulePropGeneralPage extends ASAPropertiesPageController
      implements DocumentListener, ItemListener, ASACalendarChangeListener {

    /**
     * The outer controller whose schedule, name and flags this page shares with the recurrence
     * page.
     */
    private final EventScheduleProperties _properties;
    private EventSchedulePropGeneralPageGO _go;

    EventSchedulePropGeneralPage(final EventScheduleProperties properties,
        final SCDialogSupport dialogSupport,
        final EventSchedulePropGeneralPageGO go) {

      // The localized string is used as the tab title.
      super(dialogSupport, go, Support.getString("TABP_GENERAL"));

      _properties = properties;
      _go = go;

      // Populating the fields happens here, before any listener is attached, so the initial
      // setText calls do not mark the page modified.
      _init();
    }

    private void _init() {

      if (_properties._isNew) {
        ((JTextComponent) _go.scheduleNameTextField)
            .setText(_createUniqueScheduleName());

        // New schedules default to today's date, the single 'at' mode and a start time on the next
        // whole hour.
        GregorianCalendar calendar = new GregorianCalendar();
        _go.calendar.setCalendar(calendar);

        ((AbstractButton) _go.atRadioButton).setSelected(true);

        // Rolling the hour never changes the date. For example, at 14:37 this gives 15:00 for 'at'
        // and 'from', and the second roll below gives 16:00 for 'to'. At 23:37 the results are
        // 00:00 and 01:00 on the same day.
        calendar.roll(Calendar.HOUR_OF_DAY, true);
        calendar.set(Calendar.MINUTE, 0);

        String startTimeText = TIME_FORMAT.format(calendar.getTime());
        _go.startTimeMaskedTextField.setText(startTimeText);
        _go.startFromTimeMaskedTextField.setText(startTimeText);

        calendar.roll(Calendar.HOUR_OF_DAY, true);
        _go.startToTimeMaskedTextField.setText(TIME_FORMAT.format(calendar
            .getTime()));

      } else {
        ((JTextComponent) _go.scheduleNameTextField).setText(_properties._schedule
            .getName());

        // setup start date
        Date startDate = _properties._schedule.getStartDate();
        // A stored start date checks the box and shows that date. Without one, the box is cleared
        // and the calendar shows today, so it still holds a sensible value if the user ticks the
        // box later.
        if (startDate != null) {
          ((AbstractButton) _go.startDateCheckBox).setSelected(true);
          GregorianCalendar calendar = new GregorianCalendar();
          calendar.setTime(startDate);
          _go.calendar.setCalendar(calendar);
        } else {
          ((AbstractButton) _go.startDateCheckBox).setSelected(false);
          _go.calendar.setCalendar(new GregorianCalendar());
        }

        Time startTime = _properties._schedule.getStartTime();
        // The start time fills both the 'at' and 'from' fields, so switching between the two modes
        // keeps the same value.
        String startTimeText = TIME_FORMAT.format(startTime);
        _go.startTimeMaskedTextField.setText(startTimeText);
        _go.startFromTimeMaskedTextField.setText(startTimeText);

        Time endTime = _properties._schedule.getEndTime();
        // A null end time marks the single-time mode. The 'to' field still gets the next whole
        // hour after the start (09:20 gives 10:00) as a default in case the user switches to the
        // window mode.
        if (endTime == null) {
          ((AbstractButton) _go.atRadioButton).setSelected(true);
          GregorianCalendar calendar = new GregorianCalendar();
          calendar.setTime(startTime);
          calendar.roll(Calendar.HOUR_OF_DAY, true);
          calendar.set(Calendar.MINUTE, 0);
          _go.startToTimeMaskedTextField.setText(TIME_FORMAT.format(calendar
              .getTime()));
        } else {
          ((AbstractButton) _go.betweenRadioButton).setSelected(true);
          // A non-null end time means the schedule runs within a time window.
          _go.startToTimeMaskedTextField.setText(TIME_FORMAT.format(endTime));
        }
      }

      ((JTextComponent) _go.scheduleNameTextField).getDocument()
          .addDocumentListener(this);
      ((AbstractButton) _go.atRadioButton).addItemListener(this);
      // The listener set attached here must match the set removed in releaseResources.
      _go.startTimeMaskedTextField.getDocument().addDocumentListener(this);
      ((AbstractButton) _go.betweenRadioButton).addItemListener(this);
      _go.startFromTimeMaskedTextField.getDocument().addDocumentListener(this);
      _go.startToTimeMaskedTextField.getDocument().addDocumentListener(this);
      ((AbstractButton) _go.startDateCheckBox).addItemListener(this);
      _go.calendar.addCalendarChangeListener(this);
    }

    @Override
    public void enableComponents() {

      // The name is editable only when creating. Only the time fields of the selected mode are
      // enabled, and the calendar follows the start-date checkbox.
      boolean atSelected = ((AbstractButton) _go.atRadioButton).isSelected();
      boolean startDateSelected = ((AbstractButton) _go.startDateCheckBox)
          .isSelected();

      ((JComponent) _go.scheduleNameTextField).setEnabled(_properties._isNew);
      ((JComponent) _go.startTimeMaskedTextField).setEnabled(atSelected);
      ((JComponent) _go.startFromTimeMaskedTextField).setEnabled(!atSelected);
      ((JComponent) _go.andTextLabel).setEnabled(!atSelected);
      ((JComponent) _go.startToTimeMaskedTextField).setEnabled(!atSelected);
      _go.calendar.setEnabled(startDateSelected);
    }

    /**
     * Scans existing names of the form eventName_N and returns eventName_(max+1). For event "E1"
     * with "E1_1", "E1_3", "E1_x" and "Other", maxId becomes 3 and the result is "E1_4". With no
     * matching names the result is "E1_1".
     */
    private String _createUniqueScheduleName() {

      int eventNameLength = _properties._eventName.length();
      int maxId = 0;
      int length = _properties._existingScheduleNames.length;
      for (int i = 0; i < length; i++) {

        String scheduleName = _properties._existingScheduleNames[i];

        // The length test guarantees at least one character after the underscore. The prefix match
        // is case-sensitive, while verify compares names case-insensitively.
        if (scheduleName.length() >= eventNameLength + 2
            && scheduleName.regionMatches(0, _properties._eventName, 0,
                eventNameLength)
            && scheduleName.charAt(eventNameLength) == '_') {

          try {
            // Suffixes that are not integers, or are too large for int, throw and are skipped.
            // Negative suffixes cannot lower maxId because it starts at 0.
            int id = Integer.parseInt(scheduleName
                .substring(eventNameLength + 1));
            maxId = Math.max(maxId, id);

          } catch (NumberFormatException exception) {
            // nop
          }
        }
      }

      return new StringBuffer(_properties._eventName).append('_')
          .append(String.valueOf(maxId + 1)).toString();
    }

    @Override
    public boolean verify() {

      // The name is trimmed here and again in deploy, so the stored name is the one that was
      // checked.
      String scheduleName = ((JTextComponent) _go.scheduleNameTextField)
          .getText().trim();

      // Name checks apply only when creating, because the name field is disabled when editing.
      if (_properties._isNew) {

        // schedule name may not be empty
        if (scheduleName.length() == 0) {
          Support.showError(getJDialog(),
              Support.getString("EVENT_ERRM_SCHEDULE_NAME_EMPTY"));
          ((JComponent) _go.scheduleNameTextField).requestFocusInWindow();
          return false;
        }

        // schedule name must be unique
        int length = _properties._existingScheduleNames.length;
        for (int i = 0; i < length; i++) {

          // Case is ignored, so "E1_1" is rejected when "e1_1" already exists.
          if (scheduleName.equalsIgnoreCase(_properties._existingScheduleNames[i])) {
            Support.showError(getJDialog(),
                Support.getString("EVENT_ERRM_SCHEDULE_NAME_EXISTS"));
            ((JComponent) _go.scheduleNameTextField).requestFocusInWindow();
            return false;
          }
        }
      }

      // Only the fields of the selected mode are checked. Each field must first be fully specified
      // and then hold a valid 24-hour time. The first failure shows an error, focuses that field
      // and returns false, so the user sees one error at a time.
      if (((AbstractButton) _go.atRadioButton).isSelected()) {

        // 'at' time must be fully specified
        if (!_go.startTimeMaskedTextField.isFullySpecified()) {
          Support.showError(getJDialog(),
              Support.getString("EVENT_ERRM_SCHEDULE_TIME_INVALID"));
          ((JComponent) _go.startTimeMaskedTextField).requestFocusInWindow();
          return false;
        }

        // 'at' time must be a valid time
        if (!ASAUtils.isValid24HourTime(_go.startTimeMaskedTextField
            .getText(false))) {
          Support.showError(getJDialog(),
              Support.getString("EVENT_ERRM_SCHEDULE_TIME_OUT_OF_RANGE"));
          ((JComponent) _go.startTimeMaskedTextField).requestFocusInWindow();
          return false;
        }

      } else {

        // 'from' time must be fully specified
        if (!_go.startFromTimeMaskedTextField.isFullySpecified()) {
          Support.showError(getJDialog(),
              Support.getString("EVENT_ERRM_SCHEDULE_TIME_INVALID"));
          ((JComponent) _go.startFromTimeMaskedTextField).requestFocusInWindow();
          return false;
        }

        // 'from' time must be a valid time
        if (!ASAUtils.isValid24HourTime(_go.startFromTimeMaskedTextField
            .getText(false))) {
          Support.showError(getJDialog(),
              Support.getString("EVENT_ERRM_SCHEDULE_TIME_OUT_OF_RANGE"));
          ((JComponent) _go.startFromTimeMaskedTextField).requestFocusInWindow();
          return false;
        }

        // 'to' time must be fully specified
        if (!_go.startToTimeMaskedTextField.isFullySpecified()) {
          Support.showError(getJDialog(),
              Support.getString("EVENT_ERRM_SCHEDULE_TIME_INVALID"));
          ((JComponent) _go.startToTimeMaskedTextField).requestFocusInWindow();
          return false;
        }

        // 'to' time must be a valid time
        if (!ASAUtils.isValid24HourTime(_go.startToTimeMaskedTextField.getText(false))) {
          Support.showError(getJDialog(),
              Support.getString("EVENT_ERRM_SCHEDULE_TIME_OUT_OF_RANGE"));
          ((JComponent) _go.startToTimeMaskedTextField).requestFocusInWindow();
          return false;
        }
      }

      return true;
    }

    @Override
    public boolean deploy() {

      if (_properties._isNew) {
        // The name is written only for new schedules, matching the field being disabled when
        // editing.
        _properties._schedule.setName(((JTextComponent) _go.scheduleNameTextField)
            .getText().trim());
      }

      try {
        if (((AbstractButton) _go.atRadioButton).isSelected()) {
          // The "HH:mm" text is parsed to a Date and its milliseconds are wrapped in a Time.
          // Setting the end time to null encodes the single-time mode that _init recognises.
          _properties._schedule.setStartTime(new Time(TIME_FORMAT.parse(
              _go.startTimeMaskedTextField.getText()).getTime()));
          _properties._schedule.setEndTime(null);

        } else {
          _properties._schedule.setStartTime(new Time(TIME_FORMAT.parse(
              _go.startFromTimeMaskedTextField.getText()).getTime()));
          _properties._schedule.setEndTime(new Time(TIME_FORMAT.parse(
              _go.startToTimeMaskedTextField.getText()).getTime()));
        }
      } catch (ParseException exception) {
        // A parse failure shows the exception details and stops the deploy, so the start date
        // below is not written.
        Support.showDetailsError(getJDialog(), exception,
            Support.getString("EVENT_ERRM_SCHEDULE_TIME_INVALID"));
        return false;
      }

      if (((AbstractButton) _go.startDateCheckBox).isSelected()) {
        // The calendar's date becomes the start date; an unchecked box stores null, which _init
        // reads back as "no start date".
        _properties._schedule.setStartDate(new Date(_go.calendar.getCalendar()
            .getTime().getTime()));

      } else {
        _properties._schedule.setStartDate(null);
      }

      return true;
    }

    @Override
    public void onInitDialog() {
      super.onInitDialog();

      // hide the standard button with id 4
      _dialogSupport.getStandardButtonById(4).setVisible(false);
    }

    @Override
    public boolean onOk() {
      // The short-circuit means super.onOk runs only if deploy succeeded.
      return deploy() && super.onOk();
    }

    @Override
    public String getHelpIndex() {
      // Picks the create or edit help topic with the same null test used for the dialog title.
      return (_properties._existingScheduleNames != null)
          ? "HELP_EVENT_SCHEDULE_PROP_GENERAL_CREATE"
          : "HELP_EVENT_SCHEDULE_PROP_GENERAL_EDIT";
    }

    /**
     * Removes exactly the listeners added in _init, then releases the custom components, then
     * drops the component reference before the superclass cleanup.
     */
    @Override
    public void releaseResources() {
      ((JTextComponent) _go.scheduleNameTextField).getDocument()
          .removeDocumentListener(this);
      ((AbstractButton) _go.atRadioButton).removeItemListener(this);
      _go.startTimeMaskedTextField.getDocument().removeDocumentListener(this);
      ((AbstractButton) _go.betweenRadioButton).removeItemListener(this);
      _go.startFromTimeMaskedTextField.getDocument()
          .removeDocumentListener(this);
      _go.startToTimeMaskedTextField.getDocument().removeDocumentListener(this);
      ((AbstractButton) _go.startDateCheckBox).removeItemListener(this);
      _go.calendar.removeCalendarChangeListener(this);
      _go.startTimeMaskedTextField.releaseResources();
      _go.startFromTimeMaskedTextField.releaseResources();
      _go.startToTimeMaskedTextField.releaseResources();
      _go.calendar.releaseResources();
      _go = null;
      super.releaseResources();
    }

    // interface DocumentListener

    public void changedUpdate(DocumentEvent event) {
      // Any text change in a watched field marks the page modified.
      setModified(true);
    }

    public void insertUpdate(DocumentEvent event) {
      setModified(true);
    }

    public void removeUpdate(DocumentEvent event) {
      setModified(true);
    }

    // interface ItemListener

    public void itemStateChanged(ItemEvent event) {
      // Checkbox and radio changes can switch modes, so the enabled state is recomputed as well as
      // marking the page modified.
      setModified(true);
      enableComponents();
    }

    // interface ASACalendarChangeListener

    public void valueChanged(ASACalendarChangeEvent event) {
      // Changing the start date marks the page modified.
      setModified(true);
    }
  }

  // class EventSchedulePropRecurrencePage

  static class EventSchedulePropRecurrencePage extends
      ASAPropertiesPageController implements ItemListener,
      ASASpinBoxChangeListener, ASACellCheckListener {

    /**
     * The outer controller shared with the general page.
     */
    private final EventScheduleProperties _properties;
    private EventSchedulePropRecurrencePageGO _go;

    EventSchedulePropRecurrencePage(final EventScheduleProperties properties,
        final SCDialogSupport dialogSupport,
        final EventSchedulePropRecurrencePageGO go) {

      // The localized string is used as the tab title.
      super(dialogSupport, go, Support.getString("TABP_RECURRENCE"));

      _properties = properties;
      _go = go;

      _init();
    }

    private void _init() {

      // setup repeat
      int interval;
      // An interval above zero means repeating. The unit codes map as 0 to hours, 1 to minutes and
      // 2 to seconds, and any other code falls back to hours. The combo box item equal to the
      // chosen localized label is then selected.
      if ((interval = _properties._schedule.getInterval()) > 0) {
        ((AbstractButton) _go.repeatCheckBox).setSelected(true);
        _go.repeatIntervalSpinBox.setValue(interval);
        String name;
        switch (_properties._schedule.getIntervalUnits()) {
        case 0: {
          name = Support.getString("EVENT_REPEAT_HOURS");
        }
          break;
        case 1: {
          name = Support.getString("EVENT_REPEAT_MINUTES");
        }
          break;
        case 2: {
          name = Support.getString("EVENT_REPEAT_SECONDS");
        }
          break;
        default: {
          name = Support.getString("EVENT_REPEAT_HOURS");
        }
          break;
        }
        _go.repeatUnitsComboBox.setSelectedItem(name);

      } else {
        ((AbstractButton) _go.repeatCheckBox).setSelected(false);
      }

      // setup days
      int [] days;
      int length;
      // Days apply only when the array is non-null and non-empty. Day unit 0 selects the week
      // chooser and 1 the month chooser; any other value checks the days box but selects neither
      // radio button. Each stored day number is checked in the chosen chooser.
      if ((days = _properties._schedule.getDays()) != null
          && (length = days.length) > 0) {
        ((AbstractButton) _go.daysCheckBox).setSelected(true);
        switch (_properties._schedule.getDaysUnits()) {
        case 0: {
          ((AbstractButton) _go.daysOfTheWeekRadioButton).setSelected(true);
          for (int i = 0; i < length; i++) {
            _go.daysOfTheWeekChooser.setDayChecked(days[i], true);
          }
        }
          break;
        case 1: {
          ((AbstractButton) _go.daysOfTheMonthRadioButton).setSelected(true);
          for (int i = 0; i < length; i++) {
            _go.daysOfTheMonthChooser.setDayChecked(days[i], true);
          }
        }
          break;
        }
      } else {
        ((AbstractButton) _go.daysCheckBox).setSelected(false);
      }

      ((AbstractButton) _go.repeatCheckBox).addItemListener(this);
      // Listeners are attached only after the components are populated, so loading the stored
      // schedule does not mark the page modified.
      _go.repeatIntervalSpinBox.addSpinBoxChangeListener(this);
      ((JComboBox) _go.repeatUnitsComboBox).addItemListener(this);
      ((AbstractButton) _go.daysCheckBox).addItemListener(this);
      ((AbstractButton) _go.daysOfTheWeekRadioButton).addItemListener(this);
      _go.daysOfTheWeekChooser.addCellCheckListener(this);
      ((AbstractButton) _go.daysOfTheMonthRadioButton).addItemListener(this);
      _go.daysOfTheMonthChooser.addCellCheckListener(this);
    }

    @Override
    public void enableComponents() {

      boolean repeatSelected = ((AbstractButton) _go.repeatCheckBox)
          .isSelected();
      boolean daysSelected = ((AbstractButton) _go.daysCheckBox).isSelected();

      // The interval controls follow the repeat box. Each day chooser is enabled only when the
      // days box is checked and its own radio button is selected.
      _go.repeatIntervalSpinBox.setEnabled(repeatSelected);
      ((JComboBox) _go.repeatUnitsComboBox).setEnabled(repeatSelected);
      ((AbstractButton) _go.daysOfTheWeekRadioButton).setEnabled(daysSelected);
      _go.daysOfTheWeekChooser.setEnabled(daysSelected
          && ((AbstractButton) _go.daysOfTheWeekRadioButton).isSelected());
      ((AbstractButton) _go.daysOfTheMonthRadioButton).setEnabled(daysSelected);
      _go.daysOfTheMonthChooser.setEnabled(daysSelected
          && ((AbstractButton) _go.daysOfTheMonthRadioButton).isSelected());
    }

    @Override
    public boolean verify() {

      // interval value cannot be zero
      if (((AbstractButton) _go.repeatCheckBox).isSelected()
          && _go.repeatIntervalSpinBox.getValue() == 0) {
        Support.showError(getJDialog(),
            Support.getString("EVENT_ERRM_SCHEDULE_INTERVAL_EMPTY"));

        _go.repeatIntervalSpinBox.requestFocusInWindow();

        return false;
      }

      return true;
    }

    @Override
    public boolean deploy() {

      if (((AbstractButton) _go.repeatCheckBox).isSelected()) {
        // The unit code comes from the user data of the selected combo item, which must be a Byte.
        // With repeat off, only the interval is cleared to 0 and the stored units stay as they
        // were.
        _properties._schedule.setInterval(_go.repeatIntervalSpinBox.getValue());
        _properties._schedule.setIntervalUnits(((Byte) _go.repeatUnitsComboBox.getSelectedUserData()).byteValue());
      } else {
        _properties._schedule.setInterval(0);
      }

      if (((AbstractButton) _go.daysCheckBox).isSelected()) {
        // Week days are stored with unit 0 and month days with unit 1, the same encoding _init
        // reads. An unchecked days box stores null.
        if (((AbstractButton) _go.daysOfTheWeekRadioButton).isSelected()) {
          _properties._schedule.setDays(_go.daysOfTheWeekChooser.getCheckedDays());
          _properties._schedule.setDaysUnits((byte) 0);
        } else {
          _properties._schedule.setDays(_go.daysOfTheMonthChooser.getCheckedDays());
          _properties._schedule.setDaysUnits((byte) 1);
        }
      } else {
        _properties._schedule.setDays(null);
      }

      return true;
    }

    @Override
    public boolean onOk() {
      // Writes the recurrence settings first; super.onOk runs only if that succeeds.
      return deploy() && super.onOk();
    }

    @Override
    public String getHelpIndex() {
      // Picks the create or edit help topic with the same null test as the general page.
      return (_properties._existingScheduleNames != null)
          ? "HELP_EVENT_SCHEDULE_PROP_RECURRENCE_CREATE"
          : "HELP_EVENT_SCHEDULE_PROP_RECURRENCE_EDIT";
    }

    /**
     * Removes each listener added in _init and releases the spin box and both choosers before
     * dropping the component reference.
     */
    @Override
    public void releaseResources() {
      ((AbstractButton) _go.repeatCheckBox).removeItemListener(this);
      _go.repeatIntervalSpinBox.removeSpinBoxChangeListener(this);
      ((JComboBox) _go.repeatUnitsComboBox).removeItemListener(this);
      ((AbstractButton) _go.daysCheckBox).removeItemListener(this);
      ((AbstractButton) _go.daysOfTheWeekRadioButton).removeItemListener(this);
      _go.daysOfTheWeekChooser.removeCellCheckListener(this);
      ((AbstractButton) _go.daysOfTheMonthRadioButton).removeItemListener(this);
      _go.daysOfTheMonthChooser.removeCellCheckListener(this);
      _go.repeatIntervalSpinBox.releaseResources();
      _go.daysOfTheWeekChooser.releaseResources();
      _go.daysOfTheMonthChooser.releaseResources();
      _go = null;
      super.releaseResources();
    }

    // interface ItemListener

    public void itemStateChanged(ItemEvent event) {
      // Changes to the checkboxes, radio buttons or units combo mark the page modified and
      // recompute which controls are enabled.
      setModified(true);
      enableComponents();
    }

    // interface ASASpinBoxChangeListener

    public void valueChanged(ASASpinBoxChangeEvent event) {
      // Changing the interval value marks the page modified.
      setModified(true);
    }

    // interface ASACellCheckListener

    public void valueChanged(ASACellCheckEvent event) {
      // Checking or unchecking a day marks the page modified.
      setModified(true);
    }
  }
}
