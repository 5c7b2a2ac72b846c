/*
 * Holds one predefined option's name, default value, public-only and DBA-only markers and a flag
 * word, and finds options by name in a table built once from GeneratedOptions.
 */
package com.sybase.asa;

class PredefinedOption
{
    private static final PredefinedOption[] OPTIONS = GeneratedOptions.getGeneratedOptions();
    String                                  name;
    String                                  defaultValue;
    boolean                                 isPublicOnly;
    boolean                                 isDBAOnly;
    int                                     flags;

    /**
     * Scans the table in order and ignores case, so "foo" finds "FOO"; a null or unknown name
     * returns null.
     */
    static PredefinedOption getOption( String name_ )
    {
        for( PredefinedOption option : OPTIONS )
        {
            if( option.name.equalsIgnoreCase( name_ ) )
            {
                return option;
            }
        }
        return null;
    }

    PredefinedOption( String name_, String defaultValue_, boolean isPublicOnly_, boolean isDBAOnly_, int flags_ )
    {
        name = name_;
        defaultValue = defaultValue_;
        isPublicOnly = isPublicOnly_;
        isDBAOnly = isDBAOnly_;
        flags = flags_;
    }
}
