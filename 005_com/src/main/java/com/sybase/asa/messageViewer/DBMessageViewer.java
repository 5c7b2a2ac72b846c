package com.sybase.asa.messageViewer;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.asa.common.FastCellRenderer;
import com.sybase.asa.common.event.DatabaseErrorEvent;
import com.sybase.asa.common.event.DatabaseErrorListener;
import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizeDialog;
import com.sybase.customization.CustomizerHost;
import com.sybase.util.DBConnectionAgent;
import com.sybase.util.JREUtils;
import com.sybase.util.Platform;
import com.sybase.util.SwingWorker;
import com.sybase.util.SybMenuItem;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.EventListenerList;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class DBMessageViewer extends JPanel implements MouseListener, Customizable {

	DBConnectionAgent _connectionAgent		= null;

    int                _refreshRate;

    SwingWorker        _refreshWorker        = null;

    boolean            _workerBusy            = false;

    JTable             _messages;

    JScrollPane        _messagesScrollPane;

    boolean            _showTimeAndMessage;

    boolean            _oldDataBase        = false;

    int                _lastMaxMessage;

    int                _messageWindowSize;

    Writer             _writer;

    int                _lastWritten;

    int                _messageBucketSize    = 400;

    CustomizeDialog    _customizeDialog    = null;

    CustomizerHost     _customizerHost     = null;

    // Created lazily; owner used when putting copied messages on the clipboard.
    ClipboardOwner     _defaultClipboardOwner;

    JPopupMenu         _popupMenu;

    Timer              _timer;
    private String _lineSeparator = System.getProperty("line.separator");

    Action             _copySelectedMessagesAction, _selectAllMessagesAction,
                       _customizeAction;

    private EventListenerList _listenerList = new EventListenerList();

	/**
	 * Calls {@link #DBMessageViewer(DBConnectionAgent,
	 * int, boolean) DBMessageViewer(DBConnectionAgent, int, boolean)} with
	 * the refresh rate and show-time parameters from {@link
	 * DBMessageViewerProperties#getRefreshRate() getRefreshRate()} and {@link
	 * DBMessageViewerProperties#getShowTimeAndMessage()}
	 */
	public DBMessageViewer(DBConnectionAgent connectionAgent) {
        this(connectionAgent,
             DBMessageViewerProperties.getRefreshRate(),
             DBMessageViewerProperties.getShowTimeAndMessage());
	}

	/**
	 * Full constructor
	 *
	 * @param	connectionAgent	new DBMessageViewer is attached to this new
	 *			DBConnectionAgent.
	 * @param	refreshRate		new DBMessageViewer will be constructed with
	 *			this value. This value is given in milliseconds.
	 * @param	isVisible		if <b>true</b> the message time is shown
	 *			together with each message, if <b>false</b> only the message
	 *			text is shown.
	 */
	public DBMessageViewer(DBConnectionAgent connectionAgent, int refreshRate,
                           boolean isVisible) {
	    DBMessageViewerProperties.load();
	    _showTimeAndMessage = isVisible;
        _timer = new Timer( refreshRate, new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                refresh();
            }
        });
        // The string names the method of this class to run. Keep the two in step when renaming;
        // the same holds for the two actions below.
        _copySelectedMessagesAction =
                new ReflectiveAction(this, "copySelectedMessages",
                                     getI18NMessage(COPY));
        _selectAllMessagesAction =
                new ReflectiveAction(this, "selectAllMessages",
                                     getI18NMessage(SELECT_ALL));
        _customizeAction = new ReflectiveAction
                            (this,
                             "customizeActionPerformed",
                             Platform.isMacOS() ?
                                 getI18NMessage(CUSTOMIZE_MENUITEM_MAC) :
                                 getI18NMessage(CUSTOMIZE_MENUITEM));
        // The worker's constructor stores the agent in _connectionAgent at once, so the refresh()
        // at the end of this constructor already sees it. Procedure lookup and creation run in the
        // worker.
        new ConnectionWorker( connectionAgent ).start();
	    _messagesScrollPane = new JScrollPane();
	    _messagesScrollPane.setVerticalScrollBarPolicy(
                        ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS );
        if(Platform.isMacOS()) {
            _messagesScrollPane.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS );
        } else {
            _messagesScrollPane.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        }
        // Listening on the scroll pane as well lets the context menu open over the empty area
        // below the last row.
        _messagesScrollPane.addMouseListener( this );
	    _messages = new JTable( new MessagesTableModel() );
	    _messages.setShowHorizontalLines( false );
	    _messages.setShowVerticalLines( false );
	    _messages.getTableHeader().setReorderingAllowed( false );
	    _messages.setSelectionMode( 
						ListSelectionModel.SINGLE_INTERVAL_SELECTION );
	    _messages.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
	    _messages.addMouseListener( this );
	    _messages.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
	    
        GridBagLayout layout = new GridBagLayout();
        
	    this.setLayout(layout);

	    this.add( _messagesScrollPane );
	    _messagesScrollPane.getViewport().add( _messages );
	    _messagesScrollPane.getViewport().setBackground(
                                                   _messages.getBackground() );
	    this.setBackground( _messages.getBackground() );
	    // The menu shortcut mask follows the platform, for example Command on macOS.
	    KeyStroke copyKeyStroke =
	            KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().
	                    getMenuShortcutKeyMask());
	    KeyStroke copyInsertKeyStroke =
	            KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, Toolkit.getDefaultToolkit().
	                    getMenuShortcutKeyMask());
	    KeyStroke selectAllKeyStroke =
	            KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().
	                    getMenuShortcutKeyMask());
	    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes these keys work while the table, or anything
	    // inside it, has focus.
	    InputMap inputMap = _messages.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	    ActionMap actionMap = _messages.getActionMap();
	    if (inputMap != null && actionMap !=null) {
            inputMap.put(copyKeyStroke, "copy");
            inputMap.put(copyInsertKeyStroke, "copy");
            actionMap.put("copy", _copySelectedMessagesAction);
            inputMap.put(selectAllKeyStroke, "selectAll");
            actionMap.put("selectAll", _selectAllMessagesAction);
	    }
	    
	    _popupMenu = new JPopupMenu();
	    _popupMenu.add(new SybMenuItem(_copySelectedMessagesAction));
	    _popupMenu.add(new SybMenuItem(_selectAllMessagesAction));
	    _popupMenu.add(new SybMenuItem(_customizeAction));
	    // setColumnHeaderView creates the header viewport if the pane has none, so
	    // getColumnHeader() below is not null. Hiding that viewport keeps the header hidden even
	    // after the table installs its header into the enclosing scroll pane.
	    _messagesScrollPane.setColumnHeaderView(null);
        _messagesScrollPane.getColumnHeader().setVisible(false);

		GridBagConstraints cstr = new GridBagConstraints();
		cstr.fill = GridBagConstraints.BOTH;
		cstr.gridx = 0;
		cstr.gridy = 0;
		cstr.weightx = 1;
		cstr.weighty = 1;
		layout.setConstraints(_messagesScrollPane, cstr);

	    // This runs after all components exist. A rate of 0 or less leaves the timer stopped.
	    setRefreshRate( refreshRate );
	    refresh();
	}				// end ctor DBMessageViewer

	/**
	 * This method scans the database to which the given
	 * <b>DBConnectionAgent</b> is connected and creates a stored procedure
	 * called sa_get_server_messages if it is missing. This procedure is used
	 * to retrieve the messages from the database.
	 *
	 * @param	connectionAgent	the DBConnectionAgent to which this
	 *			DBMessageViewer will be attached. If <b>null</b> the
	 *			DBMessageViewer will clear itself.
	 */
	public void setConnectionAgent( DBConnectionAgent connectionAgent ) {
	    _oldDataBase = false;
	    _connectionAgent = connectionAgent;
	    if(_connectionAgent != null) {
	        _copySelectedMessagesAction.setEnabled(true);
	        _selectAllMessagesAction.setEnabled(true);
            Connection connection = _connectionAgent.getConnection();

            try {
                PreparedStatement statement = connection.prepareStatement(
                "select 1 from SYS.SYSPROCEDURE where " +
                                    "creator=3 and proc_name='sa_get_server_messages'");
                ResultSet resultSet = statement.executeQuery();
                // When no procedure row exists, next() returns false and reading column 1 throws
                // SQLException. The catch below is therefore the normal path that creates the
                // procedure.
                resultSet.next();
                if(resultSet.getString(1) == null) {
                    createMessageProcedure(connection);
                } else {
                    // Check for an old database by trying the 
                    // MessageWindowSize property.
                    statement = connection.prepareStatement(
                                              "select property('MessageWindowSize')");
                    ResultSet resultSet2 = statement.executeQuery();
                    resultSet2.next();
                    // A null MessageWindowSize marks a server without that property. From then on,
                    // refresh reads messages line by line through the pre-version-8 path.
                    if(resultSet2.getString(1) == null) {
                        _oldDataBase = true;
                    }
                } // end if
                statement.close();
            } catch(Exception ex) {
                // The procedure is going to be created if there is any exception.
                createMessageProcedure(connection);
            } finally {
                _connectionAgent.freeConnection(connection);
            }
            if(_timer != null && !_timer.isRunning()) {
                _timer.restart();
            }// end if
            // -1 makes the next fetch treat every server line as new and read MessageWindowSize
            // again.
            _lastMaxMessage = -1;
            _messageWindowSize = -1;
	    } else {
	        stopRefreshing();
            clearDisplay();
	    }
	}							// end setConnectionAgent

    private void createMessageProcedure(Connection connection) {
        // In the procedure, a negative first_line, or one at or before MaxMessage minus
        // MessageWindowSize, is moved to MaxMessage minus MessageWindowSize plus one and never
        // below 0. Lines are then read up to MaxMessage, not including it. The temporary table
        // keeps its rows on commit, so the commit inside the procedure does not empty it before
        // the final select.
        String procString = 
		"create procedure dbo.sa_get_server_messages( in first_line int ) " +
		"result( line_num int, message_text varchar(255), message_time timestamp ) " +
		"begin " +
			"declare ln\t\tint; " +
			"declare max_ln\tint; " +
			"declare max_rows\tint; " +
			"declare local temporary table ServerMessages( line_num int primary key, message_text varchar(255), message_time timestamp  ) on commit preserve rows; " +
			"set max_ln = property('MaxMessage'); " +
			"set max_rows = property('MessageWindowSize'); " +
			"set ln = first_line; " +
			"if( ln < 0 or ln <= (max_ln - max_rows) ) then " +
				"set ln = max_ln - max_rows + 1; " +
				"if ln < 0 then " +
					"set ln = 0; " +
				"end if; " +
			"end if; " +
                        "while( ln < max_ln ) loop " +
				"insert into ServerMessages values( ln, property('MessageText',ln), property('MessageTime',ln) ); " +
				"set ln = ln + 1; " +
			"end loop; " +
			"commit; " +
			"select * from ServerMessages order by line_num; " +
		"end";
		// Granting to PUBLIC lets connections under other users call the procedure.
		String grantString = "grant execute on dbo.sa_get_server_messages to PUBLIC";
		String propertyString = "select property('MessageWindowSize')";
		try {
			PreparedStatement statement =
                   connection.prepareStatement(procString);
			ResultSet resultSet = statement.executeQuery();
			statement.close();
			statement = connection.prepareStatement(grantString);
			statement.execute();
			statement.close();
			statement = connection.prepareStatement(propertyString);
			resultSet = statement.executeQuery();
			resultSet.next();
			if(resultSet.getString(1) == null) {
				_oldDataBase = true;
			}// end if
			statement.close();
                } catch(SQLException ex) {
				// Any failure to create, grant or probe leaves the viewer on the per-line
				// fallback.
				_oldDataBase = true;
		}// end try
        } // end createMessageProcedure

	/**
	 * Returns the current DBConnectionAgent to which the DBMessageViewer is
	 * attached.
	 *
	 * @return the DBConnectionAgent to which this DBMessageViewer is attached.
	 */
	public DBConnectionAgent getConnectionAgent() {
		return _connectionAgent;
	}							// end getConnectionAgent

	/**
	 * This method turns the auto-refresh mechanism of the DBMessageViewer on
	 * or off as well as setting the refresh rate, should auto-refresh be on.
	 *
	 * @param	refreshRate	value of how often, in milliseconds, the
	 *			DBMessageViewer will retrieve messages from the database. If
	 *			this value is <b>0</b> or less auto-refresh will be turned
	 *			off and the method {@link #refresh()} must be invoked
	 *			manually.
	 */
	public void setRefreshRate( int refreshRate ) {
		_refreshRate = refreshRate;
		// Stopping first makes a new delay count from now rather than from the pending tick.
		_timer.stop();
		if( _refreshRate > 0 ) {
			_timer.setDelay( _refreshRate );
			_timer.start();
			} // end if
		}						// end setRefreshRate

    /**
	 * The current refresh rate of the DBMessageViewer. Given in milliseconds.
	 *
	 * @return Returns the current refresh rate of the DBMessageViewer.
	 *	   Returned value is in milliseconds.
     */
    public int getRefreshRate() {
        return _refreshRate;
    } // getRefreshRate

	/**
	 * Sets the Writer that the {@link #refresh() refresh()} method will use
	 * to write any messages that are retrieved from the database. Messages
	 * are written as lines of text upon invocation of the {@link
	 * java.io.Writer#write(String) write(String)} method.
	 *
	 * @param	writer	the Writer that receives all messages from the
	 *			database that are retrieved by the {@link #refresh() refresh()}
	 *			method.
	 */
	public void setWriter( Writer writer ) {
		_writer = writer;
		// 0 means the next fetch writes every returned line, not only the new ones.
		_lastWritten = 0;
		}						// end setWriter

    /**
     * This method retrieves current Writer (if any). 
     * 
     * @return the Writer that receives all messages from the database that 
     *         are retrieved by the {@link #refresh() refresh()} method.
     */
    public Writer getWriter() {
        return _writer;
    } // end getWriter

    /**
	 * Returns if the components time and message are displayed.
     */
	public boolean getShowTimeAndMessage() {
        return _showTimeAndMessage;
    } // getShowTimeAndMessage

    /**
	 * Sets if the components time and message are displayed.
     */
	public void setShowTimeAndMessage(boolean showTimeAndMessage) {
        // Equal values return early, so acceptChanges does not clear the table when only the rate
        // changed.
        if (_showTimeAndMessage == showTimeAndMessage) {
            return;
        }
        // Rows are rebuilt in the new format: the model is emptied and both counters are reset to
        // -1, so the next fetch reloads the whole window.
        _showTimeAndMessage = showTimeAndMessage;
        ((MessagesTableModel) _messages.getModel()).clear();
        _messages.updateUI();
        _lastMaxMessage = -1;
        _messageWindowSize = -1;
        if(_timer != null && !_timer.isRunning()) {
            _timer.restart();
        }// end if
    } // setShowTimeAndMessage

    /**
     * Unimplemented method from MouseListener
     */
    public void mouseExited(MouseEvent evt) {
    } // mouseExited

    /**
     * Unimplemented method from MouseListener
     */
    public void mouseClicked(MouseEvent evt) {
    } // mouseClicked

    /**
     * Unimplemented method from MouseListener
     */
    public void mouseEntered(MouseEvent evt) {
    } // mouseEntered

    /**
     * Pops the context menu if the event is the platform's popup trigger.
     */
    public void mousePressed(MouseEvent evt) {
        // Both press and release are checked because platforms differ on which one is the popup
        // trigger.
        if(evt.isPopupTrigger()) {
            _popupMenu.show((JComponent)evt.getSource(), evt.getX(), evt.getY());
        }
    } // end mousePressed

    /**
     * Pops the context menu if the event is the platform's popup trigger.
     */
    public void mouseReleased(MouseEvent evt) {
        if(evt.isPopupTrigger()) {
            _popupMenu.show((JComponent)evt.getSource(), evt.getX(), evt.getY());
        }
    } // end mouseReleased

	/**
	 * Requests this current DBMessageViewer to retrieve messages from the
	 * currently attached database as well as re-starts and re-synchronizes
	 * the auto-refresh mechanism. If no database is attached to this
	 * DBMessageViewer then this method does nothing.
	 */
	public void refresh() {
            if(_connectionAgent == null) {
                return;
            }
            if(_timer != null && !_timer.isRunning()) {
                _timer.restart();
            } // end if
            if(_oldDataBase) {
                refreshMessagesPreVersion8();
            } else {
		refreshMessages();
            }
	}						// end refresh

	public void stopRefreshing() {
                _timer.stop();
                // Make sure the worker is dead too.
                _refreshWorker.interrupt();
	}						// end stopRefreshing


    /**
     * Cleans the display
     */
    void clearDisplay() {
	// Copy and select-all stay disabled until an agent is set again.
	_copySelectedMessagesAction.setEnabled(false);
	_selectAllMessagesAction.setEnabled(false);
        ((MessagesTableModel)_messages.getModel()).clear();
        _messages.updateUI();
    } // end clearDisplay

    void refreshMessages() {
        // Only one fetch runs at a time. finished() clears the flag, and a timer tick that arrives
        // while a fetch is busy does nothing.
        if( ! _workerBusy ) {
            _workerBusy = true;
            _refreshWorker = new SwingWorker() {
                public Object construct() {
                    return( getMessages() );
                } // end construct
                public void finished() {
                    _workerBusy = false;
                    updateDisplay( (MessageData)getValue() );
                } // end finished
            };
            _refreshWorker.start();
        } // end if
    } 

	MessageData getMessages() { 
		MessageData messageData = new MessageData();
		messageData.success = true; // Let's be optimistic
	    Connection conn = _connectionAgent.getConnection();
        try {
            PreparedStatement proc = conn.prepareStatement( 
                                              "select property( 'MaxMessage' )" );
            ResultSet rs = proc.executeQuery();
            rs.next();
            int maxMessage = rs.getInt( 1 );
            proc.close();
            // When there are no new server lines, nothing is fetched and messagesAdded stays
            // false, so updateDisplay leaves the table as it is.
            if (maxMessage > _lastMaxMessage) {
                _lastMaxMessage = maxMessage;
                messageData.messagesAdded = true;
                // -1 means the size has not been read for this connection or display mode. It is
                // read once and reused until reset.
                if(_messageWindowSize < 0) {
                    proc = conn.prepareStatement( 
                                      "select property( 'MessageWindowSize' )" );
                    rs = proc.executeQuery();
                    rs.next();
                    _messageWindowSize = rs.getInt( 1 );
                    proc.close();
				}// end if
				// The old messages
				messageData.data  = new ArrayList<String>(((MessagesTableModel)_messages.
                                                   getModel()).getData());
				// The call to get the new messages
                proc = conn.prepareStatement( "call sa_get_server_messages( " +
                                    (maxMessage-_messageWindowSize-1) + " )" );
                // The argument is one below the first line of the server's message window, so the
                // procedure's reset branch starts reading at MaxMessage minus MessageWindowSize
                // plus one. With MaxMessage 1000 and a window of 400, the argument is 599 and
                // lines 601 through 999 come back.
                rs = proc.executeQuery();
                while (rs.next()) {
					int line_num = rs.getInt(1);
                    String msgText = rs.getString( 2 );
                    String msgTime = rs.getString( 3 );
					if(msgTime != null) {
						// Lines without a timestamp are skipped.
						if(_showTimeAndMessage) {
							// Add to the table model data
							messageData.data .add(msgTime + " " + msgText);
						} else {
							messageData.data .add(msgText);
						} // end if
						// _lastWritten holds the MaxMessage of the previous write, so only lines
						// at or after it are written. The writer always gets time and text,
						// whatever the display setting.
						if(_writer != null && _lastWritten  <= line_num) {
							_writer.write( msgTime + " " + msgText + _lineSeparator );
						}// end if
                    }// end if
				} // end while
                proc.close();
                if(_writer != null) {
					_writer.flush();
					// This is recorded even when no row was written, so the next fetch resumes
					// from this MaxMessage.
					_lastWritten = maxMessage;
                }// end if
				int boundary = messageData.data .size();
				if(boundary > _messageWindowSize && (boundary - _messageWindowSize -1) <= (boundary -1) 
				   && (boundary - _messageWindowSize -1) < messageData.data .size() && (boundary-1) < messageData.data .size()) {
					// Keep only the most recent messages.
					messageData.data  = new ArrayList<String>(messageData.data .subList(
						boundary - _messageWindowSize -1, (boundary-1)));
                }// end if
			}// end if
		} catch( SQLException sqlE ) { 
			fireDatabaseError( this, sqlE );
			messageData.success = false;
		} catch( IOException ioE ) { 
			fireDatabaseError( this, ioE );
			messageData.success = false;
		} finally {
			_connectionAgent.freeConnection(conn);
		}
        return(messageData);
    } // end getMessages

    void updateDisplay( MessageData messageData ) {
    	if (!messageData.success) {
    		stopRefreshing();
    		return;
    	}
    	if (messageData.messagesAdded) { 
    		((MessagesTableModel)_messages.getModel()).
                                      setData(messageData.data );
    		// Optimize column width
            TableColumn col = _messages.getColumnModel().
                                                          getColumn(0);
            // The column width is measured from every row with the renderer in use, plus 2 pixels.
            // Auto-resize is off, so this width sets the horizontal scroll extent.
            col.setCellRenderer(new FastCellRenderer());
            TableCellRenderer renderer =
                          JREUtils.getTableCellRenderer(_messages, 0);
            int width = 0;
            int rowCount = _messages.getRowCount();
            for(int i=0; i<rowCount; i++) {
                Component comp =
                    renderer.getTableCellRendererComponent(_messages,
                        _messages.getValueAt(i,0), false, false, i, 0);
                width = Math.max(width, comp.getPreferredSize().width);
            } // end for
            col.setPreferredWidth(width+2);


    		// setData fires no model event. updateUI makes the table pick up the new rows before
    		// it scrolls to the last one.
    		_messages.updateUI();
    		_messagesScrollPane.getViewport().
                               scrollRectToVisible(_messages.
                                                   getCellRect(_messages.
                                                                getRowCount()-1, 0, false));
    		}// end if
		}// end updateDisplay
		
	void refreshMessagesPreVersion8() {
        _refreshWorker = new SwingWorker() {
            public Object construct() {
                return( getMessagesPreVersion8() );
            } // end construct
            public void finished() {
                updateDisplayPreVersion8( (MessageData)getValue() );
            } // end finished
        };
        _refreshWorker.start(); 
    } 
    	
	// Fallback for databases without the MessageWindowSize property
    MessageData getMessagesPreVersion8() { 
    	MessageData messageData = new MessageData();
        messageData.success  = true;
        Connection conn = _connectionAgent.getConnection();
        try {
            PreparedStatement proc = conn.prepareStatement( 
                                              "select property( 'MaxMessage' )" );
            ResultSet rs = proc.executeQuery();
            rs.next();
            int maxMessage = rs.getInt( 1 );
            proc.close();
            if (maxMessage > _lastMaxMessage) {
				MessagesTableModel tm = ((MessagesTableModel)
												_messages.getModel());
				
				messageData.data  = new ArrayList<String>(tm.getData());
                int firstMessage;
				// The bucket caps how many lines one pass reads. With _lastMaxMessage at -1,
				// MaxMessage 1000 and a bucket of 400, lines 600 through 999 are read. With
				// _lastMaxMessage at 950, only lines 950 through 999 are read.
				if ((maxMessage - _lastMaxMessage) > _messageBucketSize) {
					firstMessage = (maxMessage - _messageBucketSize);
				} else {
					firstMessage = _lastMaxMessage;
                }// end if
                proc = conn.prepareStatement( "select property( 'Message', ? )" );
                if(_writer != null) {
                    int errCnt = 0;
					// With a writer set, reading starts at _lastMaxMessage and ignores the bucket,
					// so every line since the last pass reaches the writer.
					for (int i = _lastMaxMessage; i < maxMessage; i++) {
						proc.setInt( 1, i );
						rs = proc.executeQuery();
						rs.next();	
						String aMessage = rs.getString(1);
						if(aMessage == null) {
							// It means there's no message in that line.
                            errCnt++;
                            // Null lines are counted over the whole pass, not only in a row. The
                            // third one ends the pass.
                            if(errCnt > 2) {
                                i = maxMessage; // terminate the loop.
                            }// end if
						} else {
						     // Blank and whitespace-only lines are neither shown nor written.
						     if (aMessage.trim().length() > 0) {
							     messageData.data .add(aMessage);
							     _writer.write(aMessage);
						     }
                        }// end if
                    } // end for
                } else {
                    int errCnt = 0;
                    for(int i = firstMessage; i < maxMessage; i++) {
                        proc.setInt( 1, i );
                        rs = proc.executeQuery();
                        rs.next();
						String aMessage = rs.getString(1);
						if(aMessage == null) {
							// this means there's no message in that line
                            errCnt++;
                            if(errCnt > 2) {
                                i = maxMessage; // terminate the loop
                                // The bucket shrinks by 50 for each pass that stops on null lines,
                                // down to 50: 400, 350, and so on. Once it reaches 50 it stays
                                // there.
                                if(_messageBucketSize > 50) {
                                    _messageBucketSize -= 50;
                                }// end if
                            }// end if
						} else {
					         if (aMessage.trim().length() > 0) {
						         messageData.data .add(aMessage);
					         }
                        }// end if
                    } // end for
                } // end if
                proc.close();
                int boundary = messageData.data .size();
				if (boundary > 400) {
					// Keep only the most recent messages.
					messageData.data  = 
                                    new ArrayList<String>(messageData.data .
											subList(boundary-401, boundary - 1));
				}
                // This is reached only when the pass succeeded, so a failed pass starts again from
                // the same line next time.
                _lastMaxMessage = maxMessage;
		    } // end if
        } catch( SQLException sqlE ) { 
            _connectionAgent.freeConnection(conn);
            fireDatabaseError( this, sqlE );
            messageData.success = false;
        } catch( IOException ioE ) { 
            _connectionAgent.freeConnection(conn);
            fireDatabaseError( this, ioE );
            messageData.success = false;
        } // end try
        _connectionAgent.freeConnection(conn);        
        return( messageData );
    } // end getMessagesPreVersion8

	void updateDisplayPreVersion8( MessageData messageData ) {
    	if (!messageData.success) {
    		stopRefreshing();
    		return;
    	}
    	// data stays null when no new lines were found; the table keeps its rows.
    	if (messageData.data == null) {
    		return;
    	}
		((MessagesTableModel)_messages.getModel()).
                                    setData(messageData.data );
        // setData fires no model event, so the table is refreshed by hand before it scrolls to the
        // last row.
        _messages.updateUI();
		_messages.setVisible(false);
		_messages.setVisible(true);
		_messagesScrollPane.getViewport().
            scrollRectToVisible(_messages.getCellRect(_messages.getRowCount()-1, 0, false));
        
		// Optimize column width
        TableColumn col = _messages.getColumnModel().
                                                      getColumn(0);
        TableCellRenderer renderer = JREUtils.getTableCellRenderer(_messages, 0);
        int width = 0;
        int rowCount = _messages.getRowCount();
        for(int i=0; i<rowCount; i++) {
            Component comp = renderer.getTableCellRendererComponent(_messages,
                                        _messages.getValueAt(i,0), false, false, i, 0);
            width = Math.max(width, comp.getPreferredSize().width);
        } // end for
        col.setPreferredWidth(width+2);
      
    } // end updateDisplayPreVersion8

    /**
     * Adds a <b>DatabaseErrorListener</b>. This DatabaseErrorListener will
     * receive <b>DatabaseErrorEvent</b>s generated by database errors
     * triggered by the background refreshing of the DBMessageViewer.
     */
    public void addDatabaseErrorListener( DatabaseErrorListener listener ) {
        _listenerList.add( DatabaseErrorListener.class, listener );
        }						// end addDatabaseErrorListener

    /**
     * Removes a <b>DatabaseErrorListener</b>.
     */
    public void removeDatabaseErrorListener( DatabaseErrorListener listener ) {
        _listenerList.remove( DatabaseErrorListener.class, listener );
        }						// end removeDatabaseErrorListener

    /**
     * Fires a <b>DatabaseErrorEvent</b> notification to all <b>
     * DatabaseErrorListener</b>s registered as listeners, but only while the
     * refresh timer is not running.
     *
     * @param   source  Object involved in the error that will be noted in the
     *          <b>DatabaseErrorEvent</b> notifications.
     * @param   ex  Exception generated that will be noted in the
     *          <b>DatabaseErrorEvent</b> notifications.
     */
    protected void fireDatabaseError( Object source, Exception ex ) {
    	if(_timer!=null && !_timer.isRunning()) {
            Object[] listeners = _listenerList.getListenerList();
            // The listener array alternates class and listener, so it is walked in steps of 2 from
            // the end. Listeners are called in reverse order of registration.
            for( int i = listeners.length - 2; i >= 0; i -= 2 ) {
                if( listeners[i] == DatabaseErrorListener.class ) { 
                    ((DatabaseErrorListener)listeners[i+1]).
                                                 databaseError( new DatabaseErrorEvent( source, ex ) );
                    } // end if
                } // end for
        } // end if
        }						// end fireDatabaseError

    /**
     * Returns a ResourceBundle object reference for the localized resources 
     * bundle. Checks in this order:
     * <OL>
     * <LI>language and country (or user language and region) system variables
     * <LI>default Locale
     * <LI>ROOT
     * </OL>
     * <p>
     * If the bundle cannot be found a MissingResourceException will be thrown.
     * <p>
     * @return ResourceBundle for com.sybase.asa.messageViewer.DBMessageViewerResourceBundle
     */
    private static ResourceBundle getResourceBundle() {
        ResourceBundle rb = null;

        // language and country take precedence over user.language and user.region. The
        // locale-specific attempt runs only when both values are found.
        String resLanguage = System.getProperty("language", System.getProperty("user.language", null)); 
        String resCountry = System.getProperty("country", System.getProperty("user.region", null));

        // Has user changed language setting via command line?
        if (null != resLanguage && null != resCountry) {
            try {
                rb = ResourceBundle.getBundle(
                    "com.sybase.asa.messageViewer.DBMessageViewerResourceBundle",
                    new Locale(resLanguage, resCountry),
                    (ClassLoader)null);
            }
            catch (Exception e) {
            }
        }

        // If not found for specific, or first try null
        if (null == rb) {
            try {
                rb = ResourceBundle.getBundle(
                    "com.sybase.asa.messageViewer.DBMessageViewerResourceBundle",
                    Locale.getDefault(),
                    (ClassLoader)null);
            }
            catch (Exception e) {
            }
        }                

        // If not found for specific, then go to default
        if (null == rb) {
            try {
                rb = ResourceBundle.getBundle(
                    "com.sybase.asa.messageViewer.DBMessageViewerResourceBundle");
            } 
            catch (Exception e) {
            }
        }
        // Each attempt swallows its own exception. A MissingResourceException is raised only when
        // all three attempts fail.
        if (null == rb) {
            throw new MissingResourceException(
                "Can't find resource for base name " +
                "com.sybase.asa.messageViewer.DBMessageViewerResourceBundle",
                "", "");
        }
        return rb;
    } // end getResourceBundle

    void copySelectedMessages() {
	int[] ss = _messages.getSelectedRows();
	int c = ss.length;
	if(c == 0) {
	    // Nothing to do.
	    return;
	}
	StringBuffer sb = new StringBuffer(c * 80); // 80 considered average length for a line of text.
	for(int i = 0; i < c; i++) {
	    // Selection is a single interval, so the rows are contiguous. Every line, the last one
	    // included, ends with the platform line separator.
	    sb.append(_messages.getValueAt(ss[i],0)).append(_lineSeparator);
	}
	// One owner is created and reused for every copy. Losing ownership needs no action.
	if(_defaultClipboardOwner == null) {
	    _defaultClipboardOwner = new ClipboardOwner() {
		public void lostOwnership(Clipboard clipboard,
					  Transferable contents) {
		    // NOP
		} // end lostOwnership
	    };
	}
	Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
	    new StringSelection(sb.toString()), _defaultClipboardOwner);
    } // end copySelectedMessages
    
    void selectAllMessages() {
	int maxRow = _messages.getRowCount();
	// setRowSelectionInterval rejects row -1, so an empty table is skipped.
	if (maxRow > 0) {
	    _messages.setRowSelectionInterval(0, maxRow-1);
	}
    } // end selectAllMessages
    
    void customizeActionPerformed() { 
        CustomizeDialog cust = 
                getCustomizeDialog(SwingUtilities.windowForComponent(this));
        cust.selectComponent(this);
        UIUtils.ensureWindowIsVisible(cust);
        cust.setVisible(true);        
    } // end customizeActionPerformed

    /**
     * Looks up a localized message.
     *
     * @param key the resource key
     *
     * @return the message, or an empty string if the key is missing
     */
    static final String getI18NMessage(String key) {
        String s = "";

        // A missing bundle also throws MissingResourceException from getResourceBundle and is
        // caught below, so it too yields an empty string. A value that is not a String would throw
        // ClassCastException, which is not caught.
        try {
            s = (String)getResourceBundle().getObject(key);
        } catch (MissingResourceException x) {
            // Missing keys yield an empty string.
        }

        return s;
    } // end getI18NMessage

	static class MessagesTableModel extends AbstractTableModel {

		ArrayList<String> _data = new ArrayList<String>();

        public int getRowCount() {
			if(_data == null) {
				return 0;
			}
            return _data.size();
		}

        public int getColumnCount() {
			return 1;
		}

        public Object getValueAt( int row, int col ) {
			// Rows outside the list give null rather than throwing.
			try {
				return( _data.get( row ));
			} catch( Exception e ) {                    
				return( null );
            }
		}

        /**
         * This returns the live list. Fetches copy it before appending, so the rows on screen are
         * not changed until setData swaps in the new list.
         */
        ArrayList<String> getData() {
			return( _data );
		}

        /**
         * This replaces the list without firing a model event, so callers refresh the table
         * themselves.
         */
        void setData( ArrayList<String> data ) {
			 _data = data;
		}

        void clear() {
            _data.clear();
            // A structure change makes the table rebuild its column as well as its rows.
            fireTableStructureChanged();
        } // end clear

		}						// end MessagesTableModel

    static class MessageData {

		/**
		 * data stays null when no new lines were found. success set to false makes the display
		 * stop refreshing.
		 */
		ArrayList<String> data  = null;

        boolean messagesAdded = false;

        boolean success       = false;

        }						// end MessageData

    class ConnectionWorker extends SwingWorker {
        ConnectionWorker(
            DBConnectionAgent connectionAgent) {
            _connectionAgent = connectionAgent;
        } // end ConnectionWorker

        public Object construct() {
            setConnectionAgent( _connectionAgent );
            return null;
        } // end construct
    } // end ConnectionWorker

    /*
     * (non-Javadoc)
     * @see com.sybase.customization.Customizable#getCustomizationPages()
     */
    public CustomizationPage[] getCustomizationPages() {
        return new CustomizationPage[] {
            new DBMessageViewerCustomizationPage()
        };
    } // end getCustomizationPages

    /*
     * (non-Javadoc)
     * @see com.sybase.customization.Customizable#getCustomizationGroupIcon()
     */
    public Icon getCustomizationGroupIcon() {
        return ASAComponentsImageLoader.getImageIcon("message_viewer", 1001);
    } // end getCustomizationGroupIcon

    /*
     * (non-Javadoc)
     * @see com.sybase.customization.Customizable#getCustomizationGroupTitle()
     */
    public String getCustomizationGroupTitle() {
        return getI18NMessage(MESSAGE_VIEWER);
    } // end getCustomizationGroupTitle

    /*
     * (non-Javadoc)
     * @see com.sybase.customization.Customizable#acceptChanges()
     */
    public void acceptChanges() {
        DBMessageViewerProperties.store();
        // Properties are stored first and then read back, so the viewer applies exactly what was
        // saved.
        setRefreshRate(DBMessageViewerProperties.getRefreshRate());
        setShowTimeAndMessage(DBMessageViewerProperties.getShowTimeAndMessage());
        this.refresh();
    } // end acceptChanges

    /*
     * (non-Javadoc)
     * @see com.sybase.customization.Customizable#rejectChanges()
     */
    public void rejectChanges() {
        // do nothing.
    } // end rejectChanges

    /*
     * (non-Javadoc)
     * @see com.sybase.customization.Customizable#getCustomizerHost()
     */
    public CustomizerHost getCustomizerHost() {
        return _customizerHost;
    } // end getCustomizerHost

    /*
     * (non-Javadoc)
     * @see com.sybase.customization.Customizable#setCustomizerHost(com.sybase.customization.CustomizerHost)
     */
    public void setCustomizerHost(CustomizerHost customizerHost) {
        _customizerHost = customizerHost;
    } // end setCustomizerHost

    CustomizeDialog getCustomizeDialog(Window w) {
        // A host's dialog takes precedence. Otherwise one dialog is created per viewer, owned by
        // the given window, and kept for reuse.
        if(getCustomizerHost() != null) {
            return getCustomizerHost().getCustomizeDialog(w);
        }
        if (_customizeDialog == null) {
            if (w instanceof Dialog) {
                _customizeDialog = new CustomizeDialog((Dialog)w);
            } else {
                _customizeDialog = new CustomizeDialog((Frame)w);
            } // end if
            _customizeDialog.addCustomizationPages(this);
        } // end if
        return _customizeDialog;
    } // end getCustomizeDialog

    /**
     * Stops the timer and releases the mouse listeners and the customize dialog.
     */
    public void destroy() {
        if(_timer!=null)
            _timer.stop();
        _messages.removeMouseListener(this);
        _messagesScrollPane.removeMouseListener(this);
        if(_customizeDialog != null) {
            _customizeDialog.destroy();
            _customizeDialog = null;
        }
    } // end destroy
    
    public static void setHelpFolder(String folder, String prefix, String suffix) {
        _helpFolder = folder;
        _helpPrefix = prefix;
        _helpSuffix = suffix; 
    }

    static String _helpFolder;
    static String _helpPrefix;
    static String _helpSuffix;

    /** Resource bundle keys */
  
    // COMMANDS
    static final String ESCAPE_KEY_COMMAND = "EscapeKey";

    // Customizer

    static final String CUSTOMIZER_DISPLAY = "customizer.display";
    static final String CUSTOMIZER_MESSAGES_ONLY = "customizer.messagesOnly";
    static final String CUSTOMIZER_MESSAGES_ONLY_TIP = "customizer.messagesOnlyTip";
    static final String CUSTOMIZER_TIME_AND_MESSAGES =
        "customizer.timeAndMessages";
    static final String CUSTOMIZER_TIME_AND_MESSAGES_TIP =
        "customizer.timeAndMessagesTip";
    static final String CUSTOMIZER_REFRESH_RATE = "customizer.refreshRate";
    static final String CUSTOMIZER_REFRESH_RATE_TIP =
        "customizer.refreshRateTip";
    static final String CUSTOMIZER_SECONDS = "customizer.seconds";

    static final String CUSTOMIZER_PROPERTY_ERROR =
        "customizer.property.error";

    static final String CUSTOMIZER_PROPERTY_ERROR_TITLE =
    "customizer.property.error.title";
    
    // Context Menu Items
    static final String COPY = "dbmessageviewer.copy";
    
    static final String SELECT_ALL = "dbmessageviewer.selectAll";
    
    static final String CUSTOMIZE_MENUITEM = "dbmessageviewer.customizeMenuItem";
    static final String CUSTOMIZE_MENUITEM_MAC = "dbmessageviewer.customizeMenuItem_Mac";
    
    static final String MESSAGE_VIEWER = "dbmessageviewer.messageViewer";

} // end DBMessageViewer
