package com.sybase.asa.logon;

import com.sybase.util.DialogUtils;
import com.sybase.util.ImageUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/** <P>
 * Dialog used to discover servers. The discovered servers,
 * if any, will be displayed in a simple list. The user can select from this list if they
 * wish to subequently connect to one of these servers using the LogonDialog.
 *
 * NOTES: To perform the actual discovery, we use the following native call, from the
 * ASAConnect class:
 *
 *       <PRE>native static void findServers(Vector names, Vector hosts, Vector ports)</PRE>
 */
public class FindServerDialog extends SybModalDialog implements ActionListener
{
    // actions for key press on list
    private static final String ESCAPE_ACTION = "Escape";
	/**
	 * Tab and Shift+Tab arrive as these action commands. actionPerformed tests the command before
	 * the source, so they only move focus and never trigger OK or Cancel.
	 */
	private static final String TAB_ACTION = "Tab";
	private static final String BACKTAB_ACTION = "BackTab";

	// stuff returned to user
    private boolean _retcode;   // true if ok and item selected
	/**
	 * These three fields are assigned only by handleOK when a row is selected. After a cancel they
	 * keep any earlier values, so read them only when create() returned true.
	 */
	private String _host;
	private int _port;
    private String _serverName;

    // the gui
    private LogonResourcesBase _res = null;
	private JTable _serverList = null;
    private SybButton _ok = null;
    private SybButton _cancel = null;


    /**
     * Constructors only pass the parent on. The GUI is built in each create() call and torn down
     * after it, so one instance can be shown more than once.
     */
    FindServerDialog( Frame parent )
    {
        super( parent );
    }

    FindServerDialog( Dialog parent )
    {
		super( parent );
    }

	/**
	 * Called to display GUI and wait for interaction. The caller should use getPort(),
	 * getHost() and getServerName() to retrieve any selected options
	 */
	boolean create()
	{
        // Reset before showing, so a dialog that is cancelled or closed reports false even if an
        // earlier call succeeded.
        _retcode = false;
        createUI();

		// ensure we're visible and ready to interact
        setVisible( true );

		// once visible again (when dialog disappears),
		// we can dispose the GUI as we're done
		destroyUI();

        return _retcode;
    }

	/**
	 * Returns the selected port number
	 */
	int getPort()
	{
		return _port;
	}

	/**
	 * Returns the selected host address
	 */
	String getHost()
	{
		return _host;
    }

	/**
	 * Returns the selected server name
	 */
	String getServerName()
	{
		return _serverName;
	}

    private void createUI()
	{
        _res = LogonResourcesBase.getBundle();

		// Setup the actual host list
		_serverList = new JTable( new MyTableModel() );

        // disallow column reordering
        // Also, no grid
        _serverList.getTableHeader().setReorderingAllowed( false );
        _serverList.setShowVerticalLines( false );
        _serverList.setShowHorizontalLines( false );
		// The viewport is sized to show eight rows. For example, a row height of 16 and a margin
		// of 1 give (16 + 1) * 8 = 136 pixels high by 450 wide.
		_serverList.setPreferredScrollableViewportSize(
			new Dimension( 450, (_serverList.getRowHeight() + _serverList.getRowMargin()) * 8 ) );
		
		// Use the following renderer to display the host name column using the host icon
		CellRenderer renderer = new CellRenderer();
		// Registered for Object.class so it covers every column. The model does not override
		// getColumnClass, so all columns report Object.
		_serverList.setDefaultRenderer( Object.class, renderer );

		// we'll allow single selection only for now
		_serverList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        // This must run after the model is installed, because it casts getModel() to MyTableModel.
        // It blocks while the discovery progress dialog is up.
        fillServerList();

		// and put the list in a scroller to cope with multiple servers
        JScrollPane scroller=new javax.swing.JScrollPane( _serverList );

		// set the scroller background
        scroller.getViewport().setBackground( _serverList.getBackground() );

		// enable ENTER/ESCAPE on list
        _serverList.unregisterKeyboardAction( KeyStroke.getKeyStroke( KeyEvent.VK_F2, 0 ) );
		// Bound WHEN_FOCUSED so that Enter accepts the selected row while the list has focus,
		// before the table's own Enter handling sees the key.
		_serverList.registerKeyboardAction( new ActionListener()
		    {
				public void actionPerformed( ActionEvent e ) { handleOK(); }
			},
			KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ),
			JComponent.WHEN_FOCUSED );

		_serverList.registerKeyboardAction( new ActionListener()
			{
				public void actionPerformed( ActionEvent e ) { handleCancel(); }
			},
			KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 ),
			JComponent.WHEN_FOCUSED );

		// By default JTable uses Tab to move between cells. These ancestor-level bindings replace
		// that, so Tab and Shift+Tab leave the list for OK or Cancel.
		_serverList.registerKeyboardAction( this, TAB_ACTION,
			KeyStroke.getKeyStroke( KeyEvent.VK_TAB, 0 ), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );

		_serverList.registerKeyboardAction( this, BACKTAB_ACTION,
			KeyStroke.getKeyStroke( KeyEvent.VK_TAB, InputEvent.SHIFT_MASK ), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );

		// install mouse listener to catch double-clicks. Single clicks will implement
		// selection (default behaviour)
		_serverList.addMouseListener( new MouseAdapter() 
			{
				// A single click has already selected the row under the cursor, so handleOK reads
				// that row on the second click.
				public void mouseClicked( MouseEvent e )
				{
					// if this a double click, we select that item and then dismiss the dialog
					if ( e.getClickCount() == 2 )
						handleOK();
				}
			} );

		// install this GUI inside another panel to maintain Look and Feel
		JPanel lPanel = new JPanel();
        lPanel.setOpaque( true );
        lPanel.setLayout( new BoxLayout( lPanel, BoxLayout.Y_AXIS ) );
        lPanel.setBackground( SystemColor.window );
		lPanel.add( scroller );

		// Setup the buttons
        _ok = new SybButton( _res.get( "OK" ) );
		_ok.addActionListener( this );
        // Enter pressed anywhere outside the list presses OK.
        getRootPane().setDefaultButton( _ok );

        _cancel = new SybButton( _res.get( "Cancel" ) );
		_cancel.addActionListener( this );
		// Escape is bound at window level under ESCAPE_ACTION, so it cancels wherever focus is.
		// The list's own Escape binding handles it when the list has focus.
		getRootPane().registerKeyboardAction( this, ESCAPE_ACTION, 
			KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false ),
			JComponent.WHEN_IN_FOCUSED_WINDOW );

        DialogUtils.makeComponentsSameWidth( new JComponent[] { _ok, _cancel } );

		// now build the complete dialog
        JPanel panel = new JPanel();
        panel.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );
        
		GridBagLayout gridbag = new GridBagLayout();
        panel.setLayout( gridbag );

        // One constraints object is reused for every cell, so any field set for one cell carries
        // over unless reassigned. Row 0 spans all three columns and takes all extra height
        // (weighty 1.0).
        GridBagConstraints lc = new GridBagConstraints();
        lc.anchor = GridBagConstraints.WEST;
        lc.fill = GridBagConstraints.HORIZONTAL;
        lc.gridx = 0;
        lc.gridy = 0;
        lc.gridwidth = 3;
        lc.gridheight = 1;
        lc.weightx = 1.0;
        lc.weighty = 1.0;

        gridbag.setConstraints( lPanel, lc );
        panel.add( lPanel );

        // create the bottom panel including buttons
        Component spring = Box.createHorizontalGlue();        
        lc.gridx = 0;
        lc.gridy = 1;
        lc.weightx = 1.0;
        lc.weighty = 0.0;
        lc.gridwidth = 1;
        lc.gridheight = 1;
        lc.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints( spring, lc );
        panel.add( spring );
        
        lc.gridx = 1;
        lc.gridy = 1; 
        lc.gridwidth = 1; 
        lc.gridheight = 1;
        lc.weightx = 0.0;
        lc.weighty = 0.0;
        lc.insets = new Insets( 8, 0, 0, 5 );
        gridbag.setConstraints( _ok, lc );
        panel.add( _ok );

        lc.gridx = 2;
        lc.gridy = 1; 
        lc.gridwidth = 1;
        lc.gridheight = 1;
        lc.weightx = 0.0;
        lc.weighty = 0.0;        
        lc.insets = new Insets( 8, 0, 0, 0 );
        gridbag.setConstraints( _cancel, lc );
        panel.add( _cancel );

		// plug in the panel and connect/dismiss
        getContentPane().add( panel );
        setTitle( _res.get( "Find Servers" ) );
		// pack() runs before setLocationRelativeTo, so the centering uses the final size.
		pack();

		// Final container touch ups
        setResizable( false );
        setLocationRelativeTo( getParent() );
    }

	//
	// destroys the complete GUI including dialog
	//
	private void destroyUI()
	{
		// This runs only after the modal setVisible(true) in create() has returned, so nothing
		// reads these components again.
		_serverList = null;
        
        getRootPane().setDefaultButton( null );
        
        _ok.removeActionListener( this );
        _ok.unregisterKeyboardAction( KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0, false ) );
        _ok = null;

		// The root pane outlives the per-call components, so the window-level Escape binding added
		// in createUI is dropped here.
		getRootPane().unregisterKeyboardAction( KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false ) );
		_cancel.removeActionListener( this );
		_cancel.unregisterKeyboardAction( KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false ) );
		_cancel = null;

		DialogUtils.removeComponents( this );
    }

	//
	// Fills the table list with all the discovered servers
	//
	private void fillServerList()
	{
		// create and show the FindingServersDlg dialog, centered on this dialog
		FindingServersDlg dlg = new FindingServersDlg( this );

		// the dialog blocks until discovery is complete
		Vector hosts = dlg.hosts;
		Vector names = dlg.names;
		Vector ports = dlg.ports;

		// now fill the list with server info grabbed from vectors
		ASAHostInformation[] objs = new ASAHostInformation[ hosts.size() ];
		for ( int ii = 0; ii < objs.length; ii++ )
			objs[ii] = new ASAHostInformation( names.elementAt( ii ).toString(), hosts.elementAt( ii ).toString(), ((Integer)ports.elementAt( ii )).intValue() );

		// sort the items, and then populate the template table model with array
        Arrays.sort( objs );
        MyTableModel model = (MyTableModel)_serverList.getModel();
        model.setDataArray( objs );

		// request focus
		_serverList.requestFocus();
	}

    
    // ActionListener
    public void actionPerformed( ActionEvent evt )
    {
        Object source = evt.getSource();
        // Tab commands are tested first. A Tab keystroke comes from the list, so the source tests
        // would never match it anyway.
        Object command = evt.getActionCommand();

		// if the event is a tab out of the last control (the server list), then
		// transfer focus to next control
		if ( command.equals( TAB_ACTION ) )
		{
			_ok.requestFocus();
		}

		// if the event is a tab out of the first control (the server list), then
		// transfer focus to last control
		else if ( command.equals( BACKTAB_ACTION ) )
		{
			_cancel.requestFocus();
		}

        // maybe this is from the ok button
        else if ( source == _ok )
        {
            handleOK();
        }

 		// maybe this is Cancel button
        else if ( source == _cancel || command.equals( ESCAPE_ACTION ) )
        {
            handleCancel();
        }
    }


	// handle selected item and return to user
	final void handleOK()
	{
        // hide immediately, then copy the selected info out
        setVisible( false );

		// get selection
		int row = _serverList.getSelectedRow();

		// no selection? Dismiss dialog cancelling everything
		if ( row == -1 )
		{
			_retcode = false;
		}

		// set selected server and port
		else
		{
			// The view row equals the model row because rows are never sorted or filtered in the
			// view.
			ASAHostInformation host = ((MyTableModel)_serverList.getModel()).getRowObject( row );
			_host = host.addr;
			_port = host.port;
            _serverName = host.name;
			_retcode = true;
		}
	}

	// immediately cancel this dialog
	final void handleCancel()
	{
		_retcode = false;
		setVisible( false );		
    }

    
	///////////////////////////////////////////////////////////////////////////
	// Support classes below
	///////////////////////////////////////////////////////////////////////////
	static class CellRenderer extends DefaultTableCellRenderer
	{
		/**
		 * Shared by all renderers; loaded once when the class is initialised.
		 */
		private static final ImageIcon _serverIcon = new ImageIcon( LogonImages.getHost() );

		public java.awt.Component getTableCellRendererComponent(
			JTable table, 
			Object value, 
			boolean isSelected, 
			boolean hasFocus, 
			int row, 
			int column)
		{
			// only set icon for the name column
			if ( column == 0 )
				setIcon( _serverIcon );
			else
				setIcon( null );

			// this sets value into label
			return super.getTableCellRendererComponent( table, 
														value, 
														isSelected, 
														hasFocus, 
														row, 
														column );
		}
	}

	// holds all the hosts!
	static class MyTableModel extends AbstractTableModel 
	{
	    private String[] _columnNames;
		private Object[] _data;

        MyTableModel()
        {
            // set initial data and get a handle to localize resource bundle
            super();
            LogonResourcesBase res = LogonResourcesBase.getBundle();
			// Starts as an empty array, not null, so getRowCount returns 0 before the list is
			// filled.
			_data = new ASAHostInformation[0]; // get the actual data
            _columnNames = new String[]
            {
                res.get( "Name" ),
                res.get( "Address" ),
                res.get( "Port" )
            };
        }

        /** Sets specified array of objects as new table contents.
         *
         * @param data the new data object array.
         */
        void setDataArray( Object[] data )
        {
            _data = data;
            // A whole-table change event, because the new array may differ in length and order.
            fireTableChanged( new TableModelEvent( this ) );
        }

		// returns the object stored in specified row
		ASAHostInformation getRowObject( int row )
		{
			return (ASAHostInformation)_data[row];
		}

		// add a sorted object
		void add( ASAHostInformation obj )
		{
			// Copies into a new array one element longer and re-sorts, so the rows stay ordered.
			// Duplicates are not checked; use find first.
			int size = _data.length;
			Object[] newData = new Object[ size + 1 ];
			System.arraycopy( _data, 0, newData, 0, size );
			newData[size] = obj;
			java.util.Arrays.sort( newData );

			// replace list and redraw it
			_data = newData;
            fireTableChanged( new TableModelEvent( this ) );
		}

		// Looks for specified host address and port, and returns index of
		// found object, else -1
		int find( ASAHostInformation host )
		{
			// assume not found
			int idx = -1;

			// scan the array looking for host address and port pair
			for ( int ii = 0; ii < _data.length; ii++ )
			{
				// Matches on identity, or on a case-insensitive address plus an equal port. The
				// name is ignored, so "HOST1":2638 matches "host1":2638.
				ASAHostInformation himself = (ASAHostInformation)_data[ii];
				if ( himself == host || ( himself.addr.equalsIgnoreCase( host.addr ) &&
										himself.port == host.port ) )
				{
					idx = ii;
					break;
				}
			}

			return idx;
		}

        /**
         * Removes an object from specified row. The next positions will shift up.
         *
		 * @param row the zero based row of the object to remove
         */
        void remove( int row )
        {
            // create a new data array, one element smaller
            int newSize = _data.length - 1;
            // The remaining elements keep their relative order, so a sorted array stays sorted.
            Object[] newData = new Object[ newSize ];

            // copy items (except removed one) into new array
            int j = 0;
            for ( int ii = 0; ii < _data.length; ii++ )
                if ( ii != row )
                    newData[j++] = _data[ii];

            // replace list and redraw it
            _data = newData;
			fireTableRowsDeleted( row, row );
        }
                
        public String getColumnName( int column )
        {
            return _columnNames[column];
        }

        public int getRowCount()
        { 
            return _data.length; 
        }

        public int getColumnCount()
        { 
            return _columnNames.length; 
        }
        
        public Object getValueAt( int row, int col )
        {
            // Column indexes must follow the _columnNames order: 0 name, 1 address, 2 port as
            // text. Any other index returns null.
            String ret = null;
            ASAHostInformation host = (ASAHostInformation)_data[row];            
            switch ( col )
            {
				case 0:
					ret = host.name;
					break;                                    
                
				case 1:
                    ret = host.addr;
                    break;
                    
                case 2:
                    ret = Integer.toString( host.port );
                    break;
            }
            
			return ret;
        }
        
        public boolean isCellEditable( int row, int col )
        {
			return false;
        }

        /**
         * Intentionally empty, since isCellEditable always returns false.
         */
        public void setValueAt( Object value, int row, int col )
        {
        }
	}

	///////////////////////////////////////////////////////////////////////////
	// Dialog used to display discovery progress with ability to cancel if needed.
	// Execution of this dialog is synchronous
	///////////////////////////////////////////////////////////////////////////
	static class FindingServersDlg extends JDialog implements Runnable, ActionListener
	{
        public Vector hosts;
		public Vector names;
		public Vector ports;
		private boolean _done;
		private SybButton _cancel;
        private SybLabel _label;

		/**
		 * The constructor blocks. It shows a modal dialog until the worker thread hides it or
		 * Cancel is pressed, and the caller reads the vectors once it returns.
		 */
		FindingServersDlg( Dialog owner )
		{
			// create a modal dialog instance
			super( owner, true );

			// init vectors to receive host, names and port information
			hosts = new Vector();
			names = new Vector();
			ports = new Vector();

			// create GUI
			createGUI();

			// center dialog over parent
			this.setLocationRelativeTo( owner );

			// start search
			_done = false;
			// The worker thread fills the public vectors and hides this dialog when discovery
			// ends.
			new Thread( this ).start();

			// there's a small non-predictable time gap between thread start and this
			// point, so it's possible the _done variable was already set to true
			if ( !_done )
				setVisible( true );


			// when control arrives back here, discovery is complete and
			// vectors are filled with all the data we need. Now we can get
			// rid of GUI
			destroyGUI();
		}

		// create the GUI. Window is not shown
		private void createGUI()
		{
			// get a handle to resource singleton
            LogonResourcesBase res = LogonResourcesBase.getBundle();

			JPanel panel = new JPanel();
			panel.setLayout( new BoxLayout( panel, BoxLayout.Y_AXIS ) );
            panel.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );

            // get search icon
            javax.swing.ImageIcon icon = new javax.swing.ImageIcon( ImageUtils.loadImage( FindServerDialog.class, "findServer.gif" ) );             
            _label = new SybLabel( res.get( "Looking for servers..." ) );                  
            _label.setIcon( icon );
            _label.setIconTextGap( 10 );
            // Setting the label as observer lets an animated image repaint the label as its frames
            // arrive.
            icon.setImageObserver( _label );
            panel.add( _label );

			// add spacer
			panel.add( Box.createVerticalStrut( 5 ) );
			
			// add cancel button
			JPanel buttons = new JPanel();
            _cancel = new SybButton( res.get( "Cancel" ) );
			buttons.add( _cancel );
            buttons.setAlignmentX( LEFT_ALIGNMENT );

			panel.add( buttons );
			_cancel.addActionListener( this );

			// finally setup a plug into parent container
			setTitle( res.get( "Connect" ) );
			getContentPane().add( panel );

			// allow container to be exactly same size as content
			pack();
			pack();
			// Closing the window does nothing, so the only ways out are Cancel or the end of
			// discovery.
			setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
			setResizable( false );
		}

		
		// the cancel button hides the dialog
		public void actionPerformed( ActionEvent e )
		{
			// since we only have one active control, we just react. If we had more
            // than one active control, we would switch on e.getSource() or whatever
            if ( e.getSource() == _cancel )
                setVisible( false );
        }

		// release any resources
		private void destroyGUI()
		{	
			_cancel.removeActionListener( this );
			_cancel = null;
            DialogUtils.removeComponents( this );
        }

		// find servers through the native call
		public void run()
		{
			try
                {
				new ASAConnect();
                	// When the native call cannot be linked, the vectors stay empty and the server
                	// list shows no rows.
                	ASAConnect.findServers( names, hosts, ports );
                }
            catch ( UnsatisfiedLinkError ule )
                {
                // if the link hasn't been successfully resolved we'll ignore the
			    // problem and leave the lists empty
            }
			
			// we're done since either it COMPLETED or FAILED
			_done = true;

            // if it's not visible, this will do nothing
			setVisible( false );
		}
	}
}
