package welredex.message.qa;

/**
 * Stand-in for the messaging client library's address: a client part and a queue part, stored
 * flattened as <tt>client\queue</tt> (the queue part may be absent).
 */
public class QAAddress {

    private final String _address;
    private final String _nativeAddress;

    private QAAddress(String address, String nativeAddress) {
        _address = address;
        _nativeAddress = nativeAddress;
    }

    /** Splits a flattened address at its first backslash. */
    public static QAAddress unflatten(String flat) {
        int pos = flat.indexOf('\\');
        if (pos < 0) {
            return new QAAddress(flat, null);
        }
        return new QAAddress(flat.substring(0, pos), flat.substring(pos + 1));
    }

    /** The client part. */
    public String getAddress() {
        return _address;
    }

    /** The queue part, or null when the address names only a client. */
    public String getNativeAddress() {
        return _nativeAddress;
    }

    public String toString() {
        return _nativeAddress == null ? _address : _address + '\\' + _nativeAddress;
    }
}
