/*
 * Shows a modal dialog that lists every database reported by
 * SAConnection.getAllConnectedDatabases(false) and hands the chosen one back through the first
 * slot of a caller-supplied array. showDialog builds the dialog support and installs this
 * controller. The controller's single page builds a four-column table of name, current user,
 * server and machine, fills it, sorts it by name and selects the first row. The OK button then
 * follows the table selection. deploy writes the Database stored on the selected row into _db[0],
 * and releaseResources destroys the table.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ChooseDatabaseDialog extends SQLAnyBaseDialogController {

   /**
    * The caller's output array. deploy stores the chosen database in element 0, so it must be
    * non-null with a length of at least one.
    */
   private Database[] _db;

   /**
    * Displays the dialog.
    */
   static boolean showDialog(Window window, Database[] db) {
      SCDialogSupport support = Support.createDialogSupport(window);
      support.setDialogController(new ChooseDatabaseDialog(support, db));
      support.setTitle(Support.getString("CHOOSE_DATABASE_DLG_WINT"));
      support.setResizable(true);
      support.setStandardButtons(true);
      support.setHelpButton(false);
      support.setModal(true);
      return support.render();
   }


   private ChooseDatabaseDialog(SCDialogSupport support, Database[] db) {
      // The base controller is given a one-slot page array, which the next lines fill before the
      // dialog can render.
      super(support, new SCPageController[1]);
      _db = db;
      _pageControllers[0] = new ChooseDatabaseDialogPage(support);
   }

   ////////////////////////////////////////////////////////////////////////////
   // ChooseDatabaseDialogPage
   ////////////////////////////////////////////////////////////////////////////

   class ChooseDatabaseDialogPage extends SQLAnyBasePageController
      implements ListSelectionListener {

      private SQLAnyTable databasesTable;
      private SybLabel databaseTextLabel;

      private ChooseDatabaseDialogPage( SCDialogSupport support) {
         super(support);
      
         databasesTable = new SQLAnyTable(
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
                  Support.getString("TBLH_COMPUTER_TTIP"))});
         
         // Single selection means getSelectedRow in deploy names exactly one database to hand
         // back.
         databasesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
         databasesTable.getScrollPane().setPreferredSize(new Dimension(400, 100));
         
         databaseTextLabel = new SybLabel(Support.getString("CHOOSE_DATABASE_DLG_LABC"));
         databaseTextLabel.setLabelFor(databasesTable);
         
         _panel.add(databaseTextLabel, 1, 0, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(databasesTable.getScrollPane(), 1, 1, 1, 0, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);

         _init();
      }

      private void _init() {
         // Each connected database becomes one row. The Database object itself rides as user data
         // on column 0, so deploy can recover it from the selected row.
         Database[] databases = SAConnection.getAllConnectedDatabases(false).toArray(new Database[0]);
         Server server;
         Database db;
         String computerName;

         for(int i = 0; i < databases.length; i++) {
            db = databases[i];
            server = db.getServer();
            // A null or empty machine name shows the localized LABL_UNKNOWN_PARENTHESIZED text in
            // the fourth column instead of a blank cell.
            computerName = server.getMachineName();
            databasesTable.addRow(new Object[] {
               new SQLAnyIconTextUserData(DatabaseBO.ICON_DATABASE, db.getName(), db),
               db.getCurrentUser(),
               server.getName(),
               computerName != null && computerName.length() != 0 ? 
                  computerName : Support.getString("LABL_UNKNOWN_PARENTHESIZED")
               
            });
         }

         // sort the table and select the first row
         databasesTable.setSortColumn(0);
         databasesTable.selectRow(0);
         // The listener is added after the initial selection, so selecting row 0 does not reach
         // valueChanged and leaves the OK state as the base controller set it.
         databasesTable.addListSelectionListener(this);

      }

      public boolean deploy() {
         // hand back the database of the selected row
         _db[0] = (Database)databasesTable.getUserDataAt(databasesTable.getSelectedRow(), 0);
         return true;
      }
   
      public void releaseResources() {
         // The table is destroyed before the base class releases its own resources.
         databasesTable.destroy();
         super.releaseResources();
      }
      
      public void valueChanged(ListSelectionEvent e) {
         // -1 means no row is selected, so OK is enabled only while exactly one database is
         // chosen.
         if (databasesTable.getSelectedRow() > -1) {
            setOkButtonEnabled(true);
         } else {
            setOkButtonEnabled(false);
         }
      }
   }
}
