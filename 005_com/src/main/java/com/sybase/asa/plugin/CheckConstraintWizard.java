/*
 * Runs a two-page modal wizard that creates a new check constraint, either for the whole table or
 * for one column picked from a list. The constructor walks from the constraint set to its table,
 * table set and database, then builds an unsaved CheckConstraint that both pages fill in. The name
 * page writes the name, and for column constraints the column, during its verify. The definition
 * page writes the SQL during its deploy. The wizard's deploy calls create() and then adds a new
 * CheckConstraintBO node to the set. If building the pages throws SQLAnyException, showDialog
 * reports it and returns false without showing anything.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.CheckConstraint;
import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.Window;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class CheckConstraintWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Shared by both pages; each page constructor picks one of these icons by _isForColumn.
     */
    private static final ImageIcon ICON_TABLECHECK_WIZ = SQLAnyImageLoader.getImageIcon("tablecheckwiz", 1005);
    private static final ImageIcon ICON_COLUMNCHECK_WIZ = SQLAnyImageLoader.getImageIcon("columncheckwiz", 1005);
    private IndexSubSetBO _constraintSetBO; 
    private TableBO _tableBO;
    private DatabaseBO _databaseBO;
    private Database _database;
    private CheckConstraint _checkConstraint;
    /**
     * Fixed at construction. It decides whether the column list is shown, whether a selected row
     * is needed to proceed, and whether a column name is set on the constraint.
     */
    private boolean _isForColumn;

    static boolean showDialog(Window owner, IndexSubSetBO checkConstraintSetBO, boolean isForColumn) {
        SCDialogSupport dialogSupport;
        String strCheckConstraint;
        dialogSupport = Support.createDialogSupport(owner);
        try {
            // The constructor throws SQLAnyException when loading the table's columns fails.
            // Because of that, the title is chosen inside the same try block, and on failure the
            // method returns before the dialog is rendered.
            dialogSupport.setDialogController(new CheckConstraintWizard(dialogSupport, checkConstraintSetBO, isForColumn));
            if(isForColumn)
                strCheckConstraint = "CHECK_WIZ_WINT_COLUMN";
            else
                strCheckConstraint = "CHECK_WIZ_WINT_TABLE";
        }
        catch(SQLAnyException e) {
            Support.handleSQLAnyException(owner, e);
            return false;
        }
        dialogSupport.setTitle(Support.getString(strCheckConstraint));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    private CheckConstraintWizard(SCDialogSupport dialogSupport, IndexSubSetBO checkConstraintSetBO, boolean isForColumn) throws SQLAnyException {
        super(dialogSupport, new SCPageController[2]);
        _constraintSetBO = checkConstraintSetBO;
        _tableBO = _constraintSetBO.getTableBO();
        _databaseBO = _tableBO.getTableSetBO().getDatabaseBO();
        _database = _databaseBO.getDatabase();
        // The constraint exists only in memory until deploy calls create().
        _checkConstraint = new CheckConstraint(_database, _tableBO.getTable());
        _isForColumn = isForColumn;
        _pageControllers[0] = new CheckConstraintWizNamePage(dialogSupport);
        // The page constructors read _isForColumn, _database and _tableBO, so those fields must be
        // assigned above. Moving these two lines earlier would hand the pages null or false
        // values.
        _pageControllers[1] = new CheckConstraintWizDefinitionPage(dialogSupport);
    }

    public boolean deploy() {
        try {
            // create() runs first. If it throws, no node is added, the error is shown, and false
            // keeps the wizard open.
            _checkConstraint.create();
            CheckConstraintBO newCheckConstraintBO = new CheckConstraintBO(_constraintSetBO, _checkConstraint);
            _constraintSetBO.addItem(newCheckConstraintBO, true, true);
            return true;
        }
        catch(SAException e) {
            Support.showSAException(getJDialog(), e, Support.getString("CHECK_ERRM_CREATE_FAILED"));
            return false;
        }
    }

    public void releaseResources() {
        // Clears the references held for the wizard's lifetime. Any later deploy would then fail
        // on null fields.
        _constraintSetBO = null;
        _tableBO = null;
        _databaseBO = null;
        _database = null;
        _checkConstraint = null;
        super.releaseResources();
    }

    /**
     * First page. It takes the name and, in column mode, a column. It keeps the proceed buttons
     * disabled until the required input is present.
     */
    private class CheckConstraintWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener, ListSelectionListener {
        private SybMultiLineLabel _introTextMultiLineLabel;
        private SybLabel _checkConstraintNameTextLabel;
        private SQLAnyTextField _checkConstraintNameTextField;
        private SybLabel _columnTextLabel;
        private SQLAnyTable _columnTable;

        private CheckConstraintWizNamePage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport, _isForColumn ? ICON_COLUMNCHECK_WIZ : ICON_TABLECHECK_WIZ, Support.getString("CHECK_WIZ_WIZT_NAME"), Support.getString("CHECK_WIZ_WIZD_NAME"));
            _introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("CHECK_WIZ_SENT_INTRO"));
            _panel.add(_introTextMultiLineLabel, 1, 1, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            //checkConstraint Name
            _checkConstraintNameTextField = new SQLAnyTextField();
            _checkConstraintNameTextField.setPreferredWidth(500);
            _checkConstraintNameTextLabel = new SybLabel(Support.getString("CHECK_WIZ_QUEM_NAME"));
            _checkConstraintNameTextLabel.setLabelFor(_checkConstraintNameTextField);
            _panel.add(_checkConstraintNameTextLabel, 1, 2, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_checkConstraintNameTextField, 1, 3, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            //column 
            _columnTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), java.lang.Long.class),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_DATA_TYPE"), Support.getString("TBLH_DATA_TYPE_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"))
            });
            _columnTable.setSelectionMode(0);
            _columnTable.getScrollPane().setPreferredSize(new Dimension(500, 150));
            _columnTextLabel = new SybLabel(Support.getString("CHECK_WIZ_QUEM_COLUMN"));
            _columnTextLabel.setLabelFor(_columnTable);
            _panel.add(_columnTextLabel, 1, 4, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_columnTable.getScrollPane(), 1, 5, 0, 1, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);
            _init();
        }

        private void _init() throws SQLAnyException {
            if(_isForColumn) {
                // Each item from this iterator is cast to ColumnBO and becomes one row of the
                // table.
                Iterator columnIterator = _tableBO.getItems(2);
                // The do-while with a break at the top acts as a plain while loop. An empty
                // iterator adds no rows, which leaves nothing to select in column mode.
                do {
                    if(!columnIterator.hasNext())
                        break;
                    ColumnBO columnBO = (ColumnBO) columnIterator.next();
                    Column column = columnBO.getColumn();
                    // Row cells, in order: the name with its icon and the ColumnBO, the ID as a
                    // Long, the display data type, and the comment with its whitespace compressed.
                    // verify reads the text of cell 0.
                    _columnTable.addRow(new Object[] {
                        new SQLAnyIconTextUserData(columnBO.getImage(), column.getName(), columnBO), new Long(column.getId()), column.getDisplayDataType(), SQLAnyUtils.compressWhitespace(column.getComment())
                    });
                } while(true);
                // Sizes the ID column to fit its contents.
                _columnTable.setColumnWidthToFit(1);
            } else {
                // In table mode the list and its caption are hidden, and glue in row 6 fills the
                // space they left.
                _columnTextLabel.setVisible(false);
                _columnTable.getScrollPane().setVisible(false);
                _panel.add(Box.createGlue(), 1, 6, 0, 1, 1.0D, 1.0D, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            }
            // Both listeners are attached after the rows are added. They are registered in both
            // modes, which is why releaseResources always removes both.
            _checkConstraintNameTextField.getDocument().addDocumentListener(this);
            _columnTable.addListSelectionListener(this);
        }

        public void enableComponents() {
            // Proceeding needs a trimmed name that is not empty and, in column mode, a selected
            // row. For example, in column mode the name "ck1" with no row selected disables the
            // buttons, and selecting any row enables them. In table mode only the name counts.
            String indexName = _checkConstraintNameTextField.getText().trim();
            setProceedButtonsEnabled(indexName.length() > 0 && (!_isForColumn  || _columnTable.getSelectedRow() != -1));
        }

        public boolean verify() {
            String indexName = _checkConstraintNameTextField.getText().trim();
            try {
                // Rejects a trimmed name that the table's constraint set already holds. A failed
                // lookup also returns false after showing the error.
                if(_constraintSetBO.getItem(indexName) != null) {
                    Support.showError(getJDialog(), Support.getString("CONSTRAINT_ERRM_NAME_EXISTS"));
                    _checkConstraintNameTextField.requestFocusInWindow();
                    return false;
                }
            }
            catch(SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }
            // Name and column are written to the shared constraint here in verify, so a successful
            // verify has already changed it.
            _checkConstraint.setName(indexName);
            if(_isForColumn) {
                int selectedRow = _columnTable.getSelectedRow();
                // The column name is the text of cell 0 in the selected row. A row is expected to
                // be selected, because enableComponents only allows proceeding in column mode with
                // a selection.
                _checkConstraint.setColumnName(_columnTable.getTextAt(selectedRow, 0));
            }
            return true;
        }

        public void releaseResources() {
            _checkConstraintNameTextField.getDocument().removeDocumentListener(this);
            _columnTable.removeListSelectionListener(this);
            super.releaseResources();
        }

        /**
         * Every text change and every selection change recomputes the button state through
         * enableComponents.
         */
        public void changedUpdate(DocumentEvent documentevent) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent documentevent) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent documentevent) {
            enableComponents();
        }

        public void valueChanged(ListSelectionEvent listselectionevent) {
            enableComponents();
        }

    }
    
    /**
     * Second page. It edits the SQL of the check condition. It has no listeners, so typing here
     * does not change the button state.
     */
    private class CheckConstraintWizDefinitionPage extends SQLAnyBaseWizardPageController {
        private SybMultiLineLabel _definitionTextMultiLineLabel;
        private SQLAnyEditor _definitionEditor;
        private SybLabel _finishTextLabel;

        private CheckConstraintWizDefinitionPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, _isForColumn ? ICON_COLUMNCHECK_WIZ : ICON_TABLECHECK_WIZ, Support.getString("CHECK_WIZ_WIZT_DEFINITION"), Support.getString("CHECK_WIZ_WIZD_DEFINITION"), 0x1000040);
            _definitionEditor = new SQLAnyEditor();
            _definitionEditor.setTextCompleterClient(new SQLAnyTextCompleterClient(_database.getSAConnection().getConnection()));
            _definitionEditor.getScrollPane().setPreferredSize(new Dimension(500, 100));
            _definitionTextMultiLineLabel = new SybMultiLineLabel(Support.getString("CHECK_WIZ_SNTM_DEFINITION"));
            _definitionTextMultiLineLabel.setLabelFor(_definitionEditor);
            _panel.add(_definitionTextMultiLineLabel, 1, 0, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_definitionEditor.getScrollPane(), 1, 1, 0, 1, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);
            _finishTextLabel = new SybLabel(Support.getString("CHECK_WIZ_SENT_FINISH"));
            _panel.add(_finishTextLabel, 1, 2, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
            _init();
        }
        
        private void _init() {
            // Seeds the editor with an empty CHECK template and places the caret at the offset
            // stored in CheckConstraintBO. That offset must be updated if the template text
            // changes.
            _definitionEditor.setText("CHECK(  )");
            _definitionEditor.setCaretPosition(CheckConstraintBO.STR_DEFAULT_CHECK_CONSTRAINT_CARET_POSITION);
        }

        public boolean verify() {
            // The text is checked untrimmed, and only a -1 from validateCheckConstraint rejects
            // it. deploy later stores the trimmed text.
            String definition = _definitionEditor.getText();
            if(Support.validateCheckConstraint(definition)==-1) {
                Support.showError(getJDialog(), Support.getString("CHECK_ERRM_DEFINITION_INVALID"));
                _definitionEditor.requestFocusInWindow();
                return false;
            } else {
                return true;
            }
        }

        public boolean deploy() {
            _checkConstraint.setDefinition(_definitionEditor.getText().trim());
            return true;
        }

        public void releaseResources() {
            // No listener was registered on this page, so destroying the editor is all the cleanup
            // it needs before the base class runs.
            _definitionEditor.destroy();
            super.releaseResources();
        }

    }
}
