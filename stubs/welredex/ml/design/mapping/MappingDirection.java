package welredex.ml.design.mapping;

/**
 * Stand-in for the synchronization design library class MappingDirection.
 */
public enum MappingDirection {
	BOTH, DOWNLOAD, UPLOAD;
}
