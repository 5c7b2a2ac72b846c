/*
 * Holds one tracing setting (scope, identifier, level, condition, value, enabled flag) and renders
 * it as the values list of an SQL INSERT. The setters fill the fields and getStringForInsert turns
 * them into text, using getToken, getTokenOrNullToken and escapeLiteral to quote or NULL each
 * item. If no primary key was set, the key stays -1 and the list starts with DEFAULT.
 */
package com.sybase.asa;

public class TracingLevel {
    
    private static final String NEW_PRIMARY_KEY = "DEFAULT";
    private static final String NULL_STRING = "NULL";
    private static final String DELIMITER = ", ";
    private static final String QUOTE = "'";
    private static final String NONE = "none";
    
    /**
     * Negative means no key assigned yet; any value of 0 or more is written as-is.
     */
    private int    _tracingPrimaryKey  = -1;
    private String _scope;
    private String _identifier;
    private String _tracingLevel;
    private String _traceCondition;
    private int    _value             = 0;
    private boolean _enabled           = true;
    private boolean _isNew             = true;
    
    //accessor
    public boolean isNew() {
        return _isNew;
    }

    //accessor
    public void setPrimaryKey(int tracingPrimaryKey) {
        _tracingPrimaryKey = tracingPrimaryKey;
    }
    
    //accessor
    public String getScope() {
        return _scope;
    }
    
    //accessor
    public void setScope(String scope) {
        _scope = scope;
    }
    
    //accessor
    public String getIdentifier() {
        return _identifier;
    }
    
    //accessor
    public void setIdentifier(String identifier) {
        _identifier = identifier;
    }
    
    //accessor
    public String getTracingLevel() {
        return _tracingLevel;
    }
    
    //accessor
    public void setTracingLevel(String tracingLevel) {
        _tracingLevel = tracingLevel;
    }
    
    //accessor
    public String getTraceCondition() {
        // A missing condition is reported, and inserted, as 'none' rather than NULL.
        if ( _traceCondition == null ){ 
            return NONE;
        }
        return _traceCondition;
    }
    
    //accessor
    public void setTraceCondition(String traceCondition) {
        _traceCondition = traceCondition;
    }
    
    //accessor
    public int getValue() {
        return _value;
    }
    
    //accessor
    public void setValue(int value) {
        _value = value;
    }
    
    //accessor
    public boolean getEnabled() {
        return _enabled;
    }
    
    //accessor
    public void setEnabled(boolean enabled) {
        _enabled = enabled;
    }
    
    // builds the comma-separated value list for an INSERT
    public String getStringForInsert() {
        // Example: key unset, scope "a", identifier null, level "b", no condition, value 0,
        // enabled yields DEFAULT, 'a', NULL, 'b', 'none', NULL, 1.
        String insertValuesString = "";
        if ( _tracingPrimaryKey >= 0 ) {
            insertValuesString += _tracingPrimaryKey;
        } else {
            insertValuesString += NEW_PRIMARY_KEY;
        }
        
        insertValuesString += DELIMITER;
        
        insertValuesString += getToken(_scope);
        insertValuesString += getTokenOrNullToken(_identifier);
        insertValuesString += getToken(_tracingLevel);
        insertValuesString += getToken(getTraceCondition());
        // Only positive values are written; 0 or negative becomes NULL.
        if ( _value > 0 ) {
            insertValuesString += _value + DELIMITER;
        } else {
            insertValuesString += getTokenOrNullToken(null);
        }
        // The enabled flag is the last item, written as 1 or 0 with no trailing delimiter.
        if ( _enabled ) {
            insertValuesString += 1;
        } else {
            insertValuesString += 0;
        }
        
        return insertValuesString;
    }
    
    /**
     * Each token carries its own trailing ", ", so only the final enabled item needs none.
     */
    private String getToken(String value) {
        return QUOTE + escapeLiteral(value) + QUOTE + DELIMITER;
    }
    private static String escapeLiteral(String value) {
        if ( value == null ) {
            return null;
        }
        // Doubles backslashes and single quotes, e.g. it's becomes it''s and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace(QUOTE, QUOTE + QUOTE);
    }
    /**
     * A null value becomes a bare, unquoted NULL.
     */
    private String getTokenOrNullToken(String value) {
        if ( value == null ) {
            return NULL_STRING + DELIMITER;
        } else {
            return getToken(value);
        }
    }
}
