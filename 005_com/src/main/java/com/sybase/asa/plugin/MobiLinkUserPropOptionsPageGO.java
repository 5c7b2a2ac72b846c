/*
 * Lays out an options page: a caption above a two-column name/value property list, each column
 * with a header and a tooltip. The list's scroll pane is the only weighted cell, so it takes all
 * remaining space. optionsPropertyList is a package field, and nothing in this class adds rows to
 * it.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiListColumnInfo;
import com.sybase.asa.ASAPropertyList;

import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * Class used for GUI layout.
 */
class MobiLinkUserPropOptionsPageGO extends ASAGridBagPanel {

    /**
     * Only the list is kept as a field; its scroll pane is reached through getScrollPane() when
     * needed.
     */
    ASAPropertyList optionsPropertyList;

    MobiLinkUserPropOptionsPageGO() {
        optionsPropertyList = new ASAPropertyList(new ASAMultiListColumnInfo[]{
            new ASAMultiListColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
            new ASAMultiListColumnInfo(Support.getString("TBLH_VALUE"), Support.getString("TBLH_VALUE_TTIP"))});

        // The size is set on the scroll pane because that, not the list, is the component added to
        // the grid.
        optionsPropertyList.getScrollPane().setPreferredSize(new Dimension(400, 300));

        JLabel optionsLabel = new ASALabel(Support.getString("MLUSER_PROP_SNCM_OPTIONS"));
        // The caption is linked to the list itself, not its scroll pane, so the caption's mnemonic
        // moves focus to the list.
        optionsLabel.setLabelFor(optionsPropertyList);
        add(optionsLabel,
                0, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);

        // Weights of 1 and 1 with BOTH fill make the scroll pane grow in both directions as the
        // page is resized, starting from its 400 by 300 preferred size.
        add(optionsPropertyList.getScrollPane(),
                0, 1,
                1, 1,
                1, 1,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.BOTH,
                ASAGOConstants.INSETS,
                0, 0);
    }
}
