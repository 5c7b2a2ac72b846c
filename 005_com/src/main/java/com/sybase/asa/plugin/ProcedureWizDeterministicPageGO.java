/*
 * Builds a wizard page asking whether the procedure is deterministic: a multi-line question in row
 * 0, a check box in row 1, and vertical glue in row 2 that takes all spare height so both stay at
 * the top. The question is added after the check box, but the grid rows, not the order of the add
 * calls, decide placement.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

class ProcedureWizDeterministicPageGO extends ASAWizardPanel {

    /**
     * Only the check box is kept as a field; the question label is a local, so only the
     * constructor can reach it.
     */
    ASACheckBox deterministicCheckBox;


    ProcedureWizDeterministicPageGO() {

        // Uses the same procwiz image, 1004, as the other wizard pages shown.
        super(ASAPluginImageLoader.getImage("procwiz", 1004));


        /*
         * The question text
         */
        ASAMultiLineLabel label = new ASAMultiLineLabel(
                                Support.getString("PROC_WIZ_SENT_DETERMINISTIC"));
        

        /*
         * Deterministic check box
         */
        deterministicCheckBox = new ASACheckBox(
                                    Support.getString("PROC_WIZ_CHKB_DETERMINISTIC"));

        /*
         * Add the Deterministic check box (which appears after the question)
         */
        add(deterministicCheckBox,
            1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);


        /*
         * Add the question
         */
        add(label, 
            1, 0, 0, 1, 1.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        

        /*
         * Glue to take up the extra vertical space
         */
        add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, 
            GridBagConstraints.CENTER,  GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);     
    }
}
