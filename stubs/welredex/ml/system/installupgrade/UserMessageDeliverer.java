package welredex.ml.system.installupgrade;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stand-in for the synchronization server setup's receiver of its messages and progress.
 */
public interface UserMessageDeliverer {
	void clearLog();

	void logMessage(String message);

	void logResult(ResultSet rs) throws SQLException;

	void setProgress(double progress);

	boolean getEchoCommands();

	boolean setPrompt(String prompt);
}
