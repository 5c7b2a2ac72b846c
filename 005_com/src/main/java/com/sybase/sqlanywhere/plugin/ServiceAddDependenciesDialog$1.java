/*
 * Declares an empty package-level class with no members or behavior.
 */
package com.sybase.sqlanywhere.plugin;

class ServiceAddDependenciesDialog$1 {
}
