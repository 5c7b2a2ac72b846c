package com.sybase.qanywhere;

/**
 * This is the base class for all exceptions thrown by QAnywhere.
 */
@SuppressWarnings("serial")
public class QAException extends Exception {

    /**
     * Stays null for the constructors that take no Database, so getDatabase may return null. All
     * constructors are package-private, so only this package creates these exceptions.
     */
    private Database _database = null;

    QAException(Database db) {
        this._database = db;
    }
    QAException() {
        
    }
    QAException(Database db, String msg) {
        super(msg);
        this._database = db;
    }
    QAException(Database db, String msg, Throwable cause) {
        super(msg, cause);
        this._database = db;
    }
    QAException(String msg) {
        super(msg);
    }
    QAException(Throwable cause) {
        super(cause);
    }
    QAException(String msg, Throwable cause) {
        super(msg, cause);
    }
    QAException(Database db, Throwable cause) {
        super(cause);
        this._database = db;
    }
    
    /**
     * Returns the database to which the database exception applies.
     */
    public Database getDatabase() {
        return this._database;
    }
    
}
