/*
 * Builds one page of the remote-server wizard that gathers an external login: a multi-line
 * description, a checkbox, and three indented label-and-field rows for login name, password and
 * password confirmation. Below them come flexible vertical space and a closing sentence. All work
 * happens in the constructor, which places the components row by row on the grid of the wizard
 * panel base class. The interactive components are kept in package-private fields, so code in the
 * same package can reach their values; this class never reads them back itself.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASATextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

/**
 * Responsible for managing the external login section of the remote-server dialog wizard.
 */
class RemoteServerWizExternalLoginPageGO extends ASAWizardPanel
{
    // -------------------------------------------------------------
    // Instance Data Members...
    // -------------------------------------------------------------

    /**
     * Describing text label.
     */
    ASAMultiLineLabel externalLoginTextMultiLineLabel;


    /**
     * Enable external login checkbox.
     */
    ASACheckBox externalLoginCheckBox;

    /**
     * Text label for remote login textbox.
     */
    ASALabel remoteLoginTextLabel;

    /**
     * Text box for remote login name.
     */
    ASATextField remoteLoginTextField;

    /**
     * Text label for password textbox.
     */
    ASALabel passwordTextLabel;

    /**
     * Text box for password.
     */
    ASAPasswordField passwordTextField;

    /**
     * Text label for password confirmation textbox.
     */
    ASALabel confirmPasswordTextLabel;

    /**
     * Text box for confirm password.
     */
    ASAPasswordField confirmPasswordTextField;


    // -------------------------------------------------------------
    // Constructors...
    // -------------------------------------------------------------

    /**
     * Constructor for RemoteServerWizExternalLoginPageGO.
     */
    RemoteServerWizExternalLoginPageGO()
    {
        // The page image comes from the plugin image loader and is handed to the wizard panel base
        // class, whose grid the add calls below then fill.
        super(ASAPluginImageLoader.getImage("remserverwiz",
                1004));

        // No text is given here, so this label starts out empty.
        externalLoginTextMultiLineLabel = new ASAMultiLineLabel();
        // The twelve arguments follow the order of GridBagConstraints' full constructor:
        // component, column and row, width and height in cells, horizontal and vertical weight,
        // anchor, fill, insets, then internal padding. Here that means column 1, row 0, spanning
        // the rest of the row, with horizontal weight 1.0 so the label takes any extra width.
        add(
                externalLoginTextMultiLineLabel,
                1,
                0,
                GridBagConstraints.REMAINDER,
                1,
                1.0d,
                0.0d,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0,
                0);

        // The checkbox sits alone on row 1, and fill NONE keeps it at its natural width instead of
        // stretching it across the row.
        externalLoginCheckBox = new ASACheckBox(Support.getString("REMSERVER_WIZ_CHKB_EXTERNAL_LOGIN"));
        add(
                externalLoginCheckBox,
                1,
                1,
                GridBagConstraints.REMAINDER,
                1,
                0.0d,
                0.0d,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);

        // The field is created before its label because setLabelFor needs the target component,
        // which links the label's mnemonic and accessibility to this field.
        remoteLoginTextField = new ASATextField();
        remoteLoginTextLabel = new ASALabel(Support.getString("REMSERVER_WIZ_LBCM_LOGIN_NAME"));
        remoteLoginTextLabel.setLabelFor(remoteLoginTextField);
        // Labels take column 1, one cell wide with zero weight, while fields start at column 2,
        // span the rest of the row and carry weight 1.0, so extra width goes only to the fields.
        // INSETS_INDENT sets these rows in from the checkbox above them.
        add(
                remoteLoginTextLabel,
                1,
                2,
                1,
                1,
                0.0d,
                0.0d,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS_INDENT,
                0,
                0);
        add(
                remoteLoginTextField,
                2,
                2,
                GridBagConstraints.REMAINDER,
                1,
                1.0d,
                0.0d,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_INDENT,
                0,
                0);

        // The password row repeats the label-to-field pairing on row 3, using a password field for
        // the input.
        passwordTextField = new ASAPasswordField();
        passwordTextLabel = new ASALabel(Support.getString("REMSERVER_WIZ_LBCM_PASSWORD"));
        passwordTextLabel.setLabelFor(passwordTextField);
        add(
                passwordTextLabel,
                1,
                3,
                1,
                1,
                0.0d,
                0.0d,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS_INDENT,
                0,
                0);
        add(
                passwordTextField,
                2,
                3,
                GridBagConstraints.REMAINDER,
                1,
                1.0d,
                0.0d,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_INDENT,
                0,
                0);

        // The confirmation row repeats the same pattern on row 4; the two password fields are
        // separate components with no link between them here.
        confirmPasswordTextField = new ASAPasswordField();
        confirmPasswordTextLabel = new ASALabel(Support.getString("REMSERVER_WIZ_LBCM_CONFIRM_PASSWORD"));
        confirmPasswordTextLabel.setLabelFor(confirmPasswordTextField);
        add(
                confirmPasswordTextLabel,
                1,
                4,
                1,
                1,
                0.0d,
                0.0d,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS_INDENT,
                0,
                0);
        add(
                confirmPasswordTextField,
                2,
                4,
                GridBagConstraints.REMAINDER,
                1,
                1.0d,
                0.0d,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_INDENT,
                0,
                0);
        // The glue on row 5 is the only component with vertical weight (1.0) and vertical fill, so
        // it absorbs all extra height. This keeps rows 0–4 at the top and pushes the closing
        // sentence to the bottom.
        add(Box.createGlue(), 1, 5,
                GridBagConstraints.REMAINDER, 1, 0.0d, 1.0d,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                ASAGOConstants.INSETS_NONE, 0, 0);


        // The closing sentence label is not kept in a field. Row 6 places it below the glue, at
        // the bottom edge of the page.
        add(
                new ASALabel(Support.getString("REMSERVER_WIZ_SENT_FINISH")),
                1,
                6,
                GridBagConstraints.REMAINDER,
                1,
                0.0d,
                0.0d,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS,
                0,
                0);
    }
}
