/*
 * Runs a modal wizard of six pages that collects the settings for a new foreign key on one table
 * and then creates it in the database. The outer class holds state that all pages share: the Index
 * being built, the foreign table and a snapshot of its columns, the primary table and its keys
 * chosen on the first page, and flags that one page's verify sets and later pages read. The table
 * page's verify must run before the references page refreshes, because it fills _primaryTableBO,
 * _primaryTablePrimaryKeyBO and _primaryTableUniqueConstraintBOs. The references page's verify
 * derives _allowsNullRequirement, _canSetNull, _canSetDefault and _addColumnCount, which the
 * unique and referential integrity pages read. Pages copy their settings onto _index in verify or
 * deploy, and the outer deploy creates the index and reloads the affected business-object sets.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.Index;
import com.sybase.asa.IndexColumn;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyIconable;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPropertyData;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTable;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableChangeEvent;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableChangeListener;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Foreign Key Wizard.
 */
class ForeignKeyWizard extends SQLAnyBaseWizardDialogController
{
    //--------------------------------------------------------------------------
    // Constants
    //--------------------------------------------------------------------------

    private static final Icon       ICON_FKEY_WIZ           = SQLAnyImageLoader.getImageIcon("fkeywiz", 1005);
    /**
     * Marks the placeholder combo entry that stands for a foreign column not yet in the table; the
     * other icons decorate the order entries and the move buttons.
     */
    private static final ImageIcon  ICON_NEW_COLUMN         = SQLAnyImageLoader.getImageIcon("newcolumn", 1001);
    private static final ImageIcon  ICON_COLUMN_ASCENDING   = SQLAnyImageLoader.getImageIcon("columnascending", 1001);
    private static final ImageIcon  ICON_COLUMN_DESCENDING  = SQLAnyImageLoader.getImageIcon("columndescending", 1001);
    private static final ImageIcon  ICON_MOVE_UP            = SQLAnyImageLoader.getImageIcon("moveup", 1001);
    private static final ImageIcon  ICON_MOVE_DOWN          = SQLAnyImageLoader.getImageIcon("movedown", 1001);

    /**
     * The Boolean user data is what the references page's deploy reads to set IndexColumn
     * ascending, so these entries must keep a Boolean payload.
     */
    private static final SQLAnyIconTextUserData
                                    ORDER_ASCENDING         = new SQLAnyIconTextUserData(ICON_COLUMN_ASCENDING, Support.getString("TBLC_ASCENDING"), Boolean.TRUE);
    private static final SQLAnyIconTextUserData
                                    ORDER_DESCENDING        = new SQLAnyIconTextUserData(ICON_COLUMN_DESCENDING, Support.getString("TBLC_DESCENDING"), Boolean.FALSE);

    /**
     * Action commands registered for Alt+Up and Alt+Down on the columns table; actionPerformed
     * compares against them to tell the two keystrokes apart.
     */
    private static final String     ACTN_MOVE_UP            = "0";      // NOI18N
    private static final String     ACTN_MOVE_DOWN          = "1";      // NOI18N

    /**
     * Values stored in _allowsNullRequirement and switched on by the unique page's refresh.
     */
    private static final byte       TRISTATE_TRUE           = 1;
    private static final byte       TRISTATE_FALSE          = 0;
    private static final byte       TRISTATE_UNDEFINED      = -1;

    /**
     * Serves both as the label of the placeholder entry in each foreign column combo and as the
     * text that the references page's deploy compares against to find rows mapped to a new column.
     */
    private static String           STR_ADD_COLUMN          = Support.getString("FKEY_WIZ_CMBO_ADD_COLUMN");


    //--------------------------------------------------------------------------
    // Members
    //--------------------------------------------------------------------------

    private IndexSetBO              _indexSetBO;

    /**
     * The table the foreign key is added to; its columns are the candidates offered for each
     * referenced column.
     */
    private TableBO                 _foreignTableBO;
    private Table                   _foreignTable;

    /**
     * Kept so deploy can refresh the database's system trigger set after creating a key with a
     * referential action.
     */
    private DatabaseBO              _databaseBO;
    private Database                _database;

    /**
     * The foreign key under construction: created in the constructor, filled by the pages, and
     * written to the database in deploy.
     */
    private Index                   _index;
    /**
     * On legacy databases column order is fixed at ascending, the move controls are never wired,
     * and the match type is written as 0.
     */
    private boolean                 _isLegacy;
    /**
     * Both flags are computed once in the constructor; _hasClusteredIndex is only looked up when
     * clustering is available and is false otherwise.
     */
    private boolean                 _isClusteringAvailable;
    private boolean                 _hasClusteredIndex;

    /**
     * Snapshot of the foreign table's columns taken once at construction, so the references page
     * can scan it by position each time it rebuilds.
     */
    private ArrayList<ColumnBO>     _foreignTableColumnBOs;

    /**
     * Set together only by the table page's verify once a key was found; the primary key may be
     * null when the table has only unique constraints, and the list may be empty when it has only
     * a primary key.
     */
    private TableBO                 _primaryTableBO;
    private IndexSubBO              _primaryTablePrimaryKeyBO;
    private ArrayList<IndexSubBO>   _primaryTableUniqueConstraintBOs;

    // Allows nulls requirement, one of:
    //  TRISTATE_FALSE:     must be FALSE
    //  TRISTATE_TRUE:      must be TRUE
    //  TRISTATE_UNDEFINED: left to the user
    private byte                    _allowsNullRequirement;

    /**
     * True only when every mapped row points at an existing column that meets the condition; a row
     * mapped to a new column counts toward the row total but not toward either tally, so any such
     * row makes both false.
     */
    private boolean                 _canSetNull;
    private boolean                 _canSetDefault;

    /**
     * Number of rows mapped to the add-column placeholder, recorded by the references page's
     * verify; deploy refreshes the foreign table when it is above zero.
     */
    private int                     _addColumnCount;

    /**
     * Typed references kept so other pages can mark these three pages with setRefresh when an
     * earlier choice changes.
     */
    private ForeignKeyWizReferencesPage             _referencesPage;
    private ForeignKeyWizUniquePage                 _uniquePage;
    private ForeignKeyWizReferentialIntegrityPage   _referentialIntegrityPage;


    //--------------------------------------------------------------------------
    // Static methods
    //--------------------------------------------------------------------------

    /**
     * Shows the dialog.
     *
     * @param window            The <code>Window</code> on which to show
     *                          the dialog.
     *
     * @param indexSetSubBO     The <code>IndexSubSetBO</code> to which the
     *                          foreign key will be added.
     *
     * @return                  <code>true</code> if no error and the OK button
     *                          was pressed and the dialog rendered; <code>
     *                          false</code> otherwise.
     */
    static boolean showDialog(final Window window, final IndexSubSetBO indexSetSubBO)
    {
        // The dialog support object is created first because the wizard constructor needs it to
        // build its pages.
        final SCDialogSupport dialogSupport = Support.createDialogSupport(window);

        // Building the wizard can throw while the table page loads the database's tables; in that
        // case the error is reported and nothing is rendered.
        try
        {
            dialogSupport.setDialogController(new ForeignKeyWizard(dialogSupport, indexSetSubBO));
        }
        catch (SQLAnyException e)
        {
            Support.handleSQLAnyException(window, e);
            return false;
        }

        // The dialog is configured only after the controller is set successfully.
        dialogSupport.setTitle(Support.getString("FKEY_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        // The result of render is passed back unchanged to the caller.
        return dialogSupport.render();
    }


    /**
     * Constructor.
     *
     * @param dialogSupport     An <code>SCDialogSupport</code> object used to
     *                          to display this dialog.
     *
     * @param indexSetSubBO     The <code>IndexSubSetBO</code> to which the
     *                          foreign key will be added.
     */
    private ForeignKeyWizard(final SCDialogSupport dialogSupport, final IndexSubSetBO indexSetSubBO)
        throws SQLAnyException
    {
        // Six page slots, filled at the end of the constructor once the shared state the pages
        // read has been set.
        super(dialogSupport, new SCPageController[6]);

        // Initialize the members.
        _indexSetBO = indexSetSubBO.getIndexSetBO();

        // The foreign table comes from the sub-set the caller passed in, while the database is
        // reached through the index set.
        _foreignTableBO = indexSetSubBO.getTableBO();
        _foreignTable = _foreignTableBO.getTable();

        _databaseBO = _indexSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();

        // The new index is bound to the foreign table's name and owner; the unique code set here
        // is replaced by the unique page's deploy with 1 or 4.
        _index = new Index(_database);
        _index.setObjectName(_foreignTable.getName());
        _index.setObjectOwner(_foreignTable.getOwner());
        _index.setCategory((byte)2);
        _index.setUnique((byte)4);

        // The result of isClusteringAvailable is stored and tested in the same expression, so the
        // clustered-index lookup only happens when clustering is available.
        _isLegacy = _database.isLegacy();
        if ((_isClusteringAvailable = _database.isClusteringAvailable()))
            _hasClusteredIndex = _foreignTableBO.findClusteredIndex() != null;
        else
            _hasClusteredIndex = false;

        // Copies the foreign table's column items out of their raw iterator so later scans do not
        // have to reload them.
        _foreignTableColumnBOs = new ArrayList<ColumnBO>();
        for (final Iterator iterator = _foreignTableBO.getItems(2); iterator.hasNext(); )
        {
            // The iterator is raw, so each item is cast to ColumnBO.
            final ColumnBO columnBO = (ColumnBO)iterator.next();
            _foreignTableColumnBOs.add(columnBO);
        }

        // Create the wizard pages.
        _pageControllers[0] = new ForeignKeyWizTablePage(dialogSupport);
        // Each chained assignment stores the page in the slot array and also keeps a typed
        // reference for setRefresh calls.
        _pageControllers[1] = _referencesPage = new ForeignKeyWizReferencesPage(dialogSupport);
        _pageControllers[2] = _uniquePage = new ForeignKeyWizUniquePage(dialogSupport);
        _pageControllers[3] = _referentialIntegrityPage = new ForeignKeyWizReferentialIntegrityPage(dialogSupport);
        _pageControllers[4] = new ForeignKeyWizClusteredPage(dialogSupport);
        _pageControllers[5] = new ForeignKeyWizCommentPage(dialogSupport);
    }


    //--------------------------------------------------------------------------
    // Overridden baseclass methods
    //--------------------------------------------------------------------------


    public boolean deploy()
    {
        try
        {
            // The index is created before it is added to the business-object sets; if create
            // throws, nothing is added, the error is shown and false is returned.
            _index.create();
            _indexSetBO.addToAll(_index);

            // When any row used the add-column placeholder, the foreign table business object is
            // refreshed so its column items are reloaded after the create.
            if (_addColumnCount > 0)
                _foreignTableBO.refresh();

            // Codes 1 to 3 are the cascade, set null and set default choices of the referential
            // integrity page; when either action is one of them, the system trigger set is
            // refreshed.
            if (_index.getUpdateAction() != 0 || _index.getDeleteAction() != 0)
                _databaseBO.getSystemTriggerSetBO().refresh();

            return true;
        }
        catch (SAException e)
        {
            Support.showSAException(getJDialog(), e, Support.getString("FKEY_ERRM_CREATE_FAILED"));
        }

        return false;
    }


    /**
     * Clears the shared references before delegating to the base class, so later access through
     * these fields fails instead of reaching released objects.
     */
    public void releaseResources()
    {
        _indexSetBO = null;

        _foreignTableBO = null;
        _foreignTable = null;

        _databaseBO = null;
        _database = null;

        _index = null;

        _foreignTableColumnBOs = null;

        _primaryTableBO = null;
        _primaryTablePrimaryKeyBO = null;
        _primaryTableUniqueConstraintBOs = null;

        _referencesPage = null;
        _uniquePage = null;
        _referentialIntegrityPage = null;

        super.releaseResources();
    }


    //--------------------------------------------------------------------------
    //  Inner classes
    //--------------------------------------------------------------------------

    /**
     * A wizard page.
     */
    private class ForeignKeyWizTablePage extends SQLAnyBaseWizardPageController implements ListSelectionListener, DocumentListener
    {
        //----------------------------------------------------------------------
        // Members
        //----------------------------------------------------------------------

        private boolean                 _isAutomaticallyUpdatingName;
        /**
         * Becomes true once the user types non-empty text into the name field, which stops
         * _updateForeignKeyName from overwriting it; _isAutomaticallyUpdatingName keeps
         * programmatic setText calls from counting as typing.
         */
        private boolean                 _isNameOverridden;

        // GUI
        private SybMultiLineLabel       _introTextMultiLineLabel;
        /**
         * GUI components of the table page.
         */
        private SybLabel                _primaryTableTextLabel;
        private SQLAnyTable             _primaryTableTable;
        private SybLabel                _nameTextLabel;
        private SQLAnyTextField         _nameTextField;


        //----------------------------------------------------------------------
        // Constructors
        //----------------------------------------------------------------------

        /**
         * Constructor.
         *
         * @param dialogSupport     An <code>SCDialogSupport</code> object used
         *                          to display parent dialog.
         */
        private ForeignKeyWizTablePage(final SCDialogSupport dialogSupport) throws SQLAnyException
        {
            // Header icon, title and description shared by the wizard's pages.
            super(dialogSupport, ICON_FKEY_WIZ, Support.getString("FKEY_WIZ_WIZT_TABLE"), Support.getString("FKEY_WIZ_WIZD_TABLE"));

            // Create the components.
            _introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_INTRO"));

            // Lay out the components.
            _panel.add(_introTextMultiLineLabel,
                0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            // Two-column list of candidate primary tables; the name cell also carries the TableBO
            // as user data so verify can get the business object back from the selected row.
            _primaryTableTable = new SQLAnyTable(
            new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(   Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP"))
            });

            // Single selection, so getSelectedRow identifies exactly one primary table.
            _primaryTableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _primaryTableTable.getScrollPane().setPreferredSize(new Dimension(600, 200));

            _primaryTableTextLabel = new SybLabel(Support.getString("FKEY_WIZ_QUEM_TABLE"));
            _primaryTableTextLabel.setLabelFor(_primaryTableTable);

            _panel.add(_primaryTableTextLabel,
                0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_primaryTableTable.getScrollPane(),
                0, 2, 0, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

            _nameTextField = new SQLAnyTextField();
            _nameTextField.setPreferredWidth(600);

            _nameTextLabel = new SybLabel(Support.getString("FKEY_WIZ_QUEM_NAME"));
            _nameTextLabel.setLabelFor(_nameTextField);

            _panel.add(_nameTextLabel,
                0, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_nameTextField,
                0, 4, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            // Setup component listeners, etc.
            _init();
        }


        /**
         * Fills the table list from the database's table set, then registers the selection and
         * document listeners once the rows are in place.
         */
        private void _init() throws SQLAnyException
        {
            for (Iterator iterator = _databaseBO.getTableSetBO().getItems(1); iterator.hasNext(); )
            {
                final TableBO tableBO = (TableBO)iterator.next();
                final Table table = tableBO.getTable();
                // Proxy tables are skipped, so they can never be chosen as the primary table.
                if (table.isProxy())
                    continue;

                // Row layout: column 0 holds the icon, the name and the TableBO, and column 1
                // holds the owner.
                final Object[] rowData = new Object[2];
                rowData[0] = new SQLAnyIconTextUserData(tableBO.getImage(), table.getName(), tableBO);
                rowData[1] = table.getOwner();
                _primaryTableTable.addRow(rowData);
            }

            _primaryTableTable.addListSelectionListener(this);
            _nameTextField.getDocument().addDocumentListener(this);
        }


        /**
         * @see SCPageController#enableComponents
         */
        public void enableComponents()
        {
            // Proceeding requires both a selected table and a name that is not blank after
            // trimming; a name of only spaces keeps the buttons disabled.
            setProceedButtonsEnabled(_primaryTableTable.getSelectedRow() != -1 && _nameTextField.getText().trim().length() > 0);
        }


        /**
         * Copies the selected table's name into the name field unless the user has overridden it;
         * the flag set around setText makes the document events it fires skip the override check.
         */
        private void _updateForeignKeyName()
        {
            if (_isNameOverridden)
                return;

            _isAutomaticallyUpdatingName = true;

            final int selectedRow;
            // With no selection the field is cleared, which also disables proceeding.
            if ((selectedRow = _primaryTableTable.getSelectedRow()) != -1)
                _nameTextField.setText(_primaryTableTable.getTextAt(selectedRow, 0));
            else
                _nameTextField.setText(""); // NOI18N

            _isAutomaticallyUpdatingName = false;
        }


        /**
         * @see SCWizardPageController#verify
         */
        public boolean verify()
        {
            // Relies on a row being selected, which enableComponents requires before the proceed
            // buttons are enabled.
            final int selectedRow = _primaryTableTable.getSelectedRow();
            final TableBO primaryTableBO = (TableBO)_primaryTableTable.getUserDataAt(selectedRow, 0);
            final Table table = primaryTableBO.getTable();
            boolean keyFound = false;
            IndexSubBO primaryKeyBO = null;
            final ArrayList uniqueConstraintBOs = new ArrayList();

            // The name is trimmed here, so the stored constraint and index names never carry
            // leading or trailing spaces.
            final String newName = _nameTextField.getText().trim();

            try
            {
                Object o;
                // Scans the primary table's constraints: type 10 entries are recorded as the
                // primary key (if several appear, the last one wins) and type 30 entries are
                // collected as unique constraints; all other entries, and any item that is not an
                // IndexSubBO, are ignored.
                for (Iterator iterator = primaryTableBO.getConstraintSetBO().getItems(5); iterator.hasNext(); )
                {
                    o = iterator.next();
                    if (!(o instanceof IndexSubBO))
                        continue;
                    final IndexSubBO otherIndexSubBO = (IndexSubBO)o;
                    final int indexType = otherIndexSubBO.getIndexBO().getIndex().getIndexType();
                    if (indexType == 10)
                    {
                        keyFound = true;
                        primaryKeyBO = otherIndexSubBO;
                    }
                    else if (indexType == 30)
                    {
                        keyFound = true;
                        uniqueConstraintBOs.add(otherIndexSubBO);
                    }
                }

                // Without any primary key or unique constraint there is nothing to reference, so
                // the page refuses to advance and returns focus to the table list.
                if (!keyFound)
                {
                    Support.showError(getJDialog(), Support.getString("FKEY_ERRM_NO_PKEY_OR_UNIQUE_CONSTRAINTS"));
                    _primaryTableTable.requestFocusInWindow();
                    return false;
                }

                // The shared fields are published once a key is found, before the name checks, so
                // a later name failure still leaves them pointing at the newly chosen table.
                _primaryTableBO = primaryTableBO;
                _primaryTablePrimaryKeyBO = primaryKeyBO;
                _primaryTableUniqueConstraintBOs = uniqueConstraintBOs;

                // Ensure constraint name doesn't exists within this table.
                String constraintName;
                // The new name must differ from every constraint name on the foreign table;
                // entries that are not IndexSubBO are treated as check constraints, and the
                // comparison is an exact, case-sensitive equals.
                for (Iterator iterator = _foreignTableBO.getConstraintSetBO().getItems(-1); iterator.hasNext(); )
                {
                    o = iterator.next();
                    if (o instanceof IndexSubBO)
                    {
                        final IndexSubBO otherIndexSubBO = (IndexSubBO)o;
                        constraintName = otherIndexSubBO.getIndexBO().getIndex().getConstraintName();
                    }
                    else
                    {
                        constraintName = ((CheckConstraintBO)o).getCheckConstraint().getName();
                    }

                    if (newName.equals(constraintName))
                    {
                        Support.showError(getJDialog(), Support.getString("INDEX_ERRM_CONSTRAINT_NAME_EXISTS"));
                        _nameTextField.requestFocusInWindow();
                        return false;
                    }
                }

                // Ensure index name doesn't exists within this table.
                Index index;
                // Index names clash only when Index.isSameNamespace puts the existing index in the
                // same namespace as the new one.
                for (Iterator iterator = _foreignTableBO.getIndexSetBO().getItems(-1); iterator.hasNext(); )
                {
                    index = ((IndexSubBO)iterator.next()).getIndexBO().getIndex();
                    if (Index.isSameNamespace(_index, index) && newName.equals(index.getIndexName()))
                    {
                        Support.showError(getJDialog(), Support.getString("INDEX_ERRM_UNIQUE_CONSTRAINT_OR_INDEX_NAME_EXISTS"));
                        _nameTextField.requestFocusInWindow();
                        return false;
                    }
                }
            }
            catch (SQLAnyException e)
            {
                // Any failure while loading constraints or indexes is reported and keeps the
                // wizard on this page.
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }

            // The same name is used both as the constraint name and as the index name, and the
            // primary table is recorded by name and owner rather than by business object.
            _index.setConstraintName(newName);
            _index.setIndexName(newName);
            _index.setPrimaryTableName(table.getName());
            _index.setPrimaryTableOwner(table.getOwner());

            return true;
        }


        /**
         * @see SCPageController#releaseResources
         */
        public void releaseResources()
        {
            // Listeners are detached before the table is destroyed, so no events reach the page
            // while it is being torn down.
            _primaryTableTable.removeListSelectionListener(this);
            _nameTextField.getDocument().removeDocumentListener(this);
            _primaryTableTable.destroy();
            super.releaseResources();
        }


        /**
         * @see ListSelectionListener#valueChanged
         */
        public void valueChanged(final ListSelectionEvent event)
        {
            // A new primary table changes the keys and columns the later pages show, so all three
            // dependent pages are flagged with setRefresh and the default name is updated.
            _updateForeignKeyName();
            _referencesPage.setRefresh();
            _uniquePage.setRefresh();
            _referentialIntegrityPage.setRefresh();
            enableComponents();
        }


        /**
         * @see DocumentListener#changedUpdate
         */
        public void changedUpdate(final DocumentEvent event)
        {
            _handleDocumentEvent();
        }


        /**
         * @see DocumentListener#insertUpdate
         */
        public void insertUpdate(final DocumentEvent event)
        {
            _handleDocumentEvent();
        }


        /**
         * @see DocumentListener#removeUpdate
         */
        public void removeUpdate(final DocumentEvent event)
        {
            _handleDocumentEvent();
        }


        /**
         * Typing non-empty text marks the name as user-chosen; clearing the field removes the
         * override, so the next table selection fills in a name again. For example, typing fk1
         * sets the override, and erasing it back to empty clears it.
         */
        private void _handleDocumentEvent()
        {
            if (!_isAutomaticallyUpdatingName)
                _isNameOverridden = _nameTextField.getText().length() > 0;

            enableComponents();
        }
    }


    /**
     * Lets the user reference either the primary key or one of the unique constraints of the
     * primary table, pair each referenced column with a foreign column of the same display data
     * type (or a new one), set each column's order, and reorder the rows.
     */
    private class ForeignKeyWizReferencesPage extends SQLAnyBaseWizardPageController implements ItemListener, ListSelectionListener, ActionListener, SQLAnyPropertyTableChangeListener
    {
        //----------------------------------------------------------------------
        // Members
        //----------------------------------------------------------------------

        private boolean                 _isProcessingItemEvent;
        /**
         * _isProcessingItemEvent silences itemStateChanged while refresh rebuilds the combo;
         * _isProcessingListSelectionEvent silences valueChanged while _moveColumns moves and
         * reselects rows.
         */
        private boolean                 _isProcessingListSelectionEvent;

        // GUI
        private SybMultiLineLabel       _referencesTextMultiLineLabel;

        private SybRadioButton          _primaryKeyRadioButton;
        private SybRadioButton          _uniqueConstraintRadioButton;
        private SQLAnyComboBox          _uniqueConstraintComboBox;

        private SQLAnyPropertyTable     _columnsPropertyTable;
        private SybMultiLineLabel       _columnsTextMultiLineLabel;

        private SybButton               _moveUpButton;
        private SybButton               _moveDownButton;


        //----------------------------------------------------------------------
        // Constructors
        //----------------------------------------------------------------------

        /**
         * Constructor.
         *
         * @param dialogSupport     An <code>SCDialogSupport</code> object used
         *                          to display parent dialog.
         */
        private ForeignKeyWizReferencesPage(final SCDialogSupport dialogSupport)
        {
            // Same header as the table page plus a flags value passed through to the base class.
            super(dialogSupport, ICON_FKEY_WIZ, Support.getString("FKEY_WIZ_WIZT_REFERENCES"), Support.getString("FKEY_WIZ_WIZD_REFERENCES"), 16777312);

            // Create the components.
            _referencesTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_QUES_REFERENCES"));

            // Lay out the components.
            _panel.add(_referencesTextMultiLineLabel,
                0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            _primaryKeyRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADB_PRIMARY_KEY"));
            _uniqueConstraintRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADC_UNIQUE_CONSTRAINT"));
            _uniqueConstraintComboBox = new SQLAnyComboBox();
            // Grouping makes the two radio buttons mutually exclusive, so exactly one of primary
            // key or unique constraint is the source once refresh selects one.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _primaryKeyRadioButton, _uniqueConstraintRadioButton });

            _panel.add(_primaryKeyRadioButton,
                0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_uniqueConstraintRadioButton,
                0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            _panel.add(_uniqueConstraintComboBox,
                1, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            // Column 0 holds a ForeignColumnPropertyData with the chosen foreign column, column 1
            // the order, and column 2 the primary column's name; verify and deploy read the cells
            // by these indices.
            _columnsPropertyTable = new SQLAnyPropertyTable(
            new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_FOREIGN_COLUMN"), Support.getString("TBLH_FOREIGN_COLUMN_TTIP")),
                new SQLAnyTableColumnInfo(      Support.getString("TBLH_ORDER"), Support.getString("TBLH_ORDER_TTIP")),
                new SQLAnyTableColumnInfo(  Support.getString("TBLH_PRIMARY_COLUMN"), Support.getString("TBLH_PRIMARY_COLUMN_TTIP"))
            });
            // Column 1 is sized to fit the wider of the two order entries.
            _columnsPropertyTable.setColumnWidthToFit(
                1,
                new SQLAnyIconTextUserData[]
                {
                    ORDER_ASCENDING,
                    ORDER_DESCENDING
                }
            );
            _columnsPropertyTable.getScrollPane().setPreferredSize(new Dimension(600, 150));

            _columnsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_COLUMNS"));

            _panel.add(_columnsTextMultiLineLabel,
                0, 3, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_columnsPropertyTable.getScrollPane(),
                0, 4, 0, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

            // Holds the two move buttons side by side beneath the table.
            final SQLAnyGridBagPanel innerPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            _moveUpButton = new SybButton(ICON_MOVE_UP);   // Do NOT use arrow unicode.
            // The tooltip appends the keyboard shortcut, built from the platform's key and
            // modifier texts, in parentheses.
            _moveUpButton.setToolTipText(Support.getString("UNIQUE_WIZ_TTIP_MOVE_UP") + " (" + KeyEvent.getKeyModifiersText(KeyEvent.ALT_MASK) + '+' + KeyEvent.getKeyText(KeyEvent.VK_UP) + ')');
            _moveDownButton = new SybButton(ICON_MOVE_DOWN);
            _moveDownButton.setToolTipText(Support.getString("UNIQUE_WIZ_TTIP_MOVE_DOWN") + " (" + KeyEvent.getKeyModifiersText(KeyEvent.ALT_MASK) + '+' + KeyEvent.getKeyText(KeyEvent.VK_DOWN) + ')');

            innerPanel.add(_moveUpButton,
                0, 2, 1, 1, 0.5, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            innerPanel.add(_moveDownButton,
                1, 2, 1, 1, 0.5, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

            _panel.add(innerPanel, 0, 5, 0, 1, 0.5, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);

            // Setup component listeners, etc.
            _init();
        }


        /**
         * Item and property-table listeners are always attached; selection tracking, the Alt+Up
         * and Alt+Down keystrokes and the move buttons are wired only for non-legacy databases, so
         * rows cannot be reordered on legacy ones.
         */
        private void _init()
        {
            _primaryKeyRadioButton.addItemListener(this);
            _uniqueConstraintRadioButton.addItemListener(this);
            _uniqueConstraintComboBox.addItemListener(this);
            _columnsPropertyTable.addPropertyTableChangeListener(this);
            if (!_isLegacy)
            {
                _columnsPropertyTable.addListSelectionListener(this);
                _columnsPropertyTable.registerKeyboardAction(this, ACTN_MOVE_UP, KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.ALT_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
                _columnsPropertyTable.registerKeyboardAction(this, ACTN_MOVE_DOWN, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.ALT_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
                _moveUpButton.addActionListener(this);
                _moveDownButton.addActionListener(this);
            }
        }


        /**
         * @see SCPageController#refresh
         */
        public void refresh()
        {
            // Raised while the combo is cleared and refilled, so the item events those calls fire
            // do not rebuild the columns table from a partial list.
            _isProcessingItemEvent = true;

            // Rebuild the unique constraint list.
            _uniqueConstraintComboBox.clear();

            // Reads the list published by the table page's verify; an empty list leaves the combo
            // empty.
            final int size = _primaryTableUniqueConstraintBOs.size();
            for (int i = 0; i < size; ++i)
            {
                final IndexSubBO indexSubBO = (IndexSubBO)_primaryTableUniqueConstraintBOs.get(i);
                // Each combo entry carries its IndexSubBO as user data, which
                // _refreshColumnsPropertyTable reads back when the unique-constraint radio is
                // selected.
                _uniqueConstraintComboBox.addItem(new SQLAnyIconTextUserData(indexSubBO.getImage(), indexSubBO.getIndexBO().getDisplayConstraintName(true), indexSubBO));
            }

            // Item events are ignored until all items have been added.
            _isProcessingItemEvent = false;

            // The primary key is preferred whenever one exists; a selection change fires
            // itemStateChanged, which may already rebuild the table, and the explicit call below
            // covers the case where the button was already selected and no event fires.
            if (_primaryTablePrimaryKeyBO != null)
                _primaryKeyRadioButton.setSelected(true);
            else
                _uniqueConstraintRadioButton.setSelected(true);

            _refreshColumnsPropertyTable();
        }


        /**
         * Rebuilds one row per column of the chosen key, each offering the foreign columns whose
         * display data type matches, then flags the dependent pages because their derived settings
         * depend on this mapping.
         */
        private void _refreshColumnsPropertyTable()
        {
            try
            {
                // Collect the referenced columns of the primary table.
                Iterator iterator;
                // The unique-constraint branch uses whichever combo entry is selected, so the
                // combo must hold at least one entry when that radio is selected.
                if (_primaryKeyRadioButton.isSelected())
                    iterator = _primaryTablePrimaryKeyBO.getIndexBO().getItems(4);
                else
                    iterator = ((IndexSubBO)_uniqueConstraintComboBox.getSelectedUserData()).getIndexBO().getItems(4);

                final ArrayList list = new ArrayList();

                while (iterator.hasNext())
                {
                    final IndexColumnBO indexColumnBO = (IndexColumnBO)iterator.next();
                    // Each index column is resolved to the primary table's ColumnBO by its display
                    // name.
                    list.add(_primaryTableBO.getItem(indexColumnBO.getDisplayName()));
                }

                // Any cell edit in progress is ended before the rows are cleared.
                _columnsPropertyTable.stopCellEditing();
                _columnsPropertyTable.clear();
                ColumnBO columnBO;
                Column column;
                String name;
                String type;

                Object[] values;

                for (iterator = list.iterator(); iterator.hasNext(); )
                {
                    columnBO = (ColumnBO)iterator.next();
                    column = columnBO.getColumn();
                    name = column.getName();
                    type = column.getDisplayDataType();

                    ColumnBO otherColumnBO;
                    Column otherColumn;
                    String otherName;

                    // Find it's counterpart in the these columns
                    int index = -1;
                    int count = 0;
                    final ArrayList comboBoxColumns = new ArrayList();
                    // Candidates are the foreign columns whose display data type string equals the
                    // primary column's exactly; count advances only for candidates, so index is
                    // the candidate position of the first one with the same name. Example: primary
                    // column id INTEGER against foreign columns a INTEGER, note VARCHAR, id
                    // INTEGER gives candidates [a, id] and index 1, so id is preselected.
                    for (int i = 0, size = _foreignTableColumnBOs.size(); i < size; ++i)
                    {
                        otherColumnBO = (ColumnBO)_foreignTableColumnBOs.get(i);
                        otherColumn = otherColumnBO.getColumn();

                        final String otherType = otherColumn.getDisplayDataType();
                        otherName = otherColumn.getName();

                        if (otherType.equals(type))
                        {
                            comboBoxColumns.add(new SQLAnyIconTextUserData(otherColumnBO.getImage(), otherName, otherColumnBO));
                            if (index == -1 && otherName.equals(name))
                                index = count;
                            ++count;
                        }
                    }
                    // No column of the same name; offer to add a new one
                    if (index == -1)
                        comboBoxColumns.add(0, new SQLAnyIconTextUserData(ICON_NEW_COLUMN, STR_ADD_COLUMN, null));

                    values = comboBoxColumns.toArray(new Object[comboBoxColumns.size()]);

                    // Order, not supported for legacy
                    final Object objectOrder;
                    // Legacy rows hold the plain ascending entry instead of an OrderPropertyData,
                    // and deploy does not read column 1 for legacy databases.
                    if (_isLegacy)
                    {
                        objectOrder = ORDER_ASCENDING;
                    }
                    else
                    {
                        objectOrder = new OrderPropertyData(
                            4,
                            ORDER_ASCENDING,
                            new SQLAnyIconTextUserData[]
                            {
                                ORDER_ASCENDING,
                                ORDER_DESCENDING
                            }
                        );
                    }

                    // The preselected foreign column is the same-named candidate when found,
                    // otherwise the placeholder at position 0.
                    _columnsPropertyTable.addRow(
                        new Object[]
                        {
                            new ForeignColumnPropertyData(4, index == -1 ? values[0] : values[index], values),
                            objectOrder,
                            new SQLAnyIconTextData(columnBO.getImage(), name)
                        }
                    );
                }
            }
            catch (SQLAnyException e)
            {
                // An error while loading the key's columns is reported and the table keeps
                // whatever rows it held at that point.
                Support.showSQLAnyException(getJDialog(), e);
            }

            _uniquePage.setRefresh();
            _referentialIntegrityPage.setRefresh();
        }


        /**
         * @see SCWizardPageController#enableComponents
         */
        public void enableComponents()
        {
            // The primary-key radio is usable only when a primary key exists, and the unique radio
            // only when unique constraints exist; the combo additionally needs its radio selected.
            // Move up needs a selection not starting at row 0 and move down one not ending at the
            // last row: with 4 rows and selection {1, 3}, up is enabled and down is disabled.
            final boolean enableRadioButtons = _primaryTablePrimaryKeyBO != null;
            final boolean enableCombo = _primaryTableUniqueConstraintBOs.size() > 0;
            final boolean hasSelection = !_columnsPropertyTable.isSelectionEmpty();
            final int rowCount = _columnsPropertyTable.getRowCount();

            _primaryKeyRadioButton.setEnabled(enableRadioButtons);
            _uniqueConstraintRadioButton.setEnabled(enableCombo);
            _uniqueConstraintComboBox.setEnabled(enableCombo && _uniqueConstraintRadioButton.isSelected());

            _moveUpButton.setEnabled(!_isLegacy && hasSelection && _columnsPropertyTable.getMinSelectionIndex() > 0);
            _moveDownButton.setEnabled(!_isLegacy && hasSelection && _columnsPropertyTable.getMaxSelectionIndex() < rowCount - 1);
        }


        /**
         * Moves every selected row one place; upward moves go in ascending order and downward
         * moves in descending order so a moved row never lands on a selected row still waiting to
         * move. Example: rows 0 to 3 with {1, 2} moved down moves row 2 to 3 first, then row 1 to
         * 2, leaving selection {2, 3}.
         */
        private void _moveColumns(final boolean moveUp)
        {
            final int[] selectedIndexes = _columnsPropertyTable.getSelectedRows();
            final int selectionCount = selectedIndexes.length;
            final int rowCount = _columnsPropertyTable.getRowCount();

            _columnsPropertyTable.stopCellEditing();

            // Nothing moves when the selection is empty or already touches the edge in the chosen
            // direction, so a block is never split.
            if (selectionCount == 0 || moveUp && selectedIndexes[0] == 0 || !moveUp && selectedIndexes[selectionCount - 1] == rowCount - 1)
                return;

            // Suppresses selection events raised by moveRow and selectRows; enableComponents runs
            // once at the end instead.
            _isProcessingListSelectionEvent = true;

            if (moveUp)
            {
                for (int i = 0, selectedIndexesCount = selectedIndexes.length; i < selectedIndexesCount; ++i)
                {
                    final int selectedIndex = selectedIndexes[i];
                    _columnsPropertyTable.moveRow(selectedIndex, selectedIndex, selectedIndex - 1);
                    selectedIndexes[i]--;
                }
            }
            else
            {
                for (int i = selectedIndexes.length - 1; i >= 0; --i)
                {
                    final int selectedIndex = selectedIndexes[i];
                    _columnsPropertyTable.moveRow(selectedIndex, selectedIndex, selectedIndex + 1);
                    selectedIndexes[i]++;
                }
            }

            // Reselects the moved rows at their new positions, which were adjusted one by one
            // inside the loop.
            _columnsPropertyTable.selectRows(selectedIndexes);
            _isProcessingListSelectionEvent = false;
            enableComponents();
        }


        /**
         * @see SCWizardPageController#verify
         */
        public boolean verify()
        {
            // Counts three things over the rows: rows mapped to the placeholder, rows whose
            // existing column allows nulls, and rows whose existing column has a non-empty value
            // from getValue.
            final int rowCount = _columnsPropertyTable.getRowCount();
            SQLAnyIconTextUserData iconTextUserData;
            ColumnBO columnBO;
            Column column;
            int addColumnCount = 0;
            int nullAllowedCount = 0;
            int defaultCount = 0;

            String value;

            _columnsPropertyTable.stopCellEditing();

            try
            {
                for (int i = 0, rowCountMinusOne = rowCount; i < rowCountMinusOne; i++)
                {
                    final ForeignColumnPropertyData propertyData = (ForeignColumnPropertyData)_columnsPropertyTable.getValueAt(i, 0);
                    iconTextUserData = (SQLAnyIconTextUserData)propertyData.value;

                    // A null user data marks the add-column placeholder; such rows are counted and
                    // skip the nullability and value checks.
                    if ((columnBO = (ColumnBO)iconTextUserData.userData) == null)
                    {
                        addColumnCount++;
                        continue;
                    }

                    column = columnBO.getColumn();
                    if (column.isNullAllowed())
                        nullAllowedCount++;

                    value = column.getValue();
                    if (value != null && value.length() > 0)
                        defaultCount++;
                }

                // Adding a column to a table that already has rows forces nulls to be allowed;
                // otherwise nulls are forbidden when nothing is added and no mapped column is
                // nullable, and left to the user in any other case. Example: two rows, one of them
                // new, on a non-empty table gives TRISTATE_TRUE. Because of short-circuiting,
                // isEmpty is only consulted when a column is being added.
                if (addColumnCount <= 0 || _foreignTable.isEmpty())
                {
                    if (addColumnCount == 0 && nullAllowedCount == 0)
                        _allowsNullRequirement = TRISTATE_FALSE;
                    else
                        _allowsNullRequirement = TRISTATE_UNDEFINED;
                }
                else
                {
                    // Table is not empty and we are adding a new column
                    _allowsNullRequirement = TRISTATE_TRUE;
                }

                // Each flag needs every row to qualify; with zero rows both comparisons are 0 == 0
                // and yield true.
                _canSetNull = nullAllowedCount == rowCount;
                _canSetDefault = defaultCount == rowCount;
                _addColumnCount = addColumnCount;
            }
            catch (SAException e)
            {
                // A failure from the table or column getters is reported with the row-count
                // message and keeps the wizard on this page.
                Support.showSAException(getJDialog(), e, Support.getString("TABLE_ERRM_LOAD_ROW_COUNT_FAILED"));
                return false;
            }

            return true;
        }


        /**
         * @see SCWizardPageController#deploy
         */
        public boolean deploy()
        {
            // Builds one IndexColumn per row in the table's current order, so the sequence numbers
            // follow any reordering done with the move controls; setColumns then gives the index
            // the whole list.
            final ArrayList columns = new ArrayList();
            _columnsPropertyTable.stopCellEditing();

            final int rowCount = _columnsPropertyTable.getRowCount();
            for (int i = 0; i < rowCount; i++)
            {
                // Column 0's text is the chosen entry's name; a placeholder row takes the primary
                // column's name as its foreign column name.
                String columnName = _columnsPropertyTable.getTextAt(i, 0);
                final String primaryColumnName = _columnsPropertyTable.getTextAt(i, 2);
                if (columnName.equals(STR_ADD_COLUMN))
                    columnName = primaryColumnName;

                boolean ascending;
                if (_isLegacy)
                {
                    ascending = true;
                }
                else
                {
                    // Unwraps the order cell down to the Boolean stored in ORDER_ASCENDING or
                    // ORDER_DESCENDING; non-legacy rows always hold an OrderPropertyData here.
                    ascending = ((Boolean)((SQLAnyIconTextUserData)((OrderPropertyData)_columnsPropertyTable.getValueAt(i, 1)).value).getUserData()).booleanValue();
                }

                final IndexColumn column = new IndexColumn(_database, _index);
                column.setName(columnName);
                column.setPrimaryName(primaryColumnName);
                // The sequence is the row index cast to short, starting at 0.
                column.setSequence((short)i);
                column.setAscending(ascending);

                columns.add(column);
            }

            _index.setColumns(columns);
            return true;
        }


        /**
         * @see SCPageController#releaseResources
         */
        public void releaseResources()
        {
            // Detaches exactly what _init attached, using the same legacy test, before destroying
            // the table.
            _primaryKeyRadioButton.removeItemListener(this);
            _uniqueConstraintRadioButton.removeItemListener(this);
            _uniqueConstraintComboBox.removeItemListener(this);
            _columnsPropertyTable.removePropertyTableChangeListener(this);
            if (!_isLegacy)
            {
                _columnsPropertyTable.removeListSelectionListener(this);
                _columnsPropertyTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.ALT_MASK));
                _columnsPropertyTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.ALT_MASK));
                _moveUpButton.removeActionListener(this);
                _moveDownButton.removeActionListener(this);
            }
            _columnsPropertyTable.destroy();
            super.releaseResources();
        }


        //----------------------------------------------------------------------
        // Interface implementations
        //----------------------------------------------------------------------

        /**
         * @see ItemListener#itemStateChanged
         */
        public void itemStateChanged(final ItemEvent event)
        {
            // Events raised while refresh refills the combo are ignored.
            if (_isProcessingItemEvent)
                return;

            // A radio switch or combo change fires a DESELECTED and a SELECTED event; acting only
            // on SELECTED rebuilds the table once per change.
            if (event.getStateChange() == ItemEvent.SELECTED)
            {
                _refreshColumnsPropertyTable();
                enableComponents();
            }
        }


        /**
         * @see ListSelectionListener#valueChanged
         */
        public void valueChanged(final ListSelectionEvent event)
        {
            // Selection changes caused by _moveColumns are ignored; it calls enableComponents
            // itself.
            if (_isProcessingListSelectionEvent)
                return;
            enableComponents();
        }


        /**
         * @see ActionListener#actionPerformed
         */
        public void actionPerformed(final ActionEvent event)
        {
            // Keyboard actions arrive with the table as source and carry one of the ACTN_
            // commands; the buttons are told apart by source alone.
            Object source = event.getSource();
            final String actionCommand = event.getActionCommand();

            if (source == _columnsPropertyTable)
            {
                if (actionCommand != null)
                {
                    if (actionCommand.equals(ACTN_MOVE_UP))
                        _moveColumns(true);
                    else if (actionCommand.equals(ACTN_MOVE_DOWN))
                        _moveColumns(false);
                }
            }
            else if (source == _moveUpButton)
            {
                _moveColumns(true);
            }
            else if (source == _moveDownButton)
            {
                _moveColumns(false);
            }
        }


        /**
         * @see SQLAnyPropertyTableChangeListener#valueChanged
         */
        public void valueChanged(final SQLAnyPropertyTableChangeEvent event)
        {
            // Changing a cell's mapping or order alters the counts that verify derives, so the
            // pages that use them are flagged for refresh.
            _uniquePage.setRefresh();
            _referentialIntegrityPage.setRefresh();
        }
    }


    /**
     * Asks whether the foreign key is unique and whether it allows nulls, showing the constraint
     * that the references page derived, and offers a match type when nulls are allowed on a
     * non-legacy database.
     */
    private class ForeignKeyWizUniquePage extends SQLAnyBaseWizardPageController implements ItemListener
    {
        //----------------------------------------------------------------------
        // Members
        //----------------------------------------------------------------------

        // GUI
        private SybMultiLineLabel       _uniqueTextMultiLineLabel;
        private SybCheckBox             _uniqueCheckBox;

        private SybMultiLineLabel       _allowsNullTextMultiLineLabel;
        private SybMultiLineLabel       _allowsNullTextMultiLineLabel2;
        private SybCheckBox             _allowsNullCheckBox;
        private SybMultiLineLabel       _noteTextMultiLineLabel;

        private SQLAnyGridBagPanel      _subPanel;
        private SybMultiLineLabel       _matchTypeTextMultiLineLabel;
        private SybRadioButton          _simpleRadioButton;
        private SybMultiLineLabel       _simpleTextMultiLineLabel;
        private SybRadioButton          _fullRadioButton;
        private SybMultiLineLabel       _fullTextMultiLineLabel;


        //----------------------------------------------------------------------
        // Constructors
        //----------------------------------------------------------------------

        /**
         * Constructor.
         *
         * @param dialogSupport     An <code>SCDialogSupport</code> object used
         *                          to display parent dialog.
         */
        private ForeignKeyWizUniquePage(final SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_FKEY_WIZ, Support.getString("FKEY_WIZ_WIZT_UNIQUE"), Support.getString("FKEY_WIZ_WIZD_UNIQUE"), 16777312);

            // Create the components.
            _uniqueTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_QUES_UNIQUE"));
            _uniqueCheckBox = new SybCheckBox(Support.getString("FKEY_WIZ_CHKB_UNIQUE"));

            // Lay out the components.
            _panel.add(_uniqueTextMultiLineLabel,
                0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_uniqueCheckBox,
                0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

            _allowsNullTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_ALLOWS_NULL"));
            _allowsNullTextMultiLineLabel2 = new SybMultiLineLabel(Support.getString("FKEY_WIZ_QUES_ALLOWS_NULL"));
            _allowsNullCheckBox = new SybCheckBox(Support.getString("FKEY_WIZ_CHKB_ALLOWS_NULL"));
            // Starts empty; refresh fills in and shows or hides the note according to
            // _allowsNullRequirement.
            _noteTextMultiLineLabel = new SybMultiLineLabel();

            _panel.add(_allowsNullTextMultiLineLabel,
                0, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_allowsNullTextMultiLineLabel2,
                0, 3, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_allowsNullCheckBox,
                0, 4, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_noteTextMultiLineLabel,
                0, 5, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            // Groups the match-type explanation and its two options, indented under the
            // allows-null check box.
            _subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            _matchTypeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_MATCH_TYPE"));

            _simpleRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADB_SIMPLE"));
            _simpleTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_SIMPLE"));

            _fullRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADB_FULL"));
            _fullTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_FULL"));

            // Grouping makes the simple and full options mutually exclusive.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _simpleRadioButton, _fullRadioButton });

            _subPanel.add(_matchTypeTextMultiLineLabel,
                0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE);
            _subPanel.add(_simpleRadioButton,
                0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _subPanel.add(_simpleTextMultiLineLabel,
                0, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST);
            _subPanel.add(_fullRadioButton,
                0, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _subPanel.add(_fullTextMultiLineLabel,
                0, 4, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST);

            _panel.add(_subPanel,
                0, 6, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT);

            // The glue takes up spare vertical space so the controls stay at the top of the page.
            _panel.add(Box.createGlue(),
                0, 7, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);

            // Setup component listeners, etc.
            _init();
        }


        /**
         * Only the allows-null check box needs a listener, since it drives whether the match-type
         * controls are enabled; the other controls are read in deploy.
         */
        private void _init()
        {
            _allowsNullCheckBox.addItemListener(this);
        }


        /**
         * @see SCPageController#refresh
         */
        public void refresh()
        {
            // FALSE and TRUE force the check box and explain why in the note; UNDEFINED clears it
            // and hides the note, so each refresh discards any earlier user choice.
            switch (_allowsNullRequirement)
            {
                case TRISTATE_FALSE:
                    _allowsNullCheckBox.setSelected(false);
                    _noteTextMultiLineLabel.setVisible(true);
                    _noteTextMultiLineLabel.setText(Support.getString("FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE"));
                    break;

                case TRISTATE_TRUE:
                    _allowsNullCheckBox.setSelected(true);
                    _noteTextMultiLineLabel.setVisible(true);
                    _noteTextMultiLineLabel.setText(Support.getString("FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE"));
                    break;

                default:
                    _allowsNullCheckBox.setSelected(false);
                    _noteTextMultiLineLabel.setVisible(false);
                    break;
            }
        }


        /**
         * @see SCWizardPageController#enableComponents
         */
        public void enableComponents()
        {
            // The match-type options apply only on non-legacy databases and only when nulls are
            // allowed.
            final boolean enable = !_database.isLegacy() && _allowsNullCheckBox.isSelected();

            // The check box is editable only when the references page left the choice to the user.
            _allowsNullCheckBox.setEnabled(_allowsNullRequirement == TRISTATE_UNDEFINED);

            _matchTypeTextMultiLineLabel.setEnabled(enable);
            _simpleRadioButton.setEnabled(enable);
            _simpleTextMultiLineLabel.setEnabled(enable);
            _fullRadioButton.setEnabled(enable);
            _fullTextMultiLineLabel.setEnabled(enable);
        }


        /**
         * @see SCWizardPageController#deploy
         */
        public boolean deploy()
        {
            // Unchecked writes 4, the same code the wizard's constructor set.
            _index.setUnique(_uniqueCheckBox.isSelected() ? (byte)1 : (byte)4);

            _index.setNullAllowed(_allowsNullCheckBox.isSelected());

            // A full match is recorded only on non-legacy databases with the full option selected;
            // in every other case 0 is written.
            if (!_database.isLegacy() && _fullRadioButton.isSelected())
                _index.setMatchType((byte)1);
            else // Don't care
                _index.setMatchType((byte)0);

            return true;
        }


        /**
         * @see SCPageController#releaseResources
         */
        public void releaseResources()
        {
            _allowsNullCheckBox.removeItemListener(this);

            super.releaseResources();
        }


        //----------------------------------------------------------------------
        // Interface implementations
        //----------------------------------------------------------------------

        /**
         * @see ItemListener#itemStateChanged
         */
        public void itemStateChanged(final ItemEvent event)
        {
            // Toggling allows-null re-evaluates whether the match-type controls are enabled.
            enableComponents();
        }
    }


    /**
     * Chooses what happens to foreign rows on update and on delete of the referenced row, and
     * whether the check is deferred to commit; set null and set default are offered only when
     * every mapped foreign column supports them.
     */
    private class ForeignKeyWizReferentialIntegrityPage extends SQLAnyBaseWizardPageController
    {
        //----------------------------------------------------------------------
        // Members
        //----------------------------------------------------------------------

        // GUI
        private SybMultiLineLabel       _referentialIntegrityTextMultiLineLabel;

        /**
         * Update options sit in one titled group and delete options in another beside it.
         */
        private SQLAnyGroupBoxGridBagPanel
                                        _updateActionPanel;
        private SybRadioButton          _updateNotPermittedRadioButton;
        private SybRadioButton          _updateCascadeValuesRadioButton;
        private SybRadioButton          _updateSetNullRadioButton;
        private SybRadioButton          _updateSetDefaultRadioButton;

        private SQLAnyGroupBoxGridBagPanel
                                        _deleteActionPanel;
        private SybRadioButton          _deleteNotPermittedRadioButton;
        private SybRadioButton          _deleteCascadeValuesRadioButton;
        private SybRadioButton          _deleteSetNullRadioButton;
        private SybRadioButton          _deleteSetDefaultRadioButton;

        private SybCheckBox             _checkOnCommitCheckBox;
        private SybMultiLineLabel       _checkOnCommitTextMultiLineLabel;


        //----------------------------------------------------------------------
        // Constructors
        //----------------------------------------------------------------------

        /**
         * Constructor.
         *
         * @param dialogSupport     An <code>SCDialogSupport</code> object used
         *                          to display parent dialog.
         */
        private ForeignKeyWizReferentialIntegrityPage(final SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_FKEY_WIZ, Support.getString("FKEY_WIZ_WIZT_REFERENTIAL_INTEGRITY"), Support.getString("FKEY_WIZ_WIZD_REFERENTIAL_INTEGRITY"), 16777312);

            // Create the components.
            _referentialIntegrityTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_QUES_REFERENTIAL_INTEGRITY"));

            // Lay out the components.
            _panel.add(_referentialIntegrityTextMultiLineLabel,
                0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            _updateActionPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("FKEY_WIZ_TPNL_UPDATE_ACTION"));

            _updateNotPermittedRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADB_UPDATE_NOT_PERMITTED"));
            _updateCascadeValuesRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADB_UPDATE_CASCADE_VALUES"));
            _updateSetNullRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADB_UPDATE_SET_NULL"));
            _updateSetDefaultRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADB_UPDATE_SET_DEFAULT"));

            // Each group's four buttons are mutually exclusive, so deploy's if-chain always finds
            // one of them selected once refresh has run.
            SQLAnyButtonGroup.createButtonGroup(
                new SybRadioButton[] {_updateNotPermittedRadioButton, _updateCascadeValuesRadioButton, _updateSetNullRadioButton, _updateSetDefaultRadioButton}
            );

            _updateActionPanel.add(_updateNotPermittedRadioButton,
                0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _updateActionPanel.add(_updateCascadeValuesRadioButton,
                0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            _updateActionPanel.add(_updateSetNullRadioButton,
                0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            _updateActionPanel.add(_updateSetDefaultRadioButton,
                0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);

            // The update group goes in column 0 and the delete group in column 1 of the same row.
            _panel.add(_updateActionPanel,
                0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

            _deleteActionPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("FKEY_WIZ_TPNL_DELETE_ACTION"));

            _deleteNotPermittedRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADB_DELETE_NOT_PERMITTED"));
            _deleteCascadeValuesRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADB_DELETE_CASCADE_VALUES"));
            _deleteSetNullRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADB_DELETE_SET_NULL"));
            _deleteSetDefaultRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADB_DELETE_SET_DEFAULT"));

            SQLAnyButtonGroup.createButtonGroup(
                new SybRadioButton[] {_deleteNotPermittedRadioButton, _deleteCascadeValuesRadioButton, _deleteSetNullRadioButton, _deleteSetDefaultRadioButton}
            );

            _deleteActionPanel.add(_deleteNotPermittedRadioButton,
                0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _deleteActionPanel.add(_deleteCascadeValuesRadioButton,
                0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            _deleteActionPanel.add(_deleteSetNullRadioButton,
                0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            _deleteActionPanel.add(_deleteSetDefaultRadioButton,
                0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);

            _panel.add(_deleteActionPanel,
                1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

            // Explanation and check box for deferring the check to commit.
            _checkOnCommitTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_CHECK_ON_COMMIT"));
            _checkOnCommitCheckBox = new SybCheckBox(Support.getString("FKEY_WIZ_CHKB_CHECK_ON_COMMIT"));

            _panel.add(_checkOnCommitTextMultiLineLabel,
                0, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_checkOnCommitCheckBox,
                0, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

            // The glue takes up spare vertical space so the controls stay at the top of the page.
            _panel.add(Box.createGlue(),
                0, 4, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);
        }


        /**
         * @see SCPageController#refresh
         */
        public void refresh()
        {
            // Every refresh resets both actions to not permitted, so a set null or set default
            // choice that the new mapping no longer allows is not left selected.
            _updateNotPermittedRadioButton.setSelected(true);
            _deleteNotPermittedRadioButton.setSelected(true);
        }


        /**
         * @see SCWizardPageController#enableComponents
         */
        public void enableComponents()
        {
            // Not permitted and cascade stay enabled; the set null and set default options follow
            // the flags that the references page's verify computed.
            _updateSetNullRadioButton.setEnabled(_canSetNull);
            _deleteSetNullRadioButton.setEnabled(_canSetNull);
            _updateSetDefaultRadioButton.setEnabled(_canSetDefault);
            _deleteSetDefaultRadioButton.setEnabled(_canSetDefault);
        }


        /**
         * @see SCWizardPageController#deploy
         */
        public boolean deploy()
        {
            // Maps the selected update option to a code: not permitted 0, cascade 1, set null 2,
            // and set default 3 as the fall-through case.
            final int updateAction;

            if (_updateNotPermittedRadioButton.isSelected())
                updateAction = 0;
            else if (_updateCascadeValuesRadioButton.isSelected())
                updateAction = 1;
            else if (_updateSetNullRadioButton.isSelected())
                updateAction = 2;
            else
                updateAction = 3;
            _index.setUpdateAction((byte)updateAction);

            // Same mapping for the delete options.
            final int deleteAction;
            if (_deleteNotPermittedRadioButton.isSelected())
                deleteAction = 0;
            else if (_deleteCascadeValuesRadioButton.isSelected())
                deleteAction = 1;
            else if (_deleteSetNullRadioButton.isSelected())
                deleteAction = 2;
            else
                deleteAction = 3;
            _index.setDeleteAction((byte)deleteAction);

            // The deferred-check setting is written from the check box state as is.
            _index.setCheckOnCommit(_checkOnCommitCheckBox.isSelected());

            return true;
        }
    }


    /**
     * Offers to make the foreign key's index clustered when clustering is available and the
     * foreign table has no clustered index yet, and explains otherwise.
     */
    private class ForeignKeyWizClusteredPage extends SQLAnyBaseWizardPageController
    {
        //----------------------------------------------------------------------
        // Members
        //----------------------------------------------------------------------

        // GUI
        private SybMultiLineLabel       _clusteredTextMultiLineLabel;
        private SybCheckBox             _clusteredCheckBox;
        private SybMultiLineLabel       _noteTextMultiLineLabel;


        //----------------------------------------------------------------------
        // Constructors
        //----------------------------------------------------------------------

        /**
         * Constructor.
         *
         * @param dialogSupport     An <code>SCDialogSupport</code> object used
         *                          to display parent dialog.
         */
        private ForeignKeyWizClusteredPage(final SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_FKEY_WIZ, Support.getString("FKEY_WIZ_WIZT_CLUSTERED"), Support.getString("FKEY_WIZ_WIZD_CLUSTERED"), 16777312);

            // Create the components.
            _clusteredTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_CLUSTERED"));
            _clusteredCheckBox = new SybCheckBox(Support.getString("FKEY_WIZ_CHKB_CLUSTERED"));
            // Starts empty; _init sets its text or hides it.
            _noteTextMultiLineLabel = new SybMultiLineLabel();

            // Lay out the components.
            _panel.add(_clusteredTextMultiLineLabel,
                0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_clusteredCheckBox,
                0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_noteTextMultiLineLabel,
                0, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(Box.createGlue(),
                0, 3, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);

            // Setup component listeners, etc.
            _init();
        }


        /**
         * The note is chosen once at construction from flags fixed in the wizard's constructor: an
         * already-clustered note, no note, or a not-supported note.
         */
        private void _init()
        {
            if (_isClusteringAvailable)
            {
                if (_hasClusteredIndex)
                    _noteTextMultiLineLabel.setText(Support.getString("FKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED"));
                else
                    _noteTextMultiLineLabel.setVisible(false);
            }
            else
            {
                _noteTextMultiLineLabel.setText(Support.getString("FKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED"));
            }
        }


        /**
         * @see SCWizardPageController#enableComponents
         */
        public void enableComponents()
        {
            // The check box is usable only when clustering is available and the table has no
            // clustered index yet.
            _clusteredTextMultiLineLabel.setEnabled(_isClusteringAvailable);
            _clusteredCheckBox.setEnabled(_isClusteringAvailable && !_hasClusteredIndex);
        }


        /**
         * @see SCWizardPageController#deploy
         */
        public boolean deploy()
        {
            // The clustered setting is written only when the check box could be enabled; otherwise
            // _index keeps the value it had.
            if (_isClusteringAvailable && !_hasClusteredIndex)
                _index.setClustered(_clusteredCheckBox.isSelected());
            return true;
        }
    }


    /**
     * Final page: takes an optional comment for the foreign key.
     */
    private class ForeignKeyWizCommentPage extends SQLAnyBaseWizardPageController
    {
        //----------------------------------------------------------------------
        // Members
        //----------------------------------------------------------------------

        // GUI
        private SQLAnyTextArea          _commentTextArea;
        private SybLabel                _commentTextLabel;
        private SybLabel                _finishTextLabel;


        //----------------------------------------------------------------------
        // Constructors
        //----------------------------------------------------------------------

        /**
         * Constructor.
         *
         * @param dialogSupport     An <code>SCDialogSupport</code> object used
         *                          to display parent dialog.
         */
        private ForeignKeyWizCommentPage(final SCDialogSupport dialogSupport)
        {
            // Passes a different flags value to the base class than the other pages do.
            super(dialogSupport, ICON_FKEY_WIZ, Support.getString("FKEY_WIZ_WIZT_COMMENT"), Support.getString("FKEY_WIZ_WIZD_COMMENT"), 16777280);

            // Create the components.
            _commentTextArea = new SQLAnyTextArea();

            // Lay out the components.
            _commentTextArea.getScrollPane().setPreferredSize(new Dimension(600, 100));

            _commentTextLabel = new SybLabel(Support.getString("FKEY_WIZ_SNTM_COMMENT"));
            _commentTextLabel.setLabelFor(_commentTextArea);

            _panel.add(_commentTextLabel,
                0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_commentTextArea.getScrollPane(),
                0, 1, 0, 1, 1, 1, GridBagConstraints.WEST,   GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

            // Closing text shown beneath the comment box.
            _finishTextLabel = new SybLabel(Support.getString("FKEY_WIZ_SENT_FINISH"));
            _panel.add(_finishTextLabel,
                0, 2, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH);
        }


        /**
         * @see SCWizardPageController#deploy
         */
        public boolean deploy()
        {
            // The text area's content is copied as is, including an empty string when nothing was
            // typed.
            _index.setComment(_commentTextArea.getText());
            return true;
        }
    }
    /**
     * Cell value for the foreign column choice; its icon is taken from whichever entry is
     * currently chosen, so the cell shows the existing column's icon or the new-column icon.
     */
    private class ForeignColumnPropertyData extends SQLAnyPropertyData implements SQLAnyIconable
    {
        /**
         * Passes the flags, the initial choice and the list of choices straight to the base class.
         */
        ForeignColumnPropertyData(final int flags, final Object defaultValue, final Object[] choices)
        {
            super(flags, defaultValue, choices);
        }

        /**
         * @see SQLAnyIconable#getIcon
         */
        public Icon getIcon()
        {
            // Returns no icon when no value is set; otherwise the value is cast to
            // SQLAnyIconTextUserData, which every choice built by _refreshColumnsPropertyTable is.
            return value != null ? ((SQLAnyIconTextUserData)value).icon : null;
        }

        /**
         * @see SQLAnyIconable#setIcon
         */
        public void setIcon(final Icon icon)
        {
            // Do nothing, the icon comes from the value
        }
    }

    /**
     * Cell value for a column's order; its icon follows the chosen ascending or descending entry.
     */
    private class OrderPropertyData extends SQLAnyPropertyData implements SQLAnyIconable
    {
        /**
         * Passes the flags, the initial choice and the list of choices straight to the base class.
         */
        OrderPropertyData(final int flags, final Object defaultValue, final Object[] choices)
        {
            super(flags, defaultValue, choices);
        }

        /**
         * @see SQLAnyIconable#getIcon
         */
        public Icon getIcon()
        {
            // Returns no icon when no value is set; otherwise the value is cast to
            // SQLAnyIconTextUserData, which is what both order choices are.
            return value != null ? ((SQLAnyIconTextUserData)value).icon : null;
        }

        /**
         * @see SQLAnyIconable#setIcon
         */
        public void setIcon(final Icon icon)
        {
            // Do nothing, the icon comes from the value
        }
    }
}
