/*
 * Lays out the workload step of the index consultant wizard: a description, a radio pair choosing
 * between a new workload and a saved one, a four-column single-selection table of saved workloads
 * (name, query count, timestamp, user), a check box for adding to the current workload, and a
 * delete button. Like the start page, it only builds components and exposes them as
 * package-private fields; any behavior has to be attached through those fields.
 */
package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyWizardGridBagPanel;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ListSelectionModel;

/**
 * The class that represents the workload page.
 */

class IndexConsultantWorkloadPageGO extends SQLAnyWizardGridBagPanel {


    /**
     * The table which holds the available workloads.
     */

    SQLAnyTable  workloadTable;

    /**
     * The new workload radio button.
     */

    SybRadioButton newWorkloadRadioButton = new SybRadioButton(
            Support.getString("INDEX_CONSULTANT_RADB_NEW_WORKLOAD"));

    /**
     * The from-old-workload radio button.
     */

    SybRadioButton oldWorkloadRadioButton = new SybRadioButton(
            Support.getString("INDEX_CONSULTANT_RADB_SAVED_WORKLOAD"));

    /**
     * The button which fires an action to delete the selected workload.
     */

    SybButton    deleteWorkloadButton;

    /**
     * Check box for adding to the current workload; this class neither sets its state nor listens
     * to it.
     */
    SybCheckBox  addToCurrentWorkload;

    /**
     * Initializes the page and arranges its components.
     */

    IndexConsultantWorkloadPageGO() {
        super(SQLAnyImageLoader.getImage("indexconsultant",
                                         1005));

        // The radio buttons are created by field initializers, which run after super returns and
        // before this line, so both are non-null when grouped; the group makes them mutually
        // exclusive.
        SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                newWorkloadRadioButton, oldWorkloadRadioButton });

        deleteWorkloadButton = new SybButton(
                Support.getString("INDEX_CONSULTANT_BTTN_DELETE_WORKLOAD"));

        addToCurrentWorkload = new SybCheckBox(Support.getString(
                    "INDEX_CONSULTANT_CHKB_ADD_TO_WORKLOAD"));

        SybMultiLineLabel label = new SybMultiLineLabel(
            Support.getString("INDEX_CONSULTANT_SENT_WORKLOAD_DESC"));

        // The trailing comma in the header array adds no element, so the table has exactly four
        // columns.
        workloadTable = new SQLAnyTable(
                new String[] {
                    Support.getString("INDEX_CONSULTANT_TBLH_WORKLOAD_NAME"),
                    Support.getString(
                        "INDEX_CONSULTANT_TBLH_WORKLOAD_NUM_QUERIES"),
                    Support.getString("INDEX_CONSULTANT_TBLH_TIMESTAMP"),
                    Support.getString("INDEX_CONSULTANT_TBLH_WORKLOAD_USER"),
                });

        workloadTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // This is only a starting size; with BOTH fill and a vertical weight, the table grows with
        // the page.
        workloadTable.getScrollPane().setPreferredSize(new Dimension(350,
                                                                     100));

        add(label, 1, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        add(newWorkloadRadioButton, 1, 1, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        add(oldWorkloadRadioButton, 1, 2, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        // The table and the trailing glue are the only rows with vertical weight, so extra height
        // splits 3:1; for example, 80 spare pixels give 60 to the table and 20 below the buttons.
        add(workloadTable.getScrollPane(), 1, 3, 0, 1, 1.0, 0.75,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

        add(addToCurrentWorkload, 1, 4, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

        // The delete button shares row 4 with the check box but sits in column 3, anchored to the
        // cell's top-right corner.
        add(deleteWorkloadButton, 3, 4, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);

        add(Box.createGlue(), 1, 5, 0, 1, 0.0, 0.25,
            GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        setPreferredSize(new Dimension(750, 500));
    }
}
