/*
 * Builds a grid-layout panel that shows an event's existing name next to an editable field for the
 * name of its copy. The event icon sits in column 0, row 0. A titled group for the original and a
 * titled group for the copy stack in column 1, rows 0 and 1, both stretching sideways. A glue cell
 * in row 2 takes the spare height.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

class EventDuplicateDialogPageGO extends ASAGridBagPanel {

    /**
     * Created with no text; it fills the second column of the original group, beside the name
     * caption.
     */
    ASALabel originalNameLabel;

    ASATextField copyNameTextField;

    EventDuplicateDialogPageGO() {

        ASABaseGridBagPanel iconPanel = this;
        iconPanel.add(new ASALabel(ASAPluginImageLoader.getImageIcon("event", 1002)), 0,
                0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Original info
        ASABaseGridBagPanel originalPanel = new ASABaseTitledGridBagPanel(Support.getString("TPNL_ORIGINAL"));
        ASALabel nameLabel = new ASALabel(Support.getString("LABC_NAME"));
        originalNameLabel = new ASALabel();
        originalPanel.add(nameLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST, 0, 0);
        originalPanel.add(originalNameLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST, 0, 0);
        // Glue with weight 1.0 in column 2 takes the extra width, so both name labels stay packed
        // to the left.
        originalPanel.add(Box.createGlue(), 2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);
        this.add(originalPanel, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE, 0, 0);

        // Copy info
        ASABaseGridBagPanel copyInfoPanel = new ASABaseTitledGridBagPanel(Support.getString("TPNL_COPY"));
        // Takes the copy's name; weight 1.0 with horizontal fill lets it grow wider than its
        // preferred width of 200.
        copyNameTextField = new ASATextField();
        copyNameTextField.setPreferredWidth(200);
        JLabel label = new ASALabel(Support.getString("EVENT_DUP_DLG_LBCM_NAME"));
        // Ties the caption to the field, so the caption's mnemonic and accessibility info point at
        // the field.
        label.setLabelFor(copyNameTextField);
        copyInfoPanel.add(label, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST, 0, 0);
        copyInfoPanel.add(copyNameTextField, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_LAST, 0, 0);
        this.add(copyInfoPanel, 1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE, 0, 0);

        // Vertical weight 1.0 in row 2 takes all spare height, so the icon and both groups stay at
        // the top.
        this.add(Box.createGlue(), 0, 2, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                ASAGOConstants.INSETS_NONE, 0, 0);
    }

}
