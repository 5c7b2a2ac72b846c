package com.sybase.jdbc3.jdbc;

import static org.junit.Assert.*;

import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.Table;
import com.sybase.asa.TableSet;
import com.sybase.asa.UserSet;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.JDBCDrivers;

import java.io.File;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The model (com.sybase.asa) reads the stand-in server's catalog over a connection made by the
 * logon code.
 */
public class StandInCatalogTest
{
    private static File _dir;

    @BeforeClass
    public static void useTemporaryServerFolder() throws Exception
    {
        _dir = File.createTempFile( "standin", "" );
        _dir.delete();
        System.setProperty( "sybase.standin.dir", _dir.getPath() );
    }

    @AfterClass
    public static void removeServerFolder()
    {
        deleteTree( _dir );
    }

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

    private static List<String> tableNames( Database db ) throws Exception
    {
        List<String> names = new ArrayList<String>();
        TableSet tables = db.getTables();
        tables.open();
        while ( tables.hasNext() ) {
            Table t = tables.next();
            if ( !t.getOwner().equals( "SYS" ) ) {
                names.add( t.getOwner() + "." + t.getName() );
            }
        }
        tables.close();
        return names;
    }

    @Test
    public void modelListsWhatTheDatabaseHoldsAndWhatItCreates() throws Exception
    {
        ASAConnectionInfo info = new ASAConnectionInfo();
        info.mergeConnectionString( "UID=DBA;PWD=sql;ENG=demo;DBN=model" );
        Connection c = JDBCDrivers.connect( info, null, false );
        Statement s = c.createStatement();
        s.execute( "CREATE TABLE customer ( id INTEGER NOT NULL PRIMARY KEY, notes LONG VARCHAR )" );
        s.execute( "GRANT CONNECT TO clerk IDENTIFIED BY 'pw'" );
        s.close();
        c.commit();

        Database db = SAConnection.createDatabaseFromConnection( c, false, info );
        try {
            assertEquals( Arrays.asList( "DBA.customer" ), tableNames( db ) );

            TableSet tables = db.getTables();
            tables.open();
            assertTrue( tables.hasNext() );
            Table customer = tables.next();
            tables.close();
            List<String> columns = new ArrayList<String>();
            for ( Column column : customer.getColumns( true ) ) {
                columns.add( column.getName() );
            }
            assertEquals( Arrays.asList( "id", "notes" ), columns );

            List<String> users = new ArrayList<String>();
            UserSet userSet = db.getUsers( UserSet.ALL );
            userSet.open();
            while ( userSet.hasNext() ) {
                users.add( userSet.next().getName() );
            }
            userSet.close();
            assertTrue( users.toString(), users.containsAll( Arrays.asList( "DBA", "CLERK" ) ) );

            Table made = new Table( db );
            made.setOwner( "DBA" );
            made.setName( "made_by_model" );
            Column id = new Column( db, made );
            id.setName( "id" );
            id.setDataType( "integer" );
            id.setNullAllowed( false );
            id.setInPrimaryKey( true );
            made.setColumns( new ArrayList<Column>( Arrays.asList( id ) ) );
            made.create();
            assertEquals( Arrays.asList( "DBA.customer", "DBA.made_by_model" ), tableNames( db ) );
        } finally {
            SAConnection.disconnectFromDatabase( db );
        }
    }
}
