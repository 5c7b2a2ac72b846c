package com.sybase.util;

/**
 * Fills the arguments into a message: each {n} becomes the text of
 * argument n. Unlike java.text.MessageFormat, apostrophes are plain text
 * ("Can't open {0}" keeps its apostrophe), and a brace that is not an
 * argument reference stays as it is.
 */
public class SybMessageFormat
{
    private SybMessageFormat() {}

    public static String format(String pattern, Object[] args)
    {
        StringBuffer result = new StringBuffer(pattern.length() + 32);
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            if (c == '{') {
                int close = pattern.indexOf('}', i + 1);
                if (close > i + 1) {
                    String number = pattern.substring(i + 1, close);
                    int n = -1;
                    try {
                        n = Integer.parseInt(number);
                    }
                    catch (NumberFormatException e) {
                    }
                    if (n >= 0 && args != null && n < args.length) {
                        result.append(String.valueOf(args[n]));
                        i = close + 1;
                        continue;
                    }
                }
            }
            result.append(c);
            i++;
        }
        return result.toString();
    }
}
