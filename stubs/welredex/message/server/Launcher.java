package welredex.message.server;

/**
 * Stand-in for the messaging server's launcher; only its failure type is used here.
 */
public class Launcher {

    /** The server, or the store it is to run on, cannot be started. */
    public static class LauncherException extends Exception {

        public LauncherException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
