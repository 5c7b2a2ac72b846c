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
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPulseLabel;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ProfileWizard extends SQLAnyBaseWizardDialogController {

    // Analysis parameters
    private AnalysisParameters _analysisParams = null;
    // Database to analyze
    private Database _database = null;
    private boolean _procedureProfiling;
    private boolean _databaseApplicationProfiling;
    /**
     * Either 1 or 3, set by the profile page.
     */
    private int _databaseApplicationProfilingLevel = 0;
    private boolean _overallDatabaseProfiling;
    private String _analysisFilename = null;
    /**
     * Starts empty, so deploy() never calls replace() on null when no description was stored.
     */
    private String _description = EMPTY_STRING;
    // Size limit
    private String _sizeLimit = null;
    /**
     * Set only with application profiling; null otherwise.
     */
    private String _analysisDatabaseFilename = null;
    /**
     * Opened by the filename page's onWizardNext(), and disconnected on cancel or back.
     */
    private Database _analysisDatabase = null;

    // Last directory used for the analysis file
    private static String _lastDirectoryName = null;

    private static final String EMPTY_STRING = ""; //$NON-NLS-N$

    // Images used by some panes
    private static final ImageIcon ICON_WIZARD = SQLAnyImageLoader.getImageIcon("profilewiz", //$NON-NLS-N$
            1005);

    /**
     * The placeholders are the analysis server name, user id and password, filled in on the
     * capture page.
     */
    private static final String TRACING_CONNECTION_STRING = "eng={0};uid={1};pwd={2};links=tcpip"; //$NON-NLS-N$

    /**
     * Prefixes of the generated DBA credentials. Each full value is capped at 12 characters.
     */
    private static final String STR_DBA_USERNAME_PREFIX = "_usr"; //$NON-NLS-N$
    private static final String STR_DBA_PASSWORD_PREFIX = "_pwd"; //$NON-NLS-N$

    /**
     * Shows this modal dialog.
     */
    static boolean showDialog(Window parentWindow, AnalysisParameters params) {
        return showDialog(parentWindow, false, params);
    }

    /**
     * Shows this modal dialog.
     */
    static boolean showDialog(Window parentWindow, boolean forceShow,
            AnalysisParameters params) {
        boolean success;
        Database[] databases;
        SCDialogSupport dialogSupport;
        boolean showIntroPane;
        int databaseCount;
        int pageCount;

        databaseCount = 0;
        success = false;
        pageCount = 0;
        showIntroPane = false;
        databases = SAConnection.getAllConnectedDatabasesForRegisteredConnections().toArray(new Database[0]);
        // Only non-legacy, non-Windows CE databases without attached tracing
        // can be profiled.
        for (Database currDatabase : databases) {
            if (!currDatabase.isLegacy()
                    && !currDatabase.getServer().isWindowsCE()
                    && !currDatabase.isTracingAttached()) {
                databaseCount++;
            }
        }
        // With no eligible database the wizard is never shown. A forced call reports an error; an
        // unforced call returns false silently.
        if (databaseCount > 0) {
            dialogSupport = Support.createDialogSupport(parentWindow);
            // The constructor reads this preference again, and both reads must agree for the page
            // count to match.
            showIntroPane = Support.getBooleanPreference(Support.getProfile(),
                    "ShowProfileWizIntro", true); //$NON-NLS-N$
            if (databaseCount == 1) {
                pageCount = 3;
            } else {
                pageCount = 4;
            }
            if (showIntroPane) {
                pageCount++;
            }
            // The ShowProfileWiz preference hides the wizard unless forceShow is set. In that case
            // false is returned without any message.
            if (forceShow
                    || Support.getBooleanPreference(Support.getProfile(), "ShowProfileWiz", true)) {
                dialogSupport.setDialogController(new ProfileWizard(
                        dialogSupport, pageCount, params));
                dialogSupport.setTitle(Support.getString("PROFILE_WIZ_WINT")); //$NON-NLS-N$
                dialogSupport.setResizable(true);
                dialogSupport.setStandardButtons(true);
                dialogSupport.setHelpButton(false);
                dialogSupport.setModal(true);
                success = dialogSupport.render();
            } else {
                success = false;
            }
        } else if (forceShow) {
            Support.showError(parentWindow,
                    Support.getString("PROFILE_ERRM_DATABASE_TOO_OLD")); //$NON-NLS-N$
            success = false;
        }
        return success;
    }

    // Constructor is private; showDialog() is the only way to use this

    private ProfileWizard(SCDialogSupport dialogSupport, int pageCount,
            AnalysisParameters params) {
        // The array length comes from showDialog(): three pages, plus one for the database page
        // when several databases qualify, plus one for the intro page. The slots filled below must
        // match that length, so both places use the same filter and the same preference.
        super(dialogSupport, new SCPageController[pageCount]);

        int databaseCount;
        boolean showIntroPane;

        showIntroPane = Support.getBooleanPreference(Support.getProfile(),
                "ShowProfileWizIntro", true);
        databaseCount = 0;
        _analysisParams = params;
        for (Database currDatabase : SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
            // Only non-legacy, non-Windows CE databases without attached
            // tracing can be profiled.
            if (!currDatabase.isLegacy()
                    && !currDatabase.getServer().isWindowsCE()
                    && !currDatabase.isTracingAttached()) {
                // Keeps the first eligible database. A second one clears it again, so with several
                // candidates _database stays null until the database page's verify() picks one.
                if (++databaseCount == 1) { // can only analyse one database
                    // at a time
                    _database = currDatabase;
                } else {
                    _database = null;
                }
            }
        }
        // Create the children
        if (showIntroPane) {
            if (databaseCount > 1) {
                _pageControllers[0] = new ProfileWizIntroPage(dialogSupport);
                _pageControllers[1] = new ProfileWizDatabasePage(dialogSupport);
                _pageControllers[2] = new ProfileWizProfilePage(dialogSupport);
                _pageControllers[3] = new ProfileWizFilenamePage(dialogSupport);
                _pageControllers[4] = new ProfileWizCapturePage(dialogSupport);
            } else {
                _pageControllers[0] = new ProfileWizIntroPage(dialogSupport);
                _pageControllers[1] = new ProfileWizProfilePage(dialogSupport);
                _pageControllers[2] = new ProfileWizFilenamePage(dialogSupport);
                _pageControllers[3] = new ProfileWizCapturePage(dialogSupport);
            }
        } else {
            if (databaseCount > 1) {
                _pageControllers[0] = new ProfileWizDatabasePage(dialogSupport);
                _pageControllers[1] = new ProfileWizProfilePage(dialogSupport);
                _pageControllers[2] = new ProfileWizFilenamePage(dialogSupport);
                _pageControllers[3] = new ProfileWizCapturePage(dialogSupport);
            } else {
                _pageControllers[0] = new ProfileWizProfilePage(dialogSupport);
                _pageControllers[1] = new ProfileWizFilenamePage(dialogSupport);
                _pageControllers[2] = new ProfileWizCapturePage(dialogSupport);
            }
        }
    }

    /**
     * Does whatever is necessary, if anything, to put the wizard's values into
     * effect. Also updates the specified AnalysisParameters with the ones the
     * user specified.
     *
     * @return Whether the deployment was successful
     */
    public boolean deploy() {
        // Copy the collected values into the caller's analysis parameters.
        _analysisParams.analysisFilename = _analysisFilename;
        // Line breaks become spaces, and leading and trailing blanks are dropped before the length
        // check.
        _analysisParams.description = _description.replace('\n', ' ').trim();
        if (_analysisParams.description.length() > 255) {
            _analysisParams.description = _analysisParams.description.substring(
                    0, 254);
        }
        _analysisParams.databaseBeingAnalyzed = _database;
        _analysisParams.procedureProfiling = _procedureProfiling;
        _analysisParams.databaseApplicationProfiling = _databaseApplicationProfiling;
        _analysisParams.databaseApplicationProfilingLevel = _databaseApplicationProfilingLevel;
        _analysisParams.overallDatabaseProfiling = _overallDatabaseProfiling;
        _analysisParams.analysisDatabaseFilename = _analysisDatabaseFilename;
        _analysisParams.analysisDatabase = _analysisDatabase;
        return true;
    }

    /**
     * Invoked when the user cancels the wizard.
     */
    @Override
    public boolean onCancel() {
        // Disconnects the analysis database opened on the filename page, if any, so cancelling
        // does not leave it connected.
        if (_analysisDatabase != null) {
            Support.disconnect(getJDialog(), _analysisDatabase, false);
        }
        return super.onCancel();
    }

    /**
     * Called when the dialog is about to be removed from the collection of
     * opened dialogs managed by the plug-in. This method should undo anything
     * that was done in the dialog's initController() method.
     */
    @Override
    public void releaseResources() {
        _database = null;
        _analysisDatabase = null;
        _analysisParams = null;
        super.releaseResources();
    }

    // ----------------------------------------------------------------------//
    //                                                                      //
    //                            Descendant Inner Classes                  //
    //                                                                      //
    // ----------------------------------------------------------------------//

    private class ProfileWizIntroPage extends SQLAnyBaseWizardPageController {

        private SybCheckBox _doNotShowAgainCheckBox;
        private SybCheckBox _doNotShowWizardAgainCheckBox;

        /**
         * Creates the introduction page.
         *
         * @param dialogSupport
         *                The dialog support.
         */
        private ProfileWizIntroPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_WIZARD,
                    Support.getString("PROFILE_WIZ_WIZT_INTRO"), //$NON-NLS-N$
                    Support.getString("PROFILE_WIZ_WIZD_INTRO"), //$NON-NLS-N$
                    32);
            _init();
        }

        /**
         * Initialize the dialog.
         */
        private void _init() {
            SybMultiLineLabel multiLineLabel;
            SybLabel label;

            // Introduction
            multiLineLabel = new SybMultiLineLabel(
                    Support.getString("PROFILE_WIZ_1_SENC_INTRO")); //$NON-NLS-N$
            _panel.add(multiLineLabel, 0, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            // Points listed under the introduction
            label = new SybLabel(Support.getString("PROFILE_WIZ_1_SENT_POINT1")); //$NON-NLS-N$
            _panel.add(label, 0, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            label = new SybLabel(Support.getString("PROFILE_WIZ_1_SENT_POINT2")); //$NON-NLS-N$
            _panel.add(label, 0, 2, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            label = new SybLabel(Support.getString("PROFILE_WIZ_1_SENT_POINT3")); //$NON-NLS-N$
            _panel.add(label, 0, 3, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            label = new SybLabel(Support.getString("PROFILE_WIZ_1_SENT_POINT4")); //$NON-NLS-N$
            _panel.add(label, 0, 4, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            // Glue to take up the remaining vertical space.
            _panel.add(Box.createGlue(), 0, 5, GridBagConstraints.REMAINDER, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Check for not showing this message.
            _doNotShowAgainCheckBox = new SybCheckBox(
                    Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN")); // $NON-NLS-N$
            _panel.add(_doNotShowAgainCheckBox, 0, 6, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _doNotShowWizardAgainCheckBox = new SybCheckBox(
                    Support.getString("PROFILE_WIZ_1_CHKB_DO_NOT_SHOW_AGAIN")); // $NON-NLS-N$
            _panel.add(_doNotShowWizardAgainCheckBox, 0, 7, GridBagConstraints.REMAINDER, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // The checkbox shows the inverse of the stored preference.
            _doNotShowWizardAgainCheckBox.setSelected(!Support.getBooleanPreference(
                    Support.getProfile(), "ShowProfileWiz", true)); //$NON-NLS-N$
        }

        /**
         * Does whatever is necessary, if anything, to put the wizard page's
         * values into effect.
         *
         * @return <b>true</b> if the method has succeeded.
         */
        public boolean deploy() {
            // Both preferences are saved when the wizard is deployed. Cancelling saves only the
            // wizard preference, not the intro one.
            Support.setBooleanPreference(Support.getProfile(), "ShowProfileWiz",
                    !_doNotShowWizardAgainCheckBox.isSelected()); //$NON-NLS-N$
            Support.setBooleanPreference(Support.getProfile(), "ShowProfileWizIntro",
                    !_doNotShowAgainCheckBox.isSelected()); //$NON-NLS-N$
            return true;
        }

        /**
         * Invoked when the page is cancelled.
         *
         * @return <b>true</b> if user accepts cancel and cancelling operation
         *         can proceed; otherwise, <b>false</b>.
         */
        @Override
        public boolean onCancel() {
            Support.setBooleanPreference(Support.getProfile(), "ShowProfileWiz",
                    !_doNotShowWizardAgainCheckBox.isSelected()); //$NON-NLS-N$
            return super.onCancel();
        }

        /**
         * Called when the dialog is about to be removed from the collection of
         * opened dialogs managed by the plug-in. This method should undo
         * anything that was done in the dialog's initController() method.
         */
        @Override
        public void releaseResources() {
            _doNotShowAgainCheckBox = null;
            _doNotShowWizardAgainCheckBox = null;

            super.releaseResources();
        }
    }

    /**
     * Provides the UI and functionality for selecting a database.
     */
    private class ProfileWizDatabasePage extends SQLAnyBaseWizardPageController
            implements ListSelectionListener {

        // The databases table to be displayed in the JTable
        private SQLAnyTable _databasesTable;

        /**
         * Creates the database selection page.
         *
         * @param dialogSupport
         *                The dialog support.
         */
        private ProfileWizDatabasePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_WIZARD,
                    Support.getString("PROFILE_WIZ_WIZT_DATABASE"), //$NON-NLS-N$
                    Support.getString("PROFILE_WIZ_WIZD_DATABASE"), //$NON-NLS-N$
                    32);
            _init();
        }

        /**
         * Initialize the dialog.
         */
        private void _init() {
            String machineName;
            Server server;
            // Column header names
            SQLAnyTableColumnInfo[] tableInfo = {
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), //$NON-NLS-N$
                            Support.getString("TBLH_NAME_TTIP")), //$NON-NLS-N$
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_USER"), //$NON-NLS-N$
                            Support.getString("TBLH_USER_TTIP")), //$NON-NLS-N$
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_SERVER"), //$NON-NLS-N$
                            Support.getString("TBLH_SERVER_TTIP")), //$NON-NLS-N$
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"), //$NON-NLS-N$
                            Support.getString("TBLH_COMPUTER_TTIP")), // $NON-NLS-N$
            };

            // Create the table.
            _databasesTable = new SQLAnyTable(tableInfo);
            _databasesTable
                    .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _databasesTable.getScrollPane().setPreferredSize(
                    new Dimension(600, 100));
            _panel.add(_databasesTable.getScrollPane(), 0, 0, 1, 0, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            // Get the database info
            for (Database currDatabase : SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
                // Only non-legacy, non-Windows CE databases without attached
                // tracing can be profiled.
                if (!currDatabase.isLegacy() && !currDatabase.getServer().isWindowsCE()
                        && !currDatabase.isTracingAttached()) {
                    server = currDatabase.getServer();
                    machineName = server.getMachineName();
                    _databasesTable
                            .addRow(new Object[] {
                                    new SQLAnyIconTextUserData(DatabaseBO.ICON_DATABASE,
                                            currDatabase.getName(),
                                            currDatabase),
                                    currDatabase.getCurrentUser(),
                                    server.getName(),
                                    (machineName == null)
                                            || (machineName.length() == 0) ? Support.getString("LABL_UNKNOWN_PARENTHESIZED") //$NON-NLS-N$
                                            : machineName });
                }
            }

            // Sort by the name of the database
            _databasesTable.setSortColumn(0);

            // Select the first row.
            if (_databasesTable.getRowCount() > 0) {
                // Selects the first row after sorting by name, so a database is chosen from the
                // start.
                _databasesTable.selectRow(0);
            }

            // Listeners
            _databasesTable.addListSelectionListener(this);
        }

        /**
         * Verifies that the information entered is legal.
         *
         * @return <b>true</b> if the wizard can proceed; otherwise <b>false</b>.
         */
        public boolean verify() {
            // Column 0 holds the Database as user data. The proceed buttons stay disabled while no
            // row is selected.
            _database = (Database) _databasesTable.getUserDataAt(
                    _databasesTable.getSelectedRow(), 0);
            return true;
        }

        /**
         * Enables the proceed buttons only if a database has been selected.
         */
        @Override
        public void enableComponents() {
            // OK button
            setProceedButtonsEnabled(_databasesTable.getSelectedRow() != -1);
        }

        /**
         * Called when the dialog is about to be removed from the collection of
         * opened dialogs managed by the plug-in. This method should undo
         * anything that was done in the dialog's initController() method.
         */
        @Override
        public void releaseResources() {
            _databasesTable.removeListSelectionListener(this);
            super.releaseResources();
        }

        /**
         * Invoked when the table selection has changed.
         *
         * @param tme
         *                The event that characterizes the change.
         */
        public void valueChanged(ListSelectionEvent tme) {
            enableComponents();
        }
    }

    /**
     * Select one or many kind of available profiling information.
     */
    private class ProfileWizProfilePage extends SQLAnyBaseWizardPageController
            implements ItemListener {

        private SybMultiLineLabel _procedureProfilingMLabel = null;
        private SybCheckBox _procedureProfilingCheckBox = null;
        private SybMultiLineLabel _databaseApplicationMLabel = null;
        private SybCheckBox _databaseApplicationCheckBox = null;
        private SybCheckBox _lowLevelCheckBox = null;
        private SybMultiLineLabel _lowLevelMLabel = null;
        private SybCheckBox _overallDatabaseCheckBox = null;
        private SybMultiLineLabel _overallDatabaseMLabel = null;
        private boolean _shown = false;

        /**
         * Creates the profiling type page.
         *
         * @param dialogSupport
         *                The dialog support.
         */
        private ProfileWizProfilePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_WIZARD,
                    Support.getString("PROFILE_WIZ_WIZT_PROFILE"), //$NON-NLS-N$
                    Support.getString("PROFILE_WIZ_WIZD_PROFILE"), //$NON-NLS-N$
                    32);
            _init();

            // Add listeners
            _procedureProfilingCheckBox.addItemListener(this);
            _databaseApplicationCheckBox.addItemListener(this);
            _lowLevelCheckBox.addItemListener(this);
            _overallDatabaseCheckBox.addItemListener(this);
        }

        /**
         * Initialize the dialog.
         */
        private void _init() {
            SQLAnyGridBagPanel panel;

            // 1 - Procedure profiling
            _procedureProfilingCheckBox = new SybCheckBox(
                    Support.getString("PROFILE_WIZ_3_SP_CHKB")); //$NON-NLS-N$
            _panel.add(_procedureProfilingCheckBox, 0, 0, GridBagConstraints.REMAINDER, 1,
                    0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // Explanation
            _procedureProfilingMLabel = new SybMultiLineLabel(
                    Support.getString("PROFILE_WIZ_3_SP_LABL")); //$NON-NLS-N$
            _panel.add(_procedureProfilingMLabel, 0, 1, GridBagConstraints.REMAINDER, 1,
                    1.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // 2 - Database application profiling
            _databaseApplicationCheckBox = new SybCheckBox(
                    Support.getString("PROFILE_WIZ_3_APP_CHKB")); //$NON-NLS-N$
            _panel.add(_databaseApplicationCheckBox, 0, 2, GridBagConstraints.REMAINDER,
                    1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // Explanation
            _databaseApplicationMLabel = new SybMultiLineLabel(
                    Support.getString("PROFILE_WIZ_3_APP_LABL")); //$NON-NLS-N$
            _panel.add(_databaseApplicationMLabel, 0, 3, GridBagConstraints.REMAINDER, 1,
                    1.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);
            // Low level option
            _lowLevelCheckBox = new SybCheckBox(
                    Support.getString("PROFILE_WIZ_3_LOW_CHKB")); //$NON-NLS-N$
            panel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            panel.add(_lowLevelCheckBox, 0, 0, GridBagConstraints.REMAINDER, 1, 0.0,
                    0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0,
                    0);
            _lowLevelMLabel = new SybMultiLineLabel(
                    Support.getString("PROFILE_WIZ_3_LOW_LABL")); //$NON-NLS-N$
            panel.add(_lowLevelMLabel, 0, 1, GridBagConstraints.REMAINDER, 0, 1.0,
                    0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(panel, 0, 4, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            // Low-level tracing is off by default.
            _lowLevelCheckBox.setSelected(false);

            // 3 - Overall database profiling
            _overallDatabaseCheckBox = new SybCheckBox(
                    Support.getString("PROFILE_WIZ_3_DB_CHKB")); //$NON-NLS-N$
            _panel.add(_overallDatabaseCheckBox, 0, 5, GridBagConstraints.REMAINDER, 1,
                    0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // Explanation
            _overallDatabaseMLabel = new SybMultiLineLabel(
                    Support.getString("PROFILE_WIZ_3_DB_LABL")); //$NON-NLS-N$
            _panel.add(_overallDatabaseMLabel, 0, 6, GridBagConstraints.REMAINDER, 1, 1.0,
                    0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // Glue to keep information compact
            _panel.add(Box.createGlue(), 0, 8, GridBagConstraints.REMAINDER, 0, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }

        /**
         * Stores the selected profiling options and updates the dependent
         * components and the proceed buttons. At least one kind of profiling
         * must be selected to proceed.
         */
        @Override
        public void enableComponents() {
            // These outer fields are read by the later pages and by deploy(), so every checkbox
            // change rewrites them here.
            _procedureProfiling = _procedureProfilingCheckBox.isSelected();
            _databaseApplicationProfiling = _databaseApplicationCheckBox
                    .isSelected();
            if (_lowLevelCheckBox.isSelected()) {
                // Low-level tracing maps to level 1, otherwise level 3. The value goes to
                // setTracingLevel() on the capture page and into the analysis parameters.
                _databaseApplicationProfilingLevel = 1;
            } else {
                _databaseApplicationProfilingLevel = 3;
            }
            _overallDatabaseProfiling = _overallDatabaseCheckBox.isSelected();
            // Description
            _procedureProfilingMLabel.setEnabled(_procedureProfiling);
            _lowLevelCheckBox.setEnabled(_databaseApplicationProfiling);
            _lowLevelMLabel.setEnabled(_databaseApplicationProfiling
                    && _lowLevelCheckBox.isSelected());
            _databaseApplicationMLabel.setEnabled(_databaseApplicationProfiling);
            _overallDatabaseMLabel.setEnabled(_overallDatabaseProfiling);
            // Procedure profiling alone uses a different proceed mask from every other
            // combination. The same value is the capture page's mask and the id of the button it
            // focuses.
            if (_procedureProfiling && !_overallDatabaseProfiling
                    && !_databaseApplicationProfiling) {
                setProceedButtonMask(16777280);
            } else {
                setProceedButtonMask(32);
            }
            // At least one kind of profiling must be chosen before the wizard can proceed.
            setProceedButtonsEnabled(_procedureProfiling
                    || _databaseApplicationProfiling
                    || _overallDatabaseProfiling);
        }

        /**
         * Does whatever is necessary, if anything, to put the wizard page's
         * values into effect.
         *
         * @return <b>true</b> if the method has succeeded.
         */
        public boolean deploy() {
            // Clears earlier profiling data before enabling profiling, and passes null for the
            // connection id and file name. If profiling is not chosen but is already on, it is
            // switched off. Either failure shows the error and keeps the page by returning false.
            if (_procedureProfiling) {
                try {
                    _database.clearProfiling();
                    _database.setProfiling(true);
                    _database.setProfilingConnectionId(null);
                    _database.setProfilingFileName(null);
                } catch (SAException e) {
                    Support.showSAException(getJDialog(), e,
                            Support.getString("DATABASE_ERRM_START_PROFILING_FAILED")); //$NON-NLS-N$
                    return false;
                }
            } else if (_database.isProfilingEnabled()) {
                try {
                    _database.setProfiling(false);
                } catch (SAException e) {
                    Support.showSAException(getJDialog(), e,
                            Support.getString("DATABASE_ERRM_STOP_PROFILING_FAILED")); //$NON-NLS-N$
                    return false;
                }
            }

            return true;
        }

        /**
         * Invoked when the page becomes active.
         *
         * @return <b>true</b> if it is okay to have the page displayed in the
         *         stack-panel;otherwise <b>false</b>.
         */
        @Override
        public boolean onSetActive() {
            // Seeds the checkbox from the database's current profiling state only on the first
            // visit; later visits keep what the user chose. _database must be set by now, either
            // by the constructor or by the database page.
            if (!_shown) {
                _procedureProfilingCheckBox.setSelected(_database
                        .isProfilingEnabled());
                _shown = true;
            }
            return super.onSetActive();
        }

        /**
         * Called when the dialog is about to be removed from the collection of
         * opened dialogs managed by the plug-in. This method should undo
         * anything that was done in the dialog's initController() method.
         */
        @Override
        public void releaseResources() {
            // Listeners
            _procedureProfilingCheckBox.removeItemListener(this);
            _databaseApplicationCheckBox.removeItemListener(this);
            _lowLevelCheckBox.removeItemListener(this);
            _overallDatabaseCheckBox.removeItemListener(this);
            // GUI
            _procedureProfilingMLabel = null;
            _procedureProfilingCheckBox = null;
            _databaseApplicationMLabel = null;
            _databaseApplicationCheckBox = null;
            _overallDatabaseCheckBox = null;
            _overallDatabaseMLabel = null;
            _lowLevelCheckBox = null;
            _lowLevelMLabel = null;

            super.releaseResources();
        }

        /**
         * Invoked when an item's state has changed.
         *
         * @param evt
         *                The event that characterizes the change.
         */
        public void itemStateChanged(ItemEvent evt) {
            enableComponents();
        }

        /**
         * Gives notification that there was an update to an ancestor of the
         * document with changed attributes or children.
         *
         * @param evt
         *                The event generated from the document.
         */
        public void changedUpdate(DocumentEvent evt) {
            enableComponents();
        }

        /**
         * Gives notification that there was an insert into the document.
         *
         * @param evt
         *                The event generated from the document.
         */
        public void insertUpdate(DocumentEvent evt) {
            enableComponents();
        }

        /**
         * Gives notification that a portion of the document has been removed.
         *
         * @param evt
         *                The event generated from the document.
         */
        public void removeUpdate(DocumentEvent evt) {
            enableComponents();
        }
    }

    /**
     * Asks for the analysis file name, its description and an optional size
     * limit.
     */
    private class ProfileWizFilenamePage extends
            SQLAnyBaseWizardPageController implements DocumentListener,
            ItemListener {

        private SQLAnyFileNameEditor _analysisDbFileNameEditor = null;
        private SQLAnyTextArea _descriptionTextA = null;
        private SybCheckBox _limitSizeCheckBox = null;
        private SQLAnyIntegerTextField _sizeITF = null;
        private SybComboBox _unitsComboBox = null;

        /**
         * Creates the file name page.
         *
         * @param dialogSupport
         *                The dialog support.
         */
        private ProfileWizFilenamePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_WIZARD,
                    Support.getString("PROFILE_WIZ_WIZT_FILENAME"), //$NON-NLS-N$
                    Support.getString("PROFILE_WIZ_WIZD_FILENAME"), //$NON-NLS-N$
                    32);
            _init();

            // Set up components
            _analysisDbFileNameEditor.setDialogSupport(_dialogSupport);
            // Starts from the directory remembered by the last verified run, which is null on
            // first use.
            _analysisDbFileNameEditor.setFileName(_lastDirectoryName);

            // Add listeners
            _analysisDbFileNameEditor.addDocumentListener(this);
            _limitSizeCheckBox.addItemListener(this);
        }

        /**
         * Initialize the dialog.
         */
        private void _init() {
            SybLabel label;

            // File name
            _analysisDbFileNameEditor = new SQLAnyFileNameEditor(
                    Support.getString("PROFILE_WIZ_4_BTTE_BROWSE"), //$NON-NLS-N$
                    4, 8796093022208L, "alg"); //$NON-NLS-N$
            _analysisDbFileNameEditor.getTextField()
                    .setPreferredWidth(350);
            label = new SybLabel(
                    Support.getString("PROFILE_WIZ_4_NEW_ANALYSIS_LABC")); //$NON-NLS-N$
            label.setLabelFor(_analysisDbFileNameEditor.getTextField());
            _panel.add(label, 0, 0, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel
                    .add(_analysisDbFileNameEditor, 0, 1, GridBagConstraints.REMAINDER,
                            1, 1.0, 0.0,
                            GridBagConstraints.NORTHWEST,
                            GridBagConstraints.HORIZONTAL,
                            SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Description
            label = new SybLabel(
                    Support.getString("PROFILE_WIZ_4_LABC_DESCRIPTION")); //$NON-NLS-N$
            _panel.add(label, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _descriptionTextA = new SQLAnyTextArea();
            label.setLabelFor(_descriptionTextA);
            _descriptionTextA.getScrollPane()
                    .setPreferredSize(new Dimension(600, 100));
            _panel.add(_descriptionTextA.getScrollPane(), 0, 3,
                    GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // Check box
            _limitSizeCheckBox = new SybCheckBox(
                    Support.getString("PROFILE_WIZ_4_CHKB_LIMIT_SIZE")); // $NON-NLS-N$
            _panel.add(_limitSizeCheckBox, 0, 4, 1, GridBagConstraints.REMAINDER,
                    0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // Size
            _sizeITF = new SQLAnyIntegerTextField(8);
            _sizeITF.setValue(500);
            _panel.add(_sizeITF, 1, 4, 1, GridBagConstraints.REMAINDER,
                    0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // Units
            _unitsComboBox = new SQLAnyComboBox(//
                    new String[] {
                            Support.getString("TRACING_WIZ_CMBO_SIZE_KB"), //$NON-NLS-N$
                            Support.getString("TRACING_WIZ_CMBO_SIZE_MB"), // $NON-NLS-N$
                            Support.getString("TRACING_WIZ_CMBO_SIZE_GB") }); // $NON-NLS-N$
            _unitsComboBox.setSelectedItem(Support.getString("TRACING_WIZ_CMBO_SIZE_MB")); // $NON-NLS-N$
            _panel.add(_unitsComboBox, 2, 4, GridBagConstraints.REMAINDER, 0,
                    0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        }

        /**
         * Enables the dialog components. The proceed buttons are enabled only
         * if the name of the analysis file is not empty.
         */
        @Override
        public void enableComponents() {
            // The size-limit controls apply only to application profiling and are hidden
            // otherwise. The size and unit fields are editable only while the checkbox is ticked.
            if (_databaseApplicationProfiling) {
                setProceedButtonMask(32);
            } else {
                setProceedButtonMask(16777280);
            }
            if (_databaseApplicationProfiling) {
                _limitSizeCheckBox.setVisible(true);
                _sizeITF.setVisible(true);
                _unitsComboBox.setVisible(true);
                _sizeITF.setEnabled(_limitSizeCheckBox.isSelected());
                _unitsComboBox.setEnabled(_limitSizeCheckBox.isSelected());
            } else {
                _limitSizeCheckBox.setVisible(false);
                _sizeITF.setVisible(false);
                _unitsComboBox.setVisible(false);
            }
            // Proceeding requires a non-blank analysis file name.
            setProceedButtonsEnabled(_analysisDbFileNameEditor.getFileName()
                    .trim().length() > 0);
        }

        /**
         * Verify the information, fill analysis parameters and create, if
         * necessary, the analysis file.
         *
         * @return <b>true</b> if verifications are correct; otherwise,
         *         <b>false</b>.
         */
        private boolean verifyData() {
            String filename;
            String directory;
            String analysisDBFilename;
            String message;
            File file;
            StringBuilder sb = new StringBuilder();

            file = null;
            filename = null;
            directory = null;
            analysisDBFilename = null;
            message = null;

            _description = EMPTY_STRING;
            _sizeLimit = null;
            // Get description
            _description = _descriptionTextA.getText();

            // Size
            if (_databaseApplicationProfiling && _limitSizeCheckBox.isSelected()) {
                // Zero and negative sizes are rejected. The check runs only when the limit is both
                // shown (application profiling) and ticked.
                if (_sizeITF.getValue() <= 0) {
                    Support.showError(getJDialog(),
                            Support.getString("PROFILE_WIZ_ERRM_ZERO")); //$NON-NLS-N$
                    _sizeITF.requestFocusInWindow();
                    return false;
                }
                // The value plus the suffix at the combo's selected index, so the KB, MB, GB order
                // of the combo items must match TracingWizard.LIMIT_SHORT_SIZES. For example, 500
                // with the second item selected gives "500" followed by LIMIT_SHORT_SIZES[1].
                _sizeLimit = String.valueOf(_sizeITF.getValue())
                        + TracingWizard.LIMIT_SHORT_SIZES[_unitsComboBox.getSelectedIndex()];
            }

            // Build the file names.
            filename = _analysisDbFileNameEditor.getFileName().trim();
            directory = SQLAnyUtils.getDirectoryFromPath(filename);
            analysisDBFilename = SQLAnyUtils.getFileFromPath(filename);
            // A missing directory is created only after the user agrees; a refusal or a failed
            // creation keeps the wizard on this page.
            if (!SQLAnyUtils.isExistingDirectory(directory)) {
                message = MessageText.format(//
                        Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), //$NON-NLS-N$
                        new Object[] { directory });
                if (Support.showQuestionYesNo(getJDialog(),
                        message) != JOptionPane.YES_OPTION) {
                    return false;
                }
                if (!SQLAnyUtils.createDirectory(directory)) {
                    Support.showError(getJDialog(),
                            MessageText.format(//
                                    Support.getString("ERRM_CREATE_DIRECTORY_FAILED"),//$NON-NLS-N$
                                    new Object[] { directory }));
                    _analysisDbFileNameEditor.getTextField()
                            .requestFocusInWindow();
                    return false;
                }
            }
            // Remembered as soon as the directory exists, even if a later replace question is
            // declined. The next wizard opened in this JVM starts from it.
            _lastDirectoryName = directory;

            // Build up directory path
            if (directory.length() > 0) {
                sb.append(directory).append(File.separator);
            }
            // Keeps the name up to and including its first dot and appends "adb" in the same
            // directory. For example, "run.alg" becomes "run.adb" and "a.b.alg" becomes "a.adb".
            sb.append(analysisDBFilename.substring(0, //
                    analysisDBFilename.indexOf('.') + 1));
            sb.append("adb"); //$NON-NLS-N$

            // Delete the file if the file already exists.
            if (SQLAnyUtils.isExistingFile(filename)) {
                message = MessageText
                        .format(Support.getString("QUES_FILE_EXISTS_REPLACE"), new Object[] { filename }); //$NON-NLS-N$
                if (Support.showQuestionYesNo(_dialogSupport.getJDialog(),
                        message.toString(), JOptionPane.INFORMATION_MESSAGE) != JOptionPane.YES_OPTION) {
                    return false;
                }
                file = new File(filename);
                file.delete();
            }
            // With application profiling the user is asked before an existing analysis database
            // file is replaced. Otherwise a file of that name is deleted without asking.
            if (SQLAnyUtils.isExistingFile(sb.toString())) {
                if (_databaseApplicationProfiling) {
                    message = MessageText.format(Support
                            .getString("QUES_FILE_EXISTS_REPLACE"), new Object[] { sb.toString() }); //$NON-NLS-N$
                    if (Support.showQuestionYesNo(_dialogSupport.getJDialog(),
                            message.toString(), JOptionPane.INFORMATION_MESSAGE) != JOptionPane.YES_OPTION) {
                        return false;
                    }
                    file = new File(sb.toString());
                    file.delete();
                } else {
                    file = new File(sb.toString());
                    file.delete();
                }
            }

            _analysisFilename = filename;
            if (_databaseApplicationProfiling) {
                _analysisDatabaseFilename = sb.toString();
            } else {
                _analysisDatabaseFilename = null;
            }

            return true;
        }

        /**
         * Creates the analysis database and starts it.
         *
         * @return 0 if the wizard can go on; -1 to stay on this page.
         */
        @Override
        public int onWizardNext() {
            // The superclass runs first. Any failure below returns -1 and keeps the wizard on this
            // page; 0 moves on.
            super.onWizardNext();

            // Make sure data is correct.
            if (!verifyData()) {
                return -1;
            }

            // Build a random dbaUser so we don't run into collisions.
            String dbaUser = STR_DBA_USERNAME_PREFIX
                    + String.valueOf(Math.random()).substring(2);
            if (dbaUser.length() > 12) {
                dbaUser = dbaUser.substring(0, 12);
            }
            // Built the same way from SecureRandom. For example, 0.40518327 gives "_pwd40518327".
            // The capture page reads these credentials back from the analysis database's
            // connection info.
            String dbaPasswd = STR_DBA_PASSWORD_PREFIX
                    + String.valueOf(new SecureRandom().nextDouble()).substring(2);
            if (dbaPasswd.length() > 12) {
                dbaPasswd = dbaPasswd.substring(0, 12);
            }

            // Create the database with the given parameters
            CreateParameters createParameters = new CreateParameters();
            createParameters.databaseFileName = _analysisDatabaseFilename;
            createParameters.logFileName = null;
            createParameters.mirrorLogFileName = null;
            createParameters.installJava = false;
            createParameters.jdkVersion = 0;
            createParameters.installJConnect = false;
            createParameters.encryptDatabase = false;
            createParameters.encryptTables = false;
            createParameters.encryptionKey = null;
            createParameters.encryptionAlgorithm = 0;
            createParameters.ignoreTrailingBlanks = false;
            createParameters.caseSensitiveValues = false;
            createParameters.caseSensitivePasswords = false;
            createParameters.createSysViews = true;
            createParameters.includePageChecksums = false;
            // Page size, collations and character set are copied from the profiled database, so
            // the analysis database matches it.
            createParameters.pageSize = _database.getPageSize();
            createParameters.preallocationSize = 0;
            createParameters.preallocationUnits = 0;
            createParameters.collationName = _database.getCollation();
            createParameters.charSet = _database.getCharSet();
            createParameters.nCharCollationName = _database.getNcharCollation();
            createParameters.accentSensitivity = 0;

            // The user will be a common DBO.
            createParameters.dbaUser = dbaUser;
            createParameters.dbaPassword = dbaPasswd;

            // start a local engine for the creation process
            Database localEngine = Support.startLocalEngine(getJDialog(), null,
                    createParameters.pageSize);
            if (localEngine == null) {
                return -1;
            }

            UnloadParameters ujParams = new UnloadParameters();
            ujParams.connectionName = Support.createUniqueConnectionName(_database);
            ujParams.database = _database;
            ujParams.reloadType = 2;
            // Structure only, no data.
            ujParams.unloadStructure = true;
            ujParams.unloadData = false;
            ujParams.orderData = false;
            ujParams.refreshMaterializedViews = false;
            ujParams.internalUnload = false;
            ujParams.internalReload = false;
            ujParams.reloadFileName = null;
            ujParams.unloadDirectoryName = null;
            ujParams.newDatabaseFileName = null;
            ujParams.newPageSize = 0;
            ujParams.newEncryptionKey = null;
            ujParams.newEncryptionAlgorithm = 0;
            ujParams.existingDatabase = null;
            ujParams.tables = null;

            // The temporary unload/reload database MUST be made auxiliary
            ujParams.makeAuxiliary = true;

            if (CreateAnalysisDatabaseDialog.showDialog(getJDialog(),
                    localEngine, createParameters, ujParams)) {

                // disconnect
                Support.disconnect(getJDialog(), localEngine, false);
                Support.stopLocalEngine(getJDialog(), ujParams.existingDatabase);
            } else {
                // user cancelled the data load, so go back
                Support.dropNamedConnection(ujParams.database, ujParams.connectionName);
                if (ujParams.existingDatabase != null) {
                    Support.stopLocalEngine(getJDialog(), ujParams.existingDatabase);
                }

                // kill the local engine
                Support.stopLocalEngine(getJDialog(), localEngine);
                return -1;
            }

            // Restart the analysis database.
            _analysisDatabase = Support.startServer(_dialogSupport.getJDialog(),
                    _analysisDatabaseFilename, dbaUser, dbaPasswd, null);

            // Store the file name
            ArrayList list;
            String string = Support.getProfile().readString(
                    "PreviousAnalysisFilenames"); //$NON-NLS-N$
            if (string != null) {
                list = SQLAnyUtils.parseStringListIntoArrayList(string,
                        "[^;]+", (char) 0, (char) 0, false, false);
                list.remove(_analysisFilename);
            } else {
                list = new ArrayList();
            }
            // Removing the name first and inserting it at index 0 keeps the list
            // most-recent-first, with this name appearing only once. Entries are stored separated
            // by ';'.
            list.add(0, _analysisFilename);
            Support.getProfile().writeString(
                    "PreviousAnalysisFilenames",
                    SQLAnyUtils.buildStringList(list, ";", (char) 0, (char) 0, //$NON-NLS-N$
                            false, false));

            return 0;
        }

        /**
         * Invoked when the wizard completes.
         *
         * @return <b>true</b> if the wizard page completion should continue;
         *         otherwise, <b>false</b>.
         */
        public boolean onWizardFinish() {
            // Without application profiling, onWizardNext() is not what stores the file name, so
            // finishing from this page still runs the file checks. With application profiling,
            // verifyData() already ran in onWizardNext().
            if (!_databaseApplicationProfiling && _overallDatabaseProfiling) {
                return verifyData();
            }
            return true;
        }

        /**
         * Called when the dialog is about to be removed from the collection of
         * opened dialogs managed by the plug-in. This method should undo
         * anything that was done in the dialog's initController() method.
         */
        @Override
        public void releaseResources() {
            _analysisDbFileNameEditor.removeDocumentListener(this);
            _analysisDbFileNameEditor.releaseResources();
            _analysisDbFileNameEditor = null;
            _descriptionTextA = null;
            _limitSizeCheckBox.removeItemListener(this);
            _limitSizeCheckBox = null;
            _sizeITF = null;
            _unitsComboBox = null;

            super.releaseResources();
        }

        /**
         * Gives notification that there was an update to an ancestor of the
         * document with changed attributes or children.
         *
         * @param evt
         *                The event generated from the document.
         */
        public void changedUpdate(DocumentEvent evt) {
            enableComponents();
        }

        /**
         * Gives notification that there was an insert into the document.
         *
         * @param evt
         *                The event generated from the document.
         */
        public void insertUpdate(DocumentEvent evt) {
            enableComponents();
        }

        /**
         * Gives notification that a portion of the document has been removed.
         *
         * @param evt
         *                The event generated from the document.
         */
        public void removeUpdate(DocumentEvent evt) {
            enableComponents();
        }

        /**
         * Invoked when an item's state has changed.
         *
         * @param evt
         *                The event that characterizes the change.
         */
        public void itemStateChanged(ItemEvent evt) {
            enableComponents();
        }
    }

    /**
     * Captures profiling information while the page is shown.
     */
    private class ProfileWizCapturePage extends
            SQLAnyBaseWizardPageController implements ActionListener {

        // Timer associated with an image animation.
        private Timer _timer;
        private SQLAnyPulseLabel _pulseLabel;
        private boolean _collect = false;

        /**
         * Creates the capture page.
         *
         * @param dialogSupport
         *                The dialog support.
         */
        private ProfileWizCapturePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_WIZARD,
                    Support.getString("PROFILE_WIZ_WIZT_CAPTURE"), //$NON-NLS-N$
                    Support.getString("PROFILE_WIZ_WIZD_CAPTURE"), //$NON-NLS-N$
                    16777280);
            _init();

            // Ticks every 100 ms drive the pulse animation, which is ten frames a second.
            _timer = new Timer(100, this);
        }

        /**
         * Initialize the dialog.
         */
        private void _init() {
            SybMultiLineLabel multiLabel;

            _pulseLabel = new SQLAnyPulseLabel();
            _panel.add(_pulseLabel, 0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            multiLabel = new SybMultiLineLabel(
                    Support.getString("PROFILE_WIZ_5_CAPTURE_LABL"));
            _panel.add(multiLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // Glue to keep information compacted
            _panel.add(Box.createGlue(), 0, 1, GridBagConstraints.REMAINDER, 0, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }

        /**
         * Verifies that the information entered is legal.
         *
         * @return <b>true</b> if the wizard can proceed; otherwise <b>false</b>.
         */
        public boolean verify() {
            // Moving on from this page stops the timer and detaches tracing.
            return collectProfilingInformation(false);
        }

        /**
         * Starts or stops collecting profiling information.
         *
         * @return <b>true</b> if the operation succeeded; otherwise <b>false</b>.
         */
        private boolean collectProfilingInformation(boolean start) {
            String params;
            if (start) {
                // Set before tracing is attached, so back and cancel still run the stop path when
                // attaching failed.
                _collect = true;
                if (_databaseApplicationProfiling) {
                    try {
                        _database.clearTracingLevels();
                        _database
                                .setTracingLevel(_databaseApplicationProfilingLevel);
                        // Fills TRACING_CONNECTION_STRING with the analysis server name and the
                        // generated user and password. The string handed to attachTracing()
                        // therefore points at the analysis database.
                        params = MessageText.format(
                                TRACING_CONNECTION_STRING,
                                new Object[] { _analysisDatabase.getServer()
                                        .getName(),
                                        _analysisDatabase.getConnectionInfo().userid,
                                        _analysisDatabase.getConnectionInfo().password });
                        // _sizeLimit is null when no limit was requested.
                        _database.attachTracing(params, _sizeLimit);
                    } catch (SAException e) {
                        Support.showSAException(getJDialog(), e,
                                Support.getString("DATABASE_ERRM_CONNECT_TRACING_FAIL")); //$NON-NLS-N$
                        return false;
                    }
                }
                _timer.start();
            } else {
                // The timer stops first, so the animation halts even when detaching fails.
                _timer.stop();
                if (_databaseApplicationProfiling) {
                    try {
                        _database.detachTracing(true);
                        _database.clearTracingLevels();
                    } catch (SAException e) {
                        Support.showSAException(getJDialog(), e,
                                Support.getString("DATABASE_ERRM_DISCONNECT_TRACING_FAIL")); //$NON-NLS-N$
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Invoked when the page becomes active.
         *
         * @return <b>true</b> if it is okay to have the page displayed in the
         *         stack-panel;otherwise <b>false</b>.
         */
        @Override
        public boolean onSetActive() {
            // Deferred so the focus request runs after the current event has been handled and the
            // page is showing.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    _dialogSupport.getStandardButtonById(
                            16777280).requestFocusInWindow();
                }
            });
            // Collection starts on every activation. onWizardBack() stops it and deletes the
            // analysis database, so coming forward again recreates it through the filename page.
            collectProfilingInformation(true);
            return super.onSetActive();
        }

        /**
         * Invoked when the back button is pushed.
         *
         * @return <b>true</b> if the previous page can be shown; otherwise
         *         <b>false</b>.
         */
        @Override
        public boolean onWizardBack() {
            if (_collect) {
                collectProfilingInformation(false);
                _collect = false;
            }
            // Clearing the shared field keeps the wizard-level onCancel() from disconnecting the
            // analysis database a second time.
            if (_analysisDatabase != null) {
                Support.disconnect(getJDialog(), _analysisDatabase, false);
                _analysisDatabase = null;
            }
            // Delete the analysis database
            new File(_analysisDatabaseFilename).delete();
            return super.onWizardBack();
        }

        /**
         * Invoked when the page is cancelled.
         *
         * @return <b>true</b> if user accepts cancel and cancelling operation
         *         can proceed; otherwise, <b>false</b>.
         */
        @Override
        public boolean onCancel() {
            if (_collect) {
                collectProfilingInformation(false);
            }
            if (_analysisDatabase != null) {
                // Clearing the shared field keeps the wizard-level onCancel() from disconnecting
                // the analysis database a second time if it runs afterwards.
                Support.disconnect(getJDialog(), _analysisDatabase, false);
                _analysisDatabase = null;
            }
            return super.onCancel();
        }

        /**
         * Called when the dialog is about to be removed from the collection of
         * opened dialogs managed by the plug-in. This method should undo
         * anything that was done in the dialog's initController() method.
         */
        @Override
        public void releaseResources() {
            _timer.stop();
            _timer.removeActionListener(this);
            _timer = null;
            _pulseLabel = null;

            super.releaseResources();
        }

        /**
         * Advances the pulse animation on each timer tick.
         *
         * @param evt the event that characterizes the change.
         */
        public void actionPerformed(ActionEvent evt) {
            // Only timer ticks advance the image.
            if (evt.getSource() == _timer) {
                _pulseLabel.nextImage();
            }

        }
    }

}
