/*
 * Shows a modal, resizable properties dialog for a table's primary key, with a General tab and a
 * Columns tab. The General tab edits the constraint name and comment and shows the type, table and
 * index as read-only labels. The Columns tab lists the key's columns and opens a details dialog
 * for each selected column. The constructor opens an edit session on the index with beginModify.
 * The General page's deploy copies edits into that index, the controller's deploy applies them
 * with doModify, and cancel discards them with cancelModify. Both inner pages read the outer
 * instance's fields, so those fields must be set before the pages are built.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Column;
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
import com.sybase.sqlanywhere.util.SQLAnyUtils;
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

class PrimaryKeyProperties extends SQLAnyBasePropertiesDialogController {

    //================================================================================ 
    // STATIC METHODS 
    //================================================================================ 

    static boolean showDialog(final Window parent, final IndexSubBO indexSubBO) { 
        SCDialogSupport dialogSupport;

        // Returns false when building the controller throws, for example when the key's columns
        // cannot be loaded. In that case the error is shown and no dialog appears; otherwise the
        // result of render is returned.
        dialogSupport = Support.createDialogSupport(parent);
        try {
            dialogSupport.setDialogController(new PrimaryKeyProperties(dialogSupport, indexSubBO));
        } catch (final SQLAnyException extraBase) {
            Support.handleSQLAnyException(parent, extraBase);

            return false;
        }

        // The title is formatted from the constraint's display name before any edits, so it is not
        // updated by a rename made in this dialog.
        dialogSupport.setTitle(MessageText.format(Support.getString("PKEY_PROP_WINT"), new Object[] {indexSubBO.getIndexBO().getDisplayConstraintName(true)}));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    } 

    //================================================================================ 
    // MEMBER DATA 
    //================================================================================ 

    private IndexSubBO _indexSubBO; 
    /**
     * The tree node that wraps the index; its display name and every display of the index are
     * refreshed after a successful modify.
     */
    private IndexBO _indexBO; 
    private Index _index; 
    /**
     * The constraint name as last saved; verify compares the typed name with it so the
     * duplicate-name search is skipped when the name is unchanged.
     */
    private String _constraintName; 
    /**
     * True when the database reports named constraints available; when false, the name field is
     * disabled and neither verified nor written back.
     */
    private boolean _isRenamingSupported; 
    /**
     * Comments can be edited only on non-legacy databases; otherwise the comment area is disabled
     * and its text is not written back.
     */
    private boolean _isCommentAvailable; 

    //================================================================================ 
    // CONSTRUCTORS 
    //================================================================================ 

    private PrimaryKeyProperties(final SCDialogSupport dialogSupport, final IndexSubBO indexSubBO)
    throws SQLAnyException {
        // Two page slots, filled below in tab order: General at index 0, Columns at index 1.
        super(dialogSupport, new SCPageController[2]);

        _indexSubBO = indexSubBO;
        _indexBO = _indexSubBO.getIndexBO();
        _index = _indexBO.getIndex();
        _constraintName = _index.getConstraintName();
        _isRenamingSupported = _index.getDatabase().areNamedConstraintsAvailable();
        _isCommentAvailable = !_index.getDatabase().isLegacy();
        // The pages are built only after the fields above are assigned, because their constructors
        // read _indexBO, _index and _indexSubBO.
        _pageControllers[0] = new PrimaryKeyPropGeneralPage(dialogSupport);
        _pageControllers[1] = new PrimaryKeyPropColumnsPage(dialogSupport);
        // Starts the edit session that deploy ends with doModify or cancel ends with cancelModify.
        // It is not reached if the Columns page constructor throws.
        _index.beginModify();
    } 

    //================================================================================ 
    // PUBLIC METHODS 
    //================================================================================ 

    public boolean deploy() { 
        try {
            // The node's display name and the index's displays are refreshed only when doModify
            // returns true.
            if (_index.doModify()) {
                _indexBO.setDisplayName(IndexBO.getDisplayName(_index));
                _indexBO.getIndexSetBO().redisplayInAll(_index);
            }

            // Runs whether or not doModify applied anything, so the saved name always matches the
            // index after a successful deploy.
            clearModified();
            _constraintName = _index.getConstraintName();

            return true;
        } catch (final SAException saException) {
            // Returning false after showing the error leaves the edits in place rather than
            // discarding them.
            Support.showSAException(getJDialog(), saException, Support.getString("PKEY_ERRM_MODIFY_FAILED"));

            return false;
        }
    } 

    public boolean cancel() { 
        // Drops the pending edits on the index opened by beginModify in the constructor.
        _index.cancelModify();

        return true;
    } 

    public void releaseResources() { 
        // Clears the references to the business objects before the base class releases its own
        // resources.
        _indexSubBO = null;
        _indexBO = null;
        _index = null;
        _constraintName = null;
        super.releaseResources();
    } 

    //================================================================================ 
    // INNER CLASSES 
    //================================================================================ 

    private class PrimaryKeyPropGeneralPage extends SQLAnyBasePropertiesPageController implements DocumentListener {
        private SybLabel _iconLabel = new SybLabel(IndexBO.ICON_PKEY_L);
        private SQLAnyTextField _constraintNameTextField; 
        private SybLabel _typeTextLabel; 
        private SybLabel _typeLabel; 
        private SybLabel _tableTextLabel; 
        private SybLabel _tableLabel; 
        private SybLabel _indexTextLabel; 
        private SybLabel _indexLabel; 
        private SQLAnyTextArea _commentTextArea; 
        private SybLabel _commentTextLabel; 

        private PrimaryKeyPropGeneralPage(final SCDialogSupport dialogSupport) { 
            super(dialogSupport, Support.getString("TABP_GENERAL"));
            // The field starts with the constraint's display name, and the listeners are attached
            // only later in _init.
            _constraintNameTextField = new SQLAnyTextField(_indexBO.getDisplayConstraintName(true));
            _panel.add(_iconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_constraintNameTextField, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            _typeLabel = new SybLabel(Support.getString("LABL_PRIMARY_KEY"));
            _panel.add(_typeTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_typeLabel, 1, 2, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _tableTextLabel = new SybLabel(Support.getString("LABC_TABLE"));
            _tableLabel = new SybLabel(TableBO.getDisplayName(_index.getObjectName(), _index.getObjectOwner()));
            _panel.add(_tableTextLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_tableLabel, 1, 3, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _indexTextLabel = new SybLabel(Support.getString("LABC_INDEX"));
            _indexLabel = new SybLabel(_indexBO.getDisplayIndexName(true));
            _panel.add(_indexTextLabel, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_indexLabel, 1, 4, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 5, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _commentTextArea = new SQLAnyTextArea(_index.getComment());
            // The comment scroll pane gets weights 1.0 in both directions below, so it takes the
            // extra space when the dialog is resized.
            _commentTextArea.getScrollPane().setPreferredSize(new Dimension(250, 100));
            _commentTextLabel = new SybLabel(Support.getString("PKEY_PROP_LBCM_COMMENT"));
            _commentTextLabel.setLabelFor(_commentTextArea);
            _panel.add(_commentTextLabel, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_commentTextArea.getScrollPane(), 1, 6, GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
            // Listeners are attached after both text components already hold their initial text,
            // so that initial text does not mark the page as modified.
            _init();
        } 

        private void _init() { 
            _constraintNameTextField.getDocument().addDocumentListener(this);
            _commentTextArea.getDocument().addDocumentListener(this);
        } 

        public void enableComponents() { 
            // Called by the base controller; the enabled states depend only on the two capability
            // flags fixed in the outer constructor.
            _constraintNameTextField.setEnabled(_isRenamingSupported);
            _commentTextArea.setEnabled(_isCommentAvailable);
        } 

        public boolean verify() { 
            String constraintName;

            // With renaming unsupported, the name field is disabled and deploy never writes it, so
            // there is nothing to check.
            if (!_isRenamingSupported) {
                return true;
            }

            // Surrounding blanks are dropped, the same way deploy does. For example, "  PK1 " is
            // checked as "PK1", and a name of only spaces becomes empty and is rejected.
            constraintName = _constraintNameTextField.getText().trim();
            // check that the constraint name is not empty
            if (constraintName.length() == 0) {
                Support.showError(getJDialog(), Support.getString("CONSTRAINT_ERRM_NAME_EMPTY"));
                _constraintNameTextField.requestFocusInWindow();

                return false;
            }

            // check that the constraint name has changed so that we don't 
            // bother reporting a name-in-use error if the name hasn't changed
            if (!constraintName.equals(_constraintName)) {
                try {
                    // check against other constraints (primary/foreign keys or 
                    // check constraints) that a constraint with this name 
                    // does not exist 
                    for (final Iterator<?> iter = _indexSubBO.getIndexSubSetBO().getTableBO().getConstraintSetBO().getItems(-1); iter.hasNext(); ) {
                        final Object constraint = iter.next();
                        String existingConstraintName;

                        if (constraint instanceof IndexSubBO) {
                            existingConstraintName = ((IndexSubBO)constraint).getIndexBO().getIndex().getConstraintName();
                        } else {
                            existingConstraintName = ((CheckConstraintBO)constraint).getCheckConstraint().getName();
                        }

                        // The comparison uses String.equals, so it is case-sensitive. A name that
                        // differs from an existing one only by case passes this check.
                        if (constraintName.equals(existingConstraintName)) {
                            Support.showError(getJDialog(), Support.getString("CONSTRAINT_ERRM_NAME_EXISTS"));
                            _constraintNameTextField.requestFocusInWindow();

                            return false;
                        }
                    }
                } catch (final SQLAnyException extraBase) {
                    // A failure while loading the constraint set blocks the apply, since
                    // uniqueness could not be confirmed.
                    Support.showSQLAnyException(getJDialog(), extraBase);

                    return false;
                }
            }

            return true;
        } 

        public boolean deploy() { 
            if (_isRenamingSupported) {
                // The name is trimmed here as well, so the stored name matches the text that
                // verify checked.
                _index.setConstraintName(_constraintNameTextField.getText().trim());
            }
            if (_isCommentAvailable) {
                // The comment is stored exactly as typed, without trimming.
                _index.setComment(_commentTextArea.getText());
            }

            return true;
        } 

        public void showHelp(final boolean isContextSensitive) { 
            Support.showHelpIndex("HELP_SA_PKEY_PROP_GENERAL", _dialogSupport, isContextSensitive);
        } 

        public void releaseResources() { 
            _constraintNameTextField.getDocument().removeDocumentListener(this);
            _commentTextArea.getDocument().removeDocumentListener(this);
            super.releaseResources();
        } 

        public void changedUpdate(final DocumentEvent docEvent) { 
            // Any insert, removal or attribute change in either text component marks this page as
            // modified.
            setModified(true);
        } 

        public void insertUpdate(final DocumentEvent docEvent) { 
            setModified(true);
        } 

        public void removeUpdate(final DocumentEvent docEvent) { 
            setModified(true);
        } 
    } 

    private class PrimaryKeyPropColumnsPage extends SQLAnyBasePropertiesPageController implements ListSelectionListener, MouseListener, ActionListener {
        private SybLabel _columnsTextLabel; 
        /**
         * Four columns: name, ID, data type and comment. The ID column is declared with Long.class
         * to match the Long values added in _init.
         */
        private SQLAnyTable _columnsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), Long.class),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_DATA_TYPE"), Support.getString("TBLH_DATA_TYPE_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"))
        });
        private SybButton _detailsButton; 

        private PrimaryKeyPropColumnsPage(final SCDialogSupport dialogSupport)
        throws SQLAnyException {
            super(dialogSupport, Support.getString("TABP_COLUMNS"));
            _columnsTable.getScrollPane().setPreferredSize(new Dimension(350, 250));
            _columnsTextLabel = new SybLabel(Support.getString("PKEY_PROP_SNCM_COLUMNS"));
            _columnsTextLabel.setLabelFor(_columnsTable);
            _panel.add(_columnsTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // The table gets both weights of 1.0, so it grows with the dialog, while the label and
            // button keep their natural size.
            _panel.add(_columnsTable.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                    GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
            _detailsButton = new SybButton(Support.getString("PKEY_PROP_BTTN_DETAILS"));
            _panel.add(_detailsButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _init();
        } 

        private void _init() throws SQLAnyException { 
            try {
                final TableBO tableBO = _indexSubBO.getIndexSubSetBO().getTableBO();

                // For each column in the index, the matching ColumnBO is looked up by name in the
                // owning table. Column 0 stores that ColumnBO as user data, which
                // _showColumnDetails reads back.
                for (final IndexColumn indexColumn : _index.getColumns(false)) {
                    final ColumnBO columnBO = (ColumnBO)tableBO.getItem(indexColumn.getName());
                    final Column column;

                    column = columnBO.getColumn();
                    _columnsTable.addRow(new Object[] {
                            new SQLAnyIconTextUserData(columnBO.getImage(), column.getName(), columnBO),
                            new Long(column.getId()),
                            column.getDisplayDataType(),
                            SQLAnyUtils.compressWhitespace(column.getComment())});
                }
                // Sizes column 1, the ID column, to fit its contents.
                _columnsTable.setColumnWidthToFit(1);
            } catch (final SAException saException) {
                // The load error is wrapped as a SQLAnyException. It propagates out of the outer
                // constructor to showDialog, which shows it and returns false.
                throw new SQLAnyException(Support.getString("COLUMN_ERRM_LOAD_SET_FAILED"), saException);
            }
            // Listeners are attached only after the rows are filled, so loading the rows does not
            // trigger them.
            _columnsTable.addListSelectionListener(this);
            _columnsTable.addMouseListener(this);
            _detailsButton.addActionListener(this);
        } 

        public void enableComponents() { 
            // The Details button is enabled only while at least one row is selected; valueChanged
            // re-runs this check on every selection change.
            _detailsButton.setEnabled(_columnsTable.getSelectedRowCount() > 0);
        } 

        private void _showColumnDetails() { 
            // Opens one details dialog for each selected row, in turn. With three rows selected,
            // three dialogs appear one after another.
            for (final int rowIndex : _columnsTable.getSelectedRows()) {
                final ColumnBO columnBO = (ColumnBO)_columnsTable.getUserDataAt(rowIndex, 0);

                ColumnDetailsDialog.showDialog(getJDialog(), columnBO.getColumn());
            }
        } 

        public void showHelp(final boolean isContextSensitive) { 
            Support.showHelpIndex("HELP_SA_PKEY_PROP_COLUMNS", _dialogSupport, isContextSensitive);
        } 

        public void releaseResources() { 
            _columnsTable.removeListSelectionListener(this);
            _columnsTable.removeMouseListener(this);
            _detailsButton.removeActionListener(this);
            // The table is destroyed only after its listeners have been removed, and before the
            // base release.
            _columnsTable.destroy();
            super.releaseResources();
        } 

        public void valueChanged(final ListSelectionEvent listEvent) { 
            enableComponents();
        } 

        public void mouseClicked(final MouseEvent mouseEvent) { 
            // Only a double-click or more opens details; single clicks just change the selection,
            // which valueChanged handles.
            if (mouseEvent.getClickCount() > 1) {
                _showColumnDetails();
            }
        } 

        public void mouseEntered(final MouseEvent mouseEvent) { 
        } 

        public void mouseExited(final MouseEvent mouseEvent) { 
        } 

        public void mousePressed(final MouseEvent mouseEvent) { 
        } 

        public void mouseReleased(final MouseEvent mouseEvent) { 
        } 

        public void actionPerformed(final ActionEvent actionEvent) { 
            // The Details button does the same as a double-click, acting on every selected row.
            _showColumnDetails();
        } 
    } 
}
