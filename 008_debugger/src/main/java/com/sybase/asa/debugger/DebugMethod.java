package com.sybase.asa.debugger;

/**
 * Java Method support - extends DebugField
 */
public class DebugMethod extends DebugField {

    /**
     * -1 means not yet fetched. A method whose line number really is -1 is queried again on every
     * call.
     */
    private int _line = -1;

    /**
     * Null until the first GetLocals. After that every caller receives the same array.
     */
    private DebugLocal[] _locals;

    public DebugMethod(DebugAPI debugger, int id) throws DebugException {
        super(debugger, id);
    }

    /**
     * Clear break point in this method (java only)
     * 
     * @param offset
     *            offset of line number to break at
     */
    public void BreakClear(int offset) throws DebugException {
        _debugger.MethodBreakClear(this._id, offset);
    }

    /**
     * Set break point in this method (java only)
     * 
     * @param offset
     *            offset of line number to break at
     */
    public void BreakSet(int offset) throws DebugException {
        _debugger.MethodBreakSet(this._id, offset);
    }

    /**
     * Get byte code and line number tables.
     * 
     * @param offset
     *            starting offset
     * @param buf
     *            pointer to output buffer
     * @param bufferLimit
     *            bytes of byte code to copy to buffer
     */
    public int GetCode(int offset, byte buf[], int bufferLimit) {
        // Returns the debugger's result unchanged. At most bufferLimit bytes are requested into
        // buf.
        return _debugger.MethodCode(this._id, offset, buf, bufferLimit);
    }

    /**
     * Get line number of this method (java only)
     * 
     * @return line number
     */
    public int GetLineNumber() throws DebugException {
        if (this._line == -1) {
            this._line = _debugger.MethodLineNumber(this._id);
        }
        return this._line;
    }

    /**
     * Get array of DebugLocal for this method (java only)
     * 
     * @return array of locals
     */
    public DebugLocal[] GetLocals() throws DebugException {
        if (this._locals == null) {
            this._locals = _debugger.MethodLocals(this._id);
        }
        return this._locals;
    }

    /**
     * Get id of this method
     */
    int GetId() {
        return this._id;
    }

    /**
     * Get name of method (java only)
     */
    @Override
    public String GetName() throws DebugException {
        // Uses MethodName instead of the inherited FieldName lookup. The result is cached in the
        // shared _name field.
        if (_name == null) {
            this._name = _debugger.MethodName(this._id);
        }
        return this._name;
    }

    /**
     * Get text to display in list box (implements IDebugDisplayText)
     */
    @Override
    public String getDisplayText() throws DebugException {
        return this.GetName();
    }

}
