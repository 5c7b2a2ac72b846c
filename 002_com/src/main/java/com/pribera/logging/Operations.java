package com.pribera.logging;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * The operations read from a database server's request log, and the listeners told
 * when they change.
 * <p>
 * The log has one event per line, fields separated by commas; the last field (SQL or
 * message) may hold commas itself. Blank lines and lines starting with '#' are skipped.
 * <pre>
 * TIME,CONN,EXEC,sql                  connection starts executing a statement
 * TIME,CONN,PREPARE,handle,sql        connection prepares a statement under a handle
 * TIME,CONN,EXECUTE,handle            connection starts executing a prepared statement
 * TIME,CONN,BLOCKED,ms                the running request waited that long for a lock
 * TIME,CONN,DONE[,severity]           the running request ended
 * TIME,CONN,EXPENSIVE,ms,handle,sql   an expensive statement ended after running ms
 * TIME,CONN,TRACE,severity,message    a message written by the connection
 * </pre>
 * TIME is "yyyy-MM-dd HH:mm:ss.SSS", CONN the connection number; a severity of 100
 * or less is an error, 150 or less a warning.
 */
class Operations
{
	static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

	/**
	 * Told of the changes of an Operations.
	 */
	interface Listener
	{
		/** Operations <i>startIndex</i> to <i>endIndex</i> (inclusive) were added. */
		void operationsAdded(int startIndex, int endIndex);

		void allOperationsRemoved();

		/** Reading the log failed; <i>text</i> names the log. */
		void handleIOException(String text, IOException exc);

		/** The operation at <i>modelRow</i> changed, e.g. it ended. */
		void operationUpdated(int modelRow, Operation operation);

		void profilingDataUpdated(Vector<ProfilingSummaryData> summaries,
			Vector<ProfilingLineData> lines, ProfilingSource source, boolean isServerSideError);

		/** A connection was seen for the first time. */
		void connectionAdded(int connectionId);
	}

	private final boolean _onEventThread;
	private final ArrayList<Operation> _operations = new ArrayList<Operation>();
	private final ArrayList<Listener> _listeners = new ArrayList<Listener>();
	private final HashSet<Integer> _connections = new HashSet<Integer>();

	/**
	 * @param onEventThread If <code>true</code>, listeners are told on the Swing event thread.
	 */
	Operations(boolean onEventThread)
	{
		_onEventThread = onEventThread;
	}

	void addListener(Listener listener)
	{
		_listeners.add(listener);
	}

	void removeListener(Listener listener)
	{
		_listeners.remove(listener);
	}

	int size()
	{
		return _operations.size();
	}

	/**
	 * Returns the operation at the index, or <code>null</code> if there is none.
	 */
	Operation getOperation(int index)
	{
		if (index < 0 || index >= _operations.size())
			return null;
		return _operations.get(index);
	}

	/**
	 * Returns the index of the operation, or -1.
	 */
	int getOperationIndex(Operation operation)
	{
		for (int i = 0; i < _operations.size(); i++)
		{
			if (_operations.get(i) == operation)
				return i;
		}
		return -1;
	}

	/**
	 * Replaces the operations with those of the log file. A failure to read it is
	 * handed to the listeners and leaves no operations.
	 */
	void load(File logFile)
	{
		if (!_operations.isEmpty())
		{
			_operations.clear();
			_connections.clear();
			fire(l -> l.allOperationsRemoved());
		}
		ArrayList<Operation> ops;
		try
		{
			ops = read(logFile);
		}
		catch (IOException e)
		{
			fire(l -> l.handleIOException(logFile.getPath(), e));
			return;
		}
		for (Operation op : ops)
		{
			if (_connections.add(op.getConnectionId()))
				fire(l -> l.connectionAdded(op.getConnectionId()));
		}
		_operations.addAll(ops);
		if (!ops.isEmpty())
			fire(l -> l.operationsAdded(0, ops.size() - 1));
	}

	/**
	 * Writes the SQL of every statement of the log file, one per line and each ended by
	 * ';', into "statements.sql" in the folder.
	 */
	void extractExtraData(File logFile, File extractDir) throws IOException
	{
		ArrayList<Operation> ops = read(logFile);
		PrintWriter out = new PrintWriter(new OutputStreamWriter(
			new FileOutputStream(new File(extractDir, "statements.sql")), StandardCharsets.UTF_8));
		try
		{
			for (Operation op : ops)
			{
				if (!(op instanceof UserTraceOperation) && op.getText() != null)
					out.println(op.getText() + ";");
			}
		}
		finally
		{
			out.close();
		}
	}

	private static ArrayList<Operation> read(File logFile) throws IOException
	{
		Reader r = new InputStreamReader(new FileInputStream(logFile), StandardCharsets.UTF_8);
		try
		{
			return parse(r);
		}
		finally
		{
			r.close();
		}
	}

	/**
	 * Parses a request log into its operations, in the order they started.
	 */
	static ArrayList<Operation> parse(Reader reader) throws IOException
	{
		BufferedReader in = new BufferedReader(reader);
		SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_FORMAT);
		ArrayList<Operation> ops = new ArrayList<Operation>();
		HashMap<Integer, Operation> running = new HashMap<Integer, Operation>();
		HashMap<String, String> prepared = new HashMap<String, String>();
		String line;
		int lineNo = 0;
		while ((line = in.readLine()) != null)
		{
			lineNo++;
			if (line.trim().isEmpty() || line.startsWith("#"))
				continue;
			try
			{
				String[] f = line.split(",", 3);
				long time = timeFormat.parse(f[0].trim()).getTime();
				int conn = Integer.parseInt(f[1].trim());
				String[] kind = f[2].split(",", 2);
				String rest = kind.length > 1 ? kind[1] : null;
				String[] a;
				switch (kind[0].trim())
				{
					case "EXEC":
						start(ops, running, new ExecuteStatementOperation(conn, time, rest.trim()));
						break;
					case "PREPARE":
						a = rest.split(",", 2);
						prepared.put(conn + "/" + Long.parseLong(a[0].trim()), a[1].trim());
						break;
					case "EXECUTE":
						long handle = Long.parseLong(rest.trim());
						start(ops, running, new ExecutePreparedStatementOperation(conn, time, handle,
							prepared.get(conn + "/" + handle)));
						break;
					case "BLOCKED":
						runningOf(running, conn).addBlockedTime(Long.parseLong(rest.trim()));
						break;
					case "DONE":
						Operation op = runningOf(running, conn);
						op.setEndTime(time);
						if (rest != null)
							op.setSeverity(Integer.parseInt(rest.trim()));
						running.remove(conn);
						break;
					case "EXPENSIVE":
						a = rest.split(",", 3);
						long elapsed = Long.parseLong(a[0].trim());
						Operation exp = new ExpensiveStatementOperation(conn, time - elapsed,
							Long.parseLong(a[1].trim()), a[2].trim());
						exp.setEndTime(time);
						ops.add(exp);
						break;
					case "TRACE":
						a = rest.split(",", 2);
						ops.add(new UserTraceOperation(conn, time, Integer.parseInt(a[0].trim()), a[1].trim()));
						break;
					default:
						throw new IOException("unknown event \"" + kind[0].trim() + "\"");
				}
			}
			catch (ParseException | RuntimeException | IOException e)
			{
				throw new IOException(lineError("ERR_BAD_LOG_LINE", lineNo, line), e);
			}
		}
		return ops;
	}

	private static void start(ArrayList<Operation> ops, HashMap<Integer, Operation> running, Operation op)
	{
		ops.add(op);
		running.put(op.getConnectionId(), op);
	}

	private static Operation runningOf(HashMap<Integer, Operation> running, int conn) throws IOException
	{
		Operation op = running.get(conn);
		if (op == null)
			throw new IOException("no request of connection " + conn + " is running");
		return op;
	}

	private static String lineError(String key, int lineNo, String line)
	{
		return LoggingBundle.getBundle().get(key, Integer.toString(lineNo), line);
	}

	private interface Event
	{
		void tell(Listener l);
	}

	private void fire(Event event)
	{
		Runnable r = () -> {
			for (Listener l : new ArrayList<Listener>(_listeners))
				event.tell(l);
		};
		if (!_onEventThread || SwingUtilities.isEventDispatchThread())
		{
			r.run();
			return;
		}
		try
		{
			SwingUtilities.invokeAndWait(r);
		}
		catch (InterruptedException | InvocationTargetException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
