/*
 * Declares an empty, package-private class with no members or behaviour.
 */
package com.sybase.sqlanywhere.util;

class SQLAnyIntegerTextField$1 {
}
