/*
 * Converts binary cell values between byte arrays and "0x"-prefixed lowercase hex text for
 * editing. Display conversion passes the whole array to blobToString, and parsing goes through
 * stringToBlob; any text that is not valid hex is handed back as the raw string.
 */
package com.sybase.resultSetTable;

class BinaryCellEditor extends BaseCellEditor {

	BinaryCellEditor() {

	}

	Object _originalValue = null;

	private static boolean dbgEnabled() {
		return false;
	}

	protected String convertCellValueToString(Object value) {
		String str;

		if (value == null) {
			str = "";
		} else if (value instanceof byte[]) {
			byte[] bytes = (byte[]) value;
			str = blobToString(bytes, bytes.length);
		} else {
			str = value.toString();
		}
		return str;
	}

	protected Object convertStringToCellValue(String str) {
		Object cellValue;

		// Empty text yields a zero-length array rather than null.
		if (str.length() == 0) {
			cellValue = new byte[0];
		} else {
			try {
				cellValue = stringToBlob(str);
			} catch (NumberFormatException e) {
				cellValue = str;
			}
		}

		return cellValue;
	}

	static String blobToString(byte[] bytes, int maxlen) {
		int len=bytes.length;
		// A negative or too-large maxlen shows every byte; otherwise output stops at maxlen and
		// gets "...", e.g. three bytes with maxlen 2 give "0x" plus four digits and "...".
		if (maxlen < 0 || maxlen > len) {
			maxlen = len;
		} else {
			len = maxlen;
		}

		StringBuffer strBuf = new StringBuffer((len * 2) + 2);
		strBuf.append("0x");
		for (int i = 0; i < len; i++) {
			int b = bytes[i];
			// Bytes are signed, so -1 becomes 255 and prints as "ff".
			if (b < 0)
				b = b + 256;
			int hi = b >> 4;
			int lo = b & 0xF;
			if (hi < 10)
				strBuf.append((char) ('0' + hi));
			else
				strBuf.append((char) ('a' + (hi - 10)));
			if (lo < 10)
				strBuf.append((char) ('0' + lo));
			else
				strBuf.append((char) ('a' + (lo - 10)));
		}
		if (bytes.length != maxlen) {
			strBuf.append("...");
		}
		return strBuf.toString();
	}

	private byte[] stringToBlob(String blobValue) {
		byte[] bytes = null;

		int i;
		final int length = blobValue.length();
		// The "0x" prefix is two characters, so this also requires an even digit count.
		if ((length & 0x01) == 0x01) {
			throw new NumberFormatException(
				"Value must contain an even number of digits");
		}

		if (blobValue.regionMatches(true, 0, "0x", 0, 2)) {
			i = 2;
		} else {
			i = 0;
		}

		// A bare "0x" leaves bytes null.
		if (length - i > 0) {
			int j;

			bytes = new byte[(length - i) / 2];
			for (j = 0; i < length; i += 2) {
				int hi = Character.digit(blobValue.charAt(i), 16);
				int lo = Character.digit(blobValue.charAt(i + 1), 16);
				if (hi == -1 || lo == -1) {
					throw new NumberFormatException(
						"Invalid hex number: "
							+ blobValue.charAt(i)
							+ blobValue.charAt(i + 1));
				}
				// For example, "0x1f" gives hi 1 and lo 15, stored as 31.
				bytes[j++] = (byte) (hi * 16 + lo);
			}
		}

		return bytes;
	}
}
