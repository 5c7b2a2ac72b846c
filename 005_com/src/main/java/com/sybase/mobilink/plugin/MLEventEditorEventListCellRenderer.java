/*
 * Renders each entry of the event editor's event list as the icon and text of its
 * SQLAnyIconTextUserData. It asks the editor whether the entry's MLEventID is implemented, and
 * draws implemented events bold and the rest plain. Values of any other type keep the default list
 * rendering.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.UIManager;

import welredex.ml.design.event.MLEventID;

/**
 * Renders the events of the event editor's event list; events that have a script in the
 * selected group are bold.
 */
class MLEventEditorEventListCellRenderer extends DefaultListCellRenderer {

    /**
     * The look and feel's combo box font made plain, or a 12-point plain Dialog font when the look
     * and feel has none. It is read once, at class load.
     */
    static final Font FONT_NORMAL = UIManager.getFont("ComboBox.font") != null
            ? UIManager.getFont("ComboBox.font").deriveFont(Font.PLAIN) : new Font("Dialog", Font.PLAIN, 12);
    static final Font FONT_BOLD = FONT_NORMAL.deriveFont(Font.BOLD);

    private MLEventEditor _eventEditor;

    MLEventEditorEventListCellRenderer(MLEventEditor eventEditor) {
        _eventEditor = eventEditor;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof SQLAnyIconTextUserData) {
            SQLAnyIconTextUserData data = (SQLAnyIconTextUserData) value;
            setIcon(data.icon);
            setText(data.text);
            Object eventID = data.getUserData();
            // The font is set on every call because the renderer is reused. With no editor, or
            // with user data that is not an MLEventID, the entry is plain.
            setFont(_eventEditor != null && eventID instanceof MLEventID && _eventEditor.isEventImplemented((MLEventID) eventID)
                    ? FONT_BOLD : FONT_NORMAL);
        }
        return this;
    }

    /**
     * After this, every entry renders in the plain font.
     */
    void destroy() {
        _eventEditor = null;
    }
}
