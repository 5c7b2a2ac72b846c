package com.sybase.asa.plugin;

import com.sybase.asa.ASAUtils;
import com.sybase.asa.MessageText;
import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.storedProcedureParameterTable.StoredProcedureParameterTable;
import com.sybase.util.SybLabel;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

/**
 * Single-page modal dialog where the user enters parameter values and gets back the resulting call
 * statement.
 */
class CallProcedureDlg extends DefaultSCPageController {

    /**
     * Shows a dialog for calling a stored procedure.
     * 
     * @param parent The parent window
     * @param conn The connection on which to call the procedure
     * @param owner The owner of the procedure
     * @param name The name of the procedure
     * @return The SQL to execute if the user pressed OK to call the procedure;
     *         null if the user pressed the Cancel button
     */
    static String showDialog(JFrame parent, Connection conn, String owner,
            String name) {
        SCDialogSupport dlg;
        DefaultSCDialogController dlgController;
        CallProcedureDlg ctrl;

        dlg = Support.createDialogSupport(parent);
        ctrl = new CallProcedureDlg(parent, dlg, conn, owner, name);
        dlgController = new DefaultSCDialogController(dlg,
                new SCPageController[] { ctrl }, 0);
        dlg.setDialogController(dlgController);

        dlg.setTitle(new MessageText(Support
                .getString("PROC_CALL_DLG_WINT"), ASAUtils.buildNameWithOwner(
                name, owner)).toString());
        dlg.setModal(true);
        dlg.setResizable(true);
        dlg.setHelpButton(false);

        // render() is true only when the dialog closed with OK, which is when onOk has filled
        // _sql.
        if ( dlg.render() ) return ctrl._sql;
        else return null;
    }

    //
    // Implementation
    //
    private StoredProcedureParameterTable _table = null;

    /**
     * Stays null unless OK was pressed, and showDialog returns it as is.
     */
    private String _sql = null;

    CallProcedureDlg(Component parent, SCDialogSupport dlg, Connection conn,
            String owner, String name) {
        super(dlg, new JPanel()); // provide own panel so BoxLayout can be used
        createUI(conn, owner, name);
    }

    private void createUI(Connection conn, String owner, String name) {
        // get the panel and set a BoxLayout to it
        JPanel pnl = getJPanel();
        pnl.setLayout(new BoxLayout(pnl, BoxLayout.Y_AXIS));
        pnl.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

        // create the param table
        try {
            // On SQLException, _table stays null and the scroll pane below is built empty.
            _table = new StoredProcedureParameterTable(
                    conn, null, owner, name);
            _table.setAlignmentX(Component.LEFT_ALIGNMENT);

            // Binding Enter and Escape to an action name with no action shadows the table's own
            // handling of those keys. They then reach the dialog's default and cancel handling
            // instead.
            InputMap inputMap = _table
                    .getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "none");
            inputMap
                    .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "none");
        }
        catch (SQLException e) {
            // ignored
        }

        // add components
        SybLabel lblEnterValues = new SybLabel(Support
                .getString("PROC_CALL_DLG_ENTER_VALUES"));
        lblEnterValues.setAlignmentX(Component.LEFT_ALIGNMENT);
        lblEnterValues.setLabelFor(_table);
        pnl.add(lblEnterValues);

        pnl.add(Box.createVerticalStrut(4));

        JScrollPane tableSP = new JScrollPane(_table);
        tableSP.setAlignmentX(Component.LEFT_ALIGNMENT);
        pnl.add(tableSP);
    }

    public boolean onOk() {
        // Read at OK time so the statement reflects the values last typed.
        _sql = _table.getCallStatement();
        return true;
    }

    // Releases the resources
    public void releaseResources() {
        _table = null;
        super.releaseResources();
    }
}
