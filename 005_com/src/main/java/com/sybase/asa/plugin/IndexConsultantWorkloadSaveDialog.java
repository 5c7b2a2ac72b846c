package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.indexConsultant.Workload;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A dialog which prompts for a workload name. The dialog uses a single, one-page
 * dialog controller.
 *
 * @see  SQLAnyBaseDialogController
 */

class IndexConsultantWorkloadSaveDialog
extends SQLAnyBaseDialogController {

    /**
     * The single, one-page panel controller used by this dialog.
     */

    private IndexConsultantWorkloadSaveDialogPage _page;

    private Workload _workload;

    /**
     * Same field as the page's workloadName, kept so this controller can read and clear the name
     * directly.
     */
    private SQLAnyTextField _workloadName;

    /**
     * Creates a workload name dialog controller.
     *
     * @param  dialogSupport   The object that manages the container which will
     *                         show this dialog.
     * @param  workload        The workload to be named and saved.
     */

    private IndexConsultantWorkloadSaveDialog(
            SCDialogSupport dialogSupport,
            Workload workload) {

        super(dialogSupport, new SCPageController[1]);

        _workload = workload;

        IndexConsultantWorkloadSaveDialogPageGO go =
                new IndexConsultantWorkloadSaveDialogPageGO();

        _pageControllers[0] = _page = new IndexConsultantWorkloadSaveDialogPage(
                dialogSupport, go);

        _workloadName = go.workloadName;
    }


    /**
     * Convenience method which creates a dialog controller and then renders it
     * along with a container inside which it fits.
     *
     * @param   parent  The component that, if it is (or contains) a frame,
     *                  will serve as the parent of the dialog.
     * @param   workload  The workload to be named and saved.
     *
     * @return  The result of rendering the dialog.
     */

    static boolean showDialog(
            Window parent,
            Workload workload) {

        SCDialogSupport dialogSupport = Support.createDialogSupport(
                parent);

        dialogSupport.setDialogController(
                new IndexConsultantWorkloadSaveDialog(dialogSupport, workload));

        dialogSupport.setTitle(Support.getString(
                "INDEX_CONSULTANT_SENT_NAME_WORKLOAD"));
        dialogSupport.setResizable(false);
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * Saves the workload under the entered name, if any, and closes the dialog
     * in this dialog controller's dialog support.
     */

    private void _closeDialog() {

        // If a workload is defined, try to save the workload to a permanent
        // location
        if (_workload != null) {

            // If a workload name has been specified, save the workload to
            // a permanent location
            if (_workloadName.getText().trim().length() > 0) {
                // A name is saved only when it is non-blank after trimming; "  w1 " is stored as
                // "w1".
                try {
                    _workload.updateName(_workloadName.getText().trim());
                    _workload.setSaved(true);
                } catch (SQLException e) {
                    Support.showSQLException(
                            getJDialog(), e,
                            "INDEX_CONSULTANT_ERRM_WORKLOAD_NOT_SAVED");

                    // There was an error saving the workload, so treat
                    // it as if it is still unsaved
                    if (_workload != null) {
                        // On failure the error is shown and the dialog still closes, leaving the
                        // workload unsaved.
                        _workload.setSaved(false);
                    }
                }
            } else {
                // A blank name marks the workload unsaved. Cancel and the no-permanent-save path
                // force this by clearing the text first.
                _workload.setSaved(false);
            }
        }

        _dialogSupport.closeDialog(true);
        _dialogSupport.releaseResources();
    }

    /**
     * Called when the user clicks on the cancel button.
     */

    public boolean onCancel() {
        // Clearing the name makes _closeDialog mark the workload unsaved instead of saving it.
        _workloadName.setText("");
        _closeDialog();
        return super.onCancel();
    }

    /**
     * Releases any resources held by this dialog controller.
     */

    public void releaseResources() {
        _page = null;
        _workload = null;
        _workloadName = null;
        super.releaseResources();
    }

    /**
     * A single page controller used by this dialog controller; settings on the
     * page controlled apply directly to the model that backs this dialog.
     */

    private class IndexConsultantWorkloadSaveDialogPage
    extends SQLAnyBasePageController
    implements ActionListener, DocumentListener, ItemListener {


        /**
         * The "graphical output" for this panel controller.
         */

        private IndexConsultantWorkloadSaveDialogPageGO _go;

        private IndexConsultantWorkloadSaveDialogPage(SCDialogSupport dialogSupport,
                IndexConsultantWorkloadSaveDialogPageGO go) {

            super(dialogSupport, go);
            _go = go;
            _init();
        }

        private void _init() {

            _go.okButton.addActionListener(this);
            _go.permanentSaveCheck.setEnabled(true);
            // Set before the item listener is attached below, so this initial state triggers no
            // enableComponents call.
            _go.permanentSaveCheck.setSelected(true);
            _go.workloadName.getDocument().addDocumentListener(this);
            _go.permanentSaveCheck.addItemListener(this);

        }

        public void enableComponents() {

            boolean isCheckSelected = _go.permanentSaveCheck.isSelected();

            // OK is usable when permanent save is off, or when it is on and the trimmed name is
            // non-blank.
            _go.okButton.setEnabled((isCheckSelected && _go.workloadName.getText().trim().length() > 0) ||
                                    (!isCheckSelected));
            _go.workloadName.setEnabled(_go.permanentSaveCheck.isSelected());
            // Pressing Enter in the dialog triggers OK.
            getJDialog().getRootPane().setDefaultButton(_go.okButton);

        }

        public void releaseResources() {
            _go.permanentSaveCheck.removeItemListener(this);
            _go.okButton.removeActionListener(this);
            _go.workloadName.getDocument().removeDocumentListener(this);
            _go = null;

            super.releaseResources();
        }

        public void changedUpdate(DocumentEvent documentEvent) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent documentEvent) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent documentEvent) {
            enableComponents();
        }

        // Perform an action when the user presses a button
        public void actionPerformed(ActionEvent actionEvent) {

            if (actionEvent.getSource() == _go.okButton) {

                // If the user wants to save the workload permanently, ask
                // whether they want to append to or overwrite the old workload
                if (_go.permanentSaveCheck.isSelected()){
                    boolean shouldClose = true;
                    try {
                        String name = _go.workloadName.getText().trim();
                        // Checks the trimmed name, which is the same name _closeDialog will save
                        // under.
                        if (_workload.workloadExists(name)) {
                            IndexConsultantWorkloadQuestionDialog.showDialog(getJDialog(),
                                                                             name);

                            int buttonPressed =
                                    IndexConsultantWorkloadQuestionDialog.getButtonPressed();

                            // Cancel in the question dialog keeps this dialog open so another name
                            // can be entered.
                            if (buttonPressed == IndexConsultantWorkloadQuestionDialog.CANCEL_PRESSED) {
                                shouldClose = false;
                            } else if (buttonPressed == IndexConsultantWorkloadQuestionDialog.OVERWRITE_PRESSED) {
                                // Overwrite removes the existing workload before _closeDialog
                                // saves under its name. Append deletes nothing and goes straight
                                // to the save.
                                _workload.delete(name);
                            }
                        }

                    } catch (SQLException e) {
                        // If the check or the delete fails, shouldClose stays true, so the dialog
                        // still closes and _closeDialog attempts the save.
                        Support.showSQLException(getJDialog(), e,
                                                 "INDEX_CONSULTANT_ERRM_WORKLOAD_NOT_SAVED");
                    }

                    if (shouldClose) {
                        _closeDialog();
                    }
                } else {
                    // Cleared so that _closeDialog marks the workload unsaved.
                    _go.workloadName.setText("");
                    _closeDialog();
                }
             }
        }

        public void itemStateChanged(ItemEvent itemEvent) {
            enableComponents();
        }
    }
}
