package com.sybase.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A subclass of javax.swing.filechooser.FileFilter that implements
 * a wrapper for com.sybase.util.SybFileFilter. Directories are
 * always accepted.
 */
public class SwingFileFilter extends javax.swing.filechooser.FileFilter
{
    SybFileFilter _filter;
    String _description = null;

    public SwingFileFilter(SybFileFilter filter) {
        _filter = filter;
    }

    /**
     * Directories always pass so the chooser can still navigate into them. Only files reach the
     * wrapped filter, which must be non-null here and in getDescription.
     */
    public boolean accept(File f) {
        if (f.isDirectory())
            return true;
        return _filter.accept(f);
    }

    public String getDescription() {
        return _filter.getDisplayText();
    }

    public SybFileFilter getSybFileFilter() {
        return _filter;
    }
}
