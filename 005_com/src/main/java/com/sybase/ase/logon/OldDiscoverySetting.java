package com.sybase.ase.logon;

import java.util.StringTokenizer;

/**
 * A server discovery setting as older versions saved it in the preferences: a service name, a
 * host and a port, written "service:host:port" and separated by commas in the list. The default
 * setting discovers through the local agent.
 */
class OldDiscoverySetting {
    static final String DEFAULT_SERVICE = "UAF";
    static final String DEFAULT_HOST = "localhost";
    static final String DEFAULT_PORT = "9999";

    String service = DEFAULT_SERVICE;
    String host = DEFAULT_HOST;
    String port = DEFAULT_PORT;

    OldDiscoverySetting() {
    }

    /**
     * Parts missing from saved, or empty, keep their default.
     */
    OldDiscoverySetting(String saved) {
        StringTokenizer tokens = new StringTokenizer(saved, ":", true);
        String[] parts = new String[3];
        int i = 0;
        while (tokens.hasMoreTokens() && i < 3) {
            String token = tokens.nextToken();
            if (token.equals(":")) {
                i++;
            } else {
                parts[i] = token.trim();
            }
        }
        if (parts[0] != null && parts[0].length() > 0) {
            service = parts[0];
        }
        if (parts[1] != null && parts[1].length() > 0) {
            host = parts[1];
        }
        if (parts[2] != null && parts[2].length() > 0) {
            port = parts[2];
        }
    }
}
