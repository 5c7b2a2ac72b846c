package com.pribera.logging;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;

/**
 * A tab of the profiler's main window, showing the operations of the log in its own way.
 */
interface LoggingTab
{
	/** The tab's title. */
	String getName();

	JComponent getComponent();

	/** The table that gets the focus when the tab is selected. */
	JTable getDefaultTable();

	/** Replaces the operations shown. */
	void setOperations(Operations operations);

	/** Sets the filter of the window, or <code>null</code> for none. */
	void setFilter(ParsedFilter parsedFilter);

	/**
	 * Called before a menu of the window shows one of its items, named by its action,
	 * so the tab can enable or disable it.
	 */
	void menuItemShown(JMenu parentMenu, JMenuItem menuItem, String actionName);

	void menuItemClicked(JMenuItem menuItem, String actionName);

	void copy();

	void selectAll();

	/**
	 * Returns the places where the text occurs, or <code>null</code> if the tab
	 * cannot be searched.
	 */
	SearchHit[] search(String text);

	void selectSearchHit(SearchHit hit);
}
