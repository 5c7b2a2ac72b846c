package com.sybase.resultSetTable;

import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * The database specific part of the grid for any JDBC database: whether a table can be edited,
 * what to do when an operation fails, and the steps around a commit. Subclasses serve
 * particular database engines.
 */
public class GenericResultSetTableClient
{
    protected static final ResultSetTableResourcesBase _bundle = ResultSetTableResourcesBase.getBundle( );

    protected Connection _connection;

    protected JFrame _parent;

    /**
     * @param connection Connection to the database.
     * @param parent Parent window for dialogs issued by the client.
     */
    public GenericResultSetTableClient( Connection connection, JFrame parent )
    {
        _connection = connection;
        _parent = parent;
    }

    /**
     * Any table can be edited.
     */
    public boolean isTableEditable( String cat, String schema, String table )
    {
        return true;
    }

    /**
     * Shows the error and gives the operation up.
     */
    public NextAction handleSQLException( Operation oper, SQLException ex )
    {
        JOptionPane.showMessageDialog( _parent, ex == null ? "" : ex.getLocalizedMessage( ),
                                       getOperationDescription( oper ), JOptionPane.ERROR_MESSAGE );
        return NextAction.CANCEL;
    }

    /**
     * The title of the messages about an operation.
     */
    static String getOperationDescription( Operation oper )
    {
        switch ( oper )
        {
            case INSERT:
                return _bundle.get( ResultSetTableResourcesBase.INSERT ).replace( "&", "" );
            case UPDATE:
                return _bundle.get( ResultSetTableResourcesBase.UPDATE ).replace( "&", "" );
            case DELETE:
            case MULTIPLE_DELETE:
            case SUBSEQUENT_MULTIPLE_DELETE:
                return _bundle.get( ResultSetTableResourcesBase.DELETE ).replace( "&", "" );
            default:
                return _bundle.get( ResultSetTableResourcesBase.EDIT ).replace( "&", "" );
        }
    }

    /**
     * Called before the changes of the grid are committed; nothing to do in general.
     */
    protected void prepareToCommit( ) throws SQLException
    {
    }

    /**
     * Turns off waiting for locks while the grid reads; returns what restoreBlocking needs to
     * turn it back on. In general there is nothing to turn off.
     */
    protected Object turnOffBlocking( )
    {
        return null;
    }

    protected void restoreBlocking( Object blocking )
    {
    }
}
