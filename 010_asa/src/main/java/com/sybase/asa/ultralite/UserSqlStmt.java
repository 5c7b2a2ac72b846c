package com.sybase.asa.ultralite;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Types;
import java.util.Vector;

/**
 * One SQL statement of a user class, as ULExtract enters it into the catalog.
 * The statements of a class are the values of its static String fields that
 * begin with a SQL verb, in declaration order; each ? in them is an input
 * parameter, entered as a character value.
 */
public class UserSqlStmt
{
    /** SQL verbs that start a statement */
    private static final String[] VERBS = { "SELECT", "INSERT", "UPDATE", "DELETE" };

    public String _stmt;            // SQL text
    public int[]  _inputDomains;    // domain of each input parameter, null if none
    public int[]  _sqlTypes;        // JDBC type of each input parameter, null if none

    public UserSqlStmt( String stmt )
    {
        _stmt = stmt;
        final int parms = countParameters( stmt );
        if( parms != 0 ) {
            _inputDomains = new int[parms];
            _sqlTypes = new int[parms];
            for( int i = 0; i < parms; ++i ) {
                _inputDomains[i] = 9;   // VARCHAR, as ULExtract enters character values
                _sqlTypes[i] = Types.VARCHAR;
            }
        }
    }

    /**
     * Loads the class and gathers its statements. Returns null, after reporting
     * through msg, when the class can't be loaded or read.
     */
    public static Vector getForClass( String class_name, Message msg )
    {
        final Vector list = new Vector();
        try {
            final Field[] fields = Class.forName( class_name ).getDeclaredFields();
            for( int i = 0; i < fields.length; ++i ) {
                final Field f = fields[i];
                if( !Modifier.isStatic( f.getModifiers() ) || f.getType() != String.class ) {
                    continue;
                }
                f.setAccessible( true );
                final String sql = (String)f.get( null );
                if( sql != null && isStatement( sql ) ) {
                    list.addElement( new UserSqlStmt( sql.trim() ) );
                }
            }
        } catch( ClassNotFoundException e ) {
            msg.emitMessage( null, 0, "class not found: " + class_name );
            return( null );
        } catch( Exception e ) {
            msg.emitMessage( null, 0, e.toString() );
            return( null );
        }
        return( list );
    }

    static boolean isStatement( String sql )
    {
        final String s = sql.trim().toUpperCase();
        for( int i = 0; i < VERBS.length; ++i ) {
            if( s.startsWith( VERBS[i] ) ) {
                return( true );
            }
        }
        return( false );
    }

    /** Counts the ? markers outside quoted strings and names. */
    static int countParameters( String sql )
    {
        int count = 0;
        char quote = 0;
        for( int i = 0, len = sql.length(); i < len; ++i ) {
            final char ch = sql.charAt( i );
            if( quote != 0 ) {
                if( ch == quote ) {
                    quote = 0;
                }
            } else if( ch == '\'' || ch == '"' ) {
                quote = ch;
            } else if( ch == '?' ) {
                ++count;
            }
        }
        return( count );
    }

} // class UserSqlStmt
