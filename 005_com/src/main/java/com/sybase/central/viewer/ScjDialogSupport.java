package com.sybase.central.viewer;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport3;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.MouseAdapter;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
* This class provides a default implementation which handles showing a generic
* dialog.
*/

class ScjDialogSupport implements SCDialogSupport3 {

  /**
   * Null until setDialogController() is called with a known dialog type; until then every
   * delegating method does nothing.
   */
  private ScjBaseDialog _viewerDlg ;
  private ScjViewerSupport _viewerSupport ;
  private SCDialogController _dialogController ;

  private JFrame _jFrame ;
  private JDialog _jDialog ;
  private MouseAdapter _mouseAdapter ;
  private boolean _waitCursorOn ;

  /**
   * Exactly one of _jFrame and _jDialog is non-null; setDialogController() and getParentWindow()
   * rely on that.
   */
  public ScjDialogSupport(JFrame parent, ScjViewerSupport viewerSupport){
    super();

    _viewerSupport = null ;
    _viewerDlg = null ;
    _dialogController = null ;

    _jFrame = null ;
    _jDialog = null ;
    // This empty adapter is put on the glass pane during a wait, so the glass pane takes mouse
    // events and the dialog beneath gets none.
    _mouseAdapter = new MouseAdapter(){} ;
    _waitCursorOn = false ;

    _jFrame = parent ;
    _viewerSupport = viewerSupport ;
    _jDialog = null ;
  }

  public ScjDialogSupport(JDialog parent, ScjViewerSupport viewerSupport) {
    _dialogController = null ;
    _mouseAdapter = new MouseAdapter(){} ;
    _waitCursorOn = false ;

    _jDialog = parent ;
    _viewerSupport = viewerSupport ;

    _viewerDlg = null ;
    _jFrame = null ;
  }

  /**
  * Called when an SCDialogController is initially associated with an
  * SCDialogSupport. Dialog type 0 gets a plain dialog, types 1 and 3 a
  * quick wizard, type 2 a property sheet.
  */
  public void setDialogController(SCDialogController dialogController) {
    _dialogController = dialogController ;
    // Any other dialog type leaves _viewerDlg null, and the dialog cannot be shown.
    if (dialogController.getDialogType() == 0) {
      if (_jDialog != null)
        _viewerDlg =
          new ScjDialog(_jDialog, _viewerSupport, dialogController, this);
      else
        _viewerDlg =
          new ScjDialog(_jFrame, _viewerSupport, dialogController, this);
    } else if ((dialogController.getDialogType()
                  == 1) ||
                 (dialogController.getDialogType()
                  == 3)) {
      if (_jDialog != null)
        _viewerDlg =
          new ScjQuickWizardDialog(_jDialog, _viewerSupport, dialogController, this);
      else
        _viewerDlg =
          new ScjQuickWizardDialog(_jFrame, _viewerSupport, dialogController, this);
    } else if (dialogController.getDialogType() ==
              2) {
      if (_jDialog != null)
        _viewerDlg =
          new ScjPropertiesDialog(_jDialog, _viewerSupport, dialogController, this);
      else
        _viewerDlg =
          new ScjPropertiesDialog(_jFrame, _viewerSupport, dialogController, this);
    }
  }

  /**
  * This will be called if the user calls setTitle(String).  Passes the
  * title on to the dialog, if any.
  *
  * @param   title
  */
  public void setTitle(String title){
    // The title and the flags below take effect only if set after setDialogController() and before
    // render(), which reads them.
    if (_viewerDlg != null)
      _viewerDlg.setTitle(title);
  }

  /**
  * This will be called if the user calls setModal(boolean).  Passes the
  * flag on to the dialog, if any.
  *
  * @param   modal
  */
  public void setModal(boolean modal){
    if (_viewerDlg != null)
      _viewerDlg.setModal(modal);
  }

  /**
  * This will be called if the user calls setResizable(boolean).  Passes the
  * flag on to the dialog, if any.
  *
  * @param   resizable
  */
  public void setResizable(boolean resizable){
    if (_viewerDlg != null)
      _viewerDlg.setResizable(resizable);
  }

  /**
  * This will be called if the user calls setStandardButtons(boolean).  Passes
  * the flag on to the dialog, if any.
  *
  * @param   showStandardButtons
  */
  public void setStandardButtons(boolean showStandardButtons){
    if (_viewerDlg != null)
      _viewerDlg.setStandardButtons(showStandardButtons);
  }

  /**
  * This will be called if the user calls setHelpButton(boolean). Passes the
  * flag on to the dialog, if any.  <p>
  *
  * This method is similar to setStandardButtons(boolean), except it only
  * has an affect if setStandardButtons(true) was called.
  *
  * @param   showHelpButton
  */
  public void setHelpButton(boolean showHelpButton){
    if (_viewerDlg != null)
      _viewerDlg.setHelpButton(showHelpButton);
  }

  /**
  * Show the dialog.
  */
  public boolean render(){
    if (_viewerDlg != null) {
      boolean retval = _viewerDlg.render();

      if (_viewerDlg.isModal()) {
        // A modal dialog is released later on the event thread, after render() has returned its
        // result. Non-modal dialogs are released by closeDialog() instead.
        SwingUtilities.invokeLater(
           new Runnable() {
             public void run() {
                _viewerDlg.releaseResources();
             }});
      }

      return retval;
    }

    return false;
  }

  /**
   * Get a handle to the SCDialogController's JDialog.
   */
  public JDialog getJDialog() {
    if (_viewerDlg != null) {
      return _viewerDlg.getJDialog();
    } else {
      return null;
    }
  }

  /**
  * Called by an SCDialogController to close the dialog.
  */
  public void closeDialog(boolean okButtonWasPressed){
    if (_viewerDlg != null) {
      // The flag is set before closing, so render() reports the controller's choice with no page
      // or controller veto.
      _viewerDlg._closedByCancel = !okButtonWasPressed;
      _viewerDlg.closeDialog();
    }
  }

  /**
  * This will be called if the user calls setEnabledStandardButtons(int).
  * Passes the button flags on to the dialog, if any.
  *
  * @param   buttonsSet
  */
  public void setEnabledStandardButtons(int buttonsSet){
    if (_viewerDlg != null)
      _viewerDlg.setEnabledStandardButtons(buttonsSet);
  }

  /**
  * This will be called if the user calls setDefaultButtonById(int).  This
  * method is called internally if the user uses the setDefaultButton(SCButton)
  * method of SCPageController.  Does nothing until the dialog has a root pane.
  *
  * @param  id the button identifier according to the BUTTON_* constants
  *         (e.g. BUTTON_OK)
  */
  public void setDefaultButtonById(int id){
    // Before render() builds the dialog there is no JDialog, and the call is ignored.
    if ((_viewerDlg != null) && (_viewerDlg.getJDialog() != null)
        && (_viewerDlg.getJDialog().getRootPane() != null))
    _viewerDlg.setDefaultButtonById(id);
  }

  /**
  * Used to retrieve a standard button given its identifier, according to
  * the BUTTON_* constants.
  *
  * @param  id the button identifier (e.g. BUTTON_OK)
  */
  public JButton getStandardButtonById(int id){
    if (_viewerDlg != null)
      return _viewerDlg.getStandardButtonById(id);
    return null;
  }

  /**
  * This enables the kind of page navigation expected in a wizard.
  */
  public void setFinishAsNext(boolean finishAsNext) {
    // Only quick wizard dialogs (types 1 and 3) support this; other dialogs ignore it.
    if ((_viewerDlg != null) && (_viewerDlg instanceof ScjQuickWizardDialog))
      ((ScjQuickWizardDialog)_viewerDlg).setFinishAsNext(finishAsNext);
  }

  /**
  * Determines if the user has modified the contents of a page.
  *
  */
  public boolean isModified() {
    if (_viewerDlg != null)
      return _viewerDlg.isModified();
    return false;
  }

  // Reads a public field reflectively; null if it cannot be read.
  public Object getField(Object instance, String fieldName) {
    // instance must not be null. Any failure, such as a missing or non-public field, gives null,
    // and so does a field whose value is null.
    Class cl = instance.getClass();

    Object obj = null ;

    try {
      obj = cl.getField(fieldName).get(instance);
    } catch (Exception e) {}

    return obj ;
  }

  /**
  * It is expected that an amount of time may elapse before the User returns control to
  * the application. During such a time the viewer needs to prevent the user from further
  * interactions with the application. To facilitate this common behavior the viewer provides
  * a method to enter a wait state.
  *
  * @see SCDialogSupport3.endWait
  */
  public void startWait() {
    // nested calls are ignored until endWait

    if (_waitCursorOn)
      return ;

    // The flag is set even when no dialog exists yet, so endWait() must run before another
    // startWait() takes effect.
    if (_viewerDlg != null) {

      JDialog jd = _viewerDlg.getJDialog();
      if (jd != null) {
        // Escape is unbound so the user cannot cancel during the wait.
        _viewerDlg.enableEscapeKey(false);

        jd.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The visible glass pane with a mouse listener takes the clicks meant for the dialog's
        // controls.
        jd.getGlassPane().setVisible(true);
        jd.getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        jd.getGlassPane().addMouseListener(_mouseAdapter);

        if (jd.getJMenuBar() != null)
          jd.getJMenuBar().setEnabled(false);
      }
    }

    _waitCursorOn = true ;

  } // startWait

  /**
  * Once the application has completed its unit of work the viewer must be instructed to
  * return control to the user.
  *
  * @see SCDialogSupport3.startWait
  */
  public void endWait() {
    // Does nothing unless startWait() set the flag. One endWait() undoes any number of startWait()
    // calls.
    if (!_waitCursorOn)
      return ;

    if (_viewerDlg != null) {
      JDialog jd = _viewerDlg.getJDialog();
      if (jd != null) {
        // Rebinds Escape, even if it was unbound before startWait().
        _viewerDlg.enableEscapeKey(true);

        jd.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        jd.getGlassPane().setVisible(false);
        jd.getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        jd.getGlassPane().removeMouseListener(_mouseAdapter);

        if (jd.getJMenuBar() != null)
          jd.getJMenuBar().setEnabled(true);
      }
    }

    _waitCursorOn = false ;

  } // endWait

  /**
   * Can be called to do any final resource clean up when hiding a non-modal SCDialog.
   */
  public void releaseResources() {
    // Releases only the controller; the dialog itself is released by closeDialog() or render().
    if (_dialogController != null)
      _dialogController.releaseResources();
  }

  /** {@inheritDoc} */
  public Window getParentWindow() {
    // Only one parent is ever set, so this returns whichever one the constructor received.
    return _jFrame != null ? _jFrame : _jDialog;
  }

  /** {@inheritDoc} */
  public SCDialogController getDialogController() {
    return _dialogController;
  }

  /** {@inheritDoc} */
  public void refreshQuickWizardPageList() {
    // Other dialog kinds have no index panel.
    if (_viewerDlg instanceof ScjQuickWizardDialog) {
      ((ScjQuickWizardDialog)_viewerDlg).updateIndexPanel() ;
    }
  }

}
