/*
 * Presents a modal dialog that edits a Schedule object in place. The constructor stores the
 * schedule, and createUI builds the controls through createSchedulePanel, which ends by copying
 * the schedule's day range, time range and repeat frequency into them via
 * initializeControlsFromSchedule. enableSchedulePanel then enables only the controls that belong
 * to the selected radio buttons and check box, and itemStateChanged reruns it whenever those
 * selections change. OK runs commit, which writes the controls back into the schedule before
 * hiding the dialog, while Cancel and Escape only hide it. releaseResources detaches listeners and
 * drops references once the dialog is no longer needed.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.qanywhere.Schedule;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;
import com.sybase.util.SybRadioButton;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;

/**
 * Dialog box for editing a schedule.  This dialog has the following
 * UI components:
 * <pre>
 *	-- Schedule editor dialog ----------------------------
 *	| Days ---------------------------------------------- |
 *	|   (o) Every day                                     |
 *	|   ( ) On these days of the week                     |
 *	|       [ ] Mon [ ] Tue [ ] Wed [ ] Thu [ ] Fri       |
 *	|       [ ] Sat [ ] Sun                               |
 *	|   ( ) On these days of the month                    |
 *	|       [ ] 1  [ ] 2  ...  [ ] 31                     |
 *	|       [ ] Last                                      |
 *	| Time ---------------------------------------------- |
 *	|   (o) Starting at [HH:mm:ss]                        |
 *	|   ( ) Between     [HH:mm:ss] And [HH:mm:ss]         |
 *	|   [ ] Run every   [ 1 ^v] [Hours   v]               |
 *	|                          [  OK  ] [ Cancel ]        |
 *	-------------------------------------------------------
 * </pre>
 *
 */
class ScheduleEditor extends SybModalDialog
			implements ActionListener, ItemListener
  {
    /**
     * Action command attached to the Escape key binding; actionPerformed compares against it to
     * tell the key press apart from button clicks.
     */
    private final String ESCAPE_KEY_COMMAND = "EscapeKey";
    /**
     * Schedule being edited; the only writes to it happen in commit, which runs only when OK is
     * pressed.
     */
    private Schedule _schedule = null;
    private SybButton _ok = null;
    private SybButton _cancel = null;
    /**
     * Panel built by createSchedulePanel holding all the day, time and frequency controls.
     */
    private JPanel _schedulePanel = null;

    private Object _eespCookie = null;

    // Radio buttons on the "Days" panel
    private SybRadioButton _everyDay = null;
    private SybRadioButton _onTheseDays = null;
    private SybRadioButton _onTheseDates = null;

    // Check a day of the week
    private SybCheckBox _monday = null;
    private SybCheckBox _tuesday = null;
    private SybCheckBox _wednesday = null;
    private SybCheckBox _thursday = null;
    private SybCheckBox _friday = null;
    private SybCheckBox _saturday = null;
    private SybCheckBox _sunday = null;

    // Check a day of the month
    private SybCheckBox[] _dom = null;
    /**
     * Check box for the last day of the month, kept in the final slot of the schedule's
     * days-of-month array, after the 31 numbered days.
     */
    private SybCheckBox _lastDayOfTheMonth = null;

    // Radio buttons on the "Time" panel
    private SybRadioButton _startTime = null;
    private SybRadioButton _timeRange = null;

    // Time value for STARTING_AT
    private JSpinner _startTimeSpinner = null;

    // Time values for BETWEEN
    private JSpinner _rangeTimeStartSpinner = null;
    private JSpinner _rangeTimeStopSpinner = null;

    /**
     * When checked, the schedule repeats at the interval given by the next two fields; when clear,
     * commit sets the frequency to NONE.
     */
    private SybCheckBox _runEvery = null;
    /**
     * Repeat interval count, limited by its model to 1 through Integer.MAX_VALUE.
     */
    private JSpinner _frequencyValue = null;
    /**
     * Repeat interval unit; item indexes 0, 1 and 2 map to hours, minutes and seconds in both
     * initializeControlsFromSchedule and commit.
     */
    private JComboBox _frequencyUnit = null;


    // ScheduleEditor
    /**
     * Create a new modal dialog box for editing a schedule.
     *
     * @param dialog the dialog box context in which to display the editor.
     * @param schedule The schedule to edit.
     *
     */
    ScheduleEditor(JDialog dialog, Schedule schedule)
      {
        // The title comes from the localized string table through Support.getString, as do all
        // labels in the dialog.
        super(dialog, Support.getString("SCH_EDIT_DLG"));
	_schedule = schedule;
        // The parent dialog is passed on so the finished window can be centred over it.
        createUI(dialog);
      }


    // createUI
    /**
     * Create all the UI elements.
     *
     */
    private void createUI(JDialog dialog)
      {
	JPanel content, buttons;

	content = new JPanel(new BorderLayout());
	content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

	// The schedule panel must exist before enableSchedulePanel runs, since that method touches
	// every control it creates.
	_schedulePanel = createSchedulePanel();
        // Needed even though item events also call enableSchedulePanel: when the schedule keeps
        // the default selections (every day, start time, no repeat), selecting them again fires no
        // event, so without this call the day check boxes, range spinners and frequency controls
        // would stay enabled.
        enableSchedulePanel();
	content.add(_schedulePanel, BorderLayout.CENTER);

	_ok = new SybButton(Support.getString("LABL_OK"));
        _ok.addActionListener(this);
	// Making OK the default button lets Enter in the dialog trigger handleOK.
	getRootPane().setDefaultButton(_ok);

	_cancel =  new SybButton(Support.getString("LABL_CANCEL"));
        _cancel.addActionListener(this);

	DialogUtils.makeComponentsSameWidth(
		new JComponent[] { _ok, _cancel });

	buttons = new JPanel();
	buttons.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
	buttons.setLayout(new BoxLayout(buttons, BoxLayout.X_AXIS));
	// Glue on both sides of the button pair keeps the two buttons centred in the row.
	buttons.add(Box.createHorizontalGlue());
	buttons.add(_ok);
	buttons.add(Box.createHorizontalStrut(5));
	buttons.add(_cancel);
        buttons.add(Box.createHorizontalGlue());

        content.add(buttons, BorderLayout.SOUTH);
        
        // Escape cancels the dialog.
	getRootPane().registerKeyboardAction(this, ESCAPE_KEY_COMMAND,
	        KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        getRootPane().getContentPane().add(content);        

        // pack sizes the window to the preferred sizes of the controls; since resizing is then
        // turned off, that size is final.
        pack();
	setResizable(false);
        setLocationRelativeTo(dialog);
      } // createUI


    // createSchedulePanel
    /**
     * Create the panel containing the UI elements responsible
     * for editing the schedule.
     * @return The schedule UI panel.
     *
     */
    private JPanel createSchedulePanel()
      {
	JPanel panel, daysBox;
	JSeparator separator;
	GridBagConstraints constraints;
	ButtonGroup group;
	JPanel timeRangePanel, freqPanel;
	SybLabel lbl1;

	panel = new JPanel (new GridBagLayout());
	// A single constraints object is reused for every cell; GridBagLayout copies it on each add,
	// so any field set for one component carries over to the next until reset, which is why insets
	// and widths are reassigned before many adds.
	constraints = new GridBagConstraints();
	constraints.anchor = GridBagConstraints.LINE_START;
	constraints.insets.right = 5;
	constraints.insets.bottom = 5;

	lbl1 = new SybLabel(Support.getString("SCH_EDIT_DLG_DAYS_LABL"));
	constraints.gridx = 0;
	constraints.gridy = 0;
	constraints.weightx = 0.0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.gridwidth = 1;
	panel.add (lbl1, constraints);

	constraints.gridx = 1;
	constraints.weightx = 1.0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	// The separator takes the rest of the row after the label and stretches with weightx 1.0,
	// drawing a rule beside the section heading.
	constraints.gridwidth = GridBagConstraints.REMAINDER;
	separator = new JSeparator();
	panel.add (separator, constraints);

	constraints.gridy ++;
	_everyDay = new SybRadioButton(Support.getString(
						"SCH_EDIT_DLG_EVERY_RBTN"));
	// Every day is selected before the listener is attached, so this default raises no item event.
	_everyDay.setSelected(true);
	_everyDay.addItemListener(this);
	_onTheseDays = new SybRadioButton(Support.getString(
						"SCH_EDIT_DLG_DAYS_RBTN"));
	_onTheseDays.addItemListener(this);
	_onTheseDates = new SybRadioButton(Support.getString(
						"SCH_EDIT_DLG_DATES_RBTN"));
	_onTheseDates.addItemListener (this);

	// Grouping makes the three day options mutually exclusive; selecting one deselects the others,
	// each change raising its own item event.
	group = new ButtonGroup();
	group.add(_everyDay);
	group.add(_onTheseDays);
	group.add(_onTheseDates);

	_monday = new SybCheckBox(Support.getString("SCH_EDIT_DLG_MON_CHKB"));
	_tuesday = new SybCheckBox(Support.getString("SCH_EDIT_DLG_TUE_CHKB"));
	_wednesday = new SybCheckBox (Support.getString("SCH_EDIT_DLG_WED_CHKB"));
	_thursday = new SybCheckBox (Support.getString("SCH_EDIT_DLG_THU_CHKB"));
	_friday = new SybCheckBox (Support.getString("SCH_EDIT_DLG_FRI_CHKB"));
	_saturday = new SybCheckBox (Support.getString("SCH_EDIT_DLG_SAT_CHKB"));
	_sunday = new SybCheckBox (Support.getString("SCH_EDIT_DLG_SUN_CHKB"));

	constraints.gridx = 0;
	constraints.weightx = 0.0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.insets.bottom = 0;
	panel.add (_everyDay, constraints);

	constraints.gridy ++;
	panel.add (_onTheseDays, constraints);

	constraints.gridy++;
	// With the row count fixed at two, GridLayout works out the columns from the component count,
	// (7 + 2 - 1) / 2 = 4, so the seven days fill rows of four and three.
	daysBox = new JPanel(new GridLayout(2, 5));
	daysBox.add (_monday);
	daysBox.add (_tuesday);
	daysBox.add (_wednesday);
	daysBox.add (_thursday);
	daysBox.add (_friday);
	daysBox.add (_saturday);
	daysBox.add (_sunday);

	constraints.gridx = 0;
	constraints.weightx = 0.0;
	constraints.gridwidth = GridBagConstraints.REMAINDER;
	constraints.fill = GridBagConstraints.NONE;
	// A left inset of 25 indents the day check boxes under their radio button; the next radio
	// button sets it back to 0.
	constraints.insets.left = 25;
	panel.add (daysBox, constraints);

	constraints.gridy++;

	constraints.gridx = 0;
	constraints.weightx = 0.0;
	constraints.insets.left = 0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.gridwidth = GridBagConstraints.REMAINDER;
	panel.add (_onTheseDates, constraints);

	constraints.gridy ++;

	// Same rule here: four rows and 31 boxes give (31 + 4 - 1) / 4 = 8 columns, so rows of 8, 8, 8
	// and 7.
	daysBox = new JPanel(new GridLayout(4,7));
	_dom = new SybCheckBox[31];
	for (int i = 0; i < _dom.length; i++) {
	    // Box i shows day number i + 1, so _dom[0] is the 1st and _dom[30] the 31st; the same
	    // index is used in the schedule's days-of-month array.
	    _dom[i] = new SybCheckBox (Integer.toString(i + 1));
	    daysBox.add (_dom[i]);
	}

	constraints.gridx = 0;
	constraints.weightx = 0.0;
	constraints.insets.left = 25;
	// The larger bottom inset also applies to the Last check box that follows, and is set back to
	// 5 for the Time heading.
	constraints.insets.bottom = 10;
	constraints.fill = GridBagConstraints.NONE;
	constraints.gridwidth = GridBagConstraints.REMAINDER;
	panel.add (daysBox, constraints);

	constraints.gridy ++;

	_lastDayOfTheMonth = new SybCheckBox (Support.getString("SCH_EDIT_DLG_LAST_CHKB"));
	constraints.gridx = 0;
	constraints.insets.left = 25;
	panel.add (_lastDayOfTheMonth, constraints);

	constraints.gridy ++;

	lbl1 = new SybLabel(Support.getString("SCH_EDIT_DLG_SCH_LABL"));
	constraints.gridx = 0;
	constraints.weightx = 0.0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.gridwidth = 1;
	constraints.insets.left = 0;
	constraints.insets.right = 5;
	constraints.insets.bottom = 5;
	panel.add (lbl1, constraints);

	constraints.gridx = 1;
	constraints.weightx = 1.0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.gridwidth = GridBagConstraints.REMAINDER;
	separator = new JSeparator();
	panel.add (separator, constraints);

	constraints.gridy ++;
	_startTime = new SybRadioButton(Support.getString(
					   "SCH_EDIT_DLG_START_RBTN"));
	// Start time is the default time option, again selected before its listener is added.
	_startTime.setSelected(true);
	_startTime.addItemListener(this);

	constraints.gridx = 0;
	constraints.weightx = 0.0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.gridwidth = 1;
	constraints.insets.left = 0;
	constraints.insets.bottom = 0;
	panel.add (_startTime, constraints);

	// Each time spinner gets its own model, so the three times change independently.
	_startTimeSpinner = createTimeSpinner();
	constraints.gridx = 1;
	constraints.insets.left = 0;
	constraints.insets.bottom = 5;
	panel.add(_startTimeSpinner, constraints);

	constraints.gridy ++;
	_timeRange = new SybRadioButton (Support.getString(
					 "SCH_EDIT_DLG_RANGE_RBTN"));
	_timeRange.addItemListener(this);
	constraints.gridx = 0;
	constraints.weightx = 0.0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.gridwidth = 1;
	constraints.insets.left = 0;
	panel.add (_timeRange, constraints);

	_rangeTimeStartSpinner = createTimeSpinner();
	lbl1 = new SybLabel(Support.getString("SCH_EDIT_DLG_AND_LABL"));
	_rangeTimeStopSpinner = createTimeSpinner();
        // Links the And label to the stop spinner, so the label's mnemonic and accessible relation
        // point at that spinner.
        lbl1.setLabelFor(_rangeTimeStopSpinner);

	timeRangePanel = new JPanel();
	timeRangePanel.setLayout(new BoxLayout(timeRangePanel, BoxLayout.X_AXIS));
	timeRangePanel.add(_rangeTimeStartSpinner);
	timeRangePanel.add(Box.createHorizontalStrut(5));
	timeRangePanel.add(lbl1);
	timeRangePanel.add(Box.createHorizontalStrut(5));
        timeRangePanel.add(_rangeTimeStopSpinner);

	constraints.gridx = 1;
	constraints.insets.left = 0;
	constraints.insets.bottom = 5;
	panel.add(timeRangePanel, constraints);

	constraints.gridy ++;
	// The time radio buttons get their own group, separate from the day buttons, so one option
	// from each can be selected.
	group = new ButtonGroup();
	group.add(_startTime);
	group.add(_timeRange);

	_runEvery = new SybCheckBox(Support.getString("SCH_EDIT_DLG_EVERY_CHKB"));
	_runEvery.addItemListener(this);
	constraints.gridx = 0;
	constraints.weightx = 0.0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.gridwidth = 1;
	constraints.insets.left = 0;
	panel.add(_runEvery, constraints);

	// Initial value 1, minimum 1, step 1: the arrows cannot take the interval to zero or below.
	_frequencyValue = new JSpinner(new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1));

	// The order of these three entries defines the index mapping used by
	// initializeControlsFromSchedule and commit; reordering them would swap units.
	_frequencyUnit = new JComboBox(new Object[] {
		Support.getString("SCH_EDIT_DLG_HOURS_LABL"),
		Support.getString("SCH_EDIT_DLG_MINS_LABL"),
		Support.getString("SCH_EDIT_DLG_SECS_LABL")
	});

	freqPanel = new JPanel();
	freqPanel.setLayout(new BoxLayout(freqPanel, BoxLayout.X_AXIS));
	freqPanel.add(_frequencyValue);
	freqPanel.add(Box.createHorizontalStrut(5));
	freqPanel.add(_frequencyUnit);

	constraints.gridx = 1;
	constraints.weightx = 0.0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.gridwidth = 1;
	panel.add(freqPanel, constraints);

	// Runs only after all controls exist; the selections it makes on listened buttons fire
	// itemStateChanged, which in turn reads every control.
	initializeControlsFromSchedule();

	return panel;
      } // createSchedulePanel


    // createTimeSpinner
    /**
     * Create a spinner component allowing users to edit time values.
     *
     */
    private JSpinner createTimeSpinner()
      {
	JSpinner spinner;
	SpinnerDateModel model;

	// A SpinnerDateModel built with no arguments starts at the current date and time and has no
	// bounds.
	model = new SpinnerDateModel();
	// The arrow buttons and keys step the value by one second.
	model.setCalendarField(Calendar.SECOND);
	spinner = new JSpinner(model);
        // The editor shows only hours, minutes and seconds; the date part of the value remains but
        // is hidden.
        spinner.setEditor(new JSpinner.DateEditor(spinner, "HH:mm:ss"));

	return spinner;         
      } // createTimeSpinner


    // initializeControlsFromSchedule
    /**
     * Initialize the state of the UI controls to match the
     * values of the schedule being edited.
     *
     */
    private void initializeControlsFromSchedule()
      {
	boolean[] dom, dow;
	Schedule.Frequency rangeUnit;

	// Enforce day range
	switch (_schedule.getDayRange()) {
	// For EACH_DAY the day-of-week and day-of-month check boxes keep their initial unchecked
	// state.
	case EACH_DAY:
	    _everyDay.setSelected(true);
	    break;
	case DAYS_OF_THE_WEEK:
	    _onTheseDays.setSelected(true);
	    // Schedule index 0 is Sunday through 6 for Saturday, unlike the Monday-first order of the
	    // check boxes on screen.
	    dow = _schedule.getDaysOfTheWeek();
            _sunday.setSelected(dow[0]);
            _monday.setSelected(dow[1]);
            _tuesday.setSelected(dow[2]);
            _wednesday.setSelected(dow[3]);
            _thursday.setSelected(dow[4]);
            _friday.setSelected(dow[5]);
            _saturday.setSelected(dow[6]);
	    break;
	case DAYS_OF_THE_MONTH:
	    _onTheseDates.setSelected(true);
	    dom = _schedule.getDaysOfTheMonth();
	    // Copies all but the final element into the numbered boxes; the final element is the Last
	    // flag, so for a 32-element array indices 0 to 30 fill days 1 to 31.
	    for (int i = 0; i < dom.length - 1; i++) {
		_dom[i].setSelected(dom[i]);
	    }
	    _lastDayOfTheMonth.setSelected(dom[dom.length - 1]);
	    break;
	}

	// Enforce time range
	switch(_schedule.getTimeRange()) {
	case STARTING_AT:
	    _startTime.setSelected(true);
            // In STARTING_AT mode only the start spinner is filled; the range spinners keep the
            // current time.
            setTimeValue(_startTimeSpinner, _schedule.getStartTime());
	    break;
	case BETWEEN:
	    _timeRange.setSelected(true);
            // For BETWEEN, the schedule's start time goes to the first range spinner, not to the
            // start-time spinner.
            setTimeValue(_rangeTimeStartSpinner, _schedule.getStartTime());
            setTimeValue(_rangeTimeStopSpinner, _schedule.getEndTime());
	    break;
	}

	// Enforce range frequency setting
	rangeUnit = _schedule.getFrequency();
	// With NONE the interval spinner and unit keep their defaults of 1 and hours.
	if (rangeUnit == Schedule.Frequency.NONE) {
	    _runEvery.setSelected(false);
	} else {
	    _runEvery.setSelected(true);
	    _frequencyValue.setValue(new Integer(_schedule.getFrequencyValue()));
	    switch (rangeUnit) {
	    case HOURS:
		// Indexes here must agree with the item order built in createSchedulePanel.
		_frequencyUnit.setSelectedIndex(0);
		break;
	    case MINUTES:
		_frequencyUnit.setSelectedIndex(1);
		break;
	    case SECONDS:
		_frequencyUnit.setSelectedIndex(2);
		break;
	    }
	}
      } // initializeControlsFromSchedule


    private void setTimeValue(JSpinner spinner, Date value)
      {
        // The cast holds because only spinners from createTimeSpinner are passed in.
        SpinnerDateModel model = (SpinnerDateModel)spinner.getModel();
        model.setValue(value);
      }

    private Date getDateValue(JSpinner spinner)
      {
        Date result = null;
        try {
            // commitEdit moves any text still being typed into the model; without it, a time typed
            // but not yet confirmed would be ignored and the old value returned.
            spinner.commitEdit();
            SpinnerDateModel model = (SpinnerDateModel)spinner.getModel();
            result = ((SpinnerDateModel)model).getDate();
        }
        catch (ParseException ex) {
            // The editor has a formatter that probably won't
            // accept invalid entries.  But just in case, substitute
            // null value instead of bothering the user.
            result = null;
        }
        // When the typed text cannot be parsed, null is returned and passed on to the schedule
        // setters unchanged.
        return result;
      }

    // releaseResources
    /**
     * Release any resources held by this object.
     *
     */
    void releaseResources()
      {
	// Call only after the dialog is hidden for good; commit, enableSchedulePanel and the handlers
	// would fail on the nulled fields afterwards.
	_schedule = null;
	_schedulePanel = null;

        _startTimeSpinner = null;
        _rangeTimeStartSpinner = null;
        _rangeTimeStopSpinner = null;

	if (_startTime != null) {
            _startTime.removeItemListener(this);
	    _startTime = null;
	}

	if (_timeRange != null) {
            _timeRange.removeItemListener(this);
	    _timeRange = null;
	}

	_monday = null;
	_tuesday = null;
	_wednesday = null;
	_thursday = null;
	_friday = null;
	_saturday = null;
	_sunday = null;

	if (_dom != null) {
	    // Clears each slot so the array no longer references the check boxes even if something
	    // else still holds the array.
	    Arrays.fill(_dom, null);
	    _dom = null;
	}
	_lastDayOfTheMonth = null;

	if (_everyDay != null) {
            _everyDay.removeItemListener(this);
	    _everyDay = null;
	}

	if (_onTheseDays != null) {
	    _onTheseDays.removeItemListener(this);
            _onTheseDays = null;
	}

	if (_onTheseDates != null) {
            _onTheseDates.removeItemListener(this);
	    _onTheseDates = null;
	}

	if (_ok != null) {
            _ok.removeActionListener(this);
	    // The root pane keeps its own reference to the default button, so it is cleared along with
	    // the field.
	    getRootPane().setDefaultButton(null);
	    _ok = null;
	}

	if (_cancel != null) {
            _cancel.removeActionListener(this);
	    _cancel = null;
	}

	// removeAll takes the child components out of the dialog.
	this.removeAll();
      } // releaseResources


    /**
     * Button press listener.
     *
     * @param ev The ActionEvent which occured.
     */
    @Override
    public void actionPerformed(ActionEvent ev)
      {
        // Enter also arrives here, as a click on the default OK button.
        Object source = ev.getSource();

        if (source == _ok) {
	  	handleOK();
        }
        else if (source == _cancel) {
		handleCancel();
        }
        else {
	  	// The Escape binding's event comes from the root pane rather than a button, so it is
	  	// recognised by its command string; any other source is ignored.
	  	String command = ev.getActionCommand();
	  	if ((command != null) && command.equals(ESCAPE_KEY_COMMAND)) {
            	    handleCancel();
	  	}
        }
    } // actionPerformed


    // handleOK
    /**
     * Handle the user pressing the "OK" button.
     *
     */
    private void handleOK()
      {
        // commit runs before hiding, so the schedule already holds the edited values when the
        // dialog closes.
        commit();
	setVisible(false);
      } // handleOK


    // handleCancel
    /**
     * Handle the user pressing the "Cancel" button.
     *
     */
    private void handleCancel()
      {
        // Nothing is written, so the schedule keeps the values it had when the dialog opened.
        setVisible(false);
      } // handleCancel


    // commit
    /**
     * Commit changes to the schedule from UI.
     */
    private void commit()
      {
	boolean[] dom, dow;

	// Enforce day range
	if (_everyDay.isSelected()) {
	    // Each day range writes only the data it uses; for EACH_DAY the stored day arrays keep
	    // their old contents.
	    _schedule.setDayRange(Schedule.DayRange.EACH_DAY);
	} else if (_onTheseDays.isSelected()) {
	    _schedule.setDayRange(Schedule.DayRange.DAYS_OF_THE_WEEK);
	    // Values are written into the array the getter returns; no setter is called afterwards.
	    dow = _schedule.getDaysOfTheWeek();
            dow[0] = _sunday.isSelected();
            dow[1] = _monday.isSelected();
            dow[2] = _tuesday.isSelected();
            dow[3] = _wednesday.isSelected();
            dow[4] = _thursday.isSelected();
            dow[5] = _friday.isSelected();
            dow[6] = _saturday.isSelected();
	} else {
	    _schedule.setDayRange(Schedule.DayRange.DAYS_OF_THE_MONTH);
	    dom = _schedule.getDaysOfTheMonth();
	    // Index i receives box i, day i + 1; the bound 31 matches the 31 numbered boxes.
	    for (int i = 0; i < 31; i++) {
		dom[i] = _dom[i].isSelected();
	    }
	    // Slot 31, after the numbered days, holds the Last flag, matching the final element read
	    // in initializeControlsFromSchedule.
	    dom[31] = _lastDayOfTheMonth.isSelected();
	}

	// Enforce time on
	if (_startTime.isSelected()) {
	    _schedule.setTimeRange(Schedule.TimeRange.STARTING_AT);
            // STARTING_AT stores only a start time; any end time already in the schedule is left
            // as it was.
            _schedule.setStartTime(getDateValue(_startTimeSpinner));
	} else {
	    _schedule.setTimeRange(Schedule.TimeRange.BETWEEN);
            _schedule.setStartTime(getDateValue(_rangeTimeStartSpinner));
            // Start and stop are stored as entered; nothing here checks that the stop follows the
            // start.
            _schedule.setEndTime(getDateValue(_rangeTimeStopSpinner));
		
	}

	// Enforce frequency and units
	if (_runEvery.isSelected()) {
	    // An index outside 0 to 2, such as -1 with no selection, leaves the frequency unit as it
	    // was.
	    int selectedIndex = _frequencyUnit.getSelectedIndex();
	    if (selectedIndex == 0) {
		_schedule.setFrequency(Schedule.Frequency.HOURS);
	    } else if (selectedIndex == 1) {
		_schedule.setFrequency(Schedule.Frequency.MINUTES);
	    } else if (selectedIndex == 2) {
		_schedule.setFrequency(Schedule.Frequency.SECONDS);
	    }
        try {
            // The model holds an Integer, so its text converts back directly; a
            // NumberFormatException would keep the schedule's previous interval.
            int result = Integer.valueOf(_frequencyValue.getValue().toString());
            _schedule.setFrequencyValue(result);
        } catch (NumberFormatException e) {
        }
	} else {
	    // Only the unit changes to NONE; the stored interval count is left untouched.
	    _schedule.setFrequency(Schedule.Frequency.NONE);
	}
      } // commit


    // itemStateChanged
    /**
     * Handle actions on the UI.
     * @param ev The item event.
     *
     */
    public void itemStateChanged (ItemEvent ev)
      {
        Object source = ev.getSource();

        // The check box reacts to both checking and unchecking, since either changes whether the
        // frequency controls are usable.
        if (source == _runEvery) {
            enableSchedulePanel();
        }
        else if (ev.getStateChange() == ItemEvent.SELECTED &&
		(source == _everyDay || source == _onTheseDays ||
                source == _onTheseDates || source == _startTime ||
                source == _timeRange)) {
	  	// Radio buttons in a group fire a DESELECTED event for the old choice and a SELECTED one
	  	// for the new; reacting only to SELECTED refreshes once per change.
	  	enableSchedulePanel();
	}
      } // itemStateChanged


    // enableSchedulePanel
    /**
     * Update the state of the UI components based on the states of the
     * various items in the panel.
     *
     */
    private void enableSchedulePanel()
      {
	boolean b;

	// Each set of inputs is enabled only while the option that uses it is selected.
	b = _onTheseDays.isSelected();
	_monday.setEnabled(b);
	_tuesday.setEnabled(b);
	_wednesday.setEnabled(b);
	_thursday.setEnabled(b);
	_friday.setEnabled(b);
	_saturday.setEnabled(b);
	_sunday.setEnabled(b);

	b = _onTheseDates.isSelected();
	for (int i = 0; i < 31; i++) {
	    _dom[i].setEnabled(b);
	}
	_lastDayOfTheMonth.setEnabled(b);

	b = _startTime.isSelected();
	_startTimeSpinner.setEnabled(b);

	// The start and range time options are exclusive, so the range spinners take the opposite of
	// the start spinner's state.
	b = !b;
	_rangeTimeStartSpinner.setEnabled(b);
	_rangeTimeStopSpinner.setEnabled(b);

	// The interval count and unit are usable only while the repeat check box is checked.
	b = _runEvery.isSelected();
	_frequencyValue.setEnabled (b);
	_frequencyUnit.setEnabled(b);
      } // enableSchedulePanel

  } // class ScheduleEditor
