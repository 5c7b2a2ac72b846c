package com.sybase.ia.common.lang;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Reads the texts of the common custom actions from CommonResourceBundle, in the JVM's default
 * locale, and fills in their arguments ({0}, {1}, ...).
 */
public class CommonResourceGetter
{
    private static ResourceBundle _bundle = null;

    public static synchronized String getString(String key, String... args)
    {
        if (_bundle == null)
            _bundle = ResourceBundle.getBundle(CommonResourceBundle.class.getName());
        String text = _bundle.getString(key);
        return args.length == 0 ? text : MessageFormat.format(text, (Object[])args);
    }

    /**
     * Drops the loaded bundle, so the next text is read in the (changed) default locale.
     */
    public static synchronized void resetBundle()
    {
        _bundle = null;
    }
}
