package com.sybase.asa.plugin;

import com.sybase.central.editor.SCEditor;

/**
 * The read-only editor in which a DBSQLViewer shows the SQL sent on its
 * connection.
 */
class SQLViewerEditor extends SCEditor
{
    private DBSQLViewer _viewer;

    SQLViewerEditor(DBSQLViewer viewer)
    {
        super();
        _viewer = viewer;
    }

    DBSQLViewer getViewer()
    {
        return _viewer;
    }

    void releaseResources()
    {
        _viewer = null;
    }
}
