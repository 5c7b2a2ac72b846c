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
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class is the dialog for adding a statistic. It allows the user to
 * choose any number of server/database/connection statistics. The
 * selected statistics get added to a list.
 *
 */
class AddStatisticDialog extends SQLAnyBaseDialogController {
    
    /**
     * Creates a new AddStatisticDialog which displays a single
     * AddStatisticDialogPage from which server, database or connection
     * statistics can be selected.
     *
     * @param   dialogSupport Dialog support for the dialog.
     * @param   db Database associated with this dialog (connected to).
     * @param   logSessionID Logging session id used to filter the connection
     *          statistics, or null.
     * @param   serverStatistics List of possible server statistics that
     *          can be selected from.
     * @param   databaseStatistics List of possible database statistics that
     *          can be chosen from.
     * @param   connections List of diagnostic connections whose statistics
     *          can be chosen from.
     * @param   newStatistics List to receive the statistics that
     *          are chosen and added from the dialog.
     */
    private AddStatisticDialog( SCDialogSupport dialogSupport, Database db,
                                String logSessionID,
                                ArrayList<ProfilingStatistic> serverStatistics,
                                ArrayList<ProfilingStatistic> databaseStatistics, 
                                ArrayList<ProfilingConnection> connections,
                                ArrayList<ProfilingStatistic> newStatistics ) {
        
        // The base controller is given a one-slot page array, and the slot is filled right below,
        // so this dialog always has exactly one page.
        super( dialogSupport, new SCPageController[1] );

        // The page keeps the caller's newStatistics list and appends to it directly. The caller
        // reads the chosen statistics from that same list after showDialog returns.
        _pageControllers[0] =
            new AddStatisticDialogPage( dialogSupport, db, logSessionID,
                    serverStatistics, databaseStatistics, connections,
                    newStatistics );
    }

    /**
     * This method shows the dialog.
     *
     * @return  True if OK button was chosen; False otherwise.
     */
    static boolean showDialog(  Window parentWindow, Database db,
                                String logSessionID,
                                ArrayList<ProfilingStatistic> serverStatistics,
                                ArrayList<ProfilingStatistic> databaseStatistics,
                                ArrayList<ProfilingConnection> connections,
                                ArrayList<ProfilingStatistic> newStatistics ) {
        
        SCDialogSupport dialogSupport =
            Support.createDialogSupport( parentWindow );
        
        // The controller is set before render, so the page exists when the dialog is built.
        dialogSupport.setDialogController( 
                new AddStatisticDialog( dialogSupport, db, logSessionID,
                                        serverStatistics, databaseStatistics,
                                        connections, newStatistics ) );
        
        dialogSupport.setTitle( Support.getString( "WINT_ADD_STATISTIC" ) );
        dialogSupport.setResizable( true );
        dialogSupport.setStandardButtons( true );
        dialogSupport.setHelpButton( false );
        // The dialog is modal, so render returns only after the dialog closes. By then
        // newStatistics holds everything that was saved.
        dialogSupport.setModal( true );

        return dialogSupport.render();
    }

    /**
     * Called when the resources held by the dialog should be released.
     * Releases the dialog support and the page controllers.
     */
    public void releaseResources() {
        // Nothing extra is held at this level. The base class releases the page controller, which
        // drops its own references.
        super.releaseResources();
    }
    
    /**
     * This class is the page controller for this dialog which displays a 
     * panel consisting of a combo box to choose the statistic type (server,
     * database or connection). Based on the choice of the user a table
     * is shown with the statistic name and description and, for 
     * connection statistics, a connection combo box and the application info.
     */
    static class AddStatisticDialogPage extends SQLAnyBasePageController
        implements ListSelectionListener, MouseListener, ItemListener {
        
        // instance variable associated with the database
        private Database _db               = null;  
        // logging session
        private String   _logSessionId     = null; 
        
        // Server statistics available for recording
        private ArrayList<ProfilingStatistic> _serverStatistics;
        // Database statistics available for recording
        private ArrayList<ProfilingStatistic> _databaseStatistics;
        // Diagnostic connections whose statistics are available for recording
        private ArrayList<ProfilingConnection> _connections;
        // New statistics that are added to list or report
        private ArrayList<ProfilingStatistic> _newStatistics;

        // The basic panel on the page containing tables shown
        private JPanel _tablePanel;
        // Included in the panel is the server statistics table - with 2 columns
        // one for the name of the statistic and one for the description
        private SQLAnyTable _srvrStatsTable;
        // Included in the panel is the database statistics table  - with 2 columns
        // one for the name of the statistic and one for the description
        private SQLAnyTable _dbStatsTable;
        // Included in the panel is the connection statistics table  - with 3 columns
        // one for the name of the statistic, one for the description and one for the 
        // application information (if available)
        private SQLAnyTable _connStatsTable; 

        // Type of statistics - server, database, connection
        private SybComboBox _typeCombo;                
        // Combo box to select the connection whose statistics are shown
        private SybComboBox _connCombo;

        // The type of statistic for which table is displayed
        // server, database, connection
        private static int SERVER_STATISTICS     = 0;
        /**
         * Each constant serves three roles. It is the index of its item in _typeCombo, where items
         * are added in server, database, connection order. It is also the CardLayout card name
         * through String.valueOf, for example "2" for connections, and it is the value kept in
         * _tableShowing. Reordering the combo items or changing a value breaks typeSelected.
         */
        private static int DATABASE_STATISTICS   = 1;
        private static int CONNECTION_STATISTICS = 2;
        /**
         * Starts on server to match the first combo item and the card shown first in the
         * constructor.
         */
        private int _tableShowing = SERVER_STATISTICS;
        
        // SQL used in finding connection statistics
        private static final String CONNECTION_STATISTICS_ID_SQL =
            "select row_num, " +
            "property_name( row_num ) as prop, " +
            "property_description( row_num ), " +
            "c.connection_number, c.connection_name, c.user_name, c.appinfo from " +
            " sa_rowgenerator(0,500), sa_diagnostic_connection c where " +
            // connection value stat is not null and they are numeric
            " connection_property( row_num ) is not null and " +
            "property_is_numeric( row_num ) = 1 " +
            " {0} ";
        
        // filter for logging session id
        private static final String STATISTICS_VALUES_LOG_SESSION_ID_INNER_FILTER_SQL =
                "( logging_session_id = {0} ) ";
        // connection number
        private static final String STATISTICS_VALUES_CONN_NUM_INNER_FILTER_SQL =
                "( connection_number = {0} ) ";
    
        /**
         * Constructs the page.
         *
         * Constructs the page using SQLAnyGridBagPanel. Three tables are
         * created - the server statistics table, the database statistics table
         * and the connection statistics table with connection combo.
         * 
         * This page is a controller for this page.  See the JavaDoc for
         * SQLAnyBasePageController for details.
         * 
         * @param dialogSupport Dialog support that is used to show 
         *        Sybase Central dialogs associated with this dialog.
         * @param   db Database associated with this dialog (connected to).
         * @param   logSessionID Logging session id used to filter the connection
         *          statistics, or null.
         * @param serverStatistics - initial list of server statistics
         * @param databaseStatistics - initial list of database statistics
         * @param connections - initial list of diagnostic connections
         * @param newStatistics - list of new statistics available
         *          only after onOk() of this dialog.
         */
        private AddStatisticDialogPage( SCDialogSupport dialogSupport, 
                                        Database db, String logSessionID,
                                        ArrayList<ProfilingStatistic> serverStatistics,
                                        ArrayList<ProfilingStatistic> databaseStatistics,
                                        ArrayList<ProfilingConnection> connections,
                                        ArrayList<ProfilingStatistic> newStatistics ) {
            
            // The base class provides _panel and _dialogSupport, which are used below.
            super( dialogSupport );
            
            // save off database and currently selected session id
            _db           = db;
            _logSessionId = logSessionID;
            
            // save off statistics
            _serverStatistics   = serverStatistics;
            _databaseStatistics = databaseStatistics;
            _connections        = connections;
            _newStatistics      = newStatistics;

            SybLabel typeLabel =
                new SybLabel( Support.getString( "LABC_STATISTIC_TYPE" ) );
            _panel.add( typeLabel, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
            
            // _typeCombo combines type selectable by user (server, database,
            // connection)
            _typeCombo = new SybComboBox();
            typeLabel.setLabelFor( _typeCombo );
            _typeCombo.addItem( Support.getString( "LABL_SERVER_TYPE" ) );
            _typeCombo.addItem( Support.getString( "LABL_DATABASE_TYPE" ) );
            _typeCombo.addItem( Support.getString( "LABL_CONNECTION_TYPE" ) );
            // morphing from server to database to connection via combo box
            // _tablePanel has morphing from server to database to connection
            _panel.add( _typeCombo, 1, 0, 0, 1, 1, 0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
            
            // Change/morph _tablePanel based on the type of the statistic
            _tablePanel = new JPanel( new CardLayout() );

            // Server statistics table on panel
            SQLAnyGridBagPanel serverTablePanel =
                new SQLAnyGridBagPanel( SQLAnyPanelConstants.INSETS_NONE );
            
            SybLabel label =
                new SybLabel( Support.getString( "LABC_ADD_STATISTIC" ) );
            
            serverTablePanel.add( label, 0, 0, 0, 1, 1, 0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
            
            _srvrStatsTable = new SQLAnyTable(
                new SQLAnyTableColumnInfo[] {
                        new SQLAnyTableColumnInfo( 
                                Support.getString( "TBLH_STATISTIC" ),
                                Support.getString( "TBLH_STATISTIC_TTIP" ) ),
                        new SQLAnyTableColumnInfo(
                                Support.getString( "TBLH_DESCRIPTION" ),
                                Support.getString( "TBLH_DESCRIPTION_TTIP" ) )
                    } );            
            
            // Column widths are name, then description. The scroll pane's preferred size below
            // sets the initial dialog size.
            _srvrStatsTable.setColumnWidths( new int[] { 200, 400 } );
            label.setLabelFor( _srvrStatsTable );
            
            _srvrStatsTable.getScrollPane().setPreferredSize(
                    new Dimension( 550, 300 ) );

            serverTablePanel.add( _srvrStatsTable.getScrollPane(),
                    0, 1, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.BOTH, 
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

            // Each card is registered under the string form of its type constant, and typeSelected
            // shows cards by those same strings.
            _tablePanel.add( serverTablePanel, String.valueOf( SERVER_STATISTICS ) );
                        
            // Database statistics table on panel
            SQLAnyGridBagPanel databaseTablePanel =
                new SQLAnyGridBagPanel( SQLAnyPanelConstants.INSETS_NONE );
            
            label =
                new SybLabel( Support.getString( "LABC_ADD_STATISTIC" ) );
            
            databaseTablePanel.add( label, 0, 0, 0, 1, 1, 0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
            
            _dbStatsTable = new SQLAnyTable(
                new SQLAnyTableColumnInfo[] {
                        new SQLAnyTableColumnInfo( 
                                Support.getString( "TBLH_STATISTIC" ),
                                Support.getString( "TBLH_STATISTIC_TTIP" ) ),
                        new SQLAnyTableColumnInfo(
                                Support.getString( "TBLH_DESCRIPTION" ),
                                Support.getString( "TBLH_DESCRIPTION_TTIP" ) )
                    } );            
            
            _dbStatsTable.setColumnWidths( new int[] { 200, 400 } );
            label.setLabelFor( _dbStatsTable );
            
            _dbStatsTable.getScrollPane().setPreferredSize(
                    new Dimension( 550, 300 ) );

            databaseTablePanel.add( _dbStatsTable.getScrollPane(),
                    0, 1, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.BOTH, 
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );
            
            _tablePanel.add( databaseTablePanel, String.valueOf( DATABASE_STATISTICS ) );            
            
            // Connection statistics table on panel
            SQLAnyGridBagPanel connectionTablePanel =
                new SQLAnyGridBagPanel( SQLAnyPanelConstants.INSETS_NONE );
            
            // first field
            label = new SybLabel( Support.getString( "LABC_CONNECTION_VIEW" ) );
            // Use same size on the left side labels
            if ( typeLabel.getPreferredSize().width >
                        label.getPreferredSize().width ) {
                // Both left-hand labels get the wider preferred size, so the type combo and the
                // connection combo start at the same horizontal position.
                label.setPreferredSize( 
                        typeLabel.getPreferredSize() );
            } else {
                typeLabel.setPreferredSize( label.getPreferredSize() );                
            }
            
            connectionTablePanel.add( label, 0, 0, 1, 1, 0, 0,
                            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                            SQLAnyPanelConstants.INSETS, 0, 0);            

            // second field
            _connCombo = new SybComboBox();
            // Connections are added to this combo as ProfilingConnection objects, so a renderer is
            // set for them.
            _connCombo.setRenderer( new ProfilingConnectionListCellRenderer() );
            label.setLabelFor( _connCombo );
            connectionTablePanel.add( _connCombo, 1, 0, 0, 1, 1, 0,
                            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                            SQLAnyPanelConstants.INSETS, 0, 0);

            connectionTablePanel.add(
                new SybMultiLineLabel( Support.getString( "NOTE_CONNECTION_STAT" ) ),
                                0, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
                                GridBagConstraints.HORIZONTAL,
                                SQLAnyPanelConstants.INSETS, 0, 0 );
   
            label =
                new SybLabel( Support.getString( "LABC_ADD_STATISTIC" ) );
            
            connectionTablePanel.add( label, 0, 2, 0, 1, 1, 0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
                        
            _connStatsTable = new SQLAnyTable(
                    new SQLAnyTableColumnInfo[] {
                            new SQLAnyTableColumnInfo( 
                                    Support.getString( "TBLH_STATISTIC" ),
                                    Support.getString( "TBLH_STATISTIC_TTIP" ) ),
                            new SQLAnyTableColumnInfo(
                                    Support.getString( "TBLH_DESCRIPTION" ),
                                    Support.getString( "TBLH_DESCRIPTION_TTIP" ) ),
                            new SQLAnyTableColumnInfo( 
                                    Support.getString( "TBLH_APPLICATION_INFO" ),
                                    Support.getString( "TBLH_APPLICATION_INFO_TTIP" ) )
                        } );            
            
            _connStatsTable.setColumnWidths( new int[] { 200, 400, 200 } );
            label.setLabelFor( _connStatsTable );
            
            _connStatsTable.getScrollPane().setPreferredSize(
                    new Dimension( 550, 300 ) );

            connectionTablePanel.add( _connStatsTable.getScrollPane(),
                    0, 3, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.BOTH, 
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

            _tablePanel.add( connectionTablePanel, String.valueOf( CONNECTION_STATISTICS ) );
            
            _panel.add( _tablePanel, 0, 1, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
                            GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );
            
            // show server table
            ((CardLayout) _tablePanel.getLayout()).
                show( _tablePanel, String.valueOf( SERVER_STATISTICS ) );
            _tableShowing = SERVER_STATISTICS;

            // The tables and the connection combo are filled before any listener is attached, so
            // filling them sends no selection or item events to this page.
            setUpTables();
            
            // add listeners to be changed values
            _srvrStatsTable.addListSelectionListener( this );
            // The page listens to all three tables, including hidden ones. valueChanged and
            // saveStatistics act only on the table named by _tableShowing.
            _srvrStatsTable.addMouseListener( this );
            _dbStatsTable.addListSelectionListener( this );
            _dbStatsTable.addMouseListener( this );
            _connStatsTable.addListSelectionListener( this );
            _connStatsTable.addMouseListener( this );
            _typeCombo.addItemListener( this );
            _connCombo.addItemListener( this );    
        }
        
        /**
         * The server, database and connection (if available) statistics tables
         * must be set up.
         *
         */
        private void setUpTables() {

            ProfilingStatistic curStat;
            // The ProfilingStatistic itself is stored as user data on the name cell, so
            // saveStatistics gets it back from a selected row without looking it up by name.
            for ( int count = 0; count < _serverStatistics.size(); count++ ) {
                // get curStat from possible server statistics in table
                curStat = (ProfilingStatistic) _serverStatistics.get( count );
                // put name in first column and description in second
                Object row[] = new Object[] {
                    new SQLAnyTextUserData( curStat.statisticName, curStat ),
                    curStat.statisticDescription };
                _srvrStatsTable.addRow( row );
            }
            // Sorted by the name column after all rows are in.
            _srvrStatsTable.setSortColumn( 0 );
            
            // add database statistics to table
            for ( int count = 0; count < _databaseStatistics.size(); count++ ) {
                // get curStat from possible database statistics in table
                curStat = (ProfilingStatistic) _databaseStatistics.get( count );
                // put name in first column and description in second
                Object row[] = new Object[] {
                    new SQLAnyTextUserData( curStat.statisticName, curStat ),
                    curStat.statisticDescription };
                _dbStatsTable.addRow( row );
            }
            _dbStatsTable.setSortColumn( 0 );
            
            // add connections to the connection combo box
            ProfilingConnection curConn;
            // The item listener on _connCombo is not attached yet, so adding items here triggers
            // no query. The first fill for the selected connection is done explicitly below.
            for ( int count = 0; count < _connections.size(); count++ ) {
                // get curConn from possible connections
                curConn = (ProfilingConnection) _connections.get( count );
                // add to combo box
                _connCombo.addItem( curConn );
            }
                                    
            curConn = (ProfilingConnection) _connCombo.getSelectedItem();
            // With no connections there is no selected item, and the connection table stays empty.
            if ( curConn != null ) {
                updateTableWithStatisticsForConnection( curConn );    
            }                    
        }
        
        /**
         * Update table with statistics from given connection. A connection is selected
         * from connection combo box and then a query run to display the statistics
         * that are available when we pick from these from this table for logging.
         *
         */
        private void updateTableWithStatisticsForConnection( ProfilingConnection conn ) {

            SQLQuery SQLObjs = null;
            String statsSQL  = null;
            StringBuilder addedConnFilterSQL = new StringBuilder();
            
            // remove existing entries from _connStatsTable - show only selected connection
            _connStatsTable.clear();
            
            // no database to query
            if ( _db == null ) {
                // The table was already cleared, so it stays empty. Returning before startWait
                // keeps the wait cursor calls paired.
                return;
            }
            
            // may require connection to db so put up wait cursor
            _dialogSupport.startWait();

            try {
                // setup to pick the statistics for this connection
                addedConnFilterSQL.append( "AND " );
                // The {0} slot in the query follows conditions already in its WHERE clause, so
                // every filter is prefixed with "AND ". The connection filter is always added. For
                // connection 7 the text is "AND ( connection_number = 7 ) ".
                addedConnFilterSQL.append( MessageText.format(STATISTICS_VALUES_CONN_NUM_INNER_FILTER_SQL,
                        new Object[] { conn.connectionNumber }) );
                // restrict to the logging session when one is given
                if ( _logSessionId != null ) {
                    // A null session id means no session restriction. Otherwise, for session 3,
                    // "AND ( logging_session_id = 3 ) " is appended.
                    addedConnFilterSQL.append( "AND " );
                    addedConnFilterSQL.append( MessageText.format(STATISTICS_VALUES_LOG_SESSION_ID_INNER_FILTER_SQL,
                            new Object[] { _logSessionId }) );
                }

                // create query object to perform query
                SQLObjs = _db.createQuery();

                // open the query to gather the statistics
                statsSQL = MessageText.format(CONNECTION_STATISTICS_ID_SQL,
                        new Object[] { addedConnFilterSQL.toString() });
                // sa_rowgenerator(0,500) produces candidate property numbers 0 to 500, joined with
                // sa_diagnostic_connection. Only numbers whose connection_property is not null and
                // that property_is_numeric reports as numeric are kept. The result columns are 1
                // row number, 2 property name, 3 description, 4 connection number, 5 connection
                // name, 6 user name and 7 appinfo.
                SQLObjs.open( statsSQL );

                Object row[];
                ProfilingStatistic curStat;
                // The seven columns are passed to ProfilingStatistic in query order. As in
                // setUpTables, the object is kept as user data on the name cell.
                while ( SQLObjs.next() ) {
                    // create statistic object
                    curStat = new ProfilingStatistic( "2",
                            SQLObjs.getString( 1 ), SQLObjs.getString( 2 ),
                            SQLObjs.getString( 3 ), SQLObjs.getString( 4 ),
                            SQLObjs.getString( 5 ), SQLObjs.getString( 6 ),
                            SQLObjs.getString( 7 ) );

                    // put name in first column, description in second and
                    // application info in third
                    row = new Object[] {
                        new SQLAnyTextUserData( curStat.statisticName, curStat ),
                        curStat.statisticDescription, curStat.appInfo };

                    // add to the connection statistics table
                    _connStatsTable.addRow( row );
                }

                // close down the query connection information
                SQLObjs.close();

                // Sort the Connection table by statistic
                _connStatsTable.setSortColumn( 0 );

            } catch ( SAException exc ) {
                // something is wrong - don't show wait cursor anymore
                _dialogSupport.endWait();
                
                // Rows added before the failure stay in the table. The error is shown with a
                // generic cannot-get-rows message.
                Support.showSAException( exc,
                    Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ));
            } finally {
                SQLObjs.close(); 
            }                    

            // get rid of wait cursor
            _dialogSupport.endWait();
        }
             
        /**
         *  Handle the type of statistic selection for the table shown.
         */
        private void typeSelected() {
            
            // see what selected and internal constant
            int selectedIndex = _typeCombo.getSelectedIndex();
            
            // get type of statistic selected and change table showing based
            // on that
            if ( selectedIndex == SERVER_STATISTICS ) {
                // morph to server table
                ((CardLayout) _tablePanel.getLayout()).
                    show( _tablePanel, String.valueOf( SERVER_STATISTICS ) );
                // _tableShowing must follow the visible card, because saveStatistics and
                // valueChanged read only that table. An index outside 0 to 2 leaves both the card
                // and _tableShowing unchanged.
                _tableShowing = SERVER_STATISTICS;
                
            } else  if ( selectedIndex == DATABASE_STATISTICS ) {
                // morph to database table
                ((CardLayout) _tablePanel.getLayout()).
                    show( _tablePanel, String.valueOf( DATABASE_STATISTICS ) );
                _tableShowing = DATABASE_STATISTICS;                
                
            } else  if ( selectedIndex == CONNECTION_STATISTICS ) {
                // morph to connection table
                ((CardLayout) _tablePanel.getLayout()).
                    show( _tablePanel, String.valueOf( CONNECTION_STATISTICS ) );
                _tableShowing = CONNECTION_STATISTICS;                
            }
        }
        
        /**
         * Save the selected statistic(s) of the table showing in the list
         * of new statistics.
         */  
        private void saveStatistics() {
                       
            ProfilingStatistic stat;
            
            // Only the visible table's selection is saved, and selections left in hidden tables
            // are ignored. Each call appends and does not check what newStatistics already holds,
            // so a second call adds the same objects again.
            if ( _tableShowing == SERVER_STATISTICS ) {
                
                int[] selectedServerRows = _srvrStatsTable.getSelectedRows();
                if ( selectedServerRows.length > 0 ) {
                    // Rows are read in the order getSelectedRows returns, and column 0 holds the
                    // stored ProfilingStatistic.
                    for ( int rowsCnt = 0; rowsCnt < selectedServerRows.length;
                            rowsCnt++) {
                        // put in new list so only added when OK pressed
                        stat = (ProfilingStatistic) _srvrStatsTable.getUserDataAt(
                                                selectedServerRows[rowsCnt], 0 );
                        _newStatistics.add( stat );
                    }
                }
            } else if ( _tableShowing == DATABASE_STATISTICS ) {
                
                int[] selectedDatabaseRows = _dbStatsTable.getSelectedRows();
                if ( selectedDatabaseRows.length > 0 ) {
                    for ( int rowsCnt = 0; rowsCnt < selectedDatabaseRows.length;
                            rowsCnt++) {
                        // put in new list so only added when OK pressed
                        stat = (ProfilingStatistic) _dbStatsTable.getUserDataAt(
                                                selectedDatabaseRows[rowsCnt], 0 );
                        _newStatistics.add( stat );
                    }
                }
            } else if ( _tableShowing == CONNECTION_STATISTICS ) {
                
                int[] selectedConnRows = _connStatsTable.getSelectedRows();
                if ( selectedConnRows.length > 0 ) {
                    for ( int rowsCnt = 0; rowsCnt < selectedConnRows.length;
                            rowsCnt++) {
                        // put in new list so only added when OK pressed
                        stat = (ProfilingStatistic) _connStatsTable.getUserDataAt(
                                                selectedConnRows[rowsCnt], 0 );
                        _newStatistics.add( stat );
                    }
                }
            }
        }
                
        /**
         * Overridden to disable the Ok button when the page first displays.
         */
        public void onInitDialog() {
            // OK stays disabled until valueChanged sees a selected row in the table showing.
            setOkButtonEnabled( false );       
            //currently showing table
            _srvrStatsTable.requestFocus();
            super.onInitDialog();
        }
        
        /**
         * Save new statistic(s) off to list when OK.
         */
        public boolean onOk() {
            
            // The selection is saved before the base onOk, so newStatistics is filled before
            // render returns to the caller.
            saveStatistics();
            
            return super.onOk();
        }
        
        /**
         * Called when the resources held by the page should be released.
         */
        public void releaseResources() {
            
            // Listeners are removed while the fields still hold the tables and combos, because the
            // references are needed for removal. After this the page gets no more events.
            _db           = null;
            _logSessionId = null;
            
            _srvrStatsTable.removeListSelectionListener( this );
            _srvrStatsTable.removeMouseListener( this );
            _srvrStatsTable = null;
            _dbStatsTable.removeListSelectionListener( this );
            _dbStatsTable.removeMouseListener( this );
            _dbStatsTable   = null;
            _connStatsTable.removeListSelectionListener( this );
            _connStatsTable.removeMouseListener( this );
            _connStatsTable = null;
            _typeCombo.removeItemListener( this );
            _typeCombo = null;
            _connCombo.removeItemListener( this );
            _connCombo.setRenderer( null );
            _connCombo = null;

            _serverStatistics   = null;
            _databaseStatistics = null;
            _connections        = null;
            _newStatistics      = null;
            
            // The base class is released last, after this page has dropped its own references.
            super.releaseResources();
        }        

        //------------------
        // ListSelectionListener interface
        //------------------
        /** 
         * Enable the OK button if a row is selected in the table showing.
         *
         * @param   evt     The ListSelectionEvent
         */
        public void valueChanged( ListSelectionEvent evt ) {
            
            // set the enable of the OK button based on the selection
            // in the table showing
            if ( _tableShowing == SERVER_STATISTICS ) {
                // A negative selected row means nothing is selected, which disables OK.
                setOkButtonEnabled( ( _srvrStatsTable.getSelectedRow() >= 0 ) );
            } else if ( _tableShowing == DATABASE_STATISTICS ) {
                setOkButtonEnabled( ( _dbStatsTable.getSelectedRow() >= 0 ) );
            } else if ( _tableShowing == CONNECTION_STATISTICS ) {
                setOkButtonEnabled( ( _connStatsTable.getSelectedRow() >= 0 ) );
            }
        }

        //-------------------
        // Mouse Listener interface
        //-------------------
        /*
         * A double click is taken as if the OK button has been clicked
         */
        public void mouseReleased( MouseEvent e ) {
            
            // A click count above one counts as a double click and acts like OK. The clicked row
            // is added to the existing selection, so every selected row in that table is saved,
            // not just the clicked one. saveStatistics runs here before closeDialog(true).
            if ( e.getClickCount() > 1 ) {
                if ( e.getSource() == _srvrStatsTable ) { 
                    //Get the index of the clicked row
                    int index = 
                        _srvrStatsTable.rowAtPoint( new Point( e.getX(), e.getY() ) );
                    //Add the row clicked on to the selection
                    _srvrStatsTable.addRowSelectionInterval( index, index );
                    saveStatistics();
                    _dialogSupport.closeDialog( true );
                    // The dialog support is released right after closing, so no field of this page
                    // is used after this point.
                    _dialogSupport.releaseResources();

                } else if ( e.getSource() == _dbStatsTable ) { 
                    //Get the index of the clicked row
                    int index = 
                        _dbStatsTable.rowAtPoint( new Point( e.getX(), e.getY() ) );
                    //Add the row clicked on to the selection
                    _dbStatsTable.addRowSelectionInterval( index, index );
                    saveStatistics();
                    _dialogSupport.closeDialog( true );
                    _dialogSupport.releaseResources();

                } else if ( e.getSource() == _connStatsTable ) { 
                    //Get the index of the clicked row
                    int index = 
                        _connStatsTable.rowAtPoint( new Point( e.getX(), e.getY() ) );
                    //Add the row clicked on to the selection
                    _connStatsTable.addRowSelectionInterval( index, index );
                    saveStatistics();
                    _dialogSupport.closeDialog( true );
                    _dialogSupport.releaseResources();
                }
            }
        }
        
        /**
         * These empty handlers exist only to complete MouseListener. Double clicks are handled in
         * mouseReleased.
         */
        public void mousePressed(MouseEvent e) {
            // do nothing
        }
        public void mouseEntered(MouseEvent e) {
            // do nothing
        }

        public void mouseExited(MouseEvent e) {
            // do nothing
        }

        public void mouseClicked(MouseEvent e) {
            // do nothing
        }
        
        //-------------------
        // The state of one of the combo boxes was changed.  
        //-------------------
        /*
         * Handles statistic type combo box selection of server, database,
         * connection or combo box selection of a connection
         */
        public void itemStateChanged( ItemEvent evt ) {

            // A combo selection change also delivers a DESELECTED event for the old item. Acting
            // only on SELECTED runs the switch or the query once per change.
            if ( ( evt.getSource() == _typeCombo ) &&
                    ( evt.getStateChange() == ItemEvent.SELECTED ) ) {
                typeSelected();
            } else if ( ( evt.getSource() == _connCombo ) &&
                    ( evt.getStateChange() == ItemEvent.SELECTED ) ) {
                // new connection so get statistics available
                updateTableWithStatisticsForConnection( (ProfilingConnection) _connCombo.getSelectedItem() );
            }
        }
    }
}
