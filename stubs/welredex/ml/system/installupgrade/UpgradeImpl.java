package welredex.ml.system.installupgrade;

import java.util.List;

import welredex.ml.system.Version;

/**
 * Stand-in for the synchronization server setup's upgrade of its system tables.
 */
public class UpgradeImpl extends InstallOrUpgrade.AbstractInstallOrUpgrade {

	private final Version _from;

	public UpgradeImpl(Version from, List<String> tables) {
		super(tables);
		_from = from;
	}

	public Version upgradeFrom() {
		return _from;
	}
}
