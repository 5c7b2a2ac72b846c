/*
 * Keeps a JCheckBox's label, its Swing mnemonic and a parsed EmbeddedMnemonic in step.
 * Constructors, setText and Action names all route through setTextWithEmbeddedMnemonic, which
 * shows the stripped text, sets the mnemonic and its underline index, and records the parse in
 * _em. The setMnemonic overloads later restore the original text into the label and give _em the
 * new mnemonic. When Platform.isMacOS() is true, parsing does not set the Swing mnemonic or its
 * index.
 */
package com.sybase.util;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * A subclass of JCheckBox that parses an embedded mnemonic from its text
 * and keeps track of it, since Swing doesn't do this on its own.
 */
public class SybCheckBox
    extends JCheckBox
    implements EmbeddedMnemonicComponent
{
    /**
     * Null until text has been parsed, for example after the icon-only constructors. Because this
     * initializer runs after super(...) returns, a value stored through the overridden setText
     * during superclass construction is reset, which is why the Action constructor parses again.
     */
    protected EmbeddedMnemonic _em = null;

    /************************************************************************/
    /***************************  Constructors  *****************************/
    /************************************************************************/
    public SybCheckBox() { super(); }

    public SybCheckBox(final Action a) {
        super(a);
        setTextWithEmbeddedMnemonicFromAction(a);
    }

    public SybCheckBox(final Icon i) { super(i); }

    public SybCheckBox(final Icon i, final boolean selected) {
        super(i, selected);
    }

    public SybCheckBox(final String t) {
        setTextWithEmbeddedMnemonic(t);
    }

    public SybCheckBox(final String t, final boolean selected) {
        // The cast picks the (String, boolean) superclass constructor, since a bare null would
        // also match (Icon, boolean). The real text is then parsed separately.
        super((String)null, selected);
        setTextWithEmbeddedMnemonic(t);
    }

    public SybCheckBox(final String t, final Icon i) {
        super(i);
        setTextWithEmbeddedMnemonic(t);
    }

    public SybCheckBox(final String t, final Icon i,
                       final boolean selected)
    {
        super(null, i, selected);
        setTextWithEmbeddedMnemonic(t);
    }

    /************************************************************************/
    /************************  Public Methods  ******************************/
    /************************************************************************/
    public EmbeddedMnemonic getEmbeddedMnemonic() {
        return _em;
    }

    public void setText(final String text) {
        setTextWithEmbeddedMnemonic(text);
    }

    /**
     * The label gets the original text kept in _em through super.setText, which avoids a second
     * parse by the overridden setText.
     */
    public void setMnemonic(int mnemonic) {
        if (_em != null) {
            super.setText(_em.getOriginalText());
            _em.setMnemonic(mnemonic);
        }
        if (!Platform.isMacOS())
            super.setMnemonic(mnemonic);
    }

    public void setMnemonic(char mnemonic) {
        if (_em != null) {
            super.setText(_em.getOriginalText());
            _em.setMnemonic(mnemonic);
        }
        super.setMnemonic(mnemonic);
    }

    /************************************************************************/
    /***********************  Protected Methods  ****************************/
    /************************************************************************/
    protected void setTextWithEmbeddedMnemonic(final String text) {
        // Read before parsing so that text without its own mnemonic inherits the current one: if
        // the box already has mnemonic A and the new text has no marker, the parse reports 0 and A
        // is copied into it.
        int currentMnemonic = getMnemonic();

        final EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic(text);
        if (em.getMnemonic() == 0)
            if (currentMnemonic != 0)
                em.setMnemonic(currentMnemonic);

        // This updates the internal mnemonic for this check box
        _em = null;
        // _em is cleared just above so that any call reaching this class's setMnemonic overrides
        // during the update skips their branch that restores the original text. It is set again
        // once the label is in place.
        super.setText(em.textWithoutMnemonic);
        if (!Platform.isMacOS()) {
            super.setMnemonic(em.c);
            super.setDisplayedMnemonicIndex(em.index);
        }
        _em = em;
    }

    protected void setTextWithEmbeddedMnemonicFromAction(final Action a)
    {
        // Text is parsed only when the Action has no MNEMONIC_KEY of its own. A null or empty NAME
        // leaves the text the superclass set.
        Integer keyEvent = (Integer)a.getValue(Action.MNEMONIC_KEY);

        if (keyEvent == null) {
            String text = (String)a.getValue(Action.NAME);
            if ((text != null) && (text.length() != 0))
                setTextWithEmbeddedMnemonic(text);
        }
    }
    
    /************************************************************************/
}
