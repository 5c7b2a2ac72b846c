/*
 * Swing helpers that disable a whole component tree and later restore it, strip a container of its
 * children, and give a set of components one width. disableControls gathers the enabled components
 * through enumerateComponents, disables them and returns an opaque token, and enableControls needs
 * that token to undo exactly those changes. removeComponents first hides open menus through
 * closeMenus, then clears children depth-first.
 */
package com.sybase.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JWindow;

public class DialogUtils
{
	/**
	 * Token returned by disableControls: the components it disabled, in traversal order, and the
	 * first of them that held focus.
	 */
	static class DisabledControlList
	{
		ArrayList list = new ArrayList();
		Component focusOwner = null;
	}
	/**
	 * Works depth-first; a disabled container is still descended into, so its enabled children are
	 * still collected.
	 */
	public static void enumerateComponents(ArrayList list, Container c)
	{
		if(c.isEnabled())
			list.add(c);
		int n = c.getComponentCount();
		for(int i = 0; i < n; i++)
		{
			Component comp = c.getComponent(i);
			if(comp instanceof Container)
				enumerateComponents(list, (Container)comp);
			else if(comp.isEnabled())
				list.add(comp);
		}
	}
	/**
	 * Components that are already disabled are not recorded, so they stay disabled after
	 * enableControls. Example: an enabled panel holding enabled button A and disabled button B
	 * records [panel, A].
	 */
	public static Object disableControls(Container c)
	{
		DisabledControlList dcl = new DisabledControlList();
		ArrayList disabledList = dcl.list;
		if(c.isEnabled())
			disabledList.add(c);
		int n = c.getComponentCount();
		for(int i = 0; i < n; i++)
		{
			Component comp = c.getComponent(i);
			if(comp instanceof Container)
				enumerateComponents(disabledList, (Container)comp);
			else if(comp.isEnabled())
				disabledList.add(comp);
		}
		n = disabledList.size();
		for(int i = 0; i < n; i++)
		{
			Component comp = (Component)disabledList.get(i);
			// Focus is read before any disabling can move it, and only the first focused component
			// is kept.
			if(comp.hasFocus() && comp.isFocusable() && dcl.focusOwner == null)
			{
				dcl.focusOwner = comp;
			}
			comp.setEnabled(false);
		}
		return dcl;
	}
	/**
	 * controls must be the object returned by disableControls, or the cast fails; components are
	 * re-enabled in reverse order, and then focus is handed back.
	 */
	public static void enableControls(Object controls)
	{
		DisabledControlList dcl = (DisabledControlList)controls;
		int n = dcl.list.size();
		for(int i = n-1; i >= 0; i--)
		{
			Component comp = (Component)dcl.list.get(i);
			comp.setEnabled(true);
		}
		if(dcl.focusOwner != null)
			dcl.focusOwner.requestFocus();
	}

	/*
	** Hide and delete a component's children.
	*/
	public static void removeComponents(Container c)
	{
		/*
		** Close all the menus.
		*/
		if(c instanceof JFrame)
		{
			// Hides open menus among the frame's children and all their descendants before
			// anything is removed.
			Component comp[] = c.getComponents();
			for(int i = 0; i < comp.length; i++)
			{
				if(comp[i] instanceof javax.swing.JMenu)
				{
					javax.swing.JMenu jm = (javax.swing.JMenu)comp[i];
					if(jm.isPopupMenuVisible())
						jm.setPopupMenuVisible(false);
				}
				else if(comp[i] instanceof javax.swing.JPopupMenu)
					((javax.swing.JPopupMenu)comp[i]).setVisible(false);
				if(comp[i] instanceof java.awt.Container)
					closeMenus((java.awt.Container)comp[i]);
			}
		}

		/*
		** Get the components of this object and remove all the children
		** of those components.
		*/
		Component comp[] = c.getComponents();
		// Children are emptied before this level is cleared.
		for(int i = 0; i < comp.length; i++)
		{
			if(comp[i] instanceof java.awt.Container)
				removeComponents((java.awt.Container)comp[i]);
		}

		/*
		** Remove the components from a window's content pane.
		*/
		if(c instanceof JFrame)
		{
			((JFrame)c).getContentPane().removeAll();
			((JFrame)c).getContentPane().setLayout(null);
		}
		else if (c instanceof JWindow)
		{
			((JWindow)c).getContentPane().removeAll();
			((JWindow)c).getContentPane().setLayout(null);
		}
		else if (c instanceof JApplet)
		{
			((JApplet)c).getContentPane().removeAll();
			((JApplet)c).getContentPane().setLayout(null);
		}
		else if (c instanceof JInternalFrame)
		{
			((JInternalFrame)c).getContentPane().removeAll();
			((JInternalFrame)c).getContentPane().setLayout(null);
		}
		else if (c instanceof JDialog)
		{
			((JDialog)c).getContentPane().removeAll();
			((JDialog)c).getContentPane().setLayout(null);
		}
		else if (c instanceof Box)
		{
			((Box)c).removeAll();
		}
		else
		{
			/*
			** Hide Menus and Popups
			*/
			if(c instanceof javax.swing.JMenuBar)
				((javax.swing.JMenuBar)c).setVisible(false);
			if(c instanceof javax.swing.JPopupMenu)
				((javax.swing.JPopupMenu)c).setVisible(false);

			// Other containers are emptied directly and left with a null layout.
			c.removeAll();
			c.setLayout(null);
		}
	}

	/**
	 * Gives every component the widest preferred width as its minimum, preferred and maximum size,
	 * while each keeps its own preferred height. Example: widths 60, 85 and 72 all become 85.
	 */
	public static void
	makeComponentsSameWidth(JComponent comps[])
	{
		int n = comps.length;
		Dimension sizes[] = new Dimension[n];
		for(int i = 0; i < n; i++)
			sizes[i] = comps[i].getPreferredSize();

		int maxWidth = 0;
		for(int i = 0; i < n; i++)
		{
			if(sizes[i].width > maxWidth)
				maxWidth = sizes[i].width;
		}
		for(int i = 0; i < n; i++)
		{
			sizes[i].width = maxWidth;
			comps[i].setMinimumSize(sizes[i]);
			comps[i].setPreferredSize(sizes[i]);
			comps[i].setMaximumSize(sizes[i]);
		}
	}
	
	/**
	 * Recursively hides each showing JMenu popup and each JPopupMenu below c; c itself is not
	 * checked.
	 */
	static void closeMenus(Container c)
	{
		Component comp[] = c.getComponents();
		for(int i = 0; i < comp.length; i++)
		{
			if(comp[i] instanceof javax.swing.JMenu)
			{
				javax.swing.JMenu jm = (javax.swing.JMenu)comp[i];
				if(jm.isPopupMenuVisible())
					jm.setPopupMenuVisible(false);
			}
			else if(comp[i] instanceof javax.swing.JPopupMenu)
				((javax.swing.JPopupMenu)comp[i]).setVisible(false);
			if(comp[i] instanceof java.awt.Container)
				closeMenus((java.awt.Container)comp[i]);
		}
	}
}
