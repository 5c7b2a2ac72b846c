package welredex.message;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the messaging server's message record: one row of the message repository with
 * the message's own properties.
 */
public class MessageBean {

    private int _seqNo;
    private String _msgId;
    private String _originator;
    private String _address;
    private int _kind;
    private int _priority;
    private Date _expires;
    private int _status;
    private Date _statusTime;
    private int _syncStatus;
    private byte[] _content;
    private final Map<String, Object> _properties = new LinkedHashMap<String, Object>();

    public int getSeqNo() { return _seqNo; }
    public void setSeqNo(int seqNo) { _seqNo = seqNo; }

    public String getMsgId() { return _msgId; }
    public void setMsgId(String msgId) { _msgId = msgId; }

    public String getOriginator() { return _originator; }
    public void setOriginator(String originator) { _originator = originator; }

    /** The flattened destination address, client and queue joined by a backslash. */
    public String getAddress() { return _address; }
    public void setAddress(String address) { _address = address; }

    /** 1 for a binary message, 2 for a text message. */
    public int getKind() { return _kind; }
    public void setKind(int kind) { _kind = kind; }

    public int getPriority() { return _priority; }
    public void setPriority(int priority) { _priority = priority; }

    public Date getExpires() { return _expires; }
    public void setExpires(Date expires) { _expires = expires; }

    public int getStatus() { return _status; }
    public void setStatus(int status) { _status = status; }

    public Date getStatusTime() { return _statusTime; }
    public void setStatusTime(Date statusTime) { _statusTime = statusTime; }

    public int getSyncStatus() { return _syncStatus; }
    public void setSyncStatus(int syncStatus) { _syncStatus = syncStatus; }

    public byte[] getContent() { return _content; }
    public void setContent(byte[] content) { _content = content; }

    public int getContentSize() { return _content == null ? 0 : _content.length; }

    /** The message's own properties by name (String, Long, Integer, Double or Boolean values). */
    public Map<String, Object> getProperties() { return _properties; }
}
