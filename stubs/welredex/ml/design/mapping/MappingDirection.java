package welredex.ml.design.mapping;

/**
 * Stand-in for the synchronization design library's directions a table
 * mapping synchronizes in.
 */
public enum MappingDirection {
	BOTH, DOWNLOAD, UPLOAD;

	public boolean isUpload() {
		return this == BOTH || this == UPLOAD;
	}

	public boolean isDownload() {
		return this == BOTH || this == DOWNLOAD;
	}
}
