/*
 * Runs a modal wizard that validates one of the currently connected databases. The wizard object
 * holds the state its pages share. The database page fills in the chosen Database and its express
 * and checksum availability. The options page reads those flags and writes the validation type and
 * checksum choice. The wizard's deploy then passes all of this to ValidateDatabaseMessagesDialog.
 * An optional intro page comes first, controlled by a stored preference.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseWizardPageController;
import com.sybase.asa.ASAConnection;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.Database;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ValidateDatabaseWizard extends ASAWizardDialogController
{

    static final ImageIcon ICON_DATABASE =
            ASAPluginImageLoader.getImageIcon("database16", 1004);

    /**
     * Holds the caller's preselection (may be null) until the database page's verify replaces it
     * with the chosen database; deploy reads it.
     */
    Database _database;
    /**
     * Single-use iterator, consumed entirely by the database page's _init.
     */
    Iterator _connectedDatabases;
    /**
     * Written by the database page's verify and read by the options page. They must be set before
     * the options page refreshes.
     */
    boolean _isExpressValidationAvailable;
    boolean _isChecksumValidationAvailable;

    /**
     * _validationType takes the codes 0 to 4 assigned in the options page's deploy.
     */
    byte _validationType;
    boolean _validateChecksums;

    /**
     * Kept so the database page can ask the options page to refresh when the selection changes.
     */
    ASABaseWizardPageController _optionsPage;

    /**
     * Refuses to open, showing an error and returning false, when no database is connected.
     * hasNext does not consume the iterator, so the database page later sees every entry.
     * Otherwise it returns the result of render.
     */
    static boolean showDialog(Container parent, Database database)
    {
        Iterator connectedDatabases =
                ASAConnection.getAllConnectedDatabases(false);

        if (!connectedDatabases.hasNext())
        {
            Support.showError(parent,
                    Support.getString("VALIDATE_WIZ_ERRM_NO_CONNECTIONS"));
            return false;
        }

        SCDialogSupport scDialogSupport =
                Support.createDialogSupport(parent);
        // The intro preference defaults to true when it has never been stored.
        scDialogSupport.setDialogController(new ValidateDatabaseWizard(
                scDialogSupport, database, connectedDatabases,
                ASAUtils.getBooleanPreference(Support.getProfile(),
                "ShowValidateDatabaseWizIntro", true)));
        scDialogSupport.setTitle(Support.getString("VALIDATE_WIZ_WINT"));
        scDialogSupport.setResizable(true);
        scDialogSupport.setStandardButtons(true);
        scDialogSupport.setHelpButton(false);
        scDialogSupport.setModal(true);
        return scDialogSupport.render();
    }

    ValidateDatabaseWizard(SCDialogSupport dialogSupport, Database database,
            Iterator connectedDatabases, boolean showIntro)
    {

        // The array holds 3 pages with the intro, 2 without. index fills it in order, so without
        // the intro the database page is at 0 and the options page at 1.
        super(dialogSupport, new SCPageController[showIntro ? 3 : 2]);

        this._database = database;
        this._connectedDatabases = connectedDatabases;

        int index = 0;

        if (showIntro)
        {
            _pageControllers[index++] = new ValidateDatabaseWizIntroPage(
                    dialogSupport, new ValidateDatabaseWizIntroPageGO());
        }

        _pageControllers[index++] = new ValidateDatabaseWizDatabasePage(
                this, dialogSupport, new ValidateDatabaseWizDatabasePageGO());

        _optionsPage = new ValidateDatabaseWizOptionsPage(
                this, dialogSupport, new ValidateDatabaseWizOptionsPageGO());
        _pageControllers[index++] = _optionsPage;
    }

    /**
     * The dialog closes only if the validation dialog reports success, as decided by
     * closeOnSuccess.
     */
    public boolean deploy()
    {
        boolean result =
                ValidateDatabaseMessagesDialog.showDialog(getJDialog(), _database,
                _validationType, _validateChecksums);

        return ASAUtils.closeOnSuccess(_dialogSupport, result);
    }

    public void releaseResources()
    {
        _database = null;
        _connectedDatabases = null;
        _optionsPage = null;

        super.releaseResources();
    }

    static class ValidateDatabaseWizIntroPage extends ASAWizardPageController
    {

        private ValidateDatabaseWizIntroPageGO _go;

        ValidateDatabaseWizIntroPage(SCDialogSupport dialogSupport,
                ValidateDatabaseWizIntroPageGO go)
        {
            super(dialogSupport, go);

            this._go = go;
        }

        public boolean deploy()
        {
            // Stores the inverse of the checkbox. Ticking "do not show again" saves false, so the
            // next showDialog builds only two pages.
            ASAUtils.setBooleanPreference(Support.getProfile(),
                    "ShowValidateDatabaseWizIntro",
                    !_go.doNotShowAgainCheckBox.isSelected());
            return true;
        }

        public void releaseResources()
        {
            _go = null;

            super.releaseResources();
        }

    }

    static class ValidateDatabaseWizDatabasePage extends ASAWizardPageController
            implements ListSelectionListener
    {

        private ValidateDatabaseWizDatabasePageGO _go;
        private final ValidateDatabaseWizard wizard;

        ValidateDatabaseWizDatabasePage(ValidateDatabaseWizard wizard,
                SCDialogSupport dialogSupport, ValidateDatabaseWizDatabasePageGO go)
        {

            super(dialogSupport, go);

            this.wizard = wizard;
            this._go = go;

            _init();
        }

        /**
         * Adds one row per connected database. Column 0 holds the icon and name, with the Database
         * object as user data; then come the user id, server name, and machine name. A null or
         * empty machine name shows a localized "unknown" label instead.
         */
        private void _init()
        {

            Database database;
            Server server;
            String machineName;

            while (wizard._connectedDatabases.hasNext())
            {
                database = (Database)(wizard._connectedDatabases.next());
                server = database.getServer();
                machineName = server.getMachineName();
                _go.databasesMultiList.addRow(new Object[]
                        {
                            new ASAIconTextUserData(ICON_DATABASE,
                            database.getName(), database),
                            database.getUserId(),
                            server.getName(),
                            ((machineName == null) ||
                            (machineName.length() == 0)) ?
                            Support.getString("LABL_UNKNOWN_PARENTHESIZED") :
                            machineName
                        });
            }

            // Sorted before the preselection lookup so the row index found below matches the
            // displayed order.
            _go.databasesMultiList.sort();

            int selectedRow;

            if (wizard._database != null)
            {
                // The caller's database is matched by name, user id and server name; if findRow
                // returns -1, nothing is selected.
                if ((selectedRow = _go.databasesMultiList.findRow(
                        new String[]
                        {
                            wizard._database.getName(),
                            wizard._database.getUserId(),
                            wizard._database.getServer().getName()
                        })) != -1)
                {

                    _go.databasesMultiList.selectRow(selectedRow);
                }
            }

            // Registered after the initial selection, so valueChanged doesn't run during
            // construction, when wizard._optionsPage has not been assigned yet.
            _go.databasesMultiList.addListSelectionListener(this);
        }

        public void refresh()
        {

            int selectedRow;

            // Scrolls the selected row, if any, into view.
            if ((selectedRow = _go.databasesMultiList.getSelectedRow()) != -1)
            {
                _go.databasesMultiList.scrollRectToVisible(
                        _go.databasesMultiList.getCellRect(selectedRow, 0, true));
            }
        }

        public void enableComponents()
        {
            // Moving on is allowed only with a row selected, so verify can rely on a valid
            // selected row.
            setProceedButtonsEnabled(_go.databasesMultiList.getSelectedRow() != -1);
        }

        public boolean verify()
        {
            // Reads the Database from the user data in column 0 of the selected row, then caches
            // its capabilities for the options page.
            wizard._database = (Database)(_go.databasesMultiList.getUserDataAt(
                    _go.databasesMultiList.getSelectedRow(), 0));

            wizard._isExpressValidationAvailable = wizard._database.isExpressValidationAvailable();
            wizard._isChecksumValidationAvailable = wizard._database.arePageChecksumsAvailable();

            return true;
        }

        public void releaseResources()
        {
            _go.databasesMultiList.removeListSelectionListener(this);
            _go.databasesMultiList.releaseResources();
            _go = null;

            super.releaseResources();
        }

        public void valueChanged(ListSelectionEvent event)
        {

            // Marks the options page for refresh so its defaults are recomputed from the newly
            // selected database's capabilities.
            wizard._optionsPage.setRefresh();
            enableComponents();
        }

    }

    static class ValidateDatabaseWizOptionsPage extends ASAWizardPageController
            implements ItemListener
    {
        private final ValidateDatabaseWizard wizard;

        private ValidateDatabaseWizOptionsPageGO _go;

        ValidateDatabaseWizOptionsPage(ValidateDatabaseWizard wizard,
                SCDialogSupport dialogSupport,
                ValidateDatabaseWizOptionsPageGO go)
        {

            super(dialogSupport, go, 16777280);

            this.wizard = wizard;
            this._go = go;

            _init();
        }

        private void _init()
        {

            _go.expressCheckRadioButton.addItemListener(this);
            _go.normalCheckRadioButton.addItemListener(this);
        }

        /**
         * Selects express when the database supports it, otherwise normal. The checksum box is
         * cleared when checksums are unavailable and otherwise left as the user set it.
         */
        public void refresh()
        {

            if (wizard._isExpressValidationAvailable)
            {
                _go.expressCheckRadioButton.setSelected(true);
            }
            else
            {
                _go.normalCheckRadioButton.setSelected(true);
            }

            if (!wizard._isChecksumValidationAvailable)
            {
                _go.checksumCheckCheckBox.setSelected(false);
            }
        }

        /**
         * Express is enabled only when available, and the checksum box only when checksums are
         * available. The data and index boxes are enabled only while normal is selected.
         */
        public void enableComponents()
        {
            boolean isNormalSelected = _go.normalCheckRadioButton.isSelected();

            _go.expressCheckRadioButton.setEnabled(wizard._isExpressValidationAvailable);
            _go.expressCheckMultiLineLabel.setEnabled(wizard._isExpressValidationAvailable);

            _go.dataCheckCheckBox.setEnabled(isNormalSelected);
            _go.dataCheckMultiLineLabel.setEnabled(isNormalSelected);

            _go.indexCheckCheckBox.setEnabled(isNormalSelected);
            _go.indexCheckMultiLineLabel.setEnabled(isNormalSelected);

            _go.checksumCheckCheckBox.setEnabled(wizard._isChecksumValidationAvailable);
            _go.checksumCheckMultiLineLabel.setEnabled(wizard._isChecksumValidationAvailable);
        }

        public boolean deploy()
        {
            // validation types: 4 express, 3 data and index, 1 data only,
            // 2 index only, 0 neither
            if (_go.expressCheckRadioButton.isSelected())
            {
                wizard._validationType = 4;
            }
            else
            {
                // The data and index boxes are read only for a normal check. For example, data
                // unchecked and index checked gives 2.
                boolean validateData = _go.dataCheckCheckBox.isSelected();
                boolean validateIndex = _go.indexCheckCheckBox.isSelected();

                if (validateData && validateIndex)
                {
                    wizard._validationType = 3;
                }
                else if (validateData)
                {
                    wizard._validationType = 1;
                }
                else if (validateIndex)
                {
                    wizard._validationType = 2;
                }
                else
                {
                    wizard._validationType = 0;
                }
            }

            wizard._validateChecksums = _go.checksumCheckCheckBox.isSelected();

            return true;
        }

        public void releaseResources()
        {

            _go.expressCheckRadioButton.removeItemListener(this);
            _go.normalCheckRadioButton.removeItemListener(this);
            _go = null;

            super.releaseResources();
        }

        /**
         * Both radio buttons notify this page, so switching between them updates which boxes are
         * enabled.
         */
        public void itemStateChanged(ItemEvent event)
        {

            enableComponents();
        }

    }

}
