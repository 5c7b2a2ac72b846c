package com.sybase.asa.debugger;

/**
 * A source line of a Java class: the line, the byte code offset it starts at and the index of
 * its method in the class's method array.
 */
public class DebugLineNumber {
	private int _line;
	private int _pc;
	private int _methodIndex;

	DebugLineNumber(int line, int pc, int methodIndex) {
		_line = line;
		_pc = pc;
		_methodIndex = methodIndex;
	}

	public int GetLine() {
		return _line;
	}

	public int GetPC() {
		return _pc;
	}

	public int GetMethodIndex() {
		return _methodIndex;
	}
}
