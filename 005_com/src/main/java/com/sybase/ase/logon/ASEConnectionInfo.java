/*
 * Holds what is needed to connect to a server over a jdbc:sybase:Tds URL: a host and a port kept
 * in public fields, and every other setting, user name and password included, as string entries in
 * one private Properties table. Callers fill it through the setters, by merging another instance,
 * by parsing a connection string for user and password, or by restoring it with deserialize.
 * canAttemptConnection then checks that enough is set, and getURL and getProperties supply the URL
 * and property set for connecting. serialize writes the host and port under bracketed names, so
 * they travel in the same name/value list as the properties.
 */
package com.sybase.ase.logon;

import com.sybase.asa.logon.ConnectionStringTokenizer;
import com.sybase.logon.AbstractConnectionInfo;

import java.util.Enumeration;
import java.util.Properties;

/**
 * This class represents information needed to establish connection to ASE.
 */
public class ASEConnectionInfo extends AbstractConnectionInfo
{

    /**
     * Returns the object to its empty state; a null host and a port of UNKNOWN_PORT are what
     * merge, serialize and canAttemptConnection read as "not set".
     */
    private void resetFields()
    {
        host = null;
        port = UNKNOWN_PORT;
        _properties = new Properties();
    }

    public ASEConnectionInfo()
    {
        resetFields();
    }

    public ASEConnectionInfo(ASEConnectionInfo ci)
    {
        resetFields();
        // After the reset, only what is set in ci is copied: host and port when present, then the
        // properties that getProperties returns, which leave out the server name.
        merge(ci);
    }

    /**
     * Sentinel meaning no port was given; merge, serialize and canAttemptConnection all test
     * against it, so -1 can never be kept as a real port.
     */
    public static final int UNKNOWN_PORT = -1;

    public static final String USER_PROPERTY                      = "USER";
    public static final String PASSWORD_PROPERTY                  = "PASSWORD";
    public static final String LANGUAGE_PROPERTY                  = "LANGUAGE";
    public static final String CHARSET_PROPERTY                   = "CHARSET";
    public static final String HOSTNAME_PROPERTY                  = "HOSTNAME";
    public static final String APPLICATIONNAME_PROPERTY           = "APPLICATIONNAME";
    public static final String SERVERNAME_PROPERTY                = "SERVERNAME";
    public static final String DATABASENAME_PROPERTY              = "DATABASENAME";
    public static final String RMI_PORT_PROPERTY                  = "RMIPORT";

    /**
     * The angle brackets keep these two serialized names apart from the ordinary property names,
     * so deserialize can route them back into the host and port fields.
     */
    private static final String HOST_PROPERTY           = "<HOST>";
    private static final String PORT_PROPERTY           = "<PORT>";

    // these are actual JDBC properties

    public static final String JDBC_PROP_USER              = "USER";
    public static final String JDBC_PROP_PASSWORD          = "PASSWORD";
    public static final String JDBC_PROP_CHARSET           = "CHARSET";
    public static final String JDBC_PROP_LANGUAGE          = "LANGUAGE";
    public static final String JDBC_PROP_SQLINITSTRING     = "SQLINITSTRING";
    public static final String JDBC_PROP_APPLICATIONNAME   = "APPLICATIONNAME";
    public static final String JDBC_PROP_HOSTNAME          = "HOSTNAME";

    /**
     * host name or IP address
     */
    public    String           host;

    /**
     * port number
     */
    public    int              port;

    /**
     * other connection properties and attributes
     */
    private   Properties       _properties;

    /**
     * @see AbstractConnectionInfo#getUserName()
     */
    public String getUserName()
    {
        return _properties.getProperty(USER_PROPERTY);
    }

    /**
     * @see AbstractConnectionInfo#setUserName(String)
     */
    public void setUserName(String userName)
    {
        // A null argument removes the entry instead of storing it, because a Properties table
        // rejects null values; setPassword and setProperty follow the same rule.
        if (userName == null)
            _properties.remove(USER_PROPERTY);
        else
            _properties.setProperty(USER_PROPERTY, userName);
    }

    /**
     * @see AbstractConnectionInfo#getPassword()
     */
    public String getPassword()
    {
        return _properties.getProperty(PASSWORD_PROPERTY);
    }

    /**
     * @see AbstractConnectionInfo#setPassword(String)
     */
    public void setPassword(String password)
    {
        if (password == null)
            _properties.remove(PASSWORD_PROPERTY);
        else
            _properties.setProperty(PASSWORD_PROPERTY, password);
    }

    public int getDatabaseType()
    {
        return 1;
    }

    public Object clone()
    {
        // The properties are copied entry by entry into a new table, so later changes to the
        // clone's properties do not show in this object; unlike merge, this copy keeps the server
        // name.
        ASEConnectionInfo ci = new ASEConnectionInfo();
        ci.host = host;
        ci.port = port;

        ci._properties = new Properties();
        for (Enumeration e = _properties.keys(); e.hasMoreElements();)
        {
            String key = e.nextElement().toString();
            String value = (String)_properties.getProperty(key);
            ci._properties.setProperty(key, value);
        }

        return ci;
    }

    /**
     * merge non-null properties from given connection info object to "this"
     *
     * @param ci connection
     */
    @SuppressWarnings("unchecked")
    public void merge(ASEConnectionInfo ci)
    {
        // Only values that are set in ci overwrite this object's, so a null host or UNKNOWN_PORT
        // in ci leaves the current ones in place. Properties are added or overwritten key by key
        // and never removed here, and ci's server name is not carried over because getProperties
        // leaves it out.
        if (ci.host != null)
            host = ci.host;

        if (ci.port != UNKNOWN_PORT)
            port = ci.port;

        Properties newProps = ci.getProperties();
        for (Enumeration e = newProps.keys(); e.hasMoreElements();)
        {
            String key = e.nextElement().toString();
            String value = (String)newProps.getProperty(key);
            _properties.setProperty(key, value);
        }
        
    }

    /**
     * @see AbstractConnectionInfo#getConnectionString()
     */
    public String getConnectionString()
    {
        return null;
    }


    /**
     * @see AbstractConnectionInfo#mergeConnectionString(String)
     */
    public void mergeConnectionString(String connectionString)
    {
        // Each token is handled on its own, and only tokens that name a user or password change
        // anything.
        ConnectionStringTokenizer tokenizer = new ConnectionStringTokenizer(connectionString);

        while (tokenizer.hasMoreTokens())
        {
            setConnectionInfoDataFromToken(tokenizer.nextToken());
        }
    }

    private void setConnectionInfoDataFromToken(String token)
    {
        String attrName = null;
        String attrValue = null;

        // A token is split at its first '='; if it has none, the first '#' is used instead. For
        // example "UID#sa" is rewritten to "UID=sa" at the same length, so equalsSign still points
        // at the separator. A token with neither character is skipped.
        int equalsSign = token.indexOf("=");
        if (equalsSign == -1) {
            // fall back to a pound sign as the name/value separator
            equalsSign = token.indexOf('#');
            if (equalsSign == -1) {
                return;
            }
            else {
                // replace # with = and continue processing
                token = token.substring(0, equalsSign) + '=' + token.substring(equalsSign+1);
            }
        }

        // Name and value are both trimmed, so " PWD = x " stores "x" as the password; an empty
        // value is stored as an empty string, which canAttemptConnection treats as missing.
        attrName  = token.substring(0, equalsSign).trim();
        attrValue = token.substring(equalsSign + 1).trim();

        // Names match regardless of case: UID or User set USER, PWD or Password set PASSWORD, and
        // every other name is ignored.
        if (attrName.equalsIgnoreCase("UID") || attrName.equalsIgnoreCase("User") ) {
            _properties.setProperty(USER_PROPERTY,attrValue);
        }
        else if (attrName.equalsIgnoreCase("PWD") || attrName.equalsIgnoreCase("Password")) {
            _properties.setProperty(PASSWORD_PROPERTY, attrValue);
        }
    }

    /**
     * @see AbstractConnectionInfo#canAttemptConnection()
     */
    public boolean canAttemptConnection()
    {
        boolean canAttemptConnection = false;

        String userName = _properties.getProperty(USER_PROPERTY);
        boolean hasUserName = (userName != null) && (userName.length() != 0);

        String password = _properties.getProperty(PASSWORD_PROPERTY);
        boolean hasPassword = (password != null) && (password.length() != 0);

        String serverName = _properties.getProperty(SERVERNAME_PROPERTY);
        boolean hasServerName = (serverName != null) && (serverName.length() > 0);
        boolean hasLocator = ((host != null) && (host.length() > 0)) && (port != UNKNOWN_PORT);

        // Needs a non-empty user name and password plus a way to find the server: a non-empty
        // SERVERNAME property, or a non-empty host with a port other than UNKNOWN_PORT. For
        // example user "sa", password "x", host "h" and port 5000 give true, while the same values
        // without a port and without a server name give false.
        if (hasUserName && hasPassword && (hasServerName || hasLocator))
            canAttemptConnection = true;

        return canAttemptConnection;
    }

    /**
     * @see AbstractConnectionInfo#getURL()
     */
    public String getURL()
    {
        // For example host "h", port 5000 and DATABASENAME "db" give "jdbc:sybase:Tds:h:5000/db",
        // and without a database name the slash and name are left off. Host and port are appended
        // as they stand, so an unset host appears as "null" and an unset port as -1.
        StringBuffer url = new StringBuffer(64);

        // jdbc:sybase:Tds:<host>:<port>/<db>

        url.append("jdbc:sybase:Tds:");
        url.append(host);
        url.append(':');
        url.append(port);
        String dbName = _properties.getProperty("DATABASENAME");

        if (dbName != null && dbName.length() > 0)
        {
            url.append('/');
            url.append(dbName);
        }

        return url.toString();
    }


    /**
     * Returns a copy of the properties, without the server name.
     *
     * @return JDBC properties
     */
    public Properties getProperties()
    {
    	// Every key except SERVERNAME is copied into a new table, so changes made to the returned
    	// Properties do not reach this object.
    	Properties props = new Properties();
    	for (Enumeration e = _properties.keys(); e.hasMoreElements();)
    	{
    		String key = e.nextElement().toString();
    		if (key.equals(SERVERNAME_PROPERTY)) {
    			// skip the server name property
         		continue;
    		}
    		props.setProperty(key, _properties.getProperty(key));
    	} 
    	return props;
    }


    /**
     * Stores property values in object.
     *
     * @param name name of property
     * @param value property value (null removes property)
     */
    public void setProperty(String name,
                            String value)
    {
        if (value == null)
            _properties.remove(name);
        else
            _properties.setProperty(name, value);
    }

    /**
     * Obtain property value.
     *
     * @param name name of a property
     *
     * @return property value
     */
    public String getProperty(String name)
    {
        return _properties.getProperty(name);
    }


    /**
     * Serializes object attributes.
     *
     * @return attributes in a string format
     */
    public String serialize()
    {
        // The arrays get one slot per property plus one each for a set host and a set port, so the
        // steps below fill them exactly. For example three properties, a host and no port make
        // four slots.
        int cntNames  = _properties.size() +
                        ((host != null)? 1 : 0) +
                        ((port != UNKNOWN_PORT)? 1 : 0);
        String[] names  = new String[cntNames];
        String[] values = new String[cntNames];

        int cnt;
        Enumeration e = _properties.keys();
        for (cnt = 0; e.hasMoreElements(); cnt++)
        {
            String key = e.nextElement().toString();
            names[cnt] = key;
            String val = (String)_properties.getProperty(key);
            // Only the PASSWORD value passes through encryptPassword here; deserialize applies
            // decryptPassword to the same name when reading it back.
            if (key.equals(PASSWORD_PROPERTY)) // encrypt password
                values[cnt] = encryptPassword(val);
            else
                values[cnt] = val;
        }



        // connection locator
        if (host != null) {
            names[cnt]  = HOST_PROPERTY;
            values[cnt] = host;
            ++cnt;
        }

        if (port != UNKNOWN_PORT) {
            names[cnt]  = PORT_PROPERTY;
            values[cnt] = Integer.toString(port);
            ++cnt;
        }

        // defaultSerializer receives parallel arrays in which names[i] belongs with values[i].
        return defaultSerializer(names,values);
    }


    /**
     * Deserializes object attributes.
     *
     * @param serialized attributes in a string format
     */
    public void deserialize(String serialized)
    {
        // The result is read as alternating name and value entries. On null nothing changes;
        // otherwise the earlier host, port and properties are all cleared first, so the object
        // ends up holding only what the string carried.
        String[] nvpairs = defaultDeserializer(serialized);

        if (nvpairs != null) {
            // connection locator
            resetFields();

            for (int i = 0; i < nvpairs.length; i+=2) {
                String name  = nvpairs[i];
                String value = nvpairs[i+1];

                if (name.equals(PASSWORD_PROPERTY)) { // decrypt password
                    _properties.setProperty(name,decryptPassword(value));
                }
                else if (name.equals(HOST_PROPERTY)) {
                    host = value;
                }
                else if (name.equals(PORT_PROPERTY)) {
                    try {
                        // A port that does not parse as an integer becomes UNKNOWN_PORT instead of
                        // failing the whole load.
                        port = Integer.parseInt(value);
                    }
                    catch (NumberFormatException e) {
                        port = UNKNOWN_PORT;
                    }
                }
                else {
                    // Every other name, SERVERNAME included, goes back into the properties
                    // unchanged.
                    _properties.setProperty(name,value);
                }
            }
        }
    }
}
