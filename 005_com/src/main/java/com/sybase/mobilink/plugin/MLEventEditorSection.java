package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import javax.swing.text.Position;

import welredex.ml.design.event.MLEventID;
import welredex.ml.design.event.MLScriptType;
import welredex.ml.design.schema.DTableReference;

/**
 * One event's script in the event editor: where its header and footer lines stand in the
 * document (kept as positions, so they move with edits), its type (0 generated script only,
 * 1 user script overriding a generated one, 2 user script only), its language and whether it
 * was modified.
 */
class MLEventEditorSection implements Comparable<MLEventEditorSectionKey> {

    private final MLEventEditorSectionKey _key;
    private Position _headerBegin;
    private final Position _headerEnd;
    private final Position _footerBegin;
    private final Position _footerEnd;
    private byte _type;
    private MLScriptType _language;
    private boolean _modified;

    MLEventEditorSection(MLEventEditorSectionKey key, Position headerBegin, Position headerEnd,
            Position footerBegin, Position footerEnd, byte type, MLScriptType language) {
        _key = key;
        _headerBegin = headerBegin;
        _headerEnd = headerEnd;
        _footerBegin = footerBegin;
        _footerEnd = footerEnd;
        _type = type;
        _language = language;
    }

    static String getDisplayType(byte type) {
        switch (type) {
        case 0:
            return Support.getString("EVENTEDIT_TYPE_GENERATED");
        case 1:
            return Support.getString("EVENTEDIT_TYPE_USER_OVERRIDE");
        case 2:
            return Support.getString("EVENTEDIT_TYPE_USER");
        default:
            return Support.getString("LABL_UNKNOWN_PARENTHESIZED");
        }
    }

    static String getDisplayLanguage(MLScriptType language) {
        if (language == null) {
            return Support.getString("LABL_UNKNOWN_PARENTHESIZED");
        }
        switch (language) {
        case JAVA:
            return Support.getString("LABL_JAVA");
        case DNET:
            return Support.getString("LABL_DOT_NET");
        default:
            return Support.getString("LABL_SQL");
        }
    }

    public int compareTo(MLEventEditorSectionKey key) {
        return _key.compareTo(key);
    }

    MLEventEditorSectionKey getKey() {
        return _key;
    }

    DTableReference getTable() {
        return _key.getTable();
    }

    MLEventID getEventID() {
        return _key.getEventID();
    }

    int getHeaderBeginOffset() {
        return _headerBegin.getOffset();
    }

    /** A position at offset 0 does not move on inserts there, so it is replaced. */
    void fixupHeaderBeginPosition(Position position) {
        _headerBegin = position;
    }

    int getHeaderEndOffset() {
        return _headerEnd.getOffset();
    }

    int getFooterBeginOffset() {
        return _footerBegin.getOffset();
    }

    int getFooterEndOffset() {
        return _footerEnd.getOffset();
    }

    byte getType() {
        return _type;
    }

    void setType(byte type) {
        _type = type;
    }

    MLScriptType getLanguage() {
        return _language;
    }

    void setLanguage(MLScriptType language) {
        _language = language;
    }

    boolean isModified() {
        return _modified;
    }

    void setModified(boolean modified) {
        _modified = modified;
    }

    /** "owner.table: event", or the event alone for a connection event. */
    String getDisplayName() {
        DTableReference table = getTable();
        String event = getEventID().getEventName();
        return table == null ? event
                : SQLAnyUtils.buildNameWithOwner(table.getTableName(), table.getOwnerName()) + ": " + event;
    }

    String getToolTipText() {
        return getDisplayName() + " - " + getDisplayType(_type) + " (" + getDisplayLanguage(_language) + ")";
    }
}
