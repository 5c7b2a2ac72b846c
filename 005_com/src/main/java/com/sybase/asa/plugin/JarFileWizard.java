/*
 * Runs a three-page modal wizard that adds a jar file from the local file system to a database.
 * The first page takes the file path and the jar name, and checks that the name is not already
 * used and that the file opens as a zip archive. The second page lists the archive's .class
 * entries so the user can install all of them or a checked subset, and the third page takes a
 * comment. Each page's deploy copies its input into one shared JarFile, and the wizard's own
 * deploy then creates it, refreshes the Java object set and tries to select the new item. The
 * pages share state through the outer fields: the first page's verify sets _jarFileName, the
 * classes page's refresh reads it, and edits to the file name flag the classes page for refresh.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.JarFile;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

//
//==============================================================================
//
//  Filename:       JarFileWizard.java
//  Description:    Wizard dialog for creating a new jar file
//
//==============================================================================
//

/**
 * Class used to create new jar file dialog.
 *
 */
class JarFileWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Show the new jar file wizard dialog - returns true if changes were made.
     *
     * @return  true if changes were made
     */
    static boolean showDialog(Window showOnWindow, JavaObjectSetBO javaObjectSetBO, byte componentForSelection) {

        // The wizard is built around a fresh dialog support object for the given parent window, so
        // every call gets its own dialog and its own JarFile.
        SCDialogSupport dialog = Support.createDialogSupport(showOnWindow);

        // The controller must be attached before render, since render shows the pages that this
        // controller creates in its constructor.
        dialog.setDialogController(new JarFileWizard(dialog, javaObjectSetBO, componentForSelection));

        dialog.setTitle(Support.getString("JARFILE_WIZ_WINT"));
        dialog.setResizable(true);
        dialog.setStandardButtons(true);
        dialog.setHelpButton(false);
        dialog.setModal(true);
        
        // The dialog is modal, so render returns only once the wizard is closed; its boolean
        // result is what the caller receives as "changes were made".
        return dialog.render();
    }

    /* (non javadoc)
      * @see com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController#deploy()
      */
    public boolean deploy() {

        // By this point _jarFile carries the name, file name, class list and comment that the page
        // deploy methods stored in it; create sends it to the database and refresh reloads the set
        // so the new jar can be found by name.
        try {
            _jarFile.create();
            _javaObjectSetBO.refresh();
        }
        catch (SAException e) {
            Support.showSAException(getJDialog(), e, Support.getString("JARFILE_ERRM_CREATE_FAILED"));
            // Returning false reports that nothing was created, after the error has been shown
            // over the wizard dialog.
            return false;
        }
        
        // Try to select the new item.
        try {
            JavaObjectSetBO javaObjectSetBO      = _javaObjectSetBO;
            JarFileSetBO    jarFileSetBO         = javaObjectSetBO.getJarFileSetBO();
            // The lookup uses the name stored on _jarFile by the file-name page's deploy; a null
            // result simply skips selection.
            JarFileBO       jarFileBO            = (JarFileBO)jarFileSetBO.getItem(_jarFile.getName());

            if (jarFileBO != null) {
                jarFileBO.select(_componentForSelection);
            }
        }
        catch (SQLAnyException e) {
            // A failure here only affects selecting the item, so it is reported but the method
            // still returns true because the jar was already created.
            Support.showSQLAnyException(getJDialog(), e);
        }
        
        return true;
    }
    
    /* (non javadoc)
      * @see com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController#releaseResources()
      */
    public void releaseResources() {
        
        // Clears the outer references before the base class releases the pages; after this call
        // the wizard cannot deploy again.
        _javaObjectSetBO = null;
        _database        = null;
        _jarFile         = null;
        
        super.releaseResources();
    }

    /**
     * Private constructor.
     * 
     * @param  dialogSupport      Dialog support.
     * @param  javaObjectSetBO   Java objects BO.
     */
    private JarFileWizard(SCDialogSupport dialogSupport, JavaObjectSetBO javaObjectSetBO, byte componentForSelection) {
        // The base class receives an empty three-slot page array, and the constructor body fills
        // it in display order: file name, classes, comment.
        super(dialogSupport, new SCPageController[3]);
        
        _javaObjectSetBO      = javaObjectSetBO;
        _componentForSelection = componentForSelection;
        // _database is resolved once from the Java object set and is used only to build the
        // JarFile that every page writes into.
        _database             = javaObjectSetBO.getDatabaseBO().getDatabase();
        _jarFile              = new JarFile(_database);
        
        _pageControllers[0]   = new JarFileWizFileNamePage(dialogSupport);
        // The classes page is also kept in _classesPage so the file-name page can flag it for
        // refresh when the path changes.
        _pageControllers[1]   = _classesPage = new JarFileWizClassesPage(dialogSupport);
        _pageControllers[2]   = new JarFileWizCommentPage(dialogSupport);
    }
    

    /**
     * Page for jar file name and file name.
     */
    private class JarFileWizFileNamePage extends SQLAnyBaseWizardPageController implements DocumentListener {

        /**
         * Private constructor.
         * 
         * @param  dialogSupport      Dialog support.
         */
        private JarFileWizFileNamePage(SCDialogSupport dialogSupport) {
            // fileNameEditor is usable here because field initializers run right after this super
            // call and before the rest of the constructor body.
            super(dialogSupport, ICON_JARFILE_WIZ, Support.getString("JARFILE_WIZ_WIZT_FILE_NAME"),
                    Support.getString("JARFILE_WIZ_WIZD_FILE_NAME"), 16777312);
            
            // Rows 2 and 3 of the page grid hold the file name label and editor, and rows 4 to 6
            // hold the jar name prompt, label and field; row 7 takes up the spare vertical space.
            fileNameEditor.getTextField().setPreferredWidth(500);
            fileNameTextLabel = new SybLabel(Support.getString("JARFILE_WIZ_QUEM_FILE_NAME"));
            fileNameTextLabel.setLabelFor(fileNameEditor.getTextField());
            _panel.add(fileNameTextLabel, 1, 2, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(fileNameEditor, 1, 3, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // jarNameTextField is created here rather than in its declaration, so _init, which
            // registers a listener on its document, must stay after this point.
            jarNameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("JARFILE_WIZ_SENT_JAR_NAME"));
            jarNameTextField = new SQLAnyTextField();
            jarNameTextField.setPreferredWidth(500);
            jarNameTextLabel = new SybLabel(Support.getString("JARFILE_WIZ_QUEM_JAR_NAME"));
            jarNameTextLabel.setLabelFor(jarNameTextField);
            _panel.add(jarNameTextMultiLineLabel, 1, 4, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(jarNameTextLabel, 1, 5, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(jarNameTextField, 1, 6, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // Fill the remaining space.
            _panel.add(Box.createGlue(), 1, 7, 0, 1, 0.0d, 1.0d, GridBagConstraints.CENTER,
                    GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            
            // Listeners are attached only after both text fields exist; attaching them earlier
            // would dereference a null jarNameTextField.
            _init();
        }

        /**
         * Initialize.
         */
        private void _init() {
            fileNameEditor.setDialogSupport(_dialogSupport);

            // The jar file is read locally to populate the class list.
            fileNameEditor.setConnectionLocal(true);
            
            // The page listens to both documents, and _handleDocumentEvent tells them apart by
            // comparing the event's document with the file editor's document.
            fileNameEditor.addDocumentListener(this);
            jarNameTextField.getDocument().addDocumentListener(this);
        }

        /* (non javadoc)
          * @see com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController#enableComponents()
          */
        public void enableComponents() {
            // everything needs to be filled in.
            boolean hasFocus = fileNameEditor.getFileName().trim().length() > 0
                && jarNameTextField.getText().trim().length() > 0;

            // Next and Finish stay disabled until both the path and the jar name contain a
            // non-blank character; a name made only of spaces counts as empty.
            setProceedButtonsEnabled(hasFocus);
        }
    
        /* (non javadoc)
          * @see com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController#verify()
          */
        public boolean verify() {
            
            // check if duplicate name.
            String fileName = fileNameEditor.getFileName().trim();

            // Checks run in a fixed order: duplicate jar name, then whether the file exists, then
            // whether it opens as a zip. The first check that fails shows an error, moves focus to
            // the field at fault and stops navigation.
            try {
                // A non-null item means a jar with the trimmed name is already in the database's
                // jar set, so the page refuses to go on.
                if (_javaObjectSetBO.getJarFileSetBO().getItem(jarNameTextField.getText().trim()) != null) {
                    Support.showError(getJDialog(), Support.getString("JARFILE_ERRM_NAME_EXISTS"));
                    jarNameTextField.requestFocusInWindow();
                    return false;
                }
            }
            catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                // If the existing names cannot be read, the page stops instead of risking a
                // duplicate.
                return false;
            }
            if (!SQLAnyUtils.isExistingFile(fileName)) {
                Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_DOES_NOT_EXIST"),
                        new Object[] { fileName }));
                fileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }

            // check if was a zip file.
            try {
                // The archive is opened only to prove it is a readable zip file, then closed at
                // once; the class list is read again later by the classes page.
                new ZipFile(fileName).close();
            }
            catch (IOException e) {
                Support.showDetailsError(getJDialog(), e, MessageText.format(Support.getString("JARFILE_ERRM_INVALID_JAR_FILE"),
                        new Object[] { fileName }));
                fileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }
            
            // _jarFileName is set only after every check has passed, so the classes page's refresh
            // always opens a path that passed this check.
            _jarFileName = fileName;
            return true;
        }

        /* (non javadoc)
          * @see com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController#deploy()
          */
        public boolean deploy() {
            
            // Both values are trimmed the same way as in verify, so the name stored on the jar
            // matches the name that was checked for duplicates.
            _jarFile.setName(jarNameTextField.getText().trim());
            _jarFile.setFileName(fileNameEditor.getFileName().trim());
            
            return true;
        }
        
        /* (non javadoc)
          * @see com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController#releaseResources()
          */
        public void releaseResources() {
            
            // Removes the listeners added in _init so the text components no longer hold a
            // reference to this page.
            fileNameEditor.removeDocumentListener(this);
            jarNameTextField.getDocument().removeDocumentListener(this);
            
            super.releaseResources();
        }
        
        /**
         * Update the jar name based on the file name's last part of path without file extension.
         */
        private void _updateJarName() {
            // Replaces whatever the user typed as the jar name with a name derived from the
            // current path, so a manual name is lost whenever the path is edited again. Setting
            // the text fires this page's listener for the jar name document, which only re-runs
            // enableComponents.
            jarNameTextField.setText(SQLAnyUtils.getFileWithoutExtensionFromPath(fileNameEditor.getFileName().trim()));
        }
        
        /**
         * Common function used by all document listener method implementations.
         */
        private void _handleDocumentEvent(DocumentEvent event) {
            // Only file name edits mark the class list stale and regenerate the jar name; edits to
            // the jar name field fall straight through to the button update.
            if (event.getDocument() == fileNameEditor.getTextField().getDocument()) {
                // The classes page built its list from the previous file, so it is flagged to be
                // rebuilt.
                _classesPage.setRefresh();
                _updateJarName();
            }
            
            // Runs for every change in either field so the proceed buttons follow the current
            // text.
            enableComponents();
        }
        
        /*-------------------------------------- DocumentListener methods
         *                                        
         */
        
        /* (non javadoc)
          * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
          */
        public void changedUpdate(DocumentEvent event) {
            // Every DocumentListener callback goes through one handler, so insert, remove and
            // attribute changes are all treated the same way.
            _handleDocumentEvent(event);
        }
        
        /* (non javadoc)
          * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
          */
        public void insertUpdate(DocumentEvent event) {
            _handleDocumentEvent(event);
        }

        /* (non javadoc)
          * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
          */
        public void removeUpdate(DocumentEvent event) {
            _handleDocumentEvent(event);
        }
        
        
        /*-------------------------------------------------- instance data
         *                                        
         */

        /***   panel GUI variables   ***/
        private SQLAnyFileNameEditor fileNameEditor
                = new SQLAnyFileNameEditor(Support.getString("JARFILE_WIZ_BTTE_BROWSE"),
                    3, true, 2048L);
        /**
         * Assigned in the constructor, not here, because _init needs the field and its document to
         * exist first.
         */
        private SQLAnyTextField jarNameTextField;
        
        // GUI labels
        private SybLabel fileNameTextLabel;
        private SybMultiLineLabel jarNameTextMultiLineLabel;
        private SybLabel jarNameTextLabel;
    }

    /**
     * Page for choosing the classes to install.
     */
    private class JarFileWizClassesPage extends SQLAnyBaseWizardPageController 
            implements ItemListener, SQLAnyTableCheckListener, ActionListener {

        /**
         * Private constructor.
         * 
         * @param  dialogSupport      Dialog support.
         */
        
        private JarFileWizClassesPage(SCDialogSupport dialogSupport) {
            // The layout puts the prompt in row 0, the two radio buttons in rows 1 and 2, the
            // class table from row 3 down in column 1, and the select-all and clear-all buttons
            // beside it in column 2, rows 3 and 4.
            super(dialogSupport, ICON_JARFILE_WIZ, Support.getString("JARFILE_WIZ_WIZT_CLASSES"),
                    Support.getString("JARFILE_WIZ_WIZD_CLASSES"), 16777312);
            
            _panel.add(classesTextMultiLineLabel, 1, 0, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(installAllRadioButton, 1, 1, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(installSelectedRadioButton, 1, 2, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // The table has a single untitled column, so its header is removed; column 0 holds the
            // class name that deploy reads back.
            classesCheckTable.setTableHeader(null);
            // Make a minimum size that displays nicely.
            classesCheckTable.getScrollPane().setPreferredSize(new Dimension(300, 175));
            
            _panel.add(classesCheckTable.getScrollPane(), 1, 3, 1, 0, 1.0d, 1.0d, GridBagConstraints.WEST,
                    GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            
            _panel.add(selectAllButton, 2, 3, 1, 1, 0.0d, 0.0d, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(clearAllButton, 2, 4, 1, 1, 0.0d, 0.0d, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            
            // Field initializers and the instance initializer block have already created every
            // component by this point, so listeners can be attached right away.
            _init();
        }
        
        /**
         * Initialize.
         */
        private void _init() {
            installAllRadioButton.addItemListener(this);
            installSelectedRadioButton.addItemListener(this);
            classesCheckTable.addTableCheckListener(this);
            selectAllButton.addActionListener(this);
            clearAllButton.addActionListener(this);
        }
        
        /* (non javadoc)
          * @see com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController#refresh()
          */
        public void refresh() {
            // Remove all existing.
            classesCheckTable.clear();

            // Populate the table
            ZipFile zipFile;
            // The table is cleared first and then rebuilt from the archive named by _jarFileName,
            // which the file-name page's verify has already checked.
            try {
                zipFile = new ZipFile(_jarFileName);
                ZipEntry zipEntry;
                String sClass;
                String sClassFQN;

                // For each entry in the zip file, add the class (fully qualified) to the list if it is a .class.
                for (Enumeration zipEntries = zipFile.entries(); zipEntries.hasMoreElements();) {
                    zipEntry = (ZipEntry) zipEntries.nextElement();
                    // Directories and entries without a .class suffix are skipped. The suffix test
                    // ignores case, so "a/B.CLASS" is kept as well as "a/B.class".
                    if (zipEntry.isDirectory() || !zipEntry.getName().toLowerCase().endsWith(STR_DOT_CLASS)) {
                        continue;
                    }

                    sClass = zipEntry.getName();
                    // Strip off the '.class' and then flip all the '/' to '.', the fully qualified class name.
                    sClassFQN = sClass.substring(0, sClass.length() - STR_DOT_CLASS.length()).replace('/', '.');
                    classesCheckTable.addRow(new Object[] {
                        new SQLAnyCheckIconTextUserData(false, true, JavaClassBO.ICON_JAVACLASS, sClassFQN, null)
                    });
                }
                
                zipFile.close();
            }
            catch (IOException e) {
                Support.showDetailsError(getJDialog(), e, MessageText.format(Support.getString("JARFILE_ERRM_INVALID_JAR_FILE"),
                        new Object[] { _jarFileName }));
                // On a read error the page returns early, so the sort, column width and radio
                // button reset below are skipped and the table keeps any rows added before the
                // failure.
                return;
            }

            // Entries are sorted by class name after loading, whatever their order in the archive,
            // and each refresh resets the mode to installing all classes.
            classesCheckTable.setSortColumn(0);
            classesCheckTable.setColumnWidthToFit(0);
            installAllRadioButton.setSelected(true);
        }
        
        /* (non javadoc)
          * @see com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController#enableComponents()
          */
        public void enableComponents() {

            // The table and its two buttons are usable only in "install selected" mode.
            boolean isSelected = installSelectedRadioButton.isSelected();
            
            classesCheckTable.setEnabled(isSelected);
            selectAllButton.setEnabled(isSelected);
            clearAllButton.setEnabled(isSelected);
            
            // Proceeding is allowed in "install all" mode, or in "install selected" mode when at
            // least one row is checked. With two rows checked and then cleared, the count drops to
            // zero and the buttons are disabled again.
            setProceedButtonsEnabled(!isSelected || isSelected && classesCheckTable.getCheckedRowCount() > 0);
        }
    
        /* (non javadoc)
          * @see com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController#deploy()
          */
        public boolean deploy() {
            
            ArrayList<String> javaClassNames;
            // A null list tells the JarFile to install every class, while a list means only the
            // checked names are installed.
            if (installSelectedRadioButton.isSelected()) {
                javaClassNames = new ArrayList<String>();
                
                int[] anCheckedRows = classesCheckTable.getCheckedRows();
                for (int ii = 0, nItems = anCheckedRows.length; ii < nItems; ++ii) {
                    // The checked row indexes are turned into names by reading column 0, which
                    // holds the fully qualified class name built in refresh.
                    javaClassNames.add(classesCheckTable.getValueAt(anCheckedRows[ii], 0).toString());
                }
            }
            else {
                javaClassNames = null;
            }
            // Stored on the shared JarFile for the wizard's deploy; each run of this deploy
            // replaces the previous list.
            _jarFile.setJavaClassNames(javaClassNames);
            
            return true;
        }

        /* (non javadoc)
          * @see com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController#releaseResources()
          */
        public void releaseResources() {
            
            installAllRadioButton.removeItemListener(this);
            installSelectedRadioButton.removeItemListener(this);
            classesCheckTable.removeTableCheckListener(this);
            selectAllButton.removeActionListener(this);
            clearAllButton.removeActionListener(this);
            
            // After the listeners are removed, the check table is destroyed, so this page cannot
            // be refreshed again once released.
            classesCheckTable.destroy();
            
            super.releaseResources();
        }
        
        /*-------------------------------------- SQLAnyTableCheckListener methods
         *                                        
         */
        
        /* (non javadoc)
          * @see com.sybase.sqlanywhere.util.SQLAnyTableCheckListener#valueChanged(com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent)
          */
        public void valueChanged(SQLAnyTableCheckEvent event) {
            // Checking or unchecking a row changes the checked count, which decides whether the
            // proceed buttons are enabled.
            enableComponents();
        }
        
        /*-------------------------------------- ActionListener methods
         *                                        
         */
        
        /* (non javadoc)
          * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
          */
        public void actionPerformed(ActionEvent event) {
            Object source = event.getSource();
            // Management of 'select all' 'clear all'
            if (source == selectAllButton) {
                // The bulk actions change the check marks directly and then recalculate the
                // buttons below, so both buttons lead to the same enable logic.
                classesCheckTable.checkAllRows();
            }
            else if (source == clearAllButton) {
                classesCheckTable.uncheckAllRows();
            }

            // Runs for any action source, including ones that are neither button, so the page's
            // state is always recalculated.
            enableComponents();
        }
        
        /*-------------------------------------- ItemListener methods
         *                                        
         */

        /* (non javadoc)
          * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
          */
        public void itemStateChanged(ItemEvent event) {
            // Fires when either radio button changes, which switches the table and buttons on or
            // off through enableComponents.
            enableComponents();
        }
        
        /*-------------------------------------------------- instance data
         *                                        
         */
            /***   panel GUI variables   ***/
        private SybMultiLineLabel classesTextMultiLineLabel
                = new SybMultiLineLabel(Support.getString("JARFILE_WIZ_QUES_CLASSES"));
        /**
         * Which of the two radio buttons is selected decides whether deploy passes null or an
         * explicit class list.
         */
        private SybRadioButton installAllRadioButton = new SybRadioButton(Support.getString("JARFILE_WIZ_RADB_ALL"));
        private SybRadioButton installSelectedRadioButton
                = new SybRadioButton(Support.getString("JARFILE_WIZ_RADC_SELECTED"));
        /**
         * The single null header gives one untitled column; the header component itself is removed
         * in the constructor.
         */
        private SQLAnyCheckTable classesCheckTable = new SQLAnyCheckTable(new String[] { null });
        private SybButton selectAllButton = new SybButton(Support.getString("JARFILE_WIZ_BTTN_SELECT_ALL"));
        private SybButton clearAllButton = new SybButton(Support.getString("JARFILE_WIZ_BTTN_CLEAR_ALL"));
        
        {
            // create button group.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                installAllRadioButton,
                installSelectedRadioButton
            });
        }
    }

    /**
     * Page for the comment.
     */
    private class JarFileWizCommentPage extends SQLAnyBaseWizardPageController {

        /**
         * Private constructor.
         * 
         * @param  dialogSupport      Dialog support.
         */
        private JarFileWizCommentPage(SCDialogSupport dialogSupport) {
            // The comment area is the only input on this page, so it gets both horizontal and
            // vertical stretch in row 1.
            super(dialogSupport, ICON_JARFILE_WIZ, Support.getString("JARFILE_WIZ_WIZT_COMMENT"),
                    Support.getString("JARFILE_WIZ_WIZD_COMMENT"), 16777280);
            
            // Make a minimum size that displays nicely.
            commentTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));
            
            commentTextLabel = new SybLabel(Support.getString("JARFILE_WIZ_SNTM_COMMENT"));
            commentTextLabel.setLabelFor(commentTextArea);
            _panel.add(commentTextLabel, 1, 0, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(commentTextArea.getScrollPane(), 1, 1, 0, 1, 1.0d, 1.0d, GridBagConstraints.WEST,
                    GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
            finishTextLabel = new SybLabel(Support.getString("JARFILE_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel, 1, 2, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
        }

        /* (non javadoc)
          * @see com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController#deploy()
          */
        public boolean deploy() {
            
            // The comment text is stored untrimmed, unlike the names on the first page, so leading
            // and trailing spaces are kept.
            _jarFile.setComment(commentTextArea.getText());

            return true;
        }
        
        /* (non javadoc)
          * @see com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController#releaseResources()
          */
        public void releaseResources() {
            // This page adds no listeners, so it only needs the base class's cleanup.
            super.releaseResources();
        }
        
        /*-------------------------------------------------- instance data
         *                                        
         */
            /***   panel GUI variables   ***/
        private SQLAnyTextArea commentTextArea = new SQLAnyTextArea();

        // GUI labels
        private SybLabel commentTextLabel;
        /**
         * Shown under the comment area as the page's closing note, in row 2 with the wizard's
         * finish spacing.
         */
        private SybLabel finishTextLabel;
    }
    
    /*--------------------------------------------------------------- private data
     *                                           
     */
    
    private static final Icon   ICON_JARFILE_WIZ = SQLAnyImageLoader.getImageIcon("jarfilewiz", 1005);
    /**
     * Used both to filter archive entries by suffix and to know how many characters to strip from
     * each class entry name.
     */
    private static final String STR_DOT_CLASS    = ".class"; //$NON-NLS-1$
    
    /**
     * Shared by every page. The file-name page checks names against this set, and the wizard's
     * deploy refreshes it and looks up the new jar in it.
     */
    private JavaObjectSetBO _javaObjectSetBO;
    /**
     * Passed unchanged from showDialog to the new jar's select call after creation.
     */
    private byte            _componentForSelection;
    private Database        _database;
    /**
     * The one object that all three pages fill in and that the wizard's deploy creates in the
     * database.
     */
    private JarFile         _jarFile;
    /**
     * Written only by the file-name page's verify once the path has passed its checks, and read by
     * the classes page's refresh to open the archive.
     */
    private String          _jarFileName;
    
    /**
     * Typed as the base page controller, which is enough for the setRefresh call made when the
     * file name changes.
     */
    private SQLAnyBaseWizardPageController _classesPage;
}
