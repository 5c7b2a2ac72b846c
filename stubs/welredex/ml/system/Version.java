package welredex.ml.system;

/**
 * Stand-in for the synchronization design library class Version.
 */
public class Version {
}
