package com.sybase.asa.ultralite;

import java.util.StringTokenizer;

/**
 ** Class for all the kluges.
 **/
public class Kluge {

	/****************************************************************************
	 ** Converts an "h:m:s" string into milliseconds; missing parts count as 0.
	 */
  public static int scanTime(String s) {
    StringTokenizer tk = new StringTokenizer(s, ":");
    int h = 0, m = 0, t = 0;
    if (tk.hasMoreTokens()) h = Integer.parseInt(tk.nextToken());
    if (tk.hasMoreTokens()) m = Integer.parseInt(tk.nextToken());
    if (tk.hasMoreTokens()) t = Integer.parseInt(tk.nextToken());
    // Example: "1:2:3" gives 1000*(3+60*(2+60*1)) = 3723000. An empty string gives 0, and tokens
    // past the third are ignored. Empty parts between colons are skipped, so "1::3" reads as h=1,
    // m=3. Non-numeric parts throw NumberFormatException, and the int result overflows past about
    // 596 hours.
    return 1000*(t+60*(m+60*h));
  }

}
