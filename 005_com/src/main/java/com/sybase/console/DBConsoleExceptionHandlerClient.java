package com.sybase.console;

import com.welredex.errorreporting.ExceptionHandler;
import com.welredex.errorreporting.ExceptionHandlerClient;
import com.sybase.util.ImageUtils;
import com.sybase.util.OEMSupport;

import welredex.updateService.ASAUpdateServiceClientFactory;

import java.awt.Image;
import java.io.PrintStream;
import java.util.Calendar;

import javax.swing.JFrame;

/**
 * Gives the error-reporting framework the console's identity, version, dialog parent and service
 * addresses. Values are fixed, or come from localized messages and the OEM settings.
 */
class DBConsoleExceptionHandlerClient implements ExceptionHandlerClient {

    /**
     * Construct an ExceptionHandlerClient implementation for the database
     * console.
     *
     * @param parent the DBConsole instance that this ExceptionHandlerClient is
     * attached to.
     */
    DBConsoleExceptionHandlerClient(DBConsole parent) {
        _parent = parent;
    }

    /**
     * Should the GUI interface be used when an exception occurs?
     *
     * If this method returns false, the details of the exception and the stack
     * trace will be printed to the console.
     *
     * @return true if a GUI interface should be displayed.
     */
    @Override
    public boolean useGUI() {
        // Always true, so exception details go to a dialog and never to the console-printing path.
        return true;
    }

    /**
     * Prints the application information in a text stream, such as a console.
     *
     * @param out the text stream to print the information on.
     * @see #getApplicationInformation
     */
    @Override
    public void printApplicationInformation(PrintStream out) {
        out.println(getApplicationInformation());
    }

    /**
     * Returns a default file name that the end user should have used to save a
     * report file when an exception occurs.
     *
     * The user saving the report may select another file name, but this will be
     * the default.
     *
     * @return a default file name to save exception information.
     */
    @Override
    public String getDefaultFileName() {
        return "DBConsoleInternalError";
    }

    /**
     * Get the parent of the exception dialog.
     *
     * @return the parent of the exception dialog.
     */
    @Override
    public JFrame getParent() {
        // Error dialogs are parented to the console's main frame.
        return _parent._frame;
    }

    /**
     * Get the title used in dialogs when an exception occurs.
     *
     * @return the title to be used in dialogs when reporting a Exception.
     */
    @Override
    public String getDialogTitle() {
        return DBConsole.getI18NMessage("errorReporting.title");
    }

    /**
     * Gets the information relating to the user's contact information.
     *
     * @return a String relating to the user's contact information.
     */
    @Override
    public String getContactInformation() {
        return "Please report this information to ExampleSoft";
    }

    /**
     * Gets the information about the application: its name, the current time
     * and its version.
     *
     * @return a String containing information about the application.
     */
    @Override
    public String getApplicationInformation() {
        // Builds a boxed title, the current time and a dotted version. Major 10, minor 0, patch 0
        // and build 2465 give "Version = 10.0.0.2465". The 512 capacity is only an initial size.
        StringBuffer info = new StringBuffer(512);

        info.append(ExceptionHandler.printBox("DBConsole", 80)).append("\n");
        info.append(Calendar.getInstance().getTime()).append("\n");
        info.append("Version = ").append(getApplicationVersionMajor()).append(
                ".");
        info.append(getApplicationVersionMinor()).append(".");
        info.append(getApplicationVersionPatch()).append(".");
        info.append(getApplicationVersionBuild()).append("\n");

        return info.toString();
    }

    /**
     * Gets the name of the vendor of the product.
     *
     * @return the vendor name of the product.
     */
    @Override
    public String getVendorName() {
        return "ExampleSoft";
    }

    /**
     * Get the abbreviated name of the product.
     *
     * @return the abbreviated name of the product.
     */
    @Override
    public String getProductName() {
        return DBConsole.getI18NMessage("errorReporting.productName");
    }

    /**
     * Get the full name of the application.
     *
     * @return the full name of the application.
     */
    @Override
    public String getApplicationName() {
        return DBConsole.getI18NMessage("dbconsoleframe.title");
    }

    /**
     * Get the major version of the application.
     *
     * @return the major version of the application.
     */
    @Override
    public int getApplicationVersionMajor() {
        return 10;
    }

    /**
     * Get the minor version of the application.
     *
     * @return the minor version of the application.
     */
    @Override
    public int getApplicationVersionMinor() {
        return 0;
    }

    /**
     * Get the patch version of the application.
     *
     * @return the patch version of the application.
     */
    @Override
    public int getApplicationVersionPatch() {
        return 0;
    }

    /**
     * Get the build version of the application.
     *
     * @return the build version of the application.
     */
    @Override
    public int getApplicationVersionBuild() {
        return 2465;
    }

    /**
     * Get the name of the functional module of the application where the
     * Exception occurred.
     *
     * @return the name of the functional module of the application where the
     * Exception occurred.
     */
    @Override
    public String getModuleName() {
        // The console reports no separate module: an empty name and all-zero module versions.
        return "";
    }

    /**
     * Get the major version of the functional module of the application where
     * the Exception occurred.
     *
     * @return the major version of the functional module of the application
     * where the Exception occurred.
     */
    @Override
    public int getModuleVersionMajor() {
        return 0;
    }

    /**
     * Get the minor version of the functional module of the application where
     * the Exception occurred.
     *
     * @return the minor version of the functional module of the application
     * where the Exception occurred.
     */
    @Override
    public int getModuleVersionMinor() {
        return 0;
    }

    /**
     * Get the patch version of the functional module of the application where
     * the Exception occurred.
     *
     * @return the patch version of the functional module of the application
     * where the Exception occurred.
     */
    @Override
    public int getModuleVersionPatch() {
        return 0;
    }

    /**
     * Get the build version of the functional module of the application where
     * the Exception occurred.
     *
     * @return the build version of the functional module of the application
     * where the Exception occurred.
     */
    @Override
    public int getModuleVersionBuild() {
        return 0;
    }

    /**
     * The icon to place on Exception reporting dialogs.
     *
     * @return an image to use on the Exception reporting dialog.
     */
    @Override
    public Image getIconImage() {
        return ImageUtils.loadImage( this, "console64.png" );
    }

    /**
     * This indicates if the application supports the "Check for Updates"
     * post-exception button.
     *
     * @return true if the CheckForUpdates button should be displayed
     */
    @Override
    public boolean showCheckForUpdates() {
        // The OEM configuration decides whether the Check for Updates and Error Report buttons
        // appear.
        return OEMSupport.getOEMSupport().getCheckForUpdates();
    }

    /**
     * Return the URL to launch for the CheckForUpdates services.
     */
    @Override
    public String getCheckForUpdatesURL() {
        // The update URL comes from the update-service client obtained for "DBConsole"; the false
        // flag is passed through unchanged.
        return ASAUpdateServiceClientFactory.getInstance( "DBConsole", false ).getUpdateURL();
    }

    /**
     * This indicates if the application supports the "Error Report" post-exception button.
     *
     * @return true if the Error Report button should be displayed
     */
    @Override
    public boolean showErrorReporter() {
        return OEMSupport.getOEMSupport().getReportErrors();
    }

    /**
     * This indicates that the application should prompt to view the "Technical
     * Support" web page for more information regarding the customer's problem.
     *
     * @return true to prompt the customer for viewing the "Technical Support"
     * web page.
     */
    @Override
    public boolean showTechSupportLink() {
        return true;
    }

    /**
     * An URL to view more information regarding the problem.
     *
     * @return an URL to view more information regarding the problem.
     */
    @Override
    public String getTechSupportURL() {
        return "http://www.vendor.example/support/product.html";
    }

    /**
     * The URL to post submissions to the Error Reporting Service.
     *
     * @return the URL to post to.
     */
    @Override
    public String getErrorReportingServiceSubmissionURL() {
        return "http://www.vendor.example/projects/submission/sa_submission";
    }

    /**
     * The URL to ping to get status of submissions to the Error Reporting
     * Service.
     *
     * @return the URL to ping to.
     */
    @Override
    public String getErrorReportingServiceStatusURL() {
        return "http://www.vendor.example/projects/submission/sa_status";
    }

    /**
     * The URL to view the policy of the collection and disposal of data
     * regarding automatic submissions to the Error Reporting Service.
     *
     * @return the URL to view, or null if there is none.
     */
    @Override
    public String getDataCollectionPolicyURL() {
        // Returning null means no data-collection policy page is offered.
        return null;
    }

    DBConsole _parent; // The associated DBConsole item
}
