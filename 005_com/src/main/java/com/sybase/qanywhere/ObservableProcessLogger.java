package com.sybase.qanywhere;

import java.util.Observable;

/**
 * This class is an observable object provided as a convenient implementation of Java's built-in
 * observer-observable pattern for notifying any interested object of the different commands
 * that are executed.
 */
public class ObservableProcessLogger extends Observable {
    
    /** Creates a new instance. */
    public ObservableProcessLogger() {
        super();
    }

    /**
     * Notifies all observers of a log entry line. This method will create an entry line initialized
     * with the update message and send the observable object's last change and the update message
     * to all of the observer object's {@code update()} methods for processing.
     * 
     * @param updateMessage the update message to be added as an entry line in the log.
     * 
     * @see Observable#notifyObservers(Object)
     */
    public synchronized void addLogEntry(String updateMessage) {
        // setChanged must come first, because notifyObservers does nothing unless the object is
        // marked changed and clears the mark afterwards. Synchronized so that the mark and notify
        // pair from two threads cannot interleave.
        setChanged();
        // Entries are indented four spaces, which sets them apart from header lines that are
        // passed on unchanged.
        notifyObservers("    " + updateMessage);
    }

    /**
     * Notifies all observers of a log header line. This method will create a header line initialized
     * with the update message and send the observable object's last change and the update message
     * to all of the observer object's {@code update} methods for processing.
     * 
     * @param updateMessage the update message to be added as a header line in the log.
     */
    public synchronized void addLogHeader(String updateMessage) {
        setChanged();
        notifyObservers(updateMessage);
    }

}
