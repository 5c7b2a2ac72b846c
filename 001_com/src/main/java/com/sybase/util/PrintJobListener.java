package com.sybase.util;

import java.awt.print.PrinterException;

/**
 * Told how a print job goes.
 */
public interface PrintJobListener
{
    public void printingStarted();

    /** the page with the given (one-based) number is being printed */
    public void printingPage(int page);

    public void printingStopped();

    public void printerException(PrinterException e);
}
