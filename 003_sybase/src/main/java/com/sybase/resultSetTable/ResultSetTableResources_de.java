/*
 * German texts for the result set table, given as key/value pairs whose keys are the English
 * texts.
 */
package com.sybase.resultSetTable;

public class ResultSetTableResources_de extends ResultSetTableResourcesBase
{
  /**
   * Each label entry is followed by a one-letter entry, and the German error text keeps the {0}
   * placeholder.
   */
  static final Object[][] _contents =
  {
    { "Copy", "Kopieren" },
    { "C", "K" },
    { "Copy Cell", "Zelle kopieren" },
    { "l", "Z" },
    { "Edit", "Bearbeiten" },
    { "E", "B" },
    { "Insert", "Hinzufügen" },
    { "I", "H" },
    { "Delete", "Löschen" },
    { "D", "L" },
    { "Update", "Aktualisieren" },
    { "U", "k" },
    { "Cancel", "Abbrechen" },
    { "a", "A" },
    { "InvalidValueForColumn", "Ungültiger Wert für Spalte {0}" },
  };

  /**
   * @return table contents
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy.
    return _contents;
  }
}
