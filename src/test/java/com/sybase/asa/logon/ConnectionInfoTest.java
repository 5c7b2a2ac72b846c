/*
 * Checks how the connection information classes read and write connection strings and build JDBC
 * URLs. The first test parses a keyword string and a comma-separated short form into
 * ASAConnectionInfo fields, then writes them back. The second builds URLs for several driver
 * constants from ConnectionInfo and from ASEConnectionInfo.
 */
package com.sybase.asa.logon;

import static org.junit.Assert.*;

import com.sybase.ase.logon.ASEConnectionInfo;

import org.junit.Test;

public class ConnectionInfoTest
{
    @Test
    public void connectionStringIsParsedIntoFieldsAndWrittenBack()
    {
        ASAConnectionInfo info = new ASAConnectionInfo();
        // Spaces around names and values are trimmed and the empty segment between ;; is skipped.
        // A quoted value may contain semicolons, with a doubled quote standing for one quote.
        // Braces keep the whole LINKS entry as one unrecognised parameter.
        info.mergeConnectionString( " UID = dba ;PWD='a;b''c';ENG=demo;DatabaseName=sales;;"
                + "LINKS=tcpip{HOST=h;PORT=2638};ASTOP=no" );
        assertEquals( "dba", info.userid );
        assertEquals( "a;b'c", info.password );
        assertEquals( "demo", info.serverName );
        assertEquals( "sales", info.databaseName );
        // ASTOP=no clears autoStop, and the value is written back as No.
        assertFalse( info.autoStop );
        assertEquals( "LINKS=tcpip{HOST=h;PORT=2638}", info.otherParms );
        // The written string has a fixed key order, uses DBN for DatabaseName, leaves values
        // unquoted even when they contain semicolons, and puts the unrecognised parameters last.
        assertEquals( "UID=dba;PWD=a;b'c;ENG=demo;DBN=sales;ASTOP=No;LINKS=tcpip{HOST=h;PORT=2638}",
                info.getConnectionString() );

        // The URL quotes what the connection string cannot carry plainly.
        assertEquals( "jdbc:odbc:driver=SQL Anywhere 10;UID=dba;PWD='a;b''c';ENG=demo;DBN=sales;ASTOP=No;"
                + "LINKS='tcpip{HOST=h;PORT=2638}';CON=''", info.getURL() );

        // The short form: user, password, then a database file or a server name.
        ASAConnectionInfo shortForm = new ASAConnectionInfo();
        // Values are taken by position: user, password, database file, connection name.
        shortForm.mergeConnectionString( "dba,sql,demo.db,c1" );
        assertEquals( "sql", shortForm.password );
        assertEquals( "demo.db", shortForm.databaseFile );
        assertEquals( "c1", shortForm.connectionName );
    }

    @Test
    public void urlIsBuiltForEachDriver()
    {
        // Keys in angle brackets set the host, port and driver fields rather than ordinary
        // parameters.
        ConnectionInfo info = new ConnectionInfo( "UID=dba;PWD=sql;<HOST>=srv;<PORT>=2638;<JDBCDRIVER>="
                + JDBCDrivers.JCONNECT6 );
        // The DB entry after <ASE> supplies the database name that follows the slash in the URL.
        info.otherParms = "<ASE>DB=pubs";
        assertEquals( "jdbc:sybase:Tds:srv:2638/pubs", info.getURL() );
        assertEquals( "dba", info.getConnectionPropertiesForDriver().get( "User" ) );

        // Without a known port no URL can be built, so getURL returns null.
        info.port = ConnectionInfo.UNKNOWN_PORT;
        assertNull( info.getURL() );

        info.jdbcDriver = JDBCDrivers.JDBC_ODBC;
        info.otherParms = null;
        // For JDBC_ODBC without a DSN, the host goes into a tcpip Links entry alongside a fixed
        // Eng value; once dsn is set, the URL starts with dsn= instead.
        assertEquals( "jdbc:odbc:driver=Adaptive Server Anywhere 9.0;Links=tcpip{IP=srv;verify=no;dobroadcast=no};"
                + "Eng=dummy;UID=dba;PWD=sql;CON=''", info.getURL() );
        info.dsn = "My DSN";
        assertTrue( info.getURL().startsWith( "jdbc:odbc:dsn=My DSN;" ) );

        ASEConnectionInfo ase = new ASEConnectionInfo();
        ase.host = "srv";
        ase.port = 5000;
        // Host and port come from the fields and the database from the property, and merging UID
        // and PWD afterwards leaves all three in place.
        ase.setProperty( ASEConnectionInfo.DATABASENAME_PROPERTY, "pubs2" );
        ase.mergeConnectionString( "UID=sa;PWD=x" );
        assertEquals( "jdbc:sybase:Tds:srv:5000/pubs2", ase.getURL() );
        assertEquals( "sa", ase.getUserName() );
    }
}
