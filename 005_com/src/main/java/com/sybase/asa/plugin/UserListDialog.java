/*
 * Lets the user pick one or more database users from a table for one of five purposes named by the
 * int constants. showDialog maps the purpose to a title and to single or multiple selection, and
 * returns false for an unknown value before any controller is built. The page fills a two-column
 * table from the database's user set, filtering rows by user type according to the purpose. OK is
 * enabled while a row is selected. deploy, which a double-click also runs, appends the chosen
 * UserBO objects to the caller's list. showHelp picks a help topic per purpose.
 */
package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class UserListDialog extends SQLAnyBaseDialogController
{
    /**
     * Values for the type argument; the switches in showDialog, _init, showHelp and the row filter
     * all branch on them.
     */
    static final int SET_PUBLISHER = 0, SET_CONSOLIDATED_USER = 1,
      GRANT_PERMISSIONS = 2, NEW_MEMBERS = 3, NEW_MEMBERSHIPS = 4;

    /** @param type one of the constants defined above */
    static boolean showDialog(
      Window window,
      int type,
      DatabaseBO databaseBO,
      ArrayList<UserBO> selections)
    {
        SCDialogSupport dialog = Support.createDialogSupport(window);
        String title;
        boolean isMultiSelect;
        // Chooses title and selection mode per type: the two single-target types (SET_PUBLISHER,
        // SET_CONSOLIDATED_USER) allow one row, the other three allow many; any other value
        // returns false here.
        switch (type)
        {
            case SET_PUBLISHER:
                title = Support.getString(
                  "USER_LIST_DLG_WINT_SET_PUBLISHER");
                isMultiSelect = false;
                break;
            case SET_CONSOLIDATED_USER:
                title = Support.getString(
                  "USER_LIST_DLG_WINT_SET_CONSOLIDATED_USER");
                isMultiSelect = false;
                break;
            case GRANT_PERMISSIONS:
                title = Support.getString(
                  "USER_LIST_DLG_WINT_GRANT_PERMISSIONS");
                isMultiSelect = true;
                break;
            case NEW_MEMBERS:
                title = Support.getString(
                  "USER_LIST_DLG_WINT_NEW_MEMBERS");
                isMultiSelect = true;
                break;
            case NEW_MEMBERSHIPS:
                title = Support.getString(
                  "USER_LIST_DLG_WINT_NEW_MEMBERSHIPS");
                isMultiSelect = true;
                break;
            default:
                return (false);
        }

        // A constructor failure is reported against the window and yields false, so the caller's
        // list stays as it was.
        try
        {
            dialog.setDialogController(new UserListDialog(dialog, type,
              databaseBO, isMultiSelect, selections));
        }
        catch (SQLAnyException ex)
        {
            Support.handleSQLAnyException(window, ex);
            return (false);
        }
        dialog.setTitle(title);
        dialog.setResizable(true);
        dialog.setStandardButtons(true);
        dialog.setModal(true);
        // After render() returns, the caller reads its picks from selections, which deploy appends
        // to without clearing, so entries already in the list remain.
        return (dialog.render());
    }

    private UserListDialog(
      SCDialogSupport dialog,
      int type,
      DatabaseBO databaseBO,
      boolean isMultiSelect,
      ArrayList<UserBO> selections)
      throws SQLAnyException
    {
        // Fields are set before the page is created because its _init reads _type and
        // _isMultiSelect.
        super(dialog, new SCPageController[1]);
        _type = type;
        _databaseBO = databaseBO;
        _isMultiSelect = isMultiSelect;
        _selections = selections;
        _pageControllers[0] = new UserListDialogPage(dialog);
    }

    @Override
    public void releaseResources()
    {
        _databaseBO = null;
        _selections = null;
        super.releaseResources();
    }

    private class UserListDialogPage
      extends SQLAnyBasePageController
      implements ListSelectionListener, MouseListener
    {
        private UserListDialogPage(SCDialogSupport dialog)
          throws SQLAnyException
        {
            super(dialog);
            // The table's scroll pane, not the table itself, is sized here and later added at row
            // 1 with both weights 1 and BOTH fill, so it takes all extra space when the dialog is
            // resized.
            usersTable.getScrollPane().setPreferredSize(new Dimension(300, 250));

            usersTextLabel = new SybLabel();
            // The label text is left blank here and chosen per type in _init.
            usersTextLabel.setLabelFor(usersTable);
            _panel.add(usersTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
              GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(usersTable.getScrollPane(), 0, 1, 1, 1, 1 , 1,
              GridBagConstraints.WEST, GridBagConstraints.BOTH,
              SQLAnyPanelConstants.INSETS, 0, 0);
            _init();
        }

        private void _init()
          throws SQLAnyException
        {
            // Single selection for the two single-target types means deploy adds at most one
            // element for them.
            usersTable.setSelectionMode(_isMultiSelect ?
              ListSelectionModel.MULTIPLE_INTERVAL_SELECTION :
              ListSelectionModel.SINGLE_SELECTION);

            // The default branch uses the same text as GRANT_PERMISSIONS and NEW_MEMBERS.
            switch (_type)
            {
                case SET_PUBLISHER:
                    usersTextLabel.setText(Support.getString(
                      "USER_LIST_DLG_SNCM_CHOOSE_PUBLISHER"));
                    break;
                case SET_CONSOLIDATED_USER:
                    usersTextLabel.setText(Support.getString(
                      "USER_LIST_DLG_SNCM_CHOOSE_CONSOLIDATED_USER"));
                    break;
                case GRANT_PERMISSIONS:
                case NEW_MEMBERS:
                    usersTextLabel.setText(Support.getString(
                      "USER_LIST_DLG_SNCM_CHOOSE_USERS"));
                    break;
                case NEW_MEMBERSHIPS:
                    usersTextLabel.setText(Support.getString(
                      "USER_LIST_DLG_SNCM_CHOOSE_GROUPS"));
                    break;
                default:
                    usersTextLabel.setText(Support.getString(
                      "USER_LIST_DLG_SNCM_CHOOSE_USERS"));
                    break;
            }

            // The iterator is untyped, so each element is cast to UserBO below.
            Iterator it = _databaseBO.getUserSetBO().getItems(1);
            while (it.hasNext())
            {
                UserBO userBO = (UserBO)it.next();
                boolean include;
                // The byte type is compared against 0 and 1 in the filter below; for
                // NEW_MEMBERSHIPS, for example, a user of type 0 is skipped and one of type 1 is
                // listed.
                byte user_type = userBO.getType();
                switch (_type)
                {
                    case SET_PUBLISHER:
                    case SET_CONSOLIDATED_USER:
                        // plain users only
                        include = (user_type == 0);
                        break;
                    case GRANT_PERMISSIONS:
                    case NEW_MEMBERS:
                        include = true;
                        break;
                    case NEW_MEMBERSHIPS:
                        // groups only
                        include = (user_type == 1);
                        break;
                    default:
                        include = true;
                }
                // Column 0 carries the UserBO itself as user data, which deploy reads back; column
                // 1 shows the user's comment with its whitespace compressed.
                if (include)
                    usersTable.addRow(new Object[] {
                        new SQLAnyIconTextUserData(userBO.getImage(),
                          userBO.getDisplayName(), userBO),
                        SQLAnyUtils.compressWhitespace(userBO.getUser().
                          getComment()) });
            }
            // Listeners are attached only after all rows are added.
            usersTable.addListSelectionListener(this);
            usersTable.addMouseListener(this);
        }

        @Override
        public void enableComponents()
        {
            // OK tracks whether at least one row is selected.
            setOkButtonEnabled(usersTable.getSelectedRowCount() > 0);
        }

        public boolean deploy()
        {
            // Each selected row index is mapped back to the UserBO stored in column 0; with rows 0
            // and 2 selected, two objects are appended. Always returns true.
            int[] indices = usersTable.getSelectedRows();
            int len = indices.length;
            for (int i = 0; i < len; i++)
                _selections.add((UserBO)usersTable.getUserDataAt(indices[i], 0));
            return (true);
        }

        /**
         * Opens the help topic for the current type; an unknown type opens nothing.
         */
        public void showHelp(boolean displayContents)
        {
            switch (_type)
            {
                case SET_PUBLISHER:
                    Support.showHelpIndex("HELP_SA_USER_LIST_DLG_PUBLISHER",
                      _dialogSupport, displayContents);
                    break;
                case SET_CONSOLIDATED_USER:
                    Support.showHelpIndex("HELP_SA_USER_LIST_DLG_CONSOLIDATED_USER",
                      _dialogSupport, displayContents);
                    break;
                case GRANT_PERMISSIONS:
                    Support.showHelpIndex("HELP_SA_USER_LIST_DLG_PERMS",
                      _dialogSupport, displayContents);
                    break;
                case NEW_MEMBERS:
                    Support.showHelpIndex("HELP_SA_USER_LIST_DLG_MEMBERS",
                      _dialogSupport, displayContents);
                    break;
                case NEW_MEMBERSHIPS:
                    Support.showHelpIndex("HELP_SA_USER_LIST_DLG_MEMBERSHIPS",
                      _dialogSupport, displayContents);
                    break;
                default:
                    break;
            }
            return;
        }

        @Override
        public void releaseResources()
        {
            // Both listeners are removed before the table is destroyed.
            usersTable.removeListSelectionListener(this);
            usersTable.removeMouseListener(this);
            usersTable.destroy();
            super.releaseResources();
        }

        // begin ListSelectionListener interface
        /*-----------------------------------------------------------------*/
        /*  L I S T  S E L E C T I O N  L I S T E N E R  M E T H O D S    */
        /*-----------------------------------------------------------------*/

        public void valueChanged(ListSelectionEvent e)
        {
            // Every selection change re-evaluates the OK button.
            enableComponents();
        }
        // end ListSelectionListener interface

        // begin MouseListener interface
        /*-----------------------------------------------------------------*/
        /*  M O U S E  L I S T E N E R  M E T H O D S                      */
        /*-----------------------------------------------------------------*/

        public void mouseClicked(MouseEvent e)
        {
            // A double-click with a selection acts like OK: it appends the selection, closes the
            // dialog with true and releases the dialog support. A single click only changes the
            // selection.
            if (e.getClickCount() > 1 &&
              usersTable.getSelectedRowCount() > 0)
            {
                deploy();
                _dialogSupport.closeDialog(true);
                _dialogSupport.releaseResources();
            }
        }

        /**
         * The remaining mouse callbacks do nothing; they exist only to satisfy MouseListener.
         */
        public void mouseEntered(MouseEvent e)
        {
        }

        public void mouseExited(MouseEvent e)
        {
        }

        public void mousePressed(MouseEvent e)
        {
        }

        public void mouseReleased(MouseEvent e)
        {
        }
        // end MouseListener interface

        private SybLabel usersTextLabel;
        /**
         * Built as a field initializer, which Java runs after super(dialog) but before the rest of
         * the constructor body, so the constructor can already use the table.
         */
        private SQLAnyTable usersTable = new SQLAnyTable(
          new SQLAnyTableColumnInfo[] {
            new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
              Support.getString("TBLH_NAME_TTIP")),
            new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"),
              Support.getString("TBLH_COMMENT_TTIP")) });
    } // end UserListDialogPage private class

    /**
     * Set in the constructor; the page reads them through the outer instance.
     */
    private int _type;
    private boolean _isMultiSelect;
    private DatabaseBO _databaseBO;
    private ArrayList<UserBO> _selections;
}
