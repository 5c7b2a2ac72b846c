/*
 * French texts for the result set table, keyed by the same constants as the English base class,
 * which supplies any entry missing here, such as COPY_CAPTION.
 */
package com.sybase.resultSetTable;

public class ResultSetTableResources_fr extends ResultSetTableResourcesBase 
{
    /**
     * The apostrophe in the CANT_INSERT_ROW_UNKNOWN_TABLE text comes through get unchanged, but
     * MessageFormat, which getFormatted uses, reads a single quote as the start of quoted text and
     * drops it. COPY_CELL_MNEMONIC 'l' matches the l in cellule.
     */
    static final Object[][] _contents = 
    {
         { COPY,                         "Copier" },
         { COPY_MNEMONIC,                "C" },
         { COPY_CELL,                    "Copier la cellule" },
         { COPY_CELL_MNEMONIC,           "l" },
         { EDIT,                         "Modifier" },
         { EDIT_MNEMONIC,                "M" },
         { INSERT,                       "Ajouter" },
         { INSERT_MNEMONIC,              "A" },
         { DELETE,                       "Supprimer" },
         { DELETE_MNEMONIC,              "S" },
         { UPDATE,                       "Mettre à jour" },
         { UPDATE_MNEMONIC,              "T" },
         { CANCEL,                       "Annuler" },
         { CANCEL_MNEMONIC,              "n" },         
         { INVALID_VALUE_FOR_COLUMN,     "Valeur incorrecte pour la colonne {0}" },
         { CANT_DELETE_ROW_UNKNOWN_TABLE,"Impossible de supprimer la ou les lignes car la table source est inconnue." },
         { CANT_UPDATE_ROW_UNKNOWN_TABLE,"Impossible de mettre la ligne à jour car la table source est inconnue." },
         { CANT_INSERT_ROW_UNKNOWN_TABLE,"Impossible d'insérer la ligne car la table source est inconnue." },
         { OUT_OF_MEMORY,                "Mémoire saturée" },
         { JAVA_OBJECT,                  "(objet Java)" },
     };

    public Object[][] getContents()
    {
       return _contents;
    }
}
