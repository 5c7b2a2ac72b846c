/*
 * Swaps in its own focus listener for the Windows tabbed pane UI, so a focus change repaints only
 * the selected tab's area. Both handlers skip panes that are hidden or that sit in a window that
 * is not visible. Both resolve java.awt.Window once into a shared static cache.
 */
package com.sybase.util;

import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;

public class WindowsTabbedPaneUI extends com.sun.java.swing.plaf.windows.WindowsTabbedPaneUI {
	
	public static ComponentUI createUI(JComponent c) {
    	return new WindowsTabbedPaneUI();
	}
	
	protected FocusListener createFocusListener() 
	{
    	// Passing this UI lets the handler read its tab rectangles and bounds.
    	return new WindowsTabbedPaneUI.FocusHandler(this);
	}

	public static class FocusHandler extends FocusAdapter 
	{
	    private final WindowsTabbedPaneUI ui;

		public void focusGained(FocusEvent e) 
		{
			JTabbedPane tabPane = (JTabbedPane)e.getSource();
			boolean shouldIgnore = !tabPane.isVisible();
			if (!shouldIgnore)
			{
				Class cls = windowClass;
				if (cls == null)
					windowClass = cls = classForName("java.awt.Window");

				Window window = (Window) SwingUtilities.getAncestorOfClass(cls, tabPane);
				shouldIgnore = window != null && !window.isVisible();
			}

			if (shouldIgnore) {
				return;
			}

			int tabCount = tabPane.getTabCount();
			int selectedIndex = tabPane.getSelectedIndex();

			// rects holds the UI's computed tab rectangles. Requiring its length to equal the tab
			// count means the index is looked up only in a layout built for the current number of
			// tabs, and -1 means no tab is selected.
			if (selectedIndex != -1 && tabCount > 0 && tabCount == ui.rects.length)
			{
				tabPane.repaint(ui.getTabBounds(tabPane, selectedIndex));
			}
	    }

		public void focusLost(FocusEvent e) {
	    	JTabbedPane tabPane = (JTabbedPane)e.getSource();
			boolean shouldIgnore = !tabPane.isVisible();
			if (!shouldIgnore)
			{
				Class cls = windowClass;
				if (cls == null)
					windowClass = cls = classForName("java.awt.Window");

				Window window = (Window) SwingUtilities.getAncestorOfClass(cls, tabPane);
				shouldIgnore = window != null && !window.isVisible();
			}
			
			if (shouldIgnore) {
				return;
			}

			int tabCount = tabPane.getTabCount();
			int selectedIndex = tabPane.getSelectedIndex();

			if (selectedIndex != -1 && tabCount > 0 && tabCount == ui.rects.length) {
    			tabPane.repaint(ui.getTabBounds(tabPane, selectedIndex));
			}
	    }
	    
	    public FocusHandler(WindowsTabbedPaneUI ui) {
	    	this.ui = ui;
		}
    }



	static Class windowClass; 

	/**
	 * A missing class becomes NoClassDefFoundError, so callers need not catch a checked exception.
	 */
	static Class classForName(String name)
	{
		try
		{			
			return Class.forName(name);
		} catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
