/*
 * Supplies the plan viewer's US English text as a ListResourceBundle. getContents returns a static
 * table of key and text pairs covering the popup menu, the customize and print dialogs, the
 * printout header and footer, the subquery picker, accessible names, error messages and common
 * button labels. ResourceBundle lookup by key reads this table, and it is also the table used for
 * a locale that has no bundle of its own. Several values are MessageFormat patterns whose {n}
 * placeholders the caller fills, so the argument numbers must match what callers pass.
 */
package com.sybase.asa.planview;

import java.util.ListResourceBundle;

/** Display properties for AccessPlanViewer, in US English. */

public class PlanViewResourceBundle
                 extends ListResourceBundle
{
    /**
     * Returns the shared static array itself on each call; ListResourceBundle builds its key
     * lookup from it.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Each row is {key, text}. In the MessageFormat patterns, "{0, number, ##0.00}%" turns 7.5
     * into "7.50%" and "{1, number, integer}" turns 3.7 into "4", and a literal apostrophe added
     * to any pattern would have to be doubled to survive formatting. Translated bundles must use
     * exactly these key strings for their rows to be found.
     */
    static final Object[][] contents=
    {
        /** Viewer popup menu choices. */

        { "popup.customize", "&Customize..." },
        { "popup.print", "&Print..." },
        { "popup.more_subqueries", "More..." },
        { "popup.help", "&Help" },

        /** Customize dialog. */

        { "customize.title", "Customize" },

        { "customize.colors", "Colors" },
        { "customize.text", "&Text:" },
        { "customize.fast", "&Fast:" },
        { "customize.slow", "&Slow:" },
        { "customize.background", "&Background:" },
        { "customize.line", "&Line:" },
        { "customize.selected_text", "Selected te&xt:" },
        { "customize.selected_background", "Selected b&ackground:" },

        { "customize.shapes", "Shapes" },
        { "customize.default_shape", "&Default:" },
        { "customize.color_choice_combobox.custom", "Custom" },
        { "customize.materialized_shape", "&Materialized:" },
        { "customize.scan_shape", "S&can:" },
        { "customize.ind_scan_shape", "&Index scan:" },

        { "customize.show_short_names", "Show sh&ort names" },
        { "customize.truncated_length", "Short name len&gth:" },
        { "customize.performance_show", "Show &percent cost" },
        { "customize.performance_line", "B&ranch line thickness:" },

        /** Print dialog. */

        { "print.title", "Print Setup" },
        { "print.scale", "Scaling" },
        { "print.scale_to_0", "&Scale to:" },
        { "print.scale_to_1", "% normal size" },
        { "print.fit_to_0", "&Fit to:" },
        { "print.fit_to_1", "pages &tall by" },
        { "print.fit_to_2", "pages &wide" },
        { "print.print_basic", "Print &basic" },
        { "print.print_details", "Print &details" },
        { "print.print_documented", "Print f&ull statistics" },
        { "print.printer_setup", "&Printer..." },
        { "print.page_setup", "P&age..." },
        { "message.print_absent", "Printing not available from this application." },
        { "message.print_done", "Done printing." },
        { "message.print_failed", "Could not print.\n{0}" },

        // The following are used on the printout
        { "printable.row_ids", "ABCDEFGHIJKLMNOPQRSTUVWXYZ" },
        { "printable.header", "{0, date, medium} - {1}" },
        { "printable.footer", "{0}{1, number, integer}" },

        /** Subquery picker dialog. */

        { "input.title_subqueries", "Select sub-query" },
        { "input.subqueries", "Invoked sub-queries:" },

        // Accessible name for Swing components

        { "accessible_name.subqueries", "Subqueries" },
        { "accessible_name.tree", "Tree" },
        { "accessible_name.details", "Details" },
        { "accessible_name.advanceddetails", "Advanced Details" },
        { "ok_description", "Processes your input and does any default action, such as closing the dialog" },
        { "cancel_description", "Cancel the current operation and close the dialog" },

        /** Error messages shown to the user. */

        { "error", "Error" },
        { "error.no_plan", "No plan." },
        { "error.invalid_plan.message", "Invalid plan." },

        { "help.error.message", "Help file not found." },

        { "view.runtime", "{0, number, ##0.00}%" },

        /** Common strings. */

        { "completed", "Completed" },
        { "ok", "OK" },
        { "cancel", "Cancel" },
    };
}
