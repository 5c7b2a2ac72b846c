package welredex.ml.design.mapping;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.schema.DColumnName;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DTableName;
import welredex.ml.design.schema.DTableReference;

/**
 * Stand-in for the synchronization design library's synchronization settings of
 * a table mapping: download type and subset, delete tracking and conflict
 * handling, with the columns they use.
 */
public class SyncSettings {

	private ConflictDetection _conflictDetection = ConflictDetection.ROW_BASED;
	private ConflictResolution _conflictResolution = ConflictResolution.CONSOLIDATED;
	private String _customDownloadSubsetTableList = null;
	private String _customDownloadSubsetWhereClauses = null;
	private DColumnName _deleteTimestampColumn = new DColumnName("deleted_time");
	private DColumnName _deleteTrackingColumn = new DColumnName("deleted");
	private DeleteTrackingMode _deleteTrackingMode = DeleteTrackingMode.SHADOW;
	private String _deletedValue = "Y";
	private DownloadSubset _downloadSubset = DownloadSubset.NONE;
	private DColumnName _downloadTimestampColumn = new DColumnName("last_modified");
	private DownloadType _downloadType = DownloadType.TIMESTAMP;
	private String _nonDeletedValue = "N";
	private DColumnName _remoteDownloadSubsetJoinColumn = null;
	private DColumnName _remoteDownloadSubsetJoinLeft = null;
	private DColumnName _remoteDownloadSubsetJoinRight = null;
	private DTableName _remoteDownloadSubsetJoinTable = null;
	private DColumnName _remoteDownloadSubsetNonJoinColumn = null;
	private DColumnName _timestampConflictColumn = null;
	private DColumnName _userDownloadSubsetJoinColumn = null;
	private DColumnName _userDownloadSubsetJoinLeft = null;
	private DColumnName _userDownloadSubsetJoinRight = null;
	private DTableName _userDownloadSubsetJoinTable = null;
	private DColumnName _userDownloadSubsetNonJoinColumn = null;
	private boolean _downloadDeletes = true;
	private boolean _downloadTimestampFromShadowTable = false;
	private boolean _remoteDownloadSubsetJoin = false;
	private boolean _userDownloadSubsetJoin = false;
	private final DatabaseKind _databaseKind;

	public SyncSettings(DatabaseKind databaseKind) {
		_databaseKind = databaseKind;
	}

	public SyncSettings(SyncSettings other) {
		_databaseKind = other._databaseKind;
		_conflictDetection = other._conflictDetection;
		_conflictResolution = other._conflictResolution;
		_customDownloadSubsetTableList = other._customDownloadSubsetTableList;
		_customDownloadSubsetWhereClauses = other._customDownloadSubsetWhereClauses;
		_deleteTimestampColumn = other._deleteTimestampColumn;
		_deleteTrackingColumn = other._deleteTrackingColumn;
		_deleteTrackingMode = other._deleteTrackingMode;
		_deletedValue = other._deletedValue;
		_downloadSubset = other._downloadSubset;
		_downloadTimestampColumn = other._downloadTimestampColumn;
		_downloadType = other._downloadType;
		_nonDeletedValue = other._nonDeletedValue;
		_remoteDownloadSubsetJoinColumn = other._remoteDownloadSubsetJoinColumn;
		_remoteDownloadSubsetJoinLeft = other._remoteDownloadSubsetJoinLeft;
		_remoteDownloadSubsetJoinRight = other._remoteDownloadSubsetJoinRight;
		_remoteDownloadSubsetJoinTable = other._remoteDownloadSubsetJoinTable;
		_remoteDownloadSubsetNonJoinColumn = other._remoteDownloadSubsetNonJoinColumn;
		_timestampConflictColumn = other._timestampConflictColumn;
		_userDownloadSubsetJoinColumn = other._userDownloadSubsetJoinColumn;
		_userDownloadSubsetJoinLeft = other._userDownloadSubsetJoinLeft;
		_userDownloadSubsetJoinRight = other._userDownloadSubsetJoinRight;
		_userDownloadSubsetJoinTable = other._userDownloadSubsetJoinTable;
		_userDownloadSubsetNonJoinColumn = other._userDownloadSubsetNonJoinColumn;
		_downloadDeletes = other._downloadDeletes;
		_downloadTimestampFromShadowTable = other._downloadTimestampFromShadowTable;
		_remoteDownloadSubsetJoin = other._remoteDownloadSubsetJoin;
		_userDownloadSubsetJoin = other._userDownloadSubsetJoin;
	}

	public DatabaseKind getDatabaseKind() {
		return _databaseKind;
	}

	public ConflictDetection getConflictDetection() {
		return _conflictDetection;
	}

	public void setConflictDetection(ConflictDetection value) {
		_conflictDetection = value;
	}

	public ConflictResolution getConflictResolution() {
		return _conflictResolution;
	}

	public void setConflictResolution(ConflictResolution value) {
		_conflictResolution = value;
	}

	public String getCustomDownloadSubsetTableList() {
		return _customDownloadSubsetTableList;
	}

	public void setCustomDownloadSubsetTableList(String value) {
		_customDownloadSubsetTableList = value;
	}

	public String getCustomDownloadSubsetWhereClauses() {
		return _customDownloadSubsetWhereClauses;
	}

	public void setCustomDownloadSubsetWhereClauses(String value) {
		_customDownloadSubsetWhereClauses = value;
	}

	public DColumnName getDeleteTimestampColumn() {
		return _deleteTimestampColumn;
	}

	public void setDeleteTimestampColumn(DColumnName value) {
		_deleteTimestampColumn = value;
	}

	public void setDeleteTimestampColumn(DColumnReference value) {
		_deleteTimestampColumn = value == null ? null : new DColumnName(value.getName());
	}

	public void setDeleteTimestampColumn(String value) {
		_deleteTimestampColumn = value == null ? null : new DColumnName(value);
	}

	public DColumnName getDeleteTrackingColumn() {
		return _deleteTrackingColumn;
	}

	public void setDeleteTrackingColumn(DColumnName value) {
		_deleteTrackingColumn = value;
	}

	public void setDeleteTrackingColumn(DColumnReference value) {
		_deleteTrackingColumn = value == null ? null : new DColumnName(value.getName());
	}

	public void setDeleteTrackingColumn(String value) {
		_deleteTrackingColumn = value == null ? null : new DColumnName(value);
	}

	public DeleteTrackingMode getDeleteTrackingMode() {
		return _deleteTrackingMode;
	}

	public void setDeleteTrackingMode(DeleteTrackingMode value) {
		_deleteTrackingMode = value;
	}

	public String getDeletedValue() {
		return _deletedValue;
	}

	public void setDeletedValue(String value) {
		_deletedValue = value;
	}

	public DownloadSubset getDownloadSubset() {
		return _downloadSubset;
	}

	public void setDownloadSubset(DownloadSubset value) {
		_downloadSubset = value;
	}

	public DColumnName getDownloadTimestampColumn() {
		return _downloadTimestampColumn;
	}

	public void setDownloadTimestampColumn(DColumnName value) {
		_downloadTimestampColumn = value;
	}

	public void setDownloadTimestampColumn(DColumnReference value) {
		_downloadTimestampColumn = value == null ? null : new DColumnName(value.getName());
	}

	public void setDownloadTimestampColumn(String value) {
		_downloadTimestampColumn = value == null ? null : new DColumnName(value);
	}

	public DownloadType getDownloadType() {
		return _downloadType;
	}

	public void setDownloadType(DownloadType value) {
		_downloadType = value;
	}

	public String getNonDeletedValue() {
		return _nonDeletedValue;
	}

	public void setNonDeletedValue(String value) {
		_nonDeletedValue = value;
	}

	public DColumnName getRemoteDownloadSubsetJoinColumn() {
		return _remoteDownloadSubsetJoinColumn;
	}

	public void setRemoteDownloadSubsetJoinColumn(DColumnName value) {
		_remoteDownloadSubsetJoinColumn = value;
	}

	public void setRemoteDownloadSubsetJoinColumn(DColumnReference value) {
		_remoteDownloadSubsetJoinColumn = value == null ? null : new DColumnName(value.getName());
	}

	public void setRemoteDownloadSubsetJoinColumn(String value) {
		_remoteDownloadSubsetJoinColumn = value == null ? null : new DColumnName(value);
	}

	public DColumnName getRemoteDownloadSubsetJoinLeft() {
		return _remoteDownloadSubsetJoinLeft;
	}

	public void setRemoteDownloadSubsetJoinLeft(DColumnName value) {
		_remoteDownloadSubsetJoinLeft = value;
	}

	public void setRemoteDownloadSubsetJoinLeft(DColumnReference value) {
		_remoteDownloadSubsetJoinLeft = value == null ? null : new DColumnName(value.getName());
	}

	public void setRemoteDownloadSubsetJoinLeft(String value) {
		_remoteDownloadSubsetJoinLeft = value == null ? null : new DColumnName(value);
	}

	public DColumnName getRemoteDownloadSubsetJoinRight() {
		return _remoteDownloadSubsetJoinRight;
	}

	public void setRemoteDownloadSubsetJoinRight(DColumnName value) {
		_remoteDownloadSubsetJoinRight = value;
	}

	public void setRemoteDownloadSubsetJoinRight(DColumnReference value) {
		_remoteDownloadSubsetJoinRight = value == null ? null : new DColumnName(value.getName());
	}

	public void setRemoteDownloadSubsetJoinRight(String value) {
		_remoteDownloadSubsetJoinRight = value == null ? null : new DColumnName(value);
	}

	public DTableName getRemoteDownloadSubsetJoinTable() {
		return _remoteDownloadSubsetJoinTable;
	}

	public void setRemoteDownloadSubsetJoinTable(DTableName value) {
		_remoteDownloadSubsetJoinTable = value;
	}

	public void setRemoteDownloadSubsetJoinTable(DTableReference value) {
		_remoteDownloadSubsetJoinTable = value == null ? null : new DTableName(value.getOwnerName(), value.getTableName());
	}

	public DColumnName getRemoteDownloadSubsetNonJoinColumn() {
		return _remoteDownloadSubsetNonJoinColumn;
	}

	public void setRemoteDownloadSubsetNonJoinColumn(DColumnName value) {
		_remoteDownloadSubsetNonJoinColumn = value;
	}

	public void setRemoteDownloadSubsetNonJoinColumn(DColumnReference value) {
		_remoteDownloadSubsetNonJoinColumn = value == null ? null : new DColumnName(value.getName());
	}

	public void setRemoteDownloadSubsetNonJoinColumn(String value) {
		_remoteDownloadSubsetNonJoinColumn = value == null ? null : new DColumnName(value);
	}

	public DColumnName getTimestampConflictColumn() {
		return _timestampConflictColumn;
	}

	public void setTimestampConflictColumn(DColumnName value) {
		_timestampConflictColumn = value;
	}

	public void setTimestampConflictColumn(DColumnReference value) {
		_timestampConflictColumn = value == null ? null : new DColumnName(value.getName());
	}

	public void setTimestampConflictColumn(String value) {
		_timestampConflictColumn = value == null ? null : new DColumnName(value);
	}

	public DColumnName getUserDownloadSubsetJoinColumn() {
		return _userDownloadSubsetJoinColumn;
	}

	public void setUserDownloadSubsetJoinColumn(DColumnName value) {
		_userDownloadSubsetJoinColumn = value;
	}

	public void setUserDownloadSubsetJoinColumn(DColumnReference value) {
		_userDownloadSubsetJoinColumn = value == null ? null : new DColumnName(value.getName());
	}

	public void setUserDownloadSubsetJoinColumn(String value) {
		_userDownloadSubsetJoinColumn = value == null ? null : new DColumnName(value);
	}

	public DColumnName getUserDownloadSubsetJoinLeft() {
		return _userDownloadSubsetJoinLeft;
	}

	public void setUserDownloadSubsetJoinLeft(DColumnName value) {
		_userDownloadSubsetJoinLeft = value;
	}

	public void setUserDownloadSubsetJoinLeft(DColumnReference value) {
		_userDownloadSubsetJoinLeft = value == null ? null : new DColumnName(value.getName());
	}

	public void setUserDownloadSubsetJoinLeft(String value) {
		_userDownloadSubsetJoinLeft = value == null ? null : new DColumnName(value);
	}

	public DColumnName getUserDownloadSubsetJoinRight() {
		return _userDownloadSubsetJoinRight;
	}

	public void setUserDownloadSubsetJoinRight(DColumnName value) {
		_userDownloadSubsetJoinRight = value;
	}

	public void setUserDownloadSubsetJoinRight(DColumnReference value) {
		_userDownloadSubsetJoinRight = value == null ? null : new DColumnName(value.getName());
	}

	public void setUserDownloadSubsetJoinRight(String value) {
		_userDownloadSubsetJoinRight = value == null ? null : new DColumnName(value);
	}

	public DTableName getUserDownloadSubsetJoinTable() {
		return _userDownloadSubsetJoinTable;
	}

	public void setUserDownloadSubsetJoinTable(DTableName value) {
		_userDownloadSubsetJoinTable = value;
	}

	public void setUserDownloadSubsetJoinTable(DTableReference value) {
		_userDownloadSubsetJoinTable = value == null ? null : new DTableName(value.getOwnerName(), value.getTableName());
	}

	public DColumnName getUserDownloadSubsetNonJoinColumn() {
		return _userDownloadSubsetNonJoinColumn;
	}

	public void setUserDownloadSubsetNonJoinColumn(DColumnName value) {
		_userDownloadSubsetNonJoinColumn = value;
	}

	public void setUserDownloadSubsetNonJoinColumn(DColumnReference value) {
		_userDownloadSubsetNonJoinColumn = value == null ? null : new DColumnName(value.getName());
	}

	public void setUserDownloadSubsetNonJoinColumn(String value) {
		_userDownloadSubsetNonJoinColumn = value == null ? null : new DColumnName(value);
	}

	public boolean getDownloadDeletes() {
		return _downloadDeletes;
	}

	public void setDownloadDeletes(boolean value) {
		_downloadDeletes = value;
	}

	public boolean isDownloadTimestampFromShadowTable() {
		return _downloadTimestampFromShadowTable;
	}

	public void setDownloadTimestampFromShadowTable(boolean value) {
		_downloadTimestampFromShadowTable = value;
	}

	public boolean isRemoteDownloadSubsetJoin() {
		return _remoteDownloadSubsetJoin;
	}

	public void setRemoteDownloadSubsetJoin(boolean value) {
		_remoteDownloadSubsetJoin = value;
	}

	public boolean isUserDownloadSubsetJoin() {
		return _userDownloadSubsetJoin;
	}

	public void setUserDownloadSubsetJoin(boolean value) {
		_userDownloadSubsetJoin = value;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SyncSettings)) {
			return false;
		}
		SyncSettings s = (SyncSettings) o;
		return java.util.Objects.equals(String.valueOf(_conflictDetection), String.valueOf(s._conflictDetection)) && java.util.Objects.equals(String.valueOf(_conflictResolution), String.valueOf(s._conflictResolution)) && java.util.Objects.equals(String.valueOf(_customDownloadSubsetTableList), String.valueOf(s._customDownloadSubsetTableList)) && java.util.Objects.equals(String.valueOf(_customDownloadSubsetWhereClauses), String.valueOf(s._customDownloadSubsetWhereClauses)) && java.util.Objects.equals(String.valueOf(_deleteTimestampColumn), String.valueOf(s._deleteTimestampColumn)) && java.util.Objects.equals(String.valueOf(_deleteTrackingColumn), String.valueOf(s._deleteTrackingColumn)) && java.util.Objects.equals(String.valueOf(_deleteTrackingMode), String.valueOf(s._deleteTrackingMode)) && java.util.Objects.equals(String.valueOf(_deletedValue), String.valueOf(s._deletedValue)) && java.util.Objects.equals(String.valueOf(_downloadSubset), String.valueOf(s._downloadSubset)) && java.util.Objects.equals(String.valueOf(_downloadTimestampColumn), String.valueOf(s._downloadTimestampColumn)) && java.util.Objects.equals(String.valueOf(_downloadType), String.valueOf(s._downloadType)) && java.util.Objects.equals(String.valueOf(_nonDeletedValue), String.valueOf(s._nonDeletedValue)) && java.util.Objects.equals(String.valueOf(_remoteDownloadSubsetJoinColumn), String.valueOf(s._remoteDownloadSubsetJoinColumn)) && java.util.Objects.equals(String.valueOf(_remoteDownloadSubsetJoinLeft), String.valueOf(s._remoteDownloadSubsetJoinLeft)) && java.util.Objects.equals(String.valueOf(_remoteDownloadSubsetJoinRight), String.valueOf(s._remoteDownloadSubsetJoinRight)) && java.util.Objects.equals(String.valueOf(_remoteDownloadSubsetJoinTable), String.valueOf(s._remoteDownloadSubsetJoinTable)) && java.util.Objects.equals(String.valueOf(_remoteDownloadSubsetNonJoinColumn), String.valueOf(s._remoteDownloadSubsetNonJoinColumn)) && java.util.Objects.equals(String.valueOf(_timestampConflictColumn), String.valueOf(s._timestampConflictColumn)) && java.util.Objects.equals(String.valueOf(_userDownloadSubsetJoinColumn), String.valueOf(s._userDownloadSubsetJoinColumn)) && java.util.Objects.equals(String.valueOf(_userDownloadSubsetJoinLeft), String.valueOf(s._userDownloadSubsetJoinLeft)) && java.util.Objects.equals(String.valueOf(_userDownloadSubsetJoinRight), String.valueOf(s._userDownloadSubsetJoinRight)) && java.util.Objects.equals(String.valueOf(_userDownloadSubsetJoinTable), String.valueOf(s._userDownloadSubsetJoinTable)) && java.util.Objects.equals(String.valueOf(_userDownloadSubsetNonJoinColumn), String.valueOf(s._userDownloadSubsetNonJoinColumn)) && _downloadDeletes == s._downloadDeletes && _downloadTimestampFromShadowTable == s._downloadTimestampFromShadowTable && _remoteDownloadSubsetJoin == s._remoteDownloadSubsetJoin && _userDownloadSubsetJoin == s._userDownloadSubsetJoin;
	}

	@Override
	public int hashCode() {
		return String.valueOf(_downloadType).hashCode();
	}

	/** Every setting as name and text, for saving the model. */
	public java.util.Map<String, String> toProperties() {
		java.util.LinkedHashMap<String, String> p = new java.util.LinkedHashMap<String, String>();
		if (_conflictDetection != null) p.put("ConflictDetection", String.valueOf(_conflictDetection));
		if (_conflictResolution != null) p.put("ConflictResolution", String.valueOf(_conflictResolution));
		if (_customDownloadSubsetTableList != null) p.put("CustomDownloadSubsetTableList", String.valueOf(_customDownloadSubsetTableList));
		if (_customDownloadSubsetWhereClauses != null) p.put("CustomDownloadSubsetWhereClauses", String.valueOf(_customDownloadSubsetWhereClauses));
		if (_deleteTimestampColumn != null) p.put("DeleteTimestampColumn", String.valueOf(_deleteTimestampColumn));
		if (_deleteTrackingColumn != null) p.put("DeleteTrackingColumn", String.valueOf(_deleteTrackingColumn));
		if (_deleteTrackingMode != null) p.put("DeleteTrackingMode", String.valueOf(_deleteTrackingMode));
		if (_deletedValue != null) p.put("DeletedValue", String.valueOf(_deletedValue));
		if (_downloadSubset != null) p.put("DownloadSubset", String.valueOf(_downloadSubset));
		if (_downloadTimestampColumn != null) p.put("DownloadTimestampColumn", String.valueOf(_downloadTimestampColumn));
		if (_downloadType != null) p.put("DownloadType", String.valueOf(_downloadType));
		if (_nonDeletedValue != null) p.put("NonDeletedValue", String.valueOf(_nonDeletedValue));
		if (_remoteDownloadSubsetJoinColumn != null) p.put("RemoteDownloadSubsetJoinColumn", String.valueOf(_remoteDownloadSubsetJoinColumn));
		if (_remoteDownloadSubsetJoinLeft != null) p.put("RemoteDownloadSubsetJoinLeft", String.valueOf(_remoteDownloadSubsetJoinLeft));
		if (_remoteDownloadSubsetJoinRight != null) p.put("RemoteDownloadSubsetJoinRight", String.valueOf(_remoteDownloadSubsetJoinRight));
		if (_remoteDownloadSubsetJoinTable != null) p.put("RemoteDownloadSubsetJoinTable", String.valueOf(_remoteDownloadSubsetJoinTable));
		if (_remoteDownloadSubsetNonJoinColumn != null) p.put("RemoteDownloadSubsetNonJoinColumn", String.valueOf(_remoteDownloadSubsetNonJoinColumn));
		if (_timestampConflictColumn != null) p.put("TimestampConflictColumn", String.valueOf(_timestampConflictColumn));
		if (_userDownloadSubsetJoinColumn != null) p.put("UserDownloadSubsetJoinColumn", String.valueOf(_userDownloadSubsetJoinColumn));
		if (_userDownloadSubsetJoinLeft != null) p.put("UserDownloadSubsetJoinLeft", String.valueOf(_userDownloadSubsetJoinLeft));
		if (_userDownloadSubsetJoinRight != null) p.put("UserDownloadSubsetJoinRight", String.valueOf(_userDownloadSubsetJoinRight));
		if (_userDownloadSubsetJoinTable != null) p.put("UserDownloadSubsetJoinTable", String.valueOf(_userDownloadSubsetJoinTable));
		if (_userDownloadSubsetNonJoinColumn != null) p.put("UserDownloadSubsetNonJoinColumn", String.valueOf(_userDownloadSubsetNonJoinColumn));
		p.put("DownloadDeletes", String.valueOf(_downloadDeletes));
		p.put("DownloadTimestampFromShadowTable", String.valueOf(_downloadTimestampFromShadowTable));
		p.put("RemoteDownloadSubsetJoin", String.valueOf(_remoteDownloadSubsetJoin));
		p.put("UserDownloadSubsetJoin", String.valueOf(_userDownloadSubsetJoin));
		return p;
	}

	/** Sets the settings saved by toProperties; others keep their defaults. */
	public void fromProperties(java.util.Map<String, String> p) {
		if (p.containsKey("ConflictDetection")) { String v = p.get("ConflictDetection"); _conflictDetection = ConflictDetection.valueOf(v); }
		if (p.containsKey("ConflictResolution")) { String v = p.get("ConflictResolution"); _conflictResolution = ConflictResolution.valueOf(v); }
		if (p.containsKey("CustomDownloadSubsetTableList")) { String v = p.get("CustomDownloadSubsetTableList"); _customDownloadSubsetTableList = v; }
		if (p.containsKey("CustomDownloadSubsetWhereClauses")) { String v = p.get("CustomDownloadSubsetWhereClauses"); _customDownloadSubsetWhereClauses = v; }
		if (p.containsKey("DeleteTimestampColumn")) { String v = p.get("DeleteTimestampColumn"); _deleteTimestampColumn = new DColumnName(v); }
		if (p.containsKey("DeleteTrackingColumn")) { String v = p.get("DeleteTrackingColumn"); _deleteTrackingColumn = new DColumnName(v); }
		if (p.containsKey("DeleteTrackingMode")) { String v = p.get("DeleteTrackingMode"); _deleteTrackingMode = DeleteTrackingMode.valueOf(v); }
		if (p.containsKey("DeletedValue")) { String v = p.get("DeletedValue"); _deletedValue = v; }
		if (p.containsKey("DownloadSubset")) { String v = p.get("DownloadSubset"); _downloadSubset = DownloadSubset.valueOf(v); }
		if (p.containsKey("DownloadTimestampColumn")) { String v = p.get("DownloadTimestampColumn"); _downloadTimestampColumn = new DColumnName(v); }
		if (p.containsKey("DownloadType")) { String v = p.get("DownloadType"); _downloadType = DownloadType.valueOf(v); }
		if (p.containsKey("NonDeletedValue")) { String v = p.get("NonDeletedValue"); _nonDeletedValue = v; }
		if (p.containsKey("RemoteDownloadSubsetJoinColumn")) { String v = p.get("RemoteDownloadSubsetJoinColumn"); _remoteDownloadSubsetJoinColumn = new DColumnName(v); }
		if (p.containsKey("RemoteDownloadSubsetJoinLeft")) { String v = p.get("RemoteDownloadSubsetJoinLeft"); _remoteDownloadSubsetJoinLeft = new DColumnName(v); }
		if (p.containsKey("RemoteDownloadSubsetJoinRight")) { String v = p.get("RemoteDownloadSubsetJoinRight"); _remoteDownloadSubsetJoinRight = new DColumnName(v); }
		if (p.containsKey("RemoteDownloadSubsetJoinTable")) { String v = p.get("RemoteDownloadSubsetJoinTable"); _remoteDownloadSubsetJoinTable = _tableName(v); }
		if (p.containsKey("RemoteDownloadSubsetNonJoinColumn")) { String v = p.get("RemoteDownloadSubsetNonJoinColumn"); _remoteDownloadSubsetNonJoinColumn = new DColumnName(v); }
		if (p.containsKey("TimestampConflictColumn")) { String v = p.get("TimestampConflictColumn"); _timestampConflictColumn = new DColumnName(v); }
		if (p.containsKey("UserDownloadSubsetJoinColumn")) { String v = p.get("UserDownloadSubsetJoinColumn"); _userDownloadSubsetJoinColumn = new DColumnName(v); }
		if (p.containsKey("UserDownloadSubsetJoinLeft")) { String v = p.get("UserDownloadSubsetJoinLeft"); _userDownloadSubsetJoinLeft = new DColumnName(v); }
		if (p.containsKey("UserDownloadSubsetJoinRight")) { String v = p.get("UserDownloadSubsetJoinRight"); _userDownloadSubsetJoinRight = new DColumnName(v); }
		if (p.containsKey("UserDownloadSubsetJoinTable")) { String v = p.get("UserDownloadSubsetJoinTable"); _userDownloadSubsetJoinTable = _tableName(v); }
		if (p.containsKey("UserDownloadSubsetNonJoinColumn")) { String v = p.get("UserDownloadSubsetNonJoinColumn"); _userDownloadSubsetNonJoinColumn = new DColumnName(v); }
		if (p.containsKey("DownloadDeletes")) _downloadDeletes = Boolean.parseBoolean(p.get("DownloadDeletes"));
		if (p.containsKey("DownloadTimestampFromShadowTable")) _downloadTimestampFromShadowTable = Boolean.parseBoolean(p.get("DownloadTimestampFromShadowTable"));
		if (p.containsKey("RemoteDownloadSubsetJoin")) _remoteDownloadSubsetJoin = Boolean.parseBoolean(p.get("RemoteDownloadSubsetJoin"));
		if (p.containsKey("UserDownloadSubsetJoin")) _userDownloadSubsetJoin = Boolean.parseBoolean(p.get("UserDownloadSubsetJoin"));
	}

	private static DTableName _tableName(String fullName) {
		int dot = fullName.indexOf('.');
		return dot < 0 ? new DTableName(null, fullName) : new DTableName(fullName.substring(0, dot), fullName.substring(dot + 1));
	}
}
