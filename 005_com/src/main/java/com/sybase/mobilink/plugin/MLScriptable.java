package com.sybase.mobilink.plugin;

import com.sybase.mobilink.DatabaseObject;
import com.sybase.mobilink.MLException;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyScriptable;

/**
 * Gives the script of a MobiLink database object to the viewer (for copy and script views).
 */
class MLScriptable implements SQLAnyScriptable {

    // The database object whose script is shown.
    private DatabaseObject _databaseObject;

    MLScriptable(DatabaseObject databaseObject) {
        _databaseObject = databaseObject;
    }

    public String getScript() throws SQLAnyException {
        try {
            // An MLException is rethrown with a localized message, keeping it as the cause.
            return _databaseObject.getScript();
        } catch (MLException e) {
            throw new SQLAnyException(Support.getString("ERRM_GET_SCRIPT_FAILED"), e);
        }
    }
}
