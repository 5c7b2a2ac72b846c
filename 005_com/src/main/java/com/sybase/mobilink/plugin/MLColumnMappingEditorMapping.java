package com.sybase.mobilink.plugin;

import welredex.ml.design.mapping.ColumnMapping;

/**
 * Pairs the live column mapping with a copy used for comparison and restore. A null copy means
 * isModified always returns false.
 */
public class MLColumnMappingEditorMapping {
  private ColumnMapping _columnMapping;
  private ColumnMapping _columnMappingCache;


  public MLColumnMappingEditorMapping(ColumnMapping columnMapping, ColumnMapping columnMappingCache) {
    super();
    _columnMapping = columnMapping;
    _columnMappingCache = columnMappingCache;
  }


  public ColumnMapping getColumnMapping() {
    return _columnMapping;
  }


  public boolean isModified() {
    /*
     * If there is a column mapping copy than determine if the current column mapping is equal to the
     * column mapping copy. If they are not then the column mapping has been modified.
     * 
     * Otherwise if no column mapping copy, then the column mapping has not been modified since there
     * is no way to compare it with a column mapping copy. This occurs when null is passed to the
     * constructor method for the column mapping copy.
     */
    return (_columnMappingCache != null) ? (!(_columnMapping.equals(_columnMappingCache))) : false;
  }


  /**
   * Requires a non-null copy. Only the enabled flag and the consolidated column are restored from
   * it.
   */
  public void cancelModify() {
    /*
     * Restore the original values from the copy to the current column mapping.
     */
    _columnMapping.setEnabled(_columnMappingCache.isEnabled());
    _columnMapping.setConsolidatedColumn(_columnMappingCache.getConsolidatedColumn());
  }
}
