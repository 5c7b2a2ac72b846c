/*
 * Shows, in a modeless and resizable dialog, everything the diagnostic connection table holds for
 * one connection number: each column of each matching row becomes one name and value row of a
 * two-column table. showDialog builds the dialog support and installs a controller whose only page
 * runs the query in its own constructor, so the table is filled before the dialog is rendered. The
 * page's Close button closes the dialog and then releases the dialog support. The query is
 * narrowed to one logging session only when a session id is given.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.SybButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Modeless dialog showing what the tracing database logged about one connection: each column of
 * its sa_diagnostic_connection row as a name and value pair.
 */
class BlockedConnectionDetailsDialog extends SQLAnyBaseDialogController
{
  /**
   * The logged rows of one connection number, of one logging session when a session is given.
   */
  static final String CONNECTION_DETAILS_SQL  = "SELECT * FROM dbo.sa_diagnostic_connection WHERE connection_number = ?";
  /**
   * Appended only when a session id is given; its placeholder then becomes parameter 2.
   */
  static final String SESSION_CONDITION_SQL   = " AND logging_session_id = ?";

  /**
   * Shows the dialog for the connection. loggingSessionId may be null; the rows of every
   * session are then shown.
   */
  static void showDialog(Window parent, Database db, Long connId, String loggingSessionId)
  {
    SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
    dialogSupport.setDialogController(new BlockedConnectionDetailsDialog(dialogSupport, db, connId, loggingSessionId));
    dialogSupport.setTitle(Support.getString("WINT_BLOCKED_CONNECTION_DETAILS"));
    dialogSupport.setResizable(true);
    // No standard buttons are shown, so the page adds its own Close button.
    dialogSupport.setStandardButtons(false);
    dialogSupport.setModal(false);
    dialogSupport.render();
  }

  private BlockedConnectionDetailsDialog(SCDialogSupport dialogSupport, Database db, Long connId,
      String loggingSessionId)
  {
    // The one-slot page array is filled right after the super call, through _pageControllers.
    super(dialogSupport, new SCPageController[1]);
    _pageControllers[0] = new BlockedConnectionDetailsDialogPage(dialogSupport, db, connId, loggingSessionId);
  }

  private static class BlockedConnectionDetailsDialogPage extends SQLAnyBasePageController implements ActionListener
  {
    private SQLAnyTable _detailsTable;
    private SybButton   _closeButton;

    private BlockedConnectionDetailsDialogPage(SCDialogSupport dialogSupport, Database db, Long connId,
        String loggingSessionId)
    {
      super(dialogSupport);

      // Only two columns: every column of every result row becomes one table row here.
      _detailsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
          new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), null),
          new SQLAnyTableColumnInfo(Support.getString("TBLH_VALUE"), null) });
      _detailsTable.getScrollPane().setPreferredSize(new Dimension(400, 300));
      // A width of 0 spans the rest of the row; both weights of 1.0 give the table all extra space
      // when the dialog is resized.
      _panel.add(_detailsTable.getScrollPane(), 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
          GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

      _closeButton = new SybButton(Support.getString("BTTN_CLOSE"));
      _closeButton.addActionListener(this);
      SQLAnyGridBagPanel buttonPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
      buttonPanel.add(_closeButton, 0, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS_NONE, 0, 0);
      // Row 1 takes no vertical weight, so the Close button stays at the bottom right while the
      // table grows.
      _panel.add(buttonPanel, 0, 1, 0, 1, 1.0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS_NONE, 0, 0);

      // Runs before render, so the dialog opens with its rows already loaded.
      _init(db, connId, loggingSessionId);
    }

    /**
     * A failed query is shown as an error; the dialog then stays empty.
     */
    private void _init(Database db, Long connId, String loggingSessionId)
    {
      // With a session id the text ends in "connection_number = ? AND logging_session_id = ?";
      // without one, only parameter 1 exists.
      String sql = CONNECTION_DETAILS_SQL + (loggingSessionId != null ? SESSION_CONDITION_SQL : "");
      try {
        PreparedStatement stmt = db.getConnection().prepareStatement(sql);
        try {
          // connId must not be null: longValue is called on it.
          stmt.setLong(1, connId.longValue());
          if (loggingSessionId != null) {
            // The session id arrives as text; it is trimmed before parsing, so " 12 " binds 12.
            stmt.setLong(2, Long.parseLong(loggingSessionId.trim()));
          }
          ResultSet rs = stmt.executeQuery();
          ResultSetMetaData md = rs.getMetaData();
          while (rs.next()) {
            for (int i = 1; i <= md.getColumnCount(); i++) {
              // Rows are added column by column; two logged rows of 20 columns give 40 table rows,
              // the second row's columns following the first's. The label is used, which may
              // differ from the column name.
              _detailsTable.addRow(new Object[] { md.getColumnLabel(i), rs.getString(i) });
            }
          }
          rs.close();
        } finally {
          // Closed in finally, so the statement is released even when the query or reading fails.
          stmt.close();
        }
      } catch (SQLException e) {
        // Catches an SQLException from any step, preparing the statement through reading the rows.
        Support.showError(getJDialog(), Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
      }
    }

    @Override
    public void releaseResources()
    {
      // The listener is removed and the fields cleared so the page keeps no references once
      // released.
      _closeButton.removeActionListener(this);
      _closeButton = null;
      _detailsTable = null;
      super.releaseResources();
    }

    public void actionPerformed(ActionEvent e)
    {
      if (e.getSource() == _closeButton) {
        _dialogSupport.closeDialog(true);
        // Closing comes first; releasing the support afterwards also reaches this page's
        // releaseResources.
        _dialogSupport.releaseResources();
      }
    }
  }
}
