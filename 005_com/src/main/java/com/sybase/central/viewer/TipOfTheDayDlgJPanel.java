/*
 * Lays out the content of a tip-of-the-day dialog. A shadow-coloured strip on the left holds the
 * information icon. A window-coloured area on the right holds a heading, a separator, a plug-in
 * name label and a multi-line tip text. A bottom row holds a show-tips check box and right-aligned
 * More, Next and Close buttons. The name label and tip text are created empty, and the controls
 * are left as package-visible fields for other code to fill and attach handlers to. One
 * GridBagConstraints object is reused for every add, so each placement inherits whatever earlier
 * steps set and did not change.
 */
package com.sybase.central.viewer;

import com.sybase.util.DialogUtils;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.UIManager;

class TipOfTheDayDlgJPanel extends JPanel {

    /**
     * Created with no text; the plug-in name and the tip text are filled in from outside this
     * class.
     */
    SCLabel plugInName = null;
    SCMultiLineLabel plugInTip = null;
    SCCheckBox showTipsBtn = null;
    SCButton tellMeMoreBtn = null;
    SCButton nextTipBtn = null;
    SCButton closeBtn = null;

    TipOfTheDayDlgJPanel(ScjSession session) {


        JPanel iconPanel = null;
        JPanel tipPanel = null;
        SCLabel jLabel = null;
        JSeparator separator = null;
        JPanel bottomPanel = null;
        JPanel tipButtonPanel = null;
        // Because this one object is reused, reordering the assignments below changes the
        // placement of later components.
        GridBagConstraints gbConstraints = new GridBagConstraints();
        Insets zeroInsets = new Insets(0, 0, 0, 0);
        Insets contentInsets = new Insets(5, 5, 5, 5);
        // The icon strip has no right inset and the tip area has no left inset, so the two sit
        // side by side with no gap.
        Insets topInsets = new Insets(5, 5, 5, 0);
        Insets leftInsets = new Insets(5, 0, 5, 5);
        Insets buttonInsets = new Insets(10, 5, 5, 5);

        Font headingFont = null;

        setLayout(new GridBagLayout());


        iconPanel = new JPanel();
        iconPanel.setBackground(SystemColor.controlShadow);

        iconPanel.setLayout(new GridBagLayout());

        gbConstraints.anchor = GridBagConstraints.NORTHWEST;
        gbConstraints.gridx = 0;
        gbConstraints.gridy = 0;
        gbConstraints.gridheight = GridBagConstraints.REMAINDER;
        gbConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gbConstraints.weightx = 0.0;
        // weighty 1.0 with anchor NORTHWEST and fill NONE keeps the icon at the top of a strip
        // that stretches vertically.
        gbConstraints.weighty = 1.0;
        gbConstraints.insets = contentInsets;
        gbConstraints.fill = GridBagConstraints.NONE;

        iconPanel.add(new SCLabel(UIManager.getIcon("OptionPane.informationIcon")), gbConstraints);


        tipPanel = new JPanel();
        tipPanel.setBackground(SystemColor.window);

        tipPanel.setLayout(new GridBagLayout());

        // gridx, gridy, anchor, insets and fill carry over from the icon placement, so the heading
        // goes in row 0 of the tip panel with content insets.
        gbConstraints.gridheight = 1;
        gbConstraints.gridwidth = 1;
        gbConstraints.weightx = 0.0;
        gbConstraints.weighty = 0.0;

        jLabel = new SCLabel(session.getString("STR_TIP_OF_DAY_DID"));

        // The look and feel's internal-frame title font is preferred for the heading.
        headingFont = (Font)UIManager.getDefaults().getFont("InternalFrame.titleFont");

        // If the look and feel has no such font, the label's own font is used four points larger
        // with the same style; for example, 12 pt becomes 16 pt.
        if (headingFont == null) {

            headingFont  = jLabel.getFont();
            headingFont = headingFont.deriveFont(headingFont.getStyle(),
                    headingFont.getSize() + 4);
        }

        jLabel.setFont(headingFont);

        tipPanel.add(jLabel, gbConstraints);

        separator = new JSeparator();
        gbConstraints.gridx = 0;
        gbConstraints.gridy = 1;
        gbConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gbConstraints.weightx = 1.0;
        // The separator spans the full width of row 1 with no insets.
        gbConstraints.insets = zeroInsets;
        gbConstraints.fill = GridBagConstraints.HORIZONTAL;

        tipPanel.add(separator, gbConstraints);

        gbConstraints.gridx = 0;
        gbConstraints.gridy = 2;
        gbConstraints.gridwidth = 1;
        gbConstraints.weightx = 0.0;
        gbConstraints.insets = contentInsets;

        plugInName = new SCLabel();

        // fill NONE keeps the name label at its preferred size in row 2.
        gbConstraints.fill = GridBagConstraints.NONE;

        tipPanel.add(plugInName, gbConstraints);

        gbConstraints.gridx = 0;
        gbConstraints.gridy = 3;
        gbConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gbConstraints.weightx = 1.0;
        gbConstraints.weighty = 1.0;

        plugInTip = new SCMultiLineLabel();
        // The 300 by 150 preferred size sets the tip text's default size, and weight 1.0 with fill
        // BOTH lets it grow with the dialog.
        plugInTip.setPreferredSize(new Dimension(300, 150));

        gbConstraints.fill = GridBagConstraints.BOTH;

        tipPanel.add(plugInTip, gbConstraints);


        gbConstraints.gridx = 0;
        gbConstraints.gridy = 0;
        gbConstraints.gridheight = 1;
        gbConstraints.gridwidth = 1;
        gbConstraints.weightx = 0.0;
        // Both top-level cells have weighty 1.0. The bottom panel later inherits weighty 0.0 from
        // the button-panel constraints, so only this row grows vertically.
        gbConstraints.weighty = 1.0;
        gbConstraints.insets = topInsets;
        gbConstraints.fill = GridBagConstraints.VERTICAL;

        add(iconPanel, gbConstraints);

        gbConstraints.gridx = 1;
        gbConstraints.gridy = 0;
        gbConstraints.gridheight = 1;
        gbConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gbConstraints.weightx = 1.0;
        gbConstraints.weighty = 1.0;
        gbConstraints.insets = leftInsets;
        gbConstraints.fill = GridBagConstraints.BOTH;

        add(tipPanel, gbConstraints);


        bottomPanel = new JPanel();
        bottomPanel.setLayout(new GridBagLayout());

        showTipsBtn = new SCCheckBox(session.getString("STR_TIP_OF_DAY_SHOW"));

        gbConstraints.gridx = 0;
        gbConstraints.gridy = 0;
        // The check box takes column 0 of the bottom panel at its natural size.
        gbConstraints.gridheight = GridBagConstraints.REMAINDER;
        gbConstraints.gridwidth = 1;
        gbConstraints.weightx = 0.0;
        gbConstraints.weighty = 0.0;
        gbConstraints.insets = contentInsets;
        gbConstraints.fill = GridBagConstraints.NONE;

        bottomPanel.add(showTipsBtn, gbConstraints);


        tipButtonPanel = new JPanel();
        tipButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        tellMeMoreBtn = new SCButton(session.getString("STR_TIP_OF_DAY_MORE"));
        nextTipBtn = new SCButton(session.getString("STR_TIP_OF_DAY_NEXT"));
        closeBtn = new SCButton(session.getString("STR_DLG_CLOSE_BUTTON"));

        DialogUtils.makeComponentsSameWidth(new SCButton[] {tellMeMoreBtn, nextTipBtn, closeBtn});

        tipButtonPanel.add(tellMeMoreBtn);
        tipButtonPanel.add(nextTipBtn);
        tipButtonPanel.add(closeBtn);

        // gridy is still 0 from the check box; the button panel takes the remaining width, and its
        // right-aligned FlowLayout pushes the buttons to the right edge.
        gbConstraints.gridx = 1;
        gbConstraints.gridheight = GridBagConstraints.REMAINDER;
        gbConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gbConstraints.weightx = 1.0;
        gbConstraints.weighty = 0.0;
        gbConstraints.insets = zeroInsets;
        gbConstraints.fill = GridBagConstraints.HORIZONTAL;

        bottomPanel.add(tipButtonPanel, gbConstraints);

        // The other constraints carry over from the button panel (full remaining width, weighty 0,
        // horizontal fill, zero insets), so the bottom row spans beneath both the icon strip and
        // the tip area.
        gbConstraints.gridx = 0;
        gbConstraints.gridy = 1;

        add(bottomPanel, gbConstraints);
    }
}
