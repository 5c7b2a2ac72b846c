package com.sybase.util;

import java.io.File;

import javax.swing.UIManager;

/**
 * A file filter for SybFileChooser and NativeFileChooser: a set of
 * extensions ("txt", or "*" for all files) and a description.
 */
public class SybFileFilter
{
    private static SybFileFilter _allFilesFilter = null;

    private String[] _extensions;
    private String _description;
    private String _displayText;

    public SybFileFilter( String extension, String description )
    {
        this( new String[] { extension }, description, null );
    }

    public SybFileFilter( String extension, String description, String displayText )
    {
        this( new String[] { extension }, description, displayText );
    }

    public SybFileFilter( String[] extensions, String description )
    {
        this( extensions, description, null );
    }

    /**
     * @param displayText the text shown in the chooser; null shows the
     *                    description followed by the patterns, e.g. "Text Files (*.txt)"
     */
    public SybFileFilter( String[] extensions, String description, String displayText )
    {
        _extensions = extensions;
        _description = description;
        _displayText = displayText;
    }

    /** the filter that accepts every file */
    public static synchronized SybFileFilter getAllFilesFilter()
    {
        if( _allFilesFilter == null ) {
            _allFilesFilter = new SybFileFilter( "*",
                UIManager.getString( "FileChooser.acceptAllFileFilterText" ) );
        }
        return _allFilesFilter;
    }

    public String[] getExtensions()
    {
        return _extensions;
    }

    public String getDescription()
    {
        return _description;
    }

    public String getDisplayText()
    {
        if( _displayText != null )
            return _displayText;
        StringBuffer buf = new StringBuffer();
        if( _description != null )
            buf.append( _description ).append( ' ' );
        buf.append( '(' );
        for( int i = 0; i < _extensions.length; i++ ) {
            if( i > 0 )
                buf.append( ';' );
            buf.append( "*." ).append( _extensions[i] );
        }
        buf.append( ')' );
        return buf.toString();
    }

    /**
     * True if the file name ends in one of the extensions (case ignored);
     * "*" accepts every file, and '?' and '*' within an extension match any
     * one character or any run of characters.
     */
    public boolean accept( File f )
    {
        String name = f.getName();
        int dot = name.lastIndexOf( '.' );
        String ext = dot < 0 ? "" : name.substring( dot + 1 );
        for( int i = 0; i < _extensions.length; i++ ) {
            if( _matches( _extensions[i].toLowerCase(), 0, ext.toLowerCase(), 0 ) )
                return true;
        }
        return false;
    }

    private static boolean _matches( String pat, int p, String s, int i )
    {
        if( p == pat.length() )
            return i == s.length();
        char c = pat.charAt( p );
        if( c == '*' ) {
            for( int j = i; j <= s.length(); j++ ) {
                if( _matches( pat, p + 1, s, j ) )
                    return true;
            }
            return false;
        }
        if( i == s.length() )
            return false;
        if( c != '?' && c != s.charAt( i ) )
            return false;
        return _matches( pat, p + 1, s, i + 1 );
    }
}
