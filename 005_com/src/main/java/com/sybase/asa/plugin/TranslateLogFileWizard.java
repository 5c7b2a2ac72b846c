/*
 * Collects the inputs for translating a log file into a SQL file through a modal wizard, then
 * passes them to TranslateLogFileMessagesDialog. The outer controller owns one TranslateParameters
 * object, and each page after the intro writes its own part of it in deploy. Each page listens to
 * its own widgets and calls enableComponents on every change, which greys out dependent controls
 * and turns the proceed buttons on or off. Pages with a verify method check their input there,
 * show an error, focus the bad field and return false to keep the user on the page. Listeners
 * added in each page's _init are removed again in its releaseResources, and the optional intro
 * page reads and writes a stored preference.
 */
package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCalendar;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class TranslateLogFileWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Builds the dialog support, creates the wizard with or without the intro page and makes the
     * dialog modal, resizable and without a help button. It returns whatever render reports.
     */
    static boolean showDialog(Window owner) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        // The preference defaults to true when unset, so the intro page shows until the intro
        // page's deploy stores false for it.
        TranslateLogFileWizard dialogController = new TranslateLogFileWizard(dialogSupport,
                Support.getBooleanPreference(Support.getProfile(), "ShowTranslateLogFileWizIntro", true));
        // The controller must be attached before render, because render displays the pages this
        // controller builds.
        dialogSupport.setDialogController(dialogController);
        dialogSupport.setTitle(Support.getString("TRANSLATE_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    /**
     * Pages are added in display order. The intro page, when shown, always takes slot 0, so the
     * other four pages move up by one.
     */
    private TranslateLogFileWizard(SCDialogSupport dialogSupport, boolean showIntroPage) {
        // The array length must equal the number of assignments below. Without the intro there are
        // 4 slots, filled at indices 0 to 3; with it there are 5, filled at 0 to 4. A mismatch
        // would leave a null slot or overflow the array.
        super(dialogSupport, new SCPageController[showIntroPage ? 5 : 4]);

        int index = 0;
        if (showIntroPage) _pageControllers[index++] = new TranslateLogFileWizIntroPage(dialogSupport);
        _pageControllers[index++] = new TranslateLogFileWizLogFilePage(dialogSupport);
        _pageControllers[index++] = new TranslateLogFileWizOptionsPage(dialogSupport);
        _pageControllers[index++] = new TranslateLogFileWizCheckpointPage(dialogSupport);
        _pageControllers[index++] = new TranslateLogFileWizUsersPage(dialogSupport);
    }

    /**
     * Passes the shared parameters, as filled in by the pages' deploy methods, to the messages
     * dialog. Support.closeOnSuccess then decides from that dialog's result whether this wizard
     * closes.
     */
    public boolean deploy() {
        return Support.closeOnSuccess(_dialogSupport,
                TranslateLogFileMessagesDialog.showDialog(getJDialog(), _translateParameters));
    }

    /**
     * Drops the reference to the collected parameters before the base class releases the pages.
     */
    public void releaseResources() {
        _translateParameters = null;
        super.releaseResources();
    }

    /**
     * One icon object is shared by every page header.
     */
    private static final ImageIcon ICON_TRANSLATE_LOG_WIZ = SQLAnyImageLoader.getImageIcon("translatelogwiz",
            1005);
    /**
     * Formats only the calendar date. The time of day comes from the masked field, and the two are
     * joined with a space in the checkpoint page's deploy.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Pattern for the masked checkpoint time field. The default below has the same shape: two
     * characters, a colon, two characters.
     */
    private static final String STR_MASK = "##:##";
    private static final String STR_DEFAULT_CHECKPOINT_TIME = "00:00";

    /**
     * Shared across the non-static pages. Each page sets only its own fields here, and the outer
     * deploy hands the whole object to the messages dialog.
     */
    private TranslateParameters _translateParameters = new TranslateParameters();

    /**
     * Static because it touches no outer instance state; its only output is the stored preference.
     */
    static class TranslateLogFileWizIntroPage extends SQLAnyBaseWizardPageController {

        private TranslateLogFileWizIntroPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_TRANSLATE_LOG_WIZ, Support.getString("TRANSLATE_WIZ_WIZT_INTRO"),
                    Support.getString("TRANSLATE_WIZ_WIZD_INTRO"));

            // Rows: the text at 1, glue at 2 with vertical weight 1.0 to take up spare height, and
            // the checkbox at 3, which keeps the checkbox at the bottom of the page.
            _panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
            _panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
        }

        /**
         * Stores the inverse of the checkbox. Checking "do not show again" saves false, so the
         * next showDialog builds only four pages.
         */
        public boolean deploy() {
            Support.setBooleanPreference(Support.getProfile(), "ShowTranslateLogFileWizIntro",
                    !doNotShowAgainCheckBox.isSelected());
            return true;
        }

        public void releaseResources() {
            super.releaseResources();
        }

        private SybMultiLineLabel introTextMultiLineLabel = new SybMultiLineLabel(Support
                .getString("TRANSLATE_WIZ_SENT_INTRO"));
        private SybCheckBox doNotShowAgainCheckBox;
    }

    /**
     * Inner (non-static) class so that deploy can write into the outer wizard's
     * _translateParameters.
     */
    private class TranslateLogFileWizLogFilePage extends SQLAnyBaseWizardPageController implements DocumentListener {

        private TranslateLogFileWizLogFilePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_TRANSLATE_LOG_WIZ, Support.getString("TRANSLATE_WIZ_WIZT_LOG_FILE"), Support
                    .getString("TRANSLATE_WIZ_WIZD_LOG_FILE"), 16777312);

            // logFileNameEditor comes from a field initializer, which runs before this constructor
            // body, so it already exists here. The SQL editor, by contrast, is created further
            // down.
            logFileNameEditor.getTextField().setPreferredWidth(600);

            logFileNameTextLabel = new SybLabel(Support.getString("TRANSLATE_WIZ_QUEM_LOG_FILE"));
            logFileNameTextLabel.setLabelFor(logFileNameEditor.getTextField());
            _panel.add(logFileNameTextLabel, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(logFileNameEditor, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            encryptionKeyTextField = new SQLAnyPasswordField();
            encryptionKeyTextField.setPreferredWidth(600);
            encryptionKeyTextLabel = new SybLabel(Support.getString("TRANSLATE_WIZ_QUEM_ENCRYPTION_KEY"));
            encryptionKeyTextLabel.setLabelFor(encryptionKeyTextField);
            _panel.add(encryptionKeyTextLabel, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(encryptionKeyTextField, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // The SQL output editor is created here, before _init runs, because _init attaches
            // dialog support and a listener to it.
            sqlFileNameEditor = new SQLAnyFileNameEditor(
                    Support.getString("TRANSLATE_WIZ_BTTE_BROWSE_SQL_FILE"), 3,
                    64L, "sql");
            sqlFileNameEditor.getTextField().setPreferredWidth(600);

            sqlFileNameTextLabel = new SybLabel(Support.getString("TRANSLATE_WIZ_SNCM_SQL_FILE"));
            sqlFileNameTextLabel.setLabelFor(sqlFileNameEditor.getTextField());
            _panel.add(sqlFileNameTextLabel, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(sqlFileNameEditor, 1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Glue at row 7 takes up the spare height so the fields stay at the top.
            _panel.add(Box.createGlue(), 1, 7, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Must run after both editors exist, since _init wires both of them.
            _init();
        }

        /**
         * Gives both editors the dialog support and registers this page for their text changes, so
         * every edit re-runs enableComponents.
         */
        private void _init() {
            logFileNameEditor.setDialogSupport(_dialogSupport);
            sqlFileNameEditor.setDialogSupport(_dialogSupport);

            logFileNameEditor.addDocumentListener(this);
            sqlFileNameEditor.addDocumentListener(this);
        }

        public void enableComponents() {
            // Can't proceed without entering a log file name and a sql file name.
            boolean enableProceed = logFileNameEditor.getFileName().trim().length() > 0
                    && sqlFileNameEditor.getFileName().trim().length() > 0;
            // Because both names are trimmed, a name made only of spaces counts as empty and keeps
            // proceed disabled.
            setProceedButtonsEnabled(enableProceed);
        }

        /**
         * Runs the checks in a fixed order: the input log must exist, then the output folder must
         * exist or be created, then the output file must not already exist. The first failure
         * stops the process and returns false, which keeps the wizard on this page.
         */
        public boolean verify() {
            String logFileName = logFileNameEditor.getFileName().trim();
            String sqlFileName = sqlFileNameEditor.getFileName().trim();
            // The folder is taken from the output SQL path, so it can be created before the
            // file-exists check below.
            String directoryName = SQLAnyUtils.getDirectoryFromPath(sqlFileName);

            // Does log file exist?
            if (!SQLAnyUtils.isExistingFile(logFileName)) {
                Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_DOES_NOT_EXIST"),
                        new Object[] { logFileName }));
                logFileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }

            // Does directory of sql file exist?
            // If directory does not exist, prompt to see if this should be created.
            if (!SQLAnyUtils.isExistingDirectory(directoryName)) {
                String msg = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
                        new Object[] { directoryName });
                // Any answer other than 0 returns false with no error shown, which leaves the user
                // on this page.
                if (Support.showQuestionYesNo(getJDialog(), msg) != 0) return false;
                // The folder is created on disk right here, during verification, not in deploy. If
                // creation fails, focus moves to the SQL field so the user can choose another
                // path.
                if (!SQLAnyUtils.createDirectory(directoryName)) {
                    Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"),
                            new Object[] { directoryName }));
                    sqlFileNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }
            }

            // Does sql file name already exist?
            if (SQLAnyUtils.isExistingFile(sqlFileName)) {
                Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_EXISTS"),
                        new Object[] { sqlFileName }));
                sqlFileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }

            return true;
        }

        /**
         * Both file names are trimmed, matching what verify checked. The encryption key is stored
         * exactly as entered, with no trimming.
         */
        public boolean deploy() {
            _translateParameters.logFileName = logFileNameEditor.getFileName().trim();
            _translateParameters.encryptionKey = encryptionKeyTextField.getPasswordString();
            _translateParameters.sqlFileName = sqlFileNameEditor.getFileName().trim();
            return true;
        }

        /**
         * Removes the same two listeners that _init added, before the base class releases the
         * page.
         */
        public void releaseResources() {
            logFileNameEditor.removeDocumentListener(this);
            sqlFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Each of the three document callbacks re-checks the proceed state, so typing, deleting or
         * attribute changes in either editor all update the buttons.
         */
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        /**
         * Built in a field initializer so the constructor body can use it straight away.
         */
        private SQLAnyFileNameEditor logFileNameEditor = new SQLAnyFileNameEditor(
                Support.getString("TRANSLATE_WIZ_BTTE_BROWSE_LOG_FILE"),
                3, true, 274877906944L);

        private SybLabel logFileNameTextLabel;
        private SybLabel encryptionKeyTextLabel;
        private SQLAnyPasswordField encryptionKeyTextField;
        private SQLAnyFileNameEditor sqlFileNameEditor;
        private SybLabel sqlFileNameTextLabel;
    }

    /**
     * Inner class because deploy writes the option flags into the outer _translateParameters.
     */
    private class TranslateLogFileWizOptionsPage extends SQLAnyBaseWizardPageController implements ItemListener {

        private TranslateLogFileWizOptionsPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_TRANSLATE_LOG_WIZ, Support.getString("TRANSLATE_WIZ_WIZT_OPTIONS"), Support
                    .getString("TRANSLATE_WIZ_WIZD_OPTIONS"), 16777312);

            // The description text sits at row 0 and takes the full width; the checkboxes follow
            // in rows 1 to 4.
            _panel.add(optionsTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            generateAnsiSQLOnlyCheckBox = new SybCheckBox(Support
                    .getString("TRANSLATE_WIZ_CHKB_GENERATE_ANSI_SQL_ONLY"));
            _panel.add(generateAnsiSQLOnlyCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            includeUncommittedCheckBox = new SybCheckBox(Support
                    .getString("TRANSLATE_WIZ_CHKB_INCLUDE_UNCOMMITTED"));
            _panel.add(includeUncommittedCheckBox, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

            includeTriggerGeneratedCheckBox = new SybCheckBox(Support
                    .getString("TRANSLATE_WIZ_CHKB_INCLUDE_TRIGGER_GENERATED"));
            _panel.add(includeTriggerGeneratedCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

            // Placed at row 4 with indented insets, under the include-trigger box, because it only
            // applies when that box is checked.
            commentTriggerGeneratedCheckBox = new SybCheckBox(Support
                    .getString("TRANSLATE_WIZ_CHKB_INCLUDE_AS_COMMENTS_ONLY"));
            _panel.add(commentTriggerGeneratedCheckBox, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _panel.add(Box.createGlue(), 1, 5, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * Only the include-trigger box is observed, because it is the only one whose state changes
         * another control.
         */
        private void _init() {
            includeTriggerGeneratedCheckBox.addItemListener(this);
        }

        /**
         * Greys out the comment-only box whenever trigger-generated statements are not included.
         */
        public void enableComponents() {
            commentTriggerGeneratedCheckBox.setEnabled(includeTriggerGeneratedCheckBox.isSelected());
        }

        /**
         * The ANSI-only and uncommitted flags are copied straight from their boxes, with no
         * dependency on any other control.
         */
        public boolean deploy() {
            _translateParameters.generateAnsiSQLOnly = generateAnsiSQLOnlyCheckBox.isSelected();
            _translateParameters.includeUncommitted = includeUncommittedCheckBox.isSelected();
            // The two trigger flags never both come out true. With include checked and comment
            // unchecked, only includeTriggerGenerated is set. With both checked, only
            // includeAsComments is set. With include unchecked, both are false, whatever the
            // disabled comment box still holds.
            _translateParameters.includeTriggerGenerated = includeTriggerGeneratedCheckBox.isSelected()
                    && !commentTriggerGeneratedCheckBox.isSelected();
            _translateParameters.includeAsComments = includeTriggerGeneratedCheckBox.isSelected()
                    && commentTriggerGeneratedCheckBox.isSelected();
            return true;
        }

        public void releaseResources() {
            includeTriggerGeneratedCheckBox.removeItemListener(this);
            super.releaseResources();
        }

        /**
         * Fires on both selection and deselection, so the comment box's enabled state follows
         * every toggle.
         */
        public void itemStateChanged(ItemEvent ie) {
            enableComponents();
        }

        private SybMultiLineLabel optionsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("TRANSLATE_WIZ_SENC_OPTIONS"));
        private SybCheckBox generateAnsiSQLOnlyCheckBox;
        private SybCheckBox includeUncommittedCheckBox;
        private SybCheckBox includeTriggerGeneratedCheckBox;
        private SybCheckBox commentTriggerGeneratedCheckBox;
    }

    /**
     * Inner class; it listens to the checkbox and radio buttons for item events and to the time
     * field's document for typing.
     */
    private class TranslateLogFileWizCheckpointPage extends SQLAnyBaseWizardPageController implements ItemListener,
            DocumentListener {

        private TranslateLogFileWizCheckpointPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_TRANSLATE_LOG_WIZ, Support.getString("TRANSLATE_WIZ_WIZT_CHECKPOINT"), Support
                    .getString("TRANSLATE_WIZ_WIZD_CHECKPOINT"), 16777312);

            _panel.add(checkpointTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            
            // Placed at row 3 of the page panel; no components are added to rows 1 and 2 of this
            // panel.
            fromCheckpointCheckBox = new SybCheckBox(Support.getString("TRANSLATE_WIZ_CHKC_FROM_CHECKPOINT"));
            _panel.add(fromCheckpointCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            // Holds both radio buttons and the date and time controls, added as one block indented
            // under the checkbox.
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            
            fromLastCheckpointRadioButton = new SybRadioButton(Support
                    .getString("TRANSLATE_WIZ_CHKB_FROM_LAST_CHECKPOINT"));
            fromSpecifiedCheckpointRadioButton = new SybRadioButton(Support
                    .getString("TRANSLATE_WIZ_CHKC_FROM_SPECIFIED_CHECKPOINT"));
            subPanel.add(fromLastCheckpointRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            subPanel.add(fromSpecifiedCheckpointRadioButton, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // Makes the two radio buttons mutually exclusive.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { fromLastCheckpointRadioButton,
                    fromSpecifiedCheckpointRadioButton });

            calendar = new SQLAnyCalendar();
            checkpointDateTextLabel = new SybLabel(Support.getString("TRANSLATE_WIZ_LBCM_DATE"));
            // The label points at the calendar's text field, not at the calendar component itself.
            checkpointDateTextLabel.setLabelFor(calendar.getTextField());
            subPanel.add(checkpointDateTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            subPanel.add(calendar, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            
            // The time field takes the shared mask and is sized to fit it.
            checkpointTimeMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
            checkpointTimeMaskedTextField.setPreferredWidthToFit();
            checkpointTimeTextLabel = new SybLabel(Support.getString("TRANSLATE_WIZ_LBCM_TIME"));
            checkpointTimeTextLabel.setLabelFor(checkpointTimeMaskedTextField);
            subPanel.add(checkpointTimeTextLabel, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            subPanel.add(checkpointTimeMaskedTextField, 3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // Glue in column 4 with horizontal weight 1.0 takes up the extra width, so the date
            // and time stay at the left.
            subPanel.add(Box.createGlue(), 4, 2, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            
            _panel.add(subPanel, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
                        
            _panel.add(Box.createGlue(), 1, 5, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * The default time is set before the document listener is attached, so this setText does
         * not trigger enableComponents during construction.
         */
        private void _init() {
            checkpointTimeMaskedTextField.setText(STR_DEFAULT_CHECKPOINT_TIME);

            fromCheckpointCheckBox.addItemListener(this);
            fromLastCheckpointRadioButton.addItemListener(this);
            fromSpecifiedCheckpointRadioButton.addItemListener(this);

            checkpointTimeMaskedTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Enables the two radios only while the checkbox is checked. The date and time controls
         * are enabled only when the checkbox is checked and "specified" is also chosen.
         */
        public void enableComponents() {
            boolean isFromCheckpointCheckBoxChecked = fromCheckpointCheckBox.isSelected();
            boolean isFromLastCheckpointRadioButtonChecked = isFromCheckpointCheckBoxChecked
                    && fromLastCheckpointRadioButton.isSelected();
            boolean isFromSpecifiedCheckpointRadioButtonChecked = isFromCheckpointCheckBoxChecked
                    && fromSpecifiedCheckpointRadioButton.isSelected();
            
            fromLastCheckpointRadioButton.setEnabled(isFromCheckpointCheckBoxChecked);
            fromSpecifiedCheckpointRadioButton.setEnabled(isFromCheckpointCheckBoxChecked);
            checkpointDateTextLabel.setEnabled(isFromSpecifiedCheckpointRadioButtonChecked);
            calendar.setEnabled(isFromSpecifiedCheckpointRadioButtonChecked);
            checkpointTimeTextLabel.setEnabled(isFromSpecifiedCheckpointRadioButtonChecked);
            checkpointTimeMaskedTextField.setEnabled(isFromSpecifiedCheckpointRadioButtonChecked);
                        
            // Cases: checkbox unchecked gives proceed on; checked with "last" chosen gives proceed
            // on; checked with "specified" gives proceed on only once the time mask is completely
            // filled; checked with neither radio selected gives proceed off.
            setProceedButtonsEnabled(!isFromCheckpointCheckBoxChecked || isFromLastCheckpointRadioButtonChecked
                    || (isFromSpecifiedCheckpointRadioButtonChecked && checkpointTimeMaskedTextField
                            .isFullySpecified()));
        }

        /**
         * Only checks the time when a specified checkpoint is chosen. Completeness is checked
         * first, then SQLAnyUtils.isValid24HourTime. enableComponents checks only completeness, so
         * a time that is filled in but rejected by the second check still reaches verify and is
         * caught here.
         */
        public boolean verify() {
            if (fromCheckpointCheckBox.isSelected() && fromSpecifiedCheckpointRadioButton.isSelected()) {
                if (!checkpointTimeMaskedTextField.isFullySpecified()) {
                    Support.showError(getJDialog(), Support.getString("TRANSLATE_WIZ_ERRM_TIME_INVALID"));
                    checkpointTimeMaskedTextField.requestFocusInWindow();
                    return false;
                }
                // The check uses getText(false), while deploy formats the value from getText()
                // with no argument.
                if (!SQLAnyUtils.isValid24HourTime(checkpointTimeMaskedTextField.getText(false))) {
                    Support.showError(getJDialog(), Support.getString("TRANSLATE_WIZ_ERRM_TIME_OUT_OF_RANGE"));
                    checkpointTimeMaskedTextField.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }

        /**
         * With the checkbox unchecked, both flags come out false whatever the radios hold. At most
         * one flag can be true, because the radios are grouped.
         */
        public boolean deploy() {
            boolean isFromCheckpointCheckBoxChecked = fromCheckpointCheckBox.isSelected();
            _translateParameters.fromLastCheckpoint = isFromCheckpointCheckBoxChecked
                    && fromLastCheckpointRadioButton.isSelected();
            _translateParameters.fromSpecifiedCheckpoint = isFromCheckpointCheckBoxChecked
                    && fromSpecifiedCheckpointRadioButton.isSelected();
            if (_translateParameters.fromSpecifiedCheckpoint) {
                // Only the date part of the calendar is formatted; the time comes from the masked
                // field text.
                GregorianCalendar date = calendar.getCalendar();
                // The result is the date in DATE_FORMAT, a single space, then the time text. With
                // the default time it reads as the slash-separated date followed by " 00:00".
                _translateParameters.checkpointTime = DATE_FORMAT.format(date.getTime()) + ' '
                        + checkpointTimeMaskedTextField.getText();
            } else {
                // Cleared so that a value set on an earlier deploy does not remain after the user
                // switches away from a specified checkpoint.
                _translateParameters.checkpointTime = null;
            }
            return true;
        }

        /**
         * Removes the four listeners added in _init: three item listeners and the time field's
         * document listener.
         */
        public void releaseResources() {
            fromCheckpointCheckBox.removeItemListener(this);
            fromLastCheckpointRadioButton.removeItemListener(this);
            fromSpecifiedCheckpointRadioButton.removeItemListener(this);
            checkpointTimeMaskedTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Every toggle of the checkbox or either radio re-runs the enable logic.
         */
        public void itemStateChanged(ItemEvent ie) {
            enableComponents();
        }

        /**
         * Each edit of the time field re-runs the enable logic, so proceed turns on as soon as the
         * mask becomes fully specified.
         */
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        private SybCheckBox fromCheckpointCheckBox;
        private SybRadioButton fromLastCheckpointRadioButton;
        private SybRadioButton fromSpecifiedCheckpointRadioButton;
        private SybLabel checkpointDateTextLabel;
        private SQLAnyCalendar calendar;
        private SybLabel checkpointTimeTextLabel;
        private SQLAnyMaskedTextField checkpointTimeMaskedTextField;
        private SQLAnyGridBagPanel subPanel;
        private SybMultiLineLabel checkpointTextMultiLineLabel = new SybMultiLineLabel(Support
                .getString("TRANSLATE_WIZ_SENT_FROM_CHECKPOINT"));
    }

    /**
     * The final page; it listens to the four radio buttons and both user-list text fields.
     */
    private class TranslateLogFileWizUsersPage extends SQLAnyBaseWizardPageController implements ItemListener,
            DocumentListener {

        private TranslateLogFileWizUsersPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_TRANSLATE_LOG_WIZ, Support.getString("TRANSLATE_WIZ_WIZT_USERS"), Support
                    .getString("TRANSLATE_WIZ_WIZD_USERS"), 16777280);

            // Description at row 0. The all/selected radios follow at rows 1 and 2, and the
            // indented include/exclude block at row 3.
            _panel.add(usersTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            
            allUsersRadioButton = new SybRadioButton(Support.getString("TRANSLATE_WIZ_RADB_ALL_USERS"));
            selectedUsersRadioButton = new SybRadioButton(Support.getString("TRANSLATE_WIZ_RADB_SELECTED_USERS"));
            // The first group lets the user choose between all users and selected users.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{allUsersRadioButton, selectedUsersRadioButton});
            _panel.add(allUsersRadioButton, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(selectedUsersRadioButton, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            includeUsersRadioButton = new SybRadioButton(Support.getString("TRANSLATE_WIZ_RADC_INCLUDE_USERS"));
            includeUsersTextField = new SQLAnyTextField();
            includeUsersTextField.setPreferredWidth(400);
            subPanel.add(includeUsersRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            subPanel.add(includeUsersTextField, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            excludeUsersRadioButton = new SybRadioButton(Support.getString("TRANSLATE_WIZ_RADC_EXCLUDE_USERS"));
            excludeUsersTextField = new SQLAnyTextField();
            excludeUsersTextField.setPreferredWidth(400);
            subPanel.add(excludeUsersRadioButton, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            subPanel.add(excludeUsersTextField, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            // The second group is separate and nested, making include and exclude mutually
            // exclusive within the selected-users block.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{includeUsersRadioButton, excludeUsersRadioButton});

            _panel.add(subPanel, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            
            _panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Added after the glue at row 4, so the finish text sits at the bottom of the page.
            finishTextLabel = new SybLabel(Support.getString("TRANSLATE_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        /**
         * Watches all four radios and both text fields, since each of them can change which fields
         * are enabled or whether proceed is allowed.
         */
        private void _init() {
            allUsersRadioButton.addItemListener(this);
            selectedUsersRadioButton.addItemListener(this);
            
            includeUsersRadioButton.addItemListener(this);
            includeUsersTextField.getDocument().addDocumentListener(this);
            excludeUsersRadioButton.addItemListener(this);
            excludeUsersTextField.getDocument().addDocumentListener(this);
        }

        /**
         * The include and exclude radios are enabled only under "selected users". Each text field
         * is enabled only while its own radio is also chosen.
         */
        public void enableComponents() {
            boolean isSelectedUsersRadioButtonChecked = selectedUsersRadioButton.isSelected();
            boolean isIncludeUsersRadioButtonChecked = isSelectedUsersRadioButtonChecked && includeUsersRadioButton.isSelected();
            boolean isExcludeUsersRadioButtonChecked = isSelectedUsersRadioButtonChecked && excludeUsersRadioButton.isSelected();
            
            includeUsersRadioButton.setEnabled(isSelectedUsersRadioButtonChecked);
            includeUsersTextField.setEnabled(isIncludeUsersRadioButtonChecked);
            excludeUsersRadioButton.setEnabled(isSelectedUsersRadioButtonChecked);
            excludeUsersTextField.setEnabled(isExcludeUsersRadioButtonChecked);
            
            // Proceed is on unless "selected users" is chosen. In that case it also needs the
            // chosen field to hold non-blank text. For example, with include chosen and only
            // spaces in the include field, proceed stays off even if the exclude field holds
            // names.
            setProceedButtonsEnabled(!isSelectedUsersRadioButtonChecked ||
                    (isIncludeUsersRadioButtonChecked && includeUsersTextField.getText().trim().length() > 0) ||
                    (isExcludeUsersRadioButtonChecked && excludeUsersTextField.getText().trim().length() > 0));
        }

        /**
         * Under all users, the include flag and the user text are cleared. Otherwise includeUsers
         * records which radio was chosen, and users takes the trimmed text of that same field, so
         * includeUsers false means the text came from the exclude field.
         */
        public boolean deploy() {
            _translateParameters.forAllUsers = allUsersRadioButton.isSelected();
            if (_translateParameters.forAllUsers) {
                _translateParameters.includeUsers = false;
                _translateParameters.users = null;
            } else {
                _translateParameters.includeUsers = includeUsersRadioButton.isSelected();
                _translateParameters.users = _translateParameters.includeUsers ? includeUsersTextField.getText().trim()
                        : excludeUsersTextField.getText().trim();
            }
            return true;
        }

        /**
         * Mirrors _init, removing the four item listeners and the two document listeners.
         */
        public void releaseResources() {
            allUsersRadioButton.removeItemListener(this);
            selectedUsersRadioButton.removeItemListener(this);
            includeUsersRadioButton.removeItemListener(this);
            includeUsersTextField.getDocument().removeDocumentListener(this);
            excludeUsersRadioButton.removeItemListener(this);
            excludeUsersTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Any radio change re-evaluates which fields and buttons are enabled.
         */
        public void itemStateChanged(ItemEvent ie) {
            enableComponents();
        }

        /**
         * Each edit in either user field re-checks whether the chosen list is non-blank.
         */
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        private SybRadioButton allUsersRadioButton;
        private SybRadioButton selectedUsersRadioButton;
        private SQLAnyGridBagPanel subPanel;
        private SybRadioButton includeUsersRadioButton;
        private SQLAnyTextField includeUsersTextField;
        private SybRadioButton excludeUsersRadioButton;
        private SQLAnyTextField excludeUsersTextField;
        private SybMultiLineLabel usersTextMultiLineLabel = new SybMultiLineLabel(Support
                .getString("TRANSLATE_WIZ_SENT_USERS"));
        private SybLabel finishTextLabel;
    }
}
