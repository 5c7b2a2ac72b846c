package com.sybase.helpManager;

import java.io.File;
import java.security.AccessControlException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Provides a factory for creating HelpViewer objects, storing each
 * HelpViewer object based on HelpSet name inside a single internal array, and
 * returning a previously created HelpViewer instance for the given HelpSet name
 * on the next call.
 */
public class FactoryHelp
{

    /**
     * Holds system properties
     */
    private static Properties _sysprop=null;

    /**
     * Holds path-filename to the helpManager.lst properties file
     */
    private static String _propfilepath=null;

    /**
     * Member for holding our HelpViewers.
     */
    private static SSIndex _arrViewer=new SSIndex(10);

    /**
     * Resource bundle for internationalizing technical message strings.
     */
    private static ResourceBundle _bundle=null;

    private static final String FILENAME_USER_PROPERTIES="helpManager.lst";

    /** System property key for getting current user directory */
    private static final String SYS_PROPNAME_USER_HOME="user.home";

    private static final int ISUNKNOWN=0;
    private static final int ISTRUE=1;
    private static final int ISFALSE=2;

    /**
     * This tri-state cache is filled by whichever of getSysProps or isApplet runs first.
     */
    private static int _isApplet=ISUNKNOWN;

    /*---------------------------------------------------------------------------------------------*\
        Initialization Methods
    \*---------------------------------------------------------------------------------------------*/


    /**
     * Get system properties.
     * If access is denied, applet mode is assumed and an empty Properties object is used.
     */
    private static Properties getSysProps()
    {
        if (_sysprop==null) 
        {
            try
            {
                // System.getProperties returns the live system properties, so setHMProperty writes
                // into them. Under a security manager it throws AccessControlException instead.
                _sysprop=System.getProperties(); // fails if called by applet
                _isApplet=ISFALSE;
            }
            catch(AccessControlException e)
            {
                _isApplet=ISTRUE;
                _sysprop=new Properties();
            }
        } // if 
        return _sysprop;
    }


    /**
     * Returns whether the system properties are inaccessible, i.e. running as an applet
     */
    protected static boolean isApplet()
    {
        if (_isApplet==ISUNKNOWN)
        {
            try
            {
                // On success this also caches _sysprop. On failure _sysprop stays as it was, and
                // getSysProps later substitutes an empty Properties.
                _sysprop = System.getProperties(); // fails if called by applet
                _isApplet = ISFALSE;
            }
            catch (AccessControlException e)
            {
                _isApplet = ISTRUE; 
            }
        }
        return (_isApplet==ISTRUE);
    } // isApplet


    /**
     * Returns path to properties file in the user's home directory
     */
    protected static String getHMPropertiesFilepath()
    {
        // The path is computed once and cached. Example: user.home "/home/u" on Unix gives
        // "/home/u/helpManager.lst".
        if (_propfilepath==null) _propfilepath=getSysProps().getProperty(SYS_PROPNAME_USER_HOME)+File.separatorChar+FILENAME_USER_PROPERTIES;
        return _propfilepath;
    }


    /**
     * Sets a helpManager-prefixed system property
     */
    protected static void setHMProperty(String key,String value)
    {
        // Keys get a package prefix. Example: key "x" is stored as "com.sybase.helpManager.x".
        getSysProps().setProperty("com.sybase.helpManager."+key,value);
    }

    /*---------------------------------------------------------------------------------------------*\
        Internationalization Methods
    \*---------------------------------------------------------------------------------------------*/

    protected static String getLocalizedString(String propname)
    {
        return getLocalizedString(propname, null, null);
    }


    /** Uses message formatters to construct messages within the string MessageBundle */
    protected static String getLocalizedString(String propname, String arg1)
    {
        return getLocalizedString(propname, arg1, null);
    }


    protected static String getLocalizedString(String propname, String arg1, String arg2)
    {
        String s;

        s=null;

        if (_bundle==null) 
        {
            // The "language" and "country" properties override user.language and user.region. Both
            // must be present for this locale to be tried.
            String language = System.getProperty("language", System.getProperty("user.language", null));
            String country = System.getProperty("country", System.getProperty("user.region", null)); 
            if (language != null && country != null)
            {
                try 
                {
                    _bundle=
                        ResourceBundle.getBundle("com.sybase.helpManager.HelpManagerResourceBundle", new Locale(language, country), (ClassLoader)null);
                } catch (Exception e) {}
            }
            // Each failed attempt is swallowed so the next one runs. The last uses the default
            // locale and the caller's class loader.
            if (_bundle == null)
            {
                try
                {
                    _bundle=ResourceBundle.getBundle("com.sybase.helpManager.HelpManagerResourceBundle", Locale.getDefault(), (ClassLoader)null);
                } catch(Exception e) {}
            }
            if (_bundle == null)
            {
                try
                {
                    _bundle=ResourceBundle.getBundle("com.sybase.helpManager.HelpManagerResourceBundle");
                } catch(Exception e) {}
            }
        } // if (_bundle==null)

        try 
        {
            // {0} and {1} in the bundle text are replaced by arg1 and arg2, and a null argument is
            // rendered as "null". Single quotes in the text are MessageFormat escape characters.
            String[]args={arg1, arg2};
            MessageFormat format;
            format=new MessageFormat(_bundle.getString(propname));
            s=format.format(args);
        }
        catch (MissingResourceException e) 
        {
            e.printStackTrace();
            // A missing key returns the key name itself, so callers always get a string.
            s=propname;
        }

        return(s);
    }

    /*---------------------------------------------------------------------------------------------*\
        HelpViewer-Get Methods
    \*---------------------------------------------------------------------------------------------*/

    /**
     * Returns a localized HelpViewer, falling back to the "en" locale if needed.
     *
     * @see #getViewer(String, String, String, boolean)
     */
    public static HelpViewer getViewer(String baseName,String hsprefix, String msucode)
        throws HelpNotFoundException
    {
        return getViewer(baseName,hsprefix, msucode, true);
    }


    /**
     * Returns a localized instance of HelpViewer for the HelpSet hsprefix.hs inside the
     * jar file built from baseName, hsprefix, the default locale's language and msucode.
     * If that fails and useDefaultLocale is true, the "en" jar file is used instead.
     *
     * @param  baseName   directory path to where the jar files reside
     * @param  hsprefix   prefix of the name of the HelpSet file to find.
     * @param  msucode    suffix appended to the jar file name
     * @param  useDefaultLocale    if the localized search failed, search the "en" jar file
     * @return            A HelpViewer corresponding to the found HelpSet
     * @throws            HelpNotFoundException  if the HelpSet cannot be found
     */
    public static HelpViewer getViewer(String baseName,String hsprefix, String msucode, boolean useDefaultLocale)
        throws HelpNotFoundException
    {
        String s,jfname;
        HelpViewer hv;

        if (baseName==null) baseName="";
        if (hsprefix==null) hsprefix="";
        if (msucode==null) msucode="";

        hv=null;

        // Example: baseName "/opt/help", hsprefix "dbhelp", language "de", msucode "_x" gives
        // "/opt/help/dbhelpde_x.jar", and the HelpSet entry is "dbhelp.hs".
        jfname=getJarFileName(baseName,hsprefix,Locale.getDefault().getLanguage(),msucode);
        s=hsprefix +".hs";

        try
        {
            hv=getViewer(jfname,s);
        }
        catch (HelpNotFoundException e)
        {
            if (useDefaultLocale)
            {
                // There is a single retry with the "en" jar. Its exception propagates unchanged.
                // If the default language is already "en", the same jar is tried twice.
                jfname=getJarFileName(baseName,hsprefix,"en",msucode);
                hv=getViewer(jfname,s);
            }
            else
            {
                HelpNotFoundException ex;

                // A new exception carrying the same message and component is thrown, so the
                // original stack trace is not kept.
                ex=new HelpNotFoundException(e.getMessage(),e.missingComponent());
                throw ex;
            }
        }
        return hv;
    }


    /**
     * Returns full path filename of a localized jar file
     *
     * @param  baseName   directory path to where the jar files reside
     * @param  hsprefix   prefix of the name of the HelpSet file to find.
     * @param  lcode      2-letter ISO Locale language code, case-insensitive, e.g. use Locale.getDefault().getLanguage()
     */
    public static String getJarFileName(String baseName,String hsprefix, String lcode, String msucode)
    {
        StringBuilder sb;

        sb=new StringBuilder();

        sb.append(baseName);
        // A separator is added only if missing. Example: an empty baseName with "dbhelp", "en" and
        // "" gives "/dbhelpen.jar" on Unix.
        if (!baseName.endsWith(File.separator)) sb.append(File.separator);
        sb.append(hsprefix);
        sb.append(lcode);
        sb.append(msucode);
        sb.append(".jar");

        return (sb.toString());
    }


    /**
     * Returns a [cached] HelpViewer instance.
     * @param  hsname name of HelpSet file residing directly on the classpath
     * @throws HelpNotFoundException if the HelpSet cannot be found
     */
    public static HelpViewer getViewer(String hsname)
        throws HelpNotFoundException
    {
        // A null jar path makes Dataset look up the HelpSet on the classpath.
        return getViewer(null,hsname);
    }


    /**
     * Returns a [cached] HelpViewer instance.
     * @param  fqpn   OSdependent path to jarfile
     * @param  hsname HelpSet file name within jar file
     * @throws HelpNotFoundException if the HelpSet cannot be found
     */
    public static HelpViewer getViewer(String fqpn, String hsname)
        throws HelpNotFoundException
    {
        HelpViewer hv;
        Dataset hds;

        // Validation runs before the cache is consulted, so a missing jar or HelpSet throws even
        // when a viewer for that name is already cached.
        hds=new Dataset(fqpn,hsname);

        // Viewers are cached by HelpSet name only, so a later request for the
        // same name from a different jar file returns the cached viewer.
        try
        {
            hv=(HelpViewer)_arrViewer.getItem(hds.getHelpSetName());
        }
        catch (ItemNotFoundException e)
        {
            hv=new HelpViewer(hds);
            _arrViewer.addItem(hv);
        }
        return hv;
    }


    /**
     * Passes the LinkLauncher to the cached HelpViewer of its HelpSet, if any.
     * @param l - an object containing information from an index
     */
    static void launchOnlineBooks(LinkLauncher l)
    {
        // If no viewer is cached for the link's HelpSet, the request is silently ignored.
        try
        {
            ((HelpViewer)_arrViewer.getItem(l.getHelpSetName())).launchOnlineBooks(l);
        }
        catch (ItemNotFoundException e)
        {
        }
    } // static launchOnlineBooks

}   // class FactoryHelp
