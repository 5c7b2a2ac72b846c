package welredex.ml.design.mapping;

/**
 * Stand-in for the synchronization design library class ConflictResolution.
 */
public enum ConflictResolution {
	CONSOLIDATED, CUSTOM, REMOTE, TIMESTAMP;
}
