/*
 * Shows a modal properties dialog for an existing check constraint. It has a General page for the
 * name and a Definition page for the SQL text. The constructor calls beginModify on the shared
 * CheckConstraint, and both pages write their fields into that same object in their own deploy
 * methods. The dialog's deploy commits the staged edits with doModify and refreshes the tree node.
 * cancel discards the edits with cancelModify. Each page registers itself as a DocumentListener
 * and flags the dialog as modified on every edit, so the framework can tell when there is
 * something to save.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.CheckConstraint;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class CheckConstraintProperties extends SQLAnyBasePropertiesDialogController {
    private CheckConstraintBO _checkConstraintBO;
    private CheckConstraint _checkConstraint;

    static boolean showDialog(Window owner, CheckConstraintBO checkConstraintBO) {
        SCDialogSupport dialogSupport;
        dialogSupport = Support.createDialogSupport(owner);
        String strCheckConstraint = "";
        // The title key depends on the constraint type: 0 is a table constraint and 1 is a column
        // constraint. Any other value falls back to the table title. For example, type 1 selects
        // CHECK_PROP_WINT_COLUMN, and the node's display name is filled into that text by
        // MessageText.format.
        switch (checkConstraintBO.getCheckConstraint().getType()){
            case 0: // table check constraint
                strCheckConstraint = "CHECK_PROP_WINT_TABLE";
                break;
            case 1: // column check constraint
                strCheckConstraint = "CHECK_PROP_WINT_COLUMN";
                break;
            default:
                strCheckConstraint = "CHECK_PROP_WINT_TABLE";
        }
        dialogSupport.setDialogController(new CheckConstraintProperties(dialogSupport, checkConstraintBO));
        dialogSupport.setTitle(MessageText.format(Support.getString(strCheckConstraint), new Object[] {
            checkConstraintBO.getDisplayName()
        }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    private CheckConstraintProperties(SCDialogSupport dialogSupport, CheckConstraintBO checkConstraintBO) {
        // Two page slots are created here and filled in the lines below, with the General page
        // first.
        super(dialogSupport, new SCPageController[2]);
        _checkConstraintBO = checkConstraintBO;
        _checkConstraint = _checkConstraintBO.getCheckConstraint();
        _pageControllers[0] = new CheckConstraintPropGeneralPage(dialogSupport);
        _pageControllers[1] = new CheckConstraintPropDefinitionPage(dialogSupport);
        // Opens the edit session on the constraint. It is ended by doModify in deploy or by
        // cancelModify in cancel, so every path out of the dialog should reach one of them.
        _checkConstraint.beginModify();
    }

    public boolean cancel() {
        // Returns true unconditionally, so cancelling never blocks the dialog from closing.
        _checkConstraint.cancelModify();
        return true;
    }

    public boolean deploy() {
        try {
            // The node's display name and redisplay are updated only when doModify reports true.
            // clearModified runs whatever the flag is.
            boolean flag = _checkConstraint.doModify();
            if(flag) {
                _checkConstraintBO.setDisplayName(_checkConstraint.getName());
                _checkConstraintBO.redisplay();
            }
            clearModified();
            return true;
        }
        catch(SAException e) {
            // On failure the error is shown and false is returned, which skips clearModified, so
            // the dialog still counts as modified.
            Support.showSAException(getJDialog(), e, Support.getString("CHECK_ERRM_MODIFY_FAILED"));
        }
        return false;
    }

    public void releaseResources() {
        // Drops the references to the node and the constraint. Any later call to cancel or deploy
        // would then hit null fields.
        _checkConstraintBO = null;
        _checkConstraint = null;
        super.releaseResources();
    }

    /**
     * General tab. It shows the editable name plus read-only type, table and column labels, and it
     * rejects blank or already used names.
     */
    private class CheckConstraintPropGeneralPage extends SQLAnyBasePropertiesPageController implements DocumentListener {
        private SybLabel _iconLabel;
        private SQLAnyTextField _checkConstraintNameTextField;
        private SybLabel _typeTextLabel;
        private SybLabel _typeLabel;
        private SybLabel _tableTextLabel;
        private SybLabel _tableLabel;
        private SybLabel _columnTextLabel;
        private SybLabel _columnLabel;

        private CheckConstraintPropGeneralPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_GENERAL"));
            _iconLabel = new SybLabel(_checkConstraintBO.getLargeImage());
            _checkConstraintNameTextField = new SQLAnyTextField(_checkConstraint.getName());
            //intro panel
            _panel.add(_iconLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_checkConstraintNameTextField, 1, 0, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            //Type 
            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            _typeLabel = new SybLabel(_checkConstraintBO.getDisplayCheckConstraintType(true));
            _panel.add(_typeTextLabel, 0, 2, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_typeLabel, 1, 2, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            //table
            _tableTextLabel = new SybLabel(Support.getString("LABC_TABLE"));
            _tableLabel = new SybLabel(TableBO.getDisplayName(_checkConstraint.getTable()));
            _panel.add(_tableTextLabel, 0, 3, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_tableLabel, 1, 3, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            //column
            _columnTextLabel = new SybLabel(Support.getString("LABC_COLUMN"));
            // Starts empty. _init fills it only for column constraints and hides it, together with
            // its caption, for table constraints.
            _columnLabel = new SybLabel();
            _panel.add(_columnTextLabel, 0, 4, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_columnLabel, 1, 4, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            // Glue placed in the last row, below all the fields.
            _panel.add(Box.createGlue(), 0, 5, 0, 1, 1.0D, 1.0D, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Must run after every component above exists, because _init touches the column labels
            // and the name field.
            _init();
        }

        private void _init() {
            // For a type other than 0 or 1, neither branch runs, so the column row stays visible
            // but empty.
            switch (_checkConstraint.getType()) {
                case 0: // table check constraint
                    _columnTextLabel.setVisible(false);
                    _columnLabel.setVisible(false);
                    break;
                case 1: // column check constraint
                    _columnLabel.setText(_checkConstraint.getColumnName());
                    break;
            }
            // The listener is attached after the field was filled in the constructor, so loading
            // the current name does not mark the page modified.
            _checkConstraintNameTextField.getDocument().addDocumentListener(this);
        }

        public boolean verify() {
            // Trimmed first, so a name made only of spaces counts as empty.
            String name = _checkConstraintNameTextField.getText().trim();
            if(name.length() == 0) {
                Support.showError(getJDialog(), Support.getString("CHECK_ERRM_NAME_EMPTY"));
                _checkConstraintNameTextField.requestFocusInWindow();
                return false;
            }
            try {
                // A null lookup in the constraint set means the name is free. Any match is
                // reported as a name that already exists.
                if(_checkConstraintBO.getIndexSubSetBO().getItem(name) == null)
                    return true;
                Support.showError(getJDialog(), Support.getString("CONSTRAINT_ERRM_NAME_EXISTS"));
                _checkConstraintNameTextField.requestFocusInWindow();
                return false;
            }
            catch(SQLAnyException e) {
                // If the lookup itself fails, the exception is shown and verify falls through to
                // return false.
                Support.showSQLAnyException(getJDialog(), e);
            }
            return false;
        }

        public boolean deploy() {
            // Stores the trimmed text, the same value that verify checked.
            _checkConstraint.setName(_checkConstraintNameTextField.getText().trim());
            return true;
        }

        public void showHelp(boolean debug) {
            Support.showHelpIndex("HELP_SA_CHECK_PROP_GENERAL", _dialogSupport, debug);
        }

        public void releaseResources() {
            // Detaches the listener that _init registered, before the base class releases the
            // page.
            _checkConstraintNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * No content is compared, so any change event marks the page modified, even if the text
         * ends up unchanged.
         */
        public void changedUpdate(DocumentEvent documentevent) {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent documentevent) {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent documentevent) {
            setModified(true);
        }

    }

    /**
     * Definition tab. It edits the constraint's SQL in an editor whose completion uses the
     * connection of the constraint's database.
     */
    private class CheckConstraintPropDefinitionPage extends SQLAnyBasePropertiesPageController implements DocumentListener {
        private SybLabel _definitionTextLabel;
        private SQLAnyEditor _definitionEditor;

        private CheckConstraintPropDefinitionPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_DEFINITION"));
            _definitionEditor = new SQLAnyEditor();
            _definitionEditor.setTextCompleterClient(new SQLAnyTextCompleterClient(_checkConstraint.getDatabase().getSAConnection().getConnection()));
            _definitionEditor.getScrollPane().setPreferredSize(new Dimension(350, 250));
            _definitionTextLabel = new SybLabel(Support.getString("CHECK_PROP_SNCM_DEFINITION"));
            _definitionTextLabel.setLabelFor(_definitionEditor);
            _panel.add(_definitionTextLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_definitionEditor.getScrollPane(), 0, 1, 1, 1, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);
            _init();
        }

        private void _init() {
            // The text is loaded before the listener is attached, so filling the editor does not
            // flag the page as modified.
            _definitionEditor.setText(_checkConstraint.getDefinition());
            _definitionEditor.getDocument().addDocumentListener(this);
        }

        public boolean verify() {
            String definition = _definitionEditor.getText().trim();
            // Fails on empty text after trimming, or when validateCheckConstraint returns -1. Any
            // other return value passes.
            if(definition.length() == 0 || Support.validateCheckConstraint(definition)==-1) {
                Support.showError(getJDialog(), Support.getString("CHECK_ERRM_DEFINITION_INVALID"));
                _definitionEditor.requestFocusInWindow();
                return false;
            } else {
                return true;
            }
        }

        public boolean deploy() {
            // Stores the trimmed text, matching what verify tested.
            _checkConstraint.setDefinition(_definitionEditor.getText().trim());
            return true;
        }

        public void showHelp(boolean debug) {
            Support.showHelpIndex("HELP_SA_CHECK_PROP_DEFINITION", _dialogSupport, debug);
        }

        public void releaseResources() {
            _definitionEditor.getDocument().removeDocumentListener(this);
            // The listener is removed before destroy, so no document events reach the page once
            // the editor is destroyed.
            _definitionEditor.destroy();
            super.releaseResources();
        }

        public void changedUpdate(DocumentEvent documentevent) {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent documentevent) {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent documentevent) {
            setModified(true);
        }
    }
}
