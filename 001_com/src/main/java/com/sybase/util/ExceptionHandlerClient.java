package com.sybase.util;

import java.io.PrintStream;

import javax.swing.JFrame;

/**
 * Implemented by an application that uses ExceptionHandler: it says how an
 * internal error is shown and what goes into the error file.
 */
public interface ExceptionHandlerClient
{
    /** true to show the error in a dialog */
    public boolean useGUI();

    /** print the application's name and version at the top of the error text */
    public void printApplicationInformation(PrintStream out);

    /** the file name the error text is saved under */
    public String getDefaultFileName();

    /** the frame the error dialog is placed over, or null */
    public JFrame getParent();

    public String getDialogTitle();

    /** whom to tell of the error, or null */
    public String getContactInformation();
}
