package com.sybase.central.viewer;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybChangeNotificationListener;
import com.sybase.util.SybModalDialog;
import com.sybase.util.SybTabbedPane;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Property sheet dialog that shows one tab per page controller in _pages. _currentPage holds the
 * selected tab index plus one, so the active controller is always _pages.elementAt(_currentPage -
 * 1).
 */
class ScjPropertiesDialog extends ScjBaseDialog implements ChangeListener,
        SybChangeNotificationListener, ActionListener, ScjResourceConstants {

    // The tabbed pane containing the property pages.
    private SybTabbedPane _tabPanel;

    private SCButton _okButton;
    private SCButton _cancelButton;
    private SCButton _applyButton;
    private SCButton _helpButton;

    /**
     * Create a dialog with the given JFrame as owner. This dialog is
     * created with the given dialog support and dialog controller.
     */
    public ScjPropertiesDialog(JFrame frame, ScjViewerSupport vs,
            SCDialogController dc, SCDialogSupport ds) {
        super(frame, vs, dc);

        super.extendDialog(ds);
    }

    /**
     * Create a dialog with the given JDialog as owner. This dialog is
     * created with the given dialog support and dialog controller.
     */
    public ScjPropertiesDialog(JDialog jd, ScjViewerSupport vs,
            SCDialogController dc, SCDialogSupport ds) {
        super(jd, vs, dc);

        super.extendDialog(ds);
    }

    /**
     * Builds and shows the dialog and returns false only when it was closed by Cancel. The wait
     * state is started only on Windows but is ended on every platform.
     */
    public boolean render() {
        if (_scjSession.isWindows())
            _scjSession.startWait();

        if (_parentJDialog == null) {
            if (_modal)
                _dialog = new SybModalDialog(_parentJFrame);
            else
                _dialog = new JDialog(_parentJFrame, _modal);
        } else {
            if (_modal)
                _dialog = new SybModalDialog(_parentJDialog);
            else
                _dialog = new JDialog(_parentJDialog, _modal);
        }

        _dialog.setTitle(_title);
        _dialog.getContentPane().setLayout(new BorderLayout());

        _tabPanel = new SybTabbedPane();
        _tabPanel.setTabLayoutPolicy(1); // scroll tab layout

        // For each page we add, fill in the dialog data.
        for (int i = 0; i < _pages.size(); i++) {
            SCPageController pc = _pages.elementAt(i);
            JPanel panel = pc.getJPanel();

            super.fixNullLayout(panel);

            String title = pc.getPageTitle();
            // A page with no title still gets a tab, with an empty label.
            if (title == null)
                title = "";

            _tabPanel.add(title, panel);
        }

        JPanel contentPanel = new JPanel();
        // The 5-pixel gaps leave a margin between the tab pane and the dialog edges.
        contentPanel.setLayout(new CardLayout(5, 5));

        contentPanel.add(_tabPanel, "tabpanel");

        _dialog.getContentPane().add(contentPanel, BorderLayout.CENTER);

        // The OK button is the default only when the standard buttons exist, since otherwise
        // _okButton is never created.
        if (_standardButtons) {
            createStandardButtons();

            _dialog.getRootPane().setDefaultButton(_okButton);
        }

        _dialog.pack();
        _dialog.pack();
        _dialog.setResizable(_resizable);

        init();
        super.showDialog();

        _scjSession.endWait();

        // if the user clicked 'cancel,' return false - otherwise true
        if (_closedByCancel)
            return false;
        else
            return true;
    }

    /**
     * Creates the OK, Cancel, Apply and Help buttons and adds them to the
     * bottom of the panel.
     */
    private void createStandardButtons() {
        // The button fields are created only here, so every use of them checks _standardButtons
        // first.
        _standardButtonPanel = new JPanel();
        _standardButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        String s1 = _scjSession.getString("STR_DLG_OK_BUTTON");
        String s2 = _scjSession.getString("STR_DLG_CANCEL_BUTTON");
        String s3 = _scjSession.getString("STR_PROP_APPLY_BUTTON");

        _okButton = new SCButton(s1);
        _okButton.addActionListener(this);

        _cancelButton = new SCButton(s2);
        _cancelButton.addActionListener(this);

        _applyButton = new SCButton(s3);
        _applyButton.addActionListener(this);

        _standardButtonPanel.add(_okButton);
        _standardButtonPanel.add(_cancelButton);
        _standardButtonPanel.add(_applyButton);

        if (_helpButtonUsed) {
            String s4 = _scjSession.getString("STR_DLG_HELP_BUTTON");
            _helpButton = new SCButton(s4);
            _helpButton.addActionListener(this);

            _standardButtonPanel.add(_helpButton);

            // All visible buttons are given one width so the row lines up whether or not Help is
            // shown.
            DialogUtils.makeComponentsSameWidth(new SCButton[] { _okButton,
                    _cancelButton, _applyButton, _helpButton });
        } else {
            DialogUtils.makeComponentsSameWidth(new SCButton[] { _okButton,
                    _cancelButton, _applyButton });
        }
        // add the newly created button panel to the dialog
        _dialog.getContentPane().add(_standardButtonPanel, BorderLayout.SOUTH);
    }

    public void init() {
        super.init(); // call ScjBaseDialog.init
    }

    // -----------------------------------------------------------------------
    // Standard button functions
    // -----------------------------------------------------------------------

    protected boolean onOk() {
        // make sure we can make our changes
        if (_pages.elementAt(_currentPage - 1).onKillActive()) {
            return super.onOk();
        }

        return false;
    }

    /**
     * Retrieve the data from the property pages and store it, but keep the
     * dialog open. If all the pages don't return ok, then don't call onApply.
     */
    protected void onApply() {
        // make sure we can make our changes
        if (_pages.elementAt(_currentPage - 1).onKillActive()) {
            // Stops at the first page whose onOk returns false. Later pages are not asked, and the
            // dialog controller does not apply.
            for (int i = 0; i < _pages.size(); i++) {
                SCPageController pc = _pages.elementAt(i);

                if (!pc.onOk())
                    return;
            }

            // let the dialog controller do the real work
            _dialogController.onApply();

            if (_standardButtons) {
                // set the focus to the ok button if the apply button is no
                // longer enabled
                if (!_applyButton.isEnabled()) {
                    _okButton.requestFocusInWindow();
                }
            }
        }
    }

    public void releaseResources() {
        // Only a rendered dialog has a tab pane and listeners to detach.
        if (_dialog != null) {
            _tabPanel.removeChangeNotificationListener(this);
            _tabPanel.removeChangeListener(this);

            if (_standardButtons) {
                _okButton.removeActionListener(this);
                _cancelButton.removeActionListener(this);
                _applyButton.removeActionListener(this);

                if (_helpButtonUsed) {
                    _helpButton.removeActionListener(this);
                }
            }

            super.releaseResources();
        }
    }

    // -----------------------------------------------------------------------
    // Tab Panel Methods
    // -----------------------------------------------------------------------

    /**
     * Tell the tabbed pane that it is about to change selection. The current
     * page controller may veto the change through onKillActive.
     */
    public boolean notifyChange(ChangeEvent e) {
        // Runs before the selection changes, so _currentPage still names the page being left. That
        // page may return false to keep the current tab.
        if (_tabPanel.getSelectedIndex() >= 0) {
            return _pages.elementAt(_currentPage - 1).onKillActive();
        } else
            return true;
    }

    /**
     * We store the index of the selected page plus 1; the page controller is
     * found in the vector at _currentPage - 1.
     */
    public void stateChanged(ChangeEvent e) {
        final int oldPage = _currentPage;

        // A selected index of -1 means no tab is selected, so nothing changes.
        if (_tabPanel.getSelectedIndex() >= 0) {
            _currentPage = _tabPanel.getSelectedIndex() + 1;

            // retrieve the current page from the vector of pages
            final SCPageController newPage = _pages.elementAt(_currentPage - 1);

            // onInitDialog runs only the first time a page becomes visible.
            if (!pagePreviouslyOpened(_currentPage)) {
                newPage.onInitDialog();

                setPagePreviouslyOpened(_currentPage);
            }

            int buttons = newPage.getEnabledStandardButtons();

            // A mask of 0 leaves the buttons as they are.
            if (buttons != 0)
                setEnabledStandardButtons(buttons);

            // call the page controller's onSetActive() method only after the
            // events already on the queue are processed
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    newPage.onSetActive();
                }
            });

        }
    }

    /**
     * This method handles all the events that occur when buttons are pressed
     * and then passes the event on to the base dialog.
     */
    public void actionPerformed(ActionEvent e) {
        if (_standardButtons) {
            if (e.getSource() == _okButton) {
                // OK stays disabled while onOk runs and comes back only if onOk fails, so a
                // successful OK cannot be pressed a second time.
                _okButton.setEnabled(false); // disable OK button

                // reenable the ok button if onOk returns false so the user may
                // try to fix their errors and try again
                if (!onOk())
                    _okButton.setEnabled(true);
            } else if (e.getSource() == _cancelButton) {
                super.onCancel();
            } else if (e.getSource() == _applyButton) {
                onApply();
            } else if (e.getSource() == _helpButton) {
                super.onHelp();
            }
        }

        // The base dialog sees every action, including ones already handled above.
        super.actionPerformed(e);
    }

    // -----------------------------------------------------------------------
    // Window Listener Methods
    // -----------------------------------------------------------------------

    public void windowOpened(WindowEvent e) {
        SCPageController pc = _pages.elementAt(_currentPage - 1);

        pc.onInitDialog();
        super.setPagePreviouslyOpened(_currentPage);

        // 11 = 1 + 2 + 8: OK, Cancel and Help are enabled and Apply is disabled until a page asks
        // otherwise.
        setEnabledStandardButtons(11); // OK, Cancel and Help

        int buttons = pc.getEnabledStandardButtons();

        if (buttons != 0)
            setEnabledStandardButtons(buttons);

        pc.onSetActive();

        // The listeners are added only after this call, so this initial selection triggers neither
        // the veto nor a second onInitDialog/onSetActive.
        _tabPanel.setSelectedIndex(_currentPage - 1);

        // if we're not looking at the first tab, request the focus
        if (_currentPage != 1) {
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    _tabPanel.requestFocusInWindow();
                }
            });
        }

        _tabPanel.addChangeNotificationListener(this);
        _tabPanel.addChangeListener(this);

        super.windowOpened(e); // call ScjBaseDialog.windowOpened
    }

    // -----------------------------------------------------------------------
    // Dialog Support Methods
    // -----------------------------------------------------------------------

    /**
     * Sets which of the standard buttons are enabled based on the button
     * parameter. This method uses bitmasks to set or unset each individual
     * button: 1 OK, 2 Cancel, 4 Apply, 8 Help.
     */
    public void setEnabledStandardButtons(int buttons) {
        // For example, 5 = 1 + 4 enables OK and Apply and disables Cancel and Help. Bit 8 has no
        // effect when there is no Help button.
        if (_standardButtons) {
            _okButton.setEnabled((buttons & 1) != 0);
            _cancelButton
                    .setEnabled((buttons & 2) != 0);
            _applyButton
                    .setEnabled((buttons & 4) != 0);

            if (_helpButtonUsed) {
                _helpButton
                        .setEnabled((buttons & 8) != 0);
            }
        }
    }

    /**
     * Ids other than 1, 2, 4 and 8 leave the default button unchanged. 8 only works when Help is
     * shown.
     */
    public void setDefaultButtonById(int id) {
        if (_standardButtons) {
            if (id == 1) {
                _dialog.getRootPane().setDefaultButton(_okButton);
            }

            if (id == 2) {
                _dialog.getRootPane().setDefaultButton(_cancelButton);
            }

            if (id == 4) {
                _dialog.getRootPane().setDefaultButton(_applyButton);
            } else if (id == 8 && _helpButtonUsed) {
                _dialog.getRootPane().setDefaultButton(_helpButton);
            }
        }
    }

    /**
     * Returns null when there are no standard buttons, when the id is unknown, or when 8 is asked
     * for without a Help button.
     */
    public SCButton getStandardButtonById(int id) {
        if (_standardButtons) {
            if (id == 1) {
                return _okButton;
            }

            if (id == 2) {
                return _cancelButton;
            }

            if (id == 4) {
                return _applyButton;
            } else if (id == 8 && _helpButtonUsed) {
                return _helpButton;
            }
        }

        return null;
    }
}
