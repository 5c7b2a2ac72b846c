/*
 * Builds the panel of the save-workload dialog: a permanent-save check box, an indented name field
 * and a centred OK button. IndexConsultantWorkloadSaveDialog wires these fields. It enables the
 * name field only while the box is checked, and enables OK only when the box is unchecked or the
 * trimmed name is non-empty.
 */
package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

class IndexConsultantWorkloadSaveDialogPageGO
extends SQLAnyGridBagPanel {

    SybButton        okButton;
    SybCheckBox      permanentSaveCheck;
    SQLAnyTextField  workloadName;

    IndexConsultantWorkloadSaveDialogPageGO() {

        permanentSaveCheck = new SybCheckBox(Support.getString("INDEX_CONSULTANT_CHKB_PERMANENT_SAVE"));

        add(permanentSaveCheck, 0, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        workloadName = new SQLAnyTextField();

        SybLabel label = new SybLabel(
            Support.getString("INDEX_CONSULTANT_LBCM_WORKLOAD_NAME"));

        label.setLabelFor(workloadName);

        // A width of GridBagConstraints.RELATIVE makes the label the next-to-last cell of row 1,
        // so the field fills the rest of the row.
        add(label, 0, 1, GridBagConstraints.RELATIVE, 1,
            0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

        add(workloadName, 1, 1, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);
        JPanel okButtonPanel = new JPanel();
        okButtonPanel.setLayout(
            new BoxLayout(okButtonPanel, BoxLayout.X_AXIS));

        okButtonPanel.setBorder(new EmptyBorder(SQLAnyPanelConstants.INSETS));

        okButton = new SybButton(Support.getString("INDEX_CONSULTANT_BTTN_OK"));

        // Glue on both sides of the OK button in the horizontal box keeps it centred across the
        // panel's width.
        okButtonPanel.add(Box.createGlue());

        okButtonPanel.add(okButton);

        okButtonPanel.add(Box.createGlue());

        // Nothing is placed in row 2, so the button row comes directly after the name row.
        add(okButtonPanel, 0, 3, 0, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        setPreferredSize(new Dimension(400, 120));
    }
}
