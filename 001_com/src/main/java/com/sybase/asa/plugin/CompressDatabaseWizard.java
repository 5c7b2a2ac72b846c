/*
 * Runs a three-step modal wizard that compresses a database file, with the intro step left out
 * when the user has turned it off. The server page chooses between an engine started on this
 * machine and an already connected server. Its verify() writes that choice and whether strong
 * encryption is supported into the shared wizard fields. The file-names page reads those fields to
 * set up its editors and check paths, and its deploy() stores the two trimmed file names and the
 * key. The wizard's own deploy() then starts a local engine if one is needed, runs the compression
 * dialog against the chosen server and stops that engine once it has run.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseWizardPageController;
import com.sybase.asa.ASAConnection;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.Database;
import com.sybase.asa.MessageText;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class CompressDatabaseWizard
extends ASAWizardDialogController
{
    /**
     * Each list row shows the network-server icon or the personal-engine icon, chosen by
     * Server.isNetworkServer().
     */
    static final ImageIcon ICON_ENGINE = ASAPluginImageLoader.getImageIcon(
		"engine", 1001);
    static final ImageIcon ICON_SERVER = ASAPluginImageLoader.getImageIcon(
		"server", 1001);

    static final String STR_EMPTY = "";

    /**
     * Set only by the server page's verify(); when true, deploy() starts and uses its own engine
     * and ignores _server.
     */
    boolean			_useLocalEngine;
    private Database		_utilityDatabase;
    private Server		_localEngine;
    Server			_server;
    /**
     * Read by the file-names page to enable or clear the encryption key field; it is forced to
     * true for the local engine.
     */
    boolean			_isStrongEncryptionSupported;
    String			_originalFileName;
    String			_encryptionKey;
    String			_newFileName;
    ASABaseWizardPageController _fileNamesPage;

    static boolean showDialog(Container parent, Server server) {
	SCDialogSupport dialogSupport = Support
	    .createDialogSupport(parent);

	// The "ShowCompressDatabaseWizIntro" preference defaults to true, so the intro page appears
	// until the user ticks its check box.
	dialogSupport.setDialogController(
	    new CompressDatabaseWizard(
		dialogSupport,
		server,
		ASAUtils.getBooleanPreference(
		    Support.getProfile(),
		    "ShowCompressDatabaseWizIntro",
		    true)));
	dialogSupport.setTitle(Support.getString("COMPRESS_WIZ_WINT"));
	dialogSupport.setResizable(true);
	dialogSupport.setStandardButtons(true);
	dialogSupport.setHelpButton(false);
	dialogSupport.setModal(true);
	return dialogSupport.render();
    }

    CompressDatabaseWizard(SCDialogSupport dialogSupport,
	Server server,
	boolean showIntro) {

	// The array holds exactly the pages built below: 3 with the intro, 2 without.
	super(
	    dialogSupport,
	    new SCPageController[(showIntro) ? 3 : 2]);
	_server = server;
	// pageIndex moves the server and file-names pages to slots 1 and 2 when the intro is shown, or
	// to 0 and 1 when it is not.
	int pageIndex = 0;
	if (showIntro) {
	    _pageControllers[pageIndex++] =
		new CompressDatabaseWizIntroPage(
		    dialogSupport, new CompressDatabaseWizIntroPageGO());
	}
	_pageControllers[pageIndex++] =
	    new CompressDatabaseWizServerPage(
		this,
		dialogSupport,
		new CompressDatabaseWizServerPageGO());
	_pageControllers[pageIndex++] =
	    _fileNamesPage =
		new CompressDatabaseWizFileNamesPage(
		    this,
		    dialogSupport,
		    new CompressDatabaseWizFileNamesPageGO());
    }

    public boolean deploy() {
	// A local engine is started only if none is running yet, so running deploy() again after a
	// failed compression reuses the same engine.
	if (_useLocalEngine && _localEngine == null) {
	    _utilityDatabase =
		Support.startLocalEngine(_dialogSupport);
	    if (_utilityDatabase == null) {
		return false;
	    }
	    _localEngine = _utilityDatabase.getServer();
	}
	boolean success =
	    CompressDatabaseMessagesDialog.showDialog(
		getJDialog(),
		_useLocalEngine ? _localEngine : _server,
		_originalFileName,
		_encryptionKey,
		_newFileName);
	// On failure the local engine is left running and the dialog stays open; cancel() stops the
	// engine if the user gives up.
	if (!success) {
	    return false;
	}
	if (_localEngine != null) {
	    Support.stopLocalEngine(_utilityDatabase);
	    _localEngine = null;
	}
	return ASAUtils.closeOnSuccess(
	    _dialogSupport,
	    success);
    }

    /**
     * Shuts down any engine that deploy() started, so closing the wizard never leaves it running.
     */
    public boolean cancel() {
	if (_localEngine != null) {
	    Support.stopLocalEngine(_utilityDatabase);
	    _localEngine = null;
	}
	return true;
    }

    public void releaseResources() {
	_utilityDatabase = null;
	_localEngine = null;
	_server = null;
	_originalFileName = null;
	_encryptionKey = null;
	_newFileName = null;
	_fileNamesPage = null;
	super.releaseResources();
    }

    static class CompressDatabaseWizIntroPage
    extends ASAWizardPageController
    {
	private CompressDatabaseWizIntroPageGO _go;

	CompressDatabaseWizIntroPage(SCDialogSupport dialogSupport,
	    CompressDatabaseWizIntroPageGO go) {

	    super(dialogSupport, go);
	    _go = go;
	}

	public boolean deploy() {
	    // The check box asks not to show the page again, so the preference is stored as its
	    // negation.
	    ASAUtils.setBooleanPreference(
		Support.getProfile(),
		"ShowCompressDatabaseWizIntro",
		!_go.doNotShowAgainCheckBox.isSelected());
	    return true;
	}

	public void releaseResources() {
	    _go = null;
	    super.releaseResources();
	}
    }

    static class CompressDatabaseWizServerPage
    extends ASAWizardPageController
    implements ItemListener, ListSelectionListener
    {
	private final CompressDatabaseWizard wizard;
	private CompressDatabaseWizServerPageGO _go;

	CompressDatabaseWizServerPage(CompressDatabaseWizard wizard,
	    SCDialogSupport dialogSupport,
	    CompressDatabaseWizServerPageGO go) {

	    super(dialogSupport, go);
	    this.wizard = wizard;
	    _go = go;
	    _init();
	}

	private void _init() {
	    Server server;
	    int selectedRow = -1;
	    String description;

	    // Each connected server becomes one row: its icon and name, with the Server kept as user
	    // data in column 0, and its machine name or an "unknown" label in column 1.
	    Iterator items = ASAConnection.getConnectedServers();
	    while (items.hasNext()) {
		server = (Server)items.next();
		description = server.getMachineName();
		_go.serversMultiList.addRow(
		    new Object[] {
			new ASAIconTextUserData(
			    (server.isNetworkServer()) ?
				ICON_SERVER : ICON_ENGINE,
			    server.getName(),
			    server),
			(description != null && description.length() > 0) ?
			    description :
			    Support.getString("LABL_UNKNOWN_PARENTHESIZED")
		    });
	    }
	    _go.serversMultiList.sort();
	    // The list is preselected only if the server passed to the wizard is found by name; in
	    // that case the other-machine option is also selected.
	    if (wizard._server != null) {
		selectedRow =
		    _go.serversMultiList.findRow(
			wizard._server.getName());
		if (selectedRow != -1) {
		    _go.otherMachineRadioButton.setSelected(true);
		    _go.serversMultiList.selectRow(selectedRow);
		}
	    }

	    // Listeners are added after the preselection, so setting up the page does not mark the
	    // file-names page for refresh.
	    _go.localMachineRadioButton.addItemListener(this);
	    _go.otherMachineRadioButton.addItemListener(this);
	    _go.serversMultiList.addListSelectionListener(this);
	}

	public void refresh() {
	    int selectedRow;

	    selectedRow = _go.serversMultiList.getSelectedRow();
	    if (selectedRow != -1) {
		_go.serversMultiList.scrollRectToVisible(
		    _go.serversMultiList.getCellRect(
			selectedRow, 0, true));
	    }
	}

	public void enableComponents() {
	    boolean local = _go.localMachineRadioButton.isSelected();
	    _go.localMachineTextLabel.setEnabled(local);
	    // The other-machine option is disabled when no servers are connected. Proceeding needs
	    // either the local option or a selected server row.
	    _go.otherMachineRadioButton.setEnabled(
		_go.serversMultiList.getRowCount() > 0);
	    _go.serversMultiList.setEnabled(!local);
	    setProceedButtonsEnabled(
		local || _go.serversMultiList.getSelectedRow() != -1);
	}

	public boolean verify() {
	    if (_go.localMachineRadioButton.isSelected()) {
		wizard._useLocalEngine = true;
		wizard._isStrongEncryptionSupported = true;
	    }
	    else {
		wizard._useLocalEngine = false;
		// enableComponents() only allows proceeding with a row selected, so getSelectedRow() is
		// not -1 here. The Server comes from column 0's user data.
		wizard._server = (Server)_go.serversMultiList
		    .getUserDataAt(
			_go.serversMultiList.getSelectedRow(),
			0);
		wizard._isStrongEncryptionSupported =
		    wizard._server.isStrongEncryptionSupported();
	    }
	    return true;
	}

	public void releaseResources() {
	    _go.localMachineRadioButton.removeItemListener(this);
	    _go.otherMachineRadioButton.removeItemListener(this);
	    _go.serversMultiList.removeListSelectionListener(this);
	    _go.serversMultiList.releaseResources();
	    _go = null;
	    super.releaseResources();
	}

	public void itemStateChanged(ItemEvent event) {
	    // Switching between local and remote changes how the file-names page treats paths and the
	    // encryption field, so that page is flagged to refresh.
	    wizard._fileNamesPage.setRefresh();
	    enableComponents();
	}

	public void valueChanged(ListSelectionEvent event) {
	    wizard._fileNamesPage.setRefresh();
	    enableComponents();
	}
    }

    static class CompressDatabaseWizFileNamesPage
    extends ASAWizardPageController
    implements DocumentListener
    {
	private final CompressDatabaseWizard wizard;
	private CompressDatabaseWizFileNamesPageGO _go;

	CompressDatabaseWizFileNamesPage(CompressDatabaseWizard wizard,
	    SCDialogSupport dialogSupport,
	    CompressDatabaseWizFileNamesPageGO go) {

	    // button flags for the last wizard page
	    super(
		dialogSupport,
		go,
		16777280);
	    this.wizard = wizard;
	    _go = go;
	    _init();
	}

	private void _init() {
	    _go.originalFileNameEditor.setDialogSupport(_dialogSupport);
	    _go.newFileNameEditor.setDialogSupport(_dialogSupport);

	    _go.originalFileNameEditor.addDocumentListener(this);
	    _go.newFileNameEditor.addDocumentListener(this);
	}

	/**
	 * Both file editors are set to local when the compression will run on this machine: either an
	 * engine it starts or a server that reports isLocal().
	 */
	public void refresh() {
	    _go.originalFileNameEditor.setConnectionLocal(
		wizard._useLocalEngine ||
		wizard._server.isLocal());
	    // Any key already typed is cleared when the chosen server cannot use strong encryption, so
	    // deploy() does not pass it on.
	    if (!wizard._isStrongEncryptionSupported) {
		_go.encryptionKeyTextField.setText(STR_EMPTY);
	    }
	    _go.newFileNameEditor.setConnectionLocal(
		wizard._useLocalEngine ||
		wizard._server.isLocal());
	}

	public void enableComponents() {
	    _go.encryptionKeyTextLabel.setEnabled(
		wizard._isStrongEncryptionSupported);
	    _go.encryptionKeyTextField.setEnabled(
		wizard._isStrongEncryptionSupported);
	    // A name counts as present only after trimming, so a field holding only spaces keeps the
	    // proceed buttons disabled.
	    setProceedButtonsEnabled(
		_go.originalFileNameEditor.getFileName().trim().length() > 0 &&
		_go.newFileNameEditor.getFileName().trim().length() > 0);
	}

	public boolean verify() {
	    String originalFileName =
		_go.originalFileNameEditor.getFileName().trim();
	    String newFileName =
		_go.newFileNameEditor.getFileName().trim();
	    String directoryPath =
		ASAUtils.getDirectoryFromPath(newFileName);
	    // Paths are checked only when the engine runs on this machine. For a remote server the
	    // names refer to that machine's file system and are accepted without checks.
	    if (wizard._useLocalEngine ||
		wizard._server.isLocal()) {

		// Checks run in this order: the source file must exist, then the target directory must
		// exist or be created after the user agrees, then the target file must not already exist.
		if (!ASAUtils.isExistingFile(originalFileName)) {
		    String message = new MessageText(
			Support.getString("ERRM_FILE_DOES_NOT_EXIST"),
			originalFileName).toString();
		    Support.showError(
			getJDialog(),
			message);
		    _go.originalFileNameEditor.getTextField()
			.requestFocusInWindow();
		    return false;
		}
		if (!ASAUtils.isExistingDirectory(directoryPath)) {
		    String message = new MessageText(
			Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
			directoryPath).toString();
		    int returnValue =
			Support.showQuestionYesNo(getJDialog(), message);
		    // Answering anything other than yes keeps the user on the page and creates no
		    // directory.
		    if (returnValue != JOptionPane.YES_OPTION) {
			return false;
		    }
		    if (!ASAUtils.createDirectory(directoryPath)) {
			message = new MessageText(
			    Support.getString(
				"ERRM_CREATE_DIRECTORY_FAILED"),
			    directoryPath).toString();
			Support.showError(
			    getJDialog(),
			    message);
			_go.newFileNameEditor.getTextField()
			    .requestFocusInWindow();
			return false;
		    }
		}
		if (ASAUtils.isExistingFile(newFileName)) {
		    String message = new MessageText(
			Support.getString("ERRM_FILE_EXISTS"),
			newFileName).toString();
		    Support.showError(
			getJDialog(),
			message);
		    _go.newFileNameEditor.getTextField()
			.requestFocusInWindow();
		    return false;
		}
	    }
	    return true;
	}

	public boolean deploy() {
	    wizard._originalFileName =
		_go.originalFileNameEditor.getFileName().trim();
	    wizard._encryptionKey =
		_go.encryptionKeyTextField.getPasswordString();
	    wizard._newFileName =
		_go.newFileNameEditor.getFileName().trim();
	    return true;
	}

	public void releaseResources() {
	    _go.originalFileNameEditor.removeDocumentListener(this);
	    _go.newFileNameEditor.removeDocumentListener(this);
	    _go = null;
	    super.releaseResources();
	}

	/**
	 * Each edit to either file name re-runs enableComponents(), so the proceed buttons follow the
	 * text as it is typed.
	 */
	public void changedUpdate(DocumentEvent ev) {
	    enableComponents();
	}

	public void insertUpdate(DocumentEvent ev) {
	    enableComponents();
	}

	public void removeUpdate(DocumentEvent ev) {
	    enableComponents();
	}
    }
}
