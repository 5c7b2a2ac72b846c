package welredex.ml.design.mapping;

/**
 * Stand-in for the synchronization design library class DeleteTrackingMode.
 */
public enum DeleteTrackingMode {
	LOGICAL, NONE, SHADOW, TRUNCATE;
}
