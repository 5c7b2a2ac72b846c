/*
 * Builds a wizard page holding a comment label, a scrolling comment text area and a hint on how to
 * finish, stacked in grid rows 0 to 2. Both labels are created with no text, and every control is
 * a package-visible field, so any wording and the entered comment are handled outside this class.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextArea;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JComponent;

class ProcedureWizCommentPageGO extends ASAWizardPanel {

    ASALabel            commentTextLabel;
    ASATextArea         commentTextArea         = new ASATextArea();
    
    ASALabel            finishTextLabel;


    ProcedureWizCommentPageGO() {

        super(ASAPluginImageLoader.getImage("procwiz", 1004));


        ((JComponent) commentTextArea.getScrollPane()).
                                        setPreferredSize(new Dimension(400, 100));


        /*
         * Add the comment label
         */
        commentTextLabel = new ASALabel();
        // Tying the label to the text area lets its mnemonic move focus into the area.
        commentTextLabel.setLabelFor(commentTextArea);
        // Row 0 holds the label; row 1 holds the area's scroll pane rather than the bare area,
        // with both weights 1.0 so it alone takes spare space.
        add(commentTextLabel, 1, 0, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST,  GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);


        /*
         * Add the comment text area.
         */
        add(commentTextArea.getScrollPane(), 
            1, 1, 0, 1, 1.0, 1.0, 
            GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);


        /*
         * Add some text to tell the user how to finish
         */
        finishTextLabel = new ASALabel();
        // The finish hint sits last, in row 2, with the wizard-finish insets instead of the usual
        // ones.
        add(finishTextLabel, 
            1, 2, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_WIZARD_FINISH, 0, 0);
    }
}
