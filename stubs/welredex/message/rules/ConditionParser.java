package welredex.message.rules;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the messaging server's rule condition parser. Parses the SQL-like condition
 * syntax of rules and message searches:
 * <pre>
 * condition  := and { OR and }
 * and        := not { AND not }
 * not        := NOT not | predicate
 * predicate  := value [ compare value | [NOT] LIKE value [ESCAPE value]
 *                     | [NOT] BETWEEN value AND value | [NOT] IN ( value {, value} )
 *                     | IS [NOT] NULL ]
 * value      := term { (+|-) term } ;  term := factor { (*|/) factor }
 * factor     := - factor | ( condition ) | 'string' | number | NULL | TRUE | FALSE
 *             | name | name ( [value {, value}] )
 * </pre>
 */
public class ConditionParser extends Parser {

    private static final String[] COMPARE = { "=", "<>", "!=", "<=", ">=", "<", ">" };

    public ConditionParser() {
    }

    public ExpressionNode parseCondition(String condition) throws ParserException {
        start(condition);
        ExpressionNode node = or();
        expectEnd();
        return node;
    }

    private ExpressionNode or() throws ParserException {
        ExpressionNode left = and();
        while (acceptKeyword("OR")) {
            left = new ExpressionNode(ExpressionNode.Kind.LOGICAL, "OR", false, left, and());
        }
        return left;
    }

    private ExpressionNode and() throws ParserException {
        ExpressionNode left = not();
        while (acceptKeyword("AND")) {
            left = new ExpressionNode(ExpressionNode.Kind.LOGICAL, "AND", false, left, not());
        }
        return left;
    }

    private ExpressionNode not() throws ParserException {
        if (acceptKeyword("NOT")) {
            return new ExpressionNode(ExpressionNode.Kind.NOT, "NOT", false, not());
        }
        return predicate();
    }

    private ExpressionNode predicate() throws ParserException {
        ExpressionNode value = value();
        for (String op : COMPARE) {
            if (acceptOperator(op)) {
                return new ExpressionNode(ExpressionNode.Kind.COMPARE, op.equals("!=") ? "<>" : op, false,
                                          value, value());
            }
        }
        if (acceptKeyword("IS")) {
            boolean negated = acceptKeyword("NOT");
            expectKeyword("NULL");
            return new ExpressionNode(ExpressionNode.Kind.IS_NULL, "IS NULL", negated, value);
        }
        boolean negated = acceptKeyword("NOT");
        if (acceptKeyword("LIKE")) {
            ExpressionNode pattern = value();
            if (acceptKeyword("ESCAPE")) {
                return new ExpressionNode(ExpressionNode.Kind.LIKE, "LIKE", negated, value, pattern, value());
            }
            return new ExpressionNode(ExpressionNode.Kind.LIKE, "LIKE", negated, value, pattern);
        }
        if (acceptKeyword("BETWEEN")) {
            ExpressionNode low = value();
            expectKeyword("AND");
            return new ExpressionNode(ExpressionNode.Kind.BETWEEN, "BETWEEN", negated, value, low, value());
        }
        if (acceptKeyword("IN")) {
            expectOperator("(");
            List<ExpressionNode> list = new ArrayList<ExpressionNode>();
            list.add(value);
            do {
                list.add(value());
            } while (acceptOperator(","));
            expectOperator(")");
            return new ExpressionNode(ExpressionNode.Kind.IN, "IN", negated,
                                      list.toArray(new ExpressionNode[list.size()]));
        }
        if (negated) {
            throw unexpected("LIKE, BETWEEN or IN");
        }
        return value;
    }

    private ExpressionNode value() throws ParserException {
        ExpressionNode left = term();
        while (true) {
            if (acceptOperator("+")) {
                left = new ExpressionNode(ExpressionNode.Kind.ARITHMETIC, "+", false, left, term());
            } else if (acceptOperator("-")) {
                left = new ExpressionNode(ExpressionNode.Kind.ARITHMETIC, "-", false, left, term());
            } else {
                return left;
            }
        }
    }

    private ExpressionNode term() throws ParserException {
        ExpressionNode left = factor();
        while (true) {
            if (acceptOperator("*")) {
                left = new ExpressionNode(ExpressionNode.Kind.ARITHMETIC, "*", false, left, factor());
            } else if (acceptOperator("/")) {
                left = new ExpressionNode(ExpressionNode.Kind.ARITHMETIC, "/", false, left, factor());
            } else {
                return left;
            }
        }
    }

    private ExpressionNode factor() throws ParserException {
        if (acceptOperator("-")) {
            return new ExpressionNode(ExpressionNode.Kind.NEGATE, "-", false, factor());
        }
        if (acceptOperator("(")) {
            ExpressionNode inner = or();
            expectOperator(")");
            return inner;
        }
        Token t = peek();
        switch (t.kind) {
            case STRING:
                next();
                return new ExpressionNode(ExpressionNode.Kind.STRING, t.text, false);
            case NUMBER:
                next();
                try {
                    Double.parseDouble(t.text);
                } catch (NumberFormatException e) {
                    throw new ParserException("Bad number '" + t.text + "' at " + t.position);
                }
                return new ExpressionNode(ExpressionNode.Kind.NUMBER, t.text, false);
            case NAME:
                if (isReserved(t.text)) {
                    if (t.text.equalsIgnoreCase("NULL")) {
                        next();
                        return new ExpressionNode(ExpressionNode.Kind.NULL, "NULL", false);
                    }
                    if (t.text.equalsIgnoreCase("TRUE") || t.text.equalsIgnoreCase("FALSE")) {
                        next();
                        return new ExpressionNode(ExpressionNode.Kind.BOOLEAN, t.text.toUpperCase(), false);
                    }
                    throw unexpected("a value");
                }
                next();
                if (acceptOperator("(")) {
                    List<ExpressionNode> args = new ArrayList<ExpressionNode>();
                    if (!acceptOperator(")")) {
                        do {
                            args.add(value());
                        } while (acceptOperator(","));
                        expectOperator(")");
                    }
                    return new ExpressionNode(ExpressionNode.Kind.FUNCTION, t.text, false,
                                              args.toArray(new ExpressionNode[args.size()]));
                }
                return new ExpressionNode(ExpressionNode.Kind.NAME, t.text, false);
            default:
                throw unexpected("a value");
        }
    }

    private static boolean isReserved(String word) {
        for (String r : new String[] { "AND", "OR", "NOT", "LIKE", "BETWEEN", "IN", "IS", "NULL",
                                       "ESCAPE", "TRUE", "FALSE" }) {
            if (r.equalsIgnoreCase(word)) {
                return true;
            }
        }
        return false;
    }
}
