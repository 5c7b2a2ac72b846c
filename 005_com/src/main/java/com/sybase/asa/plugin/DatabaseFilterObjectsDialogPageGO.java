/*
 * Lays out a grid-bag panel with a database caption next to an empty name label, a two-column
 * check list for name and comment under a users caption, and select-all, clear-all and
 * restore-defaults buttons. Only the constructor exists. The fields are package-private, and this
 * class fills in no text or list data and attaches no listeners to them.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASAMultiListColumnInfo;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JLabel;

class DatabaseFilterObjectsDialogPageGO extends ASAGridBagPanel{

	ASALabel databaseNameLabel;

	ASAMultiCheckList usersMultiCheckList;

	ASAButton selectAllButton;
	ASAButton clearAllButton;
	ASAButton restoreDefaultsButton;

	DatabaseFilterObjectsDialogPageGO() {
		
		// Row 0 is a nested panel that pairs the database caption with the name label, spanning
		// every column of this panel through REMAINDER.
		ASABaseGridBagPanel databaseInfoPanel = new ASABaseGridBagPanel(
				ASAGOConstants.INSETS_NONE);


		ASALabel databaseLabel = new ASALabel(Support
				.getString("LABC_DATABASE"));

		databaseNameLabel = new ASALabel();

		databaseInfoPanel
				.add(databaseLabel, 0, 0, 1, 1,
						0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		databaseInfoPanel.add(databaseNameLabel, 1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		
		this.add(databaseInfoPanel, 0, 0, GridBagConstraints.REMAINDER, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS_NONE, 0, 0);
		
		ASAMultiListColumnInfo[] multiListColumnInfo = {
				new ASAMultiListColumnInfo(Support.getString("TBLH_NAME"),
						Support.getString("TBLH_NAME_TTIP")),
				new ASAMultiListColumnInfo(Support.getString("TBLH_COMMENT"),
						Support.getString("TBLH_COMMENT_TTIP")) };

		usersMultiCheckList = new ASAMultiCheckList(multiListColumnInfo);
		usersMultiCheckList.setColumnHasIconTextData(0, true);
		
		final int scrollPaneWidth = 350;
		// The list asks for 350x250 pixels. Its gridheight of 0 below is
		// GridBagConstraints.REMAINDER, so it runs down past the button rows, and its 1.0 weights
		// give it all the extra space when the panel grows.
		usersMultiCheckList.getScrollPane().setPreferredSize(new Dimension(scrollPaneWidth, 250));

		JLabel usersLabel = new ASALabel(Support
				.getString("DATABASE_FILTER_OBJECTS_DLG_SNCM_USERS"));
		// setLabelFor ties the users caption to the list for mnemonic focus and accessibility.
		usersLabel.setLabelFor(usersMultiCheckList);

		this.add(usersLabel, 0, 1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		this.add(usersMultiCheckList.getScrollPane(), 0, 2, 1, 0, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);

		selectAllButton = new ASAButton(Support
				.getString("DATABASE_FILTER_OBJECTS_DLG_BTTN_SELECT_ALL"));

		clearAllButton = new ASAButton(Support
				.getString("DATABASE_FILTER_OBJECTS_DLG_BTTN_CLEAR_ALL"));

		restoreDefaultsButton = new ASAButton(Support
				.getString("DATABASE_FILTER_OBJECTS_DLG_BTTN_RESTORE_DEFAULTS"));

		// The buttons sit in column 1, on rows 2 to 4 beside the list, anchored top-left and
		// stretched to the column width; with zero weights they keep their size while the list
		// grows.
		this.add(selectAllButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(clearAllButton, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(restoreDefaultsButton, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	}


}
