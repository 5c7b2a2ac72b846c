/*
 * Runs a modal two-page wizard that collects a name and an optional password for a new user and
 * then creates that user. showDialog builds the dialog, hands it a UserWizard controller and an
 * empty ObjectRef, and after render selects whatever item the controller put into that ref. The
 * name page and the password page each write their input onto the one shared _user object in their
 * deploy methods. The outer deploy then creates that user, wraps it in a UserBO, adds it to the
 * owning set and records it in the ref. Listeners on each page's widgets rerun enableComponents,
 * so button and field states follow what the user types or ticks.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.User;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class UserWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Header image shared by both pages; it is loaded once, when the class is initialized.
     */
    private static final ImageIcon ICON_USER_WIZ =
            SQLAnyImageLoader.getImageIcon("userwiz",
                                           1005);
    
    /**
     * Set that receives the new user item and that the name page searches for duplicate names.
     */
    private UserSetBO _userSetBO;
    private Database _database;
    /**
     * Out-parameter shared with showDialog; deploy fills it only after create succeeds.
     */
    private ObjectRef _newItem;
    /**
     * Blank user bound to the database; the pages fill in its name and password and deploy creates
     * it.
     */
    private User _user;

    /**
     * Returns the render result; userType is used only to select the new item after the dialog has
     * closed.
     */
    static boolean showDialog(Window owner,
                              UserSetBO userSetBO,
                              byte userType)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        ObjectRef newItem = new ObjectRef();

        dialogSupport.setDialogController(
                new UserWizard(dialogSupport, userSetBO, newItem));
            
        dialogSupport.setTitle(Support.getString("USER_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        boolean ok = dialogSupport.render();
        // Both checks guard the cast, because the ref is filled only by a successful deploy.
        if (ok && (newItem.object != null))
            ((SQLAnyBaseItem) newItem.object).select(userType);

        return ok;
    }

    private UserWizard(SCDialogSupport dialogSupport,
                       UserSetBO userSetBO, ObjectRef newItem)
    {
        // One slot per page, filled below with the name page at index 0 and the password page at
        // index 1.
        super(dialogSupport, new SCPageController[2]);
        
        _userSetBO = userSetBO;
        // Taken from the set's users so the new User is created against the same database that
        // holds them.
        _database = userSetBO.getUsers().getDatabase();
        _newItem = newItem;

        _user = new User(_database);

        _pageControllers[0] =
                new UserWizNamePage(dialogSupport);
        _pageControllers[1] =
                new UserWizPasswordPage(dialogSupport);
    }

    /**
     * Creates the user from whatever name and password the pages stored on _user, so their deploy
     * methods must have run first. On MLException the error is shown and false is returned;
     * addItem is then never reached, so the set and _newItem are left as they were.
     */
    public boolean deploy()
    {
        try
        {
            _user.create();

            UserBO user = new UserBO(_userSetBO, _user);
            _userSetBO.addItem(user, true);
            // Publishes the new item so showDialog can select it once the dialog closes.
            _newItem.object = user;
            
            return true;
        }
        catch(MLException mle)
        {
            Support.showMLException(
                    getJDialog(), mle,
                    Support.getString("USER_ERRM_CREATE_FAILED"));

            return false;
        }
    }

    /**
     * Clears the controller's own references before the base class releases the rest; each page
     * clears its widgets in its own releaseResources.
     */
    public void releaseResources()
    {
        _userSetBO = null;
        _database = null;
        _newItem = null;
        _user = null;

        super.releaseResources();
    }

    //------------------------------------------------------------------------

    private class UserWizNamePage extends SQLAnyBaseWizardPageController
                                  implements DocumentListener
    {
        /**
         * Page for the user name; its document listener keeps the proceed buttons disabled while
         * the trimmed name is empty.
         */
        private SybLabel _userNameTextLabel;
        private SQLAnyTextField _userNameTextField;
        
        private UserWizNamePage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport,
                  ICON_USER_WIZ,
                  Support.getString("USER_WIZ_WIZT_NAME"),
                  Support.getString("USER_WIZ_WIZD_NAME"),
                  16777312);

            _userNameTextField = new SQLAnyTextField();
            _userNameTextField.setPreferredWidth(600);

            _userNameTextLabel =
                    new SybLabel(Support.getString("USER_WIZ_QUEM_NAME"));
            _userNameTextLabel.setLabelFor(_userNameTextField);

            // Label, field and glue go in rows 2, 3 and 4 of column 1; the glue takes all spare
            // height (weighty 1.0), so the label and field stay at the top.
            _panel.add(_userNameTextLabel, 1, 2, 0, 1,
                    0.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(_userNameTextField, 1, 3, 0, 1,
                    1.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(Box.createGlue(), 1, 4, 0, 1,
                    0.0D, 1.0D, GridBagConstraints.CENTER,
                    GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            
            // Runs after the field exists, because registering the listener reads the field's
            // document.
            _init();
        }
        
        private void _init()
        {
            _userNameTextField.getDocument().addDocumentListener(this);
        }
        
        /**
         * Whitespace-only input counts as empty: "   " trims to length 0 and disables proceeding.
         */
        public void enableComponents()
        {
            setProceedButtonsEnabled(
                    _userNameTextField.getText().trim().length() > 0);
        }
        
        /**
         * Looks the trimmed name up in the set and passes only when no item has it; a duplicate
         * shows an error and returns focus to the field. A lookup exception is shown as well and
         * also blocks the page.
         */
        public boolean verify()
        {
            String userName = _userNameTextField.getText().trim();
            
            try
            {
                if (_userSetBO.getItem(userName) == null)
                {
                    return true;
                }
                
                Support.showError(getJDialog(),
                        Support.getString("USER_ERRM_NAME_EXISTS"));
                _userNameTextField.requestFocusInWindow();
                
                return false;
            }
            catch (SQLAnyException sqle)
            {
                Support.showSQLAnyException(getJDialog(), sqle);
                return false;
            }
        }
        
        public boolean deploy()
        {
            // Trimmed exactly as in verify, so the stored name is the one that was checked for
            // duplicates.
            _user.setName(_userNameTextField.getText().trim());
            return true;
        }

        public void releaseResources()
        {
            // Detaches from the document first, since the field reference is cleared just below.
            _userNameTextField.getDocument().removeDocumentListener(this);

            _userNameTextLabel = null;
            _userNameTextField = null;
            
            super.releaseResources();
        }
        
        // implementation of DocumentListener interface
        
        public void changedUpdate(DocumentEvent de)
        {
            // All three document events rerun the same check, so insertions, removals and
            // attribute changes all update the buttons.
            enableComponents();
        }

        public void insertUpdate(DocumentEvent de)
        {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent de)
        {
            enableComponents();
        }
    }

    private class UserWizPasswordPage extends SQLAnyBaseWizardPageController
                                      implements ItemListener, DocumentListener
    {
        /**
         * Page for an optional password: the checkbox enables the two password rows, verify
         * requires both entries to match, and deploy stores the password or null.
         */
        private SybCheckBox _passwordCheckBox;
        private SybLabel _passwordTextLabel;
        private SQLAnyPasswordField _passwordTextField;
        private SybLabel _confirmPasswordTextLabel;
        private SQLAnyPasswordField _confirmPasswordTextField;
        private SybLabel _finishTextLabel;

        private UserWizPasswordPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport,
                  ICON_USER_WIZ,
                  Support.getString("USER_WIZ_WIZT_PASSWORD"),
                  Support.getString("USER_WIZ_WIZD_PASSWORD"),
                  16777280);

            _passwordCheckBox =
                    new SybCheckBox(Support.getString("USER_WIZ_CHKB_PASSWORD"));

            // The checkbox sits alone in row 1; the password and confirm rows below have indented
            // labels in column 1 and stretching fields in column 2.
            _panel.add(_passwordCheckBox, 1, 1, 0, 1,
                    0.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _passwordTextField = new SQLAnyPasswordField();
            
            _passwordTextLabel =
                    new SybLabel(Support.getString("USER_WIZ_LBCM_PASSWORD"));
            _passwordTextLabel.setLabelFor(_passwordTextField);

            _panel.add(_passwordTextLabel, 1, 2, 1, 1,
                    0.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            _panel.add(_passwordTextField, 2, 2, 0, 1,
                    1.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            
            _confirmPasswordTextField = new SQLAnyPasswordField();
            
            _confirmPasswordTextLabel =
                    new SybLabel(Support.getString("USER_WIZ_LBCM_CONFIRM_PASSWORD"));
            _confirmPasswordTextLabel.setLabelFor(_confirmPasswordTextField);

            _panel.add(_confirmPasswordTextLabel, 1, 3, 1, 1,
                    0.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            _panel.add(_confirmPasswordTextField, 2, 3, 0, 1,
                    1.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // Glue in row 4 absorbs spare height, so the finish note in row 5 sits at the bottom
            // of the page.
            _panel.add(Box.createGlue(), 1, 4, 0, 1,
                    0.0D, 1.0D, GridBagConstraints.CENTER,
                    GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _finishTextLabel =
                    new SybLabel(Support.getString("USER_WIZ_SENT_FINISH"));

            _panel.add(_finishTextLabel, 1, 5, 0, 1,
                    0.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

            _init();
        }

        private void _init()
        {
            _passwordCheckBox.addItemListener(this);
            // Typing also reruns enableComponents, but the enabled state depends only on the
            // checkbox.
            _passwordTextField.getDocument().addDocumentListener(this);
            _confirmPasswordTextField.getDocument().addDocumentListener(this);
        }
        
        /**
         * Unlike the name page, this never touches the proceed buttons; it only turns both
         * password rows on or off with the checkbox.
         */
        public void enableComponents()
        {
            boolean enabled = _passwordCheckBox.isSelected();
            
            _passwordTextLabel.setEnabled(enabled);
            _passwordTextField.setEnabled(enabled);
            _confirmPasswordTextLabel.setEnabled(enabled);
            _confirmPasswordTextField.setEnabled(enabled);
        }
        
        /**
         * Compares nothing while the checkbox is cleared.
         */
        public boolean verify()
        {
            // compare password with verification
            if (_passwordCheckBox.isSelected())
            {
                String password = _passwordTextField.getPasswordString();
                String verifyPassword = _confirmPasswordTextField.getPasswordString();

                // A mismatch blocks the page, e.g. "abc" against "abd" shows an error and moves
                // focus to the first password field.
                if (!verifyPassword.equals(password))
                {
                    Support.showError(getJDialog(),
                            Support.getString("ERRM_PASSWORD_CONFIRM_FAILED"));
                    _passwordTextField.requestFocusInWindow();
                    
                    return false;
                }
            }
            
            return true;
        }
        
        /**
         * Stores a password only when the checkbox is set; otherwise null, so text left in the
         * disabled fields is not used.
         */
        public boolean deploy()
        {
            if (_passwordCheckBox.isSelected())
                _user.setPassword(_passwordTextField.getPasswordString());
            else
                _user.setPassword(null);
            
            return true;
        }

        public void releaseResources()
        {
            // Each listener added in _init is removed before the widget references are cleared.
            _passwordCheckBox.removeItemListener(this);
            _passwordTextField.getDocument().removeDocumentListener(this);
            _confirmPasswordTextField.getDocument().removeDocumentListener(this);

            _passwordCheckBox = null;
            _passwordTextLabel = null;
            _passwordTextField = null;
            _confirmPasswordTextLabel = null;
            _confirmPasswordTextField = null;
            _finishTextLabel = null;
            
            super.releaseResources();
        }
        
        // implementation of ItemListener interface
        
        public void itemStateChanged(ItemEvent ie)
        {
            // Fires on each checkbox toggle, switching the password rows on or off.
            enableComponents();
        }

        // implementation of DocumentListener interface
        
        public void changedUpdate(DocumentEvent de)
        {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent de)
        {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent de)
        {
            enableComponents();
        }
    }
}
