package welredex.message.connector.forward;

/**
 * Stand-in for the messaging server's forwarding connector. The server store names a
 * connector's implementation by class name; the stand-in server runs no connectors.
 */
public class ForwardConnector {
}
