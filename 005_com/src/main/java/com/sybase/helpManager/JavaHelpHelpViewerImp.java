package com.sybase.helpManager;

import java.awt.Window;
import java.net.URL;

import javax.help.BadIDException;
import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;

/**
*	Java Online Help Implementation
*	for display of JavaHelp files
*/
public class JavaHelpHelpViewerImp extends HTMLHelpHelpViewerImp implements iHelpViewerImp
{
	private HelpBroker	_hb;
	private HelpSet		_hs;

	private final static String	IDTYPE_HTM = ".htm";

	public JavaHelpHelpViewerImp(HelpSetContainer hsc) {
      super(hsc);
	  _hb = null;
	  _hs = null;
	}

	private String translateHelpID(LinkLauncher helplink)
	{
		String helpid = helplink.getHelpID();
		// An empty ID is returned unchanged without validation.
		if (helpid.length() == 0)	return helpid;

		try	{
			// Used only to test whether the ID exists in the helpset; valid IDs are returned
			// unchanged.
			javax.help.Map.ID.create(helpid, _hs);
		} catch (BadIDException bide) {

			//some helpIDs are passed with an extention consistent with htmlhelp
			// which doesn't work here, so we strip out the trailing .htm
			if ( helpid.regionMatches(true, helpid.length()-IDTYPE_HTM.length(), IDTYPE_HTM, 0, IDTYPE_HTM.length()))
			{
				return helpid.substring(0, helpid.length()-IDTYPE_HTM.length());
			}
		}

		return helpid;

	}

	/**
	 * This method is for launching JavaHelp files.
	 * It instructs the implementation to launch the Online Help file described in a dataset.
	 */
	public void launchOnlineBooks(LinkLauncher helplink)
	{
		// If the helpset cannot be loaded, the request does nothing.
		if (! initOLBooks()) return;

		try
		{
				_hb.setCurrentID(translateHelpID(helplink));
		} catch (BadIDException bide) {
			try {
				// An invalid ID falls back to the home ID; if that fails too, the current page
				// stays and the broker is still shown.
				_hb.setCurrentID(_hs.getHomeID().id);
			} catch (BadIDException bide2) {
			}
		} finally {
			_hb.setDisplayed(true);
		}
	}

	/**
	 * Force the reloading of the parent Frame
	 */
	public void resetParent(Window pparent)
	{

		// The result is ignored, so _hb can still be null below.
		initOLBooks();
		super.resetParent(pparent);

		if (_hb != null && _hb instanceof DefaultHelpBroker )
			((DefaultHelpBroker)_hb).setActivationWindow(pparent);

	}

	//make sure the HelpSet and HelpBroker are loaded;
	// NOTE: we return false if unable to load the HelpSet
	private boolean initOLBooks() {
		if ( _hs == null ) {
			// olbooksname is resolved as a class-path resource; if it isn't found, _hs stays null
			// and loading is retried on the next call.
			URL url_helpset = getClass().getClassLoader().getResource(_hsc.olbooksname);
			if (url_helpset != null)
			{
				try {
					_hs = new HelpSet(getClass().getClassLoader(), url_helpset);
					_hb = _hs.createHelpBroker();
				} catch(HelpSetException hse) {
					// Reset so a failed load is retried on the next call.
					_hs = null;
				}
			}
		}
		return (_hs != null);
	}
}
