package welredex.ml.system.installupgrade;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;

import welredex.ml.system.SchemaVersion;
import welredex.ml.system.Version;

/**
 * Stand-in for the synchronization server setup's answer when the system tables are current.
 */
public class NoInstallOrUpgrade implements InstallOrUpgrade {

	public Collection<Operation.Warning> getWarnings() {
		return new ArrayList<Operation.Warning>();
	}

	public Version upgradeFrom() {
		return SchemaVersion.LATEST;
	}

	public void doInstallOrUpgrade(Connection connection, UserMessageDeliverer deliverer) {
	}
}
