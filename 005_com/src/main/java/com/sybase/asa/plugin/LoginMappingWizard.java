/*
 * Runs a four-page modal wizard that builds one new login mapping for a database and adds it to
 * the given login mapping set. The first page picks integrated or Kerberos mode and stores it in
 * the shared mode field. Its next-page choice jumps to the matching detail page. Each detail page
 * does its checks and writes only when mode matches, so only one of them puts a login name and
 * database user into the shared _loginMapping. The last page sets the comment and can rewrite the
 * database's enabled login modes. The dialog's own deploy then creates the mapping and adds a
 * wrapping business object to the set.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.LoginMapping;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.ServiceUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Dialog controller that owns the page array and the state the inner pages share: the target set,
 * its database, the mapping being filled in and the chosen mode.
 */
class LoginMappingWizard
        extends SQLAnyBaseWizardDialogController {

    /**
     * One header icon shared by all four pages.
     */
    private final static ImageIcon ICON_LOGINMAP_WIZ =
            SQLAnyImageLoader.getImageIcon("loginmapwiz",
                    1005);

    private LoginMappingSetBO _loginMappingSetBO;
    private Database _database;
    /**
     * New mapping that is not yet created; the pages fill it in through their deploy methods, and
     * only the dialog's deploy creates it in the database.
     */
    private LoginMapping _loginMapping;
    // 1 = integrated login mapping, 2 = Kerberos login mapping
    private byte mode;

    /**
     * Builds the wizard on a fresh dialog support for the given window, shows it modally and
     * returns what render returns. Construction can throw because the detail pages query the
     * server and the user lists while being built. Such an SQLAnyException is reported against the
     * window, and false is returned without anything being shown.
     */
    static boolean showDialog(final Window window,
            final LoginMappingSetBO loginMappingSetBO) {
        final SCDialogSupport dialogSupport = Support.createDialogSupport(
                window);

        try {
            dialogSupport.setDialogController(new LoginMappingWizard(
                    dialogSupport, loginMappingSetBO));
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(window, e);
            return false;
        }

        dialogSupport.setTitle(Support.getString("LOGINMAP_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    private LoginMappingWizard(final SCDialogSupport dialogSupport,
            final LoginMappingSetBO loginMappingSetBO) throws SQLAnyException {
        // Four slots, filled below in a fixed order that the onWizardNext overrides depend on.
        super(dialogSupport, new SCPageController[4]);

        _loginMappingSetBO = loginMappingSetBO;
        // The database comes from the set's own login mappings and must be known before the
        // mapping and the pages are built, since their _init methods read _database.
        _database = _loginMappingSetBO.getLoginMappings().getDatabase();
        _loginMapping = new LoginMapping(_database);

        // Counted from one, the array holds type page 1, integrated page 2, Kerberos page 3 and
        // comment page 4; these are the numbers the onWizardNext overrides return.
        _pageControllers[0] = new LoginMappingWizTypePage(dialogSupport);
        _pageControllers[1] = new LoginMappingWizIntegratedPage(dialogSupport);
        _pageControllers[2] = new LoginMappingWizKerberosPage(dialogSupport);
        _pageControllers[3] = new LoginMappingWizCommentPage(dialogSupport);
    }

    /**
     * Relies on the pages having already stored the mode, login name, database user and comment in
     * _loginMapping. It creates the mapping, wraps it and adds it to the set. If create throws
     * SAException, the error is shown with a create-failed message, false is returned and nothing
     * is added to the set.
     */
    @Override
    public boolean deploy() {
        try {
            _loginMapping.create();
            final LoginMappingBO loginMappingBO = new LoginMappingBO(_loginMappingSetBO, _loginMapping);
            _loginMappingSetBO.addItem(loginMappingBO, true, true);
            return true;
        } catch (SAException e) {
            Support.showSAException(getJDialog(), e, Support.getString("LOGINMAP_ERRM_CREATE_FAILED"));
            return false;
        }
    }

    @Override
    public void releaseResources() {
        // Drops the shared references before the base class releases the pages.
        _loginMappingSetBO = null;
        _database = null;
        _loginMapping = null;
        super.releaseResources();
    }

    /**
     * First page: two radio buttons, each with a description, that choose between integrated and
     * Kerberos mode.
     */
    private class LoginMappingWizTypePage
            extends SQLAnyBaseWizardPageController {
        private SybLabel _typeTextLabel;
        private SybRadioButton _integratedRadioButton;
        private SybMultiLineLabel _integratedMultiLineLabel;
        private SybRadioButton _kerberosRadioButton;
        private SybMultiLineLabel _kerberosMultiLineLabel;

        private LoginMappingWizTypePage(final SCDialogSupport dialogSupport) {
            super(dialogSupport,
                    ICON_LOGINMAP_WIZ,
                    Support.getString("LOGINMAP_WIZ_WIZT_TYPE"),
                    Support.getString("LOGINMAP_WIZ_WIZD_TYPE"));

            _typeTextLabel = new SybLabel(Support.getString("LOGINMAP_WIZ_QUES_TYPE"));
            _panel.add(_typeTextLabel, 1, 2, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _integratedRadioButton = new SybRadioButton(Support.getString("LOGINMAP_WIZ_RADB_INTEGRATED_LOGIN_MAPPING"));
            _integratedMultiLineLabel = new SybMultiLineLabel(Support.getString("LOGINMAP_WIZ_LABL_INTEGRATED_LOGIN_MAPPING"));
            _panel.add(_integratedRadioButton, 1, 3, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_integratedMultiLineLabel, 1, 4, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _kerberosRadioButton = new SybRadioButton(Support.getString("LOGINMAP_WIZ_RADB_KERBEROS_LOGIN_MAPPING"));
            _kerberosMultiLineLabel = new SybMultiLineLabel(Support.getString("LOGINMAP_WIZ_LABL_KERBEROS_LOGIN_MAPPING"));
            _panel.add(_kerberosRadioButton, 1, 5, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_kerberosMultiLineLabel, 1, 6, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // Grouping makes the two buttons exclusive, so selecting one clears the other.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{
                _integratedRadioButton,
                _kerberosRadioButton
            });
            // The glue takes all extra vertical space, which keeps the rows above it at the top
            // when the dialog is resized.
            _panel.add(Box.createGlue(), 1, 7, 0, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * When the server can't do integrated logins, Kerberos is preselected so that the only
         * usable choice is already made; otherwise no button is selected here.
         */
        private void _init() {
            if (!_database.getServer().areIntegratedLoginsSupported()) {
                _kerberosRadioButton.setSelected(true);
            }
        }

        @Override
        public void enableComponents() {
            // Each button and its description are enabled only when the server supports that kind
            // of login; support is queried again on every call.
            _integratedRadioButton.setEnabled(_database.getServer().areIntegratedLoginsSupported());
            _integratedMultiLineLabel.setEnabled(_database.getServer().areIntegratedLoginsSupported());
            _kerberosRadioButton.setEnabled(_database.getServer().areKerberosLoginsSupported());
            _kerberosMultiLineLabel.setEnabled(_database.getServer().areKerberosLoginsSupported());
        }

        @Override
        public boolean verify() {
            // Records the choice in the shared mode field, which the detail pages and onWizardNext
            // read. Anything other than a selected integrated button, including no selection at
            // all, counts as Kerberos (2). This page always accepts.
            mode = _integratedRadioButton.isSelected()
                    ? (byte) 1
                    : (byte) 2;
            return true;
        }

        @Override
        public boolean deploy() {
            // Writes the same 1-or-2 choice into the mapping itself, read from the radio button
            // rather than from mode.
            _loginMapping.setMode(_integratedRadioButton.isSelected()
                    ? (byte) 1
                    : (byte) 2);
            return true;
        }

        @Override
        public int onWizardNext() {
            // A -1 from the base class is passed on unchanged, and only otherwise is a target page
            // picked.
            if (super.onWizardNext() == -1) {
                return -1;
            }

            // Jumps to page 2 for integrated mode or page 3 for Kerberos, so the other mode's page
            // is skipped. The choice reads mode, so it depends on verify having recorded the
            // current selection.
            return mode == 1 ? 2 : 3;
        }

        @Override
        public void releaseResources() {
            super.releaseResources();
        }

    }   // class LoginMappingWizTypePage

    /**
     * Detail page for integrated mode: an editable box for the login name and a list of database
     * users. Its proceed buttons follow whether the name box holds non-blank text.
     */
    private class LoginMappingWizIntegratedPage
            extends SQLAnyBaseWizardPageController
            implements DocumentListener {
        private SybLabel _windowsUserTextLabel;
        private SQLAnyComboBox _windowsUserComboBox;
        private SybLabel _databaseUserTextLabel;
        private SQLAnyComboBox _databaseUserComboBox;

        private LoginMappingWizIntegratedPage(final SCDialogSupport dialogSupport)
                throws SQLAnyException {
            super(dialogSupport,
                    ICON_LOGINMAP_WIZ,
                    Support.getString("LOGINMAP_WIZ_WIZT_INTEGRATED"),
                    Support.getString("LOGINMAP_WIZ_WIZD_INTEGRATED"),
                    16777312);

            _windowsUserComboBox = new SQLAnyComboBox();
            // Editable so that a name missing from the list can be typed in.
            _windowsUserComboBox.setEditable(true);
            _windowsUserTextLabel = new SybLabel(Support.getString("LOGINMAP_WIZ_QUEM_WINDOWS_USER"));
            _windowsUserTextLabel.setLabelFor(_windowsUserComboBox);
            _panel.add(_windowsUserTextLabel, 1, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_windowsUserComboBox, 1, 1, 1, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _databaseUserComboBox = new SQLAnyComboBox();
            _databaseUserTextLabel = new SybLabel(Support.getString("LOGINMAP_WIZ_QUEM_INTEGRATED_DATABASE_USER"));
            _databaseUserTextLabel.setLabelFor(_databaseUserComboBox);
            _panel.add(_databaseUserTextLabel, 1, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_databaseUserComboBox, 1, 3, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() throws SQLAnyException {
            // Without integrated login support both boxes stay empty and no document listener is
            // attached.
            if (!_database.getServer().areIntegratedLoginsSupported()) {
                return;
            }

            final UserSetBO userSetBO = _loginMappingSetBO.getDatabaseBO().getUserSetBO();
            // Fills the name box from ServiceUtils.getUsersList; the loop is skipped when the
            // enumeration is null.
            final Enumeration enumeration = ServiceUtils.getUsersList().elements();
            if (enumeration != null) {
                while (enumeration.hasMoreElements()) {
                    final String user = (String)enumeration.nextElement();
                    _windowsUserComboBox.addItem(user);
                }
            }
            // Clears the editor after filling the list so that no user is preselected and the
            // proceed buttons start disabled.
            _windowsUserComboBox.getEditor().setItem("");
            _databaseUserComboBox.setModel(new DefaultComboBoxModel(userSetBO.getIconTextUserDataItems(
                    1, true, false, false, true)));

            // The listener can only be attached when the editor component is a text component;
            // releaseResources repeats the same test to remove it.
            final Component editorComponent = _windowsUserComboBox.getEditor().getEditorComponent();
            if (editorComponent instanceof JTextComponent) {
                ((JTextComponent)editorComponent).getDocument().addDocumentListener(this);
            }
        }

        @Override
        public void enableComponents() {
            // Proceed buttons are on only for non-blank editor text. A null item, or text of only
            // whitespace such as three spaces that trim to length 0, disables them.
            final Object item = _windowsUserComboBox.getEditor().getItem();
            setProceedButtonsEnabled(item != null ? item.toString().trim().length() > 0 : false);
        }

        @Override
        public boolean verify() {
            // Accepts at once unless integrated mode was chosen, so a hidden page never blocks the
            // wizard.
            if (mode != 1) {
                return true;
            }

            final String loginName = _windowsUserComboBox.getEditor().getItem().toString().trim();
            try {
                // Looks the trimmed name up in the set and refuses only when a mapping with that
                // name exists in the same mode. A name already mapped in Kerberos mode (2)
                // therefore passes when adding an integrated one (1).
                final LoginMappingBO loginMappingBO = (LoginMappingBO)_loginMappingSetBO.getItem(loginName);
                if (loginMappingBO != null && loginMappingBO.getLoginMapping().getMode()
                        == mode) {
                    Support.showError(getJDialog(), Support.getString("LOGINMAP_WIZ_ERRM_INTEGRATED_LOGIN_EXISTS"));
                    // After the error, focus goes back to the name box so that it can be
                    // corrected.
                    _windowsUserComboBox.requestFocusInWindow();
                    return false;
                } else {
                    return true;
                }
            } catch (SQLAnyException e) {
                // A failed lookup is shown and also refuses the step.
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }
        }

        @Override
        public boolean deploy() {
            // Only the page for the chosen mode writes to the shared mapping; otherwise the two
            // detail pages would overwrite each other's login name and user.
            if (mode != 1) {
                return true;
            }

            // Trimmed the same way as in verify, so the name that was checked for duplicates is
            // the name that is stored.
            _loginMapping.setLoginName(_windowsUserComboBox.getEditor().getItem().toString().trim());
            _loginMapping.setDatabaseUserName(_databaseUserComboBox.getSelectedString());
            return true;
        }

        /**
         * All three document callbacks re-evaluate the proceed buttons after each edit of the name
         * text.
         */
        public void changedUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(final DocumentEvent e) {
            enableComponents();
        }

        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            // Jumps to page 4, the comment page, skipping the Kerberos page that comes next in the
            // array.
            return 4;
        }

        @Override
        public void releaseResources() {
            // Removes this page's document listener, under the same text-component test used when
            // it was added, before the base class releases the page.
            final Component editorComponent = _windowsUserComboBox.getEditor().getEditorComponent();
            if (editorComponent instanceof JTextComponent) {
                ((JTextComponent)editorComponent).getDocument().removeDocumentListener(this);
            }
            super.releaseResources();
        }

    }   // class LoginMappingWizIntegratedPage

    /**
     * Detail page for Kerberos mode: a text field for the principal and a list of database users.
     * Its proceed buttons follow whether the principal is non-blank.
     */
    private class LoginMappingWizKerberosPage
            extends SQLAnyBaseWizardPageController
            implements DocumentListener {
        private SybLabel _kerberosPrincipalTextLabel;
        private SQLAnyTextField _kerberosPrincipalTextField;
        private SybLabel _databaseUserTextLabel;
        private SQLAnyComboBox _databaseUserComboBox;

        private LoginMappingWizKerberosPage(final SCDialogSupport dialogSupport)
                throws SQLAnyException {
            super(dialogSupport,
                    ICON_LOGINMAP_WIZ,
                    Support.getString("LOGINMAP_WIZ_WIZT_KERBEROS"),
                    Support.getString("LOGINMAP_WIZ_WIZD_KERBEROS"),
                    16777312);

            _kerberosPrincipalTextField = new SQLAnyTextField();
            _kerberosPrincipalTextLabel = new SybLabel(Support.getString("LOGINMAP_WIZ_QUEM_KERBEROS_PRINCIPAL"));
            _kerberosPrincipalTextLabel.setLabelFor(_kerberosPrincipalTextField);
            _panel.add(_kerberosPrincipalTextLabel, 1, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_kerberosPrincipalTextField, 1, 3, 1, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _databaseUserComboBox = new SQLAnyComboBox();
            _databaseUserTextLabel = new SybLabel(Support.getString("LOGINMAP_WIZ_QUEM_KERBEROS_DATABASE_USER"));
            _databaseUserTextLabel.setLabelFor(_databaseUserComboBox);
            _panel.add(_databaseUserTextLabel, 1, 4, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_databaseUserComboBox, 1, 5, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(Box.createGlue(), 1, 6, 0, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() throws SQLAnyException {
            // Without Kerberos login support the user list stays empty and no listener is attached
            // to the principal field.
            if (!_database.getServer().areKerberosLoginsSupported()) {
                return;
            }

            final UserSetBO userSetBO = _loginMappingSetBO.getDatabaseBO().getUserSetBO();
            _databaseUserComboBox.setModel(new DefaultComboBoxModel(userSetBO.getIconTextUserDataItems(
                    1, true, false, false, true)));

            // Listening to the field's document keeps the proceed buttons in step with typing.
            _kerberosPrincipalTextField.getDocument().addDocumentListener(this);
        }

        @Override
        public void enableComponents() {
            // Enabled only for non-blank text; whitespace alone trims to length 0 and disables the
            // buttons.
            final String text = _kerberosPrincipalTextField.getText();
            setProceedButtonsEnabled(text.trim().length() > 0);
        }

        @Override
        public boolean verify() {
            // Accepts at once unless Kerberos mode was chosen.
            if (mode != 2) {
                return true;
            }

            final String loginName = _kerberosPrincipalTextField.getText().trim();
            try {
                // Refuses only when a mapping with the trimmed principal exists in Kerberos mode.
                // A mapping of the same name in integrated mode does not block it.
                final LoginMappingBO loginMappingBO = (LoginMappingBO)_loginMappingSetBO.getItem(loginName);
                if (loginMappingBO != null && loginMappingBO.getLoginMapping().getMode()
                        == mode) {
                    Support.showError(getJDialog(), Support.getString("LOGINMAP_WIZ_ERRM_KERBEROS_LOGIN_EXISTS"));
                    _kerberosPrincipalTextField.requestFocusInWindow();
                    return false;
                } else {
                    return true;
                }
            } catch (SQLAnyException e) {
                // A failed lookup is shown and refuses the step.
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }

        }

        @Override
        public boolean deploy() {
            // Writes nothing in integrated mode, leaving the integrated page's values in the
            // mapping.
            if (mode != 2) {
                return true;
            }

            // Uses the same trimmed text that verify checked.
            _loginMapping.setLoginName(_kerberosPrincipalTextField.getText().trim());
            _loginMapping.setDatabaseUserName(_databaseUserComboBox.getSelectedString());
            return true;
        }

        /**
         * Each document callback re-evaluates the proceed buttons.
         */
        public void changedUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(final DocumentEvent e) {
            enableComponents();
        }

        @Override
        public void releaseResources() {
            // Detaches the listener from the principal field before the base class releases the
            // page.
            _kerberosPrincipalTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

    }   // class LoginMappingWizKerberosPage

    /**
     * Final page: a free comment for the mapping, plus three check boxes that show, and can
     * change, which login modes the database allows.
     */
    private class LoginMappingWizCommentPage
            extends SQLAnyBaseWizardPageController
            implements ItemListener {
        /**
         * Set by any state change of the three boxes and never reset, so toggling a box and back
         * still counts as a change.
         */
        private boolean _loginModeChanged;
        private SybLabel _commentTextLabel;
        private SQLAnyTextArea _commentTextArea;
        private SQLAnyGroupBoxGridBagPanel _loginModePanel;
        private SybMultiLineLabel _loginModeTextMultiLineLabel;
        private SybLabel _loginModeTextLabel;
        private SybCheckBox _standardCheckBox;
        private SybCheckBox _integratedCheckBox;
        private SybCheckBox _kerberosCheckBox;
        private SybLabel _finishTextLabel;

        private LoginMappingWizCommentPage(final SCDialogSupport dialogSupport
        ) {
            super(dialogSupport,
                    ICON_LOGINMAP_WIZ,
                    Support.getString("LOGINMAP_WIZ_WIZT_COMMENT"),
                    Support.getString("LOGINMAP_WIZ_WIZD_COMMENT"),
                    16777280);

            _commentTextArea = new SQLAnyTextArea();
            // Gives the comment area a 500 by 100 preferred size; its grid cell below has weight
            // in both directions, so it takes up any extra space.
            _commentTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));
            _commentTextLabel = new SybLabel(Support.getString("LOGINMAP_WIZ_SNTM_COMMENT"));
            _commentTextLabel.setLabelFor(_commentTextArea);
            _panel.add(_commentTextLabel, 1, 0, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_commentTextArea.getScrollPane(), 1, 1, 0, 1, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _loginModePanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("LOGINMAP_WIZ_TPNL_LOGIN_MODES"));
            _loginModeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("LOGINMAP_WIZ_SENT_LOGIN_MODES"));
            _loginModePanel.add(_loginModeTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _loginModeTextLabel = new SybLabel(Support.getString("LOGINMAP_WIZ_LABC_LOGIN_MODES"));
            _standardCheckBox = new SybCheckBox(Support.getString("LOGINMAP_WIZ_CHKB_STANDARD"));
            _integratedCheckBox = new SybCheckBox(Support.getString("LOGINMAP_WIZ_CHKB_INTEGRATED"));
            _kerberosCheckBox = new SybCheckBox(Support.getString("LOGINMAP_WIZ_CHKB_KERBEROS"));
            _loginModePanel.add(_loginModeTextLabel, 0, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _loginModePanel.add(_standardCheckBox, 1, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _loginModePanel.add(_integratedCheckBox, 2, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _loginModePanel.add(_kerberosCheckBox, 3, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // Glue in the group box takes the extra width, so the label and check boxes stay
            // packed to the left.
            _loginModePanel.add(Box.createGlue(), 0, 2, 0, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(_loginModePanel, 1, 2, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _finishTextLabel = new SybLabel(Support.getString("LOGINMAP_WIZ_SENT_FINISH"));
            _panel.add(_finishTextLabel, 1, 3, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

            _init();
        }

        private void _init() {
            // Index 0 is standard, 1 integrated and 2 Kerberos, the same order deploy uses when
            // writing the modes back.
            boolean[] loginModes = _loginMappingSetBO.getDatabaseBO().getLoginModes();
            _standardCheckBox.setSelected(loginModes[0]);
            _integratedCheckBox.setSelected(loginModes[1]);
            _kerberosCheckBox.setSelected(loginModes[2]);
            // The listeners are added only after the initial setSelected calls, so loading the
            // current modes doesn't mark them as changed.
            _standardCheckBox.addItemListener(this);
            _integratedCheckBox.addItemListener(this);
            _kerberosCheckBox.addItemListener(this);
        }

        @Override
        public void enableComponents() {
            // Only the Kerberos box depends on the database; it is disabled for a legacy database,
            // and the other two boxes are not touched here.
            _kerberosCheckBox.setEnabled(!_database.isLegacy());
        }

        @Override
        public boolean verify() {
            // At least one login mode must stay selected. With all three cleared, the error is
            // shown and focus moves to the standard box.
            if (!_standardCheckBox.isSelected() && !_integratedCheckBox.isSelected()
                    && !_kerberosCheckBox.isSelected()) {
                Support.showError(getJDialog(), Support.getString("LOGINMAP_WIZ_ERRM_NO_LOGIN_MODES_SELECTED"));
                _standardCheckBox.requestFocusInWindow();
                return false;
            }
            return true;
        }

        @Override
        public boolean deploy() {
            // The comment is stored on every finish, including when it is blank.
            _loginMapping.setComment(_commentTextArea.getText());
            // The database's login modes are written only when a box changed; this call acts on
            // the database object directly, apart from creating the mapping.
            if (_loginModeChanged) {
                try {
                    _loginMappingSetBO.getDatabaseBO().setLoginModes(
                            new boolean[] {
                                _standardCheckBox.isSelected(),
                                _integratedCheckBox.isSelected(),
                                _kerberosCheckBox.isSelected()
                            });
                } catch (SQLAnyException e) {
                    // A failed update is shown and returns false.
                    Support.showSQLAnyException(getJDialog(), e);
                    return false;
                }
            }
            return true;
        }

        @Override
        public void releaseResources() {
            // Detaches this page from all three check boxes before the base class releases it.
            _standardCheckBox.removeItemListener(this);
            _integratedCheckBox.removeItemListener(this);
            _kerberosCheckBox.removeItemListener(this);
            super.releaseResources();
        }

        /**
         * Any item event counts as a change; the event's details aren't inspected.
         */
        public void itemStateChanged(final ItemEvent e) {
            _loginModeChanged = true;
        }

    }   // class LoginMappingWizCommentPage

}   // class LoginMappingWizard
