/*
 * Builds the first page of a user wizard, where the user name is entered. A grid-bag layout stacks
 * two multi-line instruction labels, a label with a text field for the name, and a glue filler. A
 * running gridy counter gives each component the next row, so the order of the add calls is the
 * order on screen. No label text is set in this class, and the fields are package-private.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASATextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

class UserWizNamePageGO extends ASAWizardPanel
{
   //################################
   //# CONSTRUCTORS
   //################################

   UserWizNamePageGO()
   {
      super(null);

      // gridy starts at 0 and each add post-increments it, so the components fill rows 0 through 4
      // in call order.
      int gridy = 0;

      //Setup the Instructions.
      add(welcomeTextMultiLineLabel, 1,gridy++, 0,
            1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
      add(introTextMultiLineLabel, 1,gridy++, 0,
            1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

      //Setup the Username Input.
      userNameTextField = new ASATextField();
      // The 400 is only a preferred width; with HORIZONTAL fill and weight 1.0 the field can still
      // grow with the panel.
      userNameTextField.setPreferredWidth(400);
      userNameTextLabel = new ASALabel();
      // Links the label to the text field so the two are treated as a pair.
      userNameTextLabel.setLabelFor(userNameTextField);
      // Weight 0 and fill NONE keep the label at its natural size on the west edge.
      add(userNameTextLabel, 1,gridy++, 0,
            1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
      add(userNameTextField, 1,gridy++, 0,
            1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

      //Eat up the extra space.
      add(Box.createGlue(), 1,gridy++, 0,
            1, 0.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
   }

   //################################
   //# INSTANCE FIELDS
   //################################

   ASALabel userNameTextLabel;
   ASATextField userNameTextField;

   /**
    * Field initializers run after super(null) returns and before the rest of the constructor, so
    * these labels already exist when the constructor adds them.
    */
   ASAMultiLineLabel welcomeTextMultiLineLabel = new ASAMultiLineLabel();
   ASAMultiLineLabel introTextMultiLineLabel = new ASAMultiLineLabel();
}
