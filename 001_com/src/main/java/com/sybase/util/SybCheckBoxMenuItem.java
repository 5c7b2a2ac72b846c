package com.sybase.util;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;

/**
 * See comments in
 * {@link EmbeddedMnemonic}.
 * The icon property of this component is disabled on Mac OS.
 */
public class SybCheckBoxMenuItem extends JCheckBoxMenuItem implements
        EmbeddedMnemonicComponent
{
    /**
     * Null until text is parsed. This initializer runs after super() returns, so it clears any
     * value set through setText or setAction while a super constructor runs.
     */
    private EmbeddedMnemonic _em = null;

    public SybCheckBoxMenuItem()
    {
        super();
    }

    public SybCheckBoxMenuItem(Action a)
    {
        super(a);
        // The name is parsed again because the field initializer has reset _em. It is skipped when
        // the action already has MNEMONIC_KEY.
        if (((Integer)a.getValue(Action.MNEMONIC_KEY)) == null)
        {
            String text = (String)a.getValue(Action.NAME);
            if (text != null && text.length() != 0)
                setTextWithEmbeddedMnemonic(text);
        }
    }

    public SybCheckBoxMenuItem(Icon icon)
    {
        super(icon);
    }

    public SybCheckBoxMenuItem(String text)
    {
        super();
        setTextWithEmbeddedMnemonic(text);
    }

    public SybCheckBoxMenuItem(String text, boolean selected)
    {
        // Null is passed so the text reaches the label only through the parser.
        super(null, selected);
        setTextWithEmbeddedMnemonic(text);
    }

    public SybCheckBoxMenuItem(String text, Icon icon)
    {
        super(icon);
        setTextWithEmbeddedMnemonic(text);
    }

    public SybCheckBoxMenuItem(String text, Icon icon, boolean selected)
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

        // On Mac OS the mnemonic is kept only in _em.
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

        // The char form also leaves Swing unchanged on Mac OS.
        if (!Platform.isMacOS())
            super.setMnemonic(c);
    }

    public void setIcon(Icon icon)
    {
        // Icons are ignored on Mac OS, as the class comment states.
        if (!Platform.isMacOS())
            super.setIcon(icon);
    }

    /**
     * Parses text for an embedded mnemonic and uses it.
     * 
     * @param text
     *            text to parse
     */
    public void setTextWithEmbeddedMnemonic(String text)
    {
        // save any existing mnemonic
        int oldMnemonic = getMnemonic();
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic(text);
        // keep the existing mnemonic if the text has none
        if (em.getMnemonic() == '\0' && oldMnemonic != 0)
            em.setMnemonic(oldMnemonic);

        _em = null; // prevents loop through setMnemonic()
        super.setText(em.textWithoutMnemonic);
        if (!Platform.isMacOS()) {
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
    public void setAction(Action action)
    {
        // This also runs from the constructor taking an Action. There _em is cleared afterwards by
        // the field initializer.
        super.setAction(action);
        // if a mnemonic is already set for an action (Action.MNEMONIC_KEY)
        // then the super class has already used it
        if (((Integer)action.getValue(Action.MNEMONIC_KEY)) == null)
        {
            String text = (String)action.getValue(Action.NAME);
            if (text != null && text.length() != 0)
                setTextWithEmbeddedMnemonic(text);
        }
    }
}
