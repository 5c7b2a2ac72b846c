/*
 * Builds the opening page of the index consultant wizard: an intro text, a radio pair choosing
 * between a new analysis and a saved one, a name field for the new analysis, a single-selection
 * table of saved analyses with name and timestamp columns, and a delete button. The page attaches
 * no listeners and holds no logic; its controls are package-private fields so other classes in the
 * package can read and wire them.
 */
package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyWizardGridBagPanel;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ListSelectionModel;

class IndexConsultantStartPageGO extends SQLAnyWizardGridBagPanel {

    SQLAnyTextField masterNameField;
    SybRadioButton  newRunButton;
    SybRadioButton  oldRunButton;
    SQLAnyTable     oldRunsTable;
    SybButton       deleteAnalysisButton;

    IndexConsultantStartPageGO() {
        super(SQLAnyImageLoader.getImage("indexconsultant",
                                         1005));

        // Each add call passes the component followed by the GridBagConstraints values in their
        // field order; a grid width of 0 is GridBagConstraints.REMAINDER, so the intro spans from
        // column 1 to the end of row 0.
        add(new SybMultiLineLabel(
                    Support.getString("INDEX_CONSULTANT_SENT_START_INTRO")),
            1, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        masterNameField = new SQLAnyTextField();
        masterNameField.setPreferredWidth(100);
        SybLabel masterNameLabel = new SybLabel(
            Support.getString("INDEX_CONSULTANT_LABC_ANALYSIS_NAME"));
        masterNameLabel.setLabelFor(masterNameField);

        newRunButton =
            new SybRadioButton(
                Support.getString("INDEX_CONSULTANT_RADB_NEW_ANALYSIS"));
        oldRunButton =
            new SybRadioButton(
                Support.getString("INDEX_CONSULTANT_RADB_SAVED_ANALYSIS"));

        // Grouping the two radio buttons makes them mutually exclusive; neither is selected here,
        // so the initial choice is left to the code using the page.
        SQLAnyButtonGroup.createButtonGroup(
                new SybRadioButton[] { newRunButton, oldRunButton });

        add(newRunButton, 1, 1, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);

        // The label takes one cell in column 1 with indented insets, and the field fills the rest
        // of row 2 from column 2.
        add(masterNameLabel, 1, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

        add(masterNameField, 2, 2, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        add(oldRunButton, 1, 3, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        oldRunsTable =
            new SQLAnyTable(new String[] {
                                Support.getString("INDEX_CONSULTANT_TBLH_ANALYSIS_NAME"),
                                Support.getString("INDEX_CONSULTANT_TBLH_TIMESTAMP") });

        oldRunsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        oldRunsTable.getScrollPane().setPreferredSize(new Dimension(550, 250));

        deleteAnalysisButton =
            new SybButton(
                Support.getString("INDEX_CONSULTANT_BTTN_DELETE_ANALYSIS"));

        // Only the table (weighty 0.75) and the trailing glue (0.25) take extra height, so 100
        // spare pixels give 75 to the table and 25 to the space below the delete button.
        add(oldRunsTable.getScrollPane(), 1, 4, 0, 1, 1.0, 0.75,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

        // Column 2 with width 1 puts the delete button under the name field's column, pinned to
        // the cell's top-right corner.
        add(deleteAnalysisButton, 2, 5, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);

        add(Box.createGlue(), 1, 6, 0, 1, 0.0, 0.25,
            GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        setPreferredSize(new Dimension(750, 500));
    }
}
