package com.sybase.resultSetTable;

/**
 * Editor for uniqueidentifier (16 byte binary) values written as hex, with or without the
 * hyphens of the UUID form.
 */
class UniqueIdentifierEditor extends BaseCellEditor
{
	private boolean _useHyphens;

	UniqueIdentifierEditor(boolean useHyphens)
	{
		_useHyphens = useHyphens;
	}

	protected String convertCellValueToString(Object value)
	{
		if (value instanceof byte[])
		{
			return UniqueIdentifierRenderer.blobToString((byte[])value, _useHyphens);
		}
		return value.toString();
	}

	protected Object convertStringToCellValue(String str)
	{
		String hex = str.trim().replace("-", "");
		if (hex.length() % 2 != 0)
		{
			return str;
		}
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
		{
			int hi = Character.digit(hex.charAt(2 * i), 16);
			int lo = Character.digit(hex.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0)
			{
				// not hex; leave the text for the result set to convert
				return str;
			}
			bytes[i] = (byte)((hi << 4) | lo);
		}
		return bytes;
	}
}
