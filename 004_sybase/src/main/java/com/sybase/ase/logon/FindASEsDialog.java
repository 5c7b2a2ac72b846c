/*
 * Presents a modal picker of Adaptive Server hosts. Building the UI runs a blocking search through
 * FindingASEsDialog with the stored discovery settings, wraps every entry it leaves in an
 * ASEHostInformation row, sorts the rows and loads them into a read-only table. create() builds
 * the UI, blocks while the dialog is shown, tears the UI down and returns whether OK was pressed
 * with a row selected; only then do the getters report the chosen host, port and name. OK, Enter
 * and a double-click all end in handleOK, while Cancel and Escape end in handleCancel. Nested
 * helpers supply the table model, an icon renderer, a progress dialog that reads SyUAF entries on
 * a worker thread, and reflection proxies over SyUAF and its entries.
 */
package com.sybase.ase.logon;

import com.sybase.asa.logon.LogonImages;
import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;
import com.sybase.util.DialogUtils;
import com.sybase.util.ImageUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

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
import java.util.Collections;
import java.util.Iterator;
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

class FindASEsDialog extends JDialog implements ActionListener {

	/**
	 * Action commands sent to actionPerformed by keyboard bindings; actionPerformed tells them
	 * apart from button clicks by comparing the command text.
	 */
	private static final String ESCAPE_ACTION = "Escape";
	private static final String TAB_ACTION = "Tab";
	private static final String BACKTAB_ACTION = "BackTab";

	private ASEResourcesBase _res = null;

	private JTable _serverList = null;
	private SybButton _ok = null;
	private SybButton _cancel = null;

	/**
	 * Result of the last create(); it is reset to false at the start and set true only by handleOK
	 * when a row is selected.
	 */
	private boolean _retcode;

	/**
	 * Copied from the selected row in handleOK; until then getServerName gives "null:0".
	 */
	private String _host;
	private int _port;
	private String _serverName;

	/**
	 * Starts empty, so dialogs built by the Frame or Dialog constructors pass an empty array to
	 * the search and getDiscoveryURLs returns an empty string.
	 */
	private DiscoverySettingProxy[] _settings = new DiscoverySettingProxy[0];
	private boolean _filterServers;
	/**
	 * Set by fillServerList from the search result; _selected stays null until OK picks a row.
	 */
	private boolean _foundNoServers;
	private ASEHostInformation _selected;

	FindASEsDialog(Frame parent) {
		super(parent, true);
	}

	/**
	 * Searches for servers with each of the discovery settings, owned by the source's dialog.
	 */
	FindASEsDialog(ASEDatabaseSource source, DiscoverySettingProxy[] settings, boolean filterServers) {
		// The owner is the source's parent dialog and the dialog is modal, so create() blocks
		// until the dialog is hidden.
		super(source.getParentDialog(), true);
		_settings = settings;
		_filterServers = filterServers;
	}

	FindASEsDialog(Dialog parent) {
		super(parent, true);
	}

	boolean create() {
		// Cleared first so that closing the dialog by any path other than a successful OK reports
		// false.
		_retcode = false;
		createUI();
		// The dialog is modal, so this call does not return until handleOK or handleCancel hides
		// it; the UI is then torn down, leaving only the result fields.
		setVisible( true );
		destroyUI();
		return _retcode;
	}

	/**
	 * @return server name separated by a colon
	 *         ie <hostname:port>
	 */
	String getServerName() {
		// Joins the fields set by handleOK; for example, host "alpha" and port 5000 give
		// "alpha:5000".
		return _host + ":" + _port;
	}

	/**
	 * The server chosen, or null if none was.
	 */
	ASEHostInformation getASEHostInfo() {
		return _selected;
	}

	/**
	 * Whether the last search found no server.
	 */
	boolean foundNoServers() {
		return _foundNoServers;
	}

	/**
	 * The URLs of the discovery settings searched, joined by separator.
	 */
	String getDiscoveryURLs(String separator) {
		// The separator goes only between URLs: two settings joined with ", " give "u1, u2", and
		// no settings give "".
		StringBuffer urls = new StringBuffer();
		for (int i = 0; i < _settings.length; i++) {
			if (i > 0)
				urls.append(separator);
			urls.append(_settings[i].getURL());
		}
		return urls.toString();
	}

	/**
	 * @return the server's name ie 'host_server'
	 */
	String getServerServerName() {
		return _serverName;
	}
	
	private void createUI() {

		_res = ASEResourcesBase.getBundle();

		// server list
		_serverList = new JTable(new MyTableModel());
		_serverList.getTableHeader().setReorderingAllowed(false);
		_serverList.setShowVerticalLines(false);
		_serverList.setShowHorizontalLines(false);
		// Sizes the visible area to 450 pixels wide and eight rows tall; for example, a row height
		// of 16 and a margin of 1 give (16 + 1) * 8 = 136 pixels.
		_serverList.setPreferredScrollableViewportSize(new Dimension(450, (_serverList.getRowHeight() + _serverList.getRowMargin()) * 8));
		CellRenderer cellRenderer = new CellRenderer();
		// Every cell value is a String under the model's default Object column class, so
		// registering the renderer for Object puts CellRenderer on all columns; the Class is
		// looked up once and cached in objectClass.
		_serverList.setDefaultRenderer(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, cellRenderer);
		_serverList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Runs the blocking search before the dialog is shown. It needs _serverList to be built
		// already, because it loads the model and requests focus on the table.
		fillServerList();
		JScrollPane scrollPane = new JScrollPane(_serverList);
		scrollPane.getViewport().setBackground(_serverList.getBackground());

		// Drops the F2 binding that JTable uses to start editing a cell; the model allows no
		// edits.
		_serverList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
		// Bound WHEN_FOCUSED so it is consulted before the table's own Enter binding in its
		// ancestor map, which would otherwise move the selection to the next row.
		_serverList.registerKeyboardAction(new ActionListener() {
			public final void actionPerformed(ActionEvent ae) {
				handleOK();
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);

		// Escape on the focused table cancels directly; the root-pane Escape binding below covers
		// the rest of the window.
		_serverList.registerKeyboardAction(new ActionListener() {
			public final void actionPerformed(ActionEvent ae) {
				handleCancel();
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);


		// Replaces the table's cell-to-cell Tab moves: through actionPerformed, Tab jumps to OK
		// and Shift-Tab jumps to Cancel.
		_serverList.registerKeyboardAction(this, TAB_ACTION, KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		_serverList.registerKeyboardAction(this, BACKTAB_ACTION, KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		_serverList.addMouseListener(new MouseAdapter() {
			public final void mouseClicked(MouseEvent me) {
				// The first click of a double-click has already selected the row, so handleOK
				// finds it.
				if (me.getClickCount() == 2)
					handleOK();
			}
		});

		JPanel table = new JPanel();
		table.setOpaque(true);
		table.setLayout(new BoxLayout(table, BoxLayout.Y_AXIS));
		table.setBackground(SystemColor.window);
		table.add(scrollPane);

		_ok = new SybButton(_res.get("OK"));
		_ok.addActionListener(this);
		// Enter in any other part of the dialog presses OK.
		getRootPane().setDefaultButton(_ok);

		_cancel = new SybButton(_res.get("Cancel"));
		_cancel.addActionListener(this);
		getRootPane().registerKeyboardAction(this, ESCAPE_ACTION, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), JComponent.WHEN_IN_FOCUSED_WINDOW);

		DialogUtils.makeComponentsSameWidth(new JComponent[] {_ok, _cancel});

		JPanel mp = new JPanel();
		mp.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
		GridBagLayout gb = new GridBagLayout();
		mp.setLayout(gb);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		// table
		gbc.gridx = 0;
		gbc.gridy = 0;
		// The table spans all three grid columns and takes all extra width and height.
		gbc.gridwidth = 3;
		gbc.gridheight = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gb.setConstraints(table, gbc);
		mp.add(table);

		// glue
		Component glue = Box.createHorizontalGlue();
		// Glue in column 0 takes the spare width, so OK and Cancel sit at the right edge.
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gb.setConstraints(glue, gbc);
		mp.add(glue);

		// ok
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		// Leaves 8 pixels above the buttons and 5 between OK and Cancel; insets persist in gbc, so
		// Cancel resets them.
		gbc.insets = new Insets(8,0,0,5);
		gb.setConstraints(_ok, gbc);
		mp.add(_ok);

		// cancel
		gbc.gridx = 2;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.insets = new Insets(8,0,0,0);
		gb.setConstraints(_cancel, gbc);
		mp.add(_cancel);

		getContentPane().add(mp);

		setTitle(_res.get("FIND_SERVERS"));
		// Packed after all components are added, then fixed in size and centred on the owner.
		pack();
		setResizable(false);
		setLocationRelativeTo( getParent() );
	}

	private void destroyUI() {
		// Releases listeners, key bindings and components after the modal show returns. handleOK
		// must not run after this because _serverList is null, and showing the dialog again needs
		// createUI.
		_serverList = null;
		getRootPane().setDefaultButton(null);
		_ok.removeActionListener(this);
		_ok.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false));
		_ok = null;
		getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
		_cancel.removeActionListener(this);
		_cancel.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
		_cancel = null;
		DialogUtils.removeComponents(this);
	}

	private void fillServerList() {
		// The constructor does not return until its dialog is hidden; its entries hold whatever
		// the search gathered, possibly none.
		FindingASEsDialog servers = new FindingASEsDialog( this, _settings, _filterServers );
		// foundNoServers reports the search dialog's own verdict.
		_foundNoServers = !servers.hasEntries();

		// update the table
		Vector entries = new Vector( FindingASEsDialog._entries );
		int sz = entries.size();
		ASEHostInformation sinfo[] = new ASEHostInformation[sz];
		for ( int i = 0; i < sz; ++i ) {
			sinfo[i] = new ASEHostInformation( (SyUAFASEEntryProxy) entries.elementAt(i) );
		}
		// Orders rows by ASEHostInformation's natural ordering before the model sees them; rows
		// added later through add are re-sorted the same way.
		Arrays.sort( sinfo );

		MyTableModel model = (MyTableModel) _serverList.getModel();
		model.setDataArray( sinfo );

		// Focus starts in the table so that Enter, Escape and Tab reach its bindings at once.
		_serverList.requestFocus();
	}

	/**
	 * Callback by the ok and cancel buttons
	 */
	public void actionPerformed(ActionEvent ae) {
		// Tab commands are checked first because they come from the table's bindings, whose source
		// is the table, not a button. Escape from the root pane is matched by its command, since
		// its source is neither button.
		Object source = ae.getSource();
		if ( ae.getActionCommand().equals( TAB_ACTION ) )
			_ok.requestFocus();
		else if ( ae.getActionCommand().equals( BACKTAB_ACTION ) )
			_cancel.requestFocus();
		else if ( source == _ok )
			handleOK();
		else if ( source == _cancel ||
			ae.getActionCommand().equals( ESCAPE_ACTION ) )
			handleCancel();
	}

	/**
	 * Handle the OK button - remember the selected server.
	 */
	final void handleOK() {
		// Hiding first does no harm: create() resumes only after this handler finishes, so the
		// fields below are set before it reads _retcode. With no row selected the result is false,
		// and earlier selection fields keep their values.
		setVisible(false);
		int row = _serverList.getSelectedRow();
		if (row != -1) {
			ASEHostInformation info = ((MyTableModel) _serverList.getModel()).getRowObject(row);
			_selected = info;
			_serverName = info.name;
			_host = info.host;
			_port =info.port;
			_retcode = true;
		} else
			_retcode = false;
	}

	final void handleCancel() {
		// _selected and the host fields keep any earlier values; only _retcode says nothing was
		// picked.
		_retcode = false;
		setVisible(false);
	}

	/**
	 * Table model used for "Find Sybase Adaptive Servers". The model
	 * holds an ASEHostInformation for each row.
	 */
	static class MyTableModel extends AbstractTableModel {
		/**
		 * Column headers come from the resource bundle in the order host, port, status, name,
		 * version, matching getValueAt's columns 0 to 4.
		 */
		private String[] _columnNames;
		/**
		 * Holds ASEHostInformation rows; it starts as an empty array, so the table shows no rows
		 * before setDataArray.
		 */
		private Object[] _data;

		MyTableModel() {
			ASEResourcesBase res = ASEResourcesBase.getBundle();
			_data = new ASEHostInformation[0];
			_columnNames = new String[] {
                res.get("TABLE_HOST_LABEL"),
				res.get("TABLE_PORT_LABEL"),
				res.get("TABLE_STATUS_LABEL"),
				res.get("TABLE_NAME_LABEL"),
				res.get("TABLE_VERSION_LABEL"),
			};
		}

		void setDataArray(Object[] data) {
			// Takes the caller's array as it is and fires a whole-table change, so the JTable
			// rebuilds every row.
			_data = data;
			fireTableChanged( new TableModelEvent(this) );
		}

		ASEHostInformation getRowObject(int row) {
			return (ASEHostInformation) _data[row];
		}

		void add(ASEHostInformation e) {
			// Grows the array by one, appends the row and re-sorts, so the new row may land
			// anywhere; a full table change is fired rather than a single insert.
			int len = _data.length;
			Object[] a = new Object[len + 1];
			System.arraycopy(_data, 0, a, 0, len);
			a[len] = e;
			Arrays.sort(a);
			_data = a;
			fireTableChanged( new TableModelEvent(this) );
		}

		int find(ASEHostInformation e) {
			int objIndex = -1;
			for (int i = 0; i < _data.length; i++) {
				ASEHostInformation o = (ASEHostInformation)_data[i];
				// Matches the same object, or the same host ignoring case with the same port; for
				// example, "HostA":5000 matches "hosta":5000. Returns the first match, or -1.
				if ((o == e) || (o.host.equalsIgnoreCase(e.host) && (o.port == e.port)) ) {
					objIndex = i;
					break;
				}
			}
			return objIndex;
		}

		void remove(int index) {
			// index must lie in 0 to length-1. On an empty array the new length is -1 and the
			// allocation throws; an index outside the range skips no slot, so the copy overruns
			// the shorter array.
			int len = _data.length;
			Object[] a = new Object[len - 1];
			for (int i = 0, j = 0; i < len; i++) {
				if (i != index)
					a[j++] = _data[i];
			}
			_data = a;
			fireTableRowsDeleted( index, index );
		}

		public String getColumnName(int col) {
			return _columnNames[col];
		}
		public int getRowCount() {
			return _data.length;
		}
		public int getColumnCount() {
			return _columnNames.length;
		}
		public Object getValueAt(int row, int col) {
			ASEHostInformation o = (ASEHostInformation)_data[row];
			String rc = null;
			// The port is shown as a decimal string; any column beyond 4 yields null.
			switch ( col ) {
			case 0:
				rc = o.host;
				break;
			case 1:
				rc = Integer.toString( o.port );
				break;
			case 2:
				rc = o.status;
				break;
			case 3:
				rc = o.name;
				break;
			case 4:
				rc = o.version;
				break;
			}
			return rc;
		}
		/**
		 * Edits are ignored, and isCellEditable below refuses them as well.
		 */
		public void setValueAt(Object value, int row, int col) {}
		public boolean isCellEditable(int row, int col) {
			return false;
		}
	 }

	/*
	 * Shows a server icon in the first column.
	 */
	static class CellRenderer extends DefaultTableCellRenderer {
		/**
		 * The icon is loaded once for the class. One renderer paints every cell, so it must clear
		 * the icon on other columns or the icon would stay set from the last column-0 cell.
		 */
		private static final ImageIcon _serverIcon = new ImageIcon( LogonImages.getHost() );
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
			if ( col == 0 )
				setIcon(_serverIcon);
			else
				setIcon(null);
			return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
		}
	}

	/**
	 * Class looked up lazily and cached; it is used only to load the search image relative to it.
	 */
	static Class findServerDialogClass;
	private static Class objectClass;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error with
	 * the same message, so callers need no try block.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}

	/**
	 * Progress dialog that uses reflection to open a SyUAF and collect its entries.
	 */
	static class FindingServersDlg extends JDialog implements Runnable, ActionListener {
		/**
		 * Set by the worker thread when it finishes, so the constructor can skip showing the
		 * dialog if the search has already ended.
		 */
		private boolean		_done;
		private SybButton	_cancel;
		private SybLabel	_label;

		/**
		 * Filled and sorted by run on the worker thread; Cancel can let the constructor return
		 * while run is still adding entries.
		 */
		public Vector entries = new Vector();

		FindingServersDlg(Dialog parent) {
			super(parent, true);
			// The thread starts before the modal setVisible(true), so the search runs while the
			// constructor waits for run or Cancel to hide the dialog; if run has already finished,
			// showing is skipped.
			createGUI();
			setLocationRelativeTo(parent);
			_done = false;
			(new Thread(this)).start();
			if (!_done) setVisible(true);
			destroyGUI();
		}

		private void createGUI() {
			JPanel panel = new JPanel();
			panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
			panel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

			ASEResourcesBase loc = ASEResourcesBase.getBundle();
			// The image is loaded relative to FindServerDialog, whose Class is looked up once and
			// cached.
			Class cls = findServerDialogClass == null ? (findServerDialogClass = classForName("com.sybase.asa.logon.FindServerDialog")) : findServerDialogClass;
			ImageIcon icon = new ImageIcon(ImageUtils.loadImage(cls, "findServer.gif"));
			_label = new SybLabel(loc.get("FINDING_SERVERS"));
			_label.setIcon(icon);
			_label.setIconTextGap(10);
			// The label receives the icon's image updates, so an animated image repaints.
			icon.setImageObserver(_label);
			panel.add(_label);
			panel.add(Box.createVerticalStrut(5));

			JPanel cancelPanel = new JPanel();
			_cancel = new SybButton(loc.get("Cancel"));
			cancelPanel.add(_cancel);
			cancelPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
			panel.add(cancelPanel);
			_cancel.addActionListener(this);

			setTitle(loc.get("Connect"));

			getContentPane().add(panel);
			pack();
			pack();
			// The window's close button does nothing; only Cancel or the end of the search hides
			// the dialog.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			setResizable(false);
		}

		public void actionPerformed(ActionEvent event) {
			// Cancel only hides the dialog, which ends the modal wait in the constructor; the
			// worker thread is not stopped.
			if ( event.getSource() == _cancel )
				setVisible(false);
		}

		private void destroyGUI() {
			_cancel.removeActionListener(this);
			_cancel = null;
			DialogUtils.removeComponents(this);
		}

		public void run() {
			// Opens the SyUAF through reflection and wraps each returned element in
			// SyUAFEntryProxy; the list is then ordered by SyUAFEntryProxy.compareTo.
			try {
				SyUAFProxy syUAF = new SyUAFProxy();
				Vector v = syUAF.open();
				for ( Iterator it = v.iterator(); it.hasNext(); ) {
					Object o = it.next();
					SyUAFEntryProxy e = new SyUAFEntryProxy(o);
					entries.add(e);
				}
				Collections.sort(entries);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			_done = true;
			setVisible(false);
		}
	}

	/**
	 * This is a very simple proxy of the SyUAF.
	 */
	static class SyUAFProxy extends ReflectionProxy {
		SyUAFProxy() throws ReflectionProxyException { super("com.sybase.util.ds.uaf.SyUAF"); }
		/**
		 * open is invoked with null argument lists, and its result is cast to Vector.
		 */
		Vector open() throws ReflectionProxyException { return (Vector) invokeMethod("open", null, null); }
	}


	/**
	 * A proxy of a SyUAFEntry from the SyUAF.
	 */
	static class SyUAFEntryProxy extends ReflectionProxy implements Comparable {
		SyUAFEntryProxy(Object o) { super(o); }

		/**
		 * Any ReflectionProxyException becomes an empty string, so the getters never throw it.
		 */
		private String callMethod( String s ) {
			String rc;
			try {
				rc = invokeStringMethod(s, null, null);
			} catch (ReflectionProxyException e) {
				rc = "";
			}
			return rc;
		}

		String getName() { return callMethod("getName"); }
		String getHost() { return callMethod("getHost"); }
		/**
		 * Parses the returned text; after a failed call, the empty string makes Integer.valueOf
		 * throw NumberFormatException.
		 */
		Integer getPort() { return Integer.valueOf(callMethod("getPort")); }
		String getVersion() { return callMethod("getVersionNumber"); }
		String getStatus() { return callMethod("getStatus"); }

		public String toString() {
			// Concatenates without separators; for example, name "srv", host "h1", port 5000 and
			// version "12.5" give "srvh1500012.5", so sorting is by name first.
			return getName() + getHost() + getPort() + getVersion();
		}

		public int compareTo(Object o) {
			// Compares ignoring case by upper-casing both strings; o must not be null, and any
			// object works because only its toString is used.
			return toString().toUpperCase().compareTo(o.toString().toUpperCase());
		}
	}
}
