/*
 * Builds a wizard page for a return value: a return-type combo box, a row with size and scale spin
 * boxes, and a variable-name text field, with vertical glue keeping everything at the top. Rows 0,
 * 1, 3 and 4 span the width, while row 2 splits into columns 1 to 5, where leading glue takes the
 * spare width so the size and scale pairs sit to the right. Nothing here fills the combo box or
 * reads any value; the package-visible fields leave that to other code.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASpinBox;
import com.sybase.asa.ASATextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

class ProcedureWizReturnPageGO extends ASAWizardPanel {

    ASAComboBox returnTypeComboBox = new ASAComboBox();

    ASALabel    sizeTextLabel;

    ASASpinBox  sizeSpinBox;

    ASALabel    scaleTextLabel;

    ASASpinBox  scaleSpinBox;
    
    ASATextField variableNameTextField;


    ProcedureWizReturnPageGO() {

        super(ASAPluginImageLoader.getImage("procwiz", 1004));

        /*
         * Return type label
         */
        JLabel label = new ASALabel(Support.getString("PROC_WIZ_QUEM_RETURN_TYPE"));
        label.setLabelFor(returnTypeComboBox);
        add(label, 
            1, 0, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        
        /*
         * Data type
         */    
        add(returnTypeComboBox,
            1, 1, 0, 1, 1.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);


        /*
         * Glue at the start of the size/scale row, taking up the
         * horizontal space before the spinboxes.
         */
        add(Box.createGlue(), 
            1, 2, 1, 1, 1.0, 0.0, 
            GridBagConstraints.CENTER,  GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);      


        /*
         * Size spinbox:  This is >= 1.
         */
        sizeSpinBox = new ASASpinBox();
        // Size can never be set below 1; the scale box gets no minimum here.
        sizeSpinBox.setMinimum(1);
        // Sized to show six digits, so any value up to 999999 is fully visible.
        sizeSpinBox.setPreferredWidthToDigits(6);

        /*
         * size label 
         */
        sizeTextLabel = new ASALabel(Support.getString("PROC_WIZ_LBCM_SIZE"));
        // The label targets the spin box's inner text field, not the spin box, so its mnemonic
        // moves focus to where typing happens.
        sizeTextLabel.setLabelFor(sizeSpinBox.getTextField());
        add(sizeTextLabel, 
            2, 2, 1, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);      

        // Label and box take columns 2 and 3, each one cell wide with zero weight, so they keep
        // their preferred size.
        add(sizeSpinBox, 
            3, 2, 1, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);      


        /*
         * Scale spinbox
         */
        scaleSpinBox = new ASASpinBox();
        scaleSpinBox.setPreferredWidthToDigits(6);

        /*
         * scale label 
         */
        scaleTextLabel = new ASALabel(Support.getString("PROC_WIZ_LBCM_SCALE"));
        // As with size, focus goes to the inner text field.
        scaleTextLabel.setLabelFor(scaleSpinBox.getTextField());
        add(scaleTextLabel, 
            4, 2, 1, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);      

        // Columns 4 and 5 close row 2, so the scale box sits at its right end.
        add(scaleSpinBox, 
            5, 2, 1, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);      


        /*
         * Variable name text field
         */
        variableNameTextField = new ASATextField();
        variableNameTextField.setPreferredWidth(400);


        /*
         * Variable name label
         */
        label = new ASALabel(Support.getString("PROC_WIZ_QUEM_VARIABLE_NAME"));
        // The label variable is reused; the first label is already in the panel, so reassigning
        // the variable leaves it there.
        label.setLabelFor(variableNameTextField);
        // Row 3, with the text field below it in row 4, keeps the label above its field as in the
        // return-type rows.
        add(label, 
            1, 3, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        
        /*
         * Variable name text field
         */    
        add(variableNameTextField,
            1, 4, 0, 1, 1.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);


        /*
         * Glue to take up the extra vertical space
         */
        add(Box.createGlue(), 
            1, 5, 0, 1, 0.0, 1.0, 
            GridBagConstraints.CENTER,  GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);      
    }
}
