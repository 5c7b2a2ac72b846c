package com.sybase.mobilink.plugin;

import welredex.ml.design.event.MLEventID;
import welredex.ml.design.schema.DTableReference;

/**
 * Identifies a section of the event editor: the remote table (null for a connection event)
 * and the event. Connection events sort first, then tables by name, then events in the order
 * the server runs them.
 */
class MLEventEditorSectionKey implements Comparable<MLEventEditorSectionKey> {

    private DTableReference _table;
    private MLEventID _eventID;

    MLEventEditorSectionKey(DTableReference table, MLEventID eventID) {
        initialize(table, eventID);
    }

    /** Reused as a lookup key, so it can be pointed at another section. */
    void initialize(DTableReference table, MLEventID eventID) {
        _table = table;
        _eventID = eventID;
    }

    DTableReference getTable() {
        return _table;
    }

    MLEventID getEventID() {
        return _eventID;
    }

    public int compareTo(MLEventEditorSectionKey other) {
        if (_table == null || other._table == null) {
            if (_table != other._table) {
                return _table == null ? -1 : 1;
            }
        } else {
            int c = _table.compareTo(other._table);
            if (c != 0) {
                return c;
            }
        }
        return _eventID.compareTo(other._eventID);
    }

    public boolean equals(Object o) {
        if (!(o instanceof MLEventEditorSectionKey)) {
            return false;
        }
        MLEventEditorSectionKey k = (MLEventEditorSectionKey) o;
        return (_table == null ? k._table == null : _table.equals(k._table)) && _eventID == k._eventID;
    }

    public int hashCode() {
        return (_table == null ? 0 : _table.hashCode()) * 31 + (_eventID == null ? 0 : _eventID.hashCode());
    }
}
