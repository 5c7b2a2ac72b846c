/*
 * Lays out a label over a list that fills the left column, beside a right column of seven buttons
 * of equal width. The fields are package visible, and no text or listeners are set here.
 */
package com.sybase.central.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPanel;

/**
 * Panel of the Plug-ins dialog: a label and the list of registered plug-ins
 * on the left, the buttons in a column on the right.
 */
class PluginDlgJPanel extends JPanel {

    SCLabel jlabel_label = new SCLabel();
    SCMultiList scmultil_list = new SCMultiList();
    SCButton jcb_load = new SCButton();
    SCButton jcb_unload = new SCButton();
    SCButton jcb_register = new SCButton();
    SCButton jcb_unregister = new SCButton();
    SCButton jcb_properties = new SCButton();
    SCButton jcb_close = new SCButton();
    SCButton jcb_help = new SCButton();

    PluginDlgJPanel() {
        setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridx = 0;
        gbc.gridy = 0;
        add(jlabel_label, gbc);

        gbc.gridy = 1;
        // The list spans 8 rows, the seven button rows plus the glue row, so it runs the full
        // height beside the buttons.
        gbc.gridheight = 8;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        add(scmultil_list.getScrollPane(), gbc);

        // The array order is the top-to-bottom order of rows 1 to 7, so close comes first.
        SCButton[] buttons = {jcb_close, jcb_load, jcb_unload, jcb_register, jcb_unregister,
            jcb_properties, jcb_help};
        gbc.gridx = 1;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(0, 5, 5, 5);
        // Each button fills its cell horizontally in the same column, so all of them take the
        // width of the widest.
        for (int i = 0; i < buttons.length; i++) {
            gbc.gridy = i + 1;
            add(buttons[i], gbc);
        }
        // The glue at row 8 takes the extra height, which holds the buttons at the top while the
        // list grows.
        gbc.gridy = buttons.length + 1;
        gbc.weighty = 1.0;
        add(Box.createVerticalGlue(), gbc);
    }
}
