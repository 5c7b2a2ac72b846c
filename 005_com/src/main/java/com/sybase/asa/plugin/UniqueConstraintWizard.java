package com.sybase.asa.plugin;

import com.sybase.asa.BuiltinTypes;
import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.Index;
import com.sybase.asa.IndexColumn;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog to handle the creation of a unique constraint on a table in the
 * database.
 * 
 */

class UniqueConstraintWizard extends SQLAnyBaseWizardDialogController {
    /**
     * The Icon for this wizard.
     */
    private static final Icon ICON_UNIQUE_WIZ = SQLAnyImageLoader.getImageIcon(
            "uniquewiz", 1005);

    /**
     * The ImageIcon for ascending index columns.
     */
    private static final ImageIcon ICON_COLUMN_ASCENDING = SQLAnyImageLoader
            .getImageIcon("columnascending", 1001);

    /**
     * The ImageIcon for descending index columns.
     */
    private static final ImageIcon ICON_COLUMN_DESCENDING = SQLAnyImageLoader
            .getImageIcon("columndescending", 1001);

    /**
     * The ImageIcon for move up.
     */
    private static final ImageIcon ICON_MOVE_UP = SQLAnyImageLoader
            .getImageIcon("moveup", 1001);

    /**
     * The ImageIcon for move down.
     */
    private static final ImageIcon ICON_MOVE_DOWN = SQLAnyImageLoader
            .getImageIcon("movedown", 1001);

    /**
     * The ActionEvent for adding available columns to the selected columns list
     * in ascending order.
     */
    private static final String ACTN_ADD_ASC = "0";

    /**
     * The ActionEvent for adding available columns to the selected columns list
     * in descending order.
     */
    private static final String ACTN_ADD_DESC = "1";

    /**
     * The ActionEvent for removing selected columns in the selected columns
     * list.
     */
    private static final String ACTN_REMOVE = "2";

    /**
     * The ActionEvent for moving up selected columns in the selected columns
     * list.
     */
    private static final String ACTN_MOVE_UP = "3";

    /**
     * The ActionEvent for moving down selected columns in the selected columns
     * list.
     */
    private static final String ACTN_MOVE_DOWN = "4";

    /**
     * The IndexSetBO to which the new index is added.
     */
    private IndexSetBO _indexSetBO;

    /**
     * The TableBO for which an index is being created.
     */
    private TableBO _tableBO;

    /**
     * The Table from _tableBO for which an index is being created.
     */
    private Table _table;

    /**
     * The DatabaseBO from _indexSetBO to get the database.
     */
    private DatabaseBO _databaseBO;

    /**
     * The Database from _databaseBO to get the builtin types.
     */
    private Database _database;

    /**
     * The BuiltinTypes from _database to check whether column types are
     * approximations.
     */
    private BuiltinTypes _builtinTypes;

    /**
     * The Index to store the index settings.
     */
    private Index _index;

    /**
     * true if the current database is a legacy version;
     * false otherwise.
     */
    private boolean _isLegacy;

    /**
     * true if rename index is supported; false otherwise.
     */
    private boolean _isIndexRenamingSupported;

    /**
     * true if clustered indexes are supported; false otherwise.
     */
    private boolean _isClusteringAvailable;

    /**
     * true if the table already has a clustered index; false otherwise.
     */
    private boolean _hasClusteredIndex;


    /**
     * Shows a Unique Constraint Wizard dialog.
     * 
     * @param   window
     *          the Window from which the dialog is being invoked
     * @param   indexSubSetBO
     *          the IndexSubSetBO to which the index is to be added
     * @return  true if the create was successful; false otherwise
     */
    static boolean showDialog(Window window, IndexSubSetBO indexSubSetBO) {
        // Checks for at least one column that disallows nulls before opening the dialog. The
        // columns page offers only such columns, and Next stays disabled until one is selected, so
        // without this check the wizard could not be finished.
        try {
            boolean hasNonNullableColumns = false;
            Iterator columnsIterator = indexSubSetBO.getTableBO().getItems(2);
            while (columnsIterator.hasNext()) {
                ColumnBO columnBO = (ColumnBO) columnsIterator.next();
                if (!columnBO.getColumn().isNullAllowed()) {
                    hasNonNullableColumns = true;
                    break;
                }
            }

            if (!hasNonNullableColumns) {
                Support.showError(window, Support
                        .getString("UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS"));
                return false;
            }
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(window, ex);
            return false;
        }

        // If the controller cannot be built, the error is shown and the dialog is never rendered.
        SCDialogSupport dc = Support.createDialogSupport(window);
        try {
            dc.setDialogController(new UniqueConstraintWizard(dc,
                    indexSubSetBO));
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(window, ex);
            return false;
        }
        dc.setTitle(Support.getString("UNIQUE_WIZ_WINT"));
        dc.setResizable(true);
        dc.setStandardButtons(true);
        dc.setHelpButton(false);
        dc.setModal(true);
        return dc.render();
    }

    /**
     * Constructor.
     * 
     * @param dialogSupport
     *        the SCDialogSupport in use by this BaseWizardDialogController
     * @param indexSubSetBO
     *        the IndexSubSetBO to which the index is to be added     */
    private UniqueConstraintWizard(SCDialogSupport dialogSupport,
                                   IndexSubSetBO indexSubSetBO)
            throws SQLAnyException {

        // Four slots are reserved, one for each page created below. The array size must match the
        // number of pages.
        super(dialogSupport, new SCPageController[4]);

        _indexSetBO = indexSubSetBO.getIndexSetBO();
        _tableBO = indexSubSetBO.getTableBO();
        _table = _tableBO.getTable();
        _databaseBO = _indexSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();
        _builtinTypes = _database.getBuiltinTypes();

        // The index is bound to this table's name and owner up front. The later pages fill in only
        // the name, columns, clustering and comment.
        _index = new Index(_database);
        _index.setObjectName(_table.getName());
        _index.setObjectOwner(_table.getOwner());
        _index.setCategory((byte) 3);
        _index.setUnique((byte) 2);

        _isLegacy = _database.isLegacy();
        _isIndexRenamingSupported = _database.getServer().isIndexRenamingSupported();
        _isClusteringAvailable = _database.isClusteringAvailable();
        // findClusteredIndex is called only when clustering is available; otherwise the table
        // counts as having none.
        _hasClusteredIndex = _isClusteringAvailable ?
                _tableBO.findClusteredIndex() != null : false;

        // create all the wizard pages in the order in which they are
        // to be displayed in the dialog

        _pageControllers[0] = new UniqueConstraintWizNamePage(
                dialogSupport);
        _pageControllers[1] = new UniqueConstraintWizColumnsPage(
                dialogSupport);
        _pageControllers[2] = new UniqueConstraintWizClusteredPage(
                dialogSupport);
        _pageControllers[3] = new UniqueConstraintWizCommentPage(
                dialogSupport);
    }

    /**
     * Creates the unique constraint.
     * 
     * @return  true if the create was successful; false otherwise
     */
    public boolean deploy() {
        try {
            // The column count is taken from the columns set by the columns page deploy, and it is
            // read before create(). The table is refreshed only when the constraint has exactly
            // one column.
            int numberOfIndexColumns = _index.getColumns(false).size();
            boolean requireSingleColumnContentRefresh = numberOfIndexColumns == 1;

            _index.create();

            // Runs only after create() returns. If create() throws, the index is never added to
            // the set and the wizard stays open with the error.
            _indexSetBO.addToAll(_index);
            if (requireSingleColumnContentRefresh) {
                _tableBO.refresh();
            }

            return true;
        } catch (SAException ex) {
            Support.showSAException(getJDialog(), ex,
                    Support.getString("UNIQUE_ERRM_CREATE_FAILED"));
            return false;
        }
    }

    /**
     * Frees up resources used by this BaseWizardDialogController.
     */
    @Override
    public void releaseResources() {
        // After this, the outer fields are null, so no page method that uses them may run. The
        // super call comes last.
        _indexSetBO = null;
        _tableBO = null;
        _table = null;
        _databaseBO = null;
        _database = null;
        _builtinTypes = null;
        _index = null;
        super.releaseResources();
    }


    /**
     * The first page in the Create Unique Constraint wizard, which asks for
     * the constraint name.
     */
    private class UniqueConstraintWizNamePage
            extends SQLAnyBaseWizardPageController
            implements DocumentListener {

        /**
         * The introduction text label.
         */
        private SybMultiLineLabel _introTextMultiLineLabel;

        /**
         * The name text label.
         */
        private SybLabel _nameTextLabel;

        /**
         * The name text field.
         */
        private SQLAnyTextField _nameTextField;

        /**
         * The note shown when index renaming is not supported.
         */
        private SybMultiLineLabel _namingUnsupportedTextMultiLineLabel;

        /**
         * Constructor.
         *
         * @param dialogSupport
         *        the SCDialogSupport in use by this SCDialogController
         */
        private UniqueConstraintWizNamePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_UNIQUE_WIZ,
                    Support.getString("UNIQUE_WIZ_WIZT_NAME"),
                    Support.getString("UNIQUE_WIZ_WIZD_NAME"));

            _introTextMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("UNIQUE_WIZ_SENT_INTRO"));

            _panel.add(_introTextMultiLineLabel, 0, 0, 0, 1, 1D, 0D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS);

            _nameTextField = new SQLAnyTextField();
            _nameTextField.setPreferredWidth(500);

            _nameTextLabel = new SybLabel(
                    Support.getString("UNIQUE_WIZ_SNCM_NAME"));
            _nameTextLabel.setLabelFor(_nameTextField);

            _panel.add(_nameTextLabel, 0, 1, 0, 1, 0D, 0D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS);
            _panel.add(_nameTextField, 0, 2, 0, 1, 1D, 0D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS);

            // The note exists only when renaming is unsupported. Otherwise row 3 stays empty, and
            // the glue in row 4 still takes the spare height.
            if (!_isIndexRenamingSupported) {
                _namingUnsupportedTextMultiLineLabel = new SybMultiLineLabel(
                        Support.getString("UNIQUE_WIZ_NOTE_NAMING_UNSUPPORTED"));
                
                _panel.add(_namingUnsupportedTextMultiLineLabel, 0, 3, 0, 1, 1D, 0D,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS);
            }
            _panel.add(Box.createGlue(), 0, 4, 0, 1, 1D, 1D,
                    GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE);

            _init();
        }

        /**
         * Initializes the name page.
         */
        private void _init() {
            // The listener is added only when renaming is supported. releaseResources removes it
            // under the same condition, so the add and remove stay paired.
            if (_isIndexRenamingSupported) {
                _nameTextField.getDocument().addDocumentListener(this);
            }
        }

        /**
         * Enables or disables the components of the name page.
         */
        @Override
        public void enableComponents() {
            // Enablement depends only on the renaming flag, not on the text, so edits do not
            // change it.
            _nameTextLabel.setEnabled(_isIndexRenamingSupported);
            _nameTextField.setEnabled(_isIndexRenamingSupported);
        }

        /**
         * Verifies the name page.
         * 
         * @return  true if the name is valid or the database does not support
         *          setting the name; false otherwise
         */
        public boolean verify() {
            // When renaming is unsupported, no name is set on _index here.
            if (!_isIndexRenamingSupported) {
                return true;
            }

            String newIndexName = _nameTextField.getText().trim();
            // The name must not clash with an existing constraint name, or
            // with an existing index name in the same namespace.
            try {
                Iterator constraints = _tableBO.getConstraintSetBO().getItems(-1);
                while (constraints.hasNext()) {
                    String constraintName = null;
                    Object constraint = constraints.next();
                    // Every item that is not an IndexSubBO is cast to CheckConstraintBO, so the
                    // constraint set must hold only these two kinds.
                    if (constraint instanceof IndexSubBO) {
                        constraintName = ((IndexSubBO)constraint)
                            .getIndexBO().getIndex().getConstraintName();
                    } else {
                        constraintName = ((CheckConstraintBO)constraint)
                            .getCheckConstraint().getName();
                    }
                    // The new name must match an existing constraint name exactly, with case
                    // counting, to be rejected.
                    if (newIndexName.equals(constraintName)) {
                        Support.showError(getJDialog(), Support.getString(
                            "INDEX_ERRM_CONSTRAINT_NAME_EXISTS"));
                        _nameTextField.requestFocusInWindow();
                        return false;
                    }
                }

                Iterator indexes = _tableBO.getIndexSetBO().getItems(-1);
                while (indexes.hasNext()) {
                    Index existingIndex = ((IndexSubBO) indexes.next())
                        .getIndexBO().getIndex();
                    // Only indexes that Index.isSameNamespace pairs with _index are compared. This
                    // relies on the constructor having set the table name and owner on _index.
                    if (Index.isSameNamespace(_index, existingIndex)) {
                        if (newIndexName.equals(existingIndex.getIndexName())) {
                            Support.showError(getJDialog(), Support
                                .getString("INDEX_ERRM_UNIQUE_CONSTRAINT_OR_"
                                + "INDEX_NAME_EXISTS"));
                            _nameTextField.requestFocusInWindow();
                            return false;
                        }
                    }
                }
            } catch (SQLAnyException ex) {
                // A failure while listing constraints or indexes keeps the user on this page.
                Support.showSQLAnyException(getJDialog(), ex);
                return false;
            }

            // The constraint and the index always get the same name.
            _index.setConstraintName(newIndexName);
            _index.setIndexName(newIndexName);

            return true;
        }

        /**
         * Frees up resources used by this dialog.
         */
        @Override
        public void releaseResources() {
            if (_isIndexRenamingSupported) {
                _nameTextField.getDocument().removeDocumentListener(this);
            }
            super.releaseResources();
        }

        // Start: javax.swing.event.DocumentListener implementation

        /**
         * @see javax.swing.event.DocumentListener#changedUpdate(
         *     javax.swing.event.DocumentEvent)
         */
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        /**
         * @see javax.swing.event.DocumentListener#insertUpdate(
         *     javax.swing.event.DocumentEvent)
         */
        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        /**
         * @see javax.swing.event.DocumentListener#removeUpdate(
         *     javax.swing.event.DocumentEvent)
         */
        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        // End: javax.swing.event.DocumentListener implementation

    }

    /**
     * The second page in the Create Unique Constraint wizard, which selects
     * the index columns.
     */
    private class UniqueConstraintWizColumnsPage
            extends SQLAnyBaseWizardPageController
            implements ListSelectionListener, MouseListener, ActionListener {

        /**
         * true if a list selection event is currently being handled;
         * false otherwise.
         */
        private boolean _isProcessingListSelectionEvent;

        /**
         * The columns question text label.
         */
        private SybMultiLineLabel _columnsTextMultiLineLabel;

        /**
         * The available columns text label.
         */
        private SybLabel _availableColumnsTextLabel;

        /**
         * The available columns list.
         */
        private SQLAnyList _availableColumnsList;

        /**
         * The details button.
         */
        private SybButton _detailsButton;

        /**
         * The add ascending button.
         */
        private SybButton _addAscendingButton;

        /**
         * The add descending button.
         */
        private SybButton _addDescendingButton;

        /**
         * The remove button.
         */
        private SybButton _removeButton;

        /**
         * The selected columns text label.
         */
        private SybLabel _selectedColumnsTextLabel;

        /**
         * The selected columns list.
         */
        private SQLAnyList _selectedColumnsList;

        /**
         * The move up button.
         */
        private SybButton _moveUpButton;

        /**
         * The move down button.
         */
        private SybButton _moveDownButton;

        /**
         * Constructor.
         *
         * @param dialogSupport
         *        the SCDialogSupport in use by this SCDialogController
         */
        private UniqueConstraintWizColumnsPage(SCDialogSupport dialogSupport)
                throws SQLAnyException {
            super(dialogSupport, ICON_UNIQUE_WIZ,
                    Support.getString("UNIQUE_WIZ_WIZT_COLUMNS"),
                    Support.getString("UNIQUE_WIZ_WIZD_COLUMNS"),
                    16777312);

            _columnsTextMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("UNIQUE_WIZ_QUES_COLUMNS"));

            _panel.add(_columnsTextMultiLineLabel, 0, 0, 0, 1, 1D, 0D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS);

            SQLAnyGridBagPanel panel = new SQLAnyGridBagPanel(
                    SQLAnyPanelConstants.INSETS_NONE);

            _availableColumnsList = new SQLAnyList();
            _availableColumnsList.getScrollPane().setPreferredSize(
                    new Dimension(125, 200));

            _availableColumnsTextLabel = new SybLabel(
                    Support.getString("UNIQUE_WIZ_SNCM_AVAILABLE_COLUMNS"));
            _availableColumnsTextLabel.setLabelFor(_availableColumnsList);

            panel.add(_availableColumnsTextLabel, 0, 0, 1, 1, 0D, 0D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST);
            panel.add(_availableColumnsList.getScrollPane(), 0, 1, 1, 1, 1D, 1D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS);

            _detailsButton = new SybButton(
                    Support.getString("UNIQUE_WIZ_BTTN_DETAILS"));

            panel.add(_detailsButton, 0, 2, 1, 1, 0D, 0D,
                    GridBagConstraints.EAST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS);

            // The two lists get equal horizontal weight and the button column gets none, so extra
            // width is shared by the lists.
            _panel.add(panel, 0, 1, 1, 1, 0.5D, 1D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE);

            panel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            _addAscendingButton = new SybButton(
                    Support.getString("UNIQUE_WIZ_BTTN_ADD_ASC_ARROWS"));
            _addDescendingButton = new SybButton(
                    Support.getString("UNIQUE_WIZ_BTTN_ADD_DESC_ARROWS"));
            _removeButton = new SybButton(
                    Support.getString("UNIQUE_WIZ_BTTN_REMOVE_ARROWS"));

            // Equal vertical weights above and below, anchored south and north, keep the three
            // buttons centred as a group.
            panel.add(_addAscendingButton, 0, 0, 1, 1, 0D, 0.5D,
                    GridBagConstraints.SOUTH,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS);
            panel.add(_addDescendingButton, 0, 1, 1, 1, 0D, 0D,
                    GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS);
            panel.add(_removeButton, 0, 2, 1, 1, 0D, 0.5D,
                    GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS);

            _panel.add(panel, 1, 1, 1, 1, 0D, 1D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE);

            panel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            _selectedColumnsList = new SQLAnyList();
            _selectedColumnsList.getScrollPane().setPreferredSize(
                    new Dimension(125, 200));

            _selectedColumnsTextLabel = new SybLabel(
                    Support.getString("UNIQUE_WIZ_SNCM_SELECTED_COLUMNS"));
            _selectedColumnsTextLabel.setLabelFor(_selectedColumnsList);

            panel.add(_selectedColumnsTextLabel, 0, 0, 0, 1, 0D, 0D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST);
            panel.add(_selectedColumnsList.getScrollPane(), 0, 1, 0, 1, 1D, 1D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS);

            _moveUpButton = new SybButton(ICON_MOVE_UP);
            _moveUpButton.setToolTipText(
                    Support.getString("UNIQUE_WIZ_TTIP_MOVE_UP") + " ("
                            + KeyEvent.getKeyModifiersText(InputEvent.ALT_MASK)
                            + '+' + KeyEvent.getKeyText(KeyEvent.VK_UP) + ')');

            _moveDownButton = new SybButton(ICON_MOVE_DOWN);
            _moveDownButton.setToolTipText(
                    Support.getString("UNIQUE_WIZ_TTIP_MOVE_DOWN") + " ("
                            + KeyEvent.getKeyModifiersText(InputEvent.ALT_MASK)
                            + '+' + KeyEvent.getKeyText(KeyEvent.VK_DOWN) + ')');

            panel.add(_moveUpButton, 0, 2, 1, 1, 0.5D, 0D,
                    GridBagConstraints.EAST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS);
            panel.add(_moveDownButton, 1, 2, 1, 1, 0.5D, 0D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS);

            // The selected-columns panel spans two grid columns from column 2, beside the button
            // column.
            _panel.add(panel, 2, 1, 2, 1, 0.5D, 1D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE);

            _init();
        }

        /**
         * Initializes the columns page.
         */
        private void _init() throws SQLAnyException {
            // Offers only columns that disallow nulls, the same rule showDialog checks before
            // opening.
            _availableColumnsList.clear();

            Iterator columnsIterator = _tableBO.getItems(2);
            while (columnsIterator.hasNext()) {
                ColumnBO columnBO = (ColumnBO) columnsIterator.next();
                Column column = columnBO.getColumn();

                // only offer columns that don't allow nulls

                if (!column.isNullAllowed()) {
                    _availableColumnsList.addItem(new SQLAnyIconTextUserData(
                            columnBO.getImage(), column.getName(), columnBO));
                }
            }

            _availableColumnsList.addListSelectionListener(this);
            _availableColumnsList.addMouseListener(this);
            _availableColumnsList.registerKeyboardAction(this, ACTN_ADD_ASC,
                    KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0),
                    JComponent.WHEN_FOCUSED);

            _detailsButton.addActionListener(this);

            _addAscendingButton.addActionListener(this);
            _removeButton.addActionListener(this);

            _selectedColumnsList.addListSelectionListener(this);
            _selectedColumnsList.addMouseListener(this);
            _selectedColumnsList.registerKeyboardAction(this, ACTN_REMOVE,
                    KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
                    JComponent.WHEN_FOCUSED);

            // disable ordering for indexes on legacy databases

            if (!_isLegacy) {
                _availableColumnsList.registerKeyboardAction(this, ACTN_ADD_DESC,
                        KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.SHIFT_MASK),
                        JComponent.WHEN_FOCUSED);

                _addDescendingButton.addActionListener(this);

                // Alt+Up and Alt+Down work anywhere in the focused window, while Insert and Delete
                // work only when their list has focus. The tooltips built in the constructor show
                // the same keystrokes.
                _selectedColumnsList.registerKeyboardAction(this, ACTN_MOVE_UP,
                        KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_MASK),
                        JComponent.WHEN_IN_FOCUSED_WINDOW);
                _selectedColumnsList.registerKeyboardAction(this, ACTN_MOVE_DOWN,
                        KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_MASK),
                        JComponent.WHEN_IN_FOCUSED_WINDOW);

                _moveUpButton.addActionListener(this);
                _moveDownButton.addActionListener(this);
            }
        }

        /**
         * Enables or disables the components of the columns page.
         */
        @Override
        public void enableComponents() {
            boolean availableSelected = !_availableColumnsList
                    .isSelectionEmpty();
            boolean selectedSelected = !_selectedColumnsList.isSelectionEmpty();

            int selectedItemCount = _selectedColumnsList.getItemCount();

            _detailsButton.setEnabled(availableSelected);
            _addAscendingButton.setEnabled(availableSelected);
            _addDescendingButton.setEnabled(!_isLegacy && availableSelected);
            _removeButton.setEnabled(selectedSelected);
            // Move up needs the topmost selected item below row 0, and move down needs the
            // bottommost above the last row. With 4 items and selection {1,3}, up is enabled and
            // down is not.
            _moveUpButton.setEnabled(!_isLegacy && selectedSelected
                    && _selectedColumnsList.getMinSelectionIndex() > 0);
            _moveDownButton.setEnabled(!_isLegacy && selectedSelected
                    && _selectedColumnsList.getMaxSelectionIndex() < (selectedItemCount - 1));

            // Proceeding needs at least one selected column, whether or not any rows are
            // highlighted.
            setProceedButtonsEnabled(selectedItemCount > 0);
        }

        /**
         * Shows the details of the selected available columns.
         */
        private void _showColumnDetails() {
            // Opens one details dialog per selected column, one after another.
            int[] indices = _availableColumnsList.getSelectedIndices();
            int length = indices.length;
            for (int i = 0; i < length; ++i) {
                ColumnBO columnBO = (ColumnBO) _availableColumnsList
                        .getUserDataAt(indices[i]);
                Column column = columnBO.getColumn();

                ColumnDetailsDialog.showDialog(getJDialog(), column);
            }
        }

        /**
         * Adds the selected available columns to the selected list.
         * 
         * @param   ascending
         *          true if the columns are to be added in ascending order;
         *          false otherwise
         */
        private void _addColumns(boolean ascending) {
            int[] indices = _availableColumnsList.getSelectedIndices();
            int length = indices.length;

            for (int i = 0; i < length; ++i) {
                ColumnBO columnBO = (ColumnBO) _availableColumnsList
                        .getUserDataAt(indices[i]);
                // Columns are matched by name. A column already in the selected list is not added
                // a second time; only its order icon changes to the one requested.
                int selectedIndex =
                        _selectedColumnsList.findItem(columnBO.getName());
                if (selectedIndex == -1) {
                    // If the column uses an approximate data type, ask the
                    // user to confirm before adding it.

                    if (_builtinTypes.isApproximate(columnBO.getColumn()
                            .getDataType())) {
                        // Only this column is skipped if the user declines; the other selected
                        // columns are still processed. The dialog uses the profile setting
                        // "WarnApproxDataTypeInIndex".
                        if (!DoNotShowAgainDialog.showDialog(
                                Support.getViewerFrame(), Support.getString(
                                        "UNIQUE_WIZ_WARN_APPROX_DATATYPE"),
                                Support.getProfile(),
                                "WarnApproxDataTypeInIndex")) {
                            continue;
                        }
                    }
                    _addColumn(columnBO, ascending);
                } else {
                    _selectedColumnsList.setIconAt(selectedIndex,
                            ascending ? ICON_COLUMN_ASCENDING
                                    : ICON_COLUMN_DESCENDING);
                }
            }
            enableComponents();
        }

        /**
         * Adds the given column to the selected list.
         * 
         * @param   columnBO
         *          the ColumnBO for the column to be added
         * @param   ascending
         *          true if the column is to be added in ascending order;
         *          false otherwise
         */
        private void _addColumn(ColumnBO columnBO, boolean ascending) {
            boolean added = false;
            long columnId = columnBO.getColumn().getId();

            // for legacy databases, keep the selected columns in internal
            // column ID order

            if (_isLegacy) {
                // Inserts before the first selected column whose ID is at least the new one, which
                // keeps the list sorted by column ID. With IDs 2, 5, 9, adding 7 gives 2, 5, 7, 9.
                // A new ID above all others goes to the end.
                int itemCount = _selectedColumnsList.getItemCount();
                for (int i = 0; i < itemCount; ++i) {
                    ColumnBO currentColumnBO = (ColumnBO) _selectedColumnsList
                            .getUserDataAt(i);
                    if (currentColumnBO.getColumn().getId() >= columnId) {
                        _selectedColumnsList.insertItem(i,
                                new SQLAnyIconTextUserData(
                                        ascending ? ICON_COLUMN_ASCENDING
                                                  : ICON_COLUMN_DESCENDING,
                                        columnBO.getName(), columnBO));
                        added = true;
                        break;
                    }
                }

                if (!added) {
                    _selectedColumnsList.addItem(new SQLAnyIconTextUserData(
                            ascending ? ICON_COLUMN_ASCENDING
                                      : ICON_COLUMN_DESCENDING,
                            columnBO.getName(), columnBO));
                }
            } else {
                // On other databases the column goes to the end, and the user sets its position
                // with the move buttons.
                _selectedColumnsList.addItem(new SQLAnyIconTextUserData(
                        ascending ? ICON_COLUMN_ASCENDING
                                  : ICON_COLUMN_DESCENDING,
                        columnBO.getName(), columnBO));
            }
        }

        /**
         * Removes selected columns from the selected list.
         */
        private void _removeColumns() {
            int[] indices = _selectedColumnsList.getSelectedIndices();
            // Removes from the highest index down, so each removal leaves the indices still to be
            // removed unchanged. With {1,3}, removing 1 first would shift the old item 3 to index
            // 2.
            for (int i = indices.length - 1; i >= 0; --i) {
                _selectedColumnsList.removeItem(indices[i]);
            }
            enableComponents();
        }

        /**
         * Toggles the column orders of the selected columns in the selected
         * index.
         */
        private void _toggleColumnOrders() {
            int[] selectedIndices = _selectedColumnsList.getSelectedIndices();
            for (int i : selectedIndices) {
                Icon icon = _selectedColumnsList.getIconAt(i);
                // Anything that is not the ascending icon is treated as descending and flips to
                // ascending. No enableComponents call follows, because the toggle does not change
                // selection or item count.
                boolean ascending = (icon == ICON_COLUMN_ASCENDING);
                _selectedColumnsList.setIconAt(i, ascending ? ICON_COLUMN_DESCENDING
                        : ICON_COLUMN_ASCENDING);
            }
        }

        /**
         * Moves the selected columns up or down.
         * 
         * @param   up
         *          true to move the select columns up in the selected list;
         *          false otherwise
         */
        private void _moveColumns(boolean up) {
            int[] selectedIndices =
                    _selectedColumnsList.getSelectedIndices();
            int length = selectedIndices.length;
            int listCount = _selectedColumnsList.getItemCount();
            // The whole block stays put if any selected item already touches the edge it would
            // move toward, so the gaps inside the selection never close. With 4 items and
            // selection {0,2}, moving up does nothing.
            if (length == 0
                    || (up && selectedIndices[0] == 0)
                    || (!up && selectedIndices[length - 1] == listCount - 1)) {
                return;
            }

            // need to change the selection manually after the move

            _isProcessingListSelectionEvent = true;
            if (up) {
                // Moving up starts from the top for the same reason. Selection {1,2} moves item 1
                // to 0, then item 2 to 1, and the selection becomes {0,1}.
                for (int i = 0, n = selectedIndices.length; i < n; ++i) {
                    int selectedIndex = selectedIndices[i];
                    _selectedColumnsList.moveItem(selectedIndex, selectedIndex - 1);
                    selectedIndices[i]--;
                }
            } else {
                // Moving down starts from the bottom, so each item moves into a slot no selected
                // item still needs. If it started at the top, selection {1,2} would move item 1 to
                // 2, then move that same item on to 3.
                for (int i = selectedIndices.length - 1; i >= 0; --i) {
                    int selectedIndex = selectedIndices[i];
                    _selectedColumnsList.moveItem(selectedIndex, selectedIndex + 1);
                    selectedIndices[i]++;
                }
            }

            _selectedColumnsList.selectItems(selectedIndices);
            _isProcessingListSelectionEvent = false;
            enableComponents();
        }

        /**
         * Deploys the columns page.
         * 
         * @return  true
         */
        public boolean deploy() {
            // Builds a new column list from the current list contents on every deploy. List
            // position becomes the sequence, 0 to n-1, and the direction comes from the icon.
            // Going Back and Next again therefore rebuilds the columns from scratch.
            int itemCount = _selectedColumnsList.getItemCount();

            ArrayList indexColumns = new ArrayList(itemCount);
            for (int i = 0; i < itemCount; ++i) {
                SQLAnyIconTextUserData iconTextUserData = (SQLAnyIconTextUserData)
                        _selectedColumnsList.getValueAt(i);

                IndexColumn indexColumn =
                        new IndexColumn(_database, _index);

                indexColumn.setName(iconTextUserData.text);
                indexColumn.setSequence((short) i);
                // Direction is read from the icon identity. Any icon other than the ascending one
                // becomes descending, so only the shared icon constants should be set on this
                // list.
                indexColumn.setAscending(
                        iconTextUserData.icon == ICON_COLUMN_ASCENDING);

                indexColumns.add(indexColumn);
            }

            _index.setColumns(indexColumns);

            return true;
        }

        /**
         * Frees up resources used by this dialog.
         */
        @Override
        public void releaseResources() {
            // Must unregister exactly the keystrokes and listeners registered in _init, under the
            // same legacy condition.
            _availableColumnsList.removeListSelectionListener(this);
            _availableColumnsList.removeMouseListener(this);
            _availableColumnsList.unregisterKeyboardAction(
                    KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));

            _detailsButton.removeActionListener(this);

            _addAscendingButton.removeActionListener(this);
            _removeButton.removeActionListener(this);

            _selectedColumnsList.removeListSelectionListener(this);
            _selectedColumnsList.removeMouseListener(this);
            _selectedColumnsList.unregisterKeyboardAction(
                    KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));

            // ordering actions are only registered for non-legacy databases

            if (!_isLegacy) {
                _availableColumnsList.unregisterKeyboardAction(KeyStroke
                        .getKeyStroke(KeyEvent.VK_INSERT, InputEvent.SHIFT_MASK));

                _addDescendingButton.removeActionListener(this);

                _selectedColumnsList.unregisterKeyboardAction(KeyStroke
                        .getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_MASK));
                _selectedColumnsList.unregisterKeyboardAction(KeyStroke
                        .getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_MASK));

                _moveUpButton.removeActionListener(this);
                _moveDownButton.removeActionListener(this);
            }

            _availableColumnsList.destroy();
            _selectedColumnsList.destroy();

            super.releaseResources();
        }

        // Start: javax.swing.event.ListSelectionListener implementation

        /**
         * @see javax.swing.event.ListSelectionListener#valueChanged(
         *     javax.swing.event.ListSelectionEvent)
         */
        public void valueChanged(ListSelectionEvent e) {
            if (_isProcessingListSelectionEvent) {
                return;
            }
            enableComponents();
        }

        // End: javax.swing.event.ListSelectionListener implementation

        // Start: java.awt.event.MouseListener implementation

        /**
         * @see java.awt.event.MouseListener#mouseClicked(
         *     java.awt.event.MouseEvent)
         */
        public void mouseClicked(MouseEvent e) {
            Object source = e.getSource();
            int clickCount = e.getClickCount();
            // A shift double-click adds descending, and legacy databases always add ascending. A
            // double-click on the selected list flips order only on non-legacy databases.
            if (source == _availableColumnsList && clickCount > 1) {
                // Legacy databases always add columns in ascending order.

                _addColumns(_isLegacy ? true : !e.isShiftDown());
            } else if (source == _selectedColumnsList && clickCount > 1
                    && !_isLegacy) {
                _toggleColumnOrders();
            }
        }

        /**
         * @see java.awt.event.MouseListener#mouseEntered(
         *     java.awt.event.MouseEvent)
         */
        public void mouseEntered(MouseEvent e) {}

        /**
         * @see java.awt.event.MouseListener#mouseExited(
         *     java.awt.event.MouseEvent)
         */
        public void mouseExited(MouseEvent e) {}

        /**
         * @see java.awt.event.MouseListener#mousePressed(
         *     java.awt.event.MouseEvent)
         */
        public void mousePressed(MouseEvent e) {}

        /**
         * @see java.awt.event.MouseListener#mouseReleased(
         *     java.awt.event.MouseEvent)
         */
        public void mouseReleased(MouseEvent e) {}

        // End: java.awt.event.MouseListener implementation

        // Start: ActionListener implementation

        /**
         * @see java.awt.event.ActionListener#actionPerformed(
         *     java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            String command = e.getActionCommand();

            // Keyboard actions arrive with the list as the source, so the command string tells add
            // ascending from add descending. The buttons are told apart by source alone, so the
            // ACTN values only need to be distinct.
            if (source == _availableColumnsList) {
                if (command != null) {
                    if (command.equals(ACTN_ADD_ASC)) {
                        _addColumns(true);
                    } else if (command.equals(ACTN_ADD_DESC)) {
                        _addColumns(false);
                    }
                }
            } else if (source == _detailsButton) {
                _showColumnDetails();
            } else if (source == _addAscendingButton) {
                _addColumns(true);
            } else if (source == _addDescendingButton) {
                _addColumns(false);
            } else if (source == _removeButton) {
                _removeColumns();
            } else if (source == _selectedColumnsList) {
                if (command != null) {
                    if (command.equals(ACTN_REMOVE)) {
                        _removeColumns();
                    } else if (command.equals(ACTN_MOVE_UP)) {
                        _moveColumns(true);
                    } else if (command.equals(ACTN_MOVE_DOWN)) {
                        _moveColumns(false);
                    }
                }
            } else if (source == _moveUpButton) {
                _moveColumns(true);
            } else if (source == _moveDownButton) {
                _moveColumns(false);
            }
        }

        // End: ActionListener implementation

    }

    /**
     * The third page in the Create Unique Constraint wizard, which sets the
     * clustered option.
     */
    private class UniqueConstraintWizClusteredPage
            extends SQLAnyBaseWizardPageController {

        /**
         * The clustered description text label.
         */
        private SybMultiLineLabel _clusteredTextMultiLineLabel;

        /**
         * The clustered checkbox.
         */
        private SybCheckBox _clusteredCheckBox;

        /**
         * The note text label.
         */
        private SybMultiLineLabel _noteTextMultiLineLabel;

        /**
         * Constructor.
         *
         * @param dialogSupport
         *        the SCDialogSupport in use by this SCDialogController
         */
        private UniqueConstraintWizClusteredPage(
                SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_UNIQUE_WIZ,
                    Support.getString("UNIQUE_WIZ_WIZT_CLUSTERED"),
                    Support.getString("UNIQUE_WIZ_WIZD_CLUSTERED"),
                    16777312);

            _clusteredTextMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("UNIQUE_WIZ_SENT_CLUSTERED"));

            _clusteredCheckBox = new SybCheckBox(
                    Support.getString("UNIQUE_WIZ_CHKB_CLUSTERED"));

            _noteTextMultiLineLabel = new SybMultiLineLabel();

            _panel.add(_clusteredTextMultiLineLabel, 0, 0, 0, 1, 1D, 0D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS);
            _panel.add(_clusteredCheckBox, 0, 1, 0, 1, 0D, 0D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS);
            _panel.add(_noteTextMultiLineLabel, 0, 2, 0, 1, 1D, 0D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS);
            _panel.add(Box.createGlue(), 0, 3, 0, 1, 1D, 1D,
                    GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE);

            _init();
        }

        /**
         * Initializes the clustered page.
         */
        private void _init() {
            // There are three cases. Clustering unsupported shows a note, a table already
            // clustered shows a different note, and otherwise the note is hidden.
            if (_isClusteringAvailable) {
                if (_hasClusteredIndex) {
                    _noteTextMultiLineLabel.setText(Support.getString(
                        "UNIQUE_WIZ_NOTE_TABLE_ALREADY_CLUSTERED"));
                } else {
                    _noteTextMultiLineLabel.setVisible(false);
                }
            } else {
                _noteTextMultiLineLabel.setText(Support.getString(
                        "UNIQUE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED"));
            }
        }

        /**
         * Enables or disables the components of the clustered page.
         */
        @Override
        public void enableComponents() {
            _clusteredTextMultiLineLabel.setEnabled(_isClusteringAvailable);
            // The checkbox can be used only when clustering is available and the table has no
            // clustered index yet.
            _clusteredCheckBox.setEnabled(_isClusteringAvailable
                    && !_hasClusteredIndex);
        }

        /**
         * Deploys the clustered page.
         * 
         * @return  true
         */
        public boolean deploy() {
            // The checkbox state is written even while it is disabled.
            _index.setClustered(_clusteredCheckBox.isSelected());

            return true;
        }

    }

    /**
     * The fourth page in the Create Unique Constraint wizard, which sets the
     * comment.
     */
    private class UniqueConstraintWizCommentPage
            extends SQLAnyBaseWizardPageController {

        /**
         * The comment text area.
         */
        private SQLAnyTextArea _commentTextArea;

        /**
         * The comment text label.
         */
        private SybLabel _commentTextLabel;

        /**
         * The finish text label.
         */
        private SybLabel _finishTextLabel;

        /**
         * Constructor.
         *
         * @param dialogSupport
         *        the SCDialogSupport in use by this SCDialogController
         */
        private UniqueConstraintWizCommentPage(
                SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_UNIQUE_WIZ,
                    Support.getString("UNIQUE_WIZ_WIZT_COMMENT"),
                    Support.getString("UNIQUE_WIZ_WIZD_COMMENT"),
                    16777280);

            _commentTextArea = new SQLAnyTextArea();
            _commentTextArea.getScrollPane().setPreferredSize(
                    new Dimension(500, 100));

            _commentTextLabel = new SybLabel(
                    Support.getString("UNIQUE_WIZ_SNTM_COMMENT"));
            _commentTextLabel.setLabelFor(_commentTextArea);

            _panel.add(_commentTextLabel, 0, 0, 0, 1, 0D, 0D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS);
            _panel.add(_commentTextArea.getScrollPane(), 0, 1, 0, 1, 1D, 1D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS);
            _finishTextLabel = new SybLabel(
                    Support.getString("UNIQUE_WIZ_SENT_FINISH"));

            _panel.add(_finishTextLabel, 0, 2, 0, 1, 0D, 0D,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_WIZARD_FINISH);
        }

        /**
         * Deploys the comment page.
         * 
         * @return  true
         */
        public boolean deploy() {
            // The comment text is stored as entered.
            _index.setComment(_commentTextArea.getText());

            return true;
        }

    }

}
