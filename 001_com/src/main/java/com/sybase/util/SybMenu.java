package com.sybase.util;

import javax.swing.Action;
import javax.swing.JMenu;

/**
 * JMenu with & parsing. Unlike the label and menu item, it applies the mnemonic and underline on
 * every platform, Mac OS X included.
 */
public class SybMenu extends JMenu implements EmbeddedMnemonicComponent {
    protected EmbeddedMnemonic _em = null;

    /**
     * Constructs a new JMenu with no text.
     */
    public SybMenu() {
        super();
    }

    /**
     * Constructs a menu whose properties are taken from the Action
     * supplied.
     */
    public SybMenu(Action a) {
        // JMenu(Action) copied NAME verbatim. The text is reparsed afterwards so an & in it
        // becomes the mnemonic.
        super(a);
        
        // Reset the menu text using the action's name if the action
        // has no mnemonic set.
        setTextWithEmbeddedMnemonicFromAction(a);
    }

    /**
     * Constructs a new JMenu with the supplied string as its text.
     */
    public SybMenu(String name) {
        // super(name) would run the overridden setText before the _em initializer, which would
        // then reset _em to null.
        super();
        setTextWithEmbeddedMnemonic(name);
    }

    /**
     * Constructs a new JMenu with the supplied string as its text and
     * specified as a tear-off menu or not.
     */
    public SybMenu(String name, boolean b) {
        super(name, b);
    }

    // Description copied from interface: EmbeddedMnemonicComponent
    public EmbeddedMnemonic getEmbeddedMnemonic() {
        return _em;
    }
    
    /**
     * Sets the properties on this menu to match those in Action.
     */
    public void setAction(Action a) {
        super.setAction(a);

        // Reset the menu text using the action's name if the action
        // has no mnemonic set.
        setTextWithEmbeddedMnemonicFromAction(a);
    }

    /**
     * @see #setTextWithEmbeddedMnemonic(String)
     */
    public void setText(String name) {
        setTextWithEmbeddedMnemonic(name);
    }

    /**
     * Sets the keyboard mnemonic (shortcut key or accelerator key) for
     * this menu.
     * 
     * @param mnemonic the key to be used as the keyboard mnemonic
     */
    public void setMnemonic(int mnemonic) {
        // If mnemonic is setup with an embedded mnemonic, then re-do so
        // that the underline index is removed and a new mnemonic is set.
        if (_em != null) {
            // super.setText bypasses the override, so the text is not reparsed and _em keeps the
            // same object.
            super.setText(_em.getOriginalText());
            _em.setMnemonic(mnemonic);
        }

        // Runs even when _em is null, e.g. for a menu created without text.
        super.setMnemonic(mnemonic);
    }

    /**
     * Sets the keyboard mnemonic (shortcut key or accelerator key) for
     * this menu.
     * 
     * @param mnemonic the key to be used as the keyboard mnemonic
     */
    public void setMnemonic(char mnemonic) {
        // If mnemonic is setup with an embedded mnemonic, then re-do so
        // that the underline index is removed and a new mnemonic is set.
        if (_em != null) {
            super.setText(_em.getOriginalText());
            _em.setMnemonic(mnemonic);
        }

        super.setMnemonic(mnemonic);
    }

    /**
     * Use this method for setting the menu. A menu can be set with an embedded
     * character (&) for the mnemonic character. The menu is also setup with
     * a mnemonic key and the displayed mnemonic index.
     * 
     * @param name
     */
    public void setTextWithEmbeddedMnemonic(String name) {
        // First check if mnemonic has already been set
        int mnemonicKey = getMnemonic(); 
        
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic(name);
        
        // If mnemonic key is 0, then use the previous mnemonic key possibly
        // set with setMnemonic(int)
        if (em.getMnemonic() == 0 && mnemonicKey != 0)
            em.setMnemonic(mnemonicKey);

        // The mnemonic is set before the text, and the underline index after both.
        super.setMnemonic(em.c); // may not be set
        super.setText(em.textWithoutMnemonic);

        // Set last, because AbstractButton recomputes the index as the first matching letter on
        // setText and setMnemonic, which would override em.index.
        super.setDisplayedMnemonicIndex(em.index);

        // Unlike the label and menu item, _em keeps its previous value while super.setText runs.
        _em = em;
    }

    /**
     * Resets the menu text using the action's name (Action.NAME) if a
     * mnemonic hasn't been set on the action (Action.MNEMONIC_KEY).
     * 
     * @param a
     *            Action to use for resetting the text
     */
    protected void setTextWithEmbeddedMnemonicFromAction(Action a) {
        // A mnemonic already on the action wins. Only otherwise is a non-empty NAME reparsed for
        // an &.
        Integer mnemonicObj = (Integer) a.getValue(Action.MNEMONIC_KEY);
        if (mnemonicObj == null) {
            String name = (String) a.getValue(Action.NAME);
            if (name != null && name.length() != 0)
                setTextWithEmbeddedMnemonic(name);
        }
    }
}
