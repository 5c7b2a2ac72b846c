package com.sybase.qanywhere;

import welredex.message.MessageBean;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qarepository.QAMessageHelper;

import java.util.Date;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.Properties;

/** This class represents a QAnywhere message. */
public class Message {

    /** This enumeration defines different types of QAnywhere messages */
    public enum Type {
        /** The message type is unknown */
        UNKNOWN,
        /** The message type is binary */
        BINARY,
        /** The message type is text */
        TEXT,
    }

    /**
     * This enumeration defines the QAnywhere message synchronization status
     */
    public enum TransmissionStatus {
        /**
         * The status is unknown
         */
        UNKNOWN(-1),
    
        /**
         * Not ready to send
         */
        UNSYNCHRONIZED(0),
    
        /**
         * Transfer complete
         */
        SYNCHRONIZED(1),
    
        /**
         * This client cannot synchronize
         */
        LOCAL(2),
    
        /**
         * In the middle of transmitting
         */
        SYNCHRONIZING(3),
    
        /**
         * Waiting to retry a failed transmission
         */
        PAUSED(4);
        
        /**
         * The numeric sync status read from the message bean. getTransmissionStatus and
         * MessageHistory match the bean's value against it.
         */
        private int _value;
        TransmissionStatus(int val) { this._value = val; }
        int getValue() { return this._value; }
    }
    
    private MessageBean _messageBean;
    private Type _msgType = Type.UNKNOWN;
    private Properties _properties = null;
    private String _destinationClient = null;
    private String _destinationQueue = null;
    
    /**
     * Wraps the bean without copying it. Getters read it on each call, except the destination and
     * type values cached below.
     */
    Message(MessageBean bean) {
        this._messageBean = bean;
    }

    MessageBean getMessageBean() {
        return this._messageBean;
    }

    /** Retrieves the message ID */
    public String getID() {
        return this._messageBean.getMsgId();
    }
    
    /** Retrieves the name of the source client. */
    public String getSourceClient() {
        return this._messageBean.getOriginator();
    }

    /** Retrieves the name of the destination client. */
    public String getDestinationClient() {
        // Worked out on the first call and cached, so later calls skip the unflatten.
        if (this._destinationClient == null) {
            QAAddress addr = QAAddress.unflatten(this._messageBean.getAddress());
            // the address starts with a one-character type prefix
            this._destinationClient = addr.getAddress().substring(1);
        }
        return this._destinationClient;
    }
    
    /** Retrieves the name of the dest queue. */
    public String getDestinationQueue() {
        if (this._destinationQueue == null) {
            QAAddress addr = QAAddress.unflatten(this._messageBean.getAddress());
            this._destinationQueue = addr.getNativeAddress();
        }
        return this._destinationQueue;
    }

    /** Retrieves the message type */
    public Type getType() {
        // UNKNOWN here means "not read yet". After the first call this is always BINARY or TEXT,
        // because any kind other than 2 maps to BINARY.
        if (this._msgType == Type.UNKNOWN) {
            int type = this._messageBean.getKind();
            switch (type) {
                case 1: this._msgType = Type.BINARY; break;
                case 2: this._msgType = Type.TEXT; break;
                default: this._msgType = Type.BINARY; break;
            }
        }
        return this._msgType;
    }

    /** Retrieves the message content size */
    public int getContentSize() {
        return this._messageBean.getContentSize();
    }

    /** Retrieves the message content */
    public byte[] getContent() {
        return this._messageBean.getContent();
    }

    /**
     * This enumeration defines the QAnywhere message status
     */
    public static enum Status {

        /** The message status is unknown. */
        UNKNOWN(-1),
    
        /**
         * The message has been sent, but has not yet been received by its
         * destination client.
         */
        PENDING(1),
    
        /**
         * The message has been received by a client and its associated callback
         * has been run.
         */
        RECEIVED(60),
    
        /**
         * The message is being received by its destination client.
         */
        RECEIVING(10),
    
        /**
         * The message did not arrive at its destination and has been deleted
         * from the server store.
         */
        EXPIRED(30),
    
        /**
         * The message cannot be received by its destination, for example the
         * destination might no longer be a QAnywhere client.
         */
        UNRECEIVABLE(50),
    
        /**
         * The message has been cancelled.
         */
        CANCELLED(40),
        
        /**
         * The declaration order differs from the value order. MessageHistory uses
         * EnumSet.range(PENDING, CANCELLED), which follows declaration order and covers every
         * constant but UNKNOWN. A constant added after CANCELLED would fall outside it.
         */
        ;
        
        private int _value;

        Status(int value) {
            this._value = value;
        }
        
        int getValue() {
            return this._value;
        }
        
        /** Returns true if this status is a final state of the message. */
        public boolean isFinal() {
            // EXPIRED 30, CANCELLED 40, UNRECEIVABLE 50 and RECEIVED 60 are final. PENDING 1,
            // RECEIVING 10 and UNKNOWN -1 are not.
            return this._value > 20;
        }
    }

    /** Retrieves the message status. */
    public Status getStatus() {
        Status status;
        // Any code other than the six listed gives UNKNOWN.
        switch (this._messageBean.getStatus()) {
            case 1: status = Status.PENDING; break;
            case 10: status = Status.RECEIVING; break;
            case 30: status = Status.EXPIRED; break;                
            case 40: status = Status.CANCELLED; break;
            case 50: status = Status.UNRECEIVABLE; break;
            case 60: status = Status.RECEIVED; break;
            default: status = Status.UNKNOWN; break;
        }
        return status;
    }

    /** Retrieves the time at which the message arrived at its current state. */
    public Date getStatusDate() {
        return this._messageBean.getStatusTime();
    }

    /**
     * Retrieves the message synchronization status.  
     */
    public TransmissionStatus getTransmissionStatus() {
        int syncStatus = this._messageBean.getSyncStatus();
        TransmissionStatus transmitStatus = TransmissionStatus.UNKNOWN;
    
        // The range starts after UNKNOWN, so its -1 is never matched. Any bean value outside 0 to
        // 4 leaves UNKNOWN. This depends on UNSYNCHRONIZED through PAUSED staying contiguous in
        // declaration order.
        for (TransmissionStatus stat : EnumSet.range(TransmissionStatus.UNSYNCHRONIZED, TransmissionStatus.PAUSED)) {
            if (stat.getValue() == syncStatus) {
                transmitStatus = stat;
                break;
            }
        }
        return transmitStatus;
    }

    /** Retrieves the message sequence number. */
    public int getSequenceNumber() {
        return this._messageBean.getSeqNo();
    }

    /**
     * Retrieves the message properties.
     * 
     * @param showSystemProperties true to retrieve system properties and false otherwise.
     */
    public Properties getProperties(boolean showSystemProperties) {
        // A new Properties object is built on every call and replaces the one held before.
        this._properties = new Properties();
        QAMessage msg = null;
        try {
            msg = QAMessageHelper.toMessage(this._messageBean, true);
            Enumeration<?> propertyNames = msg.getPropertyNames();
            while (propertyNames.hasMoreElements()) {
                String propertyName = (String) propertyNames.nextElement();
                if (!showSystemProperties && Database.isSystemProperty(propertyName))
                    continue;
                // Every value is turned into a string, so numeric and boolean properties come back
                // as text.
                String propertyValue = msg.getObjectProperty(propertyName).toString();
                this._properties.put(propertyName, propertyValue);
            }
        }
        catch (QAMessageException qame) {
        }
        return this._properties;
    }

    /** Retrieves the message priority. */
    public int getPriority() {
        return this._messageBean.getPriority();
    }

    /** Retrieves the message expiration time. */
    public Date getExpiryDate() {
        return this._messageBean.getExpires();
    }
    
    /** Retrieves the message creation time. */
    public Date getCreationDate() {
        Date timeStamp = null;
        try {
            QAMessage msg = QAMessageHelper.toMessage(this._messageBean, true);
            Object property = msg.getObjectProperty("ias_Timestamp");
            // Only a Long is converted, read as milliseconds since the epoch. A missing property,
            // another type or a conversion failure gives null.
            if (property instanceof Long) {
                timeStamp = new Date((Long)property);
            }
        }
        catch (QAMessageException qame) {
        }
        return timeStamp;
    }

}
