package com.sybase.util;

/** Misc. utility functions for HTML manipulation. */

public class HTMLUtil {

    /** Escape the given text so that it can be used in HTML.
     *  This only handles the very basic HTML constructs!
     *
     *  @param str     original text
     *  @return        escaped text
     */

    public static String escape(String str) {

	// A null str throws NullPointerException here.
	int len = str.length();
	StringBuilder buf = new StringBuilder(len);
	
	for (int i=0; i<len; i++) {
	    char ch = str.charAt(i);
	    
	    if (ch == '<') buf.append("&lt;");
	    else if (ch == '>') buf.append("&gt;");
	    else if (ch == '&') buf.append("&amp;");
	    else if (ch == '"') buf.append("&quot;");
	    else if (ch < ' ' || ch > 127) {
		// use a numeric code
		buf.append("&#");
		// Control and non-ASCII characters become decimal references, for example 233 becomes
		// "&#233;". Each UTF-16 unit is written separately.
		buf.append(String.valueOf((int) ch));
		buf.append(';');
	    } else {
		buf.append(ch);
	    }
	    
	}
	
	return buf.toString();
    }

}
