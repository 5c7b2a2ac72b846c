/*
 * Records a breakpoint at one line of a class and turns it into set and clear calls on the method
 * that owns that line, addressed by the line's program counter. The owning method is found by
 * indexing the class's method list with the line's method index, so line entries and method list
 * must come from the same class.
 */
package com.sybase.asa.debugger;

public class DebugBreak extends DebugConditional
implements IDebugDisplayText {

    private DebugClass      _cls;
    private DebugLineNumber _line;

    
    public DebugBreak(SybaseVMAPI vmapi, DebugClass cls, DebugLineNumber line) {
        super(vmapi);
        _cls = cls;
        _line = line;
    }

    
    private DebugMethod GetMethod() throws DebugException {
        DebugMethod ms[] = _cls.GetMethods();
        return ms[_line.GetMethodIndex()];
    }

    public DebugClass GetClass() {
        return _cls;
    }

    public DebugPosition GetPosition() {
        return new DebugPosition(_debugger, _cls.GetProcId(), _line.GetLine());
    }

    public int GetLine() {
        return _line.GetLine();
    }

    public int GetPC() {
        return _line.GetPC();
    }

    /**
     * A breakpoint on a method's first line is keyed as "Class.method", any other line as
     * "Class:line"; interning lets equal keys share one instance.
     */
    public String GetKey() throws DebugException {       
        String key;
        
        if (GetMethod().GetLineNumber() == _line.GetLine()) {
            key = _cls.GetName() + "." + GetMethod().GetName();
        }
        else {
            key = _cls.GetName() + ":" + _line.GetLine();
        }

        return key.intern();
    }

    public String getDisplayText() throws DebugException {
        return GetKey();
    }

    /**
     * Set and Clear go through the same method lookup and PC, so a Clear undoes the matching Set.
     */
    public void Set() throws DebugException {
        GetMethod().BreakSet(_line.GetPC());
    }

    public void Clear() throws DebugException {
        GetMethod().BreakClear(_line.GetPC());
    }
}
