package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTaskDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.deploy.FileLocation;
import welredex.ml.design.jdbc.DatabaseKind;
import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DeployWizard
extends SQLAnyBaseWizardDialogController
{
    private static final ImageIcon ICON_SYNCMODELDEPLOY_WIZ = SQLAnyImageLoader.getImageIcon( "syncmodeldeploywiz", 1005 );

    private String						_syncModelName;
    private String						_syncModelDir;
    /**
     * Set by the new UltraLite remote page during verify, from whichever file box is checked.
     */
    private String						_ridFileName;
    /**
     * Encoding given to the SQL script and deploy script locations; the database file location
     * takes none.
     */
    private String						_encoding = SQLAnyUtils.getConsoleEncoding();
    private DatabaseKind				_remoteKind;
    private DeploySettings				_deploySettings;
    /**
     * When true, the new UltraLite remote page neither checks directories nor changes deploy
     * settings.
     */
    private boolean						_reuseLastDeploy;
    private boolean						_deployToRemote;
    private boolean						_newRemote;
    /**
     * Page that the new UltraLite remote page always moves to on Next.
     */
    private int							_userPageIndex;
    private SQLAnyBaseWizardPageController _sisListenerPage;

    // -------------------------------------------------------------------------
    // MobiLink deployment wizard pages
    // -------------------------------------------------------------------------

    interface InitializerFromDeploySettings
    {
	void initFromSettings( DeploySettings deploySettings );
    }

    /**
     * Wizard page for a new UltraLite remote. It chooses whether to write the remote SQL script,
     * the database file, or both, and where.
     */
    private class DeployWizNewULRemotePage
    extends SQLAnyBaseWizardPageController
    implements DocumentListener, ItemListener, InitializerFromDeploySettings
    {
	private SybLabel		_sqlFileLabel;
	private SybLabel		_dbFileLabel;

	private SybMultiLineLabel	_questionTextMultiLineLabel;
	private SybMultiLineLabel	_sqlFileTextMultiLineLabel;
	private SybMultiLineLabel	_dbFileTextMultiLineLabel;

	private SybCheckBox		_sqlFileCheckBox;
	private SybCheckBox		_dbFileCheckBox;
	private SybCheckBox		_checksumCheckBox;

	private SQLAnyFileNameEditor _sqlFileNameEditor;
	private SQLAnyFileNameEditor _dbFileNameEditor;

	private DeployWizNewULRemotePage( SCDialogSupport dialogSupport )
	{
	    // create new UL remote wizard page
	    super( dialogSupport,
		   ICON_SYNCMODELDEPLOY_WIZ,
		   Support.getString( "DEPLOY_WIZ_WIZT_NEW_UL_REMOTE" ),
		   Support.getString( "DEPLOY_WIZ_WIZD_NEW_UL_REMOTE" ) );

	    _questionTextMultiLineLabel = new SybMultiLineLabel(
		    	Support.getString( "DEPLOY_WIZ_QUES_NEW_UL_REMOTE" ) );

	    _panel.add( _questionTextMultiLineLabel, 0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

	    // communication script file
	    _sqlFileCheckBox = new SybCheckBox(
		    		Support.getString( "DEPLOY_WIZ_CHKB_NEW_UL_REMOTE_SQL_FILE" ) );

	    _sqlFileTextMultiLineLabel = new SybMultiLineLabel(
		    		Support.getString( "DEPLOY_WIZ_SENT_NEW_UL_REMOTE_SQL_FILE" ) );

	    _panel.add( _sqlFileCheckBox, 0, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );
	    _panel.add( _sqlFileTextMultiLineLabel, 0, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

	    _sqlFileLabel = new SybLabel( Support.getString( "DEPLOY_WIZ_LBCM_NEW_UL_REMOTE_SQL_FILE_NAME" ) );
	    _sqlFileNameEditor = new SQLAnyFileNameEditor(
				Support.getString( "DEPLOY_WIZ_BTTN_NEW_UL_REMOTE_SQL_BROWSE_FILE" ),
				4,
				64L,
				"sql" );
	    _sqlFileNameEditor.getTextField().setPreferredWidth( 400 );
	    _sqlFileLabel.setLabelFor( _sqlFileNameEditor );

	    _panel.add( _sqlFileLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0 );
	    _panel.add( _sqlFileNameEditor, 0, 4, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0 );

	    // UL database
	    _dbFileCheckBox = new SybCheckBox(
		    		Support.getString( "DEPLOY_WIZ_CHKB_NEW_UL_REMOTE_DB" ) );

	    _dbFileTextMultiLineLabel = new SybMultiLineLabel(
		    		Support.getString( "DEPLOY_WIZ_SENT_NEW_UL_REMOTE_DB" ) );

	    _panel.add( _dbFileCheckBox, 0, 5, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );
	    _panel.add( _dbFileTextMultiLineLabel, 0, 6, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

	    _dbFileLabel = new SybLabel( Support.getString( "DEPLOY_WIZ_LBCM_NEW_UL_REMOTE_DB_FILE_NAME" ) );
	    _dbFileNameEditor = new SQLAnyFileNameEditor(
				Support.getString( "DEPLOY_WIZ_BTTN_NEW_UL_REMOTE_DB_BROWSE_FILE" ),
				4,
				562949953421312L,
				"udb" );
	    _dbFileNameEditor.getTextField().setPreferredWidth( 400 );
	    _dbFileLabel.setLabelFor( _dbFileNameEditor );

	    _panel.add( _dbFileLabel, 0, 7, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0 );
	    _panel.add( _dbFileNameEditor, 0, 8, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0 );

	    // The glue row takes all spare vertical space so the rows above stay at the top.
	    _panel.add( Box.createGlue(), 0, 10, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

	    // Must run after both editors and check boxes exist, since it registers this page as their
	    // listener.
	    _init();
	}

	private void _init()
	{
	    // The editors need the dialog support before their browse buttons can open a file dialog.
	    _sqlFileNameEditor.setDialogSupport( _dialogSupport );
	    _dbFileNameEditor.setDialogSupport( _dialogSupport );

	    _sqlFileCheckBox.addItemListener( this );
	    _sqlFileNameEditor.addDocumentListener( this );

	    _dbFileCheckBox.addItemListener( this );
	    _dbFileNameEditor.addDocumentListener( this );
	}

	// -------------------------------------------------------------------------
	// DeploySettings
	// -------------------------------------------------------------------------

	public void initFromSettings( DeploySettings deploySettings )
	{
	    // Check boxes mirror the saved enabled flags; file names are filled whether or not the box
	    // is checked.
	    boolean deployUlRemote = deploySettings.isDeployEnabled( DeployItem.UL_REMOTE_FILE );
	    _sqlFileCheckBox.setSelected( deployUlRemote );

	    boolean deployUlDb = deploySettings.isDeployEnabled( DeployItem.UL_REMOTE_DATABASE_FILE );
	    _dbFileCheckBox.setSelected( deployUlDb );

	    String ulRemote = null;
	    if( deploySettings.getDeployLocation( DeployItem.UL_REMOTE_FILE ) != null )
	    {
		ulRemote = deploySettings.getDeployLocation( DeployItem.UL_REMOTE_FILE ).toString();
	    }
	    // A missing or empty saved location falls back to
	    // <dir>/<model>/<remote>/<model>_<remote>.sql. With dir "C:\m" and model "S", that is
	    // C:\m\S\<remote>\S_<remote>.sql, where <remote> is the SUBT_REMOTE string.
	    if( ulRemote == null || ulRemote.length() <= 0 )
	    {
		// construct the default remote name
		ulRemote = _syncModelDir
		    	+ System.getProperty( "file.separator" ) + _syncModelName
		    	+ System.getProperty( "file.separator" ) + Support.getString( "SUBT_REMOTE" )
		    	+ System.getProperty( "file.separator" ) + _syncModelName + "_" + Support.getString( "SUBT_REMOTE" )
		    	+ "." + "sql";
	    }
	    _sqlFileNameEditor.setFileName( ulRemote );
	    String ulDb = null;
	    if( deploySettings.getDeployLocation( DeployItem.UL_REMOTE_DATABASE_FILE ) != null )
	    {
		ulDb = deploySettings.getDeployLocation( DeployItem.UL_REMOTE_DATABASE_FILE ).toString();
	    }
	    // Same default layout as the SQL script, with the .udb extension.
	    if( ulDb == null || ulDb.length() <= 0 )
	    {
		// construct the default UL database file
		String defaultDbName = _syncModelDir
		    	+ System.getProperty( "file.separator" ) + _syncModelName
		    	+ System.getProperty( "file.separator" ) + Support.getString( "SUBT_REMOTE" )
		    	+ System.getProperty( "file.separator" ) + _syncModelName + "_" + Support.getString( "SUBT_REMOTE" )
		    	+ "." + "udb";
		_dbFileNameEditor.setFileName( defaultDbName );
	    }
	    else
	    {
		_dbFileNameEditor.setFileName( ulDb );
	    }
	}

	// -------------------------------------------------------------------------
	// SQLAnyBaseWizardPageController
	// -------------------------------------------------------------------------

	public void enableComponents()
	{
	    // initialize local variables
	    boolean isSQLFileSelected = _sqlFileCheckBox.isSelected();
	    boolean isDbFileSelected = _dbFileCheckBox.isSelected();
	    // A name counts only while its box is checked, so text left in a disabled editor never
	    // enables Proceed.
	    boolean isSQLFileNameSpecified = isSQLFileSelected && _sqlFileNameEditor.getFileName().length() > 0;
	    boolean isDbFileNameSpecified  = isDbFileSelected  && _dbFileNameEditor.getFileName().length() > 0;

	    // enable/disable SQL file name and file hierarchy controls
	    _sqlFileNameEditor.setEnabled( isSQLFileSelected );
	    _sqlFileLabel.setEnabled( isSQLFileSelected );

	    // enable/disable Database file name and file hierarchy controls
	    _dbFileNameEditor.setEnabled( isDbFileSelected );
	    _dbFileLabel.setEnabled( isDbFileSelected );

	    // enable/disable proceed buttons
	    setProceedButtonsEnabled(
		(  isSQLFileNameSpecified && ! isDbFileSelected  )
	    	||
		(  isDbFileNameSpecified && ! isSQLFileSelected  )
	    	||
		(  isSQLFileNameSpecified && isDbFileNameSpecified )
	    );
	}

	/**
	 * Returns false to keep the wizard on this page. Any directory created here stays even if a
	 * later step fails.
	 */
	public boolean verify()
	{
	    // only a new UltraLite remote that is being deployed needs its
	    // target directories checked; otherwise return true to proceed
	    if( ! _reuseLastDeploy &&
		_deployToRemote &&
		_newRemote &&
		_remoteKind == DatabaseKind.UL )
	    {
		// verify how SQL script file is specified
		if( _sqlFileCheckBox.isSelected() )
		{
		    String sqlFileName = _sqlFileNameEditor.getFileName();

		    // if the directory of the SQL file name does not exist
		    if( ! SQLAnyUtils.isExistingDirectory( new File( sqlFileName ).getParent() ) )
		    {
			// prompt user with an option to create the directory
			String curPath = new File( sqlFileName ).getParent();
			String message = MessageText.format( Support.getString( "QUES_CONFIRM_CREATE_DIRECTORY" ), new Object[]{ curPath } );
			// Any result other than 0 keeps the user on this page and leaves the directory
			// uncreated.
			if( Support.showQuestionYesNo( getJDialog(), message ) != 0 )
			{
			    return false;
			}
			if( ! SQLAnyUtils.createDirectory( curPath ) )
			{
			    // creating the directory failed; show message to user
			    String msg = MessageText.format( Support.getString( "ERRM_CREATE_DIRECTORY_FAILED" ), new Object[]{ curPath } );
			    Support.showError( getJDialog(), msg );
			    // reset focus
			    _sqlFileNameEditor.getTextField().requestFocusInWindow();
			    return false;
			}
		    }

		    // If the database box is also checked, the database file name set below overwrites
		    // this value, so the database file wins when both are checked.
		    _ridFileName = "remote.udb";
		}

		// verify how UL database file is specified
		if( _dbFileCheckBox.isSelected() )
		{
		    File dbFile = new File( _dbFileNameEditor.getFileName() );
		    String curPath = dbFile.getParent();
		    String message;

		    // if the directory of the UL database file name does not exist
		    if( ! SQLAnyUtils.isExistingDirectory( curPath ) )
		    {
			// prompt user with an option to create the directory
			message = MessageText.format( Support.getString( "QUES_CONFIRM_CREATE_DIRECTORY" ), new Object[]{ curPath } );
			if( Support.showQuestionYesNo( getJDialog(), message ) != 0 )
			{
			    return false;
			}
			if( ! SQLAnyUtils.createDirectory( curPath ) )
			{
			    // creating the directory failed; show message to user
			    String msg = MessageText.format( Support.getString( "ERRM_CREATE_DIRECTORY_FAILED" ), new Object[]{ curPath } );
			    Support.showError( getJDialog(), msg );
			    // reset focus
			    _dbFileNameEditor.getTextField().requestFocusInWindow();
			    return false;
			}
		    }

		    // Runs after the SQL branch, so its value replaces the fixed name set there.
		    _ridFileName = SQLAnyUtils.getFileFromPath( dbFile.getName() );
		}

		// set refresh flag on the listener page
		_sisListenerPage.setRefresh();
	    }

	    return true;
	}

	public boolean deploy()
	{
	    // Reusing the last deploy leaves every item's enabled flag and location in _deploySettings
	    // as it was.
	    if( _reuseLastDeploy )
	    {
		return true;
	    }

	    boolean isULRemote = (_remoteKind == DatabaseKind.UL);

	    // Outside a new deployed remote this branch is skipped, so the SQL file and script flags
	    // keep their earlier values. The database flag below is still forced off.
	    if( _deployToRemote && _newRemote )
	    {
		// create SQL script if on UltraLite remote
		if( isULRemote && _sqlFileCheckBox.isSelected() )
		{
		    _deploySettings.setDeployEnabled( DeployItem.UL_REMOTE_FILE, true );
		    _deploySettings.setDeployEnabled( DeployItem.UL_REMOTE_DEPLOY_SCRIPT, true );

		    String ulRemoteFile = _sqlFileNameEditor.getFileName();
		    _deploySettings.setDeployLocation(
			DeployItem.UL_REMOTE_FILE,
			new FileLocation( new File( ulRemoteFile ), _encoding ) );

		    // on Windows create a .bat next to the UL remote file
		    // otherwise create a shell script
		    String ulRemoteScript = SQLAnyUtils.getDirectoryFromPath( ulRemoteFile )
		    	+ System.getProperty( "file.separator" )
		    	+ SQLAnyUtils.getFileWithoutExtensionFromPath( ulRemoteFile ) + "."
		    	+ (Platform.isWindows() ? "bat" : "sh");

		    _deploySettings.setDeployLocation(
			DeployItem.UL_REMOTE_DEPLOY_SCRIPT,
			new FileLocation( new File( ulRemoteScript ), _encoding ) );
		}
		else
		{
		    _deploySettings.setDeployEnabled( DeployItem.UL_REMOTE_FILE, false );
		    _deploySettings.setDeployEnabled( DeployItem.UL_REMOTE_DEPLOY_SCRIPT, false );
		}
	    }

	    // create UL database if specified
	    if( _deployToRemote && _newRemote && isULRemote && _dbFileCheckBox.isSelected() )
	    {
		_deploySettings.setDeployEnabled( DeployItem.UL_REMOTE_DATABASE_FILE, true );
		String ulDbFileName = _dbFileNameEditor.getFileName();
		// The database file gets its own location type and no encoding, unlike the two text files
		// above.
		_deploySettings.setDeployLocation(
		    DeployItem.UL_REMOTE_DATABASE_FILE,
		    new ULDatabaseFileLocation( new File( ulDbFileName ) ) );
	    }
	    else
	    {
		_deploySettings.setDeployEnabled( DeployItem.UL_REMOTE_DATABASE_FILE, false );
	    }

	    return true;
	}

	public void showHelp( boolean modal )
	{
	    // help on this page
	    Support.showHelpIndex( "HELP_ML_DEPLOY_WIZ_NEW_UL_REMOTE", _dialogSupport, modal );
	}

	// -------------------------------------------------------------------------
	// Wizard navigation
	// -------------------------------------------------------------------------

	public int onWizardNext()
	{
	    // -1 from the base class means stay on this page. Any other result is replaced by
	    // _userPageIndex, so the next page is always the user page and not the following one in
	    // order.
	    if( super.onWizardNext() == -1 )
	    {
		return -1;
	    }
	    return _userPageIndex;
	}

	public void releaseResources()
	{
	    // remove listeners
	    _sqlFileCheckBox.removeItemListener( this );
	    _sqlFileNameEditor.removeDocumentListener( this );
	    _dbFileCheckBox.removeItemListener( this );
	    _dbFileNameEditor.removeDocumentListener( this );

	    super.releaseResources();
	}

	// -------------------------------------------------------------------------
	// javax.swing.event.DocumentListener
	// -------------------------------------------------------------------------

	public void changedUpdate( DocumentEvent e )
	{
	    enableComponents();
	}

	public void insertUpdate( DocumentEvent e )
	{
	    enableComponents();
	}

	public void removeUpdate( DocumentEvent e )
	{
	    enableComponents();
	}

	// -------------------------------------------------------------------------
	// java.awt.event.ItemListener
	// -------------------------------------------------------------------------

	public void itemStateChanged( ItemEvent e )
	{
	    enableComponents();
	}
    }

    /**
     * Wizard page for an existing remote. It can write a remote SQL file, optionally with the
     * schema, and can connect to a chosen remote database.
     */
    private class DeployWizExistingRemotePage
    extends SQLAnyBaseWizardPageController
    implements ActionListener, DocumentListener, ItemListener, InitializerFromDeploySettings
    {
	private boolean		_verified;
	private boolean		_createSchema;
	private AbstractConnectionInfo _aci;
	private SchemaLoadTask	_remoteSchemaTask;
	private SQLAnyBaseTaskDialog _remoteLoader;

	private SybLabel		_nameRowLabel;
	private SybLabel		_userRowLabel;
	private SybLabel		_productRowLabel;
	private SybLabel		_versionRowLabel;
	private SybLabel		_nameLabel;
	private SybLabel		_userLabel;
	private SybLabel		_productLabel;
	private SybLabel		_versionLabel;
	private SybLabel		_remoteKindLabel;
	private SybLabel		_databaseTextLabel;

	private SybMultiLineLabel	_questionTextMultiLineLabel;
	private SybMultiLineLabel	_remoteTextMultiLineLabel;

	private SybButton		_chooseButton;

	private SybCheckBox		_remoteFileCheckBox;
	private SybCheckBox		_createSchemaCheckBox;
	private SybCheckBox		_remoteDatabaseCheckBox;

	private SQLAnyFileNameEditor	_remoteFileNameEditor;

	private SQLAnyComboBox		_remoteKindComboBox;

	private SQLAnyGridBagPanel	_subPanel;

	private DeployWizExistingRemotePage( SCDialogSupport dialogSupport )
	{
	    // create existing remote wizard page
	    super( dialogSupport,
		   ICON_SYNCMODELDEPLOY_WIZ,
		   Support.getString( "DEPLOY_WIZ_WIZT_REMOTE" ),
		   Support.getString( "DEPLOY_WIZ_WIZD_REMOTE" ) );

	    _questionTextMultiLineLabel = new SybMultiLineLabel(
		    	Support.getString( "DEPLOY_WIZ_QUES_REMOTE" ) );
	    _panel.add( _questionTextMultiLineLabel, 0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

	    // create the remote SQL file control
	    _remoteFileCheckBox = new SybCheckBox(
		    	Support.getString( "DEPLOY_WIZ_CHKC_REMOTE_FILE" ) );
	    _panel.add( _remoteFileCheckBox, 0, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

	    // create the remote SQL file name control
	    _remoteFileNameEditor = new SQLAnyFileNameEditor(
				Support.getString( "DEPLOY_WIZ_BTTN_REMOTE_BROWSE_FILE" ),
				4,
				64L,
				"sql" );
	    _remoteFileNameEditor.getTextField().setPreferredWidth( 400 );
	    _panel.add( _remoteFileNameEditor, 0, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0 );

	    _createSchemaCheckBox = new SybCheckBox(
		    		Support.getString( "DEPLOY_WIZ_CHKB_REMOTE_CREATE_SCHEMA" ) );
	    _panel.add( _createSchemaCheckBox, 0, 3, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

	    _remoteKindLabel = new SybLabel( Support.getString( "DEPLOY_WIZ_LBCM_REMOTE_TYPE" ) );
	    _remoteKindComboBox = new SQLAnyComboBox();
	    _remoteKindComboBox.setPopupExpandable( true );
	    _remoteKindLabel.setLabelFor( _remoteKindComboBox );
	    // The type label and combo box share row 4, with the label in column 0 and the combo in
	    // column 1.
	    _panel.add( _remoteKindLabel, 0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );
	    _panel.add( _remoteKindComboBox, 1, 4, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0 );

	    // create the remote database controls
	    _remoteDatabaseCheckBox = new SybCheckBox(
		    	Support.getString( "DEPLOY_WIZ_CHKB_REMOTE_CONNECT" ) );
	    _panel.add( _remoteDatabaseCheckBox, 0, 5, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

	    _remoteTextMultiLineLabel = new SybMultiLineLabel(
		    	Support.getString( "DEPLOY_WIZ_QUES_WHICH_REMOTE" ) );
	    _panel.add( _remoteTextMultiLineLabel, 0, 6, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

	    // create the remote database choose button
	    _chooseButton = new SybButton(
		    	Support.getString( "DEPLOY_WIZ_BTTE_CHOOSE_REMOTE" ) );
	    _panel.add( _chooseButton, 0, 7, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0 );

	    // create the remote database connection parameters subpanel
	    _subPanel = new SQLAnyGridBagPanel( SQLAnyPanelConstants.INSETS_NONE );

	    _nameRowLabel = new SybLabel( Support.getString( "LABC_NAME" ) );
	    _nameLabel = new SybLabel();
	    _subPanel.add( _nameRowLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );
	    _subPanel.add( _nameLabel, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );

	    _userRowLabel = new SybLabel( Support.getString( "LABC_USER" ) );
	    _userLabel = new SybLabel();
	    _subPanel.add( _userRowLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );
	    _subPanel.add( _userLabel, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );

	    _productRowLabel = new SybLabel( Support.getString( "LABC_PRODUCT" ) );
	    _productLabel = new SybLabel();
	    _subPanel.add( _productRowLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );
	    _subPanel.add( _productLabel, 1, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );

	    _versionRowLabel = new SybLabel( Support.getString( "LABC_VERSION" ) );
	    _versionLabel = new SybLabel();
	    _subPanel.add( _versionRowLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );
	    _subPanel.add( _versionLabel, 1, 3, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );

	    _panel.add( _subPanel, 0, 8, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0 );

	    // glue component
	    _panel.add( Box.createGlue(), 0, 9, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

	    _init();
	}

    }
}
