/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.sybase.asa.plugin;

class TracingWizard$1 {
}
