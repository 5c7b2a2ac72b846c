/*
 * Builds the general page of a breakpoint edit dialog as a two-column grid. Each row pairs a label
 * in column 0 with a control in column 1: server, database, routine name, condition and hit count,
 * with an enabled check box last. The constructor only lays out the controls. The combo boxes,
 * count field and check box are kept in package-visible fields and get no values here. The routine
 * label's wording is picked from the breakpoint's position info.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAIntegerTextField;
import com.sybase.asa.ASALabel;
import com.sybase.asa.debugger.DebugPositionInfo;
import com.sybase.asa.debugger.ProcedureInfo;
import com.sybase.util.MemoryComboBox;
import com.sybase.util.MemoryComboBoxUpdater;

import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.JLabel;

class EditBreakpointDialogPageGO extends ASAGridBagPanel {

	ASAComboBox			serverNameCBox;
	ASAComboBox			databaseNameCBox;
	ASAComboBox			typeNameCBox;
	MemoryComboBox	    conditionComboBox;
	ASAIntegerTextField	countTextField;
	ASACheckBox			enabledCheckBox;

	EditBreakpointDialogPageGO(MemoryComboBoxUpdater updater,
					Vector conditionList,
					BreakpointInfo bpi) {

		super();

		JLabel label;

		label = new ASALabel(Support.getString("LABC_SERVER_NAME"));
		add(label, 0, 0, 1, 1, 0d, 0d, GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE,  ASAGOConstants.INSETS, 0, 0);

		serverNameCBox = new ASAComboBox();
		serverNameCBox.setHasIconTextData(true);
		// Ties the label to its control, so the label's mnemonic and accessibility info point at
		// the combo box.
		label.setLabelFor(serverNameCBox);
		// Width 0 (GridBagConstraints.REMAINDER) ends the row, and weight 1d gives the control all
		// spare width while labels keep 0d and their natural size.
		add(serverNameCBox, 1, 0, 0, 1, 1d, 0d, GridBagConstraints.NORTHWEST,
			GridBagConstraints.HORIZONTAL,  ASAGOConstants.INSETS, 0, 0);

		label = new ASALabel(Support.getString("LABC_DATABASE_NAME"));
		add(label, 0, 1, 1, 1, 0d, 0d, GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE,  ASAGOConstants.INSETS, 0, 0);

		databaseNameCBox = new ASAComboBox();
		databaseNameCBox.setHasIconTextData(true);
		label.setLabelFor(databaseNameCBox);
		add(databaseNameCBox, 1, 1, 0, 1, 1d, 0d, GridBagConstraints.NORTHWEST,
			GridBagConstraints.HORIZONTAL,  ASAGOConstants.INSETS, 0, 0);

		// With no position info the row falls back to the procedure label. Otherwise the key id is
		// tested for Java class, then event, then trigger, so a key matching more than one test
		// gets the earliest label, and anything else is treated as a procedure.
		if (bpi.bi != null) {
		    if (ProcedureInfo.isJavaClass(
			    ((DebugPositionInfo)bpi.bi).getProcedureKeyId())) {
			label = new ASALabel(Support.getString("LABC_JAVA_CLASS_NAME"));
		    } else if (ProcedureInfo.isEvent(
                            ((DebugPositionInfo)bpi.bi).getProcedureKeyId())) {
			label = new ASALabel(Support.getString("LABC_EVENT_NAME"));
		    } else {
			if (ProcedureInfo.isTrigger(
				((DebugPositionInfo)bpi.bi).getProcedureKeyId())) {
			    label = new ASALabel(Support.getString("LABC_TRIGGER_NAME"));
			} else {
			    label = new ASALabel(Support.getString("LABC_PROCEDURE_NAME"));
			}
		    }
		} else {
		    label = new ASALabel(Support.getString("LABC_PROCEDURE_NAME"));
		}
		add(label, 0, 2, 1, 1, 0d, 0d, GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE,  ASAGOConstants.INSETS, 0, 0);
		typeNameCBox = new ASAComboBox();
		typeNameCBox.setHasIconTextData(true);
		label.setLabelFor(typeNameCBox);
		add(typeNameCBox, 1, 2, 0, 1, 1d, 0d, GridBagConstraints.NORTHWEST,
			GridBagConstraints.HORIZONTAL,  ASAGOConstants.INSETS, 0, 0);

		label = new ASALabel(Support.getString("LABC_CONDITION"));
		add(label, 0, 3, 1, 1, 0d, 0d, GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE,  ASAGOConstants.INSETS, 0, 0);
		// The condition box is built from the given updater and list of conditions, and both the
		// label and the layout use the Swing component returned by getComponent.
		conditionComboBox = new MemoryComboBox(
									updater, conditionList);
		label.setLabelFor(conditionComboBox.getComponent());
		add(conditionComboBox.getComponent(),
			1, 3, 0, 1, 1d, 0d, GridBagConstraints.NORTHWEST,
			GridBagConstraints.HORIZONTAL,  ASAGOConstants.INSETS, 0, 0);

		label = new ASALabel(Support.getString("LABC_COUNT"));
		add(label, 0, 4, 1, 1, 0d, 0d, GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE,  ASAGOConstants.INSETS, 0, 0);
		countTextField = new ASAIntegerTextField();
		label.setLabelFor(countTextField);
		add(countTextField,
			1, 4, 0, 1, 1d, 0d, GridBagConstraints.NORTHWEST,
			GridBagConstraints.HORIZONTAL,  ASAGOConstants.INSETS, 0, 0);
		enabledCheckBox = new ASACheckBox(Support.getString("CHKB_ENABLED"));
		// Spanning the rest of row 5 with weights 1d in both directions, the check box absorbs all
		// leftover space. Anchored NORTHWEST without fill, it keeps the rows above packed at the
		// top-left.
		add(enabledCheckBox, 0, 5, 0, 0, 1d, 1d, GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
	}
}
