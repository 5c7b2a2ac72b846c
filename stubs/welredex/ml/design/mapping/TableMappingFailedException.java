package welredex.ml.design.mapping;

/**
 * Stand-in for the synchronization design library's error of a mapping generator.
 */
public class TableMappingFailedException extends Exception {

	public TableMappingFailedException(String message) {
		super(message);
	}
}
