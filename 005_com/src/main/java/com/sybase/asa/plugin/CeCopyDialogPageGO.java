/*
 * Builds a copy progress panel. An icon sits on the left, beside a From row and a To row that each
 * pair a caption with a file-name label. A progress bar sits below them and a centered Cancel
 * button at the bottom. The file-name labels start with no text, and this class attaches no
 * listeners, so other code reaches these widgets through the package-visible fields.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAProgressBar;

import java.awt.GridBagConstraints;

class CeCopyDialogPageGO extends ASAGridBagPanel {

    ASALabel fromFileNameLabel;

    ASALabel toFileNameLabel;

    ASAProgressBar copyProgressBar;

    ASAButton cancelButton;

    CeCopyDialogPageGO() {
        ASALabel icon = new ASALabel(ASAPluginImageLoader.getImageIcon(
            "windowsce32", 1004));
        // The icon's fourth argument is 2, matching the From and To rows (0 and 1) beside it,
        // whose widgets start at column 1.
        add(icon,
                0,
                0,
                1,
                2,
                0,
                0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        ASALabel fromTextLabel;
        ASALabel toTextLabel;

        fromTextLabel = new ASALabel(Support.getString("LABC_FROM"));
        add(fromTextLabel,
                1,
                0,
                1,
                1,
                0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        fromFileNameLabel = new ASALabel();
        add(fromFileNameLabel,
                2,
                0,
                0,
                1,
                0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        toTextLabel = new ASALabel(Support.getString("LABC_TO"));
        // Row 1, the second caption row, switches to ASAGOConstants.INSETS_LAST for both of its
        // labels, where row 0 uses INSETS.
        add(toTextLabel,
                1,
                1,
                1,
                1,
                0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST,
                0,
                0);
        toFileNameLabel = new ASALabel();
        add(toFileNameLabel,
                2,
                1,
                0,
                1,
                0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST,
                0,
                0);
        // Turning on string painting makes the bar draw its progress text, and 300 pixels is its
        // preferred width. It is the only widget here with fill HORIZONTAL and a nonzero fifth
        // argument, and it starts at column 0, so it spans under the icon and both label columns.
        copyProgressBar = new ASAProgressBar();
        copyProgressBar.setStringPainted(true);
        copyProgressBar.setPreferredWidth(300);
        add(copyProgressBar,
                0,
                2,
                0,
                1,
                1,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0,
                0);
        cancelButton = new ASAButton(Support.getString("BTTN_CANCEL"));
        // Cancel in row 3 is anchored CENTER, while every other widget in this panel is anchored
        // WEST or NORTHWEST.
        add(cancelButton,
                0,
                3,
                0,
                1,
                0,
                0,
                GridBagConstraints.CENTER,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
    }

}
