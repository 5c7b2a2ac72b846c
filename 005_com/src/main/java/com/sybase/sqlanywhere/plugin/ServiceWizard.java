/*
 * Runs a seven-page modal wizard that collects the settings for a new service and then installs
 * it. Each page controller checks its own input in verify and copies it into the shared Service
 * object in deploy. The outer deploy then installs that service, optionally starts it, refreshes
 * the service set and looks up the new item. Pages also pass state through outer fields: the type
 * page saves the chosen ServiceType for the executable page, and the startup-type page sets
 * _isDisabled for the start-now page. The two ServiceType lists are static caches shared by every
 * wizard instance in the process.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.sqlanywhere.util.Service;
import com.sybase.sqlanywhere.util.ServiceException;
import com.sybase.sqlanywhere.util.ServiceUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.JTextComponent;

class ServiceWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Banner icon passed to the constructor of every page controller.
     */
    private static final ImageIcon ICON_SERVICE_WIZ = SQLAnyImageLoader.getImageIcon(
	"servicewiz", 1005);

    /**
     * Default executable paths from ServiceUtils. The type lists read indexes 0 to 4, 6 and 7, so
     * the array needs at least eight entries.
     */
    private static final String[] SYSTEM_DEFAULT_PATHS = ServiceUtils.getDefaultPaths();
    /**
     * Lazily built and static, so each list is created once per process and shared, including any
     * custom default a later wizard saves into its entries.
     */
    private static ServiceType[] _asaServiceTypes;
    private static ServiceType[] _mlServiceTypes;

    /**
     * Shows the dialog.  Returns true if the user clicked <i>Finish</i> to
     * create the service.
     *
     * @param parent the parent for the dialog
     * @param serviceSetBO the <code>ServiceSetBO</code> for the service set
     * @param profile the registry profile
     * @param type the type of database server (i.e., SA or ML)
     */
    static boolean showDialog(Window parent, 
			      ServiceSetBO serviceSetBO,
			      SCProfile profile,
			      int type) {
	// The ObjectRef is an out-parameter. The controller's deploy stores the created item in it,
	// and it stays null if the install fails or the lookup finds nothing.
	SCDialogSupport dialogSupport = SQLAnySupport.createDialogSupport(parent);
	ObjectRef newItem = new ObjectRef();
	dialogSupport.setDialogController(new ServiceWizard(dialogSupport, 
	    serviceSetBO, profile, type, newItem));
	dialogSupport.setTitle(SQLAnySupport.getString("SERVICE_WIZ_WINT"));
	dialogSupport.setResizable(true);
	dialogSupport.setStandardButtons(true);
	dialogSupport.setHelpButton(false);
	dialogSupport.setModal(true);
	// The dialog is modal, so render returns once it closes. Per the method's own doc, success is
	// true when the user clicked Finish.
	boolean success = dialogSupport.render();
	// Selecting the new item is attempted only when the wizard finished and the lookup in deploy
	// produced an item.
	if (success && newItem.object != null) {
	    ((SQLAnyBaseItem)newItem.object).select((byte)2);
	}
	return success;
    }

    private ServiceSetBO _serviceSetBO;
    private SCProfile _profile;
    /**
     * Server kind from the caller. The type page shows the two-entry list for 4, and the six-entry
     * list for 1 and for any other value.
     */
    private int _type;
    private ObjectRef _newItem;
    /**
     * Filled field by field by the pages' deploy methods and installed by the outer deploy.
     * Nothing else in this class sets its name, path or account.
     */
    private Service _service;
    /**
     * Set by the type page's verify and read by the executable page, so it is null until the type
     * page has been verified.
     */
    private ServiceType _serviceType;
    /**
     * Written by the startup-type page's verify and read by the start-now page to clear and
     * disable its check box.
     */
    private boolean _isDisabled;
    /**
     * Copied from the start-now check box in that page's deploy and read by the outer deploy after
     * install.
     */
    private boolean _startNow;
    /**
     * Kept so the type page can call setRefresh on it when the selection changes.
     */
    private ServiceWizExecutablePage _executablePage;

    /**
     * Builds the six-entry list on the first call and returns the cached array afterwards. Later
     * calls ignore their profile argument, so custom defaults come from the profile as it was read
     * the first time. Each entry carries a code, display name, description, system default path,
     * the profile key for its custom default, and that key's current value.
     */
    private ServiceType[] _getASAServiceTypes(SCProfile profile) {
	if (_asaServiceTypes == null) {
	    _asaServiceTypes = new ServiceType[] {
		new ServiceType(2, 
		    SQLAnySupport.getString("SERVICE_TYPE_NAME_SERVER"),
		    SQLAnySupport.getString("SERVICE_TYPE_DESC_SERVER"),
		    SYSTEM_DEFAULT_PATHS[0],
		    "ServerServiceDefault",
		    profile.readString("ServerServiceDefault")),
	        new ServiceType(4, 
		    SQLAnySupport.getString("SERVICE_TYPE_NAME_ENGINE"),
		    SQLAnySupport.getString("SERVICE_TYPE_DESC_ENGINE"),
		    SYSTEM_DEFAULT_PATHS[1],
		    "EngineServiceDefault",
		    profile.readString("EngineServiceDefault")),
	        new ServiceType(5, 
		    SQLAnySupport.getString("SERVICE_TYPE_NAME_REMOTE"),
		    SQLAnySupport.getString("SERVICE_TYPE_DESC_REMOTE"),
		    SYSTEM_DEFAULT_PATHS[2],
		    "RemoteServiceDefault",
		    profile.readString("RemoteServiceDefault")),
	        new ServiceType(6, 
		    SQLAnySupport.getString("SERVICE_TYPE_NAME_REPLICATION"),
		    SQLAnySupport.getString("SERVICE_TYPE_DESC_REPLICATION"),
		    SYSTEM_DEFAULT_PATHS[3],
		    "ReplicationServiceDefault",
		    profile.readString("ReplicationServiceDefault")),
		new ServiceType(8, 
		    SQLAnySupport.getString("SERVICE_TYPE_NAME_SAMPLE"),
		    SQLAnySupport.getString("SERVICE_TYPE_DESC_SAMPLE"),
		    SYSTEM_DEFAULT_PATHS[4],
		    "SampleServiceDefault",
		    profile.readString("SampleServiceDefault")),
	        new ServiceType(11,
		    SQLAnySupport.getString("SERVICE_TYPE_NAME_DBMLSYNC"),
		    SQLAnySupport.getString("SERVICE_TYPE_DESC_DBMLSYNC"),
		    SYSTEM_DEFAULT_PATHS[7],
		    "DBMLSyncServiceDefault",
		    profile.readString("DBMLSyncServiceDefault"))
	    };
	}
	return _asaServiceTypes;
    }

    /**
     * Uses the same caching as the other list, with two entries. The code-11 entry here is a
     * separate object from the one in the other list, so a custom default saved through one is not
     * seen in memory by the other, although both use the same profile key.
     */
    private ServiceType[] _getMLServiceTypes(SCProfile profile) {
	if (_mlServiceTypes == null) {
	    _mlServiceTypes = new ServiceType[] {
		new ServiceType(9, 
		    SQLAnySupport.getString("SERVICE_TYPE_NAME_ML_SERVER"),
		    SQLAnySupport.getString("SERVICE_TYPE_DESC_ML_SERVER"),
		    SYSTEM_DEFAULT_PATHS[6],
		    "MobiLinkServerServiceDefault",
		    profile.readString("MobiLinkServerServiceDefault")),
	        new ServiceType(11,
		    SQLAnySupport.getString("SERVICE_TYPE_NAME_DBMLSYNC"),
		    SQLAnySupport.getString("SERVICE_TYPE_DESC_DBMLSYNC"),
		    SYSTEM_DEFAULT_PATHS[7],
		    "DBMLSyncServiceDefault",
		    profile.readString("DBMLSyncServiceDefault"))
	    };
	}
	return _mlServiceTypes;
    }

    private ServiceWizard(SCDialogSupport dialogSupport, 
			  ServiceSetBO serviceSetBO,
			  SCProfile profile, 
			  int type,
			  ObjectRef newItem) {

	// The base class gets an array with seven slots, filled below with one page per slot.
	super(dialogSupport, new SCPageController[7]);
	_serviceSetBO = serviceSetBO;
	_profile = profile;
	_type = type;
	_newItem = newItem;
	// A fresh Service for each wizard; nothing reaches the system until the outer deploy calls
	// install.
	_service = new Service();

	_pageControllers[0] = new ServiceWizNamePage(dialogSupport);
	_pageControllers[1] = new ServiceWizServiceTypePage(dialogSupport);
	// The executable page is also stored in a field so the type page can reach it.
	_pageControllers[2] = _executablePage = new ServiceWizExecutablePage(dialogSupport);
	_pageControllers[3] = new ServiceWizParametersPage(dialogSupport);
	_pageControllers[4] = new ServiceWizAccountPage(dialogSupport);
	_pageControllers[5] = new ServiceWizStartupTypePage(dialogSupport);
	_pageControllers[6] = new ServiceWizStartNowPage(dialogSupport);
    }

    /**
     * Installs the service assembled by the pages. An install failure shows the error and returns
     * false. A failed start (any status other than 1) only shows an error, and the method still
     * returns true with the service installed.
     */
    public boolean deploy() {
	try {
	    // Install always runs before any start attempt. The start happens only when the start-now
	    // page's deploy set _startNow.
	    _service.install();
	    if (_startNow) {
		int status = _service.startService();
		if (status != 1) {
		    SQLAnySupport.showError(getJDialog(),
			ServiceBO.getErrorMessage(_service, status));
		}
	    }
	} catch (ServiceException e) {
	    SQLAnySupport.showDetailsError(getJDialog(), e, 
		SQLAnySupport.getString("SERVICE_ERRM_CREATE_FAILED"));
	    return false;
	} finally {
	    // Runs whether install succeeded or threw, so the service set is re-read in both cases
	    // before the lookup below.
	    _serviceSetBO.refresh();
	}
	try {
	    // Looks up the new service by the name set on the name page. A lookup error is shown but
	    // does not undo the install or change the true result.
	    _newItem.object = _serviceSetBO.getItem(_service.getName());
	} catch (SQLAnyException e) {
	    SQLAnySupport.showDetailsError(getJDialog(), e, 
		SQLAnySupport.getString("ERRM_UNKNOWN_ERROR"));
	}	
	return true;
    }

    /**
     * Drops references to outer state before the base class releases its own resources.
     */
    public void releaseResources() {
	_serviceSetBO = null;
	_profile = null;
	_newItem = null;
	_service = null;
	_serviceType = null;
	_executablePage = null;
	super.releaseResources();
    }

    /**
     * First page: takes the service name and keeps the proceed buttons disabled while it is blank.
     * It rejects names that already exist or that contain a space or a slash.
     */
    private class ServiceWizNamePage
	extends SQLAnyBaseWizardPageController implements DocumentListener {

	private SybMultiLineLabel _introTextMultiLineLabel;
	private SybLabel _serviceNameTextLabel;
	private SQLAnyTextField _serviceNameTextField;

	private ServiceWizNamePage(SCDialogSupport dialogSupport) {

	    super(dialogSupport, ICON_SERVICE_WIZ,
		SQLAnySupport.getString("SERVICE_WIZ_WIZT_NAME"),
		SQLAnySupport.getString("SERVICE_WIZ_WIZD_NAME"));

	    _introTextMultiLineLabel = new SybMultiLineLabel(
		SQLAnySupport.getString("SERVICE_WIZ_SENT_INTRO"));
	    _panel.add(_introTextMultiLineLabel, 0, 1, 0, 1, 
		1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    _serviceNameTextField = new SQLAnyTextField();
	    _serviceNameTextField.setPreferredWidth(500);

	    _serviceNameTextLabel = new SybLabel(
		SQLAnySupport.getString("SERVICE_WIZ_QUEM_NAME"));
	    _serviceNameTextLabel.setLabelFor(_serviceNameTextField);

	    _panel.add(_serviceNameTextLabel, 0, 2, 0, 1, 
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(_serviceNameTextField, 0, 3, 0, 1, 
		1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    // Glue with vertical weight takes the leftover height, so the rows above stay at the top
	    // of the page.
	    _panel.add(Box.createGlue(), 0, 4, 0, 1, 
		0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	    _init();
	}

	private void _init() {
	    _serviceNameTextField.getDocument().addDocumentListener(this);
	}

	// From SQLAnyBaseWizardPageController

	public void enableComponents() {
	    // Whitespace-only text counts as empty. For example, "   " trims to length 0 and disables
	    // the proceed buttons.
	    setProceedButtonsEnabled(_serviceNameTextField.getText().trim().length() > 0);
	}

	/**
	 * The existence check runs before the character check, both on the trimmed name. For example,
	 * "svc 1" passes the lookup if unused and then fails on the space, while " svc" is trimmed to
	 * "svc" and accepted.
	 */
	public boolean verify() {
	    String name = _serviceNameTextField.getText().trim();
	    try {
		if (_serviceSetBO.getItem(name) != null) {
		    SQLAnySupport.showError(getJDialog(), 
			SQLAnySupport.getString("SERVICE_ERRM_NAME_EXISTS"));
		    _serviceNameTextField.requestFocusInWindow();
		    return false;
		}
	    } catch (SQLAnyException e) {
		SQLAnySupport.showDetailsError(getJDialog(), e, 
		    SQLAnySupport.getString("ERRM_UNKNOWN_ERROR"));
		// A lookup failure blocks the page just like a duplicate does, so a name is never accepted
		// without the existence check.
		return false;
	    }
	    // Spaces, forward slashes and backslashes anywhere in the name are rejected.
	    if ((name.indexOf(' ') != -1) ||
		(name.indexOf('/') != -1) ||
		(name.indexOf('\\') != -1)) {
		SQLAnySupport.showError(getJDialog(), 
		    SQLAnySupport.getString("SERVICE_ERRM_NAME_INVALID"));
		_serviceNameTextField.requestFocusInWindow();
		return false;		
	    }
	    return true;
	}

	public boolean deploy() {
	    // Trims again, so the stored name matches the one verify checked.
	    _service.setName(_serviceNameTextField.getText().trim());
	    return true;
	}

	public void releaseResources() {
	    // The listener is removed before the field is nulled, since the field is needed to reach
	    // its document.
	    _serviceNameTextField.getDocument().removeDocumentListener(this);
	    _introTextMultiLineLabel = null;
	    _serviceNameTextLabel = null;
	    _serviceNameTextField = null;
	    super.releaseResources();
	}
			
	// From DocumentListener

	public void changedUpdate(DocumentEvent event) {
	    enableComponents();
	}

	public void insertUpdate(DocumentEvent event) {
	    enableComponents();
	}

	public void removeUpdate(DocumentEvent event) {
	    enableComponents();
	}
    }

    /**
     * Second page: lists the service types for the server kind in a one-column table, shows the
     * selected type's description, and records the choice for later pages.
     */
    private class ServiceWizServiceTypePage 
	extends SQLAnyBaseWizardPageController
	implements ListSelectionListener {

	private SybLabel _serviceTypesTextLabel;
	private SQLAnyTable _serviceTypesTable;
	private SybLabel _descriptionTextLabel;
	private SQLAnyTextArea _descriptionTextArea;

	private ServiceWizServiceTypePage(SCDialogSupport dialogSupport) {

	    super(dialogSupport, ICON_SERVICE_WIZ,
		SQLAnySupport.getString("SERVICE_WIZ_WIZT_SERVICE_TYPE"),
		SQLAnySupport.getString("SERVICE_WIZ_WIZD_SERVICE_TYPE"));

	    // One untitled column; the header is removed on the next line.
	    _serviceTypesTable = new SQLAnyTable(new String[] {null});
	    _serviceTypesTable.setTableHeader(null);
	    // Single selection, so getSelectedRow gives the one chosen type.
	    _serviceTypesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    _serviceTypesTable.getScrollPane().setPreferredSize(new Dimension(500, 100));

	    _serviceTypesTextLabel = new SybLabel(
		SQLAnySupport.getString("SERVICE_WIZ_QUEM_SERVICE_TYPE"));
	    _serviceTypesTextLabel.setLabelFor(_serviceTypesTable);

	    _panel.add(_serviceTypesTextLabel, 0, 0, 0, 1, 
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(_serviceTypesTable.getScrollPane(), 0, 1, 0, 1, 
		1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    _descriptionTextArea = new SQLAnyTextArea();
	    _descriptionTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));
	    // Read-only, because the area only displays the description of the selected type.
	    _descriptionTextArea.setEditable(false);

	    _descriptionTextLabel = new SybLabel(
		SQLAnySupport.getString("SERVICE_WIZ_LBCM_DESCRIPTION"));
	    _descriptionTextLabel.setLabelFor(_descriptionTextArea);

	    _panel.add(_descriptionTextLabel, 0, 2, 0, 1, 
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(_descriptionTextArea.getScrollPane(), 0, 3, 0, 1, 
		1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    _init();
	}

	private void _init() {
	    ServiceType[] serviceTypes = null;
	    // Type 4 selects the two-entry list; type 1 and every other value fall back to the
	    // six-entry list.
	    switch (_type) {
	    case 1:
		serviceTypes = _getASAServiceTypes(_profile);
		break;
	    case 4:
		serviceTypes = _getMLServiceTypes(_profile);
		break;
	    default:
		serviceTypes = _getASAServiceTypes(_profile);
		break;
	    }
	    for (int i = 0, size = serviceTypes.length; i < size; i++) {
		ServiceType serviceType = serviceTypes[i];
		// Each row holds the display name together with its ServiceType as user data, which
		// getUserDataAt(row, 0) returns later.
		_serviceTypesTable.addRow(new Object[] {
		    new SQLAnyTextUserData(serviceType.name, serviceType)
		});
	    }
	    _serviceTypesTable.addListSelectionListener(this);
	}

	// From SQLAnyBaseWizardPageController

	public void enableComponents() {
	    // Proceeding is allowed only while a row is selected; -1 means no selection.
	    setProceedButtonsEnabled(_serviceTypesTable.getSelectedRow() != -1);
	}

	/**
	 * Sets the text of the description text area to the description of the 
	 * currently selected service type.  If no service type is selected, 
	 * simply clears the text area.
	 */
	private void _showDescription() {
	    int row = _serviceTypesTable.getSelectedRow();
	    if (row != -1) {
		ServiceType serviceType = 
		    (ServiceType)_serviceTypesTable.getUserDataAt(row, 0);
		String description = serviceType.description;
		_descriptionTextArea.setText(description);
		// Moves the caret to the start, so a long description is shown from its first line.
		_descriptionTextArea.setCaretPosition(0);
	    } else {
		_descriptionTextArea.setText("");
	    }
	}

	/**
	 * Expects a selected row. onSetActive selects row 0 when none is selected, and
	 * enableComponents blocks proceeding while the row is -1.
	 */
	public boolean verify() {
	    int row = _serviceTypesTable.getSelectedRow();
	    // Save where we can easily access it
	    _serviceType = (ServiceType)_serviceTypesTable.getUserDataAt(row, 0);
	    return true;
	}

	/**
	 * Reads the selection again instead of _serviceType and passes only the numeric code to the
	 * service.
	 */
	public boolean deploy() {
	    int row = _serviceTypesTable.getSelectedRow();
	    ServiceType serviceType = 
		(ServiceType)_serviceTypesTable.getUserDataAt(row, 0);
	    _service.setServiceType(serviceType.type);
	    return true;
	}

	/**
	 * Ensures a selection each time the page is shown, defaulting to the first type in the list.
	 */
	public boolean onSetActive() {
	    int selectedRow =  _serviceTypesTable.getSelectedRow();
	    if (selectedRow == -1) {
		_serviceTypesTable.selectRow(0);
	    }
	    return super.onSetActive();
	}

	public void releaseResources() {
	    // Removes the listener and destroys the table before dropping the references.
	    _serviceTypesTable.removeListSelectionListener(this);
	    _serviceTypesTable.destroy();
	    _serviceTypesTextLabel = null;
	    _serviceTypesTable = null;
	    _descriptionTextLabel = null;
	    _descriptionTextArea = null;
	    super.releaseResources();
	}

	// From ListSelectionListener

	public void valueChanged(ListSelectionEvent event) {
	    // Flags the executable page so its file name can be reloaded for the newly chosen type,
	    // then updates the description and the buttons.
	    _executablePage.setRefresh();
	    _showDescription();
	    enableComponents();
	}
    }

    /**
     * Third page: picks the service's executable file. It offers the type's system default and,
     * when one is stored, its custom default, and it can save the chosen path as the new custom
     * default.
     */
    private class ServiceWizExecutablePage 
	extends SQLAnyBaseWizardPageController
	implements DocumentListener, ActionListener {

	private SybMultiLineLabel _executableTextMultiLineLabel;
	private SybLabel _fileNameTextLabel;
	private SQLAnyFileNameEditor _fileNameEditor;
	private SybButton _getSystemDefaultButton;
	private SybButton _getCustomDefaultButton;
	private SybCheckBox _saveAsCustomDefaultCheckBox;

	private ServiceWizExecutablePage(SCDialogSupport dialogSupport) {

	    super(dialogSupport, ICON_SERVICE_WIZ,
		SQLAnySupport.getString("SERVICE_WIZ_WIZT_EXECUTABLE"),
		SQLAnySupport.getString("SERVICE_WIZ_WIZD_EXECUTABLE"));

	    _executableTextMultiLineLabel = new SybMultiLineLabel(
		SQLAnySupport.getString("SERVICE_WIZ_SENT_EXECUTABLE"));
	    _panel.add(_executableTextMultiLineLabel, 0, 0, 2, 1, 
		1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    _fileNameEditor = new SQLAnyFileNameEditor(
		SQLAnySupport.getString("SERVICE_WIZ_BTTE_BROWSE"),
		3, true, 8L);
	    _fileNameEditor.getTextField().setPreferredWidth(500);

	    _fileNameTextLabel = new SybLabel(
		SQLAnySupport.getString("SERVICE_WIZ_QUEM_FILE_NAME"));
	    _fileNameTextLabel.setLabelFor(_fileNameEditor.getTextField());

	    _panel.add(_fileNameTextLabel, 0, 1, 0, 1, 
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(_fileNameEditor, 0, 2, 0, 1, 
		1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	    _getSystemDefaultButton = new SybButton(
		SQLAnySupport.getString("SERVICE_WIZ_BTTN_GET_SYSTEM_DEFAULT"));
	    _getCustomDefaultButton = new SybButton(
		SQLAnySupport.getString("SERVICE_WIZ_BTTN_GET_CUSTOM_DEFAULT"));

	    _panel.add(_getSystemDefaultButton, 0, 3, 1, 1, 
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(_getCustomDefaultButton, 0, 4, 1, 1, 
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(Box.createGlue(), 0, 5, 0, 1, 
		0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	    _saveAsCustomDefaultCheckBox = new SybCheckBox(
		SQLAnySupport.getString("SERVICE_WIZ_CHKB_SAVE_AS_CUSTOM_DEFAULT"));
	    _panel.add(_saveAsCustomDefaultCheckBox, 0, 6, 0, 1, 
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    _init();
	}

	private void _init() {
	    _fileNameEditor.setDialogSupport(_dialogSupport);
	    _fileNameEditor.addDocumentListener(this);
	    _getSystemDefaultButton.addActionListener(this);
	    _getCustomDefaultButton.addActionListener(this);
	}

	// From SQLAnyBaseWizardPageController

	public void refresh() {	    
	    // Prefers the saved custom default; an empty custom default falls back to the system
	    // default. It reads _serviceType, so it depends on the type page's verify having run.
	    String path = _serviceType.customDefaultValue;
	    if (path.length() > 0) {
		_fileNameEditor.setFileName(path);
	    } else {
		_fileNameEditor.setFileName(_serviceType.systemDefault);	
	    }
	}

	public void enableComponents() {
	    String path = _serviceType.customDefaultValue;
	    // The custom-default button is enabled only when a custom default is stored for the type;
	    // an empty value such as "" disables it.
	    _getCustomDefaultButton.setEnabled(path.length() > 0);
	    // Proceeding requires a non-blank file name. Whether the file exists is checked only in
	    // verify.
	    setProceedButtonsEnabled(_fileNameEditor.getFileName().trim().length() > 0);
	}

	/**
	 * Makes the system default path the value of the file name editor.
	 */
	private void _getSystemDefault() {
	    _fileNameEditor.setFileName(_serviceType.systemDefault);
	    enableComponents();
	}

	/**
	 * Makes the custom default path the value of the file name editor.
	 */
	private void _getCustomDefault() {
	    _fileNameEditor.setFileName(_serviceType.customDefaultValue);
	    enableComponents();
	}

	public boolean verify() {
	    String path = _fileNameEditor.getFileName().trim();
	    // Rejects a path that does not name an existing file. It shows that path in the message
	    // and returns focus to the text field.
	    if (!SQLAnyUtils.isExistingFile(path)) {
		SQLAnySupport.showError(getJDialog(),
		    MessageText.format(SQLAnySupport.getString("ERRM_FILE_DOES_NOT_EXIST"), path));
		_fileNameEditor.getTextField().requestFocusInWindow();
		return false;
	    }
	    return true;
	}

	public boolean deploy() {
	    String path = _fileNameEditor.getFileName().trim();
	    // The service gets the trimmed path as typed, backslashes included.
	    _service.setPath(path);
	    if (_saveAsCustomDefaultCheckBox.isSelected()) {
		// Updates the shared cached ServiceType, so later wizards in this process see the new
		// default without reading the profile again.
		_serviceType.customDefaultValue = path;
		// The profile copy has backslashes turned into forward slashes, so C:\dir\a.exe is written
		// as C:/dir/a.exe. The in-memory value keeps the original form.
		_profile.writeString(_serviceType.customDefaultKey, 
		    path.replace('\\', '/'));
	    }
	    return true;
	}

	public void releaseResources() {
	    // Listeners are removed while the components are still referenced.
	    _fileNameEditor.removeDocumentListener(this);
	    _getSystemDefaultButton.removeActionListener(this);
	    _getCustomDefaultButton.removeActionListener(this);
	    _executableTextMultiLineLabel = null;
	    _fileNameTextLabel = null;
	    _fileNameEditor = null;
	    _getSystemDefaultButton = null;
	    _getCustomDefaultButton = null;
	    _saveAsCustomDefaultCheckBox = null;
	    super.releaseResources();
	}
			
	// From DocumentListener

	public void changedUpdate(DocumentEvent event) {
	    enableComponents();
	}

	public void insertUpdate(DocumentEvent event) {
	    enableComponents();
	}

	public void removeUpdate(DocumentEvent event) {
	    enableComponents();
	}

	// From ActionListener

	public void actionPerformed(ActionEvent event) {
	    // Dispatches by the identity of the source button; any other source is ignored.
	    Object source = event.getSource();
	    if (source == _getSystemDefaultButton) {
		_getSystemDefault();
	    } else if (source == _getCustomDefaultButton) {
		_getCustomDefault();
	    }
	}
    }

    /**
     * Fourth page: takes free-form parameter text for the service. It defines no verify of its
     * own, and its deploy accepts any text, including none.
     */
    private class ServiceWizParametersPage
	extends SQLAnyBaseWizardPageController {

	private SybLabel _parametersTextLabel;
	private SQLAnyTextArea _parametersTextArea;

	private ServiceWizParametersPage(SCDialogSupport dialogSupport) {

	    super(dialogSupport, ICON_SERVICE_WIZ,
		SQLAnySupport.getString("SERVICE_WIZ_WIZT_PARAMETERS"),
		SQLAnySupport.getString("SERVICE_WIZ_WIZD_PARAMETERS"),
		16777312);

	    _parametersTextArea = new SQLAnyTextArea();
	    _parametersTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));

	    _parametersTextLabel = new SybLabel(
		SQLAnySupport.getString("SERVICE_WIZ_QUEM_PARAMETERS"));
	    _parametersTextLabel.setLabelFor(_parametersTextArea);

	    _panel.add(_parametersTextLabel, 0, 1, 0, 1, 
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(_parametersTextArea.getScrollPane(), 0, 2, 0, 1, 
		1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS, 0, 0);
	}

	// From SQLAnyBaseWizardPageController

	public boolean deploy() {
	    // Stores the text trimmed at both ends; inner line breaks are kept.
	    _service.setParameters(_parametersTextArea.getText().trim());
	    return true;
	}

	public void releaseResources() {
	    _parametersTextLabel = null;
	    _parametersTextArea = null;	    
	    super.releaseResources();
	}
    }

    /**
     * Fifth page: chooses between the LocalSystem account, which may be allowed to interact, and
     * another account with a password. For another account it checks the logon privilege and
     * grants it if needed.
     */
    private class ServiceWizAccountPage
	extends SQLAnyBaseWizardPageController	
	implements ItemListener, DocumentListener {

	private SybMultiLineLabel _accountTextMultiLineLabel;
	private SybRadioButton _localAccountRadioButton;
	private SybCheckBox _allowToInteractCheckBox;
	private SybRadioButton _otherAccountRadioButton;
	private SQLAnyComboBox _otherAccountComboBox;
	private SybLabel _passwordTextLabel;
	private SQLAnyPasswordField _passwordTextField;
	private SybLabel _confirmPasswordTextLabel;
	private SQLAnyPasswordField _confirmPasswordTextField;

	private ServiceWizAccountPage(SCDialogSupport dialogSupport) {

	    super(dialogSupport, ICON_SERVICE_WIZ,
		SQLAnySupport.getString("SERVICE_WIZ_WIZT_ACCOUNT"),
		SQLAnySupport.getString("SERVICE_WIZ_WIZD_ACCOUNT"),
		16777312);

	    _accountTextMultiLineLabel = new SybMultiLineLabel(
		SQLAnySupport.getString("SERVICE_WIZ_SENT_ACCOUNT"));
	    _panel.add(_accountTextMultiLineLabel, 0, 0, 0, 1, 
		1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    _localAccountRadioButton = new SybRadioButton(
		SQLAnySupport.getString("SERVICE_WIZ_RADB_LOCAL"));
	    _panel.add(_localAccountRadioButton, 0, 2, 0, 1, 
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    _allowToInteractCheckBox = new SybCheckBox(
		SQLAnySupport.getString("SERVICE_WIZ_CHKB_ALLOW_TO_INTERACT"));
	    _panel.add(_allowToInteractCheckBox, 0, 3, 0, 1, 
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

	    _otherAccountRadioButton = new SybRadioButton(
		SQLAnySupport.getString("SERVICE_WIZ_RADC_OTHER"));
	    _panel.add(_otherAccountRadioButton, 0, 4, 1, 1, 
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    _otherAccountComboBox = new SQLAnyComboBox();
	    // Editable, so an account not in the list can be typed; verify and deploy read
	    // getSelectedString.
	    _otherAccountComboBox.setEditable(true);
	    _panel.add(_otherAccountComboBox, 1, 4, 0, 1, 
		1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    _passwordTextField = new SQLAnyPasswordField();
	    _passwordTextField.setPreferredWidth(200);

	    _passwordTextLabel = new SybLabel(
		SQLAnySupport.getString("SERVICE_WIZ_LBCM_PASSWORD"));
	    _passwordTextLabel.setLabelFor(_passwordTextField);

	    _panel.add(_passwordTextLabel, 0, 5, 1, 1,
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
	    _panel.add(_passwordTextField, 1, 5, 0, 1, 
		1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    _confirmPasswordTextField = new SQLAnyPasswordField();
	    _confirmPasswordTextField.setPreferredWidth(200);

	    _confirmPasswordTextLabel = new SybLabel(
		SQLAnySupport.getString("SERVICE_WIZ_LBCM_CONFIRM_PASSWORD"));
	    _confirmPasswordTextLabel.setLabelFor(_confirmPasswordTextField);

	    _panel.add(_confirmPasswordTextLabel, 0, 6, 1, 1,
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
	    _panel.add(_confirmPasswordTextField, 1, 6, 0, 1, 
		1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
		_localAccountRadioButton,
		_otherAccountRadioButton
	    });

            _panel.add(Box.createGlue(), 0, 7, 0, 1, 
		1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	    _init();
	}

	private void _init() {
	    // The user list may be null, in which case the combo box simply starts empty.
	    Vector userNames = ServiceUtils.getUsersList();
	    if (userNames != null) {
		for (int i = 0, size = userNames.size(); i < size; i++) {
		    _otherAccountComboBox.addItem(userNames.get(i));
		}
	    }
	    // Clears the editable field after the items are added, so no account is preselected.
	    _otherAccountComboBox.getEditor().setItem("");
	    // Interaction starts allowed; it applies only when the local account is chosen.
	    _allowToInteractCheckBox.setSelected(true);
	    // Radio changes and typing in the combo editor both re-run enableComponents.
	    _localAccountRadioButton.addItemListener(this);
	    _otherAccountRadioButton.addItemListener(this);
	    ((JTextComponent)_otherAccountComboBox.getEditor().getEditorComponent())
		.getDocument().addDocumentListener(this);
	}

	// From SQLAnyBaseWizardPageController

	public void enableComponents() {
	    // The check box follows the local choice, while the account name and both password rows
	    // follow the other choice. This way exactly one of the two sets is enabled.
	    boolean isLocalAccountSelected = _localAccountRadioButton.isSelected();
	    _allowToInteractCheckBox.setEnabled(isLocalAccountSelected);
	    _otherAccountComboBox.setEnabled(!isLocalAccountSelected);
	    _passwordTextLabel.setEnabled(!isLocalAccountSelected);
	    _passwordTextField.setEnabled(!isLocalAccountSelected);
	    _confirmPasswordTextLabel.setEnabled(!isLocalAccountSelected);
	    _confirmPasswordTextField.setEnabled(!isLocalAccountSelected);
	}

	public boolean verify() {
	    // Nothing is checked when the local account is selected.
	    if (_otherAccountRadioButton.isSelected()) {
		String accountName = _otherAccountComboBox.getSelectedString().trim();
		// If the account lacks the logon privilege, the user is asked. Any answer other than 0
		// keeps the page, and a failed grant shows an error and also keeps it.
		if (!ServiceUtils.userHasLogonPrivilege(accountName)) {
		    if (SQLAnySupport.showQuestionYesNo(getJDialog(), 
			SQLAnySupport.getString("SERVICE_PROP_QUES_GRANT_PRIVILEGE")) 
			!= 0) {
			return false;
		    }
		    if (!ServiceUtils.grantLogonPrivilege(accountName)) {				
			SQLAnySupport.showError(getJDialog(),
			     SQLAnySupport.getString("SERVICE_ERRM_GRANT_FAILED"));
			return false;
		    }
		}
		// Passwords are compared only after the privilege step, so a privilege granted above stays
		// granted even when this check then fails.
		if (!_confirmPasswordTextField.getPasswordString().equals(
		    _passwordTextField.getPasswordString())) {
		    SQLAnySupport.showError(getJDialog(), 
			SQLAnySupport.getString("ERRM_PASSWORD_CONFIRM_FAILED"));
		    _passwordTextField.requestFocusInWindow();		
		    return false;
		}
	    }
	    return true;
	}

	/**
	 * The local branch sends an empty password. The other branch never allows interaction and
	 * sends the password that verify matched against its confirmation.
	 */
	public boolean deploy() {
	    if (_localAccountRadioButton.isSelected()) {
		_service.setAccount("LocalSystem");
		_service.setInteract(_allowToInteractCheckBox.isSelected());
		_service.setPassword("");
	    } else {
		_service.setAccount(
		    _otherAccountComboBox.getSelectedString().trim());
		_service.setInteract(false);
		_service.setPassword(
		    _passwordTextField.getPasswordString());
	    }
	    return true;
	}

	public void releaseResources() {
	    // The document listener must be removed through the same cast of the editor component used
	    // in _init.
	    _localAccountRadioButton.removeItemListener(this);
	    _otherAccountRadioButton.removeItemListener(this);
	    ((JTextComponent)_otherAccountComboBox.getEditor().getEditorComponent())
		.getDocument().removeDocumentListener(this);
	    _accountTextMultiLineLabel = null;
	    _localAccountRadioButton = null;
	    _allowToInteractCheckBox = null;
	    _otherAccountRadioButton = null;
	    _otherAccountComboBox = null;
	    _passwordTextLabel = null;
	    _passwordTextField = null;
	    _confirmPasswordTextLabel = null;
	    _confirmPasswordTextField = null;
	    super.releaseResources();
	}

	// From ItemListener

	public void itemStateChanged(ItemEvent event) {
	    enableComponents();
	}

	// From DocumentListener

	public void changedUpdate(DocumentEvent event) {
	    enableComponents();
	}

	public void insertUpdate(DocumentEvent event) {
	    enableComponents();
	}

	public void removeUpdate(DocumentEvent event) {
	    enableComponents();
	}
    }

    /**
     * Sixth page: picks automatic, manual or disabled startup, and tells the start-now page
     * whether disabled was chosen.
     */
    private class ServiceWizStartupTypePage
	extends SQLAnyBaseWizardPageController {

	private SybLabel _startupTypeTextLabel;
	private SybMultiLineLabel _automaticTextMultiLineLabel;
	private SybRadioButton _automaticRadioButton;
	private SybMultiLineLabel _manualTextMultiLineLabel;
	private SybRadioButton _manualRadioButton;
	private SybMultiLineLabel _disabledTextMultiLineLabel;
	private SybRadioButton _disabledRadioButton;

	private ServiceWizStartupTypePage(SCDialogSupport dialogSupport) {

	    super(dialogSupport, ICON_SERVICE_WIZ,
		SQLAnySupport.getString("SERVICE_WIZ_WIZT_STARTUP_TYPE"),
		SQLAnySupport.getString("SERVICE_WIZ_WIZD_STARTUP_TYPE"),
		16777312);

	    _startupTypeTextLabel = new SybLabel(
		SQLAnySupport.getString("SERVICE_WIZ_QUES_STARTUP_TYPE"));

	    _panel.add(_startupTypeTextLabel, 0, 0, 0, 1,
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    _automaticRadioButton = new SybRadioButton(
		SQLAnySupport.getString("SERVICE_WIZ_RADB_AUTOMATIC"));
	    _automaticTextMultiLineLabel = new SybMultiLineLabel(
		SQLAnySupport.getString("SERVICE_WIZ_SENT_AUTOMATIC"));
	    
	    _panel.add(_automaticRadioButton, 0, 1, 0, 1,
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(_automaticTextMultiLineLabel, 0, 2, 0, 1,
		1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

	    _manualRadioButton = new SybRadioButton(
		SQLAnySupport.getString("SERVICE_WIZ_RADB_MANUAL"));
	    _manualTextMultiLineLabel = new SybMultiLineLabel(
		SQLAnySupport.getString("SERVICE_WIZ_SENT_MANUAL"));
	    
	    _panel.add(_manualRadioButton, 0, 3, 0, 1,
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(_manualTextMultiLineLabel, 0, 4, 0, 1,
		1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

	    _disabledRadioButton = new SybRadioButton(
		SQLAnySupport.getString("SERVICE_WIZ_RADB_DISABLED"));
	    _disabledTextMultiLineLabel = new SybMultiLineLabel(
		SQLAnySupport.getString("SERVICE_WIZ_SENT_DISABLED"));
	    
	    _panel.add(_disabledRadioButton, 0, 5, 0, 1,
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(_disabledTextMultiLineLabel, 0, 6, 0, 1,
		1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

	    SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
		_automaticRadioButton,
		_manualRadioButton,
		_disabledRadioButton
	    });

            _panel.add(Box.createGlue(), 0, 7, 0, 1, 
		0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);
	}

	// From SQLAnyBaseWizardPageController

	public boolean verify() {
	    // Records the choice in the outer field before the page is left, so the start-now page can
	    // read it.
	    _isDisabled = _disabledRadioButton.isSelected();
	    return true;
	}

	public boolean deploy() {
	    int startupType;
	    // Automatic maps to 2 and manual to 3. Disabled, and the case where no button is selected,
	    // both map to 4.
	    if (_automaticRadioButton.isSelected()) {
		startupType = 2;
	    } else if (_manualRadioButton.isSelected()) {
		startupType = 3;
	    } else {
		startupType = 4;
	    }
	    _service.setServiceStartup(startupType);
	    return true;
	}

	public void releaseResources() {
	    _startupTypeTextLabel = null;
	    _automaticTextMultiLineLabel = null;
	    _automaticRadioButton = null;
	    _manualTextMultiLineLabel = null;
	    _manualRadioButton = null;
	    _disabledTextMultiLineLabel = null;
	    _disabledRadioButton = null;
	    super.releaseResources();
	}
    }

    /**
     * Last page: asks whether to start the service right after install, and keeps that option off
     * when the startup type is disabled.
     */
    private class ServiceWizStartNowPage
	extends SQLAnyBaseWizardPageController {

	private SybMultiLineLabel _startNowTextMultiLineLabel;
	private SybCheckBox _startNowCheckBox;
	private SybLabel _finishTextLabel;

	private ServiceWizStartNowPage(SCDialogSupport dialogSupport) {

	    super(dialogSupport, ICON_SERVICE_WIZ,
		SQLAnySupport.getString("SERVICE_WIZ_WIZT_START_NOW"),
		SQLAnySupport.getString("SERVICE_WIZ_WIZD_START_NOW"),
		16777280);

	    _startNowTextMultiLineLabel = new SybMultiLineLabel(
		SQLAnySupport.getString("SERVICE_WIZ_SENT_START_NOW"));
	    _startNowCheckBox = new SybCheckBox(
		SQLAnySupport.getString("SERVICE_WIZ_CHKB_START_NOW"));

	    _panel.add(_startNowTextMultiLineLabel,  0, 0, 0, 1, 
		1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(_startNowCheckBox, 0, 1, 0, 1, 
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(Box.createGlue(), 0, 2, 0, 1, 
		1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	    _finishTextLabel = new SybLabel(
		SQLAnySupport.getString("SERVICE_WIZ_SENT_FINISH"));
	    // Placed below the glue row, so the finish text sits at the bottom of the page.
	    _panel.add(_finishTextLabel, 0, 3, 0, 1, 
		0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
	}

	// From SQLAnyBaseWizardPageController

	public void enableComponents() {
	    // The check box is greyed out while the startup type is disabled.
	    _startNowCheckBox.setEnabled(!_isDisabled);
	}

	public boolean deploy() {
	    // Read by the outer deploy after the install.
	    _startNow = _startNowCheckBox.isSelected();
	    return true;
	}

	/**
	 * Clearing matters as well as disabling, because deploy reads isSelected. A box ticked on an
	 * earlier visit would otherwise still return true.
	 */
	public boolean onSetActive() {
	    // Clear the Start Now check box if the startup type is disabled
	    if (_isDisabled) {
		_startNowCheckBox.setSelected(false);
	    }
	    return super.onSetActive();
	}

	public void releaseResources() {
	    _startNowTextMultiLineLabel = null;
	    _startNowCheckBox = null;
	    _finishTextLabel = null;
	    super.releaseResources();
	}
    }
}
