package com.sybase.asa;

/**
 * This object contains data about a connection that is deadlocked.
 */
public class DeadlockedConnection
{
    public long     snapshotId;
    public String   snapshotTimestamp;
    public int      waitingConnectionId;
    public String   waitingConnectionName;
    public String   statement;
    public long     objectId;
    public long     recordId;
    public int      owningConnectionId;
    public boolean  isVictim;
    public String   tableName;
    public String   primaryKey;
    public int      rollbackOperationCount;


    /**
     * Constructs a DeadlockedConnection object.
     *
     * @param snapshotId                Deadlock snapshot identifier.
     * @param snapshotTimestamp         Timestamp of the snapshot.
     * @param waitingConnectionId       Identifier of the waiting connection.
     * @param waitingConnectionName     Name of the waiting connection.
     * @param statement                 Waiting statement.
     * @param objectId                  Object identifier.
     * @param recordId                  Record identifier.
     * @param owningConnectionId        Identifier of the owning connection.
     * @param isVictim                  <i>true</i> if connection is the victim of the deadlock.
     * @param tableName                 Table of the object.
     * @param primaryKey                Textual representation of the primary key in the object table.
     * @param rollbackOperationCount    Number of operations to be rollbacked.
     */
    public DeadlockedConnection( long snapshotId, String snapshotTimestamp,
            int waitingConnectionId, String waitingConnectionName, String statement,
            long objectId, long recordId, int owningConnectionId,
            boolean isVictim, String tableName, String primaryKey, int rollbackOperationCount )
    {
        this.snapshotId             = snapshotId;
        this.snapshotTimestamp      = snapshotTimestamp;
        this.waitingConnectionId    = waitingConnectionId;
        this.waitingConnectionName  = waitingConnectionName;
        this.statement              = statement;
        this.objectId               = objectId;
        this.recordId               = recordId;
        this.owningConnectionId     = owningConnectionId;
        this.isVictim               = isVictim;
        this.tableName              = tableName;
        this.primaryKey             = primaryKey;
        this.rollbackOperationCount = rollbackOperationCount;
    }

    /**
     * Retrieves the textual representation of this object, its waiting connection identifier.
     * @return String representing this object.
     */
    public String toString()
    {
        return( String.valueOf( this.waitingConnectionId ) );
    }
}
