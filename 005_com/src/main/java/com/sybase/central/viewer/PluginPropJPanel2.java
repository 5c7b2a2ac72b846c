package com.sybase.central.viewer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPanel;

/**
 * Panel of the Class Loader page of a plug-in's properties: whether the
 * plug-in has its own class loader and its id, and the additional paths of
 * its classpath, one per line, with a browse button. The glue fills the page
 * when the paths are hidden.
 */
class PluginPropJPanel2 extends JPanel {

    SCLabel jlabel_classloaderLabel = new SCLabel();
    SCLabel jlabel_classloaderIdLabel = new SCLabel();
    SCLabel jlabel_classloaderId = new SCLabel();
    SCMultiLineLabel jtexta_label = new SCMultiLineLabel();
    SCTextArea jtexta_additionalPaths = new SCTextArea();
    SCScrollPane jscrollp_1 = new SCScrollPane();
    SCButton jcb_browse = new SCButton();
    Component glue = Box.createVerticalGlue();

    PluginPropJPanel2() {
        setLayout(new GridBagLayout());

        jtexta_additionalPaths.initialize(jscrollp_1);
        jscrollp_1.setPreferredSize(new Dimension(300, 120));

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(jlabel_classloaderLabel, gbc);

        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.weightx = 0.0;
        add(jlabel_classloaderIdLabel, gbc);
        gbc.gridx = 1;
        gbc.weightx = 1.0;
        add(jlabel_classloaderId, gbc);

        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 2;
        add(jtexta_label, gbc);
        gbc.gridy = 3;
        gbc.gridwidth = 1;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        add(jscrollp_1, gbc);
        gbc.gridx = 1;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.NORTH;
        add(jcb_browse, gbc);

        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.VERTICAL;
        add(glue, gbc);
    }
}
