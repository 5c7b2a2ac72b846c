package com.sybase.mobilink.plugin;

import welredex.ml.design.mapping.TableMapping;

import javax.xml.stream.XMLStreamException;

/** decorated table mapping */
public class MLTableMappingEditorMapping {

    // instance fields
    private TableMapping _tableMapping;
    /**
     * These flags are separate from the modified state, which is derived from the undo copy.
     */
    private boolean _isNew;
    private boolean _isMarkedForDeletion;

    // keep last accepted TableMapping for undo
    private TableMapping _tableMappingCache;

    public MLTableMappingEditorMapping(final TableMapping tableMapping) {
        super();
        _tableMapping = tableMapping;
    }

    public TableMapping getTableMapping() {
        return _tableMapping;
    }

    public boolean isNew() {
        return _isNew;
    }

    public void setNew(final boolean isNew) {
        _isNew = isNew;
    }

    public boolean isModified() {
        // modified only if a cached copy exists and differs from the current mapping
        return _tableMappingCache != null && !_tableMapping.equals(_tableMappingCache);
    }

    public boolean isMarkedForDeletion() {
        return _isMarkedForDeletion;
    }

    public void setMarkedForDeletion(final boolean isMarkedForDeletion) {
        _isMarkedForDeletion = isMarkedForDeletion;
    }

    public TableMapping getTableMappingCache() {
        return _tableMappingCache;
    }

    /**
     * If the copy fails, the cache from an earlier call, if any, is left as it was.
     */
    public void beginModify() {
        try {
            // create a cache copy of the TableMapping for possible future undo
            _tableMappingCache = (TableMapping) _tableMapping.copy();
        } catch (final XMLStreamException xse) {
            // ignored; no cache copy is kept
        }
    }

    /**
     * After a restore, the mapping and the cache are the same object. So isModified is false, and
     * later edits also change the cache until the next beginModify.
     */
    public void cancelModify() {
        // restore the cached mapping, if any
        if (_tableMappingCache == null) {
            return;
        }
        _tableMapping = _tableMappingCache;
    }

}
