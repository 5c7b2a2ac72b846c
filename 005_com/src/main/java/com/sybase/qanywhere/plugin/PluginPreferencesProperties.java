/*
 * Shows a modal preferences dialog with one General page that lists each boolean preference in
 * GENERAL_PREFS as a checkbox row. showDialog builds the dialog support, installs this controller
 * and renders it. The page constructor loads each stored value, or its default, from the shared
 * _profile into the table. Checking a row marks the page modified, and Restore Defaults resets
 * every row to its default. The page's deploy writes each row's state back to the profile, and the
 * controller's deploy refreshes the provider object and clears the modified flag. Table rows and
 * GENERAL_PREFS entries are matched by index, so row order must follow array order.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Plug-in preferences properties.
 */
class PluginPreferencesProperties extends SQLAnyBasePropertiesDialogController implements PluginPreferences {
    /** Properties of general preferences. */
    static final PrefInfo[] GENERAL_PREFS = {
        new PrefInfo("ShowSyncModelWizPkeyPage",
        "PLUGINPREF_PROP_TBLC_SHOW_SYNCMODEL_WIZ_PKEY",
        true)
    };

    /**
     * Private, so the dialog is only built through showDialog; the base class gets a one-slot page
     * array that the body fills.
     */
    private PluginPreferencesProperties(SCDialogSupport dialogSupport) {
        super(dialogSupport, new SCPageController[1]);

        // Field initializers run after super returns and before this line, so _profile is already
        // set when the inner page's _init reads it.
        _pageControllers[0] = new PluginPreferencesPropGeneralPage(dialogSupport);
    }

    /** Show properties dialog. */
    static boolean showDialog(Window parent) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new PluginPreferencesProperties(dialogSupport));
        dialogSupport.setTitle(Support.getString("PLUGINPREF_PROP_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        // showDialog returns the boolean that render reports.
        return dialogSupport.render();
    }

    /** Apply property changes. */
    public boolean deploy() {
        // Runs after the page has written its preferences, then clears the modified state so the
        // dialog holds no pending changes.
        Support.getProviderBO().refresh();
        clearModified();
        return true;
    }

    public void releaseResources() {
        // Drops the profile reference before the base class releases the pages.
        _profile = null;
        super.releaseResources();
    }


    //
    // Name,value pair for boolean preferences.
    //
    static class PrefInfo {
        /**
         * name is the stored preference key, description is a resource key for the row label, and
         * defaultValue is used both when nothing is stored and by Restore Defaults.
         */
        PrefInfo(String name, String description, boolean defaultValue) {
            this.name = name;
            this.description = description;
            this.defaultValue = defaultValue;
        }

        String name; // preference name
        String description; // this is a property file key
        boolean defaultValue;
    }

    //
    // General page of the properties dialog.
    //
    private class PluginPreferencesPropGeneralPage
    extends SQLAnyBasePropertiesPageController
    implements SQLAnyTableCheckListener, ActionListener {
        private PluginPreferencesPropGeneralPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_GENERAL"));

            // The table has a single unnamed column, so the header is removed.
            _settingsCheckTable.setTableHeader(null);
            _settingsCheckTable.getScrollPane().setPreferredSize(new Dimension(400, 250));

            _settingsTextLabel = new SybLabel(Support.getString("PLUGINPREF_PROP_LBCM_SETTINGS"));
            _settingsTextLabel.setLabelFor(_settingsCheckTable);

            // The label sits in grid row 0, the table in row 1 with both weights 1 so it takes all
            // extra space, and the button in row 2 anchored east.
            _panel.add(_settingsTextLabel, 0, 0, 0, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(_settingsCheckTable.getScrollPane(), 0, 1, 0, 1, 1, 1,
                       GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            _restoreDefaultsButton = new SybButton(Support.getString("PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS"));

            _panel.add(_restoreDefaultsButton, 0, 2, 1, 1, 0, 0,
                       GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Runs only after the table and button exist, because it fills the table and attaches
            // listeners to both.
            _init();
        }

        private void _init() {
            for (int i = 0, length = GENERAL_PREFS.length; i < length; i++) {
                // For example, if "ShowSyncModelWizPkeyPage" has never been stored, value is its
                // default of true.
                boolean value = Support.getBooleanPreference(_profile, GENERAL_PREFS[i].name, GENERAL_PREFS[i].defaultValue);
                _settingsCheckTable.addRow(new Object[]{
                    new SQLAnyCheckIconTextUserData(value, true, null, Support.getString(GENERAL_PREFS[i].description), null)
                });
            }

            _settingsCheckTable.setColumnWidthToFit(0);
            // Registered after the rows are added, so filling the table cannot reach valueChanged
            // through this listener.
            _settingsCheckTable.addTableCheckListener(this);
            _restoreDefaultsButton.addActionListener(this);
        }

        // Restores default values on preferences.
        private void _restoreDefaults() {
            for (int i = 0, length = GENERAL_PREFS.length; i < length; i++) {
                // Row i is assumed to hold GENERAL_PREFS[i], the order _init added them in.
                _settingsCheckTable.setRowChecked(i, GENERAL_PREFS[i].defaultValue);
            }
        }

        /** Apply changes. */
        public boolean deploy() {
            // Every row is written, changed or not, under the name at the same index.
            for (int i = 0, length = GENERAL_PREFS.length; i < length; i++) {
                boolean value = _settingsCheckTable.isRowChecked(i);
                Support.setBooleanPreference(_profile, GENERAL_PREFS[i].name, value);
            }
            return true;
        }

        public void showHelp(boolean modal) {
        }

        public void releaseResources() {
            // Listeners are detached before the table is destroyed so no callback reaches this
            // page afterwards.
            _settingsCheckTable.removeTableCheckListener(this);
            _restoreDefaultsButton.removeActionListener(this);
            _settingsCheckTable.destroy();

            super.releaseResources();
        }

        public void valueChanged(SQLAnyTableCheckEvent event) {
            setModified(true);
        }

        public void actionPerformed(ActionEvent event) {
            _restoreDefaults();
        }

        SybLabel _settingsTextLabel;
        /**
         * Built with one column whose header text is null.
         */
        SQLAnyCheckTable _settingsCheckTable = new SQLAnyCheckTable(new String[]{null});
        SybButton _restoreDefaultsButton;
    } // End of PluginPreferencesPropGeneralPage class.

    private SCProfile _profile = Support.getProfile();
}
