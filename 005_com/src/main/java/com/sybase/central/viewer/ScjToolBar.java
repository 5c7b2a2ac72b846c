/*
 * Builds the viewer's toolbar panel: a fixed JToolBar with a separator below it, filled from four
 * static button tables in which a null row becomes a toolbar separator. Push and toggle clicks
 * reach actionPerformed and are passed to the viewer manager as command ids. The connection
 * drop-down buttons start with empty lists and are filled each time they open (dropDownOpening); a
 * chosen index becomes a command id or a disconnect (dropDownItemClicked). F11 is bound on the
 * frame's root pane to click the Connect button. The set* methods enable or select buttons by
 * command id, and releaseResources removes the listeners and key binding and clears every
 * reference, so it must be the last call.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCProvider;
import com.sybase.central.SCProvider4;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.DropDownButtonEvent;
import com.sybase.util.DropDownButtonListener;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToolBar;

//
//================ ScjToolBar ======================================
//
class ScjToolBar
	extends JPanel
	implements IConstants, ScjResourceConstants, ActionListener, DropDownButtonListener {	
	// session object for getting parent frame, viewer manager, etc. 
	private ScjSession _session;
	
	// main viewer MDI frame 
	private ViewerManager _viewerManager;

	// toolbar reference
	private JToolBar _toolBar;
	
	// buttons enabled flags used to enable/disable all or some buttons on the toolbar
	private int _toolBarButtonBitMask;

	// viewer's gui listener
	private IMenuListener _listener;
	
	// currently selected row
	private int _selectedRow;

	// connect drop-down button, clicked by the F11 key
	private SCToolBarDropDownButton _connectToolBarDropDownButton;
	
	// string for the F11_KEY action
	protected final static String F11_KEY = "F11_KEY";

	// specify toolbar navigation buttons (back, forward, up)
	private static final Object[][] tbNavigationBtns = { 
		{ BACK_ICON, "STR_BACK", 
			new Integer(1012), 
			new Integer(1) },
		{ FORWARD_ICON, "STR_FORWARD", 
			new Integer(1013), 
			new Integer(2) },
		{ UP_ICON, "STR_UP", 
			new Integer(1014), 
			new Integer(4)},
		null
	};
	
	// specify toolbar view buttons (tasks, folders, search)
	private static final Object[][] tbViewBtns = { 
		{ TASKS_ICON, "STR_TASKS", 
			new Integer(1016), 
			new Integer(32) },
		{ FOLDERS_ICON, "STR_FOLDERS_TIP", 
			new Integer(1017), 
			new Integer(16) },
		{ SEARCH_ICON, "STR_SEARCH", 
			new Integer(1015), 
			new Integer(8) },
		null
	};

	// array of variables containing list of ToolBar buttons
	private static final Object[][] tbConnectionsBtns = {
		{ CONNECT_ICON, "STR_CONNECT", 
			new Integer(1019), 
			new Integer(128) },
		{ DISCONNECT_ICON, "STR_DISCONNECT", 
			new Integer(1020), 
			new Integer(64) },
		{ CONN_PROFILE_ICON, "STR_BTN_CONNPROF", 
			new Integer(1021), 
			new Integer(512) },
		null
	};
	
	// array of variables containing list of ToolBar buttons
	private static final Object[][] tbOtherBtns = {
		{ REFRESH_FOLDER_ICON, "STR_BTN_REFRESH", 
			new Integer(1006), 
			new Integer(256) },
		null,
		{ CUT_ICON, "STR_CUT", 
			new Integer(101), 
			new Integer(4) },
		{ COPY_ICON, "STR_COPY", 
			new Integer(102), 
			new Integer(8) },
		{ PASTE_ICON, "STR_PASTE", 
			new Integer(103), 
			new Integer(16) },
		{ DELETE_ICON, "STR_DELETE", 
			new Integer(106), 
			new Integer(32) },
		null,
		{ UNDO_ICON, "STR_UNDO", 
			new Integer(109), 
			new Integer(128)},
		{ REDO_ICON, "STR_REDO", 
			new Integer(108), 
			new Integer(256)},
		null,
		{ PROPERTIES_ICON, "STR_PROPERTIES", 
			new Integer(107), 
			new Integer(64)},
	};
	
	// button definitions
	private static final int BTN_GIF = 0;
	/**
	 * Together with BTN_GIF these are the column indexes into every non-null table row: the icon,
	 * the resource key looked up through the session for the tooltip, the command id sent to the
	 * listener, and the bit mask given to the button's constructor.
	 */
	private static final int BTN_TIP = 1;
	private static final int BTN_CMD = 2;
	private static final int BTN_MASK = 3;
	
	//
	//--------------- ScjToolBar ------------------------------
	//	
	ScjToolBar(ScjSession session, ViewerManager viewerManager) {
		// The panel is a two-row GridBagLayout: the toolbar in row 0 and a horizontal separator in
		// row 1, both spanning the full width.
		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		
		JSeparator separator;		
		ImageIcon  imageIcon;

		SCViewerToolBarButton pushBtn;
		SCToolBarToggleButton toggleBtn;
		SCToolBarDropDownButton dropDownBtn;
		
		// The same viewer manager is kept twice, once as the command listener that receives every
		// command id and once for frame, provider and connection access.
		_session = session;
		_listener = viewerManager;
		_viewerManager = viewerManager;

		// default state for toolbar buttons
		_toolBarButtonBitMask = 0;

		// default table position
		_selectedRow = 0;

		//
		// build toolbar and put it inside a panel
		//
		setBorder(null);
		setLayout(gridBag);

		// Not floatable, so the toolbar cannot be dragged out of this panel.
		_toolBar = new JToolBar();
		_toolBar.setFloatable(false);
		_toolBar.setBorder(null);
		add(_toolBar);

		// HORIZONTAL fill with weightx 1 stretches the toolbar across the whole panel width.
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1;
		
		// Under the XP look and feel the rows get a 2-pixel left and right inset; otherwise they
		// sit flush with the panel edges.
		if (UIUtils.isXPLookAndFeelActive()) {
			gbc.insets = new Insets(1, 2, 1, 2);
		} else {
			gbc.insets = new Insets(1, 0, 1, 0);
		}
				
		// GridBagLayout stores a copy of the constraints, which is why the same gbc object can be
		// changed and reused for the separator below.
		gridBag.setConstraints(_toolBar, gbc);

		separator = new JSeparator();
		add(separator);
		// The separator keeps the fill, width and weight set above and only moves to row 1 with
		// zero top and bottom insets.
		gbc.gridy = 1;
		
		if (UIUtils.isXPLookAndFeelActive()) {
			gbc.insets = new Insets(0, 2, 0, 2);
		} else {
			gbc.insets = new Insets(0, 0, 0, 0);
		}
				
		gridBag.setConstraints(separator, gbc);

		//
		// Add navigation buttons (i.e. Back, Forward, Up)
		//
		for (int i = 0; i < tbNavigationBtns.length; i++) {
			// The trailing null row in the navigation table adds a separator after the Up button;
			// the view and connection tables end the same way.
			if (tbNavigationBtns[i] != null) {
				imageIcon = (ImageIcon) tbNavigationBtns[i][BTN_GIF];
				
				pushBtn = new SCViewerToolBarButton(
					imageIcon, 
					_session.getString((String)tbNavigationBtns[i][BTN_TIP]), 
					(Integer)tbNavigationBtns[i][BTN_CMD], 
					(Integer)tbNavigationBtns[i][BTN_MASK]);

				// add listener
				pushBtn.addActionListener(this);

				// finally add the push button
				_toolBar.add(pushBtn);

			} else {
				_toolBar.addSeparator();
			}
		}

		//
		// Add view specifc buttons (i.e. Tasks, Folders, Search)
		//
		for (int i = 0; i < tbViewBtns.length; i++) {
			if (tbViewBtns[i] != null) {
				imageIcon = (ImageIcon) tbViewBtns[i][BTN_GIF];
				
				toggleBtn = new SCToolBarToggleButton(
					imageIcon, 
					_session.getString((String)tbViewBtns[i][BTN_TIP]), 
					(Integer)tbViewBtns[i][BTN_CMD], 
					(Integer)tbViewBtns[i][BTN_MASK]);

					// The initial selection comes from the stored visible pane: 1015 is selected
					// for "search", 1016 for "tasks" and 1017 for "folders", the same mapping
					// setSelectedViewButton uses. The stored pane must be non-null because equals
					// is called on it.
					if ( toggleBtn.getCommandId() == 1015 ) {
						toggleBtn.setSelected(
							_session.getUserPrefRepositoryInfo().getVisiblePane().equals( "search" ));
					}
					else if ( toggleBtn.getCommandId() == 1016) {
						toggleBtn.setSelected(
								_session.getUserPrefRepositoryInfo().getVisiblePane().equals( "tasks" ));						
					}
					else if ( toggleBtn.getCommandId() == 1017 ) {
						toggleBtn.setSelected(
						_session.getUserPrefRepositoryInfo().getVisiblePane().equals( "folders" ));					
					}
				// add action listener
				toggleBtn.addActionListener(this);

				_toolBar.add(toggleBtn);
			}	else {
				_toolBar.addSeparator();
			}
		}

		//
		// Add connections specific buttons (i.e. Connect, Disconnect)
		//
		for (int i = 0; i < tbConnectionsBtns.length; i++) {
			if (tbConnectionsBtns[i] != null) {
				imageIcon = (ImageIcon) tbConnectionsBtns[i][BTN_GIF];
				
				// Each drop-down button is created with an empty item list; dropDownOpening
				// supplies the real items whenever it opens.
				dropDownBtn = new SCToolBarDropDownButton(
					imageIcon, 
					(new String[0]),
					_session.getString((String)tbConnectionsBtns[i][BTN_TIP]),
					(Integer)tbConnectionsBtns[i][BTN_CMD], 
					(Integer)tbConnectionsBtns[i][BTN_MASK]);

				// remember the connect button for the F11 key
				if (((Integer)tbConnectionsBtns[i][BTN_CMD]).intValue() == 1019) {
					// Only the Connect button (1019) is remembered, so that actionPerformed can
					// click it when F11 is pressed.
					_connectToolBarDropDownButton = dropDownBtn;
				}

				// add action listeners
				dropDownBtn.addActionListener(this);
				// The action listener handles a click on the button face, and the drop-down
				// listener handles list opening and item selection.
				dropDownBtn.addDropDownButtonListener(this);
			
				_toolBar.add(dropDownBtn);
			} else {
				_toolBar.addSeparator();
			}
		}

		// 
		// Add other buttons (i.e. Cut, Copy, Paste, Undo, Refresh, Properties)
		//		
		for (int i = 0; i < tbOtherBtns.length; i++) {
			// Separators fall after Refresh, after Delete and after Redo; this table has no
			// trailing null, so nothing follows Properties.
			if (tbOtherBtns[i] != null) {
				imageIcon = (ImageIcon) tbOtherBtns[i][BTN_GIF];
				
				pushBtn = new SCViewerToolBarButton(
						imageIcon, 
					_session.getString((String)tbOtherBtns[i][BTN_TIP]), 
					(Integer)tbOtherBtns[i][BTN_CMD], 
					(Integer)tbOtherBtns[i][BTN_MASK]);

				// add listener
				pushBtn.addActionListener(this);

				// add the push button
				_toolBar.add(pushBtn);
			} else {
				_toolBar.addSeparator();
			}
		}

		//
		// Create accelerator action for drop down accelerator key (F11)
		//
		registerF11Key(true);
	}

	//
	//---------------- getJToolBar ----------------------------------------
	//
	JToolBar getJToolBar() {
		return _toolBar;
	}
	
	//
	//------------- registerF11Key ----------------------------
	//
	void registerF11Key(boolean register) {
		// The F11 binding is always removed first. With register true it is bound again
		// WHEN_IN_FOCUSED_WINDOW, so F11 pressed anywhere in the frame reaches actionPerformed
		// with the command F11_KEY; with false it is only removed.
		_viewerManager.getViewerFrame().getRootPane().unregisterKeyboardAction(F11);

		if (register == true) {
			_viewerManager.getViewerFrame().getRootPane().registerKeyboardAction(
				this, F11_KEY, F11, JComponent.WHEN_IN_FOCUSED_WINDOW);
		}
	}

	//
	//---------------- getConnectionsListItemInfo ----------------------------------------
	//
	private ArrayList<Object> getConnectionsListItemInfo() {
		// Returns a two-element list: index 0 is a String[] of labels and index 1 is an Icon[] of
		// the same length, one entry per loaded provider that can connect. Items follow the
		// provider list order, which dropDownItemClicked relies on when it maps item i to command
		// 1305 + i.
		Enumeration providerList;

		ArrayList<Object> itemArray = null;
		ArrayList<String> retval = null;
		ArrayList<Icon> iconRetval = null;

		ProviderEntry providerEntry;
		SCProvider provider;
		String name;
		itemArray = new ArrayList<Object>();
		retval = new ArrayList<String>();
		iconRetval = new ArrayList<Icon>();

		providerList = _viewerManager.getViewerSupport().getProviders().getProviderList();
		while (providerList.hasMoreElements()) {
			providerEntry = (ProviderEntry) providerList.nextElement();

			// Unloaded providers are skipped entirely and take no index in the list.
			if (providerEntry.isLoaded()) {
				provider = providerEntry.getProvider();

				//skip non-connect provider
				if (provider instanceof SCProvider4) {
					// An SCProvider4 that reports no connect support is left out; providers that
					// are not SCProvider4 are always included, with their display name and
					// EMPTY_ICON.
					if (!((SCProvider4) provider).supportsConnecting()) {
						continue;
					}
				}

				// get name
				if (provider instanceof SCProvider4) {
					name = ((SCProvider4) provider).getProviderConnectionsMenuItemText();
				} else {
					name = provider.getDisplayName();
				}

				// add to display vector
				retval.add(Utilities.formatMessage(_session.getString("STR_CONNECTIONS_CONNECT_TO"), name));

				if (provider instanceof SCProvider4) {
					iconRetval.add(((SCProvider4) provider).getProviderIcon());
				} else {
					iconRetval.add(EMPTY_ICON);
				}
			}
		}

		// Labels and icons are added in the same loop pass, so entry i of each array describes the
		// same provider.
		itemArray.add((String[])retval.toArray(new String[retval.size()]));
		itemArray.add((Icon[])iconRetval.toArray(new Icon[iconRetval.size()]));

		return itemArray;
	}

	//
	//---------------- getDisconnectListItemInfo ----------------------------------------
	//
	private ArrayList<Object> getDisconnectListItemInfo() {
		// Gives the same two-element shape as the connections list, one entry per open connection
		// in connection-list order, so an item index is also the connection's index for
		// doDisconnect.
		Enumeration enumm = _viewerManager.getViewerSupport().getConnectionList().elements();
		ScjConnection conn;
		SCProvider provider;
		int vectorId = 1;

		StringBuffer buffer = new StringBuffer();
		ArrayList<Object> itemArray = null;
		ArrayList<String> retval = null;
		ArrayList<Icon> iconRetval = null;

		itemArray = new ArrayList<Object>();
		retval = new ArrayList<String>();
		iconRetval = new ArrayList<Icon>();

		while (enumm.hasMoreElements()) {
			conn = (ScjConnection) enumm.nextElement();
			provider = conn.provider;
			// clear string buffer
			buffer.setLength(0);

			// construct buffer based on whether or not there is provider data
			buffer.append('&').append(String.valueOf(vectorId)).append(" ").append(conn.description);

			// Labels read "&<n> <description>[ - <displayName>] (<provider name>)" with n starting
			// at 1. For example, a first connection "db1" with display name "admin" from provider
			// "X" gives "&1 db1 - admin (X)". A null or blank display name drops the " - admin"
			// part.
			if (conn.displayName != null && conn.displayName.trim().length() > 0) {
				buffer.append(" - ").append(conn.displayName);
			}

			// Each connection must carry a non-null provider, because its display name is read
			// here and its icon below.
			buffer.append(" (").append(provider.getDisplayName()).append(")");

			// add to display vector
			retval.add(buffer.toString());

			// increment vectorId
			vectorId++;

			if (provider instanceof SCProvider4) {
				iconRetval.add(((SCProvider4) provider).getProviderIcon());

			} else {
				iconRetval.add(EMPTY_ICON);
			}			
		}

		itemArray.add((String[])retval.toArray(new String[retval.size()]));
		itemArray.add((Icon[])iconRetval.toArray(new Icon[iconRetval.size()]));

		return itemArray;
	}

	//
	//---------------- getConnProfListItems ----------------------------------------
	//
	private String[] getConnProfListItems() {
		ArrayList<String> retval = new ArrayList<String>();
		int count = 0;
		int loop = 0;

		StringBuffer buffer = new StringBuffer();
		ArrayList connProfList = null;

		// The MRU list must be non-null because its size is read at once.
		connProfList = _session.getConnectionProfileMRUList(_viewerManager.getViewerSupport());
		if (connProfList.size() > 0) {
			// The MRU list holds pairs, and only the element at each even index is used as a
			// label, capped at five items. For example, with 7 elements the loop runs for pairs 0
			// to 2 (2*3+1 = 7 is not below 7), giving "&1".."&3" and ignoring the odd last
			// element; 12 or more elements stop at "&5".
			while (count < 5 && loop * 2 + 1 < connProfList.size()) {
				buffer.setLength(0);
				buffer.append('&').append(String.valueOf(++count)).append(" ").append((String) connProfList.get(loop * 2));

				retval.add(buffer.toString());

				loop += 1;
			}
		}

		return (String[])retval.toArray(new String[retval.size()]);
	}

	//
	//---------------- doDisconnect ----------------------------------------
	//
	private void doDisconnect(int row) {
		ScjConnection conn = null;
		SCProvider provider = null;
		Vector connectionList = _viewerManager.getViewerSupport().getConnectionList();

		// A row past the end of the current connection list is ignored. The list is read again
		// here, so the row refers to whatever is at that position when the item is clicked.
		if (row < connectionList.size()) {
			conn = (ScjConnection) connectionList.elementAt(row);
			provider = conn.provider;
			provider.disconnect(_viewerManager.getViewerFrame(), conn.data);
		}
	}

	//
	//------------------------- actionPerformed ---------------------------------
	//========== ActionListener interface methods =============================
	//
	public void actionPerformed(ActionEvent e) {
		// get command associated with the action
		String actionCommand = e.getActionCommand();
		SCViewerToolBarButton pushBtn = null;
		SCToolBarToggleButton toggleBtn = null;
		SCToolBarDropDownButton dropDownBtn = null;
		Vector connectionList = null;

		// F11 calls doClick on the Connect button, which fires a second action event with that
		// button as source and runs the 1019 branch below.
		if (actionCommand.equals(F11_KEY)) {
			_connectToolBarDropDownButton.doClick();
		} else if (e.getSource() instanceof SCToolBarDropDownButton) {
			dropDownBtn = (SCToolBarDropDownButton) e.getSource();
            int cmd = dropDownBtn.getCommandId();
            // With exactly one connectable provider, Connect sends 1305 at once, the same command
            // as picking item 0 in the drop-down; with none or several providers the list is
            // shown.
            if (cmd == 1019) {
            	// with a single provider, connect directly
            	ArrayList<Object> listData = getConnectionsListItemInfo();				
            	String[] stringElements = (String [])listData.get(0);
            	if (stringElements.length == 1) {
            		_listener.menuItemSelected(1305);         		
            	}
            	else {
            		dropDownBtn.showDropDown();
            	}            		
            } else if (cmd == 1020) {
            	connectionList = _viewerManager.getViewerSupport().getConnectionList();
            	// With exactly one open connection, Disconnect closes it directly; otherwise,
            	// including when there are none, the list is shown.
            	if ( (connectionList != null) && (connectionList.size() == 1) ) {
            		ScjConnection scjConnection  = (ScjConnection)connectionList.firstElement();
            		scjConnection.provider.disconnect(_viewerManager.getViewerFrame(),scjConnection.data);            		            		            		
            	}
            	else {
                    dropDownBtn.showDropDown();
            	}
            } else if (cmd == 1021) {
                // Clicking the connection-profile button face passes its own command id 1021 to
                // the listener.
                _listener.menuItemSelected(cmd);
            }
		} else if (e.getSource() instanceof SCToolBarToggleButton) {
			toggleBtn = (SCToolBarToggleButton) e.getSource();
			// Toggle and push buttons simply forward their command id; the toggle's selection is
			// later synced through setSelectedViewButton.
			_listener.menuItemSelected(toggleBtn.getCommandId());
		} else if (e.getSource() instanceof SCViewerToolBarButton) {
			pushBtn = (SCViewerToolBarButton) e.getSource();
			_listener.menuItemSelected(pushBtn.getCommandId());
		}
	}

	//
	//========= DropDownButtonListener interface methods=============================
	//
	public void dropDownOpening(DropDownButtonEvent ddbe) {
		String[] stringElements = null;
		ArrayList<Object> listData = null;

		// Adding listData that have Icons as elments in it.
		ArrayList<Icon> list = new ArrayList<Icon>(); 

		if (ddbe.getSource() instanceof SCToolBarDropDownButton) {
			SCToolBarDropDownButton dropDownBtn = (SCToolBarDropDownButton) ddbe.getSource();
			Icon[] iIcons = null;
            int source = dropDownBtn.getCommandId();
            
            // The lists are rebuilt on every opening, so they always reflect the providers,
            // connections and profiles at that moment.
            if (source == 1019) {
				//store changeable list items
				listData = getConnectionsListItemInfo();
				
				stringElements = (String [])listData.get(0);
				iIcons = (Icon [])listData.get(1);
			
				dropDownBtn.setListData(stringElements, iIcons);
            } else if (source == 1020) {
				listData = getDisconnectListItemInfo();

				stringElements = (String [])listData.get(0);
				iIcons = (Icon [])listData.get(1);
				
				dropDownBtn.setListData(stringElements, iIcons);
            } else if (source == 1021) {
                stringElements = getConnProfListItems();
				if (stringElements.length == 0) {
					// With no saved profiles the list is cleared and 1021 is sent instead, acting
					// like a click on the button face.
					dropDownBtn.setListData(null,null);
					_listener.menuItemSelected(source);
				} else {
					for (int i = 0; i < stringElements.length; i++) {
						// Every profile item shares the same icon, one per label so both arrays
						// stay the same length.
						list.add(JCOMP_CONN_PROFILE_ICON);
                    }
					dropDownBtn.setListData(stringElements, (Icon [])list.toArray(new Icon[list.size()]));
				}
			}
		}
	}

	//
	//------------- dropDownItemClicked -------------------------------------
	//
	public void dropDownItemClicked(DropDownButtonEvent ddbe) {
		if (ddbe.getSource() instanceof SCToolBarDropDownButton) {
			SCToolBarDropDownButton dropDownBtn = (SCToolBarDropDownButton) ddbe.getSource();
			
            int source = dropDownBtn.getCommandId();
            if (source == 1019) {
				// Connect items map to 1305 + index; for example, the third provider (index 2)
				// sends 1307.
				_listener.menuItemSelected(1305 + ddbe.getIndex());
            } else if (source == 1020) {
				doDisconnect(ddbe.getIndex());
            } else if (source == 1021) {
				// Profile items map to 1300 + index in MRU order, so the first profile sends 1300.
				_listener.menuItemSelected(1300 + ddbe.getIndex());
            }
		}
	}

	//
	//---------- setEnabledToolBarButtons -------------------------------
	//
	void setEnabledToolBarButtons(int mask) {
		// set bit mask
		_toolBarButtonBitMask = mask;

		// The mask is stored and applied to every push button except Back, Forward, Up (1012 to
		// 1014) and Refresh (1006); toggle and drop-down buttons are not touched.
		Component component;
		
		// disable/enable push buttons
		for (int i = 0; i < _toolBar.getComponentCount(); i++) {
			component = _toolBar.getComponentAtIndex(i);

			// filter out navigation and refresh buttons
			if (component instanceof SCViewerToolBarButton 
				&& ((SCViewerToolBarButton) component).getCommandId() != 1012 
				&& ((SCViewerToolBarButton) component).getCommandId() != 1013 
				&& ((SCViewerToolBarButton) component).getCommandId() != 1014 
				&& ((SCViewerToolBarButton) component).getCommandId() != 1006) { 
				((SCViewerToolBarButton) component).enable(mask);
				
			} 
		}

		repaint();
	}

	//
	//---------- setSelectedViewButton -------------------------------
	//
	void setSelectedViewButton(String pane ) {
		SCToolBarToggleButton toggleBtn;
		// A pane name other than the four handled leaves paneIDM at 0, the same as "none", so no
		// toggle button's id matches and every toggle ends unselected.
		int paneIDM = 0;
		Component component;

		if ( pane.equals("search") ) {
			paneIDM = 1015;
		}
		else if ( pane.equals("tasks") ) {
			paneIDM = 1016;
		}
		else if ( pane.equals("folders") ) {
			paneIDM = 1017;
		}
		else if ( pane.equals("none") ) {
			paneIDM = 0;
		}
		
		// select the toggle button of the visible pane
		for (int i = 0; i < _toolBar.getComponentCount(); i++) {
			component = _toolBar.getComponentAtIndex(i);

			// listener is detached so that selecting does not fire a command
			if (component instanceof SCToolBarToggleButton ) { 
				toggleBtn = (SCToolBarToggleButton) component;
				toggleBtn.removeActionListener(this);
				toggleBtn.setSelected((toggleBtn.getCommandId() == paneIDM));
				toggleBtn.addActionListener(this);
			} 
		}

		repaint();	
	}
	
	//
	//---------- setEnabledNavigationButtons -------------------------------
	//
	void setEnabledNavigationButtons(int mask) {
		
		Component component;
		
		// disable/enable navigation buttons
		for (int i = 0; i < _toolBar.getComponentCount(); i++) {
			// Only Back, Forward and Up take this mask, and _toolBarButtonBitMask is left
			// unchanged.
			component = _toolBar.getComponentAtIndex(i);

			// navigation buttons only
			if (component instanceof SCViewerToolBarButton 
				&& (((SCViewerToolBarButton) component).getCommandId() == 1012 
				|| ((SCViewerToolBarButton) component).getCommandId() == 1013
				|| ((SCViewerToolBarButton) component).getCommandId() == 1014
				)) { 
				((SCViewerToolBarButton) component).enable(mask);
			} 
		}

		repaint();	
	}
	
	//
	//---------- setEnabledConnectionButtons ------------------------------
	//
	void setEnabledConnectionButtons(int mask) {
		// set bit mask
		_toolBarButtonBitMask = mask;

		// This overwrites the same stored mask that setEnabledToolBarButtons sets; only Connect
		// and Disconnect are updated, and the profile button (1021) keeps its state.
		Component component;
		
		// disable/enable connect and disconnect buttons
		for (int i = 0; i < _toolBar.getComponentCount(); i++) {
			component = _toolBar.getComponentAtIndex(i);

			// filter out connection ones only
			if (component instanceof SCToolBarDropDownButton
				&& (((SCToolBarDropDownButton) component).getCommandId() == 1019
				|| ((SCToolBarDropDownButton) component).getCommandId() == 1020)) {
				((SCToolBarDropDownButton) component).enable(mask);
			}
		}

		repaint();
	}

	//
	//---------- releaseResources -------------------------------
	//
	void releaseResources() {
		int i;
		
		// remove listeners from all buttons
		for (i = 0; i < _toolBar.getComponentCount(); i++) {
			// Each button kind is unhooked from both the action and drop-down listeners that the
			// constructor added.
			Component component = _toolBar.getComponentAtIndex(i);

			if (component instanceof SCViewerToolBarButton) { 
				((SCViewerToolBarButton) component).removeActionListener(this);
			} else if (component instanceof SCToolBarToggleButton) {
				((SCToolBarToggleButton) component).removeActionListener(this);
			} else if (component instanceof SCToolBarDropDownButton) {
				((SCToolBarDropDownButton) component).removeActionListener(this);
				((SCToolBarDropDownButton) component).removeDropDownButtonListener(this);
			}
		}
		// The F11 binding must be removed before _viewerManager is cleared, because registerF11Key
		// reaches the frame through it.
		registerF11Key(false);
		
		DialogUtils.removeComponents(this);
		_session = null;		
		_viewerManager = null;
		_listener = null;
		// After this, _toolBar is null, so any later call that uses it, such as a set* method,
		// throws a NullPointerException.
		_toolBar.removeAll();
		_toolBar = null;
		_connectToolBarDropDownButton = null;
	}
}
