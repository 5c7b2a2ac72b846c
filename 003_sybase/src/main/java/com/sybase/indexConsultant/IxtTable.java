package com.sybase.indexConsultant;

import java.util.HashMap;

/**
 * Represents a table in the workbench database.
 * A table can be under consideration for clustering
 * or it can actually be clustered (in which case it
 * is strongly associated with an index.)
 */
public class IxtTable
{
 // Private data members.
 long _id;
 String _name;
 String _creator;
 int _cluster;
 int _size;
 /**
  * Columns and physical indexes are keyed by their ID boxed as a Long, so lookups must box the
  * same way. Adding a second entry with an ID already present replaces the first.
  */
 HashMap _physicalindexes;
 HashMap _columns;


 /**
  * Constructor.
  *@param id The identifier of this table in the workbench database.
  *@param name The fully-qualified name of this table.
  *@param creator The User ID of the user who holds the table.
  *@param cluster The clustering state for this table.
  *@param size The size of this table.
  */
 public IxtTable (long id, String name, String creator,
     int cluster, int size)
 {
  _id = id;
  _name = name;
  _creator = creator;
  _cluster = cluster;
  _columns = new HashMap();
  _physicalindexes = new HashMap();
  _size = size;
 }
 /**
  * Look up the column id specified.
  *@param id The identifier for the column (as it is known to this table.)
  */
 public IxtColumn findColumn (long id)
 {
  // Returns null when no column with this ID has been added.
  return (IxtColumn)_columns.get(new Long(id));
 }
 /**
  * Return the ID of the table.
  */
 public long getID()
 {
  return _id;
 }
 /**
  * Return the name of the table.
  */
 public String getName ()
 {
  return _name;
 }
 /**
  * Return the size of the table.
  */
 public int getSize()
 {
  return _size;
 }
 /**
  * Add a column to this table.
  *@param column The column to add.
  */
 public void addColumn (IxtColumn column)
 {
  _columns.put(new Long(column.getID()),column);
 }

 public void addPhysicalIndex (IxtIndex index)
 {
  _physicalindexes.put(new Long(index.getID()),index);
 }

 /**
  * Returns null when no physical index with this ID has been added.
  */
 public IxtIndex findPhysicalIndex (long id)
 {
  return ((IxtIndex)_physicalindexes.get(new Long(id)));
 }

 public int getClusterID()
 {
  return _cluster;
 }
 public String getCreator()
 {
  return _creator;
 }
}
