package com.sybase.central.viewer;

class Version {
  private static final boolean IS_HEADBRANCH = false;

  // function to get the version string from the version information
  static String getVersionString() {
    //construct string in form of he.me.mi.buildnumber as in 5.0.1.1999
    String he = Integer.toString(VersionDetail.MAJOR);
    String me = Integer.toString(VersionDetail.MINOR);
    String mi = Integer.toString(VersionDetail.PATCH);
    StringBuffer buffer = new StringBuffer();
    buffer.append(he).append(".");
    buffer.append(me).append(".");
    buffer.append(mi).append(".");
    buffer.append(VersionDetail.BUILD_NUM);
    buffer.append(VersionDetail.BETA_WORD);
    return buffer.toString();
  }

  //get version string without build number; used for component version
  static String getShortVersionString() {
	//construct string in form of he.me.mi as in 5.0.1
    String he = Integer.toString(VersionDetail.MAJOR);
    String me = Integer.toString(VersionDetail.MINOR);
    String mi = Integer.toString(VersionDetail.PATCH);
    StringBuffer buffer = new StringBuffer();
    buffer.append(he).append(".");
    buffer.append(me).append(".");
    buffer.append(mi);
    buffer.append(VersionDetail.BETA_WORD);
    return buffer.toString();	  
  }
}
