package com.zerog.ia.api.pub;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the installer host's error log service (com.zerog.ia.api.pub): keeps the entries
 * custom code appends and prints each to standard error.
 */
public class CustomError
{
    /** Severities of an entry. */
    public static final int ERROR = 97;
    public static final int WARNING = 98;
    public static final int MESSAGE = 99;

    private final List<String> _entries = new ArrayList<String>();

    public void appendError(String text, int severity)
    {
        _entries.add(text);
        System.err.println((severity == ERROR ? "ERROR: " : severity == WARNING ? "WARNING: " : "") + text);
    }

    /** The entries appended so far. */
    public List<String> getEntries()
    {
        return _entries;
    }
}
