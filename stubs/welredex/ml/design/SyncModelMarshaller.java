package welredex.ml.design;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import welredex.ml.design.auth.AuthType;
import welredex.ml.design.event.MLConnectionEvent;
import welredex.ml.design.event.MLEvent;
import welredex.ml.design.event.MLEventID;
import welredex.ml.design.event.MLScript;
import welredex.ml.design.event.MLScriptType;
import welredex.ml.design.event.MLTableEvent;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.MappingDirection;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableReference;
import welredex.ml.design.schema.DType;
import welredex.ml.design.schema.Factory;

/**
 * Stand-in for the synchronization design library's model file format: the
 * model as XML (schemas, mappings with their settings, user scripts,
 * notification and authentication settings). Deployment settings and
 * connection information are not kept in the file.
 */
public class SyncModelMarshaller {

	public static final int FILE_SPEC_VERSION = 1;

	/** A file written by a newer format than this one reads. */
	public static class UnsupportedFileSpec extends Exception {
		public UnsupportedFileSpec(String message) {
			super(message);
		}
	}

	private SyncModelMarshaller() {
	}

	public static void write(DatabaseSyncModel model, Writer out) throws IOException, XMLStreamException {
		XMLStreamWriter w = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
		w.writeStartDocument("UTF-8", "1.0");
		w.writeStartElement("syncModel");
		w.writeAttribute("fileSpecVersion", String.valueOf(FILE_SPEC_VERSION));
		w.writeAttribute("version", model.getVersion());
		_attr(w, "name", model.getName());
		_attr(w, "description", model.getDescription());
		_attr(w, "publication", model.getPublicationName());
		_attr(w, "scriptVersion", model.getScriptVersion());
		_writeSchema(w, "consolidatedSchema", model.getConsolidatedSchema());
		_writeSchema(w, "remoteSchema", model.getRemoteSchema());
		w.writeStartElement("defaultSettings");
		_writeSettings(w, model.getDefaultSyncSettings());
		w.writeEndElement();
		for (TableMapping m : model.getTableMappings()) {
			w.writeStartElement("tableMapping");
			_ref(w, "remote", m.getRemoteTable());
			_ref(w, "consolidated", m.getConsolidatedTable());
			_attr(w, "direction", m.getDirection() == null ? null : m.getDirection().name());
			_writeSettings(w, m.getSyncSettings());
			for (ColumnMapping c : m.getMappings()) {
				w.writeStartElement("columnMapping");
				_attr(w, "remote", c.getRemoteColumn() == null ? null : c.getRemoteColumn().getName());
				_ref(w, "consolidated", c.getConsolidatedTable());
				_attr(w, "consolidatedColumn", c.getConsolidatedColumn() == null ? null : c.getConsolidatedColumn().getName());
				w.writeAttribute("enabled", String.valueOf(c.isEnabled()));
				w.writeEndElement();
			}
			w.writeEndElement();
		}
		for (MLEvent e : model.getConnectionEvents()) {
			_writeEvent(w, e, null);
		}
		for (TableMapping m : model.getTableMappings()) {
			for (MLEvent e : model.getTableEvents(m.getRemoteTable())) {
				_writeEvent(w, e, m.getRemoteTable());
			}
		}
		w.writeStartElement("notifier");
		w.writeAttribute("enabled", String.valueOf(model.getNotifierSettings().isEnabled()));
		_ref(w, "table", model.getNotifierSettings().getTableName());
		_attr(w, "pollInterval", model.getNotifierSettings().getPollInterval());
		w.writeAttribute("isolation", String.valueOf(model.getNotifierSettings().getIsolationLevel()));
		w.writeEndElement();
		w.writeStartElement("authentication");
		w.writeAttribute("enabled", String.valueOf(model.getAuthSettings().isEnabled()));
		_attr(w, "type", model.getAuthSettings().getType() == null ? null : model.getAuthSettings().getType().name());
		_attr(w, "host", model.getAuthSettings().getHost());
		_attr(w, "port", model.getAuthSettings().getPort());
		w.writeEndElement();
		w.writeEndElement();
		w.writeEndDocument();
		w.flush();
		out.flush();
	}

	private static void _writeEvent(XMLStreamWriter w, MLEvent e, DTableReference table) throws XMLStreamException {
		MLScript s = e.getUserScript();
		if (s == null) {
			return;
		}
		w.writeStartElement("userScript");
		w.writeAttribute("event", e.getEventID().getEventName());
		_ref(w, "table", table);
		w.writeAttribute("language", s.getType().name());
		w.writeCharacters(s.getText() == null ? "" : s.getText());
		w.writeEndElement();
	}

	private static void _writeSchema(XMLStreamWriter w, String element, DSchema schema) throws XMLStreamException {
		if (schema == null) {
			return;
		}
		w.writeStartElement(element);
		_attr(w, "kind", schema.getFactory() == null || schema.getFactory().getDatabaseKind() == null ? null : schema.getFactory().getDatabaseKind().name());
		for (DTable t : schema.getTables()) {
			w.writeStartElement("table");
			_attr(w, "owner", t.getOwnerName());
			_attr(w, "name", t.getTableName());
			for (DColumn c : t.getColumns()) {
				w.writeStartElement("column");
				_attr(w, "name", c.getName());
				w.writeAttribute("ordinal", String.valueOf(c.getOrdinal()));
				w.writeAttribute("jdbcType", String.valueOf(c.getType().getJdbcType()));
				_attr(w, "typeName", c.getType().getBaseTypeName());
				w.writeAttribute("size", String.valueOf(c.getType().getSize()));
				w.writeAttribute("scale", String.valueOf(c.getType().getScale()));
				w.writeAttribute("nullable", String.valueOf(c.isNullable()));
				w.writeAttribute("primaryKey", String.valueOf(c.isPrimaryKey()));
				_attr(w, "default", c.getDefaultValue());
				w.writeEndElement();
			}
			w.writeEndElement();
		}
		w.writeEndElement();
	}

	private static void _writeSettings(XMLStreamWriter w, SyncSettings settings) throws XMLStreamException {
		if (settings == null) {
			return;
		}
		w.writeStartElement("syncSettings");
		_attr(w, "kind", settings.getDatabaseKind() == null ? null : settings.getDatabaseKind().name());
		for (java.util.Map.Entry<String, String> e : settings.toProperties().entrySet()) {
			w.writeStartElement("setting");
			w.writeAttribute("name", e.getKey());
			w.writeAttribute("value", e.getValue());
			w.writeEndElement();
		}
		w.writeEndElement();
	}

	private static void _attr(XMLStreamWriter w, String name, String value) throws XMLStreamException {
		if (value != null) {
			w.writeAttribute(name, value);
		}
	}

	private static void _ref(XMLStreamWriter w, String prefix, DTableReference ref) throws XMLStreamException {
		if (ref != null) {
			_attr(w, prefix + "Owner", ref.getOwnerName());
			_attr(w, prefix + "Table", ref.getTableName());
		}
	}

	public static DatabaseSyncModel read(Reader in) throws IOException, XMLStreamException, UnsupportedFileSpec {
		XMLStreamReader r = XMLInputFactory.newInstance().createXMLStreamReader(in);
		DatabaseSyncModel model = new DatabaseSyncModel();
		DSchema schema = null;
		DTable table = null;
		TableMapping mapping = null;
		SyncSettings settings = null;
		LinkedHashMap<String, String> props = null;
		boolean inDefault = false;
		while (r.hasNext()) {
			int ev = r.next();
			if (ev == XMLStreamConstants.START_ELEMENT) {
				String n = r.getLocalName();
				if (n.equals("syncModel")) {
					int spec = Integer.parseInt(r.getAttributeValue(null, "fileSpecVersion"));
					if (spec > FILE_SPEC_VERSION) {
						throw new UnsupportedFileSpec("File spec version " + spec + " is newer than " + FILE_SPEC_VERSION);
					}
					model.setFileSpecVersion(spec);
					model.setVersion(r.getAttributeValue(null, "version"));
					model.setName(r.getAttributeValue(null, "name"));
					model.setDescription(r.getAttributeValue(null, "description"));
					model.setPublicationName(r.getAttributeValue(null, "publication"));
					model.setScriptVersion(r.getAttributeValue(null, "scriptVersion"));
				} else if (n.equals("consolidatedSchema") || n.equals("remoteSchema")) {
					String kind = r.getAttributeValue(null, "kind");
					schema = new DSchema(new Factory(kind == null ? null : DatabaseKind.valueOf(kind)));
					if (n.equals("consolidatedSchema")) {
						model.setConsolidatedSchema(schema);
					} else {
						model.setRemoteSchema(schema);
					}
				} else if (n.equals("table")) {
					table = new DTable(r.getAttributeValue(null, "owner"), r.getAttributeValue(null, "name"));
					schema.addTable(table);
				} else if (n.equals("column")) {
					DType type = new DType(_int(r, "jdbcType"), r.getAttributeValue(null, "typeName"), _int(r, "size"), _int(r, "scale"));
					table.addColumn(new DColumn(r.getAttributeValue(null, "name"), _int(r, "ordinal"), type,
							Boolean.parseBoolean(r.getAttributeValue(null, "nullable")), Boolean.parseBoolean(r.getAttributeValue(null, "primaryKey")),
							r.getAttributeValue(null, "default")));
				} else if (n.equals("defaultSettings")) {
					inDefault = true;
				} else if (n.equals("tableMapping")) {
					String dir = r.getAttributeValue(null, "direction");
					mapping = new TableMapping(_readRef(r, "remote"), _readRef(r, "consolidated"), dir == null ? null : MappingDirection.valueOf(dir), null);
				} else if (n.equals("syncSettings")) {
					String kind = r.getAttributeValue(null, "kind");
					settings = new SyncSettings(kind == null ? null : DatabaseKind.valueOf(kind));
					props = new LinkedHashMap<String, String>();
				} else if (n.equals("setting")) {
					props.put(r.getAttributeValue(null, "name"), r.getAttributeValue(null, "value"));
				} else if (n.equals("columnMapping")) {
					String cc = r.getAttributeValue(null, "consolidatedColumn");
					ColumnMapping cm = new ColumnMapping(new DColumnReference(r.getAttributeValue(null, "remote")), _readRef(r, "consolidated"),
							cc == null ? null : new DColumnReference(cc));
					cm.setEnabled(Boolean.parseBoolean(r.getAttributeValue(null, "enabled")));
					mapping.addMapping(cm);
				} else if (n.equals("userScript")) {
					MLEventID id = MLEventID.forEventName(r.getAttributeValue(null, "event"));
					DTableReference ref = _readRef(r, "table");
					MLScriptType language = MLScriptType.valueOf(r.getAttributeValue(null, "language"));
					MLEvent event = ref == null ? new MLConnectionEvent(id) : new MLTableEvent(id, ref);
					event.setUserScript(new MLScript(r.getElementText(), language));
					model.updateEvent(event);
				} else if (n.equals("notifier")) {
					model.getNotifierSettings().setEnabled(Boolean.parseBoolean(r.getAttributeValue(null, "enabled")));
					model.getNotifierSettings().setTableName(_readRef(r, "table"));
					model.getNotifierSettings().setPollInterval(r.getAttributeValue(null, "pollInterval"));
					model.getNotifierSettings().setIsolationLevel(_int(r, "isolation"));
				} else if (n.equals("authentication")) {
					model.getAuthSettings().setEnabled(Boolean.parseBoolean(r.getAttributeValue(null, "enabled")));
					String type = r.getAttributeValue(null, "type");
					model.getAuthSettings().setType(type == null ? null : AuthType.valueOf(type));
					model.getAuthSettings().setHost(r.getAttributeValue(null, "host"));
					model.getAuthSettings().setPort(r.getAttributeValue(null, "port"));
				}
			} else if (ev == XMLStreamConstants.END_ELEMENT) {
				String n = r.getLocalName();
				if (n.equals("syncSettings")) {
					settings.fromProperties(props);
					if (mapping != null) {
						mapping.setSyncSettings(settings);
					} else if (inDefault) {
						model.setDefaultSyncSettings(settings);
					}
				} else if (n.equals("defaultSettings")) {
					inDefault = false;
				} else if (n.equals("tableMapping")) {
					TableMapping[] old = model.getTableMappings();
					TableMapping[] all = java.util.Arrays.copyOf(old, old.length + 1);
					all[old.length] = mapping;
					model.setTableMappings(all);
					mapping = null;
				}
			}
		}
		model.setNeedsSaving(false);
		return model;
	}

	private static int _int(XMLStreamReader r, String name) {
		String v = r.getAttributeValue(null, name);
		return v == null ? 0 : Integer.parseInt(v);
	}

	private static DTableReference _readRef(XMLStreamReader r, String prefix) {
		String table = r.getAttributeValue(null, prefix + "Table");
		return table == null ? null : new DTableReference(r.getAttributeValue(null, prefix + "Owner"), table);
	}
}
