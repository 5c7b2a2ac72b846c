/*
 * Starts the profiler application. It prepares the UI environment and error reporting, records the
 * raw command line and parses the options. It then either opens the main log window on the Swing
 * event thread or, when both the f option and the hidden extraction switch are given, writes the
 * extracted data and exits. The locale is resolved before any other option is acted on, so every
 * later message uses it. Option errors are reported through dialogs and end main without opening a
 * window. The nested exception-handler client reads the static fields that main sets.
 */
package com.pribera.logging;

import com.welredex.errorreporting.ExceptionHandler;
import com.welredex.errorreporting.ExceptionHandlerClient;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.util.CommandLineOption;
import com.sybase.util.CommandLineOptionMetaData;
import com.sybase.util.CommandLineParser;
import com.sybase.util.DLLLoader;
import com.sybase.util.FeatureTracker;
import com.sybase.util.ImageUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybOptionPane;
import com.sybase.util.UIUtils;

import welredex.updateService.UpdateServiceClient;

import java.awt.Font;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * This is the launch activator for the SQL Anywhere Profiler.
 */
public class SQLAProfiler
{
	/**
	 * Option IDs given to the parser metadata and matched by the switch in main.
	 */
	private static final int CONNECTION_STRING = 0;
	private static final int SHOW_VERSION      = 1;
	private static final int LOCALE            = 2;
	private static final int FILE_TO_READ      = 3;
	
	/**
	 * This is a hidden feature: this switch extracts some data from a given
	 * log file into the given folder.
	 */
	private static final int EXTRACT_EXTRA_DATA  = 99;
	
    private static LoggingBundleBase _bundle = LoggingBundle.getBundle();
    /**
     * Assigned only inside main's Runnable on the event thread; until then getParent of the
     * exception client returns null.
     */
    private static ServerLogWindow _mainWindow;
    /**
     * Holds the arguments joined by single spaces for error reports; while it is null the report
     * prints "(None)".
     */
    private static String _cmdLine;
    
    /**
     * Creates the "main" window and shows it to the user.
     * 
     * @param args Program name and command line options.
     */
	public static void main(String[] args)
    {
        // Both stay null unless their option is given; extraction runs only when both are set.
        File fInitialFile = null;
        File extractDir = null;
       	// Final because the Runnable captures it; every c option is merged into it in order.
       	final ASAConnectionInfo connInfo = new ASAConnectionInfo();
		
        // Initialize the DLLLoader class to allow windowed messages
        DLLLoader.initialize(DLLLoader.UIType.WINDOWED);
        
        // Install the platform-specific JRE fixes
        Platform.installJREFixes();
        
        // Install the appropriate L&F, if necessary
        UIUtils.installLookAndFeel();

        // Initialize the ExceptionHandler with our own client that
        // gets the application-specific information to log and display
        ExceptionHandler.init(new MyExceptionHandlerClient());

		// Spaces inside an argument are not quoted, so {"a", "b c"} and {"a b", "c"} both give "a
		// b c".
		StringBuilder b = new StringBuilder();
        for (int i = 0; i < args.length; i++)
        {
        	if (i > 0)
        		b.append(' ');
        	
        	b.append(args[i]);
        }
        _cmdLine = b.toString();
        
		// Each entry pairs a switch name with the ID tested in main. Only version has 0 as its
		// middle argument, and its value is never read.
		CommandLineOptionMetaData[] cmdLineOptions =
			{ new CommandLineOptionMetaData("c", 1, CONNECTION_STRING),
			  new CommandLineOptionMetaData("f", 1, FILE_TO_READ),
			  new CommandLineOptionMetaData("version", 0, SHOW_VERSION),
			  new CommandLineOptionMetaData("locale", 1, LOCALE),
			  new CommandLineOptionMetaData("XExtract", 1, EXTRACT_EXTRA_DATA)
			};

        // Check command line
        try
        {
        	// Bad syntax throws IllegalArgumentException, caught below. A null result skips all
        	// option handling, so no locale is set and a window opens on the empty connection
        	// info.
        	CommandLineOption[] options = CommandLineParser.parse("sqlaProfiler", args, cmdLineOptions);
        	
        	if (options != null)
        	{
	            String userLocale = null;

	            // Set the locale as early as possible; the command line switch has precedence
	            for (int i = 0; i < options.length; i++)
	            {
	                // If the locale switch is repeated, the last value wins.
	                if (options[i].getID() == LOCALE)
	                    userLocale = options[i].getValue();
	            }

	            // Without the switch, the language code is looked up under a registry key ending
	            // in "17.0"; a null result keeps the default locale.
	            if (userLocale == null)
	            {
	            	// Check for a registry key, under SOFTWARE\SAP\SQL Anywhere\<major_version>.<minor_version>
	            	String versionKey = "SOFTWARE\\SAP\\SQL Anywhere\\" + Integer.toString(17) +
	            			"." + Integer.toString(0);
					userLocale = UIUtils.getLanguageCode("SALANG", versionKey);        	
	            }
	            if (userLocale != null)
	            	UIUtils.setLocale(userLocale);

	            // Options are acted on in command-line order, so a version or usage entry returns
	            // before any options after it are checked.
	            for (int i = 0; i < options.length; i++)
	            {
	                switch (options[i].getID())
	                {
						// The usage dialog is shown with an empty message.
						case -1:
							// The usage was probably wrong.
							showCommandLineSyntax("");
							return;
							
						case FILE_TO_READ:
		                	fInitialFile = new File(options[i].getValue());
		    	            try
		    	            {
		    					// Resolves relative paths; a failure here is reported like a
		    					// missing file.
		    					fInitialFile = fInitialFile.getCanonicalFile();
		    				}
		    	            catch (IOException e)
		    	            {
		    	    			SybOptionPane.showMessageDialog(null,
		    	    					_bundle.get("ERR_FILE_DOES_NOT_EXIST", fInitialFile.getPath()),
		    	    					_bundle.get("NO_FILE_WINDOW_TITLE"), JOptionPane.ERROR_MESSAGE);
		    	            	return;
		    	            }
		    	            
							// Checked after canonicalization, which can succeed for a path that
							// does not exist.
							if (!fInitialFile.exists())
							{
								SybOptionPane.showMessageDialog(null,
									_bundle.get("ERR_FILE_DOES_NOT_EXIST", fInitialFile.getPath()),
									_bundle.get("NO_FILE_WINDOW_TITLE"), JOptionPane.ERROR_MESSAGE);
								return;
							}
							
							if (fInitialFile.isDirectory())
							{
								SybOptionPane.showMessageDialog(null,
									_bundle.get("ERR_FILE_IS_A_DIRECTORY", fInitialFile.getPath()),
									_bundle.get("NO_FILE_WINDOW_TITLE"), JOptionPane.ERROR_MESSAGE);
								return;
							}
							break;
							
						case SHOW_VERSION:
							// Shows the about box and returns, so no main window opens even if
							// other options were given.
							showVersion();
							return;
							
						case CONNECTION_STRING:
							connInfo.mergeConnectionString(options[i].getValue());
							break;
							
						case EXTRACT_EXTRA_DATA:
							// Only records the folder; it is ignored unless the f option is also
							// given.
							extractDir = new File(options[i].getValue());
							break;
	                }
	            }
        	}
        }
        catch (IllegalArgumentException e)
        {
        	showCommandLineSyntax(e.getMessage());
        	return;
        }
        
        if ((fInitialFile != null) && (extractDir != null))
        {
        	// The GUI is bypassed; System.exit(0) runs even after a failed extraction, once its
        	// error dialog has closed.
        	extractExtraData(fInitialFile, extractDir);
        	System.exit(0);
        }

        // A final copy that the anonymous Runnable can capture.
        final File initialFile = fInitialFile;
		SwingUtilities.invokeLater(new Runnable()
        {
			@Override
            public void run()
            {
            	// A file given with f takes precedence over any connection options.
            	if (initialFile != null)
            		_mainWindow = ServerLogWindow.open(initialFile, true);
            	else
            		_mainWindow = ServerLogWindow.open(connInfo, true);
            	
				FeatureTracker.trackApplicationLaunch("sqlaprofiler", 17, 0, 10, 6175);
				FeatureTracker.autosubmit();
            	
				// Closing the main window ends the whole process.
				_mainWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				_mainWindow.setVisible(true);
            }
        });
    }
	
	/**
	 * Shows the about box with the version of this application.
	 */
	private static void showVersion()
	{
		// No parent window exists yet, since this runs before the main window is created.
		AboutBox.show(null);
	}
	
	/**
	 * Shows a dialog indicating that the command line syntax was wrong.
	 * 
	 * @param message The error message to display, if any.
	 */
	private static void showCommandLineSyntax(String message)
	{
		StringBuilder b = new StringBuilder();
		b.append(Integer.toString(17));
		b.append('.');
		b.append(Integer.toString(0));
		b.append('.');
		b.append(Integer.toString(10));
		b.append("");
		
		String versionText =
			_bundle.get("ABOUT_BOX_VERSION", b.toString(), Integer.toString(6175));
		// The builder is cleared and reused for the full dialog text.
		b.setLength(0);
		
		b.append(versionText);
		b.append('\n');
		b.append(_bundle.get("CMD_LINE_USAGE"));
		
		// An empty message still adds a trailing newline; a null exception message adds nothing.
		if (message != null)
		{
			b.append('\n');
			b.append(message);
		}
		
		JTextArea t = new JTextArea(b.toString());
		Font f = t.getFont();
		// A monospaced font keeps the columns of the usage text aligned, keeping the default style
		// and size.
		t.setFont(new Font("monospaced", f.getStyle(), f.getSize()));
		
		// Transparent and read-only, so the text area looks like a label.
		t.setOpaque(false);
		t.setEditable(false);
			
		JOptionPane.showMessageDialog(null, t, _bundle.get("NO_FILE_WINDOW_TITLE"),
			JOptionPane.PLAIN_MESSAGE);
	}
	
	/**
	 * This class provides the application-specific information for the ExceptionHandler
	 * mechanism.
	 */
	static class MyExceptionHandlerClient implements ExceptionHandlerClient
	{
		@Override
		public String getApplicationInformation()
		{
			StringBuilder sb = new StringBuilder();
			// The report is a boxed title 80 wide, the current time, "17.0.10, Build 6175", and
			// the command line.
			sb.append(ExceptionHandler.printBox("SQL Anywhere Profiler",80)).append('\n');
			sb.append(Calendar.getInstance().getTime()).append('\n');
			sb.append("SQLA Profiler version: ");
			sb.append(Integer.toString(17)).append('.');
			sb.append(Integer.toString(0)).append('.');
			sb.append(Integer.toString(10));
			sb.append(", Build ");
			sb.append(6175).append('\n');
			sb.append("Command line options: ");
			
			if (_cmdLine == null)
				sb.append("(None)");
			else
				sb.append(_cmdLine);
			
			sb.append('\n');
			
			return sb.toString();
		}
		
		public String getApplicationName()
		{
			return _bundle.get("SQLA_PROFILER_APPLICATION_NAME");
		}

		public int getApplicationVersionBuild()
		{
			return 6175;
		}

		public int getApplicationVersionMajor()
		{
			return 17;
		}

		public int getApplicationVersionMinor()
		{
			return 0;
		}

		public int getApplicationVersionPatch()
		{
			return 10;
		}
		
		public Image getIconImage()
		{
			// Loaded relative to this nested class.
			return ImageUtils.loadImage(getClass(), "sqlaprofiler64.png");
		}
		
		@Override
		public String getDefaultFileName()
		{
			return "sqlaProfilerError";
		}

		@Override
		public JFrame getParent()
		{
			return _mainWindow;
		}

		@Override
		public String getCheckForUpdatesURL()
		{
			return UpdateServiceClient.getInstance().getUpdateURL();
		}

		@Override
		public boolean useGUI()
		{
			return true;
		}
	}
	
	/**
	 * Extracts the extra data of the given log file into the given folder, creating
	 * the folder if needed. Errors are shown in a dialog.
	 */
	private static void extractExtraData(File logFile, File extractDir)
	{
		// mkdir creates only the last folder level, and its result is not checked.
		if (! extractDir.exists())
			extractDir.mkdir();
		
		Operations operations = new Operations(false);
		
		try
		{
			operations.extractExtraData(logFile, extractDir);
		}
        catch (Throwable t)
        {
            StringBuilder b = new StringBuilder();
            
            b.append("The data could not be extracted from \"" + logFile.getPath() + "\"\n\n");
            
            // List the message of the exception and of each of its causes.
            boolean first = false;
            
            // Walks the cause chain. After the top exception, each cause is preceded by a "Caused
            // by" line.
            while (t != null)
            {
            	if (first)
            		b.append("\nCaused by...\n\n");
            	first = true;
            	
            	b.append(t.getLocalizedMessage());
            	b.append('\n');
            	t = t.getCause();
            }
            
    		// The scroll pane keeps a long cause chain within the dialog.
    		JTextArea text = new JTextArea(b.toString());
    		
    		text.setOpaque(false);
    		text.setEditable(false);
    		
    		JOptionPane.showMessageDialog(null, new JScrollPane(text), "Data Extraction Error",
    			JOptionPane.PLAIN_MESSAGE);
        }
	}
}
