/*
 * Answers platform questions (Mac OS, Windows, Vista, Windows 7 or later, a 64-bit VM on Windows,
 * remote desktop use and permission, the Windows session ID and the user files folder) from Java
 * system properties and, on Windows when DLLLoader reports its native support installed, from
 * Registry and Win32Util calls. The OS tests cache their answers in static Boolean fields that
 * start null, are filled on first use and are never reset. Several methods repeat the Windows and
 * Vista tests inline, so each fills the shared _isWindows and _isVista caches itself before
 * unboxing them.
 */
package com.sybase.util;

import com.sybase.util.win32.Registry;
import com.sybase.util.win32.Win32Util;

import java.util.Vector;

public class Platform
{
    /**
     * Null means not yet computed; once set, a value stays for the life of the class. The
     * transient modifier has no effect on static fields.
     */
    private static transient Boolean _isMacOS      = null;
    private static transient Boolean _isWindows    = null;
    /**
     * Only filled on Windows; is64BitWindows returns false elsewhere without setting it.
     */
    private static transient Boolean _is64BitWindows = null;
    private static transient Boolean _isVista      = null;
    private static transient Boolean _isWindows7   = null;

    public static boolean isMacOS()
    {
        if ( _isMacOS == null )
        {
            // Substring test on os.name, so "Mac OS X" matches.
            if ( System.getProperty( "os.name" ).indexOf( "Mac" ) == -1 )
            {
                // Set this to force Mac behavior when the "+macos" debug type is enabled
                final boolean forceMacOS = false;

                // forceMacOS is a constant false, so short-circuiting skips the Dbg check and this
                // branch never runs; setting the constant to true lets the "+macos" debug type
                // force a true answer.
                if ( forceMacOS && Dbg.isMessageTypeEnabled( "com.sybase.util.+macos" ) )
                {
                    _isMacOS = Boolean.TRUE;
                }
                else
                {
                    _isMacOS = Boolean.FALSE;
                }
            }
            else
            {
                _isMacOS = Boolean.TRUE;
            }
        }
        // Unboxing cannot fail, because every path above assigns a value.
        return _isMacOS.booleanValue();
    }

    public static boolean isWindows()
    {
        if ( _isWindows == null )
        {
            // Any os.name containing "Windows" counts, e.g. "Windows XP" or "Windows 10"; the test
            // is case-sensitive.
            if ( System.getProperty( "os.name" ).indexOf( "Windows" ) == -1 )
            {
                _isWindows = Boolean.FALSE;
            }
            else
            {
                _isWindows = Boolean.TRUE;
            }
        }
        return _isWindows.booleanValue();
    }

    public static boolean isVista()
    {
        if ( _isVista == null )
        {
            boolean isVista = false;
            // Inline copy of the isWindows test, so _isWindows is non-null before it is unboxed
            // below.
            if ( _isWindows == null )
            {
                if ( System.getProperty( "os.name" ).indexOf( "Windows" ) == -1 )
                {
                    _isWindows = Boolean.FALSE;
                }
                else
                {
                    _isWindows = Boolean.TRUE;
                }
            }
            if ( _isWindows.booleanValue() )
            {
                // Windows Vista is v6.0
                String version = System.getProperty( "os.version" );
                try
                {
                    double d = Double.parseDouble( version );
                    // Exact match only: an os.version of "6.0" gives true, "6.1" or "5.1" gives
                    // false, and a value that Double.parseDouble rejects leaves false.
                    if ( d == 6.0 )
                    {
                        isVista = true;
                    }
                }
                catch ( NumberFormatException ignored )
                {
                }
            }
            _isVista = isVista;
        }
        return _isVista.booleanValue();
    }

    public static boolean isWindows7()
    {
        if ( _isWindows7 == null )
        {
            boolean isWindows7 = false;
            if ( _isWindows == null )
            {
                if ( System.getProperty( "os.name" ).indexOf( "Windows" ) == -1 )
                {
                    _isWindows = Boolean.FALSE;
                }
                else
                {
                    _isWindows = Boolean.TRUE;
                }
            }
            if ( _isWindows.booleanValue() )
            {
                // Windows 7 is v6.1
                String version = System.getProperty( "os.version" );
                try
                {
                    double d = Double.parseDouble( version );
                    // Despite the name, this is true for any Windows whose os.version parses to
                    // 6.1 or above, so "6.2" and "10.0" give true as well; non-Windows systems and
                    // unparsable versions give false.
                    if ( d >= 6.1 )
                    {
                        isWindows7 = true;
                    }
                }
                catch ( NumberFormatException ignored )
                {
                }
            }
            _isWindows7 = isWindows7;
        }
        return _isWindows7.booleanValue();
    }

    /**
     * Sets three Apple AWT system properties unconditionally; it does not itself check isMacOS.
     */
    public static void
    setupMac()
    {
        System.setProperty("apple.laf.useScreenMenuBar", "true" );
        System.setProperty("apple.awt.window.position.forceSafeCreation", "true");
        System.setProperty("apple.awt.window.position.forceSafeProgrammaticPositioning", "true" );
    }

    /**
     * The answer reflects the running VM rather than the OS, because the only test is the VM name.
     */
    public static boolean is64BitWindows()
    {
        if ( Platform._isWindows == null )
        {
            if ( System.getProperty( "os.name" ).indexOf( "Windows" ) == -1 )
            {
                Platform._isWindows = Boolean.FALSE;
            }
            else
            {
                Platform._isWindows = Boolean.TRUE;
            }
        }

        if ( Platform._isWindows.booleanValue() )
        {
            if ( _is64BitWindows == null )
            {
                // Case-sensitive test of java.vm.name; for example, a name ending in "64-Bit
                // Server VM" gives true.
                if ( System.getProperty( "java.vm.name" ).indexOf( "64-Bit" ) == -1 )
                {
                    Platform._is64BitWindows = Boolean.FALSE;
                }
                else
                {
                    Platform._is64BitWindows = Boolean.TRUE;
                }
            }
            return Platform._is64BitWindows.booleanValue();
        }
        else
        {
            // Non-Windows systems answer false without computing or caching the VM-name test.
            return false;
        }
    }


    /**
     * Are we running in a remote desktop session under the Windows Operating System?
     * 
     * @return True if running under Windows Operating System in a remote desktop session; False otherwise
     */
    public static boolean isUsingWindowsRemoteDesktop()
    {
        // Stays false off Windows, without native support, or when the session name is missing or
        // empty.
        boolean isRemoteDesktop = false;

        if ( Platform._isWindows == null )
        {
            if ( System.getProperty( "os.name" ).indexOf( "Windows" ) == -1 )
            {
                Platform._isWindows = Boolean.FALSE;
            }
            else
            {
                Platform._isWindows = Boolean.TRUE;
            }
        }

        // Registry access is attempted only when DLLLoader reports that its native support is
        // installed.
        if ( Platform._isWindows.booleanValue() && DLLLoader.isInstalled() )
        {
            // Get the Session name, which tells us whether this is the console or a remote desktop session
            String sessionName = Registry.getValue( 1, "Volatile Environment", "SESSIONNAME" );
            // Exact, case-sensitive comparison with "Console": that value gives false, and any
            // other non-empty name gives true.
            if ( sessionName != null && sessionName.length() > 0 )
            {
                // isEngaged is a constant false, so Dbg is never consulted and the block below
                // never executes.
                final boolean isEngaged = false;
                boolean isDebugEnabled = isEngaged && Dbg.isMessageTypeEnabled( "com.sybase.util.Platform" );
                if ( isDebugEnabled )
                {
                    new StringBuffer()
                        .append( "Windows session name is \"" )
                        .append( sessionName )
                        .append( "\"" )
                        .toString();
                }
                if ( ! sessionName.equals( "Console" ) )
                {
                    isRemoteDesktop = true;
                }
            }
        }

        return isRemoteDesktop;
    }

    /**
     * Get the Windows session ID for this process.
     * 
     * @return  Session ID for this process or <b>(default)</b> if the current Windows session ID could not be
     *  determined.
     */
    static String getSessionID()
    {
        if ( Platform._isWindows == null )
        {
            if ( System.getProperty( "os.name" ).indexOf( "Windows" ) == -1 )
            {
                Platform._isWindows = Boolean.FALSE;
            }
            else
            {
                Platform._isWindows = Boolean.TRUE;
            }
        }
    
        // Stays null unless a qualifying registry subkey is found; the fallback at the end makes
        // sure callers never receive null.
        String sessionId = null;
    
        if ( Platform._isWindows.booleanValue() && DLLLoader.isInstalled() )
        {
            // Same computation as isVista, filling the shared _isVista cache; the inner Windows
            // test cannot find _isWindows null here, because it was filled above.
            if ( Platform._isVista == null )
            {
                boolean isVista = false;
                if ( Platform._isWindows == null )
                {
                    if ( System.getProperty( "os.name" ).indexOf( "Windows" ) == -1 )
                    {
                        Platform._isWindows = Boolean.FALSE;
                    }
                    else
                    {
                        Platform._isWindows = Boolean.TRUE;
                    }
                }
                if ( Platform._isWindows.booleanValue() )
                {
                    // Windows Vista is v6.0
                    String version = System.getProperty( "os.version" );
                    try
                    {
                        double d = Double.parseDouble( version );
                        if ( d == 6.0 )
                        {
                            isVista = true;
                        }
                    }
                    catch ( NumberFormatException ignored )
                    {
                    }
                }
                Platform._isVista = isVista;
            }

            // Auto-unboxes the cached Boolean, which the block above guarantees is non-null.
            if ( Platform._isVista )
            {
                // For Vista, LocalSessionID is in HKEY_CURRENT_USER\Volatile Environment
                Vector vec = Registry.enumerateKeys( 1, "Volatile Environment" );
                // Takes the first non-empty subkey name that Integer.decode accepts and keeps it
                // as the original string; keys ["", "abc", "2"] give "2", and "0x1F" would also
                // qualify.
                if ( vec.size() > 0 )
                {
                    for ( int i = 0; i < vec.size(); i++ )
                    {
                        String keyName = (String) vec.get( i );
                        if ( keyName.length() == 0 )
                        {
                            continue;
                        }
                        try
                        {
                            Integer.decode( keyName );
                            sessionId = keyName;

                            break;
                        }
                        catch ( NumberFormatException ignored )
                        {
                        }
                    }
                }
            }
            else
            {
                // Otherwise, it is in
                // HKEY_CURRENT_USER\Software\Microsoft\Windows\CurrentVersion\Explorer\SessionInfo
                Vector vec = Registry.enumerateKeys( 1, "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\SessionInfo" );
                // Takes the first non-empty subkey that parses as a hexadecimal long and keeps it
                // as the string; letters count as digits here, so keys ["", "xyz", "abc"] give
                // "abc", while names too large for a signed long throw and are skipped.
                if ( vec.size() > 0 )
                {
                    for ( int i = 0; i < vec.size(); i++ )
                    {
                        String keyName = (String) vec.get( i );
                        if ( keyName.length() == 0 )
                        {
                            continue;
                        }
                        try
                        {
                            Long.parseLong( keyName, 16 );
                            sessionId = keyName;

                            break;
                        }
                        catch ( NumberFormatException ignored )
                        {
                        }
                    }
                }
            }
        }
    
        // Off Windows, without native support, or with no matching key, the result is the literal
        // "(default)".
        if ( sessionId == null )
        {
            sessionId = "(default)";
        }
    
        return sessionId;
    }

    /**
     * Does this Windows-based system allow remote desktop connections?
     * 
     * @return True if running under Windows Operating System and remote desktop sessions are enabled; False otherwise
     */
    public static boolean allowsWindowsRemoteDesktopConnections()
    {
        // Only Windows XP and Windows 2000 are examined; every other Windows version, and any
        // system without native support, returns false.
        boolean allowsConnections = false;

        if ( Platform._isWindows == null )
        {
            if ( System.getProperty( "os.name" ).indexOf( "Windows" ) == -1 )
            {
                Platform._isWindows = Boolean.FALSE;
            }
            else
            {
                Platform._isWindows = Boolean.TRUE;
            }
        }

        if ( Platform._isWindows.booleanValue() && DLLLoader.isInstalled() )
        {
            // Windows XP Pro has "fDenyTSConnections"
            // Windows 2000 Adv Server has "Product Options"
            String osname = System.getProperty( "os.name" );
            // On XP the answer is true only when fDenyTSConnections reads exactly "0"; "1", any
            // other value, or a missing value gives false.
            if ( osname.indexOf( "Windows XP" ) != -1 )
            {
                String fDenyTSConnections = Registry.getValue( 0, "SYSTEM\\CurrentControlSet\\Control\\Terminal Server", "fDenyTSConnections" );
                if ( fDenyTSConnections != null && fDenyTSConnections.length() > 0 )
                {
				    allowsConnections = fDenyTSConnections.equals( "0" );
                }
            }
            else if ( osname.indexOf( "Windows 2000" ) != -1 )
            {
                // On Windows 2000 the answer is true only when Product Options contains
                // "Enterprise Terminal Server".
                String productOptions = Registry.getValue( 0, "SYSTEM\\CurrentControlSet\\Control", "Product Options" );
                if ( productOptions != null && productOptions.length() > 0 )
                {
                    if ( productOptions.indexOf( "Enterprise Terminal Server" ) != -1 )
                    {
                        // Windows Server
                        allowsConnections = true;
                    }
                }
            }
        }

        return allowsConnections;
    }

    /**
     * Obtain the location of User Files directory in a platform independent 
     * way. This is "<user.home>" on most systems, except Vista, where it is 
     * the personal documents folder when that can be determined.
     * 
     * @return  The location of the USER FILES directory.
     */
    public static String getUserFilesDirectory()
    {
        // Null until the Vista-only lookup succeeds; otherwise user.home is used.
        String docsDir = null;
        // Same inline Vista test as isVista, sharing the _isVista cache.
        if ( _isVista == null )
        {
            boolean isVista = false;
            if ( _isWindows == null )
            {
                if ( System.getProperty( "os.name" ).indexOf( "Windows" ) == -1 )
                {
                    _isWindows = Boolean.FALSE;
                }
                else
                {
                    _isWindows = Boolean.TRUE;
                }
            }
            if ( _isWindows.booleanValue() )
            {
                // Windows Vista is v6.0
                String version = System.getProperty( "os.version" );
                try
                {
                    double d = Double.parseDouble( version );
                    if ( d == 6.0 )
                    {
                        isVista = true;
                    }
                }
                catch ( NumberFormatException ignored )
                {
                }
            }
            _isVista = isVista;
        }
        // Only exact Vista (6.0) with native support asks Win32Util for the personal documents
        // folder; Windows 7 and later, like other systems, use user.home.
        if ( _isVista.booleanValue() )
        {
            if ( DLLLoader.isInstalled() )
            {
                docsDir = Win32Util.getPersonalDocumentsFolder();
            }
        }
        // Also covers a null result from the documents-folder lookup.
        if ( docsDir == null )
        {
            docsDir = System.getProperty( "user.home" );
        }
        return docsDir;
    }
}
