package welredex.message.connector.group;

/**
 * Stand-in for the messaging server's group (destination alias) connector. The server store
 * names a connector's implementation by class name; the stand-in server runs no connectors.
 */
public class GroupConnector {
}
