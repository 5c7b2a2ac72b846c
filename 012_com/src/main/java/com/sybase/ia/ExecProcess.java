package com.sybase.ia;

import com.zerog.ia.api.pub.InstallerProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * Runs a command line for a custom action and waits for it. Double quotes group a
 * part with blanks into one argument. The command's output (standard output and error
 * together) is kept, or written to a file when one is given.
 */
public class ExecProcess
{
    private final IALog _log;
    private final File _workingDirectory;
    private boolean _debug = false;
    private String _command;
    private String _outputFile;
    private String[] _environment;
    private String _output;

    /**
     * @param workingDirectory the command's directory, or null for the installer's
     */
    public ExecProcess(IALog log, File workingDirectory)
    {
        _log = log;
        _workingDirectory = workingDirectory;
    }

    /** In debug mode the command, its environment and its output are logged. */
    public void setDebug(boolean debug)
    {
        _debug = debug;
    }

    /**
     * @param outputFile file the output goes to, or null or "" to keep it
     * @param environment "NAME=value" entries added to the installer's environment, or null
     */
    public void setCommand(String command, String outputFile, String[] environment)
    {
        _command = command;
        _outputFile = outputFile;
        _environment = environment;
    }

    /**
     * As {@link #setCommand(String, String, String[])}; the output of the command goes to
     * <i>errorFile</i> instead when that is given.
     */
    public void setCommand(String command, String outputFile, String errorFile, String[] environment)
    {
        setCommand(command, (errorFile != null && errorFile.length() > 0) ? errorFile : outputFile, environment);
    }

    /** Runs the command and returns its exit status, or -1 if it could not be run. */
    public int execAndWait()
    {
        return execAndWait(null, 0);
    }

    /**
     * Runs the command and returns its exit status, or -1 if it could not be run, moving the
     * installer's progress bar over the expected seconds while it runs.
     */
    public int execAndWait(InstallerProxy proxy, int expectedSeconds)
    {
        try
        {
            return run(proxy, expectedSeconds);
        }
        catch (IOException | InterruptedException e)
        {
            _log.log(97, "ExecProcess: " + _command + ": " + e);
            _output = e.toString();
            return -1;
        }
    }

    private int run(InstallerProxy proxy, int expectedSeconds) throws IOException, InterruptedException
    {
        ProcessBuilder pb = new ProcessBuilder(splitCommand(_command));
        pb.redirectErrorStream(true);
        if (_workingDirectory != null)
            pb.directory(_workingDirectory);
        if (_environment != null)
        {
            Map<String, String> env = pb.environment();
            for (String entry : _environment)
            {
                int eq = entry.indexOf('=');
                if (eq > 0)
                    env.put(entry.substring(0, eq), entry.substring(eq + 1));
            }
        }
        if (_debug)
            _log.log(-2, "ExecProcess: " + pb.command());
        Process process = pb.start();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        OutputStream out = (_outputFile != null && _outputFile.length() > 0)
            ? new FileOutputStream(_outputFile) : buffer;
        Thread pump = new Thread(() -> copy(process.getInputStream(), out));
        pump.start();
        long start = System.currentTimeMillis();
        while (!process.waitFor(1, java.util.concurrent.TimeUnit.SECONDS))
        {
            if (proxy != null && expectedSeconds > 0)
            {
                long seconds = (System.currentTimeMillis() - start) / 1000;
                proxy.setProgressPercentage((int)Math.min(99, seconds * 100 / expectedSeconds));
            }
        }
        pump.join();
        if (out != buffer)
            out.close();
        if (proxy != null && expectedSeconds > 0)
            proxy.setProgressPercentage(100);
        _output = buffer.toString();
        if (_debug && _output.length() > 0)
            _log.log(-2, "ExecProcess output: " + _output);
        return process.exitValue();
    }

    /** The command's output, or "" when it went to a file; null before the command ran. */
    public String getOutput()
    {
        return _output;
    }

    private static void copy(InputStream in, OutputStream out)
    {
        byte[] b = new byte[4096];
        int n;
        try
        {
            while ((n = in.read(b)) != -1)
                out.write(b, 0, n);
        }
        catch (IOException e)
        {
        }
    }

    /** Splits at blanks outside double quotes; the quotes are removed. */
    static ArrayList<String> splitCommand(String command)
    {
        ArrayList<String> args = new ArrayList<String>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        boolean inArg = false;
        for (char c : command.toCharArray())
        {
            if (c == '"')
            {
                quoted = !quoted;
                inArg = true;
            }
            else if (Character.isWhitespace(c) && !quoted)
            {
                if (inArg)
                    args.add(cur.toString());
                cur.setLength(0);
                inArg = false;
            }
            else
            {
                cur.append(c);
                inArg = true;
            }
        }
        if (inArg)
            args.add(cur.toString());
        return args;
    }

    /**
     * Returns the arguments held by the variable (e.g. "$X_ARGS$") with the installer
     * variables in them substituted; a substituted value with a blank is put in double
     * quotes, so it stays one argument.
     */
    public static String getQuotedArguments(InstallerProxy proxy, String variable)
    {
        String args = proxy.substitute(variable);
        StringBuilder b = new StringBuilder();
        int i = 0;
        while (i < args.length())
        {
            int start = args.indexOf('$', i);
            int end = start == -1 ? -1 : args.indexOf('$', start + 1);
            if (end == -1)
            {
                b.append(args, i, args.length());
                break;
            }
            b.append(args, i, start);
            String value = proxy.substitute(args.substring(start, end + 1));
            b.append(value.indexOf(' ') != -1 ? SybaseFileUtil.quotePath(value) : value);
            i = end + 1;
        }
        return b.toString();
    }
}
