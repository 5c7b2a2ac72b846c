package welredex.ml.design.mapping;

/**
 * Stand-in for the synchronization design library class ConflictDetection.
 */
public enum ConflictDetection {
	COLUMN_BASED, NONE, ROW_BASED;
}
