package com.sybase.resultSetTable;

import com.sybase.util.Dbg;
import com.sybase.util.SybMessageFormat;
import com.sybase.util.SybOptionPane;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Class to perform database specific logic for SQL Anywhere database engines
 * such as SAP Sybase IQ and SQL Anywhere.
 * 
 * This class is for internal use only.
 */
public class SAResultSetTableClient
    extends GenericResultSetTableClient
{
    private static final int DB_UNKNOWN = 0;
    private static final int DB_SQL_ANYWHERE = 1;
    private static final int DB_ULTRALITE = 2;

    /**
     * Decides whether prepareToCommit issues PREPARE TO COMMIT.
     */
    private int _databaseType = DB_UNKNOWN;
    
    /**
     * Create new SAResultSetTableClient for the given connection.
     * 
     * @param connection Connection to the database.
     * @param parent Parent window for dialogs issued by the SAResultSetTableModel
     */
    public SAResultSetTableClient( Connection connection, JFrame parent )
    {
        super( connection, parent );
        try
        {
            DatabaseMetaData meta = _connection.getMetaData( );
            // Only a product name of UltraLite selects DB_ULTRALITE; any other name, or a metadata
            // failure, is treated as SQL Anywhere.
            if(meta.getDatabaseProductName().equalsIgnoreCase("UltraLite")) {
                _databaseType = DB_ULTRALITE;
            }else {
                _databaseType = DB_SQL_ANYWHERE;
            }
        }
        catch ( SQLException e )
        {
            _databaseType = DB_SQL_ANYWHERE;
        }
    }

    @Override
    public boolean isTableEditable( String cat, String schema, String table )
    {
        boolean isEditable = false;
        ResultSet tableMeta = null;
        
        try
        {
            DatabaseMetaData meta = _connection.getMetaData( );

            /**
            * Get info about the table or view. An empty ResultSet means the table is not found. Otherwise we check the type
            * of row to determine whether it is editable.
            */
            tableMeta = meta.getTables( null, schema, table, null );
            // schema and table are getTables search patterns, so _ and % act as wildcards, and
            // only the first row decides. Column 4 is TABLE_TYPE. A table that is not found stays
            // not editable.
            if ( tableMeta.next( ) )
            {
                String type = tableMeta.getString( 4 );

                // Everything except a materialized view can be edited.
                isEditable = !type.toLowerCase( ).equals( "materialized view" );
            }
        }
        catch ( SQLException ex )
        {
            // any exception thrown and we know the result set isn't editable.
        }
        finally
        {
            if ( tableMeta != null )
            {
                try
                {
                    tableMeta.close( );
                }
                catch( SQLException ex )
                {
                }
                tableMeta = null;
            }
        }
       return isEditable;
    }

    @Override    
    public NextAction handleSQLException( Operation oper, SQLException ex )
    {
        return handleSQLException( _parent, oper, ex );
    }

    /**
     * Handle an SQLException for a particular operation of the result set table model by interacting with the user.
     * 
     * @param parent Parent window for dialogs.
     * @param oper Operation causing the problem
     * @param ex SQLException to be handled.
     * @return Action the result set table model should take (from the interaction with the user).
     */
    public static NextAction handleSQLException( JFrame parent, Operation oper, SQLException ex )
    {
        String errText = "";
        int vendorCode = 0;
        String sqlState = "";

        /**
         * Determine what kind of exception was returned so we can treat it appropriately.
         */
        if ( ex != null )
        {
            // ex may be null; the formatted error then has empty text, code 0 and an empty state.
            errText = stripODBCHeader( ex.getLocalizedMessage( ) );
            vendorCode = ex.getErrorCode( );
            sqlState = ex.getSQLState( );
            if ( sqlState == null )
            {
                sqlState = "";
            }
        }

        errText = SybMessageFormat.format( _bundle.get( "ERR_SQLEXCEPTION" ), new Object[] { errText, Integer.toString( vendorCode ),
                sqlState } );

        NextAction action;
        switch ( oper )
        {
            /**
             * Insert row failed. Offer to retry or cancel insert.
             */
            case INSERT:
            {
                String[] ROW_OPTIONS = new String[] { _bundle.get( "ChangeButton" ), _bundle.get( "CancelButton" ) };
                int response = SybOptionPane.showOptionDialog( parent, SybMessageFormat.format( _bundle.get( "COULD_NOT_INSERT_ROW" ),
                        new Object[] { errText } ), getOperationDescription( oper ), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                        null, ROW_OPTIONS, ROW_OPTIONS[ 1 ] );
                // Only the first button retries. Cancel, or closing the dialog, returns something
                // other than 0 and cancels. The dialog defaults to Cancel.
                action = response == 0 ? NextAction.RETRY : NextAction.CANCEL;
                break;
            }
                
            /**
             * Update row failed. Offer to retry or cancel update.
             */
            case UPDATE:
            {
                String[] ROW_OPTIONS = new String[] { _bundle.get( "ChangeButton" ), _bundle.get( "CancelButton" ) };
                int response = SybOptionPane.showOptionDialog( parent, SybMessageFormat.format( _bundle.get( "COULD_NOT_UPDATE_ROW" ),
                        new Object[] { errText } ), getOperationDescription( oper ), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                        null, ROW_OPTIONS, ROW_OPTIONS[ 1 ] );
                action = response == 0 ? NextAction.RETRY : NextAction.CANCEL;
                break;
            }
                
            /**
             * Delete row failed. Notify the user and cancel the delete.
             */
            case DELETE:
                SybOptionPane.showMessageDialog( parent,
                        SybMessageFormat.format( _bundle.get( "COULD_NOT_DELETE_ROW" ), new Object[] { errText } ),
                        getOperationDescription( oper ), JOptionPane.ERROR_MESSAGE );
                action = NextAction.CANCEL;
                break;

            /**
             * Multiple Delete row failed. Notify the user and cancel the delete.
             */
            case MULTIPLE_DELETE:
            case SUBSEQUENT_MULTIPLE_DELETE:        
                SybOptionPane.showMessageDialog( parent,
                        SybMessageFormat.format( _bundle.get( "COULD_NOT_DELETE_ROWS" ), new Object[] { errText } ),
                        getOperationDescription( oper ), JOptionPane.ERROR_MESSAGE );
                action = NextAction.CANCEL;
                break;                
            
            /**
             * Refetch after insert is required to see changes. Notify the user. Force cancellation of operation.
             */
            case REFETCH_AFTER_INSERT:
                // parent must not be null here because its title is read. When ex is null, the
                // formatted error built from empty values is left out.
                SybOptionPane.showMessageDialog( parent, SybMessageFormat.format( _bundle.get( "REFETCH_AFTER_INSERT_REQUIRED" ),
                        new Object[] { ex != null ? errText : "" } ), parent.getTitle(), JOptionPane.INFORMATION_MESSAGE );
                action = NextAction.CANCEL;
                break;
            
            /**
             * Refetch after update is required to see changes. Notify the user. Force cancellation of operation.
             */
            case REFETCH_AFTER_UPDATE:
                SybOptionPane.showMessageDialog( parent, SybMessageFormat.format( _bundle.get( "REFETCH_AFTER_UPDATE_REQUIRED" ),
                        new Object[] { ex != null ? errText : "" } ), parent.getTitle(), JOptionPane.INFORMATION_MESSAGE );
                action = NextAction.CANCEL;
                break;
                
            /**
             * Failed to refetch a long value. Cancel the operation.
             */
            case REFETCH_LONG_VALUE:
                /**
                 * -143 is a special case for refetching a long value. If this happens then we will return a special
                 * message.
                 */
                if ( ex != null && ex.getErrorCode( ) == -143 )
                {
                    // This replaces the whole formatted text, so the code and state are not shown
                    // for -143.
                    errText = _bundle.get( "ERR_CANT_GET_LONG_VALUE" );
                }
                SybOptionPane.showMessageDialog( parent, SybMessageFormat.format( _bundle.get( "REFETCH_LONG_VALUE_FAILED" ),
                        new Object[] { errText } ), parent.getTitle( ), JOptionPane.ERROR_MESSAGE );
                action = NextAction.CANCEL;
                break;            
            // Any other operation cancels without showing a dialog.
            default:
                action = NextAction.CANCEL;
                break;
        }
        return action;
    }

    /**
     * Strip any ODBC header from the given message. If the message begins with white space and/or [vendor] entries, then
     * they are stripped from the message.
     * 
     * @param message Message to be stripped, it is unchanged.
     * @return String containing the stripped contents.
     */
    static String stripODBCHeader( String message )
    {
        // Example: "  [Vendor][Driver] Table not found" returns "Table not found". A message made
        // only of whitespace and bracketed entries, or one with an unclosed '[', is returned
        // unchanged. message must not be null.
        boolean inVendorName = false;
        String result = message;
        int pos = 0;
        int end = message.length( );
        char curChar;

        // strip heading white space
        while ( pos < end )
        {
            curChar = message.charAt( pos );
            if ( !Character.isWhitespace( curChar ) )
            {
                if ( inVendorName )
                {
                    if ( curChar == ']' )
                        inVendorName = false;
                }
                else
                {
                    // Start of the message text, return the rest of the message.
                    if ( curChar != '[' )
                        return message.substring( pos );
                    else
                        inVendorName = true;
                }
            }
            pos++;
        }
        return result;
    }    
    
    @Override   
    protected void prepareToCommit( ) throws SQLException
    {
        Statement stmt = null;
        try
        {
            // UltraLite skips PREPARE TO COMMIT. An error from it propagates after the statement
            // is closed.
            if(_databaseType == DB_SQL_ANYWHERE) {
                stmt = _connection.createStatement( ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY );
                stmt.execute( "PREPARE TO COMMIT" );
            }
        }
        finally
        {
            if ( stmt != null )
            {
                try
                {                    
                    stmt.close( );
                }
                catch ( SQLException ex )
                {
                }
            }
        }
    }

    /**
     * Returns Boolean.TRUE when blocking was on and has been switched off, FALSE when it was
     * already off, and null when the state could not be read or changed; restoreBlocking acts only
     * on TRUE.
     */
    @Override
    protected Object turnOffBlocking( )
    {
        Statement stmt = null;
        ResultSet rsi = null;
        Boolean isBlocking = null;
        try
        {
            stmt = _connection.createStatement( );
            rsi = stmt.executeQuery( "select Connection_property('Blocking')" );
            rsi.next( );
            // The value is trimmed, and both ON and 1 count as on.
            String value = rsi.getString( 1 ).trim( );
            boolean blocking = value.equalsIgnoreCase( "ON" ) || value.equalsIgnoreCase( "1" );
            if ( blocking )
            {
                // If this fails, null is returned and nothing is restored later, even though
                // blocking was on.
                stmt.execute( "set temporary option Blocking='off'" );
                isBlocking = Boolean.TRUE;
            }
            else
            {
                isBlocking = Boolean.FALSE;
            }
        }
        catch ( SQLException sqle )
        {
            isBlocking = null;
        }
        finally
        {
            if ( rsi != null )
            {
                try
                {
                    rsi.close( );
                }
                catch ( SQLException ce )
                {
                }
                rsi = null;
            }
            if ( stmt != null )
            {
                try
                {
                    stmt.close( );
                }
                catch ( SQLException ce )
                {
                }
                stmt = null;
            }
        }
        
        return isBlocking;
    }

    @Override
    protected void restoreBlocking( Object blocking )
    {
        // This compares by identity with Boolean.TRUE, so pass back the object turnOffBlocking
        // returned rather than a new Boolean.
        if ( blocking != null && blocking == Boolean.TRUE )
        {
            Statement stmt = null;
            try
            {
                stmt = _connection.createStatement( );
                stmt.execute( "set temporary option Blocking='on'" );
            }
            catch ( SQLException sqle )
            {
            }
            finally
            {
                if ( stmt != null )
                {
                    try
                    {
                        stmt.close( );
                    }
                    catch ( SQLException ce )
                    {
                    }
                    stmt = null;
                }
            }
        }
    }    
    
    private boolean dbgEnabled( )
    {
        // True when either the +Model result set table setting or a message type named after this
        // class is enabled.
        return ResultSetTable.dbgEnabled( "+Model" ) || Dbg.isMessageTypeEnabled( this.getClass( ).getName( ) );
    }
}
