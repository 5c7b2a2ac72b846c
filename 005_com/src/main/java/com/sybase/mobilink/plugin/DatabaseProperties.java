/*
 * Shows a modal, fixed-size properties dialog for a MobiLink database item, with a single General
 * page. showDialog builds the dialog support, installs a DatabaseProperties controller, titles the
 * dialog with the item's display name and returns what render returns. The controller keeps the
 * business object and its Database, and the inner page reads both through the outer instance when
 * it fills its labels. For that reason the page can only be built after those fields are set. The
 * page lays out rows for icon and name, type, product, version and user, and fills them once while
 * it is being built. Both the controller and the page null their references in releaseResources
 * before delegating to the superclass.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.Database;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.JSeparator;

class DatabaseProperties extends SQLAnyBasePropertiesDialogController {

    private DatabaseBO _databaseBO;
    private Database _database;


    // Constructor and Methods
    //########################

    static boolean showDialog(Window parent, DatabaseBO databaseBO) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new DatabaseProperties(dialogSupport, databaseBO));
        dialogSupport.setTitle(MessageText.format(Support.getString("DATABASE_PROP_WINT"),
                                              new Object[] {databaseBO.getDisplayName()}));
        dialogSupport.setResizable(false);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * The array handed to the superclass has exactly one slot, and that slot is filled at the end
     * of this constructor.
     */
    private DatabaseProperties(SCDialogSupport dialogSupport, DatabaseBO databaseBO) {
        super(dialogSupport, new SCPageController [1]);

        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase();

        // This must stay after the two field assignments, because the page constructor calls
        // _init, which dereferences _databaseBO and _database. Moving it earlier would throw a
        // NullPointerException.
        _pageControllers[0] = new DatabasePropGeneralPage(dialogSupport);
   }

    /**
     * Drops the references to the business object and the database before the superclass release
     * runs.
     */
    @Override
    public void releaseResources() {
        _databaseBO = null;
        _database = null;
        super.releaseResources();
   }

    /**
     * This is a non-static inner class, so _init can reach the outer controller's _databaseBO and
     * _database.
     */
    private class DatabasePropGeneralPage extends SQLAnyBasePropertiesPageController {

        private SybLabel _databaseNameLabel = new SybLabel();
        private SybLabel _productNameLabel;
        private SybLabel _productVersionLabel;
        private SybLabel _userNameLabel;

        private SybLabel _databaseIconLabel = new SybLabel();
        private SybLabel _typeTextLabel;
        private SybLabel _typeLabel;
        private SybLabel _productNameTextLabel;
        private SybLabel _productVersionTextLabel;
        private SybLabel _userNameTextLabel;


        private DatabasePropGeneralPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_GENERAL"));

            // Each label pair shares one grid row, and only the right-hand add advances the
            // counter with row++. Traced through: the icon and name go on row 0, a separator on 1,
            // type on 2, product on 3, version on 4, a separator on 5 and user on 6. That leaves
            // row at 7.
            int row = 0;
            _panel.add(_databaseIconLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_databaseNameLabel, 1, row++, 0, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(), 0, row++, 0, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            _typeLabel = new SybLabel(Support.getString("LABL_DATABASE"));
            _panel.add(_typeTextLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_typeLabel, 1, row++, 0, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _productNameTextLabel = new SybLabel(Support.getString("LABC_PRODUCT"));
            _productNameLabel = new SybLabel();
            _panel.add(_productNameTextLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_productNameLabel, 1, row++, 0, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _productVersionTextLabel = new SybLabel(Support.getString("LABC_VERSION"));
            _productVersionLabel = new SybLabel();
            _panel.add(_productVersionTextLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_productVersionLabel, 1, row++, 0, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(), 0, row++, 0, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _userNameTextLabel = new SybLabel(Support.getString("LABC_USER"));
            _userNameLabel = new SybLabel();
            _panel.add(_userNameTextLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_userNameLabel, 1, row++, 0, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // The glue goes on row + 1, which is 8, so row 7 stays empty. It is the only component
            // with non-zero weights and fill BOTH, so it takes up any extra space below the rows
            // of labels.
            _panel.add(Box.createGlue(), 0, row + 1, 0, 1, 1, 1, GridBagConstraints.CENTER,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0); //* vertical glue

            // A 300 by 200 rigid area is placed at the origin cell with no weight, to hold the
            // page at a minimum size.
            _panel.add(Box.createRigidArea(new Dimension(300, 200)), 0, 0, 0, 0, 0, 0,
                       GridBagConstraints.CENTER, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * Runs once from the constructor, and nothing shown refreshes the labels afterwards. The
         * icon comes from the business object, while every text value comes from the Database.
         */
        private void _init() {
            _databaseIconLabel.setIcon(_databaseBO.getLargeImage());
            _databaseNameLabel.setText(_database.getDisplayName());
            _productNameLabel.setText(_database.getProductName());
            _productVersionLabel.setText(_database.getProductVersion());
            _userNameLabel.setText(_database.getUserName());
        }

        public void showHelp(boolean isPopupHelp) {
            Support.showHelpIndex("HELP_ML_DATABASE_PROP_GENERAL", _dialogSupport, isPopupHelp);
        }

        /**
         * Clears all ten label references, including the caption labels, and only then calls the
         * superclass release.
         */
        @Override
        public void releaseResources() {
            _databaseNameLabel = null;
            _productNameLabel = null;
            _productVersionLabel = null;
            _userNameLabel = null;

            _databaseIconLabel = null;
            _typeTextLabel = null;
            _typeLabel = null;
            _productNameTextLabel = null;
            _productVersionTextLabel = null;
            _userNameTextLabel = null;

            super.releaseResources();
       }

    }


}
