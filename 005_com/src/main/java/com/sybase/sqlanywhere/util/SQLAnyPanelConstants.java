package com.sybase.sqlanywhere.util;

import java.awt.Insets;

/**
 * The insets the dialogs, wizards and property pages use when they lay out
 * their components in a SQLAnyGridBagPanel. A row ends with a gap below it;
 * the rows of a group (radio buttons, check boxes) stand closer together and
 * the last one ends the group with the normal gap. The INDENT insets move a
 * component right under the control it belongs to.
 * These objects are shared: never change them.
 */
public interface SQLAnyPanelConstants {

  /** The gap below a row. */
  public static final int GAP = 8;

  /** The gap between the rows of a group. */
  public static final int GROUP_GAP = 2;

  /** The indentation of a dependent component. */
  public static final int INDENT = 20;

  public static final Insets INSETS = new Insets(0, 0, GAP, 0);
  public static final Insets INSETS_NONE = new Insets(0, 0, 0, 0);
  public static final Insets INSETS_FIRST = new Insets(0, 0, GROUP_GAP, 0);
  public static final Insets INSETS_MIDDLE = new Insets(0, 0, GROUP_GAP, 0);
  public static final Insets INSETS_LAST = new Insets(0, 0, GAP, 0);
  public static final Insets INSETS_INDENT = new Insets(0, INDENT, GAP, 0);
  public static final Insets INSETS_INDENT_NONE = new Insets(0, INDENT, 0, 0);
  public static final Insets INSETS_INDENT_FIRST = new Insets(0, INDENT, GROUP_GAP, 0);
  public static final Insets INSETS_INDENT_MIDDLE = new Insets(0, INDENT, GROUP_GAP, 0);
  public static final Insets INSETS_INDENT_LAST = new Insets(0, INDENT, GAP, 0);

  /** The text at the end of a wizard's last page stands apart from the rows above. */
  public static final Insets INSETS_WIZARD_FINISH = new Insets(2 * GAP, 0, 0, 0);
}
