/*
 * Runs a modal, multi-page wizard that collects a new publication's name, owner, sync type,
 * tables, columns, restrictions, upload-script choices and comment, then creates the publication
 * in the database. Each page is an inner class that reads or writes the shared _publication and
 * the shared _publicationEditor, whose table, column, where and subscribe-by panels are embedded
 * directly in the matching pages. Legacy databases get six pages instead of eight, with no
 * sync-type or upload-scripts page. The columns and subscribe-by pages override next-page
 * navigation using indexes recorded in the constructor, so the route depends on the chosen sync
 * type. Page deploy methods fill in the articles, upload procedures and comment; the wizard's own
 * deploy relies on them, creating any procedures first, then the publication, which it adds to the
 * publication set and selects.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Article;
import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.Procedure;
import com.sybase.asa.Publication;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Wizard for creating a new publication.
 */
class PublicationWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Shared header icon passed to every page's base constructor; loaded once when the class
     * initializes.
     */
    private static final Icon ICON_PUBLICATION_WIZ = 
        SQLAnyImageLoader.getImageIcon("publicationwiz", 1005);

    /**
     * Selectors passed to _createProcedure; they pick the name suffix and, for UPDATE, the doubled
     * old/new result-set layout in _buildProcedureSource.
     */
    private static final byte UPLOAD_SCRIPT_TYPE_INSERT = 0;

    private static final byte UPLOAD_SCRIPT_TYPE_UPDATE = 1;

    private static final byte UPLOAD_SCRIPT_TYPE_DELETE = 2;

    /**
     * Suffixes placed after the publication and table names, giving procedure names such as
     * pub_table_insert.
     */
    private static final String UPLOAD_SCRIPT_SUFFIX_INSERT = "insert"; //$NON-NLS-1$

    private static final String UPLOAD_SCRIPT_SUFFIX_UPDATE = "update"; //$NON-NLS-1$

    private static final String UPLOAD_SCRIPT_SUFFIX_DELETE = "delete"; //$NON-NLS-1$

    private PublicationSetBO _publicationSetBO;

    /**
     * Passed unchanged to PublicationBO.select after the new publication is added to the set.
     */
    private byte _componentForSelection;

    private DatabaseBO _databaseBO;

    /**
     * Refreshed after upload procedures are created, so the procedure set picks them up.
     */
    private ProcedureSetBO _procedureSetBO;

    private Database _database;

    /**
     * New publication that every page edits; it is created in the database only in deploy.
     */
    private Publication _publication;

    /**
     * Shared editor owning the tables, columns, where and subscribe-by panels hosted by the wizard
     * pages; built with the database's non-legacy flag.
     */
    private SAPublicationEditor _publicationEditor;

    /**
     * Upload procedures built by the upload-scripts page's deploy and created in the database by
     * the wizard's deploy.
     */
    private ArrayList<Procedure> _procedures;

    /**
     * Names already used by procedures of the publication's owner, plus every name generated
     * during the current deploy; used to keep each generated name unique.
     */
    private HashSet<String> _procedureNames;

    /**
     * Kept so the same page object can be unregistered from the editor in releaseResources.
     */
    private PublicationWizTablesPage _wizardTablesPage;

    /**
     * Navigation targets returned by the onWizardNext overrides; each is recorded after its page's
     * slot is filled and index has been incremented.
     */
    private int _wherePageIndex;
    
    /**
     * Set only when eight pages are built; on legacy databases it keeps its default of 0.
     */
    private int _scriptsPageIndex;

    /**
     * Recorded after the comment page is added, so it equals the page count: 8, or 6 on legacy
     * databases.
     */
    private int _commentPageIndex;

    /**
     * Builds the wizard and shows it as a modal dialog, returning the result of render. If a page
     * constructor throws SQLAnyException, the error is reported against the parent window and
     * false is returned without showing the dialog.
     */
    static boolean showDialog(Window window, 
                              PublicationSetBO publicationSetBO, 
                              byte componentForSelection) {

        SCDialogSupport dialogSupport = Support.createDialogSupport(window);
                
        // Eight pages normally; legacy databases leave out the sync-type and upload-scripts pages,
        // leaving six. The constructor checks this same count to decide which pages to build.
        int pageCount = 8;
        if (publicationSetBO.getPublications().getDatabase().isLegacy()) {
            pageCount = 6;
        }

        // Page constructors can throw SQLAnyException, for example while the name page loads the
        // user list.
        try {
            dialogSupport.setDialogController(new PublicationWizard(
                dialogSupport,
                publicationSetBO, 
                componentForSelection,
                pageCount));
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(window, e);
            return false;
        }

        dialogSupport.setTitle(Support.getString("PUB_WIZ_WINT")); //$NON-NLS-1$
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * Builds the pages in display order and wires the tables page to editor change events.
     * showDialog passes only 6 or 8: with 8 the two optional pages are added, and any other value
     * builds six pages.
     */
    private PublicationWizard(SCDialogSupport dialogSupport,
                              PublicationSetBO publicationSetBO,
                              byte componentForSelection, int pageCount)
            throws SQLAnyException {

        super(dialogSupport, new SCPageController[pageCount]);

        int index = 0;

        _publicationSetBO = publicationSetBO;

        _componentForSelection = componentForSelection;

        _databaseBO = publicationSetBO.getDatabaseBO();
        _procedureSetBO = _databaseBO.getProcedureSetBO();
        _database = _databaseBO.getDatabase();

        // Empty publication bound to the database; the pages set its name, owner, sync type,
        // articles and comment before deploy creates it.
        _publication = new Publication(_database);

        _publicationEditor = new SAPublicationEditor(
            _publicationSetBO.getDatabaseBO(), 
            _publication,
            !_database.isLegacy());

        _procedures = new ArrayList<Procedure>();
        _procedureNames = new HashSet<String>();

        _pageControllers[index++] = new PublicationWizNamePage(dialogSupport);
        
        // The sync-type page exists only for non-legacy databases; without it this wizard never
        // sets the publication's sync type.
        if (pageCount == 8) {
            _pageControllers[index++] = 
                new PublicationWizSyncTypePage(dialogSupport);
        }
        
        // Also kept in _wizardTablesPage so it can listen for editor changes.
        _pageControllers[index++] = _wizardTablesPage = 
            new PublicationWizTablesPage(dialogSupport);
        _pageControllers[index++] = 
            new PublicationWizColumnsPage(dialogSupport);
        _pageControllers[index++] = 
            new PublicationWizWherePage(dialogSupport);
        // Read after the where page's increment: with eight pages the where page sits in slot 4
        // and this value is 5; with six pages it sits in slot 3 and the value is 4.
        _wherePageIndex = index;
        _pageControllers[index++] = 
            new PublicationWizSubscribeByPage(dialogSupport);
        
        if (pageCount == 8) {
            _pageControllers[index++] = 
                new PublicationWizUploadScriptsPage(dialogSupport);
            // With eight pages this is 7, one past the upload-scripts page's slot 6.
            _scriptsPageIndex = index;
        }
        
        _pageControllers[index++] = 
            new PublicationWizCommentPage(dialogSupport);
        _commentPageIndex = index;

        // Lets the tables page re-check its Next button whenever the editor's table selection
        // changes; removed again in releaseResources.
        _publicationEditor.addPublicationChangeListener(_wizardTablesPage);
    }

    /**
     * Does the final database work: upload procedures first (scripted upload only), then the
     * publication. Depends on the tables page's deploy having set the articles and on the
     * upload-scripts page's deploy having filled _procedures. Any failed create shows an error and
     * returns false.
     */
    public boolean deploy() {
        // Sync type 1 is scripted upload
        if (_publication.getSyncType() == 1) {
            // The articles already name these procedures, so the procedures are created before the
            // publication. Creation stops at the first failure, and procedures created before it
            // are not removed here.
            if (_procedures.size() > 0) {
                try {
                    for (Iterator<Procedure> iter = _procedures.iterator(); 
                         iter.hasNext(); ) {
                        ((Procedure) iter.next()).create();
                    }
                } catch (SAException e) {
                    Support.showSAException(
                        getJDialog(),
                        e,
                        Support.getString("PROC_ERRM_CREATE_FAILED")); //$NON-NLS-1$
                    return false;
                }

                // Reloads the procedure set so the newly created procedures appear in it; skipped
                // when no procedure was built.
                _procedureSetBO.refresh();
            }
        }

        try {
            // Reached only after all procedures were created, or none were needed.
            _publication.create();
            PublicationBO publicationBO = new PublicationBO(_publicationSetBO,
                _publication);
            // The new business object is added with both flags true, then selected using the
            // component passed to showDialog.
            _publicationSetBO.addItem(publicationBO, true, true);

            // Select item
            publicationBO.select(_componentForSelection);

        } catch (SAException e) {
            Support.showSAException(
                getJDialog(),
                e,
                Support.getString("PUB_ERRM_CREATE_FAILED")); //$NON-NLS-1$
            return false;
        }

        return true;
    }

    /**
     * Detaches the tables page before destroying the editor it was registered on, drops every held
     * reference, then delegates to the base class.
     */
    public void releaseResources() {

        _publicationEditor.removePublicationChangeListener(_wizardTablesPage);
        
        _publicationEditor.destroy();

        _publicationSetBO = null;

        _databaseBO = null;

        _procedureSetBO = null;

        _database = null;

        _publication = null;

        _publicationEditor = null;

        _procedures = null;

        _procedureNames = null;

        _wizardTablesPage = null;

        super.releaseResources();
    }

    /**
     * First page: collects the publication name and owner and keeps Next disabled until both are
     * present; it listens to the name field so the button state follows every edit.
     */
    private class PublicationWizNamePage extends SQLAnyBaseWizardPageController
            implements DocumentListener {

        private SQLAnyTextField publicationNameTextField = 
            new SQLAnyTextField();

        private SQLAnyComboBox ownerComboBox;

        private SybLabel publicationNameTextLabel;

        private SybLabel ownerTextLabel;

        private PublicationWizNamePage(SCDialogSupport dialogSupport) 
            throws SQLAnyException {

            super(dialogSupport, ICON_PUBLICATION_WIZ, Support
                .getString("PUB_WIZ_WIZT_NAME"), //$NON-NLS-1$
                Support.getString("PUB_WIZ_WIZD_NAME")); //$NON-NLS-1$
        
            int row = 2;

            publicationNameTextField.setPreferredWidth(550);
            
            publicationNameTextLabel = new SybLabel(
                Support.getString("PUB_WIZ_QUEM_NAME")); //$NON-NLS-1$
            publicationNameTextLabel.setLabelFor(publicationNameTextField);

            _panel.add(publicationNameTextLabel, 1, row++, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(publicationNameTextField, 1, row++, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            ownerComboBox = new SQLAnyComboBox();

            ownerTextLabel = new SybLabel(
                Support.getString("PUB_WIZ_QUEM_OWNER")); //$NON-NLS-1$
            ownerTextLabel.setLabelFor(ownerComboBox);

            _panel.add(ownerTextLabel, 1, row++, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(ownerComboBox, 1, row++, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Glue with vertical weight 1 takes up spare height so the fields stay packed at the
            // top; the other form pages end the same way.
            _panel.add(Box.createGlue(), 1, row++, 0, 1, 0, 1,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * Fills the owner list from the database's user set, preselects the current user, and
         * registers the name-field listener that releaseResources later removes.
         */
        private void _init() throws SQLAnyException {
            ownerComboBox
                .setModel(new DefaultComboBoxModel<>(
                    _databaseBO.getUserSetBO().getIconTextUserDataItems()));
            // Set "current user" to be initially selected owner
            ownerComboBox.setSelectedItem(_database.getCurrentUser());

            publicationNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Next is enabled only when the trimmed name is non-empty and an owner is selected; a name
         * made only of spaces counts as empty.
         */
        public void enableComponents() {
            setProceedButtonsEnabled(publicationNameTextField.getText().trim()
                .length() > 0
                && ownerComboBox.getSelectedIndex() != -1);
        }

        /**
         * Rejects a name and owner pair whose display name already exists in the publication set,
         * then refocuses the name field. Only on success are the trimmed name and the selected
         * owner copied onto _publication. A lookup error is shown and also blocks moving on.
         */
        public boolean verify() {
            String name = publicationNameTextField.getText().trim();
            String owner = ownerComboBox.getSelectedString();
            try {
                if (_publicationSetBO
                    .getItem(PublicationBO.getDisplayName(name, owner)) != null) {
                    Support.showError(
                        getJDialog(),
                        Support.getString("PUB_ERRM_NAME_AND_OWNER_EXISTS")); //$NON-NLS-1$
                    publicationNameTextField.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }
            _publication.setName(name);
            _publication.setOwner(owner);

            return true;
        }

        /**
         * Points the shared editor at this wizard's dialog as its parent window before the base
         * activation runs.
         */
        public boolean onSetActive() {
            _publicationEditor.setParentWindow(getJDialog());
            return super.onSetActive();
        }

        /**
         * Removes the listener added in _init before the base cleanup.
         */
        public void releaseResources() {
            publicationNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        // DocumentListener interface
        public void changedUpdate(DocumentEvent e) {
            // Every kind of document change runs the same enable check.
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
     * Offers three mutually exclusive sync types and is built only for non-legacy databases. Its
     * verify stores the choice on _publication, and the columns page, the upload-scripts page and
     * deploy read it to decide navigation and whether upload procedures are built.
     */
    private class PublicationWizSyncTypePage 
            extends SQLAnyBaseWizardPageController {

        private SybLabel _typeTextLabel = 
            new SybLabel(Support.getString("PUB_WIZ_QUES_TYPE")); //$NON-NLS-1$

        private SybRadioButton _logscanRadioButton;
        private SybMultiLineLabel _logscanTextMultiLineLabel;

        private SybRadioButton _scriptedUploadRadioButton;
        private SybMultiLineLabel _scriptedUploadTextMultiLineLabel;

        private SybRadioButton _downloadOnlyRadioButton;
        private SybMultiLineLabel _downloadOnlyTextMultiLineLabel;

        private PublicationWizSyncTypePage(SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_PUBLICATION_WIZ, Support
                .getString("PUB_WIZ_WIZT_TYPE"), //$NON-NLS-1$
                Support.getString("PUB_WIZ_WIZD_TYPE")); //$NON-NLS-1$

            int row = 0;
            _panel.add(_typeTextLabel, 0, row++, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            
            _logscanRadioButton = 
                new SybRadioButton(Support.getString("PUB_WIZ_RADB_LOG_SCAN")); //$NON-NLS-1$
            _logscanTextMultiLineLabel = new SybMultiLineLabel(Support
                .getString("PUB_WIZ_SENT_LOG_SCAN")); //$NON-NLS-1$

            _panel.add(_logscanRadioButton, 0, row++, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_logscanTextMultiLineLabel, 0, row++, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _scriptedUploadRadioButton = 
                new SybRadioButton(Support.getString("PUB_WIZ_RADB_SCRIPTED_UPLOAD")); //$NON-NLS-1$
            
            String sentence = Support.getString("PUB_WIZ_SENT_SCRIPTED_UPLOAD"); //$NON-NLS-1$
            
            _scriptedUploadTextMultiLineLabel = 
                new SybMultiLineLabel(sentence);

            _panel.add(_scriptedUploadRadioButton, 0, row++, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            
            _panel.add(_scriptedUploadTextMultiLineLabel, 0, row++, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _downloadOnlyRadioButton = 
                new SybRadioButton(Support.getString("PUB_WIZ_RADB_DOWNLOAD_ONLY")); //$NON-NLS-1$
            _downloadOnlyTextMultiLineLabel = new SybMultiLineLabel(Support
                .getString("PUB_WIZ_SENT_DOWNLOAD_ONLY")); //$NON-NLS-1$

            _panel.add(_downloadOnlyRadioButton, 0, row++, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            
            _panel.add(_downloadOnlyTextMultiLineLabel, 0, row++, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // Groups the three buttons as one exclusive choice.
            SQLAnyButtonGroup
                .createButtonGroup(new SybRadioButton[] { 
                    _logscanRadioButton,
                    _scriptedUploadRadioButton, 
                    _downloadOnlyRadioButton });

            _panel.add(Box.createGlue(), 0, row++, 0, 1, 0, 1,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }

        /**
         * Maps the selected button to the sync type code stored on the publication; it always
         * allows moving on.
         */
        public boolean verify() {
            // 0 = log scan, 1 = scripted upload, 2 = download only
            int type;
            if (_logscanRadioButton.isSelected()) {
                type = 0;
            } else if (_scriptedUploadRadioButton.isSelected()) {
                type = 1;
            } else if (_downloadOnlyRadioButton.isSelected()) {
                type = 2;
            } else {
                // With no button selected it falls back to log scan (0).
                type = 0;
            }
            _publication.setSyncType((byte) type);

            return true;
        }
    }

    /**
     * Hosts the editor's table chooser and requires at least one selected table before proceeding;
     * on finish it copies the editor's pending articles onto the publication.
     */
    private class PublicationWizTablesPage extends SQLAnyBaseWizardPageController
            implements SAPublicationChangeListener {

        private SQLAnyGridBagPanel _tablesPage;

        private PublicationWizTablesPage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                ICON_PUBLICATION_WIZ,
                Support.getString("PUB_WIZ_WIZT_TABLES"), //$NON-NLS-1$
                Support.getString("PUB_WIZ_WIZD_TABLES"), 16777312); //$NON-NLS-1$

            // The panel belongs to the shared editor; this page only sizes and hosts it.
            _tablesPage = _publicationEditor.getTablesPage();
            _tablesPage.setPreferredSize(new Dimension(550, 350));
            _panel.add(_tablesPage, 0, 0, 0, 0, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }
        
        /**
         * Also called from valueChanged, so Next follows the editor's selected-table count as it
         * changes.
         */
        public void enableComponents() {
            setProceedButtonsEnabled(_publicationEditor
                .getSelectedTableCount() > 0);
        }
        
        /**
         * A second guard besides the disabled button: with zero tables it shows an error, focuses
         * the editor and refuses to proceed.
         */
        public boolean verify() {
            if (_publicationEditor.getSelectedTableCount() == 0) {
                Support.showError(getJDialog(), Support
                    .getString("PUB_ERRM_NO_TABLES")); //$NON-NLS-1$
                _publicationEditor.requestFocusInWindow();
                return false;
            }
            return true;
        }

        /**
         * Replaces the publication's articles with the editor's batched additions; the
         * upload-scripts page builds its procedures from the articles set here.
         */
        public boolean deploy() {
            ArrayList<Article> articles = _publicationEditor.getBatchedAdditions();
            _publication.setArticles(articles);
            return true;
        }

        /**
         * Editor change notification; it only refreshes the button state.
         */
        public void valueChanged(SAPublicationChangeEvent event) {
            enableComponents();
        }
    }

    /**
     * Hosts the editor's column panel and picks the following page from the sync type chosen
     * earlier.
     */
    private class PublicationWizColumnsPage extends
            SQLAnyBaseWizardPageController {

        private SQLAnyGridBagPanel _columnsPage;

        private PublicationWizColumnsPage(SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_PUBLICATION_WIZ, Support
                .getString("PUB_WIZ_WIZT_COLUMNS"), //$NON-NLS-1$
                Support.getString("PUB_WIZ_WIZD_COLUMNS"), 16777312); //$NON-NLS-1$

            _columnsPage = _publicationEditor.getColumnsPage();
            _columnsPage.setPreferredSize(new Dimension(550, 350));
            _panel.add(_columnsPage, 0, 0, 0, 0, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }
        
        /**
         * Overrides the default next page: log scan returns _wherePageIndex, scripted upload
         * returns _scriptsPageIndex, and download only or any other code returns
         * _commentPageIndex.
         */
        public int onWizardNext() {
            // A -1 from the base handling is returned unchanged, skipping the sync-type routing.
            if (super.onWizardNext() == -1) {
                return -1;
            }

            switch (_publication.getSyncType()) {
            case 0: // log scan
                return _wherePageIndex;
                
            case 1: // scripted upload
                return _scriptsPageIndex;
                
            case 2: // download only
                return _commentPageIndex;
                
            default:
                return _commentPageIndex;
            }
        }

    }

    /**
     * Hosts the editor's where-clause panel and keeps the default navigation.
     */
    private class PublicationWizWherePage extends
            SQLAnyBaseWizardPageController {

        private SQLAnyGridBagPanel _wherePage;

        private PublicationWizWherePage(SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_PUBLICATION_WIZ, Support
                .getString("PUB_WIZ_WIZT_WHERE"), //$NON-NLS-1$
                Support.getString("PUB_WIZ_WIZD_WHERE"), 16777312); //$NON-NLS-1$

            _wherePage = _publicationEditor.getWhereClausesPage();
            _wherePage.setPreferredSize(new Dimension(550, 350));
            _panel.add(_wherePage, 0, 0, 0, 0, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }
    }

    /**
     * Hosts the editor's subscribe-by panel; its next step is always _commentPageIndex, so the
     * upload-scripts page is never reached from here.
     */
    private class PublicationWizSubscribeByPage 
            extends SQLAnyBaseWizardPageController {

        private SQLAnyGridBagPanel _subscribeByPage;

        private PublicationWizSubscribeByPage(SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_PUBLICATION_WIZ, Support
                .getString("PUB_WIZ_WIZT_SUBSCRIBE_BY"), //$NON-NLS-1$
                Support.getString("PUB_WIZ_WIZD_SUBSCRIBE_BY"), 16777312); //$NON-NLS-1$

            _subscribeByPage = _publicationEditor
                .getSubscribeByRestrictionsPage();
            _subscribeByPage.setPreferredSize(new Dimension(550, 350));
            _panel.add(_subscribeByPage, 0, 0, 0, 0, 1, 1,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }
                
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

            return _commentPageIndex;
        }
    }
    
    /**
     * Lets the user choose which upload procedures (insert, update, delete) to generate for each
     * article. Its deploy builds, names and attaches them to the articles but leaves creating them
     * in the database to the wizard's deploy.
     */
    private class PublicationWizUploadScriptsPage 
            extends SQLAnyBaseWizardPageController {
        
        private SybMultiLineLabel uploadScriptsMultiLineLabel;
        
        private SybCheckBox insertCheckBox;

        private SybCheckBox updateCheckBox;

        private SybCheckBox deleteCheckBox;
        
        private PublicationWizUploadScriptsPage(SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_PUBLICATION_WIZ, Support
                .getString("PUB_WIZ_WIZT_UPLOAD_SCRIPTS"), //$NON-NLS-1$
                Support.getString("PUB_WIZ_WIZD_UPLOAD_SCRIPTS"), 16777312); //$NON-NLS-1$

            int row = 0;
            
            uploadScriptsMultiLineLabel = new SybMultiLineLabel(Support
                .getString("PUB_WIZ_SENC_UPLOAD_SCRIPTS")); //$NON-NLS-1$
            
            _panel.add(uploadScriptsMultiLineLabel, 0, row++, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);
            
            insertCheckBox = new SybCheckBox(Support.getString("PUB_WIZ_CHKB_INSERT")); //$NON-NLS-1$
            deleteCheckBox = new SybCheckBox(Support.getString("PUB_WIZ_CHKB_DELETE")); //$NON-NLS-1$
            updateCheckBox = new SybCheckBox(Support.getString("PUB_WIZ_CHKB_UPDATE")); //$NON-NLS-1$
                       
            _panel.add(insertCheckBox, 0, row++, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);        
            
            _panel.add(updateCheckBox, 0, row++, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);        
            
            _panel.add(deleteCheckBox, 0, row++, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            
            _panel.add(Box.createGlue(), 0, row++, 0, 1, 0, 1,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }
        
        /**
         * Builds one Procedure per article for each checked box and records the procedure's name
         * and owner on that article; other sync types return true untouched. It reads the articles
         * set by the tables page's deploy. Errors are shown and return false.
         */
        public boolean deploy() {
            // Only scripted upload (sync type 1) needs upload procedures
            if (_publication.getSyncType() != 1) {
                return true;
            }

            try {
                // Starts from empty collections, so a repeated deploy neither adds procedures
                // twice nor keeps stale names.
                _procedures.clear();
                _procedureNames.clear();

                // Gather list of existing procedure names for determining
                // uniqueness of name of new procedure to be deployed
                Iterator i = _databaseBO.getProcedureSetBO().getItems(-1);
                
                while (i.hasNext()) {
                    Procedure procedure = ((ProcedureBO) i.next()).getProcedure();
                    
                    // Only procedures owned by the publication's owner are collected, since every
                    // generated procedure gets that owner.
                    if (procedure.getOwner().equals(_publication.getOwner())) {
                        _procedureNames.add(procedure.getName());
                    }
                }

                ArrayList articles = _publication.getArticles(false);
                Iterator j = articles.iterator();

                while (j.hasNext()) {
                    Article article = (Article) j.next();
                    
                    Procedure procedure; 
                            
                    // Each checked box adds one procedure per article; for example, two articles
                    // with insert and delete checked yield four procedures, added in article
                    // order.
                    if (insertCheckBox.isSelected()) {
                        procedure = _createProcedure(article, 
                            UPLOAD_SCRIPT_TYPE_INSERT);
                            
                        article.setInsertProcedureName(procedure.getName());
                        article.setInsertProcedureOwner(procedure.getOwner());
                        _procedures.add(procedure);                        
                    }
                            
                    if (updateCheckBox.isSelected()) {
                        procedure = _createProcedure(article,
                            UPLOAD_SCRIPT_TYPE_UPDATE);
                            
                        article.setUpdateProcedureName(procedure.getName());
                        article.setUpdateProcedureOwner(procedure.getOwner());
                        _procedures.add(procedure);
                    }
                            
                    if (deleteCheckBox.isSelected()) {
                        procedure = _createProcedure(article, 
                            UPLOAD_SCRIPT_TYPE_DELETE);                            
                            
                        article.setDeleteProcedureName(procedure.getName());
                        article.setDeleteProcedureOwner(procedure.getOwner());                            
                        _procedures.add(procedure);
                    }                            
                }
            } catch (SAException e) {
                Support
                    .showSAException(getJDialog(), e, Support
                        .getString("ARTICLE_ERRM_LOAD_SET_FAILED")); //$NON-NLS-1$
                return false;
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }
            
            return true;
        }

        /**
         * Builds an unsaved procedure owned by the publication owner, with a unique name made from
         * the publication name, table name and suffix, and a source text from
         * _buildProcedureSource.
         */
        private Procedure _createProcedure(Article article, byte uploadScriptType) 
                throws SQLAnyException, SAException {

            String suffix = null;

            switch (uploadScriptType) {
            case UPLOAD_SCRIPT_TYPE_INSERT:
                suffix = UPLOAD_SCRIPT_SUFFIX_INSERT;
                break;

            case UPLOAD_SCRIPT_TYPE_UPDATE:
                suffix = UPLOAD_SCRIPT_SUFFIX_UPDATE;
                break;

            case UPLOAD_SCRIPT_TYPE_DELETE:
                suffix = UPLOAD_SCRIPT_SUFFIX_DELETE;
                break;
                
            default:
                // ignore; this should not happen
                break;
            }
            
            // If the name of the table (including publication name and 
            // procedure name suffix) would make the length of procedure name 
            // exceed the limit, and/or if the name is not unique, then just 
            // truncate the name (as little as possible), appending numerical
            // suffix if necessary (to ensure uniqueness)
            String procedureName = _generateUniqueProcedureName(
                _publication.getName(), 
                article.getTableName(), 
                suffix);
            
            Procedure procedure = new Procedure(_database);
            procedure.setType((byte) 0);
            procedure.setName(procedureName);
            procedure.setOwner(_publication.getOwner());
            procedure.setSource(_buildProcedureSource(article, uploadScriptType));
            
            return procedure;
        }
        
        /**
         * Returns publication_table_suffix when that name is unused and at most 128 characters;
         * otherwise it builds a prefix and appends 1, 2, and so on until the name is unused. Each
         * returned name is added to _procedureNames so later calls in the same deploy avoid it.
         * Example: publication P, table T, suffix insert, with P_T_insert taken, gives
         * P_T_insert_1, or P_T_insert_2 if that is also taken.
         */
        private String _generateUniqueProcedureName(String publicationName, 
                                                    String tableName, 
                                                    String suffix) {
            // If the name of the table (including publication name and 
            // procedure name suffix) would make the length of procedure name 
            // exceed the limit, and/or if the name is not unique, then just 
            // truncate the name (as little as possible), appending numerical
            // suffix if necessary (to ensure uniqueness)
            int nameAdviserLenLimit = 119; // 128 - ("_insert" + "_2")
            String name = publicationName + '_' + tableName + '_' + suffix;
            String prefix;
            int nameLen = name.length();     
            
            // An overlong name always takes the truncating branch below: a length over 128 means
            // the publication and table lengths together exceed 126 minus the suffix length, which
            // is larger than halfLen.
            if (_procedureNames.contains(name) || (nameLen > 128)) {
                int publicationNameLen = publicationName.length();
                int tableNameLen = tableName.length();
                int suffixLen = suffix.length();
                // Cap for each name part: for insert or delete (6 characters) it is (119 - 6) / 2
                // = 56, and integer division also gives 56 for update.
                int halfLen = (nameAdviserLenLimit - suffixLen) / 2;

                // Each part is cut to at most halfLen on its own, so a short part keeps its full
                // length; a 10-character publication name and an 80-character table name become 10
                // and 56 characters, giving at most 56+1+56+1+6+1 = 121 characters before the
                // counter.
                if ((publicationNameLen + tableNameLen) > halfLen) {
                    // truncate only what is necessary;
                    // divide space available equally between table name and
                    // publication name
                    prefix = (publicationName.substring(0, Math.min(halfLen, 
                            publicationNameLen)))
                        + '_'
                        + (tableName.substring(0, Math.min(halfLen, 
                            tableNameLen)))
                    + '_' + suffix + '_';
                } else {
                    // Names that only collided, and are short, keep the full text plus a separator
                    // before the counter.
                    prefix = name + '_';
                }

                // loop until unique name is obtained
                int i = 1;
                // The counter starts at 1, and the do-while form means this path always appends
                // one.
                do {
                    name = prefix + String.valueOf(i++);
                } while (_procedureNames.contains(name));
            }
                
            // Store name in collection of procedure names (for verifying 
            // uniqueness of subsequent names)
            _procedureNames.add(name);
            
            return name;
        }

        /**
         * Builds the empty parameter list, the RESULT clause and the body of an upload procedure.
         * Columns come from the article's column list in that order, or else from every column the
         * table's items yield; for update scripts each column appears twice, first prefixed old_
         * and then new_. Example: columns a and b for an update give RESULT entries old_a, old_b,
         * new_a, new_b, each followed by its display data type.
         */
        private String _buildProcedureSource(Article article, 
                                             byte uploadScriptType) 
                throws SQLAnyException, SAException {

            ArrayList columnNames = article.getColumnNames();
            String tableDisplayName = TableBO.getDisplayName(
                article.getTableName(), 
                article.getTableOwner());
            // Looks the table up by its owner-qualified display name to resolve the column
            // metadata.
            TableBO tableBO = (TableBO) _databaseBO.getTableSetBO()
                .getItem(tableDisplayName);
            ArrayList columns = new ArrayList();
            StringBuilder builder = new StringBuilder(128);

            // The order of result set columns is based on the columns
            // specified in the article.
            // If no columns are specified, then use the order of columns
            // defined in the table definition.
            
            if (columnNames != null && columnNames.size() > 0) {
                // Get the columns to be included in the result set
                Iterator k = article.getColumnNames().iterator();
                // Each named column is looked up among the table's items; its Column supplies the
                // name and type written below.
                while (k.hasNext()) {
                    String columnName = (String) k.next();
                    ColumnBO columnBO = (ColumnBO) tableBO.getItem(columnName);
                    columns.add(columnBO.getColumn());
                }
            } else {
                 // Get all underlying table columns for the article
                 Iterator k = tableBO.getItems(2);
                 
                 while (k.hasNext()) {
                     ColumnBO columnBO = (ColumnBO) k.next();
                     columns.add(columnBO.getColumn());
                 }
            }
            
            // Empty parameter list, followed by the opening of the RESULT clause.
            builder.append("()\nRESULT(");

            if (uploadScriptType == UPLOAD_SCRIPT_TYPE_UPDATE) {
                // Include both "old columns" and "new columns" in result set
                Iterator oldIter = columns.iterator();
                while (oldIter.hasNext()) {
                    Column column = (Column) oldIter.next();
                    _appendResultColumn(builder, column, "old_");
                }
                
                Iterator newIter = columns.iterator();
                while (newIter.hasNext()) {
                    Column column = (Column) newIter.next();
                    _appendResultColumn(builder, column, "new_");
                }
            } else {
                // Include column names as part of result set
                Iterator iter = columns.iterator();
                while (iter.hasNext()) {
                    Column column = (Column) iter.next();
                    _appendResultColumn(builder, column, null);
                }
            }

            // Remove trailing comma
            builder.setLength(builder.length()-1);             
            
            // The trailing comma from the last entry was removed just above; the body holds only
            // the statements comment taken from ProcedureWizard.
            builder.append("\n)\nBEGIN\n\t");
            builder.append(ProcedureWizard.STR_TYPE_PROCEDURE_STATEMENTS_COMMENT);
            builder.append("\nEND");

            return builder.toString();
        }
        
        /**
         * Writes one RESULT entry on its own indented line: optional prefix, column name, a space,
         * the display data type and a trailing comma, which the caller strips after the last
         * entry.
         */
        private void _appendResultColumn(StringBuilder builder, 
                                         Column column, 
                                         String prefix) {

            builder.append("\n\t");
            
            if (prefix != null) {
                builder.append(prefix);
            }
            builder.append(column.getName());
            builder.append(' ');
            builder.append(column.getDisplayDataType());
            builder.append(',');    
        }        
    }

    /**
     * Last page: collects an optional comment and shows the closing text before finish.
     */
    private class PublicationWizCommentPage 
            extends SQLAnyBaseWizardPageController {

        private SQLAnyTextArea commentTextArea = new SQLAnyTextArea();

        private SybLabel commentTextLabel;

        private SybLabel finishTextLabel;

        private PublicationWizCommentPage(SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_PUBLICATION_WIZ, Support
                .getString("PUB_WIZ_WIZT_COMMENT"), //$NON-NLS-1$
                Support.getString("PUB_WIZ_WIZD_COMMENT"), 16777280); //$NON-NLS-1$

            int row = 0;

            commentTextArea.getScrollPane().setPreferredSize(
                new Dimension(550, 100));
            commentTextLabel = new SybLabel(Support
                .getString("PUB_WIZ_SNTM_COMMENT")); //$NON-NLS-1$
            commentTextLabel.setLabelFor(commentTextArea);

            _panel.add(commentTextLabel, 1, row++, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(commentTextArea.getScrollPane(), 1, row++, 0, 1, 1, 1,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0);

            finishTextLabel = new SybLabel(
                Support.getString("PUB_WIZ_SENT_FINISH")); //$NON-NLS-1$
            _panel.add(finishTextLabel, 1, row++, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
        }

        /**
         * Copies the comment text as typed, with no trimming.
         */
        public boolean deploy() {
            _publication.setComment(commentTextArea.getText());
            return true;
        }

    }

}
