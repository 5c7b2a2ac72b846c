/*
 * Opens real connections through JDBCDrivers.connect, the entry point the logon sources use.
 * Before any test runs, a system property is set to a fresh temporary path, and after the last one
 * the tree at that path is deleted. The tests cover creating catalog objects and a user who then
 * logs on, a logon dialog that connects without prompting, a refused password, and a connection
 * built from ASEConnectionInfo.
 */
package com.sybase.asa.logon;

import static org.junit.Assert.*;

import com.sybase.ase.logon.ASEConnectionInfo;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Connects through JDBCDrivers, as the logon dialog's sources do, to the stand-in database server.
 */
public class JDBCDriversTest
{
    private static File _dir;

    @BeforeClass
    public static void useTemporaryServerFolder() throws Exception
    {
        // createTempFile only reserves a unique name: the file is deleted at once, and whatever is
        // later created at that path is removed by deleteTree.
        _dir = File.createTempFile( "standin", "" );
        _dir.delete();
        System.setProperty( "sybase.standin.dir", _dir.getPath() );
    }

    @AfterClass
    public static void removeServerFolder()
    {
        deleteTree( _dir );
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory. listFiles returns
     * null for a plain file or a missing path, which ends the recursion.
     */
    private static void deleteTree( File f )
    {
        File[] children = f.listFiles();
        if ( children != null ) {
            for ( File c : children ) {
                deleteTree( c );
            }
        }
        f.delete();
    }

    /** The connection information as the dialog returns it for user, password, server and database. */
    private static ASAConnectionInfo dialogInfo( String user, String password )
    {
        // The server and database are fixed, so every caller reaches the same database under
        // different users.
        ASAConnectionInfo info = new ASAConnectionInfo();
        info.userid = user;
        info.password = password;
        info.serverName = "demo";
        info.databaseName = "sales";
        info.connectionName = "test";
        return info;
    }

    /**
     * Returns the first column of the first row as a string, or null when there is no row. Closing
     * the statement in finally also closes its result set.
     */
    private static String queryString( Connection c, String sql ) throws SQLException
    {
        Statement s = c.createStatement();
        try {
            ResultSet rs = s.executeQuery( sql );
            return rs.next() ? rs.getString( 1 ) : null;
        } finally {
            s.close();
        }
    }

    @Test
    public void connectsAndSeesWhatItCreatesInTheCatalog() throws Exception
    {
        Connection c = JDBCDrivers.connect( dialogInfo( "dba", "sql" ), null, false );
        try {
            // The connection starts with autocommit off, so the commit below is needed before the
            // clerk's later connection can rely on the new user.
            assertFalse( c.getAutoCommit() );
            // CURRENT USER comes back in upper case even though the logon used lowercase dba.
            assertEquals( "DBA", queryString( c, "SELECT CURRENT USER" ) );
            assertEquals( "sales", queryString( c, "SELECT DB_PROPERTY( 'Name' )" ) );
            Statement s = c.createStatement();
            s.execute( "CREATE TABLE customer ( id INTEGER NOT NULL DEFAULT AUTOINCREMENT PRIMARY KEY, notes LONG VARCHAR )" );
            s.execute( "GRANT CONNECT TO clerk IDENTIFIED BY 'pw'" );
            s.close();
            c.commit();
            // The expression yields Y only when the catalog links the new table to owner DBA.
            assertEquals( "Y", queryString( c, "SELECT IF EXISTS( SELECT 1 FROM SYS.SYSTAB T JOIN SYS.SYSUSER U"
                    + " ON U.user_id = T.creator WHERE U.user_name = 'DBA' AND T.table_name = 'customer' )"
                    + " THEN 'Y' ELSE 'N' ENDIF" ) );
            // The LONG VARCHAR column is listed in the domain catalog in lower case.
            assertEquals( "long varchar", queryString( c, "SELECT D.domain_name FROM SYS.SYSTABCOL C"
                    + " JOIN SYS.SYSTAB T ON T.table_id = C.table_id JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id"
                    + " WHERE T.table_name = 'customer' AND C.column_name = 'notes'" ) );
        } finally {
            c.close();
        }

        // The new user gets in with its password, and owns what it creates.
        Connection clerk = JDBCDrivers.connect( dialogInfo( "clerk", "pw" ), null, false );
        try {
            // The three-argument IFNULL gives N when the outer join finds no DBA authority row for
            // the current user, and Y otherwise, so the new user holds no DBA authority.
            assertEquals( "N", queryString( clerk, "SELECT IFNULL( A.auth, 'N', 'Y' ) FROM SYS.SYSUSER U"
                    + " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY A ON A.user_id = U.user_id AND A.auth = 'DBA'"
                    + " WHERE U.user_name = CURRENT USER" ) );
        } finally {
            clerk.close();
        }
    }

    @Test
    public void logonDialogConnectsWithoutPromptingWhenTheInformationSuffices() throws Exception
    {
        ASAConnect.disableDBLIBLoading();
        ASADatabaseSource source = new ASADatabaseSource();
        ASAConnectionInfo initial = new ASAConnectionInfo();
        initial.mergeConnectionString( "UID=dba;PWD=sql;ENG=demo;DBN=orders" );
        source.setInitialConnectionInfo( initial );
        final Connection[] connection = new Connection[1];
        // The lambda records the connection in a one-element array, because a lambda may capture
        // only effectively final locals, and returns whether it got one. It passes an empty info
        // object, yet the query below sees database orders, so the source connects with the
        // initial information it was given.
        LogonDialogFactory.create( null, null, null, new LogonSource[] { source }, 0,
                ( dialog, logonSource ) -> {
                    connection[0] = logonSource.connect( new ArrayList<SQLWarning>(), new ASAConnectionInfo() );
                    return connection[0] != null;
                }, LogonDialogFactory.PROMPT_IF_REQUIRED );
        assertNotNull( connection[0] );
        try {
            assertEquals( "orders", queryString( connection[0], "SELECT DB_NAME()" ) );
        } finally {
            connection[0].close();
        }
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception
    {
        try {
            JDBCDrivers.connect( dialogInfo( "dba", "wrong" ), null, false ).close();
            fail( "connected with a wrong password" );
        } catch ( SQLException e ) {
            // 28000 is the standard SQLSTATE for an invalid authorization specification.
            assertEquals( "28000", e.getSQLState() );
        }
    }

    @Test
    public void connectsThroughTheTdsDriver() throws Exception
    {
        ASEConnectionInfo info = new ASEConnectionInfo();
        info.host = "localhost";
        info.port = 5000;
        info.setProperty( ASEConnectionInfo.DATABASENAME_PROPERTY, "pubs" );
        info.mergeConnectionString( "UID=dba;PWD=sql" );
        // The TDS-side info object goes through the same connect method, and its database comes
        // from the property set above.
        Connection c = JDBCDrivers.connect( info, null, false );
        try {
            assertEquals( "pubs", queryString( c, "SELECT DB_NAME()" ) );
        } finally {
            c.close();
        }
    }
}
