package welredex.message.repository;

/**
 * Stand-in for the messaging server's stored property: a named value held for a client
 * (a row of the global property table).
 */
public class PropertyBean {

    private String _client;
    private String _name;
    private String _value;
    private int _modifiers;

    public String getClient() { return _client; }
    public void setClient(String client) { _client = client; }

    public String getName() { return _name; }
    public void setName(String name) { _name = name; }

    public String getValue() { return _value; }
    public void setValue(String value) { _value = value; }

    /** Flag bits: 1 persistent, 2 system property. */
    public int getModifiers() { return _modifiers; }
    public void setModifiers(int modifiers) { _modifiers = modifiers; }
}
