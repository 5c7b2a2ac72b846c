/*
 * Lays out the third wizard page in a GridBagLayout: a label across both columns, then the scroll
 * pane holding the path text area, which fills the remaining space, with the browse button beside
 * it at the top.
 */
package com.sybase.central.viewer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Panel of the third page of the Register Plug-in wizard: additional paths
 * of the plug-in's classpath, one per line, with a browse button.
 */
class RegisterPluginWizJPanel3 extends JPanel {

    SCLabel jlabel_label = new SCLabel();
    SCTextArea jtexta_additionalPaths = new SCTextArea();
    SCButton jcb_browse = new SCButton();

    RegisterPluginWizJPanel3() {
        setLayout(new GridBagLayout());

        SCScrollPane scrollPane = new SCScrollPane();
        // The scroll pane passed to initialize, not the text area itself, is what gets added to
        // the panel below.
        jtexta_additionalPaths.initialize(scrollPane);
        scrollPane.setPreferredSize(new Dimension(300, 120));

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        add(jlabel_label, gbc);

        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        // Weights of 1.0 with BOTH fill let the path list take all extra width and height; the
        // browse button then sets weightx back to 0 so it keeps its own width.
        gbc.fill = GridBagConstraints.BOTH;
        add(scrollPane, gbc);
        gbc.gridx = 1;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        // A NORTH anchor keeps the browse button level with the top of the list instead of
        // centered in the tall row.
        gbc.anchor = GridBagConstraints.NORTH;
        add(jcb_browse, gbc);
    }
}
