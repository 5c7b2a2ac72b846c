package com.welredex.errorreporting;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Comparator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Client side of the error reporting service: the localized dialog texts, the
 * folder where report files wait until they are sent, and the upload of one
 * report to the submission service.
 */
public class ErrorReportingServiceClient {

    /**
     * Returns the text for the given key, or the key itself when no bundle has it.
     */
    public static String getI18NMessage( String key ) {
        try {
            return ResourceBundle.getBundle( "com.welredex.errorreporting.ErrorReportingClientResourceBundle" ).getString( key );
        } catch ( MissingResourceException mre ) {
            return key;
        }
    }

    /**
     * Returns the folder holding the vendor's report files: a folder named after
     * the vendor in the diagnostic directory, which is the native library's
     * setting where that library is loaded and the temporary directory otherwise.
     */
    static File getUploadDirectory( String vendor ) {
        String dir = null;
        if ( DiagnosticInfo.isInstalled() ) {
            dir = DiagnosticInfo.getDiagnosticDirectory();
        }
        if ( dir == null ) {
            dir = System.getProperty( "java.io.tmpdir" );
        }
        return new File( dir, vendor );
    }

    /**
     * Returns the report files of the vendor that have not been sent yet; an empty
     * array when there are none.
     */
    public static File[] getUploadFiles( String vendor ) {
        File[] files = getUploadDirectory( vendor ).listFiles( ( d, name ) -> name.endsWith( ".xml" ) );
        return files == null ? new File[0] : files;
    }

    /**
     * Posts the report as XML to the submission URL and returns the submission ID
     * the service answers with (its first line), or null when the upload fails.
     */
    public static String uploadErrorReport( String connectionURL, ErrorReport report ) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL( connectionURL ).openConnection();
            connection.setDoOutput( true );
            connection.setRequestMethod( "POST" );
            connection.setRequestProperty( "Content-Type", "text/xml; charset=UTF-8" );
            OutputStream out = connection.getOutputStream();
            writeXML( report, out );
            out.close();
            if ( connection.getResponseCode() != HttpURLConnection.HTTP_OK ) {
                return null;
            }
            BufferedReader in = new BufferedReader( new InputStreamReader( connection.getInputStream(), "UTF-8" ) );
            String id = in.readLine();
            in.close();
            return ( id == null || id.trim().length() == 0 ) ? null : id.trim();
        } catch ( IOException | JAXBException | ClassCastException | IllegalArgumentException e ) {
            return null;
        }
    }

    /**
     * Writes the report as XML. It goes through a DOM tree and the JDK's serializer, which
     * keeps the line breaks of the stack trace and the other attribute values (as &amp;#10;).
     */
    static void writeXML( ErrorReport report, OutputStream out ) throws JAXBException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            JAXBContext.newInstance( "com.welredex.errorreporting" ).createMarshaller().marshal( report, doc );
            TransformerFactory.newInstance().newTransformer().transform( new DOMSource( doc ), new StreamResult( out ) );
        } catch ( ParserConfigurationException | TransformerException e ) {
            throw new JAXBException( e );
        }
    }

    /**
     * Orders files from the oldest to the newest modification time.
     */
    public static class FileLastModifiedComparator implements Comparator<File> {
        public int compare( File f1, File f2 ) {
            return Long.compare( f1.lastModified(), f2.lastModified() );
        }
    }
}
