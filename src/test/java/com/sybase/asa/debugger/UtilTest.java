/*
 * Checks Util's display switches and its argument substitution. The switches are static state, so
 * reset turns all five off after each test to keep later tests on decimal output.
 */
package com.sybase.asa.debugger;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/**
 * Value formatting of the debugger: decimal, hex with zero padding, quoted characters.
 */
public class UtilTest {

    @After
    public void reset() {
        Util.DisplayByteHex(false);
        Util.DisplayCharHex(false);
        Util.DisplayCharInt(false);
        Util.DisplayIntHex(false);
        Util.DisplayLongHex(false);
    }

    @Test
    public void formatsValues() {
        assertEquals("-1", Util.ToString((byte) -1));
        assertEquals("'a'", Util.ToString('a'));
        Util.DisplayByteHex(true);
        // Hex output pads to the type's full width: two digits for a byte, four for a char, eight
        // for an int and sixteen for a long. A byte of -1 therefore shows as ff, not ffffffff.
        assertEquals("0xff", Util.ToString((byte) -1));
        assertEquals("0x0a", Util.ToString((byte) 10));
        Util.DisplayCharInt(true);
        assertEquals("97", Util.ToString('a'));
        Util.DisplayCharHex(true);
        // With both char switches on, the hex form wins over the integer form.
        assertEquals("0x0061", Util.ToString('a'));
        Util.DisplayIntHex(true);
        assertEquals("0x000000ff", Util.ToString(255));
        assertEquals("0xffffffff", Util.ToString(-1));
        Util.DisplayLongHex(true);
        assertEquals("0x0000000000000010", Util.ToString(16L));
    }

    @Test
    public void substitutesArguments() {
        assertEquals("Field x not found in class C", Util.Subst2("Field %1 not found in class %2", "x", "C"));
    }
}
