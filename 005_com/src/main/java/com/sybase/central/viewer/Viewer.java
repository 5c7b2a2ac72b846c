package com.sybase.central.viewer;

import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * One top-level viewer frame. _instanceCount is static and counts live viewers across the JVM;
 * only the last viewer to close shuts down providers and saves preferences.
 */
class Viewer
   extends WindowAdapter
   implements	Cloneable, ScjResourceConstants,	IConstants
{
   private	ScjSession _session;
   private	ScjViewerSupport _vsupport;
   private	JFrame _frame;
   private	ViewerManager	_viewerManager;
   private static int _instanceCount = 0;

   /**Creates a viewer window and a viewer container.
     * Note that when a client instance starts up, it will automatically
     * display a viewer. A user 	can then use the new viewer menu option
     * to open multiple	viewer 	windows each running within the
     * same JVM. Closing all viewer but the last 	one will not exit the
     * client instance. Closing the last one will exit a client instance.
     * @param session Contains		session	specific variables for	SC
     * @param vsupport handle used to gain access to the SCProviders running
     * in this viewer*/
   Viewer(final ScjSession session, final ScjViewerSupport vsupport)
   {
      _session = session;
      _vsupport = vsupport;

      // create the main frame of the viewer
      _frame = new JFrame();
      _frame.setExtendedState(_session.getUserPrefRepositoryInfo()
      	.getViewerState());
      // Closing is routed through windowClosing so that the exit path can veto it.
      _frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      _frame.addWindowListener(this);

      String title = _session.getConfiguration().getTitle();

      if (title == null)
         title	= _session.getString("STR_APP_NAME");

      _frame.setTitle(title);

      if (_session.isApplet())
      {
         // The applet has already been created by the session; just add it
         // to the viewer frame
         _frame.getContentPane()
            .add(_session.getApplet(), BorderLayout.CENTER);
      }

      Image image = session.getConfiguration().getIconImage(session);

      if (image == null)
         image = SCImageLoader.getImage("scj64", 1006);

      _frame.setIconImage(image);

      _viewerManager	= new ViewerManager(_session, _vsupport, this);

      _frame.setBounds(_session.getUserPrefRepositoryInfo()
      	.getViewerBounds());

      // We need to verify viewer's bounds after they've been set.
      UIUtils.ensureWindowIsVisible(_frame);

      // The viewer is counted and registered only after the frame is built; if construction throws
      // earlier, the count is unchanged.
      addInstance();
      _session.addViewer(this);
   }

   ViewerManager getViewerManager()
   {
      return _viewerManager;
   }

   /** @return the number of viewers that have been spawned in this JVM */
   int getInstanceCount()
   {
   	return _instanceCount;
   }

   private void addInstance()
   {
   	_instanceCount++;
   }

   private void removeInstance()
   {
   	_instanceCount--;
   }

   /** @return a clone of the current viewer*/
   Viewer cloneMe()
   {
   	Viewer viewerClone = null;

   	try
   	{
         viewerClone = (Viewer) clone();
      }
      catch (CloneNotSupportedException e)
      {
      }

      viewerClone.getFrame().setVisible(true);
      viewerClone.getViewerManager().getMainPanel().setVisible(true);
      // The clone is offset 25 pixels right and down from this frame.
      viewerClone.getFrame().setLocation(
         getFrame().getBounds().x + 25,
         getFrame().getBounds().y + 25);

      return viewerClone;
   }

   /** Clones this viewer. Overrides the default "Object.clone()" method.
     * @return a new viewer
     * @exception    CloneNotSupportedException    if the new viewer cannot
     * be created. */
   protected Object clone()
      throws CloneNotSupportedException
   {
      Object clone = null;

      try
      {
      	// A clone is a new Viewer sharing this session and viewer support; any construction
      	// failure is reported as CloneNotSupportedException.
      	clone	= new Viewer(_session, _vsupport);
      }
      catch (Exception e)
      {
      	throw new CloneNotSupportedException();
      }

      return clone;
   }

   /**
    * The count is decremented first so that zero identifies the last viewer. Each veto path
    * re-adds the instance to restore the count. Providers and the current page must all agree
    * before anything is saved; providers are then shut down in one pass and unloaded in a separate
    * pass.
    */
   void handleExit()
   {
   	// Decrement this instance before trying to close it.
   	removeInstance();

      // confirm the shutdown of the provider or cancel shutdown
   	if (_instanceCount == 0)
   	{
	      // last viewer closing
	      Enumeration enum1 = _vsupport.getProviders().getProviderList();

	      while (enum1.hasMoreElements())
	      {
	         ProviderEntry pInfo = (ProviderEntry) enum1.nextElement();

	         if (pInfo.isLoaded())
	         {
	            if (!pInfo.getProvider().isOkToShutdown(_frame))
	            {
		   				addInstance();
	               return;
	            }
	         }
	      }

			if (!_viewerManager.getContentPane().notifyCurrentPageOfOnKillActive())
			{
				addInstance();
				return;
			}

	      // save the viewer's view settings for future sessions
	      _viewerManager.setViewSettings();

	      // turn off all Provider components
	      enum1	= _vsupport.getProviders().getProviderList();

	      while (enum1.hasMoreElements())
	      {
	         ProviderEntry	pInfo	= (ProviderEntry) enum1.nextElement();

	         if (pInfo.isLoaded())
	            pInfo.getProvider().shutdown();
	      }

	      // unload all Provider components
	      enum1	= _vsupport.getProviders().getProviderList();

	      while (enum1.hasMoreElements())
	      {
	         ProviderEntry	pInfo	= (ProviderEntry) enum1.nextElement();

	         if (pInfo.isLoaded())
	         {
	            pInfo.getProvider();
	            pInfo.unloadProvider();
	         }
	      }

	      // Applet do not have the properties file set save of user prefs
	      if (!_session.isApplet())
	      {
	         // save the preferences for future sessions
	         _viewerManager.getMainPanel().getSearchPane().setSearchPreferences();

	         // save the viewer state (minimized, maximized, etc...)
	         _session.getUserPrefRepositoryInfo()
	         	.setViewerState(_frame.getExtendedState());

	         // save the viewer window size
	         if (_frame.getExtendedState() == Frame.NORMAL)
	         {
	            // Bounds are saved only in the normal state, so a maximized or minimized size
	            // never overwrites the restored size.
	            Rectangle bounds = _frame.getBounds();
	            _session.getUserPrefRepositoryInfo().setViewerBounds(bounds);
	         }

	         _session.saveUserPreferences();
	         _session.saveSCPreferences();

	         // release the ViewerSupport objects before hiding the viewer frame
	         _vsupport.releaseResources();
	         _session.releaseResources();

	         _frame.setVisible(false);

	         // notify the viewer support that the application has stopped
	         _vsupport.AppStopped();
	      }

	      SybaseCentral._program._viewer = null;
	      SybaseCentral._program = null;

	      releaseResources();
   	}
   	else
   	{
			if (!_viewerManager.getContentPane().notifyCurrentPageOfOnKillActive())
			{
				addInstance();
				return;
			}

			// Release resources for this clone of the current viewer, leaving
			// other Viewers in place.
			releaseResources();
   	}

   	// Ensure the garbage collector startes to pick up released object
   	// references.
      System.gc();
   }

   void releaseResources()
   {
      // The listener is removed before hiding and disposing, so this viewer receives no further
      // window events. Every field is nulled afterwards, so the viewer cannot be used again.
      _frame.removeWindowListener(this);

      // do this so the gui reclaims the space now
      _frame.setVisible(false);
      _frame.dispose(); // use dispose()	here not close()

      // tell each component to release its resources
      _viewerManager.releaseResources();
      _viewerManager	= null;

      _session.removeViewer(this);

      _session = null;
      _vsupport = null;

      DialogUtils.removeComponents(_frame);
      _frame = null;

   }

   JFrame getFrame()
   {
      return _frame;
   }

   public void windowClosing(WindowEvent e)
   {
   	// Ignored while the session is starting; otherwise the close box takes the same path as menu
   	// item 1000.
   	if (!_session.isStartup())
   	{
   		// Fire the action on the active viewer with no accelerators
	   	_viewerManager.menuItemSelected(1000);
   	}
   }
}
