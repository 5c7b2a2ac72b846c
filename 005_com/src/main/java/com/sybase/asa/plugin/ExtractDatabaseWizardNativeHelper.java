/*
 * Runs one native extraction for a set of ExtractParameters and forwards the backend's messages to
 * the messages dialog. extractDatabase builds the source connection string under the requested
 * connection name, an optional reload connection string and an encryption algorithm name. It then
 * calls NativeSupport.extractDatabase, passing itself so that messages can come back through
 * messageReceived. A non-zero return code or an UnsatisfiedLinkError is turned into a
 * SQLAnyException naming the database.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.NativeSupport;
import com.sybase.sqlanywhere.util.SQLAnyException;

/**
 * Helper for extraction utility
 */
class 
ExtractDatabaseWizardNativeHelper
{   
    ExtractDatabaseWizardNativeHelper(ExtractDatabaseMessagesDialog messagesDialog)
    {
        _messagesDialog = messagesDialog;
    }

    void
    extractDatabase(ExtractParameters extractParms) throws SQLAnyException
    {
    	String			connString;
    	String			reloadConnString;
    	ASAConnectionInfo	connInfo = Support.createNativeConnectionInfo(extractParms.database);

    	// We always use the named connection type
    	connInfo.connectionName = extractParms.connectionName;
    	// Setting the connection name lets the dialog's cancel drop exactly this connection.
    	connString = connInfo.getConnectionString();

    	// Only set the reloadConnString if a database was specified
    	if (extractParms.reloadType == 2)
    	    reloadConnString = Support.createNativeConnectionInfo(extractParms.existingDatabase).getConnectionString();
    	else
    		reloadConnString = null;

    	// Get the encryption algorithm type to be used
    	String encryptionAlgorithmName;
		// A name is chosen only when the key is non-empty; for example, encryptionAlgorithm 3 with
		// a null or empty key yields null.
		if( (extractParms.encryptionKey != null) && (extractParms.encryptionKey.length() > 0) )
		{
			switch( extractParms.encryptionAlgorithm )
		    {
		    	case 2:
		    		encryptionAlgorithmName = "AES";
		    		break;
		    		
		    	case 3:
		    		encryptionAlgorithmName = "AES_FIPS";
		    		break;
		    		
		    	case 4:
		    		encryptionAlgorithmName = "MDSR";
		    		break;
		    		
		    	// Any other value, such as 0 or 1, falls back to AES.
		    	default:
		    		// just use the default (AES) encryption algorithm
		    		encryptionAlgorithmName = "AES";
		    		break;
		    }
		}
		else
		{
			encryptionAlgorithmName = null;
		}

    	try
    	{
			// run the extract
			int rc = NativeSupport.extractDatabase(
										this,
										connString,
										extractParms.reloadType,
										extractParms.reloadFileName,
										extractParms.extractDirectoryName,
										extractParms.newDatabaseFileName,
										extractParms.pageSize,
										extractParms.encryptionKey,
										encryptionAlgorithmName,
										extractParms.encryptedTables,
										reloadConnString,
										extractParms.extractStructure,
										extractParms.extractData,
										extractParms.orderData,
										extractParms.internalExtract,
										extractParms.internalReload,
										extractParms.removeEncryptionFromTables,
										extractParms.refreshMaterializedViews,
										extractParms.isolationLevel,
										extractParms.remoteUserName,
										extractParms.startSubscriptions,
										extractParms.includeForeignKeys,
										extractParms.includeProcedures,
										extractParms.includeTriggers,
	    								extractParms.includeViews,
	    								extractParms.fullyQualifiedPublications
									);
			// A return code of 0 means success; any other value becomes an exception carrying the
			// database name.
			if (rc != 0)
				throw new SQLAnyException(MessageText.format(Support.getString("EXTRACT_MESSAGES_DLG_ERRM_EXTRACT_FAILED"), new Object[] { extractParms.database.getName() }).toString());
    	}
    	catch (UnsatisfiedLinkError e)
    	{
    	   // A missing native library or method becomes a SQLAnyException that keeps the link
    	   // error's text, so the worker reports it as an ordinary failure.
    	   throw new SQLAnyException(e.toString() + '\n' + MessageText.format(Support.getString("EXTRACT_MESSAGES_DLG_ERRM_EXTRACT_FAILED"), new Object[] { extractParms.database.getName() }));
    	}
    }

    //
    // Accept messages from the backend
    //
    public void
    messageReceived(String message)
    {
        // Only buffers the text; the dialog shows it at its next timer flush.
        _messagesDialog.addMessage(message);
    }

    private ExtractDatabaseMessagesDialog        _messagesDialog;
    
}
