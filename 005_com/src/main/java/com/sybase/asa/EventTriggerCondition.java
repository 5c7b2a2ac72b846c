package com.sybase.asa;

/**
 * A condition, as an alternative to a schedule, to use
 * with an event.
 */
public class EventTriggerCondition {

    /**
     * Specifies what the operation comparing the condition
     * should be. Can be any of:<p>
     *
     * '=', '&gt;', '&gt;=', '&lt;', '&lt;=', 'IN', '!=', 'LIKE'
     */
    public String op;
    /**
     * The value to compare the condition to. If the op is IN,
     * BETWEEN, or EXISTS, this value can contain a list of values.
     */
    public String value;
    /**
     * The condition name to compare. Can be any of:<P>
     *
     * role - Consolidated Database user authority<p>
     * connected user - user name on current connection<p>
     * publisher - user name of publisher<p>
     * subscriber - user name of subscriber<p>
     * connection property - connection property<p>
     * connections - # connections to current database<p>
     * database property - database property<p>
     * requests_received - # requests received since database start<p>
     * transactions - # uncommitted transactions since database start<p>
     * uptime - # seconds since database start<p>
     * cache_hit_ratio - cache hit ratio, 0-100<p>
     * available disk space - kB of disk available to database
     *     on current dbspace<p>
     * relative available disk space - % of dbspace that is free<p>
     * disk read rate - average page reads/sec during schedule period
     */
    public String name;

    /**
     * Default public constructor
     */
    public EventTriggerCondition() {
    }

    /**
     * Public Constructor
     */
    public EventTriggerCondition(String name, String op, String value) {
	this.name = name;
	this.op = op;
	this.value = value;
    }
    
    /**
     * Public Constructor
     */
    public EventTriggerCondition(EventTriggerCondition from) {
	// from must not be null. Only references are copied, and the fields are Strings, so
	// reassigning a field on the original does not change the copy.
	this.name = from.name;
	this.op = from.op;
	this.value = from.value;
    }

    /**
     * Return the SQL definition of this object.
     */
    public String toString() {
	// The name is placed inside single quotes as given, while op and value are appended unchanged,
	// so value must already be in SQL form. For example, name uptime, op > and value 3600 give
	// EVENT_CONDITION('uptime') > 3600.
	return
	  "EVENT_CONDITION('" + name + "') " + op + ' ' + value;
    }

    /**
     * @return A String describing this event condition
     */
    public String getDisplayString() {
	return name + " " + op + " " + value;
    }

    /**
     * @return true if the other object is identical to this one
     */
    public boolean equals(Object other) {
	if (other == this) {
	    return true;
	}
	if (!(other instanceof EventTriggerCondition)) {
	    return false;
	}
	EventTriggerCondition otherCondition =
	  (EventTriggerCondition)other;
	// Each field is compared null-safely, so two conditions with the same three fields are equal.
	return 
	  (name == null ? otherCondition.name == null
	    : name.equals(otherCondition.name)) &&
	  (op == null ? otherCondition.op == null
	    : op.equals(otherCondition.op)) &&
	  (value == null ? otherCondition.value == null
	    : value.equals(otherCondition.value));
    }

    /**
     * Calculate the hash code for this object.
     * This is the hash code of the SQL definition.
     */
    public int hashCode() {
	// Equal conditions produce the same SQL text, so this stays consistent with equals. A null
	// field appears as null in the text.
	return toString().hashCode();
    }
}
