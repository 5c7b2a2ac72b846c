/*
 * Shows a modal, resizable dialog that lists the rewrite steps recorded for one query in one
 * logging session. showDialog creates the dialog support and installs a controller with a single
 * page. That page runs one query against sa_diagnostic_optrewrite and fills a three-column table
 * with the step order, a localized rule label and the statement text after the rewrite. It then
 * lays out its own Help and Close buttons. The page is the action listener for both buttons, and
 * Close also releases the dialog's resources.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptRewriteListDialog extends SQLAnyBaseDialogController {
    /**
     * MessageText.format puts the session id in {0} and the query id in {1}. _init reads the three
     * selected columns by position (1 = function_id, 2 = order_id, 3 = after_text), so their order
     * here must match those getInt/getString indexes.
     */
    private static final String REWRITE_SQL = "SELECT re.function_id, re.order_id, re.after_text " +
        "FROM dbo.sa_diagnostic_optrewrite re " +
        "WHERE re.logging_session_id = {0} AND re.query_id = {1} ORDER BY re.order_id";

    /**
     * The controller is attached before the title and options are set and before render() shows
     * the dialog. Standard buttons are turned off because the page adds its own Help and Close
     * buttons.
     */
    static void showDialog(Window owner, Database database, String query_id, String session_id) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        dialogSupport.setDialogController(new OptRewriteListDialog(dialogSupport, database, query_id, session_id));
        // The query id is formatted into the localized title string as its first argument.
        dialogSupport.setTitle(MessageText.format(Support.getString("WINT_OPT_QUERY_REWRITE"), new Object[] { query_id }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);
        dialogSupport.render();
    }
    
    /**
     * The superclass receives a one-slot page array whose slot is still empty; the page is stored
     * in _pageControllers[0] only after super() returns.
     */
    private OptRewriteListDialog(SCDialogSupport dialogSupport, Database database, String query_id, String session_id) {
        super(dialogSupport, new SCPageController[1]);
        _pageControllers[0] = new OptRewriteListDialogPage(dialogSupport, database, query_id, session_id);
    }

    /**
     * The single page of the dialog. It owns the results table and both buttons, and it handles
     * their clicks itself.
     */
    static class OptRewriteListDialogPage extends SQLAnyBasePageController implements ActionListener {
        SybButton _helpButton = null;
        SybButton _closeButton = null;
        SQLAnyTable _rewritesTable = null;
        
        private OptRewriteListDialogPage(SCDialogSupport dialogSupport, Database database, 
                                         String query_id, String session_id) {
            super(dialogSupport);
            
            // _init must run first: it creates _helpButton and _closeButton, and the listener
            // registration below would otherwise hit null fields.
            _init(database, query_id, session_id);

            _helpButton.addActionListener(this);
            _closeButton.addActionListener(this);
        }
        
        private void _init(Database database, String query_id, String session_id) {
            SQLQuery query = null;
                        
            // The column headers are given in the same order as the values in each addRow call
            // below: order, rule label, statement text.
            _rewritesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_OPT_REWRITE_ORDER"),
                                                  Support.getString("TBLH_OPT_REWRITE_ORDER_TTIP")),
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_OPT_REWRITE_FUNCTION"),
                                                  Support.getString("TBLH_OPT_REWRITE_FUNCTION_TTIP")),
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_OPT_REWRITE_STMT_TEXT"),
                                                  Support.getString("TBLH_OPT_REWRITE_STMT_TEXT_TTIP"))
                        });
           
            try {
                // query stays null if createQuery throws, and the finally block checks for that
                // before closing.
                query = database.createQuery();
                String sql = MessageText.format(REWRITE_SQL,
                                                 new Object[] { session_id, query_id });
                query.open(sql);
                while (query.next()) {
                    int function_id = query.getInt(1);
                    String rule = null;
                    
                    // Turns the numeric function_id from column 1 into a localized label. Ids 1
                    // through 12 each have their own string, and any other value (0, negative or
                    // above 12) gets the wrong-rule label. For example, a row with function_id 5
                    // shows the flatten-view label.
                    switch (function_id)
                    {
                        case 1:
                            rule = Support.getString("SUBT_OPT_REWRITE_FUNC_PUSHDOWN");
                            break;
                        case 2:
                            rule = Support.getString("SUBT_OPT_REWRITE_FUNC_JOIN_CONVERSION");
                            break;
                        case 3:
                            rule = Support.getString("SUBT_OPT_REWRITE_FUNC_DISTINCT_ELIMINATION");
                            break;
                        case 4:
                            rule = Support.getString("SUBT_OPT_REWRITE_FUNC_DUP_NAME_ELIMINATION");
                            break;
                        case 5:
                            rule = Support.getString("SUBT_OPT_REWRITE_FUNC_FLATTEN_VIEW");
                            break;
                        case 6:
                            rule = Support.getString("SUBT_OPT_REWRITE_FUNC_GENERATE_INFERED_PREDICATES");
                            break;
                        case 7:
                            rule = Support.getString("SUBT_OPT_REWRITE_FUNC_JOIN_ELIMITAION");
                            break;
                        case 8:
                            rule = Support.getString("SUBT_OPT_REWRITE_FUNC_PREDICATE_NORMALIZATION");
                            break;
                        case 9:
                            rule = Support.getString("SUBT_OPT_REWRITE_FUNC_SUBQUERY_SUBQUERY_COMPARES_NORM");
                            break;
                        case 10:
                            rule = Support.getString("SUBT_OPT_REWRITE_FUNC_PRIMARY_KEY_JOIN_ELIMINATION");
                            break;
                        case 11:
                            rule = Support.getString("SUBT_OPT_REWRITE_FUNC_TSQL_OUTER_JOIN_CONVERSION");
                            break;
                        case 12:
                            rule = Support.getString("SUBT_OPT_REWRITE_FUNC_XML_REWRITING");
                            break;
                        default:
                            rule = Support.getString("SUBT_OPT_REWRITE_FUNC_WRONG_RULE");
                            break;
                        
                    }       
                    // order_id (column 2) goes first and after_text (column 3) last. The raw
                    // function_id is shown only through its label.
                    _rewritesTable.addRow(new Object[] {query.getString(2),
                                                        rule,
                                                        query.getString(3)});
                }
            } catch (SAException e) {
                // A failed query shows an error, but the dialog is still built; the table keeps
                // any rows added before the failure.
                Support.showSAException(e,
                        Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
            } finally {
                if (query != null) {
                    query.close();
                }
            }
            
            // Widths are fitted after all rows are added, so the fit takes the loaded data into
            // account.
            _rewritesTable.setColumnWidthToFit(0);
            _rewritesTable.setColumnWidthToFit(1);
            _rewritesTable.setColumnWidthToFit(2);
            // This sets the scroll pane's preferred size to 700 by 500. In the layout below it
            // gets weight 1.0 in both directions but fills horizontally only.
            _rewritesTable.getScrollPane().setPreferredSize(new Dimension(700, 500));
            // The table sits at grid row 0, spanning the full width of the page panel.
            _panel.add(_rewritesTable.getScrollPane(), 0, 0, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _helpButton = new SybButton(Support.getString("BTTN_HELP"));
            _closeButton = new SybButton(Support.getString("BTTN_CLOSE"));

            // Both buttons get the same width, so Help and Close line up regardless of label
            // length.
            DialogUtils.makeComponentsSameWidth(new SybButton[] { _helpButton, _closeButton });

            SQLAnyGridBagPanel gridbag = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            // Help is placed at column 1 and Close at column 2 of the button panel, which puts
            // Close to the right of Help.
            gridbag.add(_helpButton, 1, 0, 1, GridBagConstraints.REMAINDER, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            gridbag.add(_closeButton, 2, 0, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // The button panel goes in row 1 and is anchored east without stretching, so the
            // buttons stay at the right edge.
            _panel.add(gridbag, 0, 1, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }
        
        private void helpButtonPressed() {
            this.showHelp(true);
        }

        /**
         * The dialog is closed before resources are released, and releaseResources on the support
         * object ends up detaching this page's listeners and fields.
         */
        private void closeButtonPressed() {
            _dialogSupport.closeDialog(true);
            // Done with our dialog, release resources.
            _dialogSupport.releaseResources();
        }

        /**
         * The dialog is shown with a fixed help topic id, either modally or not, as the caller
         * requests.
         */
        public void showHelp(boolean modal) {
            // Show help when on the dialog.
            Support.showHelpIndex("HELP_SA_BLOCKED_CONN_DLG", _dialogSupport,
                modal);
        }

        /**
         * Making Close the default button lets Enter close the dialog, and the focus request puts
         * the keyboard on Close when the dialog opens.
         */
        public void onInitDialog() {
            super.onInitDialog();
            _dialogSupport.getJDialog().getRootPane().setDefaultButton(
                _closeButton);
            _closeButton.requestFocusInWindow();
        }

        /**
         * Listeners are removed before the button fields are set to null, because
         * removeActionListener needs the live button objects.
         */
        public void releaseResources() {
            _helpButton.removeActionListener(this);
            _closeButton.removeActionListener(this);

            _rewritesTable = null;
            _helpButton = null;
            _closeButton = null;

            super.releaseResources();
        }

        /**
         * The event source is matched by identity against the two button fields; any other source
         * is ignored.
         */
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();

            if (source == _helpButton) {
                this.helpButtonPressed();
            } else if (source == _closeButton) {
                this.closeButtonPressed();
            }
        }
    }
}
