/*
 * Holds the owner, table and trigger names that Trigger.getTriggerNameData reads for a pair of
 * table and trigger IDs.
 */
package com.sybase.asa;

public class TriggerNameData {
    public String tableOwner;
    public String tableName;
    public String triggerName;

    public TriggerNameData( String tableOwner, String tableName, String triggerName ) {
        this.tableOwner = tableOwner;
        this.tableName = tableName;
        this.triggerName = triggerName;
    }
}
