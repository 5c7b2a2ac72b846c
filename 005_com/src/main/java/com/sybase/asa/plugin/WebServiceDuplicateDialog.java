package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.WebService;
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

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This provides a dialog that copies an existing WebService.
 *
 */
class WebServiceDuplicateDialog extends SQLAnyBaseDialogController {

    /**
     * Tries to show a Web Service "duplicate" dialog. On deploy, the dialog duplicates the
     * Web Service, sets its database and name, calls create(), and adds the new item to the
     * Web Service set of the database.

     * @param parent The window that owns the modal dialog.
     * @param WebServiceBO The Web Service to be copied.
     * @param databaseBO Encapsulates the Database on which to add the Web Service.
     * @param newItem contains the new created Web Service if no exception happened.
     * @return The result of rendering the dialog, or false if the dialog could not be created.
     **/
    static boolean showDialog(Window parent, WebServiceBO WebServiceBO, DatabaseBO databaseBO, ObjectRef newItem) {

        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

        try {
            // The page is built inside this constructor, so a failure while filling its fields
            // arrives here. The dialog is then never configured or rendered, and newItem is left
            // untouched.
            dialogSupport.setDialogController(new WebServiceDuplicateDialog(dialogSupport, WebServiceBO, databaseBO, newItem));
        }
        catch (SQLAnyException e) {
            Support.handleSQLAnyException(parent, e);
            return false;
        }
        dialogSupport.setTitle(Support.getString("WEBSERVICE_DUP_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        // Configuration above must follow setDialogController; the return value is whatever
        // render() reports.
        return dialogSupport.render();
    }

    //--------------------
    // DATA
    //--------------------
    private WebServiceBO _webServiceBO;
    private WebService _webService;
    private DatabaseBO _databaseBO;
    private Database _database;
    private ObjectRef _newItem;

    //--------------------
    // METHODS
    //--------------------

    /**
     * Creates the dialog.
     *
     * NB: Dialog has not been rendered yet.
     */
    private WebServiceDuplicateDialog(SCDialogSupport dlgSupport, WebServiceBO webServiceBO,
            DatabaseBO databaseBO, ObjectRef newItem) throws SQLAnyException {
        // Single-page dialog. The slot is filled at the end of the constructor, once the fields
        // the page reads are in place.
        super(dlgSupport, new SCPageController[1]);

        _webServiceBO = webServiceBO;
        _webService = webServiceBO.getWebService();
        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase();
        _newItem = newItem;
        // Must run after the fields above are set, because the page constructor calls _init(),
        // which reads _databaseBO, _webService and _webServiceBO.
        _pageControllers[0] = new WebServiceDuplicateDialogPage(dlgSupport);
    }


    /**
     * Drops references to the web service and database objects before the base class releases its
     * own.
     */
    public void releaseResources() {
        _webServiceBO = null;
        _webService = null;
        _databaseBO = null;
        _database = null;
        _newItem = null;

        super.releaseResources();
    }


    // ----------------------------------------------------------------------
    // Inner Page Classes
    // ----------------------------------------------------------------------
    /** This is the page controller for the single page. */
    private class WebServiceDuplicateDialogPage extends SQLAnyBasePageController implements DocumentListener {

        private SybLabel originalNameLabel;
        private SQLAnyTextField copyNameTextField;

        //--------------------
        // DATA
        //--------------------
        private SybLabel webServiceIconLabel = new SybLabel();

        private SQLAnyGroupBoxGridBagPanel originalPanel;
        private SybLabel originalNameTextLabel;

        private SQLAnyGroupBoxGridBagPanel copyPanel;
        private SybLabel copyNameTextLabel;

        //--------------------
        // METHODS
        //--------------------
        private WebServiceDuplicateDialogPage(SCDialogSupport pageSupport) throws SQLAnyException {
            super(pageSupport);

            _panel.add(webServiceIconLabel, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.NORTH, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            originalPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_ORIGINAL"));

            originalNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
            originalNameLabel = new SybLabel();

            originalPanel.add(originalNameTextLabel, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            originalPanel.add(originalNameLabel, 1, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // Glue with horizontal weight 1 takes the spare width, keeping the name label
            // left-aligned when the dialog is resized.
            originalPanel.add(Box.createGlue(), 2, 0, 1, 1, 1, 0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(originalPanel, 1, 0, 1, 1, 1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            copyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_COPY"));

            copyNameTextField = new SQLAnyTextField();
            copyNameTextField.setPreferredWidth(200);
            
            copyNameTextLabel = new SybLabel(Support.getString("WEBSERVICE_DUP_DLG_LBCM_NAME"));
            // Ties the label to the text field, so the label's mnemonic moves focus to the field.
            copyNameTextLabel.setLabelFor(copyNameTextField);

            copyPanel.add(copyNameTextLabel, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            copyPanel.add(copyNameTextField, 1, 0, 1, 1, 1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _panel.add(copyPanel, 1, 1, 1, 1, 1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Resize Glue
            _panel.add(Box.createGlue(), 0, 2, 1, 1, 0, 1,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            
            // Initialize **AFTER** having all components added so that we don't
            // get NPE in DocumentListeners.
            _init();
        }

        /**
         * Reads the outer dialog's fields, so the outer constructor must assign them before
         * creating this page. Exceptions propagate out through both constructors to showDialog.
         */
        private void _init() throws SQLAnyException {
            WebServiceSetBO webServiceSetBO = _databaseBO.getWebServiceSetBO();
            String webServiceName = _webService.getName();

            // Set initial values of fields.
            webServiceIconLabel.setIcon(_webServiceBO.getLargeImage());

            originalNameLabel.setText(webServiceName);

            // The field starts with a generated name, so OK can be pressed without typing. The
            // listener is attached only after this, so setting the initial text does not call
            // enableComponents.
            copyNameTextField.setText(webServiceSetBO.generateCopyName(1, webServiceName, Support.getString("SUBT_COPY_SUFFIX")));

            // Add Listeners.
            copyNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * A name of only blanks counts as empty, so "   " disables OK; deploy trims the same way
         * before use.
         */
        public void enableComponents() {
            // Enabled when user has entered a non-empty name.
            boolean isNewWebServiceNameValid = copyNameTextField.getText().trim().length() > 0;

            setOkButtonEnabled(isNewWebServiceNameValid);
        }

        public boolean deploy() {
            try {
                // The copy is bound to the target database, which need not be the one the original
                // came from, as when pasting into another database's set.
                WebService copyWebService = _webService.duplicate();

                copyWebService.setDatabase(_database);
                copyWebService.setName(copyNameTextField.getText().trim());
                // If create() throws, nothing is added to the set and _newItem keeps its old
                // value; deploy returns false.
                copyWebService.create();

                // Add New WebService to the Set, and set into ObjectRef.
                WebServiceSetBO webServiceSetBO = _databaseBO.getWebServiceSetBO();
                WebServiceBO newWebServiceBO = new WebServiceBO(webServiceSetBO, copyWebService);

                webServiceSetBO.addItem(newWebServiceBO, true);

                // Set only after create() and addItem succeed, so callers see a value only for a
                // web service that was created.
                _newItem.object = newWebServiceBO;
            }
            catch (SAException e) {
                // Inform the user of the failure.
                Support.showSAException(getJDialog(), e, Support.getString("WEBSERVICE_ERRM_CREATE_FAILED"));
                return false;
            }
            return true;
        }

        public void releaseResources() {
            // Detach before the base class releases, so later document events cannot reach a
            // released page.
            copyNameTextField.getDocument().removeDocumentListener(this);

            super.releaseResources();
        }

        // DocumentListener Interface Methods.
        public void changedUpdate(DocumentEvent doced) {
            // All three document events re-check the name, so typing, deleting and attribute
            // changes all update the OK button.
            enableComponents();
        }

        public void insertUpdate(DocumentEvent docev) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent docev) {
            enableComponents();
        }
    }
}
