/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.welredex.errorreporting;

class FinishPanel$1
{
}
