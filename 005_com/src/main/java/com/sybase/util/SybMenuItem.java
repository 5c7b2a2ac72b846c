package com.sybase.util;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * An extension to the JMenuItem class which provides support for
 * reading embedded mnemonic information from the menu item text.
 */
public class SybMenuItem extends JMenuItem implements EmbeddedMnemonicComponent {
    protected EmbeddedMnemonic _em = null;

    public SybMenuItem() {
        super();
        
        /*
        No mnemonic or text is ever set when using this constructor.
         */
    }

    public SybMenuItem(Action a) {
        super(a);
        
        /*
        If there is no action mnemonic key then scan the text of the action
        for any embedded mnemonic information.
         */
        setTextWithEmbeddedMnemonicFromAction(a);        
    }

    public SybMenuItem(Icon icon) {
        super(icon);
    }

    public SybMenuItem(String text, int mnemonic) {
        super(text, mnemonic);
    }

    public SybMenuItem(String label) {
        super(); 
        
        /*
        Scan the label for any embedded mnemonic information.
         */
        setTextWithEmbeddedMnemonic(label);
    }

    public SybMenuItem(String label, Icon icon) {
        super(icon);

        setTextWithEmbeddedMnemonic(label);
    }
    
    /**
     * Overridden to not add icons to menu items on Mac OS.
     */
    public void setIcon(Icon icon) {
        if (!Platform.isMacOS()) {
            super.setIcon(icon);
        }
    }
    
    /**
     * Returns the embedded mnemonic object bound to this menu item.
     */
    public EmbeddedMnemonic getEmbeddedMnemonic() {
        return _em;
    }
    
    public void setAction(Action a) {
        super.setAction(a);
        
        // If there is no action mnemonic key then
        // scan the text of the action for any embedded mnemonic
        // information.
        setTextWithEmbeddedMnemonicFromAction(a);
    }
    
    public void setText(String text) {
        setTextWithEmbeddedMnemonic(text);
    }

    public void setMnemonic(int mnemonic) {
        /*
        An explicitly set mnemonic replaces the embedded mnemonic
        information.
         */
        if (_em != null) {
            /*
            Set the text to the original text.
             */
            super.setText(_em.getOriginalText());
            _em.setMnemonic(mnemonic);
        }

        if (!Platform.isMacOS()) {
            super.setMnemonic(mnemonic);
        }
    }

    public void setMnemonic(char mnemonic) {
        /*
        An explicitly set mnemonic replaces the embedded mnemonic
        information.
         */
        if (_em != null) {
            /*
            Set the text to the original text.
             */
            super.setText(_em.getOriginalText());
            _em.setMnemonic(mnemonic);
        }

        if (!Platform.isMacOS()) {
            super.setMnemonic(mnemonic);
        }
    }

    protected void setTextWithEmbeddedMnemonic(String label) {
        // Hold onto the original mnemonic assigned to this menu item.
        // It may have been set via setMnemonic explicitly.
        int oldMnemonic = getMnemonic();

        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic(label);

        // If there is an old mnemonic already set and the embedded
        // mnemonic was not found then use the previous mnemonic.
        if (em.getMnemonic() == '\u0000' && oldMnemonic != KeyEvent.VK_UNDEFINED) {
            em.setMnemonic(oldMnemonic);
        }

        // Don't use embedded mnemonics on Mac OS.
        _em = null;
        super.setText(em.textWithoutMnemonic);
        if (em.index > -1 && !Platform.isMacOS()) {
            super.setMnemonic(em.c);
            super.setDisplayedMnemonicIndex(em.index);
        }

        _em = em;
    }

    protected void setTextWithEmbeddedMnemonicFromAction(Action a) {
        // If there is no action mnemonic key then
        // scan the name of the action for any embedded mnemonic
        // information.

        Integer intMnemonicKeyProperty = (Integer) a.getValue(Action.MNEMONIC_KEY);
        if (intMnemonicKeyProperty != null) {
            return;
        }

        String name = (String) a.getValue(Action.NAME);
        if (name == null || name.length() == 0) {
            return;
        }

        setTextWithEmbeddedMnemonic(name);
    }
}
