package com.sybase.central.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Panel of the second page of the Register Plug-in wizard: whether the
 * plug-in loads when the viewer starts.
 */
class RegisterPluginWizJPanel2 extends JPanel {

    SCCheckBox jcheckb_loadOnStartup = new SCCheckBox();

    RegisterPluginWizJPanel2() {
        setLayout(new GridBagLayout());

        jcheckb_loadOnStartup.setSelected(true);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        add(jcheckb_loadOnStartup, gbc);
    }
}
