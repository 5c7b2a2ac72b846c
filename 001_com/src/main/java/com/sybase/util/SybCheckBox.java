package com.sybase.util;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * See comments in
 * {@link EmbeddedMnemonic}
 * 
 */
public class SybCheckBox extends JCheckBox implements EmbeddedMnemonicComponent
{
    /**
     * Stays null until text is parsed, so setMnemonic then only updates Swing. This initializer
     * runs after super() returns, so it wipes any value set through setText while a super
     * constructor runs.
     */
    protected EmbeddedMnemonic _em = null;

    public SybCheckBox()
    {
        super();
    }

    public SybCheckBox(Action a)
    {
        super(a);
        // The name is parsed again here because the field initializer has just reset _em. This is
        // skipped when the action already has MNEMONIC_KEY.
        setTextWithEmbeddedMnemonicFromAction(a);
    }

    public SybCheckBox(Icon icon)
    {
        super(icon);
    }

    public SybCheckBox(Icon icon, boolean selected)
    {
        super(icon, selected);
    }

    public SybCheckBox(String text)
    {
        super();
        setTextWithEmbeddedMnemonic(text);
    }

    public SybCheckBox(String text, boolean selected)
    {
        // The cast picks the String overload. Null is passed so the text reaches the label only
        // through the parser.
        super((String)null, selected);
        setTextWithEmbeddedMnemonic(text);
    }

    public SybCheckBox(String text, Icon icon)
    {
        super(icon);
        setTextWithEmbeddedMnemonic(text);
    }

    public SybCheckBox(String text, Icon icon, boolean selected)
    {
        super(null, icon, selected);
        setTextWithEmbeddedMnemonic(text);
    }

    public EmbeddedMnemonic getEmbeddedMnemonic()
    {
        return _em;
    }

    public void setText(String s)
    {
        setTextWithEmbeddedMnemonic(s);
    }

    /* This overrides the AbstractButton implementation of setMnemonic(). */
    public void setMnemonic(int keycode)
    {
        if (_em != null)
        {
            // setText() does _not call setMnemonic(),
            // so we need to do this here
            super.setText(_em.getOriginalText());
            _em.setMnemonic(keycode);
        }

        // On Mac OS the mnemonic is kept only in _em and never given to Swing.
        if (!Platform.isMacOS())
            super.setMnemonic(keycode);
    }

    public void setMnemonic(char c)
    {
        if (_em != null)
        {
            super.setText(_em.getOriginalText());
            _em.setMnemonic(c);
        }

        super.setMnemonic(c);
    }

    /**
     * This method is not part of the public API. Parses text for an embedded
     * mnemonic and uses it.
     * 
     * @param text
     *            text to parse
     */
    protected void setTextWithEmbeddedMnemonic(String text)
    {
        // save any existing mnemonic
        int oldMnemonic = getMnemonic();
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic(text);
        // keep the existing mnemonic if the text has none
        if (em.getMnemonic() == '\0' && oldMnemonic != 0)
            em.setMnemonic(oldMnemonic);

        _em = null; // prevents loop through setMnemonic()
        super.setText(em.textWithoutMnemonic);
        if (!Platform.isMacOS())
        {
            super.setMnemonic(em.c);
            super.setDisplayedMnemonicIndex(em.index);
        }
        // Assigned last so the super calls above never take the _em branch of setMnemonic.
        _em = em;
    }

    /**
     * For actions that don't have a mnemonic already set, we go through the
     * same logic to get any embedded mnemonic.
     */
    protected void setTextWithEmbeddedMnemonicFromAction(Action action)
    {
        // if a mnemonic is already set for an action (Action.MNEMONIC_KEY)
        // then the super class has already used it
        if (((Integer)action.getValue(Action.MNEMONIC_KEY)) == null)
        {
            String text = (String)action.getValue(Action.NAME);
            // A null or empty name leaves the text that super(a) set.
            if (text != null && text.length() != 0)
                setTextWithEmbeddedMnemonic(text);
        }
    }

}
