package welredex.ml.design.common;

/**
 * Stand-in for the synchronization design library's indenting text writer.
 */
public class PrettyPrinter {

	private final StringBuilder _text = new StringBuilder();
	private final int _indentStep;
	private int _indent;

	public PrettyPrinter(int initialIndent, int indentStep) {
		_indent = initialIndent;
		_indentStep = indentStep;
	}

	public void println(String line) {
		for (int i = 0; i < _indent; i++) {
			_text.append(' ');
		}
		_text.append(line).append('\n');
	}

	public void indent() {
		_indent += _indentStep;
	}

	public void outdent() {
		_indent = Math.max(0, _indent - _indentStep);
	}

	@Override
	public String toString() {
		return _text.toString();
	}
}
