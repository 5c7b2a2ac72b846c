package com.sybase.helpManager;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

/**
 * Keeps the helpset container and relays its error reports to every registered listener.
 */
class HelpViewerImp implements iUniqueID, WindowListener,HelpErrorListener
{
	protected HelpSetContainer _hsc; // Store the container and its dataset
	private Vector<HelpErrorListener> _erraudience; // a list of Listeners

	protected HelpViewerImp(HelpSetContainer hsc) {
      _hsc = null;
      _erraudience = null;

      _hsc = hsc;
      // Starts with room for one listener and grows one element at a time.
      _erraudience = new Vector<HelpErrorListener>(1,1);
      // Registering here routes errors raised through the container to _erraudience.
      _hsc.errlistener = this;
	}

	/**
	 * Add the HelpErrorListener to the audience list
	 */
	public void addHelpErrorListener(HelpErrorListener telh)
	{
		_erraudience.addElement(telh);
	};

	/**
	 * Remove the HelpErrorListener from the audience list
	 */
	public void removeHelpErrorListener(HelpErrorListener telh)
	{
		// Removes only the first matching entry, so a listener added twice stays registered once.
		_erraudience.removeElement(telh);
	};

	public String getID()
	{
		return _hsc.helpsetname;
	}

	//empty WindowListener Implementation
	public void windowClosed(WindowEvent e) {};
	public void windowClosing(WindowEvent e) {};
	public void windowOpened(WindowEvent e) {};
	public void windowIconified(WindowEvent e) {};
	public void windowDeiconified(WindowEvent e) {};
	public void windowActivated(WindowEvent e) {};
	public void windowDeactivated(WindowEvent e) {};


	//implement the HelpErrorListener Interface to make this object available as a listener to the helpset error system
	public void HelpViewerError(HelpViewerException htmhee)
	{
		// Listeners are called in the order added; an exception from one stops delivery to the
		// rest.
		for (int i = 0; i < _erraudience.size(); i++)
		{
			_erraudience.elementAt(i).HelpViewerError(htmhee);
		}
	}

	public void TurnPageError(PageException pe)
	{
		for (int i = 0; i < _erraudience.size(); i++)
		{
			_erraudience.elementAt(i).TurnPageError(pe);
		}
	};
}
