/*
 * Static support layer for the plug-in: it keeps process-wide state (the plug-in, the profile, the
 * install directory, native capability flags and the sticky connection defaults) and registries of
 * open editors, result-set panels and Interactive SQL processes, which other classes fill and
 * empty through the add and remove methods. initialize and startup store what later calls read,
 * and setProviderBO must supply the provider object before any connect with Central management or
 * any disconnect, since both refresh it. connect shows the logon dialog, checks the version and
 * looks for duplicates, registers with Central and runs the post-login procedure. disconnect first
 * asks every editor tied to the database to close, and stops if one refuses. The handle methods
 * unwrap exception causes down to SQLException; on a closed connection they probe each database on
 * that server and disconnect the dead ones.
 */
package com.sybase.asa.plugin;

import com.welredex.textCompleter.TextCompleter;
import com.welredex.textCompleter.TextCompleterCustomizationPage;
import com.sybase.asa.ConnectedUser;
import com.sybase.asa.ConnectedUserSet;
import com.sybase.asa.Database;
import com.sybase.asa.DatabaseObject;
import com.sybase.asa.Event;
import com.sybase.asa.PostLoginProcedureResult;
import com.sybase.asa.Procedure;
import com.sybase.asa.SACollation;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Server;
import com.sybase.asa.Trigger;
import com.sybase.asa.View;
import com.sybase.asa.common.ChangePasswordDialog;
import com.sybase.asa.logon.ASAConnect;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider4;
import com.sybase.central.SCProviderLoader;
import com.sybase.central.SCProviderLoader2;
import com.sybase.central.SCViewerDetailsPanel;
import com.sybase.central.SCViewerDetailsPanel2;
import com.sybase.central.SCViewerSupport5;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.Parser;
import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.SCEditorFrame;
import com.sybase.central.editor.WsqlParser;
import com.sybase.customization.CustomizationPage;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyFileFilter;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.NativeSupport;
import com.sybase.sqlanywhere.util.SQLAnyEditorFrame;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Platform;
import com.sybase.util.SwingFileFilter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

/**
 * Holds only static members, so every field below is shared by all callers in the process. The
 * Vector registries are changed only through the add and remove methods and read by closeEditors
 * and the result-set query methods.
 */
class Support extends SQLAnySupport
{
    //
    // static inner class for storing SQLException information
    //
    static class SQLExceptionInfo
    {
        /**
         * SQLSTATE string compared with SQLException.getSQLState by _isClosedConnectionException.
         */
        String  sqlState;
        /**
         * Vendor error code compared with SQLException.getErrorCode; an entry matches only when
         * both the state and this code are equal.
         */
        int     sqlCode;
        
        SQLExceptionInfo(String state, int code)
        {
            sqlState = state;
            sqlCode = code;
        }
    }
    
    /**
     * Pairs a standalone code editor frame with the database it edits. This lets closeEditors
     * close only the frames of one database, and lets removeCodeEditorFrame find an entry by its
     * frame.
     */
    static class EditorInfo
    {
        EditorFrame     editorFrame;
        Database        database;
        
        EditorInfo(EditorFrame editor, 
                Database db) {
            editorFrame = editor;
            database = db;
        }
    }
    
    // This subclass of SQLAnyEditorFrame adds the text completer
    // capability.
    static class SQLAnyEditorFrameWithTextCompleter extends SQLAnyEditorFrame {
        
        /**
         * JDBC connection handed to the completion client; it is stored at construction and used
         * only when installTextCompleter runs.
         */
        Connection _connection;
        /**
         * Page created by the latest getCustomizationPages call. acceptChanges reads its settings,
         * so the field stays null until the customization pages have been requested.
         */
        TextCompleterCustomizationPage _tcCustomizationPage;
        
        SQLAnyEditorFrameWithTextCompleter(Connection connection) {
            _connection = connection;
        }
        
        /**
         * Attaches a TextCompleter to the underlying SCEditor. If the frame has no editor yet,
         * nothing is installed; createEditor calls this only after create and the initial text
         * load.
         */
        void installTextCompleter() {
            SCEditor editor = (SCEditor)getEditor();
            if(editor != null){
                new TextCompleter(editor, new SQLAnyTextCompleterClient(_connection));
            }
        }
        
        /**
         * Extends the inherited page list by one. Example: if the superclass returns three pages,
         * a four-slot array is built, the three are copied to slots 0 to 2, and a new
         * TextCompleterCustomizationPage goes into slot 3. Each call builds a fresh page and
         * replaces the stored reference, so acceptChanges uses the page from the most recent call.
         */
        public CustomizationPage[] getCustomizationPages()
        {
            CustomizationPage[] sup = super.getCustomizationPages();
            CustomizationPage[] cp = new CustomizationPage[sup.length + 1];
            System.arraycopy(sup, 0, cp, 0, sup.length);
            _tcCustomizationPage = new TextCompleterCustomizationPage();
            cp[sup.length] = (CustomizationPage)_tcCustomizationPage;
            return cp;
        }
        
        /**
         * Applies the inherited changes first, then passes the completer settings to the static
         * TextCompleter.setSettings, which is not tied to this frame. It dereferences
         * _tcCustomizationPage, so getCustomizationPages must have been called before.
         */
        public void acceptChanges()
        {
            super.acceptChanges();
            TextCompleter.setSettings(_tcCustomizationPage.getSettings());
        }
    }
    
    
    
    /**
     * Primary message bundle; getString looks here first.
     */
    private static final ResourceBundle BUNDLE_1 =
        ResourceBundle.getBundle(ASAResourceBundle1.class.getName());
    
    /**
     * Fallback bundle, consulted by getString only for keys missing from BUNDLE_1.
     */
    private static final ResourceBundle BUNDLE_2 =
        ResourceBundle.getBundle(ASAResourceBundle2.class.getName());
    
    /**
     * Owner names excluded by _excludeOwners when the profile has no saved Exclude entry.
     */
    static final String[] DEF_EXCL_OWNERS = {"dbo",
                                             "ml_server",
                                             "rs_systabgroup",
                                             "SA_DEBUG",
                                             "SYS"};
    
    /**
     * Copied into an ArrayList because Arrays.asList alone gives a fixed-size list, and
     * setExcludedOwners may remove elements through an iterator.
     */
    static final ArrayList<String> DEF_EXCL_OWNERS_LIST = new ArrayList<>(Arrays.asList(DEF_EXCL_OWNERS));
    
    /**
     * Executable names are built by appending 10, giving "dbsrv10" here and "dbeng10" below. They
     * begin the start lines built by startServer and startLocalDatabase.
     */
    private static final String STR_SERVER_EXE = "dbsrv" + String.valueOf(10);
    private static final String STR_ENGINE_EXE = "dbeng" + String.valueOf(10);
    /**
     * Prefix of every engine name made by createRandomEngineName.
     */
    private static final String STR_ENGINE_NAME_PREFIX = "_sc";
    /**
     * Separator between server:database and the user name in the description that
     * registerConnection passes to the viewer.
     */
    private static final String STR_SPACE_DASH_SPACE = " - ";
    
    /**
     * Profile key under which _excludeOwners reads the excluded-owner list and setExcludedOwners
     * writes it.
     */
    private static final String STR_EXCLUDE = "Exclude";
    /**
     * Keyword that validateCheckConstraint matches, ignoring case, at the start of a clause; its
     * length of 5 is also written out there.
     */
    private static final String STR_CHECK = "CHECK";
    
    // SQL states and codes that indicate a closed connection
    private static final SQLExceptionInfo[] SQLEX_INFO_JDBC_ODBC
        = new SQLExceptionInfo[]
                                { 
        new SQLExceptionInfo("08S01", -85), 
        new SQLExceptionInfo("08S01", -308),
        new SQLExceptionInfo("HY000", -308)
                                };
    
    // SQL statement to test that connection is still valid (ie. open)
    private static final String SQL_TEST_CONNECTION = "COMMIT";
    
    //
    // static variables needed at runtime
    //
    private static Vector<Database>       _registeredConnections = new Vector<>();
    /**
     * Open table editor panels; closeEditors asks them first, from last to first, to give up being
     * active.
     */
    private static Vector<TableEditorPanel>   _tableEditorPanels = new Vector<>();
    /**
     * Code details panels; closeEditors asks them after the table editors.
     */
    private static Vector<CodeDetailsPanel>   _codeEditorPanels = new Vector<>();
    /**
     * Standalone SQL editor frames from openSQLEditor, each paired with its database; the frame's
     * editorClosed listener removes its entry.
     */
    private static Vector<EditorInfo>       _codeEditorFrames = new Vector<>();
    /**
     * Result-set panels; openResultSetPanelQueries and closeResultSetPanelQueries walk this list,
     * and closeEditors handles it last.
     */
    private static Vector<ResultSetDetailsPanel>   _resultSetPanels = new Vector<>();
    /**
     * Set by initialize. getSAPlugin, getProvider, getModeManager and registerConnection all read
     * it, so they depend on initialize having run.
     */
    private static SAPlugin                   _saPlugin;
    /**
     * Set by startup. It is used to read and write the Exclude list and is handed to the non-DBA
     * warning dialog.
     */
    private static SCProfile                  _profile;
    /**
     * Parent of the provider directory, or "." when startup got no loader. The utility DLL, the
     * online books and the dbisql path are resolved from it.
     */
    private static String                     _sqlAnyDirectory;
    /**
     * This flag and the two below are set by startup from native calls. Each stays false if the
     * utility DLL did not load or its native call is missing.
     */
    private static boolean                 _isJavaAvailable;
    private static boolean                 _isFipsAvailable;
    private static boolean                 _isWindowsCEInstalled;
    /**
     * Default collations from the native library; they stay null when the DLL did not load or the
     * call failed.
     */
    private static String                     _defaultCollation;
    private static String                     _defaultNCharCollation;
    /**
     * Provider object refreshed by connect (when Central management is driven) and by every
     * disconnect. It must be supplied through setProviderBO before those calls, because the
     * refresh dereferences it.
     */
    private static ProviderBO _providerBO = null;
    
    // Default ("sticky") connection information, passed on to new
    // connection dialogs; it changes only when the user changes it.
    private static ASAConnectionInfo _defaultConnectionInfo;
    /**
     * Password taken from SQLCONNECT the first time getDefaultConnectionInfo builds the defaults;
     * updateDefaultConnectionInfo keeps a new password only if it equals this one.
     */
    private static String                     _sqlConnectPassword;
    
    
    
    // 
    // initialize the support with the viewer support and plugin
    //
    static void initialize(
        SCViewerSupport5 viewerSupport, 
        SAPlugin plugin) 
    {
        // Hands the viewer support to the base class before the plug-in is stored; neither
        // argument is checked for null here.
        SQLAnySupport.initialize(viewerSupport);
        
        // store some member variables
        _saPlugin = plugin;
    }
    
    //
    // VM startup method
    //
    static void startup(SCProfile profile,
        SCProviderLoader loader)
    {
        // save profile
        _profile = profile;
        
        // get sqlany directory
        if (loader != null) {
            // The install directory is one level above the provider directory: a provider
            // directory of a/b/java gives a/b.
            _sqlAnyDirectory =
                new File(loader.getProviderDirectory()).getParent();
        } else {
            // Without a loader, the relative path "." (the working directory) is used.
            _sqlAnyDirectory = ".";
        }
        
        // A non-null loader must be an SCProviderLoader2, or the cast throws ClassCastException; a
        // null loader passes the cast unchanged.
        SQLAnySupport.startup((SCProviderLoader2)loader, _sqlAnyDirectory);
        
        // disable ASA's use of DBLIB
        ASAConnect.disableDBLIBLoading();
        
        // load the utility DLL
        if (!isUtilityDLLLoaded()) {
            // Loading is tried only when the DLL is not yet loaded. A link or security failure is
            // reported with the DLL file name, and startup goes on without native support.
            try {
                loadUtilityDLL(_sqlAnyDirectory);
            } catch (UnsatisfiedLinkError | SecurityException ule) {
                showError(MessageText.format(getString("ERRM_NO_SCJSERV"),
                    new Object[] { getUtilityDLLFileName() }));
            }
        }
        
        // if successful loading DLL, fetch required info
        if (isUtilityDLLLoaded()) {
            
            // is there a JVM?
            try {
                // Each native query has its own try block, so a missing entry point leaves only
                // that value at its default (false or null) while the others are still read.
                _isJavaAvailable = NativeSupport.isJavaVMAvailable();
            } catch (UnsatisfiedLinkError ule) {
                // just fall through
            }
            
            // is FIPS available?
            try {
                _isFipsAvailable = NativeSupport.isFipsDLLAvailable();
            } catch (UnsatisfiedLinkError ule) {
                // just fall through
            }
            
            // is Windows CE installed?
            try {
                // The Windows CE check is made only on Windows; on other platforms the flag is set
                // to false without a native call.
                if (Platform.isWindows()) {
                    _isWindowsCEInstalled = NativeSupport.ceIsInstalled();
                } else {
                    _isWindowsCEInstalled = false;
                }
            } catch (UnsatisfiedLinkError ule) {
                // just fall through
            }
            
            // get default collation
            try {
                // Both collations share one try block, so if the first call fails the second is
                // not attempted.
                _defaultCollation = NativeSupport.getDefaultCollation();
                _defaultNCharCollation = NativeSupport.getDefaultNCharCollation();
            } catch (UnsatisfiedLinkError ule) {
                // just fall through
            }
        }
    }
    
    /**
     * Returns the plug-in stored by initialize, or null before that.
     */
    static SAPlugin getSAPlugin()
    {
        return _saPlugin;
    }
    
    /**
     * Same object as getSAPlugin, typed as the viewer's provider interface.
     */
    static SCProvider4 getProvider()
    {
        return _saPlugin;
    }
    
    /**
     * Throws NullPointerException if called before initialize has stored the plug-in.
     */
    static ModeManager getModeManager()
    {
        return _saPlugin.getModeManager();
    }
    
    static SCProfile getProfile()
    {
        return _profile;
    }
    
    static String getSQLAnyDirectory()
    {
        return _sqlAnyDirectory;
    }
    
    static boolean isJavaAvailable()
    {
        return _isJavaAvailable;
    }
    
    static boolean isFipsAvailable()
    {
        return _isFipsAvailable;
    }
    
    static boolean isWindowsCEInstalled()
    {
        return _isWindowsCEInstalled;
    }
    
    static String getDefaultCollation()
    {
        return _defaultCollation;
    }
    
    static String getDefaultNCharCollation()
    {
        return _defaultNCharCollation;
    }
    
    static ProviderBO getProviderBO() {
        return _providerBO;
    }
    
    /**
     * Must be called before connect with Central management and before any disconnect, since both
     * call refreshServerBO on this object.
     */
    static void setProviderBO(ProviderBO providerBO) {
        _providerBO = providerBO;
    }
    
    
    /**
     * Looks the key up in BUNDLE_1, then in BUNDLE_2. When neither has it the result is null
     * rather than an exception, and callers that format or display it receive null.
     */
    public static String getString(String key)
    {
        try {
            return BUNDLE_1.getString(key);
        } catch (MissingResourceException bundle1MRE) {
            try {
                return BUNDLE_2.getString(key);
            } catch (MissingResourceException bundle2MRE) {
                return null;
            }
        }
    }
    
    // factory method for code editors
    static EditorFrame createEditor(
        String title,
        Image icon,
        String fileName,
        Parser parser,
        FileFilter[] fileFilters,
        Connection connection)
    {
        // Builds a frame that edits the given text, not a file: the fileName argument is read
        // through a StringReader as the initial content. Menu options are set before create; the
        // parser, the text, the undo reset and the completer follow it, in that order.
        SQLAnyEditorFrameWithTextCompleter editor;
        
        editor = new SQLAnyEditorFrameWithTextCompleter(connection);
        
        editor.setTitle(title);
        editor.setIconImage(icon);
        
        editor.setShowNewFileItem(true);
        editor.setShowOpenFileItem(true);
        editor.setShowCloseFileItem(false);
        editor.setShowSaveFileItem(true);
        editor.setShowSaveAsFileItem(true);
        editor.setShowPrintFileItem(true);
        editor.setShowExitFileItem(true);
        
        // Uses the exit item as a Close command, with no mnemonic and no keystroke.
        editor.setExit(
            getString("SQLEDIT_MENU_CLOSE"),
            (char)0, null,
            getString("SQLEDIT_TTIP_CLOSE"),
            getString("SQLEDIT_MHNT_CLOSE"));
        
        // A non-null array must hold at least one filter, because element 0 is read after the
        // loop. A null array means no filters and no default extension.
        if (fileFilters != null) {
            // add all specified filters
            for (FileFilter fileFilter : fileFilters) {
                editor.addFileFilter(fileFilter);
            }
            // first filter is assumed to be the default choice; get its
            // default extension (the first one in the list)
            if ((Object)fileFilters[0] instanceof SwingFileFilter) {
                // Takes the first extension of the first filter. Example: if fileFilters[0] wraps
                // a filter with extensions {"sql", "txt"}, the default extension becomes "sql". A
                // first filter that is not a SwingFileFilter leaves the default unset.
                editor.setDefaultExtension(((SwingFileFilter)(Object)fileFilters[0]).getSybFileFilter().getExtensions()[0]);
            }
        }  
        
        editor.create();
        editor.newFile();
        
        // set the text after creating the editor
        editor.getEditor().setEditorType(parser);
        // The initial content replaces the empty new file. The undo history is then cleared, so
        // the first undo cannot remove the loaded text.
        editor.getEditor().reload(new StringReader(fileName), 0); 
        ((SCEditor)editor.getEditor()).getUndoManager().discardAllEdits();
        
        // Installed last, once the editor component exists and holds its text.
        editor.installTextCompleter();
        
        return editor;
    }
    
    
    //
    // manage table editors
    //
    static Vector getTableEditorPanels()
    {
        // Returns the live shared Vector, not a copy; callers that change it change the registry.
        return _tableEditorPanels;
    }
    
    static void addTableEditorPanel(TableEditorPanel panel)
    {
        // Duplicates are not checked: adding a panel twice keeps two entries, and Vector.remove
        // drops only the first of them.
        _tableEditorPanels.add(panel);
    }
    
    static void removeTableEditorPanel(TableEditorPanel panel)
    {
        _tableEditorPanels.remove(panel);
    }
    
    
    //
    // manage code editors
    //
    static Vector getCodeEditorPanels()
    {
        // Live Vector of code details panels, as with getTableEditorPanels.
        return _codeEditorPanels;
    }
    
    static void addCodeEditorPanel(CodeDetailsPanel panel)
    {
        _codeEditorPanels.add(panel);
    }
    
    static void removeCodeEditorPanel(CodeDetailsPanel panel)
    {
        _codeEditorPanels.remove(panel);
    }
    
    static Vector getCodeEditorFrames()
    {
        return _codeEditorFrames;
    }
    
    static void addCodeEditorFrame(EditorFrame editor, Database db)
    {
        // Wraps the frame and its database in an EditorInfo; openSQLEditor calls this for each
        // editor it opens.
        _codeEditorFrames.add(new EditorInfo(editor, db));
    }
    
    static void removeCodeEditorFrame(EditorFrame editor)
    {
        // Searches from the end and matches by identity, so only the most recently added entry for
        // this frame is removed. A frame that is not registered leaves the list unchanged.
        int size = _codeEditorFrames.size();
        
        for (int i=size-1; i>=0; i--) {
            EditorInfo ei = _codeEditorFrames.get(i);
            if (ei.editorFrame == editor) {
                _codeEditorFrames.remove(ei);
                break;
            }
        }
    }
    
    
    //
    // manage result set panels
    //
    static Vector getResultSetPanels()
    {
        return _resultSetPanels;
    }
    
    static void addResultSetPanel(ResultSetDetailsPanel panel)
    {
        _resultSetPanels.add(panel);
    }
    
    static void removeResultSetPanel(ResultSetDetailsPanel panel)
    {
        _resultSetPanels.remove(panel);
    }
    
    static boolean openResultSetPanelQueries()
    {
        // Visits panels from last to first and stops at the first openQuery that returns false, so
        // panels earlier in the list are then not asked. True means every panel succeeded or the
        // list was empty.
        int size = _resultSetPanels.size();
        
        for (int i=size-1; i>=0; i--) {
            ResultSetDetailsPanel panel = _resultSetPanels.get(i);
            
            if (!panel.openQuery()) {
                return false;
            }
        }
        
        return true;
    }
    
    static boolean closeResultSetPanelQueries()
    {
        // Same order and early stop as openResultSetPanelQueries, using closeQuery.
        int size = _resultSetPanels.size();
        
        for (int i=size-1; i>=0; i--) {
            ResultSetDetailsPanel panel = _resultSetPanels.get(i);
            
            if (!panel.closeQuery()) {
                return false;
            }
        }
        
        return true;
    }
    
    
    //
    // close all active editors
    //
    static boolean closeEditors(Database db)
    {
        // NOTE:
        // if db is null, killActiveNotification on ALL active editors
        // if db is non-null, killActiveNotification ONLY on active editors associated with given database instance
        
        int i, size;
        
        // table editors
        size = _tableEditorPanels.size();
        // Each loop walks from the end, so a panel that leaves its Vector during the notification
        // does not shift the entries still to be visited. The first refusal returns false at once:
        // panels already notified stay notified, and later groups are not asked.
        for (i=size-1; i>=0; i--) {
            TableEditorPanel panel1 = _tableEditorPanels.get(i);
            
            if (db == null || panel1.getDatabase() == db) {
                if (!panel1.onKillActiveNotification()) {
                    return false;
                }
            }
        }
        
        // code editors
        size = _codeEditorPanels.size();
        for (i=size-1; i>=0; i--) {
            CodeDetailsPanel panel2 = _codeEditorPanels.get(i);
            
            if (db == null || panel2.getDatabase() == db) {
                if (!panel2.onKillActiveNotification()) {
                    return false;
                }
            }
        }
        
        // code editor frames
        size = _codeEditorFrames.size();
        // Frames are closed by posting a WINDOW_CLOSING event, so the frame runs its usual close
        // handling. isOkToClose then reports whether it agreed, and false stops the whole close.
        for (i=size-1; i>=0; i--) {
            EditorInfo ei = _codeEditorFrames.get(i);
            
            if (db == null || ei.database == db) {
                SCEditorFrame editor = (SCEditorFrame)ei.editorFrame;
                
                // simulate a "close" event
                editor.dispatchEvent(new WindowEvent(editor, WindowEvent.WINDOW_CLOSING));
                
                if (!editor.isOkToClose()) {
                    return false;
                }
            }
        }
        
        // result set panels (query details)
        size = _resultSetPanels.size();
        // Query panels are asked last, after every editor of the matching database has agreed.
        for (i=size-1; i>=0; i--) {
            ResultSetDetailsPanel panel4 = _resultSetPanels.get(i);
            
            if (db == null || panel4.getDatabase() == db) {
                if (!panel4.onKillActiveNotification()) {
                    return false;
                }
            }
        }
        
        // True only when every matching entry in all four groups agreed, which includes the case
        // of no matching entries.
        return true;
    }
    
    
    //
    // manage default connect information
    //
    static ASAConnectionInfo getDefaultConnectionInfo()
    {
        // Built on first use from the SQLCONNECT environment variable, and its password is
        // remembered separately. Later calls return the same object, so a caller that modifies it
        // changes the defaults offered to the next dialog.
        if (_defaultConnectionInfo == null) {
            
            _defaultConnectionInfo = getSQLConnectConnectionInfo();
            _sqlConnectPassword = _defaultConnectionInfo.password;
        }
        
        return _defaultConnectionInfo;
    }
    
    static void updateDefaultConnectionInfo(ASAConnectionInfo connectionInfo)
    {
        // Stores a clone, so later changes to the caller's object do not reach the defaults.
        // Example: SQLCONNECT gave password A; a logon with A keeps A for the next dialog, while a
        // logon with B stores a null password.
        _defaultConnectionInfo = (ASAConnectionInfo)connectionInfo.clone();
        
        // only propagate password if it hasn't changed
        if (!SQLAnyUtils.equals(_defaultConnectionInfo.password, _sqlConnectPassword)) {
            _defaultConnectionInfo.password = null;
        }
    }
    
    
    //
    // general helper methods
    //
    static ASAConnectionInfo createNativeConnectionInfo(Database db)
    {
        // Cloned, so fields of the returned info can be assigned without changing the object held
        // by the database.
        return (ASAConnectionInfo)db.getConnectionInfo().clone();
    }
    
    static String createUniqueConnectionName(Database db)
    {
        // The base name is the viewer name from createConnectionName; any distinction between
        // names comes from db.createTemporaryObjectName, not from this method.
        String name = createConnectionName();
        name = db.createTemporaryObjectName(name, 64);
        return name;
    }
    
    static String getConnectionIdFromConnectionName(Database db,
        String connectionName)
    {
        // Returns, as a string, the id of the first connected user whose connection name equals
        // the given one (case-sensitive equals). It returns null when nothing matches or when
        // listing the users throws SAException.
        String connectionId = null;
        ConnectedUserSet connectedUserSet = db.getConnectedUsers();
        
        try {
            for (Iterator iter = connectedUserSet.getConnectedUsers().iterator(); iter.hasNext();) {
                ConnectedUser cu = (ConnectedUser)iter.next();
                
                if (cu.getConnectionName().equals(connectionName)) {
                    connectionId = String.valueOf(cu.getConnectionId());
                    break;
                }
            }
        } catch (SAException se) {
            connectionId = null;
        }
        
        return connectionId;
    }
    
    static LogonSource createLogonSource(ASAConnectionInfo connectionInfo)
    {
        // Wraps the info in a database logon source with the help folder set; connect offers it as
        // the only source of the logon dialog.
        LogonSource source = new ASADatabaseSource();
        source.setInitialConnectionInfo(connectionInfo);
        source.setHelpFolder(SQLAnyHelpManager.getJavaPath(),
            SQLAnyHelpManager.getHelpPrefix(),
            SQLAnyHelpManager.getHelpSuffix());
        return source;
    }
    
    /**
     * Same as the five-argument connect with a null login title.
     */
    static Database connect(
        Window window, 
        ASAConnectionInfo connectionInfo,
        boolean isInitial, 
        boolean driveCentralManagement)
    {
        return connect(window, connectionInfo, isInitial, driveCentralManagement, null);
    }
    
    /**
     * Shows the logon dialog and returns the connected Database. It returns null when the dialog
     * does not end in a good connection, when the database is unsupported, or (with
     * driveCentralManagement) when the same database is already registered. Order matters: the
     * version check comes before registration, the duplicate check comes before the warning and
     * registration, and the post-login procedure runs last. A null connectionInfo offers the
     * sticky defaults and updates them on success.
     */
    static Database connect(
        Window window, 
        ASAConnectionInfo connectionInfo,
        boolean isInitial, 
        boolean driveCentralManagement, 
        String loginTitle)
    {
        
        LogonSource[] sources;
        
        if (connectionInfo == null) {
            sources = new LogonSource[] {
                createLogonSource(getDefaultConnectionInfo()) };
        } else {
            sources = new LogonSource[] {
                createLogonSource(connectionInfo) };
        }
        
        // connect
        
        ConnectionClient client = new ConnectionClient(true,
            driveCentralManagement);
        
        // The last argument is 0 for an initial connection and 1 otherwise; the logon source at
        // index 0 is the one selected.
        LogonDialogFactory.create(
            window,
            loginTitle,
            getViewerFrame().getIconImage(),
            sources, 0, client,
            isInitial ? 0 : 1);
        
        if (!client.isOK()) {
            return null;
        }
        
        // store copy of connectionInfo
        
        if (connectionInfo == null) {
            // Only the defaults path updates the sticky info; callers that pass their own info
            // leave it unchanged.
            updateDefaultConnectionInfo(client.getConnectionInfo());
        }
        
        // check for correct version
        
        Database db = client.getDatabase();
        
        // _handleUnsupportedConnection reports the problem and disconnects, so nothing more is
        // done with db.
        if (!db.isSupported()) {
            _handleUnsupportedConnection(db);
            return null;
        }
        
        // check if a registered connection already exists for the same database
        
        if (driveCentralManagement) {
            // Looks for another registered connection on the same server to a database of the same
            // name. Example: connecting a second time to one database finds the first, registered
            // SAConnection, which is not this one, so the new connection is reported and dropped.
            String dbname = db.getName();
            SAConnection saConn = db.getSAConnection();
            Database otherDB;
            SAConnection otherSAConn;
            
            for (Iterator i=db.getServer().getConnectedDatabases().iterator(); i.hasNext(); ) {
                otherDB = (Database)i.next();
                otherSAConn = otherDB.getSAConnection();
                
                if (!otherSAConn.isRegisteredConnection()) {
                    continue;
                }
                
                if (!otherDB.getName().equals(dbname)) {
                    continue;
                }
                
                if (otherSAConn == saConn) {
                    continue;
                }
                
                // already connected; report error and disconnect
                
                showError(getString("ERRM_ALREADY_CONNECTED"));
                // Disconnected without Central management, because this new connection was never
                // registered.
                disconnect(window, db, false);
                return null;
            }
        }
        
        // post warning if user is not DBA
        
        if (!db.isUserDBAAuthority()) {
            // The warning does not block the connection; a non-DBA user still gets the database.
            DoNotShowAgainDialog.showDialog(
                window,
                getString("WARN_USER_NOT_DBA"),
                Support.getProfile(),
                "WarnIfUserNotDba",
                false);
        }
        
        // register the connection with Central
        
        if (driveCentralManagement) {
            // exclude certain owners
            
            if (!db.isUtility()) {
                // The utility database skips owner exclusion, but it is still registered below.
                _excludeOwners(db);
            }
            
            registerConnection(db);
            // Refreshed with true after registration; the disconnect paths pass false.
            _providerBO.refreshServerBO(db, true);
            
            // add database to menu
            getModeManager().getDesignDetails().addDatabase(db);
        }
        
        // run post login procedure if one was assigned
        
        if (!db.isUtility() && !db.isLegacy()) {
            // Utility and legacy databases skip the post-login procedure.
            runPostLoginProcedure(db);
        }
        
        return db;
    }
    
    
    static void disconnect(
        Window window, 
        Database db, 
        boolean driveCentralManagement)
    {
        // Editors are closed inside _disconnect. The provider refresh below runs afterwards even
        // when an editor refused and the database stayed connected.
        _disconnect(window, db, driveCentralManagement);
        _providerBO.refreshServerBO(db, false);
    }
    
    static void disconnect(
        Window window, 
        ArrayList<Database> dbList, 
        boolean driveCentralManagement)
    {
        // Disconnects each database in list order, then refreshes the provider once using the last
        // database; an empty list refreshes nothing.
        Database db = null;
        
        int   i, size = dbList.size();
        for (i=0; i<size; i++) {
            db = dbList.get(i);
            _disconnect(window, db, driveCentralManagement);
        }
        
        if (db != null) {
            _providerBO.refreshServerBO(db, false);
        }
    }
    
    private static void _disconnect(
        Window window,
        Database db,
        boolean driveCentralManagement)
    {
        // If any editor of this database refuses to close, the database stays connected and
        // nothing below runs.
        if (!closeEditors(db)) {
            return;
        }
        
        // if debugger assigned to this database, shutdown the debugger
        
        DatabaseDebugger debugger = getModeManager().getDatabaseDebugger(
            db.getServer().getName(),
            db.getName());
        // A debugger for this server and database is destroyed only when its user equals the
        // connection's current user.
        if (debugger != null) {
            if (debugger.getUserId().equals(db.getCurrentUser())) {
                ModeManager mgr = getModeManager();
                mgr.destroyDebuggerAndUnregisterDatabase(debugger);
            }
        }
        
        // remove database from menu
        getModeManager().getDesignDetails().removeDatabase(db);
        
        // offer to save analysis and stop data collection
        
        if (driveCentralManagement) {
            // Done before db.disconnect, while the connection is still open.
            getModeManager().askUserToSaveAnalysisAndStopDataCollectionIfNecessary(db);
        }
        
        // disconnect
        
        db.disconnect();
        
        // cleanup UI
        
        getModeManager().getProfilingInformationDetails().
                databaseDisconnecting(db);
        
        // Central Management cleanup
        
        if (driveCentralManagement) {
            // Unregistered last, after the profiling view has been told of the disconnect.
            unregisterConnection(db);
        }
    }
    
    static void disconnectAll()
    {
        // Unlike disconnect, this skips closeEditors and the provider refresh, and it walks the
        // list from the end.
        Vector dbList = SAConnection.getAllConnectedDatabases(true);
        
        for (int i=dbList.size()-1; i>=0; i--) {
            Database db = (Database)dbList.get(i);
            ModeManager mgr;
            
            // Only registered connections get debugger, menu and Central cleanup, but every
            // database in the list is disconnected.
            if (db.getSAConnection().isRegisteredConnection()) {
                // if debugger assigned to this database, shutdown the debugger
                
                DatabaseDebugger debugger = getModeManager().getDatabaseDebugger(
                    db.getServer().getName(),
                    db.getName());
                if (debugger != null) {
                    if (debugger.getUserId().equals(db.getCurrentUser())) {
                        mgr = getModeManager();
                        mgr.destroyDebuggerAndUnregisterDatabase(debugger);
                    }
                }
                
                // remove database from menu
                getModeManager().getDesignDetails().removeDatabase(db);
                
                unregisterConnection(db);
            }
            
            db.disconnect();
        }
    }
    
    /**
     * Builds "_sc" plus the digits of a random double and cuts the result to 12 characters.
     * Example: 0.123456789012 prints as "0.123456789012", substring(2) gives "123456789012", and
     * "_sc123456789012" (15 chars) becomes "_sc123456789". For values under 0.001, Double.toString
     * uses exponent form, so "1.5E-4" gives "_sc5E-4".
     */
    static String createRandomEngineName() {
        String engineName = STR_ENGINE_NAME_PREFIX + 
            Double.toString(Math.random()).substring(2);
        
        if (engineName.length() > 12) {
            engineName = engineName.substring(0, 12);
        }
        
        return engineName;
    }
    
    /**
     * Starts a local engine on the utility database, with a random engine name and port 32768.
     */
    static Database startLocalEngine(Window window)
    {
        return startLocalDatabase(window, null, null, 32768);
    }
    
    static Database startLocalEngine(Window window, String engineName,
        int port)
    {
        return startLocalDatabase(window, engineName, null, port);
    }
    
    /**
     * Starts the given database file on a random engine name, with no port option.
     */
    static Database startLocalDatabase(Window window, String databaseFile)
    {
        return startLocalDatabase(window, null, databaseFile, -1);
    }
    
    /**
     * Builds connection info for an auto-stopping local engine and connects without Central
     * management, so the result is not registered and the sticky defaults are untouched. A port of
     * -1 omits the port option; any other value follows -gp, so port 5000 gives "dbeng10 -c 10M
     * -gp 5000". A null databaseFile connects to utility_db. Returns null whenever connect does.
     */
    static Database startLocalDatabase(Window window, String engineName,
        String databaseFile, int port)
    {
        Database database = null;
        
        ASAConnectionInfo connInfo = new ASAConnectionInfo();
        
        // set server name
        
        if (engineName == null) {
            engineName = createRandomEngineName();
        }
        connInfo.serverName = engineName;
        
        // set start line
        
        if (port != -1) {
            connInfo.startLine =
                STR_ENGINE_EXE + " -c 10M -gp " + String.valueOf(port);
        } else {
            connInfo.startLine = STR_ENGINE_EXE + " -c 10M";
        }
        
        // set database name or filename
        
        if (databaseFile != null) {
            connInfo.databaseFile = databaseFile;
        } else {
            connInfo.databaseName = "utility_db";
        }
        
        // set additional connection properties
        
        connInfo.userid = "DBA";
        connInfo.password = "sql";
        connInfo.autoStop = true;
        
        // connect
        
        database = connect(window, connInfo, false, false);
        
        return database;
    }
    
    static void stopLocalEngine(Window window, Database database)
    {
        // Disconnects without Central management, matching how startLocalDatabase connected.
        disconnect(window, database, false);
    }
    
    // convenience methods for creating ("testing") databases
    
    static Database startServer(Window window, String databaseFile)
    {
        return startServer(window, databaseFile, (String)null);
    }
    
    static Database startServer(Window window, String databaseFile,
        String startOptions)
    {
        return startServer(
            window,
            databaseFile,
            "DBA",
            "sql",
            startOptions);
    }
    
    
    /**
     * Like startLocalDatabase, but it uses the server executable, always a random engine name and
     * no port handling. startOptions are appended unchanged after the trailing space, so "-z"
     * gives "dbsrv10 -c 10M -z". A null databaseFile connects to utility_db.
     */
    static Database startServer(Window window, String databaseFile,
        String userID, String password,
        String startOptions)
    {
        Database database = null;
        
        ASAConnectionInfo connInfo = new ASAConnectionInfo();
        
        // set server name
        
        String engineName = createRandomEngineName();
        connInfo.serverName = engineName;
        
        // set start line
        
        connInfo.startLine = STR_SERVER_EXE + " -c 10M ";
        if (startOptions != null) {
            connInfo.startLine += startOptions;
        }
        
        // set database name or filename
        
        if (databaseFile != null) {
            connInfo.databaseFile = databaseFile;
        } else {
            connInfo.databaseName = "utility_db";
        }
        
        // set additional connection properties
        
        connInfo.userid = userID;
        connInfo.password = password;
        connInfo.autoStop = true;
        
        // connect
        
        database = connect(window, connInfo, false, false);
        
        return database;
    }
    
    
    //
    // manage connections registered with Sybase Central's connection info tool
    //
    static Vector<Database> getRegisteredConnections()
    {
        // Live Vector of the databases added by registerConnection.
        return _registeredConnections;
    }
    
    static void registerConnection(Database database)
    {
        // The description reads server:database - user; for example, server srv, database demo and
        // user DBA give "srv:demo - DBA".
        String connectionName
            = database.getSAConnection().getConnectionInfo().connectionName;
        
        String description = database.getServer().getName() + ':'
            + database.getName()
            + STR_SPACE_DASH_SPACE
            + database.getCurrentUser();
        
        // The viewer registration comes before the local list is updated, and the profiling
        // database table is refreshed after both.
        _viewerSupport.registerConnection(_saPlugin, connectionName,
            description, database);
        
        _registeredConnections.add(database);
        
        // refresh the database list in the Profiling Information details
        getModeManager().getProfilingInformationDetails().
            refreshProcedureProfilingDatabasesTable();
    }
    
    static void unregisterConnection(Database database)
    {
        // Reverse of registerConnection: removes the database from both places and refreshes the
        // profiling table. Vector.remove drops only the first equal entry.
        _registeredConnections.remove(database);
        _viewerSupport.unregisterConnection(database);
        
        // refresh the database list in the Profiling Information details
        getModeManager().getProfilingInformationDetails().
            refreshProcedureProfilingDatabasesTable();
    }
    
    static boolean dropNamedConnection(Database db, String connectionName)
    {
        // Looks the connection up by name among db's connected users and drops it by id. Returns
        // false if no such connection is found or the drop throws SAException, and true otherwise.
        String connectionId = 
            getConnectionIdFromConnectionName(db, connectionName);
        
        if (connectionId == null) {
            return false;
        }
        
        try {
            db.dropConnection(connectionId);
        } catch(SAException se) {
            return false;
        }
        return true;
    }
    
    // 
    // run the post login procedure, if one was assigned
    //
    static void runPostLoginProcedure(Database db)
    {
        // Returns silently when no procedure is set or when its results cannot be read.
        if (!db.doesPostLoginProcedureExist()) {
            return;
        }
        
        PostLoginProcedureResult[] res;
        
        try {
            res = db.getPostLoginProcedureResults();
        } catch (SAException se) {
            return;
        }
        
        // A warningAction of 1 adds a question to the text and, on a yes (0), opens the
        // change-password dialog. It then runs the statement the dialog builds for the current
        // user. A failed update goes through handleSAException, which may also detect a closed
        // connection. Action 0 and every other value show the text as information.
        for (int i=0; i<res.length; i++) {
            switch (res[i].warningAction) {
            case 0:
                showInfo(res[i].warningText);
                break;
            case 1:
                if (showQuestionYesNo(res[i].warningText + '\n'
                    + getString("USER_QUES_CHANGE_PASSWORD")) == 0)
                {
                    ChangePasswordDialog dlg = new ChangePasswordDialog(getViewerFrame(),
                            SQLAnySupport.getViewerName());
                    if (dlg.open()) {
                        String grantStmt = dlg.getGrantStatement(db.getCurrentUser());
                        try {
                            db.execute(grantStmt);
                            showInfo(getString("USER_INFO_PASSWORD_WAS_UPDATED"));
                        } catch (SAException ex) {
                            handleSAException(ex, getString("USER_ERRM_PASSWORD_WAS_NOT_UPDATED"));
                        }
                    }
                }
                break;
            default:
                showInfo(res[i].warningText);
                break;
            }
        }
    }
    
    
    //
    // exception handling
    //
    static void handleSQLException(Window window, SQLException se,
        String message, SAConnection sac)
    {
        // A closed-connection error shows no dialog for this message. Instead every connection on
        // the same server is probed, and the closed ones are reported and disconnected. Other
        // errors are shown with the last SQL run on sac.
        if (_isClosedConnectionException(se)) {
            _deleteClosedConnections(sac);
        } else {
            showSQLException(window, se, message, sac.getLastSQL());
        }
    }
    
    static void showSAException(SAException se, String message)
    {
        showSAException(getViewerFrame(), se, message);
    }
    
    /**
     * Shows the error without closed-connection handling. With no cause only the message is shown;
     * an SQLException cause adds its details and the connection's last SQL; any other cause is
     * shown with its details.
     */
    static void showSAException(Window window, SAException se, String message)
    {
        Throwable cause = se.getCause();
        
        if (cause == null) {
            showError(window, message);
        } else if (cause instanceof SQLException) {
            showSQLException(window, (SQLException)cause, message,
                se.getSAConnection().getLastSQL());
        } else {
            showDetailsError(window, cause, message);
        }
    }
    
    static void handleSAException(SAException se, String message)
    {
        handleSAException(getViewerFrame(), se, message);
    }
    
    /**
     * Same branching as showSAException, except that an SQLException cause goes through
     * handleSQLException, so a closed connection triggers cleanup instead of a dialog.
     */
    static void handleSAException(Window window, SAException se,
        String message)
    {
        Throwable cause = se.getCause();
        
        if (cause == null) {
            showError(window, message);
        } else if (cause instanceof SQLException) {
            handleSQLException(window, (SQLException)cause, message, 
                se.getSAConnection());
        } else {
            showDetailsError(window, cause, message);
        }
    }
    
    static void handleSQLAnyException(SQLAnyException sqlae)
    {
        handleSQLAnyException(getViewerFrame(), sqlae);
    }
    
    /**
     * Unwraps one level: a SAException cause goes on to handleSAException with this exception's
     * message, so the user sees the outer message with the inner details.
     */
    static void handleSQLAnyException(Window window, SQLAnyException sqlae)
    {
        Throwable cause = sqlae.getCause();
        String message = sqlae.getMessage();
        
        if (cause == null) {
            showError(window, message);
        } else if (cause instanceof SAException) {
            handleSAException(window, (SAException)cause, message);
        } else {
            showDetailsError(window, cause, message);
        }
    }
    
    /**
     * True only when both the state and the code match one entry of SQLEX_INFO_JDBC_ODBC; a null
     * state never matches. Example: state HY000 with code -308 matches the third entry, while
     * HY000 with code -85 matches none.
     */
    private static boolean _isClosedConnectionException(SQLException se)
    {
        String sql = se.getSQLState();
        int code = se.getErrorCode();
        
        if (sql == null) {
            return false;
        }
        
        for (int i=0, size=SQLEX_INFO_JDBC_ODBC.length; i<size; i++) {
            SQLExceptionInfo sei = SQLEX_INFO_JDBC_ODBC[i];
            if (sql.equals(sei.sqlState)) {
                if (code == sei.sqlCode) {
                    return true;
                }
            }
        }
        return false;
    }
    
    private static void _deleteClosedConnections(SAConnection sac)
    {
        // sac must belong to a connected database, because db is dereferenced; its server limits
        // which connections are probed.
        Database db = SAConnection.findConnectedDatabase(sac);
        Server server = db.getServer();
        ArrayList<Database> dels = new ArrayList<>();
        Database testDb;
        
        // loop over all connected databases on this server
        
        for (Iterator iter=server.getConnectedDatabases().iterator(); iter.hasNext(); ) {
            testDb = (Database)iter.next();
            try {
                // Each probe runs a COMMIT, which also commits any open transaction on a
                // connection that is still alive.
                testDb.execute(SQL_TEST_CONNECTION);
            } catch (SAException se) {
                Throwable t =se.getCause();
                // Failures with any other cause are ignored, and that database stays connected.
                if (t instanceof SQLException &&
                    _isClosedConnectionException((SQLException)t)) {
                    showError(
                        getViewerFrame(),
                        MessageText.format(
                            getString("ERRM_CONNECTION_CLOSED"),
                            new Object[] {testDb.getName()}));
                    dels.add(testDb);
                }
            }
        }
        
        // Dead databases are disconnected with Central management, which unregisters them; when
        // the list is empty nothing is disconnected or refreshed.
        disconnect(getViewerFrame(), dels, true);
    }
    
    static void enableDBMessageLogging(boolean enable)
    {
        // Forwards the setting to the DesignDetails singleton.
        DesignDetails.getInstance().enableDBMessageLogging(enable);
    }
    
    static void setExcludedOwners(Database database, ArrayList<String> excludedOwners, boolean
        updateTablesView)
    {
        // ask user whether the current user should stay in the exclusion list
        if ((excludedOwners != null) && (excludedOwners.size() > 0)) {
            // Only the first occurrence of the current user is considered. A yes (0) removes it
            // from the caller's own list through the iterator, so the caller sees the change and
            // the shortened list is what gets saved.
            String currentUser = database.getCurrentUser();
            
            // first check if current user is on the list (excluded)
            for (Iterator iter=excludedOwners.iterator(); iter.hasNext(); ) {
                String owner = (String)iter.next();
                
                if (owner.equals(currentUser)) {
                    // ask user whether or not currentUser should be removed from exclusion list
                    int result = showQuestionYesNo(
                        MessageText.format(
                        getString("QUES_REMOVE_FROM_FILTER"),
                        new Object[] {currentUser}));
                    
                    if (result == 0) {
                        // unexclude current user
                        iter.remove();
                    }
                    break;
                }
            }
        }
        
        // update the viewer profile
        _profile.writeString(STR_EXCLUDE,
            SQLAnyUtils.buildProfileStringList(excludedOwners));
        
        // The list is written to the profile before it is applied to the database; a SAException
        // from applying it is ignored.
        try {
            // change the exclusion list for the selected database
            database.setExcludedOwners(excludedOwners, updateTablesView);
        } catch (SAException se) {
        }
    }
    
    /**
     * Returns 0 for an empty or null constraint, -1 when the text is not CHECK followed by a
     * parenthesised body, and 1 when the body has content. Examples: "check (x > 0)" gives 1;
     * "CHECK" and "CHECK ( )" give 0; "CHECK x" and "CHK(x)" give -1.
     */
    static int validateCheckConstraint(String constraint)
    {
        // empty/null check constraints are valid
        if (constraint == null || constraint.length() == 0) {
            return 0;
        }
        
        // make sure the constraint is valid
        constraint = constraint.trim();
        
        // the constraint clause must start with the text "CHECK" and then be followed
        // by zero or more spaces, and then some text between parentheses...
        if (constraint.length() < 5 || 
            !constraint.regionMatches(true, 0, STR_CHECK, 0, 5)) {
            // regionMatches with ignoreCase compares only the first five characters, so "Check"
            // and "cHeCk" pass as well.
            return -1;
        }
        
        constraint = constraint.substring(5).trim();
        if (constraint.length() == 0) {
            return 0;
        }
        
        // Only the outermost characters are tested; the body between the parentheses is not
        // parsed.
        if (constraint.charAt(0) != '(' || 
            constraint.charAt(constraint.length() - 1) != ')') {
            return -1;
        }
        
        constraint = constraint.substring(1, constraint.length() - 1);
        if (constraint.trim().length() == 0) {
            return 0;
        }
        
        return 1;
    }
    
    static void openSQLEditor(
        final SQLAnyBaseContainer base,
        final DatabaseObject dbo)
    {
        // The title and help strings are filled per object kind below; a procedure type other than
        // 0, 1 or 2 leaves them null.
        String title = null;
        String fileName = null;
        String helpText1 = null;
        String helpText2 = null;
        String helpText3 = null;
        String helpText4 = null;
        
        // Filters created with the argument 64L; createEditor takes its default extension from the
        // first of them.
        FileFilter[] fileFilters =
            SQLAnyFileFilter.createFileFilters(64L);
        
        String ttip = getString("SQLEDIT_CTXT_TTIP_SAVE");
        String name = getString("SQLEDIT_CTXT_MENU_SAVE");
        String hint = getString("SQLEDIT_CTXT_MHNT_SAVE");
        
        // Each branch loads the object's source into fileName, which becomes the editor text, and
        // calls beginModify. If loading fails, the error is shown and no editor is opened.
        if (base instanceof ProcedureBO) {
            
            // Type 0 uses the procedure title and help keys, type 1 the function keys, and type 2
            // the remote-procedure title with the procedure help keys.
            switch (((Procedure)dbo).getType()) {
            case 0:
                title = MessageText.format(
                    getString("SQLEDIT_WINT_PROCEDURE"),
                    new Object[] { base.getDisplayName() });
                helpText1 = getString("SQLEDIT_MENU_ALTER_PROCEDURE_HELP");
                helpText2 = getString("SQLEDIT_TTIP_ALTER_PROCEDURE_HELP");
                helpText3 = getString("SQLEDIT_MHNT_ALTER_PROCEDURE_HELP");
                helpText4 = "HELP_SA_ALTER_PROCEDURE_EDIT"; 
                break;
            case 1:
                title = MessageText.format(
                    getString("SQLEDIT_WINT_FUNCTION"),
                    new Object[] { base.getDisplayName() });
                helpText1 = getString("SQLEDIT_MENU_ALTER_FUNCTION_HELP");
                helpText2 = getString("SQLEDIT_TTIP_ALTER_FUNCTION_HELP");
                helpText3 = getString("SQLEDIT_MHNT_ALTER_FUNCTION_HELP");
                helpText4 = "HELP_SA_ALTER_FUNCTION_EDIT";
                break;
            case 2:
                title = MessageText.format(
                    getString("SQLEDIT_WINT_REMOTE_PROCEDURE"),
                    new Object[] { base.getDisplayName() });
                helpText1 = getString("SQLEDIT_MENU_ALTER_PROCEDURE_HELP");
                helpText2 = getString("SQLEDIT_TTIP_ALTER_PROCEDURE_HELP");
                helpText3 = getString("SQLEDIT_MHNT_ALTER_PROCEDURE_HELP");
                helpText4 = "HELP_SA_ALTER_PROCEDURE_EDIT";
                break;
            }
            
            try {
                fileName = ((Procedure)dbo).getSource(true,
                    (byte)2,
                    (byte)0);
                ((Procedure)dbo).beginModify();
            } catch (SAException sae) {
                handleSAException(sae, getString("PROC_ERRM_LOAD_SQL_FAILED"));
                return;
            }
        } else if (base instanceof ViewBO) {
            title = MessageText.format(
                getString("SQLEDIT_WINT_VIEW"),
                new Object[] { base.getDisplayName() });
            helpText1 = getString("SQLEDIT_MENU_ALTER_VIEW_HELP");
            helpText2 = getString("SQLEDIT_TTIP_ALTER_VIEW_HELP");
            helpText3 = getString("SQLEDIT_MHNT_ALTER_VIEW_HELP");
            helpText4 = "HELP_SA_ALTER_VIEW_EDIT";
            
            try {
                // Materialized views read their source with argument 1, other views with 2.
                fileName = ((View)dbo).getSource(true,
                    (((View)dbo).isMaterialized() ?
                        (byte)1 : (byte)2));
                ((View)dbo).beginModify();
            } catch (SAException sae) {
                handleSAException(sae, getString("VIEW_ERRM_LOAD_SQL_FAILED"));
                return;
            }
        } else if (base instanceof TriggerBO) {
            title = MessageText.format(
                getString("SQLEDIT_WINT_TRIGGER"),
                new Object[] { base.getDisplayName() });
            helpText1 = getString("SQLEDIT_MENU_ALTER_TRIGGER_HELP");
            helpText2 = getString("SQLEDIT_TTIP_ALTER_TRIGGER_HELP");
            helpText3 = getString("SQLEDIT_MHNT_ALTER_TRIGGER_HELP");
            helpText4 = "HELP_SA_ALTER_TRIGGER_EDIT";
            try {
                fileName = ((Trigger)dbo).getSource(true,
                    (byte)2,
                    (byte)0);
                ((Trigger)dbo).beginModify();
            } catch (SAException sae) {
                handleSAException(sae, getString("TRIGGER_ERRM_LOAD_SQL_FAILED"));
                return;
            }
        } else if (base instanceof EventBO) {
            title = MessageText.format(
                getString("SQLEDIT_WINT_EVENT"),
                new Object[] { base.getDisplayName() });
            helpText1 = getString("SQLEDIT_MENU_ALTER_EVENT_HELP");
            helpText2 = getString("SQLEDIT_TTIP_ALTER_EVENT_HELP");
            helpText3 = getString("SQLEDIT_MHNT_ALTER_EVENT_HELP");
            helpText4 = "HELP_SA_ALTER_EVENT_EDIT";
            try {
                fileName = ((Event)dbo).getHandlerSource(true);
                ((Event)dbo).beginModify();
            } catch (SAException sae) {
                handleSAException(sae, getString("EVENT_ERRM_LOAD_SQL_FAILED"));
                return;
            }
        }
        
        // The editor is bound to the object's database connection, which also feeds the text
        // completer and the query editor action below.
        final EditorFrame editorFrame =
            createEditor(title, ((ImageIcon)base.getImage(false)).getImage(),
                fileName, WsqlParser.getInstance(), fileFilters, dbo.getDatabase().getConnection());
        
        // The name shown is the object's display name, not a path.
        editorFrame.setFileName(base.getDisplayName());
        
        // use the save-to-database icon, without a mnemonic
        editorFrame.setSave(name, (char)0, ICON_SAVE_TO_DB, ttip, hint,
            KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        // Two help items: the object-specific one with no keystroke, and SQL syntax help on F1.
        editorFrame.addHelpAction(new HelpMenuItemAction[] {
            HelpMenuItemAction.createAction(
            editorFrame,
            helpText1,
            helpText2,
            helpText3,
            helpText4),
            HelpMenuItemAction.createAction(
            editorFrame,
            getString("SQLEDIT_MENU_SQL_SYNTAX_HELP"),
            getString("SQLEDIT_TTIP_SQL_SYNTAX_HELP"),
            getString("SQLEDIT_MHNT_SQL_SYNTAX_HELP"),
            "HELP_SA_SQL_SYNTAX_EDIT")
        },
            new KeyStroke[] {
            null,
            KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0)
        }, true);
        
        editorFrame.addAction(QueryEditorAction.createAction(
            getString("SQLEDIT_CTXT_MENU_QUERY_EDITOR"),
            editorFrame,
            dbo.getDatabase().getConnection()), null);
        
        // Registered so that closeEditors can close this frame when its database disconnects;
        // editorClosed below removes the entry.
        addCodeEditorFrame(editorFrame, dbo.getDatabase());
        
        editorFrame.addEditorListener(
            new EditorListener() {
                // Writes the text back, runs doModify and clears the changed flag, then re-reads
                // the source and calls beginModify so the next save starts a new modification. A
                // failure in setSource or doModify reaches the outer catch with the changed flag
                // still set. A failure in the re-read is shown on its own, after the flag has been
                // cleared.
                public void editorSaveRequested(EditorEvent event) {
                    try {
                        if (dbo instanceof Procedure) {
                            ((Procedure)dbo).setSource(editorFrame.getText());
                            ((Procedure)dbo).doModify();
                            editorFrame.setChanged(false);
                            try {
                                ((Procedure)dbo).getSource(true,
                                    (byte)2,
                                    (byte)0);
                                ((Procedure)dbo).beginModify();
                            } catch (SAException sae) {
                                showDetailsError(
                                    sae,
                                    getString("PROC_ERRM_LOAD_SQL_FAILED"));
                            }
                        } else if (dbo instanceof View) {
                            ((View)dbo).setSource(editorFrame.getText());
                            ((View)dbo).doModify();
                            editorFrame.setChanged(false);
                            ((View)dbo).beginModify();
                            try {
                                ((View)dbo).getSource(true,
                                    ((View)dbo).isMaterialized() ?
                                        (byte)1 : (byte)2);
                                ((View)dbo).beginModify();
                            } catch (SAException sae) {
                                showDetailsError(
                                    sae,
                                    getString("VIEW_ERRM_LOAD_SQL_FAILED"));
                            }
                        } else if (dbo instanceof Trigger) {
                            ((Trigger)dbo).setSource(editorFrame.getText());
                            ((Trigger)dbo).doModify();
                            editorFrame.setChanged(false);
                            ((Trigger)dbo).beginModify();
                            try {
                                ((Trigger)dbo).getSource(true,
                                    (byte)2,
                                    (byte)0);
                                ((Trigger)dbo).beginModify();
                            } catch (SAException sae) {
                                showDetailsError(
                                    sae,
                                    getString("TRIGGER_ERRM_LOAD_SQL_FAILED"));
                            }
                        } else if (dbo instanceof Event) {
                            ((Event)dbo).setHandlerSource(editorFrame.getText());
                            ((Event)dbo).doModify();
                            editorFrame.setChanged(false);
                            ((Event)dbo).beginModify();
                            try {
                                ((Event)dbo).getHandlerSource(true);
                                ((Event)dbo).beginModify();
                            } catch (SAException sae) {
                                showDetailsError(
                                    sae,
                                    getString("EVENT_ERRM_LOAD_SQL_FAILED"));
                            }
                        }
                    } catch (SAException sae) {
                        showSAException(
                            (SCEditorFrame)editorFrame,
                            sae,
                            getString("CODE_PANEL_ERRM_SAVE_FAILED"));
                    }
                }
                
                // Removes this listener and the registry entry when the frame closes, so
                // closeEditors no longer asks a closed frame.
                public void editorClosed(EditorEvent event) {
                    editorFrame.removeEditorListener(this);
                    removeCodeEditorFrame(editorFrame);
                }});
    }
    
    /**
     * Returns dir, a separator, and the first of name.ext or name_N.ext (N counting up from 1)
     * that the server reports as unique in dir. Example: dir C:\data on a Windows server, name
     * log, ext txt, with log.txt taken and log_1.txt free, gives C:\data\log_1.txt. The loop ends
     * only when isServerFileUnique returns true, and a SAException from it propagates.
     */
    static String createUniqueServerFileName(String dir, String name,
        String ext, Database db) throws SAException
    {
        char sepChar;
        StringBuilder fileName = new StringBuilder();
        int idx;
        
        // determine directory separator character
        if (db.getServer().getPlatformName().startsWith("Win")) {
            // The server's platform decides the separator, not the client's: platform names
            // starting with Win take a backslash, all others a forward slash.
            sepChar = '\\';            
        } else {
            sepChar = '/';
        }
        
        // create the file name
        idx = 0;
        while (fileName.length() == 0) {
            fileName.append(name);
            if (idx > 0) {
                fileName.append('_').append(String.valueOf(idx));
            }
            fileName.append('.').append(ext);
            
            if (db.isServerFileUnique(dir, fileName.toString())) {
                break;
            } else {
                idx++;
                fileName.setLength(0);
            }
        }
        
        // Inserting the separator first and then dir, both at position 0, yields dir, separator,
        // file name.
        fileName.insert(0, sepChar).insert(0, dir);
        
        return fileName.toString();
    }
    
    /**
     * Picks a message by what is unsupported: an old server, a database version below 5, or a
     * version 5 or later database, for which an unload is offered only on a local server of major
     * version 8 or later. Example: a version 6 database on a local version 9 server gets the
     * unload question; on a remote server it gets information only. Every path ends in a
     * disconnect without Central management.
     */
    private static void _handleUnsupportedConnection(Database db)
    {
        if (!db.isServerSupported()) {
            showError(getString("ERRM_SRV_VER_TOO_OLD"));
        } else {
            int dbMajorVersionNumber = db.getUnsupportedDatabaseVersion();
            
            if (dbMajorVersionNumber >= 5) {
                Server server = db.getServer();
                int srvMajorVersionNumber = server.getMajorVersionNumber();
                String serverVersion = server.getProductVersion();
                
                if (srvMajorVersionNumber >= 8 && server.isLocal()) {
                    // server is local and version 8 or later;
                    // offer to unload database
                    
                    int res;
                    
                    res = 
                        showQuestionYesNo(
                            MessageText.format(
                            getString("QUES_UNLOAD_UNSUPPORTED_DATABASE"),
                            new Object[] { String.valueOf(dbMajorVersionNumber), serverVersion }));
                    
                    // The connection is registered only while the wizard runs and is unregistered
                    // when it returns.
                    if (res == 0) {
                        // yes
                        
                        registerConnection(db);
                        
                        UnloadDatabaseWizard.showDialog(getViewerFrame(), db);
                        
                        unregisterConnection(db);
                    }
                } else {
                    // server is remote or too old; cannot unload database
                    
                    showInfo(MessageText.format(
                        getString("ERRM_CANT_UNLOAD_UNSUPPORTED_DATABASE"),
                        new Object[] { String.valueOf(dbMajorVersionNumber), serverVersion }));
                }
            } else {
                showError(getString("ERRM_DB_VER_TOO_OLD"));
            }
        }
        
        disconnect(getViewerFrame(), db, false);
    }
    
    /**
     * A saved Exclude profile entry, parsed into a list, wins over the default owners. The chosen
     * list then goes through setExcludedOwners, which may ask about the current user and writes
     * the list back to the profile.
     */
    private static void _excludeOwners(Database db)
    {
        // exclude owners based on profile strings or those in DEF_EXCL_OWNERS_LIST;
        // strings are user name (unqualified)
        
        ArrayList<String> excludes;
        
        String str = _profile.readString(STR_EXCLUDE);
        if (str != null) {
            excludes = SQLAnyUtils.parseProfileStringListIntoArrayList(str);
        } else {
            excludes = DEF_EXCL_OWNERS_LIST;
        }
        
        setExcludedOwners(db, excludes, false);
    }

    
    
    //
    // icons of the standard commands
    //
    static final ImageIcon ICON_CUT = SQLAnyImageLoader.getImageIcon("cut", 1003);
    /**
     * Each icon is loaded once, when the class initializes, and all use the same second argument.
     */
    static final ImageIcon ICON_COPY = SQLAnyImageLoader.getImageIcon("copy", 1003);
    static final ImageIcon ICON_PASTE = SQLAnyImageLoader.getImageIcon("paste", 1003);
    static final ImageIcon ICON_PRINT = SQLAnyImageLoader.getImageIcon("print", 1003);
    static final ImageIcon ICON_OPEN = SQLAnyImageLoader.getImageIcon("open", 1003);
    static final ImageIcon ICON_SAVE = SQLAnyImageLoader.getImageIcon("save", 1003);
    /**
     * Icon of the save item in the editors opened by openSQLEditor.
     */
    static final ImageIcon ICON_SAVE_TO_DB = SQLAnyImageLoader.getImageIcon("savetodb", 1003);
    static final ImageIcon ICON_FIND_IN_TEXT = SQLAnyImageLoader.getImageIcon("findintext", 1003);
    static final ImageIcon ICON_CONNECT = SQLAnyImageLoader.getImageIcon("connect", 1003);
    static final ImageIcon ICON_DISCONNECT = SQLAnyImageLoader.getImageIcon("disconnect", 1003);
    static final ImageIcon ICON_ODBC = SQLAnyImageLoader.getImageIcon("odbc", 1003);
    
    /**
     * Created on first use by showOnlineBooks from the install directory, then reused.
     */
    private static SQLAnyHelpManager _onlineBooksHelpManager;
    /**
     * Interactive SQL processes started by openISQL; closeAllISQLWindows ends the live ones and
     * empties the list.
     */
    private static Vector<Process> _isqlProcesses = new Vector<>();
    
    
    //
    // details panels
    //
    
    /**
     * Returns a details list panel that lists the items of the container
     * selected in the tree.
     */
    static Object createDetailsListPanel(String name)
    {
        SCViewerDetailsPanel panel = SCViewerDetailsPanel.getViewerDetailsPanel("DETAILS_LIST");
        panel.setPanelName(name);
        return panel;
    }
    
    /**
     * Returns a details list panel that lists the items of the given
     * container instead.
     */
    static Object createDetailsListPanel(String name, SCDetailsContainer container)
    {
        // Unlike the one-argument form, this builds a new panel object on each call, tied to the
        // given container.
        SCViewerDetailsPanel2 panel = new SCViewerDetailsPanel2("DETAILS_LIST", container) {};
        panel.setPanelName(name);
        return panel;
    }
    
    static boolean setSelectedDetailsTab(String name)
    {
        return getViewerSupport().notifyAndSetSelectedDetailsTabByName(name);
    }
    
    
    //
    // text of yes/no values
    //
    static String getYesNoTableString(boolean b)
    {
        // Yes and No text for table cells; the label form below uses different keys.
        return getString(b ? "TBLC_YES" : "TBLC_NO");
    }
    
    static String getYesNoLabelString(boolean b)
    {
        return getString(b ? "LABL_YES" : "LABL_NO");
    }
    
    
    //
    // messages
    //
    static void showInfo(String message)
    {
        showInfo(getViewerFrame(), message);
    }
    
    /**
     * A null parent falls back to the viewer frame, and the title is always the viewer name.
     */
    static void showInfo(Component parent, String message)
    {
        JOptionPane.showMessageDialog(parent != null ? parent : getViewerFrame(), message,
            getViewerName(), JOptionPane.INFORMATION_MESSAGE);
    }
    
    static int showQuestionYesNo(String question, int defaultOption)
    {
        return showQuestionYesNo(getViewerFrame(), question, defaultOption);
    }
    
    /**
     * Asks a yes or no question with the given button (JOptionPane.YES_OPTION
     * or NO_OPTION) as the default.
     *
     * @return JOptionPane.YES_OPTION or NO_OPTION (also when the box is closed)
     */
    static int showQuestionYesNo(Component parent, String question, int defaultOption)
    {
        // Button texts come from the look and feel. Any default other than NO_OPTION makes Yes the
        // default. Closing the box returns CLOSED_OPTION, which is mapped to NO_OPTION, so callers
        // only ever see YES_OPTION or NO_OPTION.
        Object[] options = { UIManager.getString("OptionPane.yesButtonText"),
                             UIManager.getString("OptionPane.noButtonText") };
        int answer = JOptionPane.showOptionDialog(parent != null ? parent : getViewerFrame(),
            question, getViewerName(), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
            null, options, options[defaultOption == JOptionPane.NO_OPTION ? 1 : 0]);
        return answer == JOptionPane.YES_OPTION ? JOptionPane.YES_OPTION : JOptionPane.NO_OPTION;
    }
    
    /**
     * Asks a yes, no or cancel question with the given button as the default.
     *
     * @return JOptionPane.YES_OPTION, NO_OPTION or CANCEL_OPTION (also when
     *         the box is closed)
     */
    static int showQuestionYesNoCancel(Component parent, String question, int defaultOption)
    {
        Object[] options = { UIManager.getString("OptionPane.yesButtonText"),
                             UIManager.getString("OptionPane.noButtonText"),
                             UIManager.getString("OptionPane.cancelButtonText") };
        // NO_OPTION selects button 1, CANCEL_OPTION button 2, and anything else button 0 (Yes); a
        // closed box is reported as CANCEL_OPTION.
        int initial = defaultOption == JOptionPane.NO_OPTION ? 1
            : defaultOption == JOptionPane.CANCEL_OPTION ? 2 : 0;
        int answer = JOptionPane.showOptionDialog(parent != null ? parent : getViewerFrame(),
            question, getViewerName(), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
            null, options, options[initial]);
        return answer == JOptionPane.YES_OPTION || answer == JOptionPane.NO_OPTION ? answer
            : JOptionPane.CANCEL_OPTION;
    }
    
    /**
     * These shorter forms pass no statement, so the details hold only the server's error.
     */
    static void showSQLException(SQLException se, String message)
    {
        showSQLException(getViewerFrame(), se, message, null);
    }
    
    static void showSQLException(Window window, SQLException se, String message)
    {
        showSQLException(window, se, message, null);
    }
    
    /**
     * Shows the message with the error of the database server, and the
     * statement that failed when it is known, as details.
     */
    static void showSQLException(Window window, SQLException se, String message,
        String sql)
    {
        // The details are the server message, then SQLCODE and the state on the next line, then a
        // blank line and the statement when one is given.
        StringBuilder details = new StringBuilder();
        details.append(se.getLocalizedMessage());
        details.append("\nSQLCODE=").append(se.getErrorCode());
        details.append(", ODBC 3 State=\"").append(se.getSQLState()).append('"');
        if (sql != null && sql.length() > 0) {
            details.append("\n\n").append(sql);
        }
        // A null window falls back to the viewer frame as owner.
        Window owner = window != null ? window : getViewerFrame();
        getViewerSupport().showDetailsErrorDialog(owner, message, details.toString());
    }
    
    static void showSQLAnyException(SQLAnyException sqlae)
    {
        showSQLAnyException(getViewerFrame(), sqlae);
    }
    
    /**
     * As handleSQLAnyException, but a closed connection is reported like any
     * other error.
     */
    static void showSQLAnyException(Window window, SQLAnyException sqlae)
    {
        Throwable cause = sqlae.getCause();
        String message = sqlae.getMessage();
        
        if (cause == null) {
            showError(window, message);
        } else if (cause instanceof SAException) {
            showSAException(window, (SAException)cause, message);
        } else {
            showDetailsError(window, cause, message);
        }
    }
    
    /**
     * The owner is parent itself when it is a Window, otherwise its window ancestor, and the
     * viewer frame when parent is null. A SAException cause goes through handleSAException, so a
     * closed connection triggers cleanup instead of a dialog.
     */
    static void handleASAException(Container parent, ASAException e, Object object)
    {
        Window window = parent instanceof Window ? (Window)parent
            : parent != null ? SwingUtilities.getWindowAncestor(parent) : getViewerFrame();
        Throwable cause = e.getCause();
        
        if (cause == null) {
            showError(window, e.getMessage());
        } else if (cause instanceof SAException) {
            handleSAException(window, (SAException)cause, e.getMessage());
        } else {
            showDetailsError(window, cause, e.getMessage());
        }
    }
    
    /**
     * Closes the dialog when the operation succeeded.
     *
     * @return success, which keeps a wizard open when the operation failed
     */
    static boolean closeOnSuccess(SCDialogSupport dialogSupport, boolean success)
    {
        if (success) {
            dialogSupport.closeDialog(true);
        }
        return success;
    }
    
    
    //
    // help
    //
    static void showOnlineBooks(JFrame frame)
    {
        if (_onlineBooksHelpManager == null) {
            _onlineBooksHelpManager = new SQLAnyHelpManager(getSQLAnyDirectory());
        }
        _onlineBooksHelpManager.showOnlineBooks(frame);
    }
    
    static void showHelpResources(String title, Icon icon)
    {
        JOptionPane.showMessageDialog(getViewerFrame(), getString("HLPM_MHNT_ONLINE_RESOURCES"),
            title, JOptionPane.INFORMATION_MESSAGE, icon);
    }
    
    
    //
    // environment
    //
    static String getTempDirectory()
    {
        return System.getProperty("java.io.tmpdir");
    }
    
    /**
     * Alias for isUtilityDLLLoaded.
     */
    static boolean isDLLLoaded()
    {
        return isUtilityDLLLoaded();
    }
    
    /**
     * The connection parameters in the SQLCONNECT environment variable.
     */
    static ASAConnectionInfo getSQLConnectConnectionInfo()
    {
        // An unset SQLCONNECT yields empty info; otherwise its connection string is merged into a
        // new object, so each call returns a separate instance.
        ASAConnectionInfo info = new ASAConnectionInfo();
        String sqlConnect = System.getenv("SQLCONNECT");
        if (sqlConnect != null) {
            info.mergeConnectionString(sqlConnect);
        }
        return info;
    }
    
    /**
     * Connection names are just the viewer name; createUniqueConnectionName derives per-database
     * names from it.
     */
    static String createConnectionName()
    {
        return getViewerName();
    }
    
    /**
     * Each row is {name, description} for one non-deprecated character collation, in the order
     * SACollation returns them.
     */
    static String[][] getNonDeprecatedCollations()
    {
        ArrayList<String[]> list = new ArrayList<>();
        SACollation[] collations = SACollation.getCharCollations();
        for (int i = 0; i < collations.length; i++) {
            if (!collations[i].isDeprecated()) {
                list.add(new String[] { collations[i].getName(), collations[i].getDescription() });
            }
        }
        return list.toArray(new String[list.size()][]);
    }
    
    
    //
    // Interactive SQL
    //
    static void openISQL(JFrame frame, ASAConnectionInfo connectionInfo, String sql,
        boolean execute)
    {
        openISQL(frame, connectionInfo, sql, execute, (byte) 0);
    }
    
    /**
     * Starts Interactive SQL, connected with the given information when it is
     * not null, with the statement in its editor (run at once when execute is
     * true).
     */
    static void openISQL(JFrame frame, ASAConnectionInfo connectionInfo, String sql,
        boolean execute, byte type)
    {
        // Builds an argument list, not a shell command, so the connection string and the SQL each
        // reach dbisql as one argument with no quoting. Example: with info and SQL but execute
        // false, the arguments are the dbisql path, -c, the connection string, -noexecute and the
        // SQL. A null sql adds neither -noexecute nor a statement.
        ArrayList<String> command = new ArrayList<>();
        command.add(getExecutableFileNamePath(getSQLAnyDirectory(), "dbisql"));
        if (connectionInfo != null) {
            command.add("-c");
            command.add(connectionInfo.getConnectionString());
        }
        if (sql != null) {
            if (!execute) {
                command.add("-noexecute");
            }
            command.add(sql);
        }
        try {
            // Started processes are kept so that closeAllISQLWindows can end them; an IOException,
            // such as when the executable cannot be started, is reported instead.
            _isqlProcesses.add(new ProcessBuilder(command).start());
        } catch (IOException e) {
            showDetailsError(frame, e, getString("ERRM_ISQL_NOT_IN_PATH"));
        }
    }
    
    /**
     * Ends the Interactive SQL windows started from the plug-in.
     */
    static boolean closeAllISQLWindows()
    {
        // Only processes still running are destroyed; the list is cleared in every case, and the
        // result is always true.
        for (Process process : _isqlProcesses) {
            if (process.isAlive()) {
                process.destroy();
            }
        }
        _isqlProcesses.clear();
        return true;
    }
}
