/*
 * Describes a host entry by name, address and port, and orders entries by name, then address, then
 * port, comparing the strings with the default-locale Collator.
 */
package com.sybase.asa.logon;

import java.text.Collator;

public class ASAHostInformation implements Comparable {

    public String name;
    public String addr;
    public int port;

    private Collator _collator;

    public ASAHostInformation(String nm, String ad, int pr) {
        _collator = Collator.getInstance();
        name = nm;
        addr = ad;
        port = pr;
    }

    /**
     * Uses the name as the address as well.
     */
    public ASAHostInformation(String nm, int pr) {
        _collator = Collator.getInstance();
        name = nm;
        addr = nm;
        port = pr;
    }


    public String toString() {
        return name;
    }

    /**
     * other must be an ASAHostInformation, or the cast throws ClassCastException. Ports are
     * compared numerically only when both strings collate equal, e.g. two entries named "a" at the
     * same address with ports 80 and 90 give -1.
     */
    public int compareTo(Object other) {
        int retVal;
        ASAHostInformation otherHost = (ASAHostInformation) other;
        retVal = _collator.compare(name, otherHost.name);
        if (retVal == 0) {
            retVal = _collator.compare(addr, otherHost.addr);
            if (retVal == 0) {
                if (port < otherHost.port) {
                    retVal = -1;
                } else if (port == otherHost.port) {
                    retVal = 0;
                } else {
                    retVal = 1;
                }
            }
        }
        return retVal;
    }
}
