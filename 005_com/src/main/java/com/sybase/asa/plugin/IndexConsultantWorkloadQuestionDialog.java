package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A dialog which is shown when the user presses the save-workload button and a
 * workload with the specified name already exists. The dialog gives the user the
 * options of either appending to the existing workload, overwriting the
 * existing workload with the newly-created workload, or cancelling and not
 * changing anything.
 *
 * @see  SQLAnyBaseDialogController
 */

class IndexConsultantWorkloadQuestionDialog
extends SQLAnyBaseDialogController {

    /**
     * Values reported by getButtonPressed once showDialog has returned.
     */
    public static final int         APPEND_PRESSED    = 0;
    public static final int         OVERWRITE_PRESSED = 1;
    public static final int         CANCEL_PRESSED    = 2;

    /**
     * The single, one-page panel controller used by this dialog.
     */

    private IndexConsultantWorkloadQuestionDialogPage _page;

    /**
     * Static, so it holds the choice from the most recent dialog. Only the three button handlers
     * assign it; closing through onCancel leaves the earlier value in place.
     */
    private static int _buttonPressed = APPEND_PRESSED;

    /**
     * Creates a workload question dialog controller.
     *
     * @param  dialogSupport   The object that manages the container which will
     *                         show this dialog.
     */

    private IndexConsultantWorkloadQuestionDialog(
            SCDialogSupport dialogSupport) {

        // One page slot, filled on the following lines; it must not be left null.
        super(dialogSupport, new SCPageController[1]);

        IndexConsultantWorkloadQuestionDialogPageGO go =
                new IndexConsultantWorkloadQuestionDialogPageGO();

        _pageControllers[0] = _page = new IndexConsultantWorkloadQuestionDialogPage(
                dialogSupport, go);
    }


    /**
     * Convenience method which creates a dialog controller and then renders it
     * along with a container inside which it fits.
     *
     * @param   parent  The component that, if it is (or contains) a frame,
     *                  will serve as the parent of the dialog.
     * @param   workloadName  The name of the existing workload, shown in the
     *                        title.
     *
     * @return  The result of rendering the dialog.
     */

    static boolean showDialog(Window parent, String workloadName) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(
                parent);

        dialogSupport.setDialogController(
                new IndexConsultantWorkloadQuestionDialog(dialogSupport));

        // The quoted name comes first: for workload w1 the title reads "w1" - followed by the
        // localized text.
        dialogSupport.setTitle(
                "\"" + workloadName + "\" - " +
                Support.getString("INDEX_CONSULTANT_WINT_WORKLOAD_EXISTS"));
        dialogSupport.setResizable(false);
        // Standard buttons are off because the page supplies its own Append, Overwrite and Cancel
        // buttons.
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    static int getButtonPressed() {
        return _buttonPressed;
    }

    /**
     * Closes the dialog in this dialog controller's dialog support -- without
     * saving any changes made to the page controller.
     */

    private void _closeDialog() {
        // The dialog is closed first, and only then are the controllers told to drop their
        // components.
        _dialogSupport.closeDialog(true);
        _dialogSupport.releaseResources();
    }

    /**
     * Called when the user clicks on the cancel button.
     */

    public boolean onCancel() {
        _closeDialog();
        return super.onCancel();
    }

    /**
     * Releases any resources held by this dialog controller.
     */

    public void releaseResources() {
        _page = null;
        super.releaseResources();
    }

    /**
     * A single page controller used by this dialog controller; it records which
     * button the user pressed and closes the dialog.
     */

    private class IndexConsultantWorkloadQuestionDialogPage
    extends SQLAnyBasePageController
    implements ActionListener {


        /**
         * The "graphical output" for this panel controller.
         */

        private IndexConsultantWorkloadQuestionDialogPageGO _go;

        private IndexConsultantWorkloadQuestionDialogPage(SCDialogSupport dialogSupport,
                IndexConsultantWorkloadQuestionDialogPageGO go) {

            super(dialogSupport, go);
            _go = go;
            _init();
        }

        private void _init() {

            _go.appendButton.addActionListener(this);
            _go.overwriteButton.addActionListener(this);
            _go.cancelButton.addActionListener(this);

        }

        public void enableComponents() {


            _go.appendButton.setEnabled(true);
            _go.overwriteButton.setEnabled(true);
            _go.cancelButton.setEnabled(true);

        }

        /**
         * Listeners are removed before _go is cleared, since removing them needs the buttons.
         */
        public void releaseResources() {
            _go.appendButton.removeActionListener(this);
            _go.overwriteButton.removeActionListener(this);
            _go.cancelButton.removeActionListener(this);
            _go = null;

            super.releaseResources();
        }

        // Perform an action when the user presses a button
        public void actionPerformed(ActionEvent actionEvent) {

            Object src = actionEvent.getSource();

            // The choice is stored before closing, because the save dialog reads it right after
            // the modal showDialog call returns.
            if (src == _go.appendButton) {
                _buttonPressed = APPEND_PRESSED;
                _closeDialog();
            } else if (src == _go.overwriteButton) {
                _buttonPressed = OVERWRITE_PRESSED;
                _closeDialog();
            } else if (src == _go.cancelButton) {
                _buttonPressed = CANCEL_PRESSED;
                _closeDialog();
            }

        }
    }
}
