package com.sybase.asa.plugin;

import com.sybase.asa.JarFile;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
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

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Modal dialog that replaces a jar file's contents with a chosen archive, installing either all of
 * its classes or a checked subset.
 */
class JarFileUpdateDialog extends SQLAnyBaseDialogController
{
    //
    //  CONSTANTS
    //

    // extension for class file
    private static final String STR_DOT_CLASS = ".class";


    //
    //  INSTANCE VARIABLES
    //

    private JarFileBO _jarFileBO;

    private JarFile _jarFile;

    private ObjectRef _wasModified;

    //
    //  PUBLIC METHODS
    //

    /**
     * Shows the update jar file dialogs for the given jar file BOs and
     * refreshes the java object set if any of the jar files were modified.
     *
     * @param  owner  the parent window.
     * @param  jarFileBOs  an enumeration of the JarFileBO objects to modify.
     */
    static void showDialogs(Window owner, Enumeration jarFileBOs)
    {
        JarFileBO jarFileBO = null;
        ObjectRef wasModified = new ObjectRef();
        boolean anyModified = false;

        while(jarFileBOs.hasMoreElements()) {
            jarFileBO = (JarFileBO) jarFileBOs.nextElement();
            wasModified.object = Boolean.FALSE;
            showDialog(owner, jarFileBO, wasModified);
            // Identity comparison works because deploy only ever stores the Boolean.TRUE constant;
            // the flag is reset to FALSE before each dialog, so one shared reference serves every
            // jar file.
            if(wasModified.object == Boolean.TRUE) {
                anyModified = true;
            }
        }

        // jarFileBO here is the last element enumerated, and its set is used for a single refresh
        // after all dialogs close. With an empty enumeration anyModified stays false, so the null
        // jarFileBO is never dereferenced.
        if(anyModified) {
            // Refresh the java object set
            jarFileBO.getJarFileSetBO().getJavaObjectSetBO().refresh();
        }
    }

    /**
     * Shows the update jar file dialog for the given jar file BO and returns
     * the result of rendering the dialog.
     *
     * @param  owner  the parent window.
     * @param  jarFileBO  a JarFileBO object.
     * @param  wasModified  reference object containing the boolean if the jar
     *    file was modified.
     */
    static boolean showDialog(Window owner, JarFileBO jarFileBO, ObjectRef wasModified)
    {
        SCDialogSupport ds = Support.createDialogSupport(owner);
        ds.setDialogController(new JarFileUpdateDialog(ds, jarFileBO, wasModified));
        ds.setTitle(Support.getString("JARFILE_UPDATE_DLG_WINT"));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setModal(true);
        // The return value is the result of rendering the modal dialog; the modified state is
        // reported separately through wasModified.
        return ds.render();
    }



    //
    //  BUTTON HANDLING METHODS
    //

    /**
     * Creates the dialog controller.
     *
     * @param  ds  the dialog support used for the dialogs.
     * @param  jarFileBO  a JarFileBO object.
     * @param  wasModified  reference object containing the boolean if the jar
     *    file was modified.
     */
    private JarFileUpdateDialog(SCDialogSupport ds, JarFileBO jarFileBO, ObjectRef wasModified)
    {
        // The one-slot array is filled with the page controller below, after the base class has
        // been constructed.
        super(ds, new SCPageController[1]);

        _jarFileBO = jarFileBO;
        _jarFile = jarFileBO.getJarFile();
        _wasModified = wasModified;

        // create the page controller
        _pageControllers[0] = new JarFileUpdateDialogPage(ds);

        // start the modification
        _jarFile.beginModify();
    }

    /**
     * Does deploy for the dialog and returns a boolean indicating if it
     * succeeded.
     *
     * @return  a boolean indicating if it succeeded.
     */
    public boolean deploy()
    {
        // deploy the changes
        try {
            // The constructor began a modification, so each dialog must end in exactly one
            // doModify or cancelModify. wasModified becomes TRUE only when doModify reports a
            // change.
            if(_jarFile.doModify()) {
                _jarFileBO.redisplay();
                _wasModified.object = Boolean.TRUE;
            }
        } catch(SAException ex) {
            // Returning false reports the failed update to the dialog support instead of closing
            // as a success.
            Support.showSAException(getJDialog(), ex, Support.getString("JARFILE_ERRM_UPDATE_FAILED"));
            return false;
        }

        return true;
    }

    /**
     * Does cancel for the dialog and returns a boolean indicating if it
     * succeeded.
     *
     * @return  a boolean indicating if it succeeded.
     */
    public boolean cancel()
    {
        // cancel the changes
        _jarFile.cancelModify();
        // Cancelling cannot fail, so the dialog may always close.
        return true;
    }



    //
    //  RESOURCE METHODS
    //

    public void releaseResources()
    {
        // Dropping the references lets the jar file and the shared flag be collected once the
        // dialog is gone.
        _jarFileBO = null;
        _jarFile = null;
        _wasModified = null;
        super.releaseResources();
    }



    //
    //  INNER CLASSES
    //

    /**
     * The update jar file dialog page controller for choosing the new file
     * and the classes to install from it.
     */
    private class JarFileUpdateDialogPage extends SQLAnyBasePageController implements DocumentListener, ActionListener, ItemListener, SQLAnyTableCheckListener
    {

        //
        //  INSTANCE VARIABLES
        //

        private SybLabel locationTextLabel;
        private SQLAnyFileNameEditor fileNameEditor;

        private SybRadioButton installAllRadioButton;
        private SybRadioButton installSelectedRadioButton;

        private SQLAnyCheckTable classesCheckTable;
        private SybButton selectAllButton;
        private SybButton clearAllButton;



        //
        //  CONSTRUCTORS
        //

        /**
         * Creates the dialog page.
         *
         * @param  dialogSupport  used to get more info from the dialog.
         */
        private JarFileUpdateDialogPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport);

            // create the components
            fileNameEditor = new SQLAnyFileNameEditor(Support.getString("JARFILE_UPDATE_DLG_BTTE_BROWSE"), 4, true, 2048L);
            fileNameEditor.getTextField().setPreferredWidth(400);
            locationTextLabel = new SybLabel();
            locationTextLabel.setLabelFor(fileNameEditor.getTextField());

            // add the components to the panel
            _panel.add(locationTextLabel,
               0, 0, 0, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE,
               SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(fileNameEditor,
               0, 1, 0, 1, 1.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
               SQLAnyPanelConstants.INSETS_NONE, 0, 0);


            installAllRadioButton = new SybRadioButton(Support.getString("JARFILE_UPDATE_DLG_RADB_ALL"));
            installSelectedRadioButton = new SybRadioButton(Support.getString("JARFILE_UPDATE_DLG_RADC_SELECTED"));

            // Grouping the two buttons makes the options mutually exclusive.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { installAllRadioButton, installSelectedRadioButton });

            _panel.add(installAllRadioButton,
               0, 3, 0, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE,
               SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(installSelectedRadioButton,
               0, 4, 0, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE,
               SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // create the classes table
            classesCheckTable = new SQLAnyCheckTable(new String[1]);
            // The table has a single column, so no header is shown.
            classesCheckTable.setTableHeader(null);
            classesCheckTable.getScrollPane().setPreferredSize(new Dimension(400, 260));

            // add the components to the panel
            _panel.add(classesCheckTable.getScrollPane(),
               0, 5, 1, 0, 1.0, 1.0,
               GridBagConstraints.WEST, GridBagConstraints.BOTH,
               SQLAnyPanelConstants.INSETS_INDENT, 0, 0);


            // create the select all and clear all buttons
            selectAllButton = new SybButton(Support.getString("JARFILE_UPDATE_DLG_BTTN_SELECT_ALL"));
            clearAllButton = new SybButton(Support.getString("JARFILE_UPDATE_DLG_BTTN_CLEAR_ALL"));

            // add the buttons to the panel
            _panel.add(selectAllButton,
               1, 5, 1, 1, 0.0, 0.0,
               GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
               SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(clearAllButton,
               1, 6, 1, 1, 0.0, 0.0,
               GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
               SQLAnyPanelConstants.INSETS, 0, 0);


            // finally initialize the components
            _init();
        }

        /**
         * Initializes the components.
         */
        private void _init()
        {

            // initialize the file name editors
            fileNameEditor.setDialogSupport(_dialogSupport);
            fileNameEditor.setConnectionLocal(true);

            String text;

            // set the text for the location text label
            text = MessageText.format(Support.getString("JARFILE_UPDATE_DLG_QUEM_LOCATION"),
                  new Object[] { _jarFile.getName() });
            locationTextLabel.setText(text);

            // add the listeners
            fileNameEditor.addDocumentListener(this);
            installAllRadioButton.addItemListener(this);
            installSelectedRadioButton.addItemListener(this);
            classesCheckTable.addTableCheckListener(this);
            selectAllButton.addActionListener(this);
            clearAllButton.addActionListener(this);
        }

        /**
         * Enables and disables components on the page based on current
         * selections.
         */
        public void enableComponents()
        {
            // The file name is trimmed, so a name of only spaces counts as empty and disables both
            // options.
            String fileName = fileNameEditor.getFileName().trim();
            boolean enable = fileName.length()  > 0;

            installAllRadioButton.setEnabled(enable);
            installSelectedRadioButton.setEnabled(enable);

            boolean isInstallSelected = installSelectedRadioButton.isSelected();
            classesCheckTable.setEnabled(isInstallSelected);
            selectAllButton.setEnabled(isInstallSelected);
            clearAllButton.setEnabled(isInstallSelected);

            // The OK button needs a non-blank file name, plus either install all or at least one
            // checked class. The right side reduces to !isInstallSelected || checkedRowCount > 0;
            // for example, "a.jar" with selected mode and zero rows checked keeps OK disabled.
            setOkButtonEnabled(enable && (!isInstallSelected || isInstallSelected && classesCheckTable.getCheckedRowCount() > 0));
        }

        /**
         * Selects all of the classes.
         */
        private void _selectAllClasses()
        {
            // The OK state is recomputed after the bulk change, since the checked count moves
            // between zero and all rows.
            classesCheckTable.checkAllRows();
            enableComponents();
        }

        /**
         * Clears all of the classes.
         */
        private void _clearAllClasses()
        {
            classesCheckTable.uncheckAllRows();
            enableComponents();
        }

        /**
         * Selects the install all option.
         */
        private void _selectInstallAllClasses()
        {
            // Every file-name edit lands here, so the class list never outlives the file it was
            // read from. _clearClassesList is called directly so the list is emptied even when
            // install all was already selected and no item event fires.
            installAllRadioButton.setSelected(true);
            _clearClassesList();
        }

        /**
         * Clear the classes list.
         */
        private void _clearClassesList()
        {
            classesCheckTable.clear();
            enableComponents();
        }

        /**
         * Refresh the classes list from the given file name; falls back to
         * the install all option if the file is missing or not a valid
         * jar/zip file.
         */
        private void _refreshClassesList()
        {
            // On a missing or unreadable file this shows the error, returns focus to the file name
            // and falls back to install all. The list is therefore empty whenever this returns
            // early.
            String fileName = fileNameEditor.getFileName().trim();

            // check that the file exists and is a valid file
            if(!SQLAnyUtils.isExistingFile(fileName)) {
                // show the error about the file not being valid
                String msg = MessageText.format(Support.getString("ERRM_FILE_DOES_NOT_EXIST"),
                      new Object[] { fileName });
                com.sybase.asa.plugin.Support.showError(getJDialog(), msg);
                fileNameEditor.getTextField().requestFocusInWindow();
                _selectInstallAllClasses();
                return;
            }

            // Rows are appended, not replaced. This relies on the list having been cleared when
            // the selected option was last deselected or the file name changed.
            try {
                ZipFile zipFile = new ZipFile(fileName);
                Enumeration entries = zipFile.entries();
                ZipEntry entry;
                String name;

                // process each of the entries in the jar/zip file
                while(entries.hasMoreElements())
                {
                    entry = (ZipEntry) entries.nextElement();
                    if(!entry.isDirectory()) {
                        // Lower case is used only for the extension test, so "Foo.CLASS" still
                        // matches. The row keeps the entry's own case, e.g. "com/x/Foo.class"
                        // becomes "com.x.Foo".
                        name = entry.getName().toLowerCase();
                        // only add classes
                        if(name.endsWith(STR_DOT_CLASS)) {
                            name = entry.getName();
                            // get the class name by removing the .class
                            // extension and replace / with .
                            name = name.substring(0, name.length() - STR_DOT_CLASS.length()).replace('/', '.');
                            // data object not used
                            classesCheckTable.addRow(new Object[] { new SQLAnyCheckIconTextUserData(false, true, JavaClassBO.ICON_JAVACLASS, name, null) });
                        }
                    }
                }
                zipFile.close();

            } catch(IOException ex) {
                // show the error about the file not being valid
                String msg = MessageText.format(Support.getString("ERRM_FILE_NOT_VALID_JAR_OR_ZIP"),
                      new Object[] { fileName });
                com.sybase.asa.plugin.Support.showDetailsError(getJDialog(), ex, msg);
                fileNameEditor.getTextField().requestFocusInWindow();
                _selectInstallAllClasses();
                return;
            }

            // sorting the rows by the first column
            classesCheckTable.setSortColumn(0);
            // Sorting and sizing happen once, after all rows have been added.
            classesCheckTable.setColumnWidthToFit(0);

            enableComponents();
        }

        // BaseController

        /**
         * Does deploy for the current page and returns a boolean indicating if
         * it succeeded.
         *
         * @return  a boolean indicating if it succeeded.
         */
        public boolean deploy()
        {
            // In install all mode the file has not been opened yet, so this is the first check of
            // it. It is also repeated because the file may have changed on disk since the class
            // list was read.
            String fileName = fileNameEditor.getFileName().trim();

            // check that the file exists and is a valid file
            if(!SQLAnyUtils.isExistingFile(fileName)) {
                // show the error about the file not being valid
                String msg = MessageText.format(Support.getString("ERRM_FILE_DOES_NOT_EXIST"),
                      new Object[] { fileName });
                com.sybase.asa.plugin.Support.showError(getJDialog(), msg);
                fileNameEditor.getTextField().requestFocusInWindow();
                _selectInstallAllClasses();
                return false;
            }

            // check if the jar file is a valid jar or zip file by simply
            // opening it
            try {
                // The archive is opened only to prove it is readable and is closed at once; its
                // contents are not used here.
                new ZipFile(fileName).close();
            } catch(IOException ex) {
                // show the error about the file not being valid
                String msg = MessageText.format(Support.getString("ERRM_FILE_NOT_VALID_JAR_OR_ZIP"),
                      new Object[] { fileName });
                com.sybase.asa.plugin.Support.showDetailsError(getJDialog(), ex, msg);
                fileNameEditor.getTextField().requestFocusInWindow();
                _selectInstallAllClasses();
                return false;
            }

            // null means install all. In selected mode the list is never empty here, because
            // enableComponents keeps OK disabled with no checked rows.
            ArrayList classNamesArray = null;
            if(installSelectedRadioButton.isSelected()) {
                classNamesArray = new ArrayList();
                int[] rows = classesCheckTable.getCheckedRows();
                for(int i = 0, n = rows.length; i < n; i++) {
                    // just add the first column, which is the class name
                    classNamesArray.add(classesCheckTable.getValueAt(rows[i], 0).toString());
                }
            }

            // set the file name and class names
            _jarFile.setFileName(fileName);
            _jarFile.setJavaClassNames(classNamesArray);

            return true;
        }

        /**
         * Shows the help.
         *
         * @param  modal  a boolean indicating if the dialog is modal.
         */
        public void showHelp(boolean modal)
        {
            com.sybase.asa.plugin.Support.showHelpIndex("HELP_SA_JARFILE_UPDATE_DLG", _dialogSupport, modal);
        }

        /**
         * Listeners are removed before the table is destroyed so that no callback reaches a
         * released component.
         */
        public void releaseResources()
        {
            // remove the listeners
            fileNameEditor.removeDocumentListener(this);
            installAllRadioButton.removeItemListener(this);
            installSelectedRadioButton.removeItemListener(this);
            classesCheckTable.removeTableCheckListener(this);
            selectAllButton.removeActionListener(this);
            clearAllButton.removeActionListener(this);
            classesCheckTable.destroy();

            super.releaseResources();
        }

        // DocumentListener

        /**
         * Called when an attribute of the file name has changed -- resets
         * to the install all option.
         */
        public void changedUpdate(DocumentEvent ev)
        {
            // Any change to the file name text, including each keystroke, resets to install all.
            _selectInstallAllClasses();
        }

        /**
         * Called when some text is inserted -- resets to the install all
         * option.
         */
        public void insertUpdate(DocumentEvent ev)
        {
            _selectInstallAllClasses();
        }

        /**
         * Called when some text is removed -- resets to the install all
         * option.
         */
        public void removeUpdate(DocumentEvent ev)
        {
            _selectInstallAllClasses();
        }

        // ActionListener

        /**
         * Handles the action for the select all and clear all buttons.
         *
         * @param  ev  the event object.
         */
        public void actionPerformed(ActionEvent ev)
        {
            Object src = ev.getSource();

            if(src == selectAllButton) {
                _selectAllClasses();
            } else if(src == clearAllButton) {
                _clearAllClasses();
            }
        }

        // ItemListener

        /**
         * Handles the change in the install all or install selected radio
         * buttons.
         *
         * @param  ev  the item event.
         */
        public void itemStateChanged(ItemEvent ev)
        {
            // Only the selected button is watched. Switching options deselects one button and
            // selects the other, so reacting to both would handle every change twice.
            if(ev.getSource() == installSelectedRadioButton) {
                if(ev.getStateChange() == ItemEvent.SELECTED) {
                    _refreshClassesList();
                } else {
                    // Leaving selected mode drops the list, so reselecting it rereads the file.
                    _clearClassesList();
                }
            }
        }

        // SQLAnyTableCheckListener

        /**
         * Sent when a checked row state has changed.
         *
         * @param  ev  the check event.
         */
        public void valueChanged(SQLAnyTableCheckEvent ev)
        {
            // Checking or unchecking a row can move the checked count to or from zero, which
            // changes whether OK is enabled.
            enableComponents();
        }

    }  // end of inner class JarFileUpdateDialogPage

}  // end of JarFileUpdateDialog class

// end of JarFileUpdateDialog.java
