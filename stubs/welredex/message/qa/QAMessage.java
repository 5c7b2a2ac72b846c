package welredex.message.qa;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the messaging client library's message: here only its properties are read.
 */
public class QAMessage {

    private final Map<String, Object> _properties = new LinkedHashMap<String, Object>();

    public Enumeration<String> getPropertyNames() {
        return Collections.enumeration(_properties.keySet());
    }

    /** The value of the named property, or null when the message has none. */
    public Object getObjectProperty(String name) {
        return _properties.get(name);
    }

    public void setObjectProperty(String name, Object value) {
        _properties.put(name, value);
    }
}
