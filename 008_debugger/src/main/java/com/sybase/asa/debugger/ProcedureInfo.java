package com.sybase.asa.debugger;

/**
 * Represents a procedure.
 */
public class ProcedureInfo
{
	/**
	 * Key encoding: a negative key is a Java class, high 32 bits of 0 is a stored procedure, high
	 * 32 bits of 0x7FFFFFFF is an event, and any other positive high half is a trigger.
	 */
	public long procedureKeyId;
	public String procedureKeyName;
	public String name;
	public String owner;
	private String _tableName;

	ProcedureInfo(long procedureKeyId, String procedureKeyName, 
		String name, String owner,
		String tableName)
	{
		this.procedureKeyId = procedureKeyId;
		this.procedureKeyName = procedureKeyName;
		this.name = name;
		this.owner = owner;
		_tableName = tableName;
	}

	/**
	 * Returns the name of the table on which
	 * the trigger is defined.
	 *
	 * @throws IllegalStateException if the procedure key is not for a trigger.
	 */
	public String getTableName()
		throws IllegalStateException
	{
		// The table name is only exposed for trigger keys, even if a table name was passed in for
		// another kind.
		if (!isTrigger(procedureKeyId))
			throw new IllegalStateException("Not a trigger.");
		return _tableName;
	}

	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("procedure key id: ");
		buffer.append(procedureKeyId);
		buffer.append("   procedure key name: ");
		buffer.append(procedureKeyName);
		return buffer.toString();
	}

	/**
	 * Does the procedure key id represent
	 * a stored procedure?
	 */
	public static boolean isStoredProcedure(long procedureKeyId)
	{
		if (procedureKeyId < 0)
			return false;
		long id1 = procedureKeyId >> 32;
		return id1 == 0;
	}

	/**
	 * Does the procedure key id represent
	 * a trigger?
	 */
	public static boolean isTrigger(long procedureKeyId)
	{
		if (procedureKeyId < 0)
			return false;
		long id1 = procedureKeyId >> 32;
		if (id1 == 0)
			return false;
		// The high half 0x7FFFFFFF is reserved for events, so it must be excluded before treating
		// the key as a trigger.
		if (id1 == 0x7FFFFFFF)
			return false;
		return true;
	}

	/**
	 * Does the procedure key id represent
	 * an event?
	 */
	public static boolean isEvent(long procedureKeyId)
	{
		if (procedureKeyId < 0)
			return false;
		long id1 = procedureKeyId >> 32;
		if (id1 == 0x7FFFFFFF)
			return true;
		return false;
	}

	/**
	 * Does the procedure key id represent
	 * a java class?
	 */
	public static boolean isJavaClass(long procedureKeyId)
	{
		return procedureKeyId < 0;
	}

	/**
	 * Converts a procedure key id for a stored 
	 * procedure to its stored procedure id.
	 * 
	 * @throws IllegalStateException if the procedure key id is not for a stored procedure.
	 */
	public static long getStoredProcedureIdForProcedureKeyId(long procedureKeyId)
		throws IllegalStateException
	{
		if (!isStoredProcedure(procedureKeyId))
			throw new IllegalStateException("Not a stored procedure.");
		return procedureKeyId;
	}

	/**
	 * Converts a procedure key id for a trigger 
	 * to its trigger id.
	 * 
	 * @throws IllegalStateException if the procedure key id is not for a trigger.
	 */
	public static long getTriggerIdForProcedureKeyId(long procedureKeyId)
		throws IllegalStateException
	{
		if (!isTrigger(procedureKeyId))
			throw new IllegalStateException("Not a trigger.");
		// The low 32 bits hold the trigger id. For example, key 0x0000000500000003 gives trigger
		// id 3 and table id 5.
		return procedureKeyId & 0xFFFFFFFFL;
	}

	/**
	 * Converts a procedure key id for a trigger 
	 * to its table id.
	 * 
	 * @throws IllegalStateException if the procedure key id is not for a trigger.
	 */
	public static long getTableIdForProcedureKeyId(long procedureKeyId)
		throws IllegalStateException
	{
		if (!isTrigger(procedureKeyId))
			throw new IllegalStateException("Not a trigger.");
		return procedureKeyId >> 32;
	}

	/**
	 * Converts a procedure key id for an event
	 * to its event id.
	 * 
	 * @throws IllegalStateException if the procedure key id is not for an event.
	 */
	public static long getEventIdForProcedureKeyId(long procedureKeyId)
		throws IllegalStateException
	{
		if (!isEvent(procedureKeyId))
			throw new IllegalStateException("Not an event.");
		return procedureKeyId & 0xFFFFFFFFL;
	}

	/**
	 * Converts a stored procedure id into
	 * its procedure key id.
	 */
	public static long getProcedureKeyIdForStoredProcedureId(long storedProcedureId)
	{
		return storedProcedureId;
	}

	/**
	 * Converts a Java class id into
	 * its procedure key id.
	 */
	public static long getProcedureKeyIdForJavaClassId(long javaClassId)
	{
		// Only a positive class id yields the negative key that isJavaClass recognises. An id of 0
		// gives key 0, which reads as a stored procedure.
		return -javaClassId;
	}

	/**
	 * Converts a trigger id and table id into
	 * its procedure key id.
	 */
	public static long getProcedureKeyIdForTriggerIdAndTableId(int triggerId, long tableId)
	{
		long temp = tableId << 32;
		// A negative triggerId is sign-extended and borrows from the table half, so it would not
		// read back from the low 32 bits.
		long procedureKeyId = temp + (long) triggerId;
		return procedureKeyId;
	}

	/**
	 * Converts an event id into
	 * its procedure key id.
	 */
	public static long getProcedureKeyIdForEventId(long eventId)
	{
		// For example, eventId 7 gives 0x7FFFFFFF00000007. An id at or above 2^32 would spill into
		// the marker half.
		long procedureKeyId = 0x7FFFFFFF00000000L + eventId;
		return procedureKeyId;
	}
}
