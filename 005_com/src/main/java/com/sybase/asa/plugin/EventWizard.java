/*
 * Runs a modal wizard that collects the settings for a new database event and then creates the
 * event. Nine page controllers, all inner classes, write into one Event and one Schedule, both
 * built in the constructor. The type chosen on the type page is stored in _type. That value
 * decides which step comes next and whether the schedule and condition pages copy their input or
 * return at once. When the wizard deploys, it gives the event a placeholder handler body and
 * attaches the schedule only for the scheduled type. It then creates the event and adds a wrapping
 * EventBO to the event set, which showDialog selects, opening its SQL editor at the placeholder.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Event;
import com.sybase.asa.EventTriggerCondition;
import com.sybase.asa.SAException;
import com.sybase.asa.Schedule;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCalendar;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Date;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The event wizard.
 */
class EventWizard extends SQLAnyBaseWizardDialogController {

    // Constants.

    private static final Icon ICON_EVENT_WIZ = SQLAnyImageLoader.getImageIcon("eventwiz", 1005);

    /**
     * Values for _type. The type page's deploy writes one of these three, and the wizard's deploy
     * and each schedule or condition page's verify and deploy read it.
     */
    private static final byte MANUAL = 0;

    private static final byte SCHEDULED = 1;

    private static final byte CONDITIONAL = 2;

    /**
     * The 24-hour "hours:minutes" pattern matches the five-character STR_MASK. It formats the
     * default times on the start-time page and parses the typed times back in deploy.
     */
    private static final DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    /**
     * This mask is shared by the three time fields on the start-time page. Its layout must agree
     * with TIME_FORMAT, or the parse in that page's deploy fails with a ParseException.
     */
    private static final String STR_MASK = "##:##";

    // Commands.

    private static final String ACTN_NEW_TRIGGER_CONDITION = "0";

    /**
     * This string and the one above are the action commands given to the trigger-condition list's
     * keyboard actions. actionPerformed compares them with equals to choose between adding and
     * deleting a condition.
     */
    private static final String ACTN_DELETE_TRIGGER_CONDITION = "1";

    /**
     * The localized comment is the whole body of the generated handler. showDialog searches for
     * this exact string in the new event's editor, so both uses must keep the same text.
     */
    private static final String STR_TYPE_EVENT_STATEMENTS_COMMENT
        = "/* "+Support.getString("EVENT_SUBT_TYPE_EVENT_STATEMENTS")+" */";

    // Fields.

    private EventSetBO _eventSetBO;

    /**
     * Resolved from the event set in the constructor; its Database seeds the Event and Schedule.
     */
    private DatabaseBO _databaseBO;

    private Database _database;

    /**
     * The one Event that every page writes into, from name to comment, and that the wizard's
     * deploy finally creates.
     */
    private Event _event;

    /**
     * Bound to _event when constructed and filled only by the schedule pages. The wizard's deploy
     * attaches it to the event only when _type is SCHEDULED.
     */
    private Schedule _schedule;

    /**
     * An out-parameter shared with showDialog. The wizard's deploy stores the new EventBO here,
     * and showDialog reads it after the dialog closes.
     */
    private ObjectRef _newItem;

    /**
     * Starts at the byte default 0, the MANUAL value, until the type page's deploy runs.
     */
    private byte _type;

    /**
     * Show the event wizard in a dialog.
     */
    static boolean showDialog(final Window window, final EventSetBO eventSetBO) {
        // The holder is created before the controller so that the wizard's deploy can hand back
        // the new EventBO through it.
        final SCDialogSupport ds = Support.createDialogSupport(window);
        final ObjectRef newItem = new ObjectRef();
        try {
            // Building the wizard can throw when the conditions page fails to load the system
            // event names. In that case the error is shown and no dialog appears.
            ds.setDialogController(new EventWizard(ds, eventSetBO, newItem));
        } catch(SQLAnyException ex) {
            Support.handleSQLAnyException(window, ex);
            return false;
        }
        ds.setTitle(Support.getString("EVENT_WIZ_WINT"));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        ds.setModal(true);
        // render returns only after the modal dialog closes, so the code below runs once the user
        // has finished or cancelled.
        final boolean result = ds.render();
        if(result) {
            // A true result with a null object means the wizard's deploy never stored an item, so
            // there is nothing to select.
            if(newItem.object != null) {
                final EventBO newEventBO = (EventBO)newItem.object;
                // The new object is selected and its SQL tab is made current before the editor is
                // fetched. The search then runs in the editor of the object just created.
                newEventBO.select((byte)1);
                Support.setSelectedDetailsTab(Support.getString("TABP_SQL"));
                final SQLAnyEditor editor = newEventBO.getCodeDetailsPanel().getEditor();
                editor.requestFocusInWindow();
                // The search looks for the same comment that _buildHandlerSource placed in the
                // body, so the user's cursor lands where statements are meant to go.
                editor.find(STR_TYPE_EVENT_STATEMENTS_COMMENT, true, false, false, true);
            }
        }
        return result;
    }

    /**
     * Construct an event wizard controller.
     */
    private EventWizard(final SCDialogSupport ds,
                        final EventSetBO eventSetBO,
                        final ObjectRef newItem) throws SQLAnyException {
        // Nine slots are created, one per page. The constructor fills them in a fixed order: name,
        // type, schedule name, start time, interval, days, conditions, enable, comment.
        super(ds, new SCPageController[9]);
        _eventSetBO = eventSetBO;
        _newItem = newItem;
        _databaseBO = _eventSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();
        // The Event and Schedule are made before the pages because page constructors and _init
        // methods can use them. For example, the conditions page asks _event for its database.
        _event = new Event(_database);
        _schedule = new Schedule(_database, _event);
        // Each page is an inner class that writes straight into this wizard's fields rather than
        // returning values, so the order in which their deploy methods run decides what the Event
        // holds.
        _pageControllers[0] = new EventWizNamePage(ds);
        _pageControllers[1] = new EventWizTypePage(ds);
        _pageControllers[2] = new EventWizScheduleNamePage(ds);
        _pageControllers[3] = new EventWizScheduleStartTimePage(ds);
        _pageControllers[4] = new EventWizScheduleIntervalPage(ds);
        _pageControllers[5] = new EventWizScheduleDaysPage(ds);
        _pageControllers[6] = new EventWizConditionsPage(ds);
        _pageControllers[7] = new EventWizEnablePage(ds);
        _pageControllers[8] = new EventWizCommentPage(ds);
    }

    // Methods.

    // --- Overrides SCPageController.

    public boolean deploy() {
        try {
            // The handler is always the generated placeholder body. The name, type, schedule and
            // conditions were already copied into _event by the pages' own deploy methods.
            _event.setHandlerSource(_buildHandlerSource());
            // Only a scheduled event gets a schedule list, here with exactly one element. Manual
            // and conditional events have their schedules set to null, so a schedule filled
            // earlier and then abandoned by picking another type is dropped.
            if(_type == SCHEDULED) {
                final ArrayList schedules = new ArrayList(1);
                schedules.add(_schedule);
                _event.setSchedules(schedules);
            } else {
                _event.setSchedules(null);
            }
            // create can throw SAException. In that case nothing is added to the event set,
            // _newItem stays null, and false is returned after the error is shown.
            _event.create();
            final EventBO newEventBO = new EventBO(_eventSetBO, _event);
            // The new business object is added to the event set before being handed back, so
            // showDialog can select it in the tree.
            _eventSetBO.addItem(newEventBO, true);
            _newItem.object = newEventBO;
            return true;
        } catch(SAException ex) {
            // The failure message is shown over this wizard's dialog, and the false result reports
            // that deploying failed.
            Support.showSAException(getJDialog(), ex,
                                    Support.getString("EVENT_ERRM_CREATE_FAILED"));
            return false;
        }
    }

    /**
     * Build the event handler source.
     */
    private String _buildHandlerSource() {
        // The result is always the same three-line block: BEGIN, a tab and the placeholder
        // comment, then END, each ending in a newline.
        final StringBuilder buf = new StringBuilder(128);
        buf.append("BEGIN\n\t")
           .append(STR_TYPE_EVENT_STATEMENTS_COMMENT)
           .append("\nEND\n");
        return buf.toString();
    }

    // --- Overrides SCDialogController.

    public void releaseResources() {
        // Only references are dropped here, so the Event, database and event-set objects can be
        // collected. The base class then releases the page controllers and the dialog.
        _eventSetBO = null;
        _newItem = null;
        _databaseBO = null;
        _database = null;
        _event = null;
        super.releaseResources();
    }

    /**
     * The event wizard name page.
     */
    private class EventWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener {

        // Fields.

        private SybLabel eventNameTextLabel;

        private SQLAnyTextField eventNameTextField = new SQLAnyTextField();

        /**
         * Construct an event wizard name page.
         */
        private EventWizNamePage(final SCDialogSupport ds) {
            super(ds, ICON_EVENT_WIZ,
                  Support.getString("EVENT_WIZ_WIZT_NAME"),
                  Support.getString("EVENT_WIZ_WIZD_NAME"));
            // The width is a preferred size for layout only; it puts no limit on how long a name
            // can be.
            eventNameTextField.setPreferredWidth(500);
            eventNameTextLabel = new SybLabel(Support.getString("EVENT_WIZ_QUEM_NAME"));
            eventNameTextLabel.setLabelFor(eventNameTextField);
            _panel.add(eventNameTextLabel  , 1, 2, 0, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS     , 0, 0);
            _panel.add(eventNameTextField  , 1, 3, 0, 1, 1.0, 0.0, 17,  2, SQLAnyPanelConstants.INSETS     , 0, 0);
            _panel.add(Box.createGlue()    , 1, 4, 0, 1, 0.0, 1.0, 10,  3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // The listener is attached only after the field is placed, so every edit to the name
            // re-runs enableComponents.
            _init();
        }

        // Methods.

        /**
         * Perform additional initialization.
         */
        private void _init() {
            // Every insert, removal or attribute change in the name field calls enableComponents
            // through the three DocumentListener methods below.
            eventNameTextField.getDocument().addDocumentListener(this);
        }

        // --- Overrides SQLAnyBaseWizardPageController.

        public void enableComponents() {
            // Name must be specified.
            setProceedButtonsEnabled(eventNameTextField.getText().trim().length() > 0);
        }

        /**
         * The name is trimmed before the duplicate check and before it is stored. For example, "
         * nightly " is checked and saved as "nightly".
         */
        public boolean verify() {
            final String name = eventNameTextField.getText().trim();
            // Don't allow multiple events with the same name.
            try {
                // A non-null result from getItem means the set already holds an event with this
                // name, so the user is kept on this page with the focus back in the field.
                if(_eventSetBO.getItem(name) != null) {
                    Support.showError(getJDialog(),
                                      Support.getString("EVENT_ERRM_NAME_EXISTS"));
                    eventNameTextField.requestFocusInWindow();
                    return false;
                }
            } catch(SQLAnyException ex) {
                Support.showSQLAnyException(getJDialog(), ex);
                return false;
            }
            // The name reaches _event only after both checks pass, so a rejected name never
            // touches the Event.
            _event.setName(name);
            return true;
        }

        public void releaseResources() {
            // The listener is removed before the base class releases the page, which stops late
            // document events from calling enableComponents.
            eventNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        // --- Implements javax.swing.event.DocumentListener.

        public void changedUpdate(final DocumentEvent e) {
            // Each of the three document callbacks does the same thing: it re-runs the check that
            // turns the proceed buttons on only for a non-blank name.
            enableComponents();
        }

        public void insertUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(final DocumentEvent e) {
            enableComponents();
        }

    }

    /**
     * The event type wizard page.
     */
    private class EventWizTypePage extends SQLAnyBaseWizardPageController {

        // Fields.

        private SybLabel eventTypeTextLabel = new SybLabel(Support.getString("EVENT_WIZ_QUES_TYPE"));

        private SQLAnyGridBagPanel subPanel;

        private SybRadioButton manuallyRadioButton;

        private SybMultiLineLabel manuallyTextMultiLineLabel;

        private SybRadioButton scheduledRadioButton;

        private SybMultiLineLabel scheduledTextMultiLineLabel;

        private SybRadioButton conditionalRadioButton;

        private SybMultiLineLabel conditionalTextMultiLineLabel;

        /**
         * Construct an event wizard type page.
         */
        private EventWizTypePage(final SCDialogSupport ds) {
            super(ds, ICON_EVENT_WIZ,
                  Support.getString("EVENT_WIZ_WIZT_TYPE"),
                  Support.getString("EVENT_WIZ_WIZD_TYPE"));
            _panel.add(eventTypeTextLabel , 1, 0, 0, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS     , 0, 0);

            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            manuallyRadioButton = new SybRadioButton(Support.getString("EVENT_WIZ_RADB_MANUAL"));
            manuallyTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EVENT_WIZ_SENT_MANUALLY"));
            subPanel.add(manuallyRadioButton            , 0, 0, 0, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS           , 0, 0);
            subPanel.add(manuallyTextMultiLineLabel     , 0, 1, 0, 1, 1.0, 0.0, 17,  2, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            scheduledRadioButton = new SybRadioButton(Support.getString("EVENT_WIZ_RADB_SCHEDULED"));
            scheduledTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EVENT_WIZ_SENT_SCHEDULED"));
            subPanel.add(scheduledRadioButton           , 0, 2, 0, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS           , 0, 0);
            subPanel.add(scheduledTextMultiLineLabel    , 0, 3, 0, 1, 1.0, 0.0, 17,  2, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            conditionalRadioButton = new SybRadioButton(Support.getString("EVENT_WIZ_RADB_CONDITIONAL"));
            conditionalTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EVENT_WIZ_SENT_CONDITIONAL"));
            subPanel.add(conditionalRadioButton         , 0, 4, 0, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS           , 0, 0);
            subPanel.add(conditionalTextMultiLineLabel  , 0, 5, 0, 1, 1.0, 0.0, 17,  2, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            // Grouping the three buttons makes them mutually exclusive. This code selects none of
            // them at first, so until the user picks one, deploy and onWizardNext both fall
            // through to the manual case.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                manuallyRadioButton,
                scheduledRadioButton,
                conditionalRadioButton
            });
            _panel.add(subPanel , 1, 1, 0, 1, 1.0, 0.0, 17,  2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, 10,  3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }

        // Methods.

        // --- Overrides SQLAnyBaseWizardPageController.

        public boolean deploy() {
            // The buttons are checked in this order: conditional, then scheduled. Manual is the
            // fallback for any other state, including no selection at all.
            if(conditionalRadioButton.isSelected()) {
                _type = CONDITIONAL;
            } else if(scheduledRadioButton.isSelected()) {
                _type = SCHEDULED;
            } else {
                _type = MANUAL;
            }
            return true;
        }

        /**
         * The base result is checked first. A -1 from it is passed on unchanged, so this page's
         * own step choice is used only when the base allows moving on.
         */
        public int onWizardNext() {
            if(super.onWizardNext() == -1) {
                return -1;
            }
            int step;
            // The scheduled choice returns 3, the conditional choice 7 and anything else 8. The
            // days page also returns 8, so the manual route and the end of the scheduled route
            // hand back the same step value.
            if(scheduledRadioButton.isSelected()) {
                step = 3;
            } else if(conditionalRadioButton.isSelected()) {
                step = 7;
            } else {
                step = 8;
            }
            return step;
        }

        public void releaseResources() {
            super.releaseResources();
        }

    }

    /**
     * The schedule name wizard page.
     */
    private class EventWizScheduleNamePage extends SQLAnyBaseWizardPageController implements DocumentListener {

        // Fields.

        private SybLabel scheduleNameTextLabel;

        /**
         * Filled by the user. Its trimmed text becomes the schedule's name when the event type is
         * scheduled.
         */
        private SQLAnyTextField scheduleNameTextField = new SQLAnyTextField();

        /**
         * Construct an event wizard schedule name page.
         */
        private EventWizScheduleNamePage(final SCDialogSupport ds) {
            super(ds, ICON_EVENT_WIZ,
                  Support.getString("EVENT_WIZ_WIZT_SCHEDULE_NAME"),
                  Support.getString("EVENT_WIZ_WIZD_SCHEDULE_NAME"));
            scheduleNameTextField.setPreferredWidth(500);
            scheduleNameTextLabel = new SybLabel(Support.getString("EVENT_WIZ_QUEM_SCHEDULE_NAME"));
            scheduleNameTextLabel.setLabelFor(scheduleNameTextField);
            _panel.add(scheduleNameTextLabel, 1, 1, 0, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS     , 0, 0);
            _panel.add(scheduleNameTextField, 1, 2, 0, 1, 1.0, 0.0, 17,  2, SQLAnyPanelConstants.INSETS     , 0, 0);
            _panel.add(Box.createGlue()     , 1, 3, 0, 1, 0.0, 1.0, 10,  3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
        }

        // Methods.

        /**
         * Perform additional initialization.
         */
        private void _init() {
            scheduleNameTextField.getDocument().addDocumentListener(this);
        }

        // --- Overrides SQLAnyBaseWizardPageController.

        public void enableComponents() {
            // Name must be specified.
            setProceedButtonsEnabled(scheduleNameTextField.getText().trim().length() > 0);
        }

        /**
         * Pages of the scheduled branch return true at once for other types. That way a form the
         * user never filled cannot write into the shared Schedule.
         */
        public boolean deploy() {
            if(_type != SCHEDULED) {
                return true;
            }
            // The name is trimmed before storing. This page has no duplicate or verify check of
            // its own, so any non-blank text is accepted.
            final String name = scheduleNameTextField.getText().trim();
            _schedule.setName(name);
            return true;
        }

        public void releaseResources() {
            scheduleNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        // --- Implements javax.swing.event.DocumentListener.

        public void changedUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(final DocumentEvent e) {
            enableComponents();
        }

    }

    /**
     * The schedule start time wizard page.
     */
    private class EventWizScheduleStartTimePage extends SQLAnyBaseWizardPageController implements DocumentListener, ItemListener {

        // Fields.

        private SybRadioButton atRadioButton = new SybRadioButton(Support.getString("EVENT_WIZ_RADB_START_AT"));

        /**
         * Created from the shared mask so that "at" times use the same "hours:minutes" layout as
         * the range fields below.
         */
        private SQLAnyMaskedTextField timeMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);

        private SybRadioButton betweenRadioButton;

        private SQLAnyMaskedTextField startTimeMaskedTextField;

        private SybLabel andTextLabel;

        private SQLAnyMaskedTextField endTimeMaskedTextField;

        private SybCheckBox startDateCheckBox;

        private SQLAnyCalendar calendar;

        private SybMultiLineLabel startDateTextMultiLineLabel;

        /**
         * Construct an event wizard schedule start time page.
         */
        private EventWizScheduleStartTimePage(final SCDialogSupport ds) {
            super(ds, ICON_EVENT_WIZ,
                  Support.getString("EVENT_WIZ_WIZT_SCHEDULE_START_TIME"),
                  Support.getString("EVENT_WIZ_WIZD_SCHEDULE_START_TIME"));
            // The width of each time field is sized to fit its mask, rather than set to a fixed
            // number of pixels.
            timeMaskedTextField.setPreferredWidthToFit();
            _panel.add(atRadioButton        , 1, 1, 1, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(timeMaskedTextField  , 2, 1, 0, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            betweenRadioButton = new SybRadioButton(Support.getString("EVENT_WIZ_RADB_START_BETWEEN"));
            startTimeMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
            startTimeMaskedTextField.setPreferredWidthToFit();
            endTimeMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
            endTimeMaskedTextField.setPreferredWidthToFit();
            andTextLabel = new SybLabel(Support.getString("EVENT_WIZ_LBLM_AND"));
            andTextLabel.setLabelFor(endTimeMaskedTextField);
            _panel.add(betweenRadioButton       , 1, 2, 1, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(startTimeMaskedTextField , 2, 2, 1, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(andTextLabel             , 3, 2, 1, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(endTimeMaskedTextField   , 4, 2, 0, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // "At" and "between" are exclusive. _init selects "at", so the single-time field
            // starts enabled and the two range fields start disabled.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                atRadioButton   ,
                betweenRadioButton
            });
            // The explanatory label sits between the time row and the start-date check box.
            startDateTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EVENT_WIZ_SENT_START_DATE"));
            _panel.add(startDateTextMultiLineLabel, 1, 3, 0, 1, 1.0, 0.0, 17,  2, SQLAnyPanelConstants.INSETS     , 0, 0);
            startDateCheckBox = new SybCheckBox(Support.getString("EVENT_WIZ_CHKC_START_DATE"));
            calendar = new SQLAnyCalendar();
            _panel.add(startDateCheckBox  , 1, 4, 0, 1, 0.0, 0.0, 18,  0, SQLAnyPanelConstants.INSETS       , 0, 0);
            _panel.add(calendar  , 1, 5, 0, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            _panel.add(Box.createGlue(), 1, 6, 0, 1, 1.0, 1.0, 10,  1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
        }

        // Methods.

        /**
         * Perform additional initialization.
         */
        private void _init() {
            // The "at" button is selected before any listener is registered, so this default does
            // not trigger enableComponents during construction.
            atRadioButton.setSelected(true);
            // The default time is the next whole hour. For example, at 14:37 the hour is moved
            // forward to 15:37 and the minutes are set to 0, giving 15:00.
            final GregorianCalendar gc = new GregorianCalendar();
            gc.add(Calendar.HOUR_OF_DAY, 1);
            gc.set(Calendar.MINUTE, 0);
            // The same rounded time fills both the "at" field and the range start, so switching
            // modes keeps a consistent default.
            String time = TIME_FORMAT.format(gc.getTime());
            timeMaskedTextField.setText(time);
            startTimeMaskedTextField.setText(time);
            // Adding 59 minutes makes the default range end 15:59 for a 15:00 start. If the
            // rounded hour was 23:00, the end is 23:59 on that same next-hour day.
            gc.add(Calendar.MINUTE, 59);
            final String endTime = TIME_FORMAT.format(gc.getTime());
            endTimeMaskedTextField.setText(endTime);
            // The calendar takes the adjusted date. Just before midnight it therefore shows the
            // next day, because adding an hour rolls the date over.
            calendar.setCalendar(gc);
            // Listeners are attached last, after every default value is set. Each field, button or
            // check box change then re-runs enableComponents.
            atRadioButton.addItemListener(this);
            timeMaskedTextField.getDocument().addDocumentListener(this);
            betweenRadioButton.addItemListener(this);
            startTimeMaskedTextField.getDocument().addDocumentListener(this);
            endTimeMaskedTextField.getDocument().addDocumentListener(this);
            startDateCheckBox.addItemListener(this);
        }

        // --- Overrides SQLAnyBaseWizardPageController.

        public void enableComponents() {
            // Only the selected mode's fields are enabled, and the calendar follows the start-date
            // check box.
            final boolean atSelected = atRadioButton.isSelected();
            final boolean startDateSelected = startDateCheckBox.isSelected();
            timeMaskedTextField.setEnabled(atSelected);
            startTimeMaskedTextField.setEnabled(!atSelected);
            andTextLabel.setEnabled(!atSelected);
            endTimeMaskedTextField.setEnabled(!atSelected);
            calendar.setEnabled(startDateSelected);
            // A full mask is needed to proceed. In "at" mode only the single field counts; in
            // "between" mode both the start and end fields must be fully filled in.
            setProceedButtonsEnabled(
                (atSelected && timeMaskedTextField.isFullySpecified()) ||
                (!atSelected && startTimeMaskedTextField.isFullySpecified() &&
                                endTimeMaskedTextField.isFullySpecified())
            );
        }

        /**
         * A filled mask does not prove a real time, so each field in use must also pass
         * isValid24HourTime. On failure the error is shown and the focus returns to the field that
         * failed.
         */
        public boolean verify() {
            if(_type != SCHEDULED) {
                return true;
            }
            // In "at" mode only the single field is checked. In "between" mode the start field is
            // checked first, then the end field, and the first failure stops the check.
            if(atRadioButton.isSelected()) {
                if(!SQLAnyUtils.isValid24HourTime(timeMaskedTextField.getText(false))) {
                    Support.showError(getJDialog(),
                                      Support.getString("SCHEDULE_ERRM_TIME_OUT_OF_RANGE"));
                    timeMaskedTextField.requestFocusInWindow();
                    return false;
                }
            } else {
                if(!SQLAnyUtils.isValid24HourTime(startTimeMaskedTextField.getText(false))) {
                    Support.showError(getJDialog(),
                                      Support.getString("SCHEDULE_ERRM_TIME_OUT_OF_RANGE"));
                    startTimeMaskedTextField.requestFocusInWindow();
                    return false;
                }
                if(!SQLAnyUtils.isValid24HourTime(endTimeMaskedTextField.getText(false))) {
                    Support.showError(getJDialog(),
                                      Support.getString("SCHEDULE_ERRM_TIME_OUT_OF_RANGE"));
                    endTimeMaskedTextField.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }

        /**
         * The fields already passed verify, but parsing can still fail. A ParseException shows an
         * error and returns false, which keeps the user on this page.
         */
        public boolean deploy() {
            if(_type != SCHEDULED) {
                return true;
            }
            try {
                if(atRadioButton.isSelected()) {
                    // TIME_FORMAT parses "HH:mm" to a date on the first day of the epoch in the
                    // default time zone. Only its time part is meaningful when wrapped in
                    // java.sql.Time.
                    final java.util.Date time = TIME_FORMAT.parse(timeMaskedTextField.getText());
                    _schedule.setStartTime(new Time(time.getTime()));
                    // The end time is cleared in "at" mode, so switching from "between" to "at"
                    // leaves no stale end time on the schedule.
                    _schedule.setEndTime(null);
                } else {
                    // The start time is parsed and set before the end time, so if the end field
                    // fails to parse, the start time has already been written.
                    java.util.Date time = TIME_FORMAT.parse(startTimeMaskedTextField.getText());
                    _schedule.setStartTime(new Time(time.getTime()));
                    time = TIME_FORMAT.parse(endTimeMaskedTextField.getText());
                    _schedule.setEndTime(new Time(time.getTime()));
                }
            } catch(ParseException ex) {
                Support.showDetailsError(getJDialog(), ex,
                                         Support.getString("SCHEDULE_ERRM_TIME_INVALID"));
                return false;
            }
            // The start date comes from the calendar's current millisecond value. With the check
            // box cleared, the start date is set to null, so none is kept.
            if(startDateCheckBox.isSelected()) {
                _schedule.setStartDate(new Date(calendar.getCalendar().getTime().getTime()));
            } else {
                _schedule.setStartDate(null);
            }
            return true;
        }

        /**
         * Each item or document listener added in _init is removed. Afterwards the masked fields
         * and calendar are destroyed, and only then is the base class released.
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

        // --- Implements javax.swing.event.DocumentListener.

        public void changedUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(final DocumentEvent e) {
            enableComponents();
        }

        // --- Implements java.awt.event.ItemListener.

        public void itemStateChanged(final ItemEvent e) {
            // Changes to the radio buttons and the start-date check box come through here, so the
            // enabling rules stay in the single enableComponents method.
            enableComponents();
        }
    }

    /**
     * The event interval wizard page.
     */
    private class EventWizScheduleIntervalPage extends SQLAnyBaseWizardPageController implements ItemListener {

        // Fields.

        private SybMultiLineLabel intervalTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EVENT_WIZ_SENT_INTERVAL"));

        private SybCheckBox intervalCheckBox;

        private SQLAnyIntegerSpinner intervalSpinner;

        private SQLAnyComboBox intervalUnitsComboBox;

        /**
         * Construct an event wizard schedule interval page.
         */
        private EventWizScheduleIntervalPage(final SCDialogSupport ds) {
            super(ds, ICON_EVENT_WIZ,
                  Support.getString("EVENT_WIZ_WIZT_SCHEDULE_INTERVAL"),
                  Support.getString("EVENT_WIZ_WIZD_SCHEDULE_INTERVAL"));
            _panel.add(intervalTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 17,  2, SQLAnyPanelConstants.INSETS     , 0, 0);
            intervalCheckBox = new SybCheckBox(Support.getString("EVENT_WIZ_CHKB_REPEAT_EVERY"));
            // The spinner is built with three integers. verify still rejects a value of 0 when
            // repeating is checked.
            intervalSpinner = new SQLAnyIntegerSpinner(1, 1, 99);
            // Each unit is paired with a Byte code that deploy passes to the schedule: 0 for
            // hours, 1 for minutes, 2 for seconds.
            intervalUnitsComboBox = new SQLAnyComboBox(new Object[] {
                new SQLAnyTextUserData(Support.getString("SCHEDULE_INTERVAL_UNITS_HOURS"),
                                       new Byte((byte)0)),
                new SQLAnyTextUserData(Support.getString("SCHEDULE_INTERVAL_UNITS_MINUTES"),
                                       new Byte((byte)1)),
                new SQLAnyTextUserData(Support.getString("SCHEDULE_INTERVAL_UNITS_SECONDS"),
                                       new Byte((byte)2))
            });
            _panel.add(intervalCheckBox     , 1, 1, 1, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(intervalSpinner      , 2, 1, 1, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(intervalUnitsComboBox, 3, 1, 0, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(Box.createGlue()     , 1, 2, 0, 1, 1.0, 1.0, 10,  1, SQLAnyPanelConstants.INSETS_NONE , 0, 0);
            _init();
        }

        // Methods.

        /**
         * Perform additional initialization.
         */
        private void _init() {
            intervalCheckBox.addItemListener(this);
        }

        // --- Overrides SQLAnyBaseWizardPageController.

        public void enableComponents() {
            // The spinner and units are enabled only while the repeat box is checked. Nothing else
            // on this page blocks the proceed buttons.
            final boolean intervalSelected = intervalCheckBox.isSelected();
            // Enable the spinner and units combo box only when the event
            // repeats.
            intervalSpinner.setEnabled(intervalSelected);
            intervalUnitsComboBox.setEnabled(intervalSelected);
        }

        /**
         * Repeating with an interval of 0 is refused. The focus goes to the spinner's text field,
         * and the user stays on this page.
         */
        public boolean verify() {
            if(_type != SCHEDULED) {
                return true;
            }
            if(intervalCheckBox.isSelected()
                   && intervalSpinner.getIntValue() == 0) {
                Support.showError(getJDialog(),
                                  Support.getString("SCHEDULE_ERRM_INTERVAL_EMPTY"));
                intervalSpinner.getTextField().requestFocusInWindow();
                return false;
            }
            return true;
        }

        public boolean deploy() {
            if(_type != SCHEDULED) {
                return true;
            }
            // When repeating is checked, both the count and the chosen unit are stored. For
            // example, 15 with "minutes" sets interval 15 and units 1.
            if(intervalCheckBox.isSelected()) {
                _schedule.setInterval(intervalSpinner.getIntValue());
                // The cast relies on every combo entry holding a Byte, which the constructor's
                // list guarantees.
                _schedule.setIntervalUnits(((Byte)intervalUnitsComboBox.getSelectedUserData()).byteValue());
            } else {
                // An interval of 0 marks no repetition. The units are left as they were, since
                // only the interval is reset.
                _schedule.setInterval(0);
            }
            return true;
        }

        public void releaseResources() {
            intervalCheckBox.removeItemListener(this);
            super.releaseResources();
        }

        // --- Implements java.awt.event.ItemListener.

        public void itemStateChanged(final ItemEvent e) {
            enableComponents();
        }

    }

    /**
     * The days wizard page.
     */
    private class EventWizScheduleDaysPage extends SQLAnyBaseWizardPageController implements ItemListener {

        // Fields.

        private SybMultiLineLabel daysTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EVENT_WIZ_SENT_DAYS"));

        private SQLAnyGridBagPanel subPanel;

        private SybCheckBox daysCheckBox;

        private SybRadioButton daysOfTheWeekRadioButton;

        private ASADaysOfTheWeekChooser daysOfTheWeekChooser;

        private SybRadioButton daysOfTheMonthRadioButton;

        private ASADaysOfTheMonthChooser daysOfTheMonthChooser;

        /**
         * Construct an event wizard schedule days page.
         */
        private EventWizScheduleDaysPage(final SCDialogSupport ds) {
            super(ds, ICON_EVENT_WIZ,
                  Support.getString("EVENT_WIZ_WIZT_SCHEDULE_DAYS"),
                  Support.getString("EVENT_WIZ_WIZD_SCHEDULE_DAYS"));
            // The check box turns on day restrictions. The two radio buttons and choosers under it
            // pick weekly or monthly days.
            this.daysCheckBox = new SybCheckBox(Support.getString("EVENT_WIZ_CHKC_TRIGGER_ON"));
            _panel.add(daysTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 17,  2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(daysCheckBox, 1, 1, 0, 1, 0.0, 0.0, 17,  0, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            daysOfTheWeekRadioButton = new SybRadioButton(Support.getString("EVENT_WIZ_RADC_DAYS_OF_THE_WEEK"));
            subPanel.add(daysOfTheWeekRadioButton, 0, 0, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            daysOfTheWeekChooser = new ASADaysOfTheWeekChooser();
            subPanel.add(daysOfTheWeekChooser, 0, 1, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            // The week choice and its chooser share a sub-panel. The variable is then reused for a
            // second sub-panel holding the month choice.
            _panel.add(subPanel, 1, 2, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            daysOfTheMonthRadioButton = new SybRadioButton(Support.getString("EVENT_WIZ_RADC_DAYS_OF_THE_MONTH"));
            subPanel.add(daysOfTheMonthRadioButton, 0, 0, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            daysOfTheMonthChooser = new ASADaysOfTheMonthChooser();
            subPanel.add(daysOfTheMonthChooser, 0, 1, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            _panel.add(subPanel, 1, 3, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            // The two radio buttons are exclusive, but neither is selected here. If days are
            // checked with no choice made, deploy takes the month branch.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                daysOfTheWeekRadioButton,
                daysOfTheMonthRadioButton
            });
            _panel.add(Box.createGlue(), 1, 4, 0, 1, 1.0, 1.0, 10,  1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
        }

        // Methods.

        /**
         * Perform additional initialization.
         */
        private void _init() {
            daysCheckBox.addItemListener(this);
            daysOfTheWeekRadioButton.addItemListener(this);
            daysOfTheMonthRadioButton.addItemListener(this);
        }

        // --- Overrides SQLAnyBaseWizardPageController.

        public void enableComponents() {
            final boolean daysSelected = daysCheckBox.isSelected();
            daysOfTheWeekRadioButton.setEnabled(daysSelected);
            // Each chooser is enabled only when days are checked and its own radio button is
            // selected.
            daysOfTheWeekChooser.setEnabled(daysSelected && daysOfTheWeekRadioButton.isSelected());
            daysOfTheMonthRadioButton.setEnabled(daysSelected);
            daysOfTheMonthChooser.setEnabled(daysSelected && daysOfTheMonthRadioButton.isSelected());
        }

        /**
         * The chosen day set and its units code go to the shared schedule only when the event type
         * is scheduled.
         */
        public boolean deploy() {
            if(_type != SCHEDULED) {
                return true;
            }
            // Units code 0 marks week days and 1 month days. When the box is cleared, the days are
            // set to null, so the schedule has no day limit.
            if(daysCheckBox.isSelected()) {
                if(daysOfTheWeekRadioButton.isSelected()) {
                    _schedule.setDays(daysOfTheWeekChooser.getCheckedDays());
                    _schedule.setDaysUnits((byte)0);
                } else {
                    _schedule.setDays(daysOfTheMonthChooser.getCheckedDays());
                    _schedule.setDaysUnits((byte)1);
                }
            } else {
                _schedule.setDays(null);
            }
            return true;
        }

        /**
         * A -1 from the base is passed on unchanged. Otherwise the step is 8, the same step value
         * the type page returns for manual events.
         */
        public int onWizardNext() {
            if(super.onWizardNext() == -1) {
                return -1;
            }
            return 8;
        }

        /**
         * The listeners are removed first, then both choosers are destroyed, and the base release
         * comes last.
         */
        public void releaseResources() {
            daysCheckBox.removeItemListener(this);
            daysOfTheWeekRadioButton.removeItemListener(this);
            daysOfTheMonthRadioButton.removeItemListener(this);
            daysOfTheWeekChooser.destroy();
            daysOfTheMonthChooser.destroy();
            super.releaseResources();
        }

        // --- Implements java.awt.event.ItemListener.

        public void itemStateChanged(final ItemEvent e) {
            enableComponents();
        }

    }

    /**
     * The conditions wizard page.
     */
    private class EventWizConditionsPage extends SQLAnyBaseWizardPageController implements ItemListener, ListSelectionListener, MouseListener, ActionListener {

        // Fields.

        private SybLabel systemEventTextLabel = new SybLabel(Support.getString("EVENT_WIZ_QUEM_SYSTEM_EVENT"));

        /**
         * Filled in _init with one entry per system event name the database reports. Each entry
         * shows the localized text but keeps the raw name as its user data.
         */
        private SQLAnyComboBox systemEventComboBox = new SQLAnyComboBox();

        private SybMultiLineLabel triggerConditionsMultiLineLabel;

        private SybCheckBox triggerConditionsCheckBox;

        private SQLAnyList triggerConditionsList;

        private SybButton newTriggerConditionButton;

        private SybButton editTriggerConditionButton;

        private SybButton deleteTriggerConditionButton;

        /**
         * Construct an event wizard conditions page.
         */
        private EventWizConditionsPage(final SCDialogSupport ds) throws SQLAnyException {
            // The constructor can throw SQLAnyException because _init loads the system event names
            // from the database.
            super(ds, ICON_EVENT_WIZ,
                  Support.getString("EVENT_WIZ_WIZT_CONDITIONS"),
                  Support.getString("EVENT_WIZ_WIZD_CONDITIONS"));
            systemEventTextLabel.setLabelFor(systemEventComboBox);
            _panel.add(systemEventTextLabel        , 1, 0, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(systemEventComboBox         , 1, 1, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            triggerConditionsMultiLineLabel = new SybMultiLineLabel(Support.getString("EVENT_WIZ_SENT_TRIGGER_CONDITIONS"));
            triggerConditionsCheckBox = new SybCheckBox(Support.getString("EVENT_WIZ_CHKC_TRIGGER_CONDITIONS"));
            triggerConditionsList = new SQLAnyList();
            // The scroll pane's preferred size gives the list a fixed initial view of 200 by 100
            // pixels.
            triggerConditionsList.getScrollPane().setPreferredSize(new Dimension(200, 100));
            _panel.add(triggerConditionsMultiLineLabel  , 1, 2, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS       , 0, 0);
            _panel.add(triggerConditionsCheckBox        , 1, 3, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS       , 0, 0);
            // The list spans three rows, so it sits beside the new, edit and delete buttons
            // stacked in the column to its right.
            _panel.add(triggerConditionsList.getScrollPane(), 1, 4, 1, 3, 1.0, 1.0, 17, 1, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            newTriggerConditionButton = new SybButton(Support.getString("EVENT_WIZ_BTTE_NEW_TRIGGER_CONDITION"));
            editTriggerConditionButton = new SybButton(Support.getString("EVENT_WIZ_BTTN_EDIT_TRIGGER_CONDITION"));
            deleteTriggerConditionButton = new SybButton(Support.getString("EVENT_WIZ_BTTN_DELETE_TRIGGER_CONDITION"));
            _panel.add(newTriggerConditionButton   , 2, 4, 1, 1, 0.0, 0.0, 18, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(editTriggerConditionButton  , 2, 5, 1, 1, 0.0, 0.0, 18, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(deleteTriggerConditionButton, 2, 6, 1, 1, 0.0, 0.0, 18, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _init();
        }

        // Methods.

        /**
         * Perform additional initialization.
         */
        private void _init() throws SQLAnyException {
            // The names come from the event's database. The localized label is looked up by using
            // each raw name as a resource key.
            try {
                final String[] systemEventNames =
                    _event.getDatabase().getSystemEventNames().toArray(new String[0]);
                for(final String systemEventName : systemEventNames) {
                    systemEventComboBox.addItem(new SQLAnyTextUserData(
                        Support.getString(systemEventName), systemEventName));
                }
            } catch(final SAException ex) {
                // A database failure is wrapped with a localized message. It escapes through the
                // wizard constructor to showDialog, which reports it and opens no wizard.
                throw new SQLAnyException(Support.getString("EVENT_ERRM_LOAD_SYSTEM_EVENTS_FAILED"), ex);
            }
            // Listeners are added only after the combo is filled. Loading the names therefore does
            // not clear the trigger list through itemStateChanged.
            systemEventComboBox.addItemListener(this);
            triggerConditionsCheckBox.addItemListener(this);
            triggerConditionsList.addListSelectionListener(this);
            triggerConditionsList.addMouseListener(this);
            // The key stroke with code 155 runs the new-condition command and the one with code
            // 127 the delete command, but only while the list has the focus.
            triggerConditionsList.registerKeyboardAction(this, ACTN_NEW_TRIGGER_CONDITION, KeyStroke.getKeyStroke(155, 0), JComponent.WHEN_FOCUSED);
            triggerConditionsList.registerKeyboardAction(this, ACTN_DELETE_TRIGGER_CONDITION, KeyStroke.getKeyStroke(127, 0), JComponent.WHEN_FOCUSED);
            newTriggerConditionButton.addActionListener(this);
            editTriggerConditionButton.addActionListener(this);
            deleteTriggerConditionButton.addActionListener(this);
        }

        // --- Overrides SQLAnyBaseWizardPageController.

        public void enableComponents() {
            // The edit and delete buttons need the trigger-conditions box checked and at least one
            // selected row; adding a condition needs only the box.
            final boolean triggerConditionsSelected = triggerConditionsCheckBox.isSelected();
            final boolean selected = !triggerConditionsList.isSelectionEmpty();
            triggerConditionsList.setEnabled(triggerConditionsSelected);
            newTriggerConditionButton.setEnabled(triggerConditionsSelected);
            editTriggerConditionButton.setEnabled(triggerConditionsSelected && selected);
            deleteTriggerConditionButton.setEnabled(triggerConditionsSelected && selected);
        }

        /**
         * Reset the trigger conditions.
         */
        private void _resetTriggerConditions() {
            // Conditions are built for one system event, so changing the system event empties the
            // list before the enable state is refreshed.
            triggerConditionsList.clear();
            enableComponents();
        }

        /**
         * Add a new trigger condition.
         */
        private void _newTriggerCondition() {
            // A fresh condition is handed to the dialog together with the selected system event's
            // raw name. It is added to the list only when the dialog returns true.
            final EventTriggerCondition etc = new EventTriggerCondition();
            final String systemEventName =
                (String)systemEventComboBox.getSelectedUserData();
            if(EventTriggerConditionDialog.showDialog(getJDialog(), _event,
                systemEventName, true, etc)) {
                final String display = etc.getDisplayString();
                // Each row shows the condition's display string and carries the condition object
                // as user data. deploy and edit read the object back from that user data.
                triggerConditionsList.addItem(new SQLAnyIconTextUserData(null,
                                                                         display,
                                                                         etc));
            }
            enableComponents();
        }

        /**
         * Edit the selected trigger conditions.
         */
        private void _editTriggerCondition() {
            // With several rows selected, the dialog opens once per row in index order, using the
            // system event currently chosen in the combo.
            final int[] sis = triggerConditionsList.getSelectedIndices();
            final String systemEventName =
                (String)systemEventComboBox.getSelectedUserData();
            for(int i = 0, n = sis.length; i < n; ++i) {
                final EventTriggerCondition etc =
                    (EventTriggerCondition)triggerConditionsList.getUserDataAt(sis[i]);
                if(EventTriggerConditionDialog.showDialog(getJDialog(), _event,
                    systemEventName, false, etc)) {
                    final String display = etc.getDisplayString();
                    // After a confirmed edit, the row is replaced with a new entry holding a fresh
                    // display string for the same condition object.
                    triggerConditionsList.setValueAt(sis[i], new SQLAnyIconTextUserData(null, display, etc));
                }
            }
            enableComponents();
        }

        /**
         * Delete the selected trigger conditions.
         */
        private void _deleteTriggerCondition() {
            // Indices are removed from last to first so earlier removals do not shift the later
            // ones. For rows 1 and 3, removing 3 then 1 is correct, while removing 1 first would
            // move the old row 3 to index 2.
            final int[] sis = triggerConditionsList.getSelectedIndices();
            for(int i = sis.length - 1; i >= 0; --i) {
                triggerConditionsList.removeItem(sis[i]);
            }
            enableComponents();
        }

        /**
         * Only conditional events record a system event and trigger conditions. For other types
         * the page returns true without touching _event.
         */
        public boolean deploy() {
            if(_type != CONDITIONAL) {
                return true;
            }
            final String systemEventName =
                (String)systemEventComboBox.getSelectedUserData();
            // The system event is set from the combo even when the trigger-conditions box is
            // cleared.
            _event.setSystemEvent(systemEventName);
            // With the box checked, every row is copied in list order, and an empty list yields an
            // empty list rather than null. With the box cleared, the conditions are set to null.
            if(triggerConditionsCheckBox.isSelected()) {
                final int n = triggerConditionsList.getItemCount();
                final ArrayList trigConds = new ArrayList(n);
                for(int i = 0; i < n; ++i) {
                    final EventTriggerCondition etc =
                        (EventTriggerCondition)triggerConditionsList.getUserDataAt(i);
                    trigConds.add(etc);
                }
                _event.setTriggerConditions(trigConds);
            } else {
                _event.setTriggerConditions(null);
            }
            return true;
        }

        /**
         * The listeners and the two key-stroke actions are undone in the same pairs _init created
         * them. The list is destroyed before the base release.
         */
        public void releaseResources() {
            systemEventComboBox.removeItemListener(this);
            triggerConditionsCheckBox.removeItemListener(this);
            triggerConditionsList.removeListSelectionListener(this);
            triggerConditionsList.removeMouseListener(this);
            // Unregistering by the same key strokes used in _init removes the new and delete
            // keyboard actions.
            triggerConditionsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(155, 0));
            triggerConditionsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(127, 0));
            newTriggerConditionButton.removeActionListener(this);
            editTriggerConditionButton.removeActionListener(this);
            deleteTriggerConditionButton.removeActionListener(this);
            triggerConditionsList.destroy();
            super.releaseResources();
        }

        // --- Implements java.awt.event.ItemListener.

        public void itemStateChanged(final ItemEvent e) {
            // Only the combo and the check box send item events here. A system-event change clears
            // the list, while the check box only refreshes the enable state.
            final Object source = e.getSource();
            if(source == systemEventComboBox) {
                _resetTriggerConditions();
            } else if(source == triggerConditionsCheckBox) {
                enableComponents();
            }
        }

        // --- Implements javax.swing.event.ListSelectionListener.

        public void valueChanged(final ListSelectionEvent e) {
            // Each change in list selection refreshes whether the edit and delete buttons are
            // enabled.
            enableComponents();
        }

        // --- Implements java.awt.event.MouseListener.

        public void mouseClicked(final MouseEvent e) {
            // A double click edits every selected row, the same as the edit button.
            if(e.getClickCount() > 1) {
                _editTriggerCondition();
            }
        }

        /**
         * The remaining mouse callbacks are empty; only clicks are used.
         */
        public void mouseEntered(final MouseEvent e) {
        }

        public void mouseExited(final MouseEvent e) {
        }

        public void mousePressed(final MouseEvent e) {
        }

        public void mouseReleased(final MouseEvent e) {
        }

        // --- Implements java.awt.event.ActionListener.

        public void actionPerformed(final ActionEvent e) {
            // Keyboard actions arrive with the list as their source and the registered command
            // string. Button clicks are told apart by their source alone.
            final Object source = e.getSource();
            final String actionCommand = e.getActionCommand();
            if(source == triggerConditionsList) {
                // A list event without a command, or with an unknown command, does nothing.
                if(actionCommand != null) {
                    if(actionCommand.equals(ACTN_NEW_TRIGGER_CONDITION)) {
                        _newTriggerCondition();
                    } else if(actionCommand.equals(ACTN_DELETE_TRIGGER_CONDITION)) {
                        _deleteTriggerCondition();
                    }
                }
            } else if(source == newTriggerConditionButton) {
                _newTriggerCondition();
            } else if(source == editTriggerConditionButton) {
                _editTriggerCondition();
            } else if(source == deleteTriggerConditionButton) {
                _deleteTriggerCondition();
            }
        }

    }

    /**
     * The enable wizard page.
     */
    private class EventWizEnablePage extends SQLAnyBaseWizardPageController {

        // Fields.

        private SybMultiLineLabel enableTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EVENT_WIZ_QUES_ENABLE"));

        private SybCheckBox enableCheckBox;

        private SybMultiLineLabel locationsTextMultiLineLabel;

        private SQLAnyGridBagPanel subPanel;

        private SybRadioButton allLocationsRadioButton;

        private SybRadioButton consolidatedOnlyRadioButton;

        private SybRadioButton remoteOnlyRadioButton;

        /**
         * Construct an event wizard enable page.
         */
        private EventWizEnablePage(final SCDialogSupport ds) {
            super(ds, ICON_EVENT_WIZ,
                  Support.getString("EVENT_WIZ_WIZT_ENABLE"),
                  Support.getString("EVENT_WIZ_WIZD_ENABLE"),
                  16777312);
            enableCheckBox = new SybCheckBox(Support.getString("EVENT_WIZ_CHKB_ENABLE"));
            _panel.add(enableTextMultiLineLabel     , 1, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(enableCheckBox               , 1, 1, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            locationsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EVENT_WIZ_QUES_LOCATIONS"));
            _panel.add(locationsTextMultiLineLabel  , 1, 2, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            allLocationsRadioButton = new SybRadioButton(Support.getString("EVENT_WIZ_RADB_ALL_DATABASES"));
            consolidatedOnlyRadioButton = new SybRadioButton(Support.getString("EVENT_WIZ_RADB_CONSOLIDATED_DATABASE_ONLY"));
            remoteOnlyRadioButton = new SybRadioButton(Support.getString("EVENT_WIZ_RADB_REMOTE_DATABASES_ONLY"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                allLocationsRadioButton,
                consolidatedOnlyRadioButton,
                remoteOnlyRadioButton,
            });
            subPanel.add(allLocationsRadioButton        , 0, 0, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_FIRST , 0, 0);
            subPanel.add(consolidatedOnlyRadioButton    , 0, 1, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            subPanel.add(remoteOnlyRadioButton          , 0, 2, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST  , 0, 0);
            subPanel.add(Box.createGlue()               , 0, 3, 0, 1, 1.0, 0.0, 10, 2, SQLAnyPanelConstants.INSETS_NONE  , 0, 0);
            _panel.add(subPanel                     , 1, 3, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_NONE  , 0, 0);
            _panel.add(Box.createGlue()             , 1, 4, 0, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE  , 0, 0);
            _init();
        }

        // Methods.

        /**
         * Perform additional initialization.
         */
        private void _init() {
            // The event starts enabled. No location radio button is selected, so deploy stores
            // location 0 unless the user picks another option.
            enableCheckBox.setSelected(true);
        }

        // --- Overrides SQLAnyBaseWizardPageController.

        public boolean deploy() {
            // This page and the comment page apply to every event type, so their values are always
            // written to _event.
            _event.setEnabled(enableCheckBox.isSelected());
            // Location codes: 1 is the consolidated-only choice, 2 is remote-only, and 0 covers
            // the all-databases choice or no selection.
            if(consolidatedOnlyRadioButton.isSelected()) {
                _event.setLocation((byte)1);
            } else if(remoteOnlyRadioButton.isSelected()) {
                _event.setLocation((byte)2);
            } else {
                _event.setLocation((byte)0);
            }
            return true;
        }

        public void releaseResources() {
            super.releaseResources();
        }

    }

    /**
     * The comment wizard page.
     */
    private class EventWizCommentPage extends SQLAnyBaseWizardPageController {

        // Fields.

        private SybLabel commentTextLabel;

        private SQLAnyTextArea commentTextArea = new SQLAnyTextArea();

        private SybLabel finishTextLabel;

        /**
         * Construct an event wizard comment page.
         */
        private EventWizCommentPage(final SCDialogSupport ds) {
            super(ds, ICON_EVENT_WIZ,
                  Support.getString("EVENT_WIZ_WIZT_COMMENT"),
                  Support.getString("EVENT_WIZ_WIZD_COMMENT"),
                  16777280);
            // The text area is sized through its scroll pane, which is also the component placed
            // in the panel.
            commentTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));
            commentTextLabel = new SybLabel(Support.getString("EVENT_WIZ_SNTM_COMMENT"));
            commentTextLabel.setLabelFor(commentTextArea);
            _panel.add(commentTextLabel             , 0, 0, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS  , 0, 0);
            _panel.add(commentTextArea.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, 17, 1, SQLAnyPanelConstants.INSETS  , 0, 0);
            finishTextLabel = new SybLabel(Support.getString("EVENT_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel              , 0, 2, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
        }

        // Methods.

        // --- Overrides SCPageController.

        public boolean deploy() {
            // The comment is copied as typed, with no trimming, so an empty area gives an empty
            // string rather than null.
            _event.setComment(commentTextArea.getText());
            return true;
        }

        // --- Overrides SQLAnyBaseWizardPageController.

        public void releaseResources() {
            super.releaseResources();
        }

    }

}
