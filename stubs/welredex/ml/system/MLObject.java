package welredex.ml.system;

/**
 * Stand-in for the synchronization design library class MLObject.
 */
public class MLObject {
}
