/*
 * Builds a modal, resizable preferences dialog with three pages whose settings are saved in the
 * profile. The general and utilities pages each build a check table from a static PrefInfo array.
 * Each row starts from the profile value, with the entry's default as fallback, and on deploy each
 * row's checked state is written back under the entry's name. The data page chooses the table-data
 * font: system, editor or custom. It stores either a keyword or a "size;name;style" encoding under
 * TableDataFont, which parseFontDescription turns back into a Font. The dialog's own deploy
 * refreshes the provider BO and clears the modified flag.
 */
package com.sybase.asa.plugin;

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
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybFontChooser;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Dialog-level controller that owns the three page controllers and the shared profile reference.
 * The general and utilities pages are inner classes, so they read _profile directly.
 */
class PluginPreferencesProperties extends SQLAnyBasePropertiesDialogController implements PluginPreferences
{
    // data members
    private SCProfile _profile = Support.getProfile();  // profile holding preferences

    // preferences objects for general page
    static final PrefInfo GENERAL_PREFS[] = {
        new PrefInfo("WarnIfUserNotDba",
                     "PLUGINPREF_PROP_TBLC_WARN_IF_USER_NOT_DBA",
                     true),
        new PrefInfo("WarnApproxDataTypeInIndex",
                     "PLUGINPREF_PROP_TBLC_WARN_APPROX_DATATYPE_IN_INDEX",
                     true),
        new PrefInfo("InformOfBreakpointHit",
                     "PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_HIT",
                     true),
        new PrefInfo("InformOfBreakpointCancel",
                     "PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_CANCEL",
                     true),
        new PrefInfo("ConfirmAddUserToGroup",
                     "PLUGINPREF_PROP_TBLC_CONFIRM_ADD_USER_TO_GROUP",
                     true),
        new PrefInfo("ConfirmGrantPermissions",
                     "PLUGINPREF_PROP_TBLC_CONFIRM_GRANT_PERMS",
                     true),
        new PrefInfo("ConfirmCreateSQLRemoteSubscription",
                     "PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SQLREMOTE_SUB",
                     true),
        new PrefInfo("ConfirmCreateSynchronizationSubscription",
                     "PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SYNCH_SUB",
                     true),
        new PrefInfo("ConfirmDeleteRow",
                     "PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW",
                     true),
        new PrefInfo("ConfirmUpdateRow",
                     "PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW",
                     true),
        new PrefInfo("ConfirmImplicitUpdateRow",
                     "PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW",
                     true),
        new PrefInfo("ConfirmCancelRow",
                     "PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW",
                     true),
        new PrefInfo("ShowMaintenancePlanStartedDialog",
                     "PLUGINPREF_PROP_TBLC_SHOW_MAINTPLAN_STARTED_DIALOG",
                     true),
        new PrefInfo("ShowMaintenancePlanWarningdDialog",
                     "PLUGINPREF_PROP_TBLC_SHOW_MAINTPLAN_WARNING_DIALOG",
                     true),
    };

    // preferences objects for utilities page
    static final PrefInfo UTILITIES_PREFS[] = {
        new PrefInfo("ShowCreateDatabaseWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO",
                     true),
        new PrefInfo("ShowUpgradeDatabaseWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO",
                     true),
        new PrefInfo("ShowBackupDatabaseWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_BACKUP_WIZ_INTRO",
                     true),
        new PrefInfo("ShowRestoreDatabaseWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_RESTORE_WIZ_INTRO",
                     true),
        new PrefInfo("ShowCreateBackupImagesWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO",
                     true),
        new PrefInfo("ShowUnloadDatabaseWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO",
                     true),
        new PrefInfo("ShowExtractDatabaseWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO",
                     true),
        new PrefInfo("ShowValidateDatabaseWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO",
                     true),
        new PrefInfo("ShowCompressDatabaseWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_COMPRESS_WIZ_INTRO",
                     true),
        new PrefInfo("ShowUncompressDatabaseWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_UNCOMPRESS_WIZ_INTRO",
                     true),
        new PrefInfo("ShowCreateWriteFileWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_WRITE_FILE_WIZ_INTRO",
                     true),
        new PrefInfo("ShowTranslateLogFileWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_TRANSLATE_LOG_WIZ_INTRO",
                     true),
        new PrefInfo("ShowChangeLogFileSettingsWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_CHANGE_LOG_WIZ_INTRO",
                     true),
        new PrefInfo("ShowEraseDatabaseWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO",
                     true),
        new PrefInfo("ShowMigrateDatabaseWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO",
                     true),
        new PrefInfo("ShowIndexConsultantWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_INDEX_CONSULTANT_WIZ_INTRO",
                     true),
        new PrefInfo("CloseWizMessagesWindow",
                     "PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW",
                     false),
        new PrefInfo("ShowProfileWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_PROFILE_WIZ_INTRO",
                     true),
        new PrefInfo("ShowProfileWiz",
                     "PLUGINPREF_PROP_TBLC_SHOW_PROFILE_WIZ",
                     true),
        new PrefInfo("ShowTracingWizIntro",
                     "PLUGINPREF_PROP_TBLC_SHOW_TRACING_WIZ_INTRO",
                     true),
        new PrefInfo("WarnUpgradeLegacyDatabase",
                     "PLUGINPREF_PROP_TBLC_WARN_UPGRADE_LEGACY_DATABASE", 
                     true),
        new PrefInfo("WarnUnloadRunningDatabase",
                     "PLUGINPREF_PROP_TBLC_WARN_UNLOAD_RUNNING_DATABASE",
                     true),
    };
    
    

    /**
     * Creates an plugin preferences properties dialog.
     *
     * @param   dl  Dialog support object.
     */
    private PluginPreferencesProperties(SCDialogSupport dl)
    {
        // create the page controllers
        super(dl, new SCPageController[3]);
        // The pages are filled in after super() because the general and utilities pages are
        // non-static inner classes that need this instance, which does not exist until super()
        // returns. The array passed to super has exactly three slots, one per page.
        _pageControllers[0] = new PluginPreferencesPropGeneralPage(dl);
        _pageControllers[1] = new PluginPreferencesPropUtilitiesPage(dl);
        _pageControllers[2] = new PluginPreferencesPropDataPage(dl);
    }


    /**
     * Opens the dialog.
     *
     * @param   parent  Parent of the dialog.
     */
    static boolean showDialog(Window parent)
    {
        // The dialog support is created first because the controller and both page constructors
        // take it as an argument.
        SCDialogSupport dl;

        // create a dialog support
        dl = Support.createDialogSupport(parent);

        // create main dialog controller to manage dialog
        dl.setDialogController(new PluginPreferencesProperties(dl));

        // set up the dialog
        dl.setTitle(Support.getString("PLUGINPREF_PROP_WINT"));
        // Resizing is useful because the check tables use fill BOTH and grow with the dialog.
        dl.setResizable(true);
        dl.setStandardButtons(true);
        // Modal, so render does not return until the user closes the dialog; its boolean result is
        // passed straight back to the caller.
        dl.setModal(true);

        // create and show the dialog
        return dl.render();
    }


    //  methods for implementing the SQLAnyBasePropertiesDialogController class

    /*
     * Refresh the provider BO after the pages have deployed their changes.
     *
     * @return Whether the property changes were deployed successfully.
     */
    public boolean deploy()
    {
        // refresh the BO
        Support.getProviderBO().refresh();

        // reset modified status
        clearModified();
        // Always reports success; the refresh and clearModified have no failure path here.
        return true;
    }


    // -------------------------------------------------------------------------
    // general page for Preferences

    private class PluginPreferencesPropGeneralPage extends SQLAnyBasePropertiesPageController
        implements SQLAnyTableCheckListener, ActionListener
    {
        // controls
        private SQLAnyCheckTable  settingsCheckTable = new SQLAnyCheckTable( new String[] { null });
        /**
         * Created in the constructor after the table and label, then wired to actionPerformed in
         * _init.
         */
        private SybButton restoreDefaultsButton;
        /**
         * Caption above the table, tied to the table with setLabelFor.
         */
        private SybLabel  settingsTextLabel;

        // constructor
        private PluginPreferencesPropGeneralPage(SCDialogSupport dl)
        {
            // The title string key names the tab text for this page.
            super(dl, Support.getString("TABP_GENERAL"));

            // set up the table
            settingsCheckTable.setTableHeader(null);
            // Fixed preferred size of 600 by 300 for the scroll pane; the real size comes from the
            // layout and the resizable dialog.
            settingsCheckTable.getScrollPane().setPreferredSize( new Dimension(600, 300));

            // create label
            settingsTextLabel = new SybLabel(Support.getString("PLUGINPREF_PROP_LBCM_SETTINGS"));
            // Links the label to the table so the label's mnemonic, if any, moves focus to the
            // table.
            settingsTextLabel.setLabelFor(settingsCheckTable);

            
            _panel.add( settingsTextLabel, 0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // The scroll pane, not the bare table, goes into the panel, so the rows scroll when
            // they exceed the visible area.
            _panel.add( settingsCheckTable.getScrollPane(), 0, 1, 0, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
            restoreDefaultsButton = new SybButton( Support.getString("PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS"));
            // Anchored EAST so the restore button sits at the right under the table.
            _panel.add( restoreDefaultsButton, 0, 2, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Rows are loaded only after the layout exists, so the table is filled before
            // listeners are attached.
            _init();
        }


        // initialize the dialog
        private void _init()
        {
            // Row i of the table always holds GENERAL_PREFS[i], because rows are added in array
            // order. _restoreDefaults and deploy depend on that index match.
            int prefcount = GENERAL_PREFS.length;
            boolean checked;
            
            for( int i=0; i<prefcount; i++ )
            {
                // The stored value wins; the PrefInfo default is used only as the fallback passed
                // to Support.
                checked = Support.getBooleanPreference( _profile, GENERAL_PREFS[i].name, GENERAL_PREFS[i].defaultValue );
                // The description field is a resource key, resolved to display text here; the row
                // holds only the check state and text.
                settingsCheckTable.addRow( new Object[] { new SQLAnyCheckIconTextUserData( checked, true, null, Support.getString( GENERAL_PREFS[i].description), null) });
            }
            // Column 0 is the only column, so it is sized to fit the longest description.
            settingsCheckTable.setColumnWidthToFit(0);
            // Listeners are added after the rows so that loading initial values does not reach
            // valueChanged and mark the page modified.
            settingsCheckTable.addTableCheckListener( this );

            restoreDefaultsButton.addActionListener( this );
        }


        // Restore the default values by updating table
        private void _restoreDefaults()
        {
            int prefcount = GENERAL_PREFS.length;
            
            for( int i=0; i<prefcount; i++ )
            {
                // Changes only the table; nothing reaches the profile until deploy reads the rows
                // back.
                settingsCheckTable.setRowChecked( i, GENERAL_PREFS[i].defaultValue );
            }
        }


        /*
         * Deploy this page's changes to the profile.
         *
         * @return Whether the deployment was successful.
         */
        public boolean deploy()
        {
            int prefcount = GENERAL_PREFS.length;
            for( int i=0; i<prefcount; i++ )
            {
                // Writes every preference, changed or not, using the row with the same index as
                // the PrefInfo entry.
                Support.setBooleanPreference( _profile, GENERAL_PREFS[i].name, settingsCheckTable.isRowChecked(i));
            }
            // Always succeeds; setBooleanPreference has no result to check here.
            return true;
        }

        /*
         * Display an on-line help topic.
         *
         * @param asModal True if requstor of the help is modal UI.
         */
        public void showHelp(boolean asModal)
        {
            // The help key is specific to this page.
            Support.showHelpIndex("HELP_SA_PLUGINPREF_PROP_GENERAL", _dialogSupport, asModal);
        }

        /*
         * Release any resources owned by the page and all of its panels.
         */
        public void releaseResources()
        {
            // Listeners are detached before the table is destroyed, so no event reaches this page
            // during or after teardown.
            settingsCheckTable.removeTableCheckListener(this);
            restoreDefaultsButton.removeActionListener( this );
            settingsCheckTable.destroy();

            // The base class is released last, after this page's own controls.
            super.releaseResources();
        }


        /**
         * Handles events from the check table.
         *
         * @param e SQLAnyTableCheckEvent containing check box info.
         */
        public void valueChanged(SQLAnyTableCheckEvent e)
        {
            // Any check change marks the page modified; the new state is read from the table only
            // when deploy runs.
            setModified(true);
        }
        

        /**
         * Handles Action events.
         *
         * @param ev   Action Event
         */
        public void actionPerformed(ActionEvent ev)
        {
            // This page listens only to its restore button, so any action event means restore
            // defaults.
            _restoreDefaults();
        }
        
    }

    // -------------------------------------------------------------------------
    // utilities page for Preferences

    private class PluginPreferencesPropUtilitiesPage extends SQLAnyBasePropertiesPageController
        implements SQLAnyTableCheckListener, ActionListener
    {
        // controls
        private SQLAnyCheckTable  settingsCheckTable = new SQLAnyCheckTable( new String[] { null });
        /**
         * Same role as on the general page: the button that resets rows to UTILITIES_PREFS
         * defaults.
         */
        private SybButton restoreDefaultsButton;
        private SybLabel  settingsTextLabel;

        // constructor
        private PluginPreferencesPropUtilitiesPage(SCDialogSupport dl)
        {
            // Tab text for the utilities page; apart from this, the help key and the source array,
            // the page matches the general page.
            super(dl, Support.getString("TABP_UTILITIES"));

            // set up the table
            settingsCheckTable.setTableHeader(null);
            // Same 600 by 300 preferred size as the general page, so both tabs start the same
            // size.
            settingsCheckTable.getScrollPane().setPreferredSize( new Dimension(600, 300));

            // create label
            settingsTextLabel = new SybLabel(Support.getString("PLUGINPREF_PROP_LBCM_SETTINGS"));
            settingsTextLabel.setLabelFor(settingsCheckTable);

            
            _panel.add( settingsTextLabel, 0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // fill BOTH lets the table take extra space when the dialog is enlarged.
            _panel.add( settingsCheckTable.getScrollPane(), 0, 1, 0, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
            restoreDefaultsButton = new SybButton( Support.getString("PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS"));
            _panel.add( restoreDefaultsButton, 0, 2, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Fills the table from UTILITIES_PREFS and then attaches the listeners.
            _init();
        }


        // initialize the dialog
        private void _init()
        {
            // Row i holds UTILITIES_PREFS[i]. Reordering the array changes which row maps to which
            // profile key, but the mapping stays consistent because all three loops use the same
            // array.
            int prefcount = UTILITIES_PREFS.length;
            boolean checked;
            
            for( int i=0; i<prefcount; i++ )
            {
                // Most entries fall back to true; CloseWizMessagesWindow is the only one that
                // falls back to false.
                checked = Support.getBooleanPreference( _profile, UTILITIES_PREFS[i].name, UTILITIES_PREFS[i].defaultValue );
                settingsCheckTable.addRow( new Object[] { new SQLAnyCheckIconTextUserData( checked, true, null, Support.getString( UTILITIES_PREFS[i].description), null) });
            }
            settingsCheckTable.setColumnWidthToFit(0);
            // Attached after the rows exist, so loading does not mark the page modified.
            settingsCheckTable.addTableCheckListener( this );

            restoreDefaultsButton.addActionListener( this );
        }


        // Restore the default values by updating table
        private void _restoreDefaults()
        {
            int prefcount = UTILITIES_PREFS.length;
            
            for( int i=0; i<prefcount; i++ )
            {
                // Sets each row to its array default, so for example CloseWizMessagesWindow is
                // unchecked and every other row checked.
                settingsCheckTable.setRowChecked( i, UTILITIES_PREFS[i].defaultValue );
            }
        }


        /*
         * Deploy this page's changes to the profile.
         *
         * @return Whether the deployment was successful.
         */
        public boolean deploy()
        {
            int prefcount = UTILITIES_PREFS.length;
            for( int i=0; i<prefcount; i++ )
            {
                // Writes each row's state under the matching profile name, whether or not the row
                // changed.
                Support.setBooleanPreference( _profile, UTILITIES_PREFS[i].name, settingsCheckTable.isRowChecked(i));
            }
            return true;
        }

        /*
         * Display an on-line help topic.
         *
         * @param asModal True if requstor of the help is modal UI.
         */
        public void showHelp(boolean asModal)
        {
            // Help topic key for the utilities page.
            Support.showHelpIndex("HELP_SA_PLUGINPREF_PROP_UTILITIES", _dialogSupport, asModal);
        }

        /*
         * Release any resources owned by the page and all of its panels.
         */
        public void releaseResources()
        {
            settingsCheckTable.removeTableCheckListener(this);
            restoreDefaultsButton.removeActionListener( this );
            // Destroyed only after both listeners are removed.
            settingsCheckTable.destroy();

            super.releaseResources();
        }


        /**
         * Handles events from the check table.
         *
         * @param e SQLAnyTableCheckEvent containing check box info.
         */
        public void valueChanged(SQLAnyTableCheckEvent e)
        {
            // Any row toggle flags the page as modified so the dialog knows there are changes.
            setModified(true);
        }
        

        /**
         * Handles Action events.
         *
         * @param ev   Action Event
         */
        public void actionPerformed(ActionEvent ev)
        {
            // The only action source this page registers is the restore button.
            _restoreDefaults();
        }
        
    }

    // -------------------------------------------------------------------------
    // data page for Preferences

    static final class PluginPreferencesPropDataPage extends SQLAnyBasePropertiesPageController
        implements ActionListener, ItemListener
    {
        // controls
        private JPanel          panel;
        /**
         * Holds the font name field and browse button side by side, indented under the custom
         * option.
         */
        private JPanel          subpanel;
        private SybLabel        label;
        private SybRadioButton  systemFont;
        private SybRadioButton  editorFont;
        private SybRadioButton  customFont;
        /**
         * Read-only field that shows a short size-and-family summary of the chosen custom font;
         * the user cannot type a font.
         */
        private SQLAnyTextField fontName;
        private SybButton       browseFont;
        /**
         * Makes the three font choices mutually exclusive.
         */
        private ButtonGroup     group;
        
        // the font object is stored until deployment
        private Font            _customFontObject;

        // constructor
        private PluginPreferencesPropDataPage(SCDialogSupport dl)
        {
            // This page is a static nested class, so it cannot reach _profile and calls
            // Support.getProfile() instead.
            super(dl, Support.getString("TABP_TABLE_DATA"));

            // make the panel
            panel = new JPanel();
            // Y_AXIS stacks the label, the three radio buttons and the subpanel vertically.
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

            // create controls and add them to panel
            label = new SybLabel( Support.getString("PLUGINPREF_PROP_DATA_WHICH_FONT"));
            systemFont = new SybRadioButton( Support.getString("PLUGINPREF_PROP_DATA_SYSTEM_FONT"));
            editorFont = new SybRadioButton( Support.getString("PLUGINPREF_PROP_DATA_EDITOR_FONT"));
            customFont = new SybRadioButton( Support.getString("PLUGINPREF_PROP_DATA_CUSTOM_FONT"));
            group = new ButtonGroup();
            group.add( systemFont );
            group.add( editorFont );
            group.add( customFont );
            // 20 columns sets the field's preferred width.
            fontName = new SQLAnyTextField(20);
            Dimension d = fontName.getPreferredSize();
            Dimension d2 = fontName.getMaximumSize();
            // Caps the field's maximum height at its preferred height so the horizontal BoxLayout
            // does not stretch it vertically.
            d2.height = d.height;
            fontName.setMaximumSize( d2 );
            fontName.setEditable( false );
            browseFont = new SybButton( Support.getString("PLUGINPREF_PROP_DATA_BROWSE_FONT"));

            // Default choice; _init replaces it with whatever the profile holds.
            systemFont.setSelected(true);
            
            panel.add( label );
            panel.add( systemFont );
            panel.add( editorFont );
            panel.add( customFont );
            subpanel = new JPanel();
            // A 16-pixel left inset visually nests the font row under the custom radio button.
            subpanel.setBorder(BorderFactory.createEmptyBorder(0, 16, 0, 0));
            subpanel.setLayout(new BoxLayout(subpanel, BoxLayout.X_AXIS));
            subpanel.add( fontName );
            subpanel.add( Box.createHorizontalStrut( 10));
            subpanel.add( browseFont );
            // Left alignment keeps the subpanel in line with the other components in the Y_AXIS
            // box.
            subpanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            panel.add( subpanel );
            
            _panel.add( panel, 0, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            // Vertical glue with fill BOTH takes the leftover height, which keeps the controls
            // pinned to the top.
            _panel.add( Box.createVerticalGlue(), 0, 1, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
           
            _init();
        }

        /**
         * Performs initialization on the page. This includes selecting the
         * font option stored in the profile and adding listeners to the
         * controls.
         */
        private void _init()
        {
            // A missing key gives null, which is handled the same as SYSTEM_FONT.
            String tablefont = Support.getProfile().readString("TableDataFont");
            // The order of checks matters: the two keywords are tested first, and any other string
            // is treated as a custom encoding.
            if( tablefont == null || tablefont.equals( SYSTEM_FONT ))
            {
                systemFont.setSelected(true);
            }
            else if( tablefont.equals( EDITOR_FONT ))
            {
                editorFont.setSelected(true);
            }
            else if( tablefont != null )
            {
               customFont.setSelected(true); 
               // If the stored text is not a valid three-part encoding this yields null, so the
               // custom option is selected with a blank name. Deploy would then write SYSTEM_FONT.
               _customFontObject = parseFontDescription( tablefont );
               // Fills the display field from the parsed font, or clears it when parsing failed.
               _setFontDescription();
            }

            // Listeners are attached after the saved choice is selected, so restoring it does not
            // call setModified.
            systemFont.addItemListener(this);
            editorFont.addItemListener(this);
            customFont.addItemListener(this);
            browseFont.addActionListener(this);
        }

        
        /**
         * Opens a font chooser starting from the current custom font, or from a new JTable's
         * default font if none is set yet. A null result is treated as cancel and leaves
         * everything unchanged.
         */
        private void _handleBrowseFont()
        {
            Font extFont = null;
            if( _customFontObject != null )
            {
                extFont = _customFontObject;
            }
            else
            {
                extFont = (new JTable()).getFont();
            }
            // getJDialog supplies the owner window for the chooser.
            Font newFont = SybFontChooser.create( getJDialog(), extFont );
            if( newFont != null )
            {
                _customFontObject = newFont;
                _setFontDescription();
                // Only a confirmed choice marks the page modified.
                setModified(true);
            }
            
        }
        
        /**
         * Shows a display size of about three quarters of the point size, using integer division,
         * then a dot, then the family name. For example, size 12 gives (36+2)/4 = 9, and size 16
         * gives 50/4 = 12.
         */
        private void _setFontDescription()
        {
            if( _customFontObject == null )
            {
                // Clears the field when no custom font is set.
                fontName.setText("");
            }
            else
            {
                StringBuilder buff = new StringBuilder(64);
                int size = _customFontObject.getSize();
                
                // use proportional size, based on point size 
                size = (size*3 + 2)/4;
                
                // The shown text is for display only; deploy stores the full encoding from
                // _createFontDescription.
                buff.append( size );
                buff.append('.');
                buff.append( _customFontObject.getFamily());
                fontName.setText( buff.toString());
            }
        }
        
        /**
         * The name field and browse button are usable only while the custom option is selected.
         * itemStateChanged calls this whenever a radio button becomes selected.
         */
        public void enableComponents()
        {
            boolean enabled = customFont.isSelected();
            fontName.setEnabled( enabled );
            browseFont.setEnabled( enabled );
        }

        /*
         * Encode an AWT Font into a String, so that it can be parsed by parseFontDescription.
         *
         * @return String containing the Font's encoding.
         */
        private String _createFontDescription(Font fontObject)
        {
            // Produces "size;name;style" with size from Float.toString. For example, a 12-point
            // bold font gives "12.0;<name>;1", and parseFontDescription reads this back into an
            // equal size and style.
            StringBuilder buff = new StringBuilder(64);
            buff.append( Float.toString( fontObject.getSize2D()));
            buff.append(';');
            buff.append( fontObject.getName() );
            buff.append(';');
            buff.append( Integer.toString( fontObject.getStyle()));
            return buff.toString();
        }

        
        /*
         * Deploy this page's changes to the profile.
         *
         * @return Whether the deployment was successful.
         */
        public boolean deploy()
        {
            
            // Custom without a chosen font falls back to writing SYSTEM_FONT, so the profile never
            // holds a custom choice that cannot be parsed from this path.
            if( customFont.isSelected() )
            {
                if( _customFontObject != null )
                {
                    Support.getProfile().writeString("TableDataFont", _createFontDescription( _customFontObject ));
                }
                else
                {
                    Support.getProfile().writeString("TableDataFont", SYSTEM_FONT );
                }
            }
            else if( systemFont.isSelected() )
            {
                Support.getProfile().writeString("TableDataFont", SYSTEM_FONT );
            }
            else 
            {
                // Reached only when the editor option is selected, since the group always keeps
                // one of the three selected.
                Support.getProfile().writeString("TableDataFont", EDITOR_FONT );
            }
            // Always reports success; writeString gives no result to check here.
            return true;
        }

        /*
         * Display an on-line help topic.
         *
         * @param asModal True if requstor of the help is modal UI.
         */
        public void showHelp(boolean asModal)
        {
            // Help topic key for the data page.
            Support.showHelpIndex("HELP_SA_PLUGINPREF_PROP_DATA", _dialogSupport, asModal);
        }

        /*
         * Release any resources owned by the page and all of its panels.
         */
        public void releaseResources()
        {
            // remove listeners
            systemFont.removeItemListener(this);
            editorFont.removeItemListener(this);
            customFont.removeItemListener(this);
            // Only listeners are removed here; the page has no table to destroy.
            browseFont.removeActionListener(this);
            super.releaseResources();
        }


        /**
         * Handles  item events.
         *
         * @param ev   Item Event
         */
        public void itemStateChanged(ItemEvent ev)
        {
            // The group fires DESELECTED for the old button and SELECTED for the new one. Acting
            // only on SELECTED gives one update per switch.
            if( ev.getStateChange() == ItemEvent.SELECTED)
            {
                setModified(true);
                // Re-evaluates whether the custom font controls should be enabled after the
                // switch.
                enableComponents();
            }
        }


        /**
         * Handles Action events.
         *
         * @param ev   Action Event
         */
        public void actionPerformed(ActionEvent ev)
        {
            // The browse button is the only action source registered by this page.
            _handleBrowseFont();
        }
        
    }

    /**
     * One boolean preference row: the profile key, the resource key for its text, and its default.
     */
    static class PrefInfo
    {
        /**
         * Key under which the value is read from and written to the profile.
         */
        String name;
        /**
         * Resource key passed to Support.getString, not display text.
         */
        String description;
        /**
         * Fallback when the profile has no value, and the value restore defaults sets.
         */
        boolean defaultValue;

        PrefInfo( String name, String description, boolean defaultValue )
        {
            this.name = name;
            this.description = description;
            this.defaultValue = defaultValue;
        }
    }
    
    /**
     * Stored TableDataFont keyword; also written when custom is chosen with no font.
     */
    static final String SYSTEM_FONT = "SYSTEM";
    /**
     * Stored keyword for the editor font choice.
     */
    static final String EDITOR_FONT = "EDITOR";

    /**
     * Parse a string encoding of a Java AWT Font object; return the resulting object.
     * @param desc A string in the form "size;fontname;fontstyle",
     * eg: "12;Arial Unicode MS;1"
     * @return Java AWT Font object; <code>null</code> if the string is not in the expected form.
     *
     */
    static Font parseFontDescription(String desc)
    {
        if (desc == null) {
            // Guards against null, which StringTokenizer cannot accept; a missing description
            // yields no font.
            return (Font)null;
        }

        Font fontObject = null;
        // StringTokenizer skips empty tokens, so "12;;1" counts as 2 tokens and yields null. A
        // font name containing ';' also changes the count and yields null.
        StringTokenizer st = new StringTokenizer(desc, ";");
        if (st.countTokens() == 3) {
            try {
                // A non-numeric size or style throws NumberFormatException, which the catch below
                // turns into a null result.
                float size = Float.valueOf(st.nextToken()).floatValue();
                String name = st.nextToken();
                int style = Integer.valueOf(st.nextToken()).intValue();
                // The Font constructor takes an int size, so a fractional size is truncated here.
                fontObject = new Font(name, style, (int)size);
                if (((int)size) != size) {
                    // Restores a fractional size lost by the int constructor. For example,
                    // "10.5;<name>;0" first builds a 10-point font, then derives a 10.5-point one.
                    fontObject = fontObject.deriveFont(size);
                }
            } catch (NumberFormatException ignore) {   // malformed description; null is returned
            }
        }
        // Null when the description is not exactly three tokens or a number fails to parse.
        return fontObject;
    }

    
    /**
     * Release any resources owned by the controller and all of
     * its SCPageControllers.
     */
    public void releaseResources()
    {
        // Cleared before the base release. The general and utilities pages read this field, so a
        // deploy after this would pass null to Support.
        _profile = null;
        super.releaseResources();
    }


    
    
}
