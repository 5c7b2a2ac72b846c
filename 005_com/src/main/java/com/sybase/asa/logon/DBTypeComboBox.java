package com.sybase.asa.logon;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Chooses among the logon sources of the dialog, each shown by its display name and icon.
 */
class DBTypeComboBox extends JComboBox {

    DBTypeComboBox(LogonSource[] sources) {
        super(sources);
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, null, index, isSelected, cellHasFocus);
                if (value instanceof LogonSource) {
                    setText(((LogonSource) value).getDisplayName());
                    setIcon(((LogonSource) value).getIcon());
                }
                return this;
            }
        });
    }

    /**
     * Drops the sources so the combo box no longer holds them.
     */
    void destroy() {
        removeAllItems();
    }
}
