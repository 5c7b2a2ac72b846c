package welredex.ml.system.installupgrade;

/**
 * Stand-in for the synchronization design library class UserMessageDeliverer.
 */
public interface UserMessageDeliverer {
}
