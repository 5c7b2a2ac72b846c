/*
 * Edits a publication's articles across several pages: tables, columns and, depending on the
 * publication, each article's WHERE clause, SUBSCRIBE BY restriction and insert, update and delete
 * upload procedures. Inner page classes create the widgets into this object's fields, and this
 * object listens to all of them, telling events apart by their source. Each article's state is an
 * ArticleData held as user data in column 0 of the selected-tables batched table; every edit
 * mutates it, records a batched change keyed by table id and calls firePublicationChanged, and the
 * getBatched methods turn those changes into Article objects. Upload procedure text is saved to
 * the database, and unsaved text prompts before the article, tab or procedure changes.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Article;
import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.Procedure;
import com.sybase.asa.Publication;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyBatchedTable;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.sqlanywhere.util.SQLAnyTree;
import com.sybase.sqlanywhere.util.SQLAnyTreeNode;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybChangeNotificationListener;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybComboBoxModel;
import com.sybase.util.SybLabel;
import com.sybase.util.SybListSelectionModel;
import com.sybase.util.SybRadioButton;
import com.sybase.util.SybTabbedPane;
import com.sybase.util.SybToggleButtonModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.text.Document;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * One instance is the listener for every widget on every page, so each handler compares the event
 * source with the fields to decide what to do; the fields of a page that was not built stay null,
 * and every handler checks the matching _show flag before touching them.
 */
class SAPublicationEditor extends SQLAnyGridBagPanel implements ListSelectionListener,
		MouseListener, ActionListener, TreeSelectionListener,
		TreeWillExpandListener, DocumentListener, ItemListener, ChangeListener,
		SybChangeNotificationListener {

	// =======
	// Private Constants
	// =======

	static final ImageIcon ICON_REVERT_PROC = SQLAnyImageLoader.getImageIcon(
			"revertproc", 1001); //$NON-NLS-1$

	/**
	 * Anchored at the start of the text by \A and case-insensitive, so "where  id > 5" matches its
	 * first six characters plus the spaces and only "id > 5" is kept; a WHERE later in the text is
	 * left alone.
	 */
	static final Pattern REGEX_WHERE = Pattern.compile("\\AWHERE\\s+", //$NON-NLS-1$
			Pattern.CASE_INSENSITIVE);

	/**
	 * Same idea for the SUBSCRIBE BY page: "Subscribe By region" leaves "region", and any run of
	 * whitespace between the two keywords is accepted.
	 */
	static final Pattern REGEX_SUBSCRIBE_BY = Pattern.compile("\\ASUBSCRIBE\\s+BY\\s+", //$NON-NLS-1$
			Pattern.CASE_INSENSITIVE);

	/**
	 * Script type values double as array indexes for every per-type array and as tab indexes in
	 * the upload scripts tabbed pane, so they must stay 0, 1 and 2.
	 */
	private static final byte SCRIPT_TYPE_INSERT = 0;

	private static final byte SCRIPT_TYPE_UPDATE = 1;

	private static final byte SCRIPT_TYPE_DELETE = 2;

	/**
	 * The upload page adds one tab per entry in this order, which is what makes a tab's index
	 * equal its script type.
	 */
	private static final byte[] SCRIPT_TYPES = { SCRIPT_TYPE_INSERT,
			SCRIPT_TYPE_UPDATE, SCRIPT_TYPE_DELETE, };

	/**
	 * Three, and the length of every per-type array, including the procedure name and owner arrays
	 * in ArticleData.
	 */
	private static final int SCRIPT_TYPE_COUNT = SCRIPT_TYPES.length;

	/**
	 * Indexed by script type, so its order must match SCRIPT_TYPES.
	 */
	private static final String[] SCRIPT_TAB_TITLES = {
			Support.getString("PUBEDIT_TABP_INSERT"), //$NON-NLS-1$
			Support.getString("PUBEDIT_TABP_UPDATE"), //$NON-NLS-1$
			Support.getString("PUBEDIT_TABP_DELETE"), //$NON-NLS-1$
	};

	/**
	 * Supplies the platform's menu shortcut modifier for the New, Save and Revert key bindings and
	 * for the text of their tooltips.
	 */
	private static final Toolkit TOOLKIT = Toolkit.getDefaultToolkit();

	/**
	 * Action commands for the Insert and Delete key bindings; actionPerformed uses them to tell a
	 * keystroke on a table, tree or list from some other action from the same component.
	 */
	private static final String ACTN_ADD_TABLES = "0"; //$NON-NLS-1$

	private static final String ACTN_REMOVE_TABLES = "1"; //$NON-NLS-1$

	private static final String ACTN_ADD_COLUMNS = "2"; //$NON-NLS-1$

	private static final String ACTN_REMOVE_COLUMNS = "3"; //$NON-NLS-1$

	/**
	 * Displayed for an article that lists no columns.
	 */
	private static final String STR_ASTERISK = "*"; //$NON-NLS-1$

	// =======
	// Private Data
	// =======

	private EventListenerList _listeners = new EventListenerList();

	// =======
	// Private Graphical Data
	// =======

	private SQLAnyGridBagPanel _tablesPage;

	/**
	 * Each page field stays null when its page is not shown; only the tables and columns pages are
	 * always built.
	 */
	private SQLAnyGridBagPanel _columnsPage;

	private SQLAnyGridBagPanel _whereClausesPage;

	private SQLAnyGridBagPanel _subscribeByRestrictionsPage;

	private SQLAnyGridBagPanel _uploadScriptsPage;

	private SybLabel _availableTablesTextLabel;

	/**
	 * Rows hold TableBO user data and an owner string, one row per base table, filled once in
	 * _initTables.
	 */
	private SQLAnyTable _availableTablesTable; // Column 0: TableBO

	private SybButton _addTablesButton;

	private SybButton _removeTablesButton;

	private SybLabel _selectedTablesTextLabel;

	/**
	 * Authoritative article state: column 0 user data is the ArticleData, and batched changes are
	 * keyed by a Long table id so getBatched methods can report them.
	 */
	private SQLAnyBatchedTable _selectedTablesTable;

	private SybLabel _availableColumnsTextLabel;

	/**
	 * Hidden root, then one node per selected table carrying a TableBO, then column nodes carrying
	 * ColumnBOs that are loaded on first expansion.
	 */
	private SQLAnyTree _availableColumnsTree;

	private SybButton _addColumnsButton;

	private SybButton _removeColumnsButton;

	private SybLabel _selectedColumnsTextLabel;

	/**
	 * Items carry ColumnBO user data and show owner.table.column, so columns of different tables
	 * can share a name.
	 */
	private SQLAnyList _selectedColumnsList;

	private SybLabel _whereArticlesTextLabel;

	/**
	 * Column 0 user data here is a TableBO, not an ArticleData, so lookups into article state go
	 * through the table id.
	 */
	private SQLAnyTable _whereArticlesTable;

	private SybLabel _whereClauseTextLabel;

	private SQLAnyEditor _whereClauseEditor;

	private SybLabel _subscribeByArticlesTextLabel;

	private SQLAnyTable _subscribeByArticlesTable;

	private SybLabel _subscribeByRestrictionTextLabel;

	private SybRadioButton _subscribeByNoneRadioButton;

	private SybRadioButton _subscribeByColumnRadioButton;

	private SQLAnyComboBox _subscribeByColumnComboBox;

	private SybRadioButton _subscribeByExpressionRadioButton;

	private SQLAnyEditor _subscribeByExpressionEditor;

	private SybLabel _uploadScriptsArticlesTextLabel;

	private SQLAnyTable _uploadScriptsArticlesTable;

	private SybLabel _uploadScriptsTextLabel;

	private SybTabbedPane _uploadScriptsTabbedPane;

	/**
	 * All seven arrays below are indexed by script type and filled only by the upload scripts
	 * page.
	 */
	private SQLAnyGridBagPanel[] _uploadScriptPages;

	private SybCheckBox[] _uploadScriptCheckBoxes;

	private SQLAnyComboBox[] _uploadScriptComboBoxes;

	private SybButton[] _uploadScriptNewButtons;

	private SQLAnyEditor[] _uploadScriptEditors;

	private SybButton[] _uploadScriptSaveButtons;

	private SybButton[] _uploadScriptRevertButtons;

	// =======
	// Private Runtime Data
	// =======

	private Window _parent;

	/**
	 * Source of the table, procedure and column business objects that fill the lists.
	 */
	private DatabaseBO _databaseBO;

	private Database _database;

	/**
	 * Publication being edited; also the owner given to every Article that
	 * ArticleData.createArticle builds.
	 */
	private Publication _publication;

	/**
	 * Articles loaded at construction; may be null, in which case nothing is preselected.
	 */
	private ArrayList<Article> _articles;

	/**
	 * When true, all three optional pages are shown regardless of the publication's sync type.
	 */
	private boolean _showAllPages;

	private boolean _showWherePage;

	private boolean _showSubscribeByPage;

	private boolean _showUploadScriptsPage;

	/**
	 * The three adjusting flags are raised while code itself fills a page's controls, so the
	 * resulting document, item and change notification events do not write the loaded values back
	 * into ArticleData or raise a save prompt.
	 */
	private boolean _isAdjustingWhereClause;

	private boolean _isAdjustingSubscribeByRestriction;

	private boolean _isAdjustingUploadScripts;

	// ===================================================================
	// Constructors
	// ===================================================================

	SAPublicationEditor(DatabaseBO databaseBO, Publication publication,
			boolean showAllPages) throws SQLAnyException {
		super();

		// All four fields must be set before _init, because the page constructors it runs read
		// _database for the text completers.
		_databaseBO = databaseBO;
		_database = databaseBO.getDatabase();
		_publication = publication;
		_showAllPages = showAllPages;

 		_init();
	}

	// ===================================================================
	// Private Methods
	// ===================================================================

	private void _init() throws SQLAnyException {
		try {
			// A load failure is rethrown as SQLAnyException with a localized message, so
			// construction fails instead of showing an empty editor.
			_articles = _publication.getArticles(false);
		} catch (SAException error) {
			throw new SQLAnyException(Support
					.getString("ARTICLE_ERRM_LOAD_SET_FAILED"), error); //$NON-NLS-1$
		}

		// With showAllPages false, the sync type decides which optional pages exist: 0 gives WHERE
		// and SUBSCRIBE BY, 1 gives upload scripts, 2 gives none.
		if (_showAllPages) {
			_showWherePage = true;
			_showSubscribeByPage = true;
			_showUploadScriptsPage = true;
		} else {
			switch (_publication.getSyncType()) {
			case 0:
				_showWherePage = true;
				_showSubscribeByPage = true;
				_showUploadScriptsPage = false;
				break;

			case 1:
				_showWherePage = false;
				_showSubscribeByPage = false;
				_showUploadScriptsPage = true;
				break;

			case 2:
				_showWherePage = false;
				_showSubscribeByPage = false;
				_showUploadScriptsPage = false;
				break;

			// Any other sync type leaves all three flags at their default false.
			default:
				break;
			}
		}

		// Pages must be built before anything below, since their constructors create the widgets
		// that the init methods fill and the listeners attach to.
		_tablesPage = new SAPublicationEditorTablesPage();
		_columnsPage = new SAPublicationEditorColumnsPage();

		if (_showWherePage) {
			_whereClausesPage = new SAPublicationEditorWhereClausePage();
		}

		if (_showSubscribeByPage) {
			_subscribeByRestrictionsPage = new SAPublicationEditorSubscribeByRestrictionsPage();
		}

		if (_showUploadScriptsPage) {
			_uploadScriptsPage = new SAPublicationEditorUploadScriptsPage();
		}

		// Procedures are loaded into the combo boxes before any article can be selected, because
		// _refreshUploadScripts resolves an article's procedure names against those items.
		_initTables();
		if (_showUploadScriptsPage) {
			_initProcedures();
		}
		if (_articles != null) {
			_initArticles();
		}

		// The root is hidden so tables appear as top-level nodes, and root handles let each table
		// be expanded even before its columns are loaded.
		_availableColumnsTree.setRootVisible(false);
		_availableColumnsTree.setShowsRootHandles(true);
		// Nothing is selected yet, so this starts every add, remove and editing control disabled.
		_enableComponents();

		// _tablesPage
		_availableTablesTable.addListSelectionListener(this);
		// Insert on the available list and Delete on the selected list act like the arrow buttons,
		// but only while that component has focus.
		_availableTablesTable.addMouseListener(this);
		_availableTablesTable.registerKeyboardAction(this, ACTN_ADD_TABLES,
				KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0),
				JComponent.WHEN_FOCUSED);
		_addTablesButton.addActionListener(this);
		_removeTablesButton.addActionListener(this);
		_selectedTablesTable.addListSelectionListener(this);
		_selectedTablesTable.addMouseListener(this);
		_selectedTablesTable.registerKeyboardAction(this, ACTN_REMOVE_TABLES,
				KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
				JComponent.WHEN_FOCUSED);

		// _columnsPage
		_availableColumnsTree.addTreeSelectionListener(this);
		// The will-expand listener is what loads a table's column nodes lazily.
		_availableColumnsTree.addTreeWillExpandListener(this);
		_availableColumnsTree.addMouseListener(this);
		_availableColumnsTree.registerKeyboardAction(this, ACTN_ADD_COLUMNS,
				KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0),
				JComponent.WHEN_FOCUSED);
		_addColumnsButton.addActionListener(this);
		_removeColumnsButton.addActionListener(this);
		_selectedColumnsList.addListSelectionListener(this);
		_selectedColumnsList.addMouseListener(this);
		_selectedColumnsList.registerKeyboardAction(this, ACTN_REMOVE_COLUMNS,
				KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
				JComponent.WHEN_FOCUSED);

		// _whereClausesPage
		if (_showWherePage) {
			_whereArticlesTable.addListSelectionListener(this);
			_whereClauseEditor.getDocument().addDocumentListener(this);
		}

		// _subscribeByRestrictionsPage
		if (_showSubscribeByPage) {
			_subscribeByArticlesTable.addListSelectionListener(this);
			_subscribeByNoneRadioButton.addItemListener(this);
			_subscribeByColumnRadioButton.addItemListener(this);
			_subscribeByColumnComboBox.addItemListener(this);
			_subscribeByExpressionRadioButton.addItemListener(this);
			_subscribeByExpressionEditor.getDocument().addDocumentListener(
					this);
		}

		// _uploadScriptsPage
		if (_showUploadScriptsPage) {
			// Besides the ordinary listener, the custom selection model asks notifyChange before a
			// selection change, letting an unsaved procedure edit cancel it.
			_uploadScriptsArticlesTable.addListSelectionListener(this);
			((SybListSelectionModel) _uploadScriptsArticlesTable
					.getSelectionModel())
					.addChangeNotificationListener(this);
			_uploadScriptsTabbedPane.addChangeListener(this);
			// The tabbed pane gets both kinds of listener: notifyChange can veto the switch,
			// stateChanged then reloads the new tab.
			_uploadScriptsTabbedPane.addChangeNotificationListener(this);
			// The same New, Save and Revert keystrokes are bound on the buttons of all three tabs
			// with window-wide scope; actionPerformed acts only when the source is the active
			// tab's button.
			for (byte type : SCRIPT_TYPES) {
				_uploadScriptCheckBoxes[type].addItemListener(this);
				((SybToggleButtonModel) _uploadScriptCheckBoxes[type]
						.getModel()).addChangeNotificationListener(this);
				_uploadScriptComboBoxes[type].addItemListener(this);
				((SybComboBoxModel) _uploadScriptComboBoxes[type].getModel())
						.addChangeNotificationListener(this);
				_uploadScriptNewButtons[type].addActionListener(this);
				_uploadScriptNewButtons[type].registerKeyboardAction(this,
						KeyStroke.getKeyStroke(KeyEvent.VK_N, TOOLKIT
								.getMenuShortcutKeyMask()),
						JComponent.WHEN_IN_FOCUSED_WINDOW);
				// Upload script editors are registered as document listeners too, though
				// _handleDocumentEvent ignores their documents.
				_uploadScriptEditors[type].getDocument().addDocumentListener(
						this);
				_uploadScriptSaveButtons[type].addActionListener(this);
				_uploadScriptSaveButtons[type].registerKeyboardAction(this,
						KeyStroke.getKeyStroke(KeyEvent.VK_S, TOOLKIT
								.getMenuShortcutKeyMask()),
						JComponent.WHEN_IN_FOCUSED_WINDOW);
				_uploadScriptRevertButtons[type].addActionListener(this);
				_uploadScriptRevertButtons[type].registerKeyboardAction(this,
						KeyStroke.getKeyStroke(KeyEvent.VK_R, TOOLKIT
								.getMenuShortcutKeyMask()),
						JComponent.WHEN_IN_FOCUSED_WINDOW);
			}
		}
	}

	/**
	 * Undoes every registration made by _init, with the same page guards, then drops all
	 * references; call it once, since a second call would dereference the nulled fields.
	 */
	void destroy() {
		// _tablesPage
		_availableTablesTable.removeListSelectionListener(this);
		_availableTablesTable.removeMouseListener(this);
		_availableTablesTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(
				KeyEvent.VK_INSERT, 0));
		_addTablesButton.removeActionListener(this);
		_removeTablesButton.removeActionListener(this);
		_selectedTablesTable.removeListSelectionListener(this);
		_selectedTablesTable.removeMouseListener(this);
		_selectedTablesTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(
				KeyEvent.VK_DELETE, 0));

		// _columnsPage
		_availableColumnsTree.removeTreeSelectionListener(this);
		_availableColumnsTree.removeTreeWillExpandListener(this);
		_availableColumnsTree.removeMouseListener(this);
		_availableColumnsTree.unregisterKeyboardAction(KeyStroke.getKeyStroke(
				KeyEvent.VK_INSERT, 0));
		_addColumnsButton.removeActionListener(this);
		_removeColumnsButton.removeActionListener(this);
		_selectedColumnsList.removeListSelectionListener(this);
		_selectedColumnsList.removeMouseListener(this);
		_selectedColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(
				KeyEvent.VK_DELETE, 0));

		// _whereClausesPage
		if (_showWherePage) {
			_whereArticlesTable.removeListSelectionListener(this);
			_whereClauseEditor.getDocument().removeDocumentListener(this);
		}

		// _subscribeByRestrictionsPage
		if (_showSubscribeByPage) {
			_subscribeByArticlesTable.removeListSelectionListener(this);
			_subscribeByNoneRadioButton.removeItemListener(this);
			_subscribeByColumnRadioButton.removeItemListener(this);
			_subscribeByColumnComboBox.removeItemListener(this);
			_subscribeByExpressionRadioButton.removeItemListener(this);
			_subscribeByExpressionEditor.getDocument().removeDocumentListener(
					this);
		}

		// _uploadScriptsPage
		if (_showUploadScriptsPage) {
			_uploadScriptsArticlesTable.removeListSelectionListener(this);
			((SybListSelectionModel) _uploadScriptsArticlesTable
					.getSelectionModel())
					.removeChangeNotificationListener(this);
			_uploadScriptsTabbedPane.removeChangeListener(this);
			_uploadScriptsTabbedPane.removeChangeNotificationListener(this);
			for (byte type : SCRIPT_TYPES) {
				_uploadScriptCheckBoxes[type].removeItemListener(this);
				((SybToggleButtonModel) _uploadScriptCheckBoxes[type]
						.getModel()).removeChangeNotificationListener(this);
				_uploadScriptComboBoxes[type].removeItemListener(this);
				((SybComboBoxModel) _uploadScriptComboBoxes[type].getModel())
						.removeChangeNotificationListener(this);
				_uploadScriptNewButtons[type].removeActionListener(this);
				_uploadScriptNewButtons[type].unregisterKeyboardAction(KeyStroke
						.getKeyStroke(KeyEvent.VK_N, TOOLKIT
								.getMenuShortcutKeyMask()));
				_uploadScriptEditors[type].getDocument()
						.removeDocumentListener(this);
				_uploadScriptSaveButtons[type].removeActionListener(this);
				_uploadScriptSaveButtons[type].unregisterKeyboardAction(KeyStroke
						.getKeyStroke(KeyEvent.VK_S, TOOLKIT
								.getMenuShortcutKeyMask()));
				_uploadScriptRevertButtons[type].removeActionListener(this);
				_uploadScriptRevertButtons[type].unregisterKeyboardAction(KeyStroke
						.getKeyStroke(KeyEvent.VK_R, TOOLKIT
								.getMenuShortcutKeyMask()));
			}
		}

		// After this point firePublicationChanged and every event handler would fail, so no
		// listener may still be attached.
		_listeners = null;
		_tablesPage = null;
		_columnsPage = null;
		_whereClausesPage = null;
		_subscribeByRestrictionsPage = null;
		_uploadScriptsPage = null;
		_availableTablesTextLabel = null;
		_availableTablesTable = null;
		_addTablesButton = null;
		_removeTablesButton = null;
		_selectedTablesTextLabel = null;
		_selectedTablesTable = null;
		_availableColumnsTextLabel = null;
		_availableColumnsTree = null;
		_addColumnsButton = null;
		_removeColumnsButton = null;
		_selectedColumnsTextLabel = null;
		_selectedColumnsList = null;
		_whereArticlesTextLabel = null;
		_whereArticlesTable = null;
		_whereClauseTextLabel = null;
		_whereClauseEditor = null;
		_subscribeByArticlesTextLabel = null;
		_subscribeByArticlesTable = null;
		_subscribeByRestrictionTextLabel = null;
		_subscribeByNoneRadioButton = null;
		_subscribeByColumnRadioButton = null;
		_subscribeByColumnComboBox = null;
		_subscribeByExpressionRadioButton = null;
		_subscribeByExpressionEditor = null;
		_uploadScriptsArticlesTextLabel = null;
		_uploadScriptsArticlesTable = null;
		_uploadScriptsTextLabel = null;
		_uploadScriptsTabbedPane = null;
		_uploadScriptPages = null;
		_uploadScriptCheckBoxes = null;
		_uploadScriptComboBoxes = null;
		_uploadScriptNewButtons = null;
		_uploadScriptEditors = null;
		_uploadScriptSaveButtons = null;
		_uploadScriptRevertButtons = null;
		_parent = null;
		_databaseBO = null;
		_database = null;
		_publication = null;
		_articles = null;
	}

	// ===================================================================
	// Getters and Setters
	// ===================================================================

	Window getParentWindow() {
		return _parent;
	}

	/**
	 * Used as the owner of error dialogs; null until a caller sets it.
	 */
	void setParentWindow(Window window) {
		_parent = window;
	}

	DatabaseBO getDatabaseBO() {
		return _databaseBO;
	}

	Database getDatabase() {
		return _database;
	}

	SQLAnyGridBagPanel getTablesPage() {
		return _tablesPage;
	}

	SQLAnyGridBagPanel getColumnsPage() {
		return _columnsPage;
	}

	SQLAnyGridBagPanel getWhereClausesPage() {
		return _whereClausesPage;
	}

	SQLAnyGridBagPanel getSubscribeByRestrictionsPage() {
		return _subscribeByRestrictionsPage;
	}

	SQLAnyGridBagPanel getUploadScriptsPage() {
		return _uploadScriptsPage;
	}

	ArrayList<Article> getBatchedAdditions() {
		// Each call builds fresh Article objects from the batched ArticleData; the double cast
		// only reinterprets the untyped list the batched table returns.
		ArrayList<Article> articleSet = new ArrayList<Article>();
		for (ArticleData data : (ArrayList<ArticleData>) (ArrayList) _selectedTablesTable.getBatchedAdditions()) {
			articleSet.add(data.createArticle());
		}
		return articleSet;
	}

	ArrayList<Article> getBatchedModifications() {
		ArrayList<Article> arrayList = new ArrayList<Article>();
		for (ArticleData data : (ArrayList<ArticleData>) (ArrayList) _selectedTablesTable.getBatchedModifications()) {
			arrayList.add(data.createArticle());
		}
		return arrayList;
	}

	ArrayList<Article> getBatchedDeletions() {
		ArrayList<Article> arrayList = new ArrayList<Article>();
		for (ArticleData data : (ArrayList<ArticleData>) (ArrayList) _selectedTablesTable.getBatchedDeletions()) {
			arrayList.add(data.createArticle());
		}
		return arrayList;
	}

	void clearBatchedChanges() {
		// Drops the recorded additions, modifications and deletions, typically after they have
		// been applied.
		_selectedTablesTable.clearBatchedChanges();
	}

	int getSelectedTableCount() {
		// Counts the rows currently in the selected-tables table.
		return _selectedTablesTable.getRowCount();
	}

	boolean promptToSaveActiveUploadScriptProcedureIfModified() {
		// Reads the active tab's editor, so it needs the upload scripts page to exist; true means
		// the caller may go on, false that the user cancelled.
		if (!_isActiveUploadScriptProcedureModified()) {
			return true;
		} else {
			return _promptToSaveActiveUploadScriptProcedure();
		}

	}

	// ===================================================================
	// Change Listeners
	// ===================================================================

	void addPublicationChangeListener(SAPublicationChangeListener listener) {
		// Listeners are stored under the SAPublicationChangeListener class key, the key
		// firePublicationChanged looks for.
		_listeners.add(SAPublicationChangeListener.class, listener);
	}

	void removePublicationChangeListener(SAPublicationChangeListener listener) {
		_listeners.remove(SAPublicationChangeListener.class, listener);
	}

	protected void firePublicationChanged() {
		// The listener array holds class and listener in pairs, so the walk steps by two from the
		// last pair and notifies listeners in reverse order of registration; one event object is
		// created lazily and shared by all of them.
		Object[] listeners = _listeners.getListenerList();
		SAPublicationChangeEvent event = null;

		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == SAPublicationChangeListener.class) {
				if (event == null) {
					event = new SAPublicationChangeEvent(this);
				}
				((SAPublicationChangeListener) listeners[i + 1])
						.valueChanged(event);
			}
		}
	}

	// ===================================================================
	// Private Methods
	// ===================================================================

	private void _initTables() throws SQLAnyException {
		// Only base tables are offered; each row's column 0 user data is the TableBO that
		// _addTables reads back.
		Iterator tableSetIter = _databaseBO.getTableSetBO().getItems(1);
		while (tableSetIter.hasNext()) {
			TableBO tableBO = (TableBO) tableSetIter.next();
			Table table = tableBO.getTable();

			if (table.isBase()) {
				_availableTablesTable.addRow(new Object[] {
						new SQLAnyIconTextUserData(tableBO.getImage(), table
								.getName(), tableBO), table.getOwner() });
			}
		}
	}

	private void _initProcedures() throws SQLAnyException {
		// The flag keeps the clearing and refilling from running _updateActiveUploadScript or a
		// save prompt; clearing first lets _createNewProcedure call this again without duplicating
		// items.
		_isAdjustingUploadScripts = true;
		for (byte type : SCRIPT_TYPES) {
			_uploadScriptComboBoxes[type].clear();
		}

		Iterator procedureSetIter = _databaseBO.getProcedureSetBO().getItems(1);
		while (procedureSetIter.hasNext()) {
			ProcedureBO procedureBO = (ProcedureBO) procedureSetIter.next();
			// Only procedures whose type is 0 are listed, so an article naming any other procedure
			// shows as having none.
			if (procedureBO.getProcedure().getType() == 0) {
				SQLAnyIconTextUserData procedureData = new SQLAnyIconTextUserData(
						procedureBO.getImage(), procedureBO.getDisplayName(),
						procedureBO);

				for (byte type : SCRIPT_TYPES) {
					// The same data object is added to all three combo boxes, so every combo
					// always holds the same items in the same order.
					_uploadScriptComboBoxes[type].addItem(procedureData);
				}
			}
		}

		_isAdjustingUploadScripts = false;
	}

	private void _initArticles() throws SQLAnyException {
		// For each loaded article this builds its ArticleData, a selected-tables row, a collapsed
		// table node in the columns tree, one selected-columns item per listed column, and a row
		// on each optional page that is shown.
		Iterator iter = _articles.iterator();
		TableSetBO tableSetBO = _databaseBO.getTableSetBO();
		while (iter.hasNext()) {
			Article article = (Article) iter.next();
			String tableName = article.getTableName();
			String tableOwner = article.getTableOwner();
			// For owner DBA and table T this is "DBA.T", the tree node label and the prefix of
			// each selected column's label, such as "DBA.T.c".
			String columnNameBase = tableOwner + '.' + tableName;
			String tableDisplayName = TableBO.getDisplayName(tableName,
					tableOwner);
			TableBO tableBO = (TableBO) tableSetBO.getItem(tableDisplayName);

			ArticleData articleData = new ArticleData(article);
			_selectedTablesTable.addRow(new Object[] {
					new SQLAnyIconTextUserData(tableBO.getImage(), tableName,
							articleData), tableOwner });

			_availableColumnsTree.addNode(new SQLAnyIconTextUserData(tableBO
					.getImage(), columnNameBase, tableBO),
					_availableColumnsTree.getRoot(), false);

			ArrayList columnNames;
			try {
				columnNames = article.getColumnNames();
			} catch (SAException error) {
				throw new SQLAnyException(Support
						.getString("ARTICLE_ERRM_LOAD_COLUMNS_FAILED"), error); //$NON-NLS-1$
			}
			// A null or empty column list adds no selected columns; such an article displays "*".
			if (columnNames != null && columnNames.size() > 0) {
				for (String columnName : (ArrayList<String>) columnNames) {
					ColumnBO columnBO = (ColumnBO) tableBO.getItem(columnName);
					_selectedColumnsList.addItem(new SQLAnyIconTextUserData(
							columnBO.getImage(), columnNameBase + '.'
									+ columnName, columnBO));
				}
			}

			// Computed once and reused for the column-list cell of every optional page's row.
			String articleColumnsDisplayString = articleData
					.getDisplayColumnList();

			if (_showWherePage) {
				_whereArticlesTable.addRow(new Object[] {
						new SQLAnyIconTextUserData(tableBO.getImage(),
								tableName, tableBO), tableOwner,
						articleColumnsDisplayString });
			}

			if (_showSubscribeByPage) {
				_subscribeByArticlesTable.addRow(new Object[] {
						new SQLAnyIconTextUserData(tableBO.getImage(),
								tableName, tableBO), tableOwner,
						articleColumnsDisplayString });
			}

			if (_showUploadScriptsPage) {
				_uploadScriptsArticlesTable.addRow(new Object[] {
						new SQLAnyIconTextUserData(tableBO.getImage(),
								tableName, tableBO), tableOwner,
						articleColumnsDisplayString });
			}
		}
	}

	private void _initColumnNodes(SQLAnyTreeNode tableNode) {
		try {
			// Columns are read from the table's business object when the node first expands;
			// failures are shown in a dialog instead of thrown because this runs inside a tree
			// listener.
			TableBO tableBO = (TableBO) tableNode.getUserData();
			Iterator columnSetIter = tableBO.getItems(2);
			while (columnSetIter.hasNext()) {
				ColumnBO columnBO = (ColumnBO) columnSetIter.next();
				Column column = columnBO.getColumn();
				_availableColumnsTree.addNode(new SQLAnyIconTextUserData(
						columnBO.getImage(), column.getName(), columnBO),
						tableNode, true);
			}
		} catch (SQLAnyException error) {
			Support.showSQLAnyException(_parent, error);
		}

		// Refreshes buttons because the expansion can change what is selectable.
		_enableComponents();
	}

	private void _enableComponents() {
		// Recomputes every enabled state from the current selections and check states, and is
		// called after each change. For example, on the SUBSCRIBE BY page with a row selected and
		// the Column radio chosen, the combo is enabled and the expression editor disabled.
		_addTablesButton.setEnabled(!_availableTablesTable.isSelectionEmpty());
		_removeTablesButton.setEnabled(!_selectedTablesTable
				.isSelectionEmpty());

		_addColumnsButton
				.setEnabled(!_availableColumnsTree.isSelectionEmpty());
		_removeColumnsButton.setEnabled(!_selectedColumnsList
				.isSelectionEmpty());

		if (_showWherePage) {
			boolean isTableSelected = !_whereArticlesTable
					.isSelectionEmpty();
			_whereClauseTextLabel.setEnabled(isTableSelected);
			_whereClauseEditor.setEnabled(isTableSelected);
		}

		if (_showSubscribeByPage) {
			boolean isTableSelected = !_subscribeByArticlesTable
					.isSelectionEmpty();
			_subscribeByRestrictionTextLabel.setEnabled(isTableSelected);
			_subscribeByNoneRadioButton.setEnabled(isTableSelected);
			_subscribeByColumnRadioButton.setEnabled(isTableSelected);
			_subscribeByColumnComboBox.setEnabled(isTableSelected
					&& _subscribeByColumnRadioButton.isSelected());
			_subscribeByExpressionRadioButton.setEnabled(isTableSelected);
			_subscribeByExpressionEditor.setEnabled(isTableSelected
					&& _subscribeByExpressionRadioButton.isSelected());
		}

		if (_showUploadScriptsPage) {
			boolean isTableSelected = !_uploadScriptsArticlesTable
					.isSelectionEmpty();
			_uploadScriptsTextLabel.setEnabled(isTableSelected);
			_uploadScriptsTabbedPane.setEnabled(isTableSelected);
			// The check box needs only a selected article; the combo, New, editor, Save and Revert
			// also need the box checked.
			for (byte type : SCRIPT_TYPES) {
				boolean isProcedureSelected = _uploadScriptCheckBoxes[type]
						.isSelected();
				_uploadScriptCheckBoxes[type].setEnabled(isTableSelected);
				_uploadScriptComboBoxes[type].setEnabled(isTableSelected
						&& isProcedureSelected);
				_uploadScriptNewButtons[type].setEnabled(isTableSelected
						&& isProcedureSelected);
				_uploadScriptEditors[type].setEnabled(isTableSelected
						&& isProcedureSelected);
				_uploadScriptSaveButtons[type].setEnabled(isTableSelected
						&& isProcedureSelected);
				_uploadScriptRevertButtons[type].setEnabled(isTableSelected
						&& isProcedureSelected);
			}
		}
	}

	/**
	 * Returns the row index associated with the specified table, or -1 if the
	 * table is not among the selected tables.
	 */
	private int _getSelectedTablesRowIndexForTable(long tableId) {
		int rowCount = _selectedTablesTable.getRowCount();
		// Linear scan matching on table id, so two tables with the same name under different
		// owners stay distinct.
		for (int row = 0; row < rowCount; row++) {
			ArticleData data = (ArticleData) _selectedTablesTable
					.getUserDataAt(row, 0);
			if (data.getTableId() == tableId) {
				return row;
			}
		}

		return -1;
	}

	private int _getWhereArticlesRowIndexForTable(long tableId) {
		// The three lookups below differ from the one above because these pages store TableBO user
		// data; they match on id because row positions need not line up with the selected-tables
		// table.
		int rowCount = _whereArticlesTable.getRowCount();
		for (int row = 0; row < rowCount; row++) {
			TableBO tableBO = ((TableBO) _whereArticlesTable
					.getUserDataAt(row, 0));
			if (tableBO.getTable().getId() == tableId) {
				return row;
			}
		}

		return -1;
	}

	private int _getSubscribeByArticlesRowIndexForTable(long tableId) {
		int rowCount = _subscribeByArticlesTable.getRowCount();
		for (int row = 0; row < rowCount; row++) {
			TableBO tableBO = ((TableBO) _subscribeByArticlesTable
					.getUserDataAt(row, 0));
			if (tableBO.getTable().getId() == tableId) {
				return row;
			}
		}

		return -1;
	}

	private int _getUploadScriptsArticlesRowIndexForTable(long tableId) {
		int rowCount = _uploadScriptsArticlesTable.getRowCount();
		for (int row = 0; row < rowCount; row++) {
			TableBO tableBO = ((TableBO) _uploadScriptsArticlesTable
					.getUserDataAt(row, 0));
			if (tableBO.getTable().getId() == tableId) {
				return row;
			}
		}

		return -1;
	}

	private void _addTables() {
		// Tables already present are skipped, so selecting three tables of which one is already
		// chosen adds two articles and fires two change events.
		int[] selectedRows = _availableTablesTable.getSelectedRows();
		for (int selectedRow : selectedRows) {
			TableBO tableBO = (TableBO) _availableTablesTable.getUserDataAt(
					selectedRow, 0);
			Table table = tableBO.getTable();
			long tableId = table.getId();
			String tableName = table.getName();
			String tableOwner = table.getOwner();

			if (_getSelectedTablesRowIndexForTable(tableId) == -1) {
				// A new article starts with no columns, no WHERE clause, no restriction and no
				// procedures, so it displays "*".
				ArticleData articleData = new ArticleData(table);
				// Keyed by the table id as a Long, the same key later modifications and deletions
				// of this article use.
				_selectedTablesTable.addBatchedAddition(new Long(tableId),
						articleData, new Object[] {
								new SQLAnyIconTextUserData(tableBO.getImage(),
										tableName, articleData), tableOwner });

				// The node is added without children; its columns are loaded when it is first
				// expanded.
				_availableColumnsTree.addNode(new SQLAnyIconTextUserData(
						tableBO.getImage(), tableOwner + '.' + tableName,
						tableBO), _availableColumnsTree.getRoot(), false);

				String articleColumnsDisplayString = articleData
						.getDisplayColumnList();

				if (_showWherePage) {
					_whereArticlesTable.addRow(new Object[] {
							new SQLAnyIconTextUserData(tableBO.getImage(),
									tableName, tableBO), tableOwner,
							articleColumnsDisplayString });
				}

				if (_showSubscribeByPage) {
					_subscribeByArticlesTable.addRow(new Object[] {
							new SQLAnyIconTextUserData(tableBO.getImage(),
									tableName, tableBO), tableOwner,
							articleColumnsDisplayString });
				}

				if (_showUploadScriptsPage) {
					_uploadScriptsArticlesTable.addRow(new Object[] {
							new SQLAnyIconTextUserData(tableBO.getImage(),
									tableName, tableBO), tableOwner,
							articleColumnsDisplayString });
				}

				firePublicationChanged();
			}
		}

		_enableComponents();
	}

	private void _removeTables() {
		// Rows are handled from the highest index down so that taking one row out leaves the
		// lower, not yet handled indices valid.
		int[] selectedRows = _selectedTablesTable.getSelectedRows();
		for (int index = selectedRows.length - 1; index >= 0; index--) {
			int removedRow = selectedRows[index];
			ArticleData articleData = (ArticleData) _selectedTablesTable
					.getUserDataAt(removedRow, 0);
			long removedTableId = articleData.getTableId();

			_selectedTablesTable.addBatchedDeletion(new Long(removedTableId),
					articleData, removedRow);

			// Finds the removed table's node among the root's children by table id; if no node
			// matches, the tree is left as is.
			int availableColumnsTreeNodeIndex = 0;
			boolean availableColumnsTreeNodeFound = false;
			SQLAnyTreeNode availableColumnsRoot = _availableColumnsTree
					.getRoot();
			int rootChildCount = _availableColumnsTree
					.getChildCount(availableColumnsRoot);
			for (int nodeIndex = 0; nodeIndex < rootChildCount; nodeIndex++) {

				SQLAnyTreeNode childNode = _availableColumnsTree.getChild(
						availableColumnsRoot, nodeIndex);

				TableBO availableColumnsTableBO = (TableBO) childNode
						.getUserData();
				Table availableColumnsTable = availableColumnsTableBO
						.getTable();

				if (availableColumnsTable.getId() == removedTableId) {
					availableColumnsTreeNodeIndex = nodeIndex;
					availableColumnsTreeNodeFound = true;
					break;
				}
			}
			if (availableColumnsTreeNodeFound) {
				SQLAnyTreeNode removedNode = _availableColumnsTree.getChild(
						availableColumnsRoot, availableColumnsTreeNodeIndex);
				_availableColumnsTree.removeNodeFromParent(removedNode);
			}

			// Walks the selected columns backwards because removing an item shifts the later ones
			// down.
			int selectedColumnsIndex = _selectedColumnsList.getItemCount() - 1;
			for (; selectedColumnsIndex >= 0; selectedColumnsIndex--) {
				ColumnBO selectedColumnBO = (ColumnBO) _selectedColumnsList
						.getUserDataAt(selectedColumnsIndex);
				Table selectedColumnsTable = selectedColumnBO.getTableBO()
						.getTable();
				long selectedColumnsTableId = selectedColumnsTable.getId();
				if (selectedColumnsTableId == removedTableId) {
					_selectedColumnsList.removeItem(selectedColumnsIndex);
				}
			}

			int removedTableRowIndex;
			// The row lookup runs only when the page is shown, because its table field is null
			// otherwise; the assignment inside the condition keeps the found index for the
			// removal.
			if (_showWherePage
					&& (removedTableRowIndex = _getWhereArticlesRowIndexForTable(removedTableId)) != -1) {
				_whereArticlesTable.removeRow(removedTableRowIndex);
			}

			if (_showSubscribeByPage
					&& (removedTableRowIndex = _getSubscribeByArticlesRowIndexForTable(removedTableId)) != -1) {
				_subscribeByArticlesTable.removeRow(removedTableRowIndex);
			}

			if (_showUploadScriptsPage
					&& (removedTableRowIndex = _getUploadScriptsArticlesRowIndexForTable(removedTableId)) != -1) {
				_uploadScriptsArticlesTable.removeRow(removedTableRowIndex);
			}

			firePublicationChanged();
		}

		_enableComponents();
	}

	private void _addColumns() {
		// Returns null when nothing is selected in the tree.
		int[] selectedRows = _availableColumnsTree.getSelectionRows();
		if (selectedRows == null) {
			return;
		}

		for (int selectedRow : selectedRows) {
			TreePath path = _availableColumnsTree.getPathForRow(selectedRow);
			// A path of three is hidden root, table, column, so selected table nodes are ignored
			// rather than adding every column.
			if (path.getPathCount() == 3) // Only column nodes
			{
				SQLAnyTreeNode columnNode = (SQLAnyTreeNode) path
						.getLastPathComponent();
				ColumnBO columnBO = (ColumnBO) columnNode.getUserData();
				Column column = columnBO.getColumn();
				long columnId = column.getId();
				String columnName = column.getName();

				TableBO tableBO = columnBO.getTableBO();
				Table table = tableBO.getTable();
				long tableId = table.getId();
				String tableName = table.getName();
				String tableOwner = table.getOwner();
				// A column already in the list, matched by both table id and column id, is not
				// added twice.
				boolean found = false;
				int selectedColumnCount = _selectedColumnsList.getItemCount();
				for (int index = 0; index < selectedColumnCount; index++) {
					ColumnBO selectedColumnsBO = (ColumnBO) _selectedColumnsList
							.getUserDataAt(index);
					if (selectedColumnsBO.getTableBO().getTable().getId() == tableId
							&& selectedColumnsBO.getColumn().getId() == columnId) {
						found = true;
						break;
					}
				}

				if (!found) {
					_selectedColumnsList.addItem(new SQLAnyIconTextUserData(
							columnBO.getImage(), tableOwner + '.' + tableName
									+ '.' + columnName, columnBO));

					// Update _selectedTablesTable
					int articlesIndex;
					// The ArticleData is changed in place and then recorded again as a
					// modification, with fresh cells for that row. For an article that showed "*",
					// adding column c makes its list [c], so the other pages now show that column
					// instead of "*".
					if ((articlesIndex = _getSelectedTablesRowIndexForTable(tableId)) != -1) {
						ArticleData articleData = (ArticleData) _selectedTablesTable
								.getUserDataAt(articlesIndex, 0);
						articleData.addColumn(columnName);
						_selectedTablesTable.addBatchedModification(new Long(
								tableId), articleData, articlesIndex,
								new Object[] {
										new SQLAnyIconTextUserData(tableBO
												.getImage(), tableName,
												articleData), tableOwner });

						String articleColumnsDisplayString = articleData
								.getDisplayColumnList();

						int columnIndex;
						if (_showWherePage
								&& (columnIndex = _getWhereArticlesRowIndexForTable(tableId)) != -1) {
							_whereArticlesTable.setValueAt(
									articleColumnsDisplayString, columnIndex, 2);
						}

						if (_showSubscribeByPage
								&& (columnIndex = _getSubscribeByArticlesRowIndexForTable(tableId)) != -1) {
							_subscribeByArticlesTable.setValueAt(
									articleColumnsDisplayString, columnIndex, 2);
						}

						if (_showUploadScriptsPage
								&& (columnIndex = _getUploadScriptsArticlesRowIndexForTable(tableId)) != -1) {
							_uploadScriptsArticlesTable.setValueAt(
									articleColumnsDisplayString, columnIndex, 2);
						}
					}

					firePublicationChanged();
				}
			}
		}

		_enableComponents();
	}

	private void _removeColumns() {
		// Indices are processed from last to first because each removeItem shifts the later items
		// down.
		int[] selectedRows = _selectedColumnsList.getSelectedIndices();

		for (int index = selectedRows.length - 1; index >= 0; index--) {
			int removedIndex = selectedRows[index];
			ColumnBO columnBO = (ColumnBO) _selectedColumnsList
					.getUserDataAt(removedIndex);
			String columnName = columnBO.getColumn().getName();
			TableBO tableBO = columnBO.getTableBO();
			Table table = tableBO.getTable();
			long tableId = table.getId();
			String tableName = table.getName();
			String tableOwner = table.getOwner();
			_selectedColumnsList.removeItem(removedIndex);

			// Update _selectedTablesTable
			int articlesRowIndex;
			if ((articlesRowIndex = _getSelectedTablesRowIndexForTable(tableId)) != -1) {
				ArticleData articleData = (ArticleData) _selectedTablesTable
						.getUserDataAt(articlesRowIndex, 0);
				// Removing the last listed column leaves an empty list, which getDisplayColumnList
				// shows as "*".
				articleData.removeColumn(columnName);
				_selectedTablesTable.addBatchedModification(
						new Long(tableId),
						articleData,
						articlesRowIndex,
						new Object[] { new SQLAnyIconTextUserData(tableBO
								.getImage(), tableName, articleData),
								tableOwner });

				String articleColumnsDisplayString = articleData
						.getDisplayColumnList();

				int rowIndex;
				if (_showWherePage
						&& (rowIndex = _getWhereArticlesRowIndexForTable(tableId)) != -1) {
					_whereArticlesTable.setValueAt(
							articleColumnsDisplayString, rowIndex, 2);
				}

				if (_showSubscribeByPage
						&& (rowIndex = _getSubscribeByArticlesRowIndexForTable(tableId)) != -1) {
					_subscribeByArticlesTable.setValueAt(
							articleColumnsDisplayString, rowIndex, 2);
				}

				if (_showUploadScriptsPage
						&& (rowIndex = _getUploadScriptsArticlesRowIndexForTable(tableId)) != -1) {
					_uploadScriptsArticlesTable.setValueAt(
							articleColumnsDisplayString, rowIndex, 2);
				}
			}

			firePublicationChanged();
		}

		_enableComponents();
	}

	private void _refreshWhereClause() {
		int selRow = _whereArticlesTable.getSelectedRow();
		String whereClause = ""; //$NON-NLS-1$

		// Raised before setText so the document events it causes do not run _updateWhereClause and
		// write the text back as an edit.
		_isAdjustingWhereClause = true;

		// With no row selected the editor is cleared; _enableComponents then disables it.
		if (selRow != -1) {
			TableBO tableBO = (TableBO) _whereArticlesTable.getUserDataAt(
					selRow, 0);
			long tableId = tableBO.getTable().getId();
			int articlesRowIndex;
			if ((articlesRowIndex = _getSelectedTablesRowIndexForTable(tableId)) != -1) {
				ArticleData articleData = (ArticleData) _selectedTablesTable
						.getUserDataAt(articlesRowIndex, 0);
				whereClause = articleData.getWhereClause();
			}
		}

		_whereClauseEditor.setText(whereClause);
		// Dropping the undo history keeps undo from bringing back the previous article's text into
		// this one.
		_whereClauseEditor.getUndoManager().discardAllEdits();

		_isAdjustingWhereClause = false;

		_enableComponents();
	}

	private void _refreshSubscribeByRestriction() {
		int selRow = _subscribeByArticlesTable.getSelectedRow();
		String subscribeByExpression = ""; //$NON-NLS-1$

		_isAdjustingSubscribeByRestriction = true;

		if (selRow != -1) {
			TableBO tableBO = (TableBO) _subscribeByArticlesTable
					.getUserDataAt(selRow, 0);
			try {
				// List of columns in combo box
				_subscribeByColumnComboBox.clear();
				Iterator columnBOIter = tableBO.getItems(2);
				while (columnBOIter.hasNext()) {
					ColumnBO columnBO = (ColumnBO) columnBOIter.next();
					_subscribeByColumnComboBox
							.addItem(new SQLAnyIconTextData(columnBO.getImage(),
									columnBO.getColumn().getName()));
				}
			} catch (SQLAnyException error) {
				Support.showSQLAnyException(_parent, error);
			}

			// Get current restriction from ArticleData
			int articlesRowIndex;
			if ((articlesRowIndex = _getSelectedTablesRowIndexForTable(tableBO
					.getTable().getId())) != -1) {
				ArticleData articleData = (ArticleData) _selectedTablesTable
						.getUserDataAt(articlesRowIndex, 0);
				String subscribeByRestriction = articleData
						.getSubscribeByRestriction();
				// Select restriction in UI
				if (subscribeByRestriction == null
						|| subscribeByRestriction.length() == 0) {
					_subscribeByNoneRadioButton.setSelected(true);
				} else {
					int index;
					if ((index = _subscribeByColumnComboBox
							.findItem(subscribeByRestriction)) != -1) {
						_subscribeByColumnRadioButton.setSelected(true);
						_subscribeByColumnComboBox.setSelectedIndex(index);
					} else {
						_subscribeByExpressionRadioButton.setSelected(true);
						subscribeByExpression = subscribeByRestriction;
					}
				}
			} else {
				_subscribeByNoneRadioButton.setSelected(true);
			}
		} else {
			_subscribeByNoneRadioButton.setSelected(true);
			_subscribeByColumnComboBox.clear();
		}

		// The expression editor gets the stored text only in the Expression case and is cleared in
		// every other case.
		_subscribeByExpressionEditor.setText(subscribeByExpression);
		_subscribeByExpressionEditor.getUndoManager().discardAllEdits();

		_isAdjustingSubscribeByRestriction = false;

		_enableComponents();
	}

	private void _refreshUploadScripts() {
		int selRow = _uploadScriptsArticlesTable.getSelectedRow();
		// Both arrays stay all null when no article is selected, which unchecks every box and
		// clears every editor below.
		Procedure[] procedures = new Procedure[SCRIPT_TYPE_COUNT];
		String[] procedureSources = new String[SCRIPT_TYPE_COUNT];
		ObjectRef ref = new ObjectRef();

		_isAdjustingUploadScripts = true;

		int articlesRowIndex;
		if (selRow != -1
				&& (articlesRowIndex = _getSelectedTablesRowIndexForTable(((TableBO) _uploadScriptsArticlesTable
						.getUserDataAt(selRow, 0)).getTable().getId())) != -1) {
			ArticleData articleData = (ArticleData) _selectedTablesTable
					.getUserDataAt(articlesRowIndex, 0);
			for (byte type : SCRIPT_TYPES) {
				// The lookup uses the active tab's combo for every type; that works because all
				// three combos hold the same items.
				procedures[type] = _getProcedureAndLoadSource(articleData
						.getProcedureName(type), articleData
						.getProcedureOwner(type), ref);
				// The shared ref is overwritten by every call, so its source is read right away
				// for this type.
				procedureSources[type] = (String) ref.object;
			}
		}

		for (byte type : SCRIPT_TYPES) {

			_uploadScriptCheckBoxes[type].setSelected(procedures[type] != null);
			if (procedures[type] != null) {
				// With no procedure the combo keeps whatever it showed before, but it is disabled
				// because its box is unchecked.
				_uploadScriptComboBoxes[type].setSelectedItem(ProcedureBO
						.getDisplayName(procedures[type].getName(),
								procedures[type].getOwner()));
			}
			_uploadScriptEditors[type].setText(procedureSources[type]);
			// The loaded text is marked unchanged, so only later user edits make
			// _isActiveUploadScriptProcedureModified true.
			_uploadScriptEditors[type].setChanged(false);
			_uploadScriptEditors[type].getUndoManager().discardAllEdits();
		}

		_isAdjustingUploadScripts = false;

		_enableComponents();
	}

	private void _updateWhereClause() {
		// Runs on every edit of the WHERE editor, updating the selected article as the user types.
		int whereArticlesRowIndex = _whereArticlesTable.getSelectedRow();
		if (whereArticlesRowIndex != -1) {
			TableBO tableBO = (TableBO) _whereArticlesTable.getUserDataAt(
					whereArticlesRowIndex, 0);
			long tableId = tableBO.getTable().getId();
			Table table = tableBO.getTable();
			String tableName = table.getName();
			String tableOwner = table.getOwner();

			int articlesRowIndex;
			if ((articlesRowIndex = _getSelectedTablesRowIndexForTable(tableId)) != -1) {
				ArticleData articleData = (ArticleData) _selectedTablesTable
						.getUserDataAt(articlesRowIndex, 0);

				// Trimmed and stripped of a leading WHERE, so "  WHERE a = 1 " is stored as "a =
				// 1"; an empty editor stores the empty string.
				String articleWhereClause = _whereClauseEditor.getText().trim();

				// Extract WHERE clause.
				Matcher matcher = REGEX_WHERE.matcher(articleWhereClause);
				if (matcher.find()) {
					articleWhereClause = articleWhereClause
							.substring(matcher.end());
				}

				articleData.setWhereClause(articleWhereClause);

				_selectedTablesTable.addBatchedModification(new Long(tableId),
						articleData, articlesRowIndex, new Object[] {
								new SQLAnyIconTextUserData(tableBO.getImage(),
										tableName, articleData), tableOwner });

			}
		}

		// The change event fires even when no article row was selected.
		firePublicationChanged();
		_enableComponents();
	}

	private void _updateSubscribeByRestriction() {
		// Runs for radio and combo item events and for expression edits, and each run rewrites the
		// restriction from the current state of the controls.
		int subscribeByArticlesRowIndex = _subscribeByArticlesTable
				.getSelectedRow();
		if (subscribeByArticlesRowIndex != -1) {
			TableBO tableBO = (TableBO) _subscribeByArticlesTable
					.getUserDataAt(subscribeByArticlesRowIndex, 0);
			long tableId = tableBO.getTable().getId();
			Table table = tableBO.getTable();
			String tableName = table.getName();
			String tableOwner = table.getOwner();

			int articlesRowIndex;
			if ((articlesRowIndex = _getSelectedTablesRowIndexForTable(tableId)) != -1) {
				ArticleData articleData = (ArticleData) _selectedTablesTable
						.getUserDataAt(articlesRowIndex, 0);
				if (_subscribeByNoneRadioButton.isSelected()) {
					// None stores null, which _refreshSubscribeByRestriction reads back as no
					// restriction.
					articleData.setSubscribeByRestriction(null);
				} else if (_subscribeByColumnRadioButton.isSelected()) {
					String subscribeByColumn = _subscribeByColumnComboBox
							.getSelectedString();
					articleData.setSubscribeByRestriction(subscribeByColumn);
				} else {
					// Expression text is trimmed and a leading SUBSCRIBE BY is removed, so
					// "subscribe by region" is stored as "region".
					String subscribeByExpression = _subscribeByExpressionEditor
							.getText().trim();

					// Extract SUBSCRIBE BY restriction.
					Matcher matcher = REGEX_SUBSCRIBE_BY
							.matcher(subscribeByExpression);
					if (matcher.find()) {
						subscribeByExpression = subscribeByExpression
								.substring(matcher.end());
					}
					articleData.setSubscribeByRestriction(subscribeByExpression);
				}

				_selectedTablesTable.addBatchedModification(new Long(tableId),
						articleData, articlesRowIndex, new Object[] {
								new SQLAnyIconTextUserData(tableBO.getImage(),
										tableName, articleData), tableOwner });

			}
		}

		firePublicationChanged();
		_enableComponents();
	}

	/**
	 * Updates the current script type of the current article to the text of the
	 * Procedure and the procedure name.
	 */
	private void _updateActiveUploadScript() {
		int uploadScriptsArticlesRowIndex = _uploadScriptsArticlesTable
				.getSelectedRow();
		if (uploadScriptsArticlesRowIndex != -1) {
			TableBO tableBO = (TableBO) _uploadScriptsArticlesTable
					.getUserDataAt(uploadScriptsArticlesRowIndex, 0);
			long tableId = tableBO.getTable().getId();
			Table table = tableBO.getTable();
			String tableName = table.getName();
			String tableOwner = table.getOwner();

			int selectedTableRowIndex;
			if ((selectedTableRowIndex = _getSelectedTablesRowIndexForTable(tableId)) != -1) {
				ArticleData articleData = (ArticleData) _selectedTablesTable
						.getUserDataAt(selectedTableRowIndex, 0);
				// Runs for a tab switch, a toggle of the active check box or a choice in the
				// active combo, always working on the active tab's type.
				byte scriptType = _getActiveUploadScriptType();
				SybCheckBox sybCheckBox = _getActiveUploadScriptCheckBox();
				SQLAnyEditor sqlAnyEditor = _getActiveUploadScriptEditor();
				String source;

				// Checked stores the combo's procedure name and owner for this type and loads its
				// source; unchecked clears both and empties the editor.
				if (sybCheckBox.isSelected()) {
					Procedure procedure = _getActiveUploadScriptProcedureBO()
							.getProcedure();
					source = _getProcedureSource(procedure, false);
					articleData.setProcedureName(scriptType, procedure
							.getName());
					articleData.setProcedureOwner(scriptType, procedure
							.getOwner());
				} else {
					source = null;
					articleData.setProcedureName(scriptType, null);
					articleData.setProcedureOwner(scriptType, null);
				}

				// The new text is marked unchanged and its undo history dropped, so it never
				// counts as an unsaved edit.
				sqlAnyEditor.setText(source);
				sqlAnyEditor.setChanged(false);
				sqlAnyEditor.getUndoManager().discardAllEdits();

				_selectedTablesTable.addBatchedModification(new Long(tableId),
						articleData, selectedTableRowIndex, new Object[] {
								new SQLAnyIconTextUserData(tableBO.getImage(),
										tableName, articleData), tableOwner });

			}
		}

		firePublicationChanged();
		_enableComponents();
	}

	private Procedure _getProcedureAndLoadSource(String procedureName,
			String procedureOwner, ObjectRef ref) {
		Procedure procedure;
		SQLAnyComboBox sqlAnyComboBox = _getActiveUploadScriptComboBox();
		// A procedure is found only when both name and owner are non-empty and the combo contains
		// its display name; otherwise both the result and ref.object are null.
		if (procedureName != null && procedureName.length() > 0
				&& procedureOwner != null && procedureOwner.length() > 0
				&& (sqlAnyComboBox.findItem(ProcedureBO.getDisplayName(
						procedureName, procedureOwner))) != -1) {
			int comboIndex = sqlAnyComboBox.findItem(ProcedureBO
					.getDisplayName(procedureName, procedureOwner));
			procedure = ((ProcedureBO) ((SQLAnyIconTextUserData) sqlAnyComboBox
					.getItemAt(comboIndex)).getUserData()).getProcedure();
			ref.object = _getProcedureSource(procedure, false);
		} else {
			procedure = null;
			ref.object = null;
		}

		return procedure;
	}

	/**
	 * Returns the procedure/trigger source, or null if the server call fails.
	 */
	private String _getProcedureSource(Procedure procedure, boolean refresh) {
		String procedureSource;
		// Fixed arguments for the source request; refresh is true only after a save or revert, so
		// other calls may be served without a new read.
		byte scripts = 2;
		byte timeZone = 0;
		try {
			procedureSource = procedure.getSource(refresh, scripts, timeZone);
			// Runs only after a successful read; save pairs it with doModify and revert with
			// cancelModify.
			procedure.beginModify();
		} catch (SAException error) {
			Support.showSAException(_parent, error, Support
					.getString("PROC_ERRM_LOAD_SQL_FAILED")); //$NON-NLS-1$
			// A failed read shows the error and yields null, which leaves the editor empty.
			procedureSource = null;
		}

		return procedureSource;
	}

	private byte _getActiveUploadScriptType() {
		// The tab index is the script type because tabs were added in SCRIPT_TYPES order.
		return (byte) _uploadScriptsTabbedPane.getSelectedIndex();
	}

	private SybCheckBox _getActiveUploadScriptCheckBox() {
		return _uploadScriptCheckBoxes[_getActiveUploadScriptType()];
	}

	private SQLAnyComboBox _getActiveUploadScriptComboBox() {
		return _uploadScriptComboBoxes[_getActiveUploadScriptType()];
	}

	private SybButton _getActiveUploadScriptNewButton() {
		return _uploadScriptNewButtons[_getActiveUploadScriptType()];
	}

	private SQLAnyEditor _getActiveUploadScriptEditor() {
		return _uploadScriptEditors[_getActiveUploadScriptType()];
	}

	private SybButton _getActiveUploadScriptSaveButton() {
		return _uploadScriptSaveButtons[_getActiveUploadScriptType()];
	}

	private SybButton _getActiveUploadScriptRevertButton() {
		return _uploadScriptRevertButtons[_getActiveUploadScriptType()];
	}

	private ProcedureBO _getActiveUploadScriptProcedureBO() {
		// User data of the selected item, or null when nothing is selected.
		return (ProcedureBO) _getActiveUploadScriptComboBox()
				.getSelectedUserData();
	}

	private boolean _isActiveUploadScriptProcedureModified() {
		// Reflects only user edits, because every load, save and revert sets the flag back to
		// false.
		return _getActiveUploadScriptEditor().isChanged();
	}

	/**
	 * @return boolean true if it is ok to continue i.e., if modification was
	 *         saved or if the modification was ignored.
	 *         <p>
	 *         false if it is not okay to continue, i.e., user cancelled the
	 *         operation.
	 */
	private boolean _promptToSaveActiveUploadScriptProcedure() {
		ProcedureBO procedureBO = _getActiveUploadScriptProcedureBO();
		// Answer 0 saves, 1 reverts, 2 cancels, and any other value lets the change go ahead with
		// the edit kept.
		switch (Support.showQuestionYesNoCancel(MessageText.format(Support
				.getString("PROC_QUES_CONFIRM_SAVE"), new Object[] { //$NON-NLS-1$
				procedureBO.getDisplayName() }))) {
		case 0:
			return _saveActiveUploadScriptProcedure();
		case 1:
			return _revertActiveUploadScriptProcedure();
		case 2:
			return false;
		default:
			return true;
		}
	}

	private boolean _promptToRevertActiveUploadScriptProcedure() {
		// Declining to revert still returns true, leaving the edited text in place.
		if (Support.showQuestionYesNo(MessageText.format(Support
				.getString("PROC_QUES_CONFIRM_REVERT"), new Object[] { //$NON-NLS-1$
				_getActiveUploadScriptProcedureBO().getDisplayName() })) == 0) {
			return _revertActiveUploadScriptProcedure();
		} else {
			return true;
		}
	}

	private void _createNewProcedure() {
		String newUploadScriptProcedureName = null;

		ObjectRef ref = new ObjectRef();
		SQLAnyComboBox activeUploadScriptComboBox = _getActiveUploadScriptComboBox();
		SQLAnyEditor activeUploadScriptEditor = _getActiveUploadScriptEditor();
		// On success the wizard stores the new ProcedureBO in ref.object; otherwise nothing
		// changes.
		if (ProcedureWizard.showDialog(_parent, _databaseBO.getProcedureSetBO(),
				false, false, ref)) {

			// Update all combo boxes.
			try {
				// Reloading refills all three combos with the new procedure and lowers the
				// adjusting flag, so the selection below is handled as a user choice.
				_initProcedures();
			} catch (SQLAnyException error) {
				Support.showSQLAnyException(_parent, error);
			}

			newUploadScriptProcedureName = ((ProcedureBO) ref.object)
					.getDisplayName();

			// Selecting by display name raises the combo's item event, which runs
			// _updateActiveUploadScript to store the procedure and load its source, so the editor
			// holds the new text before the search below.
			activeUploadScriptComboBox.setSelectedItem(newUploadScriptProcedureName);

			// Find comment in editor and select it.
			activeUploadScriptEditor.find(
					ProcedureWizard.STR_TYPE_PROCEDURE_STATEMENTS_COMMENT,
					true, false, false, true);
			activeUploadScriptEditor.requestFocusInWindow();
		}
	}

	/**
	 * @return boolean true if the saving worked successfully, otherwise false.
	 */
	private boolean _saveActiveUploadScriptProcedure() {
		SQLAnyEditor activeUploadScriptEditor = _getActiveUploadScriptEditor();
		ProcedureBO procedureBO = _getActiveUploadScriptProcedureBO();
		Procedure procedure = procedureBO.getProcedure();
		try {
			// A failure shows the error and returns false, leaving the editor marked changed so
			// the prompt can appear again.
			procedure.setSource(activeUploadScriptEditor.getText());
			procedure.doModify();
		} catch (SAException error) {
			Support.showSAException(_parent, error, Support
					.getString("PROC_ERRM_SAVE_SQL_FAILED")); //$NON-NLS-1$
			return false;
		}

		procedureBO.refresh();

		activeUploadScriptEditor.setChanged(false);
		activeUploadScriptEditor.getUndoManager().discardAllEdits();

		// Reads the source again from the server, which also calls beginModify so the next save
		// has a modify session open.
		_getProcedureSource(procedure, true);
		return true;
	}

	/**
	 * @return boolean true if the reverting worked successfully, otherwise
	 *         false.
	 */
	private boolean _revertActiveUploadScriptProcedure() {
		SQLAnyEditor activeUploadScriptEditor = _getActiveUploadScriptEditor();
		Procedure procedure = _getActiveUploadScriptProcedureBO()
				.getProcedure();

		// Discards the pending modification, then reloads from the server and replaces the editor
		// text, with no further confirmation.
		procedure.cancelModify();
		String source = _getProcedureSource(procedure, true);

		activeUploadScriptEditor.setText(source);
		activeUploadScriptEditor.setChanged(false);
		activeUploadScriptEditor.getUndoManager().discardAllEdits();

		return true;
	}

	// ===================================================================
	// ListSelectionListener Interface
	// ===================================================================

	public void valueChanged(ListSelectionEvent event) {
		Object source = event.getSource();

		// Tables report their selection model as the source and the list reports itself; on these
		// three only button states change.
		if (source == _availableTablesTable.getSelectionModel()
				|| source == _selectedTablesTable.getSelectionModel()
				|| source == _selectedColumnsList) {
			_enableComponents();
		} else if (_showWherePage
				&& source == _whereArticlesTable.getSelectionModel()) {
			// On the optional pages a new article selection reloads that page's editors from the
			// article's data.
			_refreshWhereClause();
		} else if (_showSubscribeByPage
				&& source == _subscribeByArticlesTable.getSelectionModel()) {
			_refreshSubscribeByRestriction();
		} else if (_showUploadScriptsPage
				&& source == _uploadScriptsArticlesTable.getSelectionModel()) {
			_refreshUploadScripts();
		}
	}

	// ===================================================================
	// MouseListener Interface
	// ===================================================================

	public void mouseClicked(MouseEvent event) {
		// Single clicks only select; a double click moves the clicked selection between lists as
		// the arrow buttons do.
		if (event.getClickCount() <= 1) {
			return;
		}

		Object source = event.getSource();

		if (source == _availableTablesTable) {
			_addTables();
		} else if (source == _selectedTablesTable) {
			_removeTables();
		} else if (source == _availableColumnsTree) {
			_addColumns();
		} else if (source == _selectedColumnsList) {
			_removeColumns();
		}
	}

	public void mouseEntered(MouseEvent event) {
	}

	public void mouseExited(MouseEvent event) {
	}

	public void mousePressed(MouseEvent event) {
	}

	public void mouseReleased(MouseEvent event) {
	}

	// ===================================================================
	// ActionListener Interface
	// ===================================================================

	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		String actionCommand = event.getActionCommand();

		// && binds tighter than ||, so this reads as (table and add command) or add button; the
		// remove branches spell the same grouping out with parentheses.
		if (source == _availableTablesTable
				&& (actionCommand != null && actionCommand
						.equals(ACTN_ADD_TABLES))
				|| source == _addTablesButton) {
			_addTables();
		} else if (source == _removeTablesButton
				|| (source == _selectedTablesTable
						&& actionCommand != null && actionCommand
						.equals(ACTN_REMOVE_TABLES))) {
			_removeTables();
		} else if (source == _availableColumnsTree
				&& (actionCommand != null && actionCommand
						.equals(ACTN_ADD_COLUMNS))
				|| source == _addColumnsButton) {
			_addColumns();
		} else if (source == _removeColumnsButton
				|| (source == _selectedColumnsList
						&& actionCommand != null && actionCommand
						.equals(ACTN_REMOVE_COLUMNS))) {
			_removeColumns();
		} else if (_showUploadScriptsPage) {
			// New first offers to save unsaved procedure text and goes ahead only if that was not
			// cancelled.
			if (source == _getActiveUploadScriptNewButton()) {
				if (!_isActiveUploadScriptProcedureModified()
						|| _promptToSaveActiveUploadScriptProcedure()) {
					_createNewProcedure();
				}
			} else if (source == _getActiveUploadScriptSaveButton()) {
				_saveActiveUploadScriptProcedure();
			} else if (source == _getActiveUploadScriptRevertButton()) {
				_promptToRevertActiveUploadScriptProcedure();
			}
		}
	}

	// ===================================================================
	// TreeSelectionListener Interface
	// ===================================================================

	public void valueChanged(TreeSelectionEvent event) {
		Object source = event.getSource();

		// Only the columns tree is registered, so this just refreshes the add button.
		if (source == _availableColumnsTree) {
			_enableComponents();
		}
	}

	// ===================================================================
	// TreeWillExpandListener Interface
	// ===================================================================

	public void treeWillExpand(TreeExpansionEvent event) {
		Object source = event.getSource();

		if (source == _availableColumnsTree) {
			TreePath path = event.getPath();
			// Path count 2 is root plus a table node; columns load only while the node has no
			// children, so they are read once per table.
			if (path != null && path.getPathCount() == 2) {
				SQLAnyTreeNode tableNode = (SQLAnyTreeNode) path
						.getLastPathComponent();
				if (tableNode != null
						&& tableNode.getChildCount() == 0) {
					_initColumnNodes(tableNode);
				}
			}
		}
	}

	public void treeWillCollapse(TreeExpansionEvent event) {
	}

	// ===================================================================
	// DocumentListener Interface
	// ===================================================================

	public void changedUpdate(DocumentEvent event) {
		_handleDocumentEvent(event);
	}

	public void insertUpdate(DocumentEvent event) {
		_handleDocumentEvent(event);
	}

	public void removeUpdate(DocumentEvent event) {
		_handleDocumentEvent(event);
	}

	private void _handleDocumentEvent(DocumentEvent event) {
		Document document = event.getDocument();

		// Document events from code-driven setText are skipped through the adjusting flags; upload
		// script editors fall through here, and their text reaches the database only through Save.
		if (_showWherePage && !_isAdjustingWhereClause
				&& document == _whereClauseEditor.getDocument()) {
			_updateWhereClause();
		} else if (_showSubscribeByPage && !_isAdjustingSubscribeByRestriction
				&& document == _subscribeByExpressionEditor.getDocument()) {
			_updateSubscribeByRestriction();
		}
	}

	// ===================================================================
	// ItemListener Interface
	// ===================================================================

	public void itemStateChanged(ItemEvent event) {
		Object source = event.getSource();

		// Any of the three radios or the column combo rewrites the restriction, except while
		// _refreshSubscribeByRestriction is filling them.
		if (_showSubscribeByPage
				&& !_isAdjustingSubscribeByRestriction
				&& (source == _subscribeByNoneRadioButton
						|| source == _subscribeByColumnRadioButton
						|| source == _subscribeByColumnComboBox || source == _subscribeByExpressionRadioButton)) {

			_updateSubscribeByRestriction();
		} else if (_showUploadScriptsPage && !_isAdjustingUploadScripts
				&& (source == _getActiveUploadScriptCheckBox() || source == _getActiveUploadScriptComboBox())) {
			_updateActiveUploadScript();
		}
	}

	// ===================================================================
	// ChangeListener Interface
	// ===================================================================

	/**
	 * Invoked when a tab in the tabbed pane is selected.
	 */
	public void stateChanged(ChangeEvent event) {
		Object source = event.getSource();
		// Switching tabs reapplies the new tab's check box and combo to the article and reloads
		// its source.
		if (_showUploadScriptsPage && source == _uploadScriptsTabbedPane) {
			_updateActiveUploadScript();
		}
	}

	// ===================================================================
	// SybChangeNotificationListener Interface
	// ===================================================================

	/**
	 * Prompts to save a modified active upload procedure before the selected
	 * article, the script tab, the check box or the combo box changes. Returns
	 * false if the change should be cancelled.
	 */
	public boolean notifyChange(ChangeEvent event) {
		Object source = event.getSource();
		// Returns true to allow the change. An article selection change, caught while the
		// selection is changing, a tab switch, or a change to the active check box or combo
		// prompts to save when the active editor holds unsaved text; cancelling returns false. For
		// example, editing the insert script and clicking the Update tab prompts, and Cancel keeps
		// the Insert tab. A hidden upload page or adjusting code always allows.
		return !_showUploadScriptsPage
				|| _isAdjustingUploadScripts
				|| (((source == _uploadScriptsArticlesTable.getSelectionModel()
						&& ((SybListSelectionModel) source)
								.isSelectionChanging())
						|| source == _uploadScriptsTabbedPane
						|| source == _getActiveUploadScriptCheckBox().getModel() || source == _getActiveUploadScriptComboBox()
						.getModel()) ? _isActiveUploadScriptProcedureModified() ? _promptToSaveActiveUploadScriptProcedure()
						: true
						: true);
	}

	// ===================================================================
	// Inner Classes
	// ===================================================================

	private class SAPublicationEditorTablesPage extends SQLAnyGridBagPanel {
		/**
		 * Lays out available tables, a button column and selected tables side by side; the outer
		 * columns take weight 0.5 each, so they share extra width while the buttons keep their
		 * size.
		 */
		SAPublicationEditorTablesPage() {
			super();

			SQLAnyGridBagPanel availableTablesPanel = new SQLAnyGridBagPanel(
					SQLAnyPanelConstants.INSETS_NONE);
			SQLAnyGridBagPanel selectedTablesPanel;
			SQLAnyGridBagPanel buttonPanel;

			_availableTablesTable = new SQLAnyTable(
					new SQLAnyTableColumnInfo[] {
							new SQLAnyTableColumnInfo(Support
									.getString("TBLH_NAME"), Support //$NON-NLS-1$
									.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$
							new SQLAnyTableColumnInfo(Support
									.getString("TBLH_OWNER"), //$NON-NLS-1$
									Support.getString("TBLH_OWNER_TTIP")) }); //$NON-NLS-1$

			_availableTablesTextLabel = new SybLabel(Support
					.getString("PUBEDIT_LBCM_AVAILABLE_TABLES")); //$NON-NLS-1$
			_availableTablesTextLabel.setLabelFor(_availableTablesTable);
			availableTablesPanel.add(_availableTablesTextLabel, 0, 0, 1, 1,
					0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST);
			availableTablesPanel.add(_availableTablesTable.getScrollPane(), 0,
					1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
					GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
			add(availableTablesPanel, 0, 0, 1, 1, 0.5, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE);

			buttonPanel = new SQLAnyGridBagPanel(
					SQLAnyPanelConstants.INSETS_NONE);

			_addTablesButton = new SybButton(Support
					.getString("PUBEDIT_BTTN_TABLE_ADD_ARROWS")); //$NON-NLS-1$
			_removeTablesButton = new SybButton(Support
					.getString("PUBEDIT_BTTN_TABLE_REMOVE_ARROWS")); //$NON-NLS-1$
			// The add button anchors south and the remove button north, each with half the
			// vertical weight, so the pair sits together at the middle.
			buttonPanel.add(_addTablesButton, 0, 0, 1, 1, 0.0, 0.5,
					GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS);
			buttonPanel.add(_removeTablesButton, 0, 1, 1, 1, 0.0, 0.5,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS);

			add(buttonPanel, 1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.WEST,
					GridBagConstraints.VERTICAL,
					SQLAnyPanelConstants.INSETS_NONE);

			selectedTablesPanel = new SQLAnyGridBagPanel(
					SQLAnyPanelConstants.INSETS_NONE);

			_selectedTablesTable = new SQLAnyBatchedTable(
					true,
					new SQLAnyTableColumnInfo[] {
							new SQLAnyTableColumnInfo(Support
									.getString("TBLH_NAME"), Support //$NON-NLS-1$
									.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$
							new SQLAnyTableColumnInfo(Support
									.getString("TBLH_OWNER"), //$NON-NLS-1$
									Support.getString("TBLH_OWNER_TTIP")) }); //$NON-NLS-1$

			_selectedTablesTextLabel = new SybLabel(Support
					.getString("PUBEDIT_LBCM_SELECTED_TABLES")); //$NON-NLS-1$
			_selectedTablesTextLabel.setLabelFor(_selectedTablesTable);
			selectedTablesPanel.add(_selectedTablesTextLabel, 0, 0, 1, 1, 0.0,
					0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST);
			selectedTablesPanel.add(_selectedTablesTable.getScrollPane(), 0, 1,
					1, 1, 1.0, 1.0, GridBagConstraints.WEST,
					GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
			add(selectedTablesPanel, 2, 0, 1, 1, 0.5, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE);
		}
	}

	/**
	 * Same three-column layout as the tables page, with a tree on the left and a list on the
	 * right.
	 */
	private class SAPublicationEditorColumnsPage extends SQLAnyGridBagPanel {
		SAPublicationEditorColumnsPage() {
			super();

			SQLAnyGridBagPanel availableColumnsPanel = new SQLAnyGridBagPanel(
					SQLAnyPanelConstants.INSETS_NONE);
			SQLAnyGridBagPanel selectedColumnsPanel;
			SQLAnyGridBagPanel buttonPanel;

			_availableColumnsTree = new SQLAnyTree();
			// Discontiguous selection lets one add move several columns from different tables.
			_availableColumnsTree.getSelectionModel().setSelectionMode(
					TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
			_availableColumnsTree.getScrollPane().setPreferredSize(
					new Dimension(200, 200));

			_availableColumnsTextLabel = new SybLabel(Support
					.getString("PUBEDIT_LBCM_AVAILABLE_COLUMNS")); //$NON-NLS-1$
			_availableColumnsTextLabel.setLabelFor(_availableColumnsTree);
			availableColumnsPanel.add(_availableColumnsTextLabel, 0, 0, 1, 1,
					0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST);
			availableColumnsPanel.add(
					_availableColumnsTree.getScrollPane(), 0, 1, 1, 1, 1.0,
					1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS);

			add(availableColumnsPanel, 0, 0, 1, 1, 0.5, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE);

			buttonPanel = new SQLAnyGridBagPanel(
					SQLAnyPanelConstants.INSETS_NONE);

			_addColumnsButton = new SybButton(Support
					.getString("PUBEDIT_BTTN_COLUMN_ADD_ARROWS")); //$NON-NLS-1$
			_removeColumnsButton = new SybButton(Support
					.getString("PUBEDIT_BTTN_COLUMN_REMOVE_ARROWS")); //$NON-NLS-1$
			buttonPanel.add(_addColumnsButton, 0, 0, 1, 1, 0.0, 0.5,
					GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS);
			buttonPanel.add(_removeColumnsButton, 0, 1, 1, 1, 0.0, 0.5,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS);

			add(buttonPanel, 1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.WEST,
					GridBagConstraints.VERTICAL,
					SQLAnyPanelConstants.INSETS_NONE);

			selectedColumnsPanel = new SQLAnyGridBagPanel(
					SQLAnyPanelConstants.INSETS_NONE);

			_selectedColumnsList = new SQLAnyList();
			_selectedColumnsList.getScrollPane().setPreferredSize(
					new Dimension(200, 200));

			_selectedColumnsTextLabel = new SybLabel(Support
					.getString("PUBEDIT_LBCM_SELECTED_COLUMNS")); //$NON-NLS-1$
			_selectedColumnsTextLabel.setLabelFor(_selectedColumnsList);
			selectedColumnsPanel.add(_selectedColumnsTextLabel, 0, 0, 1, 1,
					0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST);
			selectedColumnsPanel.add(_selectedColumnsList.getScrollPane(), 0,
					1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
					GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

			add(selectedColumnsPanel, 2, 0, 1, 1, 0.5, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE);
		}
	}

	/**
	 * Articles table above and WHERE editor below; a width of 0 is GridBagConstraints.REMAINDER,
	 * so each item takes the rest of its row.
	 */
	private class SAPublicationEditorWhereClausePage extends
			SQLAnyGridBagPanel {
		SAPublicationEditorWhereClausePage() {
			super();

			_whereArticlesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
					new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), //$NON-NLS-1$
							Support.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$
					new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"), //$NON-NLS-1$
							Support.getString("TBLH_OWNER_TTIP")), //$NON-NLS-1$
					new SQLAnyTableColumnInfo(Support
							.getString("TBLH_COLUMNS"), Support //$NON-NLS-1$
							.getString("TBLH_COLUMNS_TTIP")) }); //$NON-NLS-1$
			// Single selection because the editor shows one article's clause at a time.
			_whereArticlesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			_whereArticlesTable.getScrollPane().setPreferredSize(
					new Dimension(200, 100));

			_whereArticlesTextLabel = new SybLabel(Support
					.getString("PUBEDIT_LBCM_WHERE_ARTICLES")); //$NON-NLS-1$
			_whereArticlesTextLabel.setLabelFor(_whereArticlesTable);
			add(_whereArticlesTextLabel, 0, 0, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST);
			add(_whereArticlesTable.getScrollPane(), 0, 1, 0, 1, 1.0, 0.5,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS);

			_whereClauseEditor = new SQLAnyEditor();
			// The text completer works over the database's live connection.
			_whereClauseEditor
					.setTextCompleterClient(new SQLAnyTextCompleterClient(
							_database.getSAConnection().getConnection()));
			_whereClauseEditor.getScrollPane().setPreferredSize(
					new Dimension(200, 100));

			_whereClauseTextLabel = new SybLabel(Support
					.getString("PUBEDIT_SNCM_WHERE_CLAUSE")); //$NON-NLS-1$
			_whereClauseTextLabel.setLabelFor(_whereClauseEditor);
			add(_whereClauseTextLabel, 0, 2, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST);
			add(_whereClauseEditor.getScrollPane(), 0, 3, 0, 1, 1.0, 0.5,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS);
		}
	}

	/**
	 * Articles table above, then the None, Column and Expression choices, with the column combo
	 * beside its radio and the expression editor indented below.
	 */
	private class SAPublicationEditorSubscribeByRestrictionsPage extends
			SQLAnyGridBagPanel {
		SAPublicationEditorSubscribeByRestrictionsPage() {
			super();

			_subscribeByArticlesTable = new SQLAnyTable(
					new SQLAnyTableColumnInfo[] {
							new SQLAnyTableColumnInfo(Support
									.getString("TBLH_NAME"), Support //$NON-NLS-1$
									.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$
							new SQLAnyTableColumnInfo(Support
									.getString("TBLH_OWNER"), //$NON-NLS-1$
									Support.getString("TBLH_OWNER_TTIP")), //$NON-NLS-1$
							new SQLAnyTableColumnInfo(Support
									.getString("TBLH_COLUMNS"), Support //$NON-NLS-1$
									.getString("TBLH_COLUMNS_TTIP")) }); //$NON-NLS-1$
			_subscribeByArticlesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			_subscribeByArticlesTable.getScrollPane().setPreferredSize(
					new Dimension(200, 75));

			_subscribeByArticlesTextLabel = new SybLabel(Support
					.getString("PUBEDIT_LBCM_SUBSCRIBE_BY_ARTICLES")); //$NON-NLS-1$
			_subscribeByArticlesTextLabel.setLabelFor(_subscribeByArticlesTable);
			add(_subscribeByArticlesTextLabel, 0, 0, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST);
			add(_subscribeByArticlesTable.getScrollPane(), 0, 1, 0, 1, 1.0,
					0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS);

			_subscribeByRestrictionTextLabel = new SybLabel(Support
					.getString("PUBEDIT_SENC_SUBSCRIBE_BY_RESTRICTION")); //$NON-NLS-1$
			_subscribeByNoneRadioButton = new SybRadioButton(Support
					.getString("PUBEDIT_RADB_SUBSCRIBE_BY_NONE")); //$NON-NLS-1$
			_subscribeByColumnRadioButton = new SybRadioButton(Support
					.getString("PUBEDIT_RADC_SUBSCRIBE_BY_COLUMN")); //$NON-NLS-1$
			_subscribeByColumnComboBox = new SQLAnyComboBox();
			_subscribeByExpressionRadioButton = new SybRadioButton(Support
					.getString("PUBEDIT_RADC_SUBSCRIBE_BY_EXPRESSION")); //$NON-NLS-1$
			_subscribeByExpressionEditor = new SQLAnyEditor();
			_subscribeByExpressionEditor
					.setTextCompleterClient(new SQLAnyTextCompleterClient(
							_database.getSAConnection().getConnection()));
			_subscribeByExpressionEditor.getScrollPane().setPreferredSize(
					new Dimension(200, 75));

			// Grouping makes the three radios mutually exclusive, which
			// _updateSubscribeByRestriction relies on when it falls through to the expression
			// case.
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
					_subscribeByNoneRadioButton,
					_subscribeByColumnRadioButton,
					_subscribeByExpressionRadioButton });

			add(_subscribeByRestrictionTextLabel, 0, 2, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST);
			add(_subscribeByNoneRadioButton, 0, 3, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST);
			add(_subscribeByColumnRadioButton, 0, 4, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_MIDDLE);
			add(_subscribeByColumnComboBox, 1, 4, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_MIDDLE);
			add(_subscribeByExpressionRadioButton, 0, 5, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_MIDDLE);
			add(_subscribeByExpressionEditor.getScrollPane(), 0, 6, 0, 1, 1.0,
					0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_INDENT);
		}
	}

	/**
	 * Articles table above a tabbed pane with one page per script type, each page holding a check
	 * box, procedure combo, New button, editor, Save and Revert.
	 */
	private class SAPublicationEditorUploadScriptsPage extends
			SQLAnyGridBagPanel {
		SAPublicationEditorUploadScriptsPage() {
			super();

			_uploadScriptsArticlesTable = new SQLAnyTable(
					new SQLAnyTableColumnInfo[] {
							new SQLAnyTableColumnInfo(Support
									.getString("TBLH_NAME"), Support //$NON-NLS-1$
									.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$
							new SQLAnyTableColumnInfo(Support
									.getString("TBLH_OWNER"), //$NON-NLS-1$
									Support.getString("TBLH_OWNER_TTIP")), //$NON-NLS-1$
							new SQLAnyTableColumnInfo(Support
									.getString("TBLH_COLUMNS"), Support //$NON-NLS-1$
									.getString("TBLH_COLUMNS_TTIP")) }); //$NON-NLS-1$
			// _init and destroy cast the selection model to SybListSelectionModel, so this model
			// must stay installed for the veto in notifyChange to work.
			_uploadScriptsArticlesTable
					.setSelectionModel(new SybListSelectionModel());
			_uploadScriptsArticlesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			_uploadScriptsArticlesTable.getScrollPane().setPreferredSize(
					new Dimension(200, 75));

			_uploadScriptsArticlesTextLabel = new SybLabel(Support
					.getString("PUBEDIT_LBCM_UPLOAD_PROCEDURES_ARTICLES")); //$NON-NLS-1$
			_uploadScriptsArticlesTextLabel
					.setLabelFor(_uploadScriptsArticlesTable);
			add(_uploadScriptsArticlesTextLabel, 0, 0, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST);
			add(_uploadScriptsArticlesTable.getScrollPane(), 0, 1, 0, 1, 1.0,
					0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS);

			_uploadScriptsTextLabel = new SybLabel(Support
					.getString("PUBEDIT_SENC_UPLOAD_PROCEDURES")); //$NON-NLS-1$
			add(_uploadScriptsTextLabel, 0, 2, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST);

			_uploadScriptsTabbedPane = new SybTabbedPane();
			_uploadScriptPages = new SQLAnyGridBagPanel[SCRIPT_TYPE_COUNT];
			_uploadScriptCheckBoxes = new SybCheckBox[SCRIPT_TYPE_COUNT];
			_uploadScriptComboBoxes = new SQLAnyComboBox[SCRIPT_TYPE_COUNT];
			_uploadScriptNewButtons = new SybButton[SCRIPT_TYPE_COUNT];
			_uploadScriptEditors = new SQLAnyEditor[SCRIPT_TYPE_COUNT];
			_uploadScriptSaveButtons = new SybButton[SCRIPT_TYPE_COUNT];
			_uploadScriptRevertButtons = new SybButton[SCRIPT_TYPE_COUNT];

			for (byte type : SCRIPT_TYPES) {
				_uploadScriptPages[type] = new SQLAnyGridBagPanel();
				_uploadScriptCheckBoxes[type] = new SybCheckBox();
				// The custom toggle and combo models are cast in _init to register for change
				// notification, so they must be set here.
				_uploadScriptCheckBoxes[type]
						.setModel(new SybToggleButtonModel());
				_uploadScriptCheckBoxes[type].setText(Support
						.getString("PUBEDIT_CHKC_UPLOAD_PROCEDURE")); //$NON-NLS-1$
				_uploadScriptComboBoxes[type] = new SQLAnyComboBox();
				_uploadScriptComboBoxes[type].setModel(new SybComboBoxModel());
				_uploadScriptNewButtons[type] = new SybButton(
						ProcedureSetBO.ICON_NEW_PROC);
				_uploadScriptNewButtons[type]
						.setToolTipText(Support
								.getString("PUBEDIT_TTIP_CREATE_NEW_PROCEDURE_NOW") //$NON-NLS-1$
								+ " (" //$NON-NLS-1$
								+ KeyEvent.getKeyModifiersText(TOOLKIT
										.getMenuShortcutKeyMask())
								+ '+'
								+ KeyEvent.getKeyText(KeyEvent.VK_N) + ')');
				_uploadScriptEditors[type] = new SQLAnyEditor();
				_uploadScriptEditors[type]
						.setTextCompleterClient(new SQLAnyTextCompleterClient(
								_database.getSAConnection().getConnection()));
				_uploadScriptEditors[type].getScrollPane().setPreferredSize(
						new Dimension(200, 100));
				_uploadScriptSaveButtons[type] = new SybButton(
						Support.ICON_SAVE_TO_DB);
				_uploadScriptSaveButtons[type]
						.setToolTipText(Support
								.getString("PUBEDIT_TTIP_SAVE_PROCEDURE_NOW") //$NON-NLS-1$
								+ " (" //$NON-NLS-1$
								+ KeyEvent.getKeyModifiersText(TOOLKIT
										.getMenuShortcutKeyMask())
								+ '+'
								+ KeyEvent.getKeyText(KeyEvent.VK_S) + ')');
				_uploadScriptRevertButtons[type] = new SybButton(ICON_REVERT_PROC);
				_uploadScriptRevertButtons[type].setToolTipText(Support
						.getString("PUBEDIT_TTIP_REVERT_PROCEDURE_NOW") //$NON-NLS-1$
						+ " (" //$NON-NLS-1$
						+ KeyEvent.getKeyModifiersText(TOOLKIT
								.getMenuShortcutKeyMask())
						+ '+'
						+ KeyEvent.getKeyText(KeyEvent.VK_R) + ')');

				_uploadScriptPages[type].add(_uploadScriptCheckBoxes[type], 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
				_uploadScriptPages[type].add(_uploadScriptComboBoxes[type], 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
				// A width of 0 makes the New button take the rest of the first row.
				_uploadScriptPages[type].add(_uploadScriptNewButtons[type], 2, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);

				SQLAnyGridBagPanel panel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

				panel.add(_uploadScriptEditors[type].getScrollPane(), 0, 0, 1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
				panel.add(_uploadScriptSaveButtons[type], 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
				panel.add(_uploadScriptRevertButtons[type], 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
				// The glue takes the extra height so Save and Revert stay at the top beside the
				// editor.
				panel.add(Box.createGlue(), 1, 2, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);

				_uploadScriptPages[type].add(panel, 0, 3, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT_NONE);

				// Tabs are added in type order, making each tab's index its script type.
				_uploadScriptsTabbedPane.addTab(SCRIPT_TAB_TITLES[type], _uploadScriptPages[type]);
			}

			add(_uploadScriptsTabbedPane, 0, 3, 0, 0, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS);
		}
	}

	/**
	 * Editable copy of one article, created from a Table for a new article or from an Article for
	 * an existing one; null column names mean no listed columns, shown as "*", and a null
	 * procedure name or owner means no procedure for that type.
	 */
	private class ArticleData {
		private long _tableId;

		private String _tableName;

		private String _tableOwner;

		private ArrayList<String> _columnNames;

		private String _whereClause;

		private String _subscribeByRestriction;

		private String[] _procedureNames;

		private String[] _procedureOwners;

		/**
		 * Used to create a ArticleData without an existing Article.
		 */
		ArticleData(Table table) {
			_tableId = table.getId();
			_tableName = table.getName();
			_tableOwner = table.getOwner();
			// A new article gets empty procedure arrays and no column list, WHERE clause or
			// restriction.
			_procedureNames = new String[SCRIPT_TYPE_COUNT];
			_procedureOwners = new String[SCRIPT_TYPE_COUNT];
		}

		/**
		 * Used to create an ArticleData from an existing Article.
		 */
		ArticleData(Article article) throws SQLAnyException {
			_tableId = article.getTableId();
			_tableName = article.getTableName();
			_tableOwner = article.getTableOwner();

			try {
				ArrayList columnNames;
				// The column names are copied into a new list, so edits here do not change the
				// loaded Article's list.
				if ((columnNames = article.getColumnNames()) != null) {
					_columnNames = new ArrayList<String>(columnNames);
				}
			} catch (SAException error) {
				throw new SQLAnyException(Support.getString("ARTICLE_ERRM_LOAD_COLUMNS_FAILED"), error); //$NON-NLS-1$
			}

			_whereClause = article.getWhereClause();
			_subscribeByRestriction = article.getSubscribeByRestriction();
			// Order insert, update, delete matches the script type values 0, 1, 2, so
			// getProcedureName(type) picks the right entry.
			_procedureNames = new String[] {
					article.getInsertProcedureName(),
					article.getUpdateProcedureName(),
					article.getDeleteProcedureName() };
			_procedureOwners = new String[] {
					article.getInsertProcedureOwner(),
					article.getUpdateProcedureOwner(),
					article.getDeleteProcedureOwner() };
		}

		long getTableId() {
			return _tableId;
		}

		String getTableName() {
			return _tableName;
		}

		String getTableOwner() {
			return _tableOwner;
		}

		/**
		 * Returns the article's columns for display, or "*" when no columns
		 * are listed.
		 */
		String getDisplayColumnList() {
			String articleColumnsDisplayString;
			if (_columnNames == null || _columnNames.size() <= 0) // Wildcard
																	// "*"
			{
				articleColumnsDisplayString = STR_ASTERISK;
			} else {
				articleColumnsDisplayString = SQLAnyUtils
						.buildDisplayStringList(_columnNames);
			}
			return articleColumnsDisplayString;
		}

		ArrayList getColumnNames() {
			return _columnNames;
		}

		void addColumn(String columnName) {
			// The list is created on first add; duplicates are not checked here, since _addColumns
			// does that.
			if (_columnNames == null) {
				_columnNames = new ArrayList<String>();
			}

			_columnNames.add(columnName);
		}

		void removeColumn(String columnName) {
			int indexOf;
			// Removes the first matching name; callers only remove columns shown in the selected
			// list, which implies the list already exists.
			if ((indexOf = _columnNames.indexOf(columnName)) != -1) {
				_columnNames.remove(indexOf);
			}
		}

		String getWhereClause() {
			return _whereClause;
		}

		void setWhereClause(String whereClause) {
			_whereClause = whereClause;
		}

		/**
		 * Returns null or an empty string if there is no SUBSCRIBE BY
		 * restriction.
		 */
		String getSubscribeByRestriction() {
			return _subscribeByRestriction;
		}

		void setSubscribeByRestriction(String subscribeByRestriction) {
			_subscribeByRestriction = subscribeByRestriction;
		}

		public String getProcedureName(byte type) {
			return _procedureNames[type];
		}

		public void setProcedureName(byte type, String procedureName) {
			_procedureNames[type] = procedureName;
		}

		public String getProcedureOwner(byte type) {
			return _procedureOwners[type];
		}

		public void setProcedureOwner(byte type, String procedureOwner) {
			_procedureOwners[type] = procedureOwner;
		}

		/**
		 * Returns an Article with the correct info.
		 */
		Article createArticle() {
			// Builds a new Article from the enclosing editor's database and publication, so it
			// must run before destroy clears them, and it hands over this object's own column
			// list.
			Article article = new Article(_database, _publication);
			article.setTableName(_tableName);
			article.setTableOwner(_tableOwner);
			article.setColumnNames(_columnNames);
			article.setWhereClause(_whereClause);
			article.setSubscribeByRestriction(_subscribeByRestriction);
			article.setInsertProcedureName(_procedureNames[SCRIPT_TYPE_INSERT]);
			article.setInsertProcedureOwner(_procedureOwners[SCRIPT_TYPE_INSERT]);
			article.setUpdateProcedureName(_procedureNames[SCRIPT_TYPE_UPDATE]);
			article.setUpdateProcedureOwner(_procedureOwners[SCRIPT_TYPE_UPDATE]);
			article.setDeleteProcedureName(_procedureNames[SCRIPT_TYPE_DELETE]);
			article.setDeleteProcedureOwner(_procedureOwners[SCRIPT_TYPE_DELETE]);
			return article;
		}

		@Override
		public String toString() {
			// Produces the table name with owner, the column list or "*", then one tab-indented
			// line per type; with no columns and only an update procedure it gives the name line,
			// "\tI: ", "\tU: " plus the procedure and "\tD: ".
			StringBuilder toStringBuff = new StringBuilder(128);
			toStringBuff.append(SQLAnyUtils.buildNameWithOwner(_tableName,
					_tableOwner));
			toStringBuff.append(": "); //$NON-NLS-1$
			if (_columnNames == null || _columnNames.size() == 0) {
				toStringBuff.append(STR_ASTERISK);
			} else {
				toStringBuff.append(SQLAnyUtils
						.buildDisplayStringList(_columnNames));
			}
			toStringBuff.append('\n');
			for (byte type : SCRIPT_TYPES) {
				String procedureName = _procedureNames[type];
				String procedureOwner = _procedureOwners[type];

				switch (type) {
				case SCRIPT_TYPE_INSERT:
					toStringBuff.append("\tI: "); //$NON-NLS-1$
					break;

				case SCRIPT_TYPE_UPDATE:
					toStringBuff.append("\tU: "); //$NON-NLS-1$
					break;

				case SCRIPT_TYPE_DELETE:
					toStringBuff.append("\tD: "); //$NON-NLS-1$
					break;
				}

				// A procedure is shown only when both name and owner are non-empty; otherwise the
				// line stays blank after its prefix.
				if (procedureName != null && procedureName.length() > 0
						&& procedureOwner != null && procedureOwner.length() > 0) {
					toStringBuff.append(ProcedureBO.getDisplayName(
							procedureName, procedureOwner));
				}
				toStringBuff.append('\n');
			}

			return toStringBuff.toString();
		}
	}
}
