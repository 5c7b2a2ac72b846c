package com.sybase.central;

import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * A menu entry with an icon, accelerator and state.
 */
public interface SCMenuItem2 extends SCMenuItem {

    Icon getIcon();

    KeyStroke getAccelerator();

    boolean isSelected();

    void setSelected(boolean selected);

    boolean isEnabled();
}
