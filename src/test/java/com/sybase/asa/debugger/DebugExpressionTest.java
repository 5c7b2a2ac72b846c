/*
 * Evaluates expression strings with DebugExpression and compares the toString of each result. The
 * cases cover arithmetic precedence, shifts and bitwise xor, comparisons and logic, the
 * conditional operator, string concatenation, and malformed inputs that must raise DebugException.
 */
package com.sybase.asa.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Evaluation of debugger expressions: precedence, operators and errors.
 */
public class DebugExpressionTest {

    @BeforeClass
    public static void resources() {
        Util.initResources();
    }

    private static String eval(String expr) throws DebugException {
        // Passing null as the first argument is enough here, because every expression in these
        // tests is made of literals only.
        return new DebugExpression(null, expr).eval().toString();
    }

    @Test
    public void arithmeticFollowsPrecedence() throws DebugException {
        assertEquals("7", eval("1 + 2 * 3"));
        assertEquals("9", eval("(1 + 2) * 3"));
        assertEquals("1", eval("7 % 3"));
        assertEquals("-4", eval("-4"));
        assertEquals("2.5", eval("5 / 2.0"));
        assertEquals("16", eval("1 << 4"));
        // >> keeps the sign bit: -8 shifted right by 3 gives -1, not a large positive number.
        assertEquals("-1", eval("-8 >> 3"));
        // ^ is bitwise xor, not a power: 011 xor 101 gives 110, which is 6.
        assertEquals("6", eval("3 ^ 5"));
    }

    @Test
    public void comparisonsAndLogic() throws DebugException {
        assertEquals("true", eval("3 > 2 && 2 >= 2"));
        assertEquals("false", eval("1 == 2 || 3 != 3"));
        // Integers act as truth values: 1 is true and 0 is false, and the conditional operator
        // picks its branch the same way.
        assertEquals("false", eval("!1"));
        assertEquals("true", eval("!0"));
        assertEquals("true", eval("\"abc\" < \"abd\""));
    }

    @Test
    public void conditionalPicksBranchByCondition() throws DebugException {
        assertEquals("10", eval("1 ? 10 : 20"));
        assertEquals("20", eval("0 ? 10 : 20"));
    }

    @Test
    public void stringsConcatenate() throws DebugException {
        // Evaluation runs left to right: "a" + "b" gives ab, then + 1 appends the number as text.
        assertEquals("ab1", eval("\"a\" + \"b\" + 1"));
        assertEquals("x", eval("'x'"));
    }

    @Test
    public void errors() {
        // In order: a dangling operator, an unclosed parenthesis, an unclosed string, and division
        // by zero.
        for (String bad : new String[] { "1 +", "(1", "\"open", "1 / 0" }) {
            try {
                eval(bad);
                fail(bad);
            } catch (DebugException expected) {
            }
        }
    }
}
