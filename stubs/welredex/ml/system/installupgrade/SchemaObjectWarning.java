package welredex.ml.system.installupgrade;

import java.util.Collection;

import welredex.ml.system.MLObject;

/**
 * Stand-in for the synchronization server setup's warning about system objects.
 */
public class SchemaObjectWarning extends Operation.Warning {

	private final Collection<MLObject> _objects;

	public SchemaObjectWarning(String message, Collection<MLObject> objects) {
		super(message);
		_objects = objects;
	}

	public Collection<MLObject> getObjects() {
		return _objects;
	}
}
