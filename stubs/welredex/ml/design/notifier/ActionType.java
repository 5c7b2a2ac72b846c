package welredex.ml.design.notifier;

/**
 * Stand-in for the synchronization design library class ActionType.
 */
public enum ActionType {
	POST, RUN;
}
