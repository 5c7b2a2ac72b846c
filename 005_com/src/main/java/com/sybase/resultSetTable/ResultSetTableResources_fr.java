/*
 * French texts for the same keys, used when the default locale's language is French; the message
 * keys written as literal strings in the English bundle are not translated here and resolve there.
 */
package com.sybase.resultSetTable;

public class ResultSetTableResources_fr extends ResultSetTableResourcesBase
{
    /**
     * Called by ListResourceBundle on first lookup, like the other language bundles.
     */
    public Object[][] getContents()
    {
        return _contents;
    }

    /**
     * Each constant key appears once here. A key added only to this table would be found only
     * under a French locale, because the English parent is searched after this bundle, never the
     * other way round.
     */
    static final Object[][] _contents =
    {
        { COPY, "&Copier" },
        { COPY_CELL, "Copier la ce&llule" },
        { EDIT, "Modifi&er la ligne" },
        { INSERT, "&Ajouter une ligne" },
        { DELETE, "&Supprimer la ligne" },
        { UPDATE, "Mettre à jo&ur" },
        { CANCEL, "A&nnuler" },
        { DATA_TYPE, "Type de données :" },
        { ALLOWS_NULLS, "Autorise les valeurs NULL :" },
        { YES, "Oui" },
        { NO, "Non" },
        { UNKNOWN, "Inconnu" },
        { DEFAULT, "Par défaut" },

        { OK_BUTTON, "OK" },
        { CANCEL_BUTTON, "Annuler" },

        { TIME_EDITOR_TIME, "&Heure" },
        { TIME_EDITOR_NULL, "Valeur &NULL" },
        { TIME_EDITOR_DEFAULT, "&Par défaut" },

        { DATE_EDITOR_DATE, "D&ate" },
        { DATE_EDITOR_NULL, "Valeur &NULL" },
        { DATE_EDITOR_DEFAULT, "&Par défaut" },

        { TIMESTAMP_EDITOR_TIMESTAMP, "&Estampille" },
        { TIMESTAMP_EDITOR_TIME, "&Heure :" },
        { TIMESTAMP_EDITOR_DATE, "D&ate :" },
        { TIMESTAMP_EDITOR_NULL, "Valeur &NULL" },
        { TIMESTAMP_EDITOR_DEFAULT, "&Par défaut" },

        { INVALID_VALUE_FOR_COLUMN, "Valeur incorrecte pour la colonne {0}" },
        { CANT_DELETE_ROW_UNKNOWN_TABLE, "Impossible de supprimer les lignes car la table source est inconnue." },
        { CANT_UPDATE_ROW_UNKNOWN_TABLE, "Impossible de mettre la ligne à jour car la table source est inconnue." },
        { CANT_INSERT_ROW_UNKNOWN_TABLE, "Impossible d'insérer la ligne car la table source est inconnue." },
        { OUT_OF_MEMORY, "Mémoire saturée" },
        { JAVA_OBJECT, "(objet Java)" },
        { REFRESH_TABLE_BEFORE_DELETING, "Vous devez actualiser cette table pour pouvoir supprimer une ligne." },
    };
}
