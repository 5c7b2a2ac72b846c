package com.sybase.util;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JRadioButton;
import javax.swing.UIManager;

/** <p>This custom radio button can change an embedded mnemonics into
 * accelerator decorations.</p>
 * <p>If passed an action that includes a MNEMONIC key, the action is
 * left alone, but will still be very nice.</p>
 * <p>If passed an action without a mnemonic, it will take the name of
 * the action to look for an embedded mnemonic.</p>
 * <p>If the button is not passed an action, but is passed text,  it
 * will still look for the embedded mnemonic.</p>
 */
public class SybRadioButton extends JRadioButton implements EmbeddedMnemonicComponent {
    /**
     * Holds the parsed form of the current text. It is null while setTextWithEmbeddedMnemonic
     * replaces the text, so the overridden setMnemonic methods leave the text alone then.
     */
    protected EmbeddedMnemonic _em = null;
    public SybRadioButton() {
	super();
    }
    public SybRadioButton(Action action) {
	super(action);
	setTextWithEmbeddedMnemonicFromAction(action);
    }
    public SybRadioButton(Icon icon) {
	super(icon);
    }
    public SybRadioButton(Icon icon, boolean selected) {
	super(icon,selected);
    }
    public SybRadioButton(String text) {
	// The text is not given to super but parsed here, so the raw text with its mnemonic marker is
	// never displayed.
	super();
	setTextWithEmbeddedMnemonic(text);
    }
    public SybRadioButton(String text, boolean selected) {
	super((String)null,selected);
	setTextWithEmbeddedMnemonic(text);
    }
    public SybRadioButton(String text,Icon icon) {
	super(icon);
	setTextWithEmbeddedMnemonic(text);
    }
    public SybRadioButton(String text, Icon icon, boolean selected) {
	super((String)null,icon,selected);
	setTextWithEmbeddedMnemonic(text);
    }
    /** <p>This method returns the <code>EmbeddedMnemonic</code> class
     * that was parsed off the text.  It can be used by the
     * application to access the original string, or to get the mnemonic
     * character itself.  This is public so that other classes can send an
     * <code>EmbeddedMnemonic</code> between different components, using
     * this button's values.</p>
     */
    public EmbeddedMnemonic getEmbeddedMnemonic() {
	return _em;
    }
    public void setText(String text) {
	setTextWithEmbeddedMnemonic(text);
    }
    /**
     * Puts back the unparsed text and records the key in the parsed form. On macOS no mnemonic is
     * applied to the button.
     */
    public void setMnemonic(int key) {
	if (_em!=null) {
	    super.setText(_em.getOriginalText());
	    _em.setMnemonic(key);
	}
	if (!Platform.isMacOS())
	    super.setMnemonic(key);
    }
    /**
     * Unlike the int overload, this one applies the mnemonic on every platform.
     */
    public void setMnemonic(char mnemonic) {
	if (_em!=null) {
	    super.setText(_em.getOriginalText());
	    _em.setMnemonic(mnemonic);
	}
	super.setMnemonic(mnemonic);
    }
	protected void setTextWithEmbeddedMnemonic(String s) {
		int originalMnemonic=getMnemonic();
		EmbeddedMnemonic em=EmbeddedMnemonic.getEmbeddedMnemonic(s);
		// '\0' means the text carried no mnemonic, and the button's previous mnemonic is then
		// kept.
		if (em.getMnemonic()=='\0') {
			if (originalMnemonic!=0)
				em.setMnemonic(originalMnemonic);
		}
		_em=null;
		super.setText(em.textWithoutMnemonic);
		if (!Platform.isMacOS()) {
			super.setMnemonic(em.c);
			super.setDisplayedMnemonicIndex(em.index);
		}
		_em=em;
	}
    /**
     * An action that defines MNEMONIC_KEY keeps its mnemonic, and its NAME is not parsed. An empty
     * or missing NAME leaves the text as super set it.
     */
    protected void setTextWithEmbeddedMnemonicFromAction(Action action) {
	// to make do for this, the action must NOT have a mnemonic on it.
	Integer mnemonicKeyObject = 
	    (Integer)action.getValue(javax.swing.Action.MNEMONIC_KEY);
	if (mnemonicKeyObject==null) {
	    String s=(String)action.getValue(javax.swing.Action.NAME);
	    if ((s!=null)&&(s.length()!=0))
		setTextWithEmbeddedMnemonic(s);
	}
    }
    /**
     * With the Windows look and feel, releasing Up or Down without modifiers selects and focuses
     * the next enabled button in the group, wrapping around. With three buttons and the third
     * selected, Down picks the first.
     */
    protected void processKeyEvent(KeyEvent e) {
	if (e.getID() == KeyEvent.KEY_RELEASED) {
	    int key = e.getKeyCode();
	    if ((key == KeyEvent.VK_UP||key == KeyEvent.VK_DOWN) &&
		e.getModifiers() == 0 &&
		UIManager.getLookAndFeel().getClass().getName().
		    equals("com.sun.java.swing.plaf.windows.WindowsLookAndFeel")){
		boolean doClick=false;
		ButtonModel model=getModel();
		if (model instanceof DefaultButtonModel
		    && ((DefaultButtonModel)model).getGroup()!=null) {
		    DefaultButtonModel defaultModel=(DefaultButtonModel)model;
		    ButtonGroup group=defaultModel.getGroup();
    		    int numButtons=group.getButtonCount();
		    ArrayList buttonArray=new ArrayList(numButtons);
		    Enumeration buttonEnum=group.getElements();
		    int counter=0;
		    int thisButtonIndex=-1;
		    while (buttonEnum.hasMoreElements()) {
			AbstractButton absButton=
			    (AbstractButton)buttonEnum.nextElement();
			buttonArray.add(absButton);
			if (absButton.isSelected())
			    thisButtonIndex=counter;
			counter+=1;
		    }
		    // Nothing moves when no button in the group is selected.
		    if (thisButtonIndex!=-1) {
			int index=thisButtonIndex;
			while (index!=-1) {
			    if (key==KeyEvent.VK_DOWN) {
				index+=1;
				if (index==numButtons)
				    index=0;
			    }
			    else {
				index-=1;
				if (index<0)
				    index=numButtons-1;
			    }
			    // Coming back to the selected button means no other button is enabled, and -1 ends
			    // the loop.
			    if (index==thisButtonIndex)
				index=-1;
			    else {
				AbstractButton button=
				    (AbstractButton)buttonArray.get(index);
			 	if (button.isEnabled()) {
				    button.setSelected(true);
				    button.requestFocus();
				    doClick=true;
				    index=-1;
				}
			    }
			}
		    }
		}
		// The event is consumed only when the selection moved; otherwise the default handling
		// still runs.
		if (doClick)
		    e.consume();
	    }
	}
	if (!e.isConsumed())
	    super.processKeyEvent(e);
    }
}
