/*
 * Forwards find, group, start and end to a wrapped java.util.regex.Matcher, whose scanning state
 * these calls share.
 */
package com.sybase.util;

import java.util.regex.Matcher;

/**
 * Matches a Pattern141 against a text, as java.util.regex.Matcher.
 */
public class Matcher141
{
    private Matcher _matcher;

    /**
     * Package-private, so instances come from Pattern141.matcher.
     */
    Matcher141(Matcher matcher)
    {
        _matcher = matcher;
    }

    public boolean find()
    {
        return _matcher.find();
    }

    public String group()
    {
        return _matcher.group();
    }


    public int start()
    {
        return _matcher.start();
    }

    public int end()
    {
        return _matcher.end();
    }
}
