/*
 * Captures a fixed set of option settings from a database connection and writes them out as a
 * generated array initializer. The constructor turns Conversion_error on for the session, then
 * reads seven PUBLIC settings from SYSOPTIONS through getConnectionPropertyString. That method
 * also reapplies each value as a temporary option on the same connection. Values are stored in
 * _opt_string at each option's OptionDefs code; getString reads them back, and generate writes six
 * of them as a Java or C string array.
 */
package com.sybase.asa.ultralite.schema;

import com.sybase.asa.ultralite.OutputSupport;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Options extends OptionDefs {

    /**
     * Same length as _db_query_value (92). Only the seven slots set in the constructor ever hold a
     * value; every other slot stays null.
     */
    private String[] _opt_string;

    /**
     * Needs a non-null, open connection, because the first prepareStatement call is made on conn
     * directly. Any SQLException from that call or from a read propagates to the caller.
     */
    public Options( Connection conn ) throws SQLException {
        boolean connected;

        connected = conn != null;

        _opt_string = new String[ _db_query_value.length ];

        String stmt =
            "set temporary option " +
            _db_query_value[DbOpt_CONVERSION_ERROR] +
            " = '" +
            "On" +
            "'";
        // Runs before any option is read, so every later statement on this connection executes
        // with Conversion_error on.
        conn.prepareStatement( stmt ).execute();


        if( DbOpt_DATE_FORMAT >= 0 && DbOpt_DATE_FORMAT < _db_query_value.length ){
        }else{
        }
        _opt_string[ DbOpt_DATE_FORMAT ] =
            getConnectionPropertyString( conn, _db_query_value[ DbOpt_DATE_FORMAT ] );


        if( DbOpt_DATE_ORDER >= 0 && DbOpt_DATE_ORDER < _db_query_value.length ){
        }else{
        }
        _opt_string[ DbOpt_DATE_ORDER ] =
            getConnectionPropertyString( conn, _db_query_value[ DbOpt_DATE_ORDER ] );


        if( DbOpt_NEAREST_CENTURY >= 0 && DbOpt_NEAREST_CENTURY < _db_query_value.length ){
        }else{
        }
        _opt_string[ DbOpt_NEAREST_CENTURY ] =
            getConnectionPropertyString( conn, _db_query_value[ DbOpt_NEAREST_CENTURY ] );


        if( DbOpt_PRECISION >= 0 && DbOpt_PRECISION < _db_query_value.length ){
        }else{
        }
        _opt_string[ DbOpt_PRECISION ] =
            getConnectionPropertyString( conn, _db_query_value[ DbOpt_PRECISION ] );


        if( DbOpt_SCALE >= 0 && DbOpt_SCALE < _db_query_value.length ){
        }else{
        }
        _opt_string[ DbOpt_SCALE ] =
            getConnectionPropertyString( conn, _db_query_value[ DbOpt_SCALE ] );


        if( DbOpt_TIME_FORMAT >= 0 && DbOpt_TIME_FORMAT < _db_query_value.length ){
        }else{
        }
        _opt_string[ DbOpt_TIME_FORMAT ] =
            getConnectionPropertyString( conn, _db_query_value[ DbOpt_TIME_FORMAT ] );


        if( DbOpt_TIMESTAMP_FORMAT >= 0 && DbOpt_TIMESTAMP_FORMAT < _db_query_value.length ){
        }else{
        }
        _opt_string[ DbOpt_TIMESTAMP_FORMAT ] =
            getConnectionPropertyString( conn, _db_query_value[ DbOpt_TIMESTAMP_FORMAT ] );
    }

    /**
     * Generate the runtime options strings
     */
    public String generate(
        OutputSupport.Unit  unit,
        boolean     java
        ) {

        String name = "runtime_options";

        // Chooses the declaration prefix. With java true the first line reads private static
        // String runtime_options[] = {, and otherwise static char * runtime_options[] = {.
        if( java ) {
            unit.outStr("private static String ");
        }else{
            unit.outStr("static char * ");
        }

        unit.outStr( name );

        unit.outLine( "[] = {" );

        // Each entry is written as four spaces, a quoted value and a trailing comma, so the last
        // element also ends in a comma. The stored value is written as is, with no escaping.
        unit.outStr( "    \"" ); unit.outStr( getString( DbOpt_DATE_FORMAT ) ); unit.outLine( "\" ," );
        unit.outStr( "    \"" ); unit.outStr( getString( DbOpt_DATE_ORDER ) ); unit.outLine( "\" ," );
        unit.outStr( "    \"" ); unit.outStr( getString( DbOpt_NEAREST_CENTURY ) ); unit.outLine( "\" ," );
        unit.outStr( "    \"" ); unit.outStr( getString( DbOpt_PRECISION ) ); unit.outLine( "\" ," );
        unit.outStr( "    \"" ); unit.outStr( getString( DbOpt_TIME_FORMAT ) ); unit.outLine( "\" ," );
        unit.outStr( "    \"" ); unit.outStr( getString( DbOpt_TIMESTAMP_FORMAT ) ); unit.outLine( "\" ," );
        unit.outLine( "};" );

        // Returns the array name so the caller can refer to the generated variable.
        return name;

    }

    /**
     * Get an option setting as a String
     *
     * @param  which  option setting
     * @return        option string
     */
    public String getString( int which ) {

        int retval;

        if( which >= 0 && which < _db_query_value.length ) {
            retval = 0;
        } else {
            retval = -1;
        }

        if( _opt_string[ which ] != null ) {
            retval = 0;
        } else {
            retval = -1;
        }

        // Indexes the array directly. A code outside 0..91 throws ArrayIndexOutOfBoundsException,
        // and any option the constructor did not load returns null.
        return _opt_string[ which ];
    }

    /**
     * Get a connection property by querying and return its value as a String
     *
     * @param estab - a JDBC Connection
     * @param name - the name of the connection property to fetch
     *
     * @return the connection property setting as a String or <code>null</code>
     *         if the property couldn't be fetched
     */
    private String getConnectionPropertyString( Connection estab, String name )
        throws SQLException {

        // Matches only the PUBLIC row, so a setting stored for any other user is not seen.
        String query =
            "select setting from SYSOPTIONS where \"option\" = '"
            + name + "'" + " and user_name = 'PUBLIC'";
        PreparedStatement statement = estab.prepareStatement( query );
        ResultSet result = null;

        try {
            result = statement.executeQuery();
            if( result.next() ) {
                String value = result.getString( 1 );
                // Applies the PUBLIC value to this connection as a temporary option, so the
                // session runs with the same setting the method returns.
                String stmt =
                    "set temporary option " + name + " = '" + value + "'";
                estab.prepareStatement( stmt ).execute();
                return value;
            } else {
                new StringBuffer( "cannot get option: " )
                    .append( name )
                    .toString();

                return null;            // Could not get property
            }
        } finally {
            // result is still null if executeQuery threw. In that case only the statement is
            // closed; on the found and not-found paths both are closed.
            if( result != null ) {
                result.close();
            }
            statement.close();
        }
    }
}
