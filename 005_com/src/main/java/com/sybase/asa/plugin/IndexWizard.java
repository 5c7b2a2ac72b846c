/*
 * Runs a five-page modal wizard that gathers the settings for a new index and then creates it in
 * the database. showDialog builds the controller and renders the dialog. The constructor fills one
 * page slot per step: name and target object, columns, uniqueness, clustering and dbspace, and
 * comment. All pages write into the shared _index and read the shared _tableBO/_viewBO, which the
 * name page resolves when the caller gave neither. The outer deploy then calls create() and adds
 * the index to the owning index set.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.BuiltinTypes;
import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.Dbspace;
import com.sybase.asa.Index;
import com.sybase.asa.IndexColumn;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.asa.View;
import com.sybase.asa.ViewColumn;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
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
import java.util.List;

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
 * Wizard controller. The nested page classes are inner classes, so they read and write this
 * object's fields directly and share one Index being built.
 */
class IndexWizard extends SQLAnyBaseWizardDialogController {
    private static final Icon ICON_INDEX_WIZ = SQLAnyImageLoader.getImageIcon(
								 "indexwiz",
								 1005);
    /**
     * These two icons are the only record of a selected column's sort order. _toggleColumnOrders
     * and the columns page's deploy test them by reference identity, so each selected item must
     * carry one of these exact instances.
     */
    private static final ImageIcon ICON_COLUMN_ASCENDING = SQLAnyImageLoader.getImageIcon("columnascending", 1001);
    private static final ImageIcon ICON_COLUMN_DESCENDING = SQLAnyImageLoader.getImageIcon("columndescending", 1001);
    private static final ImageIcon ICON_MOVE_UP = SQLAnyImageLoader.getImageIcon("moveup", 1001);
    private static final ImageIcon ICON_MOVE_DOWN = SQLAnyImageLoader.getImageIcon("movedown", 1001);

    /**
     * Action commands bound to keystrokes on the two column lists. actionPerformed compares them
     * with equals, and only when the event source is one of those lists.
     */
    private static final String ACTN_ADD_ASC = "0";
    private static final String ACTN_ADD_DESC = "1";
    private static final String ACTN_REMOVE = "2";
    private static final String ACTN_MOVE_UP = "3";
    private static final String ACTN_MOVE_DOWN = "4";

    /**
     * Target of the index. After the name page's verify succeeds, exactly one of _tableBO and
     * _viewBO is non-null, and later pages choose their branch with a "_tableBO != null" test.
     */
    private IndexSetBO _indexSetBO;
    private TableBO _tableBO;
    private ViewBO _viewBO;
    private DbspaceBO _dbspaceBO;
    /**
     * Compared with 1 in deploy to decide whether the new index is selected in the tree after
     * creation.
     */
    private byte _componentForSelection;
    private DatabaseBO _databaseBO;
    private Database _database;
    private BuiltinTypes _builtinTypes;
    /**
     * Index being assembled. Each page's verify or deploy sets part of it, and the outer deploy
     * creates it.
     */
    private Index _index;
    /**
     * True only when the caller passed neither a table nor a view, so the name page must offer a
     * list of objects to index.
     */
    private boolean _showTableAndViewSelection;
    /**
     * True when the caller passed no dbspace. The clustered page then defaults the dbspace from
     * the "SYSTEM" row or from the target's own dbspace.
     */
    private boolean _showDbspaceSelection;
    private boolean _isClusteringAvailable;
    /**
     * Whether the target already has a clustered index. It is recomputed by the clustered page's
     * refresh only while clustering is available.
     */
    private boolean _hasClusteredIndex;

    /**
     * Kept so the name page can flag these two pages for refresh when the chosen target object
     * changes.
     */
    private IndexWizColumnsPage _columnsPage;
    private IndexWizClusteredPage _clusteredPage;

    /**
     * Returns false without showing anything if building the wizard throws. Otherwise it returns
     * the result of render on the modal dialog.
     */
    static boolean showDialog(Window parent,
			      IndexSetBO indexSetBO,
			      TableBO tableBO,
			      ViewBO viewBO,
			      DbspaceBO dbspaceBO,
			      byte componentForSelection) {
	SCDialogSupport support = Support.createDialogSupport(parent);
	try {
	    // Page constructors query the database (the name page loads tables and views, the
	    // clustered page loads dbspaces), so a failure there is caught here and reported to the
	    // parent window.
	    support.setDialogController(new IndexWizard(support, indexSetBO, tableBO, viewBO, dbspaceBO, componentForSelection));
	}
	catch (SQLAnyException e) {
	    Support.handleSQLAnyException(parent, e);
	    return false;
	}
	support.setTitle(Support.getString("INDEX_WIZ_WINT"));
	support.setResizable(true);
	support.setStandardButtons(true);
	support.setHelpButton(false);
	support.setModal(true);
	return support.render();
    }

    /**
     * Assigns every shared field before creating the pages, because the page constructors read
     * _showTableAndViewSelection, _databaseBO and _showDbspaceSelection. Reordering these steps
     * would let pages see unset values.
     */
    private IndexWizard(SCDialogSupport support,
			IndexSetBO indexSetBO,
			TableBO tableBO,
			ViewBO viewBO,
			DbspaceBO dbspaceBO,
			byte componentForSelection)
	throws SQLAnyException {
	// Five slots, filled below in the order the pages appear.
	super(support, new SCPageController [5]);

	_indexSetBO = indexSetBO;
	_tableBO = tableBO;
	_viewBO = viewBO;
	_dbspaceBO = dbspaceBO;
	_componentForSelection = componentForSelection;

	_databaseBO = _indexSetBO.getDatabaseBO();
	_database = _databaseBO.getDatabase();
	_builtinTypes = _database.getBuiltinTypes();
	_index = new Index(_database);
	_index.setCategory((byte) 3);
	// A target supplied by the caller (table or view) hides the object list on the name page.
	_showTableAndViewSelection = _tableBO == null && _viewBO == null;
	_showDbspaceSelection = _dbspaceBO == null;
	_isClusteringAvailable = _database.isClusteringAvailable();

	((Object []) _pageControllers)[0] = new IndexWizNamePage(support);
	((Object []) _pageControllers)[1] = _columnsPage = new IndexWizColumnsPage(support);
	((Object []) _pageControllers)[2] = new IndexWizUniquePage(support);
	((Object []) _pageControllers)[3] = _clusteredPage = new IndexWizClusteredPage(support);
	((Object []) _pageControllers)[4] = new IndexWizCommentPage(support);
    }

    /**
     * Creates the index and registers it with the index set. A failure shows the error and returns
     * false.
     */
    public boolean deploy() {
	try {
	    _index.create();
	    _indexSetBO.addToAll(_index);
	}
	catch (SAException e) {
	    Support.showSAException(getJDialog(), e, Support.getString("INDEX_ERRM_CREATE_FAILED"));
	    return false;
	}

	try {
	    // A failure to select the tree item also returns false; by this point the index has
	    // already been created and added.
	    if (_componentForSelection == 1) {
		_indexSetBO.selectTreeItem(IndexBO.getDisplayName(_index));
	    }
	}
	catch (SQLAnyException e) {
	    Support.showSQLAnyException(getJDialog(), e);
	    return false;
	}

	return true;
    }

    /**
     * Drops every reference held by the wizard, then lets the base class release the pages.
     */
    public void releaseResources() {
	_indexSetBO = null;
	_tableBO = null;
	_viewBO = null;
	_dbspaceBO = null;
	_databaseBO = null;
	_database = null;
	_builtinTypes = null;
	_index = null;
	_columnsPage = null;
	_clusteredPage = null;

	super.releaseResources();
    }

    /**
     * First page. It asks for the index name and, when no target was given, a table or
     * materialized view. verify resolves the target and rejects a name already used by another
     * index of that object in the same namespace.
     */
    private class IndexWizNamePage extends SQLAnyBaseWizardPageController
	implements DocumentListener, ListSelectionListener {

	private SybMultiLineLabel _introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("INDEX_WIZ_SENT_INTRO"));
	private SybLabel _indexNameTextLabel;
	private SQLAnyTextField _indexNameTextField;
	private SybLabel _objectTextLabel;
	private SQLAnyTable _objectTable;

	private IndexWizNamePage(SCDialogSupport support) throws SQLAnyException {
	    super(support,
		  ICON_INDEX_WIZ,
		  Support.getString("INDEX_WIZ_WIZT_NAME"),
		  Support.getString("INDEX_WIZ_WIZD_NAME"));

	    // Grid rows: 0 holds the intro, 1 and 2 the optional object list, 3 and 4 the name, and 5
	    // an optional glue.
	    _panel.add(_introTextMultiLineLabel,
		       0, 0, 0, 1,
		       1.0, 0.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.HORIZONTAL,
		       SQLAnyPanelConstants.INSETS);

	    if (_showTableAndViewSelection) {
		// Single selection, because an index is built on one object. Column 0 of each row also
		// carries the business object as user data.
		_objectTable =
		    new SQLAnyTable(new SQLAnyTableColumnInfo [] {
			new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
						  Support.getString("TBLH_NAME_TTIP")),
			new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"),
						  Support.getString("TBLH_OWNER_TTIP")),
			new SQLAnyTableColumnInfo(Support.getString("TBLH_TYPE"),
						  Support.getString("TBLH_TYPE_TTIP"))});
		_objectTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_objectTable.getScrollPane().setPreferredSize(new Dimension(500, 200));
		_objectTextLabel = new SybLabel(Support.getString("INDEX_WIZ_QUEM_TABLE"));
		_objectTextLabel.setLabelFor(_objectTable);
		_panel.add(_objectTextLabel,
			   0, 1, 0, 1,
			   0.0, 0.0,
			   GridBagConstraints.WEST,
			   GridBagConstraints.NONE,
			   SQLAnyPanelConstants.INSETS);
		_panel.add(_objectTable.getScrollPane(),
			   0, 2, 0, 1,
			   1.0, 1.0,
			   GridBagConstraints.WEST,
			   GridBagConstraints.BOTH,
			   SQLAnyPanelConstants.INSETS);
	    }

	    _indexNameTextField = new SQLAnyTextField();
	    _indexNameTextField.setPreferredWidth(500);
	    _indexNameTextLabel = new SybLabel(Support.getString("INDEX_WIZ_QUEM_NAME"));
	    _indexNameTextLabel.setLabelFor(_indexNameTextField);
	    _panel.add(_indexNameTextLabel,
		       0, 3, 0, 1,
		       0.0, 0.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.NONE,
		       SQLAnyPanelConstants.INSETS);
	    _panel.add(_indexNameTextField,
		       0, 4, 0, 1,
		       1.0, 0.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.HORIZONTAL,
		       SQLAnyPanelConstants.INSETS);

	    // When the object table is present, its scroll pane has weight 1.0 and takes the spare
	    // height, so the glue is needed only without it.
	    if (!_showTableAndViewSelection) {
		// add a glue to push contents to the top of the panel
		_panel.add(Box.createGlue(),
			   0, 5, 0, 1,
			   1.0, 1.0,
			   GridBagConstraints.CENTER,
			   GridBagConstraints.BOTH,
			   SQLAnyPanelConstants.INSETS_NONE);
	    }

	    _init();
	}

	/**
	 * Fills the object list with non-proxy tables first, then materialized views, and attaches the
	 * listeners once the rows exist.
	 */
	private void _init() throws SQLAnyException {
	    if (_showTableAndViewSelection) {
		Iterator it = _databaseBO.getTableSetBO().getItems(1);
		while (it.hasNext()) {
		    TableBO tableBO = (TableBO) it.next();
		    Table table = tableBO.getTable();
		    // Proxy tables are left out of the list of candidates.
		    if (table.isProxy()) {
			continue;
		    }
		    _objectTable.addRow(new Object [] {
			new SQLAnyIconTextUserData(tableBO.getImage(), table.getName(), tableBO),
			table.getOwner(),
			tableBO.getDisplayTableType(false)});
		}
		it = _databaseBO.getViewSetBO().getItems(1);
		while (it.hasNext()) {
		    ViewBO viewBO = (ViewBO) it.next();
		    View view = viewBO.getView();
		    // Only materialized views are offered; other views are skipped.
		    if (!view.isMaterialized()) {
			continue;
		    }
		    _objectTable.addRow(new Object [] {
			new SQLAnyIconTextUserData(viewBO.getImage(), view.getName(), viewBO),
			view.getOwner(),
			viewBO.getDisplayViewType(false)});
		}
	    }
	    _indexNameTextField.getDocument().addDocumentListener(this);
	    if (_showTableAndViewSelection) {
		_objectTable.addListSelectionListener(this);
	    }
	}

	/**
	 * Next and Finish need a name that is not blank after trimming and, when the list is shown, a
	 * selected row. For example, a name of "   " trims to "" and keeps them disabled.
	 */
	public void enableComponents() {
	    setProceedButtonsEnabled(_indexNameTextField.getText().trim().length() > 0 &&
				     (!_showTableAndViewSelection || _objectTable.getSelectedRow() != -1));
	}

	/**
	 * Depends on enableComponents having required a selected row, since getUserDataAt is read at
	 * the selected row without a -1 check. The name is stored on _index only after the duplicate
	 * check passes.
	 */
	public boolean verify() {
	    String   indexName;
	    String   objectName;
	    String   objectOwner;

	    indexName = _indexNameTextField.getText().trim();
	    if (_showTableAndViewSelection) {
		int row = _objectTable.getSelectedRow();
		Object userData = _objectTable.getUserDataAt(row, 0);
		// The user data type decides the target. The other reference is nulled so that a change of
		// selection between visits cannot leave both set.
		if (userData instanceof TableBO) {
		    _tableBO = (TableBO) userData;
		    _viewBO = null;
		}
		else {
		    _viewBO = (ViewBO) userData;
		    _tableBO = null;
		}
	    }
	    // When the caller passed only a view, _tableBO is null and the view branch supplies the
	    // name and owner.
	    if (_tableBO != null) {
		Table table = _tableBO.getTable();
		objectName = table.getName();
		objectOwner = table.getOwner();
	    }
	    else {
		View view = _viewBO.getView();
		objectName = view.getName();
		objectOwner = view.getOwner();
	    }
	    try {
		Iterator it;

		if (_tableBO != null) {
		    it = _tableBO.getIndexSetBO().getItems(1);
		}
		else {
		    it = _viewBO.getIndexSetBO().getItems(1);
		}
		while (it.hasNext()) {
		    Index index = ((IndexSubBO) it.next()).getIndexBO().getIndex();
		    // A clash counts only for an existing index in the same namespace as _index with
		    // exactly the same name; String.equals is case-sensitive.
		    if (Index.isSameNamespace(_index, index) && indexName.equals(index.getIndexName())) {
			Support.showError(getJDialog(), Support.getString("INDEX_ERRM_UNIQUE_CONSTRAINT_OR_INDEX_NAME_EXISTS"));
			_indexNameTextField.requestFocusInWindow();
			return false;
		    }
		}
	    }
	    catch (SQLAnyException e) {
		Support.showSQLAnyException(getJDialog(), e);
		return false;
	    }

	    _index.setIndexName(indexName);
	    _index.setObjectName(objectName);
	    _index.setObjectOwner(objectOwner);
	    return true;
	}

	/**
	 * Detaches the listeners that _init attached, and destroys the object table only when it was
	 * created.
	 */
	public void releaseResources() {
	    _indexNameTextField.getDocument().removeDocumentListener(this);
	    if (_showTableAndViewSelection) {
		_objectTable.removeListSelectionListener(this);
	    }

	    if (_showTableAndViewSelection) {
		_objectTable.destroy();
	    }

	    super.releaseResources();
	}

	/**
	 * Every edit to the name re-evaluates whether the wizard may proceed.
	 */
	public void changedUpdate(DocumentEvent event) {
	    enableComponents();
	}

	public void insertUpdate(DocumentEvent event) {
	    enableComponents();
	}

	public void removeUpdate(DocumentEvent event) {
	    enableComponents();
	}

	/**
	 * The columns and clustered pages read _tableBO/_viewBO in their refresh methods, so a new
	 * selection flags both before updating the buttons.
	 */
	public void valueChanged(ListSelectionEvent event) {
	    _columnsPage.setRefresh();
	    _clusteredPage.setRefresh();

	    enableComponents();
	}
    }

    /**
     * Second page. It moves columns from an available list into an ordered selected list, where
     * each item holds the column name plus an icon that marks ascending or descending. deploy
     * turns that list into IndexColumn objects in display order.
     */
    private class IndexWizColumnsPage extends SQLAnyBaseWizardPageController
	implements ListSelectionListener, MouseListener, ActionListener {

	/**
	 * Set while _moveColumns reorders and reselects items, so the selection events these changes
	 * fire do not re-enable buttons halfway through.
	 */
	private boolean _isProcessingListSelectionEvent;
	private SybMultiLineLabel _columnsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("INDEX_WIZ_QUES_COLUMNS"));
	private SybLabel _availableColumnsTextLabel;
	private SQLAnyList _availableColumnsList;
	private SybButton _detailsButton;
	private SybButton _addAscendingButton;
	private SybButton _addDescendingButton;
	private SybButton _removeButton;
	private SybLabel _selectedColumnsTextLabel;
	private SQLAnyList _selectedColumnsList;
	private SybButton _moveUpButton;
	private SybButton _moveDownButton;

	private IndexWizColumnsPage(SCDialogSupport support) {
	    super(support,
		  ICON_INDEX_WIZ,
		  Support.getString("INDEX_WIZ_WIZT_COLUMNS"),
		  Support.getString("INDEX_WIZ_WIZD_COLUMNS"),
		  16777312);

	    _panel.add(_columnsTextMultiLineLabel,
		       0, 0, 0, 1,
		       1.0, 0.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.HORIZONTAL,
		       SQLAnyPanelConstants.INSETS);

	    // Left column of the page: a label, the available list, and the details button anchored to
	    // the east.
	    SQLAnyGridBagPanel availableColumnsPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
	    _availableColumnsList = new SQLAnyList();
	    _availableColumnsList.getScrollPane().setPreferredSize(new Dimension(125, 200));
	    _availableColumnsTextLabel = new SybLabel(Support.getString("INDEX_WIZ_SNCM_AVAILABLE_COLUMNS"));
	    _availableColumnsTextLabel.setLabelFor(_availableColumnsList);
	    availableColumnsPanel.add(_availableColumnsTextLabel,
				      0, 0, 1, 1,
				      0.0, 0.0,
				      GridBagConstraints.WEST,
				      GridBagConstraints.NONE,
				      SQLAnyPanelConstants.INSETS_FIRST);
	    availableColumnsPanel.add(_availableColumnsList.getScrollPane(),
				      0, 1, 1, 1,
				      1.0, 1.0,
				      GridBagConstraints.WEST,
				      GridBagConstraints.BOTH,
				      SQLAnyPanelConstants.INSETS);
	    _detailsButton = new SybButton(Support.getString("INDEX_WIZ_BTTN_DETAILS"));
	    availableColumnsPanel.add(_detailsButton,
				      0, 2, 1, 1,
				      0.0, 0.0,
				      GridBagConstraints.EAST,
				      GridBagConstraints.NONE,
				      SQLAnyPanelConstants.INSETS);
	    _panel.add(availableColumnsPanel,
		       0, 1, 1, 1,
		       0.5, 1.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.BOTH,
		       SQLAnyPanelConstants.INSETS_NONE);

	    // The top and bottom buttons each take half the spare height, anchored south and north,
	    // which keeps the three buttons centered together vertically.
	    SQLAnyGridBagPanel addRemovePanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
	    _addAscendingButton = new SybButton(Support.getString("INDEX_WIZ_BTTN_ADD_ASC_ARROWS"));
	    _addDescendingButton = new SybButton(Support.getString("INDEX_WIZ_BTTN_ADD_DESC_ARROWS"));
	    _removeButton = new SybButton(Support.getString("INDEX_WIZ_BTTN_REMOVE_ARROWS"));
	    addRemovePanel.add(_addAscendingButton,
			       0, 0, 1, 1,
			       0.0, 0.5,
			       GridBagConstraints.SOUTH,
			       GridBagConstraints.HORIZONTAL,
			       SQLAnyPanelConstants.INSETS);
	    addRemovePanel.add(_addDescendingButton,
			       0, 1, 1, 1,
			       0.0, 0.0,
			       GridBagConstraints.CENTER,
			       GridBagConstraints.HORIZONTAL,
			       SQLAnyPanelConstants.INSETS);
	    addRemovePanel.add(_removeButton,
			       0, 2, 1, 1,
			       0.0, 0.5,
			       GridBagConstraints.NORTH,
			       GridBagConstraints.HORIZONTAL,
			       SQLAnyPanelConstants.INSETS);
	    _panel.add(addRemovePanel,
		       1, 1, 1, 1,
		       0.0, 1.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.VERTICAL,
		       SQLAnyPanelConstants.INSETS_NONE);

	    SQLAnyGridBagPanel selectedColumnsPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
	    _selectedColumnsList = new SQLAnyList();
	    _selectedColumnsList.getScrollPane().setPreferredSize(new Dimension(125, 200));
	    _selectedColumnsTextLabel = new SybLabel(Support.getString("INDEX_WIZ_SNCM_SELECTED_COLUMNS"));
	    _selectedColumnsTextLabel.setLabelFor(_selectedColumnsList);
	    selectedColumnsPanel.add(_selectedColumnsTextLabel,
				     0, 0, 0, 1,
				     0.0, 0.0,
				     GridBagConstraints.WEST,
				     GridBagConstraints.NONE,
				     SQLAnyPanelConstants.INSETS_FIRST);
	    selectedColumnsPanel.add(_selectedColumnsList.getScrollPane(),
				     0, 1, 0, 1,
				     1.0, 1.0,
				     GridBagConstraints.WEST,
				     GridBagConstraints.BOTH,
				     SQLAnyPanelConstants.INSETS);
	    _moveUpButton = new SybButton(ICON_MOVE_UP);
	    // The tooltip appends the shortcut text built from the Alt modifier and arrow key names,
	    // matching the Alt+Up and Alt+Down actions registered in _init.
	    _moveUpButton.setToolTipText(Support.getString("INDEX_WIZ_TTIP_MOVE_UP") + " (" + KeyEvent.getKeyModifiersText(InputEvent.ALT_MASK) + '+' + KeyEvent.getKeyText(KeyEvent.VK_UP) + ')');
	    _moveDownButton = new SybButton(ICON_MOVE_DOWN);
	    _moveDownButton.setToolTipText(Support.getString("INDEX_WIZ_TTIP_MOVE_DOWN") + " (" + KeyEvent.getKeyModifiersText(InputEvent.ALT_MASK) + '+' + KeyEvent.getKeyText(KeyEvent.VK_DOWN) + ')');
	    selectedColumnsPanel.add(_moveUpButton,
				     0, 2, 1, 1,
				     0.5, 0.0,
				     GridBagConstraints.EAST,
				     GridBagConstraints.NONE,
				     SQLAnyPanelConstants.INSETS);
	    selectedColumnsPanel.add(_moveDownButton,
				     1, 2, 1, 1,
				     0.5, 0.0,
				     GridBagConstraints.WEST,
				     GridBagConstraints.NONE,
				     SQLAnyPanelConstants.INSETS);
	    // Spans two grid columns so the selected panel can sit beside the add/remove buttons with
	    // half the page width.
	    _panel.add(selectedColumnsPanel,
		       2, 1, 2, 1,
		       0.5, 1.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.BOTH,
		       SQLAnyPanelConstants.INSETS_NONE);

	    _init();
	}

	/**
	 * Insert and Shift+Insert add ascending and descending from the focused available list, and
	 * Delete removes from the focused selected list. Alt+Up and Alt+Down use
	 * WHEN_IN_FOCUSED_WINDOW, so they move columns whenever the dialog has focus.
	 */
	private void _init() {
	    _availableColumnsList.addListSelectionListener(this);
	    _availableColumnsList.addMouseListener(this);
	    _availableColumnsList.registerKeyboardAction(this, ACTN_ADD_ASC, KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), JComponent.WHEN_FOCUSED);
	    _availableColumnsList.registerKeyboardAction(this, ACTN_ADD_DESC, KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, ActionEvent.SHIFT_MASK), JComponent.WHEN_FOCUSED);
	    _detailsButton.addActionListener(this);
	    _addAscendingButton.addActionListener(this);
	    _addDescendingButton.addActionListener(this);
	    _removeButton.addActionListener(this);
	    _selectedColumnsList.addListSelectionListener(this);
	    _selectedColumnsList.addMouseListener(this);
	    _selectedColumnsList.registerKeyboardAction(this, ACTN_REMOVE, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_FOCUSED);
	    _selectedColumnsList.registerKeyboardAction(this, ACTN_MOVE_UP, KeyStroke.getKeyStroke(KeyEvent.VK_UP, ActionEvent.ALT_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
	    _selectedColumnsList.registerKeyboardAction(this, ACTN_MOVE_DOWN, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, ActionEvent.ALT_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
	    _moveUpButton.addActionListener(this);
	    _moveDownButton.addActionListener(this);
	}

	/**
	 * Reloads the available columns from whichever target is set, then always empties the selected
	 * list, because columns chosen for an earlier target may not exist on the new one. A load
	 * error is shown and the selected list is still cleared.
	 */
	public void refresh() {
	    try {
		_availableColumnsList.clear();
		if (_tableBO != null) {
		    Iterator it = _tableBO.getItems(2);
		    while (it.hasNext()) {
			ColumnBO columnBO = (ColumnBO) it.next();
			Column column = columnBO.getColumn();
			_availableColumnsList.addItem(new SQLAnyIconTextUserData(columnBO.getImage(), column.getName(), columnBO));
		    }
		}
		else {
		    Iterator it = _viewBO.getItems(2);
		    while (it.hasNext()) {
			ViewColumnBO columnBO = (ViewColumnBO) it.next();
			ViewColumn column = columnBO.getColumn();
			_availableColumnsList.addItem(new SQLAnyIconTextUserData(columnBO.getImage(), column.getName(), columnBO));
		    }
		}
	    }
	    catch (SQLAnyException e) {
		Support.showSQLAnyException(getJDialog(), e);
	    }
	    _selectedColumnsList.clear();
	}

	/**
	 * Move up needs the first selected index above 0, and move down needs the last below size-1.
	 * For example, with 3 items and item 2 selected, up is enabled (2 > 0) and down is disabled (2
	 * == 3-1). Proceeding needs at least one selected column.
	 */
	public void enableComponents() {
	    boolean isAvailableListSelectionEmpty = _availableColumnsList.isSelectionEmpty();
	    boolean isSelectedListSelectionEmpty = _selectedColumnsList.isSelectionEmpty();
	    int selectedListSize = _selectedColumnsList.getItemCount();

	    _detailsButton.setEnabled(!isAvailableListSelectionEmpty);
	    _addAscendingButton.setEnabled(!isAvailableListSelectionEmpty);
	    _addDescendingButton.setEnabled(!isAvailableListSelectionEmpty);
	    _removeButton.setEnabled(!isSelectedListSelectionEmpty);
	    _moveUpButton.setEnabled(!isSelectedListSelectionEmpty && _selectedColumnsList.getMinSelectionIndex() > 0);
	    _moveDownButton.setEnabled(!isSelectedListSelectionEmpty && _selectedColumnsList.getMaxSelectionIndex() < selectedListSize - 1);

	    setProceedButtonsEnabled(selectedListSize > 0);
	}

	/**
	 * Opens one details dialog per selected available column, in selection order. The user data
	 * type picks the table or view column branch.
	 */
	private void _showColumnDetails() {
	    int [] selected = _availableColumnsList.getSelectedIndices();
	    int count = selected.length;
	    for (int i = 0; i < count; i++) {
		Object userData = _availableColumnsList.getUserDataAt(selected[i]);
		if (userData instanceof ColumnBO) {
		    Column column = ((ColumnBO) userData).getColumn();
		    ColumnDetailsDialog.showDialog(getJDialog(), column);
		}
		else {
		    ViewColumn column = ((ViewColumnBO) userData).getColumn();
		    ColumnDetailsDialog.showDialog(getJDialog(), column);
		}
	    }
	}

	/**
	 * Items are matched by their display text. A column already in the selected list only has its
	 * order icon replaced, so it is never added twice.
	 */
	private void _addColumns(boolean ascending) {
	    int [] selected = _availableColumnsList.getSelectedIndices();
	    int count = selected.length;
	    for (int i = 0; i < count; i++) {
		String text = _availableColumnsList.getTextAt(selected[i]);
		int index = _selectedColumnsList.findItem(text);
		if (index == -1) {
		    String dataType;
		    if (_tableBO != null) {
			Column column = ((ColumnBO) _availableColumnsList.getUserDataAt(selected[i])).getColumn();
			dataType = column.getDataType();
		    }
		    else {
			ViewColumn column = ((ViewColumnBO) _availableColumnsList.getUserDataAt(selected[i])).getColumn();
			dataType = column.getDataType();
		    }
		    // The warning dialog appears only for approximate data types, because ||
		    // short-circuits. The column is then added only if the dialog returns true.
		    if (!_builtinTypes.isApproximate(dataType) ||
			DoNotShowAgainDialog.showDialog(Support.getViewerFrame(),
							Support.getString("INDEX_WIZ_WARN_APPROX_DATATYPE_IN_INDEX"),
							Support.getProfile(),
							"WarnApproxDataTypeInIndex")) {
			_selectedColumnsList.addItem(new SQLAnyIconTextData(ascending ? ICON_COLUMN_ASCENDING : ICON_COLUMN_DESCENDING, text));
		    }
		}
		else {
		    _selectedColumnsList.setIconAt(index, ascending ? ICON_COLUMN_ASCENDING : ICON_COLUMN_DESCENDING);
		}
	    }

	    enableComponents();
	}

	/**
	 * Removes from the highest index down so earlier removals do not shift later ones. For
	 * selection [1,3], removing 3 then 1 is correct, while ascending order would remove 1 and then
	 * the item originally at 4.
	 */
	private void _removeColumns() {
	    int [] selected = _selectedColumnsList.getSelectedIndices();
	    for (int i = selected.length - 1; i >= 0; i--) {
		_selectedColumnsList.removeItem(selected[i]);
	    }

	    enableComponents();
	}

	/**
	 * Flips each selected item between the two order icons, comparing by identity with
	 * ICON_COLUMN_ASCENDING.
	 */
	private void _toggleColumnOrders() {
	    int [] selected = _selectedColumnsList.getSelectedIndices();
	    int count = selected.length;
	    for (int i = 0; i < count; i++) {
		boolean isAscending = _selectedColumnsList.getIconAt(selected[i]) == ICON_COLUMN_ASCENDING;
		_selectedColumnsList.setIconAt(selected[i], isAscending ? ICON_COLUMN_DESCENDING : ICON_COLUMN_ASCENDING);
	    }
	}

	private void _moveColumns(boolean up) {
	    int [] selected = _selectedColumnsList.getSelectedIndices();
	    int count = selected.length;
	    int size = _selectedColumnsList.getItemCount();

	    // The whole move is cancelled if the selection touches the edge in the direction of
	    // travel. For example, selection [0,2] moving up does nothing.
	    if (count == 0 || (up && selected[0] == 0) || (!up && selected[count - 1] == size - 1)) {
		return;
	    }

	    _isProcessingListSelectionEvent = true;

	    // Up moves front to back and down moves back to front, so each item moves into a slot its
	    // neighbour has already left. For example, [1,2] up becomes 1→0 then 2→1, and [1,2] down
	    // in a list of 4 becomes 2→3 then 1→2. The adjusted indices are reselected afterwards.
	    if (up) {
		int len = selected.length;
		for (int i = 0; i < len; i++) {
		    int first = selected[i];
		    _selectedColumnsList.moveItem(first, first - 1);
		    selected[i]--;
		}
	    }
	    else {
		for (int i = selected.length - 1; i >= 0 ; i--) {
		    int first = selected[i];
		    _selectedColumnsList.moveItem(first, first + 1);
		    selected[i]++;
		}
	    }

	    _selectedColumnsList.selectItems(selected);

	    _isProcessingListSelectionEvent = false;

	    enableComponents();
	}

	/**
	 * The sequence is the item's position in the list counting from 0, and the order comes from
	 * the icon identity. For example, the second item with the descending icon becomes sequence 1,
	 * not ascending.
	 */
	public boolean deploy() {
	    int count = _selectedColumnsList.getItemCount();
	    ArrayList indexColumns = new ArrayList(count);

	    for (int i = 0; i < count; i++) {
		SQLAnyIconTextData data = (SQLAnyIconTextData) _selectedColumnsList.getValueAt(i);
		IndexColumn indexColumn = new IndexColumn(_database, _index);
		indexColumn.setName(data.text);
		indexColumn.setSequence((short) i);
		indexColumn.setAscending(data.icon == ICON_COLUMN_ASCENDING);
		indexColumns.add(indexColumn);
	    }

	    _index.setColumns(indexColumns);

	    return true;
	}

	/**
	 * Detaches every listener and unregisters every keystroke bound in _init before destroying
	 * both lists.
	 */
	public void releaseResources() {
	    _availableColumnsList.removeListSelectionListener(this);
	    _availableColumnsList.removeMouseListener(this);
	    _availableColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
	    _availableColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, ActionEvent.SHIFT_MASK));
	    _detailsButton.removeActionListener(this);
	    _addAscendingButton.removeActionListener(this);
	    _addDescendingButton.removeActionListener(this);
	    _removeButton.removeActionListener(this);
	    _selectedColumnsList.removeListSelectionListener(this);
	    _selectedColumnsList.removeMouseListener(this);
	    _selectedColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
	    _selectedColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, ActionEvent.ALT_MASK));
	    _selectedColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, ActionEvent.ALT_MASK));
	    _moveUpButton.removeActionListener(this);
	    _moveDownButton.removeActionListener(this);

	    _availableColumnsList.destroy();
	    _selectedColumnsList.destroy();

	    super.releaseResources();
	}

	/**
	 * Ignored while _moveColumns is rearranging items; that method updates the buttons itself once
	 * it finishes.
	 */
	public void valueChanged(ListSelectionEvent event) {
	    if (_isProcessingListSelectionEvent) {
		return;
	    }

	    enableComponents();
	}

	/**
	 * A double click on the available list adds the selection, ascending unless Shift is held. A
	 * double click on the selected list toggles the order of its selected items.
	 */
	public void mouseClicked(MouseEvent event) {
	    Object source = event.getSource();
	    int clickCount = event.getClickCount();

	    if (source == _availableColumnsList && clickCount > 1) {
		_addColumns(!event.isShiftDown());
	    }
	    else if (source == _selectedColumnsList && clickCount > 1) {
		_toggleColumnOrders();
	    }
	}

	/**
	 * The other MouseListener methods have no use here.
	 */
	public void mouseEntered(MouseEvent event) {
	}

	public void mouseExited(MouseEvent event) {
	}

	public void mousePressed(MouseEvent event) {
	}

	public void mouseReleased(MouseEvent event) {
	}

	/**
	 * Dispatches on the event source. For the two lists, the command is the string given to
	 * registerKeyboardAction, and a null command is ignored.
	 */
	public void actionPerformed(ActionEvent event) {
	    Object source = event.getSource();
	    String command = event.getActionCommand();

	    if (source == _availableColumnsList) {
		if (command != null) {
		    if (command.equals(ACTN_ADD_ASC)) {
			_addColumns(true);
		    }
		    else if (command.equals(ACTN_ADD_DESC)) {
			_addColumns(false);
		    }
		}
	    }
	    else if (source == _detailsButton) {
		_showColumnDetails();
	    }
	    else if (source == _addAscendingButton) {
		_addColumns(true);
	    }
	    else if (source == _addDescendingButton) {
		_addColumns(false);
	    }
	    else if (source == _removeButton) {
		_removeColumns();
	    }
	    else if (source == _selectedColumnsList) {
		if (command != null) {
		    if (command.equals(ACTN_REMOVE)) {
			_removeColumns();
		    }
		    else if (command.equals(ACTN_MOVE_UP)) {
			_moveColumns(true);
		    }
		    else if (command.equals(ACTN_MOVE_DOWN)) {
			_moveColumns(false);
		    }
		}
	    }
	    else if (source == _moveUpButton) {
		_moveColumns(true);
	    }
	    else if (source == _moveDownButton) {
		_moveColumns(false);
	    }
	}
    }

    /**
     * Third page. It only records whether the index is unique.
     */
    private class IndexWizUniquePage extends SQLAnyBaseWizardPageController {
	private SybMultiLineLabel _uniqueTextMultiLineLabel = new SybMultiLineLabel(Support.getString("INDEX_WIZ_QUES_UNIQUE"));
	private SybCheckBox _uniqueCheckBox = new SybCheckBox(Support.getString("INDEX_WIZ_CHKB_UNIQUE"));

	private IndexWizUniquePage(SCDialogSupport support) {
	    super(support,
		  ICON_INDEX_WIZ,
		  Support.getString("INDEX_WIZ_WIZT_UNIQUE"),
		  Support.getString("INDEX_WIZ_WIZD_UNIQUE"),
		  16777312);

	    _panel.add(_uniqueTextMultiLineLabel,
		       0, 0, 0, 1,
		       1.0, 0.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.HORIZONTAL,
		       SQLAnyPanelConstants.INSETS);
	    _panel.add(_uniqueCheckBox,
		       0, 1, 0, 1,
		       0.0, 0.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.NONE,
		       SQLAnyPanelConstants.INSETS);

	    // add a glue to push contents to the top of the panel
	    _panel.add(Box.createGlue(),
		       0, 2, 0, 1,
		       1.0, 1.0,
		       GridBagConstraints.CENTER,
		       GridBagConstraints.BOTH,
		       SQLAnyPanelConstants.INSETS_NONE);
	}

	public boolean deploy() {
	    // Stores one of two codes on _index depending on the check box.
	    _index.setUnique(_uniqueCheckBox.isSelected() ? (byte) 1 : (byte) 4);

	    return true;
	}
    }

    /**
     * Fourth page. It offers the clustered option and the dbspace that holds the index. The
     * dbspace table is filled once in _init, and refresh recomputes the clustered state and the
     * default dbspace from the current target.
     */
    private class IndexWizClusteredPage extends SQLAnyBaseWizardPageController
	implements ListSelectionListener {

	private SybMultiLineLabel _clusteredTextMultiLineLabel = new SybMultiLineLabel(Support.getString("INDEX_WIZ_SENT_CLUSTERED"));
	private SybCheckBox _clusteredCheckBox = new SybCheckBox(Support.getString("INDEX_WIZ_CHKB_CLUSTERED"));
	/**
	 * Text is set in refresh, according to whether clustering is supported and whether the target
	 * already has a clustered index.
	 */
	private SybMultiLineLabel _noteTextMultiLineLabel = new SybMultiLineLabel();
	private SybMultiLineLabel _dbspaceTextMultiLineLabel;
	private SybLabel _dbspaceTextLabel;
	private SQLAnyTable _dbspaceTable;

	private IndexWizClusteredPage(SCDialogSupport support) throws SQLAnyException {
	    super(support,
		  ICON_INDEX_WIZ,
		  Support.getString("INDEX_WIZ_WIZT_CLUSTERED"),
		  Support.getString("INDEX_WIZ_WIZD_CLUSTERED"),
		  16777312);

	    _panel.add(_clusteredTextMultiLineLabel,
		       0, 0, 0, 1,
		       1.0, 0.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.HORIZONTAL,
		       SQLAnyPanelConstants.INSETS);
	    _panel.add(_clusteredCheckBox,
		       0, 1, 0, 1,
		       0.0, 0.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.NONE,
		       SQLAnyPanelConstants.INSETS);
	    _panel.add(_noteTextMultiLineLabel,
		       0, 2, 0, 1,
		       1.0, 0.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.HORIZONTAL,
		       SQLAnyPanelConstants.INSETS);

	    _dbspaceTextMultiLineLabel = new SybMultiLineLabel(Support.getString("INDEX_WIZ_SENT_DBSPACE"));
	    _dbspaceTable =
		new SQLAnyTable(new SQLAnyTableColumnInfo [] {
		    new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
					      Support.getString("TBLH_NAME_TTIP")),
		    new SQLAnyTableColumnInfo(Support.getString("TBLH_FILE"),
					      Support.getString("TBLH_FILE_TTIP"))});
	    _dbspaceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    _dbspaceTable.getScrollPane().setPreferredSize(new Dimension(500, 100));
	    _dbspaceTextLabel = new SybLabel(Support.getString("INDEX_WIZ_QUEM_DBSPACE"));
	    _dbspaceTextLabel.setLabelFor(_dbspaceTable);

	    _panel.add(_dbspaceTextMultiLineLabel,
		       0, 3, 0, 1,
		       1.0, 0.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.HORIZONTAL,
		       SQLAnyPanelConstants.INSETS);
	    _panel.add(_dbspaceTextLabel,
		       0, 4, 0, 1,
		       0.0, 0.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.NONE,
		       SQLAnyPanelConstants.INSETS);
	    _panel.add(_dbspaceTable.getScrollPane(),
		       0, 5, 0, 1,
		       1.0, 1.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.BOTH,
		       SQLAnyPanelConstants.INSETS);

	    _init();
	}

	/**
	 * Preselects the caller's dbspace by name, or the row named "SYSTEM" when none was given, and
	 * leaves nothing selected if that row is absent. The listener is attached after this
	 * preselection.
	 */
	private void _init() throws SQLAnyException {
	    Iterator it = _databaseBO.getDbspaceSetBO().getItems(1);
	    while (it.hasNext()) {
		DbspaceBO dbspaceBO = (DbspaceBO) it.next();
		Dbspace dbspace = dbspaceBO.getDbspace();
		_dbspaceTable.addRow(new Object [] {
		    new SQLAnyIconTextUserData(dbspaceBO.getImage(), dbspace.getName(), dbspaceBO),
		    dbspace.getFileName()});
	    }
	    int row;
	    if (!_showDbspaceSelection) {
		row = _dbspaceTable.findRow(_dbspaceBO.getDbspace().getName());
	    }
	    else {
		row = _dbspaceTable.findRow("SYSTEM");
	    }
	    if (row != -1) {
		_dbspaceTable.selectRow(row);
	    }
	    _dbspaceTable.addListSelectionListener(this);
	}

	/**
	 * On a lookup error _hasClusteredIndex keeps its previous value. The note shows the
	 * not-supported text, the already-clustered text, or is hidden when clustering is possible.
	 */
	public void refresh() {
	    if (_isClusteringAvailable) {
		try {
		    if (_tableBO != null) {
			_hasClusteredIndex = _tableBO.findClusteredIndex() != null;
		    }
		    else {
			_hasClusteredIndex = _viewBO.findClusteredIndex() != null;
		    }
		}
		catch (SQLAnyException e) {
		    Support.showSQLAnyException(getJDialog(), e);
		}
	    }

	    if (_isClusteringAvailable) {
		if (_hasClusteredIndex) {
		    _noteTextMultiLineLabel.setText(Support.getString("INDEX_WIZ_NOTE_TABLE_ALREADY_CLUSTERED"));
		}
		else {
		    _noteTextMultiLineLabel.setVisible(false);
		}
	    }
	    else {
		_noteTextMultiLineLabel.setText(Support.getString("INDEX_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED"));
	    }

	    // Only when the caller gave no dbspace does the selection follow the target: a base
	    // table's dbspace, or any view's dbspace. The row chosen in _init stays selected if no
	    // matching row is found.
	    if (_showDbspaceSelection) {
		int row;

		if (_tableBO != null) {
		    Table table = _tableBO.getTable();
		    if (table.isBase() && (row = _dbspaceTable.findRow(_tableBO.getTable().getDbspace())) != -1) {
			_dbspaceTable.selectRow(row);
		    }
		}
		else {
		    if ((row = _dbspaceTable.findRow(_viewBO.getView().getDbspace())) != -1) {
			_dbspaceTable.selectRow(row);
		    }
		}
	    }
	}

	public void enableComponents() {
	    // Dbspace choice applies to base tables and to any view. For a table that is not base, the
	    // dbspace controls are disabled and proceeding needs no selected row.
	    boolean dbspaceOptionsEnabled = (_tableBO != null && (_tableBO.getTable()).isBase()) || _viewBO != null;

	    _clusteredTextMultiLineLabel.setEnabled(_isClusteringAvailable);
	    _clusteredCheckBox.setEnabled(_isClusteringAvailable && !_hasClusteredIndex);
	    _dbspaceTextMultiLineLabel.setEnabled(dbspaceOptionsEnabled);
	    _dbspaceTable.setEnabled(dbspaceOptionsEnabled);
	    _dbspaceTextLabel.setEnabled(dbspaceOptionsEnabled);

	    setProceedButtonsEnabled(!dbspaceOptionsEnabled || _dbspaceTable.getSelectedRow() != -1);
	}

	/**
	 * The clustered flag is set only when clustering is available and the target has no clustered
	 * index, so otherwise _index keeps its existing setting. The dbspace is the name in column 0
	 * of the selected row, or null when dbspace options do not apply.
	 */
	public boolean deploy() {
	    boolean dbspaceOptionsEnabled = (_tableBO != null && (_tableBO.getTable()).isBase()) || _viewBO != null;
	    if (_isClusteringAvailable && !_hasClusteredIndex) {
		_index.setClustered(_clusteredCheckBox.isSelected());
	    }
	    if (dbspaceOptionsEnabled) {
		_index.setDbspace(_dbspaceTable.getTextAt(_dbspaceTable.getSelectedRow(), 0));
	    }
	    else {
		_index.setDbspace(null);
	    }

	    return true;
	}

	/**
	 * Detaches the selection listener that _init attached.
	 */
	public void releaseResources() {
	    _dbspaceTable.removeListSelectionListener(this);

	    super.releaseResources();
	}

        public void valueChanged(ListSelectionEvent event) {
	    enableComponents();
	}
    }

    /**
     * Last page. It collects an optional comment and shows the finish text.
     */
    private class IndexWizCommentPage extends SQLAnyBaseWizardPageController {
	private SQLAnyTextArea _commentTextArea = new SQLAnyTextArea();
	private SybLabel _commentTextLabel;
	private SybLabel _finishTextLabel;

	private IndexWizCommentPage(SCDialogSupport support) {
	    super(support,
		  ICON_INDEX_WIZ,
		  Support.getString("INDEX_WIZ_WIZT_COMMENT"),
		  Support.getString("INDEX_WIZ_WIZD_COMMENT"),
		  16777280);

	    _commentTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));
	    _commentTextLabel = new SybLabel(Support.getString("INDEX_WIZ_SNTM_COMMENT"));
	    _commentTextLabel.setLabelFor(_commentTextArea);

	    _panel.add(_commentTextLabel,
		       0, 0, 0, 1,
		       0.0, 0.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.NONE,
		       SQLAnyPanelConstants.INSETS);
	    _panel.add(_commentTextArea.getScrollPane(),
		       0, 1, 0, 1,
		       1.0, 1.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.BOTH,
		       SQLAnyPanelConstants.INSETS);
	    _finishTextLabel = new SybLabel(Support.getString("INDEX_WIZ_SENT_FINISH"));
	    _panel.add(_finishTextLabel,
		       0, 2, 0, 1,
		       0.0, 0.0,
		       GridBagConstraints.WEST,
		       GridBagConstraints.NONE,
		       SQLAnyPanelConstants.INSETS_WIZARD_FINISH);
	}

	public boolean deploy() {
	    // The comment is stored as typed, without trimming, and may be empty.
	    _index.setComment(_commentTextArea.getText());

	    return true;
	}
    }
}
