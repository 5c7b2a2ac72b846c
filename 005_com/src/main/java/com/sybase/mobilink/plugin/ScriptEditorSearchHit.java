/*
 * Turns every regex match in a script's text into a search hit, labelled with the match's line and
 * column and holding its start and end offsets. Showing a hit selects its tree node and details
 * tab, then highlights that range in the script editor. getSearchHits walks the text once,
 * counting lines and columns between consecutive matches. It subtracts the CRLF pairs seen so far,
 * so offsets fit an editor whose line ends are one character. Hits sort by tree name, then by
 * start offset.
 */
package com.sybase.mobilink.plugin;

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

class ScriptEditorSearchHit extends SQLAnySearchHit
    implements Comparable<ScriptEditorSearchHit> {

       /**
        * The default-locale collator orders tree names in compareTo.
        */
       private static final Collator COLLATOR = Collator.getInstance();

        /**
         * The matcher must already hold a match, since matcher.start() is read before any find();
         * the loop then calls find() until it fails, so the list has at least one hit.
         */
        static List<ScriptEditorSearchHit> getSearchHits(Matcher matcher, String script,
       Icon icon, String treeName, String propertiesSheet, String[] ancestors,
       SQLAnyBaseContainer baseContainer, String[] nodeNames, String tabName,
       boolean hasFocus) {

            List<ScriptEditorSearchHit> hits = new ArrayList<ScriptEditorSearchHit>();
        // l and c are the 1-based line and column; they carry over between matches because each
        // scan resumes where the previous one stopped.
        int l = 1;
        int c = 1;
        // Number of "\r\n" line ends seen so far; editor offsets omit the '\r'
        int crlf = 0;

        int cur = 0;
        int prev = 0;
        while (true) {
            cur = matcher.start();
            int cur_end = matcher.end();
            for (int i = prev; i < cur; i++) {
                char ch = script.charAt(i);
                if (ch == '\n') {
                    l++;
                    c = 1;
                    continue;
                } else {
                    // '\r' counts as a CRLF only when its '\n' lies before the match start; a lone
                    // '\r' advances the column like any other character.
                    if (ch == '\r' && i < (cur - 1)
                        && script.charAt(i + 1) == '\n') {
                        crlf++;
                        continue;
                    } else
                        c++;
                }
            }
            //ok, now we have the line and col for the current match
            prev = cur;
            // prev keeps the raw string index while cur and cur_end are shifted. CRLF pairs inside
            // the match itself are not subtracted from the end.
            cur = cur - crlf;
            cur_end = cur_end - crlf;
            String name =
                MessageText.format(Support.getString("TBLC_SCRIPT_EDITOR_SEARCH_HIT_NAME"), new Object[]{treeName, String.valueOf(l), String.valueOf(c)});
            ScriptEditorSearchHit hit =
                new ScriptEditorSearchHit(icon, name, propertiesSheet, ancestors,
                                          baseContainer, nodeNames, tabName,
                                          hasFocus, treeName, cur, cur_end);
            hits.add(hit);
            if (!matcher.find())
                break;
        }
        return hits;
    }

    ScriptEditorSearchHit(Icon icon, String name, String propertiesPluginName,
                              String[] ancestors,
                              SQLAnyBaseContainer baseContainer,
                              String[] nodeToSelectNames,
                              String detailsTabName, boolean hasFocus,
                              String treeName, int docOffset, int endDocOffset) {

        super(icon, name, propertiesPluginName, ancestors, baseContainer,
              nodeToSelectNames, detailsTabName, hasFocus);
        _nameWithoutLineAndColumn = treeName;
        _startIndex = docOffset;
        _endIndex = endDocOffset;

    }

    int getStartIndex() {
        return _startIndex;
    }

    int getEndIndex() {
        return _endIndex;
    }

    /**
     * Returns the hit itself, so sorting uses compareTo.
     */
    public Comparable getComparable() {
        return (Comparable)this;
    }

    public boolean show() {

        // Returns false at the first step that fails: tree node, details tab, script-editor
        // details container, or editor.
        if (selectTreeContainer(_pluginRoot, _treeContainerNames) == null)
            return false;

        if (!selectDetailsTab(_detailsTabName))
            return false;

        SQLAnyBaseDetailsContainer sqlAnyDetailsContainer =
            getDetailsContainer();

        if (!(sqlAnyDetailsContainer instanceof
              ScriptEditorPanel.ScriptEditorDetailsContainer))
            return false;

        final SQLAnyEditor scEditor =
            ((ScriptEditorPanel.ScriptEditorDetailsContainer)sqlAnyDetailsContainer).getSQLAnyEditor();

        if (scEditor == null)
            return false;

        // Focus and selection run later on the event thread, after events already queued by the
        // node and tab selection.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                scEditor.requestFocusInWindow();
                scEditor.select(_startIndex, _endIndex);
            }
        });

        return true;
    }

    // Comparable implementation

    public int compareTo(ScriptEditorSearchHit obj) {

        int compare = 0;

        compare =
                COLLATOR.compare(_nameWithoutLineAndColumn, obj._nameWithoutLineAndColumn);

        if (compare != 0)
            return compare;

        // Equal names are ordered by start offset, smaller first; equal offsets give 1.
        if (_startIndex < obj.getStartIndex())
            return -1;

        return 1;
    }

    protected String _nameWithoutLineAndColumn;
    protected int _startIndex;
    protected int _endIndex;
}
