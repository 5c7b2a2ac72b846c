/*
 * Wraps one Column of a table as a browsable item and supplies its icons, the text for each
 * details column, a context menu, command handling, copying and deletion. It also exposes the
 * column through DBColumn by delegating each getter to the wrapped Column. The item is named after
 * the column and parented to its TableBO. Its icons switch to the key image whenever the column is
 * in the primary key. Deletion drops each chosen column from the database before removing its
 * item. releaseResources nulls both references, so any later call on the item would find them
 * null.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Column;
import com.sybase.asa.SAException;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class ColumnBO extends SQLAnyBaseItem implements DBColumn {

   /**
    * getImage returns the first two icons and getLargeImage returns the last two, in each case
    * choosing the key icon for primary-key columns.
    */
   static final ImageIcon ICON_PKEY =
      SQLAnyImageLoader.getImageIcon("pkey", 1001);
   static final ImageIcon ICON_COLUMN =
      SQLAnyImageLoader.getImageIcon("column", 1001);
   static final ImageIcon ICON_PKEY_L =
      SQLAnyImageLoader.getImageIcon("pkey", 1002);
   static final ImageIcon ICON_COLUMN_L =
      SQLAnyImageLoader.getImageIcon("column", 1002);

   private TableBO _tableBO;
   private Column _column;

   ColumnBO(TableBO tableBO, Column column) {
      super(column.getName(), tableBO, new ASAScriptable(column));
      _tableBO = tableBO;
      _column = column;
   }

   TableBO getTableBO() {
      return _tableBO;
   }

   Column getColumn() {
      return _column;
   }

   public Icon getLargeImage() {
      return _column.isInPrimaryKey() ? ICON_PKEY_L : ICON_COLUMN_L;
   }

   public void deleteItems(
      JFrame dlgController,
      ArrayList itemsToDrop,
      boolean confirm) {

      // Declared outside the loop so the error message can name the column whose delete failed. It
      // is always assigned before delete runs.
      Column column = null;

      // verify action with user
      if (confirm) {
         // Returns without touching anything if the user declines the confirmation.
         if (!DeleteObjectsDialog.showDialog(dlgController, itemsToDrop)) {
            return;
         }
      }

      try {
         int size = itemsToDrop.size();
         // Stops at the first failure: columns earlier in the list stay deleted and removed, and
         // later ones are left untouched.
         for (int i = 0; i < size; i++) {
            ColumnBO columnBO = (ColumnBO)itemsToDrop.get(i);
            column = columnBO.getColumn();
            // The database delete comes first, so the item disappears only after the column is
            // actually gone.
            column.delete();
            columnBO.remove();
         }

      } catch (SAException e) {
         Support.handleSAException(
            dlgController,
            e,
            MessageText.format(
               Support.getString("COLUMN_ERRM_DELETE_FAILED"),
               new Object[] {
                  column.getName()
               }));
      }
   }

   public Icon getImage(boolean open) {
      return _column.isInPrimaryKey() ? ICON_PKEY : ICON_COLUMN;
   }

   public String getDisplayName(int columnNo) {
      // Columns 0 and 1 both show the name, and any index outside 0 to 5 yields an empty string.
      switch (columnNo) {
         case 0 :
         case 1 :
            return _column.getName();
         case 2 :
            return String.valueOf(_column.getId());
         case 3 :
            return _column.getDisplayDataType();
         case 4 :
            return Support.getYesNoTableString(_column.isNullAllowed());
         case 5 :
            // The comment has its whitespace compressed so it fits on one table line.
            return SQLAnyUtils.compressWhitespace(_column.getComment());
         default :
            return "";
      }
   }

   public SCMenu getContextMenu(boolean itemSelected, Enumeration selectedItems) {
      // The menu is built once and cached, so later calls return it and ignore their arguments.
      if (_contextMenu != null) {
         return _contextMenu;
      }

      _contextMenu = new SQLAnyMenu();
      _contextMenu.addItem(
         new SQLAnyMenuItem(
            100 + 2,
            Support.ICON_COPY,
            Support.getString("COLUMN_CTXT_MENU_COPY"),
                Support.getString("MHNT_COPY")));
      _contextMenu.addItem(new SQLAnyMenuItem());
      _contextMenu.addItem(
         new SQLAnyMenuItem(
            100 + 7,
            Support.ICON_PROPERTIES,
            Support.getString("COLUMN_CTXT_MENU_PROPERTIES"),
                Support.getString("MHNT_PROPERTIES")));

      return _contextMenu;
   }

   public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
      // copy and properties buttons
      return 72;
   }

   public void onCommand(
      JFrame dlgController,
      int command,
      Enumeration selectedItems,
      int viewType) {

      switch (command) {
         case 100 + 2 :
            copyItems(dlgController, selectedItems);
            break;
         // Command 100 opens the properties dialog just as 107 does. Any other command is ignored.
         case 100 :
         case 100 + 7 :
            ColumnProperties.showDialog(dlgController, this);
            break;
      }
   }

    public SCItem4 getDuplicateItem() {
        Column newColumn;

        try {
            // On failure the error is shown and null is returned instead of an item. On success
            // the copy is wrapped under the same TableBO.
            newColumn = _column.duplicate();
        } catch (SAException e) {
            // Display the exception
            Support.handleSAException(e, Support.getString("ERRM_COPY_FAILED"));
            return null;
        }
        
        return new ColumnBO(_tableBO, newColumn);
   }


   public String getSCItemType() {
      return Support.getString("TBLC_COLUMN");
   }

   public void releaseResources() {
      _tableBO = null;
      _column = null;
      super.releaseResources();
   }

   ////////////////////////////////////////////////////////////////////////////
   // DBColumn interface
   ////////////////////////////////////////////////////////////////////////////

   public String getName() {
      return _column.getName();
   }
   public String getBaseType() {
      return _column.getBaseType();
   }
   public int getWidth() {
      return _column.getWidth();
   }
   public short getScale() {
      return _column.getScale();
   }
   public boolean isNullAllowed() {
      return _column.isNullAllowed();
   }
   public byte getValueType() {
      // Values 0 to 3 pass through unchanged, and any other value is reported as 0.
      switch (_column.getValueType()) {
         case 0:
            return 0;
         case 1:
            return 1;
         case 2:
            return 2;
         case 3:
            return 3;
         default:
            return 0;
      }
   }
   public String getValue() {
      return _column.getValue();
   }
   public boolean isValueLiteralString() {
      return _column.isValueLiteralString();
   }
   public String getComment() {
      return _column.getComment();
   }
}
