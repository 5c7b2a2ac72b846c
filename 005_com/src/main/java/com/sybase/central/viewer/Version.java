/*
 * Builds dotted version strings from the numbers in VersionDetail.
 */
package com.sybase.central.viewer;

class Version
{
   private static final boolean IS_HEADBRANCH = false;

   /**
    * Full form, major.minor.patch.build; with the current values this gives 5.0.0.3189.
    */
   static String getVersionString()
   {
		String major = Integer.toString(VersionDetail.MAJOR);
		String minor = Integer.toString(VersionDetail.MINOR);
		String patch = Integer.toString(VersionDetail.PATCH);

		StringBuffer verString = new StringBuffer();

		verString.append(major);
		verString.append(".").append(minor);
		verString.append(".").append(patch);
		verString.append(".").append(VersionDetail.BUILD_NUM);

		return verString.toString();
	}

	/**
	 * Same as getVersionString but without the build number, giving 5.0.0.
	 */
	static String getShortVersionString()
	{
		String major = Integer.toString(VersionDetail.MAJOR);
		String minor = Integer.toString(VersionDetail.MINOR);
		String patch = Integer.toString(VersionDetail.PATCH);

		StringBuffer verString = new StringBuffer();

		verString.append(major);
		verString.append(".").append(minor);
		verString.append(".").append(patch);

		return verString.toString();
	}
}
