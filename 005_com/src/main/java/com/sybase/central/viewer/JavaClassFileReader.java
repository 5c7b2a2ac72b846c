package com.sybase.central.viewer;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads the name of the class a Java class file defines.
 */
public class JavaClassFileReader {

    private static final int MAGIC = 0xCAFEBABE;

    /**
     * Returns the fully qualified name, such as "com.x.Foo", of the class in
     * the file; throws IOException when the file is not a class file.
     */
    public static String retrieveClassNameFromFile(String fileName) throws IOException {
        DataInputStream in = new DataInputStream(new FileInputStream(fileName));
        try {
            if (in.readInt() != MAGIC) {
                throw new IOException(fileName);
            }
            in.readUnsignedShort(); // minor version
            in.readUnsignedShort(); // major version

            // the constant pool: keep the UTF-8 strings and the class entries' name indexes
            int count = in.readUnsignedShort();
            String[] utf8 = new String[count];
            int[] classNameIndex = new int[count];
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                case 1: // Utf8
                    utf8[i] = in.readUTF();
                    break;
                case 7: // Class
                    classNameIndex[i] = in.readUnsignedShort();
                    break;
                case 8: // String
                case 16: // MethodType
                case 19: // Module
                case 20: // Package
                    in.readUnsignedShort();
                    break;
                case 15: // MethodHandle
                    in.readUnsignedByte();
                    in.readUnsignedShort();
                    break;
                case 3: // Integer
                case 4: // Float
                case 9: // Fieldref
                case 10: // Methodref
                case 11: // InterfaceMethodref
                case 12: // NameAndType
                case 17: // Dynamic
                case 18: // InvokeDynamic
                    in.readInt();
                    break;
                case 5: // Long
                case 6: // Double
                    in.readLong();
                    i++; // takes two entries
                    break;
                default:
                    throw new IOException(fileName);
                }
            }

            in.readUnsignedShort(); // access flags
            int thisClass = in.readUnsignedShort();
            String name = utf8[classNameIndex[thisClass]];
            if (name == null) {
                throw new IOException(fileName);
            }
            return name.replace('/', '.');
        } finally {
            in.close();
        }
    }
}
