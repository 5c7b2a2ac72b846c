package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.Collator;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Data type cell editor: an editable combo box of built-in type and domain names, plus an ellipsis
 * button that calls showColumnProperties.
 */
class ASATableEditorDataTypeEditor extends JPanel implements KeyListener, ActionListener
{
    /**
     * Default-locale collator, so type names are ordered by locale rules rather than by raw
     * character codes.
     */
    private static final Collator COLLATOR        = Collator.getInstance();
    private static final String   STR_ELLIPSES    = "...";

    private ASATableEditor     _tableEditor;
    private SQLAnyComboBox        _comboBox;
    private JTextField         _comboBoxEditor;
    private SybButton             _button;

    ASATableEditorDataTypeEditor(ASATableEditor tableEditor)
    {
        _tableEditor = tableEditor;

        // Create the components.
        setFocusable(false);
        _comboBox = new SQLAnyComboBox();
        _comboBox.setEditable(true);
        // Assumes the combo box editor component is a JTextField; any other editor throws
        // ClassCastException here.
        _comboBoxEditor = (JTextField)_comboBox.getEditor().getEditorComponent();
        _button = new SybButton(STR_ELLIPSES);
        // The button never takes focus, so clicking it leaves focus where it was.
        _button.setFocusable(false);
        _button.setMargin(new Insets(2, 2, 2, 2));

        if ( Platform.isMacOS() ) {
            _tableEditor.overrideEllipsisButtonWidth(_button,  8);
        }

        // Set the border on the combo box.
        _comboBox.setBorder(BorderFactory.createLineBorder(_comboBox.getForeground()));

        // Layout the panel.
        setLayout(new BorderLayout());
        add(_comboBox, BorderLayout.CENTER);
        add(_button, BorderLayout.EAST);

        // Configure the combo box.
        Vector<String> dataTypesVector = new Vector<String>();
        // Built-in types and domain names are merged without removing duplicates; a name in both
        // lists appears twice.
        dataTypesVector.addAll(_tableEditor.getDatabase().getBuiltinTypes().getTypeNamesVector(false));
        dataTypesVector.addAll(_tableEditor.getDatabaseBO().getDomainSetBO().getDomainMap().keySet());
        Collections.sort(dataTypesVector, COLLATOR);

        _comboBox.setModel(new DefaultComboBoxModel<String>(dataTypesVector));

        // Add listeners.
        _comboBoxEditor.addKeyListener(this);
        _button.addActionListener(this);
    }

    /**
     * Listeners are removed before the fields are cleared; the panel cannot be used after this.
     */
    void destroy()
    {
        _comboBoxEditor.removeKeyListener(this);
        _button.removeActionListener(this);
        _tableEditor              = null;
        _comboBox       = null;
        _comboBoxEditor = null;
        _button      = null;
    }

    SQLAnyComboBox getComboBox()
    {
        return _comboBox;
    }

    JTextField getComboBoxEditor()
    {
        return _comboBoxEditor;
    }

    SybButton getButton()
    {
        return _button;
    }

    public void keyTyped(KeyEvent e)
    {
        // This method is called when a key is typed, signifying that a Unicode
        // character has been entered into the editor.  Alphanumeric and numeric
        // characters, etc., are valid and causes an item in the list to be
        // selected whose name matches the text that was typed.

        // Only process unmodified or shifted keystrokes.
        int      modifiers = e.getModifiers();
        // Keystrokes with Ctrl, Alt or Meta, alone or with Shift, are left for other handlers.
        if((modifiers != 0) && (modifiers != KeyEvent.SHIFT_MASK)) {
            return;
        }

        // If the character is for some reason unprocessable, ignore it.
        char keyChar = e.getKeyChar();
        // These control characters also arrive as typed keys and are not inserted as text.
        switch(keyChar) {
            case KeyEvent.VK_BACK_SPACE:
            case KeyEvent.VK_DELETE:
            case KeyEvent.VK_ENTER:
            case KeyEvent.VK_TAB:
            case KeyEvent.VK_ESCAPE:
                return;
        }

        // Insert the typed character into the field.
        String sWord;
        // Replaces any selected text, so the completion selected by the previous keystroke is
        // overwritten. Example: text "integer" with "teger" selected, typing "t" gives "int".
        _comboBoxEditor.replaceSelection(String.valueOf(keyChar));

        // If there's anything beyond the insertion point that matches this
        // word, complete it.
        int itemIndex;
        if((sWord = _comboBoxEditor.getText()).length() > 0 &&
            (itemIndex = _comboBox.matchItem(sWord)) != -1) {
            // An item was found that matches the word typed into the editor.
            // That item is selected and completed.
            String sItem = (String)_comboBox.getItemAt(itemIndex);
            _comboBox.setSelectedIndex(itemIndex);
            _comboBoxEditor.setText(sItem);
            // The caret stays after the typed text and the selection runs to the end of the item,
            // so the completed part is selected and the next keystroke replaces it.
            _comboBoxEditor.setCaretPosition(sWord.length());
            _comboBoxEditor.moveCaretPosition(sItem.length());
        }
        // Consumed so the text field does not insert the character a second time.
        e.consume();
    }

    public void keyPressed(KeyEvent e)
    {
    }

    public void keyReleased(KeyEvent e)
    {
    }

    public void actionPerformed(ActionEvent event)
    {
        if(event.getSource() == _button) {
            _tableEditor.showColumnProperties(Support.getViewerFrame(), 1);
        }
    }
}
