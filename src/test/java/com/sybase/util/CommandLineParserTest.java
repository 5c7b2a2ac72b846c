/*
 * Parses argument arrays against the shared OPTIONS table and checks the CommandLineOption array
 * it returns in argument order. Each switch keeps its id and value, and integer values are
 * converted. Unknown switches and bare arguments come back with id -1, and repeated protocol
 * switches fold into one chain. A missing or non-numeric value raises IllegalArgumentException.
 */
package com.sybase.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The command line rules the console, the profiler and the messaging agent
 * read their switches by.
 */
public class CommandLineParserTest
{
    // name, type, id as the console declares them: 1 takes a string, 2 an integer, 0 nothing
    private static final CommandLineOptionMetaData[] OPTIONS = {
        new CommandLineOptionMetaData("c", 1, 0),
        new CommandLineOptionMetaData("port", 2, 6),
        new CommandLineOptionMetaData("odbc", 0, 5),
        new CommandLineOptionMetaData("iu", 4, 7),
        new CommandLineOptionMetaData("x", 5, 18) };

    @Test
    public void switchesComeBackInOrderWithTheirValues()
    {
        // Nine arguments give six options: -c, -port and -iu each consume the next argument, while
        // -odbc, -zz and file stand alone.
        CommandLineOption[] cl = CommandLineParser.parse("dbconsole",
            new String[] { "-c", "uid=dba;pwd=sql", "-odbc", "-port", "2638", "-iu", "64k", "-zz", "file" },
            OPTIONS);
        assertEquals(6, cl.length);
        assertEquals(0, cl[0].getID());
        assertEquals("uid=dba;pwd=sql", cl[0].getValue());
        assertEquals(5, cl[1].getID());
        assertNull(cl[1].getValue());
        assertEquals(6, cl[2].getID());
        assertEquals(2638, cl[2].getIntValue());
        // Type 4 accepts a k suffix, so 64k reads as 64 * 1024 = 65536.
        assertEquals(64 * 1024, cl[3].getIntValue());
        // an undescribed switch and a bare argument both come back as unknown
        assertEquals(-1, cl[4].getID());
        assertEquals(-1, cl[5].getID());
        // No arguments give null, not an empty array.
        assertNull(CommandLineParser.parse("dbconsole", new String[0], OPTIONS));
    }

    @Test
    public void missingOrBadValuesAreRejected()
    {
        try {
            CommandLineParser.parse("dbconsole", new String[] { "-c" }, OPTIONS);
            fail("a switch without its value was taken");
        }
        catch (IllegalArgumentException e) {
            // The message names the switch that lacked its value.
            assertTrue(e.getMessage().indexOf("-c") >= 0);
        }
        try {
            // A non-numeric value for an integer switch is rejected as well.
            CommandLineParser.parse("dbconsole", new String[] { "-port", "abc" }, OPTIONS);
            fail("a port that is no number was taken");
        }
        catch (IllegalArgumentException e) {
        }
    }

    @Test
    public void repeatedProtocolSwitchesFormOneChain()
    {
        // Both -x switches fold into a single option: the first holds tcpip with its parameters,
        // and the second is reached through getNextProtocol.
        CommandLineOption[] cl = CommandLineParser.parse("qaagent",
            new String[] { "-x", "tcpip(host=alpha;port=2439)", "-x", "http" }, OPTIONS);
        assertEquals(1, cl.length);
        ProtocolOption first = (ProtocolOption) cl[0];
        assertEquals("tcpip", first.getProtocolName());
        assertEquals(2, first.getParameterCount());
        // Parameters are indexed in written order, so port, after host at 0, is index 1.
        assertEquals("port", first.getParameterName(1));
        assertEquals("2439", first.getParameterValue(1));
        ProtocolOption second = first.getNextProtocol();
        assertEquals("http", second.getProtocolName());
        // A protocol written without parentheses has no parameters, and the last link has no next
        // protocol.
        assertEquals(0, second.getParameterCount());
        assertNull(second.getNextProtocol());
    }
}
