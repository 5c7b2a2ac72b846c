/*
 * Lays out a creation form on one two-column GridBagLayout. Rows 0 to 3 hold the name and a
 * word-wrapping description. Rows 4 and 6 hold two exclusive radio buttons: the first is followed
 * by a label and combo box, the second by a label and a list. Rows 9 and 10 hold two check boxes.
 * The fields are package visible, and no text, items or listeners are set here.
 */
package com.sybase.central.viewer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Panel of the New Connection Profile dialog: name and description, then
 * either a new profile for a chosen plug-in or a copy of an existing
 * profile, then the sharing options.
 */
class CreateProfileDlgJPanel extends JPanel {

    SCLabel jlabel_name = new SCLabel();
    SCTextField jtextf_name = new SCTextField();
    SCLabel jlabel_description = new SCLabel();
    SCTextArea jtexta_description = new SCTextArea();
    SCRadioButton jradiob_newProfile = new SCRadioButton();
    SCLabel jlabel_provider = new SCLabel();
    JComboBox jcombo_provider = new JComboBox();
    SCRadioButton jradiob_copyProfile = new SCRadioButton();
    SCLabel jlabel_list = new SCLabel();
    SCMultiList scmultil_list = new SCMultiList();
    SCCheckBox jcheckb_allUsers = new SCCheckBox();
    SCCheckBox jcheckb_firstTimeStart = new SCCheckBox();

    CreateProfileDlgJPanel() {
        setLayout(new GridBagLayout());

        // The ButtonGroup makes the two radio buttons exclusive, and the new-profile choice starts
        // selected, so the form opens with a choice already made.
        ButtonGroup group = new ButtonGroup();
        group.add(jradiob_newProfile);
        group.add(jradiob_copyProfile);
        jradiob_newProfile.setSelected(true);

        SCScrollPane descriptionPane = new SCScrollPane();
        jtexta_description.setLineWrap(true);
        jtexta_description.setWrapStyleWord(true);
        // descriptionPane, not the text area, is what gets added at row 3, so the area is shown
        // through that pane.
        jtexta_description.initialize(descriptionPane);
        descriptionPane.setPreferredSize(new Dimension(300, 60));

        // These are the defaults shared by all rows: each component spans both columns, stretches
        // horizontally and takes extra width. Later rows change only what differs.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 0, 5);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;

        gbc.gridy = 0;
        add(jlabel_name, gbc);
        gbc.gridy = 1;
        add(jtextf_name, gbc);
        gbc.gridy = 2;
        add(jlabel_description, gbc);
        gbc.gridy = 3;
        // fill BOTH lets the pane fill its cell's height as well, but with weighty 0 this row gets
        // no extra height. Extra height goes to the list at row 8.
        gbc.fill = GridBagConstraints.BOTH;
        add(descriptionPane, gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridy = 4;
        // A 10-pixel top inset separates each radio button from the rows above it.
        gbc.insets = new Insets(10, 5, 0, 5);
        add(jradiob_newProfile, gbc);

        // the plug-in choice is indented under its radio button
        gbc.gridy = 5;
        // Row 5 splits into two cells: the label's cell has weightx 0, and the combo's cell in
        // column 1 gets all the extra width.
        gbc.gridwidth = 1;
        gbc.weightx = 0.0;
        gbc.insets = new Insets(5, 25, 0, 5);
        add(jlabel_provider, gbc);
        gbc.gridx = 1;
        gbc.weightx = 1.0;
        gbc.insets = new Insets(5, 5, 0, 5);
        add(jcombo_provider, gbc);

        // Back to one component spanning both columns for the copy choice.
        gbc.gridx = 0;
        gbc.gridwidth = 2;
        gbc.gridy = 6;
        gbc.insets = new Insets(10, 5, 0, 5);
        add(jradiob_copyProfile, gbc);
        gbc.gridy = 7;
        gbc.insets = new Insets(5, 25, 0, 5);
        add(jlabel_list, gbc);
        gbc.gridy = 8;
        // Only row 8 has weighty 1.0, so the list takes all extra height when the panel grows.
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        add(scmultil_list.getScrollPane(), gbc);

        // weighty is reset so the check boxes below keep their preferred height.
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridy = 9;
        gbc.insets = new Insets(10, 5, 0, 5);
        add(jcheckb_allUsers, gbc);
        gbc.gridy = 10;
        // The second check box is indented 25 pixels under the first, and its bottom inset of 5
        // closes the panel.
        gbc.insets = new Insets(0, 25, 5, 5);
        add(jcheckb_firstTimeStart, gbc);
    }
}
