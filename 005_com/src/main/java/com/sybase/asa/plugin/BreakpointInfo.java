package com.sybase.asa.plugin;

import com.sybase.asa.debugger.BreakInfo;

/**
 * A breakpoint of the debugger together with the server, database, user and
 * procedure it was set in. The mode manager keeps these for all databases
 * and saves them in the profile.
 */
class BreakpointInfo
{
    String serverName;
    String databaseName;
    String userId;
    String procName;
    BreakInfo bi;

    BreakpointInfo(String serverName, String databaseName, String userId,
                   String procName, BreakInfo bi)
    {
        this.serverName = serverName;
        this.databaseName = databaseName;
        this.userId = userId;
        this.procName = procName;
        this.bi = bi;
    }

    /**
     * Takes the settings of another record of the same breakpoint (same
     * server, database, procedure and line).
     */
    void update(BreakpointInfo other)
    {
        userId = other.userId;
        procName = other.procName;
        bi.setCondition(other.bi.getCondition());
        bi.setCount(other.bi.getCount());
        bi.setEnabled(other.bi.isEnabled());
    }
}
