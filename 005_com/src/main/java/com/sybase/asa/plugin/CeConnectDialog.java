/*
 * Runs a native connection attempt behind a modal dialog that shows no standard buttons.
 * showDialog builds the dialog on the parent's window, installs this controller with a single
 * page, and returns what render returns. The page starts the attempt on a SwingWorker as soon as
 * it is constructed, and a 100 ms Timer animates a pulse label meanwhile. It ends either when the
 * worker finishes or when the user cancels; both paths stop the timer and call _closeDialog with a
 * success flag.
 */
package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.util.SwingWorker;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

class CeConnectDialog extends ASADialogController {

    /**
     * A parent that is not itself a Window is replaced by its enclosing window, so the dialog can
     * be opened from any component.
     */
    static boolean showDialog(Container parent) {
        // create the dialog
        SCDialogSupport dlg = Support.createDialogSupport(parent instanceof Window ? (Window)parent
                : SwingUtilities.getWindowAncestor(parent));

        // set dialog properties
        dlg.setDialogController(new CeConnectDialog(dlg));
        dlg.setTitle(Support.getString("CE_CONNECT_DLG_WINT"));
        dlg.setResizable(false);
        dlg.setStandardButtons(false);
        dlg.setModal(true);

        return dlg.render();
    }

    CeConnectDialog(SCDialogSupport dlg) {
        // The page array has a single slot, and its one page is filled in after the super call
        // because the page needs dlg.
        super(dlg, new SCPageController[1]);
        _pageControllers[0] = new CeConnectDialogPage(dlg,
                new CeConnectDialogPageGO());
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
    }

    static class CeConnectDialogPage extends ASAPageController
            implements ActionListener {

        private CeConnectDialogPageGO _go;

        private SwingWorker _worker;

        Timer _timer;

        CeConnectDialogPage(SCDialogSupport dlg, CeConnectDialogPageGO go) {
            super(dlg, go);
            _go = go;
            _init();
            _startWorker();
        }

        private void _init() {
            // init event handling
            _go.cancelButton.addActionListener(this);
        }

        private void _startWorker() {
            // construct runs NativeSupport.ceConnect on the worker and reports back in two ways:
            // through the success field and through its return value.
            _worker = new SwingWorker(1, false) {

                boolean success;

                @Override
                public final Object construct() {
                    try {
                        // Only a return value of 1 counts as success. Any other value leaves
                        // success false with no Throwable, so finished shows no error, pauses, and
                        // then closes the dialog with false.
                        success = (NativeSupport.ceConnect() == 1);
                        return null;
                    }
                    catch (Throwable t) {
                        // thrown exception becomes return value
                        success = false;
                        // Catching Throwable also covers linkage errors from the native call, so a
                        // missing native library shows up as the error message.
                        return t;
                    }
                }

                @Override
                public final void finished() {
                    // get returns what construct returned: null after a normal return, or the
                    // caught Throwable.
                    Throwable t = (Throwable) get();
                    _timer.stop();

                    if ( t == null ) {
                        // Wait for half a second.
                        try {
                            Thread.sleep(500);
                        }
                        catch (InterruptedException e) {
                            // no problem, continue
                        }
                    }
                    else { // t != null                       
                        // show error message
                        Support.showDetailsError(getJDialog(), t, Support
                                .getString("CE_CONNECT_DLG_ERRM_CONNECT_FAILED"));
                    }

                    // Reached after both branches, so the dialog closes whatever the outcome of
                    // the attempt.
                    _closeDialog(success);
                }
            };

            _worker.start();
            _timer = new Timer(100, this);
            _timer.start();
        }

        private void _updatePulseLabel() {
            _go.pulseLabel.nextImage();
        }

        /**
         * Stops the animation, interrupts the worker, asks the native side to abandon the attempt,
         * then closes with false. An UnsatisfiedLinkError from the cancel call is swallowed so
         * that the dialog still closes.
         */
        private void _cancelConnect() {
            _timer.stop();
            _interruptWorker();
            try {
                NativeSupport.ceCancelConnect();
            }
            catch (UnsatisfiedLinkError e) {
                // ignored
            }
            _closeDialog(false);
        }

        /**
         * A SecurityException from checking or interrupting the thread is ignored so that the
         * cancel path can continue.
         */
        private void _interruptWorker() {
            try {
                if ( _worker.isAlive() ) {
                    _worker.interrupt();
                }
            }
            catch (SecurityException e) {
                // ignored
            }
        }

        /**
         * Closes the dialog, then releases its resources. Both callers stop _timer before calling
         * this; the page's releaseResources sets _go to null, and actionPerformed reads _go.
         */
        final void _closeDialog(boolean success) {
            _dialogSupport.closeDialog(success);
            _dialogSupport.releaseResources();
        }

        @Override
        public void onInitDialog() {
            super.onInitDialog();
            // Cancel, the page's only button, becomes the root pane's default button, so pressing
            // Enter triggers it.
            _dialogSupport.getJDialog().getRootPane().setDefaultButton(
                    _go.cancelButton);
        }

        @Override
        public boolean onCancel() {
            _cancelConnect();
            return super.onCancel();
        }

        @Override
        public void releaseResources() {
            // The listener is removed while _go is still set; swapping these two lines would
            // dereference null.
            _go.cancelButton.removeActionListener(this);
            _go = null;
            super.releaseResources();
        }

        /**
         * One listener serves both the timer and the Cancel button, and the event source tells
         * them apart; each timer tick advances the pulse image.
         */
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            if ( source == _timer ) {
                _updatePulseLabel();
            }
            else if ( source == _go.cancelButton ) {
                _cancelConnect();
            }
        }
    }
}
