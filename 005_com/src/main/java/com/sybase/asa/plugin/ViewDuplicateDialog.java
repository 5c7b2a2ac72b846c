/*
 * Shows a modal dialog that creates a copy of an existing view under a new name and owner, and for
 * a materialized view also a chosen dbspace. showDialog chooses the title by whether the source
 * view is materialized. If building the controller throws SQLAnyException, it reports the error
 * and returns false without rendering. The single page shows the original's name, owner and
 * dbspace, and edits the copy's values. OK is enabled only when the name is not blank and an owner
 * is selected. deploy duplicates the view, applies the chosen values, creates the copy, adds it to
 * the view set and puts the new business object in the caller's ObjectRef.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.View;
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

class ViewDuplicateDialog extends SQLAnyBaseDialogController {

    private ViewBO	    _viewBO;
    private View	    _view;
    /**
     * Read once in the constructor. It decides whether the dbspace rows are shown and whether
     * deploy passes a dbspace.
     */
    private boolean	    _isMaterialized;
    private DatabaseBO	    _databaseBO;
    private Database	    _database;
    /**
     * Holder supplied by the caller; only a successful deploy sets its object field to the new
     * ViewBO.
     */
    private ObjectRef	    _newItem;

    static boolean showDialog(Window parent, ViewBO viewBO,
	DatabaseBO databaseBO, ObjectRef newItem) {

	SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
	String overrideTitle = null;

	// Only the string key is chosen here; it is resolved through Support.getString when the title
	// is set.
	if (viewBO.getView().isMaterialized()) {
	    overrideTitle = "VIEW_DUP_DLG_WINT_MATERIALIZED_VIEW";
	}
	else {
	    overrideTitle = "VIEW_DUP_DLG_WINT_VIEW";
	}

	try {
	    // The page constructor calls _init, which is declared to throw SQLAnyException. Such a
	    // failure is reported against parent and the dialog is never rendered.
	    dialogSupport.setDialogController(new ViewDuplicateDialog(
		dialogSupport, viewBO, databaseBO, newItem));
	}
	catch (SQLAnyException e) {
	    Support.handleSQLAnyException(parent, e);
	    return false;
	}
	dialogSupport.setTitle(Support.getString(overrideTitle));
	dialogSupport.setResizable(true);
	dialogSupport.setStandardButtons(true);
	dialogSupport.setHelpButton(false);
	dialogSupport.setModal(true);
	return dialogSupport.render();
    }

    private ViewDuplicateDialog(SCDialogSupport dialogSupport,
	ViewBO viewBO, DatabaseBO databaseBO, ObjectRef newItem)
	throws SQLAnyException {
	// Every field is assigned before the page is built, because the page's _init reads _view,
	// _databaseBO, _database and _isMaterialized.
	super(dialogSupport, new SCPageController[1]);

	_viewBO = viewBO;
	_view = _viewBO.getView();
	_isMaterialized = _view.isMaterialized();
	_databaseBO = databaseBO;
	_database = _databaseBO.getDatabase();
	_newItem = newItem;

	_pageControllers[0] = new ViewDuplicateDialogPage(dialogSupport);
    }

    /**
     * Clears the shared references before the base release; the page removes its own document
     * listener in its releaseResources.
     */
    public void releaseResources() {
	_viewBO = null;
	_view = null;
	_databaseBO = null;
	_database = null;
	_newItem = null;

	super.releaseResources();
    }

    /**
     * Layout puts the icon in column 0 and the Original and Copy group boxes one above the other
     * in column 1. Vertical glue in row 2 takes the leftover height, so both boxes stay at the
     * top.
     */
    private class ViewDuplicateDialogPage extends SQLAnyBasePageController
	implements DocumentListener {

	private SybLabel			originalNameLabel;

	private SybLabel			originalOwnerLabel;

	private SybLabel			originalDbspaceTextLabel;

	private SybLabel			originalDbspaceLabel;

	private SQLAnyTextField			copyNameTextField;

	private SQLAnyComboBox			copyOwnerComboBox;

	private SybLabel			copyDbspaceTextLabel;

	private SQLAnyComboBox			copyDbspaceComboBox;

	private SybLabel			viewIconLabel	= new SybLabel();
	private SQLAnyGroupBoxGridBagPanel	originalPanel;
	private SybLabel			originalNameTextLabel;
	private SybLabel			originalOwnerTextLabel;
	private SQLAnyGroupBoxGridBagPanel	copyPanel;
	private SybLabel			copyNameTextLabel;
	private SybLabel			copyOwnerTextLabel;

	private ViewDuplicateDialogPage(
	    SCDialogSupport dialogSupport) throws SQLAnyException {
	    super(dialogSupport);

	    _panel.add(viewIconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTH,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	    originalPanel = new SQLAnyGroupBoxGridBagPanel(Support
		.getString("TPNL_ORIGINAL"));
	    originalNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
	    originalNameLabel = new SybLabel();
	    originalPanel.add(originalNameTextLabel, 0, 0, 1, 1, 0, 0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_LAST, 0, 0);
	    originalPanel.add(originalNameLabel, 1, 0, 1, 1, 0, 0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_LAST, 0, 0);
	    originalOwnerTextLabel = new SybLabel(Support.getString("LABC_OWNER"));
	    originalOwnerLabel = new SybLabel();
	    originalPanel.add(originalOwnerTextLabel, 0, 1, 1, 1, 0, 0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    originalPanel.add(originalOwnerLabel, 1, 1, 1, 1, 0, 0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    originalDbspaceTextLabel = new SybLabel(Support.getString("LABC_DBSPACE"));
	    originalDbspaceLabel = new SybLabel();
	    originalPanel.add(originalDbspaceTextLabel, 0, 2, 1, 1, 0, 0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    originalPanel.add(originalDbspaceLabel, 1, 2, 1, 1, 0, 0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    // Glue in column 2 with a horizontal weight of 1 absorbs extra width, which keeps the
	    // original's labels packed to the left.
	    originalPanel.add(Box.createGlue(), 2, 0, 1, 1, 1, 0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	    _panel.add(originalPanel, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);
	    copyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_COPY"));
	    copyNameTextField = new SQLAnyTextField();
	    copyNameTextField.setPreferredWidth(200);
	    copyNameTextLabel = new SybLabel(Support
		.getString("VIEW_DUP_DLG_LBCM_NAME"));
	    copyNameTextLabel.setLabelFor(copyNameTextField);
	    copyPanel.add(copyNameTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
	    copyPanel.add(copyNameTextField, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0,
		0);
	    copyOwnerComboBox = new SQLAnyComboBox();
	    copyOwnerTextLabel = new SybLabel(Support
		.getString("VIEW_DUP_DLG_LBCM_OWNER"));
	    copyOwnerTextLabel.setLabelFor(copyOwnerComboBox);
	    copyPanel.add(copyOwnerTextLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    copyPanel.add(copyOwnerComboBox, 1, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    copyDbspaceComboBox = new SQLAnyComboBox();
	    copyDbspaceTextLabel = new SybLabel(Support
		.getString("VIEW_DUP_DLG_LBCM_DBSPACE"));
	    copyDbspaceTextLabel.setLabelFor(copyDbspaceComboBox);
	    copyPanel.add(copyDbspaceTextLabel, 0, 2, 1, 1, 0, 0,
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    copyPanel.add(copyDbspaceComboBox, 1, 2, 1, 1, 0, 0,
		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    _panel.add(copyPanel, 1, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);
	    _panel.add(Box.createGlue(), 0, 2, 1, 1, 0, 1, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	    _init();
	}

	private void _init() throws SQLAnyException {

	    ViewSetBO viewSetBO = _databaseBO.getViewSetBO();

	    String originalName = _view.getName();

	    // The owner choices come from the database's user set.
	    copyOwnerComboBox.setModel(new DefaultComboBoxModel(_databaseBO
		.getUserSetBO().getIconTextUserDataItems()));
	    // The dbspace list is loaded only for materialized views; for other views the combo keeps
	    // an empty model and is hidden below.
	    if (_isMaterialized) {
		copyDbspaceComboBox.setModel(new DefaultComboBoxModel(_databaseBO
		    .getDbspaceSetBO().getIconTextUserDataItems(1)));
	    }

	    viewIconLabel.setIcon(_viewBO.getLargeImage());

	    originalNameLabel.setText(originalName);
	    originalOwnerLabel.setText(_view.getOwner());
	    // The suggested name comes from the view set's generateCopyName with the localized copy
	    // suffix. It is set before the listener is added, so filling it in does not call
	    // enableComponents.
	    copyNameTextField.setText(viewSetBO.generateCopyName(1,
		originalName, Support.getString("SUBT_COPY_SUFFIX")));
	    // Preselects the current database user as the copy's owner.
	    copyOwnerComboBox.setSelectedItem(_database.getCurrentUser());

	    if (_isMaterialized) {
		originalDbspaceLabel.setText(_view.getDbspace());
		// A materialized copy starts on the SYSTEM dbspace, not the original's dbspace.
		copyDbspaceComboBox.setSelectedItem("SYSTEM");
	    }
	    else {
		// For a view that is not materialized, both dbspace rows are hidden, not removed.
		originalDbspaceTextLabel.setVisible(false);
		originalDbspaceLabel.setVisible(false);
		copyDbspaceTextLabel.setVisible(false);
		copyDbspaceComboBox.setVisible(false);
	    }

	    // Only edits to the name field run enableComponents again.
	    copyNameTextField.getDocument().addDocumentListener(this);
	}

	public void enableComponents() {

	    // Example: a name of "  " trims to length 0, so OK stays disabled even with an owner
	    // selected. The name "v_copy" with owner index 0 enables OK.
	    setOkButtonEnabled(copyNameTextField.getText().trim().length() > 0 &&
		copyOwnerComboBox.getSelectedIndex() != -1);
	}

	public boolean deploy() {

	    try {
		// Builds the copy from _view.duplicate(), then sets the database, the trimmed name and the
		// selected owner on it.
		View newView = _view.duplicate();
		newView.setDatabase(_database);
		newView.setName(copyNameTextField.getText().trim());
		newView.setOwner(copyOwnerComboBox.getSelectedString());
		// A view that is not materialized gets a null dbspace.
		newView.setDbspace(_isMaterialized ? copyDbspaceComboBox
		    .getSelectedString() : null);

		// create runs before addToAll. If it throws, the view set and _newItem are left unchanged,
		// the error is shown and false is returned.
		newView.create();

		ViewBO newViewBO = _databaseBO.getViewSetBO().addToAll(newView);

		_newItem.object = newViewBO;

		return true;
	    }
	    catch (SAException e) {
		Support.showSAException(getJDialog(), e, Support
		    .getString("VIEW_ERRM_CREATE_FAILED"));

		return false;
	    }
	}

	public void releaseResources() {
	    // Detaches the name listener added in _init before the base release.
	    copyNameTextField.getDocument().removeDocumentListener(this);
	    super.releaseResources();
	}

	/**
	 * Every kind of change to the name field re-evaluates whether OK is enabled.
	 */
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
