package welredex.objrepos;

/**
 * Stand-in for the object repository library's exception for a repository that cannot be set up.
 */
public class ObjectRepositoryInitializationException extends ObjectRepositoryException {

    public ObjectRepositoryInitializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
