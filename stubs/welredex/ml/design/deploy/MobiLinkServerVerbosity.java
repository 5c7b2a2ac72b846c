package welredex.ml.design.deploy;

/**
 * Stand-in for the synchronization design library class MobiLinkServerVerbosity.
 */
public enum MobiLinkServerVerbosity {
	DEBUG, MAXIMAL, MINIMAL, NONE;
}
