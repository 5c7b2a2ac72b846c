/*
 * A modal two-page wizard that collects a name and a file name for a new dbspace, then creates it
 * on the server and adds it to the dbspace set shown in the GUI. showDialog builds the dialog
 * support and the controller, whose constructor fills a two-slot page array with a name page and a
 * file-name page. Both pages are inner classes sharing the outer _dbspace: each page's deploy
 * stores one trimmed property on it, and the outer deploy creates whatever the pages have stored.
 * Each page registers itself as a document listener so that every edit re-checks whether its
 * proceed buttons should be enabled.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Dbspace;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Wizard for creating a dbspace. */
class DbspaceWizard extends SQLAnyBaseWizardDialogController
{

    // UI
    private static final ImageIcon ICON_DBSPACE_WIZ =
        SQLAnyImageLoader.getImageIcon("dbspacewiz", 1005);

    // Business
    private DbspaceSetBO _dbspaceSetBO ;
    /**
     * Byte passed in by the caller and handed unchanged to DbspaceBO.select once the new dbspace
     * has been added.
     */
    private byte _componentForSelection;
    private Database _database; // parent database
    /**
     * Shared by both pages, which write its name and file name; nulled by releaseResources.
     */
    private Dbspace _dbspace; // object we are going to create
    
    
    /** Show Dbspace Wizard */
    static boolean showDialog(Window wnd, DbspaceSetBO dbspaceSetBO, byte componentForSelection)
    {
        // The dialog support is created before the controller because the controller and both
        // pages are constructed with it.
        SCDialogSupport dlgSupport = Support.createDialogSupport(wnd);  
        DbspaceWizard dlgController = new DbspaceWizard(dlgSupport, dbspaceSetBO, componentForSelection);
        dlgSupport.setDialogController(dlgController);
        dlgSupport.setTitle(Support.getString("DBSPACE_WIZ_WINT")); // wizard title
        dlgSupport.setResizable(true);
        dlgSupport.setStandardButtons(true);
        dlgSupport.setHelpButton(false);
        dlgSupport.setModal(true);
        // The boolean produced by render is returned unchanged to the caller of showDialog.
        return dlgSupport.render();
    }
    
    private DbspaceWizard(SCDialogSupport dlgSupport, DbspaceSetBO dbspaceSetBO, byte componentForSelection)
    {
        // The array has exactly two slots, matching the two pages assigned below; index 0 holds
        // the name page and index 1 the file-name page.
        super(dlgSupport, new SCPageController[2]);
        _dbspaceSetBO = dbspaceSetBO;
        _componentForSelection = componentForSelection;
        // The database is reached through the set's dbspace collection; it is needed both to
        // construct the new Dbspace and, later, by the file-name page to ask whether the server is
        // local.
        _database = dbspaceSetBO.getDbspaces().getDatabase();
        _dbspace = new Dbspace(_database); // empty object - doesn't exist in database yet
        // The pages are built after _database and _dbspace are assigned, because the file-name
        // page's constructor reads _database.
        _pageControllers[0] = new DbspaceWizNamePage(dlgSupport);
        _pageControllers[1] = new DbspaceWizFileNamePage(dlgSupport);
    }

    @Override
    public boolean deploy()
    {
        try
        {
            // If create throws SAException, the lines below are skipped, so no node is added to
            // the set for a dbspace that was not created.
            _dbspace.create(); // instantiate our Dbspace on the ASA server
            // Add it to the wizard's parent node - the Dbspaces folder in the GUI:
            DbspaceBO dbspaceBO = new DbspaceBO(_dbspaceSetBO, _dbspace);
            _dbspaceSetBO.addItem(dbspaceBO, true);
            // The new node is selected using the byte supplied to showDialog.
            dbspaceBO.select(_componentForSelection); 
            return true;
        }
        catch (SAException e)
        {
            // The error is shown with the wizard's own dialog as parent, and false is returned to
            // report that deployment did not succeed.
            Support.showSAException(getJDialog(), e,
                    Support.getString("DBSPACE_ERRM_CREATE_FAILED"));
            return false;
        }
    }

    public void releaseResources()
    {
        // References to the set, the database and the dbspace are dropped before the base class
        // runs its own release.
        _dbspaceSetBO = null;
        _database = null;
        _dbspace = null;
        super.releaseResources();
    }
    
    // /////////////////////////////////////////////////
    // Name Page - First Page
    // /////////////////////////////////////////////////

    private class DbspaceWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener
    {
        // UI:
        private SQLAnyTextField dbspaceNameTextField = new SQLAnyTextField(); 
        private SybLabel dbspaceNameTextLabel;
        
        /**
         * Layout rows: the label goes in row 2, the text field in row 3 with horizontal fill and
         * weight 1.0, and a glue row 4 takes all of the vertical weight, which keeps the label and
         * field at the top of the page.
         */
        private DbspaceWizNamePage(SCDialogSupport dlgSupport)
        {
            super(dlgSupport, ICON_DBSPACE_WIZ, Support
                    .getString("DBSPACE_WIZ_WIZT_NAME"), Support
                    .getString("DBSPACE_WIZ_WIZD_NAME"));

            dbspaceNameTextField.setPreferredWidth(500);
            dbspaceNameTextLabel = new SybLabel(
                    Support.getString("DBSPACE_WIZ_QUEM_NAME"));
            // Links the label to the text field so that the label describes the field it sits
            // above.
            dbspaceNameTextLabel.setLabelFor(dbspaceNameTextField);
            _panel.add(dbspaceNameTextLabel, 1, 2, 0, 1, 0.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(dbspaceNameTextField, 1, 3, 0, 1, 1.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0d, 1.0d,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // finish
            _init();
        }

        /**
         * The listener added here is removed in releaseResources. Until then, every insert, remove
         * or change in the document calls enableComponents.
         */
        private void _init()
        {
            // listeners...
            dbspaceNameTextField.getDocument().addDocumentListener(this);
        }
    
        public void enableComponents()
        {
            // Proceeding needs a non-blank name: "   " trims to length 0 and disables the buttons,
            // while " ds1 " trims to "ds1" and enables them.
            setProceedButtonsEnabled(dbspaceNameTextField.getText().trim().length() > 0);
        }

        public boolean verify()
        {
            try
            {
                // The set is searched for the trimmed name; a null result means no dbspace with
                // that name exists, so the page may proceed. For example, typing "ds1 " is checked
                // as "ds1".
                if (_dbspaceSetBO.getItem(dbspaceNameTextField.getText().trim()) == null)
                    return true;
                Support.showError(getJDialog(), Support.getString("DBSPACE_ERRM_NAME_EXISTS"));
                // After the error is shown, focus returns to the name field so the user can
                // correct it straight away.
                dbspaceNameTextField.requestFocusInWindow();
                return false; // name exists
            }
            catch (SQLAnyException e)
            {
                // A failed lookup also blocks the page, because the name could not be checked.
                Support.showSQLAnyException(getJDialog(), e);
                return false; // unable to verify
            }
        }

        public boolean deploy()
        {
            // Uses the same trim as verify, so the name stored on the dbspace is exactly the one
            // that was checked for duplicates.
            _dbspace.setName(dbspaceNameTextField.getText().trim());
            return true;
        }

        /**
         * Executes when the wizard is disposed. Should release all resources in
         * this page.
         */
        public void releaseResources()
        {
            // Undoes the registration made in _init so that the document no longer calls back into
            // this page.
            dbspaceNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * All three document events go to the same re-check, so attribute changes, insertions and
         * removals are treated alike.
         */
        public void changedUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e)
        {
            enableComponents();
        }

    } // DbspaceWizNamePage

    // /////////////////////////////////////////////////
    // File Name Page - Second Page
    // /////////////////////////////////////////////////

    private class DbspaceWizFileNamePage extends SQLAnyBaseWizardPageController implements
            DocumentListener
    {
        // UI:
        private SQLAnyFileNameEditor fileNameEditor;
        private SybMultiLineLabel fileNameTextMultiLineLabel = new SybMultiLineLabel(
                Support.getString("DBSPACE_WIZ_SENT_FILE_NAME"));
        private SybLabel fileNameTextLabel;
        private SybLabel finishTextLabel;
        
        private DbspaceWizFileNamePage(SCDialogSupport dlgSupport)
        {
            super(dlgSupport, ICON_DBSPACE_WIZ, Support.getString("DBSPACE_WIZ_WIZT_FILE_NAME"),
                    Support.getString("DBSPACE_WIZ_WIZD_FILE_NAME"),
                    16777280);

            // The size argument is built with long operands: 32L * 1024L * 1024L * 1024L =
            // 34,359,738,368. With int arithmetic, this value (2^35) would overflow.
            fileNameEditor = new SQLAnyFileNameEditor(
                        Support.getString("DBSPACE_WIZ_BTTE_BROWSE"),
                        3, 32L * 1024L * 1024L * 1024L, "db");
            fileNameEditor.getTextField().setPreferredWidth(500);
            fileNameTextLabel = new SybLabel(Support.getString("DBSPACE_WIZ_SNCM_FILE_NAME"));
            fileNameTextLabel.setLabelFor(fileNameEditor.getTextField());
            // Layout rows: the description in row 0, the label in row 1, the file editor in row 2,
            // and glue in row 3 that absorbs the extra height, which pushes the finish label in
            // row 4 to the bottom.
            _panel.add(fileNameTextMultiLineLabel, 1, 0, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(fileNameTextLabel, 1, 1, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(fileNameEditor, 1, 2, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0d, 1.0d, GridBagConstraints.CENTER,
                    GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            finishTextLabel = new SybLabel(Support.getString("DBSPACE_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel, 1, 4, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
            // finish
            _init();
        }

        private void _init()
        {
            // The editor receives the inherited dialog support, the same object the page was
            // constructed with.
            fileNameEditor.setDialogSupport(_dialogSupport);
            // _database is already set at this point because the outer constructor assigns it
            // before creating this page. The editor is told whether the server connection is
            // local.
            fileNameEditor.setConnectionLocal(_database.getServer().isLocal());
            // listeners...
            fileNameEditor.addDocumentListener(this);
        }
        
        public void enableComponents()
        {
            // Same rule as the name page: the proceed buttons are enabled only while the trimmed
            // file name is non-empty.
            setProceedButtonsEnabled(fileNameEditor.getFileName().trim().length() > 0);
        }
        
        public boolean deploy()
        {
            // Stores the trimmed file name on the shared dbspace that the outer deploy creates.
            _dbspace.setFileName(fileNameEditor.getFileName().trim());
            return true;
        }
        
        /**
         * Executes when the wizard is disposed. Should release all resources in
         * this page.
         */
        public void releaseResources()
        {
            // Removed through the editor, mirroring the addDocumentListener call in _init.
            fileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }
        
        /**
         * Every kind of document edit triggers the same re-check of the proceed buttons.
         */
        public void changedUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e)
        {
            enableComponents();
        }

    } // DbspaceWizFileNamePage
} // class DbspaceWizard
