/*
 * Holds every setting for one database logon and translates it between several text forms and what
 * a JDBC driver needs. Settings arrive through the parsing constructor, mergeConnectionString,
 * merge, copy or direct writes to the public fields, and unrecognized key=value entries are kept
 * in otherParms rather than dropped. On the way out, getConnectionString, toString and the ODBC
 * branch of getURL all walk the fields through enumerateDataValues, which hands each set value to
 * a DataValueCallback in one fixed tag order. getURL and getConnectionPropertiesForDriver pick
 * between two output formats according to whether JDBCDrivers.isJConnectDriver accepts jdbcDriver.
 */
package com.sybase.asa.logon;

import com.sybase.jdbcx.SybDriver;

import java.util.Properties;
import java.util.StringTokenizer;

/**
 * A ConnectionInfo is responsible for holding all connection related data.
 * This encompasses two categories of data -- typical JDBC parameters such
 * as user name, driver name and URL used to connect to the database and
 * additional information such as network parameters and engine/database names.
 *
 */

public class ConnectionInfo {
    /**
     * Default value for autostart flag.
     */
    private static final boolean DEFAULT_AUTOSTART = true;
    
    /**
     * Default value for autostop flag.
     */
    private static final boolean DEFAULT_AUTOSTOP = true;

    /**
     * Separator written between entries by getConnectionString, toString, getURL and the String
     * constructor when it joins unrecognized tokens.
     */
    static final char DELIMITER = ';';
    
    /**
     * Prefixes matched by the String constructor; matching is case-sensitive and the value is the
     * whole rest of the token after the prefix.
     */
    private static final String USERID_PREFIX = "UID=";
    private static final String PASSWORD_PREFIX = "PWD=";
    private static final String USER_TO_DEBUG_PREFIX = "USER_TO_DEBUG=";
    private static final String CONNECTION_NAME_PREFIX = "CON=";
    private static final String DSN_PREFIX = "DSN=";
    private static final String FDSN_PREFIX = "FILEDSN=";
    private static final String SERVER_NAME_PREFIX = "ENG=";
    private static final String DATABASE_NAME_PREFIX = "DBN=";
    private static final String DATABASE_FILE_PREFIX = "DBF=";
    private static final String START_LINE_PREFIX = "START=";
    private static final String AUTOSTART_PREFIX = "ASTART=";
    private static final String AUTOSTOP_PREFIX = "ASTOP=";
    private static final String DBKEY_PREFIX = "DBKEY=";
    private static final String INTEGRATED_LOGIN_PREFIX = "INTEGRATED=";

    /**
     * Angle-bracketed keys for values that are not plain connection parameters:
     * getConnectionString never writes them, toString does, and the String constructor reads them
     * back.
     */
    private static final String JDBC_DRIVER_PREFIX = "<JDBCDRIVER>=";
    private static final String HOST_PREFIX = "<HOST>=";
    private static final String PORT_PREFIX = "<PORT>=";
    
    /**
     * Sentinel meaning no port is set; getURL, toString and merge test for it rather than for
     * zero.
     */
    static public final int UNKNOWN_PORT = -1;

    /**
     * Public mutable fields where null means not set; every output method and merge skip null
     * values.
     */
    public String userid = null;
    public String password = null;
    public String connectionName = null;
    public String dsn = null;
    public String fdsn = null;
    public String serverName = null;
    public String host = null;
    /**
     * Holds UNKNOWN_PORT until a <PORT> entry, merge, copy or a direct write supplies a value.
     */
    public int port = UNKNOWN_PORT;
    public String startLine = null;
    public String databaseName = null;
    public String databaseFile = null;
    /**
     * Both auto flags default to true, and enumerateDataValues writes them only when they are
     * false.
     */
    public boolean autoStart = DEFAULT_AUTOSTART;
    public boolean autoStop = DEFAULT_AUTOSTOP;
    /**
     * Entries no parser recognized, joined with ';' in arrival order; enumerateDataValues replays
     * each key=value pair after the known fields, passing over those starting with <ASE>.
     */
    public String otherParms = null;
    
    /**
     * A driver class name, loaded by reflection in getConnectionPropertiesForJConnect; it also
     * selects the output format in getURL and getConnectionPropertiesForDriver.
     */
    public String jdbcDriver = null;
    public String databaseKey = null;
    /**
     * Starts false; the parsers only ever set it to true, while merge and copy overwrite it
     * outright.
     */
    public boolean useIntegratedLogin;
    
    //
    // Trivial constructor
    //
    
    public ConnectionInfo()
    {
    }
    
    //
    // The copy constructor. Invokes copy()
    //
    public ConnectionInfo(ConnectionInfo copyFrom)
    {
        // copy writes from its receiver into its argument, so calling it on the source fills this
        // new object; string references end up shared with the source rather than duplicated.
        copyFrom.copy(this);
    }
    
    //
    // Constructor that takes a valid connection string and parses each value into
    // the connection information.
    //
    public ConnectionInfo(String parmsString)
    {
        // Created lazily so otherParms stays null when every token was recognized.
        StringBuffer others=null;
        ConnectionStringTokenizer tok=new ConnectionStringTokenizer(parmsString);
                
        while(tok.hasMoreTokens()){
            String current=tok.nextToken();
            // Tokens are tested against the prefixes in this order and the first match wins. A
            // repeated key keeps its last value, USER_TO_DEBUG= is discarded, and INTEGRATED= sets
            // the flag whatever its value. <PORT>= goes through Integer.parseInt, so a non-numeric
            // port throws NumberFormatException out of the constructor.
            if(current.startsWith(USERID_PREFIX))
                userid=current.substring(USERID_PREFIX.length());
            else if(current.startsWith(PASSWORD_PREFIX))
                password=current.substring(PASSWORD_PREFIX.length());
            else if(current.startsWith(USER_TO_DEBUG_PREFIX))
                ; // ignored
            
            else if(current.startsWith(CONNECTION_NAME_PREFIX))
                connectionName=current.substring(CONNECTION_NAME_PREFIX.length());
            
            else if(current.startsWith(DSN_PREFIX))
                dsn=current.substring(DSN_PREFIX.length());
            
            else if(current.startsWith(FDSN_PREFIX))
                fdsn=current.substring(FDSN_PREFIX.length());
            
            else if(current.startsWith(SERVER_NAME_PREFIX))
                serverName=current.substring(SERVER_NAME_PREFIX.length());
            
            else if(current.startsWith(DATABASE_NAME_PREFIX))
                databaseName=current.substring(DATABASE_NAME_PREFIX.length());
            
            else if(current.startsWith(DATABASE_FILE_PREFIX))
                databaseFile=current.substring(DATABASE_FILE_PREFIX.length());
            
            else if(current.startsWith(START_LINE_PREFIX))
                startLine=current.substring(START_LINE_PREFIX.length());
            
            else if(current.startsWith(AUTOSTART_PREFIX))
                autoStart=parseBooleanValue(current.substring(AUTOSTART_PREFIX.length()));
            
            else if(current.startsWith(AUTOSTOP_PREFIX))
                autoStop=parseBooleanValue(current.substring(AUTOSTOP_PREFIX.length()));
            
            else if(current.startsWith(JDBC_DRIVER_PREFIX))
                jdbcDriver=current.substring(JDBC_DRIVER_PREFIX.length());
            
            else if(current.startsWith(DBKEY_PREFIX))
                databaseKey=current.substring(DBKEY_PREFIX.length());
            
            else if(current.startsWith(HOST_PREFIX))
                host=current.substring(HOST_PREFIX.length());
            
            else if(current.startsWith(PORT_PREFIX))
                port=Integer.parseInt(current.substring(PORT_PREFIX.length()));
            
            else if(current.startsWith(INTEGRATED_LOGIN_PREFIX))
                useIntegratedLogin=true;
            
            else{
                // Each unrecognized token is kept whole, so tokens "A=1" then "B=2" give
                // otherParms "A=1;B=2".
                if(others==null)
                    others=new StringBuffer(128);
                
                if(others.length()>0)
                    others.append(DELIMITER);
                
                others.append(current);
            }
        }
        
        if(others!=null)
            otherParms=others.toString();
    }

    
    private boolean parseBooleanValue(String s)
    {
        // Accepts "true" or "yes" in any case and nothing else, so "1" and "No" both give false;
        // stringToBoolean, used on the mergeConnectionString path, accepts "1" instead of "true".
        return Boolean.valueOf(s).booleanValue() || s.equalsIgnoreCase("Yes");
    }
    
    /**
     * Full, uncensored string including the password, in enumerateDataValues order, e.g.
     * "UID=dba;PWD=sql;ENG=srv"; host, port and driver are not included.
     */
    public String getConnectionString()
    {
        return getConnectionString(false);
    }

    /**
     * Shared by getConnectionString() and toString(); the only difference between the two is
     * whether the password is masked.
     */
    private String getConnectionString(final boolean censorPassword)
    {
        final StringBuffer buffer=new StringBuffer(128);
        
        // Appends "TAG=value" with DELIMITER before every pair but the first; with censorPassword
        // the PWD value becomes "***".
        DataValueCallback cb=new DataValueCallback(){
            public final void addParm(String tag,String value)
            {
                if(buffer.length()>0)
                    buffer.append(DELIMITER);
                
                buffer.append(tag);
                buffer.append("=");
                
                //
                // This allows us to censor the password when producing a displayable string.
                //
                if(censorPassword && tag.equals("PWD"))
                    buffer.append("***");
                else
                    buffer.append(value);
            }
        };
        
        enumerateDataValues(cb);
        
        return buffer.toString();
    }

    public String toString()
    {
        // Starts from the masked string and appends the host, port and driver entries that
        // getConnectionString leaves out, e.g. "UID=dba;PWD=***;<HOST>=h;<PORT>=5000".
        StringBuffer buff=new StringBuffer(getConnectionString(true));
        
        if(host!=null){
            if(buff.length()>0)
                buff.append(DELIMITER);
            
            buff.append(HOST_PREFIX);
            buff.append(host);
        }
        
        if(port!=UNKNOWN_PORT){
            if(buff.length()>0)
                buff.append(DELIMITER);
            
            buff.append(PORT_PREFIX);
            buff.append(port);
        }
        
        if(jdbcDriver!=null){
            if(buff.length()>0)
                buff.append(DELIMITER);
            
            buff.append(JDBC_DRIVER_PREFIX);
            buff.append(jdbcDriver);
        }
        
        return buff.toString();
    }

    /**
     * Overlays the other object's set values onto this one: a non-null string or a port other than
     * UNKNOWN_PORT replaces ours, while null or UNKNOWN_PORT leaves ours alone.
     */
    public void merge(ConnectionInfo that)
    {
        if(that.userid!=null)
            this.userid=that.userid;
        
        if(that.password!=null)
            this.password=that.password;
        
        if(that.connectionName!=null)
            this.connectionName=that.connectionName;
        
        if(that.dsn!=null)
            this.dsn=that.dsn;
        
        if(that.fdsn!=null)
            this.fdsn=that.fdsn;
        
        if(that.serverName!=null)
            this.serverName=that.serverName;
        
        if(that.host!=null)
            this.host=that.host;
        
        if(that.port!=UNKNOWN_PORT)
            this.port=that.port;
        
        if(that.startLine!=null)
            this.startLine=that.startLine;
        
        if(that.databaseName!=null)
            this.databaseName=that.databaseName;
        
        if(that.databaseFile!=null)
            this.databaseFile=that.databaseFile;
        
        // The auto flags default to true, so only a false value counts as set here; merge can
        // switch them off but never back on.
        if(!that.autoStart)
            this.autoStart=that.autoStart;
        
        if(!that.autoStop)
            this.autoStop=that.autoStop;
        
        // otherParms is replaced as a whole, not combined, so entries only this object had are
        // lost whenever the other object has any.
        if(that.otherParms!=null)
            this.otherParms=that.otherParms;
        
        if(that.jdbcDriver!=null)
            this.jdbcDriver=that.jdbcDriver;
        
        if(that.databaseKey!=null)
            this.databaseKey=that.databaseKey;
        
        // Unlike every other field, integrated login is always taken from the other object, so
        // merging one whose flag is false clears ours.
        this.useIntegratedLogin=that.useIntegratedLogin;
    }

    /**
     * Copies this object's fields into the argument and overwrites everything there; the direction
     * is the reverse of merge, which writes into this object.
     */
    public void copy(ConnectionInfo that)
    {
        that.userid=this.userid;
        that.password=this.password;
        that.connectionName=this.connectionName;
        that.dsn=this.dsn;
        that.fdsn=this.fdsn;
        that.serverName=this.serverName;
        that.host=this.host;
        that.port=this.port;
        that.startLine=this.startLine;
        that.databaseName=this.databaseName;
        that.databaseFile=this.databaseFile;
        that.autoStart=this.autoStart;
        that.autoStop=this.autoStop;
        that.otherParms=this.otherParms;
        that.jdbcDriver=this.jdbcDriver;
        that.databaseKey=this.databaseKey;
        that.useIntegratedLogin=this.useIntegratedLogin;
    }

    /**
     * Example: with a driver set, userid as an empty string, no dsn or fdsn and integrated login
     * off, the result is false; setting userid to "dba" makes it true. The password is never
     * checked.
     */
    public boolean canAttemptConnection()
    {
        //
        // A driver is required, plus integrated login, a data source or a user id.
        //
        boolean hasAll=jdbcDriver!=null && jdbcDriver.length()!=0;
        
        if(hasAll){
            boolean hasDataSource=(dsn!=null && dsn.length()!=0) || (fdsn!=null && fdsn.length()!=0);
            
            hasAll=useIntegratedLogin || hasDataSource || (userid!=null && userid.length()!=0);
        }
                        
        return hasAll;
    }
    
    /**
     * Returns null when no driver is set, or when JDBCDrivers.isJConnectDriver accepts the driver
     * but host or port is missing; every other case yields a URL.
     */
    public String getURL()
    {
        String url=null;
        
        if(jdbcDriver!=null){
            StringBuffer buff=new StringBuffer();
            
            if(JDBCDrivers.isJConnectDriver(jdbcDriver)){
                // The Tds form needs both a host and a port; e.g. host "h" and port 5000 give a
                // URL ending in "h:5000".
                if(host!=null && port!=UNKNOWN_PORT){
                    buff.append("jdbc:sybase:Tds:");
                    buff.append(host);
                    buff.append(":");
                    buff.append(port);
                    
                    if(otherParms!=null){
                        ConnectionStringTokenizer tok=new ConnectionStringTokenizer(otherParms);
                        
                        while(tok.hasMoreTokens()){
                            String current=tok.nextToken();
                            
                            // Each otherParms entry whose key starts with <ASE>DB adds "/value",
                            // so "<ASE>DB=sales" turns "...h:5000" into "...h:5000/sales"; such an
                            // entry without '=' adds nothing.
                            if(current.startsWith("<ASE>DB")){
                                int idx=current.indexOf("=");
                                
                                if(idx!=-1){
                                    buff.append("/");
                                    buff.append(current.substring(idx+1));
                                }
                            }
                        }
                    }
                    
                    url=buff.toString();
                }
            }
            else{
                //
                // Build an ODBC URL and append the other parameters to it
                //
                buff.append("jdbc:odbc:");
                
                // dsn takes precedence over fdsn; with neither set, the driver name comes from the
                // sybase.asa.logon.odbcdriver system property, or from fixed text when that
                // property is absent or empty.
                if(dsn!=null){
                    buff.append("dsn=");
                    buff.append(dsn.trim());
                }
                else if(fdsn!=null){
                    buff.append("filedsn=");
                    buff.append(fdsn.trim());
                }
                else {
                    String driver=System.getProperty("sybase.asa.logon.odbcdriver");
                    
                    if(driver!=null && driver.length()!=0){
                        buff.append("driver=");
                        buff.append(driver);
                    }
                    else{
                        buff.append("driver=Adaptive Server Anywhere ");
                        buff.append(Integer.toString(9));
                        buff.append(".");
                        buff.append(Integer.toString(0));
                    }
                }
                
                // A host or a port alone is enough to add the link clause: host "h" and port 5000
                // produce "Links=tcpip{IP=h;Port=5000;verify=no;dobroadcast=no};Eng=dummy", and
                // the ';' between IP and Port is written only when both are known.
                if(host!=null || port!=UNKNOWN_PORT){
                    if(buff.length()>0)
                        buff.append(DELIMITER);
                    
                    buff.append("Links=tcpip{");
                    
                    if(host!=null){
                        buff.append("IP=");
                        buff.append(host);
                    }
                    
                    if(host!=null && port!=UNKNOWN_PORT)
                        buff.append(";");
                    
                    if(port!=UNKNOWN_PORT){
                        buff.append("Port=");
                        buff.append(Integer.toString(port));
                    }
                    
                    buff.append(";verify=no;dobroadcast=no}");
                    buff.append(DELIMITER);
                    buff.append("Eng=dummy");
                }
                
                DataValueCallback cb=new DataValueCallback(){
                    public final void addParm(String tag,String value)
                    {
                        // DSN and FILEDSN are already at the head of the URL, so this callback
                        // drops them and appends every other enumerated pair uncensored, PWD
                        // included.
                        if(!tag.equals("DSN") && !tag.equals("FILEDSN")){
                            if(buff.length()>0)
                                buff.append(DELIMITER);
                            
                            buff.append(tag);
                            buff.append("=");
                            buff.append(value);
                        }
                    }
                };
                
                enumerateDataValues(cb);
                
                // When no connection name is set, an explicit empty one, CON='', is appended at
                // the end.
                if(connectionName==null){
                    if(buff.length()>0)
                        buff.append(DELIMITER);
                    
                    buff.append("CON=''");
                }
                
                url=buff.toString();
            }
        }
        
        return url;
    }
    
    /**
     * Returns null when no driver is set; otherwise it returns the property set for the driver
     * kind, chosen by the same test getURL uses.
     */
    public Properties getConnectionPropertiesForDriver()
    {
        Properties props=null;
        
        if(jdbcDriver!=null){
            if(JDBCDrivers.isJConnectDriver(jdbcDriver))
                props=getConnectionPropertiesForJConnect();
            else
                props=getConnectionPropertiesForODBC();
        }
        
        return props;
    }
    
    private Properties getConnectionPropertiesForJConnect()
    {
        Properties props=new Properties();
        
        // The originals are saved before the fields are cleared below; the User and Password
        // properties carry them instead.
        String userToCheckForPW=userid;
        String passwordToCheckForPW=password;
        
        if(userToCheckForPW!=null)
            props.put("User",userToCheckForPW);
        if(passwordToCheckForPW!=null)
            props.put("Password",passwordToCheckForPW);
        
        //
        // Build the connection string without user and password, then restore them.
        //
        userid=null;
        password=null;
        
        // getConnectionString reads the fields through enumerateDataValues, so clearing them first
        // is what keeps UID and PWD out of the string handed to setRemotePassword.
        String connectionString=getConnectionString();
        
        userid=userToCheckForPW;
        password=passwordToCheckForPW;
        
        try{
            // The class named by jdbcDriver is loaded and instantiated by reflection; any failure,
            // such as a missing class or one that is not a SybDriver, is swallowed, and the
            // properties are returned without the setRemotePassword step.
            SybDriver driver=(SybDriver)Class.forName(jdbcDriver).newInstance();
            
            driver.setRemotePassword(null,connectionString,props);
        }
        catch(Throwable t){
            // ignored
        }
        
        // These two entries are put after the driver call, so they replace any values it stored
        // under the same keys.
        props.put("DYNAMIC_PREPARE","true");
        props.put("JCONNECT_VERSION","6");
        
        return props;
    }
    
    private Properties getConnectionPropertiesForODBC()
    {
        // Holds no credentials; on the ODBC path UID and PWD travel in the string getURL builds.
        Properties props=new Properties();
        props.put("ASAUseIsolationOnOpen","0");
        return props;
    }

    /**
     * Calls cb once per set value in this order: DSN, FILEDSN, UID, PWD, CON, ENG, START, DBN,
     * DBF, ASTART, ASTOP, DBKEY, INTEGRATED, then each otherParms entry. Null fields, true auto
     * flags and a false integrated flag are skipped.
     */
    private void enumerateDataValues(DataValueCallback cb)
    {
        //
        // Pass userid and password before other parameters.
        //

        if(dsn!=null)
            cb.addParm("DSN",dsn);
        
        if(fdsn!=null)
            cb.addParm("FILEDSN",fdsn);
        
        if(userid!=null)
            cb.addParm("UID",userid);
        
        if(password!=null)
            cb.addParm("PWD",password);
        
        if(connectionName!=null)
            cb.addParm("CON",connectionName);
        
        if(serverName!=null)
            cb.addParm("ENG",serverName);
        
        if(startLine!=null)
            cb.addParm("START",startLine);
        
        if(databaseName!=null)
            cb.addParm("DBN",databaseName);
        
        if(databaseFile!=null)
            cb.addParm("DBF",databaseFile);
        
        // These run only when the flag is false, so the value written is always "No"; a true flag,
        // the default, is left out.
        if(!autoStart)
            cb.addParm("ASTART",autoStart?"Yes":"No");
        
        if(!autoStop){
            cb.addParm("ASTOP",autoStop?"Yes":"No");
        }
        
        if(databaseKey!=null)
            cb.addParm("DBKEY",databaseKey);
        
        if(useIntegratedLogin)
            cb.addParm("INTEGRATED","Yes");
        
        // Entries are split at their first '=' into tag and value; those starting with <ASE>,
        // which getURL reads separately for the Tds form, and those with no '=' are passed over.
        if(otherParms!=null){
            ConnectionStringTokenizer tok=new ConnectionStringTokenizer(otherParms);
            
            while(tok.hasMoreTokens()){
                String current=tok.nextToken();
                
                //
                // Skip ASE-specific parameters.
                //
                
                if(current.startsWith("<ASE>")){
                    ;
                }
                else{
                    int idx=current.indexOf("=");
                    
                    if(idx!=-1)
                        cb.addParm(current.substring(0,idx),current.substring(idx+1));
                }
            }
        }
    }

    /**
     * Merges into the current fields without resetting those it does not mention. A string
     * containing ';', or one with no ',', is read as key=value entries; otherwise it is read by
     * position, e.g. "dba,sql,demo.db,c1" sets userid dba, password sql, databaseFile demo.db and
     * connectionName c1.
     */
    public void mergeConnectionString(String connectionString)
    {
        // Accepts either a ';' separated connection string or the format:
        // "user,password,dbFile or serverName[,connection Name]"

        int idx=connectionString.indexOf(",");

        // A comma-free single word such as "dba" also lands here and, having neither '=' nor '#',
        // is ignored by setConnectionInfoDataFromToken.
        if(connectionString.indexOf(";")!=-1 || idx==-1){
            ConnectionStringTokenizer cst=new ConnectionStringTokenizer(connectionString);

            while(cst.hasMoreTokens()){
                setConnectionInfoDataFromToken(cst.nextToken());
            }
        }
        else{
            // Fields after the fourth are never read.
            StringTokenizer st=new StringTokenizer(connectionString,",");

            String tmpString=st.nextToken();

            if(tmpString.length()>0)
                userid=tmpString;

            if(st.hasMoreElements()){
                tmpString=st.nextToken();

                if(tmpString.length()>0)
                    password=tmpString;

                if(st.hasMoreElements()){
                    tmpString=st.nextToken();

                    // The .db test ignores case, so "DEMO.DB" is a file too; a value shorter than
                    // three characters makes regionMatches start at a negative offset, which
                    // returns false, so that value becomes the server name.
                    if(tmpString.length()>0){
                        //
                        // A name ending in .db is taken as a database file, otherwise as a server name.
                        //
                        if(tmpString.regionMatches(true,tmpString.length()-3,".db",0,3))
                            databaseFile=tmpString;
                        else
                            serverName=tmpString;
                    }

                    if(st.hasMoreElements()){
                        tmpString=st.nextToken();

                        if(tmpString.length()>0)
                            connectionName=tmpString;
                    }
                }
            }
        }
    }

    /**
     * Applies one entry to the fields. Keys are trimmed and matched case-insensitively, with long
     * aliases such as DatabaseFile for DBF; values are trimmed too, and a repeated key overwrites
     * the earlier value.
     */
    private void setConnectionInfoDataFromToken(String stringToken)
    {
        StringBuffer otherParms=null;

        int idx=stringToken.indexOf("=");

        // A token without '=' is accepted if it has '#': "ENG#srv" is rewritten to "ENG=srv", and
        // idx still marks the separator because one character replaces another. Tokens with
        // neither are dropped.
        if(idx==-1){
            // The parameter may use the # delimiter instead.

            idx=stringToken.indexOf('#');

            if(idx==-1)
                return;

            stringToken=new StringBuffer(stringToken.substring(0,idx)).append('=').append(stringToken.substring(idx+1)).toString();
        }

        String paramName=stringToken.substring(0,idx).trim();
        String paramValue=stringToken.substring(idx+1).trim();

        // Only AUTOSTART sets autoStart, while both ASTOP and AUTOSTOP set autoStop, so an ASTART
        // entry falls through to otherParms; INT or Integrated sets useIntegratedLogin without
        // looking at the value.
        if(paramName.equalsIgnoreCase("DSN") || paramName.equalsIgnoreCase("DataSourceName"))
        // For the DataSourceName
            dsn=paramValue;

        else if(paramName.equalsIgnoreCase("FileDSN") || paramName.equalsIgnoreCase("FileDataSourceName"))
            fdsn=paramValue;

        else if(paramName.equalsIgnoreCase("ASTOP") || paramName.equalsIgnoreCase("AUTOSTOP"))
            autoStop=stringToBoolean(paramValue);

        else if(paramName.equalsIgnoreCase("AUTOSTART"))
            autoStart=stringToBoolean(paramValue);

        else if(paramName.equalsIgnoreCase("ENG") || paramName.equalsIgnoreCase("ServerName"))
            serverName=paramValue;

        else if(paramName.equalsIgnoreCase("START") || paramName.equalsIgnoreCase("StartLine"))
            startLine=paramValue;

        else if(paramName.equalsIgnoreCase("DBN") || paramName.equalsIgnoreCase("DatabaseName"))
            databaseName=paramValue;

        else if(paramName.equalsIgnoreCase("DBF") || paramName.equalsIgnoreCase("DatabaseFile"))
            databaseFile=paramValue;

        else if(paramName.equalsIgnoreCase("DBKEY"))
            databaseKey=paramValue;

        else if(paramName.equalsIgnoreCase("CON") || paramName.equalsIgnoreCase("ConnectionName"))
            connectionName=paramValue;

        else if(paramName.equalsIgnoreCase("UID") || paramName.equalsIgnoreCase("User"))
            userid=paramValue;

        else if(paramName.equalsIgnoreCase("PWD") || paramName.equalsIgnoreCase("Password"))
            password=paramValue;
        
        else if(paramName.equalsIgnoreCase("INT") || paramName.equalsIgnoreCase("Integrated"))
            useIntegratedLogin=true;

        else{
            // The local buffer shadows the field and is seeded from the field's current text, so
            // each unmatched entry is appended rather than replacing the others, untrimmed: "A=1"
            // then "B = 2" give "A=1;B = 2".
            if(this.otherParms==null)
                otherParms=new StringBuffer();
            else
                otherParms=new StringBuffer(this.otherParms);

            if(otherParms.length()>0)
                otherParms.append(';');
            otherParms.append(stringToken);
        }

        // The local buffer is non-null only on the unmatched branch, so recognized keys leave the
        // otherParms field untouched.
        if(otherParms!=null)
            this.otherParms=otherParms.toString();
    }
    
    /**
     * Used for AUTOSTART and ASTOP values on the mergeConnectionString path: "1" or "YES" give
     * true, and anything else, including "true", gives false.
     */
    private boolean stringToBoolean(String s)
    {
         return s.equals("1") || s.equalsIgnoreCase("Yes");
    }

    /**
     * Receives each tag and value from enumerateDataValues; getConnectionString and getURL each
     * supply an anonymous implementation that formats the pairs into their own buffer.
     */
    private interface DataValueCallback
    {
        void addParm(String tag,String value);
    }
}
