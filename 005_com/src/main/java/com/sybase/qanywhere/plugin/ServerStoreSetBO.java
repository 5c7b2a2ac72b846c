/*
 * Shows the server message stores of the currently connected databases as a folder in the plugin
 * tree, and supplies the folder's menus, toolbar buttons, details panel and task lists. populate
 * asks QAConnection for the connected databases and wraps each ServerStore in a ServerStoreBO
 * whose parent is this folder's parent provider. Menus, buttons, panels and task lists are built
 * on first request and cached in fields; the create-store entries exist only when QAPlugin reports
 * agent support. onCommand handles paste, task-list expansion, connect, disconnect and the
 * creation wizard, and hands any other id to the provider.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.qanywhere.Database;
import com.sybase.qanywhere.QAConnection;
import com.sybase.qanywhere.ServerStore;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

class ServerStoreSetBO extends SQLAnyBaseContainer
{
    // Creation
    // -------------------------------------------------------------------------

    ServerStoreSetBO (SQLAnyBaseContainer parent)
    {
	super (Support.getString ("SERVER_STORES_FLDR"), true, parent);

	// setup the details headings
	SQLAnyHeader[] headings	= new SQLAnyHeader[] {
	    new SQLAnyHeader (Support.getString ("TBLH_NAME"),
		Support.getString ("TBLH_NAME_TTIP"),
		2,
		-1),
	    new SQLAnyHeader (Support.getString ("TBLH_HOST"),
		Support.getString ("TBLH_HOST_TTIP"),
		3,
		-1),
	    new SQLAnyHeader (Support.getString ("TBLH_VERSION"),
		Support.getString ("TBLH_VERSION_TTIP"),
		9,
		-1)
	};

	setHeadingInfo (headings, null, 2);
    }

    public boolean open ()
    {
	// Once the folder is opened this returns true at once; a SQLAnyException from populate is
	// swallowed and reported only as false.
	if (isOpened ())
	{
	    return true;
	}
	else
	{
	    try
	    {
		populate ();
	    }
	    catch (SQLAnyException e)
	    {
		return false;
	    }
	    return true;
	}
    }

    public void populate () throws SQLAnyException
    {
	// Does nothing once the folder is marked opened, so a repeated call does not list the stores
	// again.
	if (isOpened ())
	{
	    return;
	}

	// Clears earlier items first so a fresh fill never shows a store twice.
	clearItems ();

	Database[] dbs	= QAConnection.getConnectedDatabases ();

	for (int j = 0; j < dbs.length; j++)
	{
	    // Only ServerStore databases are listed; other connected databases are skipped, and with
	    // none the folder stays empty but is still marked opened.
	    if (dbs[j] instanceof ServerStore)
	    {
		// The cast requires this folder's parent to be a ProviderBO, or a ClassCastException is
		// thrown.
		addItem (new ServerStoreBO ((ProviderBO) getParent (),
			(ServerStore) dbs[j]));
	    }
	}

	// Set only after the loop, so if fetching the databases throws, the folder stays unopened and
	// open can try again.
	setOpened (true);
    }

    public SCProfile getSCProfile ()
    {
	return Support.getProfile ();
    }

    public void close ()
    {
	super.close ();
    }

    public SCMenu getCreationMenu ()
    {
	// When the agent is unsupported the field stays null and null is returned, so the check
	// repeats on every call.
	if ((_creationMenu == null) &&
	    QAPlugin.osSupportsAgent ())
	{
	    _creationMenu	= new SQLAnyMenu ();

	    // Command 3015 is the one onCommand answers by opening ServerStoreWizard.
	    _creationMenu.addItem (new SQLAnyMenuItem (3015,
		SQLAnyImageLoader.getImageIcon ("qanewserverstore",
		    1004),
		Support.getString ("SERVER_STORE_CREA_MENE_STORE"),
		Support.getString ("SERVER_STORE_CREA_MHNT_STORE")));
	}

	return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons ()
    {
	if ((_creationToolBarButtons == null) &&
	    QAPlugin.osSupportsAgent ())
	{
	    _creationToolBarButtons	= new SCToolBarButton[] {
		new SQLAnyToolBarButton (
		    3015,
		    SQLAnyImageLoader.getImageIcon ("qanewserverstore",
			1000),
		    Support.getString ("SERVER_STORE_CREA_MHNT_STORE")) };
	}

	return _creationToolBarButtons;
    }

    public Object[] getDetailsPanels (JFrame parent)
    {
	if (_detailsPanels == null)
	{
	    _detailsPanels	= new Object[] {
		    Support.createDetailsListPanel (
			Support.getString ("TABP_SERVER_MESSAGE_STORES")) };
	}

	return _detailsPanels;
    }

    /**
     * Codes 0 and 1 both give the folder's own display name; any other code gives an empty string.
     */
    public String getDisplayName (int code)
    {
	switch (code)
	{
	    case 0:
	    case 1:
		return getDisplayName ();

	    default:
		return "";
	}
    }

    public SCMenu getContextMenu (boolean needDefault, Enumeration items)
    {
	if (_contextMenu == null)
	{
	    _contextMenu	= new SQLAnyMenu ();

	    _contextMenu.addItem (new SQLAnyMenuItem (3011,
		Support.ICON_CONNECT,
		Support.getString ("QAPLUG_FOLD_CTXT_MENE_CONNECT"),
		Support.getString ("MHNT_CONNECT")));
	}

	return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons (Enumeration selected)
    {
	// Starts from an empty mask, so only the paste state, decided by the selection against
	// PASTABLE_CLASS_NAMES, can be enabled.
	return addPasteToMask (0, selected, PASTABLE_CLASS_NAMES);
    }

    public void onCommand (JFrame parent, int id, Enumeration selected,
	int where)
    {
	switch (id)
	{
	    // Commands 103, 104 and 105 all paste; a failure is shown to the user in a dialog and not
	    // rethrown.
	    case 103:
	    case 104:
	    case 105:
		try
		{
		    pasteItems (parent, selected, PASTABLE_CLASS_NAMES);
		}
		catch (SQLAnyException e)
		{
		    Support.showSQLAnyException (parent, e);
		}
		break;

	    case 210:
	    case 211:
		updateTaskListExpansionStates (id, where);
		break;

	    case 3011:
		Support.connect (parent, null, true, true, true);
		break;

	    // A null selection disconnects nothing; otherwise each selected ServerStoreBO is
	    // disconnected and dropped from the folder, and other selected objects are ignored.
	    case 3013:
		if (selected == null)
		{
		    // nothing to disconnect
		}
		else
		{
		    Object	o	= null;

		    while (selected.hasMoreElements ())
		    {
			o	= selected.nextElement ();

			if (o instanceof ServerStoreBO)
			{
			    ServerStoreBO s	= (ServerStoreBO) o;

			    s.disconnect (false);
			    removeItem (s);
			}
		    }
		}
		break;

	    case 3015:
		ServerStoreWizard.showDialog (parent, this);
		break;

	    default:
		// Any id not handled here goes to the provider, so shared commands work from this folder
		// too.
		Support.getProviderBO().onCommand (parent, id, selected, where);
	}
    }

    public int queryDropItems (int action, DataFlavor[] flavours,
	Enumeration items)
    {
	// Returns 1 when arePastable accepts the dragged items against PASTABLE_CLASS_NAMES, otherwise
	// 0.
	return arePastable (items, PASTABLE_CLASS_NAMES)
	    ? 1
	    : 0;
    }

    public String getItemScript ()
    {
    	return null;
    }

	public void releaseResources ()
	{
		// Empties the cached task-list array before dropping it.
		if (_taskLists != null)
		{
			Arrays.fill (_taskLists, null);
			_taskLists = null;
		}

		_creationToolBarButtons	= null;
		_pasteMenuItem = null;

		// call last
		super.releaseResources();
	}

    public SCTaskList[] getSCTaskLists ()
    {
	// clear the previous task lists before building new ones
	if (_taskLists != null)
	{
	    Arrays.fill (_taskLists, null);
	}

	SCTaskItem[]		items1	= new SCTaskItem[] {
	    new TaskItem (3015,
		Support.getString ("TASK_CREATE_SRVR_MSG_STORE"),
		SQLAnyImageLoader.getImageIcon ("qanewserverstore",
		    1001),
		null) };

	TaskList		tl1	= new TaskList (
	    Support.getString ("TSKL_SERVER_STORES"),
	    items1,
	    null,
	    true);

	// May be null, in which case the connected-store list is left out.
	ConnectedStoreTaskList	tl2	=
	    ConnectedStoreTaskList.getConnectedStoreTaskList (null);

	ArrayList		temp	= new ArrayList ();

	// The agent command file task is offered only where the agent is supported.
	if (QAPlugin.osSupportsAgent ())
	{
	    temp.add (new TaskItem (3023,
		Support.getString ("TASK_WORK_WITH_AGENT_FILE"),
		SQLAnyImageLoader.getImageIcon ("qaagentcommandfile",
		    1001),
		null));
	}

	temp.add (new TaskItem (3017,
	        Support.getString ("TASK_WORK_WITH_CLIENT_MSG"),
	        SQLAnyImageLoader.getImageIcon ("qaclientstore",
	    	    1001),
	        null));

	temp.add (new TaskItem (3030,
	        Support.getString ("TASK_HELP_ON_SRVR_MSG"),
	        SQLAnyImageLoader.getImageIcon ("help16.png",
	    	    1006),
	        null));

	temp.add (new TaskItem (3009,
	        Support.getString ("TASK_HELP_ON_QA"),
	        SQLAnyImageLoader.getImageIcon ("help16.png",
	    	    1006),
	        null));

	temp.add (new TaskItem (3008,
		Support.getString ("TASK_HOME"),
		SCImageLoader.getImageIcon ("scj16",
		    1006),
		null));

	SCTaskItem[]		items3	= new SCTaskItem[temp.size ()];

	temp.toArray (items3);

	TaskList		tl3	= new TaskList (
	    Support.getString ("TSKL_OTHER"),
	    items3,
	    null,
	    true);

	// Position decides the expansion state: with tl2 null the lists are [tl1, tl3], so the
	// other-tasks list sits at index 1, not index 2.
	if (tl2 == null)
	{
	    _taskLists	= new TaskList[] {
		tl1,
		tl3
	    };
	}
	else
	{
	    _taskLists	= new TaskList[] {
		tl1,
		tl2,
		tl3
	    };
	}

	// check if they should be open or not
	for (int a = 0; a < _taskLists.length; a++)
	{
	    // Each list's initial expansion is read by its index in the array just built.
	    _taskLists[a].setInitiallyExpanded (getTaskListExpansionState (a));
	}

	return _taskLists;
    }

    public Icon getImage (boolean expanded)
    {
	return SQLAnyImageLoader.getImageIcon ("qaserverstore",
	    1001);
    }



    // Member Variables
    // -------------------------------------------------------------------------

    private TaskList[]		_taskLists		= null;
    private SCToolBarButton[]	_creationToolBarButtons	= null;
    private SQLAnyMenuItem	_pasteMenuItem;



    // -------------------------------------------------------------------------
    // File Globals
    // -------------------------------------------------------------------------

	static final String		PASTABLE_CLASS_NAMES[] = { "com.sybase.qanywhere.plugin.TableBO" };


}
