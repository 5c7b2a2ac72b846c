package com.sybase.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.Timer;

/**
 * This class extends the JList component. The user can select a row in the list by simply 
 * typing in chars that correspond to the items in the list.
 * 
 * E.g., If you have a model consisting of the words "ab" and "cd" put into a list and you type in
 * "a", you will automatically select the row with "ab" in it. Type 
 * in the letter "c" and the "cd" row will be selected next. Note: the "a","b","c", and "d" have to be consecutive
 * or this will not work, if there is a keystroke delay between adjacent characters > 2500 millis, then
 * the keystrokes are reset.
 
 */
public class AutoSelectList extends JList implements ActionListener
{
   private ListModel _model = null;
   private String _typedSoFar = "";
   private Timer _timer = null;

   public AutoSelectList(ListModel model) 
   {
      super(model);
	  _model = model;
	  // The 2500 ms timer clears the typed prefix. Its listener is removed at once, so nothing
	  // fires before the first typed key.
	  _timer = new Timer(2500/* millis*/,this);
	  _timer.removeActionListener(this);
   }

   // Handle the typed char for auto selection, then let the list process the key as usual
   protected void processKeyEvent(KeyEvent e) 
   { 
      handleKey(e);
      super.processKeyEvent(e);
   }

   public void actionPerformed(ActionEvent e) 
   {
	   if(e.getSource()==_timer)
	   {
		   _typedSoFar="";
		   _timer.removeActionListener(this);
		   _timer.stop();
		   return;
	   }
   }

   private void handleKey(KeyEvent e) 
   {   
      char c ='\uffff';

      // Only KEY_TYPED events pass, since they carry VK_UNDEFINED and a real char. Pressed and
      // released events, and CHAR_UNDEFINED, are ignored.
      if((e.getKeyCode() != KeyEvent.VK_UNDEFINED) || (e.getKeyChar() == '\uffff'))
         return;
      else
         c = e.getKeyChar();

	  // Stop the pending reset so that a key typed within the window extends the prefix instead of
	  // starting over.
	  _timer.removeActionListener(this);
	  _timer.stop();

      synchronized(_typedSoFar)
      {
         _typedSoFar = _typedSoFar + c;
         int found = -1;
         for(int i=0; i < _model.getSize(); i++)
         {
             String item=_model.getElementAt(i).toString(); 
             // Case-sensitive prefix match against toString(), and the first matching row wins.
             // Typing "c" then "d" searches "c", then "cd".
             int index=item.indexOf(_typedSoFar);
			 if(index==0)
             {
				 found = i;
				 break;
             }
         }
         // With no match, the selection stays as it was, but the char remains in the prefix until
         // the timer clears it.
         if(found != -1)
         {
			this.ensureIndexIsVisible(found);
            setSelectedIndex(found);
         }
      } 
	  // Remove before add so exactly one listener is registered, then restart the 2500 ms window.
	  _timer.removeActionListener(this);
	  _timer.addActionListener(this);
	  _timer.restart();
   } 

}
