package com.sybase.asa.plugin;

import com.sybase.asa.DirectoryServer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.JSeparator;

/** For internal use. Displays a properties dialog for a directory server. */
class DirectoryServerProperties extends SQLAnyBasePropertiesDialogController {

   /** The directory server object whose properties will be shown. */
   private DirectoryServerBO _directoryServerBO;
   /**
    * Taken from _directoryServerBO in the constructor; the general page reads it when it fills its
    * labels.
    */
   private DirectoryServer _directoryServer;

   /** Builds properties dialog instance on the fly. */
   static boolean showDialog(Window parent, DirectoryServerBO directoryServer) {
      // The controller needs the dialog support to exist first, and must be registered on it
      // before render is called.
      SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
      DirectoryServerProperties props;

      props = new DirectoryServerProperties(dialogSupport, directoryServer);
      dialogSupport.setDialogController(props);
      dialogSupport.setTitle(MessageText.format(Support.getString("DIRSERVER_PROP_WINT"),
            new Object[] {directoryServer.getDisplayName()}));
      dialogSupport.setResizable(true);
      dialogSupport.setStandardButtons(true);
      dialogSupport.setModal(true);

      // The dialog is modal, so render blocks until the user closes it; its boolean result goes
      // straight back to the caller.
      return(dialogSupport.render());
   } //-- showDialog()


   /** Constructor. */
   private DirectoryServerProperties(SCDialogSupport dialogSupport, DirectoryServerBO directoryServerBO) {
      // One slot, filled below with the only page, the general page.
      super(dialogSupport, new SCPageController[1]);

      _directoryServerBO = directoryServerBO;
      // Must be set before the page is built: the page constructor calls _init, which reads this
      // field, so swapping the order would throw a NullPointerException.
      _directoryServer = _directoryServerBO.getDirectoryServer();

      // instantiate each page controller
      ((SCPageController[])_pageControllers)[0] = new DirectoryServerPropGeneralPage(dialogSupport);
   } //-- DirectoryServerProperties()

   
   /** For internal use. Releases all resources used by this object. */
   public void releaseResources() {
      // Drops the references so the business object and server can be collected after the dialog
      // closes; the base class then releases its own resources.
      _directoryServerBO = null;
      _directoryServer = null;
      super.releaseResources();
   } //-- releaseResources()


   /** For internal use. General page controller for property dlg of a directory server. */
   private class DirectoryServerPropGeneralPage extends SQLAnyBasePropertiesPageController {
      /** Label to hold directory server icon. */
      private SybLabel directoryServerIconLabel;

      /** Label to hold directory server name. */
      private SybLabel directoryServerNameLabel;

      /** Label to hold constant "Type:". */
      private SybLabel typeTextLabel;

      /** Label to hold type of this object. */
      private SybLabel typeLabel;
      
      /** Label to hold constant "Root directory:". */
      private SybLabel rootDirectoryTextLabel;
      
      /** Label to hold root directory of directory server. */
      private SybLabel rootDirectoryLabel;
      
      /** Label to hold constant "Subdirectory levels:". */
      private SybLabel subDirectoryLevelsTextLabel;
      
      /** Label to hold subdirectory levels. */
      private SybLabel subDirectoryLevelsLabel;
      
      /** Label to hold constant "Modify files:". */
      private SybLabel modifyFilesTextLabel;
      
      /** Label to indicate whether file modification is enabled. */
      private SybLabel modifyFilesLabel;
      
      /** Constructor. */
      private DirectoryServerPropGeneralPage(SCDialogSupport dialogSupport) {
         super(dialogSupport, Support.getString("TABP_GENERAL"));

         directoryServerIconLabel = new SybLabel(DirectoryServerBO.ICON_DIRSERVER_L);
         _panel.add(directoryServerIconLabel, 0, 0, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

         directoryServerNameLabel = new SybLabel();
         _panel.add(directoryServerNameLabel, 1, 0, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
         
         // A width of 0 equals GridBagConstraints.REMAINDER, so the separator spans every column
         // of row 1.
         _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
               SQLAnyPanelConstants.INSETS);

         typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
         // The type is fixed text from the resources, not read from the server.
         typeLabel = new SybLabel(Support.getString("LABL_DIRECTORY_ACCESS_SERVER"));
         _panel.add(typeTextLabel, 0, 2, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

         _panel.add(typeLabel, 1, 2, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
         
         rootDirectoryTextLabel = new SybLabel(Support.getString("LABC_ROOT_DIRECTORY"));
         rootDirectoryLabel = new SybLabel();
         _panel.add(rootDirectoryTextLabel, 0, 3, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

         _panel.add(rootDirectoryLabel, 1, 3, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

         subDirectoryLevelsTextLabel = new SybLabel(Support.getString("LABC_SUBDIRECTORY_LEVELS"));
         subDirectoryLevelsLabel = new SybLabel();
         _panel.add(subDirectoryLevelsTextLabel, 0, 4, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

         _panel.add(subDirectoryLevelsLabel, 1, 4, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
         
         modifyFilesTextLabel = new SybLabel(Support.getString("LABC_MODIFY_FILES"));
         modifyFilesLabel = new SybLabel();
         // Row 5 holds nothing; GridBagLayout gives an empty row no height, so no gap appears
         // between subdirectory levels and modify files.
         _panel.add(modifyFilesTextLabel, 0, 6, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

         _panel.add(modifyFilesLabel, 1, 6, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

         // Keeps the page at least 300 by 100 pixels, whatever the label contents.
         _panel.add(Box.createRigidArea(new Dimension(300, 100)), 0, 7, 0, 1, 0.0, 0.0,
               GridBagConstraints.CENTER, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE);

         //-- Consume extra space at bottom
         _panel.add(Box.createGlue(), 0, 8, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
               GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);

         // Runs last, after every label it writes to has been created.
         _init();
      } //-- DirectoryServerPropGeneralPage()


      /** Initializes fields with current directory server property. */
      private void _init() {
         // Values are read once when the page is built; the page does not refresh if the server
         // changes while the dialog is open.
         directoryServerNameLabel.setText(_directoryServer.getName());
         rootDirectoryLabel.setText(_directoryServer.getRootDirectory());
         subDirectoryLevelsLabel.setText(String.valueOf(_directoryServer.getSubDirectoryLevels()));
         // Shows a resource string for the flag rather than true or false.
         modifyFilesLabel.setText(Support.getString(
               _directoryServer.isFileModificationEnabled() ? "LABL_ENABLED" : "LABL_DISABLED"));
         
      } //-- _init()

      public void showHelp(boolean contextSensitive) {
         Support.showHelpIndex("HELP_SA_DIRSERVER_PROP_GENERAL", _dialogSupport, contextSensitive);
      } //-- showHelp()

   } //-- class DirectoryServerPropGeneralPage 

} //-- class DirectoryServerProperties
