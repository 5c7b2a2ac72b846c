/*
 * Wraps a VM address id and reads or writes the value there through the DebugAPI that created it.
 * Each typed getter asks AddressGet for text under a fixed classification number and parses that
 * text, and Set hands text back through AddressSet.
 */
package com.sybase.asa.debugger;

/**
 * The address of a Java value in the VM: a local, a field, an array element or an object.
 * Id 0 is the nil address.
 */
public class DebugAddress {
    private DebugAPI _debugger;
    private long _id;

    DebugAddress(DebugAPI debugger, long id) {
        _debugger = debugger;
        _id = id;
    }

    static DebugAddress Nil(DebugAPI debugger) {
        return new DebugAddress(debugger, 0L);
    }

    public long GetID() {
        return _id;
    }

    public boolean IsNil() {
        return _id == 0L;
    }

    public int GetIdentityHashCode() throws DebugException {
        // A nil address answers 0 without sending a request.
        return IsNil() ? 0 : _debugger.AddressIdentityHashCode(_id);
    }

    private String Get(int kind) throws DebugException {
        return _debugger.AddressGet(_id, kind);
    }

    public boolean GetBoolean() throws DebugException {
        // Boolean.valueOf gives true only for the text "true" in any letter case; any other text,
        // such as "1", gives false.
        return Boolean.valueOf(Get(0)).booleanValue();
    }

    public byte GetByte() throws DebugException {
        // These parse calls throw the unchecked NumberFormatException when the server's text is
        // not a number of that type.
        return Byte.parseByte(Get(1));
    }

    public char GetChar() throws DebugException {
        String s = Get(2);
        // Empty text gives '\0'; longer text keeps only its first character.
        return s.length() == 0 ? '\0' : s.charAt(0);
    }

    public short GetShort() throws DebugException {
        return Short.parseShort(Get(3));
    }

    public int GetInt() throws DebugException {
        return Integer.parseInt(Get(4));
    }

    public long GetLong() throws DebugException {
        return Long.parseLong(Get(5));
    }

    public float GetFloat() throws DebugException {
        return Float.parseFloat(Get(6));
    }

    public double GetDouble() throws DebugException {
        return Double.parseDouble(Get(7));
    }

    public String GetString() throws DebugException {
        return Get(10);
    }

    /**
     * Stores a value, given as text, as the given classification.
     */
    void Set(int kind, String value) throws DebugException {
        _debugger.AddressSet(_id, kind, value);
    }

    public int GetArraySize() throws DebugException {
        return _debugger.ArraySize(_id);
    }

    public DebugClass GetElementClass() throws DebugException {
        return _debugger.ArrayElementClass(_id);
    }

    public DebugAddress GetArrayElement(int index) throws DebugException {
        return _debugger.ArrayElement(_id, index);
    }

    DebugAPI GetAPI() {
        return _debugger;
    }
}
