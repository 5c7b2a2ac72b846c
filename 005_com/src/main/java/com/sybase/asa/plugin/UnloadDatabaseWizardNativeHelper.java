/*
 * Turns an UnloadParameters into the arguments of a single native unload call and relays the
 * native layer's text messages back to the messages dialog. unloadDatabase builds a connection
 * string in one of two ways: from the connected database under the named connection, or from a
 * database file with credentials plus a random engine name. It adds a reload connection string and
 * an encryption algorithm name when needed, and flattens the chosen tables, then views, into
 * owner.name strings. A nonzero native result or a missing native library becomes a
 * SQLAnyException naming the database or file.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Table;
import com.sybase.asa.View;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.NativeSupport;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.util.Iterator;

class UnloadDatabaseWizardNativeHelper {
    
    /**
     * Receives every native message through addMessage; the dialog's timer is what moves them to
     * the screen.
     */
    private UnloadDatabaseMessagesDialog _messagesDialog;
    private boolean _dataOnly;

    UnloadDatabaseWizardNativeHelper(UnloadDatabaseMessagesDialog messagesDialog, boolean dataOnly) {
        
        _messagesDialog = messagesDialog;
        _dataOnly = dataOnly;
    }
    
    /**
     * Runs on the dialog's worker thread, blocks until the native unload returns, and reports
     * failure only by throwing.
     */
    void unloadDatabase(UnloadParameters unloadParameters) throws SQLAnyException {
        
        ASAConnectionInfo connectionInfo;
        String connName;
        
        // A connected database reuses its connection details under the given connection name and
        // passes a null engine name.
        if (unloadParameters.isConnectedDatabase) {
            connName = null;
            connectionInfo = Support.createNativeConnectionInfo(unloadParameters.database);
            connectionInfo.connectionName = unloadParameters.connectionName;
        } else {
            // A file unload gets a random engine name, which is passed to the native call just
            // before the object list.
            connName = Support.createRandomEngineName();
            connectionInfo = new ASAConnectionInfo();
            connectionInfo.userid = unloadParameters.userId;
            connectionInfo.password = unloadParameters.password;
            connectionInfo.databaseFile = unloadParameters.databaseFileName;
            // An empty encryption key is left out, as in the dialog's stop step.
            if (unloadParameters.encryptionKey != null && unloadParameters.encryptionKey.length() > 0) {
                connectionInfo.databaseKey = unloadParameters.encryptionKey;
            }
        }
        
        String connStr = connectionInfo.getConnectionString();
        
        // Reload type 2 reloads into an existing database.
        String reloadConnStr = null;
        if (unloadParameters.reloadType == 2) {
            reloadConnStr =
                Support.createNativeConnectionInfo(unloadParameters.existingDatabase).getConnectionString();
        }

        // alg stays null when no new key is given. With a key, 3, 2 and 4 select the names below
        // and any other value maps to AES.
        String alg = null;
        if (unloadParameters.newEncryptionKey != null && unloadParameters.newEncryptionKey.length() > 0) {
            switch (unloadParameters.newEncryptionAlgorithm) {
                case 3:
                    alg = "AES_FIPS";
                    break;
                case 2:
                    alg = "AES";
                    break;
                case 4:
                    alg = "MDSR";
                    break;
                default:
                    // Fall back to AES.
                    alg = "AES";
                    break;
            }
        }
        
        // A null list counts as zero objects.
        int numTables = unloadParameters.tables != null ? unloadParameters.tables.size() : 0;
        int numViews = unloadParameters.views != null ? unloadParameters.views.size() : 0;
        
        int totalCount = numTables + numViews;

        // Stays null, not an empty array, when no tables or views are selected.
        String[] unloadObjects = null;
        
        if (totalCount > 0) {
            
            unloadObjects = new String[totalCount];

            // The index is shared: tables fill slots 0 to numTables-1 and views follow. For
            // example, 2 tables and 1 view give a 3-element array with the view at index 2.
            int myCount = 0;
            
            if (numTables > 0) {
                Iterator iter = unloadParameters.tables.iterator();
                Table table;
                
                while (iter.hasNext()) {
                    table = (Table)iter.next();
                    // Builds owner.name; for example, owner u1 and table t1 give "u1.t1".
                    unloadObjects[myCount++] = table.getOwner() + '.' + table.getName();
                }
            }
            
            if (numViews > 0) {
                Iterator iter = unloadParameters.views.iterator();
                View view;
                
                while (iter.hasNext()) {
                    
                    view = (View)iter.next();
                    unloadObjects[myCount++] = view.getOwner() + '.' + view.getName();
                }
            }
        }
        
        try {
            // The helper itself is passed so the native side can call messageReceived. Any nonzero
            // return is treated as failure.
            if (NativeSupport.unloadDatabase(this, connStr,
                unloadParameters.reloadType,
                unloadParameters.reloadFileName,
                unloadParameters.unloadDirectoryName,
                unloadParameters.newDatabaseFileName,
                unloadParameters.newPageSize,
                unloadParameters.newEncryptionKey,
                alg,
                unloadParameters.newEncryptedTables, reloadConnStr,
                unloadParameters.unloadStructure,
                unloadParameters.unloadData,
                unloadParameters.orderData,
                unloadParameters.internalUnload,
                unloadParameters.internalReload,
                unloadParameters.removeEncryptionFromTables,
                unloadParameters.refreshMaterializedViews,
                unloadParameters.makeAuxiliary, connName,
                unloadObjects) != 0) {
                
                // The message names the database when connected, and otherwise the database file.
                throw new SQLAnyException(
                    MessageText.format(Support.getString(_dataOnly ? "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATA_FAILED":
                                                                    "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATABASE_FAILED"),
                                            new Object[] {unloadParameters.isConnectedDatabase ? unloadParameters.database.getName() :
                                                                                   unloadParameters.databaseFileName}));
            }

        } catch (UnsatisfiedLinkError ule) {
            // A missing native library is reported with the link error text on the first line and
            // the usual failure message on the next.
            throw new SQLAnyException(ule.toString()
                + '\n' +
                MessageText.format(Support.getString(_dataOnly ? "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATA_FAILED" :
                                                                    "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATABASE_FAILED"),
                        new Object[] {unloadParameters.isConnectedDatabase ? unloadParameters.database.getName() :
                                                               unloadParameters.databaseFileName}));
        }
    }
        
    /**
     * Only buffers the text in the dialog; nothing is drawn until the dialog's next flush.
     */
    public void messageReceived(String message) {

        _messagesDialog.addMessage(message);
    }
}
