package com.sybase.mobilink.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.SQLQuery;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTask;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTaskDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskStatusDialog;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.ModelChecker;
import welredex.ml.design.deploy.ConnectionLocation;
import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.deploy.FileLocation;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.schema.ConnectionInfo;
import welredex.ml.design.schema.DSchema;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.sql.SQLException;
import javax.swing.DefaultComboBoxModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Deploy wizard controller. The page fields below share _remoteDatabase, _remoteKind, _ridFileName
 * and _deploySettings, so a page's verify() sets values that its deploy() and later pages read.
 */
class DeployWizard extends SQLAnyBaseWizardDialogController {
	private DatabaseSyncModel _syncModel;
	private String _syncModelName;
	private String _syncModelDir;

	private String _ridFileName;
	private String _encoding = SQLAnyUtils.getConsoleEncoding();
	
	private Database _remoteDatabase;
	private DatabaseKind _remoteKind;

	private DeploySettings _deploySettings;
	
	private boolean _reuseLastDeploy;
	private boolean _deployToRemote;
	private boolean _newRemote;
	private int _userPageIndex;
	private SQLAnyBaseWizardPageController _sisListenerPage;


	// implemented by pages which contain settings fields; lets each page
	// initialize its values from the DeploySettings object
	interface InitializerFromDeploySettings {
		public void initFromSettings( DeploySettings settings );
	}

	// page for a remote synchronizing database.  allows it to be loaded,
	// kind of database to be chosen (if loaded via file then ask; if loaded
	// via reference then kind is known)
	private class DeployWizExistingRemotePage extends
			SQLAnyBaseWizardPageController implements ActionListener,
			DocumentListener, ItemListener, InitializerFromDeploySettings {
		private boolean _createSchema;
		private boolean _verified;

		private AbstractConnectionInfo _aci;
		private SchemaLoadTask _remoteSchemaTask;
		private SQLAnyBaseTaskDialog _remoteLoader;

		private SybCheckBox _remoteFileCheckBox;
		private SQLAnyFileNameEditor _remoteFileNameEditor;
		private SybCheckBox _createSchemaCheckBox;
		private SybLabel _remoteKindLabel;
		private SQLAnyComboBox _remoteKindComboBox;
		private SybCheckBox _remoteDatabaseCheckBox;
		private SybButton _chooseButton;
		private SybLabel _nameRowLabel;
		private SybLabel _userRowLabel;
		private SybLabel _productRowLabel;
		private SybLabel _versionRowLabel;
		private SybLabel _nameLabel;
		private SybLabel _userLabel;
		private SybLabel _productLabel;
		private SybLabel _versionLabel;

		private void _init() {
			_remoteKindComboBox
					.setModel(new DefaultComboBoxModel<SQLAnyTextUserData>(new SQLAnyTextUserData[] {
							new SQLAnyTextUserData(
									Support.getString("DEPLOY_WIZ_CMBO_REMOTE_TYPE_SA"),
									DatabaseKind.SA),
							new SQLAnyTextUserData(
									Support.getString("DEPLOY_WIZ_CMBO_REMOTE_TYPE_UL"),
									DatabaseKind.UL), }));

			_remoteFileNameEditor.setDialogSupport(_dialogSupport);

			_remoteFileCheckBox.addItemListener(this);
			_remoteDatabaseCheckBox.addItemListener(this);
			_remoteFileNameEditor.addDocumentListener(this);
			_chooseButton.addActionListener(this);
		}

		// implementation of DeployWizard.InitializerFromDeploySettings
		// interface
		public void initFromSettings( DeploySettings settings ) {
			String saRemoteFileName = null;

			// Any kind other than UL, including an unset kind, is shown as SA, so the SA deploy
			// items fill the page.
			if( settings.getRemoteDatabaseKind() != DatabaseKind.UL ) {
				_remoteFileCheckBox.setSelected( settings.isDeployEnabled(
							DeployItem.SA_REMOTE_FILE ) );
				_remoteDatabaseCheckBox.setSelected( settings.isDeployEnabled(
							DeployItem.SA_REMOTE_CONNECTION ) );
				_remoteKindComboBox.setSelectedUserData( DatabaseKind.SA );
				if( settings.getDeployLocation( DeployItem.SA_REMOTE_FILE )
						!= null ) {
					saRemoteFileName = settings.getDeployLocation( DeployItem.
							SA_REMOTE_FILE ).toString();
				}
			}
			else {
				_remoteFileCheckBox.setSelected( settings.isDeployEnabled(
							DeployItem.UL_REMOTE_FILE ) );
				_remoteDatabaseCheckBox.setSelected( settings.isDeployEnabled(
							DeployItem.UL_REMOTE_CONNECTION ) );
				_remoteKindComboBox.setSelectedUserData( DatabaseKind.UL );
				if( settings.getDeployLocation( DeployItem.UL_REMOTE_FILE )
						!= null ) {
					saRemoteFileName = settings.getDeployLocation( DeployItem.
							UL_REMOTE_FILE ).toString();
				}
			}

			// A null or empty stored path falls back to a default under the model directory. For
			// example, with dir "C:\m" and model "Sales" it gives C:\m\Sales\<remote
			// subtitle>\Sales_<remote subtitle>.sql.
			if( saRemoteFileName == null || saRemoteFileName.length() <= 0 ) {
				saRemoteFileName =
					_syncModelDir + System.getProperty( "file.separator" ) +
					_syncModelName + System.getProperty( "file.separator" ) +
					Support.getString( "SUBT_REMOTE" ) +
					System.getProperty( "file.separator" ) +
					_syncModelName + "_" + Support.getString( "SUBT_REMOTE" ) +
					"." + "sql";
			}
			_remoteFileNameEditor.setFileName( saRemoteFileName );

			boolean createSchema = settings.getRemoteDeploy().isDeploySchema();
			_createSchemaCheckBox.setSelected( createSchema );

			// Reads from the wizard's _deploySettings, not the settings argument. _connect() later
			// uses this as the starting logon info.
			_aci = (AbstractConnectionInfo)_deploySettings
					.getRemoteConnectionInfo().getAbstractConnectionInfo();
		}

		public void refresh() {
			if(_remoteDatabase != null) {
				String dsnName = _remoteDatabase.getODBCDataSourceName();
				// Databases without an ODBC data source name show their unique name instead.
				if(dsnName == null || dsnName.length() == 0) {
					dsnName = _remoteDatabase.getUniqueName();
				}
				_nameLabel.setText(dsnName);
				_userLabel.setText(_remoteDatabase.getUserName());
				_productLabel.setText(_remoteDatabase.getProductName());
				_versionLabel.setText(_remoteDatabase.getProductVersion());
				// While connected with the remote checkbox on, the kind follows the real
				// connection rather than the user's earlier choice.
				if(_remoteDatabaseCheckBox.isSelected()) {
					_remoteKindComboBox
							.setSelectedUserData(
									DatabaseKind.kindOf(_remoteDatabase
											.getConnection()));
				}
			} else {
				_nameLabel.setText("");
				_userLabel.setText("");
				_productLabel.setText("");
				_versionLabel.setText("");
			}
		}



		public void enableComponents() {
			boolean deployToFile = _remoteFileCheckBox.isSelected();
			boolean deployToRemote = _remoteDatabaseCheckBox.isSelected();
			boolean validFileName = deployToFile
					&& _remoteFileNameEditor.getFileName().length() > 0;
			boolean validRemote = deployToRemote && (_remoteDatabase != null);

			_remoteFileNameEditor.setEnabled(deployToFile);
			// Schema and kind choices apply only to file output with no connected remote. With a
			// connection, verify() takes both from the database itself.
			_createSchemaCheckBox.setEnabled(deployToFile
					&& (!deployToRemote || _remoteDatabase == null));
			_remoteKindLabel.setEnabled(deployToFile
					&& (!deployToRemote || _remoteDatabase == null));
			_remoteKindComboBox.setEnabled(deployToFile
					&& (!deployToRemote || _remoteDatabase == null));
			_chooseButton.setEnabled(deployToRemote);
			_nameRowLabel.setEnabled(deployToRemote);
			_nameLabel.setEnabled(deployToRemote);
			_userRowLabel.setEnabled(deployToRemote);
			_userLabel.setEnabled(deployToRemote);
			_productRowLabel.setEnabled(deployToRemote);
			_productLabel.setEnabled(deployToRemote);
			_versionRowLabel.setEnabled(deployToRemote);
			_versionLabel.setEnabled(deployToRemote);

			// Proceed is allowed for a file alone with a non-empty name, a connected remote alone,
			// or both valid. With neither box checked it stays disabled.
			setProceedButtonsEnabled( (validFileName && !deployToRemote)
					|| (validRemote && !deployToFile) || 
					(validFileName && validRemote) );
		}

		public boolean verify() {
			// Checks run only for a fresh deploy to an existing remote. Reuse and new-remote paths
			// accept the page as is.
			if(!_reuseLastDeploy && _deployToRemote && !_newRemote) {
				if(_remoteFileCheckBox.isSelected()) {
					String fileName = _remoteFileNameEditor.getFileName();
					File file = new File(fileName);
					String directory = file.getParent();
					// A missing output directory is created only after the user agrees. Refusing,
					// or a failed create, keeps the user on the page.
					if(!SQLAnyUtils.isExistingDirectory(directory)) {
						String question = MessageText.format(
								Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
								new Object[] { directory });
						if(Support
								.showQuestionYesNo(getJDialog(), question) != 0) {
							return (false);
						} else {
							if(!SQLAnyUtils.createDirectory(directory)) {
								Support
										.showError(
												getJDialog(),
												MessageText
														.format(
																Support
																		.getString("ERRM_CREATE_DIRECTORY_FAILED"),
																new Object[] { directory }));
								_remoteFileNameEditor.getTextField()
										.requestFocusInWindow();
								return (false);
							}
						}
					}
					// Clear the rid name for file output. The connection branch below sets it
					// again when a database is also chosen.
					_ridFileName = null;
				}

				if(_remoteDatabaseCheckBox.isSelected()) {
					// Skip the schema reload until the connection or a checkbox changes, since
					// both reset _verified.
					if(_verified && (_remoteDatabase != null)) {
						Dbg.println("Skipping verify in remote page");
						return (true);
					}

					Dbg.wassert(_remoteDatabase != null);
					Database remoteDatabase = _remoteDatabase;
					remoteDatabase.getConnection();

					DSchema schema = null;

					if(_remoteLoader == null) {
						_createLoader();
					}

					try {
						_remoteLoader.display();

						schema = (DSchema)_remoteSchemaTask.getResult();
						// A remote with no schema or no tables gets the model's schema created.
						// Otherwise its schema must already match the model.
						if((schema == null)
								|| (schema.getTables().length == 0)) {
							_createSchema = true;
						} else {
							_createSchema = false;
						}
					} catch(SQLAnyBaseTask.TaskCancelledException e) {
						return (false);
					} catch(SQLException e) {
						return (false);
					} finally {
						// The loader is always disposed, including on cancel or error, so the next
						// verify() or _connect() starts a new one.
						_destroyLoader();
					}

					if(!_createSchema) {					
						if(!ModelChecker.modelValid(_syncModel,
									    schema, true)) {
							Support
									.showError(
											getJDialog(),
											Support
													.getString("DEPLOY_ERRM_INCOMPATIBLE_REMOTE_SCHEMA"));
							_chooseButton.requestFocusInWindow();
							return (false);
						}
					}

					_remoteDatabase = remoteDatabase;
					_remoteKind = DatabaseKind.kindOf(_remoteDatabase.getConnection());
					// The rid file name is the bare file name of the remote database. For UL it
					// comes from the logon info, for SA from the server's File property. It is
					// null if that query fails or returns null.
					if( welredex.ml.design.jdbc.DatabaseKind.UL == _remoteKind ) {
						UltraLiteConnectionInfo ulInfo =
							(UltraLiteConnectionInfo)remoteDatabase.getConnectionInfo();
						_ridFileName = SQLAnyUtils.getFileFromPath(
								ulInfo.getDatabaseFileName() );
					}
					else {
						SQLQuery query = remoteDatabase.createQuery();
						try {
							query.open( "SELECT DB_PROPERTY( 'File' )" );
							query.next();
							String ridName = query.getString(1);
							if( ridName != null ) {
								_ridFileName = SQLAnyUtils.getFileFromPath(
										ridName );
							}
							else {
								_ridFileName = null;
							}
						}
						catch( MLException e ) {
							_ridFileName = null;
						}
						finally {
							query.close();
						}
					}
					_verified = true;

				} else {
					_createSchema = _createSchemaCheckBox.isSelected();
					_remoteKind = (DatabaseKind)_remoteKindComboBox
							.getSelectedUserData();
				}

				// The listener page must rebuild from the remote kind and rid name just set.
				_sisListenerPage.setRefresh();
			}
			return (true);
		}

		@Override
		public boolean deploy() {
			if(_reuseLastDeploy) {

				// reusing the last deployment leaves the settings unchanged
				return (true);
			}

			if(_deployToRemote && !_newRemote) {
				// An empty remote gets the schema without overwriting. A remote that already has
				// tables gets no schema deploy.
				if(_createSchema) {
					_deploySettings.getRemoteDeploy().setSchemaDeploy(
							DeploySettings.SchemaDeployType.DEPLOY_SCHEMA_NO_OVERWRITE );
				} else {
					_deploySettings.getRemoteDeploy().setSchemaDeploy(
							DeploySettings.SchemaDeployType.NO_SCHEMA_DEPLOY );
				}
				_deploySettings.setRemoteDatabaseKind(_remoteKind);
			}

			if(_deployToRemote && !_newRemote) {
				if(_remoteFileCheckBox.isSelected()) {
					String filePath = _remoteFileNameEditor.getFileName();
					// The deploy script sits beside the SQL file with the same base name. For
					// example, C:\m\Sales_remote.sql gives C:\m\Sales_remote.bat on Windows or .sh
					// elsewhere.
					String scriptPath = SQLAnyUtils.getDirectoryFromPath(filePath)
							+ System.getProperty("file.separator")
							+ SQLAnyUtils.getFileWithoutExtensionFromPath(filePath)
							+ "."
							+ (Platform.isWindows() ? "bat"
									: "sh");
					// Enabling one kind's file items disables the other kind's, so only one set is
					// active in the settings.
					if(DatabaseKind.UL != _remoteKind) {
						_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_FILE,true);
						_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_DEPLOY_SCRIPT, true);
						_deploySettings.setDeployLocation(DeployItem.SA_REMOTE_FILE,
										new FileLocation(new File(filePath), _encoding));
						_deploySettings.setDeployLocation(DeployItem.SA_REMOTE_DEPLOY_SCRIPT,
										new FileLocation(new File(scriptPath), _encoding));
						_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_FILE, false);						
						_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_DEPLOY_SCRIPT, false);
					} else {
						_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_FILE,true);
						_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_DEPLOY_SCRIPT, true);
						_deploySettings.setDeployLocation(DeployItem.UL_REMOTE_FILE,
										new FileLocation(new File(filePath), _encoding));
						_deploySettings.setDeployLocation(DeployItem.UL_REMOTE_DEPLOY_SCRIPT,
										new FileLocation(new File(scriptPath), _encoding));
						_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_FILE, false);						
						_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_DEPLOY_SCRIPT, false);
					}
				} else {
					_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_FILE, false);
					_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_DEPLOY_SCRIPT, false);
					_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_FILE, false);
					_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_DEPLOY_SCRIPT, false);
				}
			}

			if( _deployToRemote && !_newRemote 
					&& _remoteDatabaseCheckBox.isSelected() ) {
				if(DatabaseKind.UL != _remoteKind) {
					_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_CONNECTION, true);
					_deploySettings.setDeployLocation(DeployItem.SA_REMOTE_CONNECTION,
									   new ConnectionLocation( _remoteDatabase.getConnection() ));
					_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_CONNECTION, false);
				} else {
					_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_CONNECTION, true);
					_deploySettings.setDeployLocation(DeployItem.UL_REMOTE_CONNECTION,
									   new ConnectionLocation( _remoteDatabase.getConnection() ));
					_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_CONNECTION, false);
				}
				_deploySettings.setRemoteConnectionInfo(new ConnectionInfo(_remoteDatabase.getConnectionInfo()));
			} 
			else {
				_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_CONNECTION,false);
				_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_CONNECTION,false);
				_deploySettings.setRemoteConnectionInfo(null);
			}

			return (true);
		}

		private void _connect() {
			// Any earlier connection and its pending schema load are dropped before a new logon.
			// _createLoader() asserts that no loader exists.
			_destroyLoader();
			_destroyDatabase();

			// With no logon info from the settings, the model's remote connection is offered as
			// the default.
			if(_aci == null) {
				ConnectionInfo connectionInfo = _syncModel.getRemoteConnectionInfo();
				if (connectionInfo != null) {
					_aci = (AbstractConnectionInfo)connectionInfo.getAbstractConnectionInfo();
				}
			}

			Database database = null;
			database = Support.connect(getJDialog(), _aci, 
						   true, false, false);
			if( database != null ) {
				DatabaseKind kind = DatabaseKind.kindOf( database.getConnection() );
				// Only SA, ASA and UL connections are kept. Any other kind is reported and never
				// stored in _remoteDatabase.
				if( ( DatabaseKind.SA == kind ) || ( DatabaseKind.ASA == kind )
				    || ( DatabaseKind.UL == kind ) ) {
					_remoteDatabase = database;
					// Schema loading starts right after connecting. verify() then only shows the
					// loader's dialog.
					_createLoader();
				}
				else {
					Support.showError( getJDialog(),
						MessageText.format(
							Support.getString(
								"SYNCMODEL_ERRM_UNSUPPORTED_REMOTE"),
							new Object[]{ kind.getLongName() } ) );
					database = null;
				}
			}

			// A new connection always needs a fresh verify(), even if none was made.
			_verified = false;
			refresh();
		}

		private void _createLoader() {
			Dbg.wassert(_remoteLoader == null);
			String title = Support.getString("DEPLOY_WIZ_WINT_LOADING_REMOTE_SCHEMA");
			_remoteSchemaTask = new SchemaLoadTask(title,
					_remoteDatabase, "remoteSchema", false);
			_remoteLoader = new SQLAnyTaskStatusDialog(getJDialog(), title,
					new SQLAnyBaseTask[] { _remoteSchemaTask });
			_remoteLoader.start();
		}

		private void _destroyDatabase() {
			if(_remoteDatabase != null) {
				_remoteDatabase.disconnect();
				_remoteDatabase = null;
			}
		}

		private void _destroyLoader() {
			if(_remoteLoader != null) {
				// The cancelled task's result is read and any exception ignored, because only its
				// end matters before the references are dropped.
				_remoteLoader.cancel();
				try {
					_remoteSchemaTask.getResult();
				} catch(Throwable e) {
					// ignore
				}

				_remoteLoader = null;
				_remoteSchemaTask = null;
			}
		}

		public void showHelp( boolean isDialog ) {
			Support.showHelpIndex( "HELP_ML_DEPLOY_WIZ_REMOTE", _dialogSupport, isDialog );
		}

		@Override
		public int onWizardNext() {
			// -1 from the base class keeps the wizard on this page. Otherwise it jumps to the user
			// page, not the next page in order.
			if(super.onWizardNext() == -1) {
				return (-1);
			}
			return (_userPageIndex);
		}

		@Override
		public void releaseResources() {
			// Drop the schema load and disconnect before detaching listeners.
			_destroyLoader();
			_destroyDatabase();

			_remoteFileCheckBox.removeItemListener(this);
			_remoteDatabaseCheckBox.removeItemListener(this);
			_remoteFileNameEditor.removeDocumentListener(this);
			_chooseButton.removeActionListener(this);

			super.releaseResources();
		}

		// implementation of ItemListener interface
		public void itemStateChanged(ItemEvent e) {
			enableComponents();
			refresh();
			// Any checkbox change forces a full verify() on the next step.
			_verified = false;
		}

		// implementation of ActionListener interface
		public void actionPerformed(ActionEvent e) {
			_connect();
			enableComponents();
		}

		// implementation of DocumentListener interface
		public void changedUpdate(DocumentEvent e) {
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e) {
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e) {
			enableComponents();
		}
	}
}
