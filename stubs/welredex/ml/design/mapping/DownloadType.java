package welredex.ml.design.mapping;

/**
 * Stand-in for the synchronization design library class DownloadType.
 */
public enum DownloadType {
	CUSTOM, SNAPSHOT, TIMESTAMP;
}
