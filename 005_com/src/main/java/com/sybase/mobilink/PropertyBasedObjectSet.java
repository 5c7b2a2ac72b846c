/*
 * Iterates over the property-based objects of one component by running a single query over
 * ml_property and letting each object consume its own adjacent rows. open selects every set whose
 * name matches prefix + "%" + suffix. next hands back a fresh object on the first row, or else the
 * object the previous one left in _nextObject. hasNext moves the cursor, so it must be called once
 * before each next.
 */
package com.sybase.mobilink;

import com.sybase.sqlanywhere.util.MessageText;

public abstract class PropertyBasedObjectSet extends DatabaseObjectSet
{
	/**
	 * One-based column positions matching the order of the SELECT list.
	 */
	static final int RSC_NAME = 1;
	static final int RSC_PROP_NAME = 2;
	static final int RSC_PROP_VALUE = 3;

	/**
	 * The ORDER BY keeps the rows of one property set adjacent, which
	 * PropertyBasedObject.load(query) relies on to split objects.
	 */
	private static final String SQL_SELECT = "SELECT property_set_name, property_name, property_value FROM {0} WHERE component_name = '{1}' AND property_set_name LIKE '{2}' ORDER BY property_set_name, property_name";

	private static final String STR_PERCENT = "%";


  	
	PropertyBasedObject _nextObject;
	
	
	public static boolean isApplicable(Database database)
	{
		return database.hasMLTable("ml_property");
	}
	
	public static String getQueryStatement(Database database, String componentName, String propertyName)
	{ 
		// Returns null when the database has no ml_property table.
		if(!isApplicable(database))
		{
			return null;
		}
		
		return MessageText.format(SQL_SELECT, new Object[] {
				database.getMLTableName("ml_property"),
				database.prepareString(componentName),
				database.prepareString(propertyName) });
	}

	public static String buildPropertySetName(String prefix, String objectName, String suffix)
	{
		return prefix + ((objectName != null) ? objectName : STR_PERCENT) + suffix;
	}

	/**
	 * Returns null unless the name starts with the prefix and ends with the suffix; e.g. prefix
	 * "a_" and suffix "_b" turn "a_x_b" into "x".
	 */
	public static String extractName(String prefix, String propertySetName, String suffix)
	{
		if(propertySetName != null && propertySetName.startsWith(prefix) && propertySetName.endsWith(suffix))
		{
			return propertySetName.substring(prefix.length(), propertySetName.length()-suffix.length()); 
		}
		
		return null;
	}
	

	public PropertyBasedObjectSet(Database database)
	{
		super(database);
	}

	public abstract PropertyBasedObject newObjectInstance();	
	
	public abstract String getComponentName();
	
	

	public abstract String getPropertySetNamePrefix();
	
	public abstract String getPropertySetNameSuffix();
	
	public String buildPropertySetName(String objectName)
	{
		return buildPropertySetName(getPropertySetNamePrefix(), objectName, getPropertySetNameSuffix());
	}
	
	public String extractName(String propertySetName)
	{
		return extractName(getPropertySetNamePrefix(), propertySetName, getPropertySetNameSuffix());
	}
	
	
	
	// from DatabaseObjectSet
	// ----------------------------------------------------------------------

	public void open() throws MLException
	{
		// Without the table the set stays unopened, so hasNext returns false and next returns
		// null.
		if(!isApplicable(_database))
		{
			return;
		}
		
		_query.open(getQueryStatement(_database, getComponentName(), buildPropertySetName(null)));
		_isOpened = true;
	}
	


	public void close() throws MLException
	{
		if(_isOpened)
		{
			_query.close();	
		}
		_isOpened = false;
	}


	public boolean hasNext() throws MLException
	{
		if( !_isOpened )
		{
			return false;
		}

		// Still true after the cursor ends if the last object read left a pending next object,
		// which already holds its first row.
		return _query.next() || _nextObject != null;
	}

	public PropertyBasedObject next() throws MLException
	{
		if(!_isOpened) 
		{
			return null;
		}
		
		PropertyBasedObject object;
		
		if(_query.isFirst())
		{
			object = newObjectInstance();
		}		
		else
		{
			object = _nextObject;
		}

		object.load(_query);
			
		return object;
	}
}
