/*
 * Shows a modal properties dialog for one message at a time out of an array, with a general page
 * (fields plus a name/value property table), a content page (text or a hex dump) and a history
 * page. The outer controller holds the state all pages share: the store, the message array and the
 * current index, and every page's refresh reads _messages[_index]. Each page refreshes itself the
 * first time it becomes active, then calls commonOnSetActive, which on its first call puts the
 * previous/next panel among the standard buttons. Pressing previous or next moves the index,
 * selects the matching row in the caller's table and refreshes all three pages together. History
 * lines are worded differently for a ServerStore and for other stores.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.qanywhere.ClientStore;
import com.sybase.qanywhere.Connector;
import com.sybase.qanywhere.Database;
import com.sybase.qanywhere.DestinationAlias;
import com.sybase.qanywhere.Message;
import com.sybase.qanywhere.MessageHistory;
import com.sybase.qanywhere.QAException;
import com.sybase.qanywhere.ServerStore;
import com.sybase.sortableTable.SortableTable;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Property dialog for a message.
 */

class MessageProperties extends SQLAnyBasePropertiesDialogController implements ActionListener {

    private Database _store; // The store database.
    private Message[] _messages; // Messages currently being displayed.
    /**
     * Must stay within 0 to _messages.length - 1; selectMessage and enablePreviousNextButtons both
     * keep it there, and it is also used as the row number in _messageTable.
     */
    private int _index; // Index of the message currently being displayed.
    /**
     * Shared by all three pages through commonOnSetActive, so the button panel is added only once,
     * whichever page is shown first.
     */
    private boolean _initialized = false; // Set to true when the dialog is initialized.
    private JButton _previous = null; // Pointer to the button for the previous message.
    private JButton _next = null; // Pointer to the button for the next message.
    private JTable _messageTable = null; // Pointer to the table for the current list of messages.

    /**
     * Builds the dialog support, attaches a new controller for the given message and index, and
     * sets the dialog to fixed size and modal with standard buttons. The result is whatever
     * render() returns, passed straight back to the caller.
     */
    static boolean showDialog(Window window, Database store, Message[] messages, int index,
            JTable messageTable) {

        SCDialogSupport dialogSupport = Support.createDialogSupport(window);
        MessageProperties controller = new MessageProperties(dialogSupport, store, messages,
                index, messageTable);
        dialogSupport.setDialogController(controller);
        dialogSupport.setTitle(Support.getString("MSG_PROP_WINT"));
        dialogSupport.setResizable(false);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    private MessageProperties(SCDialogSupport dialogSupport, Database store, Message[] messages,
            int index, JTable messageTable) {

        // The array is created with exactly three slots, which the constructor fills below;
        // selectMessage casts every slot to RefreshablePage, so each entry must be one.
        super(dialogSupport, new SCPageController[3]);

        _store = store;
        _messages = messages;
        _index = index;
        _messageTable = messageTable;

        _pageControllers[0] = new GeneralPage(dialogSupport);
        _pageControllers[1] = new ContentPage(dialogSupport);
        _pageControllers[2] = new HistoryPage(dialogSupport);
    }
    /**
     * Each page's onSetActive ends by calling this, so the first activation of any page does the
     * one-time button setup and later activations only return true.
     */
    boolean commonOnSetActive() {

        if (_initialized == false) {
            _initialized = true;
            // Add in the previous and next buttons
            JButton button = _dialogSupport.getStandardButtonById(2);
            // The navigation panel is inserted at position 0 of the parent of standard button 2,
            // ahead of the other buttons, and button 2 itself is then hidden. When that button is
            // not found, no panel is built and _previous and _next stay null.
            if (button != null) {
                button.getParent().add(createUpDownButtonPanel(), 0);
                button.setVisible(false);
            }
            button = _dialogSupport.getStandardButtonById(4);
            if (button != null) {
                button.setVisible(false);
            }
            // Called once, after the standard buttons have been adjusted above.
            _dialogSupport.setEnabledStandardButtons(1);

        }

        return true;
    }

    /**
     * Lays out previous and next side by side with a 5-pixel gap, and sets their enabled state
     * from the starting _index before the panel is shown.
     */
    private JPanel createUpDownButtonPanel() {

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

        _previous = new SybButton(Support.getString("MSG_PROP_PREV_MSG_BTTN"));
        _previous.addActionListener(this);

        _next = new SybButton(Support.getString("MSG_PROP_NEXT_MSG_BTTN"));
        _next.addActionListener(this);

        panel.add(_previous);
        panel.add(Box.createHorizontalStrut(5));
        panel.add(_next);
        enablePreviousNextButtons();

        return panel;
    }

    /**
     * The controller listens to both navigation buttons; previous moves the index by -1 and next
     * by +1, and any other source is ignored.
     */
    public void actionPerformed(ActionEvent evt) {

        Object source = evt.getSource();

        if (source == _previous) {
            selectMessage(-1);
        } else if (source == _next) {
            selectMessage(+1);
        }

        return;
    }

    /**
     * Only an offset of -1 or +1 is acted on, and only when the move stays inside the array. With
     * 3 messages and _index 2, +1 fails the check 2 < 2 and nothing changes, while -1 moves to
     * index 1. After a move the caller's table selects the same row number, so the array order
     * must match the table's row order. Every page is refreshed, not just the visible one.
     */
    private void selectMessage(int offset) {

        // Both directions are checked in one condition, so any other offset value leaves the index
        // and the pages unchanged.
        if ((((offset == -1) && (_index > 0)) || ((offset == 1) && (_index < (_messages.length - 1))))) {
            _index += offset;
            _messageTable.setRowSelectionInterval(_index, _index);
            for (int i = 0; i < _pageControllers.length; i++) {
                RefreshablePage page = (RefreshablePage)_pageControllers[i];
                page.refresh();
            }
            // Updated after the pages so the buttons reflect the new position; for example,
            // reaching index 0 disables previous.
            enablePreviousNextButtons();
        }
    }

    /**
     * With 4 messages, index 0 enables only next, index 3 enables only previous, and a single
     * message disables both.
     */
    private void enablePreviousNextButtons() {

        _previous.setEnabled(_index > 0);
        _next.setEnabled(_index < (_messages.length - 1));

        return;
    }

    /**
     * Detaches this controller from both buttons and drops its references before the base class
     * releases the pages.
     */
    public void releaseResources() {

        _store = null;
        _messages = null;
        _previous.removeActionListener(this);
        _previous = null;
        _next.removeActionListener(this);
        _next = null;
        _messageTable = null;

        super.releaseResources();

        return;
    }

    /**
     * Base for the three pages, giving selectMessage one refresh() call that redraws a page for
     * the current _messages[_index].
     */
    private abstract class RefreshablePage extends SQLAnyBasePropertiesPageController {

        RefreshablePage(SCDialogSupport dialogSupport, String label) {

            super(dialogSupport, label);
        }

        abstract void refresh();
    }

    /**
     * Shows the message's source, destination, dates, priority, statuses, ID and sequence number
     * as labels, then its properties in a sortable table. A check box chooses whether system
     * properties are included.
     */
    private class GeneralPage extends RefreshablePage implements ItemListener {

        /**
         * Separate from the outer dialog's flag of the same name; this one only gates the page's
         * first refresh.
         */
        private boolean _initialized = false;
        private PropertiesTable _properties = null;
        /**
         * Created lazily by refresh and reused for both the creation date and the expiry date.
         */
        private SimpleDateFormat _dateFormatter = null;
        private SybCheckBox _showSystemProperties = null;
        private SybLabel _sourceClient = null;
        private SybLabel _destinationClientAndQueue = null;
        private SybLabel _creationDate = null;
        private SybLabel _priority = null;
        private SybLabel _status = null;
        private SybLabel _transmissionStatus = null;
        private SybLabel _expiryDate = null;
        private SybLabel _messageID = null;
        private SybLabel _sequenceNumber = null;

        /**
         * Builds a two-column grid with one row per field: a caption in column 0 and a value label
         * in column 1. Then come the property caption, the table and the check box, each on its
         * own row. The same GridBagConstraints object is reused for every add, so each value set
         * here stays in force for later rows until it is changed again.
         */
        private GeneralPage(SCDialogSupport dialogSupport) {

            super(dialogSupport, Support.getString("TABP_GENERAL"));

            GridBagConstraints constraints = new GridBagConstraints();

            constraints.anchor = GridBagConstraints.WEST;
            constraints.insets.right = 5;
            constraints.gridy = 0;

            SybLabel label = new SybLabel(Support.getString("MSG_PROP_GEN_SOURCE_LABC"));
            // Captions use the look-and-feel's internal frame title font, falling back to the
            // label's own font when the UI defaults give none. The same font is then applied to
            // every caption except the properties caption.
            Font font = UIManager.getDefaults().getFont("InternalFrame.titleFont");
            if (font == null) {
                font = label.getFont();
            }
            label.setFont(font);
            constraints.gridx = 0;
            constraints.weightx = 0.0;
            constraints.fill = GridBagConstraints.NONE;
            _panel.add(label, constraints);
            _sourceClient = new SybLabel();
            constraints.gridx = 1;
            // The source and destination values keep their preferred size, while the value labels
            // from the creation date onward stretch horizontally with weightx 1.0.
            constraints.weightx = 0.0;
            constraints.fill = GridBagConstraints.NONE;
            _panel.add(_sourceClient, constraints);
            constraints.gridy++;

            label = new SybLabel(Support.getString("MSG_PROP_GEN_DEST_LABC"));
            label.setFont(font);
            constraints.gridx = 0;
            constraints.weightx = 0.0;
            constraints.fill = GridBagConstraints.NONE;
            _panel.add(label, constraints);
            _destinationClientAndQueue = new SybLabel();
            constraints.gridx = 1;
            constraints.weightx = 0.0;
            constraints.fill = GridBagConstraints.NONE;
            _panel.add(_destinationClientAndQueue, constraints);
            constraints.gridy++;

            label = new SybLabel(Support.getString("MSG_PROP_GEN_DATE_LABC"));
            label.setFont(font);
            constraints.gridx = 0;
            constraints.weightx = 0.0;
            constraints.fill = GridBagConstraints.NONE;
            _panel.add(label, constraints);
            _creationDate = new SybLabel();
            constraints.gridx = 1;
            constraints.weightx = 1.0;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            _panel.add(_creationDate, constraints);
            constraints.gridy++;

            label = new SybLabel(Support.getString("MSG_PROP_GEN_PRIOR_LABC"));
            label.setFont(font);
            constraints.gridx = 0;
            constraints.weightx = 0.0;
            constraints.fill = GridBagConstraints.NONE;
            _panel.add(label, constraints);
            _priority = new SybLabel();
            constraints.gridx = 1;
            constraints.weightx = 1.0;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            _panel.add(_priority, constraints);
            constraints.gridy++;

            label = new SybLabel(Support.getString("MSG_PROP_GEN_STAT_LABC"));
            label.setFont(font);
            constraints.gridx = 0;
            constraints.weightx = 0.0;
            constraints.fill = GridBagConstraints.NONE;
            _panel.add(label, constraints);
            _status = new SybLabel();
            constraints.gridx = 1;
            constraints.weightx = 1.0;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            _panel.add(_status, constraints);
            constraints.gridy++;

            label = new SybLabel(Support.getString("MSG_PROP_GEN_TRANSMISSION_STAT_LABC"));
            label.setFont(font);
            constraints.gridx = 0;
            constraints.weightx = 0.0;
            constraints.fill = GridBagConstraints.NONE;
            _panel.add(label, constraints);
            _transmissionStatus = new SybLabel();
            constraints.gridx = 1;
            constraints.weightx = 1.0;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            _panel.add(_transmissionStatus, constraints);
            constraints.gridy++;

            label = new SybLabel(Support.getString("MSG_PROP_GEN_EXP_LABC"));
            label.setFont(font);
            constraints.gridx = 0;
            constraints.weightx = 0.0;
            constraints.fill = GridBagConstraints.NONE;
            _panel.add(label, constraints);
            _expiryDate = new SybLabel();
            constraints.gridx = 1;
            constraints.weightx = 1.0;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            _panel.add(_expiryDate, constraints);
            constraints.gridy++;

            label = new SybLabel(Support.getString("MSG_PROP_GEN_ID_LABC"));
            label.setFont(font);
            constraints.gridx = 0;
            constraints.weightx = 0.0;
            constraints.fill = GridBagConstraints.NONE;
            _panel.add(label, constraints);
            _messageID = new SybLabel();
            constraints.gridx = 1;
            constraints.weightx = 1.0;
            // REMAINDER is set here and stays in effect for the sequence number row; it is set
            // back to 1 for the properties caption.
            constraints.gridwidth = GridBagConstraints.REMAINDER;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            _panel.add(_messageID, constraints);
            constraints.gridy++;

            label = new SybLabel(Support.getString("MSG_PROP_GEN_SEQ_LABC"));
            label.setFont(font);
            constraints.gridx = 0;
            constraints.weightx = 0.0;
            constraints.fill = GridBagConstraints.NONE;
            _panel.add(label, constraints);
            _sequenceNumber = new SybLabel();
            constraints.gridx = 1;
            constraints.weightx = 1.0;
            constraints.gridwidth = GridBagConstraints.REMAINDER;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            _panel.add(_sequenceNumber, constraints);
            constraints.gridy++;

            label = new SybLabel(Support.getString("MSG_PROP_GEN_PROP_LABC"));
            constraints.gridx = 0;
            constraints.gridwidth = 1;
            constraints.weightx = 0.0;
            // The 10-pixel top inset is applied only to the properties caption and reset to 0
            // right after, so it separates the table from the fields above it.
            constraints.insets.top = 10;
            constraints.fill = GridBagConstraints.NONE;
            _panel.add(label, constraints);
            constraints.insets.top = 0;
            constraints.gridy++;

            _properties = new PropertiesTable();
            label.setLabelFor(_properties);
            JScrollPane scrollPane = new JScrollPane(_properties);
            // Caps the table's visible height at eight rows. With a row height of 16, the viewport
            // is at most 128 pixels tall, and it stays at the preferred height when that is
            // smaller.
            Dimension dimension = _properties.getPreferredScrollableViewportSize();
            dimension.height = Math.min(dimension.height, _properties.getRowHeight() * 8);
            _properties.setPreferredScrollableViewportSize(dimension);

            constraints.gridx = 0;
            constraints.gridheight = 1;
            constraints.gridwidth = GridBagConstraints.REMAINDER;
            constraints.weightx = 1.0;
            // weighty 1.0 gives the table's scroll pane any extra vertical space; it is reset to
            // 0.0 before the check box is added.
            constraints.weighty = 1.0;
            constraints.fill = GridBagConstraints.BOTH;
            _panel.add(scrollPane, constraints);
            constraints.gridy++;

            _showSystemProperties = new SybCheckBox(Support.getString("MSG_PROP_GEN_SOURCE_SYS_CHKB"));
            _showSystemProperties.addItemListener(this);
            constraints.weighty = 0.0;
            constraints.fill = GridBagConstraints.NONE;
            _panel.add(_showSystemProperties, constraints);

            return;
        }

        /**
         * Reads every value from _messages[_index] and writes it into the labels, then rebuilds
         * the property table. This runs on first activation and again whenever previous or next
         * changes the index.
         */
        void refresh() {

            _sourceClient.setText(_messages[_index].getSourceClient());

            String destination = _messages[_index].getDestinationClient();
            if (_messages[_index].getDestinationQueue() != null) {
                // A char plus a String concatenates, so client "c1" with queue "q" shows as
                // "c1\q"; with no queue only the client is shown.
                destination += '\\' + _messages[_index].getDestinationQueue();
            }
            _destinationClientAndQueue.setText(destination);

            Date date = _messages[_index].getCreationDate();
            String text;
            // A missing creation date shows the MSG_PROP_GEN_NONE_LABC string instead of a
            // formatted date; the expiry date below follows the same rule.
            if (date == null) {
                text = Support.getString("MSG_PROP_GEN_NONE_LABC");
            } else {
                if (_dateFormatter == null) {
                    _dateFormatter = new SimpleDateFormat();
                }
                text = _dateFormatter.format(date);
            }
            _creationDate.setText(text);

            _priority.setText(Integer.toString(_messages[_index].getPriority()));

            // The status line is the status text followed by the status date in parentheses,
            // formatted with a new SimpleDateFormat on each refresh.
            text = Support.getMessageStatusText(_messages[_index].getStatus());
            SimpleDateFormat dateFormatter = new SimpleDateFormat();
            text += " (" + dateFormatter.format(_messages[_index].getStatusDate()) + ")";
            _status.setText(text);

            _transmissionStatus.setText(Support.getMessageTransmissionStatusText(_messages[_index].getTransmissionStatus()));

            date = _messages[_index].getExpiryDate();
            if (date == null) {
                text = Support.getString("MSG_PROP_GEN_NONE_LABC");
            } else {
                if (_dateFormatter == null) {
                    _dateFormatter = new SimpleDateFormat();
                }
                text = _dateFormatter.format(date);
            }
            _expiryDate.setText(text);

            _messageID.setText(_messages[_index].getID());
            _sequenceNumber.setText(Integer.toString(_messages[_index].getSequenceNumber()));

            refreshProperties();

            return;
        }

        public void showHelp(boolean relatedTopics) {

            Support.showHelpIndex("HELP_QA_MESSAGE_PS_GENERAL_PAGE", _dialogSupport, relatedTopics);

            return;
        }

        /**
         * Loads the page's data only on its first activation; later changes of message reach it
         * through selectMessage instead.
         */
        public boolean onSetActive() {

            if (_initialized == false) {
                _initialized = true;
                refresh();
            }

            return MessageProperties.this.commonOnSetActive();
        }

        /**
         * Clears the label and table references and detaches the item listener before the base
         * class releases the page.
         */
        public void releaseResources() {

            _sourceClient = null;
            _destinationClientAndQueue = null;
            _creationDate = null;
            _priority = null;
            _status = null;
            _transmissionStatus = null;
            _expiryDate = null;
            _messageID = null;
            _sequenceNumber = null;
            _properties = null;
            _dateFormatter = null;
            _showSystemProperties.removeItemListener(this);
            _showSystemProperties = null;

            super.releaseResources();

            return;
        }

        /**
         * Replaces the table model with a fresh, read-only two-column model holding the current
         * message's properties, including system properties only when the check box is selected.
         * The sort column chosen by the user is carried over to the new model.
         */
        private void refreshProperties() {

            boolean showSystem = _showSystemProperties.isSelected();

            Properties properties = _messages[_index].getProperties(showSystem);
            // One row per entry reported by size(); the loop below fills the rows in the order
            // propertyNames() returns them.
            Object[][] tableContent = new Object[properties.size()][2];

            Enumeration names = properties.propertyNames();
            for (int row = 0; names.hasMoreElements(); row++) {
                String name = names.nextElement().toString();
                tableContent[row][0] = name;
                tableContent[row][1] = properties.getProperty(name);
            }

            int sortedColumn = _properties.getSortColumn();
            // A sort column of -1 means none is chosen, so the new model is sorted by the name
            // column (0).
            if (sortedColumn == -1) {
                sortedColumn = 0;
            }
            Object[] columnNames = new Object[] { Support.getString("LABL_NAME"), Support.getString("LABL_VALUE") };
            DefaultTableModel tableModel = new DefaultTableModel(tableContent, columnNames) {

                // Every cell is read-only, so the property table works only as a display.
                public boolean isCellEditable(int row, int column) {

                    return false;
                }
            };
            _properties.setModel(tableModel);
            _properties.setSortColumn(sortedColumn);

            return;
        }

        /**
         * Toggling the system-properties box reloads only the table, not the labels above it.
         */
        public void itemStateChanged(ItemEvent evt) {

            if (evt.getSource() == _showSystemProperties) {
                refreshProperties();
            }

            return;
        }
    }

    /**
     * Shows the message body in a read-only text area, decoded as UTF-8 for text messages and as a
     * hex dump otherwise. A description line above the area states the size.
     */
    private class ContentPage extends RefreshablePage {

        private SybLabel _description;
        private JTextArea _contents;
        private boolean _initialized = false;

        private ContentPage(SCDialogSupport dialogSupport) {

            super(dialogSupport, Support.getString("MSG_PROP_CON_LABL"));

            GridBagConstraints constraints = new GridBagConstraints();
            constraints.anchor = GridBagConstraints.WEST;

            constraints.gridx = 0;
            constraints.gridy = 0;
            // Starts as a single space rather than empty, so the label has a line of text before
            // the first refresh fills it.
            _description = new SybLabel(" ");
            constraints.weightx = 1.0;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            _panel.add(_description, constraints);
            constraints.gridy++;

            _contents = new JTextArea();
            _contents.setColumns(78);
            _contents.setEditable(false);
            JScrollPane scrollPane = new JScrollPane(_contents);
            constraints.weightx = 1.0;
            constraints.weighty = 1.0;
            constraints.fill = GridBagConstraints.BOTH;
            _panel.add(scrollPane, constraints);

            return;
        }

        /**
         * When the message has no content, neither the description nor the text area is updated. A
         * text message's description counts characters of the decoded string, while a binary
         * message's description counts raw bytes.
         */
        void refresh() {

            byte[] content = _messages[_index].getContent();
            if (content != null) {
                String text;
                if (_messages[_index].getType() == Message.Type.TEXT) {
                    text = formatTextContent(content);
                    _description.setText(MessageText.format(Support.getString("MSG_PROP_CON_TEXT_LABL"), new Object[]{ text.length() }));
                } else {
                    text = formatBinaryContent(content);
                    _description.setText(MessageText.format(Support.getString("MSG_PROP_CON_BIN_LABL"), new Object[]{ content.length }));
                }
                _contents.setText(text);
            }

            return;
        }

        /**
         * Decodes the bytes as UTF-8. If that charset name is rejected, it falls back to the
         * platform default charset.
         */
        private String formatTextContent(byte[] content) {

            String text;

            try {
                text = new String(content, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                text = new String(content);
            }

            return text;
        }

        /**
         * Produces one line per 16 bytes: an 8-digit hex offset and a colon, then " xx" for each
         * byte with " -" before the ninth, then the bytes as characters. Bytes that are undefined
         * or control characters print as '.'.
         */
        private String formatBinaryContent(byte[] content) {

            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[16];
            for (int i = 0; i < content.length; i++) {
                // At the start of each 16-byte line, a newline separates it from the previous line
                // (except before the first), the offset is written, and the character column is
                // blanked.
                if ((i & 0xf) == 0) {
                    if (builder.length() > 0) {
                        builder.append("\n");
                    }
                    // Left-pads the hex offset to 8 digits; at byte 16 this gives "00000010".
                    String index = "00000000" + Integer.toHexString(i);
                    builder.append(index.substring(index.length() - 8));
                    builder.append(':');
                    Arrays.fill(buffer, ' ');
                }
                if ((i & 0xf) == 8) {
                    builder.append(" -");
                }
                // toHexString of a negative byte gives eight digits, so only the last two are
                // kept: -128 gives "00ffffff80" and then "80", and 10 gives "00a" and then "0a".
                String s = "00" + Integer.toHexString(content[i]);
                s = s.substring(s.length() - 2);
                builder.append(" ");
                builder.append(s);
                char c = (char) content[i];
                if (!Character.isDefined(c) || Character.isISOControl(c)) {
                    c = '.';
                }
                buffer[i & 0xf] = c;
                // A full line ends with two spaces and the 16 collected characters.
                if ((i & 0xf) == 0xf) {
                    builder.append("  ");
                    builder.append(buffer);
                } else if (i == (content.length - 1)) {
                    builder.append("                                                  "
                            .substring(0, (16 - (i & 0xf)) * 3));
                    builder.append(" ");
                    builder.append(buffer);
                }
            }

            return builder.toString();
        }

        /**
         * Fills the text area only on the first activation; later index changes refresh it through
         * selectMessage.
         */
        public boolean onSetActive() {

            if (_initialized == false) {
                _initialized = true;
                refresh();
            }

            return MessageProperties.this.commonOnSetActive();
        }

        public void showHelp(boolean relatedTopics) {

            Support.showHelpIndex("HELP_QA_MESSAGE_PS_CONTENT_PAGE", _dialogSupport,
                    relatedTopics);

            return;
        }

        /**
         * Empties the text area before dropping it, and the null check means a second call does
         * nothing to it.
         */
        public void releaseResources() {

            if (_contents != null) {
                _contents.setText("");
                _contents = null;
            }
            _description = null;

            super.releaseResources();

            return;
        }
    }

    /**
     * Lists each recorded state change of the message from the store as a timestamp line followed
     * by an indented description. The wording depends on whether the store is a server store or a
     * client store.
     */
    private class HistoryPage extends RefreshablePage {

        private JTextArea _contents;
        private boolean _initialized = false;

        private HistoryPage(SCDialogSupport dialogSupport) {

            super(dialogSupport, Support.getString("MSG_PROP_HIS_LABL"));

            GridBagConstraints constraints = new GridBagConstraints();
            constraints.anchor = GridBagConstraints.WEST;
            constraints.insets.right = 5;

            _contents = new JTextArea();
            _contents.setColumns(78);
            _contents.setEditable(false);

            JScrollPane scrollPane = new JScrollPane(_contents);
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.weightx = 1.0;
            constraints.weighty = 1.0;
            constraints.fill = GridBagConstraints.BOTH;
            _panel.add(scrollPane, constraints);

            return;
        }

        public boolean onSetActive() {

            if (_initialized == false) {
                _initialized = true;
                refresh();
            }

            return MessageProperties.this.commonOnSetActive();
        }

        /**
         * Entries are separated by a blank line. Each entry uses the store-specific wording when
         * it matches, or otherwise a generic text naming the status and the transmission status.
         * If the store throws, an error is shown and the area still receives whatever entries were
         * built before the failure.
         */
        void refresh() {

            StringBuilder history = new StringBuilder();
            try {
                // Checked once per refresh and used to pick the formatter for every entry.
                boolean serverStore = _store instanceof ServerStore;

                Message message = _messages[_index];
                MessageHistory[] messageHistory = _store.getMessageHistory(message);
                DateFormat dateFormatter = DateFormat.getDateTimeInstance();
                for (int i = 0; i < messageHistory.length; i++) {
                    if (history.length() > 0) {
                        history.append("\n\n");
                    }
                    history.append(dateFormatter.format(messageHistory[i].getDate()));
                    history.append("\n  ");
                    Message.Status status = messageHistory[i].getDeliveryStatus();
                    Message.TransmissionStatus transmissionStatus = messageHistory[i].getSynchronizationStatus();
                    String messageText;
                    if (serverStore) {
                        messageText = formatStateForServerStore(message, status, transmissionStatus);
                    } else {
                        messageText = formatStateForClientStore(message, status, transmissionStatus);
                    }
                    // Both formatters return null for any combination they do not name, so every
                    // entry gets some text.
                    if (messageText == null) {
                        messageText = MessageText.format(Support.getString("MSG_PROP_HIS_GENERIC_STATUS_LABL"),
                                new Object[] { Support.getMessageStatusText(status),
                                    Support.getMessageTransmissionStatusText(transmissionStatus) });
                    }
                    history.append(messageText);
                }
            } catch (QAException e) {
                Support.showQAException(e, Support.getString("MSG_PROP_HIS_MSG_ERRM"));
            }
            _contents.setText(history.toString());

            return;
        }

        /**
         * Called by refresh for any store that is not a ServerStore, and casts the store to
         * ClientStore. The store's client ID is compared case-insensitively with the message's
         * source and destination to treat it as a message to itself, an outgoing message or an
         * incoming message. A null ID, no match, an unlisted combination or a QAException all give
         * null.
         */
        String formatStateForClientStore(Message message, Message.Status status, Message.TransmissionStatus syncStatus) {
            String messageText = null;
            ClientStore store = (ClientStore)_store;
            try {
                String id = store.getClientID();
                String sourceClient = message.getSourceClient();
                String destinationClient = message.getDestinationClient();
                if (id != null) {
                    // For a message to itself, the specific texts mostly require the LOCAL
                    // transmission status; RECEIVING is the one exception and always gives the
                    // processing text.
                    if (id.equalsIgnoreCase(sourceClient) && id.equalsIgnoreCase(destinationClient)) {
                        switch (status) {
                        case PENDING:
                            if (syncStatus == Message.TransmissionStatus.LOCAL) {
                                messageText = Support.getString("MSG_PROP_HIS_QUEUED_LABL");
                            }
                            break;
                        case RECEIVING:
                            messageText = Support.getString("MSG_PROP_HIS_PROCESSING_LABL");
                            break;
                        case RECEIVED:
                            if (syncStatus == Message.TransmissionStatus.LOCAL) {
                                messageText = Support.getString("MSG_PROP_HIS_MSG_ACK_LABL");
                            }
                            break;
                        case CANCELLED:
                            if (syncStatus == Message.TransmissionStatus.LOCAL) {
                                messageText = Support.getString("MSG_PROP_HIS_CANCELLED_LABL");
                            }
                            break;
                        case EXPIRED:
                            if (syncStatus == Message.TransmissionStatus.LOCAL) {
                                messageText = Support.getString("MSG_PROP_HIS_EXPIRED_LABL");
                            }
                            break;
                        case UNRECEIVABLE:
                            if (syncStatus == Message.TransmissionStatus.LOCAL) {
                                messageText = Support.getString("MSG_PROP_HIS_ERROR_LABL");
                            }
                            break;
                        }
                    } else if (id.equalsIgnoreCase(sourceClient)) {
                        // Outgoing and pending, the sync stage picks the text: UNSYNCHRONIZED
                        // gives queued, SYNCHRONIZING gives sent to server, and SYNCHRONIZED gives
                        // arrived at server. The later statuses below get their text whatever the
                        // sync stage.
                        if (status == Message.Status.PENDING) {
                            if (syncStatus == Message.TransmissionStatus.UNSYNCHRONIZED) {
                                messageText = Support.getString("MSG_PROP_HIS_QUEUED_LABL");
                            } else if (syncStatus == Message.TransmissionStatus.SYNCHRONIZING) {
                                messageText = Support.getString("MSG_PROP_HIS_SENT_TO_SERVER_LABL");
                            } else if (syncStatus == Message.TransmissionStatus.SYNCHRONIZED) {
                                messageText = Support.getString("MSG_PROP_HIS_ARRIVED_AT_SERVER_LABL");
                            }
                        } else if (status == Message.Status.RECEIVED) {
                            messageText = Support.getString("MSG_PROP_HIS_MSG_ACK_LABL");
                        } else if (status == Message.Status.CANCELLED) {
                            messageText = Support.getString("MSG_PROP_HIS_CANCELLED_LABL");
                        } else if (status == Message.Status.EXPIRED) {
                            messageText = Support.getString("MSG_PROP_HIS_EXPIRED_LABL");
                        } else if (status == Message.Status.UNRECEIVABLE) {
                            messageText = Support.getString("MSG_PROP_HIS_ERROR_LABL");
                        }
                    } else if (id.equalsIgnoreCase(destinationClient)) {
                        // Incoming: a final status still UNSYNCHRONIZED gets its own text. The
                        // isFinal branch is reached only after those checks fail, so it covers
                        // final statuses that are SYNCHRONIZING or SYNCHRONIZED.
                        if (status == Message.Status.PENDING && syncStatus == Message.TransmissionStatus.SYNCHRONIZED) {
                            messageText = Support.getString("MSG_PROP_HIS_QUEUED_LABL");
                        } else if (status == Message.Status.RECEIVING) {
                            messageText = Support.getString("MSG_PROP_HIS_PROCESSING_LABL");
                        } else if (status == Message.Status.RECEIVED && syncStatus == Message.TransmissionStatus.UNSYNCHRONIZED) {
                            messageText = Support.getString("MSG_PROP_HIS_MSG_ACK_LABL");
                        } else if (status == Message.Status.CANCELLED && syncStatus == Message.TransmissionStatus.UNSYNCHRONIZED) {
                            messageText = Support.getString("MSG_PROP_HIS_CANCELLED_LABL");
                        } else if (status == Message.Status.EXPIRED && syncStatus == Message.TransmissionStatus.UNSYNCHRONIZED) {
                            messageText = Support.getString("MSG_PROP_HIS_EXPIRED_LABL");
                        } else if (status == Message.Status.UNRECEIVABLE && syncStatus == Message.TransmissionStatus.UNSYNCHRONIZED) {
                            messageText = Support.getString("MSG_PROP_HIS_ERROR_LABL");
                        } else if (status.isFinal() && (syncStatus == Message.TransmissionStatus.SYNCHRONIZED ||
                                syncStatus == Message.TransmissionStatus.SYNCHRONIZING)) {
                            messageText = Support.getString("MSG_PROP_HIS_FINAL_STATE_SENT_TO_SERVER_LABL");
                        }
                    }
                }
            } catch (QAException e) {
                // Generic status text will be used
                messageText = null;
            }

            return messageText;
        }

        /**
         * Maps a status and sync stage on the server side to a text key, returning null for
         * combinations not listed, such as RECEIVING or RECEIVED when synchronized. For CANCELLED,
         * EXPIRED and UNRECEIVABLE, UNSYNCHRONIZED gives the status's own text, while
         * SYNCHRONIZING and SYNCHRONIZED give the final-state transmitted-to-sender and
         * arrived-at-sender texts.
         */
        String formatStateForServerStore(Message message, Message.Status status, Message.TransmissionStatus syncStatus) {
            String messageText = null;
            switch (status) {
            case PENDING:
                switch (syncStatus) {
                case UNSYNCHRONIZED:
                case LOCAL:
                    messageText = Support.getString("MSG_PROP_HIS_QUEUED_LABL");
                    break;
                case SYNCHRONIZED:
                    // A pending message whose destination is a connector or a destination alias
                    // shows the processing text; other destinations show arrived at destination.
                    if (isConnector(message.getDestinationClient())) {
                        messageText = Support.getString("MSG_PROP_HIS_PROCESSING_LABL");
                    } else {
                        messageText = Support.getString("MSG_PROP_HIS_ARRIVED_AT_DESTINATION_LABL");
                    }
                    break;
                case SYNCHRONIZING:
                    if (isConnector(message.getDestinationClient())) {
                        messageText = Support.getString("MSG_PROP_HIS_PROCESSING_LABL");
                    } else {
                        messageText = Support.getString("MSG_PROP_HIS_SENT_TO_DESTINATION_LABL");
                    }
                    break;
                }
                break;
            case RECEIVED:
                switch (syncStatus) {
                case UNSYNCHRONIZED:
                    messageText = Support.getString("MSG_PROP_HIS_ACK_BY_APP_LABL");
                    break;
                }
                break;
            case CANCELLED:
                switch (syncStatus) {
                case UNSYNCHRONIZED:
                    messageText = Support.getString("MSG_PROP_HIS_CANCELLED_LABL");
                    break;
                case SYNCHRONIZED:
                    messageText = Support.getString("MSG_PROP_HIS_FINAL_STATE_ARRIVED_AT_SENDER_LABL");
                    break;
                case SYNCHRONIZING:
                    messageText = Support.getString("MSG_PROP_HIS_FINAL_STATE_XMITTED_TO_SENDER_LABL");
                    break;
                }
                break;
            case EXPIRED:
                switch (syncStatus) {
                case UNSYNCHRONIZED:
                    messageText = Support.getString("MSG_PROP_HIS_EXPIRED_LABL");
                    break;
                case SYNCHRONIZED:
                    messageText = Support.getString("MSG_PROP_HIS_FINAL_STATE_ARRIVED_AT_SENDER_LABL");
                    break;
                case SYNCHRONIZING:
                    messageText = Support.getString("MSG_PROP_HIS_FINAL_STATE_XMITTED_TO_SENDER_LABL");
                    break;
                }
                break;
            case UNRECEIVABLE:
                switch (syncStatus) {
                case UNSYNCHRONIZED:
                    messageText = Support.getString("MSG_PROP_HIS_ERROR_LABL");
                    break;
                case SYNCHRONIZED:
                    messageText = Support.getString("MSG_PROP_HIS_FINAL_STATE_ARRIVED_AT_SENDER_LABL");
                    break;
                case SYNCHRONIZING:
                    messageText = Support.getString("MSG_PROP_HIS_FINAL_STATE_XMITTED_TO_SENDER_LABL");
                    break;
                }
            }

            return (messageText);
        }

        /**
         * True when the name matches, case-insensitively, any connector name or, failing that, any
         * destination alias name in the server store. A QAException while reading either list
         * leaves the result as found so far, which is false unless a connector had already
         * matched.
         */
        private boolean isConnector(String destinationClient) {

            boolean connectorDestination = false;
            try {
                // The cast assumes a ServerStore; only formatStateForServerStore calls this
                // method, and refresh uses that formatter only after its instanceof check.
                Connector[] connectors = ((ServerStore)_store).getConnectors();
                for (int i = 0; i < connectors.length; i++) {
                    if (connectors[i].getName().equalsIgnoreCase(destinationClient)) {
                        connectorDestination = true;
                        break;
                    }
                }
                if (connectorDestination == false) {
                    DestinationAlias[] destinationAliases = ((ServerStore)_store).getDestinationAliases();
                    for (int i = 0; i < destinationAliases.length; i++) {
                        if (destinationAliases[i].getName().equalsIgnoreCase(destinationClient)) {
                            connectorDestination = true;
                            break;
                        }
                    }
                }
            } catch (QAException e) {
                // No connector used
            }

            return (connectorDestination);
        }

        public void showHelp(boolean relatedTopics) {

            Support.showHelpIndex("HELP_QA_MESSAGE_PS_HISTORY_PAGE", _dialogSupport, relatedTopics);

            return;
        }

        /**
         * Empties the text area before dropping it; the null check makes a repeated release leave
         * it alone.
         */
        public void releaseResources() {

            if (_contents != null) {
                _contents.setText("");
                _contents = null;
            }

            super.releaseResources();

            return;
        }
    }

    /**
     * A sortable table whose columns are created from the model only when the column count
     * changes, so replacing the model with one of the same width keeps the existing column
     * objects.
     */
    private class PropertiesTable extends SortableTable {

        PropertiesTable() {

            super();

            return;
        }

        PropertiesTable(TableModel tableModel) {

            super(tableModel);

            return;
        }

        /**
         * refreshProperties always supplies two columns, so once the table has two columns, later
         * refreshes reuse them rather than rebuilding them from the new model.
         */
        public void setModel(TableModel tableModel) {

            setAutoCreateColumnsFromModel(tableModel.getColumnCount() != getColumnCount());
            super.setModel(tableModel);

            return;
        }
    }
}
