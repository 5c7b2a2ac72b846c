/*
 * Runs a modal wizard that erases a database file, either through a local engine the wizard starts
 * itself or through an already connected server picked from a table. The pages run in order: an
 * optional intro page whose checkbox decides whether it appears next time, then a server page
 * whose verify records _useLocalEngine and _server, then a file name page. The file name page's
 * refresh reads that server choice, and its deploy records _fileName and _encryptionKey. The
 * wizard's own deploy then starts the local engine if needed, calls dropDatabase with those values
 * and stops the engine again; cancel also stops an engine left running.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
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
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class EraseDatabaseWizard
    extends SQLAnyBaseWizardDialogController
{

    //##################################################################################
    //############################### STATIC #############################################
    //##################################################################################

    private static final ImageIcon ICON_ERASE_DB_WIZ = SQLAnyImageLoader.getImageIcon("erasedbwiz",
                                                                              1005);
    /**
     * Builds and shows the wizard modally and returns what render returns. The intro page is
     * included only while the "ShowEraseDatabaseWizIntro" preference is true, which is the default
     * when it was never stored.
     */
    static boolean showDialog(Window parent, Server server)
    {
        SCDialogSupport support = Support.createDialogSupport(parent);
        boolean showIntroPage = Support.getBooleanPreference(Support.getProfile(), "ShowEraseDatabaseWizIntro", true);
        String title = Support.getString("ERASE_WIZ_WINT");

        support.setDialogController(new EraseDatabaseWizard(support, server, showIntroPage));
        support.setTitle(title);
        support.setResizable(true);
        support.setStandardButtons(true);
        support.setHelpButton(false);
        support.setModal(true);

        return support.render();
    }

    //##################################################################################
    //############################# NON-STATIC #############################################
    //##################################################################################

    private boolean _useLocalEngine;
    /**
     * Handle returned when the wizard starts its own local engine; stopLocalEngine is later given
     * this handle to shut that engine down.
     */
    private Database _utilityDatabase;
    /**
     * Set to the started engine's server and reset to null once that engine is stopped; deploy and
     * cancel test it to decide whether there is an engine to stop.
     */
    private Server _localEngine;
    /**
     * Starts as the server passed in by the caller, which is used to preselect a table row; the
     * server page's verify replaces it with the row the user picked.
     */
    private Server _server;
    private String _fileName;
    private String _encryptionKey;
    private SQLAnyBaseWizardPageController _fileNamePage;

    private EraseDatabaseWizard(SCDialogSupport support, Server server,
                                boolean addIntroPage)
    {
        // The page array is sized for the optional intro page: 3 slots with it, 2 without, so the
        // later pages each move down one index when it is left out.
        super(support, new SCPageController[addIntroPage?3:2]);
        _server = server;

        int pageIndex = 0;
        if(addIntroPage){
            _pageControllers[pageIndex++] = new EraseDatabaseWizIntroPage(support);
        }
        _pageControllers[pageIndex++] = new EraseDatabaseWizServerPage(support);
        // The file name page is also kept in _fileNamePage so the server page's listeners can call
        // setRefresh on it.
        _pageControllers[pageIndex++] = _fileNamePage = new EraseDatabaseWizFileNamePage(support);
    }

    public boolean deploy()
    {
        // start local engine if required
        boolean needToStartLocalEngine = (_useLocalEngine && (_localEngine==null));
        // Starts an engine only when the local option was chosen and none is already running.
        // After a failed erase the engine stays up, so a second deploy reuses it instead of
        // starting another.
        if(needToStartLocalEngine){
            _utilityDatabase = Support.startLocalEngine(getJDialog());
            // A null result means the engine could not be started; returning false leaves the
            // wizard open with nothing erased.
            if(_utilityDatabase==null){
                return false;
            }else{
                _localEngine = _utilityDatabase.getServer();
            }
        }

        // erase database
        try{
            Server server = (_useLocalEngine?_localEngine:_server);
            // _fileName and _encryptionKey are the values stored by the file name page's deploy.
            server.dropDatabase(_fileName, _encryptionKey);
        }catch(SAException e){
            // On failure the engine is left running and _localEngine stays set, so cancel or a
            // later retry still finds it.
            Support.showSAException(getJDialog(), e, Support.getString("DATABASE_ERRM_ERASE_FAILED"));
            return false;
        }

        // stop local engine if required
        if(_localEngine!=null){
            Support.stopLocalEngine(getJDialog(), _utilityDatabase);
            // Clearing the reference keeps cancel from stopping the same engine a second time.
            _localEngine = null;
        }
        return true;
    }

    public boolean cancel()
    {
        // stop local engine if required
        if(_localEngine!=null){
            // Handles an engine left running after a failed erase.
            Support.stopLocalEngine(getJDialog(), _utilityDatabase);
            _localEngine = null;
        }
        return true;
    }

    /**
     * Drops the references to servers, the file name and the key so the dialog objects no longer
     * hold them, then lets the base class release the pages.
     */
    public void releaseResources()
    {
        // clear stored references
        _utilityDatabase = null;
        _localEngine = null;
        _server = null;
        _fileName = null;
        _encryptionKey = null;

        // remove subpages
        _fileNamePage = null;

        super.releaseResources();
    }

    //##################################################################################
    //############################### INNER CLASSES ####################################
    //##################################################################################

    static class EraseDatabaseWizIntroPage
        extends SQLAnyBaseWizardPageController
    {
        private SybMultiLineLabel introTextMultiLineLabel;
        /**
         * When ticked, the intro page is left out on the next run (see deploy).
         */
        private SybCheckBox doNotShowAgainCheckBox;

        private EraseDatabaseWizIntroPage(SCDialogSupport support)
        {
            super(support,
                  EraseDatabaseWizard.ICON_ERASE_DB_WIZ,
                  Support.getString("ERASE_WIZ_WIZT_INTRO"),
                  Support.getString("ERASE_WIZ_WIZD_INTRO"));
            introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("ERASE_WIZ_SENT_INTRO"));
            _panel.add(introTextMultiLineLabel,
                    1, 1, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(),
                    1, 2, 0, 1, 0.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
            _panel.add(doNotShowAgainCheckBox,
                    1, 3, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
        }

        /**
         * Stores the inverse of the checkbox. Ticked saves false, so showDialog leaves out the
         * intro page next time; unticked saves true. There is nothing to validate here, so it
         * always returns true.
         */
        public boolean deploy()
        {
            boolean trueValue;
            trueValue = !doNotShowAgainCheckBox.isSelected();
            Support.setBooleanPreference(Support.getProfile(), "ShowEraseDatabaseWizIntro", trueValue);
            return true;
        }

        public void releaseResources()
        {
            super.releaseResources();
        }
    }

    /**
     * Non-static so it can write the outer wizard's _useLocalEngine and _server fields and reach
     * _fileNamePage.
     */
    private class EraseDatabaseWizServerPage
        extends SQLAnyBaseWizardPageController
        implements ItemListener,
                   ListSelectionListener
    {

        private SybMultiLineLabel machineTextMultiLineLabel;
        private SybRadioButton localMachineRadioButton;
        private SybLabel localMachineTextLabel;
        private SybRadioButton otherMachineRadioButton;
        /**
         * Lists the connected servers. The first cell of each row carries the Server object as
         * user data, and verify reads it back from there.
         */
        private SQLAnyTable serversTable;

        private EraseDatabaseWizServerPage(SCDialogSupport support)
        {
            super(support,
                  EraseDatabaseWizard.ICON_ERASE_DB_WIZ,
                  Support.getString("ERASE_WIZ_WIZT_SERVER"),
                  Support.getString("ERASE_WIZ_WIZD_SERVER"));

            machineTextMultiLineLabel = new SybMultiLineLabel(Support.getString("ERASE_WIZ_QUES_COMPUTER"));
            _panel.add(machineTextMultiLineLabel,
                       1, 0, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            localMachineRadioButton = new SybRadioButton(Support.getString("ERASE_WIZ_RADB_LOCAL_COMPUTER"));
            localMachineTextLabel   = new SybLabel(Support.getString("UTILITY_WIZ_SENT_LOCAL_COMPUTER"));
            _panel.add(localMachineRadioButton,
                       1, 1, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(localMachineTextLabel,
                       1, 2, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            otherMachineRadioButton = new SybRadioButton(Support.getString("ERASE_WIZ_RADC_OTHER_COMPUTER"));
            SQLAnyTableColumnInfo coln0Info;
            SQLAnyTableColumnInfo coln1Info;
            coln0Info = new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"));
            coln1Info = new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"), Support.getString("TBLH_COMPUTER_TTIP"));
            serversTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] { coln0Info, coln1Info});
            // Single selection, because verify reads exactly one selected row.
            serversTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            serversTable.getScrollPane().setPreferredSize(new Dimension(575, 100));
            _panel.add(otherMachineRadioButton,
                       1, 3, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(serversTable.getScrollPane(),
                       1, 4, 1, 0, 1.0d, 1.0d, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            // Groups the two radio buttons so that choosing one clears the other.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { localMachineRadioButton, otherMachineRadioButton});
            _init();
        }

        private void _init()
        {
            SQLAnyIconTextUserData iconTextUserData;
            // Fills the rows from servers that have registered connections; network servers and
            // engines get different icons.
            Server[] servers = SAConnection.getConnectedServersWithRegisteredConnections().toArray(new Server[0]);
            for(int i=0, m=servers.length; i<m; i++){
                Server server = servers[i];
                ImageIcon serverIcon;
                String serverName;
                String computerName;

                serverIcon = server.isNetworkServer()?ServerBO.ICON_SERVER:ServerBO.ICON_ENGINE;
                serverName = server.getName();
                    computerName = server.getMachineName();
                // A null or empty machine name is shown with the localized unknown label instead
                // of a blank cell.
                if(computerName==null || computerName.length()==0){
                    computerName = Support.getString("LABL_UNKNOWN_PARENTHESIZED");
                }
                iconTextUserData = new SQLAnyIconTextUserData(serverIcon, serverName, server);
                serversTable.addRow(new Object[] { iconTextUserData, computerName });
            }
            // Sorting happens after all rows are added, so the preselection below searches the
            // sorted rows.
            serversTable.setSortColumn(0);

            // select server if specified
            if(_server!=null){
                int row;
                String name = _server.getName();
                // findRow returns -1 when no row matches the caller's server name; in that case
                // neither the other-machine option nor a row is preselected here.
                row = serversTable.findRow(name);
                if(row!=-1){
                    otherMachineRadioButton.setSelected(true);
                    serversTable.selectRow(row);
                }
            }
            // set listeners
            localMachineRadioButton.addItemListener(this);
            // The item and selection listeners are attached only after the preselection above, so
            // that setup does not trigger setRefresh or enableComponents.
            otherMachineRadioButton.addItemListener(this);
            serversTable.addListSelectionListener(this);
        }

        /**
         * Scrolls the table so the selected row, such as a preselected server, is visible when the
         * page is shown.
         */
        public void refresh()
        {
            int selectedRow;
            selectedRow = serversTable.getSelectedRow();
            if(selectedRow!=-1){
                Rectangle rectangle = serversTable.getCellRect(selectedRow, 0, true);
                serversTable.scrollRectToVisible(rectangle);
            }
        }

        public void enableComponents()
        {
            // Proceeding is allowed when the local option is selected or a server row is selected.
            // The other-machine option is disabled while the table is empty, so with no connected
            // servers only the local engine can be chosen.
            boolean enable = localMachineRadioButton.isSelected();
            localMachineTextLabel.setEnabled(enable);
            otherMachineRadioButton.setEnabled(serversTable.getRowCount()>0);
            serversTable.setEnabled(!enable);
            enable = (enable || serversTable.getSelectedRow()!=-1);
            setProceedButtonsEnabled(enable);
        }

        public boolean verify()
        {
            // Windows CE servers are not supported
            if(localMachineRadioButton.isSelected()){
                _useLocalEngine = true;
            }else{
                _useLocalEngine = false;
                // enableComponents enables proceeding with the other-machine option only when a
                // row is selected, so getSelectedRow is not -1 here.
                _server = (Server)serversTable.getUserDataAt(serversTable.getSelectedRow(), 0);
                // A Windows CE server triggers an error and keeps the wizard on this page.
                if(_server.isWindowsCE()){
                    Support.showError(getJDialog(), Support.getString("ERASE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED"));
                    return false;
                }
            }
            return true;
        }

        /**
         * Removes the listeners added in _init before the table is destroyed.
         */
        public void releaseResources()
        {
            localMachineRadioButton.removeItemListener(this);
            otherMachineRadioButton.removeItemListener(this);
            serversTable.removeListSelectionListener(this);
            serversTable.destroy();
            super.releaseResources();
        }

        /**
         * Any change of radio button marks the file name page stale, so its refresh recomputes the
         * locality and the file filter.
         */
        public void itemStateChanged(ItemEvent event)
        {
            // notify page controller that it needs to refresh
            _fileNamePage.setRefresh();
            enableComponents();
        }

        public void valueChanged(ListSelectionEvent event)
        {
            // notify page controller that it needs to refresh
            _fileNamePage.setRefresh();
            enableComponents();
        }
    }

    /**
     * Collects the database file path and an optional encryption key; how it checks and filters
     * the path depends on the server chosen on the previous page.
     */
    private class EraseDatabaseWizFileNamePage
        extends SQLAnyBaseWizardPageController
        implements DocumentListener
    {
        private SQLAnyFileNameEditor fileNameEditor;
        private SybLabel fileNameTextLabel;
        private SybLabel encryptionKeyTextLabel;
        private SQLAnyPasswordField encryptionKeyTextField;
        private SybLabel finishTextLabel;

        private EraseDatabaseWizFileNamePage(SCDialogSupport support)
        {
            super(support,
                  EraseDatabaseWizard.ICON_ERASE_DB_WIZ,
                  Support.getString("ERASE_WIZ_WIZT_FILE_NAME"),
                  Support.getString("ERASE_WIZ_WIZD_FILE_NAME"),
                  16777280);

            // The initial file filter matches the non-legacy filter that refresh sets.
            fileNameEditor = new SQLAnyFileNameEditor(Support.getString("ERASE_WIZ_BTTE_BROWSE"),
                                                      3, true,
                                                      34359738368L);
            fileNameEditor.getTextField().setPreferredWidth(600);
            fileNameTextLabel = new SybLabel(Support.getString("ERASE_WIZ_QUEM_FILE"));
            fileNameTextLabel.setLabelFor(fileNameEditor.getTextField());
            _panel.add(fileNameTextLabel,
                       1, 1, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(fileNameEditor,
                       1, 2, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            encryptionKeyTextField = new SQLAnyPasswordField();
            encryptionKeyTextField.setPreferredWidth(600);
            encryptionKeyTextLabel = new SybLabel(Support.getString("ERASE_WIZ_QUEM_ENCRYPTION_KEY"));
            encryptionKeyTextLabel.setLabelFor(encryptionKeyTextField);
            _panel.add(encryptionKeyTextLabel,
                       1, 3, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(encryptionKeyTextField,
                       1, 4, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(Box.createGlue(),
                       1, 5, 0, 1, 0.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            finishTextLabel = new SybLabel(Support.getString("ERASE_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel,
                    1, 6, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
            _init();
        }

        private void _init()
        {
            fileNameEditor.setDialogSupport(_dialogSupport);
            fileNameEditor.addDocumentListener(this);
        }

        public void refresh()
        {
            // The file counts as local when the wizard will start its own engine or the chosen
            // server reports isLocal; setConnectionLocal passes this to the editor.
            boolean isLocal = (_useLocalEngine || _server.isLocal());
            fileNameEditor.setConnectionLocal(isLocal);
            boolean engine = false;
            // Only a chosen connected server can be legacy; the local engine path always gets the
            // non-legacy filter.
            if(!_useLocalEngine){
                engine = _server.isLegacy();
            }
            // legacy servers use a different database file filter
            if(engine){
                fileNameEditor.setFileFilter(4294967296L);
            }else{
                fileNameEditor.setFileFilter(34359738368L);
            }
        }

        public void enableComponents()
        {
            // Proceeding is enabled only for a non-blank trimmed path, so "  " counts as empty.
            String fileName = fileNameEditor.getFileName().trim();
            boolean enabled = (fileName.length()>0);
            setProceedButtonsEnabled(enabled);
        }

        public boolean verify()
        {
            // The existence check runs only for a local engine or a local server. For a remote
            // server the path is accepted without being looked up on this machine.
            String fileName = fileNameEditor.getFileName().trim();
            boolean validServer = (_useLocalEngine || _server.isLocal());
            if(!validServer || SQLAnyUtils.isExistingFile(fileName)){
                return true;
            }else{
                Support.showError(getJDialog(),
                                  MessageText.format(Support.getString("ERRM_FILE_DOES_NOT_EXIST"), new Object[] { fileName }));
                // Focus returns to the path field so the user can correct the path.
                fileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }
        }

        public boolean deploy()
        {
            // Stores the trimmed path and the key in the outer wizard, whose deploy passes them to
            // dropDatabase.
            _fileName = fileNameEditor.getFileName().trim();
            _encryptionKey = encryptionKeyTextField.getPasswordString();
            return true;
        }

        public void releaseResources()
        {
            // Detaches the listener added in _init.
            fileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Every document change re-evaluates the proceed buttons.
         */
        public void changedUpdate(DocumentEvent event)
        {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent event)
        {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent event)
        {
            enableComponents();
        }
    }

}
