/*
 * Declares an empty package-private class with no fields, methods or constructors.
 */
package com.sybase.asa.plugin;

class CeMessageTypesDialog$1 {}
