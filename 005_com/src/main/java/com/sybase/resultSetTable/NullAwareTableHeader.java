package com.sybase.resultSetTable;

import com.sybase.asa.common.ASAComponentsImageLoader;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * JTableHeader for a NullAwareTable. Used to add header tool tips. 
 *
 */
class NullAwareTableHeader extends JTableHeader
{
  /** The NAT we're part of */  
  private NullAwareTable _nat = null;

  NullAwareTableHeader(NullAwareTable table)
  {
    // The header shares the table's column model, so it tracks column moves and resizes.
    super(table.getColumnModel());
    _nat = table;
  }
  /**
   * Adds tooltip to header 
   */
  public String getToolTipText(MouseEvent e)
  {
    String tip = null;
    
    // With header tooltips turned off, standard JTableHeader tooltip behaviour applies.
    if (!_nat.isShowingHeaderToolTips())
      return super.getToolTipText(e);

    TableColumnModel columnModel = getColumnModel();

    if (columnModel != null)
    {
      Point p = e.getPoint();
      int columns = columnModel.getColumnCount();
      
      for (int i = 0; i < columns; i++)
      {
        // The first column whose header rectangle contains the pointer supplies the tip. Outside
        // every header, null is returned.
        if (getHeaderRect(i).contains(p))
          return getToolTipForColumn(i);
      }
    }

    return tip;
  }

  /**
   * Create tool tip for column. Produces HTML for nice rendering, includes
   * primary key icon.
   */
  private String getToolTipForColumn(int column)
  {
    ResultSetTableResourcesBase rb =  
      ResultSetTableResourcesBase.getBundle();
    ResultSetTableModel model = (ResultSetTableModel)_nat.getModel();
    ScrollableResultSet rs = model.getScrollableResultSet();
    // Entries are label/value pairs read two at a time below. Every label added must be followed
    // by exactly one value.
    ArrayList lines = new ArrayList();

    // Type things...
    lines.add(rb.get("DataType"));
    StringBuffer type = new StringBuffer(64);
    int jdbcType = rs.getColumnType(column);
    String dbmsType = rs.getColumnTypeName(column);

    type.append(dbmsType);

    // Include lengths and precision
    switch (jdbcType)
    {
    case Types.VARBINARY:
      // uniqueidentifier is reported as binary, but has no length to show
      if(dbmsType.equals("uniqueidentifier"))
        break;

      // length only - break omitted on purpose
    case Types.BINARY:
    case Types.CHAR:
    case Types.FLOAT:
    case Types.VARCHAR:
      type.append("(");
      // e.g. VARCHAR with precision 30 shows as "varchar(30)", and NUMERIC 10,2 as
      // "numeric(10,2)".
      type.append(rs.getColumnPrecision(column));
      type.append(")");
      break;
    case Types.NUMERIC:
    case Types.DECIMAL:
      // length and scale
      type.append("(");
      type.append(rs.getColumnPrecision(column));
      type.append(",");
      type.append(rs.getColumnScale(column));
      type.append(")");
      break;
    }
    lines.add(type.toString());

    // Handle nullability
    int nullable = rs.getColumnNullability(column);
    lines.add(rb.get("AllowsNulls"));

    // A label was just added, so a nullability value other than these three constants would leave
    // the pairs uneven.
    switch (nullable)
    {
    case ResultSetMetaData.columnNoNulls:
      lines.add(rb.get("No"));
      break;
    case ResultSetMetaData.columnNullable:
      lines.add(rb.get("Yes"));
      break;
    case ResultSetMetaData.columnNullableUnknown:
      lines.add(rb.get("Unknown"));
      break;
    }

    String def = rs.getColumnDefaultValue(column);

    // A default of the literal string "NULL" is shown as no default.
    if (def != null && !def.equals("NULL"))
    {
      // default value is an expression
      lines.add(rb.get("Default"));
      lines.add(def);
    }

    boolean primarykey = rs.isPrimaryKey(column);
    StringBuffer markup = new StringBuffer();

    // Add some fudge factor to margin so that the right-hand
    // column isn't butting right against the tooltip window edge.
    markup.append("<html><body style=\"margin:4pt\">");
      
    // Lay out the table.
    markup.append("<table border=0 cellspacing=0 cellpadding=0>");
    
    // Add Row: Column name, is PK?
    markup.append("<tr><td colspan=2><b>");

    // add key icon from jar to tool tip
    if (primarykey)
    {
      // The key icon comes from the classpath. Its external URL form is used as the img source so
      // the HTML tooltip renderer can load it.
      URL pkiconurl = ASAComponentsImageLoader.class.getResource(
        "/com/sybase/asa/common/pkey16.gif");
      markup.append("<img src=\"");
      markup.append(pkiconurl.toExternalForm());
      markup.append("\">");
      markup.append("&nbsp;");
    }
    
    // Column names are escaped because they go into HTML markup; String.valueOf turns a null name
    // into "null".
    markup.append(escapeHTML(String.valueOf(model.getColumnName(column))));
    markup.append("</b></td></tr>");
    
    for (int i = 0; i < lines.size(); i+= 2)
    {
      markup.append("<tr>");
      markup.append("<td>");
      markup.append(escapeHTML(lines.get(i).toString()));
      markup.append("</td>");      
      markup.append("<td>&nbsp;</td>");
      markup.append("<td>");
      markup.append(escapeHTML(lines.get(i+1).toString()));
      markup.append("</td>");
      markup.append("</tr>");
    }
    
    markup.append("</table>");
    markup.append("</body></html>");

    return markup.toString();
  }

  /**
   * Escapes the HTML special characters in s.
   */ 
  String escapeHTML(String s)
  {
    int inlen = s.length();
    // The 50 extra characters leave room for entity expansion, e.g. "a<b" becomes "a&lt;b". Single
    // quotes are not escaped.
    StringBuffer b = new StringBuffer(inlen + 50);

    for (int i = 0; i < inlen; ++i)
    {
      char c = s.charAt(i);
      if (c == '&')
        b.append("&amp;");
      else if (c == '<')
        b.append("&lt;");
      else if (c == '>')
        b.append("&gt;");
      else if (c ==  '"')
        b.append("&quot;");
      else
        b.append(c);
    }

    return b.toString();
  }
}
