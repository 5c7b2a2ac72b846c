/*
 * Lays out the body of the index consultant's running dialog: a description, a progress bar, a
 * pulsing status label above a plain substatus label, a non-editable phase summary table in a
 * scroll pane, and a centered Stop and Close button row. The components are package-private fields
 * so IndexConsultantRunningDialog can wire them up: it hands the progress bar and both labels to
 * IxtFeedback, sets the phase summary table's model, and listens on both buttons. No listeners or
 * data are attached here, so the panel is only built and sized.
 */
package com.sybase.asa.plugin;

import com.sybase.sortableTable.SortableTable;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPulseLabel;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

class IndexConsultantRunningDialogPageGO extends SQLAnyGridBagPanel {

    IndexConsultantRunningDialogPageGO() {
        super();

        SybMultiLineLabel descriptionLabel =
            new SybMultiLineLabel(Support.getString(
		"INDEX_CONSULTANT_SENT_RUNNING_DESC"));
        progressBar = new JProgressBar();
        add(descriptionLabel, 0, 0, 0, 1, 0, 0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
        add(progressBar, 0, 1, 0, 1, 1, 0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

        statusLabel = new SQLAnyPulseLabel();
        substatusLabel = new SybLabel();

        add(statusLabel, 0, 2, 1, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
        add(substatusLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

        phaseSummary = new NonEditableSortableTable();
        // Auto-resize is off so each column keeps the width the dialog computes to fit its
        // contents. When the columns together are wider than the viewport, the horizontal
        // scrollbar below appears instead of the columns being squeezed.
        phaseSummary.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        JScrollPane scrollPanel = new JScrollPane(phaseSummary,
            ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPanel.setPreferredSize(new Dimension(400,150));
        SybLabel phaseSummaryLabel = new SybLabel(Support.getString(
	    "INDEX_CONSULTANT_LABC_PHASE_SUMMARY"));
        // Links the label to the table, so a mnemonic on the label moves keyboard focus to the
        // table.
        phaseSummaryLabel.setLabelFor(phaseSummary);
        add(phaseSummaryLabel, 0, 4, 2, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        add(scrollPanel, 0, 5, 0, 1, 1, .75, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

        add(Box.createGlue(), 0, 6, 0, 1, 0, .25, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        stopButton = new SybButton(Support.getString(
	    "INDEX_CONSULTANT_BTTN_STOP"));
	stopButton.setToolTipText(Support.getString(
	    "INDEX_CONSULTANT_TTIP_RUNDLG_STOP"));
        closeButton = new SybButton(Support.getString(
            "INDEX_CONSULTANT_BTTN_CLOSE"));

        DialogUtils.makeComponentsSameWidth(new SybButton[] {
		closeButton,
		stopButton
            });

        JPanel buttonsPanel = new JPanel();
        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
        buttonsPanel.setBorder(new EmptyBorder(SQLAnyPanelConstants.INSETS));

        // Glue on both ends centers the two buttons, and the strut keeps them 15 pixels apart.
        buttonsPanel.add(Box.createGlue());
        buttonsPanel.add(stopButton);
        buttonsPanel.add(Box.createHorizontalStrut(15));
        buttonsPanel.add(closeButton);
        buttonsPanel.add(Box.createGlue());

        add(buttonsPanel, 0, 7, 0, 1, 1, 0, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

        setPreferredSize(new Dimension(600,280));
    }

    /**
     * Package-private so the dialog controller can reach each component directly. The controller's
     * 100 ms timer calls nextImage on statusLabel to animate it while the analysis runs, and its
     * worker toggles the enabled state of closeButton and stopButton.
     */
    SQLAnyPulseLabel statusLabel;
    SybLabel substatusLabel;
    JProgressBar progressBar;
    NonEditableSortableTable phaseSummary;
    SybButton closeButton;
    SybButton stopButton;

    /**
     * Default Sortable Table - editing not permitted
     */
    static class NonEditableSortableTable extends SortableTable {

        public NonEditableSortableTable() {
            super();
        }

        /**
         * Always false, so phase rows cannot be edited in place. The dialog's
         * NonEditableDefaultTableModel also refuses edits.
         */
        public boolean isCellEditable( int row, int col ) {
            return false;
        }
    }
}
