package com.sybase.asa.plugin;

import com.sybase.util.JREUtils;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A JTable subclass that adjusts its preferred scrollable viewport size to
 * contain a given number of rows and adjusts its column widths to fit the
 * resultset query.
 * <p>
 * The number of rows appearing in the viewport is set to:
 *
 * <blockquote><pre><code>
 * pageSize = 8
 * </code></pre></blockquote>
 * <p>
 * Column widths are set to be wide enough to accomodate the initial widest
 * entry in the column. This depends upon the table entries being displayed
 * in a text format.
 */
class QueryTable extends JTable
{
    /**
     * True until column widths have been computed for the current model. It is reset by setModel,
     * so each model is measured once.
     */
    boolean _setColumnWidths;

    QueryTable()
    {
        super();
        getTableHeader().setReorderingAllowed(false);
        // Automatic resizing is off so the preferred widths set below are kept. Wide results
        // scroll horizontally instead of being squeezed.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        _setColumnWidths = true;
    }

    /**
     * Computes the preferred size of the viewport in order to display
     * a given number of rows.  See class description for details.
     */
    public Dimension getPreferredScrollableViewportSize()
    {
        Dimension ps = super.getPreferredScrollableViewportSize();
        final int pageSize = 8;
        final int rowHeight = getRowHeight();

        // Caps the viewport at 8 rows but never enlarges it. For example, with rowHeight 16 the
        // height is at most 128; a 3-row table keeps its own smaller height.
        if(ps.height > pageSize * rowHeight) // convert to pageSize
            ps.height = pageSize * rowHeight;

        return ps;
    }

    public void setModel(TableModel model)
    {
        super.setModel(model);
        _setColumnWidths = true;
    }

    /**
     * Sets column widths based on the first batch of results.
     */
    public void tableChanged(TableModelEvent tme)
    {
        super.tableChanged(tme);

        // Widths are computed on the first UPDATE event with a real row range after a model is
        // set. QueryTableModel sends such an event when it first caches rows. Later events leave
        // the user's widths alone.
        if(tme.getType() == TableModelEvent.UPDATE
        && tme.getFirstRow() >= 0 && tme.getLastRow() >= 0) {
            if(_setColumnWidths) {
                _setColumnWidths = false;
                setInitialColumnWidths();
            }
        }
    }

    private void setInitialColumnWidths()
    {
        final int minRows = 10;
        Component comp = null;

        /* initial column widths are based upon the first N rows of results,
         * unless there are no results, in which case fall back to
         * whatever the JTable grabs from the column header labels.
         */
        TableModel model = getModel();
        TableColumnModel colModel = getColumnModel();
        final int columns = model.getColumnCount();
        // Example: a capped viewport height of 128 with rowHeight 16 gives pageSize 8.
        final int pageSize = getPreferredScrollableViewportSize().height /
            getRowHeight(); // pageSize x rowHeight = max viewport height

        final int rows = getRowCount();
        // With 8 visible rows and at least 10 rows in the table, the check below widens the scan
        // to 10 rows. With fewer rows, every row is scanned.
        int viewRows = Math.min(rows, pageSize); // visible rows in viewport

        /* always look at at least 10 rows if that many
         * are available or if that many "rows" are empty.
         */
        if(viewRows < minRows && rows >= minRows)
            viewRows = minRows;

        for(int col = 0; col < columns; col++)
        {
            TableColumn column = colModel.getColumn(col);
            TableCellRenderer headerRenderer =
                JREUtils.getTableCellRenderer(this, col);

            // get preferred width for the header
            comp = headerRenderer.
            getTableCellRendererComponent( // row and col are irrelevant
                null, column.getHeaderValue(), false, false, 0, 0);
            int width = comp.getPreferredSize().width;

            // now check the preferred width of entries in each row
            // to see if any are wider than the preferred column header width
            for(int row = 0; row < viewRows && row != getRowCount(); row++)
            {
                TableCellRenderer cellRenderer = getCellRenderer(row, col);
                // Reading through the model can fetch rows on demand. With QueryTableModel, this
                // measuring pass may pull rows from the debugger and fire further table events.
                Object corv = model.getValueAt(row, col); // cell-or-value: object

                // check for value of null
                if(corv == null) {
                    // A null value, as QueryTableModel returns past its cached rows, narrows the
                    // scan to at most 10 rows or the current row count. The count may already have
                    // shrunk to the true size. The null cell itself is still measured if it falls
                    // inside that limit.
                    viewRows = Math.min(getRowCount(), minRows);
                    if(row >= viewRows) break;
                }

                // invoke the renderer for this cell
                comp = cellRenderer.
                getTableCellRendererComponent(this, corv, false, false, row, col);

                width = Math.max(width, comp.getPreferredSize().width);
            }

            // some corrective padding
            column.setPreferredWidth(width + 2);
        }

        // Runs once after every column has its preferred width.
        sizeColumnsToFit(-1);
    }

    private boolean dbgEnabled()
    {
        return false;
    }
}
