/*
 * Lets the user change the settings of an existing foreign key: whether it allows nulls, its match
 * type, its update and delete actions and check-on-commit. showDialog builds the outer controller,
 * which captures the key's Index and Database and then builds a single page. The page's
 * constructor lays out the controls and calls _init, which reads the key's columns and current
 * settings into the controls and computes three capability flags held on the outer object.
 * enableComponents uses those flags and the allows-null checkbox to enable or disable controls,
 * and deploy copies the chosen values back onto the same Index.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Index;
import com.sybase.asa.IndexColumn;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;

class ForeignKeyChangeSettingsDialog
  extends SQLAnyBaseDialogController
{

    /**
     * Returns false without showing anything if building the controller throws, which happens when
     * the key's columns cannot be loaded; otherwise returns whatever the modal render reports.
     */
    static boolean showDialog(Window parentWindow, IndexSubBO indexSubBO)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parentWindow);

        try {
            dialogSupport.setDialogController(
              new ForeignKeyChangeSettingsDialog(dialogSupport, indexSubBO));
        } catch (SQLAnyException failed) {
            Support.showSQLAnyException(parentWindow, failed);
            return false;
        }

        dialogSupport.setTitle(
          Support.getString("FKEY_CHANGE_SETTINGS_DLG_WINT"));
        dialogSupport.setResizable(false);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }


    /**
     * Set by the constructor and cleared by releaseResources; the page reads _index and _database
     * directly, so the page must not outlive these references.
     */
    private IndexSubBO _indexSubBO;
    private IndexBO _indexBO;
    private Index _index;
    private Database _database;
    /**
     * Capability flags written once by the page's _init and read by enableComponents; they start
     * false and are only ever set to true.
     */
    private boolean _canSetAllowNulls;
    private boolean _canSetNull;
    private boolean _canSetDefault;


    private ForeignKeyChangeSettingsDialog(SCDialogSupport dialogSupport,
      IndexSubBO indexSubBO) throws SQLAnyException
    {
        // Passes a one-slot page array that is filled in below, only after the outer fields are
        // assigned.
        super(dialogSupport, new SCPageController[1]);

        _indexSubBO = indexSubBO;
        _indexBO = _indexSubBO.getIndexBO();
        _index = _indexBO.getIndex();
        _database = _index.getDatabase();

        // Must come after _index and _database are set, because the page constructor runs _init,
        // which reads both; reversing the order would dereference null.
        _pageControllers[0] =
          new ForeignKeyChangeSettingsDialogPage(dialogSupport);
    }


    /**
     * Drops the outer references before the base class releases the page controllers.
     */
    public void releaseResources()
    {
        _indexSubBO = null;
        _indexBO = null;
        _index = null;
        _database = null;

        super.releaseResources();
    }


    /**
     * The single page of the dialog; it listens to the allows-null checkbox so that the match-type
     * controls follow its state.
     */
    private class ForeignKeyChangeSettingsDialogPage
      extends SQLAnyBasePageController
      implements ItemListener
    {

        private SybMultiLineLabel noteTextMultiLineLabel;
        private SybCheckBox allowsNullCheckBox;
        private SybLabel matchTypeTextLabel;
        private SybRadioButton simpleRadioButton;
        private SybRadioButton fullRadioButton;
        private SQLAnyGroupBoxGridBagPanel updateActionPanel;
        private SybRadioButton updateNotPermittedRadioButton;
        private SybRadioButton updateCascadeValuesRadioButton;
        private SybRadioButton updateSetNullRadioButton;
        private SybRadioButton updateSetDefaultRadioButton;
        private SQLAnyGroupBoxGridBagPanel deleteActionPanel;
        private SybRadioButton deleteNotPermittedRadioButton;
        private SybRadioButton deleteCascadeValuesRadioButton;
        private SybRadioButton deleteSetNullRadioButton;
        private SybRadioButton deleteSetDefaultRadioButton;
        private SybCheckBox checkOnCommitCheckBox;


        private ForeignKeyChangeSettingsDialogPage(SCDialogSupport dialogSupport)
          throws SQLAnyException
        {
            super(dialogSupport);

            noteTextMultiLineLabel = new SybMultiLineLabel(
              Support.getString("FKEY_CHANGE_SETTINGS_DLG_NOTE_DELETED"));
            _panel.add(
              noteTextMultiLineLabel, 0, 0, 0, 1, 1.0D, 0.0D, 17, 2,
              SQLAnyPanelConstants.INSETS, 0, 0);

            allowsNullCheckBox = new SybCheckBox(
              Support.getString("FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL"));
            _panel.add(
              allowsNullCheckBox, 0, 1, 0, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            // Match-type label and buttons share their own panel so they sit on one line, with
            // glue added last to take up the spare width.
            SQLAnyGridBagPanel matchTypePanel =
              new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            matchTypeTextLabel = new SybLabel(
              Support.getString("FKEY_CHANGE_SETTINGS_DLG_LABC_MATCH_TYPE"));
            simpleRadioButton = new SybRadioButton(
              Support.getString("FKEY_CHANGE_SETTINGS_DLG_RADB_SIMPLE"));
            fullRadioButton = new SybRadioButton(
              Support.getString("FKEY_CHANGE_SETTINGS_DLG_RADB_FULL"));
            SybRadioButton[] matchTypeRadioButtons =
              {simpleRadioButton, fullRadioButton};
            SQLAnyButtonGroup.createButtonGroup(matchTypeRadioButtons);

            matchTypePanel.add(
              matchTypeTextLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            matchTypePanel.add(
              simpleRadioButton, 1, 0, 1, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            matchTypePanel.add(
              fullRadioButton, 2, 0, 1, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            matchTypePanel.add(
              Box.createGlue(), 3, 0, 0, 1, 1.0D, 0.0D, 10, 2,
              SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(
              matchTypePanel, 0, 2, 0, 1, 1.0D, 0.0D, 17, 2,
              SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Update and delete actions each get a group box of four buttons; the button order
            // here matches the action codes 0 to 3 used in _init and deploy.
            updateActionPanel = new SQLAnyGroupBoxGridBagPanel(
              Support.getString("FKEY_CHANGE_SETTINGS_DLG_TPNL_UPDATE_ACTION"));
            updateNotPermittedRadioButton = new SybRadioButton(
              Support.getString(
                "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_NOT_PERMITTED"));
            updateCascadeValuesRadioButton = new SybRadioButton(
              Support.getString(
                "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_CASCADE_VALUES"));
            updateSetNullRadioButton = new SybRadioButton(
              Support.getString(
                "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_NULL"));
            updateSetDefaultRadioButton = new SybRadioButton(
              Support.getString(
                "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_DEFAULT"));
            SybRadioButton[] updateActionRadioButtons =
              {
                updateNotPermittedRadioButton, updateCascadeValuesRadioButton,
                updateSetNullRadioButton, updateSetDefaultRadioButton
              };
            SQLAnyButtonGroup.createButtonGroup(updateActionRadioButtons);

            updateActionPanel.add(
              updateNotPermittedRadioButton, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            updateActionPanel.add(
              updateCascadeValuesRadioButton, 0, 1, 1, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            updateActionPanel.add(
              updateSetNullRadioButton, 0, 2, 1, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            updateActionPanel.add(
              updateSetDefaultRadioButton, 0, 3, 1, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(
              updateActionPanel, 0, 3, 1, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS, 0, 0);

            // Same four-button layout as the update box, added beside it with the same row
            // argument and the next column argument.
            deleteActionPanel = new SQLAnyGroupBoxGridBagPanel(
              Support.getString("FKEY_CHANGE_SETTINGS_DLG_TPNL_DELETE_ACTION"));
            deleteNotPermittedRadioButton = new SybRadioButton(
              Support.getString(
                "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_NOT_PERMITTED"));
            deleteCascadeValuesRadioButton = new SybRadioButton(
              Support.getString(
                "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_CASCADE_VALUES"));
            deleteSetNullRadioButton = new SybRadioButton(
              Support.getString(
                "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_NULL"));
            deleteSetDefaultRadioButton = new SybRadioButton(
              Support.getString(
                "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_DEFAULT"));
            SybRadioButton[] deleteActionRadioButtons =
              {
                deleteNotPermittedRadioButton, deleteCascadeValuesRadioButton,
                deleteSetNullRadioButton, deleteSetDefaultRadioButton
              };
            SQLAnyButtonGroup.createButtonGroup(deleteActionRadioButtons);

            deleteActionPanel.add(
              deleteNotPermittedRadioButton, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            deleteActionPanel.add(
              deleteCascadeValuesRadioButton, 0, 1, 1, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            deleteActionPanel.add(
              deleteSetNullRadioButton, 0, 2, 1, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            deleteActionPanel.add(
              deleteSetDefaultRadioButton, 0, 3, 1, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(
              deleteActionPanel, 1, 3, 1, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS, 0, 0);

            checkOnCommitCheckBox = new SybCheckBox(
              Support.getString("FKEY_CHANGE_SETTINGS_DLG_CHKB_CHECK_ON_COMMIT"));
            _panel.add(
              checkOnCommitCheckBox, 0, 4, 0, 1, 0.0D, 0.0D, 17, 0,
              SQLAnyPanelConstants.INSETS, 0, 0);

            // Loading runs as the last step, after every control exists, because _init sets their
            // selections; a SQLAnyException from it propagates out of the constructor to
            // showDialog.
            _init();
        }


        /**
         * Reads the key's columns to decide which options are possible, then selects controls from
         * the Index's current values.
         */
        private void _init() throws SQLAnyException
        {
            int totalColumns = 0;
            int totalNullAllows = 0;
            int totalDefaults = 0;

            try {
                // Any SAException while loading the columns is wrapped in a localized
                // SQLAnyException, so the dialog is never shown half-loaded.
                IndexColumn[] columns = _index.getColumns(false).toArray(new IndexColumn[0]);
                for (int i = 0; i < columns.length; i++) {
                    totalColumns++;
                    if (columns[i].isNullAllowed()) {
                        totalNullAllows++;
                    }
                    String value = columns[i].getValue();
                    // A column counts toward the default total only when getValue is non-null and
                    // non-empty.
                    if (value != null && value.length() > 0) {
                        totalDefaults++;
                    }
                }
            } catch (SAException failed) {
                throw new SQLAnyException(
                  Support.getString("FKEY_ERRM_LOAD_COLUMNS_FAILED"), failed);
            }

            // Example: 3 columns, 2 nullable, 3 with values gives allows-null enabled, set-null
            // disabled (2 is not 3) and set-default enabled. With zero columns the totals are all
            // 0, so set-null and set-default become allowed while allows-null stays disabled.
            if (totalNullAllows > 0) {
                _canSetAllowNulls = true;
            }
            if (totalNullAllows == totalColumns) {
                _canSetNull = true;
            }
            if (totalDefaults == totalColumns) {
                _canSetDefault = true;
            }

            allowsNullCheckBox.setSelected(_index.isNullAllowed());

            // Match type is loaded only for non-legacy databases; a code other than 0 or 1 leaves
            // neither button selected.
            if (!_database.isLegacy()) {
                switch (_index.getMatchType()) {
                    case 0 :
                        simpleRadioButton.setSelected(true);
                        break;

                    case 1 :
                        fullRadioButton.setSelected(true);
                        break;
                }
            }

            // Codes 0 to 3 map in order to the four update buttons; any other code leaves the
            // group unselected, and deploy then leaves the update action untouched.
            switch (_index.getUpdateAction()) {
                case 0 :
                    updateNotPermittedRadioButton.setSelected(true);
                    break;

                case 1 :
                    updateCascadeValuesRadioButton.setSelected(true);
                    break;

                case 2 :
                    updateSetNullRadioButton.setSelected(true);
                    break;

                case 3 :
                    updateSetDefaultRadioButton.setSelected(true);
                    break;
            }

            // Same code-to-button mapping as the update action, applied to the delete buttons.
            switch (_index.getDeleteAction()) {
                case 0 :
                    deleteNotPermittedRadioButton.setSelected(true);
                    break;

                case 1 :
                    deleteCascadeValuesRadioButton.setSelected(true);
                    break;

                case 2 :
                    deleteSetNullRadioButton.setSelected(true);
                    break;

                case 3 :
                    deleteSetDefaultRadioButton.setSelected(true);
                    break;
            }

            checkOnCommitCheckBox.setSelected(_index.isCheckOnCommit());

            // The listener is attached only after the initial selections, so the setSelected call
            // above does not fire itemStateChanged.
            allowsNullCheckBox.addItemListener(this);
        }


        /**
         * Recomputes enabled states from the capability flags and the live checkbox. Match-type
         * controls need both a non-legacy database and a checked allows-null box. Disabling a
         * button does not change whether it is selected.
         */
        public void enableComponents()
        {
            boolean isMatchTypeEnabled =
              !_database.isLegacy() && allowsNullCheckBox.isSelected();

            allowsNullCheckBox.setEnabled(_canSetAllowNulls);
            matchTypeTextLabel.setEnabled(isMatchTypeEnabled);
            simpleRadioButton.setEnabled(isMatchTypeEnabled);
            fullRadioButton.setEnabled(isMatchTypeEnabled);
            updateSetNullRadioButton.setEnabled(_canSetNull);
            deleteSetNullRadioButton.setEnabled(_canSetNull);
            updateSetDefaultRadioButton.setEnabled(_canSetDefault);
            deleteSetDefaultRadioButton.setEnabled(_canSetDefault);
        }


        /**
         * Writes the selections onto the Index and always returns true. In each group the if/else
         * chain takes the first selected button, and a group with no selection leaves its value on
         * the Index as it was.
         */
        public boolean deploy()
        {
            _index.setNullAllowed(allowsNullCheckBox.isSelected());

            // The match type is written only when it could have been edited; otherwise the Index
            // keeps its existing match type.
            if (!_database.isLegacy() && allowsNullCheckBox.isSelected()) {
                if (simpleRadioButton.isSelected()) {
                    _index.setMatchType((byte) 0);
                }
                else if (fullRadioButton.isSelected()) {
                    _index.setMatchType((byte) 1);
                }
            }

            if (updateNotPermittedRadioButton.isSelected()) {
                _index.setUpdateAction((byte) 0);
            }
            else if (updateCascadeValuesRadioButton.isSelected()) {
                _index.setUpdateAction((byte) 1);
            }
            else if (updateSetNullRadioButton.isSelected()) {
                _index.setUpdateAction((byte) 2);
            }
            else if (updateSetDefaultRadioButton.isSelected()) {
                _index.setUpdateAction((byte) 3);
            }

            if (deleteNotPermittedRadioButton.isSelected()) {
                _index.setDeleteAction((byte) 0);
            }
            else if (deleteCascadeValuesRadioButton.isSelected()) {
                _index.setDeleteAction((byte) 1);
            }
            else if (deleteSetNullRadioButton.isSelected()) {
                _index.setDeleteAction((byte) 2);
            }
            else if (deleteSetDefaultRadioButton.isSelected()) {
                _index.setDeleteAction((byte) 3);
            }

            _index.setCheckOnCommit(checkOnCommitCheckBox.isSelected());

            return true;
        }


        public boolean onSetActive()
        {
            // When no column is nullable the allows-null checkbox is disabled, so focus moves to
            // the first update-action button instead.
            if (!_canSetAllowNulls) {
                updateNotPermittedRadioButton.requestFocusInWindow();
            }

            return super.onSetActive();
        }


        public void showHelp(boolean contextHelp)
        {
            Support.showHelpIndex(
              "HELP_SA_FKEY_CHANGE_SETTINGS_DLG", _dialogSupport, contextHelp);
        }


        /**
         * Removes the listener added at the end of _init before the base class releases the page.
         */
        public void releaseResources()
        {
            allowsNullCheckBox.removeItemListener(this);

            super.releaseResources();
        }


        /**
         * Any toggle of the allows-null checkbox re-runs enableComponents, so the match-type
         * controls enable or disable at once.
         */
        public void itemStateChanged(ItemEvent itemEvent)
        {
            enableComponents();
        }

    }

}
