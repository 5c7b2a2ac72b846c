package welredex.message.rules;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the messaging server's translation of a parsed condition into an SQL search
 * condition over the message table (under its correlation name). The ias_ message attributes
 * become its columns, the IAS_ constants their numbers, and any other name a message property,
 * read from the message property table.
 * Strings are written as literals with quotes doubled; LIKE without ESCAPE takes its pattern
 * literally apart from % and _.
 */
public class SQLExpressionNodeUnparser {

    private static final Map<String, String> COLUMNS = new HashMap<String, String>();
    private static final Map<String, String> CONSTANTS = new HashMap<String, String>();

    static {
        COLUMNS.put("ias_address", "address");
        COLUMNS.put("ias_originator", "originator");
        COLUMNS.put("ias_priority", "priority");
        COLUMNS.put("ias_status", "status");
        COLUMNS.put("ias_statustime", "status_time");
        COLUMNS.put("ias_expires", "expires");
        COLUMNS.put("ias_messageid", "msgid");
        COLUMNS.put("ias_transmissionstatus", "syncstatus");
        COLUMNS.put("ias_contenttype", "kind");
        CONSTANTS.put("ias_pending_state", "1");
        CONSTANTS.put("ias_receiving_state", "10");
        CONSTANTS.put("ias_final_state", "30");
        CONSTANTS.put("ias_expired_state", "30");
        CONSTANTS.put("ias_cancelled_state", "40");
        CONSTANTS.put("ias_unreceivable_state", "50");
        CONSTANTS.put("ias_received_state", "60");
        CONSTANTS.put("ias_untransmitted", "0");
        CONSTANTS.put("ias_transmitted", "1");
        CONSTANTS.put("ias_do_not_transmit", "2");
        CONSTANTS.put("ias_transmit", "3");
        CONSTANTS.put("ias_binary_content", "1");
        CONSTANTS.put("ias_text_content", "2");
    }

    private final String _messagePropTable;
    private final String _messageCorrelationName;
    private final HashSet<String> _propertyReferences = new HashSet<String>();

    /** The global property table, server name and properties are not needed by the stand-in. */
    public SQLExpressionNodeUnparser(String messagePropTable, String messageCorrelationName,
                                     String globalPropTable, String serverName, Properties props) {
        _messagePropTable = messagePropTable;
        _messageCorrelationName = messageCorrelationName;
    }

    public String unparse(ExpressionNode node) throws Parser.ParserException {
        StringBuilder sb = new StringBuilder();
        write(node, sb);
        return sb.toString();
    }

    /** The message property names the conditions unparsed so far read. */
    public HashSet<String> getPropertyReferences() {
        return _propertyReferences;
    }

    private void write(ExpressionNode node, StringBuilder sb) throws Parser.ParserException {
        java.util.List<ExpressionNode> ops = node.getOperands();
        switch (node.getKind()) {
            case NAME:
                writeName(node.getText(), sb);
                break;
            case STRING:
                sb.append('\'').append(node.getText().replace("'", "''")).append('\'');
                break;
            case NUMBER:
            case NULL:
            case BOOLEAN:
                sb.append(node.getText());
                break;
            case LOGICAL:
            case COMPARE:
            case ARITHMETIC:
                sb.append('(');
                write(ops.get(0), sb);
                sb.append(' ').append(node.getText()).append(' ');
                write(ops.get(1), sb);
                sb.append(')');
                break;
            case NOT:
                sb.append("(NOT ");
                write(ops.get(0), sb);
                sb.append(')');
                break;
            case NEGATE:
                sb.append("(-");
                write(ops.get(0), sb);
                sb.append(')');
                break;
            case LIKE:
                sb.append('(');
                write(ops.get(0), sb);
                sb.append(node.isNegated() ? " NOT LIKE " : " LIKE ");
                write(ops.get(1), sb);
                sb.append(" ESCAPE ");
                if (ops.size() > 2) {
                    write(ops.get(2), sb);
                } else {
                    sb.append("''");
                }
                sb.append(')');
                break;
            case BETWEEN:
                sb.append('(');
                write(ops.get(0), sb);
                sb.append(node.isNegated() ? " NOT BETWEEN " : " BETWEEN ");
                write(ops.get(1), sb);
                sb.append(" AND ");
                write(ops.get(2), sb);
                sb.append(')');
                break;
            case IN:
                sb.append('(');
                write(ops.get(0), sb);
                sb.append(node.isNegated() ? " NOT IN (" : " IN (");
                for (int i = 1; i < ops.size(); i++) {
                    if (i > 1) {
                        sb.append(", ");
                    }
                    write(ops.get(i), sb);
                }
                sb.append("))");
                break;
            case IS_NULL:
                sb.append('(');
                write(ops.get(0), sb);
                sb.append(node.isNegated() ? " IS NOT NULL)" : " IS NULL)");
                break;
            case FUNCTION:
                sb.append(node.getText()).append('(');
                for (int i = 0; i < ops.size(); i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    write(ops.get(i), sb);
                }
                sb.append(')');
                break;
            default:
                throw new Parser.ParserException("Cannot translate " + node.getKind());
        }
    }

    private void writeName(String name, StringBuilder sb) throws Parser.ParserException {
        String key = name.toLowerCase(Locale.ROOT);
        if (COLUMNS.containsKey(key)) {
            sb.append(_messageCorrelationName).append('.').append(COLUMNS.get(key));
        } else if (key.equals("ias_contentsize")) {
            sb.append("OCTET_LENGTH(").append(_messageCorrelationName).append(".content)");
        } else if (CONSTANTS.containsKey(key)) {
            sb.append(CONSTANTS.get(key));
        } else {
            _propertyReferences.add(name);
            sb.append("(SELECT p.prop_value FROM ").append(_messagePropTable)
              .append(" p WHERE p.msgid = ").append(_messageCorrelationName)
              .append(".msgid AND p.name = '").append(name.replace("'", "''")).append("')");
        }
    }
}
