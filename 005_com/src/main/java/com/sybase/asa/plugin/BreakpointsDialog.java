/*
 * Shows a modal, resizable dialog that lists debugger breakpoints in a table and lets the user
 * view a breakpoint's code, edit it, enable or disable it, remove it, or add a new one. showDialog
 * builds the dialog support and installs a BreakpointsDialog whose single page,
 * BreakpointsDialogPage, holds the caller's own ArrayList of BreakpointInfo and changes it
 * directly. Enable and Disable flip flags on the listed objects in place, removal deletes list
 * entries, and new breakpoints are appended. On close or cancel, updateBreakpoints rebuilds the
 * list from the table rows. Column 0 of each row carries its BreakpointInfo as user data, and
 * other lookups index the list by the model row from convertRowIndexToModel. The context column
 * shows the trimmed source line at the breakpoint, read from the procedure, trigger or event
 * definition, or from the debugger for Java classes.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAConnection;
import com.sybase.asa.debugger.DebugException;
import com.sybase.asa.debugger.ProcedureInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.SCEditorImageLoader;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog controller with exactly one page; the constructor is private, so showDialog is the only
 * way to open it.
 */
class BreakpointsDialog extends SQLAnyBaseDialogController {


    // Icons
    private final static ImageIcon ENABLED_BREAKPOINT_ICON =
            SCEditorImageLoader.getImageIcon("breakpoint", //NOI18N
            1001);

    /**
     * Shown in column 0 for breakpoints whose isEnabled() is false; the enabled icon above is used
     * otherwise, chosen each time a row is built or its icon is reset.
     */
    private final static ImageIcon DISABLED_BREAKPOINT_ICON =
            SCEditorImageLoader.getImageIcon("disabledbreakpoint", //NOI18N
            1001);

    // space
    final static String ONE_SPACE = " "; //NOI18N

    // special keyboard actions for this table.
    private static final String
            ENTER_KEY_RELEASE  = "ENTER_KEY_RELEASE",  //NOI18N
            DELETE_KEY_RELEASE = "DELETE_KEY_RELEASE"; //NOI18N


    // the insets for the buttons
    private static final Insets
            INSETS_BREAK = new Insets( 0, 10, 15, 0 ),
            INSETS_NORM  = new Insets( 0, 10, 5, 0 ),
            INSETS_LIST  = new Insets( 0, 5, 5, 0 );

    // constructors
    private
    BreakpointsDialog(SCDialogSupport si, ArrayList<BreakpointInfo> breakpoints) {

        // The base class receives a one-slot page array that is filled on the next line, so the
        // page exists before the dialog is rendered.
        super( si, new SCPageController[1] );

        // The one and only dialog page controller
        _pageControllers[0] = new BreakpointsDialogPage( si, breakpoints );
    }


    //////////////////////////////////////////////////////////////////
    //
    // Public functionality
    //
    //////////////////////////////////////////////////////////////////


    static boolean
    showDialog( Window owner, ArrayList<BreakpointInfo> breakpoints ) {

        // create the support for this dialog
        SCDialogSupport si = Support.createDialogSupport( owner );

        // The controller must be installed on the support object before render shows the dialog.
        si.setDialogController( new BreakpointsDialog( si, breakpoints ) );
        si.setTitle( Support.getString( "WINT_BREAKPOINTS" ) );
        si.setResizable( true );
        // The standard buttons are turned off because the page supplies its own Close and Help
        // buttons; closing goes through closeDialog or onCancel, and both sync the breakpoint list
        // first.
        si.setStandardButtons( false );
        // Modal, so the rest of the window is blocked while the caller's list is being edited
        // here.
        si.setModal( true );

        // The result of render is passed back to the caller unchanged.
        return si.render();
    }


    //////////////////////////////////////////////////////////////////
    //
    // SCDialogController
    //
    //////////////////////////////////////////////////////////////////

    public void
    releaseResources()	{

        // Adds nothing to the base class behavior; the page's own releaseResources undoes its
        // listener registrations.
        super.releaseResources();
    }


    //////////////////////////////////////////////////////////////////
    //
    // BreakpointsDialogPage
    //
    //////////////////////////////////////////////////////////////////

    static class BreakpointsDialogPage extends SQLAnyBasePageController
    implements ActionListener, MouseListener, ListSelectionListener {

        // all breakpoints for this dialog.
        private ArrayList<BreakpointInfo> _breakpoints;

        // contained components
        private SQLAnyTable         breakpointsTable;

        /**
         * These buttons are stacked in column 1 beside the table, and actionPerformed tells them
         * apart by comparing the event source with each field.
         */
        private SybButton closeBtn;
        private SybButton editBtn;
        private SybButton viewCodeBtn;
        private SybButton enableBtn;
        private SybButton disableBtn;
        private SybButton removeBtn;
        private SybButton newBreakpointBtn;
        private SybButton helpBtn;

        /**
         * Linked to the table through setLabelFor so the label's mnemonic moves focus to the
         * table.
         */
        private SybLabel label;


        /**
         * Builds and lays out every component but registers no listeners; onInitDialog adds them
         * once the dialog exists, and releaseResources removes them.
         */
        private BreakpointsDialogPage( SCDialogSupport si,
                                       ArrayList<BreakpointInfo> bi ) {
            super( si );

            // initialize array list of breakpoints.
            _breakpoints = bi;

            // the label for the breakpoints list
            label = new SybLabel(Support.getString("LABC_BREAKPOINTS") ); //NOI18N

            // The label takes the top-left cell, above the table that starts in row 1.
            _panel.add( label, 0, 0, 0, 1, 0.0, 0.0,
                            GridBagConstraints.NORTHWEST,
                            GridBagConstraints.NONE,
                            SQLAnyPanelConstants.INSETS, 0, 0 );

            // create the existing breakpoints's table
            breakpointsTable =
                    new SQLAnyTable( new String[] {
                        ONE_SPACE,
                        Support.getString( "TBLH_PROCEDURE" ), //NOI18N
                        Support.getString( "TBLH_CONTEXT" ), //NOI18N
                        Support.getString( "TBLH_CONDITION" ), //NOI18N
                        Support.getString( "TBLH_COUNT" ), //NOI18N
                        Support.getString( "TBLH_DATABASE" ), //NOI18N
                        Support.getString( "TBLH_SERVER" ) });  //NOI18N
            label.setLabelFor( breakpointsTable );

            // The preferred size of 670 by 250 sets the initial table area; the column widths set
            // in onInitDialog add up to 663 (18+150+200+75+55+75+90), so all columns fit without
            // horizontal scrolling at first.
            breakpointsTable.getScrollPane().setPreferredSize(new Dimension(670,250));
            // The scroll pane has weights of 1.0 and BOTH fill, so it takes all extra space when
            // the resizable dialog grows, while the buttons keep their size.
            _panel.add( breakpointsTable.getScrollPane(), 0, 1, 1, 0, 1.0, 1.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.BOTH,
                        INSETS_LIST, 0, 0 );

            // create all user components.
            closeBtn =
                    new SybButton( Support.getString( "BTTN_CLOSE" ) ); //NOI18N
            // Edit and View Code act on a single row; enableButtons disables them unless exactly
            // one row is selected.
            editBtn =
                    new SybButton(Support.getString( "BTTN_BP_EDIT" ) ); //NOI18N
            viewCodeBtn =
                    new SybButton(Support.getString( "BTTN_BP_VIEW_CODE" ) ); //NOI18N
            enableBtn =
                    new SybButton(Support.getString( "BTTN_BP_ENABLE" ) ); //NOI18N
            disableBtn =
                    new SybButton(Support.getString( "BTTN_BP_DISABLE" ) ); //NOI18N
            removeBtn =
                    new SybButton(Support.getString( "BTTN_BP_REMOVE" ) ); //NOI18N
            newBreakpointBtn =
                    new SybButton(Support.getString( "BTTN_BP_NEW_BREAKPOINT" ) ); //NOI18N
            // Help calls onHelp, which reaches showHelp below.
            helpBtn =
                    new SybButton(Support.getString( "BTTN_HELP" ) ); //NOI18N

            // make all buttons the same width.
            DialogUtils.makeComponentsSameWidth(
                new SybButton[] { closeBtn,
                                  editBtn,
                                  viewCodeBtn,
                                  enableBtn,
                                  disableBtn,
                                  removeBtn,
                                  newBreakpointBtn,
                                  helpBtn } );

            // lay out
            _panel.add( closeBtn, 1, 1, 0, 1, 0.0, 0.0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        INSETS_BREAK, 0, 0 );
            // Close, Edit and View Code each get INSETS_BREAK's 15-pixel bottom gap, so each
            // stands apart from the next button.
            _panel.add( editBtn, 1, 2, 0, 1, 0.0, 0.0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        INSETS_BREAK, 0, 0 );
            _panel.add( viewCodeBtn, 1, 3, 0, 1, 0.0, 0.0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        INSETS_BREAK, 0, 0 );
            // Enable and Disable use INSETS_NORM's 5-pixel bottom gap, so Enable, Disable and
            // Remove sit close together as one group above New Breakpoint.
            _panel.add( enableBtn, 1, 4, 0, 1, 0.0, 0.0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        INSETS_NORM, 0, 0 );
            _panel.add( disableBtn, 1, 5, 0, 1, 0.0, 0.0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        INSETS_NORM, 0, 0 );
            _panel.add( removeBtn, 1, 6, 0, 1, 0.0, 0.0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        INSETS_BREAK, 0, 0 );
            _panel.add( newBreakpointBtn, 1, 7, 0, 1, 0.0, 0.0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        INSETS_BREAK, 0, 0 );
            // Help is the last button, in row 8, with the smaller bottom gap.
            _panel.add( helpBtn, 1, 8, 0, 0, 0.0, 0.0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        INSETS_NORM, 0, 0 );
        }


        //////////////////////////////////////////////////////////////////
        //
        // Internal functionality
        //
        //////////////////////////////////////////////////////////////////

        // returns the text line definition in stored procedure
        private String
        getLineInProcedure( BreakpointInfo bi ) {
            // the procedure source
            String procSource = null;
            // Counts 1-based lines while the source is walked below, because bi.bi.getLine()
            // numbers the first line as 1.
            int line = 0;

            // ids, kept outside the try blocks for the debug output
            long procKeyId = -1;
            // A value of -1 marks an id that was not resolved, so a debug message shows which
            // lookup step failed.
            long procDefaultId = -1;
            long triggerEventId = -1; // trigger event id is actually trigger id
            long tableId = -1;
            long eventId = -1;

            // The key id alone decides the kind of object, and the four kinds are tested in order;
            // a key id that matches none leaves procSource null, so the method returns ONE_SPACE.
            procKeyId = bi.bi.getProcedureKeyId();

            if ( ProcedureInfo.isStoredProcedure( procKeyId ) ) {
                try {
                    // The key id is converted to the stored procedure id that the procedure set is
                    // keyed by.
                    procDefaultId = ProcedureInfo.getStoredProcedureIdForProcedureKeyId(
                        procKeyId );
                    // Walks provider, server, database and procedure set, with the database found
                    // by a display name built from the database name and user id; any exception
                    // along the chain is caught below and leaves procSource null.
                    ProcedureBO procBO =
                      Support.getProviderBO().findServerBO(bi.serverName).
                         findDatabaseBO(DatabaseBO.getDisplayName(bi.databaseName,bi.userId)).
                             getProcedureSetBO().getProcedureBO(procDefaultId);
                    // A procedure that is not found gives null, and the method falls through to
                    // ONE_SPACE.
                    if (procBO != null) {
                      procSource = procBO.getProcedure().getDefinition();
                    }
                } catch (Exception e) {
                    // Printed only when dbgEnabled returns true, and it returns false.
                    if ( dbgEnabled() ) 
                        Dbg.println("!!! ERROR: Could not locate the procedure. " + //NOI18N
                                    "server name: " + bi.serverName + //NOI18N
                                    "  database name: " + bi.databaseName + //NOI18N
                                    "  userId: " + bi.userId + //NOI18N
                                    "  stored procedure id: " + procDefaultId); //NOI18N
                }
            } else if ( ProcedureInfo.isTrigger( procKeyId ) ) {
                try {
                    // A trigger is found by the pair of table id and trigger id, and both are
                    // derived from the same key id.
                    triggerEventId = ProcedureInfo.getTriggerIdForProcedureKeyId(procKeyId);
                    tableId = ProcedureInfo.getTableIdForProcedureKeyId(procKeyId);
                    TriggerBO triggerBO =
                        Support.getProviderBO().findServerBO(bi.serverName).
                            findDatabaseBO(DatabaseBO.getDisplayName(bi.databaseName,bi.userId)).
                                getTriggerSetBO().getTriggerBO(tableId, triggerEventId);
                    // A trigger that is not found leaves procSource null, just like a missing
                    // procedure.
                    if (triggerBO != null) {
                      procSource = triggerBO.getTrigger().getDefinition();
                    }
                } catch (Exception e) {
                    if ( dbgEnabled() )
                        Dbg.println("!!! ERROR: Could not locate the trigger. " + //NOI18N
                                    "server name: " + bi.serverName + //NOI18N
                                    "  database name: " + bi.databaseName + //NOI18N
                                    "  userId: " + bi.userId + //NOI18N
                                    "  table id: " + tableId + //NOI18N
                                    "  trigger id: " + triggerEventId); //NOI18N
                }
            } else if ( ProcedureInfo.isEvent ( procKeyId ) ) {
                try {
                    // Events are keyed by their own id, which is derived from the key id.
                    eventId = ProcedureInfo.getEventIdForProcedureKeyId ( procKeyId );
                    EventBO eventBO =
                        Support.getProviderBO().findServerBO(bi.serverName).
                            findDatabaseBO(DatabaseBO.getDisplayName(bi.databaseName,bi.userId)).
                                getEventSetBO().getEventBO( eventId );
                    if (eventBO != null ) {
                        // The event's handler action text serves as its source for the line
                        // lookup.
                        procSource =
                            eventBO.getEvent().getHandlerAction( false );
                    }
                } catch ( Exception e ) {
                    if ( dbgEnabled() )
                        Dbg.println( "!!! ERROR: Could not locate the event. " +
                                     "server name: " + bi.serverName + //NOI18N
                                     "  database name: " + bi.databaseName + //NOI18N
                                     "  userId: " + bi.userId + //NOI18N
                                     "  event id: " + eventId );
                }
            } else if( ProcedureInfo.isJavaClass( procKeyId ) ) {
                // a breakpoint inside java is stored as a 'procedure key id'
                // get the source from the debugger
                DatabaseDebugger debugger = Support.getModeManager().getDatabaseDebugger(bi.serverName, bi.databaseName);
                // Java source comes from the running debugger for this server and database, not
                // from the catalog, so without a debugger the context column is blank.
                if ( debugger != null ) {
                    try {
                        // getSource returns the class source as an array with one element per
                        // line.
                        String[] souce = debugger.getDebugger().getSource(procKeyId);
                        if (souce != null && souce.length > bi.bi.getLine() - 1)
                            return souce[bi.bi.getLine()-1].trim();
                    } catch (DebugException de) {}                    
                } 
                // the debugger did not give us the source, or there is no debugger for the database
                if ( dbgEnabled() )
                    Dbg.println( "!!! ERROR: Could not locate the java class. " +
                                 "server name: " + bi.serverName + //NOI18N
                                 "  database name: " + bi.databaseName + //NOI18N
                                 "  userId: " + bi.userId + //NOI18N
                                 "  java class id: " + procKeyId );                
            }

            // Carriage returns are removed first so that CRLF text splits into the same lines as
            // LF text.
            if (procSource != null) {
                // get the line in the stored procedure/trigger/event
                StringTokenizer tokens = new StringTokenizer(
                                SQLAnyUtils.removeCarriageReturns(procSource),
                                "\n", false ); //NOI18N

                while ( tokens.hasMoreElements() ) {
                    ++line;
                    String strLine = (String)tokens.nextElement();
                    // Stops at the first match; a breakpoint line past the last non-blank line
                    // uses up all tokens and falls through to ONE_SPACE.
                    if ( line == bi.bi.getLine() ) {
                        return strLine.trim();
                    }
                }
            }

            // the line could not be determined
            return ONE_SPACE;
        }


        // selects the text line where the breakpoint occurs.
        private boolean selectProcedure( BreakpointInfo bi ) {
            // ids, kept outside the try blocks for the debug output
            long procKeyId = -1;
            long procDefaultId = -1;
            long triggerEventId = -1; // trigger event id is actually trigger id
            long tableId = -1;
            long eventId = -1;

            // did it work
            boolean rc = false;

            // Asks the matching object set to select the breakpoint's object in the main viewer
            // and returns whether that worked, showing an error dialog on failure;
            // breakpointsTableSelect closes this dialog only on true.
            procKeyId = bi.bi.getProcedureKeyId();

            if ( ProcedureInfo.isStoredProcedure( procKeyId ) ) {
                try {
                    // selectProcedureBO reports success as a boolean, and rc keeps it.
                    procDefaultId =
                            ProcedureInfo.getStoredProcedureIdForProcedureKeyId( procKeyId );
                    rc =
                      Support.getProviderBO().findServerBO(bi.serverName).
                          findDatabaseBO(DatabaseBO.getDisplayName(bi.databaseName,bi.userId)).
                              getProcedureSetBO().selectProcedureBO(procDefaultId);
                } catch (Exception e) {
                }
                // Unlike in getLineInProcedure, this message depends on rc, so it also covers a
                // lookup that returned false without throwing.
                if ( ! rc && dbgEnabled() )
                    Dbg.println( "!!! ERROR: Could not locate the procedure. " + //NOI18N
                                 "server name: " + bi.serverName + //NOI18N
                                 "  database name: " + bi.databaseName + //NOI18N
                                 "  userId: " + bi.userId + //NOI18N
                                 "  stored procedure id: " + procDefaultId); //NOI18N

            } else if ( ProcedureInfo.isTrigger( procKeyId ) ) {
                try {
                    // Triggers are selected by the same pair of table id and trigger id that
                    // getLineInProcedure uses.
                    triggerEventId = ProcedureInfo.getTriggerIdForProcedureKeyId(procKeyId);
                    tableId = ProcedureInfo.getTableIdForProcedureKeyId(procKeyId);
                    rc =
                        Support.getProviderBO().findServerBO(bi.serverName).
                            findDatabaseBO(DatabaseBO.getDisplayName(bi.databaseName,bi.userId)).
                                getTriggerSetBO().selectTriggerBO(tableId, triggerEventId);
                } catch (Exception e) {
                }
                if ( ! rc && dbgEnabled() )
                    Dbg.println( "!!! ERROR: Could not locate the trigger. " + //NOI18N
                                 "server name: " + bi.serverName + //NOI18N
                                 "  database name: " + bi.databaseName + //NOI18N
                                 "  userId: " + bi.userId + //NOI18N
                                 "  table id: " + tableId + //NOI18N
                                 "  trigger id: " + triggerEventId); //NOI18N
            } else if ( ProcedureInfo.isEvent ( procKeyId ) ) {
                try {
                    eventId = ProcedureInfo.getEventIdForProcedureKeyId ( procKeyId );
                    // An exception leaves rc at false, which leads to the error dialog below.
                    rc = Support.getProviderBO().findServerBO(bi.serverName).
                        findDatabaseBO(DatabaseBO.getDisplayName(bi.databaseName,bi.userId)).
                            getEventSetBO().selectEventBO( eventId );
                } catch ( Exception e ) {
                }
                if ( ! rc && dbgEnabled() )
                    Dbg.println( "!!! ERROR: Could not locate the event. " + //NOI18N
                                 "server name: " + bi.serverName + //NOI18N
                                 "  database name: " + bi.databaseName + //NOI18N
                                 "  userId: " + bi.userId + //NOI18N
                                 "  event id: " + eventId ); //NOI18N
            } else if( ProcedureInfo.isJavaClass( procKeyId ) ) {
                // Java classes are selected by the procedure name that the debugger reports for
                // the key id, so without a debugger rc stays false.
                DatabaseDebugger debugger = Support.getModeManager().getDatabaseDebugger(bi.serverName, bi.databaseName);
                if ( debugger != null ) {
                    try {
                        rc = Support.getProviderBO().findServerBO(bi.serverName).
                                findDatabaseBO(DatabaseBO.getDisplayName(bi.databaseName,bi.userId)).
                                    getJavaObjectSetBO().getJavaClassSetBO().
                                        selectJavaClassBO(debugger.getDebugger()
                                        .getProcedureName(procKeyId));
                        // Selecting the class is not enough: the details tab with the localized
                        // source title must also be shown, and failing to switch to it counts as
                        // failure.
                        if (rc)
                            rc = Support.setSelectedDetailsTab(
                                    Support.getString("TABP_SOURCE")); //NOI18N
                    } catch (Exception e) {
                        // Any exception, even one thrown after the class was selected, resets rc
                        // so that the error dialog appears.
                        rc = false;
                    }
                }
                if ( !rc && dbgEnabled() )
                    Dbg.println( "!!! ERROR: Could not locate the java class. " +
                                 "server name: " + bi.serverName + //NOI18N
                                 "  database name: " + bi.databaseName + //NOI18N
                                 "  userId: " + bi.userId + //NOI18N
                                 "  java class id: " + procKeyId );
            }

            // The error is shown over the viewer's main frame, not over this dialog, and Java
            // classes get their own message; a key id of no known kind also ends here, with the
            // procedure message.
            if (!rc) {
                if (ProcedureInfo.isJavaClass(procKeyId)) 
                    Support.showError( 
                        Support.getViewerSupport().getViewerFrame(),
                        MessageText.format( Support.getString( "ERRM_COULD_NOT_SHOW_JAVA_FOR_BREAK" ),
                                            new Object[] { bi.procName } ) );
                else
                    Support.showError( 
                        Support.getViewerSupport().getViewerFrame(),
                        MessageText.format( Support.getString( "ERRM_COULD_NOT_SHOW_PROC_FOR_BREAK" ),
                                            new Object[] { bi.procName } ) );
            }


            // Callers close the dialog only on true.
            return rc;
        }


        // returns true iff this class should print debugging information.
        private boolean
        dbgEnabled() {
            // This constant false gates every Dbg.println call in this class.
            return false;
        }

        // show the code corresponding to this breakpoint.
        private void
        breakpointsTableSelect( int row ) {
            // rowAtPoint returns -1 when a click misses every row, and this guard ignores that
            // case.
            if ( row >= 0 ) {
                // Column 0 holds the SQLAnyIconTextUserData whose user data is the BreakpointInfo
                // itself, so no list index is needed here.
                SQLAnyIconTextUserData uData = (SQLAnyIconTextUserData)
                    breakpointsTable.getRowAsArray( row )[0];
                BreakpointInfo bi = (BreakpointInfo)
                    uData.getUserData();
                // The dialog closes only when the object was shown; after a failure the error
                // dialog appears and this dialog stays open.
                if ( selectProcedure( bi ) ) closeDialog();
            }
        }


        // delete the rows from breakpointsTable that are at the 'rows' indices.
        private void breakpointsTableDelete( int[] rows ) {
            // need to remove the ListSelectionListener while deleting
            breakpointsTable.removeListSelectionListener( this );
            // remove back to front so the remaining indices stay valid
            for (int i = rows.length - 1; i >= 0; i--) {
                // the breakpoint list is indexed by the model row,
                // so convert the view row first
                _breakpoints.remove(breakpointsTable.convertRowIndexToModel(rows[i]));
                // The model index is read before the row is removed, since the conversion depends
                // on the current table. With rows {2, 5} selected, row 5 goes first and then row
                // 2, and both indices are still valid. The selection listener is off during the
                // loop because each removal can change the selection, and enableButtons would then
                // read the list while it and the table are out of step.
                breakpointsTable.removeRow( rows[i] );
            }

            // re-register the selection listener
            breakpointsTable.addListSelectionListener( this );
        }


        // repopulate the _breakpoints array with the contents in the table.
        private void
        updateBreakpoints() {

            // Selection listening is stopped here and not restored, because both callers,
            // closeDialog and onCancel, are closing the dialog.
            breakpointsTable.removeListSelectionListener( this );

            // remove all old breakpoints
            _breakpoints.clear();

            // repopulate the breakpoints array with the bps in the table.
            for (int i = 0; i < breakpointsTable.getRowCount(); i++) {
                // Rebuilding from the table leaves the caller's list, the same object passed to
                // showDialog, holding exactly the BreakpointInfo objects still shown, in table row
                // order.
                SQLAnyIconTextUserData uData = (SQLAnyIconTextUserData)
                    breakpointsTable.getRowAsArray( i )[0];
                _breakpoints.add((BreakpointInfo) uData.getUserData());
            }
        }


        // close the dialog
        private void
        closeDialog()	{

            // update breakpoints
            updateBreakpoints();

            // The list is synced before closing so the caller's list is final when the dialog
            // ends; resources are released last.
            _dialogSupport.closeDialog( true );

            // release the events
            _dialogSupport.releaseResources();
        }


        // enable/disable buttons
        private void
        enableButtons() {

            // Button states follow the number of selected rows. With one row, every row action is
            // enabled and Enable or Disable is picked from that breakpoint's flag. With several
            // rows, Edit and View Code are off because they act on rows[0] only, while both Enable
            // and Disable stay on because the flags may differ. With no rows, every row action is
            // off.
            int[] rows = breakpointsTable.getSelectedRows();
            if ( rows.length == 1 ) {
                editBtn.setEnabled( true );
                viewCodeBtn.setEnabled( true );
                removeBtn.setEnabled( true );

                // enable/disable according to the breakpoint's state
                if ( _breakpoints.get( breakpointsTable.convertRowIndexToModel(rows[0]) ).bi.isEnabled() ) {
                    // The selected breakpoint is enabled, so only Disable makes sense for it.
                    enableBtn.setEnabled( false );
                    disableBtn.setEnabled( true );
                } else {
                    enableBtn.setEnabled( true );
                    disableBtn.setEnabled( false );
                }
            } else if ( rows.length > 1 ) {
                // Remove, Enable and Disable loop over every selected row, so they stay usable
                // with several rows.
                editBtn.setEnabled( false );
                viewCodeBtn.setEnabled( false );
                removeBtn.setEnabled( true );

                // several rows selected: enable both buttons.
                enableBtn.setEnabled( true );
                disableBtn.setEnabled( true );

            } else {
                // With nothing selected, any row action would index rows[0] of an empty array, so
                // all of them are off.
                editBtn.setEnabled( false );
                viewCodeBtn.setEnabled( false );
                enableBtn.setEnabled( false );
                disableBtn.setEnabled( false );
                removeBtn.setEnabled( false );
            }

            // a new breakpoint can only be created when there is a connected database
            if ( ! SAConnection.getAllConnectedDatabases( false ).isEmpty() )
                newBreakpointBtn.setEnabled( true );
            else
                newBreakpointBtn.setEnabled( false );
        }


        //////////////////////////////////////////////////////////////////
        //
        // SCPageController
        //
        //////////////////////////////////////////////////////////////////

        public void
        onInitDialog()	{

            // Enter presses View Code by default; while focus is inside the table, the table's own
            // Enter action registered below handles the key as well.
            _dialogSupport.getJDialog().getRootPane().setDefaultButton( viewCodeBtn );

            // go through all breakpoints and put them into the breakpointsTable, in order.
            for (int i = 0; i < _breakpoints.size(); i++) {
                // Rows are added in list order, so at first view row i, model row i and list index
                // i all match; the model-row lookups elsewhere rely on this.
                BreakpointInfo bi = (BreakpointInfo) _breakpoints.get(i);
                SQLAnyIconTextUserData uData;

                // The icon reflects the enabled flag at the time the row is built.
                if ( bi.bi.isEnabled() )
                    uData = new SQLAnyIconTextUserData( ENABLED_BREAKPOINT_ICON, null, bi );
                else
                    uData = new SQLAnyIconTextUserData( DISABLED_BREAKPOINT_ICON, null, bi );

                // getLineInProcedure runs once per breakpoint and may query the server's catalog
                // or the debugger for each one, so opening the dialog costs one lookup per row.
                breakpointsTable.addRow( new Object[] {
                                             uData,
                                             bi.procName,
                                             getLineInProcedure( bi ),
                                             bi.bi.getCondition(),
                                             String.valueOf( bi.bi.getCount() ),
                                             bi.databaseName,
                                             bi.serverName} );
            }

            // There are seven widths for the seven columns; the first, 18 pixels wide, only holds
            // the icon.
            int[] columnWidths =
              new int[] {18, 150, 200, 75, 55, 75, 90};

            breakpointsTable.setColumnWidths( columnWidths);

            // Register keyboard handling...
            breakpointsTable.registerKeyboardAction(
                this, ENTER_KEY_RELEASE,
                KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );

            // Delete removes every selected row through the same path as the Remove button.
            breakpointsTable.registerKeyboardAction(
                this, DELETE_KEY_RELEASE,
                KeyStroke.getKeyStroke( KeyEvent.VK_DELETE, 0 ),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );

            // register mouse listening
            breakpointsTable.addMouseListener( this );
            // register listener for selection change
            breakpointsTable.addListSelectionListener( this );

            // Every button shares this one handler, which tells them apart by the event source.
            closeBtn.addActionListener( this );
            editBtn.addActionListener( this );
            viewCodeBtn.addActionListener( this );
            enableBtn.addActionListener( this );
            disableBtn.addActionListener( this );
            removeBtn.addActionListener( this );
            newBreakpointBtn.addActionListener( this );
            helpBtn.addActionListener( this );

            // enable/disable buttons
            enableButtons();

            // The base class runs last, after rows, listeners and button states are all in place.
            super.onInitDialog();
        }


        //////////////////////////////////////////////////////////////////
        //
        // SQLAnyBaseDialogController
        //
        //////////////////////////////////////////////////////////////////

        public boolean
        onCancel() {
            // Cancelling also syncs the list, so the removals, additions and flag changes made
            // here are kept; there is no undo.
            updateBreakpoints();
            return super.onCancel();
        }

        /**
         * Undoes every registration made in onInitDialog, then drops the reference to the caller's
         * list.
         */
        public void
        releaseResources()	{

            // unregister mouse listening
            breakpointsTable.removeMouseListener( this );

            // Unregister keyboard handling...
            breakpointsTable.unregisterKeyboardAction(
                KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ) );
            // Keystrokes are unregistered by key, matching the two registerKeyboardAction calls.
            breakpointsTable.unregisterKeyboardAction(
                KeyStroke.getKeyStroke( KeyEvent.VK_DELETE, 0 ) );

            // remove selectionlistener
            breakpointsTable.removeListSelectionListener( this );

            // remove the action listeners
            closeBtn.removeActionListener( this );
            // Each button's listener comes off just as it was added.
            editBtn.removeActionListener( this );
            viewCodeBtn.removeActionListener( this );
            enableBtn.removeActionListener( this );
            disableBtn.removeActionListener( this );
            removeBtn.removeActionListener( this );
            newBreakpointBtn.removeActionListener( this );
            helpBtn.removeActionListener( this );

            // release the breakpoint array reference.
            _breakpoints = null;

            super.releaseResources();
        }

        //////////////////////////////////////////////////////////////////
        //
        // SQLAnyBasePageController
        //
        //////////////////////////////////////////////////////////////////


        public void
        showHelp( boolean showAll ) {
            // Opens the help topic for this dialog, relative to its support object.
            Support.showHelpIndex( "HELP_SA_DEBUGGER_BREAKPOINTS_DLG",
                                   _dialogSupport, showAll );
        }

        //////////////////////////////////////////////////////////////////
        //
        // MouseListener
        //
        //////////////////////////////////////////////////////////////////

        // show the selected procedure text.
        public void
        mouseReleased( MouseEvent me ) {
            // Only a multi-click release on the table opens the code; single clicks are left to
            // selection handling.
            if ( me.getClickCount() > 1 && me.getSource() == breakpointsTable ) {
                // The row under the pointer is used, not the selection, so a double-click picks
                // the clicked row.
                int row = breakpointsTable.rowAtPoint( new Point( me.getX(), me.getY() ) );
                breakpointsTableSelect( row );
            }
        }

        /**
         * The other MouseListener callbacks do nothing; only mouseReleased is used.
         */
        public void mousePressed( MouseEvent e ) {}

        public void mouseEntered( MouseEvent e ) {}

        public void mouseExited( MouseEvent e ) {}

        public void mouseClicked( MouseEvent e ) {}


        //////////////////////////////////////////////////////////////////
        //
        // ActionListener
        //
        //////////////////////////////////////////////////////////////////

        public void
        actionPerformed( ActionEvent ae) {

            // Used by Edit and New Breakpoint.
            BreakpointInfo bi;


            // get all selected rows.
            int[] rows = breakpointsTable.getSelectedRows();

            // check for the special keyboard actions
            if ( ae.getActionCommand().equals( ENTER_KEY_RELEASE ) ) {
                // The keyboard commands come from the table, not from a button, so they are
                // checked by command string before the source checks below.
                if ( ae.getSource() == breakpointsTable && rows.length > 0 ) {
                    breakpointsTableSelect( rows[0] );
                }
            } else if ( ae.getActionCommand().equals( DELETE_KEY_RELEASE ) ) {
                // remove selected breakpoints.
                if ( ae.getSource() == breakpointsTable && rows.length > 0 ) {
                    // Deletion changes the selection while the listener is off, so the buttons are
                    // refreshed here by hand.
                    breakpointsTableDelete( rows );
                    enableButtons();
                }
            } else if ( ae.getSource() == closeBtn ) {
                // Closes through the same sync path as cancel.
                closeDialog();
            } else if ( ae.getSource() == editBtn ) {
                // Edit is enabled only when exactly one row is selected, so rows[0] is that row,
                // converted to the model index for the list.
                bi = (BreakpointInfo) _breakpoints.get(breakpointsTable.convertRowIndexToModel(rows[0]));
                // The edit dialog works on bi in place and returns true when the row needs
                // refreshing; the list entry and the row's user data are the same object, so only
                // the table cells are rebuilt.
                if (EditBreakpointDialog.showDialog(Support.getViewerSupport().getViewerFrame(), bi)) {
                    // model changed;  update breakpoint table
                    SQLAnyIconTextUserData uData;

                    if ( bi.bi.isEnabled() )
                        uData = new SQLAnyIconTextUserData( ENABLED_BREAKPOINT_ICON, null, bi );
                    else
                        uData = new SQLAnyIconTextUserData( DISABLED_BREAKPOINT_ICON, null, bi );

                    // setRow takes the view row, while the list lookup above used the model row.
                    breakpointsTable.setRow( rows[0],
                                             new Object[] {
                                                 uData,
                                                 bi.procName,
                                                 getLineInProcedure( bi ),
                                                 bi.bi.getCondition(),
                                                 String.valueOf( bi.bi.getCount() ),
                                                 bi.databaseName,
                                                 bi.serverName } );
                    // re-enable buttons
                    enableButtons();
                }
            } else if ( ae.getSource() == viewCodeBtn ) {
                // Same path as a double-click or Enter: the dialog closes only if the code was
                // shown.
                breakpointsTableSelect( rows[0] );
            } else if ( ae.getSource() == enableBtn ) {
                // need to set the enabled flag for all breakpoints in list.
                for (int i = 0; i < rows.length; i++) {
                    // Each selected row updates both the flag on its BreakpointInfo and the icon,
                    // keeping them consistent; already enabled breakpoints are simply set again.
                    _breakpoints.get(breakpointsTable.convertRowIndexToModel(rows[i])).bi.setEnabled( true );
                    breakpointsTable.setIconAt( ENABLED_BREAKPOINT_ICON, rows[i], 0 );
                }

                // re-enable buttons
                enableButtons();
            } else if ( ae.getSource() == disableBtn ) {
                // need to set the enabled flag for all breakpoints in list.
                for (int i = 0; i < rows.length; i++) {
                    // Mirrors Enable, clearing the flag and switching to the disabled icon.
                    _breakpoints.get(breakpointsTable.convertRowIndexToModel(rows[i])).bi.setEnabled( false );
                    breakpointsTable.setIconAt( DISABLED_BREAKPOINT_ICON, rows[i], 0 );
                }

                // re-enable buttons
                enableButtons();
            } else if ( ae.getSource() == removeBtn ) {
                // remove the rows from the breakpoints' table
                breakpointsTableDelete( rows );
                // The selection is gone after deletion, so this mostly disables the row buttons.
                enableButtons();
            } else if ( ae.getSource () == newBreakpointBtn ) {
                // create a new breakpoint;  add it to the list.
                bi = new BreakpointInfo(null,null,null,null,null);
                // A blank BreakpointInfo with all five arguments null is filled in by the edit
                // dialog; if the dialog returns false, nothing is added.
                if (EditBreakpointDialog.showDialog(
                        Support.getViewerSupport().getViewerFrame(), bi)) {
                    // breakpoint created;  add it to the breakpoint table.
                    _breakpoints.add( bi );
					SQLAnyIconTextUserData uData;
                    // The new breakpoint's enabled flag, as set in the edit dialog, picks the
                    // icon.
                    if ( bi.bi.isEnabled() )
                        uData = new SQLAnyIconTextUserData( ENABLED_BREAKPOINT_ICON, null, bi );
                    else
                        uData = new SQLAnyIconTextUserData( DISABLED_BREAKPOINT_ICON, null, bi );

                    // Appended at the end of both the list and the table, which keeps the
                    // list-order mapping set up in onInitDialog.
                    breakpointsTable.addRow( new Object[] {
                    						uData,
                                            bi.procName,
                                            getLineInProcedure( bi ),
                                            bi.bi.getCondition(),
                                            String.valueOf( bi.bi.getCount() ),
                                            bi.databaseName, bi.serverName} );
                    enableButtons();
                }
                // Runs whether or not a breakpoint was created, so New Breakpoint is checked again
                // against the connected databases.
                enableButtons();
            } else if ( ae.getSource() == helpBtn ) {
                // onHelp is expected to lead to showHelp.
                onHelp();
            }
        }


        //////////////////////////////////////////////////////////////////
        //
        // ListSelectionListener
        //
        //////////////////////////////////////////////////////////////////

        // change state of buttons based on current selections
        public void
        valueChanged( ListSelectionEvent lse ) {
            // Every selection change, including one made by keyboard navigation, re-evaluates all
            // button states.
            enableButtons();
        }
    }
}
