/*
 * Builds and shows a dialog of labelled input fields, one row per name, and reports whether the
 * user confirmed it. create lays out an optional message, then a label and an editor chosen by
 * FieldType for each row, then OK and Cancel buttons, and then shows the dialog. On OK,
 * actionPerformed copies each editor's text or selection into _newValues and asks the optional
 * Validator; only a result of 0 sets the flag that create returns and hides the dialog. Callers
 * read results by position through getNewValue, and may call releaseResources afterwards to drop
 * listeners and components.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

class ValueEditorDialog extends SybModalDialog implements ActionListener {
    /**
     * Action command given to the Escape key binding; actionPerformed treats every event not
     * coming from OK, this one included, as cancel.
     */
    private final String ESCAPE_KEY_COMMAND = "EscapeKey";

    /**
     * Selects the editor built for a row: a text field, a combo box over the client list, a
     * scrolling text area, a password field, or a text field that can be neither edited nor
     * focused.
     */
    enum FieldType {SINGLE_LINE, CLIENT_LIST, MULTI_LINE, PASSWORD, READ_ONLY};

    /**
     * Set true only by the OK branch of actionPerformed once validation passes; Cancel and Escape
     * leave it false.
     */
    private boolean _retcode = false;

    /**
     * Refilled on every OK press, in the order of the names given to create, even when validation
     * then fails.
     */
    private String[] _newValues = null;

    private String[] _clientList = null;

    /**
     * Editors that hold the values; for MULTI_LINE this is the text area itself, not the scroll
     * pane placed in the layout.
     */
    private JComponent[] _values = null;

    private SybButton _ok = null;
    private SybButton _cancel = null;

    private Validator _validator = null;

    /**
     * actionPerformed subtracts 1 from a nonzero result to pick the editor to focus, so a result
     * of 2 focuses the second row's field.
     */
    interface Validator {
        // return 0 to indicate success
        // return position of field in error (counting from 1) otherwise
        public int validateValueEditorDialogContents(ValueEditorDialog dialog,
                String[] values);
    }


    ValueEditorDialog(javax.swing.JDialog dialog, String title) {
        super(dialog, title);
    }

    ValueEditorDialog(javax.swing.JFrame frame, String title) {
        super(frame, title);
    }

    /**
     * Passes null for both the validator and the client list, so OK accepts whatever was entered.
     */
    boolean create(String message, String[] names, String[] values,
            FieldType[] types) {
        return create(message, names, values, types, null, null);
    }

    boolean create(String message, String[] names, String[] values,
            FieldType[] types, Validator validator) {
        return create(message, names, values, types, validator, null);
    }

    /**
     * names, types and a non-null values are indexed together, so types and values must be at
     * least as long as names; values may be null to leave every field at its default.
     */
    boolean create(String message, String[] names, String[] values,
            FieldType[] types, Validator validator, String[] clientList) {
        SybComboBox cbox = null;

        this._validator = validator;
        this._clientList = clientList;

        JPanel content = new JPanel(new GridBagLayout());
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // One constraints object is reused for every row, so each row resets gridx, gridwidth,
        // fill and weights before adding; the bottom inset of 5 set here carries through all field
        // rows.
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        c.insets.bottom = 5;
        c.gridy = 0;

        if(message != null) {
            /*
             * Put the message label on its own line
             */
            SybMultiLineLabel label = new SybMultiLineLabel(message);
            c.weightx = 1.0;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.gridwidth = GridBagConstraints.REMAINDER;
            content.add(label, c);
            c.gridy++;
        }

        // append each label/edit box pair to the dialog content
        _values = new JComponent[names.length];
        // Each pass fills one grid row: column 0 takes the label, column 1 the editor, which spans
        // the rest of the row.
        for(int i = 0; i < names.length; i++) {
            SybLabel label = new SybLabel(names[i]);

            // Set fill mode and insets for label
            c.gridx = 0;
            c.weightx = 0.0;
            c.gridwidth = 1;
            c.fill = GridBagConstraints.NONE;
            c.insets.right = 5;
            content.add(label, c);

            JComponent value;
            switch(types[i]) {
            case SINGLE_LINE:
                _values[i] = new JTextField(32);
                label.setLabelFor(_values[i]);
                value = _values[i];
                break;
            case READ_ONLY:
                _values[i] = new JTextField(32);
                label.setLabelFor(_values[i]);
                ((JTextField)_values[i]).setEditable(false);
                _values[i].setFocusable(false);
                value = _values[i];
                break;
            case CLIENT_LIST:
                cbox = new SybComboBox(_clientList);
                _values[i] = cbox;
                label.setLabelFor(_values[i]);
                value = _values[i];
                break;
            case MULTI_LINE:
                _values[i] = new JTextArea(4, 32);
                label.setLabelFor(_values[i]);
                // scroller becomes the component
                value = new JScrollPane(_values[i]);
                break;
            case PASSWORD:
                _values[i] = new JPasswordField(32);
                label.setLabelFor(_values[i]);
                value = _values[i];
                break;
            default:
                value = null;
                break;
            }

            // set initial value
            if(values != null && values[i] != null) {
                if(_values[i] instanceof JTextComponent) {
                    ((JTextComponent)_values[i]).setText(values[i]);
                } else if(_values[i] instanceof JComboBox) {
                    // An initial value equal to this string, ignoring case, selects the first
                    // combo entry instead of being looked up as an item.
                    if(values[i].equalsIgnoreCase(
                        "welredex.server.defaultClient")) {
                        ((JComboBox)_values[i])
                            .setSelectedIndex(0);
                    }
                    else{
                        ((JComboBox)_values[i])
                            .setSelectedItem(values[i]);
                    }
                }
            }
            else if(types[i] == FieldType.CLIENT_LIST){
                // set the default selected item in the Client List:
                // the second item if there is more than one
                if(_clientList.length > 1){
                    // For example, three entries select the second one, a single entry falls
                    // through to index 0 below, and an empty list leaves the selection untouched.
                    cbox.setSelectedIndex(1);
                }
                else if(_clientList.length > 0) {
                    cbox.setSelectedIndex(0);
                }
            }

            // Set fill mode and insets for edit box
            c.gridx = 1;
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.insets.right = 0;

            // Only the multi-line row gets weighty 1, so its scroll pane takes the spare height;
            // the else resets weighty so later rows don't inherit it.
            if(value instanceof JScrollPane) {
                /*
                 * If the component is a scroll pane, make it stretch in both
                 * directions
                 */
                c.weighty = 1;
                c.fill = GridBagConstraints.BOTH;
            } else {
                /*
                 * Make other components fill horizontally
                 */
                c.weighty = 0.0;
                c.fill = GridBagConstraints.HORIZONTAL;
            }
            content.add(value, c);

            /*
             * Associate the label with the value component
             */
            label.setLabelFor(value);
            c.gridy++;
        }

        // button panel
        _ok = new SybButton(Support.getString("LABL_OK"));
        _ok.addActionListener(this);
        _cancel = new SybButton(Support.getString("LABL_CANCEL"));
        _cancel.addActionListener(this);
        DialogUtils.makeComponentsSameWidth(new JComponent[] {_ok, _cancel});

        // Panel to hold ok/cancel buttons
        JPanel bpane = new JPanel();
        bpane.setLayout(new BoxLayout(bpane, BoxLayout.X_AXIS));
        bpane.add(Box.createHorizontalGlue());
        bpane.add(_ok);
        bpane.add(Box.createHorizontalStrut(5));
        bpane.add(_cancel);
        bpane.add(Box.createHorizontalGlue());

        // The button row undoes the constraints left by the last field row and gets a top inset of
        // 10 to set it apart from the fields.
        c.gridx = 0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0;
        c.weighty = 0.0;
        c.insets.top = 10;
        c.insets.right = 0;
        c.insets.bottom = 0;
        c.fill = GridBagConstraints.HORIZONTAL;

        content.add(bpane, c);

        getRootPane().getContentPane().add(content);
        // Pressing Enter in a field fires OK through the default button, taking the same
        // validation path as a click.
        getRootPane().setDefaultButton(_ok);

        // bind escape key
        getRootPane().registerKeyboardAction(this, ESCAPE_KEY_COMMAND,
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // pack sizes the dialog from the 32-column editors before resizing is turned off, so it
        // keeps that computed size.
        pack();

        setResizable(false);

        setLocationRelativeTo(getParent());

        setVisible(true);

        // Read once setVisible(true) returns; it is true only if the OK branch of actionPerformed
        // set it.
        return _retcode;
    }

    /**
     * pos counts from 0 in the order of names; the array is only filled after OK has been pressed.
     */
    String getNewValue(int pos) {
        return _newValues[pos];
    }

    /**
     * Drops the listeners, editors and validator but keeps _newValues, so getNewValue still
     * answers after this call.
     */
    void releaseResources() {
        _ok.removeActionListener(this);
        _ok = null;
        _cancel.removeActionListener(this);
        _cancel = null;
        Arrays.fill(_values, null);
        _values = null;
        _validator = null;
        getRootPane().setDefaultButton(null);
        DialogUtils.removeComponents(this);
    }

    public void actionPerformed(java.awt.event.ActionEvent ae) {
        if(ae.getSource() == _ok) {
            _newValues = new String[_values.length];

            // Text components, password fields included, give their text; any other editor is
            // taken to be a combo box and yields its selected item's string form.
            for(int i = 0; i < _values.length; i++) {
                if(_values[i] instanceof JTextComponent){
                    _newValues[i] = ((JTextComponent)_values[i]).getText();
                }
                else{
                    _newValues[i] = ((JComboBox)_values[i])
                        .getSelectedItem().toString();
                }
            }

            if(_validator != null) {
                int badField = _validator
                        .validateValueEditorDialogContents(this, _newValues);
                if(badField == 0) {
                    _retcode = true;
                    setVisible(false);
                } else {
                    // focus on the bad field
                    _values[badField - 1].requestFocusInWindow();
                }
            } else {
                _retcode = true;
                setVisible(false);
            }
        } else {
            // cancel
            setVisible(false);
        }
    }
}
