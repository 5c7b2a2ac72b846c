package com.sybase.util;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JMenu;

/**
 * An extension to the JMenu class which provides support for
 * reading embedded mnemonic information from the menu text.
 * <p>
 * This is designed to be a drop-in replacement for JMenu.
 */
public class SybMenu extends JMenu implements EmbeddedMnemonicComponent {
    protected EmbeddedMnemonic _em = null;

    public SybMenu() {
        super();
        
        /* No mnemonic or text is ever set when using this constructor. */
    }

    public SybMenu(Action action) {
        super(action);
        
        /*
        If there is no action mnemonic key then scan the text of the action
        for any embedded mnemonic information.
         */
        setTextWithEmbeddedMnemonicFromAction(action);
    }

    public SybMenu(String label) {
        super(); 
        
        /*
        Scan the label for any embedded mnemonic information.
         */
        setTextWithEmbeddedMnemonic(label);
    }

    public SybMenu(String label, boolean b) {
        super(label, b);
    }
    
    /**
     * Returns the embedded mnemonic object bound to this menu.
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

        super.setMnemonic(mnemonic);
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

        super.setMnemonic(mnemonic);
    }
    
    public void setTextWithEmbeddedMnemonic(String label) {
        // Hold onto the original mnemonic assigned to this menu.
        // It may have been set via setMnemonic explicitly.
        int oldMnemonic = getMnemonic();

        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic(label);

        // If there is an old mnemonic already set and the embedded
        // mnemonic was not found then use the previous mnemonic.
        if (em.getMnemonic() == '\u0000' && oldMnemonic != KeyEvent.VK_UNDEFINED) {
            em.setMnemonic(oldMnemonic);
        }

        super.setMnemonic(em.c);
        super.setText(em.textWithoutMnemonic);
        super.setDisplayedMnemonicIndex(em.index);
        _em = em;
    }

    protected void setTextWithEmbeddedMnemonicFromAction(Action a) {
        // If there is no action mnemonic key then
        // scan the name of the action for any embedded mnemonic
        // information.
        String name;
        
        Integer intMnemonicKeyProperty = (Integer) a.getValue(Action.MNEMONIC_KEY);
        if (intMnemonicKeyProperty != null) {
            return;
        }
        
        name = (String) a.getValue(Action.NAME);
        if (name == null || name.length() == 0) {
            return;
        }
        
        setTextWithEmbeddedMnemonic(name);
    }
}
