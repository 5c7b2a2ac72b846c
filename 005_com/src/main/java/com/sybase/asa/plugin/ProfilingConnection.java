/*
 * Holds the identifying strings of one profiled connection: its number, name, user, application
 * info and start and end times, all set once by the constructor.
 */
package com.sybase.asa.plugin;

class ProfilingConnection {

    String connectionNumber = null; 
    String connectionName = null; 
    String userName = null;
    String appInfo = null;
    String startTime = null;
    String endTime = null;
    
    /**
     * Default values that ProfilingStatistic passes for connection fields it does not know.
     */
    static final String ZERO = "0";
    static final String EMPTY = "";
    
    ProfilingConnection(String connectionNumber, String connectionName, String userName, String appInfo, String startTime, String endTime) {
        this.connectionNumber = connectionNumber;
        this.connectionName = connectionName;
        this.userName = userName;
        this.appInfo = appInfo;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    /**
     * This takes a ProfilingConnection rather than Object, so it overloads Object.equals; two
     * connections match when their connection number strings are equal, whatever their other
     * fields hold.
     */
    public boolean equals(ProfilingConnection obj) {
        return obj.connectionNumber.equals(this.connectionNumber);
    }    
}
