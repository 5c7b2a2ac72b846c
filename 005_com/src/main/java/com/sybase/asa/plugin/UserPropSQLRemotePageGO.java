/*
 * Builds a two-column Swing form with captions on the left and editors on the right: a message
 * type combo box, an address field, and a choice of send frequency. The constructor only creates
 * and places the widgets. It sets no values and attaches no listeners, and the package-private
 * fields keep the handles to them. The three frequency radio buttons and their two time fields sit
 * in a nested grid, which goes in the right column of the fourth row.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMaskedTextField;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

class UserPropSQLRemotePageGO extends ASAGridBagPanel {
  private static final String STR_MASK = "##:##"; // HH:MM

  ASALabel sqlRemoteTextLabel;

  ASALabel messageTypeTextLabel;

  ASAComboBox messageTypeComboBox;

  ASALabel addressTextLabel;

  ASATextField addressTextField;

  ASARadioButton sendThenCloseRadioButton;

  ASARadioButton sendEveryRadioButton;

  ASAMaskedTextField sendEveryMaskedTextField;

  ASARadioButton sendDailyRadioButton;

  ASAMaskedTextField sendDailyMaskedTextField;

  UserPropSQLRemotePageGO() {
    sqlRemoteTextLabel = new ASALabel();
    // Created with no text. A width of 0, the value of GridBagConstraints.REMAINDER, lets it span
    // the whole first row.
    this.add(sqlRemoteTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

    messageTypeComboBox = new ASAComboBox();
    messageTypeComboBox.setHasIconTextData(true);
    messageTypeTextLabel = new ASALabel(Support.getString("USER_PROP_LBCM_MESSAGE_TYPE"));
    // setLabelFor links the caption to the combo box, so the label's mnemonic moves focus there
    // and accessibility tools announce the caption as the box's name.
    messageTypeTextLabel.setLabelFor(messageTypeComboBox);
    this.add(messageTypeTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    this.add(messageTypeComboBox, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

    addressTextField = new ASATextField();
    addressTextField.setPreferredWidth(150);
    addressTextLabel = new ASALabel(Support.getString("USER_PROP_LBCM_ADDRESS"));
    addressTextLabel.setLabelFor(addressTextField);
    this.add(addressTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    // Among the editors, only the address field has weight 1.0 with HORIZONTAL fill, so it
    // stretches as the form widens; the combo box and time fields keep their preferred sizes.
    this.add(addressTextField, 1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

    // The NORTHWEST anchor and INSETS_FIRST, the same insets as the first radio button, keep this
    // caption level with the top option rather than centred against the three-row nested grid.
    this.add(new ASALabel(Support.getString("LABC_SEND_FREQUENCY")), 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);

    ASABaseGridBagPanel sendFrequencyPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);

    sendThenCloseRadioButton = new ASARadioButton(Support.getString("USER_PROP_RADB_SEND_THEN_CLOSE"));
    sendEveryRadioButton = new ASARadioButton(Support.getString("USER_PROP_RADB_SEND_EVERY"));
    sendEveryMaskedTextField = new ASAMaskedTextField(STR_MASK);
    sendEveryMaskedTextField.setPreferredWidthToFit();

    sendDailyRadioButton = new ASARadioButton(Support.getString("USER_PROP_RADB_SEND_DAILY"));
    sendDailyMaskedTextField = new ASAMaskedTextField(STR_MASK);
    sendDailyMaskedTextField.setPreferredWidthToFit();

    // Grouping makes the three buttons mutually exclusive. None is selected here, so no frequency
    // is chosen until some other code selects one.
    ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
        sendThenCloseRadioButton, sendEveryRadioButton, sendDailyRadioButton
    });

    // A width of 0 gives the send-then-close option the whole first row, since it has no time
    // field beside it.
    sendFrequencyPanel.add(sendThenCloseRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);

    sendFrequencyPanel.add(sendEveryRadioButton, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, ASAGOConstants.INSETS_MIDDLE, 0, 0);
    // Each time field sits in column 1, beside the radio button it belongs to, on the same row.
    sendFrequencyPanel.add(sendEveryMaskedTextField, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

    sendFrequencyPanel.add(sendDailyRadioButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
    sendFrequencyPanel.add(sendDailyMaskedTextField, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    // The nested grid takes no outer insets, because each of its own cells already sets insets.
    this.add(sendFrequencyPanel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, ASAGOConstants.INSETS_NONE, 0, 0);

    // This glue spans the last row with both weights at 1.0 and BOTH fill, so it absorbs all spare
    // height and keeps the rows above packed at the top.
    this.add(Box.createGlue(), 0, 4, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
      GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
  }
}
