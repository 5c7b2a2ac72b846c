/*
 * Lets the user copy an existing domain into a database under a new name, and reports the new
 * business object back to the caller. showDialog builds the dialog support, installs a controller
 * whose single page shows the original name and an editable copy name, and renders the dialog
 * modally. If building the controller throws SQLAnyException, the error is reported and false is
 * returned without rendering. The page listens to its text field so that OK is enabled only while
 * the trimmed name is non-empty, and its deploy method performs the copy. Both the controller and
 * its page drop their references and listener in releaseResources.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Domain;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.Window;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DomainDuplicateDialog extends SQLAnyBaseDialogController {

    /**
     * Returns the value render gives back, or false if the controller could not be built; newItem
     * receives the copy only when the page's deploy succeeds.
     */
    static boolean showDialog(Window app, DomainBO domainBO, DatabaseBO databaseBO, ObjectRef newItem) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(app);
        boolean okPressed = false;

        try {
            dialogSupport.setDialogController(new DomainDuplicateDialog(dialogSupport, domainBO, databaseBO, newItem));
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(app, ex);
            // okPressed is still false here, so the caller sees a failed construction the same way
            // as a cancel, and no dialog is shown.
            return okPressed;
        }

        dialogSupport.setTitle(Support.getString("DOMAIN_DUP_DLG_WINT")); //$NON-NLS-1$
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        okPressed = dialogSupport.render();
        return okPressed;
    }

    private DomainDuplicateDialog(SCDialogSupport dialogSupport, DomainBO domainBO, DatabaseBO databaseBO, ObjectRef newItem) throws SQLAnyException {
        // One-slot page array, filled at the end of this constructor.
        super(dialogSupport, new SCPageController[1]);

        // These fields must be set before the page is created, because the page's constructor
        // calls _init, which reads _databaseBO, _domain and _domainBO from this outer instance.
        _domainBO = domainBO;
        _domain = _domainBO.getDomain();
        _databaseBO = databaseBO;
        _database = _databaseBO.getDatabase();
        _newItem = newItem;

        _pageControllers[0] = new DomainDuplicateDialogPage(dialogSupport);
    }

    @Override
	public void releaseResources() {
        _domainBO = null;
        _domain = null;
        _databaseBO = null;
        _database = null;
        _newItem = null;
        super.releaseResources();
    }

    private class DomainDuplicateDialogPage extends SQLAnyBasePageController implements DocumentListener {

        private DomainDuplicateDialogPage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport);

            // domainIconLabel is already non-null here: its field initializer runs after
            // super(dialogSupport) and before the rest of this body. Its icon is set later in
            // _init.
            _panel.add(domainIconLabel, 0, 0, 1, 1, 0.0, 0.0, 11, 0, SQLAnyPanelConstants.INSETS, 0, 0);

            originalPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_ORIGINAL")); //$NON-NLS-1$
            originalNameTextLabel = new SybLabel(Support.getString("LABC_NAME")); //$NON-NLS-1$
            originalNameLabel = new SybLabel();
            originalPanel.add(originalNameTextLabel, 0, 0, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            originalPanel.add(originalNameLabel, 1, 0, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            originalPanel.add(Box.createGlue(), 2, 0, 1, 1, 1.0, 0.0, 10, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(originalPanel, 1, 0, 1, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            copyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_COPY")); //$NON-NLS-1$

            copyNameTextField = new SQLAnyTextField();
            copyNameTextField.setPreferredWidth(200);
            copyNameTextLabel = new SybLabel(Support.getString("DOMAIN_DUP_DLG_LBCM_NAME")); //$NON-NLS-1$
            copyNameTextLabel.setLabelFor(copyNameTextField);
            copyPanel.add(copyNameTextLabel, 0, 0, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            copyPanel.add(copyNameTextField, 1, 0, 1, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _panel.add(copyPanel, 1, 1, 1, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(Box.createGlue(), 0, 2, 1, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
        }

        private void _init() throws SQLAnyException {
            DomainSetBO domainSetBO = _databaseBO.getDomainSetBO();
            String originalName = _domain.getName();

            domainIconLabel.setIcon(_domainBO.getLargeImage());
            originalNameLabel.setText(originalName);
            // Pre-fills the copy name with a name that the domain set generates from the original
            // name and the localized copy suffix.
            copyNameTextField.setText(domainSetBO.generateCopyName(1, originalName, Support.getString("SUBT_COPY_SUFFIX"))); //$NON-NLS-1$
            // The listener is attached after the pre-fill, so setting the initial text does not
            // call enableComponents through it.
            copyNameTextField.getDocument().addDocumentListener(this);
        }

        @Override
        public void enableComponents() {
            // OK is enabled only for a name that contains non-whitespace characters; for example "
            // " trims to length 0 and disables the button.
            setOkButtonEnabled(copyNameTextField.getText().trim().length() > 0);
        }

        public boolean deploy() {
            try {
                // The copy is bound to this dialog's database and given the trimmed name, the same
                // value that enableComponents checked, before create runs. If any step in this try
                // block throws SAException, nothing is added to the domain set and _newItem is
                // left unchanged.
                Domain duplicateDomain = _domain.duplicate();
                duplicateDomain.setDatabase(_database);
                duplicateDomain.setName(copyNameTextField.getText().trim());
                duplicateDomain.create();

                // The copy is wrapped and added to the domain set only after create succeeds, and
                // is then handed to the caller through _newItem.
                DomainSetBO domainSetBO = _databaseBO.getDomainSetBO();
                DomainBO duplicateDomainBO = new DomainBO(domainSetBO, duplicateDomain);
                domainSetBO.addItem(duplicateDomainBO, true);

                _newItem.object = duplicateDomainBO;
                return true;

            } catch (SAException ex) {
                // The error is shown against this dialog's window, and the method falls through to
                // return false.
                Support.showSAException(getJDialog(), ex, Support.getString("DOMAIN_ERRM_CREATE_FAILED"));
            }

            return false;
        }

        @Override
		public void releaseResources() {
            // Undoes the registration made in _init, so the text field's document no longer holds
            // a reference to this page.
            copyNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        private SybLabel originalNameLabel;
        private SQLAnyTextField copyNameTextField;
        private SybLabel domainIconLabel = new SybLabel();
        private SQLAnyGroupBoxGridBagPanel originalPanel;
        private SybLabel originalNameTextLabel;
        private SQLAnyGroupBoxGridBagPanel copyPanel;
        private SybLabel copyNameTextLabel;

		/**
		 * All three document callbacks re-run the same check, so typing, deleting and attribute
		 * changes each update the OK button.
		 */
		@Override
		public void changedUpdate(DocumentEvent e) {
			enableComponents();
		}

		@Override
		public void insertUpdate(DocumentEvent e) {
			enableComponents();
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			enableComponents();
		}
    }

    /**
     * Set by the constructor, read by the inner page in _init and deploy, and nulled by
     * releaseResources.
     */
    private DomainBO _domainBO;
    private Domain _domain;
    private DatabaseBO _databaseBO;
    private Database _database;
    private ObjectRef _newItem;
}
