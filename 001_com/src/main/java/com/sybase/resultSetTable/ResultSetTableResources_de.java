/*
 * German texts for the result set table, stored under the same keys as the English base bundle.
 * getBundle picks this class for German locales. Any key missing here, such as COPY_CAPTION or
 * ERR_NOT_ENOUGH_MEMORY_TO_COPY, is looked up in the base class through the parent chain.
 */
package com.sybase.resultSetTable;

public class ResultSetTableResources_de extends ResultSetTableResourcesBase
{
    /**
     * getChar returns the first character of a mnemonic value, so EDIT_MNEMONIC yields 'B', the B
     * of Bearbeiten. getFormatted fills the {0} in INVALID_VALUE_FOR_COLUMN through MessageFormat.
     */
    static final Object[][] _contents = 
    {
         { COPY,                          "Kopieren" },
         { COPY_MNEMONIC,                 "K" },
         { COPY_CELL,                     "Zelle kopieren" },
         { COPY_CELL_MNEMONIC,            "Z" },
         { EDIT,                          "Bearbeiten" },
         { EDIT_MNEMONIC,                 "B" },
         { INSERT,                        "Hinzufügen" },
         { INSERT_MNEMONIC,               "H" },
         { DELETE,                        "Löschen" },
         { DELETE_MNEMONIC,               "L" },
         { UPDATE,                        "Aktualisieren" },
         { UPDATE_MNEMONIC,               "k" },
         { CANCEL,                        "Abbrechen" },
         { CANCEL_MNEMONIC,               "A" },         
         { INVALID_VALUE_FOR_COLUMN,      "Ungültiger Wert für Spalte {0}" },
         { CANT_DELETE_ROW_UNKNOWN_TABLE, "Zeilen können nicht gelöscht werden, da die Quelltabelle unbekannt ist." },
         { CANT_UPDATE_ROW_UNKNOWN_TABLE, "Zeile kann nicht aktualisiert werden, da die Quelltabelle unbekannt ist." },
         { CANT_INSERT_ROW_UNKNOWN_TABLE, "Zeile kann nicht eingefügt werden, da die Quelltabelle unbekannt ist." },
         { OUT_OF_MEMORY,                 "Kein Speicher mehr" },
         { JAVA_OBJECT,                   "(Java-Objekt)" },
     };

    public Object[][] getContents()
    {
       return _contents;
    }
}
