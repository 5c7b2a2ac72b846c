/*
 * Builds generated C source text in memory and writes it to files, other units or an input stream.
 * A Unit collects text in a StringBuffer and tracks indentation. Child units are recorded with the
 * buffer length at the moment they were opened, so they can be filled later and still appear at
 * that spot when doUnitWriteTraversal, fillUnitInput or outUnit walk the tree. The statement,
 * brace, label, null-bit and declaration emitters are built on a few primitives that first write
 * any pending indentation. Static helpers hand out names from one process-wide counter and reshape
 * identifiers, SQL literals and check or default expressions.
 */
package com.sybase.asa.ultralite;

import com.sybase.asa.ultralite.automata.Analyzer;
import com.sybase.asa.ultralite.automata.DomainUse;
import com.sybase.asa.ultralite.schema.Domain;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Code emitters, files, naming conventions, etc.
 *
 * Uses StringBuffers to hold accumulating output. For flexibility, allows
 * nesting of StringBuffer holders; a parent buffer knows the position in
 * itself that each child buffer should be inserted into.
 */
public class OutputSupport
{
    /**
     * Single counter behind getIdent, uniqueInt, getULIndex and pushStaticFn, so each name or
     * number they hand out during one run differs from the others; it starts at 1 and is only ever
     * incremented in this class.
     */
    private static int _unique_id = 1;
    static int _if_depth = 0;

    /** Make a unit without a name. */
    public static Unit startUnnamed()
    {
        // The name stays null, so this unit suits nesting or copying with outUnit rather than
        // genFile, which uses the name as the file path.
        return new Unit((String)null);
    }

    /** Get a report-scope unique ident */
    public static String getIdent( String prefix )
    {
        final String name;
        final int unique_id;

        // Reads the counter and then bumps it: with prefix "tmp" and counter 5 the result is
        // "tmp_5" and the counter becomes 6; a null prefix gives "_5".
        unique_id = _unique_id++;
        if( prefix == null ) {
            name = "_" + unique_id;
        } else {
            name = prefix + "_" + unique_id;
        }
        return( name );
    }

    /** Get a report-scope unique ident */
    public static String getIdent()
    {
        final String name;
        final int unique_id;

        // Same as getIdent(null): counter 8 gives "_8" and leaves the counter at 9.
        unique_id = _unique_id++;
        name = "_" + unique_id;
        return( name );
    }

    /** Get the next unique number */
    public static int uniqueInt()
    {
        // Returns the value before incrementing, so the same number is not handed out again by any
        // user of the counter.
        return( _unique_id++ );
    }

    /* Get a unique global index name built from the file and class names,
     * unless a name is already given. */
    public static String getULIndex( String index_name, String the_class,
                                     String the_file )
    {
        // A caller-supplied name is returned untouched and takes no counter value.
        if( index_name == null ) {
            final String base;

            // Built from file, class and counter: file "ul_db", class "Order" and counter 7 give
            // "UL_ul_db_Order_7".
            base = "UL_" + the_file + '_' + the_class;
            index_name = base == null ? ( "_" + _unique_id++ )
                                      : ( base + "_" + ( _unique_id++ ) );
        }

        return( index_name );
    }

    /**
     * Wraps str in single quotes and doubles each embedded quote, the SQL way of escaping it: it's
     * becomes 'it''s'. str must not be null, since its length is read first.
     */
    public static String makeSQLString( String str )
    {
        final StringBuffer buff;    // accumlate result here
        final int len;              // length of source string
        char ch;                    // the char we are processing

        len = str.length();
        // The ten spare chars leave room for the two outer quotes and a few doubled ones;
        // StringBuffer grows past that if needed.
        buff = new StringBuffer( len + 10 );
        buff.append( '\'' );    // always quote
        for( int i = 0; i < len; ++i ) {
            ch = str.charAt( i );
            if( ch == '\'' ) {
                // Need to escape it
                buff.append( ch );
            }
            buff.append( ch );
        }
        buff.append( '\'' );
        return( buff.toString() );
    }

    public static String cleanupForDeclId( String str )
    {
        if( str != null ) {
            // Letters and digits are kept and lowercased; each run of other
            // characters between them becomes a single underscore. The
            // result always ends with an underscore.
            final int len;
            final StringBuffer buff;
            char ch;
            boolean need_ul;

            // An underscore is only emitted just before the next kept character, so leading and
            // trailing runs add none themselves: "  My Table-1 " becomes "my_table_1_", the last
            // underscore coming from the append after the loop.
            need_ul = false;

            len = str.length();
            buff = new StringBuffer( len + 10 );
            for( int i = 0; i < len; ++i ) {
                ch = str.charAt( i );
                if( Character.isLetterOrDigit( ch ) ) {
                    if( need_ul ) {
                        buff.append( '_' );
                        need_ul = false;
                    }

                    ch = Character.toLowerCase( ch );

                    buff.append( ch );
                } else {
                    need_ul = true;
                }
            }

            buff.append( '_' );

            str = buff.toString();
        }
        return( str );
    }

    public static String cleanupId( String str )
    {
        if( str != null ) {
            // Letters and digits are kept; each run of other characters
            // between them becomes a single underscore.
            final int len;
            final StringBuffer buff;
            char ch;
            // Unlike cleanupForDeclId, case is kept and no trailing underscore is added: "My
            // Table-1 " becomes "My_Table_1", and text with no letters or digits becomes empty.
            boolean need_ul = false;

            len = str.length();
            buff = new StringBuffer( len + 10 );
            for( int i = 0; i < len; ++i ) {
                ch = str.charAt( i );
                if( Character.isLetterOrDigit( ch ) ) {
                    if( need_ul ) {
                        buff.append( '_' );
                        need_ul= false;
                    }
                    buff.append( ch );
                } else {
                    need_ul= true; // ignore...
                }
            }
            str = buff.toString();
        }
        return( str );
    }

    public static String cleanupCheckExpr(String str)
    {
        if (str != null) {
            String res = str.trim();
            // get rid of keyword "check" if present
            if (res.startsWith("check"))
                res = res.substring(5);  // skip the keyword "check"
            res = res.trim();

            // Peels any number of wrapping parentheses: "check ((x > 0))" becomes "((x > 0))" once
            // the keyword is cut, then "x > 0". The loop reads charAt(0), so the trimmed text must
            // not be empty.
            while (res.charAt(0) == '(' &&
                res.charAt(res.length() - 1) == ')') {
                res = res.substring(1, res.length() - 1);
                res = res.trim();
            }
            return res;
        }
        else
            return str;
    }

    public static String cleanupDefaultExpr(String str)
    {
        if (str != null) {
            String res = str;
            res = res.trim();

            // Same stripping as cleanupCheckExpr without the keyword step: " ( ('abc') ) " becomes
            // "'abc'". The trimmed text must be non-empty for charAt(0).
            while (res.charAt(0) == '(' &&
                res.charAt(res.length() - 1) == ')') {
                res = res.substring(1, res.length() - 1);
                res = res.trim();
            }
            return res;
        }
        else
            return str;
    }

    public static String isSimpleSQLString( String str )
    {
        // Returns null if there is something interesting in there,
        // Or it returns the string stripped of its quotes.
        final int len;
        // len is the index of the last character: "'ab'" gives len 3 and returns "ab", while a
        // lone quote has len 0 and gets null.
        len = str.length() - 1;
        if( len < 1 ) {
            return( null );
        }
        if( str.charAt(0) != '\'' ) {
            return( null );
        }
        if( str.charAt(len) != '\'' ) {
            return( null );
        }
        // The first quote after position 0 must be the closing one, so any quote inside the text,
        // such as the doubled one in 'it''s', makes the string not simple.
        if( str.indexOf( '\'', 1 ) != len ) {
            return( null );
        }
        // A backslash anywhere after the opening quote also gives null, so text containing escapes
        // is never returned stripped.
        if( str.indexOf( '\\', 1 ) != -1 ) {
            return( null );
        }
        return( str.substring( 1, len ) );
    }


    /**
     * Constants shared by the emitters below: names that appear in the generated code, null-bit
     * numbering and buffer sizes.
     */
    public static interface Defs
    {
        // Specific display strings
        static final String DIRECTION = "ul_direction";
        static final String COMPARE = "ul_compare";
        static final String FOREIGN_COLUMNS = "ul_foreign_columns";
        /**
         * Name of the byte array holding a record's null bits; outNullBitStorage declares it and
         * outNullBitRef and outNullBitSetReset index into it.
         */
        static final String NULL_CHECK_FIELD = "_ul_null";
        static final String TABLE_DEF_PREFIX = "TableDef_";
        /**
         * Written by outQueryState in place of a negative state number.
         */
        static final String IMPOSSIBLE_STATE = "UL_QS_IMPOSSIBLE";

        // Base name of the generated database header
        static final String DB_FNAME = "ul_db";

        // Null bit index meaning "no null bit"
        static final int INVALID_NULL_INDEX = 0;
        // First null bit index handed out
        static final int FIRST_NULL_INDEX = 1;

        // Initial capacity of a unit's buffer
        static final int INITIAL_UNIT_CAPACITY = 256;

        // Size of the chunk buffer used when writing units out
        static final int UNIT_WRITE_BUFF_SIZE = 256;

        // Max length of a database name
        static final int MAX_DBNAME_LEN = 31;

    } // interface Defs


    /**
     * A Unit is a section of output that can contain nested units.
     * Each nested unit is inserted at the offset in this unit's buffer
     * where it was opened or attached.
     */
    public static class Unit
    {
        //---
        // Nested buffers facility
        // - a unit has a main buffer target where lines will
        //   accumulate and it has a set of child units that
        //   will be inserted at a particular offset in this
        //   buffer. Offsets are in increasing order since they
        //   are taken from the buffer length at the time.
        //---

        String                  _name;
        /**
         * Text written so far; nested units are not copied into it but recorded by offset. It
         * becomes null once the unit is turned into an input stream.
         */
        StringBuffer            _buff;
        /**
         * NestedUnit entries in output order, created on first use; offsets rise because each is
         * taken from the current buffer length, and the includes unit sits first at offset 0.
         */
        Vector /*NestedUnit*/   _nested_units;
        /**
         * Current indentation level, raised by pushDepth and lowered by popDepth; each two levels
         * are written as a tab and an odd leftover level as four spaces.
         */
        byte                    _depth;
        /**
         * Indentation owed to the current line: outNL and push/popDepth set it, and the next
         * output primitive writes it and clears it to 0. While it is non-zero outNL writes no
         * newline, so repeated line ends at a depth above 0 do not stack up blank lines.
         */
        byte                    _pending_depth;
        // - the null bit index; counts the null bits allocated in this unit
        short                   _null_index;
        // - the unit this one was opened in, until detached from it
        Unit                    _parent;
        // - #include lines, written ahead of everything else in this unit
        Unit                    _includes;
        /**
         * These flags are only recorded and reported back here; nothing in this class changes its
         * output because of them.
         */
        boolean                 _is_header;
        boolean                 _is_api_header;


        public Unit( String name )
        {
            // genFile passes this name to FileWriter as the output file path.
            _name = name;
            _buff = new StringBuffer( Defs.INITIAL_UNIT_CAPACITY );
            if( false ) {
                new DbgAnalyzer.UnitTracker( this, name );
            }
            _depth = 0;
            _pending_depth = 0;
        }

        /**
         * Used by NestedUnit when a child is opened; the child has no name, and its _parent is set
         * by the caller rather than here.
         */
        Unit( Unit u )
        {
            _buff = new StringBuffer( Defs.INITIAL_UNIT_CAPACITY );
            if( false ) {
                new DbgAnalyzer.UnitTracker( this, null );
            }

            // So we can format nested units properly
            _depth = u._depth;
            _pending_depth = u._pending_depth;
        }

        /**
         * Turns this unit into an input stream. The unit's contents are
         * handed over to the stream and the unit can't be used afterwards.
         */
        public UnitInput makeIntoInputStream()
        {
            return( new UnitInput( this ) );
        }

        public void doUnitWriteTraversal( char[] work_buff, int work_size,
                                          UnitWriter output_sink ) throws IOException
        {
            // - writes this unit's text to the sink in chunks of at most
            //   work_size chars, with nested units written at their offsets.

            final StringBuffer us;
            final int us_len; // length of our stored data
            int stop;   // copy range stop
            int start;  // copy range start
            int len;    // amount left to copy

            // Text goes out in pieces between child offsets: with children at offsets 10 and 40 in
            // a 50-char buffer, the sink gets chars 0-9, the first child, chars 10-39, the second
            // child, then chars 40-49.
            us = _buff;
            us_len = us.length();
            start = 0;

            if( _nested_units != null ) {
                NestedUnit nu;
                int nx, nx_stop;

                // Copy our stuff into the destination
                // interleaving nested items as we go.
                for( nx = 0, nx_stop = _nested_units.size(); nx < nx_stop; ++nx ) {
                    nu = (NestedUnit)_nested_units.elementAt(nx);
                    stop = nu._offset; // regions begins from current position
                    // Two children at the same offset, or a child at offset 0, leave nothing to
                    // copy in between and are written back to back.
                    if( stop != start ) {
                        len = stop-start; // amount to process
                        int work_len = work_size;
                        // Each pass copies at most work_len chars into work_buff and hands them
                        // on; work_len only shrinks for the last short piece, so 600 chars with a
                        // work_size of 256 go out as 256, 256 and 88.
                        while( len != 0 ) {
                            if( len < work_len ) {
                                work_len = len;
                            }
                            us.getChars( start, start+work_len, work_buff, 0 );
                            output_sink.write( work_buff, 0, work_len );
                            len -= work_len;
                            start += work_len;
                        }
                    }
                    // Children reuse the same scratch array, which works because each chunk is
                    // handed to the sink before the array is filled again.
                    nu._unit.doUnitWriteTraversal( work_buff, work_size, output_sink );
                    start = stop;
                }
            }

            if( start < us_len ) {
                // Copy what follows the last nested unit.
                stop = us_len;
                len = stop - start;
                if( len != 0 ) {
                    int work_len = work_size;
                    while( len != 0 ) {
                        if( len < work_len ) {
                            work_len = len;
                        }
                        us.getChars( start, start+work_len, work_buff, 0 );
                        output_sink.write( work_buff, 0, work_len );
                        len -= work_len;
                        start += work_len;
                    }
                }
            }
        }

        public void attachAsNestedUnit( Unit new_unit )
        {
            final NestedUnit nu;

            // An existing unit is recorded at the current end of this buffer; unlike
            // openNestedUnit, its _parent and depth are left as they were. Attaching the same unit
            // twice records it twice, so its text is written twice.
            nu = new NestedUnit( this, new_unit );

            if( _nested_units == null ) {
                _nested_units = new Vector();
            }
            _nested_units.addElement( nu );

            return;
        }

        public Unit openNestedUnit()
        {
            // Returns a fresh child placed at the current end of this buffer: a parent holding 7
            // chars gives the child offset 7. Text written to the parent afterwards follows the
            // child in the output even if the child is filled later.
            return( NestedUnit.openNestedUnit( this ) );
        }

        /**
         * Takes a unit opened with openNestedUnit out of the unit it was opened in, so its text
         * is not written there, and returns that parent, which takes the further output.
         */
        public Unit detachFromParent()
        {
            // Returns null and changes nothing when _parent is null, as it is for units made with
            // the public constructor.
            final Unit parent = _parent;
            if( parent != null ) {
                parent.detachNestedUnit( this );
            }
            return( parent );
        }

        /** Takes a nested unit out of this unit, so its text is not written here. */
        public void detachNestedUnit( Unit unit )
        {
            // Only the first entry holding this exact unit, matched by identity, is removed
            // together with its offset; a unit not nested here leaves the list unchanged.
            if( _nested_units != null ) {
                for( int nx = 0; nx < _nested_units.size(); ++nx ) {
                    if( ((NestedUnit)_nested_units.elementAt( nx ))._unit == unit ) {
                        _nested_units.removeElementAt( nx );
                        break;
                    }
                }
            }
            // The parent link is cleared only when it points here, so detaching through the wrong
            // unit does not unlink it from its real parent.
            if( unit._parent == this ) {
                unit._parent = null;
            }
        }

        /** Adds an #include line ahead of all other text of this unit. */
        public void AddInclude( String line )
        {
            // The includes unit is created on the first call and put at index 0 with offset 0, so
            // its lines come before this unit's own text and before every other child, whatever
            // was written earlier. Later calls append to it. No newline is added, so line must
            // carry its own.
            if( _includes == null ) {
                _includes = new Unit( (String)null );
                final NestedUnit nu = new NestedUnit( this, _includes );
                nu._offset = 0;
                needNestedUnitVector().insertElementAt( nu, 0 );
            }
            _includes.outStr( line );
        }

        public void setIsHeader()
        {
            _is_header = true;
        }

        public boolean isHeader()
        {
            return( _is_header );
        }

        public void setIsAPIHeader()
        {
            _is_api_header = true;
        }

        public boolean isAPIHeader()
        {
            return( _is_api_header );
        }

        /** Takes the indentation of u, so text written here lines up with u's. */
        public void copyDepth( Unit u )
        {
            _depth = u._depth;
            _pending_depth = u._pending_depth;
        }

        /**
         * Creates the child list on first use; AddInclude uses it because it must insert at the
         * front rather than append.
         */
        final Vector needNestedUnitVector()
        {
            if( _nested_units == null ) {
                _nested_units = new Vector();
            }
            return( _nested_units );

        } // needNestedUnitVector

        public boolean isEmpty()
        {
            int nx, nx_stop;
            boolean non_empty;

            // Empty means no text, no null bits and only empty nested units.
            if( _buff.length() != 0 ) {
                non_empty = false;
            } else if( _null_index != 0 ) {
                non_empty = false;
            } else {

                // Result is true unless some nested unit, checked recursively, has content; the
                // includes unit counts like any other child.
                non_empty = true;

                if( _nested_units != null ) {
                    for( nx = 0, nx_stop = _nested_units.size(); nx < nx_stop; ++nx ) {
                        if( !((NestedUnit)_nested_units.elementAt( nx ))._unit.isEmpty() ) {
                            non_empty = false;
                            break;
                        }
                    }
                }
            }
            return( non_empty );
        }

        /**
         * Pairs a child unit with the offset in its parent's buffer where the child's text goes.
         */
        private static class NestedUnit
        {
            Unit _unit;
            int _offset;

            NestedUnit( Unit parent )
            {
                this( parent, new Unit( parent ) );
            }

            NestedUnit( Unit parent, Unit new_unit )
            {
                // The offset is the parent's length at construction, so parent text written before
                // this point lands ahead of the child and text written after lands behind it.
                _offset = parent._buff.length();

                _unit = new_unit;
            }

            static Unit openNestedUnit( Unit parent )
            {
                final NestedUnit nu;

                nu = new NestedUnit( parent );

                if( parent._nested_units == null ) {
                    parent._nested_units = new Vector();
                }

                parent._nested_units.addElement( nu );
                nu._unit._parent = parent;
                return( nu._unit );
            }

            /**
             * Same effect as attachAsNestedUnit: records an existing unit at the parent's current
             * end without setting its _parent.
             */
            static void openNestedUnit( Unit parent, Unit new_unit )
            {
                final NestedUnit nu;

                nu = new NestedUnit( parent, new_unit );

                if( parent._nested_units == null ) {
                    parent._nested_units = new Vector();
                }

                parent._nested_units.addElement( nu );
            }

        } // class NestedUnit

        // A simple gathering input stream over a unit and its nested units.
        // Characters are returned as their low byte.
        public static class UnitInput extends InputStream
        {
            // The items on this outer vec are of type Element
            private Vector _list;
            /**
             * Index of the first range that may still hold characters; reads start here rather
             * than from the front of the list.
             */
            private int _curr;
            /**
             * Total character count fixed when the stream is built; reads do not change it.
             */
            private int _length;

            UnitInput( Unit u )
            {
                _list = new Vector( 128 );
                // Building the stream walks the whole unit tree at once and takes over its
                // buffers.
                _length = fillUnitInput( u );
            }

            public int length()
            {
                return( _length );
            }

            public int read(){
                final Vector vec;
                final int vec_len;
                int x;
                int curr;
                int result;

                curr = _curr;

                vec = _list;
                vec_len = _list.size();
                result = -1; // finished unless a char is found
                // Skips used-up ranges and returns the next character, advancing that range's
                // start, or -1 once all are used up. _curr is left on the range that supplied the
                // character so the next call resumes there.
                for( x = curr; x < vec_len; ++x ) {
                    final Element e;
                    int start, stop;

                    e = (Element)vec.elementAt( x );
                    start = e._start;
                    stop = e._stop;
                    if( start < stop ) {
                        result = (int) e._unit_buff.charAt( start );
                        ++( e._start );
                        break;
                    }
                }
                _curr = x;
                return( result );
            }

            public int read( byte[] b, int off, int length ){
                final Vector vec;
                final int vec_len;
                int x, count;
                int curr;

                curr = _curr;

                vec = _list;
                vec_len = vec.size();
                count = 0;
                // Copies up to length chars, each cast to a byte so only its low 8 bits are kept,
                // crossing range boundaries as needed. The loop stops on the range where length
                // ran out and _curr stays there, so a partly read range is resumed. Once all
                // ranges are exhausted the count returned is 0.
                for( x = curr; x < vec_len; ++x ) {
                    final Element e;
                    int start, stop;
                    StringBuffer buff;

                    e = (Element)vec.elementAt( x );
                    start = e._start;
                    stop = e._stop;
                    buff = e._unit_buff;

                    while( length != 0 ) {
                        if( start < stop ) {
                            b[off] = (byte)buff.charAt( start );
                            ++count;
                            ++start;
                            ++off;
                            --length;
                        } else {
                            break;
                        }
                    }
                    e._start = start;
                    if( length == 0 ) {
                        break;
                    }
                }
                _curr = x;
                return( count );
            }

            private int fillUnitInput( Unit u )
            {
                final StringBuffer us;
                int stop;
                int start;
                int len;
                int total_len;

                // Mirrors doUnitWriteTraversal but records ranges instead of copying: each stretch
                // between child offsets becomes an Element and each child is expanded in place, so
                // list order is output order. The total is this buffer's full length plus each
                // child's total.
                total_len = 0;
                us = u._buff;
                len = us.length(); // length of our stored data
                start = 0;

                if( u._nested_units != null ) {
                    NestedUnit nu;
                    int nx, nx_stop;

                    // Add the regions between nested units and
                    // recursively visit the child Units.
                    for( nx = 0, nx_stop = u._nested_units.size(); nx < nx_stop; ++nx ) {
                        nu = (NestedUnit)u._nested_units.elementAt(nx);
                        stop = nu._offset; // regions begins from current position
                        if( stop != start ) {
                            final Element f;

                            f = new Element( us, start, stop );
                            _list.addElement( f );
                        }
                        total_len += fillUnitInput( nu._unit );
                        start = stop;
                    }
                }

                if( start < len ) {
                    if( len != start ) {
                        final Element f;

                        f = new Element( us, start, len );
                        _list.addElement( f );
                    }
                }

                // The unit's contents now belong to the stream.
                u._nested_units = null;
                // After this, any output call or traversal on the unit fails on the null buffer,
                // while the Elements keep the old buffers reachable.
                u._buff = null;
                total_len += len;
                return( total_len ) ;
            }

            /**
             * A read cursor over one range of a unit's buffer; _start advances as characters are
             * read and the range is used up when it reaches _stop.
             */
            static class Element
            {
                StringBuffer _unit_buff;
                int _start, _stop;

                Element( StringBuffer unit_buff, int start, int stop )
                {
                    _unit_buff = unit_buff;
                    _start = start;
                    _stop = stop;
                }

            } // class Element

        } // UnitInput


        /**
         * Sink for unit traversal; subclasses receive text in char chunks, and write(String)
         * forwards a whole string as one chunk.
         */
        public static abstract class UnitWriter
        {
            void write( String body ) throws IOException
            {
                final char[] chars;
                final int len;

                len = body.length();
                // An empty string makes no call to the chunk writer.
                if( len != 0 ) {
                    chars = new char[len];
                    body.getChars( 0, len, chars, 0 );
                    write( chars, 0, len );
                }
            }

            abstract void write( char[] buff, int off, int len ) throws IOException;

            abstract void close() throws IOException;

        } // class UnitWriter


        public void outNL()
        {
            // A newline is written only when no indentation is pending, so right after pushDepth,
            // popDepth or another outNL at a depth above 0 this call writes nothing and only
            // resets the pending amount to the current depth.
            if( _pending_depth == 0 ) {
                outChar( '\n' );
            }
            _pending_depth = this._depth;
        }


        /* -----------------------------------------------------------------
         * Low level output primitives
         * -----------------------------------------------------------------
         */

        public void outObj( Object obj )
        {
            int depth;

            depth = this._pending_depth;
            // Same indentation step as outChar; obj.toString() is then written by outStr, which
            // finds nothing pending.
            if( depth != 0 ) {
                _pending_depth = 0;
                while( depth > 1 ) {
                    this.outChar( '\t' );
                    depth -= 2;
                }
                if( depth != 0 ) {
                    this.outChar( ' ' ); this.outChar( ' ' ); this.outChar( ' ' ); this.outChar( ' ' );
                }
            }

            outStr( obj.toString() );

        } // outObj


        public void outArray( String prefix, Object[] items )
        {
            final int len;

            if( items == null ) {
                outLine( prefix + "[null]" );
                return;
            }
            len = items.length;

            // Writes a header line and one indented line per element: prefix "cols" with items a
            // and b at depth 0 gives "cols[2]", then "    0:a" and "    1:b", each item shown
            // through toString. A null array gives only "cols[null]".
            outStr( prefix + ( '[' ) );
            outInt( len );
            outLine( ']' );

            pushDepth();
            for( int i = 0; i < len; ++i ) {
                outInt( i );
                outChar( ':' );
                outObj( items[i] );
                outNL();
            }
            popDepth();

        } // outArray


        public void outChar( char c )
        {
            int depth;

            depth = this._pending_depth;
            // Owed indentation goes first: pending depth 3 gives one tab for two levels and four
            // spaces for the odd one. Clearing _pending_depth before the nested outChar calls
            // keeps them from indenting again, so the recursion stops one level down.
            if( depth != 0 ) {
                _pending_depth = 0;
                while( depth > 1 ) {
                    this.outChar( '\t' );
                    depth -= 2;
                }
                if( depth != 0 ) {
                    this.outChar( ' ' ); this.outChar( ' ' ); this.outChar( ' ' ); this.outChar( ' ' );
                }
            }

            _buff.append( c );
        }


        public void outStr( String s )
        {
            int depth;

            depth = this._pending_depth;
            // Same indentation step as outChar, then the whole string is appended; a null s
            // appends the text "null", as StringBuffer does.
            if( depth != 0 ) {
                _pending_depth = 0;
                while( depth > 1 ) {
                    this.outChar( '\t' );
                    depth -= 2;
                }
                if( depth != 0 ) {
                    this.outChar( ' ' ); this.outChar( ' ' ); this.outChar( ' ' ); this.outChar( ' ' );
                }
            }

            _buff.append( s );
        }


        public void outStr( String src, int start, int len )
        {
            // The range start to start+len must lie inside src or substring throws.
            outStr( src.substring( start, start+len ) );
        }


        public void outInt( int i )
        {
            int depth;

            // Indents itself, so the outStr call that follows finds nothing pending.
            depth = this._pending_depth;
            if( depth != 0 ) {
                _pending_depth = 0;
                while( depth > 1 ) {
                    this.outChar( '\t' );
                    depth -= 2;
                }
                if( depth != 0 ) {
                    this.outChar( ' ' ); this.outChar( ' ' ); this.outChar( ' ' ); this.outChar( ' ' );
                }
            }

            outStr( String.valueOf( i ) );
        }


        public void outHex( long l )
        {
            int depth;

            depth = this._pending_depth;
            if( depth != 0 ) {
                _pending_depth = 0;
                while( depth > 1 ) {
                    this.outChar( '\t' );
                    depth -= 2;
                }
                if( depth != 0 ) {
                    this.outChar( ' ' ); this.outChar( ' ' ); this.outChar( ' ' ); this.outChar( ' ' );
                }
            }

            final String s;

            // Unsigned hex with no padding: 255 gives 0xff and -1 gives 0xffffffffffffffff.
            s = Long.toHexString( l );
            outStr( "0x" );
            outStr( s );
        }


        public void outQueryState( int query_state )
        {
            if( query_state >= 0 ) {
                outInt( query_state );
            } else {
                // Negative values mean an impossible state
                outStr( Defs.IMPOSSIBLE_STATE );
            }
        }


        public void outLine( String s )
        {
            // outStr clears any pending indentation even for an empty s, so the following outNL
            // always writes the newline.
            outStr( s );
            outNL();
        }


        public void outLine( char c )
        {
            outChar( c );
            outNL();
        }


        public void pushDepth()
        {
            // Schedules indentation for the next output at the new level; calls should pair with
            // popDepth so the level returns to where it started.
            ++( _depth );
            _pending_depth = this._depth;
        }


        public void popDepth()
        {
            --( _depth );
            _pending_depth = this._depth;
        }


        public void pushBrace()
        {
            // The brace ends the current text and the body that follows is one level deeper.
            outLine( '{' );
            pushDepth();
        }


        public void pushBraceDecl()
        {
            pushBrace();
        }


        public void popBrace( char char_follow /*=0*/ )
        {
            // The level drops before the brace is written, so the brace lines up with the line
            // that opened it. With char_follow 0 the line is left open, which lets outElse add "
            // else " after it; popBrace() ends the line itself.
            popDepth();
            outChar( '}' );
            // An optional character ( e.g. ';' ) ends the line after the brace.
            if( char_follow != 0 ) {
                outChar( char_follow );
                outNL();
            }
        }


        public void popBrace()
        {
            popBrace( '\0' );
            outNL();
        }


        public void popBraceDecl()
        {
            // Closes with "};" and ends the line, pairing with pushBraceDecl.
            popBrace( ';' );
        }


        public String pushStaticFn(String prefix, String ret_type, String parm_type) {
                // Takes a number from the shared counter like getIdent: prefix "cmp", types "int"
                // and "void" and counter 12 give "static int cmp_12( void ){" with the body one
                // level deeper. popStaticFn closes it, and the returned name lets callers refer to
                // the function.
                int uid = OutputSupport.uniqueInt();
                String name;

                if (prefix == null) {
                    name = "_" + uid;
                } else {
                    name = prefix + "_" + uid;
                }

                outStr("static ");
                outStr(ret_type);
                outChar(' ');
                outStr(name);
                outParamBeg();
                outStr(parm_type);
                outParamEnd();
                pushBrace();

                return name;
        }


        public void popStaticFn() {
                popBrace();
        }


        public void outCaseLabel(int value) {
                final String label = "case " + value + ':';
                // Steps out one level for the label and back in: in a body opened by outSwitchEnd
                // from depth 0, the label sits at depth 0, level with the switch, and the
                // statements after it at depth 1.
                popDepth();
                outLine(label);
                pushDepth();
        }


        public void outDefaultLabel() {
                popDepth();
                outLine("default:");
                pushDepth();
        }


        /**
         * case_count is the number of case labels written before it; the label is the same.
         */
        public void outDefaultLabel(int case_count) {
                outDefaultLabel();
        }


        public String startHeaderCheck(String file) {
                // Writes only the #ifndef line; file "ul_db" gives the token "_ul_db_H_INCLUDED".
                // No #define is written here; the token is returned to the caller, and
                // endHeaderCheck writes the closing #endif.
                String token = '_' + file + "_H_INCLUDED";
                outLine("#ifndef " + token);
                return token;
        }


        public void endHeaderCheck() {
                outLine("#endif");
        }


        public void outCharConst(char c) {
                outChar('\'');
                // Printable ASCII from space through 127 is written as is, with quote and
                // backslash escaped. Anything else becomes a hex escape with an L prefix above
                // 255: a newline gives '\xa' and U+263A gives L'\x263a'.
                if ((c >= ' ') && (c <= 127)) {
                        if (c == '\'' || c == '\\') {
                                outChar('\\');
                        }
                        outChar(c);
                } else {
                        if (c > 255) {
                                outChar('L');
                        }
                        outChar('\\');
                        outChar('x');
                        outStr(Integer.toHexString(c));
                }
                outChar('\'');
        }


        public void outSizeof(String unit) {
                outStr("sizeof(");
                outStr(unit);
                outChar(')');
        }


        public void outComparison(int comp_op) {
                String opCode;
                // Maps codes 1 through 8 to operator text and writes it between spaces followed by
                // 0, so code 2 gives " == 0"; any other code writes "!#!" in place of an operator.
                switch (comp_op) {
                        case 1:
                                opCode = "||!";
                                break;
                        case 2:
                                opCode = "==";
                                break;
                        case 3:
                                opCode = "<";
                                break;
                        case 4:
                                opCode = ">";
                                break;
                        case 5:
                                opCode = "<=";
                                break;
                        case 6:
                                opCode = ">=";
                                break;
                        case 7:
                                opCode = "!=";
                                break;
                        case 8:
                                opCode = "&&";
                                break;
                       default:
                                opCode = "!#!";
                                break;
                }

                outChar( ' ' ); outStr(opCode); outChar( ' ' );
                outChar('0');
        }


        public void outUnit(Unit unit) {
                // Copies the text of the given unit ( with its nested units )
                // into this unit, keeping this unit's indentation.
                final UnitUnitWriter sink;
                final int chunk_size;
                final char[] chunk;

                try {
                        // Chunks of UNIT_WRITE_BUFF_SIZE chars bound the scratch array however
                        // large the copied unit is.
                        chunk_size = Defs.UNIT_WRITE_BUFF_SIZE;
                        chunk = new char[chunk_size];
                        // The other unit is copied, not consumed, and stays usable. Its newlines
                        // go through this unit's outNL, so each copied line is re-indented at this
                        // unit's depth, on top of any tabs or spaces already in the copied text.
                        sink = new UnitUnitWriter(this, this);
                        unit.doUnitWriteTraversal(chunk, chunk_size, sink);
                        sink.close();
                } catch (IOException ioe) {
                        // The failure is reported on standard output and the copy stops where it
                        // was.
                        System.out.println("*** IO Error writing " + unit);
                        return;
                }
        }


        final class UnitUnitWriter extends OutputSupport.Unit.UnitWriter {
                Unit _target;

                UnitUnitWriter(Unit unit, Unit target) {
                        _target = target;
                }

                void write(char[] body, int off, int len)
                {
                        Unit u;
                        char ch;

                        u = _target;
                        // Each newline becomes outNL and every other character outChar, so "\n\n"
                        // at a depth above 0 gives one line break, since outNL holds back newlines
                        // while indentation is pending.
                        while( len != 0 ){
                                ch = body[off];
                                if( ch == '\n' ) {
                                        u.outNL();
                                } else {
                                        u.outChar( ch );
                                }
                                ++off;
                                --len;
                        }
                }

                void close() {}
        }


        public void outULIndex(String access_name, int value, String comment) {
                // A null access_name writes nothing. Otherwise the line reads like "#define
                // UL_ul_db_Order_7 3" plus a tab, and outCommentLine ends it.
                if( access_name == null ) {
                        return;
                }
                outStr("#define ");
                outStr(access_name);
                outChar( ' ' );
                outInt(value);
                outChar( '\t' );
                outCommentLine(comment);
        }


        public void genFile(boolean add_default_header) {
                final UnitFileWriter sink;
                final int chunk_size;
                final char[] chunk;

                // - don't export files when we are building in the server
                if( Analyzer._in_database ) {
                        return;
                }

                try {
                        // FileWriter creates or truncates the file named _name, so each call
                        // rewrites the whole file; the optional header goes in ahead of the unit
                        // tree, which follows through the same sink.
                        sink = new UnitFileWriter(this, this._name);
                        if (add_default_header) {
                            sink.write("// genFile\n" +
                                       "#include \"ulglobal.h\"\n" +
                                       "#include \"" + Defs.DB_FNAME + ".h\"\n");
                        }
                        chunk_size = Defs.UNIT_WRITE_BUFF_SIZE;
                        chunk = new char[chunk_size];
                        doUnitWriteTraversal(chunk, chunk_size, sink);
                        sink.close();
                } catch (IOException ioe) {
                        // On failure the message goes to standard output and the method returns
                        // without rethrowing.
                        System.out.println("*** IO Error writing " + this._name);
                        return;
                }
        }

        /**
         * Passes chunks straight to a FileWriter, which encodes them with the platform default
         * charset.
         */
        final class UnitFileWriter extends OutputSupport.Unit.UnitWriter {
                FileWriter _out;

                UnitFileWriter(Unit unit, String file) throws IOException {
                        _out = new FileWriter(file);
                }

                void write(char[] body, int off, int len) throws IOException {
                        _out.write(body, off, len);
                }

                void close() throws IOException {
                        _out.close();
                }
        }


        public void outReturn( String expr_opt )
        {
            // A null expr_opt gives "return;", otherwise "return expr;", and the line is ended.
            outStr( "return" );
            if( expr_opt != null ) {
                outChar( ' ' );
                outStr( expr_opt );
            }
            outLine( ";" );
        }


        public void outBreak()
        {
            outLine( "break;" );
        }


        public void outContinue()
        {
            outLine( "continue;" );
        }


        public void outEndStmt()
        {
            outLine( ';' );
        }


        public void outParamBeg()
        {
            // With outParamComma and outParamEnd this yields lists spaced as "( a, b )".
            outStr( "( " );
        }


        public void outParamEnd()
        {
            outStr( " )" );
        }


        public void outParamComma()
        {
            outStr( ", " );
        }


        /** An empty parameter list. */
        public void outParamVoid()
        {
            outStr( "()" );
        }


        public void outParamDecl( String type, String name )
        {
            outStr( type );
            outChar( ' ' );
            outStr( name );
        }


        public void outAssignOperator()
        {
            outStr( " = " );
        }


        /** Writes [index]. */
        public void outSubscript( int index )
        {
            outChar( '[' );
            outInt( index );
            outChar( ']' );
        }


        /** Writes name[index]. */
        public void outSubscript( String name, int index )
        {
            outStr( name );
            outSubscript( index );
        }


        public void outIfBeg()
        {
            outStr( "if" ); outParamBeg();
        }

        public void outIfEnd()
        {
            // Closes the condition and opens the body: outIfExpr("x") gives "if( x ) {" with the
            // body one level deeper; outEndIf closes it.
            outParamEnd(); outChar( ' ' );
            pushBrace();
        }


        public void outIfExpr( String expr )
        {
            outIfBeg(); outStr( expr ); outIfEnd();
        }


        public void outIfDirForward( boolean forward )
        {
            // Tests a variable named d in the generated code: true gives "if( d == UL_FORWARD ) {"
            // and false gives "if( d != UL_FORWARD ) {".
            outIfBeg(); outChar(    'd' );
                        outChar( ' ' ); outChar(    ( forward ? '=' : '!' ) ); outChar( '=' );
                                        outChar( ' ' ); outStr( "UL_FORWARD" );           outIfEnd();
        }

        public void outDirForward()
        {
            // Expression form of the same test, for use inside a larger condition.
            outStr( "( d == " ); outStr( "UL_FORWARD" ); outStr( " )" );
        }

        public void outElse()
        {
            // Closes the open if body without ending the line, giving "} else {" with the new body
            // at the same depth as the old one.
            popBrace( '\0' );
            outStr( " else " );
            pushBrace();
        }


        public void outElseIf()
        {
            // Leaves the condition open after "} else if( "; writing it and then calling outIfEnd
            // finishes the line and opens the body.
            popBrace( '\0' );
            outStr( " else if( " );
        }


        public void outEndIf()
        {
            popBrace();
        }


        public void outSwitchBeg()
        {
            outStr( "switch( " );
        }


        public void outSwitchEnd()
        {
            // After outSwitchBeg and the selector this gives "switch( x ) {"; case labels inside
            // go through outCaseLabel.
            outParamEnd(); outChar( ' ' );
            pushBrace();
        }


        public void outEndSwitch()
        {
            popBrace();
        }


        public void outBegInfiniteFor()
        {
            // Opens an unconditional loop body as "for(;;) {"; outEndFor closes it.
            outStr( "for(;;) " );
            pushBrace();
        }


        public void outEndFor()
        {
            popBrace();
        }


        public void outWhileBeg()
        {
            outStr( "while( " );
        }


        public void outWhileEnd()
        {
            outParamEnd(); outChar( ' ' );
            pushBrace();
        }


        public void outWhileExpr( String expr )
        {
            // outWhileExpr("n > 0") gives "while( n > 0 ) {"; outEndWhile closes the body.
            outWhileBeg(); outStr( expr ); outWhileEnd();
        }


        public void outEndWhile()
        {
            popBrace();
        }


        /* ---------------------------------------------------------------
         * Null Bit Support
         * ---------------------------------------------------------------
         */

        public boolean outNullBitStorage()
        {
            final int byte_size;

            // The size comes from the bits allocated so far, so every getNextNullIndex call for
            // this unit must come first; nine bits give "ul_byte _ul_null[2];". With no bits
            // nothing is written and false is returned.
            byte_size = getNullBitStorageSize();
            if( byte_size != 0 ) {
                outStr( "ul_byte " );
                outStr( Defs.NULL_CHECK_FIELD );
                outChar( '[' ); outInt( byte_size ); outStr( "];" );
                outNL();
            }
            return( byte_size != 0 );
        }


        public int getNextNullIndex()
        {
            int index;

            // Indexes start at FIRST_NULL_INDEX, 1, leaving 0 to mean INVALID_NULL_INDEX; the
            // third call returns 3 and leaves _null_index at 3.
            index = _null_index++;
            index += Defs.FIRST_NULL_INDEX;
            return( index );
        }


        /** The number of null bits allocated in this unit so far. */
        public int getNullIndex()
        {
            return( _null_index );
        }


        public int getNullBitStorageSize()
        {
            final int byte_size;

            // bytes needed for the allocated bits, rounded up
            byte_size = ( _null_index + 0x07 ) >>> 3;
            return( byte_size );
        }


        public void outNullBitRef( int null_index )
        {
            // Refers to the unit's own array, with no struct field prefix.
            outNullBitRef( null, null_index );
        }


        public void outNullBitSetReset( int null_index, boolean set )
        {
            outNullBitSetReset( null, null_index, set );
        }


        public void outNullBitRef( String field, int null_index )
        {
            int adjusted_index;

            // Indexes are 1-based, so they shift back to 0 before splitting into byte and bit:
            // index 10 becomes 9, byte 9 >>> 3 = 1, mask 1 << (9 & 7) = 2, giving
            // "((_ul_null[1]&2)!=0)", or "((row._ul_null[1]&2)!=0)" with field "row".
            adjusted_index = null_index-Defs.FIRST_NULL_INDEX;
            outStr( "((" );
            if( field != null ) {
                outStr( field );
                outChar( '.' );
            }
            outStr( Defs.NULL_CHECK_FIELD );
            outChar( '[' ); outInt( adjusted_index>>>3 ); outStr( "]&" );
            outInt( 1<<( adjusted_index&(8-1)) ); outStr( ")!=0)" );
        }


        public void outNullBitSetReset( String field, int null_index, boolean set )
        {
            int adjusted_index;

            // Same byte and mask as outNullBitRef: index 10 gives "_ul_null[1] |= 2;" when setting
            // and "_ul_null[1] &= ~2;" when clearing, and the line is ended.
            adjusted_index = null_index-Defs.FIRST_NULL_INDEX;
            if( field != null ) {
                outStr( field );
                outChar( '.' );
            }
            outStr( Defs.NULL_CHECK_FIELD );
            outChar( '[' ); outInt( adjusted_index>>>3 ); outStr( "] " );
            if( set ) {
                outStr( "|= " );
            } else {
                outStr( "&= ~" );
            }
            outInt( 1<<( adjusted_index&(8-1)) ); outLine( ';' );
        }


        /* -----------------------------------------------------------------
         * Specialized output
         * -----------------------------------------------------------------
         */
        public void outNYI( Analyzer a_ref, String msg )
        {
            // Only a fixed prefix is added; all output and reporting is left to outError.
            this.outError( a_ref, "NYI: " + msg );
        }


        public void outNever( Analyzer a_ref, String msg )
        {
            this.outError( a_ref, "should never get here: " + msg );
        }


        public void outError( Analyzer a_ref, String msg )
        {
            // Writes the message both into the generated text, as a #error line that makes a C
            // preprocessor stop, and into the analyzer's messages; a_ref must be non-null. The
            // leading outNL ends any open line.
            this.outNL();
            this.outLine( "#error " + msg );
            a_ref.emitMessage( 26, msg );
        }


        /* -----------------------------------------------------------------
         * Variable declarations
         * -----------------------------------------------------------------
         */

        public String allocVarDecl( DomainUse use, String comment, int has_null_bit )
        {
            final String varnam;

            // The type is a macro named from "UL_" and the domain name, given the length and, for
            // numeric domains, the scale: length 10 and scale 2 give "( 10, 2 )", then a fresh
            // counter name such as "_7;" and a tab.
            this.outStr( "UL_" );
            Domain.outDomainName( this, use );
            this.outParamBeg();
            this.outInt( use.getLength() );
            if( use.isNumeric() ) {
                this.outParamComma();
                this.outInt( use.getScale() );
            }
            this.outParamEnd();

            this.outChar( ' ' );
            varnam = OutputSupport.getIdent();
            this.outStr( varnam );
            this.outChar( ';' ); this.outChar( '\t' );
            // A non-zero has_null_bit is a 1-based null index shown 0-based in the comment text,
            // so 3 adds " null bit: 2"; outCommentLine then ends the line.
            if( has_null_bit != Defs.INVALID_NULL_INDEX ) {
                has_null_bit -= 1;
                comment = comment + ( " null bit: " + has_null_bit );
            }
            this.outCommentLine( comment );

            // Returns the generated name so callers can refer to the variable.
            return( varnam );
        }


        public void outVarDecl( String type, String name )
        {
            // Writes "type name;" and ends the line.
            outStr( type );
            outChar( ' ' );
            outStr( name );
            outEndStmt();
        }


        public void outComment( String body )
        {
            // Comments are currently not emitted.
        }


        public void outCommentLine( String body )
        {
            // The line is always ended, whether or not body is null, so callers such as outULIndex
            // and allocVarDecl use this as their line end.
            if( body != null ) {
                outComment( body );
            }
            outNL();
        }


        public void outUseParm( String parms )
        {
            // Writes "UL_USE_PARM( parms );" as a full line.
            outStr( "UL_USE_PARM" ); outParamBeg();
            outStr( parms ); outParamEnd(); outEndStmt();
        }


    } // class Unit


} // class OutputSupport
