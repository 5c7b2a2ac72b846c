/*
 * Feeds DBMessageViewer's pre-version-8 update path directly with hand-built MessageData and
 * counts the rows of its _messages table. Everything runs inside SwingUtilities.invokeAndWait, so
 * the table is touched on the event thread and a failed assertion surfaces as an exception from
 * the test method.
 */
package com.sybase.asa.messageViewer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A pre-version-8 refresh that finds no new lines keeps the shown messages, and clearing the
 * display afterwards empties it.
 */
public class DBMessageViewerTest {

    @Test
    public void refreshWithoutNewLinesKeepsMessages() throws Exception {
        final DBMessageViewer viewer = new DBMessageViewer(null, 0, false);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                DBMessageViewer.MessageData lines = new DBMessageViewer.MessageData();
                lines.success = true;
                lines.data = new ArrayList<String>(Arrays.asList("Starting database", "Database started"));
                viewer.updateDisplayPreVersion8(lines);
                // The second update reports success but sets no lines, and it must leave the two
                // rows already shown.
                DBMessageViewer.MessageData none = new DBMessageViewer.MessageData();
                none.success = true;
                viewer.updateDisplayPreVersion8(none);
                assertEquals(2, viewer._messages.getRowCount());
                viewer.clearDisplay();
                assertEquals(0, viewer._messages.getRowCount());
            }
        });
    }
}
