/*
 * Lays out a page with a check box above a SQL editor, one component per row. The editor's scroll
 * pane is what goes into the grid, and it takes all the extra space in both directions.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASAGOConstants;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

class WebServicePropSQLStmtPageGO extends ASAGridBagPanel {
    
    ASACheckBox sqlStatementCheckBox;
    ASAEditor sqlStatementEditor;
     
    WebServicePropSQLStmtPageGO() {
        
        sqlStatementCheckBox = new ASACheckBox(
            Support.getString("WEBSERVICE_PROP_CHKC_SQL_STATEMENT"));
        sqlStatementEditor = new ASAEditor();
        sqlStatementEditor.getScrollPane().setPreferredSize(new Dimension(350, 250));
        
        add(sqlStatementCheckBox,
          0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // INSETS_INDENT sets the editor apart from the check box above it. Weights of 1.0 with
        // BOTH fill let the 350 by 250 preferred size grow with the page.
        add(sqlStatementEditor.getScrollPane(),
          0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS_INDENT, 0, 0);
    }
}
