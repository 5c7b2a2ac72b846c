/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.sybase.central.viewer;

class SCIntegerTextField$1
{
}
