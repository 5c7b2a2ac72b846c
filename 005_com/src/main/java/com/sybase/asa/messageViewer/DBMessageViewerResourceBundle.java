/*
 * Supplies the English text of the message viewer and its options dialog as key/value pairs, which
 * ListResourceBundle looks up by key.
 */
package com.sybase.asa.messageViewer;

import java.util.ListResourceBundle;

/**
 * Message viewer strings, the base bundle.
 */
public class DBMessageViewerResourceBundle extends ListResourceBundle
{
    /**
     * Returns the shared array itself rather than a copy; ListResourceBundle reads it once and
     * builds its own lookup table from it.
     */
    public Object[][] getContents()
    {
	return contents;
    }

    /**
     * Each row pairs a key with its text, and each key is unique within the array; the
     * refresh-rate tip tells the user that 0 means the messages are never refreshed.
     */
    static final Object[][] contents =
    {
	{ "dbmessageviewer.messageViewer", "Message Viewer" },

	{ "dbmessageviewer.copy", "&Copy" },
	{ "dbmessageviewer.selectAll", "Select &All" },
	{ "dbmessageviewer.customizeMenuItem", "&Options..." },
	{ "dbmessageviewer.customizeMenuItem_Mac", "Preferences..." },

	{ "customizer.display", "Display" },
	{ "customizer.messagesOnly", "&Messages only" },
	{ "customizer.messagesOnlyTip", "Show only the text of each message" },
	{ "customizer.timeAndMessages", "&Time and messages" },
	{ "customizer.timeAndMessagesTip", "Show the time of each message with its text" },
	{ "customizer.refreshRate", "&Refresh rate:" },
	{ "customizer.refreshRateTip", "How often should the messages be refreshed? Enter 0 for never." },
	{ "customizer.seconds", "seconds" },

	{ "customizer.property.error", "Cannot write to the following file:\n{0}\n\nThe changes to the properties will not be saved." },
	{ "customizer.property.error.title", "Error Saving Properties" }
    };
}
