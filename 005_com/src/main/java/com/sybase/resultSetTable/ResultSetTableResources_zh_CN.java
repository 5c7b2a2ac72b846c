/*
 * Supplies a locale-specific table of key/value pairs for the result-set table's labels, editor
 * captions and error messages. The table is handed out through getContents, which overrides the
 * base bundle class. Each inner array pairs an English lookup key with an escaped-Unicode value.
 */
package com.sybase.resultSetTable;

/**
 * Chinese strings
 */

public class ResultSetTableResources_zh_CN	extends ResultSetTableResourcesBase
{
	/**
	 * The keys must match the ones callers look up, such as TimeEditorTime, TimeEditorNull and
	 * TimeEditorDefault in the time editor dialog. The array is static, so it is built once per
	 * class load and shared by every instance.
	 */
	static final Object[][] _contents =
		{
				{ "Copy", "\u590d\u5236(&C)" },
				{ "Copy Cell", "\u590d\u5236\u5355\u5143\u683c(&L)" },
				{ "Edit", "\u7f16\u8f91\u884c(&E)" },
				{ "Insert", "\u6dfb\u52a0\u884c(&A)" },
				{ "Delete", "\u5220\u9664\u884c(&D)" },
				{ "Update", "\u66f4\u65b0(&U)" },
				{ "Cancel", "\u53d6\u6d88(&N)" },
				{ "DataType", "\u6570\u636e\u7c7b\u578b:" },
				{ "AllowsNulls", "\u5141\u8bb8 NULL:" },
				{ "Yes", "\u662f" },
				{ "No", "\u5426" },
				{ "Unknown", "\u672a\u77e5" },
				{ "Default", "\u7f3a\u7701\u503c" },
				{ "OK", "\u786e\u5b9a" },
				{ "CancelButton", "\u53d6\u6d88" },

				{ "TimeEditorTime", "\u65f6\u95f4(&T)" },
				{ "TimeEditorNull", "\u7a7a\u503c(&N)" },
				{ "TimeEditorDefault", "\u7f3a\u7701\u503c(&D)" },
				{ "DateEditorDate", "\u65e5\u671f(&A)" },
				{ "DateEditorNull", "\u7a7a\u503c(&N)" },
				{ "DateEditorDefault", "\u7f3a\u7701\u503c(&D)" },
				{ "TimestampEditorTimestamp", "\u65f6\u95f4\u6233(&T)" },
				{ "TimestampEditorTime", "\u65f6\u95f4(&I):" },
				{ "TimestampEditorDate", "\u65e5\u671f(&A):" },
				{ "TimestampEditorNull", "\u7a7a\u503c(&N)" },
				{ "TimestampEditorDefault", "\u7f3a\u7701\u503c(&D)" },

				// Error messages
				{ "InvalidValueForColumn", "\u503c\u5bf9\u5217 {0} \u65e0\u6548" },
				{ "CantDeleteRowUnknownTable", "\u6e90\u8868\u672a\u77e5\uff0c\u65e0\u6cd5\u5220\u9664\u884c\u3002" },
				{ "CantUpdateRowUnknownTable", "\u6e90\u8868\u672a\u77e5\uff0c\u65e0\u6cd5\u66f4\u65b0\u884c\u3002" },
				{ "CantInsertRowUnknownTable", "\u6e90\u8868\u672a\u77e5\uff0c\u65e0\u6cd5\u63d2\u5165\u884c\u3002" },
				{ "OutOfMemory", "\u5185\u5b58\u4e0d\u8db3" },
				{ "JavaObject", "\uff08Java \u5bf9\u8c61\uff09" },
				{
						"RefreshTableBeforeDeleting",
						"\u5fc5\u987b\u5148\u5237\u65b0\u6b64\u8868\uff0c\u7136\u540e\u624d\u80fd\u5220\u9664\u884c\u3002" }
		};

	/**
	 * Returns the shared static array itself, so any change a caller makes to it affects every
	 * later lookup.
	 */
	public Object[][] getContents()
	{
		return _contents;
	}
}
