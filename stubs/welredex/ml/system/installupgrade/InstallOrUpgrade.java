package welredex.ml.system.installupgrade;

/**
 * Stand-in for the synchronization design library class InstallOrUpgrade.
 */
public class InstallOrUpgrade {
}
