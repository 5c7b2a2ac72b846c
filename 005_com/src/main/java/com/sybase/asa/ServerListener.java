/*
 * Callback told when a server's default connection changes, receiving the old and new connections.
 */
package com.sybase.asa;

public interface ServerListener
{
    public void defaultConnectionChanged(Server server, SAConnection oldCon,
            SAConnection newCon);

}
