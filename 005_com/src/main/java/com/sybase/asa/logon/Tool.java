package com.sybase.asa.logon;

/**
 * An entry of a logon source's Tools menu: an ID the source acts on and the name shown.
 */
class Tool {
    private int _id;
    private String _name;

    Tool(int id, String name) {
        _id = id;
        _name = name;
    }

    int getID() {
        return _id;
    }

    public String toString() {
        return _name;
    }
}
