package com.sybase.central.viewer;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPanel;

/**
 * Panel of the Connection Profiles dialog: a label and the profile list on
 * the left (the dialog puts the list into jpanel_panel), the buttons in a
 * column on the right.
 */
class ConnProfileDlgJPanel extends JPanel {

    SCLabel jlabel_label = new SCLabel();
    JPanel jpanel_panel = new JPanel(new CardLayout());
    SCMultiList scmultil_list = new SCMultiList();
    SCButton jcb_close = new SCButton();
    SCButton jcb_connect = new SCButton();
    SCButton jcb_new = new SCButton();
    SCButton jcb_edit = new SCButton();
    SCButton jcb_changeDescription = new SCButton();
    SCButton jcb_delete = new SCButton();
    SCButton jcb_export = new SCButton();
    SCButton jcb_import = new SCButton();
    SCButton jcb_startup = new SCButton();
    SCButton jcb_help = new SCButton();

    ConnProfileDlgJPanel() {
        setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridx = 0;
        gbc.gridy = 0;
        add(jlabel_label, gbc);

        gbc.gridy = 1;
        gbc.gridheight = 11;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        add(jpanel_panel, gbc);

        SCButton[] buttons = {jcb_close, jcb_connect, jcb_new, jcb_edit, jcb_changeDescription,
            jcb_delete, jcb_export, jcb_import, jcb_startup, jcb_help};
        gbc.gridx = 1;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(0, 5, 5, 5);
        for (int i = 0; i < buttons.length; i++) {
            gbc.gridy = i + 1;
            add(buttons[i], gbc);
        }
        gbc.gridy = buttons.length + 1;
        gbc.weighty = 1.0;
        add(Box.createVerticalGlue(), gbc);
    }
}
