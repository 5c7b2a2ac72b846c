/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sybase.asa.plugin;

class PublicationWizard$1 {}
