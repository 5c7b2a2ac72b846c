package com.sybase.asa.plugin;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASARadioButton;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Page choosing between Watcom SQL and Transact SQL, each radio button with a description label
 * under it.
 */
class ProcedureWizDialectPageGO extends ASAWizardPanel {

    /**
     * Both buttons share one button group, so selecting one clears the other.
     */
    ASARadioButton watcomSQLRadioButton;
    ASARadioButton transactSQLRadioButton;


    /**
     * Rows alternate button, label, button, label from 1 to 4; INSETS_FIRST and INSETS_INDENT_LAST
     * give each pair its spacing and indent the description. The glue in row 5 takes the leftover
     * height so the choices stay at the top.
     */
    ProcedureWizDialectPageGO() {

        super(ASAPluginImageLoader.getImage("procwiz", 1004));


        /*
         * Add the prolog
         */
        add(new ASAMultiLineLabel(Support.getString("PROC_WIZ_QUES_DIALECT")), 
            1, 0, 0, 1, 1.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        
        /*
         * Watcom SQL radio button and its label
         */
        watcomSQLRadioButton = new ASARadioButton(
                                Support.getString("PROC_WIZ_RADB_WATCOM_SQL"));
        // Plain description text; it is not tied to its button through setLabelFor.
        ASALabel watcomSQLLabel = new ASALabel(
                                Support.getString("PROC_WIZ_LABL_WATCOM_SQL"));


        /*
         * Transact SQL radio button and its label
         */
        transactSQLRadioButton = new ASARadioButton(
                                Support.getString("PROC_WIZ_RADB_TRANSACT_SQL"));
        ASALabel transactSQLLabel = new ASALabel(
                                Support.getString("PROC_WIZ_LABL_TRANSACT_SQL"));

        
        /*
         * Add the two radio buttons to the buttongroup
         */
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
            watcomSQLRadioButton, transactSQLRadioButton });
        

        /*
         * Add the Watcom SQL radio button
         */
        add(watcomSQLRadioButton, 
            1, 1, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);

        
        /*
         * Add the label for the Watcom SQL radio button
         */
        add(watcomSQLLabel, 
            1, 2, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT_LAST, 0, 0);

        
        /*
         * Add the Transact SQL radio button
         */
        add(transactSQLRadioButton, 
            1, 3, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);

        
        /*
         * Add the label for the Transact SQL radio button
         */
        add(transactSQLLabel, 
            1, 4, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT_LAST, 0, 0);


        /*
         * Glue to take up the extra vertical space
         */
        add(Box.createGlue(), 1, 5, 0, 1, 0.0, 1.0, 
            GridBagConstraints.CENTER,  GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);      
    }
}
