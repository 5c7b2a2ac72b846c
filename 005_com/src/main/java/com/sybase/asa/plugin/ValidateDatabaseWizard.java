/*
 * A modal wizard that lets the user pick one connected database and choose page and table
 * validation options, then runs the validation through ValidateDatabaseMessagesDialog. showDialog
 * collects the connected databases, shows an error instead of a wizard when there are none, and
 * builds the wizard with an intro page only when the stored preference allows it. The pages share
 * state through the outer fields. The database page's verify sets _database and the legacy and
 * checksum flags. The options page's refresh and enableComponents read those flags, and its deploy
 * writes the two type codes that the outer deploy passes on. Choosing a different database row
 * calls setRefresh on the options page.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ValidateDatabaseWizard extends SQLAnyBaseWizardDialogController
{
    /**
     * Returns false without opening any dialog when no database is connected, and otherwise
     * returns whatever render reports. initDatabase may be null; if it is not null, its row is
     * preselected only when one matches.
     */
    static boolean showDialog(Window parent, Database initDatabase)
    {
        Vector databases = SAConnection.getAllConnectedDatabases(false);
        if (databases.isEmpty())
        {
            Support.showError(parent, Support.getString("VALIDATE_WIZ_ERRM_NO_CONNECTIONS"));
            return false;
        }

        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        // The intro-page preference defaults to true, so the intro shows until the user ticks its
        // "do not show again" box.
        dialogSupport.setDialogController(
            new ValidateDatabaseWizard(dialogSupport, initDatabase, databases, Support.getBooleanPreference(Support.getProfile(), "ShowValidateDatabaseWizIntro", true)));
        dialogSupport.setTitle(Support.getString("VALIDATE_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    /**
     * The page array holds exactly as many slots as pages added below; pageIndex packs them, so
     * the database page is at slot 0 when the intro is hidden and at slot 1 when it is shown.
     */
    private ValidateDatabaseWizard(SCDialogSupport dialogSupport, Database initDatabase, Vector databases, boolean showIntroPage)
    {
        // If this size disagreed with the pages added below, the constructor would either leave a
        // null page slot or throw ArrayIndexOutOfBoundsException.
        super(dialogSupport, new SCPageController[(showIntroPage) ? 3 : 2]);

        _database = initDatabase;
        _connectedDatabases = databases;

        int pageIndex = 0;
        if (showIntroPage)
            _pageControllers[pageIndex++] = new ValidateDatabaseWizIntroPage(dialogSupport);
        _pageControllers[pageIndex++] = new ValidateDatabaseWizDatabasePage(dialogSupport);
        // The options page is constructed after the database page, so _optionsPage is still null
        // while the database page's constructor runs.
        _pageControllers[pageIndex++] = _optionsPage = new ValidateDatabaseWizOptionsPage(dialogSupport);
    }

    /**
     * Passes the database chosen on the database page and the type codes stored by the options
     * page's deploy to the messages dialog; the validation result decides whether the wizard
     * closes.
     */
    public boolean deploy()
    {
        boolean validated = ValidateDatabaseMessagesDialog.showDialog(getJDialog(), _database, _pageValidationType, _tableValidationType);
        return Support.closeOnSuccess(_dialogSupport, validated);
    }

    /**
     * Drops the references to the databases and the options page before the base class releases
     * its own resources.
     */
    @Override
    public void releaseResources()
    {
        _database = null;
        _connectedDatabases = null;
        _optionsPage = null;
        super.releaseResources();
    }

    /**
     * Static because it touches no wizard state; its only effect is to write the intro preference.
     */
    static class ValidateDatabaseWizIntroPage extends SQLAnyBaseWizardPageController
    {
        private ValidateDatabaseWizIntroPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_VALIDATE_DB_WIZ, Support.getString("VALIDATE_WIZ_WIZT_INTRO"), Support.getString("VALIDATE_WIZ_WIZD_INTRO"));

            introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("VALIDATE_WIZ_SENT_INTRO"));
            _panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
            _panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
        }

        /**
         * Stores the inverse of the checkbox, so ticking "do not show again" writes false and the
         * next showDialog builds a two-page wizard.
         */
        public boolean deploy()
        {
            Support.setBooleanPreference(Support.getProfile(), "ShowValidateDatabaseWizIntro", !doNotShowAgainCheckBox.isSelected());
            return true;
        }

        @Override
        public void releaseResources()
        {
            super.releaseResources();
        }

        private SybCheckBox doNotShowAgainCheckBox;
        private SybMultiLineLabel introTextMultiLineLabel;
    }

    /**
     * An inner class because verify writes the outer _database and flag fields, and valueChanged
     * reaches the outer _optionsPage.
     */
    private class ValidateDatabaseWizDatabasePage extends SQLAnyBaseWizardPageController
        implements ListSelectionListener
    {
        private ValidateDatabaseWizDatabasePage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_VALIDATE_DB_WIZ, Support.getString("VALIDATE_WIZ_WIZT_DATABASE"), Support.getString("VALIDATE_WIZ_WIZD_DATABASE"));

            // Four columns: name, user, server and computer. The name cell also carries the
            // Database object as user data, and verify reads it back.
            databasesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_USER"), Support.getString("TBLH_USER_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_SERVER"), Support.getString("TBLH_SERVER_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"), Support.getString("TBLH_COMPUTER_TTIP"))
            });
            databasesTable.setSelectionMode(0);
            databasesTable.getScrollPane().setPreferredSize(new Dimension(600, 100));

            databaseTextLabel = new SybLabel(Support.getString("VALIDATE_WIZ_QUEM_DATABASE"));
            databaseTextLabel.setLabelFor(databasesTable);

            _panel.add(databaseTextLabel, 1, 0, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(databasesTable.getScrollPane(), 1, 1, 1, 0, 1.0, 1.0, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        /**
         * Fills one row per connected database, sorts the rows, and preselects the initial
         * database if it has a row. Then it registers this page as the selection listener.
         */
        private void _init()
        {
            Iterator iter = _connectedDatabases.iterator();
            while (iter.hasNext())
            {
                Database database = (Database)iter.next();
                Server server = database.getServer();
                // A null or empty machine name is shown as a placeholder string instead of a blank
                // cell.
                String computer = server.getMachineName();
                Object rowData[] = {
                    new SQLAnyIconTextUserData(DatabaseBO.ICON_DATABASE, database.getName(), database), database.getCurrentUser(), server.getName(),
                    computer == null || computer.length() == 0 ? Support.getString("LABL_UNKNOWN_PARENTHESIZED") : computer
                };
                databasesTable.addRow(rowData);
            }
            // Sorting happens before findRow, so the index that findRow returns refers to the
            // sorted row order that selectRow uses.
            databasesTable.setSortColumn(0);

            if (_database != null)
            {
                // The match uses only the name, user and server text; the computer column is left
                // out. When findRow returns -1, no row is selected and enableComponents keeps the
                // proceed buttons disabled.
                String row[] = {
                    _database.getName(), _database.getCurrentUser(), _database.getServer().getName()
                };
                int selRowIndex;
                if ((selRowIndex = databasesTable.findRow(row)) != -1)
                    databasesTable.selectRow(selRowIndex);
            }

            // The listener is added last on purpose. An earlier registration would let selectRow
            // call valueChanged while _optionsPage is still null, and that call would throw a
            // NullPointerException.
            databasesTable.addListSelectionListener(this);
        }

        @Override
        public void refresh()
        {
            // Scrolls the selected row, if any, into view so that a preselected database is
            // visible when the page is shown.
            int selRowIndex;
            if ((selRowIndex = databasesTable.getSelectedRow()) != -1)
                databasesTable.scrollRectToVisible(databasesTable.getCellRect(selRowIndex, 0, true));
        }

        @Override
        public void enableComponents()
        {
            // Proceeding requires a selected row; verify depends on this because it reads the
            // selected row without checking for -1.
            setProceedButtonsEnabled(databasesTable.getSelectedRow() != -1);
        }

        /**
         * Reads the Database stored as user data in column 0 of the selected row, then records
         * whether it is legacy and whether page checksums are available. The options page uses
         * these flags to decide which choices it enables.
         */
        public boolean verify()
        {
            _database = (Database)databasesTable.getUserDataAt(databasesTable.getSelectedRow(), 0);
            _isLegacy = _database.isLegacy();
            _isChecksumValidationAvailable = _database.arePageChecksumsAvailable();
            return true;
        }

        @Override
        public void releaseResources()
        {
            // Removes the listener before destroy so that no selection event reaches this page
            // during teardown.
            databasesTable.removeListSelectionListener(this);
            databasesTable.destroy();
            super.releaseResources();
        }

        /**
         * Any change of selection calls setRefresh on the options page, because the legacy and
         * checksum flags may differ for the new database. It also re-checks whether a row is still
         * selected.
         */
        public void valueChanged(ListSelectionEvent listselectionevent)
        {
            _optionsPage.setRefresh();
            enableComponents();
        }

        private SQLAnyTable databasesTable;
        private SybLabel databaseTextLabel;
    }

    private class ValidateDatabaseWizOptionsPage extends SQLAnyBaseWizardPageController
        implements ItemListener
    {
        /**
         * Layout from top to bottom: the page checkbox with its database and checksum radio group,
         * the table checkbox with its express and normal group plus the data and index checkboxes,
         * glue, and the finish sentence.
         */
        private ValidateDatabaseWizOptionsPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_VALIDATE_DB_WIZ, Support.getString("VALIDATE_WIZ_WIZT_OPTIONS"), Support.getString("VALIDATE_WIZ_WIZD_OPTIONS"), 16777280);

            _validatePagesCheckBox = new SybCheckBox(Support.getString("VALIDATE_WIZ_CHKB_VALIDATE_PAGES"));
            _panel.add(_validatePagesCheckBox, 0, 1, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_FIRST);
            SQLAnyGridBagPanel gridbagpanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _databaseRadioButton = new SybRadioButton(Support.getString("VALIDATE_WIZ_RADC_DATABASE_CHECK"));
            _databaseMultiLineLabel = new SybMultiLineLabel(Support.getString("VALIDATE_WIZ_LABL_DATABASE_CHECK"));
            _checksumRadioButton = new SybRadioButton(Support.getString("VALIDATE_WIZ_RADC_CHECKSUM_CHECK"));
            _checksumMultiLineLabel = new SybMultiLineLabel(Support.getString("VALIDATE_WIZ_LABL_CHECKSUM_CHECK"));
            // Groups each pair of radio buttons so that selecting one clears the other.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                _databaseRadioButton, _checksumRadioButton
            });
            gridbagpanel.add(_databaseRadioButton, 0, 0, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_MIDDLE);
            gridbagpanel.add(_databaseMultiLineLabel, 0, 1, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_LAST);
            gridbagpanel.add(_checksumRadioButton, 0, 2, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_MIDDLE);
            gridbagpanel.add(_checksumMultiLineLabel, 0, 3, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_LAST);
            _panel.add(gridbagpanel, 0, 2, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_NONE);
            _validateTablesCheckBox = new SybCheckBox(Support.getString("VALIDATE_WIZ_CHKB_VALIDATE_TABLES"));
            _panel.add(_validateTablesCheckBox, 0, 3, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_FIRST);
            SQLAnyGridBagPanel gridbagpanel1 = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _expressRadioButton = new SybRadioButton(Support.getString("VALIDATE_WIZ_RADC_EXPRESS_CHECK"));
            _expressMultiLineLabel = new SybMultiLineLabel(Support.getString("VALIDATE_WIZ_LABL_EXPRESS_CHECK"));
            _normalRadioButton = new SybRadioButton(Support.getString("VALIDATE_WIZ_RADC_NORMAL_CHECK"));
            _normalMultiLineLabel = new SybMultiLineLabel(Support.getString("VALIDATE_WIZ_LABL_NORMAL_CHECK"));
            _dataCheckBox = new SybCheckBox(Support.getString("VALIDATE_WIZ_CHKC_DATA_CHECK"));
            _indexCheckBox = new SybCheckBox(Support.getString("VALIDATE_WIZ_CHKC_INDEX_CHECK"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                _expressRadioButton, _normalRadioButton
            });
            gridbagpanel1.add(_expressRadioButton, 0, 0, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_MIDDLE);
            gridbagpanel1.add(_expressMultiLineLabel, 0, 1, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_LAST);
            gridbagpanel1.add(_normalRadioButton, 0, 2, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_MIDDLE);
            gridbagpanel1.add(_normalMultiLineLabel, 0, 3, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_MIDDLE);
            gridbagpanel1.add(_dataCheckBox, 0, 4, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_MIDDLE);
            gridbagpanel1.add(_indexCheckBox, 0, 5, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_LAST);
            _panel.add(gridbagpanel1, 0, 4, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_NONE);
            _panel.add(Box.createGlue(), 0, 5, 0, 1, 1.0, 1.0, 10, 1, SQLAnyPanelConstants.INSETS_NONE);
            _finishTextLabel = new SybLabel(Support.getString("VALIDATE_WIZ_SENT_FINISH"));
            _panel.add(_finishTextLabel, 0, 6, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _init();
        }

        /**
         * Defaults: both validations ticked, page validation by the database method, table
         * validation by express. Listeners are attached only to the controls whose state
         * enableComponents reads; the database and checksum radios do not change any enabling.
         */
        private void _init()
        {
            _validatePagesCheckBox.setSelected(true);
            _databaseRadioButton.setSelected(true);
            _validateTablesCheckBox.setSelected(true);
            _expressRadioButton.setSelected(true);
            _validatePagesCheckBox.addItemListener(this);
            _validateTablesCheckBox.addItemListener(this);
            _expressRadioButton.addItemListener(this);
            _normalRadioButton.addItemListener(this);
        }

        /**
         * Adjusts the defaults for the chosen database. For a legacy database with checksums, the
         * checksum radio is selected, because the database radio is disabled for legacy. For a
         * legacy database without checksums, page validation is unticked, because its checkbox is
         * disabled. For a non-legacy database, the data and index boxes are ticked.
         */
        @Override
        public void refresh()
        {
            if (_isLegacy)
            {
                if (_isChecksumValidationAvailable)
                    _checksumRadioButton.setSelected(true);
                else
                    _validatePagesCheckBox.setSelected(false);
            } else
            {
                _dataCheckBox.setSelected(true);
                _indexCheckBox.setSelected(true);
            }
        }

        @Override
        public void enableComponents()
        {
            // Reads the current selections once so that every enabling rule below uses the same
            // state.
            boolean pageValidation = _validatePagesCheckBox.isSelected();
            boolean tableValidation = _validateTablesCheckBox.isSelected();
            boolean normalValidation = _normalRadioButton.isSelected();
            // Example: for a legacy database without checksums, the page checkbox and both page
            // radios are disabled, so proceeding depends only on the table checkbox.
            _validatePagesCheckBox.setEnabled(!_isLegacy || _isChecksumValidationAvailable);
            _databaseRadioButton.setEnabled(pageValidation && !_isLegacy);
            _databaseMultiLineLabel.setEnabled(pageValidation && !_isLegacy);
            _checksumRadioButton.setEnabled(pageValidation && _isChecksumValidationAvailable);
            _checksumMultiLineLabel.setEnabled(pageValidation && _isChecksumValidationAvailable);
            _expressRadioButton.setEnabled(tableValidation);
            _expressMultiLineLabel.setEnabled(tableValidation);
            _normalRadioButton.setEnabled(tableValidation);
            _normalMultiLineLabel.setEnabled(tableValidation);
            // The data and index boxes can be changed only for a legacy database with normal table
            // validation; for other databases they stay as refresh left them.
            _dataCheckBox.setEnabled(_isLegacy && tableValidation && normalValidation);
            _indexCheckBox.setEnabled(_isLegacy && tableValidation && normalValidation);
            // At least one of the two validations must be ticked to proceed.
            setProceedButtonsEnabled(pageValidation || tableValidation);
        }

        /**
         * Turns the controls into the two type codes. Page code: 0 when unticked, 1 for the
         * database radio, 2 for the checksum radio. Table code: 0 when unticked and 5 for express.
         * For normal validation on a non-legacy database the table code is 1. On a legacy database
         * it is 4 for data and index, 2 for data only, 3 for index only, and 1 for neither.
         */
        public boolean deploy()
        {
            if (_validatePagesCheckBox.isSelected())
                if (_databaseRadioButton.isSelected())
                    _pageValidationType = 1;
                else
                    _pageValidationType = 2;
            else
                _pageValidationType = 0;
            if (_validateTablesCheckBox.isSelected())
                if (_expressRadioButton.isSelected())
                {
                    _tableValidationType = 5;
                } else
                {
                    if (_isLegacy)
                    {
                        boolean data = _dataCheckBox.isSelected();
                        boolean index = _indexCheckBox.isSelected();
                        if (data && index)
                            _tableValidationType = 4;
                        else
                        if (data)
                            _tableValidationType = 2;
                        else
                        if (index)
                            _tableValidationType = 3;
                        else
                            _tableValidationType = 1;
                    } else
                    {
                        _tableValidationType = 1;
                    }
                }
            else
                _tableValidationType = 0;
            return true;
        }

        @Override
        public void releaseResources()
        {
            _validatePagesCheckBox.removeItemListener(this);
            _validateTablesCheckBox.removeItemListener(this);
            _expressRadioButton.removeItemListener(this);
            _normalRadioButton.removeItemListener(this);
            super.releaseResources();
        }

        /**
         * Any toggle of a listened control re-applies the enabling rules.
         */
        public void itemStateChanged(ItemEvent itemevent)
        {
            enableComponents();
        }

        private SybCheckBox _validatePagesCheckBox;
        private SybRadioButton _databaseRadioButton;
        private SybMultiLineLabel _databaseMultiLineLabel;
        private SybRadioButton _checksumRadioButton;
        private SybMultiLineLabel _checksumMultiLineLabel;
        private SybCheckBox _validateTablesCheckBox;
        private SybRadioButton _expressRadioButton;
        private SybMultiLineLabel _expressMultiLineLabel;
        private SybRadioButton _normalRadioButton;
        private SybMultiLineLabel _normalMultiLineLabel;
        private SybCheckBox _dataCheckBox;
        private SybCheckBox _indexCheckBox;
        private SybLabel _finishTextLabel;
    }


    private static final ImageIcon ICON_VALIDATE_DB_WIZ = SQLAnyImageLoader.getImageIcon("validatedbwiz", 1005);
    /**
     * Shared wizard state; the database page's verify replaces any initial value.
     */
    private Database _database;
    private Vector _connectedDatabases;
    /**
     * Both flags are set by the database page's verify and read by the options page.
     */
    private boolean _isLegacy;
    private boolean _isChecksumValidationAvailable;
    /**
     * The type codes are written by the options page's deploy and read by the outer deploy; until
     * then they keep the default 0.
     */
    private byte _pageValidationType;
    private byte _tableValidationType;
    /**
     * Kept so that the database page can call setRefresh on the options page when the selection
     * changes.
     */
    private SQLAnyBaseWizardPageController _optionsPage;

}
