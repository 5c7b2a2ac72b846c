package com.sybase.asa.logon;

import com.sybase.util.win32.Registry;

import java.util.Properties;
import java.util.Vector;

/**
 * An ODBC data source definition read from the registry: its name and its connection parameters.
 */
class ODBCDataSource {

    /**
     * Where a data source is defined. User data sources live under the current user's key,
     * system data sources under the local machine's, as ODBCUtils.createDSN writes them.
     */
    enum Type {
        USER(Registry.HKEY_CURRENT_USER),
        SYSTEM(Registry.HKEY_LOCAL_MACHINE);

        private final int _root;

        Type(int root) {
            _root = root;
        }
    }

    private String _name;
    private Properties _properties;

    private ODBCDataSource(String name, Properties properties) {
        _name = name;
        _properties = properties;
    }

    /**
     * Returns null when there is no registry or no data source of that name and type.
     */
    static ODBCDataSource getDataSource(Type type, String name) {
        if (!Registry.isInstalled()) {
            return null;
        }
        String key = "Software\\ODBC\\ODBC.INI\\" + name;
        Vector names = Registry.enumerateValues(type._root, key);
        if (names == null) {
            return null;
        }
        Properties props = new Properties();
        for (int i = 0; i < names.size(); i++) {
            String valueName = names.elementAt(i).toString();
            String value = Registry.getValue(type._root, key, valueName);
            // The driver's path is the ODBC manager's business, not a connection parameter.
            if (value != null && !valueName.equalsIgnoreCase("Driver")) {
                props.setProperty(valueName, value);
            }
        }
        return new ODBCDataSource(name, props);
    }

    String getName() {
        return _name;
    }

    Properties getProperties() {
        return _properties;
    }
}
