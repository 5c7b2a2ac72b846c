package com.sybase.central;

import javax.swing.Icon;

/**
 * A task shown as a link in the viewer's task pane.
 */
public interface SCTaskItem {

    String getText();

    Icon getImage();

    String getToolTip();

    int getCommandId();
}
