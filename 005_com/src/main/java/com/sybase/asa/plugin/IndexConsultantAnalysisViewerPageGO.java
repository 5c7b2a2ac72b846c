package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

/**
 * This class is the graphical output (GO) for the analysis viewer page: one
 * tab each for the summary, the recommended indexes, the requests, the
 * updates, the unused indexes and the log. The index, request and update
 * tables sit on top of a split pane whose bottom the page fills with the
 * details of the selected row.
 */
class IndexConsultantAnalysisViewerPageGO extends SQLAnyGridBagPanel {

    JTabbedPane tabbedPane = new JTabbedPane();

    SQLAnyTable summary = new SQLAnyTable();
    SQLAnyTable indexes = new SQLAnyTable();
    SQLAnyTable queries = new SQLAnyTable();
    SQLAnyTable affected = new SQLAnyTable();
    SQLAnyTable physical = new SQLAnyTable();
    SQLAnyTable log = new SQLAnyTable();

    JSplitPane indexSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    JSplitPane querySplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    JSplitPane affectedSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

    IndexConsultantAnalysisViewerPageGO() {
        super();

        indexSplitPane.setTopComponent(indexes.getScrollPane());
        querySplitPane.setTopComponent(queries.getScrollPane());
        affectedSplitPane.setTopComponent(affected.getScrollPane());

        tabbedPane.addTab(Support.getString("INDEX_CONSULTANT_TABP_SUMMARY"), null,
                summary.getScrollPane(), Support.getString("INDEX_CONSULTANT_TTIP_SUMMARY"));
        tabbedPane.addTab(Support.getString("INDEX_CONSULTANT_TABP_VIRT_INDEXES"), null,
                indexSplitPane, Support.getString("INDEX_CONSULTANT_TTIP_VIRT_INDEXES"));
        tabbedPane.addTab(Support.getString("INDEX_CONSULTANT_TABP_REQUESTS"), null,
                querySplitPane, Support.getString("INDEX_CONSULTANT_TTIP_REQUESTS"));
        tabbedPane.addTab(Support.getString("INDEX_CONSULTANT_TABP_UPDATES"), null,
                affectedSplitPane, Support.getString("INDEX_CONSULTANT_TTIP_UPDATES"));
        tabbedPane.addTab(Support.getString("INDEX_CONSULTANT_TABP_UNUSED"), null,
                physical.getScrollPane(), Support.getString("INDEX_CONSULTANT_TTIP_UNUSED"));
        tabbedPane.addTab(Support.getString("INDEX_CONSULTANT_TABP_LOG"), null,
                log.getScrollPane(), Support.getString("INDEX_CONSULTANT_TTIP_LOG"));

        // A width of 0 is the value of GridBagConstraints.REMAINDER.
        add(tabbedPane, 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        setPreferredSize(new Dimension(600, 500));
    }
}
