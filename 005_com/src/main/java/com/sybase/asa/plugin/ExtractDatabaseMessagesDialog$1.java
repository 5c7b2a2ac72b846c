/*
 * Declares an empty package-private class with no members and no behavior.
 */
package com.sybase.asa.plugin;

class ExtractDatabaseMessagesDialog$1
{
}
