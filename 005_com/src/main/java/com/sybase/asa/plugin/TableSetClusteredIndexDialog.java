/*
 * Lets the user choose which index of a table or view is clustered, or turn clustering off. A
 * static showDialog entry fetches the object's indexes, reports an error and returns false when
 * there are none, and otherwise builds a modal one-page dialog around them. The page drains the
 * index iterator once to fill a four-column list and to remember the index that is currently
 * clustered. The check box and the row selection then decide whether OK is enabled. On deploy the
 * remembered index is un-clustered and the chosen one is clustered, each change written through
 * the index and redisplayed in its index set.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Index;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *  The dialog used for setting a clustered index on a table or view.
 */
class TableSetClusteredIndexDialog extends SQLAnyBaseDialogController {

    /**
     * The constructor sets only one of _tableBO and _viewBO and leaves the other null, and the
     * page picks the display name by testing _tableBO.
     */
    private TableBO              			_tableBO;
    private ViewBO              			_viewBO;
    /**
     * Handed in by showDialog, which has already checked that it has at least one item. The page's
     * _init drains it, so it can be walked only once.
     */
    private Iterator             			_indexSubBOs;
    /**
     * Holds the index found clustered while the rows were filled, or null if none was. If several
     * report clustered, the last one iterated is kept. deploy compares the user's choice with it
     * by reference.
     */
    private IndexBO              			_currentClusteredIndex;

    /**
     *  Shows the dialog.
     *
     * @param  owner               the parent window
     * @param  tableBO             the table for which to set a clustered index
     *
     * @return                     true if the dialog was not cancelled; otherwise,
     *      false
     */
    static boolean showDialog(Window owner, TableBO tableBO) {
        // hasNext below only peeks, so the constructor still receives every item of this iterator.
        Iterator _indexSubBOs = null;
        try {
            _indexSubBOs = tableBO.getIndexSetBO().getItems(1);
            // An empty index list ends here with an error message and false, before any dialog is
            // built, so the page never has to handle zero rows.
            if (!_indexSubBOs.hasNext()) {
                Support.showError(owner, Support.getString("TABLE_ERRM_NO_INDEXES_ON_TABLE"));
                return false;
            }
        } catch (SQLAnyException ex) {
            // A failure while loading the indexes is reported against the owner window and gives
            // the same false result as a cancel.
            Support.handleSQLAnyException(owner, ex);
            return false;
        }

        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        TableSetClusteredIndexDialog controller = new TableSetClusteredIndexDialog(dialogSupport, tableBO, null, _indexSubBOs);
        dialogSupport.setDialogController(controller);
        dialogSupport.setTitle(Support.getString("TABLE_SET_CLUSTERED_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    /**
     *  Shows the dialog.
     *
     * @param  owner               the parent window
     * @param  viewBO              the view for which to set a clustered index
     *
     * @return                     true if the dialog was not cancelled; otherwise,
     *      false
     */
    static boolean showDialog(Window owner, ViewBO viewBO) {
        // Follows the same flow as the table variant, but the constructor gets null for the table,
        // so _init shows the view's name.
        Iterator _indexSubBOs = null;
        try {
            _indexSubBOs = viewBO.getIndexSetBO().getItems(1);
            if (!_indexSubBOs.hasNext()) {
                Support.showError(owner, Support.getString("VIEW_ERRM_NO_INDEXES_ON_VIEW"));
                return false;
            }
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(owner, ex);
            return false;
        }

        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        TableSetClusteredIndexDialog controller = new TableSetClusteredIndexDialog(dialogSupport, null, viewBO, _indexSubBOs);
        dialogSupport.setDialogController(controller);
        dialogSupport.setTitle(Support.getString("TABLE_SET_CLUSTERED_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    private TableSetClusteredIndexDialog(SCDialogSupport dialogSupport,
                                         TableBO					  tableBO,
                                         ViewBO					  viewBO,
                                         Iterator                     indexSubBOs) {

        // The base controller gets an array with room for one page, filled at the end of the
        // constructor.
        super(dialogSupport, new SCPageController[1]);
        if (tableBO != null) {
            _tableBO		= tableBO;
        } else {
            _viewBO		= viewBO;
        }
        _indexSubBOs        = indexSubBOs;

        // The page is created last because its constructor runs _init, which reads _tableBO,
        // _viewBO and _indexSubBOs. Creating it before those fields are set would dereference
        // null.
        _pageControllers[0] = new TableSetClusteredIndexDialogPage(dialogSupport);
    }

    /**
     * Drops the references to the business objects, the iterator and the remembered index before
     * the base controller releases its own resources.
     */
    public void releaseResources() {
        _tableBO      		= null;
        _viewBO      		= null;
        _indexSubBOs        = null;
        _currentClusteredIndex     = null;
        super.releaseResources();
    }

    /**
     * The dialog's single page. It listens to the check box, to table selection and to mouse
     * clicks, so the OK button state and double-click handling follow the user's actions.
     */
    private class TableSetClusteredIndexDialogPage extends SQLAnyBasePageController
            implements ItemListener, ListSelectionListener, MouseListener {

        private SybLabel             	tableTextLabel;
        private SybLabel             	tableLabel;
        private SybCheckBox          	clusteredCheckBox;
        private SybLabel			 	indexesTextLabel;
        private SQLAnyTable          	indexesTable;

        private TableSetClusteredIndexDialogPage(SCDialogSupport dialogSupport) {
            super(dialogSupport);

            // Create components
            tableTextLabel = new SybLabel(Support.getString("LABC_TABLE"));
            tableLabel = new SybLabel();

            clusteredCheckBox = new SybCheckBox(Support.getString("TABLE_SET_CLUSTERED_DLG_CHKB_CLUSTERED"));

            // Column order matters. Column 0 carries the IndexBO as user data, which deploy reads
            // back. Column 1 shows the type and column 3 the Yes/No clustered flag, matching the
            // widths set below.
            SQLAnyTableColumnInfo columns[] = {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                                      Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_TYPE"),
                                      Support.getString("TBLH_TYPE_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_COLUMNS"),
                                      Support.getString("TBLH_COLUMNS_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_CLUSTERED"),
                                      Support.getString("TBLH_CLUSTERED_TTIP"))
            };

            indexesTable = new SQLAnyTable(columns);
            // Single selection means deploy reads exactly one row, the one that becomes clustered.
            indexesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            JScrollPane tableScrollPane = indexesTable.getScrollPane();
            tableScrollPane.setPreferredSize(new Dimension(400, 200));

            // Column 1 is sized to fit the widest of its header and the four index-type labels it
            // can show.
            indexesTable.setColumnWidthToFit(1, new String[] {
                                                 Support.getString("TBLH_TYPE"),
                                                 Support.getString("TBLC_PRIMARY_KEY_INDEX"),
                                                 Support.getString("TBLC_FOREIGN_KEY_INDEX"),
                                                 Support.getString("TBLC_UNIQUE_CONSTRAINT_INDEX"),
                                                 Support.getString("TBLC_INDEX") });

            // Column 3 is sized to fit its header and the Yes and No values.
            indexesTable.setColumnWidthToFit(3, new String[] {
                                                 Support.getString("TBLH_CLUSTERED"),
                                                 Support.getString("TBLC_YES"),
                                                 Support.getString("TBLC_NO") });

            indexesTextLabel = new SybLabel(Support.getString("TABLE_SET_CLUSTERED_DLG_LBCM_INDEXES"));
            indexesTextLabel.setLabelFor(indexesTable);

            // Add components with their constraints
            _panel.add(tableTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(tableLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(clusteredCheckBox, 0, 1, GridBagConstraints.REMAINDER, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(indexesTextLabel, 0, 2, GridBagConstraints.REMAINDER, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0);
            // The scroll pane is the only component with nonzero weights and BOTH fill, so it
            // alone takes up extra space when the resizable dialog is enlarged.
            _panel.add(tableScrollPane, 0, 3, GridBagConstraints.REMAINDER , 1, 1, 1,
                       GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            // _init reads the outer dialog's fields, which the outer constructor sets before it
            // creates this page.
            _init();
        }

        private void _init() {
            // Fill in each of the components with data
            tableLabel.setText(_tableBO!=null ? _tableBO.getDisplayName() : _viewBO.getDisplayName());
            // The check box starts checked. Listeners are attached only at the end of _init, so
            // neither this change nor the row additions below call enableComponents.
            clusteredCheckBox.setSelected(true);
            // Each index adds one row, in iterator order. The first cell wraps the IndexBO
            // together with its icon and name, so deploy can recover the same object through
            // getUserDataAt.
            while (_indexSubBOs.hasNext()) {
                IndexSubBO indexSubBO = (IndexSubBO) _indexSubBOs.next();
                IndexBO indexBO = indexSubBO.getIndexBO();
                Index index = indexBO.getIndex();
                boolean clustered = index.isClustered();
                if (clustered) {
                    _currentClusteredIndex = indexBO;
                }
                indexesTable.addRow(new Object[] {
                                        new SQLAnyIconTextUserData(indexBO.getImage(),
                                                               indexBO.getDisplayIndexName(false /*showOwner*/), indexBO),
                                        IndexBO.getDisplayIndexType(index.getIndexType(),
                                                                false /*fullNameIfPlaceholder*/),
                                               index.getDisplayColumnList(),
                                               Support.getYesNoTableString(clustered)
                                    });
            }

            // Add listeners to components
            clusteredCheckBox.addItemListener(this);
            indexesTable.addListSelectionListener(this);
            indexesTable.addMouseListener(this);
        }

        /**
         * Recomputes enablement from the current UI state on every check-box or selection change.
         * With the box checked, the list is enabled and OK needs a selected row. With it cleared,
         * the list is disabled and OK is always enabled, which means no clustered index.
         */
        public void enableComponents() {
            boolean clustered = clusteredCheckBox.isSelected();
            indexesTextLabel.setEnabled(clustered);
            indexesTable.setEnabled(clustered);

            // if the clustered check box is checked, then we must select
            // an index for the OK button to be enabled
            setOkButtonEnabled(!clustered || indexesTable.getSelectedRow() != -1);
        }

        /**
         * Applies the choice. It returns true on success or when nothing changed, and false after
         * showing an error. Example: if index A was clustered and the user selects row B, A is
         * un-clustered and then B is clustered. If the box is cleared, newClusteredIndex stays
         * null and only A is un-clustered. If no index was clustered and the box is cleared, both
         * values are null and nothing is written.
         */
        public boolean deploy() {
            IndexBO newClusteredIndex = null;
            if (clusteredCheckBox.isSelected()) {
                // With the box checked, OK is enabled only while a row is selected, and the
                // double-click path also checks for a selection, so row is not -1 here.
                int row = indexesTable.getSelectedRow();
                // This is the same IndexBO object stored in _init, so the reference comparison
                // below detects an unchanged choice.
                newClusteredIndex = (IndexBO)indexesTable.getUserDataAt(row,0);
            }

            // if the clustered index hasn't changed, just return true
            if (_currentClusteredIndex == newClusteredIndex) {
                return true;
            }

            // un-cluster current clustered index
            if (_currentClusteredIndex != null) {
                // Un-clustering runs before the new index is clustered. If it fails, the error is
                // shown and the method stops without touching the new index.
                try {
                    _setClustered(_currentClusteredIndex, false);
                } catch (SAException ex) {
                    Support.showSAException(getJDialog(), ex, Support.getString("TABLE_ERRM_SET_UNCLUSTERED_FAILED"));
                    return false;
                }
            }

            // cluster new index
            if (newClusteredIndex != null) {
                // Reached only after any un-clustering has succeeded. A failure here shows its own
                // message and returns false.
                try {
                    _setClustered(newClusteredIndex, true);
                } catch (SAException ex) {
                    Support.showSAException(getJDialog(), ex, Support.getString("TABLE_ERRM_SET_CLUSTERED_FAILED"));
                    return false;
                }
            }
			return true;
        }

        /**
         * Writes one index's clustered flag: beginModify opens the edit, setClustered changes it
         * and doModify applies it. An SAException from any of these calls propagates to deploy and
         * skips the redisplay. On success, the owning index set redisplays the index everywhere it
         * is shown.
         */
        private void _setClustered(IndexBO indexBO, final boolean clustered) throws SAException {
            final Index index = indexBO.getIndex();

            // change the clustered setting of the index passed to this method
            index.beginModify();
            index.setClustered(clustered);
            index.doModify();

            // redisplay the changed index wherever it is shown
            IndexSetBO indexSetBO = indexBO.getIndexSetBO();
            indexSetBO.redisplayInAll(index);
        }

        public void showHelp(boolean checkModal) {
            // Opens this dialog's help topic, passing checkModal through.
            Support.showHelpIndex("HELP_SA_TABLE_SET_CLUSTERED_DLG", _dialogSupport, checkModal);
        }

        /**
         *  Releases resources held by this page. The dialog will not be
         *  accessible after this method is called.
         */
        public void releaseResources() {
            // Removes the three listeners added in _init before destroying the table.
            clusteredCheckBox.removeItemListener(this);
            indexesTable.removeListSelectionListener(this);
            indexesTable.removeMouseListener(this);
            indexesTable.destroy();
            super.releaseResources();
        }

        // a check box changes state - implementation of ItemListener
        public void itemStateChanged(ItemEvent ie) {
            enableComponents();
        }

        // a selection changed in the table - implementation of ListSelectionListener
        public void valueChanged(ListSelectionEvent lse) {
            enableComponents();
        }

        // implementation of MouseListener
        public void mouseClicked(MouseEvent me) {
            // A double-click with a selected row acts like OK: the choice is deployed, the dialog
            // is closed with a true result and its resources are released. The selection test
            // keeps deploy from reading row -1.
            if ((me.getClickCount() > 1) && (indexesTable.getSelectedRow() != -1)) {
                // should press OK, in response to double-click in object list
                deploy();
                _dialogSupport.closeDialog(true);
                _dialogSupport.releaseResources();
            }
        }
        /**
         * The remaining mouse events need no handling.
         */
        public void mouseEntered(MouseEvent me) {}
        public void mouseExited(MouseEvent me) {}
        public void mousePressed(MouseEvent me) {}
        public void mouseReleased(MouseEvent me) {}

    }
}
