/*
 * Holds one option's long name, short name, type code and array of option values, all set by the
 * constructor and only read back through getters; getOptions hands out the stored array itself.
 */
package com.sybase.asa;

public class MobiLinkOptionData {

  // Instance fields
  private String _longName;
  private String _shortName;
  private int _type;
  private String[] _options;

  public MobiLinkOptionData(String longName, String shortName, int type, String[] options) {
    _longName = longName;
    _shortName = shortName;
    _type = type;
    _options = options;
  }

  public String getLongName() {
    return _longName;
  }

  public String getShortName() {
    return _shortName;
  }

  public int getType() {
    return _type;
  }

  public String[] getOptions() {
    return _options;
  }
}

// end of MobiLinkOptionData.java
