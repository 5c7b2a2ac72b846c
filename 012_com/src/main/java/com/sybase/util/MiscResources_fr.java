/*
 * Supplies French text for a resource bundle: getContents hands MiscResourcesBase a table that
 * pairs each key with its translated string.
 */
package com.sybase.util;

public class MiscResources_fr extends MiscResourcesBase
{
    /**
     * Each row is a key and its French value, and the keys match those in the Japanese table. In
     * menu labels an ampersand comes before one letter of the label. In ABOUT_PERFORMANCE_DATA,
     * {0} is a positional placeholder that is filled with a value when the text is formatted.
     */
    static final Object[][] _contents =
    {
		{"SYSTEM_TRAY_OPEN_MENU_ITEM",                          "Ouvrir"},
		{"SYSTEM_TRAY_EXIT_MENU_ITEM",                          "Quitter"},

		{"COMPONENT_CONTEXT_MENU_CUT_ITEM",                     "Cou&per"},
		{"COMPONENT_CONTEXT_MENU_COPY_ITEM",                    "&Copier"},
		{"COMPONENT_CONTEXT_MENU_COPY_CELL_ITEM",               "C&opier la cellule"},
		{"COMPONENT_CONTEXT_MENU_COPY_ROW_ITEM",                "Copier la li&gne"},
		{"COMPONENT_CONTEXT_MENU_PASTE_ITEM",                   "Co&ller"},
		{"COMPONENT_CONTEXT_MENU_DELETE_ITEM",                  "Suppri&mer"},
		{"COMPONENT_CONTEXT_MENU_SELECT_ALL_ITEM",              "S\u00e9lectionner &tout"},

		{"ABOUT_PERFORMANCE_DATA",                              "{0} assure un suivi de la fréquence d'utilisation de ses principaux composants.  En cas de défaillance logicielle, il peut ainsi créer un rapport permettant à SAP de diagnostiquer plus facilement le problème.  Si vous activez cette option, le logiciel transmettra régulièrement ces informations à SAP.  Celles-ci nous servent uniquement à améliorer les performances et la stabilité du produit."},
		{"SQL_ANYWHERE_PRODUCT_NAME",                           "SQL Anywhere"},

		{"READ_MORE_ABOUT_PERFORMANCE_DATA",                    "En savoir plus sur les données de performance et leur utilisation."},
		{"PERFORMANCE_DATA_GROUPBOX_TITLE",                     "Données de performance"},
		{"SEND_PERFORMANCE_DATA_CB",                            "&Envoyer les données de performance"},

		{"SEND_PERFORMANCE_DATA_WEB_BROWSER_TITLE",             "Sybase"},
    };

    /**
     * Returns the static array itself, not a copy, so any change a caller made to it would affect
     * every later lookup.
     */
    public Object[][] getContents()
    {
        return _contents;
    }
}
