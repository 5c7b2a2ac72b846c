/*
 * Builds a native connection string for the database and calls the native routine to write the
 * collation file at its canonical path. A nonzero result, or an UnsatisfiedLinkError from the
 * native call, becomes an ASAException with the same message naming the file as typed.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.MessageText;

class CreateCollationWizardNativeHelper implements ASAResourceConstants {

    void createCollationFile(Database db, String collationFileName,
            String collationCanonicalFileName, String collation,
            boolean includeEmptyMappings, boolean useHexForExtended)

            throws ASAException {

        String s = Support.createNativeConnectionInfo(db).getConnectionString();

        try {
            if (NativeSupport.createCollationFile(s, collationCanonicalFileName,
                    collation, includeEmptyMappings, useHexForExtended) != 0) {

                throw new ASAException((new MessageText(Support.getString(
                        "COLLATION_WIZ_ERRM_CREATE_COLLATION_FILE_FAILED"), // NOI18N
                        collationFileName)).toString());
            }

        } catch (UnsatisfiedLinkError e) {
            // The link error is attached as the cause, which keeps it apart from the
            // nonzero-result case.
            throw new ASAException((new MessageText(Support.getString(
                    "COLLATION_WIZ_ERRM_CREATE_COLLATION_FILE_FAILED"), // NOI18N
                    collationFileName)).toString(), e);
        }
    }
}
