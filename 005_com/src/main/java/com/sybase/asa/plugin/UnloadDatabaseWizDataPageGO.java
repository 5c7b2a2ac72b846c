/*
 * Builds a wizard page that asks how to unload a database and how to reload it, laid out in a
 * single column. Two pairs of mutually exclusive radio buttons bracket a directory field, and a
 * closing sentence sits at the bottom. The buttons and the directory editor are kept in
 * package-visible fields, but this constructor only builds and places them and selects none.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASARadioButton;

import javax.swing.Box;
import javax.swing.JLabel;

class UnloadDatabaseWizDataPageGO extends ASAWizardPanel {
// ------------------------------ Fields ------------------------------

	ASARadioButton internalUnloadRadioButton;
	ASARadioButton externalUnloadRadioButton;
	ASAFileNameEditor unloadDirectoryNameEditor;
	ASARadioButton internalReloadRadioButton;
	ASARadioButton externalReloadRadioButton;


// ---------------------------- Constructors ----------------------------

	UnloadDatabaseWizDataPageGO() {
		super(ASAPluginImageLoader.getImage("unloadwiz", 1004));
		// Row counter: each add takes the current value and increments it, so the ten components
		// fill rows 0 through 9 in the order they are added.
		int charlie = 0;
		ASAMultiLineLabel unloadTypeLabel = new ASAMultiLineLabel(Support.getString("UNLOAD_WIZ_QUES_UNLOAD_TYPE"));
		internalUnloadRadioButton = new ASARadioButton(Support.getString("UNLOAD_WIZ_RADB_INTERNAL_UNLOAD"));
		externalUnloadRadioButton = new ASARadioButton(Support.getString("UNLOAD_WIZ_RADB_EXTERNAL_UNLOAD"));
		// Grouping the two unload buttons allows at most one of them to be selected at a time.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] { internalUnloadRadioButton, externalUnloadRadioButton });
		add(unloadTypeLabel, 1, charlie++, 0, 1, 1.0, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
		add(internalUnloadRadioButton, 1, charlie++, 0, 1, 0, 0, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
		add(externalUnloadRadioButton, 1, charlie++, 0, 1, 0, 0, 17, 0, ASAGOConstants.INSETS_LAST, 0, 0);
		unloadDirectoryNameEditor = new ASAFileNameEditor(2, Support.getString("UNLOAD_WIZ_BTTE_BROWSE_UNLOAD_DIRECTORY"), 3);
		// Fixes the directory text field's preferred width at 300 so the field is not sized only
		// by its content.
		unloadDirectoryNameEditor.getTextField().setPreferredWidth(300);
		JLabel unloadDirectoryLabel = new ASALabel(Support.getString("UNLOAD_WIZ_SNCM_UNLOAD_DIRECTORY"));
		// Linking the label to the text field lets Swing move focus to the field through the
		// label's mnemonic and supports accessibility.
		unloadDirectoryLabel.setLabelFor(unloadDirectoryNameEditor.getTextField());
		add(unloadDirectoryLabel, 1, charlie++, 0, 1, 0, 0, 18, 0, ASAGOConstants.INSETS, 0, 0);
		add(unloadDirectoryNameEditor, 1, charlie++, 0, 1, 1.0, 0, 17, 2, ASAGOConstants.INSETS_NONE, 0, 0);
		ASAMultiLineLabel reloadTypeLabel = new ASAMultiLineLabel(Support.getString("UNLOAD_WIZ_QUES_RELOAD_TYPE"));
		internalReloadRadioButton = new ASARadioButton(Support.getString("UNLOAD_WIZ_RADB_INTERNAL_RELOAD"));
		externalReloadRadioButton = new ASARadioButton(Support.getString("UNLOAD_WIZ_RADB_EXTERNAL_RELOAD"));
		// This is a separate group from the unload buttons, so one reload choice and one unload
		// choice can be selected together.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] { internalReloadRadioButton, externalReloadRadioButton });
		add(reloadTypeLabel, 1, charlie++, 0, 1, 1.0, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
		add(internalReloadRadioButton, 1, charlie++, 0, 1, 0, 0, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
		add(externalReloadRadioButton, 1, charlie++, 0, 1, 0, 0, 17, 0, ASAGOConstants.INSETS_LAST, 0, 0);
		// Expandable glue sits between the reload choices and the closing sentence, so spare
		// height can go to this row rather than spreading out the controls.
		add(Box.createGlue(), 1, charlie++, 0, 1, 0, 1.0, 10, 3, ASAGOConstants.INSETS_NONE, 0, 0);
		add(new ASALabel(Support.getString("UNLOAD_WIZ_SENT_FINISH")), 1, charlie++, 0, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
	}


}
