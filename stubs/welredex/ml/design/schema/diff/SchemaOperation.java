package welredex.ml.design.schema.diff;

import welredex.ml.design.common.PrettyPrinter;
import welredex.ml.design.schema.DTable;

/**
 * Stand-in for the synchronization design library's schema change: a table
 * added, dropped or altered between an old and a new schema.
 */
public class SchemaOperation {

	public enum Kind {
		ADD_TABLE, DROP_TABLE, ALTER_TABLE
	}

	private final Kind _kind;
	private final DTable _oldTable;
	private final DTable _newTable;

	public SchemaOperation(Kind kind, DTable oldTable, DTable newTable) {
		_kind = kind;
		_oldTable = oldTable;
		_newTable = newTable;
	}

	public Kind getKind() {
		return _kind;
	}

	public DTable getOldTable() {
		return _oldTable;
	}

	public DTable getNewTable() {
		return _newTable;
	}

	public void toString(PrettyPrinter printer) {
		switch (_kind) {
		case ADD_TABLE:
			printer.println("Add table " + _newTable.getFullName());
			break;
		case DROP_TABLE:
			printer.println("Drop table " + _oldTable.getFullName());
			break;
		default:
			printer.println("Alter table " + _newTable.getFullName());
			break;
		}
	}

	@Override
	public String toString() {
		PrettyPrinter p = new PrettyPrinter(0, 2);
		toString(p);
		return p.toString().trim();
	}
}
