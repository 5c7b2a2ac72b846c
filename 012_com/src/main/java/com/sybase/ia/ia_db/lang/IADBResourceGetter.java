package com.sybase.ia.ia_db.lang;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Reads the texts of the database custom actions from IADBResourceBundle, in the JVM's default
 * locale, and fills in their arguments ({0}, {1}, ...).
 */
public class IADBResourceGetter
{
    public static String getString(String key, String... args)
    {
        String text = ResourceBundle.getBundle(IADBResourceBundle.class.getName()).getString(key);
        return args.length == 0 ? text : MessageFormat.format(text, (Object[])args);
    }
}
