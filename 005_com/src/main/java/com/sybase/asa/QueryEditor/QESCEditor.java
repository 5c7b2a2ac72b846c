package com.sybase.asa.QueryEditor;

import com.welredex.textCompleter.SCEditorWithTextCompleter;
import com.welredex.textCompleter.TextCompleterAdapter;

import java.sql.Connection;

/**
 * The SQL editor, with name completion, as a text field of the query editor.
 */
class QESCEditor extends SCEditorWithTextCompleter implements TextEditor {

    /**
     * JEditorPane has no accessible-name setter, so the name is set on its accessible context.
     */
    public void setAccessibleName(String name) {
        getAccessibleContext().setAccessibleName(name);
    }

    /**
     * Completes names with the objects the connection finds; null turns completion off.
     */
    public void setTextCompleterConnection(final Connection conn) {
        if (conn == null) {
            setTextCompleterClient(null);
        } else {
            setTextCompleterClient(new TextCompleterAdapter() {
                protected Connection getConnection() {
                    return conn;
                }
            });
        }
    }
}
