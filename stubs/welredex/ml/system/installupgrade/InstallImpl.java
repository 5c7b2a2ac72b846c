package welredex.ml.system.installupgrade;

import java.util.List;

import welredex.ml.system.Version;

/**
 * Stand-in for the synchronization server setup's install of its system tables.
 */
public class InstallImpl extends InstallOrUpgrade.AbstractInstallOrUpgrade {

	public InstallImpl(List<String> tables) {
		super(tables);
	}

	public Version upgradeFrom() {
		return null;
	}
}
