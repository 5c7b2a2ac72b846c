/*
 * Modal dialog that copies a remote server under a new name into a given database. showDialog
 * builds the controller, whose single page shows the original name and an editable copy name
 * prefilled from the target database's remote server set. The OK button is disabled while the
 * trimmed copy name is empty. deploy duplicates the server, points it at the target database,
 * creates it, adds a new node to that database's set and hands the node back through the
 * ObjectRef. The releaseResources methods of the controller and the page drop their references and
 * the document listener.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.RemoteServer;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class RemoteServerDuplicateDialog extends SQLAnyBaseDialogController {
   private RemoteServerBO           _remoteServerBO;
   private RemoteServer             _remoteServer;
   /**
    * The target database, passed in separately from the source server's node; the copy is created
    * in it and added to its remote server set.
    */
   private DatabaseBO               _databaseBO;
   private Database                 _database;
   
   /**
    * Out-parameter: deploy stores the new RemoteServerBO in its object field, and leaves it
    * untouched when creation fails.
    */
   private ObjectRef                _newItem;
   
   /**
    * Returns false without showing anything if building the controller throws. Otherwise it shows
    * the resizable modal dialog with standard buttons and no help button, and returns whatever
    * render reports.
    */
   static boolean showDialog(Window owner, RemoteServerBO remoteServerBO, DatabaseBO databaseBO, ObjectRef newItem) {
      SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
      
      try {
         dialogSupport.setDialogController(new RemoteServerDuplicateDialog(dialogSupport, remoteServerBO, databaseBO, newItem));
      } catch (SQLAnyException e) {
         Support.handleSQLAnyException(owner, e);
         
         return false;
      }
      
      dialogSupport.setTitle(Support.getString("REMSERVER_DUP_DLG_WINT"));
      
      dialogSupport.setResizable(true);
      
      dialogSupport.setStandardButtons(true);
      dialogSupport.setHelpButton(false);
      dialogSupport.setModal(true);
   
      return dialogSupport.render();
   }
   
   /**
    * Single-page controller. The page array is sized 1 and filled last, after the fields that the
    * page's _init reads have been set; creating the page earlier would make _init read null
    * fields.
    */
   private RemoteServerDuplicateDialog(SCDialogSupport dialogSupport, RemoteServerBO remoteServerBO, DatabaseBO databaseBO, ObjectRef newItem)
   throws SQLAnyException {
      super(dialogSupport, new SCPageController[1]);
      
      _remoteServerBO = remoteServerBO;
      _remoteServer = remoteServerBO.getRemoteServer();
      
      _databaseBO = databaseBO;
      _database = databaseBO.getDatabase();
      
      _newItem = newItem;
      
      _pageControllers[0] = new RemoteServerDuplicateDialogPage(dialogSupport);
   }

   public void releaseResources() {
      _remoteServerBO = null;
      _remoteServer = null;
      
      _databaseBO = null;
      _database = null;
      
      _newItem = null;
      
      super.releaseResources();
   }
   
   /**
    * The only page: the server icon at the top left, an Original group showing the source name,
    * and a Copy group with the editable new name.
    */
   private class RemoteServerDuplicateDialogPage extends SQLAnyBasePageController implements DocumentListener {
      private SybLabel                    originalNameLabel;
      private SQLAnyTextField             copyNameTextField;
      
      private SybLabel                    remoteServerIconLabel;

      private SQLAnyGroupBoxGridBagPanel  originalPanel;
      private SybLabel                    originalNameTextLabel;
      
      private SQLAnyGroupBoxGridBagPanel  copyPanel;
      private SybLabel                    copyNameTextLabel;

      private RemoteServerDuplicateDialogPage(SCDialogSupport dialogSupport)
      throws SQLAnyException {
         super(dialogSupport);
         
         remoteServerIconLabel = new SybLabel();
         
         _panel.add(remoteServerIconLabel,
                    0, 0,
                    1, 1,
                    0, 0,
                    GridBagConstraints.NORTH, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS,
                    0, 0);

         originalPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_ORIGINAL"));

         originalNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
         
         originalNameLabel = new SybLabel();
         
         originalPanel.add(originalNameTextLabel,
                           0, 0,
                           1, 1,
                           0, 0,
                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                           SQLAnyPanelConstants.INSETS_LAST,
                           0, 0);

         originalPanel.add(originalNameLabel,
                           1, 0,
                           1, 1,
                           0, 0,
                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                           SQLAnyPanelConstants.INSETS_LAST,
                           0, 0);

         // Glue in the third column takes all spare width, keeping the label and name at the left
         // of the group.
         originalPanel.add(Box.createGlue(),
                           2, 0,
                           1, 1,
                           1, 0,
                           GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                           SQLAnyPanelConstants.INSETS_NONE,
                           0, 0);

         _panel.add(originalPanel,
                    1, 0,
                    1, 1,
                    1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE,
                    0, 0);
         
         copyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_COPY"));

         copyNameTextField = new SQLAnyTextField();
         copyNameTextField.setPreferredWidth(200);
         
         copyNameTextLabel = new SybLabel(Support.getString("REMSERVER_DUP_DLG_LBCM_NAME"));
         copyNameTextLabel.setLabelFor(copyNameTextField);
         
         copyPanel.add(copyNameTextLabel,
                       0, 0,
                       1, 1,
                       0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_LAST,
                       0, 0);

         copyPanel.add(copyNameTextField,
                       1, 0,
                       1, 1,
                       1, 0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_LAST,
                       0, 0);

         _panel.add(copyPanel,
                    1, 1,
                    1, 1,
                    1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE,
                    0, 0);

         // Glue in the bottom row of the first column takes the spare height, keeping both groups
         // at the top when the dialog is resized.
         _panel.add(Box.createGlue(),
                    0, 2,
                    1, 1,
                    0, 1,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE,
                    0, 0);

         // Runs last because it fills components that must already exist.
         _init();
      }
      
      /**
       * Fills the icon, the original name and a suggested copy name generated by the target
       * database's remote server set with the copy suffix. The listener is added after setText, so
       * prefilling the field does not trigger enableComponents.
       */
      private void _init() throws SQLAnyException {
         RemoteServerSetBO   remoteServerSetBO = _databaseBO.getRemoteServerSetBO();
      
         String         originalName = _remoteServer.getName();
         
         remoteServerIconLabel.setIcon(_remoteServerBO.getLargeImage());
         
         originalNameLabel.setText(originalName);
         
         copyNameTextField.setText(remoteServerSetBO.generateCopyName(1,
                                                                      originalName,
                                                                      Support.getString("SUBT_COPY_SUFFIX")));
         copyNameTextField.getDocument().addDocumentListener(this);
      }
      
      public void enableComponents() {
         // OK is enabled only when the name has non-blank text; for example, three spaces trim to
         // length 0 and disable it.
         setOkButtonEnabled(copyNameTextField.getText().trim().length() > 0);
      }
    
      /**
       * Creates the copy: duplicate, move it to the target database, set the trimmed name, then
       * create. Only after create succeeds is a node added to the target set and stored in
       * _newItem, and then true is returned. An SAException shows the error over this dialog and
       * returns false, with nothing added.
       */
      public boolean deploy() {
         try {
            RemoteServer newRemoteServer = _remoteServer.duplicate();
            
            newRemoteServer.setDatabase(_database);
            newRemoteServer.setName(copyNameTextField.getText().trim());
            newRemoteServer.create();
            
            RemoteServerSetBO   remoteServerSetBO = _databaseBO.getRemoteServerSetBO();
            RemoteServerBO      remoteServerBO = new RemoteServerBO(remoteServerSetBO, newRemoteServer);
   
            remoteServerSetBO.addItem(remoteServerBO, true);
            
            _newItem.object = remoteServerBO;
            
            return true;
         } catch (SAException e) {
            Support.showSAException(getJDialog(),
                                    e,
                                    Support.getString("REMSERVER_ERRM_CREATE_FAILED"));
         }
         
         return false;
      }
      
      public void releaseResources() {
         // Removes the listener so the text field's document no longer refers to this page.
         copyNameTextField.getDocument().removeDocumentListener(this);
         
         super.releaseResources();
      }
      
      /**
       * Every kind of document change re-checks whether OK may be enabled.
       */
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
