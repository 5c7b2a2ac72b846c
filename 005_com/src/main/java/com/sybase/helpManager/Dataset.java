package com.sybase.helpManager;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.jar.JarFile;
import java.util.zip.ZipException;

/**
 * Holds data for the help method HelpSet's name and the URL path
 * to its parent jar resource. Provides basic validation methods
 * for use by [Factory]Help methods.
 */
class Dataset
{


    /*---------------------------------------------------------------------------------------------*\
        Constructor Methods
    \*---------------------------------------------------------------------------------------------*/

    /**
     * Constructs a Dataset using the name of a HelpSet, without path information and
     * validates the existence of the HelpSet using the program classloader.
     * <br>
     * If helpset name is in a jar file, call Dataset(jarfile-name,helpset-name).
     *
     * Throws HelpNotFoundException if helpset file not found
     */
    Dataset(String hsname)
        throws HelpNotFoundException
    {
        validateParams(hsname);
    }


    /**
     * Constructs a Dataset using the jar filename and name of a HelpSet
     * and validates the existence of the resources.
     *
     * Throws HelpNotFoundException if helpset file or jar-file not found
     */
    Dataset(String jarfname,String hsname)
        throws HelpNotFoundException
    {
        _hsname=hsname;
        // A null or empty jar name selects the lookup on the classpath instead of inside a jar.
        if (jarfname==null || jarfname.length()==0)
            validateParams(hsname);
        else
            validateParams(jarfname,hsname);
    }

    /*---------------------------------------------------------------------------------------------*\
        Getter Methods
    \*---------------------------------------------------------------------------------------------*/

    /**
     * Returns helpset component name
     */
    String getHelpSetName()
    {
        return _hsname;
    }

    /**
     * Returns helpset file URL
     */
    URL getHelpSetURL()
    {
        return _urlhelpset;
    }

    /**
     * Returns whether the helpset was found
     */
    boolean isValid()
    {
        return _valid;
    }


    /**
     * Overrides Object.toString() method to return the external form of _urlhelpset.
     * May return empty string if URL is in invalid state.
     */
    @Override
    public String toString()
    {
        String s="";
        try
        {
            // With no URL set, the exception is swallowed and the empty string is returned.
            s= _urlhelpset.toExternalForm();
        }catch(Exception e){}
        return s;
    }

    protected static void putout(Dataset dh)
    {
    }

    /*---------------------------------------------------------------------------------------------*\
        Internal Methods
    \*---------------------------------------------------------------------------------------------*/

    // Field declarations
    private String _hsname="";

    private URL _urlhelpset=null;

    private boolean _valid=false;

    private File _filejar=null;

    private JarFile _jarfile=null;

    /** Validation for case of HelpSet file name on classpath */
    private void validateParams(String hsname)
        throws HelpNotFoundException
    {
        // A ClassLoader resource name is taken relative to the classpath root, with no leading
        // slash.
        _urlhelpset=getClass().getClassLoader().getResource(hsname);
        if (_urlhelpset==null)
            throw new HelpNotFoundException(FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_CLASSPATH",hsname),hsname);
        _valid=true;
    }

    /** Validation for case of HelpSet file within a jar file */
    private void validateParams(String jarfpath,String hsname)
        throws HelpNotFoundException
    {
        // setFileRef either opens the jar or throws, so _jarfile is non-null below.
        setFileRef(jarfpath);
        if (_jarfile.getEntry(hsname) == null)
            throw new HelpNotFoundException(FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_JAR_NOHELPSET",hsname,jarfpath),hsname);
        try
        {
            // The jar URL is the jar's file path followed by "!/" and the entry name inside the
            // jar.
            _urlhelpset=new URL("jar:file:///" + jarfpath + "!/" + hsname);
        }
        catch(MalformedURLException e)
        {
            throw new HelpNotFoundException(FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_URL",hsname),hsname);
        }
        // Every failure throws, so any Dataset that gets constructed reports isValid() as true.
        _valid=true;
    }

    private void setFileRef(String fname)
        throws HelpNotFoundException
    {
        _filejar = new File(fname);
	    // A missing file and an I/O error report the same NOTFOUND message. A ZipException means
	    // the file exists but is not a jar.
	    if (_filejar.exists())
        {
		    try
            {
			    _jarfile = new JarFile(_filejar);
		    } catch (ZipException e)
            {
                throw new HelpNotFoundException(FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_JAR_NOTJAR",fname),fname);
		    } catch (IOException e)
            {
                throw new HelpNotFoundException(FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_JAR_NOTFOUND",fname),fname);
		    }
	    }
        else
        {
            throw new HelpNotFoundException(FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_JAR_NOTFOUND",fname),fname);
        }
    }

} // class Dataset
