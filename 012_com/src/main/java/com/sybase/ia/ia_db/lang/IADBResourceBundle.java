/*
 * Holds the English texts that IADBResourceGetter loads by this class's name; they are the
 * fallback for every locale.
 */
package com.sybase.ia.ia_db.lang;

import java.util.ListResourceBundle;

/**
 * English texts of the database custom actions: the base bundle.
 */
public class IADBResourceBundle extends ListResourceBundle
{
    /**
     * ListResourceBundle builds its lookup from this array.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * In "install_by_text", MessageFormat fills both {1} places with the same installing product's
     * name.
     */
    private static final Object[][] contents = {
        { "checkdependency_title", "Product Dependencies" },
        { "checkdependency_status_msg", "Checking product dependencies..." },
        { "dependency_text", "{0} cannot be uninstalled, because these installed products need it: {1}. Uninstall them first." },
        { "install_by_text", "{0} was installed by {1}. Uninstall {1} to remove it." },
        { "add_reg", "{0}: add product {1} ({2} {3}) to the install registry." },
        { "install_has_warn", "{0} was installed with warnings. See {1}." },
        { "install_fail", "{0} could not be installed. See {1}." },
    };
}
