package com.welredex.errorreporting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.xml.bind.JAXBException;

/**
 * Handles uncaught exceptions of an application: it writes an error report file
 * for the error reporting service and shows the send dialog, or, without a GUI,
 * logs the report and ends the program.
 */
public class ExceptionHandler {

    /**
     * Only the first non-null client passed to init is kept.
     */
    private static ExceptionHandlerClient _client = null;

    /**
     * Set while an exception is reported, so one thrown by the report is dropped.
     */
    private static boolean _handlingException = false;

    /**
     * Install this class as the handler for uncaught exceptions, on the event
     * dispatch thread and on every other thread.
     */
    public static void install() {
        System.setProperty( "sun.awt.exception.handler", "com.welredex.errorreporting.ExceptionHandler" );
        Thread.setDefaultUncaughtExceptionHandler( ( thread, exception ) -> new ExceptionHandler().handle( exception ) );
    }

    /**
     * Set the client for the application that uses this exception handler.
     */
    public static void init( ExceptionHandlerClient client ) {
        if ( _client == null ) {
            _client = client;
        }
    }

    /**
     * Called for an uncaught exception.
     */
    public void handle( Throwable exception ) {
        if ( _handlingException ) {
            return;
        }
        _handlingException = true;
        try {
            handleException( exception );
        } finally {
            _handlingException = false;
        }
    }

    /**
     * Writes the report file and the text log of the exception, then shows the
     * send dialog; without a GUI the program ends.
     */
    public static void handleException( Throwable exception ) {
        String text = gatherInformation( exception );
        Vector<String> fileList = new Vector<String>();
        try {
            fileList.add( writeErrorReport( createErrorReport( _client, exception ) ).getPath() );
        } catch ( IOException | JAXBException e ) {
            e.printStackTrace();
        }
        String logName = writeLog( text );
        if ( logName != null ) {
            fileList.add( logName );
        }

        if ( _client != null && !_client.useGUI() ) {
            System.exit( -1 );
        }
        if ( _client != null && !_client.showErrorReporter() ) {
            return;
        }
        final JFrame parent = _client == null ? null : _client.getParent();
        Runnable show = () -> SendDialog.create( parent, _client, text, fileList );
        if ( SwingUtilities.isEventDispatchThread() ) {
            show.run();
        } else {
            SwingUtilities.invokeLater( show );
        }
    }

    /**
     * Returns a box enclosing the title, centred in the given width, e.g.
     * <pre>
     *                               +-----------------+
     *                               |   Stack Trace   |
     *                               +-----------------+
     * </pre>
     */
    public static String printBox( String title, int width ) {
        int w = title.length() + 8;
        int margin = ( width > 0 ) ? ( ( width - w ) / 2 ) : 0;
        StringBuilder pad = new StringBuilder();
        for ( int i = 0; i < margin; ++i ) {
            pad.append( ' ' );
        }
        StringBuilder line = new StringBuilder( pad ).append( '+' );
        for ( int i = 2; i < w; ++i ) {
            line.append( '-' );
        }
        line.append( '+' );
        return line + "\n" + pad + "|   " + title + "   |\n" + line + "\n";
    }

    /**
     * Builds the report of the exception for the given client; its error log holds the
     * application information the client prints.
     */
    static ErrorReport createErrorReport( ExceptionHandlerClient client, Throwable exception ) throws JAXBException {
        ErrorReport report = new ObjectFactory().createErrorReport();
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        PrintStream out = new PrintStream( trace );
        out.println( "Current thread: " + Thread.currentThread().getName() );
        exception.printStackTrace( out );
        out.flush();
        report.setStackTrace( trace.toString() );
        if ( client != null ) {
            ByteArrayOutputStream info = new ByteArrayOutputStream();
            PrintStream infoOut = new PrintStream( info );
            client.printApplicationInformation( infoOut );
            infoOut.flush();
            report.setErrorLog( info.toString() );
        }
        report.setSystemProperties( systemProperties() );
        report.setLocale( Locale.getDefault().toString() );
        report.setCharset( System.getProperty( "file.encoding" ) );
        report.setOperatingSystem( System.getProperty( "os.name" ) + " " + System.getProperty( "os.version" ) + " " + System.getProperty( "os.arch" ) );
        if ( client != null ) {
            report.setVendor( client.getVendorName() );
            report.setProduct( client.getProductName() );
            report.setApplication( client.getApplicationName() );
            report.setApplicationVersionMajor( client.getApplicationVersionMajor() );
            report.setApplicationVersionMinor( client.getApplicationVersionMinor() );
            report.setApplicationVersionPatch( client.getApplicationVersionPatch() );
            report.setApplicationVersionBuild( client.getApplicationVersionBuild() );
            report.setModule( client.getModuleName() );
            report.setModuleVersionMajor( client.getModuleVersionMajor() );
            report.setModuleVersionMinor( client.getModuleVersionMinor() );
            report.setModuleVersionPatch( client.getModuleVersionPatch() );
            report.setModuleVersionBuild( client.getModuleVersionBuild() );
        } else {
            report.setVendor( "welreDex" );
            report.setProduct( "" );
            report.setApplication( "" );
            report.setApplicationVersionMajor( 0 );
            report.setApplicationVersionMinor( 0 );
            report.setApplicationVersionPatch( 0 );
            report.setApplicationVersionBuild( 0 );
        }
        return report;
    }

    /**
     * Writes the report as XML into its vendor's upload folder and returns the file.
     */
    static File writeErrorReport( ErrorReport report ) throws IOException, JAXBException {
        File dir = ErrorReportingServiceClient.getUploadDirectory( report.getVendor() );
        dir.mkdirs();
        File file = File.createTempFile( "errorreport", ".xml", dir );
        OutputStream out = new FileOutputStream( file );
        try {
            ErrorReportingServiceClient.writeXML( report, out );
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * The text of the report: stack trace, application information, system properties.
     */
    private static String gatherInformation( Throwable exception ) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream( 8192 );
        PrintStream info = new PrintStream( baos );
        info.print( printBox( "Stack Trace", 80 ) );
        info.println( "Current thread: " + Thread.currentThread().getName() );
        exception.printStackTrace( info );
        info.println();
        if ( _client != null ) {
            try {
                _client.printApplicationInformation( info );
            } catch ( Throwable t ) {
                info.println( "\n*** A " + t.getClass().getName() + " exception was caught while gathering application information" );
                info.println( "  " + t.getLocalizedMessage() );
            }
            info.println();
        }
        info.print( printBox( "System Properties", 80 ) );
        info.println( systemProperties() );
        info.flush();
        return baos.toString();
    }

    private static String systemProperties() {
        Properties props = System.getProperties();
        ArrayList<String> names = new ArrayList<String>( props.stringPropertyNames() );
        Collections.sort( names );
        StringBuilder buf = new StringBuilder();
        for ( String name : names ) {
            buf.append( name ).append( '=' ).append( props.getProperty( name ) ).append( '\n' );
        }
        return buf.toString();
    }

    /**
     * Writes the text to the client's log file name, numbered so no earlier log is
     * overwritten ("errors.txt", "errors-2.txt", ...), and tells stderr where it is.
     */
    private static String writeLog( String text ) {
        String name = ( _client == null ) ? null : _client.getDefaultFileName();
        if ( name == null ) {
            name = "errors.txt";
        }
        int pos = name.lastIndexOf( '.' );
        String base = ( pos == -1 ) ? name : name.substring( 0, pos );
        String extension = ( pos == -1 ) ? "" : name.substring( pos );
        String fname = base + extension;
        for ( int i = 2; new File( fname ).exists(); ++i ) {
            fname = base + "-" + i + extension;
        }
        try {
            PrintStream out = new PrintStream( new FileOutputStream( fname ) );
            out.print( text );
            out.close();
            System.err.println( "Error! This program has encountered an internal error." );
            System.err.println( "Details have been logged to " + fname );
            return fname;
        } catch ( IOException e ) {
            System.err.println( "This program has encountered an internal error (" + text + ")" );
            return null;
        }
    }
}
