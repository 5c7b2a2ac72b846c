package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.editor.SCEditor;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.CollapsiblePanel;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.ArrayList;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

/**
 * This class drives the optimization tab of the profiling view. It implements many listener types,
 * and several of its methods detach this listener while they change components.
 */
class ProfilingInformationDetails implements MouseListener, ActionListener,
ChangeListener, ResultSetTableListener, ListSelectionListener, DocumentListener, ItemListener, FocusListener {


    /** Logging sessions combo box. */
    private SybComboBox _loggingSessionCombo = null;

    /** Tabbed pane for the requests result sets. */
    private JTabbedPane _requestsTabbedPane = null;

    /** ResultSetTables for the requests, statements, connections and optimizations. */
    private ProfileResultSetTable[] _resultSetTables = new ProfileResultSetTable[4];

    /** SQLQueries for the requests, statements, connections and optimizations. */
    private SQLQuery[] _query = new SQLQuery[4];


    /** Collapsible panels of the profiling view. */
    private CollapsiblePanel[] _collapsiblePanels = new CollapsiblePanel[7];

    /** Optimization data panel*/
    private JPanel _optimizationPanel = null;

    /** Optimization data filtering collapsible panel*/
    private CollapsiblePanel _optFilteringCollapsiblePanel = null;

    /**
     * These filter panels are given equal widths each time the optimization data is shown.
     */
    private JPanel[] _filterPanelArray = null;

    /** SQL text editor for the rewritten query*/
    private SCEditor _rewriteTextOptSCE = null;

    /** SQL text editor for the original query*/
    private SCEditor _originalTextOptSCE = null;

    /** Button that shows the rewrite dialog for the current query*/
    private SybButton _showRewriteBtn = null;

    private SybLabel _logSessionId = null;

    private SybLabel _queryIdOptLabel = null;

    private SybLabel _statementIdOptLabel = null;

    private SybLabel _connectionIdOptLabel = null;

    private SybLabel _userNameOptLabel = null;

    private SybLabel _startTimeOptLabel = null;

    private SybLabel _cacheSizeOptLabel = null;

    private SybMultiLineLabel _cannotFindTablesOptLabel = null;

    private SybCheckBox _filterByJoinStrategyChkBox = null;

    private SybCheckBox _filterByTableChkBox = null;

    private SybCheckBox _filterByIndexUseChkBox = null;

    private SybCheckBox _filterByBlockChkBox = null;

    private SQLAnyComboBox _indexFilterTableComboBox = null;

    private SQLAnyComboBox _indexFilterIndexComboBox = null;

    private SQLAnyComboBox _strategyFilterTypeComboBox = null;

    private SQLAnyComboBox _strategyFilterTableComboBox = null;

    private SybButton _applyOptFilterBtn = null;

    private SybButton _resetOptFilterBtn = null;

    private SQLAnyComboBox _optBlockIdComboBox = null;

    /** Tracing database for the opened profiling database. */
    private Database _tracingDb = null;

    private ArrayList<SCDialogSupport> _graphicalPlanDialogs = new ArrayList<SCDialogSupport>();

    /**
     * This holds the last join strategy statement built, either for the selected query or for the
     * current filters.
     */
    private StringBuilder _optDataQueryStringBuilder = null;

    /**
     * This is set by setupOptimizationPanel from the optblock row count, and cleared when there is
     * no tracing database.
     */
    private boolean _hasOptData = false;

    // The join order types for the Join Strategy filter node_type drop down box
    static final int[] JOIN_TYPE_INDEXES = {1, 3, 5, 7, 8, 9, 10, 11, 13,
                                                        14, 15, 17, 19, 21, 23, 24,
                                                        25, 27, 29};
    /**
     * Combo box item appended with an object id and table id
     */
    class OptComboBoxItem {

        private String _item;

        /**
         * For table items this is the table's object id. For index items it is the index's object
         * id, or null for a sequential scan.
         */
        private String _objectID;

        /**
         * For table items this is the table id used in the SYSIDX, SYSFOREIGNKEY and SYSINDEX
         * lookups. For index items it holds the owning table's object id.
         */
        private String _tableID;

        OptComboBoxItem(String item, String objID, String tableID) {
            _item = item;
            _objectID = objID;
            _tableID = tableID;
        }

        public String getObjID() {
            return _objectID;
        }

        public String getTableID() {
            return _tableID;
        }

        /**
         * The combo boxes display this text, while the two ids travel with the item.
         */
        public String toString() {
            return _item;
        }
    }


    /**
     * Shows the optimization data for the query selected in the Statement Cache table
     * @param show <code>false</code> clears the optimization data
     */
    private void showOptimizationDataForStatement(boolean show) {
        String queryID = null;
        String startTime = null;
        String cacheSize = null;
        String rewriteStatement = null;
        String statementID = null;
        String optimLoggingSessionID = null;

        if (_tracingDb != null) {

            Database db = _tracingDb;

            String selectedLogSessionID =
                ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem())
                .toString();

            // The tab is added before it is filled; showOptPanel does nothing if the tab is
            // already present.
            showOptPanel(true);

            // Slot 3 of _query, _resultSetTables and _collapsiblePanels belongs to the
            // optimization view, and slot 1 of _resultSetTables to the statements table. The
            // previous query is closed before it is replaced.
            if (_query[3] != null) {
                _query[3].close();
                _query[3] = null;
            }
            _query[3] = db.createQuery();


            _filterByJoinStrategyChkBox.setSelected(false);
            _filterByTableChkBox.setSelected(false);
            _filterByIndexUseChkBox.setSelected(false);
            _filterByBlockChkBox.setSelected(false);

            _applyOptFilterBtn.setEnabled(false);
            _resetOptFilterBtn.setEnabled(false);
            // The rewrite button is enabled again only after the query row has been read
            // successfully below.
            _showRewriteBtn.setEnabled(false);

            // The filter panel is collapsed every time, whether data is shown or cleared.
            _optFilteringCollapsiblePanel.setExpanded(false);

            // When clearing, the table is reloaded with query_id = 0 instead of having its result
            // set removed, and every label and editor is blanked.
            if (!show) {
               _optDataQueryStringBuilder =
                       new StringBuilder(JOIN_STRATEGY_SQL);
               // "WHERE " is appended directly, so JOIN_STRATEGY_SQL has to end in whitespace.
               _optDataQueryStringBuilder.append("WHERE ");
               _optDataQueryStringBuilder.append(
                                                "js.query_id = 0");

               ResultSet resSet;
               try {
                   resSet = _query[3].open(_optDataQueryStringBuilder.toString());
                   _resultSetTables[3].setResultSet(db.getConnection(),
                                                        resSet);
                } catch (SAException e) {
                    Support.getViewerSupport().endWait();
                    Support.showSAException(e,
                                            Support.getString(
                    "DATA_TABP_ERRM_CANNOT_GET_ROW"));
                }

               _collapsiblePanels[3].setExpanded(false);
               _originalTextOptSCE.setText("");
               _statementIdOptLabel.setText("");
               _queryIdOptLabel.setText("");
               _logSessionId.setText("");
               _userNameOptLabel.setText("");
               _connectionIdOptLabel.setText("");
               _cannotFindTablesOptLabel.setText("");

               _startTimeOptLabel.setText("");
               _cacheSizeOptLabel.setText("");
               _rewriteTextOptSCE.setText("");

               resetOptFilteringPanel(true);

               return;
            } else {
                // This assumes a row is selected in the statements table. Columns 13, 12, 8 and 3
                // are read with toString, and column 4 is cast to String.
                int selectedRow = _resultSetTables[1].getSelectedRow();

                statementID = _resultSetTables[1].getValueAt(selectedRow, 13).toString();
                queryID = _resultSetTables[1].getValueAt(selectedRow, 12).toString();
                optimLoggingSessionID = selectedLogSessionID;

                _originalTextOptSCE.setText(_resultSetTables[1].getValueAt(
                    selectedRow, 8).toString());

                _statementIdOptLabel.setText(statementID);

                _queryIdOptLabel.setText(queryID);
                _logSessionId.setText(optimLoggingSessionID);
                _userNameOptLabel.setText((String)_resultSetTables[1].getValueAt(
                    selectedRow, 4));

                _connectionIdOptLabel.setText(
                    _resultSetTables[1].getValueAt(selectedRow, 3).toString());
            }

            SQLQuery statementQuery = db.createQuery();

            StringBuilder queryString = new StringBuilder( MessageText.format(
                "SELECT q.start_time, q.cache_size_bytes, q.sql_rewritten " +
                "FROM dbo.sa_diagnostic_query q " +
                "WHERE q.logging_session_id = {0} AND " +
                "q.query_id = {1}", new Object[]{selectedLogSessionID, queryID} ));

            try {
                statementQuery.open(queryString.toString());
                statementQuery.next();

                startTime = statementQuery.getString(1);
                cacheSize = statementQuery.getString(2);
                rewriteStatement = statementQuery.getString(3);

                _startTimeOptLabel.setText(startTime);
                _cacheSizeOptLabel.setText(cacheSize);
                _rewriteTextOptSCE.setText(rewriteStatement);

                // Enable the rewrite SQL dialog button
                _showRewriteBtn.setEnabled(true);

            } catch (SAException e) {
                Support.getViewerSupport().endWait();
                Support.showSAException(e, Support.getString(
                    "DATA_TABP_ERRM_CANNOT_GET_ROW"));
            }

            // join strategy information for the selected query
            _optDataQueryStringBuilder =
                    new StringBuilder(JOIN_STRATEGY_SQL);
            _optDataQueryStringBuilder.append("WHERE ");
            _optDataQueryStringBuilder.append(MessageText
                    .format("js.query_id = {0} and js.logging_session_id = {1} ",
                            new Object[]{queryID, optimLoggingSessionID}));

            ResultSet resSet;
            try {
                resSet = _query[3].open(_optDataQueryStringBuilder.toString());
                _resultSetTables[3].setResultSet(db.getConnection(),
                                                     resSet);
             } catch (SAException e) {
                 Support.getViewerSupport().endWait();
                 Support.showSAException(e,
                                         Support.getString(
                 "DATA_TABP_ERRM_CANNOT_GET_ROW"));
             }

            // Each helper gets its own new query and closes it in its finally block.
            boolean foundTable = populateOptTableComboBoxes(optimLoggingSessionID,
                                                            queryID,
                                                            db.createQuery());
            populateOptBlockComboBox(queryID, optimLoggingSessionID, db.createQuery());

            // If the table combo boxes are populated, populate the index combo box
            if (foundTable && (_indexFilterTableComboBox.getItemCount() > 0)) {
               populateOptIndexComboBox((OptComboBoxItem)
                                        _indexFilterTableComboBox.
                                        getItemAt(0));
           } else {
               _indexFilterIndexComboBox.removeAllItems();
           }
           // The label tells the user when none of the query's tables could be found in SYSTABLE.
           if (!foundTable) {
               _cannotFindTablesOptLabel.setText(
                   Support.getString("PROF_LABL_OPT_TABLES_NOT_FOUND"));
           } else {
               _cannotFindTablesOptLabel.setText("");
           }
           // This runs after the combo boxes are filled because it enables the join strategy and
           // index filters only when the table combo has items.
           resetOptFilteringPanel(true);

           // The combo contents have just changed, so the widths are matched again.
           DialogUtils.makeComponentsSameWidth(new JComponent[] { _indexFilterTableComboBox,
                                                                  _strategyFilterTypeComboBox,
                                                                  _strategyFilterTableComboBox,
                                                                  _indexFilterIndexComboBox });

           DialogUtils.makeComponentsSameWidth(_filterPanelArray);
           _optFilteringCollapsiblePanel.revalidate();
           _requestsTabbedPane.removeChangeListener(this);

           // A change event is sent by the tabbed pane when changed,
           // but we already show the optimization view from this method,
           // so no need to refresh the content panel for this change
           _requestsTabbedPane.setSelectedIndex(3);
           // The listener is attached again so later tab changes by the user are handled.
           _requestsTabbedPane.addChangeListener(this);

           _collapsiblePanels[3].setExpanded(true);
        } else {
           // With no tracing database the optimization data flag is cleared and the tab is hidden.
           _hasOptData = false;
           showOptPanel(false);
        }
    }


    /**
     * Resets the filtering pane back to its defaults
     */
    private void resetOptFilteringPanel(boolean hiding) {
         // Each checkbox is reset with this listener detached, so clearing it fires no item event
         // into this class.
         _filterByJoinStrategyChkBox.removeItemListener(this);
         _filterByJoinStrategyChkBox.setSelected(false);
         _filterByJoinStrategyChkBox.addItemListener(this);

         _filterByTableChkBox.removeItemListener(this);
         _filterByTableChkBox.setSelected(false);
         // The table filter always stays disabled after a reset, whatever the row count.
         _filterByTableChkBox.setEnabled(false);
         _filterByTableChkBox.addItemListener(this);

         _filterByIndexUseChkBox.removeItemListener(this);
         _filterByIndexUseChkBox.setSelected(false);
         _filterByIndexUseChkBox.addItemListener(this);

         _filterByBlockChkBox.removeItemListener(this);
         _filterByBlockChkBox.setSelected(false);
         _filterByBlockChkBox.addItemListener(this);

          // The three filters are disabled only when the table has no rows and hiding is true;
          // every call in this class passes true. With rows, the block filter is always enabled,
          // but the join strategy and index filters also need at least one table.
          if (_resultSetTables[3].getRowCount() <= 0 && hiding) {
            _filterByJoinStrategyChkBox.setEnabled(false);

            _filterByIndexUseChkBox.setEnabled(false);

            _filterByBlockChkBox.setEnabled(false);
          } else {
            if (_indexFilterTableComboBox.getItemCount() > 0) {
                _filterByJoinStrategyChkBox.setEnabled(true);

                _filterByIndexUseChkBox.setEnabled(true);
            }
            _filterByBlockChkBox.setEnabled(true);
         }

         _indexFilterTableComboBox.setEnabled(false);

         _strategyFilterTypeComboBox.setEnabled(false);

         _strategyFilterTableComboBox.setEnabled(false);

         _indexFilterIndexComboBox.setEnabled(false);

         _optBlockIdComboBox.setEnabled(false);
    }

    /**
     * Populate the tables used in the optimization combo boxes
     * @param logSessionID
     * @param queryID
     * @param query
     * @return <code>true</code> if any tables were found
     */
    private boolean populateOptTableComboBoxes(String logSessionID,
                                               String queryID,
                                               SQLQuery query) {
        // Want to avoid change events sent to the table index combo box
        _indexFilterTableComboBox.removeItemListener(this);

        OptComboBoxItem comboBoxItem;
        _indexFilterTableComboBox.removeAllItems();
        _strategyFilterTableComboBox.removeAllItems();

        // Retrieve all distinct table names used in this query
        try {
            query.open(MessageText
                    .format("SELECT DISTINCT U.user_name, T.table_name, T.object_id, T.table_id " +
                            "FROM ( dbo.sa_diagnostic_optquantifier Q "+
                            "JOIN SYS.SYSTABLE T "+
                            "ON Q.original_table_object_id = T.object_id ) "+
                            "JOIN SYS.SYSUSERPERMS U "+
                            "ON U.user_id = T.creator "+
                            "WHERE Q.logging_session_id = {0} "+
                            "AND Q.query_id ={1} ",
                            new Object[]{logSessionID, queryID}));

            while (query.next()) {
                // The display text quotes owner and table separately. Owner u1 and table t1 give
                // "u1"."t1".
                comboBoxItem = new OptComboBoxItem("\"" + query.getString(1) +
                        "\".\"" + query.getString(2) + "\"",
                        query.getString(3),
                        query.getString(4));
                _indexFilterTableComboBox.addItem(comboBoxItem);
                _strategyFilterTableComboBox.addItem(comboBoxItem);
            }

        } catch (SAException e) {
            Support.getViewerSupport().endWait();
            Support.showSAException(e, Support.getString(
            "DATA_TABP_ERRM_CANNOT_GET_ROW"));
        } finally {
            // The query passed in is closed here, so callers hand over a new query each time.
            query.close();
        }

        // The listener is attached again only after all items are in, so filling the combo fires
        // no selection events here.
        _indexFilterTableComboBox.addItemListener(this);
        return (_indexFilterTableComboBox.getItemCount() > 0);
    }

    /**
     * Populates the block id combo box in the setup optimization panel.
     * @param queryId
     * @param logSessionId
     * @param query
     */
    private void populateOptBlockComboBox(String queryId,
                                          String logSessionId,
                                          SQLQuery query) {
        // Remove all block ids
        _optBlockIdComboBox.removeAllItems();
        try {
            query.open(
                MessageText.format("SELECT OP.block_id " +
                                   "FROM dbo.sa_diagnostic_optblock OP " +
                                   "WHERE OP.logging_session_id = {0} " +
                                   "AND OP.query_id = {1}",
                                   new Object[] {logSessionId, queryId}));

            while (query.next()) {
               _optBlockIdComboBox.addItem(query.getString(1));
            }
        } catch (SAException e) {
           Support.getViewerSupport().endWait();
           Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
        } finally {
           query.close();
        }
    }


    /**
     * Populates the index combo box with the indexes for the selected table in
     * the first filter combo box.
     * @param comboBoxItem the table selected in the combo box
     */
    private void populateOptIndexComboBox(OptComboBoxItem comboBoxItem) {
        OptComboBoxItem indexItem;
        SQLQuery query = _tracingDb.createQuery();

        _indexFilterIndexComboBox.removeAllItems();

        // All tables can be scanned sequentially, add this to the combo box
         _indexFilterIndexComboBox.addItem(new OptComboBoxItem(
                 "Sequential scan", null, comboBoxItem.getObjID()));

         // The primary key is index_id 0
        try {
           query.open(MessageText.format(
                "SELECT idx.object_id " +
                "FROM SYS.SYSIDX idx " +
                "WHERE idx.index_id = 0 " +
                "AND idx.table_id = {0}",
               new Object[] {comboBoxItem.getTableID()}));

            // index_id 0 is the primary key, and only its first row is used.
            if (query.next()) {
                indexItem = new OptComboBoxItem("Primary key",
                                                query.getString(1),
                                                comboBoxItem.getObjID());
                _indexFilterIndexComboBox.addItem(indexItem);
            }
         } catch (SAException e) {
            Support.getViewerSupport().endWait();
            Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
         } finally {
            // The closed query is replaced with a new one for the next lookup. The last lookup
            // closes without replacing it.
            query.close();
             query = _tracingDb.createQuery();
         }

         // See if there are any foreign keys in this table
        try {
            query.open("SELECT f.role, f.object_id " +
                                "FROM SYS.SYSFOREIGNKEY f " +
                                "WHERE f.foreign_table_id = " +
                                comboBoxItem.getTableID());
            while (query.next()) {
               indexItem = new OptComboBoxItem("FK - " + query.getString(1),
                                                      query.getString(2),
                                                      comboBoxItem.getObjID());
               _indexFilterIndexComboBox.addItem(indexItem);
            }
         } catch (SAException e) {
            Support.getViewerSupport().endWait();
           Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
        } finally {
           query.close();
            query = _tracingDb.createQuery();
         }

         // See if there are any user indexes in this table
         try {
             query.open("SELECT ix.index_name, ix.object_id " +
                                 "FROM SYS.SYSINDEX ix " +
                                 "WHERE ix.table_id = " +
                                 comboBoxItem.getTableID());
             while (query.next()) {
                indexItem = new OptComboBoxItem(query.getString(1),
                                                       query.getString(2),
                                                       comboBoxItem.getObjID());

                _indexFilterIndexComboBox.addItem(indexItem);
            }
         } catch (SAException e) {
            Support.getViewerSupport().endWait();
           Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
        } finally {
           query.close();
         }
    }


    /**
     * Either shows or hides the Setup Optimization data panel tab
     * @param show
     */
    private void showOptPanel(boolean show) {
        // Both branches check whether the tab is already present, so repeated calls with the same
        // value do nothing. The change listener is detached so that adding or removing the tab is
        // not handled as a tab switch.
        if ((_requestsTabbedPane.indexOfComponent(_optimizationPanel) != -1) && !show) {
            // This section removes the optimization tab pane
            _requestsTabbedPane.removeChangeListener(this);
            _requestsTabbedPane.remove(_optimizationPanel);
            _requestsTabbedPane.addChangeListener(this);
        } else if ((_requestsTabbedPane.indexOfComponent(_optimizationPanel)
                                                              == -1) && show) {

            // This section adds the optimization tab pane
            _requestsTabbedPane.removeChangeListener(this);
            _requestsTabbedPane.add(Support.getString("TABP_OPTIMIZATION"),
                                    _optimizationPanel);
            _requestsTabbedPane.addChangeListener(this);
        }
    }


    /**
     * Determines the existence of Setup Optimization data in the database
     */
    private void setupOptimizationPanel() {
        int rowCount = 0;
        SQLQuery query = null;

        // The tab always starts hidden. If there is no tracing database, the method returns with
        // _hasOptData left as it was.
        showOptPanel(false);

        if (_tracingDb == null) {
            return;
        }

        query = _tracingDb.createQuery();
        try {
            query.open("SELECT COUNT( * ) FROM dbo.sa_diagnostic_optblock");
            query.next();
            rowCount = query.getInt(1);
            query.close();
        } catch (SAException e) {
            Support.getViewerSupport().endWait();
            Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
        }

        // If the count query fails, rowCount stays 0, so _hasOptData becomes false.
        _hasOptData = (rowCount>0);
    }


    /**
     * Shows the Optimization rewrite dialog for the current query.
     */
    private void showRewritesDialog() {
        // Without a tracing database no dialog is shown. The ids are taken from the labels and
        // trimmed.
        if (_tracingDb == null) {
                return;
            }
        OptRewriteListDialog.showDialog(
            Support.getViewerSupport().getViewerFrame(),
            _tracingDb,
            _queryIdOptLabel.getText().trim(),
            _logSessionId.getText().trim());
    }


    /**
     * Shows the Optimization graphical plan dialog. This method opens up a modeless dialog
     * for the join strategy selected in the optimization table.
     */
    private void showGraphicalPlanDialog() {
        String queryID = null;
        String joinStrategyID = null;
        String description = null;

        if (_tracingDb == null) {
            return;
        }
        // This assumes a join strategy row is selected. Column 0 holds the join strategy id and
        // column 1 its description.
        int selectedRow = _resultSetTables[3].getSelectedRow();
        joinStrategyID = _resultSetTables[3].getValueAt(selectedRow, 0).toString();

        queryID = _queryIdOptLabel.getText();

        description = _resultSetTables[3].getValueAt(selectedRow, 1).toString();

        SCDialogSupport dialogSupport = Support.createDialogSupport(
            Support.getViewerSupport().getViewerFrame());

        dialogSupport.setDialogController(
            new OptGraphicalPlanDialog(this, dialogSupport, _tracingDb,
                                      queryID, _logSessionId.getText().trim(),
                                      joinStrategyID, description));

        dialogSupport.setTitle(
                     MessageText.format(Support.getString("WINT_OPT_GRAPHICAL_PLAN"),
                                        new Object[] {joinStrategyID,
                                                      queryID }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(false);
        // The dialog is modeless and has no standard buttons, so several plans can stay open at
        // once.
        dialogSupport.setModal(false);
        dialogSupport.render();

        // Each open plan dialog is kept in this list.
        _graphicalPlanDialogs.add(dialogSupport);
    }


    private void applyOptFilterButtonPressed() {
        OptComboBoxItem indexComboBoxItem = null;
        OptComboBoxItem strategyComboBoxItem = null;
        String table = "";
        String tableStatement = "";

        // The statement is rebuilt from JOIN_STRATEGY_SQL on every press, so filters from an
        // earlier press never pile up. Each selected filter adds its own "AND " fragment.
        _optDataQueryStringBuilder = new StringBuilder(JOIN_STRATEGY_SQL);
        _optDataQueryStringBuilder.append("WHERE ");
        _optDataQueryStringBuilder.append(
                                         MessageText
                                         .format("js.query_id = {0} and " +
                                                 "js.logging_session_id = {1} ",
                                                 new Object[] {_queryIdOptLabel.getText(),
                                                               _logSessionId.getText()}));

        if (_filterByIndexUseChkBox.isSelected()) {
            indexComboBoxItem = (OptComboBoxItem)_indexFilterIndexComboBox.getSelectedItem();
                 String objectID = null;

           // A null object id comes from the "Sequential scan" item and becomes "ixo.index_id IS
           // NULL". Otherwise an id of 1234 becomes "ixo.index_id  = 1234 ".
           if (indexComboBoxItem.getObjID() == null) {
               objectID = "IS NULL";
            } else {
               objectID = " = " + indexComboBoxItem.getObjID() + " ";
            }

          _optDataQueryStringBuilder.append("AND ");
          _optDataQueryStringBuilder.append(MessageText.format(" EXISTS " +
                                                              "( SELECT * " +
                                                              "FROM dbo.sa_diagnostic_optorder ixo, " +
                                                              "dbo.sa_diagnostic_optquantifier ixq " +
                                                              "WHERE ixo.quantifier_id = ixq.quantifier_id " +
                                                              "AND    ixq.block_id = js.block_id " +
                                                              "AND    ixo.joinstrategy_id = js.joinstrategy_id " +
                                                              "AND    ixo.logging_session_id = {0} " +
                                                              "AND    ixq.original_table_object_id = {1} " +
                                                              "AND    ixo.index_id {2} )",
                                                              new Object[] {
                                                                      _logSessionId.getText(),
                                                                              indexComboBoxItem.getTableID(),
                                                                              objectID}));
         }
         if (_filterByJoinStrategyChkBox.isSelected()) {
              // The combo's selected index picks the node_type from JOIN_TYPE_INDEXES, so the
              // combo items must stay in the same order as the array's 19 entries. Selecting index
              // 2, for example, gives node_type 5.
              int nodeID = JOIN_TYPE_INDEXES[_strategyFilterTypeComboBox.getSelectedIndex()];

            // The table restriction applies only when the checkbox is both enabled and selected.
            // Otherwise table and tableStatement stay empty and {2} and {3} add nothing.
            if (_filterByTableChkBox.isEnabled() &&
                _filterByTableChkBox.isSelected()) {
                strategyComboBoxItem = (OptComboBoxItem)_strategyFilterTableComboBox.
                                       getSelectedItem();
               table =  ", dbo.sa_diagnostic_optquantifier jq ";
                 // The fragment ends in "AND " because it is placed in front of the jo1.parent_id
                 // condition. For object id 42 this gives "WHERE jo1.quantifier_id =
                 // jq.quantifier_id AND jq.original_table_object_id = 42 AND jo1.parent_id = ...".
                 tableStatement =  MessageText.format("jo1.quantifier_id = jq.quantifier_id " +
                                   "AND jq.original_table_object_id = {0} " +
                                   "AND ",new Object[] { strategyComboBoxItem.getObjID()});
              }

              _optDataQueryStringBuilder.append("AND ");
              _optDataQueryStringBuilder.append(MessageText.format(" EXISTS " +
                                                                   "( SELECT * " +
                                                                   "FROM dbo.sa_diagnostic_optorder jo1, " +
                                                                   "dbo.sa_diagnostic_optorder jo2{2} " +
                                                                   "WHERE {3}jo1.parent_id = jo2.order_id " +
                                                                   "AND jo1.joinstrategy_id = js.joinstrategy_id " +
                                                                   "AND jo2.node_type = {0} " +
                                                                   "AND jo1.logging_session_id = jo2.logging_session_id " +
                                                                   "AND jo1.logging_session_id = {1} ) ",
                                                                   new Object[] { Integer.valueOf(nodeID) , _logSessionId.getText(), table,
                                                                                  tableStatement }));
         }

        if (_filterByBlockChkBox.isSelected()) {
             _optDataQueryStringBuilder.append("AND ");
             _optDataQueryStringBuilder.append("js.block_id = " +
                                               _optBlockIdComboBox.getSelectedItem());
         }

        // The current sort column is kept when it is above 0; otherwise column 1 is used.
        if (_resultSetTables[3].getSortedColumn()> 0) {
           updateOptimizationResultSetTable(_resultSetTables[
                                            3].getSortedColumn());
        } else {
           updateOptimizationResultSetTable(1);
        }
        // Reset becomes available only after a filter has been applied.
        _resetOptFilterBtn.setEnabled(true);
    }


}
