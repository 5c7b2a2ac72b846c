package com.sybase.central.viewer;

import com.sybase.central.lang.ScjResourceConstants;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Panel for the Customize dialog. Row 0 holds the prompt. Row 1 holds the available list (column
 * 1), the add and remove buttons (column 2) and the chosen list (columns 3 and 4). Row 2 holds the
 * move buttons under the chosen list.
 */
class CustomizeDlgJPanel extends JPanel
    implements ScjResourceConstants {

    private ScjSession _session = null;

    /**
     * These fields are package-private because CustomizeDlg attaches its listeners to them
     * directly.
     */
    SCMultiList columnsMultiList;
    SCButton addButton;
    SCButton removeButton;
    SCMultiList chosenColumnsMultiList;
    SCButton moveUpButton;
    SCButton moveDownButton;

    // Insets used for the layout:
    Insets INSETS = new Insets(5, 5, 5, 5);
    /**
     * These Insets instances are shared by many components and borders, so changing one changes
     * every place that uses it.
     */
    Insets INSETS_NONE = new Insets(0, 0, 0, 0);
    Insets INSETS_FIRST = new Insets(5, 5, 0, 5);

    CustomizeDlgJPanel(ScjSession session) {
        super();

        _session = session;

        // create the layout manager for ourselves
        setLayout(new GridBagLayout());

        // A 5-pixel empty margin on every side.
        setBorder(new EmptyBorder(INSETS));

        // prompt
        add(this, new SCMultiLineLabel(_session.getString("STR_CUST_COL_MLL")),
                1, 0,                   // gridx, gridy
                GridBagConstraints.REMAINDER, 1,   // gridwidth, gridheight
                1.0, 0.0,               // weightx, weighty
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,   // anchor, fill
                INSETS,               // insets
                0, 0);                  // ipadx, ipady

        // ********* Column list

        JPanel leftPanel = new JPanel();
        leftPanel.setLayout(new GridBagLayout());
        leftPanel.setBorder(new EmptyBorder(INSETS_NONE));

        columnsMultiList = new SCMultiList();
        columnsMultiList.setTableHeader(null);                  // no table headers
        columnsMultiList.setColumnHasIconTextData(0, true);     // support iconTextData in the one column
        // Both lists share the same 140x150 preferred size. With equal weightx they grow equally
        // and stay the same width.
        columnsMultiList.getScrollPane().setPreferredSize(new Dimension(140, 150));

        JLabel label = new SCLabel(_session.getString("STR_CUST_COL_LBL"));
        label.setLabelFor(columnsMultiList);
        add(leftPanel, label,
                    0, 0,                     // gridx, gridy
                    1, 1,                     // gridwidth, gridheight
                    0.0, 0.0,                 // weightx, weighty
                    GridBagConstraints.WEST, GridBagConstraints.NONE,  // anchor, fill
                    INSETS_FIRST,                 // insets
                    0, 0);                    // ipadx, ipady

        add(leftPanel, columnsMultiList.getScrollPane(),
                    0, 1,                     // gridx, gridy
                    1, 1,                     // gridwidth, gridheight
                    1.0, 1.0,                 // weightx, weighty
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,  // anchor, fill
                    INSETS,                 // insets
                    0, 0);                    // ipadx, ipady

        // weightx 0.5 here and on the chosen panel splits extra width evenly between the two
        // lists. The button column has weight 0, so it stays at the buttons' width.
        add (this, leftPanel,
                        1, 1,                       // gridx, gridy
                        1, 1,                       // gridwidth, gridheight
                        0.5, 1.0,                   // weightx, weighty
                        GridBagConstraints.WEST, GridBagConstraints.BOTH,                     // anchor, fill
                        INSETS_NONE,                // insets
                        0, 0);                      // ipadx, ipady


        // ********* Add button

        JPanel midPanel = new JPanel();
        midPanel.setLayout(new GridBagLayout());
        midPanel.setBorder(new EmptyBorder(INSETS_NONE));

        addButton = new SCButton(_session.getString("STR_CUST_ADD_BTN"));
        removeButton = new SCButton(_session.getString("STR_CUST_REMOVE_BTN"));

        // Add is anchored SOUTH and Remove NORTH, each with weighty 0.5, so the pair meets at the
        // vertical centre. Their insets put 10 pixels between them.
        add(midPanel, addButton,
                    0, 0,                           // gridx, gridy
                    1, 1,                           // gridwidth, gridheight
                    0.0, 0.5,                       // weightx, weighty
                    GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,  // anchor, fill
                    INSETS,                        // insets
                    0, 0);                          // ipadx, ipady

        add(midPanel, removeButton,
                    0, 1,                           // gridx, gridy
                    1, 1,                           // gridwidth, gridheight
                    0.0, 0.5,                       // weightx, weighty
                    GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,  // anchor, fill
                    INSETS,                        // insets
                    0, 0);                          // ipadx, ipady

        add (this, midPanel,
                        2, 1,                       // gridx, gridy
                        1, 1,                       // gridwidth, gridheight
                        0.0, 1.0,                   // weightx, weighty
                        GridBagConstraints.WEST, GridBagConstraints.VERTICAL,   // anchor, fill
                        INSETS_NONE,                // insets
                        0, 0);                      // ipadx, ipady

        // ********* Chosen list

        JPanel rightPanel = new JPanel();
        rightPanel.setLayout(new GridBagLayout());
        rightPanel.setBorder(new EmptyBorder(INSETS_NONE));

        chosenColumnsMultiList = new SCMultiList();
        chosenColumnsMultiList.setTableHeader(null);                   // no table headers
        // The chosen list must stay unsorted because its row order becomes the result order in
        // CustomizeDlg.onOk.
        chosenColumnsMultiList.setSorting(false);                      // do not sort columns
        chosenColumnsMultiList.setColumnHasIconTextData(0, true);      // support iconTextData in the one column
        chosenColumnsMultiList.getScrollPane().setPreferredSize(new Dimension(140, 150));

        label = new SCLabel(_session.getString("STR_CUST_CHOSEN_COL_LBL"));
        label.setLabelFor(chosenColumnsMultiList);
        add(rightPanel, label,
                    0, 0,                       // gridx, gridy
                    1, 1,                       // gridwidth, gridheight
                    0.0, 0.0,                   // weightx, weighty
                    GridBagConstraints.WEST, GridBagConstraints.NONE,     // anchor, fill
                    INSETS_FIRST,                // insets
                    0, 0);                      // ipadx, ipady

        add(rightPanel, chosenColumnsMultiList.getScrollPane(),
                    0, 1,                       // gridx, gridy
                    1, 1,                       // gridwidth, gridheight
                    1.0, 1.0,                   // weightx, weighty
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,     // anchor, fill
                     INSETS,                    // insets
                    0, 0);                      // ipadx, ipady

        add (this, rightPanel,
                        3, 1,                   // gridx, gridy to span 2 cells
                        2, 1,                   // gridwidth, gridheight
                        0.5, 1.0,               // weightx, weighty
                        GridBagConstraints.WEST, GridBagConstraints.BOTH,               // anchor, fill
                        INSETS_NONE,            // insets
                        0, 0);                  // ipadx, ipady


        // ********* MoveUp/MoveDown buttons

        JPanel rightBottomPanel = new JPanel();
        rightBottomPanel.setLayout(new GridBagLayout());
        rightBottomPanel.setBorder(new EmptyBorder(INSETS_NONE));

        moveUpButton = new SCButton(SCImageLoader.getImageIcon(
                "moveup16",  //NOI18N
                1006));
        // The move buttons show only an icon, so the tooltip is their only text.
        moveUpButton.setToolTipText(_session.getString("STR_CUST_MOVE_UP_BTN"));
        moveDownButton = new SCButton(SCImageLoader.getImageIcon(
                "movedown16",  //NOI18N
                1006));
        moveDownButton.setToolTipText(_session.getString("STR_CUST_MOVE_DOWN_BTN"));

        // Up is anchored EAST and Down WEST, each with weightx 0.5, so the pair sits side by side
        // at the centre of its cell.
        add(rightBottomPanel, moveUpButton,
                    0, 0,                               // gridx, gridy
                    1, 1,                               // gridwidth, gridheight
                    0.5, 0.0,                           // weightx, weighty
                    GridBagConstraints.EAST, GridBagConstraints.NONE,  // anchor, fill
                    INSETS,                            // insets
                    0, 0);                              // ipadx, ipady

        add (rightBottomPanel, moveDownButton,
                        1, 0,                           // gridx, gridy
                        1, 1,                           // gridwidth, gridheight
                        0.5, 0.0,                       // weightx, weighty
                        GridBagConstraints.WEST, GridBagConstraints.NONE, // anchor, fill
                        INSETS,                            // insets
                        0, 0);                          // ipadx, ipady

        add (this, rightBottomPanel,
                        3, 2,                           // gridx, gridy
                        1, 1,                           // gridwidth, gridheight
                        0.5, 0.0,                       // weightx, weighty
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,           // anchor, fill
                        INSETS_NONE,                        // insets
                        0, 0);                          // ipadx, ipady
    }

    /**
     * Helper method to reduce the amount of code we need to write when
     * adding a component to the panel.
     */
    private void add(Container parent,
                     Component child,
                     int gridx, int gridy,
                     int gridwidth, int gridheight,
                     double weightx, double weighty,
                     int anchor, int fill,
                     Insets insets,
                     int ipadx, int ipady) {

        // A fresh constraints object is built for every call, so no settings carry over from one
        // component to the next.
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = gridx;
        constraints.gridy = gridy;
        constraints.gridwidth = gridwidth;
        constraints.gridheight = gridheight;
        constraints.weightx = weightx;
        constraints.weighty = weighty;
        constraints.anchor = anchor;
        constraints.fill = fill;
        constraints.insets = insets;
        constraints.ipadx = ipadx;
        constraints.ipady = ipady;

        // This private helper overloads Container.add. With this as the parent, it calls the
        // panel's own add(Component, Object).
        parent.add(child, constraints);
    }
}
