/*
 * Lays out a settings page in three grid bag rows: a label, a scrolled multi-check list that the
 * label names, and a restore-defaults button. The list and the button are package-visible fields,
 * so other code fills the list and handles the button.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JLabel;
import javax.swing.JTable;

class PluginPreferencesPropGeneralPageGO extends ASAGridBagPanel
{
    ASAMultiCheckList settingsMultiCheckList = 
	new ASAMultiCheckList( new String[]{ null } );

    ASAButton restoreDefaultsButton;
    
    PluginPreferencesPropGeneralPageGO()
    {
	// turn off the header
	settingsMultiCheckList.setTableHeader( null );
	settingsMultiCheckList.setSorting( false );
	// Columns keep their own widths instead of being fitted to the viewport, so wide entries
	// scroll sideways.
	settingsMultiCheckList.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
	Dimension dim = new Dimension( 400, 250 );
	settingsMultiCheckList.getScrollPane().setPreferredSize( dim );
	JLabel subLabel = new ASALabel( 
	    Support.getString("PLUGINPREF_PROP_LBCM_SETTINGS") );
	subLabel.setLabelFor( settingsMultiCheckList );
	add( subLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, 
	     GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0 );
	// The scroll pane, not the list itself, is added; its 1.0 weights and BOTH fill give it all
	// extra space when the page is resized.
	add( settingsMultiCheckList.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, 
	     GridBagConstraints.WEST, GridBagConstraints.BOTH, 
	     ASAGOConstants.INSETS, 0, 0 );
	restoreDefaultsButton =
	    new ASAButton( Support.getString("PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS") );
	add( restoreDefaultsButton, 0, 2, 1, 1, 0.0, 0.0, 
	     GridBagConstraints.EAST, GridBagConstraints.NONE, 
	     ASAGOConstants.INSETS, 0, 0 );

    }
}
