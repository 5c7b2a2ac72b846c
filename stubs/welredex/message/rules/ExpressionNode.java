package welredex.message.rules;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the messaging server's parsed rule condition: a tree of operators over names
 * (message properties and ias_ message attributes) and literals.
 */
public class ExpressionNode {

    /** The kinds of node. */
    public enum Kind {
        /** text: the name. */
        NAME,
        /** text: the string. */
        STRING,
        /** text: the number as written. */
        NUMBER,
        NULL,
        /** text: TRUE or FALSE. */
        BOOLEAN,
        /** text: AND or OR; two operands. */
        LOGICAL,
        /** one operand. */
        NOT,
        /** text: the comparison operator; two operands. */
        COMPARE,
        /** text: + - * /; two operands. */
        ARITHMETIC,
        /** one operand. */
        NEGATE,
        /** operands: value, pattern and maybe escape; negated for NOT LIKE. */
        LIKE,
        /** operands: value, low, high. */
        BETWEEN,
        /** operands: value, then the list. */
        IN,
        /** one operand. */
        IS_NULL,
        /** text: the function name; operands: the arguments. */
        FUNCTION
    }

    private final Kind _kind;
    private final String _text;
    private final boolean _negated;
    private final List<ExpressionNode> _operands;

    ExpressionNode(Kind kind, String text, boolean negated, ExpressionNode... operands) {
        _kind = kind;
        _text = text;
        _negated = negated;
        _operands = Collections.unmodifiableList(Arrays.asList(operands));
    }

    public Kind getKind() {
        return _kind;
    }

    public String getText() {
        return _text;
    }

    /** True for NOT LIKE, NOT BETWEEN, NOT IN and IS NOT NULL. */
    public boolean isNegated() {
        return _negated;
    }

    public List<ExpressionNode> getOperands() {
        return _operands;
    }
}
