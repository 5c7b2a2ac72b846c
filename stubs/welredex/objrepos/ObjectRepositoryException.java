package welredex.objrepos;

/**
 * Stand-in for the object repository library's base exception: a read or write of a
 * repository failed.
 */
public class ObjectRepositoryException extends Exception {

    public ObjectRepositoryException(String message) {
        super(message);
    }

    public ObjectRepositoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
