/*
 * Runs a modal dialog that asks for a name and then creates a copy of one schedule under a given
 * event. showDialog builds the dialog support, installs a controller with a single page, sets the
 * title and buttons, and returns the result of render. The page reads the outer controller's
 * schedule, event and item fields, so those must be set before the page is constructed. The name
 * field starts with a generated copy name, and each edit re-checks whether OK is enabled. On
 * deploy the duplicate is attached to the event and created in the database, then added to the
 * event item and handed back through the ObjectRef.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Event;
import com.sybase.asa.SAException;
import com.sybase.asa.Schedule;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Schedule duplicate dialog controller.
 */
class ScheduleDuplicateDialog extends SQLAnyBaseDialogController {
    private ScheduleBO _scheduleBO;
    private Schedule _schedule;
    private EventBO _eventBO;
    private Event _event;
    private ObjectRef _newItem;

    /**
     * Returns false without showing anything when the controller cannot be built; otherwise it
     * returns whatever render reports.
     */
    static boolean showDialog(Window parent, ScheduleBO scheduleBO, EventBO eventBO, ObjectRef newItem) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

        try {
            ScheduleDuplicateDialog dialogController = new ScheduleDuplicateDialog(dialogSupport, scheduleBO,
                    eventBO, newItem);

            dialogSupport.setDialogController(dialogController);
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(parent, e);

            return false;
        }

        dialogSupport.setTitle(Support.getString("SCHEDULE_DUP_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    private ScheduleDuplicateDialog(SCDialogSupport dialogSupport, ScheduleBO scheduleBO, EventBO eventBO,
            ObjectRef newItem) throws SQLAnyException {
        // The page array has exactly one slot, which is filled at the end of the constructor.
        super(dialogSupport, new SCPageController[1]);
        _scheduleBO = scheduleBO;
        _schedule = scheduleBO.getSchedule();
        _eventBO = eventBO;
        _event = eventBO.getEvent();
        _newItem = newItem;

        // The page is created last because its _init reads _schedule, _scheduleBO and _eventBO,
        // which must already be assigned.
        _pageControllers[0] = new ScheduleDuplicateDialogPage(dialogSupport);
    }

    @Override
    public void releaseResources() {
        _scheduleBO = null;
        _schedule = null;
        _eventBO = null;
        _event = null;
        _newItem = null;

        super.releaseResources();
    }

    private class ScheduleDuplicateDialogPage extends SQLAnyBasePageController implements DocumentListener {
        private SybLabel originalNameLabel;
        private SQLAnyTextField copyNameTextField;

        private SybLabel scheduleIconLabel;
        private SQLAnyGroupBoxGridBagPanel originalPanel;
        private SybLabel originalNameTextLabel;
        private SQLAnyGroupBoxGridBagPanel copyPanel;
        private SybLabel copyNameTextLabel;

        private ScheduleDuplicateDialogPage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport);

            scheduleIconLabel = new SybLabel();
            // The icon sits in column 0 of row 0; the original and copy groups are stacked in
            // column 1, and only column 1 grows horizontally.
            _panel.add(scheduleIconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // Original
            originalPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_ORIGINAL"));

            originalNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
            originalNameLabel = new SybLabel();

            originalPanel.add(originalNameTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            originalPanel.add(originalNameLabel, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // The glue in column 2 takes the extra width, so the label and the original name stay
            // packed to the left.
            originalPanel.add(Box.createGlue(), 2, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(originalPanel, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Copy
            copyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_COPY"));

            copyNameTextField = new SQLAnyTextField();
            copyNameTextField.setPreferredWidth(200);

            copyNameTextLabel = new SybLabel(Support.getString("SCHEDULE_DUP_DLG_LBCM_NAME"));
            copyNameTextLabel.setLabelFor(copyNameTextField);

            copyPanel.add(copyNameTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            copyPanel.add(copyNameTextField, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _panel.add(copyPanel, 1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // The glue in row 2 has vertical weight 1 and takes the extra height, so the groups
            // stay at the top when the dialog is resized.
            _panel.add(Box.createGlue(), 0, 2, 1, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() throws SQLAnyException {
            String originalName = _schedule.getName();

            scheduleIconLabel.setIcon(_scheduleBO.getLargeImage());
            originalNameLabel.setText(originalName);

            // The default text comes from the event item, which combines the original name with
            // the localized copy suffix, starting from the number 1.
            String defaultName = _eventBO.generateCopyName(1, originalName,
                    Support.getString("SUBT_COPY_SUFFIX"));
            copyNameTextField.setText(defaultName);
            // The listener is added after the default text is set, and releaseResources removes it
            // again.
            copyNameTextField.getDocument().addDocumentListener(this);
        }

        @Override
        public void enableComponents() {
            // The OK button is enabled only when the name has some non-blank text; e.g. "   "
            // trims to empty and disables OK.
            boolean enabled = copyNameTextField.getText().trim().length() > 0;

            setOkButtonEnabled(enabled);
        }

        public boolean deploy() {
            try {
                // The duplicate is linked to this dialog's event and its database before create,
                // so the new row is written under that event and not under the source's settings.
                Schedule newSchedule = _schedule.duplicate();
                newSchedule.setDatabase(_event.getDatabase());
                newSchedule.setEvent(_event);
                // The trimmed text is stored, so " Nightly copy " becomes "Nightly copy".
                newSchedule.setName(copyNameTextField.getText().trim());
                newSchedule.create();

                ScheduleBO newScheduleBO = new ScheduleBO(_eventBO, newSchedule);
                _eventBO.addItem(newScheduleBO, true);
                // _newItem is filled only after create succeeds, so on failure the caller's
                // ObjectRef is left untouched.
                _newItem.object = newScheduleBO;
            } catch (SAException e) {
                // The error is shown and false is returned, so the failure is reported back to the
                // dialog framework.
                Support.showSAException(getJDialog(), e, Support.getString("SCHEDULE_ERRM_CREATE_FAILED"));
                return false;
            }

            return true;
        }

        @Override
        public void releaseResources() {
            copyNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * All three document callbacks do the same thing, so any edit, including one that only
         * changes attributes, re-evaluates the OK button.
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
}
