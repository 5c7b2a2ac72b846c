/*
 * Builds a form with three stacked sections: a titled publisher section, a titled
 * consolidated-database section and an untitled subscriptions section, followed by a glue row that
 * takes up leftover height. Each section is a nested grid-bag panel whose rows pair a caption with
 * the control it describes. The finished panels go into this page one per row through currentRow.
 * The constructor only creates and places widgets and sets no values and no listeners, so anything
 * shown in them has to be set through the package-private fields after construction.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASABorderedLabel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMaskedTextField;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The add calls pass their arguments in GridBagConstraints constructor order: grid column, grid
 * row, columns spanned, rows spanned, horizontal weight, vertical weight, anchor, fill, insets,
 * then the two internal paddings. A span of 0 is GridBagConstraints.REMAINDER, which stretches the
 * cell to the end of its row or column.
 */
class DatabasePropSQLRemotePageGO extends ASAGridBagPanel {

    /**
     * One mask shared by both send masked fields, so editing it changes the input pattern of each
     * at once.
     */
    static final private String STR_MASK = "##:##"; //$NON-NLS-1$
    /**
     * Widgets built by the constructor; none gets a value, item or listener in this class.
     */
    ASACheckBox enablePublisherCheckBox;
    ASALabel publisherNameTextLabel;
    ASABorderedLabel publisherNameLabel;
    ASAButton changePublisherButton;
    ASACheckBox enableConsolidatedCheckBox;
    ASALabel consolidatedUserTextLabel;
    ASABorderedLabel consolidatedUserLabel;
    ASAButton changeConsolidatedUserButton;
    ASALabel messageTypeTextLabel;
    ASAComboBox messageTypeComboBox;
    ASALabel addressTextLabel;
    ASATextField addressTextField;
    ASALabel sendFrequencyTextLabel;
    ASARadioButton sendThenCloseRadioButton;
    ASARadioButton sendEveryRadioButton;
    ASAMaskedTextField sendEveryMaskedTextField;
    ASARadioButton sendDailyRadioButton;
    ASAMaskedTextField sendDailyMaskedTextField;
    /**
     * Value labels of the subscriptions section, created blank. Unlike the caption labels of the
     * two titled sections, their captions are local variables, so only these three are reachable
     * after construction.
     */
    ASALabel subscribersLabel;
    ASALabel subscriptionsLabel;
    ASALabel startedSubscriptionsLabel;

    DatabasePropSQLRemotePageGO() {
        // Row counter for this page's own grid. The post-increment in each top-level add gives the
        // publisher section row 0, the consolidated section row 1, the subscriptions section row 2
        // and the closing glue row 3.
        int currentRow = 0;

        // Publisher panel.
        ASABaseGridBagPanel panel = new ASABaseTitledGridBagPanel(Support.getString("DATABASE_PROP_TPNL_PUBLISHER")); //$NON-NLS-1$
        enablePublisherCheckBox = new ASACheckBox(
                Support.getString("DATABASE_PROP_CHKB_ENABLE_PUBLISHER")); //$NON-NLS-1$
        // The checkbox sits in row 0 of the titled panel and spans the whole row (width 0), above
        // the sub-panel that goes into row 1.
        panel.add(
                enablePublisherCheckBox,
                0,
                0,
                0,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST,
                0,
                0);
        // Inner panel with no insets of its own, holding one three-column row: caption, bordered
        // value, change button.
        ASABaseGridBagPanel publisherSubPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        publisherNameTextLabel = new ASALabel(Support.getString("LABC_PUBLISHER")); //$NON-NLS-1$
        publisherNameLabel = new ASABorderedLabel();
        // A preferred width of 150 sets the starting size of the value box; the horizontal weight
        // it gets when added lets it grow beyond that.
        publisherNameLabel.setPreferredWidth(150);
        changePublisherButton = new ASAButton(Support.getString("DATABASE_PROP_BTTE_CHANGE_PUBLISHER")); //$NON-NLS-1$
        publisherSubPanel.add(
                (ASALabel) publisherNameTextLabel,
                0,
                0,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        // Column 1 is the only cell in this row with horizontal weight and horizontal fill, so the
        // caption and button stay at their preferred widths while the value box stretches.
        publisherSubPanel.add(
                publisherNameLabel,
                1,
                0,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0,
                0);
        // The change button sits in column 2 at its preferred size, with no weight and no fill.
        publisherSubPanel.add(
                (ASAButton) changePublisherButton,
                2,
                0,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        // Zero-content glue in row 1 that spans every column with a weightx of 1.0, adding
        // horizontal weight across the sub-panel without showing anything.
        publisherSubPanel.add(
                (Box.createGlue()),
                0,
                1,
                0,
                1,
                1.0,
                0.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE,
                0,
                0);

        // The sub-panel goes below the checkbox in row 1 and spans the row, using
        // INSETS_INDENT_NONE instead of the plain insets of the other cells.
        panel.add(
                publisherSubPanel,
                0,
                1,
                0,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_INDENT_NONE,
                0,
                0);
        // The whole publisher section becomes row 0 of the page and currentRow moves to 1. It
        // stretches horizontally but has no vertical weight.
        add(
                panel,
                0,
                currentRow++,
                0,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0,
                0);

        // Consolidated database panel.
        panel = new ASABaseTitledGridBagPanel(Support.getString("DATABASE_PROP_TPNL_CONSOLIDATED_DB")); //$NON-NLS-1$
        // The consolidated section repeats the publisher layout (checkbox in row 0, sub-panel in
        // row 1) and adds message type, address and send-frequency rows to the sub-panel.
        enableConsolidatedCheckBox = new ASACheckBox(
                Support.getString("DATABASE_PROP_CHKB_ENABLE_CONSOLIDATED_DB")); //$NON-NLS-1$
        panel.add(
                enableConsolidatedCheckBox,
                0,
                0,
                0,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST,
                0,
                0);
        // A fresh sub-panel is assigned to the reused variable. The publisher one is already
        // inside its titled panel, so reassigning the variable leaves it in place.
        publisherSubPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        consolidatedUserTextLabel = new ASALabel(Support.getString("LABC_CONSOLIDATED_USER")); //$NON-NLS-1$
        consolidatedUserLabel = new ASABorderedLabel();
        consolidatedUserLabel.setPreferredWidth(150);
        changeConsolidatedUserButton = new ASAButton(Support.getString("DATABASE_PROP_BTTE_CHANGE_USER")); //$NON-NLS-1$
        publisherSubPanel.add(
                (ASALabel) consolidatedUserTextLabel,
                0,
                0,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        publisherSubPanel.add(
                consolidatedUserLabel,
                1,
                0,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0,
                0);
        publisherSubPanel.add(
                (ASAButton) changeConsolidatedUserButton,
                2,
                0,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        messageTypeComboBox = new ASAComboBox();
        // Marks the combo box as carrying icon-and-text entries; no items are added here.
        messageTypeComboBox.setHasIconTextData(true);
        messageTypeTextLabel = new ASALabel(Support.getString("DATABASE_PROP_LBCM_MESSAGE_TYPE")); //$NON-NLS-1$
        // The caption is tied to the combo box through setLabelFor, the Swing label-to-component
        // link used for mnemonics and accessibility.
        messageTypeTextLabel.setLabelFor(messageTypeComboBox);
        publisherSubPanel.add(
                (ASALabel) messageTypeTextLabel,
                0,
                1,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        // The combo box stays at its preferred width (weight 0, no fill), unlike the address field
        // in the next row.
        publisherSubPanel.add(
                (ASAComboBox) messageTypeComboBox,
                1,
                1,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        addressTextField = new ASATextField();
        // A preferred width of 150 matches the bordered value labels above; the field can still
        // grow because of the weight it gets when added.
        addressTextField.setPreferredWidth(150);
        addressTextLabel = new ASALabel(Support.getString("DATABASE_PROP_LBCM_ADDRESS")); //$NON-NLS-1$
        addressTextLabel.setLabelFor(addressTextField);
        publisherSubPanel.add(
                (ASALabel) addressTextLabel,
                0,
                2,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        // The address field runs from column 1 to the end of the row (width 0) and fills
        // horizontally, so it extends under the change-user button's column.
        publisherSubPanel.add(
                (ASATextField) addressTextField,
                1,
                2,
                0,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0,
                0);
        sendFrequencyTextLabel = new ASALabel(
                Support.getString("LABC_SEND_FREQUENCY")); //$NON-NLS-1$
        // A NORTHWEST anchor with INSETS_FIRST keeps the caption level with the first radio
        // button. The group to its right is three rows tall, and a centred caption would float
        // beside the middle row.
        publisherSubPanel.add(
                sendFrequencyTextLabel,
                0,
                3,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS_FIRST,
                0,
                0);
        // Nested panel for the send-frequency choices. The first option sits alone in row 0, and
        // the second and third are each paired with a masked field in column 1.
        ASABaseGridBagPanel subSubPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        sendThenCloseRadioButton = new ASARadioButton(Support.getString("DATABASE_PROP_RADB_SEND_THEN_CLOSE")); //$NON-NLS-1$
        sendEveryRadioButton = new ASARadioButton(Support.getString("DATABASE_PROP_RADB_SEND_EVERY")); //$NON-NLS-1$
        sendEveryMaskedTextField = new ASAMaskedTextField(STR_MASK);
        // Sizes the field to fit its mask instead of taking a fixed width.
        sendEveryMaskedTextField.setPreferredWidthToFit();
        sendDailyRadioButton = new ASARadioButton(Support.getString("DATABASE_PROP_RADB_SEND_DAILY")); //$NON-NLS-1$
        sendDailyMaskedTextField = new ASAMaskedTextField(STR_MASK);
        sendDailyMaskedTextField.setPreferredWidthToFit();
        // Groups the three send-frequency radio buttons together; the two masked fields are not
        // part of the group.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
            sendThenCloseRadioButton,
            sendEveryRadioButton,
            sendDailyRadioButton});
        // The first option spans the whole row (width 0) because it has no field beside it.
        subSubPanel.add(
                (ASARadioButton) sendThenCloseRadioButton,
                0,
                0,
                0,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS_FIRST,
                0,
                0);
        // Top-to-bottom insets run INSETS_FIRST, INSETS_MIDDLE, INSETS_LAST across the three
        // options so the group's outer spacing differs from the gaps between them.
        subSubPanel.add(
                (ASARadioButton) sendEveryRadioButton,
                0,
                1,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS_MIDDLE,
                0,
                0);
        subSubPanel.add(
                (ASAMaskedTextField) sendEveryMaskedTextField,
                1,
                1,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        subSubPanel.add(
                (ASARadioButton) sendDailyRadioButton,
                0,
                2,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST,
                0,
                0);
        subSubPanel.add(
                (ASAMaskedTextField) sendDailyMaskedTextField,
                1,
                2,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        // Glue in row 3 spanning the row with weightx 1.0 gives the radio panel horizontal weight,
        // so the buttons and fields keep their preferred sizes on the left.
        subSubPanel.add(
                (Box.createGlue()),
                0,
                3,
                0,
                1,
                1.0,
                0.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE,
                0,
                0);
        // The radio panel goes to column 1, row 3 of the consolidated sub-panel, right of the
        // send-frequency caption, and spans the rest of the row.
        publisherSubPanel.add(
                subSubPanel,
                1,
                3,
                0,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE,
                0,
                0);
        // As in the publisher section, the sub-panel fills row 1 of the titled panel under its
        // checkbox.
        panel.add(
                publisherSubPanel,
                0,
                1,
                0,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_INDENT_NONE,
                0,
                0);
        // The consolidated section becomes row 1 of the page and currentRow moves to 2.
        add(
                panel,
                0,
                currentRow++,
                0,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0,
                0);

        // Subscriptions panel.
        ASABaseGridBagPanel subscriptionsPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        // Untitled panel with no insets. The captions here are locals and only the value labels
        // are kept in fields.
        ASALabel subscribersTextLabel = new ASALabel(Support.getString("LABC_SUBSCRIBERS")); //$NON-NLS-1$
        // Value label created with no text; its content has to be set after construction.
        subscribersLabel = new ASALabel();
        subscriptionsPanel.add(
                subscribersTextLabel,
                0,
                0,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        subscriptionsPanel.add(
                subscribersLabel,
                1,
                0,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        ASALabel subscriptionsTextLabel = new ASALabel(Support.getString("LABC_SUBSCRIPTIONS")); //$NON-NLS-1$
        subscriptionsLabel = new ASALabel();
        subscriptionsPanel.add(
                subscriptionsTextLabel,
                0,
                1,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        subscriptionsPanel.add(
                subscriptionsLabel,
                1,
                1,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        ASALabel startedSubscriptionsTextLabel = new ASALabel(Support.getString("LABC_STARTED_SUBSCRIPTIONS")); //$NON-NLS-1$
        startedSubscriptionsLabel = new ASALabel();
        subscriptionsPanel.add(
                startedSubscriptionsTextLabel,
                0,
                2,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        subscriptionsPanel.add(
                startedSubscriptionsLabel,
                1,
                2,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        // Glue in row 3 spans the row with weightx 1.0 so the caption and value columns keep their
        // preferred widths on the left.
        subscriptionsPanel.add(
                (Box.createGlue()),
                0,
                3,
                0,
                1,
                1.0,
                0.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE,
                0,
                0);
        // The subscriptions panel becomes row 2 and is added with INSETS_NONE, unlike the two
        // titled sections.
        add(
                subscriptionsPanel,
                0,
                currentRow++,
                0,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE,
                0,
                0);

        // The last row is the only one on the page with vertical weight, and it fills both ways.
        // Extra height goes here, so the three sections stay at their preferred heights at the
        // top.
        add(
                (Box.createGlue()),
                0,
                currentRow++,
                0,
                1,
                1.0,
                1.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                ASAGOConstants.INSETS_NONE,
                0,
                0);
    }
}
