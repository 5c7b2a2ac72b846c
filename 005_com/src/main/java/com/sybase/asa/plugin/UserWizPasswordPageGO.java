/*
 * Builds the wizard page for connection rights and a password, in a grid-bag layout. Row 0 holds
 * an instruction label and row 1 a check box. Rows 2 and 3 each pair an indented label in column 1
 * with a password field in column 2. Row 4 is glue that takes the spare height. One gridy counter
 * places every component. On the two-column rows it is left unchanged for the label and advanced
 * only after the field, so the label and its field share a row.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASAPasswordField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

class UserWizPasswordPageGO extends ASAWizardPanel
{
   //################################
   //# CONSTRUCTORS
   //################################

   UserWizPasswordPageGO()
   {
      super(null);

      int gridy =0;

      //Setup the Allowed To Connect Instructions.
      add(allowedToConnectTextMultiLineLabel, 1,gridy++, 0,
            1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

      //Setup the Allowed to Connect Checkbox.
      allowedToConnectCheckBox = new ASACheckBox();
      // The check box gets no text in this class.
      add(allowedToConnectCheckBox, 1,gridy++, 0,
            1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

      passwordTextField = new ASAPasswordField();
      passwordTextField.setPreferredWidth(200);
      // Unlike the name page, this label takes its text from Support.getString using a key.
      passwordTextLabel = new ASALabel(Support.getString("USER_WIZ_LBCM_PASSWORD"));
      passwordTextLabel.setLabelFor(passwordTextField);
      // gridy is not incremented, so the password field goes on this same row in column 2.
      // INSETS_INDENT sets this label in from the rows above.
      add(passwordTextLabel, 1, gridy, 1,
            1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT, 0, 0);
      // This row has gridy 2. The field's weightx of 1.0 lets column 2 take the extra width, and
      // then gridy moves to row 3.
      add(passwordTextField, 2,gridy++, 0,
            1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

      confirmPasswordTextField = new ASAPasswordField();
      confirmPasswordTextField.setPreferredWidth(200);
      confirmPasswordTextLabel = new ASALabel(Support.getString("USER_WIZ_LBCM_CONFIRM_PASSWORD"));
      confirmPasswordTextLabel.setLabelFor(confirmPasswordTextField);
      // Same pattern as the password row: the label stays in column 1 without advancing gridy.
      add(confirmPasswordTextLabel, 1, gridy, 1,
            1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT, 0, 0);
      // The confirm field is in row 3. After it gridy becomes 4, the row for the glue.
      add(confirmPasswordTextField, 2,gridy++, 0,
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

   ASALabel passwordTextLabel;
   ASAPasswordField passwordTextField;
   ASALabel confirmPasswordTextLabel;
   ASAPasswordField confirmPasswordTextField;

   /**
    * Created by a field initializer, so it exists before the constructor body adds it. The check
    * box and password components are created inside the constructor.
    */
   ASAMultiLineLabel allowedToConnectTextMultiLineLabel = new ASAMultiLineLabel();
   ASACheckBox allowedToConnectCheckBox;
}
