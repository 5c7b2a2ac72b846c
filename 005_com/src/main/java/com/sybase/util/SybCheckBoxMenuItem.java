/*
 * Keeps a JCheckBoxMenuItem's label, its Swing mnemonic and a parsed EmbeddedMnemonic in step.
 * Constructors, setText and setAction all end in setTextWithEmbeddedMnemonic, which shows the
 * stripped text, sets the mnemonic and its index, and stores the parse in _em. The setMnemonic
 * overloads restore the original text and update _em. When Platform.isMacOS() is true, mnemonics
 * are not passed to Swing and setIcon is ignored.
 */
package com.sybase.util;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;

public class SybCheckBoxMenuItem extends JCheckBoxMenuItem
    implements EmbeddedMnemonicComponent
{
    /**
     * Null until text is parsed. Its initializer runs after super(a) returns, so a value stored
     * while the superclass constructor runs the overridden setAction is reset, and the Action
     * constructor parses again.
     */
    private EmbeddedMnemonic _em = null;

    /************************************************************************/
    /***************************  Constructors  *****************************/
    /************************************************************************/
    public SybCheckBoxMenuItem() {
        super();
    }

    public SybCheckBoxMenuItem(Action a) {
        super(a);
        setTextWithEmbeddedMnemonicFromAction(a);
    }

    public SybCheckBoxMenuItem(Icon i) {
        super(i);
    }

    public SybCheckBoxMenuItem(String t) {
        setTextWithEmbeddedMnemonic(t);
    }

    public SybCheckBoxMenuItem(String t, boolean b) {
        super(null, b);
        setTextWithEmbeddedMnemonic(t);
    }

    public SybCheckBoxMenuItem(String t, Icon i) {
        super(i);
        setTextWithEmbeddedMnemonic(t);
    }

    public SybCheckBoxMenuItem(String t, Icon i, boolean b) {
        super(null, i, b);
        setTextWithEmbeddedMnemonic(t);
    }

    /************************************************************************/
    /************************  Public Methods  ******************************/
    /************************************************************************/
    public EmbeddedMnemonic getEmbeddedMnemonic() {
        return _em;
    }

    /**
     * Every label change is parsed, so the displayed text never contains the mnemonic marker.
     */
    @Override
    public void setText(String text) {
        setTextWithEmbeddedMnemonic(text);
    }

    /**
     * super.setText restores the original text kept in _em without passing it through the
     * overridden setText again.
     */
    @Override
    public void setMnemonic(int mnemonic) {
        if (_em != null) {
            super.setText(_em.getOriginalText());
            _em.setMnemonic(mnemonic);
        }
        if (!Platform.isMacOS())
            super.setMnemonic(mnemonic);
    }

    @Override
    public void setMnemonic(char mnemonic) {
        if (_em != null) {
            super.setText(_em.getOriginalText());
            _em.setMnemonic(mnemonic);
        }
        if (!Platform.isMacOS())
            super.setMnemonic(mnemonic);
    }

    /**
     * Icons are dropped when Platform.isMacOS() is true, so menu items there show text only.
     */
    @Override
    public void setIcon(Icon icon) {
        if (!Platform.isMacOS())
            super.setIcon(icon);
    }

    public void setTextWithEmbeddedMnemonic(String text) {
        // Captured before parsing so that text without its own mnemonic keeps the current one:
        // with mnemonic O already set and plain new text, the parse gives 0 and O is copied in.
        int currentMnemonic = getMnemonic();

        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic(text);

        if (em.getMnemonic() == 0)
            if (currentMnemonic != 0)
                em.setMnemonic(currentMnemonic);

        // This updates the internal mnemonic for this menu item
        _em = null;
        // _em is null at this point, so any call that reaches the overridden setMnemonic during
        // the update skips its text-restoring branch. _em is assigned only once the label is set.
        super.setText(em.textWithoutMnemonic);
        if (!Platform.isMacOS()) {
            super.setMnemonic(em.c);
            super.setDisplayedMnemonicIndex(em.index);
        }
        _em = em;
    }

    /**
     * Actions assigned after construction are parsed too. A null action only clears it through the
     * superclass.
     */
    @Override
    public void setAction(Action a) {
        super.setAction(a);
        if (a != null)
            setTextWithEmbeddedMnemonicFromAction(a);
    }

    private void setTextWithEmbeddedMnemonicFromAction(Action a)
    {
        // An Action with its own MNEMONIC_KEY keeps the superclass handling. Without one, a
        // non-empty NAME is parsed for its embedded mnemonic.
        Integer keyEvent = (Integer)a.getValue(Action.MNEMONIC_KEY);

        if (keyEvent == null) {
            String text = (String)a.getValue(Action.NAME);
            if ((text != null) && (text.length() != 0)) {
                this.setTextWithEmbeddedMnemonic(text);
            }
        }
    }    

    /************************************************************************/
}
