package com.sybase.asa.common;

/**
 * <p>
 * Interface for common error message and label key names.
 */
interface CommonResourceConstants {

  // label keys
  String NEW_PWD_LABEL = "NEW_PWD_LABEL";

  /**
   * Each value equals its constant name and is used directly as the resource lookup key.
   */
  String CONFIRM_PWD_LABEL = "CONFIRM_PWD_LABEL";

  String BTTN_OK = "BTTN_OK";

  String BTTN_CANCEL = "BTTN_CANCEL";

  // message keys

  String PASSWORDS_DONT_MATCH = "PASSWORDS_DONT_MATCH";

}
