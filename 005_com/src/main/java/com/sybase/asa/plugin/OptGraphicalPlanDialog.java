/*
 * Shows one optimizer join strategy from a logging session as a graphical access plan in a dialog
 * with Close and Help buttons. The page loads the plan while it is being constructed. First it
 * walks the subplan strategies that this strategy references, recursively, and gathers them into
 * one AccessPlan. Then it loads the main plan and hands both to the viewer. For each strategy it
 * uses the plan XML saved in the diagnostic tables if there is any. Otherwise it rebuilds the plan
 * XML from the optimizer order rows, using a stack of open operators. Any rebuilt plan, main or
 * subquery, sets a shared flag that decides which label the page shows.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.asa.planview.AccessPlan;
import com.sybase.asa.planview.AccessPlanViewer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.StringReader;
import java.util.Stack;

class OptGraphicalPlanDialog extends SQLAnyBaseDialogController {
    private ProfilingInformationDetails _parent = null;
    private SCDialogSupport _ds = null;
    /**
     * {0} is the logging session id and {1} the join strategy id. MessageText.format places both
     * values directly into the SQL text.
     */
    private static final String GET_READY_PLAN_SQL = "SELECT pjs.plan_xml FROM dbo.sa_diagnostic_optjoinstrategy pjs WHERE pjs.logging_session_id = {0} AND pjs.joinstrategy_id = {1}";
    /**
     * Returns one row per order entry, sorted by order_id: order id, parent id, node type, a name,
     * quantifier id, subplan block id and index name. The name is the system table name when the
     * quantifier maps to a table, otherwise the quantifier name. getPlan consumes the rows in this
     * order and treats it as a walk from the root down through each subtree.
     */
    private static final String GET_OPTORDER_ROWS_FOR_RECONSTRUCTION = "SELECT or1.order_id, or1.parent_id, or1.node_type, IF tb.table_name IS NOT NULL THEN tb.table_name ELSE qu.name ENDIF, or1.quantifier_id, str.block_id, ix.index_name FROM dbo.sa_diagnostic_optorder or1 LEFT OUTER JOIN ( dbo.sa_diagnostic_optquantifier qu LEFT OUTER JOIN SYS.SYSTABLE tb ON qu.original_table_object_id = tb.object_id ) ON or1.logging_session_id = qu.logging_session_id AND or1.quantifier_id = qu.quantifier_id LEFT OUTER JOIN dbo.sa_diagnostic_optjoinstrategy str ON or1.logging_session_id = str.logging_session_id AND or1.subplan_join_strategy_id = str.joinstrategy_id LEFT OUTER JOIN sys.SYSIDX ix ON ix.object_id = or1.index_id WHERE or1.logging_session_id = {0} AND or1.joinstrategy_id = {1} ORDER BY or1.order_id";
    /**
     * The placeholders are reversed compared with the other queries: {0} is the join strategy id
     * and {1} the logging session id. Returns each distinct subplan strategy that the order rows
     * of this strategy reference, together with that subplan's block id.
     */
    private static final String GET_SUBQUERY_JOINSTRATEGIES = "SELECT DISTINCT or1.subplan_join_strategy_id, str.block_id FROM dbo.sa_diagnostic_optorder or1, dbo.sa_diagnostic_optjoinstrategy str WHERE or1.joinstrategy_id = {0} AND or1.logging_session_id = {1} AND or1.subplan_join_strategy_id IS NOT NULL AND str.logging_session_id = {1} AND str.logging_session_id = or1.logging_session_id AND str.joinstrategy_id = or1.subplan_join_strategy_id";
    /**
     * Opens the asaPlan root and an originalquery element with fixed text. getPlan appends
     * ORIG_QUERY_TAG_END right after this header.
     */
    private static final String XML_HEADER = "<?xml version=\"1.0\"?>\n<!DOCTYPE asaplan>\n<asaPlan ASAversion=\"8.0\">\n<originalquery>\n<![CDATA[No query specified]]>\n";
    private static final String PLAN_TAG_END = "</asaPlan>\n";
    private static final String ORIG_QUERY_TAG_END = "</originalquery>\n";
    private static final String DATUM_START = "<![CDATA[";
    private static final String DATUM_END = "]]>\n";
    private static final String MAIN_QUERY_TAG = "<query name=\"Main Query\" isSubquery=\"false\">\n";
    private static final String QUERY_TAG = "<query name=\"{0}\" isSubquery=\"{1}\">";
    private static final String QUERY_TAG_END = "</query>\n";
    /**
     * Placeholders are {0} ltype, {1} ptype, {2} materialized, {3} lname, {4} sname and {5} name.
     * Each operator stays open until an OPERATOR_TAG_END is appended, so child operators nest
     * inside it in the generated XML.
     */
    private static final String OPERATOR_TAG = "<operator ltype=\"{0}\" ptype=\"{1}\" materialized=\"{2}\" subQueries=\"\" lname=\"{3}\" sname=\"{4}\" name=\"{5}\">\n";
    private static final String OPERATOR_TAG_END = "</operator>\n";
    private static final String DETAILS_TAG = "<details>\n";
    private static final String DETAILS_TAG_END = "</details>\n";
    private static final String TOOLTIP_TAG = "<tooltip>\n";
    private static final String TOOLTIP_TAG_END = "</tooltip>\n";
    private static final String CENTER_TAG = "<center>\n";
    private static final String CENTER_TAG_END = "</center>\n";
    private static final String FONT_COLOR_START = "<font color=\"#000000\">\n";
    /**
     * {0} is the size step. constructDetailsString passes 2, which gives "<font size=+2>".
     */
    private static final String FONT_SIZE_START = "<font size=+{0}>\n";
    private static final String FONT_TAG_END = "</font>";
    private static final String STRONG_TAG = "<strong>\n";
    private static final String STRONG_TAG_END = "</strong>\n";
    private static final String CARRIAGE_RETURN = "<br>";
    private static final String JOIN_STRING = "Join";
    private static final String GROUP_BY_STRING = "GroupBy";
    private static final String TRUE_STRING = "true";
    private static final String FALSE_STRING = "false";
    private static final String NESTED_LOOPS_JOIN = "NestedLoopsJoin";
    private static final String HASH_JOIN = "HashJoin";
    private static final String PARALLEL_HASH_JOIN = "ParallelHashJoin";
    private static final String NESTED_BLOCK_JOIN = "NestedBlockJoin";
    private static final String MERGE_JOIN = "MergeJoin";
    private static final String SORT_STRING = "Sort";
    protected static final String JNL_ABBREV = "JNL";
    protected static final String JNB_ABBREV = "JNB";
    protected static final String JM_ABBREV = "JM";
    protected static final String JH_ABBREV = "JH";
    protected static final String JHP_ABBREV = "JHP";
    protected static final String JHE_ABBREV = "JHE";
    protected static final String JHEP_ABBREV = "JHEP";
    protected static final String JE_ABBREV = "JE";
    protected static final String JHNE_ABBREV = "JHNE";
    protected static final String JHNEP_ABBREV = "JHNEP";
    protected static final String JNE_ABBREV = "JNE";
    protected static final String JNLO_ABBREV = "JNLO";
    protected static final String JNBO_ABBREV = "JNBO";
    protected static final String JMO_ABBREV = "JMO";
    protected static final String JHO_ABBREV = "JHO";
    protected static final String JHPO_ABBREV = "JHPO";
    protected static final String JHRO_ABBREV = "JHRO";
    protected static final String JNFLO_ABBREV = "JNFLO";
    protected static final String JMFO_ABBREV = "JMFO";
    /**
     * Same boundary as the literal 31 in getNumChildrenForNode. Node types 1 to 31 are the join
     * rows of the table below.
     */
    private static final int LAST_JOIN_TYPE = 31;
    /**
     * Indexed by node type minus one. Each row holds the six OPERATOR_TAG values in placeholder
     * order, and the sixth value is also used as the details text. Rows of nulls fill the node
     * types that have no entry. Example: type 7 reads index 6, giving HashJoin with materialized
     * "true" and sname JH. Type 43 reads index 42, the Union row, and type 32 is Sort.
     */
    private static final String[][] OPERATOR_DESCRIPTION_STRINGS = {{OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.NESTED_LOOPS_JOIN, OptGraphicalPlanDialog.FALSE_STRING, OptGraphicalPlanDialog.NESTED_LOOPS_JOIN, OptGraphicalPlanDialog.JNL_ABBREV, Support.getString("PROF_JOIN_TYPE_JNL")}, {null, null, null, null, null, null}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.NESTED_BLOCK_JOIN, OptGraphicalPlanDialog.FALSE_STRING, OptGraphicalPlanDialog.NESTED_BLOCK_JOIN, OptGraphicalPlanDialog.JNB_ABBREV, Support.getString("PROF_JOIN_TYPE_JNB")}, {null, null, null, null, null, null}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.MERGE_JOIN, OptGraphicalPlanDialog.FALSE_STRING, OptGraphicalPlanDialog.MERGE_JOIN, OptGraphicalPlanDialog.JM_ABBREV, Support.getString("PROF_JOIN_TYPE_JM")}, {null, null, null, null, null, null}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.HASH_JOIN, OptGraphicalPlanDialog.TRUE_STRING, OptGraphicalPlanDialog.HASH_JOIN, OptGraphicalPlanDialog.JH_ABBREV, Support.getString("PROF_JOIN_TYPE_JH")}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.PARALLEL_HASH_JOIN, OptGraphicalPlanDialog.FALSE_STRING, OptGraphicalPlanDialog.HASH_JOIN, OptGraphicalPlanDialog.JHP_ABBREV, Support.getString("PROF_JOIN_TYPE_JHP")}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.HASH_JOIN, OptGraphicalPlanDialog.FALSE_STRING, OptGraphicalPlanDialog.HASH_JOIN, OptGraphicalPlanDialog.JHE_ABBREV, Support.getString("PROF_JOIN_TYPE_JHE")}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.PARALLEL_HASH_JOIN, OptGraphicalPlanDialog.FALSE_STRING, OptGraphicalPlanDialog.HASH_JOIN, OptGraphicalPlanDialog.JHEP_ABBREV, Support.getString("PROF_JOIN_TYPE_JHEP")}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.NESTED_LOOPS_JOIN, OptGraphicalPlanDialog.FALSE_STRING, "ExistsJoin", OptGraphicalPlanDialog.JE_ABBREV, Support.getString("PROF_JOIN_TYPE_JE")}, {null, null, null, null, null, null}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.HASH_JOIN, OptGraphicalPlanDialog.FALSE_STRING, OptGraphicalPlanDialog.HASH_JOIN, OptGraphicalPlanDialog.JHNE_ABBREV, Support.getString("PROF_JOIN_TYPE_JHNE")}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.PARALLEL_HASH_JOIN, OptGraphicalPlanDialog.FALSE_STRING, OptGraphicalPlanDialog.HASH_JOIN, OptGraphicalPlanDialog.JHNEP_ABBREV, Support.getString("PROF_JOIN_TYPE_JHNEP")}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.NESTED_LOOPS_JOIN, OptGraphicalPlanDialog.FALSE_STRING, "NotExistsJoin", OptGraphicalPlanDialog.JNE_ABBREV, Support.getString("PROF_JOIN_TYPE_JNE")}, {null, null, null, null, null, null}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.NESTED_LOOPS_JOIN, OptGraphicalPlanDialog.FALSE_STRING, OptGraphicalPlanDialog.NESTED_LOOPS_JOIN, OptGraphicalPlanDialog.JNLO_ABBREV, Support.getString("PROF_JOIN_TYPE_JNLO")}, {null, null, null, null, null, null}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.NESTED_BLOCK_JOIN, OptGraphicalPlanDialog.FALSE_STRING, OptGraphicalPlanDialog.NESTED_BLOCK_JOIN, OptGraphicalPlanDialog.JNBO_ABBREV, Support.getString("PROF_JOIN_TYPE_JNBO")}, {null, null, null, null, null, null}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.MERGE_JOIN, OptGraphicalPlanDialog.FALSE_STRING, OptGraphicalPlanDialog.MERGE_JOIN, OptGraphicalPlanDialog.JMO_ABBREV, Support.getString("PROF_JOIN_TYPE_JMO")}, {null, null, null, null, null, null}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.HASH_JOIN, OptGraphicalPlanDialog.FALSE_STRING, OptGraphicalPlanDialog.HASH_JOIN, OptGraphicalPlanDialog.JHO_ABBREV, Support.getString("PROF_JOIN_TYPE_JHO")}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.PARALLEL_HASH_JOIN, OptGraphicalPlanDialog.FALSE_STRING, "ParallelLeftOuterHashJoin", OptGraphicalPlanDialog.JHPO_ABBREV, Support.getString("PROF_JOIN_TYPE_JHPO")}, {OptGraphicalPlanDialog.JOIN_STRING, "RecursiveHashJoin", OptGraphicalPlanDialog.FALSE_STRING, "RecursiveLeftOuterHashJoin", OptGraphicalPlanDialog.JHRO_ABBREV, Support.getString("PROF_JOIN_TYPE_JHRO")}, {null, null, null, null, null, null}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.NESTED_LOOPS_JOIN, OptGraphicalPlanDialog.FALSE_STRING, OptGraphicalPlanDialog.NESTED_LOOPS_JOIN, OptGraphicalPlanDialog.JNFLO_ABBREV, Support.getString("PROF_JOIN_TYPE_JNFLO")}, {null, null, null, null, null, null}, {OptGraphicalPlanDialog.JOIN_STRING, OptGraphicalPlanDialog.MERGE_JOIN, OptGraphicalPlanDialog.FALSE_STRING, OptGraphicalPlanDialog.MERGE_JOIN, OptGraphicalPlanDialog.JMFO_ABBREV, Support.getString("PROF_JOIN_TYPE_JMFO")}, {null, null, null, null, null, null}, {OptGraphicalPlanDialog.JOIN_STRING, "CollapsedJoin", OptGraphicalPlanDialog.FALSE_STRING, "CollapsedJoin", "JCOLLAPSED", Support.getString("PROF_JOIN_TYPE_COLLAPSED")}, {"Sort", "Sort", OptGraphicalPlanDialog.TRUE_STRING, "Sort", "Sort", Support.getString("PROF_NODE_TYPE_SORT")}, {"TempTable", "TempTable", OptGraphicalPlanDialog.TRUE_STRING, "WorkTable", "Work", Support.getString("PROF_NODE_TYPE_WORK_TABLE")}, {OptGraphicalPlanDialog.GROUP_BY_STRING, "SingleRowGroupBy", OptGraphicalPlanDialog.FALSE_STRING, "SingleRowGroupBy", "GrByS", Support.getString("PROF_NODE_TYPE_GROUP_BY_SINGLE_ROW")}, {OptGraphicalPlanDialog.GROUP_BY_STRING, "OrderedGroupBy", OptGraphicalPlanDialog.FALSE_STRING, "OrderedGroupBy", "GrByO", Support.getString("PROF_NODE_TYPE_GROUP_BY_ORDERED")}, {OptGraphicalPlanDialog.GROUP_BY_STRING, "OrderedGroupBySets", OptGraphicalPlanDialog.FALSE_STRING, "OrderedGroupBySets", "GrByOSets", Support.getString("PROF_NODE_TYPE_GROUP_BY_ROLLUP")}, {OptGraphicalPlanDialog.GROUP_BY_STRING, "SortedGroupBySets", OptGraphicalPlanDialog.FALSE_STRING, "SortedGroupBySets", "GrBySSets", Support.getString("PROF_NODE_TYPE_SORTED_GROUP_BY_SETS")}, {OptGraphicalPlanDialog.GROUP_BY_STRING, "HashGroupBy", OptGraphicalPlanDialog.TRUE_STRING, "HashGroupBy", "GrByH", Support.getString("PROF_NODE_TYPE_GROUP_BY_HASH")}, {OptGraphicalPlanDialog.GROUP_BY_STRING, "HashGroupByClustered", OptGraphicalPlanDialog.TRUE_STRING, "HashGroupByClustered", "GrByHClust", Support.getString("PROF_NODE_TYPE_GROUP_BY_HASH_CLUSTERED")}, {OptGraphicalPlanDialog.GROUP_BY_STRING, "HashGroupBySets", OptGraphicalPlanDialog.TRUE_STRING, "HashGroupBySets", "GrByHSets", Support.getString("PROF_NODE_TYPE_GROUP_BY_HASH_SETS")}, {OptGraphicalPlanDialog.GROUP_BY_STRING, "IndexedGroupBy", OptGraphicalPlanDialog.TRUE_STRING, "IndexedGroupBy", "GrByI", Support.getString("PROF_NODE_TYPE_GROUP_BY_INDEXED")}, {"SortedBlock", "SortedBlock", OptGraphicalPlanDialog.FALSE_STRING, "SortedBlock", "SrtBl", Support.getString("PROF_NODE_TYPE_SORTED_BLOCK")}, {"Union", "UnionAll", OptGraphicalPlanDialog.FALSE_STRING, "UA", "UnionAll", Support.getString("PROF_NODE_TYPE_UNION")}};

    /**
     * Stack entry for a rebuilt operator whose closing tag is still pending. _parentID holds the
     * node's own order id. Later rows compare their parent id against it, so it is the id that
     * this node's children point to. _numChildrenLeft counts the child rows still expected under
     * it.
     */
    private class ReconstructedTreeNode {
        long _parentID = 0;
        int _numChildrenLeft = 0;
        boolean _singleChildNode = false;
        boolean _isUnion = false;

        /**
         * numChildren comes from getNumChildrenForNode. Example: a hash join (type 7) gives 2 and
         * sets neither flag. A sort gives 1 and sets _singleChildNode. A union gives the marker 10
         * and sets _isUnion.
         */
        ReconstructedTreeNode(long nodeID, int numChildren) {
            this._parentID = nodeID;
            this._numChildrenLeft = numChildren;
            this._singleChildNode = numChildren == 1;
            this._isUnion = numChildren == 10;
        }
    }

    /**
     * The single page of the dialog. It loads the plans in its constructor, lays out the label,
     * viewer and buttons, and dispatches button clicks to itself.
     */
    private class OptGraphicalPlanDialogPage extends SQLAnyBasePageController implements ActionListener {
        SybButton _helpButton = null;
        SybButton _closeButton = null;
        AccessPlanViewer _planViewer = null;
        boolean _planReconstructed = false;
        AccessPlan _subqueryPlan = null;

        /**
         * The order matters. Subqueries are gathered first, so _subqueryPlan is known before
         * choosing between setPlanWithSubqueries and setPlan. The main plan is fetched next. _init
         * runs after both because it reads _planReconstructed, which any of those getPlan calls
         * may set. Listeners are attached last because _init creates the buttons.
         */
        private OptGraphicalPlanDialogPage(SCDialogSupport dialogSupport, Database database, String sessionId, String loggingSessionId, String joinStrategyId, String blockId) {
            super(dialogSupport);
            this._planViewer = new AccessPlanViewer(getJDialog(), null, null, null);
            getSubqueries(database, loggingSessionId, joinStrategyId);
            if (this._subqueryPlan != null) {
                this._planViewer.setPlanWithSubqueries(getPlan(database, loggingSessionId, joinStrategyId, blockId), this._subqueryPlan.getAllQueries());
            } else {
                this._planViewer.setPlan(getPlan(database, loggingSessionId, joinStrategyId, blockId));
            }
            _init();
            this._helpButton.addActionListener(this);
            this._closeButton.addActionListener(this);
        }

        /**
         * The label says "reconstructed" when any plan was rebuilt, including a subquery plan. The
         * viewer is the only component given non-zero weights in both directions, so it is the one
         * that grows with the dialog.
         */
        private void _init() {
            SybLabel _label = null;
            if (this._planReconstructed) {
                _label = new SybLabel(Support.getString("OPT_LABL_RECONSTRUCTED_JOIN_STRATEGY"));
            } else {
                _label = new SybLabel(Support.getString("OPT_LABL_SAVED_JOIN_STRATEGY"));
            }
            _label.setLabelFor(this._planViewer);
            this._panel.add(_label, 0, 0, 1, 1, 0.0d, 0.0d, 18, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            this._panel.add(this._planViewer, 0, 1, 1, 1, 1.0d, 1.0d, 18, 1, SQLAnyPanelConstants.INSETS, 0, 0);
            this._helpButton = new SybButton(Support.getString("BTTN_HELP"));
            this._closeButton = new SybButton(Support.getString("BTTN_CLOSE"));
            // Both buttons get the width of the wider one, so they line up whatever the localized
            // labels are.
            DialogUtils.makeComponentsSameWidth(new SybButton[]{this._helpButton, this._closeButton});
            SQLAnyGridBagPanel secondPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            secondPanel.add(this._closeButton, 1, 0, 1, 0, 0.0d, 0.0d, 18, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            secondPanel.add(this._helpButton, 2, 0, 0, 0, 0.0d, 0.0d, 18, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            this._panel.add(secondPanel, 0, 2, 0, 0, 1.0d, 0.0d, 13, 0, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }

        private void helpButtonPressed() {
            showHelp(true);
        }

        /**
         * The dialog is closed before its resources are released through the same dialog support.
         */
        private void closeButtonPressed() {
            this._dialogSupport.closeDialog(true);
            this._dialogSupport.releaseResources();
        }

        /**
         * Depth first and recursive. For each subplan strategy row it gets that plan through
         * getPlan, saved or rebuilt, parses it and renames every query in it after the block. It
         * then recurses on the subplan's own id to pick up nested subplans. The first parsed plan
         * becomes _subqueryPlan, and later ones are added to it as subqueries. Each level opens
         * its own query while the caller's query is still open. A parse failure reports the
         * strategy id and moves on to the next row.
         */
        private void getSubqueries(Database database, String loggingSessionId, String joinStrategyId) {
            SQLQuery query = database.createQuery();
            Exception sqlError = null;
            String id = null;
            String queryBlockId = null;
            try {
                // The join strategy id is passed first to match the reversed placeholders of
                // GET_SUBQUERY_JOINSTRATEGIES.
                query.open(MessageText.format(OptGraphicalPlanDialog.GET_SUBQUERY_JOINSTRATEGIES, new Object[]{joinStrategyId, loggingSessionId}));
                while (query.next()) {
                    id = query.getString(1);
                    queryBlockId = query.getString(2);
                    StringReader subquerySummary = getPlan(database, loggingSessionId, id, queryBlockId);
                    try {
                        if (subquerySummary != null) {
                            AccessPlan currentPlan = new AccessPlan(subquerySummary);
                            // Walks the query indexes from last to first. Example: a plan with 2
                            // queries and block id 5 has indexes 1 and 0 both named "BLOCK ID 5".
                            for (int i = currentPlan.getQueryCount(); i > 0; i--) {
                                currentPlan.setQueryName(i - 1, "BLOCK ID " + queryBlockId);
                            }
                            if (this._subqueryPlan == null) {
                                this._subqueryPlan = currentPlan;
                            } else {
                                this._subqueryPlan.addSubqueries(currentPlan.getAllQueries());
                            }
                            // Recursion ends when a subplan references no further subplan
                            // strategies.
                            getSubqueries(database, loggingSessionId, id);
                        }
                    } catch (Exception e) {
                        Support.showError(getJDialog(), Support.getString("OPT_PARSING_PLAN_ERROR") + id);
                    }
                }
            } catch (SAException e2) {
                sqlError = e2;
                Support.showSAException(e2, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
            } finally {
                // The finally block closes the query whether the rows were read or an SAException
                // was reported.
                query.close();
            }
        }

        // Uses the saved plan XML if there is one; otherwise rebuilds it from the optimizer order rows.
        private StringReader getPlan(Database database, String loggingSessionId, String joinStrategyId, String blockId) {
            // One SQLQuery object serves both the saved-plan lookup and the rebuild query, and it
            // is closed after each.
            SQLQuery query = database.createQuery();
            StringReader xmlStringReader = null;
            String readyPlanXML = null;
            Exception readFailure = null;
            long orderIdVal = 0;
            long parentIdVal = 0;
            long prevParentIdVal = 0;
            StringBuilder sb = null;
            // Counts operator tags opened but not yet closed. Each branch below changes it by
            // exactly the number of OPERATOR_TAG opens minus OPERATOR_TAG_END closes that it
            // appends. That includes the SELECT wrapper, which never goes on the stack.
            int cntr = 0;
            int nodeType = 0;
            String quantifierId = null;
            String tableName = null;
            String blockID = null;
            String indexName = null;
            int numSiblingsLeft = 0;
            try {
                query.open(MessageText.format(OptGraphicalPlanDialog.GET_READY_PLAN_SQL, new Object[]{loggingSessionId, joinStrategyId}));
                // Only the first row is read. A null or empty plan_xml counts the same as no row,
                // and both lead to the rebuild.
                if (query.next()) {
                    readyPlanXML = query.getString(1);
                    if (readyPlanXML != null && readyPlanXML.length() > 0) {
                        xmlStringReader = new StringReader(readyPlanXML);
                    }
                }
            } catch (SAException e) {
                readFailure = e;
                Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
            } finally {
                query.close();
            }
            if (xmlStringReader == null) {
                // Set on the page, not per call, and never reset. A rebuilt subquery plan
                // therefore also changes the label.
                this._planReconstructed = true;
                try {
                    query.open(MessageText.format(OptGraphicalPlanDialog.GET_OPTORDER_ROWS_FOR_RECONSTRUCTION, new Object[]{loggingSessionId, joinStrategyId}));
                    Stack<ReconstructedTreeNode> parentNodes = new Stack<>();
                    // Skeleton of the rebuilt document: the header, the end of originalquery, then
                    // the open main query element. Operators are nested inside that element.
                    sb = new StringBuilder(OptGraphicalPlanDialog.XML_HEADER + OptGraphicalPlanDialog.ORIG_QUERY_TAG_END);
                    sb.append(OptGraphicalPlanDialog.MAIN_QUERY_TAG);
                    // Worked example with rows 1 (parent 0, type 7), 2 (parent 1, scan T1) and 3
                    // (parent 1, scan T2). Row 1 opens SELECT and HashJoin, so cntr is 2. Row 2
                    // takes the last branch, leaves 1 child expected and opens T1, so cntr is 3.
                    // Row 3 matches the previous parent: it closes T1, opens T2, then closes T2
                    // and the join, so cntr is 1. The final loop closes SELECT.
                    while (query.next()) {
                        orderIdVal = query.getLong(1);
                        parentIdVal = query.getLong(2);
                        nodeType = query.getInt(3);
                        tableName = query.getString(4);
                        quantifierId = query.getString(5);
                        blockID = query.getString(6);
                        indexName = query.getString(7);
                        // An empty stack means this is the root row. A synthetic SELECT operator,
                        // named after the blockId argument rather than the row's block, wraps the
                        // root. Opening two tags raises cntr by 2.
                        if (parentNodes.empty()) {
                            int cntr2 = cntr + 1;
                            parentNodes.push(new ReconstructedTreeNode(orderIdVal, getNumChildrenForNode(nodeType)));
                            sb.append(MessageText.format(OptGraphicalPlanDialog.OPERATOR_TAG, new Object[]{"SELECT", "Select", OptGraphicalPlanDialog.FALSE_STRING, "Select", "BLOCK ID " + blockId, Support.getString("OPT_GRAPH_DLG_BLOCK") + blockId}));
                            cntr = cntr2 + 1;
                            outputNode(sb, nodeType, tableName, quantifierId, blockID, indexName);
                            // continue skips the update of prevParentIdVal at the end of the loop.
                            // After the root row the previous parent id is therefore still 0.
                            continue;
                        } else if (parentIdVal == prevParentIdVal) {
                            sb.append(OptGraphicalPlanDialog.OPERATOR_TAG_END);
                            cntr--;
                            parentNodes.pop();
                            outputNode(sb, nodeType, tableName, quantifierId, blockID, indexName);
                            // Under a union the row stays open and is pushed as another branch.
                            // Otherwise the row is treated as the parent's last child, and both it
                            // and the parent are closed.
                            if (parentNodes.peek()._isUnion) {
                                cntr++;
                                parentNodes.push(new ReconstructedTreeNode(orderIdVal, getNumChildrenForNode(nodeType)));
                            } else {
                                sb.append(OptGraphicalPlanDialog.OPERATOR_TAG_END);
                                sb.append(OptGraphicalPlanDialog.OPERATOR_TAG_END);
                                cntr--;
                                parentNodes.pop();
                            }
                        } else if (parentNodes.peek()._parentID == parentIdVal && parentNodes.peek()._numChildrenLeft == 1) {
                            outputNode(sb, nodeType, tableName, quantifierId, blockID, indexName);
                            numSiblingsLeft = getNumChildrenForNode(nodeType);
                            if (numSiblingsLeft == 1 || (parentNodes.peek()._singleChildNode && numSiblingsLeft != 0)) {
                                cntr++;
                                // The parent's count drops to 0 so that later rows unwind past it.
                                parentNodes.peek()._numChildrenLeft--;
                                parentNodes.push(new ReconstructedTreeNode(orderIdVal, numSiblingsLeft));
                            } else {
                                cntr--;
                                parentNodes.pop();
                                sb.append(OptGraphicalPlanDialog.OPERATOR_TAG_END);
                                sb.append(OptGraphicalPlanDialog.OPERATOR_TAG_END);
                            }
                        } else if (parentNodes.peek()._parentID != parentIdVal && (parentNodes.peek()._numChildrenLeft == 0 || parentNodes.peek()._isUnion)) {
                            if (parentNodes.peek()._isUnion) {
                                sb.append(OptGraphicalPlanDialog.OPERATOR_TAG_END);
                                parentNodes.pop();
                                cntr--;
                            }
                            while (parentNodes.peek()._parentID != parentIdVal && parentNodes.peek()._numChildrenLeft == 0) {
                                sb.append(OptGraphicalPlanDialog.OPERATOR_TAG_END);
                                parentNodes.pop();
                                cntr--;
                            }
                            // Same rule as the last-child case above, but only the leaf test
                            // decides: a row with no children closes with its parent, and anything
                            // else is pushed and stays open.
                            if (parentNodes.peek()._parentID == parentIdVal && parentNodes.peek()._numChildrenLeft == 1) {
                                outputNode(sb, nodeType, tableName, quantifierId, blockID, indexName);
                                numSiblingsLeft = getNumChildrenForNode(nodeType);
                                if (numSiblingsLeft == 0) {
                                    sb.append(OptGraphicalPlanDialog.OPERATOR_TAG_END);
                                    sb.append(OptGraphicalPlanDialog.OPERATOR_TAG_END);
                                    cntr--;
                                    parentNodes.pop();
                                } else {
                                    cntr++;
                                    parentNodes.peek()._numChildrenLeft--;
                                    parentNodes.push(new ReconstructedTreeNode(orderIdVal, numSiblingsLeft));
                                }
                            }
                        } else {
                            // Default case: the row is a child of the top entry with more children
                            // still to come. Example: a join expecting 2 drops to 1, and the row
                            // is pushed and left open.
                            parentNodes.peek()._numChildrenLeft--;
                            parentNodes.push(new ReconstructedTreeNode(orderIdVal, getNumChildrenForNode(nodeType)));
                            cntr++;
                            outputNode(sb, nodeType, tableName, quantifierId, blockID, indexName);
                        }
                        prevParentIdVal = parentIdVal;
                    }
                    // Closes everything still open, including the SELECT wrapper, so every
                    // OPERATOR_TAG in the document has a matching end tag.
                    while (cntr > 0) {
                        sb.append(OptGraphicalPlanDialog.OPERATOR_TAG_END);
                        cntr--;
                    }
                    sb.append(OptGraphicalPlanDialog.QUERY_TAG_END);
                    sb.append(OptGraphicalPlanDialog.PLAN_TAG_END);
                } catch (SAException sQLAnywhereExc) {
                    readFailure = sQLAnywhereExc;
                    Support.showSAException(sQLAnywhereExc, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
                } finally {
                    query.close();
                }
                // The rebuilt text replaces the missing saved plan, so a parse error later shows
                // up in getSubqueries or the viewer rather than here.
                xmlStringReader = new StringReader(sb.toString());
            }
            return xmlStringReader;
        }

        /**
         * For node types 1 to 43 only; type 0 (scans) uses the other overload. Example: nodeType
         * 43 reads index 42 and produces the UnionAll operator.
         */
        private String populateOperator(int nodeType) {
            String[] operatorDesc = OptGraphicalPlanDialog.OPERATOR_DESCRIPTION_STRINGS[nodeType - 1];
            return MessageText.format(OptGraphicalPlanDialog.OPERATOR_TAG, new Object[]{operatorDesc[0], operatorDesc[1], operatorDesc[2], operatorDesc[3], operatorDesc[4], operatorDesc[5]});
        }

        /**
         * A null table name marks a row that stands for a subplan, so the scan is labelled with
         * its block id. A table without an index gives TableScan, and a table with an index gives
         * IndexScan. The index name appears only in the tooltip text, not in the tag.
         */
        private String populateOperator(String tableName, String blockId, String indexName) {
            String op;
            if (tableName == null) {
                op = MessageText.format(OptGraphicalPlanDialog.OPERATOR_TAG, new Object[]{"Scan", "TableScan", OptGraphicalPlanDialog.FALSE_STRING, "TableScan", "BLOCK ID " + blockId, Support.getString("OPT_GRAPH_DLG_SELECT")});
            } else if (indexName == null) {
                op = MessageText.format(OptGraphicalPlanDialog.OPERATOR_TAG, new Object[]{"Scan", "TableScan", OptGraphicalPlanDialog.FALSE_STRING, "TableScan", tableName, tableName});
            } else {
                op = MessageText.format(OptGraphicalPlanDialog.OPERATOR_TAG, new Object[]{"Scan", "IndexScan", OptGraphicalPlanDialog.FALSE_STRING, "IndexScan", tableName, tableName});
            }
            return op;
        }

        /**
         * The details and the tooltip both go into one details element inside CDATA. The details
         * text sits inside a +2 size font nested in a black font, and the tooltip follows after
         * the inner font closes. TOOLTIP_TAG is not written here.
         */
        private void constructDetailsString(StringBuilder sb, String details, String tooltip) {
            sb.append(OptGraphicalPlanDialog.DETAILS_TAG);
            sb.append(OptGraphicalPlanDialog.DATUM_START);
            sb.append(OptGraphicalPlanDialog.FONT_COLOR_START);
            sb.append(MessageText.format(OptGraphicalPlanDialog.FONT_SIZE_START, new Object[]{2}));
            sb.append(details);
            sb.append(OptGraphicalPlanDialog.FONT_TAG_END);
            sb.append(tooltip);
            sb.append(OptGraphicalPlanDialog.FONT_TAG_END);
            sb.append(OptGraphicalPlanDialog.DATUM_END);
            sb.append(OptGraphicalPlanDialog.DETAILS_TAG_END);
        }

        /**
         * Operator rows use the sixth table column as details and an empty tooltip. Subplan scans
         * get empty details. Table scans put a bold table-name header only in the tooltip,
         * followed by the sequential or index message. Their details become just the short scan
         * label.
         */
        private void outputNode(StringBuilder sb, int nodeType, String tableName, String quantifierId, String blockID, String indexName) {
            String detailsString = null;
            String tooltipString = null;
            if (nodeType > 0) {
                sb.append(populateOperator(nodeType));
                detailsString = OptGraphicalPlanDialog.OPERATOR_DESCRIPTION_STRINGS[nodeType - 1][5];
                tooltipString = "";
            } else {
                sb.append(populateOperator(tableName, blockID, indexName));
                if (tableName == null) {
                    detailsString = "";
                    tooltipString = "";
                } else {
                    // This header is a prefix for the tooltip. The details text is replaced by the
                    // short label just below.
                    detailsString = "<br><strong>\n" + Support.getString("OPT_GRAPH_TABLE_NAME") + tableName + OptGraphicalPlanDialog.STRONG_TAG_END + OptGraphicalPlanDialog.CARRIAGE_RETURN;
                    if (indexName == null) {
                        tooltipString = detailsString + MessageText.format(Support.getString("OPT_SCAN_TABLE_SEQUENTIALLY"), new Object[]{tableName});
                        detailsString = Support.getString("OPT_GRAPH_SEQUENTIAL_SCAN");
                    } else {
                        tooltipString = detailsString + MessageText.format(Support.getString("OPT_SCAN_TABLE_USE_INDEX"), new Object[]{tableName, indexName});
                        detailsString = Support.getString("OPT_GRAPH_INDEX_SCAN");
                    }
                }
            }
            constructDetailsString(sb, detailsString, tooltipString);
        }

        // Scans have no children, join types two, other operators one; type 43 (union) is marked with 10.
        private int getNumChildrenForNode(int nodeType) {
            if (nodeType == 0) {
                return 0;
            }
            // 31 is the last join type and matches LAST_JOIN_TYPE. 10 is a marker, not a real
            // count: ReconstructedTreeNode reads it as a union, and the rebuild loop then relies
            // on the union flag rather than on the count reaching zero.
            if (nodeType > 31) {
                if (nodeType == 43) {
                    return 10;
                }
                return 1;
            }
            return 2;
        }

        /**
         * Opens the help topic for this dialog through the page's dialog support; showOverview is
         * passed through.
         */
        public void showHelp(boolean showOverview) {
            Support.showHelpIndex("HELP_SA_OPT_GRAPHICAL_PLAN_DIALOG", this._dialogSupport, showOverview);
        }

        /**
         * Close becomes the default button, so Enter closes the dialog, and it takes the initial
         * focus.
         */
        public void onInitDialog() {
            super.onInitDialog();
            this._dialogSupport.getJDialog().getRootPane().setDefaultButton(this._closeButton);
            this._closeButton.requestFocusInWindow();
        }

        /**
         * Buttons stay null if construction failed before _init, so listeners are removed only
         * when the help button exists. References are cleared before the superclass releases its
         * own resources.
         */
        public void releaseResources() {
            if (this._helpButton != null) {
                this._helpButton.removeActionListener(this);
                this._closeButton.removeActionListener(this);
            }
            this._planViewer = null;
            this._helpButton = null;
            this._closeButton = null;
            super.releaseResources();
        }

        /**
         * Clicks are told apart by comparing the source with each button reference. Events from
         * any other source are ignored.
         */
        public void actionPerformed(ActionEvent e) {
            Object src = e.getSource();
            if (src == this._helpButton) {
                helpButtonPressed();
            } else if (src == this._closeButton) {
                closeButtonPressed();
            }
        }
    }

    /**
     * The dialog has exactly one page. The array is sized in the super call and filled afterwards.
     * Building the page runs all the database queries on the calling thread, so the plan is loaded
     * before the dialog is shown.
     */
    public OptGraphicalPlanDialog(ProfilingInformationDetails parent, SCDialogSupport dialogSupport, Database database, String sessionId, String loggingSessionId, String joinStrategyId, String blockId) {
        super(dialogSupport, new SCPageController[1]);
        this._parent = parent;
        this._ds = dialogSupport;
        this._pageControllers[0] = new OptGraphicalPlanDialogPage(dialogSupport, database, sessionId, loggingSessionId, joinStrategyId, blockId);
    }
}
