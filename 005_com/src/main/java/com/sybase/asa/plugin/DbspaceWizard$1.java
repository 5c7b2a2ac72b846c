/*
 * An empty package-private class that declares no fields, constructors or methods.
 */
package com.sybase.asa.plugin;

class DbspaceWizard$1 {}
