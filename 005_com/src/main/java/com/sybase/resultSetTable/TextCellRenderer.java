package com.sybase.resultSetTable;

/**
 * Implements a renderer for text values (a <code>String</code>).
 */
class TextCellRenderer extends BaseCellRenderer
{
	/**
	 * Creates a renderer for text values
	 */
	public TextCellRenderer()
	{
	}

	protected Object getDisplayValue(NullAwareTable table, Object value)
  {
     // value must not be null here.
     String s = value.toString();

     /* prevent HTML-tagged text from rendering as HTML */
     if (s.regionMatches(true, 0, "<html>", 0, 6)) {
     	// A leading space stops Swing from treating text that starts with "<html>", in any letter
     	// case, as markup.
     	s = " " + s;
     }

     ResultSetTable rst = table.getResultSetTable();
     int trunc = rst.getTruncationLength();
     // Truncation applies after the space is added, so the space counts. For example, a limit of
     // 10 on a 25-character string keeps 10 characters. A limit of 0 or less means no truncation.
     if (trunc > 0 && trunc < s.length()) {
     	s = s.substring(0, trunc);
     }
     return s;
   }
}
