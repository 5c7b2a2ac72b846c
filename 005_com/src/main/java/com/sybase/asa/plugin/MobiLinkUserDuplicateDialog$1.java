/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.sybase.asa.plugin;

class MobiLinkUserDuplicateDialog$1 {

}
