package com.sybase.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

/**
 * SybOptionPane is a JOptionPane whose dialogs are shown through
 * {@link SybModalDialog}.<p>
 *
 */

public class SybOptionPane extends JOptionPane
{
    /**
     * Set by _init(). The no-argument constructor skips _init(), so this stays false there.
     */
    protected boolean _areAltKeylessMnemonicsEnabled;
    /**
     * Brings up a dialog that displays a value that the user can
     * change.  The getValue method on the option pane returns the
     * selected value, or null.
     *
     * @param message The message to be displayed
     * @return A string representing the user's input
     */
    public static String showInputDialog(Object message)
            throws HeadlessException
    {
        // A null parent makes the dialog use the root frame as its owner.
        return showInputDialog(null, message);
    }
    
    /**
     * Brings up a dialog that displays a value that the user can
     * change.  The getValue method on the option pane returns the
     * selected value, or null.
     *
     * @param message The message to be displayed
     * @param initialSelectionValue The initial value to be selected.
     * @return A string representing the user's input
     */
    public static String showInputDialog(Object message, Object initialSelectionValue)
    {
        return showInputDialog(null, message, initialSelectionValue);
    }
    
    /**
     * Brings up a dialog that displays a value that the user can
     * change.  The getValue method on the option pane returns the
     * selected value, or null.
     *
     * @param parentComponent The parent component
     * @param message The message to be displayed
     * @return A string representing the user's input
     */
    public static String showInputDialog(Component parentComponent,
            Object message) throws HeadlessException
    {
        // The title comes from the look and feel, in the parent's locale or the default locale.
        return showInputDialog(parentComponent, message,
                UIManager.getString("OptionPane.inputDialogTitle",
                        parentComponent == null ? Locale.getDefault() :
                            parentComponent.getLocale()), QUESTION_MESSAGE);
    }
    
    /**
     * Brings up a dialog that displays a value that the user can
     * change.  The getValue method on the option pane returns the
     * selected value, or null.
     *
     * @param parentComponent The parent component
     * @param message The message to be displayed
     * @param initialSelectionValue The initial value to be selected.
     * @return A string representing the user's input
     */
    static public String showInputDialog(Component parentComponent,
            Object message, Object initialSelectionValue)
    {
        return (String) showInputDialog(parentComponent, message,
                UIManager.getString("OptionPane.inputDialogTitle",
                        parentComponent == null ? Locale.getDefault() :
                            parentComponent.getLocale()), QUESTION_MESSAGE,
                                null, null, initialSelectionValue);
    }

    /**
     * Brings up a dialog that displays a value that the user can
     * change.  The getValue method on the option pane returns the
     * selected value, or null.
     *
     * @param parentComponent The parentComponent
     * @param message The message to be displayed
     * @param title The dialog Title
     * @param messageType The type of message to be diplayed
     * @return A string representing the user's input
     */
    public static String showInputDialog(Component parentComponent,
            Object message, String title, int messageType)
            throws HeadlessException
    {
        return (String)showInputDialog(parentComponent, message, title,
            messageType, null, null, null);
    }
    
    /**
     * Brings up a dialog that displays a value that the user can
     * change. The getValue method on the option pane returns the
     * selected value, or null.
     *
     * @param parentComponent The parent component
     * @param message The message to be displayed
     * @param title the dialog title
     * @param messageType the type of message
     * @param icon the icon to be displayed
     * @param selectionValues values to choose from
     * @param initialSelectionValue the initial value chosen
     * @return A string representing the user's input
     */
    public static Object showInputDialog(Component parentComponent,
            Object message, String title, int messageType, Icon icon,
            Object[] selectionValues, Object initialSelectionValue)
                throws HeadlessException
    {
        // createDialog() returns a SybModalDialog, so setVisible(true) below blocks in its show()
        // until the dialog is hidden.
        SybOptionPane pane = new SybOptionPane(message, messageType,
            OK_CANCEL_OPTION, icon, null, null);
        pane.setWantsInput(true);
        pane.setSelectionValues(selectionValues);
        pane.setInitialSelectionValue(initialSelectionValue);
        pane.setComponentOrientation(((parentComponent == null) ?
            getRootFrame() : parentComponent).getComponentOrientation());

        JDialog dialog = pane.createDialog(parentComponent, title);

        pane.selectInitialValue();
        dialog.setVisible(true);
        dialog.dispose();

        Object value = pane.getInputValue();

        // Still UNINITIALIZED_VALUE when no input was committed, and that is reported as null.
        if (value == UNINITIALIZED_VALUE) {
            return null;
        }
        return value;
    }

    /**
     * Brings up an information-message dialog titled "Message".
     *
     * @param parentComponent the parent component
     * @param message the message to be displayed
     */
    public static void showMessageDialog(Component parentComponent,
        Object message) throws HeadlessException
    {
        showMessageDialog(parentComponent, message,
                UIManager.getString("OptionPane.messageDialogTitle",
                        parentComponent == null ? Locale.getDefault() :
                            parentComponent.getLocale()),
                INFORMATION_MESSAGE);
    }
    
    /**
     * Brings up a dialog that displays a message using a default icon
     * determined by the messageType parameter.
     *
     * @param parentComponent the parent component
     * @param message the message to be displayed
     * @param title the title string for the dialog
     * @param messageType the type of message to be displayed
     */
    public static void showMessageDialog(Component parentComponent,
              Object message, String title, int messageType)
              throws HeadlessException
    {
        showMessageDialog(parentComponent, message, title, messageType, null);
    }

    /**
     * Brings up a dialog displaying a message, specifying all parameters.
     *
     * @param parentComponent the parent component
     * @param message the message to be displayed
     * @param title the title string for the dialog
     * @param messageType the type of message to be displayed
     * @param icon the icon to display in the dialog
     */
    public static void showMessageDialog(Component parentComponent,
                  Object message, String title, int messageType,
                  Icon icon)
                  throws HeadlessException
    {
        // Goes through showOptionDialog with DEFAULT_OPTION. The selected index is discarded.
        showOptionDialog(parentComponent, message, title,
            DEFAULT_OPTION, messageType, icon, null, null);
    }
    
    /**
     * Brings up a dialog with the options Yes, No and Cancel
     * titled "Select an Option".
     *
     * @param parentComponent the parent component
     * @param message the message to be displayed
     */
    public static int showConfirmDialog(Component parentComponent,
            Object message) throws HeadlessException
    {
        // Unlike the other titles here, this one is looked up without a locale.
        return showConfirmDialog(parentComponent, message,
                UIManager.getString("OptionPane.titleText"), YES_NO_CANCEL_OPTION);
    }

    /**
     * Brings up a dialog where the number of choices is determined
     * by the optionType parameter.
     *
     * @param parentComponent the parent component
     * @param message the message to be displayed
     * @param title the title string for the dialog
     * @param optionType an int designating the options available on the dialog
     */
    public static int showConfirmDialog(Component parentComponent,
            Object message, String title, int optionType)
            throws HeadlessException
    {
        return showConfirmDialog(parentComponent, message, title, optionType,
            QUESTION_MESSAGE);
    }

    /**
     * Brings up a dialog where the number of choices is determined
     * by the optionType parameter,  and where the messageType
     * parameter determines the icon to display
     *
     * @param parentComponent the parent component
     * @param message the message to be displayed
     * @param title the title string for the dialog
     * @param optionType an int designating the options available on the dialog
     * @param messageType an int designating the icon to display
     */
    public static int showConfirmDialog(Component parentComponent,
          Object message, String title, int optionType, int messageType)
          throws HeadlessException
    {
        return showConfirmDialog(parentComponent, message, title, optionType,
            messageType, null);
    }

    /**
     * Brings up a dialog where the number of choices is determined
     * by the optionType parameter, where the messageType
     * parameter determines the icon to display,
     * and for which an icon can be specified.
     *
     * @param parentComponent the parent component
     * @param message the message to be displayed
     * @param title the title string for the dialog
     * @param optionType an int designating the options available on the dialog
     * @param messageType an int designating the icon to display
     * @param icon the icon to be displayed
     */
    public static int showConfirmDialog(Component parentComponent,
            Object message, String title, int optionType,
            int messageType, Icon icon) throws HeadlessException
    {
        return showOptionDialog(parentComponent, message, title, optionType,
            messageType, icon, null, null);
    }

    /**
     * Brings up a dialog showing a message.  Buttons specified by the SybButton[]
     * options parameter provide the options to the user.
     *
     * @param parentComponent the parent component
     * @param message the message to be displayed
     * @param title the title string for the dialog
     * @param optionType an int designating the options available on the dialog
     * @param messageType an int designating the icon to display
     * @param icon the icon to be displayed
     * @param options the SybButton[] containing valid options
     * @param keyStrokes a KeyStroke[] specifying keyboard shortcuts
     * @param initialValue the object that represents the default selection
     */
    public static int showOptionDialog(Component parentComponent,
                   Object message, String title, int optionType,
                   int messageType, Icon icon, SybButton[] options,
                   KeyStroke [] keyStrokes,
                   SybButton initialValue)
    {
        // Pane creation
        final SybOptionPane jop = new SybOptionPane(message, messageType,
                                            optionType, icon,
                                            options, initialValue);

        // options initialValue
        jop.setInitialValue(initialValue);
        // options must not be null, because the loops below read its length.
        jop.setComponentOrientation(((parentComponent == null) ?
            getRootFrame() : parentComponent).getComponentOrientation());
        // Creating the SybModalDialog
        final JDialog dialog = jop.createDialog(parentComponent, title);

        jop.selectInitialValue();

        // Adding keystroke input listeners
        for (int i = 0; i < options.length; ++i) {
            // The bindings go on every button because getInputMap() is the focused-component map,
            // so a key works whichever button has focus. keyStrokes[k] clicks options[k].
            final int c = i;
            if (keyStrokes != null) {
                for (int k = 0; k < keyStrokes.length; ++k) {
                    final int p = k;
                    options[c].getInputMap().put(keyStrokes[p], String.valueOf(p));
                    options[c].getActionMap().put(String.valueOf(p),
                    new Action() {
                        public void actionPerformed(ActionEvent event) {
                            //simulate a buttonclick resulting from the button keystrokes
                            options[Integer.valueOf(event.getActionCommand()).intValue()].doClick();
                        }

                        // Returns the index for every key, including ACTION_COMMAND_KEY. That
                        // makes the action command k, which actionPerformed parses back into a
                        // button index.
                        public Object getValue(String key) {
                            return String.valueOf(p);
                        }

                        // Always enabled. The setters and listener methods are no-ops.
                        public boolean isEnabled() { return true; }
                        public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {}
                        public void putValue(String key, Object value) {}
                        public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {}
                        public void setEnabled(boolean b) {}
                    });
                }
            }

            // Clicking a button stores its index as the pane value
            // and hides the dialog.
            options[c].addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The value is the button index as a String, parsed back into the return value
                    // below.
                    jop.setValue(String.valueOf(c));
                    dialog.setVisible(false);
                }
            });
        }

        dialog.setVisible(true);

        // Every action listener is removed, including any the caller added, along with the key
        // bindings, so the buttons carry nothing over to a later call.
        for (int i = 0; i < options.length; ++i) {
            if (keyStrokes != null) {
                for (int k = 0; k < keyStrokes.length; ++k) {
                    options[i].getInputMap().remove(keyStrokes[k]);
                    options[i].getActionMap().remove(String.valueOf(k));
                }
            }
            ActionListener[] actionsListened = options[i].getActionListeners();
            for (int k = 0; k < actionsListened.length; ++k)
                options[i].removeActionListener(actionsListened[k]);
        }
        dialog.dispose();

        // windowClosing sets the value to null, so closing the window returns CLOSED_OPTION.
        if (jop.getValue() == null) {
            return CLOSED_OPTION;
        }
        return Integer.parseInt((String)jop.getValue());
    }

    /**
     * Brings up a dialog with a specified icon, where the initial
     * choice is determined by the initialValue parameter and
     * the number of choices is determined by the optionType parameter.
     *
     * @param parentComponent the parent component
     * @param message the message to be displayed
     * @param title the title string for the dialog
     * @param optionType an int designating the options available on the dialog
     * @param messageType an int designating the icon to display
     * @param icon the icon to be displayed
     * @param options an array of objects indicating the possible selections
     * @param initialValue the object that represents the default selection
     */
    public static int showOptionDialog(Component parentComponent,
        Object message, String title, int optionType, int messageType,
        Icon icon, Object[] options, Object initialValue)
    {
        final SybOptionPane defaultOPane = new SybOptionPane(message, messageType,
                                    optionType, icon,
                                    options, initialValue);

        defaultOPane.setInitialValue(initialValue);
        defaultOPane.setComponentOrientation(((parentComponent == null) ?
            getRootFrame() : parentComponent).getComponentOrientation());

        JDialog dialog = defaultOPane.createDialog(parentComponent, title);
        defaultOPane.selectInitialValue();
        dialog.setVisible(true);
        dialog.dispose();

        Object selectedValue = defaultOPane.getValue();

        if(selectedValue == null)
            return CLOSED_OPTION;
        // Without custom options, the pane's standard buttons set an Integer such as YES_OPTION.
        // Anything else counts as closed.
        if(options == null) {
            if(selectedValue instanceof Integer)
                return ((Integer)selectedValue).intValue();
            return CLOSED_OPTION;
        }
        // Returns the index of the first option equal to the value, or CLOSED_OPTION if none
        // matches.
        for(int counter = 0, maxCounter = options.length;
            counter < maxCounter; counter++) {
            if(options[counter].equals(selectedValue))
                return counter;
        }
        return CLOSED_OPTION;
    }
    
    //
    // Class Implementation
    //
    
    public SybOptionPane()
    {
        // Skips _init(), so alt-keyless mnemonics stay disabled for panes built this way.
        super();
    }

    public SybOptionPane(Object message)
    {
        super(message);
        _init();
    }
    
    public SybOptionPane(Object message, int messageType)
    {
        super(message, messageType);
        _init();
    }

    public SybOptionPane(Object message, int messageType, int optionType)
    {
        super(message, messageType, optionType);
        _init();
    }

    public SybOptionPane(Object message, int messageType, int optionType, Icon icon)
    {
        super(message, messageType, optionType, icon);
        _init();
    }

    public SybOptionPane(Object message, int messageType, int optionType, Icon icon, Object[] options)
    {
        super(message, messageType, optionType, icon, options);
        _init();
    }
    
    public SybOptionPane(Object message, int messageType, int optionType, Icon icon, Object[] options, Object initialValue)
    {
        super(message, messageType, optionType, icon, options, initialValue);
        _init();
    }
    
    private void _init() {
        // `message` is JOptionPane's protected field, read after the superclass constructor has
        // set it.
        _areAltKeylessMnemonicsEnabled = !(this.message instanceof Component);
    }
    
    /**
     * Whether mnemonics work without Alt.  Enabled by default unless the
     * message is a Component.
     */
    public boolean areAltKeylessMnemonicsEnabled() {
        return _areAltKeylessMnemonicsEnabled;
    }
    
    public void setAltKeylessMnemonicsEnabled(boolean altKeylessMnemonicEnabledFlag) {
        _areAltKeylessMnemonicsEnabled = altKeylessMnemonicEnabledFlag;
    }
    
    /**
     * Long message strings are wrapped at 72 characters. The JOptionPane default does not limit
     * line length.
     */
    public int getMaxCharactersPerLineCount() {
        return 72;
    }
    
    public JDialog createDialog(Component parentComponent, String title)
        throws HeadlessException
    {
        final Window owner = getWindowForComponent(parentComponent);
        final SybModalDialog dialog;
        // getWindowForComponent() returns only a Frame, a Dialog or the root frame, so anything
        // that is not a Frame is a Dialog.
        if (owner instanceof Frame)
            {
            dialog = new SybModalDialog((Frame)owner, title);
        }
        else
        {
            dialog = new SybModalDialog((Dialog)owner, title);
        }
        dialog.setComponentOrientation(getComponentOrientation());
        Container contentPane = dialog.getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(this, BorderLayout.CENTER);
        dialog.setResizable(false);
        // Packed before positioning, so the size used to center on the parent is final.
        dialog.pack();
        dialog.setLocationRelativeTo(parentComponent);

        WindowAdapter adapter = new WindowAdapter() {
            private boolean gotFocus = false;
            /**
             * Invoked when the user attempts to close the window.
             * Sets the value to null so that showOptionDialog can
             * tell the dialog was closed.
             */
            public void windowClosing(WindowEvent we) {
                // A null value makes showOptionDialog return CLOSED_OPTION. The default close
                // operation hides the dialog, which releases the blocked show().
                setValue(null);
            }

            // Runs selectInitialValue() only on the dialog's first focus gain.
            public void windowGainedFocus(WindowEvent we) {
                // Select the initial value the first time the dialog gets focus.
                if (!gotFocus) {
                    selectInitialValue();
                    gotFocus = true;
                }
            }
        };
        dialog.addWindowListener(adapter);
        dialog.addWindowFocusListener(adapter);

        dialog.addComponentListener(new ComponentAdapter() {
            /**
             * Invoked when the component has been made visible.
             */
            public void componentShown(ComponentEvent ce) {
                // reset value to ensure closing works properly
                setValue(JOptionPane.UNINITIALIZED_VALUE);
            }
        });

        addPropertyChangeListener(new PropertyChangeListener() {
            // Ignores null and UNINITIALIZED_VALUE, so the resets from closing and showing never
            // hide the dialog.
            public void propertyChange(PropertyChangeEvent event) {

                // Close the dialog once a real value has been set.
                if (dialog.isVisible() && event.getSource() == SybOptionPane.this &&
                    event.getPropertyName().equals(VALUE_PROPERTY) &&
                    event.getNewValue() != null &&
                    event.getNewValue() != JOptionPane.UNINITIALIZED_VALUE) {
                    dialog.setVisible(false);
                }
            }
        });

        return dialog;
    }
    
    static Window getWindowForComponent(Component parentComponent)
            throws HeadlessException
    {
        if (parentComponent == null)
            return getRootFrame();

        if ((parentComponent instanceof Frame) || (parentComponent instanceof Dialog))
            return (Window)parentComponent;
        
        // Climbs the parent chain. A component inside a window that is neither a Frame nor a
        // Dialog reaches null and gets the root frame.
        return getWindowForComponent(parentComponent.getParent());
    }
}
