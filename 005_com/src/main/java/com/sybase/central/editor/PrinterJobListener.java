package com.sybase.central.editor;

/**
 * Hears how a print job of the editor goes on.
 */
public interface PrinterJobListener {

    void printingStarted();

    /**
     * Sent with the number of the page being printed, counting from 1.
     */
    void printingPage(int currentPageNumber);

    void printingStopped();
}
