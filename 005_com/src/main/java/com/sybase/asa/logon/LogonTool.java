package com.sybase.asa.logon;

/**
 * A client-supplied entry in the logon dialog's Tools menu.
 */
public interface LogonTool {

    public String getName();

    public void toolSelected();
}
