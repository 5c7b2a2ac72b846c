/*
 * Holds the settings of an agent and saves or loads them as command-line style text. write turns
 * the fields into one line of dash-prefixed options, leaving out values equal to their defaults.
 * read(File) joins a file's lines and passes them to read(String), which splits the text into
 * tokens with tokenizeCommandLine and parses them with CommandLineParser against a table of option
 * names. It then copies each recognised option into the matching field, and
 * addMobiLinkServerConfiguration turns each -x protocol option into a server entry. Fields with no
 * option in the text keep their current values, so loading into a fresh instance gives exactly the
 * file's settings.
 */
package com.sybase.qanywhere;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.util.CommandLineOption;
import com.sybase.util.CommandLineOptionMetaData;
import com.sybase.util.CommandLineParser;
import com.sybase.util.ProtocolOption;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.EnumSet;

public class AgentConfiguration
{
    /**
     * Each logging option has a one-letter code in a -v option: m, l, n, p, q and s, in
     * declaration order; write and the VERBOSE_LIST_ID case of read use the same letters.
     */
    public enum LoggingOption { DBMLSYNC, MOBILINK_LISTENER, NETWORK_CHANGE_NOTIFICATION, PUSH_NOTIFICATION, TRANSMISSION_RULE_SQL, SYNCHRONIZATION }
    public enum OldLogFileAction { KEEP_ONE, KEEP_ALL }
    /**
     * SCHEDULED also uses _policyInterval, and CUSTOM uses _policyFile; the other two types need
     * no extra value.
     */
    public enum PolicyType { ONDEMAND, SCHEDULED, AUTOMATIC, CUSTOM }
    public enum PushMode { NONE, CONNECTED, DISCONNECTED }
    /**
     * HIDDEN is written as -qi and MINIMIZED as -q; VISIBLE writes no option and is the
     * constructor default.
     */
    public enum WindowState { HIDDEN, MINIMIZED, VISIBLE }
    
    /**
     * Default for _listenerPort, the value behind the -la_port option and
     * get/setPushNotificationPort.
     */
    public static final int DEFAULT_LISTENER_PORT = 5001;
    /**
     * Default for _agentNotificationsPort, written as -port.
     */
    public static final int DEFAULT_NOTIFICATIONS_PORT = 5002;
    public static final PolicyType DEFAULT_POLICY_TYPE = PolicyType.AUTOMATIC;
    /**
     * Default scheduled interval, also used by read when the number in scheduled[...] cannot be
     * parsed.
     */
    public static final int DEFAULT_POLICY_INTERVAL = 900;
    public static final int DEFAULT_FAILOVER_RETRY_COUNT = 0;
    public static final int DEFAULT_FAILOVER_DELAY = 0;
    /**
     * 256 * 1024 = 262144; write omits -iu when the upload size equals this value.
     */
    public static final int DEFAULT_INCREMENTAL_UPLOAD_SIZE = 256 * 1024;
    /**
     * write emits -push only when the mode differs from this default.
     */
    public static final PushMode DEFAULT_PUSH_MODE = PushMode.CONNECTED;
    
    private int _failoverDelay;
    private int _failoverRetryCount;
    private int _incrementalUploadSize;
    /**
     * Zero means no size limit is written; write emits -on or -os only when this is non-zero and a
     * log file is set.
     */
    private int _maxLogFileSize;
    private int _policyInterval;
    
    public boolean DEFAULT_USE_PERSISTENT_CONNECTION = false;
    private boolean _usePersistentConnection;
    
    private boolean _initializeStore;
    private boolean _upgradeStore;
    private boolean _eraseLogFileOnStartup;
    
    /**
     * Null or empty means write leaves out every logging option, including -v, -on and -os.
     */
    private String _logFile;
    private String _password;
    /**
     * Used only when _policyType is CUSTOM; write then sends this value as the -policy argument.
     */
    private String _policyFile;
    private String _storeID;
    private String _userName;
    
    /**
     * Owned list; setters and the copy constructor copy entries into or out of it instead of
     * sharing the caller's list.
     */
    private ArrayList<MobiLinkServerConfiguration> _mobiLinkServers;
    
    private PolicyType _policyType;
    private OldLogFileAction _oldLogFileAction;
    private PushMode _pushMode;
    private WindowState _windowState;
    
    private ASAConnectionInfo _connectionInfo;
    
    /**
     * Written as -port and read back through AGENT_NOTIFICATIONS_PORT_ID.
     */
    private int _agentNotificationsPort;
    
    /**
     * Written as -la_port; the public accessors expose it as the push notification port.
     */
    private int _listenerPort;
    
    /**
     * Owned set; setLoggingOptions replaces its contents rather than the reference, while
     * getLoggingOptions returns this live set.
     */
    private EnumSet<LoggingOption> _loggingOptions;
    
    /**
     * Sets every field to the value that write treats as default, so a new instance writes little
     * more than its connection string.
     */
    public AgentConfiguration()
    {
        _failoverDelay  = DEFAULT_FAILOVER_DELAY;
        _failoverRetryCount = DEFAULT_FAILOVER_RETRY_COUNT;
        _incrementalUploadSize = DEFAULT_INCREMENTAL_UPLOAD_SIZE;
        _usePersistentConnection = DEFAULT_USE_PERSISTENT_CONNECTION;
        _initializeStore = _upgradeStore = false;
        _oldLogFileAction = OldLogFileAction.KEEP_ONE;
        _policyInterval = DEFAULT_POLICY_INTERVAL;
        _policyType = DEFAULT_POLICY_TYPE;
        _pushMode = DEFAULT_PUSH_MODE;
        _listenerPort = DEFAULT_LISTENER_PORT;
        _agentNotificationsPort = DEFAULT_NOTIFICATIONS_PORT;
        _windowState = WindowState.VISIBLE;
        _maxLogFileSize = 0;
        _logFile = null;
        _eraseLogFileOnStartup = false;
        
        // The store connection starts with a built-in user name and password; a -c option read
        // later replaces this object entirely.
        _connectionInfo = new ASAConnectionInfo();
        _connectionInfo.setUserName("ml_qa_user");
        _connectionInfo.setPassword("qanywhere");
        
        _mobiLinkServers = new ArrayList<>();
        _loggingOptions = EnumSet.noneOf(LoggingOption.class);
    }
    
    /**
     * Makes an independent copy: the connection info, each server entry and the logging set are
     * new objects, so changing the copy does not change config. Every field is assigned here
     * because this constructor does not run the default one.
     */
    public AgentConfiguration(AgentConfiguration config)
    {
        _connectionInfo = new ASAConnectionInfo(config._connectionInfo);
        _storeID = config._storeID;
        _incrementalUploadSize = config._incrementalUploadSize;
        _userName = config._userName;
        _password = config._password;
        _usePersistentConnection = config._usePersistentConnection;
        _listenerPort = config._listenerPort;
        _pushMode = config._pushMode;
        _windowState = config._windowState;
        _agentNotificationsPort = config._agentNotificationsPort;
        
        // Each server entry is copied with its copy constructor, so the two configurations share
        // no MobiLinkServerConfiguration objects.
        int mobiLinkServerCount = config._mobiLinkServers.size();
        _mobiLinkServers = new ArrayList<>(mobiLinkServerCount);
        for (int i = 0; i < mobiLinkServerCount; i++)
        {
            MobiLinkServerConfiguration value = config._mobiLinkServers.get(i);
            _mobiLinkServers.add(new MobiLinkServerConfiguration(value));
        }
        
        _policyType = config._policyType;
        _policyInterval = config._policyInterval;
        _policyFile = config._policyFile;
        _logFile = config._logFile;
        _oldLogFileAction = config._oldLogFileAction;
        _maxLogFileSize = config._maxLogFileSize;
        _eraseLogFileOnStartup = config._eraseLogFileOnStartup;
        // EnumSet.clone gives a separate set, so later add or clear calls on either configuration
        // stay local.
        _loggingOptions = config._loggingOptions.clone();
        _initializeStore = config._initializeStore;
        _upgradeStore = config._upgradeStore;
        _failoverRetryCount = config._failoverRetryCount;
        _failoverDelay = config._failoverDelay;
    }
    
    /**
     * Builds the whole option text in memory, then writes it to the file in one call, replacing
     * any existing content. Option order is fixed: connection, failover, store id, upload size,
     * ports, credentials, logging, policy, push, window, store flags and then one -x per server.
     * For example, a store id of "store 1" with a 600-second schedule yields ... -id "store 1" ...
     * -policy scheduled[600].
     */
    public void write(File file) throws IOException
    {
        BufferedWriter writer = null;
        StringBuilder text = new StringBuilder();
        
        // write out the string as a single line
        //
        addOption(text, "c", _connectionInfo.getConnectionString());
        // The integer overload leaves out values equal to the default, so zero failover delay and
        // retry count produce nothing.
        addOption(text, "fd", _failoverDelay, DEFAULT_FAILOVER_DELAY);
        addOption(text, "fr", _failoverRetryCount, DEFAULT_FAILOVER_RETRY_COUNT);
        addOption(text, "id", _storeID);
        addOption(text, "iu", _incrementalUploadSize, DEFAULT_INCREMENTAL_UPLOAD_SIZE);
        addOption(text, "la_port", _listenerPort, DEFAULT_LISTENER_PORT);
        addOption(text, "mp", _password);
        addOption(text, "mu", _userName);
        // Only the on form is written; a false flag is left out, which read leaves as false on a
        // fresh instance.
        if (_usePersistentConnection)
            addOption(text, "pc+");
        
        // All logging options depend on a log file name; without one, -ot, -o, -on, -os and -v are
        // all skipped even if set.
        if (_logFile != null && _logFile.length() > 0)
        {
            // -ot carries the file name and also marks the file to be erased on startup; read sets
            // _eraseLogFileOnStartup when it sees -ot.
            if (_eraseLogFileOnStartup)
                addOption(text, "ot", _logFile);
            else
                addOption(text, "o", _logFile);
            
            if (_maxLogFileSize != 0)
            {
                // KEEP_ONE maps to -on and KEEP_ALL to -os; the default of 0 passed here never
                // matches because of the non-zero check above.
                if (_oldLogFileAction == OldLogFileAction.KEEP_ONE)
                    addOption(text, "on", _maxLogFileSize, 0);
                else
                    addOption(text, "os", _maxLogFileSize, 0);
            }
            
            // The -v switch is built by hand because its letters follow the v with no space, e.g.
            // -vmq for DBMLSYNC plus TRANSMISSION_RULE_SQL.
            if (!_loggingOptions.isEmpty())
            {
                if (text.length() > 0)
                    text.append(' ');
                
                text.append("-v");
                // When all six options are set the compact form -v+ is written instead of
                // -vmlnpqs.
                if (_loggingOptions.containsAll(EnumSet.allOf(LoggingOption.class)))
                    text.append('+');
                else
                {
                    if (_loggingOptions.contains(LoggingOption.DBMLSYNC))
                        text.append('m');
                    if (_loggingOptions.contains(LoggingOption.MOBILINK_LISTENER))
                        text.append('l');
                    if (_loggingOptions.contains(LoggingOption.NETWORK_CHANGE_NOTIFICATION))
                        text.append('n');
                    if (_loggingOptions.contains(LoggingOption.PUSH_NOTIFICATION))
                        text.append('p');
                    if (_loggingOptions.contains(LoggingOption.TRANSMISSION_RULE_SQL))
                        text.append('q');
                    if (_loggingOptions.contains(LoggingOption.SYNCHRONIZATION))
                        text.append('s');
                }
            }
        }
        
        // CUSTOM writes the policy file name itself; with a null or empty file name the string
        // overload writes no -policy option.
        switch (_policyType)
        {
            case ONDEMAND:
                addOption(text, "policy", "ondemand");
                break;
            case SCHEDULED:
                // The interval goes inside brackets, e.g. 900 becomes scheduled[900], which read
                // takes apart with indexOf('[') and indexOf(']').
                addOption(text, "policy", "scheduled[" + _policyInterval + "]");
                break;
            case AUTOMATIC:
                addOption(text, "policy", "automatic");
                break;
            case CUSTOM:
                addOption(text, "policy", _policyFile);
                break;
        }
        
        addOption(text, "port", _agentNotificationsPort, DEFAULT_NOTIFICATIONS_PORT);
        
        // Only a non-default mode is written, so CONNECTED never appears even though the switch
        // handles it.
        if (_pushMode != DEFAULT_PUSH_MODE)
        {
            switch (_pushMode)
            {
                case NONE:
                    addOption(text, "push", "none");
                    break;
                case CONNECTED:
                    addOption(text, "push", "connected");
                    break;
                case DISCONNECTED:
                    addOption(text, "push", "disconnected");
                    break;
            }
        }
        
        // VISIBLE has no case here, so it adds no option.
        switch (_windowState)
        {
            case HIDDEN:
                addOption(text, "qi");
                break;
            case MINIMIZED:
                addOption(text, "q");
                break;
        }
        
        if (_initializeStore)
            addOption(text, "si");
        
        if (_upgradeStore)
            addOption(text, "su");
        
        // Each server entry supplies its own option text, which is quoted by addOption when it
        // contains a space.
        int mobiLinkServerCount = _mobiLinkServers.size();
        for (int i = 0; i < mobiLinkServerCount; i++)
        {
            MobiLinkServerConfiguration config = _mobiLinkServers.get(i);
            String cmdLine = config.toCommandLineOption();
            addOption(text, "x", cmdLine);
        }
        
        try
        {
            // OutputStreamWriter without a charset uses the platform default encoding; read uses
            // the same default when loading.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
            writer.write(text.toString());
        }
        finally
        {
            // Closing in finally releases the file even when write throws.
            if (writer != null)
                writer.close();
        }
    }
    
    /**
     * Writes -option value with a space before it when the buffer already holds text. For example,
     * a listener port of 5005 against the default 5001 gives -la_port 5005, while 5001 adds
     * nothing.
     */
    private static void addOption(StringBuilder buffer, String option, int value, int defaultValue)
    {
        // don't add the option if it's the default value 
        //
        if (value != defaultValue)
        {
            if (buffer.length() > 0)
                buffer.append(' ');
            buffer.append('-');
            buffer.append(option);
            buffer.append(' ');
            buffer.append(Integer.toString(value));
        }
    }
    
    /**
     * Skips null and empty values entirely, so an unset store id or password leaves no option
     * behind.
     */
    private static void addOption(StringBuilder buffer, String option, String value)
    {
        if (value != null && value.length() > 0)
        {
            if (buffer.length() > 0)
                buffer.append(' ');
            
            buffer.append('-');
            buffer.append(option);
            if (value != null)
            {
                // values containing spaces are quoted
                //
                boolean quotesNeeded = value.indexOf(' ') != -1;
                buffer.append(' ');
                
                if (quotesNeeded)
                    buffer.append('\"');
                
                buffer.append(value);
                
                if (quotesNeeded)
                    buffer.append('\"');
            }
        }
    }
    
    /**
     * Used for flags such as -pc+, -qi, -q, -si and -su, which read treats as booleans with no
     * value.
     */
    private static void addOption(StringBuilder buffer, String option)
    {
        // add a switch that takes no value
        //
        if (buffer.length() > 0)
            buffer.append(' ');
        
        buffer.append('-');
        buffer.append(option);
    }
    
    /**
     * Lines are joined with a space between them, so an option and its value may sit on separate
     * lines and still parse as one command line. Any IOException is wrapped in a QAException.
     */
    public void read(File file) throws QAException
    {
        try
        {
            StringBuilder buffer = new StringBuilder();
            
            // read all lines of the file into a single command line
            //
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            for ( ; ; )
            {
                String text = reader.readLine();
                if (text == null)
                    break;
                
                buffer.append(text);
                buffer.append(' ');
            }
            reader.close();
            
            read(buffer.toString());
        }
        catch (IOException ex)
        {
            throw new QAException(ex);
        }
    }
    
    /**
     * Parses the text and applies the options to this instance in the order the parser returns
     * them. Fields with no matching option keep their values, and the server list is only added
     * to, never cleared. The ID constants tie the metadata table to the switch cases, so a new
     * option needs an entry in both.
     */
    private void read(String text) throws QAException
    {
        final int CONN_STRING_ID			= 0;
        final int ENTRY_ID_ID				= 1;
        final int INCREMENTAL_UPLOAD_ID		= 2;
        final int LISTENER_PORT_ID			= 3;
        final int USER_ID					= 4;
        final int PASSWORD_ID				= 5;
        final int LOG_FILE_ID				= 6;
        final int LOG_SIZE_KEEP_ONE_ID		= 7;
        final int LOG_SIZE_KEEP_ALL_ID		= 8;
        final int TRUNCATE_LOG_FILE_ID		= 9;
        final int POLICY_ID					= 10;
        final int AGENT_NOTIFICATIONS_PORT_ID = 11;
        final int PUSH_NOTIFICATIONS_ID		= 12;
        final int QA_WINDOW_ID				= 13;
        final int QI_WINDOW_ID				= 14;
        final int INIT_STORE_ID				= 15;
        final int UPGRADE_STORE_ID			= 16;
        final int FIRST_X_ID				= 18;
        final int FAILOVER_RETRY			= 19;
        final int FAILOVER_DELAY			= 20;
        final int PUSH_ID					= 21;
        final int PERSISTENT_CONN_ID		= 22;
        final int PERSISTENT_CONN_OFF_ID	= 23;
        final int VERBOSE_LIST_ID			= 24;
        
        // option value types understood by the parser
        final int TYPE_BOOLEAN				= 0;
        final int TYPE_STRING				= 1;
        final int TYPE_INTEGER				= 2;
        final int TYPE_LONG					= 4;
        final int TYPE_PROTOCOL				= 5;
        final int TYPE_LIST					= 6;
        
        // Each entry pairs an option name with its value type and the ID the switch below matches
        // on. Both -pc+ and -pc- are listed so either form can set the persistent connection flag.
        CommandLineOptionMetaData[] options = new CommandLineOptionMetaData[] {
                new CommandLineOptionMetaData("c", TYPE_STRING,			CONN_STRING_ID),
                new CommandLineOptionMetaData("fd", TYPE_INTEGER,			FAILOVER_DELAY),
                new CommandLineOptionMetaData("fr", TYPE_INTEGER,			FAILOVER_RETRY),
                new CommandLineOptionMetaData("id", TYPE_STRING,			ENTRY_ID_ID),
                new CommandLineOptionMetaData("iu", TYPE_LONG,	INCREMENTAL_UPLOAD_ID),
                new CommandLineOptionMetaData("la_port", TYPE_INTEGER,	LISTENER_PORT_ID),
                new CommandLineOptionMetaData("mp", TYPE_STRING,			PASSWORD_ID),
                new CommandLineOptionMetaData("mu", TYPE_STRING,				USER_ID),
                new CommandLineOptionMetaData("o", TYPE_STRING,				LOG_FILE_ID),
                new CommandLineOptionMetaData("on", TYPE_LONG,	LOG_SIZE_KEEP_ONE_ID),
                new CommandLineOptionMetaData("os", TYPE_LONG,	LOG_SIZE_KEEP_ALL_ID),
                new CommandLineOptionMetaData("ot", TYPE_STRING,	TRUNCATE_LOG_FILE_ID),
                new CommandLineOptionMetaData("pc+", TYPE_BOOLEAN,	PERSISTENT_CONN_ID),
                new CommandLineOptionMetaData("pc-", TYPE_BOOLEAN, PERSISTENT_CONN_OFF_ID),
                new CommandLineOptionMetaData("policy", TYPE_STRING,			POLICY_ID),
                new CommandLineOptionMetaData("port", TYPE_INTEGER, AGENT_NOTIFICATIONS_PORT_ID),
                new CommandLineOptionMetaData("push_notifications", TYPE_STRING, PUSH_NOTIFICATIONS_ID),
                new CommandLineOptionMetaData("push", TYPE_STRING,				PUSH_ID),
                new CommandLineOptionMetaData("q", TYPE_BOOLEAN,			QA_WINDOW_ID),
                new CommandLineOptionMetaData("qi", TYPE_BOOLEAN,			QI_WINDOW_ID),
                new CommandLineOptionMetaData("si", TYPE_BOOLEAN,			INIT_STORE_ID),
                new CommandLineOptionMetaData("su", TYPE_BOOLEAN,		UPGRADE_STORE_ID),
                new CommandLineOptionMetaData("x", TYPE_PROTOCOL,				FIRST_X_ID),
                // parse all -v... into one parameter
                new CommandLineOptionMetaData("", TYPE_LIST,			VERBOSE_LIST_ID)
        };
        
        CommandLineOption[] cmdOptions;
        
        // Quoted values come back as single tokens without their quotes, so a connection string or
        // path with spaces reaches the parser whole.
        String[] vals = tokenizeCommandLine(text);
        
        try 
        {
            // An IllegalArgumentException thrown by the parser is rethrown as a QAException by the
            // catch at the end.
            cmdOptions = CommandLineParser.parse("qaagent", vals, options);
            
            if (cmdOptions != null)
            {
                // parse the fields
                //
                for (int i = 0; i < cmdOptions.length; i++)
                {
                    switch (cmdOptions[i].getID())
                    {
                        case CONN_STRING_ID:
                            // A fresh ASAConnectionInfo is built so the parsed string replaces the
                            // constructor's default credentials instead of merging with them.
                            _connectionInfo = new ASAConnectionInfo();
                            _connectionInfo.mergeConnectionString(cmdOptions[i].getValue());
                            break;
                            
                        case ENTRY_ID_ID:
                            _storeID = cmdOptions[i].getValue();
                            break;
                            
                        case INCREMENTAL_UPLOAD_ID:
                            _incrementalUploadSize = cmdOptions[i].getIntValue();
                            break;
                            
                        case LISTENER_PORT_ID:
                            _listenerPort = cmdOptions[i].getIntValue();
                            break;
                            
                        case USER_ID:
                            _userName = cmdOptions[i].getValue();
                            break;
                            
                        case PASSWORD_ID:
                            _password = cmdOptions[i].getValue();						
                            break;
                            
                        case LOG_FILE_ID:
                            _logFile = cmdOptions[i].getValue();
                            break;
                            
                        case LOG_SIZE_KEEP_ONE_ID:
                            // The size option also fixes the old-file action, so whichever of -on
                            // or -os comes last decides both values.
                            _maxLogFileSize = cmdOptions[i].getIntValue();
                            _oldLogFileAction = OldLogFileAction.KEEP_ONE;
                            break;
                            
                        case LOG_SIZE_KEEP_ALL_ID:
                            _maxLogFileSize = cmdOptions[i].getIntValue();
                            _oldLogFileAction = OldLogFileAction.KEEP_ALL;
                            break;
                            
                        // -ot also sets the log file, so -o and -ot both fill _logFile and the
                        // last one read wins for the name.
                        case TRUNCATE_LOG_FILE_ID:
                            _logFile = cmdOptions[i].getValue();
                            _eraseLogFileOnStartup = true;
                            break;
                            
                        case FAILOVER_RETRY:
                            _failoverRetryCount = cmdOptions[i].getIntValue();
                            break;
                            
                        case FAILOVER_DELAY:
                            _failoverDelay = cmdOptions[i].getIntValue();
                            break;
                            
                        case POLICY_ID:
                            // The value is lowercased only for matching, so ONDEMAND, Automatic
                            // and Scheduled[...] are all recognised.
                            String policy = cmdOptions[i].getValue().toLowerCase();
                            if (policy.equals("ondemand"))
                                _policyType = PolicyType.ONDEMAND;
                            else if (policy.startsWith("scheduled"))
                            {
                                _policyType = PolicyType.SCHEDULED;
                                // scheduled without brackets, or with a missing ], keeps the
                                // current interval. For example, scheduled[600] gives 600, and
                                // Integer.decode also takes forms such as 0x10, giving 16.
                                int start = policy.indexOf('[');
                                
                                if (start != -1)
                                {
                                    int end = policy.indexOf(']', start);
                                    if (end != -1)
                                    {
                                        String time = policy.substring(start + 1, end);
                                        try
                                        {
                                            _policyInterval = Integer.decode(time);
                                        }
                                        catch (NumberFormatException ex)
                                        {
                                            // An unparsable interval such as scheduled[abc] falls
                                            // back to 900 while the type still becomes SCHEDULED.
                                            _policyInterval = DEFAULT_POLICY_INTERVAL;
                                        }
                                    }
                                }
                            }
                            else if (policy.equals("automatic"))
                                _policyType = PolicyType.AUTOMATIC;
                            else
                            {
                                _policyType = PolicyType.CUSTOM;
                                // Any other value is taken as a policy file, stored from the
                                // original text so its case is kept.
                                _policyFile = cmdOptions[i].getValue();
                            }	
                            break;
                            
                        case AGENT_NOTIFICATIONS_PORT_ID:
                            _agentNotificationsPort = cmdOptions[i].getIntValue();
                            break;
                            
                        case PUSH_NOTIFICATIONS_ID:
                            // Only enabled, in any case, gives DISCONNECTED; any other value gives
                            // NONE. write never emits this option, only -push.
                            if (cmdOptions[i].getValue().equalsIgnoreCase("enabled"))
                                _pushMode = PushMode.DISCONNECTED;
                            else
                                _pushMode = PushMode.NONE;
                            break;
                            
                        case PUSH_ID:
                            // An unknown value leaves _pushMode unchanged.
                            String push = cmdOptions[i].getValue();
                            if (push.equalsIgnoreCase("connected"))
                                _pushMode = PushMode.CONNECTED;
                            else if (push.equalsIgnoreCase("disconnected"))
                                _pushMode = PushMode.DISCONNECTED;
                            else if (push.equalsIgnoreCase("none"))
                                _pushMode = PushMode.NONE;
                            break;
                            
                        case QA_WINDOW_ID:
                            // If both -q and -qi appear, the later one decides the window state.
                            _windowState = WindowState.MINIMIZED;
                            break;
                            
                        case QI_WINDOW_ID:
                            _windowState = WindowState.HIDDEN;
                            break;
                            
                        case INIT_STORE_ID:
                            _initializeStore = true;
                            break;
                            
                        case UPGRADE_STORE_ID:
                            _upgradeStore = true;
                            break;
                            
                        case PERSISTENT_CONN_ID:
                            _usePersistentConnection = true;
                            break;
                            
                        case PERSISTENT_CONN_OFF_ID:
                            _usePersistentConnection = false;
                            break;
                            
                        case VERBOSE_LIST_ID:
                            {
                                // parse a list of options looking for -v options
                                // ignore other options
                                // do not make list case sensitive
                                String optionList = cmdOptions[i].getValue();

                                if (optionList.length() < 2)
                                    break;

                                char option = optionList.charAt(0);
                                                            
                                if (option != 'v' && option != 'V')
                                    break;

                                // v+ means log everything
                                //
                                // v<str> selects what is logged
                                // m-dbmlsync
                                // l-MobiLink listener status
                                // n-network change notifications
                                // p-push notifications
                                // q-SQL passed to transmission rule
                                // s-synchronization related messages
                                _loggingOptions = EnumSet.noneOf(LoggingOption.class);
                                // The scan starts at index 0, but the leading v matches no logging
                                // letter and is passed over; other unknown letters are skipped the
                                // same way.
                                for (int j = 0; j < optionList.length(); j++)
                                {
                                    option = optionList.charAt(j);
                                    // A + anywhere stops the scan with all options set, so -vm+
                                    // behaves like -v+.
                                    if (option == '+')
                                    {
                                        // log everything
                                        //
                                        _loggingOptions = EnumSet.allOf(LoggingOption.class);
                                        break;
                                    }
                                    
                                    if (option == 'l' || option == 'L')
                                        _loggingOptions.add(LoggingOption.MOBILINK_LISTENER);
                                    else if (option == 'm' || option == 'M')
                                        _loggingOptions.add(LoggingOption.DBMLSYNC);
                                    else if (option == 'n' || option == 'N')
                                        _loggingOptions.add(LoggingOption.NETWORK_CHANGE_NOTIFICATION);
                                    else if (option == 'p' || option == 'P')
                                        _loggingOptions.add(LoggingOption.PUSH_NOTIFICATION);
                                    else if (option == 'q' || option == 'Q')
                                        _loggingOptions.add(LoggingOption.TRANSMISSION_RULE_SQL);
                                    else if (option == 's' || option == 'S')
                                        _loggingOptions.add(LoggingOption.SYNCHRONIZATION);
                                }
                            }
                            break;
                            
                        case FIRST_X_ID:
                            // Entries of type TYPE_PROTOCOL are ProtocolOption objects linked by
                            // getNextProtocol. The loop adds one server entry per link until it
                            // reaches null.
                            ProtocolOption option = (ProtocolOption)cmdOptions[i]; 
                            while (option != null)
                            {
                                addMobiLinkServerConfiguration(option);
                                option = option.getNextProtocol();
                            }
                            break;
                    }
                }
            }
        }
        catch (IllegalArgumentException ex)
        {
            throw new QAException(ex);
        }
    }
    
    /**
     * Turns one parsed protocol option into a server entry and appends it to _mobiLinkServers. The
     * protocol name is matched without regard to case; an unrecognised name leaves the entry's
     * protocol as its constructor set it.
     */
    private void addMobiLinkServerConfiguration(ProtocolOption option)
    {
        MobiLinkServerConfiguration config = new MobiLinkServerConfiguration();
        StringBuilder buffer = new StringBuilder(); // store other protocol options
        boolean fips = false;
        
        String protocol = option.getProtocolName();
        if (protocol.equalsIgnoreCase("tcpip"))
            config.setProtocol(MobiLinkServerConfiguration.Protocol.TCPIP);
        else if (protocol.equalsIgnoreCase("http"))
            config.setProtocol(MobiLinkServerConfiguration.Protocol.HTTP);
        else if (protocol.equalsIgnoreCase("https"))
            config.setProtocol(MobiLinkServerConfiguration.Protocol.HTTPS);
        else if (protocol.equalsIgnoreCase("tls"))
            config.setProtocol(MobiLinkServerConfiguration.Protocol.TLS);
        
        // parse the parameters
        //
        int count = option.getParameterCount();
        // Known parameter names fill dedicated fields; all others are kept in order as name=value
        // pairs joined by semicolons, e.g. a=1 and b=2 become a=1;b=2.
        for (int i = 0; i < count; i++)
        {
            String name = option.getParameterName(i);
            String value = option.getParameterValue(i);
            
            if (name.equalsIgnoreCase("host"))
                config.setHost(value);
            else if (name.equalsIgnoreCase("port"))
            {
                try
                {
                    // A port that Integer.decode rejects is ignored, leaving the entry's port as
                    // constructed.
                    int port = Integer.decode(value);
                    config.setPort(port);
                }
                catch (NumberFormatException ex)
                {
                    
                }
            }
            else if (name.equalsIgnoreCase("trusted_certificates"))
                config.setCertificate(value);
            else if (name.equalsIgnoreCase("tls_type"))
            {
                // A tls_type value other than rsa or ecc leaves the cipher unchanged.
                if (value.equalsIgnoreCase("rsa"))
                    config.setCipher(MobiLinkServerConfiguration.Cipher.RSA);
                else if (value.equalsIgnoreCase("ecc"))
                    config.setCipher(MobiLinkServerConfiguration.Cipher.ECC);
            }
            else if (name.equalsIgnoreCase("fips"))
            {
                // fips is not stored itself; it turns an RSA cipher into RSA_FIPS below
                if (value.equalsIgnoreCase("yes"))
                    fips = true;
            }
            else
            {
                // add this as part of the other protocol options
                //
                if (buffer.length() > 0)
                    buffer.append(';');
                
                buffer.append(name);
                buffer.append('=');
                buffer.append(value);
            }
        }
        
        if (buffer.length() > 0)
            config.setOtherProtocolParms(buffer.toString());
        
        // Checked after the loop so fips=yes applies whether it comes before or after tls_type.
        // For example, tls_type=rsa with fips=yes gives RSA_FIPS, while fips=yes with ecc keeps
        // ECC.
        if (fips &&
            config.getCipher() == MobiLinkServerConfiguration.Cipher.RSA)
            config.setCipher(MobiLinkServerConfiguration.Cipher.RSA_FIPS);
        
        // save the protocol
        //
        _mobiLinkServers.add(config);
    }
    
    /**
     * Splits text at whitespace and double quotes, with a three-state scan. For example, -c "uid=a
     * b" -x tcpip gives -c, uid=a b, -x and tcpip. A quote inside a plain token ends it and starts
     * a quoted token, so ab"c d" gives ab and c d.
     */
    private String[] tokenizeCommandLine(String text)
    {
        int state = 0, start = -1;
        int i;
        char c;
        ArrayList<String> vals;
        
        // break command line into pieces separated by spaces and
        // quote characters
        //
        // state == 0 outside of string
        // state == 1 quoted string
        // state == 2 normal string
        vals = new ArrayList<String>();
        for (i = 0; i < text.length(); i++)
        {
            c = text.charAt(i);
            
            switch (state)
            {
                case 0:
                    // try to start a new token
                    if (!Character.isWhitespace(c))
                    {
                        if (c == '\"')
                            state = 1;
                        else
                            state = 2;
                        // start marks the first character of the token; for a quoted token it is
                        // the quote itself, which the substring call later skips.
                        start = i;
                    }
                    break;
                    
                case 1:
                    // look for closing quotes
                    if (c == '\"')
                    {
                        // store the quoted text without the quotes
                        vals.add(text.substring(start + 1, i));
                        state = 0;
                        start = -1;
                    }
                    break;
                    
                case 2:
                    if (Character.isWhitespace(c))
                    {
                        vals.add(text.substring(start, i));
                        state = 0;
                        start = -1;
                    }
                    else if (c == '\"')
                    {
                        vals.add(text.substring(start, i));
                        state = 1;
                        // The quote starts a new quoted token right after the plain text before
                        // it, with no whitespace needed between them.
                        start = i;
                    }
                    break;
            }
        }
        
        // save the last argument
        if (start != -1)
            vals.add(text.substring(start));
        
        return vals.toArray(new String[0]);
    }
    
    public AgentConfiguration.WindowState getWindowState()
    {
        return _windowState;
    }
    
    public void setWindowState(AgentConfiguration.WindowState state)
    {
        _windowState = state;
    }
    
    public int getAgentNotificationsPort()
    {
        return _agentNotificationsPort;
    }
    
    public void setAgentNotificationsPort(int port)
    {
        _agentNotificationsPort = port;
    }
    
    /**
     * Returns a new list holding the same entry objects, so adding or removing entries does not
     * change this configuration, but changing an entry does.
     */
    public ArrayList<MobiLinkServerConfiguration> getMobiLinkServers()
    {
        ArrayList<MobiLinkServerConfiguration> list = new ArrayList<>();
        list.addAll(_mobiLinkServers);
        
        return list;
    }
    
    public void setMobiLinkServers(ArrayList<MobiLinkServerConfiguration> list)
    {
        // The identity check matters: passing the owned list itself would otherwise clear it and
        // then add from the now empty list, losing every entry.
        if (list != _mobiLinkServers)
        {
            _mobiLinkServers.clear();
            _mobiLinkServers.addAll(list);
        }	
    }
    
    public String getStoreID()
    {
        return _storeID;
    }
    
    public void setStoreID(String id)
    {
        _storeID = id;
    }
    
    /**
     * Returns the live object, so changes to it show up in the next write.
     */
    public ASAConnectionInfo getStoreConnectionInfo()
    {
        return _connectionInfo;
    }
    
    public void setStoreConnectionInfo(ASAConnectionInfo info)
    {
        _connectionInfo = info;	
    }
    
    public PolicyType getPolicyType()
    {
        return _policyType;
    }
    
    public void setPolicyType(PolicyType type)
    {
        _policyType = type;
    }
    
    public int getPolicyInterval()
    {
        return _policyInterval;
    }
    
    public void setPolicyInterval(int interval)
    {
        _policyInterval = interval;
    }
    
    public String getPolicyFile()
    {
        return _policyFile;
    }
    
    public void setPolicyFile(String file)
    {
        _policyFile = file;
    }
    
    public PushMode getPushMode()
    {
        return _pushMode;
    }
    
    public void setPushMode(PushMode mode)
    {
        _pushMode = mode;
    }
    
    /**
     * Backed by _listenerPort, which write emits as -la_port, not by the -port value.
     */
    public int getPushNotificationPort()
    {
        return _listenerPort;
    }
    
    public void setPushNotificationPort(int port)
    {
        _listenerPort = port;
    }
    
    public int getFailoverRetryCount()
    {
        return _failoverRetryCount;
    }
    
    public void setFailoverRetryCount(int value)
    {
        _failoverRetryCount = value;
    }
    
    public int getFailoverDelay()
    {
        return _failoverDelay;
    }
    
    public void setFailoverDelay(int val)
    {
        _failoverDelay = val;
    }
    
    public String getPassword()
    {
        return _password;
    }
    
    public void setPassword(String password)
    {
        _password = password;
    }
    
    public String getUserName()
    {
        return _userName;
    }
    
    public void setUserName(String user)
    {
        _userName = user;
    }
    
    public void setUsePersistentConnection(boolean usePersistentConnection)
    {
        _usePersistentConnection = usePersistentConnection;
    }
    
    public boolean getUsePersistentConnection()
    {
        return _usePersistentConnection;
    }
    
    public String getLogFile()
    {
        return _logFile;
    }
    
    public void setLogFile(String file)
    {
        _logFile = file;
    }
    
    public boolean getEraseLogFileOnStartup()
    {
        return _eraseLogFileOnStartup;
    }
    
    public void setEraseLogFileOnStartup(boolean flag)
    {
        _eraseLogFileOnStartup = flag;
    }
    
    /**
     * Returns the owned set itself, so callers that change it change this configuration directly.
     */
    public EnumSet<LoggingOption> getLoggingOptions()
    {
        return _loggingOptions;
    }
    
    public void setLoggingOptions(EnumSet<LoggingOption> options)
    {
        // As in setMobiLinkServers, passing the owned set itself would clear it before copying, so
        // that case is left alone.
        if (options != _loggingOptions)
        {
            _loggingOptions.clear();
            _loggingOptions.addAll(options);
        }	
    }
    
    public int getMaxLogFileSize()
    {
        return _maxLogFileSize;
    }
    
    public void setMaxLogFileSize(int size)
    {
        _maxLogFileSize = size;
    }
    
    public OldLogFileAction getOldLogFileAction()
    {
        return _oldLogFileAction;
    }
    
    public void setOldLogFileAction(OldLogFileAction action)
    {
        _oldLogFileAction = action;
    }
    
    public int getIncrementalUploadSize()
    {
        return _incrementalUploadSize;
    }
    
    public void setIncrementalUploadSize(int size)
    {
        _incrementalUploadSize = size;
    }
}
