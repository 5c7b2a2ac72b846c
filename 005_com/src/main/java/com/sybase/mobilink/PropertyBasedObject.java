/*
 * Models a named object whose settings are stored as rows of the ml_property table, one row per
 * property. The rows are grouped under a property set name built as prefix + name + suffix and
 * scoped by component name. Properties live in an in-memory string map: load and load(query) fill
 * it from rows, while create, doModify and delete turn it into INSERT, UPDATE and DELETE
 * statements. Edits follow the order beginModify, changes, then doModify or cancelModify, because
 * beginModify takes the snapshot the other two compare against or restore.
 */
package com.sybase.mobilink;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class PropertyBasedObject extends DatabaseObject
{
	public static final boolean D_ENABLE = true;
	
	protected static final String P_ENABLE = "enable";
	protected static final String P_DESCRIPTION = "description";

	
	protected static final String STR_YES = "yes";
	protected static final String STR_NO = "no";
	protected static final String STR_TRUE = "true";
	protected static final String STR_FALSE = "false";
	protected static final String STR_ON = "on";
	protected static final String STR_OFF = "off";
	protected static final String STR_1 = "1";
	protected static final String STR_0 = "0";

		
	// default properties;
	private static final String[][] DEFAULTS = {
		{ P_ENABLE, STR_YES }
	};
	
	/**
	 * Templates filled by MessageText.format: {0} gets the table name from getMLTableName and
	 * every other slot gets a value passed through prepareString, placed inside single quotes.
	 */
	private static final String SQL_INSERT_PROPERTY = "INSERT INTO {0}( component_name, property_set_name, property_name, property_value ) VALUES( '{1}', '{2}', '{3}', '{4}' )";
	private static final String SQL_UPDATE_PROPERTY = "UPDATE {0} SET property_value = '{1}' WHERE component_name = '{2}' AND property_set_name = '{3}' AND property_name = '{4}'";
	private static final String SQL_DELETE_PROPERTY = "DELETE FROM {0} WHERE component_name = '{1}' AND property_set_name = '{2}' AND property_name = '{3}'";
	

    
	private PropertyBasedObjectSet 		_objects;
	private String						_propertySetName;
	private String                      _name;
	/**
	 * Property name to string value; a null value means the property should not exist, so inserts
	 * skip it and modify deletes its row.
	 */
	private HashMap<String,String>      _properties 	= new HashMap<String, String>();
	/**
	 * Snapshot taken by beginModify; doModify diffs against it and cancelModify restores it.
	 */
	private String						_nameCache;	
	private HashMap<String,String>      _propertiesCache; 	
	

	public PropertyBasedObject()
    {
        this((Database)null, false);
    }

    public PropertyBasedObject(Database database)
    {
        this(database, false);
    }

    public PropertyBasedObject(Database database, boolean reserved)
    {
        super(database);
        if(reserved) setDefaults();
    }

    /**
     * Ties the object to the set whose cursor feeds it; load(query) writes the following object
     * into this set's _nextObject.
     */
    PropertyBasedObject(PropertyBasedObjectSet objects)
    {
        this(objects.getDatabase());
        _objects = objects;
    }
    
    void setDefaults()
    {
    	int length = DEFAULTS.length;
    	for(int i=0; i<length; i++)
    	{
    		_properties.put(DEFAULTS[i][0], DEFAULTS[i][1]);
    	}
    }
	

	public abstract PropertyBasedObject newObjectInstance();

	public abstract String getComponentName();

    
    
	public abstract String getPropertySetNamePrefix();

	public abstract String getPropertySetNameSuffix();

	public String buildPropertySetName(String objectName)
	{
		return PropertyBasedObjectSet.buildPropertySetName(getPropertySetNamePrefix(), objectName, getPropertySetNameSuffix());
	}

	public String extractName(String propertySetName)
	{
		return PropertyBasedObjectSet.extractName(getPropertySetNamePrefix(), propertySetName, getPropertySetNameSuffix());
	}


	public PropertyBasedObjectSet getObjectSet()
	{
		return _objects;
	}

	public String getPropertySetName()
	{
		return _propertySetName;
	}

	public String getName()
	{
		return _name;
	}

	/**
	 * Also rebuilds the property set name, e.g. prefix "a_", suffix "_b" and name "x" give
	 * "a_x_b"; a null name gives "a_%_b", a LIKE pattern matching every name.
	 */
	public void setName( String name )
	{
		_name = name;
		_propertySetName = buildPropertySetName(_name);
	}

	public HashMap<String,String> getProperties()
	{
		return _properties;
	}

	/**
	 * The given map becomes the live map as is, without a copy.
	 */
	public void setProperties( HashMap<String,String> properties )
	{
		_properties = properties;
	}


    public boolean isEnabled()
    {
    	return getBooleanProperty(P_ENABLE, D_ENABLE);
    }
    
    public void setEnabled(boolean enable)
    {
    	setProperty(P_ENABLE, enable);
    }

    
    public String getDescription()
    {
        return getStringProperty(P_DESCRIPTION, null);
    }    
    
    public void setDescription(String description)
    {
        setProperty(P_DESCRIPTION, description);
    }    
    
	
    public String getStringProperty(String propertyName, String defaultValue)
    {
    	Object value = 	_properties.get(propertyName);
    	return (value != null) ? value.toString() : defaultValue;
    }

    /**
     * Blank or whitespace-only text is stored as null, which insert and modify then treat as an
     * absent property.
     */
    public void setProperty(String propertyName, String value)
    {
    	if(value != null && value.trim().length() == 0)
    	{
    		value = null; 
    	}
    	_properties.put(propertyName, value);
    }
    
    
    /**
     * Comparison is case-insensitive: "yes", "true", "on" and "1" are true and any other stored
     * text is false, so "ON" gives true and "2" gives false; only a missing or null value yields
     * the default.
     */
    public boolean getBooleanProperty(String propertyName, boolean defaultValue)
    {
    	String value =	_properties.get(propertyName);
    	if(value == null)
    	{
    		return defaultValue;
    	}
    	return value.equalsIgnoreCase(STR_YES) || value.equalsIgnoreCase(STR_TRUE) || value.equalsIgnoreCase(STR_ON) || value.equalsIgnoreCase(STR_1);
    }
    
    public void setProperty(String propertyName, boolean value)
    {
    	setProperty(propertyName, (value) ? STR_YES : STR_NO);
    }

    
    /**
     * Text that Integer.parseInt rejects, such as "12a", yields the default just as a missing
     * value does.
     */
    public int getIntProperty(String propertyName, int defaultValue)
    {
    	String value = _properties.get(propertyName);
    	if(value == null)
    	{
    		return defaultValue;
    	}
    	
    	try
    	{
    		return Integer.parseInt(value.toString()); 
    	}
    	catch(NumberFormatException ex)
    	{
    		return defaultValue;
    	}
    }

    public void setProperty(String propertyName, int value)
    {
    	setProperty(propertyName, String.valueOf(value));
    }
    
    
    
    private void _dumpProperties()
    {
    }
    
    
	// from DatabaseObject
    // ----------------------------------------------------------------------

    public void load() throws MLException
	{
    	// Queries this object's own property set by its current _propertySetName; next() moves
    	// onto the first row so load(query) sees isFirst.
    	SQLQuery query = createQuery();
    	try
    	{
    		query.open(PropertyBasedObjectSet.getQueryStatement(_database, getComponentName(), _propertySetName));
			query.next();
			load(query);
    	}
    	finally
    	{
    		query.close();
    	}
	}

    /**
     * Consumes the rows of one property set from a cursor ordered by set name; the cursor's first
     * row names this object and later rows with the same name add properties. On a row from a
     * different set, the loop creates the set's next object, loads that row into it and stops
     * without advancing. E.g. rows (A,p1),(A,p2),(B,p1) give this object p1 and p2, and
     * _nextObject gets B's p1.
     */
    public void load(SQLQuery query) throws MLException
	{
		for(;!query.isAfterLast();)
		{
			String propertySetName = query.getString(PropertyBasedObjectSet.RSC_NAME);
			if(query.isFirst())
			{
				_load(query, propertySetName);
			}
			else
			{
				if(!propertySetName.equals(_propertySetName))
				{
					_objects._nextObject = _objects.newObjectInstance();
					_objects._nextObject._load(query, propertySetName);
					break;
				}
				
				_load(query, null);
			}
			
			if(!query.next())
			{
				break;
			}
				
		}

		
		// Once the cursor has run past its end no further object exists, so the pending one is
		// cleared and hasNext can report false.
		if(query.isAfterLast() && _objects != null)
		{
			_objects._nextObject = null;		
		}

		_isLoaded = true;

	}

    
    /**
     * A non-null set name starts the object and derives its name; null means the row continues the
     * current set.
     */
    private void _load(SQLQuery query, String propertySetName) throws MLException
    {
    	// new property set (a header)
    	if(propertySetName != null)
    	{
    		_propertySetName = propertySetName;
    		_name = extractName(propertySetName);
    	}
    	
    	String propertyName = query.getString(PropertyBasedObjectSet.RSC_PROP_NAME);
    	String propertyValue = query.getString(PropertyBasedObjectSet.RSC_PROP_VALUE);
    	_properties.put(propertyName, propertyValue);
    }

    
    /**
     * Writes each non-null property as a row, then reloads so the map mirrors what the database
     * holds.
     */
    public void create() throws MLException
    {
    	_executeInsertProperties();
    	load();
    }

    public void beginModify()
    {
    	_nameCache = _name;
    	_propertiesCache = new HashMap<String, String>(_properties);
    }

    
    /**
     * Both steps always run, since &= does not short-circuit. The rename goes first so the
     * property statements already target the new set name. Returns false, without reloading, when
     * neither name nor properties changed.
     */
    public boolean doModify() throws MLException
    {
    	boolean t = !_executeRenameObject();
    	t &= !_executeModifyProperties();
    	if(t)
    	{
    		return false;
    	}
    	
    	load();
    	return true;
    }

    public void cancelModify()
    {
    	_name = _nameCache;
    	// The snapshot map itself becomes the live map.
    	_properties = _propertiesCache;
    }
    

    public void delete() throws MLException
    {
    	_executeDeleteObject();
    }
    
    
    /**
     * The copy gets the same name and a copied map, but nothing is written to the database.
     */
    public PropertyBasedObject duplicate() throws MLException
	{
    	PropertyBasedObject object = newObjectInstance();
    	object.setName(_name);
    	object.setProperties(new HashMap<String, String>(_properties));    	
    	return object;
    }

    
    

    
    public String getScript() throws MLException
	{
		return SQLAnyUtils.buildScript(_getInsertPropertyStatements());
	}
	
    private void _executeInsertProperties() throws MLException
	{
		String sql[] = _getInsertPropertyStatements();
		for(String s : sql)
		{
			execute(s);
		}
	}

    /**
     * One INSERT per non-null property, in HashMap iteration order; shared by create and
     * getScript.
     */
    private String[] _getInsertPropertyStatements()
    {
    	ArrayList<String> commands = new ArrayList<String>();
    	Set<String> keys = _properties.keySet();
    	for(String key : keys)
    	{
    		String value = _properties.get(key);
    		if(value == null)
    		{
    			continue;
    		}
    		
    		commands.add(MessageText.format(SQL_INSERT_PROPERTY, new Object[] {
    				_database.getMLTableName("ml_property"),
    				prepareString(getComponentName()),
    				prepareString(_propertySetName),
    				prepareString(key),
    				prepareString(value)}));    		
    	}
    	return commands.toArray(new String[commands.size()]);
    }
    
    
    /**
     * Walks the union of old and new keys: a key absent from the snapshot gets an INSERT, a key
     * now null or gone gets a DELETE, and a changed value gets an UPDATE; equal values are
     * skipped. E.g. old {enable=yes, description=x} and new {enable=no} give one UPDATE and one
     * DELETE.
     */
    private boolean _executeModifyProperties() throws MLException
    {
    	if(_properties.equals(_propertiesCache))
    	{
    		return false;
    	}    	
    	
    	HashSet<String> keys = new HashSet<String>(_properties.keySet());
    	keys.addAll(_propertiesCache.keySet());
    	for(String key : keys) 
    	{ 
    			String value = _properties.get(key); 
    			String valueCache = _propertiesCache.get(key); 
    			if(SQLAnyUtils.equals(value, valueCache)) 
    			{ 
    				continue;
                } 
    			
    			String command;
    			if(valueCache == null)
    			{
    				command = MessageText.format(SQL_INSERT_PROPERTY, new Object[] {
    		    				_database.getMLTableName("ml_property"),
    		    				prepareString(getComponentName()),
    		    				prepareString(_propertySetName),
    		    				prepareString(key),
    		    				prepareString(value)});
    			}
    			else if(value == null)
    			{
    				command = MessageText.format(SQL_DELETE_PROPERTY, new Object[] {
    		    				_database.getMLTableName("ml_property"),
    		    				prepareString(getComponentName()),
    		    				prepareString(_propertySetName),
    		    				prepareString(key)});    				
    			}
    			else
    			{
    				command = MessageText.format(SQL_UPDATE_PROPERTY, new Object[] {
    						_database.getMLTableName("ml_property"),
    						prepareString(value),
    						prepareString(getComponentName()),
    						prepareString(_propertySetName),
    						prepareString(key)});
    			}

    			execute(command);
    			// Recording each written value keeps the snapshot in step with the database, so a
    			// later doModify sends only what still differs.
    			_propertiesCache.put(key, value);    			
    	}

    	return true;
    }
    
    
    /**
     * Moves every row of the old set, named from _nameCache, to the current _propertySetName
     * already rebuilt by setName; returns false when the name is unchanged.
     */
    private boolean _executeRenameObject() throws MLException
    {
    	if(SQLAnyUtils.equals(_name, _nameCache)) 
    	{ 
    		return false;
        } 

    	StringBuilder command = new StringBuilder(128);
		command.append("UPDATE ");
		command.append(_database.getMLTableName("ml_property"));
		command.append(" SET property_set_name = ");
		command.append(quoteString(_propertySetName));
		command.append(" WHERE component_name = ");
		command.append(quoteString(getComponentName()));
		command.append(" AND property_set_name = ");
		command.append(quoteString(buildPropertySetName(_nameCache)));
		
		execute(command.toString());
		
		// Stops a second doModify from issuing the rename again.
		_nameCache = _name;
    	
    	return true;
    }
    
    
    /**
     * Removes all rows of this property set for the component in one statement.
     */
    private void _executeDeleteObject() throws MLException
    {    	
    	StringBuilder command = new StringBuilder(128);
		command.append("DELETE FROM ");
		command.append(_database.getMLTableName("ml_property"));
		command.append(" WHERE component_name = ");
		command.append(quoteString(getComponentName()));
		command.append(" AND property_set_name = ");
		command.append(quoteString(_propertySetName));
		
		execute(command.toString());    	
    }
}
