/*
 * Edits numeric cells. The text field of the editor built by the base class, whether standalone or
 * inside a combo box, gets a document that rejects keystrokes which would leave the text
 * non-numeric. When editing ends, the trimmed text is parsed into the Java wrapper type that
 * matches the column's SQL type held in _sqlType.
 */
package com.sybase.resultSetTable;

import java.awt.Component;
import java.awt.Toolkit;
import java.math.BigDecimal;
import java.sql.Types;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class NumericCellEditor extends BaseCellEditor
{
    protected Component createEditor(JTable table, int row)
    {
        Component rc = super.createEditor(table, row);

        final JTextField tf; // used for getting/setting text
        if (rc instanceof JTextField)
        {
            tf = (JTextField)rc;
        }
        else if (rc instanceof JComboBox)
        {
            JComboBox cb = (JComboBox)rc;
            // The combo box keeps its text in its editor component; if that component is not a
            // JTextField, no filter is installed.
            Component c = cb.getEditor().getEditorComponent();

            tf = (c instanceof JTextField) ? (JTextField)c : null;
        }
        else
        {
            tf = null;
        }

        if (tf != null) tf.setDocument(new NumericDocument());

        return rc;
    }

    protected int getAlignment()
    {
        return SwingConstants.LEFT;
    }

    protected Object convertStringToCellValue(String str)
    {
        Object value;
        str = str.trim();

        try
        {
            // TINYINT shares Integer with INTEGER, and any type not listed, such as DOUBLE or
            // FLOAT, becomes Double.
            switch (_sqlType)
            {
            case Types.BIGINT:
                value = Long.valueOf(str);
                break;
            case Types.SMALLINT:
                value = Short.valueOf(str);
                break;
            case Types.INTEGER:
            case Types.TINYINT:
                value = Integer.valueOf(str);
                break;
            case Types.REAL:
                value = Float.valueOf(str);
                break;
            case Types.NUMERIC:
            case Types.DECIMAL:
                value = new BigDecimal(str);
                break;
            default:
                value = Double.valueOf(str);
                break;
            }
        }
        catch (NumberFormatException e)
        {
            // Rejected text, such as "" after trimming, "12.5" for an INTEGER column or "70000"
            // for a SMALLINT column, yields the String "0" rather than a number.
            value = "0";
        }

        return value;
    }

    class NumericDocument extends PlainDocument
    {
        public void insertString(int offset, String str, AttributeSet a)
            throws BadLocationException
        {
            if (str == null) return;

            // Kept so the field can be put back if the edited text turns out not to be a number.
            String oldString = getText(0, getLength());

            super.insertString(offset, str, a);

            if (getLength() != 0)
            {
                String newString = getText(0, getLength());

                // The null and default display texts are accepted as typed when those choices are
                // offered, even though they are not numbers.
                if ((!_showNullItem
                    || !newString.equals(_nullDisplayText))
                    && (!_showDefaultValueItem
                    || !newString.equals(_defaultDisplayText)))
                {
                    try
                    {
                        Double.valueOf(newString);
                    }
                    catch (NumberFormatException e)
                    {
                        // allow partial input that may still become a number
                        if (!newString.equals(".")
                            && !newString.equals("-")
                            && !newString.equals("-.")
                            && !newString.endsWith("e"))
                        {
                            remove(0, getLength());
                            // The old text is restored through super.insertString so it is not
                            // checked again; for example, typing "a" after "12" leaves "12" and
                            // beeps.
                            super.insertString(0, oldString, null);
                            Toolkit.getDefaultToolkit().beep();
                        }
                    }
                }
            }
        }
    }

    private static boolean dbgEnabled()
    {
        return false;
    }
}
