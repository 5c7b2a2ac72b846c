package com.sybase.central.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Panel of the Change Description dialog: the profile's name, then the
 * description in a scrolling text area.
 */
class ChangeDescriptionDlgJPanel extends JPanel {

    SCLabel jlabel_nameLabel = new SCLabel();
    SCLabel jlabel_descLabel = new SCLabel();
    SCTextArea jtexta_description = new SCTextArea();
    SCScrollPane jsp_scrollPane = new SCScrollPane();

    ChangeDescriptionDlgJPanel() {
        setLayout(new GridBagLayout());

        jtexta_description.setLineWrap(true);
        jtexta_description.setWrapStyleWord(true);
        jtexta_description.initialize(jsp_scrollPane);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.gridy = 0;
        add(jlabel_nameLabel, gbc);
        gbc.gridy = 1;
        add(jlabel_descLabel, gbc);
        gbc.gridy = 2;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        add(jsp_scrollPane, gbc);
    }
}
