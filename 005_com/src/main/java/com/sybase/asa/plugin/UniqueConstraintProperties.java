/*
 * Shows a modal two-page properties dialog for a unique constraint. The General page shows and
 * edits the constraint's name and comment next to read-only type, table and index labels. The
 * Columns page lists the constraint's columns and opens a details dialog for the selected ones.
 * The constructor captures the index and calls beginModify, and the General page's deploy writes
 * the edited name and comment into that index. The dialog's deploy then commits pending changes
 * with doModify, while cancel discards them with cancelModify. Both inner pages read the outer
 * fields, and the saved constraint name is the baseline for the page's name-uniqueness check.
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

class UniqueConstraintProperties
    extends SQLAnyBasePropertiesDialogController
{

    /**
     * Builds dialog support for the owner window and installs a new controller. If that
     * constructor throws SQLAnyException, for example when the column list fails to load, the
     * error is shown and false is returned without rendering. Otherwise it returns whatever render
     * reports.
     */
    static boolean showDialog(Window w,
                              IndexSubBO unique)
    {
        SCDialogSupport ds;

        ds = Support.createDialogSupport(w);
        try
        {
            ds.setDialogController(new UniqueConstraintProperties(ds, unique));
        }
        catch (SQLAnyException sqle)
        {
            Support.handleSQLAnyException(w, sqle);
            return false;
        }

        ds.setTitle(MessageText.format(Support.getString("UNIQUE_PROP_WINT"), new Object[] {unique.getIndexBO().getDisplayConstraintName(true)}));

        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setModal(true);

        return ds.render();
    }

    /**
     * The outer fields are assigned before the pages are built, because both page constructors
     * read them. If the Columns page throws while loading, the exception leaves before
     * beginModify, so no edit session is opened.
     */
    private UniqueConstraintProperties(SCDialogSupport dialogSupport,
                                       IndexSubBO unique)
        throws SQLAnyException
    {
        super(dialogSupport, new SCPageController[2]);

        _indexSubBO = unique;
        _indexBO = _indexSubBO.getIndexBO();
        _index = _indexBO.getIndex();
        _constraintName = _index.getConstraintName();
        // When false, the name field is disabled, verify accepts any input and deploy never sets a
        // constraint name, so only the comment can change.
        _isRenamingSupported = _index.getDatabase().areNamedConstraintsAvailable();

        _pageControllers[0] = new UniqueConstraintPropGeneralPage(dialogSupport);
        _pageControllers[1] = new UniqueConstraintPropColumnsPage(dialogSupport);

        // Opens the edit session on the index that deploy commits with doModify or cancel discards
        // with cancelModify.
        _index.beginModify();
    }

    /**
     * Commits the pending edits. When doModify returns true, the display name is recomputed and
     * the index is redisplayed everywhere. An SAException is reported with a modify-failed message
     * and yields false.
     */
    public boolean deploy()
    {
        try
        {
            if (_index.doModify())
            {
                _indexBO.setDisplayName(IndexBO.getDisplayName(_index));
                _indexBO.getIndexSetBO().redisplayInAll(_index);
            }
            clearModified();

            // for rename
            _constraintName = _index.getConstraintName();

            return true;
        }
        catch (SAException e)
        {
            Support.showSAException(getJDialog(), e, Support.getString("UNIQUE_ERRM_MODIFY_FAILED"));
            return false;
        }
    }

    /**
     * Drops every edit staged on the index since beginModify and always reports success.
     */
    public boolean cancel()
    {
        _index.cancelModify();
        return true;
    }

    /**
     * Clears the shared references before the base class releases the pages.
     */
    public void releaseResources()
    {
        _indexSubBO = null;
        _indexBO = null;
        _index = null;
        _constraintName = null;
        super.releaseResources();
    }
    /**
     * Read-only list of the constraint's columns, with a Details button and a double-click that
     * open the column details dialog.
     */
    private class UniqueConstraintPropColumnsPage
        extends SQLAnyBasePropertiesPageController
        implements ListSelectionListener,
                   MouseListener,
                   ActionListener
    {

        private UniqueConstraintPropColumnsPage(SCDialogSupport dialogSupport)
            throws SQLAnyException

        {
            super(dialogSupport, Support.getString("TABP_COLUMNS"));

            // The label sits in row 0, the table in row 1 with both weights 1.0 so it takes spare
            // space on resize, and the Details button in row 2.
            _columnsTable.getScrollPane().setPreferredSize(new Dimension(350, 250));
            _columnsTextLabel = new SybLabel(Support.getString("UNIQUE_PROP_SNCM_COLUMNS"));
            _columnsTextLabel.setLabelFor(_columnsTable);
            _panel.add(_columnsTextLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_columnsTable.getScrollPane(), 0, 1, 1, 1, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);

            _detailsButton = new SybButton(Support.getString("UNIQUE_PROP_BTTN_DETAILS"));
            _panel.add(_detailsButton, 0, 2, 1, 1, 0.0D, 0.0D, 13, 0, SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        /**
         * Adds one row per index column. Each row holds its ColumnBO, looked up by name in the
         * owning table, as user data in column 0. An SAException is rethrown as SQLAnyException
         * with a load-failure message, which aborts the dialog in showDialog. Listeners are only
         * attached after loading succeeds.
         */
        private void _init()
            throws SQLAnyException
        {
            try
            {
                TableBO tbo;

                tbo = _indexSubBO.getIndexSubSetBO().getTableBO();
                for (Iterator it = _index.getColumns(false).iterator(); it.hasNext(); )
                {
                    IndexColumn indcol = (IndexColumn)it.next();
                    ColumnBO cbo = (ColumnBO)tbo.getItem(indcol.getName());
                    Column col = cbo.getColumn();
                    // The cell order must match the column info in _columnsTable: name, ID as a
                    // Long, data type, then the comment with its whitespace compressed.
                    _columnsTable.addRow(new Object[] {
                        new SQLAnyIconTextUserData(cbo.getImage(), col.getName(), cbo),
                        new Long(col.getId()),
                        col.getDisplayDataType(),
                        SQLAnyUtils.compressWhitespace(col.getComment())
                    });
                }
                // Sizes the ID column to its content.
                _columnsTable.setColumnWidthToFit(1);
            }
            catch (SAException e)
            {
                throw new SQLAnyException(Support.getString("COLUMN_ERRM_LOAD_SET_FAILED"), e);
            }
            _columnsTable.addListSelectionListener(this);
            _columnsTable.addMouseListener(this);
            _detailsButton.addActionListener(this);
        }

        public void enableComponents()
        {
            // Details works on the selection, so it is enabled only while at least one row is
            // selected.
            _detailsButton.setEnabled(_columnsTable.getSelectedRowCount() > 0);
        }

        /**
         * Opens one details dialog per selected row, in selection order, using the ColumnBO stored
         * as user data in column 0 by _init.
         */
        private void _showColumnDetails()
        {
            int rows[];
            int i;

            rows = _columnsTable.getSelectedRows();
            for (i = 0; i < rows.length; i++)
            {
                ColumnBO cbo;

                cbo = (ColumnBO)_columnsTable.getUserDataAt(rows[i], 0);
                ColumnDetailsDialog.showDialog(getJDialog(), cbo.getColumn());
            }
        }

        public void showHelp(boolean bringToFront)
        {
            Support.showHelpIndex("HELP_SA_UNIQUE_PROP_COLUMNS", _dialogSupport, bringToFront);
        }

        public void releaseResources()
        {
            _columnsTable.removeListSelectionListener(this);
            _columnsTable.removeMouseListener(this);
            _detailsButton.removeActionListener(this);
            _columnsTable.destroy();
            super.releaseResources();
        }

        public void valueChanged(ListSelectionEvent lse)
        {
            enableComponents();
        }

        public void mouseClicked(MouseEvent e)
        {
            // A double-click (click count 2 or more) opens details for the current selection,
            // which the first click of the pair has already set.
            if (e.getClickCount() > 1)
                _showColumnDetails();
        }

        public void mousePressed(MouseEvent mouseevent)
        {
        }

        public void mouseReleased(MouseEvent mouseevent)
        {
        }

        public void mouseEntered(MouseEvent mouseevent)
        {
        }

        public void mouseExited(MouseEvent mouseevent)
        {
        }

        public void actionPerformed(ActionEvent ae)
        {
            _showColumnDetails();
        }

        private SybLabel _columnsTextLabel;
        /**
         * Column 1 is declared as Long so the ID cells built in _init are typed as numbers.
         */
        private SQLAnyTable _columnsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
            new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
            new SQLAnyTableColumnInfo(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), java.lang.Long.class),
            new SQLAnyTableColumnInfo(Support.getString("TBLH_DATA_TYPE"), Support.getString("TBLH_DATA_TYPE_TTIP")),
            new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"))
        });
        private SybButton _detailsButton;
    }

    /**
     * Edits the constraint name and comment and shows read-only type, table and index labels. Any
     * typing marks the page modified.
     */
    private class UniqueConstraintPropGeneralPage
        extends SQLAnyBasePropertiesPageController
        implements DocumentListener
    {

        private UniqueConstraintPropGeneralPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, Support.getString("TABP_GENERAL"));

            _constraintNameTextField = new SQLAnyTextField(_indexBO.getDisplayConstraintName(true));
            _panel.add(_iconLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_constraintNameTextField, 1, 0, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            _typeLabel = new SybLabel(Support.getString("LABL_UNIQUE_CONSTRAINT"));
            _panel.add(_typeTextLabel, 0, 2, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_typeLabel, 1, 2, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);

            _tableTextLabel = new SybLabel(Support.getString("LABC_TABLE"));
            // Built from the index's object name and owner, so it names the table the constraint
            // belongs to.
            _tableLabel = new SybLabel(TableBO.getDisplayName(_index.getObjectName(), _index.getObjectOwner()));
            _panel.add(_tableTextLabel, 0, 3, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_tableLabel, 1, 3, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);

            _indexTextLabel = new SybLabel(Support.getString("LABC_INDEX"));
            _indexLabel = new SybLabel(_indexBO.getDisplayIndexName(true));
            _panel.add(_indexTextLabel, 0, 4, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_indexLabel, 1, 4, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(), 0, 5, 0, 1, 0.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _commentTextArea = new SQLAnyTextArea(_index.getComment());
            _commentTextArea.getScrollPane().setPreferredSize(new Dimension(250, 100));
            _commentTextLabel = new SybLabel(Support.getString("UNIQUE_PROP_LBCM_COMMENT"));
            _commentTextLabel.setLabelFor(_commentTextArea);
            _panel.add(_commentTextLabel, 0, 6, 1, 1, 0.0D, 0.0D, 18, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_commentTextArea.getScrollPane(), 1, 6, 0, 1, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        private void _init()
        {
            _constraintNameTextField.getDocument().addDocumentListener(this);
            _commentTextArea.getDocument().addDocumentListener(this);
        }

        /**
         * The comment area stays editable either way; only the name field depends on
         * named-constraint support.
         */
        public void enableComponents()
        {
            _constraintNameTextField.setEnabled(_isRenamingSupported);
        }

        /**
         * Returns true at once when renaming is unsupported. The name is checked after trimming,
         * so blank or all-space input is refused and focus goes back to the field. The table's
         * constraint set is scanned only when the name differs from _constraintName. A failure to
         * read that set is shown and blocks the apply.
         */
        public boolean verify()
        {
            String name;

            if (_isRenamingSupported == false)
                return true;

            name = _constraintNameTextField.getText().trim();

            // name is not empty
            if (name.length() == 0)
            {
                Support.showError(getJDialog(), Support.getString("CONSTRAINT_ERRM_NAME_EMPTY"));
                _constraintNameTextField.requestFocusInWindow();
                return false;
            }

            // name is unique in this context
            if (name.equals(_constraintName) == false)
            {
                try
                {
                    IndexSubSetBO csbo;
                    Iterator it;

                    csbo = _indexSubBO.getIndexSubSetBO().getTableBO().getConstraintSetBO();
                    // Items in the table's constraint set are either IndexSubBO or
                    // CheckConstraintBO, and each kind exposes its name differently.
                    for (it = csbo.getItems(-1); it.hasNext(); )
                    {
                        Object item = it.next();
                        String cname;

                        if (item instanceof IndexSubBO)
                            cname = ((IndexSubBO)item).getIndexBO().getIndex().getConstraintName();
                        else
                            cname = ((CheckConstraintBO)item).getCheckConstraint().getName();

                        if (name.equals(cname))
                        {
                            Support.showError(getJDialog(), Support.getString("CONSTRAINT_ERRM_NAME_EXISTS"));
                            _constraintNameTextField.requestFocusInWindow();
                            return false;
                        }
                    }
                }
                catch (SQLAnyException e)
                {
                    Support.showSQLAnyException(getJDialog(), e);
                    return false;
                }
            }

            return true;
        }

        /**
         * Only stages values on the index; the outer deploy commits them. The name is trimmed the
         * same way verify checked it, while the comment is stored exactly as typed.
         */
        public boolean deploy()
        {
            if (_isRenamingSupported)
                _index.setConstraintName(_constraintNameTextField.getText().trim());
            _index.setComment(_commentTextArea.getText());
            return true;
        }

        public void showHelp(boolean bringToFront)
        {
            Support.showHelpIndex("HELP_SA_UNIQUE_PROP_GENERAL", _dialogSupport, bringToFront);
        }

        public void releaseResources()
        {
            _constraintNameTextField.getDocument().removeDocumentListener(this);
            _commentTextArea.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Attribute changes, inserts and removals all just flag the page modified; the text itself
         * is read again at deploy.
         */
        public void changedUpdate(DocumentEvent documentevent)
        {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent documentevent)
        {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent documentevent)
        {
            setModified(true);
        }

        /**
         * Created during field initialization, before the constructor body places it at the start
         * of the first row.
         */
        private SybLabel _iconLabel = new SybLabel(IndexBO.ICON_UNIQUE_L);
        private SQLAnyTextField _constraintNameTextField;
        private SybLabel _typeTextLabel;
        private SybLabel _typeLabel;
        private SybLabel _tableTextLabel;
        private SybLabel _tableLabel;
        private SybLabel _indexTextLabel;
        private SybLabel _indexLabel;
        private SQLAnyTextArea _commentTextArea;
        private SybLabel _commentTextLabel;
    }

    /**
     * Set once in the constructor, shared by both inner pages, and cleared in releaseResources.
     */
    private IndexSubBO _indexSubBO;
    private IndexBO _indexBO;
    private Index _index;
    /**
     * Name the uniqueness check treats as this constraint's own. It is refreshed after a
     * successful deploy, so after renaming to "uq_b" and applying, a later verify with "uq_b"
     * skips the scan instead of matching the constraint itself.
     */
    private String _constraintName;
    private boolean _isRenamingSupported;
}
