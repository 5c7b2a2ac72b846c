package com.sybase.helpManager;

/**
 * Thrown by SSIndex when no item has the given id.
 */
class ItemNotFoundException extends Exception
{
    ItemNotFoundException(String id)
    {
        super(id);
    }
}
