package welredex.ml.system.installupgrade;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;

import welredex.ml.system.Version;

/**
 * Stand-in for the synchronization server setup's answer when the system tables
 * are in a state it cannot upgrade.
 */
public class CannotUpgrade implements InstallOrUpgrade {

	private final ArrayList<Operation.Warning> _warnings = new ArrayList<Operation.Warning>();

	public CannotUpgrade(Operation.Warning warning) {
		_warnings.add(warning);
	}

	public Collection<Operation.Warning> getWarnings() {
		return _warnings;
	}

	public Version upgradeFrom() {
		return null;
	}

	public void doInstallOrUpgrade(Connection connection, UserMessageDeliverer deliverer) throws OperationException {
		throw new OperationException(_warnings.get(0).toString());
	}
}
