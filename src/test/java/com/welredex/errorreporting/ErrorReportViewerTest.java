/*
 * Checks that the error report viewer lists and shows a report that ExceptionHandler has just
 * written. Before each test java.io.tmpdir points at a new empty directory, and afterwards the old
 * value is put back. The test writes one report for an IllegalStateException and opens the viewer.
 * It then checks that the combo box holds exactly that file, selected, and that the text shows the
 * exception, "Demo information" and system properties.
 */
package com.welredex.errorreporting;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The error report viewer lists the stored reports and shows the selected one.
 */
public class ErrorReportViewerTest
{
    private String _oldTmp;

    @Before
    public void useEmptyDiagnosticDirectory() throws Exception
    {
        _oldTmp = System.getProperty( "java.io.tmpdir" );
        // The new directory starts empty, which the check below for exactly one listed report
        // depends on.
        System.setProperty( "java.io.tmpdir", Files.createTempDirectory( "reports" ).toFile().getPath() );
    }

    @After
    public void restore()
    {
        System.setProperty( "java.io.tmpdir", _oldTmp );
    }

    @Test
    public void showsTheStoredReport() throws Exception
    {
        File written = ExceptionHandler.writeErrorReport( ExceptionHandler.createErrorReport(
            new ErrorReportRoundTripTest.Client(), new IllegalStateException( "boom" ) ) );

        ErrorReportViewer viewer = new ErrorReportViewer();
        try {
            assertEquals( 1, viewer._fileComboBox.getItemCount() );
            assertEquals( written, viewer._fileComboBox.getSelectedItem() );
            String text = viewer._report.getText();
            assertTrue( text, text.contains( "java.lang.IllegalStateException: boom" ) );
            assertTrue( text, text.contains( "Demo information" ) );
            assertTrue( text, text.contains( "java.version=" ) );
        } finally {
            // Disposed in finally, so the viewer is released even when an assertion fails.
            viewer.dispose();
        }
    }
}
