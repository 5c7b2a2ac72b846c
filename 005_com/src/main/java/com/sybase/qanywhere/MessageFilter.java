package com.sybase.qanywhere;

/**
 * Represents a set of parameters that can be used to filter objects that represent information about
 * QAnywhere messages, such as {@link Message} objects.
 */
public class MessageFilter {
    
    /**
     * Every criterion starts as null and system messages start as excluded. This class only stores
     * the values and neither checks nor combines them.
     */
    private String _srcClient = null;
    private String _dstClient = null;
    private String _dstQueue = null;
    private String _conditions = null;
    private boolean _includeSystemMessages = false;
    
    /**
     * Sets the name of the source client to be used for selection.
     */
    public void setSourceClient(String sourceClientName) {
        this._srcClient = sourceClientName;
    }
    
    public String getSourceClient() {
        return this._srcClient;
    }
    
    /**
     * Sets the name of the destination client to be used for selection.
     */
    public void setDestinationClient(String destinationClientName) {
        this._dstClient = destinationClientName;
    }

    public String getDestinationClient() {
        return this._dstClient;
    }
    
    /**
     * Sets the name of the destination queue to be used for selection.
     */
    public void setDestinationQueue(String destinationQueueName) {
        this._dstQueue = destinationQueueName;
    }
    
    public String getDestinationQueue() {
        return this._dstQueue;
    }
    
    /**
     * Sets the WHERE clause to be used for selection.
     */
    public void setConditions(String whereClause) {
        // The clause is stored exactly as given, with no quoting or validation here.
        this._conditions = whereClause;
    }
    
    public String getConditions() {
        return this._conditions;
    }
    
    /**
     * Sets a flag that indicates whether system messages should be included in the selection output.
     */
    public void setIncludeSystemMessages(boolean include) {
        // Defaults to false, so system messages are left out unless this is set.
        this._includeSystemMessages = include;
    }
    
    /**
     * Retrieves a flag that indicates whether system messages are included in the selection output.
     */
    public boolean getIncludeSystemMessages() {
        return this._includeSystemMessages;
    }
    
}
