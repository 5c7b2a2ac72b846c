package com.sybase.sqlanywhere.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A panel with a GridBagLayout and add methods that take the grid bag
 * constraints as arguments. Dialog pages, wizard pages and property pages
 * put their components on it. A width or height of 0 is
 * GridBagConstraints.REMAINDER.
 */
public class SQLAnyGridBagPanel extends JPanel {

  /** The margin around the contents of a page. */
  private static final Insets DEFAULT_MARGIN = new Insets(12, 12, 4, 12);

  /**
   * Constructs a panel with the margin of a page.
   */
  public SQLAnyGridBagPanel() {
    this(DEFAULT_MARGIN);
  }

  /**
   * Constructs a panel with the given margin around its contents.
   *
   * @param margin the margin, for example SQLAnyPanelConstants.INSETS_NONE
   *               for a panel nested in another one
   */
  public SQLAnyGridBagPanel(Insets margin) {
    super(new GridBagLayout());
    if (margin != null) {
      setBorder(new EmptyBorder(margin.top, margin.left, margin.bottom, margin.right));
    }
  }

  /**
   * Adds a component with the given constraints.
   */
  public void add(Component comp, int gridx, int gridy, int gridwidth,
                  int gridheight, double weightx, double weighty, int anchor,
                  int fill, Insets insets, int ipadx, int ipady) {
    add(this, comp, gridx, gridy, gridwidth, gridheight, weightx, weighty,
        anchor, fill, insets, ipadx, ipady);
  }

  /**
   * Adds a component with the given constraints and no internal padding.
   */
  public void add(Component comp, int gridx, int gridy, int gridwidth,
                  int gridheight, double weightx, double weighty, int anchor,
                  int fill, Insets insets) {
    add(this, comp, gridx, gridy, gridwidth, gridheight, weightx, weighty,
        anchor, fill, insets, 0, 0);
  }

  /**
   * Adds a component to a container that has a GridBagLayout, with the given
   * constraints.
   */
  public static void add(Container parent, Component comp, int gridx,
                         int gridy, int gridwidth, int gridheight,
                         double weightx, double weighty, int anchor, int fill,
                         Insets insets, int ipadx, int ipady) {
    // GridBagLayout clones the constraints, so the shared insets are not kept.
    parent.add(comp, new GridBagConstraints(gridx, gridy, gridwidth,
        gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady));
  }
}
