/*
 * Shows modal option-pane dialogs built from this JOptionPane subclass, which wraps message lines
 * at 72 characters. Each static method runs the same sequence: build the pane, set its initial
 * value and orientation, create the dialog, select the initial value, show it (blocking until it
 * is hidden), dispose it, then read the pane's value. The message variants discard that value,
 * while the option variants turn it into a button index or -1. The SybButton variant binds hotkeys
 * and click listeners for the life of the dialog and removes them afterwards.
 */
package com.sybase.util;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

/** <p>Custom OptionPane class. 
  */
public class SybOptionPane extends JOptionPane {
    public SybOptionPane(Object message, int messageType, int optionType,
		   Icon icon, Object[] buttons, Object initialValue) {
	super(message,messageType,optionType,icon,buttons,initialValue);
    }
    /**
     * JOptionPane's UI breaks string messages longer than this count onto new lines, so text
     * beyond 72 characters per line is wrapped.
     */
    public int getMaxCharactersPerLineCount() {
	return 72;
    }
    public static void showMessageDialog(Component parentComponent,
				  Object message) {
	// With no parent, the default locale picks the localized title text; otherwise the parent's
	// locale does.
	Locale locale;
	if(parentComponent == null)
	    locale = Locale.getDefault();
	else
	    locale = parentComponent.getLocale();

	String title = UIManager.getString("OptionPane.messageDialogTitle",
					   locale);
	// Option type -1 is JOptionPane.DEFAULT_OPTION, and null buttons let the look and feel supply
	// its standard button.
	SybOptionPane pane = new SybOptionPane(message, JOptionPane.
			 INFORMATION_MESSAGE, -1, null,
			 null, null);
	  pane.setInitialValue(null);
	  // Orientation comes from the parent, or from the shared root frame when there is no parent,
	  // so right-to-left layouts match the owner.
	  pane.setComponentOrientation((parentComponent == null ?
		    getRootFrame() : parentComponent).getComponentOrientation());

	Dialog dialog = pane.createDialog(parentComponent, title);
	pane.selectInitialValue();
        // The dialog from createDialog is modal, so show returns only after the dialog is hidden;
        // dispose then frees its resources.
        dialog.show();
        dialog.dispose();
        Object selectedValue = pane.getValue();
        if(selectedValue != null) {
	    Object[] buttons      = null;
	    int      n, validResult;
	    if (buttons != null) {
		for(n = 0, validResult = buttons.length; n < validResult;
		    n++) {
		    if(buttons[n].equals(selectedValue)) {
			return ;
		    }
		}
		return ;
            }
            if(selectedValue instanceof Integer) {
    	    	return ;
	    }
        }
	return ;
    }
    public static void showMessageDialog(Component parentComponent,
				  Object message, String title, int messageType) {
	SybOptionPane pane = new SybOptionPane(message, messageType,
			 -1, null,
			 null, null);
	  pane.setInitialValue(null);
	  pane.setComponentOrientation((parentComponent == null ?
		    getRootFrame() : parentComponent).getComponentOrientation());

	Dialog dialog = pane.createDialog(parentComponent, title);
	pane.selectInitialValue();
        dialog.show();
        dialog.dispose();
        Object selectedValue = pane.getValue();
        if(selectedValue != null) {
	    Object[] buttons      = null;
	    int      n, validResult;
	    if (buttons != null) {
		for(n = 0, validResult = buttons.length; n < validResult;
		    n++) {
		    if(buttons[n].equals(selectedValue)) {
			return ;
		    }
		}
		return ;
            }
            if(selectedValue instanceof Integer) {
    	    	return ;
	    }
        }
	return ;
    }
    public static void showMessageDialog(Component parentComponent,
				  Object message, String title, int messageType,
				  Icon icon) {
	SybOptionPane pane = new SybOptionPane(message, messageType, -1, icon,
			 null, null);
	  pane.setInitialValue(null);
	  pane.setComponentOrientation((parentComponent == null ?
		    getRootFrame() : parentComponent).getComponentOrientation());

	Dialog dialog = pane.createDialog(parentComponent, title);
	pane.selectInitialValue();
        dialog.show();
        dialog.dispose();
        Object selectedValue = pane.getValue();
        if(selectedValue != null) {
	    Object[] buttons      = null;
	    int      n, validResult;
	    if (buttons != null) {
		for(n = 0, validResult = buttons.length; n < validResult;
		    n++) {
		    if(buttons[n].equals(selectedValue)) {
			return ;
		    }
		}
		return ;
            }
            if(selectedValue instanceof Integer) {
    	    	return ;
	    }
        }
	return ;
    }
    public static int showOptionDialog( Component parentComponent,
						   Object message, String title, int optionType,
						   int messageType, Icon icon, final SybButton[] options,
						   KeyStroke[] hotkeys, SybButton initialValue) {
	final SybOptionPane pane = new SybOptionPane(message, messageType, optionType, icon,
			 options, initialValue);
        pane.setInitialValue(initialValue);
        pane.setComponentOrientation((parentComponent == null ?
	    getRootFrame() : parentComponent).getComponentOrientation());

	final JDialog dialog = pane.createDialog(parentComponent, title);
	pane.selectInitialValue();

	// attach custom hotkeys
 	for (int i = 0; i < options.length; ++i) {
	    final int index = i; // copy for use in the inner classes
	    if (hotkeys != null)
	    {
		for (int k = 0; k < hotkeys.length; ++k)
		{
		    final int jt = k; // copy for use in the inner class
		    // Each hotkey k is bound on every button under the action name k, so pressing it while
		    // any button has focus runs the action created below.
		    options[index].getInputMap().put(hotkeys[jt], String.valueOf(k));
		    options[index].getActionMap().put(String.valueOf(k), new javax.swing.Action()
		    {
			public final void actionPerformed(ActionEvent evt) {
			    // The action command string is parsed as the index of the button to click, and
			    // doClick fires that button's index listener as if it were pressed.
			    int actionIndex = Integer.valueOf(evt.getActionCommand()).intValue();
			    options[actionIndex].doClick();
			}
			public final boolean isEnabled() {
			    return true;
			}
			public final void setEnabled(boolean b) {}
			public final void putValue(String key, Object value) {}
			public final Object getValue(String key) {
			    return String.valueOf(jt);
			}
			public final void addPropertyChangeListener(PropertyChangeListener listener) {}
			public final void removePropertyChangeListener(PropertyChangeListener listener) {}
		    });
		}
	    }
	    options[index].addActionListener(new ActionListener() {
		public final void actionPerformed(ActionEvent e) {
		    // Stores the clicked button's position as a string, such as "2" for the third button,
		    // and hides the dialog, which lets the blocked show call return.
		    pane.setValue(String.valueOf(index));
		    dialog.setVisible(false);
		}
	    });
	}
 	dialog.show();
	// remove custom hotkeys and listeners
 	for (int i = 0; i < options.length; ++i) {
	    // The same key and action-name pairs are removed after the dialog closes, so the buttons
	    // keep no bindings from this dialog.
	    if (hotkeys != null)
		for (int k = 0; k < hotkeys.length; ++k) {
		    options[i].getInputMap().remove(hotkeys[k]);
		    options[i].getActionMap().remove(String.valueOf(k));
		}
	    // Clears every action listener on each button, which takes off the index listeners added
	    // above.
	    ActionListener[] listeners = options[i].getActionListeners();
	    for (int k = 0; k < listeners.length; ++k)
		options[i].removeActionListener(listeners[k]);
	}
	dialog.dispose();
	Object selectedValue = pane.getValue();
	// A null value means no listener stored an index and gives -1; otherwise a stored string such
	// as "1" parses to button index 1.
	if (selectedValue == null) {
	    return -1;
        };
        return Integer.parseInt((String)selectedValue) ;
    }
	/**
	 * Maps the pane's value to a result: -1 for null, the Integer itself when options is null (the
	 * standard option values), otherwise the index of the first equal option.
	 */
	public static int showOptionDialog( Component parentComponent,
				  Object message, String title, int optionType,
				  int messageType, Icon icon, Object[] options,
				  Object initialValue) {
	SybOptionPane pane = new SybOptionPane(message, messageType, optionType, icon,
			 options, initialValue);
	  pane.setInitialValue(initialValue);
 	  pane.setComponentOrientation((parentComponent == null ?
	    getRootFrame() : parentComponent).getComponentOrientation());

	Dialog dialog = pane.createDialog(parentComponent, title);
	pane.selectInitialValue();
        dialog.show();
        dialog.dispose();
        Object selectedValue = pane.getValue();
        if(selectedValue == null) {
	    return -1;
        };
        if (options == null) {
            if(selectedValue instanceof Integer) {
    	    	return ((Integer)selectedValue).intValue();
            }
            return -1;
        }
        // Example: with options {"Save", "Discard"} and the value "Discard", the loop returns 1; a
        // value that matches no option falls through to -1.
        for(int counter = 0, maxCounter = options.length;
            counter < maxCounter; counter++) {
            if(options[counter].equals(selectedValue)) {
    	    	return counter;
            };
        };
        return -1;
    }
}
