/*
 * A modal multi-page wizard that gathers the choices for migrating tables from a remote server
 * into a connected database, then passes them to a messages dialog that carries out the migration.
 * showDialog stops with an error when no database is connected. Otherwise it builds an optional
 * intro page followed by the database, remote-server, tables, owner and options pages. The pages
 * share state through the outer wizard's fields: the database page sets _database, _databaseBO and
 * the foreign-key flag, the remote-server page loads _remoteTables, and the later pages fill
 * _migrateParameters in their verify or deploy methods. Changing the chosen database or remote
 * server calls setRefresh on the pages that depend on it, so they reload from the new choice.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.RemoteServer;
import com.sybase.asa.RemoteTable;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Server;
import com.sybase.asa.User;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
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
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Only the intro page is a static nested class; every other page is an inner class, so it reads
 * and writes this wizard's fields directly. Pages appear in the order in which the constructor
 * stores them in _pageControllers.
 */
class MigrateDatabaseWizard extends SQLAnyBaseWizardDialogController {
   // statics
   private static final ImageIcon ICON_MIGRATE_DB_WIZ = SQLAnyImageLoader.getImageIcon("migratedbwiz", 1005);

   // constants
   private static final String ACTN_ADD = "0";
   private static final String ACTN_REMOVE = "1";
   /**
    * Locale-sensitive ordering used to sort the owner names offered in the tables page filter
    * combo box.
    */
   private static final Collator COLLATOR = Collator.getInstance();

   // members
   private Database _database;
   /**
    * Found in the database page's verify; the remote-server and owner pages read its remote server
    * set and user set, so those pages rely on that verify having run first.
    */
   private DatabaseBO _databaseBO;
   private Vector<Database> _connectedDatabases;
   /**
    * Copied from the chosen database in the database page's verify; the options page uses it to
    * enable or disable the foreign-key checkbox.
    */
   private boolean _isMigrateForeignKeysAvailable;
   /**
    * Single result object filled page by page: remote server name in the remote-server verify, the
    * table list in the tables deploy, the local owner in the owner deploy, and the three flags in
    * the options deploy, then handed to the messages dialog.
    */
   private MigrateParameters _migrateParameters;
   /**
    * Loaded by the remote-server page's verify and read by the tables page's refresh and
    * filtering; never null once that verify has returned true.
    */
   private ArrayList<RemoteTable> _remoteTables;
   /**
    * Page references kept apart from _pageControllers so that selection listeners can call
    * setRefresh on exactly the pages that depend on the current choice.
    */
   private SQLAnyBaseWizardPageController _remoteServerPage;
   private SQLAnyBaseWizardPageController _tablesPage;
   private SQLAnyBaseWizardPageController _ownerPage;
   private SQLAnyBaseWizardPageController _optionsPage;

   /**
    * Returns false at once, after an error message, when no database is connected; otherwise
    * returns whatever rendering the modal dialog returns. The intro page is shown unless the
    * stored preference says otherwise, and it defaults to shown when the preference is missing.
    */
   static boolean showDialog(Window owner, Database database) {
      // The connected databases are fetched once here; the database page lists only these and does
      // not reload them while the wizard is open.
      Vector<Database> connectedDatabases = SAConnection.getAllConnectedDatabases(false);
      if (connectedDatabases.isEmpty()) {
         Support.showError(owner, Support.getString("MIGRATE_WIZ_ERRM_NO_CONNECTIONS"));
         return false;
      }
      else {
         // The wizard is attached to the dialog support before title, buttons and modality are
         // set, and render is called last.
         SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
         dialogSupport.setDialogController(
            new MigrateDatabaseWizard(
               dialogSupport,
               database,
               connectedDatabases,
               Support.getBooleanPreference(Support.getProfile(), "ShowMigrateDatabaseWizIntro", true)));
         dialogSupport.setTitle(Support.getString("MIGRATE_WIZ_WINT"));
         dialogSupport.setResizable(true);
         dialogSupport.setStandardButtons(true);
         dialogSupport.setHelpButton(false);
         dialogSupport.setModal(true);
         return dialogSupport.render();
      }
   }

   private MigrateDatabaseWizard(SCDialogSupport dialogSupport, Database database, Vector<Database> connectedDatabases, boolean showIntro) {
      // The array is sized to the page count: 6 with the intro page and 5 without. The counter
      // below fills it from slot 0 in order, so no slot is left null either way.
      super(dialogSupport, new SCPageController[showIntro ? 6 : 5]);
      _database = database;
      _connectedDatabases = connectedDatabases;
      _migrateParameters = new MigrateParameters();
      int idx = 0;
      if (showIntro)
         _pageControllers[idx++] = new MigrateDatabaseWizIntroPage(dialogSupport);
      _pageControllers[idx++] = new MigrateDatabaseWizDatabasePage(dialogSupport);
      _pageControllers[idx++] = _remoteServerPage = new MigrateDatabaseWizRemoteServerPage(dialogSupport);
      _pageControllers[idx++] = _tablesPage = new MigrateDatabaseWizTablesPage(dialogSupport);
      _pageControllers[idx++] = _ownerPage = new MigrateDatabaseWizOwnerPage(dialogSupport);
      _pageControllers[idx++] = _optionsPage = new MigrateDatabaseWizOptionsPage(dialogSupport);
   }

   /**
    * Runs once the last page has been accepted. The messages dialog receives the database and the
    * fully populated parameters; the provider refresh happens whatever the outcome, and
    * closeOnSuccess decides the value returned from the success flag.
    */
   public boolean deploy() {
      boolean success;

      success = MigrateDatabaseMessagesDialog.showDialog(
         getJDialog(),
         _database,
         _migrateParameters);
      Support.getProviderBO().refresh();
      return Support.closeOnSuccess(_dialogSupport, success);
   }

   /**
    * Drops the wizard's references to the database, the connection list and the parameters before
    * the base class releases its pages.
    */
   public void releaseResources() {
      _database = null;
      _connectedDatabases = null;
      _migrateParameters = null;
      super.releaseResources();
   }

   /**
    * Static because it needs none of the wizard's shared fields; its only effect is saving the
    * show-intro preference when the user moves past it.
    */
   static class MigrateDatabaseWizIntroPage extends SQLAnyBaseWizardPageController {
      private SybMultiLineLabel introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("MIGRATE_WIZ_SENT_INTRO"));
      private SybCheckBox doNotShowAgainCheckBox;

      private MigrateDatabaseWizIntroPage(SCDialogSupport dialogSupport) {
         super(dialogSupport,
               MigrateDatabaseWizard.ICON_MIGRATE_DB_WIZ,
               Support.getString("MIGRATE_WIZ_WIZT_INTRO"),
               Support.getString("MIGRATE_WIZ_WIZD_INTRO"));
         _panel.add(
            introTextMultiLineLabel,
            1, 1, 0, 1,
            1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         // Glue with a vertical weight of 1.0 absorbs all spare height, which keeps the checkbox
         // at the bottom of the page below the intro text.
         _panel.add(
            Box.createGlue(),
            1, 2, 0, 1,
            0.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0);
         doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
         _panel.add(
            doNotShowAgainCheckBox,
            1, 3, 0, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0, 0);
      }

      /**
       * Stores the inverse of the checkbox: checking "do not show again" writes false to
       * ShowMigrateDatabaseWizIntro, and showDialog then builds five pages instead of six next
       * time.
       */
      public boolean deploy() {
         Support.setBooleanPreference(
            Support.getProfile(),
            "ShowMigrateDatabaseWizIntro",
            !doNotShowAgainCheckBox.isSelected());
         return true;
      }

      public void releaseResources() {
         super.releaseResources();
      }
   }

   /**
    * First real page: the user chooses one of the connected databases to migrate into. Its verify
    * resolves the business objects every later page relies on.
    */
   private class MigrateDatabaseWizDatabasePage extends SQLAnyBaseWizardPageController
      implements ListSelectionListener
   {
      // members
      private SybLabel databaseTextLabel;
      /**
       * Four columns: name, current user, server and computer. Column 0 also carries the Database
       * object as user data, which verify reads back.
       */
      private SQLAnyTable databasesTable = new SQLAnyTable(
         new SQLAnyTableColumnInfo[] {
            new SQLAnyTableColumnInfo(
               Support.getString("TBLH_NAME"),
               Support.getString("TBLH_NAME_TTIP")),
            new SQLAnyTableColumnInfo(
               Support.getString("TBLH_USER"),
               Support.getString("TBLH_USER_TTIP")),
            new SQLAnyTableColumnInfo(
               Support.getString("TBLH_SERVER"),
               Support.getString("TBLH_SERVER_TTIP")),
            new SQLAnyTableColumnInfo(
               Support.getString("TBLH_COMPUTER"),
               Support.getString("TBLH_COMPUTER_TTIP"))
         });

      private MigrateDatabaseWizDatabasePage(SCDialogSupport dialogSupport) {
         super(dialogSupport,
               MigrateDatabaseWizard.ICON_MIGRATE_DB_WIZ,
               Support.getString("MIGRATE_WIZ_WIZT_DATABASE"),
               Support.getString("MIGRATE_WIZ_WIZD_DATABASE"));
         // Single selection, because verify reads exactly one row.
         databasesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         databasesTable.getScrollPane().setPreferredSize(
            new Dimension(600, 100));
         databaseTextLabel = new SybLabel(Support.getString("MIGRATE_WIZ_QUEM_DATABASE"));
         databaseTextLabel.setLabelFor(databasesTable);
         _panel.add(
            databaseTextLabel,
            1, 0, 0, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         _panel.add(
            databasesTable.getScrollPane(),
            1, 1, 0, 0,
            1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         _init();
      }

      /**
       * Adds one row per connected database, sorts, and then tries to preselect the database the
       * wizard was opened with.
       */
      private void _init() {
         for (Database database: _connectedDatabases) {
            Server server = database.getServer();
            // A null or empty machine name is shown as a parenthesized "unknown" label rather than
            // a blank cell.
            String computer = server.getMachineName();

            databasesTable.addRow(
               new Object[] {
                  new SQLAnyIconTextUserData(DatabaseBO.ICON_DATABASE, database.getName(), database),
                  database.getCurrentUser(),
                  server.getName(),
                  (computer == null || computer.length() == 0)
                     ? Support.getString("LABL_UNKNOWN_PARENTHESIZED")
                     : computer
               });
         }
         // Sorting happens before the lookup below, so the row index found refers to the sorted
         // order that selectRow uses.
         databasesTable.setSortColumn(0);
         if (_database != null) {
            // The match key is name, current user and server name; the computer column is not part
            // of it. With no match, nothing is selected and Next stays disabled until the user
            // picks a row.
            String[] row = new String[] {
               _database.getName(),
               _database.getCurrentUser(),
               _database.getServer().getName(),
            };
            int rowIdx = databasesTable.findRow(row);
            if (rowIdx != -1)
               databasesTable.selectRow(rowIdx);
         }
         // Registered after the preselection, so the initial selectRow does not reach
         // valueChanged.
         databasesTable.addListSelectionListener(this);
      }

      /**
       * Proceeding needs a selected row, which is what allows verify to read the selection without
       * checking for -1.
       */
      public void enableComponents() {
         setProceedButtonsEnabled(databasesTable.getSelectedRow() != -1);
      }

      /**
       * Reads the chosen Database from column 0's user data, finds its server business object by
       * server name and then the database business object by display name, and records whether
       * foreign-key migration is available. These fields are set before the Windows CE check, so
       * they hold the new choice even when that check rejects it and the user stays on the page.
       */
      public boolean verify() {
         int row;
         Server server;
         ServerBO serverBO;

         row = databasesTable.getSelectedRow();
         _database = (Database)databasesTable.getUserDataAt(row, 0);

         server = _database.getServer();
         serverBO = Support.getProviderBO().findServerBO(server.getName());
         _databaseBO = serverBO.findDatabaseBO(DatabaseBO.getDisplayName(_database));
         _isMigrateForeignKeysAvailable = _database.isMigrateForeignKeysAvailable();

         if (server.isWindowsCE()) {
            Support.showError(getJDialog(), Support.getString("MIGRATE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED"));
            return false;
         }

         return true;
      }

      public void releaseResources() {
         databasesTable.removeListSelectionListener(this);
         databasesTable.destroy();
         super.releaseResources();
      }

      /**
       * Any change of database makes the four later pages depend on stale data, so each gets
       * setRefresh before the proceed buttons are updated.
       */
      public void valueChanged(ListSelectionEvent e) {
         _remoteServerPage.setRefresh();
         _tablesPage.setRefresh();
         _ownerPage.setRefresh();
         _optionsPage.setRefresh();
         enableComponents();
      }
   }

   /**
    * Lets the user pick the remote server to migrate from, create a new one, or edit one's
    * properties. It also takes an optional remote database name that is passed when listing
    * tables.
    */
   private class MigrateDatabaseWizRemoteServerPage extends SQLAnyBaseWizardPageController
      implements ListSelectionListener, MouseListener, ActionListener
   {
      // members
      private SybLabel databaseTextLabel;
      private SQLAnyTextField databaseTextField;
      private SybLabel remoteServersTextLabel;
      /**
       * Column 0 carries the RemoteServerBO as user data; enableComponents, the properties dialog
       * and verify all read it from there.
       */
      private SQLAnyTable remoteServersTable = new SQLAnyTable(
         new SQLAnyTableColumnInfo[] {
            new SQLAnyTableColumnInfo(
               Support.getString("TBLH_NAME"),
               Support.getString("TBLH_NAME_TTIP")),
            new SQLAnyTableColumnInfo(
               Support.getString("TBLH_SERVER_TYPE"),
               Support.getString("TBLH_SERVER_TYPE_TTIP")),
            new SQLAnyTableColumnInfo(
               Support.getString("TBLH_CONNECTION_TYPE"),
               Support.getString("TBLH_CONNECTION_TYPE_TTIP")),
            new SQLAnyTableColumnInfo(
               Support.getString("TBLH_CONNECTION_INFORMATION"),
               Support.getString("TBLH_CONNECTION_INFORMATION_TTIP"))
         });
      private SybButton createRemoteServerButton;
      private SybButton propertiesButton;

      private MigrateDatabaseWizRemoteServerPage(SCDialogSupport dialogSupport) {
         super(dialogSupport,
               MigrateDatabaseWizard.ICON_MIGRATE_DB_WIZ,
               Support.getString("MIGRATE_WIZ_WIZT_REMOTE_SERVER"),
               Support.getString("MIGRATE_WIZ_WIZD_REMOTE_SERVER"));
         remoteServersTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         remoteServersTable.getScrollPane().setPreferredSize(
            new Dimension(600, 100));
         remoteServersTextLabel = new SybLabel(Support.getString("MIGRATE_WIZ_QUEM_REMOTE_SERVER"));
         remoteServersTextLabel.setLabelFor(remoteServersTable);
         _panel.add(
            remoteServersTextLabel,
            1, 0, 0, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         _panel.add(
            remoteServersTable.getScrollPane(),
            1, 1, 0, 1,
            1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         // The create and properties buttons share row 2, anchored left and right.
         createRemoteServerButton = new SybButton(Support.getString("MIGRATE_WIZ_BTTE_CREATE_REMOTE_SERVER"));
         propertiesButton = new SybButton(Support.getString("MIGRATE_WIZ_BTTN_PROPERTIES"));
         _panel.add(
            createRemoteServerButton,
            1, 2, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         _panel.add(
            propertiesButton,
            2, 2, 1, 1,
            0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         databaseTextField = new SQLAnyTextField();
         databaseTextLabel = new SybLabel(Support.getString("MIGRATE_WIZ_QUEM_REMOTE_DATABASE"));
         databaseTextLabel.setLabelFor(databaseTextField);
         _panel.add(
            databaseTextLabel,
            1, 3, 0, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         _panel.add(
            databaseTextField,
            1, 4, 0, 0,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         _init();
      }

      /**
       * Listeners are attached once here and removed in releaseResources.
       */
      private void _init() {
         remoteServersTable.addListSelectionListener(this);
         remoteServersTable.addMouseListener(this);
         createRemoteServerButton.addActionListener(this);
         propertiesButton.addActionListener(this);
      }

      /**
       * Rebuilds the list from the chosen database's remote server set. Rows are added one at a
       * time, so if an SQLAnyException occurs mid-iteration, the table keeps the rows added before
       * the failure and the error is shown.
       */
      public void refresh() {
         Iterator items;

         remoteServersTable.clear();
         try {
            items = _databaseBO.getRemoteServerSetBO().getItems(1);
            while (items.hasNext()) {
               RemoteServerBO remoteServerBO;
               RemoteServer remoteServer;

               remoteServerBO = (RemoteServerBO)items.next();
               remoteServer = remoteServerBO.getRemoteServer();
               remoteServersTable.addRow(
                  new Object[] {
                     new SQLAnyIconTextUserData(
                        remoteServerBO.getImage(),
                        remoteServer.getName(),
                        remoteServerBO),
                     remoteServerBO.getDisplayServerType(true),
                     remoteServerBO.getDisplayConnectionType(true),
                     remoteServer.getConnectionInfo()
                  });
            }
         }
         catch (SQLAnyException ex) {
            Support.showSQLAnyException(getJDialog(), ex);
         }
      }

      /**
       * With a row selected, the remote database label and field follow the server type. Without a
       * selection, they keep their last state while the properties and proceed buttons are
       * disabled.
       */
      public void enableComponents() {
         boolean rowSelected;
         boolean enableDatabase;
         int row;
         RemoteServerBO remoteServerBO;

         rowSelected = (row = remoteServersTable.getSelectedRow()) != -1;
         if (rowSelected) {
            remoteServerBO = (RemoteServerBO)remoteServersTable.getUserDataAt(row, 0);
            // the remote database field only applies to servers of a type other than 0
            enableDatabase = remoteServerBO.getRemoteServer().getServerType() != 0;
            databaseTextLabel.setEnabled(enableDatabase);
            databaseTextField.setEnabled(enableDatabase);
         }
         propertiesButton.setEnabled(rowSelected);
         setProceedButtonsEnabled(rowSelected);
      }

      /**
       * Does nothing when no row is selected. After the properties dialog returns true, the list
       * is reloaded so the rows show the edited values, and the buttons are updated again.
       */
      private void _showRemoteServerProperties() {
         int row;
         RemoteServerBO remoteServerBO;

         if ((row = remoteServersTable.getSelectedRow()) == -1)
            return;
         remoteServerBO = (RemoteServerBO)remoteServersTable.getUserDataAt(row, 0);
         if (RemoteServerProperties.showDialog(getJDialog(), remoteServerBO)) {
            refresh();
            enableComponents();
         }
      }

      /**
       * Stores the server name in the parameters and then lists the server's tables. The database
       * argument is the trimmed field text when the field is enabled, and null when it is disabled
       * (for example, when the selected server's type is 0). A null or empty table list or an
       * SAException shows the same load-failure message and keeps the user on this page.
       */
      public boolean verify() {
         int row;
         RemoteServer remoteServer;
         String database;

         row = remoteServersTable.getSelectedRow();
         remoteServer = ((RemoteServerBO)remoteServersTable.getUserDataAt(
            row, 0)).getRemoteServer();
         _migrateParameters.remoteServerName = remoteServer.getName();
         // Trimming means text consisting only of spaces is passed as an empty string, not as
         // null.
         database = databaseTextField.isEnabled()
            ? databaseTextField.getText().trim()
            : null;
         try {
            _remoteTables =
               remoteServer.getRemoteTables(database,
                                            false);
            if (_remoteTables == null || _remoteTables.size() == 0) {
               Support.showError(getJDialog(), Support.getString("REMSERVER_ERRM_LOAD_TABLES_FAILED"));
               return false;
            }
         }
         catch(SAException ex) {
            Support.showSAException(getJDialog(), ex, Support.getString("REMSERVER_ERRM_LOAD_TABLES_FAILED"));
            return false;
         }
         return true;
      }

      public void releaseResources() {
         remoteServersTable.removeListSelectionListener(this);
         remoteServersTable.removeMouseListener(this);
         createRemoteServerButton.removeActionListener(this);
         propertiesButton.removeActionListener(this);
         remoteServersTable.destroy();
         super.releaseResources();
      }

      /**
       * Only the tables page depends on the remote server; the owner and options pages depend on
       * the database alone, so they are not marked here.
       */
      public void valueChanged(ListSelectionEvent e) {
         _tablesPage.setRefresh();
         enableComponents();
      }

      /**
       * A double-click opens the properties dialog for the selected server; single clicks are
       * handled by the selection listener.
       */
      public void mouseClicked(MouseEvent e) {
         if (e.getClickCount() > 1)
            _showRemoteServerProperties();
      }

      public void mouseEntered(MouseEvent e) {}
      public void mouseExited(MouseEvent e) {}
      public void mousePressed(MouseEvent e) {}
      public void mouseReleased(MouseEvent e) {}

      /**
       * The create button opens the remote-server wizard on the current database's remote server
       * set; on success, the list is reloaded so the new server can be chosen.
       */
      public void actionPerformed(ActionEvent e) {
         Object source;

         source = e.getSource();
         if (source == createRemoteServerButton) {
            if (RemoteServerWizard.showDialog(getJDialog(),
                  _databaseBO.getRemoteServerSetBO(),
                  (byte) 0)) {
               refresh();
               enableComponents();
            }
         }
         else if (source == propertiesButton)
            _showRemoteServerProperties();
      }
   }

   /**
    * A dual-list picker: the left list shows the remote tables (optionally filtered by owner), the
    * right list holds the tables chosen for migration. Tables move between them with the buttons,
    * by double-click, or with the Insert and Delete keys.
    */
   private class MigrateDatabaseWizTablesPage extends SQLAnyBaseWizardPageController
      implements ListSelectionListener, MouseListener, ItemListener, ActionListener
   {
      // members
      private String[] _names = new String[2];
      private SybMultiLineLabel tablesTextMultiLineLabel = new SybMultiLineLabel(Support.getString("MIGRATE_WIZ_QUES_TABLES"));
      private SQLAnyGridBagPanel subPanel;
      private SybLabel availableTablesTextLabel;
      private SQLAnyTable availableTablesTable;
      private SybButton addButton;
      private SybButton addAllButton;
      private SybButton removeButton;
      private SybButton removeAllButton;
      private SybLabel selectedTablesTextLabel;
      private SQLAnyTable selectedTablesTable;
      private SybLabel showTextLabel;
      private SybRadioButton allTablesRadioButton;
      private SybRadioButton selectedTablesRadioButton;
      private SQLAnyComboBox ownerComboBox;

      private MigrateDatabaseWizTablesPage(SCDialogSupport dialogSupport) {
         super(dialogSupport,
               MigrateDatabaseWizard.ICON_MIGRATE_DB_WIZ,
               Support.getString("MIGRATE_WIZ_WIZT_TABLES"),
               Support.getString("MIGRATE_WIZ_WIZD_TABLES"));
         _panel.add(
            tablesTextMultiLineLabel,
            1, 0, 0, 1,
            1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         // subPanel is reused: each of the four sub-panels is built into it and added to _panel
         // before the next replaces it, so afterwards it refers to the filter row.
         subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
         availableTablesTable = new SQLAnyTable(
            new SQLAnyTableColumnInfo[] {
               new SQLAnyTableColumnInfo(
                  Support.getString("TBLH_NAME"),
                  Support.getString("TBLH_NAME_TTIP")),
               new SQLAnyTableColumnInfo(
                  Support.getString("TBLH_OWNER"),
                  Support.getString("TBLH_OWNER_TTIP"))
            });
         availableTablesTable.getScrollPane().setPreferredSize(
            new Dimension(200, 175));
         availableTablesTextLabel = new SybLabel(Support.getString("MIGRATE_WIZ_SNCM_AVAILABLE_TABLES"));
         availableTablesTextLabel.setLabelFor(availableTablesTable);
         subPanel.add(
            availableTablesTextLabel,
            0, 0, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_FIRST,
            0, 0);
         subPanel.add(
            availableTablesTable.getScrollPane(),
            0, 1, 1, 1,
            1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         // Available list in column 1, buttons in column 2, selected list in column 3; the two
         // lists each get a horizontal weight of 0.5, so they split extra width evenly while the
         // button column keeps its size.
         _panel.add(
            subPanel,
            1, 1, 1, 1,
            0.5, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0);
         subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
         addButton = new SybButton(Support.getString("MIGRATE_WIZ_BTTN_ADD_ARROWS"));
         addAllButton = new SybButton(Support.getString("MIGRATE_WIZ_BTTN_ADD_ALL_ARROWS"));
         removeButton = new SybButton(Support.getString("MIGRATE_WIZ_BTTN_REMOVE_ARROWS"));
         removeAllButton = new SybButton(Support.getString("MIGRATE_WIZ_BTTN_REMOVE_ALL_ARROWS"));
         // The first button is anchored south and the last north, each with a vertical weight of
         // 0.5, so spare height is split above and below and the four buttons stay grouped in the
         // middle of the column.
         subPanel.add(
            addButton,
            0, 0, 1, 1,
            0.0, 0.5,
            GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         subPanel.add(
            addAllButton,
            0, 1, 1, 1,
            0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         subPanel.add(
            removeButton,
            0, 2, 1, 1,
            0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         subPanel.add(
            removeAllButton,
            0, 3, 1, 1,
            0.0, 0.5,
            GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         _panel.add(
            subPanel,
            2, 1, 1, 1,
            0.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0);
         subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
         selectedTablesTable = new SQLAnyTable(
            new SQLAnyTableColumnInfo[] {
               new SQLAnyTableColumnInfo(
                  Support.getString("TBLH_NAME"),
                  Support.getString("TBLH_NAME_TTIP")),
               new SQLAnyTableColumnInfo(
                  Support.getString("TBLH_OWNER"),
                  Support.getString("TBLH_OWNER_TTIP"))
            });
         selectedTablesTable.getScrollPane().setPreferredSize(
            new Dimension(200, 175));
         selectedTablesTextLabel = new SybLabel(Support.getString("MIGRATE_WIZ_SNCM_SELECTED_TABLES"));
         selectedTablesTextLabel.setLabelFor(selectedTablesTable);
         subPanel.add(
            selectedTablesTextLabel,
            0, 0, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_FIRST,
            0, 0);
         subPanel.add(
            selectedTablesTable.getScrollPane(),
            0, 1, 1, 1,
            1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         _panel.add(
            subPanel,
            3, 1, 1, 1,
            0.5, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0);
         subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
         showTextLabel = new SybLabel(Support.getString("LABC_SHOW"));
         allTablesRadioButton = new SybRadioButton(Support.getString("MIGRATE_WIZ_RADB_ALL_TABLES"));
         selectedTablesRadioButton = new SybRadioButton(Support.getString("MIGRATE_WIZ_RADC_SELECTED_TABLES"));
         ownerComboBox = new SQLAnyComboBox();
         // Putting both radio buttons in one group makes them mutually exclusive.
         SQLAnyButtonGroup.createButtonGroup(
            new SybRadioButton[] {allTablesRadioButton, selectedTablesRadioButton});
         subPanel.add(
            showTextLabel,
            0, 0, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_FIRST,
            0, 0);
         subPanel.add(
            allTablesRadioButton,
            1, 0, 0, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_FIRST,
            0, 0);
         subPanel.add(
            selectedTablesRadioButton,
            1, 1, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_LAST,
            0, 0);
         subPanel.add(
            ownerComboBox,
            2, 1, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_LAST,
            0, 0);
         // Trailing glue takes up the remaining width, so the label, radio buttons and combo box
         // stay packed to the left.
         subPanel.add(
            Box.createGlue(),
            3, 1, 0, 1,
            1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0);
         _panel.add(
            subPanel,
            1, 2, 0, 1,
            1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0);
         _init();
      }

      /**
       * Besides listeners, registers the Insert key on the focused available list and the Delete
       * key on the focused selected list; both arrive at actionPerformed carrying ACTN_ADD or
       * ACTN_REMOVE.
       */
      private void _init() {
         availableTablesTable.addListSelectionListener(this);
         availableTablesTable.addMouseListener(this);
         availableTablesTable.registerKeyboardAction(
            this,
            ACTN_ADD,
            KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0),
            JComponent.WHEN_FOCUSED);
         allTablesRadioButton.addItemListener(this);
         selectedTablesRadioButton.addItemListener(this);
         ownerComboBox.addItemListener(this);
         addButton.addActionListener(this);
         addAllButton.addActionListener(this);
         removeButton.addActionListener(this);
         removeAllButton.addActionListener(this);
         selectedTablesTable.addListSelectionListener(this);
         selectedTablesTable.addMouseListener(this);
         selectedTablesTable.registerKeyboardAction(
            this,
            ACTN_REMOVE,
            KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
            JComponent.WHEN_FOCUSED);
      }

      /**
       * Collects the distinct, non-empty owners of the remote tables whose type id is 0 or 4 (the
       * same test _filterTables applies) and sorts them with the collator into the combo box. For
       * example, owners "b", "a", "b" and "" give the entries "a" and "b". It then resets to "all
       * tables" and empties the selected list, so picks made before a new remote server was chosen
       * are discarded.
       */
      public void refresh() {
         ArrayList<String> ownerNames;
         Vector<SQLAnyIconTextData> ownerItems;
         int idx, size;
         RemoteTable remoteTable;
         byte typeId;
         String owner;

         ownerNames = new ArrayList<String>();
         ownerItems = new Vector<SQLAnyIconTextData>();
         for (idx = 0, size = _remoteTables.size(); idx < size; idx++) {
            remoteTable = (RemoteTable)_remoteTables.get(idx);
            typeId = remoteTable.getTypeId();
            if (typeId == 0 || typeId == 4) {
               owner = remoteTable.getOwner();
               if (owner != null && owner.length() > 0 && !ownerNames.contains(owner))
                  ownerNames.add(owner);
            }
         }
         // Sorting happens on the strings before they are wrapped with the user icon, so the combo
         // box order is the collator order.
         Collections.sort(ownerNames, COLLATOR);
         for (int i = 0, count = ownerNames.size(); i < count; i++)
            ownerItems.add(new SQLAnyIconTextData(UserBO.ICON_USER, (String)ownerNames.get(i)));
         ownerComboBox.setModel(
            new DefaultComboBoxModel<SQLAnyIconTextData>(ownerItems));
         // The explicit _filterTables call below rebuilds the available list whether or not this
         // radio change fires an item event.
         allTablesRadioButton.setSelected(true);
         selectedTablesTable.clear();
         _filterTables();
      }

      /**
       * Rebuilds only the available list; the selected list is left untouched, so earlier picks
       * remain even when the current filter hides them. With the "selected tables" radio button
       * on, a table is listed only when its owner equals the combo box's selected string;
       * otherwise every table with type id 0 or 4 is listed.
       */
      private void _filterTables() {
         boolean filterByOwner;
         String owner;
         int idx, size;
         RemoteTable remoteTable;
         byte typeId;
         String name;
         String tableOwner;

         filterByOwner = selectedTablesRadioButton.isSelected();
         owner = filterByOwner ? ownerComboBox.getSelectedString()
                               : null;
         availableTablesTable.clear();
         for (idx = 0, size = _remoteTables.size(); idx < size; idx++) {
            remoteTable = (RemoteTable)_remoteTables.get(idx);
            typeId = remoteTable.getTypeId();
            if (typeId == 0 || typeId == 4) {
               name = remoteTable.getName();
               tableOwner = remoteTable.getOwner();
               if (!filterByOwner || tableOwner.equals(owner))
                  availableTablesTable.addRow(
                     new Object[] {
                        new SQLAnyIconTextUserData(TableBO.ICON_TABLE, name, remoteTable),
                        tableOwner
                     });
            }
         }
      }

      /**
       * Adds each selected available row in turn; _addTable drops duplicates, so adding the same
       * row twice leaves one entry.
       */
      private void _addSelectedTables() {
         int[] rows;

         rows = availableTablesTable.getSelectedRows();
         for (int i = 0; i < rows.length; i++)
            _addTable(rows[i]);
         enableComponents();
      }

      /**
       * Adds every row currently in the available list, which means only the tables that pass the
       * active owner filter, not all remote tables.
       */
      private void _addAllTables() {
         for (int i = 0, count = availableTablesTable.getRowCount(); i < count; i++)
            _addTable(i);
         enableComponents();
      }

      /**
       * Copies one available row to the selected list unless a row with the same name and owner
       * text is already there. The RemoteTable travels along as column 0 user data, and deploy
       * reads it back from there.
       */
      private void _addTable(int row) {
         RemoteTable table;

         table = (RemoteTable)availableTablesTable.getUserDataAt(row, 0);
         _names[0] = availableTablesTable.getTextAt(row, 0);
         _names[1] = availableTablesTable.getTextAt(row, 1);
         if (selectedTablesTable.findRow(_names) == -1)
            selectedTablesTable.addRow(
               new Object[] {
                  new SQLAnyIconTextUserData(TableBO.ICON_TABLE, _names[0], table),
                  _names[1]
               });
      }

      /**
       * Removes rows from the highest index downward so each removal leaves the indexes still to
       * be removed unchanged. For example, with rows 1 and 3 selected, removing 3 first and then 1
       * is correct, whereas removing 1 first would shift the old row 3 to index 2.
       */
      private void _removeSelectedTables() {
         int[] rows;

         rows = selectedTablesTable.getSelectedRows();
         for (int i = rows.length - 1; i >= 0; i--)
            selectedTablesTable.removeRow(rows[i]);
         // When nothing in the list remains selected, focus goes back to the selected list.
         if (selectedTablesTable.getSelectedRowCount() == 0)
            selectedTablesTable.requestFocusInWindow();
         enableComponents();
      }

      private void _removeAllTables() {
         selectedTablesTable.clear();
         enableComponents();
      }

      /**
       * The owner filter radio button is enabled only when at least one owner was found, and the
       * combo box only when the filter radio button is also chosen. Add and Remove follow the
       * selection in their own list, and Remove All and proceeding both need at least one chosen
       * table. Add All is not changed here.
       */
      public void enableComponents() {
         boolean enableFilterControls;
         boolean tableRowSelected;
         boolean selectedRowSelected;
         int rowCount;

         enableFilterControls = (ownerComboBox.getItemCount() > 0);
         tableRowSelected = !availableTablesTable.isSelectionEmpty();
         selectedRowSelected = !selectedTablesTable.isSelectionEmpty();
         rowCount = selectedTablesTable.getRowCount();
         selectedTablesRadioButton.setEnabled(enableFilterControls);
         ownerComboBox.setEnabled(enableFilterControls && selectedTablesRadioButton.isSelected());
         addButton.setEnabled(tableRowSelected);
         removeButton.setEnabled(selectedRowSelected);
         removeAllButton.setEnabled(rowCount > 0);
         setProceedButtonsEnabled(rowCount > 0);
      }

      /**
       * Builds a new list from the selected rows in their displayed order, replacing any list from
       * an earlier pass through this page.
       */
      public boolean deploy() {
         int rowCount;
         RemoteTable table;

         rowCount = selectedTablesTable.getRowCount();
         _migrateParameters.remoteTables = new ArrayList<RemoteTable>();
         for (int i = 0; i < rowCount; i++) {
            table = (RemoteTable)selectedTablesTable.getUserDataAt(i, 0);
            _migrateParameters.remoteTables.add(table);
         }
         return true;
      }

      /**
       * Mirrors _init: every listener and both key bindings are removed before the base release.
       */
      public void releaseResources() {
         availableTablesTable.removeListSelectionListener(this);
         availableTablesTable.removeMouseListener(this);
         availableTablesTable.unregisterKeyboardAction(
            KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
         allTablesRadioButton.removeItemListener(this);
         selectedTablesRadioButton.removeItemListener(this);
         ownerComboBox.removeItemListener(this);
         addButton.removeActionListener(this);
         addAllButton.removeActionListener(this);
         removeButton.removeActionListener(this);
         removeAllButton.removeActionListener(this);
         selectedTablesTable.removeListSelectionListener(this);
         selectedTablesTable.removeMouseListener(this);
         selectedTablesTable.unregisterKeyboardAction(
            KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
         super.releaseResources();
      }

      public void valueChanged(ListSelectionEvent e) {
         enableComponents();
      }

      /**
       * A double-click on the available list adds its selection; a double-click on the selected
       * list removes its selection.
       */
      public void mouseClicked(MouseEvent e) {
         Object source;
         int clickCount;

         source = e.getSource();
         clickCount = e.getClickCount();
         if (source == availableTablesTable && clickCount > 1)
            _addSelectedTables();
         else if (source == selectedTablesTable && clickCount > 1)
            _removeSelectedTables();
      }

      public void mouseEntered(MouseEvent e) {}
      public void mouseExited(MouseEvent e) {}
      public void mousePressed(MouseEvent e) {}
      public void mouseReleased(MouseEvent e) {}

      /**
       * Serves both radio buttons and the owner combo box. A single user change can produce more
       * than one item event (deselect then select), so the filter may run more than once, always
       * producing the same list.
       */
      public void itemStateChanged(ItemEvent e) {
         _filterTables();
         enableComponents();
      }

      /**
       * Buttons are identified by source alone. For the two tables, the source comes from the key
       * bindings, so the action command is also checked before acting.
       */
      public void actionPerformed(ActionEvent e) {
         Object source;
         String command;

         source = e.getSource();
         command = e.getActionCommand();
         if (source == availableTablesTable) {
            if (command != null && command.equals(ACTN_ADD))
               _addSelectedTables();
         }
         else if (source == addButton)
            _addSelectedTables();
         else if (source == addAllButton)
            _addAllTables();
         else if (source == removeButton)
            _removeSelectedTables();
         else if (source == removeAllButton)
            _removeAllTables();
         else if (source == selectedTablesTable) {
            if (command != null && command.equals(ACTN_REMOVE))
               _removeSelectedTables();
         }
      }
   }

   /**
    * Lets the user choose the local user whose name becomes localOwnerName, or create a new user
    * first.
    */
   private class MigrateDatabaseWizOwnerPage extends SQLAnyBaseWizardPageController
      implements ListSelectionListener, ActionListener
   {
      // members
      private SybLabel userTextLabel;
      private SybButton createUserButton;
      /**
       * Two columns, name and comment; deploy reads the owner name as the text of column 0.
       */
      private SQLAnyTable usersTable = new SQLAnyTable(
         new SQLAnyTableColumnInfo[] {
            new SQLAnyTableColumnInfo(
               Support.getString("TBLH_NAME"),
               Support.getString("TBLH_NAME_TTIP")),
            new SQLAnyTableColumnInfo(
               Support.getString("TBLH_COMMENT"),
               Support.getString("TBLH_COMMENT_TTIP")),
         });

      private MigrateDatabaseWizOwnerPage(SCDialogSupport dialogSupport) {
         super(dialogSupport,
               MigrateDatabaseWizard.ICON_MIGRATE_DB_WIZ,
               Support.getString("MIGRATE_WIZ_WIZT_OWNER"),
               Support.getString("MIGRATE_WIZ_WIZD_OWNER"),
               16777312);
         usersTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         usersTable.getScrollPane().setPreferredSize(
            new Dimension(600, 100));
         userTextLabel = new SybLabel(Support.getString("MIGRATE_WIZ_QUEM_OWNER"));
         userTextLabel.setLabelFor(usersTable);
         createUserButton = new SybButton(Support.getString("MIGRATE_WIZ_BTTE_CREATE_USER"));
         _panel.add(
            userTextLabel,
            1, 0, 0, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         _panel.add(
            usersTable.getScrollPane(),
            1, 1, 1, 1,
            1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         _panel.add(
            createUserButton,
            1, 2, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         _init();
      }

      private void _init() {
         usersTable.addListSelectionListener(this);
         createUserButton.addActionListener(this);
      }

      /**
       * Reloads the users of the chosen database and, when one matches, preselects the connected
       * database's current user. On an SQLAnyException, it shows the error and returns without
       * preselecting, which leaves any rows already added.
       */
      public void refresh() {
         Iterator items;

         usersTable.clear();
         try {
            items = _databaseBO.getUserSetBO().getItems(1, true, false, false, false);
            while (items.hasNext()) {
               UserBO userBO;
               User user;

               userBO = (UserBO)items.next();
               user = userBO.getUser();
               // Runs of whitespace in the comment are compressed so multi-line comments fit in
               // one table cell.
               usersTable.addRow(
                  new Object[] {
                     new SQLAnyIconTextData(userBO.getImage(), user.getName()),
                     SQLAnyUtils.compressWhitespace(user.getComment())
                  });
            }
         }
         catch (SQLAnyException ex) {
            Support.showSQLAnyException(getJDialog(), ex);
            return;
         }
         // A result of -1 leaves nothing selected, so proceeding stays disabled until the user
         // picks a row.
         int index = usersTable.findRow(_database.getCurrentUser());
         if (index != -1)
            usersTable.selectRow(index);
      }

      public void enableComponents() {
         setProceedButtonsEnabled(usersTable.getSelectedRow() != -1);
      }

      /**
       * Relies on enableComponents having allowed proceeding only with a row selected, so
       * getSelectedRow here is not -1.
       */
      public boolean deploy() {
         _migrateParameters.localOwnerName = usersTable.getTextAt(usersTable.getSelectedRow(), 0);
         return true;
      }

      public void releaseResources() {
         usersTable.removeListSelectionListener(this);
         createUserButton.removeActionListener(this);
         usersTable.destroy();
         super.releaseResources();
      }

      public void valueChanged(ListSelectionEvent e) {
         enableComponents();
      }

      /**
       * After the user wizard succeeds, the list is reloaded; the reload preselects the current
       * user again, not the newly created one.
       */
      public void actionPerformed(ActionEvent e) {
         if (e.getSource() == createUserButton) {
            if (UserWizard.showDialog(
                  getJDialog(),
                  _databaseBO.getUserSetBO(),
                  (byte) 0,
                  (byte) 0)) {
               refresh();
               enableComponents();
            }
         }
      }
   }

   /**
    * Last page: three flags that control how the migration runs, plus the finish prompt.
    */
   private class MigrateDatabaseWizOptionsPage extends SQLAnyBaseWizardPageController {
      // members
      private SybMultiLineLabel migrateMultiLineLabel;
      private SybMultiLineLabel deleteProxyTablesMultiLineLabel;
      private SybCheckBox migrateFKeysCheckBox;
      private SybCheckBox migrateDataCheckBox;
      private SybCheckBox deleteProxyTablesCheckBox;
      private SybLabel finishTextLabel;

      private MigrateDatabaseWizOptionsPage(SCDialogSupport dialogSupport) {
         super(dialogSupport,
               MigrateDatabaseWizard.ICON_MIGRATE_DB_WIZ,
               Support.getString("MIGRATE_WIZ_WIZT_OPTIONS"),
               Support.getString("MIGRATE_WIZ_WIZD_OPTIONS"),
               16777280);
         migrateMultiLineLabel = new SybMultiLineLabel(
            Support.getString("MIGRATE_WIZ_SENT_MIGRATE_FKEYS_AND_DATA"));
         migrateFKeysCheckBox = new SybCheckBox(Support.getString("MIGRATE_WIZ_CHKB_MIGRATE_FKEYS"));
         migrateDataCheckBox = new SybCheckBox(Support.getString("MIGRATE_WIZ_CHKB_MIGRATE_DATA"));
         _panel.add(
            migrateMultiLineLabel,
            1, 0, 0, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         _panel.add(
            migrateFKeysCheckBox,
            1, 1, 0, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_FIRST,
            0, 0);
         _panel.add(
            migrateDataCheckBox,
            1, 2, 0, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_LAST,
            0, 0);
         deleteProxyTablesMultiLineLabel = new SybMultiLineLabel(
            Support.getString("MIGRATE_WIZ_SENT_KEEP_PROXY_TABLES"));
         deleteProxyTablesCheckBox = new SybCheckBox(Support.getString("MIGRATE_WIZ_CHKB_KEEP_PROXY_TABLES"));
         _panel.add(
            deleteProxyTablesMultiLineLabel,
            1, 3, 0, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         // This checkbox carries both weights of 1.0 and a north-west anchor, so it sits directly
         // below its explanation while extra space goes below it.
         _panel.add(
            deleteProxyTablesCheckBox,
            1, 4, 0, 0,
            1.0, 1.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);
         _panel.add(
            Box.createGlue(),
            1, 5, 0, 1,
            1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0);
         finishTextLabel = new SybLabel(Support.getString("MIGRATE_WIZ_SENT_FINISH"));
         _panel.add(
            finishTextLabel,
            1, 6, 0, 0,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_WIZARD_FINISH,
            0, 0);
         _init();
      }

      /**
       * All three options start checked. Since this runs only at construction, the user's choices
       * persist if they go back and forward through the wizard.
       */
      private void _init() {
         migrateFKeysCheckBox.setSelected(true);
         migrateDataCheckBox.setSelected(true);
         deleteProxyTablesCheckBox.setSelected(true);
      }

      public void refresh() {
         if (!_isMigrateForeignKeysAvailable)
            migrateFKeysCheckBox.setSelected(true);
      }

      /**
       * The foreign-key checkbox can be changed only when the chosen database reported foreign-key
       * migration available in the database page's verify.
       */
      public void enableComponents() {
         migrateFKeysCheckBox.setEnabled(_isMigrateForeignKeysAvailable);
      }

      /**
       * Copies the three checkbox states into the parameters; the third checkbox's state is stored
       * as dropProxyTables.
       */
      public boolean deploy() {
         _migrateParameters.migrateFKeys = migrateFKeysCheckBox.isSelected();
         _migrateParameters.migrateData = migrateDataCheckBox.isSelected();
         _migrateParameters.dropProxyTables = deleteProxyTablesCheckBox.isSelected();
         return true;
      }

      public void releaseResources() {
         super.releaseResources();
      }
   }
}
