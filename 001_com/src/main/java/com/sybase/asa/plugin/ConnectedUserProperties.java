/*
 * Builds a modal properties dialog for one connected user of a database server, with two tabs. The
 * General tab fills its labels once, from the ConnectedUser and its business object. The Extended
 * Info tab lists every connection-level property as a name and value row and shows the selected
 * property's description below the list. Its Refresh button and the F5 key reload the values in
 * place. A failure to load properties while the dialog is being built is reported and the dialog
 * is not shown. A failure during a refresh is reported inside the open dialog.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAConnection;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAProperty;
import com.sybase.asa.ASASortingTableModel;
import com.sybase.asa.ConnectedUser;
import com.sybase.asa.MessageText;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

class ConnectedUserProperties
extends ASAPropertiesDialogController
{
    static final ImageIcon ICON_PROPERTIES = ASAPluginImageLoader.getImageIcon(
	    "properties", 1001);
    
    static final String STR_EMPTY = "";

    ConnectedUserBO	_connectedUserBO;
    ConnectedUser	_connectedUser;

    static boolean showDialog(Container parent,
	    ConnectedUserBO connectedUserBO) {

	SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
	// Building the controller loads the connection properties. If that fails, the error is
	// reported against the database found through the user's server connection, and the method
	// returns false before anything is rendered.
	try {
	    dialogSupport.setDialogController(
		new ConnectedUserProperties(
		    dialogSupport,
		    connectedUserBO));
	}
	catch (ASAException ex) {
	    Support.handleASAException(
		parent,
		ex,
		ASAConnection.findConnectedDatabase(
		    connectedUserBO.getConnectedUser().getServer()
			.getASAConnection()));
	    return false;
	}
	// The window title is a message template filled in with the user's display name.
	dialogSupport.setTitle(new MessageText(
	    Support.getString("CONNUSER_PROP_WINT"),
	    ((ASABaseItem)connectedUserBO).getDisplayName()).toString());
	dialogSupport.setResizable(true);
	dialogSupport.setStandardButtons(true);
	dialogSupport.setModal(true);
	return dialogSupport.render();
    }

    ConnectedUserProperties(SCDialogSupport dialogSupport,
	    ConnectedUserBO connectedUserBO)
    throws ASAException {

	// The General page comes first and the Extended Info page second. The second constructor may
	// throw, which cancels the whole dialog.
	super(dialogSupport, new SCPageController[2]);
	_connectedUserBO = connectedUserBO;
	_connectedUser = connectedUserBO.getConnectedUser();
	_pageControllers[0] = new ConnectedUserPropGeneralPage(
		this, dialogSupport, new ConnectedUserPropGeneralPageGO());
	_pageControllers[1] = new ConnectedUserPropExtendedInfoPage(
		this, dialogSupport, new ConnectedUserPropExtendedInfoPageGO());
    }

    public void releaseResources() {
	_connectedUserBO = null;
	_connectedUser = null;
	super.releaseResources();
    }

    static class ConnectedUserPropGeneralPage
    extends ASAPropertiesPageController
    {
	private final ConnectedUserProperties properties;
	private ConnectedUserPropGeneralPageGO _go;

	ConnectedUserPropGeneralPage(ConnectedUserProperties properties,
		SCDialogSupport dialogSupport,
		ConnectedUserPropGeneralPageGO go) {

	    super(
		dialogSupport,
		go,
		Support.getString("TABP_GENERAL"));
	    this.properties = properties;
	    _go = go;
	    _init();
	}

	/**
	 * Labels are filled once at construction; nothing on this page reloads them while the dialog
	 * is open.
	 */
	private void _init() {
	    _go.connectionIdLabel.setText(
		String.valueOf(properties._connectedUser.getConnectionId()));
	    _go.userNameLabel.setText(
		properties._connectedUserBO.getDisplayUser());
	    _go.connectionNameLabel.setText(
		properties._connectedUser.getConnectionName());
	    _go.communicationLinkLabel.setText(
		properties._connectedUser.getCommunicationLink());
	    _go.nodeAddressLabel.setText(
		properties._connectedUser.getNodeAddress());
	    _go.lastRequestTypeLabel.setText(
		properties._connectedUser.getLastRequestType());
	    _go.lastRequestTimeLabel.setText(
		properties._connectedUser.getLastRequestTime());
	    _go.blockedOnConnectionLabel.setText(
		properties._connectedUserBO.getDisplayBlockedOnConnection());
	}

	public String getHelpIndex() {
	    return "HELP_CONNUSER_PROP_GENERAL";
	}

	public void releaseResources() {
	    _go = null;
	    super.releaseResources();
	}
    }

    static class ConnectedUserPropExtendedInfoPage
    extends ASAPropertiesPageController
    implements ActionListener, ListSelectionListener
    {
	private final ConnectedUserProperties properties;
	private ConnectedUserPropExtendedInfoPageGO _go;
	private ASASortingTableModel _sortingTableModel;
	private TableModel _tableModel;

	ConnectedUserPropExtendedInfoPage(ConnectedUserProperties properties,
		SCDialogSupport dialogSupport,
		ConnectedUserPropExtendedInfoPageGO go)
	throws ASAException {

	    super(
		dialogSupport,
		go,
		Support.getString("TABP_EXTENDED_INFO"));
	    this.properties = properties;
	    _go = go;
	    _init();
	}

	private void _init()
	throws ASAException {

	    // Rows are added through the sorting list, but refreshes write to the model underneath it,
	    // so that model is kept as well.
	    _sortingTableModel =
		(ASASortingTableModel)_go.propertiesMultiList.getModel();
	    _tableModel = _sortingTableModel.getModel();

	    ASAProperty property;
	    try {
		Iterator items =
		    properties._connectedUser.getConnectionLevelProperties();
		while (items.hasNext()) {
		    property = (ASAProperty)items.next();
		    // Column 0 shows the property name with its description as user data, and column 1
		    // holds the value.
		    _go.propertiesMultiList.addRow(
			new Object[] {
			    new ASAIconTextUserData(
				ICON_PROPERTIES,
				property.name,
				property.descr),
			    property.value
			});
		}
	    }
	    catch (SQLException ex) {
		// The SQL error is wrapped so that showDialog() can report it and skip showing the dialog.
		throw new ASAException(
		    Support.getString(
			"CONNUSER_ERRM_LOAD_PROPERTIES_FAILED"),
		    ex);
	    }
	    _showPropertyDescription();
	    _go.propertiesMultiList.addListSelectionListener(this);
	    _go.refreshButton.addActionListener(this);
	    _go.refreshButton.registerKeyboardAction(
		    this,
		    KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0),
		    JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	private void _showPropertyDescription() {
	    int selectedRow;
	    String description;

	    selectedRow = _go.propertiesMultiList.getSelectedRow();
	    if (selectedRow != -1) {
		description = (String)_go.propertiesMultiList
		    .getUserDataAt(selectedRow, 0);
		// A placeholder is shown when the description is null, blank, or just repeats the property
		// name in column 0.
		if (description == null ||
		    description.trim().length() == 0 ||
		    description.equals(
			_go.propertiesMultiList.getStringAt(selectedRow, 0))) {

		    description =
			Support.getString("LABL_NO_DESCRIPTION_AVAILABLE");
		}
		_go.descriptionTextField.setText(description);
		// Puts the caret back at the start so a long description is shown from its beginning.
		_go.descriptionTextField.setCaretPosition(0);
	    }
	    else {
		_go.descriptionTextField.setText(STR_EMPTY);
	    }
	}

	/**
	 * Values are written by position: the i-th property returned goes to row i, column 1, of the
	 * underlying model. On an SQL error the rows already updated keep their new values and the
	 * error is shown in the open dialog.
	 */
	private void _refreshProperties() {
	    ASAProperty property;

	    try {
		Iterator items =
		    properties._connectedUser.getConnectionLevelProperties();
		int index = 0;
		while (items.hasNext()) {
		    property = (ASAProperty)items.next();
		    _tableModel.setValueAt(
			property.value,
			index,
			1);
		    index++;
		}
	    }
	    catch (SQLException ex) {
		Support.showSQLException(
		    getJDialog(),
		    ex,
		    Support.getString("CONNUSER_ERRM_LOAD_PROPERTIES_FAILED"));
	    }
	}

	public boolean onSetActive() {
	    // Selecting the first row when nothing is selected fires valueChanged(), so a description
	    // is shown as soon as the tab opens.
	    if (_go.propertiesMultiList.getRowCount() > 0 &&
		_go.propertiesMultiList.getSelectedRow() == -1) {

		_go.propertiesMultiList.selectRow(0);
	    }
	    return super.onSetActive();
	}

	public String getHelpIndex() {
	    return "HELP_CONNUSER_PROP_EXTENDED";
	}

	public void releaseResources() {
	    _go.propertiesMultiList.removeListSelectionListener(this);
	    _go.refreshButton.removeActionListener(this);
	    // F5 was registered with this same key stroke in _init(), so this removes exactly that
	    // binding.
	    _go.refreshButton
		    .unregisterKeyboardAction(
			KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));

	    _go.propertiesMultiList.releaseResources();

	    _go = null;
	    _sortingTableModel = null;
	    _tableModel = null;

	    super.releaseResources();
	}

	//## interface(ActionListener) ########

	public void actionPerformed(ActionEvent ev) {
	    // Reached both from a Refresh button click and from F5 anywhere in the focused window.
	    _refreshProperties();
	}

	//## interface(ListSelectionListener) ######
	
	public void valueChanged(ListSelectionEvent ev) {
	    _showPropertyDescription();
	}
    }
}
