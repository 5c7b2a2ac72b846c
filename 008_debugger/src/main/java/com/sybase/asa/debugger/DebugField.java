/*
 * Wraps a field handle from DebugAPI; it reads the field's access and modifier bit flags once at
 * construction and its name on first request. The flag getters test single bits of that cached
 * word. The address getters ask DebugAPI where the field lies within a given object or, for a
 * static field, pass a zero object id. finalize releases the handle through GlobalFree.
 */
package com.sybase.asa.debugger;

/**
 * Represents Java declared field - implements IDebugDisplayText
 */
public class DebugField implements IDebugConstants, IDebugDisplayText {
    
    protected DebugAPI _debugger;
    private   int _attributes;
    protected int _id;
    protected String _name;
    
    DebugField(DebugAPI debugger, int id) throws DebugException {
        _debugger = debugger;
        _id = id;
        // Every GetIs* method tests this copy, so flags are not fetched again later.
        _attributes = _debugger.FieldAttributes(this._id);
    }
    
    protected void finalize() {
        _debugger.GlobalFree(this._id);
    }
    
    public DebugClass GetClass(DebugAddress obj) throws DebugException {
        return(_debugger.FieldDynamicClass(obj.GetID(), this._id));
    }
    
    public boolean GetIsPublic() {
        // Each flag is one bit, e.g. attributes 0x09 report both public (0x01) and static (0x08).
        return !((_attributes & 0x01) == 0);
    }
    
    public boolean GetIsPrivate() {
        return !((_attributes & 0x02) == 0);
    }
    
    public boolean GetIsProtected() {
        return !((_attributes & 0x04) == 0);
    }
    
    public boolean GetIsStatic() {
        return !((_attributes & 0x08) == 0);
    }
    
    public boolean GetIsFinal() {
        return !((_attributes & 0x10) == 0);
    }
    
    public boolean GetIsVolatile() {
        return !((_attributes & 0x40) == 0);
    }
    
    public boolean GetIsTransient() {
        return !((_attributes & 0x80) == 0);
    }

    /**
     * Get name of field (java only)
     */
    public String GetName() throws DebugException {
        // Fetched once and cached in _name; DebugMethod fills the same field from MethodName
        // instead.
        if (_name == null) {
            _name = _debugger.FieldName(this._id);
        }    
        return _name;
    }    
    
    /**
     * Get text to display in list box (implements IDebugDisplayText)
     */
    public String getDisplayText() throws DebugException {
        return GetName();
    }

    /**
     * Get address of field within specified object (java only)
     */
    public DebugAddress GetAddress(DebugAddress obj) throws DebugException {
        return _debugger.FieldFieldAddress(this._id, obj.GetID());
    }

    /**
     * Get static address of field (java only)
     */
    public DebugAddress GetStaticAddress() throws DebugException {
        if (!GetIsStatic()) {
            // An instance field has no address of its own, so a Nil address is returned without
            // calling DebugAPI; a static field is looked up with object id 0L.
            return (DebugAddress.Nil(_debugger));
        } else {
            return _debugger.FieldFieldAddress(this._id, 0L);
        }
    }
    
}
