/*
 * Reads plan text into automata objects through Parser with the automata package as the place
 * where class names are looked up. In the plans shown, "(Name args)" builds one object, an "i"
 * suffix marks an integer, quoted text is a string, "[Name n ...]" builds an array of n elements,
 * and "#0" refers back to an object already read. A cut-off plan or an init that throws surfaces
 * as SyntaxException.
 */
package com.sybase.asa.ultralite.automata;

import static org.junit.Assert.*;

import com.sybase.asa.ultralite.Message;
import com.sybase.asa.ultralite.Parser;
import com.sybase.asa.ultralite.SyntaxException;

import java.io.StringReader;

import org.junit.Test;

/**
 * Reading a persisted plan into the automata objects, as Statement.doParseFromStream does.
 */
public class PlanParserTest {

    private static final String PACKAGE = "com.sybase.asa.ultralite.automata";

    /**
     * Messages from the session are ignored here. The session is still needed because the parsed
     * objects are handed to it.
     */
    private final Analyzer _session = new Analyzer(new Message() {
        public void emitMessage(Location location, int code, String parm) {
        }
    });

    private Object parse(String plan) throws Exception {
        // read() returns a holder whose obj is the top-level object built from the text.
        return new Parser(new StringReader(plan), PACKAGE, null, _session).read().obj;
    }

    @Test
    public void buildsNestedObjectsAndHandsThemTheSession() throws Exception {
        ExprConstant constant = (ExprConstant) parse("(ExprConstant \"abc\" (DomainUse 9i 20i))");
        assertEquals("abc", constant._value);
        DomainUse domain = constant.getDomain();
        assertEquals(9, domain.getDomainId());
        assertEquals(20, domain.getLength());
        // When the third integer is omitted, the scale defaults to 0.
        assertEquals(0, domain.getScale());

        DomainUse numeric = (DomainUse) parse("(DomainUse 3i 10i 2i)");
        assertEquals(10, numeric.getLength());
        assertEquals(2, numeric.getScale());
    }

    @Test
    public void referenceReusesAnEarlierObject() throws Exception {
        DomainUse[] pair = (DomainUse[]) parse("[DomainUse 2 (DomainUse 7i 4000i) #0]");
        assertSame(pair[0], pair[1]);
        // The shared object is the one built first. The 4000 given for domain 7 reads back as
        // 2048, which this assertion pins down.
        assertEquals(2048, pair[0].getLength());
    }

    @Test
    public void truncatedPlanIsASyntaxError() throws Exception {
        try {
            parse("(DomainUse 9i\n 20i");
            fail();
        } catch (SyntaxException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Premature end-of-file at line 2"));
        }
    }

    @Test
    public void failingInitIsReportedWithItsCause() throws Exception {
        try {
            // A string where the domain id is expected makes the object's init fail. The cause
            // arrives wrapped as InvocationTargetException from the reflective call.
            parse("(DomainUse \"x\" 1i)");
            fail();
        } catch (SyntaxException e) {
            assertTrue(e.getMessage().startsWith("Could not initialize object"));
            assertTrue(e.getWrappedException() instanceof java.lang.reflect.InvocationTargetException);
        }
    }
}
