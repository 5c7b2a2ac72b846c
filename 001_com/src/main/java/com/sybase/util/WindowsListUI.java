/*
 * Keeps per-UI focus state in a listener that swaps a JList's selection colors. The constructor
 * and focusLost switch to the system control colors, and focusGained puts back the colors cached
 * before the first switch.
 */
package com.sybase.util;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

/**
 ** Shows the list selection in the system control colors while the list
 ** does not have focus, and restores the selection colors when it gains focus.
 **/

public class WindowsListUI extends BasicListUI
{
	public static ComponentUI createUI(JComponent x) 
	{
	    return new WindowsListUI();
	}

	/**
	 * The listener is made once per UI object; uninstallUI clears it, so a later install creates a
	 * fresh one.
	 */
	public void installUI(JComponent c) 
	{
		super.installUI(c);
		if(_focusListener == null )
		{
			_focusListener = new MyFocusListener((JList)c);
			c.addFocusListener(_focusListener);		
		}
	}

	public void uninstallUI(JComponent c) 
	{
		if(_focusListener != null )
		{
			c.removeFocusListener(_focusListener);
			_focusListener = null;
		}
		super.uninstallUI(c);
	}
	
	
	protected MyFocusListener _focusListener;
	
	
	static class MyFocusListener implements java.awt.event.FocusListener
	{
		MyFocusListener(JList l)
		{
			// Colors are cached only when the list lacks focus at install time; otherwise they
			// stay null until focusGained reads them.
			if(!l.hasFocus())
			{
				_background = l.getSelectionBackground();
				_foreground = l.getSelectionForeground();
				l.setSelectionBackground( java.awt.SystemColor.control );
				l.setSelectionForeground( java.awt.SystemColor.controlText );	
			}
		}
		
		public void focusGained(java.awt.event.FocusEvent e)
		{
			if( e.getSource() instanceof JList )
			{
				JList list = (JList)e.getSource();
				// Null means nothing is cached yet, so the current colors are stored as the
				// focused ones instead of being overwritten.
				if(_background == null)
					_background = list.getSelectionBackground();
				else
					list.setSelectionBackground( _background );
				
				if(_foreground == null)
					_foreground = list.getSelectionForeground();
				else
					list.setSelectionForeground( _foreground );

				list.repaint();
			}
		}
		
		public void focusLost(java.awt.event.FocusEvent e)
		{
			if( e.getSource() instanceof JList )
			{
				JList list = (JList)e.getSource();
				
				list.setSelectionBackground( java.awt.SystemColor.control );
				list.setSelectionForeground( java.awt.SystemColor.controlText );

				list.repaint();
			}
		}
		
		java.awt.Color _background = null;
		java.awt.Color _foreground = null;
	}
}
