package com.sybase.mobilink.plugin;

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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  The controller for the preferences properties dialog.
 *
 */
class PluginPreferencesProperties
extends SQLAnyBasePropertiesDialogController
implements PluginPreferences
{
    /**
     * Row i of the check table corresponds to GENERAL_PREFS[i], and _init, _restoreDefaults and
     * deploy all rely on that index match. The boolean is the value used when the profile holds
     * none and when defaults are restored.
     */
    static final PrefInfo[] GENERAL_PREFS =
        {
            new PrefInfo(SHOW_SYNCMODEL_WIZ_PKEY, "PLUGINPREF_PROP_TBLC_SHOW_SYNCMODEL_WIZ_PKEY", true),
            new PrefInfo(AUTO_CLOSE_MESSAGES_WINDOW, "PLUGINPREF_PROP_TBLC_AUTO_CLOSE_MESSAGES_WINDOW", false),
            new PrefInfo(WARN_OVERWRITE_DEPLOYED_SCRIPT, "PLUGINPREF_PROP_TBLC_WARN_OVERWRITE_DEPLOYED_SCRIPT", true),
            new PrefInfo(WARN_EXCLUDE_COLUMN_FROM_SYNC, "PLUGINPREF_PROP_TBLC_WARN_EXCLUDE_COLUMN_FROM_SYNC", true)
        };

    private SCProfile _profile;


    /**
     * Private, so instances are made only through showDialog.
     */
    private PluginPreferencesProperties(SCDialogSupport support)
    {
        // A one-page dialog. The slot is filled after _profile is set because the page constructor
        // reads _profile when loading rows.
        super(support, new SCPageController[1]);
        _profile = Support.getProfile();
        // Must follow the _profile assignment, since _init reads it.
        _pageControllers[0] = new PluginPreferencesPropGeneralPage(support);
    }


    /**
     * Shows the dialog and returns true if it was closed using the okay
     * button.
     *
     * @param parent    The parent to use when creating the dialog.
     *
     * @return          true if the dialog was closed using "okay"; false if not.
     */
    static boolean showDialog(java.awt.Window parent)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( parent);
        dialogSupport.setDialogController( new PluginPreferencesProperties(dialogSupport));
        dialogSupport.setTitle( Support.getString("PLUGINPREF_PROP_WINT"));
        dialogSupport.setResizable( true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal( true);

        // The dialog is modal, so render returns only after the dialog closes. It returns true
        // when the user chose OK.
        return dialogSupport.render();
    }


    /**
     *  Deploy the dialog.
     *
     * @return              true if successful; false if not.
     */
    public boolean deploy()
    {
        // Refreshes the provider so open views pick up the changed preferences, then clears the
        // modified flag.
        Support.getProviderBO().refresh();
        clearModified();

        return true;
    }


    /**
     * Called by Sybase Central to give the object opportunity to release
     * resources. Once called, the page should be consider disposed of.
     */
    public void releaseResources()
    {
        _profile = null;
        super.releaseResources();
    }


    /**
     *  The general properties page of the dialog.
     *
     */
    private class PluginPreferencesPropGeneralPage
    extends SQLAnyBasePropertiesPageController
    implements SQLAnyTableCheckListener, ActionListener
    {
        SybLabel            _settingsTextLabel;
        SQLAnyCheckTable    _settingsCheckTable;
        SybButton           _restoreDefaultsButton;

        private PluginPreferencesPropGeneralPage(SCDialogSupport support)
        {
            super(support, Support.getString("TABP_GENERAL"));

            // Add configurable settings.
            _settingsCheckTable = new SQLAnyCheckTable(new String[] { null });
            // A single unnamed column with no header, holding one checkbox row per preference.
            _settingsCheckTable.setTableHeader(null);
            _settingsCheckTable.getScrollPane().setPreferredSize(new Dimension( 400, 250));

            // Grid row index, incremented once per component added below.
            int row = 0;

            _settingsTextLabel = new SybLabel(Support.getString("PLUGINPREF_PROP_LBCM_SETTINGS"));
            _settingsTextLabel.setLabelFor(_settingsCheckTable);

            _panel.add(_settingsTextLabel,               0, row++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_settingsCheckTable.getScrollPane(), 0, row++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            _restoreDefaultsButton = new SybButton( Support.getString("PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS"));
            _panel.add(_restoreDefaultsButton,          0, row++, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        private void _init()
        {
            int numPreferences = GENERAL_PREFS.length;

            for (int i = 0; i < numPreferences; i++)
            {
                // Loads the stored value, or the PrefInfo default when the profile has no entry.
                boolean isRowChecked = Support.getBooleanPreference( _profile, GENERAL_PREFS[i].name, GENERAL_PREFS[i].defaultValue);
                _settingsCheckTable.addRow(new Object[] { new SQLAnyCheckIconTextUserData(  isRowChecked,
                                                                                            true, // editable
                                                                                            null, // icon
                                                                                            Support.getString(GENERAL_PREFS[i].description),
                                                                                            null)
                                                        });
            }

            // The listeners are attached only after the rows are added, so filling the table does
            // not call valueChanged or mark the page modified.
            _settingsCheckTable.setColumnWidthToFit(0);
            _settingsCheckTable.addTableCheckListener(this);
            _restoreDefaultsButton.addActionListener(this);
        }


        private void _restoreDefaults()
        {
            int numPreferences = GENERAL_PREFS.length;

            for (int i = 0; i < numPreferences; i++)
            {
                // Only resets the checkboxes. Nothing reaches the profile until deploy runs.
                _settingsCheckTable.setRowChecked( i, GENERAL_PREFS[i].defaultValue);
            }
        }


        /**
         *  Deploy the page.
         *
         * @return              true if successful; false if not.
         */
        public boolean deploy()
        {
            int numPreferences = GENERAL_PREFS.length;

            for (int i = 0; i < numPreferences; i++)
            {
                // Writes every preference, changed or not, by row index.
                Support.setBooleanPreference( _profile, GENERAL_PREFS[i].name, _settingsCheckTable.isRowChecked( i));
            }
            return true;
        }


        /**
         * Shows help for this page.
         */
     public void showHelp(boolean deselectAll)
     {
       Support.showHelpIndex("HELP_ML_PLUGINPREF_PROP_GENERAL", _dialogSupport, deselectAll);
     }


        /**
         * Called by Sybase Central to give the object opportunity to release
         * resources. Once called, the page should be consider disposed of.
         */
        public void releaseResources()
        {
            // Listeners are removed before the table is destroyed.
            _settingsCheckTable.removeTableCheckListener( this);
            _restoreDefaultsButton.removeActionListener( this);
            _settingsCheckTable.destroy();

            super.releaseResources();
        }


        /**
         *  Called when the check state of a row changes.
         */
        public void valueChanged(SQLAnyTableCheckEvent tde)
        {
            setModified(true);
        }


        /**
         *  Invoked when an action occurs.
         */
        public void actionPerformed(ActionEvent ae)
        {
            // Restore defaults button.
            _restoreDefaults();
        }
    }  // end class PluginPreferencesPropGeneralPage


    /**
     * name is the profile key, description is a resource key for the row text, and defaultValue is
     * used when no value is stored.
     */
    static class PrefInfo
    {
        String name;
        String description;
        boolean defaultValue;
        PrefInfo( String name, String description, boolean defaultValue)
        {
            this.name = name;
            this.description = description;
            this.defaultValue = defaultValue;
        }
    }  // end class PrefInfo
}
