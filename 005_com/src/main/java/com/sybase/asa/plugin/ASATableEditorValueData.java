/*
 * Carries a column's default-value type code, text and literal-string flag as one cell object for
 * the Value column, showing only the text. Ordering looks at the text alone, with nulls first.
 */
package com.sybase.asa.plugin;

/**
 * The user object for a value of one of the types dealt with in the table
 * editor.
 */
class ASATableEditorValueData implements Comparable
{
    byte type;
    String value;
    boolean isLiteralString;

    ASATableEditorValueData(byte type, String value, boolean isLiteralString)
    {
        this.type               = type;
        this.value              = value;
        this.isLiteralString    = isLiteralString;
    }

    public String toString()
    {
        return value;
    }

    // javadoc inherited
    public int compareTo(Object rhs)
    {
        int result;
        // Any object that is not of this class ranks after this one, giving -1.
        if (rhs == this)
        {
            result = 0;
        }
        else if (! (rhs instanceof ASATableEditorValueData))
        {
            result = -1;
        }
        else
        {
            ASATableEditorValueData that = (ASATableEditorValueData)rhs;
            // A null value sorts before any text, e.g. null against "5" gives -1; two nulls are
            // equal.
            if (this.value == null && that.value == null)
            {
                result = 0;
            }
            else if (this.value == null)
            {
                result = -1;
            }
            else if (that.value == null)
            {
                result = 1;
            }
            else
            {
                // Plain String order, so "10" comes before "9".
                result = this.value.compareTo(that.value);
            }
        }
        return result;
    }
}
