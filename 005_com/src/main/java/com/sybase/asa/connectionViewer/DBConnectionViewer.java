/*
 * Shows the other connections to a database server in a sortable table and keeps it current by
 * polling. A ConnectionWorker attaches the connection agent and reads the server's property names,
 * descriptions and numeric/cumulative flags. It then checks the configured property list, and
 * validateColumnListAndBuildQuery drops any property the server does not report and builds one SQL
 * batch that gathers the rest for every connection. A timer calls refresh, which runs that batch
 * through RefreshWorker and getProperties and passes the resulting PropertySet to updateDisplay.
 * The query step and the display step share the property list, the column lists, a per-connection
 * cache of cumulative values and the saved column widths.
 */
package com.sybase.asa.connectionViewer;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.asa.common.FastCellRenderer;
import com.sybase.asa.common.event.DatabaseErrorEvent;
import com.sybase.asa.common.event.DatabaseErrorListener;
import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizeDialog;
import com.sybase.customization.CustomizerHost;
import com.sybase.sortableTable.SortableTable;
import com.sybase.util.DBConnectionAgent;
import com.sybase.util.Platform;
import com.sybase.util.SwingWorker;
import com.sybase.util.SybMenuItem;
import com.sybase.util.UIUtils;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 *  A component which displays the connections of a database server.
 */
public class DBConnectionViewer extends JPanel 
	implements MouseListener, MouseMotionListener, TableColumnModelListener, PropertyChangeListener,
    Customizable
{
    
    /**
     * Uses the refresh interval stored in the viewer's saved properties.
     */
    public DBConnectionViewer( DBConnectionAgent connectionAgent )
    {
        this( connectionAgent, DBConnectionViewerProperties.getRefreshRate() );
    }    

    
    /**
     * Builds the timer, actions, popup menu and table, then starts refreshing every interval
     * milliseconds. A ConnectionWorker attaches the agent and loads the server metadata, so the
     * first refresh call may find no property list yet and start no query. Later timer ticks pick
     * it up once the list and the query are ready.
     */
    public DBConnectionViewer( DBConnectionAgent connectionAgent, int interval )
    {	
		// Loads the stored viewer settings, including the property list that setConnectionAgent
		// later reads.
		DBConnectionViewerProperties.load();
		
        ( new ConnectionWorker( connectionAgent ) ).start();

		// Each tick calls refresh; setRefreshRate below replaces the delay or stops the timer.
		_timer = new Timer( interval,
				new ActionListener() {
					public void actionPerformed( ActionEvent evt )
					{
						refresh();
					}
				}
		);
		
		// The mouse handlers enable this action only when a row is hit and the user has DBA
		// authority.
		_disconnectSelectedConnectionAction = new ReflectiveAction(
			this, "disconnectSelectedConnectionActionPerformed",
			DBConnectionViewer.getI18NMessage( DISCONNECT_SELECTED_CONNECTION_MENUITEM )
		);
		// Mac menus use a separate label resource.
		_customizeAction = new ReflectiveAction(
			this, "customizeActionPerformed",
			Platform.isMacOS()
			?
				DBConnectionViewer.getI18NMessage( CUSTOMIZE_MENUITEM_MAC )
			:
				DBConnectionViewer.getI18NMessage( CUSTOMIZE_MENUITEM )
		);
			
		_popupMenu = new JPopupMenu();
		_popupMenu.add( new SybMenuItem( _disconnectSelectedConnectionAction ) );
		_popupMenu.add( new SybMenuItem( _customizeAction ) );
			
		_connectionsScrollPane = new JScrollPane();
		// On the Mac, always display the scroll bars
		if ( Platform.isMacOS() ) {
			_connectionsScrollPane.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS );
			_connectionsScrollPane.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS );
		}
		else {
			_connectionsScrollPane.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED );
			_connectionsScrollPane.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
		}
		_connectionsScrollPane.setOpaque( true );
		// Presses on the empty viewport area below the rows reach this listener, which disables
		// the disconnect item there.
		_connectionsScrollPane.addMouseListener( this );
		
		_connections = new ConnectionsTable(
			new ViewerTableModel( new ArrayList<ArrayList<Object>>(), _connectionsTableColumnNames )
		);
		_connections.setOpaque( true );
		_connections.setShowHorizontalLines( false );
		_connections.setShowVerticalLines( false );
		// Columns keep the preferred widths computed in updateDisplay instead of being stretched
		// to the viewport.
		_connections.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
		// Single selection, because disconnecting acts on one row.
		_connections.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		_connections.addMouseListener( this );
		// Header press, drag and release set and clear _headerBeingMoved, which pauses refreshing
		// during a column drag.
		_connections.getTableHeader().addMouseListener( this );
		_connections.getTableHeader().addMouseMotionListener( this );
		// columnMoved writes the new column order back into the stored property list.
		_connections.getColumnModel().addColumnModelListener( this );
        _connections.setDoubleBuffered( false );
		// Remove the keyboard action bound to the F2 key
        _connections.unregisterKeyboardAction( KeyStroke.getKeyStroke( KeyEvent.VK_F2, 0 ) );

		_connectionsScrollPane.getViewport().setBackground( _connections.getBackground() );
			
		// Metrics of the table font, used to size columns to their header and cell text.
		_fontMetrics = _connections.getFontMetrics( _connections.getFont() );
		// Ascent minus 2 pixels, added to each header's measured width in updateDisplay.
		_arrowWidth = _fontMetrics.getAscent() - 2;
		
		GridBagLayout bl = new GridBagLayout();
		setLayout( bl );
		add( _connectionsScrollPane );
		_connectionsScrollPane.getViewport().add( _connections );

		// The scroll pane is the only cell and fills the whole panel in both directions.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		bl.setConstraints( _connectionsScrollPane, gridBagConstraints );
		
        // Starting point for the first rate calculation in getProperties.
        _lastCachedTime = System.currentTimeMillis();
        // Starts the timer only for a positive interval; refresh below issues the first query at
        // once and restarts a stopped timer.
        setRefreshRate( interval );
		refresh();
	}

        
	/**
	 *  Associates the supplied DBConnectionAgent instance with this DBConnectionViewer.
	 *  The DBConnectionViewer uses this DBConnectionAgent to obtain the Connections it needs.
	 *  If set to a non-null value, this method loads the configured property list and
	 *  the property descriptions from the server; if set to null, refreshing stops and
	 *  the display is cleared.
	 *  @param  conAgent  Used to get Connections.
	 */
    public void setConnectionAgent( DBConnectionAgent conAgent )
	{	
		// The field is set before the calls below because every helper they use takes its
		// connection from _connectionAgent.
		_connectionAgent = conAgent;

		if ( _connectionAgent != null ) {
			// Descriptions must be loaded before checkPropertyList, because the query builder
			// looks up column titles and flags in them.
			_propertyList = DBConnectionViewerProperties.getConnectionPropertyList();
			
			collectPropertyDescriptions();
			checkPropertyList();
            _hasDbaAuthority = hasDbaAuthority();
		} else {
			// Without an agent, the timer stops and the table and cached metadata are emptied;
			// refresh then returns early.
			stopRefreshing();
			clearDisplay();
            _hasDbaAuthority = false;
		}
	}

    
    /**
     * Returns true only if the server reports the current user's DBA authority as Y, compared
     * after upper-casing. Any SQL error goes to the listeners and returns false. The result gates
     * the disconnect menu item.
     */
    private boolean hasDbaAuthority()
    {
    	Connection aConnection = _connectionAgent.getConnection();
            
        boolean hasDbaAuthority = false;

        try {
            PreparedStatement st = aConnection.prepareStatement (
                "SELECT ucase( sys.sysuserperms.dbaauth )\n" +
                "FROM sys.sysuserperms\n" +
                "WHERE sys.sysuserperms.user_id = user_id()"
            );
            ResultSet rs = st.executeQuery();

            rs.next();
            String v = rs.getString( 1 );
            hasDbaAuthority = v.equals( "Y" );
                    
            st.close();
        }
        catch (SQLException e) {
            _connectionAgent.freeConnection( aConnection );
            fireDatabaseError( this, e );
            return hasDbaAuthority;
        } finally {
            _connectionAgent.freeConnection( aConnection );
        }

        return hasDbaAuthority;
    }
    

	/**
	 * Fills _propertyDescriptions, _propertyIsNumeric and _propertyIsCumulative, keyed by
	 * lower-case property name, from the server's property catalogue. Servers whose major version
	 * is above 9 also report numeric and cumulative flags; older ones yield plain text entries.
	 * The pseudo-property dbname is added whenever either catalogue query succeeds.
	 */
	void collectPropertyDescriptions()
	{
		Connection		conn	= _connectionAgent.getConnection();

		// Reset first so the older, flag-free path is assumed unless the version query proves
		// otherwise.
		_supportsNumericAndCumulative = false;
		
		try {
			CallableStatement cs	= conn.prepareCall( "SELECT property( 'ProductVersion' )" );
			ResultSet rs	= cs.executeQuery();
			if ( rs.next() ) {
				String prodVers = rs.getString( 1 );
				if ( prodVers != null ) {
					// Only the text before the first dot is parsed: 10.0.1 gives 10 and enables
					// the flags, while 9.0.2 gives 9 and does not. A leading dot or a non-numeric
					// major part leaves the flag false.
					int dotPos = prodVers.indexOf( '.' );
					if ( dotPos > 0 ) {
						try {
							int vers = Integer.parseInt( prodVers.substring( 0, dotPos ) );
							if ( vers > 9 )
								_supportsNumericAndCumulative = true;
						}
						catch ( NumberFormatException ex ) {
							// ignore
						}
					}
				}
			}
		}
		catch ( SQLException e ) {
			_connectionAgent.freeConnection( conn );
			fireDatabaseError( this, e );
			return;
		}
		
		if ( _supportsNumericAndCumulative ) {
			try {
				// Property numbers 0 to 500 are mapped to names, and only names that are
				// connection properties are kept, sorted by name.
				PreparedStatement st = conn.prepareStatement(
						"select property_name( row_num ) as prop, " +
						"property_description( row_num ), " +
						"property_is_numeric( row_num ), " +
						"property_is_cumulative( row_num )  " +
						"from  sa_rowgenerator(0,500)  " +
						"where connection_property( prop ) is not null  " +
						"order by prop ");

				ResultSet rs;
				rs = st.executeQuery();

				while (rs.next()) {
					String propName = rs.getString( 1 );
					String propDesc = rs.getString( 2 );
					Boolean isNumeric = Boolean.valueOf( rs.getInt( 3 ) == 1 );
					Boolean isCumulative = Boolean.valueOf( rs.getInt( 4 ) == 1 );

					// A cumulative property becomes two keys. The name plus PER_SECOND is flagged
					// cumulative, so getProperties shows its rate. The name plus TOTAL is flagged
					// non-cumulative, so the raw running value is shown.
					if ( isCumulative.booleanValue() ) {
						String perSecKey = propName.toLowerCase() + DBConnectionViewer.PER_SECOND;
						_propertyDescriptions.put( perSecKey, propDesc + DBConnectionViewer.PER_SECOND );
						_propertyIsNumeric.put( perSecKey, isNumeric );
						_propertyIsCumulative.put( perSecKey, isCumulative );
						
						String totalKey = propName.toLowerCase() + DBConnectionViewer.TOTAL;
						_propertyDescriptions.put( totalKey, propDesc + DBConnectionViewer.TOTAL );
						_propertyIsNumeric.put( totalKey, isNumeric );
						_propertyIsCumulative.put( totalKey, Boolean.FALSE );
					}
					else {
						String key = propName.toLowerCase();
						_propertyDescriptions.put( key, propDesc );
						_propertyIsNumeric.put( key, isNumeric );
						_propertyIsCumulative.put( key, Boolean.FALSE );
					}
				}

				st.close();
	
				// dbname is not a server property. It is a pseudo-column that the query builder
				// fills with each connection's database name, and its title falls back to DBName
				// when the resource is missing or blank.
				String dnem;
				dnem = DBConnectionViewer.getI18NMessage( DBConnectionViewer.DATABASE_NAME );
	
				if (dnem == null || dnem.trim().length() == 0) {
					dnem = "DBName";
				}
				_propertyDescriptions.put( "dbname", dnem );
				_propertyIsNumeric.put( "dbname", Boolean.FALSE );
				_propertyIsCumulative.put( "dbname", Boolean.FALSE );
			}
			catch ( SQLException e ) {
				_connectionAgent.freeConnection( conn );
				// A failed catalogue query falls back to plain text columns without notifying
				// listeners.
				_supportsNumericAndCumulative = false;
			}
		}
		else {
			try {
				// Older servers: property numbers come from two passes over dbo.RowGenerator, the
				// second offset by 255. Names that also appear in SYS.SYSOPTION under user id 2
				// are excluded. No numeric or cumulative flags are available on this path.
				PreparedStatement st = conn.prepareStatement(
					"select property_name( i ) as prop, " +
					"property_description( i ) from ( " +
					"select row_num from dbo.RowGenerator " +
					"union all " +
					"select row_num +255 from dbo.RowGenerator ) " +
					"as r( i ) " +
					"where connection_property( prop ) is not null " +
					"      and not exists (select * from SYS.SYSOPTION where \"option\"=prop and user_id=2) " +
					"order by prop");
			
				ResultSet rs;
				rs = st.executeQuery();
				
				while (rs.next()) {
					String propName = rs.getString( 1 );
					String propDesc = rs.getString( 2 );
					// A blank description falls back to the property name so every column gets a
					// title.
					if (propDesc==null || propDesc.trim().length()==0)
						propDesc = propName;
					String key = propName.toLowerCase();
					_propertyDescriptions.put( key, propDesc );
					_propertyIsNumeric.put( key, Boolean.FALSE );
					_propertyIsCumulative.put( key, Boolean.FALSE );
				}
				
				st.close();
	
				String dnem;
				dnem = DBConnectionViewer.getI18NMessage( DBConnectionViewer.DATABASE_NAME );
	
				if (dnem == null || dnem.trim().length() == 0) {
					dnem = "DBName";
				}
				_propertyDescriptions.put( "dbname", dnem );
				_propertyIsNumeric.put( "dbname", Boolean.FALSE );
				_propertyIsCumulative.put( "dbname", Boolean.FALSE );
			}
			catch (SQLException e) {
				_connectionAgent.freeConnection( conn );
				fireDatabaseError( this, e );
			}
		}
		_connectionAgent.freeConnection( conn );
	}
    

	/**
	 * The DBConnectionViewer uses this DBConnectionAgent to obtain the Connection it needs.
	 * Can return null if this DBConnectionViewer has not been associated with a DBConnectionAgent yet.
	 */
	public DBConnectionAgent getConnectionAgent() 
	{	
		return _connectionAgent;
	}


	/**
	 * Sets the number of milliseconds between refreshes of the displayed data.
	 * A positive value (re)starts automatic refreshing at the new rate; a value of
	 * 0 or less stops it.
	 */
	public void setRefreshRate( int refreshRate ) 
	{	
		// The timer is stopped first so a new rate replaces the old one; only a positive rate
		// restarts it.
		_refreshRate = refreshRate;
		_timer.stop();
		if ( _refreshRate > 0 ) {
			_timer.setDelay( _refreshRate );
			_timer.start();
		}	
	}

	/**
	 * Returns the number of milliseconds between refreshes of the displayed data.
	 * A value of 0 or less means the DBConnectionViewer does not refresh automatically.
	 */
	public int getRefreshRate() 
	{	
		return _refreshRate;
	}
	
	
	//------------------------------------------------------------------
	//  UI listening:
	//------------------------------------------------------------------
	
    public void mouseExited( MouseEvent evt ) {}
    public void mouseClicked( MouseEvent evt ) {}
    public void mouseEntered( MouseEvent evt ) {}
    /**
     * A press on a table row records it for disconnecting and enables the action only with DBA
     * authority; a press on the empty viewport disables it. The popup trigger is tested both here
     * and in mouseReleased because platforms differ in which of the two events carries it.
     */
    public void mousePressed( MouseEvent evt )
    {
        Object o = evt.getSource();
        
        if ( o == _connections ) {
            int row = _connections.rowAtPoint( evt.getPoint() );
            if ( row != -1 ) {
                _selRow = row;
				_disconnectSelectedConnectionAction.setEnabled( _hasDbaAuthority );
                if ( evt.isPopupTrigger() )
                   _popupMenu.show( _connections, evt.getX(), evt.getY() );
            }  	
        } else if ( o == _connectionsScrollPane ) {
			_disconnectSelectedConnectionAction.setEnabled( false );
            if ( evt.isPopupTrigger() )
               _popupMenu.show( _connectionsScrollPane, evt.getX(), evt.getY() );
        } else if ( o == _connections.getTableHeader() ) {
            // Marks a header interaction so that refreshConnections and updateDisplay skip their
            // work until the mouse is released.
            _headerBeingMoved = true;
        }
    }

    
    /**
     * Same row handling as mousePressed, and additionally disables disconnecting when the release
     * lands below the last row.
     */
    public void mouseReleased( MouseEvent evt )
    {
        Object o = evt.getSource();
        
        if ( o == _connections ) {
            int row = _connections.rowAtPoint( evt.getPoint() );
            if ( row != -1 ) {
                _selRow = row;
                _disconnectSelectedConnectionAction.setEnabled( _hasDbaAuthority );
            } else {
				_disconnectSelectedConnectionAction.setEnabled( false );
			}

            if ( evt.isPopupTrigger() )
                _popupMenu.show( _connections, evt.getX(), evt.getY() );
        } else if ( o == _connectionsScrollPane ) {
			_disconnectSelectedConnectionAction.setEnabled( false );
            if ( evt.isPopupTrigger() )
               _popupMenu.show( _connectionsScrollPane, evt.getX(), evt.getY() );
        } else if ( o == _connections.getTableHeader() ) {
            // Ends the header drag; the next timer tick refreshes normally.
            _headerBeingMoved = false;
        }
    }
    

    /**
     * Only the table header is registered for motion events, so any drag seen here is a header
     * drag.
     */
    public void mouseDragged( MouseEvent evt ) { _headerBeingMoved = true; }
    public void mouseMoved( MouseEvent evt ) {}
    
    /**
     * Runs the DROP CONNECTION through a worker whose finished step calls refresh, so the dropped
     * row goes away.
     */
    void disconnectSelectedConnectionActionPerformed()
    {
        ( new DisconnectSelectedConnectionWorker() ).start();
    }
    
    
    /**
     * Drops the connection whose id sits at _selRow in _connectionIDs, the list built alongside
     * the table rows by the last applied fetch. Errors go to the listeners, and nothing is dropped
     * when _selRow is -1.
     */
    void disconnectSelectedConnection()
    {
        if ( _selRow != -1 ) {
        	Connection aConnection = _connectionAgent.getConnection();
            try {
                PreparedStatement st = aConnection.prepareStatement(
                    "DROP CONNECTION " + _connectionIDs.get( _selRow )
                );
                st.execute();
                st.close();
            }
            catch ( SQLException e ) {
            	_connectionAgent.freeConnection( aConnection );
                fireDatabaseError( this, e );
            } finally {
            	_connectionAgent.freeConnection( aConnection );
            }
        }
    }
    
     
    /**
     * Uses the host's dialog when a CustomizerHost is set, otherwise one owned by this viewer, and
     * shows it with this viewer's page selected.
     */
    void customizeActionPerformed()
    {
        CustomizeDialog dlg = getCustomizeDialog( SwingUtilities.windowForComponent( this ) );

        dlg.selectComponent( this );
        UIUtils.ensureWindowIsVisible( dlg );
        dlg.setVisible( true );
    }

	
	//------------------------------------------------------------------
	//  Data updating:
	//------------------------------------------------------------------

	/**
	 *  Re-queries the system and re-reads the information displayed in the views.
	 *  Note that this function returns quickly but the query takes some time.
	 *  Once the system returns the data, the views are automatically updated.
	 */
	public void refresh()
	{
		// Without an agent there is no server to query.
		if ( _connectionAgent == null )
			return;
			
		if ( _timer != null && !_timer.isRunning() ) {
			// resume automatic refreshing if it was stopped
			_timer.restart();
		}
			
		refreshConnections();
	}


	/**
	 * Causes this DBConnectionViewer to stop querying for and redisplaying live data.
	 * The data the DBConnectionViewer was displaying when this method was called will
	 * continue to be displayed.  You can resume data updating by calling {@link #refresh}.
	 */
	public void stopRefreshing()
	{
		// Also interrupts the last refresh worker, if one has been created.
		_timer.stop();
		if ( _refreshWorker != null )
			_refreshWorker.interrupt();
	}
	
	
	/**
	 * Clears all displayed data.  Subsequent calls to {@link #refresh} will cause the DBConnectionViewer
	 * to again display freshly collected data that reflects the current state of the system.
	 */
	void clearDisplay()
	{
		// New empty lists and maps replace the old ones, and the hash reset to -1 forces
		// checkPropertyList to rebuild the query on the next refresh. The cumulative cache is
		// dropped too, so each connection's rates start again from 0.
		_connectionsTableColumnNames = new ArrayList<Object>();
		_connectionsTableColumnIsNumeric = new ArrayList<Boolean>();
		_connectionsTableColumnIsCumulative = new ArrayList<Boolean>();
		_cumulativeCache = new HashMap<String, HashMap<String, Number>>();
		
		_connectionIDs = new ArrayList<String>();
		_propertyDescriptions = new HashMap<String, String>();
		_columnWidths = new Hashtable<Object, Object>();
		_connectionPropertyHashCode = -1;
		
		( ( ViewerTableModel ) _connections.getModel() ).
        	setDataArrayList( new ArrayList<ArrayList<Object>>(), _connectionsTableColumnNames );
        _connections.updateUI();
	}
	
	
	/**
	 *  Check if the list of names on the table has changed and, if so,
	 *  rebuild the query in the background.
	 */
	void checkPropertyList()
	{
		// No list exists until setConnectionAgent has run.
		if ( _propertyList == null )
			return;
		// Comparing hash codes detects reordering, additions and removals without keeping a copy
		// of the list.
		int hash = _propertyList.hashCode();
	
		if ( hash != _connectionPropertyHashCode ) {
			_connectionPropertyHashCode = hash;
			// Clearing the query holds refreshConnections back until the worker below has rebuilt
			// it.
			_propertiesSelect = null;
			
            SwingWorker worker = new SwingWorker() {
                public Object construct() {
                	validateColumnListAndBuildQuery();
					return null;
                }
			};
			worker.start();
		}
	}

	
	// validate the property list against the server and build the
	// _propertiesSelect string from the list
	void validateColumnListAndBuildQuery()
	{
		// Works in two phases. First, a one-row SELECT of every listed property on this connection
		// removes from _propertyList each property for which the server returns null. Second, it
		// rebuilds the title and flag lists and writes the batch stored in _propertiesSelect. That
		// batch returns the connection id, the user id, then one column per remaining property in
		// list order.
		PreparedStatement st;
		StringBuffer selTxt;
		int		i;
		int		alen;
		
		Connection aConnection = _connectionAgent.getConnection();
		// drop every property for which the server returns no value
		try {
			java.sql.ResultSet res;
			selTxt = new StringBuffer( 256 );
			
			selTxt.append( "SELECT " );
			
			alen = _propertyList.size();
			for (i=0; i < alen; i++) {
				String key = (String) _propertyList.get( i );
				// dbname is selected as a literal so that pruning keeps it; the batch fills in the
				// real database name.
				if ( key.equals( "dbname" ) ) {
					selTxt.append( "'dbname', " );
				}
				else if ( key.endsWith( PER_SECOND )) {
					// Suffixed keys are queried by their base name, cut at the suffix: for name
					// plus PER_SECOND, only name goes to connection_property.
					selTxt.append(
						"connection_property( '" + 
						key.substring( 0, key.indexOf( PER_SECOND ) ) +
						"' ), "
					);
				}
				else if ( key.endsWith( TOTAL )) {
					selTxt.append(
						"connection_property( '" + 
						key.substring( 0, key.indexOf( TOTAL ) ) +
						"' ), "
					);
				}
				else {
				selTxt.append( "connection_property( '" + key + "' ), " );
				}
			}
			// back current position up by length of ", "
			selTxt.replace( selTxt.length()-2, selTxt.length(), "" );


			// Prepare to make the call.
			st = aConnection.prepareStatement( selTxt.toString() );
			res = st.executeQuery();

			if ( res.next() ) {
				// scan from end to start because removing items will mess up index relationship
				int limit = _propertyList.size() - 1;
				for ( i = limit; i > -1; i-- ) {
					// Result column i+1 matches list position i. Scanning downward means a removal
					// never shifts an index still to be checked.
					if ( res.getString( i + 1 ) == null ) {
						_propertyList.remove( i );
					}
				}
				
			}
			
			st.close();
		} catch ( SQLException e ) {
            _connectionAgent.freeConnection( aConnection );
			fireDatabaseError( this, e );
		}
		_connectionAgent.freeConnection( aConnection );
		
		// Sized to the pruned list. Entries are appended in list order, so position j of each list
		// matches result column j+3 of the batch.
		_connectionsTableColumnNames = new ArrayList<Object>( _propertyList.size() );
		_connectionsTableColumnIsNumeric = new ArrayList<Boolean>( _propertyList.size() );
		_connectionsTableColumnIsCumulative = new ArrayList<Boolean>( _propertyList.size() );
		
		// now build the select string from the smaller list
		selTxt = new StringBuffer( 1000 );
		// The temporary table's first two columns take the connection id and the user id: _Userid
		// receives cid and _Name receives the Userid property.
		selTxt.append( 
			"begin\n" +
			"declare curr_cid int;\n" +
			"declare cid int;\n" +
			"declare local temporary table t_conn_dbconsole(\n" +
			"_Userid varchar(255),\n" +
			"_Name varchar(255) null"
		);
	
		StringBuffer fill = new StringBuffer( 1000 );
		// build one batch that collects the listed properties of every
		// other connection into a temporary table and returns it.
		alen = _propertyList.size();
		for ( i = 0; i < alen; i++ ) {
			String key = (String) _propertyList.get( i );
			// Each key becomes a quoted varchar(255) column, so every value comes back as text and
			// getProperties parses numbers itself.
			selTxt.append( ",\n\"" + key + "\" varchar(255) null" );
			if ( key.equals( "dbname" ) ) {
				// Each connection's DBNumber is turned into its database name.
				fill.append( ",\nDB_NAME( connection_property( 'DBNumber', cid ) )" );
			}
			else if ( key.endsWith( PER_SECOND )) {
				fill.append(
					",\nconnection_property( '" + 
					key.substring( 0, key.indexOf( PER_SECOND ) ) +
					"', cid )"
				);
			}
			else if ( key.endsWith( TOTAL )) {
				fill.append(
					",\nconnection_property( '" + 
					key.substring( 0, key.indexOf( TOTAL ) ) +
					"', cid )"
				);
			}
			else {
				fill.append( ",\nconnection_property( '" + key + "', cid )" );
			}

			// Titles come from the lower-cased description map, falling back to the raw key.
			String colName = (String) _propertyDescriptions.get( _propertyList.get( i ).toLowerCase() );
			if ( colName == null)
				colName = (String) _propertyList.get( i );
			_connectionsTableColumnNames.add( colName );
			// The flag lists are filled only when the server supplies flags, so they stay empty on
			// older servers.
			if ( _supportsNumericAndCumulative ) {
				_connectionsTableColumnIsNumeric.add( _propertyIsNumeric.get( _propertyList.get( i ) ) );
				_connectionsTableColumnIsCumulative.add( _propertyIsCumulative.get( _propertyList.get( i ) ) );
			}
		}
		// The loop walks next_connection from NULL until it returns NULL, skips the viewer's own
		// connection number, and inserts one row per other connection.
		selTxt.append( 
			") in SYSTEM not transactional;\n" +
			"set curr_cid = connection_property( 'number' );\n" +
			"set cid = next_connection( NULL, NULL );\n" +
			"loop_label:\n" +
			"loop\n" +
			"if cid is NULL then\n" +
			"leave loop_label\n" +
			"end if;\n" +
			// skip this connection because it is mine
			"if cid <> curr_cid then\n" +
			"insert into t_conn_dbconsole values (\n" +
			"cid,\n" +
			"connection_property( 'Userid', cid )"
		);
		// Appends the per-property expressions built above, in the same order as the table
		// columns.
		selTxt.append( fill );
		selTxt.append( 
			");\n" +
			"end if;\n" +
			"set cid = next_connection( cid, NULL );\n" +
			"end loop loop_label;\n" +
			"select * from t_conn_dbconsole;\n" +
			"end\n"
		);

		// Publishing the string last lets refreshConnections start fetching again.
		_propertiesSelect = selTxt.toString();
	}

	
	/**
	 * Starts at most one RefreshWorker at a time, since _workerBusy stays true until that worker's
	 * finished step runs. Nothing starts while a header is being dragged or while the query is
	 * being rebuilt.
	 */
	void refreshConnections()
	{
		if ( _headerBeingMoved )
			return;
		
		checkPropertyList();
		
		if ( _propertiesSelect != null && !_workerBusy ) {
			_workerBusy = true;
			_refreshWorker = new RefreshWorker();
			_refreshWorker.start();
		}
	}

	
	/**
	 * A failed fetch stops automatic refreshing. Otherwise the model data is replaced, the
	 * selection and sort column are restored, and each column is sized and given a renderer and a
	 * width listener.
	 */
	void updateDisplay( PropertySet list )
	{
		if ( ! list.success ) {
			stopRefreshing();
			return;
		}

		if ( _headerBeingMoved )
			return;
		setCursor( WAIT_CURSOR );
        
        _connectionIDs = list.connectionIDs;

        int         i = _connections.getColumnCount();
        
        while ( --i > -1 ) {
        	// Listeners come off the current columns before the model swap and go onto the columns
        	// present after it, at the end of this method.
        	_connections.getColumnModel().getColumn( i ).removePropertyChangeListener( this );
        }
        
		// The selected row and the sort column, converted to a view index, are saved so they can
		// be restored after the swap.
		i = _connections.getSelectedRow();
        int c = _connections.convertColumnIndexToView ( _connections.getSortColumn() );
		( ( ViewerTableModel ) _connections.getModel() ).
        	setDataArrayList( list.data, _connectionsTableColumnNames );
		( ( ViewerTableModel ) _connections.getModel() ).
			setColumnClasses( list.columnClasses );
        if ( i > -1 ) {
            try {
                // If the table now has fewer rows, the old index is out of range and the selection
                // is dropped.
                _connections.setRowSelectionInterval( i, i );
            }
            catch ( IllegalArgumentException iae ) { }
        }
        _connections.setSortColumn( c );

		TableColumnModel    tcm;
		TableColumn         tc;
		int                 len;
		int                 size;
		int                 w;
		
		tcm     = _connections.getColumnModel();
		// Only the first 10 rows are measured, which bounds the cost when the server has many
		// connections.
		len     = Math.min( _connections.getRowCount(), 10 );
		size    = _connections.getColumnCount();
		for ( c = 0; c < size; c++ ) {
			Object colKey = _connections.getColumnName( c );
			// A width set earlier, keyed by column title, replaces the header measure, and cell
			// text can still widen it. Example: a 60-pixel title with _arrowWidth 9 starts at 84,
			// and a 100-pixel value in the first rows raises it to 104.
			Object check = _columnWidths.get( colKey );
			if ( check != null )
				w = ((Integer) check).intValue();
			else
				w = _fontMetrics.stringWidth( _connections.getColumnName( c ) ) + _arrowWidth + 15;
			for ( i=0; i < len; i++) {
				Object valObj = _connections.getValueAt( i, c );
				String val;

				if ( valObj == null ) {
					val = null;
				} else {
					val = valObj.toString();
				}
				if ( val != null ) {
					int w1 = _fontMetrics.stringWidth( val ) + 4;
					if (w1 > w) {
						w = w1;
					}
				}
			}
			tc      = tcm.getColumn( c );
			tc.setPreferredWidth( w );
			tc.setCellRenderer( new FastCellRenderer() );
			tc.addPropertyChangeListener( this );
		}

		setCursor( DEFAULT_CURSOR );
	}

    
    /**
     * Runs _propertiesSelect once and turns each row into a list of typed values. Values parse as
     * Long, then Double, or else stay String, and columnClasses records the class per column. For
     * cumulative numeric properties the shown value is the change since the previous fetch for the
     * same connection id, divided by the elapsed seconds. Raw values are cached in
     * _cumulativeCache for the next fetch.
     */
    PropertySet getProperties()
	{
		PropertySet	props;
		ArrayList<Object>		prop; 
		int				num;
		int				i;
		int				len;
		String			val;
		
		long now = System.currentTimeMillis(); // for calculating rate
		// Seconds since the last fetch, plus 0.0001 so the divisor is never zero; 2000 ms gives
		// 2.0001.
		double time_diff = .0001 + ( now - _lastCachedTime ) / 1000.0; // to avoid div by 0
		
		_lastCachedTime = now; // cache for next refresh
		
		props = new PropertySet();
		props.success = true;
		props.data = new ArrayList<ArrayList<Object>>( );
        Connection aConnection = _connectionAgent.getConnection();
		try {
			java.sql.ResultSet res;

			props.connectionIDs = new ArrayList<String>( _connectionIDs.size() );

			props.columnClasses = new Class[_propertyList.size()];

			// use a forward-only, read-only cursor
			Statement stmt = aConnection.createStatement( 
					ResultSet.TYPE_FORWARD_ONLY, 
					ResultSet.CONCUR_READ_ONLY 
			);
			
			res = stmt.executeQuery( _propertiesSelect );
			while ( res.next() ) {
				// each row holds the connection id, the user id, then the properties in list order
				String inid = res.getString( 1 );
				String outid = res.getString( 2 );
				// Rows without a user id are skipped, so they appear neither in the data nor in
				// connectionIDs.
				if ( outid != null && outid.trim().length() > 0 ) {
					prop = new ArrayList<Object>( _propertyList.size() );
					// i runs from 1 over the columns; list property i-1 is result column i+2,
					// after the id and user columns.
					num = _connectionsTableColumnNames.size() + 1;
					for ( i = 1; i < num; i++ ) {
						val = res.getString( i + 2 );
						String key = (String) _propertyList.get( i - 1 );
						// A null value is kept as null and leaves the column class unchanged.
						if ( val == null ) {
							prop.add( val );
						} else if ( _supportsNumericAndCumulative ) {
							if ( ((Boolean) _propertyIsNumeric.get( key )).booleanValue() ) {
								Double dval;
								Long lval;
								try {
									lval = new Long( val );
									// Example: cached 1000, current 1600 and time_diff 2.0001 give
									// about 299.985 per second. A connection seen for the first
									// time uses its own value as the previous one, so its rate is
									// 0. A known connection without a cached value for this key
									// divides the full value.
									if ( ((Boolean) _propertyIsCumulative.get( key )).booleanValue() ) {
										Number prevValue;
										Long prevLong = new Long( 0 );
										HashMap<String, Number> previousValues = ( HashMap<String, Number> ) _cumulativeCache.get( inid );
										if ( previousValues != null ) {
											prevValue = (Number) previousValues.get( key );
											if ( prevValue != null ) {
												prevLong = new Long( prevValue.longValue() );
											}
										}
										else {
											_cumulativeCache.put( inid, new HashMap<String, Number>() );
											prevLong = lval;
										}
										_cumulativeCache.get( inid ).put( key, lval );
										
										prop.add( new Double( ( lval.longValue() - prevLong.longValue() ) / time_diff ) );
									}
									else {
										prop.add( lval );
									}
									props.columnClasses[i - 1] = Number.class;
								} catch ( NumberFormatException ex ) {
									// Text that is not an integer is retried as a Double, with the
									// same rate logic.
									try {
										dval = new Double( val );
										if ( ((Boolean) _propertyIsCumulative.get( key )).booleanValue() ) {
											Number prevValue;
											Double prevDouble = new Double( 0.0 );
											HashMap<String, Number> previousValues = ( HashMap<String, Number> ) _cumulativeCache.get( inid );
											if ( previousValues != null ) {
												prevValue = (Number) previousValues.get( key );
												if ( prevValue != null ) {
													prevDouble = new Double( prevValue.doubleValue() );
												}
											}
											else {
												_cumulativeCache.put( inid, new HashMap<String, Number>() );
												prevDouble = dval;
											}
											_cumulativeCache.get( inid ).put( key, dval );
											
											prop.add( new Double( ( dval.doubleValue() - prevDouble.doubleValue() ) / time_diff ) );
										}
										else {
											prop.add( dval );
										}
										props.columnClasses[i - 1] = Number.class;
									} catch ( NumberFormatException ex1 ) {
										prop.add( val );
										props.columnClasses[i - 1] = String.class;
									}
								}
							}
							else {
								prop.add( val );
								props.columnClasses[i - 1] = String.class;
							}
						}
						else {
							// Without server flags every non-null value is parsed, so
							// numeric-looking text becomes a Number.
							try {
								prop.add( new Long( val ) );
								props.columnClasses[i - 1] = Number.class;
							} catch ( NumberFormatException ex ) {
								try {
									prop.add( new Double( val ) );
									props.columnClasses[i - 1] = Number.class;
								} catch ( NumberFormatException ex1 ) {
									prop.add( val );
									props.columnClasses[i - 1] = String.class;
								}
							}
						}
					}
					props.data.add( prop );
					props.connectionIDs.add( inid );
				}
			}
			
			stmt.close();
		}
		catch (SQLException e) {
			// The fetch is returned with success false, which makes updateDisplay stop the timer.
			_connectionAgent.freeConnection( aConnection );
			fireDatabaseError( this, e );
			props.success = false;
			return(props);
		}
		finally {
            _connectionAgent.freeConnection( aConnection );
        }
		
		return( props );
	}

    
	/**
	 * Catches resizing of the table columns.  The new width is applied every time the
	 * data is redisplayed.
	 */
    public void propertyChange( PropertyChangeEvent evt )
    {
		// Widths are stored by header value, the column title, so they can be matched to columns
		// by title on later redisplays.
		if ( evt.getPropertyName().equals( "width" ) && evt.getSource() instanceof TableColumn) {
			_columnWidths.put( ((TableColumn) evt.getSource()).getHeaderValue(), evt.getNewValue() );
		}
    }
    
    
	/**
	 * Adds a DatabaseErrorListener to receive database error notifications.
	 */
	public void addDatabaseErrorListener( DatabaseErrorListener l )
	{
		_listenerList.add( DatabaseErrorListener.class, l );
	}


	/**
	 * Removes a DatabaseErrorListener from this DBConnectionViewer's list.
	 */
	public void removeDatabaseErrorListener( DatabaseErrorListener l )
	{
		_listenerList.remove( DatabaseErrorListener.class, l );
	}


    /**
     * Listeners are called newest first, and only when the timer is not running. An error raised
     * while automatic refreshing is active reaches no listener.
     */
    protected void fireDatabaseError( Object source, Exception e )
	{
		if ( _timer != null && !_timer.isRunning()) {
			Object[] langListeners = _listenerList.getListenerList();
			for ( int i = langListeners.length-2; i >= 0; i -= 2 ) {
				if ( langListeners[i] == DatabaseErrorListener.class ) {
					( ( DatabaseErrorListener ) ( langListeners[i+1] ) ).databaseError(
							new DatabaseErrorEvent( source, e ) );
				}
			}
		}
	}
    
    
    //------------------------------------------------------------------
    //  I18N stuff:
    //------------------------------------------------------------------
    
    private static ResourceBundle getResourceBundle() {
        // Tries the locale given by the language and country system properties (falling back to
        // user.language and user.region), then the default locale, then the plain base name.
        // Throws MissingResourceException if all three fail.
        ResourceBundle rb = null;
        String lang = System.getProperty( "language", System.getProperty( "user.language", null ) );
        String region = System.getProperty( "country", System.getProperty( "user.region", null ) );
        if ( lang != null && region != null ) {
            Locale l = new Locale( lang, region );
            try {
                rb = ResourceBundle.getBundle( "com.sybase.asa.connectionViewer.DBConnectionViewerResourceBundle", l, (ClassLoader)null );
            } catch ( Exception ex ) {}
        }
    
        if ( rb == null ) try {
            rb = ResourceBundle.getBundle( "com.sybase.asa.connectionViewer.DBConnectionViewerResourceBundle", Locale.getDefault(), (ClassLoader)null );
        } catch ( Exception ex ) {}
    
        if ( rb == null ) try {
            rb = ResourceBundle.getBundle( "com.sybase.asa.connectionViewer.DBConnectionViewerResourceBundle" );
        } catch ( Exception ex ) {}
    
        if ( rb == null )
            throw new MissingResourceException( "Can't find resource for base name " + "com.sybase.asa.connectionViewer.DBConnectionViewerResourceBundle", "", "" );
        return rb;
    }
    
    /**
     * Appropriate resource keys are found in DBConnectionViewerResourceBundle.
     */
    static final String getI18NMessage( String key ) {
        // A missing bundle or key yields an empty string instead of an exception.
        String s = "";
        try {
            s = ( String ) getResourceBundle().getObject( key );
        }
        catch ( MissingResourceException e ) {}
        return s;
    }
    
	
    
	//------------------------------------------------------------------
	//  Customization:
	//------------------------------------------------------------------
		
	public CustomizationPage[] getCustomizationPages()
	{
		CustomizationPage[] pages = new CustomizationPage[] {
			new DBConnectionViewerCustomizationPage( this ),
		};
		return pages;
	}


	public Icon getCustomizationGroupIcon()
	{
		return ASAComponentsImageLoader.getImageIcon( "connection_viewer", 1001 );
	}


	public String getCustomizationGroupTitle()
	{
		return getI18NMessage( CONNECTION_VIEWER );
	}


	/**
	 * Saves the edited settings and reloads the list; a changed list makes the next
	 * checkPropertyList rebuild the query.
	 */
	public void acceptChanges()
	{
		DBConnectionViewerProperties.store();
		_propertyList = DBConnectionViewerProperties.getConnectionPropertyList();
		refreshConnections();
	}


	public void rejectChanges()
	{}


	public CustomizerHost getCustomizerHost()
	{
		return _customizerHost;
	}


	public void setCustomizerHost( CustomizerHost customizerHost )
	{
		_customizerHost = customizerHost;
	}


	/**
	 * The viewer's own dialog is created once and reused; its owner type follows the parent, a
	 * Dialog, or otherwise treated as a Frame.
	 */
	CustomizeDialog getCustomizeDialog( Window parent ) 
	{
		if ( getCustomizerHost() != null ) {
			return ( getCustomizerHost().getCustomizeDialog( parent ) );
		}
		else {
			if ( _customizeDialog == null ) {
				if ( parent instanceof Dialog ) {
					_customizeDialog = new CustomizeDialog( ( Dialog ) parent );
				}
				else {
					_customizeDialog = new CustomizeDialog( ( Frame ) parent );
				}
				_customizeDialog.addCustomizationPages( this );
			}
			return _customizeDialog;
		}
	}

	
	public void columnAdded( TableColumnModelEvent e ) {}

	public void columnRemoved( TableColumnModelEvent e ) {}

	/**
	 * Only real moves are saved. The stored list is reordered the same way, so the next query
	 * builds its columns in the new order.
	 */
	public void columnMoved( TableColumnModelEvent e )
	{
		int from = e.getFromIndex();
		int to = e.getToIndex();
		
		if ( from != to ) {
			DBConnectionViewerProperties.moveConnectionProperty( from, to );
			DBConnectionViewerProperties.store();
			_propertyList = DBConnectionViewerProperties.getConnectionPropertyList();
		}
	}

	public void columnMarginChanged( ChangeEvent e ) {}

	public void columnSelectionChanged( ListSelectionEvent e ) {}

	
	/**
	 * Should be called when you are done with the DBConnectionViewer.
	 */
	public void destroy()
	{
		// Stops polling and detaches this viewer's listeners. A dialog is destroyed only if this
		// viewer created it, since host dialogs are never stored in _customizeDialog.
		if ( _timer != null ) {
			_timer.stop();
		}

		_connectionsScrollPane.removeMouseListener( this );
		_connections.removeMouseListener( this );
		_connections.getTableHeader().removeMouseListener( this );
		_connections.getTableHeader().removeMouseMotionListener( this );
		_connections.getColumnModel().removeColumnModelListener( this );
		if ( _customizeDialog != null ) {
			_customizeDialog.destroy();
			_customizeDialog = null;
		}
	}
	

	/**
	 * Stored in static fields that every viewer shares.
	 */
	public static void setHelpFolder( String helpFolder, String helpPrefix, String helpSuffix )
	{
		DBConnectionViewer._helpFolder = helpFolder;
		DBConnectionViewer._helpPrefix = helpPrefix;
		DBConnectionViewer._helpSuffix = helpSuffix;
	}

	
	//------------------------------------------------------------------
	//  Inner classes:
	//------------------------------------------------------------------
	
    static class ConnectionsTable extends SortableTable
    {
        ConnectionsTable( TableModel tableModel )
        {
            super( tableModel );
        }
        
        /**
         * A paint that throws leaves that frame unpainted, and the exception goes no further.
         */
        @Override
        protected void paintComponent ( Graphics g )
        {
            // Ignore any exception thrown while painting
            try {
                super.paintComponent( g );
            } catch ( Exception e ) {}
        }
        
    }
	
    
    /**
     * Result of one fetch, handed from getProperties to updateDisplay.
     */
    static class PropertySet
    {
        /**
         * False makes updateDisplay stop automatic refreshing.
         */
        boolean success = false;
        
        /**
         * One list per shown connection, with values in property-list order; parallel to
         * connectionIDs.
         */
        ArrayList<ArrayList<Object>> data = null;
        
        ArrayList<String> connectionIDs = null;
        
        /**
         * Indexed by property-list position. An entry stays null when every value in that column
         * was null.
         */
        Class[] columnClasses = null;
        
    }
	
	
    /**
     * Drops the selected connection, then refreshes so the table shows the change.
     */
    private class DisconnectSelectedConnectionWorker extends SwingWorker
    {
        public Object construct()
        {
            disconnectSelectedConnection();
            return null;
        }
        
        public void finished()
        {
            refresh();
        }
    }
	

    /**
     * Fetches through getProperties, then clears _workerBusy before updateDisplay so the next
     * timer tick may start a new fetch.
     */
    private class RefreshWorker extends SwingWorker
    {
        public Object construct()
        {
            return getProperties();
        }

        public void finished()
        {
            _workerBusy = false;
            updateDisplay( ( PropertySet ) getValue() );
        }
    }

	/**
	 * The constructor sets the outer _connectionAgent at once, so refresh sees an agent; construct
	 * then calls setConnectionAgent to load the server metadata.
	 */
	class ConnectionWorker extends SwingWorker
	{
		ConnectionWorker( DBConnectionAgent dbc )
		{
			_connectionAgent = dbc;
		}

		public Object construct()
		{
			setConnectionAgent( _connectionAgent );
			return null;
		}
	}
	
	
    //------------------------------------------------------------------
    //  Constants:
    //------------------------------------------------------------------
    
	static final String			PER_SECOND		= getI18NMessage( DBConnectionViewer.PROP_PERSECOND );
	/**
	 * Suffixes added to cumulative property keys and titles, read from the resource bundle when
	 * the class loads.
	 */
	static final String			TOTAL			= getI18NMessage( DBConnectionViewer.PROP_TOTAL );


	
    //------------------------------------------------------------------
    //  Members:
    //------------------------------------------------------------------
    
	DBConnectionAgent _connectionAgent = null;

	
	/**
	 * Milliseconds between timer refreshes; zero or less means no automatic refresh.
	 */
	int _refreshRate;
	
	ConnectionsTable	_connections;
	JScrollPane         _connectionsScrollPane;
	
	/**
	 * Titles of the shown columns, in property-list order.
	 */
	ArrayList<Object>		_connectionsTableColumnNames;
	ArrayList<Boolean>		_connectionsTableColumnIsNumeric;
	ArrayList<Boolean>		_connectionsTableColumnIsCumulative;
	
	/**
	 * Raw value of each cumulative property from the last fetch, by connection id and then by
	 * property key.
	 */
	HashMap<String, HashMap<String, Number>> _cumulativeCache = new HashMap<String, HashMap<String, Number>>();
	long				_lastCachedTime; // so we can calculate rates

	/**
	 * Connection ids of the shown rows from the last applied fetch; disconnecting looks up _selRow
	 * here.
	 */
	ArrayList<String>    _connectionIDs          = new ArrayList<String>();
	HashMap<String, String>   _propertyDescriptions   = new HashMap<String, String>();
	boolean				_supportsNumericAndCumulative = false;
	HashMap<String, Boolean>   _propertyIsNumeric   = new HashMap<String, Boolean>();
	HashMap<String, Boolean>   _propertyIsCumulative = new HashMap<String, Boolean>();
		
	JPopupMenu           _popupMenu;
	/**
	 * Row last pressed or released on in the table.
	 */
	int                 _selRow;
	
	/**
	 * Column widths set after sizing, by column title.
	 */
	Hashtable<Object, Object>             _columnWidths			= new Hashtable<Object, Object>();
	
	FontMetrics                     _fontMetrics;
	int                             _arrowWidth;
	
	/**
	 * Hash of the property list the current query was built from; -1 means none.
	 */
	int                             _connectionPropertyHashCode = -1;
	
	ArrayList<String>					_propertyList;
	/**
	 * Batch run by getProperties; null while absent or being rebuilt, which holds refreshes back.
	 */
	String							_propertiesSelect = null;

	CustomizeDialog                 _customizeDialog = null;
	
	CustomizerHost                  _customizerHost = null;
	
	javax.swing.Timer		        _timer;
	
	/**
	 * True from a header press or drag until release.
	 */
	boolean                         _headerBeingMoved = false;
	
	SwingWorker                     _refreshWorker = null;
	/**
	 * True while a RefreshWorker is outstanding.
	 */
	boolean                         _workerBusy = false;
	/**
	 * Whether the connected user has DBA authority; gates the disconnect action.
	 */
	boolean                         _hasDbaAuthority = false;
	
	Action                          _disconnectSelectedConnectionAction;
	Action                          _customizeAction;
	
	private EventListenerList _listenerList = new EventListenerList();
	
    static final Cursor             WAIT_CURSOR = new Cursor( Cursor.WAIT_CURSOR );
    static final Cursor             DEFAULT_CURSOR = new Cursor( Cursor.DEFAULT_CURSOR );
	static String _helpFolder;
	static String _helpPrefix;
	static String _helpSuffix;

    
    //------------------------------------------------------------------
    //  API constants:
    //------------------------------------------------------------------
    
	static final String             ESCAPE_KEY_COMMAND = "EscapeKey";
    
	static final String             CUSTOMIZER_DISPLAY = "customizer.display";
	static final String             CUSTOMIZER_PROPERTY_NAME = "customizer.propertyName";
	static final String             CUSTOMIZER_PROPERTY_DESCRIPTION = "customizer.propertyDescription";
	static final String             CUSTOMIZER_SELECT = "customizer.select";
	static final String             CUSTOMIZER_REFRESH_RATE = "customizer.refreshRate";
	static final String             CUSTOMIZER_REFRESH_RATE_TIP = "customizer.refreshRateTip";
	static final String             CUSTOMIZER_SECONDS = "customizer.seconds";
	static final String             CUSTOMIZER_PROPERTY_ERROR = "customizer.property.error";
	static final String             CUSTOMIZER_PROPERTY_ERROR_TITLE = "customizer.property.error.title";

    static final String             DISCONNECT_SELECTED_CONNECTION_MENUITEM = "dbconnectionviewer.disconnectSelectedConnectionMenuItem";
    static final String             CUSTOMIZE_MENUITEM = "dbconnectionviewer.customizeMenuItem";
    static final String             CUSTOMIZE_MENUITEM_MAC = "dbconnectionviewer.customizeMenuItem_Mac";
    static final String             CONNECTION_VIEWER = "dbconnectionviewer.connectionViewer";
    static final String             DATABASE_NAME = "dbconnectionviewer.databaseName";
    static final String             PROP_PERSECOND = "dbconnectionviewer.propPerSecond";
    static final String             PROP_TOTAL = "dbconnectionviewer.propTotal";
    
}
