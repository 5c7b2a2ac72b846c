/*
 * Keeps a JButton's label, its Swing mnemonic and a parsed EmbeddedMnemonic in step. Every text
 * change, whether from a constructor, setText or an Action's name, passes through
 * setTextWithEmbeddedMnemonic, which shows the text without its mnemonic marker, sets the mnemonic
 * and its underline index, and stores the parse in _em. The setMnemonic overloads later put the
 * original text back into the label and update _em. When Platform.isMacOS() is true, the Swing
 * mnemonic is left unset while _em still records it.
 */
package com.sybase.util;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A subclass of JButton that parses an embedded mnemonic from its text
 * and keeps track of it, since Swing doesn't do this on its own.
 */
public class SybButton
    extends JButton
    implements EmbeddedMnemonicComponent
{
    /**
     * Stays null until some text is parsed, so after the no-argument or icon-only constructors
     * getEmbeddedMnemonic returns null. This initializer runs after the superclass constructor
     * returns, so anything stored through the overridden setText during super(...) is reset here.
     */
    protected EmbeddedMnemonic _em = null;

    /************************************************************************/
    /***************************  Constructors  *****************************/
    /************************************************************************/
    public SybButton() { super(); }
	
    public SybButton(final Action a) {
        super(a);
        setTextWithEmbeddedMnemonicFromAction(a);
    }

    public SybButton(final Icon i) { super(i); }

    public SybButton(final String t) {
        setTextWithEmbeddedMnemonic(t);
    }

    public SybButton(final String t, final Icon i) {
        super(i);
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
     * super.setText skips the overridden setText, so the original text kept in _em goes into the
     * label without being parsed again.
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
        if (!Platform.isMacOS())
            super.setMnemonic(mnemonic);
    }

    /************************************************************************/
    /***********************  Protected Methods  ****************************/
    /************************************************************************/
    protected void setTextWithEmbeddedMnemonic(final String text) {
        // The current mnemonic is read before parsing so that text without its own mnemonic keeps
        // the existing one: with mnemonic S already set, new text without a marker parses to 0,
        // and S is copied into the new parse.
        int currentMnemonic = getMnemonic();

        final EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic(text);
        if (em.getMnemonic() == 0)
            if (currentMnemonic != 0)
                em.setMnemonic(currentMnemonic);

        // This updates the internal mnemonic for this button
        if (!Platform.isMacOS())
            super.setMnemonic(em.c);
        super.setText(em.textWithoutMnemonic);
        if (!Platform.isMacOS())
            super.setDisplayedMnemonicIndex(em.index);

        // While this updates the EmbeddedMnemonic for the string
        _em = em;
    }

    protected void setTextWithEmbeddedMnemonicFromAction(final Action a)
    {
        // An Action that supplies MNEMONIC_KEY keeps the text and mnemonic the superclass took
        // from it. Only otherwise is NAME parsed, and a null or empty name leaves the button
        // unchanged.
        Integer keyEvent = (Integer)a.getValue(Action.MNEMONIC_KEY);

        if (keyEvent == null) {
            String text = (String)a.getValue(Action.NAME);
            if ((text != null) && (text.length() != 0))
                setTextWithEmbeddedMnemonic(text);
        }
    }

    /************************************************************************/
}
