package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.asa.TracingLevel;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * The Tracing Wizard walks users through setting tracing levels and attaching
 * tracing to a database.
 * 
 */
class TracingWizard extends SQLAnyBaseWizardDialogController {

	// Constants
	// Images
	private final static Icon TRACING_WIZ = SQLAnyImageLoader
			.getImageIcon("tracingwiz", 1005);

	// SQL Statements
	private final static String ATTACH_TRACING = "ATTACH TRACING TO {0}";
	private final static String ATTACH_TRACING_LIMIT_SIZE = 
		ATTACH_TRACING + " LIMIT SIZE {1}";
	private final static String ATTACH_TRACING_LIMIT_HISTORY = 
		ATTACH_TRACING + " LIMIT HISTORY {1}";
	private final static String SELECT_ALL_TRACING_LEVELS = 
		"SELECT DISTINCT enabled, scope, identifier, "
			+ "trace_type, trace_condition, value, id"
			+ " FROM dbo.sa_diagnostic_tracing_level";
	private final static String SELECT_STATEMENT_NO_CONDITIONS = 
		"SELECT {0} FROM {1}";
	/**
	 * The {0} slot receives "IS" or "IS NOT". "IS" keeps routines with no matching SYSPROCPARM row
	 * of that type and fills _procedures. "IS NOT" keeps those with one and fills _functions.
	 * Objects owned by dbo, sys or ml_server, or whose creator is in dbx_filter_list, are left
	 * out.
	 */
	private final static String SELECT_PROCEDURES_OR_FUNCTIONS = 
		"SELECT P.proc_name, U.user_name FROM SYS.SYSPROCEDURE P"
			+ " JOIN SYS.SYSUSERPERMS U"
			+ " ON U.user_id = P.creator"
			+ " AND U.user_name NOT IN ( 'dbo', 'sys', 'ml_server' )"
			+ " LEFT OUTER JOIN SYS.SYSPROCPARM R"
			+ " ON R.proc_id = P.proc_id"
			+ " AND R.parm_type = 4"
			+ " WHERE R.parm_id {0} NULL"
			+ " AND P.creator NOT IN (SELECT creator FROM dbx_filter_list)";
	private final static String SELECT_EVENTS = 
		"SELECT E.event_name FROM SYS.SYSEVENT E "
			+ " JOIN SYS.SYSUSERPERMS U"
			+ " ON U.user_id = E.creator"
			+ " AND U.user_name NOT IN ( 'dbo', 'sys', 'ml_server' )"
			+ " WHERE E.creator NOT IN (SELECT creator FROM dbx_filter_list)";
	/**
	 * The second column joins owner and table name, so a trigger's qualifier looks like "u1.t1"
	 * and its full string like "u1.t1.tr1".
	 */
	private final static String SELECT_TRIGGERS = 
		"SELECT G.trigger_name, U.user_name + '.' + T.table_name"
			+ " FROM SYS.SYSTRIGGER G"
			+ " JOIN SYS.SYSTABLE T ON T.table_id = G.table_id"
			+ " JOIN SYS.SYSUSERPERMS U"
			+ " ON U.user_id = T.creator"
			+ " AND U.user_name NOT IN ( 'dbo', 'sys', 'ml_server' )"
			+ " WHERE G.foreign_key_id IS NULL"
			+ " AND T.creator NOT IN (SELECT creator FROM dbx_filter_list)";
	private final static String SELECT_TABLES = 
		"SELECT T.table_name, U.user_name"
			+ " FROM SYS.SYSTABLE T"
			+ " JOIN SYS.SYSUSERPERMS U"
			+ " ON U.user_id = T.creator"
			+ " AND U.user_name NOT IN ( 'dbo', 'sys', 'ml_server' )"
			+ " WHERE T.table_type <> 'VIEW'"
			+ " AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	private final static String ADD_TRACING_LEVEL = 
		"INSERT INTO dbo.sa_diagnostic_tracing_level "
			+ "( id, scope, identifier, trace_type, trace_condition, value, enabled ) "
			+ "VALUES( {0} )";
	private final static String UPDATE_ENABLED_TRACING_LEVEL = 
		"UPDATE dbo.sa_diagnostic_tracing_level "
			+ "SET enabled = {0} WHERE id = {1}";
	private final static String DELETE_TRACING_LEVEL = 
		"DELETE FROM dbo.sa_diagnostic_tracing_level WHERE id = {0}";
	private final static String ROLLBACK_STATEMENT = "ROLLBACK";
	private final static String REFRESH_TRACING_LEVELS = "REFRESH TRACING LEVEL";
	private final static String DETACH_TRACING_WITH_SAVE = "DETACH TRACING WITH SAVE";
	private final static String DETACH_TRACING_WITHOUT_SAVE = 
		"DETACH TRACING WITHOUT SAVE";
	private final static String SET_TRACING_LEVELS_DEFAULT =
        "CALL dbo.sa_set_tracing_level( {0}, NULL, NULL, 0 )";
    private final static String SET_TRACING_LEVELS =
        "CALL dbo.sa_set_tracing_level( {0}, '{1}', '{2}', 0 )";
    private final static String SELECT_SENDING_TRACING_TO =
        "SELECT DB_PROPERTY( 'SendingTracingTo' );";

	// Other constants
    private final static String TRACING_CONNECTION_STRING = "eng={0};dbn={1};links=tcpip";
	/**
	 * These units are indexed by the Attach page's size combo index, so their order must match
	 * that combo's order.
	 */
	final static String[] LIMIT_SHORT_SIZES = { "KB", "MB", "GB" };
	private final static String[] LIMIT_HISTORY_ALL_CAPS = { "MINUTES",
			"HOURS", "DAYS" };
	final static int SIZE_DEFAULT = 500;
	/**
	 * The order must match labelNames, the component array built in TracingWizLevelPage, and the
	 * index cases 0, 1, 2 in _getIdentifierForPresetLevel and enableProceedButton. The chosen
	 * entry is passed as the scope argument of sa_set_tracing_level.
	 */
	private final static String[] SCOPES_FOR_PROC = { "user",
			"connection_name", "connection_number" };
	
	// The latest directory containing the new analysis database
	private static String _lastDirectoryName = null;

	// After creating an analysis database or for attaching an external database:
    // The specified connection string
	private String _tracingConnectionString = null;
	// The user name and password for tracing database
	private String _tracingUserName = null;
	private String _tracingPassword = null;
	// Indicates a new connection string has been generated and the Attach page
	// should be notified
	private boolean _newConnectionString = false;

	// Other wizard data members
	private DatabaseBO _databaseBO;
	private SAConnection _saConnection;
	// The attach statement generated on the Attach page
	private String _attachStatement = null;
	// Whether tracing is attached to the database
	private boolean _isAttached = false;
	// The original value of auto commit for the connection, which will be
	// restored in completion
	private boolean _connectionAutoCommit;

    // This signals that Tracing Levels have fully changed, which indicates that
    // the underlying data for the table must be reloaded
    private boolean _tracingLevelsReset = true;
    // This signals that Tracing Levels for an attached database
    // have changed - ie the Refresh button should be enabled
    private boolean _hasChanges = false;
	
	// Cache of databases's users, after having been retrieved
	String[] _users = null;
	// Cache of databases's procedures, after having been retrieved
	FullyQualifiedComboBoxItem[] _procedures = null;
	// Cache of databases's functions, after having been retrieved
	FullyQualifiedComboBoxItem[] _functions = null;
	// Cache of databases's events, after having been retrieved
	String[] _events = null;
	// Cache of databases's triggers, after having been retrieved
	FullyQualifiedComboBoxItem[] _triggers = null;
	// Cache of databases's tables, after having been retrieved
	FullyQualifiedComboBoxItem[] _tables = null;

	// A self reference handed to the Add Tracing Level dialog and used by the
	// one-page dialog controller
	private TracingWizard thisWizard = this;

	/**
	 * Shows the Tracing Wizard.
	 * 
	 * @param owner
	 *            owner
	 * @param databaseBO
	 *            bo
	 * @param entryCommandID
	 *            command equivalent for context of the entry point
	 * @param areTracingLevelsSet
	 *            whether tracing is attached
	 * @throws SAException
	 *             server exception
	 */
	static boolean showDialog(Window owner, DatabaseBO databaseBO,
			int entryCommandID, boolean areTracingLevelsSet) throws SAException {
		SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

		// Set the number of pages to be used depending on entry context
		int numberOfPages = 5;
		// Any entry command other than the two listed gets the full wizard. That wizard drops to
		// four pages when the intro preference is off.
		switch( entryCommandID ) {
			case 3022:
				// Edit page, Create database page, Attach page
				numberOfPages = 3;
				break;
			case 3023:
			    // A single page dialog for editing the tracing levels
				numberOfPages = 1;
				break;
		}
		// Set the dialog and wizard's title
		try {
			if( numberOfPages > 1 ) {			    
				if( numberOfPages == 5 ) {
                    // At the full wizard, check whether the intro page should
                    // be shown in this case
					boolean showIntro = Support.getBooleanPreference(Support.getProfile(),
							"ShowTracingWizIntro", true);
					if( !showIntro ) {
						numberOfPages = 4;
					}
				}
				// At the wizard case
				dialogSupport.setDialogController(new TracingWizard(
						dialogSupport, databaseBO, numberOfPages,
						entryCommandID, areTracingLevelsSet));
				dialogSupport.setTitle(Support.getString("TRACING_WIZ_WINT"));
			} else {
                // Otherwise, at a dialog context that shows one page directly
				TracingWizard tracingDialog = new TracingWizard(databaseBO, numberOfPages,
						entryCommandID, areTracingLevelsSet, dialogSupport);
				dialogSupport.setDialogController( tracingDialog.getDialogController( dialogSupport,
						entryCommandID ) );
				dialogSupport.setTitle(Support.getString("TRACING_WIZ_DIALOG_WINT_CHANGE_LEVELS"));
			}
		} catch( SQLAnyException e ) {
			Support.handleSQLAnyException(owner, e);
			// When construction fails, for example because auto-commit could not be changed or the
			// user list could not be read, the dialog is not shown and false is returned.
			return false;
		}

		// Render as a standard dialog
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		// Remove the help button in the wizard case
		if( numberOfPages > 1 ) {
			dialogSupport.setHelpButton(false);
		}
		dialogSupport.setModal(true);
		return dialogSupport.render();
	}

	/**
	 * Constructs a TracingWizard used as a multi-page wizard
	 * 
	 * @param dialogSupport
	 *            support
	 * @param databaseBO
	 *            parent
	 * @param numberOfPages
	 *            integer for number of pages to show
	 * @param entryCommandID
	 *            command equivalent for context of wizard's entry point
	 * @param areTracingLevelsSet
	 *            whether tracing is attached
	 */
	private TracingWizard(SCDialogSupport dialogSupport, DatabaseBO databaseBO,
			int numberOfPages, int entryCommandID, boolean areTracingLevelsSet)
			throws SQLAnyException {
		// The page array length equals numberOfPages, and each branch below fills every slot of
		// it.
		super(dialogSupport, new SCPageController[numberOfPages]);
		_databaseBO = databaseBO;

		_saConnection = databaseBO.getDatabase().getSAConnection();
		// Set auto commit off so it can be explicitly committed
		try {
			// The original auto-commit value is kept so deploy and cancel can restore it. Until
			// then, every level change stays in one transaction until deploy, a refresh or an
			// attach commits it.
			_connectionAutoCommit = _saConnection.getConnection()
					.getAutoCommit();
			_saConnection.getConnection().setAutoCommit(false);
		} catch( SQLException e ) {
			throw new SQLAnyException("Can't change autocommit setting", e);
		}
		// Takes in the attached status of the database
		_isAttached = areTracingLevelsSet;

		// Page order for each count: 3 is edit, create, attach; 4 is level presets, edit, create,
		// attach; 5 adds the intro first.
		if( numberOfPages == 3 ) {
			// No intro and no level presets
			_pageControllers[0] = new TracingWizTracingLevelsEditPage(
					dialogSupport);
			_pageControllers[1] = new TracingWizCreateDBPage(dialogSupport);
			_pageControllers[2] = new TracingWizAttachPage(dialogSupport);
		} else if( numberOfPages == 4 ) {
			// The intro page is not shown
			_pageControllers[0] = new TracingWizLevelPage(dialogSupport);
			_pageControllers[1] = new TracingWizTracingLevelsEditPage(
					dialogSupport);
			_pageControllers[2] = new TracingWizCreateDBPage(dialogSupport);
			_pageControllers[3] = new TracingWizAttachPage(dialogSupport);
		} else {
			// At full wizard, so show all pages
			_pageControllers[0] = new TracingWizIntroPage(dialogSupport);
			_pageControllers[1] = new TracingWizLevelPage(dialogSupport);
			_pageControllers[2] = new TracingWizTracingLevelsEditPage(
					dialogSupport);
			_pageControllers[3] = new TracingWizCreateDBPage(dialogSupport);
			_pageControllers[4] = new TracingWizAttachPage(dialogSupport);
		}
	}

	/**
	 * Constructs a TracingWizard to be used for the one-page context of
	 * editing tracing levels
	 * 
	 * @param databaseBO
	 *            parent
	 * @param numberOfPages
	 *            integer for number of pages to show
	 * @param entryCommandID
	 *            command equivalent for context of wizard's entry point
	 * @param areTracingLevelsSet
	 *            whether tracing is attached
	 * @param dialogSupport
	 *            support
	 */
	private TracingWizard(DatabaseBO databaseBO, int numberOfPages,
			int entryCommandID, boolean areTracingLevelsSet,
			SCDialogSupport dialogSupport) throws SQLAnyException {
		// This form passes no page array. Its single page lives in the TracingDialogController
		// built by getDialogController.
		super(dialogSupport, null);
		_databaseBO = databaseBO;

		_saConnection = databaseBO.getDatabase().getSAConnection();
		// Disable auto commit so it can be explicitly committed in completion
		try {
			_connectionAutoCommit = _saConnection.getConnection()
					.getAutoCommit();
			_saConnection.getConnection().setAutoCommit(false);
		} catch( SQLException e ) {
			throw new SQLAnyException("Can't change autocommit setting", e);
		}

		// Take in the attached status of the database
		_isAttached = areTracingLevelsSet;
	}

	/**
	 * Gets the single-page dialog for editing tracing levels
	 * 
	 * @param dialogSupport
	 *            support
	 * @param entryCommandID
	 *            command equivalent for context
	 */
	private TracingDialogController getDialogController(
			SCDialogSupport dialogSupport, int entryCommandID)
			throws SAException {
		return new TracingDialogController(dialogSupport, entryCommandID);
	}

	/**
	 * Deploys the actions of the wizard.
	 * 
	 * @return true if deployed successfully; otherwise false
	 */
	public boolean deploy() {
		// The exiting statement is a commit
		try {
			// Changes are committed before auto-commit is restored. If the commit fails,
			// auto-commit stays off and false is returned.
			_saConnection.getConnection().commit();
			// Restore the auto commit state to its original value
			_saConnection.getConnection().setAutoCommit(_connectionAutoCommit);
			return true;
		} catch( SQLException e ) {
			Support.showSQLException(getJDialog(), e, Support
					.getString("TRACING_WIZ_ERRM_COULD_NOT_COMMIT"));
		}
		return false;
	}

	/**
	 * Cancels the actions of the wizard.
	 * 
	 * @return always true
	 */
	public boolean cancel() {
		// The exiting statement is a rollback
		try {
			// The rollback undoes only what a refresh or attach has not already committed. Cancel
			// returns true even when this fails, and the database object reloads its tracing info
			// either way.
			_saConnection.getConnection().rollback();
			_saConnection.getConnection().setAutoCommit(_connectionAutoCommit);
			_saConnection.getConnection().commit();
		} catch( SQLException e ) {
			Support.showSQLException(getJDialog(), e, Support
					.getString("TRACING_WIZ_ERRM_COUND_NOT_ROLLBACK"));
		}
		_databaseBO.refreshTracingInfo();
		return true;
	}

	/**
	 * Runs a query and returns the values of its first column.
	 * 
	 * @param statement
	 *            the query to run
	 * @return the values of the first column
	 */
	private String[] getOneColumnResultOfSelectQuery(String statement)
			throws SAException {
		SQLQuery query = _saConnection.createQuery();
		ArrayList<String> results = new ArrayList<String>();
		try {
			query.open(statement);
			while( query.next() ) {
				results.add(query.getString(1));
			}
			// An empty result gives an empty array, not null. A cache filled from it is therefore
			// not queried again. The query is closed in finally even when open or next throws.
			return results.toArray(new String[results.size()]);
		} finally {
			query.close();
		}
	}

	/**
	 * Runs a query whose first column is a name and whose second column is
	 * its qualifier.
	 * 
	 * @param statement
	 *            the query to run
	 * @return the qualified names
	 */
	private FullyQualifiedComboBoxItem[] getFullyQualifiedNames(String statement)
			throws SAException {
		SQLQuery query = _saConnection.createQuery();
		ArrayList<FullyQualifiedComboBoxItem> results = new ArrayList<FullyQualifiedComboBoxItem>();
		try {
			query.open(statement);
			while( query.next() ) {
				results.add(new FullyQualifiedComboBoxItem(query.getString(1),
						query.getString(2)));
			}
			// This follows the same rules as the one-column query: an empty result gives an empty
			// array, and the query is closed in finally.
			return results.toArray(new FullyQualifiedComboBoxItem[results.size()]);
		} finally {
			query.close();
		}
	}

	/**
	 * Internal class that supports the one-page context of editing tracing
	 * levels.
	 * 
	 */
	private class TracingDialogController extends SQLAnyBaseDialogController {
		private int theCommandId;

		/**
		 * Constructs a dialog controller
		 * 
		 * @param theDialogSupport
		 *            support
		 * @param entryCommandID
		 *            command equivalent for context
		 */
		private TracingDialogController(SCDialogSupport theDialogSupport,
				int entryCommandID) throws SAException {
			super(theDialogSupport, new SCPageController[1]);

			this.theCommandId = entryCommandID;

			SCPageController pageController = new TracingWizTracingLevelsEditPage(
					theDialogSupport, false);
			_pageControllers[0] = pageController;
		}

		/**
		 * Both exits delegate to the outer wizard. This way the single-page dialog also commits or
		 * rolls back and restores auto-commit.
		 */
		public boolean deploy() {
			// The exiting statement is a commit
			return thisWizard.deploy();
		}

		public boolean cancel() {
			// The exiting statement is a rollback
			return thisWizard.cancel();
		}
	}

	/**
	 * Internal class that supports this wizard's intro page.
	 * 
	 */
	private class TracingWizIntroPage extends SQLAnyBaseWizardPageController {
		private SybMultiLineLabel welcomeTextMultiLineLabel;
		private SybCheckBox doNotShowAgainCheckBox;

		/**
		 * Constructs the intro page's panel.
		 * 
		 * @param dialogSupport
		 *            support
		 */
		private TracingWizIntroPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, TracingWizard.TRACING_WIZ, Support
					.getString("TRACING_WIZ_WIZT_WELCOME"), Support
					.getString("TRACING_WIZ_WIZD_WELCOME"),
					32);
			welcomeTextMultiLineLabel = new SybMultiLineLabel(Support
					.getString("TRACING_WIZ_SENT_WELCOME"));
			_panel.add(welcomeTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(Box.createGlue(), 1, 1, 0, 1, 1.0, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			doNotShowAgainCheckBox = new SybCheckBox(Support
					.getString("TRACING_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
			_panel.add(doNotShowAgainCheckBox, 1, 2, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
		}

		/**
		 * Saves whether the intro page should be shown again.
		 * 
		 * @return always true
		 */
		public boolean deploy() {
			Support.setBooleanPreference(Support.getProfile(), "ShowTracingWizIntro",
					!doNotShowAgainCheckBox.isSelected());
			return true;
		}

		/**
		 * Releases the panel
		 */
		public void releaseResources() {
			super.releaseResources();
		}

	}

	/**
	 * This is the internal class that supports this wizard's page for
	 * choosing preset tracing levels.
	 * 
	 */
	private class TracingWizLevelPage extends SQLAnyBaseWizardPageController
			implements ItemListener, DocumentListener {
		private SybLabel levelsTextLabel;
		private SybRadioButton lowLevelRadioButton;
		private SybRadioButton mediumLevelRadioButton;
		private SybRadioButton highLevelRadioButton;
		private SybRadioButton manualRadioButton;
		private SQLAnyGridBagPanel restrictLevelPanel;
		private TracingSwaperGridBagPanel restrictLevelScopesSwapPanel;
		private SybCheckBox restrictLevelByScopeCheckBox;
		private SQLAnyComboBox usersComboBox;
		private SQLAnyIntegerTextField connectionNumberIntegerTextField;
		private SQLAnyTextField connectionNameTextField;

        // These fields are used for checking whether a selection and comboBox entry
        // has changed OR if the page was left and returned to
		private SybRadioButton oldSelectedRadioButton = null;
		private int oldSelectedScope = -1; // -1 does not map to any scope index
		private String oldSelectedIdentifier = null;
		private boolean oldWasRestricted = false;
		// Label keys for the controls in the scope swap panel
		private String[] labelNames = { "TRACING_WIZ_LABL_USER",
				"TRACING_WIZ_LABL_CONNECTION_NAME",
				"TRACING_WIZ_LABL_CONNECTION_NUMBER" };

		/**
		 * Constructs the panel for this page.
		 * 
		 * @param dialogSupport
		 *            support
		 * @throws SQLAnyException
		 *             if the user list could not be obtained
		 */
		private TracingWizLevelPage(SCDialogSupport dialogSupport)
				throws SQLAnyException {
			super(dialogSupport, TracingWizard.TRACING_WIZ, Support
					.getString("TRACING_WIZ_WIZT_LEVELS"), Support
					.getString("TRACING_WIZ_WIZD_LEVELS"),
					32);

			levelsTextLabel = new SybLabel(Support
					.getString("TRACING_WIZ_QUES_LEVELS"));
			lowLevelRadioButton = new SybRadioButton(Support
					.getString("TRACING_WIZ_RADB_LOW_LEVEL"));
			mediumLevelRadioButton = new SybRadioButton(Support
					.getString("TRACING_WIZ_RADB_MEDIUM_LEVEL"));
			highLevelRadioButton = new SybRadioButton(Support
					.getString("TRACING_WIZ_RADB_HIGH_LEVEL"));
			manualRadioButton = new SybRadioButton(Support
					.getString("TRACING_WIZ_RADB_MANUAL"));
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
					lowLevelRadioButton, mediumLevelRadioButton,
					highLevelRadioButton, manualRadioButton });
			_panel
					.add(levelsTextLabel, 1, 0, 0, 1, 1.0, 0.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(lowLevelRadioButton, 1, 1, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			_panel.add(mediumLevelRadioButton, 1, 2, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
			_panel.add(highLevelRadioButton, 1, 3, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
			_panel.add(manualRadioButton, 1, 4, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			restrictLevelPanel = new SQLAnyGridBagPanel(
					SQLAnyPanelConstants.INSETS_NONE);
			restrictLevelPanel.add(new JSeparator(), 0, 0, 4, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);
			restrictLevelByScopeCheckBox = new SybCheckBox(Support
					.getString("TRACING_WIZ_CHKB_RESTRICT"));
			restrictLevelPanel.add(restrictLevelByScopeCheckBox, 0, 1, 0, 1,
					0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			// _users is shared with the edit page's Add dialog, and whichever page fills it first
			// decides its contents. This query leaves out dbo and sys; the one in _handleAddRow
			// does not.
			if( _users == null ) {
				try {
					_users = getOneColumnResultOfSelectQuery(MessageText.format(
							TracingWizard.SELECT_STATEMENT_NO_CONDITIONS,
							new Object[] { "U.user_name",
									"SYS.SYSUSERPERMS U WHERE"
									+ " U.user_group = 'N' AND"
									+ " U.user_name NOT IN ( 'dbo','sys' )" }));
				} catch( SAException e ) {
					throw new SQLAnyException(
							Support
									.getString("TRACING_WIZ_ERRM_COULD_NOT_OBTAIN_USER_LIST"),
							e);
				}
			}

			usersComboBox = new SQLAnyComboBox(_users);
			connectionNameTextField = new SQLAnyTextField();
			connectionNumberIntegerTextField = new SQLAnyIntegerTextField(8);
			restrictLevelScopesSwapPanel = new TracingSwaperGridBagPanel(
					"TRACING_WIZ_LABL_SCOPE", TracingWizard.SCOPES_FOR_PROC,
					labelNames, new JComponent[] { usersComboBox,
							connectionNameTextField,
							connectionNumberIntegerTextField }, 0, true);

			restrictLevelPanel.add(restrictLevelScopesSwapPanel, 0, 2, 0, 1,
					1.0, 1.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

			_panel.add(restrictLevelPanel, 1, 5, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_panel.add(Box.createGlue(), 1, 6, 0, 1, 0.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		/**
		 * Initialize this panel's data members.
		 */
		private void _init() {
			setProceedButtonMask(32);
			// Do not enable user names or other fields if manual level is set
			restrictLevelByScopeCheckBox.setEnabled(!manualRadioButton
					.isSelected());
			restrictLevelScopesSwapPanel.setEnabled(restrictLevelByScopeCheckBox
					.isSelected());
			// Add listeners for checking for correct inputs
			lowLevelRadioButton.addItemListener(this);
			mediumLevelRadioButton.addItemListener(this);
			highLevelRadioButton.addItemListener(this);
			manualRadioButton.addItemListener(this);
			restrictLevelByScopeCheckBox.addItemListener(this);
			connectionNumberIntegerTextField.getDocument()
					.addDocumentListener(this);
			connectionNameTextField.getDocument().addDocumentListener(this);
			restrictLevelScopesSwapPanel.addItemListenerToMainComboBox(this);
		}

		/**
		 * Runs the sa_set_tracing_level stored procedure
		 * 
		 * @param levelNumber
		 *            the preset level to set
		 */
		private void _runStoredProcedure(int levelNumber) {
			// Level numbers 1, 2 and 3 come from _setLevels for low, medium and high. Without a
			// restriction the statement is CALL dbo.sa_set_tracing_level( 2, NULL, NULL, 0 ).
			// Restricted to user u1 it is CALL dbo.sa_set_tracing_level( 2, 'user', 'u1', 0 ).
			// Both flags below are set even when the call fails, so the edit page reloads its
			// table either way.
			String stringForPreset = "";
			try {
				if( restrictLevelByScopeCheckBox.isSelected() ) {
					int scopeIndex = restrictLevelScopesSwapPanel
							.getSelectedIndex();
					String identifier = _getIdentifierForPresetLevel(scopeIndex);
					// The identifier is placed in a quoted string literal
					if( identifier != null ) {
						// Quotes are doubled for the same reason: an identifier x'y is sent as
						// 'x''y'.
						identifier = identifier.replace("'", "''");
					}
					stringForPreset = MessageText.format(
							TracingWizard.SET_TRACING_LEVELS,
							new Object[] { levelNumber,
									restrictLevelScopesSwapPanel
											.getSelectedItem(), identifier });
				} else {
					stringForPreset = MessageText.format(
							TracingWizard.SET_TRACING_LEVELS_DEFAULT,
							new Object[] { levelNumber });
				}

				_saConnection.executeUpdate(stringForPreset, null);
			} catch( SAException e ) {
				Support.showSAException(getJDialog(), e, Support.getString(
						"TRACING_WIZ_ERRM_COULD_NOT_CREATE_LEVELS"));
			}
            // The tracing levels table must be reloaded
            _tracingLevelsReset = true;
            // Tracing levels have been changed
            _hasChanges = true;
		}

		/**
		 * Sets the preset level chosen on the page by running a stored
		 * procedure, if the selection has changed
		 */
		private boolean _setLevels() {
			// The procedure runs only when _checkAndSetOldSelected reports a change. Going Back
			// and then Next again with the same choices does not reapply the preset.
			if( lowLevelRadioButton.isSelected() ) {
				if( _checkAndSetOldSelected(lowLevelRadioButton) ) {
					_runStoredProcedure(1);
				}
			} else if( mediumLevelRadioButton.isSelected() ) {
				if( _checkAndSetOldSelected(mediumLevelRadioButton) ) {
					_runStoredProcedure(2);
				}
			} else if( highLevelRadioButton.isSelected() ) {
				if( _checkAndSetOldSelected(highLevelRadioButton) ) {
					_runStoredProcedure(3);
				}
			} else {
                // If manual, then make no setting; reload the table the
				// first time this page is left
				if( oldSelectedRadioButton == null ) {
				    _tracingLevelsReset = true;
				}
				oldSelectedRadioButton = manualRadioButton;
			}
			return true;
		}

		/**
		 * Checks for all changes in selections at this page: whether the
		 * selected level has changed and/or its scope/identifier has changed.
		 * 
		 * @param currentSelectedRadioButton
		 *            current level selected
		 * @return true if newly selected level or a new scope/identifier is
		 *         selected; otherwise false
		 */
		private boolean _checkAndSetOldSelected(
				SybRadioButton currentSelectedRadioButton) {
			// This returns true when the preset must be rerun. That happens on the first visit,
			// for a different level, when restriction is turned on for the first time, for a
			// different scope or identifier, or when restriction was turned off after being on. In
			// each true case the old* fields are updated, so the next call compares against what
			// was actually applied.
			boolean hasChanged = true;
			int currentScopeRadioSelectedIndex = -1;
			String identifier = null;
			// Only set scope and identifier if the restriction box is checked
			boolean currentRestrictBySelectedIndex = restrictLevelByScopeCheckBox
					.isSelected();
			if( currentRestrictBySelectedIndex ) {
			    // Set String for current combobox data
				currentScopeRadioSelectedIndex = restrictLevelScopesSwapPanel
						.getSelectedIndex();
				identifier = _getIdentifierForPresetLevel(currentScopeRadioSelectedIndex);
			}
			// Check against the class data members
			if( oldSelectedRadioButton == null ) {
				// Since oldSelectedRadioButton is null, this selection is
				// considered selected
				oldSelectedRadioButton = currentSelectedRadioButton;
				oldWasRestricted = currentRestrictBySelectedIndex;
				if( currentRestrictBySelectedIndex ) {
					oldSelectedScope = currentScopeRadioSelectedIndex;
					oldSelectedIdentifier = identifier;
				}
				return hasChanged;
			} else if( !currentSelectedRadioButton
					.equals(oldSelectedRadioButton) ) {
				// New radio button selected
				oldSelectedRadioButton = currentSelectedRadioButton;
				if( currentRestrictBySelectedIndex ) {
				    // Only record scope and identifier when restricted
					oldSelectedScope = currentScopeRadioSelectedIndex;
					oldSelectedIdentifier = identifier;
					oldWasRestricted = currentRestrictBySelectedIndex;
				}
				return hasChanged;
			} else if( currentRestrictBySelectedIndex ) {
				// oldSelectedScope stays -1 until a restricted preset has been recorded. This
				// marks the first pass with restriction on.
				if( oldSelectedScope == -1 ) {
					// The restrict check box hasn't been checked before
					oldSelectedScope = currentScopeRadioSelectedIndex;
					oldSelectedIdentifier = identifier;
					oldWasRestricted = currentRestrictBySelectedIndex;
					return hasChanged;
				} else if( (currentScopeRadioSelectedIndex != oldSelectedScope)
						|| !identifier.equals(oldSelectedIdentifier) ) {
					// New scope/identifier selected
					oldSelectedScope = currentScopeRadioSelectedIndex;
					oldSelectedIdentifier = identifier;
					oldWasRestricted = currentRestrictBySelectedIndex;
					return hasChanged;
				} else if( currentRestrictBySelectedIndex != oldWasRestricted ) {
				    // Case where restriction has been unchecked/checked with same selection
					if( currentRestrictBySelectedIndex ) {
						oldSelectedScope = currentScopeRadioSelectedIndex;
						oldSelectedIdentifier = identifier;
					}
					oldWasRestricted = currentRestrictBySelectedIndex;
					return hasChanged;
				}
			} else {
			    // currentRestrictBySelectedIndex is not set
				if( oldWasRestricted ) {
					// Case where restriction was checked, and then unchecked,
					// with selected scope
					oldWasRestricted = currentRestrictBySelectedIndex;
					return hasChanged;
				}
			}
			// Nothing has changed
			return !hasChanged;
		}

		/**
		 * Enables or disables components to indicate availability of
		 * restrictions, and to indicate to the user whether "Next" button should be
		 * enabled
		 * 
		 * @param directEnable
		 *            whether the enabled state of the restrict check box
		 *            should also be updated
		 */
		public void enableComponents(boolean directEnable) {
			// if manual is selected, Restrict by checkbox, if scope is
			// selected, be disabled, otherwise set enabled
			boolean manualSelected = manualRadioButton.isSelected();
			if( directEnable ) {
				restrictLevelByScopeCheckBox.setEnabled(!manualSelected);
				if( manualSelected ) {
					// For this case, nothing else need be done
					// For enabling Next and Finish buttons
					setProceedButtonsEnabled(true);
				} else if( restrictLevelByScopeCheckBox.isSelected() ) {
					// For the existing case, when the restrict box is checked,
					// all other inputs must be checked
					enableProceedButton();
				} else {
					setProceedButtonsEnabled(true);
				}
				restrictLevelScopesSwapPanel.setEnabled(!manualSelected
						&& restrictLevelByScopeCheckBox.isSelected());
			} else {
				if( manualSelected
						|| !restrictLevelByScopeCheckBox.isSelected() ) {
					setProceedButtonsEnabled(true);
				} else {
					enableProceedButton();
				}
				restrictLevelScopesSwapPanel.setEnabled(!manualSelected
						&& restrictLevelByScopeCheckBox.isSelected());
			}
		}

		/**
		 * Enable or disable the "Next" button based on the input for the
		 * selected scope
		 */
		private void enableProceedButton() {
			boolean enable = true;

			// Case for scoping levels by connection name or connection number
			switch( restrictLevelScopesSwapPanel.getSelectedIndex() ) {
			// Index 1 is the connection name, where blank or whitespace-only text disables
			// proceeding. Index 2 is the connection number, where values below 1 disable it.
			case 1:
				String enteredText = connectionNameTextField.getText();
				if( (enteredText == null) || (enteredText.trim().length() == 0) ) {
					enable = false;
				}
				break;
			case 2:
				int enteredNumber = connectionNumberIntegerTextField.getValue();
				if( enteredNumber < 1 ) {
					enable = false;
				}
				break;
			default:
				// Valid for user name, which is filled at all times
				break;
			}

			setProceedButtonsEnabled(enable);
		}

		/**
		 * Gets the identifier required to identify objects in logging. Takes
		 * the identifier directly from the correct source on the page.
		 * 
		 * @param currentScopeRadioSelectedIndex
		 *            integer for User Name = 0 Connection name = 1 Connection
		 *            number = 2
		 * @return String name to use in scoping logging
		 */
		private String _getIdentifierForPresetLevel(
				int currentScopeRadioSelectedIndex) {
			String identifier = null;

			switch( currentScopeRadioSelectedIndex ) {
			case 0:
				identifier = (String) usersComboBox.getSelectedItem();
				break;
			case 1:
				identifier = connectionNameTextField.getText();
				break;
			case 2:
				// The number is sent as text, so 17 becomes "17".
				identifier = "" + connectionNumberIntegerTextField.getValue();
				break;
			default:
				// Not a possible case
				break;
			}

			return identifier;
		}

		/**
		 * release listeners to avoid memory leak, then release panel
		 */
		public void releaseResources() {
			lowLevelRadioButton.removeItemListener(this);
			mediumLevelRadioButton.removeItemListener(this);
			highLevelRadioButton.removeItemListener(this);
			manualRadioButton.removeItemListener(this);
			restrictLevelByScopeCheckBox.removeItemListener(this);
			connectionNumberIntegerTextField.getDocument()
					.removeDocumentListener(this);
			connectionNameTextField.getDocument().removeDocumentListener(this);
			restrictLevelScopesSwapPanel.removeItemListenerFromMainComboBox(this);
			super.releaseResources();
		}

		/**
		 * set levels runs a stored procedure to set the levels according to
		 * user's input
		 */
		public int onWizardNext() {
			// Stay on the page if setting the level failed
			if( !_setLevels() ) {
				return -1;
			}
			return 0;
		}

		/**
		 * Checks source of call and calls enableComponents with likely source
		 */
		public void itemStateChanged(ItemEvent e) {
			// A checkbox toggle does not change which level is chosen, so the checkbox's own
			// enabled state is left alone. A radio change may select Manual, so it also updates
			// whether the checkbox can be used.
			if( e.getSource() == restrictLevelByScopeCheckBox ) {
				enableComponents(false);
			} else if( e.getSource() instanceof SybRadioButton ) {
				enableComponents(true);
			} else {
				// This is the scope combobox
				enableProceedButton();
			}
		}

		/**
		 * calls enableProceedButton to check if out of range
		 */
		public void changedUpdate(DocumentEvent e) {
			enableProceedButton();
		}

		/**
		 * calls enableProceedButton to check if out of range
		 */
		public void insertUpdate(DocumentEvent e) {
			enableProceedButton();
		}

		/**
		 * calls enableProceedButton to check if out of range
		 */
		public void removeUpdate(DocumentEvent e) {
			enableProceedButton();
		}
	}

	/**
	 * This is the internal class that supports the page to edit existing
	 * Tracing Levels. Adding a row opens the Add Tracing Level dialog and
	 * inserts the new level. Removing a row deletes the level.
	 * 
	 */
	private class TracingWizTracingLevelsEditPage extends
			SQLAnyBaseWizardPageController implements ActionListener,
			SQLAnyTableCheckListener, ListSelectionListener {

		private SybMultiLineLabel tracingLevelsMultiLineLabel;
		private SybMultiLineLabel attachedToDatabaseMultiLineLabel;
		private SybLabel existingRowsTextLabel;
		private SQLAnyCheckTable tracingLevelsTable;
		private TableColumnModel theColumnModel;
		private SybButton addButton;
		private SybButton removeButton;
		private SybButton refreshButton;
		private SQLAnyGridBagPanel buttonSubpanel;
		private String primaryKeyColumnHeader = "hidden column";
		private TracingLevel templateLevel = null;
		private Vector<Integer> primaryKeys;
		// The support for the dialog that this page is placed in
		private SCDialogSupport _ds;
		// Whether this TracingWizTracingLevelsEditPage is being shown in the
		// Tracing Wizard or on a dialog
		private boolean isInWizard = true;
		// The max width of the Name/Identifier column, so it can be
		// readjusted after refresh
		private int nameColumnMaxWidth;		

		/**
		 * Constructs a TracingWizTracingLevelsEditPage in the wizard Standard
		 * wizard construction
		 * 
		 * @param dialogSupport
		 *            support
		 */
		private TracingWizTracingLevelsEditPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, TracingWizard.TRACING_WIZ, Support
					.getString("TRACING_WIZ_WIZT_EDIT_LEVELS"), Support
					.getString("TRACING_WIZ_WIZD_EDIT_LEVELS"),
					32);
			_ds = dialogSupport;
			// Add description label (distinct to this panel)
			tracingLevelsMultiLineLabel = new SybMultiLineLabel(Support
					.getString("TRACING_WIZ_SENT_TRACING_LEVELS_EDIT"));
			_panel.add(tracingLevelsMultiLineLabel, 0, 0, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Call the constructor for a panel common to in wizard and out
			_construct();

			// Call the init method
			_init();
		}

		/**
		 * Constructs a TracingWizTracingLevelsEditPage in a dialog
		 * 
		 * @param dialogSupport
		 *            support
		 * @param inWizard
		 *            unused; the page is always placed in a dialog
		 */
		private TracingWizTracingLevelsEditPage(SCDialogSupport dialogSupport,
				boolean inWizard) throws SAException {
			// The dialog form loads levels in its constructor, because only the wizard form relies
			// on refresh to load them.
			super(dialogSupport, new SQLAnyGridBagPanel());
			_ds = dialogSupport;
			isInWizard = false;

			// Call the constructor for a panel common to in wizard and out
			_construct();

			// Call the init method
			_init();

			// Get the current levels from the server on construction for the
			// not in wizard case (this is done in refresh otherwise)
			_reloadLevels();
		}

		/**
		 * Constructs remainder of the page (the tracing table). If attached,
		 * show where tracing is being sent.
		 */
		private void _construct() {
			// Add message for when current database is already attached
			if( _isAttached ) {
                // The destination label is added only when the query returns a row. A failed query
                // shows an error, and the page is built without the label.
                String sendingTracingTo = null;
                SQLQuery query = _saConnection.createQuery();
                try {
                    query.open( SELECT_SENDING_TRACING_TO );
                    if( query.next() ) {
                        sendingTracingTo = query.getString( 1 );
                    }
                }
                catch( SAException e ) {
                    Support.showSAException( getJDialog(), e, Support.getString( "TRACING_WIZ_LABL_SENDING_TRACING_TO" ) );
                }
                finally {
                    query.close();
                }
                if( sendingTracingTo != null ) {
                    String msg = Support.getString("TRACING_WIZ_LABL_SENDING_TRACING_TO")
					        + sendingTracingTo;
				    attachedToDatabaseMultiLineLabel = new SybMultiLineLabel(msg);
    				_panel.add(attachedToDatabaseMultiLineLabel, 0, 1, 0, 1, 0.0, 0.0,
    						GridBagConstraints.WEST, GridBagConstraints.NONE,
    						SQLAnyPanelConstants.INSETS, 0, 0);
			    }
            }

			// Add description label for the table
			existingRowsTextLabel = new SybLabel(Support
					.getString("TRACING_WIZ_LABC_EXISTING_LEVELS"));
			_panel.add(existingRowsTextLabel, 0, 2, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Add tracing levels table with primary key column hidden but kept
			// in the model
			tracingLevelsTable = new SQLAnyCheckTable(
					new SQLAnyTableColumnInfo[] {
							new SQLAnyTableColumnInfo(Support
									.getString("TRACING_WIZ_TBLH_ENABLED"),
									Support
											.getString("TRACING_WIZ_TBLH_ENABLED_TTIP"),
									TableCellCheckData.class),
							new SQLAnyTableColumnInfo(Support
									.getString("TRACING_WIZ_TBLH_SCOPE"),
									Support
											.getString("TRACING_WIZ_TBLH_SCOPE_TTIP")),
							new SQLAnyTableColumnInfo(Support
									.getString("TRACING_WIZ_TBLH_NAME"),
									Support
											.getString("TRACING_WIZ_TBLH_NAME_TTIP")),
							new SQLAnyTableColumnInfo(Support
									.getString("TRACING_WIZ_TBLH_LEVEL"),
									Support
											.getString("TRACING_WIZ_TBLH_LEVEL_TTIP")),
							new SQLAnyTableColumnInfo(Support
									.getString("TRACING_WIZ_TBLH_CONDITION"),
									Support
											.getString("TRACING_WIZ_TBLH_CONDITION_TTIP")),
							new SQLAnyTableColumnInfo(Support
									.getString("TRACING_WIZ_TBLH_VALUE"),
									Support
											.getString("TRACING_WIZ_TBLH_VALUE_TTIP"),
									String.class),
							new SQLAnyTableColumnInfo(primaryKeyColumnHeader,
									primaryKeyColumnHeader) });
			tracingLevelsTable.getScrollPane().setPreferredSize(
					new Dimension(600, 250));
			theColumnModel = tracingLevelsTable.getColumnModel();
			// Column 6 is removed only from the view's column model. The table model still holds
			// the level id there, which is why delete and enable handling read
			// getModel().getValueAt(row, 6). Removing it from the model would leave those reads
			// without an id.
			theColumnModel.removeColumn(theColumnModel.getColumn(6)); // Hide
																		// the
																		// hidden
																		// column
			tracingLevelsTable
					.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			_panel.add(tracingLevelsTable.getScrollPane(), 0, 3, 0, 1, 1.0,
					1.0, GridBagConstraints.WEST,
					GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Add buttons
			buttonSubpanel = new SQLAnyGridBagPanel(
					SQLAnyPanelConstants.INSETS_NONE);

			addButton = new SybButton(Support
					.getString("TRACING_WIZ_BTTN_ADD"));
			removeButton = new SybButton(Support
					.getString("TRACING_WIZ_BTTN_REMOVE"));
			// The Refresh button is created only on the single-page dialog while tracing is
			// attached. Every use of refreshButton is guarded by this same condition, since it is
			// null otherwise.
			if( !isInWizard && _isAttached ) {
				refreshButton = new SybButton(Support
						.getString("TRACING_WIZ_BTTN_REFRESH"));
			}
			buttonSubpanel.add(addButton, 0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			buttonSubpanel.add(removeButton, 1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			// Add the refresh button at the out of wizard case in an attached
			// condition
			if( !isInWizard && _isAttached ) {
				buttonSubpanel.add(refreshButton, 2, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						SQLAnyPanelConstants.INSETS, 0, 0);
			}
			_panel
					.add(buttonSubpanel, 0, 4, 0, 1, 1.0, 0.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			DialogUtils.makeComponentsSameWidth( new SybButton[] {
                        addButton, removeButton } );
		}

		/**
		 * Adds listeners and sets state according to current state of database.
		 */
		private void _init() {
			// Set refresh if the state of the database is changed in the wizard
			super.setRefresh();

			// Add listeners for enable/disable
			if( !isInWizard && _isAttached ) {
				refreshButton.addActionListener(this);
				// Refresh starts enabled only if _hasChanges was already set when the page was
				// built.
				refreshButton.setEnabled(_hasChanges);
			}

			// Set the enabled column as small
			tracingLevelsTable.setColumnWidthToFit(0);
			// Set an initial width for the name column, which is also its
			// maximum width
			tracingLevelsTable.setColumnWidthToFit(2,
					new String[] { "wwwwwwwwwwwwwwwwwwww" });
            // The width that fits 20 'w' characters becomes the cap for the name column. Later
            // fits that exceed it are cut back to this width.
            nameColumnMaxWidth = tracingLevelsTable.getColumnWidth( 2 );

			// Add other listeners
			tracingLevelsTable.addTableCheckListener(this);
			addButton.addActionListener(this);
			removeButton.addActionListener(this);

			// At start, disable removeButton since no row is selected
			removeButton.setEnabled(false);

			// Add listener for removing
			tracingLevelsTable.getSelectionModel().addListSelectionListener(
					this);
		}

		/**
		 * Adds a row to the Tracing Levels table. Loads the lookup lists, if
		 * needed, then brings up the Add Tracing Level Dialog. If ok, inserts
		 * the new level into the database and reads in the new row. If tracing
		 * is attached, enables refresh
		 */
		private void _handleAddRow() {
			TracingLevel currentLevel = new TracingLevel();
			// insertDataLoaded chooses the error text. False means a lookup query failed; true
			// means the dialog or the insert failed.
			boolean insertDataLoaded = false;

			try {
				// Load lookups if needed, by retrieving them all for
				// performance, although possibly not all will be needed
				if( _users == null ) {
					_users = getOneColumnResultOfSelectQuery(MessageText
							.format(
									TracingWizard.SELECT_STATEMENT_NO_CONDITIONS,
									new Object[] {
											"U.user_name",
											"SYS.SYSUSERPERMS U WHERE U.user_group = 'N'" }));
				}
				if( _procedures == null ) {
					_procedures = getFullyQualifiedNames(MessageText
							.format(
									TracingWizard.SELECT_PROCEDURES_OR_FUNCTIONS,
									new Object[] { "IS" }));
				}
				if( _functions == null ) {
					_functions = getFullyQualifiedNames(MessageText
							.format(
									TracingWizard.SELECT_PROCEDURES_OR_FUNCTIONS,
									new Object[] { "IS NOT" }));
				}
				if( _triggers == null ) {
					_triggers = getFullyQualifiedNames(TracingWizard.SELECT_TRIGGERS);
				}
				if( _events == null ) {
					_events = getOneColumnResultOfSelectQuery(TracingWizard.SELECT_EVENTS);
				}
				if( _tables == null ) {
					_tables = getFullyQualifiedNames(TracingWizard.SELECT_TABLES);
				}
				insertDataLoaded = true;

				// After loading suggestions, then bring up the dialog
				boolean changesSaved = AddTracingLevelDialog.showDialog(
						getJDialog(), currentLevel, templateLevel,
						thisWizard);

				// The saved level becomes the template for the next Add dialog. The new row is
				// fetched by _loadTheRow, which picks up every id not yet in primaryKeys.
				if( changesSaved ) {
                    // Set as the new template
					templateLevel = currentLevel;
					_saConnection
							.executeUpdate(
									MessageText
											.format(
													TracingWizard.ADD_TRACING_LEVEL,
													new Object[] { currentLevel
															.getStringForInsert() }),
									null);
                    // Just add the information from this new level
					_loadTheRow();
					// Resize some columns for display including the new row
					// Don't do column 0, since its header is short
					tracingLevelsTable.setColumnWidthToFit(1);
					tracingLevelsTable.setColumnWidthToFit(3);
					// Column 2 is refitted only when the new level has an identifier, and it is
					// then capped at nameColumnMaxWidth.
					if( currentLevel.getIdentifier() != null ) {
						tracingLevelsTable.setColumnWidthToFit(2);
						// Don't allow this column to get too wide from long
						// names - set to original width if size has exceeded
						// that
                        if( tracingLevelsTable.getColumnWidth( 2 ) > nameColumnMaxWidth ) {
						    tracingLevelsTable.setColumnWidth( 2, nameColumnMaxWidth );
						}

					}
					// Resize the remaining columns so columns are all readable
					tracingLevelsTable.autoResizeColumns();
					if( !isInWizard && _isAttached ) {
						_hasChanges = true;
						refreshButton.setEnabled(_hasChanges);
					}
				}
			} catch( SAException e ) {
			    String message;
			    if( insertDataLoaded ) {
            		message = Support.getString("TRACING_WIZ_ERRM_COULD_NOT_INSERT_ROW");
                }
                else {
                    message = Support.getString("TRACING_WIZ_ERRM_NO_INPUT_DATA_AVAILABLE");
                }
				Support.showSAException( getJDialog(), e, message );
			}

            if( isInWizard ) {
    			// Outside the wizard, OK stays enabled with no levels only when tracing is not
    			// attached. The database object is told whether any levels remain.
    			setProceedButtonsEnabled(primaryKeys.size() > 0);
            }
            else {
                setOkButtonEnabled( (primaryKeys.size() > 0) || !_isAttached );
                _databaseBO.setHasTracingLevels( primaryKeys.size() > 0 );
            }
		}

		/**
		 * Removes the selected rows from the table and deletes them from the
		 * database.
		 */
		private void _handleRemoveRow() {
			int[] selectedRows = tracingLevelsTable.getSelectedRows();
			// With nothing selected, Remove is simply disabled and nothing is deleted.
			if( selectedRows.length == 0 ) {
				removeButton.setEnabled(false);
				return;
			}

			// Rows are removed from the highest selected index down, so deleting one row never
			// shifts the indices of the selected rows still to be handled. With rows 2, 3 and 4
			// selected, row 4 goes first, then 3, then 2.
			for( int i = selectedRows.length - 1; i >= 0; i-- ) {
				Integer ID = (Integer) tracingLevelsTable.getModel().getValueAt(
						selectedRows[i], 6);

				try {
					_saConnection
							.executeUpdate(
									MessageText
											.format(
													TracingWizard.DELETE_TRACING_LEVEL,
													new Object[] { ID
															.toString() }),
									null);
					((DefaultTableModel) tracingLevelsTable.getModel())
							.removeRow(selectedRows[i]);
					// ID is an Integer, so this is Vector.remove(Object) and drops the matching
					// key value. Passing an int would remove by position instead. If a DELETE
					// fails, that row and its key stay, and the loop moves on to the next selected
					// row.
					primaryKeys.remove(ID);
				} catch( SAException e ) {
					Support
							.showSAException(getJDialog(), e, Support
									.getString("TRACING_WIZ_ERRM_COULD_NOT_REMOVE_THE_ROW"));
				}
			}
			if( !isInWizard && _isAttached ) {
				_hasChanges = true;
				// After a removal, Refresh stays enabled only while levels remain.
				refreshButton.setEnabled((_hasChanges) && (primaryKeys.size() > 0));
			}

			int count = primaryKeys.size();
            if( isInWizard ) {
			    setProceedButtonsEnabled(count > 0);
		    }
            else {
                setOkButtonEnabled( (count > 0) || !_isAttached );
                _databaseBO.setHasTracingLevels( count > 0 );
            }
			removeButton.setEnabled(false);
		}

		/**
		 * Refreshes, by committing the changes, refreshing the levels, then
		 * disabling the Refresh button.
		 */
		private void _handleRefresh() {
			try {
				// Committing here ends the wizard's open transaction. Cancel's rollback can no
				// longer undo any edit made before this refresh.
				_saConnection.getConnection().commit();
				_saConnection.executeUpdate(TracingWizard.REFRESH_TRACING_LEVELS,
						null);
				_hasChanges = false;
				refreshButton.setEnabled(_hasChanges);
			} catch( SQLException e ) {
				Support.showSQLException(getJDialog(), e, Support
						.getString("TRACING_WIZ_ERRM_COULD_NOT_REFRESH_TRACING"));
			} catch( SAException e ) {
				Support.showSAException(getJDialog(), e, Support
						.getString("TRACING_WIZ_ERRM_COULD_NOT_REFRESH_TRACING"));
			}
		}

		/**
		 * Reads in and displays all rows in the table. Saves primary key id for
		 * the row. Sets the 'Next' or 'Finish' button according to whether the
		 * row count is positive.
		 */
		private void _reloadLevels() throws SAException {
			SQLQuery query = _saConnection.createQuery();
			// Read in all existing Tracing Levels for this database
			tracingLevelsTable.clear();
			primaryKeys = new Vector<Integer>();
			try {
				query.open(TracingWizard.SELECT_ALL_TRACING_LEVELS);
				while( query.next() ) {
					// primaryKeys is rebuilt in the same order as the rows added to the table. The
					// value column is shown only when above zero; a value of 0 or less becomes an
					// empty cell.
					primaryKeys.add(new Integer(query.getInt(7)));
					tracingLevelsTable.addRow(new Object[] {
							new TableCellCheckData(
									(query.getByte(1) == 1 ? true : false),
									true), query.getString(2),
							query.getString(3), query.getString(4),
							query.getString(5),
							query.getInt(6) > 0 ? "" + query.getInt(6) : "",
							query.getInt(7) });
				}
			} finally {
				query.close();
			}

            // In the wizard, proceeding requires at least one level
			if( isInWizard ) {
				setProceedButtonsEnabled(primaryKeys.size() > 0);
			}

			int rowCount = primaryKeys.size();
            // If there are rows, set column widths to fit
			if( rowCount > 0 ) {
				tracingLevelsTable.setColumnWidthToFit(1);
				tracingLevelsTable.setColumnWidthToFit(2);
				// Don't allow this column to get too wide from long names -
				// set to original width if size has exceeded that
				if( tracingLevelsTable.getColumnWidth(2) > nameColumnMaxWidth ) {
					tracingLevelsTable.setColumnWidth(2, nameColumnMaxWidth);
				}
				tracingLevelsTable.setColumnWidthToFit(3);
				tracingLevelsTable.autoResizeColumns();
			}
		}

		/**
		 * Reads in and displays the rows not yet shown in the table. Unlike
		 * _reloadLevels, it doesn't resize columns, which must be done
		 * independently if wanted. Used if something new is added
		 */
		private void _loadTheRow() throws SAException {
			SQLQuery query = _saConnection.createQuery();

			try {
				query.open("SELECT DISTINCT enabled, scope, identifier, "
						+ "trace_type, trace_condition, value, id"
						+ " FROM dbo.sa_diagnostic_tracing_level");
				while( query.next() ) {
					Integer queryPK = new Integer(query.getInt(7));
					// Only ids not already in primaryKeys are appended. This relies on primaryKeys
					// matching the table rows one for one, so every path that adds or removes a
					// row must update both.
					if( primaryKeys.indexOf(queryPK) == -1 ) {
						primaryKeys.add(queryPK);
						tracingLevelsTable.addRow(new Object[] {
								new TableCellCheckData((query.getByte(1) == 1 ? true
										: false), true), query.getString(2),
								query.getString(3), query.getString(4),
								query.getString(5),
								query.getInt(6) > 0 ? "" + query.getInt(6) : "",
								query.getInt(7) });
					}
				}
			} finally {
				query.close();
			}
		}

		/**
		 * Shows the help for this page only when it is shown on a dialog
		 */
		public void showHelp(boolean IsModal) {
			if( !isInWizard ) {
				Support.showHelpIndex("HELP_SA_EDIT_TRACING_LEVELS",
						_dialogSupport, IsModal);
			}
		}

		/**
		 * release listeners to avoid memory leak, then release panel
		 */
		public void releaseResources() {
			addButton.removeActionListener(this);
			removeButton.removeActionListener(this);
			tracingLevelsTable.removeTableCheckListener(this);
			primaryKeys = null;
			// Remove refresh listener if attached
			if( !isInWizard && _isAttached ) {
				refreshButton.removeActionListener(this);
			}
			super.releaseResources();
		}

		/**
		 * Goes to next page if at least one row is checked
		 */
		public int onWizardNext() {
			// Proceeding needs at least one checked row, not just any row in the table.
			if( tracingLevelsTable.getCheckedRowCount() > 0 ) {
                _databaseBO.setHasTracingLevels( primaryKeys.size() > 0 );
				return 0;
			}
			Support.showError(Support
					.getString("TRACING_WIZ_ERRM_NO_ENABLED_ROWS"));
			return -1;
		}

		/**
		 * Commits the changes to the tracing levels
		 * 
		 * @return true if committed successfully; otherwise false
		 */
		public boolean onWizardFinish() {
			try {
				_saConnection.getConnection().commit();
                _databaseBO.setHasTracingLevels( primaryKeys.size() > 0 );
				return true;
			} catch( SQLException e ) {
				Support.showSQLException(getJDialog(), e, Support
						.getString("TRACING_WIZ_ERRM_COULD_NOT_COMMIT"));
			}
			// Prevent the wizard from closing
			return false;
		}

		/**
		 * Reloads the tracing levels if they have been reset.
		 */
		public void refresh() {
			// Only reload if the tracing levels have been reset
			if( _tracingLevelsReset ) {
				// _tracingLevelsReset is shared with the level page and starts true. The first
				// visit therefore loads the table and creates primaryKeys, which add, remove and
				// enableComponents dereference. The flag is cleared even if the reload failed.
				try {
					_reloadLevels();
				} catch( SAException e ) {
					Support.showSAException(getJDialog(), e, Support
							.getString("TRACING_WIZ_ERRM_COULD_NOT_REFRESH_TRACING"));
				}
				// Reset so further calls to refresh don't trigger unnecessary
				// reloads
				_tracingLevelsReset = false;
			}
			super.refresh();
		}

		/**
		 * Refresh level if entering the page backwards, but keeps with the
		 * inherited Back behavior
		 */
		public boolean onWizardBack() {
			// Set refresh if the state of the database is changed in the wizard
			super.setRefresh();
			return super.onWizardBack();
		}

		/**
		 * When paged to, sets the OK button's enabled state on a dialog, or
		 * uses the inherited behavior in the wizard.
		 */
		public boolean onSetActive() {
			if( !isInWizard ) {
				// On the dialog, OK is enabled here only while at least one level exists.
				setOkButtonEnabled(primaryKeys.size() > 0);
				return true;
			} else {
				return super.onSetActive();
			}
		}

		/**
		 * set whether buttons are enabled only in the wizard context
		 */
		public void enableComponents() {
			if( isInWizard ) {
				setProceedButtonsEnabled(primaryKeys.size() > 0);
			}
		}

		/**
		 * Handles the add, remove and refresh buttons
		 */
		public void actionPerformed(ActionEvent e) {
			Object source = e.getSource();
			// If the add button is clicked
			if( source == addButton ) {
				_handleAddRow();
			} else if( source == removeButton ) {
				_handleRemoveRow();
			} else if( !isInWizard && _isAttached && (source == refreshButton) ) {
				_handleRefresh();
			}
			// In this page, proceed can depend on row count
			enableComponents();
		}

		/**
		 * Called when enabled column is changed, to enable or disable the row
		 * on the server
		 */
		public void valueChanged(SQLAnyTableCheckEvent e) {
			int rowIndex = e.getRowIndex();
			// The id comes from model column 6, which is hidden from view. The change is sent at
			// once as part of the open transaction.
			String levelId = tracingLevelsTable.getModel().getValueAt(rowIndex,
					6).toString();
			int checkVal = 0;
			if( tracingLevelsTable.isRowChecked(rowIndex) ) {
				checkVal = 1;
			}
			// Send a statement to enable or disable the item
			try {
				_saConnection
						.executeUpdate(
								MessageText
										.format(
												TracingWizard.UPDATE_ENABLED_TRACING_LEVEL,
												new Object[] { checkVal,
														levelId }), null);
				if( !isInWizard && _isAttached ) {
					_hasChanges = true;
					refreshButton.setEnabled(_hasChanges);
				}
			} catch( SAException e1 ) {
				Support.showSAException(getJDialog(), e1, Support
						.getString("TRACING_WIZ_ERRM_COULD_NOT_UPDATE_ROW"));
			}
		}

		/**
		 * Remove button is enabled only when at least one row is selected
		 */
		public void valueChanged(ListSelectionEvent e) {
			int row = tracingLevelsTable.getSelectedRow();
			removeButton.setEnabled(row != -1 ? true : false);
		}

	}

	/**
	 * This class supports creating a new analysis database which has the
	 * current database's page size and collation. It launches the Create
	 * Analysis Database dialog.
	 * 
	 */
	private class TracingWizCreateDBPage extends
			SQLAnyBaseWizardPageController implements ItemListener,
			DocumentListener, ActionListener {
		private SybRadioButton useExistingDBRadioButton;
		private SybRadioButton createNewDBRadioButton;
		private SybLabel whereToCreateLabel;
		private SQLAnyFileNameEditor dbFileNameEditor;
		private SybLabel protectedLabel = null;
		private SybLabel connInfoLabel;
		private SybLabel usernameLabel;
		private SQLAnyTextField usernameTextF;
		private SybLabel passwordLabel;
		private SQLAnyPasswordField passwordPassF;
		private SybLabel confirmPasswordLabel;
		private SQLAnyPasswordField confirmPasswordPassF;
		private SybCheckBox startDatabaseCheckBox;
		private SybButton createDBButton;
		private SQLAnyGridBagPanel subPanel;
		private SybMultiLineLabel notifyMultiLabel;
		// Stores whether this database is encrypted
		private boolean isDBEncrypted = false;
		private boolean isSimpleEncryption = false;
		private boolean hasCreatedDB = false;
		private String dbFileFullName = null;
		private String dbName = null;
		private String userName = null;
		private String password = null;

		/**
		 * Constructs a database creation page.
		 * 
		 * @param dialogSupport
		 *            support
		 */
		private TracingWizCreateDBPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, TracingWizard.TRACING_WIZ, Support
					.getString("TRACING_WIZ_WIZT_CREATE_DB"), Support
					.getString("TRACING_WIZ_WIZD_CREATE_DB"),
					32);
			_construct();
			dbFileNameEditor.setDialogSupport(_dialogSupport);
			// _lastDirectoryName is static, so a later run of the wizard in the same session
			// starts in the last directory that passed _verifyFile. It is null before the first
			// success.
			dbFileNameEditor.setFileName(_lastDirectoryName);
			_init();
		}

		/**
		 * Builds the panel.
		 */
		private void _construct() {
            // row is the counter for the current row in the current subpanel
            int row = 0;
			// Add radio buttons for using existing database or creating a new
			// database
			useExistingDBRadioButton = new SybRadioButton(Support
					.getString("TRACING_WIZ_RADB_USE_EXISTING_DB"));
			createNewDBRadioButton = new SybRadioButton(Support
					.getString("TRACING_WIZ_RADB_CREATE_NEW_DB"));
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
					useExistingDBRadioButton, createNewDBRadioButton });
			// Create a new database is turned off for windows CE server
			if( _databaseBO.getServerBO().getServer().isWindowsCE() ) {
				createNewDBRadioButton.setEnabled(false);
			}
			_panel.add(useExistingDBRadioButton, 0, 0, 0, 1, 1.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			_panel.add(createNewDBRadioButton, 0, 1, 0, 1, 1.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			_panel.setPreferredSize(new Dimension(500, 450));

			subPanel = new SQLAnyGridBagPanel(
					SQLAnyPanelConstants.INSETS_NONE);
			// Add label for encryption type
			byte encryptionType = _databaseBO.getDatabase()
					.getEncryptionType();
			// Any nonzero type marks the database as encrypted, which turns on encryption for the
			// new database. Only type 1 sets isSimpleEncryption, and that skips the encryption
			// question before creating.
			if( encryptionType != 0 ) {
				isDBEncrypted = true;
				if( encryptionType == 1 ) {
					isSimpleEncryption = true;
					protectedLabel = new SybLabel(Support
							.getString("TRACING_WIZ_SENT_SIMPLE_ENCRYPTION_USED"));
				} else if( encryptionType == 2 ) {// AES encryption
                    protectedLabel = new SybLabel( Support.getString(
                            "TRACING_WIZ_SENT_AES_ENCRYPTION_USED"));
				}
				else if ( encryptionType == 3 ) { // AES FIPS encryption
                    protectedLabel = new SybLabel( Support.getString(
                    		"TRACING_WIZ_SENT_AES_FIPS_ENCRYPTION_USED"));
				}
				else if ( encryptionType == 4 ) { // MDSR encryption
                    protectedLabel = new SybLabel( Support.getString(
                            "TRACING_WIZ_SENT_MDSR_ENCRYPTION_USED"));
				}
				subPanel.add(protectedLabel, 0, row++, 0, 1, 1.0, 0.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
			}

			// Add location text field
			whereToCreateLabel = new SybLabel(Support
					.getString("TRACING_WIZ_LABL_WHERE_TO_CREATE"));
			dbFileNameEditor = new SQLAnyFileNameEditor(Support
					.getString("TRACING_WIZ_BROWSE"),
					4, 32L * 1024 * 1024 * 1024, "db");
			dbFileNameEditor.getTextField().setPreferredWidth(350);
			subPanel.add(whereToCreateLabel, 0, row++, 0, 1, 1.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			subPanel.add(dbFileNameEditor, 0, row++, 0, 1, 1.0, 0.0,
			        GridBagConstraints.NORTHWEST,
					GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Add fields for created database's connection info
			connInfoLabel = new SybLabel(Support
					.getString("TRACING_WIZ_LABL_CREATE_CONNECT_INFO"));
			subPanel.add(connInfoLabel, 0, row++, 0, 1, 1.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			usernameLabel = new SybLabel(Support
					.getString("TRACING_WIZ_LABL_USER_NAME"));
			usernameTextF = new SQLAnyTextField();
			usernameLabel.setLabelFor(usernameTextF);
			subPanel.add(usernameLabel, 0, row, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			subPanel.add(usernameTextF, 1, row, 0, 1, 1.0, 0.0,
			        GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            row++;

			passwordLabel = new SybLabel(Support
					.getString("TRACING_WIZ_LABL_PASSWORD"));
			passwordPassF = new SQLAnyPasswordField();
			passwordLabel.setLabelFor(passwordPassF);
			subPanel.add(passwordLabel, 0, row, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			subPanel.add(passwordPassF, 1, row, 0, 1, 1.0, 0.0,
			        GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            row++;

            confirmPasswordLabel = new SybLabel(Support
					.getString("TRACING_WIZ_LABL_CONFIRM_PASSWORD"));
			confirmPasswordPassF = new SQLAnyPasswordField();
			confirmPasswordLabel.setLabelFor(confirmPasswordPassF);
			subPanel.add(confirmPasswordLabel, 0, row, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			subPanel.add(confirmPasswordPassF, 1, row, 0, 1, 1.0, 0.0,
			        GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			row++;

			// Start database checkbox
			startDatabaseCheckBox = new SybCheckBox(Support
					.getString("TRACING_WIZ_CHKB_START_DATABASE"));
			subPanel.add(startDatabaseCheckBox, 0, row++, 0, 1, 1.0, 0.0,
					GridBagConstraints.NORTHWEST,
					GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Add Create Database button
			createDBButton = new SybButton(Support
					.getString("TRACING_WIZ_BTTN_CREATE_DB"));
			subPanel.add(createDBButton, 1, row++, 1, 1, 1.0, 0.0,
					GridBagConstraints.NORTHEAST,
					GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(subPanel, 0, 2, 0, 1, 1.0, 1.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);

			// Add notification of what to do next
			notifyMultiLabel = new SybMultiLineLabel(" \n ");
			_panel.add(notifyMultiLabel, 0, 3, 0, 1, 1.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);
		}

		/**
		 * Initializes object; adds listeners.
		 */
		private void _init() {
			// Use existing DB is set by default
			useExistingDBRadioButton.setSelected(true);
			// Add listeners
			useExistingDBRadioButton.addItemListener(this);
			createNewDBRadioButton.addItemListener(this);
			usernameTextF.getDocument().addDocumentListener(this);
			passwordPassF.getDocument().addDocumentListener(this);
			confirmPasswordPassF.getDocument().addDocumentListener(this);
			dbFileNameEditor.addDocumentListener(this);
			createDBButton.addActionListener(this);
		}

		/**
		 * Disables or enables appropriate components: Disables the combination
		 * of the browse button and text field Maintains Proceed buttons for
		 * completion Sets the state of the Create Database button according
		 * database name, user name and two non-empty passwords
		 */
		private void _enableComponents() {
			boolean enable = createNewDBRadioButton.isSelected();

			dbFileNameEditor.setEnabled(enable);
			usernameTextF.setEnabled(enable);
			passwordPassF.setEnabled(enable);
			confirmPasswordPassF.setEnabled(enable);
			startDatabaseCheckBox.setEnabled(enable);
			// Next and Finish are available when using an existing database, or once a database
			// has been created on this page.
			setProceedButtonsEnabled((!enable || hasCreatedDB));

			// Case for existance of database name and user name
			enable &= (dbFileNameEditor.getFileName() != null)
					&& (dbFileNameEditor.getFileName().trim().length() > 0)
					& (usernameTextF.getText() != null)
					&& (usernameTextF.getText().trim().length() > 0);
			// Case for existence of two passwords
			enable &= (passwordPassF.getPasswordString() != null)
					&& (passwordPassF.getPasswordString().length() > 0)
					&& (confirmPasswordPassF.getPasswordString() != null)
					&& (confirmPasswordPassF.getPasswordString().length() > 0);
			createDBButton.setEnabled(enable);
		}

		/**
		 * Verifies appropriate components: sets the correct extension, asks
		 * the user whether the file should replace an existing file, and
		 * makes sure the directory exists
		 * 
		 * @return true if a valid file; otherwise false
		 */
		private boolean _verifyFile() {
			String directoryName;
			String fileName;
			StringBuilder tlLogFileNameBuf = new StringBuilder();
			// Set directory name
			String fullFileName = dbFileNameEditor.getFileName().trim();
			directoryName = SQLAnyUtils.getDirectoryFromPath(fullFileName);
			fileName = SQLAnyUtils.getFileFromPath(fullFileName);

			// Require existance of directory
			if( !SQLAnyUtils.isExistingDirectory(directoryName) ) {
				// Ask if parent should be created
				String message = MessageText.format(Support
						.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
						new Object[] { directoryName });
				// Yes is answer 0; any other answer leaves the directory uncreated and stops
				// verification.
				if( Support.showQuestionYesNo(getJDialog(), message) == 0 ) {
					if( !SQLAnyUtils.createDirectory(directoryName) ) {
						Support
								.showError(
										getJDialog(),
										MessageText
												.format(
														Support
																.getString("ERRM_CREATE_DIRECTORY_FAILED"),
														new Object[] { directoryName }));
						dbFileNameEditor.getTextField().requestFocusInWindow();
						return false;
					}
				} else {
					return false;
				}
			}

			// Save directory name
			_lastDirectoryName = directoryName;

			// Append and replace file extension
			tlLogFileNameBuf.append(directoryName).append(File.separator);
			// Everything from the first dot on is replaced by "db". For example, "trace.log"
			// becomes "trace.db", and "a.b.db" becomes "a.db".
			tlLogFileNameBuf
					.append(fileName.substring(0, fileName.indexOf('.') + 1));
			tlLogFileNameBuf.append("db");

			// Ask about overwriting if file exists
			if( SQLAnyUtils.isExistingFile(tlLogFileNameBuf.toString()) ) {
				// OK to overwrite ?
				if( Support.showQuestionYesNo(_dialogSupport.getJDialog(),
						MessageText.format(Support
								.getString("QUES_FILE_EXISTS_REPLACE"),
								new Object[] { tlLogFileNameBuf.toString() })
								.toString(), 1) != 0 ) {
					return false;
				}
				// Overwrite, so delete file
				new File(tlLogFileNameBuf.toString()).delete();
			}

			dbFileFullName = tlLogFileNameBuf.toString();
			// dbName is the part before the first dot, so "trace.db" gives "trace". This is the
			// name used to start the database and in the connection string for the Attach page.
			dbName = fileName.substring(0, fileName.indexOf('.'));
			dbFileNameEditor.setFileName(dbFileFullName);

			return true;
		}

		/**
		 * Verifies user and password.
		 * 
		 * @return true if the passwords match; otherwise false
		 */
		private boolean _verifyPassword() {
			// _enableComponents() guarantees a user name
			userName = usernameTextF.getText().trim();

			// Passwords are compared exactly as typed, while the user name above is trimmed.
			if( !passwordPassF.getPasswordString().equals(
					confirmPasswordPassF.getPasswordString()) ) {
				Support.showError(getJDialog(), Support
						.getString("ERRM_PASSWORD_CONFIRM_FAILED"));
				passwordPassF.requestFocusInWindow();
				return false;
			}
			password = passwordPassF.getPasswordString();

			return true;
		}

		/**
		 * Creates the analysis database with the given password and user name
		 * through the CreateAnalysisDatabaseDialog, copying the page size and
		 * collation of the existing database. If successful, optionally starts
		 * the database immediately. Sets _databaseBO and
		 * _tracingConnectionString based on the outcome.
		 * 
		 * @return true if create is successful; otherwise false
		 */
		private boolean _createDatabase() {
			CreateParameters cParams = null;
			UnloadParameters uParams = null;
			ServerBO sbo;
			// Keep a reference to the current database
			Database db = _databaseBO.getDatabase();
			String displayName = _databaseBO.getDisplayName();
			sbo = _databaseBO.getServerBO();

			// Set the known values for the CreateParameters
			cParams = new CreateParameters();
			// Copy the name of this new database
			cParams.databaseFileName = dbFileFullName;
			cParams.logFileName = null;
			cParams.mirrorLogFileName = null;
			// Java is not installed in the analysis database
			cParams.installJava = false;
			cParams.jdkVersion = 0;
			cParams.installJConnect = false;
			cParams.encryptDatabase = isDBEncrypted;
			cParams.encryptTables = false;
			cParams.encryptionKey = null;
			if( isDBEncrypted ) {
				cParams.encryptionAlgorithm = 1;
			} else {
				cParams.encryptionAlgorithm = 0;
			}
			cParams.ignoreTrailingBlanks = false;
			cParams.caseSensitiveValues = false;
			cParams.caseSensitivePasswords = false;
			cParams.createSysViews = true;
			cParams.includePageChecksums = false;
			cParams.pageSize = db.getPageSize();
			cParams.preallocationSize = 0;
			cParams.preallocationUnits = 0;
			cParams.collationName = db.getCollation();
			cParams.charSet = db.getCharSet();
			cParams.nCharCollationName = db.getNcharCollation();
			cParams.accentSensitivity = 0;
			// Set to the user name entered in the wizard
			cParams.dbaUser = userName;
			// Set to the password entered in the wizard
			cParams.dbaPassword = password;

			uParams = new UnloadParameters();
            // Set a unique connection name
            uParams.connectionName = Support.createUniqueConnectionName( db );
			uParams.database = db;
			uParams.reloadType = 2;
			// Copy table structure from this database
			uParams.unloadStructure = true;
			// Do NOT copy the data from this database
			uParams.unloadData = false;
			// Do not reorder the table data
			uParams.orderData = false;
			// Do not refresh the materialized views
			uParams.refreshMaterializedViews = false;
			// Do not use the internal unload
			uParams.internalUnload = false;
			// Do not use the internal reload
			uParams.internalReload = false;
			uParams.reloadFileName = null;
			uParams.unloadDirectoryName = null;
			uParams.newDatabaseFileName = null;
			uParams.newPageSize = 0;
			uParams.newEncryptionKey = null;
			uParams.newEncryptionAlgorithm = 0;
			// Set by the dialog
			uParams.existingDatabase = null;
			// All tables
			uParams.tables = null;
			// The new analysis database is auxiliary
			uParams.makeAuxiliary = true;

			// When the dialog does not succeed, the named connection is dropped. Any engine that
			// was started is stopped, and _databaseBO is looked up again by display name.
			if( !CreateAnalysisDatabaseDialog.showDialog(getJDialog(), db,
					cParams, uParams) ) {
				// Analysis database was not created; drop the connection and
				// stop any database that was started
				Support.dropNamedConnection(uParams.database,
						uParams.connectionName);
				if( uParams.existingDatabase != null ) {
					Support.stopLocalEngine(getJDialog(),
							uParams.existingDatabase);
					_databaseBO = sbo.findDatabaseBO(displayName);
				}
				return false;
			}

			// The database file was created up to this point
			if( !startDatabaseCheckBox.isSelected() ) {
				Support.stopLocalEngine(getJDialog(),
						uParams.existingDatabase);
				_databaseBO = sbo.findDatabaseBO(displayName);
			} else {
				// Shutdown the engine used to create the analysis database
				Support.stopLocalEngine(getJDialog(),
						uParams.existingDatabase);
				try {
					// db was captured before _databaseBO could be replaced, so this still refers
					// to the original database's server.
					db.getServer().startDatabase(dbFileFullName, dbName,
							null, true);
					// Get the server's refreshed views
					sbo.refresh();
					// Look up the current database again
					_databaseBO = sbo.findDatabaseBO(displayName);
				} catch( SAException e ) {
					Support.showSAException(getJDialog(), e, Support
							.getString("SERVER_ERRM_START_DATABASE_FAILED"));
					return false;
				}
			}
			// Connection string for the new database on the same server
            _tracingConnectionString = MessageText.format( TracingWizard.TRACING_CONNECTION_STRING, new Object[] {
                    db.getServer().getName(), dbName } );
			// Save the user name to wizard data member for use by an attach
			// page's connection string
			_tracingUserName = cParams.dbaUser;
			// Save the password to another wizard data member
			_tracingPassword = cParams.dbaPassword;
			// Indicate a creation so a new connection string is displayed
			_newConnectionString = true;

			// Only a successful create reaches this point, whether or not the database was
			// started. By then it has set the connection string, user and password for the Attach
			// page. With server srv1 and file trace.db, the string is
			// eng=srv1;dbn=trace;links=tcpip.
			return true;
		}

		/**
		 * Enables the components when paged to.
		 * 
		 * @return true
		 */
		public boolean onSetActive() {
			_enableComponents();
			return true;
		}

		/**
		 * release listeners to avoid memory leak, then release panel
		 */
		public void releaseResources() {
			useExistingDBRadioButton.removeItemListener(this);
			createNewDBRadioButton.removeItemListener(this);
			usernameTextF.getDocument().removeDocumentListener(this);
			passwordPassF.getDocument().removeDocumentListener(this);
			confirmPasswordPassF.getDocument().removeDocumentListener(this);
			dbFileNameEditor.removeDocumentListener(this);
			createDBButton.removeActionListener(this);
			super.releaseResources();
		}

		/**
		 * calls enableComponents to check if out of range
		 */
		public void itemStateChanged(ItemEvent e) {
			_enableComponents();
		}

		/**
		 * calls enableComponents to check if out of range
		 */
		public void changedUpdate(DocumentEvent e) {
			_enableComponents();
		}

		/**
		 * calls enableComponents to check if out of range
		 */
		public void insertUpdate(DocumentEvent e) {
			_enableComponents();
		}

		/**
		 * calls enableComponents to check if out of range
		 */
		public void removeUpdate(DocumentEvent e) {
			_enableComponents();
		}

		/**
		 * Verifies that the text field is correct Asks if the file should
		 * overwrite an existing file of the same name Creates a new analysis
		 * database, unless it already exists and the user refuses to replace it
		 */
		public void actionPerformed(ActionEvent e) {
			if( e.getSource() == createDBButton ) {
				// Verify textfield and password at this point
				if( !_verifyFile() )
					return;
				if( !_verifyPassword() )
					return;
				// This question is asked only for encrypted databases whose type is not 1. Any
				// answer other than yes abandons the create.
				if( isDBEncrypted && !isSimpleEncryption ) {
					if( Support.showQuestionYesNo(_dialogSupport
							.getJDialog(),
							Support.getString("TRACING_WIZ_QUES_ENCRYPTION"),
							0) != 0 ) {
						return;
					}
				}
				// hasCreatedDB is set only on success. _enableComponents below then enables Next
				// and Finish.
				if( _createDatabase() ) {
					if( !startDatabaseCheckBox.isSelected() ) {
						notifyMultiLabel
								.setText(Support
										.getString("TRACING_WIZ_SENT_NEED_TO_START_DB"));
					}
					hasCreatedDB = true;
				}
			}
			_enableComponents();
		}
	}

	/**
	 * This class supports the Attach to DB wizard page. It asks for the
	 * connection info of an external database, or uses the same database,
	 * to which tracing will be sent. 500 MB and 1 hour are the default limits
	 * 
	 */
	private class TracingWizAttachPage extends SQLAnyBaseWizardPageController
			implements ItemListener, DocumentListener {
		private SybMultiLineLabel attachTextMultiLineLabel;
		private SybMultiLineLabel connectionInfoTextMultiLineLabel;
		private SybRadioButton sameDBRadioButton;
		private SybRadioButton externalDBRadioButton;
		private SybLabel exampleTextLabel;
		private SybLabel userNameLabel;
		private SQLAnyTextField userNameTextField;
		private SybLabel passwordLabel;
		private SQLAnyPasswordField passwordPassF;
		private SybLabel connectionInfoLabel;
		private SQLAnyTextField connectionInfoTextField;
		private SybLabel limitTextLabel;
		private SybRadioButton limitNoneRadioButton;
		private SybRadioButton limitSizeRadioButton;
		private SybRadioButton limitHistoryRadioButton;
		private SQLAnyIntegerTextField sizeIntegerTextField;
		private SQLAnyIntegerTextField historyIntegerTextField;
		private SQLAnyComboBox sizeUnitsComboBox;
		private SQLAnyComboBox historyUnitsComboBox;
		private SQLAnyGridBagPanel subPanel;

		private final static int HISTORY_DEFAULT = 1;
		private final static int NUM_COLUMNS = 8;
		private ASAConnectionInfo externalConnectionInfo = null;
		private boolean useExternal = false;
		// Whether the page is showing; verify and deploy only act when it is
		private boolean isShowing = false;

		/**
		 * Constructs a wizard page for supporting choice of external database,
		 * an external connection string and user name and password
		 * 
		 * @param dialogSupport
		 *            support
		 */
		private TracingWizAttachPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, TracingWizard.TRACING_WIZ, Support
					.getString("TRACING_WIZ_WIZT_ATTACH"), Support
					.getString("TRACING_WIZ_WIZD_ATTACH"),
					16777280);
			// Add description label for instructing user about this panel's
			// purpose
			attachTextMultiLineLabel = new SybMultiLineLabel(Support
					.getString("TRACING_WIZ_SENT_ATTACH"));
			_panel.add(attachTextMultiLineLabel, 1, 0, 0, 1, 1.0,
					0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Construct the page
			_construct();
			// Initialize the object's data members
			_init();
		}

		/**
		 * Constructs the page: the destination choice, the connection fields
		 * and the limit choice.
		 */
		private void _construct() {
            int row = 1;
			// Add description label for instructing user about this panel's
			// purpose
			connectionInfoTextMultiLineLabel = new SybMultiLineLabel(Support
					.getString("TRACING_WIZ_SENT_CONNECTION_INFO"));

			externalDBRadioButton = new SybRadioButton(Support
					.getString("TRACING_WIZ_RADB_EXTERNAL"));
			exampleTextLabel = new SybLabel(Support
					.getString("TRACING_WIZ_LABL_EXAMPLE"));

			userNameLabel = new SybLabel(Support
					.getString("TRACING_WIZ_LABL_USER_NAME"));
			userNameTextField = new SQLAnyTextField();
			userNameTextField.setPreferredWidth(200);
			userNameLabel.setLabelFor(userNameTextField);

			passwordLabel = new SybLabel(Support
					.getString("TRACING_WIZ_LABL_PASSWORD"));
			passwordPassF = new SQLAnyPasswordField();
			passwordPassF.setPreferredWidth(200);
			passwordLabel.setLabelFor(passwordPassF);

			connectionInfoLabel = new SybLabel(Support
					.getString("TRACING_WIZ_LABL_OTHER_CONN_INFO"));
			connectionInfoTextField = new SQLAnyTextField();
			connectionInfoTextField.setPreferredWidth(350);
			connectionInfoLabel.setLabelFor(connectionInfoTextField);

			// Add radio buttons for using the same database or an external
			// database
			sameDBRadioButton = new SybRadioButton(Support
					.getString("TRACING_WIZ_RADB_SAME"));
            // Group the buttons
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
					externalDBRadioButton, sameDBRadioButton });

			// Tracing to the same database is turned off for windows CE server
			if( _databaseBO.getServerBO().getServer().isWindowsCE() ) {
				sameDBRadioButton.setEnabled(false);
			}

			// Add panel elements
            _panel.add( connectionInfoTextMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add(externalDBRadioButton, 1, row++, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			subPanel = new SQLAnyGridBagPanel(
					SQLAnyPanelConstants.INSETS_NONE);
            subPanel.add( userNameLabel, 0, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);
            subPanel.add( userNameTextField, 1, 0, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

			subPanel.add( passwordLabel, 0, 1, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0);
			subPanel.add( passwordPassF, 1, 1, 0, 1, 1.0, 0.0,
			        GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );

			subPanel.add(connectionInfoLabel, 0, 2, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0);
			subPanel.add(connectionInfoTextField, 1, 2, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			subPanel.add(exampleTextLabel, 1, 3, 0, 1, 1.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

			// Add the connection subPanel
			_panel.add(subPanel, 1, row++, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			_panel.add(sameDBRadioButton, 1, row++, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			// Information about limits on growth size or history
			limitTextLabel = new SybLabel(Support
					.getString("TRACING_WIZ_QUES_LIMIT"));
			limitNoneRadioButton = new SybRadioButton(Support
					.getString("TRACING_WIZ_RADB_LIMIT_NONE"));
			limitSizeRadioButton = new SybRadioButton(Support
					.getString("TRACING_WIZ_RADC_LIMIT_SIZE"));
			limitHistoryRadioButton = new SybRadioButton(Support
					.getString("TRACING_WIZ_RADC_LIMIT_HISTORY"));
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
					limitNoneRadioButton, limitSizeRadioButton,
					limitHistoryRadioButton });
			// Create integer text fields with default values
			sizeIntegerTextField = new SQLAnyIntegerTextField(8);
			// SIZE_DEFAULT 500 with MB preselected in _init gives the 500 MB default.
			// HISTORY_DEFAULT 1 with hours preselected gives 1 hour.
			sizeIntegerTextField.setValue(TracingWizard.SIZE_DEFAULT);
			historyIntegerTextField = new SQLAnyIntegerTextField(8);
			historyIntegerTextField.setValue(HISTORY_DEFAULT);

			// Create the unit combo boxes
			sizeUnitsComboBox = new SQLAnyComboBox(new String[] {
					Support.getString("TRACING_WIZ_CMBO_SIZE_KB"),
					Support.getString("TRACING_WIZ_CMBO_SIZE_MB"),
					Support.getString("TRACING_WIZ_CMBO_SIZE_GB") });
			historyUnitsComboBox = new SQLAnyComboBox(new String[] {
					Support.getString("TRACING_WIZ_CMBO_HISTORY_MINUTES"),
					Support.getString("TRACING_WIZ_CMBO_HISTORY_HOURS"),
					Support.getString("TRACING_WIZ_CMBO_HISTORY_DAYS") });

            // Set button widths to be identical
            DialogUtils.makeComponentsSameWidth( new SybRadioButton[] {
                    limitNoneRadioButton, limitSizeRadioButton, limitHistoryRadioButton } );

			subPanel = new SQLAnyGridBagPanel(
					SQLAnyPanelConstants.INSETS_NONE);
			subPanel.add(limitTextLabel, 0, 0, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			subPanel.add(limitNoneRadioButton, 0, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			subPanel.add(limitSizeRadioButton, 0, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
			subPanel.add(sizeIntegerTextField, 1, 2, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
			subPanel.add(sizeUnitsComboBox, 2, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

			subPanel.add(limitHistoryRadioButton, 0, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			subPanel.add(historyIntegerTextField, 1, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			subPanel.add(historyUnitsComboBox, 2, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			_panel.add(subPanel, 1, row++, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			_panel.add(Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.VERTICAL,
					SQLAnyPanelConstants.INSETS, 0, 0);
		}

		/**
		 * Adds listeners for entry validation of all text fields
		 */
		private void _init() {
			// Set defaults for the combo boxes
			sizeUnitsComboBox.setSelectedItem(Support
					.getString("TRACING_WIZ_CMBO_SIZE_MB"));
			// The selected item is looked up with the same localized strings used to build the
			// combo, so the match holds in any language.
			historyUnitsComboBox.setSelectedItem(Support
					.getString("TRACING_WIZ_CMBO_HISTORY_HOURS"));
			// Add listeners
			sizeIntegerTextField.getDocument().addDocumentListener(this);
			historyIntegerTextField.getDocument().addDocumentListener(this);
			connectionInfoTextField.getDocument().addDocumentListener(this);
			userNameTextField.getDocument().addDocumentListener(this);
			sameDBRadioButton.addItemListener(this);
			externalDBRadioButton.addItemListener(this);
			limitNoneRadioButton.addItemListener(this);
			limitSizeRadioButton.addItemListener(this);
			limitHistoryRadioButton.addItemListener(this);
		}

		/**
		 * Enables or disables fields: Disables the connection fields if not
		 * using an external database. Disables integer and combobox data
		 * unless their limit is selected.
		 */
		public void enableComponents() {
			boolean enableSize = limitSizeRadioButton.isSelected();
			boolean enableHistory = limitHistoryRadioButton.isSelected();
			boolean enable = true;
			// useExternal is refreshed on every pass, and verify and deploy read it.
			useExternal = externalDBRadioButton.isSelected();
			connectionInfoTextField.setEnabled(useExternal);
			userNameTextField.setEnabled(useExternal);
			passwordPassF.setEnabled(useExternal);
			sizeIntegerTextField.setEnabled(enableSize);
			sizeUnitsComboBox.setEnabled(enableSize);
			historyIntegerTextField.setEnabled(enableHistory);
			historyUnitsComboBox.setEnabled(enableHistory);

			// Start enable as true, check all possible cases
			// Case for text in both connection string and user name, if using
			// external
			if( useExternal ) {
				String enteredText = connectionInfoTextField.getText();
				enable &= (enteredText != null)
						&& (enteredText.trim().length() > 0);
				enteredText = userNameTextField.getText();
				enable &= (enteredText != null)
						&& (enteredText.trim().length() > 0);
			}

			// Only the selected limit's value is checked, and it must be above zero. The "none"
			// choice needs no value.
			if( enableSize ) {
				int size = sizeIntegerTextField.getValue();
				enable &= size > 0;
			} else if( enableHistory ) {
				int history = historyIntegerTextField.getValue();
				enable &= history > 0;
			}
			// Set Finish button accordingly
			setProceedButtonsEnabled(enable);
		}

		/**
		 * If external, verifies that the connection info with the user name
		 * and password can be used to attempt a connection
		 * 
		 * @return true if is verified successfully; otherwise false
		 */
		public boolean verify() {
			// This acts only for an external database while the page is showing; otherwise it
			// returns true. externalConnectionInfo is built here and read by deploy, so verify
			// must run before deploy in the external case.
			if( useExternal && isShowing ) {
				externalConnectionInfo = new ASAConnectionInfo();
				externalConnectionInfo.setUserName(userNameTextField
						.getText());
				externalConnectionInfo
						.setPassword(passwordPassF.getPasswordString());
				// Merge the other connection info
				externalConnectionInfo.mergeConnectionString(
                        connectionInfoTextField.getText() );
				if( !externalConnectionInfo.canAttemptConnection() ) {
					Support.showError(
							Support.getString("TRACING_WIZ_ERRM_INVALID_CONNECTION_INFO"));
					return false;
				}
			}
			return true;
		}

		/**
		 * Builds and executes the attach statement when the page is showing
		 * 
		 * @return true if attached successfully or not showing; otherwise false
		 */
		public boolean deploy() {
			String preTracingConfig = null;
			// When the page is not showing, nothing is attached and true is returned.
			if( isShowing ) {
				// Generate the preTracingConfig string
				if( useExternal ) {
					String connectionString = externalConnectionInfo.getConnectionString();
					// The connection string is placed in a quoted string literal
					if( connectionString != null ) {
						// Single quotes are doubled because the string is wrapped in quotes below.
						// A connection string containing pwd=a'b becomes 'pwd=a''b' in the ATTACH
						// statement.
						connectionString = connectionString.replace("'", "''");
					}
					preTracingConfig = "'"
							+ connectionString
							+ "'";
				} else {
                    preTracingConfig = "LOCAL DATABASE";
				}

				// Make script statements
				if( limitNoneRadioButton.isSelected() ) {
					_attachStatement = MessageText.format(
							TracingWizard.ATTACH_TRACING,
							new Object[] { preTracingConfig });
				} else if( limitSizeRadioButton.isSelected() ) {
					_attachStatement = MessageText.format(
							TracingWizard.ATTACH_TRACING_LIMIT_SIZE,
							new Object[] { preTracingConfig, _getSizeString() });
				} else {
					_attachStatement = MessageText.format(
							TracingWizard.ATTACH_TRACING_LIMIT_HISTORY,
							new Object[] { preTracingConfig,
									_getHistoryString() });
				}

				// Commit, then execute the attach statement
				try {
					// The commit runs before ATTACH, so level edits made earlier in the wizard are
					// already committed even if the attach fails. A later cancel cannot roll them
					// back.
					_saConnection.getConnection().commit();
					_saConnection.executeUpdate(_attachStatement, null);
					_databaseBO.setTracingAttached( true );
				} catch( SAException e ) {
					Support.showSAException(getJDialog(), e, Support
							.getString("TRACING_WIZ_ERRM_COULD_NOT_ATTACH"));
					// Return to force the Finish button handler to not exit
					return false;
				} catch( SQLException e ) {
					Support.showSQLException(getJDialog(), e, Support
							.getString("TRACING_WIZ_ERRM_COULD_NOT_ATTACH"));
					// Return to force the Finish button handler to not exit
					return false;
				}
			}
			return true;
		}

		/**
		 * Gets the number and unit for the size string representation of the
		 * size limit
		 * 
		 * @return a string equivalent
		 */
		private String _getSizeString() {
			String retStr = "" + sizeIntegerTextField.getValue();
			// The index into LIMIT_SHORT_SIZES is the combo's selected index, so the combo entries
			// must stay in KB, MB, GB order. With 500 and MB selected this gives "500MB", and the
			// statement becomes ATTACH TRACING TO LOCAL DATABASE LIMIT SIZE 500MB.
			retStr += TracingWizard.LIMIT_SHORT_SIZES[sizeUnitsComboBox
					.getSelectedIndex()];
			return retStr;
		}

		/**
		 * Gets the number and unit for the history string which is an amount of
		 * time for which logs are kept
		 * 
		 * @return a string equivalent
		 */
		private String _getHistoryString() {
			String retStr = "" + historyIntegerTextField.getValue();
			// The index must line up with the minutes, hours, days order of the combo. A value of
			// 1 with hours selected gives "1HOURS", appended after LIMIT HISTORY.
			retStr += TracingWizard.LIMIT_HISTORY_ALL_CAPS[historyUnitsComboBox
					.getSelectedIndex()];
			return retStr;
		}

		/**
		 * Fills in the connection fields if a new analysis database has been
		 * created
		 * 
		 */
		public boolean onSetActive() {
			boolean retVal = super.onSetActive();
			// Fields are filled once per newly created database. Clearing the flag keeps later
			// visits from overwriting the user's edits.
			if( _newConnectionString ) {
				connectionInfoTextField.setText(_tracingConnectionString);
				// Set to the user that created the analysis database
				userNameTextField.setText(_tracingUserName);
				// Set to the password entered by the user
				passwordPassF.setText(_tracingPassword);
				_newConnectionString = false;
			}
			// For purposes of enabling the "Finish" button, specify this
			// page is showing
			isShowing = true;
			enableComponents();
			return retVal;
		}

		/**
		 * Marks the page as no longer showing
		 */
		public boolean onWizardBack() {
			// For purposes of enabling the "Finish" button, specify this page
			// is no longer showing
			isShowing = false;
			return super.onWizardBack();
		}

		/**
		 * release listeners to avoid memory leak, then release panel
		 */
		public void releaseResources() {
		    sizeIntegerTextField.getDocument().removeDocumentListener(this);
			historyIntegerTextField.getDocument().removeDocumentListener(this);
			connectionInfoTextField.getDocument().removeDocumentListener(this);
            userNameTextField.getDocument().removeDocumentListener(this);
			sameDBRadioButton.removeItemListener(this);
			externalDBRadioButton.removeItemListener(this);
			limitNoneRadioButton.removeItemListener(this);
			limitSizeRadioButton.removeItemListener(this);
			limitHistoryRadioButton.removeItemListener(this);
			super.releaseResources();
		}

		/**
		 * calls enableComponents() to check to see if they are out of range
		 */
		public void changedUpdate(DocumentEvent e) {
			enableComponents();
		}

		/**
		 * calls enableComponents() to check to see if they are out of range
		 */
		public void insertUpdate(DocumentEvent e) {
			enableComponents();
		}

		/**
		 * calls enableComponents() to check to see if they are out of range
		 */
		public void removeUpdate(DocumentEvent e) {
			enableComponents();
		}

		/**
		 * calls enableComponents() to check to see if they are out of range
		 */
		public void itemStateChanged(ItemEvent e) {
			enableComponents();
		}
	}

	/**
	 * A data structure to hold a fully qualified name. This is for tables,
	 * procedures, functions and triggers.
	 * 
	 */
	class FullyQualifiedComboBoxItem {
		private String _item;
		private String _qualifier;

		/**
		 * Constructs a FullyQualifiedComboBoxItem object
		 * 
		 * @param item
		 *            String for the name to use
		 * @param qualifier
		 *            String for owner, creator or user
		 */
		FullyQualifiedComboBoxItem(String item, String qualifier) {
			_item = item;
			_qualifier = qualifier;
		}

		/**
		 * Gets the fully qualified name, with the qualifier prepended to the object
		 */
		public String getFullString() {
			// A qualifier "u1" and item "t1" give "u1.t1".
			return _qualifier + "." + _item;
		}

		/**
		 * Gets the simple name for display in the combo box
		 */
		public String toString() {
			// The combo box shows only the bare name; getFullString supplies the qualified form.
			return _item;
		}
	}
}
