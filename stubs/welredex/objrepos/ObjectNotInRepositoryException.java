package welredex.objrepos;

/**
 * Stand-in for the object repository library's exception for an object that is not stored.
 */
public class ObjectNotInRepositoryException extends ObjectRepositoryException {

    public ObjectNotInRepositoryException(String message) {
        super(message);
    }
}
