package com.sybase.qanywhere;

import welredex.message.DeliveryBean;

import java.util.Date;
import java.util.EnumSet;

/**
 * A MessageHistory is a snapshot of metadata about the message
 * at a given point in its lifecycle.
 */
public class MessageHistory implements Comparable<MessageHistory> {

    private String _event;
    private Date _date;
    private Message.Status _deliveryStatus;
    private Message.TransmissionStatus _syncStatus;

    /**
     * Codes that match no known constant leave either status as UNKNOWN.
     */
    MessageHistory(DeliveryBean bean) {
        this._date = bean.getStatusTime();
        this._syncStatus = Message.TransmissionStatus.UNKNOWN;
        int syncStatus = bean.getSyncStatus();
        for (Message.TransmissionStatus stat : EnumSet.range(Message.TransmissionStatus.UNSYNCHRONIZED,
                Message.TransmissionStatus.PAUSED)) {
            if (stat.getValue() == syncStatus) {
                this._syncStatus = stat;
                break;
            }
        }

        this._deliveryStatus = Message.Status.UNKNOWN;
        int status = bean.getStatus();
        // The range runs PENDING, RECEIVED, RECEIVING, EXPIRED, UNRECEIVABLE, CANCELLED in
        // declaration order, not value order.
        for (Message.Status delStat : EnumSet.range(Message.Status.PENDING, Message.Status.CANCELLED)) {
            if (delStat.getValue() == status) {
                this._deliveryStatus = delStat;
                break;
            }
        }
    }

    /**
     * Retrieves the date a message entered a particular state.
     */
    public Date getDate() {
        return this._date;
    }
    
    /**
     * Retrieves the synchronization status of a message.
     */
    public Message.TransmissionStatus getSynchronizationStatus() {
        return this._syncStatus;
    }
    
    /**
     * Retrieves the delivery status of a message.
     */
    public Message.Status getDeliveryStatus() {
        return this._deliveryStatus;
    }

    /**
     * Message histories are sorted from earliest to latest.
     */
    public int compareTo(MessageHistory mh) {
        // Orders by status time only, so a null date throws NullPointerException. Two histories
        // with equal dates compare as 0 while still being different objects.
        return this._date.compareTo(mh._date);
    }

}
