/*
 * Wraps a Swing JComboBox that remembers strings the user entered. The list is seeded from a
 * Vector or from a semicolon-separated string, saveItem moves the current entry to the top, and
 * the whole list can be turned back into that string form. The inner MyComboBox works out its
 * selected index by matching the editor text against the items. The popup listener selects the
 * matching item just before the list opens, so the highlighted row follows what was typed. Entries
 * are joined with ';' and a literal ';' is doubled, which convertToVector undoes when splitting.
 */
package com.sybase.util;

import java.awt.Component;
import java.util.Vector;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.JTextComponent;

public class MemoryComboBox
implements PopupMenuListener
{

    /**
     * Delegates with an editable combo box.
     */
    public MemoryComboBox(MemoryComboBoxUpdater memoryComboBoxUpdater, Vector vector)
    {
        this(memoryComboBoxUpdater, vector, true);
    }

    /**
     * Copies at most the first 50 elements, converted with toString, and drops empty strings; a
     * null vector gives an empty combo box. For example, a 60-element vector whose third element
     * is "" yields 49 items.
     */
    public MemoryComboBox(MemoryComboBoxUpdater memoryComboBoxUpdater, Vector vector, boolean flag)
    {
        if(vector != null)
        {
            int i = vector.size();
            if(i > 50)
                i = 50;
            Vector vector1 = new Vector(i);
            for(int j = 0; j < i; j++)
            {
                String s = vector.elementAt(j).toString();
                if(s.length() != 0)
                    vector1.add(s);
            }

            _comboBox = new MyComboBox(this, vector1);
        } else
        {
            _comboBox = new MyComboBox(this);
        }
        // Registering as popup listener is what drives the editor-text-to-selection matching in
        // popupMenuWillBecomeVisible.
        _comboBox.addPopupMenuListener(this);
        _comboBox.setEditable(flag);
        _updater = memoryComboBoxUpdater;
    }

    /**
     * Splits the string with convertToVector; null gives an empty combo box.
     */
    public MemoryComboBox(MemoryComboBoxUpdater memoryComboBoxUpdater, String s)
    {
        this(memoryComboBoxUpdater, s != null ? convertToVector(s) : null);
    }

    public MemoryComboBox(MemoryComboBoxUpdater memoryComboBoxUpdater, String s, boolean flag)
    {
        this(memoryComboBoxUpdater, s != null ? convertToVector(s) : null, flag);
    }

    /**
     * Clears both references, so this object must not be used afterwards.
     */
    public void destroy()
    {
        _comboBox = null;
        _updater = null;
    }

    /**
     * Moves the editor's current text to the head of the list: it removes matching items, inserts
     * the text at index 0 and selects it. Empty text leaves the list unchanged.
     */
    public void saveItem()
    {
        String s = _comboBox.getEditor().getItem().toString();
        if(s.length() != 0)
        {
            for(int i = 0; i < _comboBox.getItemCount(); i++)
                if(_comboBox.getItemAt(i).toString().equals(s))
                    _comboBox.removeItemAt(i);

            _comboBox.insertItemAt(s, 0);
            _comboBox.setSelectedIndex(0);
        }
    }

    /**
     * Returns a new Vector holding the items' toString values in list order.
     */
    public Vector getAllValues()
    {
        Vector vector = new Vector();
        for(int i = 0; i < _comboBox.getItemCount(); i++)
            vector.addElement(_comboBox.getItemAt(i).toString());

        return vector;
    }

    /**
     * Uses the same encoding as convertToString, applied to getAllValues: non-empty items are
     * joined by ';' and each ';' inside an item is doubled. Items "a;b" and "c" give "a;;b;c".
     */
    public String getAllValuesAsString()
    {
        Vector vector = getAllValues();
        StringBuffer stringbuffer = new StringBuffer();
        if(vector != null)
        {
            int i = vector.size();
            for(int j = 0; j < i; j++)
            {
                Object obj = vector.elementAt(j);
                if(obj != null)
                {
                    String s = obj.toString();
                    if(s.length() != 0)
                    {
                        // The separator goes only between entries, so there is no leading or
                        // trailing ';'.
                        if(stringbuffer.length() > 0)
                            stringbuffer.append(";");
                        StringBuffer stringbuffer1 = new StringBuffer();
                        int k = s.length();
                        for(int l = 0; l < k; l++)
                        {
                            char c = s.charAt(l);
                            // Doubling lets convertToVector tell an embedded semicolon from a
                            // separator.
                            if(c == ';')
                                stringbuffer1.append(c);
                            stringbuffer1.append(c);
                        }

                        stringbuffer.append(stringbuffer1.toString());
                    }
                }
            }

        }
        return stringbuffer.toString();
    }

    /**
     * Reads the editor text rather than the selected item, so it includes typed input that was
     * never saved.
     */
    public String getValue()
    {
        return _comboBox.getEditor().getItem().toString();
    }

    public void setValue(String s)
    {
        _comboBox.getEditor().setItem(s);
    }

    public void selectAll()
    {
        _comboBox.getEditor().selectAll();
    }

    /**
     * Taking focus and then selecting all lets typing replace the whole current value.
     */
    public void requestFocus()
    {
        _comboBox.requestFocus();
        selectAll();
    }

    /**
     * The editor component is enabled or disabled along with the combo box itself.
     */
    public void setEnabled(boolean flag)
    {
        _comboBox.setEnabled(flag);
        _comboBox.getEditor().getEditorComponent().setEnabled(flag);
    }

    public Component getComponent()
    {
        return _comboBox;
    }

    /**
     * Static form of getAllValuesAsString for any Vector. Null input, null elements and empty
     * strings add nothing, so an empty Vector yields an empty string.
     */
    public static String convertToString(Vector vector)
    {
        StringBuffer stringbuffer = new StringBuffer();
        if(vector != null)
        {
            int i = vector.size();
            for(int j = 0; j < i; j++)
            {
                Object obj = vector.elementAt(j);
                if(obj != null)
                {
                    String s = obj.toString();
                    if(s.length() != 0)
                    {
                        if(stringbuffer.length() > 0)
                            stringbuffer.append(";");
                        StringBuffer stringbuffer1 = new StringBuffer();
                        int k = s.length();
                        for(int l = 0; l < k; l++)
                        {
                            char c = s.charAt(l);
                            if(c == ';')
                                stringbuffer1.append(c);
                            stringbuffer1.append(c);
                        }

                        stringbuffer.append(stringbuffer1.toString());
                    }
                }
            }

        }
        return stringbuffer.toString();
    }

    /**
     * Reverses convertToString: a single ';' ends an entry and ';;' becomes a literal ';'. Tracing
     * "a;;b;c": 'a' is kept, ';;' appends ';' and skips the second one, 'b' is kept, the lone ';'
     * emits "a;b", and "c" is added after the loop.
     */
    public static Vector convertToVector(String s)
    {
        Vector vector = new Vector();
        if(s == null || s.length() == 0)
            return vector;
        int i = s.length();
        StringBuffer stringbuffer = new StringBuffer();
        for(int j = 0; j < i; j++)
        {
            char c = s.charAt(j);
            if(c == ';')
                if(j < i - 1 && s.charAt(j + 1) == ';')
                {
                    j++;
                    stringbuffer.append(c);
                } else
                {
                    vector.addElement(stringbuffer.toString());
                    stringbuffer = new StringBuffer();
                }
            else
                stringbuffer.append(c);
        }

        // A trailing entry is kept only if it is non-empty, so "a;" yields just "a". A leading
        // separator still emits an empty entry, so ";a" yields "" and "a".
        if(stringbuffer.length() != 0)
            vector.addElement(stringbuffer.toString());
        return vector;
    }

    /**
     * Skipped on an empty list, since JComboBox rejects any index other than -1 there.
     */
    public void setSelectedIndex(int i)
    {
        if(_comboBox.getItemCount() > 0)
            _comboBox.setSelectedIndex(i);
    }

    public void popupMenuCanceled(PopupMenuEvent popupmenuevent)
    {
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent popupmenuevent)
    {
    }

    /**
     * Before the list opens, selects the first item whose text equals the editor text. It selects
     * -1 when nothing matches, when the text is empty or when the editor is not a text component.
     */
    public void popupMenuWillBecomeVisible(PopupMenuEvent popupmenuevent)
    {
        int i = -1;
        Component component = _comboBox.getEditor().getEditorComponent();
        if(component instanceof JTextComponent)
        {
            String s = ((JTextComponent)component).getText();
            if(s != null && s.length() != 0)
            {
                for(int j = 0; j < _comboBox.getItemCount(); j++)
                    if(_comboBox.getItemAt(j).toString().equals(s))
                    {
                        i = j;
                        break;
                    }

            }
        }
        _comboBox.setSelectedIndex(i);
    }

    private MemoryComboBoxUpdater _updater;
    /**
     * Read by MyComboBox through its owner reference.
     */
    JComboBox _comboBox;

    /**
     * JComboBox subclass whose selected index comes from the editor text rather than from the
     * model's selection.
     */
    static class MyComboBox extends JComboBox
    {

        MyComboBox(MemoryComboBox memorycombobox)
        {
            _owner = memorycombobox;
        }

        MyComboBox(MemoryComboBox memorycombobox, Vector vector)
        {
            super(vector);
            _owner = memorycombobox;
        }

        /**
         * Returns the index of the first item whose toString equals the editor text, or -1 for
         * empty text, a non-text editor or no match. A typed value that is not in the list
         * therefore reports -1.
         */
        public int getSelectedIndex()
        {
            int i = -1;
            ComboBoxEditor comboboxeditor = getEditor();
            if(comboboxeditor != null)
            {
                Component component = comboboxeditor.getEditorComponent();
                if(component instanceof JTextComponent)
                {
                    String s = ((JTextComponent)component).getText();
                    if(s != null && s.length() != 0)
                    {
                        for(int j = 0; j < _owner._comboBox.getItemCount(); j++)
                            if(_owner._comboBox.getItemAt(j).toString().equals(s))
                                return j;

                    }
                }
            }
            return i;
        }

        private final MemoryComboBox _owner;
    }

}
