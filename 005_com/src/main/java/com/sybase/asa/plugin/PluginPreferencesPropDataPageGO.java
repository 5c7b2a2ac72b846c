package com.sybase.asa.plugin;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPanel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;

/**
 * Property page for picking the table data font: system, editor or a custom font shown by name
 * with a browse button.
 */
class PluginPreferencesPropDataPageGO extends ASAGridBagPanel
{
    ASARadioButton systemFont;

    ASARadioButton editorFont;

    ASARadioButton customFont;

    ASATextField fontName;

    ASAButton browseFont;


    /**
     * Stays null after construction; nothing here sets it.
     */
    private Font _customFontObject = null;

    PluginPreferencesPropDataPageGO()
    {
	int gridy = 0;
	// vertical panel holding the label, the radio buttons and the font row
	Container capivp = new ASAPanel();
	capivp.setLayout( new BoxLayout( capivp, BoxLayout.Y_AXIS ) );

	// create the radio buttons (system font, editor font, custom font)
	ASALabel whichFontLabel = 
	    new ASALabel( Support.getString("PLUGINPREF_PROP_DATA_WHICH_FONT") );
	systemFont = 
	    new ASARadioButton( Support.getString("PLUGINPREF_PROP_DATA_SYSTEM_FONT") );
	editorFont = 
	    new ASARadioButton( Support.getString("PLUGINPREF_PROP_DATA_EDITOR_FONT") );
	customFont = 
	    new ASARadioButton( Support.getString("PLUGINPREF_PROP_DATA_CUSTOM_FONT") );
	// The group makes the three font choices mutually exclusive.
	ButtonGroup bg = new ButtonGroup();
	bg.add( systemFont );
	bg.add( editorFont );
	bg.add( customFont );
	fontName = new ASATextField( 20 );
	Dimension dim = fontName.getPreferredSize();
	Dimension mymax = fontName.getMaximumSize();
	// Capping the maximum height stops BoxLayout from stretching the field vertically.
	mymax.height = dim.height;	// never grow taller than preferred
	fontName.setMaximumSize( mymax );
	// Read-only, so a font name cannot be typed in.
	fontName.setEditable( false );
	browseFont = 
	    new ASAButton( Support.getString("PLUGINPREF_PROP_DATA_BROWSE_FONT") );

	// set up initial button
	systemFont.setSelected( true );

	// stick this into the panel above
	capivp.add( whichFontLabel );
	capivp.add( systemFont );
	capivp.add( editorFont );
	capivp.add( customFont );

	ASAPanel headerPanel = new ASAPanel();
	headerPanel.setBorder( 
	    BorderFactory.createEmptyBorder( 0, 16, 0, 0 ) );	// shift over
	// lay out the font name and the browse button side by side
	headerPanel.setLayout( new BoxLayout( headerPanel, BoxLayout.X_AXIS ) );
	headerPanel.add( fontName );
	headerPanel.add( Box.createHorizontalStrut( 10 ) );	// gap
	headerPanel.add( browseFont );
	// Left alignment lines this row up with the label and radio buttons in the vertical box.
	headerPanel.setAlignmentX( Container.LEFT_ALIGNMENT );

	capivp.add( headerPanel );

	// now add this to us
	add( capivp, 0, gridy++, 0, 1, 1.0, 0.0, 
	     GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
	     ASAGOConstants.INSETS, 0, 0 );

	// add something tall below those in case the user resizes the dialog
	Component filler = Box.createVerticalGlue();
	// Weighty 1.0 gives this glue all extra height, keeping the controls at the top when the
	// dialog grows.
	add( filler, 0, gridy++, 0, 0, 1.0, 1.0,
	     GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 
	     ASAGOConstants.INSETS, 0, 0 );
    }
}
