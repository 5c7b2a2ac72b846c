/*
 * Shows a modal one-page dialog that copies a maintenance plan under a name the user types, and
 * also copies the plan's event when the plan has one. showDialog builds the controller. The
 * controller's constructor stores the plan node, database node and result holder, then builds the
 * page, which reads those outer fields. The page suggests a copy name and enables OK only for a
 * non-blank name. Its deploy creates the event copy and then the plan copy, adds each to its set,
 * and hands the new plan node back through the ObjectRef.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Event;
import com.sybase.asa.MaintenancePlan;
import com.sybase.asa.SAException;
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
 * Maintenance plan duplicate dialog controller. The copy gets a copy of the plan's event, named
 * after the new plan as the maintenance plan wizard names it.
 */
class MaintenancePlanDuplicateDialog extends SQLAnyBaseDialogController {
    /**
     * The node being copied and its plan, which the constructor reads from the node. The page
     * reads these outer fields.
     */
    private MaintenancePlanBO _maintenancePlanBO;
    private MaintenancePlan _maintenancePlan;
    private DatabaseBO _databaseBO;
    /**
     * Holds the result for the caller. Its object is set only after the plan copy has been created
     * and added to the plan set.
     */
    private ObjectRef _newItem;

    /**
     * Returns true only when OK was pressed and the copy was created. On success newItem.object
     * holds the new MaintenancePlanBO.
     */
    static boolean showDialog(Window parent, MaintenancePlanBO maintenancePlanBO, DatabaseBO databaseBO,
            ObjectRef newItem) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

        try {
            // If building the controller or its page throws a SQLAnyException, it is reported
            // against the parent window. The dialog is then never shown and the caller gets false.
            dialogSupport.setDialogController(new MaintenancePlanDuplicateDialog(dialogSupport, maintenancePlanBO,
                    databaseBO, newItem));
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(parent, e);
            return false;
        }

        dialogSupport.setTitle(Support.getString("MAINTPLAN_DUP_DLG_WINT"));
        dialogSupport.setResizable(true);
        // The standard buttons include the OK button that the page's enableComponents enables and
        // disables.
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    private MaintenancePlanDuplicateDialog(SCDialogSupport dialogSupport, MaintenancePlanBO maintenancePlanBO,
            DatabaseBO databaseBO, ObjectRef newItem) throws SQLAnyException {
        // There is one page slot. It is filled last because the page's constructor reads the
        // fields set below.
        super(dialogSupport, new SCPageController[1]);
        _maintenancePlanBO = maintenancePlanBO;
        _maintenancePlan = maintenancePlanBO.getMaintenancePlan();
        _databaseBO = databaseBO;
        _newItem = newItem;

        _pageControllers[0] = new MaintenancePlanDuplicateDialogPage(dialogSupport);
    }

    @Override
    public void releaseResources() {
        _maintenancePlanBO = null;
        _maintenancePlan = null;
        _databaseBO = null;
        _newItem = null;

        super.releaseResources();
    }

    /**
     * The single page shows the plan's icon, its original name and an editable copy name. It
     * listens to the name field's document so the OK state follows each edit.
     */
    private class MaintenancePlanDuplicateDialogPage extends SQLAnyBasePageController implements DocumentListener {
        private SybLabel iconLabel;
        private SybLabel originalNameLabel;
        private SQLAnyTextField copyNameTextField;

        private MaintenancePlanDuplicateDialogPage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport);

            iconLabel = new SybLabel();
            // The icon sits in column 0, anchored to the top. Both group boxes sit in column 1
            // with horizontal weight 1, so they take the extra width.
            _panel.add(iconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // Original
            SQLAnyGroupBoxGridBagPanel originalPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_ORIGINAL"));
            originalNameLabel = new SybLabel();
            originalPanel.add(new SybLabel(Support.getString("LABC_NAME")), 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            originalPanel.add(originalNameLabel, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // Glue in column 2 with horizontal weight 1 absorbs the spare width, so the name label
            // keeps its natural size at the left.
            originalPanel.add(Box.createGlue(), 2, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(originalPanel, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Copy
            SQLAnyGroupBoxGridBagPanel copyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_COPY"));
            copyNameTextField = new SQLAnyTextField();
            copyNameTextField.setPreferredWidth(200);
            SybLabel copyNameTextLabel = new SybLabel(Support.getString("MAINTPLAN_DUP_DLG_LBCM_NAME"));
            copyNameTextLabel.setLabelFor(copyNameTextField);
            copyPanel.add(copyNameTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            copyPanel.add(copyNameTextField, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(copyPanel, 1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Glue in row 2 with vertical weight 1 takes the extra height, so the group boxes stay
            // at the top when the dialog grows.
            _panel.add(Box.createGlue(), 0, 2, 1, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Runs after all the components exist, because _init fills the labels and the text
            // field.
            _init();
        }

        private void _init() throws SQLAnyException {
            String originalName = _maintenancePlan.getPlanName();

            iconLabel.setIcon(_maintenancePlanBO.getLargeImage());
            originalNameLabel.setText(originalName);
            // Suggests a copy name from the plan set, built from the original name and the
            // localized copy suffix. The first argument is 1 in each call shown here.
            copyNameTextField.setText(_databaseBO.getMaintenancePlanSetBO().generateCopyName(1, originalName,
                    Support.getString("SUBT_COPY_SUFFIX")));
            // The listener is added after setText, so filling in the suggestion here raises no
            // document event.
            copyNameTextField.getDocument().addDocumentListener(this);
        }

        @Override
        public void enableComponents() {
            // The text is trimmed, so a name of only spaces keeps OK disabled. For example, "  "
            // trims to length 0.
            setOkButtonEnabled(copyNameTextField.getText().trim().length() > 0);
        }

        /**
         * The event copy is created first, since the plan stores its name. The plan is added to
         * the tree only after both were created.
         */
        public boolean deploy() {
            // Uses the same trimmed text that enableComponents checks.
            String newName = copyNameTextField.getText().trim();
            EventSetBO eventSetBO = _databaseBO.getEventSetBO();
            MaintenancePlan newPlan;
            try {
                // The copy is renamed first, because the event name below is derived from newName.
                newPlan = _maintenancePlan.duplicate();
                newPlan.setPlanName(newName);
                Event newEvent = newPlan.getEvent(false);
                // A plan whose getEvent(false) returns null skips the whole event step and goes
                // straight to creating the plan.
                if (newEvent != null) {
                    // The base event name is newName plus "_event". For example, "Nightly" gives
                    // "Nightly_event", which the event set makes unique with an empty suffix.
                    newEvent.setName(eventSetBO.generateCopyName(1, newName + "_event", ""));
                    newPlan.setEvent(newEvent);
                    // The event is reattached to the plan before getPlanSource is read, so the
                    // handler source comes from the plan that already holds the renamed event.
                    newEvent.setHandlerSource(newPlan.getPlanSource());
                    // The event is created and added to the event set before the plan itself is
                    // created.
                    newEvent.create();
                    eventSetBO.addItem(new EventBO(eventSetBO, newEvent), true);
                }
            } catch (SQLAnyException e) {
                Support.handleSQLAnyException(getJDialog(), e);
                return false;
            } catch (SAException e) {
                Support.showSAException(getJDialog(), e, Support.getString("EVENT_ERRM_CREATE_FAILED"));
                return false;
            }

            try {
                newPlan.create();
                MaintenancePlanSetBO maintenancePlanSetBO = _databaseBO.getMaintenancePlanSetBO();
                MaintenancePlanBO newMaintenancePlanBO = new MaintenancePlanBO(maintenancePlanSetBO, newPlan);
                // The new node joins the plan set before it is handed to the caller through
                // _newItem.
                maintenancePlanSetBO.addItem(newMaintenancePlanBO, true);
                _newItem.object = newMaintenancePlanBO;
            } catch (SAException e) {
                Support.showSAException(getJDialog(), e, Support.getString("MAINTPLAN_ERRM_CREATE_FAILED"));
                return false;
            }

            return true;
        }

        @Override
        public void releaseResources() {
            // Removes the listener that _init added to the name field's document.
            copyNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * All three kinds of document change re-run the same OK check.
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
