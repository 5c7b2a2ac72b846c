package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCSearchHit;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

/**
 * A search result that can navigate back to its item. It expands the tree containers, selects the
 * details tab, then selects the list item.
 */
public class SQLAnySearchHit implements SCSearchHit {

	/**
	 * The regex for word boundary ("\b").
	 */
	protected static final String REGEX_WORD_BOUNDARY = "\\b";

	/**
	 * The icon of the hit; can be null, to indicate no icon should be shown
	 * (whitespace will be shown instead).
	 */
	protected Icon _icon;

	/**
	 * The name of the hit. This is what shows up in the 'Name' column of the
	 * search details panel.
	 */
	protected String _name;

	/**
	 * The type of the hit. This is what shows up in the 'Type' column of the
	 * search details panel.
	 */
	protected String _type;

	/**
	 * The context of the hit. This is what is used to show the text in the
	 * tooltip.
	 */
	protected String[] _context;

	/**
	 * The associated plugin root.
	 */
	protected SQLAnyBaseContainer _pluginRoot;

	/**
	 * The plugin root containers by which to navigate n order to show the hit.
	 */
	protected String[] _treeContainerNames;

	/**
	 * The name of the details tab by which to find the hit.
	 */
	protected String _detailsTabName;

	/**
	 * Flag whether the hit is inside the details container.
	 */
	protected boolean _isInDetailsContainer;

	/**
	 * Returns a Pattern using the given regular expression and the search
	 * options in the given array of option IDs.
	 */
	public static Pattern getPattern(final String regex, final int[] optionIDs) {
		// With no options, matching is case-insensitive and not limited to whole words.
		boolean caseSensitive = false;
		boolean wholeWord = false;

		if (optionIDs != null && optionIDs.length > 0) {
			for (int optionID : optionIDs) {
				switch (optionID) {
				// Unknown option IDs are ignored, and repeated IDs have no extra effect.
				case 2147483647: // case sensitive
					caseSensitive = true;
					break;
				case 2147483646: // whole word only
					wholeWord = true;
					break;
				}
			}
		}

		final String regexWithConstraints;
		if (wholeWord) {
			// regex is used as given, so callers must quote literal text. For example, "a.b" also
			// matches "axb". The boundaries wrap the whole expression, e.g. "abc" becomes
			// "\babc\b".
			regexWithConstraints = REGEX_WORD_BOUNDARY + regex + REGEX_WORD_BOUNDARY;
		} else {
			regexWithConstraints = regex;
		}

		final Pattern pattern;
		if (caseSensitive) {
			pattern = Pattern.compile(regexWithConstraints);
		} else {
			// UNICODE_CASE extends case folding beyond ASCII. An invalid regex throws
			// PatternSyntaxException from either compile call.
			pattern = Pattern.compile(regexWithConstraints, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
		}

		return pattern;

	}

	/**
	 * Constructs a SCSearchHit to represent the given text in the given item
	 * with the given context and icon.
	 *
	 * @param icon
	 *            The icon of the hit. If null, then whitespace will be shown
	 *            instead.
	 * @param name
	 *            The name of the hit.
	 * @param type
	 *            The type of the hit.
	 * @param context
	 *            The context of the hit.
	 * @param root
	 *            The associated plugin root container for showing the hit.
	 * @param treeContainerNames
	 *            The container names (not simplified) by which to expand when
	 *            showing the hit.
	 * @param isInDetailsContainer
	 *            Whether the hit is inside the details container.
	 * @param detailsTabName
	 *            The name of the tab by which to find the hit.
	 */
	public SQLAnySearchHit(Icon icon, String name, String type, String[] context, SQLAnyBaseContainer root,
			String[] treeContainerNames, String detailsTabName, boolean isInDetailsContainer) {
		_icon = icon;
		_name = name;
		_type = type;
		_context = context;
		_pluginRoot = root;
		_treeContainerNames = treeContainerNames;
		_detailsTabName = detailsTabName;
		_isInDetailsContainer = isInDetailsContainer;
	}

	@Override
	public Icon getIcon() {
		return _icon;
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public Comparable getComparable() {
		// Hits provide no sort key.
		return null;
	}

	@Override
	public String getType() {
		return _type;
	}

	@Override
	public String[] getContext() {
		return _context;
	}

	@Override
	public boolean show() {

		// Each step depends on the previous one, and the first failure returns false. Selections
		// made by earlier steps are not undone.
		SQLAnyBaseContainer currContainer;

		// select the tree container by which to find the item
		currContainer = selectTreeContainer(_pluginRoot, _treeContainerNames);

		if (currContainer == null) {
			return false;
		}

		// find the tab and select it before selecting the item
		if (!selectDetailsTab(_detailsTabName)) {
			return false;
		}

		// Select the list item. Find the details container or details tab
		// depending on where to find the item.
		if (_isInDetailsContainer) {

			final SQLAnyBaseDetailsContainer detailsContainer = getDetailsContainer();
			if (detailsContainer == null) {
				return false;
			}

			// find the details container item in the details tab
			final SQLAnyBaseItem item = getListItem(detailsContainer, _name);
			if (item == null) {
				return false;
			}

			// select the hit in the details tab later on the event dispatch
			// thread
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					detailsContainer.selectListItem(item);
				}
			});

		} else {

			// find the tree container item in the details tab
			final SQLAnyBaseItem item = getListItem(currContainer, _name);
			if (item == null) {
				return false;
			}

			// select the hit in the details tab later on the event dispatch
			// thread
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					currContainer.selectListItem(item);
				}
			});

		}

		return true;

	}

	/**
	 * After this, show() must not be called: selectTreeContainer reads _treeContainerNames.length.
	 * _isInDetailsContainer is left as is.
	 */
	public void releaseResources() {
		_icon = null;
		_name = null;
		_type = null;
		_context = null;
		_pluginRoot = null;
		_treeContainerNames = null;
		_detailsTabName = null;
	}

	// //////////////////////////////////////////////////////////////////////////
	// Utility methods for show()
	// //////////////////////////////////////////////////////////////////////////

	protected SQLAnyBaseContainer selectTreeContainer(SQLAnyBaseContainer startContainer, String[] containerNames) {
		String currContainerName;
		Object item;
		SQLAnyBaseContainer currContainer;
		// Index 0 is treated as the root and skipped without checking it against startContainer. A
		// path of length 0 or 1 selects startContainer itself.
		currContainer = startContainer;
		// start at 1 because 0 is the root
		for (int i = 1, n = containerNames.length; i < n; i++) {

			currContainerName = containerNames[i];

			// expand container to show the containers in the tree
			currContainer.expand();

			item = currContainer.findItem(currContainerName);
			// Also returns null when findItem returns null, since instanceof is false for null.
			if (!(item instanceof SQLAnyBaseContainer)) {
				return null;
			}

			currContainer = (SQLAnyBaseContainer) item;

		}

		// select the tree item; the show() method will take care of the rest
		currContainer.select();

		return currContainer;
	}

	protected boolean selectDetailsTab(String tabName) {
		String previousName = SQLAnySupport.getViewerSupport().getSelectedDetailsTabName();
		// Skips the notify-and-set call when the tab is already selected. A null tabName always
		// goes through that call.
		if (previousName != null && previousName.equals(tabName)) {
			// it's already selected, don't need to set again
			return true;
		}
		return SQLAnySupport.getViewerSupport().notifyAndSetSelectedDetailsTabByName(tabName);
	}

	protected SQLAnyBaseDetailsContainer getDetailsContainer() {
		SCDetailsContainer detailsContainer = SQLAnySupport.getViewerSupport().getDetailsContainerForSelectedDetailsPanel();
		if (!(detailsContainer instanceof SQLAnyBaseDetailsContainer)) {
			// either a null details container, or a details container that is
			// not an instance of SQL Anywhere, in which case we do not know how
			// to show it
			return null;
		}
		return (SQLAnyBaseDetailsContainer) detailsContainer;
	}

	protected SQLAnyBaseItem getListItem(SQLAnyBaseContainer collection, String name) {
		try {
			// Only SQLAnyException maps to null. An item that is not a SQLAnyBaseItem throws
			// ClassCastException.
			return (SQLAnyBaseItem) collection.getItem(name);
		} catch (SQLAnyException ex) {
			return null;
		}
	}

	protected SQLAnyBaseItem getListItem(SQLAnyBaseDetailsContainer collection, String name) {
		try {
			// Same rule as the container overload: only SQLAnyException maps to null.
			return (SQLAnyBaseItem) collection.getItem(name);
		} catch (SQLAnyException ex) {
			return null;
		}
	}

}
