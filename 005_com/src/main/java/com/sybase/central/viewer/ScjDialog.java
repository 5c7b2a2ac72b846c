/*
 * Builds and shows a single-page dialog with an optional right-aligned OK/Cancel/Help row. The
 * base constructor gathers the controller's pages. render() builds the window from the title,
 * modal, resizable and button flags, so those setters must run first. render() places only the
 * first page's panel in the centre, packs, wires keys and listeners through init(), then shows it.
 * windowOpened() primes the current page. Button clicks and key actions then route to the base
 * class's page-by-page OK, Cancel and Help logic, and releaseResources() detaches the buttons
 * before the base cleanup.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybModalDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

class ScjDialog extends ScjBaseDialog
    implements ActionListener, ScjResourceConstants
{
    // standard button panel
    // --------------------------------------------------------
    private SCButton _okButton;
    private SCButton _cancelButton;
    private SCButton _helpButton;
    // --------------------------------------------------------

    // Constructor
    public ScjDialog(JFrame frame, ScjViewerSupport viewerSupport,
                     SCDialogController dialogController,
                     SCDialogSupport dialogSupport) {
        super(frame, viewerSupport, dialogController);
    }

    // Constructor.
    public ScjDialog(JDialog parentDlg, ScjViewerSupport viewerSupport,
                     SCDialogController dialogController,
                     SCDialogSupport dialogSupport) {
        super(parentDlg, viewerSupport, dialogController);
    }

    @Override
    public boolean render() {

        // create the waiting cursor
        if (_scjSession.isWindows()) {
            // The wait cursor is only used on Windows; the matching endWait below is guarded the
            // same way so the two calls stay paired.
            _scjSession.startWait();
        }

        // A JDialog parent takes precedence; the base constructors leave the other parent null.
        // Modal dialogs use SybModalDialog, and others a plain JDialog created non-modal.
        if (_parentJDialog == null) {
            if (_modal == true) {
                _dialog = new SybModalDialog(_parentJFrame);
            } else {
                _dialog = new JDialog(_parentJFrame, _modal);
            }
        } else {
            if (_modal == true) {
                _dialog = new SybModalDialog(_parentJDialog);
            } else {
                _dialog = new JDialog(_parentJDialog, _modal);
            }
        }

        _dialog.setTitle(_title);

        // set the layout of the dialog
        _dialog.getContentPane().setLayout(new BorderLayout());

        // add the first page to the dialog
        JPanel pagePanel = _pages.elementAt(0).getJPanel();
        // Gives an absolutely positioned page a layout manager before it is added and packed.
        super.fixNullLayout(pagePanel);

        // Only element 0 is placed in the dialog, so an empty page list makes elementAt throw
        // here.
        _dialog.getContentPane().add(pagePanel, BorderLayout.CENTER);

        // create the standard buttons panel
        if (_standardButtons) {
            createStandardButtons();
            // Making OK the root pane default lets Enter trigger it.
            _dialog.getRootPane().setDefaultButton(_okButton);
        }

        _dialog.pack();
        _dialog.pack();

        _dialog.setResizable(_resizable);

        // Must follow the creation of _dialog: it registers F1, adds this as window listener and
        // turns off default close, so the window's close box goes through windowClosing and
        // onCancel.
        init();

        // show the dialog
        super.showDialog();

        // remove the waiting cursor
        if (_scjSession.isWindows()) {
            _scjSession.endWait();
        }
        // return true if okay button was pressed
        return !_closedByCancel;
    }

    /**
     * Creates the standard button panel.
     */
    private void createStandardButtons() {
        // We use a panel which right-aligns its children.
        _standardButtonPanel = new JPanel();
        _standardButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        // Button labels come from the session's string resources, keyed by these ids.
        String okLabel = _scjSession.getString("STR_DLG_OK_BUTTON");
        String cancelLabel = _scjSession.getString("STR_DLG_CANCEL_BUTTON");

        _okButton = new SCButton(okLabel);
        _okButton.addActionListener(this);

        _standardButtonPanel.add(_okButton);

        _cancelButton = new SCButton(cancelLabel);
        _cancelButton.addActionListener(this);

        _standardButtonPanel.add(_cancelButton);

        // The Help button exists only when _helpButtonUsed is set; later code that touches
        // _helpButton checks the same flag.
        if (_helpButtonUsed) {
            String helpLabel = _scjSession.getString("STR_DLG_HELP_BUTTON");
            _helpButton = new SCButton(helpLabel);
            _helpButton.addActionListener(this);

            _standardButtonPanel.add(_helpButton);

            // make the buttons the same width (for aesthetic reasons)
            DialogUtils.makeComponentsSameWidth(new SCButton[]{_okButton,
                                                               _cancelButton,
   _helpButton});
        } else {
            DialogUtils.makeComponentsSameWidth(new SCButton[]{_okButton,
                                                               _cancelButton});
        }

        // add the button panel
        _dialog.getContentPane().add(_standardButtonPanel, BorderLayout.SOUTH);
    }

    /**
     * To be called by derived classes after the _dialog object has been created.
     */
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void releaseResources() {
        // The base cleanup sets _dialog to null, so a second call, for example after closeDialog
        // already released a non-modal dialog, does nothing.
        if (_dialog != null) {

            // stop listening to buttons
            if (_standardButtons) {
                _okButton.removeActionListener(this);
                _cancelButton.removeActionListener(this);

                if (_helpButtonUsed) _helpButton.removeActionListener(this);
            }

            super.releaseResources();
        }
    }

    // WindowListener method definitions
    @Override
    public void windowOpened(WindowEvent evt) {

        // get the page to initialize itself
        SCPageController page = (SCPageController) _pages.elementAt(_currentPage -
1);
        // Runs on first show: initialize the page, apply its button mask, activate it, and only
        // then let the base class bind Escape.
        page.onInitDialog();

        // get the page to set the ok button
        int pageButtons = page.getEnabledStandardButtons();
        // A mask of 0 leaves every button as it is instead of disabling them all.
        if (pageButtons != 0)
            setEnabledStandardButtons(pageButtons);

        // initialize the page
        page.onSetActive();

        super.windowOpened(evt);
    }

    /**
     * Called when an action is performed.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {

        // check all of the buttons
        if (_standardButtons) {
            if (evt.getSource() == _okButton) {
                // OK is disabled while onOk runs so a second click cannot start it again; it is
                // re-enabled only when a page or the controller refuses, since on success the
                // dialog closes.
                _okButton.setEnabled(false);

                if (!super.onOk()) {
                    _okButton.setEnabled(true);
                }
            } else if (evt.getSource() == _cancelButton) {
                super.onCancel();
            } else if (evt.getSource() == _helpButton) {
                super.onHelp();
            }
        }
        // The Escape and F1 bindings also arrive here and are matched by action command in the
        // base class.
        super.actionPerformed(evt);
    }

    // set the enabled flag for the buttons (bit 1 = OK, 2 = Cancel, 8 = Help)
    @Override
    public void setEnabledStandardButtons(int buttons) {
        if (_standardButtons) {
            // Each bit enables one button; for example 3 enables OK and Cancel and disables Help,
            // and 9 enables OK and Help.
            _okButton.setEnabled((buttons &
                                  1) !=
                                 0
);
            _cancelButton.setEnabled((buttons &
                                      2) !=
                                     0);

            if (_helpButtonUsed) {
                _helpButton.setEnabled((buttons &
                                        8) !=
                                       0);
            }
        }
    }

    // button ids: 1 = OK, 2 = Cancel, 8 = Help
    @Override
    public void setDefaultButtonById(int buttonId) {
        if (_standardButtons) {
            // Any other id, or 8 when there is no Help button, leaves the current default
            // unchanged.
            if (buttonId == 1) {
                _dialog.getRootPane().setDefaultButton(_okButton);
            } else if (buttonId == 2) {
                _dialog.getRootPane().setDefaultButton(_cancelButton);
            } else if ((buttonId == 8) &&
                       _helpButtonUsed) {
                _dialog.getRootPane().setDefaultButton(_helpButton);
            }
        }
    }

    @Override
    public SCButton getStandardButtonById(int buttonId) {
        if (_standardButtons) {
            if (buttonId == 1) {
                return _okButton;
            }
            if (buttonId == 2) {
                return _cancelButton;
            }
            if ((buttonId == 8) && _helpButtonUsed) {
                return _helpButton;
            }
        }
        // Null when standard buttons are off or the id matches no existing button.
        return null;
    }
}
