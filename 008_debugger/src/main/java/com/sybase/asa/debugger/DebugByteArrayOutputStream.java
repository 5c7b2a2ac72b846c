package com.sybase.asa.debugger;

import java.io.ByteArrayOutputStream;

/**
 * A byte array output stream whose buffer is handed to the server without a copy.
 */
class DebugByteArrayOutputStream extends ByteArrayOutputStream {

	/**
	 * The internal buffer; only the first GetCount() bytes are valid.
	 */
	byte[] GetBuff() {
		return buf;
	}

	int GetCount() {
		return count;
	}
}
