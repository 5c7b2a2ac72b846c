package welredex.ml.system.installupgrade;

/**
 * Stand-in for the synchronization design library class AbstractConnectionWriter.
 */
public class AbstractConnectionWriter {
}
