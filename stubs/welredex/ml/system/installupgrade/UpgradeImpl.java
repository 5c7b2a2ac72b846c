package welredex.ml.system.installupgrade;

/**
 * Stand-in for the synchronization design library class UpgradeImpl.
 */
public class UpgradeImpl {
}
