/*
 * A modal wizard lets the user pick a connected database, a base collation, an output file and two
 * format options, then has a native helper write a custom collation file and, if asked, opens it
 * in a code editor. The constructor builds five or six page controllers in a fixed order. Each
 * page's verify or deploy copies its choice into package-visible fields of the wizard, and the
 * wizard's deploy reads them. When editing is chosen, releasing the parent frame, the editor and
 * the base resources waits until the editor window closes.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseWizardPageController;
import com.sybase.asa.ASAConnection;
import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.Database;
import com.sybase.asa.MessageText;
import com.sybase.asa.Server;
import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;

import java.awt.Container;
import java.awt.Image;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class CreateCollationWizard extends ASAWizardDialogController implements EditorListener {

    private static final Image IMAGE_COLLATION =
            ASAPluginImageLoader.getImage("collation", 1001); // NOI18N

    static final ImageIcon ICON_DATABASE =
            ASAPluginImageLoader.getImageIcon("database16", 1004); // NOI18N

    static final ImageIcon ICON_COLLATION =
            ASAPluginImageLoader.getImageIcon("collation", 1001); // NOI18N

    private static final String STR_EMPTY = ""; // NOI18N

    /**
     * Read once, by the database page while it is being constructed; after that the iterator is
     * exhausted.
     */
    Iterator _connectedDatabases;
    /**
     * Starts as the caller's default database and is replaced by the row chosen on the database
     * page.
     */
    Database _database;
    String _collationName;
    String _collationFileName;
    /**
     * The canonical path is the one written and opened; _collationFileName keeps the text as typed
     * and is used only in messages and titles.
     */
    String _collationCanonicalFileName;
    boolean _includeEmptyMappings;
    boolean _useHexForExtended;
    /**
     * Besides choosing whether deploy opens an editor, this decides whether releaseResources
     * defers part of the cleanup to editorClosed.
     */
    boolean _editNow;

    private CreateCollationWizardNativeHelper _nativeHelper;
    private JFrame _parentFrame;
    private EditorFrame _editor;

    /**
     * Held so the database page can mark the collation page for refresh when its selection
     * changes.
     */
    ASABaseWizardPageController _collationPage;

    // Constructor/initializer section.

    static boolean showDialog(Container parent, Database defaultDatabase) {
        Iterator cdbs = ASAConnection.getAllConnectedDatabases(false);
        // With no connected database there is nothing to base a collation on, so the dialog is
        // never built and false is returned.
        if (!cdbs.hasNext()) {
            Support.showError(parent, Support.getString(
                    "COLLATION_WIZ_ERRM_NO_CONNECTIONS")); // NOI18N

            return false;
        }

        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        // The intro page is shown unless its preference was turned off; the preference defaults to
        // true and is written by the intro page's deploy.
        CreateCollationWizard dialogController = new CreateCollationWizard(
                dialogSupport, defaultDatabase, cdbs, ASAUtils.getBooleanPreference(Support.getProfile(),
                        "ShowCreateCustomCollationWizIntro", // NOI18N
                        true));

        dialogSupport.setDialogController(dialogController);
        dialogSupport.setTitle(Support.getString("COLLATION_WIZ_WINT")); // NOI18N
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    CreateCollationWizard(SCDialogSupport dialogSupport,
            Database defaultDatabase, Iterator cdbs, boolean showIntroPage) {
        // The array length must equal the number of pages filled in below: six with the intro
        // page, five without, so n ends at the array length.
        super(dialogSupport, showIntroPage
                ? new SCPageController[6]
                : new SCPageController[5]);

        _database = defaultDatabase;
        _connectedDatabases = cdbs;
        _nativeHelper = new CreateCollationWizardNativeHelper();
        // Requires the dialog support to be an SCDialogSupport2 whose parent window is a JFrame;
        // the editor is later created on that frame.
        _parentFrame = (JFrame)((SCDialogSupport2)dialogSupport).getParentWindow();

        int n = 0;

        if (showIntroPage) {
            _pageControllers[n++] = new CreateCollationWizIntroPage(
                    dialogSupport, new CreateCollationWizIntroPageGO());
        }

        // The database page must come before the collation page: its constructor consumes the
        // iterator, and its selection listener relies on _collationPage being set.
        _pageControllers[n++] = new CreateCollationWizDatabasePage(this,
                dialogSupport, new CreateCollationWizDatabasePageGO());
        _collationPage = (ASABaseWizardPageController)(_pageControllers[n++] = new CreateCollationWizCollationPage(
                this, dialogSupport, new CreateCollationWizCollationPageGO()));
        _pageControllers[n++] = new CreateCollationWizFileNamePage(this,
                dialogSupport, new CreateCollationWizFileNamePageGO());
        _pageControllers[n++] = new CreateCollationWizOptionsPage(this,
                dialogSupport, new CreateCollationWizOptionsPageGO());
        _pageControllers[n++] = new CreateCollationWizEditNowPage(this,
                dialogSupport, new CreateCollationWizEditNowPageGO());
    }

    // Override section.

    public boolean deploy() {
        // The native helper writes to the canonical path; its error messages name the file as the
        // user typed it.
        try {
            _nativeHelper.createCollationFile(_database, _collationFileName,
                    _collationCanonicalFileName, _collationName,
                    _includeEmptyMappings, _useHexForExtended);

        } catch (ASAException ex) {
            // On failure the error is shown, false is returned and no editor is opened.
            Support.showASAException(getJDialog(), ex);
            return false;
        }

        if (_editNow) {
            // The wizard dialog is hidden before the editor appears, so the editor is what the
            // user sees next.
            _dialogSupport.getJDialog().setVisible(false);

            _editor = Support.createEditor(_parentFrame, STR_EMPTY,
                    IMAGE_COLLATION, STR_EMPTY, null,
                    ASAFileFilter.createFileFilters(2048));

            // The file is opened by canonical path, but the title below shows the name as typed.
            _editor.openFile(_collationCanonicalFileName);
            _editor.setTitle((new MessageText(Support.getString(
                    "EDIT_WINT_COLLATION_FILE"), _collationFileName)).toString()); // NOI18N
            Support.addCodeEditorFrame(_editor, _database);
            // Registering here routes save and close events from the editor back to this wizard.
            _editor.addEditorListener(this);
        }

        return true;
    }

    public void editorSaveRequested(EditorEvent e) {
        _editor.saveFile();
        // The title is rebuilt from the editor's current file name rather than from
        // _collationFileName.
        _editor.setTitle((new MessageText(Support.getString(
                "EDIT_WINT_COLLATION_FILE"), _editor.getFileName())).toString()); // NOI18N
    }

    /**
     * Finishes the cleanup that releaseResources skipped while editing. It calls the base class
     * directly because this class's own fields were already cleared.
     */
    public void editorClosed(EditorEvent e) {
        _editor.removeEditorListener(this);
        Support.removeCodeEditorFrame(_editor);

        _parentFrame = null;
        _editor = null;

        super.releaseResources();
    }

    public void releaseResources() {
        // These fields are cleared every time, whether or not an editor is still open.
        _database = null;
        _connectedDatabases = null;
        _collationName = null;
        _collationFileName = null;
        _collationCanonicalFileName = null;
        _nativeHelper = null;
        _collationPage = null;

        // While the editor is open, the remaining resources are released when it closes.
        if (!_editNow) {
            _parentFrame = null;
            _editor = null;

            super.releaseResources();
        }
    }

    // Inner class section.

    static class CreateCollationWizIntroPage extends ASAWizardPageController {

        private CreateCollationWizIntroPageGO _go;

        CreateCollationWizIntroPage(SCDialogSupport dialogSupport,
                CreateCollationWizIntroPageGO go) {
            super(dialogSupport, go);
            _go = go;
        }

        public boolean deploy() {
            // The stored value is the inverse of the check box, so checking it makes the next
            // showDialog build the wizard without the intro page.
            ASAUtils.setBooleanPreference(Support.getProfile(),
                    "ShowCreateCustomCollationWizIntro", // NOI18N
                    !_go.doNotShowAgainCheckBox.isSelected());

            return true;
        }

        public void releaseResources() {
            _go = null;
            super.releaseResources();
        }
    }

    static class CreateCollationWizDatabasePage extends ASAWizardPageController
            implements ListSelectionListener {

        private final CreateCollationWizard wizard;
        private CreateCollationWizDatabasePageGO _go;

        CreateCollationWizDatabasePage(CreateCollationWizard wizard,
                SCDialogSupport dialogSupport,
                CreateCollationWizDatabasePageGO go) {

            super(dialogSupport, go);
            this.wizard = wizard;
            _go = go;
            _init();
        }

        /**
         * Adds one row per connected database: the name carrying the Database object as user data,
         * the user id, the server name, and the machine name or a placeholder when it is null or
         * empty.
         */
        private void _init() {
            while (wizard._connectedDatabases.hasNext()) {
                Database db = (Database)wizard._connectedDatabases.next();
                Server svr = db.getServer();
                String machineName = svr.getMachineName();

                _go.databasesMultiList.addRow(new Object[] {
                        new ASAIconTextUserData(ICON_DATABASE, db.getName(), db),
                        db.getUserId(),
                        svr.getName(),
                        machineName == null || machineName.length() == 0
                                ? Support.getString("LABL_UNKNOWN_PARENTHESIZED") // NOI18N
                                : machineName});
            }

            _go.databasesMultiList.sort();

            // The default database is matched on name, user id and server name. If no row matches,
            // nothing is selected and the proceed buttons stay disabled.
            if (wizard._database != null) {
                String[] key = new String[] {
                    wizard._database.getName(),
                    wizard._database.getUserId(),
                    wizard._database.getServer().getName()};
                int i = _go.databasesMultiList.findRow(key);

                if (i != -1) {
                    _go.databasesMultiList.selectRow(i);
                }
            }

            // The listener is added only after the initial selection. valueChanged calls
            // _collationPage.setRefresh, and _collationPage is still null while this constructor
            // runs.
            _go.databasesMultiList.addListSelectionListener(this);
        }

        public void refresh() {
            int i = ((JTable)_go.databasesMultiList).getSelectedRow();

            if (i != -1) {
                ((JComponent)_go.databasesMultiList).scrollRectToVisible(
                        ((JTable)_go.databasesMultiList).getCellRect(i, 0, true));
            }
        }

        public void enableComponents() {
            setProceedButtonsEnabled(
                    ((JTable)_go.databasesMultiList).getSelectedRow() != -1);
        }

        public boolean verify() {
            // Reads the Database stored as user data in column 0 of the selected row. This relies
            // on enableComponents allowing the user to proceed only when a row is selected.
            wizard._database = (Database)_go.databasesMultiList.getUserDataAt(
                    ((JTable)_go.databasesMultiList).getSelectedRow(), 0);
            return true;
        }

        public void releaseResources() {
            _go.databasesMultiList.removeListSelectionListener(this);
            _go.databasesMultiList.releaseResources();
            _go = null;
            super.releaseResources();
        }

        public void valueChanged(ListSelectionEvent e) {
            // A new database may have a different collation, so the collation page must rebuild
            // its list and reselect.
            wizard._collationPage.setRefresh();
            enableComponents();
        }
    }

    static class CreateCollationWizCollationPage extends ASAWizardPageController
            implements ListSelectionListener {

        private final CreateCollationWizard wizard;
        private CreateCollationWizCollationPageGO _go;

        CreateCollationWizCollationPage(CreateCollationWizard wizard,
                SCDialogSupport dialogSupport,
                CreateCollationWizCollationPageGO go) {

            super(dialogSupport, go);
            this.wizard = wizard;
            _go = go;
            _init();
        }

        private void _init() {
            _go.collationsMultiList.addListSelectionListener(this);
        }

        public void refresh() {
            // Each entry supplies the label for column 0 and the text for column 1. Clearing first
            // keeps repeated refreshes from duplicating rows.
            String[][] ls = Support.getNonDeprecatedCollations();

            _go.collationsMultiList.clear();

            for (int i = 0, length = ls.length; i < length; i++) {

                _go.collationsMultiList.addRow(new Object[] {
                       new ASAIconTextData(ICON_COLLATION, ls[i][0]), ls[i][1]});
            }

            _go.collationsMultiList.sort();

            // Try to select the same collation (if available) as the selected
            // database's collation.

            String s = wizard._database.getCollationLabel();

            // Uses the database chosen on the database page. An empty label skips the lookup, and
            // a label that is not listed leaves the selection unchanged.
            if (s.length() > 0) {
                int i = _go.collationsMultiList.findRow(s);

                if (i != -1) {
                    _go.collationsMultiList.selectRow(i);
                }
            }

            // Make sure the selected row is visible.

            int i = ((JTable)_go.collationsMultiList).getSelectedRow();

            if (i != -1) {
                ((JComponent)_go.collationsMultiList).scrollRectToVisible(
                        ((JTable)_go.collationsMultiList).getCellRect(i, 0, true));
            }
        }

        public void enableComponents() {
            setProceedButtonsEnabled(
                    ((JTable)_go.collationsMultiList).getSelectedRow() != -1);
        }

        public boolean deploy() {
            // Stores the text of column 0, the collation label, of the selected row; a row is
            // always selected because proceeding requires one.
            wizard._collationName = _go.collationsMultiList.getStringAt(
                    ((JTable)_go.collationsMultiList).getSelectedRow(), 0);
            return true;
        }

        public void releaseResources() {
            _go.collationsMultiList.removeListSelectionListener(this);
            _go = null;
            super.releaseResources();
        }

        public void valueChanged(ListSelectionEvent e) {
            enableComponents();
        }
    }

    static class CreateCollationWizFileNamePage extends ASAWizardPageController
            implements DocumentListener {

        private final CreateCollationWizard wizard;
        private CreateCollationWizFileNamePageGO _go;

        CreateCollationWizFileNamePage(CreateCollationWizard wizard,
                SCDialogSupport dialogSupport,
                CreateCollationWizFileNamePageGO go) {

            super(dialogSupport, go, 16777312);
            this.wizard = wizard;
            _go = go;
            _init();
        }

        private void _init() {
            // Every edit to the field re-evaluates the proceed buttons through the
            // DocumentListener methods below.
            _go.fileNameEditor.setDialogSupport(_dialogSupport);
            _go.fileNameEditor.addDocumentListener(this);
        }

        public void enableComponents() {
            // Whitespace-only input counts as empty, because the name is trimmed before its length
            // is checked.
            setProceedButtonsEnabled(_go.fileNameEditor.getFileName(
                    ).trim().length() > 0);
        }

        public boolean verify() {
            // The directory is checked first. If it is missing, the user is asked whether to
            // create it; any answer other than 0 stays on the page. If creating it fails, an error
            // is shown and focus returns to the text field.
            String s = _go.fileNameEditor.getFileName().trim();
            String dir = ASAUtils.getDirectoryFromPath(s);

            if (!ASAUtils.isExistingDirectory(dir)) {
                String msg = (new MessageText(Support.getString(
                        "QUES_CONFIRM_CREATE_DIRECTORY"), dir)).toString(); // NOI18N

                int rc = Support.showQuestionYesNo(getJDialog(), msg);

                if (rc != 0) {
                    return false;
                }

                if (!ASAUtils.createDirectory(dir)) {
                    msg = (new MessageText(Support.getString(
                            "ERRM_CREATE_DIRECTORY_FAILED"), dir)).toString(); // NOI18N

                    Support.showError(getJDialog(), msg);

                    ((JComponent)_go.fileNameEditor.getTextField(
                            )).requestFocusInWindow();

                    return false;
                }
            }

            // An existing file is never overwritten: the page reports it and keeps the user here.
            if (ASAUtils.isExistingFile(s)) {
                s = (new MessageText(Support.getString(
                        "ERRM_FILE_EXISTS"), s)).toString(); // NOI18N

                Support.showError(getJDialog(), s);

                ((JComponent)_go.fileNameEditor.getTextField(
                        )).requestFocusInWindow();

                return false;
            }
            return true;
        }

        public boolean deploy() {
            // Stored trimmed, as verify checked it; the canonical form is derived from that same
            // string.
            wizard._collationFileName = _go.fileNameEditor.getFileName(
                    ).trim();
            wizard._collationCanonicalFileName = ASAUtils.getCanonicalPath(
                    wizard._collationFileName);
            return true;
        }

        public void releaseResources() {
            _go.fileNameEditor.removeDocumentListener(this);
            _go = null;
            super.releaseResources();
        }

        /**
         * All three document events lead to the same check, so typing, deleting and attribute
         * changes all update the buttons.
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

    static class CreateCollationWizOptionsPage extends ASAWizardPageController {

        private final CreateCollationWizard wizard;
        private CreateCollationWizOptionsPageGO _go;

        CreateCollationWizOptionsPage(CreateCollationWizard wizard,
                SCDialogSupport dialogSupport,
                CreateCollationWizOptionsPageGO go) {
            super(dialogSupport, go, 16777312);
            this.wizard = wizard;
            _go = go;
        }

        public boolean deploy() {
            // The check box states are copied straight into the wizard, which passes them to the
            // native helper.
            wizard._includeEmptyMappings = _go.includeEmptyMappingsCheckBox.isSelected();
            wizard._useHexForExtended = _go.useHexForExtendedCheckBox.isSelected();
            return true;
        }

        public void releaseResources() {
            _go = null;
            super.releaseResources();
        }
    }

    static class CreateCollationWizEditNowPage extends ASAWizardPageController {

        private final CreateCollationWizard wizard;
        private CreateCollationWizEditNowPageGO _go;

        CreateCollationWizEditNowPage(CreateCollationWizard wizard,
                SCDialogSupport dialogSupport,
                CreateCollationWizEditNowPageGO go) {
            super(dialogSupport, go, 16777280);
            this.wizard = wizard;
            _go = go;
            _init();
        }

        private void _init() {
            // The check box starts selected, so opening the new file in the editor is the default.
            _go.editNowCheckBox.setSelected(true);
        }

        public boolean deploy() {
            // This value decides whether the wizard's deploy opens the editor and whether its
            // releaseResources leaves part of the cleanup to editorClosed.
            wizard._editNow = _go.editNowCheckBox.isSelected();
            return true;
        }

        public void releaseResources() {
            _go = null;
            super.releaseResources();
        }
    }
}
