/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.sybase.asa.plugin;

class JavaClassUpdateDialog$1
{
}
