/*
 * Holds one read-only result row naming a trigger, its table and owner, a kind code and the
 * related SQL text. Only load(SQLQuery) does anything: every other lifecycle method is empty or
 * returns false or null, so the row cannot be created, changed, copied or scripted through this
 * class.
 */
package com.sybase.asa;

public class TriggerObjRef extends DatabaseObject {
    public final static byte UNKNOWN = 0x00;
    public final static byte TRIGGER = 0x01;
    public final static byte SQL     = 0x02;

    private String _triggerName;
    private String _tableName;
    private String _tableOwner;
    private byte _objectType;
    private String _sql;

    public TriggerObjRef( Database database ) {
        super( database );
    }

    public String getTriggerName() {
        return _triggerName;
    }

    public String getTableName() {
        return _tableName;
    }

    public String getTableOwner() {
        return _tableOwner;
    }

    public byte getObjectType() {
        return _objectType;
    }

    public String getSQL() {
        return _sql;
    }

    @Override
    public void load() throws SAException {
    }

    /**
     * Expects trigger name, table name, owner, a numeric kind and the SQL text in columns one to
     * five; kind 1 becomes TRIGGER, kind 2 becomes SQL, and any other value becomes UNKNOWN.
     */
    @Override
    public void load( SQLQuery query ) throws SAException {
        _triggerName = query.getString( 1 );
        _tableName = query.getString( 2 );
        _tableOwner = query.getString( 3 );
        byte objectType = query.getByte( 4 );
        _sql = query.getStringViaReader( 5 );

        switch ( objectType ) {
        case 1:
            _objectType = TRIGGER;
            break;
        case 2:
            _objectType = SQL;
            break;
        default:
            _objectType = UNKNOWN;
            break;
        }
    }

    @Override
    public void create() throws SAException {
    }

    @Override
    public void beginModify() {
    }

    @Override
    public boolean doModify() throws SAException {
        return false;
    }

    @Override
    public void cancelModify() {
    }

    @Override
    public void delete() throws SAException {
    }

    @Override
    public TriggerObjRef duplicate() throws SAException {
        return null;
    }

    @Override
    public String getScript() throws SAException {
        return null;
    }
}
