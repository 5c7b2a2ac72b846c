package com.sybase.sqlanywhere.util;

import com.sybase.central.editor.SCEditorFrame;

/**
 * The frame the plug-ins edit SQL and scripts in outside a dialog: the
 * viewer's editor frame, which the plug-ins subclass to add their own
 * actions, customization pages and text completion.
 */
public class SQLAnyEditorFrame extends SCEditorFrame {

  public SQLAnyEditorFrame() {
    super();
  }
}
