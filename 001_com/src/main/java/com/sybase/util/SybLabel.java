package com.sybase.util;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * JLabel whose text may contain an & before the mnemonic character. The & is stripped from the
 * shown text, and the parsed result is kept in _em.
 */
public class SybLabel extends JLabel implements EmbeddedMnemonicComponent {
    /**
     * Stays null until text passes through setTextWithEmbeddedMnemonic. The no-text and icon-only
     * constructors leave it null.
     */
    protected EmbeddedMnemonic _em = null;

    /**
     * Creates a label with no image and a blank String for the title.
     */
    public SybLabel() {
        super();
    }

    /**
     * Creates a SybLabel instance with the specified image. The label is
     * set to be centered vertically within its display area.
     */
    public SybLabel(Icon icon) {
        super(icon);
    }

    /**
     * Creates a SybLabel instance with the specified image and horizontal
     * alignment.
     */
    public SybLabel(Icon icon, int horizontalAlignment) {
        super(icon, horizontalAlignment);
    }

    /**
     * Creates a SybLabel instance with the specified text. The label is
     * centered vertically in its display area. String's alignment is
     * left-justified.
     */
    public SybLabel(String text) {
        // super(text) would run the overridden setText before the _em initializer, and that
        // initializer would then reset _em to null. Setting the text afterwards avoids this.
        super();
        setTextWithEmbeddedMnemonic(text);
    }

    /**
     * Creates a SybLabel instance with the specified text, image, and
     * horizontal alignment. The label is centered vertically in its
     * display area.
     *
     */
    public SybLabel(String text, Icon icon, int horizontalAlignment) {
        // Text is passed as null and set afterwards so the & gets parsed; see the single-argument
        // constructor.
        super(null, icon, horizontalAlignment);
        setTextWithEmbeddedMnemonic(text);
    }

    /**
     * Creates a SybLabel instance with the specified text and horizontal
     * alignment. The label is centered vertically in its display area.
     */
    public SybLabel(String text, int horizontalAlignment) {
        // The cast selects JLabel(Icon, int), since a bare null would be ambiguous with
        // JLabel(String, int).
        super((Icon) null, horizontalAlignment);
        setTextWithEmbeddedMnemonic(text);
    }

    // Description copied from interface: EmbeddedMnemonicComponent
    public EmbeddedMnemonic getEmbeddedMnemonic() {
        return _em;
    }

    // Override JLabel methods

    /**
     * Specifies what key will be a mnemonic for this label. 
     * 
     */
    public void setDisplayedMnemonic(int mnemonic) {
        // If label has already been setup with a separate mnemonic,
        // reset back to the original text without embedded mnemonics.
        if (_em != null) {
            // super.setText bypasses the override, so the text is not reparsed and _em keeps the
            // same object.
            super.setText(_em.getOriginalText());
            _em.setMnemonic(mnemonic);
        }
        
        // Don't set the displayed mnemonic on Mac OS X.
        if (!(Platform.isMacOS()))
            super.setDisplayedMnemonic(mnemonic);
    }
    
    /**
     * Specifies what key will be a mnemonic for this label.
     * 
     * @param mnemonic
     */
    public void setDisplayedMnemonic(char mnemonic) {
        // If label has already been setup with a separate mnemonic,
        // reset back to the original text without embedded mnemonics.
        if (_em != null) {
            super.setText(_em.getOriginalText());
            _em.setMnemonic(mnemonic);
        }

        // Don't set the displayed mnemonic on Mac OS X.
        if (!(Platform.isMacOS()))
            super.setDisplayedMnemonic(mnemonic);
    }

    /**
     * Every text change goes through & parsing, including calls made by JLabel itself.
     */
    public void setText(String text) {
        setTextWithEmbeddedMnemonic(text);
    }

    /**
     * Use this method for setting the label. A label can be set
     * with an embedded character (&) for the mnemonic character.
     * The label's text will not contain the embedded character.
     * On non-Apple platforms, the displayed mnemonic and its index
     * are set as well.
     * 
     * @param text
     */
    protected void setTextWithEmbeddedMnemonic(String text) {
        // First check if mnemonic has already been set
        int mnemonicKey = getDisplayedMnemonic(); 
        
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic(text);
        
        // If mnemonic key is 0, then use the previous mnemonic key possibly
        // set with setDisplayedMnemonic(int)
        if (em.getMnemonic() == 0 && mnemonicKey != 0)
            em.setMnemonic(mnemonicKey);

        // Clear the field while the text is being replaced.
        _em = null;
        
        super.setText(em.textWithoutMnemonic);

        // Don't set the displayed mnemonic on Mac OS X.
        if (!(Platform.isMacOS())) {
            // On Mac OS X neither the mnemonic nor its underline is applied, but _em still records
            // them.
            super.setDisplayedMnemonic(em.c); // may not be set
            // The index is set last because JLabel recomputes it as the first matching letter on
            // setText and setDisplayedMnemonic, which would override em.index.
            super.setDisplayedMnemonicIndex(em.index); // may not be set
        }

        // Assigned last, so _em only holds a result that has been fully applied.
        _em = em;
    }

    /**
     * Resets the label text using the action's name (Action.NAME) if a
     * mnemonic hasn't been set on the action (Action.MNEMONIC_KEY).
     * 
     * @param a
     *            Action to use for resetting the text
     */
    protected void setTextWithEmbeddedMnemonicFromAction(Action a) {
        // An action that defines a mnemonic keeps the text Swing took from it. A value that is not
        // an Integer or String throws ClassCastException.
        Integer mnemonicObj = (Integer) a.getValue(Action.MNEMONIC_KEY);
        if (mnemonicObj == null) {
            String name = (String) a.getValue(Action.NAME);
            // A null or empty name leaves the current text unchanged.
            if (name != null && name.length() != 0)
                setTextWithEmbeddedMnemonic(name);
        }
    }
}
