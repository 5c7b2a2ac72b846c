/*
 * Builds and runs a modal properties dialog for one table column, with four pages: general (name
 * and comment), data type, default or computed value, and constraints. The showDialog overloads
 * create the controller in one of two modes. Outside the table editor, edits are wrapped in a
 * beginModify/doModify/cancelModify session. Inside the table editor, edits stay on the Column
 * object and the caller learns of them through a BooleanHolder. Each page copies column values
 * into its widgets in _init, attaches listeners only afterwards, marks itself modified on user
 * input, and writes back to the shared Column in verify or deploy. The data type and value pages
 * share the _doValuePageRefresh flag, so the value page rebuilds its system-defined defaults after
 * the type changes.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.BuiltinTypes;
import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JSeparator;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.omg.CORBA.BooleanHolder;

/**
 * Outer controller that holds the state read by the four inner page classes. The pages are
 * non-static inner classes, so they read and write these fields directly instead of receiving
 * copies. Page order in the controller array is general, data type, value, constraints.
 */
class ColumnProperties extends SQLAnyBasePropertiesDialogController {
    /**
     * These two constants wrap a partition size after a system-defined default name when the value
     * page deploys. For example, list entry X with size 10 is stored as X( 10 ).
     */
    private static final String STR_OPEN_PARENTHESIS_SPACE
                                        = "( "; //$NON-NLS-1$
    private static final String STR_SPACE_CLOSE_PARENTHESIS
                                        = " )"; //$NON-NLS-1$

    private TableBO _tableBO;
    private Column _column;
    private DatabaseBO _databaseBO;
    private Database _database;
    private BuiltinTypes _builtinTypes;
    /**
     * Read once in the constructor. The data type page builds its Java class radio button and
     * combo only when both Java flags are true. Every later use of those widgets repeats the same
     * test because they stay null otherwise.
     */
    private boolean _isJavaInstalled;
    private boolean _areJavaObjectsEnabled;
    /**
     * When true, the constraints page hides its check constraint editor and skips validating or
     * storing it.
     */
    private boolean _areNamedConstraintsAvailable;
    /**
     * When false, verify on every page and deploy on the data type, value and constraints pages
     * return early, and enableComponents disables the inputs. The general page still saves the
     * comment unless the column is marked for deletion.
     */
    private boolean _isEditable;
    /**
     * Index of the page shown first: 0 general, 1 data type, 2 value, 3 constraints. The browser
     * overload always passes 0.
     */
    private int _initialPageNumber;
    /**
     * True only on the table-editor overload. In that mode the dialog skips the modify session,
     * hides the Apply button, and lets the value page skip refreshing while the column has no base
     * type yet.
     */
    private boolean _fromTableEditor;
    /**
     * Holder supplied by the table-editor caller and set to true on every dialog deploy. It is
     * null on the other path, so deploy tests it before use.
     */
    private BooleanHolder _wasModified;
    private ColumnPropValuePage _valuePage;
    /**
     * Raised by any item event on the data type page and cleared at the end of a completed value
     * page _refresh. While it is raised, data type verify calls _refresh after storing the new
     * type on the column.
     */
    private boolean _doValuePageRefresh;

    /**
     * Derives editability from the column itself: columns of proxy tables and columns already
     * marked for deletion open read-only.
     */
    static boolean showDialog(Window parent, ColumnBO columnBO) {
        Column column = columnBO.getColumn();

        return showDialog(parent, columnBO, !column.getTable().isProxy()
                                            && !column.isMarkedForDeletion());
    }

    /**
     * Opens the dialog for a column outside the table editor, starting on page 0 with no modified
     * holder. If the constructor throws, the error is handled and false is returned without
     * showing anything. Otherwise the result is whatever render returns.
     */
    static boolean showDialog(Window parent, ColumnBO columnBO, boolean isEditable) {
        SCDialogSupport dlgSupport = Support.createDialogSupport(parent);
        Column column = columnBO.getColumn();
        try {
            dlgSupport.setDialogController(new ColumnProperties(dlgSupport,
                                                                columnBO.getTableBO(),
                                                                column,
                                                                isEditable,
                                                                0,
                                                                false,
                                                                null));
        } catch (SQLAnyException sae) {
            Support.handleSQLAnyException(parent, sae);
            return false;
        }
        // The title is formatted with the column name. Unlike the table-editor overload, there is
        // no separate title for an empty name here.
        dlgSupport.setTitle(MessageText.format(Support.getString("COLUMN_PROP_WINT"), new Object[] { column.getName() })); //$NON-NLS-1$
        dlgSupport.setResizable(true);
        dlgSupport.setStandardButtons(true);
        dlgSupport.setModal(true);

        return dlgSupport.render();
    }

    /**
     * Opens the dialog from the table editor: always editable, starting on the caller's page, and
     * leaving edits on the Column object instead of committing them. The caller reads wasModified
     * to learn whether deploy ran.
     */
    static boolean showDialog(Window parent, TableBO tableBO, Column column, int initialPageNumber, BooleanHolder wasModified) {
        SCDialogSupport dlgSupport = Support.createDialogSupport(parent);
        String name = column.getName();
        try {
            dlgSupport.setDialogController(new ColumnProperties(dlgSupport,
                                                                tableBO,
                                                                column,
                                                                true,
                                                                initialPageNumber,
                                                                true,
                                                                wasModified));
        } catch (SQLAnyException sae) {
            // This overload reports the failure through showSQLAnyException, while the other uses
            // handleSQLAnyException. Both return false without rendering the dialog.
            Support.showSQLAnyException(parent, sae);
            return false;
        }
        // A column newly added in the table editor may have no name yet, so a null or empty name
        // gets the separate unnamed title.
        dlgSupport.setTitle((name == null || name.length() == 0)
                                ? Support.getString("COLUMN_PROP_WINT_UNNAMED") //$NON-NLS-1$
                                : MessageText.format(Support.getString("COLUMN_PROP_WINT"), new Object[] { name })); //$NON-NLS-1$
        dlgSupport.setResizable(true);
        dlgSupport.setStandardButtons(true);
        dlgSupport.setModal(true);

        return dlgSupport.render();
    }

    private ColumnProperties(SCDialogSupport dlgSupport,
                             TableBO tableBO,
                             Column column,
                             boolean isEditable,
                             int initialPageNumber,
                             boolean fromTableEditor,
                             BooleanHolder wasModified) throws SQLAnyException {
        // Reserves the four page slots filled below; the slot order defines the page numbers used
        // by initialPageNumber.
        super(dlgSupport, new SCPageController[4]);

        // Every field is assigned before any page is built, because the page constructors read
        // them. For example, the data type page queries _database, and the value page reads
        // _column and _builtinTypes in its _init.
        _tableBO = tableBO;
        _column = column;
        // The database, its built-in type catalogue and the Java and constraint flags all come
        // from the DatabaseBO that owns the table's set, so the whole dialog works against that
        // one database.
        _databaseBO = _tableBO.getTableSetBO().getDatabaseBO();
        _database = _databaseBO.getDatabase();
        _builtinTypes = _database.getBuiltinTypes();
        _isJavaInstalled = _database.isJavaInstalled();
        _areJavaObjectsEnabled = _database.getServer().areJavaObjectsEnabled();
        _areNamedConstraintsAvailable = _database.areNamedConstraintsAvailable();
        _isEditable = isEditable;
        _initialPageNumber = initialPageNumber;
        _fromTableEditor = fromTableEditor;
        _wasModified = wasModified;
        // Page constructors can throw SQLAnyException while filling their lists. The exception
        // propagates out of this constructor to the showDialog catch blocks.
        _pageControllers[0] = new ColumnPropGeneralPage(dlgSupport);
        _pageControllers[1] = new ColumnPropDataTypePage(dlgSupport);
        // The value page is also kept in _valuePage so the data type page's verify can ask it to
        // rebuild its defaults list.
        _pageControllers[2] = _valuePage = new ColumnPropValuePage(dlgSupport);
        _pageControllers[3] = new ColumnPropConstraintsPage(dlgSupport);

        // Only the standalone path opens a modify session on the column. Deploy then commits it
        // with doModify, and cancel discards it with cancelModify.
        if (!_fromTableEditor) {
            _column.beginModify();
        }
    }

    /**
     * Runs for the dialog as a whole. The caller's holder is marked first, so the table editor
     * learns of the change even though this path commits nothing.
     */
    public boolean deploy() {
        if (_wasModified != null) {
            _wasModified.value = true;
        }

        if (!_fromTableEditor) {
            try {
                // doModify commits the pending column changes. When it returns true, the table and
                // the database's index set are reloaded so their displayed state matches the
                // modified column.
                if (_column.doModify()) {
                    _tableBO.refresh();
                    _databaseBO.getIndexSetBO().refresh();
                }
                // Runs after any successful doModify, whether or not it reported changes, so the
                // dialog no longer counts as modified.
                clearModified();
            } catch (SAException sae) {
                // The error message names the column. Returning false reports the deploy as
                // failed, and clearModified is skipped, so the pages keep their modified state.
                Support.showSAException(getJDialog(), sae, MessageText.format(Support.getString("COLUMN_ERRM_MODIFY_FAILED"), new Object[] { _column.getName() })); //$NON-NLS-1$
                return false;
            }
        }

        return true;
    }

    /**
     * Discards the standalone modify session. In the table editor no session was begun, so nothing
     * is undone here, and values pages already wrote into the Column stay there.
     */
    public boolean cancel() {
        if (!_fromTableEditor) {
            _column.cancelModify();
        }

        return true;
    }

    /**
     * Each page's onInitDialog calls this, so the button is hidden whichever page is shown first.
     * The standalone path keeps Apply visible.
     */
    private void _hideApplyButton() {
        if (_fromTableEditor) {
            // 4 is the id of the Apply standard button
            _dialogSupport.getStandardButtonById(4).setVisible(false);
        }
    }

    /**
     * Returns the page index given at construction: 0 on the standalone path, or the table-editor
     * caller's choice.
     */
    public int getInitialPageNumber() {
        return _initialPageNumber;
    }

    /**
     * Drops the controller's references to model objects and the value page, then lets the base
     * class continue its own release.
     */
    @Override
    public void releaseResources() {
        _tableBO = null;
        _column = null;
        _databaseBO = null;
        _database = null;
        _valuePage = null;
        super.releaseResources();
    }

    /**
     * General page: shows the column name, the owning table and the comment, with a primary key
     * icon for key columns. The class itself is the DocumentListener for both text fields, so any
     * edit marks the page modified.
     */
    private class ColumnPropGeneralPage extends SQLAnyBasePropertiesPageController
            implements DocumentListener {
        private SybLabel columnIconLabel;
        private SQLAnyTextField columnNameTextField;
        private SybLabel typeTextLabel;
        private SybLabel typeLabel;
        private SybLabel tableTextLabel;
        private SybLabel tableLabel;
        private SybLabel commentTextLabel;
        private SQLAnyTextArea commentTextArea;

        private ColumnPropGeneralPage(SCDialogSupport dlgSupport) {
            super(dlgSupport, Support.getString("TABP_GENERAL")); //$NON-NLS-1$
            columnIconLabel = new SybLabel();
            columnNameTextField = new SQLAnyTextField();

            _panel.add(columnIconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            // A grid width of 0 equals GridBagConstraints.REMAINDER, so the name field spans to
            // the end of the row and takes all horizontal weight.
            _panel.add(columnNameTextField, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE")); //$NON-NLS-1$
            // The type row always shows the fixed column label, since this dialog only edits
            // columns.
            typeLabel = new SybLabel(Support.getString("LABL_COLUMN")); //$NON-NLS-1$

            _panel.add(typeTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(typeLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

            tableTextLabel = new SybLabel(Support.getString("LABC_TABLE")); //$NON-NLS-1$
            tableLabel = new SybLabel();

            _panel.add(tableTextLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(tableLabel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

            _panel.add(new JSeparator(), 0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            commentTextArea = new SQLAnyTextArea();
            // The scroll pane's size sets the comment area's preferred size. It is placed below
            // with both weights at 1.0, so it absorbs any extra space when the dialog is resized.
            commentTextArea.getScrollPane().setPreferredSize(new Dimension(300, 100));
            commentTextLabel = new SybLabel(Support.getString("COLUMN_PROP_LBCM_COMMENT")); //$NON-NLS-1$
            commentTextLabel.setLabelFor(commentTextArea);

            _panel.add(commentTextLabel, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(commentTextArea.getScrollPane(), 1, 5, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

            _init();
        }

        /**
         * Copies model values into the widgets before the document listeners are added, so setting
         * the initial text does not mark the page modified.
         */
        private void _init() {
            // The large primary key icon marks columns that belong to the primary key; all others
            // get the plain column icon.
            columnIconLabel.setIcon(_column.isInPrimaryKey() ? ColumnBO.ICON_PKEY_L
                                                            : ColumnBO.ICON_COLUMN_L);
            columnNameTextField.setText(_column.getName());
            tableLabel.setText(TableBO.getDisplayName(_column.getTable()));
            commentTextArea.setText(_column.getComment());

            columnNameTextField.getDocument().addDocumentListener(this);
            commentTextArea.getDocument().addDocumentListener(this);
        }

        @Override
        public boolean verify() {
            // A read-only dialog accepts whatever the fields hold, because deploy ignores the name
            // when not editable.
            if (!_isEditable) {
                return true;
            }

            // The name is trimmed before the length test, so a name of only spaces such as "   "
            // fails, and focus returns to the field for correction.
            if (columnNameTextField.getText().trim().length() == 0) {
                Support.showError(getJDialog(), Support.getString("COLUMN_ERRM_NAME_EMPTY")); //$NON-NLS-1$ 
                columnNameTextField.requestFocusInWindow();
                return false;
            }

            return true;
        }

        @Override
        public boolean deploy() {
            if (_isEditable) {
                // The trimmed name is stored, so " a " becomes "a".
                _column.setName(columnNameTextField.getText().trim());
            }
            // The comment is saved even in a read-only dialog unless the column is marked for
            // deletion, matching what enableComponents allows. A proxy-table column can therefore
            // still get a new comment.
            if (!_column.isMarkedForDeletion()) {
                _column.setComment(commentTextArea.getText());
            }
            return true;
        }

        @Override
        public void onInitDialog() {
            super.onInitDialog();
            // Runs on every page's onInitDialog so the Apply button is hidden whichever page
            // initializes first.
            _hideApplyButton();
        }

        public void showHelp(boolean isContextHelp) {
            Support.showHelpIndex("HELP_SA_COLUMN_PROP_GENERAL", _dialogSupport, isContextHelp); //$NON-NLS-1$
        }

        @Override
        public void releaseResources() {
            // Listeners are detached before the base release, so teardown no longer marks the page
            // modified.
            columnNameTextField.getDocument().removeDocumentListener(this);
            commentTextArea.getDocument().removeDocumentListener(this);

            super.releaseResources();
        }

        public void enableComponents() {
            // Name editing follows the dialog's editability, while the comment area depends only
            // on the deletion mark, mirroring deploy.
            columnNameTextField.setEnabled(_isEditable);
            commentTextArea.setEnabled(!_column.isMarkedForDeletion());
        }

        /**
         * All three document callbacks do the same thing: any insert, removal or attribute change
         * in either field marks the page modified.
         */
        public void changedUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }
    }

    /**
     * Data type page: the user picks exactly one of a built-in type (with size and scale where the
     * type has them), a domain, or a Java class, plus compression and blob-indexing flags. Radio
     * buttons, combos and checkboxes report through itemStateChanged, and the spinners report
     * through stateChanged.
     */
    private class ColumnPropDataTypePage extends SQLAnyBasePropertiesPageController
            implements ItemListener, ChangeListener {
        private SybRadioButton builtinTypeRadioButton;
        private SQLAnyComboBox builtinTypeComboBox;
        private SybLabel sizeTextLabel;
        private SQLAnyIntegerSpinner sizeSpinner;
        private SybLabel scaleTextLabel;
        private SQLAnyIntegerSpinner scaleSpinner;
        private SybRadioButton domainRadioButton;
        private SQLAnyComboBox domainComboBox;
        private SybRadioButton javaClassRadioButton;
        private SQLAnyComboBox javaClassComboBox;
        private SybCheckBox compressedCheckBox;
        private SybCheckBox blobsIndexedCheckBox;

        private ColumnPropDataTypePage(SCDialogSupport dlgSupport) throws SQLAnyException {
            super(dlgSupport, Support.getString("TABP_DATA_TYPE")); //$NON-NLS-1$

            builtinTypeRadioButton = new SybRadioButton(Support.getString("COLUMN_PROP_RADC_BUILTIN_TYPE")); //$NON-NLS-1$
            builtinTypeComboBox = new SQLAnyComboBox();

            _panel.add(builtinTypeRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(builtinTypeComboBox, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT);

            // Weighted glue in column 0 of the size row takes the spare width, pushing the size
            // and scale controls to the right.
            _panel.add(Box.createGlue(), 0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);

            // Starts at 1 within 1..32767. _updateSpinners narrows the range to the chosen type
            // only when the type combo fires an item event.
            sizeSpinner = new SQLAnyIntegerSpinner(1, 1, 32767);
            sizeTextLabel = new SybLabel(Support.getString("COLUMN_PROP_LBCM_SIZE")); //$NON-NLS-1$ 
            sizeTextLabel.setLabelFor(sizeSpinner);

            _panel.add(sizeTextLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(sizeSpinner, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

            // Starts at 0 within 0..32767. Its maximum is later tied to the current size.
            scaleSpinner = new SQLAnyIntegerSpinner(0, 0, 32767);
            scaleTextLabel = new SybLabel(Support.getString("COLUMN_PROP_LBCM_SCALE")); //$NON-NLS-1$ 
            scaleTextLabel.setLabelFor(scaleSpinner);

            _panel.add(scaleTextLabel, 3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(scaleSpinner, 4, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

            domainRadioButton = new SybRadioButton(Support.getString("COLUMN_PROP_RADC_DOMAIN")); //$NON-NLS-1$ 
            domainComboBox = new SQLAnyComboBox();

            _panel.add(domainRadioButton, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(domainComboBox, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT);

            // The Java class choice exists only when Java is installed and Java objects are
            // enabled. Otherwise the widgets stay null and the button group has two members.
            if (_isJavaInstalled && _areJavaObjectsEnabled) {
                javaClassRadioButton = new SybRadioButton(Support.getString("COLUMN_PROP_RADC_JAVA_CLASS")); //$NON-NLS-1$ 
                javaClassComboBox = new SQLAnyComboBox();

                _panel.add(javaClassRadioButton, 0, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
                _panel.add(javaClassComboBox, 0, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT);

                SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                        builtinTypeRadioButton, domainRadioButton,
                        javaClassRadioButton }, -1);
            } else {
                SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                        builtinTypeRadioButton, domainRadioButton }, -1);
            }

            _panel.add(new JSeparator(), 0, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            compressedCheckBox = new SybCheckBox(Support.getString("COLUMN_PROP_CHKB_COMPRESSED")); //$NON-NLS-1$
            blobsIndexedCheckBox = new SybCheckBox(Support.getString("COLUMN_PROP_CHKB_BLOBS_INDEXED")); //$NON-NLS-1$

            _panel.add(compressedCheckBox, 0, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(blobsIndexedCheckBox, 0, 9, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);

            // Final glue takes the spare height so the controls stay packed at the top.
            _panel.add(Box.createGlue(), 0, 10, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);

            _init();
        }

        /**
         * Any SQLAnyException from filling the lists propagates through the page and dialog
         * constructors to showDialog.
         */
        private void _init() throws SQLAnyException {
            // populate the GUI components and add listeners where needed
            builtinTypeComboBox.setModel(new DefaultComboBoxModel(_database.getBuiltinTypes().getTypeNames(false)));
            // Each domain item carries its DomainBO as user data, which verify, deploy and
            // _updateCheckBoxes cast back.
            domainComboBox.setModel(new DefaultComboBoxModel(_databaseBO.getDomainSetBO().getIconTextUserDataItems(1)));
            if (_isJavaInstalled && _areJavaObjectsEnabled) {
                javaClassComboBox.setModel(new DefaultComboBoxModel(_databaseBO.getJavaObjectSetBO().getJavaClassSetBO().getIconTextUserDataItems(1)));
            }

            String dataType = _column.getDataType(); // may be domain, builtin, jdbctype
            int idx;

            // is the datatype the name of a builtin type
            if (-1 != (idx = builtinTypeComboBox.findItem(dataType))) {
                // Built-in names are tried first, so a type name that matches both a built-in and
                // a domain is shown as built-in.
                builtinTypeRadioButton.setSelected(true);
                builtinTypeComboBox.setSelectedIndex(idx);
                // does the datatype require a size
                if (_builtinTypes.hasWidth(dataType)) {
                    // Width and scale are loaded only for types that have them. The spinners still
                    // carry their initial 1..32767 and 0..32767 ranges here, because
                    // _updateSpinners runs only on later combo events.
                    sizeSpinner.setValue(_column.getWidth());
                }
                // does the datatype have a scale
                if (_builtinTypes.hasScale(dataType)) {
                    scaleSpinner.setValue(_column.getScale());
                }
            }
            // is the type the name of a domain?
            else if (-1 != (idx = domainComboBox.findItem(dataType))) {
                domainRadioButton.setSelected(true);
                domainComboBox.setSelectedIndex(idx);
            }
            // is it the name of a java class
            else if (_isJavaInstalled && _areJavaObjectsEnabled) {
                if (-1 != (idx = javaClassComboBox.findItem(dataType))) {
                    javaClassRadioButton.setSelected(true);
                    javaClassComboBox.setSelectedIndex(idx);
                }
            }

            // The flags are loaded as stored. _updateCheckBoxes adjusts them only after a later
            // type change.
            compressedCheckBox.setSelected(_column.isCompressed());
            blobsIndexedCheckBox.setSelected(_column.areBlobsIndexed());

            // Listeners are attached only after all widgets hold the column's values, so loading
            // neither marks the page modified nor raises _doValuePageRefresh.
            builtinTypeRadioButton.addItemListener(this);
            builtinTypeComboBox.addItemListener(this);
            sizeSpinner.addChangeListener(this);
            scaleSpinner.addChangeListener(this);
            domainRadioButton.addItemListener(this);
            domainComboBox.addItemListener(this);
            if (_isJavaInstalled && _areJavaObjectsEnabled) {
                javaClassRadioButton.addItemListener(this);
                javaClassComboBox.addItemListener(this);
            }
            compressedCheckBox.addItemListener(this);
            blobsIndexedCheckBox.addItemListener(this);
        }

        /**
         * Resets the size range to the selected type. It then caps the scale at the smaller of the
         * type's maximum scale and the size value read after the new range is in place. For
         * example, a type whose maximum scale is 38 with size 10 gives scale a maximum of 10.
         */
        private void _updateSpinners() {
            String dataType = builtinTypeComboBox.getSelectedString();
            // only sync min/max if builtin has size/scale attributes to sync,
            // these values will effect following scale/size computation
            if (_builtinTypes.hasWidth(dataType)) {
                sizeSpinner.setRange(_builtinTypes.getMinimumWidth(dataType), _builtinTypes.getMaximumWidth(dataType));
                // only sync min/max scale if param has size and scale attributes
                if (_builtinTypes.hasScale(dataType)) {
                    scaleSpinner.setRange(_builtinTypes.getMinimumScale(dataType),
                                          Math.min(_builtinTypes.getMaximumScale(dataType),
                                                   sizeSpinner.getIntValue()));
                }
            }
        }

        /**
         * Runs when only the size changes. The scale minimum stays as _updateSpinners set it, and
         * the maximum follows the new size. For example, size 5 caps the scale at 5 unless the
         * type's own maximum is lower.
         */
        private void _updateScaleSpinnerMaximum() {
            String dataType = builtinTypeComboBox.getSelectedString();
            // only sync min/max scale if param has size and scale attributes
            if (_builtinTypes.hasScale(dataType)) {
                scaleSpinner.setMaximum(Math.min(_builtinTypes.getMaximumScale(dataType),
                                                 sizeSpinner.getIntValue()));
            }
        }

        /**
         * Derives one type name from whichever radio button is selected, then makes the two
         * checkboxes consistent with what that type supports.
         */
        private void _updateCheckBoxes() {
            // finds the datatype currently "selected"
            boolean isBuiltin = builtinTypeRadioButton.isSelected();
            boolean isDomain = domainRadioButton.isSelected();
            boolean isJavaClass = _isJavaInstalled
                                    && _areJavaObjectsEnabled
                                    && javaClassRadioButton.isSelected();

            String dataType = null;
            if (isBuiltin) {
                dataType = builtinTypeComboBox.getSelectedString();
            } else if (isDomain) {
                // A domain is judged by its base type. If no domain is selected, dataType stays
                // null for the support tests.
                DomainBO d = (DomainBO) domainComboBox.getSelectedUserData();
                if (d != null) {
                    dataType = d.getDomain().getBaseType();
                }
            } else if (isJavaClass) {
                // A Java class column is tested as the type name java.lang.Object.
                dataType = "java.lang.Object";//$NON-NLS-1$
            }

            // Compression is only ever switched off here, never on, so the user's choice survives
            // a change between two types that both support it.
            if (compressedCheckBox.isSelected()
                    && !_builtinTypes.supportsCompression(dataType)) {
                compressedCheckBox.setSelected(false);
            }

            // Blob indexing follows support in both directions, so moving to a supporting type
            // turns it on even if the user had cleared it before.
            if (blobsIndexedCheckBox.isSelected()
                    && !_builtinTypes.supportsBlobIndexing(dataType)) {
                // if selected and type doesn't support, turn it off
                blobsIndexedCheckBox.setSelected(false);
            } else if (!blobsIndexedCheckBox.isSelected()
                    && _builtinTypes.supportsBlobIndexing(dataType)) {
                // if not selected and supported, turn it on
                blobsIndexedCheckBox.setSelected(true);
            }
        }

        @Override
        public boolean verify() {
            // Read-only dialogs skip validation, and the column type is left untouched.
            if (!_isEditable) {
                return true;
            }

            if (builtinTypeRadioButton.isSelected()) {
                int size;
                String dataType = builtinTypeComboBox.getSelectedString();
                if (_builtinTypes.hasWidth(dataType)) {
                    // A size of 0 is rejected, and focus moves to the spinner's text field.
                    if (0 == (size = sizeSpinner.getIntValue())) {
                        Support.showError(getJDialog(), Support.getString("ERRM_DATATYPE_SIZE_INVALID"));//$NON-NLS-1$  
                        sizeSpinner.getTextField().requestFocusInWindow();
                        return false;
                    } 
                    if (_builtinTypes.hasScale(dataType)) {
                        // The scale may equal the size but not exceed it: size 5 with scale 5
                        // passes, while size 5 with scale 6 fails.
                        if (scaleSpinner.getIntValue() > size) {
                            Support.showError(getJDialog(), Support.getString("ERRM_DATATYPE_SCALE_INVALID"));//$NON-NLS-1$  
                            scaleSpinner.getTextField().requestFocusInWindow();
                            return false;
                        }
                    }
                }
            }

            // there is really no reason to validate all these string values
            // because user has no direct input
            if (builtinTypeRadioButton.isSelected()) {
                // The chosen type is stored already in verify so that the value page's _refresh,
                // called below, sees the new base type. Width and scale are stored only in deploy.
                _column.setDataType(builtinTypeComboBox.getSelectedString());
            } else if (domainRadioButton.isSelected()) {
                _column.setDataType(((DomainBO) domainComboBox.getSelectedUserData()).getDomain());
            } else if (_isJavaInstalled && _areJavaObjectsEnabled && javaClassRadioButton.isSelected()) {
                _column.setDataType(((JavaClassBO) javaClassComboBox.getSelectedUserData()).getJavaClass());
            }
            // Runs only after an item event on this page; _refresh clears the flag itself once it
            // completes.
            if (_doValuePageRefresh) {
                _valuePage._refresh();
            }
            return true;
        }

        @Override
        public boolean deploy() {
            if (!_isEditable) {
                return true;
            }
            // size and scale are validated in verify()
            if (builtinTypeRadioButton.isSelected()) {
                // The type is written again together with width and scale. Scale is stored only
                // when the type also has a width, matching the nesting in verify and
                // enableComponents.
                String dataType = builtinTypeComboBox.getSelectedString();
                _column.setDataType(dataType);
                if (_builtinTypes.hasWidth(dataType)) {
                    _column.setWidth(sizeSpinner.getIntValue());
                    if (_builtinTypes.hasScale(dataType)) {
                        // Narrowed to short for the setter; the spinner's initial upper bound,
                        // 32767, is the largest short value.
                        _column.setScale((short) scaleSpinner.getIntValue());
                    }
                }
            } else if (domainRadioButton.isSelected()) {
                _column.setDataType(((DomainBO) domainComboBox.getSelectedUserData()).getDomain());
            } else if (_isJavaInstalled && _areJavaObjectsEnabled && javaClassRadioButton.isSelected()) {
                _column.setDataType(((JavaClassBO) javaClassComboBox.getSelectedUserData()).getJavaClass());
            }

            // Both flags are stored for every type choice, as they stand after any adjustment by
            // _updateCheckBoxes.
            _column.setCompressed(compressedCheckBox.isSelected());
            _column.setBlobsIndexed(blobsIndexedCheckBox.isSelected());
            return true;
        }

        @Override
        public void onInitDialog() {
            super.onInitDialog();
            _hideApplyButton();
        }

        public void showHelp(boolean isContextHelp) {
            Support.showHelpIndex("HELP_SA_COLUMN_PROP_DATATYPE", _dialogSupport, isContextHelp); //$NON-NLS-1$
        }

        @Override
        public void releaseResources() {
            builtinTypeRadioButton.removeItemListener(this);
            builtinTypeComboBox.removeItemListener(this);
            sizeSpinner.removeChangeListener(this);
            scaleSpinner.removeChangeListener(this);
            domainRadioButton.removeItemListener(this);
            domainComboBox.removeItemListener(this);
            // Uses the same guard as _init, because the Java class widgets exist only when both
            // flags are true.
            if (_isJavaInstalled && _areJavaObjectsEnabled) {
                javaClassRadioButton.removeItemListener(this);
                javaClassComboBox.removeItemListener(this);
            }
            compressedCheckBox.removeItemListener(this);
            blobsIndexedCheckBox.removeItemListener(this);

            super.releaseResources();
        }

        /**
         * Repeats the type derivation of _updateCheckBoxes so enabling depends on the radio button
         * that is currently selected.
         */
        public void enableComponents() {
            // finds the datatype currently "selected"
            boolean isBuiltin = builtinTypeRadioButton.isSelected();
            boolean isDomain = domainRadioButton.isSelected();
            boolean isJavaClass = _isJavaInstalled
                                    && _areJavaObjectsEnabled
                                    && javaClassRadioButton.isSelected();

            String dataType = null;
            if (isBuiltin) {
                dataType = builtinTypeComboBox.getSelectedString();
            } else if (isDomain) {
                DomainBO d = (DomainBO) domainComboBox.getSelectedUserData();
                if (d != null) {
                    dataType = d.getDomain().getBaseType();
                }
            } else if (isJavaClass) {
                dataType = "java.lang.Object";//$NON-NLS-1$
            }

            // Radio buttons stay enabled whenever the dialog is editable, but each combo is
            // enabled only while its own radio button is selected.
            builtinTypeRadioButton.setEnabled(_isEditable);
            builtinTypeComboBox.setEnabled(_isEditable && isBuiltin);

            // only enable the size/scale if this is currently the selected
            // datatype and it has a size and/or scale attribute
            if (_isEditable && isBuiltin) {
                boolean hasSize = _builtinTypes.hasWidth(dataType);
                boolean hasScale = _builtinTypes.hasScale(dataType);
                sizeTextLabel.setEnabled(hasSize);
                sizeSpinner.setEnabled(hasSize);
                scaleTextLabel.setEnabled(hasScale);
                scaleSpinner.setEnabled(hasScale);
            } else {
                sizeTextLabel.setEnabled(false);
                sizeSpinner.setEnabled(false);
                scaleTextLabel.setEnabled(false);
                scaleSpinner.setEnabled(false);
            }

            domainRadioButton.setEnabled(_isEditable);
            domainComboBox.setEnabled(_isEditable && isDomain);

            if (_isJavaInstalled && _areJavaObjectsEnabled) {
                javaClassRadioButton.setEnabled(_isEditable);
                javaClassComboBox.setEnabled(_isEditable && isJavaClass);
            }

            // only changeable when editable and the type supports them
            compressedCheckBox.setEnabled(_isEditable
                                            && _builtinTypes.supportsCompression(dataType));
            blobsIndexedCheckBox.setEnabled(_isEditable
                                            && _builtinTypes.supportsBlobIndexing(dataType));
        }

        /**
         * Any item event, including a checkbox toggle, raises _doValuePageRefresh, so the value
         * page rebuilds its system-defined list at this page's next verify.
         */
        public void itemStateChanged(ItemEvent ie) {
            Object source = ie.getSource();

            if (source == builtinTypeComboBox) {
                // A new built-in type resets the spinner ranges before enableComponents runs, so
                // the spinners carry the new type's limits by the time they become enabled.
                _updateSpinners();
            }

            if (source == builtinTypeRadioButton
                    || source == builtinTypeComboBox
                    || source == domainRadioButton
                    || source == domainComboBox
                    || (_isJavaInstalled && _areJavaObjectsEnabled && (source == javaClassRadioButton
                                                                        || source == javaClassComboBox))) {
                // _updateCheckBoxes runs before enableComponents, so the checkboxes are corrected
                // before their enabled state is decided for the new type.
                _updateCheckBoxes();
                enableComponents();
            }
            _doValuePageRefresh = true;
            setModified(true);
        }

        public void stateChanged(ChangeEvent ce) {
            if (ce.getSource() == sizeSpinner) {
                // A size change moves only the scale's upper bound; the scale value is not
                // revalidated until verify.
                _updateScaleSpinnerMaximum();
            }

            setModified(true);
        }
    }

    /**
     * Value page: sets the column's default to none, a user-entered default (optionally a literal
     * string), a system-defined default from a list that depends on the base type (with an
     * optional partition size), or a computed expression. These map to value types 0 to 3 in both
     * _init and deploy.
     */
    private class ColumnPropValuePage extends SQLAnyBasePropertiesPageController
            implements ItemListener, DocumentListener {
        private SybRadioButton noDefaultOrComputedRadioButton;
        private SybRadioButton defaultValueRadioButton;
        private SybRadioButton userDefinedRadioButton;
        private SQLAnyTextField userDefinedTextField;
        private SybCheckBox literalStringCheckBox;
        private SybRadioButton systemDefinedRadioButton;
        private SQLAnyComboBox systemDefinedComboBox;
        private SybLabel partitionSizeTextLabel;
        private SQLAnyIntegerTextField partitionSizeTextField;
        private SybRadioButton computedValueRadioButton;
        private SQLAnyTextArea computedValueTextArea;
        private SQLAnyGridBagPanel subPanel;

        private ColumnPropValuePage(SCDialogSupport dlgSupport) {
            super(dlgSupport, Support.getString("TABP_VALUE")); //$NON-NLS-1$
            noDefaultOrComputedRadioButton = new SybRadioButton(Support.getString("COLUMN_PROP_RADB_NO_DEFAULT_OR_COMPUTED")); //$NON-NLS-1$

            _panel.add(noDefaultOrComputedRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

            defaultValueRadioButton = new SybRadioButton(Support.getString("COLUMN_PROP_RADC_DEFAULT_VALUE")); //$NON-NLS-1$

            _panel.add(defaultValueRadioButton, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

            // The sub-panel groups the user-defined and system-defined choices under the
            // default-value button, indented beneath it.
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            userDefinedRadioButton = new SybRadioButton(Support.getString("COLUMN_PROP_RADC_USER_DEFINED")); //$NON-NLS-1$
            userDefinedTextField = new SQLAnyTextField();

            subPanel.add(userDefinedRadioButton, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            subPanel.add(userDefinedTextField, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);

            literalStringCheckBox = new SybCheckBox(Support.getString("COLUMN_PROP_CHKB_LITERAL_STRING")); //$NON-NLS-1$ 

            subPanel.add(literalStringCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);

            systemDefinedRadioButton = new SybRadioButton(Support.getString("COLUMN_PROP_RADC_SYSTEM_DEFINED")); //$NON-NLS-1$
            systemDefinedComboBox = new SQLAnyComboBox();

            subPanel.add(systemDefinedRadioButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            subPanel.add(systemDefinedComboBox, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);

            partitionSizeTextField = new SQLAnyIntegerTextField();
            // Sized to show about ten digits; the field still accepts whatever the integer text
            // field allows.
            partitionSizeTextField.setPreferredWidthToDigits(10);
            partitionSizeTextLabel = new SybLabel(Support.getString("COLUMN_PROP_LBCM_PARTITION_SIZE")); //$NON-NLS-1$ 
            partitionSizeTextLabel.setLabelFor(partitionSizeTextField);

            subPanel.add(partitionSizeTextLabel, 2, 3, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            subPanel.add(partitionSizeTextField, 3, 3, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);

            // This inner group is independent of the outer three-button group, so one of these can
            // stay selected while no default or computed is chosen. That is why deploy tests the
            // outer buttons first.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                    userDefinedRadioButton, systemDefinedRadioButton });

            _panel.add(subPanel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE);

            computedValueRadioButton = new SybRadioButton(Support.getString("COLUMN_PROP_RADC_COMPUTED_VALUE")); //$NON-NLS-1$
            computedValueTextArea = new SQLAnyTextArea();
            computedValueTextArea.getScrollPane().setPreferredSize(new Dimension(200, 100));

            _panel.add(computedValueRadioButton, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(computedValueTextArea.getScrollPane(), 0, 4, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT);

            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                    noDefaultOrComputedRadioButton,
                    defaultValueRadioButton, computedValueRadioButton });

            _init();
        }

        /**
         * Calls _refresh before choosing radio buttons. _refresh fills the system-defined list,
         * presets the literal string box, and, because the combo has no prior selection, selects
         * the no-default button. The switch below then overrides these with the stored value type.
         */
        private void _init() {
            // get the current value
            String value = _column.getValue();
            StringBuilder staticText = new StringBuilder();
            _refresh();

            // set the values in the components
            switch (_column.getValueType()) {
                case 0: // no default or computed
                    noDefaultOrComputedRadioButton.setSelected(true);
                    break;
                case 1: // non system defined
                    defaultValueRadioButton.setSelected(true);
                    userDefinedRadioButton.setSelected(true);
                    userDefinedTextField.setText(value);
                    // Overrides the needsQuotes preset from _refresh with what the column actually
                    // stores.
                    literalStringCheckBox.setSelected(_column.isValueLiteralString());
                    break;
                case 2: // system defined
                    defaultValueRadioButton.setSelected(true);
                    systemDefinedRadioButton.setSelected(true);
                    // For a value that allows a partition size, parsePartitionSize returns the
                    // size text and writes the rest into staticText, which is then selected in the
                    // list. For example, stored X( 10 ) would select X with size 10, assuming
                    // parsePartitionSize splits it that way. Without a size, the whole value is
                    // selected.
                    if (_builtinTypes.allowsPartitionSize(value)) {
                        String partSize;
                        partSize = _builtinTypes.parsePartitionSize(value, staticText);
                        if (partSize != null && partSize.length() > 0) {
                            systemDefinedComboBox.setSelectedItem(staticText.toString());
                            partitionSizeTextField.setText(partSize);
                        } else {
                            systemDefinedComboBox.setSelectedItem(value);
                        }
                    } else {
                        systemDefinedComboBox.setSelectedItem(value);
                    }
                    break;
                case 3: // computed
                    computedValueRadioButton.setSelected(true);
                    computedValueTextArea.setText(value);
                    break;
            }

            noDefaultOrComputedRadioButton.addItemListener(this);
            defaultValueRadioButton.addItemListener(this);
            userDefinedRadioButton.addItemListener(this);
            userDefinedTextField.getDocument().addDocumentListener(this);
            literalStringCheckBox.addItemListener(this);
            systemDefinedRadioButton.addItemListener(this);
            systemDefinedComboBox.addItemListener(this);
            partitionSizeTextField.getDocument().addDocumentListener(this);
            computedValueRadioButton.addItemListener(this);
            computedValueTextArea.getDocument().addDocumentListener(this);
        }

        /**
         * Rebuilds the system-defined list for the column's current base type. The previous
         * selection is kept when the new list still contains it.
         */
        private void _refresh() {
            // in the table editor the base type may still be empty;
            // skip the refresh until it is set
            String dataType = _column.getBaseType();
            if (_fromTableEditor
                    && (dataType == null || dataType.length() == 0)) {
                return;
            }

            // The selection is read before the model is replaced, because setModel discards it.
            Object selected = systemDefinedComboBox.getSelectedItem();
            int idx;
            String[] builtins = _builtinTypes.getSystemDefinedDefaults(dataType);

            // the literal string option follows whether the type needs quotes
            literalStringCheckBox.setSelected(_builtinTypes.needsQuotes(dataType));

            systemDefinedComboBox.setModel(new DefaultComboBoxModel(builtins));
            // For example, old selection X is kept if the new list contains X. Otherwise the value
            // choice falls back to no default, whatever kind of default was selected, so the user
            // must choose again.
            if (null != selected && -1 != (idx = systemDefinedComboBox.findItem(selected.toString()))) {
                systemDefinedComboBox.setSelectedIndex(idx);
            } else {
                noDefaultOrComputedRadioButton.setSelected(true);
            }

            // The early return above leaves the flag raised, so a later data type verify tries
            // again once the base type is known.
            _doValuePageRefresh = false;
        }

        public void enableComponents() {
            noDefaultOrComputedRadioButton.setEnabled(_isEditable);
            defaultValueRadioButton.setEnabled(_isEditable);

            // The outer buttons follow editability alone, while the inner controls also depend on
            // the default-value button and the list contents.
            _enableUserAndSystemComponents();

            computedValueRadioButton.setEnabled(_isEditable);
            computedValueTextArea.setEnabled(_isEditable
                                                && computedValueRadioButton.isSelected());
        }

        /**
         * Controls that need a list of system defaults stay disabled while the list is empty, for
         * example in the table editor before a base type is set.
         */
        private void _enableUserAndSystemComponents() {
            boolean isDefaultEd, hasSystemDefaults;
            isDefaultEd = defaultValueRadioButton.isSelected();
            hasSystemDefaults = systemDefinedComboBox.getItemCount() > 0;

            userDefinedRadioButton.setEnabled(_isEditable && isDefaultEd);
            userDefinedTextField.setEnabled(_isEditable && isDefaultEd && userDefinedRadioButton.isSelected());
            literalStringCheckBox.setEnabled(_isEditable && isDefaultEd && userDefinedRadioButton.isSelected());
            systemDefinedRadioButton.setEnabled(_isEditable && isDefaultEd && hasSystemDefaults);
            systemDefinedComboBox.setEnabled(_isEditable
                                                    && isDefaultEd
                                                    && hasSystemDefaults
                                                    && systemDefinedRadioButton.isSelected());

            // The partition size follows whether the selected list entry allows one. This test
            // does not look at which inner radio button is selected.
            if (_isEditable
                    && isDefaultEd
                    && hasSystemDefaults
                    && _builtinTypes.allowsPartitionSize(systemDefinedComboBox.getSelectedString())) {
                partitionSizeTextLabel.setEnabled(true);
                partitionSizeTextField.setEnabled(true);
            } else {
                partitionSizeTextLabel.setEnabled(false);
                partitionSizeTextField.setEnabled(false);
            }
        }

        @Override
        public boolean deploy() {
            if (!_isEditable) {
                return true;
            }

            if (noDefaultOrComputedRadioButton.isSelected()) {
                // Value type 0 clears the stored value and the literal flag so no stale default
                // remains.
                _column.setValueType((byte) 0);
                _column.setValue(null);
                _column.setValueLiteralString(false);
            } else if (defaultValueRadioButton.isSelected()) {
                // Inside the default-value branch, the inner group decides between type 1 (user
                // text, with the literal flag) and type 2 (system-defined).
                if (userDefinedRadioButton.isSelected()) {
                    _column.setValueType((byte) 1);
                    _column.setValue(userDefinedTextField.getText());
                    _column.setValueLiteralString(literalStringCheckBox.isSelected());
                } else {
                    String partStr;
                    _column.setValueType((byte) 2);
                    // The size is appended only when the field is enabled and non-empty. Entry X
                    // with size 10 stores X( 10 ), while an empty field stores X alone.
                    if (partitionSizeTextField.isEnabled()
                            && ((partStr = partitionSizeTextField.getText()).length() > 0)) {
                        _column.setValue(systemDefinedComboBox.getSelectedString()
                                            + STR_OPEN_PARENTHESIS_SPACE + partStr
                                            + STR_SPACE_CLOSE_PARENTHESIS);
                    } else {
                        _column.setValue(systemDefinedComboBox.getSelectedString());
                    }
                    // System-defined and computed values are never marked as literal strings.
                    _column.setValueLiteralString(false);
                }
            } else {
                _column.setValueType((byte) 3);
                _column.setValue(computedValueTextArea.getText());
                _column.setValueLiteralString(false);
            }
            return true;
        }

        @Override
        public void onInitDialog() {
            super.onInitDialog();
            _hideApplyButton();
        }

        public void showHelp(boolean isContextHelp) {
            Support.showHelpIndex("HELP_SA_COLUMN_PROP_VALUE", _dialogSupport, isContextHelp); //$NON-NLS-1$
        }

        @Override
        public void releaseResources() {
            noDefaultOrComputedRadioButton.removeItemListener(this);
            defaultValueRadioButton.removeItemListener(this);
            userDefinedRadioButton.removeItemListener(this);
            userDefinedTextField.getDocument().removeDocumentListener(this);
            literalStringCheckBox.removeItemListener(this);
            systemDefinedRadioButton.removeItemListener(this);
            systemDefinedComboBox.removeItemListener(this);
            partitionSizeTextField.getDocument().removeDocumentListener(this);
            computedValueRadioButton.removeItemListener(this);
            computedValueTextArea.getDocument().removeDocumentListener(this);

            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent ie) {
            Object source = ie.getSource();

            // Outer buttons re-enable the whole page, while inner buttons and the list touch only
            // the default sub-panel. Every item event, including the literal string checkbox,
            // marks the page modified.
            if (source == noDefaultOrComputedRadioButton
                    || source == defaultValueRadioButton
                    || source == computedValueRadioButton) {
                enableComponents();
            } else if (source == userDefinedRadioButton
                    || source == systemDefinedRadioButton
                    || source == systemDefinedComboBox) {
                _enableUserAndSystemComponents();
            }

            setModified(true);
        }

        public void changedUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }
    }

    /**
     * Constraints page: one of null, not null or unique, plus a column check constraint when named
     * constraints are unavailable.
     */
    private class ColumnPropConstraintsPage extends SQLAnyBasePropertiesPageController
            implements ItemListener, DocumentListener {
        private SybLabel uniqueAndNullConstraintsTextLabel;
        private SybRadioButton nullRadioButton;
        private SybRadioButton notNullRadioButton;
        private SybRadioButton uniqueRadioButton;
        private JSeparator separator;
        private SybLabel checkConstraintTextLabel;
        private HackedSQLAnyEditor checkConstraintEditor;

        private ColumnPropConstraintsPage(SCDialogSupport dlgSupport) {
            super(dlgSupport, Support.getString("TABP_CONSTRAINTS")); //$NON-NLS-1$

            uniqueAndNullConstraintsTextLabel = new SybLabel(Support.getString("LABC_UNIQUE_AND_NULL_CONSTRAINTS")); //$NON-NLS-1$

            _panel.add(uniqueAndNullConstraintsTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

            nullRadioButton = new SybRadioButton(Support.getString("COLUMN_PROP_RADB_NULL")); //$NON-NLS-1$
            notNullRadioButton = new SybRadioButton(Support.getString("COLUMN_PROP_RADB_NOT_NULL")); //$NON-NLS-1$
            uniqueRadioButton = new SybRadioButton(Support.getString("COLUMN_PROP_RADB_UNIQUE")); //$NON-NLS-1$

            _panel.add(nullRadioButton, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(notNullRadioButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            _panel.add(uniqueRadioButton, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);

            // Three mutually exclusive buttons map onto the two column flags in deploy.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                    nullRadioButton, notNullRadioButton, uniqueRadioButton });

            separator = new JSeparator();

            _panel.add(separator, 0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            checkConstraintEditor = new HackedSQLAnyEditor();
            // The check editor completes text using the database's live connection.
            checkConstraintEditor.setTextCompleterClient(new SQLAnyTextCompleterClient(_database.getSAConnection().getConnection()));
            checkConstraintEditor.getScrollPane().setPreferredSize(new Dimension(300, 150));
            checkConstraintTextLabel = new SybLabel(Support.getString("COLUMN_PROP_LBCM_CHECK_CONSTRAINT")); //$NON-NLS-1$
            checkConstraintTextLabel.setLabelFor(checkConstraintEditor);

            _panel.add(checkConstraintTextLabel, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(checkConstraintEditor.getScrollPane(), 0, 6, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

            _init();
        }

        private void _init() {
            // set null radio button
            if (_column.isUnique()) {
                uniqueRadioButton.setSelected(true);
            } else if (_column.isNullAllowed()) {
                nullRadioButton.setSelected(true);
            } else {
                notNullRadioButton.setSelected(true);
            }

            // if named constraints not available, show and init the check constraint gui
            if (!_areNamedConstraintsAvailable) {
                String checkConstraint = _column.getCheckConstraint();
                if (checkConstraint == null || checkConstraint.length() == 0) {
                    // An empty constraint is shown as a CHECK template for the user to fill in.
                    checkConstraintEditor.setText("CHECK(  )"); //$NON-NLS-1$
                } else {
                    checkConstraintEditor.setText(checkConstraint);
                }
            }
            // else hide the check constraint gui
            else {
                // The widgets are only hidden, not removed, so releaseResources can detach and
                // destroy the editor in both modes. Glue placed in the editor's row takes the
                // spare height instead.
                separator.setVisible(false);
                checkConstraintTextLabel.setVisible(false);
                checkConstraintEditor.getScrollPane().setVisible(false);

                _panel.add(Box.createGlue(), 0, 6, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);
            }

            nullRadioButton.addItemListener(this);
            notNullRadioButton.addItemListener(this);
            uniqueRadioButton.addItemListener(this);
            // The editor listener is attached even when the editor is hidden, matching the
            // unconditional removal in releaseResources.
            checkConstraintEditor.getDocument().addDocumentListener(this);
        }

        public void enableComponents() {
            uniqueAndNullConstraintsTextLabel.setEnabled(_isEditable);
            nullRadioButton.setEnabled(_isEditable);
            notNullRadioButton.setEnabled(_isEditable);
            uniqueRadioButton.setEnabled(_isEditable);

            if (!_areNamedConstraintsAvailable) {
                checkConstraintTextLabel.setEnabled(_isEditable);
                checkConstraintEditor.setEnabled(_isEditable);
            }
        }

        @Override
        public boolean verify() {
            // The check editor is validated only when it is shown and the dialog is editable.
            if (!_isEditable || _areNamedConstraintsAvailable) {
                return true;
            }

            // A validation result of -1 means the text is invalid; any other result passes.
            if (Support.validateCheckConstraint(checkConstraintEditor.getText()) == -1) {
                Support.showError(getJDialog(), Support.getString("CHECK_ERRM_DEFINITION_INVALID")); //$NON-NLS-1$
                checkConstraintEditor.requestFocusInWindow();
                return false;
            }

            return true;
        }

        @Override
        public boolean deploy() {
            if (!_isEditable) {
                return true;
            }
            // Nulls are allowed only for the first button. Unique and not null both store
            // nullAllowed as false, so a unique column is stored as not null.
            _column.setNullAllowed(nullRadioButton.isSelected());
            _column.setUnique(uniqueRadioButton.isSelected());

            if (!_areNamedConstraintsAvailable) {
                String checkConstraint = checkConstraintEditor.getText().trim();
                // A validation result of 0 stores an empty constraint; any other result stores the
                // trimmed text.
                if (Support.validateCheckConstraint(checkConstraint) == 0) {
                    _column.setCheckConstraint(""); //$NON-NLS-1$
                } else {
                    _column.setCheckConstraint(checkConstraint);
                }
            }
            return true;
        }

        @Override
        public void onInitDialog() {
            super.onInitDialog();
            _hideApplyButton();
        }

        public void showHelp(boolean isContextHelp) {
            Support.showHelpIndex("HELP_SA_COLUMN_PROP_CONSTRAINTS", _dialogSupport, isContextHelp); //$NON-NLS-1$
        }

        @Override
        public void releaseResources() {
            nullRadioButton.removeItemListener(this);
            notNullRadioButton.removeItemListener(this);
            uniqueRadioButton.removeItemListener(this);
            checkConstraintEditor.getDocument().removeDocumentListener(this);
            // The editor is destroyed after its listener is removed, before the base class
            // finishes the release.
            checkConstraintEditor.destroy();
            super.releaseResources();
        }

        /**
         * Any button change marks the page modified; the flags themselves are read only in deploy.
         */
        public void itemStateChanged(ItemEvent event) {
            setModified(true);
        }

        public void changedUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }
    }

    // editor that falls back to defaults when the base sizing calls throw
    private class HackedSQLAnyEditor extends SQLAnyEditor {
        /**
         * Returns a zero-by-zero size when the base call throws anything.
         */
        @Override
        public Dimension getPreferredSize() {
            try {
                return super.getPreferredSize();
            } catch (Throwable t) {
            }
            return new Dimension(0, 0);
        }
        /**
         * Reports not tracking the viewport width when the base call throws, so the scroll pane
         * scrolls horizontally.
         */
        @Override
        public boolean getScrollableTracksViewportWidth() {
            try {
                return super.getScrollableTracksViewportWidth();
            } catch (Throwable t) {
            }
            return false;
        }
        /**
         * Reports not tracking the viewport height when the base call throws, so the scroll pane
         * scrolls vertically.
         */
        @Override
        public boolean getScrollableTracksViewportHeight() {
            try {
                return super.getScrollableTracksViewportHeight();
            } catch (Throwable t) {
            }
            return false;
        }
    }

}
