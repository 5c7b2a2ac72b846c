package com.sybase.asa.logon;

/**
 * Debugging switches of the logon package.
 */
class Dbg {

    /**
     * Whether a new connection sends the connection authentication string: always, outside
     * debugging.
     */
    static boolean shouldSendAuthenticationString() {
        return true;
    }
}
