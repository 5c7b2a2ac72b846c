/*
 * Shows a modal confirmation dialog that lists the given items and offers three choices: remove
 * memberships, delete users, or cancel. showDialog builds the dialog support, installs this
 * controller with its single page, and returns whatever render returns. The page fills its list
 * from the items and wires its three buttons to itself. Both confirming buttons write the caller's
 * BooleanHolder, false for remove memberships and true for delete users, and close with true.
 * Cancel closes with false and leaves the holder as the caller set it.
 */
package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;

import org.omg.CORBA.BooleanHolder;

class UserRemoveMembershipsDialog extends SQLAnyBaseDialogController {
   /**
    * Button spacing: 5 pixels top, left and bottom, and none on the right.
    */
   private static final Insets INSETS_BUTTON = new Insets(5, 5, 5, 0);
   /**
    * Items the caller passed for display; entries that are not SQLAnyBaseItem are skipped when the
    * list is filled.
    */
   private ArrayList _items;
   /**
    * Out-parameter shared with the caller; the page writes it only when one of the two confirming
    * buttons is pressed.
    */
   private BooleanHolder _deleteUsers;

   static boolean showDialog(Window parent, ArrayList items, BooleanHolder deleteUsers) {
      SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
      dialogSupport.setDialogController(new UserRemoveMembershipsDialog(dialogSupport, items, deleteUsers));
      dialogSupport.setTitle(SQLAnySupport.getString("DELETE_OBJECTS_DLG_WINT_DELETE"));
      dialogSupport.setResizable(true);
      dialogSupport.setStandardButtons(false);
      dialogSupport.setModal(true);
      return dialogSupport.render();
   }

   private UserRemoveMembershipsDialog(SCDialogSupport dialogSupport, ArrayList items, BooleanHolder deleteUsers) {
      // One page slot, filled right below once the item fields are set.
      super(dialogSupport, new SCPageController[1]);
      this._items = items;
      this._deleteUsers = deleteUsers;
      // Must come after the fields are assigned, because the page constructor calls _init, which
      // reads _items.
      this._pageControllers[0] = new UserRemoveMembershipsDialogPage(dialogSupport);
   }

   @Override
   public void releaseResources() {
      // Drops the caller's list and holder before the base class releases its own resources.
      this._items = null;
      this._deleteUsers = null;
      super.releaseResources();
   }

   /**
    * Only page of the dialog; it is also the action listener for its own three buttons.
    */
   private class UserRemoveMembershipsDialogPage extends SQLAnyBasePageController implements ActionListener {
      private SybMultiLineLabel questionLabel;
      private SQLAnyList itemsList;
      private SybButton removeMembershipsButton;
      private SybButton deleteUsersButton;
      private SybButton cancelButton;
      private SybLabel iconLabel = new SybLabel(new ImageIcon(Support.getWarningImage()));
      private SQLAnyGridBagPanel subPanel;

      private UserRemoveMembershipsDialogPage(SCDialogSupport dialogSupport) {
         super(dialogSupport);
         this.questionLabel = new SybMultiLineLabel(Support.getString("USER_REMOVE_MEMBERSHIPS_DLG_QUES_CONFIRM_DELETE"));
         this._panel.add(this.iconLabel, 0, 0, 1, 1, 0.0D, 0.0D, 18, 0, SQLAnyPanelConstants.INSETS, 0, 0);
         this._panel.add(this.questionLabel, 1, 0, 1, 1, 1.0D, 0.0D, 18, 2, SQLAnyPanelConstants.INSETS, 0, 0);
         this.itemsList = new SQLAnyList();
         // A 250 by 100 preferred size gives the list a starting size; its weights of 1.0 in the
         // add call below let it absorb extra space when the resizable dialog grows.
         this.itemsList.getScrollPane().setPreferredSize(new Dimension(250, 100));
         this._panel.add(this.itemsList.getScrollPane(), 0, 1, 0, 1, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);
         this.subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
         this.removeMembershipsButton = new SybButton(Support.getString("USER_REMOVE_MEMBERSHIPS_DLG_BTTN_REMOVE_MEMBERSHIPS"));
         this.deleteUsersButton = new SybButton(Support.getString("USER_REMOVE_MEMBERSHIPS_DLG_BTTN_DELETE_USERS"));
         this.cancelButton = new SybButton(Support.getString("BTTN_CANCEL"));
         // Outer buttons get weight 0.5 each and the middle one gets 0, so spare width is split
         // evenly on both sides and the three buttons stay grouped together.
         this.subPanel.add(this.removeMembershipsButton, 0, 0, 1, 1, 0.5D, 0.0D, 13, 0, UserRemoveMembershipsDialog.INSETS_BUTTON, 0, 0);
         this.subPanel.add(this.deleteUsersButton, 1, 0, 1, 1, 0.0D, 0.0D, 10, 0, UserRemoveMembershipsDialog.INSETS_BUTTON, 0, 0);
         this.subPanel.add(this.cancelButton, 2, 0, 1, 1, 0.5D, 0.0D, 17, 0, UserRemoveMembershipsDialog.INSETS_BUTTON, 0, 0);
         this._panel.add(this.subPanel, 0, 2, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
         // Runs after every widget exists, since it fills itemsList and registers listeners on the
         // buttons.
         this._init();
      }

      private void _init() {
         int itemCount = UserRemoveMembershipsDialog.this._items.size();

         for(int i = 0; i < itemCount; ++i) {
            Object o = UserRemoveMembershipsDialog.this._items.get(i);
            // Anything else in the list is ignored, so an empty or mixed list just shows fewer
            // rows.
            if (o instanceof SQLAnyBaseItem) {
               SQLAnyBaseItem item = (SQLAnyBaseItem)o;
               this.itemsList.addItem(new SQLAnyIconTextData(item.getImage(), item.getDisplayName()));
            }
         }

         this.removeMembershipsButton.addActionListener(this);
         this.deleteUsersButton.addActionListener(this);
         this.cancelButton.addActionListener(this);
      }

      @Override
      public void onInitDialog() {
         super.onInitDialog();
         // Pressing Enter triggers remove memberships rather than delete users.
         this._dialogSupport.getJDialog().getRootPane().setDefaultButton(this.removeMembershipsButton);
      }

      @Override
      public boolean onSetActive() {
         this.removeMembershipsButton.requestFocusInWindow();
         return super.onSetActive();
      }

      @Override
      public void releaseResources() {
         // Undoes the registrations made in _init.
         this.removeMembershipsButton.removeActionListener(this);
         this.deleteUsersButton.removeActionListener(this);
         this.cancelButton.removeActionListener(this);
         super.releaseResources();
      }

      public void actionPerformed(ActionEvent e) {
         Object src = e.getSource();
         // Matches the source by reference against each button; any other source does nothing.
         if (src == this.removeMembershipsButton) {
            UserRemoveMembershipsDialog.this._deleteUsers.value = false;
            // True reports a confirmed choice to render; resources are released right after the
            // dialog closes.
            this._dialogSupport.closeDialog(true);
            this._dialogSupport.releaseResources();
         } else if (src == this.deleteUsersButton) {
            UserRemoveMembershipsDialog.this._deleteUsers.value = true;
            this._dialogSupport.closeDialog(true);
            this._dialogSupport.releaseResources();
         } else if (src == this.cancelButton) {
            // The holder is left untouched here, so the caller should rely on it only after a true
            // result.
            this._dialogSupport.closeDialog(false);
            this._dialogSupport.releaseResources();
         }

      }
   }
}
