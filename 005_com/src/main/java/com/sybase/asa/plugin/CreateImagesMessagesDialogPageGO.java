/*
 * Lays out a dialog page that reports messages and status. It holds a read-only messages area and
 * a status row with a caption, an initially empty status label and a pulse label. Below these sit
 * a close-when-completed checkbox and one button that starts labelled Cancel. Everything is built
 * in the constructor on a grid whose rows run down the page. The widgets are kept in
 * package-private fields, so classes in the same package can update them.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextArea;
import com.sybase.util.DialogUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JLabel;

class CreateImagesMessagesDialogPageGO extends ASAGridBagPanel {

    // The Messages text area.
    ASATextArea messagesTextArea;

    // The Status label.
    ASALabel statusLabel;

    // The Pulse label.
    ASAPulseLabel pulseLabel;

    // The Close when completed checkbox.
    ASACheckBox closeWhenCompletedCheckBox;

    // The Cancel/Close button.
    ASAButton cancelCloseButton;

    CreateImagesMessagesDialogPageGO() {
        super();
        messagesTextArea = new ASATextArea();
        messagesTextArea.setEditable(false);
        // The preferred size goes on the scroll pane, because the scroll pane, not the text area,
        // is what gets added to the grid.
        messagesTextArea.getScrollPane().setPreferredSize(new Dimension(350,
                100));
        JLabel locMessagesLabel = new ASALabel(Support.getString("UTILITY_MESSAGES_DLG_LBCM_MESSAGES"));
        locMessagesLabel.setLabelFor(messagesTextArea);
        add(locMessagesLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Weights of 1.0 in both directions with fill BOTH make this the only row that grows when
        // the dialog is resized. Every other row has zero weights.
        add(messagesTextArea.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        ASALabel statusTextLabel = new ASALabel(Support.getString("LABC_STATUS"));
        statusLabel = new ASALabel();
        pulseLabel = new ASAPulseLabel();
        add(statusTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The status label is created without text, so the row shows only the Status caption and
        // the pulse label until other code sets it.
        add(statusLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(pulseLabel, 2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        closeWhenCompletedCheckBox = new ASACheckBox(Support.getString("UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED"));
        add(closeWhenCompletedCheckBox, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        cancelCloseButton = new ASAButton(Support.getString("BTTN_CANCEL"));
        // The Close button only sizes the Cancel/Close button; it is never added.
        ASAButton[] buttons = new ASAButton[]{cancelCloseButton,
                new ASAButton(Support.getString("BTTN_CLOSE"))};
        DialogUtils.makeComponentsSameWidth(buttons);
        add(cancelCloseButton, 0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    }
}
