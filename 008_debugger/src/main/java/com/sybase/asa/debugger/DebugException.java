package com.sybase.asa.debugger;

/**
 * Carries either a plain message or a wrapped throwable, and toString shows whichever was given.
 */
public class DebugException
extends Exception {

    private String    _msg;
    private Throwable _x;


    public DebugException(String msg) {
        _msg = msg;
    }


    public DebugException(Throwable x) {
        _x = x;
    }


    public String toString() {
        String s;

        if (_x != null) {
            s = _x.toString();
            String xmsg = _x.getMessage();
            // Appends the cause's message only if its toString does not already contain it, so it
            // is not shown twice.
            if ((s != null) && (xmsg != null) && (s.indexOf(xmsg) == -1))
                s += ":" + xmsg;
        }
        else
            s = _msg;

        return s;
    }

}
