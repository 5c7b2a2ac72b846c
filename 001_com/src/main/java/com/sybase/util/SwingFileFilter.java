/*
 * Adapts a SybFileFilter to Swing's FileFilter; it accepts every directory so that directories
 * stay navigable, and it takes its description from the wrapped filter's display text.
 */
package com.sybase.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class SwingFileFilter extends FileFilter
{
    SybFileFilter   _filter;

    String          _description = null;

    public
    SwingFileFilter( SybFileFilter f )
    {
        // f must be non-null, because accept and getDescription dereference it without a check.
        _filter = f;
    }

    public boolean
    accept( File f )
    {
        // Display all directories, as well as files they want.
        if ( f.isDirectory() )
        {
            return true;
        }
        else if ( _filter.accept( f ) )
        {
            return true;
        }

        return false;
    }

    public String
    getDescription()
    {
        return _filter.getDisplayText();
    }

    public SybFileFilter
    getSybFileFilter()
    {
        return _filter;
    }
}
