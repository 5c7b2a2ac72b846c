/*
 * Shows a modal properties dialog for one MobiLink user, where the name and password can be edited
 * and the id, commit state, progress and last upload and download times are shown read-only.
 * showDialog builds the dialog support and attaches this controller, whose constructor opens an
 * edit session on the User with beginModify. The general page fills its controls from the User,
 * listens for edits, and in its deploy copies the name and, if touched, the password into the
 * User. The dialog's deploy commits the session with doModify and refreshes the tree node, and
 * cancel discards it with cancelModify. A flag on the page, _passwordModified, set by document and
 * checkbox events, decides whether the password is written at all.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.User;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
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
import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Dialog that displays a MobiLink User's properties.
 */
class UserProperties extends SQLAnyBasePropertiesDialogController {

    // instance fields
    private UserBO _userBO;
    private User _user;

    /**
     * Builds, configures and renders the modal dialog for userBO, returning whatever render
     * reports; the title fills the USER_PROP_WINT pattern with the user's display name.
     */
    static boolean showDialog(Window window, UserBO userBO) {

        SCDialogSupport dialogSupport = Support.createDialogSupport(window); // construct support object for the dialog
        // The controller is attached before render, and constructing it already starts the edit
        // session on the user.
        dialogSupport.setDialogController(new UserProperties(dialogSupport, userBO)); // construct the framework
        dialogSupport.setTitle(MessageText.format(Support.getString("USER_PROP_WINT"), new Object[] { userBO.getDisplayName() })); // user name in title
        dialogSupport.setResizable(true); // resize enabled
        dialogSupport.setStandardButtons(true); // standard buttons
        dialogSupport.setModal(true);// modal dialog
        return dialogSupport.render(); // show the modal dialog
    }

    private UserProperties(SCDialogSupport dialogSupport, UserBO _userBO) {
        // A one-slot page array, filled just below with the single general page.
        super(dialogSupport, new SCPageController[1]);

        this._userBO = _userBO;
        _user = _userBO.getUser();
        // The page constructor runs _init, which reads _user and _userBO, so both fields must be
        // assigned before this line or it would fail with a null reference.
        _pageControllers[0] = new UserPropGeneralPage(dialogSupport);
        // Starts the edit session that deploy later closes with doModify and cancel closes with
        // cancelModify.
        _user.beginModify();
    }

    /**
     * Modifies the user with the changes.
     */
    public boolean deploy() {

        try {
            // Only when doModify returns true is the node's display name refreshed and
            // redisplayed, so a rename shows in the tree.
            if (_user.doModify()) {
                _userBO.setDisplayName(_user.getName());
                _userBO.redisplay();
            }
            // Reached on success whether or not doModify reported a change, so the dialog no
            // longer counts its edits as pending.
            clearModified();
            return true;

        } catch (MLException exception) { // ML Exception

            // On failure the error is shown and false is returned; clearModified is skipped, so
            // the edits stay marked as pending.
            Support.showMLException(getJDialog(), exception, Support.getString("USER_ERRM_MODIFY_FAILED"));
            return false;
        }
    }

    /**
     * Cancels the change to the user.
     */
    public boolean cancel() {

        // Discards the session's edits and always lets the dialog close.
        _user.cancelModify();
        return true;
    }

    /**
     * Releases the resource.
     */
    public void releaseResources() {

        // Drops this controller's references before the base class releases its own resources.
        _userBO = null;
        _user = null;
        super.releaseResources();
    }

    // inner class
    private class UserPropGeneralPage extends SQLAnyBasePropertiesPageController implements DocumentListener, ItemListener {

        // instance fields
        private boolean _passwordModified; // flag to determine if password was modified
        private SybLabel _userIconLabel = new SybLabel();
        private SQLAnyTextField _userNameTextField = new SQLAnyTextField();
        private SybLabel _typeTextLabel;
        private SybLabel _typeLabel; 
        private SybLabel _idTextLabel;
        private SybLabel _idLabel; 
        private SybCheckBox _passwordCheckBox; 
        private SQLAnyGridBagPanel _subPanel; 
        private SybLabel _passwordTextLabel; 
        private SQLAnyPasswordField _passwordTextField; 
        private SybLabel _confirmPasswordTextLabel; 
        private SQLAnyPasswordField _confirmPasswordTextField; 
        private JSeparator _passwordSeparator; 
        private SybLabel _commitStateTextLabel; 
        private SybLabel _commitStateLabel; 
        private SybLabel _progressTextLabel; 
        private SybLabel _progressLabel; 
        private SybLabel _lastUploadTimeTextLabel; 
        private SybLabel _lastUploadTimeLabel;
        private SybLabel _lastDownloadTimeTextLabel; 
        private SybLabel _lastDownloadTimeLabel; 

        /**
         * Lays out the General tab on the inherited _panel, one row per item: icon and name, then
         * type and id, the password checkbox with its sub-panel, and the commit state, progress
         * and last upload and download rows. A width argument of 0, which is
         * GridBagConstraints.REMAINDER, makes an item span the rest of its row.
         */
        private UserPropGeneralPage(SCDialogSupport dialogSupport) {

            super(dialogSupport, Support.getString("TABP_GENERAL"));

            _panel.add(_userIconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // Horizontal weight 1 with HORIZONTAL fill lets the name field stretch across the
            // remaining width as the dialog resizes.
            _panel.add(_userNameTextField, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,0,0);

            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            _typeLabel = new SybLabel(Support.getString("LABL_USER"));
            _panel.add(_typeTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_typeLabel, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _idTextLabel = new SybLabel(Support.getString("LABC_ID"));
            _idLabel = new SybLabel();
            _panel.add(_idTextLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_idLabel, 1, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(), 0, 4, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,0,0);
            _passwordCheckBox = new SybCheckBox(Support.getString("USER_PROP_CHKB_PASSWORD"));
            _panel.add(_passwordCheckBox, 0, 5, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // The password and confirmation fields share one sub-panel placed as a single row, so
            // they stay grouped under the checkbox that enables them.
            _subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _passwordTextField = new SQLAnyPasswordField();
            _passwordTextField.setPreferredWidth(250);
            _passwordTextLabel = new SybLabel(Support.getString("USER_PROP_LBCM_PASSWORD"));
            _passwordTextLabel.setLabelFor(_passwordTextField);
            _subPanel.add(_passwordTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _subPanel.add(_passwordTextField, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _confirmPasswordTextField = new SQLAnyPasswordField();
            _confirmPasswordTextField.setPreferredWidth(250);
            _confirmPasswordTextLabel = new SybLabel(Support.getString("USER_PROP_LBCM_CONFIRM_PASSWORD"));
            _confirmPasswordTextLabel.setLabelFor(_confirmPasswordTextField);
            _subPanel.add(_confirmPasswordTextLabel, 0, 1, 1, 1, 0,0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _subPanel.add(_confirmPasswordTextField, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(_subPanel, 0, 6, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

            _passwordSeparator = new JSeparator();
            _panel.add(_passwordSeparator, 0, 8, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _commitStateTextLabel = new SybLabel(Support.getString("LABC_COMMIT_STATE"));
            _commitStateLabel = new SybLabel();
            _panel.add(_commitStateTextLabel,0,9,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS,0,0);
            _panel.add(_commitStateLabel,1,9,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS,0,0);

            _progressTextLabel = new SybLabel(Support.getString("LABC_PROGRESS"));
            _progressLabel = new SybLabel();
            _panel.add(_progressTextLabel, 0, 10, 1, 1, 0,0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_progressLabel, 1,10, 1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS,0,0);

            
            _lastUploadTimeTextLabel = new SybLabel( Support.getString("LABC_LAST_UPLOAD_TIME"));
            _lastUploadTimeLabel = new SybLabel();
            _panel.add(_lastUploadTimeTextLabel,0,11,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS,0,0);
            _panel.add(_lastUploadTimeLabel,1,11,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS,0,0);
            
            _lastDownloadTimeTextLabel = new SybLabel(Support.getString("LABC_LAST_DOWNLOAD_TIME"));
            _lastDownloadTimeLabel = new SybLabel();
            _panel.add(_lastDownloadTimeTextLabel,0,12,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS,0,0);
            _panel.add(_lastDownloadTimeLabel,1,12,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS,0,0);
            
            // Glue with both weights at 1 and BOTH fill soaks up spare space, keeping the rows at
            // the top of a resized dialog.
            _panel.add(Box.createGlue(), 0, 13, 0,1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Runs after the layout so every label and field already exists when values are set
            // and listeners are added.
            _init();
        }

        private void _init() {

            Database db = _user.getDatabase();
            // These two database capabilities decide which of the lower rows are filled and which
            // are hidden.
            boolean hasCommitStateProgress = db.hasUserCommitStateAndProgress();
            boolean hasLastUploadDownload = db.hasUserLastUploadAndDownloadTimes();

            _userIconLabel.setIcon(_userBO.getLargeImage());

            _userNameTextField.setText(_user.getName());
            _idLabel.setText(String.valueOf(_user.getId()));

            byte[] hashedPass = _user.getHashedPassword();
            // The checkbox starts selected only when the stored hash is non-null and has at least
            // one byte. No listener is registered yet, so this does not count as a password
            // change.
            _passwordCheckBox.setSelected((hashedPass != null && hashedPass.length > 0));

            // With both lower groups hidden nothing follows the separator, so it is hidden too.
            if (!hasCommitStateProgress && !hasLastUploadDownload) {
                _passwordSeparator.setVisible(false);
            }

            if (hasCommitStateProgress) {
                _commitStateLabel.setText(String.valueOf(_userBO.getDisplayCommitState()));
                _progressLabel.setText(_userBO.getDisplayProgress());

            } else {
                _commitStateTextLabel.setVisible(false);
                _commitStateLabel.setVisible(false);
                _progressTextLabel.setVisible(false);
                _progressLabel.setVisible(false);
            }

            if (hasLastUploadDownload) {
                _lastUploadTimeLabel.setText(_userBO.getDisplayTimestamp(_user.getLastUploadTime()));
                _lastDownloadTimeLabel.setText(_userBO.getDisplayTimestamp(_user.getLastDownloadTime()));

            } else {
                _lastUploadTimeTextLabel.setVisible(false);
                _lastUploadTimeLabel.setVisible(false);
                _lastDownloadTimeTextLabel.setVisible(false);
                _lastDownloadTimeLabel.setVisible(false);
            }

            // Listeners are added only after every field is filled, so the setText calls above do
            // not mark the page modified; releaseResources removes these same four.
            _userNameTextField.getDocument().addDocumentListener(this);
            _passwordCheckBox.addItemListener(this);
            _passwordTextField.getDocument().addDocumentListener(this);
            _confirmPasswordTextField.getDocument().addDocumentListener(this);
        }

        // Enables or disables components depending on the selection in the password checkbox
        public void enableComponents() {

            // The password and confirmation labels and fields all follow the checkbox, enabled
            // only while it is selected.
            boolean enable = _passwordCheckBox.isSelected();

            _passwordTextLabel.setEnabled(enable);
            _passwordTextField.setEnabled(enable);
            _confirmPasswordTextLabel.setEnabled(enable);
            _confirmPasswordTextField.setEnabled(enable);
        }

        // Verification of whether user is complete
        public boolean verify() {

            // A name that is empty or only whitespace is rejected, with focus sent back to the
            // name field.
            if (_userNameTextField.getText().trim().length() == 0) {
                Support.showError(getJDialog(), Support.getString("USER_ERRM_NAME_EMPTY"));
                _userNameTextField.requestFocusInWindow();
                return false;
            }

            // The match check runs only when the password was touched and the checkbox is
            // selected; clearing the checkbox needs no confirmation. For example, "abc" and "abd"
            // fail, while two empty fields pass.
            if (_passwordModified) {
                if (_passwordCheckBox.isSelected()) {
                    String pass1 = _passwordTextField.getPasswordString();
                    String pass2 = _confirmPasswordTextField.getPasswordString();
                    if (!pass2.equals(pass1)) {
                        // password and confirmation don't match, show error
                        Support.showError(getJDialog(), Support.getString("ERRM_PASSWORD_CONFIRM_FAILED"));
                        _passwordTextField.requestFocusInWindow();
                        return false;
                    }
                }
            }
            return true;
        }

        // updating of the user using the dialog
        public boolean deploy() {

            // Trimmed the same way verify tests it, so a name such as "  bob " is stored as "bob".
            _user.setName(_userNameTextField.getText().trim());

            // An untouched password is left as is. A touched one is set from the field when
            // selected (an empty field gives an empty string) and to null when cleared.
            if (_passwordModified) {
                if (_passwordCheckBox.isSelected()) {
                    _user.setPassword(new String(_passwordTextField.getPassword()));
                } else {
                    _user.setPassword(null);
                }
            }

            return true;
        }

        public void showHelp(boolean display) {

            Support.showHelpIndex("HELP_ML_USER_PROP_GENERAL", _dialogSupport, display);
        }

        // Releases resources
        public void releaseResources() {

            // Detaches from the documents and the checkbox before the field references are nulled
            // below.
            _userNameTextField.getDocument().removeDocumentListener(this);
            _passwordCheckBox.removeItemListener(this);
            _passwordTextField.getDocument().removeDocumentListener(this);
            _confirmPasswordTextField.getDocument().removeDocumentListener(this);

            _userIconLabel = null;
            _userNameTextField = null;
            _typeTextLabel = null;
            _typeLabel = null;
            _idTextLabel = null;
            _idLabel = null;
            _passwordCheckBox = null;
            _passwordTextLabel = null;
            _passwordTextField = null;
            _confirmPasswordTextLabel = null;
            _confirmPasswordTextField = null;
            _passwordSeparator = null;
            _commitStateTextLabel = null;
            _commitStateLabel = null;
            _progressTextLabel = null;
            _progressLabel = null;
            _lastDownloadTimeTextLabel = null;
            _lastDownloadTimeLabel = null;
            super.releaseResources();
        }

        // Helper method to handle document modifications
        private void _handleDocumentEvent(DocumentEvent event) {
            // Any edit marks the page modified, but only edits to the two password fields set
            // _passwordModified, so renaming alone leaves the stored password untouched.
            Document doc = event.getDocument();
            if (doc == _passwordTextField.getDocument() || doc == _confirmPasswordTextField.getDocument()) {
                _passwordModified = true;
            }
            setModified(true);
        }

        public void changedUpdate(DocumentEvent event) {
            _handleDocumentEvent(event);
        }

        public void insertUpdate(DocumentEvent event) {
            _handleDocumentEvent(event);
        }

        public void removeUpdate(DocumentEvent event) {
            _handleDocumentEvent(event);
        }

        /**
         * Any toggle counts as a password change, even one toggled back. Leaving the box cleared
         * makes deploy pass null; the fields are then re-enabled or disabled to match.
         */
        public void itemStateChanged(ItemEvent event) {
            _passwordModified = true;
            setModified(true);
            enableComponents();
        }
    }
}
