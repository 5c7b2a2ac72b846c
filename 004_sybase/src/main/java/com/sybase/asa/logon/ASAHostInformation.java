/*
 * Holds a server's display name, address and port, and orders hosts by name, then address, then
 * port. Names and addresses are compared with the default-locale Collator. The two-argument
 * constructor uses the name as the address.
 */
package com.sybase.asa.logon;

import java.text.Collator;

public class ASAHostInformation implements Comparable {

    public String name;
    public String addr;
    public int port;
    private Collator _collator;

    public ASAHostInformation(String name, String addr, int port) {
        this._collator = Collator.getInstance();
        this.name = name;
        this.addr = addr;
        this.port = port;
    }

    public ASAHostInformation(String name, int port) {
        this._collator = Collator.getInstance();
        this.name = name;
        this.addr = name;
        this.port = port;
    }

    public String toString() {
        return name;
    }

    /**
     * Passing anything other than an ASAHostInformation throws ClassCastException; equal name and
     * address fall through to port, e.g. ports 5 and 7 give -1.
     */
    public int compareTo(Object o) {
        ASAHostInformation that = (ASAHostInformation) o;

        int result = _collator.compare(this.name, that.name);
        if (result == 0) {
            result = _collator.compare(this.addr, that.addr);

            if (result == 0) {
                if (this.port < that.port) {
                    result = -1;
                } else if (this.port == that.port) {
                    result = 0;
                } else {
                    result = 1;
                }
            }
        }

        return result;
    }
}
