package com.sybase.qanywhere.plugin;

import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.WsqlParser;
import com.sybase.util.DropDownButtonEvent;
import com.sybase.util.DropDownButtonListener;
import com.sybase.util.SybDropDownButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybTextArea;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * A panel used to edit a SQL condition.
 */
class ConditionEditorPanel extends JPanel implements ActionListener,
        DropDownButtonListener { 

    /**
     * Holds the SQL text used to define the condition.
     */
    private SCEditor _condition = null;

    /**
     * A drop down button to easily insert store variables into the condition.
     */
    private SybDropDownButton _insertStoreVariable = null;

    /**
     * A drop down button to easily insert message variables into the condition.
     */
    private SybDropDownButton _insertVariable = null;

    /**
     * A drop down button to easily insert status constants into the condition.
     */
    private SybDropDownButton _insertStatus = null;

    /**
     * Creates a condition editor panel.
     * 
     * @param condition the condition to be displayed.
     * @param storeVariables an array of store variables which can be inserted
     *            into the condition.
     * @param wizard true if this is being shown by the wizard, in which case a
     *            label is shown above the condition.
     */
    ConditionEditorPanel(String condition, Object[] storeVariables,
            boolean wizard) {
        super(new GridBagLayout());
        createUI(condition, storeVariables, wizard);
    }

    /**
     * Returns the condition.
     * 
     * @return the condition.
     */
    String getCondition() {
        // Leading and trailing whitespace is dropped. This must not be called after
        // releaseResources, which clears the editor.
        return _condition.getText().trim();
    }

    /**
     * Creates the user interface.
     * 
     * @param condition the condition to be displayed.
     * @param storeVariables an array of store variables which can be inserted
     *            into the condition or null to not show this button.
     * @param wizard true if this is being shown by the wizard, in which case a
     *            label is shown above the condition.
     */
    private void createUI(String condition, Object[] storeVariables,
            boolean wizard) {
        SybLabel conditionLabel = null;
        GridBagConstraints gbc = new GridBagConstraints();
        // One constraints object is reused for every add. GridBagLayout copies it on each add, so
        // later changes do not affect components already added.
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.insets.right = 5;
        gbc.insets.bottom = 5;
        gbc.gridx = 0;
        gbc.gridy = 0;

        // In wizard mode the label takes row 0 and the editor moves to row 1.
        if (wizard) {
            // create the label
            conditionLabel = new SybLabel(Support
                    .getString("CONDITION_EDIT_PANEL_CONDITION_LABC"));
            add(conditionLabel, gbc);
            gbc.gridy++ ;
        }

        // create the text area for the SQL condition
        _condition = new SCEditor();
        _condition.setEditorType(WsqlParser.getInstance());
        // A null condition leaves the editor empty.
        if (condition != null) {
            _condition.setText(condition);
        }
        JScrollPane conditionScrollPane = new JScrollPane(_condition);

        // modify the text area's tab traversal keys so that we can insert tabs
        // into the text area
        HashSet keys = new HashSet();
        keys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        _condition.setFocusTraversalKeys(
                KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, keys);
        keys = new HashSet();
        keys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK));
        _condition.setFocusTraversalKeys(
                KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, keys);

        // set a preferred size so that when we pack the panel it is big enough
        SybTextArea area = new SybTextArea(8, 40);
        Insets areaInsets = _condition.getInsets();
        Dimension areaPreferredSize = area.getPreferredSize();
        // Before the panel is laid out this size is zero, so the measured text area size decides.
        Dimension preferredSize = conditionScrollPane.getSize();
        preferredSize.height = Math.max(preferredSize.height,
                areaPreferredSize.height)
                + areaInsets.top + areaInsets.bottom;
        preferredSize.width = Math.max(preferredSize.width,
                areaPreferredSize.width)
                + areaInsets.left + areaInsets.right;
        conditionScrollPane.setPreferredSize(preferredSize);

        if (conditionLabel != null) {
            conditionLabel.setLabelFor(_condition);
        }

        gbc.gridx = 0;
        // The editor spans two columns and takes all extra space in both directions.
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        add(conditionScrollPane, gbc);
        gbc.gridy++ ;

        // create the button for adding variables; this button might not
        // be visible if there are no variables defined
        if (storeVariables != null && storeVariables.length > 0) {
            _insertStoreVariable = new SybDropDownButton(Support
                    .getString("CONDITION_EDIT_PANEL_STORE_VARS_BTTN"),
                    storeVariables);
            _insertStoreVariable.addActionListener(this);
            _insertStoreVariable.addDropDownButtonListener(this);
        } else {
            _insertStoreVariable = null;
        }

        // create the button for adding reserved variables
        _insertVariable = new SybDropDownButton(Support
                .getString("CONDITION_EDIT_PANEL_MSG_VARS_BTTN"),
                new Object[]{"ias_Address", "ias_ContentSize",
                        "ias_ContentType", "ias_Originator",
                        "ias_Expires", "ias_Priority", "ias_Status",
                        "ias_StatusTime", "ias_TransmissionStatus",});
        _insertVariable.addActionListener(this);
        _insertVariable.addDropDownButtonListener(this);

        // create the button for adding status constants
        _insertStatus = new SybDropDownButton(Support
                .getString("CONDITION_EDIT_PANEL_STAT_CONS_BTTN"),
                new Object[]{"IAS_CANCELLED_STATE", "IAS_EXPIRED_STATE",
                        "IAS_FINAL_STATE", "IAS_PENDING_STATE",
                        "IAS_RECEIVED_STATE", "IAS_RECEIVING_STATE",
                        "IAS_UNRECEIVABLE_STATE", null,
                        "IAS_DO_NOT_TRANSMIT", "IAS_TRANSMIT",
                        "IAS_TRANSMITTED", "IAS_UNTRANSMITTED", null,
                        "IAS_BINARY_CONTENT", "IAS_TEXT_CONTENT",});
        _insertStatus.addActionListener(this);
        _insertStatus.addDropDownButtonListener(this);

        // add the variable and status buttons to a panel
        JPanel panel = new JPanel(new GridLayout(1, 3, 5, 5));
        if (_insertStoreVariable != null) {
            panel.add(_insertStoreVariable);
        }
        panel.add(_insertVariable);
        panel.add(_insertStatus);

        // add the panel containing the buttons to the condition editor panel
        gbc.gridx = 0;
        // The buttons keep their natural width, anchored to the leading edge, instead of
        // stretching with the editor.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.NONE;
        add(panel, gbc);
    }

    /**
     * Cleans up resources so that the panel can be garbage collected.
     */
    void releaseResources() {
        // Listeners are removed so the buttons stop referring to this panel. After this call,
        // getCondition and item clicks fail on the null editor.
        _condition = null;
        if (_insertStoreVariable != null) {
            _insertStoreVariable.removeActionListener(this);
            _insertStoreVariable.removeDropDownButtonListener(this);
            _insertStoreVariable = null;
        }
        if (_insertVariable != null) {
            _insertVariable.removeActionListener(this);
            _insertVariable.removeDropDownButtonListener(this);
            _insertVariable = null;
        }
        if (_insertStatus != null) {
            _insertStatus.removeActionListener(this);
            _insertStatus.removeDropDownButtonListener(this);
            _insertStatus = null;
        }
        this.removeAll();
    }

    /**
     * The drop down buttons handle pressing on their main button.
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent event) {
        // A click on the main part of any button opens its drop-down, so each button acts purely
        // as a menu.
        Object source = event.getSource();
        if (source == _insertStoreVariable) {
            _insertStoreVariable.showDropDown();
        } else if (source == _insertVariable) {
            _insertVariable.showDropDown();
        } else if (source == _insertStatus) {
            _insertStatus.showDropDown();
        }
    }

    /**
     * Implemented to comply with DropDownButtonListener interface.
     * 
     * @see com.sybase.util.DropDownButtonListener#dropDownOpening(com.sybase.util.DropDownButtonEvent)
     */
    public void dropDownOpening(DropDownButtonEvent event) {
        // nothing
    }

    /**
     * Handles the selection of a menu item in the drop down.
     * 
     * @see com.sybase.util.DropDownButtonListener#dropDownItemClicked(com.sybase.util.DropDownButtonEvent)
     */
    public void dropDownItemClicked(DropDownButtonEvent event) {
        int index = event.getIndex();
        // The chosen item's toString is inserted as is. The event source must be one of this
        // panel's SybDropDownButtons.
        String namespacedName = ((SybDropDownButton) event.getSource()).getItem(
                index).toString();
        insertDelimitedText(namespacedName);
        // Focus returns to the editor so typing continues after the inserted text.
        _condition.requestFocusInWindow();
    }

    /**
     * Inserts a string into the condition editing area at the current insertion
     * point. The string to be inserted is first preceded and/or followed by a
     * space if the neighbouring character is not whitespace, a period or a
     * double quote.
     * 
     * @param text the text to insert.
     */
    private void insertDelimitedText(String text) {
        // The characters on each side of the caret decide the padding. A leading space is added
        // unless the previous character is whitespace, '.' or '"', and a trailing space likewise
        // depends on the next character. For "a=|b", inserting ias_Status gives "a= ias_Status b".
        int caret = _condition.getCaretPosition();
        Document document = _condition.getDocument();
        try {
            // At the start of the document this read fails, so no leading space is added.
            String s = document.getText(caret - 1, 1);
            if (s != null && s.length() != 0) {
                char ch = s.charAt(0);
                if (!Character.isWhitespace(ch) && ch != '.' && ch != '"') {
                    text = " " + text;
                }
            }
        } catch (BadLocationException e) {
            // ignore
        }
        try {
            // At the end of the document this read fails, so no trailing space is added.
            String s = document.getText(caret, 1);
            if (s != null && s.length() != 0) {
                char ch = s.charAt(0);
                if (!Character.isWhitespace(ch) && ch != '.' && ch != '"') {
                    text = text + " ";
                }
            }
        } catch (BadLocationException e) {
            // ignore
        }
        _condition.replaceSelection(text);
    }
}
