/*
 * Lays out a general properties page: an icon with a blank name label beside it on row 0, a
 * full-width separator, a fixed "type" caption/value row, and bottom glue. Only
 * mobiLinkUserNameLabel is kept as a field, so the displayed name has to be set on it after
 * construction.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;

import javax.swing.Box;

/**
 * Class used for GUI layout.
 */
class MobiLinkUserPropGeneralPageGO extends ASAGridBagPanel {

    /**
     * Created empty in the constructor; it is the only part of this page other code can update.
     */
    ASALabel mobiLinkUserNameLabel;

    MobiLinkUserPropGeneralPageGO() {
        ASALabel mobiLinkUserLabel = new ASALabel(ASAPluginImageLoader.getImageIcon(
                "mluser", 1002));

        mobiLinkUserNameLabel = new ASALabel();

        // The icon and the name label share row 0, in columns 0 and 1.
        add(mobiLinkUserLabel,
                0, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        add(mobiLinkUserNameLabel,
                1, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);

        // separator
        add(new ASASeparator(),
                0, 1,
                0, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0, 0);

        // The type caption and its value are fixed strings held in locals, so they cannot be
        // changed after construction.
        ASALabel typeLabel = new ASALabel(Support.getString("LABC_TYPE"));
        ASALabel typeNameLabel = new ASALabel(
                Support.getString("LABL_MOBILINK_USER"));

        add(typeLabel,
                0, 2,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        add(typeNameLabel,
                1, 2,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);

        // Glue with both weights 1 and BOTH fill in row 3 absorbs spare space, keeping the rows
        // above at the top left.
        add(
                Box.createGlue(),
                0, 3,
                0, 1,
                1, 1,
                java.awt.GridBagConstraints.CENTER,
                java.awt.GridBagConstraints.BOTH,
                ASAGOConstants.INSETS_NONE,
                0, 0);
    }
}
