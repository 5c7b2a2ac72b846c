package welredex.ml.design.deploy;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.generate.DeployException;
import welredex.ml.design.generate.report.MessageReport;

/**
 * Stand-in for the synchronization design library's database deploy location:
 * SQL runs on the connection, all statements or none.
 */
public class ConnectionLocation extends DeployLocation {

	public ConnectionLocation(Connection connection) {
		super(connection);
	}

	/** For locations that make their connection when first used. */
	protected ConnectionLocation(Object location) {
		super(location);
	}

	protected Connection getConnection(StatusCallback callback) throws DeployException {
		return (Connection) getLocation();
	}

	@Override
	public void writeText(String text, StatusCallback callback) throws DeployException {
		throw new DeployException("A database connection cannot take a command file");
	}

	@Override
	public void runSQL(List<String> statements, StatusCallback callback) throws DeployException {
		Connection connection = getConnection(callback);
		boolean autoCommit = true;
		String current = null;
		try {
			autoCommit = connection.getAutoCommit();
			connection.setAutoCommit(false);
			Statement st = connection.createStatement();
			try {
				for (String s : statements) {
					current = s;
					if (callback != null) {
						callback.reportStatus(new MessageReport(s), this);
					}
					st.execute(s);
				}
			} finally {
				st.close();
			}
			connection.commit();
		} catch (SQLException e) {
			try {
				connection.rollback();
			} catch (SQLException e2) {
				// the original error is reported
			}
			throw new DeployException("Statement failed: " + current, e);
		} finally {
			try {
				connection.setAutoCommit(autoCommit);
			} catch (SQLException e) {
				// connection already unusable
			}
		}
	}
}
