package com.sybase.asa.plugin;

import com.sybase.asa.Article;
import com.sybase.asa.Database;
import com.sybase.asa.Publication;
import com.sybase.asa.PublicationSet;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.db.DBArticle;
import com.sybase.sqlanywhere.db.DBPublication;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/** defines a plug-ins set of publications */
class PublicationSetBO extends SQLAnyBaseContainer
{

	// indices of the columns for this node
	static final int COL_NAME = 1;
	static final int COL_OBJECT_ID = 2;
	static final int COL_ID = 3;
	static final int COL_OWNER = 4;
	static final int COL_SYNC_TYPE = 5;
	static final int COL_SERVER_CONN_TYPE = 6;
	static final int COL_SERVER_CONNECT = 7;
	static final int COL_OPTIONS = 8;
	static final int COL_COMMENT = 9;


	/** ID for taskEvent - create a new publication */
	static final int NEW_PUB = 3001;
	/** ID for task 'Help on Publications' */
	static final int HELP_ON_PUBS = 3002;
	/** ID for task 'WORK_WITH_DB' */
	static final int WORK_WITH_DB = 3003;

	/** the new publication icon */
	static final ImageIcon ICON_NEW_PUBLICATION =
					SQLAnyImageLoader.getImageIcon("newpublication", 1000);

	/** PublicationSet menu's paste operations can accept these class types */
	static final String[] PASTABLE_CLASS_NAMES = {
		"com.sybase.asa.plugin.PublicationBO",
		"com.sybase.sqlanywhere.db.DBPublication"
	};

	/** reference to our parent database */
	private DatabaseBO _databaseBO;

	/** reference to the Publications collection */
	private PublicationSet	_publications;


	private SQLAnyMenuItem _pasteMenuItem;


	/** constructor creates a Publications BusinessObject with name "Publications" */
	PublicationSetBO(DatabaseBO database)
	{
		super(Support.getString("PUB_FOLD_FLDR_PUBLICATIONS"),
			true, database);

		_databaseBO = database;
		// The collection is fetched once here and reused by every populate call.
		_publications = database.getDatabase().getPublications();

		// The numeric column indices in these headers must match the COL_ constants above. The
		// headers are listed in display order (name, ID, object ID, owner, ...), which differs
		// from index order, so reordering the headers renumbers nothing.
		setHeadingInfo(new SQLAnyHeader[] {
			new SQLAnyHeader(Support.getString("TBLH_NAME"),
				Support.getString("TBLH_NAME_TTIP"), 1, 150),
			new SQLAnyHeader(Support.getString("TBLH_ID"),
				Support.getString("TBLH_ID_TTIP"), 3, 50, true),
			new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"),
				Support.getString("TBLH_OBJECT_ID_TTIP"), 2, 55, true),
			new SQLAnyHeader(Support.getString("TBLH_OWNER"),
				Support.getString("TBLH_OWNER_TTIP"), 4, 150),

			new SQLAnyHeader(Support.getString("TBLH_SYNCHRONIZATION_TYPE"),
				Support.getString("TBLH_SYNCHRONIZATION_TYPE_TTIP"), 5, 100),
			new SQLAnyHeader(Support.getString("TBLH_PROTOCOL"),
				Support.getString("TBLH_PROTOCOL_TTIP"), 6, 100),
			new SQLAnyHeader(Support.getString("TBLH_CONNECTION_PARAMETERS"),
				Support.getString("TBLH_CONNECTION_PARAMETERS_TTIP"), 7, 200),
			new SQLAnyHeader(Support.getString("TBLH_EXTENDED_OPTIONS"),
				Support.getString("TBLH_EXTENDED_OPTIONS_TTIP"), 8, 200),
			new SQLAnyHeader(Support.getString("TBLH_COMMENT"),
				Support.getString("TBLH_COMMENT_TTIP"), 9, 150)
			},
			new int[] {COL_NAME, COL_OWNER, COL_SYNC_TYPE, COL_COMMENT},
			COL_NAME);
	}

	/** returns the parent DatabaseBO */
	DatabaseBO getDatabaseBO()
	{
		return _databaseBO;
	}

	/** returns a reference to the modeled database collection of Publications */
	PublicationSet getPublications()
	{
		return _publications;
	}

	/**
	 * paste: [PublicationBO] duplicates the passed [PublicationBO] providing
	 * a dialog that lets the user change the target name and info
	 */
	public boolean pasteItem(JFrame parentFrame, Object o, ObjectRef duplicateRef)
	{
		// A publication node goes straight to the duplicate dialog. A DBPublication is first
		// turned into a new, unsaved PublicationBO. Any other object is refused with false.
		if (o instanceof PublicationBO)
		{
			return PublicationDuplicateDialog.showDialog(
				parentFrame, (PublicationBO) o, _databaseBO, duplicateRef);
		}
		else if (o instanceof DBPublication)
		{
			return PublicationDuplicateDialog.showDialog(
				parentFrame,
				_createPublicationBO((DBPublication) o),
				_databaseBO, duplicateRef);
		}
		else
			return false;
	}

	/** helper method for paste, creates a new PublicationBO from the [DBPublication] */
	PublicationBO _createPublicationBO(DBPublication dbPublication)
	{
		// Only the name and owner are copied, plus each article's table name, table owner and
		// where clause. Other settings keep the defaults of new objects. A source with no articles
		// yields a publication with an empty article list.
		Database database = _databaseBO.getDatabase();

		Publication publication = new Publication(database);
		ArrayList articles = new ArrayList();

		publication.setName(dbPublication.getName());
		publication.setOwner(dbPublication.getOwner());

		// duplicate the articles
		java.util.Iterator itrArticles = java.util.Arrays.asList(dbPublication.getArticles()).iterator();
		while (itrArticles.hasNext())
		{
			DBArticle dbArticle =
				(DBArticle) itrArticles.next();

			// Each copied article is bound to the new publication, not to the source.
			Article target = new Article(database, publication);

			target.setTableName(dbArticle.getTableName());
			target.setTableOwner(dbArticle.getTableOwner());
			target.setWhereClause(dbArticle.getWhereClause());

			articles.add(target);
		}

		// add the article list to the new publication
		publication.setArticles(articles);

		// return the business object
		return new PublicationBO(this, publication);
	}


	/** open */
	public boolean open()
	{
		// Opening twice does nothing. On a load failure the error is reported and false returned,
		// leaving the node unopened so a later open tries again.
		if (isOpened())
		{
			return true;
		}

		try
		{
			populate();
		}
		catch (SQLAnyException ex)
		{
			Support.handleSQLAnyException(ex);
			return false;
		}
		return true;
	}

	/** populate this set with [PublicationBO] items - synchronizes with data model */
	public void populate()
		throws SQLAnyException
	{
		// An already populated set is left untouched; the opened flag must be cleared before a
		// reload can happen.
		if (isOpened()) return;

		Publication publication;
		PublicationBO publicationBO;

		// Existing children are dropped before the walk so a reload does not duplicate nodes.
		clearItems();

		try
		{
			_publications.open();
			while (_publications.hasNext())
			{
				publication = _publications.next();

				publicationBO = new PublicationBO(this, publication);
				addItem(publicationBO);
			}
			_publications.close();
		}
		catch (SAException ex)
		{
			throw new SQLAnyException
				(Support.getString("PUB_ERRM_LOAD_SET_FAILED"), ex);
		}

		// Reached only when every publication loaded; after an SAException the flag stays clear.
		setOpened(true);
	}



	// **********************************************************************
	// *** start of SCTaskFactory interface
	// **********************************************************************
	public SCProfile getSCProfile()
	{
		return Support.getProfile();
	}

	// **********************************************************************
	// *** start of SCCreationFactory interface
	// **********************************************************************
	public SCMenu getCreationMenu()
	{
		// The menu, toolbar buttons and details panels are built once, and later calls return the
		// same instance.
		if (_creationMenu != null)
			return _creationMenu;

		_creationMenu = new SQLAnyMenu();

		_creationMenu.addItem(new SQLAnyMenuItem
			(NEW_PUB, ICON_NEW_PUBLICATION,
				Support.getString("PUB_TABP_CREA_MENE_PUBLICATION"),
				Support.getString("CREA_MHNT_NEW_PUBLICATION")));

		return _creationMenu;
	}

	public SCToolBarButton[] getCreationToolBarButtons()
	{
		if (_creationToolBar != null)
			return _creationToolBar;

		_creationToolBar = new SQLAnyToolBarButton[] {
			new SQLAnyToolBarButton(NEW_PUB, ICON_NEW_PUBLICATION,
				Support.getString("CREA_TTIP_NEW_PUBLICATION")) };

		return _creationToolBar;
	}

	// **********************************************************************
	// *** start of SCDetailsFactory interface
	// **********************************************************************
	public Object[] getDetailsPanels(JFrame f)
	{
		if (_detailsPanels != null)
			return _detailsPanels;

		_detailsPanels = new Object[]
			{ Support.createDetailsListPanel
					(Support.getString("TABP_PUBLICATIONS")) };

		return _detailsPanels;
	}


	// **********************************************************************
	// *** start of SCTaskFactory interface
	// **********************************************************************
	public SCTaskList[] getSCTaskLists()
	{
		DefaultSCTaskList workWith;
		DefaultSCTaskList allConnectedDbs;
		DefaultSCTaskList otherTasks;


		// In debugging or profiling mode the design task list is replaced by that mode's list,
		// which may be null.
		if (ModeManager.isDebugging() || ModeManager.isProfiling())
		{
			//if in debugging or profiling mode
			workWith =
			  DatabaseBO.getDebugOrProfileModeTaskList(
							  _databaseBO.getDatabase(),
							  getTaskListExpansionState(0));
		}
		else
		{
			workWith = new DefaultSCTaskList
			(Support.getString("TSKL_PUB_DESIGN"),
			  new SCTaskItem[] {
				new DefaultSCTaskItem
					(NEW_PUB, Support.getString("TASK_CREATE_PUB"),
					 SQLAnyImageLoader.getImageIcon
							("newpublication", 1001), null)},
					null, getTaskListExpansionState(0));
		}


		// Only the debug/profile path can leave workWith null. The expansion-state slots shift
		// with it. Without workWith, connected databases use slot 0 and other tasks slot 1. With
		// it, workWith uses 0 and the others use 1 and 2.
		if (workWith == null)
		{
			//no debugging/profiling task list available
			allConnectedDbs =
				ProviderBO.getAllConnectedDatabasesTaskList(
					_databaseBO.getDatabase(), getTaskListExpansionState(0));

			// The literal 3003 equals WORK_WITH_DB and is handled by that case in onCommand.
			otherTasks = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
			new DefaultSCTaskItem(3003, MessageText.format(
						Support.getString("TASK_WORK_WITH_DB"),
									new Object[] {_databaseBO.getDatabase().getName()}),
							_databaseBO.getImage(true),
								null),
			new DefaultSCTaskItem(HELP_ON_PUBS,
				Support.getString("TASK_HELP_ON_PUBS"),
					SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
			}, getTaskListExpansionState(1));

			return new DefaultSCTaskList[] {allConnectedDbs, otherTasks};
		}

		allConnectedDbs =
			ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(1));

		otherTasks = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
			new DefaultSCTaskItem(3003, MessageText.format(
						Support.getString("TASK_WORK_WITH_DB"),
									new Object[] {_databaseBO.getDatabase().getName()}),
							_databaseBO.getImage(true),
								null),
			new DefaultSCTaskItem(HELP_ON_PUBS,
				Support.getString("TASK_HELP_ON_PUBS"),
					SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
			}, getTaskListExpansionState(2));

		return new DefaultSCTaskList[] {workWith, allConnectedDbs, otherTasks};
	}


	// **********************************************************************
	// *** start of BaseContainer (and SCBobData) interface
	// **********************************************************************

	/** returns the icon used to represent Publications */
	public Icon getImage(boolean small)
	{
		// the same icon is used for both sizes

		return PublicationBO.ICON_PUBLICATION;
	}

	/** returns the name of this node */
	public String getDisplayName(int detailsViewID)
	{
		// Views 0 and 1 show the folder name; every other view gets an empty string.
		if ((detailsViewID == 0) || (detailsViewID == 1))
		{
			// the display name for views 0 and 1 is just the name of the node
			return getDisplayName();
		}

		// return a blank for the others
		return "";
	}

	// **********************************************************************
	// *** start of SCMenuFactory interface
	// **********************************************************************
	public SCMenu getContextMenu(boolean forDetailsView, Enumeration selectedItems)
	{
		// The menu is created once, but paste enablement is recomputed on every call from the
		// current selection.
		if (_contextMenu == null)
		{
			_contextMenu = new SQLAnyMenu();

			// paste menu option
			_pasteMenuItem = new SQLAnyMenuItem(
				103,
				Support.ICON_PASTE,
				Support.getString("PUB_FOLD_CTXT_MENU_PASTE"),
				Support.getString("MHNT_PASTE"));
			_contextMenu.addItem(_pasteMenuItem);
		}

		//update enabledness of "paste" menu items and tool bar buttons
		_pasteMenuItem.setEnabled(
			arePastable(selectedItems, PASTABLE_CLASS_NAMES));

		return _contextMenu;
	}

	/** determine which toolbar buttons should be enabled for the current selection */
	public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
	{
		// start with no buttons enabled
		int enableMask = 0;

		//update enabledness of "paste" buttons
		enableMask = addPasteToMask(enableMask, selectedItems,
			PASTABLE_CLASS_NAMES);

		return enableMask;
	}


	// **********************************************************************
	// *** start of command processing
	// **********************************************************************
	public void onCommand(JFrame parentFrame, int commandID,
		Enumeration selectedItems, int viewID)
	{
		DatabaseBO dbBO;
		int j;

		switch (commandID)
		{

			//commands come here for the panels of SCTaskList when one of them is
			//expanded/collapsed
			case 210:
			case 211:

					//commandID = 210 means that panel is expanded
					//commandID = 211 means that panel is collapsed
					updateTaskListExpansionStates(commandID, viewID);

					break;


			// 103 is the id given to the paste menu item in getContextMenu. 104 and 105 take the
			// same paste path with the same accepted classes.
			case 103:
			case 104:
			case 105:
				try
				{
					pasteItems(parentFrame,selectedItems,PASTABLE_CLASS_NAMES);
				}
				catch (SQLAnyException ex)
				{
					// unexpected exception
					Support.showSQLAnyException(parentFrame, ex);
				}
				break;

			case NEW_PUB:
				PublicationWizard.showDialog(parentFrame, this,
						(byte) 2);
				break;

			case HELP_ON_PUBS:
				Support.showHelpIndex("HELP_SA_PUB_TASK", parentFrame, true);
				break;

			case WORK_WITH_DB:
			_databaseBO.select();
			Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));

			break;

			////////////////////////////////////////////
			// These are database properties tasks  ////
			////////////////////////////////////////////

			case 3100:
			case 3101:
			case 3102:
			case 3103:
			case 3104:
			case 3105:
			case 3106:
			case 3107:
				_databaseBO.onCommand(parentFrame, commandID, selectedItems, viewID);
			break;

			////////////////////////////////////////////
			// These are Provider tasks  ////
			////////////////////////////////////////////

			case 3150:
			case 3151:
			case 3152:
				Support.getProviderBO().onCommand(parentFrame, commandID, selectedItems, viewID);
			break;

			default:

			//commands from 3153 on select a connected database; the offset
			//from 3153 is its index in the list of connected databases
			if(commandID >= 3153)
			{
				// Example: command 3155 selects the database at index 2 of the connected list. An
				// id past the end of the list, or a database with no node, does nothing.
				j = 0;

				for(Database database : SAConnection.getAllConnectedDatabasesForRegisteredConnections())
				{
					if(j==(commandID-3153))
					{
						dbBO = ProviderBO.getDatabaseBO(
										DatabaseBO.getDisplayName(database));

						if(dbBO!=null)
						{
							dbBO.select();
						}
						break;
					}
					j++;
				}
			}
			break;
		}
	}




	// **********************************************************************
	// *** start of drag and drop interface
	// **********************************************************************

	public int queryDropItems(int operation,
			DataFlavor[] flavors, Enumeration selectedItems)
	{
		// A drop is accepted (1) exactly when the selection could be pasted through the context
		// menu, using the same class list.
		if (arePastable(selectedItems, PASTABLE_CLASS_NAMES))
			return 1;
		else
			return 0;
	}

	public String getItemScript()
	{
		return null;
	}

	// **********************************************************************
	// *** start of release/termination
	// **********************************************************************

	/** releases all of this business object's resources */
	public void releaseResources()
	{
		// Own references are cleared before the base class releases its resources.
		_databaseBO = null;
		_publications = null;
		_pasteMenuItem = null;

		super.releaseResources();
	}

}
