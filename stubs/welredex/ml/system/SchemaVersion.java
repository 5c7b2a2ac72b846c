package welredex.ml.system;

/**
 * Stand-in for the synchronization design library class SchemaVersion.
 */
public class SchemaVersion {
}
