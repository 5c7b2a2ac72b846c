package com.sybase.sqlanywhere.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * MessageText fills {n} slots and keeps everything else, because the same
 * patterns are used for user messages and for SQL with quoted slots.
 */
public class MessageTextTest {

    @Test
    public void fillsSlotsAndKeepsQuotes() {
        assertEquals("SELECT * FROM t WHERE u.user_name = 'DBA' AND t.table_name = 'T'",
            MessageText.format("SELECT * FROM t WHERE u.user_name = '{1}' AND t.table_name = '{0}'",
                new Object[] { "T", "DBA" }));
        assertEquals("The file 'a.db' does not exist. a.db",
            new MessageText("The file '{0}' does not exist. {0}", "a.db").toString());
        assertEquals("1234 bytes", MessageText.format("{0} bytes", new Object[] { 1234 }));
    }

    @Test
    public void leavesOtherBracesAndMissingArgumentsAlone() {
        assertEquals("{fn now()} null {2} {x}",
            MessageText.format("{fn now()} {0} {2} {x}", new Object[] { null, "unused" }));
    }
}
