/*
 * Builds and runs a modal properties dialog for one index, with a General tab and a Columns tab.
 * showDialog creates the controller. The constructor reads the index, works out from the database
 * and the index type which edits are allowed, builds both page controllers and starts a modify
 * session on the Index. The General page stages a new name and comment on the Index, and the
 * dialog's deploy applies them with doModify and refreshes the tree display; cancel drops the
 * session instead. Both inner pages read the outer instance's fields, so the capability flags and
 * the Index are shared state.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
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
 * Dialog controller that owns the Index being edited and its modify session, and holds the
 * capability flags both pages consult.
 */
class IndexProperties
    extends SQLAnyBasePropertiesDialogController
{
	/**
	 * Business object for the index, used for its icon and display strings and to reach the parent
	 * table or view through its index set and database.
	 */
	private IndexBO                  _indexBO;
	private Index                    _index;
	/**
	 * Object type code of the object the index belongs to; the General page shows the dbspace row
	 * only for codes 0 and 3.
	 */
	private byte                     _objectType;
	private boolean                  _isMaterializedViewIndex;

	/**
	 * Name as last applied to the server; verify skips the duplicate-name check when the edited
	 * name still equals it.
	 */
	private String                   _indexName;

	private Database                 _database;
	private boolean                  _isLegacy;
	/**
	 * Computed once in the constructor; the General page reads it to enable the name field, to
	 * decide whether verify checks the name and whether deploy writes it.
	 */
	private boolean                  _isRenamingSupported;
	private boolean                  _isCommentAvailable;
	/**
	 * Gates the "set clustered index now" button.
	 */
	private boolean                  _isClusteringAvailable;

	/**
	 * Returns false without rendering if building the controller throws, for example while loading
	 * the column rows, after reporting the error to the owner window; otherwise it returns the
	 * result of render on the modal dialog.
	 */
	static boolean showDialog(Window owner, IndexBO indexBO)
	{
		SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
		try
		{
			dialogSupport.setDialogController(new IndexProperties(dialogSupport, indexBO));
		}
		catch (SQLAnyException e)
		{
			Support.handleSQLAnyException(owner, e);
			return false;
		}

		dialogSupport.setTitle(MessageText.format(Support.getString("INDEX_PROP_WINT"),
			new Object[] {indexBO.getDisplayName()}));
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setModal(true);
		return dialogSupport.render();
	}

	/**
	 * Fills page slot 0 with the General page and slot 1 with the Columns page. beginModify runs
	 * last, so when a page constructor throws, no modify session is started and none needs
	 * cancelling.
	 */
	private IndexProperties(SCDialogSupport dialogSupport, IndexBO indexBO)
		throws SQLAnyException
	{
		super(dialogSupport, new SCPageController[2]);

		_indexBO = indexBO;
		_index = indexBO.getIndex();
		_objectType = _index.getObjectType();
		// object type 3 is a materialized view
		_isMaterializedViewIndex = _objectType == 3;

		_indexName = _index.getIndexName();

		_database = _index.getDatabase();
		_isLegacy = _database.isLegacy();

		// For indexes with type code 10, renaming and comments depend only on whether the database
		// is legacy. For any other type, the server decides renaming and comments are always
		// editable.
		if (_index.getIndexType() == 10)
		{
			_isRenamingSupported = !_isLegacy;
			_isCommentAvailable = !_isLegacy;
		}
		else
		{
			_isRenamingSupported = _database.getServer().isIndexRenamingSupported();
			_isCommentAvailable = true;
		}

		_isClusteringAvailable = _database.isClusteringAvailable();

		_pageControllers[0] = new IndexPropGeneralPage(dialogSupport);
		_pageControllers[1] = new IndexPropColumnsPage(dialogSupport);

		_index.beginModify();
	}

	/**
	 * Applies the values staged on the Index by the pages. Only when doModify returns true are the
	 * display name recomputed and the index redisplayed in all its sets. _indexName is refreshed
	 * so that a later verify compares against the applied name. On SAException the error is shown
	 * and false is returned; clearModified is skipped, so the dialog stays marked as modified.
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
			_indexName = _index.getIndexName();

			return true;
		}
		catch (SAException e)
		{
			Support.showSAException(getJDialog(), e, Support.getString("INDEX_ERRM_MODIFY_FAILED"));
			return false;
		}
	}

	/**
	 * Ends the modify session begun in the constructor and discards any values the pages staged.
	 */
	public boolean cancel()
	{
		_index.cancelModify();
		return true;
	}

	/**
	 * Drops the outer references before the base class releases the page controllers.
	 */
	public void releaseResources()
	{
		_indexBO = null;
		_index = null;
		_indexName = null;
		_database = null;

		super.releaseResources();
	}

	/**
	 * General tab, on a grid. Row 0 holds the icon and the name field, rows 1, 5 and 9 hold
	 * separators, rows 2 to 8 hold the read-only properties and row 10 holds the comment. Row 6
	 * stays empty unless the object type is 0 or 3.
	 */
	private class IndexPropGeneralPage
		extends SQLAnyBasePropertiesPageController
		implements DocumentListener, ActionListener
	{
		private SybLabel _iconLabel;
		private SQLAnyTextField _indexNameTextField;

		private SybLabel _typeTextLabel;
		private SybLabel _typeLabel;
		private SybLabel _uniqueTextLabel;
		private SybLabel _uniqueLabel;
		private SybLabel _tableTextLabel;
		private SybLabel _tableLabel;
		private SybLabel _dbspaceTextLabel;
		private SybLabel _dbspaceLabel;
		private SybLabel _clusteredTextLabel;
		private SybLabel _clusteredLabel;
		private SybButton _setClusteredIndexNowButton;
		private SybLabel _indexTypeTextLabel;
		private SybLabel _indexTypeLabel;

		private SybLabel _commentTextLabel;
		private SQLAnyTextArea _commentTextArea;

		private IndexPropGeneralPage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, Support.getString("TABP_GENERAL"));

			_iconLabel = new SybLabel(_indexBO.getLargeImage());
			_indexNameTextField = new SQLAnyTextField(_indexBO.getDisplayIndexName(true));
			_panel.add(_iconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_indexNameTextField, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			// A grid width of 0 equals GridBagConstraints.REMAINDER, so each separator spans the
			// full row.
			_panel.add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, 0, 0);

			_typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
			_typeLabel = new SybLabel(IndexBO.getDisplayIndexType(_index.getIndexType(), true));
			_panel.add(_typeTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_typeLabel, 1, 2, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			_uniqueTextLabel = new SybLabel(Support.getString("LABC_UNIQUE"));
			_uniqueLabel = new SybLabel(Support.getYesNoLabelString(_index.isUnique()));
			_panel.add(_uniqueTextLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_uniqueLabel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);

			// Both the caption and the owner-qualified name switch between the view and table
			// forms, so a materialized view index is labelled and formatted as a view.
			_tableTextLabel = new SybLabel(Support.getString(_isMaterializedViewIndex ? "LABC_MATERIALIZED_VIEW"
				: "LABC_TABLE"));
			_tableLabel = new SybLabel(_isMaterializedViewIndex ? ViewBO.getDisplayName(_index.getObjectName(), _index
				.getObjectOwner()) : TableBO.getDisplayName(_index.getObjectName(), _index.getObjectOwner()));
			_panel.add(_tableTextLabel, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_tableLabel, 1, 4, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(new JSeparator(), 0, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, 0, 0);

			// dbspace is shown only for base tables (0) and materialized views (3)
			if (_objectType == 0 || _objectType == 3)
			{
				_dbspaceTextLabel = new SybLabel(Support.getString("LABC_DBSPACE"));
				_dbspaceLabel = new SybLabel(_index.getDbspace());
				_panel.add(_dbspaceTextLabel, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
				_panel.add(_dbspaceLabel, 1, 6, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			}

			// The button sits in a third grid column to the right of the yes/no label;
			// enableComponents decides whether it is usable.
			_clusteredTextLabel = new SybLabel(Support.getString("LABC_CLUSTERED"));
			_clusteredLabel = new SybLabel(Support.getYesNoLabelString(_index.isClustered()));
			_setClusteredIndexNowButton = new SybButton(Support.getString("INDEX_PROP_BTTE_SET_CLUSTERED_INDEX_NOW"));
			_panel.add(_clusteredTextLabel, 0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_clusteredLabel, 1, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_setClusteredIndexNowButton, 2, 7, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

			_indexTypeTextLabel = new SybLabel(Support.getString("LABC_INDEX_TYPE"));
			_indexTypeLabel = new SybLabel(_indexBO.getDisplayFormat(true));
			_panel.add(_indexTypeTextLabel, 0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_indexTypeLabel, 1, 8, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(new JSeparator(), 0, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, 0, 0);

			// The scroll pane gets weight 1.0 in both directions and BOTH fill, so it absorbs
			// extra space when the resizable dialog grows; the label is anchored NORTHWEST to stay
			// beside its top edge.
			_commentTextArea = new SQLAnyTextArea(_index.getComment());
			_commentTextArea.getScrollPane().setPreferredSize(new Dimension(250, 100));
			_commentTextLabel = new SybLabel(Support.getString("INDEX_PROP_LBCM_COMMENT"));
			_commentTextLabel.setLabelFor(_commentTextArea);
			_panel.add(_commentTextLabel, 0, 10, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_commentTextArea.getScrollPane(), 1, 10, GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

			_init();
		}

		/**
		 * Listeners are attached only after the fields were built with their initial text, so
		 * loading the current values does not mark the page as modified.
		 */
		private void _init()
		{
			_indexNameTextField.getDocument().addDocumentListener(this);
			_setClusteredIndexNowButton.addActionListener(this);
			_commentTextArea.getDocument().addDocumentListener(this);
		}

		public void enableComponents()
		{
			_indexNameTextField.setEnabled(_isRenamingSupported);
			_setClusteredIndexNowButton.setEnabled(_isClusteringAvailable);
			_commentTextArea.setEnabled(_isCommentAvailable);
		}

		/**
		 * Finds the parent view or table object by its owner-qualified display name in the
		 * database's view or table set and opens the clustered-index dialog for it. Only when that
		 * dialog returns true is isClustered read again into the label. Lookup failures are shown,
		 * and the label keeps its old value.
		 */
		private void _showSetClusteredIndexDialog()
		{
			try
			{
				if (_isMaterializedViewIndex)
				{
					ViewBO viewBO = (ViewBO) _indexBO
						.getIndexSetBO()
						.getDatabaseBO()
						.getViewSetBO()
						.getItem(ViewBO.getDisplayName(_index.getObjectName(), _index.getObjectOwner()));
					if (TableSetClusteredIndexDialog.showDialog(getJDialog(), viewBO))
						_clusteredLabel.setText(Support.getYesNoLabelString(_index.isClustered()));
				}
				else
				{
					TableBO tableBO = (TableBO) _indexBO
						.getIndexSetBO()
						.getDatabaseBO()
						.getTableSetBO()
						.getItem(TableBO.getDisplayName(_index.getObjectName(), _index.getObjectOwner()));
					if (TableSetClusteredIndexDialog.showDialog(getJDialog(), tableBO))
						_clusteredLabel.setText(Support.getYesNoLabelString(_index.isClustered()));
				}
			}
			catch (SQLAnyException e)
			{
				Support.showSQLAnyException(getJDialog(), e);
			}
		}

		/**
		 * Without rename support nothing on this page can fail. A trimmed empty name is rejected.
		 * A changed name is compared with every index of the parent object; it clashes only when a
		 * different Index in the same namespace has exactly that name. For example, renaming to
		 * "ix_b" while another index in the same namespace is already "ix_b" shows an error and
		 * refocuses the field. If the parent lookup throws, false is returned so OK cannot
		 * proceed.
		 */
		public boolean verify()
		{
			if (!_isRenamingSupported)
				return true;

			String newIndexName = _indexNameTextField.getText().trim();
			if (newIndexName.length() == 0)
			{
				Support.showError(getJDialog(), Support.getString("INDEX_ERRM_NAME_EMPTY"));
				_indexNameTextField.requestFocusInWindow();
				return false;
			}

			if (!newIndexName.equals(_indexName))
			{
				try
				{
					Iterator indexIterator = _isMaterializedViewIndex ? ((ViewBO) _indexBO.getIndexSetBO()
						.getDatabaseBO().getViewSetBO().getItem(
							ViewBO.getDisplayName(_index.getObjectName(), _index.getObjectOwner()))).getIndexSetBO()
						.getItems(1) : ((TableBO) _indexBO.getIndexSetBO().getDatabaseBO()
						.getTableSetBO().getItem(
							TableBO.getDisplayName(_index.getObjectName(), _index.getObjectOwner()))).getIndexSetBO()
						.getItems(1);

					while (indexIterator.hasNext())
					{
						Index index = ((IndexSubBO) indexIterator.next()).getIndexBO().getIndex();
						if (_index != index && Index.isSameNamespace(_index, index)
							&& newIndexName.equals(index.getIndexName()))
						{
							Support.showError(getJDialog(), Support.getString("INDEX_ERRM_NAME_EXISTS"));
							_indexNameTextField.requestFocusInWindow();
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
		 * Stages values on the Index without contacting the server; the dialog's deploy applies
		 * them. The name is trimmed, as in verify, while the comment is stored exactly as typed.
		 */
		public boolean deploy()
		{
			if (_isRenamingSupported)
				_index.setIndexName(_indexNameTextField.getText().trim());

			if (_isCommentAvailable)
				_index.setComment(_commentTextArea.getText());

			return true;
		}

		public void showHelp(boolean topHelpMode)
		{
			Support.showHelpIndex("HELP_SA_INDEX_PROP_GENERAL", _dialogSupport, topHelpMode);
		}

		/**
		 * Removes the same three listeners that _init added, before the base class releases the
		 * page.
		 */
		public void releaseResources()
		{
			_indexNameTextField.getDocument().removeDocumentListener(this);
			_setClusteredIndexNowButton.removeActionListener(this);
			_commentTextArea.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		/**
		 * Any document change counts as a modification, even an edit that restores the original
		 * text.
		 */
		public void changedUpdate(DocumentEvent event)
		{
			setModified(true);
		}

		public void insertUpdate(DocumentEvent event)
		{
			setModified(true);
		}

		public void removeUpdate(DocumentEvent event)
		{
			setModified(true);
		}

		/**
		 * The clustered button is the only component this page registers as an action source.
		 */
		public void actionPerformed(ActionEvent event)
		{
			_showSetClusteredIndexDialog();
		}
	}

	/**
	 * Columns tab. It lists the index's columns read-only and opens the column details for the
	 * selected rows, by double-click or through the Details button.
	 */
	private class IndexPropColumnsPage
		extends SQLAnyBasePropertiesPageController
		implements
			ListSelectionListener,
			MouseListener,
			ActionListener
	{
		private SybLabel _columnsTextLabel;
		private SQLAnyTable _columnsTable;

		private SybButton _detailsButton;

		private IndexPropColumnsPage(SCDialogSupport dialogSupport)
			throws SQLAnyException
		{
			super(dialogSupport, Support.getString("TABP_COLUMNS"));

			// Four columns: name, sequence (typed as Short), ascending or descending order, and
			// data type.
			_columnsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]
				{
					new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support
						.getString("TBLH_NAME_TTIP")),
					new SQLAnyTableColumnInfo(Support.getString("TBLH_SEQUENCE"), Support
						.getString("TBLH_SEQUENCE_TTIP"), Short.class),
					new SQLAnyTableColumnInfo(Support.getString("TBLH_ORDER"), Support.getString("TBLH_ORDER_TTIP")),
					new SQLAnyTableColumnInfo(Support.getString("TBLH_DATA_TYPE"), Support
						.getString("TBLH_DATA_TYPE_TTIP"))});
			_columnsTable.getScrollPane().setPreferredSize(new Dimension(350, 250));
			// Sizes the order column to the widest of its header and the two values it can show.
			_columnsTable.setColumnWidthToFit(2, new String[]
				{
					Support.getString("TBLH_ORDER"), Support.getString("TBLC_ASCENDING"),
					Support.getString("TBLC_DESCENDING")});
			_columnsTextLabel = new SybLabel(Support.getString("INDEX_PROP_SNCM_COLUMNS"));
			_columnsTextLabel.setLabelFor(_columnsTable);
			_panel.add(_columnsTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_columnsTable.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

			_detailsButton = new SybButton(Support.getString("INDEX_PROP_BTTN_DETAILS"));
			_panel.add(_detailsButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);

			_init();
		}

		/**
		 * May throw SQLAnyException, which propagates out of the page constructor to showDialog.
		 * Each index column is matched by name to the parent view or table column object. That
		 * object is stored as user data on the name cell so _showColumnDetails can retrieve it
		 * later.
		 */
		private void _init()
			throws SQLAnyException
		{
			if (_isMaterializedViewIndex)
			{
				ViewBO viewBO = (ViewBO) _indexBO
					.getIndexSetBO()
					.getDatabaseBO()
					.getViewSetBO()
					.getItem(ViewBO.getDisplayName(_index.getObjectName(), _index.getObjectOwner()));

				Iterator indexColumnIterator = _indexBO.getItems(4);
				while (indexColumnIterator.hasNext())
				{
					IndexColumnBO indexColumnBO = (IndexColumnBO) indexColumnIterator.next();
					IndexColumn indexColumn = indexColumnBO.getColumn();
					ViewColumnBO viewColumnBO = (ViewColumnBO) viewBO.getItem(indexColumn.getName());
					_columnsTable.addRow(new Object[]
						{
							new SQLAnyIconTextUserData(indexColumnBO.getImage(), indexColumn.getName(), viewColumnBO),
							new Short(indexColumn.getSequence()), indexColumnBO.getDisplayOrder(false),
							indexColumn.getDisplayDataType()});
				}
			}
			else
			{
				TableBO tableBO = (TableBO) _indexBO
					.getIndexSetBO()
					.getDatabaseBO()
					.getTableSetBO()
					.getItem(TableBO.getDisplayName(_index.getObjectName(), _index.getObjectOwner()));

				Iterator indexColumnIterator = _indexBO.getItems(4);
				while (indexColumnIterator.hasNext())
				{
					IndexColumnBO indexColumnBO = (IndexColumnBO) indexColumnIterator.next();
					IndexColumn indexColumn = indexColumnBO.getColumn();
					ColumnBO columnBO = (ColumnBO) tableBO.getItem(indexColumn.getName());
					_columnsTable.addRow(new Object[]
						{
							new SQLAnyIconTextUserData(indexColumnBO.getImage(), indexColumn.getName(), columnBO),
							new Short(indexColumn.getSequence()), indexColumnBO.getDisplayOrder(false),
							indexColumn.getDisplayDataType()});
				}
			}

			// Sized after the rows are added, so the sequence column fits the loaded values.
			_columnsTable.setColumnWidthToFit(1);
			_columnsTable.addListSelectionListener(this);
			_columnsTable.addMouseListener(this);
			_detailsButton.addActionListener(this);
		}

		/**
		 * Details is enabled only while at least one row is selected; valueChanged calls this on
		 * every selection change.
		 */
		public void enableComponents()
		{
			_detailsButton.setEnabled(_columnsTable.getSelectedRowCount() > 0);
		}

		/**
		 * Opens one details dialog per selected row, in row order. For example, with rows 0 and 2
		 * selected, two dialogs are shown, for the column objects stored in those rows' name
		 * cells. The cast matches the object type stored by _init for the same index kind.
		 */
		private void _showColumnDetails()
		{
			if (_isMaterializedViewIndex)
			{
				for (int i = 0, n = _columnsTable.getRowCount(); i < n; i++)
				{
					if (_columnsTable.isRowSelected(i))
					{
						ViewColumnBO viewColumnBO = (ViewColumnBO) _columnsTable.getUserDataAt(i, 0);
						ColumnDetailsDialog.showDialog(getJDialog(), viewColumnBO.getColumn());
					}
				}
			}
			else
			{
				for (int i = 0, n = _columnsTable.getRowCount(); i < n; i++)
				{
					if (_columnsTable.isRowSelected(i))
					{
						ColumnBO columnBO = (ColumnBO) _columnsTable.getUserDataAt(i, 0);
						ColumnDetailsDialog.showDialog(getJDialog(), columnBO.getColumn());
					}
				}
			}
		}

		public void showHelp(boolean topHelpMode)
		{
			Support.showHelpIndex("HELP_SA_INDEX_PROP_COLUMNS", _dialogSupport, topHelpMode);
		}

		/**
		 * Listeners are removed before the table is destroyed so no events reach this page during
		 * teardown.
		 */
		public void releaseResources()
		{
			_columnsTable.removeListSelectionListener(this);
			_columnsTable.removeMouseListener(this);
			_detailsButton.removeActionListener(this);
			_columnsTable.destroy();
			super.releaseResources();
		}

		public void valueChanged(ListSelectionEvent event)
		{
			enableComponents();
		}

		/**
		 * A click count above 1 opens the details for the current selection; single clicks only
		 * change the selection.
		 */
		public void mouseClicked(MouseEvent event)
		{
			if (event.getClickCount() > 1)
				_showColumnDetails();
		}

		public void mouseEntered(MouseEvent event)
		{
		}

		public void mouseExited(MouseEvent event)
		{
		}

		public void mousePressed(MouseEvent event)
		{
		}

		public void mouseReleased(MouseEvent event)
		{
		}

		/**
		 * The Details button is the only registered action source here.
		 */
		public void actionPerformed(ActionEvent event)
		{
			_showColumnDetails();
		}
	}
}
