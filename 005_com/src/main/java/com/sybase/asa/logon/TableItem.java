/*
 * Pairs a name with a port number. Items order by port alone, so items with equal ports compare as
 * 0 whatever their names.
 */
package com.sybase.asa.logon;

/**
 * Private storage class for setting and getting list items
 *
 */
class TableItem implements Comparable {
    private String _name;
    private int _port;

    TableItem(int port, String name) {
        _port = port;
        _name = name;
    }

    String getName() {
        return _name;
    }

    int getPort() {
        return _port;
    }

    /**
     * The cast throws ClassCastException when o is not a TableItem.
     */
    public int compareTo(Object o) {
        int result;
        TableItem other = (TableItem) o;
        if (_port > other._port)
            result = 1;
        else if (_port == other._port)
            result = 0;
        else
            result = -1;
        return result;
    }
}
