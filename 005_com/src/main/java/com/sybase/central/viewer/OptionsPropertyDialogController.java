/*
 * Dialog controller for the Options dialog that pushes changed options to the session and saves
 * user preferences on Apply, and again on OK. It expects the page at index 0 to be an
 * OptionsPropertyPage1, as OptionsPropertyDlg builds it.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.lang.ScjResourceConstants;

/**
 * Controller for the Options property dialog.
 */

class OptionsPropertyDialogController extends DefaultSCDialogController
	implements ScjResourceConstants {

    private SCViewerSupport _viewerSupport;
    private ScjSession _session;
    private ViewerManager _viewerManager;

    public OptionsPropertyDialogController(SCViewerSupport viewerSupport,
	    SCDialogSupport dialogSupport, ScjSession session,
	    SCPageController[] pageControllers, ViewerManager viewerManager) {
	super(dialogSupport, pageControllers, 2);
	_viewerSupport = viewerSupport;
	_session = session;
	_viewerManager = viewerManager;
    }

    /**
     * After a change is pushed, the first page's modified flag is cleared, so a second Apply with
     * no new edits only saves preferences.
     */
    public void onApply() {
	// when apply is pressed save any changes
	if (_dialogSupport.isModified()) {

	    _session.updateOptions();

	    ((OptionsPropertyPage1)_pageControllers[0]).setModified(false);
	}

	// always save user preferences
	_session.saveUserPreferences();
    }

    /**
     * OK applies first, then returns the base class's onOk result.
     */
    public boolean onOk() {
	onApply();

	return super.onOk();
    }

    public void releaseResources() {

	_viewerSupport = null;
	_session = null;
	_viewerManager = null;

	super.releaseResources();
    }
}
