package com.sybase.asa.plugin;

import com.sybase.asa.ASAMenu;
import com.sybase.asa.ASAMenuItem;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.SyncDefinition;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * <p>This class represents a MobiLink synchronization definition.<p>
 *
 * @see ASABaseItem
 */
class SyncDefinitionBO extends ASABaseItem {

   //--------------------------------------------------------------------------
   // Static variables

   /**
    * The image used for this item in the viewers.
    */
   static final ImageIcon ICON_SYNC
      = ASAPluginImageLoader.getImageIcon("sync", 1001);

   //--------------------------------------------------------------------------
   // Static methods
   
   /**
    * <p>Builds and returns the string used to display the given 
    * synchronization definition.</p>
    *
    * @param definition The synchronization definition to return the 
    *        display string for.
    * @return The synchronization definition's display string.
    */
   static String getDisplayName(SyncDefinition definition) {
      // This is the owner-qualified name built by ASAUtils.buildNameWithOwner. The constructor
      // also uses it as the item's name.
      return getDisplayName(definition.getName(), definition.getCreator());

   }    //-- end of getDisplayName(SyncDefinition)

   /**
    * <p>Builds and returns the string used to display a synchronization 
    * definition with the given name and creator.</p>
    *
    * @param name The synchronization definition's name.
    * @param creator The synchronization definition's creator.
    * @return The synchronization definition's display string.
    */
   static String getDisplayName(String name, String creator) {
      return ASAUtils.buildNameWithOwner(name, creator);
   }    //-- end of getDisplayName(String, String)

   //--------------------------------------------------------------------------
   // Instance variables   

   /**
    * The item set that contains this item.
    */
   private SyncDefinitionSetBO _definitionSetBO = null;

   /**
    * The synchronization definition object represented by this item.
    */
   private SyncDefinition _definition = null;

   //--------------------------------------------------------------------------
   // Constructors

   /**
    * <p>Creates a new instance of the SyncDefinitionBO class.</p>
    *
    * @param definitionSetBO The synchronization definition container.
    * @param definition The synchronization definition object.
    *
    * @see SyncDefinitionSetBO
    */
   SyncDefinitionBO(SyncDefinitionSetBO definitionSetBO,
         SyncDefinition definition) {

      // The static overload is needed here because the fields are not set yet, and definition must
      // not be null.
      super(getDisplayName(definition), definitionSetBO, definition);

      _definitionSetBO = definitionSetBO;
      _definition = definition;

   }    //-- end of SyncDefinitionBO(SyncDefinitionSetBO, SyncDefinition)

   //--------------------------------------------------------------------------
   // Getter/setter methods

   /**
    * <p>Returns the container of this item.</p>
    *
    * @return The item's container.
    */
   SyncDefinitionSetBO getSyncDefinitionSetBO() {
      return _definitionSetBO;

   }    //-- end of getSyncDefinitionSetBO()

   /**
    * <p>Returns the internal representation of the synchronization 
    * definition.</p>
    *
    * @return The synchronization definition internal object.
    */
   SyncDefinition getSyncDefinition() {
      return _definition;

   }    //-- end of getSyncDefinition()

   //--------------------------------------------------------------------------
   // Action/event methods

   /**
    * <p>Deletes all of the given objects from their database, removing them 
    * from the list of items in the synchronization definition container.</p>
    *
    * @param mainFrame The main frame, used as the parent of dialogs.
    * @param itemsToDelete A list of the items to delete from the database. 
    *        All of the items in this list are assumed to be from the
    *        synchronization definition container that contains this item.
    * @param confirmDelete true if a dialog should be displayed to confirm
    *        deletion, false if the objects should be deleted without 
    *        confirmation.
    */   
   void deleteItems(JFrame mainFrame, ArrayList itemsToDelete,
         boolean confirmDelete) {

      // If the user cancels the confirmation, nothing is deleted.
      if (confirmDelete && !DeleteObjectsDialog.showDialog(
         mainFrame, itemsToDelete)) {

         return;
      }

      SyncDefinitionBO objectToDelete;
      try {
         // Each definition is deleted from the database before its item is removed, so a failed
         // delete leaves that item visible. The first SQLException stops the loop: earlier items
         // stay deleted and later ones are left untouched.
         for (int i = 0, s = itemsToDelete.size(); i < s; i++) {
            objectToDelete = (SyncDefinitionBO)itemsToDelete.get(i);
            objectToDelete.getSyncDefinition().delete();
            objectToDelete.remove();
         }

      } catch (SQLException e) {
         // The error is reported against this item's definition, which may not be the one that
         // failed.
         Support.handleSQLException(
            mainFrame, e, _definition,
            Support.getString("SYNCDEF_ERRM_DELETE_FAILED"));
      }

   }    //-- end of deleteItems(JFrame, ArrayList, boolean)

   //--------------------------------------------------------------------------
   // Overridden SCObject/SCItem methods

   /**
    * @see SCItem#getImage
    */
   public Icon getImage(boolean large) {
      return ICON_SYNC;

   }    //-- end of getImage(boolean)

   /**
    * @see SCObject#getDisplayName(int)
    */
   public String getDisplayName(int columnId) {
      // Column 0 is the owner-qualified name, while column 1 is the bare name. The numeric id is
      // returned as a string, and unknown columns give an empty string.
      switch (columnId) {

         case 0:
            return getDisplayName();

         case 1:
            return _definition.getName();

         case 2:
            return String.valueOf(_definition.getId());

         case 3:
            return _definition.getCreator();

         case 4:
            return _definition.getSite();

         case 5:
            return MobiLinkSubscriptionBO.getDisplayServerConnType(
               _definition.getServerConnType());

         case 6:
            return _definition.getServerConnect();

         case 7:
            return _definition.getOptions();

         default:
            return "";
      }

   }    //-- end of getDisplayName(int)

   /**
    * @see SCItem#getContextMenu
    */
   public SCMenu getContextMenu() {
      // Unlike StatisticBO, this menu does not depend on state, so it is built once and cached.
      if (_contextMenu != null) {
         return _contextMenu;
      }

      _contextMenu = new ASAMenu();
      _contextMenu.addItem(new ASAMenuItem(
         106,
         Support.getString("SYNCDEF_CTXT_MENU_DELETE"),
         Support.getString("MHNT_DELETE")));
      _contextMenu.addItem(new ASAMenuItem());
      _contextMenu.addItem(new ASAMenuItem(
         107,
         Support.getString("SYNCDEF_CTXT_MENU_PROPERTIES"),
         Support.getString("MHNT_PROPERTIES")));

      return _contextMenu;

   }    //-- end of getContextMenu()

   /**
    * @see SCItem#onCommand
    */
   public void onCommand(JFrame mainFrame, int cmdId, Enumeration selectedItems, int side) {
      switch (cmdId) {
         // Both 100 and 107 open the properties dialog. Id 107 is the one the Properties menu
         // entry sends.
         case 100:
         case 107:

            SyncDefinitionProperties.showDialog(mainFrame, this);
            break;

         case 106:

            deleteItems(mainFrame, selectedItems);
            break;
      }

   }    //-- end of onCommand(JFrame, int, Enumeration, int)

   //--------------------------------------------------------------------------
   // Implementation of the ASAResource interface

   /**
    * This method is called when this object becomes inactive and it's resources
    * can be released. This method should be overridden to release any resources
    * - such as library/JNI allocated memory or other objects which must be
    * cleaned up - from the Java heap.
    */
   public void releaseResources() {
      _definitionSetBO = null;
      _definition = null;
      super.releaseResources();
   }    //-- end of releaseResources()

}    //-- end of class SyncDefinitionBO
