/*
 * Carries a warning message returned by ASAConnect.parseStart, empty by default. toString gives
 * the class name, adding ": message" only when the message is non-null and non-empty.
 */
package com.sybase.asa.logon;

public class CharLangWarning {
    
    private String _message;
    
    public CharLangWarning() {
        _message = "";
    }

    public CharLangWarning(String message) {
        _message = message;
    }
    
    public String getMessage() {
        return _message;
    }
    
    public String toString() {
        String message = getMessage();
        
        if (message != null && !message.equals("")) {
            return getClass().getName() + ": " + message;
        } else {
            return getClass().getName();
        }
    }
}
