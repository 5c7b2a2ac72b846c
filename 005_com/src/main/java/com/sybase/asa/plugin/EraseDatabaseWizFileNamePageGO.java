/*
 * Lays out the erase database wizard page where the user names the database file to erase and
 * gives its encryption key. Rows run top to bottom: title, file label, file name editor with its
 * browse button, key label, password field, a stretchable gap and a closing line of text. The file
 * name editor, key label and key field are kept in package-visible fields, and the constructor
 * sets no initial values in any of them.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASAPasswordField;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

/**
 * This class is the graphical object for the Erase database wizard file name
 * page.
 *
 * @see		ASAFileNameEditor
 */
class EraseDatabaseWizFileNamePageGO extends ASAWizardPanel {

    // ------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------

    /**
     * File name editor for file to be erased
     */
    ASAFileNameEditor fileNameEditor;

    ASALabel encryptionKeyTextLabel;
    ASAPasswordField encryptionKeyTextField;

    // ------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------

    EraseDatabaseWizFileNamePageGO() {

	// The page image is loaded by name and number and handed to the wizard panel before any rows
	// are added.
	super(ASAPluginImageLoader.getImage("erasewiz", 1004));

	// ------------------------------------------------------------------
	// Create this page's graphical object.
	// ------------------------------------------------------------------

	JLabel	label;

	// ------------------------------------------------------------------
	// Title text
	// ------------------------------------------------------------------

	ASAMultiLineLabel title =
		new ASAMultiLineLabel(Support.getString("ERASE_WIZ_SENT_FILE"));
	
	// ------------------------------------------------------------------
	// File to be erased
	// ------------------------------------------------------------------

	fileNameEditor = new ASAFileNameEditor(
					Support.getString("ERASE_WIZ_BTTE_BROWSE"),
					3, true, 1);
	// Gives the editor's text field a preferred width of 400 so long file paths have room.
	fileNameEditor.getTextField().setPreferredWidth(400);
	label = new ASALabel(Support.getString("ERASE_WIZ_QUEM_FILE"));
	label.setLabelFor(fileNameEditor.getTextField());

	// add title
	add(title, 1, 0, 0, 1, 1d, 0d,
		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		ASAGOConstants.INSETS, 0, 0);

	add(label, 1, 1, 0, 1, 0d, 0d,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		ASAGOConstants.INSETS, 0, 0);

	// add fileNameEditor panel
	add(fileNameEditor, 1, 2, 0, 1, 1d, 0d,
		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		ASAGOConstants.INSETS_NONE, 0, 0);

	// ------------------------------------------------------------------
	// Encryption key textfield
	// ------------------------------------------------------------------
	encryptionKeyTextField = new ASAPasswordField();
	// The key field asks for a preferred width of 200, half that of the file name field.
	encryptionKeyTextField.setPreferredWidth(200);
	encryptionKeyTextLabel =
	    new ASALabel(Support.getString("ERASE_WIZ_QUEM_ENCRYPTION_KEY"));
	encryptionKeyTextLabel.setLabelFor(encryptionKeyTextField);

	// Unlike the file label, which is a local, the key label is held in a field.
	add(encryptionKeyTextLabel, 1, 3, 0, 1, 0d, 0d,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		ASAGOConstants.INSETS, 0, 0);

	add(encryptionKeyTextField, 1, 4, 0, 1, 1d, 0d,
		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		ASAGOConstants.INSETS, 0, 0);

	// ------------------------------------------------------------------
	// Finish text
	// ------------------------------------------------------------------
	add(Box.createGlue(), 1, 5, 0, 1, 0d, 1d,
	    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
	    ASAGOConstants.INSETS_NONE, 0, 0);

	// The glue in row 5 has weight 1d and vertical fill, so it takes all spare height. This finish
	// text therefore sits at the bottom of the page, spaced by the wizard-finish insets.
	add(new ASALabel(Support.getString("ERASE_WIZ_SENT_FINISH")),
	    1, 6, 0, 1, 0d, 0d,
	    GridBagConstraints.WEST, GridBagConstraints.NONE,
	    ASAGOConstants.INSETS_WIZARD_FINISH, 0, 0);
    }
}
