package com.sybase.helpManager;

import com.sybase.util.SplashScreen;

import java.awt.Window;
import java.util.Properties;
import java.util.Stack;

/**
* HelpViewer constructs the user interface for a Help Viewer System
*<br>
* There are two supported states for the HelpViewer:
*<ol>
*<li>General State: In this mode we make a page request, and do not care about host and child windows, or which HelpViewerInstance the user is accessing.
*<li>Specific State: In this mode the calling application expects a help window to be opened in relation to the parent
* window passed into the turnPage methods
*</ol>
* <br>
* In Specific State if a parent is not available, pass null into the valid turnPage methods, the turnPage method will
* default to the Help General state for that call
* <br>
*/
public class HelpViewer implements iHelpViewer, Runnable
{

	/**
	 * Stays null until the loader thread has built the implementation; until then page requests
	 * and listeners are queued instead of forwarded.
	 */
	iHelpViewerImp		_imp;
	Window				_lastparent;
	Thread				_loader;
	HelpSetDescriptor	_hsdesc;
	Dataset				_ds;
	/**
	 * Only the latest request made before loading finishes is kept; each new one replaces the
	 * previous one.
	 */
	PageRequest			_lastRequest;
	Stack _pendingListeners;
	InvalidHelpSetException _pendingError;	//store the error, and pass on when possible

protected class PageRequest {
  protected String _id;
  protected Window _parent ;
  protected boolean _forcewindow;
  protected boolean _olbooks = false;

  /**
   * A request built this way is a General State request, so fulfillRequest calls turnPage()
   * without an ID.
   */
  public PageRequest() {_olbooks = true;}
  public PageRequest(String id, Window parent, boolean forceWindow)
  {
	//paint a splash screen to the user to let them know we are busy loading
	if (forceWindow) new SplashScreen(HelpSplashImage.getHelpSplashImage(), FactoryHelp.getLocalizedString("INFO_SPLASH_LOADING"), null);

    this._id = id;
    this._parent = parent;
    this._forcewindow = forceWindow;
  }
  public void fulfillRequest() {
    if ( _olbooks ) turnPage();
    else {
    turnPage(_id, _parent, _forcewindow);
    // The splash was opened in the constructor only when forceWindow was set, so it is closed
    // under the same condition.
    if (_forcewindow) SplashScreen.close();
    } 
  }
}

public HelpViewer(Dataset infile)
{
	_imp = null;
	_lastparent = null;
	_loader = null;
	_hsdesc = null;
	_ds = null;
	_lastRequest = null;
	_pendingListeners = new Stack();
	_pendingError = null;

	_hsdesc = new HelpSetDescriptor();
	_ds = infile;

	_loader = new Thread(this, "olhelp loader");
	// One priority step below the caller, but never below MIN_PRIORITY, e.g. caller 5 gives 4 and
	// caller 1 stays 1.
	_loader.setPriority( Math.max( (Thread.currentThread()).getPriority()-1, Thread.MIN_PRIORITY ));
	_loader.start();

}

public void run()
{
	try
	{
		_hsdesc.init(_ds);
	}
	catch (InvalidHelpSetException e1)
	{
		setLastError(e1);
		// On failure _imp stays null, so the queued request and listeners are not delivered; the
		// error goes to the next listener added.
		return;
	}
	setImplementation(_hsdesc.constructHelpViewerImp());
}

protected void setLastError(InvalidHelpSetException e)
{
	_pendingError = e;
}

protected void setImplementation(iHelpViewerImp imp)
{
	_imp = imp;

	// _imp is assigned first so the replayed request reaches the implementation instead of being
	// queued again.
	if (_lastRequest != null)
	{
		_lastRequest.fulfillRequest();
		_lastRequest = null;
	}

	// Popping hands the listeners over in reverse order of registration.
	while (!_pendingListeners.empty())
	{
		_imp.addHelpErrorListener((HelpErrorListener)_pendingListeners.pop() );
	}

}

/**
* General State turnPage() call.
* This method should be used when the calling application wishes to access the help, but doesn't know which Host, or which Child the user wishes to see.
*/
public void turnPage()
{
  if (_imp == null) {
    _lastRequest = new PageRequest();
  } else {
    _imp.turnPage();
  }
}

/**
* Specific State turnPage() call.
* <br>Turns the pages of the Help Viewer without forcing the help window to be displayed.
* This method will pass to the general state turnPage(), If a NULL value is passed into the parent Frame.
*/
public void turnPageSilent(String id, Window parent) {
  turnPage(id, parent, false);
}

/**
* Specific State turnPage() call.
* <br>Turns the pages of the Help Viewer and makes sure the help window is displayed.
* <br>This method will pass to the general state turnPage(), If a NULL value is passed in the parent Frame.
*/
public void turnPage(String id, Window parent) {
	turnPage (id, parent, true);
}

private synchronized void turnPage(String id, Window parent, boolean forceWindow)
{

	if (_imp == null) {
		_lastRequest = new PageRequest(id, parent, forceWindow);
	} else {
		if (parent == null)
		{
			_imp.resetParent();
		} else if (parent != _lastparent) {
				_imp.resetParent(parent);
				_lastparent = parent;
		}
		// A null ID falls back to the "pagenotfound" property, or to the helpset home ID when that
		// property is absent.
		if (id == null) id = _hsdesc._hsc.jhmodProps.getProperty("pagenotfound", _hsdesc._hsc.helpset.getHomeID().id);
		_imp.turnPage(id, forceWindow);
	}

}

/**
* Specific State turnPage() call.
* This version of the turnPage call will always bring the window to the front
*/
public void turnPage(int id, Window parent)
{
	// The int is passed as its decimal string, e.g. 42 becomes "42".
	turnPage(String.valueOf(id), parent, true);
}

/**
* Returns the ID of the implementation, i.e. its helpset name
*/
public String getID()
{
	// Requires the implementation to be loaded; _imp is dereferenced directly.
	return _imp.getID();
}

/**
* This method is for launching H/TMLHelp and WinHelp files.
* <br>It instructs the implementation to launch the Online Help file described in a dataset.
*/
public void launchOnlineBooks(LinkLauncher launcher)
{
	// Calls made before loading finishes are dropped, not queued.
	if (_imp != null)_imp.launchOnlineBooks(launcher);
}

/**
* Pass on the listener to the implementation. If not available save it for when it is.
* if there is a pending SetupError pass it on to the listener
*/
public void addHelpErrorListener(HelpErrorListener hel)
{
	// A setup error is delivered once, only to the first listener added after it occurred.
	if (_pendingError != null)
	{
	  hel.HelpViewerError(_pendingError);
	  _pendingError = null;
	}

	if (_imp != null )
	{
		_imp.addHelpErrorListener(hel);
	} else {
		_pendingListeners.push(hel);
	}
};

public void removeHelpErrorListener(HelpErrorListener hel)
{
	// Before loading, a listener waiting in _pendingListeners is not removed from it.
	if (_imp != null )
	{
		_imp.removeHelpErrorListener(hel);
	}
};
};
