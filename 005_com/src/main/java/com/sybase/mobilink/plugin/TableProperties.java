/*
 * Shows a modal, fixed-size properties dialog for one TableBO with a single General page.
 * showDialog builds the dialog support, installs this controller, sets a title from the item's
 * display name and returns what render returns. The constructor stores the table item and its
 * Table before creating the page, because the page constructor lays out its labels and at once
 * fills them from those two fields through _init. Both the dialog and the page null their
 * references in releaseResources.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.Table;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.JSeparator;

// Properties dialog for a table, with a single General page.
class TableProperties extends SQLAnyBasePropertiesDialogController {

    /**
     * Set by the constructor and read by the inner page; both are null after releaseResources.
     */
    private TableBO _tableBO;
    private Table _table;

    /**
     * The title puts the item's display name into the localized TABLE_PROP_WINT pattern.
     */
    static boolean showDialog(Window owner, TableBO tableBO) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

        dialogSupport.setDialogController(new TableProperties(dialogSupport, tableBO));

        dialogSupport.setTitle(MessageText.format(Support.getString("TABLE_PROP_WINT"), new Object[] { tableBO
                .getDisplayName() }));

        dialogSupport.setResizable(false);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    private TableProperties(SCDialogSupport dialogSupport, TableBO tableBO) {
        // The page array has one slot, filled below once the fields are set.
        super(dialogSupport, new SCPageController[1]);
        _tableBO = tableBO;
        _table = tableBO.getTable();
        // Must come after the two assignments, because the page constructor calls _init, which
        // reads _tableBO and _table.
        _pageControllers[0] = new TablePropGeneralPage(dialogSupport);
    }

    public void releaseResources() {
        _tableBO = null;
        _table = null;
        super.releaseResources();
    }

    // GENERAL PAGE
    private class TablePropGeneralPage extends SQLAnyBasePropertiesPageController {

        private SybLabel _tableIconLabel;
        private SybLabel _tableNameLabel;
        private SybLabel _typeTextLabel;
        private SybLabel _typeLabel;
        private SybLabel _ownerTextLabel;
        private SybLabel _ownerLabel;
        private SybLabel _commentTextLabel;
        private SybMultiLineLabel _commentMultiLineLabel;

        /**
         * Places the controls on a grid: icon and name on the first row, a separator, the type and
         * owner rows, a second separator, then the comment.
         */
        private TablePropGeneralPage(SCDialogSupport dialogSupport) {
            // This is constructed when Properties is chosen from context menu.
            super(dialogSupport, Support.getString("TABP_GENERAL"));

            // Laying out the controls

            _tableIconLabel = new SybLabel();
            _tableNameLabel = new SybLabel();

            _panel.add(_tableIconLabel, 0, 0, 1, 1, 0, // doesn't matter
                0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(_tableNameLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 0, // doesn't
                // matter
                0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(), 0, 1, GridBagConstraints.REMAINDER, 1, 0, // doesn't matter
            0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // Type row

            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            _typeLabel = new SybLabel();

            _panel.add(_typeTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(_typeLabel, 1, 2, GridBagConstraints.REMAINDER, 1, 0, // doesn't matter
            0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Owner row

            _ownerTextLabel = new SybLabel(Support.getString("LABC_OWNER"));
            _ownerLabel = new SybLabel();

            _panel.add(_ownerTextLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(_ownerLabel, 1, 3, GridBagConstraints.REMAINDER, 1, 0, // doesn't matter
            0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Add separator between Owner and Comment

            _panel.add(new JSeparator(), 0, 4, GridBagConstraints.REMAINDER, 1, 0, // doesn't matter
            0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _commentTextLabel = new SybLabel(Support.getString("LABC_COMMENT"));
            _commentMultiLineLabel = new SybMultiLineLabel();

            // NORTHWEST anchoring keeps the label level with the top of a comment that runs over
            // several lines.
            _panel.add(_commentTextLabel, 0, 5, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // This is the only control in the rows with horizontal weight, so it takes all the
            // extra width.
            _panel.add(_commentMultiLineLabel, 1, 5, GridBagConstraints.REMAINDER, 1, 1, // to eat horizontal
            0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // The glue on row 7 takes weight in both directions, so spare space collects below the
            // comment and the rows stay at the top.
            _panel.add(Box.createGlue(), 0, 7, GridBagConstraints.REMAINDER, 1, 1, // to eat horizontal
            1, // to eat vertical
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // This rigid area is used to fix the panel dimensions
            _panel.add(Box.createRigidArea(new Dimension(300, 200)), 0, 0, 0, 0, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * Copies the current values into the labels once; the type uses the label form of the
         * text, and nothing here updates the labels again while the dialog is open.
         */
        private void _init() {
            _tableIconLabel.setIcon(_tableBO.getLargeImage());
            _tableNameLabel.setText(_table.getName());
            _typeLabel.setText(_tableBO.getDisplayTableType(true));
            _ownerLabel.setText(_table.getOwner().getName());
            _commentMultiLineLabel.setText(_table.getComment());
        }

        public void showHelp(boolean showIndex) {
            // Opens the help topic for this page, passing the index flag through.
            Support.showHelpIndex("HELP_ML_TABLE_PROP_GENERAL", _dialogSupport, showIndex);
        }

        public void releaseResources() {
            // Drops the label references before the base release, so the page must not be used
            // afterwards.
            _tableIconLabel = null;
            _tableNameLabel = null;
            _typeTextLabel = null;
            _typeLabel = null;
            _ownerTextLabel = null;
            _ownerLabel = null;
            _commentTextLabel = null;
            _commentMultiLineLabel = null;
            super.releaseResources();
        }
    }
}
