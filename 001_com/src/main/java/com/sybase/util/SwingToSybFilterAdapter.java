package com.sybase.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Wrap a Swing file filter as a Syb filter, so it can be used
 * with NativeFileChooser.
 */
class SwingToSybFilterAdapter extends SybFileFilter
{
    private FileFilter _filter;

    SwingToSybFilterAdapter( FileFilter f )
    {
        // The "*" pattern satisfies the base constructor; accept and both text methods here
        // delegate to the Swing filter instead.
        super( "*", null, null );
	
        _filter = f;
    }

    public String getDescription()
    {
        return _filter.getDescription();
    }

    public boolean accept( File f )
    {
        return _filter.accept( f );
    }

    public String getDisplayText()
    {
        return _filter.getDescription();
    }
}
