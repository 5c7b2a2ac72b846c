package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import welredex.ml.design.common.PrettyPrinter;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.diff.SchemaOperation;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.Iterator;
import java.util.List;
import javax.swing.Box;
import javax.swing.ImageIcon;

/*
 * wizard for sync models
 */
class SyncModelWizard extends SQLAnyBaseWizardDialogController implements StatusCallback {

    /**
     * completion page of the wizard
     */
    private class SyncModelWizCompletionPage extends SQLAnyBaseWizardPageController {

        private SyncModelWizCompletionPage(final SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODEL_WIZ, Support.getString("SYNCMODEL_WIZ_WIZT_COMPLETION"), Support
                    .getString("SYNCMODEL_WIZ_WIZD_COMPLETION"), 16777280);

            _panel.add(_nameTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _fileTextLabel = new SybLabel();
            _panel.add(_fileTextLabel, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _completeSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _completeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_COMPLETION_OK"));
            _completeSubPanel.add(_completeTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            // Added to the same cell as the incomplete panel below; refresh() decides which of the
            // two is shown.
            _panel.add(_completeSubPanel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _incompleteSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _warningIconLabel = new SybLabel(new ImageIcon(Support.getWarningImage()));
            _incompleteSubPanel.add(_warningIconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _incompleteTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("SYNCMODEL_WIZ_SENT_COMPLETION_PROBLEM"));
            _incompleteSubPanel.add(_incompleteTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_incompleteSubPanel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // The glue takes the vertical weight, pushing the finish text to the bottom of the
            // page.
            _panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _finishTextMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_COMPLETION_FINISH"));
            _panel.add(_finishTextMultiLineLabel, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        }

        public void refresh() {
            // show model name and file
            boolean completionOk = false;
            // The labels are set only when both values are known; otherwise they keep whatever
            // text they already had.
            if (_modelName != null && _fileName != null) {
                _nameTextMultiLineLabel.setText(MessageText.format(Support
                        .getString("SYNCMODEL_WIZ_SNCM_COMPLETION_NAME"), new Object[] { _modelName
                }));

                _fileTextLabel.setText(_fileName);
            }
            // check that all table mappings are valid for the remote schema
            if (_tableMappings != null && _remoteDSchema != null) {
                for (TableMapping tableMapping : _tableMappings) {
                    // Stops at the first mapping that is invalid against the remote schema;
                    // completionOk is true only if every mapping passed.
                    completionOk = tableMapping.isValid(_remoteDSchema);
                    if (!completionOk) {
                        break;
                    }
                }
            }
            // show correct sub-pane
            _completeSubPanel.setVisible(completionOk);
            _incompleteSubPanel.setVisible(!completionOk);
        }

        public void showHelp(final boolean isWizard) {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_COMPLETION", _dialogSupport, isWizard);
        }

        @Override
        public boolean onSetActive() {
            // Runs the base activation first, then moves keyboard focus to the standard button
            // whose id matches the one passed to the constructor.
            final boolean retVal = super.onSetActive();
            _dialogSupport.getStandardButtonById(16777280).requestFocusInWindow();
            return retVal;
        }

        private SybMultiLineLabel _nameTextMultiLineLabel = new SybMultiLineLabel();
        private SybLabel _fileTextLabel;
        private SQLAnyGridBagPanel _completeSubPanel;
        private SybMultiLineLabel _completeTextMultiLineLabel;
        private SQLAnyGridBagPanel _incompleteSubPanel;
        private SybLabel _warningIconLabel;
        private SybMultiLineLabel _incompleteTextMultiLineLabel;
        private SybMultiLineLabel _finishTextMultiLineLabel;
    }

    /**
     * result page for schema update
     */
    private class SyncModelWizUpdateSchemaCompletionPage extends SQLAnyBaseWizardPageController {

        private SyncModelWizUpdateSchemaCompletionPage(final SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODEL_WIZ, Support.getString("SYNCMODEL_WIZ_WIZT_COMPLETION_SCHEMA_UPDATE"),
                    Support.getString("SYNCMODEL_WIZ_WIZD_COMPLETION_SCHEMA_UPDATE"), 16777280);

            // Fixes the preferred size of the scroll pane rather than the text area, so long diffs
            // scroll instead of growing the dialog.
            _diffTextArea.getScrollPane().setPreferredSize(new Dimension(400, 100));
            // Read-only, because the text is regenerated from the diff lists on every refresh().
            _diffTextArea.setEditable(false);
            _panel.add(_diffTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_diffTextArea.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                    GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _finishTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("SYNCMODEL_WIZ_SENT_COMPLETION_FINISH_SCHEMA_UPDATE"));
            _panel.add(_finishTextMultiLineLabel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _noDiffSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _informationIconLabel = new SybLabel(new ImageIcon(Support.getInformationImage()));
            _noDiffSubPanel.add(_informationIconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _noDiffTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_PROBLEM"));
            _noDiffSubPanel.add(_noDiffTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            // Placed in cell (0,0) over the diff label; refresh() shows one or the other.
            _panel.add(_noDiffSubPanel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _glue = Box.createGlue();
            // Placed in cell (0,1) over the diff scroll pane; it fills the space only when no
            // differences are shown.
            _panel.add(_glue, 0, 1, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }

        public void refresh() {

            // Each size() call runs only when its flag is set, so a diff list must be non-null
            // whenever its matching flag is true.
            final boolean updatesFound = (_updateConsolidatedSchema && _consolidatedSchemaDiffList.size() > 0)
                    || (_updateRemoteSchema && _remoteSchemaDiffList.size() > 0);
            // Cached so enableComponents() can read the result; it stays false until refresh() has
            // run at least once.
            _updatesFound = updatesFound;
            if (updatesFound) {
                _diffTextArea.setText(_getDifferencesAsString());
                // Resets the caret so the area opens scrolled to the first line of the new text.
                _diffTextArea.setCaretPosition(0);
            }
            // show correct sub-pane
            _diffTextLabel.setVisible(updatesFound);
            _diffTextArea.setVisible(updatesFound);
            _diffTextArea.getScrollPane().setVisible(updatesFound);
            _finishTextMultiLineLabel.setVisible(updatesFound);
            _noDiffSubPanel.setVisible(!updatesFound);
            _glue.setVisible(!updatesFound);
        }

        public void enableComponents() {
            // Proceed buttons stay disabled when neither selected schema has changes, so finishing
            // requires at least one update to apply.
            setProceedButtonsEnabled(_updatesFound);
        }

        public void showHelp(final boolean isWizard) {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_COMPLETION_UPDATE_SCHEMA", _dialogSupport, isWizard);
        }

        /**
         * Builds one section per selected schema: a header line, then either the printed
         * operations or the unchanged text. A newline is added between sections only when both are
         * selected.
         */
        private String _getDifferencesAsString() {
            final StringBuilder builder = new StringBuilder();
            if (_updateConsolidatedSchema) {

                builder.append(Support.getString("SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE_CONS")).append("\n");
                if (_consolidatedSchemaDiffList.size() > 0) {
                    // Each section gets its own printer so the remote output never repeats the
                    // consolidated operations.
                    final PrettyPrinter printer = new PrettyPrinter(2, 2);
                    for (final Iterator iter = _consolidatedSchemaDiffList.iterator(); iter.hasNext();) {
                        final SchemaOperation change = (SchemaOperation) iter.next();
                        change.toString(printer);
                    }
                    builder.append(printer.toString());
                } else {
                    builder.append(Support.getString("SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_UNCHANGED"));
                }
                if (_updateRemoteSchema) {
                    builder.append("\n");
                }
            }
            if (_updateRemoteSchema) {
                builder.append(Support.getString("SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE_REMOTE")).append("\n");
                if (_remoteSchemaDiffList.size() > 0) {
                    final PrettyPrinter printer = new PrettyPrinter(2, 2);
                    for (final Iterator iter = _remoteSchemaDiffList.iterator(); iter.hasNext();) {
                        final SchemaOperation change = (SchemaOperation) iter.next();
                        change.toString(printer);
                    }
                    builder.append(printer.toString());
                } else {
                    builder.append(Support.getString("SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_UNCHANGED"));
                }
            }
            return builder.toString();
        }

        private SybLabel _diffTextLabel = new SybLabel(
                Support.getString("SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE"));
        private SQLAnyTextArea _diffTextArea = new SQLAnyTextArea();
        private SQLAnyGridBagPanel _noDiffSubPanel;
        private SybLabel _informationIconLabel;
        private SybMultiLineLabel _noDiffTextMultiLineLabel;
        private SybMultiLineLabel _finishTextMultiLineLabel;
        private Component _glue;
    }

    /**
     * Loaded once and shared by both pages' headers.
     */
    private static final ImageIcon ICON_SYNCMODEL_WIZ = SQLAnyImageLoader.getImageIcon("syncmodelwiz",
            1005);

    private String _fileName;
    private String _modelName;
    private DSchema _remoteDSchema;
    private TableMapping _tableMappings[];
    /**
     * Read only when _updateConsolidatedSchema is true.
     */
    private List<SchemaOperation> _consolidatedSchemaDiffList;
    /**
     * Read only when _updateRemoteSchema is true.
     */
    private List<SchemaOperation> _remoteSchemaDiffList;
    private boolean _updateConsolidatedSchema;
    private boolean _updateRemoteSchema;
    /**
     * Written by the update-schema page's refresh() and read by its enableComponents().
     */
    private boolean _updatesFound;

    private interface Initializable {
        void init();
    }
}
