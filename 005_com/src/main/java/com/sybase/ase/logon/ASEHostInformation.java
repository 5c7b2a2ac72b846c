/*
 * Wraps one SyUAFASEEntryProxy as a list entry by copying its host, port, platform, operating
 * system, status, version and RMI port into public fields when the object is built. The display
 * name is a client-side name when one is known for the host and port, otherwise the entry's own
 * name. Instances sort by name, then host, then port, and appear as their name in text.
 */
package com.sybase.ase.logon;

import java.text.Collator;

/**
 * ASE host information class.
 * <p>
 * Holds information taken from a <code>SyUAFASEEntryProxy</code>.
 */
public class ASEHostInformation implements Comparable
{

    public  SyUAFASEEntryProxy  entry;
    public  String              name;
    public  String              host;
    public  int                 port;
    public  String              platform;
    public  String              os;
    public  String              status;
    public  String              version;
    public  String              versionString;
    public  String              rmiPort;
    public  boolean             isClientName;

    /**
     * A Collator for the default locale, so names and hosts sort by locale rules rather than by
     * raw character codes.
     */
    private Collator _collator = Collator.getInstance();

    public ASEHostInformation(SyUAFASEEntryProxy asedata)
    {
        host          = asedata.getHostName();
        port          = asedata.getPortNumber();

        // Obtain optional client-side server name.
        String clientSideName = ASEDatabaseSource.getClientSideServerName(host,String.valueOf(port));
        // When ASEDatabaseSource returns a client-side name for this host and the port written as
        // a decimal string, that name replaces the entry's own name and isClientName records the
        // choice.
        isClientName = (clientSideName != null);

        name          = isClientName? clientSideName : asedata.getName();
        platform      = asedata.getPlatform();
        os            = asedata.getOperatingSystem();
        status        = asedata.getStatus();
        version       = asedata.getVersion();
        versionString = asedata.getVersionString();
        rmiPort       = asedata.getRMIPort();

    }

    public String toString()
    {
        return name;
    }

    /**
     * For example two entries named "A" on host "h" with ports 4000 and 5000 compare as -1; the
     * result is 0 only when name, host and port all compare equal.
     */
    public int compareTo(Object obj)
    {
        ASEHostInformation compto = (ASEHostInformation) obj;
        int result = _collator.compare(name, compto.name);

        if (result == 0)
        {
            // the name is equal; try the host name
            result = _collator.compare(host, compto.host);
            if (result == 0)
            {
                // the host name is equal; try the ports
                if (port < compto.port)
                {
                    result = -1;
                }
                else if (port == compto.port)
                {
                    result = 0;
                }
                else
                {
                    result = 1;
                }
            }
        }

        return result;
    }
}
