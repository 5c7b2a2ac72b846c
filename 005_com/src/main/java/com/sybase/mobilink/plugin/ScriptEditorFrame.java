/*
 * Opens a standalone editor window for one MobiLink connection script or table script, loads the
 * script's text into it, and writes the edited text back when the editor asks to save. Each
 * constructor fills the shared fields (business object, script, database, file name, title, help
 * action and F1 key) and then calls _init. _init loads the text, sets up menus and file filters by
 * script language, creates the editor, and registers the frame with Support and as its own editor
 * listener. A save pushes the text into the script, commits it, then reloads it and begins a new
 * modify; closing undoes both registrations.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.SCEditor;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Script;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyFileFilter;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyEditorFrame;
import com.sybase.util.EmbeddedMnemonic;
import com.sybase.util.SwingFileFilter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.StringReader;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;

class ScriptEditorFrame extends SQLAnyEditorFrame implements EditorListener {

    /**
     * Frame for a connection script: the title and help topic use the connection-script strings,
     * and the file name is the business object's display name.
     */
    ScriptEditorFrame(ConnectionScriptBO connectionScriptBO) {

        _scriptBO = connectionScriptBO;
        _script = connectionScriptBO.getConnectionScript();
        _database = _script.getDatabase();
        _fileName = connectionScriptBO.getDisplayName();
        _title = MessageText.format(Support.getString(
            "SCRIPTEDIT_WINT_CONNECTION_SCRIPT"), new Object[] {_fileName});

        _helpActions = new HelpAction[] {
            HelpAction.createAction(this, Support.getString(
                "SCRIPTEDIT_MENU_HELP_CONNECTION_SCRIPTS"), Support.getString(
                "SCRIPTEDIT_TTIP_HELP_CONNECTION_SCRIPTS"), Support.getString(
                "SCRIPTEDIT_MHNT_HELP_CONNECTION_SCRIPTS"),
                "HELP_ML_CONNECTION_SCRIPTS"),
        };
        _helpKeyStrokes = new KeyStroke[] {
            KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
        };

        // _init must come last because it reads _script, _title, _helpActions and _helpKeyStrokes,
        // all assigned above.
        _init();
    }

    /**
     * Frame for a table script: the file name comes from TableScriptBO.getFullDisplayName rather
     * than the plain display name, and the help topic is the table-script one.
     */
    ScriptEditorFrame(TableScriptBO _tableScriptBO) {

        _scriptBO = _tableScriptBO;
        _script = _tableScriptBO.getTableScript();
        _database = _script.getDatabase();
        _fileName = TableScriptBO.getFullDisplayName(_tableScriptBO.
            getTableScript());
        _title = MessageText.format(Support.getString(
            "SCRIPTEDIT_WINT_TABLE_SCRIPT"), new Object[] {_fileName});

        _helpActions = new HelpAction[] {
            HelpAction.createAction(this, Support.getString(
                "SCRIPTEDIT_MENU_HELP_TABLE_SCRIPTS"), Support.getString(
                "SCRIPTEDIT_TTIP_HELP_TABLE_SCRIPTS"), Support.getString(
                "SCRIPTEDIT_MHNT_HELP_TABLE_SCRIPTS"),
                "HELP_ML_TABLE_SCRIPTS"),
        };
        _helpKeyStrokes = new KeyStroke[] {
            KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
        };

        _init();
    }

    /**
     * Text and language are read before any window setup. If loading throws MLException, the error
     * is shown and the method returns before setTitle and create, so the frame is never built,
     * filled or registered with Support.
     */
    private void _init() {
        String script = null;
        byte language = 0;

        try {
            script = _script.getScript(true);
            language = _script.getLanguage();

        } catch (MLException e) {
            Support.showMLException(e, Support.getString(
                "SCRIPTEDIT_ERRM_LOAD_FAILED"));
            return;
        }

        setTitle(_title);
        setIconImage(((ImageIcon)_scriptBO.getImage()).getImage());

        setShowNewFileItem(true);
        setShowOpenFileItem(true);
        setShowCloseFileItem(false);
        setShowSaveFileItem(true);
        setShowSaveAsFileItem(true);
        setShowPrintFileItem(true);
        setShowExitFileItem(true);

        setSave(Support.getString("SCRIPT_CTXT_MENU_SAVE"), '\0',
            Support.ICON_SAVE_TO_DB, Support.getString(
                "TTIP_SAVE"), Support.getString("SCRIPT_CTXT_MHNT_SAVE"), null);
        setExit(Support.getString("SCRIPTEDIT_MENU_CLOSE"), '\0',
            null, Support.getString("SCRIPTEDIT_TTIP_CLOSE"), Support.getString(
            "SCRIPTEDIT_MHNT_CLOSE"));

        addHelpAction( _helpActions, _helpKeyStrokes, true);

        // Language 0 selects filter set 64L, language 1 selects 128L, and language 2 or any other
        // value falls back to 16L. These constants are passed unchanged to
        // SQLAnyFileFilter.createFileFilters.
        FileFilter fileFilters[] = null;

        // File filter type depends on the script language
        switch (language) {

            case 0:
                fileFilters = SQLAnyFileFilter.createFileFilters(64L);
                break;

            case 1:
                fileFilters = SQLAnyFileFilter.createFileFilters(128L);
                break;

            case 2:
                fileFilters = SQLAnyFileFilter.createFileFilters(16L);
                break;

            default:
                fileFilters = SQLAnyFileFilter.createFileFilters(16L);
                break;
        }

        for (int i = 0, n = fileFilters.length; i < n; i++)
            addFileFilter(fileFilters[i]);

        // The default extension is the first extension of the first filter, and only when that
        // filter is a SwingFileFilter. With an empty filter array or another filter type, no
        // default is set.
        if (fileFilters.length > 0
            && fileFilters[0] instanceof SwingFileFilter)
            setDefaultExtension(((SwingFileFilter)fileFilters[0])
                .getSybFileFilter().getExtensions()[0]);

        // create() must build the frame before newFile() and getEditor(); the editor is then cast
        // to SCEditor.
        create();
        newFile();

        SCEditor scEditor = (SCEditor)getEditor();

        // The parser is picked from the same language byte that chose the file filters, so
        // highlighting and file types stay consistent.
        scEditor.setEditorType(ScriptEditorPanel.getParser(language));
        scEditor.reload(new StringReader(script), 0);
        // Clearing the undo history after the reload means undo cannot take the editor back to the
        // empty new file.
        scEditor.getUndoManager().discardAllEdits();

        setFileName(_fileName);

        // Registration happens only once the editor is fully loaded; editorClosed reverses both
        // steps.
        Support.addScriptEditorFrame(this);
        addEditorListener(this);
    }

    SQLAnyBaseContainer getSQLAnyBaseContainer() {
        return _scriptBO;
    }

    Script getScript() {
        return _script;
    }

    Database getDatabase() {
        return _database;
    }

    // EditorListener Implementation

    public void editorSaveRequested(EditorEvent evt) {

        // For a deployed script, the save goes ahead only when the do-not-show-again dialog
        // returns true; its choice is kept in the profile under "WarnOverwriteDeployedScript".
        // Otherwise nothing is written.
        if (_script.isDeployed() && !DoNotShowAgainDialog.showDialog(this,
            MessageText.format(Support.getString(
            "SCRIPTEDIT_WARN_OVERWRITE_DEPLOYED_SCRIPT"), new Object[] {
            _scriptBO.getDisplayName()}), Support.getProfile(),
            "WarnOverwriteDeployedScript")) return;

        try {
            // The text is copied, the checksum cleared and doModify commits. setChanged(false) is
            // reached only if all three succeed, so a failure leaves the frame marked as changed.
            _script.setScript(getEditor().getText());
            _script.clearChecksum();
            _script.doModify();
            setChanged(false);

        } catch (MLException e) {
            Support.showMLException(e, Support.getString(
                "SCRIPTEDIT_ERRM_SAVE_FAILED"));
            return;
        }

        try {
            // After a successful save, the script is re-read and beginModify opens a fresh modify
            // so a later save can call doModify again. A failure here is reported as a load error,
            // but the save already done stands.
            _script.getScript(true);
            _script.beginModify();

        } catch (MLException e) {
            Support.showMLException(e, Support.getString(
                "SCRIPTEDIT_ERRM_LOAD_FAILED"));
        }
    }

    public void editorClosed(EditorEvent evt) {
        removeEditorListener(this);
        Support.removeScriptEditorFrame(this);
    }

    // Inner Class Definition

    static class HelpAction extends AbstractAction {

        /**
         * Splits the embedded mnemonic out of the menu text, so the label is shown without its
         * marker and the mnemonic is set as a separate key.
         */
        static HelpAction createAction(EditorFrame editorFrame,
            String menuItem, String shortDescription, String longDescription,
            String helpId) {

            EmbeddedMnemonic menuItemMnemonic =
                EmbeddedMnemonic.getEmbeddedMnemonic(menuItem);

            return new HelpAction(editorFrame,
                menuItemMnemonic.getTextWithoutMnemonic(),
                    menuItemMnemonic.getMnemonic(),
                        shortDescription, longDescription,
                            helpId);
        }

        HelpAction(EditorFrame editorFrame, String menuItem, char mnemonic,
            String shortDescription, String longDescription, String helpId) {

            super(menuItem, null);
            _editorFrame = editorFrame;
            _helpId = helpId;

            // The mnemonic char is boxed as an Integer key code, the form MNEMONIC_KEY expects.
            putValue(MNEMONIC_KEY, new Integer(mnemonic));
            putValue(SHORT_DESCRIPTION, shortDescription);
            putValue(LONG_DESCRIPTION, longDescription);
        }

        public void actionPerformed(ActionEvent evt) {
            // Opens the help index at the topic id given at creation, with the owning editor frame
            // as parent.
            Support.showHelpIndex(_helpId, (JFrame)_editorFrame, true);
        }

        EditorFrame _editorFrame;
        String _helpId;
    }

    // Instance Data Definition

    private SQLAnyBaseContainer _scriptBO;
    private Script _script;
    private Database _database;
    private String _fileName;
    private String _title;

    private HelpAction _helpActions[];
    private KeyStroke _helpKeyStrokes[];
}
