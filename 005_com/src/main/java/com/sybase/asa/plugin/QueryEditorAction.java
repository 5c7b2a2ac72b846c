/*
 * Wraps the query-editor dialog as a Swing action for a SQL editor frame. When the action fires,
 * it reads the frame's current editor and parses the selected text into a query model. If parsing
 * fails, the user can choose to start from an empty model instead. It then opens a
 * QueryEditorDialog on the action's connection and writes the edited SQL back over the selection
 * if the dialog returns 0.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.QueryEditor.DefaultQueryModel;
import com.sybase.asa.QueryEditor.QueryEditorDialog;
import com.sybase.central.editor.Editor;
import com.sybase.central.editor.EditorFrame;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.EmbeddedMnemonic;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.sql.Connection;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

class QueryEditorAction extends AbstractAction
{
    Editor _editor;
    EditorFrame _editorFrame;
    Connection _connection;

    static final ImageIcon ICON_QUERY_EDITOR =
    SQLAnyImageLoader.getImageIcon("queryeditor", 1001);
    static final ImageIcon ICON_QUERY_EDITOR_TOOLBAR =
    SQLAnyImageLoader.getImageIcon("queryeditor", 1000);

    /**
     * Splits a label with an embedded mnemonic into its display text and mnemonic character, and
     * builds the action from the two.
     */
    static QueryEditorAction createAction(String label, EditorFrame ef,
    Connection connection)
    {
        EmbeddedMnemonic embMnemonic = EmbeddedMnemonic.getEmbeddedMnemonic(
            label);
        return new QueryEditorAction(embMnemonic.getTextWithoutMnemonic(),
        embMnemonic.getMnemonic(), ef, connection);
    }

    QueryEditorAction(String label, char mnemonic, EditorFrame ef,
    Connection connection)
    {
        super(label, ICON_QUERY_EDITOR_TOOLBAR);

        // Stores the mnemonic character's code as an Integer, which is the form Swing expects for
        // MNEMONIC_KEY.
        putValue(MNEMONIC_KEY, new Integer(mnemonic));
        putValue(SHORT_DESCRIPTION, Support.getString(
            "SQLEDIT_CTXT_TTIP_QUERY_EDITOR"));
        putValue(LONG_DESCRIPTION, Support.getString(
            "SQLEDIT_CTXT_MHNT_QUERY_EDITOR"));

        _editorFrame = ef;
        _connection = connection;
    }

    public void actionPerformed(ActionEvent e)
    {
        DefaultQueryModel model = null;
        QueryEditorDialog dialog = null;

        // Reads the editor from the frame on each invocation, so the action works on whichever
        // editor the frame holds at that moment; without an editor or document there is nothing to
        // read from or write back to.
        _editor = _editorFrame.getEditor();
        if((_editor == null) || (_editor.getDocument() == null)) {
            return;
        }

        String sql = _editor.getSelectedText();
        if((sql != null) && (sql.length() > 0))
        {
            try {
                model = new DefaultQueryModel(sql);
            } catch(Exception ex) {
                // A selection that DefaultQueryModel cannot parse is not fatal: Yes opens the
                // dialog with an empty model, and No abandons the action without opening it.
                if(Support.showQuestionYesNo((Frame)_editorFrame,
                Support.getString("ERRM_QUERY_PARSE_FAILED")) ==
                JOptionPane.YES_OPTION)
                    model = new DefaultQueryModel();
                else
                    return;
            }
        } else
            model = new DefaultQueryModel();

        // The cast to Frame needs the EditorFrame passed in to be a Frame at runtime, otherwise a
        // ClassCastException is thrown here.
        dialog = new QueryEditorDialog((Frame)_editorFrame, _connection,
        SQLAnyHelpManager.getJavaPath(), SQLAnyHelpManager.getHelpPrefix(),
        SQLAnyHelpManager.getHelpSuffix());
        dialog.setModel(model);
        int result = dialog.open();
        // Only a result of 0 from open() writes back, so the editor text is unchanged for any
        // other result.
        if(result == 0)
            _editor.replaceSelection(dialog.getModel().getSQLQuery());
    }
}
