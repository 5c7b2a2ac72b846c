/*
 * Creates a copy of an existing column in a table under a new name, through a modal dialog with
 * one page and standard OK and Cancel buttons. showDialog builds the controller, which stores the
 * column and table business objects and their model objects before building the page. The page
 * shows the original name and a suggested copy name, and keeps OK enabled only for a non-blank
 * name. On deploy it duplicates, renames and creates the column, then refreshes the table. A
 * SQLAnyException while building is reported to the user, and showDialog then returns false.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Column;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Duplicate Column Dialog Controller.
**/
class ColumnDuplicateDialog extends SQLAnyBaseDialogController {

    /**
     * Displays the Duplicate Column dialog.
    **/
    static boolean showDialog(Window parent, ColumnBO columnBO,
            TableBO tableBO) {

        // Construction can throw SQLAnyException from the page's _init; that case is shown through
        // Support.handleSQLAnyException and falls through to false instead of opening the dialog.
        try {

            SCDialogSupport dialogSupport = Support.createDialogSupport(
                    parent);
            ColumnDuplicateDialog dialog = new ColumnDuplicateDialog(
                    dialogSupport, columnBO, tableBO);
            dialogSupport.setDialogController(dialog);
            dialogSupport.setTitle(Support.getString("COLUMN_DUP_DLG_WINT"));

            dialogSupport.setResizable(true);
            dialogSupport.setStandardButtons(true);
            // Standard buttons supply OK and Cancel; only the help button is turned off.
            dialogSupport.setHelpButton(false);
            dialogSupport.setModal(true);

            return dialogSupport.render();
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(parent, e);
        }

        return false;
    }

    /**
     * The business objects supply the icon, copy-name generation and refresh; the model objects
     * are the column being copied and the table it is created in.
     */
    private ColumnBO _columnBO;
    private Column _column;
    private TableBO _tableBO;
    private Table _table;

    private ColumnDuplicateDialog(SCDialogSupport dialogSupport,
            ColumnBO columnBO, TableBO tableBO) throws SQLAnyException {

        super(dialogSupport, new SCPageController[1]);

        // These are assigned before the page is built because the page's _init reads _column,
        // _columnBO and _tableBO.
        _columnBO = columnBO;
        _column = columnBO.getColumn();
        _tableBO = tableBO;
        _table = tableBO.getTable();

        // UI Pages
        _pageControllers[0] = new ColumnDuplicateDialogPage(dialogSupport);
    }

    public void releaseResources() {
        _columnBO = null;
        _column = null;
        _tableBO = null;
        _table = null;

        super.releaseResources();
    }

    private class ColumnDuplicateDialogPage extends SQLAnyBasePageController
            implements DocumentListener {

        private SybLabel columnIconLabel;
        private SQLAnyGroupBoxGridBagPanel originalPanel;
        private SybLabel originalNameTextLabel;
        private SybLabel originalNameLabel;
        private SQLAnyGroupBoxGridBagPanel copyPanel;
        private SybLabel copyNameTextLabel;
        private SQLAnyTextField copyNameTextField;

        private ColumnDuplicateDialogPage(SCDialogSupport dialogSupport)
                throws SQLAnyException {

            super(dialogSupport);

            columnIconLabel = new SybLabel();
            // The icon sits in column 0 and the original and copy group boxes are stacked in
            // column 1. The glue on row 2 takes all the extra height, so the boxes stay at the
            // top.
            _panel.add(columnIconLabel, 0, 0, 1, 1, 0.0f, 0.0f,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            originalPanel = new SQLAnyGroupBoxGridBagPanel(
                    Support.getString("TPNL_ORIGINAL"));

            originalNameTextLabel = new SybLabel(
                    Support.getString("LABC_NAME"));
            originalNameLabel = new SybLabel();
            originalPanel.add(originalNameTextLabel, 0, 0, 1, 1, 0.0f, 0.0f,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            originalPanel.add(originalNameLabel, 1, 0, 1, 1, 0.0f, 0.0f,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // Horizontal glue takes up extra width so the original name stays left-aligned in its
            // box.
            originalPanel.add(Box.createGlue(), 2, 0, 1, 1, 1.0f, 0.0f,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(originalPanel, 1, 0, 1, 1, 1.0f, 0.0f,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            copyPanel = new SQLAnyGroupBoxGridBagPanel(
                    Support.getString("TPNL_COPY"));

            copyNameTextField = new SQLAnyTextField();
            copyNameTextField.setPreferredWidth(200);
            copyNameTextLabel = new SybLabel(
                    Support.getString("COLUMN_DUP_DLG_LBCM_NAME"));
            copyNameTextLabel.setLabelFor(copyNameTextField);
            copyPanel.add(copyNameTextLabel, 0, 0, 1, 1, 0.0f, 0.0f,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            copyPanel.add(copyNameTextField, 1, 0, 1, 1, 1.0f, 0.0f,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _panel.add(copyPanel, 1, 1, 1, 1, 1.0f, 0.0f,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(Box.createGlue(), 0, 2, 1, 1, 0.0f, 1.0f,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() throws SQLAnyException {

            String name = _column.getName();

            columnIconLabel.setIcon(_columnBO.getLargeImage());
            originalNameLabel.setText(name);

            // Initialize duplicate copy name.
            copyNameTextField.setText(_tableBO.generateCopyName(
                    1, name, Support.getString(
                    "SUBT_COPY_SUFFIX")));

            // The listener is attached after the suggested name is set, so setting it fires no
            // document event; each later edit calls enableComponents.
            copyNameTextField.getDocument().addDocumentListener(this);
        }

        public void enableComponents() {

            // The name is trimmed so one made only of spaces counts as empty: "  " trims to length
            // 0 and disables OK.
            String name = copyNameTextField.getText().trim();
            setOkButtonEnabled(name.length() > 0);
        }

        public boolean deploy() {

            Column column = null;

            try {

                // Order matters here: the copy is pointed at this table's database and at the
                // table before it is named and created. The table business object is refreshed
                // only after create succeeds.
                column = _column.duplicate();
                column.setDatabase(_table.getDatabase());
                column.setTable(_table);
                column.setName(copyNameTextField.getText().trim());

                column.create();
                _tableBO.refresh();

                return true;
            } catch (SAException e) {

                // On failure the message is formatted with the name set on the copy and shown over
                // this dialog, and false is returned to the caller of deploy.
                String message = MessageText.format(Support.getString(
                        "COLUMN_ERRM_CREATE_FAILED"), new Object[] {
                        column.getName() });
                Support.showSAException(getJDialog(), e, message);
            }

            return false;
        }

        public void releaseResources() {

            // Detaches the listener attached in _init.
            copyNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * All three document events route to enableComponents, so any insert, removal or attribute
         * change rechecks the name.
         */
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }
    }
}
