package com.sybase.logon;

import java.util.ArrayList;

/**
 * Encapsulates the connection related information for a configuration
 * including username, password, url and database type.
 */
public abstract class AbstractConnectionInfo {

    private char EscapeChar = '^';

    public abstract String getUserName();

    public abstract void setUserName(String userName);

    public abstract String getPassword();

    public abstract void setPassword(String password);

    public abstract String getURL();

    public abstract Object clone();

    public abstract String serialize();

    public abstract void deserialize(String sInput);

    public abstract int getDatabaseType();

    public abstract String getConnectionString();

    /**
     * Merges <tt>connectString</tt> into this ConnectionInfo.
     * 
     * @param connectString
     *            connection string to merge
     */
    public abstract void mergeConnectionString(String connectString);

    public abstract boolean canAttemptConnection();

    // Hex Characters Array
    private static char HexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    // Seed values; the one used is selected by the password length
    private static int[] EncryptionSeeds = { 0x0000, 0x0000, 0x0000, 0x0000, 0x0000,
            0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000,
            0x0000, 0x0000, 0x0000, };


    /*
     * Encrypts the password: each character is xored with its index nibble
     * repeated in all four hex positions and with the seed selected by the
     * password length, and is written out as four hex digits.
     */
    protected String encryptPassword(String password) {
        int length = password.length();
        char[] encrypted = new char[length * 4];
        for (int indexNo = 0; indexNo != length; indexNo++) {
            // Get the Seed and Character and do the processing
            char passChar = password.charAt(indexNo);
            int index = indexNo & 0xF;
            int encryptedValue = (index << 12) + (index << 8) + (index << 4)
                    + index;
            encryptedValue ^= (EncryptionSeeds[(length % EncryptionSeeds.length)]); // Mix with the seed
            encryptedValue ^= (int) passChar; // Mix with the password
            encrypted[(indexNo * 4) + 0] = HexDigits[(encryptedValue >>> 12) & 0xF];
            encrypted[(indexNo * 4) + 1] = HexDigits[(encryptedValue >>> 8) & 0xF];
            encrypted[(indexNo * 4) + 2] = HexDigits[(encryptedValue >>> 4) & 0xF];
            encrypted[(indexNo * 4) + 3] = HexDigits[encryptedValue & 0xF];
        }
        return new String(encrypted);
    }

    /*
     * Decrypts a password produced by encryptPassword. Returns null if the
     * length of the encrypted string is not a multiple of 4. Each group of
     * four hex digits is xored with the index nibble pattern and the seed
     * selected by the decrypted length.
     */
    protected String decryptPassword(String encPasswordString) {
        if ((encPasswordString.length() & 0x3) != 0)
            return null;

        int length = encPasswordString.length() / 4;
        char[] decrypted = new char[length];
        for (int indexNo = 0; indexNo != length; indexNo++) {
            // Get the Seed and Character and do the processing
            int tmpEncryptedValue = 0;
            // For each Hex Value
            for (int hexNo = 0; hexNo != 4; hexNo++) {
                tmpEncryptedValue = (tmpEncryptedValue << 4) + Character.digit(
                        encPasswordString.charAt((indexNo * 4) + hexNo), 16);
            }
            int index = indexNo & 0xF;
            int encryptedValue = (index << 12) + (index << 8) + (index << 4)
                    + index;
            encryptedValue ^= EncryptionSeeds[(length % EncryptionSeeds.length)];
            encryptedValue ^= tmpEncryptedValue;
            decrypted[indexNo] = (char) encryptedValue;
        }
        return new String(decrypted);
    }

    /**
     * Creates a serialized key-value pair string
     * 
     * @param keys
     *            list of keys for serialization
     * @param values
     *            list of values for serialization
     * 
     * @return serialized string
     */
    protected String defaultSerializer(String[] keys, String[] values) {
        if (keys == null)
            throw new IllegalArgumentException("keys cannot be null");
        if (values == null)
            throw new IllegalArgumentException("values cannot be null");
        if (keys.length != values.length)
            throw new IllegalArgumentException(
                    "must provide same number of keys and values");

        StringBuffer buffer = new StringBuffer(64);

        for (int i = 0; i < keys.length; i++) {
            if (values[i] == null)
                continue;
            if (keys[i] == null)
                throw new IllegalArgumentException("null keys are not allowed");

            if (buffer.length() > 0)
                buffer.append(';');
            buffer.append(escape(keys[i]));
            buffer.append('=');
            buffer.append(escape(values[i]));
        }

        return buffer.toString();
    }

    protected String[] defaultDeserializer(String sInput) {
        String[] keyValuePairs = sInput.split(";");
        ArrayList keyValues = new ArrayList(keyValuePairs.length);
        for (int i = 0; i < keyValuePairs.length; i++) {
            keyValuePairs[i] = unescape(keyValuePairs[i]);
            int iEqIndex = keyValuePairs[i].indexOf("=");
            if (iEqIndex == -1) {
                continue;
            }
            keyValues.add(keyValuePairs[i].substring(0, iEqIndex));
            keyValues.add(keyValuePairs[i].substring(iEqIndex + 1));
        }
        keyValuePairs = new String[keyValues.size()];
        keyValues.toArray(keyValuePairs);
        return keyValuePairs;
    }

    /**
     * escapes the escape char, all chars that are not printable ascii chars,
     * and the '=' and ';' delimiters
     * 
     * @param value
     * @return
     */
    private String escape(String value) {
        StringBuffer b = new StringBuffer(value.length() + 8);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c == EscapeChar) || (c <= ' ') || (c > 0x7F) || (c == '=') || (c == ';')) {
                b.append(EscapeChar); // escape
                if (c == EscapeChar)
                    b.append(c);
                else {
                    b.append(HexDigits[(c >>> 12) & 0xF]);
                    b.append(HexDigits[(c >>> 8) & 0xF]);
                    b.append(HexDigits[(c >>> 4) & 0xF]);
                    b.append(HexDigits[c & 0xF]);
                }
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    /**
     * unescape; the opposite of escape
     * 
     * @param value
     * @return
     */
    private String unescape(String value) {
        StringBuffer b = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == EscapeChar) {
                ++i;
                if (i >= value.length())
                    break; // not enough chars left if escape exists by itself
                c = value.charAt(i);
                if (c == EscapeChar)
                    b.append(c);
                else if (i <= value.length() - 4) {
                    // ex ^1F40
                    try {
                        b.append((char) Integer.parseInt(value.substring(i, i + 4), 16));
                        i += 3;
                        continue;
                    } catch (NumberFormatException e) {
                        // drop the character following the escape if the hex is malformed
                    }
                }
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }
}
