/*
 * Builds a read-only dialog showing what the diagnostic log holds for one SQL statement request,
 * identified by a logging session id and a request id. The outer dialog wraps a single page whose
 * setup runs up to three queries in order: one row of statement, cursor and query details; the
 * request's internal and host variables; and, only when no logged graphical plan exists, a traced
 * plan computed by the server. The results fill a statement tab and, when a text plan was logged,
 * a query tab holding a graphical plan viewer. The page listens to its own help and close buttons
 * until releaseResources detaches it, and pressing close triggers that release.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.asa.planview.AccessPlanViewer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.StringReader;
import java.math.BigDecimal;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
* Dialog showing the logged details of a single SQL statement request.
*/
class SQLStatementDetailsDialog extends SQLAnyBaseDialogController
{

  /**
   * Selects one request of type 2 or 3, with {0} as the logging session id and {1} as the request
   * id. All other tables are left outer joined, so missing connection, statement, cursor or query
   * rows give NULL columns rather than no row. Duration adds the cursor's total fetch time when
   * the request has a cursor: 12 ms of request time plus 30 ms of fetching shows 42, and with no
   * cursor it shows 12. The 22 output columns are read by position in _init, so reordering them
   * here means changing those indexes too.
   */
  private static final String STATEMENT_DETAILS_SQL      = ""
                                                           + "SELECT "
                                                           + "c.cursor_id, "
                                                           + "q.query_id, "
                                                           + "s.statement_id, "
                                                           + "s.signature, "
                                                           + "r.start_time AS start_time, "
                                                           + "IF r.cursor_id IS NULL THEN "
                                                           + "r.duration_ms "
                                                           + "ELSE "
                                                           + "r.duration_ms "
                                                           + "+ c.total_fetch_time_ms "
                                                           + "ENDIF AS duration, "
                                                           + "(SELECT req.start_time "
                                                           + "FROM sa_diagnostic_request req "
                                                           + "WHERE req.logging_session_id = r.logging_session_id "
                                                           + "AND r.cursor_id = req.cursor_id "
                                                           + "AND req.request_type = 4 "
                                                           + ") AS cursor_close_time, "
                                                           + "r.connection_number AS connection_number, "
                                                           + "conn.user_name AS connected_user, "
                                                           + "r.sql_code AS sql_code, "
                                                           + "IF SYS.SYSPROCEDURE.proc_name IS NOT NULL THEN "
                                                           + "SYS.SYSPROCEDURE.proc_name "
                                                           + "ELSE "
                                                           + "IF SYS.SYSTRIGGER.trigger_name IS NOT NULL THEN "
                                                           + "SYS.SYSTRIGGER.trigger_name "
                                                           + "ELSE "
                                                           + "NULL "
                                                           + "ENDIF "
                                                           + "ENDIF AS procedure_or_trigger_name, "
                                                           + "s.line_number AS procedure_or_trigger_line_number, "
                                                           + "IF s.statement_text IS NOT NULL THEN "
                                                           + "s.statement_text "
                                                           + "ELSE "
                                                           + "qstatement.statement_text "
                                                           + "ENDIF AS statement_text, "
                                                           + "c.isolation_level AS isolation_level, "
                                                           + "c.forward_fetches AS forward_fetches, "
                                                           + "c.reverse_fetches AS reverse_fetches, "
                                                           + "c.absolute_fetches AS total_fetches, "
                                                           + "c.first_fetch_time_ms AS first_fetch_time, "
                                                           + "q.used_bypass AS used_optimizer_bypass, "
                                                           + "q.plan_explain AS text_plan, "
                                                           + "q.plan_xml AS graphical_plan_at_build_time, "
                                                           + "c.plan_xml AS graphical_plan_at_completion_time "
                                                           + "FROM sa_diagnostic_request r "
                                                           + "LEFT OUTER JOIN sa_diagnostic_connection conn "
                                                           + "ON conn.logging_session_id = r.logging_session_id "
                                                           + "AND conn.connection_number = r.connection_number "
                                                           + "LEFT OUTER JOIN sa_diagnostic_statement s "
                                                           + "ON r.logging_session_id = s.logging_session_id "
                                                           + "AND r.statement_id = s.statement_id "
                                                           + "LEFT OUTER JOIN SYS.SYSPROCEDURE "
                                                           + "ON SYS.SYSPROCEDURE.object_id = s.database_object "
                                                           + "LEFT OUTER JOIN SYS.SYSTRIGGER "
                                                           + "ON SYS.SYSTRIGGER.object_id = s.database_object "
                                                           + "LEFT OUTER JOIN sa_diagnostic_cursor c "
                                                           + "ON c.logging_session_id = r.logging_session_id "
                                                           + "AND c.cursor_id = r.cursor_id "
                                                           + "LEFT OUTER JOIN sa_diagnostic_query q "
                                                           + "ON q.logging_session_id = r.logging_session_id "
                                                           + "AND r.query_id = q.query_id "
                                                           + "LEFT OUTER JOIN sa_diagnostic_statement qstatement "
                                                           + "ON qstatement.logging_session_id = q.logging_session_id "
                                                           + "AND q.statement_id = qstatement.statement_id "
                                                           + "WHERE r.request_type IN (2,3) "
                                                           + "AND r.logging_session_id = {0} "
                                                           + "AND r.request_id = {1}";
  /**
   * Lists the request's variables in two columns, name and value. Internal variables are matched
   * on the request id, and host variables on the request's cursor id. Host variables have no name,
   * so one is built from the number, giving for example 'hostvariable 3'. UNION ALL keeps
   * duplicate rows, and {0} and {1} are filled exactly as in STATEMENT_DETAILS_SQL.
   */
  private static final String HOST_AND_INTERNAL_VARS_SQL = ""
                                                           + "SELECT "
                                                           + "iv.variable_name AS variable_name_or_number, "
                                                           + "iv.variable_value AS variable_value "
                                                           + "FROM sa_diagnostic_request r "
                                                           + "JOIN sa_diagnostic_internalvariable iv "
                                                           + "ON r.logging_session_id = iv.logging_session_id "
                                                           + "AND r.request_id = iv.request_id "
                                                           + "WHERE r.logging_session_id = {0} "
                                                           + "AND r.request_id = {1} "
                                                           + "UNION ALL "
                                                           + "SELECT "
                                                           + "'hostvariable ' || hv.hostvar_num AS variable_name_or_number, "
                                                           + "hv.hostvar_value AS variable_value "
                                                           + "FROM sa_diagnostic_request r "
                                                           + "JOIN sa_diagnostic_hostvariable hv "
                                                           + "ON r.logging_session_id = hv.logging_session_id "
                                                           + "AND r.cursor_id = hv.cursor_id "
                                                           + "WHERE r.logging_session_id = {0} "
                                                           + "AND r.request_id = {1}";
  /**
   * Asks the server for a plan from the session id and the query id read by the details query. It
   * runs only when neither a completion-time nor a build-time plan was logged.
   */
  private static final String BEST_GUESS_PLAN_SQL        = "" + "SELECT traced_plan( {0}, {1} )";

  /**
   * Label insets with no right gap, so each caption in column 0 sits close to its value in column
   * 1.
   */
  private static final Insets INSETS_LABC                = new Insets(5, 5, 5, 0);

  /**
   * Creates the dialog with exactly one page; the page does all the querying and layout as it is
   * built.
   */
  SQLStatementDetailsDialog(SCDialogSupport dialogSupport, Database db, Long sessionId, BigDecimal requestId)
  {
    super(dialogSupport, new SCPageController[1]);
    // The one-slot array is filled only after super returns, because the page needs the same
    // dialog support object.
    _pageControllers[0] = new SQLStatementDetailsDialogPage(dialogSupport, db, sessionId, requestId);
  }

  /**
   * The dialog's only page. It builds its whole UI from the database at construction time and
   * handles its own help and close buttons.
   */
  static class SQLStatementDetailsDialogPage extends SQLAnyBasePageController implements ActionListener
  {

    /**
     * Created in _init and set to null by releaseResources; actionPerformed compares event sources
     * to these by identity.
     */
    SybButton _helpButton  = null;
    SybButton _closeButton = null;

    /**
     * Private, but the enclosing dialog can still call it because this is a nested class.
     */
    private SQLStatementDetailsDialogPage(SCDialogSupport dialogSupport, Database db, Long sessionId,
        BigDecimal requestId)
    {
      super(dialogSupport);
      // Must run before the listeners are added, because _init is what creates both buttons.
      _init(db, sessionId, requestId);
      _helpButton.addActionListener(this);
      _closeButton.addActionListener(this);
    }

    /**
     * Runs the details query first, so its values are in locals before any label is built. It then
     * lays out the button bar, fills the statement tab (running the variables query in the middle
     * of that tab), and adds the query tab only when a text plan exists. If the details query
     * finds no row or fails, an error is shown and the tabs are still built, with null values.
     */
    private void _init(Database db, Long sessionId, BigDecimal requestId)
    {
      // Every value starts as null so that a missing row or a failed query leaves these fields
      // empty instead of stopping the layout code.
      String statementId = null;
      SQLQuery query = null;
      String queryId = null;
      String startTime = null;
      String duration = null;
      String cursorTime = null;
      String connId = null;
      String user = null;
      String cursorId = null;
      String sqlCode = null;
      String sourceName = null;
      String sourceLine = null;
      String sql = null;
      String signature = null;
      String textPlan = null;
      String isolationLevel = null;
      String forwardFetchCount = null;
      String reverseFetchCount = null;
      String absoluteFetchCount = null;
      String firstFetchTime = null;
      String optimizerBypass = null;
      String buildTimePlan = null;
      String completionTimePlan = null;
      try
      {
        query = db.createQuery();
        // Ids go into the SQL as text through MessageText.format, filling placeholders {0} and
        // {1}.
        query.open(MessageText.format(STATEMENT_DETAILS_SQL, new Object[] { sessionId.toString(),
            requestId.toString() }));
        // At most one row is read; any further rows are ignored.
        if (query.next())
        {
          cursorId = query.getString(1);
          queryId = query.getString(2);
          statementId = query.getString(3);
          signature = query.getString(4);
          startTime = query.getString(5);
          duration = query.getString(6);
          cursorTime = query.getString(7);
          connId = query.getString(8);
          user = query.getString(9);
          sqlCode = query.getString(10);
          // A missing SQL code is shown as 0.
          if (sqlCode == null || sqlCode.length() == 0)
          {
            sqlCode = "0";
          }
          sourceName = query.getString(11);
          sourceLine = query.getString(12);
          sql = query.getString(13);

          isolationLevel = query.getString(14);
          forwardFetchCount = query.getString(15);
          reverseFetchCount = query.getString(16);
          absoluteFetchCount = query.getString(17);
          firstFetchTime = query.getString(18);
          // The bypass flag is tested for the character '1' and turned into a localized Yes or No;
          // any other value, or NULL, shows No.
          if (query.isThisChar(19, '1'))
          {
            optimizerBypass = Support.getString("LABL_YES");
          }
          else
          {
            optimizerBypass = Support.getString("LABL_NO");
          }
          textPlan = query.getString(20);
          buildTimePlan = query.getString(21);
          completionTimePlan = query.getString(22);
        }
        else
        {
          // No row for this session and request: the user is told, and the dialog still opens with
          // empty values.
          Support.showError(getJDialog(), Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
        }
      }
      catch (SAException e)
      {
        Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
      }
      finally
      {
        // Closed here so the same variable can be reused for the variables query and, later, the
        // plan query.
        query.close();
      }

      // Create the tabbed pane
      JTabbedPane tabbedPane = new JTabbedPane(SwingConstants.BOTTOM);
      // The tabbed pane takes row 0 and all extra space; the button bar sits in row 1 below it.
      _panel.add(tabbedPane, 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
          SQLAnyPanelConstants.INSETS_NONE, 0, 0);

      // Create the help and close buttons
      _helpButton = new SybButton(Support.getString("BTTN_HELP"));
      _closeButton = new SybButton(Support.getString("BTTN_CLOSE"));

      // Make sure the dialog buttons are the same width and add them to the
      // bottom of the main
      // panel
      DialogUtils.makeComponentsSameWidth(new SybButton[] { _helpButton, _closeButton });
      // Help sits in column 1 and Close in column 2, and the bar is anchored EAST, so both buttons
      // line up on the right.
      SQLAnyGridBagPanel buttonPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
      buttonPanel.add(_helpButton, 1, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS, 0, 0);
      buttonPanel.add(_closeButton, 2, 0, 0, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(buttonPanel, 0, 1, 0, 0, 1.0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS_NONE, 0, 0);

      // First tab has general information about the SQL statement, but no plan
      // information.
      SQLAnyGridBagPanel sqlStatementInfoPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
      sqlStatementInfoPanel.add(new SybLabel(Support.getString("LABC_REQUEST_ID")), 0, 0, 1, 1, 0, 0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
      // The request id comes from the caller, not the query, so it is shown even when the details
      // query returns no row.
      sqlStatementInfoPanel.add(new SybLabel(requestId.toString()), 1, 0, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      SybLabel req = new SybLabel(Support.getString("LABC_SQL_STATEMENT"));
      sqlStatementInfoPanel.add(req, 0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
          INSETS_LABC, 0, 0);
      JScrollPane scroll = new JScrollPane();
      SCEditor sqlEditor = new SCEditor();
      // The WSQL parser gives the statement text SQL syntax highlighting; the plan editor further
      // down does not get one.
      sqlEditor.setEditorType(WsqlParser.getInstance());
      sqlEditor.setEditable(false);
      sqlEditor.setLineWrap(true);
      sqlEditor.setWrapStyleWord(true);
      // sql is the statement's own text, or else the text of the statement the query came from, as
      // chosen in STATEMENT_DETAILS_SQL; it can be null.
      sqlEditor.setText(sql);
      scroll.getViewport().add(sqlEditor);
      scroll.setPreferredSize(new Dimension(400, 130));
      req.setLabelFor(sqlEditor);
      sqlStatementInfoPanel.add(scroll, 1, 1, 0, 1, 1.0, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
          SQLAnyPanelConstants.INSETS, 0, 0);
      try
      {
        // A fresh query object, since the earlier one was closed in the first finally block.
        query = db.createQuery();
        query.open(MessageText.format(HOST_AND_INTERNAL_VARS_SQL, new Object[] { sessionId.toString(),
            requestId.toString() }));
        // Row 2 of the grid, with its caption and table, is added only when at least one variable
        // exists; otherwise the row stays empty and takes no space.
        if (query.next())
        {
          SybLabel req2 = new SybLabel(Support.getString("LABC_SQL_STMT_HOST_INT_VARS"));
          sqlStatementInfoPanel.add(req2, 0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
              INSETS_LABC, 0, 0);
          SQLAnyTableColumnInfo[] var_columns = { new SQLAnyTableColumnInfo(Support.getString("TBLH_HOST_INT_VAR"),
              Support.getString("TBLH_HOST_INT_VAR_TTIP")),
              new SQLAnyTableColumnInfo(Support.getString("TBLH_VALUE"), Support.getString("TBLH_VALUE_TTIP")), };
          SQLAnyTable var_table = new SQLAnyTable(var_columns);
          req2.setLabelFor(var_table);
          var_table.getScrollPane().setPreferredSize(new Dimension(200, 100));
          sqlStatementInfoPanel.add(var_table.getScrollPane(), 1, 2, 0, 1, 1.0, 0.5, GridBagConstraints.NORTHWEST,
              GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
          // This row has already been read by the query.next() that tested for rows, so it is
          // added before the loop reads the rest.
          var_table.addRow(new Object[] { query.getString(1), query.getString(2) });
          while (query.next())
          {
            var_table.addRow(new Object[] { query.getString(1), query.getString(2) });
          }
          // Both columns are sized to fit their contents once all rows have been added.
          var_table.setColumnWidthToFit(0);
          var_table.setColumnWidthToFit(1);
        }
      }
      catch (SAException e)
      {
        Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
      }
      finally
      {
        query.close();
      }
      // Rows 3 to 10 continue below the SQL text (row 1) and the optional variables (row 2);
      // values are null and the labels blank if the details query returned nothing.
      sqlStatementInfoPanel.add(new SybLabel(Support.getString("LABC_START_TIME")), 0, 3, 1, 1, 0, 0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
      sqlStatementInfoPanel.add(new SybLabel(startTime), 1, 3, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      sqlStatementInfoPanel.add(new SybLabel(Support.getString("LABC_DURATION")), 0, 4, 1, 1, 0, 0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
      sqlStatementInfoPanel.add(new SybLabel(duration), 1, 4, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      // Cursor close time comes from a type 4 request on the same cursor, so it is empty when
      // there was no cursor or no such request, and then row 5 is left out.
      if (cursorTime != null && cursorTime.length() > 0)
      {
        sqlStatementInfoPanel.add(new SybLabel(Support.getString("LABC_CURSOR_CLOSE_TIME")), 0, 5, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
        sqlStatementInfoPanel.add(new SybLabel(cursorTime), 1, 5, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      }
      sqlStatementInfoPanel.add(new SybLabel(Support.getString("LABC_CONNECTION_ID")), 0, 6, 1, 1, 0, 0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
      sqlStatementInfoPanel.add(new SybLabel(connId), 1, 6, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      sqlStatementInfoPanel.add(new SybLabel(Support.getString("LABC_USER")), 0, 7, 1, 1, 0, 0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
      sqlStatementInfoPanel.add(new SybLabel(user), 1, 7, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      sqlStatementInfoPanel.add(new SybLabel(Support.getString("LABC_SQL_ERROR_CODE")), 0, 8, 1, 1, 0, 0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
      sqlStatementInfoPanel.add(new SybLabel(sqlCode), 1, 8, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      // Procedure or trigger name and line number (rows 9 and 10) are shown only when the
      // statement came from a procedure or trigger; the procedure name is preferred when both are
      // set.
      if (sourceName != null && sourceName.length() > 0)
      {
        sqlStatementInfoPanel.add(new SybLabel(Support.getString("LABC_PROCEDURE_OR_TRIGGER")), 0, 9, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
        sqlStatementInfoPanel.add(new SybLabel(sourceName), 1, 9, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        sqlStatementInfoPanel.add(new SybLabel(Support.getString("LABC_PROCEDURE_OR_TRIGGER_LINE")), 0, 10, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
        // The last row of the tab uses a WEST anchor and zero weight, unlike the rows above it.
        sqlStatementInfoPanel.add(new SybLabel(sourceLine), 1, 10, 0, 0, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      }
      // The statement tab is always added, whether or not any data was found.
      tabbedPane.add(Support.getString("TABP_SQL_STATEMENT_INFO"), sqlStatementInfoPanel);

      // Add the statement/query information.
      if (textPlan != null && textPlan.length() > 0)
      {
        // The whole query tab depends on a non-empty text plan; with none, the dialog has only the
        // statement tab.
        SQLAnyGridBagPanel queryInfoPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
        // The isolation level and fetch counts come from the cursor row, so they are skipped
        // together when the isolation level is empty, which happens when the request had no
        // cursor. Rows 0 to 4 then stay empty.
        if (isolationLevel != null && isolationLevel.length() > 0)
        {
          queryInfoPanel.add(new SybLabel(Support.getString("LABC_ISOLATION_LEVEL")), 0, 0, 1, 1, 0, 0,
              GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
          queryInfoPanel.add(new SybLabel(isolationLevel), 1, 0, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
              GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
          queryInfoPanel.add(new SybLabel(Support.getString("LABC_FORWARD_FETCHES")), 0, 1, 1, 1, 0, 0,
              GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
          queryInfoPanel.add(new SybLabel(forwardFetchCount), 1, 1, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
              GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
          queryInfoPanel.add(new SybLabel(Support.getString("LABC_REVERSE_FETCHES")), 0, 2, 1, 1, 0, 0,
              GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
          queryInfoPanel.add(new SybLabel(reverseFetchCount), 1, 2, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
              GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
          queryInfoPanel.add(new SybLabel(Support.getString("LABC_ABSOLUTE_FETCHES")), 0, 3, 1, 1, 0, 0,
              GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
          queryInfoPanel.add(new SybLabel(absoluteFetchCount), 1, 3, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
              GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
          queryInfoPanel.add(new SybLabel(Support.getString("LABC_FIRST_FETCH_TIME")), 0, 4, 1, 1, 0, 0,
              GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
          queryInfoPanel.add(new SybLabel(firstFetchTime), 1, 4, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
              GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        }
        // Always shown in this tab; it reads No if the flag was not '1'.
        queryInfoPanel.add(new SybLabel(Support.getString("LABC_USED_OPTIMIZER_BYPASS")), 0, 5, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC, 0, 0);
        queryInfoPanel.add(new SybLabel(optimizerBypass), 1, 5, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        SybLabel req3 = new SybLabel(Support.getString("LABC_SQL_STMT_TEXT_PLAN"));
        queryInfoPanel.add(req3, 0, 6, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC,
            0, 0);
        JScrollPane scroll2 = new JScrollPane();
        SCEditor sqlEditor2 = new SCEditor();
        // Read-only, wrapped, and given no SQL parser, since it holds a text plan and not a SQL
        // statement.
        sqlEditor2.setEditable(false);
        sqlEditor2.setLineWrap(true);
        sqlEditor2.setWrapStyleWord(true);
        sqlEditor2.setText(textPlan);
        scroll2.getViewport().add(sqlEditor2);
        scroll2.setPreferredSize(new Dimension(400, 100));
        req3.setLabelFor(sqlEditor2);
        queryInfoPanel.add(scroll2, 1, 6, 0, 1, 1.0, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS, 0, 0);
        // The caption is left blank here and set below once it is known which plan source is used.
        SybLabel req4 = new SybLabel();
        queryInfoPanel.add(req4, 0, 7, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_LABC,
            0, 0);
        // Created with null for everything but the parent dialog; the plan is supplied afterwards
        // through setPlan.
        AccessPlanViewer planviewer = new AccessPlanViewer(getJDialog(), null, null, null);
        queryInfoPanel.add(planviewer, 1, 7, 0, 0, 1.0, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS, 0, 0);
        // Plan choice in order: the completion-time plan, then the build-time plan, then the
        // server's traced plan. The first one that is non-null and non-empty wins.
        if (completionTimePlan != null && completionTimePlan.length() > 0)
        {
          req4.setText(Support.getString("LABC_SQL_STMT_PLAN_EXEC"));
          planviewer.setPlan(new StringReader(completionTimePlan));
        }
        else if (buildTimePlan != null && buildTimePlan.length() > 0)
        {
          req4.setText(Support.getString("LABC_SQL_STMT_PLAN_BUILD"));
          planviewer.setPlan(new StringReader(buildTimePlan));
        }
        else
        {
          // No logged plan is available, so ask the server for its best guess.
          req4.setText(Support.getString("LABC_SQL_STMT_PLAN_BEST_GUESS"));
          try
          {
            query = db.createQuery();
            // The query id goes in as read from the details row and is not checked for null.
            query.open(MessageText.format(BEST_GUESS_PLAN_SQL, new Object[] { sessionId.toString(), queryId }));
            if (query.next())
            {
              // Only the first column of the first row is used. If the query fails, the
              // SAException is swallowed, the viewer gets no plan, and the caption still reads
              // best guess.
              planviewer.setPlan(new StringReader(query.getString(1)));
            }
          }
          catch (SAException e)
          {
          }
          finally
          {
            query.close();
          }
        }
        // Set after the branches, so the caption points to the viewer whichever plan was loaded.
        req4.setLabelFor(planviewer);
        planviewer.setPreferredSize(new Dimension(300, 200));
        tabbedPane.add(Support.getString("TABP_QUERY_INFO"), queryInfoPanel);
      }

      // A fixed preferred size for the page, set after all content has been added.
      _panel.setPreferredSize(new Dimension(1024, 768));
    }

    private void helpButtonPressed()
    {
      // Opens help modally.
      showHelp(true);
    }

    /******************************************************************************************************************
     * Close button pressed.
     */
    private void closeButtonPressed()
    {
      // Dispose of the dialog.
      _dialogSupport.closeDialog(true);
      // Runs after the dialog closes, so the listeners and button references are dropped only once
      // the dialog is gone.
      _dialogSupport.releaseResources();
    }

    public void showHelp(boolean isModal)
    {
      // Also serves as the public help entry point, so callers choose whether help is modal.
      Support.showHelpIndex("HELP_SA_SQL_STATEMENT_DLG", _dialogSupport, isModal);
    }

    @Override
    public void onInitDialog()
    {
      super.onInitDialog();
      // Makes Enter trigger Close, and gives Close the focus once the dialog is shown.
      _dialogSupport.getJDialog().getRootPane().setDefaultButton(_closeButton);
      _closeButton.requestFocusInWindow();
    }

    @Override
    public void releaseResources()
    {
      // Remove action listeners
      _helpButton.removeActionListener(this);
      // Detaches this page from both buttons before they are set to null, so the buttons hold no
      // reference back to it.
      _closeButton.removeActionListener(this);

      // Release all references to allow garbage collection
      _helpButton = null;
      // After this, actionPerformed no longer matches either button, so late events do nothing.
      _closeButton = null;

      // The superclass release runs last, after this class has cleared its own state.
      super.releaseResources();
    }

    public void actionPerformed(ActionEvent e)
    {

      // Buttons are told apart by reference; events from any other source are ignored.
      Object eventSource = e.getSource();

      // Help button?
      if (eventSource == _helpButton)
      {
        helpButtonPressed();
      }

      // Close button?
      else if (eventSource == _closeButton)
      {
        closeButtonPressed();
      }
    }
  }

}
