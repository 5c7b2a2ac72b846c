/*
 * Gives JTable focus-driven selection colors: a listener created at install time switches to the
 * system control colors while the table lacks focus and back to cached colors when it gains focus.
 * uninstallUI also puts back the cached colors, so a table that changes UI does not keep the
 * control colors.
 */
package com.sybase.util;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

public class WindowsTableUI extends BasicTableUI
{
	public static ComponentUI createUI(JComponent x) 
	{
	    return new WindowsTableUI();
	}

	public void installUI(JComponent c) 
	{
		if( false && dbgEnabled())
			Dbg.println("Table "+Integer.toHexString(c.hashCode()));
		super.installUI(c);
		if(_focusListener == null )
		{
			_focusListener = new MyFocusListener((JTable)c);
			c.addFocusListener(_focusListener);		
		}
	}

	public void uninstallUI(JComponent c) 
	{
		if( false && dbgEnabled())
			Dbg.println("Table "+Integer.toHexString(c.hashCode()));
			
		if(_focusListener != null )
		{
			c.removeFocusListener(_focusListener);
			// Restoring before the listener is dropped returns the table to its cached selection
			// colors. If the table had focus at install and has not gained focus since, nothing
			// was cached and its colors stay as they are.
			_focusListener.restoreColors((JTable)c);
			_focusListener = null;
		}
		super.uninstallUI(c);
	}
	
	protected MyFocusListener _focusListener = null;
	
	static final boolean dbgEnabled()
	{
		return false 
			&& Dbg.isMessageTypeEnabled("com.sybase.util.WindowsTableUI");
	}
	
	static class MyFocusListener implements java.awt.event.FocusListener
	{
		MyFocusListener(JTable t)
		{
			// Caching happens only for an unfocused table; a focused one leaves the fields null
			// until focusGained stores its current colors.
			if(!t.hasFocus())
			{
				_background = t.getSelectionBackground();
				_foreground = t.getSelectionForeground();
				t.setSelectionBackground( java.awt.SystemColor.control );
				t.setSelectionForeground( java.awt.SystemColor.controlText );
				if(dbgEnabled())
				{
					Throwable x = new Throwable("testing");
					Dbg.println("Table "+
						Integer.toHexString(t.hashCode())+
						" doesn't have focus. Cached background color="+_background+
						", cached foreground color="+_foreground);
				}
			}
			else
			if(dbgEnabled())
				Dbg.println("Table "+Integer.toHexString(t.hashCode())+" has focus when UI installed");
		}
				
		public void focusGained(java.awt.event.FocusEvent e)
		{
			if( e.getSource() instanceof JTable )
			{
				JTable list = (JTable)e.getSource();
				if(dbgEnabled())
					Dbg.println("Table "+Integer.toHexString(list.hashCode())+" Got focus");
					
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
			if( e.getSource() instanceof JTable )
			{
				JTable list = (JTable)e.getSource();
				if(dbgEnabled())
					Dbg.println("Table "+Integer.toHexString(list.hashCode())+"Lost focus");
				
				list.setSelectionBackground( java.awt.SystemColor.control );
				list.setSelectionForeground( java.awt.SystemColor.controlText );

				list.repaint();
			}
		}
		
		/**
		 * Each color is set back only if one was cached, so a null field leaves the table's color
		 * untouched.
		 */
		void restoreColors(JTable t)
		{
			if(_background != null)
				t.setSelectionBackground( _background );
			
			if(_foreground != null)
				t.setSelectionForeground( _foreground );
		}
		
		java.awt.Color _background = null;
		java.awt.Color _foreground = null;
	}
}
