/*
 * Lays out a delete confirmation: a warning icon beside a question, a scrollable list of items
 * with icons, and a centred row of three buttons. Only construction and layout happen here. No
 * list items are added and no button actions are wired.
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

class UserRemoveMembersDialogPageGO extends ASAGridBagPanel {

  /**
   * Insets are top, left, bottom, right, so each button gets 5 pixels above, below and to its left
   * but none to its right. Adjacent buttons end up 5 pixels apart.
   */
  private static final Insets INSETS_BUTTON = new Insets(5, 5, 5, 0);

  ASAMultiLineLabel questionLabel;

  ASAList itemsList;

  ASAButton removeMembersButton;

  ASAButton deleteUsersButton;

  ASAButton cancelButton;

  UserRemoveMembersDialogPageGO() {
    ASALabel iconLabel = new ASALabel(new ImageIcon(Support.getWarningImage()));

    questionLabel = new ASAMultiLineLabel(Support.getString("USER_REMOVE_MEMBERS_DLG_QUES_CONFIRM_DELETE"));

    this.add(iconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
      ASAGOConstants.INSETS, 0, 0);
    this.add(questionLabel, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

    itemsList = new ASAList();
    itemsList.setHasIconTextData(true);
    ((JComponent) itemsList.getScrollPane()).setPreferredSize(new Dimension(250, 100));
    // The scroll pane, not the bare list, goes into the grid so that long lists scroll. Weights of
    // 1.0 both ways with BOTH fill give it all extra space on resize, starting from the 250 by 100
    // preferred size.
    this.add(itemsList.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
      GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);

    ASABaseGridBagPanel buttonsPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);

    removeMembersButton = new ASAButton(Support.getString("USER_REMOVE_MEMBERS_DLG_BTTN_REMOVE_MEMBERS"));
    deleteUsersButton = new ASAButton(Support.getString("USER_REMOVE_MEMBERS_DLG_BTTN_DELETE_USERS"));
    cancelButton = new ASAButton(Support.getString("BTTN_CANCEL"));

    // The outer buttons weigh 0.5 each and the middle one 0, so spare width is split evenly
    // between the outer cells. Anchoring the first EAST and the last WEST pulls all three toward
    // the middle; for example, 200 spare pixels put 100 on each side of the group.
    buttonsPanel.add(removeMembersButton, 0, 0, 1, 1, 0.5, 0.0, GridBagConstraints.EAST,
      GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);

    buttonsPanel.add(deleteUsersButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
      GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);

    buttonsPanel.add(cancelButton, 2, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);

    // Width 0 with HORIZONTAL fill makes the button row span the full width, which the 0.5 weights
    // need in order to centre the buttons.
    this.add(buttonsPanel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      ASAGOConstants.INSETS_NONE, 0, 0);
  }
}
