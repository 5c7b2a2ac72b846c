/*
 * Builds a two-row GridBagLayout. The label at the top keeps its preferred size at the left, and
 * the list's scroll pane below takes all extra width and height. Both fields are package visible,
 * and no text or items are given here.
 */
package com.sybase.central.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Panel of the Disconnect dialog: a label above the list of connections.
 */
class DisconnectDlgJPanel extends JPanel {

    SCLabel jlabel_label = new SCLabel();
    SCMultiList scmultil_list = new SCMultiList();

    DisconnectDlgJPanel() {
        setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridx = 0;
        gbc.gridy = 0;
        add(jlabel_label, gbc);

        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        add(scmultil_list.getScrollPane(), gbc);
    }
}
