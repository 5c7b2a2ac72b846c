/*
 * Runs a modal, multi-page wizard that gathers settings for a new database and creates it on an
 * engine the wizard starts itself or on a server the tool is already connected to. It can then
 * copy the file to a Windows CE device and start and connect to the new database. Each inner page
 * controller reads its own controls in verify or deploy and writes into the shared
 * CreateParameters object and the outer flags such as _useLocalEngine, _copyToCe and _connect, and
 * the outer deploy consumes them on Finish. When an earlier choice changes, the pages that depend
 * on it are marked with setRefresh so their refresh rebuilds defaults from that shared state.
 * Several onWizardNext overrides return stored page positions to skip pages, so the constructor's
 * page order and the index fields must stay in step.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SACollation;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Server;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.NativeSupport;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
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

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Holds the state shared by all pages. Every page class except the intro page is a non-static
 * inner class, so it reads and writes these outer fields directly. The intro page is static
 * because it touches only a user preference.
 */
class CreateDatabaseWizard extends SQLAnyBaseWizardDialogController
{
	// constants and members

	private static final ImageIcon ICON_CREATE_DB_WIZ = SQLAnyImageLoader.getImageIcon("createdbwiz", 1005);
	private static final ImageIcon ICON_COLLATION = SQLAnyImageLoader.getImageIcon("collation", 1001);
	/**
	 * Default parent directory for the device copy. The copy page joins it with the desktop file's
	 * name to build the path it proposes.
	 */
	private static final String STR_DEFAULT_CE_DIRECTORY = "\\";
	/**
	 * Collation name that _isAccentSensitivityApplicable compares case-insensitively. The
	 * accent-sensitivity buttons are enabled only when the character collation or a national
	 * character collation matches it.
	 */
	private static final String STR_UCA = "UCA";

	/**
	 * Set by the server page's verify. True means the database is created on an engine this wizard
	 * starts, and false means it is created on _server. Nearly every page branches on this flag
	 * and reads _server only when it is false, so _server must be non-null whenever it is false.
	 */
	private boolean _useLocalEngine;

	/**
	 * Connection returned by Support.startLocalEngine. It is what Support.stopLocalEngine is given
	 * later, so it must stay set for as long as _localEngine is non-null.
	 */
	private Database _utilityDatabase;

	/**
	 * Non-null only while an engine started by deploy is running. deploy and cancel both stop it
	 * and reset this to null. A Finish that fails after the start leaves it running, and the next
	 * Finish reuses it instead of starting a second one.
	 */
	private Server _localEngine;

	/**
	 * Starts as the server handed to showDialog, which the server page preselects if it is listed.
	 * It is replaced by the selected table row when verify accepts the other-computer choice.
	 */
	private Server _server;

	/**
	 * Capability flags copied by the server page's verify, either from fixed values for the local
	 * engine or from the chosen server. Later pages decide which Java, encryption and checksum
	 * options to offer from these copies alone.
	 */
	private boolean _isJavaAvailable;
	private boolean _isTableEncryptionSupported;
	private boolean _isAESEncryptionSupported;
	private boolean _isAESFipsEncryptionSupported;
	private boolean _isMDSREncryptionSupported;
	/**
	 * Password case mode as the settings page uses it. 0 hides the passwords box and forces it on.
	 * 1 lets the user choose. 2 makes the box follow the case-sensitive values box. The local
	 * engine always gets 0.
	 */
	private byte _passwordCaseSensitivity;
	private boolean _arePageChecksumsSupported;
	/**
	 * The page size page enables only buttons up to _serverPageSize and preselects from both
	 * values. For the local engine verify fixes them at 32768 and 4096.
	 */
	private int _serverPageSize;
	private int _serverDefaultPageSize;

	/**
	 * The single parameter object that every page fills in and that deploy hands to
	 * CreateDatabaseMessagesDialog. A null collation name means the default radio button was
	 * chosen, and a null log or mirror log name means that file was not requested.
	 */
	private CreateParameters _createParameters;

	/**
	 * Copied from the connect page's deploy. _serverName is non-null only for the local engine,
	 * where deploy passes it to Support.startLocalEngine. _databaseName and
	 * _stopAfterLastDisconnect are used when the new database is started.
	 */
	private boolean _connect;
	private String _serverName;
	private String _databaseName;
	private boolean _stopAfterLastDisconnect;

	/**
	 * Starts true and is cleared after the first device connection attempt. Moving back and forth
	 * over the create-for-CE page therefore never shows the connect dialog twice. _ceConnected
	 * keeps that single attempt's result for the rest of the run.
	 */
	private boolean _tryCeConnect = true;
	private boolean _ceConnected;

	/**
	 * Device choices. _createForCe comes from the create-for-CE page. _copyToCe and _ceFileName
	 * come from the copy page, with _ceFileName written only by that page's deploy, trimmed.
	 */
	private boolean _createForCe;
	private boolean _copyToCe;
	private String _ceFileName;

	/**
	 * Only ever true together with _copyToCe. deploy deletes the desktop file only after a
	 * successful copy.
	 */
	private boolean _deleteDesktopDatabase;

	/**
	 * Jump targets returned by onWizardNext. Each is stored right after the increment, so it
	 * equals its page's array slot plus one. Example with no intro and the CE pages present: log
	 * is slot 4, Java slot 6 and connect slot 13, so the fields hold 5, 7 and 14.
	 */
	private int _logFilePageIndex;
	private int _javaPageIndex;
	private int _connectPageIndex;

	// page controllers

	private SQLAnyBaseWizardPageController _databaseFilePage;
	private SQLAnyBaseWizardPageController _copyToCePage;
	private SQLAnyBaseWizardPageController _logFilePage;
	private SQLAnyBaseWizardPageController _mirrorLogFilePage;
	private SQLAnyBaseWizardPageController _javaPage;
	private SQLAnyBaseWizardPageController _encryptionPage;
	private SQLAnyBaseWizardPageController _settingsPage;
	private SQLAnyBaseWizardPageController _pageSizePage;
	private SQLAnyBaseWizardPageController _collationPage;
	private SQLAnyBaseWizardPageController _nCharCollationPage;
	private SQLAnyBaseWizardPageController _connectPage;

	/**
	 * Builds the dialog support, sizes the page array and shows the wizard modally, returning what
	 * render reports. The intro preference and the CE check are read once here and passed to the
	 * constructor, so the array size and the pages actually added come from the same two flags.
	 */
	static boolean showDialog(Window owner, Server server)
	{
		SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

		// Defaults to true, so the first run shows the intro page. The intro page's deploy writes
		// the same key when the user ticks its box.
		boolean showIntro = Support.getBooleanPreference(Support.getProfile(), "ShowCreateDatabaseWizIntro",
			true);
		boolean windowsCEInstalled = Support.isWindowsCEInstalled();

		// 12 pages are always created: server, database file, log, mirror log, Java, encryption,
		// settings, page size, collation, national collation, DBA user and connect. With both
		// optional groups present the array has 12 + 1 + 2 = 15 slots.
		int pageCount = 12;
		if(showIntro) {
			pageCount += 1;
		}
		if(windowsCEInstalled) {
			pageCount += 2;
		}

		dialogSupport.setDialogController(new CreateDatabaseWizard(dialogSupport, server, showIntro,
			windowsCEInstalled, pageCount));
		dialogSupport.setTitle(Support.getString("DATABASE_WIZ_WINT"));
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setHelpButton(false);
		dialogSupport.setModal(true);

		return dialogSupport.render(); // modal
	}

	/**
	 * Fills _pageControllers in display order, leaving out the optional intro and CE pages, and
	 * records the jump positions just after the pages they name. The array was sized by showDialog
	 * from the same flags; one page more than that count would overflow it.
	 */
	private CreateDatabaseWizard(SCDialogSupport dialogSupport, Server server, boolean showIntro,
		boolean windowsCEInstalled, int pageCount)
	{
		super(dialogSupport, new SCPageController[pageCount]);

		// May be null when the wizard is opened without a server. The server page then starts with
		// no row and no radio button selected.
		_server = server;

		_createParameters = new CreateParameters();

		int pageIndex = 0;

		if(showIntro) {
			// The intro page is always first when shown, which shifts every later slot and every
			// stored jump position by one.
			_pageControllers[pageIndex++] = new CreateDatabaseWizIntroPage(dialogSupport);
		}

		_pageControllers[pageIndex++] = new CreateDatabaseWizServerPage(dialogSupport);

		_pageControllers[pageIndex++] = _databaseFilePage = new CreateDatabaseWizDatabaseFilePage(dialogSupport);

		// The two CE pages come directly after the file page. The create-for-CE page's
		// onWizardNext returns _logFilePageIndex to jump past the copy page when no copy is
		// possible.
		if(windowsCEInstalled) {
			_pageControllers[pageIndex++] = new CreateDatabaseWizCreateForCePage(dialogSupport);
			_pageControllers[pageIndex++] = _copyToCePage = new CreateDatabaseWizCopyToCePage(dialogSupport);
		}

		_pageControllers[pageIndex++] = _logFilePage = new CreateDatabaseWizLogFilePage(dialogSupport);
		_logFilePageIndex = pageIndex;

		_pageControllers[pageIndex++] = _mirrorLogFilePage = new CreateDatabaseWizMirrorLogFilePage(dialogSupport);

		_pageControllers[pageIndex++] = _javaPage = new CreateDatabaseWizJavaPage(dialogSupport);
		_javaPageIndex = pageIndex;

		_pageControllers[pageIndex++] = _encryptionPage = new CreateDatabaseWizEncryptionPage(dialogSupport);

		_pageControllers[pageIndex++] = _settingsPage = new CreateDatabaseWizSettingsPage(dialogSupport);

		_pageControllers[pageIndex++] = _pageSizePage = new CreateDatabaseWizPageSizePage(dialogSupport);

		_pageControllers[pageIndex++] = _collationPage = new CreateDatabaseWizCollationPage(dialogSupport);

		_pageControllers[pageIndex++] = _nCharCollationPage = new CreateDatabaseWizNCharCollationPage(
			dialogSupport);

		_pageControllers[pageIndex++] = new CreateDatabaseWizDBAUserPasswordPage(dialogSupport);

		_pageControllers[pageIndex++] = _connectPage = new CreateDatabaseWizConnectPage(dialogSupport);
		_connectPageIndex = pageIndex;
	}

	// interface methods of SCPageController

	public boolean deploy()
	{
		// Runs on Finish with what the pages stored: it starts an engine if needed, creates the
		// database, optionally copies it to the device, optionally starts and connects to it, then
		// stops any engine it started. Returning false keeps the dialog open. A local engine left
		// running by an earlier failed attempt is reused rather than started again.
		if(_useLocalEngine && _localEngine == null) {

			// The server name is passed only when the user asked to connect, otherwise null. The
			// chosen page size from the page size page is passed as well.
			_utilityDatabase = Support.startLocalEngine(getJDialog(), _connect ? _serverName : null,
				_createParameters.pageSize);

			// A null result means no engine was started, so there is nothing to stop before
			// returning false.
			if(_utilityDatabase == null) {
				return false;
			}

			_localEngine = _utilityDatabase.getServer();
		}

		// Creation runs inside its own messages dialog against whichever target the user picked.
		// Its boolean result decides everything that follows.
		boolean createSucceeded = CreateDatabaseMessagesDialog.showDialog(getJDialog(), _useLocalEngine
			? _localEngine : _server, _createParameters);

		// On failure the device link is released, but a started local engine is deliberately left
		// running so that another Finish can reuse it. cancel stops it if the user gives up
		// instead.
		if(!createSucceeded) {
			_ceDisconnect();
			return false;
		}

		// Copies the created file to the device path chosen on the copy page. The desktop file is
		// deleted only when the copy succeeded and the delete box was ticked. A failed delete
		// shows an error naming the file but does not fail the wizard.
		if(_copyToCe) {

			boolean copySucceeded = CeCopyDialog.showDialog(_dialogSupport.getJDialog(),
				_createParameters.databaseFileName, _ceFileName);

			if(copySucceeded && _deleteDesktopDatabase && !SQLAnyUtils.deleteFile(_createParameters.databaseFileName)) {

				Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_DELETE_FAILED"),
					new Object[] { _createParameters.databaseFileName }));
			}
		}

		// Releases the device link on every path that gets past creation, before any attempt to
		// connect, whether or not a copy was made.
		_ceDisconnect();

		Database newDatabase = null;

		// Starts the new file as a database on the same target that created it, under the name
		// from the connect page. It passes along the strong encryption key, which is null for
		// simple or no encryption.
		if(_connect) {

			try {
				(_useLocalEngine ? _localEngine : _server).startDatabase(_createParameters.databaseFileName,
					_databaseName, _createParameters.encryptionKey, _stopAfterLastDisconnect);

				// Starts from the creating target's connection details and overrides only the
				// database name, user id and password.
				ASAConnectionInfo connectionInfo = new ASAConnectionInfo((_useLocalEngine ? _localEngine : _server).getConnectionInfo());
				connectionInfo.databaseName = _databaseName;

				// dbaUser is null only when the DBA page stored nothing for a legacy server. The
				// built-in default user id is used then.
				if(_createParameters.dbaUser != null) {
					connectionInfo.userid = _createParameters.dbaUser;
				}
				else {
					connectionInfo.userid = "DBA";
				}

				// Password fallback for that same legacy case. If the settings page asked for
				// case-sensitive passwords, the upper-case form of the default is used; otherwise
				// the lower-case form is used.
				if(_createParameters.dbaPassword != null) {
					connectionInfo.password = _createParameters.dbaPassword;
				}
				else if(!_useLocalEngine && _server.isLegacy() && _createParameters.caseSensitivePasswords) {
					connectionInfo.password = "SQL";
				}
				else {
					connectionInfo.password = "sql";
				}

				// If connecting yields no database, newDatabase stays null and the tree selection
				// step below is skipped.
				newDatabase = Support.connect(getJDialog(), connectionInfo, false, true);
			}
			catch(SAException saException) {
				Support.showSAException(getJDialog(), saException,
					Support.getString("SERVER_ERRM_START_DATABASE_FAILED"));
			}
		}

		// Stops the engine this wizard started and clears the field so a later cancel does not
		// stop it again. If a connection to the new database was made, the matching server node
		// and database node are looked up by name and the database node is selected.
		if(_localEngine != null) {

			Support.stopLocalEngine(getJDialog(), _utilityDatabase);

			_localEngine = null;

			if(newDatabase != null) {

				ServerBO localEngineBO = Support.getProviderBO().findServerBO(newDatabase.getServer().getName());

				if(localEngineBO != null) {

					DatabaseBO databaseBO = localEngineBO.findDatabaseBO(DatabaseBO.getDisplayName(newDatabase));

					if(databaseBO != null) {
						databaseBO.select();
					}
				}
			}
		}

		// createSucceeded is always true here, since the failure case returned earlier, so
		// closeOnSuccess gets a successful result.
		return Support.closeOnSuccess(_dialogSupport, createSucceeded);
	}

	/**
	 * Cleans up what deploy may have left behind: the device link and a local engine still running
	 * after a failed Finish. Always returns true, so cancelling is never blocked.
	 */
	public boolean cancel()
	{
		_ceDisconnect();

		if(_localEngine != null) {

			Support.stopLocalEngine(getJDialog(), _utilityDatabase);

			_localEngine = null;
		}

		return true;
	}

	/**
	 * Releases the device link only if the create-for-CE page established one.
	 */
	private void _ceDisconnect()
	{
		if(!_ceConnected) {
			return;
		}

		// An UnsatisfiedLinkError from the native call is swallowed so that this cleanup never
		// aborts Finish or Cancel.
		try {
			NativeSupport.ceDisconnect();
		}
		catch(UnsatisfiedLinkError ule) {
		}
	}

	/**
	 * Drops the references to the server, engines, parameters, names and page controllers, then
	 * lets the base class perform its own release.
	 */
	public void releaseResources()
	{
		_utilityDatabase = null;
		_localEngine = null;
		_server = null;
		_createParameters = null;
		_serverName = null;
		_databaseName = null;
		_ceFileName = null;
		_databaseFilePage = null;
		_copyToCePage = null;
		_logFilePage = null;
		_mirrorLogFilePage = null;
		_javaPage = null;
		_encryptionPage = null;
		_settingsPage = null;
		_pageSizePage = null;
		_collationPage = null;
		_nCharCollationPage = null;
		_connectPage = null;
		super.releaseResources();
	}

	// intro page controller

	static class CreateDatabaseWizIntroPage extends SQLAnyBaseWizardPageController
	{
		// page components

		private SybMultiLineLabel introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENT_INTRO"));

		private SybCheckBox doNotShowAgainCheckBox;

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizIntroPage(SCDialogSupport dialogSupport)
		{
			// The intro page only shows text and a do-not-show-again box; it reads no wizard
			// state.
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_INTRO"),
				Support.getString("DATABASE_WIZ_WIZD_INTRO"));

			_panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			_panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE);
			doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
			_panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS);
		}

		public boolean deploy()
		{
			// Stores the inverse of the check box under the key showDialog reads. Ticking the box
			// therefore hides the intro page from the next run on.
			Support.setBooleanPreference(Support.getProfile(), "ShowCreateDatabaseWizIntro",
				!doNotShowAgainCheckBox.isSelected());
			return true;
		}

		public void releaseResources()
		{
			super.releaseResources();
		}
	}

	// server page controller

	private class CreateDatabaseWizServerPage extends SQLAnyBaseWizardPageController implements ItemListener,
		ListSelectionListener
	{
		// page components

		private SybMultiLineLabel machineTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_QUES_COMPUTER"));

		/**
		 * Only the local button is tested by enableComponents and verify; any state where it is
		 * not selected counts as the other-computer choice. That includes the start state where
		 * neither button is selected, which happens when no server was passed in or it was not
		 * listed.
		 */
		private SybRadioButton localMachineRadioButton;
		private SybLabel localMachineTextLabel;

		private SybRadioButton otherMachineRadioButton;
		private SQLAnyTable serversTable;

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizServerPage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_SERVER"),
				Support.getString("DATABASE_WIZ_WIZD_SERVER"));

			// add the page components to the page panel. Constraints:
			// row panel col
			// 0 1, machineTextMultiLineLabel
			// 1 1 1, localMachineRadioButton
			// 2 1 1, localMachineTextLabel
			// 3 1, otherMachineRadioButton
			// 4 1, serversTable

			_panel.add(machineTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			localMachineRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_LOCAL_COMPUTER"));
			localMachineTextLabel = new SybLabel(Support.getString("UTILITY_WIZ_SENT_LOCAL_COMPUTER"));
			_panel.add(localMachineRadioButton, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
			_panel.add(localMachineTextLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_INDENT_LAST);
			otherMachineRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADC_OTHER_COMPUTER"));
			serversTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
				new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
				new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"),
					Support.getString("TBLH_COMPUTER_TTIP")) });
			// Single selection, because verify reads exactly one selected row as the target
			// server.
			serversTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			serversTable.getScrollPane().setPreferredSize(new Dimension(575, 100));
			_panel.add(otherMachineRadioButton, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
			_panel.add(serversTable.getScrollPane(), 1, 4, 1, 0, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT);

			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { localMachineRadioButton,
				otherMachineRadioButton });

			// Fills the table, preselects the passed server and attaches listeners, all after the
			// components exist.
			_init();
		}

		private void _init()
		{
			// get connected servers and add rows to serversTable

			Server[] servers = SAConnection.getConnectedServersWithRegisteredConnections().toArray(new Server[0]);

			// Each row's first cell carries the Server object as user data, which verify reads
			// back. The icon distinguishes network servers from engines, and a missing or empty
			// machine name is shown with the unknown label.
			for(int i = 0; i < servers.length; i++) {

				Server server = servers[i];
				String machineName = server.getMachineName();

				serversTable.addRow(new Object[] {
					new SQLAnyIconTextUserData(server.isNetworkServer() ? ServerBO.ICON_SERVER
						: ServerBO.ICON_ENGINE, server.getName(), server), ((machineName != null && machineName.length() > 0)
						? machineName : Support.getString("LABL_UNKNOWN_PARENTHESIZED")) });
			}

			// sort by engine name

			serversTable.setSortColumn(0);

			// if a server was passed into the wizard, select it

			if(_server != null) {

				// findRow matches by server name. If the passed server is not listed, neither
				// radio button is selected here. The listeners are attached only after this step,
				// so the preselection does not fire the refresh marks.
				int selectedRow = serversTable.findRow(_server.getName());
				if(selectedRow != -1) {

					otherMachineRadioButton.setSelected(true);
					serversTable.selectRow(selectedRow);
				}
			}

			// add listeners

			localMachineRadioButton.addItemListener(this);
			otherMachineRadioButton.addItemListener(this);
			serversTable.addListSelectionListener(this);
		}

		/**
		 * Scrolls the selected server row into view each time the page is shown, which matters
		 * when a preselected server sits below the visible part of the table.
		 */
		public void refresh()
		{
			// scroll a selected engine into view

			int selectedRow = serversTable.getSelectedRow();
			if(selectedRow != -1) {
				serversTable.scrollRectToVisible(serversTable.getCellRect(selectedRow, 0, true));
			}
		}

		public void enableComponents()
		{
			// The table applies whenever the local button is not selected. The other-computer
			// button is disabled when no connected server is listed. Next is enabled for the local
			// engine, or for the table only once a row is selected.
			boolean enableOtherComputerControls = !localMachineRadioButton.isSelected();

			localMachineTextLabel.setEnabled(!enableOtherComputerControls);
			otherMachineRadioButton.setEnabled(serversTable.getRowCount() > 0);
			serversTable.setEnabled(enableOtherComputerControls);

			setProceedButtonsEnabled(!enableOtherComputerControls || serversTable.getSelectedRow() != -1);
		}

		public boolean verify()
		{
			// Copies the target's capabilities into the outer fields for every later page. For the
			// local engine they are fixed: Java and FIPS availability come from Support, table and
			// plain AES encryption are on, the MDSR option is off, password mode is 0, and page
			// sizes go up to 32768 with 4096 as default.
			if(localMachineRadioButton.isSelected()) {

				_useLocalEngine = true;

				_isJavaAvailable = Support.isJavaAvailable();

				_isTableEncryptionSupported = true;
				_isAESEncryptionSupported = true;
				_isAESFipsEncryptionSupported = Support.isFipsAvailable();
				_isMDSREncryptionSupported = false;

				_passwordCaseSensitivity = 0;
				_arePageChecksumsSupported = true;

				_serverPageSize = 32768;
				_serverDefaultPageSize = 4096;
			}
			else {

				_useLocalEngine = false;

				// Relies on a selected row. enableComponents keeps Next disabled while the table
				// applies and nothing is selected; without a row getSelectedRow would return -1.
				_server = (Server)serversTable.getUserDataAt(serversTable.getSelectedRow(), 0);

				_isJavaAvailable = _server.isJavaAvailable();

				// Table encryption is offered only on non-legacy servers, and plain AES only when
				// the server is not in FIPS mode.
				_isTableEncryptionSupported = !_server.isLegacy();
				_isAESEncryptionSupported = !_server.isFipsMode();
				_isAESFipsEncryptionSupported = _server.isFipsAvailable();
				_isMDSREncryptionSupported = _server.isMDSREncryptionSupported();

				_passwordCaseSensitivity = _server.getPasswordCaseSensitivity();
				_arePageChecksumsSupported = _server.arePageChecksumsSupported();

				_serverPageSize = _server.getPageSize();
				_serverDefaultPageSize = _server.getDefaultPageSize();

				// creating databases on a Windows CE server is not supported

				if(_server.isWindowsCE()) {
					// The capability fields have already been overwritten from this server when
					// the rejection happens. Staying on the page means the next verify overwrites
					// them again from whatever the user picks.
					Support.showError(getJDialog(), Support.getString("DATABASE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED"));
					return false;
				}
			}

			return true;
		}

		public void releaseResources()
		{
			// Removes the listeners _init added and destroys the table before the base class
			// releases the page.
			localMachineRadioButton.removeItemListener(this);
			otherMachineRadioButton.removeItemListener(this);
			serversTable.removeListSelectionListener(this);
			serversTable.destroy();
			super.releaseResources();
		}

		// ItemListener interface methods

		public void itemStateChanged(ItemEvent e)
		{
			// refresh the pages that depend on the selected server

			_databaseFilePage.setRefresh();
			_logFilePage.setRefresh();
			_mirrorLogFilePage.setRefresh();
			_javaPage.setRefresh();
			_encryptionPage.setRefresh();
			_settingsPage.setRefresh();
			_pageSizePage.setRefresh();
			_collationPage.setRefresh();
			_nCharCollationPage.setRefresh();
			_connectPage.setRefresh();

			// Also re-evaluates this page's own controls, since the radio buttons change which
			// controls apply and whether Next is allowed.
			enableComponents();
		}

		// ListSelectionListener interface method

		public void valueChanged(ListSelectionEvent e)
		{
			// Same marks as itemStateChanged, because a different row means a different target
			// server. The intro, CE and DBA pages are not marked, since none of them has a refresh
			// that reads server state.
			_databaseFilePage.setRefresh();
			_logFilePage.setRefresh();
			_mirrorLogFilePage.setRefresh();
			_javaPage.setRefresh();
			_encryptionPage.setRefresh();
			_settingsPage.setRefresh();
			_pageSizePage.setRefresh();
			_collationPage.setRefresh();
			_nCharCollationPage.setRefresh();
			_connectPage.setRefresh();

			enableComponents();
		}
	}

	// database file page controller

	private class CreateDatabaseWizDatabaseFilePage extends SQLAnyBaseWizardPageController implements
		DocumentListener
	{
		// page components

		private SybMultiLineLabel databaseTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENT_DATABASE_FILE"));

		private SybLabel databaseFileNameTextLabel;

		private SQLAnyFileNameEditor databaseFileNameEditor;

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizDatabaseFilePage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_DATABASE_FILE"),
				Support.getString("DATABASE_WIZ_WIZD_DATABASE_FILE"), 16777312);

			// add the page components to the page panel. Constraints:
			// row panel col
			// 0 1, databaseTextMultiLineLabel
			// 1 1, databaseFileNameTextLabel
			// 2 1, databaseFileNameEditor
			// 5 1, glue component

			_panel.add(databaseTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

			databaseFileNameEditor = new SQLAnyFileNameEditor(
				Support.getString("DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE"), 3, 34359738368L, "db");
			databaseFileNameEditor.getTextField().setPreferredWidth(600);
			databaseFileNameTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_SNCM_DATABASE_FILE"));
			databaseFileNameTextLabel.setLabelFor(databaseFileNameEditor.getTextField());
			_panel.add(databaseFileNameTextLabel, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
			_panel.add(databaseFileNameEditor, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);
			_panel.add(Box.createGlue(), 1, 5, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE);

			_init();
		}

		private void _init()
		{
			// add listeners

			databaseFileNameEditor.setDialogSupport(_dialogSupport);
			// The document listener reruns enableComponents and marks the dependent pages on every
			// edit of the file name, so their derived defaults never lag behind it.
			databaseFileNameEditor.addDocumentListener(this);
		}

		public void refresh()
		{
			// Tells the editor whether the path is on this computer, which is true for the local
			// engine or a server reporting isLocal. _server is read only when the local engine was
			// not chosen.
			boolean serverIsLocal = _useLocalEngine || _server.isLocal();

			databaseFileNameEditor.setConnectionLocal(serverIsLocal);
		}

		public void enableComponents()
		{
			// Next stays disabled while the trimmed file name is empty.
			setProceedButtonsEnabled(databaseFileNameEditor.getFileName().trim().length() > 0);
		}

		/**
		 * Works on the trimmed name and takes its directory part for the checks below. For a
		 * non-local server the name is accepted as typed, without any file system check.
		 */
		public boolean verify()
		{
			String databaseFileName = databaseFileNameEditor.getFileName().trim();
			String databaseFileDirectory = SQLAnyUtils.getDirectoryFromPath(databaseFileName);

			// the directory and file can only be checked when the server is on this computer

			boolean checkForFileAndCreateDirectory = _useLocalEngine || _server.isLocal();

			if(checkForFileAndCreateDirectory) {

				// ask to create database directory if it does not exist

				if(!SQLAnyUtils.isExistingDirectory(databaseFileDirectory)) {

					// Any answer other than Yes keeps the user on this page without creating the
					// directory.
					int dialogResult = Support.showQuestionYesNo(getJDialog(), MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] { databaseFileDirectory }));

					if(dialogResult != JOptionPane.YES_OPTION) {
						return false;
					}

					// create the new directory

					if(!SQLAnyUtils.createDirectory(databaseFileDirectory)) {

						// A failed directory creation reports the path and puts focus back in the
						// name field so it can be corrected.
						Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] { databaseFileDirectory }));
						databaseFileNameEditor.getTextField().requestFocusInWindow();
						return false;
					}
				}

				// check to see if the database file already exists and inform the user if it does

				if(SQLAnyUtils.isExistingFile(databaseFileName)) {
					// An existing file is refused rather than overwritten, so the user has to
					// choose another name.
					Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_EXISTS"), new Object[] {databaseFileName }));
					databaseFileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
			}

			// Stored here as well as in deploy, so the pages after this one, whose refresh derives
			// defaults from databaseFileName, see the new name.
			_createParameters.databaseFileName = databaseFileName;

			return true;
		}

		public boolean deploy()
		{
			// Stores the same trimmed name again on Finish, matching what verify stored.
			_createParameters.databaseFileName = databaseFileNameEditor.getFileName().trim();

			return true;
		}

		public void releaseResources()
		{
			// Removes the document listener added in _init before the base release.
			databaseFileNameEditor.removeDocumentListener(this);
			super.releaseResources();
		}

		// DocumentListener interface methods

		public void changedUpdate(DocumentEvent e)
		{
			// refresh default copy-to-CE text field

			if(_copyToCePage != null) {
				// Inside the null check because the copy page exists only when CE support is
				// installed. Marking it makes its default device path follow the new file name.
				_copyToCePage.setRefresh();
			}

			// refresh certain other pages

			_logFilePage.setRefresh();
			_mirrorLogFilePage.setRefresh();
			// The log and mirror pages rebuild their default names from the file name, and the
			// connect page rebuilds its server and database names, so all three are marked.
			_connectPage.setRefresh();

			enableComponents();
		}

		public void insertUpdate(DocumentEvent e)
		{
			// refresh default copy-to-CE text field

			if(_copyToCePage != null) {
				// insertUpdate and removeUpdate repeat changedUpdate, so typing, deleting and
				// attribute changes all mark the same pages.
				_copyToCePage.setRefresh();
			}

			// refresh certain other pages

			_logFilePage.setRefresh();
			_mirrorLogFilePage.setRefresh();
			_connectPage.setRefresh();

			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			// refresh default copy-to-CE text field

			if(_copyToCePage != null) {
				_copyToCePage.setRefresh();
			}

			// refresh certain other pages

			_logFilePage.setRefresh();
			_mirrorLogFilePage.setRefresh();
			_connectPage.setRefresh();

			enableComponents();
		}
	}

	// create for CE page controller

	private class CreateDatabaseWizCreateForCePage extends SQLAnyBaseWizardPageController implements ItemListener
	{
		// page components

		private SybMultiLineLabel createForCeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENT_CREATE_FOR_CE"));

		private SybCheckBox createForCeCheckBox;

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizCreateForCePage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_CREATE_FOR_WINDOWS_CE"),
				Support.getString("DATABASE_WIZ_WIZD_CREATE_FOR_WINDOWS_CE"), 16777312);

			// add the page components to the page panel. Constraints:
			// row panel col
			// 0 1, createForCeTextMultiLineLabel
			// 1 1, createForCeCheckBox
			// 2 1, glue component

			_panel.add(createForCeTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			createForCeCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_CREATE_FOR_CE"));
			_panel.add(createForCeCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS);
			_panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE);

			_init();
		}

		private void _init()
		{
			// add listeners

			createForCeCheckBox.addItemListener(this);
		}

		public boolean verify()
		{
			// Recorded on every Next, so the latest state of the box always wins, even after the
			// one connection attempt has been used.
			_createForCe = createForCeCheckBox.isSelected();

			// if user selected to create database for CE and verify has not been called on this page before
			// then get connected to CE device

			if(_createForCe && _tryCeConnect) {
				// If this single attempt fails, _ceConnected stays false for the rest of the run.
				// onWizardNext then skips the copy page even with the box ticked.
				_ceConnected = CeConnectDialog.showDialog(getJDialog());
				_tryCeConnect = false;
			}

			return true;
		}

		/**
		 * Uses the base class's -1 result to stay on the page. It returns 0 to go on to the copy
		 * page, or the log page's jump position to skip the copy page when no device connection
		 * exists.
		 */
		public int onWizardNext()
		{
			// if verify() returned false then preserve the current page

			if(super.onWizardNext() == -1) {
				return -1;
			}

			// if the wizard user selected the create-for-CE option and got connected then go on to the copy-to-CE page

			if(createForCeCheckBox.isSelected() && _ceConnected) {
				return 0;
			}

			// otherwise skip to the log file page

			return _logFilePageIndex;
		}

		public void releaseResources()
		{
			createForCeCheckBox.removeItemListener(this);
			super.releaseResources();
		}

		// ItemListener interface method

		public void itemStateChanged(ItemEvent e)
		{
			// The Java page clears installJConnect, the settings page forces page checksums on,
			// and the connect page reads the CE flags, so all three are marked. The flag they read
			// is updated only in verify, so the effect shows when those pages refresh after Next.
			_javaPage.setRefresh();
			_settingsPage.setRefresh();
			_connectPage.setRefresh();
		}
	}

	// copy to CE page controller

	private class CreateDatabaseWizCopyToCePage extends SQLAnyBaseWizardPageController implements ItemListener,
		DocumentListener
	{
		// page components

		private SybMultiLineLabel copyToCeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENT_COPY_TO_CE"));

		private SybCheckBox copyToCeCheckBox;

		private SybLabel ceFileNameTextLabel;
		private SQLAnyTextField ceFileNameTextField;

		private SybCheckBox deleteDesktopDatabaseCheckBox;

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizCopyToCePage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_COPY_TO_WINDOWS_CE"),
				Support.getString("DATABASE_WIZ_WIZD_COPY_TO_WINDOWS_CE"), 16777312);

			_panel.add(copyToCeTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			copyToCeCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_COPY_TO_CE"));
			_panel.add(copyToCeCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS);
			ceFileNameTextField = new SQLAnyTextField();
			ceFileNameTextField.setPreferredWidth(200);
			ceFileNameTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_WINDOWS_CE_FILE_NAME"));
			ceFileNameTextLabel.setLabelFor(ceFileNameTextField);
			_panel.add(ceFileNameTextLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_INDENT);
			_panel.add(ceFileNameTextField, 2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			deleteDesktopDatabaseCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_DELETE_DESKTOP_DATABASE"));
			_panel.add(deleteDesktopDatabaseCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT);
			_panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE);

			_init();
		}

		private void _init()
		{
			// add listeners

			copyToCeCheckBox.addItemListener(this);
			deleteDesktopDatabaseCheckBox.addItemListener(this);
			// Both check boxes mark the dependent pages, and edits to the device path only
			// re-check whether Next is allowed.
			ceFileNameTextField.getDocument().addDocumentListener(this);
		}

		/**
		 * Overwrites the device path each time the page is refreshed. A path typed here is
		 * therefore replaced whenever the database file name changes afterwards.
		 */
		public void refresh()
		{
			// example: desktop file is \foo\bar.db, CE copy name is \bar.db

			ceFileNameTextField.setText(SQLAnyUtils.buildFullPathName(STR_DEFAULT_CE_DIRECTORY,
				SQLAnyUtils.getFileFromPath(_createParameters.databaseFileName)));
		}

		/**
		 * The device path and delete box apply only while copying is ticked. Next then requires a
		 * non-blank device path; with copying off, Next is always allowed.
		 */
		public void enableComponents()
		{
			boolean copyToCe = copyToCeCheckBox.isSelected();

			ceFileNameTextLabel.setEnabled(copyToCe);
			ceFileNameTextField.setEnabled(copyToCe);
			deleteDesktopDatabaseCheckBox.setEnabled(copyToCe);

			setProceedButtonsEnabled(!copyToCe || ceFileNameTextField.getText().trim().length() > 0);
		}

		/**
		 * Refuses a device path that already exists on the device. If the native check cannot run,
		 * the error is shown with details and the page is accepted anyway. That early return skips
		 * the flag updates below, and deploy sets those flags again from the check boxes.
		 */
		public boolean verify()
		{
			if(copyToCeCheckBox.isSelected()) {

				String ceFileName = ceFileNameTextField.getText().trim();

				try {

					if(NativeSupport.ceDoesFileExist(ceFileName)) {
						Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_CE_FILE_EXISTS"), new Object[] { ceFileName }));
						ceFileNameTextField.requestFocusInWindow();
						return false;
					}
				}
				catch(UnsatisfiedLinkError ule) {

					Support.showDetailsError(getJDialog(), ule,
						MessageText.format(Support.getString("DATABASE_WIZ_ERRM_CHECK_FOR_CE_FILE"),
									new Object[] { ceFileName }));
					return true; // couldn't check for CE file existence so ignore to allow copy to CE to proceed
				}
			}

			// Both flags are gated by _createForCe, so a copy box left ticked from an earlier
			// visit has no effect once the create-for-CE option is cleared.
			_copyToCe = _createForCe && copyToCeCheckBox.isSelected();
			_deleteDesktopDatabase = _copyToCe && deleteDesktopDatabaseCheckBox.isSelected();

			return true;
		}

		/**
		 * Recomputes the same two flags as verify and stores the trimmed device path that the
		 * outer deploy passes to CeCopyDialog.
		 */
		public boolean deploy()
		{
			_copyToCe = _createForCe && copyToCeCheckBox.isSelected();
			_ceFileName = ceFileNameTextField.getText().trim();
			_deleteDesktopDatabase = _copyToCe && deleteDesktopDatabaseCheckBox.isSelected();

			return true;
		}

		public void releaseResources()
		{
			copyToCeCheckBox.removeItemListener(this);
			deleteDesktopDatabaseCheckBox.removeItemListener(this);
			ceFileNameTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		// ItemListener interface method

		public void itemStateChanged(ItemEvent e)
		{
			// Copying changes the target machine of the log and mirror editors and clears the
			// connect option, so those pages are marked. The _copyToCe flag they read is
			// recomputed in this page's verify.
			_logFilePage.setRefresh();
			_mirrorLogFilePage.setRefresh();
			_connectPage.setRefresh();

			enableComponents();
		}

		// DocumentListener interface methods

		public void changedUpdate(DocumentEvent e)
		{
			// Edits to the device path only affect whether Next is allowed.
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}
	}

	// log file page controller

	private class CreateDatabaseWizLogFilePage extends SQLAnyBaseWizardPageController implements ItemListener,
		DocumentListener
	{
		// page components

		private SybMultiLineLabel logFileNameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENT_LOG_FILE"));

		private SybCheckBox logFileNameCheckBox;

		private SQLAnyFileNameEditor logFileNameEditor;

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizLogFilePage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_LOG_FILE"),
				Support.getString("DATABASE_WIZ_WIZD_LOG_FILE"), 16777312);

			// add the page components to the page panel. Constraints:
			// row panel col
			// 0 1, logFileNameTextMultiLineLabel
			// 1 1, logFileNameCheckBox
			// 2 1, logFileNameEditor
			// 3 1, glue component

			_panel.add(logFileNameTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

			logFileNameEditor = new SQLAnyFileNameEditor(
				Support.getString("DATABASE_WIZ_BTTE_BROWSE_LOG_FILE"), 3,
					274877906944L, "log");
			logFileNameEditor.getTextField().setPreferredWidth(575);
			logFileNameCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKC_LOG_FILE"));
			_panel.add(logFileNameCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS);
			_panel.add(logFileNameEditor, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE);
			_panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE);

			_init();
		}

		private void _init()
		{
			// add listeners

			logFileNameEditor.setDialogSupport(_dialogSupport);
			// Ticked before the item listener is attached, so the default of creating a log does
			// not fire itemStateChanged during construction.
			logFileNameCheckBox.setSelected(true);
			logFileNameCheckBox.addItemListener(this);
			logFileNameEditor.addDocumentListener(this);
		}

		/**
		 * Rebuilds the default log name from the database file's name without its extension, plus
		 * ".log". Any name typed earlier is overwritten whenever the page has been marked for
		 * refresh.
		 */
		public void refresh()
		{
			// set the machine of the log file name editor: CE device (3), local computer (1) or remote server (2)

			int machine = (_copyToCe ? 3
				: ((_useLocalEngine || _server.isLocal()) ? 1
					: 2));
			logFileNameEditor.setMachine((byte)machine);

			logFileNameEditor.setFileName(SQLAnyUtils.getFileWithoutExtensionFromPath(_createParameters.databaseFileName)
				+ '.' + "log");
		}

		public void enableComponents()
		{
			// The editor follows the check box. Next needs a non-blank name only while a log is
			// requested.
			boolean logFileNameEnabled = logFileNameCheckBox.isSelected();

			logFileNameEditor.setEnabled(logFileNameCheckBox.isSelected());

			setProceedButtonsEnabled(!logFileNameEnabled || logFileNameEditor.getFileName().trim().length() > 0);
		}

		/**
		 * Directory and file checks run only when a log is requested, the database is not being
		 * copied to the device, and the target is on this computer. In every other case the name
		 * is accepted as typed.
		 */
		public boolean verify()
		{
			String logFileName = logFileNameEditor.getFileName().trim();
			String logFileDirectory = SQLAnyUtils.getDirectoryFromPath(logFileName);

			// check for the existence of the directory containing the log file

			if(logFileNameCheckBox.isSelected()
				&& !_copyToCe
				&& ((_useLocalEngine || _server.isLocal()))) {

				// ask to create log file directory if it does not exist

				if(!SQLAnyUtils.isExistingDirectory(logFileDirectory)) {

					// Any answer other than Yes keeps the user on this page without creating the
					// directory.
					int dialogResult = Support.showQuestionYesNo(getJDialog(), MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] { logFileDirectory }));

					if(dialogResult != JOptionPane.YES_OPTION) {
						return false;
					}

					// create the new directory

					if(!SQLAnyUtils.createDirectory(logFileDirectory)) {

						// A failed directory creation reports the path and returns focus to the
						// name field.
						Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] { logFileDirectory }));
						logFileNameEditor.getTextField().requestFocusInWindow();
						return false;
					}
				}

				// determine if a file with the same name as the log file exists, and if so, warn the user

				String openLogFileName = ((logFileDirectory.length() > 0) ? logFileName : SQLAnyUtils.buildFullPathName(
					SQLAnyUtils.getDirectoryFromPath(_createParameters.databaseFileName), logFileName));

				// A name without a directory part is checked against the database file's
				// directory. For a database at C:\data\sales.db and a log name of sales.log, the
				// file checked is C:\data\sales.log. A name with its own directory is checked as
				// typed.
				if(SQLAnyUtils.isExistingFile(openLogFileName)) {
					Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_EXISTS"), new Object[] {
						openLogFileName }));
					logFileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
			}

			return true;
		}

		public boolean deploy()
		{
			// null tells the creation that no log file was requested.
			_createParameters.logFileName = (logFileNameCheckBox.isSelected() ? logFileNameEditor.getFileName().trim() : null);

			return true;
		}

		/**
		 * Returns -1 to stay on the page when the base verify fails. With a log it returns 0 to go
		 * on to the mirror log page; without one it jumps to the Java page's position, skipping
		 * the mirror log page.
		 */
		public int onWizardNext()
		{
			// if verify() returned false then preserve the current page

			if(super.onWizardNext() == -1) {
				return -1;
			}

			// if the wizard user opted to make a log file then go on to the mirror log file page

			if(logFileNameCheckBox.isSelected()) {
				return 0;
			}

			// otherwise skip the mirror log file page

			return _javaPageIndex;
		}

		public void releaseResources()
		{
			// Only the document listener is removed here; the base class does the rest of the
			// release.
			logFileNameEditor.removeDocumentListener(this);
			super.releaseResources();
		}

		// ItemListener interface method

		public void itemStateChanged(ItemEvent e)
		{
			enableComponents();
		}

		// DocumentListener interface methods

		public void changedUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}
	}

	// mirror log file page controller

	private class CreateDatabaseWizMirrorLogFilePage extends SQLAnyBaseWizardPageController implements ItemListener,
		DocumentListener
	{
		// page components

		private SybMultiLineLabel mirrorLogFileNameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENT_MIRROR_LOG_FILE"));

		private SybCheckBox mirrorLogFileNameCheckBox;

		private SQLAnyFileNameEditor mirrorLogFileNameEditor;

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizMirrorLogFilePage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_MIRROR_LOG_FILE"),
				Support.getString("DATABASE_WIZ_WIZD_MIRROR_LOG_FILE"), 16777312);

			// add the page components to the page panel. Constraints:
			// row panel col
			// 0 1, mirrorLogFileNameTextMultiLineLabel
			// 1 1, mirrorLogFileNameCheckBox
			// 2 1, mirrorLogFileNameEditor
			// 3 1, glue component

			_panel.add(mirrorLogFileNameTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			mirrorLogFileNameEditor = new SQLAnyFileNameEditor(
				Support.getString("DATABASE_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE"), 3,
					549755813888L, "mlg");
			mirrorLogFileNameEditor.getTextField().setPreferredWidth(575);
			mirrorLogFileNameCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKC_MIRROR_LOG_FILE"));
			_panel.add(mirrorLogFileNameCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
			_panel.add(mirrorLogFileNameEditor, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE);
			_panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE);

			_init();
		}

		private void _init()
		{
			// add listeners

			mirrorLogFileNameEditor.setDialogSupport(_dialogSupport);
			// Unlike the log page, the box is not ticked in _init, so a mirror log is created only
			// when the user asks for one.
			mirrorLogFileNameCheckBox.addItemListener(this);
			mirrorLogFileNameEditor.addDocumentListener(this);
		}

		/**
		 * Rebuilds the default mirror name from the database file's name without its extension,
		 * plus ".mlg". Any typed name is overwritten on refresh.
		 */
		public void refresh()
		{
			// set the machine of the mirror log file name editor: CE device (3), local computer (1) or remote server (2)

			int machine = (_copyToCe ? 3
				: ((_useLocalEngine || _server.isLocal()) ? 1
					: 2));
			mirrorLogFileNameEditor.setMachine((byte)machine);

			mirrorLogFileNameEditor.setFileName(SQLAnyUtils.getFileWithoutExtensionFromPath(_createParameters.databaseFileName)
				+ '.' + "mlg");
		}

		public void enableComponents()
		{
			// The editor follows the check box. Next needs a non-blank name only while a mirror
			// log is requested.
			boolean mirrorLogFileNameEnabled = mirrorLogFileNameCheckBox.isSelected();

			mirrorLogFileNameEditor.setEnabled(mirrorLogFileNameCheckBox.isSelected());

			setProceedButtonsEnabled(!mirrorLogFileNameEnabled
				|| mirrorLogFileNameEditor.getFileName().trim().length() > 0);
		}

		/**
		 * Same conditions as the log page: the checks run only for a requested mirror log, without
		 * device copying, on a target on this computer.
		 */
		public boolean verify()
		{
			String mirrorLogFileName = mirrorLogFileNameEditor.getFileName().trim();
			String mirrorLogFileDirectory = SQLAnyUtils.getDirectoryFromPath(mirrorLogFileName);

			// check for the existence of the directory containing the mirror log file

			if(mirrorLogFileNameCheckBox.isSelected()
				&& !_copyToCe
				&& ((_useLocalEngine || _server.isLocal()))) {

				// ask to create mirror log file directory if it does not exist

				if(!SQLAnyUtils.isExistingDirectory(mirrorLogFileDirectory)) {

					// Any answer other than Yes keeps the user on this page.
					int dialogResult = Support.showQuestionYesNo(getJDialog(), MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] { mirrorLogFileDirectory }));

					if(dialogResult != JOptionPane.YES_OPTION) {
						return false;
					}

					// create the new directory

					if(!SQLAnyUtils.createDirectory(mirrorLogFileDirectory)) {

						Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] { mirrorLogFileDirectory }));
						mirrorLogFileNameEditor.getTextField().requestFocusInWindow();
						return false;
					}
				}

				// determine if a file with the same name as the mirror log file exists, and if so, warn the user

				String openMirrorLogFileName = ((mirrorLogFileDirectory.length() > 0) ? mirrorLogFileName
					: SQLAnyUtils.buildFullPathName(
						SQLAnyUtils.getDirectoryFromPath(_createParameters.databaseFileName), mirrorLogFileName));

				// A bare name is checked against the database file's directory. For
				// C:\data\sales.db and sales.mlg, C:\data\sales.mlg is checked.
				if(SQLAnyUtils.isExistingFile(openMirrorLogFileName)) {
					Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_EXISTS"), new Object[] {
						openMirrorLogFileName }));
					mirrorLogFileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
			}

			return true;
		}

		public boolean deploy()
		{
			// null tells the creation that no mirror log file was requested.
			_createParameters.mirrorLogFileName = (mirrorLogFileNameCheckBox.isSelected() ? mirrorLogFileNameEditor.getFileName().trim()
				: null);

			return true;
		}

		public void releaseResources()
		{
			mirrorLogFileNameEditor.removeDocumentListener(this);
			super.releaseResources();
		}

		// ItemListener interface method

		public void itemStateChanged(ItemEvent e)
		{
			enableComponents();
		}

		// DocumentListener interface methods

		public void changedUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}
	}

	// Java page controller

	private class CreateDatabaseWizJavaPage extends SQLAnyBaseWizardPageController implements ItemListener
	{
		// page components: always shown

		private SybMultiLineLabel installJConnectTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENT_INSTALL_JCONNECT"));

		/**
		 * The installJConnect box applies to every target. It is ticked by default in _init and
		 * cleared for CE databases in refresh.
		 */
		private SybCheckBox installJConnectCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_INSTALL_JCONNECT"));

		// page components: legacy servers only

		private SybMultiLineLabel installJavaTextMultiLineLabel;

		private SybCheckBox installJavaCheckBox;

		private SybMultiLineLabel javaVersionTextMultiLineLabel;
		private SybRadioButton jdk11RadioButton;
		private SybRadioButton jdk13RadioButton;

		private SybMultiLineLabel currentJavaSettingMultiLineLabel;

		private SybMultiLineLabel upgradeNoteTextMultiLineLabel;

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizJavaPage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_JAVA"),
				Support.getString("DATABASE_WIZ_WIZD_JAVA"), 16777312);

			_panel.add(installJConnectTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			_panel.add(installJConnectCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);

			// The legacy-only controls are created for every target, and enableComponents only
			// toggles their visibility.
			installJavaTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENT_INSTALL_JAVA"));
			installJavaCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_INSTALL_JAVA"));
			_panel.add(installJavaTextMultiLineLabel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			_panel.add(installJavaCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_FIRST);

			javaVersionTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_QUES_JAVA_VERSION"));
			jdk11RadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_JDK_11"));
			jdk13RadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_JDK_13"));

			// Only the install-Java box gets an item listener, since it alone changes which of the
			// other controls are enabled.
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { jdk11RadioButton, jdk13RadioButton });

			_panel.add(javaVersionTextMultiLineLabel, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_MIDDLE);
			_panel.add(jdk11RadioButton, 1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_INDENT_MIDDLE);
			_panel.add(jdk13RadioButton, 2, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_MIDDLE);
			currentJavaSettingMultiLineLabel = new SybMultiLineLabel();
			_panel.add(currentJavaSettingMultiLineLabel, 1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			upgradeNoteTextMultiLineLabel = new SybMultiLineLabel(
				Support.getString("DATABASE_WIZ_NOTE_UPGRADE_WIZARD"));
			_panel.add(upgradeNoteTextMultiLineLabel, 1, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

			// glue component

			_panel.add(Box.createGlue(), 1, 8, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE);

			_init();
		}

		private void _init()
		{
			// select install jConnect by default

			installJConnectCheckBox.setSelected(true);

			// choose JDK version 1.3 by default

			jdk13RadioButton.setSelected(true);

			// add listeners

			installJavaCheckBox.addItemListener(this);
		}

		/**
		 * Only ever clears options. Nothing is ticked again when the condition goes away, so a box
		 * cleared for a CE database stays cleared after the CE option is turned off.
		 */
		public void refresh()
		{
			// clear install jConnect option if creating database for CE

			if(_createForCe) {
				installJConnectCheckBox.setSelected(false);
			}

			// clear install Java option if Java is not available or if creating database for CE

			if(!_isJavaAvailable || _createForCe) {
				installJavaCheckBox.setSelected(false);
			}

			// show a note if Java is not available

			currentJavaSettingMultiLineLabel.setText(_isJavaAvailable ? "" : Support.getString("DATABASE_WIZ_NOTE_JAVA_NOT_AVAILABLE"));
		}

		/**
		 * The legacy-only controls are hidden, not merely disabled, for the local engine and
		 * non-legacy servers. On a legacy server the install-Java box is enabled only when Java is
		 * available and the database is not for CE, and the version label and buttons follow that
		 * box.
		 */
		public void enableComponents()
		{
			// Java installation controls are only shown for legacy servers

			boolean legacyServer = !_useLocalEngine && _server.isLegacy();
			boolean installJava = installJavaCheckBox.isSelected();

			installJavaTextMultiLineLabel.setVisible(legacyServer);
			installJavaCheckBox.setVisible(legacyServer);
			javaVersionTextMultiLineLabel.setVisible(legacyServer);

			jdk11RadioButton.setVisible(legacyServer);
			jdk13RadioButton.setVisible(legacyServer);

			currentJavaSettingMultiLineLabel.setVisible(legacyServer);
			upgradeNoteTextMultiLineLabel.setVisible(legacyServer);

			if(legacyServer) {

				installJavaCheckBox.setEnabled(_isJavaAvailable && !_createForCe);
				javaVersionTextMultiLineLabel.setEnabled(installJava);
				jdk11RadioButton.setEnabled(installJava);
				jdk13RadioButton.setEnabled(installJava);
			}
		}

		/**
		 * installJava is forced to false unless a legacy server was chosen. jdkVersion is written
		 * only in the legacy branch, as 1 for the 1.3 button and 0 otherwise, so other targets
		 * keep whatever value CreateParameters starts with.
		 */
		public boolean deploy()
		{
			_createParameters.installJConnect = installJConnectCheckBox.isSelected();

			if(_useLocalEngine || !_server.isLegacy()) {

				_createParameters.installJava = false;
			}
			else {

				_createParameters.installJava = installJavaCheckBox.isSelected();
				_createParameters.jdkVersion = (jdk13RadioButton.isSelected() ? (byte)1
					: (byte)0);
			}

			return true;
		}

		public void releaseResources()
		{
			// Removes the one item listener added in _init.
			installJavaCheckBox.removeItemListener(this);
			super.releaseResources();
		}

		// ItemListener interface method

		public void itemStateChanged(ItemEvent e)
		{
			enableComponents();
		}
	}

	// encryption page controller

	private class CreateDatabaseWizEncryptionPage extends SQLAnyBaseWizardPageController implements ItemListener,
		DocumentListener
	{
		// page components

		private SybCheckBox encryptCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_ENCRYPT"));

		private SybMultiLineLabel typeMultiLineLabel;
		private SybRadioButton simpleRadioButton;
		private SybRadioButton strongRadioButton;

		/**
		 * Groups the algorithm row and the two key rows in their own grid, so they are added to
		 * the page at one indented position.
		 */
		private SQLAnyGridBagPanel subPanel;

		private SybLabel algorithmTextLabel;
		private SybRadioButton aesRadioButton;
		private SybRadioButton aesFipsRadioButton;
		private SybRadioButton mdsrRadioButton;

		private SybLabel keyTextLabel;
		private SQLAnyPasswordField keyTextField;

		private SybLabel confirmKeyTextLabel;
		private SQLAnyPasswordField confirmKeyTextField;

		private SybMultiLineLabel scopeMultiLineLabel;
		private SybRadioButton databaseRadioButton;
		private SybRadioButton tablesRadioButton;

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizEncryptionPage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_ENCRYPTION"),
				Support.getString("DATABASE_WIZ_WIZD_ENCRYPTION"), 16777312);

			// add the page components to the page panel. Constraints:
			// row panel col
			// 0 1, encryptCheckBox
			// 1 1, typeMultiLineLabel
			// 2 1, simpleRadioButton
			// 3 1, strongRadioButton
			// 4 1, subPanel
			// 5 1, scopeMultiLineLabel
			// 6 1, databaseRadioButton
			// 7 1, tablesRadioButton
			// 8 1, glue component

			_panel.add(encryptCheckBox, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_FIRST);

			// encryption type panel items

			typeMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_QUES_ENCRYPTION_TYPE"));
			simpleRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_SIMPLE_ENCRYPTION"));
			strongRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_STRONG_ENCRYPTION"));

			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { simpleRadioButton, strongRadioButton });

			_panel.add(typeMultiLineLabel, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_FIRST);
			_panel.add(simpleRadioButton, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_INDENT_FIRST);
			_panel.add(strongRadioButton, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_INDENT_LAST);

			// sub panel for strong encryption items

			subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

			algorithmTextLabel = new SybLabel(Support.getString("LABC_ALGORITHM"));
			aesRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_AES"));
			aesFipsRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_AES_FIPS"));
			mdsrRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_MDSR"));

			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { aesRadioButton, aesFipsRadioButton,
				mdsrRadioButton });

			subPanel.add(algorithmTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST);
			subPanel.add(aesRadioButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_LAST);
			subPanel.add(aesFipsRadioButton, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
			subPanel.add(mdsrRadioButton, 3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_LAST);

			keyTextField = new SQLAnyPasswordField();
			keyTextField.setPreferredWidth(200);
			keyTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_ENCRYPTION_KEY"));
			keyTextLabel.setLabelFor(keyTextField);
			subPanel.add(keyTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_INDENT_LAST);
			subPanel.add(keyTextField, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST);

			confirmKeyTextField = new SQLAnyPasswordField();
			confirmKeyTextField.setPreferredWidth(200);
			confirmKeyTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY"));
			confirmKeyTextLabel.setLabelFor(confirmKeyTextField);
			subPanel.add(confirmKeyTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST);
			subPanel.add(confirmKeyTextField, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST);

			_panel.add(subPanel, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS_INDENT_NONE);

			// encryption scope panel items

			scopeMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_QUES_ENCRYPTION_SCOPE"));
			databaseRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_DATABASE_ENCRYPTION"));
			tablesRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_TABLE_ENCRYPTION"));

			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { databaseRadioButton, tablesRadioButton });

			_panel.add(scopeMultiLineLabel, 0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_FIRST);
			_panel.add(databaseRadioButton, 0, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST);
			_panel.add(tablesRadioButton, 0, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_INDENT_LAST);

			// glue component

			_panel.add(Box.createGlue(), 0, 8, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE);

			_init();
		}

		private void _init()
		{
			// add listeners

			encryptCheckBox.addItemListener(this);
			// The algorithm and scope buttons have no listeners, since enableComponents depends
			// only on the encrypt box, the type buttons and the key fields.
			simpleRadioButton.addItemListener(this);
			strongRadioButton.addItemListener(this);
			keyTextField.getDocument().addDocumentListener(this);
			confirmKeyTextField.getDocument().addDocumentListener(this);
		}

		/**
		 * Moves the algorithm choice off any option the current target does not support, and the
		 * scope off table encryption when that is unsupported. Example: for a server in FIPS mode
		 * _isAESEncryptionSupported is false, so a selected AES button is replaced by AES FIPS.
		 * While no button in a group is selected, none of these branches apply.
		 */
		public void refresh()
		{
			// display or hide the MDSR option based on server support

			mdsrRadioButton.setVisible(_isMDSREncryptionSupported);

			// change encryption algorithms if selected algorithm is not supported

			if(aesRadioButton.isSelected() && !_isAESEncryptionSupported) {
				aesFipsRadioButton.setSelected(true);
			}
			else if(aesFipsRadioButton.isSelected() && !_isAESFipsEncryptionSupported) {
				aesRadioButton.setSelected(true);
			}
			else if(mdsrRadioButton.isSelected() && !_isMDSREncryptionSupported) {

				// The MDSR fallback prefers plain AES and uses AES FIPS only when plain AES is
				// unavailable.
				if(_isAESEncryptionSupported) {
					aesRadioButton.setSelected(true);
				}
				else {
					aesFipsRadioButton.setSelected(true);
				}
			}

			// set table encryption option based on _isTableEncryptionSupported

			if(tablesRadioButton.isSelected() && !_isTableEncryptionSupported) {
				databaseRadioButton.setSelected(true);
			}
		}

		/**
		 * The algorithm and key controls apply only to strong encryption, and each algorithm
		 * button also needs its capability flag. Next requires both key fields to be non-empty
		 * only for strong encryption. With simple encryption or none, no key is needed.
		 */
		public void enableComponents()
		{
			boolean encrypt = encryptCheckBox.isSelected();
			boolean strongEncryption = strongRadioButton.isSelected();

			// encryption type panel items

			typeMultiLineLabel.setEnabled(encrypt);
			simpleRadioButton.setEnabled(encrypt);
			strongRadioButton.setEnabled(encrypt);

			algorithmTextLabel.setEnabled(encrypt && strongEncryption);
			aesRadioButton.setEnabled(encrypt && strongEncryption && _isAESEncryptionSupported);
			aesFipsRadioButton.setEnabled(encrypt && strongEncryption && _isAESFipsEncryptionSupported);
			mdsrRadioButton.setEnabled(encrypt && strongEncryption && _isMDSREncryptionSupported);

			keyTextLabel.setEnabled(encrypt && strongEncryption);
			keyTextField.setEnabled(encrypt && strongEncryption);
			confirmKeyTextLabel.setEnabled(encrypt && strongEncryption);
			confirmKeyTextField.setEnabled(encrypt && strongEncryption);

			// encryption scope panel items

			scopeMultiLineLabel.setEnabled(encrypt);
			databaseRadioButton.setEnabled(encrypt);
			// Table scope is also gated by _isTableEncryptionSupported, which is false for legacy
			// servers.
			tablesRadioButton.setEnabled(encrypt && _isTableEncryptionSupported);

			setProceedButtonsEnabled(!encrypt || !strongEncryption
				|| keyTextField.getPasswordString().length() > 0
				&& confirmKeyTextField.getPasswordString().length() > 0);
		}

		/**
		 * Only strong encryption has keys to compare; for simple or no encryption this page always
		 * passes.
		 */
		public boolean verify()
		{
			// compare key and confirm key if creating encrypted database with strong encryption

			if(encryptCheckBox.isSelected() && strongRadioButton.isSelected()) {

				String keyPassword = keyTextField.getPasswordString();
				String confirmKeyPassword = confirmKeyTextField.getPasswordString();

				// String.equals compares exactly, so keys that differ only in letter case are
				// rejected and focus returns to the first key field.
				if(!confirmKeyPassword.equals(keyPassword)) {
					Support.showError(getJDialog(), Support.getString("ERRM_ENCRYPTION_KEY_CONFIRM_FAILED"));
					keyTextField.requestFocusInWindow();
					return false;
				}
			}

			return true;
		}

		/**
		 * The scope radio buttons decide which of encryptDatabase and encryptTables is set. They
		 * share one button group, so at most one of the two is true.
		 */
		public boolean deploy()
		{
			boolean encrypt = encryptCheckBox.isSelected();
			boolean strongEncryption = strongRadioButton.isSelected();

			_createParameters.encryptDatabase = encrypt && databaseRadioButton.isSelected();
			_createParameters.encryptTables = encrypt && tablesRadioButton.isSelected();

			// Simple or no encryption leaves encryptionKey null and does not touch
			// encryptionAlgorithm. The outer deploy also passes this key when it starts the new
			// database.
			if(!encrypt || !strongEncryption) {

				_createParameters.encryptionKey = null;
			}
			else {

				_createParameters.encryptionKey = keyTextField.getPasswordString();

				// Algorithm codes: MDSR is 4, AES FIPS is 3, and the final branch gives 2, which
				// covers plain AES and also a strong choice with no algorithm button selected.
				if(mdsrRadioButton.isSelected()) {
					_createParameters.encryptionAlgorithm = 4;
				}
				else if(aesFipsRadioButton.isSelected()) {
					_createParameters.encryptionAlgorithm = 3;
				}
				else {
					_createParameters.encryptionAlgorithm = 2;
				}
			}

			return true;
		}

		public void releaseResources()
		{
			encryptCheckBox.removeItemListener(this);
			simpleRadioButton.removeItemListener(this);
			strongRadioButton.removeItemListener(this);
			keyTextField.getDocument().removeDocumentListener(this);
			confirmKeyTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		// ItemListener interface method

		public void itemStateChanged(ItemEvent e)
		{
			enableComponents();
		}

		// DocumentListener interface methods

		public void changedUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}
	}

	// settings page controller

	private class CreateDatabaseWizSettingsPage extends SQLAnyBaseWizardPageController implements ItemListener,
		ActionListener
	{
		// page components

		private SybCheckBox ignoreTrailingBlanksCheckBox;
		private SybCheckBox caseSensitiveValuesCheckBox;
		private SybCheckBox caseSensitivePasswordsCheckBox;
		private SybCheckBox createSysViewsCheckBox;
		private SybCheckBox includePageChecksumsCheckBox;

		private SybButton asaDefaultsButton;
		private SybButton emulateAseButton;

		private SybMultiLineLabel settingsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENC_SETTINGS"));

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizSettingsPage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_SETTINGS"),
				Support.getString("DATABASE_WIZ_WIZD_SETTINGS"), 16777312);

			_panel.add(settingsTextMultiLineLabel, 1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			ignoreTrailingBlanksCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_IGNORE_TRAILING_BLANKS"));
			_panel.add(ignoreTrailingBlanksCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
			caseSensitiveValuesCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES"));
			_panel.add(caseSensitiveValuesCheckBox, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
			caseSensitivePasswordsCheckBox = new SybCheckBox(
				Support.getString("DATABASE_WIZ_CHKB_CASE_SENSITIVE_PASSWORDS"));
			_panel.add(caseSensitivePasswordsCheckBox, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
			createSysViewsCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_CREATE_SYS_VIEWS"));
			_panel.add(createSysViewsCheckBox, 1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_MIDDLE);
			includePageChecksumsCheckBox = new SybCheckBox(
				Support.getString("DATABASE_WIZ_CHKB_INCLUDE_PAGE_CHECKSUMS"));
			_panel.add(includePageChecksumsCheckBox, 1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
			asaDefaultsButton = new SybButton(Support.getString("DATABASE_WIZ_BTTN_SQL_ANYWHERE_DEFAULTS"));
			emulateAseButton = new SybButton(Support.getString("DATABASE_WIZ_BTTN_EMULATE_ASE"));

			_panel.add(asaDefaultsButton, 1, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS);
			_panel.add(emulateAseButton, 2, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS);

			_panel.add(Box.createGlue(), 1, 9, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE);

			_init();
		}

		private void _init()
		{
			// default to SQL Anywhere defaults

			_setAsaDefaults();

			// add listeners

			caseSensitiveValuesCheckBox.addItemListener(this);
			// Each button resets all five boxes at once. Only the values box has an item listener,
			// since it alone drives another box.
			asaDefaultsButton.addActionListener(this);
			emulateAseButton.addActionListener(this);
		}

		/**
		 * Called from _init, so every wizard run starts with these values before refresh applies
		 * the target's password mode.
		 */
		private void _setAsaDefaults()
		{
			ignoreTrailingBlanksCheckBox.setSelected(false);
			caseSensitiveValuesCheckBox.setSelected(false);
			caseSensitivePasswordsCheckBox.setSelected(false);
			createSysViewsCheckBox.setSelected(true);
			includePageChecksumsCheckBox.setSelected(false);
		}

		/**
		 * Ticking the values box here fires itemStateChanged, which re-applies the mode 2 rule so
		 * the passwords box follows it.
		 */
		private void _setAseDefaults()
		{
			ignoreTrailingBlanksCheckBox.setSelected(true);
			caseSensitiveValuesCheckBox.setSelected(true);
			caseSensitivePasswordsCheckBox.setSelected(true);
			createSysViewsCheckBox.setSelected(false);
			includePageChecksumsCheckBox.setSelected(false);
		}

		/**
		 * Sets the passwords box from the target's mode, then lets mode 2 override it from the
		 * values box. Page checksums are cleared when unsupported and then forced on for CE; the
		 * CE step runs second, so it wins.
		 */
		public void refresh()
		{
			// set the password case sensitivity check box based on the case sensitivity

			switch(_passwordCaseSensitivity) {

			case 0:

				caseSensitivePasswordsCheckBox.setSelected(true);
				break;

			case 1:
			case 2:

				caseSensitivePasswordsCheckBox.setSelected(false);
				break;
			}

			_updateCaseSensitivePasswords();

			// unselect page checksums if the server does not support them

			if(!_arePageChecksumsSupported) {
				includePageChecksumsCheckBox.setSelected(false);
			}

			// default to including page checksums for CE databases

			if(_createForCe) {
				includePageChecksumsCheckBox.setSelected(true);
			}
		}

		private void _updateCaseSensitivePasswords()
		{
			// make passwords follow the case sensitivity of values if the server ties them together

			if(_passwordCaseSensitivity == 2) {
				caseSensitivePasswordsCheckBox.setSelected(caseSensitiveValuesCheckBox.isSelected());
			}
		}

		/**
		 * Mode 0 hides the passwords box and ticks it, so deploy stores true. Mode 1 leaves it
		 * editable. Mode 2 shows it read-only, driven by the values box: with values ticked,
		 * passwords are ticked too.
		 */
		public void enableComponents()
		{
			// disable include page checksums if it's not supported

			includePageChecksumsCheckBox.setEnabled(_arePageChecksumsSupported);

			switch(_passwordCaseSensitivity) {

			case 0:

				caseSensitivePasswordsCheckBox.setVisible(false);
				caseSensitivePasswordsCheckBox.setSelected(true);
				break;

			case 1:

				caseSensitivePasswordsCheckBox.setVisible(true);
				caseSensitivePasswordsCheckBox.setEnabled(true);
				break;

			case 2:

				caseSensitivePasswordsCheckBox.setVisible(true);
				caseSensitivePasswordsCheckBox.setEnabled(false);
				break;
			}
		}

		/**
		 * The outer deploy reads caseSensitivePasswords again, to pick the default password form
		 * when connecting to a legacy server without a stored password.
		 */
		public boolean deploy()
		{
			_createParameters.ignoreTrailingBlanks = ignoreTrailingBlanksCheckBox.isSelected();
			_createParameters.caseSensitiveValues = caseSensitiveValuesCheckBox.isSelected();
			_createParameters.caseSensitivePasswords = caseSensitivePasswordsCheckBox.isSelected();
			_createParameters.createSysViews = createSysViewsCheckBox.isSelected();
			_createParameters.includePageChecksums = includePageChecksumsCheckBox.isSelected();

			return true;
		}

		public void releaseResources()
		{
			caseSensitiveValuesCheckBox.removeItemListener(this);
			asaDefaultsButton.removeActionListener(this);
			emulateAseButton.removeActionListener(this);
			super.releaseResources();
		}

		// ItemListener interface method

		public void itemStateChanged(ItemEvent e)
		{
			if(e.getSource() == caseSensitiveValuesCheckBox) {
				_updateCaseSensitivePasswords();
			}

			enableComponents();
		}

		// ActionListener interface method

		public void actionPerformed(ActionEvent e)
		{
			// Only the two default buttons are registered as action sources, so any other source
			// is ignored.
			Object source = e.getSource();

			if(source == asaDefaultsButton) {
				_setAsaDefaults();
			}
			else if(source == emulateAseButton) {
				_setAseDefaults();
			}
		}
	}

	// page size page controller

	private class CreateDatabaseWizPageSizePage extends SQLAnyBaseWizardPageController implements ItemListener
	{
		// page components

		private SybMultiLineLabel pageSizeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_QUES_PAGE_SIZE"));

		private SybRadioButton pageSize1024RadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_1024_BYTES"));
		private SybRadioButton pageSize2048RadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_2048_BYTES"));
		private SybRadioButton pageSize4096RadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_4096_BYTES"));
		private SybRadioButton pageSize8192RadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_8192_BYTES"));
		private SybRadioButton pageSize16384RadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_16384_BYTES"));
		private SybRadioButton pageSize32768RadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_32768_BYTES"));

		private SybMultiLineLabel preallocateSpaceMultiLineLabel;
		private SybCheckBox preallocateSpaceCheckBox;
		private SQLAnyIntegerSpinner preallocateAmountSpinner;
		private SQLAnyComboBox preallocateUnitsComboBox;

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizPageSizePage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_PAGE_SIZE"),
				Support.getString("DATABASE_WIZ_WIZD_PAGE_SIZE"), 16777312);

			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { pageSize1024RadioButton,
				pageSize2048RadioButton, pageSize4096RadioButton, pageSize8192RadioButton,
				pageSize16384RadioButton, pageSize32768RadioButton });

			// add the page components to the page panel. Constraints:
			// row panel
			// 0 1, pageSizeTextMultiLineLabel
			// 1 1, pageSize1024RadioButton
			// 2 1, pageSize2048RadioButton
			// 3 1, pageSize4096RadioButton
			// 4 1, pageSize8192RadioButton
			// 5 1, pageSize16384RadioButton
			// 6 1, pageSize32768RadioButton
			// 7 1, preallocateSpaceMultiLineLabel
			// 8 1, preallocateSpaceCheckBox
			// 9 1 1, preallocateAmountSpinner
			// 9 2 1, preallocateUnitsComboBox
			// 10 1, glue component

			_panel.add(pageSizeTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			_panel.add(pageSize1024RadioButton, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
			_panel.add(pageSize2048RadioButton, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
			_panel.add(pageSize4096RadioButton, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
			_panel.add(pageSize8192RadioButton, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
			_panel.add(pageSize16384RadioButton, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
			_panel.add(pageSize32768RadioButton, 1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);

			preallocateSpaceMultiLineLabel = new SybMultiLineLabel(
				Support.getString("DATABASE_WIZ_QUES_PREALLOCATE_SPACE"));
			preallocateSpaceCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_PREALLOCATE_SPACE"));
			// Amount ranges from 1 to Integer.MAX_VALUE and starts at 1. A preallocationSize of 0
			// is used by deploy to mean no preallocation.
			preallocateAmountSpinner = new SQLAnyIntegerSpinner(1, 1, Integer.MAX_VALUE);
			// Each unit entry carries a Byte code as user data, in list order from 0 for pages up
			// to 5 for terabytes. deploy passes the code unchanged.
			preallocateUnitsComboBox = new SQLAnyComboBox(new Object[] {
				new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_PAGES"), new Byte((byte)0)),
				new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_BYTES"), new Byte((byte)1)),
				new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_KILOBYTES"), new Byte(
					(byte)2)),
				new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_MEGABYTES"), new Byte(
					(byte)3)),
				new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_GIGABYTES"), new Byte(
					(byte)4)),
				new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_TERABYTES"), new Byte(
					(byte)5)) });

			_panel.add(preallocateSpaceMultiLineLabel, 1, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			_panel.add(preallocateSpaceCheckBox, 1, 8, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
			_panel.add(preallocateAmountSpinner, 1, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT);
			_panel.add(preallocateUnitsComboBox, 2, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

			_panel.add(Box.createGlue(), 1, 10, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);

			_init();
		}

		private void _init()
		{
			// add listeners

			preallocateSpaceCheckBox.addItemListener(this);
		}

		/**
		 * Preselects a page size every time the page is refreshed, discarding an earlier choice.
		 * && binds tighter than ||, so the local engine always gets 4096, while a server needs
		 * both its limit and its default to be at least 4096. Example: limit 4096 with default
		 * 1024 fails both tests and ends at 1024; limit and default 2048 give 2048.
		 */
		public void refresh()
		{
			// select 4096 unless the server only supports smaller page sizes

			if(_useLocalEngine || _serverPageSize >= 4096
				&& _serverDefaultPageSize >= 4096) {

				pageSize4096RadioButton.setSelected(true);
			}
			else if(_serverPageSize >= 2048 && _serverDefaultPageSize >= 2048) {
				pageSize2048RadioButton.setSelected(true);
			}
			else {
				pageSize1024RadioButton.setSelected(true);
			}

			// legacy servers don't support preallocation

			if(!_useLocalEngine && _server.isLegacy()) {
				// Only clears the box; a non-legacy target keeps whatever the user last chose.
				preallocateSpaceCheckBox.setSelected(false);
			}
		}

		/**
		 * The local engine hides the 1024 button and enables all the others. For a server, 1024 is
		 * visible only on legacy servers, and each button is enabled only up to the server's
		 * limit, so a limit of 8192 leaves 16384 and 32768 disabled. Preallocation needs a
		 * non-legacy target, and the amount and units also need the box ticked.
		 */
		public void enableComponents()
		{
			boolean spaceSelected = preallocateSpaceCheckBox.isSelected();

			if(_useLocalEngine) {

				// the local engine does not offer 1024 byte pages

				pageSize1024RadioButton.setVisible(false);
				pageSize2048RadioButton.setEnabled(true);
				pageSize4096RadioButton.setEnabled(true);
				pageSize8192RadioButton.setEnabled(true);
				pageSize16384RadioButton.setEnabled(true);
				pageSize32768RadioButton.setEnabled(true);
				preallocateSpaceMultiLineLabel.setEnabled(true);
				preallocateSpaceCheckBox.setEnabled(true);
				preallocateAmountSpinner.setEnabled(spaceSelected);
				preallocateUnitsComboBox.setEnabled(spaceSelected);
			}
			else {
				pageSize1024RadioButton.setVisible(_server.isLegacy());
				pageSize1024RadioButton.setEnabled(_serverPageSize >= 1024);
				pageSize2048RadioButton.setEnabled(_serverPageSize >= 2048);
				pageSize4096RadioButton.setEnabled(_serverPageSize >= 4096);
				pageSize8192RadioButton.setEnabled(_serverPageSize >= 8192);
				pageSize16384RadioButton.setEnabled(_serverPageSize >= 16384);
				pageSize32768RadioButton.setEnabled(_serverPageSize >= 32768);
				preallocateSpaceMultiLineLabel.setEnabled(!_server.isLegacy());
				preallocateSpaceCheckBox.setEnabled(!_server.isLegacy());
				preallocateAmountSpinner.setEnabled(!_server.isLegacy() && spaceSelected);
				preallocateUnitsComboBox.setEnabled(!_server.isLegacy() && spaceSelected);
			}
		}

		/**
		 * Maps the selected button to a byte count. The last branch gives 32768 whenever none of
		 * the smaller buttons is selected.
		 */
		public boolean deploy()
		{
			if(pageSize1024RadioButton.isSelected()) {
				_createParameters.pageSize = 1024;
			}
			else if(pageSize2048RadioButton.isSelected()) {
				_createParameters.pageSize = 2048;
			}
			else if(pageSize4096RadioButton.isSelected()) {
				_createParameters.pageSize = 4096;
			}
			else if(pageSize8192RadioButton.isSelected()) {
				_createParameters.pageSize = 8192;
			}
			else if(pageSize16384RadioButton.isSelected()) {
				_createParameters.pageSize = 16384;
			}
			else {
				_createParameters.pageSize = 32768;
			}

			// preallocation is not supported for legacy servers

			if(!_useLocalEngine && _server.isLegacy() || !preallocateSpaceCheckBox.isSelected()) {
				// 0 means no preallocation. It is used for legacy servers and when the box is
				// cleared, and preallocationUnits is left untouched in that case.
				_createParameters.preallocationSize = 0;
			}
			else {

				// pass preallocation size value and units to CREATE

				_createParameters.preallocationSize = preallocateAmountSpinner.getIntValue();
				// Unboxes the Byte code attached to the chosen units entry in the constructor.
				_createParameters.preallocationUnits = ((Byte)preallocateUnitsComboBox.getSelectedUserData()).byteValue();
			}

			return true;
		}

		// ItemListener interface method

		public void itemStateChanged(ItemEvent e)
		{
			enableComponents();
		}

		public void releaseResources()
		{
			preallocateSpaceCheckBox.removeItemListener(this);
			super.releaseResources();
		}
	}

	// collation page controller

	private class CreateDatabaseWizCollationPage extends SQLAnyBaseWizardPageController implements ItemListener,
		ListSelectionListener, DocumentListener
	{
		// page components

		private SybMultiLineLabel charCollationTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_QUES_COLLATION"));

		private SybRadioButton defaultCharCollationRadioButton;
		private SybLabel defaultCharCollationLabel;

		private SybRadioButton suppliedCharCollationRadioButton;
		private SQLAnyTable charCollationsTable;

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizCollationPage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_COLLATION"),
				Support.getString("DATABASE_WIZ_WIZD_COLLATION"), 16777312);

			_panel.add(charCollationTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			defaultCharCollationRadioButton = new SybRadioButton(
				Support.getString("DATABASE_WIZ_RADC_DEFAULT_COLLATION"));
			defaultCharCollationLabel = new SybLabel();
			_panel.add(defaultCharCollationRadioButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
			_panel.add(defaultCharCollationLabel, 2, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
			suppliedCharCollationRadioButton = new SybRadioButton(
				Support.getString("DATABASE_WIZ_RADC_SUPPLIED_COLLATION"));
			charCollationsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
				new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
				new SQLAnyTableColumnInfo(Support.getString("TBLH_DESCRIPTION"),
					Support.getString("TBLH_DESCRIPTION_TTIP")) });
			// Single selection, because verify stores the name from exactly one selected row.
			charCollationsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			charCollationsTable.getScrollPane().setPreferredSize(new Dimension(575, 100));
			_panel.add(suppliedCharCollationRadioButton, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
			_panel.add(charCollationsTable.getScrollPane(), 1, 3, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT);

			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { defaultCharCollationRadioButton,
				suppliedCharCollationRadioButton });

			_init();
		}

		private void _init()
		{
			// add listeners

			defaultCharCollationRadioButton.addItemListener(this);
			suppliedCharCollationRadioButton.addItemListener(this);
			charCollationsTable.addListSelectionListener(this);
		}

		/**
		 * Reloads the default label and all rows from the current target on each refresh. The
		 * table is cleared first, so a choice of a supplied collation needs a row selected again
		 * before Next is enabled.
		 */
		public void refresh()
		{
			// get collations from the local engine or the server

			SACollation[] charCollations;

			if(_useLocalEngine) {
				defaultCharCollationLabel.setText(Support.getDefaultCollation());
				charCollations = SACollation.getCharCollations();
			}
			else {
				defaultCharCollationLabel.setText(_server.getDefaultCollation());
				charCollations = _server.getCharCollations();
			}

			// add rows to collation table

			charCollationsTable.clear();

			for(int i = 0; i < charCollations.length; i++) {

				SACollation collation = charCollations[i];

				charCollationsTable.addRow(new Object[] {
					new SQLAnyIconTextData(ICON_COLLATION, collation.getName()), collation.getDescription() });
			}

			// fit the name column to its contents

			charCollationsTable.setColumnWidthToFit(0);
		}

		/**
		 * The table applies only to the supplied option. Next is allowed for the default option,
		 * or for a supplied collation once a row is selected.
		 */
		public void enableComponents()
		{
			boolean suppliedCharCollationSelected = suppliedCharCollationRadioButton.isSelected();

			charCollationsTable.setEnabled(suppliedCharCollationSelected);

			setProceedButtonsEnabled(defaultCharCollationRadioButton.isSelected()
				|| suppliedCharCollationSelected && charCollationsTable.getSelectedRow() != -1);
		}

		/**
		 * Stores column 0 of the selected row, or null for the default. The national collation
		 * page reads this value in its accent check, so this verify must run before that page is
		 * used.
		 */
		public boolean verify()
		{
			if(defaultCharCollationRadioButton.isSelected()) {
				_createParameters.collationName = null;
			}
			else {
				_createParameters.collationName = charCollationsTable.getTextAt(charCollationsTable.getSelectedRow(), 0);
			}

			return true;
		}

		/**
		 * Returns -1 to stay on the page when the base verify fails. Non-legacy targets return 0
		 * and go on to the national collation page. Legacy servers jump to the connect page,
		 * skipping the national collation and DBA pages, both of which also treat legacy servers
		 * specially in their own methods.
		 */
		public int onWizardNext()
		{
			// if verify() returned false then preserve the wizard's CURRENT page

			if(super.onWizardNext() == -1) {
				return -1;
			}

			// skip straight to the connect page for legacy servers

			return (_useLocalEngine || !_server.isLegacy() ? 0 : _connectPageIndex);
		}

		public void releaseResources()
		{
			// Removes the three listeners added in _init before the base release.
			defaultCharCollationRadioButton.removeItemListener(this);
			suppliedCharCollationRadioButton.removeItemListener(this);
			charCollationsTable.removeListSelectionListener(this);
			super.releaseResources();
		}

		// ItemListener interface method

		public void itemStateChanged(ItemEvent e)
		{
			enableComponents();
		}

		// ListSelectionListener interface method

		public void valueChanged(ListSelectionEvent e)
		{
			enableComponents();
		}

		// DocumentListener interface methods

		public void changedUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}
	}

	// national character set page controller

	private class CreateDatabaseWizNCharCollationPage extends SQLAnyBaseWizardPageController implements ItemListener,
		ListSelectionListener
	{
		// page components

		private SybMultiLineLabel nCharCollationTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_QUES_NCHAR_COLLATION"));

		private SybRadioButton defaultNCharCollationRadioButton;
		private SybLabel defaultNCharCollationLabel;

		private SybRadioButton suppliedNCharCollationRadioButton;
		private SQLAnyTable nCharCollationsTable;

		private SybMultiLineLabel accentSensitivityTextMultiLineLabel;
		private SybRadioButton ignoreRadioButton;
		private SybRadioButton respectRadioButton;
		private SybRadioButton frenchRadioButton;

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizNCharCollationPage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_NCHAR_COLLATION"),
				Support.getString("DATABASE_WIZ_WIZD_NCHAR_COLLATION"), 16777312);

			_panel.add(nCharCollationTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			defaultNCharCollationRadioButton = new SybRadioButton(
				Support.getString("DATABASE_WIZ_RADC_DEFAULT_NCHAR_COLLATION"));
			defaultNCharCollationLabel = new SybLabel();
			_panel.add(defaultNCharCollationRadioButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
			_panel.add(defaultNCharCollationLabel, 2, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
			suppliedNCharCollationRadioButton = new SybRadioButton(
				Support.getString("DATABASE_WIZ_RADC_SUPPLIED_NCHAR_COLLATION"));
			nCharCollationsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
				new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
				new SQLAnyTableColumnInfo(Support.getString("TBLH_DESCRIPTION"),
					Support.getString("TBLH_DESCRIPTION_TTIP")) });
			nCharCollationsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			nCharCollationsTable.getScrollPane().setPreferredSize(new Dimension(575, 100));
			_panel.add(suppliedNCharCollationRadioButton, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
			_panel.add(nCharCollationsTable.getScrollPane(), 1, 3, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT);

			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { defaultNCharCollationRadioButton,
				suppliedNCharCollationRadioButton });

			// accent sensitivity panel components

			accentSensitivityTextMultiLineLabel = new SybMultiLineLabel(
				Support.getString("DATABASE_WIZ_QUES_ACCENT_SENSITIVITY"));
			ignoreRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADC_ACCENT_SENSITIVITY_IGNORE"));
			respectRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADC_ACCENT_SENSITIVITY_RESPECT"));
			frenchRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADC_ACCENT_SENSITIVITY_FRENCH"));

			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { ignoreRadioButton, respectRadioButton,
				frenchRadioButton });

			_panel.add(accentSensitivityTextMultiLineLabel, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			_panel.add(ignoreRadioButton, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_FIRST);
			_panel.add(respectRadioButton, 1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
			_panel.add(frenchRadioButton, 1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_LAST);

			_init();
		}

		private void _init()
		{
			// add listeners

			defaultNCharCollationRadioButton.addItemListener(this);
			suppliedNCharCollationRadioButton.addItemListener(this);
			nCharCollationsTable.addListSelectionListener(this);
		}

		/**
		 * For legacy servers the table and label are left as they are, since this page is skipped
		 * for them.
		 */
		public void refresh()
		{
			// nothing to refresh on this page for legacy servers

			if(!_useLocalEngine && _server.isLegacy()) {
				return;
			}

			// get national character collations from the local engine or the server

			SACollation[] nCharCollations;

			// The default label text set here is also what _isAccentSensitivityApplicable compares
			// when the default option is chosen.
			if(_useLocalEngine) {
				defaultNCharCollationLabel.setText(Support.getDefaultNCharCollation());
				nCharCollations = SACollation.getNCharCollations();
			}
			else {
				defaultNCharCollationLabel.setText(_server.getDefaultNCharCollation());
				nCharCollations = _server.getNCharCollations();
			}

			// add rows to collation table

			nCharCollationsTable.clear();

			for(int i = 0; i < nCharCollations.length; i++) {

				SACollation nCharCollation = nCharCollations[i];

				nCharCollationsTable.addRow(new Object[] {
					new SQLAnyIconTextData(ICON_COLLATION, nCharCollation.getName()),
					nCharCollation.getDescription() });
			}

			// fit the name column to its contents

			nCharCollationsTable.setColumnWidthToFit(0);
		}

		/**
		 * For legacy servers nothing is enabled or disabled and Next is left as it was, since the
		 * page is skipped.
		 */
		public void enableComponents()
		{
			// nothing to enable on this page for legacy servers

			if(!_useLocalEngine && _server.isLegacy()) {
				return;
			}

			// enable the national charater set collations table if the supplied national character collation radio
			// button is selected

			boolean suppliedNCharCollationSelected = suppliedNCharCollationRadioButton.isSelected();

			// Recomputed on every enable pass, so changing the collation choice immediately
			// enables or disables the accent buttons.
			boolean accentSensitivityApplicable = _isAccentSensitivityApplicable();

			nCharCollationsTable.setEnabled(suppliedNCharCollationSelected);
			accentSensitivityTextMultiLineLabel.setEnabled(accentSensitivityApplicable);
			ignoreRadioButton.setEnabled(accentSensitivityApplicable);
			respectRadioButton.setEnabled(accentSensitivityApplicable);
			frenchRadioButton.setEnabled(accentSensitivityApplicable);

			setProceedButtonsEnabled(defaultNCharCollationRadioButton.isSelected()
				|| suppliedNCharCollationSelected && nCharCollationsTable.getSelectedRow() != -1);
		}

		/**
		 * True if any of three collations matches STR_UCA, ignoring case: the character collation
		 * stored by the collation page's verify, the default national collation as shown in its
		 * label when the default option is chosen, or the selected table row. Example: a character
		 * collation named uca is enough on its own, whatever the national choice.
		 */
		private boolean _isAccentSensitivityApplicable()
		{
			if(!_useLocalEngine && _server.isLegacy()) {
				return false;
			}

			// accent sensitivity applies only if the character or national character collation is UCA

			// check char collation page and default national character collation first

			String charCollationName = _createParameters.collationName;

			if(charCollationName != null && charCollationName.equalsIgnoreCase(STR_UCA)) {
				return true;
			}

			if(defaultNCharCollationRadioButton.isSelected()) {

				String defaultNCharCollation = defaultNCharCollationLabel.getText();

				if(defaultNCharCollation != null && defaultNCharCollation.equalsIgnoreCase(STR_UCA)) {
					return true;
				}
			}

			// check selected national character collation next

			int selectedRow = nCharCollationsTable.getSelectedRow();

			if(selectedRow != -1) {

				String nCharCollation = nCharCollationsTable.getTextAt(selectedRow, 0);

				if(nCharCollation != null && nCharCollation.equalsIgnoreCase(STR_UCA)) {
					return true;
				}
			}

			return false;
		}

		/**
		 * Legacy targets store a null name and 0. Otherwise accentSensitivity is 0 when no UCA
		 * collation is involved or the ignore option is selected, 1 for respect and 2 for the
		 * French option.
		 */
		public boolean deploy()
		{
			if(!_useLocalEngine && _server.isLegacy()) {
				_createParameters.nCharCollationName = null;
				_createParameters.accentSensitivity = 0;
			}
			else {

				if(defaultNCharCollationRadioButton.isSelected()) {
					_createParameters.nCharCollationName = null;
				}
				else {
					// Relies on a selected row, which enableComponents requires before Next is
					// enabled for the supplied option.
					_createParameters.nCharCollationName = nCharCollationsTable.getTextAt(
						nCharCollationsTable.getSelectedRow(), 0);
				}

				if(!_isAccentSensitivityApplicable()) {
					_createParameters.accentSensitivity = 0;
				}
				else if(ignoreRadioButton.isSelected()) {
					_createParameters.accentSensitivity = 0;
				}
				else if(respectRadioButton.isSelected()) {
					_createParameters.accentSensitivity = 1;
				}
				else if(frenchRadioButton.isSelected()) {
					_createParameters.accentSensitivity = 2;
				}
			}

			return true;
		}

		public void releaseResources()
		{
			defaultNCharCollationRadioButton.removeItemListener(this);
			suppliedNCharCollationRadioButton.removeItemListener(this);
			nCharCollationsTable.removeListSelectionListener(this);
			// Removes the listeners added in _init before the base release.
			super.releaseResources();
		}

		// ItemListener interface method

		public void itemStateChanged(ItemEvent e)
		{
			enableComponents();
		}

		// ListSelectionListener interface method

		public void valueChanged(ListSelectionEvent e)
		{
			enableComponents();
		}
	}

	// DBA user password page controller

	private class CreateDatabaseWizDBAUserPasswordPage extends SQLAnyBaseWizardPageController implements
		DocumentListener
	{
		// page components

		private SybLabel userTextLabel;
		private SQLAnyTextField userTextField;

		private SybLabel passwordTextLabel;
		private SQLAnyPasswordField passwordTextField;

		private SybLabel confirmPasswordTextLabel;
		private SQLAnyPasswordField confirmPasswordTextField;

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizDBAUserPasswordPage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_DBA_USER_PASSWORD"),
				Support.getString("DATABASE_WIZ_WIZD_DBA_USER_PASSWORD"), 16777312);

			userTextField = new SQLAnyTextField();
			userTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_USER"));
			userTextLabel.setLabelFor(userTextField);
			_panel.add(userTextLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS);

			_panel.add(userTextField, 2, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS);

			passwordTextField = new SQLAnyPasswordField();
			passwordTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_PASSWORD"));
			passwordTextLabel.setLabelFor(passwordTextField);
			_panel.add(passwordTextLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS);

			_panel.add(passwordTextField, 2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

			confirmPasswordTextField = new SQLAnyPasswordField();
			confirmPasswordTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_CONFIRM_PASSWORD"));
			confirmPasswordTextLabel.setLabelFor(confirmPasswordTextField);
			_panel.add(confirmPasswordTextLabel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

			_panel.add(confirmPasswordTextField, 2, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

			// glue component

			_panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE);

			_init();
		}

		private void _init()
		{
			// Prefilled with the same default user and password that the outer deploy falls back
			// to for legacy servers. Only the user field is listened to, because Next depends only
			// on it.
			userTextField.setText("DBA");
			passwordTextField.setText("sql");
			confirmPasswordTextField.setText("sql");

			userTextField.getDocument().addDocumentListener(this);
		}

		/**
		 * Next needs a non-blank user. Both password fields may be empty as long as they match.
		 */
		public void enableComponents()
		{
			setProceedButtonsEnabled(userTextField.getText().trim().length() > 0);
		}

		/**
		 * Legacy servers pass without comparing, since the collation page jumps past this page for
		 * them.
		 */
		public boolean verify()
		{
			// this page is skipped for legacy servers

			if(!_useLocalEngine && _server.isLegacy()) {
				return true;
			}

			// Compared exactly. A mismatch puts focus back in the password field.
			if(!confirmPasswordTextField.getPasswordString().equals(passwordTextField.getPasswordString())) {

				Support.showError(getJDialog(), Support.getString("ERRM_PASSWORD_CONFIRM_FAILED"));

				passwordTextField.requestFocusInWindow();
				return false;
			}

			return true;
		}

		/**
		 * Legacy servers store null for both values, which makes the outer deploy use its defaults
		 * when connecting. Otherwise the user is trimmed, but the password is stored exactly as
		 * typed.
		 */
		public boolean deploy()
		{
			if(!_useLocalEngine && _server.isLegacy()) {
				_createParameters.dbaUser = null;
				_createParameters.dbaPassword = null;
			}
			else {
				_createParameters.dbaUser = userTextField.getText().trim();
				_createParameters.dbaPassword = passwordTextField.getPasswordString();
			}

			return true;
		}

		public void releaseResources()
		{
			// Only the user field's listener was added, so only that one is removed.
			userTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		// DocumentListener interface methods

		public void changedUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}
	}

	// connect page controller

	private class CreateDatabaseWizConnectPage extends SQLAnyBaseWizardPageController implements ItemListener,
		DocumentListener
	{
		// page components

		private SybCheckBox connectCheckBox;

		private SybLabel serverNameTextLabel;
		private SQLAnyTextField serverNameTextField;

		private SybLabel databaseNameTextLabel;
		private SQLAnyTextField databaseNameTextField;

		private SybCheckBox stopAfterLastDisconnectCheckBox;

		private SybMultiLineLabel connectTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENT_CONNECT"));

		private SybLabel finishTextLabel;

		// interface methods of SQLAnyBaseWizardPageController

		private CreateDatabaseWizConnectPage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, ICON_CREATE_DB_WIZ, Support.getString("DATABASE_WIZ_WIZT_CONNECT"),
				Support.getString("DATABASE_WIZ_WIZD_CONNECT"), 16777280);

			_panel.add(connectTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			connectCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_CONNECT"));
			_panel.add(connectCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS);
			serverNameTextField = new SQLAnyTextField();
			serverNameTextField.setPreferredWidth(200);
			serverNameTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_SERVER_NAME"));
			serverNameTextLabel.setLabelFor(serverNameTextField);
			_panel.add(serverNameTextLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_INDENT);
			_panel.add(serverNameTextField, 2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			databaseNameTextField = new SQLAnyTextField();
			databaseNameTextField.setPreferredWidth(200);
			databaseNameTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_DATABASE_NAME"));
			databaseNameTextLabel.setLabelFor(databaseNameTextField);
			_panel.add(databaseNameTextLabel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_INDENT);
			_panel.add(databaseNameTextField, 2, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			stopAfterLastDisconnectCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_STOP"));
			_panel.add(stopAfterLastDisconnectCheckBox, 2, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

			// glue component

			_panel.add(Box.createGlue(), 1, 5, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE);

			// finish text

			finishTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_SENT_FINISH"));
			_panel.add(finishTextLabel, 1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_WIZARD_FINISH);

			_init();
		}

		private void _init()
		{
			// default to connecting to the database after it's created

			connectCheckBox.setSelected(true);

			// default to stopping the database when the last connection disconnects

			stopAfterLastDisconnectCheckBox.setSelected(true);

			// add listeners

			connectCheckBox.addItemListener(this);
			// Both name fields are listened to, because with connect ticked Next needs both to be
			// non-blank.
			serverNameTextField.getDocument().addDocumentListener(this);
			databaseNameTextField.getDocument().addDocumentListener(this);
		}

		/**
		 * Rebuilds both name fields from the database file name each refresh, overwriting edits.
		 * For the local engine the server name defaults to the database's base name; for a server
		 * it is that server's name.
		 */
		public void refresh()
		{
			String databaseNameWithoutPath = SQLAnyUtils.getFileWithoutExtensionFromPath(_createParameters.databaseFileName);

			// clear connect-to-database option if copying the database to CE

			if(_copyToCe) {
				// Connect is only cleared here, never ticked back, so after turning copying off
				// the user must tick it again.
				connectCheckBox.setSelected(false);
			}

			// default to the database name for the local engine and to the server name otherwise

			serverNameTextField.setText(_useLocalEngine ? databaseNameWithoutPath : _server.getName());

			// default to the database name without directory and extension

			databaseNameTextField.setText(databaseNameWithoutPath);
		}

		/**
		 * The connect box is locked while copying to the device. The server name is editable only
		 * for the local engine, since deploy ignores it for a server. Next still requires both
		 * names when connecting, and for a server refresh has already filled in the fixed name.
		 */
		public void enableComponents()
		{
			boolean connect = connectCheckBox.isSelected();

			connectCheckBox.setEnabled(!_copyToCe);
			serverNameTextLabel.setEnabled(connect && _useLocalEngine);
			serverNameTextField.setEnabled(connect && _useLocalEngine);
			databaseNameTextLabel.setEnabled(connect);
			databaseNameTextField.setEnabled(connect);
			stopAfterLastDisconnectCheckBox.setEnabled(connect);

			setProceedButtonsEnabled(!connect || serverNameTextField.getText().trim().length() > 0
				&& databaseNameTextField.getText().trim().length() > 0);
		}

		/**
		 * Publishes the connection choices to the outer fields that deploy reads. Clearing connect
		 * resets all four, so no stale names from an earlier pass survive.
		 */
		public boolean deploy()
		{
			if(connectCheckBox.isSelected()) {

				_connect = true;

				// server name only applies to the local engine

				_serverName = (_useLocalEngine ? serverNameTextField.getText().trim() : null);

				_databaseName = databaseNameTextField.getText().trim();
				_stopAfterLastDisconnect = stopAfterLastDisconnectCheckBox.isSelected();
			}
			else {

				_connect = false;

				_serverName = null;
				_databaseName = null;
				_stopAfterLastDisconnect = false;
			}

			return true;
		}

		public void releaseResources()
		{
			// Removes the three listeners added in _init before the base release.
			connectCheckBox.removeItemListener(this);
			serverNameTextField.getDocument().removeDocumentListener(this);
			databaseNameTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		// ItemListener interface method

		public void itemStateChanged(ItemEvent e)
		{
			enableComponents();
		}

		// DocumentListener interface methods

		public void changedUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}
	}
}
