/*
 * Drives a modal dialog for creating or editing one event trigger condition: a condition name, a
 * comparison operator and a value. showDialog builds the outer controller, which stores the system
 * event, the create/edit flag and the condition object, and then creates a single page that reads
 * those fields to fill its widgets. The condition list comes from VALID_CONDITIONS for the given
 * system event, or from ALL_CONDITIONS when that event has no entry. A document listener keeps the
 * OK button in step with the value field. On deploy the page writes the three choices back into
 * the same EventTriggerCondition object the caller passed in.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Event;
import com.sybase.asa.EventTriggerCondition;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.Window;
import java.util.Hashtable;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class is the dialog controller for the Create Event Trigger Condition
 * and Edit Event Trigger Condition dialogs.
 *
 */
class EventTriggerConditionDialog extends SQLAnyBaseDialogController {

    /**
     * Offered for every condition; the operator list does not narrow with the chosen condition
     * name.
     */
    private static final String[] OPERATORS = { "=", "<>", "<", "<=", ">", ">=" };

    /**
     * Keyed by system event name; each value lists the condition names that _init offers for that
     * event. Every entry includes Interval. Filled once by the static block and only read
     * afterwards.
     */
    private static final Hashtable<String, String[]> VALID_CONDITIONS;

    /**
     * Fallback list used when the system event has no VALID_CONDITIONS entry; it contains every
     * name that appears in any entry of that table.
     */
    private static final String[] ALL_CONDITIONS = { "DBFreePercent", "DBFreeSpace", "DBSize", "ErrorNumber",
            "IdleTime", "Interval", "LogFreePercent", "LogFreeSpace", "LogSize", "RemainingValues", "TempFreePercent",
            "TempFreeSpace", "TempSize" };

    static {
        VALID_CONDITIONS = new Hashtable<>();
        VALID_CONDITIONS.put("GrowDB", new String[] { "Interval", "DBSize" });
        VALID_CONDITIONS.put("GrowLog", new String[] { "Interval", "LogSize" });
        VALID_CONDITIONS.put("GrowTemp", new String[] { "Interval", "TempSize" });
        VALID_CONDITIONS.put("DatabaseStart", new String[] { "Interval" });
        VALID_CONDITIONS.put("ServerIdle", new String[] { "Interval", "IdleTime" });
        VALID_CONDITIONS.put("Connect", new String[] { "Interval" });
        VALID_CONDITIONS.put("Disconnect", new String[] { "Interval" });
        VALID_CONDITIONS.put("ConnectFailed", new String[] { "Interval" });
        VALID_CONDITIONS.put("RAISERROR", new String[] { "Interval", "ErrorNumber" });
        VALID_CONDITIONS.put("BackupEnd", new String[] { "Interval" });
        VALID_CONDITIONS.put("DBDiskSpace", new String[] { "Interval", "DBFreePercent", "DBFreeSpace" });
        VALID_CONDITIONS.put("LogDiskSpace", new String[] { "Interval", "LogFreePercent", "LogFreeSpace" });
        VALID_CONDITIONS.put("TempDiskSpace", new String[] { "Interval", "TempFreePercent", "TempFreeSpace" });
        VALID_CONDITIONS.put("GlobalAutoincrement", new String[] { "Interval", "RemainingValues" });
        VALID_CONDITIONS.put("MirrorServerDisconnect", new String[] { "Interval" });
        VALID_CONDITIONS.put("MirrorFailover", new String[] { "Interval" });
    }

    /**
     * The dialog's single page; it listens to the value field's document so the OK button is
     * rechecked on each edit.
     */
    private class EventTriggerConditionDialogPage extends SQLAnyBasePageController implements DocumentListener {

        private SQLAnyComboBox conditionNameComboBox = new SQLAnyComboBox();

        private SQLAnyComboBox operatorComboBox;

        private SQLAnyTextField valueTextField;

        private SybLabel conditionNameTextLabel = new SybLabel(Support.getString("EVENT_TRIGGER_COND_DLG_LBCM_CONDITION"));

        private SybLabel operatorTextLabel;

        private SybLabel valueTextLabel;

        private EventTriggerConditionDialogPage(SCDialogSupport dialogSupport) {
            super(dialogSupport);

            conditionNameTextLabel.setLabelFor(conditionNameComboBox);
            this._panel.add(conditionNameTextLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            this._panel.add(conditionNameComboBox, 1, 0, 1, 1, 0.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            operatorComboBox = new SQLAnyComboBox();
            operatorTextLabel = new SybLabel(Support.getString("EVENT_TRIGGER_COND_DLG_LBCM_OPERATOR"));
            operatorTextLabel.setLabelFor(operatorComboBox);
            this._panel.add(operatorTextLabel, 0, 1, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            this._panel.add(operatorComboBox, 1, 1, 1, 1, 0.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            valueTextField = new SQLAnyTextField();
            valueTextField.setPreferredWidth(150);

            valueTextLabel = new SybLabel(Support.getString("EVENT_TRIGGER_COND_DLG_LBCM_VALUE"));
            valueTextLabel.setLabelFor(valueTextField);
            this._panel.add(valueTextLabel, 0, 2, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            // The value field spans two cells and is the only row given a horizontal weight of
            // 1.0, so it takes the extra width when the resizable dialog grows.
            this._panel.add(valueTextField, 1, 2, 2, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            // Glue below the three rows, with a weight of 1.0 where the rows have 0.0, takes up
            // the extra height when the dialog grows.
            this._panel.add(Box.createGlue(), 0, 3, 0, 1, 0.0D, 1.0D, 10, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Runs only after every component exists, because _init fills the combo models and the
            // text field.
            this._init();
        }

        private void _init() {
            // Example: a _systemEvent of GrowLog yields Interval and LogSize; a name absent from
            // the table yields null, and the full ALL_CONDITIONS list is shown instead.
            String[] validConditions = VALID_CONDITIONS.get(EventTriggerConditionDialog.this._systemEvent);

            if (validConditions != null) {
                this.conditionNameComboBox.setModel(new DefaultComboBoxModel<>(validConditions));
            } else {
                this.conditionNameComboBox.setModel(new DefaultComboBoxModel<>(ALL_CONDITIONS));
            }

            this.operatorComboBox.setModel(new DefaultComboBoxModel<>(OPERATORS));

            // In create mode the widgets keep their model defaults and the value stays empty; in
            // edit mode they are preset from the condition being edited.
            if (!EventTriggerConditionDialog.this._isNew) {
                this.conditionNameComboBox.setSelectedItem(EventTriggerConditionDialog.this._triggerCondition.name);
                this.operatorComboBox.setSelectedItem(EventTriggerConditionDialog.this._triggerCondition.op);
                this.valueTextField.setText(EventTriggerConditionDialog.this._triggerCondition.value);
            }

            // Added after the initial setText, so loading an existing value does not pass through
            // the listener; releaseResources removes it again.
            this.valueTextField.getDocument().addDocumentListener(this);
        }

        @Override
        public void enableComponents() {
            // OK is enabled only when the value has a non-blank character. For example, two spaces
            // trim to length 0 and disable it, while " 5" enables it.
            this.setOkButtonEnabled(this.valueTextField.getText().trim().length() > 0);
        }

        @Override
        public boolean deploy() {
            // Writes straight into the caller's EventTriggerCondition object, so the caller reads
            // the result from the object it passed to showDialog.
            EventTriggerConditionDialog.this._triggerCondition.name = this.conditionNameComboBox.getSelectedString();
            EventTriggerConditionDialog.this._triggerCondition.op = this.operatorComboBox.getSelectedString();
            // Trimmed, so " 10 " is stored as "10". The method always returns true; no check of
            // the value's format is made here.
            EventTriggerConditionDialog.this._triggerCondition.value = this.valueTextField.getText().trim();

            return true;
        }

        @Override
        public void showHelp(boolean wait) {
            com.sybase.asa.plugin.Support.showHelpIndex(
                    EventTriggerConditionDialog.this._isNew ? "HELP_SA_EVENT_TRIGGER_COND_DLG_CREATE"
                            : "HELP_SA_EVENT_TRIGGER_COND_DLG_EDIT", this._dialogSupport, wait);
        }

        @Override
        public void releaseResources() {
            // Detaches the listener added in _init so the document keeps no reference to this
            // page.
            this.valueTextField.getDocument().removeDocumentListener(this);

            super.releaseResources();
        }

        /**
         * All three document callbacks re-run enableComponents, so any insert, removal or
         * attribute change rechecks the OK button.
         */
        @Override
        public void changedUpdate(DocumentEvent evt) {
            this.enableComponents();
        }

        @Override
        public void insertUpdate(DocumentEvent evt) {
            this.enableComponents();
        }

        @Override
        public void removeUpdate(DocumentEvent evt) {
            this.enableComponents();
        }
    }

    private Event _event;

    private String _systemEvent;

    private boolean _isNew;

    private EventTriggerCondition _triggerCondition;

    private EventTriggerConditionDialog(SCDialogSupport dialogSupport, Event event, String systemEvent, boolean isNew,
            EventTriggerCondition triggerCondition) {
        // The one-slot page array is filled at the end of the constructor, after the fields the
        // page reads have been set.
        super(dialogSupport, new SCPageController[1]);

        this._event = event;
        this._systemEvent = systemEvent;
        this._isNew = isNew;
        this._triggerCondition = triggerCondition;

        // Must come after the field assignments, because the page constructor calls _init, which
        // reads _systemEvent, _isNew and _triggerCondition from this instance.
        this._pageControllers[0] = new EventTriggerConditionDialogPage(dialogSupport);
    }

    /**
     * Returns the result of render(). isNew selects the window title here and, through _isNew, the
     * help topic and whether the page preloads triggerCondition.
     */
    static boolean showDialog(Window parentWindow, Event event, String systemEvent, boolean isNew,
            EventTriggerCondition triggerCondition) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parentWindow);

        EventTriggerConditionDialog dialogController = new EventTriggerConditionDialog(dialogSupport, event, systemEvent,
                isNew, triggerCondition);
        // The controller is registered with the dialog support before the title, buttons and
        // modality are set and before render shows the dialog.
        dialogSupport.setDialogController(dialogController);

        dialogSupport.setTitle(Support.getString(isNew ? "EVENT_TRIGGER_COND_DLG_WINT_CREATE"
                : "EVENT_TRIGGER_COND_DLG_WINT_EDIT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    @Override
    public void releaseResources() {
        // Drops the references to the event and to the caller's condition object before the base
        // class releases its own resources.
        this._event = null;
        this._systemEvent = null;
        this._triggerCondition = null;

        super.releaseResources();
    }

}
