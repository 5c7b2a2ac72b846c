package com.sybase.util;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * Menu item with & parsing. On Mac OS X icons and mnemonics are never applied, only recorded in
 * _em.
 */
public class SybMenuItem extends JMenuItem implements EmbeddedMnemonicComponent {
    protected EmbeddedMnemonic _em = null;

    /**
     * Creates a MenuItem with no set text or icon.
     */
    public SybMenuItem() {
        super();
    }

    /**
     * Creates a menu item whose properties are taken from the Action
     * supplied.
     * 
     */
    public SybMenuItem(Action a) {
        super(a);

        // JMenuItem(Action) copied NAME verbatim. Reparsing turns an & in it into the mnemonic
        // unless the action sets its own.
        setTextWithEmbeddedMnemonicFromAction(a);
    }

    /**
     * Creates a MenuItem with an icon.
     */
    public SybMenuItem(Icon icon) {
        super(icon);
    }

    /**
     * Creates a MenuItem with text and a mnemonic.
     */
    public SybMenuItem(String text, int mnemonic) {
        super(text, mnemonic);
    }

    /**
     * Creates a menu item with the specified text.
     */
    public SybMenuItem(String text) {
        // super(text) would run the overridden setText before the _em initializer, which would
        // then reset _em to null.
        super();
        setTextWithEmbeddedMnemonic(text);
    }

    /**
     * Creates a MenuItem with an icon and text.
     */
    public SybMenuItem(String text, Icon icon) {
        // Uses super(icon) rather than (text, icon) so the text goes through & parsing.
        super(icon);
        setTextWithEmbeddedMnemonic(text);
    }

    /**
     * Don't set the icon if we're running on Mac OS X.
     */
    public void setIcon(Icon icon) {
        // On Mac OS X the item never shows an icon, whichever constructor or caller supplies it.
        if (!(Platform.isMacOS()))
            super.setIcon(icon);
    }

    // Description copied from interface: EmbeddedMnemonicComponent
    public EmbeddedMnemonic getEmbeddedMnemonic() {
        return _em;
    }
    
    /**
     * Sets the properties on this menu item to match those in Action.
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
     * this menu item.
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

        // Don't set the mnemonic on Mac OS X.
        if (!(Platform.isMacOS()))
            super.setMnemonic(mnemonic);
    }

    /**
     * Sets the keyboard mnemonic (shortcut key or accelerator key) for
     * this menu item.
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

        // Don't set the mnemonic on Mac OS X.
        if (!(Platform.isMacOS()))
            super.setMnemonic(mnemonic);
    }

    /**
     * Use this method for setting the text. The text can be set with an embedded
     * character (&) for the mnemonic character. If a mnemonic index is found,
     * the mnemonic and the displayed mnemonic index are set as well, except
     * on Mac OS X.
     * 
     * @param name
     */
    protected void setTextWithEmbeddedMnemonic(String name) {
        // First check if mnemonic has already been set
        int mnemonicKey = getMnemonic(); 
        
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic(name);
        
        // If mnemonic key is 0, then use the previous mnemonic key possibly
        // set with setMnemonic(int)
        if (em.getMnemonic() == 0 && mnemonicKey != 0)
            em.setMnemonic(mnemonicKey);

        // _em stays null while super.setText runs and is restored below.
        _em = null;
        super.setText(em.textWithoutMnemonic);

        // Mnemonic and underline are applied only when em has an index. Otherwise the item keeps
        // whatever mnemonic it already had.
        if (em.index > -1) {
            if (!(Platform.isMacOS())) {
                super.setMnemonic(em.c); // may not be set
                // Set after the mnemonic, because setMnemonic recomputes the underline as the
                // first matching letter.
                super.setDisplayedMnemonicIndex(em.index); // may not be set
            }
        }
        
        _em = em;
    }

    /**
     * Resets the menu item text using the action's name (Action.NAME) if a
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
