package welredex.ml.design;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.xml.stream.XMLStreamException;

/**
 * Stand-in for the synchronization design library's synchronization model file:
 * name, description, publication, script version and the version of the tool
 * that wrote it; read and written as XML by SyncModelMarshaller.
 */
public abstract class SyncModel {

	private String _name;
	private String _description;
	private String _publicationName;
	private String _scriptVersion;
	private boolean _needsSaving;
	private int _fileSpecVersion = SyncModelMarshaller.FILE_SPEC_VERSION;
	private int _versionMajor;
	private int _versionMinor;
	private int _versionPatch;
	private int _versionBuild;

	public static SyncModel readModel(InputStreamReader reader) throws IOException, XMLStreamException, SyncModelMarshaller.UnsupportedFileSpec {
		return SyncModelMarshaller.read(reader);
	}

	public void writeModel(OutputStreamWriter writer) throws IOException, XMLStreamException {
		SyncModelMarshaller.write((DatabaseSyncModel) this, writer);
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
		_needsSaving = true;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
		_needsSaving = true;
	}

	public String getPublicationName() {
		return _publicationName;
	}

	public void setPublicationName(String publicationName) {
		_publicationName = publicationName;
		_needsSaving = true;
	}

	public String getScriptVersion() {
		return _scriptVersion;
	}

	public void setScriptVersion(String scriptVersion) {
		_scriptVersion = scriptVersion;
		_needsSaving = true;
	}

	public boolean needsSaving() {
		return _needsSaving;
	}

	public void setNeedsSaving(boolean needsSaving) {
		_needsSaving = needsSaving;
	}

	public int getFileSpecVersion() {
		return _fileSpecVersion;
	}

	void setFileSpecVersion(int fileSpecVersion) {
		_fileSpecVersion = fileSpecVersion;
	}

	public void setVersionMajor(int v) {
		_versionMajor = v;
	}

	public void setVersionMinor(int v) {
		_versionMinor = v;
	}

	public void setVersionPatch(int v) {
		_versionPatch = v;
	}

	public void setVersionBuild(int v) {
		_versionBuild = v;
	}

	/** "major.minor.patch.build" of the tool that wrote the model. */
	public String getVersion() {
		return _versionMajor + "." + _versionMinor + "." + _versionPatch + "." + _versionBuild;
	}

	void setVersion(String version) {
		String[] parts = version == null ? new String[0] : version.split("\\.");
		int[] v = new int[4];
		for (int i = 0; i < parts.length && i < 4; i++) {
			try {
				v[i] = Integer.parseInt(parts[i]);
			} catch (NumberFormatException e) {
				v[i] = 0;
			}
		}
		_versionMajor = v[0];
		_versionMinor = v[1];
		_versionPatch = v[2];
		_versionBuild = v[3];
	}
}
