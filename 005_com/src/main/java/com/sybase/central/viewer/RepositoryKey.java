package com.sybase.central.viewer;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * One key of a repository: named string values and named subkeys, each kept in
 * the order they were added. A key writes itself as "path/name=value" lines.
 */
class RepositoryKey
{
    private String _name;
    private Vector<String> _valueNames = new Vector<String>();
    private Hashtable<String, String> _values = new Hashtable<String, String>();
    private Vector<String> _keyNames = new Vector<String>();
    private Hashtable<String, RepositoryKey> _keys = new Hashtable<String, RepositoryKey>();

    /**
     * Creates a root key, which has no name of its own.
     */
    RepositoryKey()
    {
        this("");
    }

    RepositoryKey(String name)
    {
        _name = name;
    }

    String getName()
    {
        return _name;
    }

    /**
     * Returns the named subkey. A missing subkey is created unless openOnly
     * is true, in which case null is returned.
     */
    RepositoryKey openKey(String name, boolean openOnly)
    {
        RepositoryKey key = _keys.get(name);
        if (key == null && !openOnly)
        {
            key = new RepositoryKey(name);
            _keys.put(name, key);
            _keyNames.addElement(name);
        }
        return key;
    }

    void removeKey(String name)
    {
        if (_keys.remove(name) != null)
            _keyNames.removeElement(name);
    }

    /**
     * Stores a value under the path left in the tokenizer: the last token
     * names the value, the ones before it the subkeys leading to it.
     */
    void addEntry(StringTokenizer st, String value)
    {
        if (!st.hasMoreTokens())
            return;
        String name = st.nextToken();
        if (st.hasMoreTokens())
            openKey(name, false).addEntry(st, value);
        else
            setStringValue(name, value);
    }

    /**
     * Names of the subkeys.
     */
    Enumeration getKeyNames()
    {
        return ((Vector) _keyNames.clone()).elements();
    }

    /**
     * Names of the values.
     */
    Enumeration getValues()
    {
        return ((Vector) _valueNames.clone()).elements();
    }

    String getStringValue(String name)
    {
        return _values.get(name);
    }

    void setStringValue(String name, String value)
    {
        if (_values.put(name, value) == null)
            _valueNames.addElement(name);
    }

    void removeValue(String name)
    {
        if (_values.remove(name) != null)
            _valueNames.removeElement(name);
    }

    /**
     * Returns null when the value is missing or is neither "true" nor "false".
     */
    Boolean getBooleanValue(String name)
    {
        String value = getStringValue(name);
        if (value == null)
            return null;
        if (value.trim().equalsIgnoreCase("true"))
            return Boolean.TRUE;
        if (value.trim().equalsIgnoreCase("false"))
            return Boolean.FALSE;
        return null;
    }

    void setBooleanValue(String name, boolean value)
    {
        setStringValue(name, String.valueOf(value));
    }

    /**
     * Returns null when the value is missing or not a number.
     */
    Integer getIntegerValue(String name)
    {
        String value = getStringValue(name);
        if (value == null)
            return null;
        try
        {
            return Integer.valueOf(value.trim());
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    /**
     * Returns -1 when the value is missing or not a number.
     */
    int getIntValue(String name)
    {
        Integer value = getIntegerValue(name);
        return value == null ? -1 : value.intValue();
    }

    void setIntegerValue(String name, int value)
    {
        setStringValue(name, Integer.toString(value));
    }

    /**
     * Writes the values and subkeys of this key, each line starting with
     * prefix followed by the path of this key.
     */
    void writeKey(String prefix, PrintWriter writer)
    {
        String path = _name.length() == 0 ? prefix : prefix + _name + BaseRepository.REP_SEPARATOR;

        for (int i = 0; i < _valueNames.size(); i++)
        {
            String name = _valueNames.elementAt(i);
            writer.println(path + name + "=" + _values.get(name));
        }
        for (int i = 0; i < _keyNames.size(); i++)
        {
            _keys.get(_keyNames.elementAt(i)).writeKey(path, writer);
        }
    }
}
