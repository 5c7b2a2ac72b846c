package com.sybase.helpManager;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.EmptyStackException;
import java.util.Stack;

import javax.help.BadIDException;
import javax.help.DefaultHelpBroker;
import javax.help.Map;
import javax.swing.SwingUtilities;

/**
 * Pairs a stack of parent windows with a stack of page IDs, so closing a parent turns back to the
 * page shown before it took over.
 */
public class NativeHelpViewerImp extends HelpViewerImp implements iHelpViewerImp
{
	private DefaultHelpBroker _hb = null;
	private Stack<String> _ids = new Stack<String>();
	private Stack<Window> _parents = new Stack<Window>();
	private boolean _boolDisplayed = false;
	private javax.swing.Timer _timer = null;
	private String _lastid = "";
	private int _level = 0;
	private boolean _showingHelpBroker = false;
	protected NativeHelpViewerImp(HelpSetContainer hsc)
	{
		super(hsc);
		_hb = new DefaultHelpBroker(_hsc.helpset);
		// Polls every 700 ms whether the broker is displayed, stopping while it is hidden; a
		// forced turnPage restarts it.
		_timer = new javax.swing.Timer(700,new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				//keep track of whether or not the JavaHelp window is open,
				//so that it can be redisplayed in the same state later
				_boolDisplayed = _hb.isDisplayed();
				if (!_boolDisplayed)
					_timer.stop(); // stop polling while no help is displayed
			}
		});

		_timer.start();
	}
	/**
	* Turn the pages of the Help Viewer
	*/
	public void turnPage()
	{
		turnPage(_hsc.helpset.getHomeID().id,true);
	}

	/**
	* Turn the pages of the Help Viewer
	*/
	public void turnPage(final String id, final boolean forcewindow)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				try
				{
					_hb.setCurrentID(id);
				} catch (BadIDException bide) {
					//let listeners know that the helpID wasn't correct and that we are turning the page
					//to the default page instead
					_hsc.errlistener.TurnPageError(new PageException(id));
					try
					{
						// Falls back to the "pagenotfound" property, or the home ID when it is
						// absent.
						_hb.setCurrentID(_hsc.jhmodProps.getProperty("pagenotfound", _hsc.helpset.getHomeID().id));
					}catch (BadIDException bideHome) {}
				} finally {
					if (forcewindow)
					{
						// Failures to show are ignored; restarting the timer resumes tracking the
						// displayed state.
						try {_hb.setDisplayed(true);}catch (Exception e){}//make sure it is visible
						_timer.start();
					}
				}
			}
		});
	}
	/**
	* Launch the OnlineBook
	*/
	public void launchOnlineBooks(LinkLauncher helplink)
	{
		turnPage(helplink.getHelpID(),true);
	}
	/**
	* Force the reloading of the parent Frame
	*/
	public void resetParent()
	{
		resetParent(null);
	}
	public void resetParent(Window pparent)
	{
		boolean shortcut=false; //set when the parent is already on the stack; then the
				//ID is popped here instead of pushing the parent again

		Stack <Window> temp = new Stack<Window>();
		// Draining into temp and popping back restores the original order, and _level ends equal
		// to the stack size.
		while (!_parents.empty())
		{
			//empty the stack to check whether the parent is already on it
			Window o = _parents.pop();
			if (o == pparent)
			{
				shortcut = true;
			}
			temp.push(o);
		}

		//put them all back in the correct order
		_level = 0;
		while (!temp.empty())
		{
			//put the object back into the stack and up our level by one
			_level++;
			_parents.push(temp.pop());
		}


		if (shortcut == true)
		{
			try
			{
				_ids.pop();
			} catch (java.util.EmptyStackException efew) {
				//do nothing there are no more items
			}
		} else {
			// _level counts the call even for a null parent, although nothing is pushed then.
			_level++;
			if (pparent != null) //if null, only reapply the ID
			{
				_parents.push(pparent);
				pparent.addWindowListener(this);
			}
		}
		// Without a current ID the previous _lastid is reused, so an ID is pushed on every call.
		Map.ID tid = _hb.getCurrentID();
		if (tid != null) _lastid = tid.id;
		_ids.push(_lastid);


		//give the JavaHelp broker a chance to relocate, but only if it was already displayed
		boolean oldstate = _hb.isDisplayed();
		// Hiding and reshowing lets the broker move to the new activation window; a hidden broker
		// stays hidden.
		if (oldstate) _hb.setDisplayed(false);
		_hb.setActivationWindow(pparent);
		if (oldstate) _hb.setDisplayed(true);

	}

	//hide the help broker while the parent is iconified
	public void windowIconified(WindowEvent e) {
	  // Remembers visibility so deiconifying restores it instead of always showing the broker.
	  _showingHelpBroker = _hb.isDisplayed();
	  _hb.setDisplayed( false );
	}
	
   public void windowDeiconified(WindowEvent e) {
	  _hb.setDisplayed( _showingHelpBroker );
   }

	public void windowClosed(WindowEvent e)
	{
	//a parent window was closed: drop it from the stack, turn back to the
	//ID stored for it and reactivate the broker on the next parent

		String id = "";
		try
		{
			// Pops the most recent parent rather than e.getWindow(), so the stacks stay paired
			// only when parents close in reverse order of registration.
			_parents.pop();
			_level = _level -1;
			Window w = e.getWindow();
			w.removeWindowListener(this);
			id	= _ids.pop();
			// Reopens the window only if the timer last saw it displayed.
			if (id.length()>0)  turnPage(id,_boolDisplayed); //only turnpage if there is one

			try
			{
			  if (!_parents.empty())_hb.setActivationWindow(_parents.peek());
			}catch (NullPointerException ox){
			//ignore, broker will simply not open since ActivationWindow doesn't exist.
			}
		} catch (EmptyStackException efe) {
			//Reset everything -- because real parent is closing
			//and Stack is being emptied of all possible ID etc. associations
			//hide HelpBroker Window.

			while (!_ids.empty()) {_ids.pop();}
			while (!_parents.empty()) {_parents.pop();}
			try {
			_hb.setDisplayed(false);
			} catch (Exception eee){/* ignore */}

		}
	}


}
