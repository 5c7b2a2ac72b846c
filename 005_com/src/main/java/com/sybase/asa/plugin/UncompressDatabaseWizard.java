package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
* This is the main controller class for the Uncompress Database
* Wizard dialog.  It performs the overall control by keeping
* track of the pages in the wizard and by providing the
* implementation methods for deploy() and cancel().
*/
class UncompressDatabaseWizard extends SQLAnyBaseWizardDialogController
{
    /**
     * Icon used in pages of this wizard.
     */
    private static final ImageIcon ICON_UNCOMPRESS_DB_WIZ =
        SQLAnyImageLoader.getImageIcon("uncompressdbwiz",
            1005);

    /**
    * Show an instance of the Uncompress Database Wizard.
    *
    * @param   owner   Frame or dialog in which this dialog should be centered;
    *          can be <code>null</code>.
    * @param   server  server to preselect in the wizard; can be <code>null</code>.
    * @return  <code>true</code> if the user uncompressed the databases
    *          successfully; otherwise the user cancelled the dialog.
    */
    static boolean showDialog(Window owner, Server server)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

        UncompressDatabaseWizard dialogController =
            new UncompressDatabaseWizard(dialogSupport, server,
                Support.getBooleanPreference(Support.getProfile(),
                    "ShowUncompressDatabaseWizIntro",
                    true));

        dialogSupport.setDialogController(dialogController);

        dialogSupport.setTitle(Support.getString("UNCOMPRESS_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        // Returns true only if deploy succeeded and the dialog closed.
        return dialogSupport.render();
    }

    /**
     * Keep track of whether or not to use a local engine when ending the wizard.
     */
    private boolean _useLocalEngine;

    /**
     * Local utility database, used to uncompress files that reside on the local machine.
     */
    private Database _utilityDatabase;

    /**
     * The local engine, created if necessary to uncompress files that reside on the local machine.
     */
    private Server _localEngine;

    private Server _server;

    /**
     * The original file name specified on the file name page.
     */
    private String _originalFileName;

    /**
     * The encryption key specified on the file name page.
     */
    private String _encryptionKey;

    /**
     * The new file name specified on the file name page.
     */
    private String _newFileName;

    /**
     * The file names page of the wizard.
     */
    private SQLAnyBaseWizardPageController _fileNamesPage;

    /**
     * Constructor for UncompressDatabaseWizard class.
     *
     * @param dialogSupport The Support object created to support this dialog.
     */
    private UncompressDatabaseWizard(SCDialogSupport dialogSupport,
            Server server, boolean showIntro)
    {
        // The page array is sized to hold exactly the pages added below: intro (optional), then
        // server, then file names. pageIndex fills it in that order, so the slot count must match
        // the pages created.
        super(dialogSupport, new SCPageController[showIntro ? 3: 2]);

        _server = server;

        int pageIndex = 0;

        if (showIntro)
        {
            _pageControllers[pageIndex++] =
                new UncompressDatabaseWizIntroPage(dialogSupport);
        }

        _pageControllers[pageIndex++] =
            new UncompressDatabaseWizServerPage(dialogSupport);

        // The file names page is also kept in a field because the server page's listeners must
        // mark it for refresh when the server choice changes.
        _pageControllers[pageIndex++] =
            _fileNamesPage = new UncompressDatabaseWizFileNamesPage(dialogSupport);
    }

    /**
    * Perform any steps necessary to apply changes made in this wizard.
    *
    * @return   <code>true</code> for success; <code>false</code> if the
    *           operation fails and should not continue.
    */
    public boolean deploy()
    {
        // The engine is started only once per wizard. A failed deploy leaves it running and keeps
        // _localEngine set, so a retry reuses it instead of starting a second engine.
        if (_useLocalEngine && _localEngine == null)
        {
            // A null return means the local engine could not start. Returning false keeps the
            // wizard open.
            _utilityDatabase = Support.startLocalEngine(getJDialog());
            if (_utilityDatabase == null)
            {
                // Local engine failed to start.
                return false;
            }

            // The server is kept separately from the utility database, because stopLocalEngine is
            // given the database while the messages dialog needs the server.
            _localEngine = _utilityDatabase.getServer();
        }

        // The target is the local engine when "local computer" was chosen, otherwise the server
        // picked on the server page.
        boolean succeeded =
            UncompressDatabaseMessagesDialog.showDialog(getJDialog(),
                _useLocalEngine ? _localEngine : _server,
                _originalFileName, _encryptionKey, _newFileName);

        if (!succeeded)
        {
            // An error occurred uncompressing the databases, don't stop the local engine.
            return false;
		}

		// The engine is stopped only after a successful uncompress. After a failure it stays up
		// for a retry, and cancel() stops it if the user gives up.
		if (_localEngine != null)
		{
			Support.stopLocalEngine(getJDialog(), _utilityDatabase);
			// Cleared so a later cancel() does not try to stop the same engine a second time.
			_localEngine = null;
		}

        // succeeded is always true at this point, so this only decides whether the dialog closes.
        return Support.closeOnSuccess(_dialogSupport, succeeded);
    }

    /**
     * Cancel the wizard.
     */
    public boolean cancel()
    {
        // Stop the local engine if it is still running when the wizard
        // is cancelled.
        if (_localEngine != null)
        {
            // An engine is still running here only if a deploy failed after starting it.
            Support.stopLocalEngine(getJDialog(), _utilityDatabase);
            _localEngine = null;

        }

        // Always allow the wizard to be cancelled.
        return true;
    }

    /**
     * Release any resources held by this object when it is closed.
     */
    public void releaseResources()
    {
        // Drops references, including the encryption key, so they are not held after the dialog
        // closes.
        _utilityDatabase   = null;
        _localEngine       = null;
        _server            = null;
        _originalFileName  = null;
        _encryptionKey     = null;
        _newFileName       = null;
        _fileNamesPage     = null;

        super.releaseResources();
    }

    /**
    * A wizard page to introduce the Uncompress Database Wizard.
    */
    static class UncompressDatabaseWizIntroPage
    extends SQLAnyBaseWizardPageController
    {

        /**
         * Create the Uncompress Database Wizard Intro Page.
         *
         * @param dialogSupport The Support object created for this wizard.
         */
        private UncompressDatabaseWizIntroPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_UNCOMPRESS_DB_WIZ,
                Support.getString("UNCOMPRESS_WIZ_WIZT_INTRO"),
                Support.getString("UNCOMPRESS_WIZ_WIZD_INTRO"));

            introTextMultiLineLabel = new SybMultiLineLabel(
                Support.getString("UNCOMPRESS_WIZ_SENT_INTRO"));

            _panel.add(introTextMultiLineLabel,
                1, 1, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // The glue takes all extra vertical space (weighty 1.0), pushing the check box to the
            // bottom of the page.
            _panel.add(Box.createGlue(),
                1, 2, 0, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            doNotShowAgainCheckBox =
                new SybCheckBox(
                    Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));

            _panel.add(doNotShowAgainCheckBox,
                1, 3, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
        }

        public boolean deploy()
        {
            // The stored value is the inverse of the check box. Checked means the intro is hidden
            // next time, and showDialog reads it with a default of true.
            Support.setBooleanPreference(Support.getProfile(),
                "ShowUncompressDatabaseWizIntro",
                !doNotShowAgainCheckBox.isSelected());

            return true;
        }

        public void releaseResources()
        {
            super.releaseResources();
        }

        private SybMultiLineLabel introTextMultiLineLabel;

        private SybCheckBox doNotShowAgainCheckBox;
    }


    /**
    * A wizard page to get information about the server containing the archive
    * database files that are to be uncompressed. The database files can be on
    * the local computer where the wizard is being executed -- using a
    * temporary local utility database engine in this case -- or on a computer
    * where a connected server is running. Select the appropriate server
    * from the list.
    */
    private class UncompressDatabaseWizServerPage
    extends SQLAnyBaseWizardPageController
    implements ItemListener, ListSelectionListener
    {
        private SybMultiLineLabel machineTextMultiLineLabel;
        private SybLabel          localMachineTextLabel;

        private SybRadioButton    localMachineRadioButton;
        private SybRadioButton    otherMachineRadioButton;

        private SQLAnyTable       serversTable;

        /**
         * Create the Uncompress Database Wizard Server Page.
         *
         * @param dialogSupport The Support object created for this wizard.
         */
        private UncompressDatabaseWizServerPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_UNCOMPRESS_DB_WIZ,
                Support.getString("UNCOMPRESS_WIZ_WIZT_SERVER"),
                Support.getString("UNCOMPRESS_WIZ_WIZD_SERVER"));

            machineTextMultiLineLabel = new SybMultiLineLabel(
                Support.getString("UNCOMPRESS_WIZ_QUES_COMPUTER"));

            _panel.add(machineTextMultiLineLabel,
                1, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            localMachineRadioButton =
                new SybRadioButton(
                    Support.getString("UNCOMPRESS_WIZ_RADB_LOCAL_COMPUTER"));

            localMachineTextLabel =
                new SybLabel(
                    Support.getString("UTILITY_WIZ_SENT_LOCAL_COMPUTER"));

            _panel.add(localMachineRadioButton,
                1, 1, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            _panel.add(localMachineTextLabel,
                1, 2, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            otherMachineRadioButton =
                new SybRadioButton(
                    Support.getString("UNCOMPRESS_WIZ_RADC_OTHER_COMPUTER"));

            SQLAnyTableColumnInfo[] colDefs = new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(
                    Support.getString("TBLH_NAME"),
                    Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(
                    Support.getString("TBLH_COMPUTER"),
                    Support.getString("TBLH_COMPUTER_TTIP"))
            };

            serversTable = new SQLAnyTable(colDefs);
            serversTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // The scroll pane gets a fixed preferred size so an empty or short server list still
            // shows a table area.
            serversTable.getScrollPane().setPreferredSize(new Dimension(575, 100));

            _panel.add(otherMachineRadioButton,
                1, 3, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _panel.add(serversTable.getScrollPane(),
                1, 4, 1, 0, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            // Grouping the buttons makes choosing one clear the other.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                localMachineRadioButton, otherMachineRadioButton });

            _init();
        }

        /**
         * Initialize this page based on the values of the other controllers in the
         * dialog -- in particular, if the server supplied to the Uncompress
         * Database Wizard is in the list of servers then default to that server.
         */
        private void _init()
        {
            // Only legacy servers are offered. An unknown or empty machine name is shown with a
            // placeholder label rather than left blank.
            for (Server server :
                SAConnection.getConnectedServersWithRegisteredConnections())
            {
                // Limit this task to legacy servers.
                if (server.isLegacy())
                {
                    String machineName = server.getMachineName();
                    serversTable.addRow(new Object[]
                    {
                        new SQLAnyIconTextUserData(
                            server.isNetworkServer() ?
                                ServerBO.ICON_SERVER : ServerBO.ICON_ENGINE,
                            server.getName(),
                            server),
                        (machineName != null && machineName.length() > 0) ?
                            machineName :
                            Support.getString("LABL_UNKNOWN_PARENTHESIZED")
                     });
                }
            }

            // Sort by server name by default.
            serversTable.setSortColumn(0);

            if (_server != null)
            {
                int index = serversTable.findRow(_server.getName());
                // -1 means the supplied server is not among the listed legacy servers. In that
                // case neither radio button is set here.
                if (index != -1)
                {
                    // Server supplied to wizard is in the list, select it.
                    otherMachineRadioButton.setSelected(true);
                    serversTable.selectRow(index);
                }
            }

            // Listeners are added only after the preselection above. The server page is built
            // before the file names page, so _fileNamesPage is still null here, and an earlier
            // registration would let the preselection call setRefresh on null.
            localMachineRadioButton.addItemListener(this);
            otherMachineRadioButton.addItemListener(this);

            serversTable.addListSelectionListener(this);
        }

        public void refresh()
        {
            // -1 means no row is selected, so there is nothing to scroll to.
            int selectedRow = serversTable.getSelectedRow();
            if (selectedRow != -1)
            {
                // Make sure selection is visible.
                serversTable.scrollRectToVisible(
                    serversTable.getCellRect(selectedRow, 0, true));
            }
        }

        public void enableComponents()
        {
            boolean useLocalMachine = localMachineRadioButton.isSelected();

            localMachineTextLabel.setEnabled(useLocalMachine);
            // With no legacy servers listed, the other-computer choice cannot be selected.
            otherMachineRadioButton.setEnabled(serversTable.getRowCount() > 0);

            // The table is usable only when the other-computer option is selected.
            serversTable.setEnabled(!useLocalMachine);

            // Proceeding needs either the local computer or a selected server row. This keeps
            // getSelectedRow() from returning -1 in verify()'s other-computer branch.
            setProceedButtonsEnabled(useLocalMachine ||
                serversTable.getSelectedRow() != -1);
        }

        public boolean verify()
        {
            if (localMachineRadioButton.isSelected())
            {
                _useLocalEngine = true;
            }
            else
            {
                _useLocalEngine = false;
                int row = serversTable.getSelectedRow();
                // This replaces the server passed to showDialog with the user's choice. It is what
                // the file names page's refresh and verify, and deploy(), will use.
                _server = (Server)serversTable.getUserDataAt(row, 0);
            }

            return true;
        }

        public void releaseResources()
        {
            // The listeners are removed before destroy(), mirroring their registration in _init().
            localMachineRadioButton.removeItemListener(this);
            otherMachineRadioButton.removeItemListener(this);

            serversTable.removeListSelectionListener(this);
            serversTable.destroy();

            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e)
        {
            // Tell the uncompress database names page to refresh itself.
            // That page must be told the selected server before it can
            // determine if the file browsing buttons should act locally
            // or remotely.
            _fileNamesPage.setRefresh();

            enableComponents();
        }

        public void valueChanged(ListSelectionEvent e)
        {
            // Tell the uncompress database names page to refresh itself.
            // That page must be told the selected server before it can
            // determine if the file browsing buttons should act locally
            // or remotely.
            _fileNamesPage.setRefresh();

            enableComponents();
        }
    }


    /**
    * A wizard page to allow you to name the file for database that is to be
    * uncompressed and the new, uncompressed file that will be created.
    */
    private class UncompressDatabaseWizFileNamesPage
    extends SQLAnyBaseWizardPageController
    implements DocumentListener
    {
        private SybLabel originalFileNameTextLabel;
        private SQLAnyFileNameEditor originalFileNameEditor;

        private SybLabel encryptionKeyTextLabel;
        private SQLAnyPasswordField encryptionKeyTextField;

        private SybLabel newFileNameTextLabel;
        private SQLAnyFileNameEditor newFileNameEditor;

        private SybLabel finishTextLabel;

        private UncompressDatabaseWizFileNamesPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_UNCOMPRESS_DB_WIZ,
                Support.getString("UNCOMPRESS_WIZ_WIZT_FILE_NAMES"),
                Support.getString("UNCOMPRESS_WIZ_WIZD_FILE_NAMES"),
                16777280);

            originalFileNameEditor =
                new SQLAnyFileNameEditor(
                    Support.getString("UNCOMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE"),
                        3,
                        true, 68719476736L);

            originalFileNameEditor.getTextField().setPreferredWidth(600);

            originalFileNameTextLabel =
                new SybLabel(
                    Support.getString("UNCOMPRESS_WIZ_QUEM_ORIGINAL_FILE"));

            originalFileNameTextLabel.setLabelFor(
                originalFileNameEditor.getTextField());

            _panel.add(originalFileNameTextLabel,
                1, 1, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(originalFileNameEditor,
                1, 2, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            encryptionKeyTextField = new SQLAnyPasswordField();

            encryptionKeyTextField.setPreferredWidth(600);

            encryptionKeyTextLabel =
                new SybLabel(Support.getString("UNCOMPRESS_WIZ_QUEM_ENCRYPTION_KEY"));

            encryptionKeyTextLabel.setLabelFor(encryptionKeyTextField);

            _panel.add(encryptionKeyTextLabel,
                1, 3, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(encryptionKeyTextField,
                1, 4, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            newFileNameEditor =
                new SQLAnyFileNameEditor(
                    Support.getString("UNCOMPRESS_WIZ_BTTE_BROWSE_NEW_FILE"),
                        3,
                        34359738368L, "db");

            newFileNameEditor.getTextField().setPreferredWidth(600);

            newFileNameTextLabel =
                new SybLabel(Support.getString("UNCOMPRESS_WIZ_SNCM_NEW_FILE"));

            newFileNameTextLabel.setLabelFor(newFileNameEditor.getTextField());

            _panel.add(newFileNameTextLabel,
                1, 5, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(newFileNameEditor,
                1, 6, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // The glue takes extra vertical space so the finish text stays at the bottom.
            _panel.add(Box.createGlue(),
                1, 7, 0, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            finishTextLabel =
                new SybLabel(Support.getString("UNCOMPRESS_WIZ_SENT_FINISH"));

            _panel.add(finishTextLabel,
                1, 8, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        private void _init()
        {
            // The editors need the dialog support to open their browse dialogs.
            originalFileNameEditor.setDialogSupport(_dialogSupport);
            newFileNameEditor.setDialogSupport(_dialogSupport);

            originalFileNameEditor.addDocumentListener(this);
            newFileNameEditor.addDocumentListener(this);
        }

        public void refresh()
        {
            // The || short-circuits, so _server is not dereferenced when the local engine is
            // chosen. That matters because the wizard can be opened with a null server. Otherwise
            // _server holds the row chosen in the server page's verify.
            boolean local = (_useLocalEngine || _server.isLocal());
            originalFileNameEditor.setConnectionLocal(local);
            newFileNameEditor.setConnectionLocal(local);
        }

        public void enableComponents()
        {
            // Names are trimmed, so whitespace-only entries keep the proceed buttons disabled.
            boolean enable =
                (originalFileNameEditor.getFileName().trim().length() > 0) &&
                (newFileNameEditor.getFileName().trim().length() > 0);

            setProceedButtonsEnabled(enable);
        }

        public boolean verify()
        {
            String path = originalFileNameEditor.getFileName().trim();
            String path2 = newFileNameEditor.getFileName().trim();

            // The directory is taken from the destination path, because that is the one that may
            // need creating.
            String dir = SQLAnyUtils.getDirectoryFromPath(path2);

            // The source and destination files/directories can only be
            // checked when they are on this computer.
            boolean local = (_useLocalEngine || _server.isLocal());
            // Source and destination can be checked only when the files are on this computer.
            // Paths for a remote server go through unchecked, and errors surface during the
            // uncompress itself.
            if (local)
            {
                if (!SQLAnyUtils.isExistingFile(path))
                {
                    Support.showError(getJDialog(), MessageText.format(
                        Support.getString("ERRM_FILE_DOES_NOT_EXIST"),
                            new Object[] { path }));

                    originalFileNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }

                // A missing destination directory is created only after the user confirms.
                // Answering no returns false with no error message, and the page stays open.
                if (!SQLAnyUtils.isExistingDirectory(dir))
                {
                    String message = MessageText.format(
                        Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
                            new Object[] { dir });

                    if (Support.showQuestionYesNo(getJDialog(), message) !=
                        JOptionPane.YES_OPTION)
                    {
                        return false;
                    }

                    if (!SQLAnyUtils.createDirectory(dir))
                    {
                        Support.showError(getJDialog(), MessageText.format(
                            Support.getString("ERRM_CREATE_DIRECTORY_FAILED"),
                                new Object[] { dir }));

                        newFileNameEditor.getTextField().requestFocusInWindow();
                        return false;
                    }
                }

                // An existing destination file is never overwritten; the user must choose another
                // name.
                if (SQLAnyUtils.isExistingFile(path2))
                {
                    Support.showError(getJDialog(), MessageText.format(
                        Support.getString("ERRM_FILE_EXISTS"),
                            new Object[] { path2 }));

                    newFileNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }
            }

            return true;
        }

        public boolean deploy()
        {
            // Both names are stored trimmed to match what verify() checked. The encryption key is
            // stored exactly as typed.
            _originalFileName = originalFileNameEditor.getFileName().trim();
            _encryptionKey = encryptionKeyTextField.getPasswordString();
            _newFileName = newFileNameEditor.getFileName().trim();

            return true;
        }

        public void releaseResources()
        {
            // These removals mirror the registrations in _init().
            originalFileNameEditor.removeDocumentListener(this);
            newFileNameEditor.removeDocumentListener(this);

            super.releaseResources();
        }

        /**
         * Any edit to either file name recomputes whether the wizard can proceed.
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

}
