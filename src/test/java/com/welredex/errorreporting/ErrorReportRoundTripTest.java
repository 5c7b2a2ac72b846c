/*
 * Points java.io.tmpdir at a fresh directory, writes an error report for one exception through
 * ExceptionHandler, then finds it by vendor among the upload files and unmarshals it with JAXB.
 * The Client stub supplies the application name, version and information the report is expected to
 * carry. The system property is restored after each test so that other tests see their usual
 * temporary directory.
 */
package com.welredex.errorreporting;

import static org.junit.Assert.*;

import java.awt.Image;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ErrorReportRoundTripTest
{
    private String _oldTmp;
    private File _dir;

    @Before
    public void useEmptyDiagnosticDirectory() throws Exception
    {
        // Saved so that restore can put it back; the test relies on reports going under
        // java.io.tmpdir, so the empty directory makes exactly one upload file expected.
        _oldTmp = System.getProperty( "java.io.tmpdir" );
        _dir = Files.createTempDirectory( "reports" ).toFile();
        System.setProperty( "java.io.tmpdir", _dir.getPath() );
    }

    @After
    public void restore()
    {
        System.setProperty( "java.io.tmpdir", _oldTmp );
    }

    /**
     * A report written for an exception (with the application information as its error log) is found among the vendor's upload files and
     * reads back, with validation, as the viewer and the submit panel read it.
     */
    @Test
    public void writtenReportIsListedAndReadsBack() throws Exception
    {
        Exception error = new IllegalStateException( "boom" );
        // createErrorReport builds the report from the client and the exception, and
        // writeErrorReport stores it and returns its file.
        File written = ExceptionHandler.writeErrorReport( ExceptionHandler.createErrorReport( new Client(), error ) );

        File[] files = ErrorReportingServiceClient.getUploadFiles( "welreDex" );
        assertEquals( 1, files.length );
        assertEquals( written, files[0] );
        // Asking for another vendor name finds nothing, so the listing is filtered by vendor.
        assertEquals( 0, ErrorReportingServiceClient.getUploadFiles( "Sybase" ).length );

        Unmarshaller unmarshaller = JAXBContext.newInstance( "com.welredex.errorreporting" ).createUnmarshaller();
        unmarshaller.setValidating( true );
        FileInputStream in = new FileInputStream( files[0] );
        ErrorReport report = (ErrorReport) unmarshaller.unmarshal( in );
        in.close();

        assertEquals( "welreDex", report.getVendor() );
        assertEquals( "Demo", report.getApplication() );
        assertEquals( 7, report.getApplicationVersionMajor() );
        assertEquals( 42, report.getApplicationVersionBuild() );
        // The error log is the application information followed by the platform line separator.
        assertEquals( "Demo information" + System.lineSeparator(), report.getErrorLog() );
        // line breaks survive the attribute values
        assertTrue( report.getStackTrace().contains( "java.lang.IllegalStateException: boom\n\tat " ) );
        // System properties are stored as name=value text.
        assertTrue( report.getSystemProperties().contains( "java.version=" ) );
    }

    /**
     * Gives fixed answers with no GUI, parent window or icon; only the name, the major and build
     * versions, and the information are checked.
     */
    static class Client implements ExceptionHandlerClient
    {
        public boolean useGUI() { return false; }
        public String getDefaultFileName() { return null; }
        public JFrame getParent() { return null; }
        public String getApplicationInformation() { return "Demo information"; }
        public String getApplicationName() { return "Demo"; }
        public int getApplicationVersionMajor() { return 7; }
        public int getApplicationVersionMinor() { return 0; }
        public int getApplicationVersionPatch() { return 1; }
        public int getApplicationVersionBuild() { return 42; }
        public Image getIconImage() { return null; }
        public String getCheckForUpdatesURL() { return null; }
    }
}
