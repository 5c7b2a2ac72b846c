package com.sybase.qanywhere;

/**
 * Information about a client known to a server store.
 */
public class ClientMetaData {

    private String _name;

    /** Creates a new instance for the named client */
    public ClientMetaData(String clientName) {
        _name = clientName;
    }

    /** Retrieves the client name */
    public String getName() {
        return _name;
    }

    public String toString() {
        return _name;
    }
}
