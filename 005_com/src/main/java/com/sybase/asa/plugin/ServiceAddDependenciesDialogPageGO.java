/*
 * Builds the dependency picker page: a caption label above a single-column, headerless list held
 * in a scroll pane that grows with the dialog.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JTable;

class ServiceAddDependenciesDialogPageGO
        extends ASAGridBagPanel {
    ASALabel dependenciesTextLabel;
    ASAMultiList dependenciesMultiList;

    ServiceAddDependenciesDialogPageGO() {
        super();

        dependenciesMultiList = new ASAMultiList(new String[]{null});
        dependenciesMultiList.setTableHeader(null);
        // Sorting is off, so rows keep the order the dialog adds them in, and column 0 renders the
        // icon-and-text user data those rows carry.
        dependenciesMultiList.setSorting(false);
        dependenciesMultiList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        dependenciesMultiList.setColumnHasIconTextData(0, true);

        dependenciesMultiList.getScrollPane().setPreferredSize(new Dimension(250, 250));

        dependenciesTextLabel = new ASALabel();
        dependenciesTextLabel.setLabelFor(dependenciesMultiList);

        add(dependenciesTextLabel,
                0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The scroll pane, not the list itself, goes into the grid, and it takes both weights so
        // it absorbs all extra space.
        add(dependenciesMultiList.getScrollPane(),
                0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }
}
