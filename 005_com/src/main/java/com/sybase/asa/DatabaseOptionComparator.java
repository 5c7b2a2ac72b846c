package com.sybase.asa;

import java.util.Comparator;

/**
 * Orders database option names the way the server matches them: without regard to case.
 */
public class DatabaseOptionComparator implements Comparator<String>
{
    public int compare( String name1, String name2 )
    {
        return name1.compareToIgnoreCase( name2 );
    }
}
