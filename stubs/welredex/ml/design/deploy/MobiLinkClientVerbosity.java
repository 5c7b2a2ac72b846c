package welredex.ml.design.deploy;

/**
 * Stand-in for the synchronization design library class MobiLinkClientVerbosity.
 */
public enum MobiLinkClientVerbosity {
	DEBUG, MEDIUM, MINIMAL;
}
