/*
 * Shows a modal dialog that lists the queries affected by an index on one table column. showDialog
 * creates the dialog support and installs this controller, whose single inner page fills a
 * three-column table from the analysis, then renders the dialog. The page's close button and
 * cancel both end in _closeDialog. That method closes the dialog and then releases its resources.
 */
package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.indexConsultant.IxtAnalysis;
import com.sybase.indexConsultant.IxtQuery;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyTableModel;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

class IndexConsultantIndexDialog extends SQLAnyBaseDialogController
{

    private IndexConsultantIndexDialogPage _page;
    private IxtAnalysis _analysis;
    private String _creatorName;
    private String _tableName;
    private String _columnName;

    /**
     * A null tableName or columnName throws NullPointerException at trim(). The trimmed names
     * drive the query lookup, while the text fields show the arguments untrimmed.
     */
    private IndexConsultantIndexDialog(SCDialogSupport ds, String tableName, String columnName, IxtAnalysis analysis)
    {
        super(ds, new SCPageController[1]);
        // These fields must be set before the page is built below, because the page constructor
        // calls _init, which reads _analysis, _tableName and _columnName at once.
        _analysis = analysis;
        _tableName = tableName.trim();
        _columnName = columnName.trim();
        IndexConsultantIndexDialogPageGO ip = new IndexConsultantIndexDialogPageGO();
        _pageControllers[0] = _page = new IndexConsultantIndexDialogPage(ds, ip);
        // Only the view-details button is removed. The close button stays, because the standard
        // dialog buttons are turned off.
        ip.removeQueryDetailsButton();
        ip.indexTable.setText(tableName);
        ip.indexColumn.setText(columnName);
    }

    /**
     * The return value is whatever render() returns. No controller is kept after this call.
     */
    static boolean showDialog(Window w, String tableName, String columnName, IxtAnalysis analysis)
    {
        SCDialogSupport ds = Support.createDialogSupport(w);
        ds.setDialogController(new IndexConsultantIndexDialog(ds, tableName, columnName, analysis));
        ds.setTitle(Support.getString("INDEX_CONSULTANT_WINT_INDEX_DETAILS"));
        ds.setResizable(false);
        ds.setStandardButtons(false);
        ds.setModal(true);
        return ds.render();
    }

    /**
     * Both ways of closing use this method, so the dialog is always closed before its resources
     * are released.
     */
    private void _closeDialog()
    {
        _dialogSupport.closeDialog(true);
        _dialogSupport.releaseResources();
    }

    @Override
    public boolean onCancel()
    {
        _closeDialog();
        // Cancel closes the dialog first and then lets the superclass decide the return value.
        return super.onCancel();
    }

    @Override
    public void releaseResources()
    {
        _page = null;
        super.releaseResources();
    }

    /**
     * As an inner class, the page reads the outer analysis and names directly and calls the outer
     * _closeDialog.
     */
    private class IndexConsultantIndexDialogPage extends SQLAnyBasePageController implements ActionListener
    {

        private IndexConsultantIndexDialogPageGO _go;

        private IndexConsultantIndexDialogPage(SCDialogSupport ds, IndexConsultantIndexDialogPageGO ip)
        {
            super(ds, ip);
            _go = ip;
            _init();
        }

        private void _init()
        {
            _go.closeButton.addActionListener(this);
            _go.closeButton.setEnabled(true);
            // The model starts with zero rows and three columns: query text, before and after.
            _go.affectedQueries.setModel(new SQLAnyTableModel(new String[]
            {
                Support.getString("INDEX_CONSULTANT_TBLH_QUERY_TEXT"), Support.getString("INDEX_CONSULTANT_TBLH_BEFORE"), Support.getString("INDEX_CONSULTANT_TBLH_AFTER")
            }, 0));
            Vector allAffectedQueries = null;
            try
            {
                // If this call throws, the error is shown and the list stays null. The table is
                // then left empty, but its columns are still resized.
                allAffectedQueries = _analysis.getAffectedQueries(_tableName, _columnName);
            }
            catch(SQLException e)
            {
                Support.showSQLException(e, Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_GET_QUERIES"));
            }
            if(allAffectedQueries != null)
            {
                int size = allAffectedQueries.size();
                for(int i = 0; i < size; i++)
                {
                    // Each element is cast to IxtQuery, and its affected vector becomes one table
                    // row that should match the three columns.
                    IxtQuery query = (IxtQuery)allAffectedQueries.get(i);
                    _go.affectedQueries.addRow(query.convertToAffectedVector());
                }
            }
            _go.affectedQueries.autoResizeColumns();
        }

        @Override
        public void releaseResources()
        {
            // The listener is removed while _go is still set, because the reference is cleared
            // right after.
            _go.closeButton.removeActionListener(this);
            _go = null;
            super.releaseResources();
        }

        public void actionPerformed(ActionEvent e)
        {
            // Only the close button is handled. Any other source is ignored.
            if(e.getSource() == _go.closeButton)
                _closeDialog();
        }
    }
}
