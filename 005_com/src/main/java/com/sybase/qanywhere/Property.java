package com.sybase.qanywhere;

/**
 * <p>Represents a user configurable QAnywhere property associated with a database.</p>
 */
public interface Property {
    
    /**
     * Retrieves the client with which a property is associated.
     * 
     * @return The client name with which a property is associated.
     */
    public String getClient();
    
    /**
     * Retrieves the name of the property.
     */
    public String getName();
    
    /**
     * Retrieves the property value.
     */
    public String getValue();
    
}
