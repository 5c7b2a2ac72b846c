package com.sybase.util;

import java.util.ArrayList;

/**
 * A protocol switch such as -x tcpip(host=server;port=2439): the protocol
 * name and its name=value parameters. Each further use of the same switch
 * on one command line is chained on as the next protocol.
 */
public class ProtocolOption extends CommandLineOption
{
    private String _protocolName;
    private ArrayList _names = new ArrayList();
    private ArrayList _values = new ArrayList();
    private ProtocolOption _next = null;

    /**
     * @throws IllegalArgumentException if the brackets do not match or a
     *         parameter has no '='
     */
    ProtocolOption(int id, String value)
    {
        super(id, value);
        int open = value.indexOf('(');
        if (open < 0)
            open = value.indexOf('{');
        if (open < 0) {
            _protocolName = value.trim();
            return;
        }
        char close = value.charAt(open) == '(' ? ')' : '}';
        if (value.charAt(value.length() - 1) != close)
            throw new IllegalArgumentException(value);
        _protocolName = value.substring(0, open).trim();
        String[] params = value.substring(open + 1, value.length() - 1).split(";");
        for (int i = 0; i < params.length; i++) {
            if (params[i].trim().length() == 0)
                continue;
            int eq = params[i].indexOf('=');
            if (eq < 0)
                throw new IllegalArgumentException(value);
            _names.add(params[i].substring(0, eq).trim());
            _values.add(params[i].substring(eq + 1).trim());
        }
    }

    public String getProtocolName()
    {
        return _protocolName;
    }

    public int getParameterCount()
    {
        return _names.size();
    }

    public String getParameterName(int i)
    {
        return (String) _names.get(i);
    }

    public String getParameterValue(int i)
    {
        return (String) _values.get(i);
    }

    /** the protocol given by the next use of the switch, or null */
    public ProtocolOption getNextProtocol()
    {
        return _next;
    }

    void append(ProtocolOption option)
    {
        ProtocolOption last = this;
        while (last._next != null)
            last = last._next;
        last._next = option;
    }
}
