package com.sybase.util;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

/**
 * Class for retrieving OEM configuration information from a OEM.ini file in the class path.
 */
public class OEMSupport
{
    //default file name
    private static String _oemFile = "OEM.ini";
    /**
     * Shared fallback for when no OEM.ini is found or it cannot be read; it keeps the field
     * defaults, with update checks and error reports on.
     */
    private static OEMSupport _defaultOEMSupport = new OEMSupport();

    //to be efficient about reading in the OEM.ini file and key requires creating a cache
    //from the File object and corresponding OEMSupport.
    private static HashMap<File, OEMSupport> _cache = new HashMap<File, OEMSupport>();

    private OEMSupport()
    {
        super();
    }

    /**
     * Returns the OEM settings via the default OEM.ini found on the classpath
     */
    public static OEMSupport getOEMSupport()
    {
        // A null directory means the class path is searched instead.
        return load(null);
    }

    /** 
     * Returns the OEM settings based on the passed in .oem directory location
     */
    public static OEMSupport getOEMSupport(String oemDirectory)
    {
        return load(oemDirectory);
    }

    //attempt to find and load the requested OEM.ini file
    private static OEMSupport load(String oemDirectory)
    {
        File oemFile = null;

        //load the OEM.ini from the given directory
        if (oemDirectory != null)
        {
            // Avoids a doubled separator: "/opt/oem/" and "/opt/oem" both give "/opt/oem/OEM.ini".
            String oemFullName = oemDirectory.endsWith(File.separator) ? 
                                    (oemDirectory + _oemFile) : 
                                    (oemDirectory + File.separator + _oemFile);
            
            File tmp = new File(oemFullName);
            // If the given directory has no OEM.ini, the defaults are used and the class path is
            // not searched.
            if (tmp.exists())
                oemFile = tmp;
            else
                oemFile = null;
        }
        else
        {
            //going to load OEM.ini from classpath:
            //for each classpath directory look for OEM.ini in it, and for each
            //classpath file (jar) look for OEM.ini in its parent directory.
            String[] classPaths = System.getProperty("java.class.path").split(System.getProperty("path.separator"));
            File classPath = null;
            // Keys are absolute paths already visited; only their presence is tested.
            HashMap<String, String> dirsSearched = new HashMap<String, String>();
            for (String cp : classPaths)
            {
                classPath = new File(cp);

                //if this is a directory then check to see if we find OEM.ini in there
                if (classPath.isDirectory())
                {
                    //have we searched this directory yet?
                    if (dirsSearched.get(classPath.getAbsolutePath()) == null)
                    {
                        //try to resolve this as OEM.ini
                        File tmp = new File(classPath.getAbsolutePath() + File.separator + _oemFile);
                        if (tmp.exists())
                        {
                            oemFile = tmp;
                            // The first class path entry that yields an OEM.ini wins, so class
                            // path order decides which file is used.
                            break;
                        }
                    }
                    dirsSearched.put(classPath.getAbsolutePath(), classPath.getAbsolutePath());
                }
                else if (classPath.isFile())
                {
                    // For a file entry, its containing folder is searched, e.g. /opt/app/lib/x.jar
                    // gives /opt/app/lib.
                    String dir = classPath.getAbsolutePath().substring(0, 
                                                    classPath.getAbsolutePath().lastIndexOf(File.separator));
                    File tmpDir = new File(dir);
                    if (tmpDir.exists() && tmpDir.isDirectory())
                    {
                        //have we searched this directory yet?
                        if (dirsSearched.get(dir) == null)
                        {
                            //try to resolve this as OEM.ini
                            File tmp = new File(dir + File.separator + _oemFile);
                            if (tmp.exists())
                            {
                                oemFile = tmp;
                                break;
                            }
                        }
                        dirsSearched.put(classPath.getAbsolutePath(), classPath.getAbsolutePath());
                    }
                }
            }
        }
                
        if (oemFile != null)
        {
            //found a match, now cache or return
            OEMSupport oem = _cache.get(oemFile);
            // The cache is keyed by the File as built, and File equality compares path text, so
            // one file reached through differently spelled paths gets separate entries.
            if (oem != null)
                return oem;

            //we haven't yet loaded this OEM file.
            try
            {
                // If open throws IOException the default settings are returned and nothing is
                // cached, so the next call reads the file again.
                Profile profile = new Profile();
                profile.open(oemFile.getAbsolutePath());

                // A Japanese default locale forces update checks off whatever the file says.
                boolean isJapanese = isJapaneseLocale();
                
                OEMSupport re = new OEMSupport();
                //updates section; update checks are always off for a Japanese locale
            	if (isJapanese) {
            		re._checkForUpdates = false;
            	} else {
            		// A missing or unrecognised value keeps the default of true.
            		re._checkForUpdates = getBooleanValue(profile.getValue("updates","checkForUpdates"), true);
            	}
            	
                //errors section
                re._reportErrors = getBooleanValue(
                        profile.getValue("errors","reportErrors"), true);
                
                //cache the OEM 
                _cache.put(oemFile, re);
                // Only the updates and errors sections are read; the help settings stay null.
                return re;
            }
            catch (IOException ioe)
            {
                //couldn't read OEM.ini, return the default OEM
                return _defaultOEMSupport;
            }
        }

        //couldn't find OEM.ini, return default OEMSupport
        return _defaultOEMSupport;
    }
    
    /**
     * Only "true" or "false", in any letter case, are recognised; null, "yes", "1" and anything
     * else give normalVal.
     */
    private static boolean getBooleanValue(String value, boolean normalVal) {
    	if ((value != null) && value.equalsIgnoreCase("false")) {
    		return false;
    	} else if ((value!= null) && value.equalsIgnoreCase("true")) {
    		return true;
    	}
    	//it's null or junk, so return the default value.
    	return normalVal;
    }

    //settings
    private boolean	_checkForUpdates = true;
    private boolean _reportErrors = true; 
    private String _helpDirectory = null;
    private String _helpPrefix = null;
    private String _helpSuffix = null;

    /**
     * Returns TRUE if the user should check for updates
     * FALSE if they should not check for updates
     */
    public boolean getCheckForUpdates()
    {
        return _checkForUpdates;
    }

    /**
     * Returns TRUE if error reporting should be on for the product
     * FALSE if error reporting should be off for the product
     */
    public boolean getReportErrors()
    {
        return _reportErrors;
    }

    /**
     * Returns a directory where help should be loaded from
     */
    public String getHelpDirectory()
    {
        return _helpDirectory;
    }

    /**
     * Returns the prefix that must go in front of the product abbreviation
     */
    public String getHelpPrefix()
    {
        return _helpPrefix;
    }

    /**
     * Returns the suffix that might go after the product abbreviation
     */
    public String getHelpSuffix()
    {
        return _helpSuffix;
    }

    /**
     * Compares only the language of the JVM default locale, so ja_JP and plain ja both count.
     */
    private static boolean isJapaneseLocale() {
        Locale japaneseLocale = new Locale("ja","","");
    	Locale defaultLocale = Locale.getDefault();
    	String japaneseLangStr = japaneseLocale.getLanguage();
    	String currLangStr = defaultLocale.getLanguage();
    	return currLangStr.equals(japaneseLangStr);
    }

}
