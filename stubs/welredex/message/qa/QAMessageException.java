package welredex.message.qa;

/**
 * Stand-in for the messaging client library's exception for a message that cannot be built,
 * read or sent.
 */
public class QAMessageException extends Exception {

    public QAMessageException(String message, Throwable cause) {
        super(message, cause);
    }
}
