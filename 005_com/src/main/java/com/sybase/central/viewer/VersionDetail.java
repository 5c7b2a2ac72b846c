/*
 * Holds the fixed version numbers that Version joins into strings.
 */
package com.sybase.central.viewer;

class VersionDetail
{
   static final int MAJOR = 5;
   static final int MINOR = 0;
   static final int PATCH = 0;
   static final int BUILD_NUM = 3189;
   static final boolean IS_BETA = false;
}
