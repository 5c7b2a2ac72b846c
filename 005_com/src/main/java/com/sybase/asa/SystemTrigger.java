/*
 * Read-only view of a system trigger attached to a foreign key. load(SQLQuery) fills the fields
 * from one catalog row and converts the row's single-letter event, timing and action codes to byte
 * ids. The trigger's SQL definition is fetched separately and lazily by getDefinition, which picks
 * one of three catalog queries depending on whether the database is legacy and whether it has
 * named constraints. The definition is cached until the next load or an explicit reload. Creation,
 * modification, deletion and load() without a query do nothing, and duplicate returns null.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;

public class SystemTrigger extends DatabaseObject
{
    private static final String SQL_SELECT_DEFINITION ="SELECT G.trigger_defn FROM SYS.SYSTRIGGER G JOIN SYS.SYSIDX I ON I.table_id = G.foreign_table_id AND I.index_id = G.foreign_key_id JOIN SYS.SYSCONSTRAINT C ON C.ref_object_id = I.object_id JOIN SYS.SYSTAB T ON T.table_id = G.foreign_table_id JOIN SYS.SYSUSER U ON U.user_id = T.creator WHERE U.user_name = '{0}' AND T.table_name = '{1}' AND C.constraint_name = '{2}' AND G.\"event\" = '{3}'";
    private static final String SQL_LEGACY_SELECT_DEFINITION_VIA_CONSTRAINT_NAME ="SELECT G.trigger_defn FROM SYS.SYSTRIGGER G JOIN SYS.SYSFOREIGNKEY F ON F.foreign_table_id = G.foreign_table_id AND F.foreign_key_id = G.foreign_key_id JOIN SYS.SYSCONSTRAINT C ON C.table_id = F.foreign_table_id AND C.fkey_id = F.foreign_key_id JOIN SYS.SYSTABLE T ON T.table_id = G.foreign_table_id JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator WHERE U.user_name = '{0}' AND T.table_name = '{1}' AND C.constraint_name = '{2}' AND G.\"event\" = '{3}'";
    private static final String SQL_LEGACY_SELECT_DEFINITION_VIA_FOREIGN_KEY_NAME ="SELECT G.trigger_defn FROM SYS.SYSTRIGGER G JOIN SYS.SYSFOREIGNKEY F ON F.foreign_table_id = G.foreign_table_id AND F.foreign_key_id = G.foreign_key_id JOIN SYS.SYSTABLE T ON T.table_id = G.foreign_table_id JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator WHERE U.user_name = '{0}' AND T.table_name = '{1}' AND F.role = '{2}' AND G.\"event\" = '{3}'";

    private long        _foreignTableId;
    private long        _primaryTableId;
    private long        _triggerId;
    private BigDecimal  _objectId;
    private String      _indexName; // Foreign key role in legacy databases
    private String      _constraintName;
    private String      _foreignTableName;
    private String      _foreignTableOwner;
    private byte        _event;
    private String      _primaryTableName;
    private String      _primaryTableOwner;
    private byte        _timing;
    private byte        _action;
    private String      _definition;
    /**
     * Set by _loadDefinition and cleared by load(SQLQuery), so the cached text belongs to the most
     * recently loaded row.
     */
    private boolean     _isDefinitionLoaded;

    /**
     * Maps 'C' to 8 and 'D' to 2; any other letter gives 0.
     */
    public static byte getEventId(char triggerShortEvent) {
        byte triggerEvent;

        switch (triggerShortEvent) {
        case 'C':
            triggerEvent = 8;
            break;
        case 'D':
            triggerEvent = 2;
            break;
        default:
            triggerEvent = 0;
            break;
        }

        return triggerEvent;
    }

    /**
     * Reverses getEventId for 8 and 2. Every other id, including the 0 produced by unknown
     * letters, comes back as 'C'.
     */
    public static char getEventValue(byte triggerEvent) {
        char    triggerShortEvent;

        switch (triggerEvent) {
        case 8:
            triggerShortEvent = 'C';
            break;
        case 2:
            triggerShortEvent = 'D';
            break;
        default:
            triggerShortEvent = 'C';
            break;
        }

        return triggerShortEvent;
    }

    public SystemTrigger(Database database)
    {
        super(database);
    }

    public long getForeignTableId() {
        return _foreignTableId;
    }

    public long getPrimaryTableId() {
        return _primaryTableId;
    }

    public long getTriggerId() {
        return _triggerId;
    }

    public BigDecimal getObjectId() {
        return _objectId;
    }

    public String getIndexName() {
        return _indexName;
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

    public String getPrimaryTableName() {
        return _primaryTableName;
    }

    public String getPrimaryTableOwner() {
        return _primaryTableOwner;
    }

    public byte getTiming() {
        return _timing;
    }

    public byte getAction() {
        return _action;
    }

    public String getDefinition() throws SAException {
        return getDefinition(false);
    }

    /**
     * Before load(SQLQuery) has run, nothing is queried and null is returned. After a load, the
     * definition is fetched on first use or when reloadDefinition is true; otherwise the cached
     * text is returned.
     */
    public String getDefinition(boolean reloadDefinition) throws SAException {
        if (_isLoaded && (!_isDefinitionLoaded || reloadDefinition))
            _loadDefinition();

        return _definition;
    }

    @Override
    public void load() throws SAException {
        // Intentionally not implemented
    }

    @Override
    public void load(SQLQuery query) throws SAException {
        int                 index;
        String              constraintName;
        char                event;
        char                timing;
        char                action;

        // The row must supply thirteen columns in this order: foreign table id, primary table id,
        // trigger id, object id, index name, constraint name, foreign table name, foreign table
        // owner, event letter, primary table name, primary table owner, timing letter and action
        // letter.
        index = 1;
        _foreignTableId = query.getLong(index++);
        _primaryTableId = query.getLong(index++);
        _triggerId = query.getLong(index++);
        _objectId = query.getBigDecimal(index++);
        _indexName = query.getString(index++);
        constraintName = query.getString(index++);
        _foreignTableName = query.getString(index++);
        _foreignTableOwner = query.getString(index++);
        event = query.getChar(index++);
        _primaryTableName = query.getString(index++);
        _primaryTableOwner = query.getString(index++);
        timing = query.getChar(index++);
        action = query.getChar(index++);

        // Without named constraints, the index name is kept as the constraint name, so callers get
        // a name either way.
        if (_database.areNamedConstraintsAvailable())
            _constraintName = constraintName;
        else
            // For compatibility with an old way of things
            _constraintName = _indexName;

        _event = getEventId(event);
        _timing = _getTimingId(timing);
        _action = _getActionId(action);
        
        _isLoaded = true;
        // Clearing the flag makes the next getDefinition fetch the definition of the row just
        // loaded instead of reusing an earlier one.
        _isDefinitionLoaded = false;
    }

    @Override
    public void create() throws SAException {
        // Intentionally not implemented
    }

    @Override
    public void beginModify() {
        // Intentionally not implemented
    }

    @Override
    public boolean doModify() throws SAException {
        return false;
    }

    @Override
    public void cancelModify() {
        // Intentionally not implemented
    }

    @Override
    public void delete() throws SAException {
        // Intentionally not implemented
    }

    @Override
    public SystemTrigger duplicate() throws SAException {
        return null;
    }

    @Override
    public String getScript() throws SAException {
        // Uses the cached definition when there is one and wraps it as a one-statement script.
        return SQLAnyUtils.buildScript(new String[] { getDefinition(false) });
    }

    /**
     * Legacy databases use the older catalog tables, matched by constraint name when named
     * constraints exist and by foreign key role otherwise. Newer databases match by constraint
     * name. All three queries also filter on the owner, the table name and the event letter
     * produced by getEventValue.
     */
    private void _loadDefinition() throws SAException {
        String      statement;
        SQLQuery    query;

        query = createQuery();

        if (_database.isLegacy()) {
            if (_database.areNamedConstraintsAvailable())
                statement = MessageText.format(SQL_LEGACY_SELECT_DEFINITION_VIA_CONSTRAINT_NAME,
                        new Object[] { prepareString(_foreignTableOwner), prepareString(_foreignTableName),
                                       prepareString(_constraintName), String.valueOf(getEventValue(_event)) });
            else
                statement = MessageText.format(SQL_LEGACY_SELECT_DEFINITION_VIA_FOREIGN_KEY_NAME,
                        new Object[] { prepareString(_foreignTableOwner), prepareString(_foreignTableName),
                                       prepareString(_indexName), String.valueOf(getEventValue(_event)) });
        } else
            statement = MessageText.format(SQL_SELECT_DEFINITION,
                        new Object[] { prepareString(_foreignTableOwner), prepareString(_foreignTableName),
                                       prepareString(_constraintName), String.valueOf(getEventValue(_event)) });

        
        // The finally block closes the query even when reading fails. The loaded flag is set only
        // after success, so a failed fetch is retried on the next call.
        try {
            query.open(statement);
            query.next();
            _definition = query.getStringViaReader(1);
        } finally {
            query.close();
        }

        _isDefinitionLoaded = true;
    }

    /**
     * 'A' maps to 1 and 'B' to 0; any other letter also gives 1.
     */
    private byte _getTimingId(char triggerTiming) {
        byte    objectTiming;

        switch (triggerTiming) {
        case 'A':
            objectTiming = 1;
            break;
        case 'B':
            objectTiming = 0;
            break;
        default:
            objectTiming = 1;
            break;
        }

        return objectTiming;
    }

    /**
     * 'C' maps to 1, 'N' to 2 and 'D' to 3; any other letter gives 1.
     */
    private byte _getActionId(char triggerAction) {
        byte    objectAction;

        switch (triggerAction) {
        case 'C':
            objectAction = 1;
            break;
        case 'D':
            objectAction = 3;
            break;
        case 'N':
            objectAction = 2;
            break;
        default:
            objectAction = 1;
            break;
        }

        return objectAction;
    }
}
