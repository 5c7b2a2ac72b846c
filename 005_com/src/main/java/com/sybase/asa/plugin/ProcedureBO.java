/*
 * Presents one stored procedure, function or remote procedure as an expandable node whose children
 * are its parameters. The constructor captures the owning set node, the procedure and its
 * database. open and populate load the parameters once into ProcedureParameterBO children, and
 * close and releaseResources drop the cached panels and references. Menus, tool bar buttons and
 * details panels are built on first request and cached in inherited fields, and onCommand routes
 * their command ids to local actions, the SQL editor, the set or database nodes, or the provider.
 * Pasting or dropping a user node grants that user permissions on the procedure after a
 * confirmation.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Procedure;
import com.sybase.asa.ProcedureNameData;
import com.sybase.asa.ProcedureParameter;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.PrintingDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

class ProcedureBO extends SQLAnyBaseContainer
{
	/**
	 * Column ids for the parameter list shown when this node is open; the constructor passes them
	 * to SQLAnyHeader and as the column order array. They are not the column indices used by
	 * getDisplayName(int), which describe this node itself.
	 */
	static final int				COL_NAME							= 1;
	static final int				COL_ID								= 2;
	static final int				COL_DATA_TYPE						= 3;
	static final int				COL_PARM_TYPE						= 4;
	static final int				COL_MODE							= 5;

	/**
	 * Task item ids that reach onCommand as command ids; as switch case constants they must stay
	 * distinct from every other case label there, or the class will not compile.
	 */
	static final int				PROFILE_PROC_SET_RESULTS			= 3037;
	static final int				PROFILE_DB_RESULTS					= 3038;
	static final int				PROFILE_DB_SETTINGS					= 3039;
	static final int				HELP_ON_PROCEDURES					= 3040;
	static final int				WORK_WITH_ANOTHER_PROC				= 3041;
	static final int				WORK_WITH_DB						= 3042;

	/**
	 * getImage chooses among these three icons by procedure type, and getLargeImage chooses among
	 * the _L set below.
	 */
	static final ImageIcon			ICON_PROC							= SQLAnyImageLoader.getImageIcon( "proc", 1001 );
	static final ImageIcon			ICON_FUNC							= SQLAnyImageLoader.getImageIcon( "func", 1001 );
	static final ImageIcon			ICON_REMPROC						= SQLAnyImageLoader.getImageIcon( "remproc", 1001 );

	static final ImageIcon			ICON_PROC_L							= SQLAnyImageLoader.getImageIcon( "proc", 1002 );
	static final ImageIcon			ICON_FUNC_L							= SQLAnyImageLoader.getImageIcon( "func", 1002 );
	static final ImageIcon			ICON_REMPROC_L						= SQLAnyImageLoader.getImageIcon( "remproc", 1002 );

	/**
	 * arePastable checks selected or dragged items against this list; pasteItem casts straight to
	 * UserBO and relies on that filter.
	 */
	static final String[]			PASTABLE_CLASS_NAMES				= {"com.sybase.asa.plugin.UserBO"};
	/**
	 * MessageText templates where {0} is the owner and {1} the name, both wrapped in double
	 * quotes. For example, if prepareIdentifier leaves DBA and p1 unchanged, SQL_CALL gives CALL
	 * "DBA"."p1"().
	 */
	private static final String		SQL_CALL							= "CALL \"{0}\".\"{1}\"()";
	private static final String		SQL_SELECT							= "SELECT \"{0}\".\"{1}\"()";

	/**
	 * Created on first use by the getters below, then released and set to null in close so the
	 * next access builds a fresh panel.
	 */
	private CodeDetailsPanel		_codeDetailsPanel;
	private ProfileItemDetailsPanel	_profileItemDetailsPanel;

	private ProcedureSetBO			_procedureSetBO;
	private Procedure				_procedure;
	private Database				_database;

	/**
	 * Resolves name and owner from the procedure id alone, without a Procedure object; an
	 * SAException from the lookup propagates to the caller.
	 */
	static String getDisplayName( Database database, long procId ) throws SAException
	{
		ProcedureNameData	pnd;

		pnd = Procedure.getProcedureNameData( database, procId );

		return ( getDisplayName( pnd.name, pnd.owner ) );
	}

	static String getDisplayName( Procedure procedure )
	{
		return ( getDisplayName( procedure.getName(), procedure.getOwner() ) );
	}

	/**
	 * Every overload ends here, so labels always come out in the same owner-qualified form that
	 * buildNameWithOwner produces.
	 */
	static String getDisplayName( String name, String owner )
	{
		return ( SQLAnyUtils.buildNameWithOwner( name, owner ) );
	}

	ProcedureBO( ProcedureSetBO procedureSetBO, Procedure procedure )
	{
		super( getDisplayName( procedure ), false, procedureSetBO, new ASAScriptable( procedure ) );

		_procedureSetBO = procedureSetBO;
		_procedure = procedure;
		_database = procedure.getDatabase();

		// Describes the five parameter columns with their header text, tooltip and starting width;
		// the int array gives the column order and matches the COL_ constants above.
		setHeadingInfo(new SQLAnyHeader[] {
			new SQLAnyHeader( Support.getString( "TBLH_NAME" ), Support.getString( "TBLH_NAME_TTIP" ), COL_NAME, 150 ),
			new SQLAnyHeader( Support.getString( "TBLH_ID" ), Support.getString( "TBLH_ID_TTIP" ), COL_ID, 50, true),
			new SQLAnyHeader( Support.getString( "TBLH_DATA_TYPE" ), Support.getString( "TBLH_DATA_TYPE_TTIP" ),
				COL_DATA_TYPE, 150 ),
			new SQLAnyHeader( Support.getString( "TBLH_PARAMETER_TYPE" ), Support.getString( "TBLH_PARAMETER_TYPE_TTIP" ),
				COL_PARM_TYPE, 100 ),
			new SQLAnyHeader( Support.getString( "TBLH_MODE" ), Support.getString( "TBLH_MODE_TTIP" ), COL_MODE, 100 )
			},
			new int[] { COL_NAME, COL_ID, COL_DATA_TYPE, COL_PARM_TYPE, COL_MODE},
			2
			);
	}

	ProcedureSetBO getProcedureSetBO()
	{
		return ( _procedureSetBO );
	}

	Procedure getProcedure()
	{
		return ( _procedure );
	}

	/**
	 * Shared by getDetailsPanels, onCommand and the context menu, so the modified state checked in
	 * onCommand belongs to the panel that is shown.
	 */
	CodeDetailsPanel getCodeDetailsPanel()
	{
		if ( _codeDetailsPanel != null )
			return ( _codeDetailsPanel );

		_codeDetailsPanel = new CodeDetailsPanel();

		return ( _codeDetailsPanel );
	}

	ProfileItemDetailsPanel getProfileItemDetailsPanel()
	{
		if ( _profileItemDetailsPanel != null )
			return ( _profileItemDetailsPanel );

		// Bound to the database captured at construction, so the panel keeps working with that
		// database even if other nodes change.
		_profileItemDetailsPanel = new ProfileItemDetailsPanel( _database );

		return ( _profileItemDetailsPanel );
	}

	/**
	 * forLabel chooses LABL_ keys instead of TBLC_ keys. Any type other than 0, 1 or 2 returns the
	 * unknown text instead of failing.
	 */
	String getDisplayProcedureType( boolean forLabel )
	{
		switch ( _procedure.getType() )
		{
			case 2:
				return (Support.getString( forLabel ? "LABL_REMOTE_PROCEDURE" : "TBLC_REMOTE_PROCEDURE" ));
			case 1:
				return (Support.getString( forLabel ? "LABL_FUNCTION" : "TBLC_FUNCTION" ));
			case 0:
				return (Support.getString( forLabel ? "LABL_PROCEDURE" : "TBLC_PROCEDURE" ));
			default:
				return (Support.getString( forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED" ));
		}
	}

	String getDisplayDialectName( boolean forLabel )
	{
		String dialectName = _procedure.getDialectName();

		// A null or empty dialect name falls back to the unknown text, so the cell never shows a
		// blank or "null".
		if ( dialectName != null && dialectName.length() > 0 )
			return ( dialectName );

		return (
			Support.getString( forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED" )
			);
	}

	/**
	 * Unknown types fall back to the procedure icon, which is the same one used for type 0.
	 */
	public Icon getLargeImage()
	{
		switch ( _procedure.getType() )
		{
			case 2:
				return ( ICON_REMPROC_L );
			case 1:
				return (ICON_FUNC_L);
			case 0:
				return (ICON_PROC_L);
			default:
				return (ICON_PROC_L);
		}
	}

	String getDisplayObjectId()
	{
		BigDecimal	objectId;

		objectId = _procedure.getObjectId();

		// A null object id becomes an empty cell, not the text "null".
		return ( objectId != null ? String.valueOf( objectId ) : "" );
	}

	/**
	 * Declining the confirmation deletes nothing. Each procedure is deleted on the server before
	 * it is removed from the set view, so a failed delete leaves that entry visible. The first
	 * SAException ends the loop: earlier items stay deleted, later ones are not tried, and one
	 * error is reported.
	 */
	public void deleteItems( JFrame frame, ArrayList items, boolean confirm )
	{
		if ( confirm )
		{
			if ( !DeleteObjectsDialog.showDialog( frame, items ) )
				return;
		}

		try
		{
			int					size;
			Object				obj;
			ProcedureBO			procedureBO;
			Procedure			procedure;

			size = items.size();
			for ( int i = 0; i < size; i++ )
			{
				obj = items.get( i );
				procedureBO = null;
				// The selection can hold procedure nodes or their sub-nodes; a sub-node resolves
				// to its owning ProcedureBO, and any other object is skipped.
				if ( obj instanceof ProcedureBO )
				{
					procedureBO = (ProcedureBO)obj;
				}
				else if ( obj instanceof ProcedureSubBO )
				{
					procedureBO = ((ProcedureSubBO) obj).getProcedureBO();
				}
				else
				{
					continue;
				}
				procedure = procedureBO.getProcedure();
				procedure.delete();
				procedureBO.getProcedureSetBO().removeFromAll( procedure );
			}
		}
		catch ( SAException e )
		{
			Support.handleSAException(
				frame, e, Support.getString( "PROC_ERRM_DELETE_FAILED" )
				);
		}
	}

	public boolean pasteItem( JFrame frame, Object obj, ObjectRef returnPastedObj )
	{
		// Any non-user object would raise ClassCastException here. Only the PASTABLE_CLASS_NAMES
		// check done before pasting keeps this call to user nodes.
		return ( pasteUser( frame, (UserBO)obj, returnPastedObj ) );
	}

	/**
	 * Picks a confirmation message key first by procedure type and then by user type. Unknown user
	 * types use the plain user wording, and every procedure type except 2 and 1 uses the procedure
	 * wording. For example, a function (type 1) pasted with a user of type 1 uses
	 * PROC_QUES_GRANT_PERMS_FUNC_GROUP. The method returns true only when the user confirms and
	 * the grant succeeds.
	 */
	boolean pasteUser( JFrame frame, UserBO userBO, ObjectRef returnPastedObj )
	{
		String		key;
		String		procName;
		String		userName;

		procName = getDisplayName();
		userName = userBO.getDisplayName();

		switch ( _procedure.getType() )
		{
			case 2:
				switch ( userBO.getType() )
				{
					case 0:
						key = "PROC_QUES_GRANT_PERMS_REMPROC_USER";
						break;
					case 1:
						key = "PROC_QUES_GRANT_PERMS_REMPROC_GROUP";
						break;
					case 2:
						key = "PROC_QUES_GRANT_PERMS_REMPROC_PUBLISHER";
						break;
					case 3:
						key = "PROC_QUES_GRANT_PERMS_REMPROC_REMOTE";
						break;
					case 4:
						key = "PROC_QUES_GRANT_PERMS_REMPROC_CONSOLIDATED";
						break;
					default:
						key = "PROC_QUES_GRANT_PERMS_REMPROC_USER";
						break;
				}
				break;
			case 1:
				switch ( userBO.getType() )
				{
					case 0:
						key = "PROC_QUES_GRANT_PERMS_FUNC_USER";
						break;
					case 1:
						key = "PROC_QUES_GRANT_PERMS_FUNC_GROUP";
						break;
					case 2:
						key = "PROC_QUES_GRANT_PERMS_FUNC_PUBLISHER";
						break;
					case 3:
						key = "PROC_QUES_GRANT_PERMS_FUNC_REMOTE";
						break;
					case 4:
						key = "PROC_QUES_GRANT_PERMS_FUNC_CONSOLIDATED";
						break;
					default:
						key = "PROC_QUES_GRANT_PERMS_FUNC_USER";
						break;
				}
				break;
			default:
				switch ( userBO.getType() )
				{
					case 0:
						key = "PROC_QUES_GRANT_PERMS_PROC_USER";
						break;
					case 1:
						key = "PROC_QUES_GRANT_PERMS_PROC_GROUP";
						break;
					case 2:
						key = "PROC_QUES_GRANT_PERMS_PROC_PUBLISHER";
						break;
					case 3:
						key = "PROC_QUES_GRANT_PERMS_PROC_REMOTE";
						break;
					case 4:
						key = "PROC_QUES_GRANT_PERMS_PROC_CONSOLIDATED";
						break;
					default:
						key = "PROC_QUES_GRANT_PERMS_PROC_USER";
						break;
				}
				break;
		}

		// The message gets the procedure label as {0} and the user label as {1}. The dialog's
		// choice is stored in the profile under ConfirmGrantPermissions, and a false result means
		// nothing is granted.
		if ( !DoNotShowAgainDialog.showDialog(
			frame,
			MessageText.format( Support.getString( key ), new Object[] {procName, userName}),
			Support.getProfile(),
			"ConfirmGrantPermissions"
			) )
		{
			return ( false );
		}

		try
		{
			// Grants using the user node's display name. A failure is reported and returns false,
			// so the caller treats the paste as not done.
			_procedure.grant( new String[] {userName} );
		}
		catch ( SAException e )
		{
			Support.handleSAException(
				frame, e, Support.getString( "PROC_ERRM_GRANT_PERMISSIONS_FAILED" )
				);

			return ( false );
		}

		return ( true );
	}

	/**
	 * Decides how to run the procedure in Interactive SQL. If any parameter of parameter type 0
	 * has mode 0 or 2, a dialog collects the call text. Otherwise a call with no arguments is
	 * built here. If the parameters cannot be loaded, the error is reported and nothing is opened.
	 */
	void executeFromISQL( JFrame frame )
	{
		Procedure procedure = _procedure;
		String owner = procedure.getOwner();
		String name = procedure.getName();

		boolean hasInParams = false;

		try
		{
			for (ProcedureParameter pp : procedure.getParameters( true ))
			{
				if (pp.getParameterType() == 0)
				{
					// modes 0 and 2 take an input value
					switch (pp.getMode())
					{
						case 0:
						case 2:
							hasInParams = true;
							break;
					}

					// One matching parameter is enough, so the scan stops at the first one.
					if (hasInParams)
					{
						break;
					}
				}
			}
		}
		catch ( SAException e )
		{
			Support.handleSAException( frame, e, Support.getString( "PROCPARM_ERRM_LOAD_SET_FAILED" ));
			return;
		}

		if (hasInParams)
		{
			// A null result means the dialog was cancelled, so Interactive SQL is not opened.
			String sql = CallProcedureDlg.showDialog( frame, _database.getConnection(), owner, name );
			if ( sql != null )
			{
				Support.openISQL( frame, _database.getConnectionInfo(), sql, true, (byte) 0 );
			}
		}
		else
		{
			String sql;

			// A function uses SELECT only when the server can treat procedure results as a derived
			// table; otherwise it gets the same CALL form as a procedure. For example, function f
			// owned by DBA gives SELECT "DBA"."f"() on such a server and CALL "DBA"."f"()
			// elsewhere.
			if ( procedure.getType() == 1 &&
				_database.getServer().isProcedureResultsAsDerivedTableSupported() )
			{
				// call a function as derived table
				sql = MessageText.format(
					SQL_SELECT,
					new Object[] {_database.prepareIdentifier(owner), _database.prepareIdentifier(name)}
				);
			}
			else
			{
				sql = MessageText.format(
					SQL_CALL,
					new Object[] {_database.prepareIdentifier(owner), _database.prepareIdentifier(name)}
				);
			}

			Support.openISQL( frame, _database.getConnectionInfo(), sql, true, (byte) 0 );
		}
	}

	/**
	 * Returns true right away when already open. A populate failure is reported and returns false,
	 * and the node stays unopened so a later open can retry.
	 */
	public boolean open()
	{
		if ( isOpened() )
			return ( true );

		try
		{
			populate();

			return ( true );
		}
		catch ( SQLAnyException e )
		{
			Support.handleSQLAnyException( e );

			return ( false );
		}
	}

	/**
	 * clearItems runs first, so children added before an earlier failed attempt are not duplicated
	 * on retry. setOpened comes only after every parameter is added, so an exception part way
	 * through leaves the node unopened.
	 */
	public void populate() throws SQLAnyException
	{
		if ( isOpened() )
			return;

		clearItems();

		try
		{
			for ( ProcedureParameter parameter : _procedure.getParameters( true ) )
			{
				addItem( new ProcedureParameterBO( this, parameter ) );
			}
		}
		catch ( SAException e )
		{
			// Wraps the SAException as the cause, so open can report it through
			// handleSQLAnyException.
			throw ( new SQLAnyException( Support.getString( "PROCPARM_ERRM_LOAD_SET_FAILED" ) ,e) );
		}

		setOpened( true );
	}

	public SCProfile getSCProfile()
	{
		return ( Support.getProfile() );
	}

	/**
	 * Panels release their resources and are set to null before the base close runs, so reopening
	 * builds new panels instead of reusing released ones.
	 */
	public void close()
	{
		if ( _codeDetailsPanel != null )
		{
			_codeDetailsPanel.releaseAllResources();
			_codeDetailsPanel = null;
		}

		if ( _profileItemDetailsPanel != null )
		{
			_profileItemDetailsPanel.releaseAllResources();
			_profileItemDetailsPanel = null;
		}

		super.close();
	}

	/**
	 * Built once and cached in the inherited _creationMenu. The Windows CE check on the remote
	 * procedure item therefore runs only on the first call. Its ids 3024 to 3026 are sent to the
	 * SQL editor by onCommand.
	 */
	public SCMenu getCreationMenu()
	{
		if ( _creationMenu != null )
			return ( _creationMenu );

		_creationMenu = new SQLAnyMenu();
		_creationMenu.addItem( new SQLAnyMenuItem(
			3024,
			ProcedureSetBO.ICON_NEW_PROC,
			Support.getString( "PROCPARM_TABP_CREA_MENE_PROCEDURE" ),
			Support.getString( "CREA_MHNT_NEW_PROCEDURE" )
			) );
		_creationMenu.addItem( new SQLAnyMenuItem(
			3025,
			ProcedureSetBO.ICON_NEW_FUNC,
			Support.getString( "PROCPARM_TABP_CREA_MENE_FUNCTION" ),
			Support.getString( "CREA_MHNT_NEW_FUNCTION" )
			) );

		SQLAnyMenuItem menuItem = new SQLAnyMenuItem(
			3026,
			ProcedureSetBO.ICON_NEW_REMPROC,
			Support.getString( "PROCPARM_TABP_CREA_MENE_REMOTE_PROCEDURE" ),
			Support.getString( "CREA_MHNT_NEW_REMOTE_PROCEDURE" )
			);
		menuItem.setEnabled( !_database.getServer().isWindowsCE()); // not available on Windows CE servers
		_creationMenu.addItem( menuItem );

		return ( _creationMenu );
	}


	public SCToolBarButton[] getCreationToolBarButtons()
	{
		if ( _creationToolBar != null )
			return ( _creationToolBar );

		SQLAnyToolBarButton btn;

		final String text = Support.getString( "CREA_TTIP_NEW_REMOTE_PROCEDURE" );

		// The remote procedure button is built separately so it can be disabled before it takes
		// third place in the cached array.
		btn = new SQLAnyToolBarButton( 3026, ProcedureSetBO.ICON_NEW_REMPROC, text);

		btn.setEnabled( !_database.getServer().isWindowsCE() ); // not available on Windows CE servers

		_creationToolBar = new SQLAnyToolBarButton[] {
			new SQLAnyToolBarButton(
				3024,
				ProcedureSetBO.ICON_NEW_PROC,
				Support.getString( "CREA_TTIP_NEW_PROCEDURE" )
				),
			new SQLAnyToolBarButton(
				3025,
				ProcedureSetBO.ICON_NEW_FUNC,
				Support.getString( "CREA_TTIP_NEW_FUNCTION" )
				),
			btn,
			};

		return ( _creationToolBar );
	}

	public Object[] getDetailsPanels( JFrame frame )
	{
		if ( _detailsPanels != null )
			return ( _detailsPanels );

		// The result is cached in _detailsPanels, so profiling mode is checked only while that
		// field is null. In profiling mode a third panel for profile results is added after the
		// code and parameter panels.
		if ( ModeManager.isProfiling() )
		{
			_detailsPanels = new Object[] {
				getCodeDetailsPanel(),
				Support.createDetailsListPanel( Support.getString( "TABP_PARAMETERS" ) ),
				getProfileItemDetailsPanel()
				};
		}
		else
		{
			_detailsPanels = new Object[] {
				getCodeDetailsPanel(),
				Support.createDetailsListPanel( Support.getString( "TABP_PARAMETERS" ) )
				};
		}

		return ( _detailsPanels );
	}

	/**
	 * Builds three task lists on every call, in a fixed order: current mode, connected databases,
	 * other. Each list's position matches the expansion state index it reads (0, 1, 2). The debug
	 * and design lists offer only Interactive SQL execution.
	 */
	public SCTaskList[] getSCTaskLists()
	{
		DefaultSCTaskList					currentModeTaskList;

		// current mode task list
		if ( ModeManager.isDebugging() )
		{
			currentModeTaskList = new DefaultSCTaskList(
				Support.getString( "TSKL_PROC_DEBUG" ),
				new SCTaskItem[] {
					new DefaultSCTaskItem(
						3028,
						Support.getString( "TASK_EXECUTE_FROM_ISQL" ),
						SQLAnyImageLoader.getImageIcon( "isql", 1001 ),
						null
						)
					},
				null,
				getTaskListExpansionState( 0 )
				);
		}
		else if ( ModeManager.isProfiling() )
		{
			// The profiling list adds shortcuts to set and database results and a settings item.
			// That item's label shows whether profiling is enabled at the moment the list is
			// built.
			currentModeTaskList = new DefaultSCTaskList(
				Support.getString( "TSKL_PROC_PROFILE" ),
				new SCTaskItem[] {
					new DefaultSCTaskItem(
						3028,
						Support.getString( "TASK_EXECUTE_FROM_ISQL" ),
						SQLAnyImageLoader.getImageIcon( "isql", 1001 ),
						null
						),
					new DefaultSCTaskItem(
						PROFILE_PROC_SET_RESULTS,
						Support.getString( "TASK_PROFILE_PROC_SET_RESULTS" ),
						_procedureSetBO.getImage( true ),
						null
						),
					new DefaultSCTaskItem(
						PROFILE_DB_RESULTS,
						Support.getString( "TASK_PROFILE_DB_RESULTS" ),
						SQLAnyImageLoader.getImageIcon( "database", 1001 ),
						null
						),
					new DefaultSCTaskItem(
						PROFILE_DB_SETTINGS,
						( _procedureSetBO.getDatabaseBO().getDatabase().isProfilingEnabled() ?
							Support.getString( "TASK_PROFILE_SETTINGS_ON" ) :
							Support.getString( "TASK_PROFILE_SETTINGS_OFF" )
							),
						SQLAnyImageLoader.getImageIcon( "modeprofile", 1001 ),
						null
						)
					},
				null,
				getTaskListExpansionState( 0 )
				);
		}
		else
		{
			currentModeTaskList = new DefaultSCTaskList(
				Support.getString( "TSKL_PROC_DESIGN" ),
				new SCTaskItem[] {
					new DefaultSCTaskItem(
						3028,
						Support.getString( "TASK_EXECUTE_FROM_ISQL" ),
						SQLAnyImageLoader.getImageIcon( "isql", 1001 ),
						null
						)
					},
				null,
				getTaskListExpansionState( 0 )
				);
		}

		DefaultSCTaskList					connectedDBsTaskList;
		connectedDBsTaskList = ProviderBO.getAllConnectedDatabasesTaskList(
			_procedureSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState( 1 )
			);

		DefaultSCTaskList					otherTaskList;

		otherTaskList = ProviderBO.getOtherTaskList( new DefaultSCTaskItem[] {
			new DefaultSCTaskItem(
				WORK_WITH_ANOTHER_PROC,
				Support.getString( "TASK_PROFILE_WORK_WITH_PROC" ),
				SQLAnyImageLoader.getImageIcon( "proc", 1001 ),
				null
				),
			new DefaultSCTaskItem(
				WORK_WITH_DB,
				MessageText.format(
					Support.getString( "TASK_WORK_WITH_DB" ),
					new Object[] {_procedureSetBO.getDatabaseBO().getDatabase().getName()}
					),
				_procedureSetBO.getDatabaseBO().getImage( true ),
				null ),
			new DefaultSCTaskItem(
				HELP_ON_PROCEDURES,
				Support.getString( "TASK_HELP_ON_PROCEDURES" ),
				SQLAnyImageLoader.getImageIcon( "help16.png", 1006 ),
				null
				)
			}, getTaskListExpansionState( 2 ) );

		return ( new DefaultSCTaskList[] {currentModeTaskList, connectedDBsTaskList, otherTaskList} );
	}


	/**
	 * The expanded flag is ignored; only the procedure type picks the icon, and unknown types get
	 * the procedure icon.
	 */
	public Icon getImage( boolean expanded )
	{
		switch ( _procedure.getType() )
		{
			case 2:
				return ( ICON_REMPROC );
			case 1:
				return ( ICON_FUNC );
			case 0:
				return ( ICON_PROC );
			default:
				return ( ICON_PROC );
		}
	}

	/**
	 * These column indices are separate from the COL_ constants. Column 0 is the owner-qualified
	 * label, the other columns show single fields, the comment has its whitespace compressed, and
	 * any other index gives an empty string.
	 */
	public String getDisplayName( int col )
	{
		switch ( col )
		{
			case 0:  //Item Name
				return ( getDisplayName() );
			case 1:  //Name
				return ( _procedure.getName() );
			case 2:  //ID
				return ( String.valueOf( _procedure.getId() ) );
			case 3:  //ObjectID
				return ( getDisplayObjectId() );
			case 4:		//Owner
				return ( _procedure.getOwner() );
			case 5:		//Type
				return ( getDisplayProcedureType( false ) );
			case 6:		//Dialect
				return ( getDisplayDialectName( false ) );
			case 7:		//Remote Server
				return ( _procedure.getRemoteServerName() );
			case 8:		//Comment
				return ( SQLAnyUtils.compressWhitespace( _procedure.getComment() ) );
			default:
				return ( "" );
		}
	}

	public SCMenu getContextMenu( boolean forSelf, Enumeration selected )
	{
		SQLAnyMenu contextMenu = new SQLAnyMenu();

		// Save and Revert appear only when the SQL tab is selected and the menu is not for the
		// node itself.
		if ( !forSelf && _isSQLTabPageSelected() )
		{
			contextMenu.addItem( new SQLAnyMenuItem(
				3001,
				Support.ICON_SAVE_TO_DB,
				Support.getString( "PROC_CTXT_MENU_SAVE" ),
				Support.getString( "PROC_CTXT_MHNT_SAVE" ),
				KeyStroke.getKeyStroke(
					KeyEvent.VK_S,
					Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()
					)
				) );
			contextMenu.addItem( new SQLAnyMenuItem(
				3002,
				Support.getString( "PROC_CTXT_MENU_REVERT" ),
				Support.getString( "PROC_CTXT_MHNT_REVERT" )
				) );
			contextMenu.addItem( new SQLAnyMenuItem() );
		}

		// On the SQL tab, Print uses id 3003, which onCommand sends to the editor. Elsewhere it
		// uses 3035, which onCommand batches through _printItems.
		if ( _isSQLTabPageSelected() )
		{
			contextMenu.addItem( new SQLAnyMenuItem(
				3003,
				Support.ICON_PRINT,
				Support.getString( "PROC_CTXT_MENE_PRINT" ),
				Support.getString( "MHNT_PRINT" ),
				KeyStroke.getKeyStroke(
					KeyEvent.VK_P,
					Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()
					)
				) );
		}
		else
		{
			contextMenu.addItem( new SQLAnyMenuItem(
				3035,
				Support.ICON_PRINT,
				Support.getString( "PROC_CTXT_MENE_PRINT" ),
				Support.getString( "MHNT_PRINT" ),
				KeyStroke.getKeyStroke(
					KeyEvent.VK_P,
					Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()
					)
				) );
		}
		contextMenu.addItem( new SQLAnyMenuItem() );

		contextMenu.addItem( new SQLAnyMenuItem(
			3028,
			Support.ICON_ISQL,
			Support.getString( "PROC_CTXT_MENU_EXECUTE_FROM_ISQL" ),
			Support.getString( "MHNT_EXECUTE_FROM_ISQL" )
			) );
		contextMenu.addItem( new SQLAnyMenuItem() );

		contextMenu.addItem( new SQLAnyMenuItem(
			3036,
			Support.getString( "PROC_CTXT_MENU_EDIT_IN_NEW_WINDOW" ),
			Support.getString( "PROC_CTXT_MHNT_EDIT_IN_NEW_WINDOW" ),
			KeyStroke.getKeyStroke( KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() )
			) );
		contextMenu.addItem( new SQLAnyMenuItem() );

		contextMenu.addItem( new SQLAnyMenuItem(101, Support.ICON_CUT, Support.getString( "PROC_CTXT_MENU_CUT" ),
			Support.getString( "MHNT_CUT" )));
		contextMenu.addItem( new SQLAnyMenuItem(102, Support.ICON_COPY, Support.getString( "PROC_CTXT_MENU_COPY" ),
			Support.getString( "MHNT_COPY" )));
		contextMenu.addItem( new SQLAnyMenuItem(106, Support.ICON_DELETE, Support.getString( "PROC_CTXT_MENU_DELETE" ),
			Support.getString( "MHNT_DELETE" )) );
		contextMenu.addItem( new SQLAnyMenuItem() );

		SQLAnyMenuItem menuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE, Support.getString( "PROC_CTXT_MENU_PASTE" ),
			Support.getString( "MHNT_PASTE" ));

		contextMenu.addItem( menuItem );
		// Paste is enabled only when every selected item passes the PASTABLE_CLASS_NAMES check
		// done by arePastable.
		menuItem.setEnabled( arePastable( selected, PASTABLE_CLASS_NAMES ) );
		contextMenu.addItem( new SQLAnyMenuItem() );

		contextMenu.addItem( new SQLAnyMenuItem(
			107,
			Support.ICON_PROPERTIES,
			Support.getString( "PROC_CTXT_MENU_PROPERTIES" ),
			Support.getString( "MHNT_PROPERTIES" )));

		return ( contextMenu );
	}

	public int getEnabledViewerToolBarButtons( Enumeration selected )
	{
		// Starts from the base mask 108 and adds the paste flag when the selection is pastable.
		return ( addPasteToMask( 108, selected, PASTABLE_CLASS_NAMES ) );
	}

	/**
	 * Routes menu, tool bar and task commands. Some are handled here, editor commands go to the
	 * code panel's editor item, and shared provider ids go to the provider node.
	 */
	public void onCommand( JFrame frame, int cmdId, Enumeration selected, int viewType )
	{
		switch ( cmdId )
		{
			case 3036:
				Support.openSQLEditor(
					ProcedureBO.this, _procedure
					);
				break;
			case 3035:
				_printItems( frame, getBatchList( 3035, selected) );
				break;
			case 3028:
				executeFromISQL( frame );
				break;
			case 107:
			case 100:
				// When the SQL tab holds unsaved edits, refresh runs before the properties dialog
				// opens.
				if ( _isSQLTabPageSelected() && getCodeDetailsPanel().wasModified() )
					refresh();
				ProcedureProperties.showDialog( frame, ProcedureBO.this );
				break;
			case 101:
				cutItems(
					frame,
					selected,
					Support.getString( "PROC_WARN_OBJECTS_NOT_COPIED" )
					);
				break;
			case 102:
				copyItems( frame, selected );
				break;
			case 103:
			case 104:
			case 105:
				try
				{
					pasteItems( frame, selected, PASTABLE_CLASS_NAMES );
				}
				catch ( SQLAnyException e )
				{
					Support.showSQLAnyException( frame, e );
				}
				break;
			case 106:
				deleteItems( frame, selected );
				break;
			// These ids belong to the SQL editor. Calling getCodeDetailsPanel creates the panel if
			// it does not exist yet, so forwarding never finds a null panel.
			case 3001:
			case 3002:
			case 3003:
			case 3004:
			case 3005:
			case 3006:
			case 3007:
			case 3008:
			case 3019:
			case 3020:
			case 3024:
			case 3025:
			case 3026:
				// handled by the SQL editor
				getCodeDetailsPanel().getEditorSCItem().onCommand(
					frame, cmdId, selected, viewType
					);
				break;
			// Expands the set node so this node is visible, then selects it.
			case 3027:
				_procedureSetBO.expand();
				select();
				break;
			case PROFILE_PROC_SET_RESULTS:
				_procedureSetBO.select();
				Support.setSelectedDetailsTab(
					Support.getString( "TABP_PROFILING_RESULTS" )
					);
				break;
			case PROFILE_DB_RESULTS:
				_procedureSetBO.getDatabaseBO().select();
				Support.setSelectedDetailsTab(
					Support.getString( "TABP_PROFILING_RESULTS" )
					);
				break;
			case PROFILE_DB_SETTINGS:
				// Opens database properties for the parent database node, with 4 as the page
				// argument.
				DatabaseProperties.showDialog(
						frame,
						_procedureSetBO.getDatabaseBO(),
						4
						);
				break;
			case HELP_ON_PROCEDURES:
				Support.showHelpIndex( "HELP_SA_PROC_TASK", frame, true );
				break;
			case WORK_WITH_ANOTHER_PROC:
				_procedureSetBO.select();
				Support.setSelectedDetailsTab(
					Support.getString( "TABP_PROCEDURES_AND_FUNCTIONS" )
					);
				break;
			case WORK_WITH_DB:
				_procedureSetBO.getDatabaseBO().select();
				Support.setSelectedDetailsTab(
					Support.getString( "TABP_CONTENTS" )
					);
				break;
			case 210:
			case 211:
				updateTaskListExpansionStates( cmdId, viewType );
				break;
			case 3150:
			case 3151:
			case 3152:
				Support.getProviderBO().onCommand( frame, cmdId, selected, viewType );
				break;

			default:
				// commands from 3153 on select one of the connected databases
				if ( cmdId >= 3153 )
				{
					// index counts databases in iteration order. For example, cmdId 3155 gives
					// cmdId - 3153 = 2, which selects the third connected database. If no node
					// matches that database's display name, nothing is selected.
					int index = 0;

					for ( Database db : SAConnection.getAllConnectedDatabasesForRegisteredConnections() )
					{
						if ( index == (cmdId - 3153 ))
						{
							DatabaseBO dbBO = ProviderBO.getDatabaseBO( DatabaseBO.getDisplayName( db ) );
							if ( dbBO != null )
							{
								dbBO.select();
							}
							break;
						}
						index++;
					}
				}
				break;
		}
	}

	public boolean isOkToBatch( int actionId )
	{
		// Allowing batches for 3035 lets one print job cover several selected procedures; other
		// actions defer to the base class.
		return ( actionId == 3035 || super.isOkToBatch(actionId) );
	}

	public int queryDropItems( int dropLoc, DataFlavor[] flavors, Enumeration draggedItems )
	{
		// A drop is offered as a link only when every dragged item is pastable, so it leads to the
		// same grant path as paste.
		return ( arePastable( draggedItems, PASTABLE_CLASS_NAMES ) ? DnDConstants.ACTION_LINK : DnDConstants.ACTION_NONE );
	}

	/**
	 * Copies the procedure and wraps the copy in a new node under the same set. On failure the
	 * error is reported and null is returned.
	 */
	public SCItem4 getDuplicateItem()
	{
		try
		{
			Procedure procedure = _procedure.duplicate();
			return ( new ProcedureBO( _procedureSetBO, procedure ) );
		}
		catch ( SAException e )
		{
			Support.handleSAException(
				e, Support.getString( "ERRM_COPY_FAILED" )
				);

			return ( null );
		}
	}

	public String getSCItemType()
	{
		return ( getDisplayProcedureType( false ) );
	}

	/**
	 * Clears every reference before the base release runs. After this, most methods would throw on
	 * the null _procedure, so the node must not be used again.
	 */
	public void releaseResources()
	{
		_codeDetailsPanel = null;
		_profileItemDetailsPanel = null;
		_procedureSetBO = null;
		_procedure = null;
		_database = null;

		super.releaseResources();
	}

	public SCSearchOption[] getSCSearchOptions()
	{
		// Search options come from the profile, using the provider's SQL option set.
		return ( SQLAnySupport.loadSearchOptions(
			getSCProfile(), ProviderBO.SEARCH_OPTIONS_SQL
			) );
	}

	/**
	 * Compares the localized tab name. A null name, meaning no tab is selected, counts as not
	 * selected.
	 */
	private boolean _isSQLTabPageSelected()
	{
		String						selectedTabName;

		selectedTabName = Support.getViewerSupport().getSelectedDetailsTabName();

		return ( selectedTabName != null && selectedTabName.equals( Support.getString( "TABP_SQL" ) ) );
	}

	/**
	 * Collects each procedure's label, followed by a space, into a job title. All source texts go
	 * into one editor, with a blank line between entries. For example, procedures A and B give the
	 * title "A B " and the text sourceA, blank line, sourceB. A source that fails to load is
	 * reported and skipped, and the loop goes on.
	 */
	private void _printItems( JFrame frame, ArrayList list )
	{
		Object	obj = null;
		StringBuilder	sb = null;
		SCEditor	editor = null;

		sb = new StringBuilder();
		
		editor = new SCEditor();
		editor.setEditorType( WsqlParser.getInstance() );
		
		ProcedureBO	procedureBO;
		Procedure	procedure;

		int size = list.size();
		
		for ( int i = 0; i < size; i++ )
		{
			obj = list.get( i );
			procedureBO = null;
			if ( obj instanceof ProcedureBO)
			{
				procedureBO = (ProcedureBO)obj;
			}
			else if ( obj instanceof ProcedureSubBO )
			{
				procedureBO = ((ProcedureSubBO) obj).getProcedureBO();
			}
			else
			{
				continue;
			}
			
			sb.append( procedureBO.getDisplayName() ).append( ' ' );
			
			procedure = procedureBO.getProcedure();
			
			try	{
				
				editor.append( procedure.getSource( false, (byte) 2, (byte) 0 ) );
				
				// The separator depends on the position in the whole list, so a skipped last entry
				// can leave a trailing blank line after the previous source.
				if( i < size - 1 )
				{
					editor.append( "\n" );
					editor.append( "\n" );
					
				}
				
			}
			catch ( SAException e )
			{
				Support.handleSAException(
					frame,
					e,
					MessageText.format(
						Support.getString( "PRINT_ERRM_COULD_NOT_PRINT" ),
						new Object[] {procedureBO.getDisplayName()}
						)
					);
			}
			
		}
		
		// sb holds text whenever the list had at least one procedure node or sub-node, even if
		// every source failed to load. A list with none prints nothing.
		if ( sb.length() > 0 )
		{
			
			editor.print(frame, sb.toString(), PrintingDialog.create( frame, sb.toString(), editor ) );
			
		}
		
	}
}
