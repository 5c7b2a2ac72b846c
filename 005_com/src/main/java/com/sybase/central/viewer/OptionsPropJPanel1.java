/*
 * Builds a form from two nested GridBagLayout panels stacked in one outer column. The first shows
 * a picture beside four exclusive radio buttons, and the second a check box and a button in a row.
 * Below them come two more check boxes and a button pinned to the bottom right. No text, icons or
 * listeners are set here, and no radio button starts selected.
 */
package com.sybase.central.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * Panel of the General page of the Options dialog: the tab placement with a
 * picture of it, the fast launcher settings, the startup options and the
 * button that restores the defaults.
 */
class OptionsPropJPanel1 extends JPanel {

    JPanel jpanel_tabPlacement = new JPanel(new GridBagLayout());
    SCLabel jlabel_picture = new SCLabel();
    SCRadioButton jradiob_top = new SCRadioButton();
    SCRadioButton jradiob_bottom = new SCRadioButton();
    SCRadioButton jradiob_left = new SCRadioButton();
    SCRadioButton jradiob_right = new SCRadioButton();

    JPanel jpanel_fastLoader = new JPanel(new GridBagLayout());
    SCCheckBox jcheckb_enableFL = new SCCheckBox();
    SCButton jcb_configure = new SCButton();

    SCCheckBox jcheckb_showTips = new SCCheckBox();
    SCCheckBox jcheckb_showWelcome = new SCCheckBox();
    SCButton jcb_reset = new SCButton();

    OptionsPropJPanel1() {
        setLayout(new GridBagLayout());

        ButtonGroup group = new ButtonGroup();
        // The array order is the row order: top is at row 0 and right at row 3.
        SCRadioButton[] radios = {jradiob_top, jradiob_bottom, jradiob_left, jradiob_right};

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 10, 5, 10);
        gbc.gridx = 0;
        gbc.gridy = 0;
        // The picture spans as many rows as there are radio buttons (4 here), so it sits to the
        // left of all of them; adding a button to the array widens this span too.
        gbc.gridheight = radios.length;
        jpanel_tabPlacement.add(jlabel_picture, gbc);
        gbc.gridx = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        // The radio rows have no vertical insets, so the four sit close together, and weightx 1.0
        // gives column 1 the spare width.
        gbc.insets = new Insets(0, 10, 0, 5);
        for (int i = 0; i < radios.length; i++) {
            group.add(radios[i]);
            gbc.gridy = i;
            jpanel_tabPlacement.add(radios[i], gbc);
        }

        // A new constraints object, so none of the tab-placement settings carry over. gridx and
        // gridy stay RELATIVE, placing the button to the right of the check box.
        gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.anchor = GridBagConstraints.WEST;
        // The check box's cell takes the extra width, so the button keeps its preferred size at
        // the right.
        gbc.weightx = 1.0;
        jpanel_fastLoader.add(jcheckb_enableFL, gbc);
        gbc.weightx = 0.0;
        jpanel_fastLoader.add(jcb_configure, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.gridy = 0;
        add(jpanel_tabPlacement, gbc);
        gbc.gridy = 1;
        add(jpanel_fastLoader, gbc);
        // The two check boxes have no vertical insets, so they sit together as a pair.
        gbc.insets = new Insets(0, 5, 0, 5);
        gbc.gridy = 2;
        add(jcheckb_showTips, gbc);
        gbc.gridy = 3;
        add(jcheckb_showWelcome, gbc);
        gbc.gridy = 4;
        // The last row takes all extra height and anchors its button SOUTHEAST with fill NONE, so
        // the button keeps its own size in the bottom-right corner.
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.SOUTHEAST;
        gbc.insets = new Insets(10, 5, 5, 5);
        add(jcb_reset, gbc);
    }
}
