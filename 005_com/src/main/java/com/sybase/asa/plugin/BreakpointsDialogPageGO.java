/*
 * Builds the breakpoints panel and handles no events: a labelled seven-column list sits on the
 * left, and eight buttons are stacked on its right from Close down to Help. The widgets are
 * package-visible fields, and no listeners are attached in this class. Every widget is placed
 * through the inherited eleven-argument add. For the list, what gets placed is its scroll pane
 * rather than the list itself.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.util.DialogUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;

class BreakpointsDialogPageGO extends ASAGridBagPanel {

    ASAMultiList breakpointsMultiList;

    ASAButton closeBtn;

    ASAButton editBtn;

    ASAButton viewCodeBtn;

    ASAButton enableBtn;

    ASAButton disableBtn;

    ASAButton removeBtn;

    ASAButton newBreakpointBtn;

    ASAButton helpBtn;

    /**
     * All components are created and placed in one pass. The three Insets fields used here are
     * instance initializers, which Java runs before this constructor body, so they are already set
     * even though they are declared below it.
     */
    BreakpointsDialogPageGO() {
        JLabel bplistLabel = new ASALabel(Support.getString(
            "LABC_BREAKPOINTS"));
        add(bplistLabel,
                0,
                0,
                0,
                1,
                0, 0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0, 0);

        // The list has seven columns: column 0 has a blank header, and the others are headed
        // procedure, context, condition, count, database and server, each read through
        // Support.getString.
        breakpointsMultiList = new ASAMultiList(
            new String[] {
                " ",
                Support.getString("TBLH_PROCEDURE"),
                Support.getString("TBLH_CONTEXT"),
                Support.getString("TBLH_CONDITION"),
                Support.getString("TBLH_COUNT"),
                Support.getString("TBLH_DATABASE"),
                Support.getString("TBLH_SERVER")
            });
        // make the "bplistLabel" give the focus to the bpmultilist
        // cosmetically adjust the icon column
        // make placement of the JScrollPane within this panel
        bplistLabel.setLabelFor(breakpointsMultiList);

        breakpointsMultiList.setColumnHasIconTextData(0, true);

        // The 670 by 250 pixel size is set on the scroll pane because the scroll pane, not the
        // list, is what gets added to the panel below.
        breakpointsMultiList.getScrollPane().setPreferredSize(
            new Dimension(670, 250));

        // The scroll pane is the only component added with fill BOTH and the numeric pair 1, 1.
        // Every button uses NONE and zeros there, so the list is the part given room to grow while
        // the buttons keep their own size.
        add(breakpointsMultiList.getScrollPane(),
                0,
                1,
                1,
                0,
                1, 1,
                GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                INSETS_LIST,
                0, 0);

        closeBtn = new ASAButton(Support.getString("BTTN_CLOSE"));
        editBtn = new ASAButton(Support.getString("BTTN_BP_EDIT"));
        viewCodeBtn = new ASAButton(Support.getString("BTTN_BP_VIEW_CODE"));
        enableBtn = new ASAButton(Support.getString("BTTN_BP_ENABLE"));
        disableBtn = new ASAButton(Support.getString("BTTN_BP_DISABLE"));
        removeBtn = new ASAButton(Support.getString("BTTN_BP_REMOVE"));
        newBreakpointBtn = new ASAButton(Support.getString(
            "BTTN_BP_NEW_BREAKPOINT"));
        helpBtn = new ASAButton(Support.getString("BTTN_HELP"));
        // All eight buttons are passed together to DialogUtils.makeComponentsSameWidth before any
        // of them is added. A button created later would have to be put in this array to share the
        // common width.
        DialogUtils.makeComponentsSameWidth(new ASAButton[] {
            closeBtn, editBtn, viewCodeBtn, enableBtn, disableBtn, removeBtn,
            newBreakpointBtn, helpBtn
        });

        // The buttons occupy column 1, rows 1 to 8, each anchored NORTHWEST. INSETS_BREAK leaves
        // 15 pixels below a button and INSETS_NORM leaves 5, so Enable, Disable and Remove form a
        // tight group while Close, Edit, View Code and New Breakpoint stand apart.
        add(closeBtn,
                1,
                1,
                0,
                1,
                0, 0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                INSETS_BREAK,
                0, 0);
        add(editBtn,
                1,
                2,
                0,
                1,
                0, 0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                INSETS_BREAK,
                0, 0);
        add(viewCodeBtn,
                1,
                3,
                0,
                1,
                0, 0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                INSETS_BREAK,
                0, 0);
        add(enableBtn,
                1,
                4,
                0,
                1,
                0, 0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                INSETS_NORM,
                0, 0);
        add(disableBtn,
                1,
                5,
                0,
                1,
                0, 0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                INSETS_NORM,
                0, 0);
        add(removeBtn,
                1,
                6,
                0,
                1,
                0, 0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                INSETS_BREAK,
                0, 0);
        add(newBreakpointBtn,
                1,
                7,
                0,
                1,
                0, 0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                INSETS_BREAK,
                0, 0);
        // Help is in the last row and is the only button passed 0 rather than 1 as its fourth
        // argument. Its INSETS_NORM bottom gap of 5 is the panel's final spacing.
        add(helpBtn,
                1,
                8,
                0,
                0,
                0, 0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                INSETS_NORM,
                0, 0);
    }

    /**
     * Insets are ordered top, left, bottom, right. The 10-pixel left gap separates each button
     * from the list, and the 15-pixel bottom gap marks a break after a button.
     */
    Insets INSETS_BREAK = new Insets(0, 10, 15, 0);

    Insets INSETS_NORM = new Insets(0, 10, 5, 0);

    /**
     * Used only for the list's scroll pane: 5 pixels on the left and bottom, none on the top or
     * right.
     */
    Insets INSETS_LIST = new Insets(0, 5, 5, 0);
}
