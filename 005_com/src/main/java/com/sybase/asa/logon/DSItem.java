package com.sybase.asa.logon;

/**
 * A row of the data source browser: a data source name and the driver it uses. Items sort by
 * name, ignoring case.
 */
class DSItem implements Comparable {
    private String _name;
    private String _driver;

    DSItem(String name, String driver) {
        _name = name;
        _driver = driver;
    }

    String getName() {
        return _name;
    }

    String getDriver() {
        return _driver;
    }

    public int compareTo(Object o) {
        return _name.compareToIgnoreCase(((DSItem) o)._name);
    }

    public String toString() {
        return _name;
    }
}
