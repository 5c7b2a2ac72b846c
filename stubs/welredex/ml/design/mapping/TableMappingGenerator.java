package welredex.ml.design.mapping;

import java.util.List;

import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;

/**
 * Stand-in for the synchronization design library's mapping generator: maps
 * remote tables and columns to consolidated ones.
 */
public interface TableMappingGenerator {

	/** Maps the given remote columns of remoteTable to columns of consolidatedTable. */
	ColumnMapping[] generateColumnMappings(List remoteColumns, DTable remoteTable, DTable consolidatedTable, boolean caseSensitive)
			throws TableMappingFailedException;

	/** Maps the given remote tables to consolidated tables. */
	TableMapping[] generateTableMappings(List remoteTables, DSchema remoteSchema, DSchema consolidatedSchema, boolean caseSensitive)
			throws TableMappingFailedException;
}
