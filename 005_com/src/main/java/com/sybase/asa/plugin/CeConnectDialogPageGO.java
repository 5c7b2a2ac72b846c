/*
 * Builds the panel for the connect dialog: an icon, a status label and a pulse label sit side by
 * side in row 0, and a Cancel button sits alone in row 1. The page controller in CeConnectDialog
 * advances pulseLabel from its timer and listens to cancelButton. The icon stays a local variable
 * because no other code uses it.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;

import java.awt.GridBagConstraints;

class CeConnectDialogPageGO extends ASAGridBagPanel {

    ASALabel connectTextLabel;

    ASAPulseLabel pulseLabel;

    ASAButton cancelButton;

    CeConnectDialogPageGO() {
        ASALabel iconLabel;

        iconLabel = new ASALabel(ASAPluginImageLoader.getImageIcon(
            "windowsce32", 1004));
        connectTextLabel = new ASALabel(Support
                .getString("CE_CONNECT_DLG_SENE_ATTEMPTING_TO_CONNECT"));
        pulseLabel = new ASAPulseLabel();

        add(iconLabel,
                0,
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
        add(connectTextLabel,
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
        // The pulse label is passed 0 as its third argument, where the two labels before it get 1,
        // so it is the last component placed in row 0.
        add(pulseLabel,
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

        cancelButton = new ASAButton(Support.getString("BTTN_CANCEL"));
        // Cancel sits at column 0 of row 1 with anchor CENTER, unlike the WEST anchor used for row
        // 0.
        add(cancelButton,
                0,
                1,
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
