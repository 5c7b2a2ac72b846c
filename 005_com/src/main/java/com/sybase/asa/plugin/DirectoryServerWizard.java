/*
 * Runs a modal four-page wizard that gathers settings for a new directory server and its external
 * logins, then creates them in the database. The outer controller owns one DirectoryServer object
 * that the pages fill in. The name page sets its name in verify, the root directory and options
 * pages copy their values in deploy, and the external logins page builds unsaved ExternalLogin
 * objects for each checked user. The outer deploy then creates the server, wraps it in a
 * DirectoryServerBO that is added to the set, and creates each pending login under it. Each page
 * enables its proceed buttons only while its input is usable, and recomputes this on document,
 * item, action or table-check events.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.DirectoryServer;
import com.sybase.asa.ExternalLogin;
import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Holds the state that all four inner pages share; because the pages are inner classes, they read
 * and write these outer fields directly.
 */
class DirectoryServerWizard extends SQLAnyBaseWizardDialogController
{
    /**
     * Header icon passed to every page constructor.
     */
    private static final Icon ICON_DIRSERVER_WIZ =
            SQLAnyImageLoader.getImageIcon("dirserverwiz", 1005); //$NON-NLS-1$

    /**
     * The set that the new server's business object is added to; it is also the source of the
     * DatabaseBO.
     */
    private DirectoryServerSetBO _directoryServerSetBO;
    /**
     * Passed unchanged to select() on the new DirectoryServerBO once it has been added to the set.
     */
    private byte                 _componentForSelection;
    private DatabaseBO           _databaseBO;
    /**
     * Read by page constructors and by the login page, so it must be assigned before the pages are
     * built.
     */
    private Database             _database;
    /**
     * Created empty in the constructor, filled in by the pages, and saved by create() in the outer
     * deploy.
     */
    private DirectoryServer      _directoryServer;
    /**
     * Logins prepared by the last page; null means no logins are created, either because that
     * page's check box was cleared or because its deploy has not run.
     */
    private ArrayList<ExternalLogin> _externalLogins;

    /**
     * Builds the dialog support and the wizard, links them, configures a resizable modal dialog
     * with standard buttons and no help button, and returns whatever render() reports.
     */
    static boolean showDialog(Window parent,
                              DirectoryServerSetBO directoryServerSetBO,
                              byte componentForSelection)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        DirectoryServerWizard wizard =
            new DirectoryServerWizard(dialogSupport,
                directoryServerSetBO, componentForSelection);
        dialogSupport.setDialogController(wizard);
        dialogSupport.setTitle(Support.getString("DIRSERVER_WIZ_WINT")); //$NON-NLS-1$
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return (dialogSupport.render());
    }

    /**
     * Derives the database objects from the set before creating any page. RootDirectoryPage's
     * constructor asks whether the server is local, and ExternalLoginsPage loads users from
     * _databaseBO and _database while it is being built.
     */
    private DirectoryServerWizard(SCDialogSupport dialogSupport,
                                  DirectoryServerSetBO directoryServerSetBO,
                                  byte componentForSelection)
    {
        // The array holds exactly the four page controllers assigned below.
        super(dialogSupport, new SCPageController[4]);
        _directoryServerSetBO = directoryServerSetBO;
        _componentForSelection = componentForSelection;
        _databaseBO = directoryServerSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();
        _directoryServer = new DirectoryServer(_database);
        _pageControllers[0] = new ServerNamePage(dialogSupport);
        _pageControllers[1] = new RootDirectoryPage(dialogSupport);
        _pageControllers[2] = new OptionsPage(dialogSupport);
        _pageControllers[3] = new ExternalLoginsPage(dialogSupport);
    }

    /**
     * Creates the server before its logins, because each login carries the server's name. The
     * first SAException in either phase is reported and makes this return false. Logins are
     * created one at a time in checked-row order, so the loop stops at the first failing login.
     */
    public boolean deploy()
    {
        DirectoryServerBO directoryServerBO;

        try
        {
            _directoryServer.create();
            directoryServerBO =
                new DirectoryServerBO(_directoryServerSetBO, _directoryServer);
            _directoryServerSetBO.addItem(directoryServerBO, true);
            // Selects the newly added item, using the component code given to showDialog.
            directoryServerBO.select(_componentForSelection);
        }
        catch (SAException e)
        {
            Support.showSAException(getJDialog(), e,
                Support.getString("DIRSERVER_ERRM_CREATE_FAILED")); //$NON-NLS-1$
            return (false);
        }

        // Null when the login page's check box was cleared; an empty list also creates no logins.
        if (_externalLogins != null)
        {
            try
            {
                ExternalLoginSetBO externalLoginSetBO;
                ExternalLoginBO    externalLoginBO;
                for (ExternalLogin externalLogin : _externalLogins)
                {
                    externalLogin.create();
                    externalLoginSetBO = directoryServerBO.getExternalLoginSetBO();
                    externalLoginBO =
                        new ExternalLoginBO(externalLoginSetBO, externalLogin);
                    externalLoginSetBO.addItem(externalLoginBO, true);
                }
            }
            catch (SAException e)
            {
                Support.showSAException(getJDialog(), e,
                    Support.getString("EXTLOGIN_ERRM_CREATE_FAILED")); //$NON-NLS-1$
                return (false);
            }
        }
        return (true);
    }

    /**
     * Drops the references to the database objects and the pending logins, then defers to the base
     * class.
     */
    public void releaseResources()
    {
        _directoryServerSetBO = null;
        _databaseBO = null;
        _database = null;
        _directoryServer = null;
        _externalLogins = null;
        super.releaseResources();
    }


    /**
     * Handles the collection of the server name.
     *
     * This page is the first page of the Wizard.
     */
    private class ServerNamePage
            extends SQLAnyBaseWizardPageController
            implements DocumentListener
    {
        private SQLAnyTextField _directoryServerNameTextField;
        private SybLabel        _directoryServerNameLabel;

        private ServerNamePage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_DIRSERVER_WIZ,
                Support.getString("DIRSERVER_WIZ_WIZT_NAME"), //$NON-NLS-1$
                Support.getString("DIRSERVER_WIZ_WIZD_NAME")); //$NON-NLS-1$

            _directoryServerNameTextField = new SQLAnyTextField();
            _directoryServerNameTextField.setPreferredWidth(500);
            _directoryServerNameLabel = new SybLabel(
                Support.getString("DIRSERVER_WIZ_QUEM_NAME")); //$NON-NLS-1$
            _directoryServerNameLabel.setLabelFor(_directoryServerNameTextField);

            _panel.add(_directoryServerNameLabel, 0, 0,
                       GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            _panel.add(_directoryServerNameTextField, 0, 1,
                       GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS);
            // Glue with vertical weight 1.0 takes the spare height, which keeps the label and
            // field at the top of the page.
            _panel.add(Box.createGlue(), 0, 2,
                       GridBagConstraints.REMAINDER, 1, 0.0, 1.0,
                       GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE);
            // Attaches the document listener only after the field exists.
            _init();
        }

        private void _init()
        {
            _directoryServerNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Allows proceeding only when the trimmed name is non-empty; for example, "   " trims to
         * length 0 and keeps the buttons disabled.
         */
        public void enableComponents()
        {
            setProceedButtonsEnabled(_directoryServerNameTextField.getText().
                                       trim().length() > 0);
        }

        /**
         * Rejects a trimmed name for which the set already returns an item, and puts focus back on
         * the field. Only a free name is stored on the shared DirectoryServer, and
         * ExternalLoginsPage later copies it into each login's server name.
         */
        public boolean verify()
        {
            try
            {
                if (_directoryServerSetBO.getItem(
                    _directoryServerNameTextField.getText().trim()) != null)
                {
                    Support.showError(getJDialog(), Support.getString(
                        "DIRSERVER_ERRM_NAME_EXISTS")); //$NON-NLS-1$
                    _directoryServerNameTextField.requestFocusInWindow();
                    return (false);
                }
            }
            catch (SQLAnyException e)
            {
                // A failed lookup is reported and also keeps the user on this page.
                Support.showSQLAnyException(getJDialog(), e);
                return (false);
            }

            _directoryServer.setName(
                _directoryServerNameTextField.getText().trim());
            return (true);
        }

        /**
         * Detaches the listener that _init added, then runs the base cleanup.
         */
        public void releaseResources()
        {
            _directoryServerNameTextField.getDocument().
                removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * All three document callbacks rerun enableComponents, so every kind of text change
         * updates the buttons.
         */
        public void changedUpdate(DocumentEvent e)
        {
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
    }


    /**
     * Handles the collection of the root directory.
     */
    private class RootDirectoryPage
            extends SQLAnyBaseWizardPageController
            implements DocumentListener
    {
        private SybLabel               _rootDirectoryTextLabel;
        private SQLAnyFileNameEditor   _rootDirectoryFileNameEditor;
        private SybMultiLineLabel      _subDirectoryLevelsTextMultiLineLabel;
        private SybLabel               _subDirectoryLevelsTextLabel;
        private SQLAnyIntegerSpinner   _subDirectoryLevelsSpinner;

        private RootDirectoryPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_DIRSERVER_WIZ,
                Support.getString("DIRSERVER_WIZ_WIZT_ROOT_DIRECTORY"), //$NON-NLS-1$
                Support.getString("DIRSERVER_WIZ_WIZD_ROOT_DIRECTORY")); //$NON-NLS-1$

            _rootDirectoryFileNameEditor = new SQLAnyFileNameEditor(
                (byte) 2,
                Support.getString("DIRSERVER_WIZ_BTTE_BROWSE"), //$NON-NLS-1$
                3);
            _rootDirectoryFileNameEditor.setDialogSupport(_dialogSupport);
            // Tells the editor whether the database server is local; verify uses the same test
            // before it touches the file system.
            _rootDirectoryFileNameEditor.
                setConnectionLocal(_database.getServer().isLocal());
            _rootDirectoryFileNameEditor.getTextField().
                setPreferredWidth(600);
            _rootDirectoryTextLabel = new SybLabel(
                Support.getString("DIRSERVER_WIZ_QUEM_ROOT_DIRECTORY")); //$NON-NLS-1$
            _rootDirectoryTextLabel.setLabelFor(
                _rootDirectoryFileNameEditor.getTextField());

            _panel.add(_rootDirectoryTextLabel, 0, 0,
                       GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            _panel.add(_rootDirectoryFileNameEditor, 0, 1,
                       GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_NONE);

            _subDirectoryLevelsTextMultiLineLabel = new SybMultiLineLabel(
                Support.getString("DIRSERVER_WIZ_SENT_SUBDIRECTORY_LEVELS")); //$NON-NLS-1$
            _subDirectoryLevelsSpinner = new SQLAnyIntegerSpinner(0, 0, 10);
            _subDirectoryLevelsTextLabel = new SybLabel(
                Support.getString("DIRSERVER_WIZ_QUEM_SUBDIRECTORY_LEVELS")); //$NON-NLS-1$
            _subDirectoryLevelsTextLabel.setLabelFor(
                _subDirectoryLevelsSpinner.getTextField());

            _panel.add(_subDirectoryLevelsTextMultiLineLabel, 0, 2,
                       GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS);
            _panel.add(_subDirectoryLevelsTextLabel, 0, 3,
                       GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            _panel.add(_subDirectoryLevelsSpinner, 0, 4, 1, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(Box.createGlue(), 0, 5,
                       GridBagConstraints.REMAINDER, 1, 0.0, 1.0,
                       GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE);
            _init();
        }

        private void _init()
        {
            _rootDirectoryFileNameEditor.addDocumentListener(this);
        }

        /**
         * The proceed buttons follow whether the trimmed file name is non-empty, as on the name
         * page.
         */
        public void enableComponents()
        {
            setProceedButtonsEnabled(_rootDirectoryFileNameEditor.
                                       getFileName().trim().length() > 0);
        }

        /**
         * The directory is checked and created only when the server is local; for a remote server,
         * any non-empty path passes. For a missing local directory the user is asked whether to
         * create it. Declining returns false; a failed creation shows an error, refocuses the
         * field and returns false; a successful creation passes.
         */
        public boolean verify()
        {
            String message;
            String rootDirectory = _rootDirectoryFileNameEditor.getFileName().trim();

            if (_database.getServer().isLocal() &&
                !SQLAnyUtils.isExistingDirectory(rootDirectory))
            {
                message = MessageText.format(
                    Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), //$NON-NLS-1$
                    new Object[] {rootDirectory});
                if (Support.showQuestionYesNo(getJDialog(), message)
                    == JOptionPane.YES_OPTION)
                {
                    if (!SQLAnyUtils.createDirectory(rootDirectory))
                    {
                        message = MessageText.format(
                             Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), //$NON-NLS-1$
                             new Object[] {rootDirectory});
                        Support.showError(getJDialog(), message);
                        _rootDirectoryFileNameEditor.
                            getTextField().requestFocusInWindow();
                        return (false);
                    }
                }
                else
                {
                    return (false);
                }
            }
            return (true);
        }

        /**
         * Copies the trimmed root directory and the spinner's integer onto the shared
         * DirectoryServer; unlike the name, these values are set here rather than in verify.
         */
        public boolean deploy()
        {
            _directoryServer.setRootDirectory(
                _rootDirectoryFileNameEditor.getFileName().trim());
            _directoryServer.setSubDirectoryLevels(
                _subDirectoryLevelsSpinner.getIntValue());
            return (true);
        }

        public void releaseResources()
        {
            _rootDirectoryFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        public void changedUpdate(DocumentEvent e)
        {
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
    }


    /**
     * Handles the collection of user options.
     */
    private class OptionsPage extends SQLAnyBaseWizardPageController
    {
        /**
         * Starts unselected, so file modification stays disabled unless the user checks the box.
         */
        private SybCheckBox _modifyFilesCheckBox;

        private OptionsPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_DIRSERVER_WIZ,
                Support.getString("DIRSERVER_WIZ_WIZT_OPTIONS"), //$NON-NLS-1$
                Support.getString("DIRSERVER_WIZ_WIZD_OPTIONS")); //$NON-NLS-1$

            _modifyFilesCheckBox = new SybCheckBox(
                Support.getString("DIRSERVER_WIZ_CHKB_MODIFY_FILES")); //$NON-NLS-1$
            _panel.add(_modifyFilesCheckBox, 0, 1,
                       GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_LAST);
            // Glue weighted in both directions fills the rest of the page below the check box.
            _panel.add(Box.createGlue(), 0, 2,
                       GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                       GridBagConstraints.CENTER,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);
        }

        /**
         * Writes the check box state onto the shared DirectoryServer; nothing in this step can
         * fail.
         */
        public boolean deploy()
        {
            _directoryServer.
                setFileModificationEnabled(_modifyFilesCheckBox.isSelected());
            return (true);
        }
    }


    /**
     * Handles the collection of the external logins.
     *
     * This page is always the last page.
     */
    private class ExternalLoginsPage
            extends SQLAnyBaseWizardPageController
            implements ItemListener, ActionListener,
                       SQLAnyTableCheckListener
    {
        /**
         * Selected by default; clearing it disables the table and both buttons, and no logins are
         * prepared.
         */
        private SybCheckBox        _externalLoginsCheckBox;
        /**
         * Column 0 holds each user's name together with its User object, and column 1 holds the
         * user's comment.
         */
        private SQLAnyCheckTable   _usersCheckTable;
        private SybButton          _selectAllButton;
        private SybButton          _clearAllButton;
        private SybLabel           _finishTextLabel;

        private ExternalLoginsPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_DIRSERVER_WIZ,
                Support.getString("DIRSERVER_WIZ_WIZT_EXTERNAL_LOGINS"), //$NON-NLS-1$
                Support.getString("DIRSERVER_WIZ_WIZD_EXTERNAL_LOGINS"), //$NON-NLS-1$
                16777280);

            _externalLoginsCheckBox = new SybCheckBox(Support.getString(
                    "DIRSERVER_WIZ_CHKB_EXTERNAL_LOGINS")); //$NON-NLS-1$
            _externalLoginsCheckBox.setSelected(true);
            _panel.add(_externalLoginsCheckBox, 0, 0,
                       GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);

            _usersCheckTable = new SQLAnyCheckTable(
                new SQLAnyTableColumnInfo[]
                {
                    new SQLAnyTableColumnInfo(
                        Support.getString("TBLH_NAME"), //$NON-NLS-1$
                        Support.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$
                    new SQLAnyTableColumnInfo(
                        Support.getString("TBLH_COMMENT"), //$NON-NLS-1$
                        Support.getString("TBLH_COMMENT_TTIP")) //$NON-NLS-1$
                });
            JScrollPane scrollPane = _usersCheckTable.getScrollPane();
            scrollPane.setPreferredSize(new Dimension(300, 200));

            // The table spans rows 1 and 2, beside the two buttons stacked in column 1.
            _panel.add(scrollPane, 0, 1, 1, 2, 1.0, 1.0,
                       GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_INDENT);

            _selectAllButton = new SybButton(Support.getString(
                    "DIRSERVER_WIZ_BTTN_SELECT_ALL")); //$NON-NLS-1$
            _clearAllButton = new SybButton(Support.getString(
                    "DIRSERVER_WIZ_BTTN_CLEAR_ALL")); //$NON-NLS-1$
            _panel.add(_selectAllButton, 1, 1, 1, 1, 0.0, 0.0,
                       GridBagConstraints.NORTHWEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_clearAllButton, 1, 2, 1, 1, 0.0, 0.0,
                       GridBagConstraints.NORTHWEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            _finishTextLabel = new SybLabel(
                Support.getString("DIRSERVER_WIZ_SENT_FINISH")); //$NON-NLS-1$
            _panel.add(_finishTextLabel, 0, 3,
                       GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_WIZARD_FINISH);
            _init();
        }

        /**
         * Fills the table from the database's user set before any listener is attached, so adding
         * rows here triggers no callbacks on this page. Each row's first flag is true only for the
         * user whose name equals the database's current user. On SQLAnyException the error is
         * shown and the method returns without attaching the four listeners.
         */
        private void _init()
        {
            String currentUser = _database.getCurrentUser();
            String name;
            User   user;

            try
            {
                Iterator it = _databaseBO.getUserSetBO().getItems(
                    1, true, true, true, true);
                UserBO userBO;
                while (it.hasNext())
                {
                    userBO = (UserBO)it.next();
                    user = userBO.getUser();
                    name = user.getName();
                    _usersCheckTable.addRow(new Object[]
                    {
                        new SQLAnyCheckIconTextUserData(
                            name.equals(currentUser), true,
                            userBO.getImage(), name, user),
                        SQLAnyUtils.compressWhitespace(user.getComment())
                    });
                }
            }
            catch (SQLAnyException e)
            {
                Support.showSQLAnyException(getJDialog(), e);
                return;
            }
            _externalLoginsCheckBox.addItemListener(this);
            _usersCheckTable.addTableCheckListener(this);
            _selectAllButton.addActionListener(this);
            _clearAllButton.addActionListener(this);
        }

        /**
         * The table and both buttons follow the check box. Proceeding is always allowed while the
         * box is cleared; while it is set, at least one checked row is required. So a set box with
         * 0 checked rows disables the buttons, and 1 or more enables them.
         */
        public void enableComponents()
        {
            boolean isExternalLoginsSelected =
                _externalLoginsCheckBox.isSelected();
            _usersCheckTable.setEnabled(isExternalLoginsSelected);
            _selectAllButton.setEnabled(isExternalLoginsSelected);
            _clearAllButton.setEnabled(isExternalLoginsSelected);
            setProceedButtonsEnabled(isExternalLoginsSelected ? 
                _usersCheckTable.getCheckedRowCount() > 0 : true);
        }

        /**
         * Replaces _externalLogins on every run, so repeated runs do not accumulate entries. Each
         * checked row yields an unsaved ExternalLogin for this database. Its server name is the
         * one ServerNamePage.verify stored, and its user name is the row's column 0 text. The
         * outer deploy creates these logins later.
         */
        public boolean deploy()
        {
            if (_externalLoginsCheckBox.isSelected())
            {
                int[]         checkedRows = _usersCheckTable.getCheckedRows();
                ExternalLogin externalLogin;
                _externalLogins = new ArrayList<>(checkedRows.length);
                for (int checkedRow : checkedRows)
                {
                    externalLogin = new ExternalLogin(_database);
                    externalLogin.setServerName(_directoryServer.getName());
                    externalLogin.setUserName(
                        _usersCheckTable.getTextAt(checkedRow, 0));
                    _externalLogins.add(externalLogin);
                }
            }
            else
            {
                // Null tells the outer deploy to skip creating logins.
                _externalLogins = null;
            }
            return (true);
        }

        /**
         * Detaches the four listeners added in _init, then destroys the table before the base
         * cleanup runs.
         */
        public void releaseResources()
        {
            _externalLoginsCheckBox.removeItemListener(this);
            _usersCheckTable.removeTableCheckListener(this);
            _selectAllButton.removeActionListener(this);
            _clearAllButton.removeActionListener(this);
            _usersCheckTable.destroy();
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e)
        {
            enableComponents();
        }

        /**
         * Both bulk buttons change every row's check and then refresh the enabled state; any other
         * source only refreshes.
         */
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();

            if (source == _selectAllButton)
            {
                _usersCheckTable.checkAllRows();
            }
            else if (source == _clearAllButton)
            {
                _usersCheckTable.uncheckAllRows();
            }
            enableComponents();
        }

        /**
         * Every individual check change refreshes the proceed buttons.
         */
        public void valueChanged(SQLAnyTableCheckEvent e)
        {
            enableComponents();
        }
    }
}
