/*
 * Shows a modal dialog that copies an existing database user under a new name. showDialog builds
 * the dialog support and installs a controller with one page. The page shows the original user's
 * name and a text field prefilled with a generated copy name, and a document listener keeps OK
 * enabled only while the trimmed name is non-empty. On deploy the user is duplicated, bound to the
 * database, renamed, created and looked up again after a refresh, and the result is handed back
 * through the caller's ObjectRef. Both releaseResources methods detach the listener and drop held
 * references.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.User;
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

class UserDuplicateDialog extends SQLAnyBaseDialogController
{
    /**
     * Returns false when building the controller throws SQLAnyException, after reporting it
     * against the given window; otherwise returns the result of render(), called after the dialog
     * is set modal with standard buttons and no help button.
     */
    static boolean showDialog(
      Window window,
      UserBO userBO,
      DatabaseBO databaseBO,
      ObjectRef newItem)
    {
        SCDialogSupport dialog = Support.createDialogSupport(window);
        try
        {
            dialog.setDialogController(new UserDuplicateDialog(dialog, userBO,
              databaseBO, newItem));
        }
        catch (SQLAnyException ex)
        {
            Support.handleSQLAnyException(window, ex);
            return (false);
        }
        dialog.setTitle(Support.getString("USER_DUP_DLG_WINT"));
        dialog.setResizable(true);
        dialog.setStandardButtons(true);
        dialog.setHelpButton(false);
        dialog.setModal(true);
        return (dialog.render());
    }

    private UserDuplicateDialog(
      SCDialogSupport dialog,
      UserBO userBO,
      DatabaseBO databaseBO,
      ObjectRef newItem)
      throws SQLAnyException
    {
        // The page array has a single slot, filled only at the end of the constructor: the page's
        // constructor calls _init, which reads _user, _userBO and _databaseBO, so those fields
        // must be assigned first.
        super(dialog, new SCPageController[1]);
        _userBO = userBO;
        _user = _userBO.getUser();
        _databaseBO = databaseBO;
        _database = _databaseBO.getDatabase();
        _newItem = newItem;
        _pageControllers[0] = new UserDuplicateDialogPage(dialog);
    }

    @Override
    public void releaseResources()
    {
        _userBO = null;
        _user = null;
        _databaseBO = null;
        _database = null;
        _newItem = null;
        super.releaseResources();
    }

    /**
     * Page that shows the copy form; as an inner class it reads the outer dialog's user and
     * database fields directly.
     */
    private class UserDuplicateDialogPage
      extends SQLAnyBasePageController
      implements DocumentListener
    {
        private UserDuplicateDialogPage(SCDialogSupport dialog)
          throws SQLAnyException
        {
            super(dialog);

            // Layout grid: the icon sits in column 0, the original and copy group boxes fill rows
            // 0 and 1 of column 1, and the glue in row 2 with vertical weight 1 takes any extra
            // height so the boxes stay at the top.
            _panel.add(userIconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTH,
              GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            originalPanel = new SQLAnyGroupBoxGridBagPanel(Support.
              getString("TPNL_ORIGINAL"));
            originalNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
            originalNameLabel = new SybLabel();
            originalPanel.add(originalNameTextLabel, 0, 0, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            originalPanel.add(originalNameLabel, 1, 0, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // The glue in column 2 has horizontal weight 1, so the name label and its value stay
            // packed to the left as the dialog widens.
            originalPanel.add(Box.createGlue(), 2, 0, 1, 1, 1, 0,
              GridBagConstraints.CENTER, GridBagConstraints.
              HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(originalPanel, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE,
              0, 0);

            copyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString(
              "TPNL_COPY"));
            copyNameTextField = new SQLAnyTextField();
            copyNameTextField.setPreferredWidth(200);
            copyNameTextLabel = new SybLabel(Support.getString(
              "USER_DUP_DLG_LBCM_NAME"));
            copyNameTextLabel.setLabelFor(copyNameTextField);
            copyPanel.add(copyNameTextLabel, 0, 0, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            copyPanel.add(copyNameTextField, 1, 0, 1, 1, 1, 0,
              GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
              SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(copyPanel, 1, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE,
              0, 0);

            _panel.add(Box.createGlue(), 0, 2, 1, 1, 0, 1,
              GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
              SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Runs last because it fills the labels and field created above.
            _init();
        }

        private void _init()
          throws SQLAnyException
        {
            UserSetBO userSetBO = _databaseBO.getUserSetBO();

            String name = _user.getName();

            userIconLabel.setIcon(_userBO.getLargeImage());
            originalNameLabel.setText(name);
            // The field starts with a name produced by the user set from the original name, the
            // number 1 and a localized suffix, so OK can be pressed without typing.
            copyNameTextField.setText(userSetBO.generateCopyName(1, name,
              Support.getString("SUBT_COPY_SUFFIX")));
            // The listener is added only after the field is prefilled, so the setText above does
            // not trigger enableComponents through it.
            copyNameTextField.getDocument().addDocumentListener(this);
        }

        @Override
        public void enableComponents()
        {
            // A name of only spaces counts as empty: "   " trims to length 0 and disables OK.
            setOkButtonEnabled(copyNameTextField.getText().trim().length()
              > 0);
        }

        /**
         * Returns true once the copy exists and _newItem is set; if any step throws SAException it
         * shows a creation-failed message and returns false, leaving _newItem unchanged.
         */
        public boolean deploy()
        {
            UserSetBO userSetBO = _databaseBO.getUserSetBO();
            try
            {
                // The duplicate is attached to this dialog's database before create(), and is
                // given the same trimmed text that enableComponents checked.
                User user = _user.duplicate();
                user.setDatabase(_database);
                user.setName(copyNameTextField.getText().trim());
                user.create();

                // The user set is refreshed before findItem below, so the lookup by name can see
                // the user just created.
                userSetBO.refresh();

                // A copy that is remote or consolidated is also added to the database's SQL Remote
                // user set, wrapped in a new UserBO.
                if (user.isRemote() ||
                  user.isConsolidated())
                {
                    SQLRemoteUserSetBO sqlRemoteUserSetBO =
                      _databaseBO.getSQLRemoteUserSetBO();
                    sqlRemoteUserSetBO.addItem(new UserBO(
                      sqlRemoteUserSetBO, user), true);
                }

                // The caller receives the item found in the refreshed user set, not the local User
                // object; the cast assumes that set holds UserBO items.
                _newItem.object = (UserBO)userSetBO.findItem(user.getName());
                return (true);
            }
            catch (SAException ex)
            {
                Support.showSAException(getJDialog(), ex, Support.getString(
                  "USER_ERRM_CREATE_FAILED"));
                return (false);
            }
        }

        @Override
        public void releaseResources()
        {
            // Detaches the listener that _init added before the base class releases the page.
            copyNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        // begin DocumentListener interface
        /*-----------------------------------------------------------------*/
        /*  D O C U M E N T   L I S T E N E R   M E T H O D S              */
        /*-----------------------------------------------------------------*/

        public void changedUpdate(DocumentEvent e)
        {
            // All three document callbacks funnel into enableComponents, so any edit re-checks the
            // OK button.
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e)
        {
            enableComponents();
        }
        // end DocumentListener interface

        private SQLAnyGroupBoxGridBagPanel originalPanel, copyPanel;
        private SybLabel originalNameTextLabel, originalNameLabel;
        private SQLAnyTextField copyNameTextField;
        private SybLabel copyNameTextLabel, userIconLabel =
          new SybLabel();
    } // end UserDuplicateDialogPage private class

    /**
     * Set in the constructor, read by the inner page, and nulled in releaseResources.
     */
    private UserBO _userBO;
    private User _user;
    private DatabaseBO _databaseBO;
    private Database _database;
    private ObjectRef _newItem;
}
