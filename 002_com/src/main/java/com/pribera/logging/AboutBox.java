package com.pribera.logging;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.asa.common.CommonResourceBundle;
import com.sybase.util.ImageUtils;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybOptionPane;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Implements the "about box" that displays the product name, version, and
 * copyright info.
 */
class AboutBox
{
	private static LoggingBundleBase _bundle = LoggingBundle.getBundle();
	
	/**
	 * Displays the about box.
	 */
	static void show(Component parent)
	{
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		
		// Joins the three integers into a dotted string, here "17.0.10".
		StringBuilder s = new StringBuilder();
		s.append(Integer.toString(17));
		s.append('.');
		s.append(Integer.toString(0));
		s.append('.');
		s.append(Integer.toString(10));
		s.append("");
		
		// The bundle entry is given two arguments: the dotted string and the number 6175.
		String versionText =
			_bundle.get("ABOUT_BOX_VERSION", s.toString(), Integer.toString(6175));
		JLabel versionLabel = new JLabel(versionText);
		panel.add(versionLabel, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.FIRST_LINE_START,
			GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		ResourceBundle bundle = ResourceBundle.getBundle(CommonResourceBundle.class.getName());
		SybMultiLineLabel copyrightLabel = new SybMultiLineLabel(bundle.getString("FULL_COPYRIGHT"));
		// Placed in row 1 under the version label, stretched horizontally, with a 10-pixel gap
		// above.
		panel.add(copyrightLabel, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.FIRST_LINE_START,
			GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
		
		ImageIcon icon =
			new ImageIcon(ImageUtils.loadImage(ASAComponentsImageLoader.class, "sqlaprofiler64.png"));
		
		SybOptionPane.showMessageDialog(parent, panel, _bundle.get("ABOUT_BOX_TITLE"),
			JOptionPane.INFORMATION_MESSAGE, icon);
	}
}
