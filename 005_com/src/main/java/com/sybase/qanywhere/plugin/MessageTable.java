package com.sybase.qanywhere.plugin;

import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.util.SybRowHeader;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Table that displays the messages.  It sets up basic properties for the
 * table.  The columns cannot be reordered and no auto resizing is allowed.
 */

class MessageTable extends SQLAnyTable {
    
    private SybRowHeader _rowHeader = null;
    
    MessageTable(TableModel model) {
        // Columns stay in model order and keep their set widths, so header positions always match
        // model indices.
        super(model);
        
        // don't support column reordering
        getTableHeader().setReorderingAllowed(false);
        
        // columns keep their widths; no auto resizing
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }
    
    /**
     * Must be set before a same-width model is installed, or the row header is not refreshed for
     * it.
     */
    void setRowHeader(SybRowHeader header) { 
        _rowHeader = header; 
    }
    
    
    public void setModel(TableModel model) {
        
        // only recreate the columns if the column count changed.
        boolean create = (model.getColumnCount() != getColumnCount());
        setAutoCreateColumnsFromModel(create);
        
        // set the model, which will refresh this table and
        //  the header if we had to create columns
        super.setModel(model);
        
        // the row header is never recreated so it needs to be refreshed
        //  if it is associated with the table and columns weren't updating
        //  above
        if (!create && _rowHeader != null) {
            _rowHeader.tableChanged(null);
        }
    }

}
