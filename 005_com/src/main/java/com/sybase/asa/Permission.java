package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

/**
 * Describes the permissions that a grantee has on an object.
*/
public class Permission
{
  /**
   * Permission flags.
   */
  public static final int PRIV_UNKNOWN          = 0x00000000;
  public static final int PRIV_SELECT           = 0x00000001;
  public static final int PRIV_INSERT           = 0x00000002;
  public static final int PRIV_DELETE           = 0x00000004;
  public static final int PRIV_UPDATE           = 0x00000008;
  public static final int PRIV_REFERENCES       = 0x00000010;
  public static final int PRIV_ALTER            = 0x00000020;
  public static final int PRIV_REFERENCES_COLUMNS = 0x00000100;
  public static final int PRIV_SELECT_COLUMNS   = 0x00000200;
  public static final int PRIV_UPDATE_COLUMNS   = 0x00000400;
  public static final int PRIV_IS_GROUP         = 0x00001000;
  public static final int PRIV_EXECUTE          = 0x00002000;
  public static final int PRIV_IS_FUNC          = 0x00004000;

  /**
   * The table mask is 0x3F. Views lack REFERENCES and ALTER, giving 0x0F. The all-objects mask
   * adds EXECUTE, giving 0x203F.
   */
  public static final int PRIV_ALL_TABLE_MASK      = ( PRIV_SELECT | PRIV_INSERT | PRIV_DELETE | PRIV_UPDATE | PRIV_REFERENCES | PRIV_ALTER );
  public static final int PRIV_ALL_VIEW_MASK       = ( PRIV_SELECT | PRIV_INSERT | PRIV_DELETE | PRIV_UPDATE );
  public static final int PRIV_ALL_PROCEDURE_MASK  = (PRIV_EXECUTE );

  public static final int PRIV_ALL_OBJECTS_MASK  = ( PRIV_ALL_TABLE_MASK | PRIV_ALL_PROCEDURE_MASK );

  /**
   * This array is parallel to PERMSTRS: the flag at index i pairs with the keyword at index i, so
   * both arrays must keep the same length and order. Column, group and function flags are absent,
   * so makePermissionString ignores them.
   */
  private static int[] PERMS = {
    PRIV_SELECT,
    PRIV_INSERT,
    PRIV_DELETE,
    PRIV_UPDATE,
    PRIV_REFERENCES,
    PRIV_ALTER,
    PRIV_EXECUTE
  };



  private static String[] PERMSTRS = {
    "SELECT", "INSERT", "DELETE", "UPDATE", "REFERENCES", "ALTER", "EXECUTE"
  };

  /**
   * The grantee of this permission.
   */
  protected String _grantee = "";

  /**
   * The name of the object associated with this permission.
   */
  protected String _objectName = "";

  /**
   * The owner of the object named by <code>_objectName</code>.
   */
  protected String _objectOwner = "";

  /**
   * The permission flags for this permission.
   */
  protected int _permFlags = 0;

  /**
   * The grantable flags for this permission.
   */
  protected int _grantableFlags = 0;

  /**
   * The permission mask for this type of permission.
   */
  protected int _mask;

  /**
   * Makes a permission string suitable for using in a GRANT or REVOKE statement.
   * @param privileges the privileges bitmask from {@link Permission}
   * @return the permission string.
   */
  public static String makePermissionString( int privileges )
  {
    return makePermissionString( privileges, null, null, null );
  }

  /**
   * Makes a permission string suitable for using in a GRANT or REVOKE statement.
   * This method can be used to specify a subset of columns in specific privileges
   * @param privileges the privileges bitmask from {@link Permission}
   * @param refColumns array of column names in the context of REFERENCES rights
   * @param selColumns array of column names in the context of SELECT rights
   * @param updColumns array of column names in the context of UPDATE rights
   * @return the permission string.
   */
  public static String makePermissionString( int privileges, String[] refColumns, String[] selColumns, String[] updColumns )
  {
    String p = "";
    String result =  p;

    // Output follows array order, not bit order. For example, privileges 0x09 (SELECT and UPDATE)
    // with two update columns gives "SELECT, UPDATE( ... )" with the column list inside. No
    // matching bit gives an empty string.
    for( int i = 0; i < PERMSTRS.length; i++ )
    {
      p = PERMSTRS[i];
      int flag = PERMS[i];

      // Column lists apply only to UPDATE, SELECT and REFERENCES. The clause is dropped unless
      // that flag is also in privileges.
      if ( flag == PRIV_UPDATE) p = makeColumnPermClause( p, updColumns );
      else if ( flag == PRIV_SELECT ) p = makeColumnPermClause( p, selColumns );
      else if ( flag == PRIV_REFERENCES ) p = makeColumnPermClause( p, refColumns );

      if ( ( flag & privileges ) != 0 )
      {
        if (result.length() > 0) result = result.concat( ", " );
        result = result.concat( p );
      }
    }
    return result;
  }

  public static String makeColumnPermClause(String privName, String[] colNames )
  {
    String result;
    // A null or empty list yields the bare privilege name.
    if ( (colNames == null) || colNames.length == 0)
    {
      result = privName;
    }
    else result = privName + "( " + SQLAnyUtils.buildSQLIdentifierList(colNames) + " )";
    return result;
  }
  /**
   * Creates an instance of this class.
   *
   * @param objectName the name of the object this permission refers to.
   * @param objectOwner the owner of the object this permission refers to.
   * @param grantee the name of the grantee of this permission.
   * @param permFlags the privileges flags.
   * @param grantableFlags the grantable flags.
   * @param mask the permission mask to apply to the flags.
   */
  public Permission( String objectName, String objectOwner, String grantee,
    int permFlags, int grantableFlags, int mask )
  {
    // Values are stored as given. The field defaults never survive, so null arguments stay null.
    _objectName = objectName;
    _objectOwner = objectOwner;
    _grantee = grantee;
    _permFlags = permFlags;
    _grantableFlags = grantableFlags;
    _mask = mask;
  }

  /**
   * Gets the grantee of this permission.
   *
   * @return the grantee of this permission.
   */
  public String getGrantee() { return _grantee; }

  /**
   * Whether the grantee is a group
   * @return true if this permission grantee is a group, false otherwise.
   */
  public boolean isGranteeGroup() { return ( _permFlags & PRIV_IS_GROUP ) != 0; }

  /**
   * Reads a marker bit, not a privilege. getPermPrivileges strips it along with PRIV_IS_GROUP.
   */
  public boolean isFunction() { return ( _permFlags & PRIV_IS_FUNC ) != 0; }

  /**
   * Gets the name of the owner of the object this permission applies to.
   *
   * @return the name of the owner of the object this permission applies to.
   */
  public String getObjectOwner() { return _objectOwner; }

  /**
   * Gets the name of the object this permission applies to.
   *
   * @return the name of the object this permission applies to.
   */
  public String getObjectName() { return _objectName; }

  /**
   * Gets the full permission flags.
   *
   * @return the full permission flags.
   * @see #getPermPrivileges()
   */
  public int getPrivileges() { return _permFlags; }

  /**
   * Sets the full permission flags.
   *
   */
  public void setPrivileges(int newPrivileges) { _permFlags = newPrivileges; }
  /**
   * Gets the permission flags.
   *
   * @return the permission flags that only specify permissions.
   * @see #getPrivileges()
   */
  public int getPermPrivileges() { return _permFlags & ( ~PRIV_IS_GROUP & ~PRIV_IS_FUNC ); }

  /**
   * Gets the grantable flags.
   *
   * @return the grantable flags.
   */
  public int getGrantable() { return _grantableFlags; }

  /**
   * Sets the grantable flags.
   *
   * @param newGrantable the grantable flags to set.
   */
  public void setGrantable( int newGrantable )
  {
    _grantableFlags = newGrantable;
  }

  /**
   * Whether a permission is set for this grantee.
   *
   * @param permFlag the permission desired.
   * @return <code>true</code> if the permission is set.
   */
  public boolean isGranted( int permFlag )
  {
    // True if any bit of permFlag is both set and inside the mask. For example, with the view mask
    // 0x0F, isGranted(PRIV_ALTER) is false even when the ALTER bit is set.
    return ( permFlag & _permFlags & _mask ) != 0;
  }

  /**
   * Whether a permission can be granted with WITH GRANT OPTION.
   *
   * @param permFlag the permission desired.
   * @return <code>true</code> if this permission can be granted WITH GRANT OPTION.
   */
  public boolean isWithGrant( int permFlag )
  {
    // Same rule as isGranted, applied to the grantable flags. It does not check that the
    // permission itself is granted.
    return ( _grantableFlags & permFlag & _mask ) != 0;
  }
}
