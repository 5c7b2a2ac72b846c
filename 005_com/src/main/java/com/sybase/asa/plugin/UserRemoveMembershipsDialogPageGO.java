/*
 * Lays out a confirmation page for removing memberships. A warning icon sits beside a question, a
 * list of icon-and-text items sits in a scroll pane below it, and three buttons form the bottom
 * row. The constructor creates and places these only. It puts nothing in the list and attaches no
 * listeners to the buttons.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAList;
import com.sybase.asa.ASAMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

class UserRemoveMembershipsDialogPageGO extends ASAGridBagPanel {

  /**
   * With Insets ordered top, left, bottom, right, each button has a 5-pixel margin above, below
   * and on its left and none on its right, so neighbours are spaced 5 pixels apart.
   */
  private static final Insets INSETS_BUTTON = new Insets(5, 5, 5, 0);

  ASAMultiLineLabel questionLabel;

  ASAList itemsList;

  ASAButton removeMembershipsButton;

  ASAButton deleteUsersButton;

  ASAButton cancelButton;

  UserRemoveMembershipsDialogPageGO() {
    ASALabel iconLabel = new ASALabel(new ImageIcon(Support.getWarningImage()));

    questionLabel = new ASAMultiLineLabel(Support.getString("USER_REMOVE_MEMBERSHIPS_DLG_QUES_CONFIRM_DELETE"));

    this.add(iconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
      ASAGOConstants.INSETS, 0, 0);
    // Only the question gets a horizontal weight in the first row, so it widens while the icon
    // cell keeps its natural size. NORTHWEST anchors keep both at the top when the text wraps to
    // several lines.
    this.add(questionLabel, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

    itemsList = new ASAList();
    itemsList.setHasIconTextData(true);
    ((JComponent) itemsList.getScrollPane()).setPreferredSize(new Dimension(250, 100));
    // The list is added through its scroll pane so that it can scroll. Both weights at 1.0 and
    // BOTH fill let it grow in every direction from its 250 by 100 preferred size as the dialog is
    // resized.
    this.add(itemsList.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
      GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);

    ASABaseGridBagPanel buttonsPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);

    removeMembershipsButton = new ASAButton(Support.getString("USER_REMOVE_MEMBERSHIPS_DLG_BTTN_REMOVE_MEMBERSHIPS"));
    deleteUsersButton = new ASAButton(Support.getString("USER_REMOVE_MEMBERSHIPS_DLG_BTTN_DELETE_USERS"));
    cancelButton = new ASAButton(Support.getString("BTTN_CANCEL"));

    // The two outer cells share spare width equally through their 0.5 weights, while the middle
    // cell has none. Anchored EAST and WEST, the outer buttons hug the centre button; with 300
    // spare pixels, 150 go to each side and the group stays centred.
    buttonsPanel.add(removeMembershipsButton, 0, 0, 1, 1, 0.5, 0.0, GridBagConstraints.EAST,
      GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);

    buttonsPanel.add(deleteUsersButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
      GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);

    buttonsPanel.add(cancelButton, 2, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);

    // This row spans the full width and fills horizontally, giving the outer button cells the
    // space that their weights divide.
    this.add(buttonsPanel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      ASAGOConstants.INSETS_NONE, 0, 0);
  }
}
