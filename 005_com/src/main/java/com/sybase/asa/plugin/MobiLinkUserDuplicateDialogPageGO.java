/*
 * Lays out the page for copying a MobiLink user: an icon in the left column, then two titled
 * panels stacked to its right. The top panel shows the source name and the bottom one holds a text
 * field for the new name. The constructor only builds and places components. originalNameLabel is
 * left blank and copyNameTextField is left empty, and both are package-visible fields, so other
 * code in the package can fill the name and read the entered copy name once the page exists. Each
 * add call takes grid x, grid y, width, height, weight x, weight y, anchor, fill, insets and the
 * two internal paddings, in GridBagConstraints order.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;

import javax.swing.Box;
import javax.swing.JLabel;

/**
 * Class used for GUI layout.
 */
class MobiLinkUserDuplicateDialogPageGO extends ASAGridBagPanel {

    /**
     * Created with no text in the constructor; the source name has to be set on it after
     * construction.
     */
    ASALabel originalNameLabel;
    /**
     * Entry field for the copy's name, placed in the lower titled panel.
     */
    ASATextField copyNameTextField;

    MobiLinkUserDuplicateDialogPageGO() {
        // The icon sits alone in column 0 with zero weights and a NORTH anchor, so it keeps its
        // size and stays at the top as the page grows.
        add(new ASALabel(ASAPluginImageLoader.getImageIcon("mluser", 1002)),
                0, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.NORTH,
                0,
                ASAGOConstants.INSETS,
                0, 0);

        // Titled group for the source user's name: a fixed caption in column 0 and the blank name
        // label in column 1.
        ASABaseGridBagPanel originalNamePanel = new ASABaseTitledGridBagPanel(Support.getString("TPNL_ORIGINAL"));
        ASALabel nameLabel = new ASALabel(Support.getString("LABC_NAME"));
        originalNameLabel = new ASALabel();

        originalNamePanel.add(nameLabel,
                0, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS_LAST,
                0, 0);
        originalNamePanel.add(originalNameLabel,
                1, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS_LAST,
                0, 0);
        // Glue in column 2 with weight x 1 takes all spare width in this panel, so the caption and
        // the name stay packed to the left.
        originalNamePanel.add(Box.createGlue(),
                2, 0,
                1, 1,
                1, 0,
                java.awt.GridBagConstraints.CENTER,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE,
                0, 0);

        // Column 1 with weight x 1 and horizontal fill lets the panel take the page's extra width,
        // while the icon column stays fixed.
        add(originalNamePanel,
                1, 0,
                1, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE,
                0, 0);

        ASABaseGridBagPanel copyPanel = new ASABaseTitledGridBagPanel(Support.getString("TPNL_COPY"));
        copyNameTextField = new ASATextField();

        // 200 is only a preferred width; the field's horizontal fill and weight x of 1 let it grow
        // wider than that.
        copyNameTextField.setPreferredWidth(200);

        JLabel cnameLabel = new ASALabel(Support.getString("MLUSER_DUP_DLG_LBCM_NAME"));
        // Linking the caption to the field lets the caption's mnemonic move focus to the field and
        // gives assistive tools a label for it.
        cnameLabel.setLabelFor(copyNameTextField);

        copyPanel.add(cnameLabel,
                0, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS_LAST,
                0, 0);

        copyPanel.add(copyNameTextField,
                1, 0,
                1, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_LAST,
                0, 0);

        // Column 1 of row 1 puts the copy panel directly under the source panel, so both line up
        // to the right of the icon.
        add(copyPanel,
                1, 1,
                1, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE,
                0, 0);

        // Vertical glue with weight y 1 in row 2 absorbs spare height, which keeps rows 0 and 1 at
        // the top of the page.
        add(
                Box.createGlue(),
                0, 2,
                1, 1,
                0, 1,
                java.awt.GridBagConstraints.CENTER,
                java.awt.GridBagConstraints.VERTICAL,
                ASAGOConstants.INSETS_NONE,
                0, 0);
    }
}
