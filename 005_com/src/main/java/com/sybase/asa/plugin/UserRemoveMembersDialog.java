/*
 * Confirms the removal of a set of items and lets the user choose between two outcomes through
 * three custom buttons instead of the standard ones. The items are listed under a warning icon and
 * a question, and only SQLAnyBaseItem entries get a row. Remove members sets the holder to false
 * and closes with true, delete users sets it to true and closes with true, and cancel closes with
 * false and leaves the holder alone. The caller reads both the render() result and the
 * BooleanHolder.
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
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;

import org.omg.CORBA.BooleanHolder;

class UserRemoveMembersDialog extends SQLAnyBaseDialogController
{
    /**
     * The constructor throws no checked exception here, so there is no error path; the result is
     * whatever render() returns.
     */
    static boolean showDialog(
      Window window,
      ArrayList items,
      BooleanHolder deleteUsers)
    {
        SCDialogSupport dialog = Support.createDialogSupport(window);
        dialog.setDialogController(new UserRemoveMembersDialog(dialog, items,
          deleteUsers));
        dialog.setTitle(SQLAnySupport.getString("DELETE_OBJECTS_DLG_WINT_DELETE"));
        dialog.setResizable(true);
        // Standard buttons are turned off because the page supplies its own three buttons, which
        // close the dialog themselves.
        dialog.setStandardButtons(false);
        dialog.setModal(true);
        return (dialog.render());
    }

    private UserRemoveMembersDialog(
      SCDialogSupport dialog,
      ArrayList items,
      BooleanHolder deleteUsers)
    {
        // Fields are assigned before the page is built because its _init reads _items.
        super(dialog, new SCPageController[1]);
        _items = items;
        _deleteUsers = deleteUsers;
        _pageControllers[0] = new UserRemoveMembersDialogPage(dialog);
    }

    @Override
    public void releaseResources()
    {
        _items = null;
        _deleteUsers = null;
        super.releaseResources();
    }

    private class UserRemoveMembersDialogPage
      extends SQLAnyBasePageController
      implements ActionListener
    {
        private UserRemoveMembersDialogPage(SCDialogSupport dialog)
        {
            super(dialog);

            questionLabel = new SybMultiLineLabel(Support.getString(
              "USER_REMOVE_MEMBERS_DLG_QUES_CONFIRM_DELETE"));
            // The warning icon sits at column 0 and the question at column 1 with horizontal
            // weight 1, so the text widens with the dialog.
            _panel.add(iconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
              GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(questionLabel, 1, 0, 1, 1, 1, 0,
              GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
              SQLAnyPanelConstants.INSETS, 0, 0);

            itemsList = new SQLAnyList();
            itemsList.getScrollPane().setPreferredSize(new Dimension(250, 100));
            // The list and the button row pass 0 where the other cells pass 1; 0 equals
            // GridBagConstraints.REMAINDER, so they stretch across both columns under the icon and
            // the question.
            _panel.add(itemsList.getScrollPane(), 0, 1, 0, 1, 1, 1,
              GridBagConstraints.WEST, GridBagConstraints.BOTH,
              SQLAnyPanelConstants.INSETS, 0, 0);

            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            removeMembersButton = new SybButton(Support.getString(
              "USER_REMOVE_MEMBERS_DLG_BTTN_REMOVE_MEMBERS"));
            deleteUsersButton = new SybButton(Support.getString(
              "USER_REMOVE_MEMBERS_DLG_BTTN_DELETE_USERS"));
            cancelButton = new SybButton(Support.getString("BTTN_CANCEL"));
            // The outer buttons each get horizontal weight 0.5 and anchor toward the middle while
            // the centre one gets 0, so extra width splits evenly on both sides and the three stay
            // grouped in the centre.
            subPanel.add(removeMembersButton, 0, 0, 1, 1, 0.5, 0,
              GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS_BUTTON,
              0, 0);
            subPanel.add(deleteUsersButton, 1, 0, 1, 1, 0, 0,
              GridBagConstraints.CENTER, GridBagConstraints.NONE, INSETS_BUTTON,
              0, 0);
            subPanel.add(cancelButton, 2, 0, 1, 1, 0.5, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_BUTTON, 0,
              0);
            _panel.add(subPanel, 0, 2, 0, 1, 1, 0, GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE,
              0, 0);

            _init();
        }

        private void _init()
        {
            // Entries that are not SQLAnyBaseItem are skipped, so the list can show fewer rows
            // than _items holds.
            int len = _items.size();
            for (int i = 0; i < len; i++)
            {
                Object obj = _items.get(i);
                if (obj instanceof SQLAnyBaseItem)
                {
                    SQLAnyBaseItem item = (SQLAnyBaseItem)obj;
                    itemsList.addItem(new SQLAnyIconTextData(item.getImage(),
                      item.getDisplayName()));
                }
            }
            removeMembersButton.addActionListener(this);
            deleteUsersButton.addActionListener(this);
            cancelButton.addActionListener(this);
        }

        @Override
        public void onInitDialog()
        {
            super.onInitDialog();
            // Making remove members the default button lets Enter pick the non-destructive choice.
            _dialogSupport.getJDialog().getRootPane().setDefaultButton(
              removeMembersButton);
        }

        @Override
        public boolean onSetActive()
        {
            // Focus goes to remove members each time the page becomes active, before the base
            // result is returned.
            removeMembersButton.requestFocusInWindow();
            return (super.onSetActive());
        }

        @Override
        public void releaseResources()
        {
            // Removes the listeners that _init added.
            removeMembersButton.removeActionListener(this);
            deleteUsersButton.removeActionListener(this);
            cancelButton.removeActionListener(this);
            super.releaseResources();
        }

        // begin ActionListener interface
        /*-----------------------------------------------------------------*/
        /*  A C T I O N  L I S T E N E R  M E T H O D S                    */
        /*-----------------------------------------------------------------*/

        public void actionPerformed(ActionEvent e)
        {
            // The source is matched by identity against the three buttons; any other source is
            // ignored.
            Object source = e.getSource();

            if (source == removeMembersButton)
            {
                // The holder is written before the dialog closes, so the caller sees the choice
                // once render() returns.
                _deleteUsers.value = false;
                _dialogSupport.closeDialog(true);
                _dialogSupport.releaseResources();
            }
            else if (source == deleteUsersButton)
            {
                _deleteUsers.value = true;
                _dialogSupport.closeDialog(true);
                _dialogSupport.releaseResources();
            }
            else if (source == cancelButton)
            {
                // Cancel leaves the holder with whatever value the caller put in it.
                _dialogSupport.closeDialog(false);
                _dialogSupport.releaseResources();
            }
        }
        // end ActionListener interface

        private SybMultiLineLabel questionLabel;
        /**
         * Created at field initialization, so it exists before the constructor adds it to the
         * panel.
         */
        private SybLabel iconLabel = new SybLabel(new ImageIcon(
          Support.getWarningImage()));
        private SQLAnyList itemsList;
        private SQLAnyGridBagPanel subPanel;
        private SybButton removeMembersButton, deleteUsersButton, cancelButton;
    } // end UserRemoveMembersDialogPage private class

    /**
     * Each button gets 5 pixels above, below and to its left, and none to its right.
     */
    private static final Insets INSETS_BUTTON = new Insets(5, 5, 5, 0);

    /**
     * Held only until releaseResources; _items is read once in _init, and _deleteUsers is written
     * by the button handlers.
     */
    private ArrayList _items;
    private BooleanHolder _deleteUsers;
}
