package com.sybase.util;

import java.util.regex.Pattern;

/**
 * A compiled regular expression, as java.util.regex.Pattern.
 */
public class Pattern141
{
    private Pattern _pattern;

    private Pattern141(Pattern pattern)
    {
        _pattern = pattern;
    }

    public static Pattern141 compile(String regex)
    {
        return new Pattern141(Pattern.compile(regex));
    }

    /**
     * @param flags the flags of java.util.regex.Pattern, e.g. 2 (CASE_INSENSITIVE)
     */
    public static Pattern141 compile(String regex, int flags)
    {
        return new Pattern141(Pattern.compile(regex, flags));
    }

    public Matcher141 matcher(CharSequence input)
    {
        return new Matcher141(_pattern.matcher(input));
    }
}
