package com.sybase.resultSetTable;

import com.sybase.datechooser.DateChangeEvent;
import com.sybase.datechooser.DateChangeListener;
import com.sybase.datechooser.SybDateChooserPanel;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybRadioButton;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The actual dialog that contains the guts of the editor
 */
class DateCellEditorDialog extends JDialog implements ActionListener, DateChangeListener, DocumentListener, ItemListener, WindowListener
{
    /**
     * Action Command of the Key Stroke for the ESC key
     */
    static private final String ESCAPE_COMMAND = "Esc";
 
    /**
     * Action Command of the Key Stroke for the ENTER key
     */
    static private final String ENTER_COMMAND = "Enter";
 
    /**
     * The text field for the date to type in
     */
    private JTextField _dateField = null;
 
    /**
     * The SybDateChooserPanel to select Date from a list.
     */
    private SybDateChooserPanel _dateChooser = null;
 
    /**
     * The various radio buttons.
     */
    private SybRadioButton _date = null, _null = null, _default = null;
    
    /**
     * The editor that started this all.
     */
    private DateCellEditor.TextFieldWithButton _editor = null;
    
    /**
     * Last time window was deactivated
     */
    private long _deactivationTime = 0;

    /**
     * Factory
     */
    static DateCellEditorDialog create(DateCellEditor.TextFieldWithButton editor, Object value, 
                                       boolean allowNull, boolean allowDefault, Point location)
    {
        // The owner is the nearest enclosing Dialog, otherwise the nearest Frame. Because the
        // popup is owned by that window, it stays above it.
        DateCellEditorDialog ret = null;
        Container cont = 
            SwingUtilities.getAncestorOfClass(Dialog.class, editor);
        if (cont != null)
            ret = new DateCellEditorDialog((Dialog)cont, editor, value, allowNull, allowDefault, location);
        else
        {
            cont = SwingUtilities.getAncestorOfClass(Frame.class, editor);
            // With no Frame ancestor, cont is null. The cast still works, and JDialog then takes
            // an ownerless (shared hidden) parent.
            ret = new DateCellEditorDialog((Frame)cont, editor, value, allowNull, allowDefault, location);
        }
        UIUtils.ensureWindowIsVisible(ret);
        ret.setVisible(true);
        return ret;
    }

    /**
     * Constructor
     */
    private DateCellEditorDialog(Frame frame, DateCellEditor.TextFieldWithButton editor, Object value,
                                 boolean allowNull, boolean allowDefault, Point location) 
    {
        super(frame);
        createUI(value, editor, allowNull, allowDefault, location);
    }

    /**
     * Constructor
     */
    private DateCellEditorDialog(Dialog dialog, DateCellEditor.TextFieldWithButton editor, Object value,
                                 boolean allowNull, boolean allowDefault, Point location) 
    {
        super(dialog);
        createUI(value, editor, allowNull, allowDefault, location);
    }

    /**
     * Create UI
     */
    private void createUI(Object value, DateCellEditor.TextFieldWithButton editor,
                          boolean allowNull, boolean allowDefault, Point location) 
    {
        _editor = editor;
        // This must run before pack() or setVisible(), because Swing rejects setUndecorated on a
        // window that is already displayable.
        setUndecorated(true);

        JRootPane pane = getRootPane();
        Container cont = pane.getContentPane();
        // Listen for deactivating window
        addWindowListener(this);

        ResultSetTableResourcesBase resources = ResultSetTableResourcesBase.getBundle();

        JPanel panel = new JPanel(new BorderLayout());
        // There is no title bar, so a one-pixel line border marks the popup's edge. The empty
        // border adds 5 pixels of padding on the right only.
        panel.setBorder(BorderFactory.createCompoundBorder(
                            BorderFactory.createLineBorder(SystemColor.windowBorder),
                            BorderFactory.createEmptyBorder(0,0,0,5)));
        
        JPanel contents = new JPanel();
	contents.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();

        // Create RadioButons first
        _date = new SybRadioButton(resources.get("DateEditorDate"));
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.fill = GridBagConstraints.NONE;
        contents.add(_date, constraints);
        
        _dateField = new JTextField();
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        contents.add(_dateField, constraints);

        _dateChooser = new SybDateChooserPanel();
        constraints.gridx = 1;
        constraints.gridy = 1;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        Insets margin = constraints.insets;
        contents.add(_dateChooser, constraints);

        _null = new SybRadioButton(resources.get("DateEditorNull"));
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.fill = GridBagConstraints.NONE;
        // The Null and Default buttons are always created and grouped, even when they are not
        // added to the panel. The selection, focus and handleOK logic below can therefore always
        // use them.
        if (allowNull)
            contents.add(_null, constraints);
        
        _default = new SybRadioButton(resources.get("DateEditorDefault"));
        constraints.gridx = 0;
        constraints.gridy = 3;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.fill = GridBagConstraints.NONE;
        if (allowDefault)
            contents.add(_default, constraints);
        
        // A bit of glue at the bottom 
        constraints.gridx = 0;
        // The glue row takes all leftover width and height, so the real rows stay packed at the
        // top left.
        constraints.gridy = 4;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.gridheight = GridBagConstraints.REMAINDER;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.fill = GridBagConstraints.BOTH;
        contents.add(Box.createGlue(), constraints);
        
        // Connect the dots

        _date.addItemListener(this);
        _null.addItemListener(this);
        _default.addItemListener(this);
        // Grouping makes Date, Null and Default mutually exclusive, so handleOK sees exactly one
        // of them selected.
        ButtonGroup group = new ButtonGroup();
        group.add(_date);
        group.add(_null);
        group.add(_default);

        panel.add(contents, BorderLayout.CENTER);
               
        // initialize fields
        if (value == null || value.toString().length() == 0)
        {
            Date date = Calendar.getInstance().getTime();
            _dateField.setText(DateCellEditor.formatDate(date));
            _dateChooser.setSelectedDate(date);
            _null.setSelected(true);
        }
        else if (value instanceof DefaultValue)
        {
            Date date = Calendar.getInstance().getTime();
            _dateField.setText(DateCellEditor.formatDate(date));
            _dateChooser.setSelectedDate(date);
            _default.setSelected(true);
        }
        else if (value instanceof Date)
        {
            _dateField.setText(DateCellEditor.formatDate((Date)value));
            _dateChooser.setSelectedDate((Date)value);
            _date.setSelected(true);
        }
        else
            throw new IllegalArgumentException("Expected Date value, but got " + value.getClass().getName());
        
        // Disabling happens after the initial selection, so a disallowed choice can still be
        // preselected. It just cannot be picked again.
        if (!allowNull)
            _null.setEnabled(false);
        if (!allowDefault)
            _default.setEnabled(false);
        
        // Listeners are attached only after the initial values are set, so the field and chooser
        // do not echo those values into each other.
        _dateChooser.addDateChangeListener(this);
        _dateField.getDocument().addDocumentListener(this);

        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes ESC and ENTER work from whichever child has
        // focus.
        pane.registerKeyboardAction(this, ESCAPE_COMMAND, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        pane.registerKeyboardAction(this, ENTER_COMMAND, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // Handle the extra key stroke of the editor button, if there is one
        KeyStroke stroke = DateCellEditor.getButtonKeyStroke();
        // The editor button's own keystroke is mapped to ENTER_COMMAND, so pressing it again while
        // the popup is open accepts the value.
        if (stroke != null)
            pane.registerKeyboardAction(this, ENTER_COMMAND, stroke, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        
        // and throw it on the content pane
        cont.add(panel);
        // Size the window to its contents first. Focus then goes to the control that matches the
        // current choice, and the location is applied last.
        pack();
        if (_null.isSelected())
            _null.requestFocusInWindow();
        else if (_default.isSelected())
            _default.requestFocusInWindow();
        else
            _dateField.requestFocusInWindow();

        if (location != null)
            setLocation(location);
    }
    
    /**
     * Detach from everything. Called after the dialog is hidden. Must be run on Event dispatch thread
     */
    private void destroy()
    {
        // Each block checks for null, so a second call does nothing. Listeners are removed before
        // the references are dropped.
        if (_dateChooser != null)
        {
            _dateChooser.removeDateChangeListener(this);
            _dateChooser = null;
        }
        
        if (_dateField != null)
        {
            _dateField.getDocument().removeDocumentListener(this);
            _dateField = null;
        }
        
        if (_date != null)
        {
            _date.removeItemListener(this);
            _date = null;
        }
        if (_null != null)
        {
            _null.removeItemListener(this);
            _null = null;
        }
        if (_default != null)
        {
            _default.removeItemListener(this);
            _default = null;
        }
        
        if (_editor != null)
        {
            // The editor is torn down together with the dialog; after this the dialog no longer
            // refers to it.
            _editor.destroy();
            _editor = null;
        }

        // Get rid of user input before all crashes down. 
        DialogUtils.removeComponents(this);
    }

    /**
     * When the user selects Date, null, or Default, enable or disable update of
     * the chooser panel and the date field.
     */ 
    public void itemStateChanged(ItemEvent e) 
    {
        // Itemevents arrive for both the deselected and the selected button, so the state is read
        // from _date rather than from the event.
        boolean enabled = _date.isSelected();
        _dateField.setEnabled(enabled);
        _dateChooser.setEnabled(enabled);
    }

    /**
     * ESC/ENTER/Any Other parameterless action to accept or cancel
     */
    public void actionPerformed(ActionEvent e) 
    {
        String cmd = e.getActionCommand();
        // Commands other than ESC and ENTER are ignored.
        if (cmd != null)
        {
            if (cmd.equals(ESCAPE_COMMAND))
                close();
            else if (cmd.equals(ENTER_COMMAND))
                handleOK();
        }
    }

    /**
     * Close the dialog, ignoring what the user did in it.
     */ 
    void close()
    {
        setVisible(false);
        // destroy() is deferred until the current event has been handled, because listeners that
        // are still running may use the fields it nulls.
        SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    destroy();
                }
            });
    }
    
    /**
     * Persist results back into the date cell editor
     */
    private void handleOK()
    {
        // Hiding the dialog deactivates it, and that calls handleOK again through
        // windowDeactivated. This check keeps the value from being committed twice.
        if (!isVisible())
            return; // We're not supposed to be alive anymore... 

        Object o;
        // get and setup Date
        if (_null.isSelected())
            o = null;
        else if (_default.isSelected())
            o = new DefaultValue();
        else
            o = DateCellEditor.parseDate(_dateField.getText());

        _editor.setValue(o);
        close();
    }

    /**
     * When user selects a new date in the date chooser panel, change
     * the date field.
     */ 
    public void dateChanged(DateChangeEvent e)
    {
        // Setting the text fires the document listener. updateDateChooser detaches this listener
        // while it sets the chooser, so the two do not loop.
        _dateField.setText(DateCellEditor.formatDate(e.getDate()));
    }

    /**
     * A change of the date field contents must update the date chooser panel.
     */ 
    public void changedUpdate(DocumentEvent e)        
    {
        updateDateChooser();
    }

    /**
     * A change of the date field contents must update the date chooser panel.
     */ 
    public void insertUpdate(DocumentEvent e)         
    {
        updateDateChooser();
    }

    /**
     * A change of the date field contents must update the date chooser panel.
     */ 
    public void removeUpdate(DocumentEvent e)
    { 
        updateDateChooser();
    }

    /**
     * When the contents of the date field change, update the date
     * chooser panel to reflect the change if it is possible to parse
     * it back to a usable date.
     */ 
    private void updateDateChooser()
    {
        // See if we have a valid date.
        String text = _dateField.getText().trim();
        // Empty or unparsable text leaves the chooser on its last valid date.
        if (text != null && text.length() > 0)
        {
            Date date = DateCellEditor.parseDate(text);
            if (date != null)
            {
                // update the panel without echoing the change back into the date field
                _dateChooser.removeDateChangeListener(this);
                _dateChooser.setSelectedDate(date);
                _dateChooser.addDateChangeListener(this);
            }
        }
    }

    public void windowActivated(WindowEvent e)
    {
    }

    public void windowClosed(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {
    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowOpened(WindowEvent e)
    {
    }

    public void windowClosing(WindowEvent e)
    {
    }

    /**
     * Window deactivation signals an end to the editing. 
     */ 
    public void windowDeactivated(WindowEvent e)
    {
        // Losing focus, for example through a click outside the popup, commits the current choice
        // like ENTER. The time is recorded before the commit.
        _deactivationTime = System.currentTimeMillis();
        handleOK();
    }

    long getDeactivationTime()
    {
        return _deactivationTime;
    }
}
