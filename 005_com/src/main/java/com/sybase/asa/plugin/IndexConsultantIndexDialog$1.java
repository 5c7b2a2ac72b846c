/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.sybase.asa.plugin;

class IndexConsultantIndexDialog$1
{
}
