package com.welredex.errorreporting;

import java.awt.Image;
import java.io.PrintStream;

import javax.swing.JFrame;

/**
 * Implemented by an application that uses the error reporter. It supplies the
 * information written into an error report and shown in the send dialog.
 * The methods with a body have a default an application may keep.
 */
public interface ExceptionHandlerClient {

    /**
     * Returns true to show the send dialog, false to log the report and exit.
     */
    boolean useGUI();

    /**
     * Returns the base name of the text log written for each error.
     */
    String getDefaultFileName();

    /**
     * Returns the frame the send dialog is placed over, or null.
     */
    JFrame getParent();

    /**
     * Returns application information that goes into the report.
     */
    String getApplicationInformation();

    String getApplicationName();

    int getApplicationVersionMajor();

    int getApplicationVersionMinor();

    int getApplicationVersionPatch();

    int getApplicationVersionBuild();

    /**
     * Returns the image shown at the top of the send dialog, or null.
     */
    Image getIconImage();

    String getCheckForUpdatesURL();

    default void printApplicationInformation( PrintStream out ) {
        out.println( getApplicationInformation() );
    }

    default String getDialogTitle() {
        return ErrorReportingServiceClient.getI18NMessage( "INTERNAL_ERROR" );
    }

    default String getContactInformation() {
        return null;
    }

    /**
     * The vendor names the folder the report files are kept in until they are sent.
     */
    default String getVendorName() {
        return "welreDex";
    }

    default String getProductName() {
        return getApplicationName();
    }

    default String getModuleName() {
        return "";
    }

    default int getModuleVersionMajor() {
        return 0;
    }

    default int getModuleVersionMinor() {
        return 0;
    }

    default int getModuleVersionPatch() {
        return 0;
    }

    default int getModuleVersionBuild() {
        return 0;
    }

    default boolean showCheckForUpdates() {
        return true;
    }

    default boolean showErrorReporter() {
        return true;
    }

    default boolean showTechSupportLink() {
        return false;
    }

    default String getTechSupportURL() {
        return null;
    }

    default String getErrorReportingServiceSubmissionURL() {
        return null;
    }

    default String getErrorReportingServiceStatusURL() {
        return null;
    }

    default String getDataCollectionPolicyURL() {
        return null;
    }
}
