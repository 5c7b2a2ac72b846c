/*
 * Holds the French text for the same keys the base class declares, in the same row layout as the
 * other locale classes. ResourceBundle picks this class by its _fr suffix when the default
 * locale's language is French. The base's get and getFormatted then read values from the table
 * that getContents returns.
 */
package com.welredex.textCompleter;

/**
 * The French subclass of TextCompleterResourcesBase.
 */
public class TextCompleterResources_fr extends TextCompleterResourcesBase {

	/**
	 * Only the key in each row matters for lookup, not the row's position, so rows can be
	 * reordered freely. A key listed twice would leave only one of its values reachable. A
	 * placeholder's number selects the getFormatted argument by position. For example,
	 * TABLE_OWNED_BY with "HR" becomes "Table appartenant à HR", and COLUMN_IN_TABLE_WITH_OWNER
	 * with "SALES" and "ORDERS" becomes "Colonne dans SALES.ORDERS". Ampersands are part of the
	 * stored text and are returned unchanged by get.
	 */
	static final Object[][] _contents = {

		{ CUSTOMIZER_TITLE,               "Saisie automatique du texte" },

		{ INTRODUCTION,                   "Si vous appuyez sur {0} dans l'éditeur, une fenêtre de saisie automatique de texte s'ouvre. "+
		                                  "Elle contient les noms des objets de la base de données. Les options de cette page vous " +
		                                  "permettent de gérer l'utilisation de cette fonctionnalité. " },

		{ WHAT_OBJECTS_DO_YOU_WANT,       "Quels objets voulez-vous voir figurer dans la liste ?" },

		{ TABLES_AND_VIEWS,               "&Tables et vues" },

		{ COLUMNS,                        "&Colonnes" },

		{ STORED_PROCEDURES,              "&Procédures stockées" },

		{ FUNCTIONS,                      "&Fonctions SQL (ABS, COUNT ou SUBSTRING, par exemple)" },

		{ SHOW_SYSTEM_OBJECTS,            "Afficher les ob&jets système" },

		{ SHOW_TOOLTIPS,                  "Afficher les info-bu&lles" },

		{ SHOW_OWNER_NAMES,               "Afficher les n&oms des propriétaires" },

		{ QUOTE_IDENTIFIERS,              "Placer les identificateurs entre &guillemets" },

		{ AUTOMATICALLY_COMPLETE_TEXT,    "Compléter &automatiquement le texte" },

		{ ABOUT_AUTOMATICALLY_COMPLETE_TEXT,
		                                 "Si vous cochez cette case, le nom de l'identificateur est complété "+
		                                 "automatiquement lorsque vous commencez à le saisir, s'il n'existe qu'une "+
		                                 "occurrence correspondante. Sinon, la fenêtre de saisie automatique de "+
		                                 "texte s'ouvre normalement." },

		{ EMPTY_LIST_ITEM,                "(Aucune correspondance. Utilisez la touche de tabulation pour afficher la liste complète.)" },

		{ OBJECT_WITH_DOTTED_QUALIFIER,   "{0} ({1}.{2})" },

		{ OBJECT_WITH_QUALIFIER,          "{0} ({1})" },

		{ TABLE_OWNED_BY,                 "Table appartenant à {0}" },

		{ TABLE,                          "Table" },

		{ GLOBAL_TEMPORARY_TABLE,         "Table temporaire globale" },

		{ GLOBAL_TEMPORARY_TABLE_OWNED_BY, "Table temporaire globale appartenant à {0}" },

		{ SYSTEM_TABLE,                     "Table système" },

		{ SYSTEM_TABLE_OWNED_BY,            "Table système appartenant à {0}" },

		{ VIEW_OWNED_BY,                    "Vue appartenant à {0}" },

		{ VIEW,                             "Vue" },

		{ MATERIALIZED_VIEW,                "Vue matérialisée" },

		{ MATERIALIZED_VIEW_OWNED_BY,       "Vue matérialisée appartenant à {0}" },

		{ COLUMN_IN_TABLE,                 "Colonne dans {0}" },

		{ COLUMN_IN_TABLE_WITH_OWNER,      "Colonne dans {0}.{1}" },

		{ PROCEDURE_OWNED_BY,              "Procédure appartenant à {0}" },

	};

    /**
     * Returns the one static array itself rather than a copy. Any change to its rows would
     * therefore show up for every instance of this bundle.
     */
    public Object [][] getContents() {
        return _contents;
    }
}
