/*
 * Shows a modal dialog that lets the user choose which users' objects are excluded from a
 * database's contents, and saves that choice. showDialog builds the outer controller, and its
 * constructor creates the single inner page, which reads the saved excluded-owner list and fills a
 * check table with one row per user. A checked row means that user's objects are shown. When the
 * dialog is accepted, the page writes the names of the unchecked rows back as the new excluded
 * list, and the outer controller refreshes the database business object.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Dialog controller that allows the user to exclude objects owned by certain users from the Database
 * Contents.
 */

class DatabaseFilterObjectsDialog extends SQLAnyBaseDialogController {
    /**
     * Both fields are set in the constructor before the inner page is built, because the page's
     * initialisation reads them. releaseResources clears them.
     */
    private DatabaseBO _databaseBO;
    private Database _database;

    /**
     * Shows the dialog for filtering the objects of the given database BO by owner.
     *
     * @param w
     *            The window to use for any dialogs which need to be raised
     * @param databaseBO
     *            The DatabaseBO
     */
    static boolean showDialog(Window w, DatabaseBO databaseBO) {
        // Returns false without showing anything if the page could not load the current filter;
        // otherwise returns whatever render reports for the modal dialog.
        SCDialogSupport dialogSupport = Support.createDialogSupport(w);

        try {
            dialogSupport.setDialogController(new DatabaseFilterObjectsDialog(dialogSupport,
                    databaseBO));
        } catch (SQLAnyException sqe) {
            // Constructing the page throws SQLAnyException when the excluded owners cannot be
            // read, so the error is reported here and no dialog appears.
            Support.handleSQLAnyException(w, sqe);
            return false;
        }

        dialogSupport.setTitle(Support.getString("DATABASE_FILTER_OBJECTS_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * The page array passed to super has one empty slot, which is filled only after the database
     * fields are assigned.
     */
    private DatabaseFilterObjectsDialog(SCDialogSupport dialogSupport, DatabaseBO databaseBO)
            throws SQLAnyException {
        super(dialogSupport, new SCPageController[1]);
        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase();
        // This must come after both field assignments, because the page's _init dereferences
        // _database and _databaseBO at once.
        _pageControllers[0] = new DatabaseFilterObjectsDialogPage(dialogSupport);
    }

    /**
     * Returns true after the refresh, so that owners added to or removed from the filter show up
     * in the displayed contents.
     */
    public boolean deploy() {
        _databaseBO.refresh(); // makes sure any added/removed items are updated
        return true;
    }

    public void releaseResources() {
        _databaseBO = null;
        _database = null;
        super.releaseResources();
    }

    /**
     * The only page of the dialog. It owns the check table and the three buttons, and it is also
     * the listener for all three buttons.
     */
    private class DatabaseFilterObjectsDialogPage extends SQLAnyBasePageController implements
            ActionListener {
        private SQLAnyGridBagPanel subPanel;

        private SybLabel databaseNameTextLabel;
        private SybLabel databaseNameLabel;
        private SybLabel usersLabel;

        private SQLAnyCheckTable usersCheckTable;

        private SybButton selectAllButton;
        private SybButton clearAllButton;
        private SybButton restoreDefaultsButton;

        private DatabaseFilterObjectsDialogPage(SCDialogSupport dialogSupport)
                throws SQLAnyException {
            super(dialogSupport);

            // The name caption and the value sit in their own sub-panel in row 0; that sub-panel
            // is given a width of 0 (GridBagConstraints.REMAINDER) so it spans the whole row.
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            databaseNameTextLabel = new SybLabel(Support.getString("LABC_DATABASE"));
            databaseNameLabel = new SybLabel();
            subPanel.add(databaseNameTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            subPanel.add(databaseNameLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(subPanel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Column 0 holds a checkbox, an icon and the user name, with the User as user data;
            // column 1 holds the user's comment. Later code reads names back with getTextAt(row,
            // 0).
            usersCheckTable = new SQLAnyCheckTable(
                    new SQLAnyTableColumnInfo[] {
                            new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                                    Support.getString("TBLH_NAME_TTIP")),
                            new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"),
                                    Support.getString("TBLH_COMMENT_TTIP")) });
            usersCheckTable.getScrollPane().setPreferredSize(new Dimension(350, 250));
            usersLabel = new SybLabel(
                    Support.getString("DATABASE_FILTER_OBJECTS_DLG_SNCM_USERS"));
            usersLabel.setLabelFor(usersCheckTable);
            _panel.add(usersLabel, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // Only the table has weight 1.0 and fills BOTH, so it takes all extra space when the
            // dialog is resized; the buttons stay at their preferred height in column 1, rows 2 to
            // 4.
            _panel.add(usersCheckTable.getScrollPane(), 0, 2, 1, 0, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS,
                    0, 0);

            selectAllButton = new SybButton(
                    Support.getString("DATABASE_FILTER_OBJECTS_DLG_BTTN_SELECT_ALL"));
            clearAllButton = new SybButton(
                    Support.getString("DATABASE_FILTER_OBJECTS_DLG_BTTN_CLEAR_ALL"));
            restoreDefaultsButton = new SybButton(
                    Support.getString("DATABASE_FILTER_OBJECTS_DLG_BTTN_RESTORE_DEFAULTS"));
            _panel.add(selectAllButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(clearAllButton, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(restoreDefaultsButton, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // This runs last, so every component exists before it is filled in and before
            // listeners are attached.
            _init();
        }

        private void _init() throws SQLAnyException {
            databaseNameLabel.setText(_database.getName());

            ArrayList<String> excludedOwners;
            try {
                // A load failure is wrapped as SQLAnyException with a localized message, and
                // showDialog reports it.
                excludedOwners = _database.getExcludedOwners();
            } catch (SAException sae) {
                throw new SQLAnyException(
                        Support.getString("DATABASE_ERRM_LOAD_FILTER_FAILED"), sae);
            }

            Iterator it = _databaseBO.getUserSetBO().getItems(1);
            while (it.hasNext()) {
                UserBO userBO = (UserBO) it.next();
                User user = userBO.getUser();
                // A user is checked unless their name is in the saved list. For example, if the
                // excluded list is [SYS], the SYS row starts unchecked and every other row starts
                // checked.
                boolean selected = !excludedOwners.contains(user.getName());
                usersCheckTable.addRow(new Object[] {
                        new SQLAnyCheckIconTextUserData(selected, true, userBO.getImage(), user
                                .getName(), user),
                        SQLAnyUtils.compressWhitespace(user.getComment()) });
            }

            // Listeners are attached only after the rows are filled, and releaseResources removes
            // them again.
            selectAllButton.addActionListener(this);
            clearAllButton.addActionListener(this);
            restoreDefaultsButton.addActionListener(this);
        }

        // NOTE: changes are only applied to the UI

        private void _restoreDefaults() {
            // Checks every row except those whose name appears in Support.DEF_EXCL_OWNERS_LIST.
            // Nothing is saved until deploy.
            final int rowCount = usersCheckTable.getRowCount();
            String name;
            for (int i = 0; i < rowCount; i++) {
                name = usersCheckTable.getTextAt(i, 0);
                usersCheckTable.setRowChecked(i,
                        !Support.DEF_EXCL_OWNERS_LIST.contains(name));
            }
        }

        public boolean deploy() {
            // Only unchecked rows become excluded owners. If every row is checked, an empty list
            // is saved, which excludes nobody.
            int[] uncheckedRows = usersCheckTable.getUncheckedRows();
            int l = uncheckedRows.length;
            ArrayList<String> excludedList = new ArrayList<String>(l);
            for (int i = 0; i < l; i++) {
                excludedList.add(usersCheckTable.getTextAt(uncheckedRows[i], 0));
            }
            // The true argument asks Support.setExcludedOwners to refresh after storing the list.
            Support.setExcludedOwners(_database, excludedList, true /* refresh */);
            return true;
        }

        public void showHelp(boolean modal) {
          Support.showHelpIndex("HELP_SA_DATABASE_FILTER_OBJECTS_DLG", _dialogSupport, modal);
        }

        /**
         * Undoes what _init and the constructor set up: the three listeners are removed and the
         * table is destroyed before the base class releases its own resources.
         */
        public void releaseResources() {
            selectAllButton.removeActionListener(this);
            clearAllButton.removeActionListener(this);
            restoreDefaultsButton.removeActionListener(this);
            usersCheckTable.destroy();
            super.releaseResources();
        }

        public void actionPerformed(ActionEvent evt) {
            Object source = evt.getSource();
            if (source == selectAllButton) {
                usersCheckTable.checkAllRows();
            } else if (source == clearAllButton) {
                usersCheckTable.uncheckAllRows();
            } else if (source == restoreDefaultsButton) {
                _restoreDefaults();
            }
            // Runs after any of the three buttons, since each of them can change the check states
            // that enableComponents depends on.
            enableComponents();
        }
    }
}
