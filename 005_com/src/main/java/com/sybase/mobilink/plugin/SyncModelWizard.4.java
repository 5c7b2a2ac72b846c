package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.mobilink.Database;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTask;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTaskDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskStatusDialog;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.Dbg;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.schema.ConnectionInfo;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.diff.Diff;
import welredex.ml.design.schema.diff.SchemaOperation;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.List;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Wizard that builds or updates a database sync model. It also receives status callbacks.
 */
class SyncModelWizard extends SQLAnyBaseWizardDialogController implements StatusCallback
{
   private static final ImageIcon ICON_SYNCMODEL_WIZ =
      SQLAnyImageLoader.getImageIcon("syncmodelwiz", 1005);

   /* Member variables */
   private DatabaseSyncModel  _syncModel;
   private String             _remoteUserName;
   private DSchema            _remoteDSchema;
   private List<SchemaOperation> _remoteSchemaDiffList;
   private boolean            _updateRemoteSchema;
   private boolean            _updatesFound;

   private boolean            _useExistingRemote;

   /* Wizard mode */
   private enum WizardMode
   {
      CREATE_MODEL,
      UPDATE_SCHEMA,
      ADD_MAPPINGS
   };
   /**
    * Chooses texts, help topics, page routing and what verify and deploy do.
    */
   private WizardMode         _wizardMode = WizardMode.CREATE_MODEL;

   /* Wizard pages */
   private int _newRemoteTablesPageIndex;
   private int _existingRemoteTablesPageIndex;
   private int _updateSchemaCompletionPageIndex;
   private SQLAnyBaseWizardPageController _existingRemoteTablesPage;
   private SQLAnyBaseWizardPageController _updateSchemaCompletionPage;

   /**
    * Lets pages attach their listeners separately from construction.
    */
   private interface Initializable
   {
      public abstract void init();
   };

   /******************************* Remote Page ********************************/

   private class SyncModelWizRemotePage extends SQLAnyBaseWizardPageController
      implements ItemListener, ActionListener, Initializable
   {
      /* Member variables */
      private boolean _verified;
      private boolean _init;
      private Database                 _remoteDatabase;
      private SchemaLoadTask           _remoteSchemaTask;
      private SQLAnyBaseTaskDialog     _remoteLoader;
      private SybRadioButton           _newRemoteRadioButton;
      private SybRadioButton           _existingRemoteRadioButton;
      private SybButton                _chooseButton;
      private SybLabel                 _nameRowLabel;
      private SybLabel                 _userRowLabel;
      private SybLabel                 _productRowLabel;
      private SybLabel                 _versionRowLabel;
      private SybLabel                 _nameLabel;
      private SybLabel                 _userLabel;
      private SybLabel                 _productLabel;
      private SybLabel                 _versionLabel;
      private SQLAnyGridBagPanel       _subPanel;
      private SybMultiLineLabel        _haveExistingMultiLineLabel;
      private SybMultiLineLabel        _newRemoteMultiLineLabel;
      private SybMultiLineLabel        _existingRemoteMultiLineLabel;

      /**
       * Page that picks the remote database: either a new one or an existing database whose schema
       * is loaded.
       */
      private SyncModelWizRemotePage(SCDialogSupport support)
      {
         // The description depends on _wizardMode at construction time, so the mode must be set
         // before this page is built.
         super(support,
               ICON_SYNCMODEL_WIZ,
               Support.getString("SYNCMODEL_WIZ_WIZT_REMOTE"),
               (_wizardMode == WizardMode.CREATE_MODEL)?
               Support.getString("SYNCMODEL_WIZ_WIZD_REMOTE"):
               Support.getString("SYNCMODEL_WIZ_WIZD_REMOTE_UPDATE_SCHEMA"));

         String haveExistingKey;
         String newRemoteRadioButtonKey;
         String newRemoteMultiLineLabelKey;
         String existingRemoteRadioButtonKey;
         String existingRemoteMultiLineLabelKey;
         // UPDATE_SCHEMA and ADD_MAPPINGS both use the update-schema texts below.
         if(_wizardMode == WizardMode.CREATE_MODEL)
         {
            haveExistingKey                   = "SYNCMODEL_WIZ_QUES_EXISTING";
            newRemoteRadioButtonKey           = "SYNCMODEL_WIZ_RADB_EXISTING_NO";
            newRemoteMultiLineLabelKey        = "SYNCMODEL_WIZ_SENT_EXISTING_NO";
            existingRemoteRadioButtonKey      = "SYNCMODEL_WIZ_RADB_EXISTING_YES";
            existingRemoteMultiLineLabelKey   = "SYNCMODEL_WIZ_SENT_EXISTING_YES";
         }
         else
         {
            haveExistingKey                   = "SYNCMODEL_WIZ_QUES_EXISTING_UPDATE_SCHEMA";
            newRemoteRadioButtonKey           = "SYNCMODEL_WIZ_RADB_EXISTING_UPDATE_SCHEMA_CONS";
            newRemoteMultiLineLabelKey        = "SYNCMODEL_WIZ_SENT_EXISTING_UPDATE_SCHEMA_CONS";
            existingRemoteRadioButtonKey      = "SYNCMODEL_WIZ_RADB_EXISTING_UPDATE_SCHEMA_REMOTE";
            existingRemoteMultiLineLabelKey   = "SYNCMODEL_WIZ_SENT_EXISTING_UPDATE_SCHEMA_REMOTE";
         }

         // Create and add components to the panel
         _haveExistingMultiLineLabel =
               new SybMultiLineLabel(Support.getString(haveExistingKey));
         _panel.add(_haveExistingMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

         _newRemoteRadioButton =
            new SybRadioButton(Support.getString(newRemoteRadioButtonKey));
         _newRemoteMultiLineLabel =
            new SybMultiLineLabel(Support.getString(newRemoteMultiLineLabelKey));
         _panel.add(_newRemoteRadioButton, 1, 1, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(_newRemoteMultiLineLabel, 1, 2, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

         _existingRemoteRadioButton =
            new SybRadioButton(Support.getString(existingRemoteRadioButtonKey));
         _existingRemoteMultiLineLabel =
            new SybMultiLineLabel(Support.getString(existingRemoteMultiLineLabelKey));
         _panel.add(_existingRemoteRadioButton, 1, 3, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(_existingRemoteMultiLineLabel, 1, 4, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

         // Makes the two choices mutually exclusive.
         SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]
         {
            _newRemoteRadioButton,
            _existingRemoteRadioButton,
         });

         _chooseButton =
            new SybButton(Support.getString("SYNCMODEL_WIZ_BTTE_CHOOSE_REMOTE"));
         _panel.add(_chooseButton, 1, 5, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

         // The rows for the chosen database's name, user, product and version. They are filled by
         // refresh and enabled by enableComponents.
         _subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

         _nameRowLabel = new SybLabel(Support.getString("LABC_NAME"));
         _nameLabel = new SybLabel();
         _subPanel.add(_nameRowLabel, 0, 0, 1, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
         _subPanel.add(_nameLabel, 1, 0, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

         _userRowLabel = new SybLabel(Support.getString("LABC_USER"));
         _userLabel = new SybLabel();
         _subPanel.add(_userRowLabel, 0, 1, 1, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
         _subPanel.add(_userLabel, 1, 1, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

         _productRowLabel = new SybLabel(Support.getString("LABC_PRODUCT"));
         _productLabel = new SybLabel();
         _subPanel.add(_productRowLabel, 0, 2, 1, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
         _subPanel.add(_productLabel, 1, 2, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

         _versionRowLabel = new SybLabel(Support.getString("LABC_VERSION"));
         _versionLabel = new SybLabel();
         _subPanel.add(_versionRowLabel, 0, 3, 1, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
         _subPanel.add(_versionLabel, 1, 3, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

         _panel.add(_subPanel, 1, 6, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

         // The glue takes the spare vertical space so the rows stay at the top.
         _panel.add(Box.createGlue(), 1, 7, 0, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

         init();
      }

      public void init()
      {
         // Guards against registering the listeners twice, since the constructor calls init and
         // Initializable makes it callable again.
         if(_init)
         {
            return;
         }
         _newRemoteRadioButton.addItemListener(this);
         _existingRemoteRadioButton.addItemListener(this);
         _chooseButton.addActionListener(this);
         _init = true;
      }

      public void refresh()
      {
         // Set up remote components
         if(_remoteDatabase != null)
         {
            // Name
            String dataSource = _remoteDatabase.getODBCDataSourceName();
            // Databases without an ODBC data source name are shown by their unique name instead.
            if(dataSource == null || dataSource.length() == 0)
            {
               dataSource = _remoteDatabase.getUniqueName();
            }
            _nameLabel.setText(dataSource);

            // User
            _userLabel.setText(_remoteDatabase.getUserName());

            // Product
            _productLabel.setText(_remoteDatabase.getProductName());

            // Version
            _versionLabel.setText(_remoteDatabase.getProductVersion());
         }
         else
         {
            _nameLabel.setText("");
            _userLabel.setText("");
            _productLabel.setText("");
            _versionLabel.setText("");
         }
      }

      /**
       * The database details and choose button are usable only when an existing remote is
       * selected. Proceeding then needs a connected database or a loaded schema.
       */
      public void enableComponents()
      {
         // If we are choosing an existing remote, then there are context-dependent
         // components that must be enabled/disabled.
         boolean selected = _existingRemoteRadioButton.isSelected();
         _chooseButton.setEnabled(selected);
         _nameRowLabel.setEnabled(selected);
         _nameLabel.setEnabled(selected);
         _userRowLabel.setEnabled(selected);
         _userLabel.setEnabled(selected);
         _productRowLabel.setEnabled(selected);
         _productLabel.setEnabled(selected);
         _versionRowLabel.setEnabled(selected);
         _versionLabel.setEnabled(selected);

         // And, the basic proceed buttons are enabled/disabled based on a
         // remote schema being available
         setProceedButtonsEnabled(!selected ||
                                  _remoteDatabase != null ||
                                  _remoteDSchema != null);
      }

      /**
       * Loads the chosen remote schema. Returns false to keep the wizard on this page.
       */
      public boolean verify()
      {
         // In UPDATE_SCHEMA mode with updating the remote schema not selected:
         // automatically verified
         if(_wizardMode == WizardMode.UPDATE_SCHEMA &&
            !_updateRemoteSchema)
         {
            return true;
         }

         // Check state of radio button
         _useExistingRemote = _existingRemoteRadioButton.isSelected();

         // The load is skipped only when this page already verified and still holds a schema.
         // Choosing another database or switching radio buttons clears _remoteDSchema, so the next
         // Next reloads.
         if (_verified &&
             _remoteDSchema != null)
         {
            Dbg.println("Skipping verify in remote page");
            return true;
         }

         // If not using an existing remote, then there is no further work to be
         // done on this page.  The user may proceed to the next page.
         if(_newRemoteRadioButton.isSelected())
         {
            _verified = false;
            return true;
         }

         Dbg.wassert(_remoteDatabase != null);

         // Create the loader if necessary
         if(_remoteLoader == null)
         {
            _createLoader();
         }

         boolean success = true;
         try
         {
            // Load the schemas from the databases.
            _remoteLoader.display();
            // A cancelled or failed load reaches the catch clauses below. In both cases the page
            // stays put with no error message.
            DSchema remoteSchema = (DSchema)_remoteSchemaTask.getResult();

            // Check for an empty DSchema
            if (remoteSchema == null || remoteSchema.getTables().length == 0)
            {
               success = false;
               Support.showError(getJDialog(),
                                 Support.getString("SYNCMODEL_ERRM_EMPTY_SCHEMA"));
               _chooseButton.requestFocusInWindow();
            }
            else
            {
               _remoteDSchema = remoteSchema;
            }
         }
         catch(SQLAnyBaseTask.TaskCancelledException ex)
         {
            success = false;
         }
         catch(SQLException ex)
         {
            success = false;
         }
         finally
         {
            // The loader is thrown away after every attempt, successful or not, so a later verify
            // builds a new task and loads again.
            _destroyLoader();
         }

         // If all was successful, then set the refresh flag for the next page
         if(success)
         {
            if (_wizardMode == WizardMode.CREATE_MODEL)
            {
               _existingRemoteTablesPage.setRefresh();
            }
            else if (_wizardMode == WizardMode.UPDATE_SCHEMA)
            {
               // The stored remote schema of the model is compared with the freshly loaded one.
               // The completion page reads the resulting list, so it has to be marked for refresh
               // afterwards.
               _remoteSchemaDiffList =
                  Diff.diffSchemas(_syncModel.getRemoteSchema(),
                                   _remoteDSchema,
                                   true);
               _updateSchemaCompletionPage.setRefresh();
            }
            
            _verified = true;
         }

         return success;
      }

      @Override
      public boolean deploy()
      {
         // In UPDATE_SCHEMA mode with updating the remote schema not selected
         // or no updates found: automatically deployed
         if(_wizardMode == WizardMode.UPDATE_SCHEMA &&
            (!_updateRemoteSchema ||
             !_updatesFound))
         {
            return true;
         }

         // If the user selected to use an existing remote database, then we need
         // to copy the connection info for it out of the Database object and
         // into the sync model.
         if(_existingRemoteRadioButton.isSelected())
         {
            // Save the connection info to the sync model
            AbstractConnectionInfo jdbcConnInfo =
               _remoteDatabase.getConnectionInfo();
            ConnectionInfo remoteConnInfo = new ConnectionInfo(jdbcConnInfo);
            _syncModel.setRemoteConnectionInfo(remoteConnInfo);

            // Save the remote schema
            if (_wizardMode == WizardMode.CREATE_MODEL)
            {
               _syncModel.setRemoteSchema(_remoteDSchema);
            }
         }

         return true;
      }

      /**
       * Replaces the current remote with a new connection chosen by the user.
       */
      private void _connect()
      {
         // Clean up the existing page state
         _destroyLoader();
         _destroyDatabase();

         // Attempt to connect
         AbstractConnectionInfo connInfo = null;
         // In UPDATE_SCHEMA the model's saved remote connection, if any, is passed to the connect
         // call. Otherwise null is passed.
         if (_wizardMode == WizardMode.UPDATE_SCHEMA)
         {
            ConnectionInfo remoteConnInfo =
               _syncModel.getRemoteConnectionInfo();
            if (remoteConnInfo != null)
            {
               connInfo =
                  (AbstractConnectionInfo)remoteConnInfo.getAbstractConnectionInfo();
            }
         }
         Database remote = Support.connect(getJDialog(),
                                           connInfo,
                                           true,
                                           false,
                                           false);
         if (remote != null)
         {
            // Only SA, ASA and UL are accepted. Any other kind gets an error, and the page is left
            // with no remote because the previous database was already disconnected above.
            DatabaseKind remoteKind = DatabaseKind.kindOf(remote.getConnection());
            // The remote database must be SQL Anywhere or Adaptive Server
            // Anywhere or UltraLite
            if(remoteKind == DatabaseKind.SA ||
               remoteKind == DatabaseKind.ASA ||
               remoteKind == DatabaseKind.UL)
            {
               _remoteDatabase = remote;
               _remoteUserName = _remoteDatabase.getUserName();
               // Loading starts right after connecting. verify later displays the dialog for this
               // running task.
               _createLoader();
            }
            else
            {
               String error =
                  MessageText.format(Support.getString(
                                        "SYNCMODEL_ERRM_UNSUPPORTED_REMOTE"),
                                     new Object[]
                                     {
                                        remoteKind.getLongName(),
                                     });
               Support.showError(getJDialog(), error);
               remote = null;
            }
         }

         // Reset the verification state and refresh the page.
         _verified = false;
         _remoteDSchema = null;
         refresh();
      }

      /**
       * Starts a background schema load of _remoteDatabase with a status dialog.
       */
      private void _createLoader()
      {
         // Callers must destroy or check for an existing loader first.
         Dbg.wassert(_remoteLoader == null);

         String remoteTitle =
            Support.getString("SYNCMODEL_WIZ_WINT_LOADING_REMOTE_SCHEMA");
         _remoteSchemaTask = new SchemaLoadTask(remoteTitle,
                                                _remoteDatabase,
                                                "remoteSchema",
                                                false);
         _remoteLoader = new SQLAnyTaskStatusDialog(getJDialog(),
                                                    remoteTitle,
                                                    new SQLAnyBaseTask[]
                                                    {
                                                    _remoteSchemaTask,
                                                    });
         _remoteLoader.start();
      }

      private void _destroyDatabase()
      {
         if(_remoteDatabase != null)
         {
            _remoteDatabase.disconnect();
            _remoteDatabase = null;
         }
      }

      /**
       * Cancels any running load and collects its result so the task has finished before the
       * references are dropped. Any error from that result is ignored.
       */
      private void _destroyLoader()
      {
         if(_remoteLoader != null)
         {
            _remoteLoader.cancel();
            try
            {
               // Collect the task's result after cancelling; any error is ignored.
               _remoteSchemaTask.getResult();
            }
            catch (Throwable th)
            {
            }
            _remoteLoader = null;
            _remoteSchemaTask = null;
         }
      }

      public void showHelp(boolean modal)
      {
         if(_wizardMode == WizardMode.CREATE_MODEL)
         {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_REMOTE",
                                  _dialogSupport,
                                  modal);
         }
         else
         {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_REMOTE_UPDATE_SCHEMA",
                                  _dialogSupport,
                                  modal);
         }
      }

      @Override
      public int onWizardNext()
      {
         // -1 from the base class means the wizard stays on this page. Otherwise the target is
         // replaced by the routing below.
         int newPageIndex = super.onWizardNext();
         if(newPageIndex == -1)
         {
            return -1;
         }

         // The routing is: existing remote in UPDATE_SCHEMA goes to the completion page, existing
         // remote otherwise to the existing-tables page, and a new remote always to the new-tables
         // page.
         if(_existingRemoteRadioButton.isSelected())
         {
            if(_wizardMode == WizardMode.UPDATE_SCHEMA)
            {
               newPageIndex = _updateSchemaCompletionPageIndex;
            }
            else
            {
               newPageIndex = _existingRemoteTablesPageIndex;
            }
         }
         else
         {
            newPageIndex = _newRemoteTablesPageIndex;
         }

         return newPageIndex;
      }

      @Override
      public void releaseResources()
      {
         // Loader first, then database, for the same reason as in _connect, before the listeners
         // are detached.
         _destroyLoader();
         _destroyDatabase();
         _newRemoteRadioButton.removeItemListener(this);
         _existingRemoteRadioButton.removeItemListener(this);
         _chooseButton.removeActionListener(this);
         super.releaseResources();
      }

      /*------------- ItemListener Interface Methods --------------*/

      public void itemStateChanged(ItemEvent itemEvent)
      {
         // No matter what was selected, empty out the remote schema result
         _remoteDSchema = null;

         // Do some setup based on new radio button selection
         if(itemEvent.getSource() == _existingRemoteRadioButton &&
            _remoteDatabase != null &&
            _remoteLoader == null)
         {
            // This runs only for events from the existing-remote button with a connected database
            // and no loader. A loader destroyed by verify is thus rebuilt when the selection
            // changes.
            _createLoader();
         }

         // Invalidate the page
         enableComponents();
      }

      /*------------ ActionListener Interface Method --------------*/

      public void actionPerformed(ActionEvent e)
      {
         // This listener is registered only on the choose button. Each press disconnects the
         // current remote and asks for a new connection.
         _connect();

         // Invalidate the page
         enableComponents();
      }
   }
}
