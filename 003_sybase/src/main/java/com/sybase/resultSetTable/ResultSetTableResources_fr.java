/*
 * French texts for the result set table, given as key/value pairs whose keys are the English
 * texts.
 */
package com.sybase.resultSetTable;

public class ResultSetTableResources_fr extends ResultSetTableResourcesBase
{
  /**
   * Each label entry is followed by a one-letter entry, and the French error text keeps the {0}
   * placeholder.
   */
  static final Object[][] _contents =
  {
    { "Copy", "Copier" },
    { "C", "C" },
    { "Copy Cell", "Copier la cellule" },
    { "l", "l" },
    { "Edit", "Modifier" },
    { "E", "M" },
    { "Insert", "Ajouter" },
    { "I", "A" },
    { "Delete", "Supprimer" },
    { "D", "S" },
    { "Update", "Mettre à jour" },
    { "U", "T" },
    { "Cancel", "Annuler" },
    { "a", "n" },
    { "InvalidValueForColumn", "Valeur incorrecte pour la colonne {0}" },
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
