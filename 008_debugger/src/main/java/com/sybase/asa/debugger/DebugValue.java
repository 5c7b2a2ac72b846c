/*
 * Acts as the accumulator of expression evaluation. Each operator first loads both operands, picks
 * long, double, string or boolean arithmetic from their kinds, and overwrites this value with the
 * result. Only _kind says which value field is current, and the other fields can keep stale
 * contents. Assign is the one operation that writes into the VM, and only when this value is still
 * an address.
 */
package com.sybase.asa.debugger;

/**
 * A value met while evaluating a debugger expression: a boolean, an integer (held as long), a
 * floating point number, a character, a string, or the address of a Java value in the VM. The
 * operators change the value in place; an address is read first, so the result is a plain
 * value. Integers mixed with floating point give floating point, anything added to a string
 * gives a string.
 */
public class DebugValue {

    private static final int V_BOOLEAN = 0;
    private static final int V_LONG = 1;
    private static final int V_DOUBLE = 2;
    private static final int V_CHAR = 3;
    private static final int V_STRING = 4;
    private static final int V_ADDRESS = 5;

    /**
     * Holds one of the V_ constants and decides which of the fields below holds the value.
     */
    private int _kind;
    private boolean _bool;
    private long _long;
    private double _double;
    private char _char;
    private String _string;
    /**
     * These are only meaningful while _kind is V_ADDRESS. load sets both to null, so a value that
     * has been read can no longer be written back.
     */
    private DebugClass _cls;
    private DebugAddress _addr;

    /**
     * These are set only by SetArrayRange; no operator here reads them or clears them.
     */
    private boolean _isArrayRange = false;
    private int _startIndex;
    private int _endIndex;

    public DebugValue(boolean b) {
        _kind = V_BOOLEAN;
        _bool = b;
    }

    public DebugValue(long l) {
        _kind = V_LONG;
        _long = l;
    }

    public DebugValue(double d) {
        _kind = V_DOUBLE;
        _double = d;
    }

    public DebugValue(char c) {
        _kind = V_CHAR;
        _char = c;
    }

    public DebugValue(String s) {
        _kind = V_STRING;
        _string = s;
    }

    public DebugValue(IDebugClass cls, DebugAddress addr) {
        _kind = V_ADDRESS;
        // The cast throws ClassCastException if cls is any IDebugClass that is not a DebugClass.
        _cls = (DebugClass) cls;
        _addr = addr;
    }

    public boolean isAddress() {
        return _kind == V_ADDRESS;
    }

    public DebugAddress getAddr() {
        return _addr;
    }

    public DebugClass getDebugClass() {
        return _cls;
    }

    public void SetArrayRange(int start, int end) {
        _isArrayRange = true;
        _startIndex = start;
        _endIndex = end;
    }

    public boolean isArrayRange() {
        return _isArrayRange;
    }

    public int GetStartIndex() {
        return _startIndex;
    }

    public int GetEndIndex() {
        return _endIndex;
    }

    /**
     * Replaces an address by the value stored there, read by the class's classification.
     */
    private void load() throws DebugException {
        if (_kind != V_ADDRESS) {
            return;
        }
        // Any classification other than those listed throws ErrorNotAValue and leaves the address
        // in place.
        switch (_cls.Classify()) {
        case 0:
            _bool = _addr.GetBoolean();
            _kind = V_BOOLEAN;
            break;
        case 1:
        case 3:
        case 4:
        case 5:
            // Classifications 1, 3, 4 and 5 are all read through GetLong, and each becomes a
            // V_LONG.
            _long = _addr.GetLong();
            _kind = V_LONG;
            break;
        case 2:
            _char = _addr.GetChar();
            _kind = V_CHAR;
            break;
        case 6:
        case 7:
            _double = _addr.GetDouble();
            _kind = V_DOUBLE;
            break;
        case 10:
            _string = _addr.GetString();
            _kind = V_STRING;
            break;
        default:
            throw new DebugException(Util.rs("ErrorNotAValue"));
        }
        _cls = null;
        _addr = null;
    }

    private boolean isIntegral() {
        // char and boolean count as integers, so the bitwise operators, shifts and Not accept
        // them.
        return _kind == V_LONG || _kind == V_CHAR || _kind == V_BOOLEAN;
    }

    private long longValue() throws DebugException {
        switch (_kind) {
        case V_BOOLEAN:
            return _bool ? 1 : 0;
        case V_LONG:
            return _long;
        case V_DOUBLE:
            // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
            return (long) _double;
        case V_CHAR:
            return _char;
        default:
            // A string reaches this case, so any arithmetic on text throws ErrorNotANumber.
            throw new DebugException(Util.rs("ErrorNotANumber"));
        }
    }

    private double doubleValue() throws DebugException {
        return _kind == V_DOUBLE ? _double : longValue();
    }

    private void setLong(long l) {
        _kind = V_LONG;
        _long = l;
    }

    private void setDouble(double d) {
        _kind = V_DOUBLE;
        _double = d;
    }

    public boolean GetBoolean() throws DebugException {
        load();
        switch (_kind) {
        case V_BOOLEAN:
            return _bool;
        case V_DOUBLE:
            return _double != 0;
        case V_STRING:
            return Boolean.valueOf(_string).booleanValue();
        default:
            // A long or char is true when it is nonzero.
            return longValue() != 0;
        }
    }

    public int GetInt() throws DebugException {
        load();
        // Keeps the low 32 bits, so 4294967297 gives 1.
        return (int) longValue();
    }

    /**
     * Negative, zero or positive as this value is less than, equal to or greater than the
     * other. Strings compare as text, anything else as numbers.
     */
    public int Compare(DebugValue other) throws DebugException {
        load();
        other.load();
        if (_kind == V_STRING || other._kind == V_STRING) {
            // A string on either side compares as text, so 10 against "9" is negative because "1"
            // sorts before "9".
            return toString().compareTo(other.toString());
        }
        if (_kind == V_DOUBLE || other._kind == V_DOUBLE) {
            // Double.compare puts NaN above every other value and -0.0 below 0.0.
            return Double.compare(doubleValue(), other.doubleValue());
        }
        long a = longValue();
        long b = other.longValue();
        // Explicit comparisons are used because subtracting two longs that are far apart would
        // overflow.
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    /**
     * Stores the other value here; an address gets it written into the VM.
     */
    public void Assign(DebugValue other) throws DebugException {
        other.load();
        if (_kind == V_ADDRESS) {
            // The target stays an address, and the text is written under the target's own
            // classification rather than the source's kind.
            _addr.Set(_cls.Classify(), other.toString());
            return;
        }
        // Every field is copied whichever one is current, so _kind alone still decides the value.
        _kind = other._kind;
        _bool = other._bool;
        _long = other._long;
        _double = other._double;
        _char = other._char;
        _string = other._string;
    }

    public void Add(DebugValue other) throws DebugException {
        load();
        other.load();
        if (_kind == V_STRING || other._kind == V_STRING) {
            // Order matters: "a" plus 1 gives "a1", while 1 plus "a" gives "1a".
            _string = toString() + other.toString();
            _kind = V_STRING;
        } else if (_kind == V_DOUBLE || other._kind == V_DOUBLE) {
            setDouble(doubleValue() + other.doubleValue());
        } else {
            // Booleans and chars take part as numbers: 'a' plus 1 gives the long 98, and true plus
            // 2 gives 3.
            setLong(longValue() + other.longValue());
        }
    }

    public void Sub(DebugValue other) throws DebugException {
        load();
        other.load();
        if (_kind == V_DOUBLE || other._kind == V_DOUBLE) {
            setDouble(doubleValue() - other.doubleValue());
        } else {
            setLong(longValue() - other.longValue());
        }
    }

    public void Mul(DebugValue other) throws DebugException {
        load();
        other.load();
        if (_kind == V_DOUBLE || other._kind == V_DOUBLE) {
            setDouble(doubleValue() * other.doubleValue());
        } else {
            setLong(longValue() * other.longValue());
        }
    }

    public void Div(DebugValue other) throws DebugException {
        load();
        other.load();
        if (_kind == V_DOUBLE || other._kind == V_DOUBLE) {
            // Floating point division by zero gives infinity or NaN without an error.
            setDouble(doubleValue() / other.doubleValue());
        } else {
            long divisor = other.longValue();
            if (divisor == 0) {
                throw new DebugException(Util.rs("ErrorDivideByZero"));
            }
            setLong(longValue() / divisor);
        }
    }

    public void Mod(DebugValue other) throws DebugException {
        load();
        other.load();
        if (_kind == V_DOUBLE || other._kind == V_DOUBLE) {
            setDouble(doubleValue() % other.doubleValue());
        } else {
            long divisor = other.longValue();
            if (divisor == 0) {
                throw new DebugException(Util.rs("ErrorDivideByZero"));
            }
            // The sign follows the dividend: -7 % 3 gives -1.
            setLong(longValue() % divisor);
        }
    }

    private void requireIntegral(DebugValue other) throws DebugException {
        load();
        other.load();
        if (!isIntegral() || !other.isIntegral()) {
            throw new DebugException(Util.rs("ErrorNotAnInteger"));
        }
    }

    /**
     * Bitwise or; two booleans give a boolean.
     */
    public void Or(DebugValue other) throws DebugException {
        requireIntegral(other);
        // The result stays a boolean only when both sides are booleans; true | 4 gives the long 5.
        if (_kind == V_BOOLEAN && other._kind == V_BOOLEAN) {
            _bool = _bool | other._bool;
        } else {
            setLong(longValue() | other.longValue());
        }
    }

    public void EOr(DebugValue other) throws DebugException {
        requireIntegral(other);
        if (_kind == V_BOOLEAN && other._kind == V_BOOLEAN) {
            _bool = _bool ^ other._bool;
        } else {
            setLong(longValue() ^ other.longValue());
        }
    }

    public void And(DebugValue other) throws DebugException {
        requireIntegral(other);
        if (_kind == V_BOOLEAN && other._kind == V_BOOLEAN) {
            _bool = _bool & other._bool;
        } else {
            setLong(longValue() & other.longValue());
        }
    }

    public void Lsh(DebugValue other) throws DebugException {
        requireIntegral(other);
        // Only the low 6 bits of the count are used, so 1 << 65 gives 2.
        setLong(longValue() << other.longValue());
    }

    public void Rsh(DebugValue other) throws DebugException {
        requireIntegral(other);
        // The shift keeps the sign: -8 >> 1 gives -4.
        setLong(longValue() >> other.longValue());
    }

    public void URsh(DebugValue other) throws DebugException {
        requireIntegral(other);
        // The shift fills with zeros: -8 >>> 60 gives 15.
        setLong(longValue() >>> other.longValue());
    }

    public void Neg() throws DebugException {
        load();
        // A double stays a double; any other kind becomes a long, so true gives -1 and 'a' gives
        // -97.
        if (_kind == V_DOUBLE) {
            _double = -_double;
        } else {
            setLong(-longValue());
        }
    }

    /**
     * Bitwise complement.
     */
    public void Not() throws DebugException {
        load();
        if (!isIntegral()) {
            throw new DebugException(Util.rs("ErrorNotAnInteger"));
        }
        // This is bitwise, not logical: ~5 gives -6, and true becomes the long -2 rather than
        // false.
        setLong(~longValue());
    }

    /**
     * The value as text; an address shows its class and address.
     */
    public String toString() {
        switch (_kind) {
        case V_BOOLEAN:
            return String.valueOf(_bool);
        case V_LONG:
            return String.valueOf(_long);
        case V_DOUBLE:
            return String.valueOf(_double);
        case V_CHAR:
            return String.valueOf(_char);
        case V_STRING:
            return _string;
        default:
            try {
                // An address with id 255 shows as its class name followed by "@ff". If the name
                // lookup fails, only the "@" and the hex id are shown.
                return _cls.GetName() + "@" + Long.toHexString(_addr.GetID());
            } catch (DebugException e) {
                return "@" + Long.toHexString(_addr.GetID());
            }
        }
    }
}
