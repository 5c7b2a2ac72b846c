/*
 * Shows a modal, two-tab properties dialog for a database event and writes the user's edits back
 * to it. showDialog may first show a maintenance-plan warning, then builds the controller. The
 * controller's constructor creates the General and Conditions pages and opens a modify session on
 * the Event with beginModify. Listeners on the widgets call setModified, and on the Conditions
 * page they also recompute which controls are enabled. Each page's deploy copies widget values
 * into the Event, and the controller's deploy applies them with doModify, while cancel discards
 * them with cancelModify.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Event;
import com.sybase.asa.EventTriggerCondition;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Tabbed dialog for event properties.
 */
class EventProperties extends SQLAnyBasePropertiesDialogController {

    /**
     * Action command passed with the Insert-key binding on the trigger conditions list;
     * actionPerformed compares the command against this to start a new condition.
     */
    private static final String ACTN_NEW = "0";

    /**
     * Action command passed with the Delete-key binding; it only needs to differ from ACTN_NEW so
     * actionPerformed can tell the two keys apart.
     */
    private static final String ACTN_DELETE = "1";

    /**
     * Display wrapper for the edited event, supplying the title text, large icon, location and
     * next-run text, and redisplayed after a successful commit.
     */
    private EventBO _eventBO;

    /**
     * Event being edited inside the modify session opened by the constructor; both pages read
     * their initial values from it and write their results into it.
     */
    private Event _event;

    /**
     * Database owning the event, used only by the Conditions page to load the selectable system
     * event names.
     */
    private Database _database;

    /**
     * Kept apart from the page array so deploy can call _updateIcon on this page after a commit.
     */
    private EventPropGeneralPage _generalPage;

    /**
     * Returns false without rendering when the controller cannot be built, otherwise whatever
     * render reports.
     */
    static boolean showDialog(Window dialogWindow, EventBO eventBo) {
        Event event = eventBo.getEvent();

        // The warning is informational: the properties dialog opens whether or not it was shown,
        // and the profile key lets the user suppress it for later openings.
        if (event.isMaintenancePlanEvent()) {
            DoNotShowAgainDialog.showDialog(dialogWindow,
                    MessageText.format(Support
                            .getString("MAINTPLAN_WARN_MODIFYING_EVENT"),
                            new Object[] { event.getName(),
                                    event.getMaintenancePlanName() }), Support
                            .getProfile(), "ShowMaintenancePlanWarningdDialog",
                    false, true, false, false, false, SQLAnySupport
                            .getWarningImage(), null, null, null);
        }

        SCDialogSupport dialogSupport = Support
                .createDialogSupport(dialogWindow);
        // The constructor throws SQLAnyException when the Conditions page cannot load system event
        // names; the error is reported and no dialog is shown.
        try {
            dialogSupport.setDialogController(new EventProperties(
                    dialogSupport, eventBo));
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(dialogWindow, e);
            return false;
        }
        // The title embeds the event's display name through a message template.
        dialogSupport
                .setTitle(MessageText.format(Support
                        .getString("EVENT_PROP_WINT"), new Object[] { eventBo
                        .getDisplayName() }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * The only constructor is private.
     */
    private EventProperties(SCDialogSupport dialogSupport, EventBO eventBo)
            throws SQLAnyException {
        // A two-slot array that the base class exposes as _pageControllers; the constructor fills
        // both slots right after this call.
        super(dialogSupport, new SCPageController[2]);
        _eventBO = eventBo;
        // These fields must be set before the pages are built, because the page constructors read
        // _eventBO, _event and _database.
        _event = eventBo.getEvent();
        _database = _event.getDatabase();

        // Create the various dialog pages.
        _pageControllers[0] = _generalPage = new EventPropGeneralPage(
                dialogSupport);
        // This constructor can throw SQLAnyException, which propagates to showDialog before
        // beginModify has run, so no modify session is left open.
        _pageControllers[1] = new EventPropConditionsPage(dialogSupport);

        // The modify session starts only after both pages built successfully; cancel and deploy
        // assume it is open.
        _event.beginModify();
    }

    /**
     * Commit changes.
     */
    public boolean deploy() {
        // doModify reports whether anything was applied; only then are the tree entry and the
        // General page icon refreshed from _eventBO.
        try {
            if (_event.doModify()) {
                _eventBO.redisplay();
                _generalPage._updateIcon();
            }
            // The modified flag is cleared even when doModify returned false, since there was
            // nothing left to apply.
            clearModified();
            return true;
        } catch (SAException e) {
            // On failure the error is shown and false is returned, so the modified state is left
            // as it was.
            Support.showSAException(getJDialog(), e, Support
                    .getString("EVENT_ERRM_MODIFY_FAILED"));
        }
        return false;
    }

    /**
     * Cancels any changes.
     */
    public boolean cancel() {
        // Discards whatever the page deploy methods or the session wrote into the Event; this
        // never fails, so it always returns true.
        _event.cancelModify();
        return true;
    }

    /**
     * Releases any resources.
     */
    public void releaseResources() {
        // Drops the references to the event objects before the base class releases the pages.
        _eventBO = null;
        _event = null;
        _database = null;
        _generalPage = null;
        super.releaseResources();
    }

    /**
     * This class represents the general page.
     */
    private class EventPropGeneralPage extends
            SQLAnyBasePropertiesPageController implements ItemListener,
            DocumentListener {
        /**
         * Shows the event's large image; _updateIcon swaps it after a commit.
         */
        private SybLabel eventIconLabel;

        private SybLabel eventNameLabel;

        private SybLabel typeTextLabel;

        private SybLabel typeLabel;

        private SybLabel creatorTextLabel;

        private SybLabel creatorLabel;

        /**
         * The only editable field on this page besides the comment; its state goes to setEnabled
         * in deploy.
         */
        private SybCheckBox enabledCheckBox;

        private SybLabel locationTextLabel;

        private SybLabel locationLabel;

        private SybLabel nextScheduledTimeTextLabel;

        private SybLabel nextScheduledTimeLabel;

        private SybLabel commentTextLabel;

        /**
         * Multi-line comment editor whose document is watched for any change.
         */
        private SQLAnyTextArea commentTextArea;

        /**
         * Lays out a two-column grid: captions in column 0 and values in column 1, rows 0 to 9,
         * with separators in rows 1, 4 and 8.
         */
        private EventPropGeneralPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_GENERAL"));

            // Create components.
            eventIconLabel = new SybLabel(_eventBO.getLargeImage());
            eventNameLabel = new SybLabel();
            _panel.add(eventIconLabel, 0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(eventNameLabel, 1, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // A grid width of 0 is GridBagConstraints.REMAINDER, so the separator spans the whole
            // row.
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            // The type value is a fixed string, not read from the event.
            typeLabel = new SybLabel(Support.getString("LABL_EVENT"));
            _panel.add(typeTextLabel, 0, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(typeLabel, 1, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            creatorTextLabel = new SybLabel(Support.getString("LABC_CREATOR"));
            creatorLabel = new SybLabel();
            _panel.add(creatorTextLabel, 0, 3, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(creatorLabel, 1, 3, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 4, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            enabledCheckBox = new SybCheckBox(Support
                    .getString("EVENT_PROP_CHKB_ENABLED"));
            _panel.add(enabledCheckBox, 0, 5, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            locationTextLabel = new SybLabel(Support
                    .getString("LABC_LOCATION"));
            locationLabel = new SybLabel();
            _panel.add(locationTextLabel, 0, 6, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(locationLabel, 1, 6, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            nextScheduledTimeTextLabel = new SybLabel(Support
                    .getString("LABC_NEXT_SCHEDULED_TIME"));
            nextScheduledTimeLabel = new SybLabel();
            _panel.add(nextScheduledTimeTextLabel, 0, 7, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(nextScheduledTimeLabel, 1, 7, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 8, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            commentTextArea = new SQLAnyTextArea();
            // The preferred size is set on the scroll pane, not the text area, because the scroll
            // pane is what goes into the grid.
            commentTextArea.getScrollPane().setPreferredSize(
                    new Dimension(250, 100));
            commentTextLabel = new SybLabel(Support
                    .getString("EVENT_PROP_LBCM_COMMENT"));
            commentTextLabel.setLabelFor(commentTextArea);
            _panel.add(commentTextLabel, 0, 9, 1, 1, 0.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // Weights of 1.0 with BOTH fill make the comment area take all extra space when the
            // resizable dialog grows.
            _panel.add(commentTextArea.getScrollPane(), 1, 9, 1, 1, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // Runs only after every component exists, because _init fills them and attaches
            // listeners.
            _init();
        }

        /**
         * Values are loaded before the listeners are attached, so filling the widgets does not
         * fire setModified and the page opens unmodified.
         */
        private void _init() {
            // Set initial state.
            eventNameLabel.setText(_event.getName());
            creatorLabel.setText(_event.getCreator());
            enabledCheckBox.setSelected(_event.isEnabled());
            locationLabel.setText(_eventBO.getDisplayLocation(true));
            nextScheduledTimeLabel.setText(_eventBO
                    .getDisplayNextScheduledTime(true));
            commentTextArea.setText(_event.getComment());

            // Register listeners.
            enabledCheckBox.addItemListener(this);
            commentTextArea.getDocument().addDocumentListener(this);
        }

        /**
         * Called by the controller's deploy after doModify applied changes, so the icon reflects
         * the event's new state.
         */
        private void _updateIcon() {
            eventIconLabel.setIcon(_eventBO.getLargeImage());
        }

        /**
         * Commits changes back to Event object.
         */
        public boolean deploy() {
            // Both values are written on every deploy, even if unchanged; doModify decides whether
            // anything differs.
            _event.setEnabled(enabledCheckBox.isSelected());
            _event.setComment(commentTextArea.getText());
            return true;
        }

        /**
         * Shows online help for this dialog page.
         */
        public void showHelp(boolean modalHelp) {
            Support.showHelpIndex("HELP_SA_EVENT_PROP_GENERAL", _dialogSupport,
                    modalHelp);
        }

        /**
         * Releases any resources.
         */
        public void releaseResources() {
            // Detaches the two listeners attached in _init before the base class cleanup.
            enabledCheckBox.removeItemListener(this);
            commentTextArea.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /* for ItemListener */
        public void itemStateChanged(ItemEvent e) {
            // Any toggle marks the page modified; toggling back does not clear the flag.
            setModified(true);
        }

        /* for DocumentListener */
        public void changedUpdate(DocumentEvent e) {
            // Every document change, whether insert, remove or attribute change, marks the page
            // modified.
            setModified(true);
        }

        /* for DocumentListener */
        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        /* for DocumentListener */
        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }
    }

    /**
     * This class represents the conditions page.
     */
    private class EventPropConditionsPage extends
            SQLAnyBasePropertiesPageController implements ItemListener,
            ListSelectionListener, MouseListener, ActionListener {

        /**
         * Master switch: when cleared, every other control on this page is disabled and deploy
         * clears both the system event and its conditions.
         */
        private SybCheckBox systemEventCheckBox;

        /**
         * Holds the controls governed by the system event check box so they can be indented
         * beneath it.
         */
        private SQLAnyGridBagPanel subPanel;

        /**
         * Each item pairs a display text with the raw system event name as user data; that raw
         * name is what deploy and the condition dialog use.
         */
        private SQLAnyComboBox systemEventComboBox;

        private SybCheckBox triggerConditionsCheckBox;

        /**
         * Each row is an SQLAnyIconTextUserData whose user data is the EventTriggerCondition
         * object itself; deploy reads the objects back from here.
         */
        private SQLAnyList triggerConditionsList;

        private SybButton newButton;

        private SybButton editButton;

        private SybButton deleteButton;

        /**
         * Builds the page: the check box on row 0, then an indented sub-panel holding the combo
         * box, the trigger check box, and the list with its New, Edit and Delete buttons.
         */
        private EventPropConditionsPage(SCDialogSupport dialogSupport)
                throws SQLAnyException {
            super(dialogSupport, Support.getString("TABP_CONDITIONS"));

            // Create components.
            systemEventCheckBox = new SybCheckBox(Support
                    .getString("EVENT_PROP_CHKC_SYSTEM_EVENT"));
            _panel.add(systemEventCheckBox, 0, 0, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            subPanel = new SQLAnyGridBagPanel(
                    SQLAnyPanelConstants.INSETS_NONE);
            systemEventComboBox = new SQLAnyComboBox();
            subPanel.add(systemEventComboBox, 0, 0, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            triggerConditionsCheckBox = new SybCheckBox(Support
                    .getString("EVENT_PROP_CHKC_TRIGGER_CONDITIONS"));
            triggerConditionsList = new SQLAnyList();
            triggerConditionsList.getScrollPane().setPreferredSize(
                    new Dimension(150, 100));
            subPanel.add(triggerConditionsCheckBox, 0, 1, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // The list spans rows 2 to 4 (grid height 3), so it sits beside all three buttons in
            // column 1, and its 1.0 weights let it grow with the dialog.
            subPanel.add(triggerConditionsList.getScrollPane(), 0, 2, 1, 3,
                    1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            newButton = new SybButton(Support
                    .getString("EVENT_PROP_BTTE_NEW_TRIGGER_CONDITION"));
            editButton = new SybButton(Support
                    .getString("EVENT_PROP_BTTN_EDIT_TRIGGER_CONDITION"));
            deleteButton = new SybButton(Support
                    .getString("EVENT_PROP_BTTN_DELETE_TRIGGER_CONDITION"));
            subPanel.add(newButton, 1, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            subPanel.add(editButton, 1, 3, 1, 1, 0.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            subPanel.add(deleteButton, 1, 4, 1, 1, 0.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // The sub-panel spans the full width and takes the page's extra space.
            _panel.add(subPanel, 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                    GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

            // Can throw SQLAnyException when system event names cannot be loaded, which aborts
            // building the whole dialog.
            _init();
        }

        /**
         * Fills the combo box, restores the saved system event and conditions, and then attaches
         * listeners.
         */
        private void _init() throws SQLAnyException {
            // Populate the combo box with the events that can be selected.
            try {
                // The display text comes from Support.getString keyed by the raw name, falling
                // back to the raw name when that lookup is null or empty; for a raw name N with no
                // resource text, the item shows N and carries N as user data.
                String[] systemEventNames = _database.getSystemEventNames().toArray(new String[0]);
                String systemEventName;
                String displayName;
                for (int i = 0; i < systemEventNames.length; i++) {
                    systemEventName = systemEventNames[i];
                    displayName = Support.getString(systemEventName);
                    if (displayName == null || displayName.length() == 0) {
                        displayName = systemEventName;
                    }
                    systemEventComboBox.addItem(new SQLAnyTextUserData(
                            displayName, systemEventName));
                }
            } catch (SAException x) {
                // Wraps the database error with a user-facing message so showDialog can report it.
                throw new SQLAnyException(Support
                        .getString("EVENT_ERRM_LOAD_SYSTEM_EVENTS_FAILED"), x);
            }

            // Set initial state.
            String systemEvent = _event.getSystemEvent();
            // A null or empty system event leaves both check boxes cleared and the list empty.
            if (systemEvent != null && systemEvent.length() > 0) {
                systemEventCheckBox.setSelected(true);
                systemEventComboBox.setSelectedItem(Support
                        .getString(systemEvent));
                // Trigger conditions are loaded only when a system event is set, and the trigger
                // check box is checked only when there is at least one condition.
                ArrayList triggerConditions = _event.getTriggerConditions();
                if (triggerConditions != null && triggerConditions.size() > 0) {
                    triggerConditionsCheckBox.setSelected(true);
                    int count = triggerConditions.size();
                    for (int i = 0; i < count; i++) {
                        EventTriggerCondition triggerCondition = (EventTriggerCondition) triggerConditions
                                .get(i);
                        triggerConditionsList.addItem(new SQLAnyIconTextUserData(
                                null, triggerCondition.getDisplayString(),
                                triggerCondition));
                    }
                }
            }

            // Listeners are attached after the initial state is set, so restoring the selection
            // neither marks the page modified nor runs the combo box handler that clears the list.
            systemEventCheckBox.addItemListener(this);
            systemEventComboBox.addItemListener(this);
            triggerConditionsCheckBox.addItemListener(this);
            triggerConditionsList.addListSelectionListener(this);
            triggerConditionsList.addMouseListener(this);
            // With the list focused, Insert and Delete reach actionPerformed with the list as
            // source and ACTN_NEW or ACTN_DELETE as the command.
            KeyStroke insertKey = KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0);
            triggerConditionsList.registerKeyboardAction(this, ACTN_NEW,
                    insertKey, JComponent.WHEN_FOCUSED);
            KeyStroke deleteKey = KeyStroke
                    .getKeyStroke(KeyEvent.VK_DELETE, 0);
            triggerConditionsList.registerKeyboardAction(this, ACTN_DELETE,
                    deleteKey, JComponent.WHEN_FOCUSED);
            newButton.addActionListener(this);
            editButton.addActionListener(this);
            deleteButton.addActionListener(this);
        }

        /**
         * Enables/disables components.
         */
        public void enableComponents() {
            // Derives each control's enabled state from the two check boxes and the list
            // selection. For example, with the system event checked and triggers cleared, the
            // combo box and trigger check box are enabled, while the list and all three buttons
            // are disabled.
            boolean includeSystemEvent = systemEventCheckBox.isSelected();
            boolean includeTriggerConditions = triggerConditionsCheckBox
                    .isSelected();
            boolean triggerConditionSelected = !triggerConditionsList
                    .isSelectionEmpty();
            systemEventComboBox.setEnabled(includeSystemEvent);
            triggerConditionsCheckBox.setEnabled(includeSystemEvent);
            triggerConditionsList.setEnabled(includeSystemEvent
                    && includeTriggerConditions);
            newButton.setEnabled(includeSystemEvent
                    && includeTriggerConditions);
            editButton.setEnabled(includeSystemEvent
                    && includeTriggerConditions && triggerConditionSelected);
            deleteButton.setEnabled(includeSystemEvent
                    && includeTriggerConditions && triggerConditionSelected);
        }

        /**
         * Clears the trigger conditions list.
         */
        private void _resetTriggerConditions() {
            // Called when the chosen system event changes, because existing conditions were
            // created against the previously selected event name.
            triggerConditionsList.clear();
            enableComponents();
        }

        /**
         * Makes a new trigger condition.
         */
        private void _newTriggerCondition() {
            // A fresh condition is added to the list only when the dialog returns true; otherwise
            // it is discarded.
            EventTriggerCondition triggerCondition = new EventTriggerCondition();
            // The dialog receives the raw name stored as combo user data, and the true flag marks
            // the condition as new.
            String systemEventName = (String) systemEventComboBox
                    .getSelectedUserData();
            if (EventTriggerConditionDialog.showDialog(getJDialog(), _event,
                    systemEventName, true, triggerCondition)) {
                triggerConditionsList
                        .addItem(new SQLAnyIconTextUserData(null,
                                triggerCondition.getDisplayString(),
                                triggerCondition));
                setModified(true);
            }
            enableComponents();
        }

        /**
         * Edits trigger conditions.
         */
        private void _editTriggerCondition() {
            // Opens one dialog per selected row, in selection order. Each accepted edit rebuilds
            // that row from the same condition object, so the list shows its updated display
            // string.
            int[] selectedRows = triggerConditionsList.getSelectedIndices();
            String systemEventName = (String) systemEventComboBox
                    .getSelectedUserData();
            int count = selectedRows.length;
            for (int i = 0; i < count; i++) {
                EventTriggerCondition triggerCondition = (EventTriggerCondition) triggerConditionsList
                        .getUserDataAt(selectedRows[i]);
                if (EventTriggerConditionDialog.showDialog(getJDialog(),
                        _event, systemEventName, false, triggerCondition)) {
                    triggerConditionsList.setValueAt(selectedRows[i],
                            new SQLAnyIconTextUserData(null, triggerCondition
                                    .getDisplayString(), triggerCondition));
                    setModified(true);
                }
            }
            enableComponents();
        }

        /**
         * Deletes selected trigger conditions.
         */
        private void _deleteTriggerCondition() {
            // Removes rows from the highest selected index down so earlier removals do not shift
            // later indices. For selection [1, 3], row 3 goes first and then row 1; going upward
            // would remove row 1 and then what had been row 4.
            int[] selectedRows = triggerConditionsList.getSelectedIndices();
            int count = selectedRows.length;
            for (int i = (count - 1); i >= 0; i--) {
                triggerConditionsList.removeItem(selectedRows[i]);
            }
            // The page is marked modified even when the selection was empty and nothing was
            // removed.
            setModified(true);
            enableComponents();
        }

        /**
         * Commits changes back to Event object
         */
        public boolean deploy() {
            // Three outcomes. Unchecked system event: both fields are cleared. Checked with
            // triggers off: the event is set and conditions are null. Both checked: the conditions
            // are copied in list order, and an empty list gives an empty ArrayList rather than
            // null.
            if (systemEventCheckBox.isSelected()) {
                String systemEvent = (String) systemEventComboBox
                        .getSelectedUserData();
                _event.setSystemEvent(systemEvent);
                if (triggerConditionsCheckBox.isSelected()) {
                    int count = triggerConditionsList.getItemCount();
                    ArrayList triggerConditions = new ArrayList(count);
                    for (int i = 0; i < count; i++) {
                        triggerConditions.add((EventTriggerCondition) triggerConditionsList
                                .getUserDataAt(i));
                    }
                    _event.setTriggerConditions(triggerConditions);
                } else {
                    _event.setTriggerConditions(null);
                }
            } else {
                _event.setSystemEvent(null);
                _event.setTriggerConditions(null);
            }
            return true;
        }

        /**
         * Shows online help for this dialog page.
         */
        public void showHelp(boolean modalHelp) {
            Support.showHelpIndex("HELP_SA_EVENT_PROP_CONDITIONS",
                    _dialogSupport, modalHelp);
        }

        /**
         * Releases any resources.
         */
        public void releaseResources() {
            // Undoes every registration made in _init, including both key bindings, then destroys
            // the list before the base cleanup.
            systemEventCheckBox.removeItemListener(this);
            systemEventComboBox.removeItemListener(this);
            triggerConditionsCheckBox.removeItemListener(this);
            triggerConditionsList.removeListSelectionListener(this);
            triggerConditionsList.removeMouseListener(this);
            KeyStroke insertKey = KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0);
            triggerConditionsList.unregisterKeyboardAction(insertKey);
            KeyStroke deleteKey = KeyStroke
                    .getKeyStroke(KeyEvent.VK_DELETE, 0);
            triggerConditionsList.unregisterKeyboardAction(deleteKey);
            newButton.removeActionListener(this);
            editButton.removeActionListener(this);
            deleteButton.removeActionListener(this);
            triggerConditionsList.destroy();
            super.releaseResources();
        }

        /* for ItemListener */
        public void itemStateChanged(ItemEvent e) {
            // The check boxes only change enablement, while a combo box change also empties the
            // list. Every item event, including each deselect/select pair from the combo box,
            // marks the page modified.
            Object source = e.getSource();
            if (source == systemEventCheckBox
                    || source == triggerConditionsCheckBox) {
                enableComponents();
            } else if (source == systemEventComboBox) {
                _resetTriggerConditions();
            }
            setModified(true);
        }

        /* for ListSelectionListener */
        public void valueChanged(ListSelectionEvent e) {
            // Selection changes affect only the Edit and Delete buttons, which need a selected
            // row.
            enableComponents();
        }

        /* for MouseListener */
        public void mouseClicked(MouseEvent e) {
            // A double-click edits the selected conditions, but only while the list is enabled,
            // that is, when both check boxes are checked.
            Object source = e.getSource();
            int clickCount = e.getClickCount();
            if ((source == triggerConditionsList) && (clickCount > 1)
                    && triggerConditionsList.isEnabled() && (clickCount > 1)) {
                _editTriggerCondition();
            }
        }

        /* for MouseListener */
        public void mouseEntered(MouseEvent e) {
        }

        /* for MouseListener */
        public void mouseExited(MouseEvent e) {
        }

        /* for MouseListener */
        public void mousePressed(MouseEvent e) {
        }

        /* for MouseListener */
        public void mouseReleased(MouseEvent e) {
        }

        /* for ActionListener */
        public void actionPerformed(ActionEvent e) {
            // Events from the list come from the key bindings and are told apart by command
            // string; button events are told apart by their source.
            Object source = e.getSource();
            String actionCommand = e.getActionCommand();
            if (source == triggerConditionsList) {
                if (actionCommand != null) {
                    if (actionCommand.equals(ACTN_NEW)) {
                        _newTriggerCondition();
                    } else if (actionCommand.equals(ACTN_DELETE)) {
                        _deleteTriggerCondition();
                    }
                }
            } else if (source == newButton) {
                _newTriggerCondition();
            } else if (source == editButton) {
                _editTriggerCondition();
            } else if (source == deleteButton) {
                _deleteTriggerCondition();
            }
        }
    }
}
