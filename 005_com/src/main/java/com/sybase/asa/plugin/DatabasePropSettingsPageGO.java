/*
 * Lays out a single grid: four caption-and-value label rows, a separator, two text-painted
 * progress bars with a refresh button beside them, a second separator, and a two-column list in a
 * scroll pane that takes all remaining space. currentRow drives every row. No values, list items
 * or listeners are set here, so the package-private fields are the only way to reach the widgets
 * after construction.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASAMultiListColumnInfo;
import com.sybase.asa.ASAProgressBar;
import com.sybase.asa.ASASeparator;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Uses the same add argument order as the GridBagConstraints constructor, where a span of 0 means
 * REMAINDER.
 */
class DatabasePropSettingsPageGO extends ASAGridBagPanel {

    ASALabel encryptionTypeLabel;
    ASALabel caseSensitiveLabel;
    ASALabel ignoreTrailingBlanksLabel;
    ASALabel defaultCollationLabel;
    ASAProgressBar checkpointUrgencyProgressBar;
    ASAProgressBar recoveryUrgencyProgressBar;
    ASAButton refreshButton;
    ASALabel capabilitiesTextLabel;
    ASAMultiList capabilitiesMultiList;

    DatabasePropSettingsPageGO() {
        // For each pair, the caption is added at currentRow and the value at currentRow++, so both
        // land on one row before the counter moves on. Traced: rows 0 to 3 are the four pairs, 4
        // the first separator, 5 and 6 the two bars, 7 the second separator, 8 the list caption
        // and 9 the list.
        int currentRow = 0;

        ASALabel encryptionTypeTextLabel = new ASALabel(Support.getString("LABC_ENCRYPTION_TYPE")); //$NON-NLS-1$
        encryptionTypeLabel = new ASALabel();
        add(
                encryptionTypeTextLabel,
                0,
                currentRow,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        // The value label spans to the end of the row (width 0), covering the column that the
        // refresh button uses further down.
        add(
                encryptionTypeLabel,
                1,
                currentRow++,
                0,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);

        ASALabel caseSensitiveTextLabel = new ASALabel(Support.getString("LABC_CASE_SENSITIVE")); //$NON-NLS-1$
        // Created with no text, like the other three value labels; their contents come from
        // outside this constructor.
        caseSensitiveLabel = new ASALabel();
        add(
                caseSensitiveTextLabel,
                0,
                currentRow,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        add(
                caseSensitiveLabel,
                1,
                currentRow++,
                0,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);

        // Add ignore trailing blanks.
        ASALabel ignoreTrailingBlanksTextLabel = new ASALabel(Support.getString("LABC_IGNORE_TRAILING_BLANKS")); //$NON-NLS-1$
        ignoreTrailingBlanksLabel = new ASALabel();
        add(
                ignoreTrailingBlanksTextLabel,
                0,
                currentRow,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        add(
                ignoreTrailingBlanksLabel,
                1,
                currentRow++,
                0,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);

        // Add default collation.
        ASALabel defaultCollationTextLabel = new ASALabel(Support.getString("LABC_DEFAULT_COLLATION")); //$NON-NLS-1$
        defaultCollationLabel = new ASALabel();
        add(
                defaultCollationTextLabel,
                0,
                currentRow,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        add(
                defaultCollationLabel,
                1,
                currentRow++,
                0,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);

        // Separator.
        add(
                new ASASeparator(),
                0,
                currentRow++,
                0,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0,
                0);

        // Urgency.
        ASALabel checkpointUrgencyTextLabel = new ASALabel(Support.getString("LABC_CHECKPOINT_URGENCY")); //$NON-NLS-1$
        checkpointUrgencyProgressBar = new ASAProgressBar();
        // Draws the bar's progress text on the bar itself.
        checkpointUrgencyProgressBar.setStringPainted(true);
        add(
                checkpointUrgencyTextLabel,
                0,
                currentRow,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        // The bar takes only column 1 (width 1) and stretches horizontally, leaving column 2 free
        // for the refresh button.
        add(
                checkpointUrgencyProgressBar,
                1,
                currentRow++,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0,
                0);
        ASALabel recoveryUrgencyTextLabel = new ASALabel(
                Support.getString("LABC_RECOVERY_URGENCY")); //$NON-NLS-1$
        recoveryUrgencyProgressBar = new ASAProgressBar();
        recoveryUrgencyProgressBar.setStringPainted(true);
        add(
                recoveryUrgencyTextLabel,
                0,
                currentRow,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        add(
                recoveryUrgencyProgressBar,
                1,
                currentRow++,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0,
                0);
        refreshButton = new ASAButton(Support.getString("DATABASE_PROP_BTTN_REFRESH")); //$NON-NLS-1$
        // The button is placed by looking back: after the recovery row currentRow is 7, so column
        // 2 at row 7 - 2 = 5 with a height of 2 covers rows 5 and 6 beside both bars. Inserting a
        // row between the bars and this call would misalign it.
        add(
                refreshButton,
                2,
                currentRow - 2,
                1,
                2,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        // The second separator takes row 7 across the full width, filling horizontally.
        add(
                new ASASeparator(),
                0,
                currentRow++,
                0,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0,
                0);

        // Capabilities list.
        capabilitiesMultiList = new ASAMultiList(new ASAMultiListColumnInfo[] {
            new ASAMultiListColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
            new ASAMultiListColumnInfo(Support.getString("TBLH_DESCRIPTION"), Support.getString("TBLH_DESCRIPTION_TTIP"))});
        // Marks column 0 as holding icon-and-text data.
        capabilitiesMultiList.setColumnHasIconTextData(0, true);
        // The preferred size of 400 by 100 is set on the scroll pane, because the scroll pane, not
        // the list itself, is what goes into the grid.
        capabilitiesMultiList.getScrollPane().setPreferredSize(new Dimension(400, 100));
        capabilitiesTextLabel = new ASALabel(Support.getString("DATABASE_PROP_LBCM_DATABASE_CAPABILITIES")); //$NON-NLS-1$
        // Links the caption to the list through setLabelFor.
        capabilitiesTextLabel.setLabelFor(capabilitiesMultiList);
        add(
                capabilitiesTextLabel,
                0,
                currentRow++,
                0,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
        // The scroll pane takes the last row with width and height 0 (remainder), weights of 1.0
        // both ways and fill in both directions. It is the only cell here with vertical weight, so
        // it receives all of the page's extra height.
        add(
                (capabilitiesMultiList.getScrollPane()),
                0,
                currentRow++,
                0,
                0,
                1.0,
                1.0,
                GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                ASAGOConstants.INSETS,
                0,
                0);
    }
}
