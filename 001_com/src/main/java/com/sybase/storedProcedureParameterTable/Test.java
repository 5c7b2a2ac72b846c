/*
 * Opens a JDBC connection, then builds a Swing window showing a StoredProcedureParameterTable for
 * one stored procedure, named by the first command-line argument or a default, with a button that
 * prints the table's call statement to standard output. State lives in static fields: connect
 * fills _connection, createUI uses it to build _table and _getSQLButton, and actionPerformed reads
 * those two, so connect must succeed before createUI runs. Closing the window runs disconnect and
 * then exits the process.
 */
package com.sybase.storedProcedureParameterTable;

import com.sybase.util.Dbg;
import com.sybase.util.UIUtils;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public class Test implements ActionListener
{
    /**
     * Set by connect and cleared to null by disconnect.
     */
    private static Connection _connection;
    private static StoredProcedureParameterTable _table = null;
    private static JButton _getSQLButton;

    public static void main( String[] args )
    {
        // When connect fails it has already printed the error, and main returns without building
        // any window.
        if( connect() == true )
        {
            UIUtils.installLookAndFeel();

            final JFrame frame = new JFrame();
            frame.setTitle( "StoredProcedureParameterTable Test" );
            // The default close action is turned off so that the listener below decides shutdown,
            // closing the connection before System.exit.
            frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {
                public final void windowClosing(WindowEvent e) {
                    Test.disconnect();
                    System.exit(0);
                }});

            String name;
            // Only the first argument is used; any others are ignored.
            if( args.length > 0 )
            {
                name = args[0];
            }
            else
            {
                name = "sa_get_request_profile";
            }

            JPanel panel = createUI( name );
            
            frame.getContentPane().add( panel );

            // Layout the frame in the middle of the screen.
            Dimension screen_size = Toolkit.getDefaultToolkit().getScreenSize();
            // Two thirds of the screen, centred: a 1920x1080 screen gives 1280x720 at (320, 180).
            int frame_width = ( screen_size.width * 2 ) / 3;
            int frame_height = ( screen_size.height * 2 ) / 3;
            frame.setBounds(
                ( screen_size.width - frame_width ) / 2,
                ( screen_size.height - frame_height ) / 2,
                frame_width,
                frame_height );
            // pack() then resizes the frame to its content's preferred size, keeping the top-left
            // corner set above.
            frame.pack();
            frame.setVisible( true );
        }
    }
    
    private static JPanel createUI( String procedureName )
    {
        try
        {
            // A SQLException here is logged and ends the process with status 0, so createUI never
            // returns without a table.
            _table = new StoredProcedureParameterTable( _connection, null, null, procedureName );
        }
        catch( SQLException e )
        {
            Dbg.printlnEx( e, "Could not construct table" );
            System.exit( 0 );
        }
        
        // Make it scrollable
        JScrollPane scrollPane = new JScrollPane( _table );

        // Layout the table inside the sheet with extra stuff
        JPanel sheet_middle = new JPanel();
        sheet_middle.setLayout( new BoxLayout( sheet_middle, BoxLayout.Y_AXIS ) );
        sheet_middle.setBorder( BorderFactory.createEmptyBorder(
            8,
            8,
            8,
            8 ));

        // A single instance acts as the button's listener; actionPerformed needs no instance
        // state, only the static fields.
        Test test = new Test();

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout( new BoxLayout( buttonPanel, BoxLayout.X_AXIS ) );
        buttonPanel.setBorder( BorderFactory.createEmptyBorder(
            8,
            0,
            0,
            0 ));

        _getSQLButton = new JButton( "Get SQL" );
        _getSQLButton.addActionListener( test );
        buttonPanel.add( _getSQLButton );

        sheet_middle.add( scrollPane );
        sheet_middle.add( buttonPanel );

        return sheet_middle;
    }
    
    public void actionPerformed( ActionEvent e )
    {
        if( e.getSource() == _getSQLButton )
        {
            // Prints the statement built by the table from the parameter values currently shown.
            System.out.println( _table.getCallStatement() );
        }
    }

    private static boolean connect()
    {
        String driver = "com.sybase.jdbc2.jdbc.SybDriver";
        String url = "jdbc:sybase:Tds:localhost:2638";
        Properties props = new Properties();
        // Starts true and is cleared by either catch block, so the caller learns whether
        // _connection was set.
        boolean ok = true;

        props.put("User", "dba");
        props.put("Password", "sql");
        props.put("JCONNECT_VERSION", "6");
        props.put("DYNAMIC_PREPARE", "true");

        try
        {
            // Loads the driver class so DriverManager can find a driver for the URL below.
            Class.forName( driver );
            _connection = DriverManager.getConnection( url, props );
        }
        catch( ClassNotFoundException e )
        {
            System.err.println( "Error! Could not find driver class " + driver );
            System.err.println( e.getLocalizedMessage() );
            ok = false;
        }
        catch( SQLException e )
        {
            System.err.println( "Error! Could not connect" );
            System.err.println( e.getLocalizedMessage() );
            e.printStackTrace();
            ok = false;
        }

        return ok;
    }

    /**
     * Can be called more than once: the null check skips work after the first call, and finally
     * clears the field even when close fails.
     */
    final static void disconnect()
    {
        if( _connection != null )
        {
            try
            {
                if( _connection.isClosed() == false )
                {
                    _connection.close();
                }
            }
            catch( SQLException e )
            {
                System.err.println( "Error! Couldn't close connection" );
                System.err.println( e.getLocalizedMessage() );
            }
            finally
            {
                _connection = null;
            }
        }
    }
}
