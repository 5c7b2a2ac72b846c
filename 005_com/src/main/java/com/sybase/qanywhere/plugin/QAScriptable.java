package com.sybase.qanywhere.plugin;

import com.sybase.qanywhere.DatabaseObject;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyScriptable;

import java.sql.SQLException;

/** <p>Implementation of <code>SQLAnyScriptable</code> for <code>DatabaseObject</code>.</p> */
class QAScriptable implements SQLAnyScriptable {
 
    // Database object with the script and drop script to manage.
    DatabaseObject _databaseObject;

    // Creates new instance of QAScriptable.
    QAScriptable(DatabaseObject databaseObject) {
        _databaseObject = databaseObject;
    }

    // From SQLAnyScriptable.
    public String getScript() throws SQLAnyException {
        try {
            // A SQLException is rethrown as SQLAnyException with a localized message, keeping the
            // original as its cause.
            return _databaseObject.getScript();
        } catch (SQLException se) {
            throw new SQLAnyException(Support.getString("ERRM_GET_SCRIPT_FAILED"), se);
        }
    }

}
