/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sybase.mobilink.plugin;

class DeployWizard$1
{
}
