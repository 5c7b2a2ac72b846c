package com.sybase.qanywhere;

/**
 * The condition of a rule: an expression over message properties that a message must meet.
 */
public class Condition {

    private String _expression;

    /**
     * Default constructor: an empty expression.
     */
    public Condition() {
        _expression = "";
    }

    /**
     * Copy constructor
     * @param condition
     */
    public Condition(Condition condition) {
        _expression = condition._expression;
    }

    /**
     * @return the condition expression
     */
    public String getExpression() {
        return _expression;
    }

    /**
     * @param expression the condition expression
     */
    public void setExpression(String expression) {
        _expression = expression;
    }
}
