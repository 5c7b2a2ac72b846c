package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.indexConsultant.IxtAnalysis;
import com.sybase.indexConsultant.IxtIndex;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyTableModel;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

/**
 * The dialog displaying the details of a SQL statement selected by the user.
 * 
 */
class IndexConsultantQueryDialog extends SQLAnyBaseDialogController {

    /** The single page in this dialog */
    private IndexConsultantQueryDialogPage _page;

    private IxtAnalysis _analysis;

    private String _queryText;

    // create a new dialog
    private IndexConsultantQueryDialog(SCDialogSupport dialogSupport, String queryText,
            IxtAnalysis analysis) {
        super(dialogSupport, new SCPageController[1]);

        // Both values are used by the page built below, and again each time a plan dialog is
        // opened.
        _analysis = analysis;
        _queryText = queryText;

        // create the "info" page
        IndexConsultantQueryDialogPageGO tempPageGO = new IndexConsultantQueryDialogPageGO();
        _pageControllers[0] = _page = new IndexConsultantQueryDialogPage(dialogSupport,
                tempPageGO);
        // This dialog has no action for the index details button, so it is dropped from the
        // layout.
        tempPageGO.removeIndexDetailsButton();
        // Overrides the panel's own preferred size of 530 by 280.
        tempPageGO.setPreferredSize(new Dimension(550, 400));

        tempPageGO.queryDetails.append(queryText);
    }

    /**
     * Displays the <code>IndexConsultantQueryDialog</code> dialog that shows a query and the indexes
     * it uses.
     * 
     * @param owner
     *            the owner window of the dialog
     * @param queryText
     *            The SQL statement to display
     * @param analysis
     *            An initialized IxtAnalysis object
     * @return the result of rendering the dialog
     */
    static boolean showDialog(Window owner, String queryText, IxtAnalysis analysis) {

        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        dialogSupport.setDialogController(new IndexConsultantQueryDialog(dialogSupport, queryText,
                analysis));
        dialogSupport.setTitle(Support.getString("INDEX_CONSULTANT_WINT_QUERY_DETAILS"));
        dialogSupport.setResizable(false);
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);

        // display the dialog (blocks until user acts)
        return dialogSupport.render();
    }

    /**
     * Shared by the close button and cancel: it closes the dialog and releases its resources.
     */
    private void _closeDialog() {
        _dialogSupport.closeDialog(true);
        _dialogSupport.releaseResources();
    }

    // run this when the dialog is cancelled
    public boolean onCancel() {
        _closeDialog();
        return (super.onCancel());
    }

    public void releaseResources() {
        _page = null;
        super.releaseResources();
    }

    /**
     * A page for displaying the details of the SQL statement.
     * 
     */
    private class IndexConsultantQueryDialogPage extends SQLAnyBasePageController implements
            ActionListener{

        private IndexConsultantQueryDialogPageGO _go;

        /**
         * One entry per index from getIndexesUsed, in that order, non-virtual ones included.
         */
        private Vector<String> _isClustered; // the clustered flag of each index used by the query

        private IndexConsultantQueryDialogPage(SCDialogSupport dialogSupport, IndexConsultantQueryDialogPageGO pageGO) {
            super(dialogSupport, pageGO);

            _go = pageGO;
            _isClustered = null;
            _init();
        }

        private void _init() {
            _go.closeButton.addActionListener(this);
            _go.closeButton.setEnabled(true);
            
            _go.viewPlanWithButton.addActionListener(this);
            _go.viewPlanWithoutButton.addActionListener(this);
            _go.viewPlanWithoutButton.setEnabled(true);
            
            // Three visible columns; each row added in _init must hold exactly these three values.
            _go.indexesUsed.setModel(new SQLAnyTableModel(new String[] {
                    Support.getString("INDEX_CONSULTANT_TBLH_INDEX_TABLE"),
                    Support.getString("INDEX_CONSULTANT_TBLH_INDEX_COLUMN"),
                    Support.getString("INDEX_CONSULTANT_TBLH_INDEX_TYPE")}, 0));

            Vector indexesUsed = null;

            try {
                indexesUsed = _analysis.getIndexesUsed(_queryText);
            } catch (SQLException ex) {
                Support.showSQLException(ex, Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_GET_INDEXES"));
            }
            // An empty vector rather than null even when the lookup failed, so the plan viewer
            // always receives one.
            _isClustered = new Vector<String>();

            if (indexesUsed != null) {
                int size = indexesUsed.size();
                for (int i = 0; i < size; i++) {
                    Vector vector = ((IxtIndex) indexesUsed.get(i)).convertToIndexesUsedVector();
                    // Element 3 is removed before element 0, because removing 0 first would shift
                    // the flag to index 2.
                    _isClustered.add(vector.get(3).toString());
                    vector.removeElementAt(3); // remove the clustered flag
                    vector.removeElementAt(0); // remove the index name
                    _go.indexesUsed.addRow(vector);
                }
            }
            _go.indexesUsed.autoResizeColumns();
        }
        
        /**
         * The button for viewing with virtual indexes is enabled only if a row's type column
         * (index 2) equals the localized virtual label.
         */
        public void enableComponents() {
            int rowCount = _go.indexesUsed.getRowCount();
            boolean hasVirtual = false;
            for (int i = 0; i < rowCount; i++) {
                Vector row = _go.indexesUsed.getRow(i);
                if (row != null && row.get(2) != null && row.get(2).toString().equals(Support.getString("INDEX_CONSULTANT_TBLC_INDEX_VIRTUAL"))) {
                    hasVirtual = true;
                    break;
                }
            }
            _go.viewPlanWithButton.setEnabled(hasVirtual);
        }
        
        // returns only the virtual indexes used by the query
        private Vector<IxtIndex> getIndexesVector() {
            // Returned empty when the lookup fails, after the error is shown.
            Vector<IxtIndex> virtualIndex = new Vector<IxtIndex>();
            Vector indexesUsed = null;
            try {
                indexesUsed = _analysis.getIndexesUsed(_queryText);
            } catch (SQLException ex) {
                Support.showSQLException(getJDialog(), ex, Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_GET_INDEXES"));
                return (virtualIndex);
            }
            for (Object element : indexesUsed) {
                IxtIndex ixtIndex = (IxtIndex) element;
                if (ixtIndex.isVirtual()) {
                    virtualIndex.add(ixtIndex);
                }
            }
            return (virtualIndex);
        }
        
        /* 
         * Shows the plan viewer, either with or without the virtual indexes used by the query.
         */
        private void _viewPlanDialog(boolean showVirtual) {
            // Opens a nested modal dialog. The index list is fetched again here rather than reused
            // from _init.
            IndexConsultantPlanViewer.showDialog(getJDialog(), _queryText, 0, 0L, 
                    _analysis, getIndexesVector(), _isClustered, showVirtual);
        }

        public void releaseResources() {
            // Listeners are removed before _go is cleared, since they reference this page.
            _go.closeButton.removeActionListener(this);
            _go.viewPlanWithButton.removeActionListener(this);
            _go.viewPlanWithoutButton.removeActionListener(this);
            _go = null;
            super.releaseResources();
        }
        
        public void actionPerformed(ActionEvent actionEvent) {
            Object source = actionEvent.getSource();
            // All three buttons share this listener and are told apart by identity.
            if (source == _go.closeButton) {
                _closeDialog();
            } else if (source == _go.viewPlanWithButton) {
                _viewPlanDialog(true);
            } else if (source == _go.viewPlanWithoutButton ){
                // view the plan without the virtual indexes
                _viewPlanDialog(false);
            } 
        }
    }
}
