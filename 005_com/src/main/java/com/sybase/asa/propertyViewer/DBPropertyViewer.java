/*
 * Shows a two-column table of server and database property names and values read from a
 * DBConnectionAgent, and acts as its own customization group. A Swing Timer calls refresh at the
 * rate kept by DBPropertyViewerProperties. refresh starts a SwingWorker whose construct runs
 * getProperties and whose finished puts the rows into the table model; _workerBusy allows only one
 * worker at a time. getProperties runs one prepared query per listed name, first property(?) for
 * server names and then db_property(?) for database names. A SQLException stops the timer, reaches
 * the DatabaseErrorListeners and leaves the table as it was. acceptChanges applies and stores the
 * customization page's values, then resets the rate and refreshes.
 */
package com.sybase.asa.propertyViewer;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.asa.common.event.DatabaseErrorEvent;
import com.sybase.asa.common.event.DatabaseErrorListener;
import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizerHost;
import com.sybase.util.DBConnectionAgent;
import com.sybase.util.SwingWorker;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.Timer;
import javax.swing.event.EventListenerList;
import javax.swing.table.AbstractTableModel;

/**
 * Shows the values of the server and database properties chosen in
 * DBPropertyViewerProperties for the database a DBConnectionAgent is connected to,
 * refreshed at the configured rate.
 */
public class DBPropertyViewer extends JPanel implements Customizable {

    /**
     * When this is null, refresh does nothing and the table is empty.
     */
    DBConnectionAgent  _connectionAgent    = null;

    /**
     * In milliseconds; 0 or less means the timer stays stopped.
     */
    int                _refreshRate;

    /**
     * The last worker started, kept so that stopRefreshing can interrupt it.
     */
    SwingWorker        _refreshWorker      = null;

    /**
     * Set in refresh before a worker starts and cleared in its finished(); a timer tick while a
     * read is running is skipped, not queued.
     */
    boolean            _workerBusy         = false;

    JTable             _properties;

    JScrollPane        _propertiesScrollPane;

    CustomizerHost     _customizerHost     = null;

    /**
     * Null until getCustomizationPages makes a page; acceptChanges applies only that latest page.
     */
    PropertyViewerCustomizationPage _customizationPage;

    Timer              _timer;

    private EventListenerList _listenerList = new EventListenerList();

    /**
     * Creates a viewer attached to the given agent, with the refresh rate from
     * {@link DBPropertyViewerProperties#getRefreshRate() getRefreshRate()}.
     */
    public DBPropertyViewer(DBConnectionAgent connectionAgent) {
        // The stored settings are loaded before the timer's delay is read from them.
        DBPropertyViewerProperties.load();
        // The timer is created stopped; setRefreshRate at the end starts it when the rate is
        // positive.
        _timer = new Timer( DBPropertyViewerProperties.getRefreshRate(), new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                refresh();
            }
        });
        _properties = new JTable( new PropertiesTableModel() );
        _properties.setShowHorizontalLines( false );
        _properties.setShowVerticalLines( false );
        _properties.getTableHeader().setReorderingAllowed( false );
        _properties.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        _propertiesScrollPane = new JScrollPane( _properties );
        // Matching the viewport to the table keeps the empty space below the rows the same colour
        // as the table.
        _propertiesScrollPane.getViewport().setBackground( _properties.getBackground() );

        GridBagLayout layout = new GridBagLayout();
        this.setLayout( layout );
        this.add( _propertiesScrollPane );
        GridBagConstraints cstr = new GridBagConstraints();
        // With fill BOTH and both weights at 1, the scroll pane takes the whole panel.
        cstr.fill = GridBagConstraints.BOTH;
        cstr.gridx = 0;
        cstr.gridy = 0;
        cstr.weightx = 1;
        cstr.weighty = 1;
        layout.setConstraints( _propertiesScrollPane, cstr );

        // The first read starts here. _refreshRate is still 0 at this point, so refresh does not
        // start the timer; the next line does.
        setConnectionAgent( connectionAgent );
        setRefreshRate( DBPropertyViewerProperties.getRefreshRate() );
    }

    /**
     * Attaches the viewer to an agent; <b>null</b> clears the display.
     */
    public void setConnectionAgent( DBConnectionAgent connectionAgent ) {
        _connectionAgent = connectionAgent;
        // A null agent replaces the rows with an empty list, so the table shows no rows.
        if( _connectionAgent == null ) {
            ((PropertiesTableModel)_properties.getModel()).setData( new ArrayList<String[]>() );
        } else {
            refresh();
        }
    }

    public DBConnectionAgent getConnectionAgent() {
        return _connectionAgent;
    }

    /**
     * Sets how often, in milliseconds, the values are read again. 0 or less turns the
     * refreshing off.
     */
    public void setRefreshRate( int refreshRate ) {
        _refreshRate = refreshRate;
        // The timer is stopped first so that a new delay takes effect. For example, 5000 restarts
        // it at 5 seconds, while 0 leaves it stopped and reads happen only through explicit
        // refresh calls.
        _timer.stop();
        if( _refreshRate > 0 ) {
            _timer.setDelay( _refreshRate );
            _timer.start();
        }
    }

    public int getRefreshRate() {
        return _refreshRate;
    }

    /**
     * Reads the property values again in the background and restarts the refresh timer.
     * Does nothing when no database is attached.
     */
    public void refresh() {
        if( _connectionAgent == null ) {
            return;
        }
        // getProperties stops the timer after an error, so a later refresh with a positive rate
        // resumes the periodic reads.
        if( _refreshRate > 0 && !_timer.isRunning() ) {
            _timer.restart();
        }
        if( !_workerBusy ) {
            _workerBusy = true;
            _refreshWorker = new SwingWorker() {
                public Object construct() {
                    return getProperties();
                }
                @SuppressWarnings("unchecked")
                public void finished() {
                    _workerBusy = false;
                    // A null result, which means no agent or a failed read, leaves the previous
                    // rows on screen.
                    Object value = getValue();
                    if( value != null ) {
                        ((PropertiesTableModel)_properties.getModel()).setData( (ArrayList<String[]>)value );
                    }
                }
            };
            _refreshWorker.start();
        }
    }

    public void stopRefreshing() {
        // A later refresh starts the timer again if the rate is positive.
        _timer.stop();
        if( _refreshWorker != null ) {
            _refreshWorker.interrupt();
        }
    }

    /**
     * Reads the server properties through property() and the database properties through
     * db_property(); rows are name and value.
     */
    ArrayList<String[]> getProperties() {
        // The field is read once, so the same agent both lends and takes back the connection.
        DBConnectionAgent agent = _connectionAgent;
        if( agent == null ) {
            return null;
        }
        // Server rows come before database rows, each group in the order of its list.
        ArrayList<String[]> rows = new ArrayList<String[]>();
        Connection conn = agent.getConnection();
        try {
            readProperties( conn, "SELECT property( ? )",
                            DBPropertyViewerProperties.getServerPropertyList(), rows );
            readProperties( conn, "SELECT db_property( ? )",
                            DBPropertyViewerProperties.getDatabasePropertyList(), rows );
        } catch( SQLException ex ) {
            // Errors stop the refreshing; the listeners are told.
            _timer.stop();
            fireDatabaseError( this, ex );
            // Null tells finished() to keep the old rows.
            rows = null;
        } finally {
            // The connection goes back to the agent whether or not the reads succeeded.
            agent.freeConnection( conn );
        }
        return rows;
    }

    private static void readProperties( Connection conn, String sql, ArrayList<String> names,
                                        ArrayList<String[]> rows ) throws SQLException {
        // One prepared statement is reused for every name, with only the parameter rebound. For
        // example, two names give two executions and two rows.
        PreparedStatement stmt = conn.prepareStatement( sql );
        try {
            for( String name : names ) {
                stmt.setString( 1, name );
                ResultSet rs = stmt.executeQuery();
                // A query with no row still adds the name, with a null value.
                String value = rs.next() ? rs.getString( 1 ) : null;
                rs.close();
                rows.add( new String[] { name, value } );
            }
        } finally {
            // The statement is closed even when a query throws partway through the list.
            stmt.close();
        }
    }

    public void addDatabaseErrorListener( DatabaseErrorListener listener ) {
        _listenerList.add( DatabaseErrorListener.class, listener );
    }

    public void removeDatabaseErrorListener( DatabaseErrorListener listener ) {
        _listenerList.remove( DatabaseErrorListener.class, listener );
    }

    protected void fireDatabaseError( Object source, Exception ex ) {
        Object[] listeners = _listenerList.getListenerList();
        // EventListenerList stores class and listener pairs, so the loop steps by 2 from the end;
        // the last listener added hears first, and each gets its own event.
        for( int i = listeners.length - 2; i >= 0; i -= 2 ) {
            if( listeners[i] == DatabaseErrorListener.class ) {
                ((DatabaseErrorListener)listeners[i+1]).
                                             databaseError( new DatabaseErrorEvent( source, ex ) );
            }
        }
    }

    /**
     * Returns the localized resources bundle: language and country system properties first,
     * then the default locale, then the base bundle.
     */
    private static ResourceBundle getResourceBundle() {
        String base = "com.sybase.asa.propertyViewer.DBPropertyViewerResourceBundle";
        // The "language" system property wins, then "user.language"; country likewise comes from
        // "country" and then "user.region".
        String resLanguage = System.getProperty("language", System.getProperty("user.language", null));
        String resCountry = System.getProperty("country", System.getProperty("user.region", null));
        // Both parts are needed to build a locale. If either is missing, or that locale has no
        // bundle, the plain lookup below uses the default locale and then the base bundle.
        if( null != resLanguage && null != resCountry ) {
            try {
                return ResourceBundle.getBundle( base, new Locale( resLanguage, resCountry ) );
            } catch( MissingResourceException e ) {
            }
        }
        return ResourceBundle.getBundle( base );
    }

    /**
     * Looks up a localized message; a missing key gives an empty string.
     */
    static final String getI18NMessage(String key) {
        String s = "";
        try {
            // A key absent from every bundle is caught below, and the result stays "".
            s = (String)getResourceBundle().getObject(key);
        } catch (MissingResourceException x) {
        }
        return s;
    }

    static class PropertiesTableModel extends AbstractTableModel {

        /**
         * Each row is {name, value}, and the value may be null.
         */
        ArrayList<String[]> _data = new ArrayList<String[]>();

        public int getRowCount() {
            return _data.size();
        }

        public int getColumnCount() {
            return 2;
        }

        public String getColumnName( int col ) {
            // Column 0 gets the property header and any other column gets the value header.
            return getI18NMessage( col == 0 ? PROPERTY_COLUMN : VALUE_COLUMN );
        }

        public Object getValueAt( int row, int col ) {
            return _data.get( row )[col];
        }

        void setData( ArrayList<String[]> data ) {
            // The list is taken as is, not copied, and the change event makes the table redraw all
            // rows.
            _data = data;
            fireTableDataChanged();
        }
    }

    public CustomizationPage[] getCustomizationPages() {
        // A new page is made on each call and replaces the one that acceptChanges will apply.
        _customizationPage = new PropertyViewerCustomizationPage();
        return new CustomizationPage[] { _customizationPage };
    }

    public Icon getCustomizationGroupIcon() {
        return ASAComponentsImageLoader.getImageIcon( ASAComponentsImageLoader.PROPERTY_VIEWER, 1001 );
    }

    public String getCustomizationGroupTitle() {
        return getI18NMessage(PROPERTY_VIEWER);
    }

    public void acceptChanges() {
        if( _customizationPage != null ) {
            // The page writes its values into DBPropertyViewerProperties before store() saves
            // them.
            _customizationPage.apply();
        }
        DBPropertyViewerProperties.store();
        // The stored rate is in milliseconds, so the timer restarts with the new delay, and the
        // refresh that follows reads at once.
        setRefreshRate(DBPropertyViewerProperties.getRefreshRate());
        this.refresh();
    }

    public void rejectChanges() {
        // The page's values are not applied, and the stored settings are reset.
        DBPropertyViewerProperties.reset();
    }

    /**
     * The viewer's page of the customize dialog: the server and database properties shown, as
     * comma-separated names, and the refresh rate in seconds (0 for never).
     */
    class PropertyViewerCustomizationPage extends JPanel implements CustomizationPage {
        private JTextField _serverProperties = new JTextField( 30 );
        private JTextField _databaseProperties = new JTextField( 30 );
        /**
         * Seconds from 0 to 3600 in steps of 1, where 0 turns refreshing off.
         */
        private JSpinner _refreshRate = new JSpinner( new SpinnerNumberModel( 0, 0, 3600, 1 ) );

        PropertyViewerCustomizationPage() {
            // Any number of rows in two columns with 5-pixel gaps, so each label sits beside its
            // field.
            super( new GridLayout( 0, 2, 5, 5 ) );
            add( new JLabel( getI18NMessage( CUSTOMIZER_SERVER_PROPERTIES ) ) );
            add( _serverProperties );
            add( new JLabel( getI18NMessage( CUSTOMIZER_DATABASE_PROPERTIES ) ) );
            add( _databaseProperties );
            add( new JLabel( getI18NMessage( CUSTOMIZER_REFRESH_RATE ) ) );
            add( _refreshRate );
            initialize();
        }

        /** Hands the page's values to DBPropertyViewerProperties, which store() then writes. */
        void apply() {
            // The same text goes to both the raw setting and its list form, which getProperties
            // reads.
            DBPropertyViewerProperties.setServerProperties( _serverProperties.getText() );
            DBPropertyViewerProperties.setServerPropertyList( _serverProperties.getText() );
            DBPropertyViewerProperties.setDatabaseProperties( _databaseProperties.getText() );
            DBPropertyViewerProperties.setDatabasePropertyList( _databaseProperties.getText() );
            // Seconds become milliseconds, so 30 becomes 30000.
            DBPropertyViewerProperties.setRefreshRate( ((Number)_refreshRate.getValue()).intValue() * 1000 );
        }

        public void initialize() {
            _serverProperties.setText( DBPropertyViewerProperties.getServerProperties() );
            _databaseProperties.setText( DBPropertyViewerProperties.getDatabaseProperties() );
            // Integer division turns milliseconds into seconds, so 2500 shows as 2 and the
            // fraction is lost.
            _refreshRate.setValue( Integer.valueOf( DBPropertyViewerProperties.getRefreshRate() / 1000 ) );
        }

        public boolean validateChanges() {
            // All values are accepted; the spinner model already limits the rate.
            return true;
        }

        public String getTitle() {
            return getCustomizationGroupTitle();
        }

        public void destroy() {
        }

        public void showHelp() {
        }

        public void updateHelp() {
        }

        public Component getComponent() {
            return this;
        }
    }

    public CustomizerHost getCustomizerHost() {
        return _customizerHost;
    }

    public void setCustomizerHost(CustomizerHost customizerHost) {
        _customizerHost = customizerHost;
    }

    public static void setHelpFolder(String folder, String prefix, String suffix) {
        _helpFolder = folder;
        _helpPrefix = prefix;
        _helpSuffix = suffix;
    }

    static String _helpFolder;
    static String _helpPrefix;
    static String _helpSuffix;

    /** Resource bundle keys */
    static final String CUSTOMIZER_PROPERTY_ERROR = "customizer.property.error";
    static final String CUSTOMIZER_PROPERTY_ERROR_TITLE = "customizer.property.error.title";
    static final String PROPERTY_COLUMN = "dbpropertyviewer.property";
    static final String VALUE_COLUMN = "dbpropertyviewer.value";
    /**
     * Used both as the customization group's title and as the page's title.
     */
    static final String PROPERTY_VIEWER = "dbpropertyviewer.propertyViewer";
    static final String CUSTOMIZER_SERVER_PROPERTIES = "customizer.serverProperties";
    static final String CUSTOMIZER_DATABASE_PROPERTIES = "customizer.databaseProperties";
    static final String CUSTOMIZER_REFRESH_RATE = "customizer.refreshRate";
}
