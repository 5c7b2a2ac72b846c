/*
 * Checks that UserSqlStmt.getForClass picks the SQL strings out of a class's constants in declared
 * order, along with their parameter types and input domains. It also checks that a missing class
 * yields null with one message. The second test checks that an OutputSupport.Unit keeps a nested
 * unit's text at the point where it was opened, drops a detached unit, and puts includes first
 * when copied into another unit and read back as a stream.
 */
package com.sybase.asa.ultralite;

import static org.junit.Assert.*;

import java.sql.Types;
import java.util.Vector;

import org.junit.Test;

/**
 * The statements ULExtract takes from a class, and the output units the generators write into.
 */
public class ULExtractSupportTest {

    /**
     * Only FIND and ADD are taken, as the size of 2 below shows; the non-SQL string LABEL and the
     * int COUNT are skipped. The '?' inside the quoted literal of FIND is not a parameter, and
     * ADD's leading space and lower case still count as SQL.
     */
    static class Orders {
        static final String FIND = "SELECT id, note FROM orders WHERE id = ? AND note <> 'why?'";
        static final String ADD = " insert into orders values( ?, ? )";
        static final String LABEL = "Orders";
        static final int COUNT = 2;
    }

    @Test
    public void takesTheSqlStringsOfAClassInOrder() {
        final StringBuilder messages = new StringBuilder();
        Message msg = new Message() {
            public void emitMessage(Location location, int code, String parm) {
                messages.append(code);
            }
        };
        Vector stmts = UserSqlStmt.getForClass(Orders.class.getName(), msg);
        assertEquals(2, stmts.size());
        UserSqlStmt find = (UserSqlStmt) stmts.get(0);
        assertTrue(find._stmt.startsWith("SELECT"));
        // Exactly one parameter type, which shows that the quoted '?' is not counted.
        assertEquals(1, find._sqlTypes.length);
        assertEquals(Types.VARCHAR, find._sqlTypes[0]);
        UserSqlStmt add = (UserSqlStmt) stmts.get(1);
        assertTrue(add._stmt.startsWith("insert"));
        assertEquals(2, add._inputDomains.length);

        // The valid class raised no messages, so the single "0" is the one message, with code 0,
        // for the unknown class.
        assertNull(UserSqlStmt.getForClass("no.such.Clazz", msg));
        assertEquals("0", messages.toString());
    }

    @Test
    public void nestedUnitsKeepTheirPlaceAndIncludesComeFirst() {
        OutputSupport.Unit file = new OutputSupport.Unit((String) null);
        file.outLine("int a;");
        // Opened after "int a;", so its text lands there even though "int c;" is written to the
        // parent before "int b;".
        OutputSupport.Unit locals = file.openNestedUnit();
        file.outLine("int c;");
        locals.outLine("int b;");
        file.AddInclude("#include \"x.h\"\n");
        OutputSupport.Unit other = file.openNestedUnit();
        other.outLine("int d;");
        // detachFromParent returns the parent, and "int d;" is absent from the output.
        assertSame(file, other.detachFromParent());

        OutputSupport.Unit copy = new OutputSupport.Unit((String) null);
        copy.outUnit(file);
        OutputSupport.Unit.UnitInput in = copy.makeIntoInputStream();
        // in.length() sizes the buffer so a single read takes the whole text.
        byte[] text = new byte[in.length()];
        in.read(text, 0, text.length);
        assertEquals("#include \"x.h\"\nint a;\nint b;\nint c;\n", new String(text));
    }
}
