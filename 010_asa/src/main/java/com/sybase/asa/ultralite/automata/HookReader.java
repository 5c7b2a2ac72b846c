/*
 * Wraps another reader and echoes each character it delivers to standard output, ending the echo
 * with line breaks when closed.
 */
package com.sybase.asa.ultralite.automata;

final class HookReader extends java.io.Reader {

    java.io.Reader _reader;

    HookReader(Statement stmt, java.io.Reader reader){
        _reader = reader;
    }

    public int read(char[] text, int offset, int amount) throws java.io.IOException {
        int i = _reader.read(text, offset, amount);
        // A negative count means end of stream, so nothing is echoed.
        if (i >= 0){
            for (int j = i; j != 0; j--){
                System.out.print(text[offset++]);
            }
        }
        return i;
    }

    public void close() throws java.io.IOException {
        System.out.println("\n");
        _reader.close();
    }
}
