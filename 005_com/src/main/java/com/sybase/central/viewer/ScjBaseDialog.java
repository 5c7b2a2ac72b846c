package com.sybase.central.viewer;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogController2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProvider2;
import com.sybase.util.DialogUtils;
import com.sybase.util.UIUtils;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Base for viewer dialogs that own a list of SCPageController pages. Page numbers are 1-based:
 * page n is element n-1 of _pages. Subclasses create _dialog in render(), then call init() and
 * showDialog().
 */
abstract class ScjBaseDialog implements WindowListener, ActionListener {

    protected SCDialogController _dialogController;
    protected Vector<SCPageController> _pages;
    protected JPanel _standardButtonPanel;
    protected Rectangle _largestPageSize;
    protected JFrame _parentJFrame;
    protected JDialog _parentJDialog;

    protected ScjSession _scjSession;
    protected ScjViewerSupport _viewerSupport;

    protected int _currentPage;
    /**
     * Bit n-1 is set once page n has had onInitDialog() called.
     */
    protected int _openedPages = 0; // bitmap of pages already opened

    protected JDialog _dialog;

    protected String _title = "";
    protected boolean _modal = false;
    protected boolean _resizable = false;
    protected boolean _standardButtons = true;
    protected boolean _helpButtonUsed = true;
    protected boolean _closedByCancel = true;

    protected static final String ESCAPE_KEY_PRESS = "ESCAPE_KEY_PRESS";
    protected static final String F1_KEY_RELEASE = "F1_KEY_RELEASE";

    public ScjBaseDialog(JFrame frame, ScjViewerSupport viewerSupport, SCDialogController dialogController) {
        // Converts the controller's 0-based initial page to the 1-based numbering used here.
        // Initial page 0 gives _currentPage 1, which reads element 0 of _pages.
        _currentPage = dialogController.getInitialPageNumber() + 1;
        _pages = new Vector<SCPageController>();

        _viewerSupport = viewerSupport;
        _dialogController = dialogController;
        _parentJFrame = frame;
        _scjSession = viewerSupport.getScjSession();

        // Pages keep the controller's array order, so element 0 is page 1.
        SCPageController pages[] = _dialogController.getPageControllers();
        for (int i = 0; i < pages.length; i++) {
            _largestPageSize = pages[i].getJPanel().getBounds();
            addPage(pages[i]);
        }
        // A null _parentJDialog tells render() to parent the dialog on _parentJFrame.
        _parentJDialog = null;
    }

    public ScjBaseDialog(JDialog dialog, ScjViewerSupport viewerSupport, SCDialogController dialogController) {
        _currentPage = dialogController.getInitialPageNumber() + 1;
        _pages = new Vector<SCPageController>();

        _viewerSupport = viewerSupport;
        _dialogController = dialogController;
        _parentJDialog = dialog;
        _scjSession = viewerSupport.getScjSession();

        SCPageController pages[] = _dialogController.getPageControllers();
        for (int i = 0; i < pages.length; i++) {
            _largestPageSize = pages[i].getJPanel().getBounds();
            addPage(pages[i]);
        }
        // A null _parentJFrame marks this dialog as parented on another dialog.
        _parentJFrame = null;
    }

    // Extensions to created properties pages (dialog type 2)
    protected void extendDialog(SCDialogSupport dialogSupport) {
        // Only property sheets whose controller is an SCDialogController2 accept extension pages.
        // All other dialogs keep just the controller's pages.
        if ((_dialogController.getDialogType() == 2) &&
            (_dialogController instanceof SCDialogController2)) {

            SCDialogController2 propCont2 = (SCDialogController2) _dialogController;

            // For each Provider installed in the system, ask it to provide
            // a new page for the property sheet
            Enumeration providerList = _viewerSupport.getProviders().getProviderExtensionList();
            while (providerList.hasMoreElements()) {
                ProviderEntry prov = (ProviderEntry) providerList.nextElement();

                // Ignore plugin providers which haven't been initialized
                if (prov.isLoaded() &&
                    (prov.getProvider() instanceof SCProvider2)) {

                    SCProvider2 provider2 = (SCProvider2) prov.getProvider();
                    // Extension pages go after the controller's own pages, in provider enumeration
                    // order. A null result adds nothing.
                    SCPageController pages[] = provider2.getPropertyExtensionPages(propCont2.getSCItem2(), dialogSupport);

                    if (pages != null) {
                        for (int i = 0; i < pages.length; i++) {
                            _largestPageSize = pages[i].getJPanel().getBounds();
                            addPage(pages[i]);
                        }
                    }
                }
            }
        }
    }

    /**
     * This method must be implemented in the derived classes and is called to create
     * the dialog, fill it with the appropriate contents and make it visible.
     */
    protected abstract boolean render();

    /**
     * To be called by derived classes after the _dialog object has been created.
     */
    protected void init() {
        // set up F1 key in dialogs to bring up the online help
        _dialog.getRootPane().registerKeyboardAction(this, F1_KEY_RELEASE,
                                                     IConstants.F1_RELEASE,
                                                     JComponent.WHEN_IN_FOCUSED_WINDOW);

        // add a window listener
        _dialog.addWindowListener(this);

        // don't set default close operation - rely on windowClosing() of WindowEvent
        _dialog.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    }

    /**
     * Gives a panel without a layout manager the viewer's null layout manager.
     */
    protected void fixNullLayout(JPanel p) {
        // Only a panel with no layout manager is changed; an existing layout is kept.
        if (p.getLayout() == null) {
            p.setLayout(new ScjNullLayoutManager());
        }
    }

    /**
     * Un-hides the previous page in a multi-page dialog.
     */
    protected boolean decrementPage() {
        // On the first page this returns false and stays on page 1. Otherwise onInitDialog runs
        // only the first time a page is reached.
        _currentPage--;

        if (_currentPage < 1) {
            _currentPage = 1;
            return false;
        }

        // tell the page it is active
        SCPageController page = (SCPageController) _pages.elementAt(_currentPage - 1);
        if (!pagePreviouslyOpened(_currentPage)) {
            page.onInitDialog();
            setPagePreviouslyOpened(_currentPage);
        }
        return true;
    }

    /**
     * Un-hides the next page in a multi-page dialog.
     */
    protected boolean incrementPage() {
        _currentPage++;

        // Past the last page, _currentPage is clamped to the page count and false is returned
        // without initialising anything.
        if (_currentPage > _pages.size()) {
            _currentPage = _pages.size();
            return false;
        }

        // tell the page it is active
        SCPageController page = (SCPageController) _pages.elementAt(_currentPage - 1);
        if (!pagePreviouslyOpened(_currentPage)) {
            page.onInitDialog();
            setPagePreviouslyOpened(_currentPage);
        }
        return true;
    }

    /**
     * Check if the given page has previously been opened. This method allows us
     * to make a call to onInitDialog() of the PageController once and only once.
     */
    protected boolean pagePreviouslyOpened(int pageNum) {
        // Page n maps to bit value 2^(n-1), so page 1 is 1 and page 3 is 4. With _openedPages at
        // 5, pages 1 and 3 count as opened.
        int opnd = _openedPages & ((int)Math.pow(2, pageNum - 1));
        return opnd != 0;
    }

    /**
     * Mark such page as being previously opened.
     */
    protected void setPagePreviouslyOpened(int pageNum) {
        // Setting a bit that is already set leaves the mask unchanged, so repeated calls do no
        // harm.
        _openedPages = _openedPages | ((int)Math.pow(2, pageNum - 1));
    }

    /**
     * Adds a page to the dialog.
     */
    protected void addPage(SCPageController pageController) {
        _pages.addElement(pageController);
    }

    protected JDialog getJDialog() {
        return _dialog;
    }

    // access methods for setting/retrieving generic dialog attributes
    protected void setTitle(String title) {
        _title = title;
    }

    protected void setModal(boolean modal) {
        _modal = modal;
    }

    protected boolean isModal() {
        return _modal;
    }

    protected void setResizable(boolean resizable) {
        _resizable = resizable;
    }

    protected void setStandardButtons(boolean standardButtons) {
        _standardButtons = standardButtons;
    }

    protected void setHelpButton(boolean help) {
        _helpButtonUsed = help;
    }

    /**
     * Must run at most once, because it ends by nulling _dialog and the other fields and a second
     * call fails on _dialog. Key bindings and the listener are removed before dispose, and the
     * children are stripped after it.
     */
    protected void releaseResources() {

        // Do not leave dangling action listeners
        _dialog.getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
        _dialog.getRootPane().unregisterKeyboardAction(IConstants.F1_RELEASE);
        _dialog.removeWindowListener(this);

        _dialog.dispose();

        DialogUtils.removeComponents(_dialog);

        // Other referents and values which we don't need
        _pages.removeAllElements();

        _pages = null;
        _dialog = null;
        _dialogController = null;
        _standardButtonPanel = null;
        _largestPageSize = null;
        _parentJFrame = null;
        _parentJDialog = null;
        _scjSession = null;
        _viewerSupport = null;
    }

    // WindowListener method definitions
    public void windowClosing(WindowEvent evt) {
        // Closing the window takes the same veto path as Cancel. init() set DO_NOTHING_ON_CLOSE,
        // so the window stays open if a page or the controller refuses.
        onCancel();
    }

    public void windowOpened(WindowEvent evt) {
        // Escape is bound only once the window has opened, and it is registered again on each
        // opening.
        _dialog.getRootPane().registerKeyboardAction(this, ESCAPE_KEY_PRESS,
                                                     KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
                                                     JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    public void windowClosed(WindowEvent evt) {}
    public void windowIconified(WindowEvent evt) {}
    public void windowDeiconified(WindowEvent evt) {}
    public void windowActivated(WindowEvent evt) {}
    public void windowDeactivated(WindowEvent evt) {}

    /**
     * Lets a wait state suspend Cancel-by-Escape and restore it afterwards.
     */
    protected void enableEscapeKey(boolean enable) {
        if (enable) {
            _dialog.getRootPane().registerKeyboardAction(this, ESCAPE_KEY_PRESS,
                                                         KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
                                                         JComponent.WHEN_IN_FOCUSED_WINDOW);
        } else {
            _dialog.getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
        }
    }

    /**
     * Show the dialog - must be called from render().
     */
    protected void showDialog() {
        // Centres the dialog on its parent, then lets UIUtils adjust the bounds before the window
        // is shown.
        _dialog.setLocationRelativeTo(_dialog.getParent());
        UIUtils.ensureWindowIsVisible(_dialog);
        _dialog.setVisible(true);
    }

    protected void closeDialog() {
        _dialog.setVisible(false);
        // Modal dialogs are not released here; ScjDialogSupport.render() releases them after
        // render() returns.
        if (!_modal) {
            releaseResources();
        }
    }

    protected boolean onOk() {
        // make sure all the pages are ok
        for (int i = 0; i < _pages.size(); i++) {
            SCPageController page = (SCPageController) _pages.elementAt(i);

            // Pages are asked in order. The first refusal ends the loop, so later pages and the
            // controller are not asked.
            if (!page.onOk()) {
                // a page refused, keep the dialog open
                return false;
            }
        }

        if (_dialogController.onOk()) {
            // _closedByCancel is cleared only after every page and the controller accept, and
            // before closing, so render() sees the OK result.
            _closedByCancel = false;
            closeDialog();
        } else {
            return false;
        }
        return true;
    }

    protected void onCancel() {
        // make sure all the pages agree to cancel
        for (int i = 0; i < _pages.size(); i++) {
            SCPageController page = (SCPageController) _pages.elementAt(i);

            // A refusal by any page or by the controller leaves the dialog open.
            if (!page.onCancel()) {
                // a page refused, keep the dialog open
                return;
            }
        }

        if (_dialogController.onCancel()) {
            closeDialog();
        }
    }

    protected void onHelp()
    {
        // Help goes to the current page only.
        SCPageController page = (SCPageController) _pages.elementAt(_currentPage - 1);
        page.onHelp();
    }

    protected abstract void setEnabledStandardButtons(int enabledButtons);

    protected abstract void setDefaultButtonById(int id);

    public abstract SCButton getStandardButtonById(int id);

    /**
     * Returns true as soon as any page reports a change.
     */
    protected boolean isModified() {
        for (int i = 0; i < _pages.size(); i++) {
            SCPageController page = (SCPageController) _pages.elementAt(i);

            if (page.isModified()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Called when an action is performed.
     */
    public void actionPerformed(ActionEvent evt) {
        // These are the commands registered in init() and windowOpened(); any other command is
        // ignored here.
        if (evt.getActionCommand().equals(ESCAPE_KEY_PRESS)) {
            onCancel();
        } else if (evt.getActionCommand().equals(F1_KEY_RELEASE)) {
            onHelp();
        }
    }
}
