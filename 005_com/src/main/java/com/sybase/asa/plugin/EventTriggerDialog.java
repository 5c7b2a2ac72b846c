/*
 * Drives a modal dialog that fires an existing database event on demand, optionally with a
 * parameter string. showDialog creates the controller from an EventBO, and the controller takes
 * the Event from it before building the single page. The page shows the event's name with its
 * owner, a parameters field and an example label. When the user clicks OK, deploy calls
 * Event.trigger with the trimmed text. If the trigger fails, the SAException is shown and deploy
 * returns false.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Event;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Window;

import javax.swing.Box;

/**
 * This class is the dialog controller for the Event Trigger dialog.
 *
 */
class EventTriggerDialog extends SQLAnyBaseDialogController {

    /**
     * Unlike the condition dialog, this page adds no document listener and no enableComponents
     * override, so an empty parameters field can be submitted.
     */
    private class EventTriggerDialogPage extends SQLAnyBasePageController {

        private SybLabel eventNameLabel;

        private SQLAnyTextField parametersTextField;

        private SybMultiLineLabel parametersMultiLineLabel = new SybMultiLineLabel(Support.getString("EVENT_TRIGGER_DLG_SENT_PARAMETERS"));

        private SybLabel eventNameTextLabel;

        private SybLabel parametersTextLabel;

        private SybLabel parametersExampleTextLabel;

        private EventTriggerDialogPage(SCDialogSupport dialogSupport) {
            super(dialogSupport);

            this._panel.add(this.parametersMultiLineLabel, 0, 0, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS,
                    0, 0);
            this.eventNameTextLabel = new SybLabel(Support.getString("LABC_EVENT"));
            this.eventNameLabel = new SybLabel();
            this._panel.add(this.eventNameTextLabel, 0, 1, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            this._panel.add(this.eventNameLabel, 1, 1, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);

            this.parametersTextField = new SQLAnyTextField();
            this.parametersTextField.setPreferredWidth(350);

            this.parametersTextLabel = new SybLabel(Support.getString("EVENT_TRIGGER_DLG_LBCM_PARAMETERS"));
            this.parametersTextLabel.setLabelFor(this.parametersTextField);
            this._panel.add(this.parametersTextLabel, 0, 2, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0,
                    0);
            this._panel.add(this.parametersTextField, 1, 2, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0,
                    0);
            this.parametersExampleTextLabel = new SybLabel(Support.getString("EVENT_TRIGGER_DLG_SENE_PARAMETERS_EXAMPLE"));
            this._panel.add(this.parametersExampleTextLabel, 1, 3, 0, 1, 0.0D, 0.0D, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // Glue on the last row has a weight of 1.0 in both directions and takes up the space
            // left over when the resizable dialog grows.
            this._panel.add(Box.createGlue(), 0, 4, 0, 1, 1.0D, 1.0D, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            this._init();
        }

        private void _init() {
            // Shown as a read-only label built from the event's name and creator, so the user can
            // see which event will fire.
            this.eventNameLabel.setText(SQLAnyUtils.buildNameWithOwner(EventTriggerDialog.this._event.getName(),
                    EventTriggerDialog.this._event.getCreator()));
        }

        @Override
        public boolean deploy() {
            try {
                // Fires the event at once with the trimmed text, so " a=1 " is passed as "a=1";
                // blank input passes an empty string.
                EventTriggerDialog.this._event.trigger(this.parametersTextField.getText().trim());
            } catch (SAException ex) {
                // Reports the failure against this page's dialog. The method then returns false
                // instead of true, telling the framework that the deploy did not succeed.
                com.sybase.asa.plugin.Support.showSAException(this.getJDialog(), ex,
                        com.sybase.asa.plugin.Support.getString("EVENT_ERRM_TRIGGER_FAILED"));
                return false;
            }

            return true;
        }

        @Override
        public void showHelp(boolean wait) {
            com.sybase.asa.plugin.Support.showHelpIndex("HELP_SA_EVENT_TRIGGER_DLG", this._dialogSupport, wait);
        }

        @Override
        public void releaseResources() {
            super.releaseResources();
        }
    }

    private EventBO _eventBO;

    private Event _event;

    private EventTriggerDialog(SCDialogSupport dialogSupport, EventBO eventBO) {
        super(dialogSupport, new SCPageController[1]);

        this._eventBO = eventBO;
        // Read before the page is created, because the page constructor's _init reads _event for
        // the name label.
        this._event = this._eventBO.getEvent();

        this._pageControllers[0] = new EventTriggerDialogPage(dialogSupport);
    }

    /**
     * Returns the boolean from render(); the dialog is modal and resizable and uses the standard
     * button set.
     */
    static boolean showDialog(Window parentWindow, EventBO eventBO) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parentWindow);

        EventTriggerDialog dialogController = new EventTriggerDialog(dialogSupport, eventBO);
        dialogSupport.setDialogController(dialogController);

        dialogSupport.setTitle(Support.getString("EVENT_TRIGGER_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    @Override
    public void releaseResources() {
        // Clears both references before the base class releases its resources.
        this._eventBO = null;
        this._event = null;

        super.releaseResources();
    }

}
