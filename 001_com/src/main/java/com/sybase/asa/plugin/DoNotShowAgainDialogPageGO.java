/*
 * Lays out the panel of a small warning or question dialog with a "do not show again" checkbox,
 * choosing icon, checkbox text and buttons from two flags. In question mode it offers Yes and No,
 * in the other mode OK, and either mode adds Cancel when enableCancel is set. Button fields that a
 * mode doesn't build stay null, so callers must check before using them.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.util.DialogUtils;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JTextArea;

/**
 * A grid of three rows: icon and message, checkbox, then a nested button panel.
 */
class DoNotShowAgainDialogPageGO extends ASAGridBagPanel {
    private static final Insets INSETS_BUTTON = new Insets(5, 5, 5, 0);

    ASAMultiLineLabel textMultiLineLabel = null;
    ASACheckBox doNotShowDialogAgainCheckBox = null;
    ASAButton yesButton = null;
    ASAButton noButton = null;
    ASAButton cancelButton = null;
    ASAButton okButton = null;

    /**
     * question chooses question or warning icon and texts; enableCancel adds a Cancel button in
     * either mode.
     */
    DoNotShowAgainDialogPageGO(boolean question, boolean enableCancel) {
        super();

        // icon and multi-line label

        ASALabel image = null;
        if (question) {
            image = new ASALabel(new ImageIcon(Support.getQuestionImage()));
        } else {
            image = new ASALabel(new ImageIcon(Support.getWarningImage()));
        }
        textMultiLineLabel = new ASAMultiLineLabel();
        ((JTextArea)textMultiLineLabel).setColumns(30);
        add(image, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Only the message column has horizontal weight, so extra width goes to the text, not the
        // icon.
        add(textMultiLineLabel, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // check box

        if (question) {
            doNotShowDialogAgainCheckBox = new ASACheckBox(Support.getString("DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN"));
        } else {
            doNotShowDialogAgainCheckBox = new ASACheckBox(Support.getString("DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN"));
        }
        // A grid width of 0 is GridBagConstraints.REMAINDER, so the checkbox spans from column 1
        // to the end of its row.
        add(doNotShowDialogAgainCheckBox, 1, 1, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // buttons

        ASABaseGridBagPanel buttonPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        // Yes, No and Cancel each get weight 0.5; Yes anchors east and the others west, so the
        // group stays centered.
        if (question) {
            yesButton = new ASAButton(Support.getString("DONT_SHOW_DLG_BTTN_YES"));
            noButton = new ASAButton(Support.getString("DONT_SHOW_DLG_BTTN_NO"));
            if (enableCancel) {
                cancelButton = new ASAButton(Support.getString("BTTN_CANCEL"));
                // Buttons are made the same width before being added, so the row looks even.
                DialogUtils.makeComponentsSameWidth(new ASAButton[] {
                    yesButton, noButton, cancelButton
                });
                buttonPanel.add(yesButton, 0, 0, 1, 1, 0.5, 0.0,
                    GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);
                buttonPanel.add(noButton, 1, 0, 1, 1, 0.5, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);
                buttonPanel.add(cancelButton, 2, 0, 1, 1, 0.5, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);
            } else {
                DialogUtils.makeComponentsSameWidth(new ASAButton[] {
                    yesButton, noButton
                });
                buttonPanel.add(yesButton, 0, 0, 1, 1, 0.5, 0.0,
                    GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);
                buttonPanel.add(noButton, 1, 0, 1, 1, 0.5, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);
            }
        } else {
            // okButton is anchored east; with no Cancel it stands alone and is not resized.
            okButton = new ASAButton(Support.getString("DONT_SHOW_DLG_BTTN_OK"));
            buttonPanel.add(okButton, 0, 0, 1, 1, 0.5, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);
            // Both OK and Cancel anchor east, and their widths are matched only in this branch.
            if (enableCancel) {
                cancelButton = new ASAButton(Support.getString("BTTN_CANCEL"));
                DialogUtils.makeComponentsSameWidth(new ASAButton[] {
                    okButton, cancelButton
                });
                buttonPanel.add(cancelButton, 1, 0, 1, 1, 0.5, 0.0,
                    GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);
            }
        }
        // The button panel starts in column 0 and spans the full row via REMAINDER, centered under
        // the content.
        add(buttonPanel, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
