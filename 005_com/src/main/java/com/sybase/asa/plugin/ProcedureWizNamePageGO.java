package com.sybase.asa.plugin;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * First wizard page: procedure name, owner, and whether to continue with the wizard or with a
 * template.
 */
class ProcedureWizNamePageGO extends ASAWizardPanel {

    /*
     * Text at the very beginning of the wizard
     */
    ASAMultiLineLabel welcomeTextMultiLineLabel = new ASAMultiLineLabel();


    /*
     * Text to tell you what to do for this page
     */
    ASAMultiLineLabel introTextMultiLineLabel = new ASAMultiLineLabel();


    /*
     * Procedure name text label
     */
    ASALabel nameTextLabel;


    /*
     * Procedure name text field
     */
    ASATextField nameTextField;


    /*
     * Owner text label
     */
    ASALabel ownerTextLabel;


    /*
     * Owner combo box
     */
    ASAComboBox ownerComboBox;


    /*
     * Label for the choice of creation method
     */
    ASALabel methodTextLabel;


    /*
     * Radio button:  Using the wizard
     */
    ASARadioButton wizardRadioButton;


    /*
     * Radio button:  Using a template
     */
    ASARadioButton templateRadioButton;


    /*
     * Finish text
     */
    ASALabel finishTextLabel;

    
    /**
     * Rows run 0 to 10 in order. The text field and the combo box are created before their labels
     * so each setLabelFor call has its target.
     */
    ProcedureWizNamePageGO() {

        super(ASAPluginImageLoader.getImage("procwiz", 1004));

        
        /*
         * The welcome text
         */
        add(welcomeTextMultiLineLabel, 
            1, 0, 0, 1, 1.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);


        /*
         * The intro text
         */
        add(introTextMultiLineLabel, 
            1, 1, 0, 1, 1.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);


        /*
         * Proc name text field
         */
        nameTextField = new ASATextField();
        // The field also has horizontal weight 1.0 and HORIZONTAL fill, so 400 is only a starting
        // width and it can grow with the page.
        nameTextField.setPreferredWidth(400);


        /*
         * Proc name label
         */
        nameTextLabel = new ASALabel();
        // The label's mnemonic moves focus to the name field.
        nameTextLabel.setLabelFor(nameTextField);
        add(nameTextLabel, 
            1, 2, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);


        /*
         * Add the Name text field (which goes BELOW the question/label)
         */
        add(nameTextField, 
            1, 3, 0, 1, 1.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);


        /*
         * Owner combo box
         */
        ownerComboBox = new ASAComboBox();
        // this causes icons to be shown and icon text data to be loaded
        ownerComboBox.setHasIconTextData(true);

        /*
         * Owner text label
         */
        ownerTextLabel = new ASALabel();
        // Unlike the name field, the combo box has no weight and no fill, so it keeps its
        // preferred width.
        ownerTextLabel.setLabelFor(ownerComboBox);
        add(ownerTextLabel, 
            1, 4, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);


        add(ownerComboBox, 
            1, 5, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);


        /*
         * Label for the choice of creation method
         */
        methodTextLabel = new ASALabel();


        /*
         * radio button: Using the wizard
         */
        wizardRadioButton = new ASARadioButton(
                                Support.getString("PROC_WIZ_RADB_WIZARD"));


        /*
         * radio button: Using a template
         */
        templateRadioButton = new ASARadioButton(
                                    Support.getString("PROC_WIZ_RADB_TEMPLATE"));


        /*
         * Add the two radio buttons to the buttongroup
         */
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
                                            wizardRadioButton,
                                            templateRadioButton });


        /*
         * Add the creation method label
         */
        add(methodTextLabel, 
            1, 6, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);


        /*
         * Add the Wizard radio button
         */
        add(wizardRadioButton, 
            1, 7, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);


        /*
         * Add the Template radio button
         */
        add(templateRadioButton, 
            1, 8, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);


        /*
         * Glue to take up the extra vertical space
         */
        add(Box.createGlue(), 
            1, 9, 0, 1, 0.0, 1.0, 
            GridBagConstraints.CENTER,  GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);      


        /*
         * Add some text to tell the user how to finish
         */
        finishTextLabel = new ASALabel();
        // This row comes after the glue in row 9, which takes the spare height, so the finish hint
        // sits at the bottom of the page.
        add(finishTextLabel, 
            1, 10, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_WIZARD_FINISH, 0, 0);
    }
}
