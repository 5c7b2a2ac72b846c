package com.sybase.asa.common.event;

import java.util.EventListener;

/**
 * Told of the errors a viewer meets while it talks to the database.
 */
public interface DatabaseErrorListener extends EventListener
{
    public void databaseError(DatabaseErrorEvent e);
}
