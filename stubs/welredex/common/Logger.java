package welredex.common;

import java.util.Properties;

/**
 * Stand-in for the messaging server's logger: writes prefixed lines to standard error.
 */
public class Logger {

    private final String _name;
    private final String _prefix;

    private Logger(String name, String prefix) {
        _name = name;
        _prefix = prefix;
    }

    /** Returns a logger for the named component; the properties are not consulted. */
    public static Logger getLocalizedLogger(String name, Properties props, String prefix) {
        return new Logger(name, prefix == null ? "" : prefix);
    }

    public void log(String text) {
        System.err.println(_name + ": " + _prefix + text);
    }
}
