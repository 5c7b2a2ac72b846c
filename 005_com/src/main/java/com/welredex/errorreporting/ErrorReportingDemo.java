/*
 * Shows a small Swing window whose only button deliberately raises a NullPointerException, so the
 * error reporting handler can be seen working. The constructor gives ExceptionHandler an inner
 * client through init and then calls install, and only after that builds and shows the frame. The
 * client answers the handler with fixed values: dialog text, vendor, product and version numbers,
 * a generated icon, feature switches and service addresses. Closing the window ends the whole
 * process.
 */
package com.welredex.errorreporting;

import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.VolatileImage;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * A demonstration for Error Reporter.
 */
public class ErrorReportingDemo extends JFrame
        implements WindowListener, ActionListener {

    /**
     * Show a demo of Error Reporter
     */
    public static void main( String[] args ) {
        // The look-and-feel setup and the frame construction both run on the Swing event dispatch
        // thread. Installing the look and feel first means the components made in the constructor
        // pick it up.
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        UIUtils.installLookAndFeel();
                        new ErrorReportingDemo();
                    }
                });
    }


    public void windowClosed( WindowEvent we ) {
    }
    public void windowOpened( WindowEvent we ) {
    }
    /**
     * Only this window event acts: it hides the frame and exits the JVM with status 0. The other
     * WindowListener methods stay empty because the interface requires all of them.
     */
    public void windowClosing( WindowEvent we ) {
        setVisible( false );
        System.exit( 0 );
    }
    public void windowIconified( WindowEvent we ) {
    }
    public void windowActivated( WindowEvent we ) {
    }
    public void windowDeiconified( WindowEvent we ) {
    }
    public void windowDeactivated( WindowEvent we ) {
    }


    /**
     * Deliberately throws an exception so that the error reporter is shown.
     */
    public void actionPerformed( ActionEvent ae ) {
        JButton button = null;
        button.setText( "dud" ); // should cause a NPE
    }


    public ErrorReportingDemo() {
        super( "Error Reporter Demo" );
        // The client goes to init before install is called, and both happen before the button
        // exists, so the handler is set up before any click can raise an exception.
        ExceptionHandler.init( new ErrorReportingDemoExceptionHandlerClient( this ) );
        ExceptionHandler.install();
        addWindowListener( this );
        setResizable( true );

        // Create the button
        Container pane = getContentPane();
        pane.setLayout( new BorderLayout() );
        JButton button = new JButton( " Error Reporter Demonstration " );
        button.addActionListener( this );
        pane.add( button, BorderLayout.CENTER );
        // These empty labels only pad the border regions around the button. The nine-space east
        // and west labels give wider side margins than the one-space top and bottom ones.
        pane.add( new JLabel( " " ), BorderLayout.NORTH );
        pane.add( new JLabel( " " ), BorderLayout.SOUTH );
        pane.add( new JLabel( "         " ), BorderLayout.EAST );
        pane.add( new JLabel( "         " ), BorderLayout.WEST );

        // display it
        pack();
        // Centring on the screen uses the size that pack has just computed, so pack must come
        // first.
        setLocationRelativeTo( null );
        setVisible( true );

    } /* constructor */

    /**
     * This is a non-static inner class, so getIconImage can reach the enclosing frame's graphics
     * configuration through ErrorReportingDemo.this. _parent holds the same frame, passed in by
     * the constructor.
     */
    class ErrorReportingDemoExceptionHandlerClient implements ExceptionHandlerClient {

        JFrame _parent;

        ErrorReportingDemoExceptionHandlerClient( JFrame parent ) {
            _parent = parent;
        }

        public boolean useGUI() {
            return true;
        }

        public void printApplicationInformation( PrintStream out ) {
            out.println( getApplicationInformation() );
        }

        public String getDefaultFileName() {
            return "ErrorReportingDemoInternalError";
        }
        public JFrame getParent() {
            return _parent;
        }
        public String getDialogTitle() {
            return "Internal Error";
        }
        public String getContactInformation() {
            return "Please report this information to ExampleCorp";
        }
        public String getApplicationInformation() {
            return "This is a demo of the Error Reporting Service";
        }

        /**
         * The vendor names the folder the report is kept in; ErrorReportViewer reads
         * the welreDex and Sybase folders.
         */
        public String getVendorName() {
            return "welreDex";
        }
        public String getProductName() {
            return "Error Reporter Demo";
        }
        public String getApplicationName() {
            return "Error Reporter Demo";
        }

        public int getApplicationVersionMajor() {
            return 1;
        }
        public int getApplicationVersionMinor() {
            return 2;
        }
        public int getApplicationVersionPatch() {
            return 3;
        }
        public int getApplicationVersionBuild() {
            return 4;
        }

        public String getModuleName() {
            return "";
        }
        public int getModuleVersionMajor() {
            return 0;
        }
        public int getModuleVersionMinor() {
            return 0;
        }
        public int getModuleVersionPatch() {
            return 0;
        }
        public int getModuleVersionBuild() {
            return 0;
        }

        public Image getIconImage() {
            // Each call creates a new 32 by 32 image filled entirely with red, using the frame's
            // graphics configuration.
            VolatileImage vol = 
                    ErrorReportingDemo.this.getGraphicsConfiguration().createCompatibleVolatileImage( 32, 32 );
            Graphics2D g2d = vol.createGraphics();
            g2d.setColor( Color.red );
            g2d.fillRect( 0, 0, 32, 32 );
            return vol;
        }

        public boolean showCheckForUpdates() {
            return true;
        }
        public String getCheckForUpdatesURL() {
            // This query string carries its own fixed vendor, product, version and operating
            // system values. It is not built from the getters above, so changing them leaves this
            // address unchanged.
            return "http://www.vendor.example/update_checker/update/updateservice?vendor=ExampleVendor&product=Example%20Product&version_major=8&version_minor=0&version_patch=2&version_build=3601&operating_system=WIN32";
        }

        public boolean showErrorReporter() {
            return true;
        }

        public boolean showTechSupportLink() {
            return true;
        }
        public String getTechSupportURL() {
            return "http://www.vendor.example/support/example_product.html";
        }

        public String getErrorReportingServiceSubmissionURL() {
            return "http://www.vendor.example/projects/submission/sa_submission";
        }
        public String getErrorReportingServiceStatusURL() {
            return "http://www.vendor.example/projects/submission/sa_status";
        }

        public String getDataCollectionPolicyURL() {
            // Unlike the other address getters, this one returns null, so no data collection
            // policy address is supplied.
            return null;
        }

    }

}
