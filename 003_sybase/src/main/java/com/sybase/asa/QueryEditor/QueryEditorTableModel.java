/*
 * Table model whose rows each hold a query-editor model object in column 0. It decides which cells
 * may be edited from that object's type and computed flag, and it finds rows by the object's text
 * or by identity. The editing check reads column 0 through getValueAt, while the lookups scan
 * dataVector directly.
 */
package com.sybase.asa.QueryEditor;

import java.util.Vector;

class QueryEditorTableModel extends javax.swing.table.DefaultTableModel
{
   QueryEditorTableModel(Vector rows, Vector columnNames)
   {
       super(rows, columnNames);
   }

   QueryEditorTableModel(int x, int y)
   {
       super(x, y);
   }
   
   /**
    * Only columns 0 and 2 can ever be editable: a computed TableModel allows both, a plain one
    * only 2, and computed column or simple group-by rows only 0. Cube, rollup and set rows always
    * allow 0, and any other type gives false.
    */
   public boolean isCellEditable(int row, int column)
   {
        // the model object for the row is held in column 0
        Object object = getValueAt(row, 0);
	if (object instanceof TableModel)
	{
	    if (((TableModel) object).isComputed())
	    {
		if (column == 0 || column == 2) 
		    return true;
	    }
	    else if (column == 2) 
		return true;
	}
        else if (object instanceof ColumnModel)
	{
	    if (((ColumnModel) object).isComputed())
	    {
		if (column == 0) 
		    return true;
	    }
	}
	else if (object instanceof SimpleGroupByModel)
	{
	    if (((SimpleGroupByModel) object).getColumnModel().isComputed()) 
	    {
		if (column == 0) 
		    return true;
	    }
	}
	else if (object instanceof CubeGroupByModel)
	{
	    if (column == 0) 
		return true;
	}
 	else if (object instanceof RollupGroupByModel)
	{
	    if (column == 0) 
		return true;
	}
 	else if (object instanceof SetGroupByModel)
	{
	    if (column == 0) 
		return true;
	}
	return false;
    }
   
    /**
     * Returns the index of the first row whose column-0 toString matches ignoring case, else -1;
     * every row is assumed to have a non-null first cell.
     */
    public int contains(String value)
    {
	int size = dataVector.size();
	for (int i = 0; i < size; i++) 
	{
	    Vector row = ((Vector) dataVector.get(i));
	    Object o = row.get(0);	    
	    if (o.toString().equalsIgnoreCase(value))
		return i;
	}
	return -1;
    }

    public boolean contains(ColumnModel model)
    {
	int size = dataVector.size();
	for (int i = 0; i < size; i++) 
	{
	    Vector row = ((Vector) dataVector.get(i));
	    if (row.size() > 0) {
		// Matches by reference, not equals, so an equal but distinct ColumnModel is not found.
		if (row.get(0) == model)
		    return true;
	    }
	}
	return false;
    }

    /**
     * Two simple group-by entries count as the same when they share one ColumnModel instance;
     * other GroupByModel kinds always return false.
     */
    public boolean contains(GroupByModel model)
    {
	if (model instanceof SimpleGroupByModel) 
	{
	    int size = dataVector.size();
	    for (int i = 0; i < size; i++) 
	    {
		Vector v = (Vector) dataVector.get(i);
		if (v.size() > 0) 
		{
		    if (v.get(0) instanceof SimpleGroupByModel) 
		    {
			SimpleGroupByModel m = (SimpleGroupByModel) v.get(0);
			if (m.getColumnModel() == ((SimpleGroupByModel) model).getColumnModel())
			    return true;
		    }
		}
	    }
	    return false;
	}
	else
	    return false;
    }
}
