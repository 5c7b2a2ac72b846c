/*
 * Turns the matches of a regular expression in the event editor's text into search hits. Each hit
 * is named by its place, which is the tree name plus the section's script name, and by its line
 * and column. Showing a hit reselects the model's tree node and details tab, then selects the
 * matched range in the event editor's SQLAnyEditor. getSearchHits reads the current match before
 * it calls find, so the matcher must already have found a match in the same text that is passed
 * in.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyEditor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

/**
 * A search hit in the event editor of a synchronization model. It is found and shown like a
 * hit in a script editor, and named after the event's section.
 */
class MLEventEditorSearchHit extends ScriptEditorSearchHit {

    /**
     * One hit per match, from the matcher's current match on; the matcher must have found its
     * first match.
     */
    static List<MLEventEditorSearchHit> getSearchHits(MLEventEditor eventEditor, Matcher matcher,
            String text, Icon icon, String treeName, String[] ancestors,
            SQLAnyBaseContainer baseContainer, String[] nodeNames, String tabName, boolean hasFocus) {
        List<MLEventEditorSearchHit> hits = new ArrayList<MLEventEditorSearchHit>();
        do {
            int start = matcher.start();
            // An offset outside every section gives -1, and the hit is then placed by the tree
            // name alone.
            int section = eventEditor.findSectionIndexAtOffset(start);
            String where = section == -1 ? treeName : treeName + " - " + eventEditor.getSectionScriptDisplayName(section);
            int line = 1;
            int column = 1;
            for (int i = 0; i < start; i++) {
                if (text.charAt(i) == '\n') {
                    line++;
                    column = 1;
                } else {
                    column++;
                }
            }
            String name = MessageText.format(Support.getString("TBLC_SCRIPT_EDITOR_SEARCH_HIT_NAME"),
                    new Object[] { where, String.valueOf(line), String.valueOf(column) });
            hits.add(new MLEventEditorSearchHit(icon, name, treeName, ancestors, baseContainer, nodeNames,
                    tabName, hasFocus, where, start, matcher.end()));
        } while (matcher.find());
        return hits;
    }

    MLEventEditorSearchHit(Icon icon, String name, String propertiesPluginName, String[] ancestors,
            SQLAnyBaseContainer baseContainer, String[] nodeToSelectNames, String detailsTabName,
            boolean hasFocus, String treeName, int docOffset, int endDocOffset) {
        super(icon, name, propertiesPluginName, ancestors, baseContainer, nodeToSelectNames,
                detailsTabName, hasFocus, treeName, docOffset, endDocOffset);
    }

    /** Selects the model's node and events tab, then the hit's text in the event editor. */
    public boolean show() {
        // Each step returns false if the node, the tab or the event editor cannot be reached, and
        // the text is then not selected.
        if (selectTreeContainer(_pluginRoot, _treeContainerNames) == null) {
            return false;
        }
        if (!selectDetailsTab(_detailsTabName)) {
            return false;
        }
        SQLAnyBaseDetailsContainer container = getDetailsContainer();
        // Only an events tab backed by EventEditorDetailsContainer has the editor to select in.
        if (!(container instanceof EventEditorPanel.EventEditorDetailsContainer)) {
            return false;
        }
        final SQLAnyEditor editor = ((EventEditorPanel.EventEditorDetailsContainer) container).getSQLAnyEditor();
        if (editor == null) {
            return false;
        }
        // Focus and selection are queued on the event dispatch thread to run after events already
        // pending, such as the tab switch just made. show returns true before they run.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                editor.requestFocusInWindow();
                editor.select(getStartIndex(), getEndIndex());
            }
        });
        return true;
    }
}
