package welredex.message.rules;

/**
 * Stand-in for the messaging server's exception for a rule file that is not in INI form.
 */
public class INIParserException extends Exception {

    public INIParserException(String message) {
        super(message);
    }
}
