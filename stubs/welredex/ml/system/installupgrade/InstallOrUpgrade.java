package welredex.ml.system.installupgrade;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welredex.ml.system.SchemaVersion;
import welredex.ml.system.Version;

/**
 * Stand-in for the synchronization server setup's plan to bring the system
 * tables to the latest version.
 */
public interface InstallOrUpgrade {

	Collection<Operation.Warning> getWarnings();

	/** The version upgraded from; null for an install. */
	Version upgradeFrom();

	void doInstallOrUpgrade(Connection connection, UserMessageDeliverer deliverer) throws SQLException, OperationException;

	/** A plan that creates the missing system tables. */
	public abstract static class AbstractInstallOrUpgrade implements InstallOrUpgrade {

		private final List<String> _tables;

		protected AbstractInstallOrUpgrade(List<String> tables) {
			_tables = tables;
		}

		public Collection<Operation.Warning> getWarnings() {
			return new ArrayList<Operation.Warning>();
		}

		public void doInstallOrUpgrade(Connection connection, UserMessageDeliverer deliverer) throws SQLException, OperationException {
			Statement st = connection.createStatement();
			try {
				int done = 0;
				for (String table : _tables) {
					String sql = SchemaVersion.TABLES.get(table);
					if (sql == null) {
						throw new OperationException("Unknown system table " + table);
					}
					if (deliverer != null) {
						deliverer.logMessage(sql);
					}
					st.execute(sql);
					if (deliverer != null) {
						deliverer.setProgress((double) ++done / _tables.size());
					}
				}
				if (!connection.getAutoCommit()) {
					connection.commit();
				}
			} finally {
				st.close();
			}
		}
	}
}
