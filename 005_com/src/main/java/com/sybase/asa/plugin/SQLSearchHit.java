package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyEditor;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

/**
 * This class represents a single search hit in the source of a procedure set, function
 * set, trigger set, or view.
 */
class SQLSearchHit extends SQLAnySearchHit implements Comparable<SQLSearchHit> {

    /** Default Collator (used when comparing search hits). */
    private static final Collator COLLATOR = Collator.getInstance();

    /** Name of database object (as opposed to database object name + line + column). */
    protected String _nameWithoutLineAndColumn;

    /** Caret position of the start of the search hit. */
    protected int _startIndex;

    /** Caret position of the end of the search hit. */
    protected int _endIndex;

    /**
     * Returns a list of {@link SQLSearchHit} instances for every time a database
     * object's code matched a search pattern.
     * 
     * @param matcher
     *            a matcher that resulted from a search pattern.
     * @param sourceString
     *            source that was searched (used to calculate caret locations).
     * @param sourceIcon
     *            the icon for the source.
     * @param sourceName
     *            the name of the source (ex: "MyView").
     * @param pluginRoot
     *            the name of the plugin root that holds the hit.
     * @param treeContainerNames
     *            names used by getTreeContainer() in the plugin root class to get the
     *            parent container that holds the hit.
     * @param parentContainer
     *            the container that holds the hit.
     * @param detailsTabNames
     *            the names of details pane tabs to select (in order) in order to reach
     *            this object.
     * @param detailsTabName
     *            the name of details pane tab that has the database object's code.
     * @param subTab
     *            whether the details tab is a sub-tab or not.
     */
    static List<SQLSearchHit> getSearchHits(Matcher matcher, String sourceString, Icon sourceIcon, String sourceName,
            String pluginRoot, String[] treeContainerNames, SQLAnyBaseContainer parentContainer,
            String[] detailsTabNames, String detailsTabName, boolean subTab) {
        // Precondition: the matcher has already succeeded with find(). Its first hit is read
        // before find() is called again, so the result always holds at least one hit.
        List<SQLSearchHit> result = new ArrayList<SQLSearchHit>();

        // Line and column are 1-based and carry over from hit to hit. Each pass scans only from
        // the previous hit's start, so the whole source is walked once.
        int line = 1;
        int col = 1;
        int crlfCount = 0;
        int startIndex = 0;

        do {
            int pos = matcher.start();
            int endPos = matcher.end();

            // Record new lines and get the column for this search hit.

            for (int i = startIndex; i < pos; i++) {
                char c = sourceString.charAt(i);

                // A CR directly followed by LF adds neither a line nor a column, so CRLF and LF
                // endings give the same line and column. A lone CR counts as a column.
                if (c == '\n') {
                    line++;
                    col = 1;
                }
                else if (c == '\r' && (i < pos - 1) && sourceString.charAt(i + 1) == '\n') {
                    crlfCount++;
                }
                else {
                    col++;
                }
            }
            startIndex = pos;
            // Converts string indices to caret positions where each CRLF pair is one character.
            // For example, a match at 30..35 with two earlier CRLF pairs becomes 28..33. CRLF
            // pairs inside the match are not subtracted from the end.
            int adjCount = pos - crlfCount;
            int adjEndCount = endPos - crlfCount;

            // The display name carries line and column. The bare source name is kept separately
            // for sorting.
            String name = MessageText.format(Support.getString("TBLC_SQL_SEARCH_HIT_NAME"), new Object[] {
                    sourceName, String.valueOf(line), String.valueOf(col) });

            SQLSearchHit sourceHit = new SQLSearchHit(sourceIcon, name, pluginRoot, treeContainerNames, parentContainer,
                    detailsTabNames, detailsTabName, subTab, sourceName, adjCount, adjEndCount);
            result.add(sourceHit);
        }
        while (matcher.find());

        return result;
    }

    /**
     * Creates a new search hit
     * 
     * @param icon
     *            the source's icon.
     * @param name
     *            the search hit's tree display name (ex: "MyView (Line: 1 Col: 5)").
     * @param pluginRoot
     *            the name of the plugin root that holds the hit.
     * @param treeContainerNames
     *            names used by getTreeContainer() in the plugin root class to get the
     *            parent container that holds the hit.
     * @param detailsTabNames
     *            the names of details pane tabs to select (in order) in order to reach
     *            this object.
     * @param detailsTabName
     *            the name of details pane tab that has the database object's code.
     * @param subTab
     *            whether the details tab is a sub-tab or not.
     * @param nameWithoutLineAndColumn
     *            the name of the search hit without line and column.
     * @param startIndex
     *            caret position of the start of the search hit.
     * @param endIndex
     *            caret position of the end of the search hit.
     */
    SQLSearchHit(Icon icon, String name, String pluginRoot, String[] treeContainerNames,
            SQLAnyBaseContainer parentContainer, String[] detailsTabNames, String detailsTabName, boolean subTab,
            String nameWithoutLineAndColumn, int startIndex, int endIndex) {

        super(icon, name, pluginRoot, treeContainerNames, parentContainer, detailsTabNames, detailsTabName, subTab);
        _nameWithoutLineAndColumn = nameWithoutLineAndColumn;
        _startIndex = startIndex;
        _endIndex = endIndex;
    }

    // ================================================================
    // Package-Access methods.
    // ================================================================

    /**
     * Gets the caret position of the start of the search hit.
     * 
     * @return the start index.
     */
    int getStartIndex() {
        return _startIndex;
    }

    /**
     * Gets the caret position of the end of the search hit.
     * 
     * @return the end index.
     */
    int getEndIndex() {
        return _endIndex;
    }

    // ================================================================
    // Methods extended or implemented from SQLAnySearchHit
    // ================================================================

    /** Returns itself as comparable. */
    public Comparable getComparable() {
        return this;
    }

    /**
     * Selects the parent plugin object that has this procedure set, function set,
     * trigger set, or view node, and selects the hit in its SQL editor.
     */
    public boolean show() {
        // Each navigation step must succeed in turn (tree node, details tab, code container,
        // editor). Any failure returns false with nothing selected.
        SQLAnyBaseContainer parentContainer = selectTreeContainer(_pluginRoot, _treeContainerNames);
        if (parentContainer == null) {
            return false;
        }
        if (!selectDetailsTab(_detailsTabName)) {
            return false;
        }
        SQLAnyBaseDetailsContainer sadc = getDetailsContainer();
        if (!(sadc instanceof CodeDetailsPanel.CodeDetailsContainer)) {
            return false;
        }
        CodeDetailsPanel.CodeDetailsContainer f_sadc = (CodeDetailsPanel.CodeDetailsContainer) sadc;
        final SQLAnyEditor f_editor = f_sadc.getSQLAnyEditor();
        if (f_editor == null) {
            return false;
        }
        // Focus and selection are deferred to the event queue so they run after the tab change has
        // been processed. true is returned before the selection actually happens.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {

                f_editor.requestFocusInWindow();

                f_editor.select(_startIndex, _endIndex);
            }
        });
        return true;
    }

    // ================================================================
    // Methods from interface Comparable<SQLSearchHit>.
    // ================================================================

    /**
     * Compares two search hits by name (without line and column) and start index.
     */
    public int compareTo(SQLSearchHit theOther) {

        // Uses the default-locale Collator, so order follows locale rules rather than raw char
        // codes. Ties on name are ordered by start index.
        int comp = COLLATOR.compare(_nameWithoutLineAndColumn, theOther._nameWithoutLineAndColumn);

        if (comp != 0) {
            return comp;
        }

        return _startIndex < theOther.getStartIndex() ? -1 : 1;
    }
}
