package com.sybase.util;

import java.awt.Component;
import java.util.Vector;

/**
 * Combobox with the capability to store unique previous entries
 * into a vector. This class makes it easy to implement the MRU,
 * most recently used list, of previous items
 *
 * @deprecated Use <code>com.sybase.util.MemoryComboBoxModel</code>
 *             and <code>com.sybase.util.SybComboBox</code>
 */
@Deprecated
public class MemoryComboBox {

    /**
     * Set to null by destroy(); every other instance method dereferences it.
     */
    private SybComboBox _comboBox;

    public MemoryComboBox(MemoryComboBoxUpdater mwu,
                          Vector<String> values) {
        this(mwu, values, true);
    }

    /**
     * Keeps at most the first 50 entries of values and drops empty strings among them, so the box
     * may start with fewer than 50 items. A null vector gives an empty box.
     */
    public MemoryComboBox(MemoryComboBoxUpdater mwu,
                          Vector<String> values, boolean editable) {

        if (values != null) {
            int size = values.size();
            if (size > 50) size = 50;
            Vector v = new Vector(size);
            for (int i = 0; i < size; ++i) {
                String val = values.elementAt(i);
                if (val.length() != 0)
                    v.add(val);
            }
            _comboBox = new SybComboBox(v);
        } else {
            _comboBox = new SybComboBox();
        }

        _comboBox.setEditable(editable);
    }

    /**
     * Constructs a new combo box using the specified serialized vector.
     *
     * @param mwu   the updater; not used
     * @param value the vector's serialized value; see convertToString
     * @see #convertToString
     */
    public MemoryComboBox(MemoryComboBoxUpdater mwu,
                          String value) {
        // A null string gives an empty box; otherwise the string is split as convertToVector
        // describes.
        this(mwu, value != null ? convertToVector(value) : null);
    }

    public MemoryComboBox(MemoryComboBoxUpdater mwu,
                          String value, boolean editable) {
        this(mwu, value != null ? convertToVector(value) : null, editable);
    }

    /**
     * Releases the combo box; no other method may be called afterwards.
     */
    public void destroy() {
        _comboBox = null;
    }

    /**
     * Moves item to the top of the list and selects it. Equal entries are removed first so that
     * item appears once. Empty text is ignored.
     */
    private void addUniqueItem(String item) {
        if (item.length() == 0) return;  // nothing to insert

        for (int i = 0; i < _comboBox.getItemCount(); i++)
            if (_comboBox.getItemAt(i).toString().equals(item))
                _comboBox.removeItemAt(i); // remove same items
        _comboBox.insertItemAt(item, 0);
        _comboBox.setSelectedIndex(0); // select top item

    }

    public void saveItem() {
        // Records the editor's current text, not the selected list item.
        addUniqueItem(_comboBox.getEditor().getItem().toString());
    }

    public Vector<String> getAllValues() {
        Vector<String> v = new Vector<String>();
        for (int i = 0; i < _comboBox.getItemCount(); i++)
            v.addElement(_comboBox.getItemAt(i).toString());
        return v;
    }

    public String getAllValuesAsString() {
        return convertToString(getAllValues());
    }

    public String getValue() {
        return _comboBox.getEditor().getItem().toString();
    }

    public void setValue(String val) {
        _comboBox.getEditor().setItem(val);
    }

    public void selectAll() {
        _comboBox.getEditor().selectAll();
    }

    public void requestFocus() {
        _comboBox.requestFocus();
        // Selecting the editor text after focusing lets typing replace the current value.
        selectAll();
    }

    public void setEnabled(boolean enabled) {
        _comboBox.setEnabled(enabled);
        // The editor is its own component, so it is disabled separately.
        _comboBox.getEditor().getEditorComponent().setEnabled(enabled);
    }

    public Component getComponent() {
        return _comboBox;
    }

    /**
     * Converts the given vector into a serializable string.
     *
     * @param values the vector to convert
     * @return the serialized vector
     */
    public static String convertToString(Vector values) {
        // Entries are joined with ';' after any ';' inside them is doubled. Null and empty entries
        // are skipped, and a null vector gives an empty string. Example: "a;b" and "c" give
        // "a;;b;c".
        StringBuffer buf = new StringBuffer();
        if (values != null) {
            int size = values.size();
            for (int i = 0; i < size; ++i) {
                Object object = values.elementAt(i);
                if (object != null) {
                    String s = object.toString();
                    if (s.length() != 0) {
                        if (buf.length() > 0)
                            buf.append(";");
                        buf.append(escape(s));
                    }
                }
            }
        }
        return buf.toString();
    }

    /**
     * Escapes the given string for serialization.
     *
     * @param str the string to escape
     * @return the escaped string
     */
    private static String escape(String str) {
        StringBuffer buf = new StringBuffer();
        int l = str.length();
        for (int i = 0; i < l; ++i) {
            char c = str.charAt(i);
            // Doubling marks a literal semicolon, e.g. "x;y" becomes "x;;y".
            if (c == ';')
                buf.append(c);
            buf.append(c);
        }
        return buf.toString();
    }

    /**
     * Unescapes a serialized vector and converts it back to a vector.
     *
     * @param str the serialized vector
     * @return the re-constructed vector
     */
    public static Vector<String> convertToVector(String str) {
        Vector<String> result = new Vector<String>();

        if (str != null && str.length() != 0) {
            int l = str.length();
            StringBuffer buf = new StringBuffer();
            for (int k = 0; k < l; ++k) {
                char c = str.charAt(k);
                if (c == ';') {
                    // A doubled semicolon is one literal ';', and a single one ends the current
                    // entry. Example: "a;;b;c" gives "a;b" and "c".
                    if (k < l - 1 && str.charAt(k + 1) == ';') {
                        ++k;
                        buf.append(c);
                    } else {
                        result.addElement(buf.toString());
                        buf = new StringBuffer();
                    }
                } else {
                    buf.append(c);
                }
            }

            // A trailing empty entry is dropped, and an empty or null string gives an empty
            // vector.
            if (buf.length() != 0)
                result.addElement(buf.toString());
        }

        return result;
    }

    public void setSelectedIndex(int index) {
        // Ignored on an empty box, where any index would be out of range.
        if (_comboBox.getItemCount() > 0)
            _comboBox.setSelectedIndex(index);
    }
}
