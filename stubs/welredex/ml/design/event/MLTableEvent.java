package welredex.ml.design.event;

import welredex.ml.design.schema.DTableReference;

/**
 * Stand-in for the synchronization design library's table-level event of one
 * remote table.
 */
public class MLTableEvent extends MLEvent {

	private final DTableReference _table;

	public MLTableEvent(MLEventID eventID, DTableReference table) {
		super(eventID);
		_table = table;
	}

	public DTableReference getTable() {
		return _table;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && java.util.Objects.equals(_table, ((MLTableEvent) o)._table);
	}

	@Override
	public int hashCode() {
		return super.hashCode() * 31 + java.util.Objects.hashCode(_table);
	}
}
