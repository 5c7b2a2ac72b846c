package com.sybase.sqlanywhere.plugin;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCDialogSupport2;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A class representing the wizard page controller.
 *
 *
 */
public abstract class SQLAnyBasePageController extends DefaultSCPageController {


    //
    //             Fields
    //

    /** The button used to navigate back. */
    protected final static int BACK   = 1 << 4;

    /** The button used to navigate next. */
    protected final static int NEXT   = 1 << 5;

    /** The button used to finish. */
    protected final static int FINISH = 16777280;

    /** The button used to cancel the dialog. */
    protected final static int CANCEL = 1 << 1;

    /** The OK button. */
    protected final static int OK     = 1;

    /** The button used to apply any pending changes. */
    protected final static int APPLY  = 1 << 2;

    /** The button used to call up help. */
    protected final static int HELP   = 1 << 3;

    /** The panel to be placed on the page container panel in SQL Central. */
    protected SQLAnyGridBagPanel  _panel;

    /** The controller of the dialog containing this page. */
    protected SQLAnyBaseDialogController _dialogController;


    //
    //             Methods
    //

    /**
     * Constructs a SQLAnyBasePageController with a new grid bag panel.
     *
     * @param dialogSupport The reference to the SCDialogSupport object.
     */
    public SQLAnyBasePageController(final SCDialogSupport dialogSupport) {
        // _init runs after super so that getJPanel returns the panel just passed in. _panel stays
        // null when that panel is not a SQLAnyGridBagPanel.
        super(dialogSupport, new SQLAnyGridBagPanel());
        _init();
    }


    /**
     * Constructs a SQLAnyBasePageController with the given panel.
     *
     * @param dialogSupport The reference to the SCDialogSupport object.
     * @param page          The panel to display in the Dialog.
     */
    public SQLAnyBasePageController(final SCDialogSupport dialogSupport,
            final JPanel page) {
        super(dialogSupport, page);
        _init();
    }


    /**
     * Constructs a SQLAnyBasePageController with the given panel and title.
     *
     * @param dialogSupport The reference to the SCDialogSupport object.
     * @param page          The panel to display in the Dialog.
     * @param title         The title of the dialog.
     */
    public SQLAnyBasePageController(final SCDialogSupport dialogSupport,
            final JPanel page, final String title) {
        super(dialogSupport, page, title);
        _init();
    }

    /**
     * The helper routine used by the constructors to intialize the panel
     * pointer to point at the passed in panel.
     *
     */
    private void _init() {
        JPanel panel = getJPanel();
        if (panel instanceof SQLAnyGridBagPanel) {
            _panel = (SQLAnyGridBagPanel)panel;
        }
    }


    /**
     * Set the ok button state.
     *
     */
    public void setOkButtonEnabled(boolean enable) {
        // The button is used without a null check, so the dialog must have an OK button.
        JButton btn = _dialogSupport.getStandardButtonById(OK);
        btn.setEnabled(enable);
    }


    /**
     * Call up dialog help. This implementation does nothing.
     *
     */
    public void showHelp(boolean useThreads) {
    }


    /**
     * Return the dialog for this page controller.
     *
     * @return The reference to the dialog object.
     */
    public JDialog getJDialog() {
        return _dialogSupport.getJDialog();
    }


    /**
     * Method stub to let the wizard controller deploy the panels.
     *
     */
    public void enableComponents() {
    }


    /**
     * Method stub to make the deployment of the wizard panel.
     *
     * @return true if no error in creating the object. Otherwise, false.
     */
    public boolean deploy() {
        return true;
    }


    /**
     * Set the dimensions if larger then the screen.
     *
     */
    private void _setDialogDimensions() {
        // Sizes change only before the dialog is marked as showing. onSetActive marks it
        // afterwards, so later page switches keep the current size.
        if (_dialogController.isShowing()) {
            return;
        }

        JDialog me = _dialogSupport.getJDialog();
        Dimension d = me.getSize();
        Rectangle wkArea = UIUtils.getWorkArea();

        // Each dimension is clamped to the work area on its own. For example, 1200x900 in a
        // 1024x768 area becomes 1024x768, and 800x900 becomes 800x768.
        if (d.width <= wkArea.width && d.height <= wkArea.height) {
            return;
        }

        // we need to alter the size
        if (d.width > wkArea.width && d.height > wkArea.height) {
            me.setSize(new Dimension(wkArea.width, wkArea.height));
        } else if (d.width > wkArea.width) {
            me.setSize(new Dimension(wkArea.width, d.height));
        } else {
            me.setSize(new Dimension(d.width, wkArea.height));
        }

        me.validate();
        me.repaint();
    }


    /**
     * Set focus to the first component on the screen.
     *
     */
    private void _setComponentFocus() {
        // Type 1 moves focus on every activation and type 2 only before the dialog is showing. Any
        // other type leaves focus alone.
        int type = _dialogController.getDialogType();
        JDialog dlg = _dialogSupport.getJDialog();

        if ((type == 1) &&
            (dlg != null)) {

            FocusTraversalPolicy policy = dlg.getFocusTraversalPolicy();

            if (policy != null) {
                Component first = policy.getFirstComponent(dlg);

                if (first != null) {
                    first.requestFocusInWindow();
                }
            }
        }
        else if (type == 2) {
            // only set the focus before the dialog is shown
            if ( !_dialogController.isShowing()) {
                if (dlg != null) {
                    FocusTraversalPolicy policy =
                        dlg.getFocusTraversalPolicy();

                    if (policy != null) {
                        Component first = policy.getFirstComponent(dlg);
                        if (first != null) {

                            // if the first is the tabbed pane, focus on the
                            // component after it unless that is the OK
                            // button; otherwise, just focus on it
                            if (first instanceof JTabbedPane) {
                                // When the first component is the tabbed pane, the component after
                                // it gets focus, unless that is the OK button.
                                Component after =
                                    policy.getComponentAfter(dlg, first);

                                if (after != null) {
                                    JButton btnOK =
                                        _dialogSupport.getStandardButtonById(OK);

                                    if (after != btnOK) {
                                        after.requestFocusInWindow();
                                        return;
                                    }
                                }
                            }

                            first.requestFocusInWindow();
                        }
                    }
                }
            }
        }
    }


    /**
     * Method stub to allow for certain actions to be performed when the
     * active dialog is set to this page.
     *
     */
    public boolean onSetActive() {
        // Without dialog support, nothing is enabled, sized or focused, and the page still
        // activates.
        if (_dialogSupport == null) {
            return true;
        }

        // This runs before _dialogController is fetched, so on the first activation
        // enableComponents cannot rely on it.
        enableComponents();
        if (_dialogController == null) {
            // Fetched once, on first activation. The dialog support must be an SCDialogSupport2
            // and its controller a SQLAnyBaseDialogController, or the casts throw.
            _dialogController =
                (SQLAnyBaseDialogController) ((SCDialogSupport2)_dialogSupport).getDialogController();
        }

        // Sizing and focus must run before setShowing(true), since both skip work once the dialog
        // is marked as showing.
        _setDialogDimensions();
        _setComponentFocus();

        // mark the dialog as showing
        _dialogController.setShowing(true);
        showHelp(false);

        return true;
    }


    /**
     * Method called when the OK button is pressed.
     *
     */
    public boolean onOk() {
        // The result of deploy decides whether the dialog is disposed.
        boolean doDispose = deploy();
        return doDispose;
    }

    /**
     * Method called when the Help button is pressed.
     *
     */
    public void onHelp() {
        showHelp(true);
    }
}
