/*
 * Swing look-and-feel delegate for JOptionPane that sets the message wrap width by language, turns
 * each wrapped line into a label, and builds the option buttons itself. When the pane supplies no
 * options, getButtons makes one ButtonFactory per standard button, holding text, mnemonic and
 * icon. addButtonComponents turns those records into buttons, and getInitialValueIndex chooses the
 * button that gets focus and becomes the default. Each mnemonic also gets a binding with no
 * modifier, which clicks the button only while the pane is a SybOptionPane that allows mnemonics
 * without Alt.
 */
package com.sybase.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;

import sun.swing.DefaultLookup;

/**
 * JOptionPane UI that customizes line splitting, button creation and button mnemonics.
 */
public class OptionPaneUI extends BasicOptionPaneUI
{
    /**
     * Default constructor.
     */
    OptionPaneUI()
    {
        super();
    }

    /**
     * Swing calls this static factory by reflection. Each pane gets its own instance because the
     * delegate keeps per-pane state such as optionPane and initialFocusComponent.
     */
    public static ComponentUI createUI(JComponent x)
    {
        return new OptionPaneUI();
    }

    /**
     * Returns the number of characters per line, which is smaller for
     * Japanese, Korean and Chinese locales.
     */
    protected int getMaxCharactersPerLineCount() 
    {
        Font font = null;
        String lang = Locale.getDefault().getLanguage();
        // Only the language code is compared. For example, a ja_JP default locale wraps at 52
        // characters, and en_US or fr_FR wrap at 72.
        if (lang.equals("ja") || lang.equals("ko") || lang.equals("zh"))
        {
            return 52;
        }
        return 72;
    }

    /**
     * Splits the passed in String into multiple JLabels, using a line length
     * of <code>maxLineLength</code>.
     */
    protected void burstStringInto(Container c, String d, int maxLineLength)
    {
        // Each line the splitter yields becomes its own left-aligned label, so the container's
        // layout stacks them. The text color comes from the look-and-feel message foreground.
        LineSplitter splitter = new LineSplitter(d, maxLineLength);
        while (splitter.hasMoreLines())
        {
            String nextLine = splitter.nextLine();
            JLabel label = new JLabel(nextLine, JLabel.LEFT);
            label.setForeground(UIManager.getColor("OptionPane.messageForeground"));
            c.add(label);
        }
    }
    
    /**
     * Adds the components representing the options to the container.
     * Components are added as they are; other options are turned into JButtons.
     */
    protected void addButtonComponents(Container buttonsContainer, Object[] options, 
                                       int initialIndex) 
    {
        // With no options, nothing is added and the layout's width syncing is left unchanged.
        if (options == null || options.length <= 0) 
        {
            return;
        }
        int numButtons = options.length;
        JButton[] buttons = null;
        
        boolean sizeButtonsToSameWidth = getSizeButtonsToSameWidth();
        boolean allComponentsAreJButtons = true;
        int maxButtonWidth = 0;
        if (sizeButtonsToSameWidth) 
        {
            // The array is only allocated when widths are synced, and it is only indexed later
            // under that same flag.
            buttons = new JButton[numButtons];
        }
        for(int counter=0; counter<numButtons; counter++) 
        {
            Object option = options[counter];
            Component buttonComponent;
            
            if (option instanceof Component) 
            {
                // Any Component, even a ready-made JButton, is added as it is and clears
                // allComponentsAreJButtons for the rest of the loop. That turns off width syncing
                // and the margin step for the whole row.
                allComponentsAreJButtons = false;
                buttonComponent = (Component) option;
                buttonsContainer.add(buttonComponent);
                hasCustomComponents = true;
            }
            else 
            {
                JButton btn = null;
                
                // ButtonFactory records come from getButtons and carry a mnemonic and icon. An
                // Icon gives an icon-only button, and any other object uses its toString text.
                if (option instanceof ButtonFactory)
                {
                    ButtonFactory bf = (ButtonFactory) option;
                    btn = bf.createButton();
                }
                else if (option instanceof Icon)
                {
                    btn = new JButton((Icon)option);
                }
                else
                {
                    btn = new JButton(option.toString());
                }
                
                btn.setName("OptionPane.button");
                // The multi-click threshold comes from the look-and-feel defaults, with 0 when the
                // key is absent.
                btn.setMultiClickThreshhold(DefaultLookup.getInt(optionPane, this, 
                                                                 "OptionPane.buttonClickThreshhold", 0));
                configureButton(btn);
                buttonsContainer.add(btn);
                buttonComponent = btn;
                
                // The listener is tied to the option's index, so pressing the button reports that
                // option as the pane's value.
                ActionListener buttonListener = createButtonActionListener(counter);
                if (buttonListener != null)
                {
                  btn.addActionListener(buttonListener);
                }
            }
            if (sizeButtonsToSameWidth && allComponentsAreJButtons && 
                (buttonComponent instanceof JButton)) 
            {
                // The widest minimum width is tracked only while every option so far is a plain
                // button.
                buttons[counter] = (JButton) buttonComponent;
                maxButtonWidth = Math.max(maxButtonWidth, 
                                          buttonComponent.getMinimumSize().width);
            }
            
            // An initialIndex of -1 matches no counter, so no component is given initial focus.
            if (counter == initialIndex) 
            {
                initialFocusComponent = buttonComponent;
                if (initialFocusComponent instanceof JButton) 
                {
                    //expose the default button to the UI
                    ((JButton)initialFocusComponent).addAncestorListener(new AncestorListener() {
                            // The root pane is only known once the button is in a window, so the
                            // default button is set when the button is added there. Enter then
                            // activates it.
                            public void ancestorAdded(AncestorEvent e) {
                                JComponent component = e.getComponent();
                                JRootPane rootPane =
                                    SwingUtilities.getRootPane(component);
                                if (rootPane != null) {
                                    rootPane.setDefaultButton((JButton)component);
                                }
                            }
                            public void ancestorRemoved(AncestorEvent e) {
                            }
                            public void ancestorMoved(AncestorEvent e) {
                            }
                        });
                }
            }
        }
        ((ButtonAreaLayout)buttonsContainer.getLayout()).
            setSyncAllWidths(sizeButtonsToSameWidth && allComponentsAreJButtons);

        if (DefaultLookup.getBoolean(optionPane, this, "OptionPane.setButtonMargin", true) &&
            sizeButtonsToSameWidth && allComponentsAreJButtons) 
        {
            // Slots are all filled here because every option became a JButton. For example, two
            // buttons get 8-pixel side margins and three get 4.
            int margin = (numButtons <= 2) ? 8 : 4;
            for (int counter = 0; counter < numButtons; counter++) 
            {
                buttons[counter].setMargin(new Insets(2, margin, 2, margin));
            }
        }
    }

    /** Returns the options, creating buttons with mnemonics for the standard option types.
        * @return Array of option buttons to be placed in the Option pane.
        */
       protected Object[] getButtons() {
           // Without a pane there is nothing to read the option type from, so null is returned.
           if(optionPane != null) {
             Object[] suppliedOptions = optionPane.getOptions();
             Object[] options = null;

             if(suppliedOptions == null) {
                 int type = optionPane.getOptionType();
                 Locale l = optionPane.getLocale();
                 String okText;
                 String cancelText;
                 // A Japanese locale uses fixed literal labels for OK and Cancel instead of the
                 // look-and-feel strings. Yes and No still come from UIManager.
                 if (l.getLanguage().equals("ja"))
                 {
                   okText = "OK";
                   cancelText = "\u30ad\u30e3\u30f3\u30bb\u30eb";
                 }
                 else
                 {
                   okText = UIManager.getString("OptionPane.okButtonText", l);
                   cancelText = UIManager.getString("OptionPane.cancelButtonText", l);
                 }
                 // The array order matches the indices the button listeners report. For example,
                 // YES_NO_CANCEL_OPTION yields yes at 0, no at 1 and cancel at 2. Any other type,
                 // including DEFAULT_OPTION, gets a single OK button.
                 if (type == JOptionPane.YES_NO_OPTION)
                 {
                   options = new ButtonFactory[2];
                   options[0] = new ButtonFactory(UIManager.getString("OptionPane.yesButtonText", l), 
                                                  getMnemonic("OptionPane.yesButtonMnemonic", l),
                                                  (Icon)DefaultLookup.get(optionPane, this, "OptionPane.yesIcon"));
                   options[1] = new ButtonFactory(UIManager.getString("OptionPane.noButtonText", l), 
                                                  getMnemonic("OptionPane.noButtonMnemonic", l),
                                                  (Icon)DefaultLookup.get(optionPane, this, "OptionPane.noIcon"));
                 }
                 else if (type == JOptionPane.YES_NO_CANCEL_OPTION)
                 {
                   options = new ButtonFactory[3];
                   options[0] = new ButtonFactory(UIManager.getString("OptionPane.yesButtonText", l),
                                                  getMnemonic("OptionPane.yesButtonMnemonic", l),
                                                  (Icon)DefaultLookup.get(optionPane, this,  "OptionPane.yesIcon"));
                   options[1] = new ButtonFactory(UIManager.getString("OptionPane.noButtonText", l),
                                                  getMnemonic("OptionPane.noButtonMnemonic", l),
                                                  (Icon)DefaultLookup.get(optionPane, this,  "OptionPane.noIcon"));
                   options[2] = new ButtonFactory(cancelText,
                                                  getMnemonic("OptionPane.cancelButtonMnemonic", l),
                                                  (Icon)DefaultLookup.get(optionPane, this,  "OptionPane.cancelIcon"));
                 }
                 else if(type == JOptionPane.OK_CANCEL_OPTION)
                 {
                   options = new ButtonFactory[2];
                   options[0] = new ButtonFactory(okText,
                                                  getMnemonic("OptionPane.okButtonMnemonic", l),
                                                  (Icon)DefaultLookup.get(optionPane, this,  "OptionPane.okIcon"));
                   options[1] = new ButtonFactory(cancelText,
                                                  getMnemonic("OptionPane.cancelButtonMnemonic", l),
                                                  (Icon)DefaultLookup.get(optionPane, this,  "OptionPane.cancelIcon"));
                 }
                 else
                 {
                   options = new ButtonFactory[1];
                   options[0] = new ButtonFactory(okText,
                                                  getMnemonic("OptionPane.okButtonMnemonic", l),
                                                  (Icon)DefaultLookup.get(optionPane, this,  "OptionPane.okIcon"));
                 }
             } 
             else
             {
                 // Supplied options are returned unchanged, so addButtonComponents decides how
                 // each Component, Icon or other object is shown.
                 options = suppliedOptions;
             }
             return options;
           }
           return null;
       }

    /** Returns the Mnemonic from the defaults with the specified key. 
     * 
     * @param key the key to lookup.
     * @param l the locale.
     * @return Mnemonic otherwise 0.
    */
    private int getMnemonic(final String key, final Locale l) 
    {
        // The mnemonic default is read as a numeric key-code string. For example, "89" gives 89.
        String value = (String) UIManager.get(key, l);
        if (value == null)
            return 0;

        int mnemonic = 0;
        try
        {
            mnemonic = Integer.parseInt(value);
        }
        catch (NumberFormatException nfe)
        {
            // A value that is not a number falls back to 0, and createButton treats 0 as "no
            // mnemonic".
            mnemonic = 0;
        }
        return mnemonic;
    }

    /**
     * Configures a button.
     */
    private void configureButton(JButton button)
    {
        Font buttonFont = 
            (Font)DefaultLookup.get(optionPane, this, "OptionPane.buttonFont");
        
        // The font default is optional, and without it the button keeps its own font.
        if (buttonFont != null) 
        {
            button.setFont(buttonFont);
        }
    }
    
    /**
     * Returns the initial button to select.
     */
    protected int getInitialValueIndex() 
    {
        if (optionPane != null) 
        {
            Object initialValue = optionPane.getInitialValue();
            Object[] options = optionPane.getOptions();
            
            // When the buttons come from getButtons, an Integer initial value is used directly as
            // a button index. A value that is not an Integer focuses the first button.
            if (options == null) 
            {
                if (initialValue instanceof Integer) 
                {
                    int result = ((Integer) initialValue).intValue();
                    if (optionPane.getOptionType() == JOptionPane.OK_CANCEL_OPTION) 
                    {
                        // OK_CANCEL_OPTION shows only two buttons, so the cancel result 2 is
                        // mapped to index 1. For example, an initial value of 2 focuses Cancel,
                        // while 0 stays 0.
                        if (result == 2) 
                        {
                            return 1;
                        }
                    }
                    return result;
                }
                return 0;
            }
            if (initialValue != null) 
            {
                // The search runs from the end, so if equal options repeat, the last one wins.
                for(int counter=options.length-1; counter >= 0; counter--) 
                {
                    if (options[counter].equals(initialValue)) 
                    {
                        return counter;
                    }
                }
            }
        }
        // A missing pane, or an initial value that matches no option, gives -1, which focuses no
        // button.
        return -1;
    }

    /**
     * Inner class used to hold the data from which a JButton is created.
     */
    private class ButtonFactory
    {
        /**
         * Text, mnemonic and icon are stored until createButton builds the JButton, so building
         * waits until the buttons are added to the pane.
         */
        private String text;
        private int mnemonic;
        private Icon icon;

        /**
         * Constructor
         * @param text the visible text for the button.
         * @param mnemonic the mnemonic.
         * @param icon the icon.
         */
        ButtonFactory(final String text, final int mnemonic, final Icon icon)
        {
            this.text = text;
            this.mnemonic = mnemonic;
            this.icon = icon;
        }

        /**
         * Create the button.
         * @return the JButton.
         */
        JButton createButton()
        {
            // create the button
            final JButton button = new JButton(this.text);

            // set icon
            if (this.icon != null)
            {
                button.setIcon(this.icon);
            }

            // set mnemonic
            if (this.mnemonic != 0)
            {
                // Besides the usual Alt mnemonic, the bare key is bound anywhere in the focused
                // window. The action map key is the key code written in decimal.
                button.setMnemonic(this.mnemonic);
                // the mnemonic key without Alt clicks the button when the option pane allows it
                Action a = new AbstractAction()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        // The check runs on each key press, so changing the pane's setting takes
                        // effect without rebuilding the buttons. On any other pane the bare key
                        // does nothing.
                        if (optionPane instanceof SybOptionPane && 
                            ((SybOptionPane) optionPane).areAltKeylessMnemonicsEnabled()) 
                        {
                            button.doClick();
                        }
                    }
                };

                button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
                    KeyStroke.getKeyStroke(this.mnemonic, 0), String.valueOf(this.mnemonic));
                button.getActionMap().put(String.valueOf(this.mnemonic), a);
            }
            return button;
        }
    }
}
