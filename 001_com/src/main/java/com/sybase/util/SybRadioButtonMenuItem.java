package com.sybase.util;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButtonMenuItem;

/**
 * This custom radio button menu item can process embedded mnemonics.
 */
public class SybRadioButtonMenuItem extends JRadioButtonMenuItem implements EmbeddedMnemonicComponent {
    /**
     * Holds the parsed text, as in SybRadioButton. It is null while the text is being replaced.
     */
    private EmbeddedMnemonic _em             = null;

	public SybRadioButtonMenuItem() {
		super();
	}
	
	public SybRadioButtonMenuItem(Action a) {
		super(a);
		Integer mnemonic = (Integer) a.getValue(javax.swing.Action.MNEMONIC_KEY);
		if (mnemonic == null) {
			String name = (String) a.getValue(javax.swing.Action.NAME);
			if (name != null && name.length() != 0)
				this.setTextWithEmbeddedMnemonic(name);
		}
	}
	
	public SybRadioButtonMenuItem(Icon i) {
		super(i);
	}
	
	public SybRadioButtonMenuItem(Icon i, boolean b) {
		super(i,b);
	}
	
	public SybRadioButtonMenuItem(String s) {
		super();
		setTextWithEmbeddedMnemonic(s);
	}
	
	public SybRadioButtonMenuItem(String s, boolean b) {
		super((String) null,b);
		setTextWithEmbeddedMnemonic(s);
    }
    public SybRadioButtonMenuItem(String s,Icon i) {
	super(i);
	setTextWithEmbeddedMnemonic(s);
    }
    public SybRadioButtonMenuItem(String s, Icon i, boolean b) {
	super((String)null,i,b);
	setTextWithEmbeddedMnemonic(s);
    }
    /**
     * This method returns the <code>EmbeddedMnemonic</code> class that was
     * parsed off the text. Public so other components can make use of this
     * same item.
     */
    public EmbeddedMnemonic getEmbeddedMnemonic() {
	return _em;
    }
    public void setText(String s) {
	setTextWithEmbeddedMnemonic(s);
    }

	/**
	 * Sets the embedded mnemonic shortcut from the button's Action. This only
	 * occurs if the Action does not already define a mnemnonic shortcut key.
	 *
	 * @param a
	 *            the Action associated with this button.
	 */
	public void setAction(Action a) {

		// super.setAction copies the raw NAME into the text, which is parsed again below unless
		// the action has its own mnemonic. The action must not be null, since getValue is called
		// on it.
		super.setAction(a); // Also sets the button text
		Integer shortcut = (Integer) a.getValue(Action.MNEMONIC_KEY);
		if (shortcut == null) {
			String s = (String) a.getValue(Action.NAME);
			if (s != null && s.length() != 0)
				setTextWithEmbeddedMnemonic(s);
		}
	}
    public void setMnemonic(int key) {
	if (_em != null) {
	    super.setText(_em.getOriginalText());
	    _em.setMnemonic(key);
	}
	if (!Platform.isMacOS())
	    super.setMnemonic(key);
    }
    /**
     * Both overloads skip applying the mnemonic on macOS, though the text and the parsed form are
     * still updated.
     */
    public void setMnemonic(char mnemonic) {
	if (_em != null) {
	    super.setText(_em.getOriginalText());
	    _em.setMnemonic(mnemonic);
	}
	if (!Platform.isMacOS())
	    super.setMnemonic(mnemonic);
    }
    /**
     * Icons set through this method never appear on macOS.
     */
    public void setIcon(Icon i) {
	if (!Platform.isMacOS())
	    super.setIcon(i);
    }
    protected void setTextWithEmbeddedMnemonic(String s) {
	int originalMnemonic = getMnemonic();
	EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic(s);
	if (em.getMnemonic() == '\0') {
	    if (originalMnemonic != 0)
		em.setMnemonic(originalMnemonic);
	}
	_em = null;
	super.setText(em.textWithoutMnemonic);
	if (!Platform.isMacOS()) {
	    super.setMnemonic(em.c);
	    super.setDisplayedMnemonicIndex(em.index);
	}
	_em = em;
    }

} // end class SybRadioButtonMenuItem
