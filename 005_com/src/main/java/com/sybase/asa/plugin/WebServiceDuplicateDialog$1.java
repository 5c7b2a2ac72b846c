/*
 * An empty package-private class with no fields, methods or behavior.
 */
package com.sybase.asa.plugin;

class WebServiceDuplicateDialog$1 {
}
