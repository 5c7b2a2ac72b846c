package com.sybase.resultSetTable;

/**
 * Shows byte[] values as hex, cut to the table's truncation length.
 */
class BinaryCellRenderer extends BaseCellRenderer {

	BinaryCellRenderer() {
	}

	/**
	 * Returns a string to be passed to the superclass for display
	 * as the value of the specified cell If the superclass must deal with the
	 * raw value (as passed to the getTableCellRenderer function, then it
	 * works, but not when drawing the editor pop-up.
	 */
	protected Object getDisplayValue(NullAwareTable table, Object value) {
		String str;

		if (value == null) {
			str = "";
		} else if (value instanceof byte[]) {
			int maxlen = table.getResultSetTable().getTruncationLength();
			byte[] bytes = (byte[]) value;
			str = blobToString(bytes, maxlen);
		} else {
			str = value.toString();
		}
		return str;
	}

	private String blobToString(byte[] bytes, int maxlen) {
		int len = bytes.length;
		// A maxlen of 0 means no limit. Cut values get no "..." marker. An empty array renders as
		// "" with no "0x".
		if (maxlen != 0) {
			len = Math.min(len, maxlen);
		}
		StringBuffer strBuf = new StringBuffer((len * 2) + 2);
		if (len > 0) {
			strBuf.append("0x");
			for (int i = 0; i < len; i++) {
				int b = bytes[i];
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
		}
		return strBuf.toString();
	}
}
