package welredex.message.rules;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Stand-in for the messaging server's reader of rule files in INI form: section headers
 * <tt>[name]</tt> and <tt>key=value</tt> lines, handed to the listener in order. Blank lines and
 * lines starting with ';' or '#' are skipped; any other line is an error.
 */
public class INIParser {

    private final Reader _reader;
    private INIParserListener _listener;

    public INIParser(Reader reader) {
        _reader = reader;
    }

    public void setINIParserListener(INIParserListener listener) {
        _listener = listener;
    }

    public void parse() throws IOException, INIParserException {
        BufferedReader in = new BufferedReader(_reader);
        String line;
        int number = 0;
        while ((line = in.readLine()) != null) {
            number++;
            String text = line.trim();
            if (text.length() == 0 || text.startsWith(";") || text.startsWith("#")) {
                continue;
            }
            if (text.startsWith("[")) {
                if (!text.endsWith("]") || text.length() < 3) {
                    throw new INIParserException("Line " + number + ": bad section header: " + text);
                }
                if (_listener != null) {
                    _listener.newSection(text.substring(1, text.length() - 1).trim());
                }
                continue;
            }
            int pos = text.indexOf('=');
            if (pos <= 0) {
                throw new INIParserException("Line " + number + ": expected key=value: " + text);
            }
            if (_listener != null) {
                _listener.keyValue(text.substring(0, pos), text.substring(pos + 1));
            }
        }
    }
}
