package com.sybase.helpManager;

import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;

/**
 * Message window that appears with the first appended message and is disposed by Escape.
 */
class MsgFrame extends JFrame implements KeyListener
{

private Document _doc;
private boolean shown = false;

MsgFrame(String title)
{
	//constructor
	super(title);

	JTextPane tp = new  JTextPane();
	tp.setBackground(SystemColor.window);
	getContentPane().add(new JScrollPane(tp));
	_doc = new DefaultStyledDocument();
	tp.setDocument(_doc);


	// set the size of the frame and position it near the center of the screen
	Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	// Origin is the screen center minus 150 on each axis, e.g. 1920x1080 gives x 810, y 390 with a
	// 650x300 frame.
	setBounds(new Double(d.getWidth()/2).intValue()-150, new Double(d.getHeight()/2).intValue()-150, 650, 300);

   addKeyListener( this );
}

void appendText(String str)
{
	// append string to output
	try{
		// The end position lies one past the document length, so subtracting one appends after the
		// existing text.
		_doc.insertString(_doc.getEndPosition().getOffset()-1, str + "\n", null);
		// ensure that window is visible with first message
		if (! shown) {
         // display the MsgFrame only when not in an applet
		 setVisible(!FactoryHelp.isApplet());
		 // Set even in an applet, so the frame is never shown there by later messages.
		 shown = true;
		}
   } catch (BadLocationException e) {
	  System.err.println("Cannot output to MsgFrame with message: " + str);
   }
}

public void keyPressed(KeyEvent e)
{
	switch (e.getKeyCode()) 
    {
    	case KeyEvent.VK_ESCAPE:
            // Escape key
        	this.dispose();
        	break;
   	 	default:
            break;
    }  
}

public void keyReleased(KeyEvent e) 
{

}

public void keyTyped (KeyEvent e)
{

}

}
