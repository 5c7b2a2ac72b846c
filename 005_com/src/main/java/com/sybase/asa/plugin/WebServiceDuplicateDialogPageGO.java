/*
 * Builds the layout of a page for copying a web service: an icon in the top-left cell, a titled
 * panel beside it that shows the source name, and a titled panel below that holds a text field for
 * the new name. All work happens in the constructor. The two fields keep the only widgets that
 * carry data, because nothing here sets the name label's text or reads the text field.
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

class WebServiceDuplicateDialogPageGO extends ASAGridBagPanel {
    
    /**
     * Starts with no text; the constructor places it in the grid but never sets what it shows.
     */
    ASALabel originalNameLabel;
    ASATextField copyNameTextField;
    
    WebServiceDuplicateDialogPageGO() {

        // --- Construct GUI ---

        add(new ASALabel(ASAPluginImageLoader.getImageIcon("webservice", 1002)),
          0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // Original panel
        ASABaseGridBagPanel originalPanel = new ASABaseTitledGridBagPanel(Support.getString("TPNL_ORIGINAL"));

        ASALabel nameLabel = new ASALabel(Support.getString("LABC_NAME"));
        originalNameLabel = new ASALabel();

        originalPanel.add(nameLabel,
          0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        originalPanel.add(originalNameLabel,
          1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        originalPanel.add(Box.createGlue(), // to force these to be left-justified
          2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        // Column 1 gets weightx 1.0 and horizontal fill, so the titled panel stretches with the
        // page while the icon column keeps its natural width.
        add(originalPanel,
          1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        // Copy panel
        ASABaseGridBagPanel copyPanel = new ASABaseTitledGridBagPanel(Support.getString("TPNL_COPY"));

        copyNameTextField = new ASATextField();
        copyNameTextField.setPreferredWidth(200);
        JLabel lbcNameLabel = new ASALabel(Support.getString("WEBSERVICE_DUP_DLG_LBCM_NAME"));
        // Tying the label to the field lets a mnemonic on the label, if one is set, move focus
        // into the field.
        lbcNameLabel.setLabelFor(copyNameTextField);

        copyPanel.add(lbcNameLabel,
          0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        copyPanel.add(copyNameTextField,
          1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_LAST, 0, 0);

        add(copyPanel,
          1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        // Weighty 1.0 in an otherwise empty row 2 takes all the extra height, so both panels stay
        // at the top instead of being centred.
        add(Box.createGlue(),
          0, 2, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
