package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProvider;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybOptionPane;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The 'Manage Connection Profiles' dialog box implemented in Java. It has the
 * following sidebar buttons: 'Close', 'Connect', 'New' 'Edit' 'Change
 * Description', 'Connect On Startup', 'Delete', 'Export' and 'Import'. It also
 * allows multiple selection. It allows editing of the Description of a profile.
 */
class ConnProfileDlg extends DefaultSCPageController
implements ScjResourceConstants, ActionListener, ListSelectionListener,
IConstants, IHelpConstants
{

	/**
	 * Column indexes follow the order of the headings, the widths and the elements each row gets
	 * in fillProfileList; change all four together.
	 */
	private final int NAME_COL = 0;
	private final int STARTUP_COL = 1;
	private final int PLUGIN_COL = 2;
	private final int TYPE_COL = 3;
	private final int DESCRIPTION_COL = 4;

	private ScjSession _session = null;
	private ScjViewerSupport _viewerSupport = null;

	private SCButton _jcb_close;
	private SCButton _jcb_connect;
	private SCButton _jcb_new;
	private SCButton _jcb_edit;
	private SCButton _jcb_changeDescription;
	private SCButton _jcb_delete;
	private SCButton _jcb_export;
	private SCButton _jcb_import;
	private SCButton _jcb_startup;
	private SCButton _jcb_help;
	private SCMultiList _profList; // The Connection Profile list

	private Providers _providers;
	private MouseListener _mouseListener;

	/**
	 * Creates the 'Manage ConnectionProfiles...' dialog.
	 *
	 * @param dialogSupport The SCDialogSupport that hosts this dialog page.
	 * @param session The ScjSession object whose connection profiles will be managed
	 *    by this dialog.
	 * @param viewerSupport The ScjViewerSupport that supplies the providers.
	 */
	ConnProfileDlg (	SCDialogSupport dialogSupport,
								ScjSession session,
								ScjViewerSupport viewerSupport)
	{
		// The page owns a fresh ConnProfileDlgJPanel; its components are pulled out below and kept
		// in fields.
		super(dialogSupport, new ConnProfileDlgJPanel());

		// Initialize variables..
		_session = session;
		_viewerSupport = viewerSupport;
		// Providers are fetched once here; New, Connect and Edit all search this same list.
		_providers = viewerSupport.getProviders();

		// Retrieve components from dialog box
		ConnProfileDlgJPanel jPanel = (ConnProfileDlgJPanel)getJPanel();
		JLabel jlabel_label = jPanel.jlabel_label;
		JPanel jpanel_panel = jPanel.jpanel_panel;
		_profList = jPanel.scmultil_list;
		_jcb_close = jPanel.jcb_close;
		_jcb_connect = jPanel.jcb_connect;
		_jcb_new = jPanel.jcb_new;
		_jcb_edit = jPanel.jcb_edit;
		_jcb_changeDescription = jPanel.jcb_changeDescription;
		_jcb_delete = jPanel.jcb_delete;
		_jcb_export = jPanel.jcb_export;
		_jcb_import = jPanel.jcb_import;
		_jcb_startup = jPanel.jcb_startup;
		_jcb_help = jPanel.jcb_help;

		// Set the textual strings of the messages and buttons
		jlabel_label.setText(_session.getString("STR_CONNPROF_LABEL"));
		jlabel_label.setLabelFor(_profList);
		_jcb_close.setText(_session.getString("STR_CONNPROF_CLOSE_BTN"));
		_jcb_connect.setText(_session.getString("STR_CONNPROF_CONNECT_BTN"));
		_jcb_new.setText(_session.getString("STR_CONNPROF_NEW_BTN"));
		_jcb_edit.setText(_session.getString("STR_CONNPROF_EDIT_BTN"));
		_jcb_changeDescription.setText(_session.getString("STR_CONNPROF_CHANGE_DESC_BTN"));
		_jcb_delete.setText(_session.getString("STR_CONNPROF_DELETE_BTN"));
		_jcb_export.setText(_session.getString("STR_CONNPROF_EXPORT_BTN"));
		_jcb_import.setText(_session.getString("STR_CONNPROF_IMPORT_BTN"));
		_jcb_startup.setText(_session.getString("STR_CONNPROF_STARTUP_BTN"));
		_jcb_help.setText(_session.getString("STR_DLG_HELP_BUTTON"));

		// Make the sidebar buttons the same width
		DialogUtils.makeComponentsSameWidth(new JComponent[]
		{
			_jcb_close, _jcb_connect, _jcb_new, _jcb_edit, _jcb_changeDescription,
			_jcb_delete, _jcb_export, _jcb_import, _jcb_startup,
			_jcb_help
		});

		// Set up the multi list
		_profList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Resizing is off so the fixed widths below hold; they add up to 150+100+195+100+200 = 745
		// pixels, wider than the 515-pixel viewport, so the table scrolls sideways.
		_profList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		_profList.setColumnHeadings(new StringBuffer(_session.getString("STR_CONNPROF_CONNPROF")).append(", ").
													append(_session.getString("STR_CONNPROF_STARTUP")).append(", ").
													append(_session.getString("STR_CONNPROF_PLUGIN")).append(", ").
													append(_session.getString("STR_CONNPROF_ACCESS")).append(", ").
													append(_session.getString("STR_CONNPROF_DESCRIPTION")).toString());
		// Widths are listed in column order, matching the five headings just set.
		_profList.setColumnWidths("150, 100, 195, 100, 200");
		// Rows are added with an icon, which is drawn in the name column.
		_profList.setColumnHasIconTextData(NAME_COL, true);

		// Adjust the preferred size of the List
		_profList.getScrollPane().setPreferredSize(new Dimension(515, 200));

		// The list is shown through its scroll pane, added to the panel under the "list"
		// constraint.
		jpanel_panel.add("list", _profList.getScrollPane());

		// Add listeners to button components and multi list..
		_jcb_close.addActionListener(this);
		_jcb_new.addActionListener(this);
		_jcb_connect.addActionListener(this);
		_jcb_edit.addActionListener(this);
		_jcb_changeDescription.addActionListener(this);
		_jcb_delete.addActionListener(this);
		_jcb_export.addActionListener(this);
		_jcb_import.addActionListener(this);
		_jcb_startup.addActionListener(this);
		_jcb_help.addActionListener(this);
		_profList.addListSelectionListener(this);

		// Double-click connects with the selected profile
		_mouseListener = new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				// Only a second or later click connects; a single click just changes the
				// selection.
				if (e.getClickCount() > 1) {
					ConnProfileDlg.this.connectButtonPressed();
				}
			}
		};
		_profList.addMouseListener(_mouseListener);

	} // ConnProfileDlg constructor


	/**
	 * Called just before any dialog pages are shown.
	 */
	public void onInitDialog()
	{
		// Load all of the profiles in the Connection Profiles key..
		fillProfileList();

		// Add keyboard navigation, set up the default button ('New')..
		_dialogSupport.getJDialog().getRootPane().setDefaultButton(_jcb_new);

		// Allow 'Delete' key to perform same function as "Delete" button.
		ActionListener deleteAction = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The key does nothing while the button is disabled, so the Delete key follows the
				// same rules as the button: no selection, an applet, or an unmodifiable profile
				// all block it.
				if (_jcb_delete.isEnabled())
				deleteButtonPressed();
			}
		};
		// This fires only when focus is on the list or inside it, which is why the list is given
		// focus next.
		_profList.registerKeyboardAction(deleteAction, null, DELETE, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		_profList.requestFocusInWindow();

	} // onInitDialog


	/**
	 * Called when 'help' is selected.
	 */
	public void onHelp()
	{
		_session.showHelpIndex("HELP_CONNPROFILEDLG_INDEX", _dialogSupport);
	}


	/**
	 * Populates the profile list with entries from the Connection Profiles key..
	 */
	private void fillProfileList()
	{
		String selName = null;
		String access = null;
		String autoStart = null;
		ConnectionProfile connProf = null;
		Enumeration profEnum;
		Vector row = null;
		int i = 0;

		// The listener is detached while the list is rebuilt so clearing and reselecting don't
		// call enableButtons for every change; it is reattached at the end and enableButtons runs
		// once.
		_profList.removeListSelectionListener(this);
		// Only one selected row is remembered by name, so at most one row is reselected after a
		// refresh.
		int selRow = _profList.getSelectedRow();
		if (selRow > -1) {
			selName = _profList.getStringAt(selRow, NAME_COL);
		}

		_profList.clear();

		profEnum = _session.getConnectionProfilesKey().getConnectionProfiles();
		while (profEnum.hasMoreElements()) {
			connProf = (ConnectionProfile) profEnum.nextElement();

			//obtain the profiles's start-up status
			if (_session.getUserPrefRepositoryInfo().
						isConnProfAutostart(connProf.getName(), true)) {
				// The Startup column holds this localized yes/no text; startupButtonPressed
				// compares against the same STR_SCJ_YES string, so the two must stay in step.
				autoStart = _session.getString("STR_SCJ_YES");
			}
			else {
				autoStart = _session.getString("STR_SCJ_NO");
			}

			// obtain the profile' access type.
			if (connProf.isSystemProfile()) {
				access = _session.getString("STR_CONNPROF_ALL_USERS");
			}
			else {
				access = _session.getString("STR_CONNPROF_THIS_USER");
			}

			// Now add the profile and its info to the multilist..
			row = new Vector();
			// Element order must match NAME_COL through DESCRIPTION_COL.
			row.addElement(connProf.getName());
			row.addElement(autoStart);
			row.addElement(connProf.getProviderName());
			row.addElement(access);
			row.addElement(connProf.getDescription());
			_profList.addRowWithIcon(JCOMP_CONN_PROFILE_ICON, row);
		}

		// Sorting happens before reselection because it moves rows; indexes taken before the sort
		// would be stale.
		_profList.sort();

		// Reselect row that was previously selected, select first row if
		// no row was previously selected.
		if (_profList.getRowCount() > 0) {
			for (i = 0; i < _profList.getRowCount(); i++) {
				// equals with a null selName is false, so this loop selects nothing when there was
				// no prior selection.
				if (_profList.getStringAt(i, NAME_COL).equals(selName)) {
					_profList.selectRow(i);
					break;
				}
			}
			// The first row is chosen only when nothing was selected before; if the remembered
			// profile is gone, no row is selected and the buttons end up disabled.
			if (selName == null) {
				_profList.selectRow(0);
			}
		}
		_profList.addListSelectionListener(this);

		// enable or disable cooresponding buttons according to rows in the list..
		enableButtons();

	} // fillProfileList()


	/**
	 * Enables and/or disables buttons in the dialog box. Buttons are enabled if
	 * there is an associated connection profile for that button.
	 */
	private void enableButtons()
	{
		_jcb_new.setEnabled(true);
		// Import is unavailable in an applet; the branch below may also turn it off.
		_jcb_import.setEnabled(!_session.isApplet());

		if (_profList.getRowCount() == 0 || _profList.getSelectedRowCount() == 0) {
			_jcb_connect.setEnabled(false);
			_jcb_edit.setEnabled(false);
			_jcb_changeDescription.setEnabled(false);
			_jcb_delete.setEnabled(false);
			_jcb_export.setEnabled(false);
			_jcb_startup.setEnabled(false);
		}
		else {
			_jcb_connect.setEnabled(true);
			_jcb_startup.setEnabled(true);
			// If the selected profile(s) is not modifiable or if we are running
			// in an applet, we cannot allow edits to be performed in any way.
			if (_session.isApplet() || !isSelectedProfileModifiable()) {
				_jcb_edit.setEnabled(false);
				_jcb_changeDescription.setEnabled(false);
				_jcb_delete.setEnabled(false);
				_jcb_export.setEnabled(false);
				// Import is switched off here too, although it does not act on the selection; in
				// the other branch it keeps the value set above.
				_jcb_import.setEnabled(false);
			} else {
				_jcb_edit.setEnabled(true);
				_jcb_changeDescription.setEnabled(true);
				_jcb_delete.setEnabled(true);
				_jcb_export.setEnabled(true);
			}
		}
	} // enableButtons()


	/**
	 * Called when the New button is pressed. Creates a new profile.
	 */
	private void newButtonPressed()
	{
		SCDialogSupport dialogSupport;
		CreateProfileDlg createProfDlg;
		DefaultSCDialogController dialogCtlr = null;
		SCPageController[] pageCtlr = null;
		// One-element array so the create dialog can pass back the new profile's name; it is read
		// after render returns.
		String[] newProfileName = new String[1];
		Enumeration providerList = _providers.getProviderList();
		boolean canConnectionProfileBeCreated = false;

		while (providerList.hasMoreElements()) {
			ProviderEntry thisProvider = (ProviderEntry) providerList.nextElement();
			// A profile can only be created if at least one loaded provider supports connection
			// profiles; otherwise an error box is shown and no dialog opens.
			if (thisProvider.isLoaded() && thisProvider.getProvider().supportsConnectionProfiles()) {
				canConnectionProfileBeCreated = true;
				break;
			}
		}

		if (!canConnectionProfileBeCreated) {
			_viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
															 _session.getString("ERR_CONNPROF_NO_LOADED_PLUGINS"),
															 0);
			return;
		}

		// A new dialog support owned by this dialog's window hosts the single-page create dialog.
		dialogSupport = _viewerSupport.getDialogSupport(_dialogSupport.getJDialog());
		createProfDlg = new CreateProfileDlg(dialogSupport, _session, _viewerSupport, newProfileName);
		pageCtlr = new SCPageController[1];
		pageCtlr[0] = createProfDlg;
		dialogCtlr = new DefaultSCDialogController(dialogSupport, pageCtlr, 0);
		dialogSupport.setDialogController(dialogCtlr);
		dialogSupport.setTitle(_session.getString("STR_CREATE_PROFILE"));
		dialogSupport.setStandardButtons(true);
		dialogSupport.setResizable(true);
		dialogSupport.setModal(true);

		/* User hit cancel on create profile dialog, so do nothing */
		if (!dialogSupport.render()) {
			return;
		}

		/* Look for the profile that had just been created and select it if found.
		 * Remove selection listener so we don't select a different
		 * item each time we search for the profile
		 */
		fillProfileList();
		// fillProfileList has already reattached the listener and refreshed the buttons, so the
		// listener is detached again for the search and enableButtons runs once at the end.
		_profList.removeListSelectionListener(this);

		for (int i = 0; i < _profList.getRowCount(); i++) {
			// If no row has the returned name, the selection chosen by fillProfileList stays.
			if ((_profList.getStringAt(i, NAME_COL)).equals(newProfileName[0])) {
				_profList.selectRow(i);
				break;
			}
		}

		_profList.addListSelectionListener(this);
		enableButtons();

	} //newButtonPressed


	/**
	 * Called when the dialog closes. Releases the listeners and references
	 * held by this dialog.
	 */
	public void releaseResources()
	{
		// Clear all of the references and listeners of the major components..

		_session = null;
		// After this the dialog cannot handle further events; the handlers all use _session or
		// _viewerSupport.
		_viewerSupport = null;

		_jcb_close.removeActionListener(this);
		_jcb_new.removeActionListener(this);
		_jcb_connect.removeActionListener(this);
		_jcb_edit.removeActionListener(this);
		_jcb_changeDescription.removeActionListener(this);
		_jcb_delete.removeActionListener(this);
		_jcb_export.removeActionListener(this);
		_jcb_import.removeActionListener(this);
		_jcb_startup.removeActionListener(this);
		_jcb_help.removeActionListener(this);

		// The Delete key action registered in onInitDialog is removed along with the list's other
		// listeners.
		_profList.unregisterKeyboardAction(DELETE);
		_profList.releaseResources();
		_profList.removeListSelectionListener(this);
		_profList.removeMouseListener(_mouseListener);

		super.releaseResources();
	}


	/**
	 * Saves the repository if the user presses the red 'x' or 'Alt-F4' to close
	 * the dialog.
	 */
	public boolean onCancel() {
		// These saves, here and in closeButtonPressed, write out the user preference changes made
		// by the Startup button.
		_session.saveSCPreferences();
		_session.saveUserPreferences();

		return super.onCancel();
	}


	/**
	 * Called when close button is clicked. Saves the preference information.
	 */
	void closeButtonPressed()
	{
		// Ensure the repository is always saved
		_session.saveSCPreferences();
		_session.saveUserPreferences();

		// Close the dialog..
		_dialogSupport.closeDialog(true);
		// The dialog is closed before its support is released; ConnectThread also reaches this
		// method once restoreConnection returns.
		_dialogSupport.releaseResources();

	} // closeButtonPressed


	/**
	 * Called when the Startup button is clicked. For every profile that is
	 * selected, toggle its startup property and save it in the repository.
	 */
	private void startupButtonPressed()
	{
		int[] rows = null;
		int i = 0;

		rows = _profList.getSelectedRows();

		// Each selected row is flipped on its own current value, so a mixed selection swaps yes
		// and no row by row rather than setting one value for all.
		for (i = rows.length-1; i >= 0; --i) {
			String oppositeStartStatus = _session.getString("STR_SCJ_YES");
			boolean boolFlag = true;
			// The current state is read from the displayed text, not from the repository.
			if (_profList.getStringAt(rows[i], STARTUP_COL).equals(
										_session.getString("STR_SCJ_YES"))) {
				oppositeStartStatus = _session.getString("STR_SCJ_NO");
				boolFlag = false;
			}

			// Update the multi list..
			_profList.setValueAt(oppositeStartStatus, rows[i], STARTUP_COL);

			// Update the user preferences
			ConnectionProfile currentProf =
				_session.getConnectionProfilesKey().getConnectionProfileByName(
										_profList.getStringAt(rows[i],NAME_COL));

			// The repository is keyed by the name held in the profile found for this row.
			_session.getUserPrefRepositoryInfo().setConnProfAutostart(currentProf.getName(), boolFlag);
		} // for
	} // startupButtonPressed


	/**
	 * Called when the Connect button is pressed, ie, a profile is selected and the
	 * Connect button is pressed in the dialog. Invokes the provider to establish
	 * a connection.
	 */
	public void connectButtonPressed()
	{
		// With several rows selected, only the row from getSelectedRow is connected. No selection
		// returns quietly, which the double-click path can reach.
		int row = _profList.getSelectedRow();
		if (row < 0) {
			return;
		}
		ConnectionProfile profile = _session.getConnectionProfilesKey().
									getConnectionProfileByName(_profList.getStringAt(row, NAME_COL));

		// Obtain the provider that matches the connection profile.
		String providerName = profile.getProviderName();
		Enumeration providerList = _providers.getProviderList();

		while (providerList.hasMoreElements()) {
			ProviderEntry entry = (ProviderEntry) providerList.nextElement();

			if (entry.isLoaded()) {
				SCProvider prov = entry.getProvider();
				// Providers are matched by display name against the profile's provider name, the
				// same text shown in the plugin column.
				if (prov.getDisplayName().equals(providerName)) {
					JFrame parent = getJFrameParent();
					// The wait state starts here and is ended by ConnectThread.run after
					// restoreConnection returns.
					_dialogSupport.startWait();
					// invokeLater calls run on the event dispatch thread and the Thread is never
					// started, so the connect runs on that thread after this event finishes, not
					// in the background.
					SwingUtilities.invokeLater(
						new ConnectThread(parent, _viewerSupport,
																	_dialogSupport, prov, profile, this));
					return;
				}
			}
		}
		// Reached only when no loaded provider carries the profile's provider name.
		_viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
																		_session.getString("ERR_CONNPROF_PLUGIN_NOT_LOADED"),
																		0);

	} // connectButtonPressed


	/**
	 * Called when the Edit button is pressed, ie, a profile is selected and the
	 * Edit button is pressed in the dialog box. Invokes the provider's editConnection()
	 * method so that the user can edit the selected connection profile.
	 */
	private void editButtonPressed()
	{
		// Retrieve the selected row in the Connections profile list..
		int row = _profList.getSelectedRow();

		// Make sure this row is selected.
		_profList.removeListSelectionListener(this);
		// The listener is detached around selectRow so this call doesn't re-run enableButtons.
		_profList.selectRow(row);
		_profList.addListSelectionListener(this);

		// Obtain the connection profile at that row
		ConnectionProfile profile = _session.getConnectionProfilesKey().
		getConnectionProfileByName(_profList.getStringAt(row, NAME_COL));

		// Find the loaded provider that owns this profile..
		String providerName = profile.getProviderName();
		Enumeration providerList = _providers.getProviderList();

		while (providerList.hasMoreElements()) {
			ProviderEntry entry = (ProviderEntry) providerList.nextElement();
			if (entry.isLoaded()) {
				SCProvider prov = entry.getProvider();
				if (prov.getDisplayName().equals(providerName)) {
					// The list is not refreshed after editing; changes show on the next
					// fillProfileList.
					prov.editConnection(getJFrameParent(), profile.getDataProfilesKey());
					return;
				}
			}
		}
		_viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
																		_session.getString("ERR_CONNPROF_PLUGIN_NOT_LOADED"),
																		0);

	} // editButtonPressed


	/**
	 * Called when the Change Description button is pressed.
	 */
	private void changeDescriptionButtonPressed()
	{
		SCDialogSupport dialogSupport = null;
		ChangeDescriptionDlg changeDialog = null;
		SCPageController[] pageCtlr = null;
		DefaultSCDialogController dialogCtlr= null;
		ConnectionProfile profile = null;
		String selectedRowStr = null;

		// Retrieve the selected row in the Connections profile list..
		int row = _profList.getSelectedRow();

		// Make sure this row is selected.
		_profList.removeListSelectionListener(this);
		// The listener is detached around selectRow so this call doesn't re-run enableButtons.
		_profList.selectRow(row);
		_profList.addListSelectionListener(this);

		selectedRowStr = _profList.getStringAt(row, NAME_COL);

		// Obtain the connection profile at that row
		profile = _session.getConnectionProfilesKey().getConnectionProfileByName(selectedRowStr);

		// Show the change description dialog..
		dialogSupport = _viewerSupport.getDialogSupport(_dialogSupport.getJDialog());

		changeDialog = new ChangeDescriptionDlg(dialogSupport, _session, profile);
		pageCtlr = new SCPageController[1];
		pageCtlr[0] = changeDialog;
		dialogCtlr = new DefaultSCDialogController(dialogSupport, pageCtlr, 0);
		dialogSupport.setDialogController(dialogCtlr);
		dialogSupport.setTitle(_session.getString("STR_CHANGE_DESC_TITLE"));
		dialogSupport.setStandardButtons(true);
		// Unlike the create dialog, the description dialog shows no help button.
		dialogSupport.setHelpButton(false);
		dialogSupport.setModal(true);
		dialogSupport.setResizable(true);

		/* User hit cancel on change description box, nothing to do */
		if (!dialogSupport.render()) {
			return;
		}

		/* Update the table to reflect the new description */
		fillProfileList();
	}


	/**
	 * Called when the delete button is pressed, ie, profiles are selected and
	 * the Delete button is pressed in the dialog box.
	 */
	private void deleteButtonPressed()
	{
		// The rows to delete are fixed before the confirmation box appears.
		int[] selections = _profList.getSelectedRows();

		// Confirm deletion of profiles..
		if (_viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
																				_session.getString("STR_CONNPROF_DELETE_PROFILE"),
																				0,
																				3) == 0) {
			// Only a return of 0 from the confirmation box deletes; any other answer goes straight
			// to enableButtons.
			_profList.removeListSelectionListener(this);
			// Rows are removed from the highest index down so earlier indexes stay valid, assuming
			// they come in ascending order: with rows 1 and 3 selected, removing 3 first leaves
			// row 1 in place, while removing 1 first would shift the old row 3 to index 2.
			for (int i = selections.length-1; i >= 0; --i) {
				_session.getConnectionProfilesKey().
				getConnectionProfileByName(_profList.getStringAt(selections[i],NAME_COL));
				// The profile is removed from the key before its row, since its name is read from
				// that row.
				_session.getConnectionProfilesKey().removeConnectionProfile(_profList.getStringAt(selections[i],NAME_COL));
				_profList.removeRow(selections[i]);
			}
			if (_profList.getRowCount() > 0) {
				// After a delete the selection always moves to the first row, if any rows remain.
				_profList.setRowSelectionInterval(0, 0);
			}
			_profList.addListSelectionListener(this);
		}
		enableButtons();

	} // deleteButtonPressed


	/**
	 * Called when the export button is pressed, ie, profiles are selected and
	 * the Export button is pressed in the dialog box.
	 */
	private void exportButtonPressed()
	{
		int[] selections = null;
		File file = null;
		OutputStreamWriter out = null;
		PrintWriter w = null;

		// Only .cpr files are offered in the chooser.
		SybFileFilter cprFilter = new SybFileFilter("cpr",
																_session.getString("STR_CPR_FILTER"));
		SybFileFilter[] filters = new SybFileFilter[1];
		filters[0] = cprFilter;

		file = Utilities.showFileChooser(_dialogSupport.getJDialog(),
								_session.getUserPrefRepositoryInfo().getLastBrowseDir(),
								filters, false);

		// A null file leaves nothing written.
		if (file != null) {

			selections = _profList.getSelectedRows();

			FileOutputStream fos = null;

			try {
				fos = new FileOutputStream(file);
				// The file is written in UTF-8 whatever the platform default encoding is.
				out = new OutputStreamWriter(fos, "UTF-8");
				w = new PrintWriter(out);
				// go through all the connection profiles and export each
				for (int j = 0; j < selections.length; j++) {
					ConnectionProfile profile =
						_session.getConnectionProfilesKey().
						getConnectionProfileByName(_profList.getStringAt(selections[j], NAME_COL));
					// All selected profiles go into one file, each written under the
					// "ConnectionProfiles/" prefix.
					profile.getKey().writeKey("ConnectionProfiles/", w);
				}
			} catch (IOException e) {
				// Display error message..
				SybOptionPane.showMessageDialog(_dialogSupport.getJDialog(),
						_session.getString("ERR_CONN_PROF_EXPORT"),
						_session.getString("STR_APP_NAME"),
						JOptionPane.ERROR_MESSAGE);
			} finally {
				if (w != null) {
					// Closing the PrintWriter also flushes and closes the writer and stream under
					// it.
					w.close();
				}
				// Closing fos covers the case where the writer was never created; after w.close it
				// is a second close.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException ignored) {}
				}
			}
		} // if (file != null)

	} // exportButtonPressed


	/**
	 * Called when the import button is pressed, ie, profiles are to be import
	 * from the file system.
	 */
	private void importButtonPressed()
	{
		SCDialogSupport dialogSupport = null;
		ImportConnectionProfileDlg importDialog = null;
		SCPageController[] pageCtlr = null;
		DefaultSCDialogController dialogCtlr= null;

		dialogSupport = _viewerSupport.getDialogSupport(
			_dialogSupport.getJDialog());
		importDialog = new ImportConnectionProfileDlg(dialogSupport, _session, _viewerSupport);
		pageCtlr = new SCPageController[1];
		pageCtlr[0] = importDialog;
		dialogCtlr =
			new DefaultSCDialogController(dialogSupport, pageCtlr,
																	 0);
		dialogSupport.setDialogController(dialogCtlr);
		dialogSupport.setTitle(_session.getString("STR_IMPORT_TITLE"));
		dialogSupport.setStandardButtons(true);
		dialogSupport.setHelpButton(false);
		dialogSupport.setModal(true);
		dialogSupport.setResizable(true);

		/* User hit cancel on import profile dialog, so do nothing */
		if (!dialogSupport.render()) {
			return;
		}

		/* Update the table to reflect the imported profile */
		fillProfileList();
	}


	/**
	 * Returns true if the profile shown in the selected table row is modifiable.
	 * A system profile is only modifiable if the SC repository is writeable.
	 */
	boolean isSelectedProfileModifiable() {
		// An empty list or no selection counts as not modifiable.
		if (_profList.getRowCount() <= 0) {
			return false;
		}

		int row = _profList.getSelectedRow();
		if ( row <= -1) {
			return false;
		}

		/* System profiles cannot be modified unless the repository is writeable */
		ConnectionProfile profile = _session.getConnectionProfilesKey().
		getConnectionProfileByName(_profList.getStringAt(row, NAME_COL));

		// User profiles are modifiable here in every case; only system profiles depend on the
		// repository being writeable.
		if (profile.isSystemProfile() && !_session.isSCRepositoryWriteable()) {
			return false;
		}

		return true;

	} // isSelectedProfileModifiable()


	/**
	 * Walks up the parent chain of the dialog to find the enclosing JFrame
	 */
	private JFrame getJFrameParent()
	{
		// The search starts at the dialog's parent; null is returned if no JFrame is found, and
		// that null is passed on to the providers.
		Container parent = _dialogSupport.getJDialog().getParent();

		while (parent != null) {
			if (parent instanceof JFrame) {
				break;
			}
			parent = parent.getParent();
		}

		return (JFrame) parent;
	}


	/**
	 * Called when any of the buttons in the dialog box are clicked.
	 * Determines which button is clicked and routes to the appropriate routine.
	 *
	 * @param evt The ActionEvent that contains information about what event took
	 *            place.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		// Each button is matched by identity; events from any other source are ignored.
		if (evt.getSource() == _jcb_close) {
			closeButtonPressed();
		}
		else if (evt.getSource() == _jcb_new) {
			newButtonPressed();
		}
		else if (evt.getSource() == _jcb_connect) {
			connectButtonPressed();
		}
		else if (evt.getSource() == _jcb_edit) {
			editButtonPressed();
		}
		else if (evt.getSource() == _jcb_changeDescription) {
			changeDescriptionButtonPressed();
		}
		else if (evt.getSource() == _jcb_startup) {
			startupButtonPressed();
		}
		else if (evt.getSource() == _jcb_delete) {
			deleteButtonPressed();
		}
		else if (evt.getSource() == _jcb_export) {
			exportButtonPressed();
		}
		else if (evt.getSource() == _jcb_import) {
			importButtonPressed();
		}
		else if (evt.getSource() == _jcb_help) {
			onHelp();
		}

	} // actionPerformed()


	/**
	 * Handles any changes to the row selection state if the list of profiles.
	 */
	public void valueChanged(ListSelectionEvent evt)
	{
		// Only events from the list's own selection model update the buttons.
		if (evt.getSource() == _profList.getSelectionModel()) {
			enableButtons();
		}
	}

} // ConnProfileDlg
