/*
 * Runs a modal dialog that copies a check constraint onto a table under a new name. showDialog
 * picks the title by constraint type, builds the controller and its single page, and renders the
 * dialog; a SQLAnyException while building is reported and makes it return false. The page shows
 * the original name, proposes a generated copy name, and enables OK only while the trimmed name is
 * not empty. On OK, deploy rejects a name already used in the table's constraint set. Otherwise it
 * duplicates the constraint, binds the copy to the target table, creates it, adds the new item to
 * that set and hands it back through the ObjectRef.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.CheckConstraint;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class CheckConstraintDuplicateDialog extends SQLAnyBaseDialogController {

    private CheckConstraintBO _checkConstraintBO;

    private CheckConstraint _checkConstraint;

    private TableBO _tableBO;

    private Table _table;

    /**
     * Out-parameter: after a successful create, deploy stores the new CheckConstraintBO in its
     * object field.
     */
    private ObjectRef _newItem;

    static boolean showDialog(Window parent, CheckConstraintBO checkConstraintBO,
            TableBO tableBO, ObjectRef newItem) {
        SCDialogSupport ds = Support.createDialogSupport(parent);
        String wintKey;

        // Type 1 selects the column-check title; type 0 and every other value use the table-check
        // title.
        switch (checkConstraintBO.getCheckConstraint().getType()) {
        case 0: // table check
            wintKey = "CHECK_DUP_DLG_WINT_TABLE";
            break;
        case 1: // column check
            wintKey = "CHECK_DUP_DLG_WINT_COLUMN";
            break;
        default:
            wintKey = "CHECK_DUP_DLG_WINT_TABLE";
            break;
        }

        try {
            ds.setDialogController(new CheckConstraintDuplicateDialog(ds,
                    checkConstraintBO, tableBO, newItem));
        } catch (SQLAnyException sqlae) {
            Support.handleSQLAnyException(parent, sqlae);
            return false;
        }
        ds.setTitle(Support.getString(wintKey));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        ds.setModal(true);

        // Returns whatever render reports once the modal dialog has closed.
        return ds.render();
    }

    private CheckConstraintDuplicateDialog(SCDialogSupport ds,
            CheckConstraintBO checkConstraintBO, TableBO tableBO,
            ObjectRef newItem) throws SQLAnyException {
        // The page array has one slot. It is filled below, after the fields are set, because the
        // page's constructor reads _checkConstraintBO and _checkConstraint from this outer object.
        super(ds, new SCPageController[1]);
        _checkConstraintBO = checkConstraintBO;
        _checkConstraint = checkConstraintBO.getCheckConstraint();
        _tableBO = tableBO;
        _table = tableBO.getTable();
        _newItem = newItem;

        _pageControllers[0] = new CheckConstraintDuplicateDialogPage(ds);
    }

    public void releaseResources() {
        _checkConstraintBO = null;
        _checkConstraint = null;
        _tableBO = null;
        _table = null;
        _newItem = null;
        super.releaseResources();
    }

    //===================================================================
    // Primary Page
    //===================================================================

    private class CheckConstraintDuplicateDialogPage extends
            SQLAnyBasePageController implements DocumentListener {

        private SybLabel _iconLabel;

        private SQLAnyGroupBoxGridBagPanel _originalPanel;
        private SybLabel _originalNameTextLabel;
        private SybLabel _originalNameLabel;

        private SQLAnyGroupBoxGridBagPanel _copyPanel;
        private SybLabel _copyNameTextLabel;
        private SQLAnyTextField _copyNameTextField;

        /**
         * Places the icon in column 0 and stacks the original and copy group boxes in column 1. A
         * vertically weighted glue in row 2 pushes all of this content to the top.
         */
        private CheckConstraintDuplicateDialogPage(SCDialogSupport ds)
                throws SQLAnyException {
            super(ds);

            // Label for icon
            _iconLabel = new SybLabel(_checkConstraintBO.getLargeImage());
            _panel.add(_iconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Original group box panel
            _originalPanel = new SQLAnyGroupBoxGridBagPanel(Support
                    .getString("TPNL_ORIGINAL"));

            _originalNameTextLabel = new SybLabel(Support
                    .getString("LABC_NAME"));
            _originalNameLabel = new SybLabel(_checkConstraint.getName());

            _originalPanel.add(_originalNameTextLabel, 0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _originalPanel.add(_originalNameLabel, 1, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // Horizontal glue with weight 1 takes the spare width, so the original name stays next
            // to its label.
            _originalPanel.add(Box.createGlue(), 2, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(_originalPanel, 1, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Copy group box panel
            _copyPanel = new SQLAnyGroupBoxGridBagPanel(Support
                    .getString("TPNL_COPY"));

            // Label and text field for copy name
            _copyNameTextField = new SQLAnyTextField();
            _copyNameTextField.setPreferredWidth(200);
            _copyNameTextLabel = new SybLabel(Support
                    .getString("CHECK_DUP_DLG_LBCM_NAME"));
            // Ties the label to the text field, so the label's mnemonic moves focus to the field.
            _copyNameTextLabel.setLabelFor(_copyNameTextField);

            _copyPanel.add(_copyNameTextLabel, 0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _copyPanel.add(_copyNameTextField, 1, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _panel.add(_copyPanel, 1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            //filler
            _panel.add(Box.createGlue(), 0, 2, 1, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Initialize
            _init();
        }

        /**
         * The cast expects the table's constraint set to be an IndexSubSetBO and throws
         * ClassCastException otherwise. The listener is added after setText, so filling in the
         * default name fires no document event.
         */
        private void _init() throws SQLAnyException {
            IndexSubSetBO indexSubSetBO =
                (IndexSubSetBO) _tableBO.getConstraintSetBO();
            _copyNameTextField.setText(indexSubSetBO.generateCopyName(5, _checkConstraint.getName(), Support.getString("SUBT_COPY_SUFFIX")));

            _copyNameTextField.getDocument().addDocumentListener(this);
        }

        public void enableComponents() {
            // The text is trimmed first, so a name made only of spaces disables OK.
            setOkButtonEnabled(_copyNameTextField.getText().trim().length() > 0);
        }

        /**
         * Shows a message and returns false on a name clash or on any error. Returns true once the
         * copy exists in the database and in the set.
         */
        public boolean deploy() {
            String name = _copyNameTextField.getText().trim();
            IndexSubSetBO indexSubSetBO =
                (IndexSubSetBO) _tableBO.getConstraintSetBO();
            try {
                // The existence check uses the trimmed name, the same string that becomes the
                // copy's name below.
                if (indexSubSetBO.getItem(name) != null) {
                    Support.showError(getJDialog(),
                                      Support.getString("CONSTRAINT_ERRM_NAME_EXISTS"));
                    _copyNameTextField.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException sqlae) {
                Support.showSQLAnyException(getJDialog(), sqlae);
                return false;
            }

            try {
                CheckConstraint cc2 =
                        (CheckConstraint) _checkConstraint.duplicate();
                // The database and table are set on the copy before create, so create builds it on
                // _table.
                cc2.setDatabase(_table.getDatabase());
                cc2.setTable(_table);
                cc2.setName(_copyNameTextField.getText().trim());
                cc2.create();
                CheckConstraintBO ccBO2 =
                        new CheckConstraintBO(indexSubSetBO, cc2);
                // The new item joins the set and is handed back through _newItem only after create
                // succeeds. An SAException from duplicate, a setter or create shows an error and
                // returns false.
                indexSubSetBO.addItem(ccBO2, true);
                _newItem.object = ccBO2;
            } catch (SAException e) {
                Support.showSAException(getJDialog(),
                                        e,
                                        Support.getString("CHECK_ERRM_CREATE_FAILED"));
                return false;
            }
            return true;
        }

        public void releaseResources() {
            // Detaches this page from the document it has listened to since _init.
            _copyNameTextField.getDocument().removeDocumentListener(this);

            super.releaseResources();
        }

        //-------------------------------------------------------------------
        // Implementation of DocumentListener
        //-------------------------------------------------------------------

        public void changedUpdate(DocumentEvent e) {
            // All three document events recheck the OK button, so its state follows every edit.
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }
    }
}
