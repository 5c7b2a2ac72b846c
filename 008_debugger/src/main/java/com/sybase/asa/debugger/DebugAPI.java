/*
 * Talks to the database server's Java VM through one IDebugConnection, which is set with
 * SetConnection. Every request goes through Call, which writes the command code and its boxed
 * arguments into a byte array, passes it to the connection's Command and wraps the reply for
 * reading; CallInt, CallString and CallHandles read the first result from that reply. The
 * per-topic methods wrap the handles they get back in DebugClass, DebugField, DebugMethod,
 * DebugThread, DebugFrame and DebugAddress objects, and each of those keeps this instance and
 * calls back into it for its own queries. IO failures surface as DebugException, and after
 * Disconnect requests fail until a new connection is set.
 */
package com.sybase.asa.debugger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Requests to the Java VM of the database server. Each request is one command byte and its
 * arguments (ints, longs, booleans and UTF strings in argument order); the reply holds the
 * results in the same encoding. Classes, fields, methods, objects, threads and frames are
 * handles (ints) the VM hands out; handle 0 means none.
 */
abstract class DebugAPI {

    // Command codes
    static final int CMD_INIT = 1;
    static final int CMD_GLOBAL_FREE = 2;
    static final int CMD_EVENT_PENDING = 10;
    static final int CMD_EVENT_NEXT = 11;
    static final int CMD_EVENT_REMOVE = 12;
    static final int CMD_EVENT_CLASS = 13;
    static final int CMD_EVENT_REPORT_CATCH = 14;
    static final int CMD_CLASS_LOAD = 20;
    static final int CMD_CLASS_CLASSIFY = 21;
    static final int CMD_CLASS_SIZE = 22;
    static final int CMD_CLASS_FIELDS = 23;
    static final int CMD_CLASS_SUPER = 24;
    static final int CMD_CLASS_FILE = 25;
    static final int CMD_CLASS_NAME = 26;
    static final int CMD_CLASS_METHODS = 27;
    static final int CMD_CLASS_ID = 28;
    static final int CMD_FIELD_ATTRIBUTES = 30;
    static final int CMD_FIELD_NAME = 31;
    static final int CMD_FIELD_DYNAMIC_CLASS = 32;
    static final int CMD_FIELD_ADDRESS = 33;
    static final int CMD_METHOD_NAME = 40;
    static final int CMD_METHOD_LINE_NUMBER = 41;
    static final int CMD_METHOD_LINES = 42;
    static final int CMD_METHOD_LOCALS = 43;
    static final int CMD_METHOD_CODE = 44;
    static final int CMD_METHOD_BREAK_SET = 45;
    static final int CMD_METHOD_BREAK_CLEAR = 46;
    static final int CMD_THREADS = 50;
    static final int CMD_THREAD_CURRENT = 51;
    static final int CMD_THREAD_NAME = 52;
    static final int CMD_THREAD_ID = 53;
    static final int CMD_THREAD_FRAME = 54;
    static final int CMD_THREAD_TRACE = 55;
    static final int CMD_FRAME_CLASS = 60;
    static final int CMD_FRAME_METHOD_INDEX = 61;
    static final int CMD_FRAME_PC = 62;
    static final int CMD_FRAME_FLAGS = 63;
    static final int CMD_FRAME_CALL_STACK = 64;
    static final int CMD_LOCAL_CLASS = 70;
    static final int CMD_LOCAL_ADDRESS = 71;
    static final int CMD_ADDRESS_GET = 80;
    static final int CMD_ADDRESS_SET = 81;
    static final int CMD_ADDRESS_HASH = 82;
    static final int CMD_ARRAY_SIZE = 83;
    static final int CMD_ARRAY_ELEMENT_CLASS = 84;
    static final int CMD_ARRAY_ELEMENT = 85;
    static final int CMD_WATCH_SET = 86;
    static final int CMD_WATCH_CLEAR = 87;
    static final int CMD_JNI_CLASS = 90;
    static final int CMD_JNI_ADDRESS = 91;
    static final int CMD_INTERRUPT = 92;

    /**
     * Every request goes through this connection. It is null before SetConnection and after
     * Disconnect, and Call then throws ErrorNotConnected.
     */
    private IDebugConnection _connection;

    DebugAPI() {
    }

    /**
     * Replaces the current connection without disconnecting it.
     */
    void SetConnection(IDebugConnection connection) {
        _connection = connection;
    }

    public void Disconnect() {
        if (_connection != null) {
            _connection.Disconnect();
            // Clearing the field makes later requests fail with ErrorNotConnected rather than go
            // to a closed link.
            _connection = null;
        }
    }

    public boolean attachToVM(int vmId) {
        // Without a connection this returns false and sends nothing.
        return _connection != null && _connection.attachToVM(vmId);
    }

    public void detachFromVM(int vmId) {
        if (_connection != null) {
            _connection.detachFromVM(vmId);
        }
    }

    /**
     * Opens the source file of a class, looked up along the source path; null if not found.
     */
    abstract InputStream OpenSourceFile(String fileName, String procName);

    /**
     * Stops the running Java code at the next opportunity.
     */
    public void interrupt(boolean plantBreaks) throws DebugException {
        // plantBreaks goes out as one byte, and the reply is not read.
        Call(CMD_INTERRUPT, plantBreaks);
    }

    /**
     * Prepares the link; requests sent before a connection is set fail.
     */
    void Init() {
    }

    /**
     * Sends one command with its arguments and returns the reply to read the results from.
     */
    DataInputStream Call(int cmd, Object... args) throws DebugException {
        if (_connection == null) {
            // The check comes before any encoding, so nothing is built or sent when there is no
            // link.
            throw new DebugException(Util.rs("ErrorNotConnected"));
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // writeByte keeps only the low 8 bits of cmd; every code declared here is at most 92,
            // so it fits.
            out.writeByte(cmd);
            // The wire width comes from the boxed runtime type. An int argument becomes an Integer
            // (4 bytes) and a long becomes a Long (8 bytes), so the declared parameter types of
            // the caller fix the layout. For example, MethodBreakSet(7, 12) sends code 45 followed
            // by two 4-byte ints, 9 bytes in all.
            for (Object arg : args) {
                if (arg instanceof Integer) {
                    out.writeInt(((Integer) arg).intValue());
                } else if (arg instanceof Long) {
                    out.writeLong(((Long) arg).longValue());
                } else if (arg instanceof Boolean) {
                    out.writeBoolean(((Boolean) arg).booleanValue());
                } else if (arg instanceof Byte) {
                    out.writeByte(((Byte) arg).byteValue());
                } else {
                    // Any other argument, null included, is sent as String.valueOf text with
                    // writeUTF's 2-byte length prefix, so null goes out as "null".
                    out.writeUTF(String.valueOf(arg));
                }
            }
            out.flush();
            byte[] request = bytes.toByteArray();
            byte[] reply = _connection.Command(request, request.length);
            // A null reply becomes an empty stream. Commands whose result is ignored still
            // succeed, but reading a result hits EOFException, which the helpers turn into
            // DebugException.
            return new DataInputStream(new ByteArrayInputStream(reply == null ? new byte[0] : reply));
        } catch (IOException e) {
            throw new DebugException(e);
        }
    }

    private int CallInt(int cmd, Object... args) throws DebugException {
        try {
            // Only the first int of the reply is read; any bytes after it are ignored.
            return Call(cmd, args).readInt();
        } catch (IOException e) {
            throw new DebugException(e);
        }
    }

    private String CallString(int cmd, Object... args) throws DebugException {
        try {
            return Call(cmd, args).readUTF();
        } catch (IOException e) {
            throw new DebugException(e);
        }
    }

    /**
     * The reply is an int count followed by that many int handles; a count of 0 gives an empty
     * array.
     */
    private int[] CallHandles(int cmd, Object... args) throws DebugException {
        try {
            DataInputStream in = Call(cmd, args);
            int[] handles = new int[in.readInt()];
            for (int i = 0; i < handles.length; i++) {
                handles[i] = in.readInt();
            }
            return handles;
        } catch (IOException e) {
            throw new DebugException(e);
        }
    }

    private DebugClass ClassOf(int handle) {
        // Handle 0 maps to null, so callers test for null to see that there is no class.
        return handle == 0 ? null : new DebugClass(this, handle);
    }

    // - handles ----------------------------------------------------------------

    /**
     * Releases a handle; failures are ignored, as this runs from finalizers.
     */
    void GlobalFree(int handle) {
        try {
            // Any DebugException is dropped, so a failed release is never reported to the caller.
            Call(CMD_GLOBAL_FREE, handle);
        } catch (DebugException e) {
        }
    }

    // - events -----------------------------------------------------------------

    /**
     * The kind of the pending event, 0 when there is none.
     */
    int EventPending(boolean wait) throws DebugException {
        // wait goes out as a single boolean byte.
        return CallInt(CMD_EVENT_PENDING, wait);
    }

    void EventNext() throws DebugException {
        Call(CMD_EVENT_NEXT);
    }

    void EventRemove() throws DebugException {
        Call(CMD_EVENT_REMOVE);
    }

    DebugClass EventClass() throws DebugException {
        return ClassOf(CallInt(CMD_EVENT_CLASS));
    }

    void EventReportCatch(boolean report) throws DebugException {
        Call(CMD_EVENT_REPORT_CATCH, report);
    }

    // - classes ----------------------------------------------------------------

    void ClassLoad(String name) throws DebugException {
        Call(CMD_CLASS_LOAD, name);
    }

    int ClassClassify(int cls) throws DebugException {
        return CallInt(CMD_CLASS_CLASSIFY, cls);
    }

    int ClassSize(int cls) throws DebugException {
        return CallInt(CMD_CLASS_SIZE, cls);
    }

    DebugField[] ClassFields(int cls) throws DebugException {
        int[] handles = CallHandles(CMD_CLASS_FIELDS, cls);
        DebugField[] fields = new DebugField[handles.length];
        for (int i = 0; i < handles.length; i++) {
            // Each wrapper keeps this API instance and uses it for its own queries on the handle.
            fields[i] = new DebugField(this, handles[i]);
        }
        return fields;
    }

    DebugClass ClassSuper(int cls) throws DebugException {
        return ClassOf(CallInt(CMD_CLASS_SUPER, cls));
    }

    String ClassFile(int cls) throws DebugException {
        return CallString(CMD_CLASS_FILE, cls);
    }

    String ClassName(int cls) throws DebugException {
        return CallString(CMD_CLASS_NAME, cls);
    }

    DebugMethod[] ClassMethods(int cls) throws DebugException {
        int[] handles = CallHandles(CMD_CLASS_METHODS, cls);
        DebugMethod[] methods = new DebugMethod[handles.length];
        for (int i = 0; i < handles.length; i++) {
            methods[i] = new DebugMethod(this, handles[i]);
        }
        return methods;
    }

    int ClassId(int cls) throws DebugException {
        return CallInt(CMD_CLASS_ID, cls);
    }

    // - fields -----------------------------------------------------------------

    int FieldAttributes(int field) throws DebugException {
        return CallInt(CMD_FIELD_ATTRIBUTES, field);
    }

    String FieldName(int field) throws DebugException {
        return CallString(CMD_FIELD_NAME, field);
    }

    DebugClass FieldDynamicClass(long obj, int field) throws DebugException {
        // The argument order is obj (8 bytes) then field (4 bytes), so the request is 13 bytes.
        return ClassOf(CallInt(CMD_FIELD_DYNAMIC_CLASS, obj, field));
    }

    DebugAddress FieldFieldAddress(int field, long obj) throws DebugException {
        // Here field comes before obj, the opposite order from FieldDynamicClass. The int handle
        // is widened to the long address id.
        return new DebugAddress(this, CallInt(CMD_FIELD_ADDRESS, field, obj));
    }

    // - methods ----------------------------------------------------------------

    String MethodName(int method) throws DebugException {
        return CallString(CMD_METHOD_NAME, method);
    }

    int MethodLineNumber(int method) throws DebugException {
        return CallInt(CMD_METHOD_LINE_NUMBER, method);
    }

    /**
     * Line number table: pairs of line and byte code offset.
     */
    short[] MethodLines(int method) throws DebugException {
        try {
            DataInputStream in = Call(CMD_METHOD_LINES, method);
            // The reply count is the number of pairs, so a count of 3 reads 6 shorts: entry 2i and
            // entry 2i+1 belong to one pair.
            short[] lines = new short[in.readInt() * 2];
            for (int i = 0; i < lines.length; i++) {
                lines[i] = in.readShort();
            }
            return lines;
        } catch (IOException e) {
            throw new DebugException(e);
        }
    }

    DebugLocal[] MethodLocals(int method) throws DebugException {
        try {
            DataInputStream in = Call(CMD_METHOD_LOCALS, method);
            DebugLocal[] locals = new DebugLocal[in.readInt()];
            for (int i = 0; i < locals.length; i++) {
                // Each local is read as slot, name, scope start and scope length, in that order,
                // and the order must match the server's layout.
                int slot = in.readInt();
                String name = in.readUTF();
                int start = in.readInt();
                int length = in.readInt();
                locals[i] = new DebugLocal(this, slot, name, new DebugLocal.Scope(start, length));
            }
            return locals;
        } catch (IOException e) {
            throw new DebugException(e);
        }
    }

    /**
     * Copies at most bufferLimit bytes of byte code from offset into buf; returns the count,
     * or -1 when the code could not be read.
     */
    int MethodCode(int method, int offset, byte[] buf, int bufferLimit) {
        try {
            // bufferLimit is sent to the server so that it can cap the number of bytes it returns.
            DataInputStream in = Call(CMD_METHOD_CODE, method, offset, bufferLimit);
            int n = in.readInt();
            // readFully throws if the reply has fewer than n bytes, or if n exceeds the room in
            // buf; the catch below handles both.
            in.readFully(buf, 0, n);
            return n;
        } catch (Exception e) {
            // Every failure, including having no connection, gives -1 instead of an exception.
            return -1;
        }
    }

    void MethodBreakSet(int method, int offset) throws DebugException {
        Call(CMD_METHOD_BREAK_SET, method, offset);
    }

    void MethodBreakClear(int method, int offset) throws DebugException {
        Call(CMD_METHOD_BREAK_CLEAR, method, offset);
    }

    // - threads and frames -----------------------------------------------------

    DebugThread[] Threads() throws DebugException {
        int[] handles = CallHandles(CMD_THREADS);
        DebugThread[] threads = new DebugThread[handles.length];
        for (int i = 0; i < handles.length; i++) {
            threads[i] = new DebugThread(this, handles[i]);
        }
        return threads;
    }

    DebugThread ThreadCurrent() throws DebugException {
        int handle = CallInt(CMD_THREAD_CURRENT);
        // Handle 0 means there is no current thread, and null is returned.
        return handle == 0 ? null : new DebugThread(this, handle);
    }

    String ThreadName(int thread) throws DebugException {
        return CallString(CMD_THREAD_NAME, thread);
    }

    int ThreadId(int thread) throws DebugException {
        return CallInt(CMD_THREAD_ID, thread);
    }

    DebugFrame ThreadFrame(int thread) throws DebugException {
        int handle = CallInt(CMD_THREAD_FRAME, thread);
        // Handle 0 means the thread has no frame.
        return handle == 0 ? null : new DebugFrame(this, handle);
    }

    void ThreadTraceMode(int thread, boolean on, byte mode) throws DebugException {
        // mode is boxed as a Byte, so the request is 1 + 4 + 1 + 1 = 7 bytes.
        Call(CMD_THREAD_TRACE, thread, on, mode);
    }

    DebugClass FrameClass(int frame) throws DebugException {
        return ClassOf(CallInt(CMD_FRAME_CLASS, frame));
    }

    int FrameMethodIndex(int frame) throws DebugException {
        return CallInt(CMD_FRAME_METHOD_INDEX, frame);
    }

    short FramePC(int frame) throws DebugException {
        // The cast keeps the low 16 bits, so an offset above 32767 wraps: 40000 becomes -25536.
        return (short) CallInt(CMD_FRAME_PC, frame);
    }

    int FrameFlags(int frame) throws DebugException {
        return CallInt(CMD_FRAME_FLAGS, frame);
    }

    DebugFrame[] FrameCallStack(int frame) throws DebugException {
        int[] handles = CallHandles(CMD_FRAME_CALL_STACK, frame);
        DebugFrame[] frames = new DebugFrame[handles.length];
        for (int i = 0; i < handles.length; i++) {
            frames[i] = new DebugFrame(this, handles[i]);
        }
        return frames;
    }

    DebugClass LocalClass(int frame, int slot) throws DebugException {
        return ClassOf(CallInt(CMD_LOCAL_CLASS, frame, slot));
    }

    DebugAddress LocalAddress(int frame, int slot) throws DebugException {
        // The int handle becomes the long id of the address.
        return new DebugAddress(this, CallInt(CMD_LOCAL_ADDRESS, frame, slot));
    }

    // - addresses --------------------------------------------------------------

    /**
     * The value at an address as text, read as the given classification.
     */
    String AddressGet(long addr, int kind) throws DebugException {
        return CallString(CMD_ADDRESS_GET, addr, kind);
    }

    void AddressSet(long addr, int kind, String value) throws DebugException {
        // The value goes out as UTF text after the long address and the int kind; the server
        // parses it by kind.
        Call(CMD_ADDRESS_SET, addr, kind, value);
    }

    int AddressIdentityHashCode(long addr) throws DebugException {
        return CallInt(CMD_ADDRESS_HASH, addr);
    }

    int ArraySize(long addr) throws DebugException {
        return CallInt(CMD_ARRAY_SIZE, addr);
    }

    DebugClass ArrayElementClass(long addr) throws DebugException {
        return ClassOf(CallInt(CMD_ARRAY_ELEMENT_CLASS, addr));
    }

    DebugAddress ArrayElement(long addr, int index) throws DebugException {
        return new DebugAddress(this, CallInt(CMD_ARRAY_ELEMENT, addr, index));
    }

    void WatchSet(long addr, int size) throws DebugException {
        Call(CMD_WATCH_SET, addr, size);
    }

    void WatchClear(long addr) throws DebugException {
        Call(CMD_WATCH_CLEAR, addr);
    }

    DebugClass JNIClass(int handle) throws DebugException {
        return ClassOf(CallInt(CMD_JNI_CLASS, handle));
    }

    DebugAddress JNIAddress(int handle) throws DebugException {
        return new DebugAddress(this, CallInt(CMD_JNI_ADDRESS, handle));
    }
}
