package com.sybase.central;

import java.util.Date;

import com.sybase.central.editor.Parser;

/**
 * An entry of the viewer's event log.
 */
public interface SCLogEntry {

    /**
     * Returns the kind of the entry: 0 error, 1 warning, 2 information.
     */
    int getType();

    Date getDate();

    String getSource();

    String getTitle();

    String getMessage();

    /**
     * Returns the parser that colours the message, or null to use the message type.
     */
    Parser getParser();

    /**
     * Returns the SCEditor type of the message text.
     */
    int getMessageType();
}
