package com.sybase.util;

/**
 * One switch found on the command line by CommandLineParser: the id of its
 * CommandLineOptionMetaData (-1 for a switch nobody describes) and its value.
 */
public class CommandLineOption
{
    private int _id;
    private String _value;
    private long _number;

    CommandLineOption(int id, String value)
    {
        this(id, value, 0);
    }

    CommandLineOption(int id, String value, long number)
    {
        _id = id;
        _value = value;
        _number = number;
    }

    public int getID()
    {
        return _id;
    }

    /** the text of the value; null for a switch without one */
    public String getValue()
    {
        return _value;
    }

    /** the value of an integer or size switch */
    public int getIntValue()
    {
        return (int) _number;
    }
}
