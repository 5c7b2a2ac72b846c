/*
 * Builds the Extract Database Wizard page that asks for the extract type, an extract directory and
 * the reload type, all in one constructor. Each widget goes into a single column through add(...),
 * whose second number steps from row 0 to row 9, so the order of these calls sets the order on
 * screen. The two radio-button pairs and the directory editor are kept as fields, so they can be
 * reached after construction; the labels and the spacer stay local.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASARadioButton;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

/**
 * The client page GO for capturing the options of extraction & reload to be
 * performed by the Extract Database Wizard
 */
class ExtractDatabaseWizDataPageGO extends ASAWizardPanel {

    // GUI Objects

    // The radio buttons to specify extract type.
    ASARadioButton internalExtractRadioButton;
    /**
     * The extract-type pair, built and grouped together in the constructor.
     */
    ASARadioButton externalExtractRadioButton;
    // The editor for the extract directory
    ASAFileNameEditor extractDirectoryNameEditor;
    // The radio buttons to specify reload type.
    ASARadioButton internalReloadRadioButton;
    /**
     * The reload-type pair, laid out the same way as the extract pair but in rows 5 to 7.
     */
    ASARadioButton externalReloadRadioButton;

    ExtractDatabaseWizDataPageGO() {
	// The image lookup passes its key and number straight to the panel superclass, which takes
	// them before any widget is added.
	super(ASAPluginImageLoader.getImage("extractwiz", 1004));
	ASAMultiLineLabel selExtractTypeText;
	ASAMultiLineLabel selReloadTypeText;
	JLabel extractDirectoryNameLabel;
	Component padding;
	ASALabel labels;

	// -- first section to select extract type

	selExtractTypeText = new ASAMultiLineLabel(Support
		.getString("EXTRACT_WIZ_QUES_EXTRACT_TYPE"));
	internalExtractRadioButton = new ASARadioButton(Support
		.getString("EXTRACT_WIZ_RADB_INTERNAL_EXTRACT"));
	externalExtractRadioButton = new ASARadioButton(Support
		.getString("EXTRACT_WIZ_RADB_EXTERNAL_EXTRACT"));
	// Grouping the pair lets the wizard treat the two buttons as one choice.
	ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
		internalExtractRadioButton, externalExtractRadioButton });
	add(selExtractTypeText, 1, 0, 0, 1, 1.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		ASAGOConstants.INSETS, 0, 0);
	// The first button of a pair uses INSETS_FIRST and the last uses INSETS_LAST, so each pair
	// sits as a block under its question text.
	add(internalExtractRadioButton, 1, 1, 0, 1, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		ASAGOConstants.INSETS_FIRST, 0, 0);
	add(externalExtractRadioButton, 1, 2, 0, 1, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		ASAGOConstants.INSETS_LAST, 0, 0);

	// - create a file name editor to select the extract directory

	extractDirectoryNameEditor = new ASAFileNameEditor(
		JFileChooser.DIRECTORIES_ONLY, Support
			.getString("EXTRACT_WIZ_BTTE_BROWSE_EXTRACT_DIRECTORY"),
		3);
	// A preferred width of 300 keeps the path field readable even before the layout stretches it.
	extractDirectoryNameEditor.getTextField().setPreferredWidth(300);

	extractDirectoryNameLabel = new ASALabel(Support
		.getString("EXTRACT_WIZ_SNCM_EXTRACT_DIRECTORY"));
	// setLabelFor ties the label to the editor's text field, so the label's mnemonic and
	// accessibility text refer to that field.
	extractDirectoryNameLabel.setLabelFor(extractDirectoryNameEditor
		.getTextField());

	add(extractDirectoryNameLabel, 1, 3, 0, 1, 0.0, 0.0,
		GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		ASAGOConstants.INSETS, 0, 0);

	// With weightx 1.0 and HORIZONTAL fill, the editor grows with the page width, while the
	// buttons keep their natural size.
	add(extractDirectoryNameEditor, 1, 4, 0, 1, 1.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		ASAGOConstants.INSETS_NONE, 0, 0);

	// -- next section to select reload type
	selReloadTypeText = new ASAMultiLineLabel(Support
		.getString("EXTRACT_WIZ_QUES_RELOAD_TYPE"));
	internalReloadRadioButton = new ASARadioButton(Support
		.getString("EXTRACT_WIZ_RADB_INTERNAL_RELOAD"));
	externalReloadRadioButton = new ASARadioButton(Support
		.getString("EXTRACT_WIZ_RADB_EXTERNAL_RELOAD"));
	ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
		internalReloadRadioButton, externalReloadRadioButton });
	add(selReloadTypeText, 1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	add(internalReloadRadioButton, 1, 6, 0, 1, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		ASAGOConstants.INSETS_FIRST, 0, 0);
	add(externalReloadRadioButton, 1, 7, 0, 1, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		ASAGOConstants.INSETS_LAST, 0, 0);

	// padding and finish label
	padding = Box.createGlue();
	// This glue has weighty 1.0 and VERTICAL fill, so it takes up any spare height and pushes the
	// finish sentence in row 9 to the bottom of the page.
	add(padding, 1, 8, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);

	labels = new ASALabel(
		Support.getString("EXTRACT_WIZ_SENT_FINISH"));
	add(labels, 1, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

    }
}
