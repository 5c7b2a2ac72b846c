package com.sybase.central.viewer;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;

/**
 * The JPanel form for the Help/About dialog; used by the JCS Viewer.
 */
class HelpAboutDlgJPanel extends JPanel {

    /**
     * Field initializers run before this body, so jlabel_icon, scmultil_list, pluginCopyright and
     * jcb_ok already exist when they are used here.
     */
    HelpAboutDlgJPanel() {
        GridBagLayout gridbaglayout = new GridBagLayout();
        setLayout(gridbaglayout);

        // the version label
        jlabel_version = new SCLabel();

        // first text label
        jtexta_1 = new SCMultiLineLabel();

        // second text label
        jtexta_2 = new SCMultiLineLabel();

        // copyright notice label
        jtexta_copyright = new SCMultiLineLabel();
        jtexta_copyright.setFont(new Font("Dialog", Font.PLAIN, 10));

        // separator for the list and the ok button
        JSeparator jseparator = new JSeparator();

        // scroll pane for the plugin copyright text area
        SCScrollPane jscrollpane = new SCScrollPane();

        // plugin text area that displays the plugin copyright
        pluginCopyright.initialize(jscrollpane);
        pluginCopyright.setLineWrap(true);
        pluginCopyright.setEditable(false);

        // a separating panel between the plugin list and the copyright text
        javax.swing.JSplitPane vertSplit = new javax.swing.JSplitPane(JSplitPane.VERTICAL_SPLIT,
                scmultil_list.getScrollPane(), jscrollpane);
        // 630 by 240 sets the starting size of the list and text area together. The surrounding
        // dialog is sized around this.
        vertSplit.setPreferredSize(new Dimension(630, 240));
        vertSplit.setDividerLocation(100);
        vertSplit.setResizeWeight(1);

        // layout the form components
        add(jlabel_icon);
        // Components are added without constraints. GridBagLayout reads the constraints set below
        // at layout time, so adding before setting them works.
        add(jlabel_version);
        add(jtexta_1);
        add(jtexta_2);
        add(jtexta_copyright);
        add(jseparator);
        add(vertSplit);
        add(jcb_ok);

        // layout the icon label

        GridBagConstraints gridbagconstraints = new GridBagConstraints();

        gridbagconstraints.anchor = GridBagConstraints.NORTHWEST;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 0;
        // Spanning rows 0 to 2 keeps the icon beside the version and both text labels.
        gridbagconstraints.gridheight = 3;
        gridbagconstraints.insets = new Insets(5, 5, 5, 5);

        gridbaglayout.setConstraints(jlabel_icon, gridbagconstraints);

        // layout the version label

        gridbagconstraints = new GridBagConstraints();

        gridbagconstraints.anchor = GridBagConstraints.WEST;
        gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints.gridx = 1;
        gridbagconstraints.gridy = 0;
        // REMAINDER makes each text row run from column 1 to the right edge.
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(5, 5, 5, 5);

        gridbaglayout.setConstraints(jlabel_version, gridbagconstraints);

        // layout the first text label

        gridbagconstraints = new GridBagConstraints();

        gridbagconstraints.anchor = GridBagConstraints.WEST;
        gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints.gridx = 1;
        gridbagconstraints.gridy = 1;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(5, 5, 5, 5);

        gridbaglayout.setConstraints(jtexta_1, gridbagconstraints);

        // layout the second text label

        gridbagconstraints = new GridBagConstraints();

        gridbagconstraints.anchor = GridBagConstraints.WEST;
        gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints.gridx = 1;
        gridbagconstraints.gridy = 2;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(5, 5, 5, 5);

        gridbaglayout.setConstraints(jtexta_2, gridbagconstraints);

        // layout the copyright notice
        gridbagconstraints = new GridBagConstraints();

        gridbagconstraints.anchor = GridBagConstraints.NORTHWEST;
        gridbagconstraints.fill = GridBagConstraints.BOTH;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 3;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(5, 5, 5, 5);

        gridbaglayout.setConstraints(jtexta_copyright, gridbagconstraints);

        // layout the separator for the ok button

        gridbagconstraints = new GridBagConstraints();

        gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 4;
        // ipady adds 2 pixels to the separator's height.
        gridbagconstraints.ipady = 2;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(5, 5, 5, 5);

        gridbaglayout.setConstraints(jseparator, gridbagconstraints);

        // layout the list of plugins

        gridbagconstraints = new GridBagConstraints();

        gridbagconstraints.anchor = GridBagConstraints.NORTHWEST;
        gridbagconstraints.fill = GridBagConstraints.BOTH;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 5;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.gridheight = 1;
        gridbagconstraints.insets = new Insets(5, 5, 5, 5);
        // Only the split pane has weights, so it takes all extra space when the dialog grows.
        // Every other row keeps its preferred height.
        gridbagconstraints.weightx = 1;
        gridbagconstraints.weighty = 1;

        gridbaglayout.setConstraints(vertSplit, gridbagconstraints);

        // layout the button

        gridbagconstraints = new GridBagConstraints();

        // With no fill, EAST keeps the OK button at its own size on the right edge.
        gridbagconstraints.anchor = GridBagConstraints.EAST;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 6;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(5, 5, 5, 5);

        gridbaglayout.setConstraints(jcb_ok, gridbagconstraints);
    }

    //the icon label
    JLabel jlabel_icon = new SCLabel();

    // the version label
    JLabel jlabel_version;

    // first text label
    SCMultiLineLabel jtexta_1;

    // second text label
    SCMultiLineLabel jtexta_2;

    // copyright notice label
    SCMultiLineLabel jtexta_copyright;

    // list of installed plugins
   SCMultiList scmultil_list = new SCMultiList();

    // plugin content text area
    SCTextArea pluginCopyright = new SCTextArea();

    // Ok button
    SCButton jcb_ok = new SCButton();

}
