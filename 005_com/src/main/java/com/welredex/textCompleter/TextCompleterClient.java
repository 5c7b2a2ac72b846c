package com.welredex.textCompleter;

import java.util.Vector;

/**
 * Supplies a TextCompleter with the names in the database: tables, views,
 * procedures, their columns and parameters, and built-in functions. Each
 * method fills the given vectors, one element per object found; a null
 * parameter matches every name, and a vector may be null if its values are
 * not wanted.
 */
public interface TextCompleterClient
{
   /** Releases what the client holds. */
   public void destroy();

   public void getTables(String ownerParam, String tableParam, boolean includeTables, boolean includeViews,
                         boolean includeSystemObjects, Vector<String> owners,
                         Vector<String> tables, Vector<String> types);

   public void getProcedures(String ownerParam, String procParam, boolean includeSystemObjects,
                             Vector<String> owners, Vector<String> procedures);

   public void getParameters(String procOwner, String procName,
                             Vector<String> names, Vector<String> types);

   /** The built-in functions whose names start with the prefix. */
   public void getBuiltInFunctions(String prefix, Vector<String> functions);

   public void getColumns(String ownerParam, String tableParam, String columnParam,
                          boolean includeSystemObjects,
                          Vector<String> owners,
                          Vector<String> tables, Vector<String> columns,
                          Vector<String> types);

   /** The name of the user the connection belongs to. */
   public String getCurrentUser();
}
