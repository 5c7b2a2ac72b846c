package com.sybase.asa;

/**
 * Definition of a database option.
 * Defines the option name, its value and where it is defined.
 */
public class DatabaseOption
{
    /**
     * Type of option.
     */
    static final int UNKNOWN = 0;
    static final int INT     = 1;
    static final int STRING  = 2;
    static final int BOOL    = 3;

    /**
     * Option key.
     */
    public static final int DATABASE    = 0x00000001;
    public static final int USER        = 0x00000002;
    public static final int REPLICATION = 0x00000004;
    public static final int ISQL        = 0x00000008;

    /**
     * Category identifier (database, user or replication).
     */
    private int     _category;
    /**
     * Option name.
     */
    private String  _name;
    /**
     * Option value.
     */
    private String  _value;
    /**
     * Option default value.
     */
    private String  _defaultValue;
    /**
     * Set to TRUE if the option is defined at the PUBLIC level.
     */
    private boolean _isPublicOnly;
    /**
     * Set to TRUE if the option is reserved to DBAs.
     */
    private boolean _isDBAOnly;
    /**
     * User which contains this option, in case of a user option.
     */
    private User    _user;

    /**
     * Database constructor.
     * @param user Parent user.
     * @param name Option name.
     * @param value Option value.
     * @param defaultValue Option default value.
     * @param isPublicOnly <i>TRUE</i> if option defined at PUBLIC level.
     * @param isDbaOnly <i>TRUE</i> if option reserved to DBAs.
     * @param category Option category.
     */
    DatabaseOption( User user, String name, String value, String defaultValue,
            boolean isPublicOnly, boolean isDbaOnly, int category )
    {
        _user         = user;
        _name         = name;
        _value        = value;
        _defaultValue = defaultValue;
        _isPublicOnly = isPublicOnly;
        _isDBAOnly    = isDbaOnly;
        _category     = category;
    }

    /**
     * Custom option constructor.
     *
     * @param name Option name.
     * @param value Option value.
     */
    public DatabaseOption( String name, String value )
    {
        _name  = name;
        _value = value;

        PredefinedOption  option;

        // If the option name is known, update the category and retrieve the other information
        if( ( option = PredefinedOption.getOption( name ) ) == null )
        {
            _category = STRING;
        }
        else
        {
            _category     = option.flags;
            _defaultValue = option.defaultValue;
            _isPublicOnly = option.isPublicOnly;
            _isDBAOnly    = option.isDBAOnly;
        }
    }

    /**
     * Creates an null-valued DatabaseOption with a non-predefined type
     */

    public DatabaseOption()
    {
    }

    /**
     * Modifies the Name of this DatabaseOption.
     *
     * Changing the name effectively changes the 'type' of this DatabaseOption.
     *
     * @param name The name to change the name to
     */

    public void setName( String name )
    {
        _name = name;

        PredefinedOption  option;

        // If the option name is known, update the category and retrieve the other information
        if( ( option = PredefinedOption.getOption( name ) ) == null )
        {
            _category = STRING;
        }
        else
        {
            _category     = option.flags;
            _defaultValue = option.defaultValue;
            _isPublicOnly = option.isPublicOnly;
            _isDBAOnly    = option.isDBAOnly;
        }
    }

    /**
     * Returns the String constant containing the Name of this DatabaseOption.
     *
     * @return Name of database Option.
     */

    public String getName()
    {
        return( _name );
    }

    /**
     * Returns the String constant containing the Value of this DatabaseOption.
     *
     * @return Value for given database option.
     */

    public String getValue()
    {
        return( _value );
    }

    /**
     * Sets the Value of this DatabaseOption.
     *
     * @param value The New Value of the DatabaseOption.
     */

    public void setValue( String value )
    {
        _value = value;
    }

    /**
     * Returns TRUE if this is a PUBLIC DatabaseOption, FALSE otherwise.
     *
     * @return TRUE if this is a PUBLIC DatabaseOption.
     */

    public boolean isPublicOnly()
    {
        return( _isPublicOnly );
    }

    /**
     * Returns TRUE if DBA authority is required to execute this DatabaseOption, FALSE
     * otherwise.
     *
     * @return TRUE if DBA authority is required.
     */

    public boolean isDbaOnly()
    {
        return( _isDBAOnly );
    }

    /**
     * Returns the Category of this DatabaseOption.
     *
     * @return Type identifier for this Database Option
     */

    public int getCategory()
    {
        return( _category );
    }

    /**
     * Returns The User to which this DatabaseOption pertains, or null if none is set.
     *
     * @return The User to which this is DatabaseOption pertains
     */

    public User getUser()
    {
        return( _user );
    }

    /**
     * Returns a String Representation of the Default value for this DatabaseOption.
     *
     * @return String Representation of the Default value
     */

    public String getDefault()
    {
        return( _defaultValue );
    }

    void setUser( User user )
    {
        _user = user;
    }
}
