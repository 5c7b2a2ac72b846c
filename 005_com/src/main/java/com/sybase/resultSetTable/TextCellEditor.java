package com.sybase.resultSetTable;

/**
 * Editor for text values: the value is the typed string.
 */
class TextCellEditor extends BaseCellEditor
{
	TextCellEditor()
	{
	}
}
