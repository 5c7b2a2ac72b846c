package welredex.ml.design.auth;

/**
 * Stand-in for the synchronization design library's user authentication
 * settings of a model: authenticate against a mail or directory server.
 */
public class AuthSettings {

	private boolean _enabled;
	private AuthType _type = AuthType.POP3;
	private String _host = "";
	private String _port = "";

	public boolean isEnabled() {
		return _enabled;
	}

	public void setEnabled(boolean enabled) {
		_enabled = enabled;
	}

	public AuthType getType() {
		return _type;
	}

	public void setType(AuthType type) {
		_type = type;
	}

	public String getHost() {
		return _host;
	}

	public void setHost(String host) {
		_host = host;
	}

	public String getPort() {
		return _port;
	}

	public void setPort(String port) {
		_port = port;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AuthSettings)) {
			return false;
		}
		AuthSettings a = (AuthSettings) o;
		return _enabled == a._enabled && _type == a._type && java.util.Objects.equals(_host, a._host) && java.util.Objects.equals(_port, a._port);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(_host);
	}
}
