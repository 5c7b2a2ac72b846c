package com.sybase.central.viewer;

import com.welredex.errorreporting.ExceptionHandler;
import com.sybase.central.SCViewerSupport5;
import com.sybase.central.editor.SCEditor;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.AppCounter;
import com.sybase.util.ExceptionHandlerClient;
import com.sybase.util.ImageUtils;
import com.sybase.util.JREUtils;
import com.sybase.util.OEMSupport;
import com.sybase.util.Platform;
import com.sybase.util.SplashScreen;
import com.sybase.util.UIUtils;

import java.awt.Image;
import java.io.File;
import java.io.PrintStream;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Entry point class for the Sybase Central viewer.
 */
public class SybaseCentral
implements ExceptionHandlerClient, 
           com.welredex.errorreporting.ExceptionHandlerClient,
           ScjResourceConstants
{
    // reference to applet that runs Sybase Central - will be null when running
    // as an application - allows code to adapt behaviour to reflect the fact
    // that the plugin is running as an application or as an applet
    private JApplet _applet;

    // keep a reference to the session object - so that we can access it for
    // the error reporting code
    ScjSession session;

    // keep a reference to the viewer support object - so that we can access it
    // for the error reporting code
    private ScjViewerSupport _vs;
    
    // the main viewer
    protected Viewer _viewer;  

    // keep track if this is the only instance of the Sybase Central viewer or
    // not
    private static AppCounter _appCounter = null;

    // reference to the singleton of the current instance
    protected static SybaseCentral _program = null;
 
    // true if we are running with an IQ install
    private static Boolean IQInstallation = null;

    /**
     * Creates a new Sybase Central object.
     */
    public SybaseCentral(JApplet applet) {
	// A null applet means the viewer runs as a standalone application. run() shows a splash screen
	// only in that case.
	_applet = applet;
    }

    /**
     * Initialize this application.
     */
    public void initialize(String[] args) {
        // The session must exist before run() and before the policy-file lookup in main, because
        // both read it. Until then getParent returns null.
        session = new ScjSession(_applet, args);
    }

    /**
     * Opens the Sybase Central viewer.
     */
    public void run() { 
	// Steps run in this order: splash screen, viewer support, viewer, frame, main panel. The
	// session wait state covers the span from showing the frame to opening the panel. endWait here
	// runs only if nothing before it throws; main ends the wait on failure.
	Configuration cfg = session.getConfiguration();

	SplashScreen splash = null;

	// check if we're running as an application(rather than an applet)
	// and if splashscreen is enabled
	if (_applet == null && cfg.isSplashscreenEnabled()) {
	    // look in the resource strings for any splashscreen information
	    // specified by the product
	    Image img = cfg.getSplashscreenImage(session);
	    if (img == null) {
		// use default splashscreen
		Image iconImage = cfg.getIconImage(session);
		// see if there is an iconImage specified...
		if (iconImage == null) {
		    iconImage = 
			SCImageLoader.getImage("scj64", 1006);
		}
		String title = cfg.getTitle();
		if (title == null) {
		    title = session.getString("STR_APP_NAME"); 
		}
		splash = 
		    new SplashScreen(SCImageLoader.getImage(
							    "splashscreen",
							    1006),
				     session.getString("STR_COPYRIGHT"),
				     "",
				     iconImage,
				     title);
	    } else {
		// use the splashscreen image specified by the product
		splash = new SplashScreen(img);
	    }
	}

	if (splash != null) {
	    splash.setStatusMessage(session.getString("STR_SPLASH_INIT"));
	}

	// _appCounter is whatever main(AppCounter, String[]) stored. It stays null when only the plain
	// main entry point was used.
	_vs = new ScjViewerSupport(session, _appCounter);
	_vs.AppStarted();

	// count an extra start when launched through the fast loader
	if (System.getProperty("com.sybase.util.FastLoader", "0").equals("1")) {
	    _vs.AppStarted();
	}

	_viewer = new Viewer(session, _vs);

	// The wait state starts before the frame becomes visible, so it covers showing the frame and
	// initializing the viewer support.
	session.startWait();

	_viewer.getFrame().setVisible(true);

	if(splash != null) {
	    // re-show the splashscreen on top of the newly visible viewer
	    // frame
	    splash.setVisible(false);
	    splash.setVisible(true);
	}

	// The splash is passed even when it is null. It must still be open here, because it is closed
	// only after this call returns.
	_vs.initialize(_viewer, splash);

	if (splash != null) {
	    SplashScreen.close();
	}

	session.updateConnectionOptions();

	// now, show the viewer
	_viewer.getViewerManager().getMainPanel().open();

	// ok at this point, we've completed application initialization - 
	// we can now reset the startup flag to be false
	ScjSession.startup = false;

	session.endWait();

	// The version part is built from the digits 5, 0 and 0, giving "500". This matches what
	// getApplicationVersionMajor, Minor and Patch report.
	SCEditor.setHelpFolder(
	    session.getCommandLineProperties().getProperty("installdir"),
	    "scvw",
	    Integer.toString(5) +
	    Integer.toString(0) + 
	    Integer.toString(0));

	// Deferred to the event thread so it runs after any events already queued while the panel was
	// opening.
	SwingUtilities.invokeLater(new Runnable() {
	     public void run() {
		 _viewer.getViewerManager().startupCompleted();
	     }
	});	
    }


    /**
     * Opens the Sybase Central viewer.
     */
    public static void main(AppCounter appCounter, String[] args) {
	// set the application counter to be this one
	_appCounter = appCounter;
	// and now just call main
	main(args);
    }

    
    /**
     * Helper function for remove quotes from a string, if it has them.  If the
     * string is not surrounded by quotes then it is returned unaltered.
     */
    private static String stripQuotes(String str) {
	// A string shorter than two characters cannot have both an opening and a closing quote, so a
	// lone quote character comes back unchanged. Two quotes with nothing between them yield an
	// empty string.
	if (str.length() < 2) {
	    return str;
        }

	// Only a matching pair at both ends is removed. Inner quotes stay, and a quote at just one end
	// leaves the string untouched.
	if (str.charAt(0) != '"' || str.charAt(str.length() - 1) != '"') {
	    return str;
        }

	// return the string without quotes
	return str.substring(1, str.length() - 1);
    }


    /**
     * Helper function to process options for the installer so that users
     * can write to the repository and so on.
     */
    private static void processInstallerOptions(String[] args) {
	String origRep = null;
	String repPrefix = "-screpository=";
	String value = null;
	String userName = null;
	String profileName = null;
	String directoryName = null;
	
	boolean didSomething = false;

	// Only the first -screpository= argument counts. Its prefix match is case-sensitive, unlike
	// the option names below.
	for (int i = 0; i < args.length; i++) {
	    if (args[i].startsWith(repPrefix)) {
	    	origRep = stripQuotes(args[i].substring(repPrefix.length()));
		break;
	    }
	}

	// where no repository is specified, default to use the current
	// directory as the repository
	if (origRep == null) {
	    origRep = ".";
	}

	// The loop stops one short of the end because every option needs at least one following value,
	// so a flag in the last position is ignored. Each handled option advances i onto its last
	// value, and the loop's own increment then moves past it.
	for (int i = 0; i < args.length - 1; i++) {
	    if (args[i].equalsIgnoreCase("-register")) {
		userName = stripQuotes(args[++i]);
		Register.main(new String[] {"-p", origRep, userName});
		didSomething = true;
	    }

	    if (args[i].equalsIgnoreCase("-unregister")) {
		userName = stripQuotes(args[++i]);
		Register.main(new String[] {"-pu", origRep, userName});
		didSomething = true;
	    }

	    // check if the option is to write the given value and key to the
	    // repository
	    if (args[i].equalsIgnoreCase("-write")) {
		// -write needs a key and a value after it. With fewer, the flag is skipped and the
		// following tokens are examined as options.
		if (i > args.length - 3) {
		    continue;
		}		
		String key = stripQuotes(args[++i]);
		value = stripQuotes(args[++i]);
		Register.main(new String[] {"-r", origRep, key, value});
		didSomething = true;
	    }

	    // check if the option is to write the given value and key to the
	    // user repository
	    if (args[i].equalsIgnoreCase("-writeuser")) {
		if (i > args.length - 3) {
		    continue;
		}		
		String key = stripQuotes(args[++i]);
		value = stripQuotes(args[++i]);
		Register.main(new String[] {"-u", key, value});
		didSomething = true;
	    }

	    // check if the option is to write the given value and key to the
	    // repository(encrypted)
	    if (args[i].equalsIgnoreCase("-writeenc")) {
		if (i > args.length - 3) {
		    continue;
		}		
		String key = stripQuotes(args[++i]);
		value = stripQuotes(args[++i]);
		Register.main(new String[] {"-re", origRep, key, value});
		didSomething = true;
	    }

	    // check if the option is to write the given value and key to the
	    // user repository(encrypted)
	    if (args[i].equalsIgnoreCase("-writeuserenc")) {
		if (i > args.length - 3) {
		    continue;
		}		
		String key = stripQuotes(args[++i]);
		value = stripQuotes(args[++i]);
		Register.main(new String[] {"-ue", key, value});
		didSomething = true;
	    }

	    // check if the option is to import connection profiles from the
	    // given scRepository
	    if (args[i].equalsIgnoreCase("-importconnectionprofiles")) {
		// Needs four values: profile name, directory, connection profiles name and target profile
		// name. For example, with the flag at index 2, args.length must be at least 7.
		if (i > args.length - 5) {
		    continue;
		}		
		profileName = stripQuotes(args[++i]);
		directoryName = stripQuotes(args[++i]);

		// append the .scRepository to the given directory
		if (directoryName.charAt(directoryName.length() - 1) != File.separatorChar) {
		    // On Unix, /opt/x becomes /opt/x/.scRepository, while /opt/x/ gets only .scRepository
		    // appended.
		    directoryName = directoryName + File.separatorChar + ".scRepository";	
		} else {
		    directoryName = directoryName + ".scRepository";	
		}
		
		String connectionProfilesName = stripQuotes(args[++i]);
		String targetProfileName = stripQuotes(args[++i]);
		// The target repository is origRep with .scRepository appended directly. No separator is
		// added, unlike for the source directory above.
		Register.main(new String[] {"-ccp",
					    profileName,
					    directoryName,
					    connectionProfilesName,
					    targetProfileName,
					    origRep + ".scRepository"});
		didSomething = true;
	    }
	}

	// Any installer action ends the process with status 0, so the viewer is never started after
	// one. With none, main continues normally.
	if (didSomething) {
	    System.exit(0);
	}
    }


    /**
     * Application entry point.
     */
    public static void main(String[] args) {  
	// Runs first so that installer-only invocations exit before any UI or exception handler is set
	// up.
	processInstallerOptions(args);

	if (Platform.isMacOS()) {
	    // set up Mac OS application specific things
	    Platform.setupMac();
	}

	// Assigned before the try block so the catch below can reach the session.
	_program = new SybaseCentral(null);

	// The handler is initialized and installed before initialize and run, so failures in either
	// are reported through this object's callbacks.
	try {
	    // complete any initialization for the exception handler
	    ExceptionHandler.init(_program);

	    // install the exception handler
	    ExceptionHandler.install();

	    // install the appropriate look and feel
	    UIUtils.installLookAndFeel();

	    // only launch if we have at least version 1.4 of the vm
	    if (JREUtils.getJDKVersion() >= 1.4) {
		_program.initialize(args);

		// look in the repository and see if there is a 'sc.policy' 
		// file to
		// specify an additional security policy
		File policyFile = 
		    new File(_program.session.getSCRepository().getLocation() +
			     "sc.policy");

		// if the policy file exists, set the security manager to 
		// have a policy that includes the one specified in this 
		// location
		if (policyFile.exists()) {
		    // The policy path is the repository location with sc.policy appended directly, so that
		    // location is expected to end in a separator. The property is set before the security
		    // manager is installed, and both happen only when the file exists.
		    System.setProperty(
			"java.security.policy", policyFile.getCanonicalPath());

		    System.setSecurityManager(new SecurityManager());
		}

		_program.run();
	    } else {
		// Older VMs get only a console message. main then returns normally, without going through
		// the exception handler.
		System.out.println("The viewer requires at least version " +
				   "1.4 of the Java VM to run.");
	    }
	} catch (Throwable t) {
	    // check if we have not been initialised yet;
	    if (_program != null) {
		// Clears any wait state left by run(), so the error dialog is not shown while the viewer
		// is still waiting.
		if (_program.session != null) {
		    // if we are still waiting, stop that
		    _program.session.endWait();
		}
	    }

	    // handle the exception...
	    ExceptionHandler.handleException(t);
	}
    }


    /**
     * Determines if the GUI is to be used for the exception reporting; if
     * false then no GUI applies and everything will simply go back via the
     * printApplicationInformation function
     */
    public boolean useGUI() {
	return true;
    }


    /**
     * Called by the ExceptionHandler code when/if false is returned from
     * useGUI(). 
     */
    public void printApplicationInformation(PrintStream out) {
	out.println(getApplicationInformation());
    }


    /**
     * When the user chooses to save the error information to a file, this
     * function is called to determine what the default name should be.
     */
    public String getDefaultFileName() {
	return "scj_errors";
    }


    /**
     * The exception handler framework calls this function to allow the 
     * client application to specify what frame should be used as 
     * the parent frame.
     */
    public JFrame getParent() {
	// Before initialize there is no session, and the handler gets a null parent frame.
	if (session != null) {
	    return session.getViewerFrame();
	}

	return null;
    }


    /**
     * Allows the application to specify the dialog title
     */
    public String getDialogTitle() {
	return session.getString("STR_ERROR_REPORTING_TITLE");
    }

    /**
     * Gets a String containing the contact information that will be displayed.
     */
    public String getContactInformation() {
	return "Please report this information to Sybase";
    }


    /**
     * Called by the exception handler's error reporting dialog to get
     * the application information that should be displayed in the dialog box
     * and sent with the error information.
     */
    public String getApplicationInformation() {
	// 1024 is only the initial capacity; the buffer grows with the plug-in list.
	StringBuffer buf = new StringBuffer(1024);
	if (session != null)
	    session.endWait();	// end any wait state still active
	buf.append(ExceptionHandler.printBox("Sybase Central", 80)).append("\n");
	buf.append("Sybase Central Version: ").
	    append(Version.getVersionString()).append("\n");
	buf.append(Calendar.getInstance().getTime()).append("\n");
	buf.append("\n");

	// Viewer support exists only once run() has reached it. Earlier failures report just the
	// header lines.
	if (_vs != null) {
	    Enumeration e = _vs.getProviders().getProviderList();

	    if (e.hasMoreElements()) {
		buf.append("Registered Plug-ins:").append("\n");
		buf.append("--------------------").append("\n");

		while(e.hasMoreElements()) {
		    ProviderEntry entry = (ProviderEntry) e.nextElement();
		    buf.append("Plug-in: ").append(entry.getName()).append("\n");
		    buf.append("Plug-in Version: ").
			append(entry.getVersion()).append("\n");
		    buf.append("Plug-in Classpath: ").
			append(entry.getClasspath()).append("\n");
	    
		    // Each classpath is split on the platform path separator. Only entries that are
		    // existing files get a length and a timestamp, so directories and missing paths appear
		    // only in the raw classpath line.
		    StringTokenizer st =
			new StringTokenizer(entry.getClasspath(),
					    File.pathSeparator);

		    // for entries in the classpath that refer to files, 
		    // display them and their length and their timestamp...
		    while(st.hasMoreTokens()) {
			String classpathFilename = st.nextToken();
			File tempFile = new File(classpathFilename);
			if (tempFile.isFile()) {
			    buf.append("    Classpath File: ").
				append(classpathFilename).append("\n");
			    buf.append("            Length: ").
				append(tempFile.length()).append("\n");
			    buf.append( "         Timestamp: ").
				append(new Timestamp(tempFile.lastModified())).
				append("\n\n");
			}
		    }
		    buf.append("Plug-in Additional Classpath: ").
			append(entry.getAdditionalClasspath()).append("\n");
	    
		    st =
			new StringTokenizer(entry.getAdditionalClasspath(),
					    File.pathSeparator);

		    // for entries in the classpath that refer to files, 
		    // display them and their length and their timestamp...
		    while(st.hasMoreTokens()) {
			String classpathFilename = st.nextToken();
			File tempFile = new File(classpathFilename);
			if (tempFile.isFile()) {
			    buf.append("    Additional Classpath File: ").
				append(classpathFilename).append("\n");
			    buf.append("                       Length: ").
				append(tempFile.length()).append("\n");
			    buf.append("                    Timestamp: ").
				append(new Timestamp(tempFile.lastModified())).
				append("\n\n");
			}
		    }
		    buf.append("\n");
		}
	    }
	}

	return buf.toString();
    }


    /**
     * Called by the exception handler framework to allow the client code to
     * specify the vendor name.
     */
    public String getVendorName() {
	return "Sybase";
    }


    /**
     * Called by the exception handler framework to allow the client code to
     * specify the product name.
     */
    public String getProductName() {
	return session.getString("STR_ERROR_PRODUCT_NAME");
    }


    /**
     * Called by the exception handler framework to allow the client code to
     * specify the application name.
     */
    public String getApplicationName() {
	return "Sybase Central";
    }	


    /**
     * Called by the exception handler framework to allow the client code to
     * specify a particular version for the "Sybase Central" component that
     * failed.
     */
    public int getApplicationVersionMajor() {
	// Major, minor and patch 5.0.0 match the help-folder version "500" set in run().
	return 5;
    }


    /**
     * Called by the exception handler framework to allow the client code to
     * specify a particular version for the "Sybase Central" component that
     * failed.
     */
    public int getApplicationVersionMinor() {
	return 0;
    }


    /**
     * Called by the exception handler framework to allow the client code to
     * specify a particular version for the "Sybase Central" component that
     * failed.
     */
    public int getApplicationVersionPatch() {
	return 0;
    }


    /**
     * Called by the exception handler framework to allow the client code to
     * specify a particular version for the "Sybase Central" component that
     * failed.
     */
    public int getApplicationVersionBuild() {
	return 3189;
    }


    /**
     * Called by the exception handler framework to allow the client code to
     * specify the name of the component that failed.
     */
    public String getModuleName() {
	return "";
    }


    /**
     * Called by the exception handler framework to allow the client code to
     * specify a particular version for the component that failed.
     */
    public int getModuleVersionMajor() {
	return 0;
    }


    /**
     * Called by the exception handler framework to allow the client code to
     * specify a particular version for the component that failed.
     */
    public int getModuleVersionMinor() {
	return 0;
    }


    /**
     * Called by the exception handler framework to allow the client code to
     * specify a particular version for the component that failed.
     */
    public int getModuleVersionPatch() {
	return 0;
    }


    /**
     * Called by the exception handler framework to allow the client code to
     * specify a particular version for the component that failed.
     */
    public int getModuleVersionBuild() {
	return 0;
    }


    /**
     * Image to display whenever the exception handler framework is displaying
     * the product icon.
     */
    public java.awt.Image getIconImage() {
	return ImageUtils.loadImage(getClass(), "SybaseCentral64.png");
    }

    /**
     * Update checking is turned off for this viewer.
     */
    public boolean showCheckForUpdates() {
	return false;
    }

    public String getCheckForUpdatesURL() {
	return "";
    }

    public boolean showErrorReporter() {
	// let the OEM AddOn decide if error reporting is enabled
	return OEMSupport.getOEMSupport().getReportErrors();
    }

    public boolean showTechSupportLink() {
	// always show the technical support web site
	return true;
    }

    public String getTechSupportURL() {
	return "http://www.vendor.example/support/sql_anywhere.html";
    }

    public String getErrorReportingServiceSubmissionURL() {
	return "http://www.vendor.example/projects/submission/sa_submission";
    }

    public String getErrorReportingServiceStatusURL() {
	return "http://www.vendor.example/projects/submission/sa_status";
    }

    public String getDataCollectionPolicyURL() {
	return null;
    }

    private void doMenuMergeTest() {
    }


    /**
     * Builds viewer support on a fresh session with no applet and no app counter, without creating
     * a viewer.
     */
    public static SCViewerSupport5 getDummySCViewerSupport5ForTestingOnly(String[] args) {
	ScjSession session = new ScjSession(null, args);
	return new ScjViewerSupport(session, null);
    }
    

    private void postPassOrFail(boolean pass, int testNumber) {
    }

}
