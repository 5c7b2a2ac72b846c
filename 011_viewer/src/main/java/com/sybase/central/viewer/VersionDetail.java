package com.sybase.central.viewer;

/**
 * These values feed Version and the version getters in SybaseCentral.
 */
class VersionDetail {
  // sybase central version detail code
  static final int MAJOR = 16;
  static final int MINOR = 0;
  static final int PATCH = 0;
  static final int BUILD_NUM = 2234;
  static final String BETA_WORD = "";
}
