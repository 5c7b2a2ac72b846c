/*
 * Plain holder for one message status change, with no checks.
 */
package welredex.message;

import java.util.Date;

/**
 * Stand-in for the messaging server's delivery record: one status change of a message.
 */
public class DeliveryBean {

    private String _msgId;
    private int _status;
    private int _syncStatus;
    private Date _statusTime;

    public String getMsgId() { return _msgId; }
    public void setMsgId(String msgId) { _msgId = msgId; }

    public int getStatus() { return _status; }
    public void setStatus(int status) { _status = status; }

    public int getSyncStatus() { return _syncStatus; }
    public void setSyncStatus(int syncStatus) { _syncStatus = syncStatus; }

    public Date getStatusTime() { return _statusTime; }
    public void setStatusTime(Date statusTime) { _statusTime = statusTime; }
}
