/*
 * Opens one JDBC connection at startup and builds a Swing frame around a ResultSetTable only if
 * that succeeds; the frame's buttons and fields call into the table, and the class registers
 * itself as the table's listener. A query typed into the SQL field is prepared on the shared
 * connection by executeSQL, and its result set is handed to the table together with the table-name
 * field. The listener callbacks show or log the table's events, and for update, insert and delete
 * they call back into the same table to carry out the change. Closing the window destroys the
 * table and the UI first, then closes the connection and exits the process.
 */
package com.sybase.resultSetTable;

import com.sybase.jdbcx.SybStatement;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybRadioButton;
import com.sybase.util.UserDataComboBox;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;

/**
 * This class demonstrate usage of the <code>ResultSetTable</code> component.
 * The frame contains a field for entering an SQL query, an input field for
 * the table name, a button for executing the query (the result set is placed
 * into a <code>ResultSetTable</code> object), buttons for font selection,
 * and buttons for selecting, inserting, deleting, editing and cancelling.
 */

public class ResultSetTableTest implements ResultSetTableListener {

	public static void main(String args[]) {
		// Set before any UI or table exists, so the option is already in effect when the first
		// result set is loaded.
		ScrollableResultSet.setDebuggingOptions("+Exceptions");

		ResultSetTableTest obj = new ResultSetTableTest();
		// The connection is stored before createUI because executeSQL and closeConnection read
		// _connection; a failed connect yields null and no frame is shown.
		obj._connection = obj.openConnection();
		if (obj._connection != null) {
			obj.createUI();
		}
	}

	private void createUI() {

		try {
			// If the platform look and feel cannot be applied, the exception is swallowed and
			// Swing keeps its default look and feel.
			UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
		} catch (Exception e) {
		}
		
		final JFrame frame = new JFrame();
		frame.setTitle( "ResultSetTable Test" );
		// The default close action is disabled so that windowClosing decides the shutdown order:
		// destroy the table, close the connection, then exit.
		frame.setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );
		frame.addWindowListener( new WindowAdapter() {
			public final void windowClosing( WindowEvent e ) {
				destroyUI( (JFrame) e.getSource() );
				closeConnection();
				System.exit( 0 );
			}
		});

		// SQL query
		final JLabel sqlLabel = new JLabel( "SELECT statement:" );
		_sql = new JTextField( 60 );
		// Removing the field's Enter binding lets the key reach the root pane's default button
		// (Execute, set further down), so pressing Enter in the field runs the query.
		_sql.getKeymap().removeKeyStrokeBinding( KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0) );
		final JButton executeButton = new JButton( "Execute" );
		executeButton.setMnemonic( 'E' );
		executeButton.addActionListener( new ActionListener() {
			public final void actionPerformed( ActionEvent e ) {
				final String s = _sql.getText();
				// An empty field does nothing, but whitespace-only text is still sent to
				// executeSQL.
				if( s.length() != 0 ) {
					executeSQL( s );
				}
			}
		});

		// Table name		
		final JLabel tableLabel = new JLabel( "Table name:" );
		_tableName = new JTextField( 60 );
		
		// General checkboxes
		_dontCache = new JCheckBox( "Don't cache" );
		_dontCache.setMnemonic( 'o' );
		_editable = new JCheckBox( "Editable" );
		_editable.setMnemonic( 'd' );
		
		// select rows
		final AbstractButton selectRowsButton = new JButton( "Select Row(s)" );
		selectRowsButton.addActionListener( new ActionListener() {
			public final void actionPerformed( ActionEvent e ) {
				int firstRow = 0;
				int lastRow = 0;
				// Parsing stops at the first bad field: a non-integer first field leaves both
				// values at 0, and a non-integer second field keeps the parsed first value with
				// lastRow 0.
				try {
					firstRow = Integer.valueOf( _rowTextField.getText().trim() ).intValue();

					lastRow = Integer.valueOf( _row2TextField.getText().trim() ).intValue();
				} catch( NumberFormatException ignore ) {
				}
				// A lastRow of 0 or less selects only firstRow; for example, fields 4 and 0 call
				// selectRow(4), while fields 2 and 5 call selectRows(2, 5).
				if( lastRow > 0 ) {
					_table.selectRows( firstRow, lastRow );
				} else {
					_table.selectRow( firstRow );
				}
			}
		});

		// font
		_systemFont = new SybRadioButton( "&System font" );
		_editorFont = new SybRadioButton( "&Editor font" );
		_customFont = new SybRadioButton( "&Custom font" );
		final ButtonGroup fontGroup = new ButtonGroup();
		fontGroup.add( _systemFont );
		fontGroup.add( _editorFont );
		fontGroup.add( _customFont );
		// The initial selection is made before the item listener is attached below, so no font
		// event fires here; this matters because _table is not created until later.
		_systemFont.setSelected( true );
		final String fontTitles[] = { "monospaced", "serif" };
		final Object fontFonts[] = { new Font( "Monospaced", Font.PLAIN, 10 ), new Font( "Serif", Font.PLAIN, 10 ) };
		// Titles and fonts are parallel arrays, so index 0 shows "monospaced" and carries the
		// 10-point Monospaced font as its user data.
		_fonts = new UserDataComboBox( fontTitles, fontFonts );
		final ItemListener fontListener = new ItemListener() {
			public final void itemStateChanged( ItemEvent e ) {
				// A button group fires DESELECTED for the old button and SELECTED for the new one,
				// so acting only on SELECTED sets the table font once per change.
				if( e.getStateChange() != ItemEvent.SELECTED ) {
					return;
				}
				final Object item = e.getSource();
				// font kinds: 0 = system, 1 = editor, 2 = custom
				if( item == _systemFont ) {
					_table.setFont( 0, null );
					_fonts.setEnabled( false );
				} else if( item == _editorFont ) {
					_table.setFont( 1, null );
					_fonts.setEnabled( false );
				} else if( item == _customFont ) {
					// The combo is enabled only for the custom choice, and the Font stored as user
					// data for its selected entry is passed to the table.
					_fonts.setEnabled( true );
					final Font font = (Font) _fonts.getUserData( _fonts.getSelectedIndex() );
					_table.setFont( 2, font );
				}
			}
		};
		_systemFont.addItemListener( fontListener );
		_editorFont.addItemListener( fontListener );
		_customFont.addItemListener( fontListener );

		// text fields for rows
		_rowTextField = new JTextField( "0" );
		// The width is fixed at 30 pixels while the field keeps its own preferred height, giving
		// the row-number fields a narrow, fixed size inside the FlowLayout.
		_rowTextField.setPreferredSize( new Dimension( 30, (int) _rowTextField.getPreferredSize().getHeight() ) );
		_row2TextField = new JTextField( "0" );
		_row2TextField.setPreferredSize( new Dimension( 30, (int) _row2TextField.getPreferredSize().getHeight() ) );

		// table component
		_table = new ResultSetTable();
		// Registering this object is what routes the table's events to the callbacks further down.
		_table.addResultSetTableListener( this );

		// remove button
		final AbstractButton removeButton = new JButton( "Delete Rows" );
		removeButton.setMnemonic( 'D' );
		removeButton.addActionListener( new ActionListener() {
			public final void actionPerformed( ActionEvent e ) {
				try {
					_table.deleteRows();
				} catch( SQLException ex ) {
					JOptionPane.showMessageDialog( null, ex.getLocalizedMessage(), "Delete Rows", JOptionPane.ERROR_MESSAGE );
				}
			}
		});

		// insert button
		final AbstractButton insertButton = new JButton( "Insert" );
		insertButton.setMnemonic( 'I' );
		insertButton.addActionListener( new ActionListener() {
			public final void actionPerformed( ActionEvent event ) {
				// Unlike Delete Rows, this handler and the ones after it catch every Exception and
				// show its class name above the message.
				try {
					_table.startInsert( -1 );
				} catch( Exception e ) {
					JOptionPane.showMessageDialog( null, e.getClass().getName() + "\n" + e.getLocalizedMessage(), "Insert", JOptionPane.ERROR_MESSAGE );
				}
			}
		});

		// destroy button
		final AbstractButton destroyButton = new JButton( "Destroy" );
		destroyButton.setMnemonic( 'y' );
		destroyButton.addActionListener( new ActionListener() {
			public final void actionPerformed( ActionEvent event ) {
				try {
					_table.destroy();
				} catch( Exception e ) {
					JOptionPane.showMessageDialog( null, e.getClass().getName() + "\n" + e.getLocalizedMessage(), "Destroy", JOptionPane.ERROR_MESSAGE );
				}
			}
		});
		
		// start editing button
		final AbstractButton startEditingButton = new JButton( "Edit" );
		startEditingButton.setMnemonic( 't' );
		startEditingButton.addActionListener( new ActionListener() {
			public final void actionPerformed( ActionEvent event ) {
				try {
					_table.startEditing();
				} catch( Exception e ) {
					JOptionPane.showMessageDialog( null, e.getClass().getName() + "\n" + e.getLocalizedMessage(), "startEditing", JOptionPane.ERROR_MESSAGE );
				}
			}
		});
		
		// finish editing button
		final AbstractButton finishEditingButton = new JButton( "Finish Edit" );
		finishEditingButton.setMnemonic( 'F' );
		finishEditingButton.addActionListener( new ActionListener() {
			public final void actionPerformed( ActionEvent event ) {
				try {
					_table.finishEditing();
				} catch( Exception e ) {
					JOptionPane.showMessageDialog( null, e.getClass().getName() + "\n" + e.getLocalizedMessage(), "finishEditing", JOptionPane.ERROR_MESSAGE );
				}
			}
		});
		
		// cancel editing button
		final AbstractButton cancelEditingButton = new JButton( "Cancel Edit" );
		cancelEditingButton.setMnemonic( 'C' );
		cancelEditingButton.addActionListener( new ActionListener() {
			public final void actionPerformed( ActionEvent event ) {
				try {
					_table.cancelChanges();
				} catch( Exception e ) {
					JOptionPane.showMessageDialog( null, e.getClass().getName() + "\n" + e.getLocalizedMessage(), "cancelEditing", JOptionPane.ERROR_MESSAGE );
				}
			}
		});
		
		// cancel insertion button
		final AbstractButton cancelInsertionButton = new JButton( "Cancel Insertion" );
		cancelInsertionButton.setMnemonic( 'C' );
		cancelInsertionButton.addActionListener( new ActionListener() {
			public final void actionPerformed( ActionEvent event ) {
				try {
					// Cancel Insertion makes the same cancelChanges call as Cancel Edit; only the
					// dialog title differs.
					_table.cancelChanges();
				} catch( Exception e ) {
					JOptionPane.showMessageDialog( null, e.getClass().getName() + "\n" + e.getLocalizedMessage(), "cancelInsertion", JOptionPane.ERROR_MESSAGE );
				}
			}
		});
		
		// interrupt button
		_interrupt = new JButton( "Interrupt" );
		_interrupt.addActionListener( new ActionListener() {
			public final void actionPerformed( ActionEvent event ) {
				try {
					_table.interrupt();
				} catch( Exception e ) {
					JOptionPane.showMessageDialog( null, e.getClass().getName() + "\n" + e.getLocalizedMessage(), "interrupt", JOptionPane.ERROR_MESSAGE );
				}
			}
		});
		
		final JPanel panel = new JPanel();
		panel.setLayout( new GridBagLayout() );
		panel.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );
		// One constraints object is reused for every cell, so each add inherits whatever was not
		// reassigned before it; fill, weightx, weighty and gridwidth are reset where a cell needs
		// different values.
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets( 0, 0, 4, 4 );
		
		// first row: SQL query label
		c.gridx = 0;
		c.gridy = 0;
		panel.add( sqlLabel, c );
		
		// second row: SQL query field and Execute button
		c.gridy = 1;
		c.weightx = 1.0;
		panel.add( _sql, c );
		c.gridx = 1;
		c.weightx = 0.0;
		// NONE keeps the Execute button at its preferred size; fill goes back to HORIZONTAL before
		// the table-name field is added.
		c.fill = GridBagConstraints.NONE;
		panel.add( executeButton, c );

		// third row: table label
		c.gridx = 0;
		c.gridy++;
		panel.add( tableLabel, c );
		
		// fourth row: table name
		c.gridx = 0;
		c.gridy++;
		c.fill = GridBagConstraints.HORIZONTAL;
		panel.add( _tableName, c );
		
		// select rows panel
		final JPanel selectRowsPanel = new JPanel();
		selectRowsPanel.setLayout( new FlowLayout() );
		selectRowsPanel.add( selectRowsButton );
		selectRowsPanel.add( _rowTextField );
		selectRowsPanel.add( _row2TextField );
		
		// left column: general panel
		final JPanel generalPanel = new JPanel();
		generalPanel.setBorder( BorderFactory.createCompoundBorder(
			BorderFactory.createTitledBorder( "General" ),
			BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) ) );
		generalPanel.setLayout( new BoxLayout( generalPanel, BoxLayout.Y_AXIS ) );
		generalPanel.add( _dontCache );
		generalPanel.add( _editable );
		generalPanel.add( selectRowsPanel );
		c.gridy++;
		c.gridx = 0;
		c.weightx = 0.0;
		c.fill = GridBagConstraints.NONE;
		panel.add( generalPanel, c );
		
		// second column: Font panel
		final JPanel fontPanel = new JPanel();
		fontPanel.setBorder( BorderFactory.createCompoundBorder(
			BorderFactory.createTitledBorder( "Font" ),
			BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) ) );
		fontPanel.setLayout( new BoxLayout( fontPanel, BoxLayout.Y_AXIS ) );
		fontPanel.add( _systemFont );
		fontPanel.add( _editorFont );
		fontPanel.add( _customFont );
		fontPanel.add( _fonts );
		c.gridx = 1;
		c.weightx = 0.0;
		c.fill = GridBagConstraints.NONE;
		panel.add( fontPanel, c );
		
		// separator
		c.gridy++;
		c.gridx = 0;
		// A gridwidth of 2 makes the separator span both the General column and the Font column.
		c.gridwidth = 2;
		c.fill = GridBagConstraints.HORIZONTAL;
		panel.add( new JSeparator(), c );
		
		// table goes in the next row
		c.gridy++;
		c.gridwidth = 2;
		c.weightx = 1.0;
		// This is the only row given vertical weight, so any extra height goes to the table; the
		// button row resets weighty to 0.
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		panel.add( _table, c );
		
		// add all the appropriate buttons
		final JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout( new BoxLayout( buttonPanel, BoxLayout.X_AXIS ) );
		buttonPanel.add( insertButton );
		buttonPanel.add( Box.createHorizontalStrut( 5 ) );
		buttonPanel.add( removeButton );
		buttonPanel.add( Box.createHorizontalStrut( 5 ) );
		buttonPanel.add( destroyButton );
		buttonPanel.add( Box.createHorizontalStrut( 5 ) );
		buttonPanel.add( startEditingButton );
		buttonPanel.add( Box.createHorizontalStrut( 5 ) );
		buttonPanel.add( finishEditingButton );
		buttonPanel.add( Box.createHorizontalStrut( 5 ) );
		buttonPanel.add( cancelEditingButton );
		buttonPanel.add( Box.createHorizontalStrut( 5 ) );
		buttonPanel.add( cancelInsertionButton );
		buttonPanel.add( Box.createHorizontalStrut( 5 ) );
		buttonPanel.add( _interrupt );
		
		c.gridx = 0;
		c.gridy++;
		// REMAINDER makes the button panel the last cell of its grid row, spanning all the columns
		// left.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		panel.add( buttonPanel, c );
		
		// make the Execute button the default component
		frame.getRootPane().setDefaultButton( executeButton );

		// show the frame
		frame.getContentPane().add( panel );
		final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The frame is centred at two thirds of the screen in each dimension; for example, a
		// 1920x1080 screen gives 1280x720 placed at (320, 180).
		final int frameWidth = screenSize.width * 2/3;
		final int frameHeight = screenSize.height * 2/3;
		frame.setBounds( (screenSize.width-frameWidth)/2, (screenSize.height-frameHeight)/2, frameWidth, frameHeight );
		// pack then resizes the frame to the panel's preferred size, keeping the location computed
		// above.
		frame.pack();
		frame.setVisible( true );
	}

	/**
	 * The table is destroyed once and its reference cleared, so a repeated call skips the table
	 * and only removes the frame's components.
	 */
	final void destroyUI( final JFrame frame ) {
		if( _table != null ) {
			_table.destroy();
			_table = null;
		}
		_interrupt = null;
		DialogUtils.removeComponents( frame );
	}

	final void executeSQL( final String sql ) {
		// The Editable checkbox decides both the concurrency value and the editable flag later
		// passed to the table.
		final boolean editable = _editable.isSelected();
		int concurrency;
		System.err.println( "editable=" + editable );
		if( editable ) {
			concurrency = ResultSet.CONCUR_UPDATABLE;
		} else {
			concurrency = ResultSet.CONCUR_READ_ONLY;
		}
		try {
			// Clearing warnings first makes getWarnings below report only what preparing this
			// statement raised.
			_connection.clearWarnings();
			PreparedStatement stmt;
			// If the driver throws UnsupportedOperationException for the three-argument
			// prepareStatement, the plain one-argument form is used instead.
			try {
				stmt = _connection.prepareStatement( sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY );
			} catch( UnsupportedOperationException ex ) {
				stmt = _connection.prepareStatement( sql );
			}
			final SQLWarning warn = _connection.getWarnings();
			if( warn != null ) {
				JOptionPane.showMessageDialog( null, "createStatement failed\n" + warn.getLocalizedMessage(), "ResultSetTableTest", JOptionPane.WARNING_MESSAGE );
			}

			// Only the driver's own statement type gets a cursor name and a fetch size of 1;
			// _cursorCount gives each such query a new name, e.g. rst1 for the first query and
			// rst2 for the next.
			if( stmt instanceof SybStatement ) {
				( (SybStatement) stmt ).setCursorName( "rst" + _cursorCount );
				_cursorCount++;
				( (SybStatement) stmt ).setFetchSize( 1 );
			}
			// With escape processing off, the SQL text reaches the driver without JDBC escape
			// translation.
			stmt.setEscapeProcessing( false );

			System.err.println( "--- TestHarness execute (starts)" );
			stmt.executeQuery();
			System.err.println( "--- TestHarness execute (ends)" );

			// The result set is read through getResultSet; when it is null, the table keeps
			// whatever it showed before.
			final ResultSet rs = stmt.getResultSet();

			if( rs != null ) {
				// The dontCache choice travels as a system property, "1" or "0", and is set before
				// setResultSet is called.
				System.setProperty( "com.sybase.resultSetTable.ScrollableResultSet.dontCache",
					_dontCache.isSelected() ? "1" : "0" );
				_table.setEditable( editable );
				_table.setResultSet( _connection, rs, null, _tableName.getText() );
				// Multiple-interval selection is set only for read-only results; editable results
				// keep whatever selection mode the table already has.
				if( ! editable ) {
					_table.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
				}
			} // rs != null
		} catch( SQLException ex ) {
			JOptionPane.showMessageDialog( null, ex.getLocalizedMessage(), "ResultSetTableTest", JOptionPane.ERROR_MESSAGE );
		}
	}

	/**
	 * Any exception while loading the driver, connecting or running the session statements is
	 * logged and yields null, so main shows no UI.
	 */
	private Connection openConnection() {
	    final String driverString = "com.sybase.jdbc2.jdbc.SybDriver";
	    final String url = "jdbc:sybase:Tds:localhost:2638";
	    Connection c = null;
	    try {
			Class.forName( driverString );
	    	final Properties props = new Properties();
	    	props.put( "User", "dba" );
	    	props.put( "Password", "sql" );
			props.put( "JCONNECT_VERSION", "6" );
			props.put( "DYNAMIC_PREPARE", "true" );
	    	c = DriverManager.getConnection( url, props );
	    	// After connecting, three setup statements reset the session environment, set
	    	// isolation level 0 and turn prefetch off for this connection.
	    	final Statement s = c.createStatement();
	    	s.execute( "call sp_reset_tsql_environment" );
	    	s.execute( "set temporary option isolation_level=0" );
			s.execute("set temporary option prefetch='off'");
	    } catch( Exception ex ) {
	    	System.err.println( "Error! Could not connect" );
	    	System.err.println( ex.getMessage() );
	    	c = null;
	    }
	    return c;
	}
	
	/**
	 * Follows the same contract as openConnection, returning null on any failure, but connects
	 * through the JDBC-ODBC bridge with a data source name and runs no session statements.
	 */
	private Connection openODBCConnection() {
		final String driverString = "sun.jdbc.odbc.JdbcOdbcDriver";
		final String url = "jdbc:odbc:ASA 7.0 Sample;DSN=ASA 7.0 Sample";
		Connection c = null;
		try {
			Class.forName( driverString );
			final Properties props = new Properties();
			props.put( "user", "dba" );
			props.put( "password", "sql" );
			c = DriverManager.getConnection( url, props );
		} catch( Exception ex ) {
	    	System.err.println( "Error! Could not connect" );
	    	System.err.println( ex.getMessage() );
	    	c = null;
		}
		return c;
	}
	
	/**
	 * Does nothing when no connection was opened or it is already closed; an SQLException from
	 * isClosed or close is only logged.
	 */
	final void closeConnection() {
		if( _connection != null ) {
			try {
				if( ! _connection.isClosed() ) {
					_connection.close();
				}
			} catch( SQLException ex ) {
				System.err.println( "Error! Couldn't close connection" );
				System.err.println( ex.getMessage() );
			}
		}
	}

    //
    // ResultSetTableListener
    //
    
    /**
     * Called when an exception occurs in the component.
     */
    public boolean exception( ResultSetTableEvent evt ) {
		JOptionPane.showMessageDialog( null, evt.getException().getLocalizedMessage(), "ResultSetTableTest", JOptionPane.ERROR_MESSAGE );
		return true;
    }
    
    /**
     * Called before a row is updated.
     */
    public boolean update( ResultSetTableEvent evt ) {
		// The dialog is modal, so the update runs only after it is dismissed; an SQLException from
		// update is shown, but true is still returned.
		JOptionPane.showMessageDialog( null, "Row " + evt.getRow() + " is about to be updated", "ResultSetTableTest", JOptionPane.INFORMATION_MESSAGE );
		try {
			_table.update( evt.getRow() );
		} catch( SQLException ex ) {
			JOptionPane.showMessageDialog( null, ex.getLocalizedMessage(), "ResultSetTableTest", JOptionPane.ERROR_MESSAGE );
		}
		return true;
    }
    
    /**
     * Called for notifications from the component.
     */
    public void notify( ResultSetTableEvent evt ) {
		// Codes 0 to 3 and 12 are printed with the meanings their messages give; any other code is
		// printed as a bare number.
		final int s = evt.getNotificationId();
		switch( s ) {
		case 0:
			System.out.println( "Copy row# " + evt.getRow() );
			break;
		case 1:
			System.out.println( "Edit row# " + evt.getRow() );
			break;
		case 2:
			System.out.println( "Insert row# " + evt.getRow() );
			break;
		case 3:
			System.out.println( "Delete row# " + evt.getRow() );
			break;
		case 12:
			System.out.println( "SQL Executed: " + evt.getSQL() );
			break;
		default:
			System.out.println( "Notification code " + s );
			break;
		}
    }    
    
    /**
     * Called when a row is to be inserted.
     */
    public boolean insert( ResultSetTableEvent evt ) {
    	try {
    		_table.insert();
    	} catch( SQLException ex ) {
    		JOptionPane.showMessageDialog( null, ex.getLocalizedMessage(), "ResultSetTableTest", JOptionPane.ERROR_MESSAGE );
    	}
    	return true;
    }
    
    /**
     * Called when rows are to be deleted.
     */
    public boolean delete( ResultSetTableEvent evt ) {
    	boolean result;
    	try {
			// Unlike the other callbacks, this one returns a value that reflects the outcome: true
			// after deleteRows succeeds, false when it throws.
			_table.deleteRows();
			result = true;
		} catch( SQLException ex ) {
			JOptionPane.showMessageDialog( null, ex.getLocalizedMessage(), "ResultSetTableTest", JOptionPane.ERROR_MESSAGE );
			result = false;
		}
		return result;
    }
    
    /**
     * Called when changes are to be cancelled.
     */
    public boolean cancel( ResultSetTableEvent evt ) {
    	// Makes the same cancelChanges call as the two cancel buttons, then returns true.
    	_table.cancelChanges();
		return true;
    }
    
    /**
     * Called when the selection changes in the component.
     */
    public void selectionChanged( ListSelectionEvent evt ) {
		// Selection events are logged only when the table itself is the source.
		if( evt.getSource() == _table ) {
			System.out.println( "List selection changed - first index: " + evt.getFirstIndex() );
			System.out.println( "List selection changed - last index: " + evt.getLastIndex() );
		}
    }
    
    /**
     * Called when a column is to be sorted; false lets the table sort it.
     */
    public boolean sortColumn( ResultSetTableEvent evt ) {
		return false;
    }

    //
    // FIELDS
    //

	JTextField _sql;
	private JTextField _tableName;
	private JCheckBox _dontCache;
	private JCheckBox _editable;
	JRadioButton _systemFont;
	JRadioButton _editorFont;
	JRadioButton _customFont;
	UserDataComboBox _fonts;
	/**
	 * Created in createUI and set to null by destroyUI; every button handler and listener callback
	 * acts on it.
	 */
	ResultSetTable _table;
	/**
	 * Shared by executeSQL and closeConnection; null means startup could not connect and no UI was
	 * built.
	 */
	private Connection _connection;
	JTextField _rowTextField;
	JTextField _row2TextField;
	private JButton _interrupt;
	/**
	 * Starts at 1 and advances after each named cursor, so each prepared driver statement gets the
	 * next number in its cursor name.
	 */
	private int _cursorCount = 1;
}
