/*
 * Models one foreign-key constraint read from the catalog tables sysforeignkey and sysfkcol,
 * pairing foreign-table columns with primary-table columns. loadForeignKeys builds a table's key
 * list, which is chained through _next, and then linkForeignKeysWithColumns fills each key's
 * column pairs using a second prepared statement. The constructor also registers each key with its
 * primary table. Later phases mark keys and columns used, derive UL index flags and names from
 * unique numbers, and generate code that copies values into the foreign columns.
 */
package com.sybase.asa.ultralite.schema;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.automata.Expr;
import com.sybase.asa.ultralite.automata.ExprColumn;
import com.sybase.asa.ultralite.automata.Query;
import com.sybase.asa.ultralite.automata.TableUse;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Stack;

//----------------------------------------------------------------------------------------
// Foreign Constraint object
//----------------------------------------------------------------------------------------
public class ForeignKey implements KeyInfo
{
    // next foreign key of the foreign table
    public  ForeignKey      _next;
    // next foreign key referencing the same primary table
    ForeignKey      _next_primary;

    /**
     * Bit set where 0x01 means check on commit, 0x02 means nulls allowed and 0x04 means marked
     * used by markUsed; isCheckOnCommit, isUsed, getIndexFlags and dumpForeignKey read these bits.
     */
    int                     _flag;

    /**
     * Catalog foreign_key_id; together with the table id it selects this key's sysfkcol rows.
     */
    int                     _id;

    private     int     _how_many;

    public      Table               _primary_table;
    /**
     * Created once and cached by getULIndex; setULIndex writes it out as is.
     */
    String          _ul_index;
    private             String          _name;
    String          _cmp_fn;

    // generated name of the index column information, created on first request
    String  _index_info_name;

    //  NAME of the copy to primary function FnName
    public String _copy_to_primary_fn;
    //  NAME of the copy to foreign function FnName
    public String _copy_to_foreign_fn;

    /**
     * Head of the column pairs, each holding a foreign column (_column) and a primary column
     * (_primary_column); after loading, the list runs in ascending primary column id.
     */
    public Index.IndexColumn _fkey_column_list;

    /**
     * check_on_commit and nulls must be non-null, since equalsIgnoreCase is called on them; each
     * sets its flag bit only when it equals "Y" in either case.
     */
    ForeignKey( int id, Table primary_table,
                String check_on_commit, String nulls, String role ) {

        this._flag = 0;
        if( check_on_commit.equalsIgnoreCase("Y") ) _flag |= 0x01;
        if( nulls.equalsIgnoreCase("Y") )           _flag |= 0x02;

        this._id           = id;
        this._primary_table   = primary_table;

        // keep only letters and digits, joining separated groups with '_'
        if( role != null ) {
            // Runs of non-alphanumeric characters collapse to one '_' before the next letter or
            // digit, and trailing ones are dropped: "my role-1" gives "my_role_1", while " a"
            // gives "_a" because sep starts false but a leading separator sets it.
            final int len = role.length();
            boolean sep = false;
            StringBuffer buf = new StringBuffer( len + 10 );
            for( int idx = 0; idx < len; idx++ ) {
                char ch = role.charAt( idx );
                if( Character.isLetterOrDigit( ch ) ) {
                    if( sep ) {
                        buf.append( '_' );
                        sep = false;
                    }
                    buf.append( ch );
                } else {
                    sep = true;
                }
            }
            role = buf.toString();
        }

        // constraint names are made unique with a generated number
        int     numb;
        numb = OutputSupport.uniqueInt();
        // For the role "T1fk" and unique number 7 the name is "T1fk_7", and a null role gives
        // "_7"; roles coming from loadForeignKeys are never null, because string concatenation
        // turns a null rolename into "null".
        this._name = (role == null) ? ("_"+numb)
                                   : (role + "_"+numb);
        // For Java output without inner classes, the class name and a second unique number are
        // added, e.g. "Cls_T1fk_7_8", so that the names stay distinct at class scope.
        if( Code.generateJava && ! Code.innerClasses ) {
            numb = OutputSupport.uniqueInt();
            _name = Code.className + "_"
                  + ((_name == null) ? ("_"+numb)
                                     : (_name + "_"+numb));
        }

        // add this foreign key to the list of foreign keys referencing the
        // primary table.
        primary_table.addForeignKeyRef( this );
    }

    /**
     * Prepends this key to a list and returns it as the new head, which lets the loader write head
     * = new ForeignKey(...).addForeignKey(head).
     */
    public ForeignKey addForeignKey( ForeignKey next ) {
        this._next = next;
        return this;
    }

    ForeignKey addForeignKeyPrimaryRef( ForeignKey next ) {
        this._next_primary= next;
        return this;
    }

    /**
     * The returned statement can be reused for every table; its single parameter is the foreign
     * table id.
     */
    static PreparedStatement initLoadForeignKeys( Connection conn ) throws SQLException {
        final String sql = "select foreign_key_id, primary_table_id, check_on_commit, nulls, role "
                         + "from sysforeignkey "
                         + "where foreign_table_id = ? "
                         + "order by foreign_key_id desc";
                         // descending, since the list is built by prepending
        PreparedStatement  stmt;
        stmt = conn.prepareStatement( sql );
        return stmt;
    }

    /**
     * Because the rows come in descending foreign_key_id and each key is prepended, the returned
     * list is in ascending id order, and it is null when the table has no keys. The role passed on
     * is the table name followed by the catalog role.
     */
    static ForeignKey loadForeignKeys( Schema schema, Table table,
                                   PreparedStatement stmt) throws SQLException
    {
        ForeignKey  head;

        stmt.setInt( 1, table._id );
        ResultSet       rs;
        rs = stmt.executeQuery();
        String tablename= table.getName();
        head = null;
        while( rs.next() ) {
            final int       id          = rs.getInt(1);
            final Table     primary     = schema.findTable( rs.getInt(2) );
            final String    commit      = rs.getString(3);
            final String    nulls       = rs.getString(4);

            final String    rolename    = rs.getString(5);
            final String    role        = tablename+rolename;

            head = new ForeignKey( id, primary, commit, nulls, role ).addForeignKey( head );
        }
        rs.close();

        return head;
    }

    /**
     * Binds the table id and this key id and prepends each (foreign, primary) column pair;
     * descending primary_column_id rows therefore end in ascending order. The result replaces any
     * earlier column list.
     */
    void addColumnsToForeignKey( Table   table,
                                 PreparedStatement stmt ) throws SQLException
    {
        stmt.setInt( 1, table._id );
        stmt.setInt( 2, this._id );
        ResultSet                   rs;
        rs = stmt.executeQuery();
        Index.IndexColumn tail   = null;
        Table           primary= this._primary_table;
        while( rs.next() ) {
            final Column ncol = table.findColumn( rs.getInt(1) );
            final Column npri = primary.findColumn( rs.getInt(2) );
            tail = (new Index.IndexColumn( ncol, npri)).addIndexColumn(tail);
        }
        this._fkey_column_list = tail;
        rs.close();
    }

    static PreparedStatement    initLinkForeignKeysWithColumns( Connection conn ) throws SQLException {
        final String            sql = "select foreign_column_id, primary_column_id "
                                   + "from sysfkcol "
                                   + "where foreign_table_id = ? "
                                   + "and foreign_key_id = ? "
                                   + "order by primary_column_id desc";
                                       // descending, so that prepending yields
                                       // the columns in primary column order
        PreparedStatement  stmt;
        stmt = conn.prepareStatement( sql );
        return stmt;
    }

    /**
     * stmt must come from initLinkForeignKeysWithColumns, since addColumnsToForeignKey binds two
     * parameters; every key in table._fkey_list gets its columns.
     */
    static void linkForeignKeysWithColumns( Table table,
                                            PreparedStatement stmt ) throws SQLException {
        ForeignKey  fkey = table._fkey_list;
        while( fkey != null ) {
            fkey.addColumnsToForeignKey( table, stmt );
            fkey = fkey._next;
        }
    }

    public int                  getId() { return this._id; }
    public String               getName() { return this._name; }
    public int                  getHowMany() { return this._how_many; }
    public void                 setHowMany( int value ) { this._how_many = value;}
    public Index.IndexColumn getIndexColumns(){ return this._fkey_column_list; }

    /**
     * The name is generated on the first call and the same string is returned afterwards.
     */
    public String getIndexColumnInfoName(){
        String name= _index_info_name;
        if( name == null ) {
            final int     numb; numb= OutputSupport.uniqueInt();
            name= "_" + numb;
            _index_info_name= name;
        }
        return name;
    }

     /**
      * Marks the key used when its first foreign column is used: the scan stops at the first
      * unused column, and use becomes false only if that column is the head. With columns A used
      * and B unused the key is marked used, but with A unused it is not. markForFullEarlyExit on
      * the first column runs whenever the list is non-empty.
      */
     public void markUsedIfUsable ()
     {
         Index.IndexColumn first = _fkey_column_list;
         KeyInfo key = this;
         if( first != null){
             Index.IndexColumn cur = first;
             boolean     use = true;
             while( cur != null ) {
                 if ( ! cur._column.isUsed() ){
                     use = cur != first ;
                     break;
                 }
                 cur= cur._next;
             }
             if ( use )
                 key.markUsed();
             first.markForFullEarlyExit();
         }
     }

    /**
     * Stops at the first column whose markIndexOrdering returns false, so only a leading run of
     * columns is marked.
     */
    public void establishColumnOrdering()
    {
        Index.IndexColumn col= _fkey_column_list;
        while( col != null ){
            if ( col._column.markIndexOrdering() )
                col= col._next;
            else
                break;
        }
    }

    /**
     * Prints the id, primary table id, name, flag words and each column pair one level deeper,
     * then restores the depth.
     */
    void dumpForeignKey( OutputSupport.Unit unit ) {
        unit.outLine( "foreign key:" );
        unit.pushDepth();
        unit.outLine( "id[" +this._id+ "]" );
        unit.outLine( "primary_table[" +this._primary_table._id+"]" );
        unit.outLine( "name[\""+this._name+"\"]" );

        unit.outStr( "flag[" );
        if( (this._flag&0x01) != 0 )      unit.outStr( "COMMIT ");
                    if( (this._flag&0x02) != 0 )      unit.outStr( "NULLS ");
                unit.outLine( "]" );

        Index.IndexColumn cur = this._fkey_column_list;
        while( cur != null ) {
            cur.dumpIndexColumn( unit );
            cur = cur._next;
        }
        unit.popDepth();
    }

    public void  SetCopytoPrimaryFn( String name){
        _copy_to_primary_fn=  name;
    }

    /**
     * True for a used key whose primary table is unused.
     */
    public boolean usedOnlyAsIndex() {
        return isUsed() && (! _primary_table.isUsed());
    }

    public void SetCopytoForeignFn( String name) {
        _copy_to_foreign_fn= name;
    }

    /**
     * Counts only used keys that are not checked on commit; a self-referencing key returns 0 here
     * instead of recursing into its own table, and the stack is passed on to the primary table.
     */
    int calcMaxNonCommitDepth( Table foreign, Stack stack ){
        if ((! isCheckOnCommit()) && isUsed()){
            if( foreign == _primary_table)
                return 0;
            else
                return _primary_table.calcMaxNonCommitDepth( stack);
        } else return 0;
    }

    /**
     * Same as calcMaxNonCommitDepth but for used keys checked on commit, without a stack.
     */
    int calcMaxCommitDepth( Table foreign ){
        if (isCheckOnCommit() && isUsed()){
            if( foreign == _primary_table)
                return 0;
             else
                 return _primary_table.calcMaxCommitDepth();
        } else return 0;
    }

    public String getPrimaryULIndex( Table table ) {
        return table.findUniqueIndex( _fkey_column_list );
    }

    boolean isCheckOnCommit()
    {
        return (this._flag & 0x01) == 0 ? false : true;
    }

    public boolean isPrimary( Table table )
    {
        return table.equals( _primary_table );
    }

    /**
     * Sets the used bit and marks every primary column used; the foreign columns are left as they
     * are.
     */
    public void markUsed()
    {
        _flag |= 0x04;
        Index.IndexColumn cur = this._fkey_column_list;
        while( cur != null ) {
            cur._primary_column.markUsed();
            cur = cur._next;
        }
    }

    /**
     * The used bit alone is not enough: at least one foreign column must also be used, so an empty
     * column list gives false.
     */
    boolean isUsed()
    {
        // flag 0x04 is set by markUsed(); at least one column must be used too
        if( (this._flag & 0x04 ) == 0 )
            return false;

        Index.IndexColumn cur = this._fkey_column_list;
        while( cur != null ) {
            if( cur._column.isUsed() ) return true;
            cur = cur._next;
        }
        return false;
    }

    public void setULIndex( OutputSupport.Unit unit, int flags)
    {
        unit.outULIndex( this._ul_index, flags, "foreign key "+this._id);
    }


    /**
     * The first call builds "UL_" + name + "_FOREIGN_" + a unique number, e.g.
     * "UL_T1fk_7_FOREIGN_9", and stores it; later calls return the stored value.
     */
    public String getULIndex() {
        String ret= _ul_index;
        String name= this._name;
        if( ret == null ) {
            ret = "UL_" + name + '_' + "FOREIGN";
            final int numb= OutputSupport.uniqueInt();
            ret = (ret == null) ? ("_"+numb)
                                    : (ret + "_"+numb);
        }
        _ul_index= ret;
        return ret;
    }


    public void setCmpFn( String name)
    {
        this._cmp_fn = name;
    }
    public String getCmpFn()
    {
        return this._cmp_fn;
    }

    /**
     * Returns 0 when the key serves only as an index, otherwise 0x04 plus 0x10 for check on commit
     * and 0x20 for nulls. With _flag 0x07 and a used primary table the result is 0x34; an unused
     * key also takes the non-zero path.
     */
    public int getIndexFlags() {
        int flags = 0;
        if( ! usedOnlyAsIndex() ) {
            flags |= 0x04;
            if( isCheckOnCommit() ) flags |= 0x10;
            boolean isnulls= (( this._flag & 0x02) == 0) ? false : true;
            if( isnulls ) flags |= 0x20;
        }
        return flags;
    }

    public void markIndexColumnsUsed( int flags ) {
        final Index.IndexColumn list= this._fkey_column_list;
        if ( list != null ) list.markIndexColumnsUsed( flags );
    }

    /**
     * Counts only the leading run of used foreign columns, so A used, B unused, C used gives 1.
     */
    public int      getNumberColumns() {
        Index.IndexColumn ret;
        int                 numb= 0;
        ret = this._fkey_column_list;
        while( (ret != null) && ret._column.isUsed() ) {
            numb++;
            ret = ret._next;
        }
        return numb;
    }

    /**
     * For each position idx with beg <= idx < end, generates into[idx] and copies it into the
     * foreign column as seen through src. With four columns, beg 1 and end 3 this handles
     * positions 1 and 2, so into needs entries up to min(end, column count) - 1.
     */
    public void genCopyIntoColumn( Query query,
                                   TableUse src,
                                   final int beg,
                                   final int end,
                                   Expr into[],
                                   OutputSupport.Unit unit)
    {
        Index.IndexColumn  fk= this._fkey_column_list;
        for( int idx = 0; fk != null; fk = fk._next,idx++){
            if( idx >= end ) break;
            if( idx < beg ) continue;
            Expr rfrom= into[idx];
            Expr rinto= new ExprColumn( src, fk._column);
            rfrom.genCode( query );
            rinto.genCopyToSelf( query, rfrom, unit);
        }
    }

    /**
     * True when cols matches a leading run of the key's foreign columns in order; an empty array
     * gives true, and an array longer than the list gives false.
     */
    public boolean            columnsMatch( Column[] cols)
    {
        Index.IndexColumn icol= this._fkey_column_list;
        final int cols_len= cols.length;
        for( int icols= 0; icols < cols_len; ++icols){

            if( (icol == null) || (!cols[icols].equals(icol._column)) )
                return false;

            icol= icol._next;
        }
        return true;
    }

    public boolean shouldBeOutput() {
        return isUsed();
    }
    
    /**
     * Matches by identity and returns _ascending of the first pair holding column, or false if no
     * pair holds it.
     */
    public boolean isAscending( Column column ){
        Index.IndexColumn col = _fkey_column_list;
        boolean     endflag= true;
        while( col != null ) {
            if ( col._column == column ) {
                endflag= false;
                break;
            }
            col = col._next;
        }
        return endflag ? false : col._ascending;
    }

    /**
     * Looks only at the first foreign column, so the column list must not be empty.
     */
    boolean canBeUsedForAutoIncrement( Column column ){
        return this._fkey_column_list._column == column;
    }
}
