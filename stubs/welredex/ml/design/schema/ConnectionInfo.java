package welredex.ml.design.schema;

import com.sybase.logon.AbstractConnectionInfo;

/**
 * Stand-in for the synchronization design library's connection information kept
 * with a model (how the consolidated or remote database was reached).
 */
public class ConnectionInfo {

	private final AbstractConnectionInfo _info;

	public ConnectionInfo(AbstractConnectionInfo info) {
		_info = info;
	}

	public AbstractConnectionInfo getAbstractConnectionInfo() {
		return _info;
	}
}
