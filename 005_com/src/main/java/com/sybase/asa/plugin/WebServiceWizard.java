/*
 * Runs a nine-page modal wizard that collects the settings for one new web service and then
 * creates it in the database. The outer controller builds one unsaved WebService, and every page
 * writes its answers into that shared object from verify() or deploy(). The wizard's own deploy()
 * then creates the service and adds a wrapping WebServiceBO to the owning set. Pages pick the next
 * step through onWizardNext() return values chosen from the stored service type, where codes 3 and
 * 4 are the SOAP and DISH rows of the type table. Choosing a type or toggling authorization marks
 * the SQL statement and URL path pages for refresh, so their defaults follow those answers. Two
 * server capability flags, read once at construction, decide whether the format and data type
 * lists can be used.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.WebService;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Holds the state that every inner page reads and writes: the WebService being built, the parent
 * set, the database, and two capability flags. The pages are inner classes, so they reach these
 * fields directly instead of receiving them as parameters. Because of this, the fields must be
 * assigned before any page is constructed.
 */
class WebServiceWizard extends SQLAnyBaseWizardDialogController {

    // constants
    private static final Icon ICON_WEBSERVICE_WIZ = SQLAnyImageLoader.getImageIcon("webservicewiz", 0x03ED);

    /**
     * Rows for the service type list. The byte code is what the type page's verify() stores with
     * setType(). The switches elsewhere compare against these codes, so 3 means SOAP and 4 means
     * DISH. Reordering the rows does not change what is stored, since each row carries its own
     * TypeInfo, but changing a code breaks those switches.
     */
    private static final TypeInfo[] WEBSERVICE_TYPE_INFO = {
        new TypeInfo((byte) 0, "RAW", Support.getString("WEBSERVICE_TYPE_DESC_RAW")),
        new TypeInfo((byte) 1, "XML", Support.getString("WEBSERVICE_TYPE_DESC_XML")),
        new TypeInfo((byte) 2, "HTML", Support.getString("WEBSERVICE_TYPE_DESC_HTML")),
        new TypeInfo((byte) 3, "SOAP", Support.getString("WEBSERVICE_TYPE_DESC_SOAP")),
        new TypeInfo((byte) 4, "DISH", Support.getString("WEBSERVICE_TYPE_DESC_DISH"))
    };

    /**
     * Rows for the format list. The first row's code 0 is also the value the format page's
     * deploy() writes when formats do not apply. For example, a RAW service, or any service on a
     * server without format support, gets format 0.
     */
    private static final TypeInfo[] WEBSERVICE_FORMAT_INFO = {
        new TypeInfo((byte) 0, Support.getString("WEBSERVICE_FORMAT_DEFAULT"), Support.getString("WEBSERVICE_FORMAT_DESC_DEFAULT")),
        new TypeInfo((byte) 1, Support.getString("WEBSERVICE_FORMAT_DOT_NET"), Support.getString("WEBSERVICE_FORMAT_DESC_DOT_NET")),
        new TypeInfo((byte) 2, Support.getString("WEBSERVICE_FORMAT_CONCRETE"), Support.getString("WEBSERVICE_FORMAT_DESC_CONCRETE")),
        new TypeInfo((byte) 3, Support.getString("WEBSERVICE_FORMAT_XML"), Support.getString("WEBSERVICE_FORMAT_DESC_XML"))
    };

    /**
     * Rows for the data type list. As with formats, the first row's code 0 is also the value
     * written when the list does not apply: any type other than SOAP, or a legacy database.
     */
    private static final TypeInfo[] WEBSERVICE_DATATYPE_INFO = {
        new TypeInfo((byte) 0, Support.getString("WEBSERVICE_DATATYPE_OFF"), Support.getString("WEBSERVICE_DATATYPE_DESC_OFF")),
        new TypeInfo((byte) 1, Support.getString("WEBSERVICE_DATATYPE_ON"), Support.getString("WEBSERVICE_DATATYPE_DESC_ON")),
        new TypeInfo((byte) 2, Support.getString("WEBSERVICE_DATATYPE_IN"), Support.getString("WEBSERVICE_DATATYPE_DESC_IN")),
        new TypeInfo((byte) 3, Support.getString("WEBSERVICE_DATATYPE_OUT"), Support.getString("WEBSERVICE_DATATYPE_DESC_OUT"))
    };

    // data members
    private WebServiceSetBO _webServiceSetBO;

    /**
     * Supplies the user list for the authorization page and is read while that page is
     * constructed. It is cleared in releaseResources().
     */
    private DatabaseBO _databaseBO;

    /**
     * Database the service is created in. It also supplies the connection that the statement
     * page's editor uses for completion.
     */
    private Database _database;

    /**
     * The uncreated service that every page fills in. Nothing is written to the database until the
     * wizard's deploy() calls create().
     */
    private WebService _webService;

    /**
     * Read once from the server in the constructor. When false, the format list is disabled and
     * deploy() on the format page forces format code 0.
     */
    private boolean _isFormatSupported;

    /**
     * True unless the database is legacy. It gates the data type list in the same way
     * _isFormatSupported gates the format list.
     */
    private boolean _isDataTypeSupported;

    /**
     * Kept apart from _pageControllers so the type and authorization pages can call setRefresh()
     * on this page when an answer it depends on changes.
     */
    private SQLAnyBaseWizardPageController _urlPathPage;

    /**
     * Same purpose as _urlPathPage: it gives other pages a typed handle for setRefresh() calls.
     */
    private SQLAnyBaseWizardPageController _sqlStmtPage;

    // methods
    static boolean showDialog(Window parent, WebServiceSetBO webServiceSetBO) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

        // Building the wizard can fail while the authorization page loads its user list. In that
        // case the error is shown against parent and false is returned, and no dialog is rendered.
        try {
            dialogSupport.setDialogController(new WebServiceWizard(dialogSupport, webServiceSetBO));
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(parent, e);
            return false;
        }

        // Dialog appearance is set only after the controller exists, so a failed construction
        // never shows an empty window.
        dialogSupport.setTitle(Support.getString("WEBSERVICE_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        // The result of render() is returned to the caller unchanged.
        return dialogSupport.render();
    }

    /**
     * The fields are assigned before the pages are built because page constructors read them. The
     * statement page asks _database for its connection, and the authorization page asks
     * _databaseBO for users. A SQLAnyException from those reads propagates out to showDialog().
     */
    private WebServiceWizard(SCDialogSupport dialogSupport, WebServiceSetBO webServiceSetBO)
            throws SQLAnyException {
        // The array length of 9 must match the nine slots filled below. An empty slot would leave
        // a null page in the wizard.
        super(dialogSupport, new SCPageController[9]);

        _webServiceSetBO = webServiceSetBO;
        _databaseBO = webServiceSetBO.getDatabaseBO();
        _database = webServiceSetBO.getWebServices().getDatabase();
        _webService = new WebService(_database);
        // Asked once here; the pages reuse the stored answer instead of querying the server each
        // time they are shown.
        _isFormatSupported = _database.getServer().areWebServiceFormatAndGroupKeywordsSupported();
        _isDataTypeSupported = _database.isLegacy() == false;

        // Pages are constructed in slot order. A page built earlier cannot use _sqlStmtPage or
        // _urlPathPage during its own construction, because those fields are only assigned at
        // slots 6 and 7.
        _pageControllers[0] = new WebServiceWizNamePage(dialogSupport);
        _pageControllers[1] = new WebServiceWizServiceTypePage(dialogSupport);
        _pageControllers[2] = new WebServiceWizFormatTypePage(dialogSupport);
        _pageControllers[3] = new WebServiceWizDataTypePage(dialogSupport);
        _pageControllers[4] = new WebServiceWizAuthorizationPage(dialogSupport);
        _pageControllers[5] = new WebServiceWizSecurityPage(dialogSupport);
        // The chained assignment stores the page both in the array and in the field used for
        // setRefresh() calls. It is done the same way for the URL path page on the next line.
        _pageControllers[6] = _sqlStmtPage = new WebServiceWizSQLStmtPage(dialogSupport);
        _pageControllers[7] = _urlPathPage = new WebServiceWizURLPathPage(dialogSupport);
        _pageControllers[8] = new WebServiceWizCommentPage(dialogSupport);
    }

    /**
     * Creates the service from everything the pages stored, then wraps it in a WebServiceBO and
     * adds it to the set. If create() throws SAException, the error is shown with the
     * create-failed message and false is returned. Because the add comes after create() in the
     * same try block, the set never gets an item for a service whose create() failed.
     */
    public boolean deploy() {
        try {
            _webService.create();

            WebServiceBO newWebServiceBO = new WebServiceBO(_webServiceSetBO, _webService);
            // Any SAException from adding the item is reported through the same catch and
            // create-failed message as a failure in create().
            _webServiceSetBO.addItem(newWebServiceBO, true, true);
        } catch (SAException e) {
            Support.showSAException(getJDialog(),
                                    e,
                                    Support.getString("WEBSERVICE_ERRM_CREATE_FAILED"));
            return false;
        }

        return true;
    }

    /**
     * Drops the references to the set, database and service before the base class releases the
     * pages. After this call, deploy() would find _webService null.
     */
    public void releaseResources() {
        _webServiceSetBO = null;
        _databaseBO = null;
        _database = null;
        _webService = null;

        super.releaseResources();
    }

    /**
     * First page. It asks for the name, keeps Next disabled while the name is blank, and rejects a
     * name already present in the set.
     */
    private class WebServiceWizNamePage extends SQLAnyBaseWizardPageController implements
            DocumentListener {

        private SQLAnyTextField webServiceNameTextField = new SQLAnyTextField();

        private SybLabel webServiceNameTextLabel;

        private WebServiceWizNamePage(SCDialogSupport dialogSupport) {
            super(
                    dialogSupport,
                    ICON_WEBSERVICE_WIZ,
                    Support.getString("WEBSERVICE_WIZ_WIZT_NAME"),
                    Support.getString("WEBSERVICE_WIZ_WIZD_NAME"));

            webServiceNameTextField.setPreferredWidth(500);

            webServiceNameTextLabel = new SybLabel(Support.getString("WEBSERVICE_WIZ_QUEM_NAME"));
            webServiceNameTextLabel.setLabelFor(webServiceNameTextField);

            // The label goes on grid row 2 and the field on row 3. Only the field has horizontal
            // weight, so it stretches with the dialog while the label keeps its size.
            _panel.add(webServiceNameTextLabel,
                       1,
                       2,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            _panel.add(webServiceNameTextField,
                       1,
                       3,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            // This glue row has vertical weight 1.0 and takes any extra height, so the label and
            // field stay together at the top.
            _panel.add(Box.createGlue(),
                       1,
                       4,
                       0,
                       1,
                       0.0,
                       1.0,
                       GridBagConstraints.CENTER,
                       GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE,
                       0,
                       0);

            _init();
        }

        /**
         * The page is its own document listener, so every edit to the name runs enableComponents()
         * again.
         */
        private void _init() {
            webServiceNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Next is enabled only for a name with at least one non-space character. For example, "
         * " trims to length 0 and keeps the buttons disabled, while " a " passes.
         */
        public void enableComponents() {
            setProceedButtonsEnabled(webServiceNameTextField.getText().trim().length() > 0);
        }

        /**
         * Checks the trimmed name against the set. If getItem() returns non-null, a service with
         * that name already exists: an error is shown, focus returns to the field, and false is
         * returned. A failed lookup is shown and also returns false, so the page cannot pass with
         * an unchecked name.
         */
        public boolean verify() {
            String webServiceName = webServiceNameTextField.getText().trim();

            try {
                if (_webServiceSetBO.getItem(webServiceName) != null) {
                    Support.showError(getJDialog(),
                                      Support.getString("WEBSERVICE_ERRM_NAME_EXISTS"));
                    webServiceNameTextField.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }

            return true;
        }

        /**
         * Stores the same trimmed text that verify() checked. For example, " ws1 " is both checked
         * and saved as "ws1".
         */
        public boolean deploy() {
            _webService.setName(webServiceNameTextField.getText().trim());

            return true;
        }

        /**
         * Removes the listener registered in _init() before the base class releases the page.
         */
        public void releaseResources() {
            webServiceNameTextField.getDocument().removeDocumentListener(this);

            super.releaseResources();
        }

        /**
         * All three document callbacks do the same thing. Any insert, removal or attribute change
         * checks again whether the name is blank.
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

    /**
     * Lists the service types and shows the selected type's description. It stores the chosen code
     * in _webService and chooses the next step from that code.
     */
    private class WebServiceWizServiceTypePage extends SQLAnyBaseWizardPageController implements
            ListSelectionListener {

        /**
         * A single column with a null header. Each cell is an SQLAnyTextUserData that pairs the
         * visible name with its TypeInfo, and getUserDataAt() returns that TypeInfo.
         */
        private SQLAnyTable serviceTypesTable = new SQLAnyTable(new String[] {
            null
        });

        private SQLAnyTextArea descriptionTextArea;

        private SybLabel serviceTypesTextLabel;

        private SybLabel descriptionTextLabel;

        private WebServiceWizServiceTypePage(SCDialogSupport dialogSupport) {
            super(
                    dialogSupport,
                    ICON_WEBSERVICE_WIZ,
                    Support.getString("WEBSERVICE_WIZ_WIZT_SERVICE_TYPE"),
                    Support.getString("WEBSERVICE_WIZ_WIZD_SERVICE_TYPE"));

            // The header is removed and selection is single, so getSelectedRow() gives either the
            // one chosen type or -1.
            serviceTypesTable.setTableHeader(null);
            serviceTypesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            serviceTypesTable.getScrollPane().setPreferredSize(new Dimension(500, 100));

            serviceTypesTextLabel = new SybLabel(Support.getString("WEBSERVICE_WIZ_QUEM_SERVICE_TYPE"));
            serviceTypesTextLabel.setLabelFor(serviceTypesTable);

            _panel.add(serviceTypesTextLabel,
                       1,
                       0,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            _panel.add(serviceTypesTable.getScrollPane(),
                       1,
                       1,
                       0,
                       1,
                       1.0,
                       0.5,
                       GridBagConstraints.WEST,
                       GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);

            // Read-only area that _showDescription() fills from the selected row.
            descriptionTextArea = new SQLAnyTextArea();
            descriptionTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));
            descriptionTextArea.setEditable(false);

            descriptionTextLabel = new SybLabel(Support.getString("WEBSERVICE_WIZ_LBCM_SERVICE_TYPE_DESCRIPTION"));
            descriptionTextLabel.setLabelFor(descriptionTextArea);

            _panel.add(descriptionTextLabel,
                       1,
                       2,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            _panel.add(descriptionTextArea.getScrollPane(),
                       1,
                       3,
                       0,
                       1,
                       1.0,
                       0.5,
                       GridBagConstraints.WEST,
                       GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);

            _init();
        }

        private void _init() {
            // Rows are added in array order, so row i holds WEBSERVICE_TYPE_INFO[i].
            for (int i = 0, length = WEBSERVICE_TYPE_INFO.length; i < length; i++) {
                TypeInfo typeInfo = WEBSERVICE_TYPE_INFO[i];
                serviceTypesTable.addRow(new Object[] {
                    new SQLAnyTextUserData(typeInfo.name, typeInfo)
                });
            }

            serviceTypesTable.addListSelectionListener(this);
        }

        /**
         * Next requires a selected row. verify() relies on this, because it reads the row's data
         * without checking for -1.
         */
        public void enableComponents() {
            setProceedButtonsEnabled(serviceTypesTable.getSelectedRow() != -1);
        }

        /**
         * Shows the selected row's description and moves the caret to 0, so a long text is
         * displayed from its start. With no selection the area is cleared.
         */
        private void _showDescription() {
            int selectedRow = serviceTypesTable.getSelectedRow();

            if (selectedRow != -1) {
                String description = ((TypeInfo) serviceTypesTable.getUserDataAt(selectedRow, 0)).description;

                descriptionTextArea.setText(description);
                descriptionTextArea.setCaretPosition(0);
            } else {
                descriptionTextArea.setText("");
            }
        }

        /**
         * The type is written here rather than in deploy(). This lets this page's onWizardNext()
         * and the later pages' enableComponents() and refresh() read it from _webService straight
         * away. The code assumes a row is selected, which onSetActive() and the Next-button rule
         * provide.
         */
        public boolean verify() {
            int selectedRow = serviceTypesTable.getSelectedRow();

            _webService.setType(((TypeInfo) serviceTypesTable.getUserDataAt(selectedRow, 0)).type);

            return true;
        }

        /**
         * Selects the first row (RAW) the first time the page is shown, so Next works without a
         * click. A selection made earlier is kept when the user returns to this page.
         */
        public boolean onSetActive() {
            if (serviceTypesTable.getSelectedRow() == -1) {
                serviceTypesTable.selectRow(0);
            }

            return super.onSetActive();
        }

        /**
         * Returns -1 unchanged when the base rejects the move. Otherwise, SOAP returns 0 if the
         * server supports formats and 5 if not. DISH returns 0 whatever the format support. Every
         * other type returns 5. For example, XML (1) gives 5, and SOAP on a server without format
         * support also gives 5.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

            // SOAP (3) and DISH (4) services
            switch (_webService.getType()) {
            case 3:
                return _isFormatSupported ? 0 : 5;
            case 4:
                return 0;
            default:
                return 5;
            }
        }

        /**
         * Detaches the selection listener before the table is destroyed and the base class
         * releases the page.
         */
        public void releaseResources() {
            serviceTypesTable.removeListSelectionListener(this);
            serviceTypesTable.destroy();

            super.releaseResources();
        }

        /**
         * A new type changes the defaults of the SQL statement and URL path pages, so both are
         * marked for refresh. The description and the state of Next are updated as well.
         */
        public void valueChanged(ListSelectionEvent e) {
            _showDescription();
            _sqlStmtPage.setRefresh();
            _urlPathPage.setRefresh();
            enableComponents();
        }
    }

    /**
     * Offers the format list for SOAP and DISH, plus a service name prefix used only for DISH. The
     * type page returns 0 for DISH whatever the server's format support. This page therefore also
     * handles a DISH service whose server lacks format support: the list is disabled and the
     * prefix field stays usable.
     */
    private class WebServiceWizFormatTypePage extends SQLAnyBaseWizardPageController implements
            ListSelectionListener {

        private SybLabel formatTypesTextLabel;

        private SQLAnyTable formatTypesTable = new SQLAnyTable(new String[] {
            null
        });

        private SybLabel descriptionTextLabel;

        private SQLAnyTextArea descriptionTextArea;

        private SQLAnyTextField serviceNamePrefixTextField;

        private SybMultiLineLabel serviceNamePrefixTextMultiLineLabel;

        private SybLabel serviceNamePrefixTextLabel;

        private WebServiceWizFormatTypePage(SCDialogSupport dialogSupport) {
            super(
                    dialogSupport,
                    ICON_WEBSERVICE_WIZ,
                    Support.getString("WEBSERVICE_WIZ_WIZT_FORMAT_TYPE"),
                    Support.getString("WEBSERVICE_WIZ_WIZD_FORMAT_TYPE"));

            // Same table setup as the type page: no header, single selection, and TypeInfo kept as
            // the row's user data.
            formatTypesTable.setTableHeader(null);
            formatTypesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            formatTypesTable.getScrollPane().setPreferredSize(new Dimension(500, 80));

            formatTypesTextLabel = new SybLabel(Support.getString("WEBSERVICE_WIZ_QUEM_FORMAT_TYPE"));
            formatTypesTextLabel.setLabelFor(formatTypesTable);

            _panel.add(formatTypesTextLabel,
                       1,
                       0,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            _panel.add(formatTypesTable.getScrollPane(),
                       1,
                       1,
                       0,
                       1,
                       1.0,
                       0.5,
                       GridBagConstraints.WEST,
                       GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);

            // Read-only description area, shorter than the one on the type page.
            descriptionTextArea = new SQLAnyTextArea();
            descriptionTextArea.getScrollPane().setPreferredSize(new Dimension(500, 60));
            descriptionTextArea.setEditable(false);

            descriptionTextLabel = new SybLabel(Support.getString("WEBSERVICE_WIZ_LBCM_FORMAT_TYPE_DESCRIPTION"));
            descriptionTextLabel.setLabelFor(descriptionTextArea);

            _panel.add(descriptionTextLabel,
                       1,
                       2,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            _panel.add(descriptionTextArea.getScrollPane(),
                       1,
                       3,
                       0,
                       1,
                       1.0,
                       0.5,
                       GridBagConstraints.WEST,
                       GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);

            // The prefix widgets sit on rows 4 to 6 below the format list. enableComponents()
            // enables them only for DISH.
            serviceNamePrefixTextMultiLineLabel = new SybMultiLineLabel(Support.getString("WEBSERVICE_WIZ_SENT_SERVICE_NAME_PREFIX"));

            serviceNamePrefixTextField = new SQLAnyTextField();
            serviceNamePrefixTextField.setPreferredWidth(500);

            serviceNamePrefixTextLabel = new SybLabel(Support.getString("WEBSERVICE_WIZ_QUEM_SERVICE_NAME_PREFIX"));
            serviceNamePrefixTextLabel.setLabelFor(serviceNamePrefixTextField);

            _panel.add(serviceNamePrefixTextMultiLineLabel,
                       1,
                       4,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            _panel.add(serviceNamePrefixTextLabel,
                       1,
                       5,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            _panel.add(serviceNamePrefixTextField,
                       1,
                       6,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            // This glue row takes the spare height so the list, description and prefix stay packed
            // at the top.
            _panel.add(Box.createGlue(),
                       1,
                       7,
                       0,
                       1,
                       0.0,
                       1.0,
                       GridBagConstraints.CENTER,
                       GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE,
                       0,
                       0);

            _init();
        }

        /**
         * Same filling pattern as the type page: row i holds WEBSERVICE_FORMAT_INFO[i].
         */
        private void _init() {
            for (int i = 0, length = WEBSERVICE_FORMAT_INFO.length; i < length; i++) {
                TypeInfo typeInfo = WEBSERVICE_FORMAT_INFO[i];
                formatTypesTable.addRow(new Object[] {
                    new SQLAnyTextUserData(typeInfo.name, typeInfo)
                });
            }

            formatTypesTable.addListSelectionListener(this);
        }

        /**
         * Reads the type that the type page's verify() stored. The format widgets follow the
         * server flag, and the prefix widgets follow DISH (4). Next still requires a selected row
         * even when the list is disabled; onSetActive() selects row 0 so this condition is met.
         */
        public void enableComponents() {
            boolean isDishType = _webService.getType() == 4;

            formatTypesTextLabel.setEnabled(_isFormatSupported);
            formatTypesTable.setEnabled(_isFormatSupported);
            descriptionTextLabel.setEnabled(_isFormatSupported);
            descriptionTextArea.setEnabled(_isFormatSupported);

            serviceNamePrefixTextMultiLineLabel.setEnabled(isDishType);
            serviceNamePrefixTextLabel.setEnabled(isDishType);
            serviceNamePrefixTextField.setEnabled(isDishType);

            setProceedButtonsEnabled(formatTypesTable.getSelectedRow() != -1);
        }

        /**
         * Same logic as the type page's description handling, applied to the format table.
         */
        private void _showDescription() {
            int selectedRow = formatTypesTable.getSelectedRow();

            if (selectedRow != -1) {
                String description = ((TypeInfo) formatTypesTable.getUserDataAt(selectedRow, 0)).description;

                descriptionTextArea.setText(description);
                descriptionTextArea.setCaretPosition(0);
            } else {
                descriptionTextArea.setText("");
            }
        }

        /**
         * Stores the selected format only when the server supports formats and the type is SOAP or
         * DISH; otherwise it stores code 0. The prefix is stored trimmed for DISH, so a blank
         * field gives "" rather than null. Every other type gets a null prefix. For example, RAW
         * on any server gets format 0 and prefix null.
         */
        public boolean deploy() {
            byte wsType = _webService.getType();
            int selectedRow = formatTypesTable.getSelectedRow();

            if (_isFormatSupported &&
                (wsType == 3 || wsType == 4)) {

                _webService.setFormat(((TypeInfo) formatTypesTable.getUserDataAt(selectedRow, 0)).type);
            } else {
                _webService.setFormat((byte) 0);
            }

            if (wsType == 4) {
                _webService.setServiceNamePrefix(serviceNamePrefixTextField.getText().trim());
            } else {
                _webService.setServiceNamePrefix(null);
            }

            return true;
        }

        /**
         * Selects the first row when nothing is selected, so deploy() finds a row to read even
         * while the list is disabled.
         */
        public boolean onSetActive() {
            if (formatTypesTable.getSelectedRow() == -1) {
                formatTypesTable.selectRow(0);
            }

            return super.onSetActive();
        }

        /**
         * Returns -1 when the base rejects the move. Otherwise, SOAP returns 0 if the database
         * supports data types and 5 if it is legacy. DISH and every other type return 5.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

            switch (_webService.getType()) {
            case 3:
                return _isDataTypeSupported ? 0 : 5;
            default:
                return 5;
            }
        }

        public void releaseResources() {
            formatTypesTable.removeListSelectionListener(this);
            formatTypesTable.destroy();

            super.releaseResources();
        }

        /**
         * Only this page's description and buttons change here; no other page reads the format.
         */
        public void valueChanged(ListSelectionEvent e) {
            _showDescription();
            enableComponents();
        }
    }

    /**
     * Lets a SOAP service on a non-legacy database choose its data type setting. In every other
     * case, deploy() writes code 0.
     */
    private class WebServiceWizDataTypePage extends SQLAnyBaseWizardPageController implements
            ListSelectionListener {

        private SybLabel dataTypesTextLabel;

        private SQLAnyTable dataTypesTable = new SQLAnyTable(new String[] {
            null
        });

        private SybLabel descriptionTextLabel;

        private SQLAnyTextArea descriptionTextArea;

        private WebServiceWizDataTypePage(SCDialogSupport dialogSupport) {
            super(
                    dialogSupport,
                    ICON_WEBSERVICE_WIZ,
                    Support.getString("WEBSERVICE_WIZ_WIZT_DATA_TYPE"),
                    Support.getString("WEBSERVICE_WIZ_WIZD_DATA_TYPE"));

            // Same table setup as the other list pages, with a shorter scroll area.
            dataTypesTable.setTableHeader(null);
            dataTypesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            dataTypesTable.getScrollPane().setPreferredSize(new Dimension(500, 80));

            dataTypesTextLabel = new SybLabel(Support.getString("WEBSERVICE_WIZ_QUEM_DATA_TYPE"));
            dataTypesTextLabel.setLabelFor(dataTypesTable);

            _panel.add(dataTypesTextLabel,
                       1,
                       0,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            _panel.add(dataTypesTable.getScrollPane(),
                       1,
                       1,
                       0,
                       1,
                       1.0,
                       0.5,
                       GridBagConstraints.WEST,
                       GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);

            descriptionTextArea = new SQLAnyTextArea();
            descriptionTextArea.getScrollPane().setPreferredSize(new Dimension(500, 60));
            descriptionTextArea.setEditable(false);

            descriptionTextLabel = new SybLabel(Support.getString("WEBSERVICE_WIZ_LBCM_DATA_TYPE_DESCRIPTION"));
            descriptionTextLabel.setLabelFor(descriptionTextArea);

            _panel.add(descriptionTextLabel,
                       1,
                       2,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            _panel.add(descriptionTextArea.getScrollPane(),
                       1,
                       3,
                       0,
                       1,
                       1.0,
                       0.5,
                       GridBagConstraints.WEST,
                       GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);

            _init();
        }

        /**
         * Row i holds WEBSERVICE_DATATYPE_INFO[i], with that TypeInfo as the row's user data.
         */
        private void _init() {
            for (int i = 0, length = WEBSERVICE_DATATYPE_INFO.length; i < length; i++) {
                TypeInfo typeInfo = WEBSERVICE_DATATYPE_INFO[i];
                dataTypesTable.addRow(new Object[] {
                    new SQLAnyTextUserData(typeInfo.name, typeInfo)
                });
            }

            dataTypesTable.addListSelectionListener(this);
        }

        /**
         * On a legacy database the list and its labels are disabled. Next still depends on a
         * selected row, which onSetActive() provides.
         */
        public void enableComponents() {
            dataTypesTextLabel.setEnabled(_isDataTypeSupported);
            dataTypesTable.setEnabled(_isDataTypeSupported);
            descriptionTextLabel.setEnabled(_isDataTypeSupported);
            descriptionTextArea.setEnabled(_isDataTypeSupported);

            setProceedButtonsEnabled(dataTypesTable.getSelectedRow() != -1);
        }

        /**
         * Same description handling as the other list pages, applied to the data type table.
         */
        private void _showDescription() {
            int selectedRow = dataTypesTable.getSelectedRow();

            if (selectedRow != -1) {
                String description = ((TypeInfo) dataTypesTable.getUserDataAt(selectedRow, 0)).description;

                descriptionTextArea.setText(description);
                descriptionTextArea.setCaretPosition(0);
            } else {
                descriptionTextArea.setText("");
            }
        }

        /**
         * Stores the selected code only for SOAP (3) with data type support; otherwise it stores
         * 0. For example, a DISH service stores 0 even if another row was picked earlier when the
         * type was still SOAP.
         */
        public boolean deploy() {
            byte wsType = _webService.getType();
            int selectedRow = dataTypesTable.getSelectedRow();

            if (_isDataTypeSupported && wsType == 3) {
                _webService.setDataType(((TypeInfo) dataTypesTable.getUserDataAt(selectedRow, 0)).type);
            } else {
                _webService.setDataType((byte) 0);
            }

            return true;
        }

        /**
         * Selects the first row when nothing is selected, so Next is usable and deploy() has a row
         * to read.
         */
        public boolean onSetActive() {
            if (dataTypesTable.getSelectedRow() == -1) {
                dataTypesTable.selectRow(0);
            }

            return super.onSetActive();
        }

        public void releaseResources() {
            dataTypesTable.removeListSelectionListener(this);
            dataTypesTable.destroy();

            super.releaseResources();
        }

        /**
         * Updates only this page. No other page depends on the data type choice.
         */
        public void valueChanged(ListSelectionEvent e) {
            _showDescription();
            enableComponents();
        }
    }

    /**
     * Records whether authorization is required and which user, if any, is stored for the service.
     * Turning authorization off forces the user box on. Changes to the authorization box mark the
     * statement and URL path pages for refresh.
     */
    private class WebServiceWizAuthorizationPage extends SQLAnyBaseWizardPageController implements
            ItemListener {

        private SybCheckBox authorizationRequiredCheckBox;

        private SybMultiLineLabel authorizationRequiredTextMultiLineLabel = new SybMultiLineLabel(Support.getString("WEBSERVICE_WIZ_SENT_AUTHORIZATION_REQUIRED"));

        private SybCheckBox userCheckBox;

        private SybMultiLineLabel userTextMultiLineLabel;

        private SQLAnyComboBox userComboBox;

        /**
         * Declares SQLAnyException because _init() loads the user list from the database. The
         * exception reaches showDialog() through the wizard's constructor.
         */
        private WebServiceWizAuthorizationPage(SCDialogSupport dialogSupport)
                throws SQLAnyException {
            super(
                    dialogSupport,
                    ICON_WEBSERVICE_WIZ,
                    Support.getString("WEBSERVICE_WIZ_WIZT_AUTHORIZATION"),
                    Support.getString("WEBSERVICE_WIZ_WIZD_AUTHORIZATION"));

            authorizationRequiredCheckBox = new SybCheckBox(Support.getString("WEBSERVICE_WIZ_CHKB_AUTHORIZATION_REQUIRED"));

            _panel.add(authorizationRequiredTextMultiLineLabel,
                       1,
                       0,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            _panel.add(authorizationRequiredCheckBox,
                       1,
                       1,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);

            userTextMultiLineLabel = new SybMultiLineLabel(Support.getString("WEBSERVICE_WIZ_SENT_USER"));
            userCheckBox = new SybCheckBox(Support.getString("WEBSERVICE_WIZ_CHKC_USER"));
            userComboBox = new SQLAnyComboBox();

            _panel.add(userTextMultiLineLabel,
                       1,
                       2,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            // The user check box in column 1 and the combo in column 2 share row 3.
            _panel.add(userCheckBox,
                       1,
                       3,
                       1,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            _panel.add(userComboBox,
                       2,
                       3,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            // This glue row takes the spare width and height so the controls stay at the upper
            // left.
            _panel.add(Box.createGlue(),
                       1,
                       4,
                       0,
                       1,
                       1.0,
                       1.0,
                       GridBagConstraints.CENTER,
                       GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_NONE,
                       0,
                       0);

            _init();
        }

        /**
         * The unchecked warning comes from building a raw DefaultComboBoxModel from the user items
         * array.
         */
        @SuppressWarnings("unchecked")
        private void _init() throws SQLAnyException {
            userComboBox.setModel(new DefaultComboBoxModel(_databaseBO.getUserSetBO().getIconTextUserDataItems(1, true, true, true, true)));

            // Authorization starts out required, which makes the user box optional at first.
            authorizationRequiredCheckBox.setSelected(true);
            // The listeners are registered only after the default is set. itemStateChanged() calls
            // setRefresh() on _sqlStmtPage and _urlPathPage, and those are still null while this
            // page is constructed, because slots 6 and 7 are filled later.
            authorizationRequiredCheckBox.addItemListener(this);
            userCheckBox.addItemListener(this);
        }

        /**
         * The user box is editable only while authorization is required, and the combo only while
         * the user box is checked. With authorization off, _updateUserCheckBox() checks the user
         * box and this method disables it. The result is that a user stays selected and the combo
         * stays enabled.
         */
        public void enableComponents() {
            userCheckBox.setEnabled(authorizationRequiredCheckBox.isSelected());
            userComboBox.setEnabled(userCheckBox.isSelected());
        }

        /**
         * Only ever turns the user box on. Switching authorization back on leaves the box checked,
         * now editable.
         */
        private void _updateUserCheckBox() {
            if (!authorizationRequiredCheckBox.isSelected()) {
                userCheckBox.setSelected(true);
            }
        }

        /**
         * Stores both answers in verify(), so the statement page's refresh() and
         * enableComponents() can read isAuthorizationRequired() straight away. If the user box is
         * not checked, the user is stored as null.
         */
        public boolean verify() {
            _webService.setAuthorizationRequired(authorizationRequiredCheckBox.isSelected());

            if (userCheckBox.isSelected()) {
                _webService.setUser(userComboBox.getSelectedString());
            } else {
                _webService.setUser(null);
            }

            return true;
        }

        public void releaseResources() {
            authorizationRequiredCheckBox.removeItemListener(this);
            userCheckBox.removeItemListener(this);

            super.releaseResources();
        }

        /**
         * Only the authorization box affects other pages, so only it forces the user box and
         * triggers the refreshes. Either box updates the enabled states. _updateUserCheckBox()
         * runs before enableComponents(), so the forced selection is already reflected when the
         * combo's enabled state is computed.
         */
        public void itemStateChanged(ItemEvent e) {
            Object source = e.getSource();

            if (source == authorizationRequiredCheckBox) {
                _updateUserCheckBox();
                _sqlStmtPage.setRefresh();
                _urlPathPage.setRefresh();
            }

            enableComponents();
        }
    }

    /**
     * One check box for whether the service requires security, stored in deploy(). Its
     * onWizardNext() branches on the type.
     */
    private class WebServiceWizSecurityPage extends SQLAnyBaseWizardPageController {

        private SybCheckBox securityRequiredCheckBox;

        private SybMultiLineLabel securityRequiredTextMultiLineLabel = new SybMultiLineLabel(Support.getString("WEBSERVICE_WIZ_SENT_SECURITY_REQUIRED"));

        private WebServiceWizSecurityPage(SCDialogSupport dialogSupport) {
            super(
                    dialogSupport,
                    ICON_WEBSERVICE_WIZ,
                    Support.getString("WEBSERVICE_WIZ_WIZT_SECURITY"),
                    Support.getString("WEBSERVICE_WIZ_WIZD_SECURITY"));

            securityRequiredCheckBox = new SybCheckBox(Support.getString("WEBSERVICE_WIZ_CHKB_SECURITY_REQUIRED"));

            _panel.add(securityRequiredTextMultiLineLabel,
                       1,
                       0,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            _panel.add(securityRequiredCheckBox,
                       1,
                       1,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            // This glue row takes the spare space so the explanation and check box stay at the
            // top.
            _panel.add(Box.createGlue(),
                       1,
                       2,
                       0,
                       1,
                       1.0,
                       1.0,
                       GridBagConstraints.CENTER,
                       GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_NONE,
                       0,
                       0);
        }

        public boolean deploy() {
            _webService.setSecurityRequired(securityRequiredCheckBox.isSelected());

            return true;
        }

        /**
         * Returns -1 when the base rejects the move. Otherwise, DISH returns 9 and every other
         * type returns 0.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

            switch (_webService.getType()) {
            case 4:
                return 9;
            default:
                return 0;
            }
        }

        /**
         * Adds nothing to the base release. This page registers no listeners of its own.
         */
        public void releaseResources() {
            super.releaseResources();
        }
    }

    /**
     * Collects the SQL statement. refresh() sets the wording and whether a statement is forced,
     * based on the type and authorization answers. enableComponents() then decides what is
     * editable and whether Next is allowed.
     */
    private class WebServiceWizSQLStmtPage extends SQLAnyBaseWizardPageController implements
            ItemListener, DocumentListener {

        /**
         * Starts with no text. refresh() sets it for every type except DISH, which leaves it
         * unchanged.
         */
        private SybMultiLineLabel sqlStatementTextMultiLineLabel = new SybMultiLineLabel();

        private SybCheckBox sqlStatementCheckBox = new SybCheckBox(Support.getString("WEBSERVICE_WIZ_CHKC_SQL_STATEMENT"));

        private SQLAnyEditor sqlStatementEditor = new SQLAnyEditor();

        private WebServiceWizSQLStmtPage(SCDialogSupport dialogSupport) {
            super(
                    dialogSupport,
                    ICON_WEBSERVICE_WIZ,
                    Support.getString("WEBSERVICE_WIZ_WIZT_SQL_STATEMENT"),
                    Support.getString("WEBSERVICE_WIZ_WIZD_SQL_STATEMENT"));

            // Completion in the editor runs against the database's own connection, so _database
            // must be set before this page is built.
            sqlStatementEditor.setTextCompleterClient(new SQLAnyTextCompleterClient(_database.getSAConnection().getConnection()));
            sqlStatementEditor.getScrollPane().setPreferredSize(new Dimension(475, 100));

            _panel.add(sqlStatementTextMultiLineLabel,
                       1,
                       0,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            _panel.add(sqlStatementCheckBox,
                       1,
                       1,
                       1,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            // The editor takes both weights, so it grows with the dialog, and it is indented under
            // the check box.
            _panel.add(sqlStatementEditor.getScrollPane(),
                       1,
                       2,
                       0,
                       1,
                       1.0,
                       1.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_INDENT,
                       0,
                       0);

            _init();
        }

        /**
         * The check box and the editor text both feed enableComponents() through this page's
         * listener methods.
         */
        private void _init() {
            sqlStatementCheckBox.addItemListener(this);
            sqlStatementEditor.getDocument().addDocumentListener(this);
        }

        /**
         * Recomputes the defaults from the stored type and authorization flag. For SOAP, the
         * statement is required and the box is checked. For DISH, the box is cleared. For other
         * types, the statement is optional with authorization and the box keeps its state; without
         * authorization, the statement is required and the box is checked. For example, HTML
         * without authorization ends up checked, with the label saying the statement is required.
         */
        public void refresh() {
            switch (_webService.getType()) {
            case 3:
                sqlStatementTextMultiLineLabel.setText(Support.getString("WEBSERVICE_WIZ_SENT_SQL_STATEMENT_REQUIRED"));
                sqlStatementCheckBox.setSelected(true);
                break;
            case 4:
                sqlStatementCheckBox.setSelected(false);
                break;
            default:
                if (_webService.isAuthorizationRequired()) {
                    sqlStatementTextMultiLineLabel.setText(Support.getString("WEBSERVICE_WIZ_SENT_SQL_STATEMENT_OPTIONAL"));
                } else {
                    sqlStatementTextMultiLineLabel.setText(Support.getString("WEBSERVICE_WIZ_SENT_SQL_STATEMENT_REQUIRED"));
                    sqlStatementCheckBox.setSelected(true);
                }
                break;
            }
        }

        /**
         * The box is editable only for types other than SOAP and DISH when authorization is
         * required; in the other cases refresh() has already fixed its state. The editor follows
         * the box. Next is allowed when the editor is off or holds non-blank text. For example,
         * SOAP with an empty editor keeps Next disabled, while DISH with the box cleared allows
         * it.
         */
        public void enableComponents() {
            boolean checkBoxEnabled;
            boolean editorEnabled = sqlStatementCheckBox.isSelected();

            switch (_webService.getType()) {
            case 3:
            case 4:
                checkBoxEnabled = false;
                break;
            default:
                checkBoxEnabled = _webService.isAuthorizationRequired();
                break;
            }

            sqlStatementCheckBox.setEnabled(checkBoxEnabled);
            sqlStatementEditor.setEnabled(editorEnabled);

            setProceedButtonsEnabled(!editorEnabled ||
                                     sqlStatementEditor.getText().trim().length() > 0);
        }

        /**
         * Stores the trimmed statement only while the box is checked; otherwise it stores null and
         * drops any text typed before the box was cleared.
         */
        public boolean deploy() {
            if (sqlStatementCheckBox.isSelected()) {
                _webService.setSQLStatement(sqlStatementEditor.getText().trim());
            } else {
                _webService.setSQLStatement(null);
            }

            return true;
        }

        /**
         * Returns -1 when the base rejects the move. Otherwise, SOAP returns 9 and every other
         * type returns 0.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

            switch (_webService.getType()) {
            case 3:
                return 9;
            default:
                return 0;
            }
        }

        /**
         * Both listeners are removed before the editor is destroyed and the base class releases
         * the page.
         */
        public void releaseResources() {
            sqlStatementCheckBox.removeItemListener(this);
            sqlStatementEditor.getDocument().removeDocumentListener(this);
            sqlStatementEditor.destroy();

            super.releaseResources();
        }

        /**
         * A change to the box can switch the editor on or off, so the button state is evaluated
         * again.
         */
        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }

        /**
         * Any edit to the statement checks again whether Next is allowed.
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

    /**
     * Three mutually exclusive choices for URL path handling, which deploy() maps to codes 0, 1
     * and 2. For SOAP and DISH, refresh() presets the choice.
     */
    private class WebServiceWizURLPathPage extends SQLAnyBaseWizardPageController {

        private SybRadioButton offRadioButton;

        private SybRadioButton onRadioButton;

        private SybRadioButton elementsRadioButton;

        /**
         * Question text placed above the sub-panel holding the three options.
         */
        private SybMultiLineLabel urlPathTextMultiLineLabel = new SybMultiLineLabel(Support.getString("WEBSERVICE_WIZ_QUES_URL_PATH"));

        private SQLAnyGridBagPanel subPanel;

        private SybMultiLineLabel offTextMultiLineLabel;

        private SybMultiLineLabel onTextMultiLineLabel;

        private SybMultiLineLabel elementsTextMultiLineLabel;

        private WebServiceWizURLPathPage(SCDialogSupport dialogSupport) {
            super(
                    dialogSupport,
                    ICON_WEBSERVICE_WIZ,
                    Support.getString("WEBSERVICE_WIZ_WIZT_URL_PATH"),
                    Support.getString("WEBSERVICE_WIZ_WIZD_URL_PATH"));

            _panel.add(urlPathTextMultiLineLabel,
                       1,
                       0,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);

            // A sub-panel with no outer insets keeps each button directly above its indented
            // explanation.
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            offRadioButton = new SybRadioButton(Support.getString("WEBSERVICE_WIZ_RADB_OFF"));
            offTextMultiLineLabel = new SybMultiLineLabel(Support.getString("WEBSERVICE_WIZ_SENT_OFF"));
            subPanel.add(offRadioButton,
                         0,
                         0,
                         0,
                         1,
                         0.0,
                         0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.NONE,
                         SQLAnyPanelConstants.INSETS,
                         0,
                         0);
            // INSETS_INDENT_LAST indents each explanation under its button. The same pattern
            // repeats for the On and Elements rows.
            subPanel.add(offTextMultiLineLabel,
                         0,
                         1,
                         0,
                         1,
                         1.0,
                         0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.HORIZONTAL,
                         SQLAnyPanelConstants.INSETS_INDENT_LAST,
                         0,
                         0);

            onRadioButton = new SybRadioButton(Support.getString("WEBSERVICE_WIZ_RADB_ON"));
            onTextMultiLineLabel = new SybMultiLineLabel(Support.getString("WEBSERVICE_WIZ_SENT_ON"));
            subPanel.add(onRadioButton,
                         0,
                         2,
                         0,
                         1,
                         0.0,
                         0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.NONE,
                         SQLAnyPanelConstants.INSETS,
                         0,
                         0);
            subPanel.add(onTextMultiLineLabel,
                         0,
                         3,
                         0,
                         1,
                         1.0,
                         0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.HORIZONTAL,
                         SQLAnyPanelConstants.INSETS_INDENT_LAST,
                         0,
                         0);

            elementsRadioButton = new SybRadioButton(Support.getString("WEBSERVICE_WIZ_RADB_ELEMENTS"));
            elementsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("WEBSERVICE_WIZ_SENT_ELEMENTS"));
            subPanel.add(elementsRadioButton,
                         0,
                         4,
                         0,
                         1,
                         0.0,
                         0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.NONE,
                         SQLAnyPanelConstants.INSETS,
                         0,
                         0);
            subPanel.add(elementsTextMultiLineLabel,
                         0,
                         5,
                         0,
                         1,
                         1.0,
                         0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.HORIZONTAL,
                         SQLAnyPanelConstants.INSETS_INDENT_LAST,
                         0,
                         0);

            // Grouping makes the three buttons a single choice. None is selected at construction;
            // refresh() selects Off for SOAP and DISH only.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                    offRadioButton,
                    onRadioButton,
                    elementsRadioButton
            });

            // The sub-panel sits on row 1 under the question, and the glue below it takes the
            // spare height.
            _panel.add(subPanel,
                       1,
                       1,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_NONE,
                       0,
                       0);
            _panel.add(Box.createGlue(),
                       1,
                       2,
                       0,
                       1,
                       0.0,
                       1.0,
                       GridBagConstraints.CENTER,
                       GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE,
                       0,
                       0);
        }

        /**
         * SOAP and DISH get Off selected. For other types the current choice is left alone,
         * including having no choice at all.
         */
        public void refresh() {
            switch (_webService.getType()) {
            case 3:
            case 4:
                offRadioButton.setSelected(true);
                break;
            }
        }

        /**
         * Maps Off to 0, On to 1 and Elements to 2. If no button is selected, none of the branches
         * runs and _webService keeps the URL path value it already had.
         */
        public boolean deploy() {
            if (offRadioButton.isSelected()) {
                _webService.setURLPath((byte) 0);
            } else if (onRadioButton.isSelected()) {
                _webService.setURLPath((byte) 1);
            } else if (elementsRadioButton.isSelected()) {
                _webService.setURLPath((byte) 2);
            }

            return true;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    }

    /**
     * The last page: a free-text comment and a closing label. Its deploy() stores the comment.
     */
    private class WebServiceWizCommentPage extends SQLAnyBaseWizardPageController {

        private SQLAnyTextArea commentTextArea = new SQLAnyTextArea();

        private SybLabel commentTextLabel;

        private SybLabel finishTextLabel;

        private WebServiceWizCommentPage(SCDialogSupport dialogSupport) {
            super(
                    dialogSupport,
                    ICON_WEBSERVICE_WIZ,
                    Support.getString("WEBSERVICE_WIZ_WIZT_COMMENT"),
                    Support.getString("WEBSERVICE_WIZ_WIZD_COMMENT"),
                    16777280);

            // The comment area takes both weights on row 1, so it absorbs any resizing of the
            // dialog.
            commentTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));

            commentTextLabel = new SybLabel(Support.getString("WEBSERVICE_WIZ_SNTM_COMMENT"));
            commentTextLabel.setLabelFor(commentTextArea);

            _panel.add(commentTextLabel,
                       1,
                       0,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            _panel.add(commentTextArea.getScrollPane(),
                       1,
                       1,
                       0,
                       1,
                       1.0,
                       1.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);

            // Closing label placed below the comment with its own finish insets.
            finishTextLabel = new SybLabel(Support.getString("WEBSERVICE_WIZ_SENT_FINISH"));

            _panel.add(finishTextLabel,
                       1,
                       2,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_WIZARD_FINISH,
                       0,
                       0);
        }

        /**
         * Stores the text untrimmed, unlike the name and statement, so leading and trailing spaces
         * and newlines are kept as typed.
         */
        public boolean deploy() {
            _webService.setComment(commentTextArea.getText());

            return true;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    }

    /**
     * One row of a choice list. type is the code written to _webService, name is the text shown in
     * the table, and description is the text shown below it when the row is selected.
     */
    private static class TypeInfo {

        /**
         * Compared against the cases in the onWizardNext(), refresh() and deploy() switches, so it
         * must match them.
         */
        byte type;

        /**
         * For the type table this is a fixed keyword; the other two tables use localized strings.
         */
        String name;

        /**
         * Shown by _showDescription() when the row is selected.
         */
        String description;

        TypeInfo(byte type, String name, String description) {
            this.type = type;
            this.name = name;
            this.description = description;
        }
    }
}
