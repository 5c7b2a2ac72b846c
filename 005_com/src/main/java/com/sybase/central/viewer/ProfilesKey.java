package com.sybase.central.viewer;

import com.sybase.central.SCProfile;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Implements the SCProfile interface, in order to read and write values
 * from the repository. Supports storage of encrypted values.
 */
class ProfilesKey implements SCProfile {

    /**
     * Opens the key named subKeyName under key.
     */
    ProfilesKey(RepositoryKey key, String subKeyName) {
        super();

        _key = key.openKey(subKeyName, false);
    }

    /**
     * Get a string from the profiles.
     */
    public String readString(String name) {
        if (name == null) {
            return null;
        } else {
            return _key.getStringValue(name);
        }
    }

    /**
     * Get an encrypted string from the profiles.
     */
    public String readEncryptedString(String name) {
        // null check, just in case
        String text = readString(name);
        if (text == null) {
            return null;
        }

        char[] chars;
        try {
            // decode the string, then decrypt it in place
            chars = unMakeHexString(text);
        } catch (NumberFormatException e) {
            // assume it's a string that wasn't encrypted
            return text;
        }
        decryptBlock(chars);
        return new String(chars);
    }

    /**
     * Write a string to the profiles.
     */
    public void writeString(String name, String value) {
        if ((name == null) || (name.length() == 0)) {
            return;
        } else if (value == null) {
            _key.removeValue(name);
        } else {
            _key.setStringValue(name, value);
        }
    }

    /**
     * Write an encrypted string to the profiles.
     */
    public void writeEncryptedString(String name, String text) {
        // null is passed through without encryption
        if (text == null) {
            writeString(name, text);
        } else {
            // encrypt the string, then encode it in the repository
            char[] chars = text.toCharArray();
            encryptBlock(chars);
            writeString(name, makeHexString(chars));
        }
    }

    /**
     * Removes the named string from the profiles.
     */
    public void deleteString(String name) {
        writeString(name, null);
    }

    /**
     * Returns the names of all the values in this key.
     */
    public String[] getValueNames() {
        return enumToArray(_key.getValues());
    }

    /**
     * Opens the subprofile named subProfileName under the current profile.
     */
    public SCProfile openSubProfile(String subProfileName) {
        if ((subProfileName == null) || (subProfileName.length() == 0)) {
            return null;
        } else {
            return new ProfilesKey(_key, subProfileName);
        }
    }

    /**
     * Returns the names of all the subprofiles in this profile.
     */
    public String[] getSubProfileNames() {
        return enumToArray(_key.getKeyNames());
    }

    /**
     * Removes the named subprofile.
     */
    public void deleteSubProfile(String subProfileName) {
        if ((subProfileName == null) || (subProfileName.length() == 0)) {
            return;
        }
        _key.removeKey(subProfileName);
    }

    /**
     * Converts an Enumeration object into an array of strings.
     */
    private String[] enumToArray(Enumeration e) {
        Vector v = new Vector(5);
        while (e.hasMoreElements()) {
            v.addElement((String) e.nextElement());
        }
        if (v.size() == 0) {
            return null;
        } else {
            String[] list = new String[v.size()];
            v.copyInto(list);
            return list;
        }
    }

    /**
     * Encrypts a string.
     */
    static void encryptBlock(char[] block) {
        char previous = 0;
        int keyLen = _encryptionKey.length;
        for (int i = 0; i < block.length; i++) {
            char thisChar = (char) (block[i] ^ _encryptionKey[i % keyLen]);
            thisChar = (char) (thisChar ^ previous);
            previous = thisChar;
            block[i] = thisChar;
        }
    }

    /**
     * Decrypts a string.
     */
    static void decryptBlock(char[] block) {
        char previous = 0;
        int keyLen = _encryptionKey.length;
        for (int i = 0; i < block.length; i++) {
            char thisChar = (char) (block[i] ^ previous);
            thisChar = (char) (thisChar ^ _encryptionKey[i % keyLen]);
            previous = block[i];
            block[i] = thisChar;
        }
    }

    /**
     * Converts each char to a 4-digit hex string
     */
    static String makeHexString(char[] block) {

        StringBuffer sb = new StringBuffer(4 * block.length);
        for (int i = 0; i < block.length; i++) {
            String hex = Integer.toHexString(block[i]);
            int padCount = 4 - hex.length();
            for (int pad = 0; pad < padCount; pad++) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Undoes the process of the previous function.
     */
    char[] unMakeHexString(String offsetString) {
        if ((offsetString.length() % 4) != 0) {
            return offsetString.toCharArray();
        }

        char[] block = new char[offsetString.length() / 4];
        for (int i = 0; i < block.length; i++) {
            String hex = offsetString.substring(4 * i, 4 * (i + 1));
            int code = Integer.decode("0x" + hex).intValue();
            block[i] = (char) code;
        }
        return block;
    }

    private RepositoryKey _key;
    // placeholder key
    private static char[] _encryptionKey = 
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 
                0, 0, 0, 0, 0};

}
