/*
 * Lays out the panel for the question asked when a workload name already exists: a description
 * above a row of append, overwrite and cancel buttons, each with a tooltip.
 * IndexConsultantWorkloadQuestionDialog registers its page controller as a listener on these three
 * package-private buttons; the controller records which button was pressed in a static field and
 * closes the dialog, so this panel carries no logic.
 */
package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

class IndexConsultantWorkloadQuestionDialogPageGO
extends SQLAnyGridBagPanel {

    SybButton  appendButton;
    SybButton  overwriteButton;
    SybButton  cancelButton;

    IndexConsultantWorkloadQuestionDialogPageGO() {

        SybMultiLineLabel leadLabel =
                new SybMultiLineLabel(
                        Support.getString(
                                "INDEX_CONSULTANT_SENT_WORKLOAD_QUEST_DESC"));

        add(leadLabel, 0, 0, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS, 0, 0);

        add(Box.createGlue(), 0, 1, 0, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        appendButton =
            new SybButton(Support.getString("INDEX_CONSULTANT_BTTN_WORKLOAD_APPEND"));
        appendButton.setToolTipText(Support.getString("INDEX_CONSULTANT_TTIP_WORKLOAD_APPEND"));

        overwriteButton =
            new SybButton(
                Support.getString("INDEX_CONSULTANT_BTTN_WORKLOAD_OVERWRITE"));
        overwriteButton.setToolTipText(Support.getString("INDEX_CONSULTANT_TTIP_WORKLOAD_OVERWRITE"));

        cancelButton =
            new SybButton(Support.getString("INDEX_CONSULTANT_BTTN_CANCEL"));
        cancelButton.setToolTipText(Support.getString("INDEX_CONSULTANT_TTIP_WORKLOAD_CANCEL"));

        // Equal widths keep the three buttons the same size whatever the lengths of their labels.
        DialogUtils.makeComponentsSameWidth(
                new SybButton[] { appendButton, overwriteButton, cancelButton });

        // Glue in columns 0 and 4, each with weightx 0.5, takes the horizontal slack on both sides
        // of columns 1 to 3, so the buttons stay grouped in the middle.
        add(Box.createGlue(), 0, 1, 1, 1, 0.5, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        add(appendButton, 1, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        add(overwriteButton, 2, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        add(cancelButton, 3, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        add(Box.createGlue(), 4, 1, 1, 1, 0.5, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        setPreferredSize(new Dimension(350, 120));
    }
}
