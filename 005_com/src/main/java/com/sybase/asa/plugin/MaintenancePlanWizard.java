/*
 * Runs a six-page modal wizard that either creates a new maintenance plan or edits an existing
 * one, together with the scheduled event that carries the plan's source and the schedule that
 * triggers it. The constructor picks the mode by whether a plan business object is supplied, then
 * loads or builds the plan, event and schedule. Every inner page reads its initial state from
 * these three shared outer fields in its init method and writes the user's choices back into them
 * in its deploy method. The outer deploy then writes the event and schedule to the database before
 * creating or modifying the plan, and cancel rolls back edits begun on objects that were already
 * loaded.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Event;
import com.sybase.asa.MaintenancePlan;
import com.sybase.asa.SAException;
import com.sybase.asa.Schedule;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCalendar;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Date;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class MaintenancePlanWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Header icon shared by all six pages; each page passes it to its base constructor together
     * with its own title and description strings.
     */
    private static final Icon ICON_MAINTPLAN_WIZ = SQLAnyImageLoader.getImageIcon("maintplanwiz", 1005);

    /**
     * 24-hour hours:minutes format, so a start of quarter past two in the afternoon is written and
     * read as "14:15". The schedule page uses it both to seed the start-time field and to parse
     * that field back into a Time in deploy.
     */
    private static final DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    /**
     * Input mask for the start-time field, laid out as two digits, a colon and two digits to match
     * the shape TIME_FORMAT produces.
     */
    private static final String STR_MASK = "##:##";

    /**
     * Entry point for creating a plan: passing null as the plan object is what makes the
     * constructor take the create branch and build a fresh plan, event and schedule. The return
     * value is whatever render reports for the modal dialog.
     */
    static boolean showDialog(Window parent, MaintenancePlanSetBO maintPlanSetBO) {
        SCDialogSupport di = Support.createDialogSupport(parent);
        di.setDialogController(new MaintenancePlanWizard(di, maintPlanSetBO, null));
        di.setTitle(Support.getString("MAINTPLAN_WIZ_WINT_CREATE"));
        di.setResizable(true);
        di.setStandardButtons(true);
        di.setHelpButton(false);
        di.setModal(true);
        return di.render();
    }

    /**
     * Entry point for modifying a plan: the owning plan set is taken from the plan itself, and the
     * title template is filled with the plan's display name as its single argument.
     */
    static boolean showDialog(Window parent, MaintenancePlanBO maintPlanBO) {
        SCDialogSupport di = Support.createDialogSupport(parent);
        di.setDialogController(new MaintenancePlanWizard(di, maintPlanBO.getMaintenancePlanSetBO(), maintPlanBO));
        di.setTitle(MessageText.format(Support.getString("MAINTPLAN_WIZ_WINT_MODIFY"), new Object[] { maintPlanBO
                .getDisplayName() }));
        di.setResizable(true);
        di.setStandardButtons(true);
        di.setHelpButton(false);
        di.setModal(true);
        return di.render();
    }

    /**
     * Plan set business object that owns the plan list; used for name-uniqueness checks and to add
     * the new plan's tree entry after creation.
     */
    private MaintenancePlanSetBO _maintenancePlanSetBO;

    /**
     * Business object of the plan being edited; null in create mode, and only used on the modify
     * path of deploy.
     */
    private MaintenancePlanBO _maintenancePlanBO;

    private DatabaseBO _databaseBO;

    private Database _database;

    /**
     * True when no existing plan was passed in. Pages use it to decide whether to fill controls
     * from the plan and which proceed-button mask to set; deploy uses it to choose create versus
     * doModify.
     */
    private boolean _create;

    /**
     * The plan all pages edit. In create mode it is a new object for the database; in modify mode
     * it is the one held by the plan business object.
     */
    private MaintenancePlan _maintenancePlan;

    /**
     * Event that runs the plan. It ends up either as the plan's existing loaded event or as a new
     * unsaved event whenever lookup yields nothing or throws.
     */
    private Event _event;

    /**
     * Schedule of the event. It is never null after construction: it is the matching loaded
     * schedule, or a new one bound to the event.
     */
    private Schedule _schedule;

    /**
     * Builds the shared model objects before any page exists, because every page constructor
     * immediately runs its init method, which reads _create, _maintenancePlan, _event and
     * _schedule.
     */
    private MaintenancePlanWizard(SCDialogSupport dialogSupport, MaintenancePlanSetBO maintenancePlanSetBO,
            MaintenancePlanBO maintenancePlanBO) {
        // Reserves six page-controller slots; they are filled after the model objects are ready.
        super(dialogSupport, new SCPageController[6]);

        // Set whenever a fresh event and schedule must be built: always in create mode, and in
        // modify mode when the plan has no event or loading it fails.
        boolean constructEvent = false;
        _maintenancePlanSetBO = maintenancePlanSetBO;
        _maintenancePlanBO = maintenancePlanBO;
        _databaseBO = maintenancePlanSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();
        if (maintenancePlanBO == null) {
            _create = true;
            _maintenancePlan = new MaintenancePlan(_database);
            constructEvent = true;
        } else {
            _create = false;
            _maintenancePlan = _maintenancePlanBO.getMaintenancePlan();
            // Try to get valid values for as many attributes as possible
            try {
                _event = _maintenancePlan.getEvent(true);
                if (_event != null) {
                    try {
                        // The handler source is fetched only to load it; a failure here is
                        // swallowed so that a missing or unreadable source does not throw away an
                        // otherwise valid event and its schedules.
                        _event.getHandlerSource(true);
                    } catch (SAException e) {
                    }
                    // Chooses the schedule to edit. A single schedule is taken as is. With
                    // several, the one named after the plan plus "_schedule" wins, for example
                    // plan "weekly" picks "weekly_schedule". An empty list, or no name match,
                    // leaves _schedule null for the fallback below.
                    ArrayList schedules = _event.getSchedules(true);
                    if (schedules.size() != 0) {
                        if (schedules.size() == 1) {
                            _schedule = (Schedule) schedules.get(0);
                        } else {
                            String scheduleName = _maintenancePlan.getPlanName() + "_schedule";
                            for (Iterator iterator = schedules.iterator(); iterator.hasNext();) {
                                Schedule schedule = (Schedule) iterator.next();
                                if (schedule.getName().equals(scheduleName)) {
                                    _schedule = schedule;
                                    break;
                                }
                            }
                        }
                    }
                    // No usable schedule was found, so a new unsaved one is attached to the
                    // existing event. Deploy later sees it as not loaded and creates it on its
                    // own.
                    if (_schedule == null) {
                        _schedule = new Schedule(_database, _event);
                    }
                } else {
                    // The plan exists but has no event, so one is built from scratch after this
                    // block.
                    constructEvent = true;
                }
            } catch (SAException e) {
                // Any failure while loading the event or its schedules falls back to a brand-new
                // event, replacing whatever _event had been assigned before the exception.
                constructEvent = true;
            }
        }

        // For a new event, the new schedule is placed in the event's schedule list. Deploy only
        // calls create on the event in that case and never creates the schedule separately, so
        // this list is the schedule's only route to the event.
        if (constructEvent) {
            _event = new Event(_database);
            _schedule = new Schedule(_database, _event);
            ArrayList schedules = new ArrayList(1);
            schedules.add(_schedule);
            _event.setSchedules(schedules);
        }

        // Page order follows the slot order: name, start time, days, validation, backup, then
        // reporting. Each constructor reads the already-initialised model fields.
        _pageControllers[0] = new MaintenancePlanWizNamePage(dialogSupport);
        _pageControllers[1] = new MaintenancePlanWizSchedulePage(dialogSupport);
        _pageControllers[2] = new MaintenancePlanWizScheduleDaysPage(dialogSupport);
        _pageControllers[3] = new MaintenancePlanWizValidatePage(dialogSupport);
        _pageControllers[4] = new MaintenancePlanWizBackupPage(dialogSupport);
        _pageControllers[5] = new MaintenancePlanWizReportPage(dialogSupport);

        // Edits are only tracked on objects that already exist in the database. This pairs with
        // doModify in deploy and cancelModify in cancel, which apply the same isLoaded tests; new
        // objects are instead created in deploy.
        if (_maintenancePlan.isLoaded()) {
            _maintenancePlan.beginModify();
        }
        if (_event.isLoaded()) {
            _event.beginModify();
        }
        if (_schedule.isLoaded()) {
            _schedule.beginModify();
        }
    }

    /**
     * Writes the wizard's result in a fixed order: the event and its schedule first, then the
     * plan. Each failure shows an error with a step-specific message and returns false at once, so
     * later steps are skipped. For example, if the schedule modify fails, neither the event nor
     * the plan is modified.
     */
    public boolean deploy() {
        EventSetBO eventSetBO = _databaseBO.getEventSetBO();

        // The event's handler is set to the source text the plan produces from the settings the
        // pages stored, and the event is always enabled, including when an existing disabled event
        // is edited.
        _event.setHandlerSource(_maintenancePlan.getPlanSource());
        _event.setEnabled(true);
        // A new event is created and a tree entry is added for it; its schedule travels inside the
        // event's schedule list set up by the constructor.
        if (!_event.isLoaded()) {
            try {
                _event.create();
                eventSetBO.addItem(new EventBO(eventSetBO, _event), true);
            } catch (SAException ex) {
                Support.showSAException(getJDialog(), ex, Support.getString("EVENT_ERRM_CREATE_FAILED"));
                return false;
            }
        } else {
            // With an existing event, the schedule is handled on its own: it is created when it
            // was newly attached in the constructor, and otherwise its tracked edits are applied.
            if (!_schedule.isLoaded()) {
                try {
                    _schedule.create();
                } catch (SAException ex) {
                    Support.showSAException(getJDialog(), ex, Support.getString("SCHEDULE_ERRM_CREATE_FAILED"));
                    return false;
                }
            } else {
                try {
                    _schedule.doModify();
                } catch (SAException ex) {
                    Support.showSAException(getJDialog(), ex, Support.getString("SCHEDULE_ERRM_MODIFY_FAILED"));
                    return false;
                }
            }
            try {
                _event.doModify();

                // Refresh the event's entry in the list of events, if present.
                EventBO eventBO = (EventBO) eventSetBO.findItem(_event.getName());
                if (eventBO != null) {
                    eventBO.refresh();
                }
            } catch (SAException ex) {
                Support.showSAException(getJDialog(), ex, Support.getString("EVENT_ERRM_MODIFY_FAILED"));
                return false;
            }
        }

        // The plan is written last because verify on the name page has already pointed it at the
        // event's name.
        if (_create) {
            try {
                // In create mode, after the plan is created in the database, a new business object
                // for it is added to the plan set.
                _maintenancePlan.create();
                MaintenancePlanBO maintenancePlanBO = new MaintenancePlanBO(_maintenancePlanSetBO, _maintenancePlan);
                _maintenancePlanSetBO.addItem(maintenancePlanBO, true);
            } catch (SAException ex) {
                Support.showSAException(getJDialog(), ex, Support.getString("MAINTPLAN_ERRM_CREATE_FAILED"));
                return false;
            }
        } else {
            try {
                _maintenancePlan.doModify();
                // After the plan row changes, the event is told to reload the plan's name, and the
                // tree entry is renamed and redisplayed, because the plan may have been renamed on
                // the first page.
                _event.reloadMaintenancePlanName();
                _maintenancePlanBO.setDisplayName(_maintenancePlan.getPlanName());
                _maintenancePlanBO.redisplay();
            } catch (SAException ex) {
                Support.showSAException(getJDialog(), ex, Support.getString("MAINTPLAN_ERRM_MODIFY_FAILED"));
                return false;
            }
        }

        return true;
    }

    /**
     * Reverts tracked edits on exactly the objects the constructor called beginModify on, using
     * the same isLoaded tests. New objects are simply left unsaved. It always reports success.
     */
    public boolean cancel() {
        if (_maintenancePlan.isLoaded()) {
            _maintenancePlan.cancelModify();
        }
        if (_event.isLoaded()) {
            _event.cancelModify();
        }
        if (_schedule.isLoaded()) {
            _schedule.cancelModify();
        }
        return true;
    }

    /**
     * Drops the outer references to the database and the model objects before the base class
     * releases the pages.
     */
    public void releaseResources() {
        _maintenancePlanSetBO = null;
        _databaseBO = null;
        _database = null;

        _maintenancePlan = null;
        _event = null;
        _schedule = null;

        super.releaseResources();
    }

    /**
     * First page: collects the plan name and two connection options. Its verify step also derives
     * the names of a new event and schedule from the plan name.
     */
    private class MaintenancePlanWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener {

        /**
         * Name the plan had when the wizard opened in modify mode; null in create mode. Verify
         * compares the typed name against it to skip the uniqueness check when the name is
         * unchanged.
         */
        private String _originalName;

        private SQLAnyTextField planNameTextField;

        private SybCheckBox disconnectCheckBox;

        private SybCheckBox limitCheckBox;

        /**
         * Lays out the label, name field and two option checkboxes in a grid, with trailing glue
         * taking all spare space so the controls stay at the top.
         */
        private MaintenancePlanWizNamePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, MaintenancePlanWizard.ICON_MAINTPLAN_WIZ, Support
                    .getString("MAINTPLAN_WIZ_WIZT_NAME"), Support.getString("MAINTPLAN_WIZ_WIZD_NAME"));

            SybLabel planNameLabel = new SybLabel();
            // The prompt differs between creating and editing only in the string key used; the
            // field and its behaviour are the same in both modes.
            if (_create) {
                planNameLabel.setText(Support.getString("MAINTPLAN_WIZ_QUEM_PLAN_NAME"));
            } else {
                planNameLabel.setText(Support.getString("MAINTPLAN_WIZ_LBCM_PLAN_NAME"));
            }
            planNameTextField = new SQLAnyTextField();
            planNameTextField.setPreferredWidth(500);

            planNameLabel.setLabelFor(planNameTextField);
            _panel.add(planNameLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(planNameTextField, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            disconnectCheckBox = new SybCheckBox(Support.getString("MAINTPLAN_WIZ_CHKB_DISCONNECT_ALL_USERS"));
            _panel.add(disconnectCheckBox, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            limitCheckBox = new SybCheckBox(Support.getString("MAINTPLAN_WIZ_CHKB_ZERO_LOGINS"));
            _panel.add(limitCheckBox, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _panel.add(Box.createGlue(), 1, 5, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            init();
        }

        /**
         * In modify mode the controls are filled from the plan. The document listener is
         * registered only afterwards, so filling the name field does not trigger enableComponents
         * before the page is shown.
         */
        private void init() {
            if (!_create) {
                _originalName = _maintenancePlan.getPlanName();
                planNameTextField.setText(_originalName);
                disconnectCheckBox.setSelected(_maintenancePlan.isDisconnectAllUsers());
                limitCheckBox.setSelected(_maintenancePlan.isDisableNewConnections());
            }

            planNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Next and Finish are allowed only while the trimmed name is non-empty, so a name of only
         * spaces keeps them disabled. The button mask value is chosen by mode.
         */
        public void enableComponents() {
            setProceedButtonMask(_create ? 32 : 16777312);
            setProceedButtonsEnabled((planNameTextField.getText().trim().length() > 0));
        }

        /**
         * Rejects a duplicate name and assigns names to any event or schedule that does not exist
         * in the database yet. Returns false, after showing an error, when the name is taken or a
         * lookup throws.
         */
        public boolean verify() {
            String newName = planNameTextField.getText().trim();

            // The duplicate check runs for every new plan, and for an existing plan only when the
            // name changed other than by letter case; renaming "Nightly" to "nightly" skips it.
            // The lookup is by the trimmed new name in the plan set.
            if (_create || !newName.equalsIgnoreCase(_originalName)) {
                try {
                    if (_maintenancePlanSetBO.getItem(newName) != null) {
                        Support.showError(getJDialog(), Support.getString("MAINTPLAN_ERRM_NAME_EXISTS"));
                        planNameTextField.requestFocusInWindow();
                        return false;
                    }
                } catch (SQLAnyException e) {
                    Support.showSQLAnyException(getJDialog(), e);
                    return false;
                }
            }

            // For a new event, the event set supplies a name derived from the plan name plus
            // "_event"; the plan records that event name so the two stay linked. The schedule gets
            // the plan name plus "_schedule", which is the name the constructor looks for when an
            // event has several schedules.
            if (!_event.isLoaded()) {
                try {
                    String name = _databaseBO.getEventSetBO().generateCopyName(1, newName + "_event", "");
                    _event.setName(name);
                    _maintenancePlan.setEventName(name);

                    name = newName + "_schedule";
                    _schedule.setName(name);
                } catch (SQLAnyException e) {
                    Support.showSQLAnyException(getJDialog(), e);
                    return false;
                }
            } else if (!_schedule.isLoaded()) {
                try {
                    String name = _databaseBO.getEventSetBO().getEventBO(_event.getId()).generateCopyName(1,
                            newName + "_schedule", "");
                    _schedule.setName(name);
                } catch (SQLAnyException e) {
                    Support.showSQLAnyException(getJDialog(), e);
                    return false;
                }
            }

            return true;
        }

        /**
         * Stores the trimmed name and the two checkbox states on the plan; uniqueness has already
         * been checked by verify.
         */
        public boolean deploy() {
            _maintenancePlan.setPlanName(planNameTextField.getText().trim());
            _maintenancePlan.setDisconnectAllUsers(disconnectCheckBox.isSelected());
            _maintenancePlan.setDisableNewConnections(limitCheckBox.isSelected());

            return true;
        }

        /**
         * Unregisters the document listener added in init before the base class releases the page.
         */
        public void releaseResources() {
            planNameTextField.getDocument().removeDocumentListener(this);

            super.releaseResources();
        }

        /**
         * Any change to the name text re-evaluates whether the proceed buttons may be enabled; the
         * three document callbacks behave the same way.
         */
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }
    }

    /**
     * Second page: start date, start time, and an optional repeat interval for the schedule. Edits
     * to the time text or to the repeat checkbox re-run enableComponents.
     */
    private class MaintenancePlanWizSchedulePage extends SQLAnyBaseWizardPageController implements DocumentListener,
            ItemListener {

        /**
         * Start time typed through the mask. Deploy parses it with TIME_FORMAT, so its text must
         * be in hours:minutes form.
         */
        private SQLAnyMaskedTextField timeMaskedTextField;

        private SQLAnyCalendar calendar;

        private SybCheckBox intervalCheckBox;

        /**
         * Repeat count; a value of zero is rejected by verify when repeating is on.
         */
        private SQLAnyIntegerSpinner intervalSpinner;

        /**
         * Units for the interval. Each entry carries a byte that the schedule stores: 0 for hours,
         * 1 for minutes, 2 for seconds. Init selects the entry by that same byte, and deploy reads
         * it back from the selected entry.
         */
        private SQLAnyComboBox intervalUnitsComboBox;

        /**
         * Places the date picker, the time field, an explanatory label and a row holding the
         * repeat checkbox, spinner and units, with glue at the end absorbing the extra width and
         * height.
         */
        private MaintenancePlanWizSchedulePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, MaintenancePlanWizard.ICON_MAINTPLAN_WIZ, Support
                    .getString("MAINTPLAN_WIZ_WIZT_SCHEDULE"), Support.getString("MAINTPLAN_WIZ_WIZD_SCHEDULE"));

            SybLabel startDateLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_SNCM_START_DATE"));
            calendar = new SQLAnyCalendar();
            startDateLabel.setLabelFor(calendar);
            _panel.add(startDateLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(calendar, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            SybLabel startTimeLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_SNCM_START_AT"));
            timeMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
            timeMaskedTextField.setPreferredWidthToFit();

            startTimeLabel.setLabelFor(timeMaskedTextField);
            _panel.add(startTimeLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(timeMaskedTextField, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            SybMultiLineLabel repeatLabel = new SybMultiLineLabel(Support.getString("MAINTPLAN_WIZ_SENT_INTERVAL"));
            _panel.add(repeatLabel, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            SQLAnyGridBagPanel intervalPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            intervalCheckBox = new SybCheckBox(Support.getString("MAINTPLAN_WIZ_CHKB_REPEAT_EVERY"));
            intervalSpinner = new SQLAnyIntegerSpinner(1, 1, 99);
            intervalUnitsComboBox = new SQLAnyComboBox(new Object[] {
                    new SQLAnyTextUserData(Support.getString("SCHEDULE_INTERVAL_UNITS_HOURS"), Byte
                            .valueOf((byte) 0)),
                    new SQLAnyTextUserData(Support.getString("SCHEDULE_INTERVAL_UNITS_MINUTES"), Byte
                            .valueOf((byte) 1)),
                    new SQLAnyTextUserData(Support.getString("SCHEDULE_INTERVAL_UNITS_SECONDS"), Byte
                            .valueOf((byte) 2)) });

            intervalPanel
                    .add(intervalCheckBox, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                            SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            intervalPanel.add(intervalSpinner, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            intervalPanel.add(intervalUnitsComboBox, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            intervalPanel.add(Box.createGlue(), 3, 0, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(intervalPanel, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(Box.createGlue(), 0, 5, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            init();
        }

        /**
         * Defaults the start to the next whole hour, today, then overrides with the stored
         * schedule in modify mode. For example, at 14:37 the field reads "15:00"; at 23:37 adding
         * an hour rolls into the next day, so the calendar moves to tomorrow and the field reads
         * "00:00".
         */
        private void init() {
            GregorianCalendar gc = new GregorianCalendar();
            gc.add(GregorianCalendar.HOUR_OF_DAY, 1);
            gc.set(GregorianCalendar.MINUTE, 0);
            String st = TIME_FORMAT.format(gc.getTime());
            timeMaskedTextField.setText(st);
            calendar.setCalendar(gc);

            // A stored start time replaces the default text in its Time string form, which is
            // hours, minutes and seconds. A stored start date is copied field by field into a new
            // calendar given to the date picker.
            if (!_create) {
                Time startTime = _schedule.getStartTime();
                if (startTime != null) {
                    timeMaskedTextField.setText(startTime.toString());
                }
                Date startDate = _schedule.getStartDate();
                if (startDate != null) {
                    gc.setTime(startDate);
                    int year = gc.get(GregorianCalendar.YEAR);
                    int month = gc.get(GregorianCalendar.MONTH);
                    int day = gc.get(GregorianCalendar.DAY_OF_MONTH);
                    int hour = gc.get(GregorianCalendar.HOUR);
                    int minute = gc.get(GregorianCalendar.MINUTE);
                    int second = gc.get(GregorianCalendar.SECOND);

                    calendar.setCalendar(new GregorianCalendar(year, month, day, hour, minute, second));
                }
            }
            // An interval of zero means the schedule does not repeat, so the checkbox is cleared
            // and the spinner and units keep their defaults. Any other value turns repeating on
            // and restores both count and units.
            if (_schedule.getInterval() == 0) {
                intervalCheckBox.setSelected(false);
            } else {
                intervalCheckBox.setSelected(true);
                intervalSpinner.setValue(_schedule.getInterval());
                intervalUnitsComboBox.setSelectedUserData(_schedule.getIntervalUnits());
            }
            // Listeners are attached after filling, so the programmatic setText and setSelected
            // calls above do not fire enableComponents.
            timeMaskedTextField.getDocument().addDocumentListener(this);
            intervalCheckBox.addItemListener(this);
        }

        /**
         * Spinner and units follow the repeat checkbox. Proceeding requires every position of the
         * time mask to be filled, but whether the value is a real time is left to verify.
         */
        public void enableComponents() {
            timeMaskedTextField.setEnabled(true);
            boolean enabled = intervalCheckBox.isSelected();
            intervalSpinner.setEnabled(enabled);
            intervalUnitsComboBox.setEnabled(enabled);

            setProceedButtonMask(_create ? 32 : 16777312);
            setProceedButtonsEnabled(timeMaskedTextField.isFullySpecified());
        }

        /**
         * Checks the mask's text as a 24-hour time, so a filled value such as "25:00" is refused
         * and focus returns to the field. It then refuses a repeat interval of zero while
         * repeating is checked.
         */
        public boolean verify() {
            if (!SQLAnyUtils.isValid24HourTime(timeMaskedTextField.getText(false))) {
                Support.showError(getJDialog(), Support.getString("SCHEDULE_ERRM_TIME_OUT_OF_RANGE"));
                timeMaskedTextField.requestFocusInWindow();
                return false;
            }
            if (intervalCheckBox.isSelected() && (intervalSpinner.getIntValue() == 0)) {
                Support.showError(getJDialog(), Support.getString("SCHEDULE_ERRM_INTERVAL_EMPTY"));
                intervalSpinner.getTextField().requestFocusInWindow();
                return false;
            }
            return true;
        }

        /**
         * Parses the time into a Time, clears any end time, takes the start date from the picker,
         * and stores an interval of zero when repeating is off, which init reads back as no
         * repetition.
         */
        public boolean deploy() {
            try {
                // SimpleDateFormat parsing of "HH:mm" yields an instant with only hours and
                // minutes set, so the resulting Time carries just the time of day, for example
                // 09:30.
                Time time = new Time(TIME_FORMAT.parse(timeMaskedTextField.getText()).getTime());
                _schedule.setStartTime(time);
                _schedule.setEndTime(null);
            } catch (ParseException ex) {
                Support.showDetailsError(getJDialog(), ex, Support.getString("SCHEDULE_ERRM_TIME_INVALID"));
                return false;
            }
            // The picker's calendar includes the default next-hour time; converting through its
            // millisecond value keeps the date that the picker shows.
            java.util.Date d = calendar.getCalendar().getTime();
            Date date = new Date(d.getTime());
            _schedule.setStartDate(date);

            if (intervalCheckBox.isSelected()) {
                _schedule.setInterval(intervalSpinner.getIntValue());
                _schedule.setIntervalUnits(((Byte) intervalUnitsComboBox.getSelectedUserData()).byteValue());
            } else {
                _schedule.setInterval(0);
            }

            return true;
        }

        /**
         * Removes both listeners from init, then destroys the time field and date picker before
         * the base class releases the page.
         */
        public void releaseResources() {
            timeMaskedTextField.getDocument().removeDocumentListener(this);
            intervalCheckBox.removeItemListener(this);

            timeMaskedTextField.destroy();
            calendar.destroy();

            super.releaseResources();
        }

        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }
    }

    /**
     * Third page: restricts the schedule to chosen days of the week or of the month, or to no day
     * restriction when its checkbox is off.
     */
    private class MaintenancePlanWizScheduleDaysPage extends SQLAnyBaseWizardPageController implements ItemListener {

        private SybCheckBox daysCheckBox;

        private SybRadioButton daysOfTheWeekRadioButton;

        private ASADaysOfTheWeekChooser daysOfTheWeekChooser;

        private SybRadioButton daysOfTheMonthRadioButton;

        private ASADaysOfTheMonthChooser daysOfTheMonthChooser;

        /**
         * The two radio buttons are grouped so that only one of week or month can be chosen. Each
         * chooser sits below its radio in its own sub-panel, with glue below taking the spare
         * space.
         */
        private MaintenancePlanWizScheduleDaysPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, MaintenancePlanWizard.ICON_MAINTPLAN_WIZ, Support
                    .getString("MAINTPLAN_WIZ_WIZT_SCHEDULE_DAYS"), Support.getString("MAINTPLAN_WIZ_WIZD_SCHEDULE_DAYS"));

            SybMultiLineLabel repeatLabel = new SybMultiLineLabel(Support.getString("MAINTPLAN_WIZ_SENT_DAYS"));
            daysCheckBox = new SybCheckBox(Support.getString("MAINTPLAN_WIZ_CHKC_TRIGGER_ON"));
            _panel.add(repeatLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS);
            _panel.add(daysCheckBox, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_MIDDLE);

            SQLAnyGridBagPanel daysPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            daysOfTheWeekRadioButton = new SybRadioButton(Support
                    .getString("MAINTPLAN_WIZ_RADC_DAYS_OF_THE_WEEK"));
            daysOfTheWeekChooser = new ASADaysOfTheWeekChooser();
            daysPanel.add(daysOfTheWeekRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            daysPanel.add(daysOfTheWeekChooser, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE);
            _panel.add(daysPanel, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE);

            daysPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            daysOfTheMonthRadioButton = new SybRadioButton(Support
                    .getString("MAINTPLAN_WIZ_RADC_DAYS_OF_THE_MONTH"));
            daysOfTheMonthChooser = new ASADaysOfTheMonthChooser();
            daysPanel.add(daysOfTheMonthRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            daysPanel.add(daysOfTheMonthChooser, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE);
            _panel.add(daysPanel, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE);

            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { daysOfTheWeekRadioButton,
                    daysOfTheMonthRadioButton });

            _panel.add(Box.createGlue(), 0, 4, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE);

            init();
        }

        /**
         * A new plan starts with the day restriction on and no radio or day preselected. An
         * existing schedule with a non-empty day list turns it on and ticks each stored day in the
         * chooser matching its unit: 0 selects week days, any other value selects month days. A
         * null or empty list leaves it off.
         */
        private void init() {
            if (_create) {
                daysCheckBox.setSelected(true);
            } else {
                int[] days = _schedule.getDays();
                if ((days != null) && (days.length != 0)) {
                    daysCheckBox.setSelected(true);

                    if (_schedule.getDaysUnits() == 0) {
                        daysOfTheWeekRadioButton.setSelected(true);
                        for (int day : days) {
                            daysOfTheWeekChooser.setDayChecked(day, true);
                        }
                    } else {
                        daysOfTheMonthRadioButton.setSelected(true);
                        for (int day : days) {
                            daysOfTheMonthChooser.setDayChecked(day, true);
                        }
                    }
                } else {
                    daysCheckBox.setSelected(false);
                }
            }
            daysCheckBox.addItemListener(this);
            daysOfTheWeekRadioButton.addItemListener(this);
            daysOfTheMonthRadioButton.addItemListener(this);
        }

        /**
         * Both radios follow the checkbox; each chooser is enabled only while the checkbox is on
         * and its own radio is selected. This page never blocks proceeding.
         */
        public void enableComponents() {
            boolean enabled = daysCheckBox.isSelected();
            daysOfTheWeekRadioButton.setEnabled(enabled);
            daysOfTheWeekChooser.setEnabled(enabled && daysOfTheWeekRadioButton.isSelected());
            daysOfTheMonthRadioButton.setEnabled(enabled);
            daysOfTheMonthChooser.setEnabled(enabled && daysOfTheMonthRadioButton.isSelected());

            setProceedButtonMask(_create ? 32 : 16777312);
            setProceedButtonsEnabled(true);
        }

        /**
         * Writes the ticked days with unit 0 for week days or 1 for month days. Any state other
         * than the week radio being selected, including neither radio selected, takes the month
         * branch. An unchecked box stores null days, which init reads back as no restriction.
         */
        public boolean deploy() {
            if (daysCheckBox.isSelected()) {
                if (daysOfTheWeekRadioButton.isSelected()) {
                    _schedule.setDays(daysOfTheWeekChooser.getCheckedDays());
                    _schedule.setDaysUnits((byte) 0);
                } else {
                    _schedule.setDays(daysOfTheMonthChooser.getCheckedDays());
                    _schedule.setDaysUnits((byte) 1);
                }
            } else {
                _schedule.setDays(null);
            }

            return true;
        }

        /**
         * Removes the three item listeners and destroys both choosers before the base release.
         */
        public void releaseResources() {
            daysCheckBox.removeItemListener(this);
            daysOfTheWeekRadioButton.removeItemListener(this);
            daysOfTheMonthRadioButton.removeItemListener(this);
            daysOfTheWeekChooser.destroy();
            daysOfTheMonthChooser.destroy();
            super.releaseResources();
        }

        /**
         * Every checkbox or radio change re-runs enableComponents; no model value changes until
         * deploy.
         */
        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }
    }

    /**
     * Fourth page: whether the plan validates the database and which page-level and table-level
     * checks it runs. Each check is stored as its own flag on the plan.
     */
    private class MaintenancePlanWizValidatePage extends SQLAnyBaseWizardPageController implements ItemListener {

        private SybCheckBox _doValidationCheckBox;

        private SybCheckBox _validatePagesCheckBox;

        private SybRadioButton _databaseRadioButton;

        private SybMultiLineLabel _databaseMultiLineLabel;

        private SybRadioButton _checksumRadioButton;

        private SybMultiLineLabel _checksumMultiLineLabel;

        private SybCheckBox _validateTablesCheckBox;

        private SybRadioButton _expressRadioButton;

        private SybMultiLineLabel _expressMultiLineLabel;

        private SybRadioButton _normalRadioButton;

        private SybMultiLineLabel _normalMultiLineLabel;

        /**
         * Builds two nested groups, each with a checkbox over two exclusive radio choices, every
         * choice followed by a describing label. Page checks are database or checksum, table
         * checks are express or normal.
         */
        private MaintenancePlanWizValidatePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, MaintenancePlanWizard.ICON_MAINTPLAN_WIZ, Support
                    .getString("MAINTPLAN_WIZ_WIZT_VALIDATE"), Support.getString("MAINTPLAN_WIZ_WIZD_VALIDATE"));

            _doValidationCheckBox = new SybCheckBox(Support.getString("MAINTPLAN_WIZ_CHKB_DO_VALIDATION"));
            _panel.add(_doValidationCheckBox, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST);

            SQLAnyGridBagPanel validatePanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _validatePagesCheckBox = new SybCheckBox(Support.getString("MAINTPLAN_WIZ_CHKB_VALIDATE_PAGES"));
            validatePanel.add(_validatePagesCheckBox, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);

            SQLAnyGridBagPanel validatePagesPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _databaseRadioButton = new SybRadioButton(Support.getString("MAINTPLAN_WIZ_RADC_DATABASE_CHECK"));
            _databaseMultiLineLabel = new SybMultiLineLabel(Support.getString("MAINTPLAN_WIZ_LABL_DATABASE_CHECK"));
            _checksumRadioButton = new SybRadioButton(Support.getString("MAINTPLAN_WIZ_RADC_CHECKSUM_CHECK"));
            _checksumMultiLineLabel = new SybMultiLineLabel(Support.getString("MAINTPLAN_WIZ_LABL_CHECKSUM_CHECK"));

            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _databaseRadioButton, _checksumRadioButton });

            validatePagesPanel.add(_databaseRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            validatePagesPanel.add(_databaseMultiLineLabel, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST);
            validatePagesPanel.add(_checksumRadioButton, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            validatePagesPanel.add(_checksumMultiLineLabel, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST);
            validatePanel.add(validatePagesPanel, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE);

            _validateTablesCheckBox = new SybCheckBox(Support.getString("MAINTPLAN_WIZ_CHKB_VALIDATE_TABLES"));
            validatePanel.add(_validateTablesCheckBox, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);

            SQLAnyGridBagPanel validateTablesPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _expressRadioButton = new SybRadioButton(Support.getString("MAINTPLAN_WIZ_RADC_EXPRESS_CHECK"));
            _expressMultiLineLabel = new SybMultiLineLabel(Support.getString("MAINTPLAN_WIZ_LABL_EXPRESS_CHECK"));
            _normalRadioButton = new SybRadioButton(Support.getString("MAINTPLAN_WIZ_RADC_NORMAL_CHECK"));
            _normalMultiLineLabel = new SybMultiLineLabel(Support.getString("MAINTPLAN_WIZ_LABL_NORMAL_CHECK"));

            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _expressRadioButton, _normalRadioButton });

            validateTablesPanel.add(_expressRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            validateTablesPanel.add(_expressMultiLineLabel, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST);
            validateTablesPanel.add(_normalRadioButton, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            validateTablesPanel.add(_normalMultiLineLabel, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_MIDDLE);
            validatePanel.add(validateTablesPanel, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE);

            _panel.add(validatePanel, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE);

            _panel.add(Box.createGlue(), 0, 2, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE);

            _init();
        }

        /**
         * The four check flags are read in both modes but only applied in modify mode. Each
         * section checkbox is ticked when either of its two flags is set; for example, only the
         * checksum flag set ticks pages and the checksum radio and leaves tables unticked.
         */
        private void _init() {
            boolean databaseValidate = _maintenancePlan.isValidateDatabaseCheck();
            boolean checksumValidate = _maintenancePlan.isValidateChecksumCheck();
            boolean expressValidate = _maintenancePlan.isValidateExpressCheck();
            boolean normalValidate = _maintenancePlan.isValidateNormalCheck();
            if (!_create) {
                _doValidationCheckBox.setSelected(_maintenancePlan.doValidate());
                _validatePagesCheckBox.setSelected(databaseValidate || checksumValidate);
                _databaseRadioButton.setSelected(databaseValidate);
                _checksumRadioButton.setSelected(checksumValidate);
                _validateTablesCheckBox.setSelected(expressValidate || normalValidate);
                _expressRadioButton.setSelected(expressValidate);
                _normalRadioButton.setSelected(normalValidate);
            }

            // Only the three checkboxes and the table radios are listened to; the enabled state
            // computed by enableComponents depends only on the checkboxes.
            _doValidationCheckBox.addItemListener(this);
            _validatePagesCheckBox.addItemListener(this);
            _validateTablesCheckBox.addItemListener(this);
            _expressRadioButton.addItemListener(this);
            _normalRadioButton.addItemListener(this);
        }

        /**
         * In create mode this selects express as the table check each time it runs; modify mode
         * keeps the loaded choice.
         */
        public void refresh() {
            if (_create) {
                _expressRadioButton.setSelected(true);
            }
        }

        /**
         * Enabling cascades: the section checkboxes need the top checkbox, and each pair of radios
         * and labels needs both the top checkbox and its section checkbox. Disabled radios keep
         * their selection on screen, but deploy ignores them.
         */
        public void enableComponents() {
            boolean doValidation = _doValidationCheckBox.isSelected();
            boolean validatePages = _validatePagesCheckBox.isSelected();
            boolean validateTables = _validateTablesCheckBox.isSelected();

            _validatePagesCheckBox.setEnabled(doValidation);

            _databaseRadioButton.setEnabled(doValidation && validatePages);
            _databaseMultiLineLabel.setEnabled(doValidation && validatePages);
            _checksumRadioButton.setEnabled(doValidation && validatePages);
            _checksumMultiLineLabel.setEnabled(doValidation && validatePages);

            _validateTablesCheckBox.setEnabled(doValidation);

            _expressRadioButton.setEnabled(doValidation && validateTables);
            _expressMultiLineLabel.setEnabled(doValidation && validateTables);
            _normalRadioButton.setEnabled(doValidation && validateTables);
            _normalMultiLineLabel.setEnabled(doValidation && validateTables);

            setProceedButtonMask(_create ? 32 : 16777312);
            setProceedButtonsEnabled(true);
        }

        /**
         * Each check flag is stored true only when its whole chain is selected. For example, with
         * validation on, tables on and normal chosen, only the normal flag is true; turning
         * validation off clears all four flags whatever the radios show.
         */
        public boolean deploy() {
            boolean doValidation = _doValidationCheckBox.isSelected();
            boolean validatePages = _validatePagesCheckBox.isSelected();
            boolean validateTables = _validateTablesCheckBox.isSelected();
            boolean normalValidate = _normalRadioButton.isSelected();

            _maintenancePlan.setValidate(doValidation);

            _maintenancePlan.setValidateDatabaseCheck(doValidation && validatePages && _databaseRadioButton.isSelected());
            _maintenancePlan
                    .setValidateChecksumCheck(doValidation && validatePages && _checksumRadioButton.isSelected());

            _maintenancePlan.setValidateExpressCheck(doValidation && validateTables && _expressRadioButton.isSelected());
            _maintenancePlan.setValidateNormalCheck(doValidation && validateTables && normalValidate);

            return true;
        }

        public void releaseResources() {
            _doValidationCheckBox.removeItemListener(this);
            _validatePagesCheckBox.removeItemListener(this);
            _validateTablesCheckBox.removeItemListener(this);
            _expressRadioButton.removeItemListener(this);
            _normalRadioButton.removeItemListener(this);

            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }
    }

    /**
     * Fifth page: whether the plan backs up, to disk or to tape, and for disk whether the backup
     * is a full archive, full image or incremental, plus the target path and a summary text for
     * the current choice.
     */
    private class MaintenancePlanWizBackupPage extends SQLAnyBaseWizardPageController implements ItemListener,
            DocumentListener {

        private SybCheckBox _doBackupCheckBox;

        private SybRadioButton _diskRadioButton;

        private SybRadioButton _archiveRadioButton;

        private SybRadioButton _imageRadioButton;

        private SybRadioButton _incrementalRadioButton;

        private SybLabel _diskFileNameEditorTextLabel;

        private SQLAnyFileNameEditor _diskFileNameEditor;

        private SybRadioButton _tapeRadioButton;

        private SybLabel _tapeFileNameEditorTextLabel;

        private SQLAnyFileNameEditor _tapeFileNameEditor;

        private SybCheckBox _tapePromptCheckBox;

        private SybLabel _tapeCommentTextLabel;

        private SQLAnyTextField _tapeCommentTextField;

        private SybLabel _summaryTextLabel;

        private SybMultiLineLabel _summaryMultiLineLabel;

        /**
         * Both file editors learn whether the server is local, which is computed once. Archive,
         * image and incremental form one exclusive group; disk and tape form another.
         */
        private MaintenancePlanWizBackupPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, MaintenancePlanWizard.ICON_MAINTPLAN_WIZ, Support
                    .getString("MAINTPLAN_WIZ_WIZT_BACKUP"), Support.getString("MAINTPLAN_WIZ_WIZD_BACKUP"));

            boolean local = _database.getServer().isLocal();

            _doBackupCheckBox = new SybCheckBox(Support.getString("MAINTPLAN_WIZ_CHKB_DO_BACKUP"));
            _panel.add(_doBackupCheckBox, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_FIRST);

            SQLAnyGridBagPanel backupPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _diskRadioButton = new SybRadioButton(Support.getString("MAINTPLAN_WIZ_RADB_BACKUP_TO_DISK"));
            backupPanel.add(_diskRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST);

            SQLAnyGridBagPanel backupToDiskPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _archiveRadioButton = new SybRadioButton(Support.getString("MAINTPLAN_WIZ_RADB_FULL_ARCHIVE"));
            _imageRadioButton = new SybRadioButton(Support.getString("MAINTPLAN_WIZ_RADB_FULL_IMAGE"));
            _incrementalRadioButton = new SybRadioButton(Support.getString("MAINTPLAN_WIZ_RADB_INCREMENTAL"));

            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _archiveRadioButton, _imageRadioButton,
                    _incrementalRadioButton });

            _diskFileNameEditorTextLabel = new SybLabel();
            _diskFileNameEditor = new SQLAnyFileNameEditor(Support.getString("MAINTPLAN_WIZ_BTTE_BROWSE"), 4, false,
                    0L);
            _diskFileNameEditor.setDialogSupport(_dialogSupport);
            _diskFileNameEditor.setConnectionLocal(local);
            _diskFileNameEditorTextLabel.setLabelFor(_diskFileNameEditor.getTextField());

            backupToDiskPanel.add(_archiveRadioButton, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            backupToDiskPanel.add(_imageRadioButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            backupToDiskPanel.add(_incrementalRadioButton, 2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE);
            backupToDiskPanel.add(_diskFileNameEditorTextLabel, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            backupToDiskPanel.add(_diskFileNameEditor, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);

            backupPanel.add(backupToDiskPanel, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE);

            _tapeRadioButton = new SybRadioButton(Support.getString("MAINTPLAN_WIZ_RADB_BACKUP_TO_TAPE"));
            backupPanel.add(_tapeRadioButton, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST);

            SQLAnyGridBagPanel backupToTapePanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _tapeFileNameEditorTextLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_LBCM_TAPE_DEVICE"));
            _tapeFileNameEditor = new SQLAnyFileNameEditor((byte) 3);
            _tapeFileNameEditor.setDialogSupport(_dialogSupport);
            _tapeFileNameEditor.setConnectionLocal(local);
            _tapeFileNameEditorTextLabel.setLabelFor(_tapeFileNameEditor.getTextField());

            _tapePromptCheckBox = new SybCheckBox(Support.getString("MAINTPLAN_WIZ_CHKB_TAPE_PROMPT"));
            _tapeCommentTextLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_LBCM_TAPE_COMMENT"));
            _tapeCommentTextField = new SQLAnyTextField();
            _tapeCommentTextLabel.setLabelFor(_tapeCommentTextField);

            backupToTapePanel.add(_tapeFileNameEditorTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            backupToTapePanel.add(_tapeFileNameEditor, 0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);
            backupToTapePanel.add(_tapePromptCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            backupToTapePanel.add(_tapeCommentTextLabel, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            backupToTapePanel.add(_tapeCommentTextField, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            backupPanel.add(backupToTapePanel, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE);

            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _diskRadioButton, _tapeRadioButton });

            _summaryTextLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_LABC_BACKUP_SUMMARY"));
            _summaryMultiLineLabel = new SybMultiLineLabel();
            // Fixed preferred size keeps the page from resizing as summary texts of different
            // lengths are swapped in.
            _summaryMultiLineLabel.setPreferredSize(new Dimension(400, 75));

            backupPanel.add(_summaryTextLabel, 0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST);
            backupPanel.add(_summaryMultiLineLabel, 0, 5, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                    GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

            _panel.add(backupPanel, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE);

            _panel.add(Box.createGlue(), 0, 2, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE);

            _init();
        }

        /**
         * In create mode, image is preselected only when the server reports isWindowsCE, since
         * that server also disables the archive choice in enableComponents. In modify mode the
         * plan's disk, full and archive flags select the radio, and the path goes into the editor
         * for its location.
         */
        private void _init() {
            if (_create) {
                if (_database.getServer().isWindowsCE()) {
                    _imageRadioButton.setSelected(true);
                }
            } else {
                _doBackupCheckBox.setSelected(_maintenancePlan.doBackup());
                if (_maintenancePlan.isDiskBackup()) {
                    _diskRadioButton.setSelected(true);
                    // A full disk backup maps to archive or image by the archive flag; a non-full
                    // one maps to incremental.
                    if (_maintenancePlan.isFullBackup()) {
                        if (_maintenancePlan.isArchiveBackup()) {
                            _archiveRadioButton.setSelected(true);
                        } else {
                            _imageRadioButton.setSelected(true);
                        }
                    } else {
                        _incrementalRadioButton.setSelected(true);
                    }

                    _diskFileNameEditor.setFileName(_maintenancePlan.getBackupPath());
                } else {
                    _tapeRadioButton.setSelected(true);
                    _tapeFileNameEditor.setFileName(_maintenancePlan.getBackupPath());
                    _tapePromptCheckBox.setSelected(_maintenancePlan.isTapeBackupPrompt());
                    _tapeCommentTextField.setText(_maintenancePlan.getTapeBackupComment());
                }
            }

            // Listeners are attached after loading; the final description update makes the path
            // label, editor type and summary match the loaded or default selection.
            _doBackupCheckBox.addItemListener(this);
            _diskRadioButton.addItemListener(this);
            _archiveRadioButton.addItemListener(this);
            _imageRadioButton.addItemListener(this);
            _incrementalRadioButton.addItemListener(this);
            _diskFileNameEditor.getTextField().getDocument().addDocumentListener(this);
            _tapeRadioButton.addItemListener(this);
            _tapeFileNameEditor.getTextField().getDocument().addDocumentListener(this);
            _updateDescriptions();
        }

        /**
         * On a server reporting isWindowsCE, the archive and tape choices stay disabled. Disk
         * options need backup on and disk selected; tape options need backup on and disk not
         * selected.
         */
        public void enableComponents() {
            boolean ce = _database.getServer().isWindowsCE();
            boolean doBackup = _doBackupCheckBox.isSelected();
            boolean diskRadioSelected = _diskRadioButton.isSelected();

            _diskRadioButton.setEnabled(doBackup);
            _archiveRadioButton.setEnabled(doBackup && diskRadioSelected && !ce);
            _imageRadioButton.setEnabled(doBackup && diskRadioSelected);
            _incrementalRadioButton.setEnabled(doBackup && diskRadioSelected);
            _diskFileNameEditorTextLabel.setEnabled(doBackup && diskRadioSelected);
            _diskFileNameEditor.setEnabled(doBackup && diskRadioSelected);

            _tapeRadioButton.setEnabled(doBackup && !ce);
            _tapeFileNameEditorTextLabel.setEnabled(doBackup && !diskRadioSelected && !ce);
            _tapeFileNameEditor.setEnabled(doBackup && !diskRadioSelected && !ce);
            _tapePromptCheckBox.setEnabled(doBackup && !diskRadioSelected && !ce);
            _tapeCommentTextLabel.setEnabled(doBackup && !diskRadioSelected && !ce);
            _tapeCommentTextField.setEnabled(doBackup && !diskRadioSelected && !ce);

            _summaryTextLabel.setEnabled(doBackup);
            _summaryMultiLineLabel.setEnabled(doBackup);

            setProceedButtonMask(_create ? 32 : 16777312);
            // Proceeding is allowed when backup is off, or when the path for the chosen location
            // is non-empty after trimming. For example, disk selected with a path of only spaces
            // blocks it, and with disk not selected the tape path decides.
            setProceedButtonsEnabled(!_doBackupCheckBox.isSelected()
                    || (diskRadioSelected && (_diskFileNameEditor.getTextField().getText().trim().length() > 0)
                            || (!diskRadioSelected && (_tapeFileNameEditor.getTextField().getText().trim().length() > 0))));
        }

        /**
         * Sets the disk path label and the editor's type from the disk kind, treating no selection
         * like incremental, then picks the summary. The tape summary is shown whenever the disk
         * radio is not selected.
         */
        private void _updateDescriptions() {
            if (_archiveRadioButton.isSelected()) {
                _diskFileNameEditorTextLabel.setText(Support.getString("MAINTPLAN_WIZ_LBCM_FULL_ARCHIVE"));
                _diskFileNameEditor.setType((byte) 1);
            } else if (_imageRadioButton.isSelected()) {
                _diskFileNameEditorTextLabel.setText(Support.getString("MAINTPLAN_WIZ_LBCM_FULL_IMAGE"));
                _diskFileNameEditor.setType((byte) 2);
            } else {
                _diskFileNameEditorTextLabel.setText(Support.getString("MAINTPLAN_WIZ_LBCM_INCREMENTAL"));
                _diskFileNameEditor.setType((byte) 2);
            }

            if (_diskRadioButton.isSelected()) {
                if (_archiveRadioButton.isSelected()) {
                    _summaryMultiLineLabel.setText(Support.getString("MAINTPLAN_WIZ_LABL_FULL_ARCHIVE_SUMMARY"));
                } else if (_imageRadioButton.isSelected()) {
                    _summaryMultiLineLabel.setText(Support.getString("MAINTPLAN_WIZ_LABL_FULL_IMAGE_SUMMARY"));
                } else {
                    _summaryMultiLineLabel.setText(Support.getString("MAINTPLAN_WIZ_LABL_INCREMENTAL_SUMMARY"));
                }
            } else {
                _summaryMultiLineLabel.setText(Support.getString("MAINTPLAN_WIZ_LABL_TAPE_SUMMARY"));
            }
        }

        /**
         * Always writes every backup field, so switching location clears the other location's
         * values. Tape is stored as a full archive backup; turning backup off resets all flags to
         * false and clears the path, prompt and comment.
         */
        public boolean deploy() {
            if (_doBackupCheckBox.isSelected()) {
                _maintenancePlan.setBackup(true);
                if (_diskRadioButton.isSelected()) {
                    _maintenancePlan.setDiskBackup(true);
                    if (_archiveRadioButton.isSelected()) {
                        _maintenancePlan.setFullBackup(true);
                        _maintenancePlan.setArchiveBackup(true);
                    } else if (_imageRadioButton.isSelected()) {
                        _maintenancePlan.setFullBackup(true);
                        _maintenancePlan.setArchiveBackup(false);
                    } else {
                        _maintenancePlan.setFullBackup(false);
                        _maintenancePlan.setArchiveBackup(false);
                    }
                    // A disk backup clears the tape-only prompt and comment so they do not linger
                    // from an earlier tape setting.
                    _maintenancePlan.setBackupPath(_diskFileNameEditor.getFileName());
                    _maintenancePlan.setTapeBackupPrompt(false);
                    _maintenancePlan.setTapeBackupComment(null);
                } else {
                    _maintenancePlan.setDiskBackup(false);
                    _maintenancePlan.setFullBackup(true);
                    _maintenancePlan.setArchiveBackup(true);
                    _maintenancePlan.setBackupPath(_tapeFileNameEditor.getFileName());
                    _maintenancePlan.setTapeBackupPrompt(_tapePromptCheckBox.isSelected());
                    _maintenancePlan.setTapeBackupComment(_tapeCommentTextField.getText().trim());
                }
            } else {
                _maintenancePlan.setBackup(false);
                _maintenancePlan.setDiskBackup(false);
                _maintenancePlan.setFullBackup(false);
                _maintenancePlan.setArchiveBackup(false);
                _maintenancePlan.setBackupPath(null);
                _maintenancePlan.setTapeBackupPrompt(false);
                _maintenancePlan.setTapeBackupComment(null);
            }

            return true;
        }

        public void releaseResources() {
            _doBackupCheckBox.removeItemListener(this);
            _diskRadioButton.removeItemListener(this);
            _archiveRadioButton.removeItemListener(this);
            _imageRadioButton.removeItemListener(this);
            _incrementalRadioButton.removeItemListener(this);
            _diskFileNameEditor.getTextField().getDocument().removeDocumentListener(this);
            _tapeRadioButton.removeItemListener(this);
            _tapeFileNameEditor.getTextField().getDocument().removeDocumentListener(this);

            super.releaseResources();
        }

        /**
         * Descriptions change only when one of the five radios becomes selected. The DESELECTED
         * event fired by the radio a group turns off is skipped, since the newly selected radio's
         * event already triggers the update; checkbox changes leave the texts alone.
         */
        public void itemStateChanged(ItemEvent e) {
            int stateChange = e.getStateChange();
            Object source = e.getSource();

            if ((stateChange == ItemEvent.SELECTED)
                    && ((source == _diskRadioButton) || (source == _archiveRadioButton) || (source == _imageRadioButton)
                            || (source == _incrementalRadioButton) || (source == _tapeRadioButton))) {
                _updateDescriptions();
            }

            enableComponents();
        }

        /**
         * Edits to either path field only affect whether proceeding is allowed, so they just
         * re-run enableComponents.
         */
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }
    }

    /**
     * Sixth page: how many reports to keep, console reporting, and e-mail notification through
     * either MAPI or SMTP, with optional SMTP authentication.
     */
    private class MaintenancePlanWizReportPage extends SQLAnyBaseWizardPageController implements ItemListener,
            ActionListener {

        private SybLabel _saveReportsLabel;

        private SybCheckBox _saveLastReportsCheckBox;

        private SQLAnyIntegerTextField _saveLastReportsCountTextField;

        private SybLabel _reportsTextLabel;

        private SybCheckBox _reportToConsoleCheckBox;

        private SybCheckBox _emailCheckBox;

        private SybRadioButton _emailAlwaysRadioButton;

        private SybRadioButton _emailSuccessRadioButton;

        private SybRadioButton _emailFailRadioButton;

        private SybLabel _recipientsTextLabel;

        private SQLAnyTextField _recipientsTextField;

        private SybLabel _recipientsNoteLabel;

        private SybLabel _emailProtocolTextLabel;

        private SybRadioButton _mapiRadioButton;

        private SybLabel _mapiUserTextLabel;

        private SQLAnyTextField _mapiUserTextField;

        private SybLabel _mapiPasswordTextLabel;

        private SQLAnyPasswordField _mapiPasswordTextField;

        private SybRadioButton _smtpRadioButton;

        private SybLabel _smtpServerNameTextLabel;

        private SQLAnyTextField _smtpServerNameTextField;

        private SybLabel _smtpServerPortTextLabel;

        private SQLAnyIntegerTextField _smtpServerPortTextField;

        private SybLabel _smtpSenderNameTextLabel;

        private SQLAnyTextField _smtpSenderNameTextField;

        private SybLabel _smtpSenderAddressTextLabel;

        private SQLAnyTextField _smtpSenderAddressTextField;

        private SybCheckBox _smtpAuthenticationRequiredCheckBox;

        private SybLabel _smtpAuthUserNameTextLabel;

        private SQLAnyTextField _smtpAuthUserNameTextField;

        private SybLabel _smtpAuthPasswordTextLabel;

        private SQLAnyPasswordField _smtpAuthPasswordTextField;

        /**
         * Unlike the other pages, this one passes a button mask straight to its base constructor,
         * and its enableComponents sets no proceed mask.
         */
        private MaintenancePlanWizReportPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, MaintenancePlanWizard.ICON_MAINTPLAN_WIZ, Support
                    .getString("MAINTPLAN_WIZ_WIZT_REPORT"), Support.getString("MAINTPLAN_WIZ_WIZD_REPORT"),
                    16777280);

            _saveReportsLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_SENT_REPORTS"));
            _panel.add(_saveReportsLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS);

            SQLAnyGridBagPanel reportsPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _saveLastReportsCheckBox = new SybCheckBox(Support.getString("MAINTPLAN_WIZ_CHKB_SAVE_LAST_REPORTS"));
            _saveLastReportsCountTextField = new SQLAnyIntegerTextField();
            _saveLastReportsCountTextField.setPreferredWidthToDigits(4);
            _reportsTextLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_LABL_SAVE_LAST_REPORTS"));
            reportsPanel.add(_saveLastReportsCheckBox, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            reportsPanel.add(_saveLastReportsCountTextField, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            reportsPanel.add(_reportsTextLabel, 2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(reportsPanel, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE);

            _reportToConsoleCheckBox = new SybCheckBox(Support.getString("MAINTPLAN_WIZ_REPORT_TO_CONSOLE"));
            _panel.add(_reportToConsoleCheckBox, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_MIDDLE);

            _emailCheckBox = new SybCheckBox(Support.getString("MAINTPLAN_WIZ_REPORT_EMAIL_MESSAGE"));
            _panel.add(_emailCheckBox, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_MIDDLE);

            SQLAnyGridBagPanel emailOnPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _emailAlwaysRadioButton = new SybRadioButton(Support.getString("MAINTPLAN_WIZ_REPORT_EMAIL_ALWAYS"));
            _emailSuccessRadioButton = new SybRadioButton(Support.getString("MAINTPLAN_WIZ_REPORT_EMAIL_ON_SUCCESS"));
            _emailFailRadioButton = new SybRadioButton(Support.getString("MAINTPLAN_WIZ_REPORT_EMAIL_ON_FAIL"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _emailAlwaysRadioButton,
                    _emailSuccessRadioButton, _emailFailRadioButton });
            emailOnPanel.add(_emailAlwaysRadioButton, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            emailOnPanel.add(_emailSuccessRadioButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            emailOnPanel.add(_emailFailRadioButton, 2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE);
            _panel.add(emailOnPanel, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE);

            _recipientsTextField = new SQLAnyTextField();
            _recipientsTextLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_REPORT_EMAIL_RECIPIENT"));
            _recipientsTextLabel.setLabelFor(_recipientsTextField);
            _recipientsNoteLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_REPORT_EMAIL_RECIPIENT_NOTE"));
            _panel.add(_recipientsTextLabel, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT);
            _panel.add(_recipientsTextField, 1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_recipientsNoteLabel, 1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST);

            _emailProtocolTextLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_REPORT_EMAIL_HOW"));
            _panel.add(_emailProtocolTextLabel, 0, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST);

            _mapiRadioButton = new SybRadioButton(Support.getString("MAINTPLAN_WIZ_REPORT_EMAIL_MAPI"));
            _panel.add(_mapiRadioButton, 0, 8, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_FIRST);

            SQLAnyGridBagPanel mapiPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _mapiUserTextField = new SQLAnyTextField();
            _mapiUserTextLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_REPORT_EMAIL_USER"));
            _mapiUserTextLabel.setLabelFor(_mapiUserTextField);
            _mapiPasswordTextField = new SQLAnyPasswordField();
            _mapiPasswordTextLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_REPORT_EMAIL_PASSWORD"));
            _mapiPasswordTextLabel.setLabelFor(_mapiPasswordTextField);
            mapiPanel.add(_mapiUserTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT);
            mapiPanel.add(_mapiUserTextField, 1, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            mapiPanel.add(_mapiPasswordTextLabel, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            mapiPanel.add(_mapiPasswordTextField, 3, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(mapiPanel, 0, 9, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE);

            _smtpRadioButton = new SybRadioButton(Support.getString("MAINTPLAN_WIZ_REPORT_EMAIL_SMTP"));
            _panel.add(_smtpRadioButton, 0, 10, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_FIRST);

            SQLAnyGridBagPanel smtpPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _smtpServerNameTextField = new SQLAnyTextField();
            _smtpServerNameTextLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_SERVER_NAME"));
            _smtpServerNameTextLabel.setLabelFor(_smtpServerNameTextField);
            _smtpServerPortTextField = new SQLAnyIntegerTextField();
            _smtpServerPortTextField.setPreferredWidthToDigits(6);
            _smtpServerPortTextLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_PORT"));
            _smtpServerPortTextLabel.setLabelFor(_smtpServerPortTextField);
            _smtpSenderNameTextField = new SQLAnyTextField();
            _smtpSenderNameTextLabel = new SybLabel(Support.getString("MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_SENDER_NAME"));
            _smtpSenderNameTextLabel.setLabelFor(_smtpSenderNameTextField);
            _smtpSenderAddressTextField = new SQLAnyTextField();
            _smtpSenderAddressTextLabel = new SybLabel(Support
                    .getString("MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_SENDER_ADDRESS"));
            _smtpSenderAddressTextLabel.setLabelFor(_smtpSenderAddressTextField);
            _smtpAuthenticationRequiredCheckBox = new SybCheckBox(Support
                    .getString("MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_AUTHENTICATION"));
            _smtpAuthUserNameTextField = new SQLAnyTextField();
            _smtpAuthUserNameTextLabel = new SybLabel(Support
                    .getString("MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_AUTH_USER_NAME"));
            _smtpAuthUserNameTextLabel.setLabelFor(_smtpAuthUserNameTextField);
            _smtpAuthPasswordTextField = new SQLAnyPasswordField();
            _smtpAuthPasswordTextLabel = new SybLabel(Support
                    .getString("MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_AUTH_PASSWORD"));
            _smtpAuthPasswordTextLabel.setLabelFor(_smtpAuthPasswordTextField);

            SQLAnyGridBagPanel smtpNamePortPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            smtpNamePortPanel.add(_smtpServerNameTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST);
            smtpNamePortPanel.add(_smtpServerNameTextField, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            smtpNamePortPanel.add(_smtpServerPortTextLabel, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            smtpNamePortPanel.add(_smtpServerPortTextField, 3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            smtpPanel.add(smtpNamePortPanel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);

            SQLAnyGridBagPanel smtpNameAddressPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            smtpNameAddressPanel.add(_smtpSenderNameTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST);
            smtpNameAddressPanel.add(_smtpSenderNameTextField, 1, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            smtpNameAddressPanel.add(_smtpSenderAddressTextLabel, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            smtpNameAddressPanel.add(_smtpSenderAddressTextField, 3, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            smtpPanel.add(smtpNameAddressPanel, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);

            SQLAnyGridBagPanel smptAuthenticationPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            smptAuthenticationPanel.add(_smtpAuthenticationRequiredCheckBox, 0, 0, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            smptAuthenticationPanel.add(_smtpAuthUserNameTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST);
            smptAuthenticationPanel.add(_smtpAuthUserNameTextField, 1, 1, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            smptAuthenticationPanel.add(_smtpAuthPasswordTextLabel, 2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            smptAuthenticationPanel.add(_smtpAuthPasswordTextField, 3, 1, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            smtpPanel.add(smptAuthenticationPanel, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE);

            DialogUtils.makeComponentsSameWidth(new JComponent[] { _smtpServerNameTextLabel, _smtpSenderNameTextLabel });
            DialogUtils.makeComponentsSameWidth(new JComponent[] { _smtpSenderNameTextField,
                    _smtpSenderAddressTextField });

            _panel.add(smtpPanel, 0, 11, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE);

            // SMTP and MAPI form one exclusive group; the grouping is applied after both radios
            // and their sub-panels have been added.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _smtpRadioButton, _mapiRadioButton });

            _panel.add(Box.createGlue(), 0, 12, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * The port defaults to 25, the standard SMTP port, in both modes. In modify mode a
         * positive stored report count ticks the keep checkbox and fills the count; a count of
         * zero or less leaves both at their defaults.
         */
        private void _init() {
            _smtpServerPortTextField.setValue(25);
            if (!_create) {
                int saveReportCount = _maintenancePlan.getSaveReportCount();
                if (saveReportCount > 0) {
                    _saveLastReportsCheckBox.setSelected(true);
                    _saveLastReportsCountTextField.setValue(saveReportCount);
                }
                _reportToConsoleCheckBox.setSelected(_maintenancePlan.isReportToConsole());
                // The two stored flags map onto the three radios: both set means always, one set
                // picks success or failure, and neither set leaves e-mail unchecked with no radio
                // selected.
                boolean emailSuccess = _maintenancePlan.isEmailSuccess();
                boolean emailFailure = _maintenancePlan.isEmailFailure();
                if (emailSuccess || emailFailure) {
                    _emailCheckBox.setSelected(true);
                }
                if (emailSuccess && emailFailure) {
                    _emailAlwaysRadioButton.setSelected(true);
                } else if (emailSuccess) {
                    _emailSuccessRadioButton.setSelected(true);
                } else if (emailFailure) {
                    _emailFailRadioButton.setSelected(true);
                }
                _recipientsTextField.setText(_maintenancePlan.getEmailRecipients());

                // SMTP is assumed whenever a server name is stored, otherwise MAPI is selected, so
                // a plan with e-mail turned off still reloads with MAPI chosen. A stored port of
                // zero or less is shown as 25.
                String emailSmtpServerName = _maintenancePlan.getEmailSmtpServerName();
                if ((emailSmtpServerName != null) && (emailSmtpServerName.length() > 0)) {
                    _smtpRadioButton.setSelected(true);
                    _smtpServerNameTextField.setText(emailSmtpServerName);

                    int port = _maintenancePlan.getEmailSmtpPort();
                    _smtpServerPortTextField.setValue((port > 0) ? port : 25);
                    _smtpSenderNameTextField.setText(_maintenancePlan.getEmailSmtpSenderName());
                    _smtpSenderAddressTextField.setText(_maintenancePlan.getEmailSmtpSenderAddress());

                    String smtpAuthUserName = _maintenancePlan.getEmailSmtpAuthUserName();
                    String smtpAuthPassword = _maintenancePlan.getEmailSmtpAuthPassword();
                    // Since && binds tighter than ||, authentication is ticked when either the
                    // stored user name or the stored password is non-empty.
                    _smtpAuthenticationRequiredCheckBox.setSelected((smtpAuthUserName != null)
                            && (smtpAuthUserName.length() > 0) || (smtpAuthPassword != null)
                            && (smtpAuthPassword.length() > 0));
                    _smtpAuthUserNameTextField.setText(smtpAuthUserName);
                    _smtpAuthPasswordTextField.setText(smtpAuthPassword);
                } else {
                    _mapiRadioButton.setSelected(true);

                    _mapiUserTextField.setText(_maintenancePlan.getEmailUserId());
                    _mapiPasswordTextField.setText(_maintenancePlan.getEmailUserPassword());
                }
            }

            // Listeners are attached after loading, so filling the controls does not trigger
            // enableComponents before the page is shown.
            _saveLastReportsCheckBox.addItemListener(this);
            _emailCheckBox.addItemListener(this);
            _emailAlwaysRadioButton.addItemListener(this);
            _emailSuccessRadioButton.addItemListener(this);
            _emailFailRadioButton.addItemListener(this);
            _mapiRadioButton.addItemListener(this);
            _smtpRadioButton.addItemListener(this);
            _smtpAuthenticationRequiredCheckBox.addItemListener(this);
        }

        /**
         * E-mail controls are enabled only on servers that report neither isNetware nor
         * isWindowsCE, and then cascade: e-mail on enables the common fields and both protocol
         * radios, each protocol enables its own fields, and the SMTP credentials also need the
         * authentication checkbox.
         */
        public void enableComponents() {
            Server server = _database.getServer();
            boolean emailSupported = !server.isNetware() && !server.isWindowsCE();
            boolean emailEnabled = emailSupported && _emailCheckBox.isSelected();
            boolean mapiEnabled = emailEnabled && _mapiRadioButton.isSelected();
            boolean smtpEnabled = emailEnabled && _smtpRadioButton.isSelected();
            boolean smptAuthEnabled = smtpEnabled && _smtpAuthenticationRequiredCheckBox.isSelected();

            _saveLastReportsCountTextField.setEnabled(_saveLastReportsCheckBox.isSelected());
            _emailCheckBox.setEnabled(emailSupported);
            _emailAlwaysRadioButton.setEnabled(emailEnabled);
            _emailSuccessRadioButton.setEnabled(emailEnabled);
            _emailFailRadioButton.setEnabled(emailEnabled);
            _recipientsTextField.setEnabled(emailEnabled);
            _recipientsTextLabel.setEnabled(emailEnabled);
            _recipientsNoteLabel.setEnabled(emailEnabled);
            _emailProtocolTextLabel.setEnabled(emailEnabled);
            _mapiRadioButton.setEnabled(emailEnabled);
            _smtpRadioButton.setEnabled(emailEnabled);

            _mapiUserTextLabel.setEnabled(mapiEnabled);
            _mapiUserTextField.setEnabled(mapiEnabled);
            _mapiPasswordTextLabel.setEnabled(mapiEnabled);
            _mapiPasswordTextField.setEnabled(mapiEnabled);

            _smtpServerNameTextLabel.setEnabled(smtpEnabled);
            _smtpServerNameTextField.setEnabled(smtpEnabled);
            _smtpServerPortTextLabel.setEnabled(smtpEnabled);
            _smtpServerPortTextField.setEnabled(smtpEnabled);
            _smtpSenderNameTextLabel.setEnabled(smtpEnabled);
            _smtpSenderNameTextField.setEnabled(smtpEnabled);
            _smtpSenderAddressTextLabel.setEnabled(smtpEnabled);
            _smtpSenderAddressTextField.setEnabled(smtpEnabled);
            _smtpAuthenticationRequiredCheckBox.setEnabled(smtpEnabled);

            _smtpAuthUserNameTextLabel.setEnabled(smptAuthEnabled);
            _smtpAuthUserNameTextField.setEnabled(smptAuthEnabled);
            _smtpAuthPasswordTextLabel.setEnabled(smptAuthEnabled);
            _smtpAuthPasswordTextField.setEnabled(smptAuthEnabled);
        }

        /**
         * Writes every reporting field on each call, clearing whatever the unused options would
         * otherwise leave behind, so the plan holds settings for at most one e-mail protocol.
         */
        public boolean deploy() {
            int saveReportCount = _saveLastReportsCountTextField.getValue();
            int smtpPort = _smtpServerPortTextField.getValue();

            // A count is kept only when the box is ticked and the value is positive; ticked with 0
            // stores 0, the same as unticked, which init reads back as not saving reports.
            if (_saveLastReportsCheckBox.isSelected() && (saveReportCount > 0)) {
                _maintenancePlan.setSaveReportCount(saveReportCount);
            } else {
                _maintenancePlan.setSaveReportCount(0);
            }
            _maintenancePlan.setReportToConsole(_reportToConsoleCheckBox.isSelected());
            if (_emailCheckBox.isSelected()) {
                // Always sets both success and failure flags, success alone sets only the success
                // flag, failure alone only the failure flag; with no radio selected both stay
                // false.
                _maintenancePlan.setEmailSuccess(_emailAlwaysRadioButton.isSelected()
                        || _emailSuccessRadioButton.isSelected());
                _maintenancePlan.setEmailFailure(_emailAlwaysRadioButton.isSelected()
                        || _emailFailRadioButton.isSelected());
                _maintenancePlan.setEmailRecipients(_recipientsTextField.getText());
                // For SMTP, a port of zero or less is stored as 25, credentials are kept only when
                // authentication is ticked, and the MAPI user and password are cleared. Any other
                // state takes the MAPI branch, which clears all SMTP fields.
                if (_smtpRadioButton.isSelected()) {
                    _maintenancePlan.setEmailSmtpServerName(_smtpServerNameTextField.getText());
                    _maintenancePlan
                            .setEmailSmtpPort((smtpPort > 0) ? smtpPort : 25);
                    _maintenancePlan.setEmailSmtpSenderName(_smtpSenderNameTextField.getText());
                    _maintenancePlan.setEmailSmtpSenderAddress(_smtpSenderAddressTextField.getText());

                    if (_smtpAuthenticationRequiredCheckBox.isSelected()) {
                        _maintenancePlan.setEmailSmtpAuthUserName(_smtpAuthUserNameTextField.getText());
                        _maintenancePlan.setEmailSmtpAuthPassword(_smtpAuthPasswordTextField.getPasswordString());
                    } else {
                        _maintenancePlan.setEmailSmtpAuthUserName(null);
                        _maintenancePlan.setEmailSmtpAuthPassword(null);
                    }

                    _maintenancePlan.setEmailUserId(null);
                    _maintenancePlan.setEmailUserPassword(null);
                } else {
                    _maintenancePlan.setEmailSmtpServerName(null);
                    _maintenancePlan.setEmailSmtpPort(0);
                    _maintenancePlan.setEmailSmtpSenderName(null);
                    _maintenancePlan.setEmailSmtpSenderAddress(null);
                    _maintenancePlan.setEmailSmtpAuthUserName(null);
                    _maintenancePlan.setEmailSmtpAuthPassword(null);

                    _maintenancePlan.setEmailUserId(_mapiUserTextField.getText());
                    _maintenancePlan.setEmailUserPassword(_mapiPasswordTextField.getPasswordString());
                }
            } else {
                _maintenancePlan.setEmailSuccess(false);
                _maintenancePlan.setEmailFailure(false);
                _maintenancePlan.setEmailRecipients(null);
                _maintenancePlan.setEmailSmtpServerName(null);
                _maintenancePlan.setEmailSmtpPort(0);
                _maintenancePlan.setEmailSmtpSenderName(null);
                _maintenancePlan.setEmailSmtpSenderAddress(null);
                _maintenancePlan.setEmailSmtpAuthUserName(null);
                _maintenancePlan.setEmailSmtpAuthPassword(null);
                _maintenancePlan.setEmailUserId(null);
                _maintenancePlan.setEmailUserPassword(null);
            }

            return true;
        }

        /**
         * Unregisters the eight item listeners added in init before the base class releases the
         * page.
         */
        public void releaseResources() {
            _saveLastReportsCheckBox.removeItemListener(this);
            _emailCheckBox.removeItemListener(this);
            _emailAlwaysRadioButton.removeItemListener(this);
            _emailSuccessRadioButton.removeItemListener(this);
            _emailFailRadioButton.removeItemListener(this);
            _mapiRadioButton.removeItemListener(this);
            _smtpRadioButton.removeItemListener(this);
            _smtpAuthenticationRequiredCheckBox.removeItemListener(this);

            super.releaseResources();
        }

        /**
         * Any checkbox or radio change re-runs the enabling cascade; model values change only in
         * deploy.
         */
        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }

        /**
         * Action events are handled the same way as item events, re-running the enabling cascade.
         */
        public void actionPerformed(ActionEvent e) {
            enableComponents();
        }
    }
}
