/*
 * A dialog or panel header that passes its title, icon, dialog type and description to SCHeader4,
 * giving the description three times.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCHeader4;

/**
 * Header of a panel or dialog for the SQL Anywhere plug-in.
 */
public class SQLAnyHeader extends SCHeader4 {

    public SQLAnyHeader(
            String title,
            String description,
            int icon,
            int dialogType) {

        super(title, icon, dialogType, description,
            2, false, description,
            (char)0, description);
    }

    public SQLAnyHeader(
            String title,
            String description,
            int icon,
            int dialogType,
            boolean advanced) {

        // The advanced flag is passed on as given and also selects 4 instead of 2 as the fifth
        // argument.
        super(title, icon, dialogType, description,
            advanced ? 4 : 2,
            advanced, description, (char)0, description);
    }
}
