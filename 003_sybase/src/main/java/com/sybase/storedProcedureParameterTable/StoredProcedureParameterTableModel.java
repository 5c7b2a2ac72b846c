package com.sybase.storedProcedureParameterTable;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of the parameters of one stored procedure, read from the JDBC metadata.
 * Column 0 is the parameter name, column 1 the value the user types (the only editable
 * column) and column 2 the data type. The values make up the CALL statement.
 */
class StoredProcedureParameterTableModel extends AbstractTableModel
{
  // One parameter of the procedure.
  static class Parameter
  {
    String name;
    int parameterType;
    String typeName;
    int sqlType;
    String comment;
    boolean nullable;
    String value = "";
  }

  private final ArrayList<Parameter> _parameters = new ArrayList<Parameter>();
  private final String _owner;
  private final String _procedureName;
  private final ResourceBundle _messages = MessagesBase.getInstance();

  /**
   * Reads the parameters of the procedure.
   *
   * @param connection the database connection
   * @param catalog the catalog (database) name, or null
   * @param owner the owner of the procedure, or null
   * @param procedureName the name of the procedure
   */
  StoredProcedureParameterTableModel(Connection connection, String catalog, String owner, String procedureName) throws SQLException
  {
    _owner = owner;
    _procedureName = procedureName;

    DatabaseMetaData meta = connection.getMetaData();
    ResultSet rs = meta.getProcedureColumns(catalog, owner, procedureName, "%");
    try
    {
      while (rs.next())
      {
        int type = rs.getShort(5);
        // Only parameters passed in the call are rows; result set columns and the return
        // value are not.
        if (type != DatabaseMetaData.procedureColumnIn
            && type != DatabaseMetaData.procedureColumnInOut
            && type != DatabaseMetaData.procedureColumnOut)
        {
          continue;
        }
        Parameter p = new Parameter();
        p.name = rs.getString(4);
        p.parameterType = type;
        p.sqlType = rs.getInt(6);
        p.typeName = rs.getString(7);
        p.nullable = rs.getShort(12) != DatabaseMetaData.procedureNoNulls;
        p.comment = rs.getString(13);
        _parameters.add(p);
      }
    }
    finally
    {
      rs.close();
    }
  }

  public int getRowCount()
  {
    return _parameters.size();
  }

  public int getColumnCount()
  {
    return 3;
  }

  public String getColumnName(int column)
  {
    String key = column == 0 ? MessagesBase.NAME_COLUMN
               : column == 1 ? MessagesBase.VALUE_COLUMN
               : MessagesBase.DATATYPE_COLUMN;
    return getMessage(key);
  }

  public Object getValueAt(int row, int column)
  {
    Parameter p = _parameters.get(row);
    switch (column)
    {
      case 0:
        return p.name;
      case 1:
        return p.value;
      default:
        return p.typeName;
    }
  }

  public boolean isCellEditable(int row, int column)
  {
    return column == 1;
  }

  public void setValueAt(Object value, int row, int column)
  {
    if (column == 1)
    {
      _parameters.get(row).value = value == null ? "" : value.toString();
      fireTableCellUpdated(row, column);
    }
  }

  /**
   * @return the parameter's type, data type, whether it can be null and its comment.
   */
  String getToolTipText(int row)
  {
    Parameter p = _parameters.get(row);
    String kind;
    switch (p.parameterType)
    {
      case DatabaseMetaData.procedureColumnInOut:
        kind = getMessage(MessagesBase.PARAMETER_TYPE_INOUT);
        break;
      case DatabaseMetaData.procedureColumnOut:
        kind = getMessage(MessagesBase.PARAMETER_TYPE_OUT);
        break;
      default:
        kind = getMessage(MessagesBase.PARAMETER_TYPE_IN);
        break;
    }
    StringBuffer text = new StringBuffer("<html>");
    text.append(getMessage(MessagesBase.PARAMETER_TYPE)).append(": ").append(kind).append("<br>");
    text.append(getMessage(MessagesBase.DATA_TYPE)).append(": ").append(p.typeName).append("<br>");
    text.append(getMessage(MessagesBase.CAN_BE_NULL)).append(": ")
        .append(getMessage(p.nullable ? MessagesBase.YES : MessagesBase.NO));
    if (p.comment != null && p.comment.length() > 0)
    {
      text.append("<br>").append(getMessage(MessagesBase.COMMENT)).append(": ").append(p.comment);
    }
    return text.append("</html>").toString();
  }

  /**
   * Builds the CALL statement. Each parameter given a value is passed by name, so parameters
   * left empty take their defaults. Values of character and date/time parameters are quoted;
   * other values are written as typed.
   */
  String getCallStatement()
  {
    StringBuffer sql = new StringBuffer("CALL ");
    if (_owner != null && _owner.length() > 0)
    {
      sql.append('"').append(_owner).append("\".");
    }
    sql.append('"').append(_procedureName).append("\"(");
    boolean first = true;
    for (Parameter p : _parameters)
    {
      if (p.value.length() == 0)
      {
        continue;
      }
      if (!first)
      {
        sql.append(", ");
      }
      first = false;
      sql.append('"').append(p.name).append("\" = ");
      if (isQuoted(p.sqlType))
      {
        sql.append('\'').append(p.value.replace("'", "''")).append('\'');
      }
      else
      {
        sql.append(p.value);
      }
    }
    return sql.append(")").toString();
  }

  private static boolean isQuoted(int sqlType)
  {
    switch (sqlType)
    {
      case java.sql.Types.CHAR:
      case java.sql.Types.VARCHAR:
      case java.sql.Types.LONGVARCHAR:
      case java.sql.Types.NCHAR:
      case java.sql.Types.NVARCHAR:
      case java.sql.Types.LONGNVARCHAR:
      case java.sql.Types.DATE:
      case java.sql.Types.TIME:
      case java.sql.Types.TIMESTAMP:
        return true;
      default:
        return false;
    }
  }

  private String getMessage(String key)
  {
    return _messages == null ? key : _messages.getString(key);
  }
}
