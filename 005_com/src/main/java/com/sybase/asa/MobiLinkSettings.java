/*
 * Parses the MobiLink connection string and option string of a publication, user or subscription
 * into editable per-parameter values, and rebuilds both strings from them. A constructor splits
 * the connection string by name through a shared lookup table and sets the connection type,
 * adjusted by whether the database is legacy. It then reads the options against a table picked by
 * the server's major version. Names the tables don't know are kept verbatim as "advanced" text.
 * Getters and setters edit these values, and getServerConnect and getOptions write them back with
 * the advanced text appended. The static getOptionsSQL turns an option string into an SQL clause.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Each instance holds its own parameter and option values, while the name, index and option tables
 * are static and shared by all instances.
 */
public class MobiLinkSettings {

    // connection types
    public static final byte TCPIP = 0;
    public static final byte TLS = 1;
    public static final byte HTTP = 2;
    public static final byte HTTPS = 3;
    public static final byte HTTPS_FIPS = 4;
    /**
     * getServerConnTypeId can return ACTIVESYNC, but the instance parsing never stores it in
     * _connType; ActiveSync is tracked by the separate _isActiveSync flag.
     */
    public static final byte ACTIVESYNC = 5;

    // ciphers
    public static final byte CIPHER_NONE = 0;
    /**
     * Values returned by getCipher and accepted by setCipher; how each maps to stored parameters
     * depends on the legacy flag.
     */
    public static final byte CIPHER_ECC = 1;
    public static final byte CIPHER_RSA = 2;
    public static final byte CIPHER_RSA_FIPS = 3;

    // Connection parameter names
    public static final String[] CONN_NAMES = 
        new String[] { "stream", "host", "port", "proxy_host", "proxy_port", "url_suffix", "version", 
                       "network_name", "network_connect_timeout", "network_leave_open",
                       "security", "tls_type", "fips", "certificate_company", 
                       "certificate_unit", "certificate_name", "trusted_certificates" };

    /**
     * Seventeen names; each CONN_* index below must equal its name's position in CONN_NAMES.
     */
    public static final int NUM_CONN = CONN_NAMES.length;

    /**
     * getServerConnect walks the ranges CONN_HOST..CONN_NETWORK_LEAVE_OPEN and
     * CONN_CERT_COMPANY..CONN_TRUSTED_CERTS by index, so reordering these constants changes which
     * parameters are written and in what order.
     */
    public static final int CONN_STREAM                   = 0;
    public static final int CONN_HOST                     = 1;
    public static final int CONN_PORT                     = 2;
    public static final int CONN_PROXY_HOST               = 3;
    public static final int CONN_PROXY_PORT               = 4;
    public static final int CONN_URL_SUFFIX               = 5;
    public static final int CONN_VERSION                  = 6;
    public static final int CONN_NETWORK_NAME             = 7;
    public static final int CONN_NETWORK_CONNECT_TIMEOUT  = 8;
    public static final int CONN_NETWORK_LEAVE_OPEN       = 9;
    
    // security related fields; "security" is used by legacy databases,
    // "tls_type" and "fips" by the others
    public static final int CONN_SECURITY                 = 10;
    public static final int CONN_TLS_TYPE                 = 11;
    public static final int CONN_FIPS                     = 12;
    public static final int CONN_CERT_COMPANY             = 13;
    public static final int CONN_CERT_UNIT                = 14;
    public static final int CONN_CERT_NAME                = 15;
    public static final int CONN_TRUSTED_CERTS            = 16;


    // Utility data
    public static final String[] BOOLEAN_OPTIONS = new String[] { " ", "OFF", "ON" };

    /**
     * Each entry gives a long name and a short name (both accepted when parsing, the short one
     * written by getOptions) and, for on/off options, the BOOLEAN_OPTIONS choices; an entry's
     * array position is the option index used by getOptionValue and setOptionValue.
     */
    public static final MobiLinkOptionData[] OPT10_DATA = { new MobiLinkOptionData("ConflictRetries", "cr", 2, null),
        new MobiLinkOptionData("ContinueDownload", "cd", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("DisablePolling", "p", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("DownloadBufferSize", "dbs", 2, null),
        new MobiLinkOptionData("DownloadOnly", "ds", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("DownloadReadSize", "drs", 2, null),
        new MobiLinkOptionData("ErrorLogSendLimit", "el", 2, null),
        new MobiLinkOptionData("FireTriggers", "ft", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("HoverRescanThreshold", "hrt", 2, null),
        new MobiLinkOptionData("IgnoreHookErrors", "eh", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("IgnoreScheduling", "isc", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("Increment", "inc", 2, null),
        new MobiLinkOptionData("LockTables", "lt", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("Memory", "mem", 2, null),
        new MobiLinkOptionData("MirrorLogDirectory", "mld", 2, null),
        new MobiLinkOptionData("MobiLinkPwd", "mp", 2, null),
        new MobiLinkOptionData("NewMobiLinkPwd", "mn", 2, null),
        new MobiLinkOptionData("NoSyncOnStartup", "nss", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("OfflineDirectory", "dir", 2, null),
        new MobiLinkOptionData("PollingPeriod", "pp", 2, null),
        new MobiLinkOptionData("Schedule", "sch", 2, null),
        new MobiLinkOptionData("ScriptVersion", "sv", 2, null),
        new MobiLinkOptionData("SendColumnNames", "scn", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("SendDownloadACK", "sa", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("SendTriggers", "st", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("TableOrder", "tor", 2, null),
        new MobiLinkOptionData("TableOrderChecking", "toc", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("UploadOnly", "uo", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("Verbose", "v", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseHooks", "vs", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseMin", "vm", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseOptions", "vo", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseRowCounts", "vn", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseRowValues", "vr", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseUpload", "vu", 4, BOOLEAN_OPTIONS) };

    /**
     * 35 options for version 10 and for any version not matched in _initOptions.
     */
    public static final int NUM_OPT10 = OPT10_DATA.length;

    /**
     * Same as the version 10 table without NoSyncOnStartup and TableOrderChecking, with
     * MobiLinkPwd placed before MirrorLogDirectory, so indexes after that point differ from
     * OPT10_DATA.
     */
    public static final MobiLinkOptionData[] OPT9_DATA = { new MobiLinkOptionData("ConflictRetries", "cr", 2, null),
        new MobiLinkOptionData("ContinueDownload", "cd", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("DisablePolling", "p", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("DownloadBufferSize", "dbs", 2, null),
        new MobiLinkOptionData("DownloadOnly", "ds", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("DownloadReadSize", "drs", 2, null),
        new MobiLinkOptionData("ErrorLogSendLimit", "el", 2, null),
        new MobiLinkOptionData("FireTriggers", "ft", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("HoverRescanThreshold", "hrt", 2, null),
        new MobiLinkOptionData("IgnoreHookErrors", "eh", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("IgnoreScheduling", "isc", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("Increment", "inc", 2, null),
        new MobiLinkOptionData("LockTables", "lt", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("Memory", "mem", 2, null),
        new MobiLinkOptionData("MobiLinkPwd", "mp", 2, null),
        new MobiLinkOptionData("MirrorLogDirectory", "mld", 2, null),
        new MobiLinkOptionData("NewMobiLinkPwd", "mn", 2, null),
        new MobiLinkOptionData("OfflineDirectory", "dir", 2, null),
        new MobiLinkOptionData("PollingPeriod", "pp", 2, null),
        new MobiLinkOptionData("Schedule", "sch", 2, null),
        new MobiLinkOptionData("ScriptVersion", "sv", 2, null),
        new MobiLinkOptionData("SendColumnNames", "scn", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("SendDownloadACK", "sa", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("SendTriggers", "st", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("TableOrder", "tor", 2, null),
        new MobiLinkOptionData("UploadOnly", "uo", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("Verbose", "v", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseHooks", "vs", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseMin", "vm", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseOptions", "vo", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseRowCounts", "vn", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseRowValues", "vr", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseUpload", "vu", 4, BOOLEAN_OPTIONS) };

    /**
     * 33 options.
     */
    public static final int NUM_OPT9 = OPT9_DATA.length;

    /**
     * Has SiteScriptName and lacks several version 9 and 10 options, so an index such as 1 means
     * ContinueDownload in OPT10_DATA but DisablePolling here; an index is only meaningful with the
     * table this instance chose.
     */
    public static final MobiLinkOptionData[] OPT8_DATA = { new MobiLinkOptionData("ConflictRetries", "cr", 2, null),
        new MobiLinkOptionData("DisablePolling", "p", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("DownloadBufferSize", "dbs", 2, null),
        new MobiLinkOptionData("ErrorLogSendLimit", "el", 2, null),
        new MobiLinkOptionData("FireTriggers", "ft", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("HoverRescanThreshold", "hrt", 2, null),
        new MobiLinkOptionData("IgnoreHookErrors", "eh", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("IgnoreScheduling", "isc", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("Increment", "inc", 2, null),
        new MobiLinkOptionData("LockTables", "lt", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("Memory", "mem", 2, null),
        new MobiLinkOptionData("MobiLinkPwd", "mp", 2, null),
        new MobiLinkOptionData("NewMobiLinkPwd", "mn", 2, null),
        new MobiLinkOptionData("OfflineDirectory", "dir", 2, null),
        new MobiLinkOptionData("PollingPeriod", "pp", 2, null),
        new MobiLinkOptionData("Schedule", "sch", 2, null),
        new MobiLinkOptionData("ScriptVersion", "sv", 2, null),
        new MobiLinkOptionData("SendColumnNames", "scn", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("SendDownloadACK", "sa", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("SendTriggers", "st", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("SiteScriptName", "sn", 2, null),
        new MobiLinkOptionData("TableOrder", "tor", 2, null),
        new MobiLinkOptionData("UploadOnly", "uo", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("Verbose", "v", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseHooks", "vs", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseMin", "vm", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseOptions", "vo", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseRowCounts", "vn", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseRowValues", "vr", 4, BOOLEAN_OPTIONS),
        new MobiLinkOptionData("VerboseUpload", "vu", 4, BOOLEAN_OPTIONS) };

    /**
     * 30 options.
     */
    public static final int NUM_OPT8 = OPT8_DATA.length;

    // Utility fields
    private static final Hashtable<String, Integer> CONN_INDEXES = new Hashtable<String, Integer> (NUM_CONN);
    
    /**
     * Each table maps both the lowercased long name and the lowercased short name to the same
     * array position, so "Verbose", "verbose" and "v" all resolve to one option.
     */
    private static final Hashtable<String, Integer> OPT10_INDEXES = new Hashtable<String, Integer> (NUM_OPT10);
    private static final Hashtable<String, Integer> OPT9_INDEXES = new Hashtable<String, Integer> (NUM_OPT9);
    private static final Hashtable<String, Integer> OPT8_INDEXES = new Hashtable<String, Integer> (NUM_OPT8);

    // Utility strings
    private static final String STR_TCPIP       = "TCPIP";
    private static final String STR_TLS         = "TLS";
    private static final String STR_HTTP        = "HTTP";
    private static final String STR_HTTPS       = "HTTPS";
    private static final String STR_HTTPS_FIPS  = "HTTPS_FIPS";
    private static final String STR_ACTIVESYNC  = "ACTIVESYNC";
    
    /**
     * Accepted by getCipher as ECC on legacy databases, but setCipher writes "ecc_tls" instead, so
     * a stored "certicom_tls" does not survive a setCipher(CIPHER_ECC).
     */
    private static final String STR_CERTICOM_TLS = "certicom_tls";
    
    // non-legacy values
    private static final String STR_ECC = "ecc";
    private static final String STR_RSA = "rsa";
    /**
     * For non-legacy databases a fips value of "1" or "y" (any case) counts as FIPS on; setCipher
     * always writes "1".
     */
    private static final String STR_1   = "1";
    private static final String STR_Y   = "y";
    
    // legacy values
    private static final String STR_ECC_TLS     = "ecc_tls";
    private static final String STR_RSA_TLS     = "rsa_tls";
    private static final String STR_RSA_TLS_FIPS= "rsa_tls_fips";

    /**
     * Parentheses and braces split tokens too, so "security=rsa_tls(trusted_certificates=a.crt)"
     * yields the separate tokens "security=rsa_tls" and "trusted_certificates=a.crt"; a value
     * containing any of these characters is cut apart.
     */
    private static final String STR_CONN_DELIMITERS = ";(){}";
    private static final String STR_OPT_DELIMITER   = ";";

    // Static initializer
    static {
        // Keys are lowercased here, and lookups lowercase the parsed name, which makes name
        // matching case-insensitive.
        for (int i = 0; i < NUM_CONN; i++) {
            CONN_INDEXES.put(CONN_NAMES[i].toLowerCase(), new Integer(i));
        }
        
        for (int i = 0; i < NUM_OPT10; i++) {
            OPT10_INDEXES.put(OPT10_DATA[i].getLongName().toLowerCase(), new Integer(i));
            OPT10_INDEXES.put(OPT10_DATA[i].getShortName().toLowerCase(), new Integer(i));
        }
        
        for (int i = 0; i < NUM_OPT9; i++) {
            OPT9_INDEXES.put(OPT9_DATA[i].getLongName().toLowerCase(), new Integer(i));
            OPT9_INDEXES.put(OPT9_DATA[i].getShortName().toLowerCase(), new Integer(i));
        }
        
        for (int i = 0; i < NUM_OPT8; i++) {
            OPT8_INDEXES.put(OPT8_DATA[i].getLongName().toLowerCase(), new Integer(i));
            OPT8_INDEXES.put(OPT8_DATA[i].getShortName().toLowerCase(), new Integer(i));
        }
    }
    
    /**
     * Null or empty maps to TCPIP and an unknown name to -1; for example "https" gives HTTPS.
     * Unlike the constructors, this ignores the legacy rules.
     */
    public static byte getServerConnTypeId(String type) {
        if (type == null || type.length() == 0 || type.equalsIgnoreCase(STR_TCPIP)) {
            return TCPIP;
        } else if (type.equalsIgnoreCase(STR_TLS)) {
            return TLS;
        } else if (type.equalsIgnoreCase(STR_HTTP)) {
            return HTTP;
        } else if (type.equalsIgnoreCase(STR_HTTPS)) {
            return HTTPS;
        } else if (type.equalsIgnoreCase(STR_HTTPS_FIPS)) {
            return HTTPS_FIPS;
        } else if (type.equalsIgnoreCase(STR_ACTIVESYNC)) {
            return ACTIVESYNC;
        }
        return -1;
    }
    
    /**
     * Given a String containing Mobilink Options in the form 
     * opt1=val1;opt2=val2... returning an SQL string for 
     * use in the database e.g. "OPTION opt1='val1', opt2='val2'"
     * 
     * @param options MobiLink options
     */
    public static String getOptionsSQL(String options) {
        // For "v=on;sv=ver1" each name with its '=' is copied as is and each value goes through
        // SQLAnyUtils.quote with single quotes and backslash escaping, joined by ", ". Null or
        // empty input yields "DELETE ALL OPTION" instead.
        StringBuilder sb = new StringBuilder(128);
        if (options == null || options.length() == 0) {
            sb.append("DELETE ALL OPTION");
        } else {
            sb.append("OPTION ");
            StringTokenizer st = new StringTokenizer(options, ";");
            while (st.hasMoreTokens()) {
                String token = st.nextToken();
                int index;
                // tokens without a name before '=' are skipped
                if ((index = token.indexOf('=')) > 0) {
                    sb.append(token.substring(0, index+1));
                    sb.append(SQLAnyUtils.quote(token.substring(index+1), '\'', '\\', true, true));
                    sb.append(", ");
                }
            }
            // Strips the ", " left after the last pair.
            int offset;
            if ((offset = sb.length()) > 1) {
                sb.setLength(offset - 2);
            }
        }
        return sb.toString();
    }
    
    /**
     * Indexed by the CONN_* constants; null means not set, and getConnectionParameter reports it
     * as "".
     */
    private String[] _connParms;
    /**
     * Indexed like _optionData; null means not set.
     */
    private String[] _options;
    private int _numOpt;
    /**
     * Both refer to the shared static tables chosen in _initOptions and must not be modified
     * through an instance.
     */
    private Hashtable<String, Integer> _optIndexes; 
    private MobiLinkOptionData[] _optionData;
    private Database _database;
    /**
     * Decides which transports are accepted on parsing and whether security is held in "security"
     * or in "tls_type" and "fips".
     */
    private boolean _isLegacy;

    private byte _connType;
    /**
     * When true, getServerConnType reports ACTIVESYNC whatever _connType holds, and the real
     * transport name is kept in the stream parameter.
     */
    private boolean _isActiveSync;
    /**
     * Unrecognized connection tokens joined with ';', written back unchanged after the known
     * parameters.
     */
    private String _connAdvanced;
    private String _optionsAdvanced;
    
    /**
     * _database and _isLegacy must be set before the two init calls, which read the legacy flag
     * and the server version through them.
     */
    public MobiLinkSettings(Publication pub) {
        _database = pub.getDatabase();
        _isLegacy = _database.isLegacy();
        _initConnectionTypeAndParameters(pub.getServerConnType(), pub.getServerConnect());
        _initOptions(pub.getOptions());
    }
    
    public MobiLinkSettings(MobiLinkUser user) {
        _database = user.getDatabase();
        _isLegacy = _database.isLegacy();
        _initConnectionTypeAndParameters(user.getServerConnType(), user.getServerConnect());
        _initOptions(user.getOptions());
    }
    
    public MobiLinkSettings(MobiLinkSubscription sub) {
        _database = sub.getDatabase();
        _isLegacy = _database.isLegacy();
        _initConnectionTypeAndParameters(sub.getServerConnType(), sub.getServerConnect());
        _initOptions(sub.getOptions());
    }
    
    /**
     * For "host=srv;port=2439;foo=bar" this stores host "srv" and port "2439" and keeps "foo=bar"
     * as advanced text; a later duplicate name overwrites an earlier one.
     */
    private void _initConnectionTypeAndParameters(String connType, String connStr) {
        String ct = connType;
        StringBuilder sb = new StringBuilder();
        // A fresh array each call, so parameters absent from connStr stay null.
        _connParms = new String[NUM_CONN];
        if (connStr != null) {
            StringTokenizer st = new StringTokenizer(connStr, STR_CONN_DELIMITERS);
            while (st.hasMoreTokens()) {
                String token = st.nextToken();
                int index;
                // Tokens with no '=', an empty name or an empty value ("host=") are dropped
                // entirely, not even kept as advanced text.
                if ((index = token.indexOf('=')) != -1 && index != 0 && index != token.length() - 1) {
                    String name = token.substring(0, index);
                    String value = token.substring(index+1);
                    Integer idx;
                    if ((idx = CONN_INDEXES.get(name.toLowerCase())) != null) {
                        _connParms[idx.intValue()] = value;
                    } else {
                        if (sb.length() > 0) {
                            sb.append(';');
                        }
                        // unknown parameters are kept in the advanced string
                        sb.append(token);
                    }
                }
            }
        }
        _connAdvanced = sb.toString();

        // The type is matched case-insensitively; a null or unknown type, and a type the database
        // kind does not support, all become TCPIP.
        if (ct != null) {
            if (ct.equalsIgnoreCase(STR_ACTIVESYNC)) {
                // ActiveSync is only recognized for legacy databases
                if (_isLegacy) {
                    // Only the flag is set here; for legacy databases the transport name is read
                    // back from and written to the stream parameter.
                    _isActiveSync = true;
                    ct = _connParms[CONN_STREAM];
                } else {
                    // For non-legacy databases the ActiveSync flag stays false.
                    _connType = TCPIP; // AS is not recognized
                }
            } else if (ct.equalsIgnoreCase(STR_TCPIP)) {
                _connType = TCPIP;
            } else if (ct.equalsIgnoreCase(STR_TLS)) {
                // TLS is not recognized for legacy databases
                if (!_isLegacy) {
                    _connType = TLS;
                } else {
                    // Legacy databases get TCPIP in place of TLS.
                    _connType = TCPIP; // changing TLS to TCPIP for old versions 
                }
            } else if (ct.equalsIgnoreCase(STR_HTTP)) {
                _connType = HTTP;
            } else if (ct.equalsIgnoreCase(STR_HTTPS)) {
                _connType = HTTPS;
            } else if (ct.equalsIgnoreCase(STR_HTTPS_FIPS)) {
                // HTTPS_FIPS is kept only for legacy databases; non-legacy ones get TCPIP.
                if (_isLegacy) {
                    _connType = HTTPS_FIPS;
                } else {
                    _connType = TCPIP; // HTTPS_FIPS is not recognized for non-legacy databases
                }
            } else {
                // all not recognized cases revert to TCPIP
                _connType = TCPIP;
            }
        } else {
            _connType = TCPIP;
        }
    }

    /**
     * For version 9 and "v=on;sv=ver1;xyz=1" this stores "ON" at Verbose's index and "ver1" at
     * ScriptVersion's, and keeps "xyz=1" as advanced text; token rules match the connection
     * parsing.
     */
    private void _initOptions(String opt) {
        StringBuilder sb = new StringBuilder();
        switch (_database.getServer().getMajorVersionNumber()) {
            case 8:
                // _optIndexes and _optionData reference shared static data
                // and so are not created per instance.
                _options = new String[NUM_OPT8];
                _numOpt = NUM_OPT8;
                _optIndexes = OPT8_INDEXES;
                _optionData = OPT8_DATA;
                break;
            case 9:
                _options = new String[NUM_OPT9];
                _numOpt = NUM_OPT9;
                _optIndexes = OPT9_INDEXES;
                _optionData = OPT9_DATA;
                break;
            case 10:
                _options = new String[NUM_OPT10];
                _numOpt = NUM_OPT10;
                _optIndexes = OPT10_INDEXES;
                _optionData = OPT10_DATA;
                break;
            // Any version other than 8 or 9, including later ones, uses the version 10 table.
            default:
                _options = new String[NUM_OPT10];
                _numOpt = NUM_OPT10;
                _optIndexes = OPT10_INDEXES;
                _optionData = OPT10_DATA;
                break;
        }
        if (opt != null) {
            StringTokenizer st = new StringTokenizer(opt, STR_OPT_DELIMITER);
            while (st.hasMoreTokens()) {
                String token = st.nextToken();
                int index;
                if ((index = token.indexOf('=')) != -1 && index != 0 && index != token.length() - 1) {
                    String name = token.substring(0, index);
                    String value = token.substring(index+1);
                    Integer idx;
                    if ((idx = _optIndexes.get(name.toLowerCase())) != null) {
                        // Reference comparison: only entries built with BOOLEAN_OPTIONS are
                        // uppercased, so "on" becomes "ON" to match its choices.
                        if (_optionData[idx.intValue()].getOptions() == BOOLEAN_OPTIONS) {
                            value = value.toUpperCase();
                        }
                        _options[idx.intValue()] = value;
                    } else {
                        if (sb.length() > 0) {
                            sb.append(';');
                        }
                        sb.append(token);
                    }
                }
            }
        }
        _optionsAdvanced = sb.toString();
    }
    
    public byte getConnectionType() {
        return _connType;
    }
    
    public boolean isActiveSync() {
        return _isActiveSync;
    }
    
    /**
     * With activeSync set, the stream parameter gets the transport name, and TLS or any other
     * unlisted type is written as "TCPIP"; without it the stream parameter is cleared to null. For
     * example setConnectionType(HTTPS, true) stores stream "HTTPS" while getServerConnType returns
     * "ACTIVESYNC".
     */
    public void setConnectionType(byte connType, boolean activeSync) {
        _connType = connType;
        _isActiveSync = activeSync;
        String ss = null;
        if (activeSync) {
            switch (connType) {
            case TCPIP:
                ss = STR_TCPIP;
                break;
            case HTTP:
                ss = STR_HTTP;
                break;
            case HTTPS:
                ss = STR_HTTPS;
                break;
            case HTTPS_FIPS:
                ss = STR_HTTPS_FIPS;
                break;
            default:
                ss = STR_TCPIP;
                break;
            }
        }
        _connParms[CONN_STREAM] = ss;
    }
    
    /**
     * The ActiveSync flag takes precedence over _connType; any value outside the known constants
     * reports "TCPIP".
     */
    public String getServerConnType() {
        if (_isActiveSync) {
            return STR_ACTIVESYNC;
        }
        switch (_connType) {
        case TCPIP:
            return STR_TCPIP;
        case TLS:
            return STR_TLS;
        case HTTP:
            return STR_HTTP;
        case HTTPS:
            return STR_HTTPS;
        case HTTPS_FIPS:
            return STR_HTTPS_FIPS;
        default:
            return STR_TCPIP;
        }
    }
    
    /**
     * parm must be a CONN_* index; any other value throws ArrayIndexOutOfBoundsException.
     */
    public String getConnectionParameter(int parm) {
        String s = _connParms[parm];
        return s == null ? "" : s;
    }
    
    /**
     * Null and "" both make getServerConnect leave the parameter out.
     */
    public void setConnectionParameter(int parm, String value) {
        _connParms[parm] = value;
    }

    public String getAdvancedConnectionParameters() {
        return _connAdvanced;
    }
    
    /**
     * The text is appended verbatim after the generated parameters, so it should be ';'-separated
     * name=value pairs.
     */
    public void setAdvancedConnectionParameters(String parms) {
        _connAdvanced = parms;
    }

    /**
     * Legacy databases read "security": "certicom_tls" or "ecc_tls" give ECC, "rsa_tls" RSA,
     * "rsa_tls_fips" RSA_FIPS, and anything else NONE. Others read "tls_type", where an empty
     * value counts as RSA; for example an unset tls_type with fips "y" gives CIPHER_RSA_FIPS.
     */
    public byte getCipher() {
        if (_isLegacy) {
            String ct = _connParms[CONN_SECURITY];
            if (ct == null || ct.length() == 0) {
                return CIPHER_NONE;
            } else if (ct.equalsIgnoreCase(STR_CERTICOM_TLS) || ct.equalsIgnoreCase(STR_ECC_TLS)) {
                return CIPHER_ECC;
            } else if (ct.equalsIgnoreCase(STR_RSA_TLS)) {
                return CIPHER_RSA;
            } else if (ct.equalsIgnoreCase(STR_RSA_TLS_FIPS)) {
                return CIPHER_RSA_FIPS;
            } else {
                return CIPHER_NONE;
            }
        } else {
            String cs = _connParms[CONN_TLS_TYPE];
            String fips = _connParms[CONN_FIPS];
            if (cs == null || cs.length() == 0 || cs.equalsIgnoreCase(STR_RSA)) {
                if (fips != null && (fips.equalsIgnoreCase(STR_1) ||
                                     fips.equalsIgnoreCase(STR_Y))) {
                    return CIPHER_RSA_FIPS;
                } else {
                    return CIPHER_RSA;
                }
            } else if (cs.equalsIgnoreCase(STR_ECC)) {
                return CIPHER_ECC;
            } else {
                return CIPHER_NONE;
            }
        }
    }
    
    /**
     * Writes the inverse of getCipher's mapping: one "security" value for legacy databases, or
     * "tls_type" plus "fips" otherwise, clearing fips for every choice except RSA_FIPS.
     */
    public void setCipher(byte cipher) {
        switch (cipher) {
        case CIPHER_RSA:
            if (_isLegacy) {
                _connParms[CONN_SECURITY] = STR_RSA_TLS;
            } else {
                _connParms[CONN_TLS_TYPE] = STR_RSA;
                _connParms[CONN_FIPS] = null;
            }
            break;
        case CIPHER_RSA_FIPS:
            if (_isLegacy) {
                _connParms[CONN_SECURITY] = STR_RSA_TLS_FIPS;
            } else {
                _connParms[CONN_TLS_TYPE] = STR_RSA;
                _connParms[CONN_FIPS] = STR_1;
            }
            break;
        case CIPHER_ECC:
            if (_isLegacy) {
                _connParms[CONN_SECURITY] = STR_ECC_TLS;
            } else {
                _connParms[CONN_TLS_TYPE] = STR_ECC;
                _connParms[CONN_FIPS] = null;
            }
            break;
        default:
            if (_isLegacy) {
                _connParms[CONN_SECURITY] = null;
            } else {
                _connParms[CONN_TLS_TYPE] = null;
                _connParms[CONN_FIPS] = null;
            }
            break;
        }
    }
    
    /**
     * Writes stream (legacy only), then host through network_leave_open, then the security
     * settings, then the advanced text, each setting ending in ';'.
     */
    public String getServerConnect() {
        StringBuilder sb = new StringBuilder();
        if (_isLegacy) {
            _appendConnectionSetting(sb, CONN_NAMES[CONN_STREAM], _connParms[CONN_STREAM], ';');
        }
        for (int i = CONN_HOST; i <= CONN_NETWORK_LEAVE_OPEN; i++) {
            _appendConnectionSetting(sb, CONN_NAMES[i], _connParms[i], ';');
        }
        if (_isLegacy) {
            // HTTPS and HTTPS_FIPS take the certificates without the security parameter
            if (_connType == HTTPS || _connType == HTTPS_FIPS) {
                for (int i = CONN_CERT_COMPANY; i <= CONN_TRUSTED_CERTS; i++) {
                    _appendConnectionSetting(sb, CONN_NAMES[i], _connParms[i], ';');
                }
            } else {
                // find the last provided certificate 
                int lastCert = -1;
                // lastCert ends as the index of the final non-empty certificate setting, so that
                // one can close the parenthesized list.
                for (int i = CONN_CERT_COMPANY; i <= CONN_TRUSTED_CERTS; i++) {
                    String ss = _connParms[i];
                    if (ss != null && ss.length() > 0) {
                        lastCert = i;
                    }
                }
                if (lastCert != -1) {
                    // if at least one certificate was set, we must use () delimiters
                    _appendConnectionSetting(sb, CONN_NAMES[CONN_SECURITY], _connParms[CONN_SECURITY], '(');
                    for (int i = CONN_CERT_COMPANY; i <= CONN_TRUSTED_CERTS; i++) {
                        _appendConnectionSetting(sb, CONN_NAMES[i], _connParms[i], i < lastCert ? ';' : ')');
                    }
                } else {
                    _appendConnectionSetting(sb, CONN_NAMES[CONN_SECURITY], _connParms[CONN_SECURITY], ';');
                }
            }
        } else {
            // Non-legacy TLS settings and certificates are written only for TLS and HTTPS; for
            // other types they stay stored but are left out.
            if (_connType == TLS || _connType == HTTPS) {
                _appendConnectionSetting(sb, CONN_NAMES[CONN_TLS_TYPE], _connParms[CONN_TLS_TYPE], ';');
                _appendConnectionSetting(sb, CONN_NAMES[CONN_FIPS], _connParms[CONN_FIPS], ';');
                for (int i = CONN_CERT_COMPANY; i <= CONN_TRUSTED_CERTS; i++) {
                    _appendConnectionSetting(sb, CONN_NAMES[i], _connParms[i], ';');
                }
            }
        }
        sb.append(_connAdvanced);
        int len = sb.length();
        if (len == 0) {
            return "";
        }
        // remove the last ';' appended
        if (sb.charAt(len-1) == ';') {
            return sb.substring(0, len-1);
        }
        return sb.toString();
    }
    
    /**
     * Null or empty values are skipped, so their terminator c is never written either.
     */
    private void _appendConnectionSetting(StringBuilder sb, String s, String v, char c) {
        if (v != null && v.length() > 0) {
            sb.append(s);
            sb.append('=');
            sb.append(v);
            sb.append(c);
        }
    }

    /**
     * Size of the table picked for this server version (30, 33 or 35).
     */
    public int getOptionCount() {
        return _numOpt;
    }
    
    /**
     * option must be below getOptionCount().
     */
    public MobiLinkOptionData getOptionData(int option) {
        return _optionData[option];
    }
    
    public String getOptionValue(int option) {
        String s = _options[option];
        return s == null ? "" : s;
    }
    
    /**
     * Unlike parsing, the value is stored as given without uppercasing.
     */
    public void setOptionValue(int option, String value) {
        _options[option] = value;
    }
    
    public String getAdvancedOptions() {
        return _optionsAdvanced;
    }
    
    public void setAdvancedOptions(String opt) {
        _optionsAdvanced = opt;
    }
    
    /**
     * Writes each set option under its short name, trimming values and skipping blank ones, so
     * input "Verbose=on" comes back as "v=ON". The advanced text follows, and a trailing ';' is
     * removed.
     */
    public String getOptions() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < _numOpt; i++) {
            String s = _options[i];
            if (s != null) {
                s = s.trim();
                if (s.length() > 0) {
                    sb.append(_optionData[i].getShortName());
                    sb.append('=');
                    sb.append(s);
                    sb.append(';');
                }
            }
        }
        sb.append(_optionsAdvanced);
        int len = sb.length();
        if (len == 0) {
            return "";
        }
        // remove the last ';' appended
        return sb.charAt(len-1) == ';' ? sb.substring(0, len-1) : sb.toString(); 
    }
}
