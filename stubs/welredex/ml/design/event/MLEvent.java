package welredex.ml.design.event;

/**
 * Stand-in for the synchronization design library's event of a model: the
 * generated script and the user's script, which takes precedence.
 */
public abstract class MLEvent {

	private final MLEventID _eventID;
	private MLScript _generatedScript;
	private MLScript _userScript;
	private boolean _dirty = true;

	protected MLEvent(MLEventID eventID) {
		_eventID = eventID;
	}

	public MLEventID getEventID() {
		return _eventID;
	}

	public MLScript getGeneratedScript() {
		return _generatedScript;
	}

	public void setGeneratedScript(MLScript script) {
		_generatedScript = script;
		_dirty = false;
	}

	public MLScript getUserScript() {
		return _userScript;
	}

	public void setUserScript(MLScript script) {
		_userScript = script;
	}

	/** The script the server runs: the user's if there is one, else the generated one. */
	public MLScript getEffectiveScript() {
		return _userScript != null ? _userScript : _generatedScript;
	}

	/** A dirty event has its generated script made again by the script generator. */
	public boolean isDirty() {
		return _dirty;
	}

	public void setDirty(boolean dirty) {
		_dirty = dirty;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		MLEvent e = (MLEvent) o;
		return _eventID == e._eventID && java.util.Objects.equals(_userScript, e._userScript);
	}

	@Override
	public int hashCode() {
		return _eventID.hashCode();
	}
}
