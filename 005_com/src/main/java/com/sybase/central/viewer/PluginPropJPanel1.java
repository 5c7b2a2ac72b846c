/*
 * Lays out a three-column GridBagLayout form. From the top, it shows a picture and a name label
 * over a separator, then a type label with its value, then a classpath label over a text field
 * with a browse button, and finally a check box. The fields are package visible, and no text,
 * icons or listeners are set here.
 */
package com.sybase.central.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * Panel of the General page of a plug-in's properties: the plug-in's
 * picture and name, its type, its classpath with a browse button, and
 * whether it loads on startup.
 */
class PluginPropJPanel1 extends JPanel {

    SCLabel jlabel_picture = new SCLabel();
    SCLabel jlabel_plugin = new SCLabel();
    SCLabel jlabel_type = new SCLabel();
    SCLabel jlabel_typeName = new SCLabel();
    SCLabel jlabel_classPath = new SCLabel();
    SCTextField jtextf_pluginClasspath = new SCTextField();
    SCButton jcb_browse = new SCButton();
    SCCheckBox jcheckb_loadOnStartup = new SCCheckBox();

    PluginPropJPanel1() {
        setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridy = 0;
        gbc.gridx = 0;
        add(jlabel_picture, gbc);
        gbc.gridx = 1;
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(jlabel_plugin, gbc);

        // The separator spans all three columns and stretches across them, because fill is still
        // HORIZONTAL from the name label.
        gbc.gridy = 1;
        gbc.gridx = 0;
        gbc.gridwidth = 3;
        add(new JSeparator(), gbc);

        gbc.gridy = 2;
        gbc.gridwidth = 1;
        // The type row takes no extra width itself, so its label and value stay packed at the
        // left.
        gbc.weightx = 0.0;
        add(jlabel_type, gbc);
        gbc.gridx = 1;
        gbc.gridwidth = 2;
        add(jlabel_typeName, gbc);

        gbc.gridy = 3;
        gbc.gridx = 0;
        gbc.gridwidth = 3;
        add(jlabel_classPath, gbc);
        gbc.gridy = 4;
        // The text field spans columns 0 and 1 and takes the extra width. The browse button in
        // column 2 keeps its preferred size because fill is NONE.
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;
        add(jtextf_pluginClasspath, gbc);
        gbc.gridx = 2;
        gbc.gridwidth = 1;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        add(jcb_browse, gbc);

        gbc.gridy = 5;
        gbc.gridx = 0;
        gbc.gridwidth = 3;
        // weighty 1.0 with a NORTHWEST anchor sends all extra height to this last row and keeps
        // the check box at its top left, so the form stays packed at the top.
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        add(jcheckb_loadOnStartup, gbc);
    }
}
