package welredex.ml.design.deploy;

import java.io.File;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.notifier.ActionType;
import welredex.ml.design.schema.ConnectionInfo;

/**
 * Stand-in for the synchronization design library's deployment settings: what
 * to deploy (DeployItem) where (DeployLocation), and the options of the
 * synchronization server, client and listener command lines they write.
 */
public class DeploySettings {

	/** Whether a remote deploy creates the remote tables. */
	public enum SchemaDeployType {
		NO_SCHEMA_DEPLOY, DEPLOY_SCHEMA_NO_OVERWRITE, DEPLOY_SCHEMA_AND_OVERWRITE
	}

	/** The settings of the remote part of a deployment. */
	public static class RemoteDeploy {
		private SchemaDeployType _schemaDeploy = SchemaDeployType.DEPLOY_SCHEMA_NO_OVERWRITE;

		public SchemaDeployType getSchemaDeploy() {
			return _schemaDeploy;
		}

		public void setSchemaDeploy(SchemaDeployType schemaDeploy) {
			_schemaDeploy = schemaDeploy;
		}

		public boolean isDeploySchema() {
			return _schemaDeploy != SchemaDeployType.NO_SCHEMA_DEPLOY;
		}
	}

	private String _clientCertificateCompany = null;
	private String _clientCertificateName = null;
	private String _clientCertificateUnit = null;
	private File _clientRootCertificateFile = null;
	private String _clientStreamParams = null;
	private ConnectionInfo _consolidatedConnectionInfo = null;
	private ConnectionInfo _remoteConnectionInfo = null;
	private File _dbmlsyncLogFile = null;
	private String _dbmlsyncParams = null;
	private MobiLinkClientVerbosity _dbmlsyncVerbosity = MobiLinkClientVerbosity.MINIMAL;
	private ActionType _listenerActionType = ActionType.RUN;
	private String _listenerParams = null;
	private File _listenerRIDFile = null;
	private String _listenerWindowsClassName = null;
	private String _listenerWindowsMessage = null;
	private String _mobiLinkPassword = null;
	private String _mobiLinkUser = null;
	private DatabaseKind _remoteDatabaseKind = DatabaseKind.SA;
	private String _serverHostName = "localhost";
	private File _serverIdentityCertificateFile = null;
	private File _serverLogFile = null;
	private String _serverName = null;
	private String _serverParams = null;
	private String _serverStreamParams = null;
	private MobiLinkServerVerbosity _serverVerbosity = MobiLinkServerVerbosity.MINIMAL;
	private EncryptionType _streamEncryptionType = EncryptionType.RSA;
	private int _streamPortNumber = 2439;
	private StreamType _streamType = StreamType.TCPIP;
	private String _subscriptionExtendedOptions = "";
	private String _ulsyncParams = null;
	private int _deployInstallationVersion = 10;
	private Date _deployTime = null;
	private String _generatedBy = null;
	private boolean _autoRegisterMobiLinkUser;
	private boolean _clientUseCertificateStore;
	private boolean _createNewRemote;
	private boolean _dbmlsyncSaveLog;
	private boolean _deployToConsolidated;
	private boolean _deployToMobiLinkServer;
	private boolean _deployToRemote;
	private boolean _serverSaveLog;
	private final EnumMap<DeployItem, DeployLocation> _locations = new EnumMap<DeployItem, DeployLocation>(DeployItem.class);
	private final EnumMap<DeployItem, Boolean> _enabled = new EnumMap<DeployItem, Boolean>(DeployItem.class);
	private RemoteDeploy _remoteDeploy = new RemoteDeploy();

	/** Settings with the defaults only. */
	public DeploySettings() {
	}

	public DeploySettings(DatabaseSyncModel model) {
		_consolidatedConnectionInfo = model.getConsolidatedConnectionInfo();
		_remoteConnectionInfo = model.getRemoteConnectionInfo();
	}

	public DeploySettings(DeploySettings other) {
		_clientCertificateCompany = other._clientCertificateCompany;
		_clientCertificateName = other._clientCertificateName;
		_clientCertificateUnit = other._clientCertificateUnit;
		_clientRootCertificateFile = other._clientRootCertificateFile;
		_clientStreamParams = other._clientStreamParams;
		_consolidatedConnectionInfo = other._consolidatedConnectionInfo;
		_remoteConnectionInfo = other._remoteConnectionInfo;
		_dbmlsyncLogFile = other._dbmlsyncLogFile;
		_dbmlsyncParams = other._dbmlsyncParams;
		_dbmlsyncVerbosity = other._dbmlsyncVerbosity;
		_listenerActionType = other._listenerActionType;
		_listenerParams = other._listenerParams;
		_listenerRIDFile = other._listenerRIDFile;
		_listenerWindowsClassName = other._listenerWindowsClassName;
		_listenerWindowsMessage = other._listenerWindowsMessage;
		_mobiLinkPassword = other._mobiLinkPassword;
		_mobiLinkUser = other._mobiLinkUser;
		_remoteDatabaseKind = other._remoteDatabaseKind;
		_serverHostName = other._serverHostName;
		_serverIdentityCertificateFile = other._serverIdentityCertificateFile;
		_serverLogFile = other._serverLogFile;
		_serverName = other._serverName;
		_serverParams = other._serverParams;
		_serverStreamParams = other._serverStreamParams;
		_serverVerbosity = other._serverVerbosity;
		_streamEncryptionType = other._streamEncryptionType;
		_streamPortNumber = other._streamPortNumber;
		_streamType = other._streamType;
		_subscriptionExtendedOptions = other._subscriptionExtendedOptions;
		_ulsyncParams = other._ulsyncParams;
		_deployInstallationVersion = other._deployInstallationVersion;
		_deployTime = other._deployTime;
		_generatedBy = other._generatedBy;
		_autoRegisterMobiLinkUser = other._autoRegisterMobiLinkUser;
		_clientUseCertificateStore = other._clientUseCertificateStore;
		_createNewRemote = other._createNewRemote;
		_dbmlsyncSaveLog = other._dbmlsyncSaveLog;
		_deployToConsolidated = other._deployToConsolidated;
		_deployToMobiLinkServer = other._deployToMobiLinkServer;
		_deployToRemote = other._deployToRemote;
		_serverSaveLog = other._serverSaveLog;
		_locations.putAll(other._locations);
		_enabled.putAll(other._enabled);
		_remoteDeploy.setSchemaDeploy(other._remoteDeploy.getSchemaDeploy());
	}

	public RemoteDeploy getRemoteDeploy() {
		return _remoteDeploy;
	}

	public DeployLocation getDeployLocation(DeployItem item) {
		return _locations.get(item);
	}

	public void setDeployLocation(DeployItem item, DeployLocation location) {
		_locations.put(item, location);
	}

	public boolean isDeployEnabled(DeployItem item) {
		Boolean b = _enabled.get(item);
		return b != null && b.booleanValue();
	}

	public void setDeployEnabled(DeployItem item, boolean enabled) {
		_enabled.put(item, Boolean.valueOf(enabled));
	}

	public String getClientCertificateCompany() {
		return _clientCertificateCompany;
	}

	public void setClientCertificateCompany(String value) {
		_clientCertificateCompany = value;
	}

	public String getClientCertificateName() {
		return _clientCertificateName;
	}

	public void setClientCertificateName(String value) {
		_clientCertificateName = value;
	}

	public String getClientCertificateUnit() {
		return _clientCertificateUnit;
	}

	public void setClientCertificateUnit(String value) {
		_clientCertificateUnit = value;
	}

	public File getClientRootCertificateFile() {
		return _clientRootCertificateFile;
	}

	public void setClientRootCertificateFile(File value) {
		_clientRootCertificateFile = value;
	}

	public String getClientStreamParams() {
		return _clientStreamParams;
	}

	public void setClientStreamParams(String value) {
		_clientStreamParams = value;
	}

	/** With none set, a connection info without logon details (the wizard then offers the model's). */
	public ConnectionInfo getConsolidatedConnectionInfo() {
		return _consolidatedConnectionInfo != null ? _consolidatedConnectionInfo : new ConnectionInfo(null);
	}

	public void setConsolidatedConnectionInfo(ConnectionInfo value) {
		_consolidatedConnectionInfo = value;
	}

	/** With none set, a connection info without logon details (the wizard then offers the model's). */
	public ConnectionInfo getRemoteConnectionInfo() {
		return _remoteConnectionInfo != null ? _remoteConnectionInfo : new ConnectionInfo(null);
	}

	public void setRemoteConnectionInfo(ConnectionInfo value) {
		_remoteConnectionInfo = value;
	}

	public File getDbmlsyncLogFile() {
		return _dbmlsyncLogFile;
	}

	public void setDbmlsyncLogFile(File value) {
		_dbmlsyncLogFile = value;
	}

	public String getDbmlsyncParams() {
		return _dbmlsyncParams;
	}

	public void setDbmlsyncParams(String value) {
		_dbmlsyncParams = value;
	}

	public MobiLinkClientVerbosity getDbmlsyncVerbosity() {
		return _dbmlsyncVerbosity;
	}

	public void setDbmlsyncVerbosity(MobiLinkClientVerbosity value) {
		_dbmlsyncVerbosity = value;
	}

	public ActionType getListenerActionType() {
		return _listenerActionType;
	}

	public void setListenerActionType(ActionType value) {
		_listenerActionType = value;
	}

	public String getListenerParams() {
		return _listenerParams;
	}

	public void setListenerParams(String value) {
		_listenerParams = value;
	}

	public File getListenerRIDFile() {
		return _listenerRIDFile;
	}

	public void setListenerRIDFile(File value) {
		_listenerRIDFile = value;
	}

	public String getListenerWindowsClassName() {
		return _listenerWindowsClassName;
	}

	public void setListenerWindowsClassName(String value) {
		_listenerWindowsClassName = value;
	}

	public String getListenerWindowsMessage() {
		return _listenerWindowsMessage;
	}

	public void setListenerWindowsMessage(String value) {
		_listenerWindowsMessage = value;
	}

	public String getMobiLinkPassword() {
		return _mobiLinkPassword;
	}

	public void setMobiLinkPassword(String value) {
		_mobiLinkPassword = value;
	}

	public String getMobiLinkUser() {
		return _mobiLinkUser;
	}

	public void setMobiLinkUser(String value) {
		_mobiLinkUser = value;
	}

	public DatabaseKind getRemoteDatabaseKind() {
		return _remoteDatabaseKind;
	}

	public void setRemoteDatabaseKind(DatabaseKind value) {
		_remoteDatabaseKind = value;
	}

	public String getServerHostName() {
		return _serverHostName;
	}

	public void setServerHostName(String value) {
		_serverHostName = value;
	}

	public File getServerIdentityCertificateFile() {
		return _serverIdentityCertificateFile;
	}

	public void setServerIdentityCertificateFile(File value) {
		_serverIdentityCertificateFile = value;
	}

	public File getServerLogFile() {
		return _serverLogFile;
	}

	public void setServerLogFile(File value) {
		_serverLogFile = value;
	}

	public String getServerName() {
		return _serverName;
	}

	public void setServerName(String value) {
		_serverName = value;
	}

	public String getServerParams() {
		return _serverParams;
	}

	public void setServerParams(String value) {
		_serverParams = value;
	}

	public String getServerStreamParams() {
		return _serverStreamParams;
	}

	public void setServerStreamParams(String value) {
		_serverStreamParams = value;
	}

	public MobiLinkServerVerbosity getServerVerbosity() {
		return _serverVerbosity;
	}

	public void setServerVerbosity(MobiLinkServerVerbosity value) {
		_serverVerbosity = value;
	}

	public EncryptionType getStreamEncryptionType() {
		return _streamEncryptionType;
	}

	public void setStreamEncryptionType(EncryptionType value) {
		_streamEncryptionType = value;
	}

	public int getStreamPortNumber() {
		return _streamPortNumber;
	}

	public void setStreamPortNumber(int value) {
		_streamPortNumber = value;
	}

	public StreamType getStreamType() {
		return _streamType;
	}

	public void setStreamType(StreamType value) {
		_streamType = value;
	}

	public String getSubscriptionExtendedOptions() {
		return _subscriptionExtendedOptions;
	}

	public void setSubscriptionExtendedOptions(String value) {
		_subscriptionExtendedOptions = value;
	}

	public String getUlsyncParams() {
		return _ulsyncParams;
	}

	public void setUlsyncParams(String value) {
		_ulsyncParams = value;
	}

	public int getDeployInstallationVersion() {
		return _deployInstallationVersion;
	}

	public void setDeployInstallationVersion(int value) {
		_deployInstallationVersion = value;
	}

	public Date getDeployTime() {
		return _deployTime;
	}

	public void setDeployTime(Date value) {
		_deployTime = value;
	}

	public String getGeneratedBy() {
		return _generatedBy;
	}

	public void setGeneratedBy(String value) {
		_generatedBy = value;
	}

	public boolean isAutoRegisterMobiLinkUser() {
		return _autoRegisterMobiLinkUser;
	}

	public void setAutoRegisterMobiLinkUser(boolean value) {
		_autoRegisterMobiLinkUser = value;
	}

	public boolean isClientUseCertificateStore() {
		return _clientUseCertificateStore;
	}

	public void setClientUseCertificateStore(boolean value) {
		_clientUseCertificateStore = value;
	}

	public boolean isCreateNewRemote() {
		return _createNewRemote;
	}

	public void setCreateNewRemote(boolean value) {
		_createNewRemote = value;
	}

	public boolean isDbmlsyncSaveLog() {
		return _dbmlsyncSaveLog;
	}

	public void setDbmlsyncSaveLog(boolean value) {
		_dbmlsyncSaveLog = value;
	}

	public boolean isDeployToConsolidated() {
		return _deployToConsolidated;
	}

	public void setDeployToConsolidated(boolean value) {
		_deployToConsolidated = value;
	}

	public boolean isDeployToMobiLinkServer() {
		return _deployToMobiLinkServer;
	}

	public void setDeployToMobiLinkServer(boolean value) {
		_deployToMobiLinkServer = value;
	}

	public boolean isDeployToRemote() {
		return _deployToRemote;
	}

	public void setDeployToRemote(boolean value) {
		_deployToRemote = value;
	}

	public boolean isServerSaveLog() {
		return _serverSaveLog;
	}

	public void setServerSaveLog(boolean value) {
		_serverSaveLog = value;
	}

}
