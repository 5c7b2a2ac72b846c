/*
 * Builds and runs the main window of a database console, which shows connections, properties and
 * messages for one server connection held by the parent DBConsole. The constructor creates
 * reflective actions and uses them in the menus and toolbar. It places three viewers in nested
 * split panes, restores the saved window and divider geometry from DBConsoleProperties, and then
 * sets each action's enabled state from the parent's connection. connect and disconnect switch
 * those actions and give the viewers this frame as their connection agent, or take it away.
 * getConnection and freeConnection make that single connection a lock shared between threads. The
 * customization pages and acceptChanges send server options through stored procedure calls, but
 * only when the user has DBA authority.
 */
package com.sybase.console;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.asa.common.event.DatabaseErrorEvent;
import com.sybase.asa.common.event.DatabaseErrorListener;
import com.sybase.asa.connectionViewer.DBConnectionViewer;
import com.sybase.asa.messageViewer.DBMessageViewer;
import com.sybase.asa.propertyViewer.DBPropertyViewer;
import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizeDialog;
import com.sybase.customization.CustomizerHost;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.DBConnectionAgent;
import com.sybase.util.LabelBar;
import com.sybase.util.MacApplication;
import com.sybase.util.MacApplicationFactory;
import com.sybase.util.OEMSupport;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybMenu;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybOptionPane;
import com.sybase.util.SybSplitPane;
import com.sybase.util.UIUtils;

import welredex.updateService.ASAUpdateServiceClientFactory;
import welredex.updateService.UpdateServiceClient;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * The frame is its own window and component listener, the error listener for all three viewers, a
 * customization source and host, and the connection agent the viewers borrow the connection from.
 */
class DBConsoleFrame
    extends javax.swing.JFrame
    implements WindowListener, ComponentListener, DatabaseErrorListener, Customizable,
    		   CustomizerHost, DBConnectionAgent
{
    //==========================================================================
    //      Methods
    //==========================================================================
    DBConsoleFrame( DBConsole parent )
    {
        // _parent owns the shared connection, the timer and the logon info that connect,
        // disconnect, refresh and acceptChanges all read or change.
        _parent = parent;

        // This stays true while pack, setBounds and setVisible fire move and resize events, so
        // componentMoved and componentResized don't store in-between geometry; it is cleared once
        // the frame is shown.
        _formCreationInProgress = true;

        setTitle( DBConsole.getI18NMessage("dbconsoleframe.title") );
		setIconImage( DBConsoleImageLoader.getImage("console",
				1001) );

        // Create the actions we're going to use
        _connectAction = new ReflectiveAction( this, "connect", DBConsole.getI18NMessage("dbconsoleframe.connectMenuItem"), Platform.isMacOS() ? DBConsoleImageLoader.getImageIcon("connect",1000) : DBConsoleImageLoader.getImageIcon("connect", 1004) , DBConsole.getI18NMessage("dbconsoleframe.connectTip") );
		_disconnectAction = new ReflectiveAction( this, "disconnect", DBConsole.getI18NMessage("dbconsoleframe.disconnectMenuItem"), Platform.isMacOS() ? DBConsoleImageLoader.getImageIcon("disconnect",1000) : DBConsoleImageLoader.getImageIcon("disconnect", 1004) , DBConsole.getI18NMessage("dbconsoleframe.disconnectTip") );
        // Each action gets, as a string, the name of a no-argument method of this frame (connect,
        // disconnect, customizeActionPerformed and so on), so these strings must stay in step with
        // the method names.
        _customizeAction = new ReflectiveAction( this, "customizeActionPerformed", DBConsole.getI18NMessage("dbconsoleframe.customizeMenuItem"), null , DBConsole.getI18NMessage("dbconsoleframe.customizeToolTip") );
        _exitAction = new ReflectiveAction( this, "exitActionPerformed", DBConsole.getI18NMessage("dbconsoleframe.exitMenuItem"),	null, DBConsole.getI18NMessage("dbconsoleframe.exitToolTip") );
        _refreshAction = new ReflectiveAction( this, "refreshActionPerformed", DBConsole.getI18NMessage("dbconsoleframe.refreshMenuItem"), DBConsoleImageLoader.getImageIcon("blank", 1004), DBConsole.getI18NMessage("dbconsoleframe.refreshToolTip") );
		_checkForUpdatesAction = new ReflectiveAction( this, "checkForUpdatesActionPerformed", DBConsole.getI18NMessage("dbconsoleframe.checkForUpdates"), ASAComponentsImageLoader.getImageIcon("update_service", 1001), DBConsole.getI18NMessage("dbconsoleframe.checkForUpdatesToolTip") );
        _helpAction = new ReflectiveAction( this, "helpActionPerformed", DBConsole.getI18NMessage("dbconsoleframe.helpMenuItem"), DBConsoleImageLoader.getImageIcon("blank", 1004), DBConsole.getI18NMessage("dbconsoleframe.helpToolTip") );
        _aboutAction = new ReflectiveAction( this, "aboutActionPerformed",
			DBConsole.getI18NMessage("dbconsoleframe.aboutMenuItem"),  DBConsoleImageLoader.getImageIcon("blank", 1004), DBConsole.getI18NMessage("dbconsoleframe.aboutToolTip") );

		// On macOS the About, Preferences and Quit entries go to the application object, which is
		// why the File menu and the About item are left out below; if the class can't be loaded,
		// the error is swallowed and _macApplication stays null.
		if ( Platform.isMacOS() ) {
			try {
				_macApplication = MacApplicationFactory.newInstance();
				_macApplication.setAboutAction( _aboutAction );
				_macApplication.setPreferencesAction( _customizeAction );
				_macApplication.setQuitAction( _exitAction );
			} catch ( NoClassDefFoundError ex ) {
			}
		}

		// Create the menu bar
		JMenuBar jMenuBar = new JMenuBar();
		SybMenu fileMenu = new SybMenu(DBConsole.getI18NMessage("dbconsoleframe.fileMenu"));
		// Customize and Exit get a File menu only off macOS, because there they are reached
		// through the application object set up above.
		if ( !Platform.isMacOS() ) {
			addMenuItem( fileMenu, _customizeAction, null );
			fileMenu.addSeparator();
			addMenuItem( fileMenu, _exitAction, null );
			jMenuBar.add( fileMenu );
		}

		SybMenu commandMenu = new SybMenu(DBConsole.getI18NMessage("dbconsoleframe.commandMenu"));
		// F5 refreshes on every platform, while the F11 and F12 shortcuts for connect and
		// disconnect are set only off macOS.
		addMenuItem( commandMenu, _refreshAction, KeyStroke.getKeyStroke( KeyEvent.VK_F5, 0, false ) );
		commandMenu.addSeparator();

		addMenuItem( commandMenu, _connectAction, Platform.isMacOS()? null : KeyStroke.getKeyStroke( KeyEvent.VK_F11, 0, false ) );
		addMenuItem( commandMenu, _disconnectAction, Platform.isMacOS()? null : KeyStroke.getKeyStroke( KeyEvent.VK_F12, 0, false ) );

		jMenuBar.add( commandMenu );

		SybMenu helpMenu = new SybMenu(DBConsole.getI18NMessage("dbconsoleframe.helpMenu"));
		addMenuItem( helpMenu, _helpAction, KeyStroke.getKeyStroke( KeyEvent.VK_F1, 0, false ) );
		// The same OEM switch decides whether the update service page is added in
		// getCustomizeDialog.
		if ( OEMSupport.getOEMSupport().getCheckForUpdates() )
			addMenuItem( helpMenu, _checkForUpdatesAction, null );
		if ( !Platform.isMacOS() ) {
			helpMenu.addSeparator();
			addMenuItem( helpMenu, _aboutAction, null );
		}

		jMenuBar.add( helpMenu );
		setJMenuBar( jMenuBar );

		// Create the toolbar
		_toolBar = new JToolBar();
		_toolBar.setFloatable( false );

		addToolbarButton( _connectAction );
		addToolbarButton( _disconnectAction );

		// Set up help
		DBConnectionViewer.setHelpFolder(DBConsole.getHelpFolder(), DBConsole.getHelpPrefix(), DBConsole.getHelpPrefix() );
		// All three viewers and the update service client get the same help folder and the same
		// prefix, which is passed for two parameters.
		DBPropertyViewer.setHelpFolder(DBConsole.getHelpFolder(), DBConsole.getHelpPrefix(), DBConsole.getHelpPrefix() );
		DBMessageViewer.setHelpFolder(DBConsole.getHelpFolder(), DBConsole.getHelpPrefix(), DBConsole.getHelpPrefix() );
		welredex.updateService.UpdateServiceClient.setHelpFolder(DBConsole.getHelpFolder(), DBConsole.getHelpPrefix(), DBConsole.getHelpPrefix() );

		JPanel connectionsPanel = new JPanel();

		LabelBar connectionsLabel = new LabelBar();
		connectionsLabel.setText( DBConsole.getI18NMessage("dbconsoleframe.connections") );

		// Every viewer reports errors to databaseError, so a failure in any one of them stops all
		// three.
		_connectionViewer = new DBConnectionViewer( this );
		_connectionViewer.addDatabaseErrorListener( this );

		GridBagLayout connectionsPanelLayout = new GridBagLayout();
		connectionsPanel.setLayout( connectionsPanelLayout );

		connectionsPanel.add( connectionsLabel );
		connectionsPanel.add( _connectionViewer );

		// The label in row 0 fills only horizontally and has zero weight, while the viewer in row
		// 1 has weights of 1.0, so on resize only the viewer grows; the property and message
		// panels below use the same pattern.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		connectionsPanelLayout.setConstraints( connectionsLabel, gridBagConstraints );

		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		connectionsPanelLayout.setConstraints( _connectionViewer, gridBagConstraints );

		JPanel pPanel = new JPanel();

		LabelBar labelBar3 = new LabelBar();
		labelBar3.setText( DBConsole.getI18NMessage("dbconsoleframe.Properties") );

		_propertyViewer = new DBPropertyViewer( this );
		_propertyViewer.addDatabaseErrorListener( this );

		GridBagLayout gridBagLayout6 = new GridBagLayout();
		pPanel.setLayout( gridBagLayout6 );

		pPanel.add( labelBar3 );
		pPanel.add( _propertyViewer );

		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.gridy = 0;
		gridBagLayout6.setConstraints( labelBar3, gridBagConstraints6 );

		gridBagConstraints6.fill = GridBagConstraints.BOTH;
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.gridy = 1;
		gridBagConstraints6.weightx = 1.0;
		gridBagConstraints6.weighty = 1.0;
		gridBagLayout6.setConstraints( _propertyViewer, gridBagConstraints6 );

		JPanel messagesPanel = new JPanel();

		LabelBar labelBar2 = new LabelBar();
		labelBar2.setText( DBConsole.getI18NMessage("dbconsoleframe.messages") );

		_messageViewer = new DBMessageViewer( this );
		_messageViewer.addDatabaseErrorListener( this );

		GridBagLayout mPanelLayout = new GridBagLayout();
		messagesPanel.setLayout( mPanelLayout );

		messagesPanel.add( labelBar2 );
		messagesPanel.add( _messageViewer );

		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints7.gridx = 0;
		gridBagConstraints7.gridy = 0;
		mPanelLayout.setConstraints( labelBar2, gridBagConstraints7 );

		gridBagConstraints7.fill = GridBagConstraints.BOTH;
		// gridx is not set again; it keeps the 0 from the label's settings because the same
		// constraints object is reused.
		gridBagConstraints7.gridy = 1;
		gridBagConstraints7.weightx = 1.0;
		gridBagConstraints7.weighty = 1.0;
		mPanelLayout.setConstraints( _messageViewer, gridBagConstraints7 );

		JPanel mainPanel = new JPanel();

		// Properties sit above messages in the inner pane, and that pane sits below connections in
		// the outer one.
		_subSplitPane = new SybSplitPane( JSplitPane.VERTICAL_SPLIT, pPanel, messagesPanel );

		_splitPane = new SybSplitPane( JSplitPane.VERTICAL_SPLIT, false, connectionsPanel, _subSplitPane );

		GridBagLayout gridBagLayout2 = new GridBagLayout();
		mainPanel.setLayout( gridBagLayout2 );

		mainPanel.add( _splitPane );

		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints9.fill = GridBagConstraints.BOTH;
		gridBagConstraints9.gridx = 0;
		gridBagConstraints9.gridy = 0;
		gridBagConstraints9.weightx = 1.0;
		gridBagConstraints9.weighty = 1.0;
		gridBagLayout2.setConstraints( _splitPane, gridBagConstraints9 );

		Container container = getContentPane();
		container.setLayout( new BorderLayout() );
		container.add( _toolBar, BorderLayout.NORTH );
        container.add(mainPanel, BorderLayout.CENTER );

		addWindowListener( this );
		addComponentListener( this );

		// pack sizes the frame to getPreferredSize, the whole work area, and setBounds then
		// replaces that with the saved position and size.
		pack();

		setResizable( true );
		setBounds( DBConsoleProperties.getFrameX(), DBConsoleProperties.getFrameY(), DBConsoleProperties.getFrameWidth(), DBConsoleProperties.getFrameHeight() );
        UIUtils.ensureWindowIsVisible(this);
		// The dividers are restored after the frame has its saved bounds, so the saved locations
		// apply to its final size.
		_splitPane.setDividerLocation( DBConsoleProperties.getDividerLocation() );
		_subSplitPane.setDividerLocation( DBConsoleProperties.getSubDividerLocation() );
        UIUtils.ensureWindowIsVisible(this);
		setVisible( true );

		// From here on, every move or resize is written to the properties.
		_formCreationInProgress = false;

		// Set the state of the menu bar now
		//
		try {
			// The actions follow whether the parent already holds an open connection; an
			// SQLException from isClosed is swallowed, and the remaining enabling steps in the
			// branch are skipped.
			if ( !(_parent._connection == null) && !_parent._connection.isClosed() ) {
				_connectAction.setEnabled( false );
				_disconnectAction.setEnabled( true );
				_refreshAction.setEnabled( true );
				_customizeAction.setEnabled( true );
			    _hasDbaAuthority = hasDbaAuthority( _parent._connection );
			} else {
				_connectAction.setEnabled( true );
				_disconnectAction.setEnabled( false );
				_refreshAction.setEnabled( false );
				_customizeAction.setEnabled( false );
			    _hasDbaAuthority = false;
			}
		} catch ( SQLException ex ) {
		}

		_connectionViewer.setCustomizerHost( this );
		_messageViewer.setCustomizerHost( this );
		_propertyViewer.setCustomizerHost( this );

		// Starts the "DBConsole" update check once, when the window is first built.
		ASAUpdateServiceClientFactory.getInstance( "DBConsole", false ).checkForUpdates();
    }

	/**
	 * Returns the full work area, so pack sizes to the screen's usable space before the saved
	 * bounds are applied.
	 */
	public Dimension getPreferredSize() {
		Rectangle bounds = UIUtils.getWorkArea();
		return new Dimension( bounds.width, bounds.height );
	}

    /**
     * Only removes the window listener, so a later windowClosing event can no longer run
     * exitActionPerformed a second time.
     */
    void destroy()
    {
        removeWindowListener( this );
    }

	private SybMenuItem addMenuItem( SybMenu menu, Action action, KeyStroke keystroke )
	{
		SybMenuItem item = new SybMenuItem( action );
		if ( keystroke != null )
			item.setAccelerator( keystroke );
		item.setToolTipText( "" );
		menu.add( item );
		return item;
	}

	/**
	 * The button shows only its icon: the text is cleared, the mnemonic is blanked and index -1
	 * removes any underline. It is made square from its preferred height, so a height of 24 gives
	 * 24 by 24, set as both preferred and maximum size.
	 */
	private SybButton addToolbarButton( Action action )
	{
		SybButton button = new SybButton( action );

		button.setText( "" );
        button.setMnemonic(' ');
        button.setDisplayedMnemonicIndex(-1);

		Dimension d = new Dimension( button.getPreferredSize().height, button.getPreferredSize().height );
		button.setPreferredSize( d );
		button.setMaximumSize( d );

		_toolBar.add( button );
		return button;
	}

	public void componentMoved( ComponentEvent e )
	{
		// Only persist the position once the frame has been built
		if ( !_formCreationInProgress ) {
			// Each move writes X and Y and stores the properties at once, so a drag that fires
			// many events stores many times.
			DBConsoleProperties.setFrameX( getX() );
			DBConsoleProperties.setFrameY( getY() );
			DBConsoleProperties.store();
		}
	}

	public void componentShown( ComponentEvent e )
	{
	}

	public void componentHidden( ComponentEvent e )
	{
	}

	public void componentResized( ComponentEvent e )
	{
		// Only persist the size once the frame has been built
		if ( !_formCreationInProgress ) {
			DBConsoleProperties.setFrameWidth( getWidth() );
			DBConsoleProperties.setFrameHeight( getHeight() );
			DBConsoleProperties.store();
		}
	}

    public void windowClosed( WindowEvent e )
    {
    }

    public void windowOpened( WindowEvent e )
    {
    }

    void exitActionPerformed()
    {
		// The divider positions are read and stored while the split panes still exist, before the
		// frame is hidden and the parent shuts down.
		DBConsoleProperties.setDividerLocation( _splitPane.getDividerLocation() );
		DBConsoleProperties.setSubDividerLocation( _subSplitPane.getDividerLocation() );
        DBConsoleProperties.store();

        setVisible(false);
        destroy();

        _parent.shutDown();
    }

    public void windowClosing( WindowEvent e )
    {
        // Closing the window takes the same path as the Exit action, so the geometry is saved
        // either way.
        exitActionPerformed();
    }

    public void windowIconified( WindowEvent e )
    {
    }

    public void windowActivated( WindowEvent e )
    {
    }

    public void windowDeiconified( WindowEvent e )
    {
    }

    public void windowDeactivated( WindowEvent e )
    {
    }

	public void databaseError( DatabaseErrorEvent e )
	{
		// All three viewers stop refreshing, not just the one that reported the error.
		_connectionViewer.stopRefreshing();
		_messageViewer.stopRefreshing();
		_propertyViewer.stopRefreshing();

		Exception ex = e.getException();

		// Use the exception's message, falling back to toString() when it is empty
		String s = ex.getLocalizedMessage();
		// An exception with a null or blank message shows its toString text instead, for example
		// just its class name when it has no message.
		if ( s == null || s.trim().length() == 0 )
			s = ex.toString();

		SybOptionPane.showMessageDialog( this, s + "\n\n" + DBConsole.getI18NMessage("dbconsoleframe.errorAddendum"), DBConsole.getI18NMessage("Error Message Title"), JOptionPane.ERROR_MESSAGE );
	}

    void connect()
    {
        // The logon dialog is expected to set _parent._connection. If the connection is still null
        // or closed afterwards, as when the logon is cancelled, nothing below changes.
        _parent.showLogonDialog();

		try {
			if ( !(_parent._connection == null) && !_parent._connection.isClosed() ) {
				_connectAction.setEnabled( false );
				_disconnectAction.setEnabled( true );
				_refreshAction.setEnabled( true );
				_customizeAction.setEnabled( true );

                // The window title becomes the server's 'name' property followed by " - " and the
                // usual title; disconnect restores the plain title.
                PreparedStatement ps = _parent._connection.prepareStatement("SELECT property( 'name' )");
                ResultSet rs = ps.executeQuery();
                rs.next();
                // set title to include the 'name' property
                this.setTitle(rs.getString(1) + " - " + DBConsole.getI18NMessage("dbconsoleframe.title"));
                ps.close();
			    _hasDbaAuthority = hasDbaAuthority( _parent._connection );
				// The timer is restarted only if it exists and is stopped, so an already running
				// timer is left as it is.
				if ( _parent._timer != null && !_parent._timer.isRunning() )
					_parent._timer.restart();

                // Giving this frame to the viewers lets them borrow the connection through
                // getConnection and freeConnection.
                _connectionViewer.setConnectionAgent( this );
                _messageViewer.setConnectionAgent( this );
                _propertyViewer.setConnectionAgent( this );
			}
		} catch ( SQLException ex ) {
		}
    }

    /**
     * The user counts as DBA only when the upper-cased dbaauth value for the current user_id() is
     * exactly "Y"; "y" becomes "Y" and passes, while any SQLException leaves the result false.
     */
    private boolean hasDbaAuthority( Connection conn )
    {
        boolean result = false;
        try {
            PreparedStatement ps = conn.prepareStatement(
                "SELECT ucase( sys.sysuserperms.dbaauth )\nFROM sys.sysuserperms\nWHERE sys.sysuserperms.user_id = " +
                "user_id()" );
            ResultSet rs = ps.executeQuery();
            rs.next();
            result = rs.getString(1).equals("Y");
            ps.close();
        } catch ( SQLException ex ) {
            // leave result as it is
        }
       return result;
    }

    void disconnect()
    {
		// The finally block resets the actions, the title, the viewers' agents and the stored
		// password whether or not close throws, so the UI always returns to the disconnected
		// state.
		if ( _parent._connection != null ) {
			_parent._timer.stop();

			try {
				if ( !_parent._connection.isClosed() )
					_parent._connection.close();
			} catch ( SQLException ex ) {
				System.err.println( "Error! Couldn't close connection" );
				System.err.println( ex.getMessage() );
			} finally {
				// We'll assume that the connection has been closed
				_parent._connInfo.password = null;
				_connectAction.setEnabled( true );
				_disconnectAction.setEnabled( false );
				_refreshAction.setEnabled( false );
				_customizeAction.setEnabled( false );
				setTitle( DBConsole.getI18NMessage("dbconsoleframe.title") );
                _connectionViewer.setConnectionAgent( null );
                _messageViewer.setConnectionAgent( null );
                _propertyViewer.setConnectionAgent( null );
			}
		}
        // Cleared even when there was no connection, so the DBA-only customization stays off after
        // any disconnect.
        _hasDbaAuthority = false;
	}

	void customizeActionPerformed()
	{
		// Checking the action itself means this does nothing while disconnected, even when it is
		// called without going through the menu.
		if( _customizeAction.isEnabled() )
		{
			UIUtils.ensureWindowIsVisible( getCustomizeDialog( this ) );
			getCustomizeDialog( this ).setVisible( true );
			// When setVisible returns, the dialog is destroyed and both it and the page are
			// dropped, so the next call rebuilds them and reads the current DBA authority again.
			getCustomizeDialog( this ).destroy();
			_customizeDialog = null;
            _dbConsoleCustomizationPage = null;
		}
	}

	void refreshActionPerformed()
	{
		if ( _parent._connection != null ) {
			// The three viewer refreshes are queued on the event thread through invokeLater; the
			// timer check after it runs at once on the calling thread.
			SwingUtilities.invokeLater( new Runnable()
			{
				public void run()
				{
					_connectionViewer.refresh();
					_messageViewer.refresh();
					_propertyViewer.refresh();
				}
			} );
			if ( _parent._timer != null && !_parent._timer.isRunning() )
				_parent._timer.restart();
		}
	}

	void helpActionPerformed()
	{
        // A missing help system gives a null viewer, and then the action does nothing.
        if( getHelpViewer() != null ) {
            getHelpViewer().turnPage("HELP_DBCONSOLE", SwingUtilities.windowForComponent( this ) );
        }
	}

	void checkForUpdatesActionPerformed()
	{
		ASAUpdateServiceClientFactory.getInstance( "DBConsole", false ).showCheckForUpdatesDialog( this );
	}

	void aboutActionPerformed()
	{
		// The About dialog is created on first use and reused after that.
		if ( _aboutDialog == null )
			_aboutDialog = new AboutDialog( this );
        UIUtils.ensureWindowIsVisible( _aboutDialog );
		_aboutDialog.setVisible( true );
	}

    /**
     * A DefaultTableModel whose three constructors pass straight to the superclass; only editing
     * is changed.
     */
    static class ConsoleTableModel
        extends DefaultTableModel
    {
    	ConsoleTableModel( Vector columnNames, int rowCount )
        {
        	super( columnNames, rowCount );
        }

        ConsoleTableModel( int rowCount, int columnCount )
        {
            super( rowCount, columnCount );
        }

        ConsoleTableModel( Vector data, Vector columnNames )
        {
            super( data, columnNames );
        }

		/**
		 * Every cell is read-only, whatever its row or column.
		 */
		public boolean isCellEditable( int rowIndex, int columnIndex )
		{
			return false;
		}
	}// inner class ConsoleTableModel

    /**
     * The page is cached until customizeActionPerformed clears it; its enabled state is set again
     * from _hasDbaAuthority on each call.
     */
    public CustomizationPage[] getCustomizationPages() {
        if( _dbConsoleCustomizationPage == null ) {
            _dbConsoleCustomizationPage = new DBConsoleCustomizationPage( this );
        }
        // Only allow DBA's to access the db related customization options
        _dbConsoleCustomizationPage.setEnabled( _hasDbaAuthority );
        return new CustomizationPage[] {_dbConsoleCustomizationPage} ;
    }

    public Icon getCustomizationGroupIcon() {
		return DBConsoleImageLoader.getImageIcon("console", 1001 );
    }

	public String getCustomizationGroupTitle() {
		return DBConsole.getI18NMessage("dbconsole.console");
	}

    public void acceptChanges() {

        // Nothing is sent to the server unless the user has DBA authority.
        if( _hasDbaAuthority ){
        	//close the log writer if message logging was turned off
        	if ( !_dbConsoleCustomizationPage._logMessages.isSelected() && _messageViewer.getWriter() != null) {
        		try {
					_messageViewer.getWriter().close();
				} catch (Exception e){}
				_messageViewer.setWriter( null );
        	}
            try {
                // Each check box becomes an ON or OFF value for one server option, sent through
                // sa_server_option on the parent connection.
                if( _dbConsoleCustomizationPage._disableNewConnection.isSelected() ) {
                    PreparedStatement ps = _parent._connection.prepareStatement( "call sa_server_option( 'disable_connections', 'ON' )" );
                    ps.execute();
                    ps.close();
                } else {
                    PreparedStatement ps = _parent._connection.prepareStatement( "call sa_server_option( 'disable_connections', 'OFF' )" );
                    ps.execute();
                    ps.close();
                }
                if( _dbConsoleCustomizationPage._requestLevelLogging.isSelected() ) {
                    PreparedStatement ps = _parent._connection.prepareStatement( "call sa_server_option( 'request_level_logging', 'ON' )" );
                    ps.execute();
                    ps.close();
                } else {
                    PreparedStatement ps = _parent._connection.prepareStatement( "call sa_server_option( 'request_level_logging', 'OFF' )" );
                    ps.execute();
                    ps.close();
                }
                if( _dbConsoleCustomizationPage._rememberLastStatement.isSelected() ) {
                    PreparedStatement ps = _parent._connection.prepareStatement( "call sa_server_option( 'remember_last_statement', 'ON' )" );
                    ps.execute();
                    ps.close();
                } else {
                    PreparedStatement ps = _parent._connection.prepareStatement( "call sa_server_option( 'remember_last_statement', 'OFF' )" );
                    ps.execute();
                    ps.close();
                }
                // The timeout and quitting-time texts are passed as strings, unchanged; any check
                // of their values is left to the server.
                PreparedStatement ps = _parent._connection.prepareStatement( "call sa_server_option( 'liveness_timeout', ? )" );
                ps.setString( 1, _dbConsoleCustomizationPage._shutdownTime.getText() );
                ps.execute();
                ps.close();
                ps = _parent._connection.prepareStatement( "call sa_server_option( 'quitting_time', ? )" );
                ps.setString( 1, _dbConsoleCustomizationPage._quittingTime.getText() );
                ps.execute();
                ps.close();

      			// Because all steps share one try, a failure stops the rest: if the
      			// liveness_timeout call fails, quitting_time is not sent and the log file is not
      			// opened.
      			if ( _dbConsoleCustomizationPage._logMessages.isSelected() && _dbConsoleCustomizationPage._fileName.getText().length() > 0 ) {
                    // Open the log file here
                    _logFileName = _dbConsoleCustomizationPage._fileName.getText();
                    File f = new File( _logFileName );
                    // An existing log file is deleted and created again, so every accepted change
                    // starts an empty log.
                    if ( f.exists() )
                        f.delete();
                    f.createNewFile();
                    _messageViewer.setWriter( new BufferedWriter( new FileWriter( f ) ) );
                } else {
               		_messageViewer.setWriter( null );
                }
            } catch( Exception ex ) {
                // Use the exception's message, falling back to toString() when it is empty
                String s = ex.getLocalizedMessage();
                if ( s == null || s.trim().length() == 0 )
                    s = ex.toString();

                SybOptionPane.showMessageDialog( this, s, DBConsole.getI18NMessage("Error Message Title"), JOptionPane.ERROR_MESSAGE );
            }
        }
    }

    public void rejectChanges() {
    }

	public CustomizerHost getCustomizerHost() {
		// Holds whatever host was set through setCustomizerHost; it starts as null.
		return _customizerHost;
	}

	public void setCustomizerHost( final CustomizerHost customizerHost ) {
		_customizerHost = customizerHost;
	}

	/**
	 * Obtain the normal customize dialog pertaining to this
	 * form.  If it doesn't exist yet, create it and
	 * add associated customization pages.
     * @return the customization dialog
	 */
	public CustomizeDialog getCustomizeDialog( Window parent ) {
		if ( _customizeDialog == null )
		{
			if( parent instanceof Dialog )
			{
				_customizeDialog = new CustomizeDialog( (Dialog) parent );
			} else {
				_customizeDialog = new CustomizeDialog( (Frame) parent );
			}
			_customizeDialog = new CustomizeDialog( this );
			// The dialog collects pages from this frame, the three viewers and, when OEM support
			// allows, the update service client.
			_customizeDialog.addCustomizationPages( this );
			_customizeDialog.addCustomizationPages( _connectionViewer );
			_customizeDialog.addCustomizationPages( _messageViewer );
			_customizeDialog.addCustomizationPages( _propertyViewer );
			if ( OEMSupport.getOEMSupport().getCheckForUpdates() )
				_customizeDialog.addCustomizationPages( UpdateServiceClient.getCustomizable( "DBConsole" ) );
		}
		return _customizeDialog;
	}

    /**
     * Implementation of DBConnectionAgent to allow subviewers access to
     * database connection in a multi-threaded environment
     */
    public synchronized void freeConnection(Connection c) {
		// Only the parent's current connection clears the busy flag; any other Connection is
		// ignored. notifyAll wakes every thread waiting in getConnection, and one of them takes
		// the connection.
		if( c == _parent._connection ) {
			_connectionBusy = false;
			notifyAll();
		}
    }

	public synchronized Connection getConnection() {
        // wait until the connection has been freed
		while( _connectionBusy ) {
			// An interrupt is swallowed and the loop keeps waiting, so a caller can't leave early
			// by being interrupted.
			try { wait(); } catch( InterruptedException ie ) {}
        }
        // since this is synchronized, connectionBusy will not be modified for the remainder of the method
        _connectionBusy = true;
        // Every caller must hand the returned connection to freeConnection, or later getConnection
        // calls wait forever; this holds even when the returned value is null.
        return _parent._connection;
    }

    protected HelpViewer getHelpViewer() {
        // The lookup runs at most once per process, because _helpViewer and _notFound are static
        // and store either the viewer or the failure.
        if( _helpViewer == null && _notFound == null ) {
    		String helpPrefix = OEMSupport.getOEMSupport().getHelpPrefix();
    		// An empty or null OEM prefix falls back to "dbma", so with no help folder the viewer
    		// is looked up as "dbma.hs".
    		if ( helpPrefix == null || helpPrefix.length() == 0 )
    			helpPrefix = "dbma";
    		String helpSuffix = OEMSupport.getOEMSupport().getHelpSuffix();
    		if ( helpSuffix == null || helpSuffix.length() == 0 )
    			helpSuffix = Long.toString( 10L );

            try {
                if ( DBConsole.getHelpFolder() != null ) {
                    _helpViewer = FactoryHelp.getViewer( DBConsole.getHelpFolder(), helpPrefix, helpSuffix );
                }
                else {
                    _helpViewer = FactoryHelp.getViewer( helpPrefix + ".hs");
                }
            } catch ( HelpNotFoundException ex ) {
                _notFound = ex;
            }
        }
        return _helpViewer;
    }

/*-------------------------------------------------------------------------------*/
/* Attributes                                                                    */
/*-------------------------------------------------------------------------------*/

    private static HelpNotFoundException _notFound = null;
    /**
     * Shared by every instance; set once by getHelpViewer.
     */
    private static HelpViewer _helpViewer = null;
    DBConsole _parent;
    JToolBar _toolBar;

  /**
   * <p> The customization page associated with the DBConsole as a container.
   * The page is used for customizing which database services DBConsole will
   * present and manage.
   *
   **/
    DBConsoleCustomizationPage _dbConsoleCustomizationPage = null;
   /**
	* Flag to track whether DBConsole's connection is in use or not
	*/
	boolean _connectionBusy = false;
    /**
     * The three viewers are created in the constructor and are never replaced; connect and
     * disconnect only change their connection agent.
     */
    DBConnectionViewer _connectionViewer;
    DBMessageViewer _messageViewer;
    DBPropertyViewer _propertyViewer;
    SybSplitPane _splitPane;
    SybSplitPane _subSplitPane;
    /**
     * While true, componentMoved and componentResized skip saving the geometry.
     */
    boolean _formCreationInProgress = false;
    /**
     * Holds the name of the log file last opened in acceptChanges.
     */
    String _logFileName = "";
    AboutDialog _aboutDialog;
    ClipboardOwner _defaultClipboardOwner;
    /**
     * Set only by getCustomizeDialog and cleared after each customize session.
     */
    CustomizeDialog _customizeDialog = null;
    CustomizerHost _customizerHost = null;
	MacApplication _macApplication = null;
    /**
     * Set on connect, cleared on disconnect; it decides both the page's enabled state and whether
     * acceptChanges sends anything to the server.
     */
    boolean _hasDbaAuthority = false;

    Action _customizeAction;
    Action _exitAction;
    Action _connectAction;
    Action _disconnectAction;
    Action _refreshAction;
	Action _helpAction;
	Action _checkForUpdatesAction;
	Action _aboutAction;
	Action _copySelectedMessagesAction;
	Action _selectAllMessagesAction;

	/**
	 * Kept as a constant so every use of this command name matches exactly.
	 */
	static final String ESCAPE_KEY_COMMAND = "EscapeKey";

}
