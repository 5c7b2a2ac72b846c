/*
 * Connects through the logon code (JDBCDrivers.connect with a connection string), creates catalog
 * objects with SQL, and then builds a Database model on that same connection to check what its
 * table, view, user, index and procedure sets list and what the model can create and drop itself.
 * The class setup points the system property sybase.standin.dir at a fresh temporary path before
 * any test runs, and the class teardown deletes that tree afterwards. A second test connects
 * through the Sybase driver URL and checks the rows ULExtract writes into the ul_ tables for the
 * statements of CustomerQueries. A third test opens a second connection and polls the connection
 * viewer's JTable until that connection shows up.
 */
package com.sybase.jdbc3.jdbc;

import static org.junit.Assert.*;

import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.Index;
import com.sybase.asa.IndexColumn;
import com.sybase.asa.IndexSet;
import com.sybase.asa.Procedure;
import com.sybase.asa.ProcedureSet;
import com.sybase.asa.SAConnection;
import com.sybase.asa.Table;
import com.sybase.asa.TableSet;
import com.sybase.asa.User;
import com.sybase.asa.UserSet;
import com.sybase.asa.View;
import com.sybase.asa.ViewSet;
import com.sybase.asa.connectionViewer.DBConnectionViewer;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.JDBCDrivers;
import com.sybase.asa.ultralite.ULExtract;
import com.sybase.util.DBConnectionAgent;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The model (com.sybase.asa) reads the stand-in server's catalog over a connection made by the
 * logon code.
 */
public class StandInCatalogTest
{
    /**
     * Root path shared by every test in the class; it is set once in useTemporaryServerFolder and
     * removed in removeServerFolder.
     */
    private static File _dir;

    @BeforeClass
    public static void useTemporaryServerFolder() throws Exception
    {
        // createTempFile reserves a unique name by making an empty file, and the next line deletes
        // it, so the property below names a unique path with no file on it.
        _dir = File.createTempFile( "standin", "" );
        _dir.delete();
        // Set in a @BeforeClass method, so the property is in place before any test in the class
        // opens a connection.
        System.setProperty( "sybase.standin.dir", _dir.getPath() );
    }

    @AfterClass
    public static void removeServerFolder()
    {
        // Removes the children first, then the folder.
        deleteTree( _dir );
    }

    /**
     * Depth-first delete: listFiles returns null for a plain file or a missing path, which ends
     * the recursion, so a missing _dir does nothing. The results of delete are ignored, so a file
     * that stays also leaves its parent folders in place, without any error.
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

    /**
     * Walks the whole set between open and close and returns "owner.name" for each table in set
     * order, skipping the SYS and dbo owners so only tables made by the tests remain.
     */
    private static List<String> tableNames( Database db ) throws Exception
    {
        List<String> names = new ArrayList<String>();
        TableSet tables = db.getTables();
        tables.open();
        while ( tables.hasNext() ) {
            Table t = tables.next();
            if ( !t.getOwner().equals( "SYS" ) && !t.getOwner().equals( "dbo" ) ) {
                names.add( t.getOwner() + "." + t.getName() );
            }
        }
        tables.close();
        return names;
    }

    /**
     * Same walk as tableNames, for views, with the same SYS and dbo filter.
     */
    private static List<String> viewNames( Database db ) throws Exception
    {
        List<String> names = new ArrayList<String>();
        ViewSet views = db.getViews();
        views.open();
        while ( views.hasNext() ) {
            View v = views.next();
            if ( !v.getOwner().equals( "SYS" ) && !v.getOwner().equals( "dbo" ) ) {
                names.add( v.getOwner() + "." + v.getName() );
            }
        }
        views.close();
        return names;
    }

    /**
     * Lists every user name without an owner filter, and asserts for each user that only
     * non-groups carry an encrypted password; the user name is the assertion message, so a failure
     * names the user.
     */
    private static List<String> userNames( Database db ) throws Exception
    {
        List<String> users = new ArrayList<String>();
        UserSet userSet = db.getUsers( UserSet.ALL );
        userSet.open();
        while ( userSet.hasNext() ) {
            User user = userSet.next();
            // a user who may connect has a password; a group has none
            assertEquals( user.getName(), !user.isGroup(), user.getEncryptedPassword( false ) != null );
            users.add( user.getName() );
        }
        userSet.close();
        return users;
    }

    /**
     * The SQL below makes one table, a login user, an index, a view and two aliases; the model is
     * then checked against those objects and used to create and drop a table, a view, an index and
     * a user of its own.
     */
    @Test
    public void modelListsWhatTheDatabaseHoldsAndWhatItCreates() throws Exception
    {
        ASAConnectionInfo info = new ASAConnectionInfo();
        info.mergeConnectionString( "UID=DBA;PWD=sql;ENG=demo;DBN=model" );
        Connection c = JDBCDrivers.connect( info, null, false );
        Statement s = c.createStatement();
        s.execute( "CREATE TABLE customer ( id INTEGER NOT NULL PRIMARY KEY, name VARCHAR(40), notes LONG VARCHAR )" );
        s.execute( "GRANT CONNECT TO clerk IDENTIFIED BY 'pw'" );
        s.execute( "CREATE INDEX customer_name ON customer ( name )" );
        s.execute( "CREATE VIEW customer_ids AS SELECT id FROM customer" );
        s.execute( "CREATE ALIAS absolute FOR 'java.lang.Math.abs(int)'" );
        s.execute( "CREATE ALIAS add_tax AS 'java.math.BigDecimal addTax(java.math.BigDecimal a) { return a; }'" );
        s.execute( "SET TEMPORARY OPTION Return_date_time_as_string=ON" ); // as the Data tab does
        s.close();
        // Ends the transaction that holds the DDL before the model starts reading through this
        // same connection.
        c.commit();

        Database db = SAConnection.createDatabaseFromConnection( c, false, info );
        try {
            // Only DBA.customer is expected here, because tableNames drops the SYS and dbo tables.
            assertEquals( Arrays.asList( "DBA.customer" ), tableNames( db ) );
            db.getServer().setQuittingTime( "2030-01-01 12:00" );
            db.getServer().refreshServerOptions();
            // The quitting time is read back only after refreshServerOptions, so this checks the
            // value the server returns and not just the field that was set.
            assertEquals( "2030-01-01 12:00", db.getServer().getQuittingTime() );

            TableSet tables = db.getTables();
            tables.open();
            assertTrue( tables.hasNext() );
            // Takes the raw first entry of the set, with no owner filter; the column assertion
            // below only passes if the set lists customer before any SYS or dbo table.
            Table customer = tables.next();
            tables.close();
            List<String> columns = new ArrayList<String>();
            for ( Column column : customer.getColumns( true ) ) {
                columns.add( column.getName() );
            }
            // Columns are expected in the order of the CREATE TABLE statement.
            assertEquals( Arrays.asList( "id", "name", "notes" ), columns );

            List<String> users = userNames( db );
            // The user was granted as clerk but is expected as CLERK; userNames has also asserted
            // that CLERK has a password and DBA is checked the same way.
            assertTrue( users.toString(), users.containsAll( Arrays.asList( "DBA", "CLERK" ) ) );
            assertEquals( Arrays.asList( "DBA.customer_ids" ), viewNames( db ) );

            List<String> indexes = new ArrayList<String>();
            IndexSet indexSet = db.getIndexes();
            indexSet.open();
            while ( indexSet.hasNext() ) {
                Index index = indexSet.next();
                indexes.add( index.getObjectName() + "." + index.getIndexName() );
            }
            indexSet.close();
            // Index entries are joined as table.index, without the owner, unlike the table and
            // view lists.
            assertTrue( indexes.toString(), indexes.contains( "customer.customer_name" ) );
            // the index wizard's index: one column, in the SYSTEM dbspace
            Index byId = new Index( db );
            byId.setCategory( Index.CAT_SECONDARY_INDEX );
            byId.setUnique( Index.UNIQ_NON_UNIQUE_INDEX );
            byId.setIndexName( "customer_by_id" );
            byId.setObjectOwner( "DBA" );
            byId.setObjectName( "customer" );
            byId.setDbspace( "SYSTEM" );
            IndexColumn idColumn = new IndexColumn( db, byId );
            idColumn.setName( "id" );
            idColumn.setAscending( true );
            byId.setColumns( new ArrayList<IndexColumn>( Arrays.asList( idColumn ) ) );
            // The index is created and at once deleted, so the catalog ends without it; the test
            // only requires that neither call throws.
            byId.create();
            byId.delete();

            List<String> procedures = new ArrayList<String>();
            ProcedureSet procedureSet = db.getProcedures();
            procedureSet.open();
            while ( procedureSet.hasNext() ) {
                Procedure p = procedureSet.next();
                procedures.add( p.getOwner() + "." + p.getName() );
                if ( p.getName().equals( "add_tax" ) ) {
                    // an unconstrained NUMERIC parameter: its scale must fit the catalog's SMALLINT
                    assertEquals( 2, p.getParameters( true ).size() );
                }
            }
            procedureSet.close();
            // The alias made by CREATE ALIAS absolute is listed among the procedures, owned by
            // DBA.
            assertTrue( procedures.toString(), procedures.contains( "DBA.absolute" ) );

            Table made = new Table( db );
            made.setOwner( "DBA" );
            made.setName( "made_by_model" );
            Column id = new Column( db, made );
            id.setName( "id" );
            id.setDataType( "integer" );
            id.setNullAllowed( false );
            id.setInPrimaryKey( true );
            // The table is built in memory with one non-null integer primary-key column and stored
            // only by create() on the next line.
            made.setColumns( new ArrayList<Column>( Arrays.asList( id ) ) );
            made.create();
            // The new table follows customer in the list.
            assertEquals( Arrays.asList( "DBA.customer", "DBA.made_by_model" ), tableNames( db ) );

            View view = new View( db );
            view.setOwner( "DBA" );
            view.setName( "made_view" );
            // The source is a whole CREATE VIEW statement, with the owner and the name quoted.
            view.setSource( "CREATE VIEW \"DBA\".\"made_view\" AS SELECT id FROM made_by_model" );
            view.create();
            assertEquals( Arrays.asList( "DBA.customer_ids", "DBA.made_view" ), viewNames( db ) );
            // the catalog keeps a view's whole statement, so the header the model puts back joins
            ViewSet views = db.getViews();
            views.open();
            View ids = null;
            // Stops at the view named customer_ids or at the end of the set, whichever comes
            // first.
            while ( views.hasNext() && ( ids == null || !ids.getName().equals( "customer_ids" ) ) ) {
                ids = views.next();
            }
            views.close();
            // The regex is case-insensitive and lets the dot match newlines; it requires ALTER
            // VIEW, a qualifier with no spaces that ends in customer_ids and an optional quote,
            // then " as SELECT". For example, ALTER VIEW "DBA"."customer_ids" as SELECT id FROM
            // customer matches. The failure message is the source itself.
            assertTrue( ids.getSource( false, View.ALTER ),
                ids.getSource( false, View.ALTER ).matches( "(?is)ALTER VIEW \\S*customer_ids\"? as SELECT\\s.*" ) );

            User user = new User( db );
            user.setName( "AUDITOR" );
            user.setPassword( "secret" );
            // The user is created with a password, so the userNames check on the next line also
            // passes its non-group rule.
            user.create();
            assertTrue( userNames( db ).contains( "AUDITOR" ) );
            user.delete();
            assertFalse( userNames( db ).contains( "AUDITOR" ) );
        } finally {
            // Runs even when an assertion fails, so the model's connection is always released.
            SAConnection.disconnectFromDatabase( db );
        }
    }

    /** The statements ULExtract takes from this class. */
    static class CustomerQueries
    {
        /**
         * One parameter and two selected columns; the test expects this statement as a cursor
         * ("Y") with two output variables.
         */
        static final String BY_ID = "SELECT id, name FROM customer WHERE id = ?";
        /**
         * An insert with two parameters; expected as non-cursor ("N") with no output variables.
         */
        static final String ADD = "INSERT INTO customer ( id, name ) VALUES ( ?, ? )";
    }

    /**
     * Creates the customer table over a plain JDBC connection, runs ULExtract on CustomerQueries
     * for project sales, and reads back what it stored.
     */
    @Test
    public void ulExtractEntersAClassStatementsInTheCatalog() throws Exception
    {
        String url = "jdbc:sybase:Tds:localhost:2638/ulsample";
        // Loads the driver class so that DriverManager can resolve the jdbc:sybase URL below.
        Class.forName( "com.sybase.jdbc.SybDriver" );
        Connection c = DriverManager.getConnection( url, "dba", "sql" );
        try {
            Statement s = c.createStatement();
            // The table that both CustomerQueries statements name.
            s.execute( "CREATE TABLE customer ( id INTEGER NOT NULL PRIMARY KEY, name VARCHAR(40) )" );
            s.close();
            c.commit();

            ULExtract extract = new ULExtract();
            extract.setClassName( CustomerQueries.class.getName() );
            extract.setProjectName( "sales" );
            extract.setUrlName( url );
            // extractSQL returns true only when the extraction reports success; the rows are
            // checked afterwards.
            assertTrue( extract.extractSQL() );

            s = c.createStatement();
            // For each statement of project sales, selects its SQL, its cursor flag and a count of
            // its output variables, ordered by statement_id.
            ResultSet rs = s.executeQuery( "SELECT S.sql, S.\"cursor\", (SELECT COUNT(*) FROM ul_variable V"
                    + " WHERE V.file_id = S.file_id AND V.statement_id = S.statement_id AND V.output = 'Y')"
                    + " FROM ul_statement S JOIN ul_file F ON F.file_id = S.file_id"
                    + " WHERE F.project = 'sales' ORDER BY S.statement_id" );
            List<String> rows = new ArrayList<String>();
            while ( rs.next() ) {
                rows.add( rs.getString( 1 ) + " " + rs.getString( 2 ) + " " + rs.getInt( 3 ) );
            }
            s.close();
            // Each row reads "sql cursor count". BY_ID gives "Y 2", one output per selected column
            // (id and name), and ADD gives "N 0". BY_ID must come first in statement_id order.
            assertEquals( Arrays.asList( CustomerQueries.BY_ID + " Y 2", CustomerQueries.ADD + " N 0" ), rows );
        } finally {
            c.close();
        }
    }

    /**
     * Depth-first search that returns the first JTable in component order, or null when the tree
     * holds none.
     */
    private static JTable findTable( Component c )
    {
        if ( c instanceof JTable ) {
            return (JTable) c;
        }
        if ( c instanceof Container ) {
            for ( Component child : ( (Container) c ).getComponents() ) {
                JTable t = findTable( child );
                if ( t != null ) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Opens a DBA connection and a second one as a new user, then expects the viewer, fed the DBA
     * connection, to list only the second one.
     */
    @Test
    public void connectionViewerListsTheOtherConnections() throws Exception
    {
        ASAConnectionInfo info = new ASAConnectionInfo();
        info.mergeConnectionString( "UID=DBA;PWD=sql;ENG=demo;DBN=viewer" );
        // Final, so the anonymous agent below can hand it out.
        final Connection c = JDBCDrivers.connect( info, null, false );
        Statement s = c.createStatement();
        s.execute( "GRANT CONNECT TO watcher IDENTIFIED BY 'pw'" );
        s.close();
        c.commit();
        ASAConnectionInfo otherInfo = new ASAConnectionInfo();
        otherInfo.mergeConnectionString( "UID=watcher;PWD=pw;ENG=demo;DBN=viewer" );
        // The connection the viewer is expected to list.
        Connection other = JDBCDrivers.connect( otherInfo, null, false );
        final List<Object> errors = new ArrayList<Object>();
        // The agent always returns the DBA connection and frees nothing, so the test itself owns c
        // and closes it in finally.
        DBConnectionViewer viewer = new DBConnectionViewer( new DBConnectionAgent() {
            public Connection getConnection() { return c; }
            public void freeConnection( Connection connection ) {}
        }, 200 );
        // Collects every database error the viewer reports, so the polling loop can stop early.
        viewer.addDatabaseErrorListener( e -> errors.add( e ) );
        try {
            JTable table = null;
            // Polls at most 100 times with a 100 ms sleep, about ten seconds in all. It stops
            // early once a table with at least one row is found or an error has arrived.
            for ( int i = 0; i < 100 && ( table == null || table.getRowCount() == 0 ) && errors.isEmpty(); i++ ) {
                Thread.sleep( 100 );
                table = findTable( viewer );
            }
            // Comparing against "[]" puts any collected errors into the failure message.
            assertEquals( "[]", errors.toString() );
            assertNotNull( table );
            assertEquals( 1, table.getRowCount() );
            // Exactly one row, WATCHER in upper case, so the viewer's own DBA connection is not in
            // the table.
            assertEquals( "WATCHER", String.valueOf( table.getValueAt( 0, 0 ) ) );
        } finally {
            // The viewer is destroyed before the connections are closed, including the one its
            // agent hands out.
            viewer.destroy();
            other.close();
            c.close();
        }
    }
}
