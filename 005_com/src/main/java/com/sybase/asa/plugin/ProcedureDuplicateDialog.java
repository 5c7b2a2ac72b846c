/*
 * Shows a modal one-page dialog that copies a procedure, function or remote procedure under a new
 * name and owner in the given database. showDialog chooses the window title from the kind of
 * procedure and then builds the controller. The controller stores the nodes the page reads and
 * then builds the page. The page fills the owner list from the database's users and suggests a
 * copy name and the current user. It enables OK only when the name is non-blank and an owner is
 * selected. Its deploy creates the copy and adds it to the procedure set.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Procedure;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Modal dialog that creates a copy of a procedure or function with a new name and owner. The
 * created node is returned through newItem.object.
 */
class ProcedureDuplicateDialog extends SQLAnyBaseDialogController {

    private ProcedureBO	    _procedureBO;
    private Procedure	    _procedure;
    private DatabaseBO	    _databaseBO;
    private Database	    _database;
    private ObjectRef	    _newItem;

    static boolean showDialog(Window parent, ProcedureBO procedureBO,
	DatabaseBO databaseBO, ObjectRef newItem) {

	SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
	Procedure procedure = procedureBO.getProcedure();
	String title;

	// The remote check comes first, so a remote procedure gets the remote title even if isFunction
	// would also be true.
	if (procedure.isRemote()) {
	    // title holds a resource key. It is resolved with getString only after the controller has
	    // been built.
	    title = "PROC_DUP_DLG_WINT_REMOTE_PROCEDURE";
	}
	else if (procedure.isFunction()) {
	    title = "PROC_DUP_DLG_WINT_FUNCTION";
	}
	else {
	    title = "PROC_DUP_DLG_WINT_PROCEDURE";
	}

	// A SQLAnyException from building the controller or its page is reported against the parent
	// window. The method then returns false without showing the dialog.
	try {
	    dialogSupport.setDialogController(new ProcedureDuplicateDialog(
		dialogSupport, procedureBO, databaseBO, newItem));
	}
	catch (SQLAnyException e) {
	    Support.handleSQLAnyException(parent, e);
	    return false;
	}
	dialogSupport.setTitle(Support.getString(title));
	dialogSupport.setResizable(true);
	dialogSupport.setStandardButtons(true);
	dialogSupport.setHelpButton(false);
	dialogSupport.setModal(true);
	return dialogSupport.render();
    }

    private ProcedureDuplicateDialog(SCDialogSupport dialogSupport,
	ProcedureBO procedureBO, DatabaseBO databaseBO, ObjectRef newItem)
	throws SQLAnyException {
	// There is one page slot. It is filled last because the page's constructor reads the fields
	// set below.
	super(dialogSupport, new SCPageController[1]);

	_procedureBO = procedureBO;
	_procedure = _procedureBO.getProcedure();
	_databaseBO = databaseBO;
	// The copy is pointed at this database in deploy, and its current user is the default owner.
	_database = _databaseBO.getDatabase();
	_newItem = newItem;

	_pageControllers[0] = new ProcedureDuplicateDialogPage(dialogSupport);
    }

    public void releaseResources() {
	_procedureBO = null;
	_procedure = null;
	_databaseBO = null;
	_database = null;
	_newItem = null;

	super.releaseResources();
    }

    private class ProcedureDuplicateDialogPage extends SQLAnyBasePageController
	implements DocumentListener {

	/**
	 * These labels are created with the fields, ready for the constructor to lay out.
	 */
	private SybLabel			procedureIconLabel = new SybLabel();
	private SybLabel			originalNameLabel = new SybLabel();
	private SybLabel			originalOwnerLabel = new SybLabel();
	private SQLAnyTextField			copyNameTextField;
	private SQLAnyComboBox			copyOwnerComboBox;

	private ProcedureDuplicateDialogPage(
	    SCDialogSupport dialogSupport) throws SQLAnyException {
	    super(dialogSupport);

	    _panel.add(procedureIconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTH,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	    SQLAnyGroupBoxGridBagPanel originalPanel = new SQLAnyGroupBoxGridBagPanel(Support
		.getString("TPNL_ORIGINAL"));
	    originalPanel.add(new SybLabel(Support.getString("LABC_NAME")), 0, 0, 1, 1, 0, 0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_LAST, 0, 0);
	    originalPanel.add(originalNameLabel, 1, 0, 1, 1, 0, 0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_LAST, 0, 0);
	    originalPanel.add(new SybLabel(Support.getString("LABC_OWNER")), 0, 1, 1, 1, 0, 0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    originalPanel.add(originalOwnerLabel, 1, 1, 1, 1, 0, 0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    // Glue in column 2 with horizontal weight 1 takes the spare width, so the name and owner
	    // labels stay at the left.
	    originalPanel.add(Box.createGlue(), 2, 0, 1, 1, 1, 0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);
	    _panel.add(originalPanel, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	    SQLAnyGroupBoxGridBagPanel copyPanel = new SQLAnyGroupBoxGridBagPanel(Support
		.getString("TPNL_COPY"));
	    copyNameTextField = new SQLAnyTextField();
	    copyNameTextField.setPreferredWidth(200);
	    SybLabel copyNameTextLabel = new SybLabel(Support
		.getString("PROC_DUP_DLG_LBCM_NAME"));
	    copyNameTextLabel.setLabelFor(copyNameTextField);
	    copyPanel.add(copyNameTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
	    copyPanel.add(copyNameTextField, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
	    copyOwnerComboBox = new SQLAnyComboBox();
	    SybLabel copyOwnerTextLabel = new SybLabel(Support
		.getString("PROC_DUP_DLG_LBCM_OWNER"));
	    copyOwnerTextLabel.setLabelFor(copyOwnerComboBox);
	    copyPanel.add(copyOwnerTextLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    copyPanel.add(copyOwnerComboBox, 1, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(copyPanel, 1, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	    // Glue in row 2 with vertical weight 1 takes the extra height, so both group boxes stay at
	    // the top when the dialog is resized.
	    _panel.add(Box.createGlue(), 0, 2, 1, 1, 0, 1, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	    _init();
	}

	private void _init() throws SQLAnyException {
	    String originalName = _procedure.getName();

	    // The owner choices come from the database's user set. The current user is selected from
	    // this model further down.
	    copyOwnerComboBox.setModel(new DefaultComboBoxModel(_databaseBO
		.getUserSetBO().getIconTextUserDataItems()));
	    procedureIconLabel.setIcon(_procedureBO.getLargeImage());
	    originalNameLabel.setText(originalName);
	    originalOwnerLabel.setText(_procedure.getOwner());
	    // Suggests a copy name from the procedure set, built from the original name and the
	    // localized copy suffix.
	    copyNameTextField.setText(_databaseBO.getProcedureSetBO().generateCopyName(1,
		originalName, Support.getString("SUBT_COPY_SUFFIX")));
	    copyOwnerComboBox.setSelectedItem(_database.getCurrentUser());

	    // The listener is added after the text is set, so filling in the suggestion raises no
	    // document event.
	    copyNameTextField.getDocument().addDocumentListener(this);
	}

	public void enableComponents() {
	    // An index of -1 means no owner is selected. Only the name field is listened to, so this
	    // check re-runs on name edits.
	    setOkButtonEnabled(copyNameTextField.getText().trim().length() > 0 &&
		copyOwnerComboBox.getSelectedIndex() != -1);
	}

	/**
	 * Duplicates the procedure in memory, points it at this database with the new name and
	 * owner, then creates it.
	 */
	public boolean deploy() {
	    try {
		// The database is set before the name and owner, so the copy is created in _database.
		Procedure newProcedure = _procedure.duplicate();
		newProcedure.setDatabase(_database);
		newProcedure.setName(copyNameTextField.getText().trim());
		// The owner is taken as the text of the selected user.
		newProcedure.setOwner(copyOwnerComboBox.getSelectedString());
		newProcedure.create();

		// The node that addToAll returns is what the caller receives through newItem.object.
		_newItem.object = _databaseBO.getProcedureSetBO().addToAll(newProcedure);
		return true;
	    }
	    catch (SAException e) {
		Support.showSAException(getJDialog(), e, Support
		    .getString("PROC_ERRM_CREATE_FAILED"));
		return false;
	    }
	}

	public void releaseResources() {
	    // Removes the listener that _init added to the name field's document.
	    copyNameTextField.getDocument().removeDocumentListener(this);
	    super.releaseResources();
	}

	public void changedUpdate(DocumentEvent e) {
	    enableComponents();
	}

	public void insertUpdate(DocumentEvent e) {
	    enableComponents();
	}

	public void removeUpdate(DocumentEvent e) {
	    enableComponents();
	}
    }
}
