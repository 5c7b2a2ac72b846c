package com.sybase.asa.plugin;

import com.sybase.asa.DatabaseObject;
import com.sybase.asa.SAException;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyScriptable;

/**
 * The <code>Scriptable</code> implementation for
 * <code>DatabaseObject</code>s.
 *
 * @see     SQLAnyScriptable
 * @see     com.sybase.asa.DatabaseObject
 */
class ASAScriptable implements SQLAnyScriptable
{
    /** The encapsulated database object */
    DatabaseObject _databaseObject;

    /**
     * Constructor
     *
     * @param   databaseObject	The <code>DatabaseObject</code> to encapsulate.
     */
    ASAScriptable(DatabaseObject databaseObject)
    {
        _databaseObject = databaseObject;
    }

    /**
     * Gets a creation script.
     *
     * @return  The creation script.
     * @exception   SQLAnyException
     */
    public String getScript() throws SQLAnyException
    {
        try {
            return _databaseObject.getScript();
        }
        catch(SAException e) {
            // Callers of SQLAnyScriptable see only SQLAnyException; the SAException stays attached
            // as the cause.
            throw new SQLAnyException(Support.getString("ERRM_GET_SCRIPT_FAILED"), e);
        }
    }
}
