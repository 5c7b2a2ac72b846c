/*
 * Provides a tabbed Swing editor for the articles (table, column list, WHERE clause and optional
 * SUBSCRIBE BY restriction) of a publication, sync definition or sync template. One of the three
 * initialize methods must run first: it stores the owner, reads its current articles and builds
 * the pages, whose constructors fill the editor's package fields before _init populates the lists
 * and then registers the editor as listener. Each article's editable state lives in an ArticleData
 * kept as the column-0 user data of its selected-tables row, and the columns, WHERE and SUBSCRIBE
 * BY views find it again by table id. User edits are queued in the batched selected-tables list as
 * additions, modifications or deletions; the caller reads them back as Article objects and clears
 * them, while change listeners hear about every edit. releaseResources detaches every listener and
 * drops all references when the editor is done.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABatchedMultiList;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAList;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATabbedPane;
import com.sybase.asa.ASATree;
import com.sybase.asa.ASATreeNode;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.Article;
import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.Publication;
import com.sybase.asa.SyncDefinition;
import com.sybase.asa.SyncTemplate;
import com.sybase.asa.Table;
import com.sybase.central.editor.SCEditor;
import com.sybase.util.Matcher141;
import com.sybase.util.Pattern141;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The editor itself is the single listener for all its child components, so each handler tells
 * events apart by comparing the event source with the stored component fields.
 */
class ASAPublicationEditor extends ASAGridBagPanel implements ListSelectionListener, MouseListener, ActionListener, TreeSelectionListener,
 TreeWillExpandListener, DocumentListener, ItemListener {

	/**
	 * Editable in-memory copy of one article, stored as row user data in the selected-tables list
	 * and handed to the batched add, modify and delete calls. It is a non-static inner class
	 * because createArticle reads the enclosing editor's source type, database and owner object.
	 */
	private final class ArticleData {

		private long _tableId;
		private String _tableName;
		private String _tableOwner;
		/**
		 * A null or empty list means the article covers all of the table's columns;
		 * getDisplayColumnList shows that case as an asterisk.
		 */
		private ArrayList _columnNames;
		private String _whereClause;
		private String _subscribeByRestriction;

		/**
		 * Used for a table newly added by the user: no column list, WHERE clause or restriction,
		 * so the new article starts out covering all columns.
		 */
		ArticleData(Table table) {
			_tableId = table.getId();
			_tableName = table.getName();
			_tableOwner = table.getOwner();
			_columnNames = null;
			_whereClause = null;
			_subscribeByRestriction = null;
		}

		/**
		 * Used for articles that already exist. The column list is cloned so that later addColumn
		 * and removeColumn calls change only this copy, not the list the Article returned.
		 */
		ArticleData(Article article) throws SQLException {
			ArrayList columnNames;

			_tableId = article.getTableId();
			_tableName = article.getTableName();
			_tableOwner = article.getTableOwner();
			if((columnNames = article.getColumnNames()) != null)
				this._columnNames = (ArrayList)columnNames.clone();
			else
				_columnNames = null;
			_whereClause = article.getWhereClause();
			_subscribeByRestriction = article.getSubscribeByRestriction();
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
		 * Text shown in the columns column of the WHERE and SUBSCRIBE BY lists. For example, a
		 * null list or a list emptied by removing its last column yields "*", while a list holding
		 * "id" and "name" is formatted by ASAUtils.buildDisplayStringList.
		 */
		String getDisplayColumnList() {
			if(_columnNames != null && _columnNames.size() > 0)
				return ASAUtils.buildDisplayStringList(_columnNames);
			else
				return STR_ASTERISK;
		}

		ArrayList getColumnNames() {
			return _columnNames;
		}

		/**
		 * Creates the list on first use. Duplicates are not checked here; _addColumns does that
		 * check against the selected-columns list before calling this.
		 */
		void addColumn(String columnName) {
			if(_columnNames == null)
				_columnNames = new ArrayList();
			_columnNames.add(columnName);
		}

		/**
		 * Removes only the first matching name and does nothing when the name is absent.
		 */
		void removeColumn(String columnName) {
			int index;

			if((index = _columnNames.indexOf(columnName)) != -1)
				_columnNames.remove(index);
		}

		String getWhereClause() {
			return _whereClause;
		}

		void setWhereClause(String whereClause) {
			_whereClause = whereClause;
		}

		String getSubscribeByRestriction() {
			return _subscribeByRestriction;
		}

		void setSubscribeByRestriction(String subscribeByRestriction) {
			_subscribeByRestriction = subscribeByRestriction;
		}

		/**
		 * Builds a new Article bound to whichever owner initialize stored, then copies every field
		 * into it; the column list object held here is passed over as is. Any source type other
		 * than the three constants raises IllegalArgumentException.
		 */
		Article createArticle() {
			Article article;

			switch(_sourceType) {
			case PUBLICATION:
				article = new Article(_database, _publication);
				break;

			case DEFINITION:
				article = new Article(_database, _definition);
				break;

			case TEMPLATE:
				article = new Article(_database, _template);
				break;

			default:
				throw new IllegalArgumentException("Invalid source type: " + _sourceType);
			}
			article.setTableName(_tableName);
			article.setTableOwner(_tableOwner);
			article.setColumnNames(_columnNames);
			article.setWhereClause(_whereClause);
			article.setSubscribeByRestriction(_subscribeByRestriction);
			return article;
		}
	}

	/**
	 * Tables tab: the available base tables on the left, add and remove buttons in the middle, and
	 * the batched list of chosen tables on the right. The constructor writes its components into
	 * the editor's fields, which _init relies on when wiring listeners afterwards.
	 */
	private static final class TablesPage extends ASAGridBagPanel {

		private final ASAPublicationEditor publicationEditor;

		TablesPage(ASAPublicationEditor publicationEditor) {
			this.publicationEditor = publicationEditor;
			ASABaseGridBagPanel tableListsPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
			// Two columns, name and owner; column 0 holds icon text plus user data, which is a
			// TableBO in this list.
			publicationEditor._availableTablesMultiList = new ASAMultiList(new String[] { Support.getString("TBLH_NAME"), Support.getString("TBLH_OWNER") });
			publicationEditor._availableTablesMultiList.setColumnToolTips(new String[] { Support.getString("TBLH_NAME_TTIP"), Support.getString("TBLH_OWNER_TTIP") });
			publicationEditor._availableTablesMultiList.setColumnHasIconTextData(0, true);
			JLabel label = new ASALabel(Support.getString("PUBEDIT_LBCM_AVAILABLE_TABLES"));
			label.setLabelFor(publicationEditor._availableTablesMultiList);
			tableListsPanel.add(label, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
			tableListsPanel.add(publicationEditor._availableTablesMultiList.getScrollPane(), 0, 1, 1, 1, 1.0D, 1.0D, 17, 1, ASAGOConstants.INSETS, 0, 0);
			add(tableListsPanel, 0, 0, 1, 1, 0.5D, 1.0D, 17, 1, ASAGOConstants.INSETS_NONE, 0, 0);
			ASABaseGridBagPanel tableAddRemovePanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
			publicationEditor._addTablesButton = new ASAButton(Support.getString("PUBEDIT_BTTN_TABLE_ADD_ARROWS"));
			publicationEditor._removeTablesButton = new ASAButton(Support.getString("PUBEDIT_BTTN_TABLE_REMOVE_ARROWS"));
			tableAddRemovePanel.add(publicationEditor._addTablesButton, 0, 0, 1, 1, 0.0D, 0.5D, 15, 2, ASAGOConstants.INSETS, 0, 0);
			tableAddRemovePanel.add(publicationEditor._removeTablesButton, 0, 1, 1, 1, 0.0D, 0.5D, 11, 2, ASAGOConstants.INSETS, 0, 0);
			add(tableAddRemovePanel, 1, 0, 1, 1, 0.0D, 1.0D, 17, 3, ASAGOConstants.INSETS_NONE, 0, 0);
			ASABaseGridBagPanel selectedTablesPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
			// Unlike the available list, this list records adds, modifications and deletions as
			// batched changes that the getBatched methods later read.
			publicationEditor._selectedTablesMultiList = new ASABatchedMultiList(true, new String[] { Support.getString("TBLH_NAME"), Support.getString("TBLH_OWNER") });
			((ASAMultiList)publicationEditor._selectedTablesMultiList).setColumnToolTips(new String[] { Support.getString("TBLH_NAME_TTIP"), Support.getString("TBLH_OWNER_TTIP") });
			((ASAMultiList)publicationEditor._selectedTablesMultiList).setColumnHasIconTextData(0, true);
			JLabel selectedLabel = new ASALabel(Support.getString("PUBEDIT_LBCM_SELECTED_TABLES"));
			selectedLabel.setLabelFor(publicationEditor._selectedTablesMultiList);
			selectedTablesPanel.add(selectedLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
			selectedTablesPanel.add(((ASAMultiList)publicationEditor._selectedTablesMultiList).getScrollPane(), 0, 1, 1, 1, 1.0D, 1.0D, 17, 1, ASAGOConstants.INSETS, 0, 0);
			add(selectedTablesPanel, 2, 0, 1, 1, 0.5D, 1.0D, 17, 1, ASAGOConstants.INSETS_NONE, 0, 0);
		}
	}

	/**
	 * Columns tab: a tree of selected tables whose column children are loaded on demand, and a
	 * flat list of the chosen columns shown as owner.table.column.
	 */
	private static final class ColumnsPage extends ASAGridBagPanel {

		private final ASAPublicationEditor publicationEditor;

		ColumnsPage(ASAPublicationEditor publicationEditor) {
			this.publicationEditor = publicationEditor;
			ASABaseGridBagPanel availableColumnsPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
			// Tree children of the hidden root are table nodes holding a TableBO; their children
			// are column nodes holding a ColumnBO, which is why path depth decides the node kind
			// elsewhere.
			publicationEditor._availableColumnsTree = new ASATree();
			publicationEditor._availableColumnsTree.setSelectionMode(4);
			publicationEditor._availableColumnsTree.setHasIconTextData(true);
			((JComponent)publicationEditor._availableColumnsTree.getScrollPane()).setPreferredSize(new Dimension(200, 200));
			JLabel availableColumnsLabel = new ASALabel(Support.getString("PUBEDIT_LBCM_AVAILABLE_COLUMNS"));
			availableColumnsLabel.setLabelFor(publicationEditor._availableColumnsTree);
			availableColumnsPanel.add(availableColumnsLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
			availableColumnsPanel.add(publicationEditor._availableColumnsTree.getScrollPane(), 0, 1, 1, 1, 1.0D, 1.0D, 17, 1, ASAGOConstants.INSETS, 0, 0);
			add(availableColumnsPanel, 0, 0, 1, 1, 0.5D, 1.0D, 17, 1, ASAGOConstants.INSETS_NONE, 0, 0);
			ASABaseGridBagPanel columnAddRemovePanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
			publicationEditor._addColumnsButton = new ASAButton(Support.getString("PUBEDIT_BTTN_COLUMN_ADD_ARROWS"));
			publicationEditor._removeColumnsButton = new ASAButton(Support.getString("PUBEDIT_BTTN_COLUMN_REMOVE_ARROWS"));
			columnAddRemovePanel.add(publicationEditor._addColumnsButton, 0, 0, 1, 1, 0.0D, 0.5D, 15, 2, ASAGOConstants.INSETS, 0, 0);
			columnAddRemovePanel.add(publicationEditor._removeColumnsButton, 0, 1, 1, 1, 0.0D, 0.5D, 11, 2, ASAGOConstants.INSETS, 0, 0);
			add(columnAddRemovePanel, 1, 0, 1, 1, 0.0D, 1.0D, 17, 3, ASAGOConstants.INSETS_NONE, 0, 0);
			ASABaseGridBagPanel selectedColumnsPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
			// Each item's user data is a ColumnBO; _removeTables and _addColumns read its TableBO
			// to match items to a table id.
			publicationEditor._selectedColumnsList = new ASAList();
			publicationEditor._selectedColumnsList.setHasIconTextData(true);
			((JComponent)publicationEditor._selectedColumnsList.getScrollPane()).setPreferredSize(new Dimension(200, 200));
			JLabel selectedColumnsLabel = new ASALabel(Support.getString("PUBEDIT_LBCM_SELECTED_COLUMNS"));
			selectedColumnsLabel.setLabelFor(publicationEditor._selectedColumnsList);
			selectedColumnsPanel.add(selectedColumnsLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
			selectedColumnsPanel.add(publicationEditor._selectedColumnsList.getScrollPane(), 0, 1, 1, 1, 1.0D, 1.0D, 17, 1, ASAGOConstants.INSETS, 0, 0);
			add(selectedColumnsPanel, 2, 0, 1, 1, 0.5D, 1.0D, 17, 1, ASAGOConstants.INSETS_NONE, 0, 0);
		}
	}

	/**
	 * WHERE tab: one row per selected table, with an editor that shows the WHERE clause of the row
	 * currently selected.
	 */
	private static final class WherePage extends ASAGridBagPanel {

		private final ASAPublicationEditor publicationEditor;

		WherePage(ASAPublicationEditor publicationEditor) {
			this.publicationEditor = publicationEditor;
			// The third column shows the article's column list and is rewritten at index 2
			// whenever columns are added or removed.
			publicationEditor._whereArticlesMultiList = new ASAMultiList(new String[] { Support.getString("TBLH_NAME"), Support.getString("TBLH_OWNER"), Support.getString("TBLH_COLUMNS") });
			publicationEditor._whereArticlesMultiList.setColumnToolTips(new String[] { Support.getString("TBLH_NAME_TTIP"), Support.getString("TBLH_OWNER_TTIP"), Support.getString("TBLH_COLUMNS_TTIP") });
			((JTable)publicationEditor._whereArticlesMultiList).setSelectionMode(0);
			publicationEditor._whereArticlesMultiList.setColumnHasIconTextData(0, true);
			((JComponent)publicationEditor._whereArticlesMultiList.getScrollPane()).setPreferredSize(new Dimension(200, 100));
			JLabel label = new ASALabel(Support.getString("PUBEDIT_LBCM_WHERE_ARTICLES"));
			label.setLabelFor(publicationEditor._whereArticlesMultiList);
			add(label, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
			add(publicationEditor._whereArticlesMultiList.getScrollPane(), 0, 1, 1, 1, 1.0D, 0.5D, 17, 1, ASAGOConstants.INSETS, 0, 0);
			// Edits to this editor's document are copied back into the selected article by
			// _updateWhereClause.
			publicationEditor._whereClauseEditor = new ASAEditor();
			((JComponent)publicationEditor._whereClauseEditor.getScrollPane()).setPreferredSize(new Dimension(200, 100));
			publicationEditor._whereClauseTextLabel = new ASALabel(Support.getString("PUBEDIT_SNCM_WHERE_CLAUSE"));
			((JLabel)publicationEditor._whereClauseTextLabel).setLabelFor(publicationEditor._whereClauseEditor);
			add(publicationEditor._whereClauseTextLabel, 0, 2, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
			add(publicationEditor._whereClauseEditor.getScrollPane(), 0, 3, 1, 1, 1.0D, 0.5D, 17, 1, ASAGOConstants.INSETS, 0, 0);
		}
	}

	/**
	 * SUBSCRIBE BY tab, built only when _showSubscribeByPage is true: an article list plus three
	 * choices for the restriction (none, a column from the combo box, or a free expression).
	 */
	private static final class SubscribeByPage extends ASAGridBagPanel {

		private final ASAPublicationEditor publicationEditor;

		SubscribeByPage(ASAPublicationEditor publicationEditor) {
			this.publicationEditor = publicationEditor;
			publicationEditor._subscribeByArticlesMultiList = new ASAMultiList(new String[] { Support.getString("TBLH_NAME"), Support.getString("TBLH_OWNER"), Support.getString("TBLH_COLUMNS") });
			publicationEditor._subscribeByArticlesMultiList.setColumnToolTips(new String[] { Support.getString("TBLH_NAME_TTIP"), Support.getString("TBLH_OWNER_TTIP"), Support.getString("TBLH_COLUMNS_TTIP") });
			((JTable)publicationEditor._subscribeByArticlesMultiList).setSelectionMode(0);
			publicationEditor._subscribeByArticlesMultiList.setColumnHasIconTextData(0, true);
			((JComponent)publicationEditor._subscribeByArticlesMultiList.getScrollPane()).setPreferredSize(new Dimension(200, 75));
			JLabel label = new ASALabel(Support.getString("PUBEDIT_LBCM_SUBSCRIBE_BY_ARTICLES"));
			label.setLabelFor(publicationEditor._subscribeByArticlesMultiList);
			add(label, 0, 0, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
			add(publicationEditor._subscribeByArticlesMultiList.getScrollPane(), 0, 1, 0, 1, 1.0D, 0.5D, 17, 1, ASAGOConstants.INSETS, 0, 0);
			publicationEditor._subscribeByRestrictionTextLabel = new ASALabel(Support.getString("PUBEDIT_SENC_SUBSCRIBE_BY_RESTRICTION"));
			add(publicationEditor._subscribeByRestrictionTextLabel, 0, 2, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
			publicationEditor._subscribeByNoneRadioButton = new ASARadioButton(Support.getString("PUBEDIT_RADB_SUBSCRIBE_BY_NONE"));
			add(publicationEditor._subscribeByNoneRadioButton, 0, 3, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
			publicationEditor._subscribeByColumnRadioButton = new ASARadioButton(Support.getString("PUBEDIT_RADC_SUBSCRIBE_BY_COLUMN"));
			// Refilled with the selected table's column names each time the article selection
			// changes.
			publicationEditor._subscribeByColumnComboBox = new ASAComboBox();
			publicationEditor._subscribeByColumnComboBox.setHasIconTextData(true);
			add(publicationEditor._subscribeByColumnRadioButton, 0, 4, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_MIDDLE, 0, 0);
			add(publicationEditor._subscribeByColumnComboBox, 1, 4, 0, 1, 1.0D, 0.0D, 17, 2, ASAGOConstants.INSETS_MIDDLE, 0, 0);
			publicationEditor._subscribeByExpressionRadioButton = new ASARadioButton(Support.getString("PUBEDIT_RADC_SUBSCRIBE_BY_EXPRESSION"));
			publicationEditor._subscribeByExpressionEditor = new ASAEditor();
			((JComponent)publicationEditor._subscribeByExpressionEditor.getScrollPane()).setPreferredSize(new Dimension(200, 75));
			add(publicationEditor._subscribeByExpressionRadioButton, 0, 5, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_LAST, 0, 0);
			add(publicationEditor._subscribeByExpressionEditor.getScrollPane(), 0, 6, 0, 1, 1.0D, 0.5D, 17, 1, ASAGOConstants.INSETS_INDENT, 0, 0);
			// The three radio buttons are grouped together; the chosen one decides how
			// _updateSubscribeByRestriction builds the stored restriction.
			ASAButtonGroup.createButtonGroup(new ASARadioButton[] { publicationEditor._subscribeByNoneRadioButton, publicationEditor._subscribeByColumnRadioButton, publicationEditor._subscribeByExpressionRadioButton });
		}
	}

	/**
	 * Tab indexes for selectPage, matching the order in which _init adds the tabs;
	 * SUBSCRIBE_BY_PAGE exists only when that page is shown.
	 */
	public static final int TABLES_PAGE = 0;
	public static final int COLUMNS_PAGE = 1;
	public static final int WHERE_PAGE = 2;
	public static final int SUBSCRIBE_BY_PAGE = 3;
	/**
	 * Matches "WHERE" at the very start of the text followed by at least one whitespace character.
	 * For example "WHERE id > 5" matches up to the space, leaving "id > 5"; "WHEREVER" does not
	 * match because whitespace must follow.
	 */
	public static final Pattern141 REGEX_WHERE = Pattern141.compile("\\AWHERE\\s+",2);
	/**
	 * Same idea for a leading "SUBSCRIBE BY": "SUBSCRIBE BY region" leaves "region", and any run
	 * of whitespace may separate the two words.
	 */
	public static final Pattern141 REGEX_SUBSCRIBE_BY = Pattern141.compile("\\ASUBSCRIBE\\s+BY\\s+",2);
	/**
	 * Source type values set by the initialize overloads; createArticle switches on them to pick
	 * the Article constructor.
	 */
	static final byte PUBLICATION = 0;
	static final byte DEFINITION = 1;
	static final byte TEMPLATE = 2;
	/**
	 * Action commands attached to the keyboard actions on the lists and tree, so actionPerformed
	 * can tell a key action from other events on the same source.
	 */
	private static final String ACTN_ADD_TABLES = "0";
	private static final String ACTN_REMOVE_TABLES = "1";
	private static final String ACTN_ADD_COLUMNS = "2";
	private static final String ACTN_REMOVE_COLUMNS = "3";
	private static final String STR_EMPTY = "";
	static final String STR_ASTERISK = "*";
	/**
	 * Listeners notified by firePublicationChanged after each user edit.
	 */
	private Vector _changeListeners = new Vector();
	private JTabbedPane _tabbedPane;
	private TablesPage _tablesPage;
	private ColumnsPage _columnsPage;
	private WherePage _wherePage;
	private SubscribeByPage _subscribeByPage;
	ASAMultiList _availableTablesMultiList;
	ASAButton _addTablesButton;
	ASAButton _removeTablesButton;
	ASABatchedMultiList _selectedTablesMultiList;
	ASATree _availableColumnsTree;
	ASAButton _addColumnsButton;
	ASAButton _removeColumnsButton;
	ASAList _selectedColumnsList;
	ASAMultiList _whereArticlesMultiList;
	ASALabel _whereClauseTextLabel;
	ASAEditor _whereClauseEditor;
	ASAMultiList _subscribeByArticlesMultiList;
	ASALabel _subscribeByRestrictionTextLabel;
	ASARadioButton _subscribeByNoneRadioButton;
	ASARadioButton _subscribeByColumnRadioButton;
	ASAComboBox _subscribeByColumnComboBox;
	ASARadioButton _subscribeByExpressionRadioButton;
	ASAEditor _subscribeByExpressionEditor;
	private DatabaseBO _databaseBO;
	Database _database;
	/**
	 * Records which initialize overload ran; only the field matching it among _publication,
	 * _definition and _template is set.
	 */
	byte _sourceType;
	/**
	 * True only through the publication overload when the caller asks for it. Every access to the
	 * SUBSCRIBE BY components is guarded by it because those fields stay null otherwise.
	 */
	private boolean _showSubscribeByPage;
	Publication _publication;
	SyncDefinition _definition;
	SyncTemplate _template;
	/**
	 * Articles read once at initialization; only _initArticles uses them.
	 */
	private ArrayList _articles;
	/**
	 * Set while a refresh writes into the WHERE editor, so the resulting document events are not
	 * treated as user edits and written back into the article.
	 */
	private boolean _isAdjustingWhereClause;
	/**
	 * Same guard for the SUBSCRIBE BY controls, covering both document events and item events from
	 * the radio buttons and combo box.
	 */
	private boolean _isAdjustingSubscribeByRestriction;

	/**
	 * Publication variant, the only one that may show the SUBSCRIBE BY page. The source type and
	 * flags are set before _init because the page constructors and _init read them.
	 */
	void initialize(DatabaseBO databaseBO, Publication publication, boolean showSubscribeByPage) throws SQLException {
		this._databaseBO = databaseBO;
		this._database = databaseBO.getDatabase();
		_sourceType = PUBLICATION;
		_showSubscribeByPage = showSubscribeByPage;
		_publication = publication;
		_articles = publication.getArticles(false);
		_init();
	}

	/**
	 * Sync definition variant; the SUBSCRIBE BY page is always hidden.
	 */
	void initialize(DatabaseBO databaseBO, SyncDefinition definition) throws SQLException {
		_databaseBO = databaseBO;
		_database = databaseBO.getDatabase();
		_sourceType = DEFINITION;
		_showSubscribeByPage = false;
		_definition = definition;
		_articles = definition.getArticles(false);
		_init();
	}

	/**
	 * Sync template variant; the SUBSCRIBE BY page is always hidden.
	 */
	void initialize(DatabaseBO databaseBO, SyncTemplate template) throws SQLException {
		_databaseBO = databaseBO;
		_database = databaseBO.getDatabase();
		_sourceType = TEMPLATE;
		_showSubscribeByPage = false;
		_template = template;
		_articles = template.getArticles(false);
		_init();
	}

	/**
	 * Builds the pages, adds the tabs, fills the lists and only then registers listeners, so the
	 * rows added during setup do not reach the selection handlers.
	 */
	private void _init() throws SQLException {
		_tabbedPane = new ASATabbedPane();
		_tablesPage = new TablesPage(this);
		_columnsPage = new ColumnsPage(this);
		_wherePage = new WherePage(this);
		if(_showSubscribeByPage)
			_subscribeByPage = new SubscribeByPage(this);
		_tabbedPane.addTab(Support.getString("PUBEDIT_TABP_TABLES"), _tablesPage);
		_tabbedPane.addTab(Support.getString("PUBEDIT_TABP_COLUMNS"), _columnsPage);
		_tabbedPane.addTab(Support.getString("PUBEDIT_TABP_WHERE_CLAUSES"), _wherePage);
		if(_showSubscribeByPage)
			_tabbedPane.addTab(Support.getString("PUBEDIT_TABP_SUBSCRIBE_BY_RESTRICTIONS"), _subscribeByPage);
		add(_tabbedPane, 0, 0, 0, 0, 1.0D, 1.0D, 10, 1, ASAGOConstants.INSETS_NONE, 0, 0);
		// Fills the available tables; existing articles are then loaded only when the owner
		// returned a non-null list.
		_initTables();
		if(_articles != null)
			_initArticles();
		// The root stays hidden and table nodes get expand handles even without children, which
		// lets treeWillExpand load their columns on first expansion.
		_availableColumnsTree.setRootVisible(false);
		_availableColumnsTree.setShowsRootHandles(true);
		// Sets the initial enabled state of every button and editor from the empty selections.
		_enableComponents();
		_availableTablesMultiList.addListSelectionListener(this);
		((Component)_availableTablesMultiList).addMouseListener(this);
		((JComponent)_availableTablesMultiList).registerKeyboardAction(this, ACTN_ADD_TABLES, KeyStroke.getKeyStroke(155, 0), 0);
		_addTablesButton.addActionListener(this);
		_removeTablesButton.addActionListener(this);
		_selectedTablesMultiList.addListSelectionListener(this);
		((Component)_selectedTablesMultiList).addMouseListener(this);
		((JComponent)_selectedTablesMultiList).registerKeyboardAction(this, ACTN_REMOVE_TABLES, KeyStroke.getKeyStroke(127, 0), 0);
		_availableColumnsTree.addTreeSelectionListener(this);
		_availableColumnsTree.addTreeWillExpandListener(this);
		((Component)_availableColumnsTree).addMouseListener(this);
		((JComponent)_availableColumnsTree).registerKeyboardAction(this, ACTN_ADD_COLUMNS, KeyStroke.getKeyStroke(155, 0), 0);
		_addColumnsButton.addActionListener(this);
		_removeColumnsButton.addActionListener(this);
		_selectedColumnsList.addListSelectionListener(this);
		((Component)_selectedColumnsList).addMouseListener(this);
		((JComponent)_selectedColumnsList).registerKeyboardAction(this, ACTN_REMOVE_COLUMNS, KeyStroke.getKeyStroke(127, 0), 0);
		_whereArticlesMultiList.addListSelectionListener(this);
		((JTextComponent)_whereClauseEditor).getDocument().addDocumentListener(this);
		if(_showSubscribeByPage) {
			_subscribeByArticlesMultiList.addListSelectionListener(this);
			_subscribeByNoneRadioButton.addItemListener(this);
			_subscribeByColumnRadioButton.addItemListener(this);
			_subscribeByColumnComboBox.addItemListener(this);
			_subscribeByExpressionRadioButton.addItemListener(this);
			((JTextComponent)_subscribeByExpressionEditor).getDocument().addDocumentListener(this);
		}
	}

	/**
	 * Undoes exactly the registrations made in _init, including the SUBSCRIBE BY ones only when
	 * that page was built, then drops every component and data reference. It must be the last call
	 * on this editor, since the other methods dereference the fields it nulls.
	 */
	void releaseResources() {
		_availableTablesMultiList.removeListSelectionListener(this);
		((Component)_availableTablesMultiList).removeMouseListener(this);
		((JComponent)_availableTablesMultiList).unregisterKeyboardAction(KeyStroke.getKeyStroke(155, 0));
		_addTablesButton.removeActionListener(this);
		_removeTablesButton.removeActionListener(this);
		_selectedTablesMultiList.removeListSelectionListener(this);
		((Component)_selectedTablesMultiList).removeMouseListener(this);
		((JComponent)_selectedTablesMultiList).unregisterKeyboardAction(KeyStroke.getKeyStroke(127, 0));
		_availableColumnsTree.removeTreeSelectionListener(this);
		_availableColumnsTree.removeTreeWillExpandListener(this);
		((Component)_availableColumnsTree).removeMouseListener(this);
		((JComponent)_availableColumnsTree).unregisterKeyboardAction(KeyStroke.getKeyStroke(155, 0));
		_addColumnsButton.removeActionListener(this);
		_removeColumnsButton.removeActionListener(this);
		_selectedColumnsList.removeListSelectionListener(this);
		((Component)_selectedColumnsList).removeMouseListener(this);
		((JComponent)_selectedColumnsList).unregisterKeyboardAction(KeyStroke.getKeyStroke(127, 0));
		_whereArticlesMultiList.removeListSelectionListener(this);
		((JTextComponent)_whereClauseEditor).getDocument().removeDocumentListener(this);
		if(_showSubscribeByPage) {
			_subscribeByArticlesMultiList.removeListSelectionListener(this);
			_subscribeByNoneRadioButton.removeItemListener(this);
			_subscribeByColumnRadioButton.removeItemListener(this);
			_subscribeByColumnComboBox.removeItemListener(this);
			_subscribeByExpressionRadioButton.removeItemListener(this);
			((JTextComponent)_subscribeByExpressionEditor).getDocument().removeDocumentListener(this);
		}
		_tabbedPane = null;
		_tablesPage = null;
		_columnsPage = null;
		_wherePage = null;
		_subscribeByPage = null;
		_availableTablesMultiList = null;
		_addTablesButton = null;
		_removeTablesButton = null;
		_selectedTablesMultiList = null;
		_availableColumnsTree = null;
		_addColumnsButton = null;
		_removeColumnsButton = null;
		_selectedColumnsList = null;
		_whereArticlesMultiList = null;
		_whereClauseTextLabel = null;
		_whereClauseEditor = null;
		_subscribeByArticlesMultiList = null;
		_subscribeByRestrictionTextLabel = null;
		_subscribeByNoneRadioButton = null;
		_subscribeByColumnRadioButton = null;
		_subscribeByColumnComboBox = null;
		_subscribeByExpressionRadioButton = null;
		_subscribeByExpressionEditor = null;
		_databaseBO = null;
		_database = null;
		_publication = null;
		_definition = null;
		_template = null;
		_articles = null;
	}

	DatabaseBO getDatabaseBO() {
		return _databaseBO;
	}

	Database getDatabase() {
		return _database;
	}

	/**
	 * The index must be below the number of tabs; SUBSCRIBE_BY_PAGE is valid only when that tab
	 * was added.
	 */
	void selectPage(int page) {
		_tabbedPane.setSelectedIndex(page);
	}

	/**
	 * Counts the rows currently shown in the selected tables list, both existing articles and
	 * tables added during this edit.
	 */
	int getSelectedTableCount() {
		return ((JTable)_selectedTablesMultiList).getRowCount();
	}

	/**
	 * Turns each queued ArticleData into a new Article for the caller to apply. A table added and
	 * then edited is represented by the same ArticleData object, since edits mutate that object in
	 * place.
	 */
	ArrayList getBatchedAdditions() {
		ArrayList articleList = new ArrayList();
		Enumeration additions = _selectedTablesMultiList.getBatchedAdditions();
		while(additions.hasMoreElements())
			articleList.add(((ArticleData)additions.nextElement()).createArticle());
		return articleList;
	}

	ArrayList getBatchedModifications() {
		ArrayList articleList = new ArrayList();
		Enumeration modifications = _selectedTablesMultiList.getBatchedModifications();
		while(modifications.hasMoreElements())
			articleList.add(((ArticleData)modifications.nextElement()).createArticle());
		return articleList;
	}

	/**
	 * The Articles returned here are newly built from the ArticleData, not the Article objects
	 * originally read from the owner.
	 */
	ArrayList getBatchedDeletions() {
		ArrayList articleList = new ArrayList();
		Enumeration deletions = _selectedTablesMultiList.getBatchedDeletions();
		while(deletions.hasMoreElements())
			articleList.add(((ArticleData)deletions.nextElement()).createArticle());
		return articleList;
	}

	/**
	 * Discards all queued changes, for example after the caller has applied them.
	 */
	void clearBatchedChanges() {
		_selectedTablesMultiList.clearBatchedChanges();
	}

	void addPublicationChangeListener(ASAPublicationChangeListener l) {
		_changeListeners.add(l);
	}

	void removePublicationChangeListener(ASAPublicationChangeListener l) {
		_changeListeners.remove(l);
	}

	/**
	 * Builds a fresh event per call and notifies listeners in registration order on the calling
	 * thread; the loop bound is taken once at the start.
	 */
	protected void firePublicationChanged() {
		ASAPublicationChangeEvent e = new ASAPublicationChangeEvent(this);
		for(int i = 0, n = _changeListeners.size(); i < n; i++)
			((ASAPublicationChangeListener)_changeListeners.get(i)).valueChanged(e);
	}

	/**
	 * Only base tables are offered; each row keeps its TableBO as user data so _addTables can
	 * reach the Table.
	 */
	private void _initTables() throws SQLException {
		for(Iterator tableBOs = ((ASABaseContainer)_databaseBO.getTableSetBO()).getItems(1); tableBOs.hasNext();) {
			TableBO tableBO = (TableBO)tableBOs.next();
			Table table = tableBO.getTable();
			if(table.isBase())
				_availableTablesMultiList.addRow(new Object[] { new ASAIconTextUserData(tableBO.getImage(), table.getName(), tableBO), table.getOwner() });
		}
	}

	/**
	 * Loads existing articles into every view. The selected-tables row stores the ArticleData,
	 * while the WHERE and SUBSCRIBE BY rows store the TableBO; all are later matched by table id.
	 * Rows are added with addRow rather than addBatchedAddition, so existing articles are not
	 * reported as additions.
	 */
	private void _initArticles() throws SQLException {
		Object obj;
		String tableName;
		String tableOwner;
		String tableString;
		TableBO tableBO;
		ArticleData articleData;
		String columnListString;
		ArrayList columnNames;
		ASABaseContainer tableSetBO = _databaseBO.getTableSetBO();
		for(Iterator articleIter = _articles.iterator(); articleIter.hasNext();) {
			Article article = (Article)articleIter.next();
			tableName = article.getTableName();
			tableOwner = article.getTableOwner();
			// Display text for the tree node, for example owner "DBA" and table "T" give "DBA.T";
			// String.valueOf turns a null owner into "null".
			tableString = new StringBuffer(String.valueOf(tableOwner)).append('.').append(tableName).toString();
			// Finds the TableBO by its display name; its image is reused for every row built for
			// this article.
			tableBO = (TableBO)tableSetBO.getItem(TableBO.getDisplayName(tableName, tableOwner));
			articleData = new ArticleData(article);
			((ASAMultiList)_selectedTablesMultiList).addRow(new Object[] { new ASAIconTextUserData(tableBO.getImage(), tableName, articleData), tableOwner });
			// Adds the table node without its column children; those are loaded in treeWillExpand.
			_availableColumnsTree.addNode(new ASAIconTextUserData(tableBO.getImage(), tableString, tableBO), _availableColumnsTree.getRoot(), false);
			// Only an explicit, non-empty column list produces entries in the selected columns
			// list; an all-columns article leaves it untouched.
			if((columnNames = article.getColumnNames()) != null && columnNames.size() > 0) {
				for(Iterator columnIter = columnNames.iterator(); columnIter.hasNext();) {
					String columnName = (String)columnIter.next();
					// Looks up each column's ColumnBO by name inside the table's container, so the
					// list item carries the object that _removeColumns and _addColumns compare by
					// id.
					obj = (ColumnBO)((ASABaseContainer)tableBO).getItem(columnName);
					_selectedColumnsList.addItem(new ASAIconTextUserData(((ASABaseItem) (obj)).getImage(), new StringBuffer(String.valueOf(tableString)).append('.').append(columnName).toString(),  obj));
				}

			}
			// Computed once and shared by the WHERE row and, when shown, the SUBSCRIBE BY row.
			columnListString = articleData.getDisplayColumnList();
			_whereArticlesMultiList.addRow(new Object[] { new ASAIconTextUserData(tableBO.getImage(), tableName, tableBO), tableOwner, columnListString });
			if(_showSubscribeByPage)
				_subscribeByArticlesMultiList.addRow(new Object[] { new ASAIconTextUserData(tableBO.getImage(), tableName, tableBO), tableOwner, columnListString });
		}

	}

	/**
	 * Adds one child node per column of the table held by the node. On SQLException the error is
	 * shown and any nodes already added remain; the enabled state is refreshed in either case.
	 */
	private void _initColumnNodes(ASATreeNode tableNode) {
		try {
			for(Iterator columnBOs = ((TableBO)tableNode.getUserData()).getItems(2); columnBOs.hasNext();) {
				ColumnBO columnBO = (ColumnBO)columnBOs.next();
				Column column = columnBO.getColumn();
				_availableColumnsTree.addNode(new ASAIconTextUserData(columnBO.getImage(), column.getName(), columnBO), tableNode, true);
			}

		}
		catch(SQLException sQLException) {
			Support.showSQLException(sQLException, Support.getString("COLUMN_ERRM_LOAD_SET_FAILED"));
		}
		_enableComponents();
	}

	/**
	 * Linear search over the selected tables by the id stored in each row's ArticleData; returns
	 * -1 when the table is not selected. Most handlers use it to find the ArticleData to edit.
	 */
	private int _getSelectedTablesRowIndexForTable(long tableId) {
		int rowCount = ((JTable)_selectedTablesMultiList).getRowCount();
		for(int row = 0; row < rowCount; row++)
			if(((ArticleData)((ASAMultiList)_selectedTablesMultiList).getUserDataAt(row, 0)).getTableId() == tableId)
				return row;

		return -1;
	}

	/**
	 * Same search over the WHERE list, whose rows hold a TableBO rather than ArticleData.
	 */
	private int _getWhereArticlesRowIndexForTable(long tableId) {
		int rowCount = ((JTable)_whereArticlesMultiList).getRowCount();
		for(int row = 0; row < rowCount; row++)
			if(((TableBO)_whereArticlesMultiList.getUserDataAt(row, 0)).getTable().getId() == tableId)
				return row;

		return -1;
	}

	/**
	 * Same search over the SUBSCRIBE BY list; callers check _showSubscribeByPage first since the
	 * list is otherwise null.
	 */
	private int _getSubscribeByArticlesRowIndexForTable(long tableId) {
		int rowCount = ((JTable)_subscribeByArticlesMultiList).getRowCount();
		for(int row = 0; row < rowCount; row++)
			if(((TableBO)_subscribeByArticlesMultiList.getUserDataAt(row, 0)).getTable().getId() == tableId)
				return row;

		return -1;
	}

	/**
	 * For each selected available table that is not yet selected, queues an addition keyed by the
	 * table id and adds the matching tree node and WHERE and SUBSCRIBE BY rows. A table already
	 * present is skipped, so double-adding is harmless. Listeners are notified once per table
	 * actually added.
	 */
	private void _addTables() {
		int rows[] = ((JTable)_availableTablesMultiList).getSelectedRows();
		for(int i = 0, n = rows.length; i < n; i++) {
			int row = rows[i];
			TableBO tableBO = (TableBO)_availableTablesMultiList.getUserDataAt(row, 0);
			Table table = tableBO.getTable();
			long tableId = table.getId();
			String tableName = table.getName();
			String tableOwner = table.getOwner();
			// Duplicate check by table id; for example selecting three tables where one is already
			// chosen adds only two and fires twice.
			if(_getSelectedTablesRowIndexForTable(tableId) == -1) {
				ArticleData articleData = new ArticleData(table);
				_selectedTablesMultiList.addBatchedAddition(new Long(tableId), articleData, new Object[] { new ASAIconTextUserData(tableBO.getImage(), tableName, articleData), tableOwner });
				_availableColumnsTree.addNode(new ASAIconTextUserData(tableBO.getImage(), new StringBuffer(String.valueOf(tableOwner)).append('.').append(tableName).toString(), tableBO), _availableColumnsTree.getRoot(), false);
				// A new ArticleData has no column list, so this is "*".
				String columnListString = articleData.getDisplayColumnList();
				_whereArticlesMultiList.addRow(new Object[] { new ASAIconTextUserData(tableBO.getImage(), tableName, tableBO), tableOwner, columnListString });
				if(_showSubscribeByPage)
					_subscribeByArticlesMultiList.addRow(new Object[] { new ASAIconTextUserData(tableBO.getImage(), tableName, tableBO), tableOwner, columnListString });
				firePublicationChanged();
			}
		}

		_enableComponents();
	}

	/**
	 * Removes each selected table from every view and queues a deletion. The selection indexes are
	 * read once up front and processed from highest to lowest, so if a row is removed the lower
	 * indexes still to be processed keep pointing at the same rows; for rows 1 and 3, row 3 goes
	 * first.
	 */
	private void _removeTables() {
		int rows[] = ((JTable)_selectedTablesMultiList).getSelectedRows();
		int row;
		for(int i = rows.length - 1; i >= 0; i--) {
			row = rows[i];
			ArticleData articleData = (ArticleData)((ASAMultiList)_selectedTablesMultiList).getUserDataAt(row, 0);
			long tableId = articleData.getTableId();
			_selectedTablesMultiList.addBatchedDeletion(new Long(tableId), articleData, row);
			boolean found = false;
			ASATreeNode root = _availableColumnsTree.getRoot();
			int childCount = _availableColumnsTree.getChildCount(root);
			// Finds the table's node among the root's children by table id and removes only the
			// first match.
			for(int j = 0; j < childCount; j++) {
				ASATreeNode child = _availableColumnsTree.getChild(root, j);
				if(((TableBO)child.getUserData()).getTable().getId() != tableId)
					continue;
				_availableColumnsTree.removeNodeFromParent(child);
				found = true;
				break;
			}

			// Walks the selected columns backwards so removing an item does not shift the items
			// still to be checked, removing every column that belongs to this table.
			for(int column = _selectedColumnsList.getItemCount() - 1; column >= 0; column--)
				if(((ColumnBO)_selectedColumnsList.getUserDataAt(column)).getTableBO().getTable().getId() == tableId)
					_selectedColumnsList.removeItem(column);

			// The row variable is reused here for the WHERE list index; the loop does not read it
			// again afterwards.
			if((row = _getWhereArticlesRowIndexForTable(tableId)) != -1)
				_whereArticlesMultiList.removeRow(row);
			if(_showSubscribeByPage && (row = _getSubscribeByArticlesRowIndexForTable(tableId)) != -1)
				_subscribeByArticlesMultiList.removeRow(row);
			firePublicationChanged();
		}

		_enableComponents();
	}

	/**
	 * Adds each selected column node to the chosen columns and to its article's column list,
	 * skipping table nodes and columns already chosen. Each change queues a modification of the
	 * article row and refreshes the column text on the WHERE and SUBSCRIBE BY pages.
	 */
	private void _addColumns() {
		int rows[] = ((JTree)_availableColumnsTree).getSelectionRows();
		for(int i = 0, n = rows.length; i < n; i++) {
			int row = rows[i];
			TreePath path = ((JTree)_availableColumnsTree).getPathForRow(row);
			// Only column nodes (root / table / column) can be added
			if(path.getPathCount() != 3)
				continue;
			ColumnBO columnBO = (ColumnBO)((ASATreeNode)path.getLastPathComponent()).getUserData();
			Column column = columnBO.getColumn();
			long columnId = column.getId();
			String columnName = column.getName();
			TableBO tableBO = columnBO.getTableBO();
			Table table = tableBO.getTable();
			long tableId = table.getId();
			String tableName = table.getName();
			String tableOwner = table.getOwner();
			// A column counts as a duplicate only when both its table id and column id match an
			// entry already in the list.
			boolean duplicate = false;
			int selectedColumnCount = _selectedColumnsList.getItemCount();
			for(int j = 0; j < selectedColumnCount; j++) {
				ColumnBO selectedColumnBO = (ColumnBO)_selectedColumnsList.getUserDataAt(j);
				if(selectedColumnBO.getTableBO().getTable().getId() != tableId || selectedColumnBO.getColumn().getId() != columnId)
					continue;
				duplicate = true;
				break;
			}

			if(!duplicate) {
				_selectedColumnsList.addItem(new ASAIconTextUserData(columnBO.getImage(), new StringBuffer(String.valueOf(tableOwner)).append('.').append(tableName).append('.').append(columnName).toString(), columnBO));
				int tableRow;
				if((tableRow = _getSelectedTablesRowIndexForTable(tableId)) != -1) {
					ArticleData articleData = (ArticleData)((ASAMultiList)_selectedTablesMultiList).getUserDataAt(tableRow, 0);
					// For an article that covered all columns, the first added column creates the
					// list, so the display changes from "*" to that single column name.
					articleData.addColumn(columnName);
					// Queues a modification keyed by the table id and rebuilds the row from the
					// same ArticleData so its displayed state stays in step.
					_selectedTablesMultiList.addBatchedModification(new Long(tableId), articleData, tableRow, new Object[] { new ASAIconTextUserData(tableBO.getImage(), tableName, articleData), tableOwner });
					String columnListString = articleData.getDisplayColumnList();
					int wherePageRow;
					if((wherePageRow = _getWhereArticlesRowIndexForTable(tableId)) != -1)
						((JTable)_whereArticlesMultiList).setValueAt(((Object) (columnListString)), wherePageRow, 2);
					int subscribeByPageRow;
					if(_showSubscribeByPage && (subscribeByPageRow = _getSubscribeByArticlesRowIndexForTable(tableId)) != -1)
						((JTable)_subscribeByArticlesMultiList).setValueAt(((Object) (columnListString)), subscribeByPageRow, 2);
				}
				firePublicationChanged();
			}
		}

		_enableComponents();
	}

	/**
	 * Removes each selected column from the list and from its article, processing indexes from
	 * highest to lowest because removeItem shifts later items. If the last listed column of an
	 * article is removed, its list becomes empty and the article again displays "*", meaning all
	 * columns.
	 */
	private void _removeColumns() {
		int selectedIndices[] = ((JList)_selectedColumnsList).getSelectedIndices();
		int row;
		for(int i = selectedIndices.length - 1; i >= 0; i--) {
			row = selectedIndices[i];
			ColumnBO columnBO = (ColumnBO)_selectedColumnsList.getUserDataAt(row);
			String columnName = columnBO.getColumn().getName();
			TableBO tableBO = columnBO.getTableBO();
			Table table = tableBO.getTable();
			long tableId = table.getId();
			String tableName = table.getName();
			String tableOwner = table.getOwner();
			// The list item is removed before the article lookup, so it disappears even when no
			// selected-tables row matches the table.
			_selectedColumnsList.removeItem(row);
			int articlesTabRow;
			if((articlesTabRow = _getSelectedTablesRowIndexForTable(tableId)) != -1) {
				ArticleData articleData = (ArticleData)((ASAMultiList)_selectedTablesMultiList).getUserDataAt(articlesTabRow, 0);
				articleData.removeColumn(columnName);
				_selectedTablesMultiList.addBatchedModification(new Long(tableId), articleData, articlesTabRow, new Object[] { new ASAIconTextUserData(tableBO.getImage(), tableName, articleData), tableOwner });
				String columnListString = articleData.getDisplayColumnList();
				int wherePageRow;
				if((wherePageRow = _getWhereArticlesRowIndexForTable(tableId)) != -1)
					((JTable)_whereArticlesMultiList).setValueAt(((Object) (columnListString)), wherePageRow, 2);
				int subscribeByPageRow;
				if(_showSubscribeByPage && (subscribeByPageRow = _getSubscribeByArticlesRowIndexForTable(tableId)) != -1)
					((JTable)_subscribeByArticlesMultiList).setValueAt(((Object) (columnListString)), subscribeByPageRow, 2);
			}
			firePublicationChanged();
		}

		_enableComponents();
	}

	/**
	 * Loads the selected article's WHERE clause into the editor, or empties it when nothing is
	 * selected. The adjusting flag is raised around setText so the resulting document events do
	 * not run _updateWhereClause and queue a spurious modification. If the row has no matching
	 * article, the editor keeps its previous text.
	 */
	private void _refreshWhereClause() {
		int whereClauseRow = ((JTable)_whereArticlesMultiList).getSelectedRow();
		_isAdjustingWhereClause = true;
		if(whereClauseRow != -1) {
			int articlesTabRow;
			if((articlesTabRow = _getSelectedTablesRowIndexForTable(((TableBO)_whereArticlesMultiList.getUserDataAt(whereClauseRow, 0)).getTable().getId())) != -1) {
				ArticleData articleData = (ArticleData)((ASAMultiList)_selectedTablesMultiList).getUserDataAt(articlesTabRow, 0);
				((SCEditor)_whereClauseEditor).setText(articleData.getWhereClause());
			}
		} else {
			((SCEditor)_whereClauseEditor).setText(STR_EMPTY);
		}
		_isAdjustingWhereClause = false;
		_enableComponents();
	}

	/**
	 * Refills the column combo box for the selected table and sets the controls from its stored
	 * restriction: null or empty selects "none"; text that matches a combo item selects the column
	 * choice; any other text goes to the expression editor. For example "region" on a table with a
	 * region column selects that column. The flag suppresses the item and document events these
	 * changes raise.
	 */
	private void _refreshSubscribeByRestriction() {
		int articlesTabRow = ((JTable)_subscribeByArticlesMultiList).getSelectedRow();
		_isAdjustingSubscribeByRestriction = true;
		if(articlesTabRow != -1) {
			TableBO tableBO = (TableBO)_subscribeByArticlesMultiList.getUserDataAt(articlesTabRow, 0);
			try {
				_subscribeByColumnComboBox.clear();
				for(Iterator columnBOs = ((ASABaseContainer)tableBO).getItems(2); columnBOs.hasNext();) {
					ColumnBO columnBO = (ColumnBO)columnBOs.next();
					_subscribeByColumnComboBox.addItem(new ASAIconTextData(columnBO.getImage(), columnBO.getColumn().getName()));
				}

				int subscribeByRestrictionPageRow;
				if((subscribeByRestrictionPageRow = _getSelectedTablesRowIndexForTable(tableBO.getTable().getId())) != -1) {
					ArticleData articleData = (ArticleData)((ASAMultiList)_selectedTablesMultiList).getUserDataAt(subscribeByRestrictionPageRow, 0);
					String subscribeByRestriction = articleData.getSubscribeByRestriction();
					if(subscribeByRestriction == null || subscribeByRestriction.length() == 0) {
						_subscribeByNoneRadioButton.setSelected(true);
					} else {
						int column;
						if((column = _subscribeByColumnComboBox.findItem(subscribeByRestriction)) != -1) {
							_subscribeByColumnRadioButton.setSelected(true);
							_subscribeByColumnComboBox.setSelectedIndex(column);
							((SCEditor)_subscribeByExpressionEditor).setText(STR_EMPTY);
						} else {
							_subscribeByExpressionRadioButton.setSelected(true);
							((SCEditor)_subscribeByExpressionEditor).setText(subscribeByRestriction);
						}
					}
				}
			}
			catch(SQLException sQLException) {
				Support.showSQLException(sQLException, Support.getString("COLUMN_ERRM_LOAD_SET_FAILED"));
			}
		} else {
			_subscribeByColumnComboBox.clear();
			((SCEditor)_subscribeByExpressionEditor).setText(STR_EMPTY);
		}
		_isAdjustingSubscribeByRestriction = false;
		_enableComponents();
	}

	/**
	 * Copies the editor text into the selected article after trimming and removing a leading WHERE
	 * keyword, then queues a modification. For example "  WHERE id > 5 " is stored as "id > 5",
	 * and an empty editor stores an empty string, not null. Listeners are notified even when no
	 * row is selected.
	 */
	private void _updateWhereClause() {
		int whereClauseRow = ((JTable)_whereArticlesMultiList).getSelectedRow();
		if(whereClauseRow != -1) {
			TableBO tableBO = (TableBO)_whereArticlesMultiList.getUserDataAt(whereClauseRow, 0);
			long tableId = tableBO.getTable().getId();
			Table table = tableBO.getTable();
			String tableName = table.getName();
			String tableOwner = table.getOwner();
			int articlesTabRow;
			if((articlesTabRow = _getSelectedTablesRowIndexForTable(tableId)) != -1) {
				ArticleData articleData = (ArticleData)((ASAMultiList)_selectedTablesMultiList).getUserDataAt(articlesTabRow, 0);
				String whereClause = ((JEditorPane)_whereClauseEditor).getText().trim();
				// Strip a leading "WHERE" keyword typed by the user
				Matcher141 matcher = REGEX_WHERE.matcher(whereClause);
				if(matcher.find())
					whereClause = whereClause.substring(matcher.end());
				articleData.setWhereClause(whereClause);
				_selectedTablesMultiList.addBatchedModification(new Long(tableId), articleData, articlesTabRow, new Object[] { new ASAIconTextUserData(tableBO.getImage(), tableName, articleData), tableOwner });
			}
		}
		firePublicationChanged();
		_enableComponents();
	}

	/**
	 * Rebuilds the selected article's restriction from the controls: "none" stores null, the
	 * column choice stores the combo box's selected string, and the expression choice stores the
	 * trimmed text without a leading SUBSCRIBE BY. It runs on every keystroke and item change,
	 * queueing a modification each time a matching article exists.
	 */
	void _updateSubscribeByRestriction() {
		int articlesTabRow = ((JTable)_subscribeByArticlesMultiList).getSelectedRow();
		if(articlesTabRow != -1) {
			TableBO tableBO = (TableBO)_subscribeByArticlesMultiList.getUserDataAt(articlesTabRow, 0);
			long tableId = tableBO.getTable().getId();
			Table table = tableBO.getTable();
			String tableName = table.getName();
			String tableOwner = table.getOwner();
			int subscribeByRestrictionPageRow;
			if((subscribeByRestrictionPageRow = _getSelectedTablesRowIndexForTable(tableId)) != -1) {
				ArticleData articleData = (ArticleData)((ASAMultiList)_selectedTablesMultiList).getUserDataAt(subscribeByRestrictionPageRow, 0);
				if(_subscribeByNoneRadioButton.isSelected()) {
					articleData.setSubscribeByRestriction(null);
				} else
				if(_subscribeByColumnRadioButton.isSelected()) {
					articleData.setSubscribeByRestriction(_subscribeByColumnComboBox.getSelectedString());
				} else {
					String subscribeByRestriction = ((JEditorPane)_subscribeByExpressionEditor).getText().trim();
					// Strip a leading "SUBSCRIBE BY" keyword typed by the user
					Matcher141 matcher = REGEX_SUBSCRIBE_BY.matcher(subscribeByRestriction);
					if(matcher.find())
						subscribeByRestriction = subscribeByRestriction.substring(matcher.end());
					articleData.setSubscribeByRestriction(subscribeByRestriction);
				}
				_selectedTablesMultiList.addBatchedModification(new Long(tableId), articleData, subscribeByRestrictionPageRow, new Object[] { new ASAIconTextUserData(tableBO.getImage(), tableName, articleData), tableOwner });
			}
		}
		firePublicationChanged();
		_enableComponents();
	}

	/**
	 * Each move button is enabled only while its source list or tree has a selection. On the
	 * SUBSCRIBE BY page the combo box and expression editor also require their own radio button to
	 * be chosen, so only the active input can be edited.
	 */
	private void _enableComponents() {
		_addTablesButton.setEnabled(!_availableTablesMultiList.isSelectionEmpty());
		_removeTablesButton.setEnabled(!((ASAMultiList)_selectedTablesMultiList).isSelectionEmpty());
		_addColumnsButton.setEnabled(!((JTree)_availableColumnsTree).isSelectionEmpty());
		_removeColumnsButton.setEnabled(!((JList)_selectedColumnsList).isSelectionEmpty());
		boolean enable = !_whereArticlesMultiList.isSelectionEmpty();
		((JComponent)_whereClauseTextLabel).setEnabled(enable);
		((JComponent)_whereClauseEditor).setEnabled(enable);
		if(_showSubscribeByPage) {
			enable = !_subscribeByArticlesMultiList.isSelectionEmpty();
			((JComponent)_subscribeByRestrictionTextLabel).setEnabled(enable);
			_subscribeByNoneRadioButton.setEnabled(enable);
			_subscribeByColumnRadioButton.setEnabled(enable);
			((JComboBox)_subscribeByColumnComboBox).setEnabled(enable && _subscribeByColumnRadioButton.isSelected());
			_subscribeByExpressionRadioButton.setEnabled(enable);
			((JComponent)_subscribeByExpressionEditor).setEnabled(enable && _subscribeByExpressionRadioButton.isSelected());
		}
	}

	/**
	 * JTable selection events are matched by their selection model, while the selected-columns
	 * JList is matched by the list itself, because a JList reports its selection events with
	 * itself as the source.
	 */
	public void valueChanged(ListSelectionEvent e) {
		Object source;

		if((source = e.getSource()) == ((JTable)_availableTablesMultiList).getSelectionModel() || source == ((JTable)_selectedTablesMultiList).getSelectionModel() || source == _selectedColumnsList)
			_enableComponents();
		else
		if(source == ((JTable)_whereArticlesMultiList).getSelectionModel())
			_refreshWhereClause();
		else
		if(_showSubscribeByPage && source == ((JTable)_subscribeByArticlesMultiList).getSelectionModel())
			_refreshSubscribeByRestriction();
	}

	/**
	 * Any click count above one acts like the matching move button; single clicks are left to
	 * normal selection handling.
	 */
	public void mouseClicked(MouseEvent e) {
		if(e.getClickCount() <= 1)
			return;
		Object source;
		if((source = e.getSource()) == _availableTablesMultiList)
			_addTables();
		else
		if(source == _selectedTablesMultiList)
			_removeTables();
		else
		if(source == _availableColumnsTree)
			_addColumns();
		else
		if(source == _selectedColumnsList)
			_removeColumns();
	}

	public void mouseEntered(MouseEvent mouseevent) {
	}

	public void mouseExited(MouseEvent mouseevent) {
	}

	public void mousePressed(MouseEvent mouseevent) {
	}

	public void mouseReleased(MouseEvent mouseevent) {
	}

	/**
	 * Buttons act directly; for the lists and tree, which receive the registered key actions, the
	 * action command must also match, so an action from the same source carrying another command
	 * is ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		String actionCommand = e.getActionCommand();
		if(source == _availableTablesMultiList) {
			if(actionCommand != null && actionCommand.equals(ACTN_ADD_TABLES))
				_addTables();
		} else
		if(source == _addTablesButton)
			_addTables();
		else
		if(source == _removeTablesButton)
			_removeTables();
		else
		if(source == _selectedTablesMultiList) {
			if(actionCommand != null && actionCommand.equals(ACTN_REMOVE_TABLES))
				_removeTables();
		} else
		if(source == _availableColumnsTree) {
			if(actionCommand != null && actionCommand.equals(ACTN_ADD_COLUMNS))
				_addColumns();
		} else
		if(source == _addColumnsButton)
			_addColumns();
		else
		if(source == _removeColumnsButton)
			_removeColumns();
		else
		if(source == _selectedColumnsList && actionCommand != null && actionCommand.equals(ACTN_REMOVE_COLUMNS))
			_removeColumns();
	}

	/**
	 * Only refreshes the add-columns button state; the tree selection itself is read later by
	 * _addColumns.
	 */
	public void valueChanged(TreeSelectionEvent e) {
		if(e.getSource() == _availableColumnsTree)
			_enableComponents();
	}

	/**
	 * Loads columns when a table node is about to expand for the first time. A table whose column
	 * load produced no nodes keeps a child count of zero and is loaded again on its next
	 * expansion.
	 */
	public void treeWillExpand(TreeExpansionEvent e) {
		if(e.getSource() == _availableColumnsTree) {
			TreePath path;
			// Load a table's columns lazily the first time its node is expanded
			if((path = e.getPath()) != null && path.getPathCount() == 2) {
				ASATreeNode tableNode;
				if((tableNode = (ASATreeNode)path.getLastPathComponent()) != null && ((DefaultMutableTreeNode) (tableNode)).getChildCount() == 0)
					_initColumnNodes(tableNode);
			}
		}
	}

	public void treeWillCollapse(TreeExpansionEvent treeexpansionevent) {
	}

	/**
	 * Each document change kind is routed to the same handler below.
	 */
	public void changedUpdate(DocumentEvent e) {
		_handleDocumentEvent(e);
	}

	public void insertUpdate(DocumentEvent e) {
		_handleDocumentEvent(e);
	}

	public void removeUpdate(DocumentEvent e) {
		_handleDocumentEvent(e);
	}

	/**
	 * Matches the event's document against the two editors. Each user edit in either editor writes
	 * straight back into the selected article, unless a refresh has raised the matching adjusting
	 * flag.
	 */
	private void _handleDocumentEvent(DocumentEvent e) {
		Document document = e.getDocument();
		if(document == ((JTextComponent)_whereClauseEditor).getDocument()) {
			if(!_isAdjustingWhereClause)
				_updateWhereClause();
		} else
		if(_showSubscribeByPage && document == ((JTextComponent)_subscribeByExpressionEditor).getDocument() && !_isAdjustingSubscribeByRestriction)
			_updateSubscribeByRestriction();
	}

	/**
	 * The event details are ignored: any change from the radio buttons or the combo box rebuilds
	 * the restriction from the current control state. Switching radio buttons can raise events for
	 * both the old and new button, giving repeated updates that end in the same state.
	 */
	public void itemStateChanged(ItemEvent itemevent) {
		if(_showSubscribeByPage && !_isAdjustingSubscribeByRestriction)
			_updateSubscribeByRestriction();
	}

}
