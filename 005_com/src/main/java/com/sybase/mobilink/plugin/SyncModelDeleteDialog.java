/*
 * Modal confirmation shown before sync models are deleted; it lists each item's icon, display name
 * and file, and offers three buttons. showDialog builds the controller with its single page, sets
 * it modal and without standard buttons, and returns what render returns. The choice comes back
 * through the deleteItems slot: FALSE for remove from list, TRUE for delete, and unchanged for
 * cancel, which also closes the dialog with false. Each button closes the dialog and then releases
 * its resources.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;

class SyncModelDeleteDialog extends SQLAnyBaseDialogController
{
   /**
    * No right inset; each following button's left inset provides the gap between buttons.
    */
   private static final Insets INSETS_BUTTON = new Insets(5, 5, 5, 0);

   /**
    * Every element must be a SyncModelBO, because _init casts each one.
    */
   private ArrayList _items;
   private ObjectRef _deleteItems;

   static boolean showDialog(Window parent,
         ArrayList items, ObjectRef deleteItems)
   {
      SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
      SyncModelDeleteDialog dialogController =
         new SyncModelDeleteDialog(dialogSupport, items, deleteItems);

      dialogSupport.setDialogController(dialogController);
      dialogSupport.setTitle(SQLAnySupport.getString("DELETE_OBJECTS_DLG_WINT_DELETE"));
      dialogSupport.setResizable(true);
      dialogSupport.setStandardButtons(false);
      dialogSupport.setModal(true);

      // The dialog is modal, so this returns only after it has been closed.
      return dialogSupport.render();
   }

   private SyncModelDeleteDialog(SCDialogSupport dialogSupport,
         ArrayList items, ObjectRef deleteItems)
   {
      // The page array is sized for one page and filled below, once the fields the page reads have
      // been set.
      super(dialogSupport, new SCPageController[1]);

      _items = items;
      _deleteItems = deleteItems;

      // Created last because the page constructor fills its table from _items, which must already
      // be assigned.
      _pageControllers[0] =
         new SyncModelDeleteDialogPage(dialogSupport);
   }

   /**
    * Clears the item list and the result slot, then lets the base class release the rest.
    */
   public void releaseResources()
   {
      _items = null;
      _deleteItems = null;

      super.releaseResources();
   }

   private class SyncModelDeleteDialogPage extends SQLAnyBasePageController
      implements ActionListener
   {
      private SybLabel _iconLabel;
      private SybMultiLineLabel _questionLabel;
      private SQLAnyTable _itemsTable;
      private SQLAnyGridBagPanel _buttonsPanel;
      private SybButton _removeFromListButton;
      private SybButton _deleteButton;
      private SybButton _cancelButton;

      private SyncModelDeleteDialogPage(SCDialogSupport dialogSupport)
      {
         super(dialogSupport);

         _iconLabel = new SybLabel(new ImageIcon(Support.getWarningImage()));
         _questionLabel = new SybMultiLineLabel(
               Support.getString("SYNCMODEL_DELETE_DLG_QUES_CONFIRM_DELETE"));

         // Row 0 holds the warning icon and the question, row 1 the table, and row 2 the buttons.
         _panel.add(_iconLabel, 0, 0, 1, 1,
               0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
               SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(_questionLabel, 1, 0, 1, 1,
               1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
               SQLAnyPanelConstants.INSETS, 0, 0);

         _itemsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
            new SQLAnyTableColumnInfo(
               Support.getString("TBLH_NAME"),
               Support.getString("TBLH_NAME_TTIP")),

            new SQLAnyTableColumnInfo(
               Support.getString("TBLH_FILE"),
               Support.getString("TBLH_FILE_TTIP"))
         });
         _itemsTable.getScrollPane().setPreferredSize(new Dimension(300, 100));

         // A grid width of 0 equals GridBagConstraints.REMAINDER, so the table spans both columns,
         // and its two weights let it take the extra space on resize.
         _panel.add(_itemsTable.getScrollPane(), 0, 1, 0, 1,
               1.0, 1.0, GridBagConstraints.WEST,
               GridBagConstraints.BOTH,
               SQLAnyPanelConstants.INSETS, 0, 0);

         _buttonsPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

         _removeFromListButton = new SybButton(
               Support.getString("SYNCMODEL_DELETE_DLG_BTTN_REMOVE_FROM_LIST"));

         _deleteButton = new SybButton(
               Support.getString("SYNCMODEL_DELETE_DLG_BTTN_DELETE"));

         _cancelButton = new SybButton(SQLAnySupport.getString("BTTN_CANCEL"));

         // The equal 0.5 weights on the two outer buttons keep the group of three centered.
         _buttonsPanel.add(_removeFromListButton, 0, 0, 1, 1,
               0.5, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
               INSETS_BUTTON, 0, 0);
         _buttonsPanel.add(_deleteButton, 1, 0, 1, 1,
               0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
               INSETS_BUTTON, 0, 0);
         _buttonsPanel.add(_cancelButton, 2, 0, 1, 1,
               0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
               INSETS_BUTTON, 0, 0);

         _panel.add(_buttonsPanel, 0, 2, 0, 1,
               1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
               SQLAnyPanelConstants.INSETS_NONE, 0, 0);

         _init();
      }

      private void _init()
      {
         SyncModelBO syncModelBO;
         Object[] rowData;

         // One row per item, in list order: an icon with the display name, then the file name.
         for (int i = 0, size = _items.size(); i < size; i++) {
            syncModelBO = (SyncModelBO) _items.get(i);

            rowData = new Object[] {
               new SQLAnyIconTextData(syncModelBO.getImage(), syncModelBO.getDisplayName()),
               syncModelBO.getFileName()
            };

            _itemsTable.addRow(rowData);
         }

         _removeFromListButton.addActionListener(this);
         _deleteButton.addActionListener(this);
         _cancelButton.addActionListener(this);
      }

      public void onInitDialog()
      {
         super.onInitDialog();

         // Pressing Enter chooses remove from list rather than delete.
         _dialogSupport.getJDialog().getRootPane().setDefaultButton(_removeFromListButton);
      }

      public boolean onSetActive()
      {
         _removeFromListButton.requestFocusInWindow();

         return super.onSetActive();
      }

      public void releaseResources()
      {
         // Listeners are removed before the fields are nulled, so no click can reach a released
         // page.
         _removeFromListButton.removeActionListener(this);
         _deleteButton.removeActionListener(this);
         _cancelButton.removeActionListener(this);

         _itemsTable.destroy();

         _iconLabel = null;
         _questionLabel = null;
         _itemsTable = null;
         _buttonsPanel = null;
         _removeFromListButton = null;
         _deleteButton = null;
         _cancelButton = null;
         super.releaseResources();
      }

      public void actionPerformed(ActionEvent actionEvent)
      {
         Object source = actionEvent.getSource();

         if (source == _removeFromListButton) {
            // FALSE and TRUE tell the caller which of the two confirming buttons was used; both
            // close the dialog with true.
            _deleteItems.object = Boolean.FALSE;
            _dialogSupport.closeDialog(true);
            _dialogSupport.releaseResources();
         } else if (source == _deleteButton) {
            _deleteItems.object = Boolean.TRUE;
            _dialogSupport.closeDialog(true);
            _dialogSupport.releaseResources();
         } else if (source == _cancelButton) {
            // Cancel leaves _deleteItems as the caller set it and closes the dialog with false.
            _dialogSupport.closeDialog(false);
            _dialogSupport.releaseResources();
         }
      }
   }
}
