/*
 * Query editor preferences kept under their own file name, with defaults that fully qualify names,
 * leave them unquoted and list tables on startup.
 */
package com.sybase.asa.QueryEditor;

class ASEQueryEditorProperties extends QueryEditorProperties
{
    @Override
    protected String getPreferencesFileName()
    {
        // With the constant 16 the file name becomes ".ASEQueryEditor16".
        return ".ASEQueryEditor" + Integer.toString(
                16 ) ;
    }

    /**
     * Set the initial default property values.
     */
    @Override
    protected void setDefaultValues()
    {
        // formatting properties
        _fullyQualifyNames = true;
        _quoteNames = false;

        _getListOfTablesOnStartup = true;

        // frame layout
        _frameX = -1;
        _frameY = -1;
        _frameWidth = -1;
        _frameHeight = -1;
        _dividerLocation = -1;
    }

    @Override
    void setFormatValuesToDefault()
    {
        _fullyQualifyNames = true;
        _quoteNames = false;
        _getListOfTablesOnStartup = true;
        // Unlike setDefaultValues, this leaves the frame layout untouched and sets _dirty.
        _dirty = true;
    }

}
