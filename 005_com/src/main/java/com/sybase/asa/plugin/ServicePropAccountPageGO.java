package com.sybase.asa.plugin;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASARadioButton;

import java.awt.GridBagConstraints;

import javax.swing.Box;

//--------------------------------------------------------------------------
// Service property sheet account page GO
// View and let the user changes service properties.
//--------------------------------------------------------------------------
class ServicePropAccountPageGO
extends ASAGridBagPanel
{
	/**
	 * Radio button to set service to run on local system.
	 */
	ASARadioButton localAccountRadioButton;

	/**
	 * Checkbox to set local account to allow to interact.
	 */
	ASACheckBox allowToInteractCheckBox;

	/**
	 * Radio button to set service to run on other account.
	 */
	ASARadioButton otherAccountRadioButton;

	/**
	 * Editable combo box for the other account.
	 */
	ASAComboBox otherAccountComboBox;

	/**
	 * Label for password field.
	 */
	ASALabel passwordTextLabel;

	/**
	 * Password field.
	 */
	ASAPasswordField passwordTextField;

	/**
	 * Label for confirmation of password field.
	 */
	ASALabel confirmPasswordTextLabel;

	/**
	 * Confirmation password field.
	 */
	ASAPasswordField confirmPasswordTextField;

	/**
	 * Service properties account page graphical object constructor.
	 * Sets up user interface components.
	 */
	ServicePropAccountPageGO()
	{
		ASALabel senc;

		// Rows run from 0 to 6: heading, local account, interact option, other account with its
		// combo box, password, confirmation, then filler.
		senc = new ASALabel( Support.getString("SERVICE_PROP_SENC_ACCOUNT") );
		add( senc, 0, 0, 0, 1, 0D, 0D,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS,
			0, 0 );

		localAccountRadioButton = new ASARadioButton( Support.getString("SERVICE_PROP_RADB_LOCAL") );
		add( localAccountRadioButton, 0, 1, 0, 1, 0D, 0D,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS,
			0, 0 );

		allowToInteractCheckBox = new ASACheckBox( Support.getString("SERVICE_PROP_CHKB_ALLOW_TO_INTERACT") );
		// Indented so the interact option reads as part of the local account choice.
		add( allowToInteractCheckBox, 0, 2, 0, 1, 0D, 0D,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS_INDENT_LAST,
			0, 0 );

		otherAccountRadioButton = new ASARadioButton( Support.getString("SERVICE_PROP_RADC_OTHER") );
		add( otherAccountRadioButton, 0, 3, 1, 1, 0D, 0D,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS,
			0, 0 );

		otherAccountComboBox = new ASAComboBox();
		// Editable so an account that is not in the list can be typed in.
		otherAccountComboBox.setEditable( true );
		add( otherAccountComboBox, 1, 3, 0, 1, 1D, 0D,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0, 0 );

		passwordTextField = new ASAPasswordField();
		// Both password fields get the same preferred width so their rows line up.
		passwordTextField.setPreferredWidth( 200 );

		passwordTextLabel = new ASALabel( Support.getString("SERVICE_PROP_LBCM_PASSWORD") );
		// setLabelFor ties the label to the field for its mnemonic and for accessibility.
		passwordTextLabel.setLabelFor( passwordTextField );
		// Indented under the other-account choice, since the passwords only apply to that account.
		add( passwordTextLabel, 0, 4, 1, 1, 0D, 0D,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS_INDENT,
			0, 0 );

		add( passwordTextField, 1, 4, 0, 1, 1D, 0D,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0, 0 );

		confirmPasswordTextField = new ASAPasswordField();
		confirmPasswordTextField.setPreferredWidth( 200 );

		confirmPasswordTextLabel = new ASALabel( Support.getString("SERVICE_PROP_LBCM_CONFIRM_PASSWORD") );
		confirmPasswordTextLabel.setLabelFor( confirmPasswordTextField );
		add( confirmPasswordTextLabel, 0, 5, 1, 1, 0D, 0D,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS_INDENT,
			0, 0 );

		add( confirmPasswordTextField, 1, 5, 0, 1, 1D, 0D,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0, 0 );

		// Grouping makes the local and other account choices mutually exclusive.
		ASAButtonGroup.createButtonGroup( new ASARadioButton[] { localAccountRadioButton, otherAccountRadioButton } );

		// The glue takes all spare space in both directions, so the controls stay packed at the
		// top.
		add( Box.createGlue(), 0, 6, 0, 1, 1D, 1D,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			ASAGOConstants.INSETS_NONE,
			0, 0 );

	}

}
