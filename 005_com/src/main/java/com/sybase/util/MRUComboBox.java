/*
 * Keeps an editable combo box of most-recently-used strings that round-trips through one
 * semicolon-separated string. The constructor parses that string into model entries with
 * convertStringToVector, and getMRUList writes them back with the current edit text first,
 * doubling any literal semicolons. addStringValue rebuilds the model with a new entry on top,
 * drops entries equal to it ignoring case, and trims to MRU_LENGTH. A wrapping renderer gives the
 * list a tooltip with the full text of a selected item too wide to show.
 */
package com.sybase.util;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JList;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;

public class MRUComboBox extends SybComboBox
{

    public MRUComboBox(String mruListString){
        super(convertStringToVector(mruListString));
        setEditable(true);
        // Clears any selection so the box starts with no entry chosen, even though the model
        // already holds the parsed entries.
        setSelectedIndex(-1);
        // Wraps whatever renderer is current, so cells are drawn as before and only the tooltip
        // handling is added.
        setRenderer(new ToolTipCellRenderer(getRenderer()));
    }


    /**
     * Return the MRU list, separated by semi-colons
     * with any literal semi-colons doubled up, so ";" goes to ";;"
     */
    public String getMRUList() {
        StringBuffer mruList = new StringBuffer(128);

        boolean needSemicolon = false;
        // Reads the editor text, so text typed but never passed to addStringValue is still saved,
        // in front of the model entries.
        String top = this.getStringValue();
        if (top != null && top.length() > 0) {
            addEscapedValue(mruList, top);
            needSemicolon = true;
        }

        ComboBoxModel jcbModel = getModel();
        // Only the first MRU_LENGTH model entries are scanned, so a top value not in the model can
        // make the result hold MRU_LENGTH + 1 entries.
        int max = Math.min(jcbModel.getSize(), MRU_LENGTH);
        for (int i = 0; i < max; i++) {
            String s = jcbModel.getElementAt(i).toString();
            // Empty entries and any entry equal to top ignoring case are skipped; a null top
            // matches nothing. Example: top "abc" with model ["ABC", "x;y"] gives "abc;x;;y".
            if (s.length() > 0 && !(s.equalsIgnoreCase(top))) {
                if (needSemicolon) {
                    mruList.append(";");
                } else {
                    needSemicolon = true;
                }
                addEscapedValue(mruList, s);
            }
        }

        return mruList.toString();
    }

    /**
     * Set the current String as the top item and
     * repopulate the JComboBox with this as the top item.
     * Only MRU_LENGTH elements are used
     */
    public void addStringValue(final String s) {
        if (s == null) {
            throw new IllegalArgumentException();
        }
        ComboBoxModel jcbModel = getModel();
        int jcbSize = jcbModel.getSize();
        Vector v = new Vector(jcbSize);
        v.add(s);
        for (int i = 0; i < jcbSize; i++) {
            String str = jcbModel.getElementAt(i).toString();
            // Duplicates are found ignoring case, so adding "foo" over an existing "Foo" leaves a
            // single "foo" at the top.
            if (!(str.equalsIgnoreCase(s))) {
                v.add(str);
            }
        }
        // Example: five stored entries plus a new distinct value give six, and setSize drops the
        // oldest one.
        if (v.size() > MRU_LENGTH) {
            v.setSize(MRU_LENGTH);
        }
        // A fresh DefaultComboBoxModel selects its first element, so the new value becomes the
        // selection.
        setModel(new DefaultComboBoxModel(v));
    }


    /**
     * Return the currently selected item
     */
    public String getStringValue() {
        Object selectedObject;
        if (this.isEditable()) {
            selectedObject = this.getEditor().getItem().toString();
        }
        else {
            selectedObject = this.getSelectedItem();
        }
        String ret = null;
        if (selectedObject != null) {
            // Trimmed, so getMRUList and callers see no surrounding spaces; null only when nothing
            // is selected.
            ret = selectedObject.toString().trim();
        }

        return ret;
    }

    /**
     * Append s to mruList, doubling any semi-colons.
     */
    private static void addEscapedValue(StringBuffer mruList, String s) {
        int len = s.length();
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            if (c == ';') {
                mruList.append(c);
            }
            mruList.append(c);
        }
    }

    /**
     * Given a String mruList, as returned from getMRUList,
     * parse it out into a Vector of Strings and return the Vector
     */
    private static Vector<String> convertStringToVector(String mruList) {
        Vector<String> ret = new Vector<>();
        if (mruList != null && mruList.length() != 0) {
            int len = mruList.length();
            StringBuffer sb = new StringBuffer(len);

            for (int i = 0; i < len; i++) {
                char c = mruList.charAt(i);
                if (c == ';') {
                    // A doubled semicolon is a literal one. Example: "a;;;b" yields ["a;", "b"],
                    // which getMRUList writes back as "a;;;b".
                    if ((i < len-1) && (mruList.charAt(i+1) == ';')) {
                        //
                        // Two in a row are a literal semi-colon
                        //
                        i++;
                        sb.append(c);
                    }
                    else {
                        //
                        // End of an entry
                        //
                        ret.addElement(sb.toString());
                        sb.setLength(0);
                    }
                }
                else {
                    sb.append(c);
                }
            }
            // A trailing separator leaves an empty buffer, so "a;" gives just ["a"].
            if (sb.length() != 0) {
                ret.addElement(sb.toString());
            }
        }
        return ret;
    }

    public static final int MRU_LENGTH = 5;


    /**
     * Delegates rendering to the original renderer and shows a tooltip
     * when the selected item is wider than the visible list.
     */
    static class ToolTipCellRenderer  implements ListCellRenderer
    {

        ToolTipCellRenderer(ListCellRenderer r) {
            _oldRenderer = r;
        }

        public Component getListCellRendererComponent(JList list, Object value, int index,
                                                      boolean isSelected, boolean cellHasFocus)
        {
            Component c = _oldRenderer.getListCellRendererComponent(list, value, index,
                                                                    isSelected, cellHasFocus);
            // Only the selected cell is measured, and the tooltip goes on the whole list, not the
            // cell.
            if (isSelected) {
                String s = value.toString();
                Font f = c.getFont();
                FontRenderContext frc = ((Graphics2D)list.getGraphics()).getFontRenderContext();
                Rectangle2D bounds = f.getStringBounds(s, 0, s.length(), frc);
                // The list is taken to sit directly in a JViewport, whose width is the visible
                // width.
                JViewport jvp = (JViewport)list.getParent();
                int visibleWidth = jvp.getWidth();
                if (bounds.getWidth() > visibleWidth) {
                    list.setToolTipText(value.toString());
                }
                else {
                    // Cleared when the text fits, so a tooltip from a wider item does not linger.
                    list.setToolTipText(null);
                }
            }

            return c;
        }

        private ListCellRenderer _oldRenderer;
    }


}
