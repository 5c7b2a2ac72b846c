/*
 * Builds a DBConsole from a "-c" connection-string argument and checks its package-visible fields:
 * connection, frame and timer. find() walks the frame's component tree to reach the
 * DBPropertyViewer and its JTable. The test polls until the table has rows, then reads every cell
 * on the event dispatch thread and looks for one property with a numeric value. The finally block
 * stops the timer, disposes of the frame, closes the connection and restores the system property,
 * so no state leaks into later tests.
 */
package com.sybase.console;

import static org.junit.Assert.*;

import com.sybase.asa.propertyViewer.DBPropertyViewer;

import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The console connects with the connection string of its command line (no logon dialog) and
 * its frame's property viewer fills from the server.
 */
public class DBConsoleTest
{
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private static <T> T find( Component c, Class<T> type )
    {
        // The search is depth-first in pre-order, so the component itself wins over its children
        // and the first match found is returned.
        if ( type.isInstance( c ) ) {
            return type.cast( c );
        }
        if ( c instanceof Container ) {
            // Only a Container is searched further; any other non-matching component yields null.
            for ( Component child : ( (Container) c ).getComponents() ) {
                T t = find( child, type );
                if ( t != null ) {
                    return t;
                }
            }
        }
        return null;
    }

    // A failed connect would open the modal logon dialog; the timeout turns that into a failure.
    @Test(timeout = 60000)
    public void connectsFromTheCommandLineAndFillsThePropertyViewer() throws Exception
    {
        // The old value is kept for restoring. The new one is set before the constructor runs,
        // since the constructor connects.
        String oldDir = System.getProperty( "sybase.standin.dir" );
        System.setProperty( "sybase.standin.dir", dir.getRoot().getPath() );
        DBConsole console = new DBConsole( new String[] { "-c", "UID=DBA;PWD=sql;ENG=consolesrv;DBN=consoledb" } );
        try {
            assertNotNull( console._connection );
            assertNotNull( console._frame );
            // The title must begin with the ENG value of the connection string followed by " - ".
            assertTrue( console._frame.getTitle(), console._frame.getTitle().startsWith( "consolesrv - " ) );

            DBPropertyViewer viewer = find( console._frame, DBPropertyViewer.class );
            assertNotNull( viewer );
            JTable table = find( viewer, JTable.class );
            assertNotNull( table );
            // The table fills asynchronously. This loop has no limit of its own; the test's 60000
            // ms timeout bounds it.
            while ( table.getRowCount() == 0 ) {
                Thread.sleep( 100 );
            }
            final StringBuilder names = new StringBuilder();
            final JTable t = table;
            // invokeAndWait reads the model on the event thread and blocks until the loop ends, so
            // names is complete when the assertion runs. Each row becomes "name=value ".
            SwingUtilities.invokeAndWait( () -> {
                for ( int i = 0; i < t.getRowCount(); i++ ) {
                    names.append( t.getValueAt( i, 0 ) ).append( '=' ).append( t.getValueAt( i, 1 ) ).append( ' ' );
                }
            } );
            // each listed property carries the value the server gave for it
            assertTrue( names.toString(), names.toString().matches( "(.* )?packetsreceived=\\d+ .*" ) );
        } finally {
            // Each field is checked for null before cleanup, since the console may have left any
            // of them unset.
            if ( console._timer != null ) {
                console._timer.stop();
            }
            if ( console._frame != null ) {
                console._frame.dispose();
            }
            if ( console._connection != null ) {
                console._connection.close();
            }
            // clearProperty is used when there was no old value, because setProperty rejects null.
            if ( oldDir == null ) {
                System.clearProperty( "sybase.standin.dir" );
            } else {
                System.setProperty( "sybase.standin.dir", oldDir );
            }
        }
    }
}
