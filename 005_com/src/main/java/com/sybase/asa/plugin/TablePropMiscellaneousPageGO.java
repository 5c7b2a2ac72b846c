/*
 * Builds the Swing layout of a table properties page, all in the constructor, with four sections:
 * maximum table width, number of rows with a calculate button, free space, and a replication check
 * box. A separator comes before each section after the first, and each widget goes onto the
 * inherited grid-bag panel through one add call. No listeners are attached and no values are
 * loaded here. The value labels, buttons and inputs are package-private fields, so other code in
 * the package can fill and read them.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASASpinBox;

import javax.swing.Box;

class TablePropMiscellaneousPageGO extends ASAGridBagPanel
{

    /**
     * Created with no text and never set in this class; its caption and note labels are
     * constructor locals, so only this value label stays reachable after construction.
     */
    ASALabel maxTableWidthLabel;
    ASASeparator numberOfRowsSeparator;
    ASALabel numberOfRowsTextLabel;
    /**
     * Blank value label for the row count; this class never sets its text.
     */
    ASALabel numberOfRowsLabel;
    /**
     * No action listener is attached here, so clicking does nothing until code outside this
     * constructor adds one.
     */
    ASAButton calculateButton;
    ASAMultiLineLabel numberOfRowsNoteMultiLineLabel;
    ASASeparator freeSpaceSeparator;
    ASALabel freeSpaceTextLabel;
    ASARadioButton freeSpaceDefaultRadioButton;
    ASARadioButton freeSpacePercentageRadioButton;
    ASASpinBox freeSpacePercentageSpinBox;
    ASALabel freeSpaceBytesLabel;
    ASASeparator isReplicatingSeparator;
    ASACheckBox isReplicatingCheckBox;

    /**
     * Every layout call happens here, so moving a widget means changing its position arguments in
     * the matching add call.
     */
    TablePropMiscellaneousPageGO()
    {
        ASALabel maxTableWidthTextLabel = new ASALabel(Support.getString("LABC_MAXIMUM_TABLE_WIDTH"));
        maxTableWidthLabel = new ASALabel();
        ASAMultiLineLabel maxTableWidthNoteMultiLineLabel = new ASAMultiLineLabel(Support.getString("TABLE_PROP_NOTE_MAXIMUM_TABLE_WIDTH"));
        add(maxTableWidthTextLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(maxTableWidthLabel, 1, 0, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(maxTableWidthNoteMultiLineLabel, 0, 1, 0, 1, 1.0D, 0.0D, 17, 2, ASAGOConstants.INSETS, 0, 0);
        numberOfRowsSeparator = new ASASeparator();
        add(numberOfRowsSeparator, 0, 2, 0, 1, 0.0D, 0.0D, 17, 2, ASAGOConstants.INSETS, 0, 0);
        numberOfRowsTextLabel = new ASALabel(Support.getString("LABC_NUMBER_OF_ROWS"));
        numberOfRowsLabel = new ASALabel();
        calculateButton = new ASAButton(Support.getString("TABLE_PROP_BTTN_CALCULATE"));
        numberOfRowsNoteMultiLineLabel = new ASAMultiLineLabel(Support.getString("TABLE_PROP_NOTE_NUMBER_OF_ROWS"));
        add(numberOfRowsTextLabel, 0, 3, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(numberOfRowsLabel, 1, 3, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(calculateButton, 1, 4, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(numberOfRowsNoteMultiLineLabel, 0, 5, 0, 1, 1.0D, 0.0D, 17, 2, ASAGOConstants.INSETS, 0, 0);
        freeSpaceSeparator = new ASASeparator();
        add(freeSpaceSeparator, 0, 6, 0, 1, 0.0D, 0.0D, 17, 2, ASAGOConstants.INSETS, 0, 0);
        freeSpaceTextLabel = new ASALabel(Support.getString("LABC_FREE_SPACE"));
        freeSpaceDefaultRadioButton = new ASARadioButton(Support.getString("TABLE_PROP_RADB_PCTFREE_DEFAULT"));
        freeSpacePercentageRadioButton = new ASARadioButton(Support.getString("TABLE_PROP_RABC_PCTFREE_PERCENTAGE"));
        // Both free-space radio buttons go into one group, and neither is selected here, so any
        // starting choice has to be set from outside this constructor.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
            freeSpaceDefaultRadioButton, freeSpacePercentageRadioButton
        });
        // Its three arguments are fixed literals, and nothing in this class ties its enabled state
        // to the percentage radio button.
        freeSpacePercentageSpinBox = new ASASpinBox(0, 0, 100);
        freeSpaceBytesLabel = new ASALabel();
        add(freeSpaceTextLabel, 0, 7, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(freeSpaceDefaultRadioButton, 1, 7, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(freeSpacePercentageRadioButton, 2, 7, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(freeSpacePercentageSpinBox, 3, 7, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        // This is the only place on the page that uses INSETS_LAST rather than INSETS or
        // INSETS_NONE.
        add(freeSpaceBytesLabel, 1, 8, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_LAST, 0, 0);
        isReplicatingSeparator = new ASASeparator();
        add(isReplicatingSeparator, 0, 9, 0, 1, 0.0D, 0.0D, 17, 2, ASAGOConstants.INSETS, 0, 0);
        isReplicatingCheckBox = new ASACheckBox(Support.getString("TABLE_PROP_CHKB_TABLE_IS_REPLICATING_DATA"));
        add(isReplicatingCheckBox, 0, 10, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        // Box.createGlue gives an invisible filler that is added last, after the replication check
        // box, and takes no part in input.
        add(Box.createGlue(), 0, 11, 0, 1, 1.0D, 1.0D, 10, 1, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
