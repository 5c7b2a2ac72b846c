/*
 * Supplies German text for the same keys as PlanViewResourceBundle. ResourceBundle selects it by
 * the _de suffix when a German locale is requested under the base name, and any key missing here
 * is looked up in the base bundle, its parent. The rows follow the base table's keys and order.
 * The printout patterns, the row letters and the percent pattern are kept unchanged.
 * message.print_failed puts its {0} argument first, without the base text's line break.
 */
package com.sybase.asa.planview;

import java.util.ListResourceBundle;

/** Display properties for AccessPlanViewer, in German. */

public class PlanViewResourceBundle_de
                 extends ListResourceBundle
{
    /**
     * Returns the shared static array itself on each call, just as the base bundle does.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Each row is {key, text}, and each key must match the base bundle's string exactly, or that
     * entry falls back to English. The '.' in ##0.00 is the pattern's decimal symbol and needs no
     * translation, because the printed separator comes from the formatter's locale: under a
     * German-locale MessageFormat, 7.5 prints as "7,50%".
     */
    static final Object[][] contents=
    {
        /** Viewer popup menu choices. */

        { "popup.customize", "An&passen..." },
        { "popup.print", "&Drucken..." },
        { "popup.more_subqueries", "Weitere Abfragen..." },
        { "popup.help", "&Hilfe" },

        /** Customize dialog. */

        { "customize.title", "Anpassen" },

        { "customize.colors", "Farben" },
        { "customize.text", "&Text:" },
        { "customize.fast", "Sch&nell:" },
        { "customize.slow", "&Langsam:" },
        { "customize.background", "&Hintergrund:" },
        { "customize.line", "&Linie:" },
        { "customize.selected_text", "Ausgewählter Te&xt:" },
        { "customize.selected_background", "Ausgewählter H&intergrund:" },

        { "customize.shapes", "Formen" },
        { "customize.default_shape", "&Standardwert:" },
        { "customize.color_choice_combobox.custom", "Benutzerdefiniert" },
        { "customize.materialized_shape", "&Materialisiert:" },
        { "customize.scan_shape", "S&can:" },
        { "customize.ind_scan_shape", "In&dex Scan:" },

        { "customize.show_short_names", "Kur&ze Namen zeigen" },
        { "customize.truncated_length", "&Kurznamenslänge:" },
        { "customize.performance_show", "&Prozentkosten zeigen" },
        { "customize.performance_line", "Dicke der &Verzweigungslinie:" },

        /** Print dialog. */

        { "print.title", "Druckereinrichtung" },
        { "print.scale", "Skalierung" },
        { "print.scale_to_0", "&Skalieren auf:" },
        { "print.scale_to_1", "% Normalgröße" },
        { "print.fit_to_0", "&Anpassen:" },
        { "print.fit_to_1", "Seiten &hoch mal" },
        { "print.fit_to_2", "Seiten &breit" },
        { "print.print_basic", "B&asisdruck" },
        { "print.print_details", "&Detaildruck" },
        { "print.print_documented", "&Komplettstatistik drucken" },
        { "print.printer_setup", "D&rucker..." },
        { "print.page_setup", "Se&ite..." },
        { "message.print_absent", "Drucken aus dieser Anwendung nicht möglich." },
        { "message.print_done", "Druck abgeschlossen." },
        { "message.print_failed", "{0} konnte nicht gedruckt werden." },

        // The following are used on the printout
        { "printable.row_ids", "ABCDEFGHIJKLMNOPQRSTUVWXYZ" },
        { "printable.header", "{0, date, medium} - {1}" },
        { "printable.footer", "{0}{1, number, integer}" },

        /** Subquery picker dialog. */

        { "input.title_subqueries", "Unterabfrage auswählen" },
        { "input.subqueries", "Aufgerufene Unterabfragen:" },

        // Accessible name for Swing components

        { "accessible_name.subqueries", "Unterabfragen" },
        { "accessible_name.tree", "Struktur" },
        { "accessible_name.details", "Details" },
        { "accessible_name.advanceddetails", "Erweiterte Details" },
        { "ok_description", "Verarbeitet die Eingaben und führt Standardaktionen durch, z.B. das Schließen des Dialogfelds" },
        { "cancel_description", "Bricht den aktuellen Vorgang ab und schließt das Dialogfeld" },

        /** Error messages shown to the user. */

        { "error", "Fehler" },
        { "error.no_plan", "Kein Plan." },
        { "error.invalid_plan.message", "Ungültiger Plan." },

        { "help.error.message", "Hilfedatei nicht gefunden." },

        { "view.runtime", "{0, number, ##0.00}%" },

        /** Common strings. */

        { "completed", "Abgeschlossen" },
        { "ok", "OK" },
        { "cancel", "Abbrechen" },
    };
}
