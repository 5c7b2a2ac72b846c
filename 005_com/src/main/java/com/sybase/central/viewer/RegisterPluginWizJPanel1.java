/*
 * Lays out the first page of the Register Plug-in wizard in a two-column GridBagLayout: an
 * explanatory label across both columns, then two radio buttons, each followed by a row holding an
 * indented text field and a browse button. The two radio buttons share one ButtonGroup, so only
 * one source can be chosen at a time.
 */
package com.sybase.central.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * Panel of the first page of the Register Plug-in wizard: register from a
 * plug-in registration file or from a JAR file, each with its file name and
 * browse button.
 */
class RegisterPluginWizJPanel1 extends JPanel {

    SCMultiLineLabel jtexta_label = new SCMultiLineLabel();
    SCRadioButton jradiob_regFile = new SCRadioButton();
    SCTextField jtextf_regFile = new SCTextField();
    SCButton jcb_browseReg = new SCButton();
    SCRadioButton jradiob_jarFile = new SCRadioButton();
    SCTextField jtextf_jarFile = new SCTextField();
    SCButton jcb_browseJar = new SCButton();

    RegisterPluginWizJPanel1() {
        setLayout(new GridBagLayout());

        // Grouping makes the two choices exclusive, and selecting the registration file here means
        // the page opens with one option already chosen.
        ButtonGroup group = new ButtonGroup();
        group.add(jradiob_regFile);
        group.add(jradiob_jarFile);
        jradiob_regFile.setSelected(true);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;
        add(jtexta_label, gbc);

        gbc.gridy = 1;
        add(jradiob_regFile, gbc);
        gbc.gridy = 2;
        gbc.gridwidth = 1;
        // A left inset of 25 indents the text field under its radio button; the browse button
        // column keeps a left inset of 5.
        gbc.insets = new Insets(0, 25, 5, 5);
        add(jtextf_regFile, gbc);
        gbc.gridx = 1;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(0, 5, 5, 5);
        add(jcb_browseReg, gbc);
        // HORIZONTAL fill is restored after the browse button so that the next radio button
        // stretches across both columns.
        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;
        // A top inset of 10 separates the JAR option from the registration file rows above it.
        gbc.insets = new Insets(10, 5, 5, 5);
        add(jradiob_jarFile, gbc);
        gbc.gridy = 4;
        gbc.gridwidth = 1;
        // Only this last row gets weighty 1.0 and a NORTHWEST anchor, so extra height collects
        // below it and the controls stay at the top of the page.
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 25, 5, 5);
        add(jtextf_jarFile, gbc);
        gbc.gridx = 1;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(0, 5, 5, 5);
        add(jcb_browseJar, gbc);
    }
}
