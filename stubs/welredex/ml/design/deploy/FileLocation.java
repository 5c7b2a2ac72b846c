package welredex.ml.design.deploy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.generate.DeployException;
import welredex.ml.design.generate.report.MessageReport;

/**
 * Stand-in for the synchronization design library's file deploy location: texts
 * and SQL (statements separated by "go" lines) are written in the encoding given.
 */
public class FileLocation extends DeployLocation {

	private final String _encoding;

	public FileLocation(File file, String encoding) {
		super(file);
		_encoding = encoding == null ? "UTF-8" : encoding;
	}

	public File getFile() {
		return (File) getLocation();
	}

	public String getEncoding() {
		return _encoding;
	}

	@Override
	public void writeText(String text, StatusCallback callback) throws DeployException {
		try {
			File parent = getFile().getAbsoluteFile().getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			Writer w = new OutputStreamWriter(new FileOutputStream(getFile()), _encoding);
			try {
				w.write(text);
			} finally {
				w.close();
			}
		} catch (IOException e) {
			throw new DeployException("Cannot write " + getFile(), e);
		}
		if (callback != null) {
			callback.reportStatus(new MessageReport("Wrote " + getFile()), this);
		}
	}

	@Override
	public void runSQL(List<String> statements, StatusCallback callback) throws DeployException {
		StringBuilder sb = new StringBuilder();
		for (String s : statements) {
			sb.append(s).append("\ngo\n\n");
		}
		writeText(sb.toString(), callback);
	}
}
