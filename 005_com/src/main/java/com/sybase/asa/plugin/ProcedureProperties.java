/*
 * Shows and saves a modal, resizable properties dialog for one stored procedure object, with three
 * tabs: general details with an editable comment, a read-only parameter table, and a permissions
 * grid. showDialog builds the controller, and the controller's constructor builds the three page
 * controllers and then opens a modify session on the Procedure. Edits to the comment only mark the
 * page modified and are copied onto the Procedure by the general page's deploy; the dialog's
 * deploy then calls doModify, while cancel calls cancelModify. Permission changes are saved by the
 * permissions page itself. The outer class holds _procedureBO, _procedure and _type, and all three
 * inner pages read them.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Procedure;
import com.sybase.asa.ProcedureParameter;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;

import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog controller that owns the Procedure being edited and the modify session opened on it. Its
 * three inner page classes are non-static, so each one reads the outer fields directly.
 */
class ProcedureProperties
    extends SQLAnyBasePropertiesDialogController
{

    /**
     * Returns false without showing anything if building the controller throws SQLAnyException,
     * after reporting the error. Otherwise it returns whatever render returns once the modal
     * dialog closes.
     */
    static boolean showDialog(Window window, ProcedureBO procedurebo)
    {
        SCDialogSupport scdialogsupport = Support.createDialogSupport(window);
        String s;
        // Picks the title resource key from the procedure type. Type 1 selects the FUNCTION key
        // and type 2 the REMOTE_PROCEDURE key. Type 0 and any other value, for example 5, fall
        // back to the PROCEDURE key.
        switch(procedurebo.getProcedure().getType())
        {
        case 1: // '\001'
            s = "PROC_PROP_WINT_FUNCTION";
            break;

        case 2: // '\002'
            s = "PROC_PROP_WINT_REMOTE_PROCEDURE";
            break;
            
        case 0: // '\0'
        default:
            s = "PROC_PROP_WINT_PROCEDURE";
            break;
        }
        // Page construction can throw, because the parameters page and the permissions page both
        // load data from the database. The dialog is only titled and rendered after this succeeds.
        try
        {
            scdialogsupport.setDialogController(new ProcedureProperties(scdialogsupport, procedurebo));
        }
        catch(SQLAnyException sqlanyexception)
        {
            Support.handleSQLAnyException(window, sqlanyexception);
            return false;
        }
        // The chosen resource string is used as a pattern, and its first argument is filled with
        // the procedure's display name.
        scdialogsupport.setTitle(MessageText.format(Support.getString(s), 
            new Object[] {
                procedurebo.getDisplayName()
            }));
        scdialogsupport.setResizable(true);
        scdialogsupport.setStandardButtons(true);
        scdialogsupport.setModal(true);
        return scdialogsupport.render();
    }

    /**
     * Builds all three pages before calling beginModify. If any page constructor throws, no modify
     * session is opened, so showDialog has nothing to cancel.
     */
    private ProcedureProperties(SCDialogSupport scdialogsupport, ProcedureBO procedurebo)
        throws SQLAnyException
    {
        // The superclass gets an empty array with three slots. The lines below fill it in tab
        // order: general, parameters, permissions.
        super(scdialogsupport, new SCPageController[3]);
        _procedureBO = procedurebo;
        _procedure = procedurebo.getProcedure();
        // The type is read once here, so the title, the help topics and the section labels all use
        // the same value for the whole life of the dialog.
        _type = _procedure.getType();
        _pageControllers[0] = new ProcedurePropGeneralPage(scdialogsupport);
        _pageControllers[1] = new ProcedurePropParametersPage(scdialogsupport);
        _pageControllers[2] = new ProcedurePropPermissionsPage(scdialogsupport);
        // Opens the modify session that deploy ends with doModify and cancel ends with
        // cancelModify. Property setters such as setComment in the general page rely on this
        // session being open.
        _procedure.beginModify();
    }

    /**
     * Commits the staged changes. On success it clears the modified state and returns true. On
     * SAException it shows the error and returns false, and the modified state is left as it was.
     */
    public boolean deploy()
    {
        try
        {
            // Other views of the procedure are only refreshed when doModify returns true.
            if(_procedure.doModify())
                _procedureBO.getProcedureSetBO().redisplayInAll(_procedure);
            clearModified();
            return true;
        }
        catch(SAException saexception)
        {
            Support.showSAException(getJDialog(), saexception, Support.getString("PROC_ERRM_MODIFY_FAILED"));
        }
        return false;
    }

    /**
     * Discards whatever was staged during the modify session. It always returns true, so closing
     * the dialog is never blocked.
     */
    public boolean cancel()
    {
        _procedure.cancelModify();
        return true;
    }

    /**
     * Drops the references to the business object and the procedure before the superclass releases
     * the pages. Any page code that runs after this would see null for both.
     */
    public void releaseResources()
    {
        _procedureBO = null;
        _procedure = null;
        super.releaseResources();
    }

    /**
     * These hold the same command strings that _init registers with the key bindings and that
     * actionPerformed compares against.
     */
    private static final String ACTN_GRANT_PERMISSION = "0";
    private static final String ACTN_REVOKE_PERMISSION = "1";
    private static final String ACTN_CHANGE_PERMISSION = "2";
    private ProcedureBO _procedureBO;
    private Procedure _procedure;
    /**
     * Type code kept as a byte. Values 1 and 2 have their own resource keys, and every other value
     * uses the procedure keys.
     */
    private byte _type;

    /**
     * General tab. It shows read-only facts about the procedure and one editable comment area. Any
     * change to the text in that area marks the page as modified.
     */
    private class ProcedurePropGeneralPage extends SQLAnyBasePropertiesPageController
        implements DocumentListener
    {

        /**
         * All three document callbacks just set the modified flag. Whether the text really differs
         * from the stored comment is not checked.
         */
        public void changedUpdate(DocumentEvent documentevent)
        {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent documentevent)
        {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent documentevent)
        {
            setModified(true);
        }

        /**
         * Only stages the comment text on the Procedure inside the open modify session. The
         * database is written later, by doModify in the dialog's deploy. It always returns true.
         */
        public boolean deploy()
        {
            _procedure.setComment(commentTextArea.getText());
            return true;
        }

        /**
         * Chooses the help topic from the outer _type, using the same 1, 2 and default mapping as
         * the dialog title.
         */
        public void showHelp(boolean modal)
        {
            switch(_type)
            { 
            case 1: // '\001'
                Support.showHelpIndex("HELP_SA_PROC_PROP_GENERAL_FUNCTION", _dialogSupport, modal);
                break;

            case 2: // '\002'
                Support.showHelpIndex("HELP_SA_PROC_PROP_GENERAL_REMOTE_PROCEDURE", _dialogSupport, modal);
                break;

            case 0: // '\0'
            default:
                Support.showHelpIndex("HELP_SA_PROC_PROP_GENERAL_PROCEDURE", _dialogSupport, modal);
                break;
            }
        }

        /**
         * Removes the document listener that _init added, so the page is no longer referenced by
         * the text area's document.
         */
        public void releaseResources()
        {
            commentTextArea.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Fills the labels from the business object and the procedure. The remote server row is
         * shown only when isRemote is true.
         */
        private void _init()
        {
            procedureIconLabel.setIcon(_procedureBO.getLargeImage());
            procedureNameLabel.setText(_procedure.getName());
            typeLabel.setText(_procedureBO.getDisplayProcedureType(true));
            ownerLabel.setText(_procedure.getOwner());
            dialectLabel.setText(_procedureBO.getDisplayDialectName(true));
            if(_procedure.isRemote())
            {
                remoteServerLabel.setText(_procedure.getRemoteServerName());
            } else
            {
                // For a procedure that is not remote, both the caption and the value label are
                // hidden, so the row takes no visible space.
                remoteServerTextLabel.setVisible(false);
                remoteServerLabel.setVisible(false);
            }
            // The stored comment is loaded before the listener is attached. Loading it therefore
            // does not mark the page modified, and only user edits do.
            commentTextArea.setText(_procedure.getComment());
            commentTextArea.getDocument().addDocumentListener(this);
        }

        private SybLabel procedureIconLabel;
        private SybLabel procedureNameLabel;
        private SybLabel typeTextLabel;
        private SybLabel typeLabel;
        private SybLabel ownerTextLabel;
        private SybLabel ownerLabel;
        private SybLabel dialectTextLabel;
        private SybLabel dialectLabel;
        private SybLabel remoteServerTextLabel;
        private SybLabel remoteServerLabel;
        private SQLAnyTextArea commentTextArea;
        private SybLabel commentTextLabel;

        /**
         * Lays out the tab in rows 0 to 8: icon and name, type, owner, dialect, remote server and
         * comment, with separators in rows 1, 4 and 7. _init runs last because it fills labels
         * that must already exist.
         */
        private ProcedurePropGeneralPage(SCDialogSupport scdialogsupport)
        {
            super(scdialogsupport, Support.getString("TABP_GENERAL"));
            procedureIconLabel = new SybLabel();
            procedureNameLabel = new SybLabel();
            _panel.add(procedureIconLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(procedureNameLabel, 1, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            typeLabel = new SybLabel();
            _panel.add(typeTextLabel, 0, 2, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(typeLabel, 1, 2, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            ownerTextLabel = new SybLabel(Support.getString("LABC_OWNER"));
            ownerLabel = new SybLabel();
            _panel.add(ownerTextLabel, 0, 3, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(ownerLabel, 1, 3, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 4, 0, 1, 0.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            dialectTextLabel = new SybLabel(Support.getString("LABC_DIALECT"));
            dialectLabel = new SybLabel();
            _panel.add(dialectTextLabel, 0, 5, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(dialectLabel, 1, 5, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            remoteServerTextLabel = new SybLabel(Support.getString("LABC_REMOTE_SERVER"));
            remoteServerLabel = new SybLabel();
            _panel.add(remoteServerTextLabel, 0, 6, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(remoteServerLabel, 1, 6, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 7, 0, 1, 0.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            commentTextArea = new SQLAnyTextArea();
            // The size is set on the scroll pane, not the text area, because the scroll pane is
            // the component that is added to the panel.
            commentTextArea.getScrollPane().setPreferredSize(new Dimension(250, 100));
            commentTextLabel = new SybLabel(Support.getString("PROC_PROP_LBCM_COMMENT"));
            commentTextLabel.setLabelFor(commentTextArea);
            _panel.add(commentTextLabel, 0, 8, 1, 1, 0.0D, 0.0D, 18, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            // Within this tab, only this scroll pane is added with non-zero values for the two
            // double arguments. The label beside it uses a different anchor value, 18, where the
            // other labels use 17.
            _panel.add(commentTextArea.getScrollPane(), 1, 8, 1, 1, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);
            _init();
        }

    }


    /**
     * Parameters tab. It lists each parameter in a table and never calls setModified or defines
     * deploy, so nothing on it is edited.
     */
    private class ProcedurePropParametersPage extends SQLAnyBasePropertiesPageController
    {

        public void showHelp(boolean flag)
        {
            switch(_type)
            {
            case 1: // '\001'
                Support.showHelpIndex("HELP_SA_PROC_PROP_PARAMETERS_FUNCTION", _dialogSupport, flag);
                break;

            case 2: // '\002'
                Support.showHelpIndex("HELP_SA_PROC_PROP_PARAMETERS_REMOTE_PROCEDURE", _dialogSupport, flag);
                break;

            case 0: // '\0'
            default:
                Support.showHelpIndex("HELP_SA_PROC_PROP_PARAMETERS_PROCEDURE", _dialogSupport, flag);
                break;
            }
        }

        /**
         * Destroys the table before the superclass releases the page.
         */
        public void releaseResources()
        {
            parametersTable.destroy();
            super.releaseResources();
        }

        /**
         * Sets the caption by type, then adds one table row for each item the business object
         * returns from getItems(2).
         */
        private void _init()
            throws SQLAnyException
        {
            String s;
            switch(_type)
            {
            case 1: // '\001'
                s = "PROC_PROP_SNCM_PARAMETERS_FUNCTION";
                break;

            case 2: // '\002'
                s = "PROC_PROP_SNCM_PARAMETERS_REMOTE_PROCEDURE";
                break;

            case 0: // '\0'
            default:
                s = "PROC_PROP_SNCM_PARAMETERS_PROCEDURE";
                break;
            }
            parametersTextLabel.setText(Support.getString(s));
            for(Iterator iterator = _procedureBO.getItems(2); iterator.hasNext();)
            {
                // Each item is cast to ProcedureParameterBO. An item of any other type would throw
                // ClassCastException and abort dialog construction.
                ProcedureParameterBO procedureparameterbo = (ProcedureParameterBO)iterator.next();
                ProcedureParameter procedureparameter = procedureparameterbo.getParameter();
                // The row values follow the column order declared in the constructor: icon and
                // name, ID as a Short, data type, parameter type, then mode.
                parametersTable.addRow(new Object[] {
                    new SQLAnyIconTextData(procedureparameterbo.getImage(), procedureparameter.getName()), new Short(procedureparameter.getId()), procedureparameter.getDisplayDataType(), procedureparameterbo.getDisplayParameterType(false), procedureparameterbo.getDisplayMode(false)
                });
            }

            // The ID column is resized after all rows are added, so its width fits the actual
            // values.
            parametersTable.setColumnWidthToFit(1);
        }

        private SybLabel parametersTextLabel;
        private SQLAnyTable parametersTable;

        private ProcedurePropParametersPage(SCDialogSupport scdialogsupport)
            throws SQLAnyException
        {
            super(scdialogsupport, Support.getString("TABP_PARAMETERS"));
            // The ID column is declared with Short.class, which matches the Short objects placed
            // in that column by _init.
            parametersTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), Short.class), new SQLAnyTableColumnInfo(Support.getString("TBLH_DATA_TYPE"), Support.getString("TBLH_DATA_TYPE_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_PARAMETER_TYPE"), Support.getString("TBLH_PARAMETER_TYPE_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_MODE"), Support.getString("TBLH_MODE_TTIP"))
            });
            parametersTable.getScrollPane().setPreferredSize(new Dimension(400, 250));
            // The mode column is sized up front to fit the widest of its header and the three
            // possible mode strings, so it does not depend on the rows.
            parametersTable.setColumnWidthToFit(4, new String[] {
                Support.getString("TBLH_MODE"), Support.getString("TBLC_IN"), Support.getString("TBLC_IN_OUT"), Support.getString("TBLC_OUT")
            });
            parametersTextLabel = new SybLabel();
            parametersTextLabel.setLabelFor(parametersTable);
            _panel.add(parametersTextLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(parametersTable.getScrollPane(), 0, 1, 1, 1, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);
            _init();
        }

    }


    /**
     * Permissions tab. Changes come from mouse clicks on cells, the grant and revoke buttons, and
     * three keys on the grid. All of these go through the grid's onClicked methods, and each path
     * sets the modified flag only when that method returns true.
     */
    private class ProcedurePropPermissionsPage extends SQLAnyBasePropertiesPageController
        implements ListSelectionListener, MouseListener, ActionListener
    {

        /**
         * Any change of selection re-evaluates whether the revoke button can be used.
         */
        public void valueChanged(ListSelectionEvent listselectionevent)
        {
            enableComponents();
        }

        public void mouseClicked(MouseEvent mouseevent)
        {
        }

        public void mouseEntered(MouseEvent mouseevent)
        {
        }

        public void mouseExited(MouseEvent mouseevent)
        {
        }

        /**
         * Remembers the cell under the press. rowAtPoint and columnAtPoint give -1 when the point
         * is outside the cells.
         */
        public void mousePressed(MouseEvent mouseevent)
        {
            Point point = mouseevent.getPoint();
            _pressedRow = permissionsGrid.rowAtPoint(point);
            _pressedColumn = permissionsGrid.columnAtPoint(point);
        }

        /**
         * Example: pressing on row 2, column 1 and releasing on row 2, column 1 toggles that cell.
         * Releasing on row 3, or outside the grid where the row is -1, does nothing.
         */
        public void mouseReleased(MouseEvent mouseevent)
        {
            Point point = mouseevent.getPoint();
            int row = permissionsGrid.rowAtPoint(point);
            int column = permissionsGrid.columnAtPoint(point);
            // Only a press and release on the same cell toggles the permission
            if(row >= 0 && column >= 0 && (row == _pressedRow && column == _pressedColumn))
                _changePermission(row, column);
        }

        /**
         * Key bindings arrive with the grid as the source and carry a command string. The buttons
         * arrive with the button as the source, and their command is ignored.
         */
        public void actionPerformed(ActionEvent actionevent)
        {
            Object source = actionevent.getSource();
            String command = actionevent.getActionCommand();
            if(source == permissionsGrid)
            {
                // A null command, or any string other than the three registered ones, is ignored.
                if(command != null)
                    if(command.equals("0"))
                        _grantPermission();
                    else
                    if(command.equals("1"))
                        _revokePermission();
                    else
                    if(command.equals("2"))
                        _changePermission(permissionsGrid.getSelectedRow(), permissionsGrid.getSelectedColumn());
            } else
            if(source == grantButton)
                _grantPermission();
            else
            if(source == revokeButton)
                _revokePermission();
        }

        /**
         * Unlike the comment on the general tab, permissions are written straight away here rather
         * than staged for doModify. On failure the error is shown and false is returned.
         */
        public boolean deploy()
        {
            try
            {
                permissionsGrid.saveProcPermissions();
                return true;
            }
            catch(SAException saexception)
            {
                Support.showSAException(getJDialog(), saexception, Support.getString("PROC_ERRM_SAVE_PERMISSIONS_FAILED"));
            }
            return false;
        }

        /**
         * The grid receives its parent dialog here, after the superclass has handled dialog
         * initialisation.
         */
        public void onInitDialog()
        {
            super.onInitDialog();
            permissionsGrid.setParentDialog(_dialogSupport.getJDialog());
        }

        /**
         * Revoke is enabled only while at least one row is selected. The grant button's state is
         * never changed by this page.
         */
        public void enableComponents()
        {
            revokeButton.setEnabled(permissionsGrid.getSelectedRowCount() > 0);
        }

        public void showHelp(boolean flag)
        {
            switch(_type)
            {
            case 1: // '\001'
                Support.showHelpIndex("HELP_SA_PROC_PROP_PERMS_FUNCTION", _dialogSupport, flag);
                break;

            case 2: // '\002'
                Support.showHelpIndex("HELP_SA_PROC_PROP_PERMS_REMOTE_PROCEDURE", _dialogSupport, flag);
                break;

            case 0: // '\0'
            default:
                Support.showHelpIndex("HELP_SA_PROC_PROP_PERMS_PROCEDURE", _dialogSupport, flag);
                break;
            }
        }

        /**
         * Reverses every registration made in _init, using the same three keystrokes, before
         * destroying the grid.
         */
        public void releaseResources()
        {
            permissionsGrid.getSelectionModel().removeListSelectionListener(this);
            permissionsGrid.removeMouseListener(this);
            permissionsGrid.unregisterKeyboardAction(KeyStroke.getKeyStroke(155, 0));
            permissionsGrid.unregisterKeyboardAction(KeyStroke.getKeyStroke(127, 0));
            permissionsGrid.unregisterKeyboardAction(KeyStroke.getKeyStroke(32, 0));
            grantButton.removeActionListener(this);
            revokeButton.removeActionListener(this);
            permissionsGrid.destroy();
            super.releaseResources();
        }

        /**
         * Loads the current grants into the grid. An SAException is wrapped in a SQLAnyException,
         * which the constructor passes on to showDialog; showDialog then reports it and does not
         * show the dialog.
         */
        private void _init()
            throws SQLAnyException
        {
            String s;
            switch(_type)
            {
            case 1: // '\001'
                s = "PROC_PROP_SNCM_PERMISSIONS_FUNCTION";
                break;

            case 2: // '\002'
                s = "PROC_PROP_SNCM_PERMISSIONS_REMOTE_PROCEDURE";
                break;

            case 0: // '\0'
            default:
                s = "PROC_PROP_SNCM_PERMISSIONS_PROCEDURE";
                break;
            }
            permissionsTextLabel.setText(Support.getString(s));
            try
            {
                // The grid is given its database, grid type and permission list before populate is
                // called.
                permissionsGrid.setDatabaseBO(_procedureBO.getProcedureSetBO().getDatabaseBO());
                permissionsGrid.setGridType(36);
                permissionsGrid.fillProcedureList(_procedure.getPermissions());
                permissionsGrid.populate();
            }
            catch(SAException saexception)
            {
                throw new SQLAnyException(Support.getString("PROC_ERRM_LOAD_PERMISSIONS_FAILED"), saexception);
            }
            // Listeners and key bindings are attached only after a successful load. If loading
            // throws, none of them are registered.
            permissionsGrid.getSelectionModel().addListSelectionListener(this);
            permissionsGrid.addMouseListener(this);
            // Insert grants, Delete revokes, Space toggles the selected cell
            permissionsGrid.registerKeyboardAction(this, "0", KeyStroke.getKeyStroke(155, 0), 0);
            permissionsGrid.registerKeyboardAction(this, "1", KeyStroke.getKeyStroke(127, 0), 0);
            permissionsGrid.registerKeyboardAction(this, "2", KeyStroke.getKeyStroke(32, 0), 0);
            grantButton.addActionListener(this);
            revokeButton.addActionListener(this);
        }

        /**
         * The grid decides whether clicking the cell changes anything, and the page is marked
         * modified only when it returns true.
         */
        private void _changePermission(int i, int j)
        {
            if(permissionsGrid.onClickedCell(i, j))
                setModified(true);
        }

        /**
         * Revoke state is re-checked after the grid acts, because the selection may have changed.
         */
        private void _revokePermission()
        {
            if(permissionsGrid.onClickedRevoke())
                setModified(true);
            enableComponents();
        }

        /**
         * The procedure's name and owner are passed to the grid's grant handler, and modified is
         * set only when it reports a change.
         */
        private void _grantPermission()
        {
            if(permissionsGrid.onClickedGrant(_procedure.getName(), _procedure.getOwner(), 8192))
                setModified(true);
            enableComponents();
        }

        /**
         * Cell under the last mouse press. Both start at -1, which never equals a valid cell
         * index.
         */
        int _pressedRow;
        int _pressedColumn;
        private SybLabel permissionsTextLabel;
        private ASAPermissionsGrid permissionsGrid;
        private SybButton grantButton;
        private SybButton revokeButton;

        /**
         * Creates the grid, the caption and the two buttons and lays them out, with the grid in
         * column 0 and the buttons stacked in column 1. _init runs last because it wires listeners
         * to the grid and buttons created here.
         */
        private ProcedurePropPermissionsPage(SCDialogSupport scdialogsupport)
            throws SQLAnyException
        {
            super(scdialogsupport, Support.getString("TABP_PERMISSIONS"));
            _pressedRow = -1;
            _pressedColumn = -1;
            permissionsGrid = new ASAPermissionsGrid();
            permissionsGrid.getScrollPane().setPreferredSize(new Dimension(300, 250));
            permissionsTextLabel = new SybLabel();
            permissionsTextLabel.setLabelFor(permissionsGrid);
            _panel.add(permissionsTextLabel, 0, 0, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(permissionsGrid.getScrollPane(), 0, 1, 1, 0, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);
            grantButton = new SybButton(Support.getString("PROC_PROP_BTTE_GRANT"));
            revokeButton = new SybButton(Support.getString("PROC_PROP_BTTN_REVOKE"));
            _panel.add(grantButton, 1, 1, 1, 1, 0.0D, 0.0D, 18, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(revokeButton, 1, 2, 1, 1, 0.0D, 0.0D, 18, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _init();
        }

    }

}
