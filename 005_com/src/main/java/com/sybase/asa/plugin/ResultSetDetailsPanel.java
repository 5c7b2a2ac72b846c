/*
 * Shows the rows of one database table or view in an editable grid inside a viewer details panel,
 * and carries out the row add, edit, delete, update and cancel commands. The constructor records
 * the object's name, owner and database. onOpen builds the grid, applies the font preference, asks
 * whether an invalid or unrefreshed view may be recompiled or refreshed, and then runs the
 * object's select statement into the grid. The grid reports edits back through the listener
 * methods, which confirm with the user, apply the change, commit, and switch _currentMode between
 * VIEW_MODE and EDIT_MODE. The two inner classes connect the panel to the viewer: commands pass
 * from the details container to the item, and updateToolbarButtons publishes that item as the
 * selection. onOpen must run before onSetActive, because the grid is created there.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.asa.Table;
import com.sybase.asa.View;
import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer5;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.resultSetTable.ResultSetTable;
import com.sybase.resultSetTable.ResultSetTableEvent;
import com.sybase.resultSetTable.ResultSetTableImages;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.util.DialogUtils;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.KeyboardFocusManager;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Implements the grid, focus and list selection listener interfaces so that one object receives
 * every edit callback and every selection change from its own grid.
 */
class ResultSetDetailsPanel extends JPanel implements SCDetailsPanel4,
		ResultSetTableListener, FocusListener, ListSelectionListener {

	/**
	 * Set only by the Table constructor and null for a view; setResultSet tests it to choose which
	 * select statement to run.
	 */
	private Table _dbTable;

	/**
	 * Set only by the View constructor; when it is non-null, _isOKToShowResults checks the view's
	 * status before the first load.
	 */
	private View _dbView;

	private String _objectName;

	/**
	 * isSystemObject compares this owner against "SYS" and "dbo", and setResultSet passes it to
	 * the grid together with the name.
	 */
	private String _objectOwner;

	/**
	 * Decided once in onOpen and false until then, so openQuery does nothing before the panel is
	 * opened. If the user declines a recompile or refresh, or one fails, every later setResultSet
	 * call returns at once and the grid stays empty.
	 */
	private boolean _doSetResultSet;

	private Database _database = null;

	/**
	 * Supplies the parent frame for the confirm dialogs and receives the published selection;
	 * updateToolbarButtons uses it without a null check, so it must be set before grid events
	 * arrive.
	 */
	private SCViewerManager _viewerManager = null;

	private String _panelName = ""; //NOI18N

	private GridBagLayout _layout = null;

	private GridBagConstraints _gbc = null;

	/**
	 * The container passed to onOpen; commands this panel does not handle, and the creation menus,
	 * are forwarded to it.
	 */
	private SCContainer5 _container = null;

	/**
	 * The open query behind the grid; it is null before the first load and after closeQuery, and
	 * onSetActive reloads when it finds null here.
	 */
	private SQLQuery _query = null;

	/**
	 * Makes onOpen run only once; nothing resets it.
	 */
	private boolean _isOpen = false;

	private SAResultSetTable _table = null;

	/**
	 * EDIT_MODE is entered when an add or edit starts, or when the grid sends notification 1 or 2.
	 * VIEW_MODE returns after a commit, a discard, a confirmed cancel or notification 6.
	 * finishCurrentMode and the enabled-command lists branch on it.
	 */
	private int _currentMode = VIEW_MODE;

	/**
	 * Built when the field is initialised, so getSCDetailsContainer can return it before onOpen.
	 */
	RSDetailsContainer _rsDetailsContainer = new RSDetailsContainer( Support.getString( "TABP_DATA" ) ); //NOI18N

	/**
	 * The single item published to the viewer as the selection whenever a row is selected or being
	 * edited.
	 */
	RSSCItem _rsSCItem = new RSSCItem( "", _rsDetailsContainer ); //NOI18N

	/**
	 * True except while UPDATE_CMD finishes an edit; while it is false, update2 and insert2 use
	 * yes/no prompts that have no cancel choice.
	 */
	private boolean _allowCancel = true;

	private static final int VIEW_MODE = 1;

	private static final int EDIT_MODE = 2;

	private static final Icon ICON_ADD
			= new ImageIcon( ResultSetTableImages.getAddRec() );

	private static final Icon ICON_EDIT
			= new ImageIcon( ResultSetTableImages.getEditRec() );

	private static final Icon ICON_DELETE
			= new ImageIcon( ResultSetTableImages.getDeleteRec() );

	private static final Icon ICON_UPDATE
			= new ImageIcon( ResultSetTableImages.getUpdateRec() );

	private static final Icon ICON_CANCEL
			= new ImageIcon( ResultSetTableImages.getCancelRec() );

	/**
	 * The DQD_ values choose the prompt in the two question-dialog methods; insert and update
	 * share one prompt.
	 */
	private static final int DQD_INSERT = 0;

	private static final int DQD_DELETE = 1;

	private static final int DQD_UPDATE = 2;

	private static final int DQD_CANCEL = 3;

	/* Command handling */

	private static final int LAST_USED_CMD = 3036;

	/**
	 * These command ids are shared by the context menu items, the toolbar buttons and both
	 * onCommand methods.
	 */
	private static final int ADD_CMD = 3037;

	private static final int EDIT_CMD = 3038;

	private static final int DELETE_CMD = 3039;

	private static final int UPDATE_CMD = 3040;

	private static final int CANCEL_CMD = 3041;

	//----------------
	// Public methods
	//----------------

	ResultSetDetailsPanel( Table table ) {

		// Name, owner and database are read once here; later methods use these fields rather than
		// asking the Table again.
		_dbTable = table;
		_objectName = _dbTable.getName();
		_objectOwner = _dbTable.getOwner();
		_database = _dbTable.getDatabase();
		// _init only styles the panel; the grid itself is not built until onOpen.
		_init();
	}


	ResultSetDetailsPanel( View view ) {

		_dbView = view;
		_objectName = _dbView.getName();
		_objectOwner = _dbView.getOwner();
		_database = _dbView.getDatabase();
		_init();
	}


	private void _init() {

		setOpaque( true );
		setBackground( SystemColor.window );
		setForeground( SystemColor.controlText );
		// The panel name defaults to the same "TABP_DATA" text used as the details container's
		// name.
		_panelName = Support.getString( "TABP_DATA" ); //NOI18N
	}


	/**
	 * Set up result set.
	 */

	public boolean openQuery() {

		// Returns true even when the load was skipped or failed; setResultSet reports load errors
		// itself.
		setResultSet();
		return true;
	}


	/**
	 * Finish any pending edit, close the query and commit.
	 */

	public boolean closeQuery() {

		try {
			// A pending row edit must be finished first. If finishEditing refuses, focus goes back
			// to the grid so the user can complete it, and the query stays open.
			if ( !finishCurrentMode() ) {
				_table.requestFocusInWindow();

				return false;
			}

			if ( _query != null ) {
				_query.close();
				_query = null;
			}

			// Commits on the underlying JDBC connection so the grid's changes persist; an
			// SQLException here returns false after the query has already been closed.
			_database.getSAConnection().getConnection().commit();

			return true;
		} catch ( java.sql.SQLException ignore ) {
			return false;
		}
	}


	/**
	 * Deal with Result Set tab gaining focus.
	 */

	public void focusGained( FocusEvent event ) {

		// Re-publishes the selection so the viewer's row commands match the grid once it takes
		// focus.
		updateToolbarButtons();
	}


	public void focusLost( FocusEvent event ) {
	}


	/**
	 * Deal with selection changing in results table.
	 */

	public void valueChanged( ListSelectionEvent event ) {

		updateToolbarButtons();
	}


	/**
	 * Set current viewer manager object
	 */

	public void setViewerManager( SCViewerManager viewerManager ) {

		_viewerManager = viewerManager;
	}


	/**
	 * Open container.
	 */

	public void onOpen( SCContainer container ) {

		// A second onOpen call leaves the existing grid and container in place.
		if ( _isOpen ) {
			return;
		}

		_isOpen = true;
		// The cast requires the viewer to pass an SCContainer5; any other container type throws
		// ClassCastException.
		_container = ( SCContainer5 ) container;
		_table = new SAResultSetTable();
		_table.showRowHeader( true );

		String tableFont = Support
				.getProfile().readString( "TableDataFont" ); //NOI18N

		// A missing or "SYSTEM" preference selects mode 0 and "EDITOR" selects mode 1; any other
		// value is parsed as a font description and passed with mode 2.
		if ( tableFont == null || tableFont.equals( "SYSTEM" ) ) {
			_table.setFont( 0, null );
		} else if ( tableFont.equals( "EDITOR" ) ) {
			_table.setFont( 1, null );
		} else if ( tableFont != null ) {
			Font desc = PluginPreferencesProperties
					.parseFontDescription( tableFont );
			_table.setFont( 2, desc );
		}

		// Registers this panel with Support; releaseResources removes it again.
		Support.addResultSetPanel( this );
		_table.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
		_table.addResultSetTableListener( this );
		_layout = new GridBagLayout();
		setLayout( _layout );
		_gbc = new GridBagConstraints();
		_gbc.anchor = GridBagConstraints.NORTHWEST;
		_gbc.fill = GridBagConstraints.BOTH;
		// Zero is GridBagConstraints.REMAINDER, so the grid is the last cell in its row and
		// column, and with BOTH fill and weights of 1.0 it takes the whole panel.
		_gbc.gridheight = 0;
		_gbc.gridwidth = 0;
		_gbc.gridx = 0;
		_gbc.gridy = 0;
		_gbc.ipadx = 0;
		_gbc.ipady = 0;
		_gbc.weightx = 1.0D;
		_gbc.weighty = 1.0D;

		add( _table, _gbc );

		// Any recompile or refresh prompt appears here, before the first load, and the answer is
		// kept so that later reloads do not ask again.
		_doSetResultSet = _isOKToShowResults();
		setResultSet();
	}


	/**
	 * Set panel name
	 */

	public void setPanelName( String val ) {

		_panelName = val;
	}


	/**
	 * Get panel name
	 */

	public String getPanelName() {

		return _panelName;
	}


	/**
	 * Release objects and listeners.
	 */

	public void releaseResources() {

		// closeQuery, with its commit, and the removal of the listener run only while the database
		// is still connected. Support deregistration and the clearing of fields happen in every
		// case.
		if ( _table != null && _database != null && _database.isConnected() ) {
			closeQuery();
			_table.removeResultSetTableListener( this );
			_table.destroy();
		}
		Support.removeResultSetPanel( this );

		if ( _rsSCItem != null ) {
			_rsSCItem.releaseResources();
			_rsSCItem = null;
		}
		
		// After this the panel cannot be reused; onKillActive and updateToolbarButtons check for a
		// null grid, but onSetActive does not.
		_rsDetailsContainer = null;
		_table = null;
		_database = null;
		_viewerManager = null;
		_layout = null;
		_gbc = null;
		_container = null;
		DialogUtils.removeComponents( this );
	}


	/**
	 * Called when the panel becomes active.
	 */

	public void onSetActive() {

		// Reloads when closeQuery has dropped the query, which happens after the panel was
		// deactivated by closing.
		if ( _query == null ) {
			setResultSet();
		}
		// These listeners are added on each activation and removed in onKillActive; keeping the
		// two calls paired stops duplicate registrations from building up.
		_table.addFocusListener( this );
		_table.addListSelectionListener( this );
	}


	/**
	 * Called when the panel becomes inactive.
	 */

	public void onKillActive() {

		if ( _table != null ) {
			_table.removeFocusListener( this );
			_table.removeListSelectionListener( this );
		}
	}


	public void refresh() {

	}


	/**
	 * Return the JComponent representing the details panel.
	*/

	public JComponent getJComponent() {

		return this;
	}


	public void redisplayItem( SCItem scItem ) {

	}


	public void addItem( SCItem scItem ) {

	}


	public void deleteItem( SCItem scItem ) {

	}


	/**
	 * Finish any pending edit and commit before the panel is deactivated.
	 */

	public boolean onKillActiveNotification() {

		// Returning false keeps the panel active while an edit cannot be finished. A failed commit
		// is ignored and still returns true.
		if ( _table != null && _database != null && _database.isConnected() ) {

			if ( !finishCurrentMode() ) {
				_table.requestFocusInWindow();
				return false;
			}

			try{ 
				_database.getSAConnection().getConnection().commit();
			}catch(SQLException se){
			}
		}

		return true;
	}


	/**
	 * Return details container.
	 */

	public SCDetailsContainer getSCDetailsContainer() {

		return _rsDetailsContainer;
	}


	public void setSCDetailsContainer( SCDetailsContainer container ) {
	}


	public void selectFirstItem(){
	}


	public void selectAllItems() {
	}


	public void invertSelectedItems() {
	}


	/**
	 * Exception during read.
	 */

	public boolean exception( ResultSetTableEvent event ) {

		// Returns true after showing the grid's exception with the "cannot get row" message.
		Support.showDetailsError( event.getException(),
				Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ) );
		return true;
	}

	/**
	 * Update row.
	 */

	public boolean update( ResultSetTableEvent event ) {

		// Clears the Date_order temporary option while the update runs, then restores the value
		// read beforehand. For example, a connection whose option reads 'DMY' runs update2 with
		// the option cleared and afterwards gets Date_order='DMY' again. If the read failed, the
		// saved value is null and the restore clears it once more.
		String dateOrder = setDateOrder( null );
		boolean ret = update2( event );
		setDateOrder( dateOrder );

		return ret;
	}


	/**
	 * Actual update implementation.
	 */

	private boolean update2( ResultSetTableEvent event ) {

		Boolean doIt = null;
		if ( !_allowCancel ) {
			// Objects owned by SYS or dbo get the system-table warning in place of the usual
			// confirm dialog; declining either one discards the row's changes.
			if ( (isSystemObject() && promptForSystemTableChange() )
					|| (!isSystemObject() && displayQuestionDialog( DQD_UPDATE )) ) {

				try {
					// Each row is committed as soon as it is written, rather than waiting for
					// closeQuery.
					int updateCount = _table.update( event.getRow() );
					_database.getSAConnection().getConnection().commit();

					// An update count of 0 shows an error and more than 1 shows a warning. Exactly
					// 1 row updated passes without a message.
					if ( updateCount == 0 ) {
						Support.showError( Support.getString( "DATA_TABP_SENT_TABLE_DATA_NO_UPDATE" ) ); //NOI18N
					} else if ( updateCount > 1 ) {
						Support.showWarning( Support.getString( "DATA_TABP_SENT_TABLE_DATA_UPDATE" ) ); //NOI18N
					}

				} catch ( SQLException e ) {
					Support.showSQLException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_UPDATE_ROW" ) ); //NOI18N
					// resumeUpdate keeps the row open for editing; the early return leaves
					// _currentMode at EDIT_MODE.
					_table.resumeUpdate();

					return true;
				}
			} else {
				_table.cancelChanges();
			}
		} else {

			// The cancel-capable prompts return null for Cancel, TRUE to apply the change and
			// FALSE to discard it.
			if ( isSystemObject() ) {
				doIt = promptWithCancelForSystemTableChange();
			} else {
				doIt = displayQuestionWithCancelDialog( DQD_UPDATE );
			}

			// Cancelling leaves both the edited row and EDIT_MODE unchanged.
			if ( doIt == null ) {
				//cancelled so put cursor back on edited row to resume edit
				_table.resumeUpdate();

				return true;
			} else if ( doIt.booleanValue() ) {

				try {
					int updateCount = _table.update( event.getRow() );
					_database.getSAConnection().getConnection().commit();

					if ( updateCount == 0 ) {
						Support.showError( Support.getString( "DATA_TABP_SENT_TABLE_DATA_NO_UPDATE" ) ); //NOI18N
					} else if ( updateCount > 1 ) {
						Support.showWarning( Support.getString( "DATA_TABP_SENT_TABLE_DATA_UPDATE" ) ); //NOI18N
					}

				} catch ( SQLException e ) {
					Support.showSQLException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_UPDATE_ROW" ) ); //NOI18N
					_table.resumeUpdate();

					return true;
				}

			} else {
				_table.cancelChanges();
			}
		}

		// Reached after a successful write or after the changes were discarded, but not after a
		// failure or a cancel.
		_currentMode = VIEW_MODE;
		updateToolbarButtons();

		return true;
	}


	/**
	 * Insert row.
	 */

	public boolean insert( ResultSetTableEvent event ) {

		// Always reports the event as handled; the Date_order option is cleared and restored
		// around the insert in the same way as for update.
		String dateOrder = setDateOrder( null );
		insert2();
		setDateOrder( dateOrder );

		return true;
	}


	/**
	 * Actual insert implementation.
	 */

	private void insert2() {

		Boolean doIt = null;
		if ( !_allowCancel ) {
			// Same decision rules as update2, except that a failed insert calls resumeInsertion so
			// the new row stays open.
			if ( (isSystemObject() && promptForSystemTableChange() )
					|| (!isSystemObject() && displayQuestionDialog( DQD_INSERT )) ) {

				try {
					_table.insert();
					_database.getSAConnection().getConnection().commit();
				} catch ( SQLException e ) {
					Support.showSQLException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_INSERT_ROW" ) ); //NOI18N
					_table.resumeInsertion();

					return;
				}
			} else {
				_table.cancelChanges();
			}
		} else {

			if ( isSystemObject() ) {
				doIt = promptWithCancelForSystemTableChange();
			} else {
				doIt = displayQuestionWithCancelDialog( DQD_INSERT );
			}

			// On the cancel path the insert calls resumeUpdate, the same call update2 makes, and
			// stays in EDIT_MODE.
			if ( doIt == null ) {
				//cancelled so put cursor back on edited row to resume edit
				_table.resumeUpdate();

				return;
			} else if ( doIt.booleanValue() ) {

				try {
					_table.insert();
					_database.getSAConnection().getConnection().commit();
				} catch ( SQLException e ) {
					Support.showSQLException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_INSERT_ROW" ) ); //NOI18N
					_table.resumeInsertion();

					return;
				}
			} else {
				_table.cancelChanges();
			}
		}

		_currentMode = VIEW_MODE;
		updateToolbarButtons();
	}


	/**
	 * Delete row.
	 */

	public boolean delete( ResultSetTableEvent event ) {

		// Does nothing when no row is selected. A confirmed delete commits even when deleteRows
		// reports 0 rows, and _currentMode is not changed.
		if ( _table.getSelectedRow() > -1 ) {

			if ( (isSystemObject() && promptForSystemTableChange())
					|| (!isSystemObject() && displayQuestionDialog( DQD_DELETE )) ) {

				try {

					if ( _table.deleteRows() == 0 ) {
						Support.showError( Support.getString( "DATA_TABP_SENT_TABLE_DATA_NO_DELETE" ) ); //NOI18N
					}

					_database.getSAConnection().getConnection().commit();
				} catch ( SQLException e ) {
					Support.showSQLException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_DELETE_ROW" ) ); //NOI18N
				}
			}
		}

		return true;
	}


	/**
	 * Cancel row update.
	 */

	public boolean cancel( ResultSetTableEvent event ) {

		// Asks for confirmation even in VIEW_MODE; there, confirming only resets the mode and the
		// published selection.
		if ( displayQuestionDialog( DQD_CANCEL ) ) {
			if ( _currentMode == EDIT_MODE ) {
				_table.cancelChanges();
			}

			_currentMode = VIEW_MODE;
			updateToolbarButtons();
		}

		return true;
	}


	/**
	 * Selection changing in results table.
	 */

	public void selectionChanged( ListSelectionEvent event ) {

		// Ignores selection events that come from any source other than this panel's grid.
		if ( event.getSource() == _table ) {
			updateToolbarButtons();
		}
	}


	/**
	 * Notifications about changes to the data
	 */

	public void notify( ResultSetTableEvent event ) {

		// Notifications 1 and 2 enter edit mode, 11 shows the refresh message, 12 sends the
		// event's SQL to the statement log, and 6 returns to view mode. Any other id is ignored.
		if ( event.getNotificationId() == 1
				|| event.getNotificationId() == 2 ) {
			_currentMode = EDIT_MODE;
			updateToolbarButtons();
		} else if ( event.getNotificationId() == 11 ) {
			Support.showInfo( Support.getString( "DATA_TABP_INFO_TABLE_REFRESH" ) ); //NOI18N
		} else if ( event.getNotificationId() == 12 ) {
			logSQLStatement( event.getSQL() );
		} else if ( event.getNotificationId() == 6 ) {
			_currentMode = VIEW_MODE;
			updateToolbarButtons();
		}
	}


	/**
	 * Returns false for every sort request.
	 */
	public boolean sortColumn( ResultSetTableEvent event ) {

		return false;
	}


	/**
	 * Return context menu for Result Set Table
	 */

	SQLAnyMenu getResultSetTableContextMenu() {

		// Builds a new menu on each call. The no-argument item sits between the add/edit/delete
		// group and the update/cancel pair. Enabled states are read from the grid at the moment
		// the menu is built.
		SQLAnyMenu menu = new SQLAnyMenu();
		SQLAnyMenuItem addItem = new SQLAnyMenuItem( ADD_CMD, ICON_ADD,
				Support.getString( "DATA_TABP_MENU_ADD_ROW" ), //NOI18N
				Support.getString( "DATA_TABP_MHNT_ADD_ROW" ) ); //NOI18N
		menu.addItem( addItem );

		SQLAnyMenuItem editItem = new SQLAnyMenuItem( EDIT_CMD, ICON_EDIT,
				Support.getString( "DATA_TABP_MENU_EDIT_ROW" ), //NOI18N
				Support.getString( "DATA_TABP_MHNT_EDIT_ROW" ) ); //NOI18N
		menu.addItem( editItem );

		SQLAnyMenuItem deleteItem = new SQLAnyMenuItem( DELETE_CMD, ICON_DELETE,
				Support.getString( "DATA_TABP_MENU_DELETE_ROW" ), //NOI18N
				Support.getString( "DATA_TABP_MHNT_DELETE_ROW" ) ); //NOI18N
		menu.addItem( deleteItem );
		menu.addItem( new SQLAnyMenuItem() );

		SQLAnyMenuItem updateItem = new SQLAnyMenuItem( UPDATE_CMD, ICON_UPDATE,
				Support.getString( "DATA_TABP_MENU_UPDATE" ), //NOI18N
				Support.getString( "DATA_TABP_MHNT_UPDATE" ) ); //NOI18N
		menu.addItem( updateItem );
		SQLAnyMenuItem cancelItem = new SQLAnyMenuItem( CANCEL_CMD, ICON_CANCEL,
				Support.getString( "DATA_TABP_MENU_CANCEL" ), //NOI18N
				Support.getString( "DATA_TABP_MHNT_CANCEL" ) ); //NOI18N
		menu.addItem( cancelItem );

		addItem.setEnabled( _table.canInsert() );

		editItem.setEnabled( _table.canEditOrDelete() );

		deleteItem.setEnabled( _table.canEditOrDelete() );

		updateItem.setEnabled( _table.canUpdateOrCancel() );

		cancelItem.setEnabled( _table.canUpdateOrCancel() );

		return menu;
	}


	/**
	 * Set date_order option to given value, or reset it when null, and
	 * return the previous value.
	 */

	private String setDateOrder( String tempDateOrder ) {

		// Reads the current value through connection_property; if that fails the value stays null.
		// The query is closed in finally whether or not the read succeeded.
		String orig = null;
		SQLQuery q = null;
		try {
			q = _database.createQuery();
			q.open( "SELECT connection_property( 'Date_order' )" ); //NOI18N
			q.next();
			orig = q.getString( 1 );
		} catch ( SAException ex ) {
		} finally {
			if ( q != null ) {
				q.close();
			}
		}

		try {
			// A null argument sends the assignment with nothing after the equals sign; any other
			// value is sent quoted. Failures are ignored, so callers carry on with whatever option
			// is in effect.
			if ( tempDateOrder == null ) {
				_database.execute( "SET TEMPORARY OPTION Date_order=" ); //NOI18N
			} else {
				_database.execute( "SET TEMPORARY OPTION Date_order='" //NOI18N
						+ tempDateOrder + "'" ); //NOI18N
			}
		} catch ( SAException ex ) {
		}

		return orig;
	}


	/**
	 * Log SQL command to Design Details Window
	 */

	private void logSQLStatement( String statement ) {

		// Logs nothing once the database has been released or when there is no DesignDetails
		// instance.
		if ( _database != null ) {
			DesignDetails details = DesignDetails.getInstance();
			if ( details != null ) {
				details.addStatementForDatabase( statement, _database );
			}
		}
	}


	/**
	 * @return boolean true if not in edit mode or editing finished; false
	 * otherwise
	 */

	private boolean finishCurrentMode() {

		// In VIEW_MODE there is nothing to finish, so this returns true without touching the grid;
		// this is why closeQuery can run in view mode.
		if ( _currentMode == EDIT_MODE ) {
			return _table.finishEditing();
		}
		return true;
	}


	/**
	 * Update cancel/save toolbar buttons
	 */

	private void updateToolbarButtons() {

		// Guards calls made before onOpen or after releaseResources.
		if ( _table == null ) {
			return;
		}
		// Publishes the item while a row is selected or an edit is in progress; otherwise it
		// publishes null, which clears the viewer's selection of details items.
		boolean active = _table.isEditing() || _table.getSelectedRow() != -1;

		if ( !active ) {
			_viewerManager.setSelectedDetailsItems( null );
		} else {
			SCItem[] items = new SCItem[] {
					_rsSCItem
			};
			_viewerManager.setSelectedDetailsItems( items );
		}
	}


	/**
	 * Returns false if the user declines to recompile or refresh the view,
	 * or if recompiling or refreshing fails.
	 */

	private boolean _isOKToShowResults() {

		// Tables skip every check and return true. For views, status 1 asks only when a
		// materialized view has never been refreshed. Statuses 2 and 4 ask to recompile, choosing
		// the message by whether the view is materialized, and also refresh a materialized view.
		// Any other status asks nothing.
		boolean shouldRecompile = false;
		boolean shouldRefreshMatView = false;

		if ( _dbView != null ) {
			boolean isMatView = _dbView.isMaterialized();

			switch ( _dbView.getStatus() ) {
				case 1:
					if ( isMatView && _dbView.getLastRefreshTime() == null ) {
						if ( Support.showQuestionYesNo( Support
								.getString( "DATA_TABP_QUES_REFRESH_MATVIEW" ) ) == JOptionPane.NO_OPTION ) { //NOI18N
							return false;
						}
						shouldRefreshMatView = true;
					}
					break;
				case 2:
					if ( Support.showQuestionYesNo( Support
							.getString( isMatView
							? "DATA_TABP_QUES_RECOMP_AND_REFRESH_INVALID_MATVIEW" //NOI18N
							: "DATA_TABP_QUES_RECOMP_INVALID_VIEW" ) ) == JOptionPane.NO_OPTION ) { //NOI18N
						return false;
					}
					shouldRecompile = true;
					shouldRefreshMatView = isMatView;
					break;
				case 4:
					if ( Support.showQuestionYesNo( Support
							.getString( isMatView
							? "DATA_TABP_QUES_RECOMP_AND_REFRESH_DISABLED_MATVIEW" //NOI18N
							: "DATA_TABP_QUES_RECOMP_DISABLED_VIEW" ) ) == JOptionPane.NO_OPTION ) { //NOI18N
						return false;
					}
					shouldRecompile = true;
					shouldRefreshMatView = isMatView;
					break;
			}

			// Recompiling comes before refreshing. For example, with a materialized view in status
			// 2 and a yes answer, recompile runs first; if it throws, the error is shown, false is
			// returned and refresh is never tried.
			if ( shouldRecompile ) {
				try {
					_dbView.recompile();
				} catch ( SAException e ) {
					Support.handleSAException( e, Support
							.getString( "VIEW_ERRM_RECOMPILE_FAILED" ) ); //NOI18N

					return false;
				}
			}

			if ( shouldRefreshMatView ) {
				try {
					_dbView.refresh();
				} catch ( SAException e ) {
					Support.handleSAException( e, Support
							.getString( "VIEW_ERRM_REFRESH_FAILED" ) ); //NOI18N

					return false;
				}
			}
		}

		return true;
	}


	/**
	 * Run query to set Results table contents.
	 */

	private void setResultSet() {

		// Returns at once when the user declined or the view check failed in onOpen.
		if ( !_doSetResultSet ) {
			return;
		}

		if ( _objectName != null ) {
			try {
				// Return_date_time_as_string is switched on only around opening the query and
				// switched off again before the result set is handed to the grid.
				_database.execute(
						"SET TEMPORARY OPTION Return_date_time_as_string=ON" ); //NOI18N

				String sql;
				if ( _dbTable != null ) {
					sql = _dbTable.getSelectStatement();
				} else {
					sql = _dbView.getSelectStatement();
				}
				_query = _database.createQuery();
				ResultSet rs = _query.open( sql );

				_database.execute(
						"SET TEMPORARY OPTION Return_date_time_as_string=OFF" ); //NOI18N
				_table.setMaximumRows( -1 );
				// The grid gets the connection, the open result set, and the owner and name used
				// for the object.
				_table.setResultSet( _database.getConnection(),
						rs, _objectOwner, _objectName );
			} catch ( SAException ex ) {
				Support.showSAException( ex, Support
						.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ) ); //NOI18N
			}
		}
	}


	/**
	 * Display the relevant question dialog for the given mode.
	 */

	private boolean displayQuestionDialog( int mode ) {

		// Each prompt passes its own profile key to DoNotShowAgainDialog: insert and update share
		// "ConfirmUpdateRow". Any unknown mode returns true without showing a dialog.
		switch ( mode ) {
			case DQD_INSERT:
			case DQD_UPDATE:
				return DoNotShowAgainDialog.showDialog(
						_viewerManager.getViewerFrame(),
						Support.getString( "DATA_TABP_QUES_CONFIRM_UPDATE" ), //NOI18N
						Support.getProfile(),
						"ConfirmUpdateRow", true, true, true, true ); //NOI18N
			case DQD_DELETE:
				return DoNotShowAgainDialog.showDialog(
						_viewerManager.getViewerFrame(),
						Support.getString( "DATA_TABP_QUES_CONFIRM_DELETE" ), //NOI18N
						Support.getProfile(),
						"ConfirmDeleteRow", true, true, true, true ); //NOI18N
			case DQD_CANCEL:
				return DoNotShowAgainDialog.showDialog(
						_viewerManager.getViewerFrame(),
						Support.getString( "DATA_TABP_QUES_CONFIRM_CANCEL" ), //NOI18N
						Support.getProfile(),
						"ConfirmCancelRow", true, true, true, true ); //NOI18N
			default:
				return true;
		}
	}


	/**
	 * Display the relevant question dialog with cancel button for the given
	 * mode.
	 */

	private Boolean displayQuestionWithCancelDialog( int mode ) {

		// The insert and update prompt uses its own "ConfirmImplicitUpdateRow" key and message,
		// while delete and cancel reuse the keys of the yes/no version. update2 and insert2 read a
		// null result as Cancel.
		switch ( mode ) {
			case DQD_INSERT:
			case DQD_UPDATE:
				return DoNotShowAgainDialog.showDialog(
						_viewerManager.getViewerFrame(),
						Support.getString( "DATA_TABP_QUES_CONFIRM_IMPLICIT_UPDATE" ), //NOI18N
						Support.getProfile(),
						"ConfirmImplicitUpdateRow", true, true, true, true, //NOI18N
						true );
			case DQD_DELETE:
				return DoNotShowAgainDialog.showDialog(
						_viewerManager.getViewerFrame(),
						Support.getString( "DATA_TABP_QUES_CONFIRM_DELETE" ), //NOI18N
						Support.getProfile(),
						"ConfirmDeleteRow", true, true, true, true, true ); //NOI18N
			case DQD_CANCEL:
				return DoNotShowAgainDialog.showDialog(
						_viewerManager.getViewerFrame(),
						Support.getString( "DATA_TABP_QUES_CONFIRM_CANCEL" ), //NOI18N
						Support.getProfile(),
						"ConfirmCancelRow", true, true, true, true, true ); //NOI18N
			default:
				return true;
		}
	}


	private boolean isSystemObject() {

		// An exact, case-sensitive match on the owner; a null owner would throw
		// NullPointerException.
		return _objectOwner.equals( "SYS" ) || _objectOwner.equals( "dbo" ); //NOI18N
	}


	/**
	 * Only NO_OPTION declines; any other return value counts as consent.
	 */
	private boolean promptForSystemTableChange() {

		if ( Support.showQuestionYesNo( Support
				.getString( "DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE" ) ) == JOptionPane.NO_OPTION ) { //NOI18N
			return false;
		}
		return true;
	}


	private Boolean promptWithCancelForSystemTableChange() {

		// CANCEL_OPTION maps to null and NO_OPTION to FALSE; any other answer maps to TRUE.
		int confirm = Support.showQuestionYesNoCancel( Support
				.getString( "DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE" ) ); //NOI18N
		if ( confirm == JOptionPane.CANCEL_OPTION ) {
			return null;
		} else if ( confirm == JOptionPane.NO_OPTION ) {
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}


	/**
	 * Null after releaseResources.
	 */
	Database getDatabase() {

		return _database;
	}

	//------------------
	// Support classes
	//------------------

	/**
	 * Result set table whose context menu falls back to the viewer's context
	 * menu items when no row is selected.
	 */

	class SAResultSetTable extends ResultSetTable {

		/**
		 * Uses the outer _table field, which refers to this grid once onOpen has assigned it. With
		 * a row selected the grid's own menu is used; otherwise the viewer's items are copied,
		 * with each null entry turned into a separator. A missing viewer manager or item list
		 * means no menu at all.
		 */
		protected JPopupMenu createContextMenu() {

			if ( _table.getSelectedRow() > -1 ) {
				return super.createContextMenu();
			} else {
				JMenuItem[] items;
				if ( _viewerManager == null ) {
					return null;
				}

				if ( (items = _viewerManager.buildContextMenuItems()) == null ) {
					return null;
				}

				JPopupMenu menu = new JPopupMenu();

				for ( JMenuItem item : items ) {
					// If we get a null it indicates that we should add a
					// separator in the popup menu.  If we don't get a null
					// add the item to the popup menu.
					if ( item == null ) {
						menu.add( new JSeparator() );
					} else {
						menu.add( item );
					}
				}

				return menu;
			}
		}
	}

	/**
	 * Details container for the result set. Row editing commands are passed
	 * to the result set item, other commands to the owning container. It also
	 * provides the row editing toolbar buttons.
	 */

	class RSDetailsContainer extends SQLAnyBaseDetailsContainer {

		/**
		 * Created on the first toolbar request and then reused. It holds a null entry between the
		 * delete button and the update button.
		 */
		private SQLAnyToolBarButton[] _creationToolBar;

		private SQLAnyToolBarButton _addRowButton;

		private SQLAnyToolBarButton _editRowButton;

		private SQLAnyToolBarButton _deleteRowButton;

		private SQLAnyToolBarButton _updateButton;

		private SQLAnyToolBarButton _cancelButton;

		RSDetailsContainer( String containerName ) {

			super( containerName, null );
		}


		/**
		 * Commands reach the result set item when the grid owns keyboard focus, or when the
		 * command is add, edit, update or cancel. Delete and other commands from elsewhere go to
		 * the owning container. For example, a delete issued while focus is in another component
		 * is handled by _container, not by the grid.
		 */
		public void onCommand( JFrame viewerFrame, int command,
				Enumeration selectedItems, int type ) {

			if ( KeyboardFocusManager.getCurrentKeyboardFocusManager()
					.getFocusOwner() == _table
					|| command == ADD_CMD || command == EDIT_CMD
					|| command == UPDATE_CMD || command == CANCEL_CMD ) {

				_rsSCItem.onCommand( viewerFrame, command, selectedItems,
						type );

				return;
			}

			_container.onCommand( viewerFrame, command,
					selectedItems, type );
		}


		public SCToolBarButton[] getContextToolBarButtons() {

			// A ViewBO container gets no row toolbar.
			if ( _container instanceof ViewBO ) {
				return null;
			}

			if ( _creationToolBar == null ) {
				_creationToolBar = new SQLAnyToolBarButton[] {
						_addRowButton = new SQLAnyToolBarButton( ADD_CMD,
								ICON_ADD, Support.getString( "DATA_TABP_TTIP_ADD_ROW" ) ), //NOI18N
						_editRowButton = new SQLAnyToolBarButton( EDIT_CMD,
								ICON_EDIT, Support.getString( "DATA_TABP_TTIP_EDIT_ROW" ) ), //NOI18N
						_deleteRowButton = new SQLAnyToolBarButton( DELETE_CMD,
								ICON_DELETE, Support.getString( "DATA_TABP_TTIP_DELETE_ROW" ) ), //NOI18N
						null,
						_updateButton = new SQLAnyToolBarButton( UPDATE_CMD,
								ICON_UPDATE, Support.getString( "DATA_TABP_TTIP_UPDATE" ) ), //NOI18N
						_cancelButton = new SQLAnyToolBarButton( CANCEL_CMD,
								ICON_CANCEL, Support.getString( "DATA_TABP_TTIP_CANCEL" ) ) //NOI18N
				};
			}

			// Enabled states are recomputed from the grid on every request, so the buttons follow
			// the grid's current state.
			_addRowButton.setEnabled( _table.canInsert() );
			_editRowButton.setEnabled( _table.canEditOrDelete() );
			_deleteRowButton.setEnabled( _table.canEditOrDelete() );
			_updateButton.setEnabled( _table.canUpdateOrCancel() );
			_cancelButton.setEnabled( _table.canUpdateOrCancel() );

			return _creationToolBar;
		}


		/**
		 * Context menus and the creation menu and toolbar are all taken from the owning container.
		 */
		public SCMenu getContextMenu( boolean itemSelected, Enumeration selectedItems ) {

			return _container.getContextMenu( itemSelected, selectedItems );
		}


		public SCMenu getCreationMenu() {

			return _container.getCreationMenu();
		}


		public SCToolBarButton[] getCreationToolBarButtons() {

			return _container.getCreationToolBarButtons();
		}


		/**
		 * There is nothing to open or populate; the rows come from setResultSet.
		 */
		public boolean open() {

			return true;
		}


		public void populate() throws SQLAnyException {
		}


		public SCProfile getSCProfile() {

			return Support.getProfile();
		}


		/**
		 * Returns no commands unless the grid has a result set and is editable. Unlike the item's
		 * version, a selected row enables add and edit but not delete. _table is used here without
		 * a null check.
		 */
		public int[] getEnabledContextCmdIds() {

			boolean active = _table.getResultSet() != null;
			if ( !active || !_table.isEditable() || !_table.isDataEditable() ) {
				return null;
			}

			if ( _currentMode == EDIT_MODE ) {
				return new int[] {
						UPDATE_CMD, CANCEL_CMD
				};
			} else {
				if ( _table.getSelectedRow() > -1 ) {
					return new int[] {
							ADD_CMD, EDIT_CMD
					};
				}
				return new int[] {
						ADD_CMD
				};
			}
		}


		/**
		 * Releases only the buttons that were created; the _creationToolBar array itself is kept.
		 */
		public void releaseResources() {
			
			if( _addRowButton != null )
				_addRowButton.releaseResources();
			if( _editRowButton != null )
				_editRowButton.releaseResources();
			if( _deleteRowButton != null )
				_deleteRowButton.releaseResources();
			if( _updateButton != null )
				_updateButton.releaseResources();
			if( _cancelButton != null )
				_cancelButton.releaseResources();
			
			_addRowButton = null;
			_editRowButton = null;
			_deleteRowButton = null;
			_updateButton = null;
			_cancelButton = null;
		}
	}

	/**
	 * Item representing the selected result set rows in the viewer. Its
	 * onCommand method handles the row editing, copy and delete commands and
	 * passes all others to the owning container.
	 */

	class RSSCItem extends SQLAnyBaseItem {

		RSSCItem( String name, SQLAnyBaseDetailsContainer container ) {

			super( name, container );
		}


		/**
		 * Add starts an insert, and edit starts editing only when a row is selected; both switch
		 * to EDIT_MODE and re-publish the selection.
		 */
		public void onCommand( JFrame viewerFrame, int command,
				Enumeration selectedItems, int type ) {

			switch ( command ) {
				case ADD_CMD:

					_table.startInsert( -1 );
					_currentMode = EDIT_MODE;
					updateToolbarButtons();

					break;
				case EDIT_CMD:
					if ( _table.getSelectedRow() > -1 ) {
						_table.startEditing();
						_currentMode = EDIT_MODE;
						updateToolbarButtons();
					}
					break;
				case DELETE_CMD:
				// Command 106 takes the same path as DELETE_CMD. After a commit, a positive count
				// fills the success message; for example, 3 deleted rows puts "3" into the
				// DATA_TABP_SENT_TABLE_DATA_DELETE text.
				case 106:

					if ( _table.getSelectedRow() > -1
							&& ((isSystemObject() && promptForSystemTableChange())
							|| (!isSystemObject() && displayQuestionDialog( DQD_DELETE ))) ) {
						try {
							int updateCount = _table.deleteRows();
							_database.getSAConnection().getConnection().commit();
							_currentMode = VIEW_MODE;

							if ( updateCount > 0 ) {
								Support.showInfo( MessageText.format(
										Support.getString( "DATA_TABP_SENT_TABLE_DATA_DELETE" ), //NOI18N
										new Object[] {
												String.valueOf( updateCount )
										} ) );
							}

							updateToolbarButtons();
						} catch ( SQLException e ) {
							Support.showSQLException( e, Support
									.getString( "DATA_TABP_ERRM_CANNOT_DELETE_ROW" ) ); //NOI18N
						}
					}

					break;
				case UPDATE_CMD:

					// _allowCancel is false while the edit is finished, so any update or insert
					// callback reached during finishCurrentMode uses the yes/no prompts; it is set
					// back to true afterwards.
					_allowCancel = false;
					finishCurrentMode();
					updateToolbarButtons();
					_allowCancel = true;

					break;
				case CANCEL_CMD:

					// Same confirmation and mode reset as the listener's cancel method.
					if ( displayQuestionDialog( DQD_CANCEL ) ) {
						if ( _currentMode == EDIT_MODE ) {
							_table.cancelChanges();
						}

						_currentMode = VIEW_MODE;
						updateToolbarButtons();
					}

					break;
				// Command 102 copies from the grid; every other command goes to the owning
				// container.
				case 102:
					_table.copy();
					break;
				default:
					_container.onCommand( viewerFrame, command,
							selectedItems, type );
			}
		}


		public int getEnabledViewerToolBarButtons( Enumeration selectedItems ) {

			// Returns 0 when the grid is not editable, has no result set or has no selected row.
			// Otherwise it returns 40 in VIEW_MODE and 0 in EDIT_MODE. With a null grid the first
			// test is skipped, so the result depends only on the mode.
			if ( _table != null
					&& (!_table.isEditable()
					|| !_table.isDataEditable()
					|| _table.getResultSet() == null
					|| _table.getSelectedRow() == -1) ) {

				return 0;
			}
			if ( _currentMode != EDIT_MODE ) {
				return 40;
			}
			return 0;
		}


		/**
		 * Matches the container's rules, except that a selected row also enables DELETE_CMD, and a
		 * null grid returns null instead of throwing.
		 */
		public int[] getEnabledContextCmdIds() {

			boolean active = _table != null && _table.getResultSet() != null;
			if ( !active || !_table.isEditable() || !_table.isDataEditable() ) {
				return null;
			}

			if ( _currentMode == EDIT_MODE ) {
				return new int[] {
						UPDATE_CMD, CANCEL_CMD
				};
			} else {
				if ( _table.getSelectedRow() > -1 ) {
					return new int[] {
							ADD_CMD, EDIT_CMD, DELETE_CMD
					};
				}
				return new int[] {
						ADD_CMD
				};
			}
		}


		/**
		 * The item has no menu of its own; it returns the owning container's context menu.
		 */
		public SCMenu getContextMenu( boolean itemSelected, Enumeration selectedItems ) {

			return _container.getContextMenu( itemSelected, selectedItems );
		}
	}
}
