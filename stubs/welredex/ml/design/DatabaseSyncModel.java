package welredex.ml.design;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import welredex.ml.design.auth.AuthSettings;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.event.MLConnectionEvent;
import welredex.ml.design.event.MLEvent;
import welredex.ml.design.event.MLEventID;
import welredex.ml.design.event.MLTableEvent;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.notifier.NotifierSettings;
import welredex.ml.design.schema.ConnectionInfo;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTableReference;
import welredex.ml.design.schema.diff.SchemaOperation;

/**
 * Stand-in for the synchronization design library's model of a consolidated
 * and a remote database: both schemas, the table mappings between them, the
 * events with their generated and user scripts, notification and
 * authentication settings, and the deployments made from it.
 */
public class DatabaseSyncModel extends SyncModel {

	private DSchema _consolidatedSchema;
	private DSchema _remoteSchema;
	private ConnectionInfo _consolidatedConnectionInfo;
	private ConnectionInfo _remoteConnectionInfo;
	private SyncSettings _defaultSyncSettings = new SyncSettings((DatabaseKind) null);
	private final ArrayList<TableMapping> _tableMappings = new ArrayList<TableMapping>();
	private final LinkedHashMap<MLEventID, MLConnectionEvent> _connectionEvents = new LinkedHashMap<MLEventID, MLConnectionEvent>();
	private final LinkedHashMap<DTableReference, LinkedHashMap<MLEventID, MLTableEvent>> _tableEvents = new LinkedHashMap<DTableReference, LinkedHashMap<MLEventID, MLTableEvent>>();
	private final ArrayList<DeploySettings> _deploySettings = new ArrayList<DeploySettings>();
	private NotifierSettings _notifierSettings = new NotifierSettings();
	private AuthSettings _authSettings = new AuthSettings();
	private final ArrayList<String> _generatedProperties = new ArrayList<String>();

	public DSchema getConsolidatedSchema() {
		return _consolidatedSchema;
	}

	public void setConsolidatedSchema(DSchema schema) {
		_consolidatedSchema = schema;
		_markAllDirty();
	}

	/** The changes are those that led from the old schema to this one. */
	public void setConsolidatedSchema(DSchema schema, List<SchemaOperation> changes) {
		setConsolidatedSchema(schema);
	}

	public DSchema getRemoteSchema() {
		return _remoteSchema;
	}

	public void setRemoteSchema(DSchema schema) {
		_remoteSchema = schema;
		_markAllDirty();
	}

	/** Mappings of remote tables dropped by the changes are removed. */
	public void setRemoteSchema(DSchema schema, List<SchemaOperation> changes) {
		setRemoteSchema(schema);
		if (changes != null) {
			for (SchemaOperation op : changes) {
				if (op.getKind() == SchemaOperation.Kind.DROP_TABLE) {
					DTableReference ref = op.getOldTable().asTableReference();
					for (int i = _tableMappings.size() - 1; i >= 0; i--) {
						if (ref.equals(_tableMappings.get(i).getRemoteTable())) {
							_tableMappings.remove(i);
						}
					}
					_tableEvents.remove(ref);
				}
			}
		}
	}

	public ConnectionInfo getConsolidatedConnectionInfo() {
		return _consolidatedConnectionInfo;
	}

	public void setConsolidatedConnectionInfo(ConnectionInfo info) {
		_consolidatedConnectionInfo = info;
	}

	public ConnectionInfo getRemoteConnectionInfo() {
		return _remoteConnectionInfo;
	}

	public void setRemoteConnectionInfo(ConnectionInfo info) {
		_remoteConnectionInfo = info;
	}

	public SyncSettings getDefaultSyncSettings() {
		return _defaultSyncSettings;
	}

	public void setDefaultSyncSettings(SyncSettings settings) {
		_defaultSyncSettings = settings;
		setNeedsSaving(true);
	}

	public TableMapping[] getTableMappings() {
		return _tableMappings.toArray(new TableMapping[_tableMappings.size()]);
	}

	/** Replaces the mappings; events of tables no longer mapped go, the others are generated again. */
	public void setTableMappings(TableMapping[] mappings) {
		_tableMappings.clear();
		for (TableMapping m : mappings) {
			_tableMappings.add(m);
		}
		ArrayList<DTableReference> mapped = new ArrayList<DTableReference>();
		for (TableMapping m : mappings) {
			mapped.add(m.getRemoteTable());
		}
		_tableEvents.keySet().retainAll(mapped);
		_markAllDirty();
		setNeedsSaving(true);
	}

	/** The mapping of a remote table, or null. */
	public TableMapping getRemoteTableMapping(DTableReference remoteTable) {
		for (TableMapping m : _tableMappings) {
			if (m.getRemoteTable() != null && m.getRemoteTable().equals(remoteTable)) {
				return m;
			}
		}
		return null;
	}

	/** The mapping of a remote table given by its full name, or null. */
	public TableMapping getRemoteTableMapping(String remoteTableFullName) {
		for (TableMapping m : _tableMappings) {
			if (m.getRemoteTable() != null && m.getRemoteTable().getFullName().equals(remoteTableFullName)) {
				return m;
			}
		}
		return null;
	}

	/** No mapping has an error against the remote schema. */
	public boolean isValidMappings() {
		for (TableMapping m : _tableMappings) {
			if (!m.isValid(_remoteSchema)) {
				return false;
			}
		}
		return true;
	}

	/** Every remote table of the remote schema has a valid mapping. */
	public boolean isFullyMapped() {
		if (_remoteSchema == null) {
			return false;
		}
		for (welredex.ml.design.schema.DTable t : _remoteSchema.getTables()) {
			TableMapping found = null;
			for (TableMapping m : _tableMappings) {
				if (t.asTableReference().equals(m.getRemoteTable())) {
					found = m;
				}
			}
			if (found == null || !found.isValid(_remoteSchema)) {
				return false;
			}
		}
		return true;
	}

	public List<MLConnectionEvent> getConnectionEvents() {
		return new ArrayList<MLConnectionEvent>(_connectionEvents.values());
	}

	public MLConnectionEvent getConnectionEvent(MLEventID id) {
		return _connectionEvents.get(id);
	}

	public List<MLTableEvent> getTableEvents(DTableReference table) {
		Map<MLEventID, MLTableEvent> events = _tableEvents.get(table);
		return events == null ? new ArrayList<MLTableEvent>() : new ArrayList<MLTableEvent>(events.values());
	}

	public MLTableEvent getTableEvent(MLEventID id, DTableReference table) {
		Map<MLEventID, MLTableEvent> events = _tableEvents.get(table);
		return events == null ? null : events.get(id);
	}

	/** Adds the event, or replaces the one of the same id (and table). */
	public void updateEvent(MLEvent event) {
		if (event instanceof MLTableEvent) {
			MLTableEvent te = (MLTableEvent) event;
			LinkedHashMap<MLEventID, MLTableEvent> events = _tableEvents.get(te.getTable());
			if (events == null) {
				events = new LinkedHashMap<MLEventID, MLTableEvent>();
				_tableEvents.put(te.getTable(), events);
			}
			events.put(te.getEventID(), te);
		} else {
			_connectionEvents.put(event.getEventID(), (MLConnectionEvent) event);
		}
		setNeedsSaving(true);
	}

	/** Removes the event when it has no script left. */
	void removeEvent(MLEvent event) {
		if (event instanceof MLTableEvent) {
			Map<MLEventID, MLTableEvent> events = _tableEvents.get(((MLTableEvent) event).getTable());
			if (events != null) {
				events.remove(event.getEventID());
			}
		} else {
			_connectionEvents.remove(event.getEventID());
		}
	}

	private void _markAllDirty() {
		for (MLEvent e : _connectionEvents.values()) {
			e.setDirty(true);
		}
		for (Map<MLEventID, MLTableEvent> events : _tableEvents.values()) {
			for (MLEvent e : events.values()) {
				e.setDirty(true);
			}
		}
	}

	/** Most recent first. */
	public List<DeploySettings> listDeploySettings() {
		return new ArrayList<DeploySettings>(_deploySettings);
	}

	public void addDeploySettings(DeploySettings settings) {
		_deploySettings.add(0, settings);
		setNeedsSaving(true);
	}

	public NotifierSettings getNotifierSettings() {
		return _notifierSettings;
	}

	public AuthSettings getAuthSettings() {
		return _authSettings;
	}

	/** The ml_property statements made by the property generator for the notifier. */
	public List<String> getGeneratedProperties() {
		return _generatedProperties;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof DatabaseSyncModel)) {
			return false;
		}
		DatabaseSyncModel m = (DatabaseSyncModel) o;
		return Objects.equals(getName(), m.getName()) && Objects.equals(getDescription(), m.getDescription())
				&& Objects.equals(getPublicationName(), m.getPublicationName()) && Objects.equals(getScriptVersion(), m.getScriptVersion())
				&& Objects.equals(_consolidatedSchema, m._consolidatedSchema) && Objects.equals(_remoteSchema, m._remoteSchema)
				&& Objects.equals(_defaultSyncSettings, m._defaultSyncSettings) && _tableMappings.equals(m._tableMappings)
				&& _userScripts().equals(m._userScripts()) && _notifierSettings.equals(m._notifierSettings)
				&& _authSettings.equals(m._authSettings);
	}

	private List<MLEvent> _userScripts() {
		ArrayList<MLEvent> list = new ArrayList<MLEvent>();
		for (MLEvent e : _connectionEvents.values()) {
			if (e.getUserScript() != null) {
				list.add(e);
			}
		}
		for (Map<MLEventID, MLTableEvent> events : _tableEvents.values()) {
			for (MLEvent e : events.values()) {
				if (e.getUserScript() != null) {
					list.add(e);
				}
			}
		}
		return list;
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(getName());
	}
}
