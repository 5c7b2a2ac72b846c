package com.sybase.central;

/**
 * This is the default implementation of SCDialogController.
 */
public class DefaultSCDialogController implements SCDialogController {
  protected SCDialogSupport _dialogSupport;
  protected SCPageController[] _pageControllers;
  protected int _dialogType;

  /**
   *  Constructor
   *   @param dialogSupport
   *   @param pageControllers
   *   @param dialogType
   *   @return DefaultSCDialogController
   */
  public DefaultSCDialogController(SCDialogSupport dialogSupport, SCPageController[] pageControllers, int dialogType) {
    _dialogSupport = dialogSupport;
	// The array is held as passed, not copied; getPageControllers returns that same array until
	// release.
	_pageControllers = pageControllers;
	_dialogType = dialogType;
  }

  /**
   *  return all page controllers associated with this one
   *   @return SCPageController[]
   */
  public SCPageController[] getPageControllers() {
    return _pageControllers;
  }

  /**
   *  <p>
   *  return the dialog type. This will also indicate whether buttons in the
   *  standard button bar are enabled and whether items on the system menu
   *  are enabled or not. 
   *  </p>
   *   @return int
   */
  public int getDialogType() {
    return _dialogType;
  }

  /**
   *  return the initial page number (if the dialog is a property sheet,
   * and if the initial page is not the first one).
   *   @return int
   */
  public int getInitialPageNumber() {
    return 0;
  }

  /**
   *  cancel is pressed.
   *   @return boolean
   */
  public boolean onCancel() {
    // Resources are released before returning, so the page list is null afterwards. onApply does
    // not release, so the dialog stays usable after it.
    releaseResources();
    return true;
  }

  /**
   *  ok is pressed
   *   @return boolean
   */
  public boolean onOk() {
    releaseResources();
    return true;
  }

  /**
   * the apply button is pressed
   *   @return void
   */
  public void onApply() {
  }

  /**
   * Wizard Finish button is pressed
   *   @return boolean
   */
  public boolean onWizardFinish() {
    releaseResources();
    return true;
  }

  /**
   * release any data structures involved in this SCDialogController.
   *   @return void
   */
  public void releaseResources() {
    // release references in _pageControllers
    if (_pageControllers != null) {
      // Every entry must be non-null; each page clears its own fields.
      for (int i=0; i<_pageControllers.length; i++)
        _pageControllers[i].releaseResources();
    }
    // With the fields null, a second call skips the pages.
    _dialogSupport = null;
    _pageControllers = null;
  }
}
