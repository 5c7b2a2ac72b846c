package welredex.ml.design.event;

/**
 * Stand-in for the synchronization design library's script languages.
 */
public enum MLScriptType {
	SQL, JAVA, DNET;
}
