/*
 * Lays out a three-row grid-bag page: a heading for the executable, a labelled file-name editor
 * with a browse button, and a labelled multi-line parameters area. The editors are package-visible
 * fields; the page holds no values of its own.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextArea;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JLabel;

//--------------------------------------------------------------------------
// Service property sheet configuration page GO
// View and let the user changes service properties configuration info.
//--------------------------------------------------------------------------
class ServicePropConfigurationPageGO
extends ASAGridBagPanel
{
	/**
	 * Executable name.
	 */
	ASAFileNameEditor fileNameEditor;

	/**
	 * Executable parameters.
	 */
	ASATextArea parametersTextArea;

	/**
	 * Service properties configuration page graphical object constructor.
	 * Sets up user interface components.
	 */
	ServicePropConfigurationPageGO()
	{
		ASALabel label;
		JLabel jLabel;

		label = new ASALabel( Support.getString("SERVICE_PROP_SENC_EXECUTABLE") );
		add( label, 0, 0, 0, 1, 0D, 0D,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS,
			0, 0 );

		fileNameEditor = new ASAFileNameEditor( Support.getString("SERVICE_PROP_BTTE_BROWSE"), 3, true, 65536 );
		fileNameEditor.getTextField().setPreferredWidth( 250 );
		label = new ASALabel( Support.getString("SERVICE_PROP_LBCM_FILE_NAME") );
		label.setLabelFor( fileNameEditor.getTextField() );
		fileNameEditor.alignLeftLabel( label );
		// The NORTHWEST anchor keeps the label at the top of its row if the row grows taller than
		// the label.
		add( label, 0, 1, 1, 1, 0D, 0D,
			GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS,
			0, 0 );
		add( fileNameEditor, 1, 1, 0, 1, 1D, 0D,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS_NONE,
			0, 0 );

		parametersTextArea = new ASATextArea();
		// Sizing goes on the scroll pane because the pane, not the bare text area, is what gets
		// placed in the layout.
		parametersTextArea.getScrollPane().setPreferredSize( new Dimension( 250, 100 ) );
		jLabel = new ASALabel( Support.getString("SERVICE_PROP_LBCM_PARAMETERS") );
		jLabel.setLabelFor( parametersTextArea );
		add( jLabel, 0, 2, 1, 1, 0D, 0D,
			GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS,
			0, 0 );

		// Weights of 1 in both directions with BOTH fill give this area all spare width and
		// height, so it absorbs resizing.
		add( parametersTextArea.getScrollPane(), 1, 2, 1, 1, 1D, 1D,
			GridBagConstraints.WEST, GridBagConstraints.BOTH,
			ASAGOConstants.INSETS,
			0, 0 );

	}

}
