/*
 * Read-only reference to an object linked to a system trigger, filled from one catalog row by
 * load(SQLQuery). The row's event letter is converted with SystemTrigger.getEventId, and its type
 * byte is narrowed to one of the three constants. The other operations do nothing, and duplicate
 * and getScript return null.
 */
package com.sybase.asa;

public class SystemTriggerObjRef extends DatabaseObject
{
    /**
     * Only the values 1 and 2 are kept as read; load stores any other type byte as UNKNOWN.
     */
    public static final byte UNKNOWN = 0;
    public static final byte SYSTRIG = 1;
    public static final byte SQL = 2;

    private String  _constraintName;
    private String  _foreignTableName;
    private String  _foreignTableOwner;
    private byte    _event;
    private byte    _objectType;
    private String  _sql;

    public SystemTriggerObjRef(Database database)
    {
        super(database);
    }

    public String getConstraintName() {
        return _constraintName;
    }

    public String getForeignTableName() {
        return _foreignTableName;
    }

    public String getForeignTableOwner() {
        return _foreignTableOwner;
    }

    public byte getEvent() {
        return _event;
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

    @Override
    public void load(SQLQuery query) throws SAException {
        int     index;
        char    event;
        byte    objectType;

        // Expects six columns in this order: constraint name, foreign table name, foreign table
        // owner, event letter, type byte, and the SQL text, which is read through a reader.
        index = 1;
        _constraintName = query.getString(index++);
        _foreignTableName = query.getString(index++);
        _foreignTableOwner = query.getString(index++);
        event = query.getChar(index++);
        objectType = query.getByte(index++);
        _sql = query.getStringViaReader(index++);

        // Letters other than 'C' and 'D' become 0.
        _event = SystemTrigger.getEventId(event);

        switch (objectType) {
        case SystemTriggerObjRef.SYSTRIG:
            _objectType = SystemTriggerObjRef.SYSTRIG;
            break;
        case SystemTriggerObjRef.SQL:
            _objectType = SystemTriggerObjRef.SQL;
            break;
        default:
            _objectType = SystemTriggerObjRef.UNKNOWN;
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
    public SystemTriggerObjRef duplicate() throws SAException {
        return null;
    }

    @Override
    public String getScript() throws SAException {
        return null;
    }
}
