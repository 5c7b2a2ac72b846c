package com.sybase.sqlanywhere.db;

/**
 * A column of a DBTable, with what is needed to create a copy of it.
 */
public interface DBColumn {

    String getName();

    /** Returns the name of the data type without its width and scale. */
    String getBaseType();

    int getWidth();

    short getScale();

    boolean isNullAllowed();

    /** Returns the kind of the default or computed value of the column. */
    byte getValueType();

    /** Returns the default or computed value, or null. */
    String getValue();

    /** Returns true if the value is a string literal rather than an expression. */
    boolean isValueLiteralString();

    String getComment();
}
