/*
 * Declares an empty package-private class with no fields, constructors or methods of its own.
 */
package com.sybase.asa.plugin;

class DirectoryServerWizard$1
{
}
