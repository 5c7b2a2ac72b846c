package com.sybase.mobilink.plugin;

import java.util.Comparator;

import welredex.ml.design.mapping.TableMapping;

/**
 * Orders table mappings by their remote table, as the event editor lists them.
 */
class MLEventEditorTableMappingComparator implements Comparator<TableMapping> {

    public int compare(TableMapping m1, TableMapping m2) {
        return m1.getRemoteTable().compareTo(m2.getRemoteTable());
    }
}
