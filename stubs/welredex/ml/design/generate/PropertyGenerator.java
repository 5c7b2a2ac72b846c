package welredex.ml.design.generate;

import java.util.List;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.generate.report.MessageReport;
import welredex.ml.design.notifier.NotifierSettings;

/**
 * Stand-in for the synchronization design library's property generator: the
 * ml_property rows of the model's notifier (server-initiated synchronization),
 * named after the publication.
 */
public class PropertyGenerator {

	private static final PropertyGenerator INSTANCE = new PropertyGenerator();

	public static PropertyGenerator getInstance() {
		return INSTANCE;
	}

	public void updateMLProperties(DatabaseSyncModel model, StatusCallback callback) {
		List<String> properties = model.getGeneratedProperties();
		properties.clear();
		NotifierSettings n = model.getNotifierSettings();
		if (!n.isEnabled() || n.getTableName() == null) {
			return;
		}
		String set = "NOTIFIER(" + model.getPublicationName() + "_notifier)";
		_add(properties, set, "enable", "yes");
		_add(properties, set, "poll_every", n.getPollInterval());
		_add(properties, set, "isolation", String.valueOf(n.getIsolationLevel()));
		_add(properties, set, "request_cursor", "SELECT * FROM " + n.getTableName().getFullName());
		if (callback != null) {
			callback.reportStatus(new MessageReport("Generated " + properties.size() + " notifier properties"), this);
		}
	}

	private static void _add(List<String> properties, String set, String name, String value) {
		properties.add("INSERT INTO ml_property( component_name, property_set_name, property_name, property_value ) VALUES( 'SIS', "
				+ _quote(set) + ", " + _quote(name) + ", " + _quote(value) + " )");
	}

	private static String _quote(String s) {
		return s == null ? "NULL" : "'" + s.replace("'", "''") + "'";
	}
}
