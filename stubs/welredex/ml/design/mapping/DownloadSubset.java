package welredex.ml.design.mapping;

/**
 * Stand-in for the synchronization design library class DownloadSubset.
 */
public enum DownloadSubset {
	CUSTOM, NONE, REMOTE, USER;
}
