package welredex.ml.design.deploy;

/**
 * Stand-in for the synchronization design library class StreamType.
 */
public enum StreamType {
	HTTP, HTTPS, TCPIP, TLS;
}
