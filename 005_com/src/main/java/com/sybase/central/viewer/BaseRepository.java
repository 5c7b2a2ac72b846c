/*
 * Keeps a tree of RepositoryKey objects loaded from and saved to a UTF-8 text file of key=value
 * lines, whose keys are paths split on "/". load reads the file, or a URL for an applet, into
 * Properties, and setupRepository rebuilds the tree from them. openKey and addEntry then walk or
 * extend the tree from the root key. save writes the tree to a side file and swaps it in, keeping
 * a backup. setFileName must come before load or save, and load must run before the root key is
 * used, since the key stays null until then.
 */
package com.sybase.central.viewer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

class BaseRepository
{

    /**
     * Holds a file path, or a URL string when running as an applet.
     */
    protected String repFilename = "";
    private RepositoryKey _rootKey;
    private boolean _isApplet;


    /**
     * String constants
     */
    final static String REP_SEPARATOR = "/";
    /**
     * Lines that start with this are comments: load skips them, and save writes its header with
     * it.
     */
    final static String REP_DIVISION = "#";

    BaseRepository(boolean isApplet)
    {
        this._isApplet = isApplet;
    }

    RepositoryKey getRepositoryKey()
    {
        return _rootKey;
    }
    String getFileName()
    {
        return repFilename;
    }
    void setFileName( String valueStr )
    {
        repFilename  = valueStr;
    }
	/**
	 * Walks the separator-delimited key path from the root key and
	 * returns the matching key.
	 * @param keyName path of the key
	 * @param openOnly true to open existing keys only; false creates missing keys along the path
	 * @return the RepositoryKey or null
	 */
	RepositoryKey openKey( String keyName, boolean openOnly )
	{

		// Each "/"-separated segment opens one level below the previous key, e.g. "Config/Default"
		// opens Config, then Default under it; the walk stops at the first missing level and
		// returns null.
		StringTokenizer st = new StringTokenizer( keyName, REP_SEPARATOR );
		RepositoryKey repKey = _rootKey;

		while( st.hasMoreTokens() )
	   	{
			String ass = st.nextToken();
			repKey = repKey.openKey( ass, openOnly );
			if( repKey == null ) break;
		}
		return repKey;
	}

	void addEntry( String keyPath, String keyValue, boolean encrypted )
	{
		// A null value adds nothing.
		if( keyValue != null )
		{
			StringTokenizer st = new StringTokenizer( keyPath, REP_SEPARATOR );
			if( encrypted )
			{
				// The characters are encrypted in place by ProfilesKey.encryptBlock and stored as
				// the hex string from ProfilesKey.makeHexString, not as the plain value.
				char ch[] = keyValue.toCharArray();
				ProfilesKey.encryptBlock( ch );
				keyValue = ProfilesKey.makeHexString( ch );
				_rootKey.addEntry( st, keyValue );
			}
			else
				_rootKey.addEntry( st, keyValue );
		}	
	}
	boolean load() throws IOException
    {
        InputStream inputStr = null;
        BufferedReader reader = null;
        Properties prop = new Properties();
        try
        {
            if (_isApplet)
            {
                // 1. load the inifile as URL
                URL url = new URL(getFileName());
                inputStr = url.openStream();
                reader = new BufferedReader(
                    new InputStreamReader(inputStr, "UTF-8"));
            }
            else
            {
                // 2. otherwise open the inifile directly
                FileInputStream strReader = new FileInputStream(getFileName());
                reader = new BufferedReader(
                    new InputStreamReader(strReader, "UTF-8"));
            }
            String lineStr;
            String[] parts = null;

            //1. see if the file is just created or contain nothing
            lineStr = reader.readLine();
            // An empty file gives an empty root key and false.
            if (lineStr == null)
            {
                _rootKey = new RepositoryKey();
                return false;
            }

            //2. get key=value pair into Properties instance
            while (lineStr != null)
            {
                if (!lineStr.startsWith(REP_DIVISION))
                {
                    // Splits at the first "=", so values may hold "=": "a/b=x=y" stores key "a/b"
                    // with value "x=y". Lines without "=" are ignored, and a repeated key keeps
                    // its last value.
                    int i = lineStr.indexOf( "=" );
                    if ( i != -1)
                    {
                        parts = new String[2];
                        parts[0] = lineStr.substring(0, i );
                        parts[1] = lineStr.substring(i+1 );
                        prop.put(parts[0], parts[1]);
                    }
                }
                lineStr = reader.readLine();
            }
            setupRepository(prop);
        }
        catch (java.net.MalformedURLException ex3)
        {
            // An unparsable URL is treated as an empty repository rather than an error.
            _rootKey = new RepositoryKey();
            return false;
        }
        catch (java.io.FileNotFoundException ex4)
        {
            //1. create an empty file
            _rootKey = new RepositoryKey();
            // A missing file is created empty, so the next save and hasWriteAccess find it.
            File myfile = new File(getFileName());
            myfile.createNewFile();
            return false;
        }
        catch (IOException ex5)
        {
            // Other read failures reach the caller, and the root key keeps its previous value.
            throw ex5;
        }
        finally
        {
            if ( reader != null)
            {
                try
                {
                    reader.close();
                    // In applet mode the URL stream is closed too; in file mode, closing the
                    // reader closes the file stream.
                    if (_isApplet && inputStr != null)
                        inputStr.close();
                }
                catch (IOException ex2)
                {
                }
            }
        }
        return true;
    }
    boolean hasWriteAccess()
    {
        try
        {
            File myfile = new File(getFileName());
            // false when the file does not exist or access is denied.
            return myfile.canWrite();

        }
        catch(Exception ex)
        {
            return false;
        }
    }

    public void save() throws IOException
    {
        FileOutputStream fout = null;
        PrintWriter writer = null;

        try
        {
            // Writing to a side file first means a failed write leaves the current file untouched.
            fout = new FileOutputStream(getFileName() + "_new");
            writer = new PrintWriter(new OutputStreamWriter(fout, "UTF-8"));
            writer.println(REP_DIVISION + "  Version: " + Version.getVersionString());
            writer.println(REP_DIVISION + "  " + new Date());
            writer.println(REP_DIVISION);
            _rootKey.writeKey("", writer);
        }
        catch (IOException ex5)
        {
            throw ex5;
        }
        finally
        {
            if (writer != null)      writer.close();
            try
            {
                if (fout != null)        fout.close();
            }
            catch (IOException ex6)
            {
            }
        }

        // Swap step: the old file becomes name + "_backup", replacing any earlier backup, and then
        // the new file takes the real name, e.g. rep.ini becomes rep.ini_backup and rep.ini_new
        // becomes rep.ini.
        File oldfile = new File( getFileName() );
        if( oldfile.exists() )
        {
            File backfile = new File(getFileName() + "_backup");
            backfile.delete();
            oldfile.renameTo(backfile);
        }

        File newFile = new File(getFileName()+"_new");
        if( newFile.exists() )
            newFile.renameTo(new File(getFileName()));
    }

    /**
     *  process the repository structure, create all RepositoryKey and RepositoryEntryKeys
     */
    protected void setupRepository( Properties prop )
    {
        Enumeration enume = prop.propertyNames();
        // The tree is rebuilt from scratch on every call, discarding any previous keys.
        _rootKey = new RepositoryKey();

        if(enume == null )
            return;
        while( enume.hasMoreElements() )
        {
            Object ob = null;
            String keyPath = (String)enume.nextElement();
            StringTokenizer st = new StringTokenizer( keyPath, REP_SEPARATOR );
            // Each property name is split on "/" and passed with its value to the root key's
            // addEntry.
            _rootKey.addEntry( st, prop.getProperty( keyPath ) );
        }
    }
}
