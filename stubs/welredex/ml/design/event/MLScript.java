package welredex.ml.design.event;

/**
 * Stand-in for the synchronization design library's script text of an event,
 * with its language and, for generated scripts, the error that kept it from
 * being generated.
 */
public class MLScript {

	private final String _text;
	private final MLScriptType _type;
	private final String _error;

	public MLScript(String text, MLScriptType type) {
		this(text, type, null);
	}

	public MLScript(String text, MLScriptType type, String error) {
		_text = text;
		_type = type;
		_error = error;
	}

	public String getText() {
		return _text;
	}

	public MLScriptType getType() {
		return _type;
	}

	public boolean hasError() {
		return _error != null;
	}

	public String getError() {
		return _error;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MLScript)) {
			return false;
		}
		MLScript s = (MLScript) o;
		return java.util.Objects.equals(_text, s._text) && _type == s._type && java.util.Objects.equals(_error, s._error);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(_text);
	}

	@Override
	public String toString() {
		return _text;
	}
}
