/*
 * Holds one object that belongs to a table, such as a column, constraint, index or trigger, read
 * from one query row. load(SQLQuery) reads ten columns by position and turns the class, subtype,
 * flag and category values into one of the type constants below. It also works out whether the
 * object is a proxy and whether it is a system object. The other operations do nothing, and
 * duplicate and getScript return null.
 */
package com.sybase.asa;

public class TableObjRef extends DatabaseObject {

	/**	Types of database objects referenced by a table */
    public static final byte UNKNOWN                		= 0x00;
    public static final byte TABLE_BASE             		= 0x01;
    public static final byte TABLE_GBLTEMP          		= 0x02;
    public static final byte TABLE_PROXY            		= 0x03;
    public static final byte COLUMN_PKEY            		= 0x04;
    public static final byte COLUMN                 		= 0x05;
    public static final byte CONSTRAINT_PKEY        		= 0x06;
    public static final byte CONSTRAINT_FKEY        		= 0x07;
    public static final byte CONSTRAINT_UNIQUE      		= 0x08;
    public static final byte CONSTRAINT_TABLE_CHECK 		= 0x09;
    public static final byte CONSTRAINT_COLUMN_CHECK		= 0x0a;
    public static final byte REFERENCING_CONSTRAINT 		= 0x0b;
    public static final byte INDEX_PKEY             		= 0x0c;
    public static final byte INDEX_FKEY             		= 0x0d;
    public static final byte INDEX_UNIQUE_CONSTRAINT		= 0x0e;
    public static final byte INDEX                  		= 0x0f;
    public static final byte TRIGGER                		= 0x10;
    
    private String _tableName;
    private String _tableOwner;
    /**
     * One of the type constants above; it is set only by load(SQLQuery).
     */
    private byte _objectType;
    private String _objectName;
    private boolean _isProxy;
    private boolean _isSystem;
    
    public TableObjRef(Database database) {
    	super(database);
    }
    
    public String getTableName() {
    	return _tableName;
    }
    
    public String getTableOwner() {
    	return _tableOwner;
    }
    
    public byte getObjectType() {
    	return _objectType;
    }
    
    public boolean isProxy() {
    	return _isProxy;
    }
    
    public boolean isSystem() {
    	return _isSystem;
    }
    
    public String getObjectName() {
    	return _objectName;
    }
    
    //// interface implementation

	public void load() throws SAException {
		// nothing to do
	}

	/**
	 * Each result row must have at least ten columns, in this order: table name, owner, object
	 * class, table subtype, proxy flag, object name, unique flag, constraint letter, index
	 * category and index type.
	 */
	public void load(SQLQuery query) throws SAException {
		byte objectClass;
		byte tableSubtype;
		boolean indexUnique;
		byte indexCategory;
		byte indexType;
		char constraintType;
		char proxyFlag;
		
		_tableName = query.getString(1);
		_tableOwner = query.getString(2);
		objectClass = query.getByte(3);
		tableSubtype = query.getByte(4);
		proxyFlag = query.getChar(5);
		_objectName = query.getString(6);
		indexUnique = query.isYes(7);
		constraintType = query.getChar(8);
		indexCategory = query.getByte(9);
		indexType = query.getByte(10);
		
		// Any proxy character other than zero counts as a proxy.
		_isProxy = (proxyFlag != 0x00) ? true : false;
		// The owner column must not be null, because equalsIgnoreCase is called on it; an owner of
		// "SYS" or "sys" marks a system object.
		_isSystem = _tableOwner.equalsIgnoreCase("SYS") ? true : false;
		
		// The object class picks the branch, and values that no case matches give UNKNOWN. For
		// example, class 5 with index category 3 and index type 2 gives INDEX_UNIQUE_CONSTRAINT,
		// while index type 1 gives INDEX.
		switch (objectClass) {
		case 1: // table
			switch (tableSubtype) {
			case 1: // base
				// The proxy flag is only checked for base tables; a global temporary table with
				// the flag set is still TABLE_GBLTEMP.
				_objectType = (_isProxy) ? TableObjRef.TABLE_PROXY : TableObjRef.TABLE_BASE;
				break;
			case 3: // global temporary
				_objectType = TableObjRef.TABLE_GBLTEMP;
				break;
			default:
				_objectType = TableObjRef.UNKNOWN;
				break;
			}
			break;
		case 2: // column
			// For columns, the Y/N value in column 7 decides between COLUMN_PKEY and COLUMN.
			_objectType = (indexUnique) ? TableObjRef.COLUMN_PKEY : TableObjRef.COLUMN;
			break;
		case 3: // constraint
			// The constraint letter from column 8 is compared case-sensitively, so a lowercase
			// letter gives UNKNOWN.
			switch (constraintType) {
			case 'C':
				_objectType = TableObjRef.CONSTRAINT_COLUMN_CHECK;
				break;
			case 'F':
				_objectType = TableObjRef.CONSTRAINT_FKEY;
				break;
			case 'P':
				_objectType = TableObjRef.CONSTRAINT_PKEY;
				break;
			case 'T':
				_objectType = TableObjRef.CONSTRAINT_TABLE_CHECK;
				break;
			case 'U':
				_objectType = TableObjRef.CONSTRAINT_UNIQUE;
				break;
			default:
				_objectType = TableObjRef.UNKNOWN;
				break;
			}
			break;
		case 4: // foreign key constraint
			// Only the class is checked here; the constraint letter and index values in the row
			// are ignored.
			_objectType = TableObjRef.REFERENCING_CONSTRAINT;
			break;
		case 5: // index
			switch (indexCategory) {
			case 1:	// primary key
				_objectType = TableObjRef.INDEX_PKEY;
				break;
			case 2: // foreign key
				_objectType = TableObjRef.INDEX_FKEY;
				break;
			case 3: // normal
				_objectType = (indexType == 2) ? TableObjRef.INDEX_UNIQUE_CONSTRAINT : TableObjRef.INDEX;
				break;
			default:
				_objectType = TableObjRef.UNKNOWN;
				break;
			}
			break;
		case 6: // trigger
			_objectType = TableObjRef.TRIGGER;
			break;
		default:
			_objectType = TableObjRef.UNKNOWN;
			break;
		}
	}

	public void create() throws SAException {
		// nothing to do
	}

	public void beginModify() {
		// nothing to do
	}

	public boolean doModify() throws SAException {
		// nothing to do
		return false;
	}

	public void cancelModify() {
		// nothing to do
	}

	public void delete() throws SAException {
		// nothing to do
	}

	public TableObjRef duplicate() throws SAException {
		// nothing to do
		return null;
	}

	public String getScript() throws SAException {
		return null;
	}
}
