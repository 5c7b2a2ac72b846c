package com.sybase.helpManager;

import com.sybase.util.DetailsErrorDialog;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.security.AccessControlException;
import java.util.EmptyStackException;
import java.util.Stack;

import javax.help.BadIDException;
import javax.help.Map;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * This class defines the helpviewer implementation for online help based on
 * HTMLHelp (.chm files).
 */
class HTMLHelpHelpViewerImp extends HelpViewerImp implements iHelpViewerImp,
		KeyListener
{
	/**
	 * Null until one of the resetParent methods has run. turnPage(id, true), keyPressed and
	 * windowClosed use it without a null check, so a frame must exist before any of them is
	 * called.
	 */
	protected FlexFrame    _fframe = null;

	/**
	 * Stack that stores the parent Component objects
	 */
	private Stack<Window> _parents = new Stack<Window>();

	/**
	 * Stack that stores the current help ids of the parents
	 */
	private Stack<Map.ID> _ids = new Stack<Map.ID>();

	/**
	 * Executable for online help based on HTMLHelp
	 */
	private final static String EXE_NAME_HTMLHELP = "keyhh.exe";

	// ********************************* methods *********************************

	/**
	 * Class constructor
	 * 
	 * @param _hsc
	 *            HelpSet container object
	 */
	HTMLHelpHelpViewerImp(HelpSetContainer _hsc)
	{
		super(_hsc);
	}

	// ********************************* section interface iHelpViewerImp
	// *********************************

	/**
	 * Display the home topic of the helpset in the HTMLHelp viewer.
	 */
	public void turnPage()
	{
		launchOnlineBooks(llHomeID());
	}

	/**
	 * Change to the key from the source attribute of the <href> tag
	 * 
	 * @param id
	 *            key of the page in information allocation map
	 * @param modal
	 *            whether the frame is to be made visible
	 */
	public void turnPage(final String id, boolean modal)
	{
		// The page change is queued on the event thread, so with modal set the frame is shown
		// below before the new page is in place.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				try
				{
					_hsc.jhcontent.setCurrentID(id);
				}
				catch (BadIDException bex)
				{
					// report the bad id to the listener and jump
					// to the error page
					_hsc.errlistener
							.TurnPageError(new PageException(id));
					// Fallback after a bad id: use the "pagenotfound" property, which defaults to
					// the home id. Without that property the viewer goes to the home page. A
					// failure here is ignored and the page stays as it was.
					try
					{
						// First, check whether there is a valid HelpSet
						// Home
						Map.ID id = _hsc.helpset.getHomeID();
						// With no home id in the helpset there is no fallback page and the current
						// page is kept.
						if (id != null)
						{
							// Check if a specific error map id is set
							String errorId = _hsc.jhmodProps
									.getProperty("pagenotfound", id.id);
							if (errorId != null) // found one: call it
								_hsc.jhcontent.setCurrentID(errorId);
						}
					}
					catch (BadIDException bex2)
					{}
				}
			}
		});

		if (modal)
			_fframe.setVisible(true);
	}

	/**
	 * Restore the parent as java.awt.Component
	 */
	public void resetParent()
	{
		if (_fframe != null && _fframe instanceof FlexFrame == false)
		{
			_fframe.dispose();
		}

		if (_fframe == null) { // create a frame without a parent
			_fframe = new FlexFrame(_hsc.helpset.getTitle());
			_fframe.addKeyListener(this);
			_fframe.setContent(_hsc.jhcontent);
		}
	}

	/**
	 * Restore the parent as java.awt.Component
	 */
	public void resetParent(final Window parent)
	{
		// check if an OLBooks frame already exists
		// => save the visibility and dispose the existing frame
		boolean tmpvisible = false;
		// Only the visibility of the old frame carries over to the new one. The old frame is
		// disposed either way.
		if (_fframe != null)
		{
			tmpvisible = _fframe.isVisible();
			_fframe.dispose();
		}

		// create a new FlexFrame
		if (parent instanceof JDialog)
		{
			// A JDialog parent gets a dialog-owned frame. Any other parent is cast to JFrame
			// below, so a Window that is neither throws ClassCastException.
			_fframe = new FlexJDialog((JDialog) parent, _hsc.helpset.getTitle());
			_fframe.addKeyListener(this);
		}
		else
		{
			_fframe = new FlexFrame(_hsc.helpset.getTitle());
			_fframe.addKeyListener(this);
			_fframe.setIconImage(((JFrame) parent).getIconImage());
		}
		_fframe.setContent(_hsc.jhcontent);
		// restore the visibility
		if (tmpvisible)
		{
			_fframe.setVisible(true);
			// Focus is handed back to the parent after the frame is shown.
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					parent.requestFocus();
				}
			});
		}

		// Registers this object on the parent so that windowClosed runs when the parent closes.
		parent.addWindowListener(this);
		// Parents and ids are pushed in pairs, one pair per call, and windowClosed takes them off
		// again.
		_parents.push(parent);
		_ids.push(_hsc.helpmodel.getCurrentID());
	}

	/**
	 * Display the selected help-topic in the HTMLHelp viewer.
	 * 
	 * @param link
	 *            The linklauncher object containing the necessary information
	 */
	public void launchOnlineBooks(LinkLauncher link)
	{
		// generate the needed commandline to launch online books requested help
		String olb_cmdline = "";

		// Example: helpsetname "app.hs", olbooksname "app.chm" and help id "intro.htm" give
		// "keyhh.exe -app app.chm::/intro.htm". helpsetname must contain a "." because lastIndexOf
		// returns -1 otherwise and substring throws.
		olb_cmdline = "keyhh.exe -"
				+ _hsc.helpsetname.substring(0,
						_hsc.helpsetname.lastIndexOf(".")) + " "
				+ _hsc.olbooksname + "::/" + link.getHelpID();

		// run the string we've made
		execString(olb_cmdline);
	}

	// ********************************* section util *********************************

	/**
	 * The helper method returns the mapname of an ID an takes only
	 * the filename. If it fails it returns an empty string.
	 * (in HTMLHelp-Abhängigkeit)
	 *
	 * @param   id  map-ID-String
	 * 
	 * @return  filename without filepath
	 */
	private String getFilenameFromMapID(String id)
	{
		// init return value
		String returnvalue = "";

		// Any failure, such as an unknown id or a missing URL, leaves "". Example:
		// "/help/html/intro.htm" gives "intro.htm". A path with no "/" comes back whole, since -1
		// + 1 is 0.
		try
		{
			// get filepath
			returnvalue = _hsc.map
					.getURLFromID(Map.ID.create(id, _hsc.helpset)).getFile();
			// take only filename 
			returnvalue = returnvalue.substring(
					returnvalue.lastIndexOf("/") + 1, returnvalue.length());
		}
		catch (Exception ex)
		{
			// do nothing
		}

		// done
		return returnvalue;
	}

	/**
	 * Standard method for HTMLHelp-Classes to execute the commandline.
	 *
	 * @param   olb_cmdline  commandline
	 */
	protected void execString(String olb_cmdline)
	{
		java.awt.Component parent = null;

		// Launch errors go to a dialog owned by the most recently pushed parent, or to a dialog
		// with no owner when the stack is empty. An AccessControlException is dropped without any
		// message.
		try
		{
			// run the HTMLHelp viewer with the given commandline
			Runtime.getRuntime().exec(olb_cmdline);
		}
		catch (IOException ex)
		{
			try
			{
				parent = (java.awt.Component) _parents.peek();
			}
			catch (EmptyStackException e)
			{}
			if (parent != null && parent instanceof java.awt.Component == false)
				parent = null;
			DetailsErrorDialog.showDialog(parent, FactoryHelp
					.getLocalizedString("ERR_ERROR_TITLE"), FactoryHelp
					.getLocalizedString("ERR_COULD_NOT_OPEN_HELP"), ex
					.getLocalizedMessage(), null);
		}
		catch (AccessControlException aex)
		{}
	}

	/**
	 * Returns a LinkLauncher that will show the Homepage topic of the helpset
	 * (in HTMLHelp-Abhängigkeit)
	 *
	 * @return the desired LinkLauncher		
	 */
	protected LinkLauncher llHomeID()
	{
		LinkLauncher link = new LinkLauncher();

		Map.ID helpId = _hsc.helpset.getHomeID();
		// Without a home id the link keeps whatever help id a new LinkLauncher holds.
		if (helpId != null)
		{
			link.setHelpID(getFilenameFromMapID(helpId.id));
		}

		return link;
	}

	/**
	 * Returns a LinkLauncher that will show the current topic of the helpset
	 * (in HTMLHelp-Abhängigkeit)
	 *
	 * @return the desired LinkLauncher		
	 */
	protected LinkLauncher llCurrentID()
	{
		LinkLauncher link = new LinkLauncher();

		// The model must have a current id here, or this line throws NullPointerException.
		link.setHelpID(getFilenameFromMapID(_hsc.helpmodel.getCurrentID().id));

		return link;
	}

	// ************************ event handling ************************************

	/**
	 * key pressed event method. Closes a FlexFrame or opens the helpset in OnlineBooks
	 *
	 * @param event  KeyEvent
	 */
	public void keyPressed(KeyEvent event)
	{
		switch (event.getKeyCode())
		{
			// Escape closes the help frame. F1 opens the page the frame is currently showing in
			// the external viewer.
			case KeyEvent.VK_ESCAPE :
			{
				_fframe.dispose();
				break;
			}
			case KeyEvent.VK_F1 :
			{
				// show current page in online books
				launchOnlineBooks(llCurrentID());
			}
		}

	}

	/**
	 * key released event method
	 *
	 * @param event  KeyEvent
	 */
	public void keyReleased(KeyEvent event)
	{
		// do nothing
	}

	/**
	 * key typed event method
	 *
	 * @param event  KeyEvent
	 */
	public void keyTyped(KeyEvent event)
	{
		// do nothing
	}

	/**
	 * Overwritten HelpViewerImp method.
	 * The method pops the called component from the stack and asks the now 
	 * future top-Component whether it has been closed (visibility). If it
	 * has been hidden not visible anymore it only pops this component and 
	 * checks with the next component and so on. This mechanism ensures that an active 
	 * OLBooks is always connected with an active GUI and that for every created 
	 * helpviewer component the rearrangement just occurs once.
	 *
	 * @param event  WindowEvent
	 */
	@Override
	public void windowClosed(WindowEvent event)
	{
		Component parent = null;
		Map.ID id = null;
		// The closed parent is popped first, then every parent that is no longer showing. If the
		// stack is already empty the frame is disposed below. If it only becomes empty while
		// skipping, nothing more happens.
		try
		{
			// pop all non-showing components
			parent = (java.awt.Component) _parents.pop();
			while (_parents.empty() == false
					&& ((java.awt.Component) _parents.peek()).isShowing() == false)
				parent = (java.awt.Component) _parents.pop();

			// turn to the next page and call focus for the parent
			if (_parents.empty() == false)
				try
				{
					// This id was saved when a parent was pushed in resetParent(Window).
					id = (Map.ID) _ids.pop();
					// The saved page is restored and the frame is shown again only if the user has
					// not closed the frame.
					boolean visible = ( ! _fframe.isUserClosed());
					if (visible)
					{
						turnPage(id.id, true);
						// focus parent
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								try
								{
									((Component) _parents.peek())
											.requestFocus();
								}
								catch (EmptyStackException esex)
								{}
							}
						});
					}
				}
				catch (Exception ex)
				{}
		}
		// disposes the frame when the last component has been closed
		catch (EmptyStackException esex)
		{
			// Reached when no parent was left to pop.
			_fframe.dispose();
		}
	}
}
