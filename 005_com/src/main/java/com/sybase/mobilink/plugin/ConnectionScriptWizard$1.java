/*
 * Empty package-private class that declares no fields or methods.
 */
package com.sybase.mobilink.plugin;

class ConnectionScriptWizard$1
{
}
