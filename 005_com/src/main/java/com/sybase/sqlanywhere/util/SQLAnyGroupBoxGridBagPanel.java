package com.sybase.sqlanywhere.util;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * A SQLAnyGridBagPanel drawn as a group box: a titled etched border around
 * its components.
 */
public class SQLAnyGroupBoxGridBagPanel extends SQLAnyGridBagPanel {

  /**
   * @param title the title of the group box
   */
  public SQLAnyGroupBoxGridBagPanel(String title) {
    super(SQLAnyPanelConstants.INSETS_NONE);
    Border inner = BorderFactory.createEmptyBorder(4, 8, 0, 8);
    setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title),
        inner));
  }
}
