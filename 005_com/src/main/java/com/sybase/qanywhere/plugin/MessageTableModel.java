/*
 * Adapts an array of messages to a Swing table. Each row reads one message, and each column's
 * header is looked up from a resource key in COLUMN_KEYS. The key order must match the cases of
 * getValueAt. The array is set once in the constructor and is only replaced, by an empty array, in
 * releaseResources.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.qanywhere.Message;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of the messages panel: one row per message, showing its ID, source, destination,
 * priority, status, transmission status and status time.
 */
class MessageTableModel extends AbstractTableModel {

    /**
     * The seven header keys, in column order; getColumnCount is the length of this array.
     */
    private static final String[] COLUMN_KEYS = {
        "LABL_MESSAGE",
        "LABL_SOURCE",
        "LABL_DESTINATION",
        "LABL_PRIORITY",
        "LABL_STATUS",
        "LABL_TRANSMISSION_STATUS",
        "LABL_STATUS_TIMESTAMP"
    };

    private Message[] _messages;

    MessageTableModel(Message[] messages) {
        // The store returns null when it holds no messages.
        _messages = messages == null ? new Message[0] : messages;
    }

    Message[] getMessages() {
        // Returns the model's own array, so a caller that edits it also changes what the table
        // shows.
        return _messages;
    }

    /**
     * Drops the messages; the model shows no rows afterwards.
     */
    void releaseResources() {
        // An empty array rather than null, so the row count becomes 0 and the other getters keep
        // working.
        _messages = new Message[0];
    }

    public int getRowCount() {
        return _messages.length;
    }

    public int getColumnCount() {
        return COLUMN_KEYS.length;
    }

    public String getColumnName(int column) {
        return Support.getString(COLUMN_KEYS[column]);
    }

    public Object getValueAt(int row, int column) {
        Message message = _messages[row];
        switch (column) {
            case 0:
                return message.getID();
            case 1:
                return message.getSourceClient();
            case 2: {
                String queue = message.getDestinationQueue();
                // A queue is appended after a backslash: client "c1" with queue "q" shows as
                // "c1\q", and a message without a queue shows only the client.
                return queue == null ? message.getDestinationClient()
                                     : message.getDestinationClient() + "\\" + queue;
            }
            case 3:
                return Integer.valueOf(message.getPriority());
            case 4:
                return Support.getMessageStatusText(message.getStatus());
            case 5:
                return Support.getMessageTransmissionStatusText(message.getTransmissionStatus());
            case 6: {
                Date date = message.getStatusDate();
                // Formatted in the default locale's date-and-time style; a missing date shows as
                // an empty cell.
                return date == null ? "" : DateFormat.getDateTimeInstance().format(date);
            }
            default:
                return "";
        }
    }
}
