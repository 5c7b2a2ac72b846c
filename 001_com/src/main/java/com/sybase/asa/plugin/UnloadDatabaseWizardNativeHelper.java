/*
 * Runs a native database unload for an unload wizard and relays messages to a messages dialog.
 * unloadDatabase turns an UnloadParameters object into a connection string, an optional second
 * connection string, an encryption algorithm name and an owner.name table list. It prints an
 * equivalent command line with the passwords and the key replaced by asterisks, then passes the
 * real values to NativeSupport.unloadDatabase, with this helper as the first argument. A non-zero
 * native result or an UnsatisfiedLinkError becomes an ASAException, and its message key depends on
 * _dataOnly. messageReceived appends each message it gets to the dialog given at construction.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAUtils;
import com.sybase.asa.MessageText;
import com.sybase.asa.Table;
import com.sybase.asa.logon.ConnectionInfo;

class UnloadDatabaseWizardNativeHelper
implements ASAResourceConstants
{
    private UnloadDatabaseMessagesDialog  _messagesDialog;
    /**
     * Only chooses between the "unload data failed" and "unload database failed" message keys when
     * the unload fails.
     */
    private boolean  _dataOnly;
    

    UnloadDatabaseWizardNativeHelper(
        UnloadDatabaseMessagesDialog messagesDialog,
        boolean                      dataOnly)
    {
        _messagesDialog = messagesDialog;
        _dataOnly = dataOnly;
        
    } // ctor()


    void
    unloadDatabase(UnloadParameters params)
        throws ASAException
    {
        ConnectionInfo  ci = Support.createNativeConnectionInfo(params.database);

        // The connection name is set before getConnectionString, so it is part of the string
        // passed natively; the printed copy below clears it.
        ci.connectionName = params.connectionName;
            
        String          connectionString = ci.getConnectionString();
        ConnectionInfo  existingCI;
        String          existingConnectionString;

        // reload into an existing database?
        if(params.reloadType == 2)
        {
        	// A second connection is built only for reload type 2, the case the existing-database
        	// comment refers to; for every other type null is passed natively.
        	existingCI = Support.createNativeConnectionInfo(params.existingDatabase);
            existingConnectionString = existingCI.getConnectionString();
        } else
        {
        	existingCI = null;
            existingConnectionString = null;
        }
        
        String  encryptionAlgorithm;
        // An algorithm name is set only when the key is non-empty. Codes 2, 3 and 4 map to the
        // names shown, and any other code falls back to AES; for example, a key "k" with code 3
        // gives "AES_FIPS". A null or empty key gives null.
        if(params.encryptionKey != null && params.encryptionKey.length() > 0)
            switch(params.encryptionAlgorithm)
            {
                case 2:
                    encryptionAlgorithm = "AES";
                    break;

                case 3:
                    encryptionAlgorithm = "AES_FIPS";
                    break;

                case 4:
                    encryptionAlgorithm = "MDSR";
                    break;

                default:
                    encryptionAlgorithm = "AES";
                    break;
            }
        else
            encryptionAlgorithm = null;
        
        String[]  tableNames;
        // Each Table becomes owner, '.', name, so owner o and table t give "o.t". A null list
        // gives a null array, while an empty list gives an empty array, and the -t option below is
        // then skipped.
        if(params.tables != null)
        {
            int    count = params.tables.size();
            Table  table;

            tableNames = new String[count];
            for(int i = 0; i < count; ++i)
            {
                table = (Table)params.tables.get(i);
                tableNames[i] = new StringBuffer(String.valueOf(table.getOwner()))
                                    .append('.')
                                    .append(table.getName())
                                    .toString();
            }

        }// if(table names specified)
        else
        {
        	tableNames = null;
        }

        try
        {
            // print parameters
            StringBuffer  sb = new StringBuffer(0x200);
            
            sb.append("dbunload").append(" -v");

            // connection parameters, with the password masked
            if(connectionString != null && connectionString.length() > 0)
            {
                // The printed line uses a ConnectionInfo built from ci, with its connection name
                // cleared and any non-empty password shown as "***"; connectionString was already
                // taken from ci above.
                ConnectionInfo  printCI = new ConnectionInfo(ci);

                printCI.connectionName = null;
                if(printCI.password != null && printCI.password.length() > 0) printCI.password = "***";
                sb.append(" -c \"").append(printCI.getConnectionString()).append('"');
            }
                
            // Only reload types 0, 1 and 2 add options to the printed line; any other value adds
            // nothing here.
            switch(params.reloadType)
            {
                // reload now?
                case 0:
                    sb.append(" -r \"").append(params.reloadFileName).append('"');
                    break;

                // reload to a database file?
                case 1:
                    sb.append(" -an \"").append(params.newDatabaseFileName).append('"');
                    sb.append(" -ap ").append(String.valueOf(params.pageSize));
                    if(params.encryptionKey != null && params.encryptionKey.length() > 0)
                    {
                        sb.append(" -ek \"").append("***").append('"');
                        sb.append(" -ea ").append(encryptionAlgorithm);
                    }
                    break;
                    
                // reload to an existing database?
                case 2:
                    ConnectionInfo  printCI = new ConnectionInfo(existingCI);

                    printCI.connectionName = null;
                    if(printCI.password != null && printCI.password.length() > 0) printCI.password = "***";
                    sb.append(" -ac \"").append(printCI.getConnectionString()).append('"');
                    break;

            }// switch

            // exclude Java?
            if(params.excludeJava)
                sb.append(" -jr");
                
            // unload structure?
            if(params.unloadStructure
               && !params.unloadData)
            {
                sb.append(" -n");

            } else
                // unload data only?
                if(!params.unloadStructure
                   && params.unloadData)
                {
                    sb.append(" -d");
                }
                
            // data unload options
            if(params.unloadData)
            {
                // unordered?
                if(!params.orderData)
                    sb.append(" -u");

                // internal unload/reload?
                if(params.internalUnload
                   && params.internalReload)
                {
                    sb.append(" -ii");

                } else
                    if(params.internalUnload && !params.internalReload)
                    {
                        sb.append(" -ix");

                    } else
                        if(!params.internalUnload && params.internalReload)
                        {
                            sb.append(" -xi");

                        } else
                        {
                            sb.append(" -xx");
                        }
            }// if(unload data?)

            // selected tables?
            if(tableNames != null && tableNames.length > 0)
                sb.append(" -t \"")
                  .append(ASAUtils.buildStringList(tableNames, ",", (char)0, (char)0, false, false))
                  .append('"');
                
            // directory
            if(params.unloadData
               && params.reloadType == 0)
                sb.append(" \"").append(params.unloadDirectoryName).append('"');

            // log parameters
            System.out.println(sb.toString());

            // launch unload
            if(NativeSupport.unloadDatabase(
                   this,
                   connectionString,
                   params.reloadType,
                   params.unloadStructure,
                   params.unloadData,
                   params.excludeJava,
                   params.orderData,
                   params.internalUnload,
                   params.internalReload,
                   params.reloadFileName,
                   params.unloadDirectoryName,
                   params.newDatabaseFileName,
                   params.pageSize,
                   params.encryptionKey,
                   encryptionAlgorithm,
                   existingConnectionString,
                   tableNames) != 0)
            {
                // Any non-zero native return is treated as failure, and the message names the
                // database being unloaded.
                throw new ASAException(new MessageText(
                        Support.getString(_dataOnly ? "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATA_FAILED" : "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATABASE_FAILED"),
                        params.database.getName()).toString());
            }

        } catch(UnsatisfiedLinkError e)
        {
            // The error text is put before the localized failure message so both reach the caller
            // in one ASAException.
            throw new ASAException(e.toString()
                                   + '\n'
                                   + new MessageText(
                                         Support.getString(_dataOnly ? "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATA_FAILED" : "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATABASE_FAILED"),
                                         params.database.getName()).toString());
        }

    } //  unloadDatabase()

    
    public void
    messageReceived(String message)
    {
        _messagesDialog.addMessage(message);
    }

} // class UnloadDatabaseWizardNativeHelper
