package com.sybase.asa.QueryEditor;

import java.util.List;

/**
 * Non-computed column names are split into an optional owner and table prefix plus the bare column
 * name.
 */
public class DefaultColumnModel 
  implements ColumnModel 
{
  protected String _columnName;
  /**
   * Starts empty and setAlias never stores null, so toString and getQuotedName call length()
   * without a null check.
   */
  protected String _alias = "";
  protected TableModel _tableModel;
  protected boolean _computed;
  protected String _prefixTableName = null;
  protected String _prefixOwnerName = null;
  
  DefaultColumnModel( TableModel tableModel, String column )
  {
    this( tableModel, column, false );
  }

  public DefaultColumnModel( TableModel tableModel, String column, boolean computed )
  {
    // A computed column keeps its text unsplit and always gets an empty-named table model,
    // whatever model was passed.
    if( computed ) {
      _tableModel = new DefaultTableModel( "" );
      _columnName = column;
      _computed = true;
    } else {
      _tableModel = (tableModel != null)? tableModel : new DefaultTableModel( "" );
      
      // Example: "(o.t.c)" becomes "o.t.c", splits into prefix "o.t" and name "c", then the prefix
      // into owner "o" and table "t".
      column = stripParentheses( column );
      String names[] = stripPrefixAndQuotes( column );
      
      String prefix = names[0];
      _columnName = names[1];
      if( prefix != null ) {
        names = stripPrefixAndQuotes( prefix );
        _prefixOwnerName = names[0];
        _prefixTableName = names[1];
      }
    }
  }
  
  DefaultColumnModel( TableModel tableModel, String column, List names,
                      boolean computed )
  {
    _tableModel = (tableModel != null)? tableModel : new DefaultTableModel( "" );
    // names must be non-null unless the column is computed.
    column = column.trim();
    _computed = computed;
    if( _computed ) {
      _columnName = column;
    } else {
      // Three parts are owner, table and column; two are table and column; any other count keeps
      // the whole trimmed text as the name.
      switch( names.size() ) {
        case 3: 
          _prefixOwnerName = (String)names.get( 0 );
          _prefixTableName = (String)names.get( 1 );
          _columnName = (String)names.get( 2 );
          break;
        case 2:
          _prefixTableName = (String)names.get( 0 );
          _columnName = (String)names.get( 1 );
          break;
        default:
          _columnName = column;
      }
    }
  }
  
  
  private String stripParentheses( String value )
  {
    // Only text containing "(" is trimmed; each pass removes one enclosing pair, so "((a.b))"
    // becomes "a.b".
    if( value.indexOf( "(" ) != -1 ) {
      value = value.trim();
      while( value.startsWith( "(" ) && value.endsWith( ")" ) ) {
        value = value.substring( 1, value.length() - 1 ).trim();
      }
    }
    
    return value;
  }
  
  /**
    Split a qualified name of the form prefix.name into its prefix and
    its last part ('name' can be quoted or not quoted).
    May be entered as '"quoted name".name', 'quoted name."quoted name"', "name
    .name", etc.
    
    @param firstName  The qualified name, for example '"test"."name"'.
    
    @return           An array with the prefix at index 0 and the name
    at index 1.  If the prefix is absent, index 0 is null.
  */
  public String[] stripPrefixAndQuotes(String firstName){

    int sp = -1;
    String[] names = new String[2];
    
    if ( firstName.endsWith( "\"" ) ) 
    {
      sp = (firstName.substring(0, firstName.length() - 1)).lastIndexOf("\"");
        
      // no matching opening quote: take the whole name as is
      if ( sp == -1 ){
        names[0] = null;
        names[1] = firstName;
          
      } else if( sp == 0 ) {
        // the whole name is quoted and has no prefix
        names[0] = null;
        // A fully quoted name with no prefix is returned without its two quote characters.
        names[1] = firstName.substring( sp + 1, firstName.length() - 1 );
        System.err.println( "names[ 1 ] = " + names[1] );
     
           
      // else, the name is quoted and preceded by a prefix
      } else {
        int tp = (firstName.substring(0, sp)).lastIndexOf(".");
            
        names[0] = firstName.substring(0, sp - 1);
        names[1] = firstName.substring(tp + 1, firstName.length());
      } // if( sp == -1 )
          
    } else { // name is not quoted
         
      // a name containing a space is taken as a whole
      if ( firstName.lastIndexOf(" ") != -1 )
      {
        names[0] = null;
        names[1] = firstName;
            
      } else if( firstName.endsWith(")") ) {
        // it is a computed column
        names[0] = null;
        names[1] = firstName;
        
      } else { // if the column name is not a computed column nor double quoted...       
        // See whether column or table names are fully qualified
        sp = firstName.lastIndexOf( "." ); 
        if ( sp != -1 )
        {
          names[0] = firstName.substring(0, sp);
          names[1] = firstName.substring( sp + 1 );
        } else {
          names[0] = null;
          names[1] = firstName;
        }
      } // if( firstName.lastIndexOf(" ") != -1 )
    } // if( firstName.endsWith("\"") )    
    
    return names;
  } // public String[] stripPrefixAndQuotes(String firstName)


  public String getName()
  {
    return _columnName;
  }
  
  /**
   * The table model must be a DefaultTableModel, or the cast below throws ClassCastException.
   */
  public void setName( String column )
  {
    _columnName = column;
    ((DefaultTableModel)_tableModel).fireTableChanged ( 
        this, 
        27 );
      
  }

  /*
     Returns the table model for the column.
     */
  public TableModel getTableModel()
  {
    return _tableModel;
  }

  /*
     Sets the table model for the column.
     */
  public void setTableModel( TableModel tableModel )
  {
    _tableModel = tableModel;
  }

  
  /*
     Get the table name to which this column belongs.
     */
  public String getTableName()
  {
    return _tableModel.toString();
  }


  /*
       Get the column name, qualified with the table name if there is one.
       The alias is used in place of the column name when set.
       */
  public String toString()
  {
    StringBuffer        qualifiedName;
    String tableName;
    String columnName;

    // Get the table and the column names
    tableName  = getTableName();
    // A non-empty alias replaces the column name: table "t" with alias "a" gives "t.a".
    columnName = ( _alias.length() == 0 ) ? _columnName : _alias;

    // Column is qualified with the table name if there is one
    if ( tableName != null && tableName.length() > 0 )
    {
      qualifiedName = new StringBuffer( tableName );
      qualifiedName.append( "." );
      qualifiedName.append( columnName );
      return qualifiedName.toString();
    }
    // Otherwise the column alone forms the whole name
    else
    {
      return columnName;
    }
  }


  /** Return the column name.  It may be quoted and qualified with the
      table, depending on the editor properties.
  */
  public String getQuotedName()
  {
    // A computed column is never table-qualified; it yields its alias in quotes, or its raw
    // expression when no alias is set.
    if( _computed ) {
      if( _alias.length() > 0 )
        return new StringBuffer( "\"" ).append( _alias ).append( "\"" ).toString();
      else
        return _columnName;
    } else { 
      String name = null;
      
      // "*" is never quoted, even when the quote-names property is set.
      if( !_columnName.equals("*") 
         && QueryEditorProperties.getQuoteNames() )
      {
        name = new StringBuffer( "\"" ).append( _columnName ).append( "\"" ).
                                        toString();
      } else {
        name = _columnName;
      }
    
      // The table prefix is added only when the table model has a non-empty name and the
      // fully-qualify property is set.
      if( _tableModel != null &&  _tableModel.getName().length() > 0 
          && QueryEditorProperties.getFullyQualifyNames() )
      {
        name = new StringBuffer( _tableModel.getTableAsPrefix() ).append( "." ).
                                        append( name ).toString();
      }
      
      return name;
    }
  }
  

  public String getPrefixTableName(){
    return _prefixTableName;
  }
  
  public String getPrefixOwnerName(){
    return _prefixOwnerName;
  }
  
  public String getPrefix(){
    // Owner "o" and table "t" give "o.t"; with no owner only the table name is returned.
    String owner = new String();
    if( _prefixOwnerName != null ){
      owner = new StringBuffer().append( _prefixOwnerName ).append( "." )
                                                           .toString();
    }
    
    return new StringBuffer().append( owner ).append( _prefixTableName )
                                             .toString();
  }
  
  public void setPrefix( String owner, String table ){
      
    _prefixOwnerName = owner;
    _prefixTableName = table;
  }
  
  
  public void setComputed( boolean c )
  {
    _computed = c;
  }
  
  public boolean isComputed()
  {
    return _computed; 
  }
  
  /**
        Returns the column alias
    */
  public String getAlias()
  {
    return _alias;
  }
  
  /**
        Sets the alias for the column
    */
  public void setAlias( String a )
  {
    // A null alias is ignored: the previous alias stays and no change event fires.
    if( a != null )
    {
      _alias = a;
    
      ((DefaultTableModel)_tableModel).fireTableChanged ( 
        this, 
        26 );
    }
  }
  

}

// end of file
