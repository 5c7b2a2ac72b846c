package com.sybase.sqlanywhere.plugin;

import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpErrorListener;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.helpManager.HelpViewerException;
import com.sybase.helpManager.PageException;
import com.sybase.util.OEMSupport;

import java.awt.Window;
import java.io.File;

/**
 * The SQLAnyHelpManager is responsible for initializing the HelpViewer.
 */
public class SQLAnyHelpManager implements HelpErrorListener {

	/**
	 * The default name prefix of the SQLAny help files.
	 */
	private static final String HELP_FILE_NAME_PREFIX = "dbma";

	/**
	 * The name of the java directory.
	 */
	private static final String JAVA_DIRECTORY_NAME = "java";

	/**
	 * To store the top level directory in which all our SQL Anywhere
	 * sub-directories and files are stored.
	 */
	private static String _sqlAnyDirectory;

	/**
	 * A reference to the HelpViewer.
	 */
	private HelpViewer _helpViewer;

	/**
	 * To keep track of if help is not found or not if initialized. If wrapped
	 * exception is not null, then help is not found.
	 */
	private HelpNotFoundException _helpNotFoundException;

	/**
	 * Returns the path of the java directory, or an empty string if it is
	 * unknown.
	 */
	public static String getJavaPath() {
		// An OEM help directory always wins. Otherwise the path is built from the top-level
		// directory with a trailing separator, e.g. "/opt/sa" gives "/opt/sa/java/" on Unix. If
		// neither is set, the result is "".
		String path = OEMSupport.getOEMSupport().getHelpDirectory();
		if (path == null || path.length() == 0) {
			if (_sqlAnyDirectory != null && _sqlAnyDirectory.length() != 0)
				path = _sqlAnyDirectory + File.separator + JAVA_DIRECTORY_NAME + File.separator;
			else
				path = "";
		}
		return path;
	}

	/**
	 * Returns the OEM help prefix, or "dbma" when that is null or empty.
	 */
	public static String getHelpPrefix() {
		String prefix = OEMSupport.getOEMSupport().getHelpPrefix();
		if (prefix == null || prefix.length() == 0)
			prefix = HELP_FILE_NAME_PREFIX;
		return prefix;
	}

	public static String getHelpSuffix() {
		String suffix = OEMSupport.getOEMSupport().getHelpSuffix();
		// Only a null OEM suffix falls back to "10". An empty suffix stays empty, unlike the
		// prefix. The result is always trimmed.
		if (suffix == null)
			suffix = Long.toString(10L);
		suffix = suffix.trim();
		return suffix;
	}

	/**
	 * Creates a new SQLAnyHelpManager.
	 */
	public SQLAnyHelpManager(String topLevelDirectory) {
		// _sqlAnyDirectory is static, so only the first non-null directory given to any instance
		// is kept. Later instances cannot change it.
		if (_sqlAnyDirectory == null) {
			_sqlAnyDirectory = topLevelDirectory;
		}
	}

	/**
	 * Initializes the help viewer. This is to be called before trying to launch
	 * the help (or the help viewer).
	 */
	private void _initHelpViewer(Window owner) {
		// Once help is not found, this instance never retries, so the error dialog appears at most
		// once.
		if (_helpNotFoundException != null) {
			// already caught an exception; no use in trying again
			return;
		}

		// Try to initialize the FactoryHelp. If it cannot be found, display
		// error
		// and do not try again.
		try {
			// Only HelpNotFoundException is caught here. Any other exception reaches the caller.
			_helpViewer = FactoryHelp.getViewer(getJavaPath(), getHelpPrefix(), getHelpSuffix());
		} catch (HelpNotFoundException e) {
			// remember that the help couldn't be found
			_helpNotFoundException = e;
			SQLAnySupport.showDetailsError(owner, e, SQLAnySupport.getString("ERRM_SHOWING_HELP"));
		}

	}

	/**
	 * Shows the online books (the root / table of contents) of the help system.
	 */
	public void showOnlineBooks(Window owner) {
		// The viewer is created on first use. It stays null if creation failed.
		if (_helpViewer == null) {
			// lazy-initialize the help viewer
			_initHelpViewer(owner);
		}

		// if unable to show the help, do nothing
		if (_helpViewer == null) {
			return;
		}

		_helpViewer.turnPage();
	}

	public void showHelpIndex(String helpID, Window owner) {
		showHelpIndex(helpID, owner, false);
	}

	public void showHelpIndex(String helpID, Window owner, boolean showIndexPage) {
		if (_helpViewer == null) {
			// lazy-initialize the help viewer
			_initHelpViewer(owner);
		}

		// if unable to show the help, do nothing
		if (_helpViewer == null) {
			return;
		}

		if (showIndexPage) {
			_helpViewer.turnPage(helpID, owner);
		} else {
			_helpViewer.turnPageSilent(helpID, owner);
		}
	}

	/**
	 * Viewer error callbacks are ignored.
	 */
	@Override
	public void HelpViewerError(HelpViewerException ex) {
	}

	@Override
	public void TurnPageError(PageException pe) {
	}
}
