package welredex.message.rules;

/**
 * Stand-in for the messaging server's receiver of what INIParser reads.
 */
public interface INIParserListener {

    /** A section header <tt>[section]</tt>; the name comes without the brackets. */
    void newSection(String section) throws INIParserException;

    /** A line <tt>key=value</tt>, split at its first '='. */
    void keyValue(String key, String value) throws INIParserException;
}
