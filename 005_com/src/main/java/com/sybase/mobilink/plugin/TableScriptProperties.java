/*
 * Shows a modal, fixed-size properties sheet for one table script and fills its single General
 * page with that script's details. showDialog builds the dialog support, installs a
 * TableScriptProperties controller, sets the title and returns whatever render returns. The
 * controller keeps the business object and its table script in fields, and the inner General page
 * reads both. The page builds a two-column grid of caption/value labels in its constructor, then
 * fills the values in _init. Both releaseResources methods clear their references before calling
 * the base class.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.TableScript;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.JSeparator;

// This class displays the table script properties sheet and handles the
// creation and interaction of the individual pages on the properties sheet.
class TableScriptProperties extends SQLAnyBasePropertiesDialogController {
    /**
     * Business object for the script; the page asks it for the display language and
     * shared-versions text, and showDialog uses its display name in the title.
     */
    private TableScriptBO _tableScriptBO;
    /**
     * Taken from _tableScriptBO once in the constructor; the page reads the script ID, version
     * name and ID and the deployed flag from it.
     */
    private TableScript _tableScript;

    static boolean showDialog(Window owningWindow, TableScriptBO tableScriptBO) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owningWindow);

        dialogSupport.setDialogController(
            new TableScriptProperties(dialogSupport, tableScriptBO));
        // The display name is the only argument substituted into the localized title pattern.
        dialogSupport.setTitle(MessageText.format(
            Support.getString("TABLESCRIPT_PROP_WINT"),
            new Object[] { tableScriptBO.getDisplayName() }));
        dialogSupport.setResizable(false);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    private TableScriptProperties(
        SCDialogSupport dialogSupport,
        TableScriptBO tableScriptBO) {

        // The page slot starts null because the page is an inner class that reads _tableScript and
        // _tableScriptBO through _init while it is being built. It cannot be created in the super
        // call, and creating it before the two fields below are set would leave them null when
        // _init runs.
        super(dialogSupport,
            new SCPageController[] { null /* Created below */});

        _tableScriptBO = tableScriptBO;
        _tableScript = tableScriptBO.getTableScript();

        // Slot 0 is the only page, so the array handed to the base class has length one.
        _pageControllers[0] = new TableScriptPropGeneralPage(dialogSupport);
    }

    /**
     * Clears this controller's references to the business object and script, then lets the base
     * class release its own resources.
     */
    public void releaseResources() {
        _tableScriptBO = null;
        _tableScript = null;
        super.releaseResources();
    }

    // Displays the "General" tab of the properties sheet and handles
    // interaction between all of the GUI elements of this page.
    private class TableScriptPropGeneralPage extends SQLAnyBasePropertiesPageController {
        private SybLabel _tableScriptIconLabel;
        private SybLabel _tableScriptNameLabel;
        private SybLabel _typeTextLabel;
        private SybLabel _typeLabel;
        private SybLabel _scriptIdTextLabel;
        private SybLabel _scriptIdLabel;
        private SybLabel _versionNameTextLabel;
        private SybLabel _versionNameLabel;
        private SybLabel _versionIdTextLabel;
        private SybLabel _versionIdLabel;
        private SybLabel _languageTextLabel;
        private SybLabel _languageLabel;
        private SybLabel _deployedTextLabel;
        private SybLabel _deployedLabel;
        private SybLabel _sharedVersionsTextLabel;
        private SybLabel _sharedVersionsLabel;

        // Creates the GUI elements of this page.
        private TableScriptPropGeneralPage(SCDialogSupport dialogSupport) {
            // The localized "General" string is passed to the base page controller along with the
            // dialog support.
            super(dialogSupport, Support.getString("TABP_GENERAL"));

            _tableScriptIconLabel = new SybLabel();
            _tableScriptNameLabel = new SybLabel();

            // Every row follows the same grid pattern: the caption sits in column 0 with width 1,
            // and the value starts in column 1 and spans the rest of the row (REMAINDER). All
            // weights are zero, so labels keep their natural size. Row indices run 0 to 10 and
            // each must be unique, so inserting a row means renumbering every row below it.
            _panel.add(_tableScriptIconLabel,
                0, 0,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);
            // The script name spans the rest of row 0, next to the large icon.
            _panel.add(_tableScriptNameLabel,
                1, 0,
                GridBagConstraints.REMAINDER, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            // The separator in row 1 spans the full width, and HORIZONTAL fill stretches it to the
            // width of the widest row.
            _panel.add(new JSeparator(),
                0, 1,
                GridBagConstraints.REMAINDER, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            // Row 2 pairs the type caption with a value label that never changes.
            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            // Fixed text, never changed by _init(), because this sheet shows only table scripts.
            _typeLabel = new SybLabel(Support.getString("LABL_TABLE_SCRIPT")); // constant

            _panel.add(_typeTextLabel,
                0, 2,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);
            _panel.add(_typeLabel,
                1, 2,
                GridBagConstraints.REMAINDER, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            // Row 3 shows the script ID; the value label starts empty and _init fills it.
            _scriptIdTextLabel = new SybLabel(Support.getString("LABC_SCRIPT_ID"));
            _scriptIdLabel = new SybLabel();

            _panel.add(_scriptIdTextLabel,
                0, 3,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);
            _panel.add(_scriptIdLabel,
                1, 3,
                GridBagConstraints.REMAINDER, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            // Row 4 shows the version name.
            _versionNameTextLabel = new SybLabel(Support.getString("LABC_VERSION"));
            _versionNameLabel = new SybLabel();

            _panel.add(_versionNameTextLabel,
                0, 4,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);
            _panel.add(_versionNameLabel,
                1, 4,
                GridBagConstraints.REMAINDER, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            // Row 5 shows the version ID, followed by a second separator in row 6.
            _versionIdTextLabel = new SybLabel(Support.getString("LABC_VERSION_ID"));
            _versionIdLabel = new SybLabel();

            _panel.add(_versionIdTextLabel,
                0, 5,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);
            _panel.add(_versionIdLabel,
                1, 5,
                GridBagConstraints.REMAINDER, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _panel.add(new JSeparator(),
                0, 6,
                GridBagConstraints.REMAINDER, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            // Row 7 shows the language.
            _languageTextLabel = new SybLabel(Support.getString("LABC_LANGUAGE"));
            _languageLabel = new SybLabel();

            _panel.add(_languageTextLabel,
                0, 7,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);
            _panel.add(_languageLabel,
                1, 7,
                GridBagConstraints.REMAINDER, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            // Row 8 shows the deployed flag as a localized yes or no.
            _deployedTextLabel = new SybLabel(Support.getString("LABC_DEPLOYED"));
            _deployedLabel = new SybLabel();

            _panel.add(_deployedTextLabel,
                0, 8,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);
            _panel.add(_deployedLabel,
                1, 8,
                GridBagConstraints.REMAINDER, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            // Row 9 shows the shared versions text.
            _sharedVersionsTextLabel = new SybLabel(Support.getString("LABC_SHARED_VERSIONS"));
            _sharedVersionsLabel = new SybLabel();

            _panel.add(_sharedVersionsTextLabel,
                0, 9,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);
            _panel.add(_sharedVersionsLabel,
                1, 9,
                GridBagConstraints.REMAINDER, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            // The glue in row 10 is the only cell with non-zero weights, and it fills BOTH ways.
            // It takes all the spare space, which keeps rows 0 to 9 packed at the top-left when
            // the dialog is larger than their preferred size.
            _panel.add(Box.createGlue(),
                0, 10,
                GridBagConstraints.REMAINDER, 1,
                1.0, 1.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_NONE,
                0, 0);

            // Called last because _init writes into every value label, and each label must already
            // have been constructed above.
            _init();
        }

        /**
         * Copies the current values into the value labels. It is called only from the constructor,
         * so the page shows the values as they were when the dialog opened.
         */
        private void _init() {
            _tableScriptIconLabel.setIcon(TableScriptBO.ICON_TABLESCRIPT_L);
            // Builds the header text with the static TableScriptBO.getFullDisplayName from the
            // script object itself, not from the business object's display name used in the title.
            _tableScriptNameLabel.setText(TableScriptBO.getFullDisplayName(_tableScript));
            // The script ID and version ID are converted to text with String.valueOf before being
            // set.
            _scriptIdLabel.setText(String.valueOf(_tableScript.getScriptId()));
            _versionNameLabel.setText(_tableScript.getVersionName());
            _versionIdLabel.setText(String.valueOf(_tableScript.getVersionId()));
            _languageLabel.setText(_tableScriptBO.getDisplayLanguage(true));
            // Support turns the boolean deployed flag into a localized yes or no string.
            _deployedLabel.setText(Support.getYesNoLabelString(_tableScript.isDeployed()));
            _sharedVersionsLabel.setText(_tableScriptBO.getDisplaySharedVersions());
        }

        /**
         * Opens the help topic for this page, passing the dialog support and the context-help flag
         * through to Support.
         */
        public void showHelp(boolean isContextHelp) {
            Support.showHelpIndex(
                "HELP_ML_TABLESCRIPT_PROP_GENERAL", _dialogSupport, isContextHelp);
        }

        /**
         * Clears every label field, including the fixed caption labels, then calls the base
         * release.
         */
        public void releaseResources() {
            _tableScriptIconLabel = null;
            _tableScriptNameLabel = null;
            _typeTextLabel = null;
            _typeLabel = null;
            _scriptIdTextLabel = null;
            _scriptIdLabel = null;
            _versionNameTextLabel = null;
            _versionNameLabel = null;
            _versionIdTextLabel = null;
            _versionIdLabel = null;
            _languageTextLabel = null;
            _languageLabel = null;
            _deployedTextLabel = null;
            _deployedLabel = null;
            _sharedVersionsTextLabel = null;
            _sharedVersionsLabel = null;
            super.releaseResources();
        }
    }
}
