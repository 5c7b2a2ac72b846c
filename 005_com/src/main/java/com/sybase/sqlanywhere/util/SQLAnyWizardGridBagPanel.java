package com.sybase.sqlanywhere.util;

import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * A SQLAnyGridBagPanel for a wizard page that shows a picture in column 0,
 * down the left side of the page. The page's own components start at
 * column 1.
 */
public class SQLAnyWizardGridBagPanel extends SQLAnyGridBagPanel {

  /**
   * @param image the picture, or null for none
   */
  public SQLAnyWizardGridBagPanel(Image image) {
    super();
    if (image != null) {
      add(new JLabel(new ImageIcon(image)), 0, 0, 1, GridBagConstraints.REMAINDER,
          0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 12), 0, 0);
    }
  }
}
