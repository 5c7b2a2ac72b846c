package welredex.message.server;

/**
 * Stand-in for the messaging server's exception for a request it could not carry out.
 */
public class ServerRequestException extends Exception {

    public ServerRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
