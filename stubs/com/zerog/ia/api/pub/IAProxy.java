package com.zerog.ia.api.pub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the installer host's proxy (com.zerog.ia.api.pub): what the host hands to custom
 * code. Variables are held in a map; the services are a console (ConsoleUtils), an error log
 * (CustomError), a GUI handle (GUIAccess), a replay-variable register (ReplayVariableService) and
 * the product registry (ProductRegistryService). Each action has a log record: what install
 * writes to getLogOutput, uninstall reads back from getLogInput.
 */
public class IAProxy implements VariableAccess, ServiceAccess
{
    private static final Pattern VARIABLE = Pattern.compile("\\$([A-Za-z0-9_.\\-]+)\\$");

    private final Map<String, Object> _variables;
    private final Map<Class<?>, Object> _services = new HashMap<Class<?>, Object>();
    private final ByteArrayOutputStream _logRecord = new ByteArrayOutputStream();
    private byte[] _logInput = new byte[0];

    /**
     * @param variables The installer variables, shared with other proxies of the same run.
     */
    public IAProxy(Map<String, Object> variables)
    {
        _variables = variables;
        _services.put(ConsoleUtils.class, new ConsoleUtils());
        _services.put(CustomError.class, new CustomError());
        _services.put(GUIAccess.class, new GUIAccess());
        _services.put(ReplayVariableService.class, new ReplayVariableService());
        _services.put(com.zerog.ia.api.pub.registry.ProductRegistryService.class,
            new com.zerog.ia.api.pub.registry.ProductRegistryService());
    }

    /**
     * Replaces every $NAME$ (letters, digits, '_', '.', '-') by the variable's value; a name
     * that is not set gives "". Other '$' signs stay.
     */
    public String substitute(String text)
    {
        if (text == null)
            return null;
        Matcher m = VARIABLE.matcher(text);
        StringBuffer b = new StringBuffer();
        while (m.find())
        {
            Object value = _variables.get(m.group(1));
            m.appendReplacement(b, Matcher.quoteReplacement(value == null ? "" : value.toString()));
        }
        m.appendTail(b);
        return b.toString();
    }

    public Object getVariable(String name)
    {
        return _variables.get(strip(name));
    }

    public void setVariable(String name, Object value)
    {
        _variables.put(strip(name), value);
    }

    private static String strip(String name)
    {
        if (name.length() > 1 && name.startsWith("$") && name.endsWith("$"))
            return name.substring(1, name.length() - 1);
        return name;
    }

    public Object getService(Class<?> serviceClass)
    {
        return _services.get(serviceClass);
    }

    /** The action's log record, written during install. */
    public DataOutput getLogOutput()
    {
        return new DataOutputStream(_logRecord);
    }

    /** The action's log record as install wrote it, read during uninstall. */
    public DataInput getLogInput()
    {
        return new DataInputStream(new ByteArrayInputStream(_logInput));
    }

    /** What was written to the log record. */
    public byte[] getLogRecord()
    {
        return _logRecord.toByteArray();
    }

    /** Sets the record getLogInput reads, e.g. the one an install wrote. */
    public void setLogInput(byte[] record)
    {
        _logInput = record;
    }
}
