/*
 * Gives the shared exception handler fixed settings for the debugger: report through a GUI dialog
 * with no parent frame, a title, a contact line and a default file name. The report header is a
 * boxed "Debugger" banner, the current time, then the line "Debugger version = 9.0.2, Build 2451".
 */
package com.sybase.asa.debugger;

import com.sybase.util.ExceptionHandler;
import com.sybase.util.ExceptionHandlerClient;

import java.io.PrintStream;
import java.util.Calendar;

import javax.swing.JFrame;

class DbgExceptionHandlerClient implements ExceptionHandlerClient {

	public boolean useGUI() {
		return true;
	}

	public void printApplicationInformation(final PrintStream printStream) {
		ExceptionHandler.printBox(printStream, "Debugger", 80);
		final Calendar c = Calendar.getInstance();
		printStream.println(c.getTime());
		// These values are fixed in code, so the printed version changes only when this line is
		// edited.
		final int majorVersion = 9, minorVersion = 0, beta = 2, build = 2451;

		printStream.println("Debugger version = " + Integer.toString(majorVersion) + "." + Integer.toString(minorVersion)
				+ "." + Integer.toString(beta) + ", Build " + build);
	}

	public String getDefaultFileName() {
		return "dbprdbg_internal_error.txt";
	}

	public JFrame getParent() {
		return null;
	}

	public String getDialogTitle() {
		return "Debugger Internal Error";
	}

	public String getContactInformation() {
		return "Please report this information to Sybase";
	}
}
