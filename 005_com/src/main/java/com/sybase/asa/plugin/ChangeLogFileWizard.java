/*
 * Runs a modal wizard that reads the transaction log and mirror log settings of a database file
 * through a native helper, lets the user edit them over several pages, and writes them back on
 * finish. The outer controller owns one LogFileSettings object, and the inner pages share it. The
 * database file page fetches it. The settings, log file, mirror log and offsets pages fill their
 * controls from it in refresh and copy only the user's changes back into it in their deploy
 * methods. The outer deploy then hands it to the native helper. Editing the database file name
 * marks the settings stale, so the next successful verify of that page fetches them again and
 * marks the later pages for refresh.
 */
package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Extends the base wizard controller and fills the inherited _pageControllers array in its
 * constructor. It holds the outer fields that the database file page writes and that the later,
 * non-static pages read.
 */
class ChangeLogFileWizard extends SQLAnyBaseWizardDialogController
{
    //##########################################################################
    // STATIC VARIABLES
    //##########################################################################

    private static final ImageIcon ICON_CHANGE_LOG_WIZ = SQLAnyImageLoader.getImageIcon("changelogwiz", 1005);

    //##########################################################################
    // STATIC METHODS
    //##########################################################################

    static boolean showDialog(Window owner) {
        // The dialog support is created first because the wizard constructor needs it to build
        // every page.
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        // The stored preference, which defaults to true when absent, decides whether the
        // introduction page is built at all. The intro page's deploy writes the same key, so
        // ticking its check box drops the page from later runs.
        dialogSupport.setDialogController(new ChangeLogFileWizard(dialogSupport,
                Support.getBooleanPreference(Support.getProfile(), "ShowChangeLogFileSettingsWizIntro", true)));
        // The title comes from the localized string table. The dialog can be resized, has the
        // standard buttons and no help button, and is modal.
        dialogSupport.setTitle(Support.getString("CHANGELOG_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        // The boolean from render is returned to the caller unchanged.
        return dialogSupport.render();
    }

    //##########################################################################
    // INSTANCE VARIABLES
    //##########################################################################

    /**
     * The database file.
     */
    private String _databaseFileName;

    /**
     * True if the database file is a write file (<code>*.wrt</code>).
     */
    private boolean _isWriteFile;

    /**
     * The encryption key.
     */
    private String _encryptionKey;

    /**
     * The <code>ChangeLogFileWizardNativeHelper</code>.
     */
    private ChangeLogFileWizardNativeHelper _nativeHelper;

    /**
     * The <code>LogFileSettings</code>.
     */
    private LogFileSettings _logFileSettings;

    /**
     * True to refetch the <code>LogFileSettings</code>.
     */
    private boolean _refetchLogFileSettings = true;

    /**
     * The <code>ChangeLogFileWizSettingsPage</code>.
     */
    private SQLAnyBaseWizardPageController _settingsPage;

    /**
     * The <code>ChangeLogFileWizLogFilePage</code>.
     */
    private SQLAnyBaseWizardPageController _logFilePage;

    /**
     * The <code>ChangeLogFileWizMirrorLogFilePage</code>.
     */
    private SQLAnyBaseWizardPageController _mirrorLogFilePage;

    /**
     * The <code>ChangeLogFileWizOffsetsPage</code>.
     */
    private SQLAnyBaseWizardPageController _offsetsPage;

    //##########################################################################
    // CONTSTRUCTORS
    //##########################################################################

    private ChangeLogFileWizard(SCDialogSupport dialogSupport, boolean showIntroductionPage) {
        // The page array is sized to the exact page count: six with the introduction page, five
        // without. Every slot is filled by the assignments below.
        super(dialogSupport, new SCPageController[showIntroductionPage ? 6 : 5]);
        // index advances after each assignment. Without the intro page, the database file page
        // lands in slot 0 and the offsets page in slot 4; with it, they move to slots 1 and 5.
        int index = 0;
        // The native helper is created before any page exists. The non-static pages reach it, and
        // the shared settings, through the enclosing instance.
        _nativeHelper = new ChangeLogFileWizardNativeHelper();
        if (showIntroductionPage) {
            _pageControllers[index++] = new ChangeLogFileWizIntroPage(dialogSupport);
        }
        _pageControllers[index++] = new ChangeLogFileWizDatabaseFilePage(dialogSupport);
        // The four pages that display fetched settings are also kept in fields, so the database
        // file page can call setRefresh on them after each new fetch.
        _pageControllers[index++] = _settingsPage = new ChangeLogFileWizSettingsPage(dialogSupport);
        _pageControllers[index++] = _logFilePage = new ChangeLogFileWizLogFilePage(dialogSupport);
        _pageControllers[index++] = _mirrorLogFilePage = new ChangeLogFileWizMirrorLogFilePage(dialogSupport);
        _pageControllers[index++] = _offsetsPage = new ChangeLogFileWizOffsetsPage(dialogSupport);
    }

    //##########################################################################
    // OVERRIDDEN/IMPLEMENTED METHODS
    //##########################################################################

    /**
     * Changes the log file settings.
     *
     * @return <code>true</code> to indicate success
     */
    public boolean deploy() {
        try {
            // Sends the shared settings object to the native helper in one call. The changes that
            // the page deploy methods have stored in it are written only if they were applied to
            // _logFileSettings before this call.
            _nativeHelper.setLogFileSettings(_logFileSettings);
        } catch (SQLAnyException exception) {
            // A failure is shown in the wizard's dialog, and false is returned instead of true.
            Support.showSQLAnyException(getJDialog(), exception);
            return false;
        }
        return true;
    }

    @Override
    public void releaseResources() {
        // The outer references to the file name, key, helper, settings and page controllers are
        // cleared before the base class releases its own resources.
        _databaseFileName = null;
        _encryptionKey = null;
        _nativeHelper = null;
        _logFileSettings = null;
        _settingsPage = null;
        _logFilePage = null;
        _mirrorLogFilePage = null;
        _offsetsPage = null;
        super.releaseResources();
    }

    //##########################################################################
    // INNER CLASSES - WIZARD PAGES
    //##########################################################################

    /**
     * Wizard page encapsulating ChangeLog File Wizard Introduction.
     */
    static class ChangeLogFileWizIntroPage extends SQLAnyBaseWizardPageController
    {
        //######################################################################
        // INSTANCE VARIABLES
        //######################################################################

        private SybCheckBox doNotShowAgainCheckBox;
        private SybMultiLineLabel welcomeTextMultiLineLabel;
        private SybMultiLineLabel introTextMultiLineLabel;

        //######################################################################
        // CONSTRUCTORS
        //######################################################################

        private ChangeLogFileWizIntroPage(SCDialogSupport dialogSupport) {
            // This is a static nested class, so it reads nothing from the wizard instance. Its
            // super call passes only the shared icon plus the title and description strings.
            super(dialogSupport,
                  ICON_CHANGE_LOG_WIZ,
                  Support.getString("CHANGELOG_WIZ_WIZT_INTRO"),
                  Support.getString("CHANGELOG_WIZ_WIZD_INTRO"));
            // The welcome and intro texts fill rows 0 and 1 at full width. The glue in row 2 takes
            // all spare height, which keeps the check box at the bottom in row 3 when the dialog
            // is resized.
            welcomeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("CHANGELOG_WIZ_SENT_WELCOME"));
            introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("CHANGELOG_WIZ_SENT_INTRO"));
            _panel.add(welcomeTextMultiLineLabel,
                       1, 0,
                       0, 1,
                       1.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            _panel.add(introTextMultiLineLabel,
                       1, 1,
                       0, 1,
                       1.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            _panel.add(Box.createGlue(),
                       1, 2,
                       0, 1,
                       0.0D, 1.0D,
                       GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE,
                       0, 0);
            // The check box starts unticked, so a user who does nothing keeps the page for the
            // next run.
            doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
            _panel.add(doNotShowAgainCheckBox,
                       1, 3,
                       0, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
        }

        //######################################################################
        // OVERRIDDEN/IMPLEMENTED METHODS
        //######################################################################

        public boolean deploy() {
            // Stores the inverse of the check box. Ticked writes false, so showDialog builds the
            // five-page wizard next time; unticked writes true and keeps the page.
            Support.setBooleanPreference(Support.getProfile(),
                                         "ShowChangeLogFileSettingsWizIntro",
                                         !doNotShowAgainCheckBox.isSelected());
            // This deploy always reports success; only the preference is written here.
            return true;
        }

        @Override
        public void releaseResources() {
            super.releaseResources();
        }
    }

    /**
     * Wizard page encapsulating ChangeLog File Database File.
     */
    private class ChangeLogFileWizDatabaseFilePage extends SQLAnyBaseWizardPageController implements DocumentListener
    {
        //######################################################################
        // INSTANCE VARIABLES
        //######################################################################

        private SQLAnyFileNameEditor databaseFileNameEditor;
        private SQLAnyPasswordField encryptionKeyTextField;
        private SybLabel databaseFileTextLabel;
        private SybLabel encryptionKeyTextLabel;

        //######################################################################
        // CONSTRUCTORS
        //######################################################################

        private ChangeLogFileWizDatabaseFilePage(SCDialogSupport dialogSupport) {
            // This is an inner page: it writes the outer _databaseFileName, _isWriteFile,
            // _encryptionKey and _logFileSettings fields that the settings, log file, mirror log
            // and offsets pages read.
            super(dialogSupport,
                  ICON_CHANGE_LOG_WIZ,
                  Support.getString("CHANGELOG_WIZ_WIZT_DATABASE_FILE"),
                  Support.getString("CHANGELOG_WIZ_WIZD_DATABASE_FILE"));
            databaseFileNameEditor = new SQLAnyFileNameEditor(Support.getString("CHANGELOG_WIZ_BTTE_BROWSE_DATABASE_FILE"),
                                                              3,
                                                              true,
                                                              17179869184L);
            // Both input fields on this page get the same preferred width, 600.
            databaseFileNameEditor.getTextField().setPreferredWidth(600);
            databaseFileTextLabel = new SybLabel(Support.getString("CHANGELOG_WIZ_QUEM_DATABASE_FILE"));
            databaseFileTextLabel.setLabelFor(databaseFileNameEditor.getTextField());
            _panel.add(databaseFileTextLabel,
                       1, 1,
                       0, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            _panel.add(databaseFileNameEditor,
                       1, 2,
                       0, 1,
                       1.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_NONE,
                       0, 0);
            encryptionKeyTextField = new SQLAnyPasswordField();
            encryptionKeyTextField.setPreferredWidth(600);
            encryptionKeyTextLabel = new SybLabel(Support.getString("CHANGELOG_WIZ_QUEM_ENCRYPTION_KEY"));
            encryptionKeyTextLabel.setLabelFor(encryptionKeyTextField);
            _panel.add(encryptionKeyTextLabel,
                       1, 3,
                       0, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            _panel.add(encryptionKeyTextField,
                       1, 4,
                       0, 1,
                       1.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            // The row 5 glue absorbs extra vertical space, so the fields stay at the top of the
            // resizable dialog.
            _panel.add(Box.createGlue(),
                       1, 5,
                       0, 1,
                       0.0D, 1.0D,
                       GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE,
                       0, 0);
            // The listeners are wired only after every component exists, because _init
            // dereferences the editor.
            _init();
        }

        private void _init() {
            // The editor is handed the dialog support before this page registers itself as a
            // document listener on it.
            databaseFileNameEditor.setDialogSupport(_dialogSupport);
            // With this page registered, typing in the file name marks the fetched settings stale
            // and re-evaluates the proceed buttons.
            databaseFileNameEditor.addDocumentListener(this);
        }

        //######################################################################
        // OVERRIDDEN/IMPLEMENTED METHODS
        //######################################################################

        @Override
        public void enableComponents() {
            // The proceed buttons are enabled only when the trimmed name is non-empty; a name of
            // only spaces trims to length 0 and keeps them disabled. Whether the file exists is
            // checked in verify, not here.
            setProceedButtonsEnabled(databaseFileNameEditor.getFileName().trim().length() > 0);
        }

        public boolean verify() {
            // The name is trimmed once and reused, so the same string is checked, stored and later
            // passed to the native helper.
            String databaseFileName = databaseFileNameEditor.getFileName().trim();
            // A missing file shows an error naming the path, moves focus back to the name field
            // and returns false. None of the outer fields are changed in that case.
            if (!SQLAnyUtils.isExistingFile(databaseFileName)) {
                Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_DOES_NOT_EXIST"), new Object[]{databaseFileName}));
                databaseFileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }
            // The outer fields are assigned only after the existence check passes, so the later
            // pages receive a path that existed when verify ran.
            _databaseFileName = databaseFileName;
            // The extension is compared without regard to case, so both demo.WRT and demo.wrt set
            // _isWriteFile. The log pages use that flag to propose .wlg and .mlw names instead of
            // .log and .mlg.
            _isWriteFile = SQLAnyUtils.getFileExtensionFromPath(_databaseFileName).equalsIgnoreCase("wrt");
            // The key is read on every verify, even when no refetch follows.
            _encryptionKey = encryptionKeyTextField.getPasswordString();
            // A failed fetch keeps the user on this page by returning false.
            if (!_refetchLogFileSettings()) {
                return false;
            }
            return true;
        }
        
        private boolean _refetchLogFileSettings() {
            // If the file name has not changed since the last successful fetch, the existing
            // settings object is kept and no native call is made.
            if (!_refetchLogFileSettings) {
                return true;
            }
            try {
                // The settings are fetched for the stored name and key. On an exception, the old
                // _logFileSettings stays, the flag stays true, and no page is marked for refresh.
                _logFileSettings = _nativeHelper.getLogFileSettings(_databaseFileName, _encryptionKey);
            } catch (SQLAnyException exception) {
                Support.showSQLAnyException(getJDialog(), exception);
                return false;
            }
            // The flag is cleared only after a successful fetch, so a failed attempt is retried on
            // the next verify.
            _refetchLogFileSettings = false;
            // Each page that shows settings is marked for refresh, so it reloads its controls from
            // the new object instead of keeping values from an earlier database.
            _settingsPage.setRefresh();
            _logFilePage.setRefresh();
            _mirrorLogFilePage.setRefresh();
            _offsetsPage.setRefresh();
            return true;
        }

        @Override
        public void releaseResources() {
            // The page removes itself as a listener from the editor before the base release runs.
            databaseFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        //######################################################################
        // DOCUMENTLISTENER METHODS
        //######################################################################

        public void changedUpdate(DocumentEvent event) {
            // All three document callbacks do the same work. Any change to the name text marks the
            // settings stale, so leaving this page with an edited name forces a new fetch in
            // verify.
            _refetchLogFileSettings = true;
            enableComponents();
        }

        public void insertUpdate(DocumentEvent event) {
            _refetchLogFileSettings = true;
            enableComponents();
        }

        public void removeUpdate(DocumentEvent event) {
            _refetchLogFileSettings = true;
            enableComponents();
        }
    }

    /**
     * Wizard page encapsulating ChangeLog File Settings.
     */
    private class ChangeLogFileWizSettingsPage extends SQLAnyBaseWizardPageController
    {
        //######################################################################
        // INSTANCE VARIABLES
        //######################################################################

        private SybMultiLineLabel logFileNameMultiLineLabel;
        private SybMultiLineLabel mirrorLogFileNameMultiLineLabel;
        private SybLabel logStartingOffsetLabel;
        private SybLabel logCurrentRelativeOffsetLabel;
        private SybLabel otherSettingsTextLabel;
        private SybMultiLineLabel otherSettingsMultiLineLabel;
        private SybMultiLineLabel settingsTextMultiLineLabel;
        private SybLabel logFileNameTextLabel;
        private SybLabel mirrorLogFileNameTextLabel;
        private SybLabel logStartingOffsetTextLabel;
        private SybLabel logCurrentRelativeOffsetTextLabel;
        private SybMultiLineLabel nextOrCancelMultiLineTextLabel;

        //######################################################################
        // CONSTRUCTOR
        //######################################################################

        private ChangeLogFileWizSettingsPage(SCDialogSupport dialogSupport) {
            // This is a read-only summary page. The constructor lays out captions with empty value
            // labels, and refresh fills every value from _logFileSettings.
            super(dialogSupport,
                  ICON_CHANGE_LOG_WIZ,
                  Support.getString("CHANGELOG_WIZ_WIZT_SETTINGS"),
                  Support.getString("CHANGELOG_WIZ_WIZD_SETTINGS"));
            settingsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("CHANGELOG_WIZ_SENC_SETTINGS"));
            _panel.add(settingsTextMultiLineLabel,
                       1, 0,
                       0, 1,
                       1.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            // Captions go in column 1 and values in column 2. Captions beside multi-line values
            // are anchored NORTHWEST, so they line up with the first line of a wrapped path.
            logFileNameTextLabel = new SybLabel(Support.getString("LABC_LOG_FILE"));
            logFileNameMultiLineLabel = new SybMultiLineLabel();
            _panel.add(logFileNameTextLabel,
                       1, 1,
                       1, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            _panel.add(logFileNameMultiLineLabel,
                       2, 1,
                       0, 1,
                       1.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            mirrorLogFileNameTextLabel = new SybLabel(Support.getString("LABC_MIRROR_LOG_FILE"));
            mirrorLogFileNameMultiLineLabel = new SybMultiLineLabel();
            _panel.add(mirrorLogFileNameTextLabel,
                       1, 2,
                       1, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            _panel.add(mirrorLogFileNameMultiLineLabel,
                       2, 2,
                       0, 1,
                       1.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            // The offset values use plain single-line labels, anchored WEST like their captions.
            logStartingOffsetTextLabel = new SybLabel(Support.getString("LABC_LOG_STARTING_OFFSET"));
            logStartingOffsetLabel = new SybLabel();
            _panel.add(logStartingOffsetTextLabel,
                       1, 3,
                       1, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            _panel.add(logStartingOffsetLabel,
                       2, 3,
                       0, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            logCurrentRelativeOffsetTextLabel = new SybLabel(Support.getString("LABC_LOG_CURRENT_RELATIVE_OFFSET"));
            logCurrentRelativeOffsetLabel = new SybLabel();
            _panel.add(logCurrentRelativeOffsetTextLabel,
                       1, 4,
                       1, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            _panel.add(logCurrentRelativeOffsetLabel,
                       2, 4,
                       0, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            otherSettingsTextLabel = new SybLabel(Support.getString("LABC_OTHER_SETTINGS"));
            otherSettingsMultiLineLabel = new SybMultiLineLabel();
            _panel.add(otherSettingsTextLabel,
                       1, 5,
                       1, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            // The other-settings value takes both weights and fills in both directions, so it
            // absorbs the page's spare width and height.
            _panel.add(otherSettingsMultiLineLabel,
                       2, 5,
                       0, 1,
                       1.0D, 1.0D,
                       GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            // The closing note in row 6 uses the wizard-finish insets.
            nextOrCancelMultiLineTextLabel = new SybMultiLineLabel(Support.getString("CHANGELOG_WIZ_SENT_NEXT_OR_CANCEL"));
            _panel.add(nextOrCancelMultiLineTextLabel,
                       1, 6,
                       0, 1,
                       1.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_WIZARD_FINISH,
                       0, 0);
        }

        //######################################################################
        // OVERRIDDEN/IMPLEMENTED METHODS
        //######################################################################

        @Override
        public void refresh() {
            // Reads the five values from the shared settings; a null name means that file is not
            // set.
            String logFileName = _logFileSettings.getLogFileName();
            String mirrorLogFileName = _logFileSettings.getMirrorLogFileName();
            String startingOffset = _logFileSettings.getStartingOffset();
            String currentRelativeOffset = _logFileSettings.getCurrentRelativeOffset();
            String otherSettings = _logFileSettings.getOtherSettings();
            boolean isLogFileNameSet = (logFileName != null);
            boolean isMirrorLogFileNameSet = (mirrorLogFileName != null);
            // Unset names are shown as empty text rather than the word null.
            logFileNameMultiLineLabel.setText(isLogFileNameSet ? logFileName : "");
            mirrorLogFileNameMultiLineLabel.setText(isMirrorLogFileNameSet ? mirrorLogFileName : "");
            // Offsets are shown only when a log file is set. With a log name but a null offset,
            // the label reads the localized unknown text; with no log name, both offset labels are
            // blanked.
            if (isLogFileNameSet) {
                logStartingOffsetLabel.setText((startingOffset != null) ? startingOffset : Support.getString("LABL_UNKNOWN_PARENTHESIZED"));
                logCurrentRelativeOffsetLabel.setText((currentRelativeOffset != null) ? currentRelativeOffset : Support.getString("LABL_UNKNOWN_PARENTHESIZED"));
            } else {
                logStartingOffsetLabel.setText("");
                logCurrentRelativeOffsetLabel.setText("");
            }
            // otherSettings is dereferenced with no null check, so getOtherSettings must return a
            // string. An empty string hides the caption and sets the value label to empty text.
            otherSettingsTextLabel.setVisible(otherSettings.length() > 0);
            otherSettingsMultiLineLabel.setText(otherSettings);
        }

        @Override
        public boolean onSetActive() {
            // If the base class refuses activation, focus is left alone and false is passed on.
            if (!super.onSetActive()) {
                return false;
            }
            // Give the standard button with id 32 the focus
            _dialogSupport.getStandardButtonById(32).requestFocusInWindow();
            return true;
        }

        @Override
        public void releaseResources() {
            super.releaseResources();
        }
    }
    
    /**
     * Wizard page encapsulating ChangeLog Log File.
     */
    private class ChangeLogFileWizLogFilePage extends SQLAnyBaseWizardPageController implements ItemListener, DocumentListener
    {
        //######################################################################
        // INSTANCE VARIABLES
        //######################################################################

        private boolean _isLogFileModified;
        private SybCheckBox logFileNameCheckBox;
        private SybLabel finishTextLabel;
        private SybMultiLineLabel logFileNameTextMultiLineLabel;
        private SQLAnyFileNameEditor logFileNameEditor;

        //######################################################################
        // CONSTRUCTOR
        //######################################################################

        private ChangeLogFileWizLogFilePage(SCDialogSupport dialogSupport) {
            // The fifth argument is the page's initial proceed-button mask. enableComponents later
            // switches between this value and 16777280, depending on the check box.
            super(dialogSupport,
                  ICON_CHANGE_LOG_WIZ, 
                  Support.getString("CHANGELOG_WIZ_WIZT_LOG_FILE"),
                  Support.getString("CHANGELOG_WIZ_WIZD_LOG_FILE"),
                  16777312); 
            // The explanatory text takes row 0, the check box row 1, the editor row 2 and the
            // spacer glue row 3.
            logFileNameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("CHANGELOG_WIZ_SENT_LOG_FILE"));
            _panel.add(logFileNameTextMultiLineLabel,
                       1, 0,
                       0, 1,
                       1.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            logFileNameEditor = new SQLAnyFileNameEditor(Support.getString("CHANGELOG_WIZ_BTTE_BROWSE_LOG_FILE"), 
                                                         3,
                                                         false);
            logFileNameEditor.getTextField().setPreferredWidth(575);
            logFileNameCheckBox = new SybCheckBox(Support.getString("CHANGELOG_WIZ_CHKC_LOG_FILE"));
            _panel.add(logFileNameCheckBox,
               1, 1,
               0, 1,
               0.0D, 0.0D,
               GridBagConstraints.WEST, GridBagConstraints.NONE,
               SQLAnyPanelConstants.INSETS,
               0, 0);
            _panel.add(logFileNameEditor,
                            1, 2,
                            0, 1,
                            1.0D, 0.0D,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            SQLAnyPanelConstants.INSETS_INDENT_NONE,
                            0, 0);
            _panel.add(Box.createGlue(),
                            1, 3,
                            0, 1,
                            0.0D, 1.0D,
                            GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                            SQLAnyPanelConstants.INSETS_NONE,
                            0, 0);
            // The finish note in row 4 is shown or hidden by _updateFinishTextLabel as the check
            // box changes state.
            finishTextLabel = new SybLabel(Support.getString("CHANGELOG_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel,
                       1, 4,
                       0, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_WIZARD_FINISH,
                       0, 0);
            _init();
        }
        
        private void _init() {
            logFileNameEditor.setDialogSupport(_dialogSupport);
            // Both listeners set _isLogFileModified, so toggling the check box and editing the
            // name both count as changes for deploy.
            logFileNameCheckBox.addItemListener(this);
            logFileNameEditor.addDocumentListener(this);
        }

        //######################################################################
        // OVERRIDDEN/IMPLEMENTED METHODS
        //######################################################################

        @Override
        public void refresh() {
            // Loads the check box and editor from the shared settings and picks the file filter to
            // match the kind of database file.
            String logFileName = _logFileSettings.getLogFileName();
            boolean isLogFileNameSet = (logFileName != null);
            // The check box starts ticked only when the settings already name a log file.
            logFileNameCheckBox.setSelected(isLogFileNameSet);
            // When no name is set, the proposed name is the result of
            // getFileWithoutExtensionFromPath for the database path, plus a dot and a write-file
            // or normal extension. If that helper yields /data/demo for /data/demo.wrt, the editor
            // shows /data/demo.wlg; for a non-.wrt database it would end in .log.
            if (_isWriteFile) {
                logFileNameEditor.setFileName(isLogFileNameSet ? logFileName : SQLAnyUtils.getFileWithoutExtensionFromPath(_databaseFileName) + '.' + "wlg");
                // The filter and default extension are switched together with the proposed name,
                // so browsing offers files of the same kind.
                logFileNameEditor.setFileFilter(1099511627776L);
                logFileNameEditor.setDefaultExtension("wlg");
            } else {
                logFileNameEditor.setFileName(isLogFileNameSet ? logFileName : SQLAnyUtils.getFileWithoutExtensionFromPath(_databaseFileName) + '.' + "log");
                logFileNameEditor.setFileFilter(274877906944L);
                logFileNameEditor.setDefaultExtension("log");
            }
            // The flag is cleared last because setSelected and setFileName above can fire this
            // page's item and document listeners, which set it. Resetting it here keeps a refresh
            // alone from counting as a user change.
            _isLogFileModified = false;
        }

        @Override
        public void enableComponents() {
            // Unticked always allows proceeding and uses mask 16777280. Ticked uses 16777312 and
            // also needs a non-blank name.
            boolean isSelected = logFileNameCheckBox.isSelected();
            logFileNameEditor.setEnabled(isSelected);
            setProceedButtonMask(isSelected ? 16777312 : 16777280);
            setProceedButtonsEnabled(!isSelected || logFileNameEditor.getFileName().trim().length() > 0);
        }
        
        private void _updateFinishTextLabel() {
            // The finish note is visible only while the log file check box is clear.
            finishTextLabel.setVisible(!logFileNameCheckBox.isSelected());
        }

        public boolean verify() {
            // The directory is derived from the trimmed name even when the check box is clear, but
            // it is tested only when the box is ticked.
            String directory = SQLAnyUtils.getDirectoryFromPath(logFileNameEditor.getFileName().trim());
            // Only a missing directory is handled here; whether the file itself exists is not
            // checked.
            if (logFileNameCheckBox.isSelected() && !SQLAnyUtils.isExistingDirectory(directory)) {
                String question = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[]{directory});
                // A result of 0 goes on to create the directory. Any other answer returns false
                // and keeps the user on the page without an error message.
                if (Support.showQuestionYesNo(getJDialog(), question) == 0) {
                    // If creation fails, an error names the directory and focus returns to the
                    // name field.
                    if (!SQLAnyUtils.createDirectory(directory)) {
                        Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[]{directory}));
                        logFileNameEditor.getTextField().requestFocusInWindow();
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }
        
        public boolean deploy() {
            // The settings are changed only when this page was edited after its last refresh, so
            // an untouched page leaves the fetched log name as it was. A clear check box writes
            // null, the same value refresh reads as no log file.
            if (_isLogFileModified) {
                _logFileSettings.setLogFileName(logFileNameCheckBox.isSelected() ? logFileNameEditor.getFileName().trim() : null);
            }
            return true;
        }

        @Override
        public void releaseResources() {
            // Both listeners registered in _init are removed before the base release.
            logFileNameCheckBox.removeItemListener(this);
            logFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        //######################################################################
        // ITEMLISTENER METHODS
        //######################################################################

        public void itemStateChanged(ItemEvent event) {
            // Toggling the box also updates the finish note before enableComponents recalculates
            // the mask and button state.
            _isLogFileModified = true;
            _updateFinishTextLabel();
            enableComponents();
        }

        //######################################################################
        // DOCUMENTLISTENER METHODS
        //######################################################################

        public void changedUpdate(DocumentEvent event) {
            // The finish note depends only on the check box, so text edits just mark the page
            // modified and re-evaluate the buttons.
            _isLogFileModified = true;
            enableComponents();
        }

        public void insertUpdate(DocumentEvent event) {
            _isLogFileModified = true;
            enableComponents();
        }

        public void removeUpdate(DocumentEvent event) {
            _isLogFileModified = true;
            enableComponents();
        }
    }
    
    /**
     * This is the mirror log counterpart of the log file page, with .mlw and .mlg defaults and no
     * finish note. Its proceed mask stays at the constructor value, because its enableComponents
     * only enables or disables the buttons.
     */
    private class ChangeLogFileWizMirrorLogFilePage extends SQLAnyBaseWizardPageController implements ItemListener, DocumentListener
    {
        //######################################################################
        // INSTANCE VARIABLES
        //######################################################################

        private boolean _isMirrorLogFileModified;
        private SybCheckBox mirrorLogFileNameCheckBox;
        private SybMultiLineLabel mirrorLogFileNameTextMultiLineLabel;
        private SQLAnyFileNameEditor mirrorLogFileNameEditor;
        
        //######################################################################
        // CONSTRUCTOR
        //######################################################################

        private ChangeLogFileWizMirrorLogFilePage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                  ICON_CHANGE_LOG_WIZ, 
                  Support.getString("CHANGELOG_WIZ_WIZT_MIRROR_LOG_FILE"),
                  Support.getString("CHANGELOG_WIZ_WIZD_MIRROR_LOG_FILE"),
                  16777312); 
            // The layout matches the log file page: text in row 0, check box in row 1, editor in
            // row 2, glue in row 3.
            mirrorLogFileNameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("CHANGELOG_WIZ_SENT_MIRROR_LOG_FILE"));
            _panel.add(mirrorLogFileNameTextMultiLineLabel,
                    1, 0,
                    0, 1,
                    1.0D, 0.0D,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS,
                    0, 0);
            mirrorLogFileNameEditor = new SQLAnyFileNameEditor(Support.getString("CHANGELOG_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE"), 
                                                               3,
                                                               false);
            mirrorLogFileNameEditor.getTextField().setPreferredWidth(575);
            mirrorLogFileNameCheckBox = new SybCheckBox(Support.getString("CHANGELOG_WIZ_CHKC_MIRROR_LOG_FILE"));
            _panel.add(mirrorLogFileNameCheckBox,
                       1, 1,
                       0, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            _panel.add(mirrorLogFileNameEditor,
                       1, 2,
                       0, 1,
                       1.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_INDENT_NONE,
                       0, 0);
            _panel.add(Box.createGlue(),
                       1, 3,
                       0, 1,
                       0.0D, 1.0D,
                       GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE,
                       0, 0);
            _init();
        }
        
        private void _init() {
            mirrorLogFileNameEditor.setDialogSupport(_dialogSupport);
            // Check box toggles and name edits both set _isMirrorLogFileModified.
            mirrorLogFileNameCheckBox.addItemListener(this);
            mirrorLogFileNameEditor.addDocumentListener(this);
        }
        
        //######################################################################
        // OVERRIDDEN/IMPLEMENTED METHODS
        //######################################################################

        @Override
        public void refresh() {
            // A non-null mirror name ticks the check box and is shown as is; otherwise a default
            // is proposed.
            String mirrorLogFileName = _logFileSettings.getMirrorLogFileName();
            boolean isMirrorLogFileNameSet = (mirrorLogFileName != null);
            mirrorLogFileNameCheckBox.setSelected(isMirrorLogFileNameSet);
            // The default is the database path without its extension plus mlw for write files, or
            // mlg otherwise. For example, if the helper yields /data/demo for /data/demo.wrt, the
            // proposal is /data/demo.mlw.
            if (_isWriteFile) {
                mirrorLogFileNameEditor.setFileName(isMirrorLogFileNameSet ? mirrorLogFileName : SQLAnyUtils.getFileWithoutExtensionFromPath(_databaseFileName) + '.' + "mlw");
                mirrorLogFileNameEditor.setFileFilter(2199023255552L);
                mirrorLogFileNameEditor.setDefaultExtension("mlw");
            } else {
                mirrorLogFileNameEditor.setFileName(isMirrorLogFileNameSet ? mirrorLogFileName : SQLAnyUtils.getFileWithoutExtensionFromPath(_databaseFileName) + '.' + "mlg");
                mirrorLogFileNameEditor.setFileFilter(549755813888L);
                mirrorLogFileNameEditor.setDefaultExtension("mlg");
            }
            // As on the log file page, clearing the flag after the programmatic updates stops
            // refresh itself from marking a change.
            _isMirrorLogFileModified = false;
        }
    
        @Override
        public void enableComponents() {
            boolean isSelected = mirrorLogFileNameCheckBox.isSelected();
            mirrorLogFileNameEditor.setEnabled(isSelected);
            // A ticked box with a blank name disables proceeding; a clear box always allows it.
            setProceedButtonsEnabled(!isSelected || mirrorLogFileNameEditor.getFileName().trim().length() > 0);
        }
        
        public boolean verify() {
            String directory = SQLAnyUtils.getDirectoryFromPath(mirrorLogFileNameEditor.getFileName().trim());
            // A missing directory for a ticked mirror name triggers the same confirm-and-create
            // prompt as the log file page.
            if (mirrorLogFileNameCheckBox.isSelected() && !SQLAnyUtils.isExistingDirectory(directory)) {
                String question = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[]{directory});
                // Any answer other than 0 returns false silently; a failed create shows an error
                // and refocuses the mirror name field.
                if (Support.showQuestionYesNo(getJDialog(), question) == 0) {
                    if (!SQLAnyUtils.createDirectory(directory)) {
                        Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[]{directory}));
                        mirrorLogFileNameEditor.getTextField().requestFocusInWindow();
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }
        
        public boolean deploy() {
            if (_isMirrorLogFileModified) {
                // Nothing is written unless the page was modified after refresh. Then a clear box
                // writes null, and a ticked box writes the trimmed name.
                _logFileSettings.setMirrorLogFileName(mirrorLogFileNameCheckBox.isSelected() ? mirrorLogFileNameEditor.getFileName().trim() : null);
            }
            return true;
        }

        @Override
        public void releaseResources() {
            // Unregisters both listeners before the base release.
            mirrorLogFileNameCheckBox.removeItemListener(this);
            mirrorLogFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        //######################################################################
        // ITEMLISTENER METHODS
        //######################################################################

        public void itemStateChanged(ItemEvent event) {
            // Unlike the log file page, toggling here updates no finish note; it only marks the
            // change and re-evaluates the buttons.
            _isMirrorLogFileModified = true;
            enableComponents();
        }

        //######################################################################
        // DOCUMENTLISTENER METHODS
        //######################################################################

        public void changedUpdate(DocumentEvent event) {
            _isMirrorLogFileModified = true;
            enableComponents();
        }

        public void insertUpdate(DocumentEvent event) {
            _isMirrorLogFileModified = true;
            enableComponents();
        }

        public void removeUpdate(DocumentEvent event) {
            _isMirrorLogFileModified = true;
            enableComponents();
        }
    }
    
    /**
     * Edits the starting and current relative offsets, a generation number and three ignore-offset
     * flags. The text values are copied into the shared settings only when their fields were
     * edited.
     */
    private class ChangeLogFileWizOffsetsPage extends SQLAnyBaseWizardPageController implements DocumentListener
    {
        //######################################################################
        // INSTANCE VARIABLES
        //######################################################################

        private boolean _isStartingOffsetModified;
        private boolean _isCurrentRelativeOffsetModified;
        private boolean _isGenerationNumberModified;
        private SybMultiLineLabel offsetsTextMultiLineLabel;
        private SQLAnyIntegerTextField startingOffsetTextField;
        private SQLAnyIntegerTextField currentRelativeOffsetTextField;
        private SQLAnyIntegerTextField generationNumberTextField;
        private SybLabel startingOffsetTextLabel;
        private SybLabel currentRelativeOffsetTextLabel;
        private SybMultiLineLabel ltmSettingsTextMultiLineLabel; 
        private SybLabel generationNumberTextLabel;
        private SybCheckBox ignoreLtmOffsetCheckBox;
        private SybCheckBox ignoreSQLRemoteOffsetCheckBox;
        private SybCheckBox ignoreDBMLSyncOffsetCheckBox;
        private SybLabel finishTextLabel;

        //######################################################################
        // CONSTRUCTOR
        //######################################################################

        private ChangeLogFileWizOffsetsPage(SCDialogSupport dialogSupport) {
            // The page is built with mask 16777280, the same value the log file page switches to
            // when its check box is clear.
            super(dialogSupport,
                  ICON_CHANGE_LOG_WIZ, 
                  Support.getString("CHANGELOG_WIZ_WIZT_OFFSETS"),
                  Support.getString("CHANGELOG_WIZ_WIZD_OFFSETS"),
                  16777280); 
            offsetsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("CHANGELOG_WIZ_SENT_OFFSETS"));
            _panel.add(offsetsTextMultiLineLabel,
                       1, 0,
                       0, 1,
                       1.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            startingOffsetTextField = new SQLAnyIntegerTextField();
            // Each of the three integer fields is sized to show ten digits.
            startingOffsetTextField.setPreferredWidthToDigits(10);
            startingOffsetTextLabel = new SybLabel(Support.getString("CHANGELOG_WIZ_LBCM_STARTING_OFFSET"));
            startingOffsetTextLabel.setLabelFor(startingOffsetTextField);
            _panel.add(startingOffsetTextLabel,
                       1, 1,
                       1, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            _panel.add(startingOffsetTextField,
                       2, 1,
                       0, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            currentRelativeOffsetTextField = new SQLAnyIntegerTextField();
            currentRelativeOffsetTextField.setPreferredWidthToDigits(10);
            currentRelativeOffsetTextLabel = new SybLabel(Support.getString("CHANGELOG_WIZ_LBCM_CURRENT_RELATIVE_OFFSET"));
            currentRelativeOffsetTextLabel.setLabelFor(currentRelativeOffsetTextField);
            _panel.add(currentRelativeOffsetTextLabel,
                       1, 2,
                       1, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            _panel.add(currentRelativeOffsetTextField,
                       2, 2,
                       0, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            // This explanatory text separates the two offset fields from the generation number and
            // the ignore-offset check boxes below it.
            ltmSettingsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("CHANGELOG_WIZ_SENC_LTM_SETTINGS"));
            _panel.add(ltmSettingsTextMultiLineLabel,
                       1, 3,
                       0, 1,
                       1.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            generationNumberTextField = new SQLAnyIntegerTextField();
            generationNumberTextField.setPreferredWidthToDigits(10);
            generationNumberTextLabel = new SybLabel(Support.getString("CHANGELOG_WIZ_LBCM_GENERATION_NUMBER"));
            generationNumberTextLabel.setLabelFor(generationNumberTextField);
            _panel.add(generationNumberTextLabel,
                       1, 4,
                       1, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            _panel.add(generationNumberTextField,
                       2, 4,
                       0, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            // The three ignore-offset boxes are stacked in rows 5 to 7 with first, middle and last
            // insets.
            ignoreLtmOffsetCheckBox = new SybCheckBox(Support.getString("CHANGELOG_WIZ_CHKB_IGNORE_LTM_OFFSET"));
            ignoreSQLRemoteOffsetCheckBox = new SybCheckBox(Support.getString("CHANGELOG_WIZ_CHKB_IGNORE_SQL_REMOTE_OFFSET"));
            ignoreDBMLSyncOffsetCheckBox = new SybCheckBox(Support.getString("CHANGELOG_WIZ_CHKB_IGNORE_DBMLSYNC_OFFSET"));
            _panel.add(ignoreLtmOffsetCheckBox,
                       1, 5,
                       0, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST,
                       0, 0);
            _panel.add(ignoreSQLRemoteOffsetCheckBox,
                       1, 6,
                       0, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_MIDDLE,
                       0, 0);
            _panel.add(ignoreDBMLSyncOffsetCheckBox,
                       1, 7,
                       0, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_LAST,
                       0, 0);
            _panel.add(Box.createGlue(),
                       1, 7,
                       0, 1,
                       0.0D, 1.0D,
                       GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE,
                       0, 0);
            // Unlike the log file page, this page's finish note is never hidden.
            finishTextLabel = new SybLabel(Support.getString("CHANGELOG_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel,
                       1, 8,
                       0, 1,
                       0.0D, 0.0D,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0, 0);
            _init();
        }
        
        private void _init() {
            // One listener instance serves all three documents; _handleDocumentEvent tells them
            // apart by document identity.
            startingOffsetTextField.getDocument().addDocumentListener(this);
            currentRelativeOffsetTextField.getDocument().addDocumentListener(this);
            generationNumberTextField.getDocument().addDocumentListener(this);
        }

        //######################################################################
        // OVERRIDDEN/IMPLEMENTED METHODS
        //######################################################################

        @Override
        public void refresh() {
            // Only the two offsets come from the shared settings; the generation number field is
            // not set here.
            String startingOffset = _logFileSettings.getStartingOffset();
            String currentRelativeOffset = _logFileSettings.getCurrentRelativeOffset();
            // Null offsets become empty fields.
            startingOffsetTextField.setText((startingOffset != null) ? startingOffset : "");
            currentRelativeOffsetTextField.setText((currentRelativeOffset != null) ? currentRelativeOffset : "");
            // All three flags are cleared after setText, which fires this page's document
            // listeners. The generation number flag becomes true only when its field is edited.
            _isStartingOffsetModified = false;
            _isCurrentRelativeOffsetModified = false;
            _isGenerationNumberModified = false;
        }
        
        public boolean deploy() {
            // Only edited text fields are copied, as raw text. An emptied field writes an empty
            // string, not null.
            if (_isStartingOffsetModified) {
                _logFileSettings.setStartingOffset(startingOffsetTextField.getText());
            }
            if (_isCurrentRelativeOffsetModified) {
                _logFileSettings.setCurrentRelativeOffset(currentRelativeOffsetTextField.getText());
            }
            if (_isGenerationNumberModified) {
                _logFileSettings.setGenerationNumber(generationNumberTextField.getText());
            }
            // The three check box values are written on every deploy, whether or not they changed.
            _logFileSettings.setIgnoreLtmOffset(ignoreLtmOffsetCheckBox.isSelected());
            _logFileSettings.setIgnoreSQLRemoteOffset(ignoreSQLRemoteOffsetCheckBox.isSelected());
            _logFileSettings.setIgnoreDBMLSyncOffset(ignoreDBMLSyncOffsetCheckBox.isSelected());
            return true;
        }

        @Override
        public void releaseResources() {
            // The listener is removed from each of the three documents it was added to.
            startingOffsetTextField.getDocument().removeDocumentListener(this);
            currentRelativeOffsetTextField.getDocument().removeDocumentListener(this);
            generationNumberTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        //######################################################################
        // DOCUMENTLISTENER METHODS
        //######################################################################

        private void _handleDocumentEvent(DocumentEvent event) {
            // Compares by reference with each field's current document; an event from any other
            // document changes no flag.
            Document document = event.getDocument();
            if (document == startingOffsetTextField.getDocument()) {
                _isStartingOffsetModified = true;
            } else if (document == currentRelativeOffsetTextField.getDocument()) {
                _isCurrentRelativeOffsetModified = true;
            } else if (document == generationNumberTextField.getDocument()) {
                _isGenerationNumberModified = true;
            }
        }
        
        public void changedUpdate(DocumentEvent event) {
            // Insert, remove and attribute-change events are all handled the same way.
            _handleDocumentEvent(event);
        }

        public void insertUpdate(DocumentEvent event) {
            _handleDocumentEvent(event);
        }

        public void removeUpdate(DocumentEvent event) {
            _handleDocumentEvent(event);
        }
    }
}
