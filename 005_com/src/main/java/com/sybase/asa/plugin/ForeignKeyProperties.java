/*
 * Runs a modal, resizable properties dialog for one foreign key constraint, with a General page
 * and a Columns page that both read and edit the same shared Index object. The constructor opens
 * an edit session on the index with beginModify, the pages write their changes into it, and the
 * outer deploy commits them with doModify or cancel drops them with cancelModify. The General page
 * shows the key's settings, lets the user rename the constraint and edit its comment, and opens a
 * separate dialog to change the settings. The Columns page lists each foreign column next to its
 * primary column and opens details dialogs for the selected cells.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Index;
import com.sybase.asa.IndexColumn;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;

import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class handles the foreign key properties dialog.
 */

class ForeignKeyProperties extends SQLAnyBasePropertiesDialogController {

    // private members

    private IndexSubBO _indexSubBO;
    /**
     * Business object that owns _index; used for display names and to redisplay the index in every
     * view of its index set after a deploy or cancel.
     */
    private IndexBO _indexBO;
    private Index _index;
    /**
     * Constraint name as last committed, used by verify to skip the duplicate check when the user
     * leaves the name unchanged; it is reset after each successful deploy.
     */
    private String _constraintName;
    /**
     * Whether the database supports named constraints; when false the name field is disabled and
     * neither verified nor written back.
     */
    private boolean _isRenamingSupported;
    /**
     * Set when the change-settings dialog reports a change, and cleared once deploy has refreshed
     * the system triggers folder, so that refresh happens at most once per change.
     */
    private boolean _isSystemTriggersFolderRefreshRequired;
    /**
     * Kept in its own field so deploy can call _refreshForeignKeySettings on it after committing.
     */
    private ForeignKeyPropGeneralPage _generalPage;

    // static methods

    static boolean showDialog(Window parentWindow, IndexSubBO indexSubBO) {
        // Builds the dialog and returns what render returns; if building the controller fails with
        // SQLAnyException (for example when the Columns page cannot load the columns), the error
        // is shown and false is returned without opening the dialog.
        SCDialogSupport dialogSupport = Support
                .createDialogSupport(parentWindow);
        try {
            dialogSupport.setDialogController(new ForeignKeyProperties(
                    dialogSupport, indexSubBO));
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(parentWindow, e);
            return false;
        }
        // The title is filled from the display constraint name through MessageText.format, so the
        // window names the key being edited.
        dialogSupport.setTitle(MessageText.format(Support.getString
                ("FKEY_PROP_WINT"), new Object[] {
                indexSubBO.getIndexBO().getDisplayConstraintName(true) }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    // public methods : SCDialogController implementation

    public boolean deploy() {
        // Commits the edits that the pages have written into _index; on success the modified flag
        // is cleared and the committed name becomes the new base for verify's duplicate check.
        try {
            _index.doModify();
            clearModified();
            _constraintName = _index.getConstraintName();
        } catch (SAException e) {
            Support.showSAException(getJDialog(), e, Support.getString(
                    "FKEY_ERRM_MODIFY_FAILED"));
            // If the failed modify left the index unloaded, the edit session is cancelled, the
            // index is created again and a new session is begun, so the dialog can keep editing
            // it; a failure there is reported as a create failure.
            if (!_index.isLoaded()) {
                try {
                    _index.cancelModify();
                    _index.create();
                    _index.beginModify();
                } catch (SAException e2) {
                    Support.showSAException(getJDialog(), e2, Support.getString
                            ("FKEY_ERRM_CREATE_FAILED"));
                }
            }
            // False is returned after any failed modify, even when the index was rebuilt.
            return false;
        } finally {
            // The finally block runs after both success and failure, so the labels, the display
            // name and every view of the index set always show what _index holds after this
            // attempt.
            _generalPage._refreshForeignKeySettings();
            _indexBO.setDisplayName(IndexBO.getDisplayName(_index));
            _indexBO.getIndexSetBO().redisplayInAll(_index);
            // The system trigger folder is refreshed only after the change-settings dialog
            // reported a change; the flag is then cleared so a later deploy does not refresh it
            // again.
            if (_isSystemTriggersFolderRefreshRequired) {
                _indexBO.getIndexSetBO().getDatabaseBO().getSystemTriggerSetBO()
                        .refresh();
                _isSystemTriggersFolderRefreshRequired = false;
            }
        }
        return true;
    }


    public boolean cancel() {
        // Drops the uncommitted edits begun in the constructor; if the index is then not loaded,
        // it is created again so that it stays in place.
        _index.cancelModify();
        if (!_index.isLoaded()) {
            try {
                _index.create();
            } catch (SAException e) {
                Support.showSAException(getJDialog(), e, Support.getString
                        ("FKEY_ERRM_MODIFY_FAILED"));
                String message = Support.getString("FKEY_PROP_QUES_FKEY_DELETED");
                // When re-creating fails, the user is asked a yes/no question, and the dialog
                // closes only if the answer at index 0 is chosen; the views of the index set are
                // redisplayed either way.
                return Support.showQuestionYesNo(message, 1) == 0;
            } finally {
                _indexBO.getIndexSetBO().redisplayInAll(_index);
            }
        }
        return true;
    }


    /**
     * Drops the references to the business objects and the page before the base class releases its
     * own resources.
     */
    public void releaseResources() {
        _indexSubBO = null;
        _indexBO = null;
        _index = null;
        _constraintName = null;
        _generalPage = null;
        super.releaseResources();
    }

    // private constructor

    private ForeignKeyProperties(
            SCDialogSupport dialogSupport,
            IndexSubBO indexSubBO) throws SQLAnyException {

        // Two page slots are reserved, and they are filled just below in tab order: General, then
        // Columns.
        super(dialogSupport, new SCPageController[2]);

        _indexSubBO = indexSubBO;
        _indexBO = _indexSubBO.getIndexBO();
        _index = _indexBO.getIndex();
        // The current name is captured before any edits, as the base for verify's duplicate check.
        _constraintName = _index.getConstraintName();
        _isRenamingSupported = _index.getDatabase().
                areNamedConstraintsAvailable();
        _generalPage = new ForeignKeyPropGeneralPage(dialogSupport);
        _pageControllers[0] = _generalPage;
        // The Columns page can throw SQLAnyException; if it does, the constructor ends before
        // beginModify, and showDialog reports the error.
        _pageControllers[1] = new ForeignKeyPropColumnsPage(dialogSupport);
        // Begins the edit session last, after both pages are built, so a failed construction
        // leaves no open session.
        _index.beginModify();
    }

    // private class ForeignKeyPropGeneralPage

    private class ForeignKeyPropGeneralPage
                extends SQLAnyBasePropertiesPageController
                implements DocumentListener, ActionListener {

        // private members

        private SybLabel _iconLabel;
        /**
         * Editable only when _isRenamingSupported; its initial text is the display constraint
         * name.
         */
        private SQLAnyTextField _constraintNameTextField;
        private SybLabel _typeTextLabel;
        private SybLabel _typeLabel;
        private SybLabel _uniqueTextLabel;
        private SybLabel _uniqueLabel;
        private SybLabel _foreignTableTextLabel;
        private SybLabel _foreignTableLabel;
        private SybLabel _foreignIndexTextLabel;
        private SybLabel _foreignIndexLabel;
        private SybLabel _primaryConstraintTextLabel;
        private SybLabel _primaryConstraintLabel;
        private SybLabel _primaryTypeTextLabel;
        private SybLabel _primaryTypeLabel;
        private SybLabel _primaryTableTextLabel;
        private SybLabel _primaryTableLabel;
        private SybLabel _primaryIndexTextLabel;
        private SybLabel _primaryIndexLabel;
        private SybLabel _allowsNullTextLabel;
        private SybLabel _allowsNullLabel;
        private SybLabel _matchTypeTextLabel;
        private SybLabel _matchTypeLabel;
        private SybLabel _updateActionTextLabel;
        private SybLabel _updateActionLabel;
        private SybLabel _deleteActionTextLabel;
        private SybLabel _deleteActionLabel;
        private SybLabel _checkOnCommitTextLabel;
        private SybLabel _checkOnCommitLabel;
        private SybButton _changeButton;
        private SQLAnyTextArea _commentTextArea;
        private SybLabel _commentTextLabel;

        // private constructors

        private ForeignKeyPropGeneralPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_GENERAL"));
            // Each _panel.add call passes its numbers in GridBagConstraints order (gridx, gridy,
            // gridwidth, gridheight, weightx, weighty), so a width of 0 equals REMAINDER and spans
            // the rest of the row; this header row puts the icon in column 0 and the name field
            // across the remaining columns.
            _iconLabel = new SybLabel(IndexBO.ICON_FKEY_L);
            _constraintNameTextField = new SQLAnyTextField(
                    _indexBO.getDisplayConstraintName(true));
            _panel.add(_iconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.
                    WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.
                    INSETS, 0, 0);
            _panel.add(_constraintNameTextField, 1, 0, 0, 1, 1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // Rows 1, 6, 11 and 17 hold full-width separators that split the page into the name,
            // foreign side, primary side, settings and comment groups.
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0, 0, GridBagConstraints.
                    WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.
                    INSETS, 0, 0);
            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            _typeLabel = new SybLabel(Support.getString("LABL_FOREIGN_KEY"));
            _panel.add(_typeTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.
                    WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                    0, 0);
            _panel.add(_typeLabel, 1, 2, 0, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _uniqueTextLabel = new SybLabel(Support.getString("LABC_UNIQUE"));
            // Uniqueness and the foreign and primary table, index and constraint labels are filled
            // once here, because the change-settings dialog does not alter them.
            _uniqueLabel = new SybLabel(Support.getYesNoLabelString(
                    _index.isUnique()));
            _panel.add(_uniqueTextLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.
                    WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                    0, 0);
            _panel.add(_uniqueLabel, 1, 3, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _foreignTableTextLabel = new SybLabel(Support.getString
                    ("LABC_FOREIGN_TABLE"));
            _foreignTableLabel = new SybLabel(TableBO.getDisplayName(
                    _index.getObjectName(), _index.getObjectOwner()));
            _panel.add(_foreignTableTextLabel, 0, 4, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_foreignTableLabel, 1, 4, 0, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _foreignIndexTextLabel = new SybLabel(Support.getString(
                    "LABC_FOREIGN_INDEX"));
            _foreignIndexLabel = new SybLabel(_indexBO.
                    getDisplayIndexName(true));
            _panel.add(_foreignIndexTextLabel, 0, 5, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_foreignIndexLabel, 1, 5, 0, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 6, 0, 1, 0, 0, GridBagConstraints.
                    WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.
                    INSETS, 0, 0);
            _primaryConstraintTextLabel = new SybLabel(Support.getString(
                    "LABC_PRIMARY_CONSTRAINT"));
            _primaryConstraintLabel = new SybLabel(_indexBO.
                    getDisplayPrimaryConstraintName(true));
            _panel.add(_primaryConstraintTextLabel, 0, 7, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_primaryConstraintLabel, 1, 7, 0, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _primaryTypeTextLabel = new SybLabel(Support.getString(
                    "LABC_PRIMARY_CONSTRAINT_TYPE"));
            // The primary constraint type is displayed with the flag false, while most other
            // display helpers here pass true.
            _primaryTypeLabel = new SybLabel(IndexBO.getDisplayConstraintType(
                    _index.getPrimaryIndexType(), false));
            _panel.add(_primaryTypeTextLabel, 0, 8, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_primaryTypeLabel, 1, 8, 0, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _primaryTableTextLabel = new SybLabel(Support.getString(
                    "LABC_PRIMARY_TABLE"));
            _primaryTableLabel = new SybLabel(TableBO.getDisplayName(
                    _index.getPrimaryTableName(), _index.getPrimaryTableOwner
                    ()));
            _panel.add(_primaryTableTextLabel, 0, 9, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_primaryTableLabel, 1, 9, 0, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _primaryIndexTextLabel = new SybLabel(Support.getString
                    ("LABC_PRIMARY_INDEX"));
            _primaryIndexLabel = new SybLabel(_indexBO.
                    getDisplayPrimaryIndexName(true));
            _panel.add(_primaryIndexTextLabel, 0, 10, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_primaryIndexLabel, 1, 10, 0, 1, 0, 0, GridBagConstraints.
                    WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                    0, 0);
            _panel.add(new JSeparator(), 0, 11, 0, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _allowsNullTextLabel = new SybLabel(Support.getString(
                    "LABC_ALLOWS_NULL"));
            // The five settings labels in rows 12 to 16 start empty and get their text from
            // _refreshForeignKeySettings, both at startup and after each settings change or
            // deploy.
            _allowsNullLabel = new SybLabel();
            _panel.add(_allowsNullTextLabel, 0, 12, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_allowsNullLabel, 1, 12, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _matchTypeTextLabel = new SybLabel(Support.getString(
                    "LABC_MATCH_TYPE"));
            _matchTypeLabel = new SybLabel();
            _panel.add(_matchTypeTextLabel, 0, 13, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_matchTypeLabel, 1, 13, 1, 1, 0, 0, GridBagConstraints.
                    WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                    0, 0);
            _updateActionTextLabel = new SybLabel(Support.getString(
                    "LABC_UPDATE_ACTION"));
            _updateActionLabel = new SybLabel();
            _panel.add(_updateActionTextLabel, 0, 14, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_updateActionLabel, 1, 14, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _deleteActionTextLabel = new SybLabel(Support.getString(
                    "LABC_DELETE_ACTION"));
            _deleteActionLabel = new SybLabel();
            _panel.add(_deleteActionTextLabel, 0, 15, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_deleteActionLabel, 1, 15, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _checkOnCommitTextLabel = new SybLabel(Support.getString(
                    "LABC_CHECK_ON_COMMIT"));
            _checkOnCommitLabel = new SybLabel();
            _panel.add(_checkOnCommitTextLabel, 0, 16, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_checkOnCommitLabel, 1, 16, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _changeButton = new SybButton(Support.getString(
                    "FKEY_PROP_BTTE_CHANGE"));
            // The Change button sits in column 2 and spans the five settings rows 12 to 16
            // (gridheight 5), so it lines up with the values it edits.
            _panel.add(_changeButton, 2, 12, 1, 5, 0, 0,
                    GridBagConstraints.EAST, GridBagConstraints.CENTER,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 17, 0, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // The comment area is the only component with both weights set to 1 and fill BOTH, so
            // it takes up the extra space when the dialog is resized.
            _commentTextArea = new SQLAnyTextArea(_index.getComment());
            _commentTextArea.getScrollPane().setPreferredSize(new Dimension(
                    250, 50));
            _commentTextLabel = new SybLabel(Support.getString(
                    "FKEY_PROP_LBCM_COMMENT"));
            _commentTextLabel.setLabelFor(_commentTextArea);
            _panel.add(_commentTextLabel, 0, 18, 1, 1, 0, 0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_commentTextArea.getScrollPane(), 1, 18, 0, 1, 1, 1,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _init();
        }

        // private methods

        private void _init() {
            // The labels are filled and the listeners added only after every component holds its
            // starting text, so building the page does not mark it as modified.
            _refreshForeignKeySettings();
            _constraintNameTextField.getDocument().addDocumentListener(this);
            _changeButton.addActionListener(this);
            _commentTextArea.getDocument().addDocumentListener(this);
        }

        /**
         * Reads the nullability, match type, update and delete actions and check-on-commit flag
         * from _index, so after an edit it shows the values in effect, committed or not.
         */
        private void _refreshForeignKeySettings() {
            _allowsNullLabel.setText(Support.getYesNoLabelString(
                    _index.isNullAllowed()));
            _matchTypeLabel.setText(_indexBO.getDisplayMatchType(true));
            _updateActionLabel.setText(_indexBO.getDisplayAction(
                    _index.getUpdateAction(), true));
            _deleteActionLabel.setText(_indexBO.getDisplayAction(
                    _index.getDeleteAction(), true));
            _checkOnCommitLabel.setText(Support.getYesNoLabelString(
                    _index.isCheckOnCommit()));
        }

        /**
         * The name field is disabled when the database has no named constraints; the comment field
         * stays editable.
         */
        public void enableComponents() {
            _constraintNameTextField.setEnabled(_isRenamingSupported);
        }

        /**
         * The outer state changes only if the settings dialog returns true: the trigger folder is
         * flagged for refresh at deploy, the labels are redrawn and the page is marked modified so
         * the change is deployed.
         */
        private void _showChangeSettingsDialog() {
            if (ForeignKeyChangeSettingsDialog.showDialog(getJDialog(),
                    _indexSubBO)) {
                _isSystemTriggersFolderRefreshRequired = true;
                _refreshForeignKeySettings();
                setModified(true);
            }
        }

        // public methods

        /**
         * Tests if what is entered in the contraint name text field
         * is valid.
         */
        public boolean verify() {
            // With renaming unsupported, the name field is neither read nor written, so there is
            // nothing to check.
            if (!_isRenamingSupported) {
                return true;
            }
            // The name is trimmed before it is checked, matching what deploy stores; a field
            // holding only spaces is rejected as empty.
            String name = _constraintNameTextField.getText().trim();
            if (name.length() == 0) {
                Support.showError(getJDialog(), Support.getString
                        ("CONSTRAINT_ERRM_NAME_EMPTY"));
                _constraintNameTextField.requestFocusInWindow();
                return false;
            }
            // The duplicate scan runs only when the name differs from the committed one, so
            // keeping the key's own name does not collide with itself. For example, if the
            // committed name is fk_a and the user types " fk_b ", the scan looks for "fk_b" among
            // all of the table's constraints.
            if (!name.equals(_constraintName)) {
                try {
                    // Scans every item of the table's constraint set; any item that is not an
                    // IndexSubBO is cast to CheckConstraintBO, so check constraints and
                    // index-based constraints share one namespace.
                    for (Iterator i = _indexSubBO.getIndexSubSetBO().
                            getTableBO().getConstraintSetBO().getItems(-1);
                            i.hasNext();) {
                        Object constraint = i.next();
                        String constraintName = null;
                        if (constraint instanceof IndexSubBO) {
                            constraintName = ((IndexSubBO) constraint).
                                    getIndexBO().getIndex().getConstraintName();
                        } else {
                            constraintName = ((CheckConstraintBO) constraint).
                                    getCheckConstraint().getName();
                        }
                        // The comparison uses String.equals and is therefore case-sensitive; the
                        // first match stops the scan, shows an error and returns focus to the
                        // field.
                        if (name.equals(constraintName)) {
                            Support.showError(getJDialog(), Support.getString
                                    ("CONSTRAINT_ERRM_NAME_EXISTS"));
                            _constraintNameTextField.requestFocusInWindow();
                            return false;
                        }
                    }
                } catch (SQLAnyException e) {
                    // A failure to load the constraint set blocks the deploy by returning false
                    // after the error is shown.
                    Support.showSQLAnyException(getJDialog(), e);
                    return false;
                }
            }
            return true;
        }

        /**
         * Sets the contraint name and the comment of the foreign key index.
         */
        public boolean deploy() {
            // Writes the edits into _index only; nothing is sent to the database until the outer
            // deploy calls doModify.
            if (_isRenamingSupported) {
                _index.setConstraintName(_constraintNameTextField.
                        getText().trim());
            }
            // The comment is stored untrimmed, unlike the constraint name.
            _index.setComment(_commentTextArea.getText());
            return true;
        }

        public void showHelp(boolean isHelpKeyPressed) {
            Support.showHelpIndex("HELP_SA_FKEY_PROP_GENERAL",
                    _dialogSupport, isHelpKeyPressed);
        }


        /**
         * Removes the three listeners added in _init before the base class releases its resources.
         */
        public void releaseResources() {
            _constraintNameTextField.getDocument().removeDocumentListener(this);
            _changeButton.removeActionListener(this);
            _commentTextArea.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        // DocumentListener implementation

        public void changedUpdate(DocumentEvent e) {
            // Every kind of document change, in either the name field or the comment area, marks
            // the page as modified; no comparison with the starting text is made.
            setModified(true);
        }


        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }


        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }

        // ActionListener implementation

        public void actionPerformed(ActionEvent e) {
            // Only the Change button is registered with this listener, but the source is still
            // checked.
            if (e.getSource() == _changeButton) {
                _showChangeSettingsDialog();
            }
        }
    }

    // private class ForeignKeyPropColumnsPage

    private class ForeignKeyPropColumnsPage
                extends SQLAnyBasePropertiesPageController
                implements ListSelectionListener, MouseListener, ActionListener {

        // private members

        private SybLabel _columnsTextLabel;
        /**
         * Two columns (foreign, then primary) with cell selection on, so the user can pick single
         * cells on either side; each cell carries its ColumnBO as user data.
         */
        private SQLAnyTable _columnsTable;
        private SybButton _detailsButton;

        // private constructors

        private ForeignKeyPropColumnsPage(SCDialogSupport dialogSupport) throws
                SQLAnyException {
            super(dialogSupport, Support.getString("TABP_COLUMNS"));
            // Column headers and tooltips come from resource strings; column 0 holds the foreign
            // side and column 1 the primary side, matching the j loop in _showColumnDetails.
            _columnsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                    new SQLAnyTableColumnInfo(Support.getString
                        ("TBLH_FOREIGN_COLUMN"), Support.getString
                        ("TBLH_FOREIGN_COLUMN_TTIP")),
                    new SQLAnyTableColumnInfo(Support.getString
                        ("TBLH_PRIMARY_COLUMN"), Support.getString
                        ("TBLH_PRIMARY_COLUMN_TTIP")),
                    });
            _columnsTable.setCellSelectionEnabled(true);
            // Preferred scroll size for the table; its weights of 1 let it grow with the dialog.
            _columnsTable.getScrollPane().setPreferredSize(new Dimension(350,
                    250));
            _columnsTextLabel = new SybLabel(Support.getString
                    ("FKEY_PROP_SNCM_COLUMNS"));
            _columnsTextLabel.setLabelFor(_columnsTable);
            _panel.add(_columnsTextLabel, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_columnsTable.getScrollPane(), 0, 1, 1, 1, 1, 1,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _detailsButton = new SybButton(Support.getString(
                    "FKEY_PROP_BTTN_DETAILS"));
            _panel.add(_detailsButton, 0, 2, 1, 1, 0, 0, GridBagConstraints.
                    EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.
                    INSETS, 0, 0);
            // Loading rows can throw SQLAnyException, which leaves this constructor and the dialog
            // constructor, so the dialog is not shown.
            _init();
        }

        // private methods

        private void _init() throws SQLAnyException {
            // Both tables are looked up in the table set by the same display name built from a
            // table name and owner, so each column can be resolved to its ColumnBO.
            try {
                TableSetBO tableSetBO = _indexSubBO.getIndexSubSetBO().
                        getTableBO().getTableSetBO();
                TableBO foreignTableBO = (TableBO) tableSetBO.getItem
                        (TableBO.getDisplayName(_index.getObjectName(),
                        _index.getObjectOwner()));
                TableBO primaryTableBO = (TableBO) tableSetBO.getItem
                        (TableBO.getDisplayName(_index.getPrimaryTableName(),
                        _index.getPrimaryTableOwner()));
                // One row is added per index column, in the order getColumns returns them, pairing
                // the foreign column name with its primary column name.
                for (Iterator i = _index.getColumns(false).iterator(); i.
                        hasNext();) {
                    IndexColumn indexColumn = (IndexColumn) i.next();
                    String name = indexColumn.getName();
                    String primaryName = indexColumn.getPrimaryName();
                    ColumnBO foreignColumnBO = (ColumnBO) foreignTableBO.
                            getItem(name);
                    ColumnBO primaryColumnBO = (ColumnBO) primaryTableBO.
                            getItem(primaryName);
                    // Each cell wraps the column's icon, its name and its ColumnBO, so
                    // _showColumnDetails can recover the ColumnBO with getUserDataAt.
                    _columnsTable.addRow(new Object[] {
                            new SQLAnyIconTextUserData(foreignColumnBO.
                            getImage(), name, foreignColumnBO),
                            new SQLAnyIconTextUserData(primaryColumnBO.
                            getImage(), primaryName, primaryColumnBO), });
                }
            } catch (SAException e) {
                // Load failures are wrapped in SQLAnyException with a column-load message, the
                // type the constructors declare.
                throw new SQLAnyException(Support.getString
                        ("COLUMN_ERRM_LOAD_SET_FAILED"), e);
            }
            // Listeners are added only after the rows are filled, so loading does not fire
            // selection events.
            _columnsTable.addListSelectionListener(this);
            _columnsTable.addMouseListener(this);
            _detailsButton.addActionListener(this);
        }

        public void enableComponents() {
            // Details is enabled only while at least one row is selected.
            _detailsButton.setEnabled(_columnsTable.getSelectedRowCount() > 0);
        }

        // Shows the details of every selected column cell.
        private void _showColumnDetails() {
            // Scans each cell in row order and then column order, and opens one details dialog per
            // selected cell, one after another. For example, with cells (0,0) and (2,1) selected,
            // the foreign column of row 0 is shown first, then the primary column of row 2.
            int rows = _columnsTable.getRowCount();
            for (int i = 0; i < rows; i++) {
                // The bound of 2 matches the two table columns built in the constructor.
                for (int j = 0; j < 2; j++) {
                    if (_columnsTable.isCellSelected(i, j)) {
                        ColumnBO columnBO = (ColumnBO) _columnsTable.
                                getUserDataAt(i, j);
                        ColumnDetailsDialog.showDialog(getJDialog(),
                                columnBO.getColumn());
                    }
                }
            }
        }

        // public methods

        public void showHelp(boolean isHelpKeyPressed) {
            Support.showHelpIndex("HELP_SA_FKEY_PROP_COLUMNS",
                    _dialogSupport, isHelpKeyPressed);
        }


        /**
         * Listeners are removed before the table is destroyed and the base class releases its
         * resources.
         */
        public void releaseResources() {
            _columnsTable.removeListSelectionListener(this);
            _columnsTable.removeMouseListener(this);
            _detailsButton.removeActionListener(this);
            _columnsTable.destroy();
            super.releaseResources();
        }

        // ListSelectionListener implementation

        public void valueChanged(ListSelectionEvent e) {
            // Keeps the Details button in step with the current selection.
            enableComponents();
        }

        // MouseListener implementation

        public void mouseClicked(MouseEvent e) {
            // A click count above 1 opens details for whatever cells are selected, the same as the
            // Details button.
            if (e.getClickCount() > 1) {
                _showColumnDetails();
            }
        }


        /**
         * Required by MouseListener; enter, exit, press and release events are ignored.
         */
        public void mouseEntered(MouseEvent e) {
        }


        public void mouseExited(MouseEvent e) {
        }


        public void mousePressed(MouseEvent e) {
        }


        public void mouseReleased(MouseEvent e) {
        }

        // ActionListener implementation

        public void actionPerformed(ActionEvent e) {
            // Only the Details button is registered with this listener, so no source check is
            // made.
            _showColumnDetails();
        }
    }
}
