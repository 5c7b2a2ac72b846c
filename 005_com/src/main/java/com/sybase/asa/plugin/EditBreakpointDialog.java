/*
 * Shows a modal dialog that either creates a new debugger breakpoint or edits an existing one's
 * condition, count and enabled state, depending on whether the passed BreakpointInfo already holds
 * a BreakInfo. The outer controller holds that BreakpointInfo, and a single inner page builds the
 * form, fills it in onInitDialog and writes it back in onOk. For a new breakpoint the server,
 * database and object combo boxes cascade. Choosing a server refills the databases and objects,
 * and choosing a database refills the objects, each using the DatabaseDebugger found for the
 * selected pair. Recently used conditions are saved in the profile and read again each time the
 * dialog is constructed.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.debugger.BreakInfo;
import com.sybase.asa.debugger.ClassInfo;
import com.sybase.asa.debugger.DebugException;
import com.sybase.asa.debugger.ProcedureInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.MRUComboBox;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.SwingUtilities;

class EditBreakpointDialog extends SQLAnyBaseDialogController {
    /**
     * Stays true for a new breakpoint and is cleared by the constructor when bpi.bi is already
     * set; showHelp uses it to pick the add or edit help topic.
     */
    private boolean _addBreakpoint = true;

    /**
     * Profile key under which onOk saves the condition combo box's most-recently-used list and
     * from which _list is read.
     */
    private static String PREVIOUS_BREAKPOINT_CONDITIONS = "PreviousBreakpointConditions";

    /**
     * Read when the instance is initialised, which runs before the constructor body, so the value
     * is ready when the page builds its condition combo box.
     */
    String _list = Support.getProfile().readString(PREVIOUS_BREAKPOINT_CONDITIONS);

    /**
     * Shared with the page: bpi.bi being null means a new breakpoint, and onOk writes the server,
     * database, user, object name and BreakInfo settings into it.
     */
    private BreakpointInfo _bpi;

    private EditBreakpointDialog(SCDialogSupport dialogSupport, BreakpointInfo bpi) {
        // Room for one page is reserved here, but the page is created only at the end, after _bpi
        // is set, because the page constructor reads _bpi.bi to choose its type label.
        super(dialogSupport, new SCPageController[1]);
        _bpi = bpi;
        if (_bpi.bi != null) {
            _addBreakpoint = false;
        }
        _pageControllers[0] = new EditBreakpointDialogPage(dialogSupport);
    }

    /**
     * Builds and runs the modal dialog for bpi and returns whatever render() reports; on a
     * successful OK, bpi has been updated in place by the page's onOk.
     */
    static boolean showDialog(Window parent, BreakpointInfo bpi) {
        SCDialogSupport ds = Support.createDialogSupport(parent);
        ds.setDialogController(new EditBreakpointDialog(ds, bpi));
        // The title follows the same rule as _addBreakpoint: an existing BreakInfo means edit,
        // none means new.
        if (bpi.bi != null) {
            ds.setTitle(Support.getString("WINT_EDIT_BREAKPOINT"));
        } else {
            ds.setTitle(Support.getString("WINT_NEW_BREAKPOINT"));
        }
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setModal(true);
        return ds.render();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
    }

    /**
     * The only page of the dialog; it also listens to the server and database combo boxes, but
     * only in new-breakpoint mode, because the listeners are attached only there.
     */
    private class EditBreakpointDialogPage extends SQLAnyBasePageController implements
            ItemListener {
        private SQLAnyComboBox serverNameCBox;

        private SQLAnyComboBox databaseNameCBox;

        private SQLAnyComboBox typeNameCBox;

        private MRUComboBox conditionComboBox;

        private SQLAnyIntegerTextField countTextField;

        private SybCheckBox enabledCheckBox;

        /**
         * Starts as the server label, and the same field is then reused for each later row's
         * label.
         */
        private SybLabel label = new SybLabel(
                Support.getString("LABC_SERVER_NAME"));

        private SybLabel typeLabel;

        private EditBreakpointDialogPage(SCDialogSupport dialogSupport) {
            super(dialogSupport);

            // The arguments follow the GridBagConstraints order (gridx, gridy, gridwidth,
            // gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady): labels sit in
            // column 0 and controls span the rest of each row.
            _panel.add(label, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            serverNameCBox = new SQLAnyComboBox();
            label.setLabelFor(serverNameCBox);
            _panel.add(serverNameCBox, 1, 0, GridBagConstraints.REMAINDER, 1,
                    1.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            label = new SybLabel(Support.getString("LABC_DATABASE_NAME"));
            _panel.add(label, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            databaseNameCBox = new SQLAnyComboBox();
            label.setLabelFor(databaseNameCBox);
            _panel.add(databaseNameCBox, 1, 1, GridBagConstraints.REMAINDER, 1,
                    1.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            /*** 
             * Pick the label matching the breakpoint's object type
             */
            if (_bpi.bi != null) {
                // The checks run in order (Java class, event, trigger), so the first test that
                // matches picks the label, and any other key falls through to the procedure label.
                if (ProcedureInfo.isJavaClass(_bpi.bi.getProcedureKeyId())) {
                    typeLabel = new SybLabel(
                            Support.getString("LABC_JAVA_CLASS_NAME"));
                } else if (ProcedureInfo.isEvent(_bpi.bi.getProcedureKeyId())) {
                    typeLabel = new SybLabel(
                            Support.getString("LABC_EVENT_NAME"));
                } else if (ProcedureInfo.isTrigger(_bpi.bi.getProcedureKeyId())) {
                    typeLabel = new SybLabel(Support
                            .getString("LABC_TRIGGER_NAME"));
                } else {
                    typeLabel = new SybLabel(Support
                            .getString("LABC_PROCEDURE_NAME"));
                }
            } else {
                // A new breakpoint has no object yet, so the row starts with the procedure label
                // whatever object is chosen later.
                typeLabel = new SybLabel(Support.getString("LABC_PROCEDURE_NAME"));
            }
            _panel.add(typeLabel, 0, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            typeNameCBox = new SQLAnyComboBox();
            typeLabel.setLabelFor(typeNameCBox);
            _panel.add(typeNameCBox, 1, 2, GridBagConstraints.REMAINDER, 1, 1.0,
                    0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            label = new SybLabel(Support.getString("LABC_CONDITION"));
            _panel.add(label, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // Seeded with the conditions saved by earlier dialogs through _list.
            conditionComboBox = new MRUComboBox(_list);
            label.setLabelFor(conditionComboBox);
            _panel.add(conditionComboBox, 1, 3, GridBagConstraints.REMAINDER, 1,
                    1.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            label = new SybLabel(Support.getString("LABC_COUNT"));
            _panel.add(label, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            countTextField = new SQLAnyIntegerTextField();
            label.setLabelFor(countTextField);
            _panel.add(countTextField, 1, 4, GridBagConstraints.REMAINDER, 1,
                    1.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            enabledCheckBox = new SybCheckBox(Support.getString("CHKB_ENABLED"));
            // Row 5 has weighty 1.0, so it takes any extra vertical space, which keeps the rows
            // above it at the top of the panel.
            _panel.add(enabledCheckBox, 0, 5, 0, 0, 1.0, 1.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 5);
        }

        /**
         * Refills the database combo box with the connected, non-utility databases of the selected
         * server, then refills the object list through updateProcedures.
         */
        private void updateDatabasesAndProcedures(DatabaseDebugger debugger) {
            ProviderBO pbo = null;
            ServerBO sbo = null;
            DatabaseBO savedDbo = null;
            int savedIndex = 0;
            int top = 0;
            DatabaseBO dbo = null;
            Enumeration e = null;

            // clear database name cbox
            databaseNameCBox.removeItemListener(this);
            // The listener is detached while the list is rebuilt, so changing its contents does
            // not call itemStateChanged; it is reattached before the procedures are loaded.
            databaseNameCBox.removeAllItems();

            // list the connected databases of the selected server
            SQLAnyIconTextData selected = (SQLAnyIconTextData) serverNameCBox
                    .getSelectedItem();
            String server = selected.toString();
            pbo = Support.getProviderBO();
            sbo = pbo.findServerBO(server);
            if (sbo != null) {
                if (!sbo.isOpened()) {
                    // The server node is opened on demand so that getItems can list its databases.
                    sbo.open(0);
                }
                e = sbo.getItems();
                while (e.hasMoreElements()) {
                    dbo = (DatabaseBO) e.nextElement();
                    // savedDbo is the first database listed, connected or not, unless a debugger
                    // match below replaces it.
                    if (savedDbo == null)
                        savedDbo = dbo;
                    if (dbo.getDatabase().isConnected()
                            && !dbo.getDatabase().isUtility()) {
                        databaseNameCBox.addItem(new SQLAnyIconTextData(
                                DatabaseBO.ICON_DATABASE, dbo.getDatabase()
                                        .getName()));
                        if (debugger != null) {
                            // The passed debugger's server name is compared with each database
                            // name; when several match, the last one wins.
                            if (debugger.getServerName().equals(
                                    dbo.getDatabase().getName())) {
                                savedIndex = top;
                                savedDbo = dbo;
                            }
                        }
                    }
                    // top counts every database the server lists, including those skipped above.
                    ++top;
                }
                if (debugger != null) {
                    // With a debugger passed in, the server combo box is set to savedIndex;
                    // without one, a debugger is looked up for savedDbo, which is then the first
                    // database listed.
                    serverNameCBox.setSelectedIndex(savedIndex);
                } else {
                    debugger = Support.getModeManager().getDatabaseDebugger(savedDbo);
                }
            }
            databaseNameCBox.addItemListener(this);
            // This runs even when the server was not found, provided a debugger was passed in.
            if (debugger != null) {
                updateProcedures(debugger);
            }
        }

        /**
         * Rebuilds the object list from the debugger's freshly refreshed procedure and class info,
         * and stores each entry's key id as a Long user datum that onOk reads back.
         */
        private void updateProcedures(DatabaseDebugger debugger) {
            StringBuilder builder = null;
            typeNameCBox.removeAllItems();
            try {
                debugger.getDebugger().refreshProcedureInfo();
                ProcedureInfo newProcInfo[] = debugger.getDebugger()
                        .getProcedureInfo();
                builder = new StringBuilder();
                for (int ii = 0; ii < newProcInfo.length; ii++) {
                    if (ProcedureInfo.isEvent(newProcInfo[ii].procedureKeyId)) {
                        typeNameCBox.addItem(new SQLAnyIconTextUserData(
                                EventBO.ICON_EVENT, newProcInfo[ii].name,
                                new Long(newProcInfo[ii].procedureKeyId)));
                    } else if (ProcedureInfo
                            .isTrigger(newProcInfo[ii].procedureKeyId)) {
                        builder.setLength(0);
                        // A trigger is shown as its name, table and owner: trigger t1 on table tab
                        // owned by u gives "t1 - tab (u)".
                        builder.append(newProcInfo[ii].name).append(' ').append(
                                '-').append(' ').append(
                                newProcInfo[ii].getTableName()).append(' ')
                                .append('(').append(newProcInfo[ii].owner)
                                .append(')');
                        typeNameCBox.addItem(new SQLAnyIconTextUserData(
                                TriggerBO.ICON_TRIGGER, builder.toString(),
                                new Long(newProcInfo[ii].procedureKeyId)));
                    } else {
                        builder.setLength(0);
                        // Procedures and any other non-event, non-trigger entries show as name and
                        // owner, e.g. "p1 (u)"; events show the bare name.
                        builder.append(newProcInfo[ii].name).append(' ').append(
                                '(').append(newProcInfo[ii].owner).append(')');
                        typeNameCBox.addItem(new SQLAnyIconTextUserData(
                                ProcedureBO.ICON_PROC, builder.toString(),
                                new Long(newProcInfo[ii].procedureKeyId)));
                    }
                }
                // Java classes are appended after all procedures and use the class id in place of
                // a procedure key id.
                ClassInfo newClassInfo[] = debugger.getDebugger().getClassInfo();
                for (int ii = 0; ii < newClassInfo.length; ii++) {
                    typeNameCBox.addItem(new SQLAnyIconTextUserData(
                            JavaClassBO.ICON_JAVACLASS,
                            newClassInfo[ii].name, new Long(
                                    newClassInfo[ii].id)));
                }
            } catch (Throwable e) {
            }
        }

        @Override
        public void onInitDialog() {
            DatabaseDebugger currentDbg;
            String serverName;
            int savedIndex = 0;
            int top = 0;
            ProviderBO pbo = null;
            Enumeration e = null;

            // Edit mode: each of the first three combo boxes gets exactly one item built from the
            // stored names. No listeners are attached, so itemStateChanged never runs for an
            // existing breakpoint.
            if (_bpi.bi != null) {
                serverNameCBox.addItem(new SQLAnyIconTextData(
                        ServerBO.ICON_SERVER, _bpi.serverName));
                databaseNameCBox.addItem(new SQLAnyIconTextData(
                        DatabaseBO.ICON_DATABASE, _bpi.databaseName));
                /***
                 * Pick the icon matching the breakpoint's object type
                 */
                if (ProcedureInfo.isJavaClass(_bpi.bi.getProcedureKeyId())) {
                    typeNameCBox.addItem(new SQLAnyIconTextUserData(
                            JavaClassBO.ICON_JAVACLASS, _bpi.procName,
                            new Long(_bpi.bi.getProcedureKeyId())));
                } else if (ProcedureInfo.isEvent(_bpi.bi.getProcedureKeyId())) {
                    typeNameCBox.addItem(new SQLAnyIconTextUserData(
                            EventBO.ICON_EVENT, _bpi.procName, new Long(_bpi.bi
                                    .getProcedureKeyId())));
                } else if (ProcedureInfo.isTrigger(_bpi.bi.getProcedureKeyId())) {
                    typeNameCBox.addItem(new SQLAnyIconTextUserData(
                            TriggerBO.ICON_TRIGGER, _bpi.procName, new Long(
                                    _bpi.bi.getProcedureKeyId())));}
                else {
                    typeNameCBox.addItem(new SQLAnyIconTextUserData(
                            ProcedureBO.ICON_PROC, _bpi.procName, new Long(
                                    _bpi.bi.getProcedureKeyId())));
                }

                /* can't edit any of the first three fields */
                serverNameCBox.setEnabled(false);
                databaseNameCBox.setEnabled(false);
                typeNameCBox.setEnabled(false);

                // Only the condition, count and enabled state are editable, and they start from
                // the existing BreakInfo.
                conditionComboBox.setSelectedItem(_bpi.bi.getCondition());
                countTextField.setValue(_bpi.bi.getCount());
                enabledCheckBox.setSelected(_bpi.bi.isEnabled());

                // set focus to condition using invokeLater
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        conditionComboBox.requestFocus();
                    }
                });
            } else {
                // New mode: the debugger currently in use, if any, decides which server is
                // preselected.
                currentDbg = Support.getModeManager().getDebuggerDetails()
                        .getCurrentDatabaseDebugger();
                pbo = Support.getProviderBO();
                if (!pbo.isOpened()) {
                    pbo.open(0);
                }
                e = pbo.getItems();
                while (e.hasMoreElements()) {
                    // Every server under the provider is listed, and savedIndex records the
                    // position of the one whose name equals the current debugger's server name.
                    serverName = ((ServerBO) e.nextElement()).getServer()
                            .getName();
                    serverNameCBox.addItem(new SQLAnyIconTextData(
                            ServerBO.ICON_SERVER, serverName));
                    if (currentDbg != null) {
                        if (currentDbg.getServerName().equals(serverName)) {
                            savedIndex = top;
                        }
                    }
                    ++top;
                }

                if (currentDbg != null) {
                    // The selection is set before the listeners are added at the next step, so it
                    // does not trigger itemStateChanged.
                    serverNameCBox.setSelectedIndex(savedIndex);
                }

                // now add the listeners to each of the cboxes
                serverNameCBox.addItemListener(this);
                databaseNameCBox.addItemListener(this);

                // Defaults for a new breakpoint are an empty condition, a count of 0 and enabled.
                conditionComboBox.setSelectedItem("");
                countTextField.setValue(0);
                enabledCheckBox.setSelected(true);

                // Fills the databases and objects for the preselected server; with no current
                // debugger, one is looked up from that server's first database.
                updateDatabasesAndProcedures(currentDbg);
            }
            super.onInitDialog();
        }

        @Override
        public boolean onOk() {
            int fromLine = 0;
            int[] lineNumbers = null;
            String serverName = ((SQLAnyIconTextData) serverNameCBox
                    .getSelectedItem()).toString();
            String databaseName = ((SQLAnyIconTextData) databaseNameCBox
                    .getSelectedItem()).toString();

            // update bpi with new values then add the new one or update the
            // existing bi object
            DatabaseDebugger dbg = Support.getModeManager()
                    .getDatabaseDebugger(serverName, databaseName);
            if (dbg != null) {
                SQLAnyIconTextUserData procInfo = (SQLAnyIconTextUserData) typeNameCBox
                        .getSelectedItem();
                // The key id is the Long user data that updateProcedures or onInitDialog attached
                // to the selected entry.
                long procedureKeyId = ((Long) procInfo.getUserData())
                        .longValue();

                if (_bpi.bi == null) { // only for a new breakpoint
                    try {
                        lineNumbers = dbg.getDebugger().getProcedureLineNumbers(
                                procedureKeyId);
                        if (lineNumbers != null) {
                            Arrays.sort(lineNumbers);
                        }
                    } catch (DebugException x) {
                    }
                    if ((lineNumbers != null) && (lineNumbers.length > 0)) {
                        fromLine = lineNumbers[0];
                    } else {
                        fromLine = 1;
                    }
                    // Whatever condition, count and enabled state the new BreakInfo starts with,
                    // the setters below replace them with the form's values.
                    _bpi.bi = new BreakInfo(procedureKeyId, fromLine, null, 0,
                            true);
                }
                _bpi.serverName = serverName;
                _bpi.databaseName = databaseName;
                _bpi.userId = dbg.getUserId();
                // procName takes the entry's display text, e.g. "p1 (u)" for a procedure, not the
                // bare object name.
                _bpi.procName = procInfo.toString();
                _bpi.bi.setCondition(conditionComboBox.getStringValue());
                _bpi.bi.setCount(countTextField.getValue());
                _bpi.bi.setEnabled(enabledCheckBox.isSelected());

                // Saving the most-recently-used list here makes the current conditions available
                // to the next dialog through _list.
                Support.getProfile().writeString(PREVIOUS_BREAKPOINT_CONDITIONS,
                        conditionComboBox.getMRUList());
            } else {
                return false;
            }

            return super.onOk();
        }

        @Override
        public void releaseResources() {
            // Detaches the listeners attached in new-breakpoint mode before the base class
            // releases the page.
            serverNameCBox.removeItemListener(this);
            databaseNameCBox.removeItemListener(this);
            super.releaseResources();
        }

        public void showHelp(boolean shift) {
            if (_addBreakpoint) {
                Support.showHelpIndex("HELP_SA_DEBUGGER_ADD_BREAKPOINT_DLG",
                        _dialogSupport, shift);
            } else {
                Support.showHelpIndex("HELP_SA_DEBUGGER_EDIT_BREAKPOINT_DLG",
                        _dialogSupport, shift);
            }
        }

        /**
         * Called for item events from the server and database combo boxes. It finds the debugger
         * for the currently selected pair and does nothing when there is none. A server change
         * refreshes the databases and the objects, while a database change refreshes only the
         * objects.
         */
        public void itemStateChanged(ItemEvent e) {
            String server = ((SQLAnyIconTextData) serverNameCBox
                    .getSelectedItem()).toString();
            String database = ((SQLAnyIconTextData) databaseNameCBox
                    .getSelectedItem()).toString();
            DatabaseDebugger dbg = Support.getModeManager()
                    .getDatabaseDebugger(server, database);
            if (dbg != null) {
                if (e.getSource() == serverNameCBox) {
                    updateDatabasesAndProcedures(dbg);
                } else if (e.getSource() == databaseNameCBox) {
                    updateProcedures(dbg);
                }
            }
        }
    }
}
