/*
 * Lays out an index-details panel. It holds a description, two read-only text fields with labels
 * for table and column, a scrollable table of affected queries, a view-details button and a
 * centred close button. Components are package-visible so a controller can fill them and attach
 * listeners. The two remove methods let a caller drop either button from the layout.
 */
package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

class IndexConsultantIndexDialogPageGO extends SQLAnyGridBagPanel
{

    SybButton closeButton;
    SybButton viewQueryDetailsButton;
    SQLAnyTable affectedQueries;
    SQLAnyTextField indexTable;
    SQLAnyTextField indexColumn;

    IndexConsultantIndexDialogPageGO()
    {
        // This field is declared at the end of the class and is assigned only here.
        descriptionMultiLineLabel = new SybMultiLineLabel(Support.getString("INDEX_CONSULTANT_SENT_INDEX_DETAILS_DESC"));

        // A gridwidth of 0 (REMAINDER) gives the description the whole of row 0.
        add(descriptionMultiLineLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

        indexTable = new SQLAnyTextField();
        // Both text fields are display-only, so the controller sets their text and the user cannot
        // edit it.
        indexTable.setEditable(false);
        indexTable.setPreferredWidth(300);
        SybLabel indexTableLabel = new SybLabel(Support.getString("INDEX_CONSULTANT_LABC_INDEX_TABLE"));
        indexTableLabel.setLabelFor(indexTable);
        add(indexTableLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        // The label columns have weightx 0, so each field, with weightx 1 and REMAINDER width,
        // takes all spare width.
        add(indexTable, 1, 1, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

        indexColumn = new SQLAnyTextField();
        indexColumn.setEditable(false);
        indexColumn.setPreferredWidth(300);
        SybLabel indexColLabel = new SybLabel(Support.getString("INDEX_CONSULTANT_LABC_INDEX_COLUMN"));
        indexColLabel.setLabelFor(indexColumn);
        add(indexColLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        add(indexColumn, 1, 2, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

        affectedQueries = new SQLAnyTable();
        // The preferred size is set on the scroll pane, because the scroll pane, not the table, is
        // what gets added to the panel.
        affectedQueries.getScrollPane().setPreferredSize(new Dimension(480, 200));
        SybLabel affectedLabel = new SybLabel(Support.getString("INDEX_CONSULTANT_LABC_QUERIES_AFFECTED"));
        affectedLabel.setLabelFor(affectedQueries);
        add(affectedLabel, 0, 3, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        // Its weighty of 0.75 is the only vertical weight in the panel, so the query list gets all
        // extra height.
        add(affectedQueries.getScrollPane(), 0, 4, 0, 1, 1.0D, 0.75D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

        viewQueryDetailsButton = new SybButton(Support.getString("INDEX_CONSULTANT_BTTN_VIEW_QUERY_DETAILS"));
        viewQueryDetailsButton.setToolTipText(Support.getString("INDEX_CONSULTANT_TTIP_VIEW_QUERY_DETAILS"));
        // The button sits alone in column 2 of row 5, anchored to the top right of its cell.
        add(viewQueryDetailsButton, 2, 5, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

        closeButton = new SybButton(Support.getString("INDEX_CONSULTANT_BTTN_CLOSE"));
        // Glue in columns 0 and 2, each with weightx 0.5, centres the close button in column 1.
        add(Box.createGlue(), 0, 6, 1, 1, 0.5D, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        add(closeButton, 1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        add(Box.createGlue(), 2, 6, 1, 1, 0.5D, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        // A preferred size of 500 by 300 overrides the size computed from the children.
        setPreferredSize(new Dimension(500, 300));
    }

    /**
     * Removes the button from the panel's children only. The field still refers to it.
     */
    public void removeQueryDetailsButton()
    {
        remove(viewQueryDetailsButton);
    }

    public void removeCloseButton()
    {
        remove(closeButton);
    }

    SybMultiLineLabel descriptionMultiLineLabel;
}
