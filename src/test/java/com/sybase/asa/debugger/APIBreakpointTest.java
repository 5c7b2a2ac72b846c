/*
 * Drives the breakpoint calls of API against a nested reply function in place of a remote server.
 * Server answers each request by its first byte. The condition reply comes from a volatile field
 * that the tests change between calls, which steers what checkBreakpointCondition sees. connect
 * builds a fresh API before each test, and disconnect releases it with destroy.
 */
package com.sybase.asa.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The breakpoints of one debuggee connection: set, look up, evaluate the condition, clear.
 * The server answers through a connection that replies to each request by its command byte.
 */
public class APIBreakpointTest {

    /** Reply to the condition request (130). */
    private volatile String _conditionReply = "1";

    private API _api;

    /**
     * command returns the encoded reply bytes directly. getProcedureName turns an id into p
     * followed by the number, which is where the breakpoint name p5:10 comes from.
     */
    private class Server extends NULLConnection {
        public byte[] command(byte[] request, int len) throws DebugException {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(bytes);
                // Masking with 0xff reads the byte as unsigned: 130 does not fit a signed byte, so
                // it is stored as -126 and would never equal 130 without the mask.
                if ((request[0] & 0xff) == 130) {
                    // writeUTF writes a two-byte length followed by the modified UTF-8 bytes of
                    // the reply string.
                    out.writeUTF(_conditionReply);
                } else {
                    // no event pending, request done
                    out.writeInt(request[0] == 102 ? 0 : 1);
                }
                return bytes.toByteArray();
            } catch (IOException e) {
                // Writing to a ByteArrayOutputStream does not raise IOException in practice, but
                // the checked exception must still be wrapped, since command may only throw
                // DebugException.
                throw new DebugException(e);
            }
        }

        public String getProcedureName(long procedureID) {
            return "p" + procedureID;
        }
    }

    @Before
    public void connect() throws DebugException {
        Util.initResources();
        _api = new API(7, new Server(), "srv-db");
    }

    @After
    public void disconnect() {
        _api.destroy();
    }

    @Test
    public void setFindAndClear() throws DebugException {
        DebugPosition where = new DebugPosition(_api, 5, 10);
        _api.setBreakpoint(where, "", 0, true);
        // A new but equal position finds the breakpoint and the neighbouring position does not, so
        // lookup compares positions by value, not by identity.
        assertTrue(_api.hasBreakpointAt(new DebugPosition(_api, 5, 10)));
        assertFalse(_api.hasBreakpointAt(new DebugPosition(_api, 5, 11)));
        // Procedure 5 becomes p5 through getProcedureName, and 10 follows after a colon.
        assertEquals("p5:10", _api.GetBreakAt(where).GetName());

        _api.clearBreakpoint(new DebugPosition(_api, 5, 10));
        assertFalse(_api.hasBreakpointAt(where));
        assertEquals(0, _api.getBreakpoints().length);
    }

    @Test
    public void conditionDecidesTheStop() throws DebugException {
        DebugPosition where = new DebugPosition(_api, 5, 10);
        assertTrue("no breakpoint, no condition", _api.checkBreakpointCondition(where));
        _api.setBreakpoint(where, "x > 1", 0, true);
        _conditionReply = "1";
        assertTrue(_api.checkBreakpointCondition(where));
        _conditionReply = "0";
        assertFalse(_api.checkBreakpointCondition(where));
        // A reply that is neither 1 nor 0 is treated as a server error. The exception carries the
        // breakpoint's condition text and the reply as its server error.
        _conditionReply = "Column 'x' not found";
        try {
            _api.checkBreakpointCondition(where);
            fail();
        } catch (DebugBreakpointConditionException e) {
            assertEquals("x > 1", e.getCondition());
            assertEquals("Column 'x' not found", e.getServerError());
        }
    }
}
