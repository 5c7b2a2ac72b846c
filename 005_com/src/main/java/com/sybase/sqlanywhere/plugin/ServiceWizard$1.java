/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.sybase.sqlanywhere.plugin;

class ServiceWizard$1 {}
