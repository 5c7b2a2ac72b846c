/*
 * Describes one statistic counter by scope type, counter id, name and description, and reuses the
 * ProfilingConnection fields to tie it to a connection. The constructors differ only in how much
 * connection data they fill in.
 */
package com.sybase.asa.plugin;

class ProfilingStatistic extends ProfilingConnection {

    String type = null;
    String counterId = null; 
    String statisticName = null; 
    String statisticDescription = null; 
    
    /**
     * Scope codes kept as strings and compared with equals.
     */
    static final String SERVER_STATISTIC = "0";
    static final String DATABASE_STATISTIC = "1";
    static final String CONNECTION_STATISTIC = "2";
    static final String DATABASE_FILE_STATISTIC = "4";
    
    /**
     * For statistics with no connection: the connection number becomes "0" and the other
     * connection fields are empty.
     */
    ProfilingStatistic(String type, String counterId, String statisticName, String statisticDescription) {
        super(ZERO, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY);
        this.type = type;
        this.counterId = counterId;
        this.statisticName = statisticName;
        this.statisticDescription = statisticDescription;
    }

    /**
     * The connection number is kept; the name, user, application info and times are empty.
     */
    ProfilingStatistic(String type, String counterId, String statisticName, String statisticDescription, String connectionNumber) {
        super(connectionNumber, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY);
        this.type = type;
        this.counterId = counterId;
        this.statisticName = statisticName;
        this.statisticDescription = statisticDescription;
    }

    /**
     * Name, user and application info are also kept; the start and end times stay empty.
     */
    ProfilingStatistic(String type, String counterId, String statisticName, String statisticDescription, String connectionNumber, String connectionName, String userName, String appInfo) {
        super(connectionNumber, connectionName, userName, appInfo, EMPTY, EMPTY);
        this.type = type;
        this.counterId = counterId;
        this.statisticName = statisticName;
        this.statisticDescription = statisticDescription;
    }

    /**
     * Matches only when type, counter id and connection number are all equal; for example, the
     * same counter on connections "5" and "0" does not match.
     */
    public boolean equals(ProfilingStatistic obj) {
        return (obj.type.equals(this.type) && obj.counterId.equals(this.counterId) && obj.connectionNumber.equals(this.connectionNumber));
    }
}
