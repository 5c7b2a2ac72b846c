package com.sybase.central;

import javax.swing.JComponent;

/**
 * A details panel that supplies its own component and follows item changes.
 */
public interface SCDetailsPanel2 extends SCDetailsPanel {

    JComponent getJComponent();

    void redisplayItem(SCItem item);

    void addItem(SCItem item);

    void deleteItem(SCItem item);
}
