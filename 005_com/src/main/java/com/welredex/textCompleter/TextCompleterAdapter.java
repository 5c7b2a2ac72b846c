package com.welredex.textCompleter;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Vector;

/**
* This class is an adapter implementation of the <code>TextCompleterClient</code> interface.  This class provides
* implementation for database metadata functionality.
*/
public abstract class TextCompleterAdapter implements TextCompleterClient
{

   /**
    *  This method destroys the textCompleterAdapter. In this base implementation no specific code is implemented. Specific implementations
    * can call this method.
    */
   public void destroy()
   {
   }

   /**
    * getTables is a helper method for TextCompleter that obtains a list of
    * tables from the current database connection. It is implemented through
    * JDBC alone, using DatabaseMetaData.getTables().
    *
    * @param ownerParam Limit search to only those tables with this owner.
    * @param tableParam Limit search to only tables that match this
    *                   string, possibly containing wildcards (like the table
    *                   wildcard parameter in DatabaseMetaData.getTables).
    * @param includeTables If true, return tables, otherwise omit tables.
    * @param includeViews If true, return views, otherwise omit views.
    * @param includeSystemObjects If true, return system objects, otherwise
    *                             omit system objects.
    * @param owners       Add all tables that match the given criteria to
    *                     this structure.
    * @param tables       Add all tables that match the given criteria to
    *                     this structure.
    * @param types        Add entries (in parallel with tables, a type for
    *                     each table) indicating the table type name for
    *                     each table that appears in tables.
    */
   public void getTables(String ownerParam, String tableParam, boolean includeTables, boolean includeViews,
                         boolean includeSystemObjects, Vector<String> owners,
                         Vector<String> tables, Vector<String> types)
   {
      // tableParam is either null (meaning anything matches) or a string of
      // characters that could contain wildcards. If there are no wildcards then
      // there is an implicit wildcard at the end.
      Connection connection = getConnection();
      if( connection == null ) {
         return;
      }
      // A name with no % gets one appended, so "emp" is searched as "emp%", a prefix match. "e%p"
      // is passed unchanged, and null matches every table.
      if( tableParam == null ) {
         tableParam = "%";
      } else if( tableParam.indexOf("%") == -1 ) {
         tableParam += "%";
      }
      // An SQLException anywhere ends the search quietly. Rows added before it stay in the
      // vectors.
      try {
         DatabaseMetaData dmd = connection.getMetaData();
         ResultSet rs;

         // Get the list of supported table types and keep only the ones
         // that are requested in the flags.
         ArrayList<String> tableTypes = new ArrayList<String>();
         // Type names are matched by substring, ignoring case. So "SYSTEM TABLE" is dropped both
         // when system objects are excluded and when tables are excluded.
         rs = dmd.getTableTypes();
         while( rs.next() ) {
            String tableType = rs.getString(1);
            if( !includeSystemObjects && tableType.toLowerCase().indexOf("system") != -1 ) {
               continue;
            }
            // Besides any type containing "table", a type named only "GLOBAL TEMPORARY" is also
            // treated as a table here.
            if( !includeTables &&
                (tableType.toLowerCase().indexOf("table") != -1 ||
                 tableType.toLowerCase().indexOf("global temporary") != -1 ||
                 tableType.toLowerCase().indexOf("system table") != -1) ) {
               continue;
            }
            if( !includeViews &&
                (tableType.toLowerCase().indexOf("view") != -1 ||
                 tableType.toLowerCase().indexOf("materialized view") != -1) ) {
               continue;
            }
            tableTypes.add(tableType);
         }
         rs.close();
         String[] tableTypesArray = new String[tableTypes.size()];
         tableTypes.toArray(tableTypesArray);
         // Only the kept types are requested, and a null catalog does not narrow the search.
         // Columns 2, 3 and 4 of this result are TABLE_SCHEM, TABLE_NAME and TABLE_TYPE in the
         // JDBC metadata layout.
         rs = dmd.getTables(null, ownerParam, tableParam, tableTypesArray);
         while( rs.next() ) {
            String owner = rs.getString(2);
            String table = rs.getString(3);
            String type = rs.getString(4);
            // This is a second filter on the rows. The owners sys, dbo and rs_systabgroup match
            // ignoring case, but the "SYSTEM " type prefix is matched with case. A null owner
            // skips the owner test.
            if( !includeSystemObjects &&
                (owner != null &&
                 (owner.equalsIgnoreCase("sys") ||
                  owner.equalsIgnoreCase("dbo") ||
                  owner.equalsIgnoreCase("rs_systabgroup")) ||
                 type.startsWith("SYSTEM ")) ) {
               continue;
            }
            // The three vectors grow in step, so index i in owners, tables and types describes the
            // same object. slow_getColumns relies on this pairing.
            owners.add(owner);
            tables.add(table);
            types.add(type);
         }
         rs.close();
      } catch( SQLException sqle ) {
         // ignore
      }
   }

   /**
    * getProcedures is a helper method for TextCompleter that obtains a list of
    * procedures from the current database connection. It is implemented
    * through JDBC alone, using DatabaseMetaData.getProcedures().
    *
    * @param ownerParam Limit search to procedures with this owner/qualifier
    *                   name. This may be a null value, which means all procedures
    *                   at the current scope are to be returned.
    * @param procParam Limit search to procedures with this name. Wildcards are
    *                  allowed in this parameter. If it is null then any
    *                  procedure name matches.
    * @param includeSystemObjects If true, include system procedures, otherwise
    *                  omit system procedures.
    * @param owners Where the found owner/qualifier names are returned.
    * @param procedures Where the found procedure names are returned.
    *
    * @see DatabaseMetaData#getProcedures
    */
   public void getProcedures(String ownerParam, String procParam, boolean includeSystemObjects,
                             Vector<String> owners, Vector<String> procedures)
   {
      Connection connection = getConnection();
      if( connection == null ) {
         return;
      }
      // This follows the same wildcard rule as getTables: "get" becomes "get%", and null becomes
      // "%".
      if( procParam == null ) {
         procParam = "%";
      } else if( procParam.indexOf("%") == -1 ) {
         procParam += "%";
      }
      try {
         DatabaseMetaData dmd = connection.getMetaData();
         // Columns 2 and 3 are PROCEDURE_SCHEM and PROCEDURE_NAME. Unlike getTables, system
         // procedures are recognised only by owner, not by type.
         ResultSet rs = dmd.getProcedures(null, ownerParam, procParam);
         while( rs.next() ) {
            String owner = rs.getString(2);
            String procedure = rs.getString(3);
            if( !includeSystemObjects && owner != null && (
                   owner.equalsIgnoreCase("sys") ||
                   owner.equalsIgnoreCase("rs_systabgroup") ||
                   owner.equalsIgnoreCase("dbo")) ) {
               continue;
            }
            owners.add(owner);
            procedures.add(procedure);
         }
         rs.close();
      } catch( SQLException sqle ) {
         // ignore
      }
   }

   /**
    * getParameters is a helper method for TextCompleter that returns the list
    * of parameters for a procedure. Return values, result columns and
    * parameters of unknown kind are skipped.
    *
    * @param procOwner Owner name of the procedure.
    * @param procName Name of the procedure.
    * @param names Where the parameter names of the procedure are returned.
    * @param types Where the type of each parameter is returned.
    */
   public void getParameters(String procOwner, String procName,
                             Vector<String> names, Vector<String> types)
   {
      ResultSet rs = null;
      Connection conn = getConnection();
      if( conn == null ) {
         return;
      }
      try {
         DatabaseMetaData dmd = conn.getMetaData();
         // procOwner and procName are passed as given, without the trailing % the other lookups
         // add. They match exactly unless the caller puts wildcards in them.
         rs = dmd.getProcedureColumns(null, procOwner, procName, "%");
         while( rs.next() ) {
            // Column 5 is COLUMN_TYPE, so only in, in/out and out parameters remain.
            short paramType = rs.getShort(5);
            if( paramType != DatabaseMetaData.procedureColumnReturn &&
                paramType != DatabaseMetaData.procedureColumnResult &&
                paramType != DatabaseMetaData.procedureColumnUnknown ) {
               names.add(rs.getString(4));
               // Columns 6, 7, 8 and 10 are DATA_TYPE, TYPE_NAME, PRECISION and SCALE. names and
               // types stay parallel.
               types.add(formatDataType(rs.getInt(6), rs.getString(7),
                                        rs.getInt(8), rs.getInt(10)));
            }
         }
      } catch( SQLException sqle ) {
         // ignore
      } finally {
         // Close the metadata result set.
         if( rs != null ) {
            // This runs on success and on error. A failing close is ignored, and parameters
            // already added stay.
            try {
               rs.close();
            } catch( SQLException e ) {
               //ignore
            }
            rs = null;
         }
      }
   }

   /**
    * formatDataType is a helper function to convert a type with various
    * length/precision/scale parameters into a string that shows the user
    * what type it is.
    *
    * @param type The SQL type constant to format, e.g. Types.CHAR.
    * @param typeName The name of the type, e.g. "varchar".
    * @param len The width of the column.
    * @param scale The number of decimal places in decimal/numeric values.
    */
   protected String formatDataType(int type, String typeName, int len, int scale)
   {
      // Examples: (Types.VARCHAR, "varchar", 30, 0) gives "varchar(30)", and (Types.DECIMAL,
      // "numeric", 10, 2) gives "numeric(10,2)". Any other type, e.g. Types.INTEGER, gives the
      // name alone.
      StringBuffer sb = new StringBuffer();

      sb.append(typeName);
      switch( type ) {
      // FLOAT shows its width like the character and binary types. Scale is used only for DECIMAL
      // and NUMERIC, and a SQL NULL width read with getInt prints as 0.
      case Types.CHAR:
      case Types.VARCHAR:
      case Types.FLOAT:
      case Types.VARBINARY:
      case Types.BINARY:
         sb.append("(");
         sb.append(Integer.toString(len));
         sb.append(")");
         break;
      case Types.DECIMAL:
      case Types.NUMERIC:
         sb.append("(");
         sb.append(Integer.toString(len));
         sb.append(",");
         sb.append(Integer.toString(scale));
         sb.append(")");
         break;
      }
      return sb.toString();
   }

   /**
    * getBuiltInFunctions is a helper method for TextCompleter that returns the list
    * of built in functions.
    *
    * @param prefix The string (either null or non-empty) to match results against.
    * This is compared with case ignored.
    *
    * @param functions Where the resulting list of functions is returned.
    */
   public void getBuiltInFunctions(String prefix, Vector<String> functions)
   {
      String[] bifs = null;
      Connection conn = getConnection();
      if( conn == null ) {
         return;
      }

      // SQL Anywhere 10 uses a hard-coded list; other databases use the
      // function lists reported by the driver metadata.
      try {
         // The fixed list needs the product name to equal "SQL Anywhere" exactly, case included,
         // and the version to start with "10.". So "10.0.1" uses SA10bifs and "11.0" uses the
         // driver lists.
         DatabaseMetaData dmi = conn.getMetaData();
         String dbmsName = dmi.getDatabaseProductName();
         String dbmsVer = dmi.getDatabaseProductVersion();

         if( dbmsName.equals("SQL Anywhere") && dbmsVer.startsWith("10.") ) {
            bifs = SA10bifs;
         } else {
            // The driver lists are joined in numeric, string, system and time/date order. bifs is
            // set only after all four calls succeed, so an error in any of them yields no
            // functions at all.
            ArrayList<String> bifList = new ArrayList<String>();
            addStringToList(bifList, dmi.getNumericFunctions());
            addStringToList(bifList, dmi.getStringFunctions());
            addStringToList(bifList, dmi.getSystemFunctions());
            addStringToList(bifList, dmi.getTimeDateFunctions());
            bifs = new String[bifList.size()];
            bifList.toArray(bifs);
         }
      } catch( SQLException sqle ) {
         // ignore
      }
      if( bifs != null ) {
         for( int i = 0 ; i < bifs.length ; i++ ) {
            // This is a case-insensitive prefix test: "AB" matches "abs", and a prefix longer than
            // the name never matches. A null prefix takes every function, and results keep the
            // order of bifs.
            if( prefix == null || prefix.regionMatches(true, 0, bifs[i], 0, prefix.length()) ) {
               functions.add(bifs[i]);
            }
         }
      }
   }

   private void addStringToList(ArrayList<String> list, String values)
   {
      // The driver returns these lists comma separated, and null or "" adds nothing. Pieces are
      // kept exactly as split, so "ABS, ACOS" yields "ABS" and " ACOS".
      if( values != null && values.length() > 0 ) {
         String[] bifArray = values.split(",");
         for( int i = 0 ; i < bifArray.length ; i++ ) {
            list.add(bifArray[i]);
         }
      }
   }


   /**
    * getColumns is a helper method for TextCompleter that obtains a list of
    * columns from the current database connection. It is implemented through
    * JDBC alone, using DatabaseMetaData.getColumns().
    *
    * @param ownerParam Limit search to only those tables with this owner.
    * @param tableParam Limit search to only tables that match this
    *                   string, possibly containing wildcards (like the table
    *                   wildcard parameter in DatabaseMetaData.getTables).
    * @param columnParam Limit search to columns that match this string.
    *                    Wildcards may be used in this parameter.
    * @param includeSystemObjects If true, return system objects, otherwise
    *                             omit system objects.
    * @param owners       Where the owner names of the found columns' tables
    *                     are returned. May be null.
    * @param tables       Where the table names of the found columns are
    *                     returned. May be null.
    * @param columns      Where the found column names are returned.
    * @param types        Where the formatted data type of each found column
    *                     is returned. May be null.
    */
   public void getColumns(String ownerParam, String tableParam, String columnParam,
                          boolean includeSystemObjects,
                          Vector<String> owners,
                          Vector<String> tables, Vector<String> columns,
                          Vector<String> types)
   {
      Connection connection = getConnection();

      if( connection == null ) {
         return;
      }
      try {
         DatabaseMetaData dmd = connection.getMetaData();
         String dbmsName = dmd.getDatabaseProductName();

         // An SQLException from either path ends the lookup quietly, and columns already added
         // stay.
         if( ownerParam != null || tableParam != null ||
             !dbmsName.equalsIgnoreCase("UltraLite") ) {
            // Only UltraLite without an owner or table is read table by table.
            fast_getColumns(dmd, ownerParam, tableParam,
                            columnParam, includeSystemObjects,
                            owners, tables, columns, types);
         } else {
            // Here ownerParam and tableParam are both null.
            slow_getColumns(dmd, ownerParam, tableParam,
                            columnParam, includeSystemObjects,
                            owners, tables, columns, types);
         }
      } catch( SQLException se ) {
         // ignore
      }
   }

   private void fast_getColumns(DatabaseMetaData dmd,
                                String ownerParam, String tableParam,
                                String columnParam,
                                boolean includeSystemObjects,
                                Vector<String> owners,
                                Vector<String> tables, Vector<String> columns,
                                Vector<String> types) throws SQLException
   {
      // Only a missing trailing % is added, so "id" becomes "id%" and "a%b" becomes "a%b%".
      // getTables instead leaves any name containing % alone.
      if( columnParam == null ) {
         columnParam = "%";
      } else if( !columnParam.endsWith("%") ) {
         columnParam += "%";
      }
      // The table name goes through unchanged, and null means all tables. Columns 2, 3, 4, 5, 6, 7
      // and 9 are TABLE_SCHEM, TABLE_NAME, COLUMN_NAME, DATA_TYPE, TYPE_NAME, COLUMN_SIZE and
      // DECIMAL_DIGITS.
      ResultSet rs = dmd.getColumns(null, ownerParam, tableParam, columnParam);
      while( rs.next() ) {
         String owner = rs.getString(2);
         // Only sys and dbo count as system owners here, so rs_systabgroup columns are kept.
         if( owner != null && !includeSystemObjects &&
             (owner.equalsIgnoreCase("sys") ||
              owner.equalsIgnoreCase("dbo")) ) {
            continue;
         }
         // owners, tables and types may each be null, but columns must not be. The vectors that
         // are given stay parallel with columns.
         if( owners != null ) {
            owners.add(owner);
         }
         if( tables != null ) {
            tables.add(rs.getString(3));
         }
         columns.add(rs.getString(4));
         if( types != null ) {
            types.add(formatDataType(rs.getInt(5), rs.getString(6),
                                     rs.getInt(7), rs.getInt(9)));
         }
      }
   }

   private void slow_getColumns(DatabaseMetaData dmd,
                                String ownerParam, String tableParam,
                                String columnParam,
                                boolean includeSystemObjects,
                                Vector<String> owners,
                                Vector<String> tables, Vector<String> columns,
                                Vector<String> types) throws SQLException
   {
      // Obtain the list of all tables and views, then read the columns
      // of each one separately.
      Vector<String> allowners = new Vector<String>();
      Vector<String> alltables = new Vector<String>();
      Vector<String> alltypes  = new Vector<String>();
      // The table name "" becomes "%" inside getTables, so every table and view of the kept types
      // is listed. getTables swallows its own errors, so a failure there leaves no tables and
      // therefore no columns.
      getTables("", "", true, true, includeSystemObjects,
                allowners, alltables, alltypes);

      // look up each table's columns using that table's own owner
      int alltablesSize = alltables.size();
      // allowners and alltables are parallel, so owner i belongs to table i.
      for( int i = 0 ; i < alltablesSize ; i++ ) {
         String ownerParam2;
         if( allowners.get(i) == null ) {
            // we don't have an owner qualifier
            ownerParam2 = "";
         } else {
            ownerParam2 = allowners.get(i).toString();
         }
         // Every table appends to the same output vectors, so columns come grouped by table in the
         // order getTables returned them.
         fast_getColumns(dmd, ownerParam2,
                         alltables.get(i).toString(),
                         columnParam, includeSystemObjects,
                         owners, tables, columns, types);
      }
   }

   /**
    * getCurrentUser obtains the name of the current user on the connection.
    * @return The name of the current user. This may be a null value.
    */
   public String getCurrentUser()
   {
      Connection connection = getConnection();
      if( connection == null ) {
         // null is returned both when there is no connection and when the driver call fails.
         return null;
      }
      String user = null;

      try {
         DatabaseMetaData dmd = connection.getMetaData();
         user = dmd.getUserName();
      } catch( SQLException se ) {
         // ignore the error
      }
      return user;
   }

   /**
    * getConnection must be implemented by the users of this class in order to return an
    * instance of a valid Connection.
    */
   protected abstract Connection getConnection();

   /**
    * This list is used instead of driver metadata for SQL Anywhere 10. Names are lower case and
    * are returned in this array order after the prefix filter.
    */
   static private String[] SA10bifs = {
      "abs", "acos", "argn", "ascii", "asin", "atan", "atan2", "atn2", "avg",
      "base64_decode", "base64_encode", "bit_and", "bit_length", "bit_or",
      "bit_substr", "bit_xor", "byte_length", "byte_substr", "cast", "ceiling",
      "char", "charindex", "char_length", "coalesce", "compare", "compress",
      "connection_property", "conflict", "convert", "corr", "cos", "cot",
      "count", "count_set_bits", "covar_pop", "covar_samp", "csconvert",
      "cume_dist", "datalength", "date", "dateadd", "datediff", "dateformat",
      "datename", "datepart", "datetime", "day", "dayname", "days",
      "db_extended_property", "db_id", "db_name", "db_property",
      "decompress", "decrypt", "degrees", "dense_rank", "difference", "dow",
      "encrypt", "errormsg", "estimate", "estimate_source", "event_condition",
      "event_condition_name", "event_parameter", "exp", "experience_estimate",
      "explanation", "exprtype", "floor", "get_bit", "get_identity",
      "getdate", "graphical_plan", "greater", "grouping", "hash",
      "hextoint", "hour", "hours", "html_decode", "html_encode",
      "http_decode", "http_encode", "http_header", "http_variable",
      "identity", "ifnull", "index_enabled", "index_estimate",
      "insertstr", "inttohex", "isdate", "isnull", "isnumeric", "lcase",
      "left", "length", "lesser", "list", "locate", "log", "log10",
      "lower", "ltrim", "max", "min", "minute", "minutes", "mod", "month",
      "monthname", "months", "newid", "next_connection", "next_database",
      "next_http_header", "next_http_variable", "now", "nullif", "number",
      "patindex", "percent_rank", "pi", "plan", "power", "property",
      "property_description", "property_name", "property_number",
      "quarter", "radians", "rand", "rank", "regr_avgx", "regr_avgy",
      "regr_count", "regr_intercept", "regr_r2", "regr_slope",
      "regr_sxx", "regr_sxy", "regr_syy", "remainder", "repeat",
      "replace", "replicate", "reverse", "rewrite", "right", "round",
      "row_number", "rtrim", "second", "seconds", "set_bit",
      "set_bits", "sign", "similar", "sin", "sortkey", "soundex",
      "space", "sqldialect", "sqrt", "stddev", "stddev_pop", "stddev_samp",
      "str", "string", "strtouuid", "stuff", "substr", "substring", "sum",
      "tan", "textptr", "today", "traceback", "traced_plan", "transactsql",
      "trim", "truncnum", "ucase", "upper", "uuidtostr",
      "var_pop", "var_samp", "varexists", "variance", "watcomsql",
      "weeks", "xmlagg", "xmlconcat", "xmlelement", "xmlforest", "xmlgen",
      "year", "years", "ymd"
   };

}
